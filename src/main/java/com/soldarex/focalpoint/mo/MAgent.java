/*
 * Base entity for agent cards, stored with table-per-class inheritance, whose full and long model
 * strings add the card's revision to the model names.
 */
package com.soldarex.focalpoint.mo;

import com.soldarex.focalpoint.AppUtils;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

@Entity
@Inheritance(strategy = javax.persistence.InheritanceType.TABLE_PER_CLASS)
public abstract class MAgent extends MCard {

  public MAgent() {

  }

  public MAgent(String name) {
    super(name);
  }

  @Override
  public String getFullModel() {
    return AppUtils.getDeviceModel(getModel(), getMRevision().toString());
  }

  @Override
  public String getLongModel() {
    return this.getShortModel() + this.getMRevision();
  }

}
