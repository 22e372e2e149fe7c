/*
 * Tracks which MObjects a UI has registered a listener on, so the listener can later be removed
 * from all of them at once and the objects refreshed together. The current objects can be copied
 * into a saved set, which removeMOListeners does not clear, so hasSavedMo keeps answering after
 * detaching.
 */
package com.tn.ion.focalpoint.ui;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.event.IMOEventListener;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class MOHelper {
	private List<MObject> currMos = new LinkedList<>();
	private Set<MObject> savedMos = new HashSet<>();
	
	public void addMOListener(MObject mo, IMOEventListener mel) {
		if(mo != null) {
			mo.addMoEventListener(mel);

			// Stored in a list, so adding the same object twice keeps two entries, and one
			// removeMOListener call removes only the first.
			currMos.add(mo);
		}
	}
	
	public void removeMOListener(MObject mo, IMOEventListener mel) {
		if(mo != null) {
			mo.removeMoEventListener(mel);

			currMos.remove(mo);
		}
	}
	
	public void removeMOListeners(IMOEventListener mel) {
		for(MObject mo: currMos) {
			if(mo != null)
				mo.removeMoEventListener(mel);
		}
		
		// The list is cleared, but savedMos is not.
		currMos.clear();
	}
	
	public void refresh() {
		for(MObject mo: currMos) {
			if(mo != null)
				mo.refresh();
		}
	}

	public void addSavedMos() {
		savedMos.addAll(currMos);
	}
	
	public boolean hasSavedMo(MObject mo) {
		// Uses the MObject's equals and hashCode, because the set is a HashSet.
		return savedMos.contains(mo);
	}
}
