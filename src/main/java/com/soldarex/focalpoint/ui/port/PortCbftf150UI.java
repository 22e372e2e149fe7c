/*
 * Builds the Swing configuration panel for one port of an MCbftf150 card, shows that port's
 * managed-object values, and writes the user's edits back to it. The constructor picks the port
 * and the port after it from a 1-based index, then builds the Main tab, registers the editable
 * controls and MO listeners, and fills the controls. Port 1, or port 6 on form factor 4, gets a
 * far-end fault panel and two 100M duplex choices. Other ports get auto-negotiation, four forced
 * duplex/speed choices and, on some cards, a Tx/Rx pairs combo. switchAutoNego sets the
 * isAutoDulpSpd flag, which updateMOValues checks before it writes forced settings.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.cbftf.MCbftf150;
import com.soldarex.focalpoint.mo.converter.cbftf.PCbftf150Port;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Port configuration UI.
 * 
 * Card: CBFTF150
 */
public class PortCbftf150UI extends DefaultPortUI
{
	private static final Log log = LogFactory.getLog(PortCbftf150UI.class);

	/**
	 * Item labels for the Tx/Rx pairs combo; the array passed to cobTxRxPairs fixes the order
	 * Auto, MDI, MDIX.
	 */
	private static final String TX_RX_PAIRS_AUTO = Utils.getResourceString("GUI_COMMON_BTN_AUTO");
	private static final String TX_RX_PAIRS_MDI = Utils.getResourceString("GUI_COMMON_BTN_MDI");
	private static final String TX_RX_PAIRS_MDIX = Utils.getResourceString("GUI_COMMON_BTN_MDIX");
	private JTextField tfdMediaConn = AppUtils.createConnectorDescrField();
	private JLabel lblLinkStatus = new JLabel();
	/**
	 * Used only in the port 1 / port 6 layout, where updateUIValues first shows it read-only and
	 * may re-enable it later.
	 */
	private EnableDisablePanel edpFarEndFault =
			new EnableDisablePanel(
					2,
					Utils.getResourceString("GUI_CFETF100_TOOLTIP_FAREND_FAULT_ENABLE"),
					Utils.getResourceString("GUI_CFETF100_TOOLTIP_FAREND_FAULT_DISABLE"));
	private EnableDisablePanel edpAutoNego =
		new EnableDisablePanel(
				2,
				Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_ENABLE"),
				Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_DISABLE"));
	private JRadioButton rdbForceHMFDX =
		new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_100M_FDX"));
	private JRadioButton rdbForceHMHDX =
		new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_100M_HDX"));
	private JRadioButton rdbForceTMFDX =
		new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_10M_FDX"));
	private JRadioButton rdbForceTMHDX =
		new JRadioButton(Utils.getResourceString("GUI_COMMON_LABEL_FORCE_10M_HDX"));
	private FPComboBox cobTxRxPairs = new FPComboBox(
								new String[] {TX_RX_PAIRS_AUTO, TX_RX_PAIRS_MDI, TX_RX_PAIRS_MDIX});
	
	/**
	 * Mirrors edpAutoNego at the last switchAutoNego call: true while Enable is selected.
	 * updateMOValues writes forced duplex/speed only when this is false.
	 */
	private boolean isAutoDulpSpd = true;
	private MCbftf150 card;
	private PCbftf150Port port;
	/**
	 * The port after this one; it is read only to decide whether the far-end fault control may be
	 * edited.
	 */
	private PCbftf150Port nextPort;
	private int portIdx;

	/**
	 * Constructor.
	 * 
	 */
	public PortCbftf150UI(MCbftf150 card, int portIdx)
	{
		super(card);
		
		this.card = card;
		this.portIdx = portIdx;
		// portIdx is 1-based, so portIdx 1 maps to getPort(0) for this port and getPort(1) for
		// nextPort.
		port = card.getPort(portIdx - 1);
		nextPort = card.getPort(portIdx);

		// The controls must be built and registered before updateUIValues fills them; that call
		// then resets uiChanged, so the initial fill does not count as an edit.
		initComponents();
		updateUIValues();
	}

	/**
	 * initialize components for UI
	 */
	private void initComponents()
	{
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);

		mainPanel = getMainPanel();
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);

		registerEditableComponents();
		addMOListeners();
	}

	/**
	 * 
	 * initialize components for Main tab
	 */
	private JPanel getMainPanel()
	{
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		
		JPanel borderedPanel = null;

		JPanel topPanel = Utils.createFixedHeightJPanel();
		topPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_MEDIA_CONN"));
		tfdMediaConn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_NETWORK_CONN"));
		borderedPanel.add(tfdMediaConn);
		topPanel.add(borderedPanel);
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"));
		lblLinkStatus.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_LINK_IND_STATUS"));
		borderedPanel.add(lblLinkStatus);
		topPanel.add(borderedPanel);

		mainPanel.add(topPanel);

		ButtonGroup btnGrp = null;

		JPanel negoPanel = Utils.createFixedHeightJPanel();
		negoPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		mainPanel.add(negoPanel);

		JPanel panelForceDuplSpeed =
			new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_DUPLEX_SPEED"));
		panelForceDuplSpeed.setLayout(new GridLayout2(2, 0, 0, 0));

		// Both 100M buttons always join the group; the 10M pair joins only in the else branch, so
		// one selection covers all buttons shown.
		btnGrp = new ButtonGroup();
		btnGrp.add(rdbForceHMFDX);
		btnGrp.add(rdbForceHMHDX);

		// The same layout test is repeated in updateUIValues and updateMOValues, so all three must
		// change together. For example, portIdx 6 with form factor 3 takes the else branch.
		if (portIdx == 1
				|| (portIdx == 6 
						&& card.getFormFactor().intValue() == 4))
		{
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_BTN_FARENDFLT"));
			borderedPanel.add(edpFarEndFault);
			negoPanel.add(borderedPanel);
			
			panelForceDuplSpeed.add(rdbForceHMFDX);
			panelForceDuplSpeed.add(rdbForceHMHDX);
				
			negoPanel.add(panelForceDuplSpeed);
		}
		else
		{
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG"));
			borderedPanel.add(edpAutoNego);
			// One listener is attached to both Enable and Disable, so either click re-runs
			// switchAutoNego and updates the forced-mode buttons at once.
			ActionListener autoNegoListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					switchAutoNego();
				}
			};
			edpAutoNego.addActionListener(autoNegoListener, EnableDisablePanel.ENABLE);
			edpAutoNego.addActionListener(autoNegoListener, EnableDisablePanel.DISABLE);
			negoPanel.add(borderedPanel);
	
			btnGrp.add(rdbForceTMFDX);
			btnGrp.add(rdbForceTMHDX);
	
			panelForceDuplSpeed.add(rdbForceHMFDX);
			panelForceDuplSpeed.add(rdbForceTMFDX);
			panelForceDuplSpeed.add(rdbForceHMHDX);	
			panelForceDuplSpeed.add(rdbForceTMHDX);
	
			negoPanel.add(panelForceDuplSpeed);
	
			// This test runs once, when the panel is built. The update methods repeat it to decide
			// whether to read or write crossTbl.
			if (card.getMRevision().intValue() != 150
					&& port.getCrossTbl().intValue() != 4)
			{
				borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_TXRX_PAIRS"));
				// Auto stays the default until updateUIValues copies crossTbl into the combo.
				cobTxRxPairs.setSelectedItem(TX_RX_PAIRS_AUTO);
				borderedPanel.add(cobTxRxPairs);
				negoPanel.add(borderedPanel);
			}
		}
		// configModePanel, notPriMgmtModPanel and buttonPanel come from DefaultPortUI; the glue
		// before buttonPanel keeps the buttons at the bottom.
		mainPanel.add(configModePanel);

		mainPanel.add(notPriMgmtModPanel);

		// push the button panel to the bottom
		mainPanel.add(Box.createVerticalGlue());

		mainPanel.add(buttonPanel);

		return mainPanel;
	}

	/**
	 * update the UI values from the data object.
	 */
	@Override
	public void updateUIValues()
	{
		if (port != null)
		{
			tfdMediaConn.setText(CpsConnector.getConnectorDescr(port.getConnectorTbl().intValue()));
			
			// Link value 1 shows Up; any other value shows Down.
			int link = port.getLinkTbl();
			if (link == 1)
			{
				lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
			}
			else
			{
				lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
			}

			int autoNegot = port.getAutoNegotTbl();
			if (portIdx == 1
					|| (portIdx == 6 
							&& card.getFormFactor().intValue() == 4))
			{
				// Only 100M choices exist in this layout, so the speed value is not read: duplex 1
				// selects FDX and any other value selects HDX.
				int duplex = port.getFullDuplexTbl();
				if (duplex == 1)
				{
					rdbForceHMFDX.setSelected(true);
				}
				else
				{
					rdbForceHMHDX.setSelected(true);
				}
				edpFarEndFault.setValue(port.getFarEndFaultTbl());
				// Disabled here; the non-read-only branch below may re-enable it.
				edpFarEndFault.setEnabledAll(false);
			}
			else
			{
				edpAutoNego.setValue(autoNegot);
	
				int duplex = port.getFullDuplexTbl();
				// Speed 1 means 100M and any other value means 10M. For example, duplex 2 with
				// speed 1 selects 100M HDX, and duplex 1 with speed 2 selects 10M FDX.
				int tpSpeed = port.getCbftf150100MbpsTbl();
				if (duplex == 1)
				{
					if (tpSpeed == 1)
					{
						rdbForceHMFDX.setSelected(true);
					}
					else
					{
						rdbForceTMFDX.setSelected(true);
					}
				}
				else
				{
					if (tpSpeed == 1)
					{
						rdbForceHMHDX.setSelected(true);
					}
					else			
					{
						rdbForceTMHDX.setSelected(true);
					}
				}
	
				if (card.getMRevision().intValue() != 150
						&& port.getCrossTbl().intValue() != 4)
				{
					cobTxRxPairs.setSelectedValue(port.getCrossTbl());
				}
			}
			// Runs after the values are set, so the forced-mode buttons follow the new
			// auto-negotiation value.
			switchAutoNego();

			if (card.isReadOnly())
			{
				edpAutoNego.setEnabledAll(false);
				rdbForceTMFDX.setEnabled(false);
				rdbForceHMFDX.setEnabled(false);
				rdbForceTMHDX.setEnabled(false);
				rdbForceHMHDX.setEnabled(false);
				cobTxRxPairs.setEnabled(false);
				edpFarEndFault.setEnabledAll(false);

				btnSave.setEnabled(false);
			}
			else
			{
				edpAutoNego.setEnabledAll(true);
				// Forced buttons are re-enabled only when Disable is selected; otherwise they keep
				// the disabled state that switchAutoNego gave them.
				if (edpAutoNego.isDisableSelected())
				{
					rdbForceTMFDX.setEnabled(true);
					rdbForceHMFDX.setEnabled(true);
					rdbForceTMHDX.setEnabled(true);
					rdbForceHMHDX.setEnabled(true);
				}
	
				cobTxRxPairs.setEnabled(true);
				
				// Far-end fault becomes editable only when a next port exists, its
				// auto-negotiation value is 1, and this port's far-end value is not 3. For
				// example, a next-port value of 2 leaves the control disabled.
				if (nextPort != null
						&& nextPort.getAutoNegotTbl().intValue() == 1
						&& port.getFarEndFaultTbl().intValue() != 3)
				{
					edpFarEndFault.setEnabledAll(true);
				}
				
				btnSave.setEnabled(true);
			}

			super.updateUIValues();
		}
		// Cleared even when port is null, so programmatic changes are never reported as user
		// edits.
		uiChanged = false;
	}

	private void switchAutoNego()
	{
		if (edpAutoNego.isEnableSelected())
		{
			isAutoDulpSpd = true;
			rdbForceHMFDX.setEnabled(false);
			rdbForceHMHDX.setEnabled(false);
			rdbForceTMFDX.setEnabled(false);
			rdbForceTMHDX.setEnabled(false);
		}
		else
		{
			isAutoDulpSpd = false;
			rdbForceHMFDX.setEnabled(true);
			rdbForceHMHDX.setEnabled(true);
			rdbForceTMFDX.setEnabled(true);
			rdbForceTMHDX.setEnabled(true);
		}
	}

	/**
	 * register editable components
	 */
	private void registerEditableComponents()
	{
		registerEditableComponent(edpAutoNego);
		registerEditableComponent(rdbForceTMFDX);
		registerEditableComponent(rdbForceTMHDX);
		registerEditableComponent(cobTxRxPairs);
		registerEditableComponent(edpFarEndFault);

		registerEditableComponent(rdbForceHMFDX);
		registerEditableComponent(rdbForceHMHDX);
	}

	/**
	 * update data object based on component values.
	 */
	@Override
	public void updateMOValues()
	{
		if (port != null)
		{
			// This branch structure must match the layout built in getMainPanel.
			if (portIdx == 1
					|| (portIdx == 6 
							&& card.getFormFactor().intValue() == 4))
			{
				// In this layout speed is always written as 1 (100M); duplex is written as 1 for
				// FDX or 2 for HDX.
				if (rdbForceHMFDX.isSelected())
				{
					port.setFullDuplexTbl(1);
					port.setCbftf150100MbpsTbl(1);
				}
				if (rdbForceHMHDX.isSelected())
				{
					port.setFullDuplexTbl(2);
					port.setCbftf150100MbpsTbl(1);
				}
				port.setFarEndFaultTbl(edpFarEndFault.getValue());
			}
			else
			{
				// Auto-negotiation is written first; forced values follow only when Disable is
				// selected and isAutoDulpSpd agrees.
				port.setAutoNegotTbl(edpAutoNego.getValue());
				if (edpAutoNego.isDisableSelected() && !isAutoDulpSpd)
				{
					// Each button writes a (duplex, speed) pair: 10M FDX (1,2), 100M FDX (1,1),
					// 10M HDX (2,2), 100M HDX (2,1). The button group lets at most one of them
					// match.
					if (rdbForceTMFDX.isSelected())
					{
						port.setFullDuplexTbl(1);
						port.setCbftf150100MbpsTbl(2);
					}
					if (rdbForceHMFDX.isSelected())
					{
						port.setFullDuplexTbl(1);
						port.setCbftf150100MbpsTbl(1);
					}
					if (rdbForceTMHDX.isSelected())
					{
						port.setFullDuplexTbl(2);
						port.setCbftf150100MbpsTbl(2);
					}
					if (rdbForceHMHDX.isSelected())
					{
						port.setFullDuplexTbl(2);
						port.setCbftf150100MbpsTbl(1);
					}
				}
				
				// The test reads the current crossTbl, so once that value is 4 the combo is no
				// longer written back.
				if (card.getMRevision().intValue() != 150
						&& port.getCrossTbl().intValue() != 4)
				{
					port.setCrossTbl(cobTxRxPairs.getSelectedValue());
				}
			}
			// Re-syncs the button enablement and isAutoDulpSpd with the auto-negotiation control
			// after the save.
			switchAutoNego();
		}
		uiChanged = false;
	}

	/**
	 * add listeners to monitor the MO.
	 */
	@Override
	public void addMOListeners()
	{
		// Listeners go on the card and on this port.
		addMOListener(card);
		addMOListener(port);
	}

}
