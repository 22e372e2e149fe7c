package com.tn.ion.focalpoint.snmp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sometimes we can't get all values of one table unless we use "get-next", not only about one table, but
 * also some of non-table entries as well (like TnRateLimitIPLimitInfo).
 *
 */

@Target({ElementType.FIELD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface SNMPGETNEXT {
	
}
