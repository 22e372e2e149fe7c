/*
 * Builds the main tab for an MCgetf100 card, which shows device info, the self-test result, device
 * status, link pass-through and remote fault detection, and adds it beside the inherited
 * configuration management tab. The constructor lays out the widgets first and then calls
 * updateUIValues, which fills them from the card and sets which ones can be edited. updateMOValues
 * writes the toggle values back. A remote fault detect value of 3 on the card both hides that
 * panel and blocks writing the value back.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.converter.MCgetf100;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CardCgetf100UI extends DefaultCardUI {

	private static final Log log = LogFactory.getLog(CardCgetf100UI.class);

	private MCgetf100 card;

	private DeviceInfoPanel deviceInfoPanel;

	private EnableDisablePanel edpCardStatus = new EnableDisablePanel(
		Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_ENABLE"),
		Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_DISABLE"));
	private JLabel lblSelfTest = new JLabel();

	private EnableDisablePanel edpTLinkPassThrough = new EnableDisablePanel(
		Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"),
		Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));
	private EnableDisablePanel edpRemoteFaultDetect = new EnableDisablePanel(
		Utils.getResourceString("GUI_CGETF100_TOOLTIP_REM_FLT_DET_ENA"),
		Utils.getResourceString("GUI_CGETF100_TOOLTIP_REM_FLT_DET_DIS"));
	/**
	 * Kept as a field because updateUIValues shows or hides it after getMainPanel has built it.
	 */
	JPanel RmtFaultDetectPanel;
	
	public CardCgetf100UI(MCgetf100 card) {
		super(card);
		this.card = card;
		
		// initComponents has to run before updateUIValues, since the latter uses deviceInfoPanel
		// and RmtFaultDetectPanel, which exist only once getMainPanel has run.
		initComponents();
		
		updateUIValues();
	}
	
	private void initComponents() {
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
		
		mainPanel = getMainPanel();
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
		
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);
		
		registerEditableComponents();
		addMOListeners();
	}

	/**
	 * The three toggle panels are the only components this class passes to
	 * registerEditableComponent.
	 */
	private void registerEditableComponents() {
		registerEditableComponent(edpCardStatus);
		registerEditableComponent(edpTLinkPassThrough);
		registerEditableComponent(edpRemoteFaultDetect);

	}

	private JPanel getMainPanel()  {

		JPanel mainPanel = new JPanel();

			// Rows stack vertically: device info first, then a row with self test, device status
			// and a link monitoring group holding the pass-through and remote fault toggles; the
			// vertical glue pushes the inherited button panel to the bottom.
			mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
				JPanel borderedPanel = null;

				JPanel panel0 = Utils.createFixedHeightJPanel();
					panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

					deviceInfoPanel = new DeviceInfoPanel(4);
					panel0.add(deviceInfoPanel);

				mainPanel.add(panel0);

				JPanel panel1 = Utils.createFixedHeightJPanel();
				mainPanel.add(panel1);
				panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
					borderedPanel = new BorderedPanel(Utils.getResourceString
													  ("GUI_CMEFG100_LABEL_SELF_TEST"));
						lblSelfTest.setToolTipText(Utils.getResourceString
												   ("GUI_CBFTF100_TOOLTIP_SELF_TEST"));
						borderedPanel.add(lblSelfTest);
					panel1.add(borderedPanel);

					borderedPanel = new BorderedPanel(Utils.getResourceString
													  ("GUI_COMMON_LABEL_DEVICE_STATUS"));
						borderedPanel.add(edpCardStatus);
					panel1.add(borderedPanel);

					JPanel panelLinkMonitor = new BorderedPanel(Utils.getResourceString
															   ("GUI_COMMON_LABEL_LINK_MONITORING"));
					panelLinkMonitor.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
					
					panel1.add(panelLinkMonitor);

					borderedPanel = new BorderedPanel(Utils.getResourceString
												  ("GUI_COMMON_GROUP_LINK_PASS_THRU"));
						borderedPanel.add(edpTLinkPassThrough);
					panelLinkMonitor.add(borderedPanel);

					RmtFaultDetectPanel = new BorderedPanel(Utils.getResourceString
															      ("GUI_CGETF100_LABEL_REM_FLT_DET"));
						RmtFaultDetectPanel.add(edpRemoteFaultDetect);
					panelLinkMonitor.add(RmtFaultDetectPanel);

			mainPanel.add(configModePanel);
			mainPanel.add(notPriMgmtModPanel);
			mainPanel.add(Box.createVerticalGlue());
			mainPanel.add(buttonPanel);

		return mainPanel;
	}
	
	@Override
	public void updateUIValues() {
		if (card != null) {
			Integer biaIndex = card.getBiaIndex();
			Integer slotIndex = card.getSlotIndex();
			Integer serialNumber = card.getSerialNumber();
			deviceInfoPanel.updateDetails(
				biaIndex.toString(),
				slotIndex.toString(),
				serialNumber.toString(),
				card.getFullModel(),
				card.getLongModel());
			edpCardStatus.setValue(card.getEnabled());
			Integer fault = card.getFault();
			// Only a fault value of 1 reads as failed; any other value shows passed.
			if (fault.intValue() == 1){
				lblSelfTest.setText(Utils.getResourceString("GUI_COMMON_LABEL_FAILED"));
			} else lblSelfTest.setText(Utils.getResourceString("GUI_COMMON_LABEL_PASSED"));

			edpTLinkPassThrough.setValue(card.getLinkPassthrough());
			edpRemoteFaultDetect.setValue(card.getRmtFaultDetect());

			if (card.isReadOnly()) {
				edpCardStatus.setEnabledAll(false);
				edpTLinkPassThrough.setEnabledAll(false);
				edpRemoteFaultDetect.setEnabledAll(false);
				btnSave.setEnabled(false);
			}  else  {
				edpCardStatus.setEnabledAll(true);
				edpTLinkPassThrough.setEnabledAll(true);
				edpRemoteFaultDetect.setEnabledAll(true);
				btnSave.setEnabled(true);
			}

			
			// Comes after the read-only block, so a fiber auto-negotiation value of 1 disables the
			// pass-through toggle even on a writable card, overriding the enable just above.
			if (card.getFiberAutoNegot().intValue() == 1){
				edpTLinkPassThrough.setEnabledAll(false);
			}
			
			// a remote fault detect value of 3 hides the panel
			if (card.getRmtFaultDetect().intValue() == 3) {
				RmtFaultDetectPanel.setVisible(false);
			} else RmtFaultDetectPanel.setVisible(true);
			
			// The inherited refresh runs last and only when a card is present.
			super.updateUIValues();
		}
		
		uiChanged = false;
	}
	
	@Override
	public void updateMOValues() {
		if (card != null) {
			card.setEnabled(edpCardStatus.getValue());
			// The pass-through value is written even when auto-negotiation disabled its toggle;
			// the remote fault guard below reads the card's current value, not the UI, so while
			// the card holds 3 and the panel is hidden the toggle's value never replaces it.
			card.setLinkPassthrough(edpTLinkPassThrough.getValue());
			// only written back while the value is below 3
			if (card.getRmtFaultDetect().intValue() < 3)
				card.setRmtFaultDetect(edpRemoteFaultDetect.getValue());
		}
		
		uiChanged = false;
	}

}
