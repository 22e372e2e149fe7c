/*
 * One row of the trunk aggregator info table, holding a group name and a description read over
 * SNMP. Instances belong to an MPortTrunkMgt, which keeps MAX_AGGREGATOR_NUM of them.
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
 * The table entry oid is on the class, and the fields give column numbers 2 and 3.
 */
@Entity
@SNMP(oid="1.3.6.1.4.1.835.2.10.2.3.4.1", oidType=1, desc="switchPortTrunkAggregatorInfoEntry")
public class MTrunkAggrInfo extends MObject {
	private static final Log log = LogFactory.getLog(MTrunkAggrInfo.class);
	
	/**
	 * Owning side of MPortTrunkMgt.aggrInfo.
	 */
	@ManyToOne
	@JoinColumn
	private MPortTrunkMgt parent;
	
	@SNMP(oid="2", desc="swPortTrunkAggregatorInfoGroupName")
	private String InfoGroupName;
	
	@SNMP(oid="3", desc="swPortTrunkAggregatorInfoDescription")
	private String InfoDescription;
	
	public MTrunkAggrInfo(MPortTrunkMgt dev){
		this.parent = dev;
	}
	public MTrunkAggrInfo(){
	}

	@Override
	public MPortTrunkMgt getParent() {
		return this.parent;
	}

	public void setParent(MPortTrunkMgt parent) {
		this.parent = parent;
	}

	/**
	 * Returns null until a value has been stored, because neither string field has a default.
	 */
	public String getInfoGroupName() {
		return InfoGroupName;
	}

	public String getInfoDescription() {
		return InfoDescription;
	}

}
