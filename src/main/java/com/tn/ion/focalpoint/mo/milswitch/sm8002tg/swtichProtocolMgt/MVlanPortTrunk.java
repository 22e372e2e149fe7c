/*
 * Holds one trunk aggregator row, with a group name and member ports, owned by MVlanMgt through
 * vlanPortTrunks. Unlike the other children, the class has no @SNMPGETNEXT, and MVlanMgt does not
 * seed it for discovery but checks its count against MAX_AGGREGATOR_NUM.
 * MVlanMgt.getVlanPortTrunkMemPort looks rows up by group name.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.swtichProtocolMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.6.1.4.1.835.2.10.2.3.2.1", oidType=1, desc="switchPortTrunkAggregatorEntry")
public class MVlanPortTrunk extends MObject
{
	private static final Log log = LogFactory.getLog(MVlanPortTrunk.class);
	
	@ManyToOne
	@JoinColumn
	private MVlanMgt parent;
	
	/**
	 * Compared case-insensitively by MVlanMgt.getVlanPortTrunkMemPort.
	 */
	@SNMP(oid="2", desc="swPortTrunkAggregatorGroupName")
	private String GroupName;
	@SNMP(oid="3", valueType=3, desc="swPortTrunkAggregatorMemberPorts")
	private String MemberPorts;
	
	public MVlanPortTrunk()
	{
	
	}
	
	public MVlanPortTrunk(MVlanMgt parent)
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
	public String getGroupName() {
		return GroupName;
	}
	public void setGroupName(String groupName) {
		GroupName = groupName;
	}
	public String getMemberPorts() {
		return MemberPorts;
	}
	public void setMemberPorts(String memberPorts) {
		MemberPorts = memberPorts;
	}
	
	
}
