/*
 * Maps one row of an SNMP table, named by the table OID on the class, onto a JPA card entity. This
 * class holds columns 1 to 18 in its own fields. Columns 19 to 52 of the same table belong to two
 * child entities, one per connector side, reached through aDmi and bDmi. Both children are
 * cascaded on every persistence operation, so saving or removing the card does the same to them.
 * Both model strings are built from ConnB, ConnA and MRevision, so those columns must be loaded
 * before either model getter is called.
 */
package com.tn.ion.focalpoint.mo.converter.cfmff;

import com.tn.ion.focalpoint.AppUtils;
import com.tn.ion.focalpoint.CpsConnector;
import com.tn.ion.focalpoint.mo.MCard;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.5.1", oidType=1, desc="cfmff100Table")
@TNProductID(id="1.3.6.1.4.1.868.1.4.1.2.5", description="cfmff100Id")
public class MCfmff100 extends MCard {
	
	private static final Log log = LogFactory.getLog(MCfmff100.class);

	/**
	 * This is the inverse side of the link. PCfmff100ADmi.parent holds the join column, so setting
	 * this field alone stores no relation; the child's parent must point back here as well.
	 */
	@OneToOne(mappedBy="parent", cascade= {CascadeType.ALL})
	@AutoDiscover
	private PCfmff100ADmi aDmi;
	
	@OneToOne(mappedBy="parent", cascade= {CascadeType.ALL})
	@AutoDiscover
	private PCfmff100BDmi bDmi;
	
	/**
	 * Each oid below is a column number relative to the class's table OID. Numbers 1 to 18 must
	 * stay clear of the 19 to 52 used by the two child entities, since all three classes map the
	 * same table.
	 */
	@SNMP(oid="1",desc="cfmff100BiaIndex")
	private Integer BiaIndex;
	@SNMP(oid="2",desc="cfmff100SlotIndex")
	private Integer SlotIndex;
	@SNMP(oid="3",desc="cfmff100Groups")
	private String Groups;
	@SNMP(oid="4",desc="cfmff100MRevision")
	private Integer MRevision;
	@SNMP(oid="5",desc="cfmff100CfgMatch")
	private Integer CfgMatch;
	@SNMP(oid="6",desc="cfmff100ConnA")
	private Integer ConnA;
	@SNMP(oid="7",desc="cfmff100ConnB")
	private Integer ConnB;
	@SNMP(oid="8",desc="cfmff100SerialNumber")
	private Integer SerialNumber;
	@SNMP(oid="9",desc="cfmff100SMSignal")
	private Integer SMSignal;
	@SNMP(oid="10",desc="cfmff100MMSignal")
	private Integer MMSignal;
	@SNMP(oid="11",desc="cfmff100Enabled")
	private Integer Enabled;
	@SNMP(oid="12",desc="cfmff100PortShutOff")
	private Integer PortShutOff;
	@SNMP(oid="13",desc="cfmff100ConfigMode")
	private Integer ConfigMode;
	@SNMP(oid="14",desc="cfmff100CacheClean")
	private Integer CacheClean;
	@SNMP(oid="15",desc="cfmff100FullDuplex")
	private Integer FullDuplex;
	@SNMP(oid="16",desc="cfmff100LinkPassthrough")
	private Integer LinkPassthrough;
	@SNMP(oid="17",desc="cfmff100AdvPause")
	private Integer AdvPause;
	@SNMP(oid="18",desc="cfmff100AutoNegot")
	private Integer AutoNegot;
	
	public MCfmff100(String model) {
		super(model);
	}
	
	/**
	 * JPA needs this no-argument constructor to create the entity when it loads a row.
	 */
	public MCfmff100() {
	}


	public PCfmff100ADmi getADmi() {
		return aDmi;
	}

	public void setADmi(PCfmff100ADmi dmi) {
		this.aDmi = dmi;
	}
	
	public PCfmff100BDmi getBDmi() {
		return bDmi;
	}

	public void setBDmi(PCfmff100BDmi dmi) {
		this.bDmi = dmi;
	}

	/**
	 * Overrides the base type's accessor, so code holding this object as an MCard reads the polled
	 * column. The value is null until that column has been set.
	 */
	@Override
	public Integer getBiaIndex() {
		return BiaIndex;
	}

	public void setBiaIndex(Integer biaIndex) {
		this.BiaIndex = biaIndex;
	}

	@Override
	public Integer getSlotIndex() {
		return SlotIndex;
	}

	public void setSlotIndex(Integer slotIndex) {
		this.SlotIndex = slotIndex;
	}

	@Override
	public String getGroups() {
		return Groups;
	}

	@Override
	public void setGroups(String groups) {
		this.Groups = groups;
	}

	@Override
	public Integer getMRevision() {
		return MRevision;
	}

	public void setMRevision(Integer revision) {
		this.MRevision = revision;
	}

	@Override
	public Integer getCfgMatch() {
		return CfgMatch;
	}

	public void setCfgMatch(Integer cfgMatch) {
		this.CfgMatch = cfgMatch;
	}

	/**
	 * ConnA and ConnB are numeric codes that getFullModel and getLongModel pass through
	 * CpsConnector to get connector types.
	 */
	public Integer getConnA() {
		return ConnA;
	}

	public void setConnA(Integer connA) {
		this.ConnA = connA;
	}

	public Integer getConnB() {
		return ConnB;
	}

	public void setConnB(Integer connB) {
		this.ConnB = connB;
	}

	@Override
	public Integer getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(Integer serialNumber) {
		this.SerialNumber = serialNumber;
	}

	public Integer getSMSignal() {
		return SMSignal;
	}

	public void setSMSignal(Integer signal) {
		this.SMSignal = signal;
	}

	public Integer getMMSignal() {
		return MMSignal;
	}

	public void setMMSignal(Integer signal) {
		this.MMSignal = signal;
	}

	public Integer getEnabled() {
		return Enabled;
	}

	public void setEnabled(Integer enabled) {
		this.Enabled = enabled;
	}

	public Integer getPortShutOff() {
		return PortShutOff;
	}

	public void setPortShutOff(Integer portShutOff) {
		this.PortShutOff = portShutOff;
	}

	@Override
	public Integer getConfigMode() {
		return ConfigMode;
	}

	public void setConfigMode(Integer configMode) {
		this.ConfigMode = configMode;
	}

	public Integer getCacheClean() {
		return CacheClean;
	}

	public void setCacheClean(Integer cacheClean) {
		this.CacheClean = cacheClean;
	}

	public Integer getFullDuplex() {
		return FullDuplex;
	}

	public void setFullDuplex(Integer fullDuplex) {
		this.FullDuplex = fullDuplex;
	}

	public Integer getLinkPassthrough() {
		return LinkPassthrough;
	}

	public void setLinkPassthrough(Integer linkPassthrough) {
		this.LinkPassthrough = linkPassthrough;
	}

	public Integer getAdvPause() {
		return AdvPause;
	}

	public void setAdvPause(Integer advPause) {
		this.AdvPause = advPause;
	}

	public Integer getAutoNegot() {
		return AutoNegot;
	}

	public void setAutoNegot(Integer autoNegot) {
		this.AutoNegot = autoNegot;
	}
	
	/**
	 * Reports a fixed two-fiber port layout, whatever values have been polled.
	 */
	@Override
	public int getPortStyle() {
		return PORT_STYLE_2FIBERS;
	}
	
	/**
	 * Builds the model string from getModel(), then the side B connector type, then side A's, then
	 * the module revision. B goes ahead of A. Each value is turned into text with toString, so a
	 * null ConnB, ConnA or MRevision throws NullPointerException here. For example, with ConnB 3,
	 * ConnA 5 and MRevision 2, getDeviceModel receives the model, the connector types looked up
	 * for "3" and "5" as strings, and "2".
	 */
	@Override
	public String getFullModel() {
			return AppUtils.getDeviceModel(getModel(),
					String.valueOf(CpsConnector.getConnectorType (getConnB().toString())),
					String.valueOf(CpsConnector.getConnectorType(getConnA().toString())),
					getMRevision().toString());
	}
	
	/**
	 * Uses the same composition as getFullModel, with getShortModel as the base name. ConnB, ConnA
	 * and MRevision must again be non-null.
	 */
	@Override
	public String getLongModel() {
		return AppUtils.getDeviceModel(getShortModel(),
				String.valueOf(CpsConnector.getConnectorType (getConnB().toString())),
				String.valueOf(CpsConnector.getConnectorType(getConnA().toString())),
				getMRevision().toString());
	}
}
