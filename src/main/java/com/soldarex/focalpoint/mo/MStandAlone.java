/*
 * Abstract persistent base for standalone devices that, like stacks, carry their own SNMP address
 * and belong to an MGroup. It derives its model strings from the class name, defaults to two ports
 * and reports every Rmt detection flag as false. The Rmt support flags and the full and long model
 * names are left to subclasses.
 */
package com.soldarex.focalpoint.mo;

import com.soldarex.focalpoint.database.HibernateUtil;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class MStandAlone extends MObject {

	public static final int VERTICAL_ORIENTATION = 1;
	public static final int HORIZONTAL_ORIENTATION = 2;

	@Column
	private String name;
	@Embedded
	protected SnmpAddr snmpAddr;

	@ManyToOne
	@JoinColumn
	private MGroup parent;
	
	/**
	 * Unlike MStack, the group is exposed through getParent, so code using the inherited parent
	 * hook sees it.
	 */
	@Override
	public MGroup getParent() {
		return parent;
	}
	
	public void setParent(MGroup parent) {
		this.parent = parent;
	}
	
    /**
     * Returns the first stand-alone device at the address and port, or null when none matches.
     */
    public static MStandAlone getMStandAloneByAddress(String ipAddress, int port) {
        MStandAlone ms = (MStandAlone) HibernateUtil.getSession().createQuery("from MStandAlone as ms where "
                			 + "ms.snmpAddr.ipAddress = :ipAddress and "
                			 + "ms.snmpAddr.port = :port")
                			 .setString("ipAddress", ipAddress)
                			 .setInteger("port", port)
                			 .setMaxResults(1).uniqueResult();
        return ms;
    }
   
    public static MStandAlone getMStandAloneByAddress(String ipAddress) {
        MStandAlone ms = (MStandAlone) HibernateUtil.getSession().createQuery("from MStandAlone as ms where "
                			 + "ms.snmpAddr.ipAddress = :ipAddress")
                			 .setString("ipAddress", ipAddress)
                			 .setMaxResults(1).uniqueResult();
        return ms;
    }  
    
	/**
	 * An unset or empty name falls back to the short model derived from the class name.
	 */
	public String getName() {
		if (name == null || name.length() == 0)
			return getShortModel();
		else
			return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public SnmpAddr getSnmpAddr() {
		return snmpAddr;
	}

	public void setSnmpAddr(SnmpAddr snmpAddr) {
		this.snmpAddr = snmpAddr;
	}

	public boolean isRmtDetected() {
		return false;
	}

	public boolean isRmt1Detected() {
		return false;
	}

	public boolean isRmt2Detected() {
		return false;
	}

	public boolean isRmt3Detected() {
		return false;
	}

	/**
	 * Default of two ports; each Rmt port count reuses it unless a subclass overrides them.
	 */
	public Integer getPortCount() {
		return 2;
	}

	public Integer getRmtPortCount() {
		return getPortCount();
	}

	public Integer getRmt1PortCount() {
		return getPortCount();
	}

	public Integer getRmt2PortCount() {
		return getPortCount();
	}

	public Integer getRmt3PortCount() {
		return getPortCount();
	}

	public abstract boolean isRmtSupported();

	public abstract boolean isRmt1Supported();

	public abstract boolean isRmt2Supported();

	public abstract boolean isRmt3Supported();

	public static final int PORT_STYLE_DEFAULT = 0;
	public static final int PORT_STYLE_2COPPERS = 1;
	public static final int PORT_STYLE_2FIBERS = 2;
	public static final int PORT_STYLE_MULTIPLE = 3;

	public int getPortStyle() {
		return PORT_STYLE_DEFAULT;
	}

	/**
	 * Drops the first character of the simple class name and upper-cases the rest, e.g. MAbc100
	 * gives ABC100.
	 */
	public String getModel() {		
		return getClass().getSimpleName().substring("M".length()).toUpperCase();
	}
	
	/**
	 * Drops the last three characters of the model, e.g. ABC100 gives ABC; the model must have at
	 * least three characters.
	 */
	public String getShortModel() {
		return getModel().substring(0,getModel().length()-3);
	}

	public abstract String getFullModel();
	
	public abstract String getLongModel();
	
	/**
	 * Not persisted, so every instance starts as connected.
	 */
	@Transient
	private boolean connected = true;
	
	public boolean isConnected() {
		return connected;
	}
	
	public void setConnected(boolean connected) {
		this.connected = connected;
	}
	
    @Override
    public SnmpAddr searchSnmpAddr() {
        return snmpAddr;
    }
}
