/*
 * Holds the priority settings of one ION port as a persisted entity, linked one-to-one to its
 * IonMPort. The class-level @SNMP gives the entry OID, and each Integer field gives its column
 * suffix, 1 to 7, and MIB name. The class is plain state with accessors only, and it does not
 * override getSnmpContext as the card-level classes in this package do.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP( oid = "1.3.6.1.4.1.868.2.5.4.1.3.1.1", oidType = 1, desc = "ionIfPriorityEntry" )
/**
 * 
 *MIfPriority represents the Port Priority Configuration Table - Proprietary MIB
 *parent: MPort 
 *  
 */
public class MIfPriority extends MObject {
	
	private static final Log log = LogFactory
			.getLog(MIfPriority.class);
	
	/**
	 * One-to-one, whereas MIfPriorityRemap rows hang many-to-one off the same port type.
	 */
	@OneToOne
	@JoinColumn
	private IonMPort parent;
	
	/**
	 * Every field is an Integer and not an int, so a value never set stays null instead of
	 * defaulting to 0.
	 */
	@SNMP(oid = "1", desc = "ionIfDefaultPriority")
	private Integer DefaultPriority;
	
	@SNMP(oid = "2", desc = "ionIfUseIEEEPriority")
	private Integer UseIEEEPriority;
	
	@SNMP(oid = "3", desc = "ionIfUseIPPriority")
	private Integer UseIPPriority;
	
	/**
	 * Kept as its own column next to the separate IEEE and IP flags; this class enforces no
	 * relation among the three.
	 */
	@SNMP(oid = "4", desc = "ionIfUseIPOrIEEEPriority")
	private Integer UseIPOrIEEEPriority;
	
	@SNMP(oid = "5", desc = "ionIfSrcMACPriorityRemap")
	private Integer SrcMACPriorityRemap;
	
	@SNMP(oid = "6", desc = "ionIfDstMACPriorityRemap")
	private Integer DstMACPriorityRemap;
	
	/**
	 * The remap fields, columns 5 to 7, are stored as given, with no range check in their setters.
	 */
	@SNMP(oid = "7", desc = "ionIfVIDPriorityRemap")
	private Integer VIDPriorityRemap;

	
	public MIfPriority(){}
	
	public MIfPriority(IonMPort parent) {
		this.parent=parent;
	}
	
	

	@Override
	public IonMPort getParent() {
		return parent;
	}

	public void setParent(IonMPort parent) {
		this.parent = parent;
	}

	public Integer getDefaultPriority() {
		return DefaultPriority;
	}

	public void setDefaultPriority(Integer defaultPriority) {
		DefaultPriority = defaultPriority;
	}

	public Integer getUseIEEEPriority() {
		return UseIEEEPriority;
	}

	public void setUseIEEEPriority(Integer useIEEEPriority) {
		UseIEEEPriority = useIEEEPriority;
	}

	public Integer getUseIPPriority() {
		return UseIPPriority;
	}

	public void setUseIPPriority(Integer useIPPriority) {
		UseIPPriority = useIPPriority;
	}

	public Integer getUseIPOrIEEEPriority() {
		return UseIPOrIEEEPriority;
	}

	public void setUseIPOrIEEEPriority(Integer useIPOrIEEEPriority) {
		UseIPOrIEEEPriority = useIPOrIEEEPriority;
	}

	public Integer getSrcMACPriorityRemap() {
		return SrcMACPriorityRemap;
	}

	public void setSrcMACPriorityRemap(Integer srcMACPriorityRemap) {
		SrcMACPriorityRemap = srcMACPriorityRemap;
	}

	public Integer getDstMACPriorityRemap() {
		return DstMACPriorityRemap;
	}

	public void setDstMACPriorityRemap(Integer dstMACPriorityRemap) {
		DstMACPriorityRemap = dstMACPriorityRemap;
	}

	public Integer getVIDPriorityRemap() {
		return VIDPriorityRemap;
	}

	public void setVIDPriorityRemap(Integer priorityRemap) {
		VIDPriorityRemap = priorityRemap;
	}
	
	
	

}
