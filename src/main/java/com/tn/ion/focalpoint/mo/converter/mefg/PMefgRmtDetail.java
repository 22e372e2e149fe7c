/*
 * Maps one remote unit's status and control columns from the SNMP table named at class level onto
 * a persisted entity that is linked one-to-one to its MCmefg100 card. Each annotated field carries
 * a column oid and a description for the SNMP layer. Most fields are plain values reached through
 * getter and setter pairs. The three fields marked setType 2 are written back to the device
 * instead: an action method assigns a fixed value to the field, then passes the field's name to
 * the inherited manual set call, so the assignment has to come first.
 */
package com.tn.ion.focalpoint.mo.converter.mefg;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.JTimeTicks;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The class-level oid with oidType 1 names the table, and each field's oid is a column number
 * under it; PMefgRmtDmi and PMefgRmtOam carry the same table oid with different column numbers.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table")
public class PMefgRmtDetail extends MObject {

	/** The Constant log. */
	private static final Log log = LogFactory.getLog(PMefgRmtDetail.class);

    /**
     * Owning side of the card link. Unlike the two sibling entities, no join column name is given,
     * so JPA default naming applies, and this class declares no accessor for the link.
     */
    @OneToOne
    @JoinColumn
	private MCmefg100 parent;
    /**
     * The field names keep capital initials. The action methods below refer to fields by these
     * exact strings, so renaming FactoryReset, Uptime or SerialReset breaks the matching send.
     */
    @SNMP(oid = "139", desc = "cmefg100RmtColdStart")
    private Integer ColdStart;
    @SNMP(oid = "140", desc = "cmefg100RmtDetected")
    private Integer Detected;
    /**
     * setType 2 marks this column as written by setRmtFactoryReset. It has no getter or setter,
     * and the string passed in that method has to match this field name exactly.
     */
    @SNMP(oid = "149", desc = "cmefg100RmtFactoryReset", setType = 2)
    private Integer FactoryReset;
    @SNMP(oid = "150", desc = "cmefg100RmtFiberAutoNegot")
    private Integer FiberAutoNegot;
    @SNMP(oid = "151", desc = "cmefg100RmtFiberLink")
    private Integer FiberLink;
    @SNMP(oid = "152", desc = "cmefg100RmtFiberPause")
    private Integer FiberPause;
    @SNMP(oid = "153", desc = "cmefg100RmtFiberQosPause")
    private Integer FiberQosPause;
    @SNMP(oid = "154", desc = "cmefg100RmtFirmwareRevision")
    private Integer FirmwareRevision;
    @SNMP(oid = "155", desc = "cmefg100RmtFpgaRev")
    private Integer FpgaRev;
    /**
     * The oids jump from 155 to 173 here and later from 188 to 218, so the oid of a new column
     * can't be inferred from its position in the field list.
     */
    @SNMP(oid = "173", desc = "cmefg100RmtSelfTestFailed")
    private Integer SelfTestFailed;
    @SNMP(oid = "174", desc = "cmefg100RmtSerialNumber")
    private Integer SerialNumber;
    @SNMP(oid = "175", desc = "cmefg100RmtTpAdv1000FDX")
    private Integer TpAdv1000FDX;
    @SNMP(oid = "176", desc = "cmefg100RmtTpAdv1000HDX")
    private Integer TpAdv1000HDX;
    @SNMP(oid = "177", desc = "cmefg100RmtTpAdv100FDX")
    private Integer TpAdv100FDX;
    @SNMP(oid = "178", desc = "cmefg100RmtTpAdv100HDX")
    private Integer TpAdv100HDX;
    @SNMP(oid = "179", desc = "cmefg100RmtTpAdv10FDX")
    private Integer TpAdv10FDX;
    @SNMP(oid = "180", desc = "cmefg100RmtTpAdv10HDX")
    private Integer TpAdv10HDX;
    @SNMP(oid = "181", desc = "cmefg100RmtTpAutoNegot")
    private Integer TpAutoNegot;
    @SNMP(oid = "182", desc = "cmefg100RmtTpCross")
    private Integer TpCross;
    @SNMP(oid = "183", desc = "cmefg100RmtTpDuplex")
    private Integer TpDuplex;
    @SNMP(oid = "184", desc = "cmefg100RmtTpLink")
    private Integer TpLink;
    @SNMP(oid = "185", desc = "cmefg100RmtTpPause")
    private Integer TpPause;
    @SNMP(oid = "186", desc = "cmefg100RmtTpQosPause")
    private Integer TpQosPause;
    @SNMP(oid = "187", desc = "cmefg100RmtTpSpeed")
    private Integer TpSpeed;
    /**
     * Stored as an embedded JTimeTicks value rather than an Integer. getUptime renders it through
     * toString, and resetRmtUptime replaces it with zero ticks before sending it.
     */
    @SNMP(oid = "188", desc = "cmefg100RmtUptime", setType = 2)
    @Embedded
    private JTimeTicks Uptime;
    /**
     * Written only by setRmtSerialReset, which names this field in its send.
     */
    @SNMP(oid = "218", desc = "cmefg100RmtSerialReset", setType = 2)
    private Integer SerialReset;
    
    /**
     * Only the parent link is set; every SNMP field stays null until it is filled.
     */
    public PMefgRmtDetail(MCmefg100 devCmefg100) {
    	this.parent = devCmefg100;
	}

	/**
	 * JPA needs a no-argument constructor to create the entity when loading rows; the parent is
	 * left null.
	 */
	public PMefgRmtDetail() {
		super();
	}


	/**
	 * The send takes only the field name, so the field is set to zero ticks first to make the value
	 * written 0. Returns true whatever the send does.
	 */
	public boolean resetRmtUptime(){
    	Uptime = new JTimeTicks(0L);
    	sendSnmpSetManually("Uptime");
    	return true;
    }
    
    /**
     * Puts 1 in the column, then sends it by field name. It returns true whatever the send does,
     * and the field still holds 1 afterwards.
     */
    public boolean setRmtSerialReset(){
    	SerialReset=1;
    	sendSnmpSetManually("SerialReset");
    	return true;
    }
    /**
     * Same pattern as setRmtSerialReset: the field is set to 1, then sent by the name
     * FactoryReset, and true is returned unconditionally.
     */
    public boolean setRmtFactoryReset(){
    	FactoryReset=1;
    	sendSnmpSetManually("FactoryReset");
    	return true;
    }

	/**
	 * The Integer getters return null for a column that hasn't been filled, so a caller that
	 * unboxes the result has to check for null first.
	 */
	public Integer getColdStart() {
		return ColdStart;
	}

	public void setColdStart(Integer coldStart) {
		ColdStart = coldStart;
	}

	public Integer getDetected() {
		return Detected;
	}

	public void setDetected(Integer detected) {
		Detected = detected;
	}

	public Integer getFiberAutoNegot() {
		return FiberAutoNegot;
	}

	public void setFiberAutoNegot(Integer fiberAutoNegot) {
		FiberAutoNegot = fiberAutoNegot;
	}

	public Integer getFiberLink() {
		return FiberLink;
	}

	public void setFiberLink(Integer fiberLink) {
		FiberLink = fiberLink;
	}

	public Integer getFiberPause() {
		return FiberPause;
	}

	public void setFiberPause(Integer fiberPause) {
		FiberPause = fiberPause;
	}

	public Integer getFiberQosPause() {
		return FiberQosPause;
	}

	public void setFiberQosPause(Integer fiberQosPause) {
		FiberQosPause = fiberQosPause;
	}

	public Integer getFirmwareRevision() {
		return FirmwareRevision;
	}

	public void setFirmwareRevision(Integer firmwareRevision) {
		FirmwareRevision = firmwareRevision;
	}

	public Integer getFpgaRev() {
		return FpgaRev;
	}

	public void setFpgaRev(Integer fpgaRev) {
		FpgaRev = fpgaRev;
	}

	public Integer getSelfTestFailed() {
		return SelfTestFailed;
	}

	public void setSelfTestFailed(Integer selfTestFailed) {
		SelfTestFailed = selfTestFailed;
	}

	public Integer getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(Integer serialNumber) {
		SerialNumber = serialNumber;
	}

	public Integer getTpAdv1000FDX() {
		return TpAdv1000FDX;
	}

	public void setTpAdv1000FDX(Integer tpAdv1000FDX) {
		TpAdv1000FDX = tpAdv1000FDX;
	}

	public Integer getTpAdv1000HDX() {
		return TpAdv1000HDX;
	}

	public void setTpAdv1000HDX(Integer tpAdv1000HDX) {
		TpAdv1000HDX = tpAdv1000HDX;
	}

	public Integer getTpAdv100FDX() {
		return TpAdv100FDX;
	}

	public void setTpAdv100FDX(Integer tpAdv100FDX) {
		TpAdv100FDX = tpAdv100FDX;
	}

	public Integer getTpAdv100HDX() {
		return TpAdv100HDX;
	}

	public void setTpAdv100HDX(Integer tpAdv100HDX) {
		TpAdv100HDX = tpAdv100HDX;
	}

	public Integer getTpAdv10FDX() {
		return TpAdv10FDX;
	}

	public void setTpAdv10FDX(Integer tpAdv10FDX) {
		TpAdv10FDX = tpAdv10FDX;
	}

	public Integer getTpAdv10HDX() {
		return TpAdv10HDX;
	}

	public void setTpAdv10HDX(Integer tpAdv10HDX) {
		TpAdv10HDX = tpAdv10HDX;
	}

	public Integer getTpAutoNegot() {
		return TpAutoNegot;
	}

	public void setTpAutoNegot(Integer tpAutoNegot) {
		TpAutoNegot = tpAutoNegot;
	}

	public Integer getTpCross() {
		return TpCross;
	}

	public void setTpCross(Integer tpCross) {
		TpCross = tpCross;
	}

	public Integer getTpDuplex() {
		return TpDuplex;
	}

	public void setTpDuplex(Integer tpDuplex) {
		TpDuplex = tpDuplex;
	}

	public Integer getTpLink() {
		return TpLink;
	}

	public void setTpLink(Integer tpLink) {
		TpLink = tpLink;
	}

	public Integer getTpPause() {
		return TpPause;
	}

	public void setTpPause(Integer tpPause) {
		TpPause = tpPause;
	}

	public Integer getTpQosPause() {
		return TpQosPause;
	}

	public void setTpQosPause(Integer tpQosPause) {
		TpQosPause = tpQosPause;
	}

	public Integer getTpSpeed() {
		return TpSpeed;
	}

	public void setTpSpeed(Integer tpSpeed) {
		TpSpeed = tpSpeed;
	}

	/**
	 * Throws NullPointerException while Uptime is still null, for example on an instance built by
	 * either constructor before a value is loaded or reset. No setter exists for this field.
	 */
	public String getUptime() {
		return Uptime.toString();
	}

	
    
    
    
}
