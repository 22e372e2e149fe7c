/*
 * Models a power card whose SNMP table row also reports how many power supplies, current sensors,
 * temperature sensors and fans it has, and keeps each kind as a one-to-many JPA child collection.
 * setSnmpIndex must run first: it stores the row index with a "1." prefix and keeps the bare
 * instance id in idForEntry. After get round 0, onPreSnmpGetFinished compares each reported count
 * with its collection and, on a mismatch, fills a child list with entries indexed "n.idForEntry".
 * During discovery onPostSnmpGetFinished schedules discovery of every child, and the lookup
 * methods find children by the text of their indices.
 */
package com.soldarex.focalpoint.mo.cpsmp;

import com.soldarex.focalpoint.mo.MPowerCard;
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

/**
 * The child classes use this same table oid and map columns 17 to 21, while this class maps 1 to
 * 12 and 22 to 26.
 */
@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.10.1", oidType=1, desc="cpsmp110Table")
@TNProductID(id="1.3.6.1.4.1.868.1.4.1.2.10", description="cpsmp110Id")
public class MCpsmp110 extends MPowerCard {
	
	private static final Log log = LogFactory.getLog(MCpsmp110.class);
	
	@SNMP(oid="1", desc="cpsmp110SubDeviceIndex")
    private Integer SubDeviceIndex;
    
	@SNMP(oid="2", desc="cpsmp110BiaIndex")
    private Integer BiaIndex;
    
	@SNMP(oid="3", desc="cpsmp110SlotIndex")
    private Integer SlotIndex;
    
	@SNMP(oid="4", desc="cpsmp110Groups")
    private String Groups;
    
	@SNMP(oid="5", desc="cpsmp110MRevision")
    private Integer MRevision;
    
	@SNMP(oid="6", desc="cpsmp110CfgMatch")
    private Integer CfgMatch;
    
	@SNMP(oid="7", desc="cpsmp110SerialNumber")
    private Integer SerialNumber;
    
	@SNMP(oid="8", desc="cpsmp110ConfigMode")
    private Integer ConfigMode;
    
	@SNMP(oid="9", desc="cpsmp110MasterTempFault")
    private Integer MasterTempFault;
    
	@SNMP(oid="10", desc="cpsmp110MasterCurrentFault")
    private Integer MasterCurrentFault;
    
	@SNMP(oid="11", desc="cpsmp110MasterFanFault")
    private Integer MasterFanFault;
    
	@SNMP(oid="12", desc="cpsmp110FirmwareRevision")
    private Integer FirmwareRevision;
    
	/**
	 * The column oids jump from 12 to 22 here; the four counts in columns 22 to 25 decide how many
	 * children onPreSnmpGetFinished builds of each kind.
	 */
	@SNMP(oid="22", desc="cpsmp110PSCount")
    private Integer PSCount;
        
	@SNMP(oid="23", desc="cpsmp110TempSensorCount")
    private Integer TempSensorCount;
    
	@SNMP(oid="24", desc="cpsmp110CurrSensorCount")
    private Integer CurrSensorCount;
    
	@SNMP(oid="25", desc="cpsmp110FanCount")
    private Integer FanCount;
    
	@SNMP(oid="26", desc="cpsmp110CacheClean")
    private Integer CacheClean;
	
	/**
	 * Inverse side of the parent field on each child; cascade ALL carries persist and remove down
	 * to the children, and starting from an empty list lets loops run on a new card.
	 */
	@OneToMany(mappedBy="parent", cascade=CascadeType.ALL, fetch=FetchType.LAZY)
	private Collection<PCpsmp110ps> pss = new ArrayList<PCpsmp110ps>();

	@OneToMany(mappedBy="parent", cascade=CascadeType.ALL, fetch=FetchType.LAZY)
	private Collection<PCpsmp110Current> currents = new ArrayList<PCpsmp110Current>();

	@OneToMany(mappedBy="parent", cascade=CascadeType.ALL, fetch=FetchType.LAZY)
	private Collection<PCpsmp110Fan> fans = new ArrayList<PCpsmp110Fan>();

	@OneToMany(mappedBy="parent", cascade=CascadeType.ALL, fetch=FetchType.LAZY)
	private Collection<PCpsmp110Temperature> temperatures = new ArrayList<PCpsmp110Temperature>();
	

	public MCpsmp110(String name) {
		super(name);
	}

	public MCpsmp110(){
		super();
	}

	
	/**
	 * Bare instance id from the last setSnmpIndex call, appended to every child index; it stays
	 * null until that call.
	 */
	private String idForEntry = null;
	
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		// Only round 0 builds children; any later round returns false at once.
		if(round != 0) {
			return false;
		}
		// A null count means the value was not read, so nothing is built, and a count equal to the
		// collection size counts as up to date. Example: PSCount 2 with idForEntry "3" gives
		// indices "1.3" and "2.3".
		if((PSCount != null) && 
	       ((pss == null) || 
		    (pss.size() != PSCount.intValue()))) {
			// Children go into the list newChildArray returns for this class, numbered from 1 up
			// to the count; a count of zero or less adds none.
			ArrayList<SnmpTransportable> pis = newChildArray(PCpsmp110ps.class);
			for(int i = 1;i <= PSCount.intValue();i ++){
				PCpsmp110ps ps = new PCpsmp110ps(this);
				ps.setSnmpIndex(Integer.toString(i)+"."+idForEntry);
				pis.add(ps);
			}
		}
		
		// The same rule repeats for current sensors, then temperatures, then fans, and each block
		// stands alone, so a mismatch rebuilds only its own kind.
		if((CurrSensorCount != null) && 
		       ((currents == null) || 
			    (currents.size() != CurrSensorCount.intValue()))) {
				ArrayList<SnmpTransportable> pis = newChildArray(PCpsmp110Current.class);
				for(int i = 1;i <= CurrSensorCount.intValue();i ++){
					PCpsmp110Current ps = new PCpsmp110Current(this);
					ps.setSnmpIndex(Integer.toString(i)+"."+idForEntry);
					pis.add(ps);
				}
			}

		if((TempSensorCount != null) && 
			       ((temperatures == null) || 
				    (temperatures.size() != TempSensorCount.intValue()))) {
					ArrayList<SnmpTransportable> pis = newChildArray(PCpsmp110Temperature.class);
					for(int i = 1;i <= TempSensorCount.intValue();i ++){
						PCpsmp110Temperature ps = new PCpsmp110Temperature(this);
						ps.setSnmpIndex(Integer.toString(i)+"."+idForEntry);
						pis.add(ps);
					}
				}
		
		if((FanCount != null) && 
			       ((fans == null) || 
				    (fans.size() != FanCount.intValue()))) {
					ArrayList<SnmpTransportable> pis = newChildArray(PCpsmp110Fan.class);
					for(int i = 1;i <= FanCount.intValue();i ++){
						PCpsmp110Fan ps = new PCpsmp110Fan(this);
						ps.setSnmpIndex(Integer.toString(i)+"."+idForEntry);
						pis.add(ps);
					}
				}
		// True after round 0 whether or not any list was filled.
		return true;
	}
	
	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
		// Outside discovery nothing is scheduled, but true is still returned.
		if(getDiscoveryStatus() == Discovering) {
			// These loops dereference each collection directly, so all four must be non-null when
			// discovery is running.
			for(PCpsmp110ps ps : pss) {
				ps.scheduleDiscovery();
			}
			for(PCpsmp110Fan ps : fans) {
				ps.scheduleDiscovery();
			}
			for(PCpsmp110Temperature ps : temperatures) {
				ps.scheduleDiscovery();
			}
			for(PCpsmp110Current ps : currents) {
				ps.scheduleDiscovery();
			}
		}
		return true;
	}
	
	public boolean removePort(PCpsmp110ps mc) {
		// A direct cast from Collection<PCpsmp110ps> to Collection<SnmpTransportable> does not
		// compile, so it passes through Collection<?>; the cast is unchecked at run time.
		return removeChild(mc, (Collection<SnmpTransportable>)(Collection<?>)pss);
	}
	
	@Override
	public void setSnmpIndex(String snmpInstantID) {
		// Example: instance id "5" stores "1.5" as this row's index and keeps "5" as the suffix
		// for children.
		super.setSnmpIndex("1." + snmpInstantID);
		idForEntry = snmpInstantID;
	}
	
	/**
	 * The index is zero-based: 0 looks for an index starting with "1". Matching is by text prefix,
	 * so the first port in iteration order whose index begins with those digits is returned, and
	 * each port must already have a non-null index because it is dereferenced here.
	 */
	public PCpsmp110ps getPort(int index) {
		for(PCpsmp110ps port : pss) {
			String si = port.getSnmpIndex();
			if(si.startsWith(Integer.toString(index+1))) {
				return port;
			}
		}
		return null;
	}
		
	
	/**
	 * The supply whose index starts with "2" counts as left and the one starting with "1" as
	 * right; null comes back when pss is null, empty or has no match.
	 */
	public PCpsmp110ps getLeftPowerModule() {
		if(pss != null) {
			for(PCpsmp110ps ps : pss) {
				if((ps.getSnmpIndex() != null) && ps.getSnmpIndex().startsWith("2")) {
					return ps;
				}
			}
		}
		return null;
	}
	
	/**
	 * Mirrors the left lookup with prefix "1"; entries without an index are skipped.
	 */
	public PCpsmp110ps getRightPowerModule() {
		if(pss != null) {
			for(PCpsmp110ps ps : pss) {
				if((ps.getSnmpIndex() != null) && ps.getSnmpIndex().startsWith("1")) {
					return ps;
				}
			}
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see com.soldarex.focalpoint.mo.MPowerCard#getCfgMatch()
	 */
	@Override
	public Integer getCfgMatch() {
		return CfgMatch;
	}

	/* (non-Javadoc)
	 * @see com.soldarex.focalpoint.mo.MPowerCard#getGroups()
	 */
	@Override
	public String getGroups() {
		return Groups;
	}

	/* (non-Javadoc)
	 * @see com.soldarex.focalpoint.mo.MPowerCard#getMRevision()
	 */
	@Override
	public Integer getMRevision() {
		return MRevision;
	}

	/* (non-Javadoc)
	 * @see com.soldarex.focalpoint.mo.MPowerCard#getSerialNumber()
	 */
	@Override
	public Integer getSerialNumber() {
		return SerialNumber;
	}

	/* (non-Javadoc)
	 * @see com.soldarex.focalpoint.mo.MPowerCard#setGroups(java.lang.String)
	 */
	@Override
	public void setGroups(String groups) {
		Groups = groups;
	}

	
	/* (non-Javadoc)
	 * @see com.soldarex.focalpoint.mo.MPowerCard#getSubDeviceIndex()
	 */
	@Override
	public java.lang.Integer getSubDeviceIndex() {
		return SubDeviceIndex;
	}
	
	/**
	 * Only this model has a sub-device column, number 1, which moves the BIA and slot indices to
	 * columns 2 and 3.
	 */
	public void setSubDeviceIndex(java.lang.Integer subDeviceIndex) {
		SubDeviceIndex = subDeviceIndex;
	}
	
	
	/* (non-Javadoc)
	 * @see com.soldarex.focalpoint.mo.MPowerCard#getBiaIndex()
	 */
	@Override
	public java.lang.Integer getBiaIndex() {
		return BiaIndex;
	}
	
	public void setBiaIndex(java.lang.Integer biaIndex) {
		BiaIndex = biaIndex;
	}
	
	/* (non-Javadoc)
	 * @see com.soldarex.focalpoint.mo.MPowerCard#getSlotIndex()
	 */
	@Override
	public java.lang.Integer getSlotIndex() {
		return SlotIndex;
	}
	
	public void setSlotIndex(java.lang.Integer slotIndex) {
		SlotIndex = slotIndex;
	}
	
	
	/* (non-Javadoc)
	 * @see com.soldarex.focalpoint.mo.MPowerCard#getConfigMode()
	 */
	@Override
	public java.lang.Integer getConfigMode() {
		return ConfigMode;
	}
	
	public void setConfigMode(java.lang.Integer configMode) {
		ConfigMode = configMode;
	}
	
	public java.lang.Integer getMasterTempFault() {
		return MasterTempFault;
	}
	
	public void setMasterTempFault(java.lang.Integer masterTempFault) {
		MasterTempFault = masterTempFault;
	}
	
	public java.lang.Integer getMasterCurrentFault() {
		return MasterCurrentFault;
	}
	
	public void setMasterCurrentFault(java.lang.Integer masterCurrentFault) {
		MasterCurrentFault = masterCurrentFault;
	}
	
	public java.lang.Integer getMasterFanFault() {
		return MasterFanFault;
	}
	
	public void setMasterFanFault(java.lang.Integer masterFanFault) {
		MasterFanFault = masterFanFault;
	}
	
	public java.lang.Integer getFirmwareRevision() {
		return FirmwareRevision;
	}
	
	public void setFirmwareRevision(java.lang.Integer firmwareRevision) {
		FirmwareRevision = firmwareRevision;
	}
	
	public java.lang.Integer getPSCount() {
		return PSCount;
	}
	
	public void setPSCount(java.lang.Integer count) {
		PSCount = count;
	}

	public java.lang.Integer getTempSensorCount() {
		return TempSensorCount;
	}

	public void setTempSensorCount(java.lang.Integer tempSensorCount) {
		TempSensorCount = tempSensorCount;
	}

	public java.lang.Integer getCurrSensorCount() {
		return CurrSensorCount;
	}

	public void setCurrSensorCount(java.lang.Integer currSensorCount) {
		CurrSensorCount = currSensorCount;
	}

	public java.lang.Integer getFanCount() {
		return FanCount;
	}

	public void setFanCount(java.lang.Integer fanCount) {
		FanCount = fanCount;
	}

	public java.lang.Integer getCacheClean() {
		return CacheClean;
	}
	
	public void setCacheClean(java.lang.Integer cacheClean) {
		CacheClean = cacheClean;
	}

	/**
	 * Returns the field itself, so changes made through it change this card's children.
	 */
	public Collection<PCpsmp110ps> getPss() {
		return pss;
	}

	/**
	 * Replaces the whole collection; the link is stored in each child's own parent field, which
	 * the mappedBy side reads.
	 */
	public void setPss(Collection<PCpsmp110ps> pss) {
		this.pss = pss;
	}

	/**
	 * The index must start with index+1 and end with this card's slot index, so index 0 on slot 4
	 * matches "1.4". SlotIndex must be set once any child has an index, and children built in
	 * onPreSnmpGetFinished match only when idForEntry ends with the slot digits.
	 */
	public PCpsmp110ps getPs(int index) {
		if(pss != null) {
			for(PCpsmp110ps ps : pss) {
				if((ps.getSnmpIndex() != null) && ps.getSnmpIndex().startsWith(String.valueOf(index+1)) && ps.getSnmpIndex().endsWith(getSlotIndex().toString())) {
					return ps;
				}
			}
		}
		return null;
	}

	public Collection<PCpsmp110Current> getCurrents() {
		return currents;
	}

	public void setCurrents(Collection<PCpsmp110Current> currents) {
		this.currents = currents;
	}

	/**
	 * Same prefix-and-slot rule as getPs, applied to the current sensors.
	 */
	public PCpsmp110Current getCurrent(int index) {
		if(currents != null) {
			for(PCpsmp110Current curr : currents) {
				if((curr.getSnmpIndex() != null) && curr.getSnmpIndex().startsWith(String.valueOf(index+1)) && curr.getSnmpIndex().endsWith(getSlotIndex().toString())) {
					return curr;
				}
			}
		}
		return null;
	}


	public Collection<PCpsmp110Fan> getFans() {
		return fans;
	}


	public void setFans(Collection<PCpsmp110Fan> fans) {
		this.fans = fans;
	}
	

	/**
	 * Same prefix-and-slot rule as getPs, applied to the fans.
	 */
	public PCpsmp110Fan getFan(int index) {
		if(fans != null) {
			for(PCpsmp110Fan fan : fans) {
				if((fan.getSnmpIndex() != null) && fan.getSnmpIndex().startsWith(String.valueOf(index+1)) && fan.getSnmpIndex().endsWith(getSlotIndex().toString())) {
					return fan;
				}
			}
		}
		return null;
	}

	public Collection<PCpsmp110Temperature> getTemperatures() {
		return temperatures;
	}

	public void setTemperatures(Collection<PCpsmp110Temperature> temperatures) {
		this.temperatures = temperatures;
	}
	
	/**
	 * Same prefix-and-slot rule as getPs, applied to the temperature sensors.
	 */
	public PCpsmp110Temperature getTemperature(int index) {
		if(temperatures != null) {
			for(PCpsmp110Temperature temp : temperatures) {
				if((temp.getSnmpIndex() != null) && temp.getSnmpIndex().startsWith(String.valueOf(index+1)) && temp.getSnmpIndex().endsWith(getSlotIndex().toString())) {
					return temp;
				}
			}
		}
		return null;
	}

	/**
	 * @return the idForEntry
	 */
	public String getIdForEntry() {
		return idForEntry;
	}

	/**
	 * @param idForEntry the idForEntry to set
	 */
	public void setIdForEntry(String idForEntry) {
		this.idForEntry = idForEntry;
	}

	/**
	 * These three setters sit apart from their getters, which override MPowerCard while the
	 * setters exist only on this class.
	 */
	public void setMRevision(java.lang.Integer revision) {
		MRevision = revision;
	}

	public void setCfgMatch(java.lang.Integer cfgMatch) {
		CfgMatch = cfgMatch;
	}

	public void setSerialNumber(java.lang.Integer serialNumber) {
		SerialNumber = serialNumber;
	}
}
