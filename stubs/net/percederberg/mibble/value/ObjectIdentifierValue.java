/*
 * Stand-in for the API of the mibble MIB parser library (net.percederberg.mibble), which is not
 * served by a registry: only the members this project calls, implemented over the served
 * org.jsmiparser:jsmiparser-api parser.
 */
package net.percederberg.mibble.value;

import net.percederberg.mibble.MibValue;

/**
 * An OID value: getName() is the name of the symbol defining it, toString() the dotted numbers.
 */
public class ObjectIdentifierValue extends MibValue {

	/** Used by the loader. */
	public ObjectIdentifierValue(String name, String oid) {
		super(name, oid);
	}
}
