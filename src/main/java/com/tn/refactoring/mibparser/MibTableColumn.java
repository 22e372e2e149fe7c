/*
 * Holds one MIB table column's enumerated values, reachable by name or by value, plus a link back
 * to the owning table. MibTable.addColumn does not set that link; callers set it with setTable.
 */
package com.tn.refactoring.mibparser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MibTableColumn extends MibEntity
{
  protected MibTable table ;
  /**
   * Both enum maps keep insertion order; a duplicate name or value replaces the earlier entry only
   * in the map keyed by it.
   */
  protected final Map<String, MibEnum> name_enum_map = new LinkedHashMap<String, MibEnum>() ;
  protected final Map<String, MibEnum> value_enum_map = new LinkedHashMap<String, MibEnum>() ;

  protected MibTableColumn()
  {
  }

  protected MibTableColumn(String name, String oid)
  {
    super(name, oid) ;
  }
  
  public void addEnum(MibEnum entry)
  {
    if(entry == null)
    {
      return ;
    }
    
    name_enum_map.put(entry.getName(), entry) ;
    value_enum_map.put(entry.getValue(), entry) ;
  }
  
  public List<MibEnum> listEnum()
  {
    // Order follows the value map, and the list is a new copy.
    return new ArrayList<MibEnum>(value_enum_map.values()) ;
  }
  
  public MibEnum getEnumByName(String name)
  {
    return name_enum_map.get(name) ;
  }
  
  public MibEnum getEnumByValue(String value)
  {
    return value_enum_map.get(value) ;
  }

  public MibTable getTable()
  {
    return table;
  }

  public void setTable(MibTable table)
  {
    this.table = table;
  }
}
