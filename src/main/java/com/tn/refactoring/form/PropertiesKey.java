/*
 * Identifies one value by column MIB definition, row index and context, and flattens the three
 * into a single "oid#context#rowIndex" string that equality compares. Instances come only from the
 * three-argument constructor, and the setters can change any part afterwards.
 */
package com.tn.refactoring.form;

import com.tn.refactoring.mib.MibDef;

public class PropertiesKey {

    private MibDef mibDef;
    private String rowIndex;
    private String context;

    private PropertiesKey() {
        super();
    }

    protected PropertiesKey(MibDef mibDef, String rowIndex, String context) {
        super();
        this.mibDef = mibDef;
        this.rowIndex = rowIndex;
        this.context = context;
    }

    protected MibDef getMibDef() {
        return mibDef;
    }

    protected void setMibDef(MibDef mibDef) {
        this.mibDef = mibDef;
    }
    
    protected String getRowIndex() {
        return rowIndex;
    }

    protected void setRowIndex(String rowIndex) {
        this.rowIndex = rowIndex;
    }

    protected String getContext() {
        return context;
    }

    protected void setContext(String context) {
        this.context = context;
    }

    public String toBindleKey() {
        StringBuffer sb = new StringBuffer(128);
        sb.append(mibDef == null ? "" : mibDef.getOid());
        sb.append("#");
        sb.append(context == null ? "" : context);
        sb.append("#");
        sb.append(rowIndex == null ? "" : rowIndex);
        return sb.toString();
    }
    
    /**
     * The MIB is shown by its name here, while the bindle key uses its OID.
     */
    public String toString() {
        return "PropertiesKey [context=" + context + ", mibDef=" + (mibDef == null ? null : mibDef.getName())
                + ", rowIndex=" + rowIndex + "]";
    }

    /**
     * The hash uses only the context, so keys that differ in MIB or row but share a context land
     * in the same bucket.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (context == null ? 0 : context.hashCode());
        return result;
    }

    /**
     * Equality compares the bindle keys, so two keys whose MIB definitions are different objects
     * with the same OID are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        PropertiesKey other = (PropertiesKey) obj;
        String thisBindleKey = this.toBindleKey();
        String thatBindleKey = other.toBindleKey();
        if (thisBindleKey == null) {
            if (thatBindleKey != null)
                return false;
        } else if (!thisBindleKey.equals(thatBindleKey))
            return false;
        return true;
    }

}
