/*
 * Persistent tree node that holds child groups, stacks, ION stacks, stand-alone units and
 * switches, each linked back through the child's parent field. The add methods move a child by
 * detaching it from its old parent's list before attaching it here, so a child is listed under one
 * group at a time. getChildren merges all five lists, and refresh walks that merged list
 * recursively. Removing an ION stack pauses SNMP polling for the duration of the change.
 */
package com.tn.ion.focalpoint.mo;

import com.tn.ion.focalpoint.mo.event.IMOEventListener;
import com.tn.ion.focalpoint.mo.ion.IonMStack;
import com.tn.ion.focalpoint.snmp.SnmpPolling;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MGroup extends MObject {

	private static final Log	log	= LogFactory.getLog(MObject.class);

	private String				name;

	@ManyToOne
	@JoinColumn
	private MGroup				parent;

	/**
	 * Each child list is mapped by the child's parent column and cascades all operations, so
	 * persisting or deleting a group carries its whole subtree with it.
	 */
	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MGroup>	subGroups		= new ArrayList<MGroup>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MStack>	subStacks		= new ArrayList<MStack>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MStandAlone>	subStandAlones		= new ArrayList<MStandAlone>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<MSwitch>	subSwitches		= new ArrayList<MSwitch>();

	@OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
	private Collection<IonMStack>	ionStacks		= new ArrayList<IonMStack>();

	/**
	 * Only the name is set; the parent stays null until another group adopts this one through
	 * addChildGroup.
	 */
	public MGroup(String groupName) {
		setName(groupName);
	}

	public MGroup() {
		super();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isReadOnly() {
		return false;
	}

	public Collection<MGroup> getSubGroups() {
		return subGroups;
	}

	public void setSubGroups(Collection<MGroup> subGroups) {
		this.subGroups = subGroups;
	}

	public MGroup getParentGroup() {
		return parent;
	}

	public void setParentGroup(MGroup parentGroup) {
		this.parent = parentGroup;
	}

	public Collection<MStack> getSubStacks() {
		return subStacks;
	}

	public void setSubStacks(Collection<MStack> subStacks) {
		this.subStacks = subStacks;
	}

	public Collection<IonMStack> getIonStacks() {
		return ionStacks;
	}

	public void setIonStacks(Collection<IonMStack> ionStacks) {
		this.ionStacks = ionStacks;
	}

	public void setSubStandAlones(Collection<MStandAlone> subStandAlones) {
		this.subStandAlones = subStandAlones;
	}

	public void setSubSwitches(Collection<MSwitch> subSwitches) {
		this.subSwitches = subSwitches;
	}

	public MGroup addChildGroup(String groupName) {
		MGroup mg = new MGroup(groupName);
		addChildGroup(mg);
		return mg;
	}

	/**
	 * The result is always true. The group's old parent list is edited through direct field
	 * access, which works because both objects are MGroup instances.
	 */
	public boolean addChildGroup(MGroup mg) {
		// Without this detach step, a group moved from group A to group B would be listed in both
		// A.subGroups and B.subGroups.
		if (mg.getParentGroup() != null) {
			mg.getParentGroup().subGroups.remove(mg);
		}
		subGroups.add(mg);
		mg.setParentGroup(this);
		return true;
	}

	public boolean removeChildGroup(MGroup mg) {
		return removeChild(mg, subGroups);
	}

	public boolean removeStack(MStack mc) {
		return removeChild(mc, subStacks);
	}

	/**
	 * A null stack is rejected with false; any other stack is attached, with the same
	 * detach-then-attach order as addChildGroup.
	 */
	public boolean addStack(MStack ms) {
		if (ms == null) {
			return false;
		}
		if (ms.getParent() != null) {
			ms.getParent().subStacks.remove(ms);
		}
		subStacks.add(ms);
		ms.setParent(this);
		return true;
	}

	/**
	 * addStack fails only on null, so a freshly built stack is always returned here.
	 */
	public MStack addStack(String stackName) {
		MStack ms = new MStack(stackName);
		boolean result = addStack(ms);
		if (result) {
			return ms;
		} else {
			return null;
		}
	}

	/**
	 * Builds a new list on every call, in the order groups, stacks, ION stacks, stand-alones,
	 * switches, so changing the result never changes this group. Lists set to null through a
	 * setter are skipped rather than dereferenced.
	 */
	@Override
	public Collection<MObject> getChildren() {
		Collection<MObject> children = new ArrayList<MObject>();
		if (subGroups != null) {
			children.addAll(subGroups);
		}
		if (subStacks != null) {
			children.addAll(subStacks);
		}
		if (ionStacks != null) {
			children.addAll(ionStacks);
		}
		if (subStandAlones != null) {
			children.addAll(subStandAlones);
		}
		if (subSwitches != null) {
			children.addAll(subSwitches);
		}
		return children;
	}
	
	public boolean addStandAlone(MStandAlone ms) {
		if (ms == null) {
			return false;
		}
		if (ms.getParent() != null) {
			ms.getParent().subStandAlones.remove(ms);
		}
		subStandAlones.add(ms);
		ms.setParent(this);
		return true;
	}
	
	public boolean removeStandAlone(MStandAlone mc) {
		return removeChild(mc, subStandAlones);
	}
	
	public Collection<MStandAlone> getSubStandAlones(){
		return subStandAlones;
	}
	
	public boolean addSwitch(MSwitch ms) {
		if (ms == null) {
			return false;
		}
		if (ms.getParent() != null) {
			ms.getParent().subSwitches.remove(ms);
		}
		subSwitches.add(ms);
		ms.setParent(this);
		return true;
	}
	
	public boolean removeSwitch(MSwitch mc) {
		return removeChild(mc, subSwitches);
	}
	
	public Collection<MSwitch> getSubSwitches(){
		return subSwitches;
	}
	
	/**
	 * Polling is switched off while the list changes and switched back on afterwards, even if it
	 * was off before this call.
	 */
	public boolean removeIonStack(IonMStack mc) {
		SnmpPolling.getInstance().setEnablePolling(false);
		boolean isRemoveDone = removeChild(mc, ionStacks);
		SnmpPolling.getInstance().setEnablePolling(true);
		return isRemoveDone;
	}

	public boolean addIonStack(IonMStack ms) {
		if (ms == null) {
			return false;
		}
		if (ms.getParent() != null) {
			ms.getParent().ionStacks.remove(ms);
		}
		ionStacks.add(ms);
		ms.setParent(this);
		return true;
	}

	public IonMStack addIonStack(String stackName) {
		IonMStack ms = new IonMStack(stackName);
		boolean result = addIonStack(ms);
		if (result) {
			return ms;
		} else {
			return null;
		}
	}

	/**
	 * Rejects null and duplicate listeners by returning false, so each listener appears at most
	 * once in eventListeners.
	 */
	@Override
	public boolean addMoEventListener(IMOEventListener el) {
		if (el != null && !eventListeners.contains(el)) {
			eventListeners.add(el);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns false for null or for a listener that is not registered, leaving the list unchanged.
	 */
	@Override
	public boolean removeMoEventListener(IMOEventListener el) {
		if (el != null && eventListeners.contains(el)) {
			eventListeners.remove(el);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean refresh() {
		for (MObject mo : getChildren()) {
			mo.refresh();
		}
		return true;
	}

}
