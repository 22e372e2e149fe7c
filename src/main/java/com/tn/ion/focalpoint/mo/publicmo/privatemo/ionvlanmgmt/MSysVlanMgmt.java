/*
 * Persists one row of a management VLAN table for a card as a JPA entity, with each column field
 * tagged by an SNMP annotation carrying a short number beside the entity-level OID. The card link
 * is a one-to-one join column, set either by the one-argument constructor or by setParent after
 * the no-argument constructor.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.6.1.4.1.868.2.5.4.1.1.1.1",oidType=1,desc="ionSysManagmentVLANEntry")
public class MSysVlanMgmt extends MObject{

	private static final Log log=LogFactory.getLog(MSysVlanMgmt.class);
	@OneToOne
	@JoinColumn
	private IonMCard parent;
	@SNMP(oid="2",desc="ionSysMgmtVLANId")
	private Integer VLANId;
	/**
	 * Member ports are kept as a String rather than an Integer, matching the distinct valueType on
	 * its annotation.
	 */
	@SNMP(oid="3",desc="ionSysMgmtMemberPorts",valueType=3)
	private String MemberPorts;
	@SNMP(oid="1",desc="ionSysMgmtVLANStatus")
	private Integer VLANStatus;
	
	public MSysVlanMgmt()
	{
		
	}
	public MSysVlanMgmt(IonMCard p)
	{
		parent=p;
	}
	@Override
	public IonMCard getParent() {
		return parent;
	}
	public void setParent(IonMCard parent) {
		this.parent=parent;
		
	}
	public Integer getVLANStatus() {
		return VLANStatus;
	}
	public void setVLANStatus(Integer vLANStatus) {
		VLANStatus = vLANStatus;
	}
	public Integer getVLANId() {
		return VLANId;
	}
	public void setVLANId(Integer id) {
		VLANId = id;
	}
	public String getMemberPorts() {
		return MemberPorts;
	}
	public void setMemberPorts(String memberPorts) {
		MemberPorts = memberPorts;
	}
	
	
	
	
}
