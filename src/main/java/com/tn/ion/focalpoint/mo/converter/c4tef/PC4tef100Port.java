/*
 * Holds one port of a card as a persisted child, carrying four SNMP columns about the port.
 * TypeTbl decides which single sub-object, if any, this port keeps: values 1 to 4 map to the
 * TDM-fiber, Ethernet-TP, T1/E1 and RS-232 objects. In round 0 of a get, the port drops a
 * sub-object that no longer fits its type and creates the matching one. It then schedules
 * discovery for whichever sub-object applies.
 */
package com.tn.ion.focalpoint.mo.converter.c4tef;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.SnmpTransportable;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.28.1", oidType=1 , desc="c4tef100Table")
public class PC4tef100Port extends MObject {

	private static final Log log = LogFactory.getLog(PC4tef100Port.class);

	@ManyToOne
	@JoinColumn
	private MC4tef100 parent;

	public PC4tef100Port(MC4tef100 parent) {
		this.parent = parent;
	}

	public PC4tef100Port() {
	}

	/**
	 * Each sub-object is mapped by its own parent field and is saved and deleted with the port.
	 * The pre-get step keeps at most the one that fits TypeTbl.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	private PC4tef100PortTdmFbr tdmFbr = null;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	private PC4tef100PortEthTp ethTp = null;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	private PC4tef100PortRs232 rs232 = null;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	private PC4tef100PortT1E1 t1e1 = null;


	@Override
	public MC4tef100 getParent() {
		return parent;
	}

	public void setParent(MC4tef100 parent) {
		this.parent = parent;
	}

	/**
	 * Values 1 to 4 select which sub-object the port builds; any other value builds none.
	 */
	@SNMP(oid = "15" , desc="c4tef100PortTypeTbl")
	private Integer TypeTbl;

	@SNMP(oid = "16" , desc="c4tef100PortLocationTbl")
	private Integer LocationTbl;

	@SNMP(oid = "17" , desc="c4tef100PortConnectorTbl")
	private Integer ConnectorTbl;

	@SNMP(oid = "18" , desc="c4tef100PortNumberTbl")
	private Integer NumberTbl;

	/**
	 * Acts only in round 0; later rounds return false without touching sub-objects.
	 */
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		if (round != 0)
			return false;

		// drop a sub-object that no longer matches the port type
		if (TypeTbl.intValue() != 1 && this.tdmFbr != null){
			removeChild(tdmFbr, null);
			tdmFbr = null;
		} else if (TypeTbl.intValue() != 2 && this.ethTp != null){
			removeChild(ethTp, null);
			ethTp = null;
		} else if (TypeTbl.intValue() != 3 && t1e1 != null){
			removeChild(t1e1, null);
			t1e1 = null;
		} else if (TypeTbl.intValue() != 4 && rs232 != null){
			removeChild(rs232, null);
			rs232 = null;
		}

		// Creates the sub-object for the current type only when it is absent. For example, TypeTbl
		// 2 with a null ethTp creates a new Ethernet-TP object.
		SnmpTransportable st = null;
		if (TypeTbl.intValue() == 1 && tdmFbr == null){
			st = new PC4tef100PortTdmFbr(this);
		}
		else if (TypeTbl.intValue() == 2 && ethTp == null){
			st = new PC4tef100PortEthTp(this);
		}
		else if (TypeTbl.intValue() == 3 && t1e1 == null){
			st = new PC4tef100PortT1E1(this);
		}
		else if (TypeTbl.intValue() == 4 && rs232 == null){
			st = new PC4tef100PortRs232(this);
		}

		// A new sub-object reuses this port's own SNMP index, is marked for the database and
		// scheduled at once. If nothing was created and the port is discovering, the first
		// existing sub-object in chain order is scheduled instead.
		if (st != null){
			st.setSnmpIndex(getSnmpIndex());
			st.setDbStatus(DB_Status_ToDB);
			st.setParentHolder(null);
			st.scheduleDiscovery();
		} else if (getDiscoveryStatus() == Discovering){
			if (this.tdmFbr != null)
				this.tdmFbr.scheduleDiscovery();
			else if (this.ethTp != null)
				this.ethTp.scheduleDiscovery();
			else if (t1e1 != null)
				t1e1.scheduleDiscovery();
			else if (rs232 != null)
				rs232.scheduleDiscovery();
		}
		return true;
	}

	public PC4tef100PortTdmFbr getTdmFbr() {
		return tdmFbr;
	}

	public void setTdmFbr(PC4tef100PortTdmFbr tdmFbr) {
		this.tdmFbr = tdmFbr;
	}

	public PC4tef100PortEthTp getEthTp() {
		return ethTp;
	}

	public void setEthTp(PC4tef100PortEthTp ethTp) {
		this.ethTp = ethTp;
	}

	public PC4tef100PortRs232 getRs232() {
		return rs232;
	}

	public void setRs232(PC4tef100PortRs232 rs232) {
		this.rs232 = rs232;
	}

	public PC4tef100PortT1E1 getT1e1() {
		return t1e1;
	}

	public void setT1e1(PC4tef100PortT1E1 t1e1) {
		this.t1e1 = t1e1;
	}

	public Integer getTypeTbl() {
		return TypeTbl;
	}

	public void setTypeTbl(Integer typeTbl) {
		TypeTbl = typeTbl;
	}

	public Integer getLocationTbl() {
		return LocationTbl;
	}

	public void setLocationTbl(Integer locationTbl) {
		LocationTbl = locationTbl;
	}

	public Integer getConnectorTbl() {
		return ConnectorTbl;
	}

	public void setConnectorTbl(Integer connectorTbl) {
		ConnectorTbl = connectorTbl;
	}

	public Integer getNumberTbl() {
		return NumberTbl;
	}

	public void setNumberTbl(Integer numberTbl) {
		NumberTbl = numberTbl;
	}

}
