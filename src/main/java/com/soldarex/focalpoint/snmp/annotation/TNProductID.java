/*
 * Runtime annotation allowed only on types, carrying a required id string and a description that
 * defaults to "no description".
 */
package com.soldarex.focalpoint.snmp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE )
@Retention(value = RetentionPolicy.RUNTIME)
public @interface TNProductID {
	public String id();
	public String description() default "no description";
}
