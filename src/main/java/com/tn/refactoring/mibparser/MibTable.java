/*
 * Keeps a MIB table's index entries and columns in insertion order so callers can list them or
 * look them up. Indexes are keyed by name, while each column is stored twice, once keyed by OID
 * and once by name, so both lookups hit the same object.
 */
package com.tn.refactoring.mibparser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MibTable extends MibEntity
{
  /**
   * Keyed by index name; a later index with the same name replaces the earlier one but keeps its
   * original position in the order.
   */
  private final Map<String, MibTableIndex> name_index_map = new LinkedHashMap<String, MibTableIndex>() ;
  /**
   * Insertion order of this map is the order listColumns returns.
   */
  private final Map<String, MibTableColumn> oid_column_map = new LinkedHashMap<String, MibTableColumn>() ;
  private final Map<String, MibTableColumn> name_column_map = new LinkedHashMap<String, MibTableColumn>() ;
  
  protected MibTable()
  {
  }
  
  protected MibTable(String name, String oid)
  {
    super(name, oid) ;
  }
  
  public void addIndex(MibTableIndex index)
  {
    if(index == null)
    {
      return ;
    }
    
    name_index_map.put(index.getName(), index) ;
  }
  
  public List<MibTableIndex> listIndex()
  {
    return new ArrayList<MibTableIndex>(name_index_map.values()) ;
  }
  
  public MibTableIndex getIndexByName(String indexName)
  {
    return name_index_map.get(indexName) ;
  }
  
  public void addColumn(MibTableColumn column)
  {
    if(column == null)
    {
      return ;
    }
    
    // Both maps are written independently, so a column whose OID matches an earlier one but whose
    // name differs replaces it only in the OID map, leaving the old column reachable by name.
    oid_column_map.put(column.getOid(), column) ;
    name_column_map.put(column.getName(), column) ;
  }
  
  public List<MibTableColumn> listColumns()
  {
    // Returns a fresh list, so callers may change it without touching the table.
    return new ArrayList<MibTableColumn>(oid_column_map.values()) ;
  }
  
  public MibTableColumn getColumnByName(String name)
  {
    return name_column_map.get(name) ;
  }
  
  public MibTableColumn getColumnByOid(String oid)
  {
    return oid_column_map.get(oid) ;
  }
}
