/*
 * Maps one row of an SNMP MIP configuration table onto a JPA entity owned by an IonMCard. The row
 * identifier is not an SNMP column. setSnmpIndex fills it by parsing the row's index string, which
 * keeps the index and the identifier in step. Static lists name the fields used for editing and
 * for creating a row, and getMipStatus names the row status column apart from both. getSnmpContext
 * gives the card's SNMP index, or null when no card is set.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMPGETNEXT
@SNMP(oidType=1, oid="1.3.6.1.4.1.868.2.5.99.1.2.1", desc="ionSoamExtMipEntry")

public class MionSoamExtMipEntry extends MObject {

	private static final Log log = LogFactory.getLog(MionSoamExtMipEntry.class);

	@ManyToOne 
	@JoinColumn
	private IonMCard parent;
	
	private Integer ionSoamExtMipIdentifier;
	
	@SNMP(oid="2", desc="ionSoamExtMipType", setType=2)
	private Integer SoamExtMipType;
	
	/**
	 * Columns 3, 4 and 5 carry valueType=5 as well as setType=2, while the other columns carry
	 * setType only.
	 */
	@SNMP(oid="3", desc="ionSoamExtMegOrMdId", valueType=5, setType=2)
	private Integer SoamExtMegOrMdId;
	
	@SNMP(oid="4", desc="ionSoamExtMipInterfaceIndex", valueType=5, setType=2)
	private Integer SoamExtMipInterfaceIndex;
	
	@SNMP(oid="5", desc="ionSoamExtMipAdminState", valueType=5, setType=2)
	private Integer SoamExtMipAdminState;

	/**
	 * Column 6 is read through getSoamExtMipMacAddress and appears in neither static field list.
	 */
	@SNMP(oid="6", desc="ionSoamExtMipMacAddress", setType=2)
	private String SoamExtMipMacAddress;

	@SNMP(oid="7", desc="ionSoamExtMipAisTransmitInterval", setType=2)
	private Integer SoamExtMipAisTransmitInterval;
	
	@SNMP(oid="8", desc="ionSoamExtMipAisTransmitEnabled", setType=2)
	private Integer SoamExtMipAisTransmitEnabled;
	
	@SNMP(oid="9", desc="ionSoamExtMipAisFramePriority", setType=2)
	private Integer SoamExtMipAisFramePriority;
	
	/**
	 * Column 10 is left out of both field lists and is named by getMipStatus instead.
	 */
	@SNMP(oid="10", desc="ionSoamExtMipRowStatus", setType=2)
	private Integer SoamExtMipRowStatus;
	

	/**
	 * JPA needs this no-argument constructor, and the parent and every column stay null until set.
	 */
	public MionSoamExtMipEntry() {
		super();
	}
	
	public MionSoamExtMipEntry(IonMCard parent) {
		this.parent = parent;
	}

	@Override
	public IonMCard getParent() {
		return parent;
	}

	public void setParent(IonMCard parent) {
		this.parent = parent;
	}
	
	public Integer getSoamExtMipType() {
		return SoamExtMipType;
	}
	
	public void setSoamExtMipType(Integer soamExtMipType) {
		SoamExtMipType = soamExtMipType;
	}

	public Integer getSoamExtMegOrMdId() {
		return SoamExtMegOrMdId;
	}
	
	public void setSoamExtMegOrMdId(Integer soamExtMegOrMdId) {
		SoamExtMegOrMdId = soamExtMegOrMdId;
	}

	public Integer getionSoamExtMipInterfaceIndex() {
		return SoamExtMipInterfaceIndex;
	}
	
	public void setSoamExtMipInterfaceIndex(Integer soamExtMipInterfaceIndex) {
		SoamExtMipInterfaceIndex = soamExtMipInterfaceIndex;
	}

	public Integer getSoamExtMipAdminState() {
		return SoamExtMipAdminState;
	}
	
	public void setSoamExtMipAdminState(Integer soamExtMipAdminState) {
		SoamExtMipAdminState = soamExtMipAdminState;
	}

	public String getSoamExtMipMacAddress() {
		
		return SoamExtMipMacAddress;
	}

	public Integer getSoamExtMipRowStatus() {
		return SoamExtMipRowStatus;
	}

	public void setSoamExtMipRowStatus(Integer soamExtMipRowStatus) {
		SoamExtMipRowStatus = soamExtMipRowStatus;
	}

	public Integer getIonSoamExtMipIdentifier() {
		return ionSoamExtMipIdentifier;
	}

	public void setIonSoamExtMipIdentifier(Integer ionSoamExtMipIdentifier) {
		this.ionSoamExtMipIdentifier = ionSoamExtMipIdentifier;
	}

	public Integer getSoamExtMipAisTransmitInterval() {
		return SoamExtMipAisTransmitInterval;
	}

	public void setSoamExtMipAisTransmitInterval(
			Integer soamExtMipAisTransmitInterval) {
		SoamExtMipAisTransmitInterval = soamExtMipAisTransmitInterval;
	}

	public Integer getSoamExtMipAisTransmitEnabled() {
		return SoamExtMipAisTransmitEnabled;
	}

	public void setSoamExtMipAisTransmitEnabled(Integer soamExtMipAisTransmitEnabled) {
		SoamExtMipAisTransmitEnabled = soamExtMipAisTransmitEnabled;
	}

	public Integer getSoamExtMipAisFramePriority() {
		return SoamExtMipAisFramePriority;
	}

	public void setSoamExtMipAisFramePriority(Integer soamExtMipAisFramePriority) {
		SoamExtMipAisFramePriority = soamExtMipAisFramePriority;
	}

	/**
	 * Stores the index in the base class first, then copies it as an integer into the identifier,
	 * so "7" sets ionSoamExtMipIdentifier to 7. A null index leaves the identifier unchanged. Text
	 * that is not a decimal integer makes Integer.parseInt throw NumberFormatException after the
	 * base value is already stored.
	 */
	@Override
	public void setSnmpIndex(String snmpIndex) {
		
		super.setSnmpIndex(snmpIndex);
		
		if (snmpIndex != null)
		{
			ionSoamExtMipIdentifier = Integer.parseInt(snmpIndex);
		}
	}

	/**
	 * Because the field is typed IonMCard, the instanceof test fails only when parent is null. A
	 * missing card therefore gives a null context instead of an exception.
	 */
	@Override
	public String getSnmpContext() {
		
		if (parent instanceof IonMCard)
		{
			return parent.getSnmpIndex();
		}
		
		return null;
	}

	/**
	 * These three names form a subset of getCreateFields, and each string must match a declared
	 * field name exactly.
	 */
	public static String[] getEditFields() {
		return new String[] {
			"SoamExtMipType",
			"SoamExtMipAdminState",
			"SoamExtMipAisTransmitEnabled"
		};
	}
	
	/**
	 * Lists the identifier plus every annotated column except the MAC address (6) and row status
	 * (10). The strings must match field names, so renaming a field means editing this list.
	 */
	public static String[] getCreateFields() {
		return new String[] {
			"ionSoamExtMipIdentifier",
			"SoamExtMipType",
			"SoamExtMegOrMdId",
			"SoamExtMipInterfaceIndex",
			"SoamExtMipAdminState",
			"SoamExtMipAisTransmitInterval",
			"SoamExtMipAisTransmitEnabled",
			"SoamExtMipAisFramePriority"
		};
	}

	public static String getMipStatus() {
		return "SoamExtMipRowStatus";
	}

}
