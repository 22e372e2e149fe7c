/*
 * Represents one SMACF100P port as a device: it draws a status icon, opens a detail window for
 * reading and toggling the port's settings, and reports a text summary and a table of affected
 * devices. The constructor builds the icon and starts a summary fetch into _summMibData. Each
 * completed summary fetch lands in dataFetchCompleted, which copies link, speed, duplex and
 * connector values into fields and repaints the icon. showDetails builds the Swing panels, and it
 * must create the details MibData before any widget, because every toggle listener is bound to
 * that object; each later details fetch calls _updateDetails to push values into the widgets.
 * disposeDetails closes the window, releases both details fetchers and the counters window, and
 * clears the widget fields.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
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
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class DevSmacf100P extends BaseDevice {

	/**
	 * Row key of this port in the per-port table, built as "1.<bia>.<slot>" (bia "7", slot 3 gives
	 * "1.7.3"); summary reads, detail reads and all toggle writes except the VLAN ones use it.
	 */
	private String _instance;
	private int    _devType;

	/**
	 * 91-pixel-wide RGB canvas that _updateBitMap paints status rectangles onto; _icon and
	 * _devButton wrap this same buffer, so drawing into it and repainting the button changes what
	 * is shown.
	 */
	private BufferedImage _buffImage  = null;
	private Image         _baseImage  = null;

	private ImageIcon     _icon;

	/**
	 * Chosen in the constructor from the slot index, and it must be set before _createBitMap loads
	 * it.
	 */
	private String        _baseImagefile;
	/**
	 * Last values copied from the summary fetch; they start as "" so the string comparisons in
	 * _updateBitMap and the getters never see null before the first fetch.
	 */
	private String        _fullDuplex = "";
	private String        _pLink      = "";
	private String        _100Mbps    = "";


	// graphics Vars
	private JTextField        _cabBIAText;
	private JTextField        _portNumText;
	private JTextField        _portConnText;
	private LabeledStateBox   _link;
	private LabeledStateBox   _sacStat;
	private JTextField        _portSpanTreeText;
	private JTextField        _portLastMacText;
	private EnableDisableControl _speed;
	private EnableDisableControl _portEnabled;
	private EnableDisableControl _SAChange;
	private EnableDisableControl _farEndFault;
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
	private EnableDisableControl _advPause;
	private EnableDisableControl _qosPause;
	private EnableDisableControl _qosPriority;
	private EnableDisableControl _dupMode;
	/**
	 * Created in showDetails and disposed and cleared in disposeDetails.
	 */
	private ConfigMgmt        _configMgmtTab;

	/**
	 * The listeners read _pmURL and _dsURL when clicked, not when created, so buttons built with
	 * the default URLs open the device-specific ones once setURLLinks has replaced them.
	 */
	ActionListener _pmActionListener;
	ActionListener _dsActionListener;

	String         _pmURL;
	String         _dsURL;

	/**
	 * Row key of the companion port whose connector is read alongside this one; see the
	 * constructor.
	 */
	String         _instance2;

	/**
	 * Connector codes for this port and the companion port; they stay null until a summary fetch
	 * reports a change.
	 */
	String         _connA = null;
	String         _connBStr = null;

	/**
	 * State for the most recent getAffectedDevices call; each call replaces all three, so the
	 * anonymous user always fills the newest list.
	 */
	private MibData                  _affDevMibData = null;
	private AffectedDevicesTableModel _affDevTM     = null;
	private LinkedList               _affDevList    = null;

	/**
	 * Counters window for this port, or null when none is open; its own window-closing listener
	 * sets this back to null.
	 */
	DevSmacf100PCounters _countersDlg = null;

	/**
	 * Builds the icon and button first, then registers three tables in _summMibData and starts the
	 * asynchronous fetch, whose completion arrives in dataFetchCompleted.
	 */
	public DevSmacf100P(AgentSession agentSession, int devType,
			String biaIndex, int slotIndex, int flag) {
		super(agentSession, devType, biaIndex, slotIndex, flag);

		// Slot 5 uses sth.gif and every other slot uses rj45h.gif.
		if (slotIndex == 5) { 
			_baseImagefile = "sth.gif";
		}  
		else { 
			_baseImagefile = "rj45h.gif";
		}  

		// Runs before the fetch so _devButton exists when the first completion calls _updateBitMap
		// and repaints it.
		_createBitMap();

		// Summary data for this port
		_summMibData = new MibData(_agentSession);
		_instance = "1." + biaIndex + "." + slotIndex;
		_summMibData.addTable("smacf100PEntry", ".1.3.6.1.4.1.868.2.4.1.2.2.15.1", _instance, true);  

		// Columns read for the icon and the summary text; the detail fetch in _initDetailsMibData
		// registers the same column numbers.
		_summMibData.addTableObject("smacf100PEntry", "smacf100PGroups"               , 4, 4);
		_summMibData.addTableObject("smacf100PEntry", "smacf100PConnA"                , 6, 2);
		_summMibData.addTableObject("smacf100PEntry", "smacf100PLink"                 , 7, 2);
		_summMibData.addTableObject("smacf100PEntry", "smacf100P100Mbps"              , 8, 2);
		_summMibData.addTableObject("smacf100PEntry", "smacf100PFullDuplex"           , 9, 2);

		// The companion row is slot 1 when this port is slot 5 and slot 5 otherwise, so bia "7"
		// with slot 3 gives "1.7.5"; its connector column is registered under the name
		// smacf100PConnA2 so it does not collide with this port's smacf100PConnA.
		if (this.getSlotIndex() == 5) {
			_instance2 = "1." + this.getCabinetBiaIndex() + ".1";
		} 
		else {
			_instance2 = "1." + this.getCabinetBiaIndex() + ".5";
		} 
		_summMibData.addTable( "smacf100PEntry1", ".1.3.6.1.4.1.868.2.4.1.2.2.15.1", _instance2, true);
		_summMibData.addTableObject("smacf100PEntry1", "smacf100PConnA2", 6, 2);

		// Third table, indexed by the cabinet bia alone; its revision value is combined with the
		// connector codes in setURLLinks.
		_summMibData.addTable("smacf100Entry2", ".1.3.6.1.4.1.868.2.4.2.2.2.5.1", this.getCabinetBiaIndex(), true);
		_summMibData.addTableObject( "smacf100Entry2", "smacf100MRevision", 3, 2 );
		// The user is set before fetchData so the completion reaches dataFetchCompleted.
		_summMibData.setMibDataUser(this);
		_summMibData.fetchData();
	}

	/**
	 * Loads the base image and copies it into a fixed 91-pixel-wide buffer, then wraps the buffer
	 * in the icon and device button used to show this port.
	 */
	private void _createBitMap() {
		_baseImage = Utils.getCachedImage(_baseImagefile);

		int              w = 91;
		int              h = 49;

		// Height follows the base image; the 49-pixel default applies only when no image was
		// loaded, in which case the buffer stays blank.
		if(_baseImage != null) h = _baseImage.getHeight(null);

		_buffImage = new BufferedImage( w, h, BufferedImage.TYPE_INT_RGB );

		if(_baseImage != null) {
			// Images no wider than 91 pixels are drawn at the origin; wider ones are cropped
			// around the centre, so a 101-pixel source gives delta_w 5 and source columns 5 to 95
			// are drawn into buffer columns 0 to 90.
			if( _baseImage.getWidth(null) <= w ) {
				_buffImage.createGraphics().drawImage(_baseImage, 0, 0, null );
			} else {
				int source_w = _baseImage.getWidth(null);
				int source_h = _baseImage.getHeight(null);
				int delta_w  = (source_w - w) / 2;
				
				_buffImage.createGraphics().drawImage(_baseImage, 0, 0, w - 1, source_h, delta_w, 0, w + delta_w - 1, source_h, null);
			}
		}

		_icon       = new ImageIcon(_buffImage);

		_devButton = new DeviceButton(this, _icon );
	}

	/**
	 * Dispatches by fetcher: the summary fetch updates cached fields and the icon only when
	 * changed is true, while any other MibData delivered here, namely the details fetch, always
	 * goes to _updateDetails; the affected-devices fetch has its own user and never arrives here.
	 */
	public synchronized void dataFetchCompleted(MibData mibData, boolean changed) {
		if (mibData == _summMibData) {
			if (changed) {
				_fullDuplex   = _summMibData.getValue( "smacf100PFullDuplex", _instance );
				_pLink        = _summMibData.getValue( "smacf100PLink", _instance );
				_100Mbps      = _summMibData.getValue( "smacf100P100Mbps", _instance );
				
				_connA        = _summMibData.getValue( "smacf100PConnA", _instance );
				// The companion connector is stored under _instance2's row, so it is looked up
				// with that key rather than _instance.
				_connBStr     = _summMibData.getValue( "smacf100PConnA2", _instance2 );
	
				// Runs after all three status fields are copied, because it reads them.
				_updateBitMap();
			}
		}
		else { // details MibData
			_updateDetails();
		}

	}

	/**
	 * Fetch errors are ignored; the cached fields and widgets keep their previous values.
	 */
	public void dataFetchError(MibData mibData, int errCode) {
	}

	/**
	 * Starts a fetch of the whole per-port table and returns the table model at once, still empty;
	 * the rows arrive asynchronously when the fetch completes and the model is told to refresh.
	 */
	public AffectedDevicesTableModel getAffectedDevices() {
		_affDevMibData = new MibData(_agentSession);
		// No instance is given here, so every row of the table is fetched rather than this port's
		// row.
		_affDevMibData.addTable("smacf100PEntry", ".1.3.6.1.4.1.868.2.4.1.2.2.15.1");
		_affDevMibData.addTableObject("smacf100PEntry", "smacf100PBiaIndex"                , 2, 2);
		_affDevMibData.addTableObject("smacf100PEntry", "smacf100PSlotIndex"               , 3, 2);
		_affDevMibData.addTableObject("smacf100PEntry", "smacf100PGroups"                  , 4, 4);
		_affDevMibData.addTableObject("smacf100PEntry", "smacf100PCfgMatch"                , 5, 2);
		
		_affDevList = new LinkedList();
		_affDevTM   = new AffectedDevicesTableModel(_affDevList);

		MibDataUser affDevUser = new MibDataUser() {
			public void dataFetchCompleted(MibData mibData, boolean changed) {
				// Each fetched row becomes a list of bia index, slot index and group string, in
				// that order, matching how the rows are added below.
				for(int i=0; i<_affDevMibData.getInstanceCount("smacf100PEntry"); i++) {
					LinkedList row = new LinkedList();
					String match = _affDevMibData.getValue("smacf100PCfgMatch", i);

					// skip devices whose config match status is 2
					if (match.equals("2")) continue;

					row.add(_affDevMibData.getValue("smacf100PBiaIndex", i));
					row.add(_affDevMibData.getValue("smacf100PSlotIndex" , i));
					row.add(_affDevMibData.getValue("smacf100PGroups"    , i));
					_affDevList.add(row);
				}

				// The fetcher is used for one pass only, and the model is refreshed only after all
				// rows are in the list so the table redraws once with the full set.
				_affDevMibData.dispose();
				_affDevTM.fireTableDataChanged();
			}

			public void dataFetchError(MibData mibData, int errCode) {
			}
		};

		_affDevMibData.setMibDataUser(affDevUser);
		_affDevMibData.fetchData();
		return _affDevTM;
	}

	/**
	 * Reads the value cached by the last summary fetch, so it can lag behind a write made through
	 * the details fetcher until the summary is fetched again.
	 */
	public String getDeviceGroupControlString() {

		return _summMibData.getValue("smacf100PGroups" , _instance);
	}

	/**
	 * A null group string is ignored; other values are written through the details fetcher created
	 * in _initDetailsMibData.
	 */
	public void setDeviceGroupControlString(String groupString) {
		if (groupString == null) return;

		_mibData.setValue("smacf100PGroups", _instance, groupString);
	}

	/**
	 * Opens the detail frame the first time and only raises it on later calls while it is open.
	 */
	public synchronized void showDetails() {

		if (_dlg == null) {
			_dlg = new JFrame();

			// The title shows the group string as cached by the summary fetch when the frame is
			// built.
			String banner = Utils.getResourceString("GUI_SMACF100P_TITLE") + "  [" + getDeviceGroupControlString() + "]";

			_dlg.setTitle(banner);
			_dlg.setIconImage(Utils.getCachedImage("tn.jpg"));

			JPanel    cp         = new JPanel();
			JScrollPane sp       = new JScrollPane(cp);

			_dlg.setContentPane(sp);

			// Panels are filled before pack so the frame is sized to its contents.
			showDetails(cp);

			_dlg.setVisible(true);
			_dlg.pack();
			// Closing runs disposeDetails, which clears _dlg so the next showDetails call builds a
			// fresh frame.
			_dlg.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						disposeDetails();
					}
				});
		}
		else {
			// A second request while the frame exists brings it to the front instead of opening
			// another.
			Utils.raiseFrame(_dlg);
		}
	}

	/**
	 * Builds every detail panel into the given component in five stacked rows and starts the
	 * details fetch that fills them.
	 */
	public void showDetails(JComponent cp) {

		// Must run first: every toggle listener created below captures the current _mibData, so
		// calling it later would bind the buttons to an older fetcher or to null.
		_initDetailsMibData();

		cp.setLayout( new BoxLayout( cp, BoxLayout.Y_AXIS ));
		JPanel    pan1    = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING) );

		JPanel pan11 = new JPanel();
		pan11.setLayout(new BoxLayout(pan11, BoxLayout.X_AXIS));

		JPanel     cabBIAPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_CABBIA"));
		_cabBIAText = Utils.createNonEditJTextField(10);
		_cabBIAText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_CABBIA"));
		cabBIAPanel.add(_cabBIAText);

		JPanel     portNumPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_PORTNUM"));
		_portNumText = Utils.createNonEditJTextField(4);
		_portNumText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_SLOTIX"));
		portNumPanel.add(_portNumText);

		JPanel     portConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_PORT_CONN"));
		_portConnText = Utils.createNonEditJTextField(15);
		_portConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
		portConnPanel.add(_portConnText);

		// The grid has room for three boxes; only link and state-change status are placed in it.
		JPanel      statePanel = new JPanel(new GridLayout(3,1,0,0));
		_link = new LabeledStateBox(Utils.getResourceString("GUI_SMACF100P_LABEL_LINK_IND"));
		_link.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_LINK_IND_STATUS"));
		_sacStat = new LabeledStateBox(Utils.getResourceString("GUI_SMACF100P_LABEL_SAC_STAT"));
		_sacStat.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_SAC_STAT"));
		// State value 1 of the state-change box is shown in yellow.
		_sacStat.setStateColor(1, Color.yellow);
		statePanel.add(_link);
		statePanel.add(_sacStat);

		JPanel btnPanel = Utils.createFixedHeightJPanel();
		btnPanel.setLayout(new GridLayout(2,3));

		JButton helpBtn    = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));
		helpBtn.setToolTipText  (Utils.getResourceString("GUI_SMACF100P_TOOLTIP_HELP"));
		helpBtn.addActionListener( AppUtils.createHelpBtnActionListener("smacf100.html") );

		JButton        refreshBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
		refreshBtn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REFRESH"));
		// Refresh only refetches the details; its completion comes back through dataFetchCompleted
		// into _updateDetails.
		refreshBtn.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					_mibData.fetchData();
				}
			});

		JButton        countersBtn = new JButton(Utils.getResourceString("GUI_SMACF100P_TAB_COUNTERS"));
		countersBtn.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt ) {
					// Only one counters window is kept; a click while it is open shows the
					// existing one again.
					if (_countersDlg == null) {
						_countersDlg = new DevSmacf100PCounters(_agentSession, getCabinetBiaIndex(),getSlotIndex());
						_countersDlg.showDetails();
						// Clearing the field on close lets the next click build a new window.
						_countersDlg.addWindowListener(new WindowAdapter() {
								public void windowClosing(WindowEvent e) {
									_countersDlg = null;
								}
							});
					}
					_countersDlg.showDetails();
				}
			});

		// Default URLs until setURLLinks replaces them after the first details fetch.
		_pmURL = Utils.getResourceString("URL_DEV_DEFAULT_PM");
		_pmActionListener = new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					Utils.startBrowser(_pmURL);
				}
			};

		_dsURL = Utils.getResourceString("URL_DEV_DEFAULT_DS");
		_dsActionListener = new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					Utils.startBrowser(_dsURL);
				}
			};

		JButton pmBtn = null;

		JButton dsBtn = null;
		// Both listeners were assigned just above, so both buttons are always created and no null
		// reaches btnPanel.
		if( _pmActionListener != null || _dsActionListener != null ) {
			JPanel DSPanel = new JPanel(new GridLayout( 2, 1, 5, 5 ) );
			DSPanel.setAlignmentY( 0.0f );

			if( _pmActionListener != null ) {
				pmBtn = new JButton( Utils.getResourceString("GUI_COMMON_BTN_DEVICE_PM"));
				pmBtn.setToolTipText( Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DS" ) );
				pmBtn.addActionListener( _pmActionListener );
			}

			if( _dsActionListener != null ) {
				dsBtn = new JButton( Utils.getResourceString("GUI_COMMON_BTN_DEVICE_DS"));
				dsBtn.setToolTipText( Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DS" ) );
				dsBtn.addActionListener( _dsActionListener );
			}
		}

		// The 2 by 3 grid receives five buttons in this order, leaving the last cell empty.
		btnPanel.add(helpBtn);
		btnPanel.add(dsBtn);
		btnPanel.add(countersBtn);
		btnPanel.add(refreshBtn);
		btnPanel.add(pmBtn);

		pan11.add(cabBIAPanel);
		pan11.add(portNumPanel);
		pan11.add(portConnPanel);
		pan11.add(statePanel);
		pan11.add(btnPanel);

		pan1.add(pan11);

		JPanel pan2 = Utils.createFixedHeightJPanel();

		pan2.setLayout(new FlowLayout(FlowLayout.LEADING) );

		// Speed control with its own button captions; its toggle writes smacf100P100Mbps on this
		// port's row, the same column the icon uses for its right-hand rectangle.
		_speed = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_CDTS"),
										  Utils.getResourceString("GUI_COMMON_LABEL_100MBPS"),
										  1,
										  3,
										  null,
										  Utils.getResourceString("GUI_SMACF100P_BTN_SET_100MBPS"),
										  Utils.getResourceString("GUI_SMACF100P_BTN_SET_10MBPS"));

		_speed.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, 
																				   "smacf100P100Mbps",
																				   _instance));
		_speed.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_CDTS_STATUS"));
		_speed.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_SET_100MBPS"));
		_speed.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_SET_10MBPS"));

		JPanel portSpanTreePanel = new GroupBox(Utils.getResourceString("GUI_SMACF100P_GROUP_PORT_SPAN_TREE"));
		_portSpanTreeText = Utils.createNonEditJTextField(15);
		_portSpanTreeText.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_PORT_SPAN_TREE"));
		portSpanTreePanel.add(_portSpanTreeText);

		JPanel portLastMacPanel = new GroupBox(Utils.getResourceString("GUI_SMACF100P_GROUP_PORT_LAST_MAC"));
		_portLastMacText = Utils.createNonEditJTextField(15);
		_portLastMacText.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_PORT_LAST_MAC"));
		portLastMacPanel.add(_portLastMacText);

		pan2.add(_speed);
		pan2.add(portSpanTreePanel);
		pan2.add(portLastMacPanel);

		JPanel pan3 = Utils.createFixedHeightJPanel();

		pan3.setLayout(new FlowLayout(FlowLayout.LEADING) );

		// Four controls per row: the first eight are added below, and the pause, QoS and duplex
		// controls are added later as the third row to make twelve.
		JPanel pan3a = new JPanel( new GridLayout2(3,4) );

		String enabledLabel = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");
		String stateLabel;

		_portEnabled = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_PORT_ENABLED"),
												enabledLabel,
												1);

		_portEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, 
																						"smacf100PEnabled",
																						_instance));
		_portEnabled.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_PORT_ENABLED"));
		_portEnabled.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_PORT_ENABLED_ENABLE"));
		_portEnabled.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_PORT_ENABLED_DISABLE"));

		_SAChange = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_SAC"),
											 enabledLabel,
											 1);

		_SAChange.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, 
																					"smacf100PSACCfg",
																					_instance));
		_SAChange.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_SAC"));
		_SAChange.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_SAC_ENABLE"));
		_SAChange.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_SAC_DISABLE"));

		_farEndFault = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_FAREND_FAULT"),
												enabledLabel,
												1);

		_farEndFault.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, 
																						 "smacf100PFarEndFaultCfg",
																						 _instance));
		_farEndFault.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_FAREND_FAULT"));
		_farEndFault.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_FAREND_FAULT_ENABLE"));
		_farEndFault.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_FAREND_FAULT_DISABLE"));

		_autoNego = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_AUTO_NEGOTIATION"),
											 enabledLabel,
											 1);

		_autoNego.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, 
																					  "smacf100PAutoNegot",
																					  _instance));
		_autoNego.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_AUTO_NEGOTIATION"));
		_autoNego.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_AUTO_NEGOTIATION_ENABLE"));
		_autoNego.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_AUTO_NEGOTIATION_DISABLE"));

		// stateLabel is reused for each of the four advertised-mode controls, each picking up its
		// own caption.
		stateLabel = Utils.getResourceString("GUI_SMACF100P_LABEL_10MBPS_HDX");
		_10mbpsHDX = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_ADV_10MBPS_HDX"),
											  stateLabel,
											  1);

		_10mbpsHDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, 
																					   "smacf100PAdv10HDX",
																					   _instance));
		_10mbpsHDX.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_ADV_10MBPS_HDX"));
		_10mbpsHDX.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_ADV_10MBPS_HDX_ENABLE"));
		_10mbpsHDX.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_ADV_10MBPS_HDX_DISABLE"));

		stateLabel = Utils.getResourceString("GUI_SMACF100P_LABEL_10MBPS_FDX");
		_10mbpsFDX = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_ADV_10MBPS_FDX"),
											  stateLabel,
											  1);

		_10mbpsFDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, 
																					  "smacf100PAdv10FDX",
																					   _instance));
		_10mbpsFDX.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_ADV_10MBPS_FDX"));
		_10mbpsFDX.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_ADV_10MBPS_FDX_ENABLE"));
		_10mbpsFDX.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_ADV_10MBPS_FDX_DISABLE"));

		stateLabel = Utils.getResourceString("GUI_SMACF100P_LABEL_100MBPS_HDX");
		_100mbpsHDX = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_ADV_100MBPS_HDX"),
											   stateLabel,
											   1);

		_100mbpsHDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, 
																						"smacf100PAdv100HDX",
																						_instance));
		_100mbpsHDX.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_ADV_100MBPS_HDX"));
		_100mbpsHDX.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_ADV_100MBPS_HDX_ENABLE"));
		_100mbpsHDX.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_ADV_100MBPS_HDX_DISABLE"));

		stateLabel = Utils.getResourceString("GUI_SMACF100P_LABEL_100MBPS_FDX");
		_100mbpsFDX = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_ADV_100MBPS_FDX"),
											   stateLabel,
											   1);

		_100mbpsFDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, 
																						"smacf100PAdv100FDX",
																						_instance));
		_100mbpsFDX.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_ADV_100MBPS_FDX"));
		_100mbpsFDX.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_ADV_100MBPS_FDX_ENABLE"));
		_100mbpsFDX.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_ADV_100MBPS_FDX_DISABLE"));

		pan3a.add(_portEnabled);
		pan3a.add(_SAChange);
		pan3a.add(_farEndFault);
		pan3a.add(_autoNego);

		pan3a.add(_10mbpsHDX);
		pan3a.add(_10mbpsFDX);
		pan3a.add(_100mbpsHDX);
		pan3a.add(_100mbpsFDX);

		pan3.add(pan3a);

		JPanel pan4 = Utils.createFixedHeightJPanel();
		pan4.setLayout(new FlowLayout(FlowLayout.LEADING) );

		JPanel pan4a = Utils.createFixedHeightJPanel();
		pan4a.setLayout( new BoxLayout( pan4a, BoxLayout.X_AXIS ));

		JPanel pan4a1 = Utils.createFixedHeightJPanel();
		pan4a1.setLayout( new BoxLayout( pan4a1, BoxLayout.Y_AXIS ));

		_blockMgmt = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_BLOCK_MGMT"),
											  Utils.getResourceString("GUI_SMACF100P_LABEL_BLOCKED"),
											  1,
											  3,
											  null,
											  Utils.getResourceString("GUI_SMACF100P_BTN_BLOCK"),
											  Utils.getResourceString("GUI_SMACF100P_BTN_PASS"));

		_blockMgmt.setAlignmentY(0.0f);
		_blockMgmt.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, 
																					   "smacf100PBlockMgmt",
																					   _instance));
		_blockMgmt.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_BLOCK_MGMT"));
		_blockMgmt.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_BLOCK_MGMT_ENABLE"));
		_blockMgmt.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_BLOCK_MGMT_DISABLE"));

		JPanel vlanRulesPanel = new GroupBox(Utils.getResourceString("GUI_SMACF100P_GROUP_VLAN_RULES"));
		vlanRulesPanel.setAlignmentY(0.0f);
		// Five VLAN port controls go into a 2 by 3 grid, leaving one cell empty.
		vlanRulesPanel.setLayout( new GridLayout(2,3 ));

		// Each control toggles one row of the blocking column; see _createVlanPort.
		_vlanPort1 = _createVlanPort(1);
		_vlanPort2 = _createVlanPort(2);
		_vlanPort3 = _createVlanPort(3);
		_vlanPort4 = _createVlanPort(4);
		_vlanPort5 = _createVlanPort(5);
		vlanRulesPanel.add(_vlanPort1);
		vlanRulesPanel.add(_vlanPort2);
		vlanRulesPanel.add(_vlanPort3);
		vlanRulesPanel.add(_vlanPort4);
		vlanRulesPanel.add(_vlanPort5);

		pan4a.add(_blockMgmt);
		pan4a.add(vlanRulesPanel);

		pan4.add(pan4a);

		JPanel pan5 = Utils.createFixedHeightJPanel();
		pan5.setLayout(new FlowLayout(FlowLayout.LEADING) );

		_advPause = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_ADV_PAUSE"),
											 Utils.getResourceString("GUI_SMACF100P_LABEL_ADV_PAUSE"),
											 1);

		_advPause.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, 
																					  "smacf100PAdvPause",
																					  _instance));
		_advPause.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_ADV_PAUSE"));
		_advPause.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_ADV_PAUSE_ENABLE"));
		_advPause.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_ADV_PAUSE_DISABLE"));

		_qosPause = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_QOS_PAUSE"),
											 enabledLabel,
											 1);
		_qosPause.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, 
																					  "smacf100PQosPause",
																					  _instance));

		_qosPause.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_QOS_PAUSE"));
		_qosPause.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_QOS_PAUSE_ENABLE"));
		_qosPause.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_QOS_PAUSE_DISABLE"));

		_qosPriority = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_QOS_PRIORITY"),
												Utils.getResourceString("GUI_SMACF100P_LABEL_HIGH_PRIORITY_PORT"),
												1,
												3,
												null,
												Utils.getResourceString("GUI_SMACF100P_BTN_DEFAULT"),
												Utils.getResourceString("GUI_SMACF100P_BTN_HIGH"));

		_qosPriority.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, 
																						 "smacf100PQosPriority",
																						 _instance));
		_qosPriority.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_QOS_PRIORITY"));
		_qosPriority.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_QOS_PRIORITY_ENABLE"));
		_qosPriority.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_QOS_PRIORITY_DISABLE"));

		_dupMode = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_DUPLEX_MODE"),
											Utils.getResourceString("GUI_SMACF100P_LABEL_FULL_DUPLEX"),
											1);

		_dupMode.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, 
																					 "smacf100PFullDuplex",
																					 _instance));
		_dupMode.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_DUPLEX_MODE"));
		_dupMode.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_DUPLEX_MODE_ENABLE"));
		_dupMode.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_DUPLEX_MODE_DISABLE"));

		// These four make the third row of pan3a.
		pan3a.add(_advPause);
		pan3a.add(_qosPause);
		pan3a.add(_qosPriority);
		pan3a.add(_dupMode);

		JPanel pan6 = new JPanel( new FlowLayout(FlowLayout.LEADING));

		JTabbedPane tabbedPane = new JTabbedPane();
		pan6.add(tabbedPane);

		// The tab works on the group column of this device; it is updated from the config match
		// value in _updateDetails.
		_configMgmtTab = new ConfigMgmt(this, "smacf100PGroups", _agentSession, 2);

		JPanel cTab = new JPanel( new FlowLayout(FlowLayout.LEADING));
		cTab.add(_configMgmtTab);
		cTab.setName(_configMgmtTab.getName());
		tabbedPane.add(cTab);

		cp.add(pan1);
		cp.add(pan2);
		cp.add(pan3);
		cp.add(pan4);
		cp.add(pan6);

		// In read-only mode every toggle control is disabled; the VLAN control for this port's own
		// number was already disabled in _createVlanPort.
		if (_agentSession.isReadOnlyMode()) {
			_speed.setEnabled(false);
			_portEnabled.setEnabled(false);
			_SAChange.setEnabled(false);
			_farEndFault.setEnabled(false);
			_autoNego.setEnabled(false);

			_10mbpsHDX.setEnabled(false);
			_10mbpsFDX.setEnabled(false);
			_100mbpsHDX.setEnabled(false);
			_100mbpsFDX.setEnabled(false);

			_blockMgmt.setEnabled(false);

			_vlanPort1.setEnabled(false);
			_vlanPort2.setEnabled(false);
			_vlanPort3.setEnabled(false);
			_vlanPort4.setEnabled(false);
			_vlanPort5.setEnabled(false);

			_advPause.setEnabled(false);
			_qosPause.setEnabled(false);
			_qosPriority.setEnabled(false);
			_dupMode.setEnabled(false);
		}
	}

	/**
	 * Paints two status rectangles over the base image in the shared buffer and repaints the
	 * button; slot 5 keeps its plain base image.
	 */
	private void _updateBitMap() {
		if( getSlotIndex() == 5 ) return; // slot 5 image is not updated

		Image grayRect   = Utils.getHorizCachedImage("grayrect.gif");
		Image greenRect  = Utils.getHorizCachedImage("greenrect.gif");
		Image yellowRect = Utils.getHorizCachedImage("yellowrect.gif");

		Image img;
		// Left rectangle at x 18 is green when full duplex is "1" and yellow for any other value,
		// including "".
		if( _fullDuplex.equals("1") ) {
			img = greenRect;
		} else {
			img = yellowRect;
		}

		// A missing rectangle image leaves that area as it was.
		if(img != null) {
			_buffImage.createGraphics().drawImage(img, 18, 0, null );
		}

		// Right rectangle at x 56: the else belongs to this outer test, so the rectangle is gray
		// when the link is not "1", and with link "1" it is green for 100Mbps "1" and yellow
		// otherwise.
		if (_pLink.equals("1")) // port link status

			if( _100Mbps.equals("1") ) {
				img = greenRect;
			} else {
				img = yellowRect;
			}
		else { // port link status
			img = grayRect;
		}

		if(img != null) _buffImage.createGraphics().drawImage(img, 56, 0, null );

		// The buffer was changed in place, so the button must repaint to show it.
		_devButton.repaint();
	}     

	/**
	 * Builds resource keys for the data sheet and manual URLs from the connector codes and the
	 * revision, falling back to the default URLs when no specific entry is found.
	 */
	private void setURLLinks () {
		String mRevision = "";
		String ds = null;
		String pm = null;

		mRevision = _summMibData.getValue("smacf100MRevision", this.getCabinetBiaIndex());
		//  Get URL (String index) for DS and PM

		if (this.getSlotIndex() == 5) {
			// Slot 5 puts the companion connector first and the others put this port's first, so
			// connA "2", companion "4" and revision "3" give "URL_DEV_SMACF24-3_DS" on slot 3 and
			// "URL_DEV_SMACF42-3_DS" on slot 5.
			ds = "URL_DEV_SMACF" + _connBStr + _connA + "-" + mRevision + "_DS";
			pm = "URL_DEV_SMACF" + _connBStr + _connA + "-" + mRevision + "_PM";
		} 
		else {
			ds = "URL_DEV_SMACF" + _connA + _connBStr + "-" + mRevision + "_DS";
			pm = "URL_DEV_SMACF" + _connA + _connBStr + "-" + mRevision + "_PM";
		} 

		// Update the PM and DS strings with the proper values
		_dsURL = Utils.getResourceString(ds);
		// A lookup that hands back the key itself is taken as having no entry, and the default URL
		// is used instead.
		if (_dsURL.equals(ds)) _dsURL = Utils.getResourceString("URL_DEV_DEFAULT_DS");
		_pmURL = Utils.getResourceString(pm);
		if (_pmURL.equals(pm)) _pmURL = Utils.getResourceString("URL_DEV_DEFAULT_PM");
	}

	/**
	 * Pushes the latest details values into every widget; it does nothing unless the frame from
	 * showDetails() is open, which also keeps late fetch completions after disposeDetails from
	 * touching cleared fields.
	 */
	private void _updateDetails() {
		if (_dlg == null) return;
		// URLs are recomputed on each details fetch so the buttons follow the cached connector
		// codes and revision.
		setURLLinks();
		_cabBIAText.setText(getCabinetBiaIndex());
		_portNumText.setText(String.valueOf(getSlotIndex()));
		// The connector description comes from the summary-cached _connA, not from the details
		// fetch.
		_portConnText.setText(CpsConnector.getConnectorDescr(_connA));

		_link.setState( _mibData.getValue( "smacf100PLink", _instance ));
		_sacStat.setState( _mibData.getValue( "smacf100PSACStat", _instance ));

		_speed.updateState(_mibData.getValue("smacf100P100Mbps", _instance));

		_portSpanTreeText.setText(AppUtils.getPortSpanningTreeStateDescr(_mibData.getValue("smacf100PSTPState", _instance)));
		_portLastMacText.setText(Utils.macString(_mibData.getValue("smacf100PLastMAC", _instance), ":"));

		_portEnabled.updateState(_mibData.getValue("smacf100PEnabled", _instance));
		_SAChange.updateState( _mibData.getValue("smacf100PSACCfg", _instance));
		// The far-end fault control shows the status column while its toggle writes the config
		// column.
		_farEndFault.updateState(_mibData.getValue("smacf100PFarEndFaultStat", _instance));
		_autoNego.updateState(_mibData.getValue("smacf100PAutoNegot", _instance));

		_10mbpsHDX.updateState(_mibData.getValue("smacf100PAdv10HDX", _instance));
		_10mbpsFDX.updateState(_mibData.getValue("smacf100PAdv10FDX", _instance));
		_100mbpsHDX.updateState(_mibData.getValue("smacf100PAdv100HDX", _instance));
		_100mbpsFDX.updateState(_mibData.getValue("smacf100PAdv100FDX", _instance));

		_blockMgmt.updateState(_mibData.getValue("smacf100PBlockMgmt", _instance));

		// With bia "7" and slot 3 this is ".7.3", and prefixing the port number gives "2.7.3", the
		// same keys registered in _initDetailsMibData and written by _createVlanPort.
		String commonInstance = "." + String.valueOf(getCabinetBiaIndex()) + "." + String.valueOf(getSlotIndex());
		_vlanPort1.updateState(_mibData.getValue("smacf100PBlockPort", "1" + commonInstance));
		_vlanPort2.updateState(_mibData.getValue("smacf100PBlockPort", "2" + commonInstance));
		_vlanPort3.updateState(_mibData.getValue("smacf100PBlockPort", "3" + commonInstance));
		_vlanPort4.updateState(_mibData.getValue("smacf100PBlockPort", "4" + commonInstance));
		_vlanPort5.updateState(_mibData.getValue("smacf100PBlockPort", "5" + commonInstance));

		_advPause.updateState(_mibData.getValue("smacf100PAdvPause", _instance));
		_qosPause.updateState(_mibData.getValue("smacf100PQosPause", _instance));
		_qosPriority.updateState(_mibData.getValue("smacf100PQosPriority", _instance));
		_dupMode.updateState(_mibData.getValue("smacf100PFullDuplex", _instance));

		// The config match value drives the config tab's display.
		_configMgmtTab.update( _mibData.getValue("smacf100PCfgMatch", _instance ));
	}

	/**
	 * Builds the control for one VLAN port number, with captions and tooltips chosen by that
	 * number and a toggle writing the blocking column on the matching row.
	 */
	private EnableDisableControl _createVlanPort(int port) {
		String portStr = String.valueOf(port);

		EnableDisableControl vlanPort;
		Insets margin = new Insets( 0, 0, 0, 0 );

		vlanPort = new EnableDisableControl("", Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_" + portStr), 
											1,
											3,
											null,
											Utils.getResourceString("GUI_SMACF100P_BTN_BLOCK_" + portStr),
											Utils.getResourceString("GUI_SMACF100P_BTN_PASS_" + portStr));

		vlanPort.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, 
																					 "smacf100PBlockPort",
																					 portStr + "." + getCabinetBiaIndex() + "." + getSlotIndex()));
		vlanPort.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_VLAN_RULES_PORT"));
		vlanPort.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_VLAN_RULES_PORT_PASS_" + portStr));
		vlanPort.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_VLAN_RULES_PORT_BLOCK_" + portStr));
		// State 1 is shown gray and state 2 green.
		vlanPort.setStateColor(1, Color.gray);
		vlanPort.setStateColor(2, Color.green);

		// The control for the port number equal to this port's own slot is disabled, so a port
		// cannot change its own blocking entry.
		if (this.getSlotIndex() == port) vlanPort.setEnabled(false);

		return vlanPort;
	}

	/**
	 * Creates a new details fetcher on every call, replacing _mibData, registers the per-port
	 * columns and the five VLAN rows, and starts the fetch whose completion reaches
	 * dataFetchCompleted.
	 */
	private void _initDetailsMibData() {
		_mibData = new MibData(_agentSession);

		String instance = "1." + this.getCabinetBiaIndex() + "." + this.getSlotIndex();
		_mibData.addTable( "smacf100PEntry", ".1.3.6.1.4.1.868.2.4.1.2.2.15.1", instance, true);

		_mibData.addTableObject("smacf100PEntry", "smacf100PGroups"            ,  4, 4);
		_mibData.addTableObject("smacf100PEntry", "smacf100PCfgMatch"          ,  5, 2);
		_mibData.addTableObject("smacf100PEntry", "smacf100PConnA"             ,  6, 2);
		_mibData.addTableObject("smacf100PEntry", "smacf100PLink"              ,  7, 2);
		_mibData.addTableObject("smacf100PEntry", "smacf100P100Mbps"           ,  8, 2);
		_mibData.addTableObject("smacf100PEntry", "smacf100PFullDuplex"        ,  9, 2);
		_mibData.addTableObject("smacf100PEntry", "smacf100PSACStat"           , 10, 2);
		_mibData.addTableObject("smacf100PEntry", "smacf100PEnabled"           , 11, 2);
		_mibData.addTableObject("smacf100PEntry", "smacf100PAutoNegot"         , 12, 2);

		_mibData.addTableObject("smacf100PEntry", "smacf100PAdv10HDX"          , 13, 2);
		_mibData.addTableObject("smacf100PEntry", "smacf100PAdv10FDX"          , 14, 2);
		_mibData.addTableObject("smacf100PEntry", "smacf100PAdv100HDX"         , 15, 2);
		_mibData.addTableObject("smacf100PEntry", "smacf100PAdv100FDX"         , 16, 2);
		_mibData.addTableObject("smacf100PEntry", "smacf100PSTPState"          , 17, 2);
		_mibData.addTableObject("smacf100PEntry", "smacf100PLastMAC"           , 18, 4);
		_mibData.addTableObject("smacf100PEntry", "smacf100PFarEndFaultCfg"    , 19, 2);
		_mibData.addTableObject("smacf100PEntry", "smacf100PFarEndFaultStat"   , 20, 2);
		_mibData.addTableObject("smacf100PEntry", "smacf100PSACCfg"            , 25, 2);
		_mibData.addTableObject("smacf100PEntry", "smacf100PBlockMgmt"         , 26, 2);
		_mibData.addTableObject("smacf100PEntry", "smacf100PQosPriority"       , 62, 2);
		_mibData.addTableObject("smacf100PEntry", "smacf100PQosPause"          , 63, 2);
		_mibData.addTableObject("smacf100PEntry", "smacf100PAdvPause"          , 64, 2);


		// One row per VLAN port, 1 to 5, each keyed "<port>.<bia>.<slot>".
		String instanceArray[] = new String[5];
		instanceArray[0] = "1." + this.getCabinetBiaIndex() + "." + this.getSlotIndex();
		instanceArray[1] = "2." + this.getCabinetBiaIndex() + "." + this.getSlotIndex();
		instanceArray[2] = "3." + this.getCabinetBiaIndex() + "." + this.getSlotIndex();
		instanceArray[3] = "4." + this.getCabinetBiaIndex() + "." + this.getSlotIndex();
		instanceArray[4] = "5." + this.getCabinetBiaIndex() + "." + this.getSlotIndex();

		//  VLAN port blocking table
		_mibData.addTable( "smacf100PEntry2", ".1.3.6.1.4.1.868.2.4.1.2.2.15.1", instanceArray, true);
		_mibData.addTableObject("smacf100PEntry2", "smacf100PBlockPort", 27, 2);

		_mibData.setMibDataUser(this);
		_mibData.fetchData();
	}

	/**
	 * Releases everything the detail view created, clearing _dlg first so any fetch completing
	 * during teardown skips _updateDetails.
	 */
	public synchronized void disposeDetails() {
		if (_dlg != null) {
			_dlg.dispose();
			_dlg = null;
		}

		if (_configMgmtTab != null) {
			_configMgmtTab.dispose();
			_configMgmtTab = null;
		}

		if (_mibData != null) {
			_mibData.dispose();
			_mibData = null;
		}

		// The counters window is closed as well, so it never outlives the detail frame.
		if (_countersDlg != null) {
			_countersDlg.disposeDetails();
			_countersDlg = null;
		}

		// Widget fields are cleared so the next showDetails builds new ones.
		_cabBIAText = null;
		_portNumText = null;
		
		_portConnText = null;
		
		_link = null;
		_sacStat = null;
		
		_speed = null;
		
		_portSpanTreeText = null;
		_portLastMacText = null;
		
		_portEnabled = null;
		_SAChange = null;
		_farEndFault = null;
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
		
		_advPause = null;
		_qosPause = null;
		_qosPriority = null;
		_dupMode = null;
	}

	/**
	 * Builds a multi-line text summary from the summary fetch: model, description, slot, groups
	 * and link, plus speed and duplex lines only while the link is up.
	 */
	public String getDeviceSummary() {

		String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");

		String model = "SMACF100P";
		String link = _summMibData.getValue("smacf100PLink", _instance);
		String linkStatus;
		// Link "1" reads as up, "2" as down and anything else as unknown, and the raw value is
		// appended, giving for example the up text followed by "(1)".
		if (link.equals("1")) linkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		else if (link.equals("2")) linkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
		else linkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
		linkStatus += ("(" + link + ")");

		String summary =
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL")    + labelSep + model + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC")     + labelSep + 
			Utils.getResourceString("DEVICE_SUM_CETCT100_DESC") + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT")     + labelSep + this.getSlotIndex() + "\n" +
			"smacf100PGroups"     + labelSep + this.getDeviceGroupControlString() + "\n" +
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK")     + labelSep + linkStatus + "\n";
		// Speed and duplex are reported only for link "1"; with link "2" the summary stops after
		// the link line.
		if (link.equals("1")) {
			String speed = _summMibData.getValue("smacf100P100Mbps", _instance);
			String speedStatus;
			// Speed "1" maps to 100 Mbps, "2" to 10 Mbps and anything else to unknown, again with
			// the raw value appended.
			if (speed.equals("1")) speedStatus = Utils.getResourceString("DEVICE_SUM_COMMON_100MBPS");
			else if (speed.equals("2")) speedStatus = Utils.getResourceString("DEVICE_SUM_COMMON_10MBPS");
			else speedStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
			speedStatus += ("(" + speed + ")");

			String dx = _summMibData.getValue("smacf100PFullDuplex", _instance);
			String dxStatus;
			// Duplex "1" is full, "2" half, "3" uses the negotiation text and anything else is
			// unknown.
			if (dx.equals("1")) dxStatus = Utils.getResourceString("DEVICE_SUM_COMMON_FDX");
			else if (dx.equals("2")) dxStatus = Utils.getResourceString("DEVICE_SUM_COMMON_HDX");
			else if (dx.equals("3")) dxStatus = Utils.getResourceString("DEVICE_SUM_COMMON_NEG");
			else dxStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
			dxStatus += ("(" + dx + ")");

			summary += Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SPEED")     + labelSep + speedStatus + "\n" +
				Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DUPLEX")    + labelSep + dxStatus + "\n";
		}
		return summary;
	}

	/**
	 * These return values cached by the last changed summary fetch: "" for link and duplex before
	 * that, and null for the connectors.
	 */
	public String getLinkStatus ()   { return _pLink;      }
	public String getDuplexStatus () { return _fullDuplex; }

	public String getConnA ()        { return _connA;      }
	public String getConnB ()        { return _connBStr;   }
}
