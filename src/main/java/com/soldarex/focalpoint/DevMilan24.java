/*
 * Models one switch port, or the module in slot 25, as a device button and a details window built
 * from SNMP data. The constructor draws the port bitmap and starts a summary fetch, and
 * dataFetchCompleted recolours the bitmap from the link state. showDetails builds a window whose
 * controls read and write a second MibData. That data's callbacks land in _updateDetails, which
 * fills the controls and derives the packet totals. disposeDetails tears down the window, its
 * MibData and the counters dialog, and the next showDetails rebuilds all of them.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.EnableDisableControl;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.LinkedList;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** sm2400p
 */
public class DevMilan24 extends BaseDevice {
	/**
	 * Row index into the interfaces table: the slot number as a string, set once in the
	 * constructor.
	 */
	private String _instance;
	/**
	 * Row index into the port management table: "1." followed by the slot number.
	 */
	private String _instance1;

	/**
	 * Not assigned or read in this class; the device type passed to the constructor goes to the
	 * superclass.
	 */
	private int _devType;
	/**
	 * Bitmap shown on the device button, sized in _createBitMap and drawn over by _updateBitMap.
	 */
	private java.awt.image.BufferedImage _buffImage = null;
	private java.awt.image.BufferedImage _buffImage1 = null;
	private Image _baseImage = null;
	private ImageIcon _icon;
	private String _baseImagefile, _baseImagefile1;
	/**
	 * "1" when the summary fetch reports a full-duplex mode in use, otherwise "2"; stays "" until
	 * the first changed summary fetch.
	 */
	private String _fullDuplex = "";
	/**
	 * ifOperStatus from the summary fetch; _updateBitMap treats "1" as link up and anything else
	 * as down.
	 */
	private String _pLink = "";
	/**
	 * "1" for a 100 Mbps mode in use, otherwise "2", set alongside _fullDuplex.
	 */
	private String _100Mbps = "";
	/**
	 * Derived totals are kept as strings because they go straight into the text fields.
	 */
	private String _inGoodPkts="";
	private String _inBadPkts="";
	private String _outGoodPkts="";
	private String _outBadPkts="";

	/**
	 * Raw counter strings copied from _mibData in _updateDetails before they are parsed and
	 * summed.
	 */
	private String _inUcastPkts="";
	private String _inNUcastPkts="";
	private String _inDiscards="";
	private String _inErrors="";
	private String _inUnknownProtos="";
	private String _outUcastPkts="";
	private String _outNUcastPkts="";
	private String _outDiscards="";
	private String _outErrors="";
	private String _outAbortPkts="";
	private String _outAborts="";
	private String _ioColls="";

	/**
	 * Details-window widgets are created in showDetails(JComponent) and set back to null in
	 * disposeDetails, so they exist only while the window is open.
	 */
	private JTextField _cabBIAText;
	private JTextField _portNumText;
	private JTextField _portConnText;
	private JTextField _inGudText;
	private JTextField _inBadText;
	private JTextField _outGudText;
	private JTextField _outBadText;
	private JTextField _outAbortText;
	private JTextField _ioCollsText;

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
     * Connector code taken from swPortMgtPortType, with two raw values remapped in
     * dataFetchCompleted; null until the first changed summary fetch.
     */
    String _connA = null;
    String _connBStr = null;

    /**
     * Fields for getAffectedDevices; each call replaces all three.
     */
    private MibData _affDevMibData = null;
    private AffectedDevicesTableModel _affDevTM = null;
    private LinkedList _affDevList = null;

    /**
     * Non-null only while a counters window is open; its window listener clears it on close.
     */
    DevMilanPCounters _countersDlg = null;

	/**
	 * Square marker images painted onto the bitmap to show link state.
	 */
	private java.awt.Image green = Utils.getCachedImage( Utils.SQUARE_GREEN_IMAGE_FILE );
	private java.awt.Image gray = Utils.getCachedImage( Utils.SQUARE_GRAY_IMAGE_FILE );
	private java.awt.Image orange = Utils.getCachedImage( Utils.SQUARE_ORANGE_IMAGE_FILE );


	/**
	 * Picks the image files for the slot and builds the button before fetching, because the fetch
	 * callback paints on _buffImage and repaints _devButton. Slot 25 gets a single image, since 25
	 * is odd and only the odd branch of _createBitMap is taken.
	 */
	public DevMilan24(AgentSession agentSession, int devType, String biaIndex, int slotIndex, int orient) {
		super(agentSession, devType, biaIndex, slotIndex, orient);

		if (slotIndex == 25) {	// SCH module in slot 25
			_baseImagefile = "sch.gif";
		} else {
			_baseImagefile = "smRJ45h.gif";
			_baseImagefile1 = "smRJ45u.gif";
		}
		this._createBitMap();

		// _summMibData is created and managed for every device in
		//	parent class (BaseDevice). A MibData object encapsulates
		//	a set of Mib variables - scalars and table objects.

		_summMibData = new MibData(_agentSession);

		_instance = "" + slotIndex;	// instance for ifTable
		_instance1 = "1." + slotIndex;	// instance for portMgmtTable

		// Both summary tables are registered with a single row instance, so only this port's row
		// is fetched.
		_summMibData.addTable("sm2400pEntry", ".1.3.6.1.2.1.2.2.1", _instance, true);
		_summMibData.addTableObject("sm2400pEntry", "ifAdminStatus", 7, 4);
		_summMibData.addTableObject("sm2400pEntry", "ifOperStatus", 8, 4);

		_summMibData.addTable("sm2400pEntry1", ".1.3.6.1.4.1.835.2.1.10.2.1.1", _instance1, true);
		_summMibData.addTableObject("sm2400pEntry1", "swPortMgtPortType", 2, 4);
		_summMibData.addTableObject("sm2400pEntry1", "swPortMgtSpeedDpxInUse", 4, 4);

		// Registering as the user before fetchData lets the fetch result arrive in
		// dataFetchCompleted with md == _summMibData.
		_summMibData.setMibDataUser(this);
		_summMibData.fetchData();
	}

	/**
	 * Fits the base image into a w by h bitmap. Odd slots use _baseImagefile and even slots use
	 * _baseImagefile1. The width is 49, or 91 for slot 25, and the height follows the loaded
	 * image, falling back to 50 if none loads.
	 */
	private void _createBitMap()
	{
		int h = 50;
		int w = 49;

		// Odd and even slots show different images, so adjacent ports alternate between the two
		// files.
		if ((this.getSlotIndex() & 1) == 1) {
   			_baseImage = Utils.getCachedImage( _baseImagefile );
		} else {
   			_baseImage = Utils.getCachedImage( _baseImagefile1 );
		}

		if (this.getSlotIndex() == 25) {	// SCH module in slot 25
			w = 91;
		}

		h = 50;
		if (_baseImage != null) {
			h = _baseImage.getHeight(null);
		}

		_buffImage = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);

		if (_baseImage != null) {
			// A narrower image is copied as is at the origin; any width it does not fill stays at
			// the bitmap's initial colour.
			if (_baseImage.getWidth(null) <= w) {
				_buffImage.createGraphics().drawImage(_baseImage,
												0, 0,
												null);
			} else {
				// cut out some width
					int source_w = _baseImage.getWidth(null);
					int source_h = _baseImage.getHeight(null);
					// Crops evenly from both sides to keep the centre. For example, a 60-pixel
					// image with w = 49 gives delta_w = 5, so source columns from 5 up to 53 are
					// mapped onto the bitmap.
					int delta_w = (source_w - w) / 2;

				_buffImage.createGraphics().drawImage(_baseImage,
												0, 0,           // target origin
												w - 1, source_h,// target end
												delta_w, 0,     // source origin
												w + delta_w - 1, source_h,	// source end
												null);
			}
		}

		// The icon wraps _buffImage itself, so later drawing into that bitmap shows on the button
		// after a repaint.
		_icon = new ImageIcon(_buffImage);

		_devButton = new DeviceButton(this, _icon);

	}

	/**
	 * Shared callback for both MibData objects. A summary fetch updates the cached link, duplex,
	 * speed and connector fields and the bitmap only when the data changed. Any other source is
	 * taken as the details data, and _updateDetails runs even if nothing changed.
	 */
	public synchronized void dataFetchCompleted(MibData md, boolean changed) {
		if (md == _summMibData) {
			if (changed) {
			  	// Both flags are reset to "2" first, so any mode other than 2, 3 or 4 reads as 10
			  	// Mbps half duplex.
			  	_fullDuplex = "2";
			  	_100Mbps = "2";
			  	String fdxspd = _summMibData.getValue("swPortMgtSpeedDpxInUse", _instance1);
			   	// sysManIfSpeedDpxTc ::= TEXTUAL-CONVENTION
   				// STATUS       current
  				// DESCRIPTION
    			//         "Interface speed and duplex mode. 1 is for 10-Half, 2 is for
    			//         10-Full, 3 is for 100-Half, 4 is for 100-Full. 5 is for 10-Half,
    			//         10-Full, 6 is for 100-Half, 100-Full. 7 for auto negotiation."
				if (fdxspd.equals("2") || fdxspd.equals("4")) {
       	 			_fullDuplex = "1";	// full duplex
	    		}
				if (fdxspd.equals("3") || fdxspd.equals("4")) {
	        	 	_100Mbps = "1";
	    		}
			 	_pLink = _summMibData.getValue("ifOperStatus", _instance);
				this._connA = _summMibData.getValue("swPortMgtPortType", _instance1);
				// Port type "1" becomes connector code "10" and "5" becomes "13"; other values
				// pass through unchanged to CpsConnector.getConnectorDescr.
				if (this._connA.equals("1")) {
					this._connA = "10";
				} else if (this._connA.equals("5")) {
					this._connA = "13";
				}
				this._updateBitMap();
			}
		} else {
			this._updateDetails();
		}
	}

	public void dataFetchError(MibData md, int errorCode) {
		// nothing to do
	}

	/**
	 * Returns an empty table model at once and fills it when the asynchronous fetch completes.
	 * Each call builds a new MibData, list and model, so a model returned earlier is no longer the
	 * one held in the fields.
	 */
	public AffectedDevicesTableModel getAffectedDevices()
	{
		_affDevMibData = new MibData(_agentSession);

		// Registered without an instance, so the callback walks rows by position from 0 to
		// getInstanceCount.
		_affDevMibData.addTable("sm2400pEntry", ".1.3.6.1.4.1.868.2.4.1.2.2.15.1");

  	    _affDevMibData.addTableObject("sm2400pEntry", "sm2400pBiaIndex", 2, 2);
  		_affDevMibData.addTableObject("sm2400pEntry", "sm2400pSlotIndex", 3, 2);
  		_affDevMibData.addTableObject("sm2400pEntry", "sm2400pGroups", 4, 4);
        _affDevMibData.addTableObject("sm2400pEntry", "sm2400pCfgMatch", 5, 2);

		_affDevList = new LinkedList();
		_affDevTM = new AffectedDevicesTableModel(_affDevList);

		MibDataUser affDevUser = new MibDataUser() {
			public void dataFetchCompleted(MibData md,	boolean changed) {
 				for (int i=0; i < _affDevMibData.getInstanceCount("sm2400pEntry"); i++) {
    				LinkedList row = new LinkedList();
            		String match = _affDevMibData.getValue("sm2400pCfgMatch", i);
            		// Rows whose sm2400pCfgMatch is "2" are skipped. Each kept row holds three
            		// values: BIA index, slot index and groups.
            		if (!match.equals("2")) {	// only include matching groups
   					row.add( _affDevMibData.getValue("sm2400pBiaIndex", i));
	   				row.add( _affDevMibData.getValue("sm2400pSlotIndex", i));
   					row.add( _affDevMibData.getValue("sm2400pGroups", i));
 					_affDevList.add( row );
  					}
				}
				// The fetch object is disposed after a single pass, and fireTableDataChanged then
				// tells any table view to reread the filled list.
				_affDevMibData.dispose();
				_affDevTM.fireTableDataChanged();
			}

			public void dataFetchError(MibData md, int errorCode) {
			    // nothing to do
			}
		};
		_affDevMibData.setMibDataUser(affDevUser);
		_affDevMibData.fetchData();

		return _affDevTM;
	}

	/**
	 * Opens the details window once; while _dlg is set, further calls only bring the existing
	 * frame forward.
	 */
	public synchronized void showDetails() {
		if (_dlg == null) {
			_dlg = new javax.swing.JFrame();
			String banner = Utils.getResourceString("GUI_SM2400P_TITLE") + "  [" + this.getDeviceGroupControlString() + "]";
			_dlg.setTitle(banner);
			_dlg.setIconImage(Utils.getCachedImage( "tn.jpg" ));

			javax.swing.JPanel cp = new javax.swing.JPanel();
			javax.swing.JScrollPane sp = new javax.swing.JScrollPane(cp);
			_dlg.setContentPane(sp);

			// Builds the controls and starts the details fetch, whose callback fills them through
			// _updateDetails.
			this.showDetails(cp);

			_dlg.setVisible(true);
			_dlg.pack();

			// Closing the window runs disposeDetails, which nulls _dlg so the next call builds a
			// fresh window.
			_dlg.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					disposeDetails();
				}
			});
		} else {
			Utils.raiseFrame(_dlg);
		}
	}

	/**
	 * Builds the details controls into cp. The details MibData must exist first because the toggle
	 * listeners for port enable and flow control are created with the current _mibData reference.
	 */
	public void showDetails(javax.swing.JComponent cp) {
		// before using this._mibData we must initialize it !
		this._initDetailsMibData();

		cp.setLayout(new javax.swing.BoxLayout(cp, javax.swing.BoxLayout.Y_AXIS));

        // Row 1
        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEFT));

        JPanel pan11 = new JPanel();
        pan11.setLayout(new BoxLayout(pan11, BoxLayout.X_AXIS));

		GroupBox cabBIAPanel = new GroupBox(
			Utils.getResourceString("GUI_COMMON_GROUP_CABBIA"));
		_cabBIAText = Utils.createNonEditJTextField(10);
		_cabBIAText.setToolTipText(
		    Utils.getResourceString("GUI_COMMON_TOOLTIP_CABBIA"));
		cabBIAPanel.add(_cabBIAText);

		GroupBox portNumPanel = new GroupBox(
			Utils.getResourceString("GUI_COMMON_GROUP_PORTNUM"));
		_portNumText = Utils.createNonEditJTextField(4);
		_portNumText.setToolTipText(
		    Utils.getResourceString("GUI_COMMON_TOOLTIP_SLOTIX"));
		portNumPanel.add(_portNumText);

		GroupBox portConnPanel = new GroupBox(
			Utils.getResourceString("GUI_COMMON_GROUP_PORT_CONN"));
		_portConnText = Utils.createNonEditJTextField(25);
		_portConnText.setToolTipText(
		    Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
		portConnPanel.add(_portConnText);

	    JPanel btnPanel = Utils.createFixedHeightJPanel();
	    btnPanel.setLayout(new GridLayout(2, 3));

		JButton helpBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));
		helpBtn.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_HELP"));
		helpBtn.addActionListener(AppUtils.createHelpBtnActionListener("sm801.html"));

		JButton refreshBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
		refreshBtn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REFRESH"));
			// Reads the _mibData field at click time, so it uses whatever details data is current.
			refreshBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_mibData.fetchData();
			}
		});

	    JButton countersBtn = new JButton(
            Utils.getResourceString("GUI_SMACF100P_TAB_COUNTERS"));
	    countersBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Creates the counters window only when none is open; otherwise the existing one
                // is shown again.
                if (_countersDlg == null) {
					_countersDlg = new DevMilanPCounters(
						_agentSession, getCabinetBiaIndex(), getSlotIndex());
		            _countersDlg.showDetails();
		            _countersDlg.addWindowListener(new WindowAdapter() {
		                public void windowClosing(WindowEvent e) {
		                    // Clearing the field on close lets the next click create a new
		                    // counters window.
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

	    // Row 3
	    JPanel pan3 = Utils.createFixedHeightJPanel();
	    pan3.setLayout(new FlowLayout(FlowLayout.LEFT));
	    // Twelve cells in a 4 by 3 grid, filled in the order of the add calls below.
	    JPanel pan3a = new JPanel(new GridLayout2(4, 3));

		final String enabledLabel = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");

		_link = new LabeledStateBox(Utils.getResourceString("GUI_SMACF100P_LABEL_LINK_IND"));
		_link.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_LINK_IND_STATUS"));

		_portEnabled = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_PORT_ENABLED"), enabledLabel, 1);
		_portEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "ifAdminStatus", _instance));
		_portEnabled.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_PORT_ENABLED"));
		_portEnabled.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_PORT_ENABLED_ENABLE"));
		_portEnabled.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_PORT_ENABLED_DISABLE"));

		_flowControl = new EnableDisableControl(Utils.getResourceString("GUI_COMMON_GROUP_FLOW_CONTROL"), enabledLabel, 2);
		_flowControl.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "swPortMgtFlowCtrlAdmin", _instance1));
		_flowControl.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FLOW_CONTROL"));
		_flowControl.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FLOW_CONTROL_ENABLE"));
		_flowControl.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FLOW_CONTROL_DISABLE"));

		// Flow state box with colours for states 1 to 3, filled from swPortMgtFlowCtrlInUse and
		// nested inside the flow control group.
		_flowState = new LabeledStateBox(3, Utils.getResourceString("GUI_COMMON_GROUP_FLOW_STATE"), 2);
		_flowState.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FLOW_STATE"));
		_flowState.setStateColor(1, java.awt.Color.orange);
		_flowState.setStateColor(2, java.awt.Color.green);
		_flowState.setStateColor(3, java.awt.Color.gray);
		_flowControl.add(_flowState);

		_autoNego = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_AUTO_NEGOTIATION"), enabledLabel, 1);
		// Toggles auto-negotiation through swPortMgtSpeedDpxAdmin, where "7" means auto. Turning
		// it off writes back the in-use mode and re-enables the speed and duplex controls. For
		// example, admin "7" with in-use "4" writes "4". Turning it on writes "7" and disables
		// both controls.
		_autoNego.setButtonActionListener(new ActionListener() {
		                public void actionPerformed(ActionEvent e) {
	        	            String newState = "1";
	       					String curState = _mibData.getValue("swPortMgtSpeedDpxAdmin",  _instance1);
	        	            if (curState.equals("7")) {
	        	            	newState = _mibData.getValue("swPortMgtSpeedDpxInUse",  _instance1);
		        	            _speed.setEnabled(true);
		        	            _dupMode.setEnabled(true);
	        	            } else {
	        	                newState = "7";
	        	                _speed.setEnabled(false);
                   				_dupMode.setEnabled(false);
		                	}
							_mibData.setValue("swPortMgtSpeedDpxAdmin", _instance1, newState);
						}
					});
		_autoNego.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_AUTO_NEGOTIATION"));
		_autoNego.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_AUTO_NEGOTIATION_ENABLE"));
		_autoNego.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_AUTO_NEGOTIATION_DISABLE"));

		// CDTS = current duplex and speed
		_speed = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_CDTS"), Utils.getResourceString("GUI_COMMON_LABEL_100MBPS"), 1, 3, null, Utils.getResourceString("GUI_SMACF100P_BTN_SET_100MBPS"), Utils.getResourceString("GUI_SMACF100P_BTN_SET_10MBPS"));
		// Flips speed while keeping duplex: 1 and 3 swap, as do 2 and 4. Any other admin value,
		// such as "7", falls back to "1", 10 Mbps half duplex.
		_speed.setButtonActionListener(new ActionListener() {
		                public void actionPerformed(ActionEvent e) {
	        	            String newState = "1";
	       					String curState = _mibData.getValue("swPortMgtSpeedDpxAdmin",  _instance1);
	        	            if (curState.equals("1")) newState = "3";
	        	            if (curState.equals("2")) newState = "4";
	        	            if (curState.equals("3")) newState = "1";
	        	            if (curState.equals("4")) newState = "2";
							_mibData.setValue("swPortMgtSpeedDpxAdmin", _instance1, newState);
						}
					});
		_speed.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_CDTS_STATUS"));
		_speed.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_SET_100MBPS"));
		_speed.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_SET_10MBPS"));

		_dupMode = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_DUPLEX_MODE"), Utils.getResourceString("GUI_SMACF100P_LABEL_FULL_DUPLEX"), 1, 3, null, Utils.getResourceString("GUI_CGFEB100_BTN_SET_FULL_DUPLEX"), Utils.getResourceString("GUI_CGFEB100_BTN_SET_HALF_DUPLEX"));
		// Flips duplex while keeping speed: 1 and 2 swap, as do 3 and 4. Any other admin value
		// falls back to "1".
		_dupMode.setButtonActionListener(new ActionListener() {
		                public void actionPerformed(ActionEvent e) {
	        	            String newState = "1";
	       					String curState = _mibData.getValue("swPortMgtSpeedDpxAdmin",  _instance1);
	        	            if (curState.equals("1")) newState = "2";
	        	            if (curState.equals("2")) newState = "1";
	        	            if (curState.equals("3")) newState = "4";
	        	            if (curState.equals("4")) newState = "3";
							_mibData.setValue("swPortMgtSpeedDpxAdmin", _instance1, newState);
						}
					});
		_dupMode.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_DUPLEX_MODE"));
		_dupMode.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_DUPLEX_MODE_ENABLE"));
		_dupMode.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_DUPLEX_MODE_DISABLE"));

		GroupBox inGudPanel = new GroupBox(
			Utils.getResourceString("GUI_MILAN_GROUP_RX_GOOD_CNT"));
		_inGudText = Utils.createNonEditJTextField(10);
		_inGudText.setToolTipText(
		    Utils.getResourceString("GUI_MILAN_TOOLTIP_RX_GOOD_CNT"));
		inGudPanel.add(_inGudText);

		GroupBox inBadPanel = new GroupBox(
			Utils.getResourceString("GUI_MILAN_GROUP_RX_BAD_CNT"));
		_inBadText = Utils.createNonEditJTextField(10);
		_inBadText.setToolTipText(
		    Utils.getResourceString("GUI_MILAN_TOOLTIP_RX_BAD_CNT"));
		inBadPanel.add(_inBadText);

		GroupBox outGudPanel = new GroupBox(
			Utils.getResourceString("GUI_MILAN_GROUP_TX_GOOD_CNT"));
		_outGudText = Utils.createNonEditJTextField(10);
		_outGudText.setToolTipText(
		    Utils.getResourceString("GUI_MILAN_TOOLTIP_TX_GOOD_CNT"));
		outGudPanel.add(_outGudText);

		GroupBox outBadPanel = new GroupBox(
			Utils.getResourceString("GUI_MILAN_GROUP_TX_BAD_CNT"));
		_outBadText = Utils.createNonEditJTextField(10);
		_outBadText.setToolTipText(
		    Utils.getResourceString("GUI_MILAN_TOOLTIP_TX_BAD_CNT"));
		outBadPanel.add(_outBadText);

		GroupBox outAbortPanel = new GroupBox(
			Utils.getResourceString("GUI_MILAN_GROUP_TX_ABORT_CNT"));
		_outAbortText = Utils.createNonEditJTextField(10);
		_outAbortText.setToolTipText(
		    Utils.getResourceString("GUI_MILAN_TOOLTIP_TX_ABORT_CNT"));
		outAbortPanel.add(_outAbortText);

		GroupBox ioCollsPanel = new GroupBox(
			Utils.getResourceString("GUI_MILAN_GROUP_COLLS_CNT"));
		_ioCollsText = Utils.createNonEditJTextField(10);
		_ioCollsText.setToolTipText(
		    Utils.getResourceString("GUI_MILAN_TOOLTIP_COLLS_CNT"));
		ioCollsPanel.add(_ioCollsText);

		// Row one: link, port enable, flow control. Row two: auto-negotiation, speed, duplex. Rows
		// three and four: the six counter boxes.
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


		cp.add(pan1);
 		cp.add(pan3);
	}

	public String getDeviceGroupControlString() {
		return "";
	}

	/**
	 * Ignores its argument in every case.
	 */
	public void setDeviceGroupControlString(String grpCtrlString) {
		// do nothing
		if (grpCtrlString != null) {
			return;
		}
	}


	/**
	 * Fills every details control from the latest _mibData values. It returns early when no window
	 * exists, which also covers callbacks that arrive after disposeDetails. The counter values
	 * must be decimal strings, since Long.parseLong throws NumberFormatException on anything else.
	 */
	private void _updateDetails() {
		if (_dlg == null) {
			return; 	// dialog does not exist = do nothing
		}

		_cabBIAText.setText( this.getCabinetBiaIndex() );
		_portNumText.setText( String.valueOf(this.getSlotIndex()) );
		_portConnText.setText(CpsConnector.getConnectorDescr(this._connA));

		_link.setState( _mibData.getValue("ifOperStatus", _instance) );
		// Same mode decoding as in dataFetchCompleted, but applied to the details data; "1" means
		// 100 Mbps or full duplex and "2" the opposite.
		String speed = "2";
		String dx = "2";
		String fdxspd = _mibData.getValue("swPortMgtSpeedDpxInUse", _instance1);
        if (fdxspd.equals("2") || fdxspd.equals("4")) {
        	dx = "1";	// full duplex
    	}
		if (fdxspd.equals("3") || fdxspd.equals("4")) {
            speed = "1";
    	}

		_speed.updateState(speed);
		_dupMode.updateState(dx);
		_portEnabled.updateState( _mibData.getValue("ifAdminStatus", _instance) );
		_flowControl.updateState( _mibData.getValue("swPortMgtFlowCtrlAdmin", _instance1) );
		_flowState.setState( _mibData.getValue("swPortMgtFlowCtrlInUse", _instance1) );

		fdxspd = _mibData.getValue("swPortMgtSpeedDpxAdmin",  _instance1);
        String aneg;
        // In auto mode ("7") the manual speed and duplex controls are disabled and the
        // auto-negotiation box shows "1"; any other admin mode enables them and shows "2".
        if (fdxspd.equals("7")) {
		 	aneg = "1";
		 	_speed.setEnabled(false);
      	 	_dupMode.setEnabled(false);
		} else {
		 	aneg = "2";
		 	_speed.setEnabled(true);
		 	_dupMode.setEnabled(true);
        }
		_autoNego.updateState(aneg);

		// counters

		_inUcastPkts = _mibData.getValue("ifInUcastPkts",_instance);
		_inNUcastPkts = _mibData.getValue("ifInNUcastPkts",_instance);
		_inDiscards = _mibData.getValue("ifInDiscards", _instance);
		_inErrors = _mibData.getValue("ifInErrors",_instance);
		_inUnknownProtos = _mibData.getValue("ifInUnknownProtos", _instance);
		_outUcastPkts = _mibData.getValue("ifOutUcastPkts",_instance);
		_outNUcastPkts = _mibData.getValue("ifOutNUcastPkts",_instance);
		_outDiscards = _mibData.getValue("ifOutDiscards",_instance);
		_outErrors = _mibData.getValue("ifOutErrors",_instance);

		// Good received equals unicast plus non-unicast; for example, 1000 + 25 shows 1025. The
		// sums use long so large counter values do not overflow int.
		long rxc = Long.parseLong(_inUcastPkts) + Long.parseLong(_inNUcastPkts);
		_inGoodPkts = "" + Long.toString(rxc);
		_inGudText.setText(_inGoodPkts);

		// Bad received equals inErrors plus inUnknownProtos plus dot3StatsFCSErrors; for example,
		// 5 + 0 + 2 shows 7.
		rxc = Long.parseLong(_inErrors) + Long.parseLong(_inUnknownProtos) + Long.parseLong( _mibData.getValue("dot3StatsFCSErrors", _instance));

		_inBadPkts = "" + Long.toString(rxc);
		_inBadText.setText(_inBadPkts);

		rxc = Long.parseLong(_outUcastPkts) + Long.parseLong(_outNUcastPkts);
		_outGoodPkts = "" + Long.toString(rxc);
		_outGudText.setText(_outGoodPkts);

		rxc = Long.parseLong(_outErrors);
		_outBadPkts = "" + Long.toString(rxc);
		_outBadText.setText(_outBadPkts);

		String s1 = _mibData.getValue("dot3StatsSingleCollisionFrames",
										_instance);
		String s2 = _mibData.getValue("dot3StatsMultipleCollisionFrames",
										_instance);

		// Collisions equal single-collision frames plus multiple-collision frames from the
		// Ethernet statistics table.
		rxc = Long.parseLong(s1) + Long.parseLong(s2);
		_ioColls = "" + Long.toString(rxc);
		_ioCollsText.setText(_ioColls);

		// The transmit-abort box shows dot3StatsInternalMacTransmitErrors.
		rxc = Long.parseLong( _mibData.getValue(
				"dot3StatsInternalMacTransmitErrors", _instance));
		_outAborts = "" + Long.toString(rxc);
		_outAbortText.setText(_outAborts);
	}

	/**
	 * Replaces _mibData with a new fetch over the interfaces table, the Ethernet statistics table
	 * and the port management table, then starts it. Results come back to dataFetchCompleted and
	 * from there to _updateDetails.
	 */
	private void _initDetailsMibData() {

		this._mibData = new MibData(_agentSession);
        String instance = "" + this.getSlotIndex();
		String instance1 = "1." + this.getSlotIndex();

		_mibData.addTable("sm2400pEntry3", ".1.3.6.1.2.1.2.2.1", _instance, true);
		_mibData.addTableObject("sm2400pEntry3", "ifAdminStatus",7, 2);
		_mibData.addTableObject("sm2400pEntry3", "ifOperStatus",8, 4);
		_mibData.addTableObject("sm2400pEntry3", "ifInUcastPkts",11, 65);
		_mibData.addTableObject("sm2400pEntry3", "ifInNUcastPkts",12, 65);
		_mibData.addTableObject("sm2400pEntry3", "ifInDiscards",13, 65);
		_mibData.addTableObject("sm2400pEntry3", "ifInErrors",14, 65);
		_mibData.addTableObject("sm2400pEntry3", "ifInUnknownProtos",15, 65);
		_mibData.addTableObject("sm2400pEntry3", "ifOutUcastPkts",17, 65);
		_mibData.addTableObject("sm2400pEntry3", "ifOutNUcastPkts", 18, 65);
		_mibData.addTableObject("sm2400pEntry3", "ifOutDiscards", 19, 65);
		_mibData.addTableObject("sm2400pEntry3", "ifOutErrors",20, 65);

		_mibData.addTable("sm2400pEntry4", ".1.3.6.1.2.1.10.7.2.1", _instance, true);
		_mibData.addTableObject("sm2400pEntry4", "dot3StatsAlignmentErrors",2, 65);
		_mibData.addTableObject("sm2400pEntry4", "dot3StatsFCSErrors",3, 65);
		_mibData.addTableObject("sm2400pEntry4", "dot3StatsSingleCollisionFrames", 4, 65);
		_mibData.addTableObject("sm2400pEntry4", "dot3StatsMultipleCollisionFrames", 5, 65);
		_mibData.addTableObject("sm2400pEntry4", "dot3StatsSQETestErrors", 6, 65);
		_mibData.addTableObject("sm2400pEntry4", "dot3StatsDeferredTransmissions", 7, 65);
		_mibData.addTableObject("sm2400pEntry4", "dot3StatsLateCollisions", 8, 65);
		_mibData.addTableObject("sm2400pEntry4", "dot3StatsExcessiveCollisions", 9, 65);
		_mibData.addTableObject("sm2400pEntry4", "dot3StatsInternalMacTransmitErrors", 10, 65);
		_mibData.addTableObject("sm2400pEntry4", "dot3StatsCarrierSenseErrors", 11, 65);
		_mibData.addTableObject("sm2400pEntry4", "dot3StatsFrameTooLongs", 13, 65);
		_mibData.addTableObject("sm2400pEntry4", "dot3StatsInternalMacReceiveErrors", 16, 65);

		_mibData.addTable("sm2400pEntry2", ".1.3.6.1.4.1.835.2.1.10.2.1.1", instance1, true);
		_mibData.addTableObject("sm2400pEntry2", "swPortMgtPortType", 2, 2);
		_mibData.addTableObject("sm2400pEntry2", "swPortMgtSpeedDpxAdmin", 3, 2);
		_mibData.addTableObject("sm2400pEntry2", "swPortMgtSpeedDpxInUse", 4, 2);
		_mibData.addTableObject("sm2400pEntry2", "swPortMgtFlowCtrlAdmin", 5, 2);
		_mibData.addTableObject("sm2400pEntry2", "swPortMgtFlowCtrlInUse", 6, 2);

		// Registering this object sends the details results through the non-summary branch of
		// dataFetchCompleted.
		_mibData.setMibDataUser(this);
		_mibData.fetchData();
	}

	/**
	 * Frees the window, the details data and any counters window, then drops the widget
	 * references. The method is synchronized, like dataFetchCompleted, so teardown does not
	 * interleave with a callback.
	 */
	public synchronized void disposeDetails() {
		if (_dlg != null) {
			_dlg.dispose();
			_dlg = null;
		}

		if (_mibData != null) {
			_mibData.dispose();
			_mibData = null;
		}

        if (_countersDlg != null) {
            _countersDlg.disposeDetails();
            _countersDlg = null;
        }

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

	/**
	 * Builds a multi-line text summary from the summary data: model, description, port number and
	 * link state, plus speed and duplex when the link is up.
	 */
	public String getDeviceSummary() {
	    String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
	    String model = "sm2400p";

	    String link = _summMibData.getValue("ifOperStatus", _instance);

		String linkStatus;
		// Link "1" reads as up and "2" as down; anything else is unknown. The raw value is
		// appended in parentheses, for example up(1).
		if (link.equals("1")) {
	    	linkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		} else if (link.equals("2")) {
	    	linkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
		} else {
	    	linkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
		}
	    linkStatus += "(" + link + ")";

	    String summary =
	        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep +
	             model + "\n" +
	        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + labelSep +
	             "Milan 24-Port Intelligent Switch" + "\n" +
	        Utils.getResourceString("GUI_COMMON_GROUP_PORTNUM") + labelSep +
	             this.getSlotIndex() + "\n" +
	        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK") + labelSep +
	             linkStatus + "\n";

		// speed and duplex are only reported when link is up
		if (link.equals("1")) {
			String speed = "2";
			String dx = "2";
			// Example: with the link up and mode "2", the summary shows 10 Mbps(2) and full
			// duplex(1).
			String fdxspd = _summMibData.getValue("swPortMgtSpeedDpxInUse", _instance1);
			if (fdxspd.equals("2") || fdxspd.equals("4")) {
        		dx = "1";	// full duplex
    		}
			if (fdxspd.equals("3") || fdxspd.equals("4")) {
        		speed = "1";
    		}

			String speedStatus;
			if (speed.equals("1")) {
		 		speedStatus = Utils.getResourceString("DEVICE_SUM_COMMON_100MBPS");
			} else if (speed.equals("2")) {
			 	speedStatus = Utils.getResourceString("DEVICE_SUM_COMMON_10MBPS");
			} else {
			 	speedStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
			}
			speedStatus += "(" + speed + ")";

			String dxStatus;
			if (dx.equals("1")) {
		 		dxStatus = Utils.getResourceString("DEVICE_SUM_COMMON_FDX");
			} else if (dx.equals("2")) {
			 	dxStatus = Utils.getResourceString("DEVICE_SUM_COMMON_HDX");
			} else if (dx.equals("3")) {
			 	dxStatus = Utils.getResourceString("DEVICE_SUM_COMMON_NEG");
			} else {
			 	dxStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
			}
			dxStatus += "(" + dx + ")";

    	    summary +=
    	        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SPEED") +
            	     labelSep + speedStatus + "\n" +
    	        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DUPLEX") +
        	         labelSep + dxStatus + "\n";
		}

		return summary;
	}

    /**
     * These getters return values cached by the last changed summary fetch.
     */
    public String getLinkStatus() {
        return _pLink;
    }

    public String getDuplexStatus() {
        return _fullDuplex;
    }

    public String getConnA() {
        return _connA;
    }

    public String getConnB() {
        return _connBStr;
    }

	public void setMainImage(java.awt.image.BufferedImage bimg) {
		_buffImage1 = bimg;
	}


	/**
	 * Paints the green square when _pLink is "1" and the gray one otherwise, at the bitmap's
	 * top-left over the base image. It then repaints the button so the icon, which shares
	 * _buffImage, shows the change.
	 */
	private void _updateBitMap() {
		java.awt.Image img;

		if (_pLink.equals("1")) {
			img = green;
		} else {
			img = gray;
		}

		_buffImage.createGraphics().drawImage(img,
												0, 0,
												null);

  		_devButton.repaint();
	}
}
