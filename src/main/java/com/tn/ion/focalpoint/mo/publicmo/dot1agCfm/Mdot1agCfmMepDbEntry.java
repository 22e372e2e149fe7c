/*
 * Maps one row of the dot1agCfmMepDbEntry SNMP table onto a JPA entity owned by an IonMCard; the
 * row holds the state and reported details of a remote MEP. Each column has a getter here and none
 * has a setter. The local and remote MEP ids are not stored; they are worked out on each call from
 * the inherited snmpIndex. The parent card's index supplies the SNMP context.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1agCfm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.JTimeTicks;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.AttributeOverride;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMPGETNEXT
@SNMP(oid = "1.3.111.2.802.1.1.8.1.7.3.1", oidType = 1, desc = "dot1agCfmMepDbEntry")
public class Mdot1agCfmMepDbEntry extends MObject {
	private static final Log log = LogFactory.getLog(Mdot1agCfmMepDbEntry.class);
	
	@ManyToOne
	@JoinColumn
	private IonMCard parent;

	@SNMP(oid = "2", desc = "dot1agCfmMepDbRMepState")
	private Integer AgCfmMepDbRMepState;
	
	/**
	 * The JTimeTicks value is embedded, and its timeTicks attribute is stored in a column named
	 * after this field.
	 */
	@AttributeOverride(name = "timeTicks", column = @Column(name = "AgCfmMepDbRMepFailedOkTime"))
	@SNMP(oid = "3", desc = "dot1agCfmMepDbRMepFailedOkTime")
	private JTimeTicks AgCfmMepDbRMepFailedOkTime;

	@SNMP(oid = "4", desc = "dot1agCfmMepDbMacAddress")
	private String AgCfmMepDbMacAddress;

	@SNMP(oid = "5", desc = "dot1agCfmMepDbRdi")
	private Integer AgCfmMepDbRdi;

	@SNMP(oid = "6", desc = "dot1agCfmMepDbPortStatusTlv")
	private Integer AgCfmMepDbPortStatusTlv;

	@SNMP(oid = "7", desc = "dot1agCfmMepDbInterfaceStatusTlv")
	private Integer AgCfmMepDbInterfaceStatusTlv;
	
	@SNMP(oid = "8", desc = "dot1agCfmMepDbChassisIdSubtype")
	private Integer AgCfmMepDbChassisIdSubtype;

	@SNMP(oid = "9", desc = "dot1agCfmMepDbChassisId")
	private String AgCfmMepDbChassisId;
	
	@SNMP(oid = "10", desc = "dot1agCfmMepDbManAddressDomain")
	private String AgCfmMepDbManAddressDomain;

	@SNMP(oid = "11", desc = "dot1agCfmMepDbManAddress")
	private String AgCfmMepDbManAddress;

	/***************************************************************
	 * service method 
	 ***************************************************************/
	public Mdot1agCfmMepDbEntry() {
		super();
	}

	public Mdot1agCfmMepDbEntry(IonMCard parent) {
		super();
		this.parent = parent;
	}

	@Override
	public IonMCard getParent() {
		return parent;
	}

	public void setParent(IonMCard parent) {
		this.parent = parent;
	}
	
	
	public Integer getAgCfmMepDbRMepState() {
		return AgCfmMepDbRMepState;
	}

	public JTimeTicks getAgCfmMepDbRMepFailedOkTime() {
		return AgCfmMepDbRMepFailedOkTime;
	}

	public String getAgCfmMepDbMacAddress() {
		return AgCfmMepDbMacAddress;
	}

	public Integer getAgCfmMepDbRdi() {
		return AgCfmMepDbRdi;
	}

	public Integer getAgCfmMepDbPortStatusTlv() {
		return AgCfmMepDbPortStatusTlv;
	}

	public Integer getAgCfmMepDbInterfaceStatusTlv() {
		return AgCfmMepDbInterfaceStatusTlv;
	}
	

	public Integer getAgCfmMepDbChassisIdSubtype() {
		return AgCfmMepDbChassisIdSubtype;
	}

	public String getAgCfmMepDbChassisId() {
		return AgCfmMepDbChassisId;
	}
	
	/**
	 * Returns the management address domain column mapped at oid 10.
	 */
	public String getAgCfmLtrManAddressDomain() {
		return AgCfmMepDbManAddressDomain;
	}

	public String getAgCfmMepDbManAddress() {
		return AgCfmMepDbManAddress;
	}
	

	public Integer getLocalMepId() {
		if (this.snmpIndex!=null && this.snmpIndex.split("\\.").length==4){
				return Integer.parseInt(this.snmpIndex.split("\\.")[2]); 
		}else{
			return null;
		}
	}

	public Integer getRemoteMepId() {
		if (this.snmpIndex!=null && this.snmpIndex.split("\\.").length==4){
				return Integer.parseInt(this.snmpIndex.split("\\.")[3]); 
		}else{
			return null;
		}
	}
	

	/**
	 * Returns null when no parent card is set; otherwise returns the card's own SNMP index.
	 */
	public String getSnmpContext() {
		if (this.parent instanceof IonMCard)
			return this.parent.getSnmpIndex();
		else {
			return null;
		}
	}

}
