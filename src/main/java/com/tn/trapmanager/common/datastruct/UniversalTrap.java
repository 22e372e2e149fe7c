/*
 * Holds one received trap as a Serializable value: the neIP it came from, a timestamp, its
 * variable bindings, the trap OID item, the enterprise, an inform flag and a security name.
 * Equality, hashing and ordering all depend on the timestamp, through the millisecond identifier,
 * so neIP and timestamp must be non-null.
 */
package com.tn.trapmanager.common.datastruct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class UniversalTrap implements Serializable, Comparable<UniversalTrap> {

	private String neIP;
	//Date is serializable!
	private Date timestamp;
	/**
	 * Final and private, so bindings can only be added through addTrapVB; getTrapVBs hands out
	 * copies.
	 */
	private final List<TrapVB> vbList = new ArrayList<TrapVB>();
	private TrapItem snmpTrapOID;
	private TrapEnterprise trapEnterprise;
	private boolean inform;

	private String securityName;

	public UniversalTrap(String neIP, Date timestamp) {
		this.neIP = neIP;
		this.timestamp = timestamp;
	}

	/**
	 * @return the neIP
	 */
	public final String getNEIP() {
		return neIP;
	}

	/**
	 * Returns a copy of the variable bindings of this trap.
	 */
	public List<TrapVB> getTrapVBs() {
		return new ArrayList<TrapVB>(vbList);
	}

	public TrapItem getSnmpTrapOID() {
		return snmpTrapOID;
	}

	public void setSnmpTrapOID(TrapItem snmpTrapOID) {
		this.snmpTrapOID = snmpTrapOID;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public TrapEnterprise getTrapEnterprise() {
		return trapEnterprise;
	}

	public void setTrapEnterprise(TrapEnterprise trapEnterprise) {
		this.trapEnterprise = trapEnterprise;
	}

	@Override
	public boolean equals(Object obj) {
		// The exact class check means a subclass instance is never equal to a UniversalTrap.
		if (obj == null || !obj.getClass().equals(this.getClass())) {
			return false;
		}
		UniversalTrap that = (UniversalTrap) obj;
		if (this == that) {
			return true;
		}
		return (neIP.equals(that.neIP) && getIdentifier().equals(that.getIdentifier()));
	}

	@Override
	public int hashCode() {
		// Consistent with equals, because equal identifiers mean equal millisecond values and
		// therefore equal Dates.
		return Objects.hash(neIP, timestamp);
	}

	public boolean isInform() {
		return inform;
	}

	public void setInform(boolean inform) {
		this.inform = inform;
	}

	public String getSecurityName() {
		return securityName;
	}

	public void setSecurityName(String securityName) {
		this.securityName = securityName;
	}

	@Override
	public int compareTo(UniversalTrap that) {
		if (that == null) {
			// A null argument sorts after this trap.
			return -1;
		}
		// Identifiers compare as text, not as numbers: "999" sorts after "1000".
		return getIdentifier().compareTo(that.getIdentifier());
	}

	/**
	 * @return the trap identifier, derived from the timestamp
	 */
	public final String getIdentifier() {
		return String.valueOf(timestamp.getTime());
	}

	public void addTrapVB(TrapVB tvb) {
		vbList.add(tvb);
	}
}
