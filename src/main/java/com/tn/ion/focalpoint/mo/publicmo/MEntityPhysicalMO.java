/*
 * Serves as a JPA base class, stored with JOINED inheritance, for managed objects that own one
 * MEntityPhysical child and discover more children over SNMP. Subclasses call the protected
 * helpers, which pass a child class and a fixed upper count to disOneToManyChildren.
 * setDisChildSnmpIndex then builds each child's index, prefixing this object's index when
 * inheritsSnmpIndex() is true. discoveryIonNode reads the whole PhysicalEntry table from the
 * device in one retrieval and returns it as a new list.
 */
package com.tn.ion.focalpoint.mo.publicmo;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.publicmo.entityobj.MEntPhysicalContains;
import com.tn.ion.focalpoint.mo.publicmo.entityobj.MEntityPhysical;
import com.tn.ion.focalpoint.snmp.PhysicalEntry;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.SnmpTransport;
import com.tn.ion.focalpoint.snmp.SnmpTransportable;
import com.tn.ion.focalpoint.snmp.TableRetriever;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base managed object for entities described by the physical entity MIB.
 */

@Inheritance(strategy = InheritanceType.JOINED)
@Entity
public class MEntityPhysicalMO extends MObject {
	private static final Log log = LogFactory.getLog(MEntityPhysicalMO.class);

	/**
	 * Upper counts for one-to-many discovery. The server, upgrade and provision helpers below pass
	 * three of them to disOneToManyChildren.
	 */
	public static final int MAX_SERVER_NUM = 6; 
	public static final int MAX_UPGRADE_NUM = 8;
	public static final int MAX_PROVISION_NUM = 20;
	public static final int MAX_IEEP_NUM = 8;
	public static final int MAX_IEE_NUM = 64;

	/**
	 * Mapped by the child's own parent field, so the child row holds the key, and cascade ALL
	 * saves and removes it with this object.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MEntityPhysical entityPhysical;

	public MEntityPhysical getEntityPhysical() {
		return entityPhysical;
	}

	/**
	 * Protected, so code outside the package and subclass tree can read the child but not replace
	 * it.
	 */
	protected void setEntityPhysical(MEntityPhysical entityPhysical) {
		this.entityPhysical = entityPhysical;
	}

	/**
	 * The new MEntPhysicalContains gets this object as parent and this object's SNMP index as its
	 * preceding index. Discovery is scheduled only after that, so the index must be set first.
	 */
	protected void disEntPhysicalContains() {
		MEntPhysicalContains phyContains = new MEntPhysicalContains(this);
		phyContains.setGnPreSnmpIndex(getSnmpIndex());
		phyContains.scheduleDiscovery(Discovering);
	}

	protected void discoverServers(Class<?> clazz) {
		disOneToManyChildren(clazz, MAX_SERVER_NUM);
	}

	protected void discoverUpgrade(Class<?> clazz) {
		disOneToManyChildren(clazz, MAX_UPGRADE_NUM);
	}
	
	/**
	 * This helper shares MAX_UPGRADE_NUM with discoverUpgrade, so both tables are capped at 8
	 * entries.
	 */
	protected void discoverUpgradeResult(Class<?> clazz) {
		disOneToManyChildren(clazz, MAX_UPGRADE_NUM);
	}

	protected void discoverProvision(Class<?> clazz) {
		disOneToManyChildren(clazz, MAX_PROVISION_NUM);
	}

	/**
	 * An object may inherit some objects and contains some children objects. This method return the combination of two snmpIndexes: idx1 + "." + idx2, for example: 129.1
	 * Children that do not inherit the parent index get only their own index.
	 */
	@Override
	protected void setDisChildSnmpIndex(SnmpTransportable child, int snmpIndex) {
		// The parent index is joined as text, so a parent index that already has parts, such as
		// "129.1" with child 2, yields "129.1.2".
		String childIndex = inheritsSnmpIndex() ? (getSnmpIndex() + "." + snmpIndex) : String.valueOf(snmpIndex);
		child.setSnmpIndex(childIndex);
	}
	
	protected List<PhysicalEntry> discoveryIonNode(SnmpTask ti) {
		// Uses the shared SNMP session from the SnmpTransport singleton and the target that the
		// task selects.
		TableRetriever tr = new TableRetriever(SnmpTransport.getInstance().getSnmp(), ti.selectSnmpTarget(""));
		List<PhysicalEntry> result = new ArrayList<PhysicalEntry>(16);
		// Each retrieved row is copied into a fresh ArrayList, so the caller owns the returned
		// list. The starting capacity of 16 only sizes the first allocation and grows as needed.
		for (PhysicalEntry mibObject : tr.retrieveAllObjects(PhysicalEntry.class).toArray(new PhysicalEntry[0])) {
			result.add(mibObject);
		}
		return result;
	}
}
