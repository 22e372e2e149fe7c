/*
 * Maps rows of a VLAN database table to JPA entities, and many of them may share one card through
 * the many-to-one parent link. Field annotations carry short column numbers beside the
 * entity-level OID, and every column except FID carries setType=2. Static helpers hand callers the
 * names of the editable fields and of the row status field. getSnmpContext returns the card's SNMP
 * index, or null when no parent is set.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard323x;
import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMPGETNEXT
@SNMP(oid="1.3.6.1.4.1.868.2.5.4.1.6.1.1",oidType=1,desc="ionVLANDbEntry")
public class MVlanDbMgmt extends MObject{

	private static final Log log=LogFactory.getLog(MVlanDbMgmt.class);
	@ManyToOne
	@JoinColumn
	private IonMCardFBRM parent;
	@SNMP(oid="1",desc="ionVlanDbVID",valueType=5,setType=2)
	private Integer VID;
	@SNMP(oid="2",desc="ionVlanDbFID")
	private Integer FID;
	@SNMP(oid="3",desc="ionVlanDbVIDPriOverride",setType=2)
	private Integer VIDPriOverride;
	@SNMP(oid="4",desc="ionVlanDbVIDPriority",setType=2)
	private Integer VIDPriority;
	@SNMP(oid="5",desc="ionVlanDbMemTagPort1",setType=2)
	private Integer MemTagPort1;
	@SNMP(oid="6",desc="ionVlanDbMemTagPort2",setType=2)
	private Integer MemTagPort2;
	@SNMP(oid="7",desc="ionVlanDbMemTagPort3",setType=2)
	private Integer MemTagPort3;
	@SNMP(oid="15",desc="ionVlanDbRowStatus",setType=2)
	private Integer RowStatus;
	
	public MVlanDbMgmt()
	{
		
	}
	public MVlanDbMgmt(IonMCardFBRM parent)
	{
		this.parent=parent;
	}
	/**
	 * Accepts a 323x card and stores it in the FBRM-typed field, which compiles only because
	 * IonMCard323x is a subtype of IonMCardFBRM; getParent then returns it as that type.
	 */
	public MVlanDbMgmt(IonMCard323x parent)
	{
		this.parent=parent;
	}
	@Override
	public IonMCardFBRM getParent() {
		return parent;
	}
	public void setParent(IonMCardFBRM parent) {
		
		this.parent=parent;
	}
	
	
	public Integer getVID() {
		return VID;
	}
	public void setVID(Integer vID) {
		VID = vID;
	}
	public Integer getFID() {
		return FID;
	}
	public void setFID(Integer fID) {
		FID = fID;
	}
	public Integer getVIDPriOverride() {
		return VIDPriOverride;
	}
	public void setVIDPriOverride(Integer vIDPriOverride) {
		VIDPriOverride = vIDPriOverride;
	}
	public Integer getVIDPriority() {
		return VIDPriority;
	}
	public void setVIDPriority(Integer vIDPriority) {
		VIDPriority = vIDPriority;
	}
	public Integer getMemTagPort1() {
		return MemTagPort1;
	}
	public void setMemTagPort1(Integer memTagPort1) {
		MemTagPort1 = memTagPort1;
	}
	public Integer getMemTagPort2() {
		return MemTagPort2;
	}
	public void setMemTagPort2(Integer memTagPort2) {
		MemTagPort2 = memTagPort2;
	}
	public Integer getMemTagPort3() {
		return MemTagPort3;
	}
	public void setMemTagPort3(Integer memTagPort3) {
		MemTagPort3 = memTagPort3;
	}
	public Integer getRowStatus() {
		return RowStatus;
	}
	public void setRowStatus(Integer rowStatus) {
		RowStatus = rowStatus;
	}
	/**
	 * Returns a new array on each call, so callers may change it freely. The strings must match
	 * field names exactly, so renaming a field means updating this list. FID and RowStatus are
	 * left out.
	 */
	public static String[] getEditableField()
	{
		return new String[]{"VID","VIDPriOverride","VIDPriority","MemTagPort1","MemTagPort2","MemTagPort3"};
	}
	/**
	 * Names the field holding row status, not its value.
	 */
	public static String getVlanStatus()
	{
		return "RowStatus";
	}
	@Override
    public String getSnmpContext()
    {
		if(parent instanceof IonMCardFBRM)
			return parent.getSnmpIndex();
		return null;
	
	}
	
}
