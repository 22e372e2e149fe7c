/*
 * Marker annotation with no members, kept at runtime so reflection can find it on fields and
 * types.
 */
package com.soldarex.focalpoint.snmp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = { ElementType.FIELD, ElementType.TYPE })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface AutoDiscover {

	
	
}
