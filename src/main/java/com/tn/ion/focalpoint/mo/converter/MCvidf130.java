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
 * The persistent class for the cvidf130 database table.
 * 
 */
@Entity
@Table
//cvidf130Table          OBJECT-TYPE
//    SYNTAX      SEQUENCE OF Cvidf130Entry
//    ACCESS      not-accessible
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.35.1", oidType = 1, desc = "cvidf130Table") 
//cvidf130Id     PRODUCT-IDENTIFIER
//    DESCRIPTION
//        "Registration point for the ION Plug-In Card Cvidf130. "
//        ::= { tnCard 35 }
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.35", description = "cvidf130Id")
public class MCvidf130 extends MCard {

	/**
	 * Logger scoped to this card class.
	 */
	private static final Log log = LogFactory.getLog(MCvidf130.class);

	/**
	 * Cvidf130Entry ::= SEQUENCE {
	 *   cvidf130BiaIndex	     INTEGER,
	 *   cvidf130SlotIndex	     INTEGER,
	 *   cvidf130Groups	   	     OCTET STRING,
	 *   cvidf130Mrevision       	 INTEGER,
	 *   cvidf130CfgMatch         INTEGER,
	 *   cvidf130SerialNumber          	 INTEGER,
	 *   cvidf130ConnA         INTEGER,
	 *   cvidf130ConnB         INTEGER,
	 *   cvidf130FiberLink      INTEGER,
	 *   cvidf130Fault            INTEGER,
	 *   cvidf130Gain          INTEGER,
	 *   cvidf130Term          INTEGER,
	 *   cvidf130FirmwareRev      INTEGER
	 * }
	 */

	//cvidf130BiaIndex  OBJECT-TYPE
	//    SYNTAX	  INTEGER  (0..479)
	//	ACCESS	  read-only
	//	DESCRIPTION "Each Bus Interface Adapter (on an FMUX card) has a unique index value assigned by firmware. 
	//	             Each BIA is the interface for a particular packet protocol such as Ethernet, ISDN etc.,
	//	             or for a serial group. On cards that do not have BIAs, this index is the same as Slot Index". 
	@SNMP(oid = "1", desc = "cvidf130BiaIndex")
	private Integer BiaIndex;

	//cvidf130SlotIndex  OBJECT-TYPE
	//    SYNTAX	  INTEGER  (0..1014)
	//	ACCESS	  read-only
	//	DESCRIPTION  "On FMUX cards this is a Normalized slot number to identify card. On other cards SlotIndex 
	//		in ifTable(1:based) - 1" ::= { cvidf130Entry 2 }
	@SNMP(oid = "2", desc = "cvidf130SlotIndex")
	private Integer SlotIndex;

	//cvidf130Groups  OBJECT-TYPE
	//    SYNTAX	  OCTET STRING
	//	ACCESS	  read-only
	@SNMP(oid = "3", desc = "cvidf130Groups")
	private String Groups;

	//cvidf130Mrevision  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	writeable
	//    DESCRIPTION 
	//	"The Model revision code of the card."
	@SNMP(oid = "4", desc = "cvidf130Mrevision")
	private Integer MRevision;

	//cvidf130CfgMatch  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	read-only
	@SNMP(oid = "5", desc = "cvidf130CfgMatch")
	private Integer CfgMatch;

	//cvidf130SerialNumber  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	read-only
	@SNMP(oid = "6", desc = "cvidf130SerialNumber")
	private Integer SerialNumber;

	//cvidf130ConnA  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	read-only
	@SNMP(oid = "7", desc = "cvidf130ConnA")
	private Integer ConnA;

	//cvidf130ConnB  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	writeable
	@SNMP(oid = "8", desc = "cvidf130ConnB")
	private Integer ConnB;

	//cvidf130FiberLink  OBJECT-TYPE
	//    SYNTAX      INTEGER {
	//                       on(1),
	//                       off(2)
	//                }
	//    ACCESS	read-only
	@SNMP(oid = "9", desc = "cvidf130FiberLink")
	private Integer FiberLink;

	//cvidf130Fault  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//	ACCESS	read-only
	@SNMP(oid = "10", desc = "cvidf130Fault")
	private Integer Fault;

	//cvidf130Gain  OBJECT-TYPE
	//    SYNTAX      INTEGER {
	//      gain_disabled(1),
	//      gain_enabled(2)
	//    }
	//    ACCESS	read-only
	@SNMP(oid = "11", desc = "cvidf130Gain")
	private Integer Gain;

	//cvidf130Term  OBJECT-TYPE
	//    SYNTAX      INTEGER {
	//      terminated(1),
	//      unterminated(2)
	//    }
	//    ACCESS	read-only
	@SNMP(oid = "12", desc = "cvidf130Term")
	private Integer Term;

	//cvidf130FirmwareRev  OBJECT-TYPE
	//    SYNTAX	INTEGER
	//    ACCESS	read-only
	@SNMP(oid = "13", desc = "cvidf130FirmwareRev")
	private Integer FirmwareRev;

	/**
	 * JPA needs a no-argument constructor to build the entity when loading rows from the cvidf130
	 * table.
	 */
	public MCvidf130() {
	}

	/**
	 * Ties the card to its owning device; the device id handling is left to MCard.
	 */
	public MCvidf130(String deviceId) {
		super(deviceId);
	}

	/**
	 * On cards without BIAs the MIB says this equals the slot index. The range is 0..479.
	 */
	@Override
    public Integer getBiaIndex() {
		return BiaIndex;
	}

	public void setBiaIndex(Integer BiaIndex) {
		this.BiaIndex = BiaIndex;
	}

	/**
	 * The MIB defines this as the 1-based ifTable slot minus one. The range is 0..1014.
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

	@Override
    public void setGroups(String Groups) {
		this.Groups = Groups;
	}

	/**
	 * Mapped from the MIB column spelled Mrevision. It must be set before getFullModel or
	 * getLongModel, which call toString on it.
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

	@Override
	public Integer getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(Integer SerialNumber) {
		this.SerialNumber = SerialNumber;
	}

	/**
	 * Column 7 is read-only in the MIB while ConnB, column 8, is writeable. Both are needed
	 * non-null for the model strings.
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
	 * The MIB uses 1 for gain disabled and 2 for gain enabled, so 1 does not mean on here.
	 */
	public Integer getGain() {
		return Gain;
	}

	public void setGain(Integer Gain) {
		this.Gain = Gain;
	}

	/**
	 * The MIB uses 1 for terminated and 2 for unterminated.
	 */
	public Integer getTerm() {
		return Term;
	}

	public void setTerm(Integer Term) {
		this.Term = Term;
	}

	/**
	 * Named FirmwareRev, not FirmwareRevision as on other cards, so code that reaches it by
	 * accessor name must use this spelling.
	 */
	public Integer getFirmwareRev() {
		return FirmwareRev;
	}

	public void setFirmwareRev(Integer FirmwareRev) {
		this.FirmwareRev = FirmwareRev;
	}

  /**
   * Base model, then the ConnB type, the ConnA type and MRevision. A null ConnA, ConnB or
   * MRevision throws NullPointerException.
   */
  @Override
  public String getFullModel() {

		return AppUtils.getDeviceModel(getModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
			String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
  }

  /**
   * Short-model variant of getFullModel with the same argument order and non-null requirements.
   */
  @Override
  public String getLongModel() {

		return AppUtils.getDeviceModel(getShortModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
			String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
  }

}
