/*
 * Stores one RADIUS per-port row of an SM8002TG switch as a persisted entity: the class-level
 * @SNMP carries the table entry OID, and the two fields carry the numbers "2" and "3" with no
 * oidType. Rows belong to an MRadiusMgt, which holds them in radiusPerPortCfgs and finds one by
 * port number.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.switchSecurityMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.4.1.835.2.10.4.1.13.1", oidType = 1,
    desc = "radiusPerPortCfgEntry")
public class MRadiusPerPortCfg extends MObject {

  private static final Log log = LogFactory.getLog(MRadiusPerPortCfg.class);

  /**
   * Owning side of the link named by mappedBy in MRadiusMgt.radiusPerPortCfgs.
   */
  @ManyToOne
  @JoinColumn
  private MRadiusMgt parent;

  // radiusPerPortCfgPortName
  @SNMP(oid = "2", desc = "radiusPerPortCfgPortName")
  private String radiusPerPortCfgPortName;

  @SNMP(oid = "3", desc = "radiusPerPortCfgState")
  private Integer radiusPerPortCfgState;

  public MRadiusPerPortCfg() {
  }

  public MRadiusPerPortCfg(MRadiusMgt parent) {
    this.parent = parent;
  }

  @Override
  public MRadiusMgt getParent() {
    return parent;
  }

  public void setParent(MRadiusMgt parent) {
    this.parent = parent;
  }

  public String getRadiusPerPortCfgPortName() {
    return radiusPerPortCfgPortName;
  }

  public void setRadiusPerPortCfgPortName(String radiusPerPortCfgPortName) {
    this.radiusPerPortCfgPortName = radiusPerPortCfgPortName;
  }

  public Integer getRadiusPerPortCfgState() {
    return radiusPerPortCfgState;
  }

  public void setRadiusPerPortCfgState(Integer radiusPerPortCfgState) {
    this.radiusPerPortCfgState = radiusPerPortCfgState;
  }

}
