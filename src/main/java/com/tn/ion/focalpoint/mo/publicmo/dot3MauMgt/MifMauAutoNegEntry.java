/*
 * JPA entity holding the auto-negotiation settings of one IonMPort as SNMP-tagged columns. Admin
 * status and advertised capability bits can be changed through setters and are listed by
 * getEditableFields, while the capability and received bits have no setters here. The entity's
 * SNMP index is derived from the parent's index by inheritSnmpIndexFromParent.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot3MauMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**<b>Managed Object Name</b>: DOT3-MAU-MGT-MIB:MIfMauAutoNegEntry<p>
<i>(oid:1.3.6.1.2.1.26.5.1.1)</i>*/

@Entity
@SNMP(oid = "1.3.6.1.2.1.26.5.1.1", oidType = 1, desc = "ifMauAutoNegEntry")
public class MifMauAutoNegEntry extends MObject {
	/**Define the logger object for this class*/
    private static final Log log = LogFactory.getLog(MifMauAutoNegEntry.class);

    @OneToOne
    @JoinColumn
    private IonMPort parent;

    /**
     * Defaults to 0 both in Java and in the database column definition, so a new object and a row
     * without a value both read 0 rather than null.
     */
    @SNMP(oid = "1", desc = "ifMauAutoNegAdminStatus", setType = 2)
    @Column(columnDefinition="Integer default '0'")  
    private Integer IfMauAutoNegAdminStatus = 0;
    
    /**
     * The three bit fields are kept as colon-separated strings and start as "00:00" until another
     * value is assigned.
     */
    @SNMP(oid = "9", desc = "ifMauAutoNegCapabilityBits", setType = 2)
    private String IfMauAutoNegCapabilityBits = "00:00";

    @SNMP(oid = "10", valueType = 3, desc = "ifMauAutoNegCapAdvertisedBits", setType = 2)
    private String IfMauAutoNegCapAdvertisedBits = "00:00";

    @SNMP(oid = "11", desc = "ifMauAutoNegCapReceivedBits", setType = 2)
    private String IfMauAutoNegCapReceivedBits = "00:00";


    /**Default constructor*/
    public MifMauAutoNegEntry() {
    }

    public MifMauAutoNegEntry(IonMPort parent) {
    	this.setParent(parent);
    }

    @Override
    public IonMPort getParent() {
        return parent;
    }

    public void setParent(IonMPort parent) {
        this.parent = parent;
    }
    
    public Integer getIfMauAutoNegAdminStatus() {
		return IfMauAutoNegAdminStatus;
	}

	public void setIfMauAutoNegAdminStatus(Integer ifMauAutoNegAdminStatus) {
		IfMauAutoNegAdminStatus = ifMauAutoNegAdminStatus;
	}
	
	public String getIfMauAutoNegCapabilityBits() {
		return IfMauAutoNegCapabilityBits;
	}

	public String getIfMauAutoNegCapAdvertisedBits() {
		return IfMauAutoNegCapAdvertisedBits;
	}

	public void setIfMauAutoNegCapAdvertisedBits(String ifMauAutoNegCapAdvertisedBits) {
		IfMauAutoNegCapAdvertisedBits = ifMauAutoNegCapAdvertisedBits;
	}

	public String getIfMauAutoNegCapReceivedBits() {
		return IfMauAutoNegCapReceivedBits;
	}
    
	/**
	 * Builds a new array on each call, so a caller may change the returned array without affecting
	 * later calls.
	 */
	public static String[] getEditableFields()
    {
        return new String[]{"IfMauAutoNegAdminStatus", "IfMauAutoNegRestart", "IfMauAutoNegCapAdvertisedBits"};
    }
	
	/**
	 * Appends ".1" only when both the SNMP parent and its index are non-null, so a parent index of
	 * "7" gives "7.1". Otherwise the current index is left as it is.
	 */
	@Override
    public void inheritSnmpIndexFromParent()
    {
        if(this.getSnmpParent()!=null && this.getSnmpParent().getSnmpIndex()!=null)
            this.setSnmpIndex(this.getSnmpParent().getSnmpIndex() + ".1");
    }
    
}
