/*
 * Runtime-retained type annotation holding a product id string and an optional description, which
 * defaults to "no description".
 */
package com.tn.ion.focalpoint.snmp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface TNProductID {
	String id();
	
    String description() default "no description";
}
