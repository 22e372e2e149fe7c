package com.tn.ion.focalpoint.ui.ion.card.main;

import com.tn.refactoring.mo.MOCard;

/**
 * Main UI for C322x cards; currently identical to the C222x main UI.
 */
public class IonCardC322xMainUI extends IonCardC222xMainUI {
	private static final long serialVersionUID = -1391552519215319310L;

	public IonCardC322xMainUI(MOCard cardMO) {
		super(cardMO);
	} 
}
