/*
 * Holds the T1/E1 line settings and status for a port as a JPA entity. PC4tef100Port creates it
 * when its TypeTbl is 3, copies its own SNMP index into it and schedules its discovery. Because
 * the class-level table OID is the same as the port's, each column here is read from the port's
 * own row. Its fields map columns 39 to 51 and column 83, and they are exposed through plain
 * getters and setters.
 */
package com.soldarex.focalpoint.mo.converter.c4tef;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(
		oid = "1.3.6.1.4.1.868.2.4.1.2.2.28.1",
		oidType = 1,
		desc = "c4tef100Table"
)
public class PC4tef100PortT1E1 extends MObject {

	private static final Log log = LogFactory.getLog(PC4tef100PortT1E1.class);
	
	/**
	 * This owning side of the one-to-one holds the join column that PC4tef100Port.t1e1 refers to
	 * through mappedBy "parent". Setting it is what links the two rows when saved.
	 */
	@OneToOne
    @JoinColumn
    private PC4tef100Port parent;
    
    /**
     * Columns 39 to 51 run in sequence: signal detect, channel, line setting, QRSS/PRBS
     * configuration and status, AIS configuration and status, local and remote loopback, monitor
     * select, attenuation, receive equalizer status and line driver.
     */
    @SNMP(
			oid = "39",
			desc = "c4tef100T1E1SignalDetectTbl"
	)
	private Integer SignalDetectTbl; 
	@SNMP(
			oid = "40",
			desc = "c4tef100T1E1ChannelTbl"
	)
	private Integer ChannelTbl; 
	@SNMP(
			oid = "41",
			desc = "c4tef100T1E1LineSettingTbl"
	)
	private Integer LineSettingTbl; 
	@SNMP(
			oid = "42",
			desc = "c4tef100T1E1QrssPrbsCfgTbl"
	)
	private Integer QrssPrbsCfgTbl; 
	@SNMP(
			oid = "43",
			desc = "c4tef100T1E1QrssPrbsStatTbl"
	)
	private Integer QrssPrbsStatTbl; 
	@SNMP(
			oid = "44",
			desc = "c4tef100T1E1AisCfgTbl"
	)
	private Integer AisCfgTbl; 
	@SNMP(
			oid = "45",
			desc = "c4tef100T1E1AisStatTbl"
	)
	private Integer AisStatTbl; 
	@SNMP(
			oid = "46",
			desc = "c4tef100T1E1LocLoopbackCfgTbl"
	)
	private Integer LocLoopbackCfgTbl; 
	@SNMP(
			oid = "47",
			desc = "c4tef100T1E1RmtLoopbackCfgTbl"
	)
	private Integer RmtLoopbackCfgTbl; 
	@SNMP(
			oid = "48",
			desc = "c4tef100T1E1MonitorSelectTbl"
	)
	private Integer MonitorSelectTbl; 
	@SNMP(
			oid = "49",
			desc = "c4tef100T1E1AttenuationTbl"
	)
	private Integer AttenuationTbl; 
	@SNMP(
			oid = "50",
			desc = "c4tef100T1E1RxEqualizerStatTbl"
	)
	private Integer RxEqualizerStatTbl; 
	@SNMP(
			oid = "51",
			desc = "c4tef100T1E1LineDriverTbl"
	)
	private Integer LineDriverTbl; 
	/**
	 * The encoding column stands apart from the rest at 83, so a change to the column list has to
	 * keep this number.
	 */
	@SNMP(
			oid = "83",
			desc = "c4tef100T1E1EncodingTbl"
	)
	private Integer EncodingTbl; 

	/**
	 * PC4tef100Port.onPreSnmpGetFinished calls this constructor, then copies the port's SNMP
	 * index, sets DB_Status_ToDB, clears parentHoldPos and schedules discovery, in that order.
	 */
	public PC4tef100PortT1E1(PC4tef100Port parent) {
		this.parent = parent;
	}
	/**
	 * JPA calls this no-argument constructor to build the entity on load and fills the fields, the
	 * parent included, from the database.
	 */
	public PC4tef100PortT1E1() {}

	/**
	 * The override narrows the return type to PC4tef100Port, so callers can reach the port and its
	 * TypeTbl without a cast.
	 */
	@Override
	public PC4tef100Port getParent() {
		return parent;	
	}

	public void setParent(PC4tef100Port parent) {
		this.parent = parent;
	}
	
	/**
	 * Each accessor reads or writes its field directly, with no range check or conversion. A value
	 * is null until an SNMP get or a setter fills it.
	 */
	public Integer getSignalDetectTbl() {
		return SignalDetectTbl;
	}

	public void setSignalDetectTbl(Integer signalDetectTbl) {
		SignalDetectTbl = signalDetectTbl;
	}

	public Integer getChannelTbl() {
		return ChannelTbl;
	}

	public void setChannelTbl(Integer channelTbl) {
		ChannelTbl = channelTbl;
	}

	public Integer getLineSettingTbl() {
		return LineSettingTbl;
	}

	public void setLineSettingTbl(Integer lineSettingTbl) {
		LineSettingTbl = lineSettingTbl;
	}

	public Integer getQrssPrbsCfgTbl() {
		return QrssPrbsCfgTbl;
	}

	public void setQrssPrbsCfgTbl(Integer qrssPrbsCfgTbl) {
		QrssPrbsCfgTbl = qrssPrbsCfgTbl;
	}

	public Integer getQrssPrbsStatTbl() {
		return QrssPrbsStatTbl;
	}

	public void setQrssPrbsStatTbl(Integer qrssPrbsStatTbl) {
		QrssPrbsStatTbl = qrssPrbsStatTbl;
	}

	public Integer getAisCfgTbl() {
		return AisCfgTbl;
	}

	public void setAisCfgTbl(Integer aisCfgTbl) {
		AisCfgTbl = aisCfgTbl;
	}

	public Integer getAisStatTbl() {
		return AisStatTbl;
	}

	public void setAisStatTbl(Integer aisStatTbl) {
		AisStatTbl = aisStatTbl;
	}

	public Integer getLocLoopbackCfgTbl() {
		return LocLoopbackCfgTbl;
	}

	public void setLocLoopbackCfgTbl(Integer locLoopbackCfgTbl) {
		LocLoopbackCfgTbl = locLoopbackCfgTbl;
	}

	public Integer getRmtLoopbackCfgTbl() {
		return RmtLoopbackCfgTbl;
	}

	public void setRmtLoopbackCfgTbl(Integer rmtLoopbackCfgTbl) {
		RmtLoopbackCfgTbl = rmtLoopbackCfgTbl;
	}

	public Integer getMonitorSelectTbl() {
		return MonitorSelectTbl;
	}

	public void setMonitorSelectTbl(Integer monitorSelectTbl) {
		MonitorSelectTbl = monitorSelectTbl;
	}

	public Integer getAttenuationTbl() {
		return AttenuationTbl;
	}

	public void setAttenuationTbl(Integer attenuationTbl) {
		AttenuationTbl = attenuationTbl;
	}

	public Integer getRxEqualizerStatTbl() {
		return RxEqualizerStatTbl;
	}

	public void setRxEqualizerStatTbl(Integer rxEqualizerStatTbl) {
		RxEqualizerStatTbl = rxEqualizerStatTbl;
	}

	public Integer getLineDriverTbl() {
		return LineDriverTbl;
	}

	public void setLineDriverTbl(Integer lineDriverTbl) {
		LineDriverTbl = lineDriverTbl;
	}

	public Integer getEncodingTbl() {
		return EncodingTbl;
	}

	public void setEncodingTbl(Integer encodingTbl) {
		EncodingTbl = encodingTbl;
	}
	
}
