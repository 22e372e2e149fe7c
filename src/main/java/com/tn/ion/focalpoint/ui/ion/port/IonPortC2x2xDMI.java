/*
 * Gives a fiber port the base DMI panel and points its help button at the PORT-DMI section of the
 * help page for the parent's model. The base class receives the port and the two flags, and
 * portType and loc_rmt are kept in this class.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.ion.IonMPortFBRM;
import com.tn.ion.focalpoint.utils.Utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IonPortC2x2xDMI extends IonAbstractDMIUI {
	private static final Log log = LogFactory.getLog(IonPortC2x2xDMI.class);


	private IonMPortFBRM port;

	private int portType;

	private int loc_rmt;

	public IonPortC2x2xDMI(IonMPortFBRM port, int portType, int loc_rmt, boolean isXcvr, boolean isDMI) {
		super(port, isXcvr, isDMI);
		this.port = port;
		this.portType = portType;
		this.loc_rmt = loc_rmt;
		// Fills the panel once at construction, after the fields above are set.
		updateUIValues();
	}

	public String getDescription() {
		// This panel supplies no description text.
		return "";
	}

	/**
	 * Uses the same model match as the sibling port panels, with the #PORT-DMI anchor added. S3230
	 * and C3230 both open C3230.html#PORT-DMI, and a name with no match opens nothing.
	 */
	protected void startHelpViewer(){
		if (port.getParent().getName().contains("C3220")) {
			Utils.startHelpViewer("C3220.html#PORT-DMI");
		} else if (port.getParent().getName().contains("C2220")) {
			Utils.startHelpViewer("C2220.html#PORT-DMI");
		} else if (port.getParent().getName().contains("C3221")) {
			Utils.startHelpViewer("C3221.html#PORT-DMI");
		} else if (port.getParent().getName().contains("C3231")) {
			Utils.startHelpViewer("C3231.html#PORT-DMI");
		} else if (port.getParent().getName().contains("S3220")) {
			Utils.startHelpViewer("C3220.html#PORT-DMI");
		} else if (port.getParent().getName().contains("S2220")) {
			Utils.startHelpViewer("C2220.html#PORT-DMI");
		}
		else if (port.getParent().getName().contains("C3230")) {
			Utils.startHelpViewer("C3230.html#PORT-DMI");
		} 
		else if (port.getParent().getName().contains("S3230")) {
			Utils.startHelpViewer("C3230.html#PORT-DMI");
		}
	}
}
