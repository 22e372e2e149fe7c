/*
 * Holds an SM8002TG switch's RADIUS and 802.1X settings as a persisted entity whose scalar fields
 * each map through @SNMP to one OID, plus a lazily loaded set of per-port rows. It sits under
 * MSwitchSecurityMgt, and at discovery start onStartDiscover reads the port count from that
 * parent's own parent, so the parent must be set first. getRadiusPerPortCfg finds one row by
 * 0-based port index by parsing each row's port name.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.switchSecurityMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MRadiusMgt extends MObject implements ISM8002TG {

  private static final Log log = LogFactory.getLog(MRadiusMgt.class);

  /**
   * Owning side of the link to MSwitchSecurityMgt, whose radiusMgt field is mapped by this field's
   * name.
   */
  @OneToOne
  @JoinColumn
  private MSwitchSecurityMgt parent;

  /**
   * The twelve scalar fields below take OIDs 1.3.6.1.4.1.835.2.10.4.1.1 through .12 in declaration
   * order, all with oidType 1.
   */
  @SNMP(oid = "1.3.6.1.4.1.835.2.10.4.1.1", oidType = 1, desc = "radius8021xProtocolStatus")
  private Integer radius8021xProtocolStatus;

  /**
   * The only field here whose annotation also sets valueType, to 2.
   */
  @SNMP(oid = "1.3.6.1.4.1.835.2.10.4.1.2", oidType = 1, desc = "radiusServerIP",
      valueType = 2)
  private String radiusServerIP;

  @SNMP(oid = "1.3.6.1.4.1.835.2.10.4.1.3", oidType = 1, desc = "radiusServerPort")
  private Integer radiusServerPort;

  @SNMP(oid = "1.3.6.1.4.1.835.2.10.4.1.4", oidType = 1, desc = "radiusAccountingPort")
  private Integer radiusAccountingPort;

  @SNMP(oid = "1.3.6.1.4.1.835.2.10.4.1.5", oidType = 1, desc = "radiusSharedKey")
  private String radiusSharedKey;

  @SNMP(oid = "1.3.6.1.4.1.835.2.10.4.1.6", oidType = 1, desc = "radiusNASIdentifier")
  private String radiusNASIdentifier;

  @SNMP(oid = "1.3.6.1.4.1.835.2.10.4.1.7", oidType = 1, desc = "radiusMiscQuietPeriod")
  private Integer radiusMiscQuietPeriod;

  @SNMP(oid = "1.3.6.1.4.1.835.2.10.4.1.8", oidType = 1, desc = "radiusMiscTxPeriod")
  private Integer radiusMiscTxPeriod;

  @SNMP(oid = "1.3.6.1.4.1.835.2.10.4.1.9", oidType = 1,
      desc = "radiusMiscSupplicantTimeout")
  private Integer radiusMiscSupplicantTimeout;

  @SNMP(oid = "1.3.6.1.4.1.835.2.10.4.1.10", oidType = 1,
      desc = "radiusMiscServerTimeout")
  private Integer radiusMiscServerTimeout;

  @SNMP(oid = "1.3.6.1.4.1.835.2.10.4.1.11", oidType = 1, desc = "radiusMiscReAuthMax")
  private Integer radiusMiscReAuthMax;

  @SNMP(oid = "1.3.6.1.4.1.835.2.10.4.1.12", oidType = 1,
      desc = "radiusMiscReauthPeriod")
  private Integer radiusMiscReauthPeriod;

  /**
   * Rows are linked by MRadiusPerPortCfg.parent; with CascadeType.ALL, persist, merge and remove
   * on this entity carry through to them. Starts empty rather than null so size() in
   * onStartDiscover works on a new object.
   */
  @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL,
      fetch = FetchType.LAZY)
  private Collection<MRadiusPerPortCfg> radiusPerPortCfgs =
      new ArrayList<MRadiusPerPortCfg>();

  public MRadiusMgt() {}

  /**
   * Use this constructor when the object will be discovered, since onStartDiscover dereferences
   * parent and its parent.
   */
  public MRadiusMgt(MSwitchSecurityMgt parent) {
    this.parent = parent;
  }

  @Override
  public boolean onStartDiscover() {
    // The superclass result is kept but returned only when the row count already matches.
    boolean result = super.onStartDiscover();
    int portCount = parent.getParent().getPortCount();
    // Example: a 10-port switch with 8 stored rows calls disOneToManyChildren with 10 and returns
    // true; with 10 rows it returns the superclass result unchanged. Only the count is compared,
    // not which ports the rows belong to.
    if (radiusPerPortCfgs.size() != portCount) {
      disOneToManyChildren(MRadiusPerPortCfg.class, portCount);
      return true;
    }

    return result;
  }

  @Override
  protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
    // Reports true only for round 0 and false for every later round.
    if (round != 0) {
      return false;
    }

    return true;
  }

  @Override
  public MSwitchSecurityMgt getParent() {
    return parent;
  }

  public void setParent(MSwitchSecurityMgt parent) {
    this.parent = parent;
  }

  // The part of the port name after the first "." is the 1-based port number.
  public MRadiusPerPortCfg getRadiusPerPortCfg(int index) {
    // Returns null when the collection is null, is empty, or holds no row with that number.
    if (radiusPerPortCfgs != null) {
      for (MRadiusPerPortCfg portCfg : radiusPerPortCfgs) {
        String portName = portCfg.getRadiusPerPortCfgPortName();
        if (portName != null) {
          // Trace: a name "a.3" gives "3", which matches index 2. With no "." indexOf yields -1,
          // so the whole name is parsed; any non-numeric remainder makes parseInt throw
          // NumberFormatException. Rows with a null name are skipped, and the first match wins if
          // two share a number.
          String strPortNum =
              portName.substring(portName.indexOf(".") + ".".length());
          if (Integer.parseInt(strPortNum) == index + 1) {
            return portCfg;
          }
        }
      }
    }

    return null;
  }

  public Collection<MRadiusPerPortCfg> getRadiusPerPortCfgs() {
    return radiusPerPortCfgs;
  }

  public void setRadiusPerPortCfgs(
      Collection<MRadiusPerPortCfg> radiusPerPortCfgs) {
    // Replaces the collection outright; onStartDiscover calls size() on whatever is stored here.
    this.radiusPerPortCfgs = radiusPerPortCfgs;
  }

  public Integer getRadius8021xProtocolStatus() {
    return radius8021xProtocolStatus;
  }

  public void setRadius8021xProtocolStatus(Integer radius8021xProtocolStatus) {
    this.radius8021xProtocolStatus = radius8021xProtocolStatus;
  }

  public String getRadiusServerIP() {
    return radiusServerIP;
  }

  public void setRadiusServerIP(String radiusServerIP) {
    this.radiusServerIP = radiusServerIP;
  }

  public Integer getRadiusServerPort() {
    return radiusServerPort;
  }

  public void setRadiusServerPort(Integer radiusServerPort) {
    this.radiusServerPort = radiusServerPort;
  }

  public Integer getRadiusAccountingPort() {
    return radiusAccountingPort;
  }

  public void setRadiusAccountingPort(Integer radiusAccountingPort) {
    this.radiusAccountingPort = radiusAccountingPort;
  }

  public String getRadiusSharedKey() {
    return radiusSharedKey;
  }

  public void setRadiusSharedKey(String radiusSharedKey) {
    this.radiusSharedKey = radiusSharedKey;
  }

  public String getRadiusNASIdentifier() {
    return radiusNASIdentifier;
  }

  public void setRadiusNASIdentifier(String radiusNASIdentifier) {
    this.radiusNASIdentifier = radiusNASIdentifier;
  }

  public Integer getRadiusMiscQuietPeriod() {
    return radiusMiscQuietPeriod;
  }

  public void setRadiusMiscQuietPeriod(Integer radiusMiscQuietPeriod) {
    this.radiusMiscQuietPeriod = radiusMiscQuietPeriod;
  }

  public Integer getRadiusMiscTxPeriod() {
    return radiusMiscTxPeriod;
  }

  public void setRadiusMiscTxPeriod(Integer radiusMiscTxPeriod) {
    this.radiusMiscTxPeriod = radiusMiscTxPeriod;
  }

  public Integer getRadiusMiscSupplicantTimeout() {
    return radiusMiscSupplicantTimeout;
  }

  public void setRadiusMiscSupplicantTimeout(
      Integer radiusMiscSupplicantTimeout) {
    this.radiusMiscSupplicantTimeout = radiusMiscSupplicantTimeout;
  }

  public Integer getRadiusMiscServerTimeout() {
    return radiusMiscServerTimeout;
  }

  public void setRadiusMiscServerTimeout(Integer radiusMiscServerTimeout) {
    this.radiusMiscServerTimeout = radiusMiscServerTimeout;
  }

  public Integer getRadiusMiscReAuthMax() {
    return radiusMiscReAuthMax;
  }

  public void setRadiusMiscReAuthMax(Integer radiusMiscReAuthMax) {
    this.radiusMiscReAuthMax = radiusMiscReAuthMax;
  }

  public Integer getRadiusMiscReauthPeriod() {
    return radiusMiscReauthPeriod;
  }

  public void setRadiusMiscReauthPeriod(Integer radiusMiscReauthPeriod) {
    this.radiusMiscReauthPeriod = radiusMiscReauthPeriod;
  }

  @Override
  public String getDisplayName() {
    // Returns the text Utils.getResourceString gives for this key; no field value affects it.
    return Utils.getResourceString("GUI_SM8002TG_Radius");
  }

}
