package com.soldarex.focalpoint.ui;

import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.mo.MChassis;
import com.soldarex.focalpoint.mo.MGroup;
import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.MStack;
import com.soldarex.focalpoint.mo.MStandAlone;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Panel showing the detail UI of the currently selected tree node.
 */
public class DetailPanel extends JPanel {
	/** Logging */
	private static final Log log = LogFactory.getLog(DetailPanel.class);
	
	/** Node type */
	private int currNodeType;
	
	/** MO */
	private MObject currMO;
	
	/** Current UI */
	private Component currUI;
	
	/** Current location: local or remote */
	private int currLoc_Rmt;
	
	/** Current port type */
	private int currPortType;
	
	/** Detail panel instance */
	private static final DetailPanel detailPanel = new DetailPanel();
	
	/**
	 * Creates a new DetailPanel object.
	 */
	private DetailPanel() {
		// BorderLayout puts the single detail component in the center, so it fills the whole
		// panel.
		setLayout(new BorderLayout());
	}
	
	/**
	 * get Instance of the DetailPanel.
	 *
	 * @return the shared DetailPanel
	 */
	public static DetailPanel getInstance() {
		return detailPanel;
	}

	/**
	 * close Current UI.
	 *
	 * @return false if the user cancelled
	 */
	public boolean closeCurrUI() {
		// Only DetailUI views hold MO listeners and edits; a plain label such as the one from
		// showMessage needs no cleanup.
		if (currUI instanceof DetailUI) {
			DetailUI dUI = (DetailUI) currUI;
			if (dUI.isChanged()) {
				// ui has been modified
				// popup message dialog
				int result = UIUtils.showUIChangedMsg();
				// Listeners are removed when the view is closed; on cancel the view stays on screen
				// and keeps tracking its MO.
				if (result == JOptionPane.YES_OPTION) {
					// save / close
					dUI.saveAll();
					dUI.removeMOListeners();
					return true;
				} else if (result == JOptionPane.NO_OPTION) {
					// don't save / close
					dUI.removeMOListeners();
					return true;
				} else if (
					(result == JOptionPane.CANCEL_OPTION)
						|| (result == JOptionPane.CLOSED_OPTION)) {
					// cancel / close
					// The node show methods keep the current view when this result is false.
					return false;
				}
			} else {
				//remove listeners if any
				dUI.removeMOListeners();
			}
		}
		// Returns true with no prompt when there is no DetailUI or nothing was changed.
		return true;
	}

	/**
	 * Refreshes the current UI from its MO, asking first if the UI has been modified.
	 */
	public void updateCurrUI() {
		if (currUI instanceof DetailUI) {
			DetailUI detailUI = ((DetailUI) currUI);
			// A modified view is refreshed only when the user says yes, so local edits are never
			// silently overwritten.
			if (detailUI.isChanged()) {
				// ui has been modified
				// popup message dialog
				int result = UIUtils.showMOChangedMsg();
				if (result == JOptionPane.YES_OPTION) {
					// update
					detailUI.updateUIValuesAll();
				}
			} else {
				detailUI.updateUIValuesAll();
			}
		}
	}

	/**
	 * get CurrDSURL.
	 *
	 * @return the default DS URL
	 */
	public String getCurrDSURL() {
		return Utils.getResourceString("URL_DEV_DEFAULT_DS");
	}

	/**
	 * get CurrPMURL.
	 *
	 * @return the default PM URL
	 */
	public String getCurrPMURL() {
		return Utils.getResourceString("URL_DEV_DEFAULT_PM");
	}
	
	
	/**
	 * Host Group has been selected.
	 *
	 * @param group the selected group
	 */
	public void showGroup(MGroup group) {
		if (group != null) {
			// Equality alone decides reuse, so reselecting the same group refreshes the open view
			// instead of rebuilding it.
			if (!group.equals(currMO)) {
				if (!closeCurrUI()) {
					return;
				}
				currNodeType = PanelManager.NODE_TYPE_GROUP;
				currMO = group;
				// The old view is closed before the fields are reassigned and the children
				// removed, so its prompt and save still act on the previous MO.
				removeAll();
				currUI = new GroupUI(group);
				add(new JScrollPane(currUI));
				revalidate();
			} else {
				updateCurrUI();
			}
			repaint();
		}
	}

	/**
	 * Stack has been selected.
	 *
	 * @param stack the selected stack
	 */
	public void showStack(MStack stack) {
		if (stack != null) {
			if (!stack.equals(currMO)) {
				if (!closeCurrUI()) {
					return;
				}
				currNodeType = PanelManager.NODE_TYPE_STACK;
				currMO = stack;
				removeAll();
				currUI = new StackUI(stack);
				add(new JScrollPane(currUI));
				revalidate();
			} else {
				updateCurrUI();
			}
			repaint();
		}
	}

	/**
	 * StandAlone has been selected.
	 *
	 * @param standAlone the selected standalone
	 * @param loc_rmt local or remote
	 */
	public void showStandAlone(MStandAlone standAlone, int loc_rmt) {
		if (standAlone != null) {
			// A standalone is also shown with node type 6 as a port owner, so the type check keeps
			// a port view from being reused as a standalone view.
			if ((currNodeType == PanelManager.NODE_TYPE_STANDALONE)
				&& (currNodeType == PanelManager.NODE_TYPE_STANDALONE)
				&& standAlone.equals(currMO)
				&& (currLoc_Rmt == loc_rmt)) {
				updateCurrUI();
			} else {
				if (!closeCurrUI()) {
					return;
				}
				currNodeType = PanelManager.NODE_TYPE_STANDALONE;
				currMO = standAlone;
				currLoc_Rmt = loc_rmt;
				removeAll();
				currUI = UIFactory.createStandAloneUI(standAlone, loc_rmt);
				add(new JScrollPane(currUI));
				revalidate();
			}
			repaint();
		}
	}

	/**
	 * Chassis has been selected.
	 *
	 * @param chassis the selected chassis
	 */
	public void showChassis(MChassis chassis) {
		if (chassis != null) {
			// The chassis view is added without a scroll pane, so it is sized by the panel itself.
			if (!chassis.equals(currMO)) {
				if (!closeCurrUI()) {
					return;
				}
				currNodeType = PanelManager.NODE_TYPE_CHASSIS;
				currMO = chassis;
				removeAll();
				currUI = UIFactory.createChassisUI(chassis);
				add(currUI);
			} else {
				updateCurrUI();
			}
			// Revalidation runs on both branches here, unlike the other show methods.
			revalidate();
			repaint();
		}
	}

	/**
	 * Card has been selected.
	 *
	 * @param card the selected card
	 * @param loc_rmt local or remote
	 */
	public void showCard(MCard card, int loc_rmt) {
		if (card != null) {
			// Local and remote views of one card are separate, so the same card with a different
			// loc_rmt is rebuilt.
			if ((currNodeType == PanelManager.NODE_TYPE_CARD)
				&& (currNodeType == PanelManager.NODE_TYPE_CARD)
				&& card.equals(currMO)
				&& (currLoc_Rmt == loc_rmt)) {
				updateCurrUI();
			} else {
				if (!closeCurrUI()) {
					return;
				}
				currNodeType = PanelManager.NODE_TYPE_CARD;
				currMO = card;
				currLoc_Rmt = loc_rmt;
				removeAll();
				currUI = UIFactory.createCardUI(card, loc_rmt);
				add(new JScrollPane(currUI));
				revalidate();
			}
			repaint();
		}
	}
	
	
	/**
	 * Card PORT has been selected.
	 *
	 * @param card the card owning the port
	 * @param portType the port type
	 * @param loc_rmt local or remote
	 */
	public void showPort(MCard card, int portType, int loc_rmt) {
		if (card != null) {
			// A port view is keyed by owner, location and port type; changing any of them rebuilds
			// the view.
			if ((currNodeType == PanelManager.NODE_TYPE_PORT)
				&& (currNodeType == PanelManager.NODE_TYPE_PORT)
				&& card.equals(currMO)
				&& (currLoc_Rmt == loc_rmt)
				&& (currPortType == portType)) {
				updateCurrUI();
			} else {
				if (!closeCurrUI()) {
					return;
				}
				currNodeType = PanelManager.NODE_TYPE_PORT;
				currMO = card;
				currLoc_Rmt = loc_rmt;
				currPortType = portType;
				removeAll();
				currUI = UIFactory.createPortUI(card, portType, loc_rmt);
				add(new JScrollPane(currUI));
				revalidate();
			}
			repaint();
		}
	}

	/**
	 * StandAlone PORT has been selected.
	 *
	 * @param standAlone the standalone owning the port
	 * @param portType the port type
	 * @param loc_rmt local or remote
	 */
	public void showPort(MStandAlone standAlone, int portType, int loc_rmt) {
		if (standAlone != null) {
			// Node type 6 is shared with the card port view, and equals on the owner tells the two
			// apart.
			if ((currNodeType == PanelManager.NODE_TYPE_PORT)
				&& (currNodeType == PanelManager.NODE_TYPE_PORT)
				&& standAlone.equals(currMO)
				&& (currLoc_Rmt == loc_rmt)
				&& (currPortType == portType)) {
				updateCurrUI();
			} else {
				if (!closeCurrUI()) {
					return;
				}
				currNodeType = PanelManager.NODE_TYPE_PORT;
				currMO = standAlone;
				currLoc_Rmt = loc_rmt;
				currPortType = portType;
				removeAll();
				currUI =
					UIFactory.createSAPortUI(standAlone, portType, loc_rmt);
				add(new JScrollPane(currUI));
				revalidate();
			}
			repaint();
		}
	}

	/**
	 * Shows a plain message instead of a detail UI.
	 *
	 * @param message the message to show
	 */
	public void showMessage(String message) {
		// The message replaces the view even after a cancel, so its listeners go too.
		if (!closeCurrUI()) {
			((DetailUI) currUI).removeMOListeners();
		}
		currNodeType = PanelManager.NODE_TYPE_MESSAGE;
		// Clearing currMO makes the next show call with any non-null MO build a fresh view.
		currMO = null;
		removeAll();
		currUI = new JLabel(message, JLabel.CENTER);
		add(currUI);
		revalidate();
		repaint();
	}

}
