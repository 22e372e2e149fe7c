/*
 * Runtime annotation for fields and types that carries a required OID string, plus int codes for
 * how that OID is formed, how a value is set, and its value and refresh types.
 */
package com.soldarex.focalpoint.snmp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = { ElementType.FIELD, ElementType.TYPE })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface SNMP {
	public  static final int fullOID =1;
	public static final int tablePreOID=2;
	public static final int tableSubOid=3;//defaultOID
	public static final int fullTableOid=4;
	public static final int tableOidWithInstanceIdPart=5;
	// The set-type codes reuse 1 to 3, the same numbers as the OID-type codes, so only the
	// attribute a code is put in tells them apart.
	public  static final int normalSet=1;
	public static final int manualSet=2;
	public static final int alwaysSet=3;
	public static final int TypeDefault=1;
	public static final int TypeIpAddress=2;
	public String desc() default "no description";
	public String oid();
	public String instanceIdPart() default "";
	public int oidType() default tableSubOid;
	public int setType() default normalSet;
	public int valueType() default TypeDefault;
	// refreshType defaults to the same TypeDefault code as valueType.
	public int refreshType() default TypeDefault;
	
}
