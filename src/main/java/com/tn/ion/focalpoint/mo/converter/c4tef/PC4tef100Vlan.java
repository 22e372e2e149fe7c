/*
 * Holds one VLAN table entry of an MC4tef100 as a JPA entity, with valid, filter-id and VLAN-id
 * values held as nullable Integer fields tagged with @SNMP identifiers 68 to 70 under the table
 * OID shared with the port classes in this package.
 */
package com.tn.ion.focalpoint.mo.converter.c4tef;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.28.1", oidType = 1, desc = "c4tef100Table")
public class PC4tef100Vlan extends MObject{
	private static final Log log = LogFactory.getLog(PC4tef100Vlan.class);

	/**
	 * Many-to-one, unlike the one-to-one links of the port classes, so one MC4tef100 can own many
	 * of these entries; getParent returns that owner.
	 */
	@ManyToOne
	@JoinColumn
	private MC4tef100 parent;
	
	@ Override
	public MC4tef100 getParent() {
		return parent;
	}
	public void setParent(MC4tef100 parent) {
		this.parent = parent;
	}
	
	public PC4tef100Vlan(MC4tef100 parent)
	{
		this.parent = parent;
	}
	
	/**
	 * Needed by JPA to load rows; leaves the owner and all values null.
	 */
	public PC4tef100Vlan()
	{
	}
	
	@SNMP(oid = "68", desc = "c4tef100VlanTblValidTbl")
	private Integer ValidTbl;
	@SNMP(oid = "69", desc = "c4tef100VlanTblFilterIdTbl")
	private Integer FilterIdTbl;
	@SNMP(oid = "70", desc = "c4tef100VlanTblVlanIdTbl")
	private Integer VlanIdTbl;

	public Integer getValidTbl() {
		return ValidTbl;
	}
	public void setValidTbl(Integer validTbl) {
		ValidTbl = validTbl;
	}
	public Integer getFilterIdTbl() {
		return FilterIdTbl;
	}
	public void setFilterIdTbl(Integer filterIdTbl) {
		FilterIdTbl = filterIdTbl;
	}
	public Integer getVlanIdTbl() {
		return VlanIdTbl;
	}
	public void setVlanIdTbl(Integer vlanIdTbl) {
		VlanIdTbl = vlanIdTbl;
	}	
}
