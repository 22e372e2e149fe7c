package com.tn.ion.focalpoint.ui.ion.port.main;

import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;
import com.tn.refactoring.mo.MOPort;

/**
 * Common base class for port main-tab UIs. It only forwards the port to IonAbstractPortDetailUI.
 */
public abstract class IonPortAbstractMainUI extends IonAbstractPortDetailUI {

	private static final long serialVersionUID = -5845886071922569228L;

	/**
	 * 
	 * @param portMO the port shown by this UI.
	 */
	public IonPortAbstractMainUI(MOPort portMO) {
		super(portMO);
	}
}
