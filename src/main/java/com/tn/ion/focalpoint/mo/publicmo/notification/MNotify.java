/*
 * Holds one row of the SNMP notify table as a JPA entity. The class-level @SNMP annotation carries
 * the full entry OID, and each field carries a short column OID ("1" to "5") with its MIB name.
 * Values sit in boxed fields behind plain getters and setters, and each row hangs off one
 * MNotifyObject through the parent link.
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
 * Class for snmp notify managed object
 */
@Entity
@SNMP(oid = "1.3.6.1.6.3.13.1.1.1", oidType = 1, desc = "snmpNotifyEntry")
public class MNotify extends MObject {

	private static final Log log = LogFactory.getLog(MNotify.class);

	//father

	@OneToOne
	@JoinColumn
	private MNotifyObject parent;

	// OIDs to hold current parameter values

	@SNMP(oid = "1", desc = "snmpNotifyName")
	private String Name;

	@SNMP(oid = "2", desc = "snmpNotifyTag")
	private String Tag;

	@SNMP(oid = "3", desc = "snmpNotifyType")
	private Integer Type;

	@SNMP(oid = "4", desc = "snmpNotifyStorageType")
	private Integer StorageType;

	@SNMP(oid = "5", desc = "snmpNotifyRowStatus")
	private Integer RowStatus;

	//constructors

	public MNotify()
	{
		super();
	}

	/**
	 * Sets only the owning link. The boxed fields let each column that was never set stay null
	 * instead of 0.
	 */
	public MNotify(MNotifyObject parent)
	{
		super();
		this.parent = parent;
	}

	/**
	 * Narrows the inherited getParent to MNotifyObject. The join column puts the foreign key in
	 * this entity's table, which matches mappedBy = "parent" in MNotifyObject.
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

	public String getName()
	{
		return Name;
	}

	public void setName(String name)
	{
		Name = name;
	}

	public String getTag()
	{
		return Tag;
	}

	public void setTag(String tag)
	{
		Tag = tag;
	}

	public Integer getType()
	{
		return Type;
	}

	public void setType(Integer type)
	{
		Type = type;
	}

	public Integer getStorageType()
	{
		return StorageType;
	}

	public void setStorageType(Integer storageType)
	{
		StorageType = storageType;
	}

	public Integer getRowStatus()
	{
		return RowStatus;
	}

	public void setRowStatus(Integer rowStatus)
	{
		RowStatus = rowStatus;
	}

}
