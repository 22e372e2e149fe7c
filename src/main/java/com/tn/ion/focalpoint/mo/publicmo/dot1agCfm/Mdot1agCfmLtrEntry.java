/*
 * Persistent row of the CFM linktrace reply table, attached to an IonMCard; the class is marked
 * for SNMP get-next traversal. Nineteen columns, from the TTL to the organization-specific TLV,
 * are mapped through @SNMP and have only getters in this class. The sequence number and receive
 * order that key a reply come from the SNMP index via setSnmpIndex, and getSnmpContext returns the
 * card's SNMP index.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1agCfm;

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
@SNMP(oid = "1.3.111.2.802.1.1.8.1.7.2.1", oidType=1, desc="dot1agCfmLtrEntry")
public class Mdot1agCfmLtrEntry extends MObject {
	private static final Log log = LogFactory
			.getLog(Mdot1agCfmLtrEntry.class);

	/**
	 * Many-to-one: several reply rows may point at the same card through this join column.
	 */
	@ManyToOne
	@JoinColumn
	private IonMCard parent;

	/**
	 * Key fields, not SNMP columns; setSnmpIndex fills them from the zero-based index parts 3 and
	 * 4, or their setters set them directly.
	 */
	private Integer dot1agCfmLtrSeqNumber;
	private Integer dot1agCfmLtrReceiveOrder;
		
	@SNMP(oid = "3", desc="dot1agCfmLtrTtl")
	private Long AgCfmLtrTtl;
	
	@SNMP(oid = "4", desc="dot1agCfmLtrForwarded")
	private Integer AgCfmLtrForwarded;

	@SNMP(oid = "5", desc="dot1agCfmLtrTerminalMep")
	private Integer AgCfmLtrTerminalMep;	
	
	@SNMP(oid = "6", desc="dot1agCfmLtrLastEgressIdentifier")
	private String AgCfmLtrLastEgressIdentifier;	
	
	@SNMP(oid = "7", desc="dot1agCfmLtrNextEgressIdentifier")		
	private String AgCfmLtrNextEgressIdentifier;

	@SNMP(oid = "8", desc="dot1agCfmLtrRelay")
	private Integer AgCfmLtrRelay;
	
	@SNMP(oid = "9", desc="dot1agCfmLtrChassisIdSubtype")
	private Integer AgCfmLtrChassisIdSubtype;

	@SNMP(oid = "10", desc="dot1agCfmLtrChassisId")
	private String AgCfmLtrChassisId;
		
	@SNMP(oid = "11", desc="dot1agCfmLtrManAddressDomain")		
	private Integer AgCfmLtrManAddressDomain;

	@SNMP(oid = "12", desc="AgCfmLtrManAddress")		
	private String AgCfmLtrManAddress;

	@SNMP(oid = "13", desc="dot1agCfmLtrIngress")		
	private Integer AgCfmLtrIngress;

	@SNMP(oid = "14", desc="dot1agCfmLtrIngressMac")		
	private String AgCfmLtrIngressMac;

	@SNMP(oid = "15", desc="dot1agCfmLtrIngressPortIdSubtype")		
	private Integer AgCfmLtrIngressPortIdSubtype;

	@SNMP(oid = "16", desc="dot1agCfmLtrIngressPortId")		
	private String AgCfmLtrIngressPortId;

	@SNMP(oid = "17", desc="dot1agCfmLtrEgress")		
	private Integer AgCfmLtrEgress;

	@SNMP(oid = "18", desc="dot1agCfmLtrEgressMac")		
	private String AgCfmLtrEgressMac;

	@SNMP(oid = "19", desc="dot1agCfmLtrEgressPortIdSubtype")		
	private Integer AgCfmLtrEgressPortIdSubtype;

	@SNMP(oid = "20", desc="dot1agCfmLtrEgressPortId")		
	private String AgCfmLtrEgressPortId;

	@SNMP(oid = "21", desc="dot1agCfmLtrOrganizationSpecificTlv")		
	private String AgCfmLtrOrganizationSpecificTlv;;
	
	
	/**
	 * JPA needs this no-arg constructor to build instances when loading rows.
	 */
	public Mdot1agCfmLtrEntry() {
		super();
	}
	/**
	 * Gives the same state as the no-arg constructor followed by setParent.
	 */
	public Mdot1agCfmLtrEntry(IonMCard ionCard) {
		super();
		this.parent = ionCard;
	}

	@Override
	public IonMCard getParent() {
		return parent;
	}
	public void setParent(IonMCard parent) {
		this.parent = parent;
	}
	
	public Long getAgCfmLtrTtl() {
		return AgCfmLtrTtl;
	}
	public Integer getAgCfmLtrForwarded() {
		return AgCfmLtrForwarded;
	}
	public Integer getAgCfmLtrTerminalMep() {
		return AgCfmLtrTerminalMep;
	}
	public String getAgCfmLtrLastEgressIdentifier() {
		return AgCfmLtrLastEgressIdentifier;
	}
	public String getAgCfmLtrNextEgressIdentifier() {
		return AgCfmLtrNextEgressIdentifier;
	}
	public Integer getAgCfmLtrRelay() {
		return AgCfmLtrRelay;
	}
	public Integer getAgCfmLtrChassisIdSubtype() {
		return AgCfmLtrChassisIdSubtype;
	}
	public String getAgCfmLtrChassisId() {
		return AgCfmLtrChassisId;
	}
	public Integer getAgCfmLtrManAddressDomain() {
		return AgCfmLtrManAddressDomain;
	}
	public String getAgCfmLtrManAddress() {
		return AgCfmLtrManAddress;
	}
	public Integer getAgCfmLtrIngress() {
		return AgCfmLtrIngress;
	}
	public String getAgCfmLtrIngressMac() {
		return AgCfmLtrIngressMac;
	}
	public Integer getAgCfmLtrIngressPortIdSubtype() {
		return AgCfmLtrIngressPortIdSubtype;
	}
	public String getAgCfmLtrIngressPortId() {
		return AgCfmLtrIngressPortId;
	}
	public Integer getAgCfmLtrEgress() {
		return AgCfmLtrEgress;
	}
	public String getAgCfmLtrEgressMac() {
		return AgCfmLtrEgressMac;
	}
	public Integer getAgCfmLtrEgressPortIdSubtype() {
		return AgCfmLtrEgressPortIdSubtype;
	}
	public String getAgCfmLtrEgressPortId() {
		return AgCfmLtrEgressPortId;
	}
	public String getAgCfmLtrOrganizationSpecificTlv() {
		return AgCfmLtrOrganizationSpecificTlv;
	}

	/**
	 * The index needs at least five dot-separated parts, of which only the fourth and fifth are
	 * parsed, and these must be integers. For example, "5.2.10.7.1" yields sequence number 7 and
	 * receive order 1, and parts 0 to 2 are read by no field here. Fewer parts throw
	 * ArrayIndexOutOfBoundsException, and a non-numeric fourth or fifth part throws
	 * NumberFormatException. In both cases the base class already holds the new index while the
	 * key fields keep their old values.
	 */
	@Override
	public void setSnmpIndex(String snmpIndex) {
		super.setSnmpIndex(snmpIndex);
		if(snmpIndex != null){
			 String[] indexs = snmpIndex.split("\\.");  		
		     dot1agCfmLtrSeqNumber = Integer.parseInt(indexs[3]);  
			 dot1agCfmLtrReceiveOrder = Integer.parseInt(indexs[4]);
		}
	}
	/**
	 * The key setters update only their field, not the base-class SNMP index, so the two can
	 * disagree until setSnmpIndex runs again.
	 */
	public Integer getDot1agCfmLtrReceiveOrder() {
		return dot1agCfmLtrReceiveOrder;
	}
	public void setDot1agCfmLtrReceiveOrder(Integer dot1agCfmLtrReceiveOrder) {
		this.dot1agCfmLtrReceiveOrder = dot1agCfmLtrReceiveOrder;
	}
	public Integer getDot1agCfmLtrSeqNumber() {
		return dot1agCfmLtrSeqNumber;
	}
	public void setDot1agCfmLtrSeqNumber(Integer dot1agCfmLtrSeqNumber) {
		this.dot1agCfmLtrSeqNumber = dot1agCfmLtrSeqNumber;
	}

	/**
	 * Returns the parent card's SNMP index, or null when no card is attached, since instanceof is
	 * false for null.
	 */
	@Override
	public String getSnmpContext() {
		if(parent instanceof IonMCard) {
			return parent.getSnmpIndex();
		}
		return null;
	}

}
