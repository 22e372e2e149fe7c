/*
 * Binds named table columns to MIB definitions and SNMP contexts, fetches their rows from one
 * device address into a cache keyed by row index, and copies that cache into a Swing table model.
 * A caller binds columns, then calls fetch to refill the cache, then updateUI to push rows into
 * the model. The three column vectors are parallel, and the same position in each describes one
 * column. The methods that touch shared state synchronize on the form. When a row builder is set,
 * it replaces the default layout of one cell per column.
 */
package com.tn.refactoring.form;

import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class TableForm implements Serializable {

    /**
     * Holds row indexes in the order they first appear during fetch, so getRowIndex can map a view
     * row number to an index. It is cleared together with the row map.
     */
    private final ArrayList<String> rowIndexList = new ArrayList<String>();
    /**
     * Maps a row index to each column MIB's value in that row.
     */
    private final Map<String, LinkedHashMap<MibDef, JavaValue>> rowindex_data_map 
            = new LinkedHashMap<String, LinkedHashMap<MibDef, JavaValue>>();
    
    
    /**
     * Add and remove entries in all three vectors together, or the columns fall out of step.
     */
    private final Vector<String> columnNameList = new Vector<String>();
    private final Vector<MibDef> columnMibList = new Vector<MibDef>();
    private final Vector<String> columnContextList = new Vector<String>();
    
    /**
     * Device address handed to the SNMP service to obtain an executer.
     */
    private String IP;

    private DefaultTableModel tableModel;
    /**
     * Passed unchanged to getTableRows for every context group.
     */
    private String ambiguousIndex;
    private TabelRowBuilder rowBuilder;
    
    public TableForm(String IP) {
        super();
        this.IP = IP;
    }

    public TableForm(String IP, DefaultTableModel tableModel) {
        super();
        this.IP = IP;
        this.tableModel = tableModel;
    }

    /**
     * Uses the MIB name as the column name, so binding the same MIB twice this way fails as a
     * repeated name.
     */
    public synchronized void bindColumn(MibDef mibDef, String context) {
        
        if(mibDef == null) {
            throw new IllegalArgumentException("Can not accept null column MIB def.");
        }
        
        bindColumn(mibDef.getName(), mibDef, context);        
    }

    /**
     * A null mibDef is accepted and gives a column that fetch skips and updateUI fills with null.
     * The cache keeps one value per MibDef and row, so a MibDef is bound under one context only.
     */
    public synchronized void bindColumn(String columnName, MibDef mibDef, String context) {
        if(columnName == null) {
            throw new IllegalArgumentException("Can not accept null column name.");
        }
        
        if(columnNameList.contains(columnName)) {
            throw new IllegalArgumentException("Can not accept a repeated column name \"" + columnName + "\".");
        }
        
        // Looks up the first existing column bound to this MIB. String.valueOf lets two null
        // contexts compare as equal without a null check.
        int bound = (mibDef == null) ? -1 : columnMibList.indexOf(mibDef);
        if(bound >= 0 && !String.valueOf(columnContextList.get(bound)).equals(String.valueOf(context))) {
            throw new IllegalArgumentException("Can not accept the column MIB def \"" + mibDef.getName() + "\" under a second context.");
        }
        
        columnNameList.add(columnName);
        columnMibList.add(mibDef);
        columnContextList.add(context);        
    }

    public String getAmbiguousIndex() {
        return ambiguousIndex;
    }

    public void setAmbiguousIndex(String ambiguousIndex) {
        this.ambiguousIndex = ambiguousIndex;
    }
    
    protected DefaultTableModel getTableModel() {
        return tableModel;
    }

    public TabelRowBuilder getTabelRowBuilder() {
        return rowBuilder;
    }

    public void setTabelRowBuilder(TabelRowBuilder cellHandler) {
        this.rowBuilder = cellHandler;
    }

    /**
     * Counts cached rows, not model rows; a row builder can leave rows out of the model.
     */
    public synchronized int getRowCount() {
        return rowindex_data_map.size();
    }

    /**
     * Takes a position in fetch order; a position out of range makes ArrayList throw
     * IndexOutOfBoundsException.
     */
    public synchronized String getRowIndex(int rowNumberInTableView) {
        return rowIndexList.get(rowNumberInTableView);
    }

    /**
     * Returns null both for an unknown row and for a column that has no value in that row.
     */
    public synchronized JavaValue getCachedCellValue(String rowIndex, MibDef columnMib) {
        Map<MibDef, JavaValue> rowMap = rowindex_data_map.get(rowIndex);
        if(rowMap == null) { return null; }
        return rowMap.get(columnMib);
    }
    
    /**
     * The outer map is a new HashMap, so fetch order is lost, but the inner row maps are the
     * cached ones themselves.
     */
    public synchronized Map<String, LinkedHashMap<MibDef, JavaValue>> getCachedRows() {
        return new HashMap<String, LinkedHashMap<MibDef, JavaValue>>(rowindex_data_map);
    }
    
    /**
     * A null or empty array copies every cached column. Otherwise each requested MIB appears in
     * every row, as null where the row lacks it, and rows keep fetch order.
     */
    public synchronized Map<String, Map<MibDef, JavaValue>> getCachedRows(MibDef[] columnMibs) {
        boolean getAll = (columnMibs == null || columnMibs.length == 0);
        Map<String, Map<MibDef, JavaValue>> resultDataMap = new LinkedHashMap<String, Map<MibDef, JavaValue>>();
        
        for(String eachIndex : rowindex_data_map.keySet()) {
            LinkedHashMap<MibDef, JavaValue> eachRowMap = rowindex_data_map.get(eachIndex);
            Map<MibDef, JavaValue> resultRowMap = new LinkedHashMap<MibDef, JavaValue>();
            if(getAll) {
                resultRowMap.putAll(eachRowMap);
            } else {
                for(MibDef eachColMib : columnMibs) {
                    resultRowMap.put(eachColMib, eachRowMap.get(eachColMib));
                }                
            }            
            resultDataMap.put(eachIndex, resultRowMap);
        }
        
        return resultDataMap;
    }
    
    /**
     * Obtains an executer before touching the cache, groups the bound MIBs by context, and makes
     * one getTableRows call per group. The results merge into one cached row per index.
     */
    public synchronized void fetch() {
        
        SnmpExecuter snmpexe = null;
        try {
            snmpexe = 
                    SnmpClientService.getInstance().getSnmpExecuter(IP);
        } catch (Exception e) {
            System.err.println("Failed to get SNMP executer to fetch from IP: " + IP 
                    + ". Exception=" + e);
            return;
        }
        
        if(snmpexe == null) {
            System.err.println("SNMP executer to fetch from IP: " + IP 
                    + " is null.");
            return;
        }
        
        // Clearing only after an executer is obtained keeps the previous data when none is
        // available.
        cleanCache(); // Clean the cached first.
        
        Map<String, ArrayList<MibDef>> context_mib_map = new HashMap<String, ArrayList<MibDef>>();
        
        // One key stands for both a null and an empty context, so those columns share a single
        // request, made with a null context.
        String EMPTY_CONTEXT = "~null~context~"; // For the MibDef which has no context.  
        
        // Columns without a MIB are skipped. For example, columns bound as (m1,"x"), (null,"x"),
        // (m2,null) and (m3,"") give the groups x:[m1] and empty-context:[m2,m3].
        int size = columnNameList.size();
        for(int i = 0; i < size; i++) {
            MibDef eachMibDef = columnMibList.get(i);
            if(eachMibDef == null) { continue; }
            
            String eachContext = columnContextList.get(i);
            if(eachContext == null || eachContext.length() == 0) {
                eachContext = EMPTY_CONTEXT;
            }
            
            ArrayList<MibDef> colMibGroup = context_mib_map.get(eachContext);
            if(colMibGroup == null) {
                colMibGroup = new ArrayList<MibDef>();
                context_mib_map.put(eachContext, colMibGroup);
            }
            colMibGroup.add(eachMibDef);
        }
        
        // Groups come from a HashMap, so the order of requests, and of new row indexes, is not
        // fixed.
        for(String eachContext : context_mib_map.keySet()) {
            ArrayList<MibDef> colMibGroup = context_mib_map.get(eachContext);
            String context = EMPTY_CONTEXT.equals(eachContext) ? null : eachContext;
            try {
                Map<String, List<JavaValue>> rsmap = 
                        snmpexe.getTableRows(colMibGroup, ambiguousIndex, context);
                
                for(String eachIndex : rsmap.keySet()) {
                    List<JavaValue> rowList = rsmap.get(eachIndex);
                    
                    // A row index already seen in an earlier group reuses that row's map, so
                    // columns from different contexts merge into one row.
                    LinkedHashMap<MibDef, JavaValue> rowCacheMap = rowindex_data_map.get(eachIndex); 
                    if(rowCacheMap == null) {
                        rowCacheMap = new LinkedHashMap<MibDef, JavaValue>();
                        rowindex_data_map.put(eachIndex, rowCacheMap);
                        rowIndexList.add(eachIndex);
                    }
                    
                    // Values match MIBs by position: element i of the returned list is stored
                    // under colMibGroup element i.
                    int size1 = rowList.size();
                    for(int i = 0; i < size1; i++) {
                        MibDef columnMib = colMibGroup.get(i);
                        JavaValue jv = rowList.get(i);
                        rowCacheMap.put(columnMib, jv);
                    }
                }
            } catch (Exception e) {
                System.err.println("Failed to fetch data to table for context " + context 
                        + ". Exception=" + e);
            }
        }
        
    }

    /**
     * Column names are copied from the existing model, not from the bound columns. Nothing happens
     * without a model.
     */
    public synchronized void updateUI() {
        if(tableModel == null) { return; }
        
        Vector<Vector> dataVec = new Vector<Vector>(rowindex_data_map.size());
        
        Vector<String> colsVec = new Vector<String>();
        for(int i = 0; i < tableModel.getColumnCount(); i++ ) {
            colsVec.add(tableModel.getColumnName(i));
        }
        
        // The model first gets the still-empty row vector, and the second setDataVector call loads
        // the filled rows.
        tableModel.setDataVector(dataVec, colsVec);
        
        for(String eachIndex : rowindex_data_map.keySet()) {
            Map<MibDef, JavaValue> rowCacheMap = rowindex_data_map.get(eachIndex);
            Vector<Object> rowVec = null;
            // The default row has one cell per bound column in binding order, holding the value's
            // toObject result, or null when the column has no MIB or the row has no value.
            if(rowBuilder == null) {
                rowVec = new Vector<Object>(columnNameList.size());
                
                int size = columnNameList.size();
                for(int i = 0; i < size; i++) {
                    MibDef columnMib = columnMibList.get(i);
                    if(columnMib == null) {
                        rowVec.add(null); // For the column has no MIB.
                    } else {
                        JavaValue jv = rowCacheMap.get(columnMib);
                        rowVec.add(jv == null ? null : jv.toObject());
                    }
                }
            } else {
                // The builder receives the live cached row map; a null result leaves the row out
                // of the model.
                rowVec = rowBuilder.buildTableModelRow(eachIndex, rowCacheMap);
            }

            if(rowVec != null) {
                dataVec.add(rowVec);
            }
        }
        
        tableModel.setDataVector(dataVec, colsVec);
    }
    
    /**
     * Clears only the rows; column bindings stay.
     */
    public synchronized void cleanCache() {
        rowIndexList.clear();
        rowindex_data_map.clear();
    }
    
    /**
     * An unknown name is ignored. Cached values of the removed column remain until the next fetch.
     */
    public synchronized void unbindColumn(String columnName) {
        int index = columnNameList.indexOf(columnName);
        if(index < 0) return;
        
        columnNameList.remove(index);
        columnMibList.remove(index);
        columnContextList.remove(index);            
    }
    
    /**
     * Removes every binding but leaves the cache as it is.
     */
    public synchronized void unbindAll() {
        columnNameList.clear();
        columnMibList.clear();
        columnContextList.clear();               
    }
    
}
