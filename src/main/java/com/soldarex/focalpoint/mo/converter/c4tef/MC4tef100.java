/*
 * A persistent card entity for one row of the c4tef100 SNMP table, whose columns are mapped by
 * their @SNMP oid onto the fields below. After round 0 of an SNMP get, onPreSnmpGetFinished builds
 * the child ports, MACs and VLANs, each with an SNMP index of the form "<n>.<idForEntry>".
 * onPostSnmpGetFinished then schedules discovery of every child, but only while the card is
 * Discovering. setSnmpIndex must run before round 0, because it is what sets idForEntry, and every
 * child index ends in that value. The model strings take connector types from the first two ports
 * and fall back to getModel() when either port is absent.
 */
package com.soldarex.focalpoint.mo.converter.c4tef;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.SnmpTransportable;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.TNProductID;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.28.1", oidType = 1, desc="c4tef100Table")
@TNProductID(id="1.3.6.1.4.1.868.1.4.1.2.28", description="c4tef100Id")
public class MC4tef100 extends MCard {

	private static final Log log = LogFactory.getLog(MC4tef100.class);

	public MC4tef100(String ip) {
        super(ip);
    }

    public MC4tef100() {
        super();
    }

    /**
     * Each child collection is owned through the child's "parent" field. With CascadeType.ALL,
     * persisting or removing the card does the same to its ports, VLANs and MACs, and LAZY means
     * they load only when first accessed.
     */
    @OneToMany(mappedBy="parent", cascade={CascadeType.ALL}, fetch=FetchType.LAZY)
    private Collection<PC4tef100Port> c4tef100Ports = new ArrayList<PC4tef100Port>();

    @OneToMany(mappedBy="parent", cascade={CascadeType.ALL}, fetch=FetchType.LAZY)
    private Collection<PC4tef100Vlan> c4tef100Vlans = new ArrayList<PC4tef100Vlan>();

    @OneToMany(mappedBy="parent", cascade={CascadeType.ALL}, fetch=FetchType.LAZY)
    private Collection<PC4tef100Mac> c4tef100Macs = new ArrayList<PC4tef100Mac>();


    /**
     * Holds the raw instance id given to setSnmpIndex, without the "1." prefix the card's own
     * index gets; it is used as the suffix of every child index.
     */
    private String idForEntry=null;

    /**
     * The oids on the fields are column numbers relative to the table oid on the class; columns 1
     * to 14 come first, then 57 to 61 and 65.
     */
    @SNMP(oid="1", desc="c4tef100SubDeviceIndex")
    private Integer SubDeviceIndex;
    @SNMP(oid="2", desc="c4tef100BiaIndex")
    private Integer BiaIndex;
    @SNMP(oid="3", desc="c4tef100SlotIndex")
    private Integer SlotIndex;
    @SNMP(oid="4", desc="c4tef100Groups")
    private String Groups;
    @SNMP(oid="5", desc="c4tef100MRevision")
    private Integer MRevision;
    @SNMP(oid="6", desc="c4tef100CfgMatch")
    private Integer CfgMatch;
    @SNMP(oid="7", desc="c4tef100LocFirmwareRevision")
    private Integer LocFirmwareRevision;
    @SNMP(oid="8", desc="c4tef100RmtFirmwareRevision")
    private Integer RmtFirmwareRevision;
    @SNMP(oid="9", desc="c4tef100LocSerialNumber")
    private Integer LocSerialNumber;
    @SNMP(oid="10", desc="c4tef100RmtSerialNumber")
    private Integer RmtSerialNumber;
    @SNMP(oid="11", desc="c4tef100LocConfigMode")
    private Integer LocConfigMode;
    @SNMP(oid="12", desc="c4tef100RmtConfigMode")
    private Integer RmtConfigMode;
    @SNMP(oid="13", desc="c4tef100RmtMRevision")
    private Integer RmtMRevision;
    @SNMP(oid="14", desc="c4tef100PortCount")
    private Integer PortCount;

    @SNMP(oid="57", desc="c4tef100TxFxBwaKb")
    private Integer TxFxBwaKb;
    @SNMP(oid="58", desc="c4tef100FxTxBwaKb")
    private Integer FxTxBwaKb;
    @SNMP(oid="59", desc="c4tef100TxFxBwaMb")
    private Integer TxFxBwaMb;
    @SNMP(oid="60", desc="c4tef100FxTxBwaMb")
    private Integer FxTxBwaMb;

    @SNMP(oid="61", desc="c4tef100VlanEnable")
    private Integer VlanEnable;

    @SNMP(oid="65", desc="c4tef100VlanReplaceNull")
    private Integer VlanReplaceNull;

    @Override
	public Integer getSubDeviceIndex() {
		return SubDeviceIndex;
	}

	public void setSubDeviceIndex(Integer m100SubDeviceIndex) {
		SubDeviceIndex = m100SubDeviceIndex;
	}

	@Override
	public Integer getBiaIndex() {
		return BiaIndex;
	}

	public void setBiaIndex(Integer m100BiaIndex) {
		BiaIndex = m100BiaIndex;
	}

	@Override
	public Integer getSlotIndex() {
		return SlotIndex;
	}

	public void setSlotIndex(Integer m100SlotIndex) {
		SlotIndex = m100SlotIndex;
	}

	@Override
	public String getGroups() {
		return Groups;
	}

	@Override
	public void setGroups(String m100Groups) {
		Groups = m100Groups;
	}

	@Override
	public Integer getMRevision() {
		return MRevision;
	}

	public void setMRevision(Integer m100MRevision) {
		MRevision = m100MRevision;
	}

	@Override
	public Integer getCfgMatch() {
		return CfgMatch;
	}

	public void setCfgMatch(Integer m100CfgMatch) {
		CfgMatch = m100CfgMatch;
	}

	public Integer getLocFirmwareRevision() {
		return LocFirmwareRevision;
	}

	public void setLocFirmwareRevision(Integer m100LocFirmwareRevision) {
		LocFirmwareRevision = m100LocFirmwareRevision;
	}

	public Integer getRmtFirmwareRevision() {
		return RmtFirmwareRevision;
	}

	public void setRmtFirmwareRevision(Integer m100RmtFirmwareRevision) {
		RmtFirmwareRevision = m100RmtFirmwareRevision;
	}

	/**
	 * The inherited serial-number accessors read and write the local serial, LocSerialNumber; the
	 * remote serial has its own accessors below.
	 */
	@Override
	public Integer getSerialNumber() {
		return LocSerialNumber;
	}

	public void setSerialNumber(Integer m100SerialNumber) {
		LocSerialNumber = m100SerialNumber;
	}

	public Integer getRmtSerialNumber() {
		return RmtSerialNumber;
	}

	public void setRmtSerialNumber(Integer m100RmtSerialNumber) {
		RmtSerialNumber = m100RmtSerialNumber;
	}

	public Integer getLocConfigMode() {
		return LocConfigMode;
	}

	public void setLocConfigMode(Integer m100LocConfigMode) {
		LocConfigMode = m100LocConfigMode;
	}

	public Integer getRmtConfigMode() {
		return RmtConfigMode;
	}

	public void setRmtConfigMode(Integer m100RmtConfigMode) {
		RmtConfigMode = m100RmtConfigMode;
	}

	public Integer getRmtMRevision() {
		return RmtMRevision;
	}

	public void setRmtMRevision(Integer m100RmtMRevision) {
		RmtMRevision = m100RmtMRevision;
	}

	@Override
	public Integer getPortCount() {
		return PortCount;
	}

	public void setPortCount(Integer m100PortCount) {
		PortCount = m100PortCount;
	}

	public Integer getTxFxBwaKb() {
		return TxFxBwaKb;
	}

	public void setTxFxBwaKb(Integer m100TxFxBwaKb) {
		TxFxBwaKb = m100TxFxBwaKb;
	}

	public Integer getFxTxBwaKb() {
		return FxTxBwaKb;
	}

	public void setFxTxBwaKb(Integer m100FxTxBwaKb) {
		FxTxBwaKb = m100FxTxBwaKb;
	}

	public Integer getTxFxBwaMb() {
		return TxFxBwaMb;
	}

	public void setTxFxBwaMb(Integer m100TxFxBwaMb) {
		TxFxBwaMb = m100TxFxBwaMb;
	}

	public Integer getFxTxBwaMb() {
		return FxTxBwaMb;
	}

	public void setFxTxBwaMb(Integer m100FxTxBwaMb) {
		FxTxBwaMb = m100FxTxBwaMb;
	}

	public Integer getVlanEnable() {
		return VlanEnable;
	}

	public void setVlanEnable(Integer m100VlanEnable) {
		VlanEnable = m100VlanEnable;
	}

	public Integer getVlanReplaceNull() {
		return VlanReplaceNull;
	}

	public void setVlanReplaceNull(Integer m100VlanReplaceNull) {
		VlanReplaceNull = m100VlanReplaceNull;
	}

	/**
	 * Does work only in round 0 and returns false for every other round. It builds children only
	 * when the current child count differs from the expected count.
	 */
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
        if (round != 0) {
            return false;
        }

    	//create ports based on the discovered port number
        log.debug("find port number Entries: " + PortCount);
        // Without a discovered PortCount, no ports are built, although MACs and VLANs still are.
        if (PortCount != null) {
            int pc = PortCount.intValue();
            // A positive remote serial means a remote unit is present, the same test isRmtDetected
            // uses. For example, PortCount 4 with RmtSerialNumber 17 gives pc = 8 and ports
            // "1.<id>" through "8.<id>".
            if (RmtSerialNumber != null && RmtSerialNumber > 0) {
                pc += pc; //twice the total ports if remote is detected
            }
            if (c4tef100Ports == null || c4tef100Ports.size() != pc) {
                // New ports are added to the list that newChildArray returns for the port class;
                // port numbers start at 1 while the loop counter starts at 0.
                ArrayList<SnmpTransportable> pis = newChildArray(PC4tef100Port.class);
		        for (int i = 0; i < pc; i++) {
		            PC4tef100Port newPort;
		            newPort = new PC4tef100Port(this);
		            newPort.setSnmpIndex(Integer.toString(i+1) + "." + idForEntry);
		            pis.add(newPort);
		        }
            }
        }

        // The MAC count is fixed at 8, with indexes "1.<id>" through "8.<id>", whatever PortCount
        // is.
        if (c4tef100Macs == null || c4tef100Macs.size() != 8) {
	        ArrayList<SnmpTransportable> pis = newChildArray(PC4tef100Mac.class);
    		for (int i=1;i<9;i++) { /* there are 8 macs */
	            PC4tef100Mac mac = new PC4tef100Mac(this);
	            mac.setSnmpIndex(Integer.toString(i) + "." + idForEntry);
	            pis.add(mac);
	        }
        }

        // When VlanEnable is anything but 1, including null, newChildArray is still called but no
        // VLAN is added. The VLAN count then stays below 16, so this branch is entered again on
        // each round 0.
        if (c4tef100Vlans == null || c4tef100Vlans.size() != 16) {
	        ArrayList<SnmpTransportable> pis = newChildArray(PC4tef100Vlan.class);
	        if (VlanEnable != null && VlanEnable == 1) {
    		    for (int i=1;i<17;i++) { /* there are 16 vlans */
    	            PC4tef100Vlan vlan = new PC4tef100Vlan(this);
    	            vlan.setSnmpIndex(Integer.toString(i) + "." + idForEntry);
    	            pis.add(vlan);
    	        }
	        }
        }

        return true;
    }

    /**
     * Runs for every round, with no round check, and always returns true. Children are scheduled
     * only while the card's own discovery status is Discovering.
     */
    @Override
    protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
        if (getDiscoveryStatus() == Discovering) {
            for (PC4tef100Port port : c4tef100Ports ) {
            	port.scheduleDiscovery();
            }
            for (PC4tef100Vlan vlan: c4tef100Vlans) {
            	vlan.scheduleDiscovery();
            }
            for (PC4tef100Mac mac: c4tef100Macs) {
            	mac.scheduleDiscovery();
            }
        }
        return true;
    }

    /**
     * Delegates to the base removeChild, using the port collection as the list to remove from.
     */
    public boolean removePort(PC4tef100Port mc) { return removeChild(mc, c4tef100Ports); }

    /**
     * For example, an instance id of "3" gives the card the index "1.3" and sets idForEntry to
     * "3". Port 1 then becomes "1.3" as well, and port 2 becomes "2.3".
     */
    @Override
    public void setSnmpIndex(String snmpInstantID) {
        super.setSnmpIndex("1." + snmpInstantID);
        this.idForEntry = snmpInstantID;
    }

	public Collection<PC4tef100Port>  getPorts() {
        return c4tef100Ports;
    }

    public void setPorts(Collection<PC4tef100Port>  ports) {
        this.c4tef100Ports = ports;
    }

    public Collection<PC4tef100Vlan> getVlans() {
        return c4tef100Vlans;
    }

    public void setVlans(Collection<PC4tef100Vlan> vlans) {
        this.c4tef100Vlans = vlans;
    }

    public Collection<PC4tef100Mac> getMacs() {
        return c4tef100Macs;
    }

    public void setMacs(Collection<PC4tef100Mac> macs) {
        this.c4tef100Macs = macs;
    }

    /**
	 * @return the snmpKey for entry
	 */
	public String getIdForEntry() {
		return idForEntry;
	}

	/**
	 * @param idForEntry the snmpKey for entry to set
	 */
	public void setIdForEntry(String idForEntry) {
		this.idForEntry = idForEntry;
	}

    @Override
	public boolean isDoubleWide() {
        return true;
    }

    @Override
    public boolean isRmtSupported() {
        return true;
    }

    /**
     * Null and zero both count as no remote unit.
     */
    @Override
	public boolean isRmtDetected() {
        return RmtSerialNumber != null && RmtSerialNumber > 0;
    }

    @Override
	public boolean isRmtHardwareMode() {
        // A missing RmtConfigMode counts as not hardware mode.
        return RmtConfigMode != null && RmtConfigMode == 2;
    }

    /**
     * Takes a 0-based index, so getPort(0) looks for an SNMP index that begins with "1". The match
     * is a plain prefix test with no "." after the number, and the first match in collection order
     * wins. Returns null when nothing matches.
     */
    public PC4tef100Port getPort(int index) {
        for (PC4tef100Port port : c4tef100Ports) {
            String si = port.getSnmpIndex();
            // If a port's SNMP index were null, startsWith would throw a NullPointerException
            // here.
            if (si.startsWith(Integer.toString(index+1))) {
                return port;
            }
        }
        return null;
    }
    
    @Override
    public int getPortStyle() {
        return PORT_STYLE_MULTIPLE;
    }
    
    /**
     * Uses the same 0-based prefix match as getPort; MAC numbers 1 to 8 are single digits, so each
     * index matches only its own entry.
     */
    public PC4tef100Mac getMac(int index) {
        for (PC4tef100Mac mac : c4tef100Macs) {
            String si = mac.getSnmpIndex();
            if (si.startsWith(Integer.toString(index+1))) {
                return mac;
            }
        }
        return null;
    }

    /**
     * Unlike getPort and getMac, the prefix here ends in ".". Because of that, getVlan(0) matches
     * "1.<id>" but not "10.<id>" through "16.<id>".
     */
    public PC4tef100Vlan getVlan(int index) {
        for (PC4tef100Vlan vlan : c4tef100Vlans) {
            String si = vlan.getSnmpIndex();
            if (si.startsWith(Integer.toString(index+1) + ".")) {
                return vlan;
            }
        }
        return null;
    }

    /**
     * Builds the model string from the card model, then the connector type of the second port,
     * then that of the first, then the local module revision. When either port is missing it
     * returns the plain getModel() value.
     */
    @Override
	public String getFullModel() {
    	if (getPort(0) == null || getPort(1) == null) {
    		return getModel();
    	}
        return AppUtils.getDeviceModel(getModel()
                , String.valueOf(CpsConnector.getConnectorType(getPort(1).getConnectorTbl()))
                , String.valueOf(CpsConnector.getConnectorType(getPort(0).getConnectorTbl()))
                ,getMRevision().toString());
    }

    /**
     * Same as getFullModel but starts from the short model. When either port is missing it still
     * falls back to getModel(), not to the short model.
     */
    @Override
    public String getLongModel() {
    	if (getPort(0) == null || getPort(1) == null) {
    		return getModel();
    	}
        return AppUtils.getDeviceModel(getShortModel()
                , String.valueOf(CpsConnector.getConnectorType(getPort(1).getConnectorTbl()))
                , String.valueOf(CpsConnector.getConnectorType(getPort(0).getConnectorTbl()))
                ,getMRevision().toString());
    }

    /**
     * Same as getLongModel except that it uses the remote module revision, RmtMRevision, in place
     * of the local MRevision.
     */
    public String getRemoteLongModel() {
    	if (getPort(0) == null || getPort(1) == null) {
    		return getModel();
    	}
        return AppUtils.getDeviceModel(getShortModel()
                , String.valueOf(CpsConnector.getConnectorType(getPort(1).getConnectorTbl()))
                , String.valueOf(CpsConnector.getConnectorType(getPort(0).getConnectorTbl()))
                ,getRmtMRevision().toString());
    }
    
}
