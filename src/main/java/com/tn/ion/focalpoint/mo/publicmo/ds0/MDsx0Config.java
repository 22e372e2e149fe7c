/*
 * JPA entity carrying one DS0 channel's configuration values, each field tagged with a column
 * number under the dsx0ConfigEntry oid set on the class. It is the owning side of the one-to-one
 * link that MDsx0ConfigObject declares as its config field, so the foreign key sits in this table
 * and getParent walks back up to the parent.
 */
package com.tn.ion.focalpoint.mo.publicmo.ds0;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * MO class.
 */
@Entity
@SNMP(oid = "1.3.6.1.2.1.10.81.1.1", oidType = 1, desc = "dsx0ConfigEntry")
public class MDsx0Config extends MObject{
	
	private static final Log log = LogFactory.getLog(MDsx0Config.class);
	
	/**
	 * Setting this field, and not MDsx0ConfigObject.config, is what stores the link, because the
	 * other side is declared with mappedBy and JPA writes only the owning side.
	 */
	@OneToOne
	@JoinColumn
	private MDsx0ConfigObject parent;
	
	/**
	 * Field names start with capitals and, under JPA's default naming, also become the column
	 * names, so renaming a field changes the stored column.
	 */
	@SNMP(oid = "1", desc = "dsx0Ds0ChannelNumber")
	private Integer Ds0ChannelNumber ; 
	@SNMP(oid = "2", desc = "dsx0RobbedBitSignalling")
	private Integer RobbedBitSignalling ;
	@SNMP(oid = "3", desc = "dsx0CircuitIdentifier")
	private String CircuitIdentifier ;
	@SNMP(oid = "4", desc = "dsx0IdleCode")
	private Integer IdleCode ; 
	@SNMP(oid = "5", desc = "dsx0SeizedCode")
	private Integer SeizedCode ;
	@SNMP(oid = "6", desc = "dsx0ReceivedCode")
	private Integer ReceivedCode ;
	
	
	 /**
	  * JPA requires this no-argument constructor for loading; every SNMP value stays null until
	  * its setter is called.
	  */
	 public MDsx0Config() {
		 
	}
	
	/**
	 * Sets only the parent link; each getter still returns null until the matching setter runs.
	 */
	public MDsx0Config(MDsx0ConfigObject parent) {
		 this.parent = parent;
	}
	
	
	@Override
	public MDsx0ConfigObject getParent() {
		return parent;
	}

	public void setParent(MDsx0ConfigObject parent) {
		this.parent = parent;
	}


	public Integer getDs0ChannelNumber() {
		return Ds0ChannelNumber;
	}

	public void setDs0ChannelNumber(Integer ds0ChannelNumber) {
		Ds0ChannelNumber = ds0ChannelNumber;
	}

	/**
	 * @return the robbedBitSignalling
	 */
	public Integer getRobbedBitSignalling() {
		return RobbedBitSignalling;
	}

	/**
	 * @param robbedBitSignalling the robbedBitSignalling to set
	 */
	public void setRobbedBitSignalling(Integer robbedBitSignalling) {
		RobbedBitSignalling = robbedBitSignalling;
	}

	/**
	 * @return the circuitIdentifier
	 */
	public String getCircuitIdentifier() {
		return CircuitIdentifier;
	}

	/**
	 * @param circuitIdentifier the circuitIdentifier to set
	 */
	public void setCircuitIdentifier(String circuitIdentifier) {
		CircuitIdentifier = circuitIdentifier;
	}

	/**
	 * @return the idleCode
	 */
	public Integer getIdleCode() {
		return IdleCode;
	}

	/**
	 * @param idleCode the idleCode to set
	 */
	public void setIdleCode(Integer idleCode) {
		IdleCode = idleCode;
	}

	/**
	 * @return the seizedCode
	 */
	public Integer getSeizedCode() {
		return SeizedCode;
	}

	/**
	 * @param seizedCode the seizedCode to set
	 */
	public void setSeizedCode(Integer seizedCode) {
		SeizedCode = seizedCode;
	}

	/**
	 * @return the receivedCode
	 */
	public Integer getReceivedCode() {
		return ReceivedCode;
	}

	/**
	 * @param receivedCode the receivedCode to set
	 */
	public void setReceivedCode(Integer receivedCode) {
		ReceivedCode = receivedCode;
	}

	
	

}
