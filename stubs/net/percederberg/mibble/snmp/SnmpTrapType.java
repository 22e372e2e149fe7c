/*
 * Stand-in for the API of the mibble MIB parser library (net.percederberg.mibble), which is not
 * served by a registry: only the members this project calls, implemented over the served
 * org.jsmiparser:jsmiparser-api parser.
 */
package net.percederberg.mibble.snmp;

import net.percederberg.mibble.MibType;
import net.percederberg.mibble.MibValue;

/**
 * The TRAP-TYPE macro type (an SMIv1 trap); the symbol's value is the specific trap number and
 * the enterprise is an OID value.
 */
public class SnmpTrapType extends MibType {

	private final MibValue enterprise;

	/** Used by the loader. */
	public SnmpTrapType(MibValue enterprise) {
		this.enterprise = enterprise;
	}

	public MibValue getEnterprise() {
		return enterprise;
	}
}
