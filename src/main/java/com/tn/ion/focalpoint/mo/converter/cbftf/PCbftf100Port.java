/*
 * Models one port row of a cbftf100 device as a JPA entity whose fields carry SNMP column suffixes
 * 15–32 under the table OID on the class. Each port points to one MCbftf100 parent and links
 * one-to-one to a PCbftf100PortRate and a PCbftf100PortDmi, which hold more columns under the same
 * table OID. After an SNMP get, onPreSnmpGetFinished reads the parent's form factor in round 0 and
 * only then asks the MObject base to discover those two children. The rest of the class is plain
 * accessors over nullable Integer values.
 */
package com.tn.ion.focalpoint.mo.converter.cbftf;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Port of cbftf100
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.11.1", oidType = 1, desc = "cbftf100Table")
// 1.3.6.1.4.1.868.2.x
public class PCbftf100Port extends MObject {
  private static final Log log = LogFactory.getLog(PCbftf100Port.class);

  // 私有属性

  // 父类ION
  @ManyToOne
  @JoinColumn
  private MCbftf100 parent;

  /**
   * Field oids are short suffixes beside the full class-level OID: this class uses 15–32,
   * PCbftf100PortRate 43–44 and PCbftf100PortDmi 53–69, so the three ranges currently do not
   * overlap.
   */
  @SNMP(oid = "15", desc = "cbftf100AutoNegotTbl")
  private Integer AutoNegotTbl;// 自适应

  @SNMP(oid = "16", desc = "cbftf100FullDuplexTbl")
  private Integer FullDuplexTbl;// 双工型

  /**
   * Unlike its neighbours, this field name is not the bare desc suffix, since 100MbpsTbl is not a
   * legal Java identifier; its accessors are getC100MbpsTbl and setC100MbpsTbl.
   */
  @SNMP(oid = "17", desc = "cbftf100100MbpsTbl")
  private Integer c100MbpsTbl;// 速率

  @SNMP(oid = "18", desc = "cbftf100Adv10HDXTbl")
  private Integer Adv10HDXTbl;

  @SNMP(oid = "19", desc = "cbftf100Adv10FDXTbl")
  private Integer Adv10FDXTbl;

  @SNMP(oid = "20", desc = "cbftf100Adv100HDXTbl")
  private Integer Adv100HDXTbl;

  @SNMP(oid = "21", desc = "cbftf100Adv100FDXTbl")
  private Integer Adv100FDXTbl;

  @SNMP(oid = "22", desc = "cbftf100CrossTbl")
  private Integer CrossTbl;

  @SNMP(oid = "23", desc = "cbftf100PauseCfgTbl")
  private Integer PauseCfgTbl;

  @SNMP(oid = "24", desc = "cbftf100PauseStatTbl")
  private Integer PauseStatTbl;

  @SNMP(oid = "25", desc = "cbftf100FarEndFaultTbl")
  private Integer FarEndFaultTbl;

  @SNMP(oid = "26", desc = "cbftf100ConnectorTbl")
  private Integer ConnectorTbl;// 连接器

  @SNMP(oid = "27", desc = "cbftf100SACCfgTbl")
  private Integer SACCfgTbl;

  @SNMP(oid = "28", desc = "cbftf100SACStatTbl")
  private Integer SACStatTbl;

  @SNMP(oid = "29", desc = "cbftf100MirrorSelTbl")
  private Integer MirrorSelTbl;

  @SNMP(oid = "30", desc = "cbftf100MirrorInTbl")
  private Integer MirrorInTbl;

  @SNMP(oid = "31", desc = "cbftf100MirrorOutTbl")
  private Integer MirrorOutTbl;

  @SNMP(oid = "32", desc = "cbftf100LinkTbl")
  private Integer LinkTbl;// 端口状态

  /**
   * With mappedBy = "parent" the join column lives on the PCbftf100PortRate side, and
   * CascadeType.ALL carries persist, merge, remove, refresh and detach of this port on to the rate
   * row.
   */
  @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
  private PCbftf100PortRate cbftf100Rate;

  @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
  private PCbftf100PortDmi cbftf100Dmi;


  public PCbftf100Port(MCbftf100 parent) {
    super();
    this.parent = parent;
  }

  /**
   * JPA needs this no-argument constructor; it leaves parent null, so onPreSnmpGetFinished
   * requests no children until setParent is called.
   */
  public PCbftf100Port() {
  }

  @Override
  protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
    // Later rounds return false at once without touching the children; only round 0 runs the check
    // below.
    if (round != 0) {
      return false;
    }

    // rate and DMI sub-tables are only discovered for form factor 8
    if (parent != null) {
      // The null test must come first because == 8 unboxes getFormFactor() and would throw
      // NullPointerException on null; a form factor of 3 or null skips both calls, while 8 makes
      // both.
      if (parent.getFormFactor() != null && parent.getFormFactor() == 8) {
        // These strings equal the names of the two @OneToOne fields above; the compiler does not
        // check them, so a field rename must be copied here by hand.
        autoDiscoverField("cbftf100Rate");

        autoDiscoverField("cbftf100Dmi");

      }
    }

    // Round 0 returns true whether or not discovery was requested, including when parent is null.
    return true;


  }

  public Integer getAutoNegotTbl() {
    return AutoNegotTbl;
  }

  /**
   * Fields start with a capital letter, so the parameter differs in case and the bare assignment
   * reaches the field; a parameter spelled exactly like the field would shadow it and leave the
   * entity unchanged.
   */
  public void setAutoNegotTbl(Integer autoNegotTbl) {
    AutoNegotTbl = autoNegotTbl;
  }

  public Integer getFullDuplexTbl() {
    return FullDuplexTbl;
  }

  public void setFullDuplexTbl(Integer fullDuplexTbl) {
    FullDuplexTbl = fullDuplexTbl;
  }

  public Integer getC100MbpsTbl() {
    return c100MbpsTbl;
  }

  public void setC100MbpsTbl(Integer mbpsTbl) {
    c100MbpsTbl = mbpsTbl;
  }

  public Integer getAdv10HDXTbl() {
    return Adv10HDXTbl;
  }

  public void setAdv10HDXTbl(Integer adv10hdxTbl) {
    Adv10HDXTbl = adv10hdxTbl;
  }

  public Integer getAdv10FDXTbl() {
    return Adv10FDXTbl;
  }

  public void setAdv10FDXTbl(Integer adv10fdxTbl) {
    Adv10FDXTbl = adv10fdxTbl;
  }

  public Integer getAdv100HDXTbl() {
    return Adv100HDXTbl;
  }

  public void setAdv100HDXTbl(Integer adv100hdxTbl) {
    Adv100HDXTbl = adv100hdxTbl;
  }

  public Integer getAdv100FDXTbl() {
    return Adv100FDXTbl;
  }

  public void setAdv100FDXTbl(Integer adv100fdxTbl) {
    Adv100FDXTbl = adv100fdxTbl;
  }

  public Integer getCrossTbl() {
    return CrossTbl;
  }

  public void setCrossTbl(Integer crossTbl) {
    CrossTbl = crossTbl;
  }

  public Integer getPauseCfgTbl() {
    return PauseCfgTbl;
  }

  public void setPauseCfgTbl(Integer pauseCfgTbl) {
    PauseCfgTbl = pauseCfgTbl;
  }

  public Integer getPauseStatTbl() {
    return PauseStatTbl;
  }

  public void setPauseStatTbl(Integer pauseStatTbl) {
    PauseStatTbl = pauseStatTbl;
  }

  public Integer getFarEndFaultTbl() {
    return FarEndFaultTbl;
  }

  public void setFarEndFaultTbl(Integer farEndFaultTbl) {
    FarEndFaultTbl = farEndFaultTbl;
  }

  public Integer getConnectorTbl() {
    return ConnectorTbl;
  }

  public void setConnectorTbl(Integer connectorTbl) {
    ConnectorTbl = connectorTbl;
  }

  public Integer getSACCfgTbl() {
    return SACCfgTbl;
  }

  public void setSACCfgTbl(Integer cfgTbl) {
    SACCfgTbl = cfgTbl;
  }

  public Integer getSACStatTbl() {
    return SACStatTbl;
  }

  public void setSACStatTbl(Integer statTbl) {
    SACStatTbl = statTbl;
  }

  public Integer getMirrorSelTbl() {
    return MirrorSelTbl;
  }

  public void setMirrorSelTbl(Integer mirrorSelTbl) {
    MirrorSelTbl = mirrorSelTbl;
  }

  public Integer getMirrorInTbl() {
    return MirrorInTbl;
  }

  public void setMirrorInTbl(Integer mirrorInTbl) {
    MirrorInTbl = mirrorInTbl;
  }

  public Integer getMirrorOutTbl() {
    return MirrorOutTbl;
  }

  public void setMirrorOutTbl(Integer mirrorOutTbl) {
    MirrorOutTbl = mirrorOutTbl;
  }

  public Integer getLinkTbl() {
    return LinkTbl;
  }

  public void setLinkTbl(Integer linkTbl) {
    LinkTbl = linkTbl;
  }

  @Override
  public MCbftf100 getParent() {
    return parent;
  }

  public void setParent(MCbftf100 parent) {
    this.parent = parent;
  }

  public PCbftf100PortDmi getCbftf100Dmi() {
    return cbftf100Dmi;
  }

  public void setCbftf100Dmi(PCbftf100PortDmi cbftf100Dmi) {
    this.cbftf100Dmi = cbftf100Dmi;
  }

  public PCbftf100PortRate getCbftf100Rate() {
    return cbftf100Rate;
  }

  public void setCbftf100Rate(PCbftf100PortRate cbftf100Rate) {
    this.cbftf100Rate = cbftf100Rate;
  }

}
