/*
 * Adapts a list of MIfTDRResult objects to a Swing table with three columns: pair index, status
 * and distance to fault. setTDRResult replaces the list, and getValueAt turns each result's
 * integer codes into display text through the private label methods. The row count stays at four
 * whatever the list size, so rows past the end of the list show null in every cell.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfTDRResult;

import java.util.LinkedList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class TDRResultTableModel extends AbstractTableModel {
    
    /**
     * Always returned as the row count, so the table keeps four rows even when fewer results are
     * set.
     */
    private static final int ROW_COUNT         = 4;
    private String[]         columnNames       = new String[] {"Index", "Status",
            "Distance To Fault"                                 };
    
    private List<MIfTDRResult>    ifTDRResult      = new LinkedList<MIfTDRResult>();
    
    public TDRResultTableModel() {
    }
    
    /**
     * Indexes outside the columnNames range fall back to the superclass's default letter names.
     */
    public String getColumnName(int column) {
        if ((column >= 0) && (column < this.getColumnCount())) {
            return columnNames[column];
        }
        else {
            return super.getColumnName(column);
        }
    }
    
    public int getColumnCount() {
        return columnNames.length;
    }
    
    public int getRowCount() {
        
        return ROW_COUNT;
        
    }
    
    /**
     * Returns null for rows past the list, for null entries and for any column outside 0 to 2. For
     * example, index 2 with status 5 gives "Pair 3 to 6" and "Open".
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        if ((rowIndex >= 0) && (rowIndex < ifTDRResult.size())) {
            MIfTDRResult value = ifTDRResult.get(rowIndex);
            if (value != null) {
                switch (columnIndex) {
                case 0:
                    return getPairIndex(value.getIndex());
                case 1:
                    return getPairStatus(value.getStatus());
                case 2:
                    return getPairDistanceToFault(value);
                }
            }
            else {
                return null;
            }
        }
        return null;
    }
    
    /**
     * Example: status 4, distance 15 and unit 2 give "15 Meter(s)"; a null status or a null
     * distance gives an empty string.
     */
    private String getPairDistanceToFault(MIfTDRResult value) {
        // No distance is shown for an unknown status (1) or a distance of -1
        if ((value.getStatus() != null && value.getStatus().intValue() != 1)) {
            Integer distance = value.getDistToFault();
            
            if (distance != null) {
                if (distance.intValue() == -1) {
                    return "";
                }
                return value.getDistToFault() + " "
                        + getLengthUnit(value.getLengthUnit());
            }
            else {
                return "";
            }
        }
        else {
            return "";
        }
    }
    
    /**
     * Null or any code outside 1 to 4 gives an empty cell.
     */
    private String getPairIndex(Integer index) {
        if (index != null) {
            switch (index.intValue()) {
            case 1:
                return "Pair 1 to 2";
            case 2:
                return "Pair 3 to 6";
            case 3:
                return "Pair 4 to 5";
            case 4:
                return "Pair 7 to 8";
            }
            return "";
        }
        else {
            return "";
        }
    }
    
    /**
     * Null and codes outside 1 to 5 also read as "Unknown", so the cell is never empty.
     */
    private String getPairStatus(Integer status) {
        if (status != null) {
            switch (status.intValue()) {
            case 1:
                return "Unknown";
            case 2:
                return "Normal";
            case 3:
                return "ImpedanceMismatch";
            case 4:
                return "Shorted";
            case 5:
                return "Open";
            }
            return "Unknown";
        }
        else {
            return "Unknown";
        }
    }
    
    /**
     * Null and codes outside 2 to 4 read as "Unknown".
     */
    private String getLengthUnit(Integer lengthUnit) {
        if (lengthUnit != null) {
            switch (lengthUnit.intValue()) {
            case 1:
                return "Unknown";
            case 2:
                return "Meter(s)";
            case 3:
                return "Centimeter(s)";
            case 4:
                return "Kilometer(s)";
            }
            return "Unknown";
        }
        else {
            return "Unknown";
        }
    }
    
    /**
     * Keeps the given list object itself and fires no change event.
     */
    public void setTDRResult(List<MIfTDRResult> ifTDRResult) {
        this.ifTDRResult = ifTDRResult;
    }
}
