/*
 * Tracks the MObjects a UI listens to and records which of them were saved. addMOListener and
 * removeMOListener attach or detach a listener and update the tracked list. addSavedMos copies
 * that list into a set, which keeps its entries after removeMOListeners clears the list.
 */
package com.soldarex.focalpoint.ui;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.event.IMOEventListener;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class MOHelper {

    private List<MObject> currMos = new LinkedList<MObject>();
    private Set<MObject> savedMos = new HashSet<MObject>();

    public MOHelper() { }

    public void addMOListener(MObject mo, IMOEventListener mel) {
        if (mo != null) {
            mo.addMoEventListener(mel);
            // The tracked collection is a list, so adding the same object twice tracks it twice,
            // and removeMOListener drops only one copy.
            currMos.add(mo);
        }
    }

    public void removeMOListener(MObject mo, IMOEventListener mel) {
        if (mo != null) {
            mo.removeMoEventListener(mel);
            currMos.remove(mo);
        }
    }

    /**
     * Drops every tracked object, including those added with a different listener.
     */
    public void removeMOListeners(IMOEventListener mel) {
        for (MObject mo : currMos) {
            mo.removeMoEventListener(mel);
        }
        currMos.clear();
    }

    public void refresh() {
        for (MObject mo : currMos) {
            mo.refresh();
        }
    }

    /**
     * marks all currently tracked objects as saved
     */
    public void addSavedMos() {
        savedMos.addAll(currMos);
    }

    /**
     * @param mo
     * @return true if saved at some point
     */
    public boolean hasSavedMo(MObject mo) {
        return savedMos.contains(mo);
    }
}
