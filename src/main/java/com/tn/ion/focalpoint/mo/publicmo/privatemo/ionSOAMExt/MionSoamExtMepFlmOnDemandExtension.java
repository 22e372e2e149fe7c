/*
 * Maps one SNMP table entry of on-demand frame-loss measurement settings and results onto a JPA
 * entity, so the row can be stored and exposed through the SNMP annotations. Each column is a
 * private field tagged with its desc name and a column oid from "1" to "10", and the class-level
 * @SNMP carries the entry's own oid. The entry hangs from a single MionSoamExtObj through a
 * one-to-one join, set either by the one-argument constructor or by setParent. The first five
 * columns have getter and setter pairs, while the five columns from ExecutedPeriods on are exposed
 * through getters only.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SNMP(desc = "ionSoamExtMepFlmOnDemandExtensionEntry", oid = "1.3.6.1.4.1.868.2.5.99.1.10.1", oidType = 1)
@Entity
public class MionSoamExtMepFlmOnDemandExtension extends MObject {

    private static final Log log = LogFactory.getLog(MionSoamExtMepFlmOnDemandExtension.class);

    @OneToOne
    @JoinColumn
    private MionSoamExtObj parent;
    /**
     * Column fields use boxed Long or Integer, so a column that has never been filled stays null
     * rather than reading as zero.
     */
    @SNMP(desc = "ionSoamExtMepFlmOnDemandExtensionFarEndMepId", oid = "1")
    private Long SoamExtMepFlmOnDemandExtensionFarEndMepId;
    @SNMP(desc = "ionSoamExtMepFlmOnDemandExtensionClassOfService", oid = "2")
    private Integer SoamExtMepFlmOnDemandExtensionClassOfService;
    @SNMP(desc = "ionSoamExtMepFlmOnDemandExtensionFlmPeriod", oid = "3")
    private Integer SoamExtMepFlmOnDemandExtensionFlmPeriod;
    @SNMP(desc = "ionSoamExtMepFlmOnDemandExtensionNumberPeriods", oid = "4")
    private Long SoamExtMepFlmOnDemandExtensionNumberPeriods;
    @SNMP(desc = "ionSoamExtMepFlmOnDemandExtensionStatus", oid = "5")
    private Integer SoamExtMepFlmOnDemandExtensionStatus;
    /**
     * Columns 6 to 10 have no setter in this class; only getters are declared for them below.
     */
    @SNMP(desc = "ionSoamExtMepFlmOnDemandExtensionExecutedPeriods", oid = "6")
    private Long SoamExtMepFlmOnDemandExtensionExecutedPeriods;
    @SNMP(desc = "ionSoamExtMepFlmOnDemandExtensionFarEndFrameLoss", oid = "7")
    private Long SoamExtMepFlmOnDemandExtensionFarEndFrameLoss;
    @SNMP(desc = "ionSoamExtMepFlmOnDemandExtensionFarEndFrameLossRatio", oid = "8")
    private Long SoamExtMepFlmOnDemandExtensionFarEndFrameLossRatio;
    @SNMP(desc = "ionSoamExtMepFlmOnDemandExtensionNearEndFrameLoss", oid = "9")
    private Long SoamExtMepFlmOnDemandExtensionNearEndFrameLoss;
    @SNMP(desc = "ionSoamExtMepFlmOnDemandExtensionNearEndFrameLossRatio", oid = "10")
    private Long SoamExtMepFlmOnDemandExtensionNearEndFrameLossRatio;
    

    /**
     * No-argument constructor, needed by JPA to instantiate the entity; it leaves parent and every
     * column null.
     */
    public MionSoamExtMepFlmOnDemandExtension() {
    }

    /**
     * Binds the entry to its owner at creation; the column values remain null until their setters
     * run.
     */
    public MionSoamExtMepFlmOnDemandExtension(MionSoamExtObj parent) {
        this.parent = parent;
    }

    /**
     * Overrides the MObject parent accessor with the narrower MionSoamExtObj return type, so
     * callers get the owner without a cast.
     */
    @Override
    public MionSoamExtObj getParent() {
        return parent;
    }

    public void setParent(MionSoamExtObj parent) {
        this.parent = parent;
    }

    public Long getSoamExtMepFlmOnDemandExtensionFarEndMepId() {
        return SoamExtMepFlmOnDemandExtensionFarEndMepId;
    }

    public void setSoamExtMepFlmOnDemandExtensionFarEndMepId(Long SoamExtMepFlmOnDemandExtensionFarEndMepId) {
        this.SoamExtMepFlmOnDemandExtensionFarEndMepId = SoamExtMepFlmOnDemandExtensionFarEndMepId;
    }

    public Integer getSoamExtMepFlmOnDemandExtensionClassOfService() {
        return SoamExtMepFlmOnDemandExtensionClassOfService;
    }

    public void setSoamExtMepFlmOnDemandExtensionClassOfService(Integer SoamExtMepFlmOnDemandExtensionClassOfService) {
        this.SoamExtMepFlmOnDemandExtensionClassOfService = SoamExtMepFlmOnDemandExtensionClassOfService;
    }

    public Integer getSoamExtMepFlmOnDemandExtensionFlmPeriod() {
        return SoamExtMepFlmOnDemandExtensionFlmPeriod;
    }

    public void setSoamExtMepFlmOnDemandExtensionFlmPeriod(Integer SoamExtMepFlmOnDemandExtensionFlmPeriod) {
        this.SoamExtMepFlmOnDemandExtensionFlmPeriod = SoamExtMepFlmOnDemandExtensionFlmPeriod;
    }

    public Long getSoamExtMepFlmOnDemandExtensionNumberPeriods() {
        return SoamExtMepFlmOnDemandExtensionNumberPeriods;
    }

    public void setSoamExtMepFlmOnDemandExtensionNumberPeriods(Long SoamExtMepFlmOnDemandExtensionNumberPeriods) {
        this.SoamExtMepFlmOnDemandExtensionNumberPeriods = SoamExtMepFlmOnDemandExtensionNumberPeriods;
    }

    public Integer getSoamExtMepFlmOnDemandExtensionStatus() {
        return SoamExtMepFlmOnDemandExtensionStatus;
    }

    public void setSoamExtMepFlmOnDemandExtensionStatus(Integer SoamExtMepFlmOnDemandExtensionStatus) {
        this.SoamExtMepFlmOnDemandExtensionStatus = SoamExtMepFlmOnDemandExtensionStatus;
    }

    public Long getSoamExtMepFlmOnDemandExtensionExecutedPeriods() {
        return SoamExtMepFlmOnDemandExtensionExecutedPeriods;
    }

    public Long getSoamExtMepFlmOnDemandExtensionFarEndFrameLoss() {
        return SoamExtMepFlmOnDemandExtensionFarEndFrameLoss;
    }

    public Long getSoamExtMepFlmOnDemandExtensionFarEndFrameLossRatio() {
        return SoamExtMepFlmOnDemandExtensionFarEndFrameLossRatio;
    }

    public Long getSoamExtMepFlmOnDemandExtensionNearEndFrameLoss() {
        return SoamExtMepFlmOnDemandExtensionNearEndFrameLoss;
    }

    public Long getSoamExtMepFlmOnDemandExtensionNearEndFrameLossRatio() {
        return SoamExtMepFlmOnDemandExtensionNearEndFrameLossRatio;
    }
}
