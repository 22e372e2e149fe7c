/*
 * Models one chassis type as a persisted entity whose nineteen per-slot power-state fields and
 * revision field carry SNMP annotations that name where each value is read from. getPwrState and
 * setPwrState map a slot number from 1 to 19 onto its own field through a switch.
 * getSupportedSlotCount reports the same 19, so callers walking the slots get the valid upper
 * bound from it. onSnmpTaskFinished only wraps the inherited handling in debug logging, so any
 * work done after a poll finishes lives in MChassis.
 */
package com.soldarex.focalpoint.mo.chassis;

import com.soldarex.focalpoint.mo.MChassis;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@TNProductID(id = "1.3.6.1.4.1.868.1.4.9", description = "chassisCpsmc1900Id")
@SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.2.4.1", oidType = 1, desc = "cpsMc1900Table")
public class MCpsmc1900 extends MChassis {

	/**
	 * Static, so all instances share one logger; it is used only for the enter and exit debug
	 * messages.
	 */
	private static final Log log = LogFactory.getLog(MCpsmc1900.class);

	// power state per slot, polled with the slot number as instance id
	@SNMP(instanceIdPart = "1", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
	private Integer slotPwrStat1;
	/**
	 * Each slotPwrStatN field differs from the others only in instanceIdPart, which equals N; both
	 * switches below rely on that numbering, so a new slot needs a field, an annotation and a case
	 * in each switch. Being Integer, a field stays null until a value is stored.
	 */
	@SNMP(instanceIdPart = "2", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
	private Integer slotPwrStat2;
	@SNMP(instanceIdPart = "3", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
	private Integer slotPwrStat3;
	@SNMP(instanceIdPart = "4", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
	private Integer slotPwrStat4;
	@SNMP(instanceIdPart = "5", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
	private Integer slotPwrStat5;
	@SNMP(instanceIdPart = "6", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
	private Integer slotPwrStat6;
	@SNMP(instanceIdPart = "7", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
	private Integer slotPwrStat7;
	@SNMP(instanceIdPart = "8", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
	private Integer slotPwrStat8;
	@SNMP(instanceIdPart = "9", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
	private Integer slotPwrStat9;
	@SNMP(instanceIdPart = "10", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
	private Integer slotPwrStat10;
	@SNMP(instanceIdPart = "11", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
	private Integer slotPwrStat11;
	@SNMP(instanceIdPart = "12", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
	private Integer slotPwrStat12;
	@SNMP(instanceIdPart = "13", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
	private Integer slotPwrStat13;
	@SNMP(instanceIdPart = "14", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
	private Integer slotPwrStat14;
	@SNMP(instanceIdPart = "15", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
	private Integer slotPwrStat15;
	@SNMP(instanceIdPart = "16", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
	private Integer slotPwrStat16;
	@SNMP(instanceIdPart = "17", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
	private Integer slotPwrStat17;
	@SNMP(instanceIdPart = "18", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
	private Integer slotPwrStat18;
	@SNMP(instanceIdPart = "19", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
	private Integer slotPwrStat19;

	// revision
	@SNMP(oid = "3", desc = "cpsMc1900MRevision")
	private Integer MRevision;

	@Override
	public void onSnmpTaskFinished(SnmpTask task) {
		log.debug("Enter onSnmpTaskFinished");

		// Calling super keeps the inherited processing; the override adds nothing else, so the two
		// debug lines bracket the whole inherited run.
		super.onSnmpTaskFinished(task);

		log.debug("Exit onSnmpTaskFinished");
	}

	/**
	 * Returns the boxed field as is, so it is null until a revision has been stored.
	 */
	@Override
	public Integer getMRevision() {
		return MRevision;
	}

	public void setMRevision(Integer revision) {
		MRevision = revision;
	}

	/**
	 * For slots 1 to 19 this returns the matching field, for example getPwrState(7) returns
	 * slotPwrStat7. Any other number, such as 0, 20 or a negative, matches no case and returns the
	 * initial 0. Assigning the Integer field to the int res unboxes it, so a slot whose field is
	 * still null throws NullPointerException.
	 */
	@Override
	public int getPwrState(int slotnum) {
		// This 0 is the result for every slot number outside 1 to 19, so a caller cannot tell an
		// unknown slot from a stored 0.
		int res = 0;

		switch (slotnum) {
		case (1):
			res = slotPwrStat1;
			break;
		case (2):
			res = slotPwrStat2;
			break;
		case (3):
			res = slotPwrStat3;
			break;
		case (4):
			res = slotPwrStat4;
			break;
		case (5):
			res = slotPwrStat5;
			break;
		case (6):
			res = slotPwrStat6;
			break;
		case (7):
			res = slotPwrStat7;
			break;
		case (8):
			res = slotPwrStat8;
			break;
		case (9):
			res = slotPwrStat9;
			break;
		case (10):
			res = slotPwrStat10;
			break;
		case (11):
			res = slotPwrStat11;
			break;
		case (12):
			res = slotPwrStat12;
			break;
		case (13):
			res = slotPwrStat13;
			break;
		case (14):
			res = slotPwrStat14;
			break;
		case (15):
			res = slotPwrStat15;
			break;
		case (16):
			res = slotPwrStat16;
			break;
		case (17):
			res = slotPwrStat17;
			break;
		case (18):
			res = slotPwrStat18;
			break;
		case (19):
			res = slotPwrStat19;
			break;

		}

		return res;
	}

	/**
	 * The int setting is autoboxed into the matching field; the method itself only assigns that
	 * field. A slot number outside 1 to 19 matches no case and changes nothing, yet true is still
	 * returned, so the result never shows whether a slot was written.
	 */
	@Override
	public boolean setPwrState(int slotnum, int setting) {

		switch (slotnum) {
		case (1):
			slotPwrStat1 = setting;
			break;
		case (2):
			slotPwrStat2 = setting;
			break;
		case (3):
			slotPwrStat3 = setting;
			break;
		case (4):
			slotPwrStat4 = setting;
			break;
		case (5):
			slotPwrStat5 = setting;
			break;
		case (6):
			slotPwrStat6 = setting;
			break;
		case (7):
			slotPwrStat7 = setting;
			break;
		case (8):
			slotPwrStat8 = setting;
			break;
		case (9):
			slotPwrStat9 = setting;
			break;
		case (10):
			slotPwrStat10 = setting;
			break;
		case (11):
			slotPwrStat11 = setting;
			break;
		case (12):
			slotPwrStat12 = setting;
			break;
		case (13):
			slotPwrStat13 = setting;
			break;
		case (14):
			slotPwrStat14 = setting;
			break;
		case (15):
			slotPwrStat15 = setting;
			break;
		case (16):
			slotPwrStat16 = setting;
			break;
		case (17):
			slotPwrStat17 = setting;
			break;
		case (18):
			slotPwrStat18 = setting;
			break;
		case (19):
			slotPwrStat19 = setting;
			break;

		}

		return true;
	}

	/**
	 * 19 equals the number of slotPwrStat fields and the highest case in both switches; these
	 * three must change together.
	 */
	@Override
	public int getSupportedSlotCount() {
		return 19;
	}

	/**
	 * A constant that does not depend on any polled value.
	 */
	@Override
	public int getOrientation() {
		return 1;
	}

}
