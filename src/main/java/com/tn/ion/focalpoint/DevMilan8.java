/*
 * Models a single switch port as a device: it draws a small port picture on a device button, reads
 * port state from MIB tables keyed by the slot number, and opens a details window with status,
 * controls and traffic counters. The constructor builds the button bitmap and starts a summary
 * fetch. dataFetchCompleted sends summary results to the cached link, speed and duplex codes and
 * the bitmap, and sends every other fetch to the details view. showDetails creates _mibData and
 * the window, the control buttons write admin values back through _mibData, and disposeDetails
 * tears it all down so the next showDetails rebuilds it. getAffectedDevices separately lists
 * cabinet entries whose configuration does not match.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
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
 * Extends BaseDevice, which supplies the fields used here without a local declaration
 * (_agentSession, _summMibData, _mibData, _dlg, _devButton) and accessors such as getSlotIndex and
 * getCabinetBiaIndex.
 */
public class DevMilan8 extends BaseDevice {

	/**
	 * Slot index as a decimal string, used as the row instance for the summary and interface-table
	 * lookups; slot 3 gives "3".
	 */
	private String _instance;
	private int _devType;

	/**
	 * Bitmap behind _icon and the device button; _createBitMap fills it with the base image and
	 * _updateBitMap paints the link square over its top-left corner.
	 */
	private BufferedImage _buffImage = null;
	private BufferedImage _buffImage1 = null;
	private Image _baseImage = null;
	private ImageIcon _icon;
	private String _baseImagefile;

	/**
	 * Summary flags held as code strings: "1" means full duplex (here) or 100 Mbps (_100Mbps), "2"
	 * means half duplex or 10 Mbps; both stay empty until the first changed summary fetch.
	 */
	private String _fullDuplex = "";
	/**
	 * Raw ifOperStatus from the summary fetch; _updateBitMap treats "1" as link up and anything
	 * else, including the initial empty string, as down.
	 */
	private String _pLink = "";
	private String _100Mbps = "";
	/**
	 * Counter values last shown in the details window, kept as decimal strings; _updateDetails
	 * rewrites them on every details fetch.
	 */
	private String _inGoodPkts = "";
	private String _inBadPkts = "";
	private String _outGoodPkts = "";
	private String _outBadPkts = "";
	private String _inUcastPkts = "";
	private String _inNUcastPkts = "";
	private String _inDiscards  = "";
	private String _inErrors  = "";
	private String	_inUnknownProtos  = "";
	private String	_outUcastPkts = "";
	private String	_outNUcastPkts = "";
	private String	_outDiscards  = "";
	private String	_outErrors = "";
	private String	_outAbortPkts = "";
	private String	_outAborts = "";
	private String	_ioColls = "";


	//
	// Details dialog components
	//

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
	/**
	 * _speed and _dupMode follow auto-negotiation: while the admin speed/duplex value is "7" both
	 * are disabled, otherwise both are enabled.
	 */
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


	/**
	 * The browser listeners read _pmURL and _dsURL at click time, so setURLLinks can swap in
	 * model-specific links later without rebuilding the buttons.
	 */
	ActionListener _pmActionListener;
	ActionListener _dsActionListener;
	String _pmURL;
	String _dsURL;
	String _instance2;
	/**
	 * Port type code from the summary fetch, remapped so "1" becomes "10" and "5" becomes "13";
	 * any other code is kept. CpsConnector turns it into the connector text in the details window.
	 */
	String _connA = null;
	String _connBStr = null;
	/**
	 * State of the latest getAffectedDevices call; each call replaces all three.
	 */
	private MibData _affDevMibData = null;
	private AffectedDevicesTableModel _affDevTM = null;
	private LinkedList _affDevList = null;
	/**
	 * Counters window opened from the details view; set back to null when that window closes or
	 * when disposeDetails runs.
	 */
	DevMilanPCounters _countersDlg = null;

    /**
     * Cached square images for the link indicator: green for link up, gray otherwise.
     */
    private Image green = Utils.getCachedImage(Utils.SQUARE_GREEN_IMAGE_FILE);
    private Image gray = Utils.getCachedImage(Utils.SQUARE_GRAY_IMAGE_FILE);
    private Image orange = Utils.getCachedImage(Utils.SQUARE_ORANGE_IMAGE_FILE);

	/**
	 * Slot 9 gets its own base image and a 91-pixel width, every other slot the narrower image.
	 * The bitmap is built, then _summMibData is set up with this slot's interface-table row and
	 * port-management row, and an asynchronous fetch is started whose result arrives in
	 * dataFetchCompleted.
	 */
	public DevMilan8(AgentSession agentSession, int devType, 
			String biaIndex, int slotIndex, int orient) {
		super(agentSession, devType, biaIndex, slotIndex, orient);

		if (slotIndex == 9) {
			_baseImagefile = "sch.gif";
		} else {
			_baseImagefile = "smRJ45h.gif";
		}

		// Must come before the fetch starts, because the completion path draws into _buffImage and
		// repaints _devButton.
		_createBitMap();

		_summMibData = new MibData(_agentSession);

		_instance = "" + slotIndex;
		_summMibData.addTable("sm801PEntry", ".1.3.6.1.2.1.2.2.1", _instance, true);
		_summMibData.addTableObject("sm801PEntry", "ifAdminStatus", 7, 4);
		_summMibData.addTableObject("sm801PEntry", "ifOperStatus", 8, 4);
		_summMibData.addTable("sm801PEntry1", ".1.3.6.1.4.1.835.6.10.2.2.1.1", _instance, true);
		_summMibData.addTableObject("sm801PEntry1", "swPortMgtPortType", 2, 4);
		_summMibData.addTableObject("sm801PEntry1", "swPortMgtSpeedDpxInUse", 4, 4);
		// This object receives the completion callback; it is set before fetchData is called.
		_summMibData.setMibDataUser(this);
		_summMibData.fetchData();
	}



    /**
     * Width is 49 pixels, or 91 for slot 9; height is the base image's height, or 50 when the
     * image is missing, in which case the new TYPE_INT_RGB bitmap stays black.
     */
    private void _createBitMap() {

        _baseImage = Utils.getCachedImage(_baseImagefile);
        int w = 49;
        if (getSlotIndex() == 9) w = 91;
        int h = 50;
        if (_baseImage != null) {
            h = _baseImage.getHeight(null);
        }

	    _buffImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        if (_baseImage != null) {
            // make sure the width isn't too wide
            if (_baseImage.getWidth(null) <= w) {
                _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
            }
            else {
                // Example: a 60-pixel source with w = 49 gives delta_w = (60 - 49) / 2 = 5, so the
                // source span from column 5 to 53 maps onto destination 0 to 48, trimming 5 pixels
                // on the left and 6 on the right.
                int source_w = _baseImage.getWidth(null);
                int source_h = _baseImage.getHeight(null);
                // get the source rectangle (crop equally left and right)
                int delta_w = (source_w - w) / 2;
                _buffImage.createGraphics().drawImage(_baseImage,
                                        0, 0, w - 1, source_h,
                                        delta_w, 0,
                                        (w + delta_w) - 1, source_h,
                                        null);
            }
        }
        // The icon wraps _buffImage itself, so drawing into _buffImage later shows on the button
        // after a repaint.
        _icon = new ImageIcon(_buffImage);
        _devButton = new DeviceButton(this, _icon);
    }

	/**
	 * Called for both fetch objects. Summary results update the cached link, duplex, speed and
	 * connector codes and the bitmap, but only when changed is true. Any other MibData refreshes
	 * the details window, which _updateDetails skips when no window is open.
	 */
	public synchronized void  dataFetchCompleted(MibData md, boolean changed) {

		if (md == _summMibData) {
			if (changed) {

				// In-use code decoding: 2 or 4 mean full duplex, 3 or 4 mean 100 Mbps. Example:
				// "4" sets both flags to "1", while "1" leaves both at "2".
				_fullDuplex = "2"; // set to half
				_100Mbps = "2";
				String fdxspd = _summMibData.getValue("swPortMgtSpeedDpxInUse", _instance);
				if ((fdxspd.equals("2")) ||
					(fdxspd.equals("4"))) {
						_fullDuplex = "1";
					}
				if ((fdxspd.equals("3")) ||
					(fdxspd.equals("4"))) {
					_100Mbps = "1";
				}

				_pLink = _summMibData.getValue("ifOperStatus", _instance);

				_connA = _summMibData.getValue("swPortMgtPortType", _instance);
				if (_connA.equals("1")) _connA = "10";
				else if (_connA.equals("5")) _connA = "13";

				// Runs after _pLink is set, because the square's colour depends on it.
				_updateBitMap();
			}
		}
		else {
			_updateDetails();  // _mibData
		}
	}

	public void  dataFetchError(MibData md, int errorCode) {
	}

	/**
	 * Returns the table model at once, still empty; the callback adds rows when the asynchronous
	 * fetch completes, then fires fireTableDataChanged so a bound table redraws. The callback
	 * walks rows by position from 0 to getInstanceCount.
	 */
	public AffectedDevicesTableModel getAffectedDevices() {

		_affDevMibData = new MibData(_agentSession);
		_affDevMibData.addTable("sm801PEntry", ".1.3.6.1.4.1.868.2.4.1.2.2.15.1");
		_affDevMibData.addTableObject("sm801PEntry", "sm801PBiaIndex", 2, 2);
		_affDevMibData.addTableObject("sm801PEntry", "sm801PSlotIndex", 3, 2);
		_affDevMibData.addTableObject("sm801PEntry", "sm801PGroups", 4, 4);
		_affDevMibData.addTableObject("sm801PEntry", "sm801PCfgMatch", 5, 2);

		_affDevList = new LinkedList();
		_affDevTM = new AffectedDevicesTableModel(_affDevList);

		MibDataUser affDevUser = new MibDataUser(){
			public void dataFetchCompleted(MibData md, boolean changed) {
				for (int i = 0; i < _affDevMibData.getInstanceCount("sm801PEntry"); i++) {

					LinkedList row = new LinkedList();
					String match = _affDevMibData.getValue("sm801PCfgMatch", i);
					// we only care about devices that don't match
					if (match.equals("2") == false) {
						row.add(_affDevMibData.getValue("sm801PBiaIndex", i));
						row.add(_affDevMibData.getValue("sm801PSlotIndex", i));
						row.add(_affDevMibData.getValue("sm801PGroups", i));
						_affDevList.add(row);
					}
				}

				// The fetch object is released once read; the collected rows stay in _affDevList.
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

	/**
	 * Creates the details frame only once; while it exists, later calls just raise it. _dlg is
	 * assigned before showDetails(cp) starts the details fetch, since _updateDetails does nothing
	 * while _dlg is null.
	 */
	public synchronized void showDetails() {

		if (_dlg == null) {

			_dlg = new JFrame();
			String banner = Utils.getResourceString("GUI_SM801P_TITLE");
			banner += "  [" + getDeviceGroupControlString() + "]";
			_dlg.setTitle(banner);
			_dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
			JPanel cp = new JPanel();
			JScrollPane sp = new JScrollPane(cp);
			_dlg.setContentPane(sp);

			showDetails(cp);

			_dlg.setVisible(true);
			_dlg.pack();

			// Closing the window runs disposeDetails, which clears _dlg so the next showDetails
			// builds a fresh frame and a fresh fetch.
			_dlg.addWindowListener(
									new WindowAdapter() {
										public void windowClosing(WindowEvent e) {
											disposeDetails();
										}
									}
								);
		}
		else {
			Utils.raiseFrame(_dlg);
		}
	}

	/**
	 * Starts the details fetch, then lays out two rows: the identification fields beside the
	 * button grid, and a grid of link, control and counter widgets. The widgets stay empty until
	 * _updateDetails fills them from _mibData.
	 */
	public void showDetails(JComponent cp) {

		_initDetailsMibData();

		cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel pan11 = new JPanel();
		pan11.setLayout(new BoxLayout(pan11, BoxLayout.X_AXIS));

		JPanel cabBIAPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_CABBIA"));
		_cabBIAText = Utils.createNonEditJTextField(10);
		_cabBIAText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_CABBIA"));
		cabBIAPanel.add(_cabBIAText);

		JPanel portNumPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_PORTNUM"));
		_portNumText = Utils.createNonEditJTextField(4);
		_portNumText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_SLOTIX"));
		portNumPanel.add(_portNumText);

		JPanel portConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_PORT_CONN"));
		_portConnText = Utils.createNonEditJTextField(25);
		_portConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
		portConnPanel.add(_portConnText);

	// Button panel
		JPanel btnPanel = Utils.createFixedHeightJPanel();
		btnPanel.setLayout(new GridLayout(2,3));

		JButton helpBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));
		helpBtn.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_HELP"));
		helpBtn.addActionListener(AppUtils.createHelpBtnActionListener("sm801.html"));

		JButton refreshBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
		refreshBtn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REFRESH"));
		// Refetches the same _mibData; completion goes through dataFetchCompleted to
		// _updateDetails.
		refreshBtn.addActionListener(
				new ActionListener() {
						public void actionPerformed(ActionEvent e) {
								_mibData.fetchData();
						}
				});


		JButton countersBtn = new JButton(Utils.getResourceString("GUI_SMACF100P_TAB_COUNTERS"));

		countersBtn.addActionListener(
				new ActionListener() {
						public void actionPerformed(ActionEvent ae) {
								// The counters window is built on the first click and reused after
								// that; its close listener clears the reference so the next click
								// builds a new one.
								if (_countersDlg == null) {
										_countersDlg = new DevMilanPCounters(_agentSession, getCabinetBiaIndex(), getSlotIndex());
										_countersDlg.showDetails();
										_countersDlg.addWindowListener(
												new WindowAdapter() {
														public void windowClosing(WindowEvent e) {
																_countersDlg = null;
														}
												}
										);
								}

								_countersDlg.showDetails();
						}
				}
		);


	// Default links first; setURLLinks replaces them on each details refresh.
	_pmURL = Utils.getResourceString("URL_DEV_DEFAULT_PM");
	_pmActionListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Utils.startBrowser(_pmURL);
			}
		};
	_dsURL = Utils.getResourceString("URL_DEV_DEFAULT_DS");
	_dsActionListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Utils.startBrowser(_dsURL);
			}
		};

	JButton pmBtn = null;
	JButton dsBtn = null;
	// Both listeners were just assigned, so this branch always runs and both buttons exist before
	// they are added to btnPanel.
	if (_pmActionListener != null ||
		_dsActionListener != null) {
		JPanel DSPanel = new JPanel(new GridLayout(2, 1, 5, 5));
		DSPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		if ( _pmActionListener != null) {
			pmBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_DEVICE_PM"));
			pmBtn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DS"));
			pmBtn.addActionListener(_pmActionListener);
		}
		if ( _dsActionListener != null) {
			dsBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_DEVICE_DS"));
			dsBtn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DS"));
			dsBtn.addActionListener(_dsActionListener);
		}
	}

		// Five buttons fill the 2 by 3 grid row by row: three in the first row, two in the second.
		btnPanel.add(helpBtn);
		btnPanel.add(dsBtn);
		btnPanel.add(countersBtn);
		btnPanel.add(refreshBtn);
		btnPanel.add(pmBtn);

		pan11.add(portNumPanel);
		pan11.add(portConnPanel);
		pan11.add(btnPanel);

		pan1.add(pan11);

		JPanel pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new FlowLayout(FlowLayout.LEADING));

		// Receives exactly twelve widgets below, four rows of three, in the order they are added.
		JPanel pan3a = new JPanel(new GridLayout2(4, 3));

		String enabledLabel = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");

		_link = new LabeledStateBox(Utils.getResourceString("GUI_SMACF100P_LABEL_LINK_IND"));
		_link.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_LINK_IND_STATUS"));


		_portEnabled = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_PORT_ENABLED"),
					enabledLabel, 1);

		// Toggles ifAdminStatus for this port through _mibData; _mibData must already exist here,
		// which is why _initDetailsMibData runs at the top of this method.
		_portEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
				_mibData, "ifAdminStatus", _instance));
		_portEnabled.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_PORT_ENABLED"));
		_portEnabled.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_PORT_ENABLED_ENABLE"));
		_portEnabled.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_PORT_ENABLED_DISABLE"));

		_flowControl = new EnableDisableControl(Utils.getResourceString("GUI_COMMON_GROUP_FLOW_CONTROL"),
				enabledLabel, 2);
		_flowControl.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
				_mibData, "swPortMgtFlowCtrlAdmin", _instance));
		_flowControl.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FLOW_CONTROL"));
		_flowControl.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FLOW_CONTROL_ENABLE"));
		_flowControl.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FLOW_CONTROL_DISABLE"));

		// the flow control state
		_flowState = new LabeledStateBox(3,Utils.getResourceString("GUI_COMMON_GROUP_FLOW_STATE"), 2);
		_flowState.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FLOW_STATE"));
		// States 1, 2 and 3 of the in-use flow control code show as orange, green and gray; the
		// box is placed inside the flow control group.
		_flowState.setStateColor(1, Color.orange);
		_flowState.setStateColor(2, Color.green);
		_flowState.setStateColor(3, Color.gray);

		_flowControl.add(_flowState);

		_autoNego = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_AUTO_NEGOTIATION"),
					enabledLabel, 1);
		// If the admin value is "7" (auto-negotiate), writes back the in-use speed/duplex code,
		// e.g. "4", and re-enables the speed and duplex controls; otherwise writes "7" and
		// disables them. The controls change at once, before any refetch.
		_autoNego.setButtonActionListener(new ActionListener()
			{
					public void actionPerformed(ActionEvent e) {
						String newState = "1";
						String curState = _mibData.getValue("swPortMgtSpeedDpxAdmin", _instance);
						if (curState.equals("7")) {
							newState = _mibData.getValue("swPortMgtSpeedDpxInUse", _instance);
							_speed.setEnabled(true);
							_dupMode.setEnabled(true);
						}
						else {
							newState = "7";  // autoNegotiate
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
                        Utils.getResourceString("GUI_COMMON_LABEL_100MBPS"),
                        1,
                        3,
                        null,
                        Utils.getResourceString("GUI_SMACF100P_BTN_SET_100MBPS")
                        ,
                        Utils.getResourceString("GUI_SMACF100P_BTN_SET_10MBPS")
            );

        // Flips speed and keeps duplex: 1 becomes 3, 2 becomes 4, 3 becomes 1, 4 becomes 2. Any
        // other admin value, such as "7", writes "1".
        _speed.setButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                String newState = "1";
                String curState = _mibData.getValue("swPortMgtSpeedDpxAdmin", _instance);
                if (curState.equals("1")) {
                	newState = "3";
                }
                if (curState.equals("2")) {
                	newState = "4";
                }
                if (curState.equals("3")) {
                	newState = "1";
                }
                if (curState.equals("4")) {
                	newState = "2";
                }
                _mibData.setValue("swPortMgtSpeedDpxAdmin", _instance, newState);
            }});

        _speed.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_CDTS_STATUS"));
        _speed.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_SET_100MBPS"));
        _speed.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_SET_10MBPS"));


		_dupMode = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_DUPLEX_MODE"),
						Utils.getResourceString("GUI_SMACF100P_LABEL_FULL_DUPLEX"),
						1,
                        3,
                        null,
                        Utils.getResourceString("GUI_CGFEB100_BTN_SET_FULL_DUPLEX")
                        ,
                        Utils.getResourceString("GUI_CGFEB100_BTN_SET_HALF_DUPLEX")
            );
        // Flips duplex and keeps speed: 1 and 2 swap, 3 and 4 swap. Any other admin value writes
        // "1".
        _dupMode.setButtonActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
				String newState = "1";
				String curState = _mibData.getValue("swPortMgtSpeedDpxAdmin", _instance);
				if (curState.equals("1")) {
				   newState = "2";
				}
				if (curState.equals("2")) {
				   newState = "1";
				}
				if (curState.equals("3")) {
				   newState = "4";
				}
				if (curState.equals("4")) {
				   newState = "3";
				}
                _mibData.setValue("swPortMgtSpeedDpxAdmin", _instance, newState);
            }});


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


		// The add order sets the grid position, filled left to right and row by row.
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

	/**
	 * Returns no group text, so the details title ends with an empty bracket pair.
	 */
	public String getDeviceGroupControlString() {
		return "";
	}

	/**
	 * Stores nothing for either null or non-null input.
	 */
	public void setDeviceGroupControlString(String grpCtrlString) {

		if (grpCtrlString != null) {
			return;
		}
	}

	/**
	 * Looks up model-specific link keys and falls back to the default keys when the lookup returns
	 * the key itself, which this code takes as a missing resource.
	 */
	private void setURLLinks() {
		String ds = null;
		String pm = null;
		ds = "URL_DEV_SM801P_DS";
		pm = "URL_DEV_SM801P_PM";

		_dsURL = Utils.getResourceString(ds);
		if (_dsURL.equals(ds)) _dsURL = Utils.getResourceString("URL_DEV_DEFAULT_DS");

		_pmURL = Utils.getResourceString(pm);
		if (_pmURL.equals(pm)) _pmURL = Utils.getResourceString("URL_DEV_DEFAULT_PM");
	}


	/**
	 * Fills every details widget from the latest _mibData values and returns at once when no
	 * window is open. Each counter value must parse as a decimal long; otherwise Long.parseLong
	 * throws NumberFormatException and the widgets after that point keep their old text.
	 */
	private void _updateDetails() {
		if (_dlg == null) return;

		setURLLinks();

		_cabBIAText.setText(getCabinetBiaIndex());
		_portNumText.setText(String.valueOf(getSlotIndex()));

		_portConnText.setText(CpsConnector.getConnectorDescr(_connA));

		_link.setState(_mibData.getValue("ifOperStatus", _instance));

		// Same in-use decoding as the summary path; e.g. "2" gives speed "2" (10 Mbps) and dx "1"
		// (full duplex).
		String speed = "2";
		String dx = "2";
		String fdxspd = _mibData.getValue("swPortMgtSpeedDpxInUse", _instance);
		if ((fdxspd.equals("2")) ||
			(fdxspd.equals("4"))) {
				dx = "1";
			}
		if ((fdxspd.equals("3")) ||
			(fdxspd.equals("4"))) {
			speed = "1";
		}
		_speed.updateState(speed);
		_dupMode.updateState(dx);

		_portEnabled.updateState(_mibData.getValue("ifAdminStatus", _instance));
		_flowControl.updateState(_mibData.getValue("swPortMgtFlowCtrlAdmin", _instance));
		_flowState.setState(_mibData.getValue("swPortMgtFlowCtrlInUse", _instance));
		// Admin value "7" means auto-negotiate: the auto box shows "1" and the manual speed and
		// duplex controls are disabled; any other value shows "2" and enables them.
		fdxspd = _mibData.getValue("swPortMgtSpeedDpxAdmin", _instance);
		String aneg;
		if (fdxspd.equals("7")) {
			aneg = "1";
			_speed.setEnabled(false);
			_dupMode.setEnabled(false);
		}
		else {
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
    	// Good received = unicast + non-unicast; e.g. 1000 and 25 give 1025.
    	long rxc = Long.parseLong(_inUcastPkts) + Long.parseLong(_inNUcastPkts);
		_inGoodPkts = "" + rxc;
		_inGudText.setText(_inGoodPkts);

		// Bad received adds input errors, unknown protocols and FCS errors from the Ethernet
		// statistics table.
		rxc = Long.parseLong(_inErrors) + Long.parseLong(_inUnknownProtos)
              + Long.parseLong(_mibData.getValue("dot3StatsFCSErrors", _instance));
		_inBadPkts = "" + rxc;
		_inBadText.setText(_inBadPkts);

		rxc = Long.parseLong(_outUcastPkts) + Long.parseLong(_outNUcastPkts);
		_outGoodPkts = "" + rxc;
		_outGudText.setText(_outGoodPkts);

		// Bad sent is ifOutErrors alone.
		rxc = Long.parseLong(_outErrors);
		_outBadPkts = "" + rxc;
		_outBadText.setText(_outBadPkts);

		String s1, s2;
		// Collisions = single + multiple collision frames; e.g. 3 and 4 give 7. The abort count
		// comes from internal MAC transmit errors.
		s1 = _mibData.getValue("dot3StatsSingleCollisionFrames", _instance);
		s2 = _mibData.getValue("dot3StatsMultipleCollisionFrames", _instance);
		rxc = Long.parseLong(s1) + Long.parseLong(s2);
		_ioColls = "" + rxc;
		_ioCollsText.setText(_ioColls);
		rxc = Long.parseLong(_mibData.getValue("dot3StatsInternalMacTransmitErrors", _instance));
		_outAborts = "" + rxc;
		_outAbortText.setText(_outAborts);

    }

	/**
	 * Replaces _mibData with a new fetch object for this port covering three tables: the interface
	 * table, the Ethernet statistics table and the port-management row. The port-management row is
	 * keyed by getSlotIndex, the other two by _instance. disposeDetails releases the object.
	 */
	private void _initDetailsMibData() {
		_mibData = new MibData(_agentSession);

		String instance = "" + getSlotIndex();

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

		_mibData.addTable("sm801PEntry2", ".1.3.6.1.4.1.835.6.10.2.2.1.1", instance, true);
		_mibData.addTableObject("sm801PEntry2", "swPortMgtPortType", 2, 2);
		_mibData.addTableObject("sm801PEntry2", "swPortMgtSpeedDpxAdmin", 3, 2);
		_mibData.addTableObject("sm801PEntry2", "swPortMgtSpeedDpxInUse", 4, 2);
		_mibData.addTableObject("sm801PEntry2", "swPortMgtFlowCtrlAdmin", 5, 2);
		_mibData.addTableObject("sm801PEntry2", "swPortMgtFlowCtrlInUse", 6, 2);
		// This object is the receiver; because md is not _summMibData, completion takes the
		// details branch of dataFetchCompleted.
		_mibData.setMibDataUser(this);
		_mibData.fetchData();
	}

	/**
	 * Releases the window, the details fetch and any counters window, then drops the widget
	 * references; afterwards _updateDetails exits early because _dlg is null. A second call does
	 * nothing more, since each release step checks for null first.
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
		if ( _countersDlg != null) {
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
	 * Builds multi-line text from the summary fetch: model, fixed description, port number and
	 * link, then speed and duplex only when the link code is "1". Each status word is followed by
	 * its raw code; link "2" gives the down text, then "(2)".
	 */
	public String getDeviceSummary() {
		String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");

		String model = "SM801P";

		//
		// Link status
		//
		String link = _summMibData.getValue("ifOperStatus", _instance);
		String linkStatus;

		if (link.equals("1")) linkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		else if (link.equals("2")) linkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
		else linkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");

		linkStatus += "(" + link + ")";

		//
		// Build summary
		//
		String summary = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep + model + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + labelSep + "Milan 8-Port Intelligent Switch\n" +
			Utils.getResourceString("GUI_COMMON_GROUP_PORTNUM") + labelSep + getSlotIndex() + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK") + labelSep + linkStatus + "\n";

		if (link.equals("1")) {

			String speed = "2";
			String dx = "2";
			// Example: in-use "3" gives speed "1" and dx "2", so the 100 Mbps text with "(1)" and
			// the half-duplex text with "(2)".
			String fdxspd = _summMibData.getValue("swPortMgtSpeedDpxInUse", _instance);
			if ((fdxspd.equals("2")) ||
				(fdxspd.equals("4"))) {
					dx = "1";
				}
			if ((fdxspd.equals("3")) ||
				(fdxspd.equals("4"))) {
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
			}
			else if (dx.equals("3")) {
				dxStatus = Utils.getResourceString("DEVICE_SUM_COMMON_NEG");
			} else {
				dxStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
			}
			dxStatus += "(" + dx + ")";

			summary +=
				Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SPEED") + labelSep + speedStatus + "\n"
				+ Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DUPLEX") + labelSep + dxStatus + "\n";
		}

		return summary;
	}

			/**
			 * Return codes cached by the last changed summary fetch; before that fetch they are
			 * empty strings, and getConnA returns null.
			 */
			public String getLinkStatus() {
			return _pLink;
			}
			public String getDuplexStatus() {
			return _fullDuplex;
			}
			public String getSpeedStatus() {
			return _100Mbps;
			}
			public String getConnA() { return _connA; }
			public String getConnB() { return _connBStr; }
			/**
			 * Stores the image in _buffImage1 only; the button keeps drawing _buffImage.
			 */
			public void setMainImage(BufferedImage bimg) {
			_buffImage1 = bimg;
			}


			/**
			 * Draws the green square when _pLink is "1" and the gray one otherwise, at the
			 * top-left of _buffImage; the rest of the base image stays. Because _icon wraps
			 * _buffImage, repainting the button is enough to show the change.
			 */
			private void _updateBitMap() {

			Image img;
			if (_pLink.equals("1")) {
					img = green;
				}
			else {
					img = gray;
				}

			_buffImage.createGraphics().drawImage(img, 0, 0, null);


				// repaint the button
				_devButton.repaint();
			}



}
