/*
 * Stand-in for the API of the mibble MIB parser library (net.percederberg.mibble), which is not
 * served by a registry: only the members this project calls, implemented over the served
 * org.jsmiparser:jsmiparser-api parser.
 */
package net.percederberg.mibble;

/**
 * A named definition of a MIB module: a value (MibValueSymbol) or a type (MibTypeSymbol).
 */
public abstract class MibSymbol {

	private final String name;

	MibSymbol(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
