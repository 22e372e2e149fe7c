package com.tn.trapmanager.common.datastruct;

import java.io.Serializable;

/**
 * The enterprise of a trap: its OID and the names found for it.
 */
public class TrapEnterprise implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String oid;
	private String fullName;
	private String simpleName;

	public TrapEnterprise(String oid) {
		this.oid = oid;
	}

	public String getOid() {
		return oid;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setSimpleName(String simpleName) {
		this.simpleName = simpleName;
	}

	/** The simple name, or the OID when no name is known. */
	public String getSimpleDisplay() {
		// Blank includes whitespace-only names, which fall back to the OID.
		return isBlank(simpleName) ? oid : simpleName;
	}

	/** The full name with the OID, or the OID alone when no name is known. */
	public String getFullDisplay() {
		// Full name "myTraps" with OID "1.3.6.1.4.1" gives "myTraps (1.3.6.1.4.1)".
		return isBlank(fullName) ? oid : fullName + " (" + oid + ")";
	}

	private static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	@Override
	public String toString() {
		return getSimpleDisplay();
	}
}
