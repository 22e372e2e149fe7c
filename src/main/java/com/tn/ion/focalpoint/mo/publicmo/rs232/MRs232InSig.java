/*
 * Persists one RS-232 input-signal row as a JPA entity under an MRs232Object. It holds the port
 * index, signal name, state and change count, each tagged with its column oid.
 */
package com.tn.ion.focalpoint.mo.publicmo.rs232;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.6.1.2.1.10.33.5.1",oidType=1,desc="rs232InSigEntry")
public class MRs232InSig extends MObject{
    private static final Log log = LogFactory.getLog(MRs232InSig.class);
    @OneToOne
    @JoinColumn
    private MRs232Object parent;
    public MRs232InSig(){}
    public MRs232InSig(MRs232Object parent){this.parent = parent;}
	public MRs232Object getParent() {
		return parent;
	}
	public void setParent(MRs232Object parent) {
		this.parent = parent;
	}
   /**
    * PortIndex ties this signal row to a port row through a matching index value; no JPA relation
    * enforces that match.
    */
   @SNMP(oid = "1",desc="rs232InSigPortIndex")
  	private Integer PortIndex;
	public Integer getPortIndex() {
		return PortIndex;
	}
	public void setPortIndex(Integer portIndex) {
		PortIndex = portIndex;
	}
	/**
	 * Name is stored as an Integer, so the signal is identified by a number rather than by text.
	 */
	@SNMP(oid = "2",desc="rs232InSigName")
  	private Integer Name;
	public Integer getName() {
		return Name;
	}
	public void setName(Integer name) {
		Name = name;
	}
	@SNMP(oid = "3",desc="rs232InSigState")
  	private Integer State;
	public Integer getState() {
		return State;
	}
	public void setState(Integer state) {
		State = state;
	}
	/**
	 * Changes is a Long counter, so a value such as 3000000000 fits.
	 */
	@SNMP(oid = "4",desc="rs232InSigChanges")
  	private Long Changes;
	public Long getChanges() {
		return Changes;
	}
	public void setChanges(Long changes) {
		Changes = changes;
	}
}
