/*
 * Keeps one persisted row of pause settings and pause frame counters for a port, joined one-to-one
 * to its IonMPort. There are two Integer mode columns and four Long frame counters, each tagged
 * with an @SNMP column number under the entry oid on the class. Apart from the parent link,
 * AdminMode is the only value this class lets callers change.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot3;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.6.1.2.1.10.7.10.1", oidType=1, desc="dot3PauseEntry")
public class MDot3PauseEntry extends MObject {
	
	private static final Log log = LogFactory.getLog(MDot3PauseEntry.class);
	
	/**
	 * Owning side of the port link; the join column lives in this entry's table.
	 */
	@OneToOne @JoinColumn
	private IonMPort parent;
	
	/**
	 * The admin mode can be written through setAdminMode, while the oper mode at column 2 has only
	 * a getter.
	 */
	@SNMP(oid="1", desc="dot3PauseAdminMode")
	private Integer AdminMode;
	
	@SNMP(oid="2", desc="dot3PauseOperMode")
	private Integer OpMode;
	
	/**
	 * Columns 3 to 6 are frame counters held as nullable Long values, with 3 and 4 for in/out and
	 * 5 and 6 for the HC in/out pair.
	 */
	@SNMP(oid="3", desc="dot3InPauseFrames")
	private Long InFrames;
	
	@SNMP(oid="4", desc="dot3OutPauseFrames")
	private Long OutFrames;
	
	@SNMP(oid="5", desc="dot3HCInPauseFrames")
	private Long HCInFrames;
	
	@SNMP(oid="6", desc="dot3HCOutPauseFrames")
	private Long HCOutFrames;
	
	@Override
	public IonMPort getParent() {
		return parent;
	}

	public void setParent(IonMPort parent) {
		this.parent = parent;
	}
	
	/**
	 * No-argument constructor that JPA needs to instantiate loaded rows.
	 */
	public MDot3PauseEntry(){}
	
	/**
	 * Binds the entry to its port; every column starts null until it is assigned.
	 */
	public MDot3PauseEntry(IonMPort parent){
		this.parent = parent;
	}

	/**
	 * 获取AdminMode
	 * @return
	 */
	public Integer getAdminMode() {
		return AdminMode;
	}
	
	/**
	 * 设置AdminMode
	 * @param AdminMode
	 */
	public void setAdminMode(Integer AdminMode) {
		this.AdminMode = AdminMode;
	}
	
	/**
	 * 获取OpMode
	 * @return
	 */
	public Integer getOpMode() {
		return OpMode;
	}
	
	/**
	 * 获取InFrames
	 * @return
	 */
	public Long getInFrames() {
		return InFrames;
	}
	
	/**
	 * 获取OutFrames
	 * @return
	 */
	public Long getOutFrames() {
		return OutFrames;
	}
	
	/**
	 * 获取HCInFrames
	 * @return
	 */
	public Long getHCInFrames() {
		return HCInFrames;
	}
	
	/**
	 * 获取HCOutFrames
	 * @return
	 */
	public Long getHCOutFrames() {
		return HCOutFrames;
	}
}
