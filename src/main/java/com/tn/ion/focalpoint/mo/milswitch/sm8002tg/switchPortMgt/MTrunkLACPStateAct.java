/*
 * One row of the per-port LACP state table, holding a port number and an activity status read over
 * SNMP. Instances belong to an MPortTrunkMgt, which sizes this table to the switch's port count.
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
 * The entry oid is on the class, and the fields give columns 1 and 2.
 */
@Entity
@SNMP(oid="1.3.6.1.4.1.835.2.10.2.3.3.1", oidType=1, desc="switchPortTrunkLACPStateActEntry")
public class MTrunkLACPStateAct extends MObject {
	private static final Log log = LogFactory.getLog(MTrunkLACPStateAct.class);
	
	@ManyToOne
	@JoinColumn
	private MPortTrunkMgt parent;
	
	/**
	 * Column 1 holds the port number as an Integer, stored under the field PortName.
	 */
	@SNMP(oid="1", desc="swPortTrunkLACPStateActPortNum")
	private Integer PortName;
	
	@SNMP(oid="2", desc="swPortTrunkLACPStateActStatus")
	private Integer ActStatus;
	
	public MTrunkLACPStateAct(MPortTrunkMgt dev){
		this.parent = dev;
	}
	public MTrunkLACPStateAct(){
	}

	@Override
	public MPortTrunkMgt getParent() {
		return this.parent;
	}

	public void setParent(MPortTrunkMgt parent) {
		this.parent = parent;
	}

	/**
	 * Returns null until a value has been stored.
	 */
	public Integer getPortName() {
		return PortName;
	}

	public Integer getActStatus() {
		return ActStatus;
	}

	public void setActStatus(Integer actStatus) {
		ActStatus = actStatus;
	}

}
