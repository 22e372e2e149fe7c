/*
 * Declares one SNMP client session against a single agent: connection setup and teardown, scalar
 * reads and writes, multi-variable reads and writes, raw variable-binding writes, and table reads
 * and writes by row index. Every operation comes in three overloads: without a context, with a
 * context string, and with SnmpArgs. SnmpExecuterImpl turns the first two into the third, so an
 * implementation supplies the SnmpArgs form. Values come back as JavaValue on reads and are passed
 * as plain Object on writes, and every method may throw a checked Exception.
 */
package com.tn.refactoring.snmp;

import com.tn.refactoring.mib.MibDef;

import java.util.List;
import java.util.Map;

import org.snmp4j.smi.VariableBinding;

public interface SnmpExecuter
{
    // Connection General Information
    public String getIP();
    /**
     * SnmpExecuterFactory picks the implementation class from the concrete V1, V2 or V3 type of
     * this parameter.
     */
    public SnmpConnParam getConnectionParameter();
    
    // Management of connection     
    public void connect()    throws Exception;
    public void disconnect() throws Exception;
    
    // Scalar        
    public JavaValue getScalar(MibDef mib)  throws Exception;
    public JavaValue getScalar(MibDef mib, String context)  throws Exception;
    /**
     * SnmpArgs carries the context and timeout; the shorter overloads in SnmpExecuterImpl fill in
     * both and call this one.
     */
    public JavaValue getScalar(MibDef mib, SnmpArgs args)  throws Exception;
    
    public void setScalar(MibDef mib, Object javaValue) throws Exception;
    public void setScalar(MibDef mib, Object javaValue, String context) throws Exception;
    public void setScalar(MibDef mib, Object javaValue, SnmpArgs args) throws Exception;
    
    public void setScalars(MibDef[] mibArray, Object[] javaValueArray) throws Exception;
    public void setScalars(MibDef[] mibArray, Object[] javaValueArray, String context) throws Exception;
    public void setScalars(MibDef[] mibArray, Object[] javaValueArray, SnmpArgs args) throws Exception;
        
    
    // Values
    public JavaValue[] getValues(MibDef[] mibArr, String[] indexArr) throws Exception;
    public JavaValue[] getValues(MibDef[] mibArr, String[] indexArr, String context) throws Exception;
    public JavaValue[] getValues(MibDef[] mibArr, String[] indexArr, SnmpArgs args) throws Exception;
    
    public void setValues(MibDef[] mibArr, Object[] valueArr, String[] indexArr)  throws Exception;
    public void setValues(MibDef[] mibArr, Object[] valueArr, String[] indexArr, String context)  throws Exception;
    public void setValues(MibDef[] mibArr, Object[] valueArr, String[] indexArr, SnmpArgs args)  throws Exception;
        
    /**
     * Takes bindings that are already SNMP4J VariableBindings, with no MibDef involved; the
     * SnmpArgs form in SnmpExecuterImpl throws unless a subclass overrides it.
     */
    public void setVariableBindings(VariableBinding[] vbArray) throws Exception;
    public void setVariableBindings(VariableBinding[] vbArray, String context) throws Exception;
    public void setVariableBindings(VariableBinding[] vbArray, SnmpArgs args) throws Exception;
    
    
    // Table      
    public JavaValue getTableCell(MibDef tableColumn, String index) throws Exception;
    public JavaValue getTableCell(MibDef tableColumn, String index, String context) throws Exception;
    public JavaValue getTableCell(MibDef tableColumn, String index, SnmpArgs args) throws Exception;
    
    public List<JavaValue> getTableRow(List<MibDef> tableColumns, String index) throws Exception;
    public List<JavaValue> getTableRow(List<MibDef> tableColumns, String index, String context) throws Exception;
    public List<JavaValue> getTableRow(List<MibDef> tableColumns, String index, SnmpArgs args) throws Exception;
        
    /**
     * Results are keyed by a String, with one List of JavaValue per key, unlike getTableRow, which
     * returns a single List.
     */
    public Map<String, List<JavaValue>> getTableRows (List<MibDef> tableColumns, String ambiguousIndex) throws Exception;
    public Map<String, List<JavaValue>> getTableRows (List<MibDef> tableColumns, String ambiguousIndex, String context) throws Exception;
    public Map<String, List<JavaValue>> getTableRows (List<MibDef> tableColumns, String ambiguousIndex, SnmpArgs args) throws Exception;
        
    /**
     * Writes return nothing, so a failed write is reported only by the thrown Exception.
     */
    public void setTableCell(MibDef tableColumn, Object javaValue, String index) throws Exception;
    public void setTableCell(MibDef tableColumn, Object javaValue, String index, String context) throws Exception;
    public void setTableCell(MibDef tableColumn, Object javaValue, String index, SnmpArgs args) throws Exception;
        
    public void setTableRow(List<MibDef> tableColumns, List<Object> javaValueList, String index) throws Exception;
    public void setTableRow(List<MibDef> tableColumns, List<Object> javaValueList, String index, String context) throws Exception;
    public void setTableRow(List<MibDef> tableColumns, List<Object> javaValueList, String index, SnmpArgs args) throws Exception;
    
}
