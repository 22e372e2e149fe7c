/*
 * Builds the Swing card for a CPSMM100 management module. It shows device details, revisions,
 * primary status, link status and uptime, and lets the user edit the primary-selection choice, the
 * IP settings, four trap manager addresses and the MIB II contact, name and location. The
 * constructor stores the model, lays out the tabs through initComponents and then fills every
 * widget through updateUIValues. checkValues validates the seven address fields, and
 * updateMOValues copies the editable values back into the model. Both update methods clear the
 * inherited uiChanged flag. The Save button calls the inherited save() and then offers to also
 * write the settings to flash.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.agent.MCpsmm100;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.ui.utils.LabeledTextPanel;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * User interface of a CPSMM100 management module: description, attributes.
 */
public class AgentCpsmm100UI extends DefaultCardUI {
	@SuppressWarnings("unused")
	private static final Log log = LogFactory.getLog(AgentCpsmm100UI.class);

	/**
	 * The three localized choices below are passed to cobPrimarySel in this order, so this order
	 * sets the order of the combo entries.
	 */
	private static final String PRIMARY_SELECTION_WANT = 
		Utils.getResourceString("GUI_COMMON_LABEL_PRIMARY_SELECTION_WANT");
	private static final String PRIMARY_SELECTION_NOT_WANT = 
		Utils.getResourceString("GUI_COMMON_LABEL_PRIMARY_SELECTION_NOT_WANT");
	private static final String PRIMARY_SELECTION_ALWAYS = 
		Utils.getResourceString("GUI_COMMON_LABEL_PRIMARY_SELECTION_ALWAYS");

	/**
	 * Each of these labels is shown next to its field and is also passed to
	 * UIUtils.isValidIPAddress in checkValues, so one string names the field both on screen and in
	 * validation.
	 */
	private static final String IP_ADDRESS =
		Utils.getResourceString("GUI_CPSMM100_LABEL_IP_ADDRESS");
	private static final String SUBNET_MASK =
		Utils.getResourceString("GUI_CPSMM100_LABEL_SUBNET_MASK");
	private static final String GATEWAY =
		Utils.getResourceString("GUI_CPSMM100_LABEL_GATEWAY");
	private static final String TRAP_MGR_1 =
		Utils.getResourceString("GUI_CPSMM100_TRAP_MGR_1");
	private static final String TRAP_MGR_2 =
		Utils.getResourceString("GUI_CPSMM100_TRAP_MGR_2");
	private static final String TRAP_MGR_3 =
		Utils.getResourceString("GUI_CPSMM100_TRAP_MGR_3");
	private static final String TRAP_MGR_4 =
		Utils.getResourceString("GUI_CPSMM100_TRAP_MGR_4");

	/**
	 * The model object this card both reads from and writes to; both update methods skip all model
	 * access when it is null.
	 */
	private MCpsmm100 card;

	/**
	 * Created in getMainPanel, so updateUIValues cannot run before initComponents without a
	 * NullPointerException.
	 */
	private DeviceInfoPanel deviceInfoPanel; 

	/**
	 * Display-only revision fields: filled in updateUIValues, never registered as editable and
	 * never written back.
	 */
	private JTextField tfdSoftwareRev = Utils.createNonEditJTextField(10);
	private JTextField tfdHardwareRev = Utils.createNonEditJTextField(10);

	/**
	 * Status labels whose text is chosen in updateUIValues from whether the matching model value
	 * equals 1.
	 */
	private JLabel lblIsPrimary = new JLabel();
	private JLabel lblCanPrimary = new JLabel();

	private FPComboBox cobPrimarySel = new FPComboBox(new String[] {
			PRIMARY_SELECTION_WANT, PRIMARY_SELECTION_NOT_WANT,
			PRIMARY_SELECTION_ALWAYS });

	private JLabel lblEthernetLink = new JLabel();
	private JLabel lblICIFStatus = new JLabel();
	private JLabel lblLastGaspSupport = new JLabel();

	// IP Address group
	private JTextField tfdIPAddress = Utils.createEditableJTextField(10);
	private JTextField tfdSubnetMask = Utils.createEditableJTextField(10);
	private JTextField tfdGateway = Utils.createEditableJTextField(10);

	// Trap manager IP address group
	private JTextField tfdTrapMgr1 = Utils.createEditableJTextField(10);
	private JTextField tfdTrapMgr2 = Utils.createEditableJTextField(10);
	private JTextField tfdTrapMgr3 = Utils.createEditableJTextField(10);
	private JTextField tfdTrapMgr4 = Utils.createEditableJTextField(10);

	// MIB II data group
	private JTextField tfdContact = Utils.createEditableJTextField(20);
	private JTextField tfdName = Utils.createEditableJTextField(20);
	private JTextField tfdLocation = Utils.createEditableJTextField(20);
	/**
	 * Uptime is the one MIB II field that is not editable; it is not registered and not written
	 * back in updateMOValues.
	 */
	private JTextField tfdUptime = Utils.createNonEditJTextField(20);

	/**
	 * Disabled together with Save whenever the model reports itself read-only.
	 */
	private JButton btnReset = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));

	public AgentCpsmm100UI(MCpsmm100 card) {
		super(card);
		
		// Kept in a field of this type so the subclass-specific getters and setters of the model
		// can be called.
		this.card = card;
		
		// Widgets must exist before they are filled: updateUIValues dereferences deviceInfoPanel,
		// which initComponents creates through getMainPanel.
		initComponents();
		updateUIValues();
	}

	// Initialize UI components
	private void initComponents() {
		setLayout(new BorderLayout());

		// tabbedPane is not declared in this class, so it is inherited from DefaultCardUI.
		add(tabbedPane, BorderLayout.CENTER);
	
		// Assigns the inherited mainPanel field; inside getMainPanel a local variable of the same
		// name shadows it.
		mainPanel = getMainPanel();
		
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"),
				mainPanel);
		
		// The second tab shows the inherited cfgMgmt component, which is not built in this class.
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"),
				cfgMgmt);

		// Registration happens after getMainPanel has placed the widgets. The eleven widgets
		// registered below are exactly the ones enabled or disabled in updateUIValues and read in
		// updateMOValues.
		registerEditableComponents();
		addMOListeners();
	}

	// Register components that change internal card data
	// (for editing by user)
	private void registerEditableComponents() {
		registerEditableComponent(cobPrimarySel);
		registerEditableComponent(tfdIPAddress);
		registerEditableComponent(tfdSubnetMask);
		registerEditableComponent(tfdGateway);
		registerEditableComponent(tfdTrapMgr1);
		registerEditableComponent(tfdTrapMgr2);
		registerEditableComponent(tfdTrapMgr3);
		registerEditableComponent(tfdTrapMgr4);
		registerEditableComponent(tfdContact);
		registerEditableComponent(tfdName);
		registerEditableComponent(tfdLocation);
	}
	
	// Get panel with main module info and attributes
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		// Reused for each titled group: every reassignment builds a fresh BorderedPanel after the
		// previous one has already been added to its parent.
		JPanel borderedPanel = null;

		// Top info panel
		JPanel topPanel = Utils.createFixedHeightJPanel();
		topPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		mainPanel.add(topPanel);

		// Filled in updateUIValues with the index, slot, serial number and both model strings.
		deviceInfoPanel = new DeviceInfoPanel(4);
		topPanel.add(deviceInfoPanel);

		// Software revision panel
		borderedPanel = new BorderedPanel(
				Utils.getResourceString("GUI_CPSMM100_GROUP_SW_REV"));
		tfdSoftwareRev.setToolTipText(Utils.getResourceString
				("GUI_CPSMM100_TOOLTIP_SW_REV"));
		borderedPanel.add(tfdSoftwareRev);
		topPanel.add(borderedPanel);
        
		// Hardware revision panel
		borderedPanel = new BorderedPanel(
				Utils.getResourceString("GUI_CPSMM100_GROUP_HW_REV"));
		tfdHardwareRev.setToolTipText(Utils.getResourceString
				("GUI_CPSMM100_TOOLTIP_HW_REV"));
		borderedPanel.add(tfdHardwareRev);
		topPanel.add(borderedPanel);

		// PMM configurations panel
		JPanel pmmPanel = Utils.createFixedHeightJPanel();
		pmmPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		mainPanel.add(pmmPanel);

		// Stacks the status row and the address row vertically inside one titled group.
		JPanel panelPMMValues =
				new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_GROUP_NO_EFFECT"));
		panelPMMValues.setLayout(new BoxLayout(panelPMMValues, BoxLayout.Y_AXIS));
		pmmPanel.add(panelPMMValues);
        
		JPanel statusPanel = Utils.createFixedHeightJPanel();
		statusPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		panelPMMValues.add(statusPanel);

		JPanel panelPrimarySettings =
				new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_PRIMARY_SETTINGS"));
		panelPrimarySettings.setAlignmentX(Component.LEFT_ALIGNMENT);
		statusPanel.add(panelPrimarySettings);

		// Primary value panel
		borderedPanel = new BorderedPanel(Utils.getResourceString
				("GUI_COMMON_LABEL_PRIMARY_STATE"));
		lblIsPrimary.setToolTipText(Utils.getResourceString
				("GUI_CPSMM100_LABEL_IS_PRIMARY"));
		borderedPanel.add(lblIsPrimary);
		panelPrimarySettings.add(borderedPanel);

		// Primary control panel
		borderedPanel = new BorderedPanel(Utils.getResourceString
				("GUI_COMMON_LABEL_PRIMARY_ABILITY"));
		borderedPanel.add(lblCanPrimary);
		panelPrimarySettings.add(borderedPanel);

		// Primary desire list
		borderedPanel = new BorderedPanel(Utils.getResourceString
				("GUI_COMMON_LABEL_PRIMARY_SELECTION"));
		borderedPanel.add(cobPrimarySel);
		panelPrimarySettings.add(borderedPanel);

		// Ethernet link status panel
		borderedPanel = new BorderedPanel(Utils.getResourceString
				("GUI_CPSMM100_LABEL_ETHERLINK"));
		lblEthernetLink.setToolTipText(Utils.getResourceString
				("GUI_CPSMM100_TOOLTIP_ETHERLINK"));
		borderedPanel.add(lblEthernetLink);
		statusPanel.add(borderedPanel);

		// ICIF status
		borderedPanel = new BorderedPanel(Utils.getResourceString
				("GUI_CPSMM100_LABEL_ICIF_STATUS"));
		lblICIFStatus.setToolTipText(Utils.getResourceString
				("GUI_CPSMM100_TOOLTIP_ICIF_STATUS"));
		borderedPanel.add(lblICIFStatus);
		statusPanel.add(borderedPanel);

		// Last gasp support status
		borderedPanel = new BorderedPanel(Utils.getResourceString
				("GUI_CPSMM100_LABEL_LAST_GASP"));
		lblLastGaspSupport.setToolTipText(Utils.getResourceString
				("GUI_CPSMM100_TOOLTIP_LAST_GASP"));
		borderedPanel.add(lblLastGaspSupport);
		statusPanel.add(borderedPanel);

		// IP address config panel
        JPanel ipPanel = Utils.createFixedHeightJPanel();
		ipPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		panelPMMValues.add(ipPanel);

		// Lays the agent IP, trap manager and MIB II groups side by side. Each group sets
		// TOP_ALIGNMENT so that shorter columns hang from the top instead of being centred against
		// the tallest one.
		JPanel columnsPanel = new JPanel();
		columnsPanel.setLayout(new BoxLayout(columnsPanel, BoxLayout.X_AXIS));
		ipPanel.add(columnsPanel);
		
		borderedPanel = new BorderedPanel(Utils
				.getResourceString("GUI_CPSMM100_GROUP_AGENT_IP_CONFIG"));
		borderedPanel.setLayout(new BoxLayout(borderedPanel, BoxLayout.Y_AXIS));
		borderedPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		columnsPanel.add(borderedPanel);

		// Ip address
		LabeledTextPanel ltpIPAddress = new LabeledTextPanel(IP_ADDRESS,
				tfdIPAddress, Utils.getResourceString("GUI_CPSMM100_TOOLTIP_IP_ADDRESS"));
		// Trailing flow alignment right-aligns each label and field pair, so fields of the same
		// width line up in one column.
		ltpIPAddress.setLayout(new FlowLayout(FlowLayout.TRAILING, 0, 0));
		borderedPanel.add(ltpIPAddress);

		// Subnet mask
		LabeledTextPanel ltpSubnetMask = new LabeledTextPanel(SUBNET_MASK,
				tfdSubnetMask);
		ltpSubnetMask.setLayout(new FlowLayout(FlowLayout.TRAILING, 0, 0));
		borderedPanel.add(ltpSubnetMask);

		// Gateway
		LabeledTextPanel ltpGateway = new LabeledTextPanel(GATEWAY,
				tfdGateway);
		ltpGateway.setLayout(new FlowLayout(FlowLayout.TRAILING, 0, 0));
		borderedPanel.add(ltpGateway);


		// Trap manager IP address panel
		borderedPanel = new BorderedPanel(
				Utils.getResourceString("GUI_CPSMM100_GROUP_TRAP_MGR"));
		borderedPanel.setLayout(new BoxLayout(borderedPanel,
				BoxLayout.Y_AXIS));
		borderedPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		columnsPanel.add(borderedPanel);

		// Trap manager 1
		LabeledTextPanel ltpTrapMgr1 = new LabeledTextPanel(TRAP_MGR_1,
				tfdTrapMgr1, Utils.getResourceString("GUI_CPSMM100_TOOLTIP_TRAP_MGR"));
		ltpTrapMgr1.setLayout(new FlowLayout(FlowLayout.TRAILING, 0, 0));
		borderedPanel.add(ltpTrapMgr1);

		// Trap manager 2
		LabeledTextPanel ltpTrapMgr2 = new LabeledTextPanel(TRAP_MGR_2,
				tfdTrapMgr2, Utils.getResourceString("GUI_CPSMM100_TOOLTIP_TRAP_MGR"));
		ltpTrapMgr2.setLayout(new FlowLayout(FlowLayout.TRAILING, 0, 0));
		borderedPanel.add(ltpTrapMgr2);

		// Trap manager 3
		LabeledTextPanel ltpTrapMgr3 = new LabeledTextPanel(TRAP_MGR_3,
				tfdTrapMgr3, Utils.getResourceString("GUI_CPSMM100_TOOLTIP_TRAP_MGR"));
		ltpTrapMgr3.setLayout(new FlowLayout(FlowLayout.TRAILING, 0, 0));
		borderedPanel.add(ltpTrapMgr3);

		// Trap manager 4
		LabeledTextPanel ltpTrapMgr4 = new LabeledTextPanel(TRAP_MGR_4,
				tfdTrapMgr4, Utils.getResourceString("GUI_CPSMM100_TOOLTIP_TRAP_MGR"));
		ltpTrapMgr4.setLayout(new FlowLayout(FlowLayout.TRAILING, 0, 0));
		borderedPanel.add(ltpTrapMgr4);

		// MIB II information
		borderedPanel = new BorderedPanel(
				Utils.getResourceString("GUI_CPSMM100_GROUP_MIB2_DATA"));
		borderedPanel.setLayout(new BoxLayout(borderedPanel, BoxLayout.Y_AXIS));
		borderedPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		columnsPanel.add(borderedPanel);

		// MIB II information scrollable panel
		JPanel panelMIB2Data = Utils.createScrollableLabel(2, 25, 
				Utils.getResourceString("GUI_CPSMM100_LABEL_MIB2_DATA"));
		panelMIB2Data.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		panelMIB2Data.setAlignmentX(Component.LEFT_ALIGNMENT);
		borderedPanel.add(panelMIB2Data);

		// System contact
		LabeledTextPanel ltpContact = new LabeledTextPanel
				(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_CONTACT"),
						tfdContact, Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SYS_CONTACT"));
		ltpContact.setLayout(new FlowLayout(FlowLayout.TRAILING, 0, 0));
		ltpContact.setAlignmentX(Component.LEFT_ALIGNMENT);
		borderedPanel.add(ltpContact);

		// System name
		LabeledTextPanel ltpName = new LabeledTextPanel
				(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"),
						tfdName, Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SYS_NAME"));
		ltpName.setLayout(new FlowLayout(FlowLayout.TRAILING, 0, 0));
		ltpName.setAlignmentX(Component.LEFT_ALIGNMENT);
		borderedPanel.add(ltpName);

		// System location
		LabeledTextPanel ltpLocation = new LabeledTextPanel
				(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_LOCATION"),
						tfdLocation, Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SYS_LOCATION"));
		ltpLocation.setLayout(new FlowLayout(FlowLayout.TRAILING, 0, 0));
		ltpLocation.setAlignmentX(Component.LEFT_ALIGNMENT);
		borderedPanel.add(ltpLocation);

		// System uptime
		LabeledTextPanel ltpUptime = new LabeledTextPanel
				(Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME"),
						tfdUptime, Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME"));
		ltpUptime.setLayout(new FlowLayout(FlowLayout.TRAILING, 0, 0));
		ltpUptime.setAlignmentX(Component.LEFT_ALIGNMENT);
		borderedPanel.add(ltpUptime);

		// Not primary management module access panel
		mainPanel.add(notPriMgmtModPanel);

		// Spacer
		mainPanel.add(Box.createVerticalGlue());

		// Button panel
		buttonPanel = Utils.createFixedHeightJPanel();
		// Buttons are right-aligned with 10 pixels between them and 5 above and below. btnRefresh,
		// btnSave and btnHelp come from the superclass.
		buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));

		buttonPanel.add(btnReset);
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		
		// Reset button listener
		btnReset.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Calls the model directly, with no confirmation dialog and no widget refresh in
				// this listener.
				card.reset();
			}
		});

		// Save button listener - first to software and then to card flash memory
		btnSave.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The flash dialog is shown after save() returns, whatever save() did.
				save();
				
				int choice = JOptionPane
						.showConfirmDialog(SwingUtilities
								.getWindowAncestor(AgentCpsmm100UI.this),
								Utils.getResourceString("GUI_CPSMM100_LABEL_SAVE_TO_FLASH_2"),
								Utils.getResourceString("GUI_CPSMM100_TITLE_SAVE"),
								JOptionPane.YES_NO_OPTION);

				// Only an explicit Yes writes to flash; No, or closing the dialog (CLOSED_OPTION),
				// leaves the flash untouched.
				if (choice == JOptionPane.YES_OPTION) {
					card.saveToFlash();
				}
			}
		});
		
		mainPanel.add(buttonPanel);

		return mainPanel;
	}
	
	// Update UI values from MO
	@Override
	public void updateUIValues() {
		if (card != null) {
			// The three getters must return non-null values, because toString() on a null Integer
			// throws a NullPointerException.
			Integer biaIndex = card.getBiaIndex();
			Integer slotIndex = card.getSlotIndex();
			Integer serialNumber = card.getSerialNumber();
			deviceInfoPanel.updateDetails(
					biaIndex.toString(), slotIndex.toString(), serialNumber.toString(),
					card.getFullModel(), card.getLongModel());

			tfdSoftwareRev.setText(card.getSwRevision());
			tfdHardwareRev.setText(card.getHwRevision());

			Integer isPrimary = card.getIsPrimary();
			// Only the exact value 1 counts as primary; 0, 2 or any other value shows the standby
			// text. Unboxing a null here would throw. The three status checks below follow the
			// same 1-versus-everything-else rule.
			if (isPrimary.intValue() == 1) {
				lblIsPrimary.setText(Utils.getResourceString("GUI_COMMON_LABEL_PRIMARY"));
			}
			else {
				lblIsPrimary.setText(Utils.getResourceString("GUI_COMMON_LABEL_STANDBY"));
			}

			Integer canPrimary = card.getCanPrimary();
			if (canPrimary.intValue() == 1) {
				lblCanPrimary.setText(Utils.getResourceString("GUI_COMMON_LABEL_CAN"));
			} else {
				lblCanPrimary.setText(Utils.getResourceString("GUI_COMMON_LABEL_CAN_NOT"));
			}
			// Selects the combo entry for the model's stored preference; updateMOValues reads it
			// back through getSelectedValue.
			cobPrimarySel.setSelectedValue(card.getWantPrimary());

			Integer ethernetLink = card.getEthernetLink();
			if (ethernetLink.intValue() == 1) {
				lblEthernetLink.setText(Utils.getResourceString("DEVICE_SUM_COMMON_ON"));
			}
			else {
				lblEthernetLink.setText(Utils.getResourceString("DEVICE_SUM_COMMON_OFF"));
			}

			Integer icif = card.getICIF();
			if (icif.intValue() == 1) {
				lblICIFStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_YES"));
			} else {
				lblICIFStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_NO"));
			}

			Integer lastGasp = card.getLastGasp();
			if (lastGasp.intValue() == 1) {
				lblLastGaspSupport.setText(Utils.getResourceString("GUI_COMMON_LABEL_YES"));
			}
			else {
				lblLastGaspSupport.setText(Utils.getResourceString("GUI_COMMON_LABEL_NO"));
			}

			tfdIPAddress.setText(card.getIPAddress());
			tfdSubnetMask.setText(card.getSubnetMask());
			tfdGateway.setText(card.getGateway());

			tfdTrapMgr1.setText(card.getSNMPTrapMgr());
			tfdTrapMgr2.setText(card.getSNMPTrapMgr2());
			tfdTrapMgr3.setText(card.getSNMPTrapMgr3());
			tfdTrapMgr4.setText(card.getSNMPTrapMgr4());

			tfdContact.setText(card.getSysContact());
			tfdName.setText(card.getSysName());
			tfdLocation.setText(card.getSysLocation());
			tfdUptime.setText(card.getSysUpTime());
			
			// Read-only mode disables the same eleven registered widgets plus Reset and Save.
			// Refresh and Help are left to the superclass, so the user can still reload and view
			// the data.
			if (card.isReadOnly()) {
				cobPrimarySel.setEnabled(false);
				tfdIPAddress.setEnabled(false);
				tfdSubnetMask.setEnabled(false);
				tfdGateway.setEnabled(false);
				tfdTrapMgr1.setEnabled(false);
				tfdTrapMgr2.setEnabled(false);
				tfdTrapMgr3.setEnabled(false);
				tfdTrapMgr4.setEnabled(false);
				tfdContact.setEnabled(false);
				tfdName.setEnabled(false);
				tfdLocation.setEnabled(false);

				btnReset.setEnabled(false);
				btnSave.setEnabled(false);
			}
			else {
				cobPrimarySel.setEnabled(true);
				tfdIPAddress.setEnabled(true);
				tfdSubnetMask.setEnabled(true);
				tfdGateway.setEnabled(true);
				tfdTrapMgr1.setEnabled(true);
				tfdTrapMgr2.setEnabled(true);
				tfdTrapMgr3.setEnabled(true);
				tfdTrapMgr4.setEnabled(true);
				tfdContact.setEnabled(true);
				tfdName.setEnabled(true);
				tfdLocation.setEnabled(true);

				btnReset.setEnabled(true);
				btnSave.setEnabled(true);
			}

			// Runs only after this class has filled its own widgets, and only when card is
			// non-null.
			super.updateUIValues();
		}
		
		// Cleared last, after every widget has been filled, so right after a refresh the form
		// counts as unchanged. This also happens when card is null.
		uiChanged = false;
	}

	// Check entered data. Return false if incorrect data found
	@Override
	protected boolean checkValues() {
		// Fields are checked in a fixed order, and the first failure focuses that field and
		// returns false, so later fields are not checked. For example, if both the subnet mask and
		// trap manager 2 are invalid, only the subnet mask is reported; trap manager 2 is reported
		// on the next attempt. Contact, name and location are not validated here.
		if (!UIUtils.isValidIPAddress(this, tfdIPAddress.getText(), IP_ADDRESS)) {
			tfdIPAddress.requestFocusInWindow();
			return false;
		}
		
		if (!UIUtils.isValidIPAddress(this, tfdSubnetMask.getText(), SUBNET_MASK)) {
			tfdSubnetMask.requestFocusInWindow();
			return false;
		}

		if (!UIUtils.isValidIPAddress(this, tfdGateway.getText(), GATEWAY)) {
			tfdGateway.requestFocusInWindow();
			return false;
		}

		if (!UIUtils.isValidIPAddress(this, tfdTrapMgr1.getText(), TRAP_MGR_1)) {
			tfdTrapMgr1.requestFocusInWindow();
			return false;
		}
		
		if (!UIUtils.isValidIPAddress(this, tfdTrapMgr2.getText(), TRAP_MGR_2)) {
			tfdTrapMgr2.requestFocusInWindow();
			return false;
		}
		
		if (!UIUtils.isValidIPAddress(this, tfdTrapMgr3.getText(), TRAP_MGR_3)) {
			tfdTrapMgr3.requestFocusInWindow();
			return false;
		}
		
		if (!UIUtils.isValidIPAddress(this, tfdTrapMgr4.getText(), TRAP_MGR_4)) {
			tfdTrapMgr4.requestFocusInWindow();
			return false;
		}
		
		return true;
	}

	// Update MO values from UI
	@Override
	public void updateMOValues() {
		if (card != null) {
			// The combo's selected value is passed straight to the model, matching the
			// setSelectedValue call in updateUIValues.
			card.setWantPrimary(cobPrimarySel.getSelectedValue());

			// The text goes to the model exactly as typed: no trimming or validation happens in
			// this method, and checking the addresses is left to checkValues.
			card.setIPAddress(tfdIPAddress.getText());
			card.setSubnetMask(tfdSubnetMask.getText());
			card.setGateway(tfdGateway.getText());
			card.setSNMPTrapMgr(tfdTrapMgr1.getText());
			card.setSNMPTrapMgr2(tfdTrapMgr2.getText());
			card.setSNMPTrapMgr3(tfdTrapMgr3.getText());
			card.setSNMPTrapMgr4(tfdTrapMgr4.getText());
			card.setSysContact(tfdContact.getText());
			card.setSysName(tfdName.getText());
			card.setSysLocation(tfdLocation.getText());
		}
		
		// Cleared even when card is null, so the form no longer counts as changed after this call.
		uiChanged = false;
	}
}
