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
 * The persistent class for the csefe100 database table.
 * 
 */
@Entity
@Table
//csefe100Table          OBJECT-TYPE
//    SYNTAX      SEQUENCE OF Csefe100Entry
//    ACCESS      not-accessible
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.29.1", oidType = 1, desc = "csefe100Table")
//csefe100Id     PRODUCT-IDENTIFIER
//    DESCRIPTION
//        "Registration point for the ION Plug-In Card Csefe100. "
//        ::= { tnCard 29 }
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.29", description = "csefe100Id")
@SuppressWarnings("serial")
public class MCsefe100 extends MCard {

	/**
	 * Logger scoped to this card class.
	 */
	private static final Log log = LogFactory.getLog(MCsefe100.class);

	/**
	 * Csefe100Entry ::= SEQUENCE {
	 *   csefe100BiaIndex	     INTEGER,
	 *   csefe100SlotIndex	     INTEGER,
	 *   csefe100Groups	   	     OCTET STRING,
	 *   csefe100MRevision       	 INTEGER,
	 *   csefe100CfgMatch         INTEGER,
	 *   csefe100ConfigMode          	 INTEGER,
	 *   csefe100TpLink        INTEGER,
	 *   csefe100FiberLink         INTEGER,
	 *   csefe100Fault      INTEGER,
	 *   csefe100100Mbps         	 INTEGER,
	 *   csefe100AutoCross         INTEGER,
	 *   csefe100LinkPassThrough         INTEGER,
	 *   csefe100TpActivity         INTEGER,
	 *   csefe100FiberActivity          	 INTEGER,
	 *   csefe100ConnA           INTEGER,
	 *   csefe100ConnB          INTEGER,
	 *   csefe100SerialNumber      INTEGER,
	 *   csefe100FirmwareRevision         INTEGER
	 * }
	 */

	//csefe100BiaIndex  OBJECT-TYPE
	//    SYNTAX	  INTEGER  (0..479)
	//	ACCESS	  read-only
	@SNMP(oid = "1", desc = "csefe100BiaIndex")
	private Integer BiaIndex;

	//csefe100SlotIndex  OBJECT-TYPE
	//    SYNTAX	  INTEGER  (0..1014)
	//	ACCESS	  read-only
	@SNMP(oid = "2", desc = "csefe100SlotIndex")
	private Integer SlotIndex;

	//csefe100Groups  OBJECT-TYPE
	//    SYNTAX	  OCTET STRING
	//	ACCESS	  read-only
	@SNMP(oid = "3", desc = "csefe100Groups")
	private String Groups;

	//csefe100MRevision  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	writeable
	//    DESCRIPTION 
	//	"The Model revision code of the card."
	@SNMP(oid = "4", desc = "csefe100MRevision")
	private Integer MRevision;

	//csefe100CfgMatch  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	read-only
	@SNMP(oid = "5", desc = "csefe100CfgMatch")
	private Integer CfgMatch;

	//csefe100ConfigMode  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	writeable
	@SNMP(oid = "6", desc = "csefe100ConfigMode")
	private Integer ConfigMode;

	//csefe100TpLink  OBJECT-TYPE
	//    SYNTAX      INTEGER {
	//                       on(1),
	//                       off(2)
	//                }
	//    ACCESS	read-only
	@SNMP(oid = "7", desc = "csefe100TpLink")
	private Integer TpLink;

	//csefe100FiberLink  OBJECT-TYPE
	//    SYNTAX      INTEGER {
	//                       on(1),
	//                       off(2)
	//                }
	//    ACCESS	read-only
	@SNMP(oid = "8", desc = "csefe100FiberLink")
	private Integer FiberLink;

	//csefe100Fault  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//	ACCESS	read-only
	@SNMP(oid = "9", desc = "csefe100Fault")
	private Integer Fault;

	//csefe100100Mbps  OBJECT-TYPE
	//    SYNTAX      INTEGER {
	//                       on(1),
	//                       off(2)
	//                }
	//    ACCESS	read-only
	@SNMP(oid = "10", desc = "csefe100100Mbps")
	private Integer csefe100100Mbps;

	//csefe100AutoCross  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	writeable
	@SNMP(oid = "11", desc = "csefe100AutoCross")
	private Integer AutoCross;

	//csefe100LinkPassThrough  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	writeable
	@SNMP(oid = "12", desc = "csefe100LinkPassThrough")
	private Integer LinkPassThrough;

	//csefe100TpActivity  OBJECT-TYPE
	//    SYNTAX      INTEGER {
	//                       on(1),
	//                       off(2)
	//                }
	//    ACCESS	read-only
	@SNMP(oid = "13", desc = "csefe100TpActivity")
	private Integer TpActivity;

	//csefe100FiberActivity  OBJECT-TYPE
	//    SYNTAX      INTEGER {
	//                       on(1),
	//                       off(2)
	//                }
	//    ACCESS	read-only
	@SNMP(oid = "14", desc = "csefe100FiberActivity")
	private Integer FiberActivity;

	//csefe100ConnA   OBJECT-TYPE
	//    SYNTAX		INTEGER
	//    ACCESS	writeable
	@SNMP(oid = "15", desc = "csefe100ConnA")
	private Integer ConnA;

	//csefe100ConnB   OBJECT-TYPE
	//    SYNTAX		INTEGER
	//    ACCESS	writeable
	@SNMP(oid = "16", desc = "csefe100ConnB")
	private Integer ConnB;

	//csefe100SerialNumber  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	read-only
	@SNMP(oid = "17", desc = "csefe100SerialNumber")
	private Integer SerialNumber;

	//csefe100FirmwareRevision  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	read-only
	@SNMP(oid = "18", desc = "csefe100FirmwareRevision")
	private Integer FirmwareRevision;

	/**
	 * JPA needs a no-argument constructor to build the entity when loading rows from the csefe100
	 * table.
	 */
	public MCsefe100() {
	}

	/**
	 * Ties the card to its owning device; the device id handling is left to MCard.
	 */
	public MCsefe100(String deviceId) {
		super(deviceId);
	}

	/**
	 * Overrides MCard so shared card code reads the index polled from column 1 of csefe100Table,
	 * which the MIB limits to 0..479.
	 */
	@Override
	public Integer getBiaIndex() {
		return BiaIndex;
	}

	public void setBiaIndex(Integer biaIndex) {
		this.BiaIndex = biaIndex;
	}

	/**
	 * The MIB limits this column to 0..1014. Shared card code reads it through this override of
	 * MCard.
	 */
	@Override
	public Integer getSlotIndex() {
		return SlotIndex;
	}

	public void setSlotIndex(Integer slotIndex) {
		this.SlotIndex = slotIndex;
	}

	/**
	 * Groups is polled as an OCTET STRING and kept as a String with no decoding here.
	 */
	@Override
	public String getGroups() {
		return Groups;
	}

	/**
	 * Overrides MCard so shared code can replace the groups value on any card type.
	 */
	@Override
	public void setGroups(String groups) {
		this.Groups = groups;
	}

	/**
	 * Polled from column 4. getFullModel and getLongModel unbox it with toString, so it must be
	 * set before either is called.
	 */
	@Override
	public Integer getMRevision() {
		return MRevision;
	}

	public void setMRevision(Integer MRevision) {
		this.MRevision = MRevision;
	}

	/**
	 * Exposed through MCard so shared code can read the configuration match flag without knowing
	 * the card type.
	 */
	@Override
    public Integer getCfgMatch() {
		return CfgMatch;
	}

	public void setCfgMatch(Integer CfgMatch) {
		this.CfgMatch = CfgMatch;
	}

	@Override
    public Integer getConfigMode() {
		return ConfigMode;
	}

	public void setConfigMode(Integer ConfigMode) {
		this.ConfigMode = ConfigMode;
	}

	/**
	 * Holds the raw MIB value, where 1 means on and 2 means off. Any other value or null is passed
	 * through unchanged.
	 */
	public Integer getTpLink() {
		return TpLink;
    }

	public void setTpLink(Integer TpLink) {
		this.TpLink = TpLink;
	}

	public Integer getFiberLink() {
		return FiberLink;
	}

	public void setFiberLink(Integer FiberLink) {
		this.FiberLink = FiberLink;
	}

	public Integer getFault() {
		return Fault;
	}

	public void setFault(Integer Fault) {
		this.Fault = Fault;
	}

	/**
	 * The accessor name keeps the full column name because the field is named after it, unlike the
	 * other columns.
	 */
	public Integer getCsefe100100Mbps() {
		return csefe100100Mbps;
	}

	public void setCsefe100100Mbps(Integer csefe100100Mbps) {
		this.csefe100100Mbps = csefe100100Mbps;
	}

	public Integer getAutoCross() {
		return AutoCross;
	}

	public void setAutoCross(Integer AutoCross) {
		this.AutoCross = AutoCross;
	}

	public Integer getLinkPassThrough() {
		return LinkPassThrough;
	}

	public void setLinkPassThrough(Integer LinkPassThrough) {
		this.LinkPassThrough = LinkPassThrough;
	}

	public Integer getTpActivity() {
		return TpActivity;
	}

	public void setTpActivity(Integer TpActivity) {
		this.TpActivity = TpActivity;
	}

	public Integer getFiberActivity() {
		return FiberActivity;
	}

	public void setFiberActivity(Integer FiberActivity) {
		this.FiberActivity = FiberActivity;
	}

	/**
	 * Connector code for port A. It is passed as the second connector argument when the model
	 * string is built.
	 */
	public Integer getConnA() {
		return ConnA;
	}

	public void setConnA(Integer ConnA) {
		this.ConnA = ConnA;
	}

	/**
	 * Connector code for port B. It is passed as the first connector argument when the model
	 * string is built.
	 */
	public Integer getConnB() {
		return ConnB;
	}

	public void setConnB(Integer ConnB) {
		this.ConnB = ConnB;
	}

	/**
	 * Overrides MCard; the column is an SNMP INTEGER, so it is held as an Integer rather than
	 * text.
	 */
	@Override
	public Integer getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(Integer SerialNumber) {
		this.SerialNumber = SerialNumber;
	}

	public Integer getFirmwareRevision() {
		return FirmwareRevision;
	}

	public void setFirmwareRevision(Integer FirmwareRevision) {
		this.FirmwareRevision = FirmwareRevision;
	}

	/**
	 * Builds the model name from the base model, the connector types and the model revision. ConnB
	 * goes before ConnA, so swapping them changes the name. A null ConnA, ConnB or MRevision
	 * throws NullPointerException at toString.
	 */
	@Override
	public String getFullModel() {

		return AppUtils.getDeviceModel(getModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
			String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
	}

	/**
	 * Same as getFullModel but starts from the short model name. It has the same argument order
	 * and the same non-null requirement on ConnA, ConnB and MRevision.
	 */
	@Override
	public String getLongModel() {

		return AppUtils.getDeviceModel(getShortModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
			String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
	}
}
