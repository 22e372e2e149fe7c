/*
 * Stand-in for the API of the mibble MIB parser library (net.percederberg.mibble), which is not
 * served by a registry: only the members this project calls, implemented over the served
 * org.jsmiparser:jsmiparser-api parser.
 */
package net.percederberg.mibble;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The errors found while loading MIB files, each with its place when the parser gave one.
 */
public class MibLoaderLog {

	private final List<String> entries = new ArrayList<String>();

	void addError(String location, String message) {
		entries.add((location == null ? "" : location + ": ") + message);
	}

	/**
	 * Package-private here, whereas mibble's errorCount is public.
	 */
	int errorCount() {
		return entries.size();
	}

	public void printTo(PrintStream output) {
		for (String each : entries) {
			output.println("Error: " + each);
		}
		output.flush();
	}
}
