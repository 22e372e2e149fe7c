/*
 * Maps the identity columns of the same SNMP table used by PCfbrmCardDetail onto a JPA entity
 * linked one-to-one to a PCfbrm105Switch. Those columns are revision, switch port, port count,
 * serial number and form factor. The entity has plain getters and setters and no command methods.
 */
package com.soldarex.focalpoint.mo.converter.cfbrm;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.30.1", oidType = 1, desc = "cfbrm105Table")
public class PCfbrmCardSummary extends MObject {

	private static final Log log = LogFactory.getLog(PCfbrmCardSummary.class);

	/**
	 * The join column sits in this entity's table. Unlike PCfbrmCardDetail and PCfbrmPort, this
	 * class has no getParent or setParent, so with field access the link is set only by JPA or by
	 * code in this class.
	 */
	@OneToOne
	@JoinColumn
	private PCfbrm105Switch parent;

	@SNMP(oid = "7", desc = "cfbrm105MrevisionSTbl")
	private Integer MrevisionSTbl;

	/**
	 * Suffixes 8, 9 and 10 are also mapped in PCfbrmCardDetail, so each entity holds its own copy
	 * of these three values. Setting one copy does not change the other.
	 */
	@SNMP(oid = "8", desc = "cfbrm105SwitchPortSTbl")
	private Integer SwitchPortSTbl;

	@SNMP(oid = "9", desc = "cfbrm105NumPortsSTbl")
	private Integer NumPortsSTbl;

	@SNMP(oid = "10", desc = "cfbrm105Port1SdSTbl")
	private Integer Port1SdSTbl;

	@SNMP(oid = "11", desc = "cfbrm105SerialNumberSTbl")
	private Integer SerialNumberSTbl;

	@SNMP(oid = "97", desc = "cfbrm105FormFactorSTbl")
	private Integer FormFactorSTbl;

	public Integer getMrevisionSTbl() {
		return MrevisionSTbl;
	}

	public void setMrevisionSTbl(Integer mrevisionSTbl) {
		MrevisionSTbl = mrevisionSTbl;
	}

	public Integer getSwitchPortSTbl() {
		return SwitchPortSTbl;
	}

	public void setSwitchPortSTbl(Integer switchPortSTbl) {
		SwitchPortSTbl = switchPortSTbl;
	}

	public Integer getNumPortsSTbl() {
		return NumPortsSTbl;
	}

	public void setNumPortsSTbl(Integer numPortsSTbl) {
		NumPortsSTbl = numPortsSTbl;
	}

	public Integer getPort1SdSTbl() {
		return Port1SdSTbl;
	}

	public void setPort1SdSTbl(Integer port1SdSTbl) {
		Port1SdSTbl = port1SdSTbl;
	}

	public Integer getFormFactorSTbl() {
		return FormFactorSTbl;
	}

	public void setFormFactorSTbl(Integer formFactorSTbl) {
		FormFactorSTbl = formFactorSTbl;
	}

	public Integer getSerialNumberSTbl() {
		return SerialNumberSTbl;
	}

	public void setSerialNumberSTbl(Integer serialNumberSTbl) {
		SerialNumberSTbl = serialNumberSTbl;
	}

}
