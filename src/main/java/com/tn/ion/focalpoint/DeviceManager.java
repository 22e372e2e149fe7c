/*
 * Keeps one device object and one slot button per chassis slot, plus an optional power button, and
 * rebuilds them from table data read through MibData. addDevices fills every slot with a
 * DevUnknown placeholder, registers this manager as the MibData listener and starts a fetch. Each
 * completed fetch arrives in dataFetchCompleted, which works out every slot's type and replaces
 * any device whose type changed. The agent kind passed to the constructor decides which tables are
 * registered and how slot types are found. Completion and alert notices go on to the registered
 * MibDataUser and DeviceManagerUser, and power buttons ask for confirmation before writing a new
 * slot power state.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Debug;
import com.tn.ion.focalpoint.utils.Log;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;

/**
 * Implements MibDataUser to receive fetch results from its own MibData, and DeviceManagerUser so
 * it can be handed to DeviceButton instances and pass DeviceAlertUpdated on to its own user.
 */
public class DeviceManager
        implements MibDataUser, DeviceManagerUser
{
    /**
     * Module type codes. getDeviceTypeByModelOid returns the last sub-identifier of a model value
     * unchanged when it lies between 1 and DEVICE_LAST_VALID_SENTINEL, so these numbers must equal
     * that sub-identifier. createDevice and getDeviceTypeName switch on them.
     */
    public static final int DEVICE_CPSMM100  = 1;
    public static final int DEVICE_CPSMM200  = 2;
    public static final int DEVICE_CETTF100  = 3;
    public static final int DEVICE_CFETF100  = 4;
    public static final int DEVICE_CFMFF100  = 5;
    public static final int DEVICE_CPSMP100  = 6;
    public static final int DEVICE_CSETF100  = 7;
    public static final int DEVICE_CGETF100  = 8;
    public static final int DEVICE_CSDTF100  = 9;
    public static final int DEVICE_CPSMP110  = 10;
    public static final int DEVICE_CBFTF100  = 11;
    public static final int DEVICE_CETCT100  = 12;
    public static final int DEVICE_CCSCF100  = 13;
    public static final int DEVICE_CFETF105  = 14;
    public static final int DEVICE_SMACF100P = 15;
    public static final int DEVICE_CPSLD100  = 16;
    public static final int DEVICE_CDFTF100  = 17;
    public static final int DEVICE_CPSVT100  = 18;
    public static final int DEVICE_CEMTF100  = 19;
    public static final int DEVICE_CAPTF100  = 20;
    public static final int DEVICE_CFETF205  = 21;
    public static final int DEVICE_CBFTF150  = 22;
    public static final int DEVICE_CGFEB100  = 23;
    public static final int DEVICE_CRMFE100  = 24;
    public static final int DEVICE_CRS2F100  = 25;
    public static final int DEVICE_CRS4F100  = 26;
    public static final int DEVICE_CMEFG100  = 27;
    public static final int DEVICE_C4TEF100  = 28;
    public static final int DEVICE_CSEFE100  = 29;
    public static final int DEVICE_CFBRM105  = 30;
    public static final int DEVICE_CVIDF100  = 31;
    public static final int DEVICE_CBFTF130  = 32;
    public static final int DEVICE_CGFEB105  = 33;
    /**
     * 34 has no constant but still lies inside the accepted range, so a model ending in 34 gets
     * type 34, and createDevice then falls to its default DevUnknown.
     */
    public static final int DEVICE_CVIDF130  = 35;

    /**
     * These types are not read from the model table. getDeviceType picks SM801P below 24 slots and
     * SM2400 at 24 or more.
     */
    public final static int DEVICE_SM801P        = 200;
    public final static int DEVICE_SM2400        = 201;

    /**
     * Type reported for every slot when the agent kind is IPB_AGENT.
     */
    public final static int DEVICE_SFBRM100      = 300;

    // Other device types
    private static final int DEVICE_LAST_VALID_SENTINEL = DEVICE_CVIDF130;  // Type of last "real" valid device in table above
    /**
     * Codes above the sentinel that getDeviceTypeByModelOid still accepts. DEVICE_DBLWIDE has no
     * case in createDevice, so it is built as DevUnknown and may borrow the left neighbour's right
     * button.
     */
    public final static int DEVICE_EMPTY         = 1001;
    public final static int DEVICE_DBLWIDE       = 1002;

    /**
     * Placeholder type that addDevices gives every slot, and the result for any model value that
     * cannot be matched.
     */
    public final static int DEVICE_UNKNOWN       = 1003;

    /**
     * Agent kinds for the constructor's devProd. Any value other than TN_AGENT or IPB_AGENT takes
     * the MIL_AGENT paths.
     */
    public final static int TN_AGENT  = 1;
    public final static int MIL_AGENT = 2;
    public final static int IPB_AGENT = 3;

    /**
     * Prefix removed from a cpsModuleModel value before its last sub-identifier is parsed as a
     * type code.
     */
    private final static String devModelOidPrefix = ".1.3.6.1.4.1.868.1.4.1.2.";
    private static final int FIRST_POWER_DEVICE_SLOT_IX = 125;

    /**
     * Number of slots. It sizes the per-slot arrays, which are indexed by slot number minus one.
     */
    protected int           _supportedSlotCount;
    /**
     * Joined with "." and a slot number to form the instance key for TN_AGENT lookups, e.g.
     * biaIndex "1" and slot 4 give "1.4".
     */
    protected String        _biaIndex;
    protected MibData       _mibData;
    /**
     * Told after each fetch is handled, and always receives a null MibData.
     */
    private MibDataUser  _user;
    /**
     * Receives the alert updates relayed by DeviceAlertUpdated.
     */
    private DeviceManagerUser _deviceManagerUser;
    private AgentSession _agentSession;
    private int          _orient;
    /**
     * When false, _devPwrButton stays null and every power-button path returns early.
     */
    private boolean      _supportsPwrButtons;
    private int          _devProd;      // Valid values are TN_AGENT,MIL_AGENT,IPB_AGENT

    /**
     * Per-slot devices. After addDevices each entry is non-null until dispose.
     */
    private BaseDevice	 _device[];
    /**
     * Button shown for each slot. This is usually the device's own button, but a double-wide slot
     * may hold its neighbour's right button.
     */
    private JButton      _devButton[];
    private JButton      _devPwrButton[];

    /**
     * Labels, tooltips and size shared by the power buttons of all instances. They are loaded
     * once, on the first _getDevicePowerButton call, and a null _pwrBtnDim means not yet loaded.
     */
    private static String  _pwrOnString;
    private static String  _pwrOffString;
    private static String  _pwrOnToolTip;
    private static String  _pwrOffToolTip;
    private static Dimension _pwrBtnDim;

    public DeviceManager(AgentSession agentSession,
                         String biaIndex,
                         int supSlotCount,
                         int orient)
    {
        // Defaults to no power buttons and the TN_AGENT tables.
        this(agentSession, biaIndex, supSlotCount, orient, false, TN_AGENT);
    }

    public DeviceManager(AgentSession agentSession,
                         String biaIndex,
                         int supSlotCount,
                         int orient,
                         boolean supportsPowerButtons,
                         int devProd)
    {
        _agentSession = agentSession;
        _biaIndex = biaIndex;
        _supportedSlotCount = supSlotCount;
        _orient = orient;

        _supportsPwrButtons = supportsPowerButtons;
        _devProd = devProd;

        // Arrays are sized here but filled by addDevices or the first dataFetchCompleted.
        _device = new BaseDevice[_supportedSlotCount];
        _devButton = new JButton[_supportedSlotCount];
        if (_supportsPwrButtons)
            _devPwrButton = new JButton[_supportedSlotCount];

        _mibData = new MibData(_agentSession);

        // TN_AGENT registers the module model and slot power tables under biaIndex, and both are
        // read per slot with the key biaIndex.slot.
        if ( _devProd == TN_AGENT ) {
            _mibData.addTable("cpsModuleEntry", ".1.3.6.1.4.1.868.2.4.1.2.1.1.1", biaIndex);
            _mibData.addTableObject("cpsModuleEntry", "cpsModuleModel", 3, 6);

            _mibData.addTable("cpsSlotPwrEntry", ".1.3.6.1.4.1.868.2.4.2.2.3.2.1", biaIndex);
            _mibData.addTableObject("cpsSlotPwrEntry", "cpsSlotPwrState", 3, 2);
        } 
        else if ( _devProd == IPB_AGENT ) { // Check the fbrmEntry table
            // IPB_AGENT registers a table with a fixed index, but getDeviceType does not read it
            // and reports SFBRM100 for each slot.
            _mibData.addTable("fbrmEntry", ".1.3.6.1.4.1.868.2.3.1.1.1.1", "0.1", true);
            _mibData.addTableObject("fbrmEntry", "sfbrm100SysLocPortIndex", 1, 2);
            _mibData.addTableObject("fbrmEntry", "sfbrm100SysSecIndex", 2, 2);
            _mibData.addTableObject("fbrmEntry", "sfbrm100SysGrpString", 3, 4);
            _mibData.addTableObject("fbrmEntry", "sfbrm100SysMRevision", 4, 2);
        } 
        else {
            // MIL_AGENT and any other value pick the table root by slot count, using the same
            // 24-slot split as the SM801P/SM2400 choice in getDeviceType.
            if (_supportedSlotCount < 24)
                _mibData.addTable("sm800Entry", ".1.3.6.1.4.1.835.6.10.2.1.2.1");
            else // MILAN24
                _mibData.addTable("sm800Entry", ".1.3.6.1.4.1.835.2.1.10.1.2.1");
            _mibData.addTableObject("sm800Entry", "swPortNumber", 7, 2);
        }
    }

    /**
     * Call after construction, before the slot buttons are used. It fills every slot with a
     * placeholder so callers can lay out buttons at once, notifies the user, then registers for
     * and starts the fetch whose results replace the placeholders in dataFetchCompleted.
     */
    public void addDevices()
    {
        int i;

        // Add modules to the slot and refresh the slot button
        for ( i = 0; i < _supportedSlotCount; i++ )
        {
            // Slot numbers are 1-based, while array indexes are 0-based.
            _device[i] = new DevUnknown(_agentSession, DEVICE_UNKNOWN, _biaIndex, i+1, _orient, "");
            _devButton[i] = _device[i].getDeviceButton();

            if (_supportsPwrButtons)
                _devPwrButton[i] = _getDevicePowerButton(i+1);
        }

        // Lets the user pick up the placeholder buttons before any data exists.
        if (_user != null)
            _user.dataFetchCompleted(null, true);

        // Registered before fetchData so that the completion reaches dataFetchCompleted.
        _mibData.setMibDataUser(this);
        if (Debug.isEnabled(40))
            Debug.debugMessage("DeviceManager: Fetching Data");

        _mibData.fetchData();
    }

    /**
     * Type code for a 1-based slot. TN_AGENT parses the slot's cpsModuleModel value, so the prefix
     * followed by 7 gives DEVICE_CSETF100. Other kinds return a fixed type without a lookup.
     */
    public int getDeviceType(int slotIx)
    {
        if (_devProd == TN_AGENT) {
            return getDeviceTypeByModelOid(_mibData.getValue("cpsModuleModel", _biaIndex+"."+String.valueOf(slotIx)));
        } else if ( _devProd == IPB_AGENT ) {
            return DEVICE_SFBRM100;
        } else {
            if (_supportedSlotCount < 24) {
                return DEVICE_SM801P;
            } else {
                return DEVICE_SM2400;
            }
        }
    }
    
    /**
     * Returns null for slot numbers outside 1.._supportedSlotCount.
     */
    public BaseDevice getDevice(int slotIx)
    {
        if ((slotIx <= 0)||(slotIx > _supportedSlotCount))
            return null;
        return _device[slotIx-1];
    }

    /**
     * Returns "" for an out-of-range slot, which matches neither "1" nor "2" in the callers.
     */
    private String getDevicePowerState(int slotIx)
    {
        if ((slotIx <= 0)||(slotIx > _supportedSlotCount))
            return "";

        return _mibData.getValue("cpsSlotPwrState", _biaIndex+"."+String.valueOf(slotIx));
    }


    /**
     * Bounds come from _device.length, which equals _supportedSlotCount.
     */
    public JButton getDeviceButton(int slotIndex)
    {
        if ((slotIndex <= 0)||(slotIndex>_device.length))
            return null;
        return _devButton[slotIndex-1];
    }

    /**
     * Returns null when power buttons are off or the slot is out of range.
     */
    public JButton getDevicePowerButton(int slotIndex)
    {
        if ((!_supportsPwrButtons)||(slotIndex <= 0)||(slotIndex>_device.length))
            return null;
        return _devPwrButton[slotIndex-1];
    }

    /**
     * Reads the tables again, and the results arrive in dataFetchCompleted.
     */
    public void refreshDevices()
    {
        _mibData.fetchData();
    }

    /**
     * Reconciles each slot with the fetched data. It computes the slot type, builds a device where
     * none exists, replaces one whose type changed, refreshes the power button and links
     * DeviceButton instances to this manager. Being synchronized, like dispose, keeps teardown
     * from running in the middle of this loop.
     */
    @Override
    public synchronized void dataFetchCompleted(MibData mibData, boolean newDataFetched)
    {
        if (newDataFetched)
        {
            int slotIx;

            if (Debug.isEnabled(40))
                Debug.debugMessage("DeviceManager: Data Changed");

            // The count is only logged, and the loop still covers every supported slot.
            int devCount;
            if (_devProd == TN_AGENT)
                devCount = _mibData.getInstanceCount("cpsModuleEntry");
            else
                devCount = 1;
            if (Debug.isEnabled(40))
                Debug.debugMessage("DeviceManager: Number of devices - "+String.valueOf(devCount));

            // Refresh all modules
            for ( slotIx = 1; slotIx <= _supportedSlotCount; slotIx++ )
            {
                int devType = getDeviceType(slotIx);
                String modelOid;

                // Looked up with the BIA prefix, like getDeviceType; the value is only passed on to
                // DevUnknown.
                if (_devProd == TN_AGENT)
                    modelOid = _mibData.getValue("cpsModuleModel", _biaIndex+"."+String.valueOf(slotIx));
                else
                    modelOid = "1";

                // Runs for a slot with no device yet. Unlike the replacement branch, it also
                // builds the slot's power button.
                if ( _device[slotIx - 1] == null )
                {
                    _device[slotIx - 1] = createDevice(_agentSession, devType, _biaIndex, slotIx, modelOid, _orient);
                    _devButton[slotIx - 1] = _device[slotIx - 1].getDeviceButton();

                    if (_supportsPwrButtons)
                    {
                        _devPwrButton[slotIx - 1] = _getDevicePowerButton(slotIx);
                    }

                    // A double-wide slot shows the left neighbour's right button when there is
                    // one. Slot 1 has no neighbour and keeps its own button.
                    if ( devType == DEVICE_DBLWIDE )
                    {
                        // Try to get the right enter button.
                        BaseDevice prev = null;
                        if ( slotIx > 1 ) {
                            prev = _device[slotIx - 2];
                        }
                        if ( prev != null && (prev.getRightButton() != null) )
                            _devButton[slotIx - 1] = prev.getRightButton();
                    }
                }
                else if ( _device[slotIx - 1].getDeviceType() != devType ) {
                    if (Debug.isEnabled(40))
                        Debug.debugMessage("New device in slot("+slotIx+") : "+devType);

                    _device[slotIx - 1].dispose();
                    _device[slotIx - 1] = null;
                    _device[slotIx - 1] = createDevice(_agentSession, devType, _biaIndex, slotIx, modelOid, _orient);
                    _devButton[slotIx - 1] = _device[slotIx - 1].getDeviceButton();

                    if ( devType == DEVICE_DBLWIDE )
                    {
                        // Try to get the right enter button.
                        BaseDevice prev = null;
                        if ( slotIx > 1 ) {
                            prev = _device[slotIx - 2];
                        }
                        if ( prev != null && (prev.getRightButton() != null) )
                            _devButton[slotIx - 1] = prev.getRightButton();
                    }
                }

                // Runs for every slot, changed or not, so the label and enabled state follow each
                // fetch.
                if (_supportsPwrButtons)
                {
                    _updatePowerBtnStatus(slotIx);
                }


                // Runs on every pass, so replaced or borrowed buttons are linked as well, and
                // DeviceAlertUpdated relays their notices.
                if (_devButton[slotIx-1] instanceof DeviceButton)
                    ((DeviceButton)_devButton[slotIx-1]).setDeviceManagerUser (this);
            }
        }

        // Always called, with a null MibData, even when no new data was fetched.
        if (_user != null)
            _user.dataFetchCompleted(null, newDataFetched);
    }

    /**
     * Fetch errors are ignored, and devices and buttons keep their last state.
     */
    @Override        
    public void dataFetchError(MibData mibData, int errorCode) {;}

    public void setMibDataUser(MibDataUser user)
    {
        _user = user;
    }

    public void setDeviceManagerUser(DeviceManagerUser dmUser)
    {
        _deviceManagerUser = dmUser;
    }

    /**
     * Passes an alert change on to the registered DeviceManagerUser, if there is one.
     */
    @Override
    public void DeviceAlertUpdated()
    {
        if (_deviceManagerUser != null)
            _deviceManagerUser.DeviceAlertUpdated();
    }

    /**
     * Releases MibData first, then every slot device, and drops the references. It is synchronized
     * with dataFetchCompleted.
     */
    public synchronized void dispose()
    {
        if (_mibData != null)
        {
            _mibData.dispose();
            _mibData = null;
        }

        // Null all the pointers to trigger garbage collection
        _agentSession = null;
        _user = null;
        if (_device != null) {
            for (int i = 0; i < _device.length; i++) {
                if (_device[i] != null)
                    _device[i].dispose();
            }
            _device = null;
        }
        if (_devButton != null) {
            _devButton = null;
        }
    }

    /**
     * Maps a model value to a type code and requires a single numeric sub-identifier after
     * devModelOidPrefix. The prefix plus "12" gives 12 and the prefix plus "1002" gives
     * DEVICE_DBLWIDE. The prefix plus "5.1", a non-numeric tail, 0, a negative or out-of-range
     * number, or null all give DEVICE_UNKNOWN.
     */
    private static int getDeviceTypeByModelOid(String oid)
    {
        if ((oid != null) && oid.startsWith(devModelOidPrefix))
        {
            String subid = oid.substring(devModelOidPrefix.length());
            if (subid.indexOf(".") >= 0)
                return DEVICE_UNKNOWN;

            int id = 0;
            try
            {
                // A parse failure, including overflow, leaves id at 0, which falls through to
                // DEVICE_UNKNOWN.
                id = Integer.parseInt(subid);
            }
            catch (NumberFormatException e)
            {
            }

            if ((id > 0) && (id <= DEVICE_LAST_VALID_SENTINEL))
                return id; // we have the device

            if ((id == DEVICE_DBLWIDE) || (id == DEVICE_EMPTY))
                return id; // we have the device

            return DEVICE_UNKNOWN; // unknown device model
        }
        return DEVICE_UNKNOWN;
    }

    /**
     * Builds the device class for a type code. DEVICE_DBLWIDE, DEVICE_UNKNOWN and any code without
     * a case become DevUnknown, which is the only class that receives modelOid.
     */
    private static BaseDevice createDevice(AgentSession agentSession,
                                            int devType,
                                            String biaIndex,
                                            int slotIx,
                                            String modelOid,
                                            int orient)
    {
        if (Debug.isEnabled(40))
            Debug.debugMessage("DeviceManager: Creating device (Type : "+devType	+" BIA : "+biaIndex+" SlotIx : "+slotIx+")");
        
        switch (devType)
        {
            case DEVICE_CPSMM100  : return new DevCpsmm100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CPSMM200  : return new DevCpsmm200(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CETTF100  : return new DevCettf100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CFETF100  : return new DevCfetf100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CFMFF100  : return new DevCfmff100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CPSMP100  : return new DevCpsmp100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CSETF100  : return new DevCsetf100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CGETF100  : return new DevCgetf100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CSDTF100  : return new DevCsdtf100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CPSMP110  : return new DevCpsmp110(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CBFTF100  : return new DevCbftf100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CETCT100  : return new DevCetct100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CCSCF100  : return new DevCcscf100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CFETF105  : return new DevCfetf105(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_SMACF100P : return new DevSmacf100P(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CPSLD100  : return new DevCpsld100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CDFTF100  : return new DevCdftf100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CPSVT100  : return new DevCpsvt100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CEMTF100  : return new DevCemtf100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CAPTF100  : return new DevCaptf100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CFETF205  : return new DevCfetf205(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CBFTF150  : return new DevCbftf150(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CGFEB100  : return new DevCgfeb100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CRMFE100  : return new DevCrmfe100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CRS2F100  : return new DevCrs2f100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CRS4F100  : return new DevCrs4f100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CMEFG100  : return new DevCmefg100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_C4TEF100  : return new DevC4tef100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CSEFE100  : return new DevCsefe100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CFBRM105  : return new DevCfbrm105(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CVIDF100  : return new DevCvidf100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CBFTF130  : return new DevCbftf130(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CGFEB105  : return new DevCgfeb105(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_CVIDF130  : return new DevCvidf130(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_SM801P    : return new DevMilan8(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_SM2400    : return new DevMilan24(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_SFBRM100  : return new DevSfbrm100(agentSession, devType, biaIndex, slotIx, orient);
            case DEVICE_EMPTY     : return new DevEmpty(agentSession, devType, biaIndex, slotIx, orient);
            default              : return new DevUnknown(agentSession, devType, biaIndex, slotIx, orient, modelOid);
        }
    }

    /**
     * Display name for a type code, where any code without a case gives "UNKNOWN".
     */
    private static String getDeviceTypeName(int id)
    {
        switch (id)
        {
            case DEVICE_CPSMM100   : return "CPSMM100";
            case DEVICE_CPSMM200   : return "CPSMM200";
            case DEVICE_CETTF100   : return "CETTF100";
            case DEVICE_CFETF100   : return "CFETF100";
            case DEVICE_CFMFF100   : return "CFMFF100";
            case DEVICE_CPSMP100   : return "CPSMP100";
            case DEVICE_CSETF100   : return "CSETF100";
            case DEVICE_CGETF100   : return "CGETF100";
            case DEVICE_CSDTF100   : return "CSDTF100";
            case DEVICE_CPSMP110   : return "CPSMP110";
            case DEVICE_CBFTF100   : return "CBFTF100";
            case DEVICE_CETCT100   : return "CETCT100";
            case DEVICE_CCSCF100   : return "CCSCF100";
            case DEVICE_CFETF105   : return "CFETF105";
            case DEVICE_SMACF100P  : return "SMACF100P";
            case DEVICE_CPSLD100   : return "CPSLD100";
            case DEVICE_CDFTF100   : return "CDFTF100";
            case DEVICE_CPSVT100   : return "CPSVT100";
            case DEVICE_CEMTF100   : return "CEMTF100";
            case DEVICE_CAPTF100   : return "CAPTF100";
            case DEVICE_CFETF205   : return "CFETF205";
            case DEVICE_CBFTF150   : return "CBFTF150";
            case DEVICE_CGFEB100   : return "CGFEB100";
            case DEVICE_CRMFE100   : return "CRMFE100";
            case DEVICE_CRS2F100   : return "CRS2F100";
            case DEVICE_CRS4F100   : return "CRS4F100";
            case DEVICE_CMEFG100   : return "CMEFG100";
            case DEVICE_C4TEF100   : return "C4TEF100";
            case DEVICE_CSEFE100   : return "CSEFE100";
            case DEVICE_CFBRM105   : return "CFBRM105";
            case DEVICE_CVIDF100   : return "CVIDF100";
            case DEVICE_CBFTF130   : return "CBFTF130";
            case DEVICE_CGFEB105   : return "CGFEB105";
            case DEVICE_CVIDF130   : return "CVIDF130";
            case DEVICE_SM801P     : return "SM801P";
            case DEVICE_SM2400     : return "SM2400";
            case DEVICE_SFBRM100   : return "SFBRM100";
            case DEVICE_EMPTY      : return "EMPTY";
            case DEVICE_DBLWIDE    : return "DBLWIDE";
            case DEVICE_UNKNOWN    : return "UNKNOWN";
        }

        return "UNKNOWN";
    }

    /**
     * Prints one line per slot to standard output with the model value, type code and type name.
     */
    public void dumpData()
    {
        System.out.println("Slot Ix\tModelId\t\t\t\tType\tName\t\tPowerState");
        for ( int slotIx = 1; slotIx <= _supportedSlotCount; slotIx++ )
        {
            System.out.println(slotIx+"\t"+_mibData.getValue("cpsModuleModel", String.valueOf(slotIx))+"\t"+getDeviceType(slotIx)+"\t"+getDeviceTypeName(getDeviceType(slotIx)));
        }
    }

    /**
     * Throwables from the device are logged here and not passed to the caller.
     */
    public void showDetails(int slotIx)
    {
        if ((slotIx <= 0)||(slotIx > _supportedSlotCount))
            return;
        try
        {
            _device[slotIx-1].showDetails ();
        }
        catch (Throwable t)
        {
            Log.topMessage(1, "Internal traceback in DeviceManager.showDetails", t);

        }   
    }

    /**
     * Lists the 1-based slots whose device reports an alert. Alerts on slots 2 and 5 give the
     * resource label, then ": 2, 5" and a newline, and with no alerts the label is followed by ":
     * " and a newline.
     */
    public String getAlertSummary()
    {
        // Put together a list of slots with alerts
        String summary = Utils.getResourceString("DEVICE_SUM_COMMON_ALERT_SLOTS") +": ";
        boolean wroteFirst = false;
        for (int i = 1; i <= _supportedSlotCount; i++)
        {
            if (_device[i-1] != null && _device[i-1].isAlertOn())
            {
                if (wroteFirst)
                    summary += ", ";
                summary += Integer.toString(i);
                wroteFirst = true;
            }
        }
        summary += "\n";

        return summary;
    }


    /**
     * Creates a power button that carries its slot number as the action command, which a click
     * parses back in _toggleDevicePowerState. Its text and enabled state stay unset until
     * _updatePowerBtnStatus runs.
     */
    private JButton _getDevicePowerButton(int slotIx)
    {
        JButton btn = new JButton();

        if (_pwrBtnDim == null)
        {
            _pwrOnString = Utils.getResourceString("GUI_POWER_BTN_POWER_ON");
            _pwrOffString = Utils.getResourceString("GUI_POWER_BTN_POWER_OFF");
            _pwrOnToolTip = Utils.getResourceString("GUI_POWER_TOOLTIP_POWER_ON");
            _pwrOffToolTip = Utils.getResourceString("GUI_POWER_TOOLTIP_POWER_OFF");
    
            _pwrBtnDim = new Dimension(80, 20);
        }

        btn.setPreferredSize(_pwrBtnDim);
        btn.setMargin(new Insets(2,2,2,2));
        btn.setActionCommand( String.valueOf(slotIx) );
        btn.addActionListener( new ActionListener()
                {
                    @Override
                    public void actionPerformed(ActionEvent e)
                    {
                        _toggleDevicePowerState(e.getActionCommand());
                    }
                }
        ); 
        return btn;
    }


    /**
     * Sets a power button from the slot's power state: "1" shows the power-off text, "2" shows the
     * power-on text, and any other value blanks and disables it. A read-only session disables it
     * in every case.
     */
    private void _updatePowerBtnStatus(int slotIx)
    {
        if ((_devPwrButton == null)||(_devPwrButton[slotIx-1] == null))
            return;

        String status = getDevicePowerState(slotIx);
        boolean enable = true;

        if (_agentSession.isReadOnlyMode())
            enable = false;

        if (status.equals("1"))
        {
            _devPwrButton[slotIx-1].setText(_pwrOffString);
            _devPwrButton[slotIx-1].setToolTipText(_pwrOffToolTip);
        }
        else if (status.equals("2"))
        {
            _devPwrButton[slotIx-1].setText(_pwrOnString);
            _devPwrButton[slotIx-1].setToolTipText(_pwrOnToolTip);
        }
        else
        {
            _devPwrButton[slotIx-1].setText("");
            _devPwrButton[slotIx-1].setToolTipText(null);
            enable = false;
        }

        _devPwrButton[slotIx-1].setEnabled(enable);
    }


    /**
     * A command that is not a number leaves slotIx at 0, which fails the range check and is
     * logged.
     */
    private void _toggleDevicePowerState(String slotIxStr)
    {
        int slotIx = 0;

        try
        {
            slotIx = Integer.parseInt(slotIxStr);
        }
        catch (NumberFormatException e)
        {
        }

        if ((slotIx <= 0)||(slotIx > _supportedSlotCount))
        {
            Log.topMessage(1, "Unable to power off/on device. Invalid ("+slotIxStr+") slot index.");
            return;
        }

        _alterDevicePowerState(slotIx);
    }


    /**
     * After a "Yes", "1" is written as "2" and the slot's device is disposed, while "2" is written
     * as "1". Other states or a "No" change nothing, and the button text only changes on a later
     * dataFetchCompleted.
     */
    public void _alterDevicePowerState(int slotIx)
    {
        // A null parent component makes Swing use its default frame for the dialog.
        int iResult = JOptionPane.showConfirmDialog((Component)null, 
                                                    Utils.getResourceString("MESG_SLOTPOWER_QUERY"),
                                                    Utils.getResourceString("GUI_PWR_ASK_DLG_TITLE"), 
                                                    JOptionPane.YES_NO_OPTION);
        if (iResult == JOptionPane.YES_OPTION)
        {
            int si = slotIx;
            String status = getDevicePowerState(si);
            if ( status.equals("1") ){
                _mibData.setValue("cpsSlotPwrState", _biaIndex+"."+si, "2");
                _device[si-1].dispose();
            }
            else if ( status.equals("2") ) {
                _mibData.setValue("cpsSlotPwrState", _biaIndex+"."+si, "1");
            }
        }
    }
}
