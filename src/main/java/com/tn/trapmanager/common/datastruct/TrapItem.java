/*
 * Named trap entry held by notification rules and compared by its OID string alone. Shared
 * constants cover standard traps and two pseudo-entries whose OID text is a descriptive pattern,
 * which is compared like any other string.
 */
package com.tn.trapmanager.common.datastruct;

import java.io.Serializable;

public class TrapItem implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Static instances are shared, so setGeneric on one changes it for every user.
	 */
	public static final TrapItem OtherTransitionTraps = new TrapItem("Other Transition Traps",
	        "1.3.6.1.4.1.868.x");
	public static final TrapItem NonTransitionTraps = new TrapItem("Non Transition Traps",
	        "NOT 1.3.6.1.4.1.868.x");
	//非专有告警表示
	public static final TrapItem SNMP_V1_GENERIC_ColdStart = new TrapItem("coldStart", "1.3.6.1.6.3.1.1.5.1");
	public static final TrapItem SNMP_V1_GENERIC_WarmStart = new TrapItem("warmStart", "1.3.6.1.6.3.1.1.5.2");
	public static final TrapItem SNMP_V1_GENERIC_LinkDown = new TrapItem("linkDown", "1.3.6.1.6.3.1.1.5.3");
	public static final TrapItem SNMP_V1_GENERIC_LinkUp = new TrapItem("linkUp", "1.3.6.1.6.3.1.1.5.4");
	public static final TrapItem SNMP_V1_GENERIC_AuthenticationFailure = new TrapItem("authenticationFailure", "1.3.6.1.6.3.1.1.5.5");
	public static final TrapItem SNMP_V1_GENERIC_EGPNeighborLoss = new TrapItem("EGP Neighbor Loss", "1.3.6.1.6.3.1.1.5.6");
	private String oid;
	private String name;
	
	/**
	 * The constructor leaves this false; only setGeneric changes it.
	 */
	private boolean generic;

	public TrapItem(String name, String oidStr) {
		this.name = name;
		this.oid = oidStr;

	}

	public String getOid() {
		return oid;
	}

	

	public String getName() {
		return name;
	}

	/**
	 * Shows the trimmed name, else the trimmed OID, else an empty string.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		if(this.name != null && name.trim().length() > 0) {
			sb.append(name.trim());
		} else if(this.oid != null && oid.trim().length() > 0){
			sb.append(oid.trim());
		}
		return sb.toString();
	}
	
	public boolean isGeneric() {
		return this.generic;
	}
	
	public void setGeneric(boolean isGeneric) {
		this.generic = isGeneric;
	}

	/**
	 * Only the OID counts, so items with the same OID but different names are equal; a null OID
	 * hashes to 31.
	 */
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((oid == null) ? 0 : oid.hashCode());
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		TrapItem other = (TrapItem) obj;
		if (oid == null) {
			if (other.oid != null) return false;
		} else if (!oid.equals(other.oid)) return false;
		return true;
	}
	
	
}
