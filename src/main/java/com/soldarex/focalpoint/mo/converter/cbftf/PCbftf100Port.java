package com.soldarex.focalpoint.mo.converter.cbftf;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Describes the port for the C-BFTF.
 */

@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.11.1",oidType=1,desc="cbftf100Table")
public class PCbftf100Port extends MObject {

	/**
	 * Logger is declared but not referenced in the shown methods.
	 */
	private static final Log log = LogFactory.getLog(PCbftf100Port.class);
    /**
     * This is the owning side of the port-to-converter link; the join column lives in this port's
     * table.
     */
    @ManyToOne
    @JoinColumn
    private MCbftf100 parent;

    /**
     * PCbftf100AutoNegotTbl
     */
    @SNMP(oid="15",desc="cbftf100AutoNegotTbl")
    private Integer AutoNegotTbl;
    /**
     * PCbftf100FullDuplexTbl
     */
    @SNMP(oid="16",desc="cbftf100FullDuplexTbl")
    private Integer FullDuplexTbl;
    /**
     * PCbftf100100MbpsTbl
     */
    @SNMP(oid="17",desc="cbftf100100MbpsTbl")
    private Integer c100MbpsTbl;
    /**
     * PCbftf100Adv10HDXTbl
     */
    @SNMP(oid="18",desc="cbftf100Adv10HDXTbl")
    private Integer Adv10HDXTbl;
    /**
     * PCbftf100Adv10FDXTbl
     */
    @SNMP(oid="19",desc="cbftf100Adv10FDXTbl")
    private Integer Adv10FDXTbl;
    /**
     * PCbftf100Adv100HDXTbl
     */
    @SNMP(oid="20",desc="cbftf100Adv100HDXTbl")
    private Integer Adv100HDXTbl;
    /**
     * PCbftf100Adv100FDXTbl
     */
    @SNMP(oid="21",desc="cbftf100Adv100FDXTbl")
    private Integer Adv100FDXTbl;
    /**
     * PCbftf100CrossTbl
     */
    @SNMP(oid="22",desc="cbftf100CrossTbl")
    private Integer CrossTbl;
    /**
     * PCbftf100PauseCfgTbl
     */
    @SNMP(oid="23",desc="cbftf100PauseCfgTbl")
    private Integer PauseCfgTbl;
    /**
     * PCbftf100PauseStatTbl
     */
    @SNMP(oid="24",desc="cbftf100PauseStatTbl")
    private Integer PauseStatTbl;
    /**
     * PCbftf100FarEndFaultTbl
     */
    @SNMP(oid="25",desc="cbftf100FarEndFaultTbl")
    private Integer FarEndFaultTbl;
    /**
     * PCbftf100ConnectorTbl
     */
    @SNMP(oid="26",desc="cbftf100ConnectorTbl")
    private Integer ConnectorTbl;
    /**
     * PCbftf100SACCfgTbl
     */
    @SNMP(oid="27",desc="cbftf100SACCfgTbl")
    private Integer SACCfgTbl;
    /**
     * PCbftf100SACStatTbl
     */
    @SNMP(oid="28",desc="cbftf100SACStatTbl")
    private Integer SACStatTbl;
    /**
     * PCbftf100MirrorSelTbl
     */
    @SNMP(oid="29",desc="cbftf100MirrorSelTbl")
    private Integer MirrorSelTbl;
    /**
     * PCbftf100MirrorInTbl
     */
    @SNMP(oid="30",desc="cbftf100MirrorInTbl")
    private Integer MirrorInTbl;
    /**
     * PCbftf100MirrorOutTbl
     */
    @SNMP(oid="31",desc="cbftf100MirrorOutTbl")
    private Integer MirrorOutTbl;
    /**
     * PCbftf100LinkTbl
     */
    @SNMP(oid="32",desc="cbftf100LinkTbl")
    private Integer LinkTbl;
   
    /**
     * The rate row does not own the link; PCbftf100PortRate.parent holds the join column. That
     * side must be set, or the association is not stored. With CascadeType.ALL, saving or deleting
     * this port also saves or deletes the rate object.
     */
    @OneToOne(mappedBy="parent", cascade=CascadeType.ALL)
    private PCbftf100PortRate cbftf100Rate;
    
    /**
     * The DMI row is mapped by PCbftf100PortDmi.parent, which must reference this port for the
     * link to persist. Cascade ALL ties the DMI object's lifecycle to this port's.
     */
    @OneToOne(mappedBy="parent", cascade=CascadeType.ALL)
    private PCbftf100PortDmi cbftf100Dmi;
    

    /**
     * Sets only this side of the link. The caller must also add the port to the parent if the
     * parent keeps a collection.
     */
    public PCbftf100Port(MCbftf100 parent) {
        this.parent = parent;
    }
    
    /**
     * No-argument constructor for the persistence provider; parent stays null until setParent is
     * called.
     */
    public PCbftf100Port() {
    }

    /**
     * do the auto discovery for the inner objects.
     *
     * @param ti             SnmpTask
     * @param iterationStage iteration stage
     * @return true in the first iteration stage, false otherwise
     */
    @Override
    protected boolean onPreSnmpGetFinished(SnmpTask ti, int iterationStage) {
        // Work is done only in stage 0; any later stage returns false at once, so the inner
        // objects are discovered at most once per poll of this port.
        if (iterationStage == 0) {
            // The inner rate and DMI objects are discovered only when the parent reports form
            // factor 8. A null parent or a null form factor skips discovery but still returns true
            // for stage 0. The null check on getFormFactor() comes first because comparing a null
            // Integer with 8 would throw on unboxing.
            if (parent != null && parent.getFormFactor() != null && parent.getFormFactor() == 8) {
                // The string must match the field name cbftf100Rate exactly, because discovery
                // looks the field up by name. Renaming the field without changing this literal
                // breaks discovery of the rate object.
                autoDiscoverField("cbftf100Rate");
                // Same rule as the line above: the string must stay in step with the cbftf100Dmi
                // field name.
                autoDiscoverField("cbftf100Dmi");
            }
        } else {
            // Any stage other than 0, including negative stages, returns false. Per the method
            // contract this tells the caller that no further iteration stage is needed.
            return false;
        }
        return true;
    }


    /**
     * Returns the value of the AutoNegotTbl property.
     *
     * @return The AutoNegotTbl property
     */
	public Integer getAutoNegotTbl() {
		// The SNMP columns in this class are Integer, so every getter returns null until a value
		// has been read or set.
		return AutoNegotTbl;
	}

    /**
     * Sets the value of the AutoNegotTbl property.
     *
     * @param autoNegotTbl The AutoNegotTbl property
     */
	public void setAutoNegotTbl(Integer autoNegotTbl) {
		AutoNegotTbl = autoNegotTbl;
	}

    /**
     * Returns the value of the FullDuplexTbl property.
     *
     * @return The FullDuplexTbl property
     */
	public Integer getFullDuplexTbl() {
		return FullDuplexTbl;
	}

    /**
     * Sets the value of the FullDuplexTbl property.
     *
     * @param fullDuplexTbl The FullDuplexTbl property
     */
	public void setFullDuplexTbl(Integer fullDuplexTbl) {
		FullDuplexTbl = fullDuplexTbl;
	}

    /**
     * Returns the value of the c100MbpsTbl property.
     *
     * @return The c100MbpsTbl property
     */
	public Integer getC100MbpsTbl() {
		return c100MbpsTbl;
	}

    /**
     * Sets the value of the c100MbpsTbl property.
     *
     * @param mbpsTbl The c100MbpsTbl property
     */
	public void setC100MbpsTbl(Integer mbpsTbl) {
		c100MbpsTbl = mbpsTbl;
	}

    /**
     * Returns the value of the Adv10HDXTbl property.
     *
     * @return The Adv10HDXTbl property
     */
	public Integer getAdv10HDXTbl() {
		return Adv10HDXTbl;
	}

    /**
     * Sets the value of the Adv10HDXTbl property.
     *
     * @param adv10HDXTbl The Adv10HDXTbl property
     */
	public void setAdv10HDXTbl(Integer adv10HDXTbl) {
		Adv10HDXTbl = adv10HDXTbl;
	}

    /**
     * Returns the value of the Adv10FDXTbl property.
     *
     * @return The Adv10FDXTbl property
     */
	public Integer getAdv10FDXTbl() {
		return Adv10FDXTbl;
	}

    /**
     * Sets the value of the Adv10FDXTbl property.
     *
     * @param adv10FDXTbl The Adv10FDXTbl property
     */
	public void setAdv10FDXTbl(Integer adv10FDXTbl) {
		Adv10FDXTbl = adv10FDXTbl;
	}

    /**
     * Returns the value of the Adv100HDXTbl property.
     *
     * @return The Adv100HDXTbl property
     */
	public Integer getAdv100HDXTbl() {
		return Adv100HDXTbl;
	}

    /**
     * Sets the value of the Adv100HDXTbl property.
     *
     * @param adv100HDXTbl The Adv100HDXTbl property
     */
	public void setAdv100HDXTbl(Integer adv100HDXTbl) {
		Adv100HDXTbl = adv100HDXTbl;
	}

    /**
     * Returns the value of the Adv100FDXTbl property.
     *
     * @return The Adv100FDXTbl property
     */
	public Integer getAdv100FDXTbl() {
		return Adv100FDXTbl;
	}

    /**
     * Sets the value of the Adv100FDXTbl property.
     *
     * @param adv100FDXTbl The Adv100FDXTbl property
     */
	public void setAdv100FDXTbl(Integer adv100FDXTbl) {
		Adv100FDXTbl = adv100FDXTbl;
	}

    /**
     * Returns the value of the CrossTbl property.
     *
     * @return The CrossTbl property
     */
	public Integer getCrossTbl() {
		return CrossTbl;
	}

    /**
     * Sets the value of the CrossTbl property.
     *
     * @param crossTbl The CrossTbl property
     */
	public void setCrossTbl(Integer crossTbl) {
		CrossTbl = crossTbl;
	}

    /**
     * Returns the value of the PauseCfgTbl property.
     *
     * @return The PauseCfgTbl property
     */
	public Integer getPauseCfgTbl() {
		return PauseCfgTbl;
	}

    /**
     * Sets the value of the PauseCfgTbl property.
     *
     * @param pauseCfgTbl The PauseCfgTbl property
     */
	public void setPauseCfgTbl(Integer pauseCfgTbl) {
		PauseCfgTbl = pauseCfgTbl;
	}

    /**
     * Returns the value of the PauseStatTbl property.
     *
     * @return The PauseStatTbl property
     */
	public Integer getPauseStatTbl() {
		return PauseStatTbl;
	}

    /**
     * Sets the value of the PauseStatTbl property.
     *
     * @param pauseStatTbl The PauseStatTbl property
     */
	public void setPauseStatTbl(Integer pauseStatTbl) {
		PauseStatTbl = pauseStatTbl;
	}

    /**
     * Returns the value of the FarEndFaultTbl property.
     *
     * @return The FarEndFaultTbl property
     */
	public Integer getFarEndFaultTbl() {
		return FarEndFaultTbl;
	}

    /**
     * Sets the value of the FarEndFaultTbl property.
     *
     * @param farEndFaultTbl The FarEndFaultTbl property
     */
	public void setFarEndFaultTbl(Integer farEndFaultTbl) {
		FarEndFaultTbl = farEndFaultTbl;
	}

    /**
     * Returns the value of the ConnectorTbl property.
     *
     * @return The ConnectorTbl property
     */
	public Integer getConnectorTbl() {
		return ConnectorTbl;
	}

    /**
     * Sets the value of the ConnectorTbl property.
     *
     * @param connectorTbl The ConnectorTbl property
     */
	public void setConnectorTbl(Integer connectorTbl) {
		ConnectorTbl = connectorTbl;
	}

    /**
    * Returns the value of the SACCfgTbl property.
    *
    * @return The SACCfgTbl property
    */
	public Integer getSACCfgTbl() {
		return SACCfgTbl;
	}

    /**
    * Sets the value of the SACCfgTbl property.
    *
    * @param cfgTbl The SACCfgTbl property
    */
	public void setSACCfgTbl(Integer cfgTbl) {
		SACCfgTbl = cfgTbl;
	}

    /**
    * Returns the value of the SACStatTbl property.
    *
    * @return The SACStatTbl property
    */
	public Integer getSACStatTbl() {
		return SACStatTbl;
	}

    /**
    * Sets the value of the SACStatTbl property.
    *
    * @param statTbl The SACStatTbl property
    */
	public void setSACStatTbl(Integer statTbl) {
		SACStatTbl = statTbl;
	}

    /**
    * Returns the value of the MirrorSelTbl property.
    *
    * @return The MirrorSelTbl property
    */
	public Integer getMirrorSelTbl() {
		return MirrorSelTbl;
	}

    /**
    * Sets the value of the MirrorSelTbl property.
    *
    * @param mirrorSelTbl The MirrorSelTbl property
    */
	public void setMirrorSelTbl(Integer mirrorSelTbl) {
		MirrorSelTbl = mirrorSelTbl;
	}

    /**
    * Returns the value of the MirrorInTbl property.
    *
    * @return The MirrorInTbl property
    */
	public Integer getMirrorInTbl() {
		return MirrorInTbl;
	}

    /**
    * Sets the value of the MirrorInTbl property.
    *
    * @param mirrorInTbl The MirrorInTbl property
    */
	public void setMirrorInTbl(Integer mirrorInTbl) {
		MirrorInTbl = mirrorInTbl;
	}

    /**
    * Returns the value of the MirrorOutTbl property.
    *
    * @return The MirrorOutTbl property
    */
	public Integer getMirrorOutTbl() {
		return MirrorOutTbl;
	}

    /**
    * Sets the value of the MirrorOutTbl property.
    *
    * @param mirrorOutTbl The MirrorOutTbl property
    */
	public void setMirrorOutTbl(Integer mirrorOutTbl) {
		MirrorOutTbl = mirrorOutTbl;
	}

    /**
     * Returns the value of the LinkTbl property.
     *
     * @return The LinkTbl property
     */
	public Integer getLinkTbl() {
		return LinkTbl;
	}

    /**
     * Sets the value of the LinkTbl property.
     *
     * @param linkTbl The LinkTbl property
     */
	public void setLinkTbl(Integer linkTbl) {
		LinkTbl = linkTbl;
	}

    /**
     * Returns the parent object
     *
     * @return parent.
     */
    @Override
    public MCbftf100 getParent() {
        // The return type narrows the MObject parent to MCbftf100. onPreSnmpGetFinished reads the
        // form factor from it.
        return parent;
    }

    /**
     * Sets the parent object
     *
     * @param parent
     */
    public void setParent(MCbftf100 parent) {
        // Changing the parent re-points the foreign key when the port is next saved.
        this.parent = parent;
    }

    /**
     * Null unless the parent form factor is 8 and discovery has run, or the value was set
     * directly.
     */
    public PCbftf100PortDmi getCbftf100Dmi() {
		return cbftf100Dmi;
	}

	/**
	 * Setting this does not set dmi.parent. The DMI side owns the foreign key, so both sides must
	 * be assigned before saving.
	 */
	public void setCbftf100Dmi(PCbftf100PortDmi cbftf100Dmi) {
		this.cbftf100Dmi = cbftf100Dmi;
	}

	/**
	 * Null unless the parent form factor is 8 and discovery has run, or the value was set
	 * directly.
	 */
	public PCbftf100PortRate getCbftf100Rate() {
		return cbftf100Rate;
	}

	/**
	 * Does not set rate.parent. PCbftf100PortRate owns the join column, so set that side too or
	 * the link is not saved.
	 */
	public void setCbftf100Rate(PCbftf100PortRate cbftf100Rate) {
		this.cbftf100Rate = cbftf100Rate;
	}


}
