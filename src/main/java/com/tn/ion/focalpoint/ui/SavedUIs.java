/*
 * A static registry of UIs, shared by the whole application, that can say which UI has saved a
 * given MObject. findSavedUIByMo asks each registered UI in order of registration, returns the
 * first whose hasSavedMo is true, and returns null if none is.
 */
package com.tn.ion.focalpoint.ui;

import com.tn.ion.focalpoint.mo.MObject;

import java.util.LinkedList;
import java.util.List;

public class SavedUIs {
	/**
	 * This list allows duplicates, and removeSavedUI removes only one matching entry.
	 */
	private static List<IHasSavedMOUI> savedUIs = new LinkedList<>();
	
	public static void addSavedUI(IHasSavedMOUI savedUI) {
		savedUIs.add(savedUI);
	}
	
	public static void removeSavedUI(IHasSavedMOUI savedUI) {
		savedUIs.remove(savedUI);
	}
	
	public static IHasSavedMOUI findSavedUIByMo(MObject mo) {
		for(IHasSavedMOUI savedUI: savedUIs) {
			if(savedUI.hasSavedMo(mo))
				return savedUI;
		}
		
		return null;
	}
}
