/*
 * Swing panel that shows one port's DMI readings over SNMP and lets the user set one threshold.
 * The constructor builds the sub-panels and then binds their text fields to MIB columns in a
 * PropertiesForm, keyed by the port's physical index and SNMP context. fetchValues delegates to
 * propForm.fetch, and updateUIValues copies bound values into the fields. It then reads the form's
 * cached values again to fill or reformat derived fields, such as dBm, Fahrenheit, scaled lengths
 * and the connector name. It also shows or hides panels depending on the DMI ID. setValues saves
 * through the same form and fetches again.
 */
package com.tn.ion.focalpoint.ui.ion.port.dmi;

import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnIntField;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.text.DecimalFormat;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class IonPortDmiUI extends IonPortAbstractDmiUI {
	private static final long serialVersionUID = 1L;
	/**
	 * Three-decimal pattern for dBm text, e.g. -3.0103 becomes "-3.010"; the second pattern pads
	 * Fahrenheit to two integer digits with one decimal, e.g. 5.0 becomes "05.0".
	 */
	protected static final DecimalFormat resultFormat = new DecimalFormat("0.000");
	protected static final DecimalFormat resultFormatT = new DecimalFormat("00.0");
	/**
	 * Most of these fields are bound in initForms; _DmiRxPower2, _DmiTempF and _DmiTxPower2 are
	 * not bound and only receive text computed in updateUIValues.
	 */
	protected TnTextField _DmiId;
	protected TnTextField _DmiConnectorType;
	protected TnTextField _DmiNomBitRate;
	protected TnTextField _DmiFibWaveLen;
	protected TnTextField _DmiRxPower1;
	protected TnTextField _DmiRxPower2;
	protected TnTextField _DmiRxPowerAlarm;
	protected TnIntField _DmiRxPowerIntrusion;
	/**
	 * Holds the intrusion warning text; it is set or cleared on every updateUIValues call.
	 */
	protected JLabel lblAlarmWarning;
	protected TnTextField _DmiTempC;
	protected TnTextField _DmiTempF;
	protected TnTextField _DmiTempAlarm;
	protected TnTextField _DmiBiasCurr;
	protected TnTextField _DmiBiasAlarm;
	protected TnTextField _DmiTxPower1;
	protected TnTextField _DmiTxPower2;
	protected TnTextField _DmiTxPowerAlarm;
	protected TnTextField _LenSupp9125;
	protected TnTextField _LenSupp50125;
	protected TnTextField _LenSupp625125;
	protected TnTextField _LenSuppCopper;
	/**
	 * Kept as fields so updateUIValues can toggle their visibility after the DMI ID is read.
	 */
	private JPanel notSupportPanel;
	private JPanel characteristicsPanel;
	private JPanel monitorPanel;
	private JPanel mediaLengthPanel;
	private JPanel alarmWarningPanel;

	/**
	 * Kept so updateUIValues can revalidate the layout after panels are shown or hidden.
	 */
	protected JPanel mainPanel;
	protected PropertiesForm propForm;

	/**
	 * initComponents must run before initForms, because the builders create the text fields that
	 * initForms binds.
	 */
	public IonPortDmiUI(MOPort portMO) {
		super(portMO);
		initComponents();
		initForms();
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		mainPanel = getMainPanel();
		add(mainPanel, BorderLayout.CENTER);
	}

	/**
	 * Besides returning the stacked panel, each builder call assigns the panel and field members
	 * that initForms and updateUIValues use later.
	 */
	protected JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		notSupportPanel = getNotSupportedPanel();
		mainPanel.add(notSupportPanel);
		characteristicsPanel = getInterfaceCharacteristicsPanel();
		mainPanel.add(characteristicsPanel);
		monitorPanel = getDiagnosticMonitoringPanel();
		mainPanel.add(monitorPanel);
		mediaLengthPanel = getSupportedMediaLengthPanel();
		mainPanel.add(mediaLengthPanel);
		mainPanel.add(getButtonPanel());

		return mainPanel;
	}

	/**
	 * Shown only when updateUIValues finds a DMI ID that is not greater than zero; it starts
	 * visible until then.
	 */
	protected JPanel getNotSupportedPanel() {
		JPanel itemsPanel = new BorderedPanel("");
		itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));

		JPanel line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		JLabel label = new JLabel("The DMI feature is not supported on current port.");
		line1.add(label);
		itemsPanel.add(line1);

		// main JPanel, Adjust layout
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(itemsPanel);
		return panel;
	}

	protected JPanel getInterfaceCharacteristicsPanel() {
		JPanel borderedPanel = null;

		JPanel itemsPanel = new BorderedPanel("Interface Characteristics");
		itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));

		JPanel line = Utils.createFixedHeightJPanel();
		line.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		borderedPanel = new BorderedPanel("DMI ID");
		_DmiId = new TnTextField();
		_DmiId.setEditable(false);
		_DmiId.setEnumClass(DmiIDEnum.class);
		borderedPanel.add(_DmiId);
		line.add(borderedPanel);

		borderedPanel = new BorderedPanel("Connector Type");
		_DmiConnectorType = new TnTextField();
		_DmiConnectorType.setEditable(false);
		borderedPanel.add(_DmiConnectorType);
		line.add(borderedPanel);

		borderedPanel = new BorderedPanel("Nominal Bit Rate (Mbps)");
		_DmiNomBitRate = new TnTextField();
		_DmiNomBitRate.setEditable(false);
		borderedPanel.add(_DmiNomBitRate);
		line.add(borderedPanel);

		borderedPanel = new BorderedPanel("Fiber Interface Wavelength (nm)");
		_DmiFibWaveLen = new TnTextField();
		_DmiFibWaveLen.setEditable(false);
		borderedPanel.add(_DmiFibWaveLen);
		line.add(borderedPanel);
		itemsPanel.add(line);

		// main JPanel, Adjust layout
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(itemsPanel);
		return panel;
	}

	/**
	 * Builds the read-only power, temperature and bias fields; the intrusion threshold is the only
	 * editable field in this panel.
	 */
	protected JPanel getDiagnosticMonitoringPanel() {
		JPanel borderedPanel = null;

		JPanel itemsPanel = new BorderedPanel("Diagnostic Monitoring");
		itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));

		JPanel line = Utils.createFixedHeightJPanel();
		line.setLayout(new GridLayout2(0, 4));
		borderedPanel = new BorderedPanel("Receive Power (\u03BCW)");
		_DmiRxPower1 = new TnTextField();
		_DmiRxPower1.setEditable(false);
		borderedPanel.add(_DmiRxPower1);
		line.add(borderedPanel);

		borderedPanel = new BorderedPanel("Receive Power (dBM)");
		_DmiRxPower2 = new TnTextField();
		_DmiRxPower2.setEditable(false);
		borderedPanel.add(_DmiRxPower2);
		line.add(borderedPanel);

		borderedPanel = new BorderedPanel("Receive Power Alarm");
		_DmiRxPowerAlarm = new TnTextField();
		_DmiRxPowerAlarm.setEditable(false);
		_DmiRxPowerAlarm.setEnumClass(PowerAlarmLevelEnum.class);
		borderedPanel.add(_DmiRxPowerAlarm);
		line.add(borderedPanel);

		borderedPanel = new BorderedPanel("Rx Power Intrusion Threshold (\u03BCW)");
		_DmiRxPowerIntrusion = new TnIntField();
		// Editable threshold accepts 0 to 65535, compared in updateUIValues against the raw
		// receive power reading.
		_DmiRxPowerIntrusion.setMin(0);
		_DmiRxPowerIntrusion.setMax(65535);
		borderedPanel.add(_DmiRxPowerIntrusion);
		line.add(borderedPanel);
		itemsPanel.add(line);

		// Alarm warning panel
		alarmWarningPanel = Utils.createFixedHeightJPanel();
		// The warning row starts hidden and is shown only when the receive power is below the
		// threshold.
		alarmWarningPanel.setLayout(new GridLayout2(0, 4));
		lblAlarmWarning = new JLabel();
		// Uses the same font as the threshold field so the red warning matches the row above it.
		lblAlarmWarning.setFont(_DmiRxPowerIntrusion.getFont());
		lblAlarmWarning.setForeground(Color.RED);
		alarmWarningPanel.add(lblAlarmWarning);
		alarmWarningPanel.setVisible(false);
		itemsPanel.add(alarmWarningPanel);

		JPanel line1 = Utils.createFixedHeightJPanel();
		line1.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		borderedPanel = new BorderedPanel("Temperature (\u00B0C)");
		_DmiTempC = new TnTextField();
		_DmiTempC.setEditable(false);
		borderedPanel.add(_DmiTempC);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Temperature (\u00B0F)");
		_DmiTempF = new TnTextField();
		_DmiTempF.setEditable(false);
		borderedPanel.add(_DmiTempF);
		line1.add(borderedPanel);

		borderedPanel = new BorderedPanel("Temperature Alarm");
		_DmiTempAlarm = new TnTextField();
		_DmiTempAlarm.setEditable(false);
		_DmiTempAlarm.setEnumClass(PowerAlarmLevelEnum.class);
		borderedPanel.add(_DmiTempAlarm);
		line1.add(borderedPanel);
		itemsPanel.add(line1);

		JPanel line2 = Utils.createFixedHeightJPanel();
		line2.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		borderedPanel = new BorderedPanel("Transmit Bias Current (\u03BCA)");
		_DmiBiasCurr = new TnTextField();
		_DmiBiasCurr.setEditable(false);
		borderedPanel.add(_DmiBiasCurr);
		line2.add(borderedPanel);

		borderedPanel = new BorderedPanel("Transmit Bias Alarm");
		_DmiBiasAlarm = new TnTextField();
		_DmiBiasAlarm.setEditable(false);
		_DmiBiasAlarm.setEnumClass(PowerAlarmLevelEnum.class);
		borderedPanel.add(_DmiBiasAlarm);
		line2.add(borderedPanel);
		itemsPanel.add(line2);

		JPanel line3 = Utils.createFixedHeightJPanel();
		line3.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		borderedPanel = new BorderedPanel("Transmit Power (\u03BCW)");
		_DmiTxPower1 = new TnTextField();
		_DmiTxPower1.setEditable(false);
		borderedPanel.add(_DmiTxPower1);
		line3.add(borderedPanel);

		borderedPanel = new BorderedPanel("Transmit Power (dBM)");
		_DmiTxPower2 = new TnTextField();
		_DmiTxPower2.setEditable(false);
		borderedPanel.add(_DmiTxPower2);
		line3.add(borderedPanel);

		borderedPanel = new BorderedPanel("Transmit Power Alarm");
		_DmiTxPowerAlarm = new TnTextField();
		_DmiTxPowerAlarm.setEditable(false);
		_DmiTxPowerAlarm.setEnumClass(PowerAlarmLevelEnum.class);
		borderedPanel.add(_DmiTxPowerAlarm);
		line3.add(borderedPanel);
		itemsPanel.add(line3);

		// main JPanel, Adjust layout
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(itemsPanel);
		return panel;
	}

	protected JPanel getSupportedMediaLengthPanel() {
		JPanel borderedPanel = null;

		JPanel itemsPanel = new BorderedPanel("Supported Media Length");
		itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));

		JPanel line = Utils.createFixedHeightJPanel();
		line.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		borderedPanel = new BorderedPanel("9/125u Singlemode Fiber (m)");
		_LenSupp9125 = new TnTextField();
		_LenSupp9125.setEditable(false);
		borderedPanel.add(_LenSupp9125);
		line.add(borderedPanel);

		borderedPanel = new BorderedPanel("50/125u Multimode Fiber (m)");
		_LenSupp50125 = new TnTextField();
		_LenSupp50125.setEditable(false);
		borderedPanel.add(_LenSupp50125);
		line.add(borderedPanel);

		borderedPanel = new BorderedPanel("62.5/125u Multimode Fiber (m)");
		_LenSupp625125 = new TnTextField();
		_LenSupp625125.setEditable(false);
		borderedPanel.add(_LenSupp625125);
		line.add(borderedPanel);

		borderedPanel = new BorderedPanel("Copper (m)");
		_LenSuppCopper = new TnTextField();
		_LenSuppCopper.setEditable(false);
		borderedPanel.add(_LenSuppCopper);
		line.add(borderedPanel);
		itemsPanel.add(line);

		// main JPanel, Adjust layout
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(itemsPanel);
		return panel;
	}

	/**
	 * btnRefresh, btnSave and btnHelp come from the superclass; updateUIValues hides btnSave when
	 * DMI is unsupported.
	 */
	protected JPanel getButtonPanel() {
		TnButtonPanel buttonPanel = new TnButtonPanel();
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		return buttonPanel;
	}

	/**
	 * Every binding uses the same row index and context that updateUIValues recomputes for
	 * getCachedValue, so the cached lookups hit the same entries.
	 */
	protected void initForms() {
		String rowIndex = portMO.getPhysicalIndex();
		String context = getSnmpContext();

		propForm = new PropertiesForm(IP);

		propForm.bindProperty(MibTableDef.ionDMIId, rowIndex, context, _DmiId);
		propForm.bindProperty(MibTableDef.ionDMIConnectorType, rowIndex, context, _DmiConnectorType);
		propForm.bindProperty(MibTableDef.ionDMIBitRate, rowIndex, context, _DmiNomBitRate);
		propForm.bindProperty(MibTableDef.ionDMILaserWavelength, rowIndex, context, _DmiFibWaveLen);
		propForm.bindProperty(MibTableDef.ionDMIRxPowerLevel, rowIndex, context, _DmiRxPower1);
		propForm.bindProperty(MibTableDef.ionDMIRxPowerAlarm, rowIndex, context, _DmiRxPowerAlarm);
		// Binding the editable int field makes the threshold part of what propForm.save writes.
		propForm.bindProperty(MibTableDef.ionDMIRxPwrLvlPreset, rowIndex, context, _DmiRxPowerIntrusion);
		propForm.bindProperty(MibTableDef.ionDMITemperature, rowIndex, context, _DmiTempC);
		propForm.bindProperty(MibTableDef.ionDMITempAlarm, rowIndex, context, _DmiTempAlarm);
		propForm.bindProperty(MibTableDef.ionDMITxBiasCurrent, rowIndex, context, _DmiBiasCurr);
		propForm.bindProperty(MibTableDef.ionDMITxBiasAlarm, rowIndex, context, _DmiBiasAlarm);
		propForm.bindProperty(MibTableDef.ionDMITxPowerLevel, rowIndex, context, _DmiTxPower1);
		propForm.bindProperty(MibTableDef.ionDMITxPowerAlarm, rowIndex, context, _DmiTxPowerAlarm);
		propForm.bindProperty(MibTableDef.ionDMILenFor9x125um100M, rowIndex, context, _LenSupp9125);
		propForm.bindProperty(MibTableDef.ionDMILenFor50x125um10M, rowIndex, context, _LenSupp50125);
		propForm.bindProperty(MibTableDef.ionDMILenFor625x125um10M, rowIndex, context, _LenSupp625125);
		propForm.bindProperty(MibTableDef.ionDMILenForCopper, rowIndex, context, _LenSuppCopper);
	}

	@Override
	public void fetchValues() {
		propForm.fetch();
	}

	@Override
	public void updateUIValues() {
		// Bound fields are filled first, so the formatted text set below replaces the raw values
		// instead of being overwritten by them.
		propForm.updateUI();

		String rowIndex = portMO.getPhysicalIndex();
		String context = getSnmpContext();
		// Defaults to true, so if reading the DMI ID throws, every panel stays visible and
		// formatting continues.
		boolean supportDMI = true;
		try {
			JavaValue jv = propForm.getCachedValue(MibTableDef.ionDMIId, rowIndex, context);
			// A DMI ID of 0 or less counts as unsupported: the notice appears, the data panels and
			// Save are hidden, and the method returns.
			supportDMI = jv.toInt() > 0;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			notSupportPanel.setVisible(!supportDMI);
			characteristicsPanel.setVisible(supportDMI);
			monitorPanel.setVisible(supportDMI);
			mediaLengthPanel.setVisible(supportDMI);
			btnSave.setVisible(supportDMI);
			// Returning here skips all later formatting as well as the warning reset and the
			// revalidate at the end.
			if (!supportDMI)
				return;
		}
		try {
			JavaValue jv = propForm.getCachedValue(MibTableDef.ionDMIConnectorType, rowIndex, context);
			int connType = jv.toInt();
			// Unrecognised codes produce an empty string, e.g. 40 gives "" while 130 gives "Vendor
			// specific".
			_DmiConnectorType.setText(String.valueOf(getConnectorType(connType)));
		} catch (Exception e) {
			e.printStackTrace();
			_DmiConnectorType.setText("");
		}
		try {
			JavaValue jv = propForm.getCachedValue(MibTableDef.ionDMIBitRate, rowIndex, context);
			// The raw value is in steps of 100 Mbps, e.g. 10 is shown as 1000.
			int bitRate = jv.toInt() * 100;
			_DmiNomBitRate.setText(String.valueOf(bitRate));
		} catch (Exception e) {
			e.printStackTrace();
			_DmiNomBitRate.setText("");
		}
		try {
			JavaValue jv = propForm.getCachedValue(MibTableDef.ionDMIRxPowerLevel, rowIndex, context);
			int power = jv.toInt();
			// A zero reading shows blank text instead of a dB value; e.g. raw 500 becomes 0.5
			// after division, which gives "-3.010".
			_DmiRxPower2.setText(power == 0 ? "" : String.valueOf(resultFormat.format(mW_to_dB(power))));
		} catch (Exception e) {
			e.printStackTrace();
			_DmiRxPower2.setText("");
		}
		try {
			JavaValue jvTemp = propForm.getCachedValue(MibTableDef.ionDMITemperature, rowIndex, context);
			// The reading is in tenths of a degree, e.g. 255 gives 25.5 °C, which is 77.9 °F. On
			// failure only the °F field is cleared, and °C keeps the text from updateUI.
			double tempC = jvTemp.toInt() / 10.0;
			double tempF = cToF(tempC);
			_DmiTempC.setText(String.valueOf(tempC));
			_DmiTempF.setText(resultFormatT.format(tempF));
		} catch (Exception e) {
			e.printStackTrace();
			_DmiTempF.setText("");
		}
		try {
			JavaValue jv = propForm.getCachedValue(MibTableDef.ionDMITxPowerLevel, rowIndex, context);
			int power = jv.toInt();
			_DmiTxPower2.setText(power == 0 ? "" : String.valueOf(resultFormat.format(mW_to_dB(power))));
		} catch (Exception e) {
			e.printStackTrace();
			_DmiTxPower2.setText("");
		}
		try {
			JavaValue jv = propForm.getCachedValue(MibTableDef.ionDMILenFor9x125um100M, rowIndex, context);
			// Single-mode length is in steps of 100 m, e.g. 20 is shown as "2000"; zero is shown
			// as "N/A".
			String jvText = String.valueOf(jv.toInt() * 100);
			_LenSupp9125.setText("0".equals(jvText) ? "N/A" : jvText);
		} catch (Exception e) {
			e.printStackTrace();
			_LenSupp9125.setText("");
		}
		try {
			JavaValue jv = propForm.getCachedValue(MibTableDef.ionDMILenFor50x125um10M, rowIndex, context);
			// Multimode length is in steps of 10 m, e.g. 30 is shown as "300".
			String jvText = String.valueOf(jv.toInt() * 10);
			_LenSupp50125.setText("0".equals(jvText) ? "N/A" : jvText);
		} catch (Exception e) {
			e.printStackTrace();
			_LenSupp50125.setText("");
		}
		try {
			JavaValue jv = propForm.getCachedValue(MibTableDef.ionDMILenFor625x125um10M, rowIndex, context);
			String jvText = String.valueOf(jv.toInt() * 10);
			_LenSupp625125.setText("0".equals(jvText) ? "N/A" : jvText);
		} catch (Exception e) {
			e.printStackTrace();
			_LenSupp625125.setText("");
		}
		try {
			JavaValue jv = propForm.getCachedValue(MibTableDef.ionDMILenForCopper, rowIndex, context);
			// Only the zero case is overridden; any other value keeps the text that
			// propForm.updateUI placed in the bound field.
			if (jv.toInt() == 0) {
				_LenSuppCopper.setText("N/A");
			}
		} catch (Exception e) {
			e.printStackTrace();
			_LenSuppCopper.setText("");
		}

		// Warn when the receive power drops below the intrusion threshold
		try {
			// Cleared first on each refresh, so a warning disappears once power is back at or
			// above the threshold.
			lblAlarmWarning.setText("");
			alarmWarningPanel.setVisible(false);
			JavaValue jvRxPower = propForm.getCachedValue(MibTableDef.ionDMIRxPowerLevel, rowIndex, context);
			JavaValue jvRxPowerThreshold = propForm.getCachedValue(MibTableDef.ionDMIRxPwrLvlPreset, rowIndex, context);
			// Compares the last fetched cached values, not unsaved text in the threshold field;
			// e.g. power 300 with threshold 500 shows the warning.
			if (jvRxPower.toInt() < jvRxPowerThreshold.toInt()) {
				lblAlarmWarning.setText(" ALARM: Receive power is below specified threshold. Fiber trap intrusion may be in progress.");
				alarmWarningPanel.setVisible(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs even after an exception, so the layout reflects any visibility change to the
			// warning row.
			mainPanel.revalidate();
		}
	}

	/**
	 * Adds no checks beyond the superclass's checkValuesToSave.
	 */
	protected boolean checkValuesBeforeSave() {
		if (!super.checkValuesToSave())
			return false;

		return true;
	}

	@Override
	public void setValues() {
		// The save is followed by a fresh fetch so the form cache reflects the device; redisplay
		// still needs a separate updateUIValues call.
		propForm.save(true);
		fetchValues();
	}

	/**
	 * Divides the input by 1000 and takes 10·log10, e.g. 1000 gives 1.0 and then 0 dB, and 100
	 * gives -10. Zero or negative input returns 0.
	 */
	protected double mW_to_dB(double tempMw) {
		double tempDb = 0.00;
		if (tempMw > 0.00) {
			tempMw = tempMw / 1000.00;
			tempDb = Math.log10(tempMw) * 10.00;
		} else {
			tempDb = 0.00;
		}
		return tempDb;
	}

	/**
	 * Standard Celsius-to-Fahrenheit formula, e.g. 25.5 becomes 77.9 and -40 stays -40.
	 */
	protected double cToF(double tempValue) {
		tempValue = ((9.0 * tempValue) / 5.0) + 32;
		return tempValue;
	}

	/**
	 * Codes 12 to 31 map to "Reserved" and 129 to 255 to "Vendor specific"; 128 passes the range
	 * check and reaches the switch as "ST". Any other unlisted code, including negative ones,
	 * returns "".
	 */
	protected String getConnectorType(int connectorType) {
		if (connectorType >= 12 && connectorType <= 31)
			return "Reserved";
		if (connectorType > 128 && connectorType <= 255)
			return "Vendor specific";
		switch (connectorType) {
		case 0:
			return "Unknown/unspecified";
		case 1:
			return "SC";
		case 2:
			return "Fibre Channel Style 1 copper connector";
		case 3:
			return "Fibre Channel Style 2 copper connector";
		case 4:
			return "BNC/TNC";
		case 5:
			return "Fibre Channel coaxial headers";
		case 6:
			return "FiberJack";
		case 7:
			return "LC";
		case 8:
			return "MT-RJ";
		case 9:
			return "MU";
		case 10:
			return "SG";
		case 11:
			return "Optical pigtail";
		case 32:
			return "HSSDC II";
		case 33:
			return "Copper Pigtail";
		case 128:
			return "ST";
		}
		return "";
	}

	/**
	 * Stand-alone entry point unrelated to the panel: it prints the integer code of the first
	 * character of a two-character string, then a fixed label.
	 */
	public static void main(String[] args) {
		String s = new String("\u00C2\u00B0");
		char[] cs = s.toCharArray();
		System.out.print(":" + (cs == null ? "null" : Integer.valueOf(cs[0])));

		System.out.print("unicode:\u0176");
	}
}
