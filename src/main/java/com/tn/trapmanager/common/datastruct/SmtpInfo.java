/*
 * Settings for the SMTP server that notification emails go through. The server name is fixed when
 * the object is built, the account name and password can be set afterwards, and the port is fixed
 * at 25.
 */
package com.tn.trapmanager.common.datastruct;

import java.io.Serializable;

/**
 * The SMTP server that notification emails go through.
 */
public class SmtpInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final int DEFAULT_SMTP_PORT = 25;

	private final String smtpServer;
	/**
	 * Starts at 25, and because this class has no setter for the port, only its initial value or a
	 * deserialized value can appear here.
	 */
	private int smtpPort = DEFAULT_SMTP_PORT;
	private String accountName;
	private String password;

	public SmtpInfo(String smtpServer) {
		this.smtpServer = smtpServer;
	}

	public String getSmtpServer() {
		return smtpServer;
	}

	public int getSmtpPort() {
		return smtpPort;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
