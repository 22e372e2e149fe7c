/*
 * Main tab for a port. The constructor stores the port, then builds a fixed-height panel holding a
 * bordered "configuration mode" label that starts empty. updateUIValues only hides
 * notPriMgmtModPanel, and getDescription joins the card model name with the port and main-tab
 * labels.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.ui.AbstractUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class IonPortAbstractUI extends AbstractUI{
	protected JLabel lblConfigMode = new JLabel();
	protected JPanel configModePanel;
	protected IonMPort port;
	/**
	 * The port must be non-null, because both addMOListeners and getDescription use it.
	 */
	public IonPortAbstractUI(IonMPort port) {
		this.port = port;
		initComponents();
	}
	private void initComponents() {
		configModePanel = Utils.createFixedHeightJPanel();
        configModePanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        BorderedPanel borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_CONFIGURATION_MODE"));
        borderedPanel.add(lblConfigMode);
        configModePanel.add(borderedPanel);		
	}

	public void addMOListeners() {
		addMOListener(port);
	}

	@Override
	public void updateUIValues() {
        notPriMgmtModPanel.setVisible(false);
	}

	@Override
	public String getDescription() {
		// For example, this gives "<model> + separator + port label + separator + main tab label",
		// with the labels taken from resource strings.
		return port.getEntityPhysical().getModelName() + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_PORT") + DESC_CARD_SEPARATOR +
		Utils.getResourceString("GUI_COMMON_TAB_MAIN");
	}
}
