/*
 * Holds one row of an SNMP table under the VLAN management object, with a port name, a link type,
 * an untagged VID and a string of tagged VIDs. It is a JPA entity joined many-to-one to MVlanMgt,
 * which keeps these rows in its vlanIEEE8021Qs collection. MVlanMgt.onStartDiscover builds one of
 * these with itself as parent and schedules discovery on it. Beyond that, the class only gets and
 * sets plain fields.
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

/**
 * The class annotation carries the full dotted entry oid, while each field annotation carries only
 * a short column number, here 2 to 5.
 */
@Entity
@SNMPGETNEXT
@SNMP(oid="1.3.6.1.4.1.835.2.10.3.1.5.1", oidType=1, desc="vlanIEEE8021QEntry")
public class MVlanIEEE8021Q extends MObject
{
	private static final Log log = LogFactory.getLog(MVlanIEEE8021Q.class);
	
	/**
	 * Owning MVlanMgt. The mappedBy="parent" collection vlanIEEE8021Qs in MVlanMgt names this
	 * field, so renaming it breaks that mapping.
	 */
	@ManyToOne
	@JoinColumn
	private MVlanMgt parent;
	
	@SNMP(oid="2", desc="vlanIEEE8021QPortName")
	private String vlanIEEE8021QPortName;
	
	@SNMP(oid="3", desc="vlanIEEE8021QLinkType")
	private Integer vlanIEEE8021QLinkType;
	
	@SNMP(oid="4", desc="vlanIEEE8021QUntaggedVid")
	private Integer vlanIEEE8021QUntaggedVid;
	
	/**
	 * Tagged VIDs are kept as one String, unlike the single untagged VID, which is an Integer.
	 */
	@SNMP(oid="5", desc="vlanIEEE8021QTaggedVids")
	private String vlanIEEE8021QTaggedVids;
	
	/**
	 * JPA needs a no-argument constructor to build entities when it loads them, and this one
	 * leaves parent null.
	 */
	public MVlanIEEE8021Q()
	{
	
	}
	/**
	 * Used by MVlanMgt.onStartDiscover to make the discovery seed, so the parent is set before
	 * discovery is scheduled.
	 */
	public MVlanIEEE8021Q(MVlanMgt parent)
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
	public String getVlanIEEE8021QPortName() {
		return vlanIEEE8021QPortName;
	}
	public void setVlanIEEE8021QPortName(String vlanIEEE8021QPortName) {
		this.vlanIEEE8021QPortName = vlanIEEE8021QPortName;
	}
	public Integer getVlanIEEE8021QLinkType() {
		return vlanIEEE8021QLinkType;
	}
	public void setVlanIEEE8021QLinkType(Integer vlanIEEE8021QLinkType) {
		this.vlanIEEE8021QLinkType = vlanIEEE8021QLinkType;
	}
	public Integer getVlanIEEE8021QUntaggedVid() {
		return vlanIEEE8021QUntaggedVid;
	}
	public void setVlanIEEE8021QUntaggedVid(Integer vlanIEEE8021QUntaggedVid) {
		this.vlanIEEE8021QUntaggedVid = vlanIEEE8021QUntaggedVid;
	}
	public String getVlanIEEE8021QTaggedVids() {
		return vlanIEEE8021QTaggedVids;
	}
	public void setVlanIEEE8021QTaggedVids(String vlanIEEE8021QTaggedVids) {
		this.vlanIEEE8021QTaggedVids = vlanIEEE8021QTaggedVids;
	}
	
	
}
