/*
 * Maps an IF-MIB ifEntry row at 1.3.6.1.2.1.2.2.1 to a JPA entity owned one-to-one by an IonMPort,
 * storing description, hardware address, admin and operational status and traffic counters, twelve
 * columns in all. Besides plain accessors, getOperStatusAsString turns the stored operational
 * status code into a display label.
 */
package com.tn.ion.focalpoint.mo.publicmo.ifobj;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.2.1.2.2.1", oidType = 1, desc = "ifEntry")
public class MInterface extends MObject {
	private static final Log log =LogFactory.getLog(MInterface.class);
	/**
	 * Foreign key to the IonMPort this row describes; getParent returns it with that type.
	 */
	@OneToOne
	@JoinColumn
	private IonMPort parent;

	@SNMP(oid = "2", desc = "ifDescr")
	private String Descr;
	@SNMP(oid = "6", desc = "ifPhysAddress")
	private String PhysAddress;
	/**
	 * Raw IF-MIB code, such as 1 up, 2 down and 3 testing; unlike OperStatus it has no string form
	 * here.
	 */
	@SNMP(oid = "7", desc = "ifAdminStatus")
	private Integer AdminStatus;
	@SNMP(oid = "8", desc = "ifOperStatus")
	private Integer OperStatus;
	/**
	 * Octet and packet counters are Long so unsigned 32-bit values up to 4294967295 fit; they wrap
	 * to 0, so rates from the difference between two polls must be adjusted on wrap.
	 */
	@SNMP(oid = "10", desc = "ifInOctets")
	private Long InOctets;
	@SNMP(oid = "11", desc = "ifInUcastPkts")
	private Long InUcastPkts;
	@SNMP(oid = "13", desc = "ifInDiscards")
	private Long InDiscards;
	@SNMP(oid = "14", desc = "ifInErrors")
	private Long InErrors;
	@SNMP(oid = "16", desc = "ifOutOctets")
	private Long OutOctets;
	@SNMP(oid = "17", desc = "ifOutUcastPkts")
	private Long OutUcastPkts;
	@SNMP(oid = "19", desc = "ifOutDiscards")
	private Long OutDiscards;
	@SNMP(oid = "20", desc = "ifOutErrors")
	private Long OutErrors;
	
	public MInterface(){}
	
	public MInterface(IonMPort parent) {
		this.parent = parent;
	}

	@Override
	public IonMPort getParent() {
		return parent;
	}

	public void setParent(IonMPort parent) {
		this.parent = parent;
	}

	public String getDescr() {
		return Descr;
	}

	public void setDescr(String descr) {
		Descr = descr;
	}

	public String getPhysAddress() {
		return PhysAddress;
	}

	public void setPhysAddress(String physAddress) {
		PhysAddress = physAddress;
	}

	public Integer getAdminStatus() {
		return AdminStatus;
	}

	public void setAdminStatus(Integer adminStatus) {
		AdminStatus = adminStatus;
	}

	public Integer getOperStatus() {
		return OperStatus;
	}

	/**
	 * Maps codes 1 to 7 to IF-MIB operational state names, so 7 gives "LowerLayerDown"; null, 0, 8
	 * or any other value all give an empty string, so callers cannot tell an unset status from an
	 * unknown code.
	 */
	public String getOperStatusAsString(){
		// Needed because switching on a null Integer unboxes it and would throw
		// NullPointerException.
		if (OperStatus == null) {
			return "";
		}
		switch(OperStatus){
		case 1: return "Up";
		case 2: return "Down";
		case 3: return "Testing";
		case 4: return "Unknown";
		case 5: return "Dormant";
		case 6: return "NotPresent";
		case 7: return "LowerLayerDown";
		default: return "";
		}
	}
	
	public void setOperStatus(Integer operStatus) {
		OperStatus = operStatus;
	}

	public Long getInOctets() {
		return InOctets;
	}

	public void setInOctets(Long inOctets) {
		InOctets = inOctets;
	}

	public Long getInUcastPkts() {
		return InUcastPkts;
	}

	public void setInUcastPkts(Long inUcastPkts) {
		InUcastPkts = inUcastPkts;
	}

	public Long getInDiscards() {
		return InDiscards;
	}

	public void setInDiscards(Long inDiscards) {
		InDiscards = inDiscards;
	}

	public Long getInErrors() {
		return InErrors;
	}

	public void setInErrors(Long inErrors) {
		InErrors = inErrors;
	}

	public Long getOutOctets() {
		return OutOctets;
	}

	public void setOutOctets(Long outOctets) {
		OutOctets = outOctets;
	}

	public Long getOutUcastPkts() {
		return OutUcastPkts;
	}

	public void setOutUcastPkts(Long outUcastPkts) {
		OutUcastPkts = outUcastPkts;
	}

	public Long getOutDiscards() {
		return OutDiscards;
	}

	public void setOutDiscards(Long outDiscards) {
		OutDiscards = outDiscards;
	}

	public Long getOutErrors() {
		return OutErrors;
	}

	public void setOutErrors(Long outErrors) {
		OutErrors = outErrors;
	}
	
}
