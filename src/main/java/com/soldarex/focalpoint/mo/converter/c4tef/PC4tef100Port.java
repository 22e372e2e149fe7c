/*
 * Models one row of the SNMP table declared below as a JPA entity that belongs to an MC4tef100 and
 * can own one sub-object for each of four port types. After the first SNMP get round,
 * onPreSnmpGetFinished reads TypeTbl. It removes a sub-object that no longer matches that type,
 * then creates the matching one and schedules its discovery. If nothing new is needed while this
 * port is discovering, it reschedules the existing sub-object instead.
 */
package com.soldarex.focalpoint.mo.converter.c4tef;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.SnmpTransportable;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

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
@SNMP(
		oid = "1.3.6.1.4.1.868.2.4.1.2.2.28.1",
		oidType = 1,
		desc = "c4tef100Table"
)
public class PC4tef100Port extends MObject {

    private static final Log log = LogFactory.getLog(PC4tef100Port.class);
    /**
     * Many ports share one MC4tef100; this join column is the link that getParent returns.
     */
    @ManyToOne
    @JoinColumn
    private MC4tef100 parent;

    public PC4tef100Port(MC4tef100 parent) {
		this.parent = parent;
	}
    public PC4tef100Port() {}
	
	
	@Override
	public MC4tef100 getParent() {
		return parent;	
	}

	public void setParent(MC4tef100 parent) {
		this.parent = parent;
	}	
	
    /**
     * Each of these four mappings is owned by the child's own parent field. CascadeType.ALL makes
     * persist and remove operations on this port reach whichever child is attached.
     * onPreSnmpGetFinished keeps the child that matches TypeTbl and drops the others.
     */
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    private PC4tef100PortTdmFbr tdmFbr = null;
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    private PC4tef100PortEthTp ethTp = null;
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    private PC4tef100PortRs232 rs232 = null;
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    private PC4tef100PortT1E1 t1e1 = null;


    /**
     * Column 15 selects the child class in onPreSnmpGetFinished: 1 TdmFbr, 2 EthTp, 3 T1E1, 4
     * Rs232.
     */
    @SNMP(
			oid = "15",
			desc = "c4tef100PortTypeTbl"
	)
	private Integer TypeTbl; 
	@SNMP(
			oid = "16",
			desc = "c4tef100PortLocationTbl"
	)
	private Integer LocationTbl; 
	@SNMP(
			oid = "17",
			desc = "c4tef100PortConnectorTbl"
	)
	private Integer ConnectorTbl; 
	@SNMP(
			oid = "18",
			desc = "c4tef100PortNumberTbl"
	)
	private Integer NumberTbl; 
    
    /**
     * Does work only in round 0 and returns false for every other round. TypeTbl is unboxed in the
     * comparisons, so the get must have filled it before this runs.
     */
    @Override
    protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		if (round != 0) {
			return false;
		}
		// drop the sub-tree that no longer matches the port type
		if (TypeTbl != 1 && tdmFbr != null) {
			removeChild(tdmFbr, null);
			tdmFbr = null;
		} else if (TypeTbl != 2 && ethTp != null) {
			removeChild(ethTp, null);
			ethTp = null;
		} else if (TypeTbl != 3 && t1e1 != null) {
			removeChild(t1e1, null);
			t1e1 = null;
		} else if (TypeTbl != 4 && rs232 != null) {
			removeChild(rs232 , null);
			rs232 = null;
		}
		
		// schedule new sub-tree for discovery
		SnmpTransportable st = null;
		// Creates at most one child and only if the slot for the current type is empty. A TypeTbl
		// outside 1 to 4 creates nothing.
		if (TypeTbl == 1 && tdmFbr == null) {
			st = new PC4tef100PortTdmFbr(this);
		} else if (TypeTbl == 2 && ethTp == null) {
			st = new PC4tef100PortEthTp(this);
		} else if (TypeTbl == 3 && t1e1 == null) {
			st = new PC4tef100PortT1E1(this);
		} else if (TypeTbl == 4 && rs232 == null) {
			st = new PC4tef100PortRs232(this);
		}
		if (st != null) {
			// The child takes this port's SNMP index, so its columns are read from the same table
			// row as the port's.
			st.setSnmpIndex(getSnmpIndex());
			st.setDbStatus(DB_Status_ToDB);
			st.setParentHoldPos(null);
			st.scheduleDiscovery();
		} else if (getDiscoveryStatus() == Discovering) {
			if (tdmFbr != null) {
				tdmFbr.scheduleDiscovery();
			} else if (ethTp != null) {
				ethTp.scheduleDiscovery();
			} else if (t1e1 != null) {
				t1e1.scheduleDiscovery();
			} else if (rs232 != null) {
				rs232.scheduleDiscovery();
			}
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
