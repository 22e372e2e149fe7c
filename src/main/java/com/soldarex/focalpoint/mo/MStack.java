/*
 * Persistent stack entity reached at its own SNMP address, owned by an MGroup and holding the
 * chassis found inside it. Discovery starts by scheduling a PCabinet for the stack. When the SNMP
 * get finishes, each cabinet's model is mapped through OidMapping to a chassis class, which is
 * instantiated and linked to the cabinet and this stack. On the post-get step, while discovering,
 * each chassis is scheduled for its own discovery. Static queries look stacks up by address, and
 * the polled primary flag decides whether the stack is read-only.
 */
package com.soldarex.focalpoint.mo;

import com.soldarex.focalpoint.database.HibernateUtil;
import com.soldarex.focalpoint.snmp.OidMapping;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.SnmpTransportable;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Objects of this class represent stacks.
 */
@Entity
@Table(name = "MStack")
public class MStack extends MObject {

    private static final Log log = LogFactory.getLog(MStack.class);

    /**
     * Values of a card's cfgMatch; getAffectedCards collects the cards whose value equals
     * CONFIG_MATCH_YES.
     */
    public static final int CONFIG_MATCH_YES = 1;
    public static final int CONFIG_MATCH_NO = 2;

    private String name;

    @Embedded
    protected SnmpAddr snmpAddr;

    @SNMP(oid = "1.3.6.1.2.1.1.2", oidType = 1)
    private String sysObjectID;

    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.1", oidType = 1)
    private String cpsGroupCtrl;
    
    /**
     * Read by isPrimary, where only the value 1 counts as primary; null or any other value makes
     * the stack read-only.
     */
    @SNMP(oid = "1.3.6.1.4.1.868.2.4.2.2.3.3", oidType = 1)
    private Integer cpsIsPrimary;
         
   	/**
   	 * Owning group, exposed through getParentGroup rather than getParent, so the inherited
   	 * getParent still returns null for stacks.
   	 */
   	@ManyToOne
	@JoinColumn
	private MGroup parent;
	
    public void setSnmpAddr(SnmpAddr snmpAddr) {
        this.snmpAddr = snmpAddr;
    }

    public SnmpAddr getSnmpAddr() {
        return snmpAddr;
    }

    /**
     * Mapped by the chassis side's parent field and cascaded for all operations, so persisting or
     * deleting the stack carries its chassis along.
     */
    @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    private Collection<MChassis> subChassis = new ArrayList<MChassis>();

    public MStack(String stackName) {
        setName(stackName);
    }

    public MStack() {

    }

    public MStack(SnmpAddr sa) {
        setSnmpAddr(sa);
    }

    /**
     * @return the subChassis
     */
    public Collection<MChassis> getSubChassis() {
        return subChassis;
    }

    /**
     * @param subChassis
     *            the subChassis to set
     */
    public void setSubChassis(Collection<MChassis> subChassis) {
        this.subChassis = subChassis;
    }
  
    /**
     * Falls back to the IP address when no name is set and an address exists; otherwise the stored
     * value, possibly null or empty, is returned.
     */
    public String getName() {
        if ((name == null || name.length() == 0) && snmpAddr != null)
            return snmpAddr.getIpAddress();

        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    
    public MGroup getParentGroup() {
		return parent;
	}

	public void setParentGroup(MGroup parentGroup) {
		this.parent = parentGroup;
	}

    /**
     * Walks copies of the chassis and card collections, so changes to them during the walk do not
     * break the loop; cards with a null cfgMatch are skipped.
     */
    public List<MCard> getAffectedCards() {
        List<MCard> affectedCards = new ArrayList<MCard>();
        if (subChassis != null) {
            for (MChassis chassis : new ArrayList<MChassis>(subChassis)) {
                if (chassis.getSubCards() != null)
                    for (MCard card : new ArrayList<MCard>(chassis.getSubCards()))
                        if (card.getCfgMatch() != null
                                && card.getCfgMatch() == CONFIG_MATCH_YES)
                            affectedCards.add(card);
            }
        }
        return affectedCards;
    }

    //
    // --- Parent/Child ---
    //
    public boolean removeChassis(MChassis mc) {
        return removeChild(mc, subChassis);
    }
    
	/**
	 * Returns a copy, so callers cannot modify subChassis through it.
	 */
	@Override 
	public Collection<MObject> getChildren()
	{ 	return new ArrayList<MObject>(subChassis); 
	}

    /**
     * Runs the inherited start step first, then creates a cabinet for this stack and schedules its
     * discovery in Discovering mode.
     */
    @Override
    public boolean onStartDiscover() {
        super.onStartDiscover();
                
        // always do a discovery of the cabinet when a stack is detected
        PCabinet pc = new PCabinet(this);
        pc.scheduleDiscovery(Discovering);
        
        return true;
    }

    /**
     * Returns false when getChildArray yields no PCabinet entries. Otherwise the cabinets are
     * taken out of the new-child list and replaced by one MChassis per cabinet whose model
     * OidMapping knows. Unknown models and failed instantiations are logged and skipped, so a
     * stack can end up with fewer chassis than cabinets.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
        ArrayList<SnmpTransportable> pds = getChildArray(PCabinet.class);
        
        if (pds == null || pds.size() < 1)
            return false;
        
        removeFromNewChildArray(PCabinet.class);

        ArrayList<SnmpTransportable> pis = newChildArray(MChassis.class);
        
        for (SnmpTransportable st : pds)
        {
            PCabinet pc = (PCabinet)st;
            
            String chassisPID = pc.getModel();
            
            Class<?> cl = (OidMapping.getClassByProductID(chassisPID));
            
            if (cl == null)
            {
                log.warn("Not support chassis type: " + chassisPID);
                continue;
            }
            
            try {
                // The mapped class needs an accessible no-argument constructor and must be an
                // MChassis; otherwise the exception is logged and that cabinet is skipped.
                MChassis mc = (MChassis)cl.newInstance();
                mc.setCabinet(pc);
                mc.setParentStack(this);
                pis.add(mc);
            } catch (Exception e) {
                log.error("can not new Chassis instance:" + cl);
            }
        }
        
        return true;
    }
    
    /**
     * Chassis are scheduled only during discovery; while polling they are left alone.
     */
    @Override
    protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {        
        if (getDiscoveryStatus() == Discovering)
            for (MChassis mc : subChassis)
                mc.scheduleDiscovery();
        
        return true;
    }
    
	public String getCpsGroupCtrl() {
		return cpsGroupCtrl;
	}

	public void setCpsGroupCtrl(String cpsGroupCtrl) {
		this.cpsGroupCtrl = cpsGroupCtrl;
	}

    /**
     * HQL query on the embedded address; setMaxResults(1) caps the result at one row, and
     * uniqueResult returns null when no stack matches.
     */
    public static MStack getMStackByAddress(String ipAddress, int port) {
        MStack ms = (MStack) HibernateUtil.getSession().createQuery("from MStack as ms where "
                + "ms.snmpAddr.ipAddress = :ipAddress and "
                + "ms.snmpAddr.port = :port").setString("ipAddress", ipAddress).setInteger(
                "port", port).setMaxResults(1).uniqueResult();
        return ms;
    }

    /**
     * Same lookup ignoring the port, so with several stacks on one IP any one of them may be
     * returned.
     */
    public static MStack getMStackByAddress(String ipAddress) {
        MStack ms = (MStack) HibernateUtil.getSession().createQuery("from MStack as ms where "
                + "ms.snmpAddr.ipAddress = :ipAddress").setString("ipAddress", ipAddress)
                .setMaxResults(1).uniqueResult();
        return ms;
    }

	public boolean isPrimary() 
	{	return cpsIsPrimary != null && cpsIsPrimary == 1; 
	}
	
	/**
	 * Transient, so it is not stored and starts as true for every loaded instance.
	 */
	@Transient
	private boolean connected = true;
	
	public boolean isConnected() {
		return connected;
	}
	
	public void setConnected(boolean connected) {
		this.connected = connected;
	}

    public boolean isReadOnly()
    {
        return !isPrimary();
    }	
    
    @Override
    public SnmpAddr searchSnmpAddr() {
        return snmpAddr;
    }
    
    /**
     * Identifies the stack by IP when an address is set, otherwise by MObject's index, ID or hash
     * form.
     */
    @Override
    public String toString() {
        if(snmpAddr != null) {
            return this.getClass().getSimpleName() + "@ip=" + snmpAddr.getIpAddress();
        }
        else {
            return super.toString();
        }    	
    }
}
