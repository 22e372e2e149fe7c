/*
 * Marker annotation with no members, kept at runtime and allowed on fields or types for reflective
 * lookup.
 */
package com.soldarex.focalpoint.snmp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = { ElementType.FIELD, ElementType.TYPE })
@Retention(value = RetentionPolicy.RUNTIME)
public @interface SNMPGETNEXT {
}
