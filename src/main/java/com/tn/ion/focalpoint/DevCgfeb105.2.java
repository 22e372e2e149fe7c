package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.Utils;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.LinkedList;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * Device view for a cgfeb105 module; per-port arrays are indexed 0..NumOfPorts-1, while table
 * instances number ports from 1.
 */
public class DevCgfeb105 extends BaseDevice {
    private String _instance;
	private boolean[] _DMI_In;
	private boolean _threePort;
	private JTabbedPane _tabbedPane1;
	private JPanel _locSwTab;
	private int _formFactor;
	private int _NumOfPorts;
	private int[] _conn;
	private String[] _fullDuplex;
	private String[] _link;
    private String[] _speed;
	private DeviceInfoPanel _devInfoPanel;
	private ConfigMgmt _configMgmtTab;

	private boolean [] _firstPass;
	private MibData _affDevMibData = null;
	private AffectedDevicesTableModel _affDevTM = null;
    private LinkedList _affDevList = null;
    private SimpleMessageDialog _waitInfoDlg = null;
	private MibData _summMibData2;
	private boolean _summMibDataChanged = false;
    public synchronized void dataFetchCompleted(MibData md, boolean changed) {
		int i;
        // Summary data only sizes the device and sets edit state; a changed fetch returns early,
        // and the image refresh waits for the port-table fetch.
        if (md == _summMibData) {			
			_summMibDataChanged = false;
			if (changed) {
				_summMibDataChanged = true;
				// Reset first so an unparsable port count leaves zero ports and no per-port loop
				// runs.
				_NumOfPorts = 0;
				try {
					_NumOfPorts = Integer.parseInt(_summMibData.getValue("cgfeb105NumPorts", _instance));
				}
				catch (NumberFormatException nfe) {
				}
				// On a parse failure _formFactor keeps its previous value.
				try {
					_formFactor = Integer.parseInt(_summMibData.getValue("cgfeb105FormFactorPorts", _instance));
				}
				catch (NumberFormatException nfe) {
				}
				_threePort = false;
				// Form factors 3 and 5 are the ones drawn as three-port.
				if (_formFactor == 3 || _formFactor == 5) {
					_threePort = true;
				}
				if (_summMibData.getValue("cgfeb105CfgMatch", _instance).equals("1")) {
					setEditOn(true);
				}
				else {
					setEditOn(false);
				}
				// Prepares the port-table fetch for this count; its result arrives later in the
				// _summMibData2 branch.
				_initSummMibDataForPortDetails(_NumOfPorts);
				return;
			}
		}
		else if (md == _summMibData2) {
			// The flag is cleared on every summary fetch, so the image is only redrawn when one of
			// the two fetches actually changed.
			if (changed) {
				boolean alert=false;
				String TpSpeed,TpDuplex;
				for(i=0; i < _NumOfPorts;i++){
					// Port-table instance is "port.cabinet.slot", with port starting at 1; port 2
					// in cabinet 4, slot 7 gives "2.4.7".
					String subDevInst = (i+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
					_conn[i] = CpsConnector.getConnectorType(_summMibData2.getValue("cgfeb105ConnectorPTbl", subDevInst));
					TpDuplex = _summMibData2.getValue("cgfeb105DuplexPTbl", subDevInst);
					TpSpeed = _summMibData2.getValue("cgfeb105SpeedPTbl", subDevInst);
					_speed[i]=TpSpeed;
					// Duplex values 1 and 3 both count as full duplex ("1"); any other value is
					// stored as "2".
					if (TpDuplex.equals("1") || TpDuplex.equals("3")) {
						_fullDuplex[i] = "1";
					} 
					else {
						_fullDuplex[i] = "2";
					}
					_link[i] = _summMibData2.getValue("cgfeb105LinkPTbl", subDevInst);
					// Alert state is reset on every port, so after the loop it reflects the last
					// port only; the local alert flag is set but not read here.
					if (_link[i].equals("1")) {
						setAlertOn(false);
					} 
					else {
						alert=true;
						setAlertOn(true);
					}
					String dmistat = _summMibData2.getValue("cgfeb105DmiRxPowerAlarmPTbl", subDevInst);
					// An empty value is treated like "2" so a port with no reading shows no power
					// alarm.
					if (dmistat.equals("2")||dmistat.equals("")) {
						_DMI_In[i] = false;
					}
					else {
						_DMI_In[i] = true;
					}

				}
			}
			// Redraw also when only the summary changed, since the port count or form factor may
			// differ with unchanged port values.
			if (changed || _summMibDataChanged) {
				updateBaseImage();
				_updateBitMap();
			}
		}
        else if (md == _mibData) {
            if (changed) {
                // Unlike the summary branch, a non-numeric port count throws here.
                _initPortDetailsMibData(Integer.parseInt(_mibData.getValue("cgfeb105NumPorts", _instance)));
            }
        }
		else {
			_updateDetails();
		}
	}
	public void dataFetchError(MibData md, int errorCode) {
	}
	
    public AffectedDevicesTableModel getAffectedDevices() {
        // create mib data to hold affected devices
        _affDevMibData = new MibData(_agentSession);
        // Index values are column numbers within the table; the last argument differs per object.
        _affDevMibData.addTable("cgfeb105Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.33.1", "1");
		_affDevMibData.addTableObject("cgfeb105Entry", "cgfeb105BiaIndex", 2, 2);
        _affDevMibData.addTableObject("cgfeb105Entry", "cgfeb105SlotIndex", 3, 2);
        _affDevMibData.addTableObject("cgfeb105Entry", "cgfeb105Groups", 4, 4);
        _affDevMibData.addTableObject("cgfeb105Entry", "cgfeb105CfgMatch", 5, 2);
        
        _affDevList = new LinkedList();
        _affDevTM = new AffectedDevicesTableModel(_affDevList);
        
        // MibDataUser code to read data and populate table model
        MibDataUser affDevUser = new MibDataUser() {
              public void dataFetchCompleted(MibData md, boolean changed) {
                for(int i=0;i<_affDevMibData.getInstanceCount("cgfeb105Entry");i++) {
                    LinkedList row = new LinkedList();
                    String match = _affDevMibData.getValue("cgfeb105CfgMatch", i);
                    // Rows whose config match is "2" are left out; every other value, empty
                    // included, is listed.
                    if (!match.equals("2")) {
                        row.add(_affDevMibData.getValue("cgfeb105BiaIndex", i));
                        row.add(_affDevMibData.getValue("cgfeb105SlotIndex", i));
                        row.add(_affDevMibData.getValue("cgfeb105Groups", i));
                        _affDevList.add(row);
                    }
                }
                // The temporary fetch is disposed after one result; the table model is returned at
                // once and fills in when the fetch completes.
                _affDevMibData.dispose();
                _affDevTM.fireTableDataChanged();
              }
            public void dataFetchError(MibData md, int errorCode) {}	
        };
        
        _affDevMibData.setMibDataUser(affDevUser);
        _affDevMibData.fetchData();
        
        return _affDevTM;
    }
	
    public String getDeviceGroupControlString() {
        return _summMibData.getValue("cgfeb105Groups", _instance);
    }	
	
    public void setDeviceGroupControlString(String grpCtrlString) {
        // A null string is ignored, so the current group setting stays unchanged.
        if (grpCtrlString != null) {
            _mibData.setValue("cgfeb105Groups", _instance, grpCtrlString);
        }
    }

	public synchronized void showDetails() {
        // show wait dialog while initializing device panel
        if (_waitInfoDlg == null) {
            _waitInfoDlg = 
              new SimpleMessageDialog(null, Utils.getResourceString("GUI_WAIT_HEADER"), 
                                           Utils.getResourceString("GUI_WAIT_INFO_GET"), false);
        }
        _waitInfoDlg.setVisible(true);
        // Only one details frame exists per device; a later call brings it to the front.
        if (_dlg == null) {
            _dlg = new JFrame();
            String banner = Utils.getResourceString("GUI_CGFEB105_TITLE")+"  ["+getDeviceGroupControlString()+"]";
			_dlg.setTitle(banner);
			_dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
            JPanel cp = new JPanel();
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);
			// Sets the first three entries, so _firstPass must hold at least three elements.
			for (int i = 0; i < 3; i++) {
				_firstPass[i] = true;
			 }
			showDetails(cp);
			_dlg.setVisible(true);
            _waitInfoDlg.setVisible(true);
            _dlg.pack();
			// Closing the window disposes the details, which should let the next call build a new
			// frame.
			_dlg.addWindowListener(new WindowAdapter () {
				public void windowClosing(WindowEvent e) {
					disposeDetails();
				}
			});
		}
		else {
			Utils.raiseFrame(_dlg);
		}
	}
    
	public void showDetails(JComponent cp) {
        _initDetailsMibData();
		// Panels stack vertically in the order they are added at the end.
		cp.setLayout(new BoxLayout(cp,BoxLayout.Y_AXIS));
        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		// create device info panel
       _devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_HELP"),
                                           AppUtils.createHelpBtnActionListener("cgfeb105.html"),
                                           // action listener for refresh button
                                           new ActionListener() {
                                              public void actionPerformed(ActionEvent e) {
                                                 // Refresh fetches only the details data; the result
                                                 // is handled in dataFetchCompleted.
                                                 _mibData.fetchData();
                                              }
                                           }, 
                                           1);
        pan1.add(_devInfoPanel);	

        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21,BoxLayout.X_AXIS));
        pan21.setAlignmentY(Component.TOP_ALIGNMENT);
        JPanel pan3 = new JPanel(new FlowLayout(FlowLayout.LEADING));
        _tabbedPane1 = new JTabbedPane();
        pan3.add(_tabbedPane1);
        _locSwTab = new JPanel();
        _locSwTab.setName(Utils.getResourceString("GUI_CGFEB105_LABEL_DETAILS"));
		_createSwitchPanel(_locSwTab);
        _tabbedPane1.add(_locSwTab);
        // add groups tab (Config mgmt)
        _configMgmtTab = new ConfigMgmt(this,"cgfeb105Groups",_agentSession,2);
        JPanel cTab = new JPanel(new FlowLayout(FlowLayout.LEADING));
        cTab.add(_configMgmtTab);
        cTab.setName(_configMgmtTab.getName());
        _tabbedPane1.add(cTab);
       // add panels in order
        cp.add(pan1);
        cp.add(pan2);
        cp.add(pan3);
	}
}
