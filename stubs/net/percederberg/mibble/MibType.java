/*
 * Stand-in for the API of the mibble MIB parser library (net.percederberg.mibble), which is not
 * served by a registry: only the members this project calls, implemented over the served
 * org.jsmiparser:jsmiparser-api parser.
 */
package net.percederberg.mibble;

/**
 * The type of a MIB symbol. A plain instance stands for any syntax that has no subclass here
 * (strings, OIDs, counters, SEQUENCE types).
 */
public class MibType {

	protected MibType() {
	}
}
