/*
 * Adapts sensor threshold objects to a Swing table of six columns. Thresholds arrive either as a
 * list that is kept as given, or as a collection that is reordered by the numeric suffix of each
 * SNMP index. getValueAt reads the stored list and converts codes to names through IONSensorEnums
 * lookups. Four rows are always reported, and rows past the list show null.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionentitysensor.MEntSensorThreshold;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class ThresholdTableModel extends AbstractTableModel {
    private static final int           ROW_COUNT   = 4;
    
    private final String[]             columnNames = { "Index", "Severity",
            "Relation", "Value", "Notification", "Last Evaluation" };
    
    private List<MEntSensorThreshold>  threshold   = new LinkedList<MEntSensorThreshold>();
    
    public ThresholdTableModel() {
        
    }
    
    public ThresholdTableModel(List thresholds) {
        threshold = thresholds;
    }
    
    public void setThreshold(List thresholds) {
        threshold = thresholds;
    }
    
    /**
     * Clears the stored list in place, so a list passed earlier to the constructor or the List
     * overload is emptied too. The text after the first '.' is parsed as an int; for example,
     * "3.2" gives 2. With no '.', the whole string is parsed. Entries that share a suffix
     * overwrite each other.
     */
    public void setThreshold(Collection<MEntSensorThreshold> thresholds) {
        threshold.clear();
        
        // Order the thresholds by the part of their SNMP index after the first '.'
        HashMap<Integer, MEntSensorThreshold> map = new HashMap<Integer, MEntSensorThreshold>();
        MEntSensorThreshold data;
        int index;
        for (Iterator it = thresholds.iterator(); it.hasNext();) {
            data = (MEntSensorThreshold) it.next();
            index = Integer.parseInt(data.getSnmpIndex()
                    .substring(data.getSnmpIndex().indexOf('.') + 1,
                            data.getSnmpIndex().length()));
            map.put(index, data);
        }
        
        // Keys 1 up to the entry count are read, so suffixes 1, 2 and 5 give entries 1, 2 and
        // null; getValueAt skips the null row.
        for (int i = 1; i <= map.size(); i++) {
            threshold.add(map.get(i));
        }
        
    }
    
    public int getColumnCount() {
        return columnNames.length;
    }
    
    public int getRowCount() {
        return ROW_COUNT;
    }
    
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (threshold.size() == 0) {
            return null;
        }
        
        if (rowIndex < threshold.size()) {
            MEntSensorThreshold data = threshold
                    .get(rowIndex);
            if (data != null) {
                switch (columnIndex) {
                case 0:
                    // Shows, as text, the same suffix that setThreshold uses for ordering.
                    return data.getSnmpIndex().substring(
                            (data.getSnmpIndex().indexOf('.') + 1),
                            data.getSnmpIndex().length());
                case 1:
                    return IONSensorEnums.SeverityEnums.getNameByValue(data
                            .getSeverity());
                case 2:
                    return IONSensorEnums.RelationEnums.getNameByValue(data
                            .getRelation());
                case 3:
                    return data.getValue();
                case 4:
                    return IONSensorEnums.EnableDisable.getNameByValue(data
                            .getNotificationEnable());
                case 5:
                    return IONSensorEnums.TrueFalse.getNameByValue(data
                            .getEvaluation());
                }
            }
        }
        return null;
    }
    
    public String getColumnName(int column) {
        return columnNames[column];
    }
    
    /**
     * Returns null for a negative index, an index past the list, or a null slot left by the
     * collection overload.
     */
    public MEntSensorThreshold getThresholdByRowIndex(int rowIndex) {
        if (rowIndex < threshold.size() && rowIndex >= 0) {
            return threshold.get(rowIndex);
        }
        else {
            return null;
        }
    }
}
