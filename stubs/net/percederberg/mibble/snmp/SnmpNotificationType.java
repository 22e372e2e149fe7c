/*
 * Stand-in for the API of the mibble MIB parser library (net.percederberg.mibble), which is not
 * served by a registry: only the members this project calls, implemented over the served
 * org.jsmiparser:jsmiparser-api parser.
 */
package net.percederberg.mibble.snmp;

import net.percederberg.mibble.MibType;

/**
 * The NOTIFICATION-TYPE macro type (an SMIv2 trap); the symbol's value is the trap OID.
 */
public class SnmpNotificationType extends MibType {

	/** Used by the loader. */
	public SnmpNotificationType() {
	}
}
