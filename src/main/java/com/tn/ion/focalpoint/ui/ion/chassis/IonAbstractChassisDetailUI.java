/*
 * Base for chassis detail screens; its help action opens the "IONCHASSIS.html" page through Utils.
 */
package com.tn.ion.focalpoint.ui.ion.chassis;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.utils.Utils;

public abstract class IonAbstractChassisDetailUI extends IonAbstractDetailUI {

	private static final long serialVersionUID = 0x1l;

	protected IonAbstractChassisDetailUI() {
	}

	protected void startHelpViewer() {
		Utils.startHelpViewer("IONCHASSIS.html");
	}
}
