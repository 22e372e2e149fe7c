package com.tn.ion.focalpoint.snmp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Index of the MIB table. The no. value starts with 0, and increases by 1, for example:
 * <pre>
 * class SimpleMibTable extends MibObject
 * {
 *    @MibIndex(no = 0, length = MibIndex.VARSTR_WITH_LENGTH)
 *    private IpAddress ipAddress;
 *
 *    @MibIndex(no = 1, length = 2)
 *    private int port;
 * }
 * </pre>
 *
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MibIndex {

	/**
	 * A varstring index item is added to the OID with the length of the string.
	 */
	public static final int VARSTR_WITH_LENGTH = -1;


	/**
	 * A varstring index item is added to the OID without the length of the string.
	 */
	public static final int VARSTR_WITHOUT_LENGTH = -2;


	/**
	 * The no. of the index.
	 */
	int no();

	/**
	 * The length of the index, or {@link #VARSTR_WITH_LENGTH} if it's a varstring index.
	 */
	int length();
}
