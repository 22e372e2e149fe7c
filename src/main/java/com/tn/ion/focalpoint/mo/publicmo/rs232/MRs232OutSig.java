/*
 * Persists one RS-232 output-signal row as a JPA entity under an MRs232Object. It has the same
 * shape as the input-signal entity: a port index, a name, a state and a change count, each with
 * its column oid.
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
@SNMP(oid="1.3.6.1.2.1.10.33.6.1",oidType=1,desc="rs232OutSigEntry")
public class MRs232OutSig  extends MObject{
    private static final Log log = LogFactory.getLog(MRs232OutSig.class);
    @OneToOne
    @JoinColumn
    private MRs232Object parent;
    public MRs232OutSig(){}
    public MRs232OutSig(MRs232Object parent){this.parent = parent;}
	public MRs232Object getParent() {
		return parent;
	}
	public void setParent(MRs232Object parent) {
		this.parent = parent;
	}
   /**
    * This index matches the port row by value only; nothing here checks that the port exists.
    */
   @SNMP(oid = "1",desc="rs232OutSigPortIndex")
  	private Integer PortIndex;
	public Integer getPortIndex() {
		return PortIndex;
	}
	public void setPortIndex(Integer portIndex) {
		PortIndex = portIndex;
	}
	/**
	 * The name is an Integer number rather than a string, like the input-signal name.
	 */
	@SNMP(oid = "2",desc="rs232OutSigName")
  	private Integer Name;
	public Integer getName() {
		return Name;
	}
	public void setName(Integer name) {
		Name = name;
	}
	@SNMP(oid = "3",desc="rs232OutSigState")
  	private Integer State;
	public Integer getState() {
		return State;
	}
	public void setState(Integer state) {
		State = state;
	}
	/**
	 * Changes is a Long, so a count past 2147483647 can still be stored.
	 */
	@SNMP(oid = "4",desc="rs232OutSigChanges")
  	private Long Changes;
	public Long getChanges() {
		return Changes;
	}
	public void setChanges(Long changes) {
		Changes = changes;
	}
}
