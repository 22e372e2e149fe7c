/*
 * Models one row of the SNMP notify filter table as a JPA entity, with five columns tagged by
 * relative OIDs "1" to "5": subtree, mask, type, storage type and row status. The row is tied to
 * one MNotifyObject through the parent field, which owns the join column that MNotifyObject's
 * Fileter field maps by "parent". Callers fill the row with the setters and read it back with the
 * getters.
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
 * Class for snmp notify filter managed object
 */
@Entity
@SNMP(oid = "1.3.6.1.6.3.13.1.3.1", oidType = 1, desc = "snmpNotifyFilterEntry")
public class MNotifyFilter extends MObject {

	private static final Log log = LogFactory.getLog(MNotifyFilter.class);

	//father

	@OneToOne
	@JoinColumn
	private MNotifyObject parent;

	// OIDs to hold current parameter values

	@SNMP(oid = "1", desc = "snmpNotifyFilterSubtree")
	private String FilterSubtree;

	@SNMP(oid = "2", desc = "snmpNotifyFilterMask")
	private String FilterMask;

	@SNMP(oid = "3", desc = "snmpNotifyFilterType")
	private Integer FilterType;

	@SNMP(oid = "4", desc = "snmpNotifyFilterStorageType")
	private Integer FilterStorageType;

	@SNMP(oid = "5", desc = "snmpNotifyFilterRowStatus")
	private Integer FilterRowStatus;

	//constructors

	public MNotifyFilter()
	{
		// No-argument form that JPA needs to build the entity before loading its fields; parent
		// stays null until setParent is called.
		super();
	}

	public MNotifyFilter(MNotifyObject parent)
	{
		super();
		this.parent = parent;
	}

	/**
	 * Covariant override, so a caller holding an MObject gets this row's MNotifyObject. The result
	 * is null if the row was built with the no-argument constructor and never given a parent.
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

	public String getFilterSubtree()
	{
		return FilterSubtree;
	}

	public void setFilterSubtree(String filterSubtree)
	{
		FilterSubtree = filterSubtree;
	}

	public String getFilterMask()
	{
		return FilterMask;
	}

	public void setFilterMask(String filterMask)
	{
		FilterMask = filterMask;
	}

	public Integer getFilterType()
	{
		return FilterType;
	}

	public void setFilterType(Integer filterType)
	{
		FilterType = filterType;
	}

	public Integer getFilterStorageType()
	{
		return FilterStorageType;
	}

	public void setFilterStorageType(Integer filterStorageType)
	{
		FilterStorageType = filterStorageType;
	}

	public Integer getFilterRowStatus()
	{
		return FilterRowStatus;
	}

	public void setFilterRowStatus(Integer filterRowStatus)
	{
		FilterRowStatus = filterRowStatus;
	}

}
