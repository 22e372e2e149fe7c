/*
 * Holds one persisted row of Ethernet interface statistics. Unlike the neighbouring entries, which
 * hang off an IonMPort, this row is joined one-to-one to an MIfObjMO. The error and collision
 * counters are Long, the duplex and rate-control columns are Integer, and the chipset column is a
 * String. Each field carries its @SNMP column number under the entry oid on the class. Every
 * column has a getter, while EtherChipSet and the parent link are the only values with setters.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot3;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.publicmo.MIfObjMO;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * dot3以太网接口数据
 *
 */
@Entity
@SNMP(oid="1.3.6.1.2.1.10.7.2.1", oidType=1, desc="dot3StatsEntry")
public class MDot3StatsEntry extends MObject {
	private static final Log log = LogFactory.getLog(MDot3StatsEntry.class);
	
	/**
	 * Owning side of the link to MIfObjMO, so the foreign key is stored in this entry's table.
	 */
	@OneToOne @JoinColumn
	private MIfObjMO parent;
	
	//对齐错误统计 oid: 1.3.6.1.2.1.10.7.2.1.2
	@SNMP(oid="2", desc="dot3StatsAlignmentErrors")
	private Long Alignment;
	
	//FCS 错误统计 oid: 1.3.6.1.2.1.10.7.2.1.3
	@SNMP(oid="3", desc="dot3StatsFCSErrors")
	private Long FCS;
	
	//单一碰撞帧统计 oid: 1.3.6.1.2.1.10.7.2.1.4
	@SNMP(oid="4", desc="dot3StatsSingleCollisionFrames")
	private Long Collision;
	
	//多个碰撞帧统计 oid: 1.3.6.1.2.1.10.7.2.1.5
	@SNMP(oid="5", desc="dot3StatsMultipleCollisionFrames")
	private Long MultipleCollision;
	
	//SQE测试错误  oid: 1.3.6.1.2.1.10.7.2.1.6
	@SNMP(oid="6", desc="dot3StatsSQETestErrors")
	private Long SQETest;
	
	//迟延传输统计 oid: 1.3.6.1.2.1.10.7.2.1.7
	@SNMP(oid="7", desc="dot3StatsDeferredTransmissions")
	private Long Deferred;
	
	//晚期的碰撞统计oid: 1.3.6.1.2.1.10.7.2.1.8
	@SNMP(oid="8", desc="dot3StatsLateCollisions")
	private Long Late;
	
	//过度碰撞统计 oid: 1.3.6.1.2.1.10.7.2.1.9
	@SNMP(oid="9", desc="dot3StatsExcessiveCollisions")
	private Long Excessive;
	
	//内部的MAC发送错误统计  oid: 1.3.6.1.2.1.10.7.2.1.10
	@SNMP(oid="10", desc="dot3StatsInternalMacTransmitErrors")
	private Long InternalMac;
	
	//载波侦听错误统计  oid: 1.3.6.1.2.1.10.7.2.1.11
	@SNMP(oid="11", desc="dot3StatsCarrierSenseErrors")
	private Long CarrierSense;
	
	//帧太长统计 oid: 1.3.6.1.2.1.10.7.2.1.13
	@SNMP(oid="13", desc="dot3StatsFrameTooLongs")
	private Long FrameTooLongs;
	
	//内部MAC接收错误 oid: 1.3.6.1.2.1.10.7.2.1.16
	@SNMP(oid="16", desc="dot3StatsInternalMacReceiveErrors")
	private Long InternalMacReceive;
	
	//以太网芯片集合 oid: 1.3.6.1.2.1.10.7.2.1.17
	@SNMP(oid="17", desc="dot3StatsEtherChipSet")
	private String EtherChipSet;
	
	//符号错误  oid: 1.3.6.1.2.1.10.7.2.1.18
	@SNMP(oid="18", desc="dot3StatsSymbolErrors")
	private Long Symbol;
	
	//双工状态 oid: 1.3.6.1.2.1.10.7.2.1.19
	@SNMP(oid="19", desc="dot3StatsDuplexStatus")
	private Integer Duplex;
	
	//速率控制能力 oid: 1.3.6.1.2.1.10.7.2.1.20
	@SNMP(oid="20", desc="dot3StatsRateControlAbility")
	private Integer RateControl;
	
	//速率控制状态 oid: 1.3.6.1.2.1.10.7.2.1.21
	@SNMP(oid="21", desc="dot3StatsRateControlStatus")
	private Integer RateControlStatus;

	/**
	 * Covariant override of MObject's getParent that returns the interface object without a cast.
	 */
	@Override
	public MIfObjMO getParent() {
		return parent;
	}

	public void setParent(MIfObjMO parent) {
		this.parent = parent;
	}
	
	/**
	 * No-argument constructor required for JPA to build rows it loads.
	 */
	public MDot3StatsEntry(){}
	
	/**
	 * Creates an entry bound to its interface object; all statistics fields start null.
	 */
	public MDot3StatsEntry(MIfObjMO parent){
		this.parent = parent;
	}

	/**
	 * 获取Alignment
	 * @return
	 */
	public Long getAlignment() {
		return Alignment;
	}
	
	/**
	 * 获取FCS
	 * @return
	 */
	public Long getFCS() {
		return FCS;
	}
	
	/**
	 * 获取Collision
	 * @return
	 */
	public Long getCollision() {
		return Collision;
	}
	
	/**
	 * 获取MultipleCollision
	 * @return
	 */
	public Long getMultipleCollision() {
		return MultipleCollision;
	}
	
	/**
	 * 获取SQETest
	 * @return
	 */
	public Long getSQETest() {
		return SQETest;
	}
	
	/**
	 * 获取Deferred
	 * @return
	 */
	public Long getDeferred() {
		return Deferred;
	}
	
	/**
	 * 获取Late
	 * @return
	 */
	public Long getLate() {
		return Late;
	}
	
	/**
	 * 获取Excessive
	 * @return
	 */
	public Long getExcessive() {
		return Excessive;
	}
	
	/**
	 * 获取InternalMac
	 * @return
	 */
	public Long getInternalMac() {
		return InternalMac;
	}
	
	/**
	 * 获取CarrierSense
	 * @return
	 */
	public Long getCarrierSense() {
		return CarrierSense;
	}
	
	/**
	 * 获取FrameTooLongs
	 * @return
	 */
	public Long getFrameTooLongs() {
		return FrameTooLongs;
	}
	
	/**
	 * 获取InternalMacReceive
	 * @return
	 */
	public Long getInternalMacReceive() {
		return InternalMacReceive;
	}
	
	/**
	 * 获取Symbol
	 * @return
	 */
	public Long getSymbol() {
		return Symbol;
	}
	
	/**
	 * 获取Duplex
	 * @return
	 */
	public Integer getDuplex() {
		return Duplex;
	}
	
	/**
	 * 获取RateControl
	 * @return
	 */
	public Integer getRateControl() {
		return RateControl;
	}
	
	/**
	 * 获取RateControlStatus
	 * @return
	 */
	public Integer getRateControlStatus() {
		return RateControlStatus;
	}
	
	/**
	 * 获取EtherChipSet
	 * @return
	 */
	public String getEtherChipSet() {
		return EtherChipSet;
	}
	
	/**
	 * 设置EtherChipSet
	 * @param EtherChipSet
	 */
	public void setEtherChipSet(String EtherChipSet) {
		this.EtherChipSet = EtherChipSet;
	}
	
	
}
