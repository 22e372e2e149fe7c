/*
 * Stand-in for the API of the mibble MIB parser library (net.percederberg.mibble), which is not
 * served by a registry: only the members this project calls, implemented over the served
 * org.jsmiparser:jsmiparser-api parser.
 */
package net.percederberg.mibble;

/**
 * A value of a MIB symbol: an OID (see ObjectIdentifierValue), a number, or a named number.
 */
public class MibValue {

	private final String name;
	private final String text;

	/** Used by the loader: the value's name (may be null) and its text. */
	public MibValue(String name, String text) {
		this.name = name;
		this.text = text;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return text;
	}
}
