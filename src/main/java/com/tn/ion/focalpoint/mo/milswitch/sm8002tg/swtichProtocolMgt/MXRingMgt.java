/*
 * Persists one switch's XRing readings as an entity linked one-to-one to its owning
 * MSwtichProtocolMgt. It holds fourteen Integer fields, each tagged with a full SNMP object
 * identifier, and plain getters and setters that store and return values unchanged. The nested
 * NullXRingMgt carries no ring fields and only supplies display text. Both types report the same
 * display name, so they appear under one label.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.swtichProtocolMgt;

import com.tn.ion.focalpoint.mo.IDetailMessage;
import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.utils.Utils;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * Class for Xring parameters
 */

@Entity
public class MXRingMgt extends MObject implements ISM8002TG  {
	/**
	 * Implements ISM8002TG and IDetailMessage but holds no XRing values. Its display name uses the
	 * same resource key as the outer getDisplayName, and it adds a detail message read from a
	 * separate resource key.
	 */
	public static class NullXRingMgt implements ISM8002TG , IDetailMessage {
        public String getDisplayName() {return Utils.getResourceString("GUI_SM8002TG_XRing");}
        public String getDetailMessage(){return Utils.getResourceString("GUI_SM8002TG_XRing_DISABLE");}
 
	}
    private static final Log log = LogFactory.getLog(MXRingMgt.class);
 
    /**
     * Owning side of the one-to-one link, so the join column sits in this entity's table. It is
     * set only through the one-argument constructor or setParent.
     */
    @OneToOne
    @JoinColumn
    private MSwtichProtocolMgt parent;
    

    /**
     * Each field carries its complete OID. The last arc runs from 1 to 14 in declaration order
     * under one shared prefix. The fields are boxed Integers, so any field not yet filled stays
     * null rather than 0.
     */
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.6.1", oidType = 1, desc = "xRingStatus")
    private Integer xRingStatus;
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.6.2", oidType = 1, desc = "xRingRingMasterStatus") 
    private Integer xRingRingMasterStatus;
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.6.3", oidType = 1, desc = "xRingRingPort1") 
    private Integer xRingRingPort1;
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.6.4", oidType = 1, desc = "xRingRingPort2") 
    private Integer xRingRingPort2;
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.6.5", oidType = 1, desc = "xRingRingPort1State") 
    private Integer xRingRingPort1State;
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.6.6", oidType = 1, desc = "xRingRingPort2State") 
    private Integer xRingRingPort2State;
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.6.7", oidType = 1, desc = "xRingCoupleRingStatus") 
    private Integer xRingCoupleRingStatus;
   @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.6.8", oidType = 1, desc = "xRingCouplingPort") 
    private Integer xRingCouplingPort;
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.6.9", oidType = 1, desc = "xRingControlPort")
    private Integer xRingControlPort;
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.6.10", oidType = 1, desc = "xRingCouplingPortState")
    private Integer xRingCouplingPortState;
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.6.11", oidType = 1, desc = "xRingControlPortState")
    private Integer xRingControlPortState;
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.6.12", oidType = 1, desc = "xRingDualHomingStatus")
    private Integer xRingDualHomingStatus;
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.6.13", oidType = 1, desc = "xRingDualHomingPort")
    private Integer xRingDualHomingPort;
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.3.6.14", oidType = 1, desc = "xRingDualHomingPortState")
    private Integer xRingDualHomingPortState;
            
    /**
     * JPA needs a no-argument constructor to load the entity. An instance built this way has a
     * null parent until setParent is called.
     */
    public MXRingMgt() {
	}
	
    public MXRingMgt(MSwtichProtocolMgt parent) {
		this.parent = parent;
	}

    public MSwtichProtocolMgt getParent() {
		return parent;
	}

	public void setParent(MSwtichProtocolMgt parent) {
		this.parent = parent;
	}

	public Integer getXRingStatus() {
		return xRingStatus;
	}

	/**
	 * Setters take parameter names without the leading x and write the field directly, with no
	 * range or null check.
	 */
	public void setXRingStatus(Integer ringStatus) {
		xRingStatus = ringStatus;
	}

	public Integer getXRingRingMasterStatus() {
		return xRingRingMasterStatus;
	}

	public void setXRingRingMasterStatus(Integer ringRingMasterStatus) {
		xRingRingMasterStatus = ringRingMasterStatus;
	}

	public Integer getXRingRingPort1() {
		return xRingRingPort1;
	}

	public void setXRingRingPort1(Integer ringRingPort1) {
		xRingRingPort1 = ringRingPort1;
	}

	public Integer getXRingRingPort2() {
		return xRingRingPort2;
	}

	public void setXRingRingPort2(Integer ringRingPort2) {
		xRingRingPort2 = ringRingPort2;
	}

	public Integer getXRingRingPort1State() {
		return xRingRingPort1State;
	}

	public void setXRingRingPort1State(Integer ringRingPort1State) {
		xRingRingPort1State = ringRingPort1State;
	}

	public Integer getXRingRingPort2State() {
		return xRingRingPort2State;
	}

	public void setXRingRingPort2State(Integer ringRingPort2State) {
		xRingRingPort2State = ringRingPort2State;
	}

	public Integer getXRingCoupleRingStatus() {
		return xRingCoupleRingStatus;
	}

	public void setXRingCoupleRingStatus(Integer ringCoupleRingStatus) {
		xRingCoupleRingStatus = ringCoupleRingStatus;
	}

	public Integer getXRingCouplingPort() {
		return xRingCouplingPort;
	}

	public void setXRingCouplingPort(Integer ringCouplingPort) {
		xRingCouplingPort = ringCouplingPort;
	}

	public Integer getXRingControlPort() {
		return xRingControlPort;
	}

	public void setXRingControlPort(Integer ringControlPort) {
		xRingControlPort = ringControlPort;
	}

	public Integer getXRingCouplingPortState() {
		return xRingCouplingPortState;
	}

	public void setXRingCouplingPortState(Integer ringCouplingPortState) {
		xRingCouplingPortState = ringCouplingPortState;
	}

	public Integer getXRingControlPortState() {
		return xRingControlPortState;
	}

	public void setXRingControlPortState(Integer ringControlPortState) {
		xRingControlPortState = ringControlPortState;
	}

	public Integer getXRingDualHomingStatus() {
		return xRingDualHomingStatus;
	}

	public void setXRingDualHomingStatus(Integer ringDualHomingStatus) {
		xRingDualHomingStatus = ringDualHomingStatus;
	}

	public Integer getXRingDualHomingPort() {
		return xRingDualHomingPort;
	}

	public void setXRingDualHomingPort(Integer ringDualHomingPort) {
		xRingDualHomingPort = ringDualHomingPort;
	}

	public Integer getXRingDualHomingPortState() {
		return xRingDualHomingPortState;
	}

	public void setXRingDualHomingPortState(Integer ringDualHomingPortState) {
		xRingDualHomingPortState = ringDualHomingPortState;
	}

	/**
	 * Uses the same resource key as NullXRingMgt.getDisplayName, so both types show one label.
	 */
	@Override
	public String getDisplayName() {
		return Utils.getResourceString("GUI_SM8002TG_XRing");
	}
}
