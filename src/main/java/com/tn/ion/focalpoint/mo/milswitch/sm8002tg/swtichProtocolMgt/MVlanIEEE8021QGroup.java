/*
 * Holds one row of the 802.1Q group SNMP table: a group VID, a name and a status. It is a JPA
 * entity owned many-to-one by MVlanMgt through vlanIEEE8021QGroups. MVlanMgt finds a group by its
 * VID and, to delete one, writes its status to the device and then drops it from the collection.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.swtichProtocolMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMPGETNEXT
@SNMP(oid="1.3.6.1.4.1.835.2.10.3.1.6.1", oidType=1, desc="vlanIEEE8021QGroupEntry")
public class MVlanIEEE8021QGroup extends MObject
{
	private static final Log log = LogFactory.getLog(MVlanIEEE8021QGroup.class);
	
	/**
	 * The mappedBy="parent" mapping on MVlanMgt.vlanIEEE8021QGroups depends on this field name.
	 */
	@ManyToOne
	@JoinColumn
	private MVlanMgt parent;
	
	/**
	 * MVlanMgt.getVlanIEEE8021QGroup matches on this value, not on list position, and it skips
	 * rows where it is null.
	 */
	@SNMP(oid="1", desc="vlanIEEE8021QGroupVid")
	private Integer vlanIEEE8021QGroupVid;
	
	@SNMP(oid="2", desc="vlanIEEE8021QGroupName")
	private String vlanIEEE8021QGroupName;
	
	/**
	 * Only this field has setType=2 in this class, and MVlanMgt.deleteIEEE8021QGroup sets it to 2
	 * before sending the whole row.
	 */
	@SNMP(oid="3", setType=2, desc="vlanIEEE8021QGroupStatus")
	private Integer vlanIEEE8021QGroupStatus;
	
	public MVlanIEEE8021QGroup()
	{
	
	}
	public MVlanIEEE8021QGroup(MVlanMgt parent)
	{
		this.parent = parent;
	}
	@Override
	public MVlanMgt getParent()
	{
		return parent;
	}
	
	public void setParent(MVlanMgt parent)
	{
		this.parent = parent;
	}
	public Integer getVlanIEEE8021QGroupVid() {
		return vlanIEEE8021QGroupVid;
	}
	public void setVlanIEEE8021QGroupVid(Integer vlanIEEE8021QGroupVid) {
		this.vlanIEEE8021QGroupVid = vlanIEEE8021QGroupVid;
	}
	public String getVlanIEEE8021QGroupName() {
		return vlanIEEE8021QGroupName;
	}
	public void setVlanIEEE8021QGroupName(String vlanIEEE8021QGroupName) {
		this.vlanIEEE8021QGroupName = vlanIEEE8021QGroupName;
	}
	public Integer getVlanIEEE8021QGroupStatus() {
		return vlanIEEE8021QGroupStatus;
	}
	public void setVlanIEEE8021QGroupStatus(Integer vlanIEEE8021QGroupStatus) {
		this.vlanIEEE8021QGroupStatus = vlanIEEE8021QGroupStatus;
	}

	
}
