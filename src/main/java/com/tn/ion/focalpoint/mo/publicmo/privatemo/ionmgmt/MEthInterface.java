/*
 * Persistent entity describing one Ethernet port: speed, duplex, auto-crossover and far-end-fault
 * capability and mode, and PHY mode details, linked one-to-one to its IonMPort. Three of the codes
 * also have static decoders that turn them into display text, each paired with an instance method
 * that passes the stored value through. Only InterfaceSpeed and InterfaceDuplex carry setType = 2,
 * and getEditField returns just those two names. The instance decoders unbox their Integer field,
 * so that field must be non-null.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.3.1.2.1.1", oidType = 1, desc = "ionEthInterfaceEntry")
public class MEthInterface extends MObject {
	private static final Log log = LogFactory.getLog(MEthInterface.class);

	@OneToOne
	@JoinColumn
	private IonMPort parent;

	@SNMP(oid = "1", desc = "ionEthInterfaceSpeed", setType = 2)
	private Integer InterfaceSpeed;
	@SNMP(oid = "2", desc = "ionEthInterfaceDuplex", setType = 2)
	private Integer InterfaceDuplex;
	@SNMP(oid = "3", desc = "ionEthAutoCrossCap")
	private Integer AutoCrossCap;
	@SNMP(oid = "4", desc = "ionEthAutoCrossMode")
	private Integer AutoCrossMode;
	@SNMP(oid = "5", desc = "ionEthFarEndFaultCap")
	private Integer FarEndFaultCap;
	@SNMP(oid = "6", desc = "ionEthFarEndFaultMode")
	private Integer FarEndFaultMode;

	@SNMP(oid = "7", desc = "ionEthPhyModeChangeCap")
	private Integer PhyModeChangeCap;
	@SNMP(oid = "8", desc = "ionEthPhyOperMode")
	private Integer PhyOperMode;
	@SNMP(oid = "9", desc = "ionEthPhyMode")
	private Integer PhyMode;

	public Integer getPhyModeChangeCap() {
		return PhyModeChangeCap;
	}

	public void setPhyModeChangeCap(Integer phyModeChangeCap) {
		PhyModeChangeCap = phyModeChangeCap;
	}

	public Integer getPhyOperMode() {
		return PhyOperMode;
	}

	/**
	 * Throws NullPointerException when PhyOperMode is null, because the Integer is unboxed to call
	 * the int overload.
	 */
	public String getPhyOperModeAsString() {
		return getPhyOperModeAsString(PhyOperMode);
	}

	/**
	 * Codes 1 to 5 map to fixed names, so 3 gives 1000BaseX; 0 and any other value fall through
	 * the empty default to lowercase unknown, while the speed and duplex decoders return Unknown
	 * with a capital U.
	 */
	public static String getPhyOperModeAsString(int PhyOperMode) {
		switch (PhyOperMode) {
		case 1:
			return "10-100BaseT";
		case 2:
			return "100BaseFX";
		case 3:
			return "1000BaseX";
		case 4:
			return "10-100-1000BaseT";
		case 5:
			return "SGMII";
		case 0:
		default:
			;
		}
		return "unknown";
	}

	public void setPhyOperMode(Integer phyOperMode) {
		PhyOperMode = phyOperMode;
	}

	public Integer getPhyMode() {
		return PhyMode;
	}

	public void setPhyMode(Integer phyMode) {
		PhyMode = phyMode;
	}

	public MEthInterface() {
	}

	public MEthInterface(IonMPort parent) {
		this.parent = parent;
	}

	@Override
	public IonMPort getParent() {
		return parent;
	}

	public void setParent(IonMPort parent) {
		this.parent = parent;
	}

	public Integer getInterfaceSpeed() {
		return InterfaceSpeed;
	}

	public String getInterfaceSpeedAsString() {
		return getInterfaceSpeedAsString(InterfaceSpeed);
	}

	/**
	 * Codes 1 to 4 step from 10Mbps up to 10Gbps, so 2 gives 100Mbps; any other code, 0 included,
	 * gives Unknown.
	 */
	public static String getInterfaceSpeedAsString(int InterfaceSpeed) {
		switch (InterfaceSpeed) {
		case 1:
			return "10Mbps";
		case 2:
			return "100Mbps";
		case 3:
			return "1Gbps";
		case 4:
			return "10Gbps";
		}
		return "Unknown";
	}

	public void setInterfaceSpeed(Integer interfaceSpeed) {
		this.InterfaceSpeed = interfaceSpeed;
	}

	public Integer getInterfaceDuplex() {
		return InterfaceDuplex;
	}

	public String getInterfaceDuplexAsString() {
		return getInterfaceDuplexAsString(InterfaceDuplex);
	}

	/**
	 * 1 is half duplex and 2 is full duplex; every other code returns Unknown.
	 */
	public static String getInterfaceDuplexAsString(int InterfaceDuplex) {
		switch (InterfaceDuplex) {
		case 1:
			return "Half Duplex";
		case 2:
			return "Full Duplex";
		}
		return "Unknown";
	}

	public void setInterfaceDuplex(Integer interfaceDuplex) {
		this.InterfaceDuplex = interfaceDuplex;
	}

	public Integer getAutoCrossCap() {
		return AutoCrossCap;
	}

	public void setAutoCrossCap(Integer autoCrossCap) {
		AutoCrossCap = autoCrossCap;
	}

	public Integer getAutoCrossMode() {
		return AutoCrossMode;
	}

	public void setAutoCrossMode(Integer autoCrossMode) {
		AutoCrossMode = autoCrossMode;
	}

	public Integer getFarEndFaultCap() {
		return FarEndFaultCap;
	}

	public void setFarEndFaultCap(Integer farEndFaultCap) {
		FarEndFaultCap = farEndFaultCap;
	}

	public Integer getFarEndFaultMode() {
		return FarEndFaultMode;
	}

	public void setFarEndFaultMode(Integer farEndFaultMode) {
		FarEndFaultMode = farEndFaultMode;
	}

	/**
	 * Builds a new array on each call; the names match the fields with capital initials and are
	 * the only two fields marked setType = 2.
	 */
	public static String[] getEditField() {
		return new String[] { "InterfaceSpeed", "InterfaceDuplex" };
	}
}
