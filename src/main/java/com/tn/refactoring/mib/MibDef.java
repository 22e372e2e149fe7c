/*
 * Holds the fixed description of one MIB object: name, OID, base syntax class, default value, and
 * whether it is scalar or a table index. The protected constructor sets every field once and only
 * getters follow, so concrete subclasses supply the instances.
 */
package com.tn.refactoring.mib;

public abstract class MibDef {
    
    private String oid;
    private String name;
    private Class baseSyntax;
    private Object defaultValue;

    private boolean isScalar;
    private boolean isIndex;
    
    /**
     * Takes the name before the OID, the reverse of the field order.
     */
    protected MibDef(String name, String oid, Class baseSyntax, Object defaultValue, boolean isScalar, boolean isIndex) {
        super();
        this.name = name;
        this.oid = oid;
        this.baseSyntax = baseSyntax;
        this.defaultValue = defaultValue;
        this.isIndex = isIndex;
        this.isScalar = isScalar;
    }


    public String getOid() {
        return oid;
    }


    public String getName() {
        return name;
    }


    public Class getBaseSyntax() {
        return baseSyntax;
    }

    
    public Object getDefaultValue() {
        return defaultValue;
    }

    public boolean isScalar() {
        return isScalar;
    }

    public boolean isIndex() {
        return isIndex;
    }

}
