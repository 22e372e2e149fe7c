/*
 * Maps one per-port row of the ionLOAMIfMgmtEntry SNMP table to a JPA entity owned by an IonMPort
 * through a one-to-one join column. Four integer columns (mode control, clear statistics, MUX
 * state and PAR state) sit under relative OIDs "1" to "4", each with a getter and setter. A static
 * helper returns the clear-statistics field's name as a string.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionLOAM;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class for  Interface Entry for Port
 */
@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.7.1.1.1.1", oidType = 1, desc = "ionLOAMIfMgmtEntry")
public class MionLOAMIfMgmtEntry extends MObject {

	private static final Log log = LogFactory.getLog(MionLOAMIfMgmtEntry.class);

	//father
	@OneToOne
	@JoinColumn
	private IonMPort parent;

	// OIDs to hold current parameter values

	@SNMP(oid = "1", desc = "ionLOAMIfModeCtrl")
	private Integer LOAMIfModeCtrl;

	/**
	 * Unlike the other three columns, this one carries setType=2. getClearStatus returns this
	 * field's name.
	 */
	@SNMP(oid = "2", desc = "ionLOAMIfClearStats", setType=2)
	private Integer LOAMIfClearStats;

	@SNMP(oid = "3", desc = "ionLOAMIfMUXState")
	private Integer LOAMIfMUXState;

	@SNMP(oid = "4", desc = "ionLOAMIfPARState")
	private Integer LOAMIfPARState;

	//constructors
	public MionLOAMIfMgmtEntry()
	{
		super();
	}

	public MionLOAMIfMgmtEntry(IonMPort parent)
	{
		super();
		this.parent = parent;
	}

	@Override
	public IonMPort getParent() {
		return parent;
	}

	public void setParent(IonMPort parent) {
		this.parent = parent;
	}

	public Integer getLOAMIfModeCtrl() {
		return LOAMIfModeCtrl;
	}

	public void setLOAMIfModeCtrl(Integer lOAMIfModeCtrl) {
		LOAMIfModeCtrl = lOAMIfModeCtrl;
	}

	public Integer getLOAMIfClearStats() {
		return LOAMIfClearStats;
	}

	public void setLOAMIfClearStats(Integer lOAMIfClearStats) {
		LOAMIfClearStats = lOAMIfClearStats;
	}

    public void setLOAMIfMUXState(Integer lOAMIfMUXState) {
    	LOAMIfMUXState = lOAMIfMUXState;
    }


    public void setLOAMIfPARState(Integer lOAMIfPARState) {
    	LOAMIfPARState = lOAMIfPARState;
    }

    public Integer getLOAMIfMUXState() {
    	return LOAMIfMUXState;
    }

    public Integer getLOAMIfPARState() {
    	return LOAMIfPARState;
    }

    /**
     * Returns the exact Java field name "LOAMIfClearStats" as a string. If that field is renamed
     * without updating this literal, any caller that looks the field up by this name no longer
     * matches it.
     */
    public static String getClearStatus() {
    	return "LOAMIfClearStats";
    }
}
