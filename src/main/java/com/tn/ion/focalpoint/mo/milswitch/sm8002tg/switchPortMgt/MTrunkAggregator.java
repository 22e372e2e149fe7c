/*
 * One row of the trunk aggregator table: group name, member ports, LACP status and working ports,
 * each read over SNMP. Instances belong to an MPortTrunkMgt, which keeps a fixed
 * MAX_AGGREGATOR_NUM of them whatever the port count is.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.switchPortMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The entry oid is on the class; fields 2 to 5 give the columns.
 */
@Entity
@SNMP(oid="1.3.6.1.4.1.835.2.10.2.3.2.1", oidType=1, desc="switchPortTrunkAggregatorEntry")
public class MTrunkAggregator extends MObject {
	private static final Log log = LogFactory.getLog(MTrunkAggregator.class);
	
	/**
	 * Owning side of MPortTrunkMgt.trunkAggr; the join column is in this table.
	 */
	@ManyToOne
	@JoinColumn
	private MPortTrunkMgt parent;
	
	@SNMP(oid="2", desc="swPortTrunkAggregatorGroupName")
	private String GroupName;
	
	/**
	 * Unlike the other columns here, this one is marked valueType=3, and it is held as a String.
	 */
	@SNMP(oid="3", valueType=3, desc="swPortTrunkAggregatorMemberPorts")
	private String MemberPorts;
	
	@SNMP(oid="4", desc="swPortTrunkAggregatorLACPStatus")
	private Integer LACPStatus;
	
	/**
	 * Integer count column, separate from MemberPorts; the two are not cross-checked in this
	 * class.
	 */
	@SNMP(oid="5", desc="swPortTrunkAggregatorWorkPorts")
	private Integer WorkPorts;
	
	public MTrunkAggregator(MPortTrunkMgt dev){
		this.parent = dev;
	}
	public MTrunkAggregator(){
	}

	@Override
	public MPortTrunkMgt getParent() {
		return this.parent;
	}

	public void setParent(MPortTrunkMgt parent) {
		this.parent = parent;
	}

	public String getGroupName() {
		return GroupName;
	}

	public String getMemberPorts() {
		return MemberPorts;
	}

	public void setMemberPorts(String memberPorts) {
		MemberPorts = memberPorts;
	}

	public Integer getLACPStatus() {
		return LACPStatus;
	}

	public void setLACPStatus(Integer lACPStatus) {
		LACPStatus = lACPStatus;
	}

	public Integer getWorkPorts() {
		return WorkPorts;
	}

	public void setWorkPorts(Integer workPorts) {
		WorkPorts = workPorts;
	}

	
}
