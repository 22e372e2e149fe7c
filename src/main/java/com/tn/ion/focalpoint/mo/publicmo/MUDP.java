/*
 * Persists the UDP datagram counters of one PublicMO as an entity linked one-to-one to it, with
 * each Long field annotated with the MIB object name and OID it is read from. The parent is given
 * at construction or through setParent and returned by getParent; the remaining members only read
 * and write the four counters.
 */
package com.tn.ion.focalpoint.mo.publicmo;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Managed object holding the values of the MIB-2 udp group read over SNMP.
 * User Datagram Protocol, UDP.
 */
@Entity
public class MUDP extends MObject {
	private static final Log log = LogFactory.getLog(MUDP.class);
	
	@OneToOne
	@JoinColumn
	private PublicMO parent;
	
	/**
	 * Counters stay null until set, and the field name, not desc, determines the accessor names.
	 */
	@SNMP(desc="udpInDatagrams", oid="1.3.6.1.2.1.7.1", oidType = 1) 
	private Long InDatagrams ;
	@SNMP(desc="udpNoPorts", oid="1.3.6.1.2.1.7.2", oidType = 1) 
	private Long NoPorts;
	@SNMP(desc="udpInErrors", oid="1.3.6.1.2.1.7.3", oidType = 1) 
	private Long InErrors;
	@SNMP(desc="udpOutDatagrams", oid="1.3.6.1.2.1.7.4", oidType = 1) 
	private Long OutDatagrams;


	/**
	 * This no-argument form serves the persistence provider and leaves parent null.
	 */
	public MUDP(){
		super();
	}
	public MUDP(PublicMO parent){
		super();
		this.parent = parent;
	}

	@Override
	public PublicMO getParent() {
		return parent;
	}
	public void setParent(PublicMO parent) {
		this.parent = parent;
	}
	
	public Long getInDatagrams() {
		return InDatagrams;
	}
	public void setInDatagrams(Long inDatagrams) {
		InDatagrams = inDatagrams;
	}
	public Long getNoPorts() {
		return NoPorts;
	}
	public void setNoPorts(Long noPorts) {
		NoPorts = noPorts;
	}
	public Long getInErrors() {
		return InErrors;
	}
	public void setInErrors(Long inErrors) {
		InErrors = inErrors;
	}
	public Long getOutDatagrams() {
		return OutDatagrams;
	}
	public void setOutDatagrams(Long outDatagrams) {
		OutDatagrams = outDatagrams;
	}
	
}
