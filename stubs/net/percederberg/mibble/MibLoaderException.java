/*
 * Stand-in for the API of the mibble MIB parser library (net.percederberg.mibble), which is not
 * served by a registry: only the members this project calls, implemented over the served
 * org.jsmiparser:jsmiparser-api parser.
 */
package net.percederberg.mibble;

import java.io.File;

/**
 * A MIB file that could not be loaded; the log holds the errors.
 */
public class MibLoaderException extends Exception {

	private static final long serialVersionUID = 1L;

	private final transient MibLoaderLog log;

	MibLoaderException(File file, MibLoaderLog log) {
		super(log.errorCount() + " MIB loading error(s) in " + file);
		this.log = log;
	}

	public MibLoaderLog getLog() {
		return log;
	}
}
