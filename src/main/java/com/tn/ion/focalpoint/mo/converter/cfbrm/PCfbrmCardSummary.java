/*
 * Maps the descriptive columns of the SNMP table that PCfbrmCardDetail also uses, such as
 * revision, serial number and form factor, to a separate persisted entity tied to one
 * PCfbrm105Switch. Oids 8 to 10 appear in both classes, so each entity keeps its own copy of those
 * values. Unlike PCfbrmCardDetail, it only gets and sets values, sends nothing to the device and
 * declares no getParent.
 */
package com.tn.ion.focalpoint.mo.converter.cfbrm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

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
	private static final Log	log	= LogFactory
			.getLog(PCfbrmCardSummary.class);
	
	/**
	 * Owning side of the one-to-one link, with the join column in this entity's table; this class
	 * declares no getter or setter for it.
	 */
	@OneToOne
    @JoinColumn
    private PCfbrm105Switch parent;
	
	@SNMP(oid = "7", desc = "cfbrm105MrevisionSTbl")
	private Integer MrevisionSTbl;
    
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
