/*
 * Models one MEG table row for a card as a JPA entity with SNMP mapping annotations on eleven
 * settings columns plus a row-status column. The row identifier has no SNMP annotation; it is
 * derived from the SNMP index whenever setSnmpIndex is called. Separate static lists name the
 * fields accepted when a row is created and the smaller set that may be changed afterwards. The
 * row-status field name is returned on its own by getMegStatus. The SNMP context is the parent
 * card's SNMP index, or null without a parent.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * MEG表
 */
@Entity
@SNMPGETNEXT
@SNMP(oid="1.3.6.1.4.1.868.2.5.99.1.1.1",oidType = 1,desc = "ionSoamExtMegEntry")
public class MionSoamExtMegEntry extends MObject {
    private static final Log log = LogFactory.getLog(MionSoamExtMegEntry.class);

    /**
     * Many MEG rows can belong to one card; getSnmpContext reads the card's index through this
     * link.
     */
    @ManyToOne
    @JoinColumn
    private IonMCard parent;

    /**
     * Carries no SNMP annotation, so it is not read as a column; setSnmpIndex fills it from the
     * index string, for example an index of "5" gives 5.
     */
    private Integer ionSoamExtMegIdentifier;

    @SNMP(oid="2",desc = "ionSoamExtMegNameFormat",setType = 2)
    private Integer SoamExtMegNameFormat;               //MEG名称格式

    @SNMP(oid="3",desc = "ionSoamExtMegName",setType = 2)
    private String SoamExtMegName;                      //MEG名称

    @SNMP(oid="4",desc = "ionSoamExtMegLevel",setType = 2)
    private Integer SoamExtMegLevel;                    //MEG等级

    @SNMP(oid="5",desc = "ionSoamExtMegCcmInterval",setType = 2)
    private Integer SoamExtMegCcmInterval;              //MEG CCM报文发送间隔

    @SNMP(oid="6",desc = "ionSoamExtMegVlanType",setType = 2)
    private Integer SoamExtMegVlanType;                 //MEG的VLAN类型

    @SNMP(oid="7",desc = "ionSoamExtMegPrimaryVid",setType = 2)
    private Integer SoamExtMegPrimaryVid;               //MEG primary VID属性

    @SNMP(oid="8",desc = "ionSoamExtMegAutoDiscovery",setType = 2)
    private Integer SoamExtMegAutoDiscovery;            //MEG自动发现使能

    @SNMP(oid="9",desc = "ionSoamExtMegAutoDiscoveryTo",setType = 2)
    private Integer SoamExtMegAutoDiscoveryTo;          //MEG的自动发现定时器

    @SNMP(oid="10",desc = "ionSoamExtMegCCIInterworking",setType = 2)
    private Integer SoamExtMegCCIInterworking;          //MEG CCI互通

    @SNMP(oid="11",desc = "ionSoamExtMegIdPermission",setType = 2)
    private Integer SoamExtMegIdPermission;             //MEG里的MEP Id权限

    @SNMP(oid="12",desc = "ionSoamExtMegRowStatus",setType = 2)
    private Integer SoamExtMegRowStatus;                //MEG表项行管理标记

    @SNMP(oid="13",desc = "ionSoamExtMegSVlanId",setType = 2)
    private  Integer SoamExtMegSVlanId;                   //MEG的S-VLAN ID

    /**
     * No-argument constructor for JPA; parent and identifier stay null until set.
     */
    public MionSoamExtMegEntry(){

    }

    public MionSoamExtMegEntry(IonMCard parent){
        this.parent = parent;
    }

    @Override
    public IonMCard getParent() {
        return this.parent;
    }

    public void setParent(IonMCard parent) {
        this.parent = parent;
    }

    public Integer getSoamExtMegNameFormat() {
        return SoamExtMegNameFormat;
    }

    public void setSoamExtMegNameFormat(Integer soamExtMegNameFormat) {
        SoamExtMegNameFormat = soamExtMegNameFormat;
    }

    public String getSoamExtMegName() {
        return SoamExtMegName;
    }

    public void setSoamExtMegName(String soamExtMegName) {
        SoamExtMegName = soamExtMegName;
    }

    public Integer getSoamExtMegLevel() {
        return SoamExtMegLevel;
    }

    public void setSoamExtMegLevel(Integer soamExtMegLevel) {
        SoamExtMegLevel = soamExtMegLevel;
    }

    public Integer getSoamExtMegCcmInterval() {
        return SoamExtMegCcmInterval;
    }

    public void setSoamExtMegCcmInterval(Integer soamExtMegCcmInterval) {
        SoamExtMegCcmInterval = soamExtMegCcmInterval;
    }

    public Integer getSoamExtMegVlanType() {
        return SoamExtMegVlanType;
    }

    public void setSoamExtMegVlanType(Integer soamExtMegVlanType) {
        SoamExtMegVlanType = soamExtMegVlanType;
    }

    public Integer getSoamExtMegPrimaryVid() {
        return SoamExtMegPrimaryVid;
    }

    public void setSoamExtMegPrimaryVid(Integer soamExtMegPrimaryVid) {
        SoamExtMegPrimaryVid = soamExtMegPrimaryVid;
    }

    public Integer getSoamExtMegAutoDiscovery() {
        return SoamExtMegAutoDiscovery;
    }

    public void setSoamExtMegAutoDiscovery(Integer soamExtMegAutoDiscovery) {
        SoamExtMegAutoDiscovery = soamExtMegAutoDiscovery;
    }

    public Integer getSoamExtMegAutoDiscoveryTo() {
        return SoamExtMegAutoDiscoveryTo;
    }

    public void setSoamExtMegAutoDiscoveryTo(Integer soamExtMegAutoDiscoveryTo) {
        SoamExtMegAutoDiscoveryTo = soamExtMegAutoDiscoveryTo;
    }

    public Integer getSoamExtMegCCIInterworking() {
        return SoamExtMegCCIInterworking;
    }

    public void setSoamExtMegCCIInterworking(Integer soamExtMegCCIInterworking) {
        SoamExtMegCCIInterworking = soamExtMegCCIInterworking;
    }

    public Integer getSoamExtMegIdPermission() {
        return SoamExtMegIdPermission;
    }

    public void setSoamExtMegIdPermission(Integer soamExtMegIdPermission) {
        SoamExtMegIdPermission = soamExtMegIdPermission;
    }

    public Integer getSoamExtMegRowStatus() {
        return SoamExtMegRowStatus;
    }

    public void setSoamExtMegRowStatus(Integer soamExtMegRowStatus) {
        SoamExtMegRowStatus = soamExtMegRowStatus;
    }

    public Integer getIonSoamExtMegIdentifier() {
        return ionSoamExtMegIdentifier;
    }

    public void setIonSoamExtMegIdentifier(Integer ionSoamExtMegIdentifier) {
        this.ionSoamExtMegIdentifier = ionSoamExtMegIdentifier;
    }

    public Integer getSoamExtMegSVlanId() {
        return SoamExtMegSVlanId;
    }

    public void setSoamExtMegSVlanId(Integer soamExtMegSVlanId) {
        SoamExtMegSVlanId = soamExtMegSVlanId;
    }

    @Override
    public void setSnmpIndex(String snmpIndex) {
        // The superclass index is stored first, so a non-numeric index still reaches the
        // superclass before parseInt throws NumberFormatException and leaves the identifier
        // unchanged.
        super.setSnmpIndex(snmpIndex);
        // A null index is passed to the superclass but leaves the identifier at its previous value
        // rather than clearing it.
        if (snmpIndex != null){
            this.ionSoamExtMegIdentifier = Integer.parseInt(snmpIndex);
        }
    }

    @Override
    public String getSnmpContext() {
        // Because parent is typed IonMCard, this fails only for a null parent.
        if (parent instanceof IonMCard){
            return parent.getSnmpIndex();
        }
        return null;
    }

    /**
     * Gives the name of the row-status field, which appears in neither the edit list nor the
     * create list below.
     */
    public static String getMegStatus(){
        return "SoamExtMegRowStatus";
    }

    /**
     * These five fields may change on an existing row; name format, name, level, VLAN type,
     * primary VID and S-VLAN id are absent, so they can only be given at creation.
     */
    public static String[] getEditFields(){
        return new String[]{"SoamExtMegCcmInterval","SoamExtMegAutoDiscovery","SoamExtMegAutoDiscoveryTo",
                "SoamExtMegCCIInterworking","SoamExtMegIdPermission"};
    }
    /**
     * All eleven annotated settings fields are listed, which includes all five edit fields; row
     * status and the identifier are left out. The strings must match field names exactly.
     */
    public static String[] getCreateFields(){
        return new String[]{"SoamExtMegNameFormat","SoamExtMegName","SoamExtMegLevel","SoamExtMegCcmInterval",
                "SoamExtMegVlanType","SoamExtMegPrimaryVid","SoamExtMegAutoDiscovery","SoamExtMegAutoDiscoveryTo",
                "SoamExtMegCCIInterworking","SoamExtMegIdPermission","SoamExtMegSVlanId"};
    }

}
