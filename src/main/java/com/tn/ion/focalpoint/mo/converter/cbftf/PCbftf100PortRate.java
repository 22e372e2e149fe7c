/*
 * Holds two more per-port columns, oids 43 and 44 under the same table OID as PCbftf100Port, in a
 * JPA entity joined one-to-one to that port, which cascades all operations here and requests its
 * discovery only for a form-factor-8 parent.
 */
package com.tn.ion.focalpoint.mo.converter.cbftf;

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
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.11.1", oidType = 1, desc = "cbftf100Table")
public class PCbftf100PortRate extends MObject {
  private static final Log log = LogFactory.getLog(PCbftf100PortRate.class);

  // 父类port
  @OneToOne
  @JoinColumn
  private PCbftf100Port parent;

  @SNMP(oid = "43", desc = "cbftf100LimitModeTbl")
  private Integer LimitModeTbl;

  @SNMP(oid = "44", desc = "cbftf100POErateTbl")
  private Integer POErateTbl;


  public PCbftf100PortRate() {
  }

  /**
   * The parent field is the owning side of the link, so it fills the join column; the no-argument
   * constructor above leaves it null.
   */
  public PCbftf100PortRate(PCbftf100Port parent) {
    super();
    this.parent = parent;
  }

  public Integer getLimitModeTbl() {
    return LimitModeTbl;
  }

  public void setLimitModeTbl(Integer limitModeTbl) {
    LimitModeTbl = limitModeTbl;
  }

  public Integer getPOErateTbl() {
    return POErateTbl;
  }

  public void setPOErateTbl(Integer erateTbl) {
    POErateTbl = erateTbl;
  }

  @Override
  public PCbftf100Port getParent() {
    return parent;
  }

  public void setParent(PCbftf100Port parent) {
    this.parent = parent;
  }

}
