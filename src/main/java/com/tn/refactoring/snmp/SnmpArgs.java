package com.tn.refactoring.snmp;

/**
 * Per-request settings: the context (community suffix in v1/v2c, context name in v3; null for
 * none) and the timeout in milliseconds.
 */
public class SnmpArgs {

	private String context;
	/**
	 * The timeout is 0 until it is set.
	 */
	private long timeout;

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public long getTimeout() {
		return timeout;
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}
}
