/*
 * Holds the columns of one ipNetToMediaEntry row, which maps a network address to a physical
 * address on an interface, as a JPA entity owned by an MIP. The field OIDs "1" to "4" are column
 * numbers under the class's entry OID 1.3.6.1.2.1.4.22.1. The join column to the MIP lives in this
 * entity's table, and the one-to-one mapping allows a single row per MIP.
 */
package com.tn.ion.focalpoint.mo.publicmo.ip;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * ipNetToMedia Object
 * 
 * 
 */
@Entity
@SNMP(oid="1.3.6.1.2.1.4.22.1", oidType=1, desc="ipNetToMediaEntry")
public class MIPNetToMedia extends MObject {
	private static final Log log = LogFactory.getLog(MIPNetToMedia.class);
	
	/*
	 * parent object
	 */
	@OneToOne
	@JoinColumn
	private MIP parent;
	
	/**
	 * ipNetToMediaIfIndex
	 */
	@SNMP(oid="1", desc="ipNetToMediaIfIndex")
	private Integer NetToMediaIfIndex;
	
	/**
	 * ipNetToMediaPhysAddress
	 */
	@SNMP(oid="2", desc="ipNetToMediaPhysAddress")
	private String NetToMediaPhysAddress;
	
	/**
	 * ipNetToMediaNetAddress
	 */
	@SNMP(oid="3", desc="ipNetToMediaNetAddress", valueType=2)
	private String NetToMediaNetAddress;
	
	/**
	 * ipNetToMediaType
	 */
	@SNMP(oid="4", desc="ipNetToMediaType")
	private Integer NetToMediaType;

	public MIPNetToMedia() {
		super();
	}
	
	/**
	 * Sets only the owning MIP; the MIP's ipNetToMedia field is not updated here.
	 */
	public MIPNetToMedia(MIP ip) {
		super();
		this.parent = ip;
	}
	
	@Override
	public MIP getParent() {
		return parent;
	}

	public void setParent(MIP parent) {
		this.parent = parent;
	}

	public Integer getNetToMediaIfIndex() {
		return NetToMediaIfIndex;
	}

	public void setNetToMediaIfIndex(Integer netToMediaIfIndex) {
		NetToMediaIfIndex = netToMediaIfIndex;
	}

	public String getNetToMediaPhysAddress() {
		return NetToMediaPhysAddress;
	}

	public void setNetToMediaPhysAddress(String netToMediaPhysAddress) {
		NetToMediaPhysAddress = netToMediaPhysAddress;
	}

	public String getNetToMediaNetAddress() {
		return NetToMediaNetAddress;
	}

	public void setNetToMediaNetAddress(String netToMediaNetAddress) {
		NetToMediaNetAddress = netToMediaNetAddress;
	}

	/**
	 * The entry type is an Integer code, returned exactly as it was last set, or null.
	 */
	public Integer getNetToMediaType() {
		return NetToMediaType;
	}

	public void setNetToMediaType(Integer netToMediaType) {
		NetToMediaType = netToMediaType;
	}

}
