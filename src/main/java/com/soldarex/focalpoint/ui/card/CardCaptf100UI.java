/*
 * Builds a Swing panel that shows the state of one MCaptf100 card and fills it from that card's
 * getters. The constructor first lays out the components through initComponents and getMainPanel,
 * then runs updateUIValues, which writes the card's values into the fields created during layout.
 * Inherited members such as tabbedPane, cfgMgmt, notPriMgmtModPanel, btnRefresh and btnHelp are
 * placed here rather than created. The main tab holds device info, connectors, state boxes and
 * emulation mode, and a second tab holds configuration management.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCaptf100;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CardCaptf100UI extends DefaultCardUI {

	private static final Log log = LogFactory.getLog(CardCaptf100UI.class);

	/**
	 * Kept as the concrete MCaptf100 type so card-specific getters are reachable; when null,
	 * updateUIValues does nothing at all.
	 */
	private MCaptf100 card;
	private DeviceInfoPanel deviceInfoPanel;
	private JTextField _copConnText;
	private JTextField _fiberConnText;
	private JTextField _fwRevText;
	private JTextField _emulatesText;
	private LabeledStateBox _inUseTBox;
    private LabeledStateBox _fiberLinkTBox;
    private LabeledStateBox _faultTBox;

	public CardCaptf100UI( MCaptf100 card ) {
		super(card);
		this.card = card;
		// Must run before updateUIValues, because the update writes into text fields and state
		// boxes that only exist once the layout has been built.
		initComponents();
		updateUIValues();
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
		mainPanel = getMainPanel();
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);
		// Registered after the components exist, so any listener that triggers a refresh finds the
		// fields already created.
		addMOListeners();
	}
	
	private JPanel getMainPanel() {
		// Main panel. Vertical.
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		JPanel borderedPanel = null;
		
		// Panel 1
		JPanel panel1 = Utils.createFixedHeightJPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		deviceInfoPanel = new DeviceInfoPanel(4);
		panel1.add(deviceInfoPanel);

		// FW Rev
		borderedPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
		_fwRevText = Utils.createNonEditJTextField(10);
		_fwRevText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
		borderedPanel.add(_fwRevText);
		panel1.add(borderedPanel);

		mainPanel.add(panel1);

		// Panel 2
		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel pan21 = new JPanel();
		pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

			JPanel pan21a = new JPanel(new BorderLayout());
			pan21a.setAlignmentY(Component.TOP_ALIGNMENT);
			
				// CopP conn.
				JPanel copConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
				_copConnText = AppUtils.createConnectorDescrField();
				_copConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
				copConnPanel.add(_copConnText);

				// Fiber conn.
				JPanel fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
				_fiberConnText = AppUtils.createConnectorDescrField();
				_fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
				fiberConnPanel.add(_fiberConnText);

				// Add panels there.
				pan21a.add(copConnPanel, BorderLayout.NORTH);
				pan21a.add(fiberConnPanel, BorderLayout.SOUTH);
			
			// Four rows with a zero column count gives one column here, so the three state boxes
			// fill the top three rows.
			JPanel pan21b = new JPanel(new GridLayout(4,0,0,0));
			pan21b.setAlignmentY(Component.TOP_ALIGNMENT);

				// In use
				_inUseTBox = new LabeledStateBox(Utils.getResourceString("GUI_CAPTF100_LABEL_INUSE"));
				_inUseTBox.setToolTipText(Utils.getResourceString("GUI_CAPTF100_TOOLTIP_LABEL_INUSE"));

				// Fiber Link
				_fiberLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
				_fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));

				// Fault
				_faultTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
				_faultTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
				// Fault state value 1 is drawn in yellow on this box.
				_faultTBox.setStateColor(1, Color.yellow);
				
				// Add labels there.
				pan21b.add(_inUseTBox);
				pan21b.add(_fiberLinkTBox);
				pan21b.add(_faultTBox);
			
			
			// Panel 3
			JPanel pan21c = new JPanel(new FlowLayout(FlowLayout.LEADING));
			pan21c.setAlignmentY(Component.TOP_ALIGNMENT);

				// Emulation mode
				JPanel emulatePanel = new GroupBox(Utils.getResourceString("GUI_CAPTF100_LABEL_EMULATE"));
				_emulatesText = Utils.createNonEditJTextField(15);
				_emulatesText.setToolTipText(Utils.getResourceString("GUI_CAPTF100_TOOLTIP_EMULATE"));
				emulatePanel.add(_emulatesText);
				emulatePanel.setAlignmentY(Component.TOP_ALIGNMENT);
				pan21c.add(emulatePanel);

			
		pan21.add(pan21a);
		pan21.add(pan21b);

		pan2.add(pan21);

		mainPanel.add(pan2);			// Panel 2
		mainPanel.add(pan21c);			// Panel 3
		// The inherited panel is placed below the emulation row.
		mainPanel.add(notPriMgmtModPanel);
		// The glue absorbs spare height so the button row stays at the bottom of the tab.
		mainPanel.add(Box.createVerticalGlue());
		
		// Add common button panel
		buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnHelp);
		mainPanel.add(buttonPanel);

		return mainPanel;
	}
	
	@Override
	public void updateUIValues() {
		// A null card skips every update, including the superclass update on the last line.
		if (card != null) {
			Integer biaIndex = card.getBiaIndex();
			Integer slotIndex = card.getSlotIndex();
			Integer serialNumber = card.getSerialNumber();
			// Each of these Integer values must be non-null, since toString is called on them
			// directly.
			deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(), 
									serialNumber.toString(), card.getFullModel(), 
									card.getLongModel());
			// Connector A feeds the fiber field and connector B feeds the copper field; each int
			// code is turned into text by CpsConnector.
			_fiberConnText.setText(CpsConnector.getConnectorDescr(card.getConnA().intValue()));
			_copConnText.setText(CpsConnector.getConnectorDescr(card.getConnB().intValue()));
			_inUseTBox.setState(card.getInUse().intValue());
			_fiberLinkTBox.setState(card.getFiberLink().intValue());
			_faultTBox.setState(card.getFault().intValue());
			// The numeric firmware revision is shown through UIUtils.num2Char rather than as a
			// number.
			_fwRevText.setText(UIUtils.num2Char(card.getFirmwareRev()));
			// Matched as text, so an emulation value of 2 becomes "2" and selects the VAL2
			// resource; any value other than 1, 2 or 3 shows the common unknown text.
			String emulate = card.getEmulates().toString();
			if (emulate.equals("1")) 
				_emulatesText.setText(
						Utils.getResourceString("GUI_CAPTF100_EMULATE_VAL1"));
			else if (emulate.equals("2")) 
				_emulatesText.setText(
						Utils.getResourceString("GUI_CAPTF100_EMULATE_VAL2"));
			else if (emulate.equals("3")) 
				_emulatesText.setText(
						Utils.getResourceString("GUI_CAPTF100_EMULATE_VAL3"));
			else
				_emulatesText.setText(
						Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN"));
			// Called after the card-specific fields are filled, and only for a non-null card.
			super.updateUIValues();
		}
	}

}
