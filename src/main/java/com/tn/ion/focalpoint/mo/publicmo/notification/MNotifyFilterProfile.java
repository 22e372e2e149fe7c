/*
 * Stores one row of the SNMP notify filter profile table as a JPA entity with three columns:
 * profile name (OID "1"), storage type ("2") and row status ("3"). Like the notify and filter
 * rows, it belongs to one MNotifyObject, whose FileterProfile field maps this class's parent link,
 * so the foreign key sits in this table.
 */
package com.tn.ion.focalpoint.mo.publicmo.notification;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class for snmp notify filter profile managed object
 */
@Entity
@SNMP(oid = "1.3.6.1.6.3.13.1.2.1", oidType = 1, desc = "snmpNotifyFilterProfileEntry")
public class MNotifyFilterProfile extends MObject {

	private static final Log log = LogFactory.getLog(MNotifyFilterProfile.class);

	//father

	@OneToOne
	@JoinColumn
	private MNotifyObject parent;

	// OIDs to hold current parameter values

	@SNMP(oid = "1", desc = "snmpNotifyFilterProfileName")
	private String FilterProfileName;

	@SNMP(oid = "2", desc = "snmpNotifyFilterProfileStorType")
	private Integer FilterProfileStorType;

	@SNMP(oid = "3", desc = "snmpNotifyFilterProfileRowStatus")
	private Integer FilterProfileRowStatus;


	//constructors

	public MNotifyFilterProfile()
	{
		super();
	}

	public MNotifyFilterProfile(MNotifyObject parent)
	{
		super();
		// Links the row to its MNotifyObject when it is created; the three column values stay null
		// until their setters run.
		this.parent = parent;
	}

	/**
	 * Returns the MNotifyObject set by the constructor or by setParent, with a narrower type than
	 * the inherited getParent.
	 */
	@Override
	public MNotifyObject getParent()
	{
		return parent;
	}

	public void setParent(MNotifyObject parent)
	{
		this.parent = parent;
	}

	public String getFilterProfileName()
	{
		return FilterProfileName;
	}

	public void setFilterProfileName(String filterProfileName)
	{
		FilterProfileName = filterProfileName;
	}

	public Integer getFilterProfileStorType()
	{
		return FilterProfileStorType;
	}

	public void setFilterProfileStorType(Integer filterProfileStorType)
	{
		FilterProfileStorType = filterProfileStorType;
	}

	public Integer getFilterProfileRowStatus()
	{
		return FilterProfileRowStatus;
	}

	public void setFilterProfileRowStatus(Integer filterProfileRowStatus)
	{
		FilterProfileRowStatus = filterProfileRowStatus;
	}



}
