/*
 * Shows a power-supply card in a single "MAIN" tab with card identity details, five dial meters
 * with status boxes (power, temperature, voltage, two fans) and three read-only fields taken from
 * a sensor extension entry. The constructor gathers sensor objects from the card's ports, builds
 * the widgets, then fills them, and updateUIValues must follow initComponents because it writes
 * into the meters, boxes and fields created there. Each sensor reading is routed to a meter by
 * matching the owning port's physical-entity name, kept in sensorTypes under the port's SNMP
 * index, against fixed substrings. Listeners go on the card and every one of its ports, and
 * removeMOListeners takes them off in the same way.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.mo.ion.IonMPortPowerSupply;
import com.tn.ion.focalpoint.mo.ion.Ionps;
import com.tn.ion.focalpoint.mo.publicmo.entityobj.MEntityPhysical;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionentitysensor.MEntitySensorValue;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionentitysensor.MionEntSensorExtEntry;
import com.tn.ion.focalpoint.ui.DetailUI;
import com.tn.ion.focalpoint.ui.ion.port.IONSensorEnums;
import com.tn.ion.focalpoint.ui.ion.utils.IonMainPanel;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.utils.JMeter;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IonPSUI extends IonCardAbstractUI implements DetailUI {

	/**
	 * Log object for IonPSUI.
	 */
	private static final Log log = LogFactory.getLog(IonPSUI.class);

	/**
	 * Passed as the third constructor argument of every meter, so all five dials share it.
	 */
	private static final int RADIUS = 70;

	private MEntityPhysical entPhysical;
	/**
	 * Rebuilt from scratch on each assignMOs call, holding one sensor value per port in port
	 * order.
	 */
	private Collection<MEntitySensorValue> mEntitySensorValue;
	/**
	 * Holds only the extension entry of the last port iterated, because each loop pass overwrites
	 * it.
	 */
	private MionEntSensorExtEntry mionEntSensorExtEntry;

	private FPTabbedPane tabbedPane = new FPTabbedPane();

	private IonMainPanel cardInfoPanel;

	private LabeledStateBox boxVoltageStatus;
	private LabeledStateBox boxPowerStatus;
	private LabeledStateBox boxTempStatus;
	private LabeledStateBox boxFan1Status;
	private LabeledStateBox boxFan2Status;

	private JMeter _powerMeter;
	private JMeter _voltageMeter;
	private JMeter _tempMeter;
	private JMeter _fan1Meter;
	private JMeter _fan2Meter;

	private JTextField txtModuleType;
	private JTextField txtMasterSlave;
	private JTextField txtRelayInstalled;

	private Collection<IonMPortPowerSupply> ports;

	/**
	 * Maps a port's SNMP index to its physical-entity name; a repeated index overwrites the
	 * earlier name, and entries are never removed between refreshes.
	 */
	private HashMap<String, String> sensorTypes = new HashMap<String, String>();

	private Ionps card;

	/**
	 * Creates new instance of IonPSUI.
	 * 
	 * @param card
	 *            power supply card from which the ui will get data.
	 */
	public IonPSUI(final Ionps card) {
		super(card);

		// Stored before assignMOs runs, because that method iterates this card's ports.
		this.card = card;
		entPhysical = card.getEntityPhysical();

		// Order matters: sensors are collected first, widgets are built next, and values are
		// written last into those widgets.
		assignMOs();
		initComponents();
		updateUIValues();
	}

	/************************************************
	 * 
	 * Init Components functions
	 * 
	 ***********************************************/

	/**
	 * Inits the components.
	 */
	private void initComponents() {
		setLayout(new BorderLayout());

		this.add(tabbedPane, BorderLayout.CENTER);

		// getMainPanel creates cardInfoPanel, so it has to run before registerEditableComponents
		// registers that panel.
		tabbedPane.add("MAIN", getMainPanel());
		registerEditableComponents();
		addMOListeners();

		refresh();
	}

	private void assignMOs() {
		try {
			// A new list on every call keeps repeated refreshes from piling up duplicate sensor
			// values.
			mEntitySensorValue = new ArrayList<MEntitySensorValue>();
			for (IonMPort m : card.getIonPorts()) {
				// Assumes every port of this card is a power-supply port; a failed cast is handled
				// like any other exception in the catch below.
				IonMPortPowerSupply _port = (IonMPortPowerSupply) m;
				mEntitySensorValue.add(_port.getSensorValue());
				mionEntSensorExtEntry = _port.getSensorExt();

				sensorTypes.put(_port.getSnmpIndex(), _port.getEntityPhysical()
						.getName());
			}
		} catch (Exception ex) {
			// The stack trace goes to standard error and construction carries on with whatever
			// sensors were gathered before the failure.
			ex.printStackTrace();
		}
	}

	/**
	 * Register editable components.
	 * <p>
	 * Put components which are to be checked for contents modification automatically.
	 */
	private void registerEditableComponents() {
		registerEditableComponent(cardInfoPanel);
	}

	/**
	 * Gets the main panel.
	 * 
	 * @return the main panel
	 */
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new javax.swing.BoxLayout(mainPanel,
				javax.swing.BoxLayout.Y_AXIS));

		JPanel pnlMasterSlaveMode = null;

		JPanel panel0 = Utils.createFixedHeightJPanel();
		panel0.setLayout(new FlowLayout(FlowLayout.LEADING));

		// add card info
		cardInfoPanel = new IonMainPanel();
		panel0.add(cardInfoPanel);

		// add main panel items to main panel
		mainPanel.add(panel0);

		// ///////////////////////////////////
		// Dials
		// ///////////////////////////////////

		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel pan21 = new JPanel();
		pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

		JPanel pnlPower = new JPanel(new BorderLayout());
		pnlPower.setAlignmentY(TOP_ALIGNMENT);
		JPanel pnlTemperature = new JPanel(new BorderLayout());
		pnlTemperature.setAlignmentY(TOP_ALIGNMENT);
		JPanel pnlFan1 = new JPanel(new BorderLayout());
		pnlFan1.setAlignmentY(TOP_ALIGNMENT);
		JPanel pnlFan2 = new JPanel(new BorderLayout());
		pnlFan2.setAlignmentY(TOP_ALIGNMENT);
		JPanel pnlVoltage = new JPanel(new BorderLayout());
		pnlVoltage.setAlignmentY(TOP_ALIGNMENT);

		String label = Utils
				.getResourceString("GUI_CPSMP100_GROUPBOX_POWER_DELIVERED");
		_powerMeter = new JMeter(180, 270, RADIUS, 120, 30, 100, 110, label);
		JPanel powerMeterPanel = getMeterPanel(label, _powerMeter);

		// Seeds the power dial with 90 before any reading arrives; updateUIValues overwrites it
		// only if a port name contains "Power".
		_powerMeter.getModel().setValue(90);

		label = "Voltage Supplied in milliVolts";
		_voltageMeter = new JMeter(180, 270, RADIUS, 15000, 3000, 13000, 14000,
				label);
		JPanel voltageMeterPanel = getMeterPanel(label, _voltageMeter);

		label = Utils.getResourceString("GUI_CPSMP100_GROUPBOX_CHASSIS_TEMP");
		_tempMeter = new JMeter(180, 270, RADIUS, 70, 14, 50, 60, label);
		JPanel tempMeterPanel = getMeterPanel(label, _tempMeter);

		label = Utils.getResourceString("GUI_ION_PS_FAN1_SPEED");
		_fan1Meter = new JMeter(180, 270, RADIUS, 9000, 2000, 9000, 9000, label);
		JPanel fan1MeterPanel = getMeterPanel(label, _fan1Meter);

		label = Utils.getResourceString("GUI_ION_PS_FAN2_SPEED");
		_fan2Meter = new JMeter(180, 270, RADIUS, 9000, 2000, 9000, 9000, label);
		JPanel fan2MeterPanel = getMeterPanel(label, _fan2Meter);

		pnlPower.add(powerMeterPanel, BorderLayout.NORTH);
		pnlTemperature.add(tempMeterPanel, BorderLayout.NORTH);
		pnlVoltage.add(voltageMeterPanel, BorderLayout.NORTH);
		pnlFan1.add(fan1MeterPanel, BorderLayout.NORTH);
		pnlFan2.add(fan2MeterPanel, BorderLayout.NORTH);

		boxPowerStatus = new LabeledStateBox("Power Status");
		boxFan1Status = new LabeledStateBox("Fan-1 Status");
		// State 1 is drawn yellow on the fan, voltage and temperature boxes, while the power box
		// keeps its default colour for that state.
		boxFan1Status.setStateColor(1, Color.yellow);
		boxFan2Status = new LabeledStateBox("Fan-2 Status");
		boxFan2Status.setStateColor(1, Color.yellow);
		boxVoltageStatus = new LabeledStateBox("Voltage Status");
		boxVoltageStatus.setStateColor(1, Color.yellow);
		boxTempStatus = new LabeledStateBox("Temperature Status");
		boxTempStatus.setStateColor(1, Color.yellow);

		pnlPower.add(boxPowerStatus, BorderLayout.CENTER);
		pnlTemperature.add(boxTempStatus, BorderLayout.CENTER);
		pnlVoltage.add(boxVoltageStatus, BorderLayout.CENTER);
		pnlFan1.add(boxFan1Status, BorderLayout.CENTER);
		pnlFan2.add(boxFan2Status, BorderLayout.CENTER);

		// Add order sets the left-to-right order of the dials: power, temperature, voltage, fan 1,
		// fan 2.
		pan21.add(pnlPower);
		pan21.add(pnlTemperature);
		pan21.add(pnlVoltage);
		pan21.add(pnlFan1);
		pan21.add(pnlFan2);
		pan2.add(pan21);

		// ////////////////////////////////////
		// Miscellaneous info
		// //////////////////////////////////

		JPanel pnlMiscellaneourContainer = Utils.createFixedHeightJPanel();
		pnlMiscellaneourContainer.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel pnlMiscellaneous = new BorderedPanel("Miscellaneous");
		pnlMiscellaneous.setLayout(new FlowLayout(FlowLayout.LEFT));
		pnlMiscellaneourContainer.add(pnlMiscellaneous);

		// Module Type.
		JPanel pnlModuleType = new BorderedPanel("Module Type");
		txtModuleType = Utils.createNonEditJTextField(15);
		pnlModuleType.add(txtModuleType);
		pnlMiscellaneous.add(pnlModuleType);

		// MasterSlave.
		pnlMasterSlaveMode = new BorderedPanel(Utils
				.getResourceString("GUI_CPSMP100_GROUPBOX_MASTER_SLAVE"));
		txtMasterSlave = Utils.createNonEditJTextField(15);
		pnlMasterSlaveMode.add(txtMasterSlave);
		pnlMiscellaneous.add(pnlMasterSlaveMode);

		// Relay Installed.
		JPanel pnlRelayInstalled = new BorderedPanel("Relay Installed");
		txtRelayInstalled = Utils.createNonEditJTextField(15);
		pnlRelayInstalled.add(txtRelayInstalled);
		pnlMiscellaneous.add(pnlRelayInstalled);

		// add dial and miscellaneous panels to main panel
		mainPanel.add(pan2);
		mainPanel.add(pnlMiscellaneourContainer);

		// ////////////////////////////////
		// add buttons
		// ///////////////////////////////

		JPanel pnlButton = new JPanel();
		pnlButton.setLayout(new FlowLayout(FlowLayout.LEFT));
		pnlButton.add(btnRefresh);
		pnlButton.add(btnHelp);
		mainPanel.add(pnlButton);

		return mainPanel;
	}

	@Override
	protected void startHelpViewer() {
		Utils.startHelpViewer("IONPS-A.html");
	}

	/**
	 * Builds a two-row grid with the label in a trailing-aligned flow panel anchored to the top in
	 * row 0, and the meter centred in row 1; the meter is one of the fields so later value updates
	 * reach the shown dial.
	 */
	public JPanel getMeterPanel(String label, JMeter meter) {
		JPanel pan = new JPanel(new FlowLayout(FlowLayout.TRAILING, 0, 0));
		pan.add(new JLabel(label));
		JPanel pan1 = new JPanel();
		GridBagLayout gridbag = new GridBagLayout();
		pan1.setLayout(gridbag);
		// Gives the container the meter's preferred size as an initial size; the enclosing layout
		// can still resize it.
		pan1.setSize(meter.getPreferredSize());

		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.anchor = GridBagConstraints.PAGE_START;
		constraints.insets = new Insets(0, 0, 0, 1);
		gridbag.setConstraints(pan, constraints);
		pan1.add(pan);

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.gridy = 1;
		gbc.weighty = 0;
		gbc.insets = new Insets(0, 0, 0, 1);
		gridbag.setConstraints(meter, gbc);
		pan1.add(meter);

		return pan1;
	}

	/**
	 * Update components bound to corresponding model objects.
	 */
	@Override
	public void updateUIValues() {
		// Re-gathers sensors from the ports on every refresh, so the values read below reflect the
		// current port objects.
		assignMOs();

		// card info from EntPhysical
		if (entPhysical != null) {
			String software = entPhysical.getSoftwareRev();
			String hardware = entPhysical.getHardwareRev();
			String serialNumber = entPhysical.getSerialNum();
			String model = entPhysical.getModelName();
			String bootloader = entPhysical.getFirmwareRev();
			cardInfoPanel.updateDetails(software, hardware, serialNumber, model,
					bootloader);
		}

		if (mEntitySensorValue != null) {
			for (MEntitySensorValue _sensorValue : mEntitySensorValue) {
				// Requires that each sensor's SNMP index has a name in sensorTypes; assignMOs
				// stores both the name and the sensor from the same port.
				String sensorType = sensorTypes.get(_sensorValue.getSnmpIndex());

				// Matching is case-sensitive and the first hit wins in the order Power, Voltage,
				// Temperature, Fan-1, Fan-2; a name such as "Fan-1 Power" would drive the power
				// dial, and a name matching none is ignored.
				if (sensorType.contains("Power")) {
					_powerMeter.getModel().setValue(_sensorValue.getValue());
					// Each matched sensor also updates its own status box.
					boxPowerStatus.setState(_sensorValue.getStatus().intValue());
				} else if (sensorType.contains("Voltage")) {
					_voltageMeter.getModel().setValue(_sensorValue.getValue());
					boxVoltageStatus.setState(_sensorValue.getStatus().intValue());
				} else if (sensorType.contains("Temperature")) {
					_tempMeter.getModel().setValue(_sensorValue.getValue());
					boxTempStatus.setState(_sensorValue.getStatus().intValue());
				} else if (sensorType.contains("Fan-1")) {
					_fan1Meter.getModel().setValue(_sensorValue.getValue());
					boxFan1Status.setState(_sensorValue.getStatus().intValue());
				} else if (sensorType.contains("Fan-2")) {
					_fan2Meter.getModel().setValue(_sensorValue.getValue());
					boxFan2Status.setState(_sensorValue.getStatus().intValue());
				}
			}
		}

		// Without an extension entry the three text fields keep their previous text; otherwise
		// each numeric code is turned into display text by its enum lookup.
		if (mionEntSensorExtEntry != null) {

			// Module Type
			txtModuleType.setText(IONSensorEnums.ModuleType
					.getNameByValue(mionEntSensorExtEntry.getModuleType()));

			// Master Slave Mode
			txtMasterSlave.setText(IONSensorEnums.MasterSlave
					.getNameByValue(mionEntSensorExtEntry.getOperMode()));

			// Relay Installed
			txtRelayInstalled.setText(IONSensorEnums.TrueFalse
					.getNameByValue(mionEntSensorExtEntry.getRelayInstalled()));
		}

		// Clears the inherited change flag so the freshly loaded values are not treated as user
		// edits.
		this.uiChanged = false;
	}

	@Override
	public String getDSURL() {
		// No data-sheet URL is provided for this card.
		return "";
	}

	@Override
	public String getPMURL() {
		// No performance-monitoring URL is provided for this card.
		return "";
	}

	@Override
	public boolean isChanged() {
		// Always reports no pending changes, whatever uiChanged holds.
		return false;
	}

	@Override
	public void updateUIValuesAll() {
		// A full refresh here is the same as a plain refresh.
		updateUIValues();
	}

	@Override
	public void saveAll() {
		// Delegates to the inherited save.
		save();
	}

	@Override
	public void updateMOValues() {
		// Writes nothing back to the model objects; it only clears the change flag.
		this.uiChanged = false;
	}

	@Override
	public void removeMOListeners() {
		// Removes the inherited listeners first, then the card and each of its ports, mirroring
		// the registrations made in addMOListeners.
		super.removeMOListeners();

		removeMOListener(card);

		for (IonMPort _port : card.getIonPorts()) {
			removeMOListener(_port);
		}
	}

	@Override
	public void addMOListeners() {
		// Registers on the card and on every port, so a change to either can reach this view.
		addMOListener(card);
		for (IonMPort _port : card.getIonPorts()) {
			addMOListener(_port);
		}
	}
}
