package com.tn.ion.focalpoint.mo.converter;

import com.tn.ion.focalpoint.AppUtils;
import com.tn.ion.focalpoint.CpsConnector;
import com.tn.ion.focalpoint.mo.MCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The persistent class for the cvidf100 database table.
 * 
 */
@Entity
@Table
//cvidf100Table          OBJECT-TYPE
//    SYNTAX      SEQUENCE OF Cvidf100Entry
//    ACCESS      not-accessible
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.31.1", oidType = 1, desc = "cvidf100Table")
//cvidf100Id     PRODUCT-IDENTIFIER
//    DESCRIPTION
//        "Registration point for the ION Plug-In Card Cvidf100. "
//        ::= { tnCard 31 }
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.31", description = "cvidf100Id")
@SuppressWarnings("serial")
public class MCvidf100 extends MCard {

	/**
	 * Logger scoped to this card class.
	 */
	private static final Log log = LogFactory.getLog(MCvidf100.class);

	/**
	 * Cvidf100Entry ::= SEQUENCE {
	 *   cvidf100BiaIndex	     INTEGER,
	 *   cvidf100SlotIndex	     INTEGER,
	 *   cvidf100Groups	   	     OCTET STRING,
	 *   cvidf100Mrevision       	 INTEGER,
	 *   cvidf100CfgMatch         INTEGER,
	 *   cvidf100SerialNumber          	 INTEGER,
	 *   cvidf100ConnA        INTEGER,
	 *   cvidf100ConnB         INTEGER,
	 *   cvidf100ConnC        INTEGER,
	 *   cvidf100ConnD         INTEGER,
	 *   cvidf100FiberLink1      INTEGER,
	 *   cvidf100FiberLink2      INTEGER,
	 *   cvidf100Fault          	 INTEGER,
	 *   cvidf100Extended1           INTEGER,
	 *   cvidf100Extended2           INTEGER,
	 *   cvidf100FirmwareRevision      INTEGER
	 * }
	 */

	//cvidf100BiaIndex  OBJECT-TYPE
	//    SYNTAX	  INTEGER  (0..479)
	//	ACCESS	  read-only
	@SNMP(oid = "1", desc = "cvidf100BiaIndex")
	private Integer BiaIndex;

	//cvidf100SlotIndex  OBJECT-TYPE
	//    SYNTAX	  INTEGER  (0..1014)
	//	ACCESS	  read-only
	@SNMP(oid = "2", desc = "cvidf100SlotIndex")
	private Integer SlotIndex;

	//cvidf100Groups  OBJECT-TYPE
	//    SYNTAX	  OCTET STRING
	//	ACCESS	  read-only
	@SNMP(oid = "3", desc = "cvidf100Groups")
	private String Groups;

	//cvidf100Mrevision  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	writeable
	//    DESCRIPTION 
	//	"The Model revision code of the card."
	@SNMP(oid = "4", desc = "cvidf100Mrevision")
	private Integer MRevision;

	//cvidf100CfgMatch  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	read-only
	@SNMP(oid = "5", desc = "cvidf100CfgMatch")
	private Integer CfgMatch;

	//cvidf100SerialNumber  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	read-only
	@SNMP(oid = "6", desc = "cvidf100SerialNumber")
	private Integer SerialNumber;

	//cvidf100ConnA  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	writeable
	@SNMP(oid = "7", desc = "cvidf100ConnA")
	private Integer ConnA;

	//cvidf100ConnB  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	writeable
	@SNMP(oid = "8", desc = "cvidf100ConnB")
	private Integer ConnB;

	//cvidf100ConnC  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	writeable
	@SNMP(oid = "9", desc = "cvidf100ConnC")
	private Integer ConnC;

	//cvidf100ConnD  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	writeable
	@SNMP(oid = "10", desc = "cvidf100ConnD")
	private Integer ConnD;

	//cvidf100FiberLink1  OBJECT-TYPE
	//    SYNTAX      INTEGER {
	//                       on(1),
	//                       off(2)
	//                }
	//    ACCESS	read-only
	@SNMP(oid = "11", desc = "cvidf100FiberLink1")
	private Integer FiberLink1;

	//cvidf100FiberLink2  OBJECT-TYPE
	//    SYNTAX      INTEGER {
	//                       on(1),
	//                       off(2)
	//                }
	//    ACCESS	read-only
	@SNMP(oid = "12", desc = "cvidf100FiberLink2")
	private Integer FiberLink2;

	//cvidf100Fault  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//	ACCESS	read-only
	@SNMP(oid = "13", desc = "cvidf100Fault")
	private Integer Fault;

	//cvidf100Extended1  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	read-only
	//	DESCRIPTION "A reserved state of the card."
	@SNMP(oid = "14", desc = "cvidf100Extended1")
	private Integer Extended1;

	//cvidf100Extended2  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	read-only
	//	DESCRIPTION "A reserved state of the card."
	@SNMP(oid = "15", desc = "cvidf100Extended2")
	private Integer Extended2;

	//cvidf100FirmwareRevision  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	read-only
	@SNMP(oid = "16", desc = "cvidf100FirmwareRevision")
	private Integer FirmwareRevision;

	/**
	 * JPA needs a no-argument constructor to build the entity when loading rows from the cvidf100
	 * table.
	 */
	public MCvidf100() {
	}

	/**
	 * Ties the card to its owning device; the device id handling is left to MCard.
	 */
	public MCvidf100(String deviceId) {
		super(deviceId);
	}

	/**
	 * Mapped from the MIB column spelled Mrevision, with a lower-case r, while the Java name
	 * follows MCard. Must be non-null before a model string is built.
	 */
	@Override
	public Integer getMRevision() {
		return MRevision;
	}

	public void setMRevision(Integer MRevision) {
		this.MRevision = MRevision;
	}

	/**
	 * The MIB limits this column to 0..479. Shared card code reads it through this override of
	 * MCard.
	 */
	@Override
	public Integer getBiaIndex() {
		return BiaIndex;
	}

	public void setBiaIndex(Integer BiaIndex) {
		this.BiaIndex = BiaIndex;
	}

	/**
	 * The MIB limits this column to 0..1014. Shared card code reads it through this override of
	 * MCard.
	 */
	@Override
	public Integer getSlotIndex() {
		return SlotIndex;
	}

	public void setSlotIndex(Integer SlotIndex) {
		this.SlotIndex = SlotIndex;
	}

	@Override
	public String getGroups() {
		return Groups;
	}

	/**
	 * Overrides MCard so shared code can replace the groups value on any card type.
	 */
	@Override
	public void setGroups(String Groups) {
		this.Groups = Groups;
	}

	@Override
    public Integer getCfgMatch() {
		return CfgMatch;
	}

	public void setCfgMatch(Integer CfgMatch) {
		this.CfgMatch = CfgMatch;
	}

	@Override
	public Integer getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(Integer SerialNumber) {
		this.SerialNumber = SerialNumber;
	}

	/**
	 * Only ConnA and ConnB feed the model strings; ConnC and ConnD are stored but never used to
	 * build a name.
	 */
	public Integer getConnA() {
		return ConnA;
	}

	public void setConnA(Integer ConnA) {
		this.ConnA = ConnA;
	}

	public Integer getConnB() {
		return ConnB;
	}

	public void setConnB(Integer ConnB) {
		this.ConnB = ConnB;
	}

	/**
	 * Third connector code. It is writeable in the MIB and is not part of the model name.
	 */
	public Integer getConnC() {
		return ConnC;
	}

	public void setConnC(Integer connC) {
		ConnC = connC;
	}

	public Integer getConnD() {
		return ConnD;
	}

	public void setConnD(Integer connD) {
		ConnD = connD;
	}

	/**
	 * One of two fiber link states, where 1 means on and 2 means off. FiberLink2 is kept
	 * separately as column 12.
	 */
	public Integer getFiberLink1() {
		return FiberLink1;
	}

	public void setFiberLink1(Integer FiberLink1) {
		this.FiberLink1 = FiberLink1;
	}

	public Integer getFiberLink2() {
		return FiberLink2;
	}

	public void setFiberLink2(Integer FiberLink2) {
		this.FiberLink2 = FiberLink2;
	}

	public Integer getFault() {
		return Fault;
	}

	public void setFault(Integer Fault) {
		this.Fault = Fault;
	}

	/**
	 * The MIB describes this as a reserved state. It is stored raw with no meaning assigned here.
	 */
	public Integer getExtended1() {
		return Extended1;
	}

	public void setExtended1(Integer Extended1) {
		this.Extended1 = Extended1;
	}

	public Integer getExtended2() {
		return Extended2;
	}

	public void setExtended2(Integer Extended2) {
		this.Extended2 = Extended2;
	}

	public Integer getFirmwareRevision() {
		return FirmwareRevision;
	}

	public void setFirmwareRevision(Integer FirmwareRevision) {
		this.FirmwareRevision = FirmwareRevision;
	}

	/**
	 * Base model, then the ConnB type, the ConnA type and MRevision. If ConnA, ConnB or MRevision
	 * is null, toString throws NullPointerException.
	 */
	@Override
	public String getFullModel() {

		return AppUtils.getDeviceModel(getModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
			String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
	}

	/**
	 * Short-model variant with the same argument order and non-null requirements.
	 */
	@Override
	public String getLongModel() {

		return AppUtils.getDeviceModel(getShortModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
			String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
	}

}
