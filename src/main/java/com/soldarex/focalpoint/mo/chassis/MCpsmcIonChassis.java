/*
 * Models a second chassis type as a persisted entity with nineteen SNMP-annotated per-slot
 * power-state fields and a revision that starts at a fixed value instead of being polled. Slot
 * numbers 1 to 19 select a field through the switches in getPwrState and setPwrState, and
 * getSupportedSlotCount returns that same 19. The poll-completion hook just logs around the
 * inherited MChassis handling. Apart from the constructors, the class-level annotations and the
 * revision field, the code matches MCpsmc1900.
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
@TNProductID(id = "1.3.6.1.4.1.868.1.4.11", description = "chassisProdsId")
public class MCpsmcIonChassis extends MChassis {

	/**
	 * Shared by all instances and used only for debug tracing around the poll hook.
	 */
	private static final Log log = LogFactory.getLog(MCpsmcIonChassis.class);

	// power state per slot, polled with the slot number as instance id
	@SNMP(instanceIdPart = "1", oid = "1.3.6.1.4.1.868.2.4.2.2.3.2.1.3", oidType = 5)
	private Integer slotPwrStat1;
	/**
	 * Each field's instanceIdPart equals the digit in its name; the switches in getPwrState and
	 * setPwrState assume this, so adding a slot means adding a field, an annotation and a case in
	 * both.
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

	// not polled, fixed value
	private Integer MRevision = 0xFFFF;

	/**
	 * Hands the name to the MChassis constructor; both constructors leave MRevision at its
	 * initializer value.
	 */
	public MCpsmcIonChassis(String name) {
		super(name);
		System.out.println("");
	}

	/**
	 * JPA needs a no-argument constructor so the provider can build an instance before filling its
	 * fields.
	 */
	public MCpsmcIonChassis() {
		System.out.println("");
	}

	@Override
	public void onSnmpTaskFinished(SnmpTask task) {
		log.debug("Enter onSnmpTaskFinished");

		// Only the inherited handling runs, framed by the debug lines.
		super.onSnmpTaskFinished(task);

		log.debug("Exit onSnmpTaskFinished");
	}

	/**
	 * Returns 0xFFFF unless setMRevision has replaced it, because no annotation fills this field.
	 */
	@Override
	public Integer getMRevision() {
		return MRevision;
	}

	/**
	 * The only way the fixed starting revision changes; null is accepted and stored.
	 */
	public void setMRevision(Integer revision) {
		MRevision = revision;
	}

	/**
	 * Slots 1 to 19 return the matching field, for example getPwrState(12) returns slotPwrStat12,
	 * and other numbers return 0. The int assignment unboxes the field, so a slot with no stored
	 * value throws NullPointerException.
	 */
	@Override
	public int getPwrState(int slotnum) {
		// Left unchanged when no case matches, so out-of-range slots read as 0.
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
	 * Writes setting into the matching field; for slot numbers outside 1 to 19 nothing is written,
	 * and the result is true either way.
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
	 * Equals the field count and the highest case in both switches, so it must change together
	 * with them.
	 */
	@Override
	public int getSupportedSlotCount() {
		return 19;
	}

	/**
	 * Fixed at 1 whatever was polled, as in MCpsmc1900.
	 */
	@Override
	public int getOrientation() {
		return 1;
	}

}
