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
 * The persistent class for the csetf100 database table.
 * 
 */
@Entity
@Table
//csetf100Table          OBJECT-TYPE
//    SYNTAX      SEQUENCE OF Csetf100Entry
//    ACCESS      not-accessible
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.7.1", oidType = 1, desc = "csetf100Table")
//csetf100Id     PRODUCT-IDENTIFIER
//    DESCRIPTION
//        "Registration point for the ION Plug-In Card Csetf100. "
//        ::= { tnCard 7 }
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.7", description = "csetf100Id")
public class MCsetf100 extends MCard {

	/**
	 * Logger scoped to this card class.
	 */
	private static final Log log = LogFactory.getLog(MCsetf100.class);

	/**
	 * Csetf100Entry ::= SEQUENCE {
	 *   csetf100BiaIndex	     INTEGER,
	 *   csetf100SlotIndex	     INTEGER,
	 *   csetf100Groups	   	     OCTET STRING,
	 *   csetf100MRevision       	 INTEGER,
	 *   csetf100CfgMatch         INTEGER,
	 *   csetf100SerialNumber         INTEGER,
	 *   csetf100ConnA           INTEGER,
	 *   csetf100ConnB          INTEGER,
	 *   csetf100TPLink        INTEGER,
	 *   csetf100FiberLink         INTEGER,
	 *   csetf100AutoCross         INTEGER,
	 *   csetf100SpeedConfig          	 INTEGER,
	 *   csetf100Speed100Mbps         	 INTEGER,
	 *   csetf100TPActivity          	 INTEGER,
	 *   csetf100FiberActivity          	 INTEGER,
	 *   csetf100ConfigMode          	 INTEGER
	 * }
	 */

	//csetf100BiaIndex  OBJECT-TYPE
	//    SYNTAX	  INTEGER  (0..479)
	//	ACCESS	  read-only
	//	DESCRIPTION "Each Bus Interface Adapter (on an FMUX card) has a unique index value assigned by firmware. 
	//	             Each BIA is the interface for a particular packet protocol such as Ethernet, ISDN etc.,
	//	             or for a serial group. On cards that do not have BIAs, this index is the same as Slot Index". 
	@SNMP(oid = "1", desc = "csetf100BiaIndex")
	private Integer BiaIndex;

	//csetf100SlotIndex  OBJECT-TYPE
	//    SYNTAX	  INTEGER  (0..1014)
	//	ACCESS	  read-only
	//	DESCRIPTION  "On FMUX cards this is a Normalized slot number to identify card. On other cards SlotIndex 
	//		in ifTable(1:based) - 1" ::= { csetf100Entry 2 }
	@SNMP(oid = "2", desc = "csetf100SlotIndex")
	private Integer SlotIndex;

	//csetf100Groups  OBJECT-TYPE
	//    SYNTAX	  OCTET STRING
	//	ACCESS	  read-only
	@SNMP(oid = "3", desc = "csetf100Groups")
	private String Groups;

	//csetf100MRevision  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	writeable
	//    DESCRIPTION 
	//	"The Model revision code of the card."
	@SNMP(oid = "4", desc = "csetf100MRevision")
	private Integer MRevision;

	//csetf100CfgMatch  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	read-only
	@SNMP(oid = "5", desc = "csetf100CfgMatch")
	private Integer CfgMatch;

	//csetf100SerialNumber  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	read-only
	@SNMP(oid = "6", desc = "csetf100SerialNumber")
	private Integer SerialNumber;

	//csetf100ConnA  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	read-only
	@SNMP(oid = "7", desc = "csetf100ConnA")
	private Integer ConnA;

	//csetf100ConnB  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	read-only
	@SNMP(oid = "8", desc = "csetf100ConnB")
	private Integer ConnB;

	//csetf100TPLink  OBJECT-TYPE
	//    SYNTAX      INTEGER {
	//                       on(1),
	//                       off(2)
	//                }
	//    ACCESS	read-only
	@SNMP(oid = "9", desc = "csetf100TPLink")
	private Integer TPLink;

	//csetf100FiberLink  OBJECT-TYPE
	//    SYNTAX      INTEGER {
	//                       on(1),
	//                       off(2)
	//                }
	//    ACCESS	read-only
	@SNMP(oid = "10", desc = "csetf100FiberLink")
	private Integer FiberLink;

	//csetf100AutoCross  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	writeable
	//	DESCRIPTION  "AutoCross will be '1' when the MDI/MDIX is Auto else it will be '2'" 
	@SNMP(oid = "11", desc = "csetf100AutoCross")
	private Integer AutoCross;

	//csetf100SpeedConfig  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	writeable
	//	DESCRIPTION  "SpeedConfig will be either "10 Mbps" or "100 Mbps" "Auto" (default)" ::= { csetf100Entry 12 }
	@SNMP(oid = "12", desc = "csetf100SpeedConfig")
	private Integer SpeedConfig;

	//csetf100Speed100Mbps  OBJECT-TYPE
	//    SYNTAX      INTEGER {
	//                       on(1),
	//                       off(2)
	//                }
	//    ACCESS	read-only
	//	DESCRIPTION "100 Mbps will be on or off, depending on the negotiated speed." 
	@SNMP(oid = "13", desc = "csetf100Speed100Mbps")
	private Integer Speed100Mbps;

	//csetf100TPActivity  OBJECT-TYPE
	//    SYNTAX      INTEGER {
	//                       on(1),
	//                       off(2)
	//                }
	//    ACCESS	read-only
	@SNMP(oid = "14", desc = "csetf100TPActivity")
	private Integer TPActivity;

	//csetf100FiberActivity  OBJECT-TYPE
	//    SYNTAX      INTEGER {
	//                       on(1),
	//                       off(2)
	//                }
	//    ACCESS	read-only
	@SNMP(oid = "15", desc = "csetf100FiberActivity")
	private Integer FiberActivity;

	//csetf100ConfigMode  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	writeable
	@SNMP(oid = "16", desc = "csetf100ConfigMode")
	private Integer ConfigMode;

	/**
	 * JPA needs a no-argument constructor to build the entity when loading rows from the csetf100
	 * table.
	 */
	public MCsetf100() {
	}

	/**
	 * Ties the card to its owning device; the device id handling is left to MCard.
	 */
	public MCsetf100(String deviceId) {
		super(deviceId);
	}

	/**
	 * For cards without BIAs the MIB says this equals the slot index. The MIB range is 0..479.
	 */
	@Override
    public Integer getBiaIndex() {
		return BiaIndex;
	}

	public void setBiaIndex(Integer BiaIndex) {
		this.BiaIndex = BiaIndex;
	}

	/**
	 * The MIB defines this as the 1-based ifTable slot minus one, so the first slot reads as 0.
	 * The range is 0..1014.
	 */
	@Override
    public Integer getSlotIndex() {
		return SlotIndex;
	}

	public void setSlotIndex(Integer SlotIndex) {
		this.SlotIndex = SlotIndex;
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
    public void setGroups(String Groups) {
		this.Groups = Groups;
	}

	/**
	 * Polled from column 4. Both model builders call toString on it, so a null value makes them
	 * throw.
	 */
	@Override
    public Integer getMRevision() {
		return MRevision;
	}

	public void setMRevision(Integer MRevision) {
		this.MRevision = MRevision;
	}

	@Override
    public Integer getCfgMatch() {
		return CfgMatch;
	}

	public void setCfgMatch(Integer CfgMatch) {
		this.CfgMatch = CfgMatch;
	}

	/**
	 * On this card the serial number is column 6, not 17 as on csefe100. The SNMP annotation, not
	 * the getter, decides the column.
	 */
	@Override
    public Integer getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(Integer SerialNumber) {
		this.SerialNumber = SerialNumber;
	}

	/**
	 * Column 7 is read-only here, unlike on csefe100. It is the second connector argument to the
	 * model builders.
	 */
	public Integer getConnA() {
		return ConnA;
	}

	public void setConnA(Integer ConnA) {
		this.ConnA = ConnA;
	}

	/**
	 * Column 8, read-only. It is the first connector argument to the model builders.
	 */
	public Integer getConnB() {
		return ConnB;
	}

	public void setConnB(Integer ConnB) {
		this.ConnB = ConnB;
	}

	/**
	 * Raw MIB value, where 1 means on and 2 means off. The capital TP spelling carries into the
	 * accessor names.
	 */
	public Integer getTPLink() {
		return TPLink;
	}

	public void setTPLink(Integer TPLink) {
		this.TPLink = TPLink;
	}

	public Integer getFiberLink() {
		return FiberLink;
	}

	public void setFiberLink(Integer FiberLink) {
		this.FiberLink = FiberLink;
	}

	/**
	 * The MIB uses 1 for automatic MDI/MDIX and 2 otherwise. The value is stored without checking.
	 */
	public Integer getAutoCross() {
		return AutoCross;
	}

	public void setAutoCross(Integer AutoCross) {
		this.AutoCross = AutoCross;
	}

	/**
	 * The MIB lists 10 Mbps, 100 Mbps and Auto (the default). The integer codes are stored as
	 * polled.
	 */
	public Integer getSpeedConfig() {
		return SpeedConfig;
	}

	public void setSpeedConfig(Integer SpeedConfig) {
		this.SpeedConfig = SpeedConfig;
	}

	/**
	 * Reflects the negotiated speed: 1 means 100 Mbps is on, 2 means off. SpeedConfig is the
	 * requested setting.
	 */
	public Integer getSpeed100Mbps() {
		return Speed100Mbps;
	}

	public void setSpeed100Mbps(Integer Speed100Mbps) {
		this.Speed100Mbps = Speed100Mbps;
	}

	public Integer getTPActivity() {
		return TPActivity;
	}

	public void setTPActivity(Integer TPActivity) {
		this.TPActivity = TPActivity;
	}

	public Integer getFiberActivity() {
		return FiberActivity;
	}

	public void setFiberActivity(Integer FiberActivity) {
		this.FiberActivity = FiberActivity;
	}

	/**
	 * ConfigMode is the last column (16) on this card, so field order differs from csefe100.
	 * Shared code reaches it through this MCard override.
	 */
	@Override
    public Integer getConfigMode() {
		return ConfigMode;
	}

	public void setConfigMode(Integer ConfigMode) {
		this.ConfigMode = ConfigMode;
	}

	/**
	 * Base model plus the ConnB type, the ConnA type and the revision, in that order. A null
	 * ConnA, ConnB or MRevision throws NullPointerException.
	 */
	@Override
    public String getFullModel() {

		return AppUtils.getDeviceModel(getModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
			String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
	}

	/**
	 * Uses the short model as the base. It has the same argument order and null rules as
	 * getFullModel.
	 */
	@Override
    public String getLongModel() {

		return AppUtils.getDeviceModel(getShortModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
			String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
	}

}
