package com.tn.refactoring.snmp;

/**
 * A failed SNMP request (time-out, error status, transport failure), with an error id and the
 * exception that caused it.
 */
public class SnmpCommandException extends Exception {

	private static final long serialVersionUID = 1L;

	public static int ERROR_ID_SNMP_ERR = 1;

	public SnmpCommandException(int errorID, Exception cause) {
		// The cause's message follows a colon. With no cause, the message is just "SNMP error "
		// and the id.
		super("SNMP error " + errorID + (cause == null ? "" : ": " + cause.getMessage()), cause);
	}
}
