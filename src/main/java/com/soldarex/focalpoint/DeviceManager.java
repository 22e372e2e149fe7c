package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Debug;
import com.soldarex.focalpoint.utils.Log;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;

//
// This module is responsible for creating the necessary devices in the view panel
//
public class DeviceManager implements MibDataUser, DeviceManagerUser {
  
  // Device types identified by the module model OID of a TN agent
  public static final int DEVICE_CPSMM100 = 1;
  public static final int DEVICE_CPSMM200 = 2;
  public static final int DEVICE_CETTF100 = 3;
  public static final int DEVICE_CFETF100 = 4;
  public static final int DEVICE_CFMFF100 = 5;
  public static final int DEVICE_CPSMP100 = 6;
  public static final int DEVICE_CSETF100 = 7;
  public static final int DEVICE_CGETF100 = 8;
  public static final int DEVICE_CSDTF100 = 9;
  public static final int DEVICE_CPSMP110 = 10;
  public static final int DEVICE_CBFTF100 = 11;
  public static final int DEVICE_CETCT100 = 12;
  public static final int DEVICE_CCSCF100 = 13;
  public static final int DEVICE_CFETF105 = 14;
  public static final int DEVICE_SMACF100P = 15;
  public static final int DEVICE_CPSLD100 = 16;
  public static final int DEVICE_CDFTF100 = 17;
  public static final int DEVICE_CPSVT100 = 18;
  public static final int DEVICE_CEMTF100 = 19;
  public static final int DEVICE_CAPTF100 = 20;
  public static final int DEVICE_CFETF205 = 21;
  public static final int DEVICE_CBFTF150 = 22;
  public static final int DEVICE_CGFEB100 = 23;
  public static final int DEVICE_CRMFE100 = 24;
  public static final int DEVICE_CRS2F100 = 25;
  public static final int DEVICE_CRS4F100 = 26;
  public static final int DEVICE_CMEFG100 = 27;
  public static final int DEVICE_C4TEF100 = 28;
  public static final int DEVICE_CSEFE100 = 29;
  public static final int DEVICE_CFBRM105 = 30;
  public static final int DEVICE_CVIDF100 = 31;
  public static final int DEVICE_CBFTF130 = 32;
  public static final int DEVICE_CGFEB105 = 33;
  public static final int DEVICE_CVIDF130 = 35;

  // The below three device constants are used for MIL and IPB agents
  public static final int DEVICE_SM801P = 200;
  public static final int DEVICE_SM2400 = 201;
  public static final int DEVICE_SFBRM100 = 300;

  // Highest model id accepted as a real device type
  private static final int DEVICE_LAST_VALID_SENTINEL = 35;

  // The following are 'fake' device types
  public static final int DEVICE_EMPTY = 1001;
  public static final int DEVICE_DBLWIDE = 1002;
  public static final int DEVICE_UNKNOWN = 1003;

  //
  // devProd values
  //
  public static final int TN_AGENT = 1;
  public static final int MIL_AGENT = 2;
  public static final int IPB_AGENT = 3;

  private static final String devModelOidPrefix = ".1.3.6.1.4.1.868.1.4.1.2.";

  private static final int FIRST_POWER_DEVICE_SLOT_IX = 125;
  protected MibData _mibData;

  private MibDataUser _user;
  private DeviceManagerUser _deviceManagerUser;
  private AgentSession _agentSession;
  protected int _supportedSlotCount;
  private int _orient;
  private boolean _supportsPwrButtons;
  private int _devProd;
  protected String _biaIndex;
  private BaseDevice[] _device;
  private JButton[] _devButton;
  private JButton[] _devPwrButton;

  private static String _pwrOnString;
  private static String _pwrOffString;
  private static String _pwrOnToolTip;
  private static String _pwrOffToolTip;
  private static Dimension _pwrBtnDim;

  public DeviceManager(AgentSession s, String biaIndex, int supSlotCount, int orient) {
    this(s, biaIndex, supSlotCount, orient, false, DeviceManager.TN_AGENT);
  }

  public DeviceManager(AgentSession s, String biaIndex, int supSlotCount, int orient, boolean supportsPowerButtons, int devProd) {

    //
    // Assign values to private variables
    //
    _agentSession = s;
    _biaIndex = biaIndex;
    _supportedSlotCount = supSlotCount;
    _orient = orient;
    _supportsPwrButtons = supportsPowerButtons;
    _devProd = devProd;

    //
    // Instantiate one array to hold devices and the other to hold buttons
    //
    _device = new BaseDevice[_supportedSlotCount];
    _devButton = new JButton[_supportedSlotCount];
    if (_supportsPwrButtons) {
      _devPwrButton = new JButton[_supportedSlotCount];
    }

    _mibData = new MibData(_agentSession);
    if (_devProd == TN_AGENT) {
      _mibData.addTable("cpsModuleEntry", ".1.3.6.1.4.1.868.2.4.1.2.1.1.1", biaIndex);
      _mibData.addTableObject("cpsModuleEntry", "cpsModuleModel", 3, 6);
      _mibData.addTable("cpsSlotPwrEntry", ".1.3.6.1.4.1.868.2.4.2.2.3.2.1", biaIndex);
      _mibData.addTableObject("cpsSlotPwrEntry", "cpsSlotPwrState", 3, 2);
    }
    else if (_devProd == IPB_AGENT) {
      _mibData.addTable("fbrmEntry", ".1.3.6.1.4.1.868.2.3.1.1.1.1", "0.1", true);
      _mibData.addTableObject("fbrmEntry", "sfbrm100SysLocPortIndex", 1, 2);
      _mibData.addTableObject("fbrmEntry", "sfbrm100SysSecIndex", 2, 2);
      _mibData.addTableObject("fbrmEntry", "sfbrm100SysGrpString", 3, 4);
      _mibData.addTableObject("fbrmEntry", "sfbrm100SysMRevision", 4, 2);
    }
    else {
      // MIL_AGENT
      if (_supportedSlotCount < 24) {
        _mibData.addTable("sm800Entry", ".1.3.6.1.4.1.835.6.10.2.1.2.1");
      } else {
        _mibData.addTable("sm800Entry", ".1.3.6.1.4.1.835.2.1.10.1.2.1");
      }
      _mibData.addTableObject("sm800Entry", "swPortNumber", 7, 2);
    }
  }

  public void addDevices() {
    for (int i = 0; i < _supportedSlotCount; i++) {
      //
      // Create a new unknown device by default.
      //
      _device[i] = new DevUnknown(_agentSession, DEVICE_UNKNOWN, _biaIndex, (i + 1), _orient, "");
      //
      // Set the reference of the button to the corresponding device button.
      //
      _devButton[i] = _device[i].getDeviceButton();
      if (_supportsPwrButtons) {
        _devPwrButton[i] = _getDevicePowerButton(i + 1);
      }
    }

    // signal that the default device images are in place before the MIB data
    // is fetched
    if (_user != null)
      _user.dataFetchCompleted(null, true);
    //
    // Start getting the mib data
    //
    _mibData.setMibDataUser(this);
    if (Debug.isEnabled(40)) {
      Debug.debugMessage("DeviceManager: Fetching Data");
    }
    // Results come back through dataFetchCompleted, which is why this manager registers itself as
    // the MIB data user just above.
    _mibData.fetchData();
  }

  public int getDeviceType(int slotIx) {
    if (_devProd == TN_AGENT) {
      // slotIx index starts with 1
      return getDeviceTypeByModelOid(_mibData.getValue("cpsModuleModel", _biaIndex + "." + String.valueOf(slotIx)));
    }
    else if (_devProd == IPB_AGENT) {
      // IPB and MIL agents report no module model, so every slot gets one fixed type. For MIL
      // agents the slot count alone picks SM801P or SM2400.
      return DEVICE_SFBRM100;
    }
    else {
      // slotIx index starts with 1
      if (_supportedSlotCount < 24)
        return DEVICE_SM801P;
      else
        return DEVICE_SM2400;
    }
  }

  public BaseDevice getDevice(int slotIx) {
    if ((slotIx <= 0) || (slotIx > _supportedSlotCount))
      return null;
    else
      return _device[slotIx - 1];
  }

  private String getDevicePowerState(int slotIx) {
    if ((slotIx <= 0) || (slotIx > _supportedSlotCount))
      return "";
    else
      return _mibData.getValue("cpsSlotPwrState", _biaIndex + "." + String.valueOf(slotIx));
  }

   /**
   * method - public JButton getDeviceButton(int slotIndex)
   * Method to get the specified JButton 
   *
   * @param slotIndex - The slot Index number for which the 
   *                 JButton object is requested.
   *
   * @return JButton object at the index specified.
   */
  public JButton getDeviceButton(int slotIndex) {
    // This bound uses the device array length, which equals the supported slot count set in the
    // constructor.
    if ((slotIndex <= 0) || (slotIndex > _device.length)) {
      return null;
    }
    else {
      return _devButton[slotIndex - 1];
    }
  }

   /**
   * method - public JButton getDevicePowerButton(int slotIndex)
   * Method to get the specified slotIndex's PowerButton object
   *
   * @param slotIndex - The slot Index number for which the 
   *                 PowerButton is requested.
   *
   * @return JButton object at the index specified.
   */
  public JButton getDevicePowerButton(int slotIndex) {
    if (_supportsPwrButtons && (slotIndex > 0) && (slotIndex <= _device.length)) {
      return _devPwrButton[slotIndex - 1];
    }
    return null;
  }

  public void refreshDevices() {
    _mibData.fetchData();
  }
  
  /*
   * Called when the MIB data has been fetched. If the data changed, every slot
   * whose device type differs from the current device gets a new device.
   */
  @Override
  public synchronized void dataFetchCompleted(MibData md, boolean changed) {
    if (changed == true) {
      if (Debug.isEnabled(40))
        Debug.debugMessage("DeviceManager: Data Changed");
      
      // For TN agents devCount comes from the instance count of cpsModuleEntry. It is only logged
      // and does not bound the slot loop below.
      int devCount = 1;
      String modelOid;
      if (_devProd == TN_AGENT) {
        devCount = _mibData.getInstanceCount("cpsModuleEntry");
      }

      if (Debug.isEnabled(40)) {
        Debug.debugMessage("DeviceManager: Number of devices - " + String.valueOf(devCount));
      }

      for (int slotIx = 1; slotIx <= _supportedSlotCount; slotIx++) {
        // find next device
        int devType = getDeviceType(slotIx);

        if (_devProd == TN_AGENT)
          modelOid = _mibData.getValue("cpsModuleModel", _biaIndex + "." + String.valueOf(slotIx));
        else
          modelOid = "1";
    
        // no device in this slot yet
        if (_device[slotIx - 1] == null) {
          _device[slotIx - 1] = createDevice(_agentSession, devType, _biaIndex, slotIx, modelOid, _orient);
          // set the reference of the button to the corresponding device button.
          _devButton[slotIx - 1] = _device[slotIx - 1].getDeviceButton();
          if (_supportsPwrButtons) {
            //
            // Set the reference of the power button to the corresponding power btn.
            //
            _devPwrButton[slotIx - 1] = _getDevicePowerButton(slotIx);
          }
          // A double-wide slot shows the right-hand button of the device to its left. Slot 1 has
          // no left neighbour, so it keeps its own button.
          if (devType == DeviceManager.DEVICE_DBLWIDE) {
            BaseDevice prev = null;
            if (slotIx > 1) {
              prev = _device[slotIx - 1 - 1];
            }
            // use the button from the previous device in place of the
            // button of new DeviceManager.DEVICE_DBLWIDE type:
            if (prev != null) {
              // right button may be null
              if (prev.getRightButton() != null) {
                _devButton[slotIx - 1] = prev.getRightButton();
              }
            }
          }
        }
        // Previously there was some device in this slot, but it has a different device type.
        // Dispose the old device and build a new one.
        else if (_device[slotIx - 1].getDeviceType() != devType) {
          if (Debug.isEnabled(40)) {
            Debug.debugMessage("New device in slot(" + slotIx + ") : " + devType);
          }
          // The old device is disposed before it is replaced, so its resources are released before
          // the slot is rebuilt.
          _device[slotIx - 1].dispose();
          _device[slotIx - 1] = null;
          _device[slotIx - 1] = createDevice(_agentSession, devType, _biaIndex, slotIx, modelOid, _orient);
          _devButton[slotIx - 1] = _device[slotIx - 1].getDeviceButton();
          if (devType == DeviceManager.DEVICE_DBLWIDE) {
            BaseDevice prev = null;
            if (slotIx > 1) {
              prev = _device[slotIx - 1 - 1];
            }
            // use the button from the previous device in place of the
            // button of new DeviceManager.DEVICE_DBLWIDE type:
            if (prev != null) {
              // right button may be null
              if (prev.getRightButton() != null) {
                _devButton[slotIx - 1] = prev.getRightButton();
              }
            }
          }
        }
        // Power buttons are refreshed on every changed fetch, even when the device type stayed the
        // same, because the power state may have changed on its own.
        if (_supportsPwrButtons) _updatePowerBtnStatus(slotIx);
        // Set DeviceManager as the DeviceManagerUser so that device alert
        // updates are passed on through this manager.
        if (_devButton[slotIx - 1] instanceof DeviceButton) {
          DeviceButton devBtn = (DeviceButton) _devButton[slotIx - 1];
          devBtn.setDeviceManagerUser(this);
        }
      }
    }
    
    // notify the user that the fetch is done
    if (_user != null)
      _user.dataFetchCompleted(null, changed);
  }

  @Override
  public void dataFetchError(MibData md, int errorCode) {
    //
    // Do nothing
    //
  }

  public void setMibDataUser(MibDataUser user) {
    _user = user;
  }

  // Handle Alert update
  public void setDeviceManagerUser(DeviceManagerUser dmUser) {
    _deviceManagerUser = dmUser;
  }

  // Handle Alert update
  @Override
  public void DeviceAlertUpdated() {
    if (_deviceManagerUser != null) {
      _deviceManagerUser.DeviceAlertUpdated();
    }
  }


  //
  // Cleanup internal resources used
  //
  public synchronized void dispose() {
    if (_mibData != null) {
      _mibData.dispose();
      _mibData = null;
    }

    _agentSession = null;

    _user = null;

    if (_device != null) {
      for (int i = 0; i < _device.length; i++) {
        if (_device[i] != null) {
          _device[i].dispose();
        }
      }
      _device = null;
    }

    if (_devButton != null) {
      _devButton = null;
    }
  }

  // Maps a module model OID to a device type.
  private static int getDeviceTypeByModelOid(String oid) {
    int id;
    if ((oid != null) && oid.startsWith(devModelOidPrefix)) {
      String subid = oid.substring(devModelOidPrefix.length());
      // Only a single numeric arc after the prefix is a model id. For example, prefix + "7" gives
      // 7, and prefix + "7.1" gives UNKNOWN.
      if (subid.indexOf(".") >= 0) {
        return DEVICE_UNKNOWN;
      } else {
        try {
          id = Integer.parseInt(subid);
        } catch (NumberFormatException e) {
          // A non-numeric arc becomes 0, which falls outside the valid range and maps to UNKNOWN.
          id = 0;
        }
        // valid model ids are 1..DEVICE_LAST_VALID_SENTINEL
        if ((id > 0) && (id <= DEVICE_LAST_VALID_SENTINEL))
          return id;
        // and hack in the 'corner' cases
        else if ((id == DEVICE_DBLWIDE) || (id == DEVICE_EMPTY))
          return id;
      }
    }
    return DEVICE_UNKNOWN;
  }

  // Creates the device object for the given device type
  private static BaseDevice createDevice(AgentSession s, int devType, String biaIndex, int slotIx, String modelOid, int orient) {
    if (Debug.isEnabled(40)) {
      Debug.debugMessage("DeviceManager: Creating device (Type : " + devType + " BIA : " + biaIndex + " SlotIx : " + String.valueOf(slotIx) + ")");
    }

    // Models with a class of their own get it; every other type is built as DevUnknown carrying
    // its type and model OID.
    switch (devType) {
    case DEVICE_CPSMM100:
      return new DevCpsmm100(s, devType, biaIndex, slotIx, orient);
    case DEVICE_CPSMP100:
      return new DevCpsmp100(s, devType, biaIndex, slotIx, orient);
    case DEVICE_CPSMP110:
      return new DevCpsmp110(s, devType, biaIndex, slotIx, orient);
    case DEVICE_SM801P:
      return new DevMilan8(s, devType, biaIndex, slotIx, orient);
    case DEVICE_SM2400:
      return new DevMilan24(s, devType, biaIndex, slotIx, orient);
    case DEVICE_EMPTY:
      return new DevEmpty(s, devType, biaIndex, slotIx, orient);
      
    // We also create a new unknown device by default.
    default:
      return new DevUnknown(s, devType, biaIndex, slotIx, orient, modelOid);
    }
  }

  // returns the model name of a device type.
  private static String getDeviceTypeName(int id) {
    switch (id) {
    case DEVICE_CPSMM100:
      return "CPSMM100";
    case DEVICE_CPSMM200:
      return "CPSMM200";
    case DEVICE_CETTF100:
      return "CETTF100";
    case DEVICE_CFETF100:
      return "CFETF100";
    case DEVICE_CFMFF100:
      return "CFMFF100";
    case DEVICE_CPSMP100:
      return "CPSMP100";
    case DEVICE_CSETF100:
      return "CSETF100";
    case DEVICE_CGETF100:
      return "CGETF100";
    case DEVICE_CSDTF100:
      return "CSDTF100";
    case DEVICE_CPSMP110:
      return "CPSMP110";
    case DEVICE_CBFTF100:
      return "CBFTF100";
    case DEVICE_CETCT100:
      return "CETCT100";
    case DEVICE_CCSCF100:
      return "CCSCF100";
    case DEVICE_CFETF105:
      return "CFETF105";
    case DEVICE_SMACF100P:
      return "SMACF100P";
    case DEVICE_CPSLD100:
      return "CPSLD100";
    case DEVICE_CDFTF100:
      return "CDFTF100";
    case DEVICE_CPSVT100:
      return "CPSVT100";
    case DEVICE_CEMTF100:
      return "CEMTF100";
    case DEVICE_CAPTF100:
      return "CAPTF100";
    case DEVICE_CFETF205:
      return "CFETF205";
    case DEVICE_CBFTF150:
      return "CBFTF150";
    case DEVICE_CGFEB100:
      return "CGFEB100";
    case DEVICE_CRMFE100:
      return "CRMFE100";
    case DEVICE_CRS2F100:
      return "CRS2F100";
    case DEVICE_CRS4F100:
      return "CRS4F100";
    case DEVICE_CMEFG100:
      return "CMEFG100";
    case DEVICE_C4TEF100:
      return "C4TEF100";
    case DEVICE_CSEFE100:
      return "CSEFE100";
    case DEVICE_CFBRM105:
      return "CFBRM105";
    case DEVICE_CVIDF100:
      return "CVIDF100";
    case DEVICE_CBFTF130:
      return "CBFTF130";
    case DEVICE_CGFEB105:
      return "CGFEB105";
    case DEVICE_CVIDF130:
      return "CVIDF130";
    case DEVICE_SM801P:
      return "SM801P";
    case DEVICE_SM2400:
      return "SM2400";
    case DEVICE_SFBRM100:
      return "SFBRM100";
    case DEVICE_EMPTY:
      return "EMPTY";
    case DEVICE_DBLWIDE:
      return "DBLWIDE";
    case DEVICE_UNKNOWN:
    default:
      return "UNKNOWN";
    }
  }

  // debug
  public void dumpData() {
    System.out.println("Slot Ix\tModelId\t\t\t\tType\tName\t\tPowerState");
    for (int slotIx = 1; slotIx <= _supportedSlotCount; slotIx++) {
      System.out.println(slotIx + "\t" + _mibData.getValue("cpsModuleModel", String.valueOf(slotIx)) + "\t" + getDeviceType(slotIx) + "\t"
          + getDeviceTypeName(getDeviceType(slotIx)));
    }
  }

  //
  // Method to trigger the informational popup of the device in the given
  // slot. The popup itself is built by the device.
  //
  public void showDetails(int slotIx) {
    if ((slotIx <= 0) || (slotIx > _supportedSlotCount))
      return;
    try {
      _device[slotIx - 1].showDetails();
    } catch (Throwable t) {
      Log.topMessage(1, "Internal traceback in DeviceManager.showDetails", t);
    }
  }

  /**
   * The result lists alerting slots in ascending order, separated by commas. For example, alerts
   * in slots 2 and 5 give "<label>: 2, 5\n", and no alerts give the label alone.
   */
  public String getAlertSummary() {
    String summary = Utils.getResourceString("DEVICE_SUM_COMMON_ALERT_SLOTS") + ": ";
    boolean prev = false;
    for (int i = 1; i <= _supportedSlotCount; i++) {
      if (_device[i - 1] != null && _device[i - 1].isAlertOn()) {
        if (prev) {
          summary += ", ";
        }
        summary += Integer.toString(i);
        prev = true;
      }
    }
    summary += "\n";
    return summary;
  }

  //
  // Get the power button
  //
  private JButton _getDevicePowerButton(int slotIx) {
    JButton btn = new JButton();
    // The strings and size are static and shared by all managers. They are loaded once, on the
    // first power button created.
    if (_pwrBtnDim == null) {
      // 
      // One time initialization
      // 
      _pwrOnString = Utils.getResourceString("GUI_POWER_BTN_POWER_ON");
      _pwrOffString = Utils.getResourceString("GUI_POWER_BTN_POWER_OFF");
      _pwrOnToolTip = Utils.getResourceString("GUI_POWER_TOOLTIP_POWER_ON");
      _pwrOffToolTip = Utils.getResourceString("GUI_POWER_TOOLTIP_POWER_OFF");
      _pwrBtnDim = new Dimension(80, 20);
    }
    btn.setPreferredSize(_pwrBtnDim);
    btn.setMargin(new Insets(2, 2, 2, 2));
    // The slot number travels as the action command, and _toggleDevicePowerState parses it back.
    btn.setActionCommand(String.valueOf(slotIx));

    btn.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        _toggleDevicePowerState(e.getActionCommand());
      }
    });
    return btn;
  }

  //
  // Update the status of the power button depending on the current power
  // state.
  //
  private void _updatePowerBtnStatus(int slotIx) {
    if (_devPwrButton == null || _devPwrButton[slotIx - 1] == null)
      return;
    String status = getDevicePowerState(slotIx);
    boolean enable = true;

    // In read-only mode the label still follows the state, but the button stays disabled.
    if (_agentSession.isReadOnlyMode()) {
      enable = false;
    }

    // A state of 1 means on, so the button offers power off. A state of 2 means off, so it offers
    // power on. Any other value blanks and disables the button.
    if (status.equals("1")) { // on
      _devPwrButton[slotIx - 1].setText(_pwrOffString);
      _devPwrButton[slotIx - 1].setToolTipText(_pwrOffToolTip);
    }
    else if (status.equals("2")) { // off
      _devPwrButton[slotIx - 1].setText(_pwrOnString);
      _devPwrButton[slotIx - 1].setToolTipText(_pwrOnToolTip);
    }
    else {
      _devPwrButton[slotIx - 1].setText("");
      _devPwrButton[slotIx - 1].setToolTipText(null);
      enable = false;
    }
    _devPwrButton[slotIx - 1].setEnabled(enable);
  }

  private void _toggleDevicePowerState(String slotIxStr) {
    //
    // Toggle and set the new power state for this device
    //
    int slotIx = 0;
    try {
      slotIx = Integer.parseInt(slotIxStr);
    } catch (NumberFormatException nfe) {
    }
    if ((slotIx <= 0) || (slotIx > _supportedSlotCount)) {
      Log.topMessage(1, "Unable to power off/on device. Invalid (" + slotIxStr + ") slot index.");
      return;
    }
    _alterDevicePowerState(slotIx);
  }

  // Asks for confirmation, then switches the power state of the slot
  public void _alterDevicePowerState(int slotIx) {
    int iResult = JOptionPane.showConfirmDialog(
            (Component) null,
            Utils.getResourceString("MESG_SLOTPOWER_QUERY"),
            Utils.getResourceString("GUI_PWR_ASK_DLG_TITLE"),
            JOptionPane.YES_NO_OPTION);
    if (iResult == JOptionPane.YES_OPTION) {

      int si = slotIx;
      String status = getDevicePowerState(si);

      // The state is read again after the dialog closes, so the toggle acts on the current value.
      // After a power-off, the slot's device is disposed but stays in the array until the next
      // type change.
      if (status.equals("1")) { // on
        _mibData.setValue("cpsSlotPwrState", _biaIndex + "." + si, "2");
        _device[si - 1].dispose();
      }
      else if (status.equals("2")) { // off
        _mibData.setValue("cpsSlotPwrState", _biaIndex + "." + si, "1");
      }
    }
  }

}
