/*
 * Describes a MIB trap as a named OID entity with a separate enterprise string held alongside it.
 */
package com.tn.refactoring.mibparser;

public class MibTrap extends MibEntity
{
  protected String enterprise;

  protected MibTrap()
  {
  }

  protected MibTrap(String name, String oid)
  {
    super(name, oid);
  }

  public String getEnterprise()
  {
    return enterprise ;
  }

  public void setEnterprise(String enterprise)
  {
    this.enterprise = enterprise ;
  }
}
