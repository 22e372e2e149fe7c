/*
 * Swing detail view for a power-supply port's sensor: it shows the current reading, its status, a
 * relay-enabled choice and an editable table of threshold entries. Ports whose physical-entity
 * name contains "fan" switch to a two-fan layout that reads from, listens to and writes back to
 * every fan-named sibling port under the same parent. The constructor snapshots the sensor objects
 * from the port, builds the widgets, registers the editable ones and then calls the inherited
 * refresh(). Model events are handed to onEvent, which queues updateUIValues; updateMOValues
 * copies the relay choice back, and onEdit pushes an edited threshold to the port or ports.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.event.MOEvent;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.mo.ion.IonMPortPowerSupply;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionentitysensor.MEntSensorThreshold;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionentitysensor.MEntitySensorValue;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionentitysensor.MionEntSensorExtEntry;
import com.tn.ion.focalpoint.ui.DetailUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

/**
 * Every method branches on isFanSensor(), so only one of the two widget sets exists; the widgets
 * of the other layout stay null for the life of the panel.
 */
public class IonSensorUI extends IonPortAbstractUI implements DetailUI {
    /**
     * Single-selection table of threshold entries; selecting a row loads it into the edit row, and
     * the edit row writes back to that same row.
     */
    private JTable thresholdTable;
    private ThresholdTableModel thresTableModel;
    private FPTabbedPane tabbedPane;

    //Main
    private JTextField txtSensorValue;
    private JTextField txtSensorStatus;
    private FPComboBox cmbRelayEnabled;

    /**
     * Fan-1 widgets, created only in the fan layout; updateUIValues fills them from the sibling
     * port whose name contains "fan-1".
     */
    private JTextField txtFan1Speed;
    private JTextField txtFan1Status;
    private FPComboBox cmbFan1RelayEnabled;

    private JTextField txtFan2Speed;
    private JTextField txtFan2Status;
    private FPComboBox cmbFan2RelayEnabled;

    /**
     * Edit row bound to the selected threshold row; _index is read-only and shows the part of the
     * threshold's SNMP index after its first dot.
     */
    private JTextField _index;
    private FPComboBox _severity;
    private FPComboBox _relation;
    private JTextField _value;
    private FPComboBox _notification;

    /**
     * Width, in character columns, of every text field built here.
     */
    private static final int COLUMNS = 10;
    private JButton btnEdit;

    /**
     * Snapshots taken once in the constructor from the single port; the fan layout ignores them
     * and queries each fan port instead.
     */
    private Collection<MEntSensorThreshold> sensorThreshold;
    private MEntitySensorValue sensorValue;
    private MionEntSensorExtEntry sensorExt;
    private String sensorName = "";
    /**
     * Suffix appended to the displayed reading, chosen in getMainPanel from the sensor name; it
     * stays empty when no keyword matches.
     */
    private String sensorUnit = "";

    private IonMPortPowerSupply port;
    /**
     * sensorName must be set before initComponents, because getMainPanel and isFanSensor read it;
     * registerEditableComponents must follow initComponents so that the widgets exist; refresh
     * runs last, once everything is built.
     */
    public IonSensorUI(IonMPortPowerSupply port) {
        super(port);
        this.port = port;
        sensorValue = this.port.getSensorValue();
        sensorExt = this.port.getSensorExt();
        sensorThreshold = this.port.getSensorThreshold();
        sensorName = port.getEntityPhysical().getName();
        initComponents();
        registerEditableComponents();
        refresh();
    }

    /**
     * Builds the single "Main" tab, then attaches model listeners; the listener set depends on the
     * fan check, which depends on sensorName.
     */
    private void initComponents() {
        setLayout(new BorderLayout());
        tabbedPane = new FPTabbedPane();
        add(tabbedPane, BorderLayout.CENTER);
        tabbedPane.addTabWithScrollPane("Main", getMainPanel());
        addMOListeners();
    }

    /**
     * Registers only the widgets of the layout that was built; the threshold table is registered
     * in both cases.
     */
    private void registerEditableComponents() {
        if (isFanSensor()) {
            registerEditableComponent(txtFan1Speed);
            registerEditableComponent(txtFan1Status);
            registerEditableComponent(cmbFan1RelayEnabled);

            registerEditableComponent(txtFan2Speed);
            registerEditableComponent(txtFan2Status);
            registerEditableComponent(cmbFan2RelayEnabled);
            registerEditableComponent(thresholdTable);
        } else {
            registerEditableComponent(txtSensorValue);
            registerEditableComponent(txtSensorStatus);
            registerEditableComponent(cmbRelayEnabled);
            registerEditableComponent(thresholdTable);
        }
    }

    /**
     * In the fan layout, listens to every fan sibling port together with its extension and value
     * objects; threshold children are added and removed one by one in onEvent as they appear or go
     * away.
     */
    public void addMOListeners() {
        if (isFanSensor()) {
            for (IonMPortPowerSupply eachPort : getAllFanPorts().values()) {
                addMOListener(eachPort);
                addMOListener(eachPort.getSensorExt());
                addMOListener(eachPort.getSensorValue());
            }
        } else {
            addMOListener(port);
            addMOListener(sensorExt);
            addMOListener(sensorValue);
        }
    }

    /**
     * getAllFanPorts rebuilds its map from the parent's current ports, so the ports removed here
     * are the current fan siblings, which may differ from those listened to earlier.
     */
    public void removeMOListeners() {
        if (isFanSensor()) {
            for (IonMPortPowerSupply eachPort : getAllFanPorts().values()) {
                removeMOListener(eachPort);
                removeMOListener(eachPort.getSensorExt());
                removeMOListener(eachPort.getSensorValue());
            }
        } else {
            super.removeMOListeners();
            removeMOListener(port);
            removeMOListener(sensorExt);
            removeMOListener(sensorValue);
        }
    }



    /**
     * Builds the top area (readings plus the inherited refresh/save/help buttons) and the centre
     * area (threshold table plus edit row); it also fixes sensorUnit, which later display calls
     * use.
     */
    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout());

        JPanel topPanel = new JPanel();
        JPanel topPanelMain = new JPanel();
        JPanel topPanelButton = new JPanel();
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));
        topPanelMain.setLayout(new FlowLayout(FlowLayout.LEFT));
        topPanelButton.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
        topPanel.add(topPanelMain);
        topPanel.add(topPanelButton);
        // Fan layout: one row per fan, each holding speed, status and relay widgets; speed and
        // status fields are display-only.
        if (isFanSensor()) {
            JPanel pnlFan1Speed = new BorderedPanel("Fan-1 Speed");
            txtFan1Speed = new JTextField(COLUMNS);
            txtFan1Speed.setEditable(false);
            pnlFan1Speed.add(txtFan1Speed);
            JPanel pnlFan1Status = new BorderedPanel("Fan-1 Status");
            txtFan1Status = new JTextField(COLUMNS);
            txtFan1Status.setEditable(false);
            pnlFan1Status.add(txtFan1Status);
            JPanel pnlFan1RelayEnabled = new BorderedPanel("Fan-1 Relay Enabled");
            cmbFan1RelayEnabled = new FPComboBox();
            cmbFan1RelayEnabled.addItem(IONSensorEnums.TrueFalse._true.name);
            cmbFan1RelayEnabled.addItem(IONSensorEnums.TrueFalse._false.name);
            cmbFan1RelayEnabled.setPreferredSize(new Dimension(80 * 1, 25));
            pnlFan1RelayEnabled.add(cmbFan1RelayEnabled);

            JPanel pnlFan2Speed = new BorderedPanel("Fan-2 Speed");
            txtFan2Speed = new JTextField(COLUMNS);
            txtFan2Speed.setEditable(false);
            pnlFan2Speed.add(txtFan2Speed);
            JPanel pnlFan2Status = new BorderedPanel("Fan-2 Status");
            txtFan2Status = new JTextField(COLUMNS);
            txtFan2Status.setEditable(false);
            pnlFan2Status.add(txtFan2Status);
            JPanel pnlFan2RelayEnabled = new BorderedPanel("Fan-2 Relay Enabled");
            cmbFan2RelayEnabled = new FPComboBox();
            cmbFan2RelayEnabled.addItem(IONSensorEnums.TrueFalse._true.name);
            cmbFan2RelayEnabled.addItem(IONSensorEnums.TrueFalse._false.name);
            cmbFan2RelayEnabled.setPreferredSize(new Dimension(80 * 1, 25));
            pnlFan2RelayEnabled.add(cmbFan2RelayEnabled);

            JPanel pnlFan1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
            pnlFan1.add(pnlFan1Speed);
            pnlFan1.add(pnlFan1Status);
            pnlFan1.add(pnlFan1RelayEnabled);

            JPanel pnlFan2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
            pnlFan2.add(pnlFan2Speed);
            pnlFan2.add(pnlFan2Status);
            pnlFan2.add(pnlFan2RelayEnabled);

            // A grid of two rows and one column stacks the fan-1 row above the fan-2 row.
            JPanel pnlFans = new JPanel(new GridLayout(2, 1));
            pnlFans.add(pnlFan1);
            pnlFans.add(pnlFan2);

            topPanelMain.add(pnlFans);

        } else {
            // The default titles remain when the name contains none of the keywords. The checks
            // are case-sensitive and tried in order, so a name containing both "Temperature" and
            // "Power" gets the temperature titles and the " ℃" unit.
            JPanel pnlSensorValue = new BorderedPanel("Sensor Value");
            JPanel pnlTemperatureStatus = new BorderedPanel("Temperature Status");
            if (sensorName.contains("Temperature")) {
                pnlSensorValue = new BorderedPanel("Temperature");
                pnlTemperatureStatus = new BorderedPanel("Temperature Status");
                sensorUnit = " ℃";
            } else if (sensorName.contains("Voltage")) {
                pnlSensorValue = new BorderedPanel("Voltage");
                pnlTemperatureStatus = new BorderedPanel("Voltage Status");
                sensorUnit = " milliVolts";
            } else if (sensorName.contains("Power")) {
                pnlSensorValue = new BorderedPanel("Power");
                pnlTemperatureStatus = new BorderedPanel("Power Status");
                sensorUnit = " Watts";
            }
            txtSensorValue = new JTextField(COLUMNS);
            txtSensorValue.setEditable(false);
            pnlSensorValue.add(txtSensorValue);
            txtSensorStatus = new JTextField(COLUMNS);
            txtSensorStatus.setEditable(false);
            pnlTemperatureStatus.add(txtSensorStatus);
            JPanel pnlRelayEnabled = new BorderedPanel("Relay Enabled");
            cmbRelayEnabled = new FPComboBox();
            cmbRelayEnabled.addItem(IONSensorEnums.TrueFalse._true.name);
            cmbRelayEnabled.addItem(IONSensorEnums.TrueFalse._false.name);
            cmbRelayEnabled.setPreferredSize(new Dimension(80 * 1, 25));
            pnlRelayEnabled.add(cmbRelayEnabled);

            topPanelMain.add(pnlSensorValue);
            topPanelMain.add(pnlTemperatureStatus);
            topPanelMain.add(pnlRelayEnabled);
        }
        // These three buttons come from the superclass; they are only placed here.
        topPanelButton.add(btnRefresh);
        topPanelButton.add(btnSave);
        topPanelButton.add(btnHelp);

        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(new BorderLayout());

        thresTableModel = new ThresholdTableModel();
        thresholdTable = new JTable(thresTableModel);
        thresholdTable.getTableHeader().setReorderingAllowed(false);
        thresholdTable.setDragEnabled(false);
        thresholdTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        thresholdTable.clearSelection();
        // Sizes the viewport to four rows and 800 pixels wide; more rows scroll inside the
        // JScrollPane.
        Dimension vps = thresholdTable.getPreferredScrollableViewportSize();
        vps.height = thresholdTable.getRowHeight() * 4;
        vps.width = 800;
        thresholdTable.setPreferredScrollableViewportSize(vps);
        TableColumnModel columnModel = thresholdTable.getColumnModel();
        // Sets preferred widths for the first six columns; getColumn throws if the model reports
        // fewer than six.
        columnModel.getColumn(0).setPreferredWidth(60);
        columnModel.getColumn(1).setPreferredWidth(60);
        columnModel.getColumn(2).setPreferredWidth(80);
        columnModel.getColumn(3).setPreferredWidth(60);
        columnModel.getColumn(4).setPreferredWidth(100);
        columnModel.getColumn(5).setPreferredWidth(100);

        // Any selection change, including clearing the selection, reloads the edit row from the
        // selected row.
        thresholdTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                onTableSelected();
            }
        });

        JPanel tablePanel = new JPanel();
        JScrollPane thePanel = new JScrollPane(thresholdTable);
        tablePanel.add(thePanel);

        JPanel tableWithSPPanel = new JPanel();
        tableWithSPPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        tableWithSPPanel.add(tablePanel);
        centerPanel.add(tableWithSPPanel, BorderLayout.NORTH);

        // Edit row: index, severity, relation, value and notification, followed by the table
        // Refresh and Edit buttons.
        JPanel editPanel = Utils.createFixedHeightJPanel();
        editPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel borderPanel = new BorderedPanel("Index");
        _index = new JTextField(COLUMNS);
        _index.setEditable(false);
        borderPanel.add(_index);
        editPanel.add(borderPanel);

        borderPanel = new BorderedPanel("Severity");
        _severity = new FPComboBox();
        _severity.addItem(IONSensorEnums.SeverityEnums.other.name);
        _severity.addItem(IONSensorEnums.SeverityEnums.minor.name);
        _severity.addItem(IONSensorEnums.SeverityEnums.major.name);
        _severity.addItem(IONSensorEnums.SeverityEnums.critical.name);
        borderPanel.add(_severity);
        _severity.setBackground(Color.white);
        editPanel.add(borderPanel);

        borderPanel = new BorderedPanel("Relation");
        _relation = new FPComboBox();
        _relation.addItem(IONSensorEnums.RelationEnums.lessThan.name);
        _relation.addItem(IONSensorEnums.RelationEnums.lessOrEqual.name);
        _relation.addItem(IONSensorEnums.RelationEnums.greaterThan.name);
        _relation.addItem(IONSensorEnums.RelationEnums.greaterOrEqual.name);
        _relation.addItem(IONSensorEnums.RelationEnums.equalTo.name);
        _relation.addItem(IONSensorEnums.RelationEnums.notEqualTo.name);

        _relation.setAlignmentX(Component.LEFT_ALIGNMENT);
        _relation.setBackground(Color.white);
        borderPanel.add(_relation);
        editPanel.add(borderPanel);

        borderPanel = new BorderedPanel("Value");
        _value = new JTextField(COLUMNS);
        _value.setToolTipText("Value");
        _value.setAlignmentX(Component.LEFT_ALIGNMENT);
        _value.setBackground(Color.white);
        borderPanel.add(_value);
        editPanel.add(borderPanel);

        borderPanel = new BorderedPanel("Notification");
        _notification = new FPComboBox();
        _notification.addItem(IONSensorEnums.EnableDisable.enable.name);
        _notification.addItem(IONSensorEnums.EnableDisable.disable.name);
        _notification.setAlignmentX(Component.LEFT_ALIGNMENT);
        _notification.setBackground(Color.white);
        borderPanel.add(_notification);
        editPanel.add(borderPanel);

        // This Refresh button runs the same inherited refresh() that the constructor calls.
        JButton btnRefreshTable = new JButton("Refresh");
        btnEdit = new JButton("Edit");

        editPanel.add(btnRefreshTable);
        editPanel.add(btnEdit);
        btnRefreshTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                refresh();
            }
        });
        btnEdit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onEdit();
            }
        });
        centerPanel.add(editPanel, BorderLayout.CENTER);

        mainPanel.add(topPanel, BorderLayout.NORTH);
        mainPanel.add(centerPanel, BorderLayout.CENTER);

        return mainPanel;
    }

    /**
     * Opens the help page whose name is given here.
     */
    protected void startHelpViewer() {
        Utils.startHelpViewer("IONPS-A.html");
    }

    /**
     * Copies model values into the widgets. In the fan layout, a port whose lowercased name
     * contains "fan-2" fills the second row, and one matching neither pattern fills no fields.
     * Each fan port with a non-empty threshold collection replaces the table's contents, so the
     * table ends up showing the last such port the loop visits.
     */
    public void updateUIValues() {
        if (isFanSensor()) {
            Map<Integer, IonMPortPowerSupply> fanPortMap = getAllFanPorts();
            for (IonMPortPowerSupply eachPort : fanPortMap.values()) {
                // A missing value object or value gives an empty field; a reading of 3200 is shown
                // as "3200 RPM".
                String fanSpeed = (eachPort.getSensorValue() != null && eachPort.getSensorValue().getValue() != null) ?
                        eachPort.getSensorValue().getValue().toString() + " RPM" : "";
                String fanStatus = (eachPort.getSensorValue() != null && eachPort.getSensorValue().getStatus() != null) ?
                        IONSensorEnums.SensorStatusEnum.getNameByValue(eachPort.getSensorValue().getStatus().intValue()) : "";
                // Null here means the relay combo is left at its current selection instead of
                // being cleared.
                String fanRelayEnable = (eachPort.getSensorExt() != null && eachPort.getSensorExt().getRelayEnabled() != null) ?
                        IONSensorEnums.TrueFalse.getNameByValue(eachPort.getSensorExt().getRelayEnabled().intValue()) : null;

                if (eachPort.getName().toLowerCase().contains("fan-1")) {
                    txtFan1Speed.setText(fanSpeed);
                    txtFan1Status.setText(fanStatus);
                    if (fanRelayEnable != null) {
                        cmbFan1RelayEnabled.setSelectedItem(fanRelayEnable);
                    }
                } else if (eachPort.getName().toLowerCase().contains("fan-2")) {
                    txtFan2Speed.setText(fanSpeed);
                    txtFan2Status.setText(fanStatus);
                    if (fanRelayEnable != null) {
                        cmbFan2RelayEnabled.setSelectedItem(fanRelayEnable);
                    }
                }
                if (eachPort.getSensorThreshold() != null && eachPort.getSensorThreshold().size() > 0) {
                    thresTableModel.setThreshold(eachPort.getSensorThreshold());
                    thresTableModel.fireTableDataChanged();
                }
            }
        } else {
            // Null parts leave the previous text in place; a value of 45 with the temperature unit
            // is shown as "45 ℃".
            if(sensorValue != null){
                if (sensorValue.getValue() != null) {
                    txtSensorValue.setText(sensorValue.getValue().toString() + sensorUnit);
                }
                if (sensorValue.getStatus() != null) {
                    txtSensorStatus.setText(IONSensorEnums.SensorStatusEnum.getNameByValue(sensorValue.getStatus()));
                }
            }

            if (sensorExt != null && sensorExt.getRelayEnabled() != null) {
                cmbRelayEnabled.setSelectedItem(IONSensorEnums.TrueFalse.getNameByValue(sensorExt.getRelayEnabled()));
            }
            // A null or empty threshold collection leaves whatever rows the table already holds.
            if (sensorThreshold != null && sensorThreshold.size() > 0) {
                thresTableModel.setThreshold(sensorThreshold);
                thresTableModel.fireTableDataChanged();
            }
        }
        // The widgets now match the model, so isChanged reports false until the flag is set again
        // elsewhere.
        uiChanged = false;
    }

    private void onTableSelected() {
        // getSelectedRow returns -1 when the selection is cleared; the model lookup decides what
        // that row maps to.
        int row = thresholdTable.getSelectedRow();
        MEntSensorThreshold _data = thresTableModel.getThresholdByRowIndex(row);
        if (_data != null) {
            // Drops everything up to and including the first dot, so "4.2" shows as "2"; with no
            // dot, indexOf gives -1 and the whole index is shown.
            _index.setText(_data.getSnmpIndex().substring(_data.getSnmpIndex().indexOf('.') + 1, _data.getSnmpIndex().length()));
            _severity.setSelectedItem(IONSensorEnums.SeverityEnums.getNameByValue(_data.getSeverity()));
            _relation.setSelectedItem(IONSensorEnums.RelationEnums.getNameByValue(_data.getRelation()));
            _value.setText(_data.getValue().toString());
            _notification.setSelectedItem(IONSensorEnums.EnableDisable.getNameByValue(_data.getNotificationEnable()));
        }
    }

    /**
     * Writes the edit row into the selected threshold object, then sends it through
     * editSensorThreshold. Nothing happens when no row is selected, and nothing is changed unless
     * the trimmed value parses as an int: " 40 " is accepted, while "12a" or "" shows a warning
     * and returns.
     */
    private void onEdit() {
        int row = thresholdTable.getSelectedRow();
        if (row < 0)
            return;
        String valueStr = _value.getText().trim();

        try {
            Integer.parseInt(valueStr);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "The value is not valid!", Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
            return;
        }
        MEntSensorThreshold _data = thresTableModel.getThresholdByRowIndex(row);
        if (_data != null) {
            // Combo labels are mapped back to their numeric codes through the same enums that
            // filled the combos.
            _data.setSeverity(IONSensorEnums.SeverityEnums.getValueByName(_severity.getSelectedItem().toString()));

            _data.setRelation(IONSensorEnums.RelationEnums.getValueByName(_relation.getSelectedItem().toString()));

            _data.setValue(Integer.parseInt(valueStr));

            _data.setNotificationEnable(IONSensorEnums.EnableDisable.getValueByName(_notification.getSelectedItem().toString()));
        }

        // One threshold object is sent to every fan port, with the part of its index before the
        // first dot replaced by that port's index. For example, "5.1" sent to a port indexed "6"
        // becomes "6.1". The object is modified in place, so it keeps the prefix of the last port
        // sent.
        if (isFanSensor()) {
            Map<Integer, IonMPortPowerSupply> fanPortMap = getAllFanPorts();
            for (IonMPortPowerSupply eachPort : fanPortMap.values()) {
                String thresholdIndex = _data.getSnmpIndex();
                String portIndex = eachPort.getSnmpIndex();
                if (!thresholdIndex.startsWith(portIndex)) {
                    thresholdIndex = portIndex + thresholdIndex.substring(thresholdIndex.indexOf("."));
                }
                _data.setSnmpIndex(thresholdIndex);
                eachPort.editSensorThreshold(_data);
            }
        } else {
            port.editSensorThreshold(_data);
        }

        // The edited object belongs to the table model, so repainting shows the new values without
        // reloading.
        thresTableModel.fireTableDataChanged();
    }

    /**
     * Writes only the relay choice back to the model; threshold edits go through onEdit instead. A
     * fan port whose name matches neither "fan-1" nor "fan-2" receives null.
     */
    public void updateMOValues() {
        if (isFanSensor()) {
            Map<Integer, IonMPortPowerSupply> fanPortMap = getAllFanPorts();
            for (IonMPortPowerSupply eachPort : fanPortMap.values()) {
                Integer relayEnable = null;
                if (eachPort.getName().toLowerCase().contains("fan-1")) {
                    relayEnable = IONSensorEnums.TrueFalse.getValueByName(cmbFan1RelayEnabled.getSelectedItem().toString());
                } else if (eachPort.getName().toLowerCase().contains("fan-2")) {
                    relayEnable = IONSensorEnums.TrueFalse.getValueByName(cmbFan2RelayEnabled.getSelectedItem().toString());
                }
                eachPort.getSensorExt().setRelayEnabled(relayEnable);
            }
        } else {
            if (sensorExt != null) {
                sensorExt.setRelayEnabled(IONSensorEnums.TrueFalse.getValueByName(cmbRelayEnabled.getSelectedItem().toString()));
            }
        }
        uiChanged = false;
    }

    /**
     * Case-insensitive, unlike the keyword checks in getMainPanel, so "FAN Tray" counts as a fan
     * sensor.
     */
    private boolean isFanSensor() {
        return (sensorName != null && sensorName.toLowerCase().contains("fan"));
    }

    /**
     * Scans all power-supply ports under this port's parent, including this port itself, and keeps
     * those whose entity name contains "fan", keyed by port number. Two ports with the same number
     * keep only the later one. A non-fan view always gets an empty map.
     */
    private Map<Integer, IonMPortPowerSupply> getAllFanPorts() {
        Map<Integer, IonMPortPowerSupply> portMap = new HashMap<Integer, IonMPortPowerSupply>();
        if (!isFanSensor()) {
            return portMap;
        }

        for (IonMPort eachChild : port.getParent().getIonPorts()) {
            if (!(eachChild instanceof IonMPortPowerSupply)) {
                continue;
            }
            IonMPortPowerSupply eachPowerPort = (IonMPortPowerSupply) eachChild;
            if (eachPowerPort.getEntityPhysical().getName().toLowerCase().contains("fan")) {
                portMap.put(eachPowerPort.getNumber(), eachPowerPort);
            }
        }
        return portMap;
    }

    /**
     * Attribute changes and child additions or removals queue a full updateUIValues on the Swing
     * event thread; both branches of the selected-row check do the same thing. Listener
     * bookkeeping for threshold children runs at once on the calling thread.
     */
    public void onEvent(final MOEvent event) {
        if (event.getId() == MOEvent.EventAttributeChanged || event.getId() == MOEvent.EventChildAdded || event.getId() == MOEvent.EventChildRemoved) {
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    int selectedRow = thresholdTable.getSelectedRow();
                    if (selectedRow >= 0) {
                        updateUIValues();
                    } else {
                        updateUIValues();
                    }
                }
            });
        }

        if (event.getChild() instanceof MEntSensorThreshold) {
            if (event.getId() == MOEvent.EventChildRemoved) {
                removeMOListener((MEntSensorThreshold) event.getChild());
            }
            if (event.getId() == MOEvent.EventChildAdded) {
                addMOListener((MEntSensorThreshold) event.getChild());
            }
        }
    }

    /**
     * The flag is cleared by updateUIValues and updateMOValues.
     */
    public boolean isChanged() {
        return uiChanged;
    }

    /**
     * There is only one tab, so a full update is the same as updateUIValues.
     */
    public void updateUIValuesAll() {
        updateUIValues();
    }

    /**
     * Delegates to the inherited save().
     */
    public void saveAll() {
        save();
    }

    /**
     * Both URL getters return an empty string.
     */
    @Override
    public String getPMURL() {
        return "";
    }

    @Override
    public String getDSURL() {
        return "";
    }
}
