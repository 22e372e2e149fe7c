/*
 * Card entity for the product ID in its annotation that answers every abstract query with a fixed
 * value: zero serial number, revision and config match, and empty groups and model strings.
 * setGroups keeps nothing, and adding or removing a listener reports success without registering
 * anything.
 */
package com.soldarex.focalpoint.mo;

import com.soldarex.focalpoint.mo.event.IMOEventListener;
import com.soldarex.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.1002", description = "cpsDblWideId")
public class MDoubleWideCard extends MCard {

  private static final Log log = LogFactory.getLog(MDoubleWideCard.class);

  
  public Integer getSerialNumber() {
    return 0;
  }
  
  /**
   * A config match of 0 makes MCard.isReadOnly true whenever the parent stack has a non-empty CPS
   * group control string.
   */
  public Integer getCfgMatch() {
    return 0;
  }
  
  public String getGroups() {
    return "";
  }

  public Integer getMRevision() {
    return 0;
  }

  public void setGroups(String groups) {
  }

  @Override
  public boolean addMoEventListener(IMOEventListener el) {
    return true;
  }

  @Override
  public boolean removeMoEventListener(IMOEventListener el) {
    return true;
  }

  @Override
  public String getFullModel() {
    return "";
  }

  @Override
  public String getLongModel() {
    return "";
  }
  
}
