/*
 * Keeps one dsx3TotalEntry row as a JPA entity linked to an MDsx3ConfigObject, with TotalIndex as
 * an Integer and ten Long counters at oids 2 to 11, each carrying an @SNMP column oid and desc.
 * Callers construct it with or without the parent, fill each column through its own setter, and
 * read the link back through getParent, which overrides MObject's method with the concrete type.
 */
package com.tn.ion.focalpoint.mo.publicmo.ds3;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.2.1.10.30.8.1", oidType = 1, desc = "dsx3TotalEntry")
public class MDsx3Total extends MObject {
	private static final Log log = LogFactory.getLog(MDsx3Total.class);

	/**
	 * The foreign key to the config object sits in this entity's table; a null parent persists as
	 * an empty column.
	 */
	@OneToOne
	@JoinColumn
    private MDsx3ConfigObject parent;
	
    /**
     * The only Integer column; every other column here is a Long counter.
     */
    @SNMP( oid="1", desc="dsx1TotalIndex")
    private Integer TotalIndex;

    /**
     * Boxed Long lets null mean a counter never filled in, distinct from a zero count.
     */
    @SNMP( oid="2", desc="dsx3TotalPESs")
    private Long TotalPESs;
    
    @SNMP( oid="3", desc="dsx3TotalPSESs")  
    private Long TotalPSESs;
    
    @SNMP( oid="4", desc="dsx3TotalSEFSs")
    private Long TotalSEFSs;
    
    @SNMP( oid="5", desc="dsx3TotalUASs")
    private Long TotalUASs;
    
    @SNMP( oid="6", desc="dsx3TotalLCVs")  
    private Long TotalLCVs;
    
    @SNMP( oid="7", desc="dsx3TotalPCVs")
    private Long TotalPCVs;
    
    @SNMP( oid="8", desc="dsx1TotalLESs")
    private Long TotalLESs;
    
    @SNMP( oid="9", desc="dsx3TotalCCVs")  
    private Long TotalCCVs;
    
    @SNMP( oid="10", desc="dsx3TotalCESs")
    private Long TotalCESs;
    
    @SNMP( oid="11", desc="dsx3TotalCSESs")  
    private Long TotalCSESs;
    
	/**
	 * JPA creates instances through this constructor when loading; the parent and all eleven
	 * columns start null.
	 */
	public MDsx3Total() {
		super();
	}
	
	/**
	 * Sets only the link, so the counters must still be filled through setters before they hold
	 * values.
	 */
	public MDsx3Total(MDsx3ConfigObject parent) {
		super();
		this.parent = parent;
	}


	/**
	 * Gives callers the MDsx3ConfigObject directly instead of MObject's declared type; null until
	 * a parent is assigned.
	 */
	@Override
	public MDsx3ConfigObject getParent() {
		return parent;
	}

	/**
	 * Changing the parent on a managed entity rewrites the foreign key at the next flush, with no
	 * effect on the counters.
	 */
	public void setParent(MDsx3ConfigObject parent) {
		this.parent = parent;
	}

	public Integer getTotalIndex() {
		return TotalIndex;
	}

	public void setTotalIndex(Integer totalIndex) {
		TotalIndex = totalIndex;
	}

	public Long getTotalPESs() {
		return TotalPESs;
	}

	public void setTotalPESs(Long totalPESs) {
		TotalPESs = totalPESs;
	}

	public Long getTotalPSESs() {
		return TotalPSESs;
	}

	public void setTotalPSESs(Long totalPSESs) {
		TotalPSESs = totalPSESs;
	}

	public Long getTotalSEFSs() {
		return TotalSEFSs;
	}

	public void setTotalSEFSs(Long totalSEFSs) {
		TotalSEFSs = totalSEFSs;
	}

	public Long getTotalUASs() {
		return TotalUASs;
	}

	public void setTotalUASs(Long totalUASs) {
		TotalUASs = totalUASs;
	}

	public Long getTotalLCVs() {
		return TotalLCVs;
	}

	public void setTotalLCVs(Long totalLCVs) {
		TotalLCVs = totalLCVs;
	}

	public Long getTotalPCVs() {
		return TotalPCVs;
	}

	public void setTotalPCVs(Long totalPCVs) {
		TotalPCVs = totalPCVs;
	}

	public Long getTotalLESs() {
		return TotalLESs;
	}

	public void setTotalLESs(Long totalLESs) {
		TotalLESs = totalLESs;
	}

	public Long getTotalCCVs() {
		return TotalCCVs;
	}

	public void setTotalCCVs(Long totalCCVs) {
		TotalCCVs = totalCCVs;
	}
	
	public Long getTotalCESs() {
		return TotalCESs;
	}
	
	public void setTotalCESs(Long totalCESs) {
		TotalCESs = totalCESs;
	}
	
	public Long getTotalCSESs() {
		return TotalCSESs;
	}
	
	/**
	 * Assigns directly with no check, so null or any Long value is kept as passed, as in the other
	 * setters.
	 */
	public void setTotalCSESs(Long totalCSESs) {
		TotalCSESs = totalCSESs;
	}
	
}
