/*
 * Models one switch port as a device. It draws a small port icon whose corner square turns green
 * when the link is up, fetches summary and detail SNMP values through MibData objects, and shows a
 * details window with state controls and traffic counters. The constructor builds the icon and
 * starts a summary fetch. dataFetchCompleted then either refreshes the icon from the summary data
 * or fills the details window from the details data. The details MibData exists only while the
 * window is open: showDetails creates it and disposeDetails releases it and clears the widgets.
 * Speed and duplex come from one combined code (1 to 4, or 7 for auto-negotiation), which is split
 * into separate "1"/"2" flags.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.EnableDisableControl;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.LinkedList;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Per-port state is kept as strings taken straight from MIB values, so flags use "1" for yes and
 * "2" for no rather than booleans.
 */
public class DevMilan8 extends BaseDevice
{
	/**
	 * The slot index as text, used as the row index for the per-port lookups in the summary and
	 * details tables.
	 */
	private String _instance;
	private int _devType;

	
	/**
	 * The icon bitmap. _icon and the device button wrap it, so drawing into it and repainting the
	 * button changes what is shown.
	 */
	private BufferedImage _buffImage = null;
	private BufferedImage _buffImage1 = null;
	private Image _baseImage = null;
	private ImageIcon _icon;
	private String _baseImagefile;

	
	//SM801P port specific MIB variables
	private String _fullDuplex = "";
	/**
	 * Holds the last ifOperStatus from the summary fetch, where "1" means up to _updateBitMap. It
	 * and the duplex and speed flags stay empty until the first changed summary fetch.
	 */
	private String _pLink = "";
	private String _100Mbps = "";
	/**
	 * The good, bad, abort and collision strings are sums that _updateDetails builds from the raw
	 * counters below, and each details fetch rewrites them.
	 */
	private String _inGoodPkts = "";
	private String _inBadPkts = "";
	private String _outGoodPkts = "";
	private String _outBadPkts = "";
	private String _inUcastPkts = "";
	private String _inNUcastPkts = "";
	private String _inDiscards = "";
	private String _inErrors = "";
	private String _inUnknownProtos = "";
	private String _outUcastPkts = "";
	private String _outNUcastPkts = "";
	private String _outDiscards = "";
	private String _outErrors = "";
	private String _outAbortPkts = "";
	private String _outAborts = "";
	private String _ioColls = "";

	
	/**
	 * Details window widgets. They exist only while the window is open, and disposeDetails sets
	 * them back to null.
	 */
	private JTextField _cabBIAText;
	private JTextField _portNumText;
	private JTextField _portConnText;
	private JTextField   _inGudText;
	private JTextField   _inBadText;
	private JTextField   _outGudText;
	private JTextField   _outBadText;
	private JTextField   _outAbortText;
	private JTextField   _ioCollsText;
	

	private LabeledStateBox _link;
	private LabeledStateBox _sacStat;
	private JTextField _portSpanTreeText;
	private JTextField _portLastMacText;
	private EnableDisableControl _speed;
	private EnableDisableControl _portEnabled;
	private EnableDisableControl _flowControl;
	private EnableDisableControl _autoNego;

	private EnableDisableControl _10mbpsHDX;
	private EnableDisableControl _10mbpsFDX;
	private EnableDisableControl _100mbpsHDX;
	private EnableDisableControl _100mbpsFDX;

	private EnableDisableControl _blockMgmt;
	
	private EnableDisableControl _vlanPort1;
	private EnableDisableControl _vlanPort2;
	private EnableDisableControl _vlanPort3;
	private EnableDisableControl _vlanPort4;
	private EnableDisableControl _vlanPort5;
	private EnableDisableControl _vlanPort6;
	private EnableDisableControl _vlanPort7;
	private EnableDisableControl _vlanPort8;
	private EnableDisableControl _dupMode;

	private LabeledStateBox _flowState;
    ActionListener _pmActionListener;
    ActionListener _dsActionListener;
    String _pmURL;
    String _dsURL;
    String _instance2;
    
	/**
	 * Connector code shown in the details window and returned by getConnA.
	 */
	String _connA = null;
	String _connBStr = null;
	
	/**
	 * State for getAffectedDevices; each call replaces all three with new objects.
	 */
	private MibData _affDevMibData = null;
	private AffectedDevicesTableModel _affDevTM = null;
	private LinkedList _affDevList = null;
	
    /**
     * The counters window opened from the details window; disposeDetails also closes it.
     */
    DevMilanPCounters _countersDlg = null;

	/**
	 * Cached status squares that _updateBitMap draws onto the icon's top-left corner.
	 */
	private Image green = Utils.getCachedImage(Utils.SQUARE_GREEN_IMAGE_FILE);
	private Image gray = Utils.getCachedImage(Utils.SQUARE_GRAY_IMAGE_FILE);
	private Image orange = Utils.getCachedImage(Utils.SQUARE_ORANGE_IMAGE_FILE);
	
	/**
	 * 
	 * @param s  AgentSession
	 */
	public DevMilan8(AgentSession s, int devType, String biaIndex, int slotIndex, int orient)
	{
		super(s, devType, biaIndex, slotIndex, orient);
		
		//initialize instance variables
		if(slotIndex == 9) {
			// Slot 9 gets a different base image, and _createBitMap also gives it a 91-pixel-wide
			// icon instead of 49.
			_baseImagefile = "sch.gif";
		} else {
			_baseImagefile = "smRJ45h.gif";
		}
		// The icon and button must exist before the summary fetch starts, because its completion
		// calls _updateBitMap, which draws into _buffImage and repaints _devButton.
		_createBitMap();
		
		//setup summary info MIB requests
		_summMibData = new MibData(_agentSession);
		
		_instance = "" + slotIndex;
		// Row _instance of the standard interfaces table; columns 7 and 8 are ifAdminStatus and
		// ifOperStatus.
		_summMibData.addTable("sm801PEntry", ".1.3.6.1.2.1.2.2.1", _instance, true);
		_summMibData.addTableObject("sm801PEntry", "ifAdminStatus", 7, 4);
		_summMibData.addTableObject("sm801PEntry", "ifOperStatus", 8, 4);

		// This second table gives the port type and the combined speed/duplex code in use, which
		// dataFetchCompleted and getDeviceSummary read.
		_summMibData.addTable("sm801PEntry1", ".1.3.6.1.4.1.835.6.10.2.2.1.1", _instance, true);
		_summMibData.addTableObject("sm801PEntry1", "swPortMgtPortType", 2, 4);
		_summMibData.addTableObject("sm801PEntry1", "swPortMgtSpeedDpxInUse", 4, 4);

		// Registering this object routes the fetch result to dataFetchCompleted with md equal to
		// _summMibData.
		_summMibData.setMibDataUser(this);
		_summMibData.fetchData();
	}
	
	/**
	 * _createBitMap - load the base image of this port and build the device button from it,
	 * cropping the image to the button width when needed.
	 */

	private void _createBitMap()
	{
			_baseImage = Utils.getCachedImage(_baseImagefile);

			int w;
			if(getSlotIndex() == 9) {
			    w = 91;
			} else {
			    w = 49;
			}
			int h = 50;
			// When _baseImage is null, the bitmap falls back to a height of 50 and nothing is
			// drawn into it.
			if(_baseImage != null) {
	            h = _baseImage.getHeight(null);
			}
			_buffImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
			if(_baseImage != null) {
				// An image no wider than the icon is drawn unscaled at the origin; a wider one is
				// cropped to its middle w columns.
				if(_baseImage.getWidth(null) <= w) {
	                _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
				} else {
					// must crop and center the icon horizontally
	                int source_w = _baseImage.getWidth(null);
	                int source_h = _baseImage.getHeight(null);
	                // Worked example: a 100-pixel source with w = 49 gives delta_w = 25, so source
	                // columns 25 to 73 are drawn to icon columns 0 to 48 at full height.
	                int delta_w = (source_w - w) / 2;
	                _buffImage.createGraphics().drawImage(_baseImage, 
	                		                              0,
	                		                              0,
	                		                              w-1,
	                		                              source_h,
	                		                              delta_w,
	                		                              0,
	                		                              w+delta_w-1,
	                		                              source_h,
	                		                              null);
				}
			}
			// The icon wraps _buffImage itself, so later drawing by _updateBitMap shows in the
			// button after a repaint.
			_icon = new ImageIcon(_buffImage);
			_devButton = new DeviceButton(this, _icon);
	}

	/**
	 * dataFetchCompleted - updates the summary state or the details window
	 * 
	 */
	 public synchronized void dataFetchCompleted(MibData md, boolean changed){
		// Two MibData objects report here. The summary one updates the icon fields, and any other
		// (the details one) refreshes the window.
		if(md == _summMibData) {
			// An unchanged summary fetch returns without touching the flags or the icon.
			if(changed) {
				// Both flags default to "2" (half duplex, 10 Mbps). Codes 2 and 4 mean full
				// duplex, and 3 and 4 mean 100 Mbps; for example, code 3 leaves _fullDuplex at "2"
				// and sets _100Mbps to "1".
				_fullDuplex = "2";
				_100Mbps = "2";
				String fdxspd = _summMibData.getValue("swPortMgtSpeedDpxInUse", _instance);
						if(fdxspd.equals("2") || fdxspd.equals("4")) {
							_fullDuplex = "1";
						}
						if(fdxspd.equals("3") || fdxspd.equals("4")) {
							_100Mbps = "1";
						}
						_pLink = _summMibData.getValue("ifOperStatus", _instance);
						_connA = _summMibData.getValue("swPortMgtPortType", _instance);
			            // Port type codes 1 and 5 are remapped to 10 and 13, the form that
			            // _updateDetails passes to CpsConnector.getConnectorDescr. Other codes
			            // pass through unchanged.
			            if(_connA.equals("1")) {
				            _connA = "10";
			            } else if(_connA.equals("5")) {
				            _connA = "13";
			            }

						// Redraws the link square from the new _pLink.
						_updateBitMap();
			} else {
				return;
			}
		} else {
			// _updateDetails returns at once if the window is already closed.
			_updateDetails();
		}
	}
	
	/**
	 * dataFetchError
	 * 
	 */
	public void dataFetchError(MibData md, int errorCode)
	{
	}

	// Lists the affected devices whose configuration does not match
	public AffectedDevicesTableModel getAffectedDevices() {
		// The table model is returned before the fetch finishes. It starts empty and fills when
		// the anonymous user below receives the data.
		_affDevMibData = new MibData(_agentSession);
		_affDevMibData.addTable("sm801PEntry", 
				                ".1.3.6.1.4.1.868.2.4.1.2.2.15.1");
		_affDevMibData.addTableObject("sm801PEntry", "sm801PBiaIndex", 2, 2);
		_affDevMibData.addTableObject("sm801PEntry", "sm801PSlotIndex", 3, 2);
		_affDevMibData.addTableObject("sm801PEntry", "sm801PGroups", 4, 4);
		_affDevMibData.addTableObject("sm801PEntry", "sm801PCfgMatch", 5, 2);
		
		_affDevList = new LinkedList<LinkedList<String>>();
        _affDevTM = new AffectedDevicesTableModel(_affDevList);
        MibDataUser affDevUser = new MibDataUser() {
        	public void dataFetchCompleted(MibData md, boolean changed) {
        		// Rows are read by position i across all instances of the table, not by this
        		// port's slot.
        		for(int i = 0; i < _affDevMibData.getInstanceCount("sm801PEntry"); i++) {
        			LinkedList row = new LinkedList<String>();
        			String match = _affDevMibData.getValue("sm801PCfgMatch", i);
        			// Entries whose match flag is "2" are skipped. Every other entry yields a row
        			// of bia index, slot index and groups.
        			if(match.equals("2")) {
        				// we only add the unmatched items to the list...
        				continue;
        			}
        			row.add(_affDevMibData.getValue("sm801PBiaIndex", i));
        			row.add(_affDevMibData.getValue("sm801PSlotIndex", i));
        			row.add(_affDevMibData.getValue("sm801PGroups", i));
        			_affDevList.add(row);
        		}
        		// The one-shot MibData is released once its rows are copied, and the model then
        		// notifies its table listeners.
        		_affDevMibData.dispose();
        		_affDevTM.fireTableDataChanged();
        	}

			public void dataFetchError(MibData md, int errorCode) {
			}
        };
        _affDevMibData.setMibDataUser(affDevUser);
        _affDevMibData.fetchData();

		return _affDevTM;
	}
	
	public synchronized void showDetails() {
		// Only one details window exists at a time; a second call just brings the open one forward
		// through Utils.raiseFrame.
		if(_dlg == null) {
			_dlg = new JFrame();
			// getDeviceGroupControlString returns an empty string, so the title ends with an empty
			// bracket pair.
			String banner = Utils.getResourceString("GUI_SM801P_TITLE")+
			"  ["+getDeviceGroupControlString()+"]";
					_dlg.setTitle(banner);
					_dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
					// create a content pane to hold all necessary GUI elements
					JPanel cp = new JPanel(); // default FlowLayout
					//We create a scroll bar and add this panel to it so that when the pane gets
					//reduced the scroll bars will come up. Without this the panel cannot be read.
					JScrollPane sp = new JScrollPane(cp);
					_dlg.setContentPane (sp);
					// populate this content pane
					showDetails(cp);

					// display this window

					_dlg.setVisible(true);
					// size the window to fit the content exactly
					_dlg.pack();

					// add window listener to detect disposing of the window

					_dlg.addWindowListener(new WindowAdapter() {
						public void windowClosing(WindowEvent e) {
							// Closing the window releases it and the details MibData, and the next
							// showDetails call rebuilds both.
							disposeDetails ();
						}
					});

		} else {
			Utils.raiseFrame(_dlg);
		}
	}

	/**
	 * Builds the details layout into cp, which can be a container other than the frame that
	 * showDetails() creates.
	 */
	public void showDetails(JComponent cp) {
		// This must run first: the toggle listeners built below are handed _mibData when they are
		// created, so it must already be the new details MibData.
		_initDetailsMibData();

		cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

		// First line is port number, port connector and the buttons
		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel pan11 = new JPanel();
		pan11.setLayout(new BoxLayout(pan11, BoxLayout.X_AXIS));

		// info panel for cabinet biaindex
		JPanel cabBIAPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_CABBIA"));
		
		_cabBIAText = Utils.createNonEditJTextField(10);
		_cabBIAText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_CABBIA"));
		cabBIAPanel.add(_cabBIAText);

		//panel for port number
		JPanel portNumPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_PORTNUM"));
		_portNumText = Utils.createNonEditJTextField(4);
		_portNumText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_SLOTIX"));
		portNumPanel.add(_portNumText);

		JPanel portConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_PORT_CONN"));
		_portConnText = Utils.createNonEditJTextField(25);
		_portConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
		portConnPanel.add(_portConnText);

		JPanel btnPanel = Utils.createFixedHeightJPanel();
		// Two rows by three columns leave room for the three buttons added below.
		btnPanel.setLayout(new GridLayout(2, 3));

		JButton helpBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));
		helpBtn.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_HELP"));
		helpBtn.addActionListener(AppUtils.createHelpBtnActionListener("sm801.html"));
		JButton refreshBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
		refreshBtn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REFRESH"));
		refreshBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Reads _mibData at click time, so it uses whichever details MibData is current;
				// the result arrives through dataFetchCompleted.
				_mibData.fetchData();
			}
		});
		JButton countersBtn = new JButton(Utils.getResourceString("GUI_SMACF100P_TAB_COUNTERS"));
		countersBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// The counters window is created only when none is open. Its closing listener
				// clears _countersDlg, so the next click creates a new one.
				if(_countersDlg == null) {
					_countersDlg = new DevMilanPCounters(_agentSession, getCabinetBiaIndex(), getSlotIndex());
					_countersDlg.showDetails();
                    _countersDlg.addWindowListener(new WindowAdapter() {
						public void windowClosing(WindowEvent e) {
							_countersDlg = null;
                        }
					});
				} 
				_countersDlg.showDetails();
			}
		});

		btnPanel.add(helpBtn);
		btnPanel.add(countersBtn);
		btnPanel.add(refreshBtn);

		pan11.add(portNumPanel);
		pan11.add(portConnPanel);
		pan11.add(btnPanel);
		pan1.add(pan11);
		
		//put a fixed-height panel around this to keep it at the top
		JPanel pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
		// Four rows of three hold the twelve controls and counter boxes added further down, in
		// reading order.
		JPanel pan3a = new JPanel(new GridLayout2(4, 3));

		String enabledLabel = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");
		
		_link = new LabeledStateBox(Utils.getResourceString("GUI_SMACF100P_LABEL_LINK_IND"));
		_link.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_LINK_IND_STATUS"));
		
		_portEnabled = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_PORT_ENABLED"),
				                                   enabledLabel, 1);
		// The toggle listener writes ifAdminStatus for this port's row of the details MibData.
		_portEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "ifAdminStatus", _instance));
		_portEnabled.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_PORT_ENABLED"));
		_portEnabled.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_PORT_ENABLED_ENABLE"));
		_portEnabled.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_PORT_ENABLED_DISABLE"));

		_flowControl = new EnableDisableControl(Utils.getResourceString("GUI_COMMON_GROUP_FLOW_CONTROL"), 
				                                       enabledLabel, 2);
		
		_flowControl.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "swPortMgtFlowCtrlAdmin", _instance));
		_flowControl.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FLOW_CONTROL"));
		_flowControl.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FLOW_CONTROL_ENABLE"));
		_flowControl.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FLOW_CONTROL_DISABLE"));
        // Flow state shows codes 1, 2 and 3 as orange, green and gray.
        _flowState = new LabeledStateBox(3, Utils.getResourceString("GUI_COMMON_GROUP_FLOW_STATE"), 2);
        _flowState.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FLOW_STATE"));
        _flowState.setStateColor(1, Color.orange);
        _flowState.setStateColor(2, Color.green);
        _flowState.setStateColor(3, Color.gray);
		_flowControl.add(_flowState);

		_autoNego = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_AUTO_NEGOTIATION"), 
				                                       enabledLabel, 1);
		_autoNego.setButtonActionListener(new ActionListener() {
		     public void actionPerformed(ActionEvent e) {
		    	 // Auto-negotiation is admin code 7. Turning it off writes back the code in use,
		    	 // so the port keeps its negotiated speed and duplex; for example, in-use 4
		    	 // becomes the new admin value. Turning it on writes 7 and disables the speed and
		    	 // duplex controls, which apply only to fixed modes.
		    	 String newState = "1";
		    	 String curState = _mibData.getValue("swPortMgtSpeedDpxAdmin", _instance);
		    	 if(curState.equals("7")) {
		    		 // we are currently in auto-neg, so disable it, and will work
		    		 // with what the InUse value is
		    	     newState = _mibData.getValue("swPortMgtSpeedDpxInUse", _instance);
		    	     _speed.setEnabled(true);
		    	     _dupMode.setEnabled(true);
		    	 } else {
		    		 // switch to auto-negotiation
		    		 newState = "7";
		    	     _speed.setEnabled(false);
		    	     _dupMode.setEnabled(false);
		    	 }
		    	 _mibData.setValue("swPortMgtSpeedDpxAdmin", _instance, newState);
		     }
		});
		_autoNego.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_AUTO_NEGOTIATION"));
		_autoNego.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_AUTO_NEGOTIATION_ENABLE"));
		_autoNego.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_AUTO_NEGOTIATION_DISABLE"));
		
		_speed = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_CDTS"), 
				                                       Utils.getResourceString("GUI_COMMON_LABEL_100MBPS"), 1,
				                                          3,
				                                          null,
				                                          Utils.getResourceString("GUI_SMACF100P_BTN_SET_100MBPS"),
				                                          Utils.getResourceString("GUI_SMACF100P_BTN_SET_10MBPS"));
		_speed.setButtonActionListener(new ActionListener() {
		     public void actionPerformed(ActionEvent e) {
		    	 // Flips speed and keeps duplex: 1 and 3 swap, and 2 and 4 swap. Any other current
		    	 // code, such as 7, falls back to "1".
		    	 String newState = "1";
		    	 String curState = _mibData.getValue("swPortMgtSpeedDpxAdmin", _instance);
		    	 if(curState.equals("1")) {
		    		 newState = "3";
		    	 }
		    	 if(curState.equals("2")) {
		    		 newState = "4";
		    	 }
		    	 if(curState.equals("3")) {
		    		 newState = "1";
		    	 }
		    	 if(curState.equals("4")) {
		    		 newState =  "2";
		    	 }
		    	 _mibData.setValue("swPortMgtSpeedDpxAdmin", _instance, newState);
		     }
		});
		_speed.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_CDTS_STATUS"));
		_speed.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_SET_100MBPS"));
		_speed.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_SET_10MBPS"));

		_dupMode = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_DUPLEX_MODE"), 
				                                       Utils.getResourceString("GUI_SMACF100P_LABEL_FULL_DUPLEX"), 1,
				                                          3,
				                                          null,
				                                          Utils.getResourceString("GUI_CGFEB100_BTN_SET_FULL_DUPLEX"),
				                                          Utils.getResourceString("GUI_CGFEB100_BTN_SET_HALF_DUPLEX"));
		_dupMode.setButtonActionListener(new ActionListener() {
		     public void actionPerformed(ActionEvent e) {
		    	 // Flips duplex and keeps speed: 1 and 2 swap, and 3 and 4 swap. Any other code,
		    	 // such as 7, becomes "1".
		    	 String newState = "1";
		    	 String curState = _mibData.getValue("swPortMgtSpeedDpxAdmin", _instance);
		    	 if(curState.equals("1")) {
		    		 newState = "2";
		    	 }
		    	 if(curState.equals("2")) {
		    		 newState = "1";
		    	 }
		    	 if(curState.equals("3")) {
		    		 newState = "4";
		    	 }
		    	 if(curState.equals("4")) {
		    		 newState = "3";
		    	 }
		    	 _mibData.setValue("swPortMgtSpeedDpxAdmin", _instance, newState);
		     }
		});

		_dupMode.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_DUPLEX_MODE"));
		_dupMode.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_DUPLEX_MODE_ENABLE"));
		_dupMode.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_DUPLEX_MODE_DISABLE"));
		
		JPanel inGudPanel = new GroupBox(Utils.getResourceString("GUI_MILAN_GROUP_RX_GOOD_CNT"));
		_inGudText = Utils.createNonEditJTextField(10);
		_inGudText.setToolTipText(Utils.getResourceString("GUI_MILAN_TOOLTIP_RX_GOOD_CNT"));
		inGudPanel.add(_inGudText);
		
		JPanel inBadPanel = new GroupBox(Utils.getResourceString("GUI_MILAN_GROUP_RX_BAD_CNT"));
		_inBadText = Utils.createNonEditJTextField(10);
		_inBadText.setToolTipText(Utils.getResourceString("GUI_MILAN_TOOLTIP_RX_BAD_CNT"));
		inBadPanel.add(_inBadText);
		
		JPanel outGudPanel = new GroupBox(Utils.getResourceString("GUI_MILAN_GROUP_TX_GOOD_CNT"));
		_outGudText = Utils.createNonEditJTextField(10);
		_outGudText.setToolTipText(Utils.getResourceString("GUI_MILAN_TOOLTIP_TX_GOOD_CNT"));
		outGudPanel.add(_outGudText);
		
		JPanel outBadPanel = new GroupBox(Utils.getResourceString("GUI_MILAN_GROUP_TX_BAD_CNT"));
		_outBadText = Utils.createNonEditJTextField(10);
		_outBadText.setToolTipText(Utils.getResourceString("GUI_MILAN_TOOLTIP_TX_BAD_CNT"));
		outBadPanel.add(_outBadText);
		
		JPanel outAbortPanel = new GroupBox(Utils.getResourceString("GUI_MILAN_GROUP_TX_ABORT_CNT"));
		_outAbortText = Utils.createNonEditJTextField(10);
		_outAbortText.setToolTipText(Utils.getResourceString("GUI_MILAN_TOOLTIP_TX_ABORT_CNT"));
		outAbortPanel.add(_outAbortText);
		
		JPanel ioCollsPanel = new GroupBox(Utils.getResourceString("GUI_MILAN_GROUP_COLLS_CNT"));
		_ioCollsText = Utils.createNonEditJTextField(10);
		_ioCollsText.setToolTipText(Utils.getResourceString("GUI_MILAN_TOOLTIP_COLLS_CNT"));
		ioCollsPanel.add(_ioCollsText);
		
		// The order of adding sets the grid position: link and port enable first, then flow
		// control and auto-negotiation, then speed and duplex, then the six counter boxes.
		pan3a.add(_link);
		pan3a.add(_portEnabled);
		
		pan3a.add(_flowControl);
		pan3a.add(_autoNego);
		
		pan3a.add(_speed);
		pan3a.add(_dupMode);
		pan3a.add(outGudPanel);
		pan3a.add(inGudPanel);
		pan3a.add(outAbortPanel);
		pan3a.add(outBadPanel);
		pan3a.add(inBadPanel);
		pan3a.add(ioCollsPanel);
		pan3.add(pan3a);

		// pan1, with identity fields and buttons, sits above pan3, with the state grid, in the
		// vertical box.
		cp.add(pan1);
		cp.add(pan3);
		
	}

	public String getDeviceGroupControlString() {
		return "";
	}

    public void setDeviceGroupControlString(String grpCtrlString) {
    	if(grpCtrlString != null) {
		  return;
		}
	}
	
	/**
	 * 
	 * _updateDetails()  update the details dialog box
	 */
	private void _updateDetails() {
		// Returns when no window is open, since disposeDetails has set the widgets below to null.
		if(_dlg == null) {
			return;
		}
		_cabBIAText.setText(getCabinetBiaIndex());
		_portNumText.setText(String.valueOf(getSlotIndex()));
		// The connector comes from _connA, set by the summary fetch, not from the details data.
		_portConnText.setText(CpsConnector.getConnectorDescr(_connA));
		_link.setState(_mibData.getValue("ifOperStatus", _instance));
		
		
		// Same split of the in-use code as in dataFetchCompleted, but taken from the details
		// MibData so it reflects the latest refresh.
		String speed = "2";
		String dx = "2";
		String fdxspd = _mibData.getValue("swPortMgtSpeedDpxInUse", _instance);
				if(fdxspd.equals("2") || fdxspd.equals("4")) {
					dx = "1";
				}
				if(fdxspd.equals("3") || fdxspd.equals("4")) {
					speed = "1";
				}

		_speed.updateState(speed);
		_dupMode.updateState(dx);

		_portEnabled.updateState(_mibData.getValue("ifAdminStatus", _instance));
		_flowControl.updateState(_mibData.getValue("swPortMgtFlowCtrlAdmin", _instance));
		_flowState.setState(_mibData.getValue("swPortMgtFlowCtrlInUse", _instance));
		
		// The admin code, not the in-use one, decides auto-negotiation. Code 7 shows it enabled
		// ("1") and disables the fixed speed and duplex controls; any other code shows "2" and
		// enables them.
		fdxspd = _mibData.getValue("swPortMgtSpeedDpxAdmin", _instance);
		String aneg;
		if(fdxspd.equals("7")) {
			 aneg = "1";
	    	 _speed.setEnabled(false);
	    	 _dupMode.setEnabled(false);
		} else {
			aneg = "2";
	    	_speed.setEnabled(true);
	    	_dupMode.setEnabled(true);
		}
		_autoNego.updateState(aneg);
		
		_inUcastPkts = _mibData.getValue("ifInUcastPkts", _instance);
		_inNUcastPkts = _mibData.getValue("ifInNUcastPkts", _instance);
		_inDiscards = _mibData.getValue("ifInDiscards", _instance);
		_inErrors = _mibData.getValue("ifInErrors", _instance);
		_inUnknownProtos = _mibData.getValue("ifInUnknownProtos", _instance);
		_outUcastPkts = _mibData.getValue("ifOutUcastPkts", _instance);
		_outNUcastPkts = _mibData.getValue("ifOutNUcastPkts", _instance);
		_outDiscards = _mibData.getValue("ifOutDiscards", _instance);
		_outErrors = _mibData.getValue("ifOutErrors", _instance);
		// The good receive count is unicast plus non-unicast; for example, 120 + 30 gives "150".
		// Long.parseLong throws NumberFormatException on a non-numeric value, which stops the
		// update and leaves the later boxes unchanged.
		long rxc = Long.parseLong(_inUcastPkts) + Long.parseLong(_inNUcastPkts);
		_inGoodPkts = "" + Long.toString(rxc);
		_inGudText.setText(_inGoodPkts);
		// The bad receive count adds interface errors, unknown protocols and FCS errors.
		rxc = Long.parseLong(_inErrors) + Long.parseLong(_inUnknownProtos) + 
		       Long.parseLong(_mibData.getValue("dot3StatsFCSErrors", _instance));
		_inBadPkts = "" + Long.toString(rxc);
		_inBadText.setText(_inBadPkts);
		rxc = Long.parseLong(_outUcastPkts) + Long.parseLong(_outNUcastPkts);
		_outGoodPkts = "" + Long.toString(rxc);
		_outGudText.setText(_outGoodPkts);
		// The bad transmit count is interface output errors alone.
		rxc = Long.parseLong(_outErrors);
		_outBadPkts = "" + Long.toString(rxc);
		_outBadText.setText(_outBadPkts);
		String s1 = _mibData.getValue("dot3StatsSingleCollisionFrames", _instance);
		String s2 = _mibData.getValue("dot3StatsMultipleCollisionFrames", _instance);
		// Collisions add single and multiple collision frames.
		rxc = Long.parseLong(s1) + Long.parseLong(s2);
		_ioColls = "" + Long.toString(rxc);
		_ioCollsText.setText(_ioColls);
		// The abort box shows internal MAC transmit errors.
		rxc = Long.parseLong(_mibData.getValue("dot3StatsInternalMacTransmitErrors", _instance));
		_outAborts = "" + Long.toString(rxc);
		_outAbortText.setText(_outAborts);
	}

	/** 
	 * init the MibData object & perform initial fetch 
	 */

	private void _initDetailsMibData() {
		// Creates a new details MibData on every call; disposeDetails releases it when the window
		// closes.
		_mibData = new MibData(_agentSession);
		String instance = ""+ getSlotIndex();
		
		// The first two tables are indexed by _instance and the third by the local instance; both
		// are the slot index as text.
		_mibData.addTable("sm801PEntry3", ".1.3.6.1.2.1.2.2.1", _instance, true);
		_mibData.addTableObject("sm801PEntry3", "ifAdminStatus", 7, 2);
		_mibData.addTableObject("sm801PEntry3", "ifOperStatus", 8, 4);
		_mibData.addTableObject("sm801PEntry3", "ifInUcastPkts", 11, 65);
		_mibData.addTableObject("sm801PEntry3", "ifInNUcastPkts", 12, 65);
		_mibData.addTableObject("sm801PEntry3", "ifInDiscards", 13, 65);
		_mibData.addTableObject("sm801PEntry3", "ifInErrors", 14, 65);
		_mibData.addTableObject("sm801PEntry3", "ifInUnknownProtos", 15, 65);
		_mibData.addTableObject("sm801PEntry3", "ifOutUcastPkts", 17, 65);
		_mibData.addTableObject("sm801PEntry3", "ifOutNUcastPkts", 18, 65);
		_mibData.addTableObject("sm801PEntry3", "ifOutDiscards", 19, 65);
		_mibData.addTableObject("sm801PEntry3", "ifOutErrors", 20, 65);

		// Standard Ethernet statistics table. _updateDetails reads its FCS, collision and internal
		// MAC transmit error columns.
		_mibData.addTable("sm801PEntry4", ".1.3.6.1.2.1.10.7.2.1", _instance, true);
		_mibData.addTableObject("sm801PEntry4", "dot3StatsAlignmentErrors", 2, 65);
		_mibData.addTableObject("sm801PEntry4", "dot3StatsFCSErrors", 3, 65);
		_mibData.addTableObject("sm801PEntry4", "dot3StatsSingleCollisionFrames", 4, 65);
		_mibData.addTableObject("sm801PEntry4", "dot3StatsMultipleCollisionFrames", 5, 65);
		_mibData.addTableObject("sm801PEntry4", "dot3StatsSQETestErrors", 6, 65);
		_mibData.addTableObject("sm801PEntry4", "dot3StatsDeferredTransmissions", 7, 65);
		_mibData.addTableObject("sm801PEntry4", "dot3StatsLateCollisions", 8, 65);
		_mibData.addTableObject("sm801PEntry4", "dot3StatsExcessiveCollisions", 9, 65);
		_mibData.addTableObject("sm801PEntry4", "dot3StatsInternalMacTransmitErrors", 10, 65);
		_mibData.addTableObject("sm801PEntry4", "dot3StatsCarrierSenseErrors", 11, 65);
		_mibData.addTableObject("sm801PEntry4", "dot3StatsFrameTooLongs", 13, 65);
		_mibData.addTableObject("sm801PEntry4", "dot3StatsInternalMacReceiveErrors", 16, 65);

		// Port management table holding the admin and in-use speed/duplex and flow-control codes
		// that the details controls show and set.
		_mibData.addTable("sm801PEntry2", ".1.3.6.1.4.1.835.6.10.2.2.1.1", instance, true);
		_mibData.addTableObject("sm801PEntry2", "swPortMgtPortType", 2, 2);
		_mibData.addTableObject("sm801PEntry2", "swPortMgtSpeedDpxAdmin", 3, 2);
		_mibData.addTableObject("sm801PEntry2", "swPortMgtSpeedDpxInUse", 4, 2);
		_mibData.addTableObject("sm801PEntry2", "swPortMgtFlowCtrlAdmin", 5, 2);
		_mibData.addTableObject("sm801PEntry2", "swPortMgtFlowCtrlInUse", 6, 2);


		_mibData.setMibDataUser(this);
		_mibData.fetchData();
	}

	/**
	 * 
	 * disposeDetails() - release the details window we are drawing
	 */
	public synchronized void disposeDetails() {
		// Clearing _dlg makes the next showDetails build a new window and makes _updateDetails
		// return early.
		if(_dlg != null) {
			_dlg.dispose();
			_dlg = null;
		}
		if(_mibData != null) {
			_mibData.dispose();
			_mibData = null;
		}
		//dispose of the counters dialog - if being used
		if(_countersDlg != null) {
			// The counters window is closed along with the details window.
			_countersDlg.disposeDetails();
			_countersDlg = null;
		}
		
		// Dropping the widget references lets them be collected; the next showDetails recreates
		// them.
		_cabBIAText = null;
		_portNumText = null;
		_portConnText = null;
		_link = null;
		_sacStat = null;
		_speed = null;
		_portSpanTreeText = null;
		_portLastMacText = null;
		_portEnabled = null;
		_flowControl = null;
		_autoNego = null;

		_10mbpsHDX = null;
		_10mbpsFDX = null;
		_100mbpsHDX = null;
		_100mbpsFDX = null;

		_blockMgmt = null;

		_vlanPort1 = null;
		_vlanPort2 = null;
		_vlanPort3 = null;
		_vlanPort4 = null;
		_vlanPort5 = null;
		_dupMode = null;
	}
	
	public String getDeviceSummary() {
		// Builds multi-line text from the summary MibData only, so it works without the details
		// window open.
		String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");

		String model = "SM801P";
		String desc = "Milan 8-Port Intelligent Switch";

		// link status
		String link = _summMibData.getValue("ifOperStatus", _instance);
		String linkStatus;
		if(link.equals("1")) {
			linkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		} else if(link.equals("2")) {
			linkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
		} else {
			linkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
		}
		// The raw code is appended; for example, a down link gives the DOWN text followed by
		// "(2)".
		linkStatus = linkStatus + "(" + link + ")";

		String summary =
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep + model + "\n" +
		    Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + labelSep + desc + "\n" +
			Utils.getResourceString("GUI_COMMON_GROUP_PORTNUM") + labelSep + getSlotIndex() + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK") + labelSep + linkStatus + "\n";
	
		// Speed and duplex lines are added only when the link is up. In-use code 4, for example,
		// gives speed "1" and dx "1", shown as the 100 Mbps and full duplex texts, each followed
		// by "(1)".
		if(link.equals("1")) {
			String speed = "2";
			String dx = "2";
			String fdxspd = _summMibData.getValue("swPortMgtSpeedDpxInUse", _instance);
					if(fdxspd.equals("2") || fdxspd.equals("4")) {
						dx = "1";
					}
					if(fdxspd.equals("3") || fdxspd.equals("4")) {
						speed = "1";
					}

					String speedStatus;
					if(speed.equals("1")) {
						speedStatus = Utils.getResourceString("DEVICE_SUM_COMMON_100MBPS");
					} else if(speed.equals("2")) {
						speedStatus = Utils.getResourceString("DEVICE_SUM_COMMON_10MBPS");
					} else {
						speedStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
					}
					speedStatus = speedStatus + "(" + speed + ")";
					String dxStatus;
					if(dx.equals("1")) {
						dxStatus = Utils.getResourceString("DEVICE_SUM_COMMON_FDX");
					} else if(dx.equals("2")) {
						dxStatus = Utils.getResourceString("DEVICE_SUM_COMMON_HDX");
					} else if(dx.equals("3")) {
						dxStatus = Utils.getResourceString("DEVICE_SUM_COMMON_NEG");
					} else {
						dxStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
					}
					dxStatus = dxStatus + "(" + dx + ")";
			summary = summary + Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SPEED") + labelSep + speedStatus + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DUPLEX") + labelSep + dxStatus + "\n";
		}

		return summary;
	}
	
	public String getLinkStatus() {
		// Last ifOperStatus from a changed summary fetch; empty before the first one.
		return _pLink;
	}


	public String getDuplexStatus() {
		// "1" for full duplex or "2" for half, derived from the in-use speed/duplex code.
		return _fullDuplex;
	}


	public String getSpeedStatus() {
		// "1" for 100 Mbps or "2" for 10 Mbps, derived from the same in-use code.
		return _100Mbps;
	}
	
	public String getConnA() {
		// Port type code after the remapping in dataFetchCompleted; null until the first changed
		// summary fetch.
		return _connA;
	}


	public String getConnB() {
		return _connBStr;
	}
	

	public void setMainImage(BufferedImage bimg) {
		_buffImage1 = bimg;
	}
	
	private void _updateBitMap() { 

		Image img;
		
		// Only status "1" draws green; every other value draws gray.
		if(_pLink.equals("1")) {
    		img = green;
    	} else {
    		img = gray;
    	}

		// The square is painted at the top-left over the base image already in _buffImage, and the
		// repaint makes the button show it.
		_buffImage.createGraphics().drawImage(img, 0, 0, null);

		_devButton.repaint();
	}
}
