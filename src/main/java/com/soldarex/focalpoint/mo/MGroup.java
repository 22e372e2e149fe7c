/*
 * Models a persisted tree of groups, where each group owns child groups, stacks and stand-alone
 * nodes through three parent-linked collections. The add methods move a child: they first remove
 * it from its current parent's collection and then set this group as its parent, so a child is
 * listed under one group at a time. getChildren merges the three collections into one fresh list,
 * and refresh walks that list so a refresh on one group reaches every node below it. Listener
 * registration keeps one entry per listener and refuses null.
 */
package com.soldarex.focalpoint.mo;

import com.soldarex.focalpoint.mo.event.IMOEventListener;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table(name = "MGROUP")
public class MGroup extends MObject {
    private static final Log log = LogFactory.getLog(MObject.class);
    private String name;
    @ManyToOne
    @JoinColumn
    private MGroup parent;
    /**
     * mappedBy makes each child's parent field the owning side, so a link is only stored when the
     * child's parent is set; cascade ALL carries saves and deletes of a group down to its
     * children.
     */
    @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    private Collection<MGroup> subGroups = new ArrayList<MGroup>();
    @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    private Collection<MStack> subStacks = new ArrayList<MStack>();
    @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    private Collection<MStandAlone> subStandAlones = new ArrayList<MStandAlone>();

    public MGroup(String groupName) {
        this.setName(groupName);
    }

    /**
     * No-argument constructor used by JPA when loading rows.
     */
    public MGroup() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    
	public Collection<MGroup> getSubGroups() {
        return this.subGroups;
    }

    public void setSubGroups(Collection<MGroup> subGroups) {
        this.subGroups = subGroups;
    }

    public MGroup getParentGroup() {
        return this.parent;
    }

    public void setParentGroup(MGroup parentGroup) {
        this.parent = parentGroup;
    }

    
	public Collection<MStack> getSubStacks() {
        return this.subStacks;
    }

    public void setSubStacks(Collection<MStack> subStacks) {
        this.subStacks = subStacks;
    }

    /**
     * Builds a new group with the given name, attaches it through addChildGroup(MGroup), and
     * returns the new group.
     */
    public MGroup addChildGroup(String groupName) {
        MGroup mg = new MGroup(groupName);
        this.addChildGroup(mg);
        return mg;
    }

    /**
     * mg must not be null; for example, moving G from group A to group B removes G from
     * A.subGroups, adds it to B.subGroups and sets G's parent to B, and the result is always true.
     */
    public boolean addChildGroup(MGroup mg) {
        if (mg.getParentGroup() != null) {
            mg.getParentGroup().subGroups.remove(mg);
        }
        this.subGroups.add(mg);
        mg.setParentGroup(this);
        return true;
    }

    public boolean removeChildGroup(MGroup mg) {
        return this.removeChild(mg, subGroups);
    }

    public boolean removeStack(MStack mc) {
        return this.removeChild(mc, this.subStacks);
    }

    /**
     * A null stack is rejected with false; otherwise the stack is moved just as addChildGroup
     * moves a group.
     */
    public boolean addStack(MStack ms) {
        if (ms == null) return false;
        if (ms.getParentGroup() != null) {
            ms.getParentGroup().subStacks.remove(ms);
        }
        this.subStacks.add(ms);
        ms.setParentGroup(this);
        return true;
    }

    /**
     * Returns the new stack when addStack attaches it, and null when addStack reports false.
     */
    public MStack addStack(String stackName) {
        MStack ms = new MStack(stackName);
        boolean result = this.addStack(ms);
        if (result) {
            return ms;
        } else {
            return null;
        }
    }

    
	/**
	 * Each call builds a new list ordered as groups, then stacks, then stand-alones, skipping any
	 * null collection; adding to or removing from that list leaves the group's own collections
	 * unchanged.
	 */
	public Collection<MObject> getChildren() {
        Collection<MObject> children = new ArrayList<MObject>();
        if (this.subGroups != null) {
            children.addAll(this.subGroups);
        }
        if (this.subStacks != null) {
            children.addAll(this.subStacks);
        }
        if (this.subStandAlones != null) {
            children.addAll(this.subStandAlones);
        }
        return children;
    }


	/**
	 * Same move steps as addStack, using the stand-alone's getParent and setParent.
	 */
	public boolean addStandAlone(MStandAlone ms) {
        if (ms == null) return false;
        if (ms.getParent() != null) {
            ms.getParent().subStandAlones.remove(ms);
        }
        this.subStandAlones.add(ms);
        ms.setParent(this);
        return true;
    }

    public boolean removeStandAlone(MStandAlone mc) {
        return this.removeChild(mc, this.subStandAlones);
    }

    
	public Collection<MStandAlone> getSubStandAlones() {
        return this.subStandAlones;
    }

    /**
     * Returns false for null or for a listener already present, so a listener is never registered
     * twice.
     */
    public boolean addMoEventListener(IMOEventListener el) {
        if (el == null || eventListeners.contains(el)) {
            return false;
        }
        eventListeners.add(el);
        return true;
    }

    public boolean removeMoEventListener(IMOEventListener el) {
        if (el == null || !eventListeners.contains(el)) {
            return false;
        }
        eventListeners.remove(el);
        return true;
    }

    //the group don't need to refresh from SNMP
    public boolean refresh() {
        // Child groups pass the call further down, so the whole subtree is refreshed; the result
        // is true whatever the children return.
        for (MObject mo : this.getChildren())
            mo.refresh();
        return true;
    }

	public boolean isReadOnly() {
		return false;
	}


}
