/*
 * Keeps a static registry of UIs that hold saved objects. Lookups return the first registered UI
 * that reports holding a given object, or null when none does.
 */
package com.soldarex.focalpoint.ui;

import com.soldarex.focalpoint.mo.MObject;

import java.util.LinkedList;
import java.util.List;

public class SavedUIs {
	private static List<IHasSavedMOUI> savedUIs = new LinkedList<IHasSavedMOUI>();

	public static void addSavedUI(IHasSavedMOUI savedUI) {
		savedUIs.add(savedUI);
	}
	
	public static void removeSavedUI(IHasSavedMOUI savedUI) {
		savedUIs.remove(savedUI);
	}
	
	public static IHasSavedMOUI findSavedUIByMo(MObject mo) {
		for (IHasSavedMOUI savedUI : savedUIs) {
			if (savedUI.hasSavedMo(mo)) {
				return savedUI;
			}
		}
		
		return null;
	}
	
}
