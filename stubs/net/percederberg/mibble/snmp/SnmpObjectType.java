/*
 * Stand-in for the API of the mibble MIB parser library (net.percederberg.mibble), which is not
 * served by a registry: only the members this project calls, implemented over the served
 * org.jsmiparser:jsmiparser-api parser.
 */
package net.percederberg.mibble.snmp;

import java.util.ArrayList;

import net.percederberg.mibble.MibType;

/**
 * The OBJECT-TYPE macro type: the object's syntax and, for a table row, its INDEX objects.
 */
public class SnmpObjectType extends MibType {

	private final MibType syntax;
	private final ArrayList<SnmpIndex> index;

	/** Used by the loader. */
	public SnmpObjectType(MibType syntax, ArrayList<SnmpIndex> index) {
		this.syntax = syntax;
		this.index = index;
	}

	public MibType getSyntax() {
		return syntax;
	}

	/** The INDEX objects in order (SnmpIndex elements); empty for anything but a row. */
	@SuppressWarnings("rawtypes")
	public ArrayList getIndex() {
		return new ArrayList<SnmpIndex>(index);
	}
}
