/*
 * Holds the part shared by SnmpExecuter implementations. Each no-context and context-string
 * overload builds a fresh SnmpArgs holding that context (or null) and this object's snmpTimeout,
 * then hands off to the SnmpArgs overload, which a concrete subclass must provide.
 * setVariableBindings is the exception: here its SnmpArgs form throws. The class also converts
 * between Java values and SNMP4J variables according to a MIB's base syntax, and computes the OID
 * bounds for walking the table rows under an index. PDU limits, the timeout and the retry count
 * are protected, so subclasses can read and adjust them.
 */
package com.tn.refactoring.snmp;

import com.tn.refactoring.mib.MibDef;

import java.util.List;
import java.util.Map;

import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

public abstract class SnmpExecuterImpl implements SnmpExecuter
{
    // max number of variables per snmp PDU
    protected int maxVariableSizeEachPDU = 100;
    
    /**
     * Copied into every SnmpArgs these overloads build, so a change applies only to calls made
     * after it.
     */
    protected long snmpTimeout = 3000;
    protected int snmpRetries = 3;
    

    /**
     * A new SnmpArgs is built on every call, so no two calls share one args object.
     */
    @Override
    public JavaValue getScalar(MibDef mib) throws Exception
    {
    	// a null context is passed through and handled by the SnmpArgs overload
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext( null );
    	snmpConfig.setTimeout(snmpTimeout);
    	
        return getScalar(mib, snmpConfig);
    }

    @Override
    public JavaValue getScalar(MibDef mib, String context) throws Exception
    {
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext(context);
    	snmpConfig.setTimeout(snmpTimeout);
    	
    	return getScalar(mib, snmpConfig);
    }
    
    /**
     * The value is forwarded untouched as Object; turning it into an SNMP variable is left to the
     * SnmpArgs overload.
     */
    @Override
    public void setScalar(MibDef mib, Object javaValue) throws Exception
    {
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext(null);
    	snmpConfig.setTimeout(snmpTimeout);
    	
        setScalar(mib, javaValue, snmpConfig);
    }
    
    @Override
    public void setScalar(MibDef mib, Object javaValue, String context) throws Exception
    {
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext(context);
    	snmpConfig.setTimeout(snmpTimeout);
        
        setScalar(mib, javaValue, snmpConfig);
    }
    
    /**
     * Both arrays are forwarded as they are, with no length or null check at this level.
     */
    @Override
    public void setScalars(MibDef[] mibArray, Object[] javaValueArray) throws Exception
    {
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext(null);
    	snmpConfig.setTimeout(snmpTimeout);
    	
        setScalars(mibArray, javaValueArray, snmpConfig);
    }
    
    @Override
    public void setScalars(MibDef[] mibArray, Object[] javaValueArray, String context) throws Exception
    {
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext(context);
    	snmpConfig.setTimeout(snmpTimeout);
    	
        setScalars(mibArray, javaValueArray, snmpConfig);
    }
    
    /**
     * Same shape as the scalar overloads: null context and the default timeout, then the array
     * from the SnmpArgs form is returned.
     */
    @Override
    public JavaValue[] getValues(MibDef[] mibArr, String[] indexArr) throws Exception
    {
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext(null);
    	snmpConfig.setTimeout(snmpTimeout);
    	
    	return getValues(mibArr, indexArr, snmpConfig);
    }
    
    @Override
    public JavaValue[] getValues(MibDef[] mibArr, String[] indexArr, String context) throws Exception
    {
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext(context);
    	snmpConfig.setTimeout(snmpTimeout);
    	
    	return getValues(mibArr, indexArr, snmpConfig);
    }
    
    @Override
    public void setValues(MibDef[] mibArr, Object[] valueArr, String[] indexArr) throws Exception
    {
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext(null);
    	snmpConfig.setTimeout(snmpTimeout);
    	
    	setValues(mibArr, valueArr, indexArr, snmpConfig);
    }
    
    @Override
    public void setValues(MibDef[] mibArr, Object[] valueArr, String[] indexArr, String context) throws Exception
    {
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext(context);
    	snmpConfig.setTimeout(snmpTimeout);
    	
    	setValues(mibArr, valueArr, indexArr, snmpConfig);
    }
    
    /**
     * Delegates like the other overloads, so it too ends in the SnmpArgs form below.
     */
    @Override
    public void setVariableBindings(VariableBinding[] vbArray) throws Exception
    {
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext(null);
    	snmpConfig.setTimeout(snmpTimeout);
    	
    	setVariableBindings(vbArray, snmpConfig);
    }
    
    @Override
    public void setVariableBindings(VariableBinding[] vbArray, String context) throws Exception
    {
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext(context);
    	snmpConfig.setTimeout(snmpTimeout);
    	
    	setVariableBindings(vbArray, snmpConfig);
    }
    
    /**
     * A subclass that does not override this makes all three setVariableBindings overloads fail
     * with this Exception.
     */
    @Override
    public void setVariableBindings(VariableBinding[] vbArray, SnmpArgs args) throws Exception
    {
    	throw new Exception("You need to support this function in the sub class.");
    }

    /**
     * Table reads pass the row index string and the column MibDef through unchanged.
     */
    @Override
    public JavaValue getTableCell(MibDef tableColumn, String index) throws Exception
    {
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext(null);
    	snmpConfig.setTimeout(snmpTimeout);
    	
    	return getTableCell(tableColumn, index, snmpConfig);
    }
    
    @Override
    public JavaValue getTableCell(MibDef tableColumn, String index, String context) throws Exception
    {
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext(context);
    	snmpConfig.setTimeout(snmpTimeout);
    	
    	return getTableCell(tableColumn, index, snmpConfig);
    }
    
    @Override
    public List<JavaValue> getTableRow(List<MibDef> tableColumn, String index) throws Exception
    {
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext(null);
    	snmpConfig.setTimeout(snmpTimeout);
    	
        return getTableRow(tableColumn, index, snmpConfig);
    }
    
    @Override
    public List<JavaValue> getTableRow(List<MibDef> tableColumn, String index, String context) throws Exception
    {
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext(context);
    	snmpConfig.setTimeout(snmpTimeout);
    	
        return getTableRow(tableColumn, index, snmpConfig);
    }
    
    /**
     * ambiguousIndex is forwarded as given; how it is matched is up to the SnmpArgs form.
     */
    @Override
    public Map<String, List<JavaValue>> getTableRows(List<MibDef> tableColumns, String ambiguousIndex) throws Exception
    {
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext(null);
    	snmpConfig.setTimeout(snmpTimeout);
    	
        return getTableRows(tableColumns, ambiguousIndex, snmpConfig);
    }
    
    @Override
    public Map<String, List<JavaValue>> getTableRows(List<MibDef> tableColumns, String ambiguousIndex, String context) throws Exception
    {
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext(context);
    	snmpConfig.setTimeout(snmpTimeout);
    	
    	return getTableRows(tableColumns, ambiguousIndex, snmpConfig);
    }
    
    /**
     * Table writes follow the same pattern and report failure only through the thrown Exception.
     */
    @Override
    public void setTableCell(MibDef tableColumn, Object javaValue, String index) throws Exception
    {
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext(null);
    	snmpConfig.setTimeout(snmpTimeout);
    	
    	setTableCell(tableColumn, javaValue, index, snmpConfig);
    }
    
    @Override
    public void setTableCell(MibDef tableColumn, Object javaValue, String index, String context) throws Exception
    {
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext(context);
    	snmpConfig.setTimeout(snmpTimeout);
        
        setTableCell(tableColumn, javaValue, index, snmpConfig);
    }
    
    @Override
    public void setTableRow(List<MibDef> tableColumns, List<Object> javaValueList, String index) throws Exception
    {
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext(null);
    	snmpConfig.setTimeout(snmpTimeout);
        
        setTableRow(tableColumns, javaValueList, index, snmpConfig);
    }
    
    @Override
    public void setTableRow(List<MibDef> tableColumns, List<Object> javaValueList, String index, String context) throws Exception
    {
    	SnmpArgs snmpConfig = new SnmpArgs();
    	snmpConfig.setContext(context);
    	snmpConfig.setTimeout(snmpTimeout);
        
        setTableRow(tableColumns, javaValueList, index, snmpConfig);
    }
    
    
    
    /**
     * Column cap per PDU, kept apart from maxVariableSizeEachPDU; because it is static, all
     * instances and subclasses share one value.
     */
    protected static final int maxNumColumnsPerPDU = 60;
    
    /**
     * Bounds of a table walk over the rows under the given index. The walk excludes the lower bound
     * and includes the upper one, so they are the predecessors of the index and of the index with
     * its last sub-identifier raised by one: "1.5" covers row 1.5 and the rows under it, not 1.6.
     * predecessor() pads to 128 sub-identifiers, too long to send after a column OID, so the lower
     * bound keeps one padding sub-identifier.
     */
    protected static OID[] rowIndexBounds(String rowIndex)
    {
        // Parses the dotted index, e.g. "3.7.2" gives sub-identifiers 3, 7 and 2.
        OID lower = new OID(rowIndex);
        // Copied so that raising upper's last sub-identifier leaves lower unchanged; with "3.7.2",
        // upper becomes 3.7.3.
        OID upper = new OID(lower);
        upper.set(upper.size() - 1, upper.get(upper.size() - 1) + 1);
        OID lowerPred = lower.predecessor();
        // Math.min keeps the copy inside lowerPred if predecessor() returns fewer than
        // lower.size()+1 sub-identifiers. With "3.7.2" the lower bound is 3.7.1 plus one padding
        // sub-identifier, and upper.predecessor() keeps its full padded length, so 3.7.2 and its
        // deeper rows sort at or below it.
        return new OID[] { new OID(lowerPred.getValue(), 0, Math.min(lowerPred.size(), lower.size() + 1)),
                upper.predecessor() };
    }
    
    
    protected Variable javaValueToSnmpVariable(MibDef mib, Object javaValue)
    {
        // A JavaValue is unwrapped first, so its plain object goes through the same checks as any
        // other value.
        if (javaValue instanceof JavaValue) {
            javaValue = ((JavaValue)javaValue).toObject();
        }

        // For the first four branches, the MIB's base syntax class decides the SNMP type, not the
        // value's own type.
        Class syntaxClass = mib.getBaseSyntax();

        // Works from the string form, so Integer 42 and "42" both give Integer32 42, and a
        // non-numeric string throws NumberFormatException. A null value throws
        // NullPointerException here or in any branch that calls toString.
        if ( Integer32.class.equals(syntaxClass) ) {
            return new Integer32(Integer.parseInt( javaValue.toString() ));

        } else if ( Gauge32.class.equals(syntaxClass) ) {
            // Parsed as long because Gauge32 holds unsigned 32-bit values, e.g. 3000000000, which
            // is beyond int range.
            return new Gauge32(Long.parseLong( javaValue.toString() ));

        } else if ( IpAddress.class.equals(syntaxClass) ) {
            return new IpAddress(javaValue.toString());

        } else if ( OID.class.equals(syntaxClass) && 
                    (javaValue.toString().indexOf('.')>0) ) {

            return new OID(javaValue.toString());

        } else if ( javaValue instanceof byte[] ) {

            return new OctetString((byte[])javaValue);

        } else {

            return new OctetString(javaValue.toString());
        }
    }

    protected Object snmpVariableToJavaValue(MibDef mib, Variable variable)
    {
        // The Variable's runtime class decides most branches below; the MIB syntax matters only
        // where Integer32 is checked.
        Class syntaxClass = mib.getBaseSyntax();
        Object javaValue = null;

        try {

            // Exact class match, so only a plain Null takes this path.
            if (Null.class.equals(variable.getClass())) {

                Null nullObj = (Null)variable;

                // A Null that prints as "noSuchObject" becomes JavaValueEnum.noSuchObject for
                // Integer32 syntax and null otherwise.
                if (nullObj.toString().equals("noSuchObject")) {

                    if (Integer32.class.equals(syntaxClass)) {

                        javaValue = JavaValueEnum.noSuchObject;
                        return javaValue;

                    } else if (OctetString.class.equals(variable.getClass())) {

                        OctetString os = (OctetString)variable;
                        javaValue = os.getValue();
                        return javaValue;

                    } else {

                        javaValue = null;
                        return javaValue;
                    }

                } else {

                    // Any other Null comes back as its string form, so callers receive text rather
                    // than null.
                    javaValue = nullObj.toString();
                    return javaValue;
                }

            } else if (Integer32.class.equals(syntaxClass)) {

                // For Integer32 syntax the number is read with toInt(); if that throws, the catch
                // below turns the result into null.
                javaValue = new Integer( variable.toInt() );
                return javaValue;

            } else if (OctetString.class.equals(variable.getClass())) {

                // Matches the exact OctetString class only, and returns the raw byte[] rather than
                // a string.
                OctetString os = (OctetString)variable;
                javaValue = os.getValue();
                return javaValue;

            } else {

                // neither an Integer32 nor an OctetString, so fall back to the string form
                javaValue = variable.toString();
                return javaValue;
            }

        } catch (Exception e) {
            // Every failure is logged to standard error and mapped to null, so a null result may
            // mean a missing object or a failed conversion.
            System.err.println("Can not change Snmp Variable to Java Value: MIB=" + mib.getName() + " (" + mib.getOid() + "); Variable=" + variable.toString() + ". Exception = " + e.toString() );
            return null;
        }
    }
    
}
