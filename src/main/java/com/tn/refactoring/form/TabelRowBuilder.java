/*
 * Lets a caller turn one cached row, keyed by MIB definition, into the cells shown for that row.
 */
package com.tn.refactoring.form;

import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.snmp.JavaValue;

import java.util.Map;
import java.util.Vector;

public interface TabelRowBuilder {
    
    public Vector<Object> buildTableModelRow(String rowIndex, 
            Map<MibDef, JavaValue> rowCacheMap);

}
