/*
 * Shows the RMON counters of a fiber port and adds the port's pause frame counts, taken from its
 * dot3 pause entry, to the counters the base class fills. The pause entry is fetched once in the
 * constructor and read on each updateUIValues. It is registered and unregistered together with the
 * inherited listeners.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.ion.IonMPortFBRM;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3PauseEntry;
import com.tn.ion.focalpoint.utils.Utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IonPortC2x2xCountersUI extends IONAbstractRMONCountersUI {
	private static final Log log = LogFactory.getLog(IonPortC2x2xCountersUI.class);

	private IonMPortFBRM port;
	private MDot3PauseEntry dot3PauseEntry;

	public IonPortC2x2xCountersUI(IonMPortFBRM port) {
		super(port);
		this.port = port;
		// A port without a pause entry gives null here; updateUIValues checks for that, so the
		// panel still works.
		this.dot3PauseEntry = port.getDot3PauseEntry();
	}

	/**
	 * Picks a help page from the parent's name. The first matching branch wins, and a name that
	 * matches no branch opens nothing. S-prefixed names share the C page: a parent named with
	 * S2220 opens C2220.html.
	 */
	protected void startHelpViewer() {
		if (port.getParent().getName().contains("C3220")) {
			Utils.startHelpViewer("C3220.html");
		} else if (port.getParent().getName().contains("C2220")) {
			Utils.startHelpViewer("C2220.html");
		} else if (port.getParent().getName().contains("C3221")) {
			Utils.startHelpViewer("C3221.html");
		} else if (port.getParent().getName().contains("C3231")) {
			Utils.startHelpViewer("C3231.html");
		} 
		else if (port.getParent().getName().contains("S3220")) {
			Utils.startHelpViewer("C3220.html");
		} else if (port.getParent().getName().contains("S2220")) {
			Utils.startHelpViewer("C2220.html");
		}
		else if (port.getParent().getName().contains("C3230")) {
			Utils.startHelpViewer("C3230.html");
		} 
		else if (port.getParent().getName().contains("S3230")) {
			Utils.startHelpViewer("C3230.html");
		}
	}

	public void updateUIValues() {
		// The base counters are filled first. A missing pause entry, or a null count, leaves that
		// field's text as it was.
		super.updateUIValues();

		if(dot3PauseEntry != null) {
			if(dot3PauseEntry.getInFrames() != null) {
				_rxPauseFrame.setText(dot3PauseEntry.getInFrames().toString());
			}
			if(dot3PauseEntry.getOutFrames() != null) {
				_txPauseFrame.setText(dot3PauseEntry.getOutFrames().toString());
			}

		}
	}

	public void addMOListeners() {
		super.addMOListeners();
		// Added after the inherited listeners. removeMOListeners drops the same entry, so the two
		// methods stay paired.
		addMOListener(dot3PauseEntry);
	}

	public void removeMOListeners() {
		super.removeMOListeners();
		removeMOListener(dot3PauseEntry);
	}
}
