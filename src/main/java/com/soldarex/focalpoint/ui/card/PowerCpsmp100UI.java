/*
 * Builds a Swing card that shows live readings of an MCpsmp100 MO and lets the user switch the MO
 * between master and standby mode. The constructor lays out the tabs and main panel once, then
 * updateUIValues copies the MO's raw integers into meters, text fields, state boxes and radio
 * buttons, scaling them into display strings on the way. updateMOValues goes the other way and
 * writes only the selected mode back to the MO as 1 or 2. The widgets created during layout are
 * dereferenced by every refresh, so layout must run before the first update. tabbedPane, cfgMgmt,
 * btnSave, mainPanel and uiChanged are inherited from DefaultCardUI.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.cpsmp.MCpsmp100;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.JMeter;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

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
 * The UI for CPSMP100 MOs.
 */
public class PowerCpsmp100UI extends DefaultCardUI {
    
    @SuppressWarnings("all")
    private static final Log log = LogFactory.getLog(PowerCpsmp100UI.class);
    
    /**
     * Same object handed to the superclass, kept with its concrete type so the CPSMP100-specific
     * getters can be called; updateUIValues and updateMOValues skip all MO access when it is null.
     */
    private MCpsmp100 card;
    
    private DeviceInfoPanel deviceInfoPanel;

    private JTextField _powerDeliveredText;
    private JTextField _acceptableVoltageText;
    
    private LabeledStateBox _cpsm100InUseTBox;
    private LabeledStateBox _cpsm100PowerOKTBox;
    private LabeledStateBox _remoteFanTBox;
    private LabeledStateBox _localFanFaultTBox;
    private LabeledStateBox _remoteFanFaultTBox;
    
    private JMeter _powerMeter;
    private JMeter _tempMeter;
    
    /**
     * Both mode buttons are created at field initialisation, so they already exist when
     * registerEditableComponents and getMainPanel run inside the constructor.
     */
    private JRadioButton rdbModeMaster = new JRadioButton(Utils
            .getResourceString("GUI_COMMON_LABEL_MASTER"));

    private JRadioButton rdbModeStandby = new JRadioButton(Utils
            .getResourceString("GUI_COMMON_LABEL_STANDBY"));
    
    /**
     * Creates a new instance of PowerCpsmp100UI.
     * 
     * @param card the MO
     */
    public PowerCpsmp100UI(MCpsmp100 card) {
        super(card);
        this.card = card;
        // Layout must come first: updateUIValues dereferences deviceInfoPanel, the meters and the
        // state boxes, which are only assigned while the main panel is built.
        initComponents();
        updateUIValues();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
        setLayout(new BorderLayout());
        add(tabbedPane, BorderLayout.CENTER);
        
        mainPanel = getMainPanel();
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);

        // Only the two mode buttons are registered, since every other widget on the card is a
        // read-only display.
        registerEditableComponents();

        addMOListeners();
    }
    
    private void registerEditableComponents() {
        registerEditableComponent(rdbModeMaster);
        registerEditableComponent(rdbModeStandby);
    }
    
    /**
     * Stacks rows vertically: device info, then a row with power meter, temperature meter and
     * status boxes, then a row with supply voltage and the mode choice, followed by the inherited
     * config panels and buttons.
     */
    private JPanel getMainPanel() {

        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        JPanel pan1 = null;

        // deviceInfoPanel
        pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        deviceInfoPanel = new DeviceInfoPanel(4);
        pan1.add(deviceInfoPanel);
        mainPanel.add(pan1);

        // high level info
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
        
        JPanel pan21a = new JPanel(new BorderLayout());
        pan21a.setAlignmentY(TOP_ALIGNMENT);
        JPanel pan21b = new JPanel(new BorderLayout());
        pan21b.setAlignmentY(TOP_ALIGNMENT);
        JPanel pan21c = new JPanel(new GridLayout(6, 1));
        pan21c.setAlignmentY(TOP_ALIGNMENT);

        // power meter
        String label = Utils.getResourceString("GUI_CPSMP100_GROUPBOX_POWER_DELIVERED");
        _powerMeter = new JMeter(180, 270, 50, 120, 30, 100, 110, label);
        // The same resource string is used as the meter's caption and as the label row shown above
        // it by getMeterPanel.
        JPanel powerPanel1 = getMeterPanel(label, _powerMeter);

        JPanel powerPanel = new GroupBox(Utils.getResourceString("GUI_CPSMP100_GROUPBOX_POWER_DELIVERED"));
        _powerDeliveredText = Utils.createNonEditJTextField(15);
        _powerDeliveredText.setToolTipText(Utils.getResourceString("GUI_CPSMP100_TOOLTIP_POWER_DELIVERED"));
        powerPanel.add(_powerDeliveredText);

        // temperature meter
        label = Utils.getResourceString("GUI_CPSMP100_GROUPBOX_CHASSIS_TEMP");
        _tempMeter = new JMeter(180, 270, 50, 70, 14, 50, 60, label);
        JPanel temperaturePanel = getMeterPanel(label, _tempMeter);

        // supply voltage
        JPanel p5 = new GroupBox(Utils.getResourceString("GUI_CPSMP100_GROUPBOX_VOLTAGE_SUPPLY"));
        _acceptableVoltageText = Utils.createNonEditJTextField(15);
        _acceptableVoltageText.setToolTipText(Utils.getResourceString("GUI_CPSMP100_TOOLTIP_VOLTAGE_SUPPLY"));
        p5.add(_acceptableVoltageText);

        // Each meter panel sits in the NORTH slot of its own BorderLayout column, so it keeps its
        // preferred height instead of stretching to the row height.
        pan21a.add(powerPanel1, BorderLayout.NORTH);
        pan21b.add(temperaturePanel, BorderLayout.NORTH);

        /* Status boxes. */
        // CPSMP in use
        _cpsm100InUseTBox = new LabeledStateBox(Utils.getResourceString("GUI_CPSMP100_LABEL_CPSMP100INUNSE"));
        _cpsm100InUseTBox.setToolTipText(Utils.getResourceString("GUI_CPSMP100_TOOLTIP_CPSMP100INUNSE"));
        
        // CPSMP power ok
        _cpsm100PowerOKTBox  = new LabeledStateBox(Utils.getResourceString("GUI_CPSMP100_LABEL_CPSMP100_POWER_OK"));
        _cpsm100PowerOKTBox.setToolTipText(Utils.getResourceString("GUI_CPSMP100_TOOLTIP_CPSMP100_POWER_OK"));
        
        // remote fan installed
        _remoteFanTBox = new LabeledStateBox(Utils.getResourceString("GUI_CPSMP100_LABEL_REMOTE_FAN_INSTALLED"));
        _remoteFanTBox.setToolTipText(Utils.getResourceString("GUI_CPSMP100_TOOLTIP_REMOTE_FAN_INSTALLED"));
        
        // local fan fault: state 1 shown yellow
        _localFanFaultTBox = new LabeledStateBox(Utils.getResourceString("GUI_CPSMP100_LABEL_LOCAL_FAN_FAULT"));
        _localFanFaultTBox.setToolTipText(Utils.getResourceString("GUI_CPSMP100_TOOLTIP_LOCAL_FAN_FAULT"));
        // Overrides the colour for state 1 only, so a reported fault shows yellow while other
        // states keep the box's default colours.
        _localFanFaultTBox.setStateColor(1, Color.yellow);
        
        // remote fan fault: state 1 shown yellow
        _remoteFanFaultTBox = new LabeledStateBox(Utils.getResourceString("GUI_CPSMP100_LABEL_REMOTE_FAN_FAULT"));
        _remoteFanFaultTBox.setToolTipText(Utils.getResourceString("GUI_CPSMP100_TOOLTIP_REMOTE_FAN_FAULT"));
        _remoteFanFaultTBox.setStateColor(1, Color.yellow);

        pan21c.add(_cpsm100InUseTBox);
        pan21c.add(_cpsm100PowerOKTBox);
        pan21c.add(_remoteFanTBox);
        pan21c.add(_localFanFaultTBox);
        pan21c.add(_remoteFanFaultTBox);       

        pan21.add(pan21a);
        // Fixed 10-pixel gap between the power and temperature columns; the status column follows
        // directly after the temperature column.
        pan21.add(Box.createHorizontalStrut(10));  // some separation
        pan21.add(pan21b);
        pan21.add(pan21c);
        pan2.add(pan21);

        // supply voltage and master/standby mode
        JPanel pan3 = Utils.createFixedHeightJPanel();
        pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel pan31 = new BorderedPanel(Utils.getResourceString("GUI_CPSMP100_GROUPBOX_MASTER_SLAVE"));
        ButtonGroup grp = new ButtonGroup();
        // The ButtonGroup keeps the two mode buttons mutually exclusive, which updateMOValues
        // relies on when it treats "not master" as standby.
        grp.add(rdbModeMaster);
        grp.add(rdbModeStandby);
        rdbModeMaster.setToolTipText(Utils.getResourceString("GUI_CPSMP100_BTN_TOOLTIP_MASTER"));
        rdbModeStandby.setToolTipText(Utils.getResourceString("GUI_CPSMP100_BTN_TOOLTIP_STANDBY"));
        pan31.add(rdbModeMaster);
        pan31.add(rdbModeStandby);

        pan3.add(p5);
        pan3.add(pan31);
        
        mainPanel.add(pan2);
        mainPanel.add(pan3);
        
        // The inherited panels are appended after the card-specific rows; the vertical glue
        // absorbs extra height so buttonPanel stays at the bottom.
        mainPanel.add(configModePanel);
        mainPanel.add(notPriMgmtModPanel);
        mainPanel.add(Box.createVerticalGlue());
        mainPanel.add(buttonPanel);
        
        return mainPanel;
    }
    
    /**
     * Builds a two-row GridBag panel: the caption, right-aligned in its own FlowLayout, in row 0
     * anchored to the top, and the meter centred in row 1, each with a 1-pixel right inset.
     */
    public JPanel getMeterPanel(String label, JMeter meter) {
        JPanel pan = new JPanel(new FlowLayout(FlowLayout.TRAILING, 0, 0));
        pan.add(new JLabel(label));
        
        JPanel pan1 = new JPanel();
        GridBagLayout gridbag  = new GridBagLayout();

        pan1.setLayout(gridbag);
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
    
    @Override
    public void updateUIValues() {
        if (card != null) {
            // These three values are turned into strings with toString, so they must be non-null
            // whenever card is set, otherwise a NullPointerException ends the refresh.
            final Integer biaIndex = card.getBiaIndex();
            final Integer slotIndex = card.getSlotIndex();
            final Integer serialNumber = card.getSerialNumber();
            this.deviceInfoPanel.updateDetails(biaIndex.toString(), 
                    slotIndex.toString(), serialNumber.toString(), card.getFullModel(), card.getLongModel());
            if (card.getChassisPower() != null) {
                int watt = card.getChassisPower();
                String wattStr;
                // Splits the raw value by 1000 with integer division, keeping one truncated
                // decimal digit, e.g. 12345 gives 12 and (345)/100 = 3, so "12.3W", while the
                // meter needle gets 12.
                wattStr = Integer.toString(watt / 1000) + "." + Integer.toString((watt % 1000)/100) + "W";
                this._powerMeter.setValue(watt/1000, wattStr);                
                // After setting the value the meter is notified with a null event; the temperature
                // meter below gets the same call.
                this._powerMeter.stateChanged(null);

            } else {
                // A missing reading resets the meter to zero with a matching "0.0W" text rather
                // than leaving the previous value.
                this._powerMeter.setValue(0, "0.0W");
            }
            
            if (card.getChassisTemp() != null) {
                int temp = card.getChassisTemp();
                String tempStr;
                // The raw value is treated as tenths, e.g. 456 becomes "45.6C" and the needle gets
                // 45; a null reading resets to "0.0C".
                tempStr = Integer.toString(temp / 10) + "." + Integer.toString((temp % 10))+"C";
                this._tempMeter.setValue(temp / 10, tempStr);
                this._tempMeter.stateChanged(null);
            } else {
                this._tempMeter.setValue(0, "0.0C");
            }
            
            // supply type
            if (card.getSupplyType() != null) {
                // Codes 1 and 2 map to fixed range text and any other code is shown as "unknown
                // type N"; when the supply type is null the field keeps whatever text it had.
                int pst = card.getSupplyType();
                String pstStr = null;
                if (pst == 1) {
                    pstStr = "90-260VAC at 47-400Hz";
                } else if (pst == 2) {
                    pstStr = "38-75VDC";
                } else {
                    pstStr = "unknown type " + Integer.toString(pst);
                }
                this._acceptableVoltageText.setText(pstStr);
            }
            
            // mode
            if (card.getMode() == 1) {
                rdbModeMaster.setSelected(true);
            } else {
                rdbModeStandby.setSelected(true);
            }
            
            // light-based status lines    
            this._cpsm100InUseTBox.setState(card.getInUse());
            this._cpsm100PowerOKTBox.setState(card.getPowerOK());
            this._localFanFaultTBox.setState(card.getLFanFault());
            this._remoteFanFaultTBox.setState(card.getRFanFault());
            
            // remote fan box is hidden for value 3
            if (card.getRemoteFan() == 3) {
                this._remoteFanTBox.setVisible(false);
            } else {
                this._remoteFanTBox.setVisible(true);
                this._remoteFanTBox.setState(card.getRemoteFan());
            }

            // A read-only MO disables both mode buttons and the save button; the else branch
            // re-enables them so the state follows the MO on each refresh.
            if (card.isReadOnly()) {
                rdbModeMaster.setEnabled(false);
                rdbModeStandby.setEnabled(false);
                btnSave.setEnabled(false);
            } else {
                rdbModeMaster.setEnabled(true);
                rdbModeStandby.setEnabled(true);
                btnSave.setEnabled(true);
            }

            // The superclass refresh runs last and only when card is non-null, after all
            // CPSMP100-specific widgets have been updated.
            super.updateUIValues();
        }
        // Cleared unconditionally so that programmatic changes made during this refresh, such as
        // selecting a radio button, are not treated as unsaved user edits.
        uiChanged = false;
    }
    
    private void update200Boundries() {
            if ((card.getChassisTemp() / 1000) <= 50) {
                this._powerMeter.changeBoundries(103, 115);
                
            } else {
                // available power drops linearly above 50C
                int powerAvail = (int) (115.0 - ((3.25) * ((card.getChassisTemp() / 10) - 50)));
                int yellowLine = (int) ((0.9) * powerAvail);
                this._powerMeter.changeBoundries(yellowLine, powerAvail);
            }
            this._tempMeter.changeBoundries(63, 70);
    }
    
    private void update205Boundries() {
    }

    
    /**
     * Transfers the data from UI control to the MO
     */
    @Override
    public void updateMOValues() {

        // Only the mode is written back; every other value on the card is display-only, and
        // nothing is written when card is null.
        if (card != null) {
            // Set current value.
            if (rdbModeMaster.isSelected()) {
                card.setMode(1);
            } else {
                card.setMode(2);
            }
        }

        // Cleared after the write so the card no longer reports pending changes until the user
        // edits a registered component again.
        uiChanged = false;
    }
}
