/*
 * Monitors and controls one CPSMP100 unit in one cabinet slot. It does this through table values
 * held in a MibData. The constructor registers the columns of one table row for the instance
 * "biaIndex.slotIndex", makes this object the data user and starts a fetch. Each completed fetch
 * calls _updateDetails, which rebuilds the summary text every time. It refreshes the meters, state
 * boxes and controls only after showDetails has created the frame, since those widgets exist only
 * after showDetails(JComponent) has run. disposeDetails releases the frame, the configuration
 * panel and the data. getAffectedDevices fills a table model from a separate MibData.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.EnableDisableControl;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.ImagePanel;
import com.soldarex.focalpoint.utils.JMeter;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Log;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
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

public class DevCpsmp100 extends BaseDevice {

  /**
   * Row suffix used in every lookup on _mibData, built from the BIA index and the slot: biaIndex
   * "1" with slot 3 gives "1.3".
   */
  String _instance;
  DeviceInfoPanel _devInfoPanel;
  JTextField _powerDeliveredText, _acceptableVoltageText, _chassisTempText;
  EnableDisableControl _masterSlave;
  LabeledStateBox _cpsm100InUseTBox, _cpsm100PowerOKTBox, _remoteFanTBox,
      _localFanFaultTBox, _remoteFanFaultTBox;
  JMeter _powerMeter, _tempMeter;
  private ActionListener _actionListener;
  ImagePanel _configMode;
  ConfigMgmt _configMgmt;
  /**
   * Set by getAffectedDevices and read by its anonymous callback. Each call to getAffectedDevices
   * replaces all three fields.
   */
  MibData _affDevMibData = null;
  AffectedDevicesTableModel _affDevTM = null;
  LinkedList _affDevList = null;
  /**
   * Rebuilt from the chassis temperature on every successful fetch, whether or not the window is
   * open.
   */
  String _devSummarary = "";
    
  
  /**
   * Uses vertical orientation by default.
   */
  public DevCpsmp100(AgentSession s, int devType, String biaIndex, 
      int slotIndex) {
    this(s, devType, biaIndex, slotIndex, BaseDevice.VERTICAL_ORIENTATION);
  }

  public DevCpsmp100(AgentSession s, int devType, String biaIndex, 
      int slotIndex, int orient) {
    super(s, devType, biaIndex, slotIndex, orient);

    _mibData = new MibData(_agentSession);
    _instance = biaIndex + "." + slotIndex;
    // Binds the table to this device's row only. Every column lookup below passes _instance.
    _mibData.addTable("cpsmp100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.6.1",
        _instance, true);
    // The third argument is the column number within the entry. Group control is the only column
    // registered with 4 as its last argument.
    _mibData.addTableObject("cpsmp100Entry", "cpsmp100Groups", 3, 4);
    _mibData.addTableObject("cpsmp100Entry", "cpsmp100MRevision", 4, 2);
    _mibData.addTableObject("cpsmp100Entry", "cpsmp100CfgMatch", 5, 2);
    _mibData.addTableObject("cpsmp100Entry", "cpsmp100SerialNumber", 6, 2);
    _mibData.addTableObject("cpsmp100Entry", "cpsmp100Mode", 7, 2);
    _mibData.addTableObject("cpsmp100Entry", "cpsmp100ConfigMode", 8, 2);
    _mibData.addTableObject("cpsmp100Entry", "cpsmp100RemoteFan", 9, 2);
    _mibData.addTableObject("cpsmp100Entry", "cpsmp100PowerOK", 10, 2);
    _mibData.addTableObject("cpsmp100Entry", "cpsmp100InUse", 11, 2);
    _mibData.addTableObject("cpsmp100Entry", "cpsmp100ChassisPower", 12, 2);
    _mibData.addTableObject("cpsmp100Entry", "cpsmp100ChassisTemp", 13, 2);
    _mibData.addTableObject("cpsmp100Entry", "cpsmp100RFanFault", 14, 2);
    _mibData.addTableObject("cpsmp100Entry", "cpsmp100LFanFault", 15, 2);
    _mibData.addTableObject("cpsmp100Entry", "cpsmp100SupplyType", 16, 2);
    // The user must be set before fetchData so that the completion reaches dataFetchCompleted.
    _mibData.setMibDataUser(this);
    _mibData.fetchData();
  }

  /**
   * Synchronized with showDetails and disposeDetails, so a refresh cannot run while the frame is
   * being built or torn down. Completions from any other MibData are ignored.
   */
  public synchronized void dataFetchCompleted(MibData md, boolean changed) {
    if (md == _mibData) {
      _updateDetails();
    }
  }

  public void dataFetchError(MibData md, int errorCode) {
    // No errors to handle for now
  }

  /**
   * Builds the frame lazily, once. Later calls only bring the existing frame to the front. The
   * title reads the group control string at that moment.
   */
  public synchronized void showDetails() {
    if (_dlg == null) {
      _dlg = new JFrame();
      String banner = Utils.getResourceString("GUI_CPSMP100_TITLE") + "  [" 
            + getDeviceGroupControlString() + "]";
      _dlg.setTitle(banner);
      _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
      JPanel cp = new JPanel();
      JScrollPane sp = new JScrollPane(cp);
      _dlg.setContentPane(sp);
      // Widgets must exist before _dlg is set visible, because later fetches update them only when
      // _dlg is non-null.
      showDetails(cp);
      _dlg.setVisible(true);
      _dlg.pack();
      _dlg.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
        }
      });
    } else {
      Utils.raiseFrame(_dlg);
    }
  }

  /**
   * Stacks four rows vertically: device info, meters with state boxes, voltage with mode control
   * and lock image, and configuration management. It must run before _updateDetails, which
   * dereferences every widget field created here.
   */
  public void showDetails(JComponent cp) {
    cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
    
    JPanel pan1 = Utils.createFixedHeightJPanel();
    pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
    // The refresh button starts a new fetch. The widgets change only when dataFetchCompleted
    // fires.
    _actionListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
         _mibData.fetchData();
      }
    };
    _devInfoPanel = new DeviceInfoPanel(Utils
        .getResourceString("GUI_CPSMP100_TOOLTIP_HELP"), AppUtils
        .createHelpBtnActionListener("cpsmp100.html"), _actionListener, 1);
    pan1.add(_devInfoPanel);

    JPanel pan2 = Utils.createFixedHeightJPanel();
    pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
    
    JPanel pan21=new JPanel();
    pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
    
    JPanel pan21a = new JPanel(new BorderLayout());
    pan21a.setAlignmentY(Component.TOP_ALIGNMENT);
    JPanel pan21b = new JPanel(new BorderLayout());
    pan21b.setAlignmentY(Component.TOP_ALIGNMENT);
    JPanel pan21c = new JPanel(new GridLayout(6,1));
    pan21c.setAlignmentY(Component.TOP_ALIGNMENT);
    JPanel pan21d = new JPanel(new BorderLayout());
    pan21d.setAlignmentY(Component.TOP_ALIGNMENT);
        
    String label =
          Utils.getResourceString("GUI_CPSMP100_GROUPBOX_POWER_DELIVERED");
    _powerMeter = new JMeter(180, 270, 50, 120, 30, 100, 110, label);
    JPanel powerPanel1 = getMeterPanel(label, _powerMeter);
    
    JPanel powerPanel = new GroupBox(Utils.getResourceString(
        "GUI_CPSMP100_GROUPBOX_POWER_DELIVERED"));
    _powerDeliveredText = Utils.createNonEditJTextField(15);
    _powerDeliveredText.setToolTipText(Utils
        .getResourceString("GUI_CPSMP100_TOOLTIP_POWER_DELIVERED"));
    powerPanel.add(_powerDeliveredText);

    label =
        Utils.getResourceString("GUI_CPSMP100_GROUPBOX_CHASSIS_TEMP");
    _tempMeter = new JMeter(180, 270, 50, 70, 14, 50, 60, label);
    JPanel temperaturePanel = getMeterPanel(label, _tempMeter);
    
    JPanel voltagePanel = new GroupBox(Utils.getResourceString(
        "GUI_CPSMP100_GROUPBOX_VOLTAGE_SUPPLY"));
    _acceptableVoltageText = Utils.createNonEditJTextField(15);
    _acceptableVoltageText.setToolTipText(Utils
        .getResourceString("GUI_CPSMP100_TOOLTIP_VOLTAGE_SUPPLY"));
    voltagePanel.add(_acceptableVoltageText);

    pan21a.add(powerPanel1,BorderLayout.NORTH);
    pan21b.add(temperaturePanel,BorderLayout.NORTH);
    
    _cpsm100InUseTBox = new LabeledStateBox(Utils.getResourceString(
        "GUI_CPSMP100_LABEL_CPSMP100INUNSE"));
    _cpsm100InUseTBox.setToolTipText(Utils
        .getResourceString("GUI_CPSMP100_TOOLTIP_CPSMP100INUNSE"));
    _cpsm100PowerOKTBox = new LabeledStateBox(Utils.getResourceString(
        "GUI_CPSMP100_LABEL_CPSMP100_POWER_OK"));
    _cpsm100PowerOKTBox.setToolTipText(Utils
        .getResourceString("GUI_CPSMP100_TOOLTIP_CPSMP100_POWER_OK"));
    _remoteFanTBox = new LabeledStateBox(Utils.getResourceString(
        "GUI_CPSMP100_LABEL_REMOTE_FAN_INSTALLED"));
    _remoteFanTBox.setToolTipText(Utils
        .getResourceString("GUI_CPSMP100_TOOLTIP_REMOTE_FAN_INSTALLED"));
    _localFanFaultTBox = new LabeledStateBox(Utils.getResourceString(
        "GUI_CPSMP100_LABEL_LOCAL_FAN_FAULT"));
    _localFanFaultTBox.setToolTipText(Utils
        .getResourceString("GUI_CPSMP100_TOOLTIP_LOCAL_FAN_FAULT"));
    // A fault reported as state 1 is drawn in yellow on both fan fault boxes.
    _localFanFaultTBox.setStateColor(1, Color.yellow);
    _remoteFanFaultTBox = new LabeledStateBox(Utils.getResourceString(
        "GUI_CPSMP100_LABEL_REMOTE_FAN_FAULT"));
    _remoteFanFaultTBox.setToolTipText(Utils
        .getResourceString("GUI_CPSMP100_TOOLTIP_REMOTE_FAN_FAULT"));
    _remoteFanFaultTBox.setStateColor(1, Color.yellow);
    
    pan21c.add(_cpsm100InUseTBox);
    pan21c.add(_cpsm100PowerOKTBox);
    pan21c.add(_remoteFanTBox);
    pan21c.add(_localFanFaultTBox);
    pan21c.add(_remoteFanFaultTBox);

    // Starts with the lock image shown. Each fetch then hides it unless the configuration mode is
    // hardware mode.
    _configMode = new ImagePanel(Utils.getCachedImage(Utils
        .getResourceString("IMAGE_COMMON_HWLOCK")));
    _configMode.setShowImage(true);
    pan21.add(pan21a);
    pan21.add(pan21c);
    pan21.add(pan21b);
    pan21.add(pan21d);
    pan2.add(pan21);

    JPanel pan3 = Utils.createFixedHeightJPanel();
    pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
    String label1 = Utils.getResourceString("GUI_CPSMP100_BTN_MASTER");
    String label2 = Utils.getResourceString("GUI_CPSMP100_BTN_STANDBY");
    String stateLabel = Utils
        .getResourceString("GUI_CPSMP100_LABEL_CPSMP100MODE");
    Insets btnInsets = new Insets(1, 1, 0, 0);
    // Toggling sends a change to the cpsmp100Mode column of this row through the shared _mibData.
    _masterSlave = new EnableDisableControl(Utils
        .getResourceString("GUI_CPSMP100_GROUPBOX_MASTER_SLAVE"), stateLabel, 1,
        3, btnInsets, label1, label2);
    // btnActionListener will be called when button is toggled
    _masterSlave.setButtonActionListener(AppUtils
        .createStateToggleBtnActionListener(_mibData, "cpsmp100Mode", _instance));
    _masterSlave.setStatusToolTipText(Utils
        .getResourceString("GUI_CPSMP100_TOOLTIP_CPSMP100MODE"));
    _masterSlave.setEnableToolTipText(Utils
        .getResourceString("GUI_CPSMP100_BTN_TOOLTIP_MASTER"));
    _masterSlave.setDisableToolTipText(Utils
        .getResourceString("GUI_CPSMP100_BTN_TOOLTIP_STANDBY"));
    // Read-only sessions start with the toggle disabled. _updateDetails applies the same rule
    // again after every fetch.
    if (_agentSession.isReadOnlyMode()) {
      _masterSlave.setEnabled(false);
    }
    pan3.add(voltagePanel);
    pan3.add(_masterSlave);
    pan3.add(_configMode);

    JPanel pan4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
    _configMgmt = new ConfigMgmt(this, "cpsmp100Groups", _agentSession);
    
    pan4.add(_configMgmt);

    cp.add(pan1);
    cp.add(pan2);
    cp.add(pan3);
    cp.add(pan4);
  }

  /**
   * Temperature comes in tenths of a degree: 235 becomes "23.5C" and meter value 23. If the value
   * does not parse, temp stays 0, tempStr stays empty and the summary keeps its previous text.
   */
  private void _updateDetails() {
    // Update collected data on the details GUI
    int temp = 0;
    String tempStr = "";
    try {
      temp = new Integer(_mibData.getValue("cpsmp100ChassisTemp", _instance))
          .intValue();
      tempStr = Integer.toString(temp / 10) + "." + Integer.toString(temp % 10)
          + "C";
      setDeviceSummary(tempStr);
    } catch (NumberFormatException e) {
      // Do nothing.  Handled below....
    }
    // Without a frame the widget fields may be unset, so only the summary is refreshed.
    if (_dlg == null) {
      // We aren't showing the details, so stop now
      return;
    }
    // Both model strings are derived from the same revision value, with different prefixes.
    _devInfoPanel.updateDetails(getCabinetBiaIndex(), String.valueOf(getSlotIndex()), _mibData.getValue("cpsmp100SerialNumber", _instance), AppUtils
        .getDeviceModel("CPSMP100", _mibData.getValue("cpsmp100MRevision",
            _instance)),AppUtils
            .getDeviceModel("CPSMP", _mibData.getValue("cpsmp100MRevision",
                _instance)));
    // Power is divided by 1000 and the label keeps one truncated decimal digit: 12345 gives meter
    // value 12 and label "12.3W". An empty value resets the meter to 0.
    try {
      String val = _mibData.getValue("cpsmp100ChassisPower", _instance);
      if (!"".equals(val)) {
        int watt = new Integer(val).intValue();
        String wattStr = Integer.toString(watt / 1000) + "."
            + Integer.toString((watt % 1000) / 100) + "W";
        _powerMeter.setValue(watt / 1000, wattStr);
        _powerMeter.stateChanged(null);
      } else {
        _powerMeter.setValue(0, "0.0W");
      }
    } catch (NumberFormatException e) {
      Log.topMessage(1,
          "Unable to convert integer (\" watt \") to string", e);
    }
    try {
      // Reuses temp and tempStr from the first step. After a parse failure the meter shows 0 with
      // an empty label.
      _tempMeter.setValue(temp / 10, tempStr);
    } catch (NumberFormatException e) {
      Log
          .topMessage(1,
              "Unable to convert integer (\" temp \") to string", e);
    }
    try {
      // Supply type 1 is the AC range and 2 the DC range. Any other number shows as "unknown type
      // n". An empty value leaves the previous text in place.
      String val = _mibData.getValue("cpsmp100SupplyType", _instance);
      if (!"".equals(val)) {
        int pst = new Integer(val).intValue();
        String pstStr = "unknown type " + Integer.toString(pst);
        if (pst == 1) {
          pstStr = "90-260VAC at 47-400Hz";
        } else if (pst == 2) {
          pstStr = "38-75VDC";
        }
        _acceptableVoltageText.setText(pstStr);
      }
    } catch (NumberFormatException e) {
      Log
          .topMessage(1,
              "Unable to convert integer (\"  pst  \") to string", e);
    }

    // The state boxes receive the raw column strings. Their mapping from state to colour belongs
    // to LabeledStateBox.
    _masterSlave.updateState(_mibData.getValue("cpsmp100Mode", _instance));
    _cpsm100InUseTBox.setState(_mibData.getValue("cpsmp100InUse", _instance));
    _cpsm100PowerOKTBox
        .setState(_mibData.getValue("cpsmp100PowerOK", _instance));
    _localFanFaultTBox
        .setState(_mibData.getValue("cpsmp100LFanFault", _instance));
    _remoteFanFaultTBox
        .setState(_mibData.getValue("cpsmp100RFanFault", _instance));
    // Value "3" means no remote fan, so its box is hidden. Any other value shows the box with that
    // state.
    if (_mibData.getValue("cpsmp100RemoteFan", _instance).equals("3")) {
      // Remote fan is not installed so don't show field
      _remoteFanTBox.setVisible(false);
    } else {
      _remoteFanTBox.setVisible(true);
      _remoteFanTBox.setState(_mibData.getValue("cpsmp100RemoteFan", _instance));
    }
    // Config mode 2 is hardware mode. It shows the lock image and passes hwMode on to
    // configuration management.
    String cfgMode = _mibData.getValue("cpsmp100ConfigMode", _instance);
    final int HW_MODE = 2;
    boolean hwMode = false;
    if (cfgMode.equals("" + HW_MODE)) {
      _configMode.setShowImage(true);
      hwMode = true;
    } else {
      _configMode.setShowImage(false);
    }
    // Update the config management button to show if we are matched or not
    _configMgmt.update(_mibData.getValue("cpsmp100CfgMatch", _instance), hwMode);
    // Don't allow changes if we are in hw mode
    if ((hwMode == false) && (_agentSession.isReadOnlyMode() == false)) {
      _masterSlave.setEnabled(true);
    } else {
      _masterSlave.setEnabled(false);
    }
  }

  /**
   * Returns the table model at once with an empty list. Rows are added later, when the separate
   * fetch completes, and the table is then notified. No instance is given to addTable here, and
   * the callback walks rows by position.
   */
  public AffectedDevicesTableModel getAffectedDevices() {
    // Gather list of devices that would be affected as a child of this device.
    // _affDevMibData is a new MibData object with a MibDataUser. This is nec.
    // so we can dispose of _affDevMibData when we are finished.
    _affDevMibData = new MibData(_agentSession);
    _affDevMibData.addTable("cpsmp100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.6.1");
    _affDevMibData.addTableObject("cpsmp100Entry", "cpsmp100BiaIndex", 1, 2);
    _affDevMibData.addTableObject("cpsmp100Entry", "cpsmp100SlotIndex", 2, 2);
    _affDevMibData.addTableObject("cpsmp100Entry", "cpsmp100Groups", 3, 4);
    _affDevMibData.addTableObject("cpsmp100Entry", "cpsmp100CfgMatch", 5, 2);
    _affDevList = new LinkedList();
    _affDevTM = new AffectedDevicesTableModel(_affDevList);
    MibDataUser affDevUser = new MibDataUser() {
      public void dataFetchCompleted(MibData md, boolean changed) {
        // Each kept row holds the BIA index, slot and group control string, in the order the table
        // model receives them.
        for (int i = 0; i < _affDevMibData.getInstanceCount("cpsmp100Entry"); i++) {
          LinkedList row = new LinkedList();
          String match = _affDevMibData.getValue("cpsmp100CfgMatch", i);
          // Rows whose configuration match value is "2" are left out. Every other value, including
          // an empty one, adds a row.
          if (!match.equals("2")) {
          // FYI: cpsmp100CfgMatch = 2 is skipped, otherwise get biaIndex, slotIndex and Groups ctrl string
            row.add(_affDevMibData.getValue("cpsmp100BiaIndex", i));
            row.add(_affDevMibData.getValue("cpsmp100SlotIndex", i));
            row.add(_affDevMibData.getValue("cpsmp100Groups", i));
            _affDevList.add(row);
          }
        }
        // Disposing after the loop stops further fetching. The values have already been copied
        // into _affDevList, so the table notification that follows still sees them.
        _affDevMibData.dispose(); // No need to continue fetching info
        // The list is shared with _affDevTM, so this notification is what shows the appended rows.
        _affDevTM.fireTableDataChanged();
      }

      public void dataFetchError(MibData md, int errorCode) {
      }
    };
    _affDevMibData.setMibDataUser(affDevUser);
    _affDevMibData.fetchData(); // Results arrive through dataFetchCompleted
    return _affDevTM;
  }

  /**
   * Reads the cached value. Before the first fetch completes this is whatever MibData returns for
   * a missing value.
   */
  public String getDeviceGroupControlString() {
    return _mibData.getValue("cpsmp100Groups", _instance);
  }

  public void setDeviceGroupControlString(String grpCtrlString) {
    // A null string is ignored. Any other string, including an empty one, is passed to MibData.
    if (grpCtrlString != null) {
      _mibData.setValue("cpsmp100Groups", _instance, grpCtrlString);
    }
  }

  public void addWindowListener(WindowListener wl) {
    // Does nothing while no frame exists. A listener passed before showDetails is not kept for
    // later.
    if (_dlg != null) {
      _dlg.addWindowListener(wl);
    }
  }
  
  
  // returns a panel with the given label above the meter dial
   
  public JPanel getMeterPanel(String label, JMeter meter) {
    // Puts the label in grid row 0, anchored at the top, and the meter below it in row 1, centred.
    // Both have a one-pixel right inset.
    JPanel pan=new JPanel(new FlowLayout(FlowLayout.TRAILING, 0, 0));
    pan.add (new JLabel(label));
    JPanel pan1=new JPanel(new FlowLayout(FlowLayout.TRAILING, 0, 0));  
    JPanel meterPanel=new JPanel();
    GridBagLayout gridbag=new GridBagLayout();
    meterPanel.setLayout(gridbag);
    meterPanel.setSize(meter.getPreferredSize());
    GridBagConstraints constraints=new GridBagConstraints();    
    constraints.gridx=0;
    constraints.gridy=0;
    constraints.anchor=GridBagConstraints.PAGE_START;
    constraints.insets=new Insets(0,0,0,1);
    gridbag.setConstraints(pan,constraints);
    meterPanel.add(pan);
    GridBagConstraints gbc=new GridBagConstraints();    
    gbc.anchor=GridBagConstraints.CENTER;
    gbc.gridy=1;
    gbc.weighty=0;
    gbc.insets=new Insets(0,0,0,1);
    gridbag.setConstraints(meter,gbc);
    meterPanel.add(meter);
    return meterPanel;
  }

  /**
   * Each resource is released once and nulled, so a second call does nothing. A later showDetails
   * builds a new frame.
   */
  public synchronized void disposeDetails() {
    if (_dlg != null) {
      _dlg.dispose();
      _dlg = null;
    }
    if (_configMgmt != null) {
      _configMgmt.dispose();
      _configMgmt = null;
    }
    if (_mibData != null) {
      _mibData.dispose();
      _mibData = null;
    }
  }
  /**
   * Slot 125 gives the temperature label plus "1 ", and slot 126 gives it plus "2 ". With tempStr
   * "23.5C", slot 125 yields the label then "1 : 23.5C" and a newline. Other slots get only ":
   * 23.5C" and a newline.
   */
  private void setDeviceSummary(String tempStr) {
    _devSummarary="";
    if (getSlotIndex() == 125) {
      _devSummarary += Utils.getResourceString("DEVICE_SUM_CPSMP110_LABEL_TEMPERATURE") + "1 ";
    } else if (getSlotIndex() == 126) {
      _devSummarary += Utils.getResourceString("DEVICE_SUM_CPSMP110_LABEL_TEMPERATURE") + "2 ";
    }
    _devSummarary += ": " + tempStr + "\n";
  }

  public String getDeviceSummary(){
	  return _devSummarary;
  }

}
