/*
 * Builds the Swing detail editor for a power supply card: a single MAIN tab with read-only model
 * information, a gauge and a status box for each power, temperature, voltage and fan sensor, and a
 * Miscellaneous section. The layout is chosen by powerMO.isAL(). The AL variant shows one fan
 * gauge and an editable master/slave combo that can be written back. The other variant shows two
 * fan gauges and read-only module type, master/slave and relay fields. The constructor builds the
 * widgets, then binds them to SNMP forms; fetchValues fills the forms, and updateUIValues copies
 * their cached data into the widgets, matching each sensor to a gauge by its physical name.
 * setValues writes the operation mode only after checking that the peer supply is not also a
 * slave.
 */
package com.tn.ion.focalpoint.ui.ion.card.power;

import com.tn.ion.focalpoint.mo.util.IonPhysicalIndexParser;
import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.JMeter;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.form.TableForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mib.MibTableDefExt;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOPowerSupply;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Editor for Card Power Supply Module Panel
 */
public class IonCardPowerSupplyUI extends IonCardAbstractPowerSupplyUI
{
    private static final long serialVersionUID = 7350921027299284550L;

    /**
     * Gauge radius passed to every JMeter built in getPowerArgumentsPanel, so all gauges draw at
     * the same size.
     */
    private static final int RADIUS = 70;

    // fields on Card Info
    private TnTextField tfSerialNumber;
    private TnTextField tfModel;
    private TnTextField tfSoftwareRevision;
    private TnTextField tfHardwareRevision;
    private TnTextField tfBootloaderRevision;
    private TnTextField tfModuleType;
    private TnTextField tfMasterSlave;
    private TnTextField tfRelayInstalled;
    private TnComboBox<SensorOperationalModeEnum> cmbPsAlOperMode;
    private TnTextField tfPsAlCfgMode;

    // below are the on-screen elements
    private LabeledStateBox boxVoltageStatus;
    private LabeledStateBox boxPowerStatus;
    private LabeledStateBox boxTempStatus;
    private LabeledStateBox boxFan1Status;
    private LabeledStateBox boxFan2Status;

    // below are the meters
    private JMeter _powerMeter;
    private JMeter _voltageMeter;
    private JMeter _tempMeter;
    private JMeter _fan1Meter;
    private JMeter _fan2Meter;

    /**
     * The only tab is MAIN; its will-change listener, registered in initComponents, is what
     * triggers a data refresh when the tab is selected.
     */
    private final FPTabbedPane tabbedPane = new FPTabbedPane();

    // Panels
    private JPanel mainPanel;

    // Detail Item Forms
    protected PropertiesForm propForm;
    protected TableForm sensorTableForm;
    protected TableForm sensorExtTableForm;
    protected PropertiesForm psAlCfgTableForm;

    /**
     * Filled in the constructor and handed to every LabeledStateBox; only the key 1 maps to green,
     * so any other listed status shows gray.
     */
    private final HashMap<Integer, Color> stateColorMap = new HashMap<Integer, Color>();

    /**
     * Order matters: the color map is filled before initComponents hands it to the state boxes,
     * and initForms must run after initComponents because it binds the text fields and the combo
     * that initComponents creates.
     */
    public IonCardPowerSupplyUI(MOPowerSupply powerMO)
    {
        super(powerMO);

        // sensor oper status value -> state box color
        stateColorMap.put(0, Color.gray);
        stateColorMap.put(1, Color.green);
        stateColorMap.put(2, Color.gray);
        stateColorMap.put(3, Color.gray);

        // initialize Components
        initComponents();

        // Initialize Forms
        initForms();
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        // The tabbed pane fills the whole editor; each tab's content is wrapped in a scroll pane
        // by addTabWithScrollPane.
        setLayout(new BorderLayout());
        add(tabbedPane, BorderLayout.CENTER);

        // MAIN TAB
        try
        {
            // If building the panel throws, the catch adds an empty MAIN tab and the mainPanel
            // field stays null, which later makes refresh(int) skip reloading.
            mainPanel = getMainPanel();
            tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
            tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
        }

        tabbedPane.addTabWillChangeListener(new TabWillChangeListener()
        {

            @Override
            public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException
            {
                // Runs before the selection changes, with the index of the tab about to be shown,
                // so its data is reloaded as it appears.
                refresh(e.getTargetIndex());
            }

        });
    }

    protected void refresh(int tabIndex)
    {
        // Reloads only when the target tab contains mainPanel (directly or through its scroll
        // pane); the null check covers the case where building it failed in initComponents. The
        // no-argument refresh is defined outside this class.
        Container container = (Container) tabbedPane.getComponentAt(tabIndex);
        if (mainPanel != null && container.isAncestorOf(mainPanel))
        {
            refresh();
        }
    }

    /**
     * Return the Main Panel of the UI of card PowerSupplyMO
     * 
     * @return JPanel
     */
    private JPanel getMainPanel()
    {
        // This local shadows the field; initComponents assigns the returned panel to the field.
        // The three sections stack vertically, followed by the button row.
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        mainPanel.add(getCardInfoPanel());
        mainPanel.add(getPowerArgumentsPanel());
        mainPanel.add(getMiscellaneousPanel());

        // Button Panel
        TnButtonPanel buttonPanel = new TnButtonPanel();
        buttonPanel.add(btnRefresh);
        // Save appears only on AL cards, because setValues writes nothing for other cards.
        if (powerMO.isAL())
            buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);
        mainPanel.add(buttonPanel);

        return mainPanel;
    }

    /**
     * Get the panel of Card Information
     * 
     * @return JPanel
     */
    protected JPanel getCardInfoPanel()
    {
        // The five read-only model fields are created here and later bound to entPhysical columns
        // at cardIndex in initForms.
        JPanel borderedPanel = null;
        JPanel itemsPanel = new BorderedPanel("Model Information");
        itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));

        // line 1
        JPanel line1 = Utils.createFixedHeightJPanel();
        line1.setLayout(new GridLayout2(0, 4));
        {
            borderedPanel = new BorderedPanel("Serial Number");
            tfSerialNumber = new TnTextField();
            tfSerialNumber.setEditable(false);
            borderedPanel.add(tfSerialNumber);
            line1.add(borderedPanel);

            borderedPanel = new BorderedPanel("Model");
            tfModel = new TnTextField();
            tfModel.setEditable(false);
            borderedPanel.add(tfModel);
            line1.add(borderedPanel);

            borderedPanel = new BorderedPanel("Software Revision");
            tfSoftwareRevision = new TnTextField();
            tfSoftwareRevision.setEditable(false);
            borderedPanel.add(tfSoftwareRevision);
            line1.add(borderedPanel);

            borderedPanel = new BorderedPanel("Hardware Revision");
            tfHardwareRevision = new TnTextField();
            tfHardwareRevision.setEditable(false);
            borderedPanel.add(tfHardwareRevision);
            line1.add(borderedPanel);

            borderedPanel = new BorderedPanel("Bootloader Revision");
            tfBootloaderRevision = new TnTextField();
            tfBootloaderRevision.setEditable(false);
            borderedPanel.add(tfBootloaderRevision);
            line1.add(borderedPanel);
        }
        itemsPanel.add(line1);

        // Wrapping in a leading FlowLayout keeps the bordered section at its preferred width and
        // aligned to the left instead of stretching across the editor.
        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEADING));
        panel.add(itemsPanel);

        return panel;
    }

    /**
     * Get the panel of Power Arguments
     * 
     * @return JPanel
     */
    protected JPanel getPowerArgumentsPanel()
    {
        // Each gauge column is a BorderLayout panel with the meter on top and its status box
        // below. All columns use top alignment so the horizontal BoxLayout lines them up at their
        // tops.
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
        JPanel pnlPower = new JPanel(new BorderLayout());
        pnlPower.setAlignmentY(Component.TOP_ALIGNMENT);
        JPanel pnlTemperature = new JPanel(new BorderLayout());
        pnlTemperature.setAlignmentY(Component.TOP_ALIGNMENT);
        JPanel pnlFan1 = new JPanel(new BorderLayout());
        pnlFan1.setAlignmentY(Component.TOP_ALIGNMENT);
        JPanel pnlFan2 = new JPanel(new BorderLayout());
        pnlFan2.setAlignmentY(Component.TOP_ALIGNMENT);
        JPanel pnlVoltage = new JPanel(new BorderLayout());
        pnlVoltage.setAlignmentY(Component.TOP_ALIGNMENT);

        // POWER Panel
        {
            String label = "Power Delivered (Watts)";
            _powerMeter = new JMeter(180, 270, RADIUS, 120, 30, 100, 110, label);
            JPanel powerMeterPanel = getMeterPanel(label, _powerMeter);
            // Shows a value on the power gauge until the first sensor update replaces it; the
            // other gauges get no starting value here.
            _powerMeter.getModel().setValue(90); // default value
            pnlPower.add(powerMeterPanel, BorderLayout.NORTH);

            boxPowerStatus = new LabeledStateBox("Power Status");
            boxPowerStatus.setStateColorMap(stateColorMap);
            pnlPower.add(boxPowerStatus, BorderLayout.CENTER);
        }
        pan21.add(pnlPower);

        // TEMPERATURE Panel
        {
            String label = "Chassis Temperature (\u00b0C)";
            _tempMeter = new JMeter(180, 270, RADIUS, 70, 14, 50, 60, label);
            JPanel tempMeterPanel = getMeterPanel(label, _tempMeter);
            pnlTemperature.add(tempMeterPanel, BorderLayout.NORTH);

            boxTempStatus = new LabeledStateBox("Temperature Status");
            boxTempStatus.setStateColorMap(stateColorMap);
            pnlTemperature.add(boxTempStatus, BorderLayout.CENTER);
        }
        pan21.add(pnlTemperature);

        // VOLTAGE Panel
        {
            String label = "Voltage Supplied (milliVolts)";
            _voltageMeter = new JMeter(180, 270, RADIUS, 15000, 3000, 13000, 14000, label);
            JPanel voltageMeterPanel = getMeterPanel(label, _voltageMeter);
            pnlVoltage.add(voltageMeterPanel, BorderLayout.NORTH);

            boxVoltageStatus = new LabeledStateBox("Voltage Status");
            boxVoltageStatus.setStateColorMap(stateColorMap);
            pnlVoltage.add(boxVoltageStatus, BorderLayout.CENTER);
        }
        pan21.add(pnlVoltage);

        // AL cards get a single fan column, so _fan2Meter and boxFan2Status stay null for them;
        // updateUIValues touches those two only when isAL() is false.
        if (powerMO.isAL())
        {
            String label = "Fan Speed (RPM)";
            _fan1Meter = new JMeter(180, 270, RADIUS, 9000, 2000, 9000, 9000, label);
            JPanel fan1MeterPanel = getMeterPanel(label, _fan1Meter);
            pnlFan1.add(fan1MeterPanel, BorderLayout.NORTH);

            boxFan1Status = new LabeledStateBox("Fan Status");
            boxFan1Status.setStateColorMap(stateColorMap);
            pnlFan1.add(boxFan1Status, BorderLayout.CENTER);
            pan21.add(pnlFan1);
        }
        else
        {
            // FAN-1 Panel
            {
                String label = "Fan 1 Speed (RPM)";
                _fan1Meter = new JMeter(180, 270, RADIUS, 9000, 2000, 9000, 9000, label);
                JPanel fan1MeterPanel = getMeterPanel(label, _fan1Meter);
                pnlFan1.add(fan1MeterPanel, BorderLayout.NORTH);

                boxFan1Status = new LabeledStateBox("Fan-1 Status");
                boxFan1Status.setStateColorMap(stateColorMap);
                pnlFan1.add(boxFan1Status, BorderLayout.CENTER);
            }
            pan21.add(pnlFan1);

            // FAN-2 Panel
            {
                String label = "Fan 2 Speed (RPM)";
                _fan2Meter = new JMeter(180, 270, RADIUS, 9000, 2000, 9000, 9000, label);
                JPanel fan2MeterPanel = getMeterPanel(label, _fan2Meter);
                pnlFan2.add(fan2MeterPanel, BorderLayout.NORTH);

                boxFan2Status = new LabeledStateBox("Fan-2 Status");
                boxFan2Status.setStateColorMap(stateColorMap);
                pnlFan2.add(boxFan2Status, BorderLayout.CENTER);
            }
            pan21.add(pnlFan2);

        }

        pan2.add(pan21);
        return pan2;
    }

    /**
     * Get the panel of Gauge
     * 
     * @param label String
     * @param meter JMeter
     * @return JPanel
     */
    private JPanel getMeterPanel(String label, JMeter meter)
    {
        // Returns a two-row grid: the caption right-aligned in row 0, anchored to the top, and the
        // meter centred in row 1.
        JPanel pan = new JPanel(new FlowLayout(FlowLayout.TRAILING, 0, 0));
        pan.add(new JLabel(label));

        JPanel pan1 = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        pan1.setLayout(gridbag);
        pan1.setSize(meter.getPreferredSize());

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.insets = new Insets(0, 0, 0, 1);
        // Constraints are registered on the layout before each add(), so the plain add calls pick
        // up the row and anchor set here.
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
     * Get the panel of Miscellaneous
     * 
     * @return JPanel
     */
    protected JPanel getMiscellaneousPanel()
    {
        // Only one branch's widgets are created: cmbPsAlOperMode and tfPsAlCfgMode exist only for
        // AL cards, and the module type, master/slave and relay fields exist only for other cards.
        // Every later use repeats the same isAL() test.
        JPanel pnlMiscellaneourContainer = Utils.createFixedHeightJPanel();
        pnlMiscellaneourContainer.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel pnlMiscellaneous = new BorderedPanel("Miscellaneous");
        pnlMiscellaneous.setLayout(new FlowLayout(FlowLayout.LEFT));
        pnlMiscellaneourContainer.add(pnlMiscellaneous);

        if (powerMO.isAL())
        {
            // The combo offers only master and slave; its selection is what setValues writes
            // through psAlCfgTableForm.
            JPanel pnlOperMode = new BorderedPanel("Operation Mode");
            cmbPsAlOperMode = new TnComboBox<SensorOperationalModeEnum>();
            cmbPsAlOperMode.addItem(SensorOperationalModeEnum.master);
            cmbPsAlOperMode.addItem(SensorOperationalModeEnum.slave);
            pnlOperMode.add(cmbPsAlOperMode);
            pnlMiscellaneous.add(pnlOperMode);

            JPanel pnlConfigMode = new BorderedPanel("Configuration Mode");
            tfPsAlCfgMode = new TnTextField();
            tfPsAlCfgMode.setEditable(false);
            tfPsAlCfgMode.setEnumClass(SensorOperationalModeEnum.class);
            pnlConfigMode.add(tfPsAlCfgMode);
            pnlMiscellaneous.add(pnlConfigMode);
        }
        else
        {
            JPanel pnlModuleType = new BorderedPanel("Module Type");
            tfModuleType = new TnTextField();
            tfModuleType.setEditable(false);
            tfModuleType.setEnumClass(SensorModuleTypeEnum.class);
            pnlModuleType.add(tfModuleType);
            pnlMiscellaneous.add(pnlModuleType);

            JPanel pnlMasterSlaveMode = new BorderedPanel(Utils.getResourceString("GUI_CPSMP100_GROUPBOX_MASTER_SLAVE"));
            tfMasterSlave = new TnTextField();
            tfMasterSlave.setEditable(false);
            tfMasterSlave.setEnumClass(SensorOperationalModeEnum.class);
            pnlMasterSlaveMode.add(tfMasterSlave);
            pnlMiscellaneous.add(pnlMasterSlaveMode);

            JPanel pnlRelayInstalled = new BorderedPanel("Relay Installed");
            tfRelayInstalled = new TnTextField();
            tfRelayInstalled.setEditable(false);
            tfRelayInstalled.setEnumClass(IonAbstractDetailUI.EnableDisableEnum.class);
            pnlRelayInstalled.add(tfRelayInstalled);
            pnlMiscellaneous.add(pnlRelayInstalled);
        }

        return pnlMiscellaneourContainer;
    }

    /**
     * Bind the forms to the MIB objects.
     */
    protected void initForms()
    {
        // The header properties are bound with a null context, while every sensor and PS-AL
        // binding uses the SNMP context returned by getSnmpContext.
        String context = getSnmpContext();

        // header
        propForm = new PropertiesForm(IP);

        propForm.bindProperty(MibTableDef.entPhysicalSoftwareRev, cardIndex, null, tfSoftwareRevision);
        propForm.bindProperty(MibTableDef.entPhysicalHardwareRev, cardIndex, null, tfHardwareRevision);
        propForm.bindProperty(MibTableDef.entPhysicalSerialNum, cardIndex, null, tfSerialNumber);
        propForm.bindProperty(MibTableDef.entPhysicalModelName, cardIndex, null, tfModel);
        propForm.bindProperty(MibTableDef.entPhysicalFirmwareRev, cardIndex, null, tfBootloaderRevision);

        // Sensor
        sensorTableForm = new TableForm(IP);
        // Columns are bound without a row index, so a fetch caches every row of the sensor table;
        // updateUIValues later filters out the rows that belong to other entities.
        sensorTableForm.bindColumn(MibTableDef.entPhySensorType, context);
        sensorTableForm.bindColumn(MibTableDef.entPhySensorScale, context);
        sensorTableForm.bindColumn(MibTableDef.entPhySensorPrecision, context);
        sensorTableForm.bindColumn(MibTableDef.entPhySensorValue, context);
        sensorTableForm.bindColumn(MibTableDef.entPhySensorOperStatus, context);
        sensorTableForm.bindColumn(MibTableDef.entPhySensorUnitsDisplay, context);
        sensorTableForm.bindColumn(MibTableDef.entPhySensorValueTimeStamp, context);
        sensorTableForm.bindColumn(MibTableDef.entSensorValueUpdateRate, context);

        // Sensor Extend
        sensorExtTableForm = new TableForm(IP);
        sensorExtTableForm.bindColumn(MibTableDef.ionEntSensorExtRelayInstalled, context);
        sensorExtTableForm.bindColumn(MibTableDef.ionEntSensorExtRelayEnabled, context);
        sensorExtTableForm.bindColumn(MibTableDef.ionEntSensorExtModuleType, context);
        sensorExtTableForm.bindColumn(MibTableDef.ionEntSensorExtOperMode, context);

        // PS-AL config
        psAlCfgTableForm = new PropertiesForm(IP);
        // Both PS-AL values are bound at cardIndex and read back with getCachedValue using
        // cardIndex as both index arguments.
        psAlCfgTableForm.bindProperty(MibTableDefExt.ionPsAlOperMode, cardIndex, context, cmbPsAlOperMode);
        psAlCfgTableForm.bindProperty(MibTableDefExt.ionPsAlCfgOperMode, cardIndex, context, tfPsAlCfgMode);
    }

    /**
     * @see com.tn.ion.focalpoint.ui.IonAbstractDetailUI#startHelpViewer()
     */
    @Override
    protected void startHelpViewer()
    {
        // Chooses the AL help page only when powerMO is non-null and reports AL; otherwise the
        // non-AL page opens.
        Utils.startHelpViewer(powerMO != null && powerMO.isAL() ? "IONPS-AL.html" : "IONPS-A.html");
    }

    /**
     * @see com.tn.ion.focalpoint.ui.IonAbstractDetailUI#fetchValues()
     */
    @Override
    protected void fetchValues()
    {
        // Header and sensor data are always fetched; only one of the two configuration forms is
        // fetched, matching the single branch that updateUIValues reads.
        propForm.fetch();
        sensorTableForm.fetch();
        if (powerMO.isAL())
        {
            psAlCfgTableForm.fetch();
        }
        else
        {
            sensorExtTableForm.fetch();
        }
    }

    /**
     * @see com.tn.ion.focalpoint.ui.IonAbstractDetailUI#updateUIValues()
     */
    @Override
    public void updateUIValues()
    {
        // Each cached sensor row index is looked up as a physical index in TopologyManager. Only
        // rows whose MO has a name and whose parent's physical index equals this supply's are
        // shown.
        propForm.updateUI();

        String powerIndex = null;

        Map<String, LinkedHashMap<MibDef, JavaValue>> sencerData = sensorTableForm.getCachedRows();
        for (String eachRowIndex : sencerData.keySet())
        {
            MO moSensor = TopologyManager.getInstance().getMO(IP, eachRowIndex);
            if (moSensor != null && moSensor.getPhysicalName() != null
            // make sure the sensor's parent equals the powerSupply
                    && moSensor.getParent().getPhysicalIndex().equals(powerMO.getPhysicalIndex()))
            {
                // The lowercased name is checked in order for power, voltage, temperature, then
                // fan, and the first match wins. For example, a name containing both "power" and
                // "fan" drives only the power gauge.
                String sensorName = moSensor.getPhysicalName().toLowerCase();

                // Get Sensor Value
                LinkedHashMap<MibDef, JavaValue> rowMap = sencerData.get(eachRowIndex);
                JavaValue jvSensorValue = rowMap.get(MibTableDef.entPhySensorValue);
                int sensorValue = jvSensorValue.toInt();
                JavaValue jvSensorType = rowMap.get(MibTableDef.entPhySensorType);
                jvSensorType.toInt();

                if (sensorName.contains("power"))
                {
                    // Records which row holds the power sensor; the sensor extension settings are
                    // read from this row later, and if several rows match, the last one seen wins.
                    powerIndex = eachRowIndex;

                    JavaValue jvOperStatus = rowMap.get(MibTableDef.entPhySensorOperStatus);
                    // The integer oper status goes to the status box, which was given
                    // stateColorMap, and the gauge receives the raw sensor value along with the
                    // same number as its text.
                    boxPowerStatus.setBackground(jvOperStatus.toInt());
                    _powerMeter.setValue(sensorValue, String.valueOf(sensorValue));
                }
                else if (sensorName.contains("voltage"))
                {
                    JavaValue jvOperStatus = rowMap.get(MibTableDef.entPhySensorOperStatus);
                    boxVoltageStatus.setBackground(jvOperStatus.toInt());
                    _voltageMeter.setValue(sensorValue, String.valueOf(sensorValue));
                }
                else if (sensorName.contains("temperature"))
                {
                    JavaValue jvOperStatus = rowMap.get(MibTableDef.entPhySensorOperStatus);
                    boxTempStatus.setBackground(jvOperStatus.toInt());
                    _tempMeter.setValue(sensorValue, String.valueOf(sensorValue));
                }
                else if (sensorName.contains("fan"))
                {
                    // Example: "fan-2 speed" on a non-AL card updates the second gauge; on an AL
                    // card, or for any other fan name, the reading goes to the single fan-1 gauge.
                    if (sensorName.contains("fan-2") && !powerMO.isAL())
                    {
                        JavaValue jvOperStatus = rowMap.get(MibTableDef.entPhySensorOperStatus);
                        boxFan2Status.setBackground(jvOperStatus.toInt());
                        _fan2Meter.setValue(sensorValue, String.valueOf(sensorValue));
                    }
                    else
                    {
                        JavaValue jvOperStatus = rowMap.get(MibTableDef.entPhySensorOperStatus);
                        boxFan1Status.setBackground(jvOperStatus.toInt());
                        _fan1Meter.setValue(sensorValue, String.valueOf(sensorValue));
                    }
                }
            }
        }

        // set settings for IONPS-AL
        if (powerMO.isAL())
        {
            // fromInteger results may be null. The text field then shows an empty string, and the
            // combo receives the null as its selection.
            JavaValue jvOperMode = psAlCfgTableForm.getCachedValue(MibTableDefExt.ionPsAlOperMode, cardIndex, cardIndex);
            JavaValue jvCfgMode = psAlCfgTableForm.getCachedValue(MibTableDefExt.ionPsAlCfgOperMode, cardIndex, cardIndex);

            SensorOperationalModeEnum operMode = SensorOperationalModeEnum.fromInteger(jvOperMode.toInt());
            SensorOperationalModeEnum cfgMode = SensorOperationalModeEnum.fromInteger(jvCfgMode.toInt());

            cmbPsAlOperMode.setSelectedItem(operMode);
            tfPsAlCfgMode.setText(cfgMode == null ? "" : cfgMode.getName());
        }
        // set settings from sensorExtTable
        else if (powerIndex != null)
        {
            JavaValue jvRelayInstalled = sensorExtTableForm.getCachedCellValue(powerIndex, MibTableDef.ionEntSensorExtRelayInstalled);
            JavaValue jvModuleType = sensorExtTableForm.getCachedCellValue(powerIndex, MibTableDef.ionEntSensorExtModuleType);
            JavaValue jvOperMode = sensorExtTableForm.getCachedCellValue(powerIndex, MibTableDef.ionEntSensorExtOperMode);

            // Each code is turned into a name through its enum; an unmatched code leaves the field
            // empty.
            IonAbstractDetailUI.TrueFalseEnum relayInstalled = IonAbstractDetailUI.TrueFalseEnum.fromInteger(jvRelayInstalled.toInt());
            SensorModuleTypeEnum moduleType = SensorModuleTypeEnum.fromInteger(jvModuleType.toInt());
            SensorOperationalModeEnum operMode = SensorOperationalModeEnum.fromInteger(jvOperMode.toInt());

            tfRelayInstalled.setText(relayInstalled == null ? "" : relayInstalled.getName());
            tfModuleType.setText(moduleType == null ? "" : moduleType.getName());
            tfMasterSlave.setText(operMode == null ? "" : operMode.getName());
        }

    }

    /**
     * @see com.tn.ion.focalpoint.ui.IonAbstractDetailUI#setValues()
     */
    @Override
    public void setValues()
    {
        // Only AL cards are written. For a non-AL card the method falls straight through to
        // fetchValues.
        try
        {
            if (powerMO.isAL())
            {
                // Master is saved without any check; any other selection takes the slave path
                // below, which queries the peer card first.
                if (cmbPsAlOperMode.getSelectedItem().equals(SensorOperationalModeEnum.master))
                {
                    psAlCfgTableForm.save(true);
                }

                // slave is only allowed if the other IONPS-AL card is not a slave as well
                else
                {
                    // This local shadows the cardIndex field and is taken from powerMO's physical
                    // index so the chassis and slot can be parsed.
                    String cardIndex = powerMO.getPhysicalIndex();
                    IonPhysicalIndexParser parser = new IonPhysicalIndexParser(cardIndex);
                    int chassisId = parser.getChassisId();
                    int slotId = parser.getSlotId();
                    // the two power supply slots are 22 and 23
                    int otherSlotId = slotId == 22 ? 23 : 22;
                    String otherIndex = String.valueOf(IonPhysicalIndexParser.getCardPhysicalIndex(chassisId, otherSlotId));

                    // A throwaway form bound with no widget reads the peer card's current
                    // operation mode straight from the device, not from cached data.
                    PropertiesForm propertiesForm = new PropertiesForm(IP);
                    propertiesForm.bindProperty(MibTableDefExt.ionPsAlOperMode, otherIndex, otherIndex, null);
                    propertiesForm.fetch();
                    JavaValue value = propertiesForm.getCachedValue(MibTableDefExt.ionPsAlOperMode, otherIndex, otherIndex);
                    // If the peer is already a slave, an error is shown and the method returns
                    // before saving and without refetching. A failed lookup, or a null from
                    // fromInteger, lands in the catch below.
                    if (SensorOperationalModeEnum.fromInteger(value.toInt()).equals(SensorOperationalModeEnum.slave))
                    {
                        JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The Operation Mode can not be set as Slave on both IONPS-ALs!", "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }

                    psAlCfgTableForm.save(true);
                }
            }
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
            // Any failure is reported with a generic dialog, and the method returns without
            // calling fetchValues.
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Reached after a save, or right away for non-AL cards, so the forms are fetched again
        // from the device.
        fetchValues();
    }
}
