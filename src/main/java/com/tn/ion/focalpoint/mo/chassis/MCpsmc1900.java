/*
 * Models a 19-slot chassis as a JPA entity whose fields are filled from SNMP. The class
 * annotations bind it to a product id and a table OID. Each slot's power status is read from one
 * shared column OID, with the slot number as the instance part. Callers reach the slot fields only
 * through getPwrState and setPwrState, which switch on a 1-based slot number.
 * getSupportedSlotCount reports the same upper bound of 19, so loops over slots 1 to 19 line up
 * with the switch cases.
 */
package com.tn.ion.focalpoint.mo.chassis;

import com.tn.ion.focalpoint.mo.MChassis;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@TNProductID(id="1.3.6.1.4.1.868.1.4.9", description="chassisCpsmc1900Id")
@SNMP(oid="1.3.6.1.4.1.868.2.4.2.2.2.4.1", oidType=1, desc="cpsMc1900Table")
public class MCpsmc1900 extends MChassis {

	private static final Log log = LogFactory.getLog(MCpsmc1900.class);

	/**
	 * The nineteen slot fields share one OID and differ only in instanceIdPart, which matches the
	 * number in the field name. Adding a slot needs a field here, a case in both switches and a
	 * higher getSupportedSlotCount, or the new slot is silently ignored.
	 */
	@SNMP(instanceIdPart="1", oid="1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType=5)
	private Integer slotPwrStat1;
	@SNMP(instanceIdPart="2", oid="1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType=5)
	private Integer slotPwrStat2;
	@SNMP(instanceIdPart="3", oid="1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType=5)
	private Integer slotPwrStat3;
	@SNMP(instanceIdPart="4", oid="1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType=5)
	private Integer slotPwrStat4;
	@SNMP(instanceIdPart="5", oid="1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType=5)
	private Integer slotPwrStat5;
	@SNMP(instanceIdPart="6", oid="1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType=5)
	private Integer slotPwrStat6;
	@SNMP(instanceIdPart="7", oid="1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType=5)
	private Integer slotPwrStat7;
	@SNMP(instanceIdPart="8", oid="1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType=5)
	private Integer slotPwrStat8;
	@SNMP(instanceIdPart="9", oid="1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType=5)
	private Integer slotPwrStat9;
	@SNMP(instanceIdPart="10", oid="1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType=5)
	private Integer slotPwrStat10;
	@SNMP(instanceIdPart="11", oid="1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType=5)
	private Integer slotPwrStat11;
	@SNMP(instanceIdPart="12", oid="1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType=5)
	private Integer slotPwrStat12;
	@SNMP(instanceIdPart="13", oid="1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType=5)
	private Integer slotPwrStat13;
	@SNMP(instanceIdPart="14", oid="1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType=5)
	private Integer slotPwrStat14;
	@SNMP(instanceIdPart="15", oid="1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType=5)
	private Integer slotPwrStat15;
	@SNMP(instanceIdPart="16", oid="1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType=5)
	private Integer slotPwrStat16;
	@SNMP(instanceIdPart="17", oid="1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType=5)
	private Integer slotPwrStat17;
	@SNMP(instanceIdPart="18", oid="1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType=5)
	private Integer slotPwrStat18;
	@SNMP(instanceIdPart="19", oid="1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType=5)
	private Integer slotPwrStat19;
	
	/**
	 * Unlike the slot fields, this mapping gives only a short oid and a desc, with no oidType or
	 * instanceIdPart.
	 */
	@SNMP(oid="3", desc="cpsMc1900MRevision")
	private Integer MRevision;
	/**
	 * The Integer field stays null until setMRevision or the SNMP/JPA loader assigns it, so
	 * callers can receive null here.
	 */
	@Override
	public Integer getMRevision() {
        return MRevision;
    }
    public void setMRevision(Integer iMRevision) {
        MRevision = iMRevision;
    }

	/**
	 * Returns the status by unboxing the matching Integer field, so a slot whose field is still
	 * null throws NullPointerException instead of returning 0.
	 */
	@Override
	public int getPwrState(int slot) {
		switch (slot) {
		case 1:
			return slotPwrStat1;
		case 2:
			return slotPwrStat2;
		case 3:
			return slotPwrStat3;
		case 4:
			return slotPwrStat4;
		case 5:
			return slotPwrStat5;
		case 6:
			return slotPwrStat6;
		case 7:
			return slotPwrStat7;
		case 8:
			return slotPwrStat8;
		case 9:
			return slotPwrStat9;
		case 10:
			return slotPwrStat10;
		case 11:
			return slotPwrStat11;
		case 12:
			return slotPwrStat12;
		case 13:
			return slotPwrStat13;
		case 14:
			return slotPwrStat14;
		case 15:
			return slotPwrStat15;
		case 16:
			return slotPwrStat16;
		case 17:
			return slotPwrStat17;
		case 18:
			return slotPwrStat18;
		case 19:
			return slotPwrStat19;
		// Slot numbers outside 1..19, including 0 and negatives, fall through this empty default,
		// e.g. getPwrState(20) reaches the return below and yields 0.
		default:
		}
		
		return 0;
	}
	/**
	 * Autoboxes val into the field for slots 1..19. Any other slot changes nothing, yet true is
	 * still returned, so the result never tells whether a slot matched.
	 */
	@Override
	public boolean setPwrState(int slot, int val) {
		switch (slot) {
		case 1:
			slotPwrStat1 = val;
			break;
		case 2:
			slotPwrStat2 = val;
			break;
		case 3:
			slotPwrStat3 = val;
			break;
		case 4:
			slotPwrStat4 = val;
			break;
		case 5:
			slotPwrStat5 = val;
			break;
		case 6:
			slotPwrStat6 = val;
			break;
		case 7:
			slotPwrStat7 = val;
			break;
		case 8:
			slotPwrStat8 = val;
			break;
		case 9:
			slotPwrStat9 = val;
			break;
		case 10:
			slotPwrStat10 = val;
			break;
		case 11:
			slotPwrStat11 = val;
			break;
		case 12:
			slotPwrStat12 = val;
			break;
		case 13:
			slotPwrStat13 = val;
			break;
		case 14:
			slotPwrStat14 = val;
			break;
		case 15:
			slotPwrStat15 = val;
			break;
		case 16:
			slotPwrStat16 = val;
			break;
		case 17:
			slotPwrStat17 = val;
			break;
		case 18:
			slotPwrStat18 = val;
			break;
		case 19:
			slotPwrStat19 = val;
			break;
		default:
		}
		return true;
	}
	
	/**
	 * Must equal the highest case handled in getPwrState and setPwrState. A larger count would
	 * send callers into the default branches, reading 0 and dropping writes.
	 */
	@Override
	public int getSupportedSlotCount() {
		return 19;
	}
	
	/**
	 * Constant for every instance; it does not depend on any SNMP-loaded field.
	 */
	@Override
	public int getOrientation() {
		return 1;
	}
}
