/*
 * Stand-in for the API of the mibble MIB parser library (net.percederberg.mibble), which is not
 * served by a registry: only the members this project calls, implemented over the served
 * org.jsmiparser:jsmiparser-api parser.
 */
package net.percederberg.mibble;

/**
 * A type definition, such as a textual convention or a SEQUENCE type.
 */
public class MibTypeSymbol extends MibSymbol {

	private final MibType type;

	MibTypeSymbol(String name, MibType type) {
		super(name);
		this.type = type;
	}

	public MibType getType() {
		return type;
	}
}
