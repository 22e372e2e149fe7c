/*
 * Models one cgetf100 device in a cabinet slot. It reads the device's agent table row through
 * MibData, paints a device bitmap whose LEDs and connectors follow the fetched link states and
 * revision, and builds a Swing details window with status, configuration controls and optical
 * monitoring values. The constructor starts a summary fetch, and every completed fetch comes back
 * through dataFetchCompleted. That method redraws the bitmap for summary data, or refreshes the
 * open window through _updateDetails for details data. Controls write back through
 * _mibData.setValue, and the pause-type and threshold controls use the combo action command and a
 * poll counter so that a fetched value does not overwrite a fresh user entry.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.util.LinkedList;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Device model with two independent data paths. _summMibData lives as long as the object and
 * drives the bitmap and alert state. _mibData is created in _initDetailsMibData when the details
 * are shown and cleared in disposeDetails. Both paths share the link, connector and DMI fields
 * below.
 */
public class DevCgetf100 extends BaseDevice {
	/**
	 * Row instance key built as biaIndex + "." + slotIndex, for example "2.5"; every getValue and
	 * setValue call on this row passes it.
	 */
	private String _instance;
	/**
	 * Recreated from the base image by updateBaseImage on each changed summary fetch, so LED and
	 * connector drawings never pile up from earlier redraws; the tooltip listener also uses its
	 * height when the device is horizontal.
	 */
	private BufferedImage _buffImage = null; // Holds the gif with LEDs turned
											 // on in the correct color
	private Image _baseImage = null;
	/**
	 * Created once in _createBitMap; later redraws only swap its image, so the same DeviceButton
	 * keeps showing it.
	 */
	private ImageIcon _icon;
	private boolean _powerOn = true;
	private boolean _fiberActivity = false;
	private boolean _tpActivity = false;
	/**
	 * Set as a side effect of getBaseImageFileName: true for revisions 105 to 108, 110 to 113 and
	 * 115. showDetails uses it to pick the pause-type combo box instead of the plain pause toggle.
	 */
	private boolean _newPause = false;
	/**
	 * True only for revisions 110 to 113, which is set by getBaseImageFileName; when true,
	 * showDetails adds the remote fault detection control.
	 */
	private boolean _newRemFDet = false;
	/**
	 * Fiber link state copied from the summary fetch; "1" counts as up and "2" as down, both here
	 * and in getDeviceSummary. It is null until the first changed summary fetch, and _updateBitMap
	 * and _updateDetails call equals on it.
	 */
	private String _fiberLink;
	/**
	 * Twisted-pair link state from the same fetch and with the same "1"/"2" meaning; "2" also
	 * raises the device alert.
	 */
	private String _tpLink;
	/**
	 * Full-duplex value; the duplex LED in _updateTPPortImage is green only when this is "1" and
	 * the twisted-pair link is "1".
	 */
	private String _tpDuplex;
	/**
	 * Connector type code for the fiber side, from CpsConnector.getConnectorType; _updateDetails
	 * describes it in the fiber connector field when no DMI connector type is reported.
	 */
	private int _connA;
	/**
	 * Connector type code for the twisted-pair side, drawn at the bottom of the bitmap and
	 * described in the copper connector field.
	 */
	private int _connB;
	/**
	 * Connector type code reported by the DMI connector object; 0 means none, in which case the
	 * bitmap and fiber text fall back to _connA.
	 */
	private int DmiConnA;
	/**
	 * Counts details updates while DMI data is shown; the receive power threshold fields are
	 * refreshed from the agent only when its low two bits are zero, that is on every fourth
	 * update.
	 */
	private int polling;

	// Dialog variables
	//

	private DeviceInfoPanel _devInfoPanel;
	private JTextField _copConnText;
	private JTextField _fiberConnText;
	private JTextField _fiberConnText2;
	/**
	 * Pause-type selector. Its action command doubles as a small state machine: "a" marks a
	 * programmatic selection, "b" a user selection, and "c" a value just written that should not
	 * be overwritten by the next refresh.
	 */
	JComboBox _pauseType;
	private JTextField _tpLengText;
	private JTextField _pauseDesc;
	private EnableDisableControl _devEnabled;
	private EnableDisableControl _pause;
	private EnableDisableControl _linkPT;
	private EnableDisableControl _fiberAutoNegot;
	private EnableDisableControl _remFltDet;
	private SimpleStateButtonControl _symetric;
	private SimpleStateButtonControl _aSymetricRx;
	private SimpleStateButtonControl _aSymetricTx;
	private SimpleStateButtonControl _disabled;
	private LabeledStateBox _tpLinkTBox;
	private LabeledStateBox _fiberLinkTBox;
	private LabeledStateBox _faultTBox;
	private LabeledStateBox _clockMasterTBox;
	private ImagePanel _configMode;
	private ConfigMgmt _configMgmt;
	private String _pauseT;
	private JTabbedPane           tabbedPane;
	private JPanel DmiLinkLenBox;
	/**
	 * _dmiTab1 is the transceiver tab that dataFetchCompleted adds to or removes from tabbedPane
	 * as DMI and transceiver support come and go.
	 */
	JPanel _dmiTab1, pan5, DP1Pan, dmiRxPowerPanel, dmiRxTempPanel;
	JPanel dmiBiasCurrPanel, dmiTxPowerPanel, dmiPanel;
	JPanel dmiNomBtPanel, dmiFBWPanel, dmiL9125Panel;
	JPanel dmiL50125Panel, dmiL625125Panel, dmiLCopperPanel, RxPowerIntrBox;
	JPanel RxPwrAlarmBox;
	private JTextField _DmiRxPower1, _DmiRxPower2, _DmiTempC, _DmiTempF, _DmiBiasCurr, _DmiTxPower1;
	private JTextField _DmiTxPower2, _DmiNomBitRate, _DmiFibWaveLen;
	private JTextField _LenSupp9125, _LenSupp50125, _LenSupp625125, _LenSuppCopper;
	private TextEditControl _RxPwrIntThrh, _RxPwrIntThrh1;
	private LabeledStateBox _RPwrAlNormal, _RPwrAlUnsupp, _RPwrAlLoWarn, _RPwrAlHiWarn, _RPwrAlLoAlrm;
	private LabeledStateBox _RPwrAlHiAlrm, _TempAlNormal, _TempAlUnsupp, _TempAlLoWarn, _TempAlHiWarn, _TempAlLoAlrm;
	private LabeledStateBox _TempAlHiAlrm, _BiasAlNormal, _BiasAlUnsupp, _BiasAlLoWarn, _BiasAlHiWarn, _BiasAlLoAlrm;
	private LabeledStateBox _BiasAlHiAlrm, _TPwrAlNormal, _TPwrAlUnsupp, _TPwrAlLoWarn, _TPwrAlHiWarn, _TPwrAlLoAlrm;
	private LabeledStateBox _TPwrAlHiAlrm, _IntrusionDet;
	/**
	 * True when the DMI receive power alarm column holds anything other than "2" or an empty
	 * string; it controls whether the DMI value panel is shown and filled.
	 */
	private boolean isDMI;
	/**
	 * True when the DMI bit rate column holds anything other than "0" or an empty string; it
	 * controls the link length box and the module property fields.
	 */
	private boolean isXcvr;
	/**
	 * Set when isDMI or isXcvr flips, and forced true by _initDetailsMibData; the details branch
	 * of dataFetchCompleted then reapplies tab and panel visibility once and clears it.
	 */
	private boolean spf_changed;
	/**
	 * Three decimals for dBm values, for example -3.0103 becomes "-3.010".
	 */
	DecimalFormat    resultFormat     = new DecimalFormat("0.000");
	/**
	 * At least two integer digits and one decimal, used for temperatures: 5.5 becomes "05.5" and
	 * 77.9 stays "77.9".
	 */
	DecimalFormat    resultFormat1    = new DecimalFormat("00.0");
	/**
	 * Created on the first showDetails and reused; _updateDetails hides it when the first details
	 * data arrives.
	 */
	private SimpleMessageDialog _waitInfoDlg = null;

	// Affected devices on CPS variables
	//
	private MibData _affDevMibData = null;
	/**
	 * Table model handed out by getAffectedDevices; it wraps _affDevList, so rows added to that
	 * list show up once fireTableDataChanged runs.
	 */
	private AffectedDevicesTableModel _affDevTM = null;
	/**
	 * Rows for the affected devices table, each row a list of bia index, slot index and group
	 * string.
	 */
	private LinkedList _affDevList = null;

	/** Creates a new instance of <code>DevCgetf100</code>. **/
	public DevCgetf100(AgentSession s, int devType, String biaIndex, int slotIndex, int orient) {
		// BaseDevice stores the session, type, indexes and orientation; isHorizontal,
		// getOrientation and the slot accessors used below depend on that.
		super(s, devType, biaIndex, slotIndex, orient);

		// Create our bitmap state variables
		//
		_createBitMap();

		// The summary data lives for the whole life of the device and is the only source for the
		// bitmap, alert and edit state.
		_summMibData = new MibData(_agentSession);

		isDMI = false;
		isXcvr = false;
		spf_changed = false;
		polling = 0;
		// For example, biaIndex "2" and slotIndex 5 give "2.5"; every object added below is read
		// for that one row.
		_instance = biaIndex + "." + slotIndex;

		// Only the columns needed for the bitmap, alert flag, edit flag and group string are
		// fetched here; the details window registers a fuller set on _mibData.
		_summMibData.addTable("cgetf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.8.1", _instance, true);
		_summMibData.addTableObject("cgetf100Entry", "cgetf100Groups", 3, 4);
		_summMibData.addTableObject("cgetf100Entry", "cgetf100MRevision", 4, 2);
		_summMibData.addTableObject("cgetf100Entry", "cgetf100CfgMatch", 5, 2);
		_summMibData.addTableObject("cgetf100Entry", "cgetf100ConnA", 7, 2);
		_summMibData.addTableObject("cgetf100Entry", "cgetf100ConnB", 8, 2);
		_summMibData.addTableObject("cgetf100Entry", "cgetf100TPLink", 9, 2);
		_summMibData.addTableObject("cgetf100Entry", "cgetf100FiberLink", 10, 2);
		_summMibData.addTableObject("cgetf100Entry", "cgetf100Fault", 11, 2);
		_summMibData.addTableObject("cgetf100Entry", "cgetf100FullDuplex", 15, 2);

 		// The DMI alarm, connector type, bit rate and ident columns are part of the summary, so
 		// isDMI, isXcvr and DmiConnA are already known before any details window opens.
 		_summMibData.addTableObject("cgetf100Entry", "cgetf100DmiRxPowerAlarm", 24, 2);
		_summMibData.addTableObject("cgetf100Entry", "cgetf100DmiConnectorType", 31, 2);
		_summMibData.addTableObject("cgetf100Entry", "cgetf100DmiBitRate", 32, 2);
		_summMibData.addTableObject("cgetf100Entry", "cgetf100DmiIdent", 38, 2);

		// The user is registered before fetchData so that the asynchronous completion has a
		// target; the result arrives in dataFetchCompleted with md equal to _summMibData.
		_summMibData.setMibDataUser(this);
		_summMibData.fetchData();
	}

	/**
	 * Creates the bitmap showing the device and the button that displays it.
	 * The button shows a custom tool tip for each LED under the mouse.
	 */
	private void _createBitMap() {
		// Called before _summMibData exists, so the revision is passed as "0", which falls through
		// to the default image; the image for the real revision is loaded by updateBaseImage after
		// the first changed fetch.
		if (isHorizontal()) {
			_baseImage = Utils.getHorizCachedImage(getBaseImageFileName("0"));
		} else {
			_baseImage = Utils.getCachedImage(getBaseImageFileName("0"));
		}
		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
		_icon = new ImageIcon(_buffImage); // Create our new image icon
		// The listener below reads _summMibData only when the mouse moves, which is after the
		// constructor has created it.
		_devButton = new DeviceButton(this, _icon);
		_devButton.addMouseMotionListener(new MouseMotionAdapter() {
			@Override
			public void mouseMoved(MouseEvent e) {
				String tooltip = null;
				int x, y;
				if (isHorizontal()) {
					// For a horizontal device the mouse position is rotated back to vertical image
					// coordinates: x becomes image height minus mouse y, and y becomes mouse x.
					// With a height of 80 and the mouse at (60, 50), the hit test uses x = 30 and
					// y = 60.
					x = _buffImage.getHeight() - e.getY();
					y = e.getX();
				} else {
					x = e.getX();
					y = e.getY();
				}

				// Show a custom tool tip for each LED if mouse is over the LED
				//
				String mRv = _summMibData.getValue("cgetf100MRevision", _instance);
				if (mRv.equals("110") || mRv.equals("111") || mRv.equals("112") || mRv.equals("113")) {

					// Revisions 110 to 113 have two LEDs in the top row: fiber link at x 22 to 37
					// and power at x 41 to 56, both at y 50 to 66. A vertical mouse at (30, 60)
					// gets the fiber link tip.
					if ((x >= 22) && (x <= 37)) {
						if ((y >= 50) && (y <= 66)) {
							tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
						}
					} else if ((x >= 41) && (x <= 56)) {
						if ((y >= 50) && (y <= 66)) {
							tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
						}
					}
				} else {

					// Other revisions have a left column of two activity LEDs at y 69 to 84 and 87
					// to 102, and a right column with power, fiber link and copper link stacked at
					// y 50, 69 and 87.
					if ((x >= 22) && (x <= 37)) {
						if ((y >= 69) && (y <= 84)) {
							tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACT_ALWAYS_OFF");
						} else if ((y >= 87) && (y <= 102)) {
							tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_ACT_ALWAYS_OFF");
						}
					} else if ((x >= 41) && (x <= 56)) {
						if ((y >= 50) && (y <= 66)) {
							tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
						} else if ((y >= 69) && (y <= 84)) {
							tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
						} else if ((y >= 87) && (y <= 102)) {
							tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_COPP_LINK");
						}
					}
				}
				// If tooltip wasn't set up then give a default response
				if (tooltip == null) {
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
				}

				_devButton.setToolTipText(tooltip);
			}

		});
	}

	/**
	 * Maps a revision string to a base image name and, as a side effect, sets _newPause and
	 * _newRemFDet, which showDetails later reads. Revision 100 gives the 100 image, 105 to 108 and
	 * 115 the 105 image, 110 to 113 the 110 image, 200 the 200 image, and anything else the
	 * default image.
	 */
	private String getBaseImageFileName(String mRevision) {
		int mRev;
		try {
			mRev = Integer.parseInt(mRevision);
		} catch (NumberFormatException e) {
			mRev = 0;
		}

		// Cleared on every call so that only the 110 to 113 case can leave it true.
		_newRemFDet = false;
		switch (mRev) {
			case 100 :
				_newPause = false;
				return "cgetf100100.gif"; // Base image without leds
			case 105 :
			case 106 :
			case 107 :
			case 108 :
			case 115 :
				_newPause = true;
				return "cgetf100105.gif"; // Base image without leds
			case 110 :
			case 111 :
			case 112 :
			case 113 :
				_newPause = true;
				_newRemFDet = true;
				return "cgetf100110.gif"; // Base image without leds
			case 200 :
				_newPause = false;
				return "cgetf100200.gif"; // Base image without leds
		}
		_newPause = false;
		return "cgetf100.gif"; // Base image without leds
	}

	/**
	 * Reloads the base image for the current summary revision and replaces _buffImage with a fresh
	 * buffered copy; _updateBitMap must run afterwards, because the new buffer holds no LEDs or
	 * connectors.
	 */
	private void updateBaseImage() {
		// Have the base image reflect the latest revision number
		//
		String baseImageFile = getBaseImageFileName(_summMibData.getValue("cgetf100MRevision", _instance));
		if (isHorizontal()) {
			_baseImage = Utils.getHorizCachedImage(baseImageFile);
		} else {
			_baseImage = Utils.getCachedImage(baseImageFile);
		}
		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
	}

	/**
	 * Paints LEDs and connector images onto the fresh _buffImage for the given revision, then
	 * pushes the buffer into the button icon. It relies on _fiberLink, _tpLink, _connA, _connB and
	 * DmiConnA having been set by the summary branch of dataFetchCompleted.
	 */
	private void _updateBitMap(String mRevision) {
		// Get the LED images for the current orientation
		//
		Image gray;
		Image green;

		if (isHorizontal()) {
			gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
		} else {
			gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
		}
		// The power LED at (40, 50) is always drawn green whenever the green image loads.
		if (green != null) {
			drawImage(_buffImage, green, 40, 50);
		}

		// Draw the LEDs based on the link states
		//
		int fpos1;
		int fpos2;
		int tpos;
		// Revisions 110 to 113 have a single fiber link LED at (22, 50) and use connector rows 90
		// and 105 for the fiber side and 210 for the twisted-pair side. Other revisions draw gray
		// activity LEDs, fiber and twisted-pair link LEDs in the lower rows, and use rows 110, 125
		// and 200.
		if (mRevision.equals("110") || mRevision.equals("111") || mRevision.equals("112") || mRevision.equals("113")) {
			Image img = null;

			// Only "1" lights the LED green; "2", an empty string or any other value leaves it
			// gray.
			if (_fiberLink.equals("1")) {
				img = green;
			} else {
				img = gray;
			}
			if (img != null) {
				drawImage(_buffImage, img, 22, 50);
			}
			fpos1 = 90;
			fpos2 = 105;
			tpos = 210;
		} else {

			if (gray != null) {
				drawImage(_buffImage, gray, 22, 69); // Bottom left gray led
				drawImage(_buffImage, gray, 22, 87); // Bottom lower left gray
														// led
			}

			Image img = null;

			if (_fiberLink.equals("1")) {
				img = green;
			} else {
				img = gray;
			}
			if (img != null) {
				drawImage(_buffImage, img, 41, 69); // Bottom right gray led
			}

			if (_tpLink.equals("1")) {
				img = green;
			} else {
				img = gray;
			}
			if (img != null) {
				drawImage(_buffImage, img, 41, 87); // Bottom lower right gray
													// led
			}
			fpos1 = 110;
			fpos2 = 125;
			tpos = 200;
		}

		// Local copies let the DMI override below change only the image chosen, while the
		// placement test still uses the reported _connA.
		int connA = _connA;
		int connB = _connB;
		// See if we have a GBIC plugged in and thus should show the GBIC image in the
		//  device image
		//
		if ((_connA == 40) && (DmiConnA != 0)) {
			connA = DmiConnA;
		}

		Image connAImage = CpsConnector.getConnectorImage(connA, 1, getOrientation());
		// A code of 40 is drawn at x 27 on the lower row fpos2; every other fiber connector is
		// drawn at x 20 on fpos1.
		if (_connA == 40) { // FO
			if (connAImage != null) {
				drawImage(_buffImage, connAImage, 27, fpos2); // Place the
																			// connector
			}
		} else {

			if (connAImage != null) {
				drawImage(_buffImage, connAImage, 20, fpos1); // Place the
																			// connector
			}
		}
		// Only revision "110" gets the twisted-pair port with its own link and duplex LEDs at (20,
		// 220); 111 to 113 draw the plain connector at row 210.
		if (mRevision.equals("110")) {
			_updateTPPortImage(_buffImage, 20, 220);
		} else {
			Image connBImage = CpsConnector.getConnectorImage(connB, 1, getOrientation());
			if (connBImage != null) {
				drawImage(_buffImage, connBImage, 20, tpos); // Place the
																		// connector
			}
		}
		// Update the image on the button icon
		//
		_icon.setImage(_buffImage);
		_devButton.repaint();
	}

	/**
	 * Called when the requested fetch request specified in fetchData()
	 * completes.
	 */
	@Override
	public synchronized void dataFetchCompleted(MibData md, boolean changed) {
		// The summary path does its work only when changed is true, so an unchanged poll leaves
		// the bitmap and flags as they were.
		if (md == _summMibData) {
			// Update the device list summary info
			//
			if (changed) {
				// Only need to update bitmap/button if data has changed
				//
				if (_summMibData.getValue("cgetf100CfgMatch", _instance).equals("1")) {
					setEditOn(true);
				} else {
					setEditOn(false);
				}

				// Get the duplex setting and the active link states for this
				// device

				_tpLink = _summMibData.getValue("cgetf100TPLink", _instance);
				_tpDuplex = _summMibData.getValue("cgetf100FullDuplex", _instance);

				_fiberLink = _summMibData.getValue("cgetf100FiberLink", _instance);

				// The alert is raised when either link reports "2" or the fault column reports
				// "1". For example, tpLink "1", fiberLink "2" and fault "2" turn the alert on.
				if (_tpLink.equals("2") || _fiberLink.equals("2")
						|| _summMibData.getValue("cgetf100Fault", _instance).equals("1")) {
					setAlertOn(true);
				} else {
					setAlertOn(false);
				}

				// A reported connector type of 24 is treated as type 23
				//
				String connA = _summMibData.getValue("cgetf100ConnA", _instance);
				if (connA.equals("24")) {
					connA = "23";
				}
				_connA = CpsConnector.getConnectorType(connA);
				_connB = CpsConnector.getConnectorType(_summMibData.getValue("cgetf100ConnB", _instance));
				DmiConnA = CpsConnector.getConnectorType(_summMibData.getValue("cgetf100DmiConnectorType", _instance));

				// The previous flags are kept so that a change in DMI or transceiver support can
				// be detected across fetches.
				boolean prevDMI = isDMI;
				boolean prevXcvr = isXcvr;

				spf_changed = false;

				String DMI_In = _summMibData.getValue("cgetf100DmiRxPowerAlarm", _instance);
				// An alarm value of "2" or no value means no DMI support, and every other value
				// means DMI is present. For example, "1" gives isDMI true.
				if (DMI_In.equals("2") || DMI_In.equals("")) {
					isDMI = false;
				} else {
					isDMI = true;
				}

				String dmistat = _summMibData.getValue("cgetf100DmiBitRate", _instance);
				if (dmistat.equals("0") || dmistat.equals("")) {
					isXcvr = false;
				} else {
					isXcvr = true;
				}

				// A flip in either flag marks the details layout for one reapplication.
				// spf_changed is shared with the details path, which clears it once applied.
				if ((prevDMI != isDMI) || (prevXcvr != isXcvr)) {
					// After this the base image is rebuilt before the LEDs are drawn, so each
					// redraw starts from an unmarked image of the current revision.
					spf_changed = true;
				}


				// Have the base image reflect the latest revision number
				//
				updateBaseImage();


				// Now we can update the bitmap icon for the device
				//
				_updateBitMap(_summMibData.getValue("cgetf100MRevision", _instance));

			}
		} else {
			// Update details detailed device info
			//

			if (spf_changed) {

				// The DMI value panel is shown only with DMI support.
				if (!isDMI) {
					DP1Pan.setVisible(false);
				} else {
					DP1Pan.setVisible(true);
				}

				// The link length box is shown only when a transceiver bit rate is reported.
				if (!isXcvr) {
					DmiLinkLenBox.setVisible(false);
				} else {
					DmiLinkLenBox.setVisible(true);
				}

				// The transceiver tab is removed when neither DMI nor transceiver data exist, and
				// otherwise added. It is never added in showDetails, so this branch, forced by
				// spf_changed from _initDetailsMibData, is what first places it after the
				// configuration tab.
				if (!isDMI && !isXcvr) {
					tabbedPane.remove(_dmiTab1);
				} else {
					tabbedPane.add(_dmiTab1);
				}

				spf_changed = false;
			}

			// Every details fetch ends here, including the one requested by the refresh button in
			// the info panel.
			_updateDetails();
		}
	}

	/**
	 * A failed fetch from either data set is ignored, so the last shown values and bitmap stay in
	 * place.
	 */
	@Override
	public void dataFetchError(MibData md, int errorCode) {

	}

	/**
	 * Draws the twisted-pair connector and two small LEDs at the connector's right edge. It draws
	 * straight onto the buffer with its own rotation for horizontal devices, and skips both LEDs
	 * if the connector image does not load.
	 */
	private void _updateTPPortImage(BufferedImage buff, int offsetX, int offsetY) {
		// Draws the twisted pair connector image, plus 2 smalls LEDs:
		//    - link status (top right)
		//    - duplex (bottom right)
		//
		Image connImage = CpsConnector.getConnectorImage(_connB, 2, getOrientation());
		if (connImage != null) {
			drawImage(buff, connImage, offsetX, offsetY);

			Image grayRect;
			Image greenRect;
			if (isHorizontal()) {
				grayRect = Utils.getHorizCachedImage("grayrect.gif");
				greenRect = Utils.getHorizCachedImage("greenrect.gif");
			} else {
				grayRect = Utils.getCachedImage("grayrect.gif");
				greenRect = Utils.getCachedImage("greenrect.gif");
			}

			Image img = null;
			// The link LED is gray only for "2"; any other value, including an empty one, shows
			// green.
			if (_tpLink.equals("2")) {
				img = grayRect;
			} else {
				img = greenRect;
			}
			if (img != null) {
				// place image in correct position
				int x = offsetX + connImage.getWidth(null) - img.getWidth(null)
						- 6;
				// The link LED sits 6 pixels in from the connector's right edge and 3 pixels below
				// its top.
				int y = offsetY + 3;
				if (isHorizontal()) {
					// In a horizontal image x is mirrored against the buffer height and the
					// coordinates are swapped. For example, height 80, x 50 and LED width 8 give
					// 80 - 58 + 1 = 23, drawn at (y, 23).
					x = buff.getHeight() - (x + img.getWidth(null)) + 1;
					buff.createGraphics().drawImage(img, y, x, null);
				} else {
					buff.createGraphics().drawImage(img, x, y, null);
				}
			}

			// Duplex is shown green only when full duplex is "1" and the link is up ("1").
			if (_tpDuplex.equals("1") && _tpLink.equals("1")) {
				img = greenRect;
			} else {
				img = grayRect;
			}
			if (img != null) {
				// place image in correct position
				int x = offsetX + connImage.getWidth(null) - img.getWidth(null)
						- 6;
				// The duplex LED sits 5 pixels above the connector's bottom edge; in a horizontal
				// image it moves up one more LED height.
				int y = offsetY + connImage.getHeight(null)
						- img.getHeight(null) - 5;
				if (isHorizontal()) {
					x = buff.getHeight() - (x + img.getWidth(null)) + 1;
					y -= img.getHeight(null);
					buff.createGraphics().drawImage(img, y, x, null);
				} else {
					buff.createGraphics().drawImage(img, x, y, null);
				}
			}
		}
	}

	/**
	 * Causes the DeviceDetails (GUI element) to be displayed.
	 */
	@Override
	public void showDetails() {
		// The wait dialog is made once and shown on each call; _updateDetails hides it when
		// details data arrives.
		if (_waitInfoDlg == null) {
			_waitInfoDlg = new SimpleMessageDialog(null, Utils.getResourceString("GUI_WAIT_HEADER"), Utils.getResourceString("GUI_WAIT_INFO_GET"), false);
		}
		_waitInfoDlg.setVisible(true);

		// A second call while the frame exists only raises it, so one device never has two details
		// windows.
		if (_dlg == null) {
			// The _dlg instance variable is used as a flag to
			//	indicate the frame is being shown.
			//
			_dlg = new JFrame();
			// This size is replaced by pack below, which sizes the frame to its content.
			_dlg.setSize(new Dimension(800, 800));
			String banner = Utils.getResourceString("GUI_CGETF100_TITLE") + "  [" + getDeviceGroupControlString() + "]";
			_dlg.setTitle(banner);
			_dlg.setIconImage(Utils.getCachedImage("tn.jpg"));

			JPanel cp = new JPanel();
			JScrollPane sp = new JScrollPane(cp);
			_dlg.setContentPane(sp);

			// Show the device details in the content panel
			//
			showDetails(cp);

			// Diplay the new content pane
			//
			_dlg.setVisible(true);
			// The wait dialog is shown again after the frame appears; it stays until
			// _updateDetails hides it.
			_waitInfoDlg.setVisible(true);

			_dlg.pack();
			// Now that we have a window to listen to
			// we can add a listener to check for the user closing the window.
			_dlg.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					disposeDetails();
				}
			});
		} else {
			Utils.raiseFrame(_dlg);
		}
	}

	/**
	 * Shows the details on the specified content panel.
	 */
	@Override
	public synchronized void showDetails(JComponent cp) {
		// Must run first: it creates the _mibData that the toggle listeners below are bound to,
		// and it sets spf_changed so the first details update places the transceiver tab.
		_initDetailsMibData();

		// Layout the GUI to show the detail information
		//
		cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
		_devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CGETF100_TOOLTIP_HELP"), AppUtils.createHelpBtnActionListener("cgetf100.html"),
				new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// The refresh button starts a new details fetch, whose completion goes
						// through dataFetchCompleted to _updateDetails.
						_mibData.fetchData();
					}
				}, 1);
		pan1.add(_devInfoPanel);
		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

		 JPanel pan21 = new JPanel();
		 pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

		JPanel pan21a = Utils.createFixedHeightJPanel();
		// Three connector and length group boxes stack in this column; the status column beside it
		// has five grid rows for four state boxes.
		pan21a.setLayout(new GridLayout(3, 1, 0, 0));
		pan21a.setAlignmentY(JPanel.TOP_ALIGNMENT);
		JPanel pan21b = Utils.createFixedHeightJPanel();
		pan21b.setLayout(new GridLayout(5, 1, 0, 0));
		pan21b.setAlignmentY(JPanel.TOP_ALIGNMENT);
		JPanel pan21c = new JPanel();
		pan21c.setAlignmentY(JPanel.TOP_ALIGNMENT);
		JPanel copConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
		_copConnText = AppUtils.createConnectorDescrField();
		_copConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
		copConnPanel.add(_copConnText);
		JPanel fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
		_fiberConnText = AppUtils.createConnectorDescrField();
		_fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
		fiberConnPanel.add(_fiberConnText);
		JPanel tpLengPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_TP_LENGTH"));
		_tpLengText = AppUtils.createConnectorDescrField();
		_tpLengText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_LENGTH"));
		tpLengPanel.add(_tpLengText);
		pan21a.add(copConnPanel);
		pan21a.add(fiberConnPanel);
		pan21a.add(tpLengPanel);

		_tpLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_TP_LINK"));
		_tpLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_LINK_STATUS"));
		_fiberLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
		_fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
		_faultTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
		_faultTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
		// The fault box shows state "1" in yellow, matching the alert rule that a fault value of
		// "1" raises the device alert.
		_faultTBox.setStateColor(1, Color.yellow);
		_clockMasterTBox = new LabeledStateBox(Utils.getResourceString("GUI_CGETF100_LABEL_CLOCK_MASTER"));
		_clockMasterTBox.setToolTipText(Utils.getResourceString("GUI_CGETF100_TOOLTIP_CLOCK_MASTER"));

		pan21b.add(_tpLinkTBox);
		pan21b.add(_fiberLinkTBox);
		pan21b.add(_faultTBox);
		pan21b.add(_clockMasterTBox);

		// The lock image is shown at first and then set by _updateDetails from the configuration
		// mode column ("2" shows it).
		_configMode = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
		_configMode.setShowImage(true);
		pan21c.add(_configMode);

		pan21.add(pan21a);
		pan21.add(pan21b);
		pan21.add(pan21c);
		pan2.add(pan21);

		JPanel pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new FlowLayout(FlowLayout.LEADING));

		// Create all the 'configuration control' GUI elements
		//
		String stateLabel = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");
		_devEnabled = new EnableDisableControl(Utils.getResourceString("GUI_COMMON_GROUP_DEV_ENABLED"), stateLabel, BoxLayout.Y_AXIS);
		// Each toggle listener writes its column for this row through _mibData, which exists from
		// _initDetailsMibData until disposeDetails.
		_devEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cgetf100Enabled", _instance));
		_devEnabled.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_STATUS"));
		_devEnabled.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_ENABLE"));
		_devEnabled .setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_DISABLE"));
		_pause = new EnableDisableControl(Utils.getResourceString("GUI_CGETF100_LABEL_PAUSE"), stateLabel, BoxLayout.Y_AXIS);
		_pause.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cgetf100Pause", _instance));
		_pause.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_STATUS"));
		_pause.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_ENABLE"));
		_pause.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_PAUSE_DISABLE"));
		_fiberAutoNegot = new EnableDisableControl(Utils.getResourceString("GUI_CGETF100_LABEL_FIBER_AUTO_NEGOT"), stateLabel, BoxLayout.Y_AXIS);
		_fiberAutoNegot.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cgetf100FiberAutoNegot", _instance));
		_fiberAutoNegot.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBERNEGOT_STATUS"));
		_fiberAutoNegot.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBNEGOT_ENABLE"));
		_fiberAutoNegot.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBNEGOT_DISABLE"));
		_linkPT = new EnableDisableControl(Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"), stateLabel, BoxLayout.Y_AXIS);
		_linkPT.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cgetf100LinkPassThrough", _instance));
		_linkPT.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_STATUS"));
		_linkPT.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"));
		_linkPT.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));
		_remFltDet = new EnableDisableControl(Utils.getResourceString("GUI_CGETF100_LABEL_REM_FLT_DET"), stateLabel, BoxLayout.Y_AXIS);
		_remFltDet.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cgetf100RmtFaultDetect", _instance));
		_remFltDet.setStatusToolTipText(Utils.getResourceString("GUI_CGETF100_TOOLTIP_REM_FLT_DET"));
		_remFltDet.setEnableToolTipText(Utils.getResourceString("GUI_CGETF100_TOOLTIP_REM_FLT_DET_ENA"));
		_remFltDet.setDisableToolTipText(Utils.getResourceString("GUI_CGETF100_TOOLTIP_REM_FLT_DET_DIS"));

		// In read-only mode four controls start disabled; _updateDetails then sets enabled state
		// for all controls on every update, using read-only mode and hardware configuration mode.
		if (_agentSession.isReadOnlyMode()) {
			// Disable the controls when there is no read/write community
			//	string being used in the agent session.
			//
			_devEnabled.setEnabled(false);
			_fiberAutoNegot.setEnabled(false);
			_linkPT.setEnabled(false);
			_pause.setEnabled(false);
		}
		pan3.add(_devEnabled);
		pan3.add(_fiberAutoNegot);
		pan3.add(_linkPT);

		JPanel pan4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		// Remote fault detection is offered only for revisions 110 to 113, as decided by the last
		// getBaseImageFileName call.
		if (_newRemFDet) {
			pan4.add(_remFltDet);
		}

		// The pause panel is always built, because _updateDetails reads and sets _pauseType on
		// every update even when the plain pause toggle is shown instead.
		JPanel pan41 = getPausePanel();
		if (!_newPause) {
			pan4.add(_pause);
		} else {
			pan4.add(pan41);
		}

		// Add DMI Tab
		tabbedPane = new JTabbedPane();
		_dmiTab1       = Utils.createFixedHeightJPanel();
		_dmiTab1.setLayout(new GridLayout2(2, 1, 0, 0));
		// JTabbedPane.add(Component) takes the tab title from the component name, so setName here
		// sets the tab label.
		_dmiTab1.setName(Utils.getResourceString("GUI_CGETF100_LABEL_FIB_XCVR"));
		JPanel _dmiTab1a = Utils.createFixedHeightJPanel();
		_dmiTab1a.setLayout(new GridLayout2(1, 3, 0, 0));
		JPanel p2 = new JPanel(new GridLayout2(2, 1, 0, 0));

		_DmiFibWaveLen = Utils.createNonEditJTextField(5);
		_DmiFibWaveLen.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIFIW"));
		// The wavelength and nominal bit rate fields are filled only when isXcvr is true.
		dmiFBWPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIFIW"), _DmiFibWaveLen, "nm" );
		_dmiTab1a.add(dmiFBWPanel);

		_DmiNomBitRate = Utils.createNonEditJTextField(5);
		_DmiNomBitRate.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMINBR"));
		dmiNomBtPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMINBR"), _DmiNomBitRate, "MBps");
		_dmiTab1a.add(dmiNomBtPanel);

		// Needs a new Box, but is part of the Top one...
		//
		DmiLinkLenBox = new GroupBox(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILNKLEN"));
		DmiLinkLenBox.setLayout(new GridLayout2(1, 4, 0, 0));
		DmiLinkLenBox.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		DmiLinkLenBox.setAlignmentY(JPanel.TOP_ALIGNMENT);

		_LenSupp9125 = Utils.createNonEditJTextField(5);
		_LenSupp9125.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL9125"));
		dmiL9125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL9125"), _LenSupp9125, "m");
		DmiLinkLenBox.add(dmiL9125Panel);

		_LenSupp50125 = Utils.createNonEditJTextField(5);
		_LenSupp50125.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL50125"));
		dmiL50125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL50125"), _LenSupp50125, "m");
		DmiLinkLenBox.add(dmiL50125Panel);

		_LenSupp625125 = Utils.createNonEditJTextField(5);
		_LenSupp625125.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL625125"));
		dmiL625125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL625125"), _LenSupp625125, "m");
		DmiLinkLenBox.add(dmiL625125Panel);

		_LenSuppCopper = Utils.createNonEditJTextField(5);
		_LenSuppCopper.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMILCopper"));
		dmiLCopperPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILCopper"), _LenSuppCopper, "m");
		DmiLinkLenBox.add(dmiLCopperPanel);

		_dmiTab1a.add(DmiLinkLenBox);   // Add to 3 cell

		// Add to the row
		//
		_dmiTab1.add(_dmiTab1a);
		// The DMI value group is shown or hidden by dataFetchCompleted depending on isDMI.
		DP1Pan          = new GroupBox(Utils.getResourceString("GUI_CFMFF100_DMI_P1"));
		DP1Pan.add(getDMIPanel());
		_dmiTab1.add(DP1Pan);

                pan5 = new JPanel(new FlowLayout(FlowLayout.LEADING));
                // The configuration management tab reads the group column for the device;
                // disposeDetails disposes it along with the window.
                _configMgmt = new ConfigMgmt(this, "cgetf100Groups", _agentSession, 2);
                pan5.add(_configMgmt);
                pan5.setName(_configMgmt.getName());
		// Only the configuration tab is added here; the transceiver tab is added later by
		// dataFetchCompleted.
		tabbedPane.add(pan5);

		cp.add(pan1);
		cp.add(pan2);
		cp.add(pan3);
		cp.add(pan4);

		cp.add(tabbedPane);

	}

	/**
	 * Builds the pause-type selector. Its listener writes the chosen type through _mibData only
	 * for user selections, told apart from programmatic ones by the action command state.
	 */
	private JPanel getPausePanel() {

		JPanel pausePanel = new JPanel();
		pausePanel.setLayout(new BoxLayout(pausePanel, BoxLayout.X_AXIS));
		pausePanel.add(new JLabel(Utils.getResourceString("GUI_CGETF100_LABEL_PAUSE_TYPE")));

		_pauseType = new JComboBox<String> ();
		_pauseType.setBackground(Color.white);
		_pauseType.setAlignmentX(JComboBox.LEFT_ALIGNMENT);
		_pauseType.setToolTipText(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_TOOLTIP"));
		//Add a few items of use
		_pauseType.addItem(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_1"));
		_pauseType.addItem(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_2"));
		_pauseType.addItem(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_3"));
		_pauseType.addItem(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_4"));
		_pauseType.addItem(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_5"));
		_pauseType.addItem(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_6"));
		_pauseType.addItem(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_7"));
		_pauseType.addItem(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_8"));
		_pauseType.addItem(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_9"));
		_pauseType.addItem(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_10"));

		// The command is set to "a" after the items are added and before the listener is attached,
		// so filling the list triggers no write.
		_pauseType.setActionCommand("a");
			// Add a listener that tells us when the user changes the selection
		_pauseType.addActionListener(
		  new ActionListener() {
		    @Override
		    public void actionPerformed(ActionEvent e) {
				String cmd = e.getActionCommand();

				// An event arriving in state "a" is taken as the programmatic selection made by
				// _updateDetails; it only moves the state to "b" so that later events count as
				// user changes.
				if(cmd.equals("a")) {
					_pauseType.setActionCommand("b");
				} else {
					// Has to be a user changed the drop down box
					//
					int x = _pauseType.getSelectedIndex();
					// Only indexes 0 to 4 are written, as index plus one. For example, index 2
					// writes "3". The "c" state then stops the next _updateDetails from putting
					// the old fetched value back.
					if (x < 5) {
						String rs = "" + (x + 1);
						_mibData.setValue("cgetf100PauseType", _instance, rs);
						_pauseType.setActionCommand("c");
					}
				}
		    }
		  } );
		pausePanel.add(_pauseType);

		return(pausePanel);
	}

	/**
	 * Builds the DMI grid: each row pairs a value panel with its alarm box, followed by the
	 * intrusion threshold editors and the intrusion indicator. Every field it creates is filled by
	 * _updateDetails only while isDMI is true.
	 */
	private JPanel getDMIPanel() {

		dmiPanel  = new JPanel(new GridLayout2(6, 2, 0, 0));
		dmiPanel.setAlignmentX(dmiPanel.LEFT_ALIGNMENT);
		dmiPanel.setAlignmentY(dmiPanel.TOP_ALIGNMENT);
		Insets insets = new Insets(0, 0, 0, 0);

		_DmiRxPower1 = Utils.createNonEditJTextField(5);
		_DmiRxPower1.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPW"));
		_DmiRxPower2 = Utils.createNonEditJTextField(5);
		_DmiRxPower2.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPD"));
		// Receive power is shown twice: the raw microwatt value from the agent and its dBm
		// equivalent from mW_to_dB.
		dmiRxPowerPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXP"), _DmiRxPower1,
											 "uW  ", _DmiRxPower2, "dBm" );
		dmiPanel.add(dmiRxPowerPanel);

		RxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXPA"));
		RxPwrAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
		RxPwrAlarmBox.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		RxPwrAlarmBox.setAlignmentY(JPanel.TOP_ALIGNMENT);
		// Each alarm box has two states: "1" shows its color and "2" shows gray. _updateDetails
		// sets all boxes to "2" and then lights the one that matches the alarm value.
		_RPwrAlNormal = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		_RPwrAlNormal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
		_RPwrAlNormal.setStateColor(1, Color.green);
		_RPwrAlNormal.setStateColor(2, Color.gray);
		_RPwrAlLoWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		_RPwrAlLoWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_RPwrAlLoWarn.setStateColor(1, Color.yellow);
		_RPwrAlLoWarn.setStateColor(2, Color.gray);
		_RPwrAlHiWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		_RPwrAlHiWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
		_RPwrAlHiWarn.setStateColor(1, Color.yellow);
		_RPwrAlHiWarn.setStateColor(2, Color.gray);
		_RPwrAlLoAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		_RPwrAlLoAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_RPwrAlLoAlrm.setStateColor(1, Color.red);
		_RPwrAlLoAlrm.setStateColor(2, Color.gray);
		_RPwrAlHiAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		_RPwrAlHiAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
		_RPwrAlHiAlrm.setStateColor(1, Color.red);
		_RPwrAlHiAlrm.setStateColor(2, Color.gray);
		_RPwrAlUnsupp = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		_RPwrAlUnsupp.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
		_RPwrAlUnsupp.setStateColor(1, Color.blue);
		_RPwrAlUnsupp.setStateColor(2, Color.gray);

		RxPwrAlarmBox.add(_RPwrAlNormal);
		RxPwrAlarmBox.add(_RPwrAlLoWarn);
		RxPwrAlarmBox.add(_RPwrAlHiWarn);
		RxPwrAlarmBox.add(_RPwrAlLoAlrm);
		RxPwrAlarmBox.add(_RPwrAlHiAlrm);

		dmiPanel.add(RxPwrAlarmBox);

		_DmiTempC = Utils.createNonEditJTextField(5);
		_DmiTempC.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPC"));
		_DmiTempF = Utils.createNonEditJTextField(5);
		_DmiTempF.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPF"));
		// Celsius comes from the agent value and Fahrenheit is computed by cToF in _updateDetails.
		dmiRxTempPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMP"), _DmiTempC,
																	"\u00baC   ", _DmiTempF, "\u00baF" );

		dmiPanel.add(dmiRxTempPanel);

		// Next GroupBox panel
		//
		JPanel TempAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMPA"));
		TempAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
		TempAlarmBox.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		TempAlarmBox.setAlignmentY(JPanel.TOP_ALIGNMENT);
		_TempAlNormal = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		_TempAlNormal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
		_TempAlNormal.setStateColor(1, Color.green);
		_TempAlNormal.setStateColor(2, Color.gray);
		_TempAlLoWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		_TempAlLoWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_TempAlLoWarn.setStateColor(1, Color.yellow);
		_TempAlLoWarn.setStateColor(2, Color.gray);
		_TempAlHiWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		_TempAlHiWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
		_TempAlHiWarn.setStateColor(1, Color.yellow);
		_TempAlHiWarn.setStateColor(2, Color.gray);
		_TempAlLoAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		_TempAlLoAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_TempAlLoAlrm.setStateColor(1, Color.red);
		_TempAlLoAlrm.setStateColor(2, Color.gray);
		_TempAlHiAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		_TempAlHiAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
		_TempAlHiAlrm.setStateColor(1, Color.red);
		_TempAlHiAlrm.setStateColor(2, Color.gray);
		_TempAlUnsupp = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		_TempAlUnsupp.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
		_TempAlUnsupp.setStateColor(1, Color.blue);
		_TempAlUnsupp.setStateColor(2, Color.gray);

		TempAlarmBox.add(_TempAlNormal);
		TempAlarmBox.add(_TempAlLoWarn);
		TempAlarmBox.add(_TempAlHiWarn);
		TempAlarmBox.add(_TempAlLoAlrm);
		TempAlarmBox.add(_TempAlHiAlrm);

		dmiPanel.add(TempAlarmBox);

		_DmiBiasCurr = Utils.createNonEditJTextField(5);
		_DmiBiasCurr.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIBIC"));
		// The bias current is shown as the agent returns it, with no conversion.
		dmiBiasCurrPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"), _DmiBiasCurr, "uA");
		dmiPanel.add(dmiBiasCurrPanel);

		// Next GroupBox panel
		//
		JPanel BiasAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIA"));
		BiasAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
		BiasAlarmBox.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		BiasAlarmBox.setAlignmentY(JPanel.TOP_ALIGNMENT);
		_BiasAlNormal = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		_BiasAlNormal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
		_BiasAlNormal.setStateColor(1, Color.green);
		_BiasAlNormal.setStateColor(2, Color.gray);
		_BiasAlLoWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		_BiasAlLoWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_BiasAlLoWarn.setStateColor(1, Color.yellow);
		_BiasAlLoWarn.setStateColor(2, Color.gray);
		_BiasAlHiWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		_BiasAlHiWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
		_BiasAlHiWarn.setStateColor(1, Color.yellow);
		_BiasAlHiWarn.setStateColor(2, Color.gray);
		_BiasAlLoAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		_BiasAlLoAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_BiasAlLoAlrm.setStateColor(1, Color.red);
		_BiasAlLoAlrm.setStateColor(2, Color.gray);
		_BiasAlHiAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		_BiasAlHiAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
		_BiasAlHiAlrm.setStateColor(1, Color.red);
		_BiasAlHiAlrm.setStateColor(2, Color.gray);
		_BiasAlUnsupp = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		_BiasAlUnsupp.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
		_BiasAlUnsupp.setStateColor(1, Color.blue);
		_BiasAlUnsupp.setStateColor(2, Color.gray);

		BiasAlarmBox.add(_BiasAlNormal);
		BiasAlarmBox.add(_BiasAlLoWarn);
		BiasAlarmBox.add(_BiasAlHiWarn);
		BiasAlarmBox.add(_BiasAlLoAlrm);
		BiasAlarmBox.add(_BiasAlHiAlrm);

		dmiPanel.add(BiasAlarmBox);

		// Output Power

		_DmiTxPower1 = Utils.createNonEditJTextField(5);
		_DmiTxPower1.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPW"));
		_DmiTxPower2 = Utils.createNonEditJTextField(5);
		_DmiTxPower2.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPD"));
		dmiTxPowerPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXP"), _DmiTxPower1,
											 "uW  ", _DmiTxPower2, "dBm" );
		dmiPanel.add(dmiTxPowerPanel);

		JPanel TxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXPA"));
		TxPwrAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
		TxPwrAlarmBox.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		TxPwrAlarmBox.setAlignmentY(JPanel.TOP_ALIGNMENT);
		_TPwrAlNormal = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		_TPwrAlNormal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
		_TPwrAlNormal.setStateColor(1, Color.green);
		_TPwrAlNormal.setStateColor(2, Color.gray);
		_TPwrAlLoWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		_TPwrAlLoWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_TPwrAlLoWarn.setStateColor(1, Color.yellow);
		_TPwrAlLoWarn.setStateColor(2, Color.gray);
		_TPwrAlHiWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		_TPwrAlHiWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
		_TPwrAlHiWarn.setStateColor(1, Color.yellow);
		_TPwrAlHiWarn.setStateColor(2, Color.gray);
		_TPwrAlLoAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		_TPwrAlLoAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_TPwrAlLoAlrm.setStateColor(1, Color.red);
		_TPwrAlLoAlrm.setStateColor(2, Color.gray);
		_TPwrAlHiAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		_TPwrAlHiAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
		_TPwrAlHiAlrm.setStateColor(1, Color.red);
		_TPwrAlHiAlrm.setStateColor(2, Color.gray);
		_TPwrAlUnsupp = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		_TPwrAlUnsupp.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
		_TPwrAlUnsupp.setStateColor(1, Color.blue);
		_TPwrAlUnsupp.setStateColor(2, Color.gray);

		TxPwrAlarmBox.add(_TPwrAlNormal);
		TxPwrAlarmBox.add(_TPwrAlLoWarn);
		TxPwrAlarmBox.add(_TPwrAlHiWarn);
		TxPwrAlarmBox.add(_TPwrAlLoAlrm);
		TxPwrAlarmBox.add(_TPwrAlHiAlrm);

		dmiPanel.add(TxPwrAlarmBox);

		String setLabel = Utils.getResourceString(
		    "GUI_COMMON_BTN_SET");
		String toolLabel = Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTTHR");
		JLabel l = new JLabel(Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTTHR"));
		RxPowerIntrBox = new JPanel(new GridLayout2(3, 1, 0, 0));
		RxPowerIntrBox.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		RxPowerIntrBox.add(l);
		BtnListenerUPD1 myListenerUPD1 = new BtnListenerUPD1();
		// The threshold can be entered in microwatts or in dBm; each Set button writes the same
		// column and updates the other field to match.
		_RxPwrIntThrh = new TextEditControl(5, "uW", setLabel);
		_RxPwrIntThrh.setActionListener(myListenerUPD1);
		_RxPwrIntThrh.setTextToolTipText(toolLabel);
		RxPowerIntrBox.add(_RxPwrIntThrh);

		// Also need the dBm value
		BtnListenerUPD1A myListenerUPD1A = new BtnListenerUPD1A();
		_RxPwrIntThrh1 = new TextEditControl(5, "dBm", setLabel);
		_RxPwrIntThrh1.setActionListener(myListenerUPD1A);
		_RxPwrIntThrh1.setTextToolTipText(toolLabel);
		RxPowerIntrBox.add(_RxPwrIntThrh1);

		dmiPanel.add(RxPowerIntrBox);

		// The indicator turns red when the shown receive power is below the shown threshold.
		_IntrusionDet = new LabeledStateBox(2, Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTDET"));
		_IntrusionDet.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTDET"));
		_IntrusionDet.setStateColor(1, Color.red);
		_IntrusionDet.setStateColor(2, Color.gray);
		_IntrusionDet.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		dmiPanel.add(_IntrusionDet);

		JPanel DmiDummyBox1 = new JPanel();
		DmiDummyBox1.setLayout(new GridLayout2(1, 6, 0, 0));
		DmiDummyBox1.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		DmiDummyBox1.setAlignmentY(JPanel.TOP_ALIGNMENT);

		return dmiPanel;
	}

/**
	 * Updates the details dialog based on any state and config changes of the device.
	 */
	private void _updateDetails() {
		// _dlg doubles as the "window open" flag, so a details fetch that completes after
		// disposeDetails changes nothing.
		if (_dlg == null) {
			// If we're not showing the dialog then don't both updating, it isn't
			//	necessary.
			//
			return;
		}
		// The first details data has arrived, so the wait dialog is hidden.
		_waitInfoDlg.setVisible(false);

		// Update the info panel
		//
		String mRevision = _mibData.getValue("cgetf100MRevision", _instance);
		// The model string is built from the connector B and A columns and the revision, once with
		// the CGETF100 prefix and once with CGETF.
		_devInfoPanel.updateDetails(getCabinetBiaIndex(), String
				.valueOf(getSlotIndex()), _mibData.getValue(
				"cgetf100SerialNumber", _instance), AppUtils.getDeviceModel("CGETF100", _mibData.getValue(
				"cgetf100ConnB", _instance), _mibData.getValue("cgetf100ConnA", _instance), mRevision),
				AppUtils.getDeviceModel("CGETF", _mibData.getValue("cgetf100ConnB", _instance),
										_mibData.getValue("cgetf100ConnA", _instance),
										_mibData.getValue("cgetf100MRevision", _instance)));

		// Update the config panel
		//

		if (DmiConnA == 0) {
			_fiberConnText.setText(CpsConnector
				.getConnectorDescr(_connA));
		} else {
			String connId = _mibData.getValue("cgetf100DmiIdent", _instance);
			String connIdMsg;
			// The ident values map "1" to GBIC, "2" to Soldered On and "3" to SFP; anything else
			// shows Unknown ID.
			if (connId.equals("1")) {
				connIdMsg = "GBIC";
			} else if (connId.equals("2")) {
				connIdMsg = "Soldered On";
			} else if (connId.equals("3")) {
				connIdMsg = "SFP";
			} else {
				connIdMsg = "Unknown ID";
			}
			String wave = _mibData.getValue("cgetf100DmiLenSupp9125", _instance);
			String newconn;
			String km;
			// A 9/125 length of "0" falls back to the copper length: copper "0" selects the
			// multimode label and any other copper value the copper label. A nonzero 9/125 length
			// selects the single-mode label.
			if (wave.equals("0")) {
				wave = _mibData.getValue("cgetf100DmiLenSuppCopper", _instance);
				if (wave.equals("0")) {
					newconn = CpsConnector
							.getConnectorDescr(DmiConnA)
							+ " " + Utils.getResourceString("GUI_COMMON_LABEL_MM") + connIdMsg;
				} else {
					newconn = CpsConnector
							.getConnectorDescr(DmiConnA)
							+ " " + Utils.getResourceString("GUI_COMMON_LABEL_COP") + connIdMsg;
				}
			} else {
				// Lengths above 999 are shown as whole kilometres by integer division. For
				// example, "10000" gives "   10km" and "1500" gives "   1km", while "999" adds
				// nothing.
				long wv = Long.parseLong(wave);
				if (wv > 999) {
					wv = wv / 1000;
					km = "   " + wv + "km";
				} else {
					km = "";
				}
				newconn = CpsConnector.getConnectorDescr(DmiConnA)
						+ " " + Utils.getResourceString("GUI_COMMON_LABEL_SM") + connIdMsg + km;
			}

			_fiberConnText.setText(newconn);
		}


		_copConnText
				.setText(CpsConnector.getConnectorDescr(_connB));
		_tpLengText.setText(AppUtils.getTwistedPairLengthDescr(_mibData.getValue("cgetf100TPLength", _instance)));
		_devEnabled.updateState(_mibData.getValue("cgetf100Enabled", _instance));
		_linkPT.updateState(_mibData.getValue("cgetf100LinkPassThrough", _instance));
		String fan = _mibData.getValue("cgetf100FiberAutoNegot", _instance);
		_fiberAutoNegot.updateState(fan);
		_tpLinkTBox.setState(_tpLink);
		_fiberLinkTBox.setState(_fiberLink);
		_faultTBox.setState(_mibData.getValue("cgetf100Fault", _instance));
		_clockMasterTBox.setState(_mibData.getValue(
				"cgetf100ClockMaster", _instance));
		_remFltDet.updateState(_mibData.getValue("cgetf100RmtFaultDetect", _instance));
		// Configuration mode "2" shows the lock image and sets hwMode, which later disables every
		// control.
		String cfgMode = _mibData.getValue("cgetf100ConfigMode", _instance);
		boolean hwMode = false;
		if (cfgMode.equals("2")) {
			_configMode.setShowImage(true);
			hwMode = true;
		} else {
			_configMode.setShowImage(false);
		}

		_pause.updateState(_mibData.getValue("cgetf100Pause", _instance));
		// The pause-type selector is enabled only when fiber auto-negotiation is "2".
		if (fan.equals("2")) {
			_pauseType.setEnabled(true);
		} else {
			_pauseType.setEnabled(false);
		}

		// State "c" means the user has just written a value, so the selection is kept and the
		// state returns to "b". Otherwise the state becomes "a" so that the listener ignores the
		// selection made below.
		String cmd = _pauseType.getActionCommand();
		if (cmd.equals("c")) {
			_pauseType.setActionCommand("b");
		} else {
			_pauseType.setActionCommand("a");
			String rs = _mibData.getValue("cgetf100PauseType", _instance);
			int x = 0;
			// An empty value selects index 0, and "3" selects index 2.
			if (!rs.equals("")) {
				x = Integer.parseInt(rs) - 1;
			}
			_pauseType.setSelectedIndex(x);
		}

		_configMgmt.update(_mibData.getValue("cgetf100CfgMatch",
				_instance), hwMode);

		//
		//  - including the new Module Properties values, right side....
		//
		if (isXcvr){
			_DmiNomBitRate.setText(_mibData.getValue("cgetf100DmiBitRate", _instance));
			_DmiFibWaveLen.setText(_mibData.getValue("cgetf100DmiWaveLength", _instance));

			_LenSupp9125.setText(_mibData.getValue("cgetf100DmiLenSupp9125", _instance));
			_LenSupp50125.setText(_mibData.getValue("cgetf100DmiLenSupp50125", _instance));
			_LenSupp625125.setText(_mibData.getValue("cgetf100DmiLenSupp625125", _instance));
			_LenSuppCopper.setText(_mibData.getValue("cgetf100DmiLenSuppCopper", _instance));
		}

		//
		//  DMI Areas, left side remainder...
		//
		String dmistat;
		if (isDMI){
			String dmW;
			double rxp;
			double dmiT;
			double txp;
			double rxDb;
			String dmT;

			dmW = _mibData.getValue("cgetf100DmiRxPower", _instance);
			dmT = _mibData.getValue("cgetf100DmiTemp", _instance);
			_DmiBiasCurr.setText(_mibData.getValue("cgetf100DmiTxBiasCurrent", _instance));

			//
			// Rx Power uW
			//
			_DmiRxPower1.setText(dmW);
			// For example, a receive power of "500" µW gives 10 × log10(0.5) and is shown as
			// "-3.010".
			rxDb = mW_to_dB(dmW);
			_DmiRxPower2.setText(resultFormat.format(rxDb));

			//
			// Temperature Celsius, this can be less than zero
			//
			if (dmT.equals("")) {
				dmiT = 0;
			} else {
				dmiT = Double.parseDouble(dmT);
				if (dmiT > 0) {
					dmiT /= 10.0;
				}
			}
			_DmiTempC.setText(resultFormat1.format(dmiT));
			// For example, 25.5 °C becomes 77.9 °F.
			txp = cToF(dmiT);

			// When the receive power alarm is "2", Fahrenheit is shown as 0 while Celsius keeps
			// its value.
			dmistat = _mibData.getValue("cgetf100DmiRxPowerAlarm", _instance);
			if (dmistat.equals("2")) {
				txp = 0;
			}

			// Temperature Fahrenheit
			//
			_DmiTempF.setText(resultFormat1.format(txp));

			// Tx Power
			//
			dmW = _mibData.getValue("cgetf100DmiTxPower", _instance);
			_DmiTxPower1.setText(dmW);
			rxDb = mW_to_dB(dmW);
			_DmiTxPower2.setText(resultFormat.format(rxDb));

			// ------------------------------------------------------
			// Intrusion thresholds
			//

			// Only need to check this every 4th time for an update
			if ((polling & 3) == 0) {
				dmW = _mibData.getValue("cgetf100DmiRxPowerThreshold", _instance);

				//
				// Rx Power Threshold uW
				//
				_RxPwrIntThrh.updateText(dmW);
				rxDb = mW_to_dB(dmW);

				// Rx Power Threshold dBm
				//
				_RxPwrIntThrh1.updateText(resultFormat.format(rxDb));
			}
			polling++;

			// All alarm boxes are reset to gray first; an alarm value outside 1 to 6 then leaves
			// every box of that group gray.
			_RPwrAlNormal.setState("2");
			_RPwrAlUnsupp.setState("2");
			_RPwrAlLoWarn.setState("2");
			_RPwrAlHiWarn.setState("2");
			_RPwrAlLoAlrm.setState("2");
			_RPwrAlHiAlrm.setState("2");
			_TempAlNormal.setState("2");
			_TempAlUnsupp.setState("2");
			_TempAlLoWarn.setState("2");
			_TempAlHiWarn.setState("2");
			_TempAlLoAlrm.setState("2");
			_TempAlHiAlrm.setState("2");
			_BiasAlNormal.setState("2");
			_BiasAlUnsupp.setState("2");
			_BiasAlLoWarn.setState("2");
			_BiasAlHiWarn.setState("2");
			_BiasAlLoAlrm.setState("2");
			_BiasAlHiAlrm.setState("2");
			_TPwrAlNormal.setState("2");
			_TPwrAlUnsupp.setState("2");
			_TPwrAlLoWarn.setState("2");
			_TPwrAlHiWarn.setState("2");
			_TPwrAlLoAlrm.setState("2");
			_TPwrAlHiAlrm.setState("2");

			// The alarm values map 1 to normal, 2 to unsupported, 3 to low warning, 4 to high
			// warning, 5 to low alarm and 6 to high alarm. For example, "5" lights the red low
			// alarm box.
			dmistat = _mibData.getValue("cgetf100DmiRxPowerAlarm", _instance);
			if (dmistat.equals("1")) {
				_RPwrAlNormal.setState("1");
			} else if (dmistat.equals("2")) {
				_RPwrAlUnsupp.setState("1");
			} else if (dmistat.equals("3")) {
				_RPwrAlLoWarn.setState("1");
			} else if (dmistat.equals("4")) {
				_RPwrAlHiWarn.setState("1");
			} else if (dmistat.equals("5")) {
				_RPwrAlLoAlrm.setState("1");
			} else if (dmistat.equals("6")) {
				_RPwrAlHiAlrm.setState("1");
			}

			dmistat = _mibData.getValue("cgetf100DmiTempAlarm", _instance);
			if (dmistat.equals("1")) {
				_TempAlNormal.setState("1");
			} else if (dmistat.equals("2")) {
				_TempAlUnsupp.setState("1");
			} else if (dmistat.equals("3")) {
				_TempAlLoWarn.setState("1");
			} else if (dmistat.equals("4")) {
				_TempAlHiWarn.setState("1");
			} else if (dmistat.equals("5")) {
				_TempAlLoAlrm.setState("1");
			} else if (dmistat.equals("6")) {
				_TempAlHiAlrm.setState("1");
			}

			dmistat = _mibData.getValue("cgetf100DmiTxBiasAlarm", _instance);
			if (dmistat.equals("1")) {
				_BiasAlNormal.setState("1");
			} else if (dmistat.equals("2")) {
				_BiasAlUnsupp.setState("1");
			} else if (dmistat.equals("3")) {
				_BiasAlLoWarn.setState("1");
			} else if (dmistat.equals("4")) {
				_BiasAlHiWarn.setState("1");
			} else if (dmistat.equals("5")) {
				_BiasAlLoAlrm.setState("1");
			} else if (dmistat.equals("6")) {
				_BiasAlHiAlrm.setState("1");
			}

			dmistat = _mibData.getValue("cgetf100DmiTxPowerAlarm", _instance);
			if (dmistat.equals("1")) {
				_TPwrAlNormal.setState("1");
			} else if (dmistat.equals("2")) {
				_TPwrAlUnsupp.setState("1");
			} else if (dmistat.equals("3")) {
				_TPwrAlLoWarn.setState("1");
			} else if (dmistat.equals("4")) {
				_TPwrAlHiWarn.setState("1");
			} else if (dmistat.equals("5")) {
				_TPwrAlLoAlrm.setState("1");
			} else if (dmistat.equals("6")) {
				_TPwrAlHiAlrm.setState("1");
			}

			// The intrusion check compares the text just shown in the fields, so it uses the
			// user's pending threshold entry when one is there. An empty field counts as 0. For
			// example, a power of 300 with a threshold of 500 turns the indicator red, while both
			// empty leaves it gray.
			_IntrusionDet.setState("2");

			double inTrD;
			dmistat = _DmiRxPower1.getText();
			if (dmistat.equals("")) {
				rxp = 0;
			} else {
				rxp = Double.parseDouble(dmistat);
			}
			dmistat = _RxPwrIntThrh.getText();
			if (dmistat.equals("")) {
				inTrD = 0;
			} else {
				inTrD = Double.parseDouble(dmistat);
			}

			if (rxp < inTrD) {
				_IntrusionDet.setState("1");
			}

		}

		// This block runs last, so it decides the final enabled state of every control, including
		// the pause-type selector set earlier in this method.
		if (hwMode || _agentSession.isReadOnlyMode()) {
			// Disable all of the controls if running in non-volatile hardware
			//	mode or in read-only mode
			//
			_devEnabled.setEnabled(false);
			_pause.setEnabled(false);
			_linkPT.setEnabled(false);
			_fiberAutoNegot.setEnabled(false);
			_pauseType.setEnabled(false);
			_remFltDet.setEnabled(false);
			_RxPwrIntThrh.setEnabled(false);
			_RxPwrIntThrh1.setEnabled(false);
		} else {
			_devEnabled.setEnabled(true);
			_pause.setEnabled(true);
			_linkPT.setEnabled(true);
			_fiberAutoNegot.setEnabled(true);
			_pauseType.setEnabled(true);
			_remFltDet.setEnabled(true);
			RxPowerIntrBox.setEnabled(true);
			_RxPwrIntThrh.setEnabled(true);
			_RxPwrIntThrh1.setEnabled(true);
		}

	}

	/**
	 * Builds the 'affected devices' table model for the device.
	 *
	 */
	@Override
	public AffectedDevicesTableModel getAffectedDevices() {

		// Builds an empty table model and fills it asynchronously with every cgetf100 row that the
		// agent reports; the caller gets the model at once and sees the rows when
		// fireTableDataChanged runs.
		_affDevMibData = new MibData(_agentSession);
		// No instance is given here, unlike the summary and details tables, and the callback loops
		// over getInstanceCount, so all rows of the table are read.
		_affDevMibData.addTable("cgetf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.8.1");
		_affDevMibData.addTableObject("cgetf100Entry", "cgetf100BiaIndex", 1, 2);
		_affDevMibData.addTableObject("cgetf100Entry", "cgetf100SlotIndex", 2, 2);
		_affDevMibData.addTableObject("cgetf100Entry", "cgetf100Groups", 3, 4);
		_affDevMibData.addTableObject("cgetf100Entry", "cgetf100CfgMatch", 5, 2);
		_affDevList = new LinkedList();
		_affDevTM = new AffectedDevicesTableModel(_affDevList);

		MibDataUser affDevUser = new MibDataUser() {
			@Override
			public void dataFetchCompleted(MibData md, boolean changed) {
				for (int i = 0; i < _affDevMibData
					.getInstanceCount("cgetf100Entry"); i++) {
					LinkedList row = new LinkedList();
					String match = _affDevMibData.getValue("cgetf100CfgMatch", i);
					// Rows whose configuration match is "2" are left out; every other value,
					// including an empty one, is listed.
					if (!match.equals("2")) {
						row.add(_affDevMibData.getValue("cgetf100BiaIndex", i));
						row.add(_affDevMibData.getValue("cgetf100SlotIndex", i));
						row.add(_affDevMibData.getValue("cgetf100Groups", i));
						_affDevList.add(row);
					}
				}
				// The temporary data set is disposed right after the rows are copied, so this
				// fetch runs only once per call.
				_affDevMibData.dispose();
				_affDevTM.fireTableDataChanged();
			}

			@Override
			public void dataFetchError(MibData md, int errorCode) {
			}
		};

		// Tell the mibData object about our interface to the mibdata manager
		_affDevMibData.setMibDataUser(affDevUser);

		// Begin the process of collecting the data from the agent.
		// This is an asynchronous operation and will call back
		// dataFetchCompleted or dataFetchError.
		_affDevMibData.fetchData();

		return _affDevTM;
	}


	/**
	 * Returns the group control string of the device.
	 */
	@Override
	public String getDeviceGroupControlString() {
		// Since the group control object is part the normal summary data this
		// will always have up-to-date data.
		//
		return _summMibData.getValue("cgetf100Groups", _instance);
	}

	/**
	 * Changes the group control member for the device.
	 */
	@Override
	public void setDeviceGroupControlString(String grpCtrlString) {
		// A null string is ignored. The write goes through _mibData, which _initDetailsMibData
		// creates and disposeDetails clears.
		if (grpCtrlString != null) {
			_mibData.setValue("cgetf100Groups", _instance, grpCtrlString);
		}
	}

	// ===========================================================
	//
	//  Private methods & classes to support this class functionality

	private void _initDetailsMibData() {
		// _mibData is used to get the most recent data for the device
		// details. The fetch is asynchronous; this device is notified
		// when the device data has been fetched.
		//
		_mibData = new MibData(_agentSession);

		// Forcing spf_changed makes the first details update apply tab and panel visibility, and
		// resetting polling makes that same update fetch the threshold fields.
		spf_changed = true;
		polling = 0;
		// The details set repeats the summary columns and adds serial number, toggles,
		// configuration mode, lengths, pause type and the full DMI column range, all for this row
		// only.
		_mibData.addTable("cgetf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.8.1", _instance, true);
		_mibData.addTableObject("cgetf100Entry", "cgetf100Groups", 3, 4);
		_mibData.addTableObject("cgetf100Entry", "cgetf100MRevision", 4, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100CfgMatch", 5, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100SerialNumber", 6, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100ConnA", 7, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100ConnB", 8, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100TPLink", 9, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100FiberLink", 10, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100Fault", 11, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100Enabled", 12, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100Pause", 13, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100LinkPassThrough", 14, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100FullDuplex", 15, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100ClockMaster", 16, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100ConfigMode", 17, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100TPLength", 18, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100FiberAutoNegot", 19, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100PauseType", 21, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100FiberLoopback", 22, 2);


		_mibData.addTableObject("cgetf100Entry", "cgetf100DmiRxPower", 23, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100DmiRxPowerAlarm", 24, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100DmiTemp", 25, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100DmiTempAlarm", 26, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100DmiTxBiasAlarm", 27, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100DmiTxBiasCurrent", 28, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100DmiTxPower", 29, 2);

		_mibData.addTableObject("cgetf100Entry", "cgetf100DmiTxPowerAlarm", 30, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100DmiConnectorType", 31, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100DmiBitRate", 32, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100DmiLenSupp9125", 33, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100DmiLenSupp50125", 34, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100DmiLenSupp625125", 35, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100DmiLenSuppCopper", 36, 2);

		_mibData.addTableObject("cgetf100Entry", "cgetf100DmiWaveLength", 37, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100DmiIdent", 38, 2);
		_mibData.addTableObject("cgetf100Entry", "cgetf100DmiRxPowerThreshold", 39, 2);

		_mibData.addTableObject("cgetf100Entry", "cgetf100RmtFaultDetect", 40, 2);

		// The device itself is the callback user, so details results reach dataFetchCompleted with
		// md equal to _mibData.
		_mibData.setMibDataUser(this);
		_mibData.fetchData();
	}

	/**
	 * Dispose of any resources when the details dialog is disposed.
	 */
	@Override
	public synchronized void disposeDetails() {
		// Close the dialog if it is open.
		//
		if (_dlg != null) {
			// Clearing _dlg first makes any later _updateDetails return early. The configuration
			// management tab and the details data set are then disposed and cleared, and
			// showDetails recreates them.
			_dlg.dispose();
			_dlg = null;
		}

		// Then dispose of all the child components
		//
		if (_configMgmt != null) {
			_configMgmt.dispose();
			_configMgmt = null;
		}

		// Finally dispose of the mib data for the dialog
		//
		if (_mibData != null) {
			_mibData.dispose();
			_mibData = null;
		}

		// And then null all the remaining GUI elements to aide in garbage
		// collecting
		//
		_devInfoPanel = null;
		_copConnText = null;
		_fiberConnText = null;
		_tpLengText = null;
		_devEnabled = null;
		_pause = null;
		_linkPT = null;
		_tpLinkTBox = null;
		_fiberLinkTBox = null;
		_faultTBox = null;
		_clockMasterTBox = null;
		_configMode = null;
		_pauseType = null;
		_remFltDet = null;
	}

	// This method is used to generate a description of the device useful to
	// include in
	//	events
	//
	@Override
	public String getDeviceSummary() {
		// Builds a multi-line text from the summary data only, so it works when no details window
		// is open. Each link state is shown as a word followed by the raw value.
		String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
		String model = AppUtils.getDeviceModel("CGETF100", _summMibData.getValue("cgetf100ConnB", _instance), _summMibData.getValue("cgetf100ConnA", _instance), _summMibData.getValue("cgetf100MRevision", _instance));
		String tpLink = _summMibData.getValue("cgetf100TPLink", _instance);
		String tpLinkStatus;
		String fiberLink = _summMibData.getValue("cgetf100FiberLink", _instance);
		String fiberLinkStatus;
		if (tpLink.equals("1")) {
			tpLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		} else if (tpLink.equals("2")) {
			tpLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
		} else {
			tpLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
		}
		// For example, tpLink "1" gives the up word followed by "(1)", and an empty value gives
		// the unknown word followed by "()".
		tpLinkStatus += "(" + tpLink + ")";
		if (fiberLink.equals("1")) {
			fiberLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		} else if (fiberLink.equals("2")) {
			fiberLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
		} else {
			fiberLinkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
		}
		fiberLinkStatus += "(" + fiberLink + ")";
		String summary = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep + model + "\n"
				+ Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + labelSep + Utils.getResourceString("DEVICE_SUM_CGETF100_DESC") + "\n"
				+ Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep + getSlotIndex() + "\n"
				+ "cgetf100Groups" + labelSep + getDeviceGroupControlString() + "\n"
				+ Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_TPLINK") + labelSep + tpLinkStatus + "\n"
				+ Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FIBERLINK") + labelSep + fiberLinkStatus + "\n";
		return summary;
	}

	/**
	 * Base-10 logarithm from natural logs; callers must pass a positive value, as mW_to_dB does.
	 */
	public static double log10(double d) {
        return Math.log(d) / Math.log(10);
    }

    // Convert Celsius to Fahrenheit
    public static double cToF(double tempValue) {
		// Uses F = C × 9 / 5 + 32, so 25.5 gives 77.9 and -10 gives 14.
		tempValue = ((tempValue * 9) / 5) + 32;
		Math.round(tempValue);
		return tempValue;
    }

    // Convert a power value in uW to dBm
    public static double mW_to_dB(String tempValue) {
		// Converts a microwatt string to dBm as 10 × log10(µW / 1000). For example, "1000" gives 0
		// and "100" gives -10. An empty string, zero or a negative value returns 0.
		double tempDb = 0;
		if (!tempValue.equals("")) {
			double tempMw = Double.parseDouble(tempValue);
			//
			// Calculations are not defined so return 0.
			//
			if (tempMw > 0) {
				tempMw = tempMw / 1000; // convert uW to mW and return dBm
				tempDb = 10 * (log10(tempMw));
			} else {
				tempDb = 0;
			}
		}
		return tempDb;
    }

     private JPanel _labeledTextPanel(String label, JTextField field) {
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		JLabel l = new JLabel(label);
		l.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		field.setAlignmentX(JTextField.LEFT_ALIGNMENT);
		p.add(l);
		p.add(field);
		return p;
	}

	private JPanel _dblLabeledTextPanel(String label, JTextField field,
										String label1) {
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		JLabel la = new JLabel(label);
		la.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		JLabel lb = new JLabel(label1);
		lb.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		JPanel pa = new JPanel();
		pa.setLayout(new BoxLayout(pa, BoxLayout.X_AXIS));
		field.setAlignmentX(JTextField.LEFT_ALIGNMENT);
		pa.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		pa.add(field);
		pa.add(lb);
		p.add(la);
		p.add(pa);
		return p;
	}

	/**
	 * Builds a panel with the label above, and a row holding the field with its unit label after
	 * it, all left aligned; the transceiver and bias fields use it.
	 */
	private JPanel _labeledTextPanel2(String label, JTextField field, String label2) {
		JPanel p = new JPanel();
		JPanel p2 = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		p.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		p2.setLayout(new BoxLayout(p2, BoxLayout.X_AXIS));
		p2.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		JLabel l = new JLabel(label);
		l.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		JLabel l2 = new JLabel(label2);
		l2.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		field.setAlignmentX(JTextField.LEFT_ALIGNMENT);
		p.add(l);
		p2.add(field);
		p2.add(l2);
		p.add(p2);
		return p;
	}

	/**
	 * Same layout with two value and unit pairs on one row; when field2 is null only the first
	 * pair is added.
	 */
	private JPanel _labeledDblTextPanel(String label1, JTextField field1,
										String label2, JTextField field2,
										String label3) {
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		JLabel la = new JLabel(label1);
		la.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		JPanel pa = new JPanel();
		pa.setLayout(new BoxLayout(pa, BoxLayout.X_AXIS));
		field1.setAlignmentX(JTextField.LEFT_ALIGNMENT);
		JLabel lb = new JLabel(label2);
		lb.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		pa.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		pa.add(field1);
		pa.add(lb);
		if (field2 != null) {
			JLabel lc = new JLabel(label3);
			lc.setAlignmentX(JLabel.LEFT_ALIGNMENT);
			field2.setAlignmentX(JTextField.LEFT_ALIGNMENT);
			pa.add(field2);
			pa.add(lc);
		}
		p.add(la);
		p.add(pa);
		return p;
	}

	/**
	 * Set action for the microwatt threshold editor: it writes the typed text, updates the dBm
	 * editor to match and sets polling so the fetched threshold does not replace the entry right
	 * away.
	 */
	class BtnListenerUPD1 implements ActionListener {
		//
		//  Need to transmit value of RxPwrThreshold
		//
	    @Override
	    public void actionPerformed(ActionEvent e) {
			// _instance is rebuilt from the current cabinet index and slot before the write.
			_instance = getCabinetBiaIndex() + "." + getSlotIndex();
			String xx = _RxPwrIntThrh.getText();

			_mibData.setValue("cgetf100DmiRxPowerThreshold", _instance, xx);

			//
			// Rx Power Threshold dBm
			//
			double rxDb = mW_to_dB(xx);
			_RxPwrIntThrh1.updateText(resultFormat.format(rxDb));
			// At 1, the next refresh of the threshold fields happens once polling reaches 4.
			polling = 1;
		}
	}

	/**
	 * Set action for the dBm threshold editor: it converts the typed dBm value to whole
	 * microwatts, shows the result in the microwatt editor and writes that value.
	 */
	class BtnListenerUPD1A implements ActionListener {
		//
		//  Need to transmit value of RxPwrThreshold
		//
		@Override
		public void actionPerformed(ActionEvent e) {
			_instance = getCabinetBiaIndex() + "." + getSlotIndex();

			double rxp = 0;
			double rxDb = 0;
			long arp = 0;
			String xx = _RxPwrIntThrh1.getText();
			if (!xx.equals("")) {
				rxDb = Double.parseDouble(xx);
				rxDb = rxDb/10;
				// µW = 10^(dBm / 10) × 1000, rounded. For example, -3 gives 501.19, which is
				// written as "501", and an empty field writes "0".
				rxp = (Math.pow(10, rxDb)) * 1000;
				arp = Math.round(rxp);
			}

			//
			// Need to operate on dbm to give the signal applied to the threshold.
			//
			String rp = "" + arp;
			_RxPwrIntThrh.updateText(rp);

			_mibData.setValue("cgetf100DmiRxPowerThreshold", _instance, rp);
			polling = 1;
		}
	}
}
