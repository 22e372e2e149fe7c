/*
 * Represents one card row of an SNMP table as a JPA entity derived from MCard. It has seventeen
 * columns, numbered 1 to 17 under the table OID on the class, and a product identifier from
 * @TNProductID. Each column is a private field with a getter and setter. The overridden getters
 * expose the index, Groups, revision, CfgMatch, serial and config-mode values to code that works
 * with MCard. isRmtSupported reports true. getFullModel and getLongModel build a model string from
 * connector B, connector A and the revision, so those three fields must be set before either is
 * called.
 */
package com.tn.ion.focalpoint.mo.converter;

import com.tn.ion.focalpoint.AppUtils;
import com.tn.ion.focalpoint.CpsConnector;
import com.tn.ion.focalpoint.mo.MCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Model Object Class
 *
 */
@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.3.1", oidType = 1, desc="cettf100Table")
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.3",description="cettf100Id")
public class MCettf100 extends MCard
{
	static private final Log log = LogFactory.getLog(MCettf100.class);
	
	/**
	 * BiaIndex and SlotIndex take columns 1 and 2 and back the overridden getBiaIndex and
	 * getSlotIndex.
	 */
	@SNMP(oid="1", desc="cettf100BiaIndex")
	private Integer BiaIndex;
	
	@SNMP(oid="2", desc="cettf100SlotIndex")
	private Integer SlotIndex;

	@SNMP(oid="3", desc="cettf100Groups")	
	private String Groups;
	
	@SNMP(oid="4", desc="cettf100MRevision")
	private Integer MRevision;
	
	@SNMP(oid="5", desc="cettf100CfgMatch")
	private Integer CfgMatch;
	
	@SNMP(oid="6", desc="cettf100SerialNumber")
	private Integer SerialNumber;
	
	/**
	 * The connector codes sit at columns 7 and 8 and feed getFullModel and getLongModel. Each
	 * value is converted with toString, so neither may be null when a model string is built.
	 */
	@SNMP(oid="7", desc="cettf100ConnA")
	private Integer ConnA;
	
	@SNMP(oid="8", desc="cettf100ConnB")
	private Integer ConnB;
	
	@SNMP(oid="9", desc="cettf100TPLink")
	private Integer TPLink;
	
	@SNMP(oid="10", desc="cettf100FiberLink")
	private Integer FiberLink;
	
	@SNMP(oid="11", desc="cettf100Fault")
	private Integer Fault;
	
	@SNMP(oid="12", desc="cettf100TPActivity")
	private Integer TPActivity;
	
	@SNMP(oid="13", desc="cettf100FiberActivity")
	private Integer FiberActivity;
	
	@SNMP(oid="14", desc="cettf100AutoCross")
	private Integer AutoCross;
	
	@SNMP(oid="15", desc="cettf100LinkPassthrough")
	private Integer LinkPassthrough;

	/**
	 * ConfigMode is column 16, after the status columns, and its getter overrides MCard's.
	 */
	@SNMP(oid="16", desc="cettf100ConfigMode")
	private Integer ConfigMode;
	
	@SNMP(oid="17", desc="cettf100Enabled")
	private Integer Enabled;
	
	/**
	 * The argument goes to MCard's constructor unchanged.
	 */
	public MCettf100(String logEvent)
	{
		super (logEvent);
	}

	/**
	 * JPA uses this no-argument constructor to create instances when it loads rows.
	 */
	public MCettf100()
	{
	}

    /**
     *@return the BiaIndex
     */
    @Override
    public Integer getBiaIndex() {
        return BiaIndex;
    }

    /**
     *@param biaIndex the BiaIndex to set
     */
    public void setBiaIndex(Integer biaIndex) {
        BiaIndex = biaIndex;
    }

    /**
     *@return the SlotIndex
     */
    @Override
    public Integer getSlotIndex() {
        return SlotIndex;
    }

    /**
     *@param slotIndex the SlotIndex to set
     */
    public void setSlotIndex(Integer slotIndex) {
        SlotIndex = slotIndex;
    }

    /**
     * Groups is the only String column, and it is read and written through overrides of MCard's
     * accessors.
     */
    @Override
    public String getGroups()
	{
		return Groups;
	}
	
	@Override
	public void setGroups(String groups)
	{
		this.Groups = groups;
	}
	
	@Override
	public Integer getMRevision()
	{
		return MRevision;
	}
	
    public void setMRevision(Integer revision)
	{
		this.MRevision = revision;
	}
	
	@Override
	public Integer getCfgMatch()
	{
		return CfgMatch;
	}
	
	public void setCfgMatch(Integer cfgMatch)
	{
		this.CfgMatch = cfgMatch;
	}
	
    /**
     * Overrides MCard's getter, but the value is a boxed Integer and can be null until
     * setSerialNumber runs.
     */
    @Override
    public Integer getSerialNumber()
	{
		return SerialNumber;
	}
	
	public void setSerialNumber(Integer serialNumber)
	{
		this.SerialNumber = serialNumber;
	}
	
    /**
     *@return the ConnA
     */
    public Integer getConnA() {
        return ConnA;
    }

    /**
     *@param connA the ConnA to set
     */
    public void setConnA(Integer connA) {
        ConnA = connA;
    }

    /**
     *@return the ConnB
     */
    public Integer getConnB() {
        return ConnB;
    }

    /**
     *@param connB the ConnB to set
     */
    public void setConnB(Integer connB) {
        ConnB = connB;
    }

    /**
     *@return the TPLink
     */
    public Integer getTPLink() {
        return TPLink;
    }

    /**
     *@param link the TPLink to set
     */
    public void setTPLink(Integer link) {
        TPLink = link;
    }

    /**
     *@return the FiberLink
     */
    public Integer getFiberLink() {
        return FiberLink;
    }

    /**
     *@param fiberLink the FiberLink to set
     */
    public void setFiberLink(Integer fiberLink) {
        FiberLink = fiberLink;
    }

    /**
     *@return the Fault
     */
    public Integer getFault() {
        return Fault;
    }

    /**
     *@param fault the Fault to set
     */
    public void setFault(Integer fault) {
        Fault = fault;
    }

    /**
     *@return the TPActivity
     */
    public Integer getTPActivity() {
        return TPActivity;
    }

    /**
     *@param activity the TPActivity to set
     */
    public void setTPActivity(Integer activity) {
        TPActivity = activity;
    }

    /**
     *@return the FiberActivity
     */
    public Integer getFiberActivity() {
        return FiberActivity;
    }

    /**
     *@param fiberActivity the FiberActivity to set
     */
    public void setFiberActivity(Integer fiberActivity) {
        FiberActivity = fiberActivity;
    }

    /**
     *@return the AutoCross
     */
    public Integer getAutoCross() {
        return AutoCross;
    }

    /**
     *@param autoCross the AutoCross to set
     */
    public void setAutoCross(Integer autoCross) {
        AutoCross = autoCross;
    }

    /**
     *@return the LinkPassthrough
     */
    public Integer getLinkPassthrough() {
        return LinkPassthrough;
    }

    /**
     *@param linkPassthrough the LinkPassthrough to set
     */
    public void setLinkPassthrough(Integer linkPassthrough) {
        LinkPassthrough = linkPassthrough;
    }

    /**
     *@return the ConfigMode
     */
    @Override
    public Integer getConfigMode() {
        return ConfigMode;
    }

    /**
     *@param configMode the ConfigMode to set
     */
    public void setConfigMode(Integer configMode) {
        ConfigMode = configMode;
    }

    /**
     *@return the Enabled
     */
    public Integer getEnabled() {
        return Enabled;
    }

    /**
     *@param enabled the Enabled to set
     */
    public void setEnabled(Integer enabled) {
        Enabled = enabled;
    }    
    
    /**
     * Returns true for every instance, whatever the field values, overriding MCard's answer.
     */
    @Override
    public boolean isRmtSupported()
    {
           return true;
    }
    
    /**
     * AppUtils.getDeviceModel receives the model text, connector B's type, connector A's type and
     * the revision, so B comes before A here. Each connector code goes through toString,
     * CpsConnector.getConnectorType and String.valueOf. A null ConnA, ConnB or MRevision therefore
     * throws NullPointerException.
     */
    @Override
	public String getFullModel() {
    	return AppUtils.getDeviceModel(getModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
    			String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
	}

    /**
     * Identical to getFullModel except that the first argument comes from getShortModel instead of
     * getModel; it keeps the same B-then-A connector order.
     */
    @Override
    public String getLongModel() {
		return AppUtils.getDeviceModel(this.getShortModel(), String.valueOf(CpsConnector.getConnectorType(getConnB().toString())),
				String.valueOf(CpsConnector.getConnectorType(getConnA().toString())), getMRevision().toString());
	}
}
