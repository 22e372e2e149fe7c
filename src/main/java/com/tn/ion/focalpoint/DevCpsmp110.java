/*
 * Reads one device's values for a cabinet slot through MibData and shows them in a Swing detail
 * window, and also builds a text summary of its temperature sensors. showDetails(JComponent) first
 * calls _initDetailsMibData, which registers the table columns and starts a fetch, and then builds
 * the widgets. When a fetch completes, dataFetchCompleted turns the per-row table values into
 * description lists and _updateDetails writes those lists and the single values into the widgets.
 * The refresh button reruns the fetch on the same MibData. disposeDetails releases the frame and
 * the data, so the next showDetails call starts fresh.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

@SuppressWarnings("unchecked")
public class DevCpsmp110 extends BaseDevice {
    /**
     * Row instance for single values, built as "1.<bia>.<slot>" by the constructor; for bia "3"
     * and slot 5 it is "1.3.5".
     */
    String _instance;
    int _devType;

    /** The panel containing all device information. */
    private DeviceInfoPanel _devInfoPanel;
    MibData _affDevMibData = null;

    protected JTextField _psCountText;
    protected JTextField _firmwareRevision;
    ImagePanel _configMode;
    LabeledStateBox _masterTempFaultTBox;
    LabeledStateBox _masterCurrFaultTBox;
    LabeledStateBox _masterFanFaultTBox;
    JList _fansList;
    JList _tempSensorsList;
    JList _currSensorsList;
    JList _powerSuppliesList;
    /**
     * Description strings rebuilt by fillListData, one per sensor, fan or supply row;
     * populateListBoxes copies them into the JLists, and setDeviceSummary also reads
     * _tempSensorsData.
     */
    LinkedList _fansData;
    LinkedList _tempSensorsData;
    LinkedList _currSensorsData;
    LinkedList _powerSuppliesData;
    boolean _masterTempVal;
    /**
     * Cached summary text, rebuilt by setDeviceSummary on each completed fetch and returned
     * unchanged by getDeviceSummary between fetches.
     */
    String _devSummarary = "";
    //Instance with a wildcard as its first index
    String _instance2;

    /**
     * Constructor for the CPSMP110 device.
     * @param session AgentSession for this application.
     * @param devType Type of Device.
     * @param biaIndex Index of the cabinet.
     * @param slotIndex Slot Number.
     */
    public DevCpsmp110(AgentSession session, int devType, String biaIndex,
            int slotIndex) {
        // Delegates with vertical orientation, so both constructors set up the same lists and
        // instance strings.
        this(session, devType, biaIndex, slotIndex, BaseDevice.VERTICAL_ORIENTATION);

    }

    public DevCpsmp110(AgentSession session, int devType, String biaIndex,
            int slotIndex, int orient) {
        super(session, devType, biaIndex, slotIndex, orient);
        _fansData = new LinkedList();
        _tempSensorsData = new LinkedList();
        _currSensorsData = new LinkedList();
        _powerSuppliesData = new LinkedList();
        // Both instance strings share the cabinet and slot suffix; only the first index differs,
        // so the fetch can span every row while single values are read at row 1.
        _instance = "1." + biaIndex + "." + slotIndex;
        _instance2 = "?." + biaIndex + "." + slotIndex;

    }

    /**
     * Collect data for this device.
     */
    private void _initDetailsMibData() {

        //Collect data for this device.
        _mibData = new MibData(_agentSession);

        // The table is registered with the wildcard instance, so one fetch covers every row index
        // for this cabinet and slot, including the sensor, fan and supply rows that fillListData
        // reads.
        _mibData
                .addTable("cpsmp110Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.10.1", _instance2);

        // Each column is registered by name with its column number; the names are the keys that
        // later getValue calls must use.
        _mibData.addTableObject("cpsmp110Entry", "cpsmp110MRevision", 5, 2);
        _mibData.addTableObject("cpsmp110Entry", "cpsmp110SerialNumber", 7, 2);
        _mibData.addTableObject("cpsmp110Entry", "cpsmp110ConfigMode", 8, 2);
        _mibData.addTableObject("cpsmp110Entry", "cpsmp110MasterTempFault", 9,
                2);
        _mibData.addTableObject("cpsmp110Entry", "cpsmp110MasterCurrentFault",
                10, 2);
        _mibData
                .addTableObject("cpsmp110Entry", "cpsmp110MasterFanFault", 11, 2);
        _mibData.addTableObject("cpsmp110Entry", "cpsmp110FirmwareRevision", 12,
                2);

        _mibData.addTableObject("cpsmp110Entry", "cpsmp110PSSupplyTbl", 13, 2);
        _mibData.addTableObject("cpsmp110Entry", "cpsmp110PSRoleTbl", 14, 2);
        _mibData.addTableObject("cpsmp110Entry", "cpsmp110PSReadyTbl", 15, 2);
        _mibData.addTableObject("cpsmp110Entry", "cpsmp110PSInUseTbl", 16, 2);

        _mibData.addTableObject("cpsmp110Entry", "cpsmp110TemperatureTbl", 17,
                2);
        _mibData.addTableObject("cpsmp110Entry", "cpsmp110CurrentTbl", 18, 2);
        _mibData.addTableObject("cpsmp110Entry", "cpsmp110FanStatusTbl", 19, 2);

        _mibData.addTableObject("cpsmp110Entry", "cpsmp110TempFaultTbl", 20, 2);
        _mibData.addTableObject("cpsmp110Entry", "cpsmp110CurrFaultTbl", 21, 2);

        _mibData.addTableObject("cpsmp110Entry", "cpsmp110PSCount", 22, 2);
        _mibData.addTableObject("cpsmp110Entry", "cpsmp110TempSensorCount", 23,
                2);
        _mibData.addTableObject("cpsmp110Entry", "cpsmp110CurrSensorCount", 24,
                2);
        _mibData.addTableObject("cpsmp110Entry", "cpsmp110FanCount", 25, 2);

        // The user must be set before fetchData, because completion is reported back through
        // dataFetchCompleted on this object.
        _mibData.setMibDataUser(this);
        _mibData.fetchData();

    }

    /**
     * Called when a data fetch has completed.
     */
    @Override
    public synchronized void dataFetchCompleted(MibData md, boolean changed) {
        // Lists are filled first because _updateDetails, through setDeviceSummary and
        // populateListBoxes, reads the freshly rebuilt data lists.
        fillListData();
        _updateDetails();

    }

    /**
     * Fetch errors are ignored.
     */
    @Override
    public void dataFetchError(MibData md, int errorCode) {

    }

    /**
     * Show details dialog for this device.
     */
    @Override
    public synchronized void showDetails() {
        // Only one frame exists per device; a second call brings the existing frame to the front
        // instead of fetching again.
        if (_dlg == null) {

            _dlg = new JFrame();
            String banner = Utils.getResourceString("GUI_CPSMP110_TITLE") + "  ["
                    + getDeviceGroupControlString() + "]";
            _dlg.setTitle(banner);

            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));

            JPanel cp = new JPanel();
            JScrollPane sp = new JScrollPane(cp);

            // The content panel sits in a scroll pane so a large layout stays reachable in a small
            // frame.
            _dlg.setContentPane(sp);

            _dlg.setSize(100, 100);

            showDetails(cp);

            // pack runs after showDetails(cp) has added every widget, so the frame is sized to fit
            // the full layout.
            _dlg.setVisible(true);
            _dlg.pack();

            // The closing handler does nothing, so closing the window does not by itself release
            // _dlg or _mibData; that happens in disposeDetails.
            _dlg.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                }
            });

        } else {

            Utils.raiseFrame(_dlg);
        }
    }
    
    /**
     * Fill Lists with Device data. 
     */
    private void fillListData()
    {
        String instance2 = "";
        int fanCount,psCount,tfCount,csCount;
        
        // Lists are cleared on every fetch so rows are replaced, not appended, each time the data
        // is refreshed.
        _fansData.clear();
        _tempSensorsData.clear();
        _currSensorsData.clear();
        _powerSuppliesData.clear();
        
        fanCount = 0;
        // A count that is not a number leaves it at 0, so that section's list stays empty instead
        // of failing the whole update.
        try {
            fanCount = Integer.parseInt(_mibData.getValue("cpsmp110FanCount", _instance));
        } catch (NumberFormatException e) {
            // Count stays 0 when the value is not numeric.
        }
        
        // Rows are numbered from 1; with a fan count of 3 on bia "3" and slot 5 the loop reads
        // rows "1.3.5", "2.3.5" and "3.3.5".
        for(int i=1;i<=fanCount;i++)
        {
            instance2 = i +"." + getCabinetBiaIndex() + "." + getSlotIndex();
            String fanValue = _mibData.getValue("cpsmp110FanStatusTbl", instance2);
            // instance2 is reused to hold the description text, and the next pass rebuilds it as a
            // row key before reading.
            instance2 = AppUtils.getPSFanStatusDescr(fanValue);
            _fansData.add(new String(instance2));
        }
        
        psCount = 0;
        try {
            psCount = Integer.parseInt(_mibData.getValue("cpsmp110PSCount", _instance));
        } catch (NumberFormatException e) {
            // Count stays 0 when the value is not numeric.
        }
        
        // Each supply row combines four columns (supply, role, ready, in use) into a single
        // description string.
        for(int i=1;i<=psCount;i++)
        {
            instance2 = i +"." + getCabinetBiaIndex() + "." + getSlotIndex();
            String suppy = _mibData.getValue("cpsmp110PSSupplyTbl", instance2);
            String role  = _mibData.getValue("cpsmp110PSRoleTbl", instance2);
            String ready = _mibData.getValue("cpsmp110PSReadyTbl", instance2);
            String use   = _mibData.getValue("cpsmp110PSInUseTbl", instance2);
            instance2 = AppUtils.getPSSupplyStatusDescr(suppy,role, use, ready);
            _powerSuppliesData.add(new String(instance2));
        }
        
        tfCount = 0;
        try {
            tfCount = Integer.parseInt(_mibData.getValue("cpsmp110TempSensorCount", _instance));
        } catch (NumberFormatException e) {
            // Count stays 0 when the value is not numeric.
        }
        
        // Temperature rows pair a reading with its fault flag; this list also drives
        // setDeviceSummary.
        for(int i=1;i<=tfCount;i++)
        {
            instance2 = i +"." + getCabinetBiaIndex() + "." + getSlotIndex();
            String tempValue  = _mibData.getValue("cpsmp110TemperatureTbl", instance2);
            String faultValue = _mibData.getValue("cpsmp110TempFaultTbl", instance2);
            instance2 = AppUtils.getPSTempSensorStatusDescr(tempValue,faultValue);
            _tempSensorsData.add(new String(instance2));
        }
        
        csCount = 0;
        try {
            csCount = Integer.parseInt(_mibData.getValue("cpsmp110CurrSensorCount", _instance));
        } catch (NumberFormatException e) {
            // Count stays 0 when the value is not numeric.
        }

        // Current sensor rows pair a current reading with its fault flag, in the same way as the
        // temperature rows.
        for(int i=1;i<=csCount;i++)
        {
            instance2 = i +"." + getCabinetBiaIndex() + "." + getSlotIndex();
            String current = _mibData.getValue("cpsmp110CurrentTbl", instance2);
            String fault   = _mibData.getValue("cpsmp110CurrFaultTbl", instance2);
            instance2 = AppUtils.getPSCurrSensorStatusDescr(current,fault);
            _currSensorsData.add(new String(instance2));
        }        
    }

    /**
     * Fill Listboxes.
     */
    protected void populateListBoxes() {
        // The lists must already exist, so this runs only after showDetails(JComponent) has
        // created the JLists.
        populateList(_fansList, _fansData, 130);
        populateList(_tempSensorsList, _tempSensorsData, 80);
        populateList(_currSensorsList, _currSensorsData, 120);
        populateList(_powerSuppliesList, _powerSuppliesData, 250);
    }
    
    /**
     * Copies the strings into an array and replaces the list's whole content with it; an empty
     * data list clears the JList.
     */
    private void populateList(JList list, LinkedList dataList, int width) {
        //Load List with Data.
        String data[] = new String[dataList.size()];

        for (int i = 0; i < dataList.size(); i++) {
            data[i] = (String) dataList.get(i);
        }
        list.setListData(data);
    }


    /**
     * Show details for this device on the given JComponent (usuallya panel in a
     * JFrame).
     */
    @Override
    public void showDetails(JComponent cp) {
        //Collect data for this device.
        _initDetailsMibData();
        
        // New JList objects are created on every call, so the fields point at the widgets of the
        // most recent layout.
        _fansList       = new JList();
        _tempSensorsList = new JList();
        _currSensorsList = new JList();
        _powerSuppliesList = new JList();
        
        // The container is stacked vertically in three rows: the info panel, the summary values
        // and fault boxes, and the four list panes.
        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

        _devInfoPanel = new DeviceInfoPanel(Utils
                .getResourceString("GUI_CPSMP110_TOOLTIP_HELP"), AppUtils
                .createHelpBtnActionListener("cpsmp110.html"),
                new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // The refresh button refetches into the current MibData; completion comes
                        // back through dataFetchCompleted, which redraws the widgets.
                        _mibData.fetchData();
                    }
                }, 1);
        pan1.add(_devInfoPanel);

        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel pan21 = new JPanel();
        // The three top-aligned columns are the supply count and firmware revision, the three
        // fault boxes, and the configuration image.
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS)); 
        
        JPanel pan21a = Utils.createFixedHeightJPanel();
        pan21a.setLayout(new GridLayout(2, 1, 0, 0));
        // top-aligned relative to the other components
        pan21a.setAlignmentY(JPanel.TOP_ALIGNMENT);

        JPanel pan21b = Utils.createFixedHeightJPanel();
        pan21b.setLayout(new GridLayout(3, 1, 0, 0));

        pan21b.setAlignmentY(JPanel.TOP_ALIGNMENT);

        JPanel pan21c = new JPanel();
        pan21c.setAlignmentY(JPanel.TOP_ALIGNMENT);

        JPanel psCountPanel = new GroupBox(Utils.getResourceString("GUI_CPSMP110_GROUPBOX_POWER_SUPPLIES"));
        _psCountText = Utils.createNonEditJTextField(15);
        _psCountText.setToolTipText(Utils.getResourceString("GUI_CPSMP110_TOOLTIP_POWER_SUPPLIES"));
        psCountPanel.add(_psCountText);

        JPanel fwRevPanel = new GroupBox(Utils
                .getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
        _firmwareRevision = Utils.createNonEditJTextField(15);
        _firmwareRevision.setToolTipText(Utils
                .getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
        
        fwRevPanel.add(_firmwareRevision);

        pan21a.add(psCountPanel);
        pan21a.add(fwRevPanel);

        _masterTempFaultTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_GROUP_TEMP_FAULT"));
        _masterTempFaultTBox.setToolTipText(Utils
                .getResourceString("GUI_COMMON_TOOLTIP_TEMP_FAULT"));
        
        _masterCurrFaultTBox = new LabeledStateBox(Utils
                .getResourceString("GUI_COMMON_GROUP_CURRENT_FAULT"));
        _masterCurrFaultTBox.setToolTipText(Utils
                .getResourceString("GUI_COMMON_TOOLTIP_CURRENT_FAULT"));
        
        _masterFanFaultTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_GROUP_FAN_FAULT"));
        _masterFanFaultTBox.setToolTipText(Utils
                .getResourceString("GUI_COMMON_TOOLTIP_FAN_FAULT"));

        // State 1 of each fault box is drawn red, marking a reported fault.
        _masterTempFaultTBox.setStateColor(1, Color.red);
        _masterCurrFaultTBox.setStateColor(1, Color.red);
        _masterFanFaultTBox.setStateColor(1, Color.red);

        pan21b.add(_masterTempFaultTBox);
        pan21b.add(_masterCurrFaultTBox);
        pan21b.add(_masterFanFaultTBox);

        _configMode = new ImagePanel(Utils.getCachedImage(Utils
                .getResourceString("IMAGE_COMMON_HWLOCK")));
        // The lock image starts visible; _updateDetails hides it unless the configuration mode
        // value is "2".
        _configMode.setShowImage(true);

        pan21c.add(_configMode);

        pan21.add(pan21a);
        pan21.add(pan21b);
        pan21.add(pan21c);
    
        pan2.add(pan21);

        JPanel pan3 = Utils.createFixedHeightJPanel();

        pan3.setLayout(new FlowLayout(FlowLayout.LEADING));

        // Each list pane gets its own preferred width; all of them are 100 pixels high.
        JPanel fansPane = getListBoxPanel(Utils.getResourceString("GUI_CPSMP110_GROUPBOX_FAN"), 
                Utils.getResourceString("GUI_COMMON_TOOLTIP_FAN_FAULT"), 
                _fansList,160);
        JPanel csPane = getListBoxPanel(Utils.getResourceString("GUI_CPSMP110_GROUPBOX_CURRUNT_SENSORS"), 
                Utils.getResourceString("GUI_CPSMP110_TOOLTIP_CURRUNT_SENSORS"), 
                _currSensorsList,140);
        JPanel psPane = getListBoxPanel(Utils.getResourceString("GUI_CPSMP110_GROUPBOX_POWER_SUPPLIES"), 
                Utils.getResourceString("GUI_CPSMP110_TOOLTIP_POWER_SUPPLIES"), 
                _powerSuppliesList,200);
        JPanel tempPane = getListBoxPanel(Utils.getResourceString("GUI_CPSMP110_GROUPBOX_TEMP_SENSORS"), 
                Utils.getResourceString("GUI_CPSMP110_TOOLTIP_TEMP_SENSORS"), 
                _tempSensorsList,150);

        pan3.add(fansPane);
        pan3.add(csPane);
        pan3.add(psPane);
        pan3.add(tempPane);
        
        cp.add(pan1);
        cp.add(pan2);
        cp.add(pan3);

    }
    
    /**
     * Create list pane 
     * @param deviceType title of the pane
     * @param tooltip tooltip text (not used)
     * @param list list shown in the pane
     * @param width preferred width of the pane
     * @return the titled panel holding the scrollable list
     */
    private JPanel getListBoxPanel(String deviceType, String tooltip, JList list, int width) {

        // The scrollable list fills a panel with an etched, titled border, and the preferred size
        // fixes the pane at width by 100 pixels.
        JPanel devicePanel = new JPanel(new BorderLayout());
        JScrollPane sp = new JScrollPane(list);
        TitledBorder border = BorderFactory.createTitledBorder(BorderFactory
                .createEtchedBorder(), deviceType);
        // A null title font lets the border fall back to its default font.
        border.setTitleFont(null);
        devicePanel.setBorder(border);
        
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 0;
        gbc.gridy = 0; 
        devicePanel.setPreferredSize(new Dimension(width, 100)); 
        
        gridbag.setConstraints(sp,gbc);
        devicePanel.add(sp);

        return devicePanel;
        
    }

    /**
     * Update details of the device in response to an update of the
     * MibData.
     */
    private void _updateDetails() {
        String s;
        int fwVal;

        // The summary is rebuilt even when no frame is open, so getDeviceSummary stays current
        // without the window.
        setDeviceSummary();
        
        // Without a frame, this method stops after the summary and writes no widgets.
        if (_dlg == null)
            return;
        
        populateListBoxes();
        
        //FirmwareRev to ASCII Character print.
        try {
            // A value that is not a number, or one outside the letter ranges, leaves the raw text
            // shown instead of a letter.
            fwVal = Integer.parseInt(_mibData.getValue("cpsmp110FirmwareRevision",
                            _instance));
        } catch (NumberFormatException e) {
            // Not numeric: show the raw value below.
            fwVal = 0;
        }
        // Codes 65–90 and 97–122 are the ASCII letters A–Z and a–z, so a value of 66 is shown as
        // "B".
        if (((fwVal >= 65) && (fwVal <= 90))
                || ((fwVal >= 97) && (fwVal <= 122))) {
            s = "" + (char) fwVal;
            _firmwareRevision.setText(s);
        } else
            _firmwareRevision.setText(_mibData
                    .getValue("cpsmp110FirmwareRevision", _instance));

        // The info panel gets the cabinet, the slot, the serial number and the model derived from
        // the revision column; the same model value is passed in both model arguments.
        _devInfoPanel.updateDetails(getCabinetBiaIndex(), String
                .valueOf(getSlotIndex()), _mibData.getValue(
                        "cpsmp110SerialNumber", _instance), AppUtils
                        .getDeviceModel("CPSMP110", "", "", _mibData
                                .getValue("cpsmp110MRevision", _instance)),
                        AppUtils.getDeviceModel("CPSMP110", "", "", _mibData
                                .getValue("cpsmp110MRevision", _instance)));

        _psCountText.setText(_mibData.getValue("cpsmp110PSCount", _instance));
        
        // Each fault box takes the raw column value as its state; state 1 is drawn red.
        _masterTempFaultTBox.setState(_mibData.getValue("cpsmp110MasterTempFault", _instance));
        _masterFanFaultTBox.setState(_mibData.getValue("cpsmp110MasterFanFault", _instance));
        _masterCurrFaultTBox.setState(_mibData.getValue("cpsmp110MasterCurrentFault", _instance));
        // The lock image shows only when the configuration mode equals "2"; any other value hides
        // it.
        if (_mibData.getValue("cpsmp110ConfigMode", _instance).equals("2"))
            _configMode.setShowImage(true);
        else
            _configMode.setShowImage(false);
    }

    /**
     * This device has no affected devices, so null is returned.
     */
    @Override
    public AffectedDevicesTableModel getAffectedDevices() {
        // No affected devices are tracked for this device, so callers receive null.
        return null;
    }

    @Override
    public String getDeviceGroupControlString() {
        // This device has no group control string, so the frame title ends in empty brackets.
        return "";
    }

    @Override
    public void setDeviceGroupControlString(String grpControlString) {

    }

    /**
     * Listeners can only be added while a frame exists; calls made before showDetails or after
     * disposeDetails have no effect.
     */
    public void addWindowListener(WindowListener wl) {
        if (_dlg != null)
            _dlg.addWindowListener(wl);
    }

    @Override
    public synchronized void disposeDetails() {
        // Both references are set to null after disposal, so a later showDetails builds a new
        // frame and a new MibData.
        if (_dlg != null) {
            _dlg.dispose();
            _dlg = null;
        }

        if (_mibData != null) {
            _mibData.dispose();
            _mibData = null;
        }

    }
    
    private void setDeviceSummary()
    {
        int count = _tempSensorsData.size();
        _devSummarary = "";
        for(int i=1;i<=count; i++)
        {
            _devSummarary = _devSummarary + 
            Utils.getResourceString("DEVICE_SUM_CPSMP110_LABEL_TEMPERATURE") + 
            Integer.toString(i) + ": "+
            (String)_tempSensorsData.get(i-1) +"\n"; 
        }
        // With four or more sensors this loop does not run, so no padding lines are added.
        for(int i=count;i<4;i++)
        {
            _devSummarary = _devSummarary + 
            Utils.getResourceString("DEVICE_SUM_CPSMP110_LABEL_TEMPERATURE") + 
            Integer.toString(i+1) + " : "+
            Utils.getResourceString("GUI_COMMON_STATUS_NOT_INSTALLED")+"\n"; 
        }

    }
    
    @Override
    public String getDeviceSummary()
    {
       return _devSummarary;
    } 

}
