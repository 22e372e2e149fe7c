package com.tn.ion.focalpoint.mo;

import javax.persistence.Entity;

/**
 * Application settings, stored as the row with id 2 that MOManager.resetDB writes after the
 * root group (id 1). Polling rate and timeout are in milliseconds.
 */
@Entity
public class MAppConfig extends MObject {

	private Integer pollingrate;

	private Integer port;

	private Integer retries;

	private Integer timeout;

	/** Back to the defaults: polling every 30 s, SNMP port 161, 3 retries, 6 s timeout. */
	public void reset() {
		// Fixed id 2, next to the root group's id 1, so every reset addresses the same row.
		setId(new Long(2));
		pollingrate = 30000;
		port = 161;
		retries = 3;
		timeout = 6000;
	}

	public Integer getPollingrate() {
		return pollingrate;
	}

	public Integer getPort() {
		return port;
	}

	public Integer getRetries() {
		return retries;
	}

	public Integer getTimeout() {
		return timeout;
	}
}
