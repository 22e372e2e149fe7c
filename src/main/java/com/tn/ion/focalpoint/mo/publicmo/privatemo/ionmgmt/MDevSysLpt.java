/*
 * Keeps five Integer settings of an IonMCard, LinkPassThro, TransparentLPT, SelectiveLPT,
 * LPTMonitorPort and RemoteFaultDetect, as an entity linked one-to-one to the card, with @SNMP oid
 * suffixes 1 through 5 under the class-level table oid. All five pass through the getters and
 * setters without checks or decoding.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.6.1.4.1.868.2.5.3.1.1.2.1.1", 
		oidType=1,
		desc="ionDevSysLPTEntry")
public class MDevSysLpt extends MObject {
	
	private static final Log log = LogFactory.getLog(MDevSysLpt.class);
	
	@OneToOne
	@JoinColumn
	private IonMCard parent;
	
	@SNMP(oid="1", 
			desc="ionSysLinkPassThro")
	private Integer LinkPassThro;

	@SNMP(oid="2", 
			desc="ionSysTransparentLPT")
	private Integer TransparentLPT;

	@SNMP(oid="3", 
			desc="ionSysSelectiveLPT")
	private Integer SelectiveLPT;

	@SNMP(oid="4", 
			desc="ionSysLPTMonitorPort")
	private Integer LPTMonitorPort;

	@SNMP(oid="5", 
			desc="ionSysRemoteFaultDetect")
	private Integer RemoteFaultDetect;

	/**
	 * JPA needs this no-argument constructor; parent stays null until setParent is called.
	 */
	public MDevSysLpt() {
		super();
	}
	
	public MDevSysLpt(IonMCard parent) {
		super();
		this.parent = parent;
	}

	/**
	 * Overrides MObject's accessor with IonMCard as the declared return type, so callers holding
	 * an MDevSysLpt need no cast.
	 */
	@Override
	public IonMCard getParent() {
		return parent;
	}

	public void setParent(IonMCard parent) {
		this.parent = parent;
	}

	public Integer getLinkPassThro() {
		return LinkPassThro;
	}

	public void setLinkPassThro(Integer linkPassThro) {
		LinkPassThro = linkPassThro;
	}

	public Integer getTransparentLPT() {
		return TransparentLPT;
	}

	public void setTransparentLPT(Integer transparentLPT) {
		TransparentLPT = transparentLPT;
	}

	public Integer getSelectiveLPT() {
		return SelectiveLPT;
	}

	public void setSelectiveLPT(Integer selectiveLPT) {
		SelectiveLPT = selectiveLPT;
	}

	public Integer getLPTMonitorPort() {
		return LPTMonitorPort;
	}

	/**
	 * The parameter is named monitorPort, but it sets LPTMonitorPort, the field behind oid 4.
	 */
	public void setLPTMonitorPort(Integer monitorPort) {
		LPTMonitorPort = monitorPort;
	}

	public Integer getRemoteFaultDetect() {
		return RemoteFaultDetect;
	}

	public void setRemoteFaultDetect(Integer remoteFaultDetect) {
		RemoteFaultDetect = remoteFaultDetect;
	}
}
