/*
 * Gives other code one shared entry point for driving the main window's panels. Each method
 * forwards its arguments unchanged to the TreePanel or DetailPanel singleton, and the public
 * constants name the node kinds, local or remote views and port media passed as arguments. The
 * single instance is created eagerly when the class loads, and the private constructor keeps it
 * the only one.
 */
package com.soldarex.focalpoint.ui;

import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.mo.MChassis;
import com.soldarex.focalpoint.mo.MGroup;
import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.MStack;
import com.soldarex.focalpoint.mo.MStandAlone;

public class PanelManager {
	// master panel constants
	public static final int NODE_TYPE_GROUP = 1;
	public static final int NODE_TYPE_STACK = 2;
    public static final int NODE_TYPE_STANDALONE = 3;
    public static final int NODE_TYPE_CHASSIS = 4;
    public static final int NODE_TYPE_CARD = 5;
    public static final int NODE_TYPE_PORT = 6;
    public static final int NODE_TYPE_MESSAGE = 7;
	/**
	 * Values for the loc_rmt parameter of showStandAlone, showCard and both showPort methods.
	 */
	public static final int LOCAL = 1;
	public static final int REMOTE = 2;
	public static final int REMOTE1 = 3;
	public static final int REMOTE2 = 4;
	public static final int REMOTE3 = 5;
	
	/**
	 * Values for the portType parameter of the showPort methods.
	 */
	public static final int PORT_TYPE_FIBER = 1;
	public static final int PORT_TYPE_COPPER = 2;
	
	private static final PanelManager manager = new PanelManager();

	private PanelManager() { }
	
	public static PanelManager getInstance() {
		return manager;
	}

	////////////////////////////////////////////////////////////////////////
	// TreePanel

	public void treePanelSelNodeByMO(MObject mo) {
		// MainFrame calls this at startup to select the stack or stand-alone device that matches
		// the command-line address.
		TreePanel.getInstance().selectNodeByMO(mo);
	}
	
	public void treePanelUpdateNodeDisByMO(MObject mo) {
		TreePanel.getInstance().updateNodeDisplayByMO(mo);
	}
	
	public void treePanelDisUpdated() {
		TreePanel.getInstance().discoveryUpdated();
	}
	
	public void treePanelDisFinished() {
		TreePanel.getInstance().discoveryFinished();
	}

	////////////////////////////////////////////////////////////////////////
	// DetailPanel
	
	public boolean closeCurrUI() {
		// Passes DetailPanel's result back unchanged.
		return DetailPanel.getInstance().closeCurrUI();	
	}
	
	public void showGroup(MGroup group) {
		DetailPanel.getInstance().showGroup(group);
	}
	
	public void showStack(MStack stack) {
		DetailPanel.getInstance().showStack(stack);
	}
    
    public void showStandAlone(MStandAlone standAlone,int loc_rmt) {
        DetailPanel.getInstance().showStandAlone(standAlone,loc_rmt);
    }
    
    public void showChassis(MChassis chassis) {
        DetailPanel.getInstance().showChassis(chassis);
    }
    
    public void showCard(MCard card, int loc_rmt) {
        DetailPanel.getInstance().showCard(card, loc_rmt);
    }
    
	public void showPort(MCard card, int portType, int loc_rmt) {
		DetailPanel.getInstance().showPort(card, portType, loc_rmt);
	}
    
    public void showPort(MStandAlone standAlone, int portType, int loc_rmt) {
    	DetailPanel.getInstance().showPort(standAlone, portType, loc_rmt);
    }
	
	public void showMessage(String message) {
		DetailPanel.getInstance().showMessage(message);
	}
}
