/*
 * Shows and refreshes a nine-slot switch cabinet. It registers the cabinet's SNMP objects, builds
 * a Swing view with revision, MIB-2 system and uptime fields, and paints port LED squares onto a
 * copy of the cabinet picture. showCabinetView builds the widgets and the LED buffer, registers
 * this object as the data user and starts a fetch. dataFetchCompleted then fills the fields, shows
 * the advanced management button for newer firmware, rebuilds the device buttons when the device
 * set changed, and repaints the LEDs. The LED state lives in _buffImage, which _createBitmap,
 * _mapLEDs and the image panel all share.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.CabinetInfoPanel;
import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Log;
import com.tn.ion.focalpoint.utils.PassiveCheckBox;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;
import java.util.StringTokenizer;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Each slot 1 to 9 maps to a button in _btn and to a column of LED squares. The cabinet's own
 * values come from _mibData, while per-port status comes from the DevMilan8 devices.
 */
public class CabMilan8 extends BaseCabinet implements MibDataUser {
	JTextField _descrFld;
	JScrollPane _devScrollPane;
	private static String _cabImagefile = "mil-sm801p.gif";
	private CabinetInfoPanel _cabInfoPanel;
	private JPanel _devPanel;

	/**
	 * Root panel of the view. It stays null until showCabinetView runs, which is why
	 * dataFetchCompleted checks it before revalidating.
	 */
	private JPanel _cp = null;
	private boolean _changed;
	JButton _resetCountersBtn;
	EnableDisableControl _SpanningTree;
	private DeviceInfoPanel _devInfoPanel;
	private JTextField _swRevText, _hwRevText;
	private PassiveCheckBox _isPrimaryCB;
	private JButton _primaryBtn;
	private TextEditControl _ipAddress;
	private TextEditControl _subnetMask;
	private TextEditControl _gateway;
	private LabeledStateBox _ICIFStatus;
	private LabeledStateBox _lastGasp;
	private LabeledStateBox _etherLink;
	private JButton _saveBtn;
	private JButton _resetBtn;
	private TextEditControl _sysContact;
	private TextEditControl _sysName;
	private TextEditControl _sysLocation;
	private JTextField _days, _hours, _minutes, _seconds;
	LabeledStateBox _selfTestTBox;
	LabeledStateBox _snmpModuleTBox;

	ImagePanel _cabImagePanel;
	JPanel _bitmapPanel;
	/**
	 * RGB copy of the cabinet picture that LED squares are painted into. The image panel displays
	 * this same buffer, so repainting the panel shows the new LED colours.
	 */
	BufferedImage _buffImage = null;
	Image _baseImage = null;
	ImageIcon _icon;
	/**
	 * Device buttons by slot, at index slot minus one, filled from getDeviceButton when the device
	 * set changes.
	 */
	JButton _btn[];
	private String[] _portLink = { "2", "2", "2", "2", "2", "2", "2", "2", "2" };
	private String[] _portDuplex = { "2", "2", "2", "2", "2", "2", "2", "2", "2" };
	private String[] _portSpeed = { "2", "2", "2", "2", "2", "2", "2", "2", "2" };
	private String _urlConnA = null;
	private String _urlConnB = null;
	/**
	 * Square LED images from the shared image cache: green and orange for lit states, gray for
	 * unlit.
	 */
	private Image green = Utils.getCachedImage(Utils.SQUARE_GREEN_IMAGE_FILE);
	private Image gray = Utils.getCachedImage(Utils.SQUARE_GRAY_IMAGE_FILE);
	private Image orange = Utils.getCachedImage(Utils.SQUARE_ORANGE_IMAGE_FILE);
	CabinetManager _cm = _agentSession.getCabinetManager();
	JButton _ageSetBtn = null;
	JTextField _ageTextField = null;
	/**
	 * Created on first use by showAdvMgmtGui and kept for reuse until disposeCabinet.
	 */
	DevSM801AdvMgmt _advMgmt = null;
	JButton _advMgmtBtn = null;


	/**
	 * Passes 9 to the base class for the nine slots, then registers the objects that
	 * dataFetchCompleted reads by name.
	 */
	public CabMilan8(AgentSession s, int cabType, String bia) {
		super(s, cabType, bia, 9);
		// The main and agent board versions in this table are read at instance 0 in
		// dataFetchCompleted.
		_mibData.addTable("sm800Entry", ".1.3.6.1.4.1.835.6.10.2.1.2.1");
		_mibData.addTableObject("sm800Entry", "swMainBoardHwVer", 2, 4);
		_mibData.addTableObject("sm800Entry", "swMainBoardFwVer", 3, 2);
		_mibData.addTableObject("sm800Entry", "swAgentBoardHwVer", 4, 2);
		_mibData.addTableObject("sm800Entry", "swAgentBoardFwVer", 5, 2);

		// This OID is the standard MIB-2 system group. The column numbers 3 to 6 are the
		// sub-identifiers of sysUpTime, sysContact, sysName and sysLocation under it.
		_mibData.addTable("sm800Entry9", ".1.3.6.1.2.1.1");
		_mibData.addTableObject("sm800Entry9", "sysUpTime", 3, 67);
		_mibData.addTableObject("sm800Entry9", "sysContact", 4, 4);
		_mibData.addTableObject("sm800Entry9", "sysName", 5, 4);
		_mibData.addTableObject("sm800Entry9", "sysLocation", 6, 4);

		_btn = new JButton[11];
	}


	/**
	 * Copies the cabinet picture into an RGB buffer so LED squares can be painted over it, then
	 * draws every port in its initial state. This must run before the ImagePanel is built on
	 * _buffImage and before any _mapLEDs call, because _mapLEDs draws into that buffer.
	 */
	private void _createBitmap() {
		Image baseImage = Utils.getCachedImage(_cabImagefile);
		_buffImage = new BufferedImage(baseImage.getWidth(null), baseImage.getHeight(null), BufferedImage.TYPE_INT_RGB);
		_buffImage.createGraphics().drawImage(baseImage, 0, 0, null);

		if (green != null) {
			_buffImage.createGraphics().drawImage(green, 140, 98, null);
		}

		// Ports 1 to 8 start all gray. Port 9 gets duplex "1", and _mapLEDs exempts port 9 from
		// the link test for duplex, so its duplex square starts orange.
		for (int p = 1; p <= 9; p++) {
			if (p < 9)
				_mapLEDs(p, "2", "2", "2"); 
            else 
                _mapLEDs(p, "2", "2", "1"); 
		}
	}


	/**
	 * Places the device buttons over the cabinet picture at absolute positions, left to right on
	 * one row at y 60: slot 9 first at x 437, then slots 1 to 8. A slot with no known device keeps
	 * its space but gets no button, so later buttons stay aligned with their ports.
	 */
	private void _addPortsToCabinetImage() {
		_cabImagePanel.removeAll(); 
		_cabImagePanel.setLayout(null); 
		int y = 60; 
		int x = 437; 
		if (getDeviceType(9) != DeviceManager.DEVICE_UNKNOWN) {
			_cabImagePanel.add(_btn[8]); 
			_btn[8].setLocation(x, y); 
			_btn[8].setSize(_btn[8].getPreferredSize()); 
			// Slot 9 takes 91 pixels whether or not it has a button, so slot 1 always starts at x
			// 528.
			x += 91;
		}
        else { 
			x += 91; 
        }

		for (int i = 0; i < 8; i++) {
			if (getDeviceType(i + 1) != DeviceManager.DEVICE_UNKNOWN) {
				_cabImagePanel.add(_btn[i]); 
				_btn[i].setLocation(x, y); 
				_btn[i].setSize(_btn[i].getPreferredSize()); 
				// A present button advances x by its own width and an empty slot by 49. For
				// example, with slot 1 empty, slot 2 starts at x 577.
				x += _btn[i].getWidth();
			}
            else { 
				x += 49; 
            }
		}
		_cabImagePanel.repaint();
	}

	/*
	 * data fetch completed, update display elements
	 */
	public synchronized void dataFetchCompleted(MibData md, boolean changed) {

		// A call carrying this cabinet's own data refreshes the text fields, while a call with a
		// null md signals a device-list update. Both paths fall through to the firmware check, the
		// device refresh and the LED redraw. The widgets used here are created in showCabinetView,
		// so this method relies on that having run first.
		if (md == _mibData) {
			_mibData.getValue("swAgentBoardHwVer", 0);
			String model = "SM801P"; 
			_cabInfoPanel.updateDetails(getBiaIndex(), model, model);

			_swRevText.setText(_mibData.getValue("swMainBoardFwVer", 0));
			_hwRevText.setText(_mibData.getValue("swMainBoardHwVer", 0));

			_sysContact.updateText(_mibData.getValue("sysContact", 0));
			_sysName.updateText(_mibData.getValue("sysName", 0));
			_sysLocation.updateText(_mibData.getValue("sysLocation", 0));

			long sysUpTime = 0;

			try {
				sysUpTime = Long.parseLong(_mibData.getValue("sysUpTime", 0));
			} catch (NumberFormatException e) {}

			// sysUpTime arrives in hundredths of a second, so a day is 8640000 ticks, an hour
			// 360000 and a minute 6000. For example, 9000000 splits into 1 day, 1 hour, 0 minutes
			// and 0 seconds. A value that does not parse as a long is shown as zero uptime.
			int days = (int)(sysUpTime / 8640000);
			sysUpTime -= (days * 8640000);
			int hours = (int)(sysUpTime / 360000);
			sysUpTime -= (hours * 360000);
			int minutes = (int)(sysUpTime / 6000);
			sysUpTime -= (minutes * 6000);

			_days.setText(Integer.toString(days));
			_hours.setText(Integer.toString(hours));
			_minutes.setText(Integer.toString(minutes));
			// The remainder is still in hundredths, so dividing by 100 drops the fraction of a
			// second.
			_seconds.setText(Long.toString(sysUpTime / 100));
		}

		// The firmware check runs on every callback and uses the last value held in _mibData.
		String fw = _mibData.getValue("swMainBoardFwVer",0);

		StringTokenizer st = new StringTokenizer(fw, ".");
		if (st.hasMoreTokens()) try {
			String token = st.nextToken();
			// The first token's leading character is skipped, so "x1.21" gives major version 1. An
			// empty first token or non-digit text leaves the button as it is.
			String maj_ver_str = token.substring(1);
			int maj_ver = Integer.parseInt(maj_ver_str);
			int min_ver = -1;
			if (st.hasMoreTokens()) {
				token = st.nextToken();
				min_ver = Integer.parseInt(token);
			}

			// The version is compared as major then minor, so 1.21, 2.05 and 2.30 show the button
			// but 1.20 does not. A version 1 with no minor part stays at -1 and never shows it. The
			// button is only ever made visible here, never hidden again.
			if ((maj_ver > 1) || ((maj_ver == 1) && (min_ver >= 21))) {
				_advMgmtBtn.setVisible(true);
			}
		} catch (NumberFormatException e) {}

		if (md == null) {
			// The buttons are re-fetched and re-laid only when the device set changed. Removing
			// the listener before adding it means a button handed back again does not get a second
			// registration, which would fire the handler twice per click.
			if (changed) {
				for (int i=1;i<=getSlotCount(); i++) {
				    _btn[i-1] = getDeviceButton(i);
				    if (_btn[i-1] != null) {
					   _btn[i-1].removeActionListener(_devBtnListener);
					   _btn[i-1].addActionListener(_devBtnListener);
				    }
				    else {
					// A null button is logged to both message areas, and the loop continues with
					// the next slot.
					Log.bottomMessage("Null button for device "+i+" cabinet "+getBiaIndex());
					Log.topMessage(1,"Internal error in CabMilan8.dataFetchCompleted");
                                   }
				}
				_addPortsToCabinetImage();
			}
			_updateCabinetSummary();
		}

		// These steps run on every callback so the port LEDs follow the latest device status.
		refreshDevices();
		_updateLEDs();

		if (_cp != null) {
			_cp.revalidate();
			_cp.repaint();
		}
	}

	/**
	 * Redraws each slot's LED column from its device's speed, link and duplex status. Slots whose
	 * device is absent or not a DevMilan8 keep whatever was last drawn. The repaint is needed
	 * because drawing changes only the buffer.
	 */
	private void _updateLEDs() {
		boolean changed = false;
		for (int i=1; i <= getSlotCount(); i++) {
			BaseDevice port = getDevice(i);
			if ((port != null) && (port instanceof DevMilan8)) {
				DevMilan8 _Port = (DevMilan8)port;
				_mapLEDs(i, _Port.getSpeedStatus(), _Port.getLinkStatus(), _Port.getDuplexStatus());
			}
		}

		_cabImagePanel.repaint();
	}

	public void dataFetchError(MibData md, int errorCode) {
	}


	/*
	 * show interactive Cabinet 
	 */
	public synchronized JPanel showCabinetView() {
		// Builds the view from top to bottom: the info bar, a second row, the configuration row
		// with revisions, MIB-2 fields and uptime, and then the scrollable cabinet picture. Each
		// call makes new widgets and replaces the fields that dataFetchCompleted writes to.
		_cp = new JPanel();
		_cp.setLayout(new BoxLayout(_cp, BoxLayout.Y_AXIS));

		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

		ActionListener setBtnAL = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_setDescription();
			}
		};

		ActionListener hlpBtnAL = AppUtils.createHelpBtnActionListener("sm800.html");

		// Refetches the cabinet values, whose completion reaches dataFetchCompleted, and refreshes
		// the devices.
		ActionListener refreshBtnAL = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_mibData.fetchData();
				refreshDevices();
			}
		};

		_cabInfoPanel = new CabinetInfoPanel(setBtnAL, Utils.getResourceString("GUI_COMMON_TOOLTIP_HELP_CABINET"), hlpBtnAL, refreshBtnAL);

		pan1.add(_cabInfoPanel);

		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel pan21 = new JPanel();
		pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

		////////////////////////////////////////////////////////////////////////////////////////////////////
		// Cabinet configuration panel
		////////////////////////////////////////////////////////////////////////////////////////////////////
		JPanel pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new FlowLayout(FlowLayout.LEADING));

		// SW/HW revision panels
		JPanel swRevPanel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_SW_REV"));
		_swRevText = Utils.createNonEditJTextField(10);
		_swRevText.setToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SW_REV"));
		swRevPanel.add(_swRevText);

		JPanel hwRevPanel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_HW_REV"));
		_hwRevText = Utils.createNonEditJTextField(10);
		_hwRevText.setToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_HW_REV"));
		hwRevPanel.add(_hwRevText);

		// A two-by-two grid filled in add order: software and hardware revision on top, and the
		// advanced management button below on the left.
		JPanel pan1b = new JPanel(new GridLayout(2,2));

		pan1b.setAlignmentX(Component.LEFT_ALIGNMENT);

		ActionListener _devAL = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showAdvMgmtGui();
			}
		};

		_advMgmtBtn = new JButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_BTN"));
		_advMgmtBtn.addActionListener(_devAL);

		JPanel pNull = new JPanel();
		pan1b.add(swRevPanel);
		pan1b.add(hwRevPanel);
		pan1b.add(_advMgmtBtn);

		// shown once the firmware version supports it
		_advMgmtBtn.setVisible(false);

		pan3.add(pan1b);
		JPanel mib2Panel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_MIB2_DATA"));
		mib2Panel.setLayout(new BoxLayout(mib2Panel, BoxLayout.Y_AXIS));
		mib2Panel.setAlignmentY(Component.TOP_ALIGNMENT); 

		JPanel scrollLabel = Utils.createScrollableLabel(2, 25, Utils.getResourceString("GUI_CPSMM100_LABEL_MIB2_DATA"));
		scrollLabel.setAlignmentX(Component.LEFT_ALIGNMENT); 

		JPanel sysTextGroup = new JPanel(new GridLayout(3,1, 0, 0));
		sysTextGroup.setAlignmentX(Component.LEFT_ALIGNMENT); 
		_sysContact = new TextEditControl(20, Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_CONTACT"));
		_sysContact.setTextToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SYS_CONTACT"));
		// The field's action hands the edited text to _mibData under the same object name that
		// dataFetchCompleted reads it from. The name and location fields below work the same way.
		_sysContact.setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_mibData.setValue("sysContact", _sysContact.getText());
			}
		});

		_sysName = new TextEditControl(20, Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
		_sysName.setTextToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SYS_NAME"));
		_sysName.setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_mibData.setValue("sysName", _sysName.getText());
			}
		});

		_sysLocation = new TextEditControl(20, Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_LOCATION"));
		_sysLocation.setTextToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SYS_LOCATION"));
		_sysLocation.setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_mibData.setValue("sysLocation", _sysLocation.getText());
			}
		});

		sysTextGroup.add(_sysContact);
		sysTextGroup.add(_sysName);
		sysTextGroup.add(_sysLocation);

		JPanel sysUptime = new GroupBox("SysUpTime");
		sysUptime.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		sysUptime.setAlignmentX(Component.LEFT_ALIGNMENT); 
		JPanel daysPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		daysPanel.add(new JLabel("D"));
		_days = Utils.createNonEditJTextField(4);
		daysPanel.add(_days);
		JPanel hoursPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		hoursPanel.add(new JLabel("H"));
		_hours = Utils.createNonEditJTextField(2);
		hoursPanel.add(_hours);
		JPanel minutesPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		minutesPanel.add(new JLabel("M"));
		_minutes = Utils.createNonEditJTextField(2);
		minutesPanel.add(_minutes);
		JPanel secondsPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		secondsPanel.add(new JLabel("S"));
		_seconds = Utils.createNonEditJTextField(2);
		secondsPanel.add(_seconds);
		sysUptime.add(daysPanel);
		sysUptime.add(hoursPanel);
		sysUptime.add(minutesPanel);
		sysUptime.add(secondsPanel);

		pan3.add(sysTextGroup);
		pan3.add(sysUptime);

		////////////////////////////////////////////////////////////////////////////////////////////////////
		// Cabinet bitmap panel
		////////////////////////////////////////////////////////////////////////////////////////////////////
		JPanel pan4 = Utils.createFixedHeightJPanel();
        pan4.setLayout(new FlowLayout(FlowLayout.LEADING));
		// The buffer must exist before the ImagePanel wraps it.
		_createBitmap();
		_cabImagePanel = new ImagePanel(_buffImage);
		_cabImagePanel.setShowImage(true);
		// Maps pointer positions over the picture to LED tooltips. There are two 16-pixel columns,
		// x 223 to 238 and x 241 to 256, each split into rows y 86 to 101 and y 102 to 117.
		// Anywhere else the tooltip is set to null, which clears it.
		_cabImagePanel.addMouseMotionListener(new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) {
				String tooltip = null;
				int x = e.getX();
				int y = e.getY();

				if ((x >= 223) && (x <= 238)) {
					if ((y >= 86) && (y <= 101)) {
						tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
					}
					else if ((y >= 102) && (y <= 117)) {
						tooltip = Utils.getResourceString("GUI_SMACF100_TOOLTIP_LED_PORT_DUPLEX");
					}						
				}
				else if ((x >= 241) && (x <= 256)) {
					if ((y >= 86) && (y <= 101)) {
						tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
					}
					else if ((y >= 102) && (y <= 117)) {
						tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACTIVITY");
					}						
				}
				_cabImagePanel.setToolTipText(tooltip);
			}
		});

		pan4.add(_cabImagePanel);

		JPanel cabPanel = Utils.createFixedHeightJPanel();
        cabPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		JScrollPane _cabScrollPane = new JScrollPane(cabPanel);

		// Add bitmap panel to scrolled device panel
		cabPanel.add(pan4);

		// Add panels to cabinet view
		_cp.add(pan1);
		_cp.add(pan2);
		_cp.add(pan3);
		_cp.add(_cabScrollPane);



		// In read-only mode the cabinet description cannot be edited, and the reset counters
		// button is disabled when it is present.
		if (_agentSession.isReadOnlyMode()) {
			_cabInfoPanel.setEditable(false);
			if (_resetCountersBtn != null) {
				_resetCountersBtn.setEnabled(false);
			}
		}

		// Registering before fetchData means the completion of this fetch is reported to this
		// object.
		_mibData.setMibDataUser(this);
		_mibData.fetchData();
		addDevices();

		return _cp;
	}

 	/**
 	 * Writes the catalog number to the summary area, built from the fixed model and the agent
 	 * board hardware version. It does nothing when the inherited summary area is null.
 	 */
 	private void _updateCabinetSummary() {
		if (_cabSummaryTextArea != null) {
			String summary = "";
			summary += "Catalog Number : " + AppUtils.getDeviceModel("SM801P",
				_mibData.getValue("swAgentBoardHwVer", 0)) + "\n";
			_cabSummaryTextArea.setText(summary);
		}
    }

	private void _setDescription() {
		_cabInfoPanel.getCabinetDesc();
	}

	/**
	 * Paints one port's three LED squares into _buffImage, and only the exact string "1" lights a
	 * square. Port p below 9 uses column x = 220 + (p-1)*17, so port 1 is at 220 and port 8 at
	 * 339. Port 9 is at 201 and has no top square. Example: speed "1", link "1" and duplex "2"
	 * give green, green and gray.
	 */
	private void _mapLEDs(int portno, String speed, String linkact, String duplex) {
		int x;
		if (portno < 9) x = 220 + (portno - 1) * 17; 
        else x = 201; 

		int y = 65;

		Image img = green;

		if ((speed.equals("1")) && (linkact.equals("1"))) img = green; 
        else img = gray;

		if (portno < 9) _buffImage.createGraphics().drawImage(img, x, y, null); 

		// The middle row shows link alone.
		y = 86;
		if (linkact.equals("1")) img = green; 
		else img = gray;
		_buffImage.createGraphics().drawImage(img, x, y, null); 

		y = 107;
		img = gray;
		// The duplex square turns orange only with duplex "1" and, on ports 1 to 8, a link as
		// well. Port 9 needs only duplex.
		if ((duplex.equals("1")) && ((linkact.equals("1")) || (portno ==9))) img = orange; 
		_buffImage.createGraphics().drawImage(img, x, y, null); 

	}

	/**
	 * Creates the advanced management window once and reuses it on later clicks.
	 */
	private void showAdvMgmtGui() {
        if (_advMgmt == null) {
            _advMgmt = new DevSM801AdvMgmt(_agentSession, null);
        }
        _advMgmt.showDetails();
    }


	/**
	 * Also disposes the advanced management window if it was ever opened.
	 */
	public synchronized void disposeCabinet() {
		super.disposeCabinet();
		if (_advMgmt != null) {
		   _advMgmt.disposeDetails();
		}
	}
}
