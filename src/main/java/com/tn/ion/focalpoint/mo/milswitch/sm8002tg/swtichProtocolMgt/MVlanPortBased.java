/*
 * Holds one port-based VLAN row: a group name, a VID, a members string and a status. It is a JPA
 * entity owned many-to-one by MVlanMgt. MVlanMgt gives each new row a numeric snmpIndex and drives
 * the status field: 1 on add and edit, 2 just before an edit's full send, and 4 before removal.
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
@SNMP(oid="1.3.6.1.4.1.835.2.10.3.1.4.1", oidType=1, desc="vlanPortBasedEntry", setType=2)
public class MVlanPortBased extends MObject
{
	private static final Log log = LogFactory.getLog(MVlanPortBased.class);
	
	/**
	 * The mappedBy="parent" mapping on MVlanMgt.vlanPortBaseds depends on this field name.
	 */
	@ManyToOne
	@JoinColumn
	private MVlanMgt parent;
	
	@SNMP(oid="2", desc="vlanPortBasedGroupName")
	private String vlanPortBasedGroupName;
	
	@SNMP(oid="3", desc="vlanPortBasedVid")
	private Integer vlanPortBasedVid;
	
	/**
	 * Members are read with valueType=3, as are the trunk member ports in MVlanPortTrunk.
	 */
	@SNMP(oid="4", valueType=3, desc="vlanPortBasedMembers")
	private String vlanPortBasedMembers;
	
	@SNMP(oid="5", desc="vlanPortBasedStatus")
	private Integer vlanPortBasedStatus;
	
	public MVlanPortBased()
	{
	
	}
	public MVlanPortBased(MVlanMgt parent)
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
	public String getVlanPortBasedGroupName() {
		return vlanPortBasedGroupName;
	}
	public void setVlanPortBasedGroupName(String vlanPortBasedGroupName) {
		this.vlanPortBasedGroupName = vlanPortBasedGroupName;
	}
	public Integer getVlanPortBasedVid() {
		return vlanPortBasedVid;
	}
	public void setVlanPortBasedVid(Integer vlanPortBasedVid) {
		this.vlanPortBasedVid = vlanPortBasedVid;
	}
	public String getVlanPortBasedMembers() {
		return vlanPortBasedMembers;
	}
	public void setVlanPortBasedMembers(String vlanPortBasedMembers) {
		this.vlanPortBasedMembers = vlanPortBasedMembers;
	}
	public Integer getVlanPortBasedStatus() {
		return vlanPortBasedStatus;
	}
	public void setVlanPortBasedStatus(Integer vlanPortBasedStatus) {
		this.vlanPortBasedStatus = vlanPortBasedStatus;
	}
	
	/**
	 * Returns the Java name of the status field. MVlanMgt.updateVlanPortBasedStatus passes it to
	 * sendSnmpSetManually, so the literal must change if that field is renamed.
	 */
	public static String getStatusFieldName()
	{
		return "vlanPortBasedStatus";
	}
}
