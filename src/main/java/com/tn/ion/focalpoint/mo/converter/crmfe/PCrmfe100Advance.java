/*
 * Holds the bandwidth and byte-counter values (columns 39 to 49) of the same crmfe100 SNMP table
 * row as MCrmfe100, stored as a JPA entity joined one-to-one to that card. The card's
 * crmfe100Advance field is the inverse side, so the parent field here owns the join column and
 * must be set for the link to persist. Two reset methods each zero one counter in memory and then
 * push that single field with sendSnmpSetManually, passing the field's name.
 */
package com.tn.ion.focalpoint.mo.converter.crmfe;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(
    oid="1.3.6.1.4.1.868.2.4.1.2.2.24.1", oidType=1,
    desc="crmfe100Table")
public class PCrmfe100Advance extends MObject {

    //major attributs
    private static final Log log = LogFactory.getLog(PCrmfe100Advance.class);
    @SNMP(oid="39",desc="crmfe100TxFxBwa")
    private Integer TxFxBwa;

    @SNMP(oid="40",desc="crmfe100FxTxBwa")
    private Integer FxTxBwa;

    /**
     * TxBytesH and MscRxBytes are the only fields here with setType=2, and they are the two fields
     * the reset methods zero and push.
     */
    @SNMP(oid="41",desc="crmfe100TxBytesH", setType=2)
    private Integer TxBytesH;

    @SNMP(oid="42",desc="crmfe100TxBytesL")
    private Integer TxBytesL;

    @SNMP(oid="43",desc="crmfe100FxBytesH")
    private Integer FxBytesH;

    @SNMP(oid="44",desc="crmfe100FxBytesL")
    private Integer FxBytesL;

    @SNMP(oid="45",desc="crmfe100MscRxBytes", setType=2)
    private Integer MscRxBytes;

    @SNMP(oid="46",desc="crmfe100MscTxBytes")
    private Integer MscTxBytes;

    @SNMP(oid="47",desc="crmfe100CacheClean")
    private Integer CacheClean;

    @SNMP(oid="48",desc="crmfe100MbTxFxBwa")
    private Integer MbTxFxBwa;

    @SNMP(oid="49",desc="crmfe100MbFxTxBwa")
    private Integer MbFxTxBwa;

    @OneToOne
    @JoinColumn
    private MCrmfe100 parent;
    
    /**
     * JPA needs this no-argument constructor; it leaves parent null until setParent is called.
     */
    public PCrmfe100Advance(){
    }

    public PCrmfe100Advance(MCrmfe100 parent){
        this.parent = parent;
    }

    /**
     * The assignment must come before the send so that the pushed value is zero. The string passed
     * names the field set just above, so the two must change together. Returns true whenever the
     * call returns normally.
     */
    public boolean resetDataReceived() {
        this.MscRxBytes = 0;

        sendSnmpSetManually("MscRxBytes");
        return true;
    }

    /**
     * Zeroes only the high part, TxBytesH, while TxBytesL keeps its value; the same ordering and
     * naming rule as in resetDataReceived applies.
     */
    public boolean resetDataTraffic() {
        this.TxBytesH = 0;

        sendSnmpSetManually("TxBytesH");
        return true;
    }
    
    @Override
    public MCrmfe100 getParent() {
        return parent;
    }

    public void setParent(MCrmfe100 parent) {
        this.parent = parent;
    }

    public Integer getTxFxBwa() {
        return this.TxFxBwa;
    }

    public void setTxFxBwa(Integer TxFxBwa) {
        this.TxFxBwa = TxFxBwa;
    }

    public Integer getFxTxBwa() {
        return this.FxTxBwa;
    }

    public void setFxTxBwa(Integer FxTxBwa) {
        this.FxTxBwa = FxTxBwa;
    }

    public Integer getTxBytesH() {
        return this.TxBytesH;
    }

    public void setTxBytesH(Integer TxBytesH) {
        this.TxBytesH = TxBytesH;
    }

    public Integer getTxBytesL() {
        return this.TxBytesL;
    }

    public void setTxBytesL(Integer TxBytesL) {
        this.TxBytesL = TxBytesL;
    }

    public Integer getFxBytesH() {
        return this.FxBytesH;
    }

    public void setFxBytesH(Integer FxBytesH) {
        this.FxBytesH = FxBytesH;
    }

    public Integer getFxBytesL() {
        return this.FxBytesL;
    }

    public void setFxBytesL(Integer FxBytesL) {
        this.FxBytesL = FxBytesL;
    }

    public Integer getMscRxBytes() {
        return this.MscRxBytes;
    }

    public void setMscRxBytes(Integer MscRxBytes) {
        this.MscRxBytes = MscRxBytes;
    }

    public Integer getMscTxBytes() {
        return this.MscTxBytes;
    }

    public void setMscTxBytes(Integer MscTxBytes) {
        this.MscTxBytes = MscTxBytes;
    }

    public Integer getCacheClean() {
        return this.CacheClean;
    }

    public void setCacheClean(Integer CacheClean) {
        this.CacheClean = CacheClean;
    }

    public Integer getMbTxFxBwa() {
        return this.MbTxFxBwa;
    }

    public void setMbTxFxBwa(Integer MbTxFxBwa) {
        this.MbTxFxBwa = MbTxFxBwa;
    }

    public Integer getMbFxTxBwa() {
        return this.MbFxTxBwa;
    }

    public void setMbFxTxBwa(Integer MbFxTxBwa) {
        this.MbFxTxBwa = MbFxTxBwa;
    }
}
