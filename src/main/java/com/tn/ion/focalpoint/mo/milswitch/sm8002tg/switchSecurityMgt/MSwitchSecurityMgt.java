/*
 * Groups an SM8002TG switch's security settings as a persisted entity with three one-to-one
 * children for RADIUS, port security and IP security. Each child holds the owning parent link, and
 * with CascadeType.ALL persisting or removing this object carries through to them. The children
 * are marked @AutoDiscover, and getChildren returns them through MoUtility.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.switchSecurityMgt;

import com.tn.ion.focalpoint.mo.IDetailMessage;
import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.MSM8002TG;
import com.tn.ion.focalpoint.mo.util.MoUtility;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.utils.Utils;

import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MSwitchSecurityMgt extends MObject
    implements ISM8002TG, IDetailMessage {

  private static final Log log = LogFactory.getLog(MSwitchSecurityMgt.class);

  @OneToOne
  @JoinColumn
  private MSM8002TG parent;

  /**
   * mappedBy = "parent" means each child class's own parent field owns the join column; setting
   * only this side does not change the stored link.
   */
  @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
  @AutoDiscover
  private MRadiusMgt radiusMgt;

  @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
  @AutoDiscover
  private MPortSecurityMgt portSecurityMgt;

  @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
  @AutoDiscover
  private MIPSecurityMgt ipSecurityMgt;

  public MSwitchSecurityMgt() {}

  public MSwitchSecurityMgt(MSM8002TG parent) {
    this.parent = parent;
  }

  @Override
  public MSM8002TG getParent() {
    return parent;
  }

  public void setParent(MSM8002TG parent) {
    this.parent = parent;
  }

  @Override
  public Collection<MObject> getChildren() {
    // The array names "parent", the one one-to-one field here that points up to MSM8002TG instead
    // of down to a child.
    return MoUtility.getDirectOneToOneChildren(this, new String[]{"parent"});
  }

  public MRadiusMgt getRadiusMgt() {
    return radiusMgt;
  }

  public void setRadiusMgt(MRadiusMgt radiusMgt) {
    this.radiusMgt = radiusMgt;
  }

  public MPortSecurityMgt getPortSecurityMgt() {
    return portSecurityMgt;
  }

  public void setPortSecurityMgt(MPortSecurityMgt portSecurityMgt) {
    this.portSecurityMgt = portSecurityMgt;
  }

  public MIPSecurityMgt getIpSecurityMgt() {
    return ipSecurityMgt;
  }

  public void setIpSecurityMgt(MIPSecurityMgt ipSecurityMgt) {
    this.ipSecurityMgt = ipSecurityMgt;
  }

  @Override
  public String getDisplayName() {
    return Utils.getResourceString("GUI_SM8002TG_SwitchSecurity");
  }

  @Override
  public String getDetailMessage() {
    // Comes from a different resource key than getDisplayName, so the two texts can differ.
    return Utils.getResourceString("GUI_SM8002TG_DETAIL_SwitchSecurity");
  }

}
