package com.tn.ion.focalpoint.snmp.annotation;

import com.tn.ion.focalpoint.snmp.SmiType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation describes a MIB object.
 *
 *
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MibObjectType {

	/**
	 * The OID.
	 */
	String oid();

	/**
	 * The MIB SMI type.
	 */
	SmiType smiType();

	/**
	 * The access.
	 */
	Access access();
	
	/**
	 * The access.
	 */
	public static enum Access { READ, WRITE, CREATE }
}
