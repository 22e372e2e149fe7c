/*
 * Maps one dot3OamTable row into a JPA entity with the same six Integer columns and the same index
 * rule as PSfbrmPortOam, but under a different table OID in its class-level SNMP annotation. Each
 * row belongs to one PSfbrmPort, set by the constructor or setParent. inheritSnmpIndexFromParent
 * reads that port's index, so the parent has to be assigned first.
 */
package com.tn.ion.focalpoint.mo.converter.sfbrm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity @Table
@SNMP(oid = "1.3.6.1.2.1.158.1.1.1" ,oidType=1,desc="dot3OamTable")
public class PSfbrmPortOam2 extends MObject {
	private static final Log log = LogFactory.getLog(PSfbrmPortOam.class);
	/**
	 * Join column to the owning port; while it is null, the index-inheritance step does nothing.
	 */
	@OneToOne @JoinColumn private PSfbrmPort parent;
	@SNMP(oid = "1" ,desc="dot3OamAdminState") private Integer AdminState;
	@SNMP(oid = "2" ,desc="dot3OamOperStatus")  private Integer OperStatus;
	@SNMP(oid = "3" ,desc="dot3OamMode")  private Integer Mode;
	@SNMP(oid = "4" ,desc="dot3OamMaxOamPduSize")  private Integer MaxOamPduSize;
	@SNMP(oid = "5" ,desc="dot3OamConfigRevision")  private Integer ConfigRevision;
	@SNMP(oid = "6" ,desc="dot3OamFunctionsSupported")  private Integer FunctionsSupported;

	public PSfbrmPortOam2(PSfbrmPort p) {
		this.parent = p;
	}
	

	/**
	 * JPA needs this no-argument constructor to build instances when reading rows; the parent is
	 * left null until setParent.
	 */
	public PSfbrmPortOam2() {
		
	}


	@Override
	public PSfbrmPort getParent() {
		return parent;
	}

	public void setParent(PSfbrmPort parent) {
		this.parent = parent;
	}

    @Override
    public void inheritSnmpIndexFromParent() {
        // Both the parent and its index must be present; otherwise the current index is kept as
        // is.
        if( parent !=null && parent.getSnmpIndex()!=null ){
            // Parses the part of the parent index before its first '.' and increments it, so "7.2"
            // becomes "8". With no '.' the substring call throws StringIndexOutOfBoundsException,
            // and a prefix that is not an int throws NumberFormatException.
            int x = Integer.parseInt(parent.getSnmpIndex().substring(0, parent.getSnmpIndex().indexOf('.')));
            this.setSnmpIndex(Integer.toString(++x));
        }
    }

    /**
	 * @return the adminState
	 */
	public Integer getAdminState() {
		return AdminState;
	}


	/**
	 * @param adminState the adminState to set
	 */
	public void setAdminState(Integer adminState) {
		AdminState = adminState;
	}


	/**
	 * @return the operStatus
	 */
	public Integer getOperStatus() {
		return OperStatus;
	}


	/**
	 * @param operStatus the operStatus to set
	 */
	public void setOperStatus(Integer operStatus) {
		OperStatus = operStatus;
	}


	/**
	 * @return the mode
	 */
	public Integer getMode() {
		return Mode;
	}


	/**
	 * @param mode the mode to set
	 */
	public void setMode(Integer mode) {
		Mode = mode;
	}


	/**
	 * @return the maxOamPduSize
	 */
	public Integer getMaxOamPduSize() {
		return MaxOamPduSize;
	}


	/**
	 * @param maxOamPduSize the maxOamPduSize to set
	 */
	public void setMaxOamPduSize(Integer maxOamPduSize) {
		MaxOamPduSize = maxOamPduSize;
	}


	/**
	 * @return the configRevision
	 */
	public Integer getConfigRevision() {
		return ConfigRevision;
	}


	/**
	 * @param configRevision the configRevision to set
	 */
	public void setConfigRevision(Integer configRevision) {
		ConfigRevision = configRevision;
	}


	/**
	 * @return the functionsSupported
	 */
	public Integer getFunctionsSupported() {
		return FunctionsSupported;
	}


	/**
	 * @param functionsSupported the functionsSupported to set
	 */
	public void setFunctionsSupported(Integer functionsSupported) {
		FunctionsSupported = functionsSupported;
	}

}
