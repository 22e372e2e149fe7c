/*
 * Models one standalone device as a persisted entity that holds the standard system-group scalars
 * and four lazily loaded child tables. Discovery runs in three steps. onStartDiscover schedules
 * reads of the IP address, forwarding and VLAN tables, plus four PSfbrmDetect probes.
 * onPreSnmpGetFinished turns each probe that reports ports into a PSfbrmInfo child.
 * onPostSnmpGetFinished then schedules discovery of those children. Unit lookups, remote
 * detection, port counts and model names all work from the PSfbrmInfo children, matched by their
 * SNMP index. addForwardEntry and addVlanEntry create table rows on the device with a direct SNMP
 * set.
 */
package com.soldarex.focalpoint.mo.converter.sfbrm;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.MStandAlone;
import com.soldarex.focalpoint.mo.SnmpAddr;
import com.soldarex.focalpoint.mo.util.MoUtility;
import com.soldarex.focalpoint.snmp.JTimeTicks;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.SnmpTransportable;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.TNProductID;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@TNProductID(id="1.3.6.1.4.1.868.1.3.2", description="brdgFBRMId")
public class MSfbrm extends MStandAlone {
	private static final Log log = LogFactory.getLog(MSfbrm.class); 	

	/**
	 * Standard system-group scalars, one value each, filled from the device during discovery.
	 */
	@SNMP(oid="1.3.6.1.2.1.1.1", oidType=1)
	private String					sysDescr;

	@SNMP(oid="1.3.6.1.2.1.1.2", oidType=1)
	private String					sysObjectID;

	/**
	 * Starts at zero ticks, so getSysUpTime has a value to format before the first read; there is
	 * no setter, so the value changes only through the SNMP mapping or persistence.
	 */
	@SNMP(oid="1.3.6.1.2.1.1.3", oidType=1, setType=2)
	@Embedded
	private JTimeTicks				sysUpTime = new JTimeTicks(0L);	

	@SNMP(oid="1.3.6.1.2.1.1.4", oidType=1)
	private String					sysContact;

	@SNMP(oid="1.3.6.1.2.1.1.5", oidType=1)
	private String					sysName;

	@SNMP(oid="1.3.6.1.2.1.1.6", oidType=1)
	private String					sysLocation;

    /**
     * Each child collection is mapped by the child's parent field, cascades every operation from
     * the device and loads only on first access.
     */
    @OneToMany(mappedBy="parent",cascade={CascadeType.ALL},fetch=FetchType.LAZY)
    private Collection<PSfbrmInfo> 		sfbrmInfos = new ArrayList<PSfbrmInfo>();

    @OneToMany(mappedBy="parent",cascade={CascadeType.ALL},fetch=FetchType.LAZY)
    private Collection<PIpAddr> 		sfbrmIpAddrs = new ArrayList<PIpAddr>();
    
    @OneToMany(mappedBy="parent",cascade={CascadeType.ALL},fetch=FetchType.LAZY)
    private Collection<PSfbrmForwardEntry> 		sfbrmFwdTable = new ArrayList<PSfbrmForwardEntry>();
    
    @OneToMany(mappedBy="parent",cascade={CascadeType.ALL},fetch=FetchType.LAZY)
    private Collection<PSfbrmVlanEntry> 		sfbrmVlanTable = new ArrayList<PSfbrmVlanEntry>();
    
	
	/**
	 * Model strings chosen by getModel and getShortModel from the local unit's form factor.
	 */
	private static final String SFBRM105 = "SFBRM105";	
	private static final String SBFFG105 = "SBFFG105";
	private static final String SFBRM = "SFBRM";	
	private static final String SBFFG = "SBFFG";
	private static final String JUMBO = "(Jumbo)";	

	public MSfbrm() {
	}

	public MSfbrm(SnmpAddr snmpAddr) {
		this.snmpAddr = snmpAddr;
	}

	@Override
	public boolean onStartDiscover() {
		log.debug("Enter discover");
		super.onStartDiscover();
		
		// super.onStartDiscover runs first, then each table read is scheduled under the
		// Discovering status.
		new PIpAddr(this).scheduleDiscovery(Discovering);
		new PSfbrmForwardEntry(this).scheduleDiscovery(Discovering);
		new PSfbrmVlanEntry(this).scheduleDiscovery(Discovering);
		
		// probe the system table of each unit (index prefix 0..3)
		new PSfbrmDetect(this, 0, 1).scheduleDiscovery(Discovering);
		new PSfbrmDetect(this, 1, 1).scheduleDiscovery(Discovering);
		new PSfbrmDetect(this, 2, 1).scheduleDiscovery(Discovering);
		new PSfbrmDetect(this, 3, 1).scheduleDiscovery(Discovering);
		log.debug("Exit discover");
		// Returns true in every case once the reads are scheduled.
		return true;
	}
	
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti,int round){
		log.debug("enter MSbrm onPreSnmpGetFinished");
		// The probe list is captured before removeFromNewChildArray runs, so the loop below still
		// sees every probe.
		ArrayList<SnmpTransportable> pds = this.getChildArray(PSfbrmDetect.class);
		if (pds!=null && pds.size() >= 1){
			this.removeFromNewChildArray(PSfbrmDetect.class);
		
			// A fresh child array for PSfbrmInfo collects one entry per unit found below.
			ArrayList<SnmpTransportable> pis = this.newChildArray(PSfbrmInfo.class);
			for (SnmpTransportable st : pds){
				PSfbrmDetect psd = (PSfbrmDetect)st;	
				// A null or zero port count means no unit answers at that prefix; for example,
				// probe "2.1" reporting 8 ports yields new PSfbrmInfo(this, 2).
				if (psd.getNumPorts()!=null && psd.getNumPorts() > 0){
					log.info("Switch:" + psd.getSnmpIndex() + " Find Local Port Number: " + psd.getNumPorts());
					PSfbrmInfo info = new PSfbrmInfo(this, psd.getPrefix());	
					pis.add(info);
				}
			}				
		}		
		else
			return false;
		
			
		return true;
	}
	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask ti,int round){
		// Info children are scheduled only while the device is still in the Discovering status; in
		// any other status this hook does nothing.
		if (getDiscoveryStatus() == Discovering){
			for( PSfbrmInfo info : sfbrmInfos)
				info.scheduleDiscovery();
		}
	return true;
	}	
	
	public boolean addForwardEntry(String mac){
		// The row index is "0.0." followed by the MAC in the decimal form from
		// MoUtility.hextodecMAC. The status is 1 while the set is sent and is changed to 3 only
		// afterwards, and the row is added to the local table with status 3. The method returns
		// true in every case.
		PSfbrmForwardEntry fe = new PSfbrmForwardEntry(this);
		fe.setMacAddress(mac);
		fe.setSnmpIndex("0.0." + MoUtility.hextodecMAC(mac));
		fe.setEntryStatus(1);
		fe.sendSnmpSetManually();
		fe.setEntryStatus(3);
		sfbrmFwdTable.add(fe);
		return true;
	}
	
	public boolean addVlanEntry(int vlanID){
		// Same sequence as addForwardEntry, keyed by the VLAN ID, so vlanID 100 gives index
		// "0.0.100".
		PSfbrmVlanEntry fe = new PSfbrmVlanEntry(this);
		fe.setVID(vlanID);
		fe.setSnmpIndex("0.0." + vlanID);
		fe.setEntryStatus(1);
		fe.sendSnmpSetManually();
		fe.setEntryStatus(3);
		sfbrmVlanTable.add(fe);
		return true;
	}	
	
	public String getSysDescr() {
		return sysDescr;
	}

	public void setSysDescr(String sysDescr) {
		this.sysDescr = sysDescr;
	}

	public String getSysObjectID() {
		return sysObjectID;
	}

	public void setSysObjectID(String sysObjectID) {
		this.sysObjectID = sysObjectID;
	}

	public String getSysUpTime() {
		return sysUpTime.toString();
	}

	public String getSysContact() {
		return sysContact;
	}

	public void setSysContact(String sysContact) {
		this.sysContact = sysContact;
	}

	public String getSysName() {
		return sysName;
	}

	public void setSysName(String sysName) {
		this.sysName = sysName;
	}

	public String getSysLocation() {
		return sysLocation;
	}

	public void setSysLocation(String sysLocation) {
		this.sysLocation = sysLocation;
	}
	
	public Collection<PSfbrmInfo> getInfos() {
		return sfbrmInfos;
	}

	public void setInfos(Collection<PSfbrmInfo> infos) {
		this.sfbrmInfos = infos;
	}

	public Collection<PIpAddr> getIpAddrs() {
		return sfbrmIpAddrs;
	}

	public void setIpAddrs(Collection<PIpAddr> ipAddrs) {
		this.sfbrmIpAddrs = ipAddrs;
	}

	public Collection<PSfbrmForwardEntry> getFwdTable() {
		return sfbrmFwdTable;
	}

	public void setFwdTable(Collection<PSfbrmForwardEntry> fwdTable) {
		this.sfbrmFwdTable = fwdTable;
	}

	public Collection<PSfbrmVlanEntry> getVlanTable() {
		return sfbrmVlanTable;
	}

	public void setVlanTable(Collection<PSfbrmVlanEntry> vlanTable) {
		this.sfbrmVlanTable = vlanTable;
	}
	

	/**
	 * True when two or more units are known and one of them has index "1".
	 */
	@Override
	public boolean isRmt1Detected(){
		if (sfbrmInfos != null && sfbrmInfos.size() >= 2 && ifPort("1"))
			return true;
		else
			return false;
	}	
	
	/**
	 * Three known units, or two or more where one has index "2", count as the second remote being present.
	 */
	@Override
	public boolean isRmt2Detected(){
		if (sfbrmInfos != null && sfbrmInfos.size() == 3 || 
			sfbrmInfos != null && sfbrmInfos.size() >= 2 && ifPort("2"))
			return true;
		else
			return false;
	}		
	
	/**
	 * True with exactly four known units, or with exactly two where one has index "3".
	 */
	@Override
	public boolean isRmt3Detected(){
		if (sfbrmInfos != null && sfbrmInfos.size() == 4 || 
			sfbrmInfos != null && sfbrmInfos.size() == 2 && ifPort("3"))
			return true;
		else
			return false;
	}	
	
	/**
	 * The three remote slots each report support, while isRmtSupported returns false.
	 */
	@Override
	public boolean isRmt1Supported(){ return true;
	}		
	
	@Override
	public boolean isRmt2Supported(){ return true;
	}	
	
	@Override
	public boolean isRmt3Supported(){ return true;
	}
	
	@Override
	public boolean isRmtSupported() {
		return false;
	}	
	
	public Integer getPortCount(int loc_rmt){
		// loc_rmt uses the codes of getInfo. If that unit or its system info is missing, the count
		// from the superclass is used instead.
		if (getInfo(loc_rmt)==null || getInfo(loc_rmt).getSystemInfo()==null)
			return super.getPortCount();
		else
			return getInfo(loc_rmt).getSystemInfo().getNumPorts();
	}
	

	@Override
	public Integer getPortCount(){
		// The local unit is code 1; the remote getters below use codes 3, 4 and 5.
		return getPortCount(1);
	}			
	
	@Override
	public Integer getRmt1PortCount(){
		return getPortCount(3);
	}	
	
	@Override
	public Integer getRmt2PortCount(){
		return getPortCount(4);
	}		
	
	@Override
	public Integer getRmt3PortCount(){
		return getPortCount(5);
	}			
	
	@Override
	public int getPortStyle() {
		return PORT_STYLE_MULTIPLE;
	}
		
    public void removeVlan(PSfbrmVlanEntry ve) {
    	removeChild(ve, this.sfbrmVlanTable);
    }	
    
    public void removeMac(PSfbrmForwardEntry ve) {
    	removeChild(ve, this.sfbrmFwdTable);
    }	    

    // 1 = local unit (index starting with "0"), 3..5 = units with index "1".."3"
    public PSfbrmInfo getInfo(int loc_rmt){
    	// Code 1 takes the first info whose index starts with "0", so "0" and "0.1" both match.
    	// Codes 3..5 need the exact index "1".."3". Any other code, such as 2, falls through to
    	// null. With several matches, the collection's iteration order decides which one is
    	// returned.
    	String si;
    	for(PSfbrmInfo info : sfbrmInfos ){
    		si = info.getSnmpIndex();
    		if (loc_rmt == 1 && si.startsWith(Integer.toString(loc_rmt-1)))
    			return info;
    		else if (loc_rmt == 3 && si.equals("1"))
    			return info;
    		else if (loc_rmt == 4 && si.equals("2"))
    			return info;
    		else if (loc_rmt == 5 && si.equals("3"))
    			return info;    		
    	}
    	
    	return null;
    }
    /**
     * True only when some info index equals the argument exactly; with no infos it returns false.
     */
    public boolean ifPort(String port){
    	String si;
    	for(PSfbrmInfo info : sfbrmInfos ){
    		si = info.getSnmpIndex();
    		if (si.equals(port))
    			return true;
    	}
    	return false;
    }
    @Override
    public String getName() {
		if (getInfo(1)!=null && 
			getInfo(1).getSystemInfo()!=null){
			// Form factor 7 or 8 on the local unit adds "(Jumbo)" to the base name; without local
			// system info the base name is returned unchanged.
			int formFactor =  getInfo(1).getSystemInfo().getFormFactorPort();
			// Jumbo
			if (formFactor == 7 || formFactor == 8) {
				return super.getName()+JUMBO;
			}
    	}
    	return super.getName();
    }	
    
    @Override
    public String getModel() {
		if (getInfo(1)!=null && 
			getInfo(1).getSystemInfo()!=null){
			// Form factors 3, 4, 6, 7 and 8 select SBFFG105 and any other value selects SFBRM105.
			// Without local system info neither can be chosen, so "SFBRM105/SBFFG105" is returned.
			int formFactor =  getInfo(1).getSystemInfo().getFormFactorPort();
			if (formFactor == 3 || formFactor == 4 || formFactor == 6 || formFactor == 7 || formFactor == 8) {			
				return SBFFG105;
			}	else
				return SFBRM105;
    	}
    	return SFBRM105+"/"+SBFFG105;
    }     
    
    @Override
    public String getShortModel() {
		if (getInfo(1)!=null && 
			getInfo(1).getSystemInfo()!=null){
			// Same form-factor split as getModel, giving the short names, with "SFBRM/SBFFG" when
			// the local unit is unknown.
			int formFactor =  getInfo(1).getSystemInfo().getFormFactorPort();
			if (formFactor == 3 || formFactor == 4 || formFactor == 6 || formFactor == 7 || formFactor == 8) {			
				return SBFFG;
			}	else
				return SFBRM;
    	}
    	return SFBRM+"/"+SBFFG;
    }      	
    
    @Override
    public String getFullModel() {
		// Both port summaries of the local unit must be present. connB from port 1 goes to
		// getDeviceModel before connA from port 2, followed by the unit's revision; otherwise the
		// result is plain getModel().
		if (getInfo(1)!=null && getInfo(1).getSystemInfo()!=null
				 && getInfo(1).getPort(1)!=null 
				 && getInfo(1).getPort(1).getSummary()!=null
				 && getInfo(1).getPort(2)!=null 
				 && getInfo(1).getPort(2).getSummary()!=null){
			int connA = getInfo(1).getPort(2).getSummary().getConnType();
			int connB = getInfo(1).getPort(1).getSummary().getConnType();	
			return AppUtils.getDeviceModel(getModel(), String.valueOf(CpsConnector.getConnectorType(connB)),String.valueOf(CpsConnector.getConnectorType(connA)),getInfo(1).getSystemInfo().getMRevision().toString());
		}
    	return getModel();
    }	
    
    @Override
    public String getLongModel() {
		// Same as getFullModel, but built on getShortModel(), and falls back to it.
		if (getInfo(1)!=null && getInfo(1).getSystemInfo()!=null
				 && getInfo(1).getPort(1)!=null 
				 && getInfo(1).getPort(1).getSummary()!=null
				 && getInfo(1).getPort(2)!=null 
				 && getInfo(1).getPort(2).getSummary()!=null){
			int connA = getInfo(1).getPort(2).getSummary().getConnType();
			int connB = getInfo(1).getPort(1).getSummary().getConnType();	
			return AppUtils.getDeviceModel(getShortModel(), String.valueOf(CpsConnector.getConnectorType(connB)),String.valueOf(CpsConnector.getConnectorType(connA)),getInfo(1).getSystemInfo().getMRevision().toString());
		}
    	return getShortModel();
    }	    
}
