package com.tn.ion.focalpoint.mo.publicmo.ds3;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Persistent row for one entry of dsx3CurrentTable. The counters are Long, so unsigned 32-bit
 * values up to 4294967295 fit without overflow.
 */
@Entity
@SNMP(oid="1.3.6.1.2.1.10.30.6.1",oidType=1,desc="dsx3CurrentEntry")
public class MDsx3Current extends MObject {
	
	public static final Log log = LogFactory.getLog(MDsx3Current.class);
	/**
	 * Package-private, unlike the parent field in the sibling classes. It is the owning side of
	 * the dsx3current mapping.
	 */
	@OneToOne
	@JoinColumn
	MDsx3ConfigObject parent;
	@SNMP(oid="1",desc = "dsx3CurrentIndex")
	private Integer CurrentIndex;
	@SNMP(oid="2",desc = "dsx3CurrentPESs")
	private Long CurrentPESs;
	@SNMP(oid="3",desc = "dsx3CurrentPSESs")
	private Long CurrentPSESs;
	@SNMP(oid="4",desc = "dsx3CurrentSEFSs")
	private Long CurrentSEFSs;
	@SNMP(oid="5",desc = "dsx3CurrentUASs")
	private Long CurrentUASs;
	@SNMP(oid="6",desc = "dsx3CurrentLCVs")
	private Long CurrentLCVs;
	/**
	 * The desc strings for oids 7 and 8 say dsx1 while the entry is dsx3. These columns are still
	 * read at oid 1.3.6.1.2.1.10.30.6.1.7 and .8, because lookup uses the oid, not the desc.
	 */
	@SNMP(oid="7",desc = "dsx1CurrentPCVs")
	private Long CurrentPCVs;
	@SNMP(oid="8",desc = "dsx1CurrentLESs")
	private Long CurrentLESs;
	@SNMP(oid="9",desc = "dsx3CurrentCCVs")
	private Long CurrentCCVs;
	@SNMP(oid="10",desc = "dsx3CurrentCESs")
	private Long CurrentCESs;
	@SNMP(oid="11",desc = "dsx3CurrentCSESs")
	private Long CurrentCSESs;
	/**
	 * No-argument constructor for JPA; parent stays null until setParent is called.
	 */
	public MDsx3Current() {
		super();
	}
	/**
	 * Sets only this side of the link; MDsx3ConfigObject.dsx3current is left unchanged.
	 */
	public MDsx3Current(MDsx3ConfigObject parent) {
		super();
		this.parent = parent;
	}
	/**
	 * Returns the owning MDsx3ConfigObject, narrowing the MObject parent type.
	 */
	@Override
	public MDsx3ConfigObject getParent() {
		return parent;
	}
	public void setParent(MDsx3ConfigObject parent) {
		this.parent = parent;
	}
	/**
	 * @return the currentIndex
	 */
	public Integer getCurrentIndex() {
		return CurrentIndex;
	}
	/**
	 * @param currentIndex the currentIndex to set
	 */
	public void setCurrentIndex(Integer currentIndex) {
		CurrentIndex = currentIndex;
	}
	/**
	 * @return the currentPESs
	 */
	public Long getCurrentPESs() {
		return CurrentPESs;
	}
	/**
	 * @param currentPESs the currentPESs to set
	 */
	public void setCurrentPESs(Long currentPESs) {
		CurrentPESs = currentPESs;
	}
	/**
	 * @return the currentPSESs
	 */
	public Long getCurrentPSESs() {
		return CurrentPSESs;
	}
	/**
	 * @param currentPSESs the currentPSESs to set
	 */
	public void setCurrentPSESs(Long currentPSESs) {
		CurrentPSESs = currentPSESs;
	}
	/**
	 * @return the currentSEFSs
	 */
	public Long getCurrentSEFSs() {
		return CurrentSEFSs;
	}
	/**
	 * @param currentSEFSs the currentSEFSs to set
	 */
	public void setCurrentSEFSs(Long currentSEFSs) {
		CurrentSEFSs = currentSEFSs;
	}
	/**
	 * @return the currentUASs
	 */
	public Long getCurrentUASs() {
		return CurrentUASs;
	}
	/**
	 * @param currentUASs the currentUASs to set
	 */
	public void setCurrentUASs(Long currentUASs) {
		CurrentUASs = currentUASs;
	}
	/**
	 * @return the currentLCVs
	 */
	public Long getCurrentLCVs() {
		return CurrentLCVs;
	}
	/**
	 * @param currentLCVs the currentLCVs to set
	 */
	public void setCurrentLCVs(Long currentLCVs) {
		CurrentLCVs = currentLCVs;
	}
	/**
	 * @return the currentPCVs
	 */
	public Long getCurrentPCVs() {
		return CurrentPCVs;
	}
	/**
	 * @param currentPCVs the currentPCVs to set
	 */
	public void setCurrentPCVs(Long currentPCVs) {
		CurrentPCVs = currentPCVs;
	}
	/**
	 * @return the currentLESs
	 */
	public Long getCurrentLESs() {
		return CurrentLESs;
	}
	/**
	 * @param currentLESs the currentLESs to set
	 */
	public void setCurrentLESs(Long currentLESs) {
		CurrentLESs = currentLESs;
	}
	/**
	 * @return the currentCCVs
	 */
	public Long getCurrentCCVs() {
		return CurrentCCVs;
	}
	/**
	 * @param currentCCVs the currentCCVs to set
	 */
	public void setCurrentCCVs(Long currentCCVs) {
		CurrentCCVs = currentCCVs;
	}
	/**
	 * @return the currentCESs
	 */
	public Long getCurrentCESs() {
		return CurrentCESs;
	}
	/**
	 * @param currentCESs the currentCESs to set
	 */
	public void setCurrentCESs(Long currentCESs) {
		CurrentCESs = currentCESs;
	}
	/**
	 * @return the currentCSESs
	 */
	public Long getCurrentCSESs() {
		return CurrentCSESs;
	}
	/**
	 * @param currentCSESs the currentCSESs to set
	 */
	public void setCurrentCSESs(Long currentCSESs) {
		CurrentCSESs = currentCSESs;
	}
	
}
