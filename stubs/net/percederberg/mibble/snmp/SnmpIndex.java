/*
 * Stand-in for the API of the mibble MIB parser library (net.percederberg.mibble), which is not
 * served by a registry: only the members this project calls, implemented over the served
 * org.jsmiparser:jsmiparser-api parser.
 */
package net.percederberg.mibble.snmp;

import net.percederberg.mibble.MibValue;

/**
 * One INDEX object of a row; its value names the object.
 */
public class SnmpIndex {

	private final MibValue value;

	/** Used by the loader. */
	public SnmpIndex(MibValue value) {
		this.value = value;
	}

	public MibValue getValue() {
		return value;
	}
}
