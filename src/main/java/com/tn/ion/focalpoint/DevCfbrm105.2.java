package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.Utils;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.LinkedList;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class DevCfbrm105 extends BaseDevice {
    private MibData _summMibDataSTbl; // Summary MIB Data Switch for all devices
    private MibData _summMibDataPTbl; // Summary MIB Data PORT for all devices
    private MibData _mibDataSTbl;     // Detail MIB Data Switch for a single device
    private boolean _summMibDataChanged           = false;
    private boolean _summMibDataForSwitchChanged  = false;

    private String _instance;
    BufferedImage  _buffImage = null;
    Image          _baseImage = null;
    ImageIcon      _icon;
    
    private boolean RmtDetect1;
    private boolean RmtDetect2;
    private boolean[] DMI_In;
    
    private JTabbedPane      _tabbedPane1;
    private JPanel           _locSwTab;
    private int              _formFactor;
    private int              _totPortCount; // value from summary mibs all switches
    private int              _NumOfSwitches;
    private int[]            _NumOfPorts;
    private int[]            _SwitchPort;
    private int[]            _Port1Desig;
    private int[]            _conn;
    private String[]         _fullDuplex;
    private String[]         _link;
    private String[]         _speed;
    private String[]         autoNegot;
    private String[]         _portType;
    private DeviceInfoPanel  _devInfoPanel;
    private ConfigMgmt       _configMgmtTab;
    private MibData             _affDevMibData = null;
    private AffectedDevicesTableModel _affDevTM     = null;
    private LinkedList          _affDevList    = null;
    private SimpleMessageDialog _waitInfoDlg   = null;


    private boolean _sfp = false;
    
    /**
     * Creates one instance per switch for the switch table variables. If the
     * summary switch table already exists, only its instances are updated;
     * otherwise it is created and fetched.
     */
    private void _initSummaryMibDataForSwitchTables(int switchCount) {
        if (switchCount <= 0) return;
        String[] instances = new String[switchCount];
        for (int i=1; i<=switchCount; ++i) {
            instances[i-1] = Integer.toString(i)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
        }
        if (_summMibDataSTbl != null) {
            _summMibDataSTbl.updateTableMatchingInstances("cfbrm105Entry", instances);
        }else{
            _summMibDataSTbl = new MibData(_agentSession);
            _summMibDataSTbl.addTable("cfbrm105Entry", 
                                       ".1.3.6.1.4.1.868.2.4.1.2.2.30.1", 
                                       instances,
                                       true );
            _summMibDataSTbl.addTableObject("cfbrm105Entry","cfbrm105MrevisionSTbl", 7, 2);
            _summMibDataSTbl.addTableObject("cfbrm105Entry","cfbrm105SwitchPortSTbl", 8, 2);
            _summMibDataSTbl.addTableObject("cfbrm105Entry","cfbrm105NumPortsSTbl", 9, 2);
            _summMibDataSTbl.addTableObject("cfbrm105Entry","cfbrm105Port1SdSTbl", 10, 2);
            _summMibDataSTbl.addTableObject("cfbrm105Entry","cfbrm105FormFactorSTbl", 97, 2);
            _summMibDataSTbl.setMibDataUser(this);
            _summMibDataSTbl.fetchData();

        }
    }
    
    private void _initSummaryMibDataForPortTables(int portCount) {
        if (portCount<=0) return;
        String[] instances = new String[portCount];
        for(int i=1;i<=portCount;++i) {
            instances[i-1] = Integer.toString(i)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
        }
    	
        if (_summMibDataPTbl != null) {
            _summMibDataPTbl.updateTableMatchingInstances("cfbrm105Entry", instances);
        }else{
            _summMibDataPTbl = new MibData(_agentSession);
            _summMibDataPTbl.addTable("cfbrm105Entry",
                                    ".1.3.6.1.4.1.868.2.4.1.2.2.30.1",
                                    instances,
                                    true );
            // Add the table objects which need to be pulled as a table
            _summMibDataPTbl.addTableObject("cfbrm105Entry","cfbrm105SpeedPTbl", 49, 2);
            _summMibDataPTbl.addTableObject("cfbrm105Entry","cfbrm105DuplexPTbl", 50, 2);
            _summMibDataPTbl.addTableObject("cfbrm105Entry","cfbrm105AnegPTbl", 51, 2);
            _summMibDataPTbl.addTableObject("cfbrm105Entry","cfbrm105DmiRxPowerAlarmPTbl", 59, 2);
            _summMibDataPTbl.addTableObject("cfbrm105Entry","cfbrm105ModePTbl", 75, 2);
            _summMibDataPTbl.addTableObject("cfbrm105Entry","cfbrm105LinkPTbl", 76, 2);
            _summMibDataPTbl.addTableObject("cfbrm105Entry","cfbrm105ConnectorPTbl", 93, 2);
            _summMibDataPTbl.setMibDataUser(this);
            _summMibDataPTbl.fetchData();
        }
    }

    /**
     * Creates the device bitmap and the device button showing it.
     */
    private void _createBitMap() {
        if(isHorizontal()) {
        	_baseImage = Utils.getHorizCachedImage(getBaseImageFileName());	
        } else {
        _baseImage = Utils.getCachedImage(getBaseImageFileName());
        }
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
        _icon = new ImageIcon();
        _icon.setImage(_buffImage);
        _devButton = new DeviceButton(this, _icon);
        _devButton.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent e) {
                _deviceButtonMouseMoved(e, _devButton);
            }
        });
    }

    /**
     * Helper function for getting the desired image file name based on the
     * device form factor.
     */
    private String getBaseImageFileName() {    	
    	switch (_formFactor) {
    	case 1: 
        	return "cfbrm100.gif";
    	case 2: 
        	return "cfbrm100B.gif";
    	case 3: 
        	return "cfbrm100A.gif";
    	case 4: 
        	return "cfbrm100C.gif";
    	default:
        	return "empty.gif";
    	}
    }
    /**
     * Helper function for updating the base image after switch-port information
     * has changed.
     */
    private void updateBaseImage() {
        String baseImageFile = getBaseImageFileName();	
        if (isHorizontal()) {	
            _baseImage = Utils.getHorizCachedImage(baseImageFile);
        } else {
        _baseImage = Utils.getCachedImage(baseImageFile);
        }
        _buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
    }


    /**
     * Implementation of the dataFetchCompleted method required by the MibDataUser
     * interface which is used to receive notification of device MIB data changes.
     */
    @Override
    public synchronized void dataFetchCompleted(MibData md, boolean changed) {
        // Four tables drive this callback in a chain: the summary table yields the switch count,
        // which builds the per-switch table, whose port counts build the per-port table. Only the
        // per-port stage repaints the bitmap, so a change seen earlier is carried forward in the
        // two changed flags.
        if (md == _summMibData) {
            // The flag is reset on every summary fetch, so it reflects only the most recent fetch
            // of this table.
            _summMibDataChanged = false; 			
            if (changed) {
                _summMibDataChanged = true;
                // A missing or non-numeric switch count leaves zero here, and the switch table is
                // then neither created nor updated.
                _NumOfSwitches = 0;
                try {
                    _NumOfSwitches = Integer.parseInt(_summMibData.getValue("cfbrm105NumSwitches", _instance));
                } catch (NumberFormatException nfe) {}
                // Editing is only enabled when the configuration matches
                if (_summMibData.getValue("cfbrm105CfgMatch", _instance).equals("1")) {
                    setEditOn(true);
                }else{
                    setEditOn(false);
                }
                // Create or update the summary switch table
                _initSummaryMibDataForSwitchTables(_NumOfSwitches);
                // The return skips the repaint at the end; the repaint happens once the port table
                // has been fetched.
                return;
            }
        }else if (md == _summMibDataSTbl) {
            _summMibDataForSwitchChanged = false;
            if (changed) {
                _summMibDataForSwitchChanged = true;
                _totPortCount = 0;
                // Only three entries are cleared, while the loop below writes one entry per
                // switch, so more than three switches would index past the cleared range.
                for (int i=0; i<3; ++i) {
                    _NumOfPorts[i]  = 0;
                    _SwitchPort[i]  = 0;
                    _Port1Desig[i]  = 0;
                }
                for (int i=0; i< _NumOfSwitches; ++i) {
                    String subDevInst = Integer.toString(i+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                    try {
                        // A value that fails to parse leaves the zero set above, so that switch
                        // adds no ports to the total.
                        _NumOfPorts[i] = Integer.parseInt(_summMibDataSTbl.getValue("cfbrm105NumPortsSTbl", subDevInst));
                    } catch (NumberFormatException nfe) {}
                    _totPortCount += _NumOfPorts[i];
                    try {
                        _SwitchPort[i] = Integer.parseInt(_summMibDataSTbl.getValue("cfbrm105SwitchPortSTbl", subDevInst));
                    } catch (NumberFormatException nfe) {}
                    try {
                        _Port1Desig[i] = Integer.parseInt(_summMibDataSTbl.getValue("cfbrm105Port1SdSTbl", subDevInst));
                    } catch (NumberFormatException nfe) {}
                }
                try {
                		
                	// The form factor is read with the device instance rather than a switch
                	// instance. An unparsable value keeps the previous form factor, and a value
                	// outside 1 to 4 selects the empty image.
                	_formFactor = Integer.parseInt(_summMibDataSTbl.getValue("cfbrm105FormFactorSTbl", _instance));
                } catch (NumberFormatException nfe) {}
                
                // Port instances are numbered 1 to the total across all switches. With two
                // switches of 4 ports each, this total is 8, giving instances 1 through 8.
                _initSummaryMibDataForPortTables(_totPortCount);                
                return;
            	
            }
        }else if (md == _summMibDataPTbl) {
            if (changed) {
                boolean alert = false;
                // Go through all the device port instances and set the port
                // colors for the device button appropriately
                for (int i=0; i < _totPortCount; ++i) {
                    String subDevInst = Integer.toString(i+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                    _conn[i] = CpsConnector.getConnectorType(_summMibDataPTbl.getValue("cfbrm105ConnectorPTbl", subDevInst));
                    String TpDuplex=_summMibDataPTbl.getValue("cfbrm105DuplexPTbl", subDevInst);
                    String TpSpeed=_summMibDataPTbl.getValue("cfbrm105SpeedPTbl", subDevInst);
                    autoNegot[i] = _summMibDataPTbl.getValue("cfbrm105AnegPTbl", subDevInst);
                    _portType[i] = _summMibDataPTbl.getValue("cfbrm105ModePTbl", subDevInst);
                    
                    _speed[i] = TpSpeed;
                    // Duplex values 1 and 3 both count as full duplex and are stored as "1"; every
                    // other value, including empty, is stored as "2".
                    if (TpDuplex.equals("1") || TpDuplex.equals("3")) {
                        _fullDuplex[i] = "1";
                    } else {
                        _fullDuplex[i] = "2";
                    }
                    _link[i] = _summMibDataPTbl.getValue("cfbrm105LinkPTbl", subDevInst);
                    
                    // Only the first two ports drive the link alert and the remote-detect
                    // indicators. Port 1 reports remote detect when the second switch's switch
                    // port is 1; port 2 reports it when the second or third switch's switch port
                    // is 2.
                    if (i == 0)
                       {
                        if(_link[0].equals("1"))
                           {
                            setAlertOn(false);
                            // The switch-count check keeps the second switch's entry from being
                            // read when there is only one switch.
                            if((_NumOfSwitches > 1) && (_SwitchPort[1] == 1))
                               {
                                RmtDetect1 = true;
                                setRemoteDetect1On(true);
                               }
                            else
                               {
                                RmtDetect1 = false;  
                                setRemoteDetect1On(false);
                               }
                           }
                        else 
                           { 
                            alert = true;
                            setAlertOn(true);
                            RmtDetect1 = false;  
                            setRemoteDetect1On(false); 
                           } 
                       }
                    else if (i == 1) 
                       {
                        if(_link[1].equals("1"))
                           {
                            setAlertOn(false);
                             if((_NumOfSwitches > 1) && ( (_SwitchPort[1] == 2) || (_SwitchPort[2] == 2) ))
                                 {
                                RmtDetect2 = true; 
                                setRemoteDetect2On(true);
                                 }
                             else
                                 {
                                RmtDetect2 = false; 
                                setRemoteDetect2On(false);
                                 }
                           }
                        else 
                           { 
                            alert = true;
                            setAlertOn(true);
                            RmtDetect2 = false; 
                            setRemoteDetect2On(false);
                           }     
                       }
                // A port gets a DMI alert unless its Rx power alarm value is
                // 2 or empty.
                    String dmistat = _summMibDataPTbl.getValue("cfbrm105DmiRxPowerAlarmPTbl", subDevInst);
                    
                    // A port gets no DMI alert when the value is "2" or empty; any other value
                    // raises one.
                    if(dmistat.equals("2") || dmistat.equals("")) 
                       {
                        DMI_In[i] = false;
                       }
                    else
                       {
                        DMI_In[i] = true;
                       }
                       
                }
                // The alert is set again after the loop because each link test above overwrites
                // it. A down link on either port keeps the alert on even if the other port is up.
                if(alert) 
                   {
                    setAlertOn(true);
                   }
                else{
                    setAlertOn(false);
                    }
                // The SFP flag is only ever set here and never cleared, so once port 2 has
                // reported connector type 40 it stays true.
                if(_conn[1] == 40) 
                  {
                   _sfp = true;
                  }
            }
            // The image is rebuilt when the port table changed or when either earlier stage
            // reported a change, so a new form factor or port count is shown even if the port data
            // is unchanged.
            if (changed || _summMibDataChanged || _summMibDataForSwitchChanged) {
                updateBaseImage();
                _updateBitMap();
            }
        } else if (md == _mibData) {
            if (changed) {
                int numSwitches = 0;
                try {
                    numSwitches = Integer.parseInt(_mibData.getValue("cfbrm105NumSwitches", _instance));
                }catch (NumberFormatException nfe) {}
                _initDetailsMibDataForSwitches(numSwitches);    		
            }	
        }else if (md == _mibDataSTbl) {
            if (changed) {
                try {
                    // This parses the switch count and the per-switch port counts, but numPorts is
                    // not used afterwards; the port details below are sized by the summary port
                    // total instead.
                    int numSwitches = Integer.parseInt(_mibData.getValue("cfbrm105NumSwitches", _instance));
                    int numPorts = 0;
                    int ports = 0;
                    for (int i=0; i< numSwitches; ++i) {
                		ports = 0;
                        String subDevInst = Integer.toString(i+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                        ports = Integer.parseInt(_mibDataSTbl.getValue("cfbrm105NumPortsSTbl", subDevInst));
                        numPorts += ports;

                    }
                }catch (NumberFormatException nfe) {}
            	
            // This runs even when the parsing above failed, since the NumberFormatException is
            // caught before it.
            _initDetailsMibDataForPorts(_totPortCount);    		
            }
            _updateDetails();  
        }
        else {
        	_updateDetails(); 
			// This branch covers every other table, which are the detail tables, and hides the
			// wait dialog opened by showDetails once those details arrive.
			_waitInfoDlg.setVisible(false);
        }
    }
        @Override
        public AffectedDevicesTableModel getAffectedDevices() {
        	// A new table and list are built on every call. The returned model stays empty until
        	// the asynchronous fetch finishes and fires a table change.
        	_affDevMibData = new MibData(_agentSession);
        	_affDevMibData.addTable("cfbrm105Entry",
                                          ".1.3.6.1.4.1.868.2.4.1.2.2.30.1",
                                          "1");
        	_affDevMibData.addTableObject("cfbrm105Entry", "cfbrm105BiaIndex",2,2);
        	_affDevMibData.addTableObject("cfbrm105Entry", "cfbrm105SlotIndex",3,2);
        	_affDevMibData.addTableObject("cfbrm105Entry", "cfbrm105Groups",4,4);
        	_affDevMibData.addTableObject("cfbrm105Entry", "cfbrm105CfgMatch",5,2);
        	
        	_affDevList = new LinkedList();
        	_affDevTM = new AffectedDevicesTableModel(_affDevList);
        	MibDataUser affDevUser = new MibDataUser() {
        		public void dataFetchCompleted(MibData md, boolean changed) {
        		   for(int i = 0; i < _affDevMibData.getInstanceCount("cfbrm105Entry");i++) {
            		LinkedList row = new LinkedList();
            		   // Instances whose configuration-match value is "2" are left out of the
            		   // list; every other value, including empty, is listed.
            		   String match = _affDevMibData.getValue("cfbrm105CfgMatch",i);
            		   if (!match.equals("2")) {
            			row.add(_affDevMibData.getValue("cfbrm105BiaIndex",i));
            			row.add(_affDevMibData.getValue("cfbrm105SlotIndex",i));
            			row.add(_affDevMibData.getValue("cfbrm105Groups",i));
            			_affDevList.add(row);
            		   }
        		   }
        		   // The MibData is disposed after a single fetch, so the list of affected devices
        		   // is filled only once per call.
        		   _affDevMibData.dispose();
                   _affDevTM.fireTableDataChanged();
        		}
        		// On a fetch error the model is simply left empty.
        		public void dataFetchError(MibData md, int errorCode) {}
        	};

        	_affDevMibData.setMibDataUser(affDevUser);
        	_affDevMibData.fetchData();
        	return _affDevTM;
        }

    /**
     * Implementation of the dataFetchError method required by the MibDataUser
     * interface which is used to receive device MIB data access errors.
     */
    @Override
    public void dataFetchError(MibData md, int errorCode) {}

    @Override
    public String getDeviceGroupControlString( ) {
    	// The group string is read from the summary data, while the setter below writes it through
    	// the detail data.
    	return _summMibData.getValue("cfbrm105Groups",_instance);
    } 
    @Override
    public void setDeviceGroupControlString( String grpCtrlString ) {
    	// A null string is ignored, so the group value on the device stays as it was.
    	if(grpCtrlString != null)
           _mibData.setValue("cfbrm105Groups", _instance, grpCtrlString);
    } 
    
    

    /**
     * Method used to display the pop-up details dialog box for the selected
     * host.
     */
    @Override
    public synchronized void showDetails() {
    	// The wait dialog is created once and reused. It is shown before the details frame is
    	// built and is hidden in dataFetchCompleted when the detail data arrives.
    	if (_waitInfoDlg == null) {
    		_waitInfoDlg = new SimpleMessageDialog(null,Utils.getResourceString("GUI_WAIT_HEADER"),Utils.getResourceString("GUI_WAIT_INFO_GET"),false);
    	}
    	_waitInfoDlg.setVisible(true);
        // Only one details frame exists at a time. A later call just raises it, but the wait
        // dialog is still shown first.
        if (_dlg == null) {
            _dlg = new JFrame();
            String banner;
            // Form factors 3 and 4 use a different title resource than the other form factors.
            if (_formFactor == 3 || _formFactor == 4) {
            	banner = Utils.getResourceString("GUI_CFBRM105_CBFFG_TITLE")+"  ["+getDeviceGroupControlString()+"]";
            }else {
               banner = Utils.getResourceString("GUI_CFBRM105_TITLE")+"  ["+getDeviceGroupControlString()+"]";
            }
            _dlg.setTitle(banner);
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
            JPanel cp = new JPanel();
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);
            showDetails(cp);
            _dlg.setVisible(true);
            _waitInfoDlg.setVisible(true);
            _dlg.pack();
            // The close listener calls disposeDetails, which is expected to clear the details
            // frame so that the next call builds a new one.
            _dlg.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    disposeDetails();
                }
            });

        } else {
            Utils.raiseFrame(_dlg);
        }
    }

    @Override
    public void showDetails(JComponent cp) {
        // Starting the detail fetch before the panels are built lets the data arrive while the
        // layout is still being assembled.
        _initDetailsMibData();  
        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
        JPanel pan1 = Utils.createFixedHeightJPanel( );
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
        _devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_HELP"),
                                            AppUtils.createHelpBtnActionListener("cfbrm105.html"),
                                            new ActionListener() {
    		public void actionPerformed(ActionEvent e) {
    			// The refresh button fetches only the top detail table again; the switch and port
    			// detail tables follow through the chain in dataFetchCompleted.
    			_mibData.fetchData();
    		}}, 1);
        pan1.add(_devInfoPanel);
        JPanel pan2 = Utils.createFixedHeightJPanel( );
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        JPanel pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
        pan21.setAlignmentY(Component.TOP_ALIGNMENT);

        //panel for switch info tabs
        JPanel pan3 = new JPanel(new FlowLayout(FlowLayout.LEADING));
        _tabbedPane1 = new JTabbedPane();

        pan3.add(_tabbedPane1);

        //Create Tab for local switch
        
            _locSwTab = null;
            JPanel tmpLocalSwTab = new JPanel();
            tmpLocalSwTab.setName(Utils.getResourceString("GUI_CFBRM105_LABEL_LOCSW"));
            _tabbedPane1.add(tmpLocalSwTab);
	
        //Group Tab
            _configMgmtTab = new ConfigMgmt(this,"Groups",
                    									  _agentSession,2);
            JPanel cTab = new JPanel(new FlowLayout(FlowLayout.LEADING));
        
            cTab.add(_configMgmtTab);
            cTab.setName(_configMgmtTab.getName());
            _tabbedPane1.add(cTab);
        
        
        // Add all the panels to the display panel for all details
        cp.add(pan1);
        cp.add(pan2);
        cp.add(pan3);
    }
}
