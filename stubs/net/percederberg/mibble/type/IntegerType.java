/*
 * Stand-in for the API of the mibble MIB parser library (net.percederberg.mibble), which is not
 * served by a registry: only the members this project calls, implemented over the served
 * org.jsmiparser:jsmiparser-api parser.
 */
package net.percederberg.mibble.type;

import net.percederberg.mibble.MibType;
import net.percederberg.mibble.MibValueSymbol;

/**
 * An INTEGER syntax; its symbols are the named numbers of an enumeration, such as up(1).
 */
public class IntegerType extends MibType {

	private final MibValueSymbol[] symbols;

	/** Used by the loader. */
	public IntegerType(MibValueSymbol[] symbols) {
		this.symbols = symbols;
	}

	/** The named numbers, each with the number as its value; empty when there are none. */
	public MibValueSymbol[] getAllSymbols() {
		return symbols.clone();
	}
}
