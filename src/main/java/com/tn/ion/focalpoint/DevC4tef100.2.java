package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.LinkedList;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class DevC4tef100 extends BaseDevice {

    private String _instance1;
    private boolean RmtDetect;
    private boolean EtherPortIn;
    private boolean DMIFiberIn;
    private int LocPortBegin;
    private int LocPortEnd;
    private int RemPortBegin;
    private int RemPortEnd;
    private int mib_toggle1;
    private int mib_toggle2;
    private int mib_toggle3;
    private int mib_toggleZ;
    
    private int[] _conn;
    private String[] portType;
    private String[] _fullDuplex;
    private String[] autoNegot;
    private String[] _link;
    private String[] _ais;
    private String[] _speed;

    private String _EnableVlan;

    
    private DeviceInfoPanel _devInfoPanel;
    private ConfigMgmt _configMgmtTab;
    
    private JPanel _mainTab;
    private JPanel _remDevTab;
    private JPanel _smacTab;
    private JPanel _vlanTab;
    private JPanel SubBox1;
    private JPanel SubBox2;
    private JPanel VEBox1a;
    JPanel _dmiTab;
    JPanel PanDmi;
    
    private JTextField[] _connText;

    private EnableDisableControl _VlanEnableControl;
    

    private SimpleMessageDialog _waitInfoDlg = null;

    private int _summSubDevCount;
    
    // MIB data items for affected devices table
    private MibData _affDevMibData = null;
    private AffectedDevicesTableModel _affDevTM = null;
    private LinkedList _affDevList = null;

    private MibData _summMibData1 = null;   // Get port connector/type info
    private MibData _summMibData2 = null;   // Get T1/E1 Port Info for FE/AP Group
    private MibData _summMibData3 = null;   // Get Remote Device Info for Fiber module
    private MibData _summMibData4 = null;   // Get "eth_tp" Port Info for FE/AP Group
    

    protected MibData _mibDataX; //SMT Details
    protected MibData _mibDataZ; //VLAN
    
    
    @Override
    public synchronized void dataFetchCompleted(MibData md, boolean changed)
    {

        // Replies to the summary fetches take the else branch; every other MibData (details, SMT,
        // VLAN) lands here. Identity comparison is intended, since each fetch object is a distinct
        // instance.
        if(md != _summMibData && md != _summMibData1 && md != _summMibData2 && md != _summMibData3 && md != _summMibData4)
        {
            // VLAN handling runs only when the Ethernet port is present and the remote device is
            // detected, matching the tabs built in showDetails.
            if(EtherPortIn && RmtDetect) //Topology
            {
                // mib_toggleZ makes this a one-shot: the panels are hidden on the first details
                // reply with VLAN disabled, not on every poll. "2" is the disabled value, as set
                // by the toggle button.
                if(_EnableVlan.equals("2") && md == _mibData && mib_toggleZ == 0) //VLAN disabled: hide VLAN panels once
                {
                    SubBox1.setVisible(false);
                    SubBox2.setVisible(false);
                    VEBox1a.setVisible(false);
                    _VlanEnableControl.updateState("2");
                    mib_toggleZ = 1;
    
                }
                // When VLAN data arrives, the wait banner goes away and the VLAN sub panels are
                // shown before they are filled.
                if(md == _mibDataZ)
                {
                    VEBox1a.setVisible(false);
                    SubBox1.setVisible(true);
                    SubBox2.setVisible(true);
                    _updateDetailsVlan();
                }
            }

            if(md == _mibData) //Polling, table and Fiber Port alignement
            {
                    _updateDetails();
            }
            if(md == _mibDataX && RmtDetect) //SMT
            {
                _updateDetailsSMT();
            }
            
         
        }
        else
        {
            if(md == _summMibData)
            {
                // The port info fetch starts only on the first summary reply. mib_toggle1 is also
                // set once the remote ports are read, so it is never restarted.
                if(mib_toggle1 == 0) //Get Local Ports Info
                {
                    _summMibData1.setMibDataUser(this);
                    _summMibData1.fetchData();
                    mib_toggle1 = 1;
                }

                try
                {
                    // The != "" test compares references, not contents. A parse failure leaves
                    // _summSubDevCount at its previous value, which starts at 0.
                    String sdc = _summMibData.getValue("c4tef100PortCount", _instance1);
                    if(sdc != "")
                    {
                        _summSubDevCount = Integer.parseInt(sdc);
                    }
                }
                catch (NumberFormatException e) {}
                // A count of 7 or 14 means the extra Ethernet port is present. This shifts every
                // port index below by one and selects footprint 7 instead of 6.
                if(_summSubDevCount == 7 || _summSubDevCount == 14)
                {
                    EtherPortIn = true;
                    _setFootPrint(7);
                }
                else
                {
                    EtherPortIn = false;
                    _setFootPrint(6);
                }
                // When the configuration does not match, editing is turned off.
                if (_summMibData.getValue("c4tef100CfgMatch", _instance1).equals("1"))
                {
                    setEditOn(true);
                }
                else
                {
                    setEditOn(false);
                }

                // This must be read before the details reply is handled, because
                // dataFetchCompleted calls _EnableVlan.equals without a null check.
                _EnableVlan = _summMibData.getValue("c4tef100VlanEnable", _instance1);
            }
            else if(md == _summMibData1) //Get Local Ports Info, Get Remote Device(Ethernet)
            {
                if(mib_toggle2 == 0)
                {
                    mib_toggle2 = 1;
                }
                    // Default layout without Ethernet: the local ports are 0..5 and the remote
                    // ports are 6..11, with the fiber aggregate out at index 5. With Ethernet:
                    // local 0..6, remote 7..13, aggregate at 6.
                    int s_port = 5;
                    LocPortBegin = 0;
                    LocPortEnd = 5;
                    RemPortBegin = 6;
                    RemPortEnd = 11;
                if(EtherPortIn)
                {
                    // The Ethernet port fetch is started once, the first time a port info reply
                    // arrives with EtherPortIn set.
                    if(mib_toggle3 == 0)
                    {
                        _summMibData4.setMibDataUser(this);
                        _summMibData4.fetchData();
                        mib_toggle3 = 1;
                    }
                    s_port = 6;
                    LocPortBegin = 0;
                    LocPortEnd = 6;
                    RemPortBegin = 7;
                    RemPortEnd = 13;
                }
                // The aggregate output link is always marked up, so the "all local links known"
                // check below does not wait on it.
                _link[s_port] = "1";  //Fiber Aggr out
                int last_conn;
                // Remote connectors are read only after the remote device is detected. Until then,
                // only the local range is filled.
                if (RmtDetect) //Remote Port Conn
                {
                    last_conn = RemPortEnd;
                }
                else
                {
                    last_conn = LocPortEnd;
                }
                for(int i=LocPortBegin; i <= last_conn; i++) //Populate Conn Info
                {
                    // A connector is filled only while its slot is still 0, so a port that is
                    // already known is not read again on later polls.
                    if (_conn[i] == 0)
                    {
                        // Table instances are 1-based: port i=0 in slot 3 of cabinet 2 becomes
                        // "1.2.3".
                        String subDevInst = (i+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                        _conn[i] = CpsConnector.getConnectorType(_summMibData1.getValue("c4tef100PortConnectorTbl", subDevInst));
                        _connText[i].setText(CpsConnector.getConnectorDescr(_summMibData1.getValue("c4tef100PortConnectorTbl", subDevInst)));
                        portType[i] = _summMibData1.getValue("c4tef100PortTypeTbl",subDevInst);
                    }
                }
                // Once the remote range has been read, every connector is known, so the periodic
                // port fetch is stopped.
                if (RmtDetect) //Remote ports known: stop fetching port info
                {
                    _summMibData1.dispose();
                    mib_toggle1 = 1;
                }
            }
            else if(md == _summMibData2) //Get CPM (T1/E1) Info
            {
                // The T1/E1 ports are 1..4, or 2..5 when the Ethernet port takes index 1.
                int t1_portb = 1;
                int t1_porte = 4;
                if (EtherPortIn)
                {
                    t1_portb = 2;
                    t1_porte = 5;
                }
                for(int i=t1_portb; i <= t1_porte; i++)
                {
                    String subDevInst = (i+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                    _link[i] = _summMibData2.getValue("c4tef100T1E1SignalDetectTbl", subDevInst);
                    _ais[i] = _summMibData2.getValue("c4tef100T1E1AisStatTbl", subDevInst);
                }
            }
            else if(md == _summMibData3) //Remote Device Go/NoGo (fiber port link)
            {
                // Port 0 is the fiber port. Its link state, "1" for up and anything else for down,
                // decides remote detection and the alert flag for the device.
                RmtDetect = false;
                boolean alert = false;
                int f_port = 0;
                String subDevInst = (f_port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                _link[f_port] = _summMibData3.getValue("c4tef100TdmFbrLinkTbl", subDevInst); //return "1" / "2"
                if (_link[f_port].equals("1"))
                {
                    setAlertOn(false);
                    RmtDetect = true;
                    setRemoteDetectOn(true);
                }
                else
                {
                    alert = true;
                    setAlertOn(true);
                    RmtDetect = false;
                    setRemoteDetectOn(false);
                }

                // A value of "2" means the DMI Rx alarm is raised. While it is raised, DMIFiberIn
                // stays false and showDetails builds no DMI tab.
                String dmistat = _summMibData3.getValue("c4tef100TdmFbrRxPowerAlarmTbl", _instance1);
                if(dmistat.equals("2")) //DMI Rx Signal Alarm
                {
                    DMIFiberIn = false;
                }
                else
                {
                    DMIFiberIn = true;
                }
            }
            else if(md == _summMibData4) //Get Remote Ethernet Port Info
            {
                // The Ethernet TP port is index 1 when EtherPortIn is set. Otherwise index 7 is
                // used.
                int e_port = 7;
                if (EtherPortIn)
                {
                    e_port = 1;
                }
                String subDevInst = (e_port+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
                int i=e_port;
 
                    _link[i] = _summMibData4.getValue("c4tef100EthTpLinkTbl", subDevInst);
                    autoNegot[i] = _summMibData4.getValue("c4tef100EthTpAnegTbl", subDevInst);
                    String TpDuplex = _summMibData4.getValue("c4tef100EthTpDuplexTbl", subDevInst);
                    String LpDuplex = _summMibData4.getValue("c4tef100EthTpLpDuplexTbl", subDevInst);
                    String TpSpeed = _summMibData4.getValue("c4tef100EthTpSpeedTbl", subDevInst);
                    String LpSpeed = _summMibData4.getValue("c4tef100EthTpLpSpeedTbl", subDevInst);

                    // With auto negotiation on, full duplex or 100 Mbps is reported only when the
                    // local side is "1" and the link partner reports "3" or "4". Any other
                    // combination is shown as half duplex or 10 Mbps.
                    if(autoNegot[i].equals("1"))
                    {
                        if (TpDuplex.equals("1") && (LpDuplex.equals("3") || LpDuplex.equals("4")))
                        {
                            _fullDuplex[i] = "1";
                        }
                        else
                        {
                            _fullDuplex[i] = "2";
                        }
                        if (TpSpeed.equals("1") && (LpSpeed.equals("3") || LpSpeed.equals("4")))
                        {
                            _speed[i] = "1"; //100MBPS
                        }
                        else
                        {
                            _speed[i] = "2"; //10MBPS
                        }
                    }
                    else
                    {
                        // With auto negotiation off, only the local settings count.
                        if (TpDuplex.equals("1"))
                        {
                            _fullDuplex[i] = "1";
                        }
                        else
                        {
                            _fullDuplex[i] = "2";
                        }
                        if (TpSpeed.equals("1"))
                        {
                            _speed[i] = "1"; //100MBPS
                        }
                        else
                        {
                            _speed[i] = "2"; //10MBPS
                        }
                    }
            }
                int x;
                // The loop stops at the first local port whose link is still the empty string,
                // compared by reference. The bitmap is redrawn only after every local link has
                // been reported.
                for(x = LocPortBegin; x <= LocPortEnd && _link[x] != ""; x++);
                if(x > LocPortEnd) //All local port links known
                {
                    _updateBitMap();
                }

        }
        
        
    }

    @Override
    public void dataFetchError(MibData md, int errorCode) {}
    

    @Override
    public AffectedDevicesTableModel getAffectedDevices()
    {
        // A new MibData is built on every call, so each call starts a separate fetch with its own
        // list. The returned model is empty until the callback fills it.
        _affDevMibData = new MibData(_agentSession);

        // Add a table and populate
        _affDevMibData.addTable("c4tef100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.11.1", "1");
        _affDevMibData.addTableObject("c4tef100Entry", "c4tef100BiaIndex", 2, 2);
        _affDevMibData.addTableObject("c4tef100Entry", "c4tef100SlotIndex", 3, 2);
        _affDevMibData.addTableObject("c4tef100Entry", "c4tef100Groups", 4, 4);
        _affDevMibData.addTableObject("c4tef100Entry", "c4tef100CfgMatch", 6, 2);

        _affDevList = new LinkedList();
        _affDevTM = new AffectedDevicesTableModel(_affDevList);

        // Set call back when data has been fetched
        MibDataUser affDevUser = new MibDataUser()
        {
            @Override
            public void dataFetchCompleted(MibData md, boolean changed)
            {
                for(int i = 0; i < _affDevMibData.getInstanceCount("c4tef100Entry"); i++)
                {
                    LinkedList row = new LinkedList();
                    String match = _affDevMibData.getValue("c4tef100CfgMatch", i);

                    // Every value except "2" counts as matching, including empty or unknown ones,
                    // so such rows are listed.
                    if(!match.equals("2")) // Value not Mismatched ==> Matches
                    {
                        row.add(_affDevMibData.getValue("c4tef100BiaIndex", i));
                        row.add(_affDevMibData.getValue("c4tef100SlotIndex", i));
                        row.add(_affDevMibData.getValue("c4tef100Groups", i));
                        _affDevList.add(row);
                    }
                }

                // The fetch object is disposed after one reply, so the list is filled only once.
                _affDevMibData.dispose();
                _affDevTM.fireTableDataChanged();
            }

            @Override
            public void dataFetchError(MibData md, int errorCode)
            {
            }
        };

        _affDevMibData.setMibDataUser(affDevUser);
        _affDevMibData.fetchData();

        return _affDevTM;
    }
    
    
    @Override
    public String getDeviceGroupControlString()
    {
        // This depends on _summMibData having been fetched. Before that, it returns whatever the
        // summary currently holds for the groups object.
        return _summMibData.getValue("c4tef100Groups", _instance1);
    }


    @Override
    public void setDeviceGroupControlString(String grpCtrlString)
    {
        // A null string is ignored, so the current group setting is kept.
        if(grpCtrlString != null)
        {
            _mibData.setValue("c4tef100Groups", _instance1, grpCtrlString);
        }
    }


    @Override
    public synchronized void showDetails()
    {
        // Only one detail frame exists per device. A second call brings the existing frame to the
        // front instead of building another.
        if(_dlg == null)
        {
            _dlg = new JFrame();
            String banner = Utils.getResourceString("GUI_C4TEF100_TITLE") + "  [" +  getDeviceGroupControlString() + "]";
            _dlg.setTitle(banner);
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
            JPanel cp = new JPanel();
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);
            showDetails(cp);
            _dlg.setVisible(true);
            _dlg.pack();
            _dlg.addWindowListener(new WindowAdapter()
            {
                @Override
                public void windowClosing(WindowEvent e)
                {
                    // Closing the window releases the detail fetches through disposeDetailsA.
                    disposeDetailsA();
                }
            });

            // The wait dialog is created once and shown again each time a new frame opens.
            if(_waitInfoDlg == null)
            {
                _waitInfoDlg = new SimpleMessageDialog(null, Utils.getResourceString("GUI_WAIT_HEADER"),
                                                       Utils.getResourceString("GUI_WAIT_INFO_GET"), false);
            }
            _waitInfoDlg.setVisible(true);
        }
        else
        {
            Utils.raiseFrame(_dlg);
        }
    }

    @Override
    public void showDetails(JComponent cp)
    {
        // The detail MibData objects must exist before the panels are built, since the refresh
        // button and the VLAN control use them.
        _initDetailsMibData();
        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

        //
        //  Device info submodule panel
        //
        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

        _devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_HELP"), AppUtils.createHelpBtnActionListener("c4tef100.html") , new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // The refresh button only starts a new details fetch. The panels update when
                // dataFetchCompleted runs.
                _mibData.fetchData();
            }
        }, 1);

        pan1.add(_devInfoPanel);

        //
        // Tabbed pane
        //
        JPanel pan3 = new JPanel(new FlowLayout(FlowLayout.LEADING));
        JTabbedPane tabbedPane = new JTabbedPane();
        pan3.add(tabbedPane);

        
        //
        // Local window component
        //
        _mainTab = new JPanel();
        JPanel cTab = new JPanel(new FlowLayout(FlowLayout.LEADING));

        _mainTab.setName(Utils.getResourceString("GUI_C4TEF100_LOCAL_DEV"));
        _populateMainTab(_mainTab);
        tabbedPane.add(_mainTab);
         
            
        //
        // Remote window component
        //
         if(isRemoteDeviceDetected())
         {
            _remDevTab = new JPanel();
            _remDevTab.setName(Utils.getResourceString("GUI_C4TEF100_REMOTE_DEV"));
            _populateRemoteTab(_remDevTab);
            tabbedPane.add(_remDevTab);
            
            
            Insets btnInsets = new Insets(0,0,0,0);
            //
            // SMAC window component
            //
            if(EtherPortIn)
            {
                    _smacTab = new JPanel();
                    _smacTab.setName(Utils.getResourceString("GUI_C4TEF100_SMAC_PANEL"));
                    _populateSMACTab(_smacTab);
                    tabbedPane.add(_smacTab);
            }

                //
                //  VLAN window component
                //
            if(EtherPortIn)
            {
                    _vlanTab = new JPanel();
                    _vlanTab.setName(Utils.getResourceString("GUI_C4TEF100_VLAN_PANEL"));
                    // VEBox1a holds the "please wait" banner shown until the VLAN data arrives.
                    _vlanTab.setLayout(new GridLayout2(2,1,0,0));

                    //VLAN Enable Bar
                    JPanel VEBox1 = new JPanel();
                    VEBox1.setLayout(new BoxLayout(VEBox1, BoxLayout.X_AXIS));
                    VEBox1.setAlignmentX(Component.LEFT_ALIGNMENT);
                    VEBox1.setAlignmentY(Component.TOP_ALIGNMENT);


                    _VlanEnableControl = new EnableDisableControl(null, null, 2, 3,
                            btnInsets, Utils.getResourceString("GUI_CMEFG100_VLAN_CTL"), Utils.getResourceString("GUI_CMEFG100_VLAN_CTL"));

                    _VlanEnableControl.setShowOnNotSupported(true);

                    _VlanEnableControl.setButtonActionListener(new ActionListener()
                    {
                        @Override
                        public void actionPerformed(ActionEvent ae)
                        {
                            // The toggle reads the current state from the summary data and writes
                            // the opposite value, "1" or "2", back to the summary.
                            String curState = _summMibData.getValue("c4tef100VlanEnable", _instance1);
                            String newState = null;

                            if(curState.equals("1"))
                            {
                                newState = "2";
                            }
                            else
                            {
                                newState = "1";
                            }

                            _summMibData.setValue("c4tef100VlanEnable", _instance1, newState);
                            _VlanEnableControl.updateState(newState);
                            // Enabling starts the VLAN fetch and shows the wait banner. Disabling
                            // hides the VLAN panels and disposes the VLAN fetch.
                            if(newState.equals("1"))
                            {
                                _initDetailsMibDataZ();
                                VEBox1a.setVisible(true);
                            }
                            else
                            {
                                SubBox1.setVisible(false);
                                SubBox2.setVisible(false);
                                _mibDataZ.dispose();
                            }
                        }
                    });

                    _VlanEnableControl.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_VLAN_STATUS"));
                    _VlanEnableControl.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_VLAN_ENA"));
                    _VlanEnableControl.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_VLAN_DIS"));
                    
                    VEBox1a = new JPanel();
                    VEBox1a.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_VLAN_WAIT"), JLabel.LEFT));
                    VEBox1a.setBackground(Color.white);
                    
                    VEBox1.add(_VlanEnableControl);
                    VEBox1.add(VEBox1a);
                    _vlanTab.add(VEBox1);
                    JPanel VEBox2 = new JPanel();
                    VEBox2.setLayout(new GridLayout2(2,1,0,0));
                    VEBox2.setAlignmentX(Component.LEFT_ALIGNMENT);
                    VEBox2.setAlignmentY(Component.TOP_ALIGNMENT);

                    _populateVLANTab(VEBox2);

                    _vlanTab.add(VEBox2);
                    tabbedPane.add(_vlanTab);
            }
         }
        // 
        // DMI window component
        //
        if(DMIFiberIn)
        {
            _dmiTab = Utils.createFixedHeightJPanel();
            _dmiTab.setLayout(new FlowLayout(FlowLayout.LEADING));
            _dmiTab.setName(Utils.getResourceString("GUI_CMEFG100_TAB_DMI"));

            PanDmi = new JPanel(new GridLayout2(2,1,0,0));
            JPanel DLocPan = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LOCAL_DEV"));
            DLocPan.add(getDMIPanel(0));    // DMI Local device
            JPanel DRmtPan = new GroupBox(Utils.getResourceString("GUI_CMEFG100_REMOTE_DEV"));
            DRmtPan.add(getDMIPanel(1));	// DMI Remote device
            PanDmi.add(DLocPan);
            if(isRemoteDeviceDetected()) {
                PanDmi.add(DRmtPan);
            }
            _dmiTab.add(PanDmi);
            tabbedPane.add(_dmiTab);
        }
        
        // 
        // Config Management window component
        //
        _configMgmtTab = new ConfigMgmt(this, "c4tef100Groups", _agentSession, 2);
        cTab.add(_configMgmtTab);
        cTab.setName(_configMgmtTab.getName());
        tabbedPane.add(cTab);

                
        cp.add(pan1);
        cp.add(pan3);
    }

    
}
