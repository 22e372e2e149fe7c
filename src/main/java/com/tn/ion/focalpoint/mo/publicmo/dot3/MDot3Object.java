/*
 * Groups the per-interface Ethernet entities under one PublicMO. It keeps the owning PublicMO link
 * and three child entries. Each child is mapped by that child's own parent field and cascaded, so
 * persistence operations on this object reach all three children.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot3;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * DOT3 以太网接口管理对象模型基于ifIndex的端口采集数据
 *
 */
@Entity
public class MDot3Object extends MObject{
	
	private static final Log log = LogFactory.getLog(MDot3Object.class);
	
	/**
	 * Owning side of the link to PublicMO; the join column is stored with this object.
	 */
	@OneToOne @JoinColumn
	private PublicMO parent;
	
	//以太网接口属性对象，oid: 1.3.6.1.2.1.10.7.2
	@OneToOne(mappedBy="parent", cascade=CascadeType.ALL) @AutoDiscover
	private MDot3StatsEntry StatsEntry;
	
	//以太网接口控制对象
	@OneToOne(mappedBy="parent", cascade=CascadeType.ALL) @AutoDiscover
	private MDot3ControlEntry controlEntry;
	
	//以太网接口高速计数表
	@OneToOne(mappedBy="parent", cascade=CascadeType.ALL) @AutoDiscover
	private MDot3HCStatsEntry HCStatsEntry;
	
	/**
	 * No-argument constructor for JPA; the child entries start null in both constructors.
	 */
	public MDot3Object(){}
	
	public MDot3Object(PublicMO parent){
		this.parent = parent;
	}
	
}
