/*
 * Holds one row of the cfmff100 SNMP table for a media converter card as a JPA entity. The card's
 * own columns 1 to 18 live here. The per-port DMI columns are split off into two child entities,
 * one for port A and one for port B, each linked one-to-one back to this card. Persisting, merging
 * or removing the card cascades to both child rows. Most methods are plain accessors over nullable
 * Integer fields, while the two model-string methods combine a base model, the connector types of
 * ports B and A, and the revision through AppUtils and CpsConnector.
 */
package com.soldarex.focalpoint.mo.converter.cfmff;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.snmp.annotation.AutoDiscover;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Media converter card cfmff100 with DMI data for ports A and B.
 * 
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.5.1", oidType = 1, desc = "cfmff100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.5", description = "cfmff100Id")
public class MCfmff100 extends MCard {
	// ------------------------------- Fields ---------------------------------

	private static final Log log = LogFactory.getLog(MCfmff100.class);
	/**
	 * Inverse side of the link: the DMI entity's parent join column holds the foreign key. For JPA
	 * to store the association, the PCfmff100ADmi must have its parent set to this card; assigning
	 * it here alone is not enough.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PCfmff100ADmi aDmi;
	/**
	 * Same mapping for port B; with cascade ALL, saving, merging or deleting the card does the
	 * same to this child row.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private PCfmff100BDmi bDmi;

	/**
	 * These column numbers are suffixes under the class-level table OID. This class uses 1 to 18,
	 * and the two DMI classes continue the same table at 19 and 36.
	 */
	@SNMP(oid = "1", desc = "cfmff100BiaIndex")
	private Integer BiaIndex;
	@SNMP(oid = "2", desc = "cfmff100SlotIndex")
	private Integer SlotIndex;
	@SNMP(oid = "3", desc = "cfmff100Groups")
	private String Groups;
	@SNMP(oid = "4", desc = "cfmff100MRevision")
	private Integer MRevision;
	@SNMP(oid = "5", desc = "cfmff100CfgMatch")
	private Integer CfgMatch;
	@SNMP(oid = "6", desc = "cfmff100ConnA")
	private Integer ConnA;
	@SNMP(oid = "7", desc = "cfmff100ConnB")
	private Integer ConnB;
	@SNMP(oid = "8", desc = "cfmff100SerialNumber")
	private Integer SerialNumber;
	@SNMP(oid = "9", desc = "cfmff100SMSignal")
	private Integer SMSignal;
	@SNMP(oid = "10", desc = "cfmff100MMSignal")
	private Integer MMSignal;
	@SNMP(oid = "11", desc = "cfmff100Enabled")
	private Integer Enabled;
	@SNMP(oid = "12", desc = "cfmff100PortShutOff")
	private Integer PortShutOff;
	@SNMP(oid = "13", desc = "cfmff100ConfigMode")
	private Integer ConfigMode;
	@SNMP(oid = "14", desc = "cfmff100CacheClean")
	private Integer CacheClean;
	@SNMP(oid = "15", desc = "cfmff100FullDuplex")
	private Integer FullDuplex;
	@SNMP(oid = "16", desc = "cfmff100LinkPassthrough")
	private Integer LinkPassthrough;
	@SNMP(oid = "17", desc = "cfmff100AdvPause")
	private Integer AdvPause;
	@SNMP(oid = "18", desc = "cfmff100AutoNegot")
	private Integer AutoNegot;

	// ------------------------------ Methods: Constructors -------------------

	public MCfmff100(String idx) {
		super(idx);
	}

	/**
	 * JPA requires a no-argument constructor to load entities, so keep this one even though it
	 * leaves the index unset.
	 */
	public MCfmff100() {
	}

	// ------------------------------ Methods: Specific Public -------------------

	public PCfmff100ADmi getADmi() {
		return aDmi;
	}

	/**
	 * Only sets the inverse side; also call setParent on the DMI object, since the owning side
	 * decides what is saved.
	 */
	public void setADmi(PCfmff100ADmi dmi) {
		aDmi = dmi;
	}

	public PCfmff100BDmi getBDmi() {
		return bDmi;
	}

	public void setBDmi(PCfmff100BDmi dmi) {
		bDmi = dmi;
	}

	@Override
	public Integer getBiaIndex() {
		return BiaIndex;
	}

	public void setBiaIndex(Integer biaIndex) {
		BiaIndex = biaIndex;
	}

	@Override
	public Integer getSlotIndex() {
		return SlotIndex;
	}

	public void setSlotIndex(Integer slotIndex) {
		SlotIndex = slotIndex;
	}

	@Override
	public String getGroups() {
		return Groups;
	}

	@Override
	public void setGroups(String groups) {
		Groups = groups;
	}

	@Override
	public Integer getMRevision() {
		return MRevision;
	}

	public void setMRevision(Integer revision) {
		MRevision = revision;
	}

	@Override
	public Integer getCfgMatch() {
		return CfgMatch;
	}

	public void setCfgMatch(Integer cfgMatch) {
		CfgMatch = cfgMatch;
	}

	public Integer getConnA() {
		return ConnA;
	}

	public void setConnA(Integer connA) {
		ConnA = connA;
	}

	public Integer getConnB() {
		return ConnB;
	}

	public void setConnB(Integer connB) {
		ConnB = connB;
	}

	@Override
	public Integer getSerialNumber() {
		return SerialNumber;
	}

	public void setSerialNumber(Integer serialNumber) {
		SerialNumber = serialNumber;
	}

	public Integer getSMSignal() {
		return SMSignal;
	}

	public void setSMSignal(Integer signal) {
		SMSignal = signal;
	}

	public Integer getMMSignal() {
		return MMSignal;
	}

	public void setMMSignal(Integer signal) {
		MMSignal = signal;
	}

	public Integer getEnabled() {
		return Enabled;
	}

	public void setEnabled(Integer enabled) {
		Enabled = enabled;
	}

	public Integer getPortShutOff() {
		return PortShutOff;
	}

	public void setPortShutOff(Integer portShutOff) {
		PortShutOff = portShutOff;
	}

	@Override
	public Integer getConfigMode() {
		return ConfigMode;
	}
	
	public void setConfigMode(Integer configMode) {
		ConfigMode = configMode;
	}

	public Integer getCacheClean() {
		return CacheClean;
	}

	public void setCacheClean(Integer cacheClean) {
		CacheClean = cacheClean;
	}

	public Integer getFullDuplex() {
		return FullDuplex;
	}

	public void setFullDuplex(Integer fullDuplex) {
		FullDuplex = fullDuplex;
	}

	public Integer getLinkPassthrough() {
		return LinkPassthrough;
	}

	public void setLinkPassthrough(Integer linkPassthrough) {
		LinkPassthrough = linkPassthrough;
	}

	public Integer getAdvPause() {
		return AdvPause;
	}

	public void setAdvPause(Integer advPause) {
		AdvPause = advPause;
	}

	public Integer getAutoNegot() {
		return AutoNegot;
	}

	public void setAutoNegot(Integer autoNegot) {
		AutoNegot = autoNegot;
	}
	
	@Override
	public int getPortStyle() {
	    // A fixed two-fiber port style applies to every instance of this card, whatever the connector
	    // values.
	    return PORT_STYLE_2FIBERS;
	}

	@Override
	public String getFullModel() {
		// Builds the model string from getModel(), passing port B's connector type before port
		// A's. ConnB, ConnA and MRevision must be non-null, because each is dereferenced with
		// toString() and a null one throws NullPointerException. Each connector number goes to
		// CpsConnector as text, and its result is turned back into a string with String.valueOf.
		return AppUtils.getDeviceModel(getModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())), String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
	}

	@Override
	public String getLongModel() {
		// Same as getFullModel but starts from getShortModel(); keep the two in step if the
		// argument order or the fields used ever change.
		return AppUtils.getDeviceModel(getShortModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())), String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
	}
}
