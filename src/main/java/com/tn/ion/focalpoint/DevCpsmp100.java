/*
 * Shows and updates the status of one CPSMP100 device slot, read from a MibData table row keyed by
 * cabinet index and slot. The constructor registers the columns it needs and starts a fetch. Each
 * completed fetch calls dataFetchCompleted, which rebuilds the temperature summary and, when the
 * detail frame is open, refreshes its meters, state boxes, supply text, master/standby control and
 * config-mode image. showDetails builds the frame and widgets, the Refresh button re-runs the
 * fetch, and disposeDetails releases the frame, ConfigMgmt and MibData. getAffectedDevices runs a
 * separate fetch over the whole table and lists the rows whose configuration match value is not
 * "2".
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.JMeter;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Log;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.LinkedList;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Device view for one slot; the widgets below exist only after showDetails(JComponent) has run,
 * and _updateDetails relies on that whenever _dlg is set.
 */
public class DevCpsmp100 extends BaseDevice {
    /**
     * Row instance suffix "biaIndex.slotIndex"; for example, bia "3" and slot 125 give "3.125".
     * Every per-device getValue and setValue call uses it.
     */
    String                      _instance;
    DeviceInfoPanel             _devInfoPanel;
    JTextField                  _powerDeliveredText;
    JTextField                  _acceptableVoltageText;
    JTextField _chassisTempText;
    EnableDisableControl        _masterSlave;
    LabeledStateBox             _cpsm100InUseTBox;
    LabeledStateBox             _cpsm100PowerOKTBox;
    LabeledStateBox             _remoteFanTBox;
    LabeledStateBox             _localFanFaultTBox;
    LabeledStateBox             _remoteFanFaultTBox;
    JMeter                      _powerMeter;
    JMeter                      _tempMeter;
    private ActionListener      _actionListener;
    ImagePanel                  _configMode;
    ConfigMgmt                  _configMgmt;

    /**
     * Affected devices list member data
     */
    MibData                     _affDevMibData         = null;
    AffectedDevicesTableModel   _affDevTM              = null;
    /**
     * Rows for the affected-devices table; each row is a LinkedList of cabinet index, slot index
     * and group string. All three of these fields are replaced on every getAffectedDevices call.
     */
    LinkedList                  _affDevList            = null;

    /**
     * Text returned by getDeviceSummary; it stays empty until a fetch yields a numeric chassis
     * temperature.
     */
    String _devSummarary="";

    /**
     * Uses the vertical orientation from BaseDevice.
     */
    public DevCpsmp100(AgentSession s, int devType, String biaIndex, int slotIndex) {
        this(s, devType, biaIndex, slotIndex, BaseDevice.VERTICAL_ORIENTATION);
    }


    public DevCpsmp100(AgentSession s, int devType, String biaIndex, int slotIndex, int orient) {
        super(s, devType, biaIndex, slotIndex, orient);

        // Only the instance built from biaIndex and slotIndex is requested, so this MibData holds
        // just this device's row.
        _mibData = new MibData( _agentSession );
        _instance = biaIndex + "." + slotIndex;
        _mibData.addTable("cpsmp100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.6.1", _instance, true);
        _mibData.addTableObject("cpsmp100Entry", "cpsmp100Groups",3,4);
        _mibData.addTableObject("cpsmp100Entry", "cpsmp100MRevision",4,2);
        _mibData.addTableObject("cpsmp100Entry", "cpsmp100CfgMatch",5,2);
        _mibData.addTableObject("cpsmp100Entry", "cpsmp100SerialNumber",6,2);
        _mibData.addTableObject("cpsmp100Entry", "cpsmp100Mode",7,2);
        _mibData.addTableObject("cpsmp100Entry", "cpsmp100ConfigMode",8,2);
        _mibData.addTableObject("cpsmp100Entry", "cpsmp100RemoteFan",9,2);
        _mibData.addTableObject("cpsmp100Entry", "cpsmp100PowerOK",10,2);
        _mibData.addTableObject("cpsmp100Entry", "cpsmp100InUse",11,2);
        _mibData.addTableObject("cpsmp100Entry", "cpsmp100ChassisPower",12,2);
        _mibData.addTableObject("cpsmp100Entry", "cpsmp100ChassisTemp",13,2);
        _mibData.addTableObject("cpsmp100Entry", "cpsmp100RFanFault",14,2);
        _mibData.addTableObject("cpsmp100Entry", "cpsmp100LFanFault",15,2);
        _mibData.addTableObject("cpsmp100Entry", "cpsmp100SupplyType",16,2);
        // The user is set before fetchData so that the completion callback reaches
        // dataFetchCompleted.
        _mibData.setMibDataUser( this );
        _mibData.fetchData();
    }

    /**
     * Synchronized with showDetails and disposeDetails, so a refresh does not run while the frame
     * is being built or torn down; callbacks from any other MibData are ignored.
     */
    public synchronized void dataFetchCompleted(MibData md, boolean changed) {
        if (md == _mibData) {
            _updateDetails();
        }
    }

    public void dataFetchError(MibData md, int errorCode) {
    }

    /**
     * Builds the frame only once; later calls just bring the existing frame to the front. The
     * title includes the group control string as it stood after the last fetch.
     */
    public synchronized void showDetails() {
        if (_dlg == null) {
            _dlg = new JFrame();
            String banner = Utils.getResourceString("GUI_CPSMP100_TITLE")+"  ["+getDeviceGroupControlString()+"]";
            _dlg.setTitle(banner);
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
            JPanel cp = new JPanel();
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);
            showDetails(cp);
            _dlg.setVisible(true);
            _dlg.pack();

            _dlg.addWindowListener(
                new WindowAdapter() {
                    // Closing does nothing here; the frame and data are released only through
                    // disposeDetails.
                    public void windowClosing(WindowEvent e){
                        // removal of the window is processed in disposeDetails()
                    }
                }
            );

            } else {
            Utils.raiseFrame(_dlg);
        }
    }

    /**
     * Lays out four rows from top to bottom: device info with Help and Refresh; the power meter,
     * state boxes and temperature meter; supply voltage, master/standby control and config-mode
     * image; and the configuration management panel.
     */
    public void showDetails(JComponent cp) {

        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

        // create the ActionListener for the Refresh button in this instance

        _actionListener =
                new ActionListener() {
                            // Refresh only re-runs the fetch; the new values reach the widgets
                            // through dataFetchCompleted.
                            public void actionPerformed(ActionEvent e) {
                               _mibData.fetchData();
                            }
                       };

        _devInfoPanel = new DeviceInfoPanel( Utils.getResourceString("GUI_CPSMP100_TOOLTIP_HELP"),
                                                AppUtils.createHelpBtnActionListener("cpsmp100.html"),
                                                _actionListener,
                                                1);

        pan1.add(_devInfoPanel);

        // second pane with Power and temperature

        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

        // set up pan21a

        JPanel pan21a = new JPanel( new BorderLayout() );
        pan21a.setAlignmentY(JPanel.TOP_ALIGNMENT);

        // set up pan21b

        JPanel pan21b = new JPanel( new BorderLayout() );
        pan21b.setAlignmentY(JPanel.TOP_ALIGNMENT);

        // setup pan21c

        JPanel pan21c = new JPanel(new GridLayout(6,1));
        pan21c.setAlignmentY(JPanel.TOP_ALIGNMENT);

        // pan21d

        JPanel pan21d = new JPanel( new BorderLayout() );
        pan21d.setAlignmentY(JPanel.TOP_ALIGNMENT);


        // fill in panel 21a

        // set up power from cabinet


        final String powerLabel = Utils.getResourceString("GUI_CPSMP100_GROUPBOX_POWER_DELIVERED");

        _powerMeter = new JMeter(180, 270, 50, 120, 30, 100, 110, powerLabel);

        JPanel powerPanel1 = getMeterPanel(powerLabel,_powerMeter);

        JPanel powerPanel = new GroupBox( Utils.getResourceString("GUI_CPSMP100_GROUPBOX_POWER_DELIVERED") );

        _powerDeliveredText = Utils.createNonEditJTextField(15);
        _powerDeliveredText.setToolTipText( Utils.getResourceString("GUI_CPSMP100_TOOLTIP_POWER_DELIVERED"));
        powerPanel.add(_powerDeliveredText);


         // for temperature

        final String tempLabel = Utils.getResourceString("GUI_CPSMP100_GROUPBOX_CHASSIS_TEMP");
        _tempMeter = new JMeter(180, 270, 50, 70, 14, 50, 60, tempLabel);
        JPanel temperaturePanel = getMeterPanel(tempLabel,_tempMeter);





        // voltage of cabinet

        JPanel voltagePanel = new GroupBox( Utils.getResourceString("GUI_CPSMP100_GROUPBOX_VOLTAGE_SUPPLY") );

        _acceptableVoltageText = Utils.createNonEditJTextField(15);
        _acceptableVoltageText.setToolTipText(Utils.getResourceString("GUI_CPSMP100_TOOLTIP_VOLTAGE_SUPPLY"));
        voltagePanel.add(_acceptableVoltageText);


        pan21a.add(powerPanel1, BorderLayout.NORTH);
        pan21b.add(temperaturePanel, BorderLayout.NORTH);


        // fill in pan21c

        _cpsm100InUseTBox = new LabeledStateBox(Utils.getResourceString("GUI_CPSMP100_LABEL_CPSMP100INUNSE"));
        _cpsm100InUseTBox.setToolTipText(Utils.getResourceString("GUI_CPSMP100_TOOLTIP_CPSMP100INUNSE"));

        _cpsm100PowerOKTBox = new LabeledStateBox(Utils.getResourceString("GUI_CPSMP100_LABEL_CPSMP100_POWER_OK"));
        _cpsm100PowerOKTBox.setToolTipText(Utils.getResourceString("GUI_CPSMP100_TOOLTIP_CPSMP100_POWER_OK"));

        _remoteFanTBox = new LabeledStateBox( Utils.getResourceString("GUI_CPSMP100_LABEL_REMOTE_FAN_INSTALLED") );
        _remoteFanTBox.setToolTipText(Utils.getResourceString("GUI_CPSMP100_TOOLTIP_REMOTE_FAN_INSTALLED"));

        _localFanFaultTBox = new LabeledStateBox( Utils.getResourceString("GUI_CPSMP100_LABEL_LOCAL_FAN_FAULT") );
        _localFanFaultTBox.setToolTipText(Utils.getResourceString("GUI_CPSMP100_TOOLTIP_LOCAL_FAN_FAULT"));
        // State 1 of this fault box is drawn yellow; other states keep LabeledStateBox's own
        // colours.
        _localFanFaultTBox.setStateColor(1,Color.yellow);

        _remoteFanFaultTBox = new LabeledStateBox( Utils.getResourceString("GUI_CPSMP100_LABEL_REMOTE_FAN_FAULT") );
        _remoteFanFaultTBox.setToolTipText(Utils.getResourceString("GUI_CPSMP100_TOOLTIP_REMOTE_FAN_FAULT"));
        _remoteFanFaultTBox.setStateColor(1,Color.yellow);

        pan21c.add(_cpsm100InUseTBox);
        pan21c.add(_cpsm100PowerOKTBox);
        pan21c.add(_remoteFanTBox);
        pan21c.add(_localFanFaultTBox);
        pan21c.add(_remoteFanFaultTBox);


        // The lock image starts out shown; _updateDetails hides it unless cpsmp100ConfigMode is
        // "2".
        _configMode = new ImagePanel( Utils.getCachedImage( Utils.getResourceString("IMAGE_COMMON_HWLOCK") ) );
        _configMode.setShowImage(true);

        // add the panels to the add panel

        pan21.add(pan21a);
        // Left to right, the row holds the power meter, the state boxes, the temperature meter,
        // then pan21d, which has no children.
        pan21.add(pan21c);
        pan21.add(pan21b);
        pan21.add(pan21d);



        pan2.add(pan21);

        JPanel pan3 = Utils.createFixedHeightJPanel();
        pan3.setLayout(new FlowLayout(FlowLayout.LEADING));

        String label1 = Utils.getResourceString("GUI_CPSMP100_BTN_MASTER");
        String label2 = Utils.getResourceString("GUI_CPSMP100_BTN_STANDBY");
        String stateLabel = Utils.getResourceString("GUI_CPSMP100_LABEL_CPSMP100MODE");
        Insets btnInsets = new Insets(1, 1, 0, 0);

        _masterSlave = new EnableDisableControl(Utils.getResourceString("GUI_CPSMP100_GROUPBOX_MASTER_SLAVE"),
                                                stateLabel,
                                                1, 3, btnInsets, label1, label2);
        // The master/standby buttons act on cpsmp100Mode for this instance through the shared
        // _mibData.
        _masterSlave.setButtonActionListener( AppUtils.createStateToggleBtnActionListener( _mibData, "cpsmp100Mode", _instance ) );
        _masterSlave.setStatusToolTipText(Utils.getResourceString("GUI_CPSMP100_TOOLTIP_CPSMP100MODE") );
        _masterSlave.setEnableToolTipText(Utils.getResourceString("GUI_CPSMP100_BTN_TOOLTIP_MASTER") );
        _masterSlave.setDisableToolTipText(Utils.getResourceString("GUI_CPSMP100_BTN_TOOLTIP_STANDBY") );
        // Read-only sessions start with the control disabled; _updateDetails re-applies this on
        // every refresh and also disables the control in hardware config mode.
        if ( _agentSession.isReadOnlyMode() == true ) {
            _masterSlave.setEnabled(false) ;
        }
        pan3.add(voltagePanel);
        pan3.add(_masterSlave);
        pan3.add(_configMode);

        // pan4

        JPanel pan4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
        // ConfigMgmt works on this device's cpsmp100Groups column and is disposed in
        // disposeDetails.
        _configMgmt = new ConfigMgmt(this, "cpsmp100Groups", _agentSession);
        pan4.add(_configMgmt);

        cp.add(pan1);
        cp.add(pan2);
        cp.add(pan3);
        cp.add(pan4);
    }


    /**
     * The summary is updated first, so getDeviceSummary stays current even with no frame open. The
     * method then returns early when _dlg is null, because the widgets exist only after
     * showDetails.
     */
    private void _updateDetails() {

        // chassis temperature is reported in tenths of a degree

        int temp = 0;
        String tempStr = "";

        try {
            // The value is in tenths of a degree: 253 gives "25.3C". A non-numeric value leaves
            // temp at 0 and tempStr empty, and the summary is not updated.
            temp=new Integer(_mibData.getValue("cpsmp100ChassisTemp", _instance));
            tempStr = Integer.toString(temp/10) + "." + Integer.toString(temp%10) + "C";
            setDeviceSummary(tempStr);
        } catch (NumberFormatException e) {
        }

        if (_dlg == null) {
            return;
        }

        // Passes the serial number and two model strings, both derived from the same module
        // revision value.
        _devInfoPanel.updateDetails( getCabinetBiaIndex(),
                                        String.valueOf(getSlotIndex()),
                                        _mibData.getValue("cpsmp100SerialNumber", _instance),
                                        AppUtils.getDeviceModel("CPSMP100",
                                                                _mibData.getValue("cpsmp100MRevision",_instance)),
                                        AppUtils.getDeviceModel("CPSMP",
                                                                _mibData.getValue("cpsmp100MRevision",_instance)) );


        // get the power, shown in watts with one decimal

    try {
        final String val = _mibData.getValue("cpsmp100ChassisPower", _instance);

        if (val != "" ) {
                final int watt = new Integer(val).intValue();

                // For example, 12345 gives "12.3W", since 12345/1000 = 12 and (12345%1000)/100 =
                // 3; the meter itself gets only the whole part, 12.
                final String wattStr = Integer.toString(watt/1000) + "." +
                                      Integer.toString((watt%1000)/100) + "W";


                _powerMeter.setValue(watt/1000,wattStr);
                _powerMeter.stateChanged(null);



        }
        else
            _powerMeter.setValue(0,"0.0W");

        } catch (NumberFormatException e) {
            // A non-numeric power value leaves the meter unchanged and is only logged.
            Log.topMessage( 1,  "Unable to convert integer (\" watt \") to string", e);
        }

    // Reuses temp and tempStr from the top of the method, so after a failed parse the meter reads
    // 0 with an empty label.
    try {


        // to temperature

         _tempMeter.setValue(temp/10,tempStr);

        } catch (NumberFormatException e) {
            Log.topMessage( 1,  "Unable to convert integer (\" temp \") to string", e);
        }

      try {

      final String val = _mibData.getValue("cpsmp100SupplyType", _instance);

      String pstStr;

        if (val != "" ) {
                // Supply types 1 and 2 map to fixed voltage ranges; any other number shows
                // "unknown type N", so 5 gives "unknown type 5".
                int pst = new Integer(val).intValue();
                pstStr = "unknown type " + Integer.toString(pst);
                if (pst == 1) {
                pstStr="90-260VAC at 47-400Hz";}
                else if (pst == 2) {
                pstStr="38-75VDC";
                }
                _acceptableVoltageText.setText(pstStr);


        }

        } catch (NumberFormatException e) {
            Log.topMessage( 1,  "Unable to convert integer (\"  pst  \") to string", e);
        }


    // The control and state boxes receive the raw column strings and interpret them themselves.
    _masterSlave.updateState(_mibData.getValue("cpsmp100Mode", _instance));


    _cpsm100InUseTBox.setState(_mibData.getValue("cpsmp100InUse", _instance));

    _cpsm100PowerOKTBox.setState(_mibData.getValue("cpsmp100PowerOK", _instance));

     _localFanFaultTBox.setState(_mibData.getValue("cpsmp100LFanFault",_instance));

    _remoteFanFaultTBox.setState(_mibData.getValue("cpsmp100RFanFault",_instance));

    // A remote fan value of "3" hides the box entirely; any other value shows the box and passes
    // the raw value on.
    if ( _mibData.getValue("cpsmp100RemoteFan", _instance).equals("3") ) {
        _remoteFanTBox.setVisible(false);
    }
    else {
        _remoteFanTBox.setVisible(true);
        _remoteFanTBox.setState(_mibData.getValue("cpsmp100RemoteFan", _instance));
        }

    String cfgMode=_mibData.getValue("cpsmp100ConfigMode",_instance);
    boolean hwMode=false;
    // Only "2" sets hwMode here; it shows the lock image and, further down, disables the
    // master/standby control.
    if (cfgMode.equals("2")) {
        _configMode.setShowImage(true);
        hwMode=true;
    }
    else {
        _configMode.setShowImage(false);
    }

    // ConfigMgmt gets the raw match value together with the mode flag computed just above.
    _configMgmt.update( _mibData.getValue("cpsmp100CfgMatch", _instance), hwMode );

    if (hwMode || _agentSession.isReadOnlyMode() == true) {
        _masterSlave.setEnabled(false);
    } else {
        _masterSlave.setEnabled(true);
    }

    }

   /**
    * Returns the table model at once with an empty list. Rows are added, and the table notified,
    * in the callback when the table-wide fetch completes. Calling the method again replaces the
    * MibData, list and model held in the fields.
    */
   public AffectedDevicesTableModel getAffectedDevices(){

        _affDevMibData = new MibData(_agentSession);
        // No instance is given, so rows for every device in the table are fetched and then read by
        // position in the callback.
        _affDevMibData.addTable("cpsmp100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.6.1");
        _affDevMibData.addTableObject("cpsmp100Entry", "cpsmp100BiaIndex",1,2);
        _affDevMibData.addTableObject("cpsmp100Entry", "cpsmp100SlotIndex",2,2);
        _affDevMibData.addTableObject("cpsmp100Entry", "cpsmp100Groups",3,4);
        _affDevMibData.addTableObject("cpsmp100Entry", "cpsmp100CfgMatch",5,2);

        _affDevList = new LinkedList();
        _affDevTM = new AffectedDevicesTableModel(_affDevList);

        MibDataUser affDevUser = new MibDataUser(){
            public void dataFetchCompleted(MibData md, boolean changed) {
                for (int i=0; i < _affDevMibData.getInstanceCount("cpsmp100Entry"); i++ ){
                    LinkedList row = new LinkedList();
                    String match = _affDevMibData.getValue("cpsmp100CfgMatch", i);

                    // Rows whose match value is "2" are skipped; each remaining row lists the
                    // cabinet index, slot index and groups.
                    if(! match.equals("2")) {
                        row.add(_affDevMibData.getValue("cpsmp100BiaIndex",i));
                        row.add(_affDevMibData.getValue("cpsmp100SlotIndex",i));
                        row.add(_affDevMibData.getValue("cpsmp100Groups",i));
                        _affDevList.add(row);
                    }
                }

                // The MibData is released once all rows are copied, and only then is the model
                // notified, so the table reads the complete list.
                _affDevMibData.dispose();
                _affDevTM.fireTableDataChanged();

            }
            public void dataFetchError(MibData md, int errorCode) {}
        };

        _affDevMibData.setMibDataUser(affDevUser);
        _affDevMibData.fetchData();

        return _affDevTM;
    }


    /**
     * Reads the cached value, which is empty or stale until a fetch completes.
     */
    public String getDeviceGroupControlString() {
        return _mibData.getValue("cpsmp100Groups", _instance);
    }

    public void setDeviceGroupControlString(String grpCtrlString) {
        // A null group string is ignored and leaves the cached value as it was.
        if (grpCtrlString!=null) _mibData.setValue("cpsmp100Groups", _instance, grpCtrlString);
    }
    /**
     * The listener is attached only when the frame exists; one passed before showDetails is
     * dropped.
     */
    public void addWindowListener( WindowListener wl ) {
        if ( _dlg != null ) {
            _dlg.addWindowListener( wl );
        }
    }

    /**
     * Layout a meter panel
     */


    public JPanel getMeterPanel(String label, JMeter meter) {

        // The returned holder is pan1: the label panel goes in row 0, anchored to the top, and the
        // meter in row 1, centred, each with one pixel of right inset.
        JPanel pan = new JPanel(new FlowLayout(FlowLayout.TRAILING, 0, 0) );

        pan.add(new JLabel(label));

        JPanel pan2 = new JPanel(new FlowLayout(FlowLayout.TRAILING, 0, 0) );
        JPanel pan1 = new JPanel();

        // gridbag layout with the size fixed to what is required to show the meter

        GridBagLayout gridbag = new GridBagLayout();
        pan1.setLayout(gridbag);

        // The holder is sized to the meter's preferred size before either child is added.
        pan1.setSize( meter.getPreferredSize() );


        GridBagConstraints constraints = new GridBagConstraints();

        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.insets = new Insets(0,0,0,1);  // (int top, int left, int bottom, int right)
        gridbag.setConstraints( pan, constraints );
        pan1.add(pan);

        GridBagConstraints gbc = new GridBagConstraints();

        gbc.anchor = GridBagConstraints.CENTER;


        gbc.gridy = 1;
        gbc.weighty = 0.0;
        gbc.insets = new Insets(0,0,0,1);

        gridbag.setConstraints( meter, gbc );

        pan1.add(meter);

        return (pan1);

    }

    /**
     * Releases the frame, ConfigMgmt and MibData in that order, each only when present, so a
     * second call does nothing. With _dlg cleared, a later showDetails builds a new frame, while
     * _mibData stays null.
     */
    public synchronized void disposeDetails() {
        if ( _dlg != null ) {
            _dlg.dispose();
            _dlg = null;
        }

        if (_configMgmt != null) { _configMgmt.dispose(); _configMgmt = null; }

        if ( _mibData != null ) {
            _mibData.dispose();
            _mibData = null;
        }
    }

    /**
     * Slot 125 or 126 adds a numbered temperature label, and other slots get only ": " and the
     * reading. For example, slot 126 with "25.3C" gives the label followed by "2 : 25.3C\n".
     */
    private void setDeviceSummary(String tempStr){

        _devSummarary = "";

        if(getSlotIndex() == 125 ){
            _devSummarary += Utils.getResourceString("DEVICE_SUM_CPSMP110_LABEL_TEMPERATURE")+"1 ";
        }else if(getSlotIndex() == 126 ){
            _devSummarary += Utils.getResourceString("DEVICE_SUM_CPSMP110_LABEL_TEMPERATURE")+"2 ";
        }
        _devSummarary += ": "+tempStr+"\n";
    }


    /**
     * Returns the last text built by setDeviceSummary, or "" before any numeric temperature has
     * been read.
     */
    public String getDeviceSummary(){
        return _devSummarary;
    }


}
