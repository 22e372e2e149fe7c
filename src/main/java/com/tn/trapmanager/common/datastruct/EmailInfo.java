/*
 * One address-book entry. The address is fixed when the entry is created, the description can
 * change later, and toString returns only the address, so anything that renders the entry through
 * toString shows the bare address.
 */
package com.tn.trapmanager.common.datastruct;

import java.io.Serializable;

/**
 * An address of the email address book.
 */
public class EmailInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String emailAddress;
	private String description;

	public EmailInfo(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String toString() {
		return emailAddress;
	}
}
