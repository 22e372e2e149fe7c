/*
 * Shows one two-port media-converter module on the chassis view and in its own details window,
 * reading and writing the module's row in a MIB table through MibData objects. The constructor
 * draws the front-panel picture and registers a small summary MibData, so each changed summary
 * fetch reaches dataFetchCompleted, which updates the edit and alert flags, rebuilds the picture,
 * and records whether each port's transceiver reports diagnostics (DMI) or identity data. Opening
 * the details window builds a Swing form and a second, fuller MibData whose completions refresh
 * that form through _updateDetails and _updateDetailsDMI. Per-port widgets live in arrays indexed
 * 0 for port A and 1 for port B. The spf_changed flags, set by the summary branch and cleared by
 * the details branch, decide when the per-port tabs are shown or removed. Radio buttons and
 * threshold editors write values back with _mibData.setValue.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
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
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Device class for this module type. Fields used here but not declared in this class, such as
 * _agentSession, _summMibData, _mibData, _dlg and _devButton, come from BaseDevice. Much of the
 * layout, picture and labelling switches on whether port A's connector type code equals 40.
 */
public class DevCfmff100 extends BaseDevice
{

	/**
	 * Working copy of the panel picture that LEDs and connectors are painted onto. Its height is
	 * also used to turn mouse coordinates back into picture coordinates when the device is drawn
	 * horizontally.
	 */
	private BufferedImage _buffImage = null;
	/**
	 * Unlit panel picture chosen by getBaseImageFileName; it is copied into _buffImage before each
	 * repaint so old LED states are overwritten.
	 */
	private Image _baseImage = null;
	private ImageIcon _icon = null;
	private boolean _baseImageUpdated = false;
    private boolean _powerOn = true;
	/**
	 * Raw signal values for the two ports as read from the summary data; "1" is drawn as a green
	 * LED and reported as up, "2" as down. They stay null until the first changed summary fetch or
	 * getDeviceSummary call, and _updateBitMap reads them without a null check.
	 */
	private String _singleModeLink;
	private String _multiModeLink;
	/**
	 * Connector type codes returned by CpsConnector.getConnectorType for the two fixed port
	 * positions. A code of 40 on port A selects a different picture, connector positions, labels
	 * and control layout.
	 */
	private int _connA;
	private int _connB;
			
	/**
	 * Header panel for the details window, and the two read-only fields that show each port's
	 * connector description. disposeDetails clears these references.
	 */
	private DeviceInfoPanel _devInfoPanel;
	private JTextField _fiberConnText2;
	private JTextField _fiberConnText;
	/**
	 * Two-state indicators for the two ports' signal and for port shutoff, filled from the detail
	 * data in _updateDetails.
	 */
	private LabeledStateBox _mmSignalTBox;
	private LabeledStateBox _smSignalTBox;
	private LabeledStateBox _portShutTBox;
	/**
	 * Toggle controls; each writes its own MIB object through a state-toggle listener and is
	 * refreshed in _updateDetails.
	 */
	private EnableDisableControl _autoNego;
	private EnableDisableControl _100Mbps;
	private EnableDisableControl _FDX;
	private EnableDisableControl _SACEnabled;
	private EnableDisableControl _AdvPause;
	private EnableDisableControl _linkPT;
	
	/**
	 * Both listeners simply start a new fetch of the detail data; only the first is passed to the
	 * info panel.
	 */
	private ActionListener _actionListener;
	private ActionListener _actionListener1;
	
	/**
	 * Port mode radio buttons; RadioListener writes cfmff100Enabled as 1, 2, 3 or 4 for buttons 1
	 * to 4, and _updateDetails selects the button matching the polled value.
	 */
	private JRadioButton _portBtn1;
	private JRadioButton _portBtn2;
	private JRadioButton _portBtn3;
	private JRadioButton _portBtn4;
	
	/**
	 * Pause advertisement radio buttons; RadioListener1 writes cfmff100AdvPause as 1 to 4 for
	 * buttons 1 to 4.
	 */
	private JRadioButton _pauseBtn1;
	private JRadioButton _pauseBtn2;
	private JRadioButton _pauseBtn3;
	private JRadioButton _pauseBtn4;

	/**
	 * Lock image shown when the module reports configuration mode "2"; see _updateDetails.
	 */
	private ImagePanel _configMode;
	private ConfigMgmt _configMgmt;

	
	/**
	 * Connector type codes reported by each port's transceiver diagnostics. A value of 0 means
	 * none was reported, in which case the fixed _connA or _connB is shown instead.
	 */
	private int DmiConnA;
	private int DmiConnB;
	/**
	 * Row suffix built as "biaIndex.slotIndex", for example bia "3" and slot 7 give "3.7"; every
	 * getValue and setValue call for this module uses it.
	 */
	private String _instance;


	  /**
	   * Holds the configuration-management tab plus, when the hardware reports them, one tab per
	   * port with diagnostic data.
	   */
	  private JTabbedPane tabbedPane;	
	  /**
	   * Groups holding each port's supported link lengths; hidden when that port reports no
	   * transceiver bit rate.
	   */
	  private JPanel DmiLinkLenBox0;
	  private JPanel DmiLinkLenBox1;
	  JPanel _dmiTab1;
	  JPanel _dmiTab2;
	  JPanel pan4;
	  /**
	   * Groups wrapping each port's diagnostic grid; hidden when that port's Rx power alarm reads
	   * "2" or empty.
	   */
	  JPanel DP1Pan;
	  JPanel DP2Pan;
	  /**
	   * Per-port panel arrays; like every array field below they are allocated with three slots in
	   * _initDetailsMibData and indexed by port number 0 or 1.
	   */
	  JPanel[] dmiRxPowerPanel;
	  JPanel dmiRxTempPanel;
	  JPanel dmiBiasCurrPanel;
      JPanel dmiTxPowerPanel;
      JPanel[] dmiPanel;
      JPanel dmiNomBtPanel;
      JPanel dmiFBWPanel;
      JPanel dmiL9125Panel;
      JPanel dmiL50125Panel;
      JPanel dmiL625125Panel;
      JPanel dmiLCopperPanel;      
      JPanel RxPowerIntrBox;	  
      JPanel[] RxPwrAlarmBox;
   
	  /**
	   * Per-port read-only value fields. The paired fields show the same reading in two units,
	   * such as microwatts and dBm for power, or Celsius and Fahrenheit for temperature.
	   */
	  private JTextField[] _DmiRxPower1;
	  private JTextField[] _DmiRxPower2;	
	  private JTextField[] _DmiTempC;
	  private JTextField[] _DmiTempF;
	  private JTextField[] _DmiBiasCurr;
	  private JTextField[] _DmiTxPower1;
	  private JTextField[] _DmiTxPower2;
	  private JTextField[] _DmiNomBitRate;
	  private JTextField[] _DmiFibWaveLen;
	  private JTextField[] _LenSupp9125;
	  private JTextField[] _LenSupp50125;
	  private JTextField[] _LenSupp625125;
	  private JTextField[] _LenSuppCopper;
	  /**
	   * Intrusion threshold editors per port: the first takes microwatts, the second the same
	   * threshold in dBm. Setting either one converts and writes the value and updates the other.
	   */
	  private TextEditControl[] _RxPwrIntThrh;
	  private TextEditControl[] _RxPwrIntThrh1;
	  /**
	   * Alarm indicators per port, six for each measured quantity: normal, unsupported, low and
	   * high warning, low and high alarm. _updateDetailsDMI turns all of them gray, then lights
	   * the one matching the polled alarm code.
	   */
	  private LabeledStateBox[] _RPwrAlNormal;
	  private LabeledStateBox[] _RPwrAlUnsupp;
	  private LabeledStateBox[] _RPwrAlLoWarn;
	  private LabeledStateBox[] _RPwrAlHiWarn;
	  private LabeledStateBox[] _RPwrAlLoAlrm;
	  private LabeledStateBox[] _RPwrAlHiAlrm;	  
	  private LabeledStateBox[] _TempAlNormal;
	  private LabeledStateBox[] _TempAlUnsupp;	  
	  private LabeledStateBox[] _TempAlLoWarn;
	  private LabeledStateBox[] _TempAlHiWarn;
	  private LabeledStateBox[] _TempAlLoAlrm;
	  private LabeledStateBox[] _TempAlHiAlrm;
	  private LabeledStateBox[] _BiasAlNormal;
	  private LabeledStateBox[] _BiasAlUnsupp;	  
	  private LabeledStateBox[] _BiasAlLoWarn;
	  private LabeledStateBox[] _BiasAlHiWarn;
	  private LabeledStateBox[] _BiasAlLoAlrm;
	  private LabeledStateBox[] _BiasAlHiAlrm;
	  private LabeledStateBox[] _TPwrAlNormal;
	  private LabeledStateBox[] _TPwrAlUnsupp;	
	  private LabeledStateBox[] _TPwrAlLoWarn;
	  private LabeledStateBox[] _TPwrAlHiWarn;
	  private LabeledStateBox[] _TPwrAlLoAlrm;
	  private LabeledStateBox[] _TPwrAlHiAlrm;
	  /**
	   * Per-port indicator lit when the measured Rx power is below the intrusion threshold.
	   */
	  private LabeledStateBox[] _IntrusionDet;
		
		
		
	  /**
	   * Formats for display: resultFormat gives three decimals, for example -3.0103 becomes
	   * "-3.010"; resultFormat1 gives at least two integer digits and one decimal, for example 7.5
	   * becomes "07.5".
	   */
	  DecimalFormat resultFormat = new DecimalFormat("0.000");
	  DecimalFormat resultFormat1 = new DecimalFormat("00.0");
	 
      /**
       * Last pause button clicked (1 to 4), or 0 when no click is pending. _updateDetails moves
       * the pause selection to the polled value only if no click is pending or the poll already
       * reports the clicked value, and then resets it to 0.
       */
      private int button_hit;
      /**
       * Module revision parsed in _updateBitMap, 0 when it is missing or not numeric. Revision 280
       * adds a lit LED on the picture and shows the duplex and pause rows; below 280 the port
       * shutoff indicator is shown.
       */
      private int mRevi;
      private boolean ft;


	/**
	 * Creates the picture and button before any data exists, then starts the summary fetch whose
	 * completions drive everything else.
	 */
	public DevCfmff100(AgentSession s, int devType, String biaIndex, int slotIndex, int orient)
	{
		super(s, devType, biaIndex, slotIndex, orient);
		
		// At this point _connA is still 0 and the revision argument is "0", so the default picture
		// is loaded; the real one replaces it on the first changed summary fetch.
		_createBitMap();
		button_hit = 0;
		ft = true;
		
		// Start both polling counters at zero, so the first diagnostic refresh of each port also
		// loads its threshold.
		polling0 = 0;
		polling1 = 0;
		
		// All ports start as having neither diagnostics nor a transceiver, so the first changed
		// fetch that reports either one sets the matching spf_changed flag.
		isDMI_A = false;
		isXcvr_A = false;
		isDMI_B = false;
		isXcvr_B = false;
		spf_changed_A = false;
		spf_changed_B = false;		

		// Summary data holds only the columns the picture, alert, edit flag and text summary need.
		// The fuller object list is registered only when the details window opens.
		_summMibData = new MibData(_agentSession);
		_instance = biaIndex + "." + slotIndex;
		// The table is limited to this module's row by _instance; each object below is registered
		// by its column number within the table.
		_summMibData.addTable("cfmff100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.5.1", _instance,
			true);
		_summMibData.addTableObject("cfmff100Entry", "cfmff100Groups", 3, 4);
		_summMibData.addTableObject("cfmff100Entry", "cfmff100MRevision", 4, 2);
		_summMibData.addTableObject("cfmff100Entry", "cfmff100CfgMatch", 5, 2);
		_summMibData.addTableObject("cfmff100Entry", "cfmff100ConnA", 6, 2);
		_summMibData.addTableObject("cfmff100Entry", "cfmff100ConnB", 7, 2);
		_summMibData.addTableObject("cfmff100Entry", "cfmff100SMSignal", 9, 2);
		_summMibData.addTableObject("cfmff100Entry", "cfmff100MMSignal", 10, 2);
		_summMibData.addTableObject("cfmff100Entry", "cfmff100ADmiRxPowerAlarm", 20, 2);
		_summMibData.addTableObject("cfmff100Entry", "cfmff100ADmiConnectorType", 28, 2);
		_summMibData.addTableObject("cfmff100Entry", "cfmff100BDmiRxPowerAlarm", 37, 2);
		_summMibData.addTableObject("cfmff100Entry", "cfmff100BDmiConnectorType", 45, 2);		
		_summMibData.addTableObject("cfmff100Entry", "cfmff100ADmiBitRate", 29, 2);
		_summMibData.addTableObject("cfmff100Entry", "cfmff100BDmiBitRate", 46, 2);
		// The user is registered before fetchData so that the first completion reaches this
		// object's dataFetchCompleted.
		_summMibData.setMibDataUser(this);
		_summMibData.fetchData();
	}

	/**
	 * Loads the panel picture for the current orientation, wraps it in the icon shown by the
	 * device button, and installs the tooltip logic. The button and icon are created only if they
	 * do not exist yet.
	 */
	private void _createBitMap()
	{
		if (isHorizontal())
		{
			_baseImage = Utils.getHorizCachedImage(getBaseImageFileName("0"));
		} else
		{
			_baseImage = Utils.getCachedImage(getBaseImageFileName("0"));
		}
		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
		if (_icon == null)
		{
			_icon = new ImageIcon();
		}
		_icon.setImage(_buffImage);
		if (_devButton == null)
		{
			_devButton = new DeviceButton(this, _icon);
		}
		// Maps the cursor to picture coordinates and picks a tooltip for the LED under it, or the
		// generic device tooltip anywhere else.
		_devButton.addMouseMotionListener(new MouseMotionAdapter()
		{
			public void mouseMoved(MouseEvent e)
			{
				String tooltip = null;
				int x, y;
				// When the device is drawn horizontally the picture is rotated, so picture x is
				// measured up from the bottom edge and picture y is the mouse x. For example, with
				// a 250-pixel-high picture and the mouse at (55, 220), x = 30 and y = 55, which
				// falls on the first port LED.
				if (isHorizontal())
				{
					x = _buffImage.getHeight() - e.getY();
					y = e.getX();
				} else
				{
					x = e.getX();
					y = e.getY();
				}
				// Left LED column covers x 22 to 36, with the first port's LED at y 50 to 66 and
				// the second at y 69 to 84; points in the gaps get no specific tip here.
				if (x >= 22 && x <= 36)
				{
					if (y >= 50 && y <= 66) // 1st port's status
					{
						tooltip = Utils.getResourceString("GUI_CFMFF100_LED_TOOLTIP_SINGLEMODE");
					} else if (y >= 69 && y <= 84) // 2nd port's status
					{
						tooltip = Utils.getResourceString("GUI_CFMFF100_LED_TOOLTIP_MULTIMODE");
					}
				}
				// Right LED column covers x 40 to 56 and uses the same two row bands as the left
				// column.
				if (x >= 40 && x <= 56)
				{
					if (y >= 50 && y <= 66) // power
					{
						tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
					} else if (y >= 69 && y <= 84) // fiber activity
					{
						tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACT_ALWAYS_ON");
					}
				}

				// default: give device tip
				if (tooltip == null)
				{
					tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
				}
				// The tooltip is recomputed on every mouse move, so it changes as the cursor
				// crosses LED boundaries.
				_devButton.setToolTipText(tooltip);
			}
		});
	}

	/**
	 * Picks the picture file for a revision string. Connector type 40 on port A overrides the
	 * revision, and a revision that is not a number is treated as 0, which gives the default
	 * picture. For example, "221" and "230" both give the 220 picture, while "240" gives the
	 * default.
	 */
	private String getBaseImageFileName(String mRevision)
	{
		if (_connA == 40)
			return "cfmff4040.gif";
		int mRev;
		try
		{
			mRev = Integer.parseInt(mRevision);
		}
		catch(NumberFormatException e)
		{
			mRev = 0;
		}
		switch(mRev)
		{
			case 200:
			case 201:
			case 202:
			case 203:
				return "cfmff100200.gif";
			case 210:
			case 211:
			case 212:
			case 213:
				return "cfmff100210.gif";
			case 220:
			case 221:
			case 222:
			case 223:
			case 230:
				return "cfmff100220.gif";
			case 280:
				return "cfmff100280.gif";
			default:
				return "cfmff100.gif";
		}
	}

	/**
	 * Reloads the base picture for the current revision and allocates a fresh _buffImage from it.
	 * dataFetchCompleted calls it just before _updateBitMap, which paints onto that buffer.
	 */
	private void updateBaseImage()
	{
		String baseImageFile = getBaseImageFileName(
			_summMibData.getValue("cfmff100MRevision", _instance));
		if (isHorizontal())
		{
			_baseImage = Utils.getHorizCachedImage(baseImageFile);
		} else
		{
			_baseImage = Utils.getCachedImage(baseImageFile);
		}
		_buffImage = Utils.createStdDeviceBufferedImage(_baseImage);
	}

	/**
	 * Repaints the picture from current state: copies in the base image, lights the power LED or
	 * LEDs, colours both port LEDs from the link values, and draws each port's connector. It also
	 * stores the parsed revision in mRevi, which showDetails uses for layout.
	 */
	private void _updateBitMap()
	{
		Image img;
		String mRevs = _summMibData.getValue("cfmff100MRevision", _instance);
		try
		{
			// A revision that is missing or not a number becomes 0 here, the same fallback
			// getBaseImageFileName uses.
			mRevi = Integer.parseInt(mRevs);
		}
		catch (NumberFormatException e)
		{
			mRevi = 0;
		}

		// Load and cache images for device
		Image gray, green;
		// LED images come from the cache in the orientation that matches the panel picture.
		if (isHorizontal())
		{
			gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
		} else
		{
			gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
		}

		// Copy base image to buffered
		if (_baseImage != null)
			_buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
	
		// Draw power LED
		Image img1 = null;
		// The power LED at (41,50) is lit green whenever the green image loaded; revision 280 also
		// lights the LED at (41,69) green.
		if (green != null)
		{
			drawImage(_buffImage, green, 41, 50);
			if (mRevi == 280)
				drawImage(_buffImage, green, 41, 69);
		}

		// Both link values must already be set by dataFetchCompleted; "1" draws green and any
		// other value, including "2" or empty, draws gray.
		if (_singleModeLink.equals("1")) { // up
			img1 = green;
		} else {
			img1 = gray;
		}
		drawImage(_buffImage, img1, 21, 50);
		
		
		if (_multiModeLink.equals("1")) { // up
			img1 = green;
		} else {
			img1 = gray;
		}
		drawImage(_buffImage, img1, 21, 69);

				
		// Draw Connectors
		int connA = _connA;
		int connB = _connB;
		
        // Only when port A's fixed type is 40 are the transceiver-reported types used, and only
        // when they are non-zero.
        if (_connA == 40)
        {
            if (DmiConnA != 0)
                connA = DmiConnA;
            if (DmiConnB != 0)
                connB = DmiConnB;
        }	
		
		// Port A's connector goes at (26,136) when its fixed type is 40, otherwise at (20,90); a
		// type with no image is skipped.
		img = CpsConnector.getConnectorImage(connA, 1,
			getOrientation());
		if (_connA == 40)
		{
			if (img != null)
				drawImage(_buffImage, img, 26, 136);
		} else {	
			if (img != null)
				drawImage(_buffImage, img, 20, 90);	
		}
		// Port B's position depends on its own fixed type: (26,202) when it is 40, otherwise
		// (20,200).
		img = CpsConnector.getConnectorImage(connB, 1,
			getOrientation());
		if (_connB == 40)
		{
			if (img != null)
				drawImage(_buffImage, img, 26, 202);
		} else 
		{
			if (img != null)
				drawImage(_buffImage, img, 20, 200);
		}
		

		// Update icon and repaint
		_icon.setImage(_buffImage);
		// Repaint the button so the icon, now holding the updated buffer, is drawn again.
		_devButton.repaint();
	}
	
	/**
	 * Per-port capability flags computed on each changed summary fetch. The DMI flags are true
	 * unless the Rx power alarm reads "2" or empty, and the Xcvr flags are true unless the bit
	 * rate reads "0" or empty. The spf_changed flags record that either flag of a port flipped,
	 * and the details branch clears them after applying the tab changes.
	 */
	private boolean isDMI_A;
	private boolean isXcvr_A;
	private boolean isDMI_B;
	private boolean isXcvr_B;
	private boolean spf_changed_A;
	private boolean spf_changed_B;	  

	/**
	 * Callback for both MibData objects, told apart by identity. Summary completions act only when
	 * something changed; completions from the detail data always refresh the form, whether or not
	 * anything changed. It is synchronized with showDetails and disposeDetails, so the window is
	 * not rebuilt or torn down while it runs.
	 */
	public synchronized void dataFetchCompleted(MibData md, boolean changed)
	{
		if (md == _summMibData)
		{
			if (changed)
			{
				// Configuration match "1" turns editing on; any other value, including empty,
				// turns it off.
				if (_summMibData.getValue("cfmff100CfgMatch", _instance).equals(
					"1"))
					setEditOn(true);
				else
					setEditOn(false);
				_singleModeLink = _summMibData.getValue("cfmff100SMSignal",_instance);
				_multiModeLink = _summMibData.getValue("cfmff100MMSignal",_instance);
				// The device is flagged as alerting when either port's signal reads "2".
				if (_singleModeLink.equals("2") || _multiModeLink.equals("2"))
					setAlertOn(true);
				else
					setAlertOn(false);
				
				_connA = CpsConnector.getConnectorType(_summMibData.getValue("cfmff100ConnA",_instance));
				_connB = CpsConnector.getConnectorType(_summMibData.getValue("cfmff100ConnB",_instance));
				// A transceiver-reported type that yields 0 means none was reported; _updateBitMap
				// and _updateDetails then fall back to the fixed types.
				DmiConnA = CpsConnector.getConnectorType(_summMibData
						.getValue("cfmff100ADmiConnectorType", _instance));
				DmiConnB = CpsConnector.getConnectorType(_summMibData
						.getValue("cfmff100BDmiConnectorType", _instance));				
				
				// Previous flags are kept so that a transition in either direction can be detected
				// below.
				boolean prevDMI_A = isDMI_A;
				boolean prevXcvr_A = isXcvr_A;	
				boolean prevDMI_B = isDMI_B;
				boolean prevXcvr_B = isXcvr_B;	
				
				// Cleared before recomputing, so a fetch with no transition leaves nothing pending
				// for the details branch.
				spf_changed_A = false;
				spf_changed_B = false;				
				
				String dmistat;
				
				dmistat = _summMibData.getValue("cfmff100ADmiRxPowerAlarm",
						_instance);
				// For example, an alarm value of "3" means diagnostics are present, while "2" or a
				// missing value means they are not.
				if (dmistat.equals("2") || dmistat.equals("")) {
					isDMI_A = false;
				} else {
					isDMI_A = true;
				}

				dmistat = _summMibData.getValue("cfmff100BDmiRxPowerAlarm",
						_instance);
				if (dmistat.equals("2") || dmistat.equals("")) {
					isDMI_B = false;
				} else {
					isDMI_B = true;
				}
				
				dmistat = _summMibData.getValue("cfmff100ADmiBitRate", _instance);
				if (dmistat.equals("0") || dmistat.equals("")) {
					isXcvr_A = false;
				} else {
					isXcvr_A = true;
				}
				
				dmistat = _summMibData.getValue("cfmff100BDmiBitRate", _instance);
				if (dmistat.equals("0") || dmistat.equals("")) {
					isXcvr_B = false;
				} else {
					isXcvr_B = true;
				}
				

				// For example, with both A flags false before, a module reporting alarm "1" and
				// bit rate "1250" flips both to true and marks port A as changed.
				if (prevDMI_A != isDMI_A || prevXcvr_A != isXcvr_A) {
					spf_changed_A = true;
				} 
				if (prevDMI_B != isDMI_B || prevXcvr_B != isXcvr_B) {
					spf_changed_B = true;
				}	
				
				// The base picture must be rebuilt first, because _updateBitMap draws onto the
				// buffer it allocates.
				updateBaseImage();
				_updateBitMap();
			}
		} else
		{			
			// Detail-data completion: applies any pending capability change to port A's panels and
			// tab, using panels that showDetails has built. The tab is removed only when the port
			// has neither diagnostics nor a transceiver; add(Component) titles the tab with the
			// name the panel was given in showDetails.
			if (spf_changed_A) {
				if (!isDMI_A) {
					DP1Pan.setVisible(false);
				} else {
					DP1Pan.setVisible(true);
				}
				if (!isXcvr_A) {
					DmiLinkLenBox0.setVisible(false);
				} else
					DmiLinkLenBox0.setVisible(true);
				if (!isXcvr_A && !isDMI_A) {
					tabbedPane.remove(_dmiTab1);
				} else
					tabbedPane.add(_dmiTab1);	
				spf_changed_A = false;
			}
			// Same handling for port B, using its own flags, panels and tab.
			if (spf_changed_B) {
				if (!isDMI_B) {
					DP2Pan.setVisible(false);
				} else {
					DP2Pan.setVisible(true);
				}
				if (!isXcvr_B) {
					DmiLinkLenBox1.setVisible(false);
				} else
					DmiLinkLenBox1.setVisible(true);
				if (!isXcvr_B && !isDMI_B) {
					tabbedPane.remove(_dmiTab2);
				} else
					tabbedPane.add(_dmiTab2);	
				spf_changed_B = false;
			}
			
			
			// Runs on every detail completion; it returns at once when no window is open.
			_updateDetails();
		}
	}

	/**
	 * Fetch errors are ignored, so both the picture and the form keep their last values.
	 */
	public void dataFetchError(MibData md, int errorCode)
	{
	}

	/**
	 * Opens the details window on first call and raises it on later calls. A non-null _dlg is what
	 * _updateDetails checks before touching the form, and closing the window runs disposeDetails,
	 * which clears it again.
	 */
	public synchronized void showDetails()
	{		
		if (_dlg == null)
		{
			_dlg = new JFrame();
			String banner = Utils
				.getResourceString("GUI_CFMFF100_TITLE")
				+ "  ["
				+ getDeviceGroupControlString() + "]";
			_dlg.setTitle(banner);
			_dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
			JPanel cp = new JPanel();
			JScrollPane sp = new JScrollPane(cp);
			_dlg.setContentPane(sp);
			// Builds the form, which also creates and starts the detail data, before the frame is
			// shown and packed.
			showDetails(cp);
			_dlg.setVisible(true);
			_dlg.pack();
			_dlg.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					disposeDetails();
				}
			});
		} else
		{
			Utils.raiseFrame(_dlg);
		}
	}

	/**
	 * Builds the whole details form inside cp. _initDetailsMibData must run first, because it
	 * allocates every per-port array filled below and creates the _mibData that the toggle
	 * listeners capture. Rows are added top to bottom: info header, connectors with status
	 * indicators, port mode, then for revision 280 the negotiation toggles and pause mode, and
	 * finally the tab pane.
	 */
	public void showDetails(JComponent cp)
	{
		JPanel pan1, pan2, pan3, pan5, pan6;

		Insets btnInsets = new Insets(0, 0, 0, 0);
		_initDetailsMibData();
        
               
		cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
        
        
		pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

		// The refresh action refetches the detail data; the completed fetch then updates the form
		// through dataFetchCompleted.
		_actionListener = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				_mibData.fetchData();
			}
		};
		_actionListener1 = new ActionListener()
		{
			public void actionPerformed(ActionEvent pe)
			{
				_mibData.fetchData();
			}
		};
		
		_devInfoPanel = new DeviceInfoPanel(
			Utils.getResourceString("GUI_CFMFF100_TOOLTIP_HELP"),
			AppUtils.createHelpBtnActionListener("cfmff100.html"),
			_actionListener, 1);
		pan1.add(_devInfoPanel);

		pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel pan21 = new JPanel();		
		pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

		JPanel pan21a = new JPanel(new BorderLayout());
		pan21a.setAlignmentY(Component.TOP_ALIGNMENT);

		JPanel pan21c = new JPanel(new GridLayout(4, 0, 0, 0));
		pan21c.setAlignmentY(Component.TOP_ALIGNMENT);

		JPanel pan21d = new JPanel();		
		pan21d.setLayout(new BoxLayout(pan21d, BoxLayout.Y_AXIS));
		pan21d.setAlignmentY(Component.TOP_ALIGNMENT);

		// With connector type 40 on port A the two connector groups are titled port 1 and port 2;
		// otherwise both use the fiber connector title.
		JPanel copConnPanel;
		if (_connA != 40)
			copConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
		else
			copConnPanel = new GroupBox(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_1"));
		_fiberConnText = AppUtils.createConnectorDescrField();
		_fiberConnText.setToolTipText(Utils
				.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
		copConnPanel.add(_fiberConnText);

		JPanel fiberConnPanel;
		if (_connA != 40)
			fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
		else
			fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_2"));
		_fiberConnText2 = AppUtils.createConnectorDescrField();
		_fiberConnText2.setToolTipText(Utils
				.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
		fiberConnPanel.add(_fiberConnText2);

		// Port A's connector field sits at the top of the column and port B's at the bottom.
		pan21a.add(copConnPanel, BorderLayout.NORTH);
		pan21a.add(fiberConnPanel, BorderLayout.SOUTH);

		// The signal indicators are labelled as port 1 and port 2 for connector type 40, and as
		// single mode and multimode otherwise; both read the same SM and MM signal objects.
		if (_connA == 40)
		{
			_smSignalTBox = new LabeledStateBox(Utils.getResourceString("GUI_CFMFF100_P1SIGNAL"));
			_smSignalTBox.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_P1SIGNAL"));
			_mmSignalTBox = new LabeledStateBox(Utils.getResourceString("GUI_CFMFF100_P2SIGNAL"));
			_mmSignalTBox.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_P2SIGNAL"));
		} else 
		{		
			_smSignalTBox = new LabeledStateBox(Utils.getResourceString("GUI_CFMFF100_SMSIGNAL"));
			_smSignalTBox.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_SMSIGNAL"));
			_mmSignalTBox = new LabeledStateBox(Utils.getResourceString("GUI_CFMFF100_MMSIGNAL"));
			_mmSignalTBox.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_MMSIGNAL"));
		}
		_portShutTBox = new LabeledStateBox(Utils.getResourceString("GUI_CFMFF100_PORTSHUT"));
		_portShutTBox.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_PORTSHUT"));

		String label = Utils.getResourceString("GUI_CBFTF100_BTN_AUTONEGO");
		// Toggles write their MIB object through the listener built by AppUtils, bound to the
		// current _mibData and this module's row.
		_autoNego = new EnableDisableControl(null, null,
				2,
				3, btnInsets, label, label);
		_autoNego.setExpandableButton(true);
		_autoNego.setButtonActionListener(AppUtils
				.createStateToggleBtnActionListener(_mibData,
				"cfmff100AutoNegot", _instance));
		_autoNego.setStatusToolTipText(Utils
				.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_STATUS"));
		_autoNego.setEnableToolTipText(Utils
				.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_ENABLE"));
		_autoNego.setDisableToolTipText(Utils
				.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_DISABLE"));
		_mibData.getValue("cfmff100AutoNegot",_instance);
		

		label = Utils.getResourceString("GUI_CFMFF100_BTN_FDX");
		_FDX = new EnableDisableControl(null, null,
				2,
				3, btnInsets, label, label);
		_FDX.setShowOnNotSupported(true);
		_FDX.setExpandableButton(true);
		_FDX.setButtonActionListener(AppUtils
				.createStateToggleBtnActionListener(_mibData,
				"cfmff100FullDuplex", _instance));
		_FDX.setStatusToolTipText(Utils
				.getResourceString("GUI_CFMFF100_TOOLTIP_FDX_STATUS"));
		_FDX.setEnableToolTipText(Utils
				.getResourceString("GUI_CFMFF100_TOOLTIP_FDX_EN"));
		_FDX.setDisableToolTipText(Utils
				.getResourceString("GUI_CFMFF100_TOOLTIP_FDX_DIS"));	

		label = Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU");
		_linkPT = new EnableDisableControl(null, null,
				1,
				3, btnInsets, label, label);
		_linkPT.setShowOnNotSupported(true);
		_linkPT.setExpandableButton(true);
		_linkPT.setButtonActionListener(AppUtils
				.createStateToggleBtnActionListener(_mibData,
				"cfmff100LinkPassThrough", _instance));
		_linkPT.setStatusToolTipText(Utils
				.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_STATUS"));
		_linkPT.setEnableToolTipText(Utils
				.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"));
		_linkPT.setDisableToolTipText(Utils
				.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));
			

		Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");

		pan21c.add(_smSignalTBox);
		pan21c.add(_mmSignalTBox);
		// mRevi holds the revision from the last _updateBitMap, and it is 0 before the first
		// changed summary fetch, so the shutoff box is shown until a 280 revision is known.
		if (mRevi < 280)
				pan21c.add(_portShutTBox);
		// With connector type 40 the pass-through toggle sits in the status column; otherwise it
		// goes into the negotiation row, which is added only for revision 280.
		if (_connA == 40)
				pan21c.add(_linkPT);

		// Lock image starts visible; _updateDetails hides it unless configuration mode reads "2".
		_configMode = new ImagePanel(Utils.getCachedImage(Utils
				.getResourceString("IMAGE_COMMON_HWLOCK")));
		_configMode.setShowImage(true);

		pan21d.add(_configMode);



		pan21.add(pan21a);
		pan21.add(pan21c);
		pan21.add(pan21d);

        pan2.add(pan21);

		pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel portPanel = getPortConfigPanel();		
		pan3.add(portPanel);

		pan5 = Utils.createFixedHeightJPanel();
		pan5.setLayout(new FlowLayout(FlowLayout.LEADING));
		pan5.add(_autoNego);
		pan5.add(_FDX);	
		if (_connA != 40)
			pan5.add(_linkPT);

		pan6 = Utils.createFixedHeightJPanel();
		pan6.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel pausePanel = getPauseConfigPanel();		
		pan6.add(pausePanel);
		
		// Starts with only the configuration-management tab; the port tabs are added later by
		// dataFetchCompleted once the detail data reports diagnostics or a transceiver.
		tabbedPane = new JTabbedPane();

		  // Each port tab has two rows: transceiver facts (wavelength, bit rate, link lengths),
		  // then the diagnostic group. The panel name becomes the tab title.
		  _dmiTab1 = Utils.createFixedHeightJPanel();
		    _dmiTab1.setLayout(new GridLayout2(2, 1, 0, 0));
		    _dmiTab1.setName(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_1"));
		    JPanel _dmiTab1a = Utils.createFixedHeightJPanel();
		    _dmiTab1a.setLayout(new GridLayout2(1, 3, 0, 0));

		  _dmiTab2 = Utils.createFixedHeightJPanel();
		    _dmiTab2.setLayout(new GridLayout2(2, 1, 0, 0));
		    _dmiTab2.setName(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_2"));
		    JPanel _dmiTab2a = Utils.createFixedHeightJPanel();
		    _dmiTab2a.setLayout(new GridLayout2(1, 3, 0, 0));
		    
		    new JPanel(new GridLayout2(2, 1, 0, 0));

		
		    // ------------  DMI Fiber Wavelength 			Nominal Bitrate(MBps) 		Link Length Support (m)------------------------------
		    DmiLinkLenBox0 = new GroupBox(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILNKLEN"));


	    // Index 0 fields belong to port A and are filled from the A objects only when isXcvr_A is
	    // true.
	    _DmiFibWaveLen[0]= Utils.createNonEditJTextField(5); 
	    _DmiFibWaveLen[0].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIFIW"));
	    dmiFBWPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIFIW"), _DmiFibWaveLen[0], "nm");   
	    _dmiTab1a.add(dmiFBWPanel);
	    _DmiNomBitRate[0]= Utils.createNonEditJTextField(5); 
	    _DmiNomBitRate[0].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMINBR"));
	    dmiNomBtPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMINBR"), _DmiNomBitRate[0], "MBps");	    
	    _dmiTab1a.add(dmiNomBtPanel);
	    
	    // Link length group lays out its four fields side by side, one for each supported fibre or
	    // copper length.
	    DmiLinkLenBox0.setLayout(new GridLayout2(1, 4, 0 ,0));
	    DmiLinkLenBox0.setSize(80,80);
	    DmiLinkLenBox0.setAlignmentX(Component.LEFT_ALIGNMENT);
	    DmiLinkLenBox0.setAlignmentY(Component.TOP_ALIGNMENT);	       
	    
	    
	    _LenSupp9125[0]= Utils.createNonEditJTextField(5);
	    _LenSupp9125[0].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL9125"));
	    dmiL9125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL9125"), _LenSupp9125[0],"m");	    
	    DmiLinkLenBox0.add(dmiL9125Panel);
	    _LenSupp50125[0]= Utils.createNonEditJTextField(5); 
	    _LenSupp50125[0].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL50125"));
	    dmiL50125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL50125"), _LenSupp50125[0],"m");	    
	    DmiLinkLenBox0.add(dmiL50125Panel);
	    _LenSupp625125[0]= Utils.createNonEditJTextField(5); 
	    _LenSupp625125[0].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL625125"));
	    dmiL625125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL625125"), _LenSupp625125[0],"m");	    
	    DmiLinkLenBox0.add(dmiL625125Panel);
	    _LenSuppCopper[0]= Utils.createNonEditJTextField(5); 
	    _LenSuppCopper[0].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMILCopper"));
	    dmiLCopperPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILCopper"), _LenSuppCopper[0],"m");	    
	    DmiLinkLenBox0.add(dmiLCopperPanel);		
		    
	    _dmiTab1a.add(DmiLinkLenBox0);	    
	    _dmiTab1.add(_dmiTab1a);
	    
	    
	    // Same transceiver row for port B, using index 1 and its own link-length group.
	    _DmiFibWaveLen[1]= Utils.createNonEditJTextField(5); 
	    _DmiFibWaveLen[1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIFIW"));
	    dmiFBWPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIFIW"), _DmiFibWaveLen[1], "nm");   
	    _dmiTab2a.add(dmiFBWPanel);
	    _DmiNomBitRate[1]= Utils.createNonEditJTextField(5); 
	    _DmiNomBitRate[1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMINBR"));
	    dmiNomBtPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMINBR"), _DmiNomBitRate[1], "MBps");	    
	    _dmiTab2a.add(dmiNomBtPanel);
	    
	    DmiLinkLenBox1 = new GroupBox(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILNKLEN"));
		DmiLinkLenBox1.setLayout(new GridLayout2(1, 4, 0 ,0));
		DmiLinkLenBox1.setAlignmentX(Component.LEFT_ALIGNMENT);
		DmiLinkLenBox1.setAlignmentY(Component.TOP_ALIGNMENT);	      		
	    
	    
	    _LenSupp9125[1]= Utils.createNonEditJTextField(5); 
	    _LenSupp9125[1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL9125"));
	    dmiL9125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL9125"), _LenSupp9125[1],"m");	    
	    DmiLinkLenBox1.add(dmiL9125Panel);
	    _LenSupp50125[1]= Utils.createNonEditJTextField(5); 
	    _LenSupp50125[1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL50125"));
	    dmiL50125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL50125"), _LenSupp50125[1],"m");	    
	    DmiLinkLenBox1.add(dmiL50125Panel);
	    _LenSupp625125[1]= Utils.createNonEditJTextField(5); 
	    _LenSupp625125[1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL625125"));
	    dmiL625125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL625125"), _LenSupp625125[1],"m");	    
	    DmiLinkLenBox1.add(dmiL625125Panel);
	    _LenSuppCopper[1]= Utils.createNonEditJTextField(5); 
	    _LenSuppCopper[1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMILCopper"));
	    dmiLCopperPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILCopper"), _LenSuppCopper[1],"m");	    
	    DmiLinkLenBox1.add(dmiLCopperPanel);		
		    
	    _dmiTab2a.add(DmiLinkLenBox1);	    
	    _dmiTab2.add(_dmiTab2a);		
	    
	    // ------------------------DMI (Digital Monitoring Interface Panels)-----------------------------------------------------------
	    
	    DP1Pan = new GroupBox(Utils.getResourceString("GUI_CFMFF100_DMI_P1"));
	    // getDMIPanel(0) also fills every index-0 diagnostic array, so it must run before any
	    // _updateDetailsDMI(0).
	    DP1Pan.add(getDMIPanel(0));	    
	    _dmiTab1.add(DP1Pan);   
	    
	    DP2Pan = new GroupBox(Utils.getResourceString("GUI_CFMFF100_DMI_P2"));
	    DP2Pan.add(getDMIPanel(1));        
	    _dmiTab2.add(DP2Pan);
		
		pan4 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		// Configuration management edits the groups object of this module.
		_configMgmt = new ConfigMgmt(this, "cfmff100Groups",_agentSession, 2);
		pan4.add(_configMgmt);
		pan4.setName(_configMgmt.getName());
		

		cp.add(pan1);
		cp.add(pan2);
		cp.add(pan3);
        // Duplex, negotiation and pause controls are shown only for revision 280, although
        // _updateDetails refreshes them for every revision.
        if (mRevi == 280) {
        	cp.add(pan5);
        	cp.add(pan6);
        }
        
        // The configuration tab is added last, so its title comes from the name just set on pan4.
        tabbedPane.add(pan4);
        cp.add(tabbedPane);

        
	}
	
	/**
	 * Builds one port's diagnostic grid of up to six rows by two columns: Rx power with its
	 * alarms, temperature with its alarms, bias current with its alarms, Tx power with its alarms,
	 * and the intrusion threshold editors beside the intrusion indicator. All widgets are stored
	 * in the port_no slot of the arrays, and the port's panel is returned.
	 */
	private JPanel getDMIPanel( int port_no )
	{
		dmiPanel[port_no] = new JPanel(new GridLayout2( 6, 2, 0 ,0));
		 
		 dmiPanel[port_no].setAlignmentX(Component.LEFT_ALIGNMENT);
		 dmiPanel[port_no].setAlignmentY(Component.TOP_ALIGNMENT);
		   //------------ Data Measurements---------------
		 new Insets(0,0,0,0);
		 
	        _DmiRxPower1[port_no]= Utils.createNonEditJTextField(5);
		    _DmiRxPower1[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPW"));
		    _DmiRxPower2[port_no]= Utils.createNonEditJTextField(5);
		    _DmiRxPower2[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPD"));
		    // Rx power is shown twice, as microwatts and as dBm; _updateDetailsDMI fills both.
		    dmiRxPowerPanel[port_no] = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXP"), _DmiRxPower1[port_no], "uW  ",_DmiRxPower2[port_no], "dBm");
		    dmiPanel[port_no].add(dmiRxPowerPanel[port_no]);		
        
	        RxPwrAlarmBox[port_no] = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXPA"));
		    RxPwrAlarmBox[port_no].setLayout(new GridLayout2(1,6,0,0));
		    RxPwrAlarmBox[port_no].setAlignmentX(Component.LEFT_ALIGNMENT);
		    RxPwrAlarmBox[port_no].setAlignmentY(Component.TOP_ALIGNMENT);
		    // Each indicator has two states: state 1 shows the warning colour (green, yellow, red
		    // or blue) and state 2 shows gray.
		    _RPwrAlNormal[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		    _RPwrAlNormal[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
		    _RPwrAlNormal[port_no].setStateColor(1, Color.green);
		    _RPwrAlNormal[port_no].setStateColor(2, Color.gray);
		    _RPwrAlLoWarn[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		    _RPwrAlLoWarn[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		    _RPwrAlLoWarn[port_no].setStateColor(1, Color.yellow);
		    _RPwrAlLoWarn[port_no].setStateColor(2, Color.gray);
		    _RPwrAlHiWarn[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		    _RPwrAlHiWarn[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
		    _RPwrAlHiWarn[port_no].setStateColor(1, Color.yellow);
		    _RPwrAlHiWarn[port_no].setStateColor(2, Color.gray);
		    _RPwrAlLoAlrm[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		    _RPwrAlLoAlrm[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		    _RPwrAlLoAlrm[port_no].setStateColor(1, Color.red);
		    _RPwrAlLoAlrm[port_no].setStateColor(2, Color.gray);
		    _RPwrAlHiAlrm[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		    _RPwrAlHiAlrm[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
		    _RPwrAlHiAlrm[port_no].setStateColor(1, Color.red);
		    _RPwrAlHiAlrm[port_no].setStateColor(2, Color.gray);
		    _RPwrAlUnsupp[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		    _RPwrAlUnsupp[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
		    _RPwrAlUnsupp[port_no].setStateColor(1, Color.blue);
		    _RPwrAlUnsupp[port_no].setStateColor(2, Color.gray);
		    RxPwrAlarmBox[port_no].add(_RPwrAlNormal[port_no]);
		    RxPwrAlarmBox[port_no].add(_RPwrAlLoWarn[port_no]);
	        RxPwrAlarmBox[port_no].add(_RPwrAlHiWarn[port_no]);
		    RxPwrAlarmBox[port_no].add(_RPwrAlLoAlrm[port_no]);
		    RxPwrAlarmBox[port_no].add(_RPwrAlHiAlrm[port_no]);
		    dmiPanel[port_no].add(RxPwrAlarmBox[port_no]);
			    
		    _DmiTempC[port_no]= Utils.createNonEditJTextField(5);
		    _DmiTempC[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPC"));
		    _DmiTempF[port_no]= Utils.createNonEditJTextField(5);
		    _DmiTempF[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPF"));
		    // Temperature shows Celsius and Fahrenheit side by side; the unit strings use the
		    // masculine ordinal sign before C and F.
		    dmiRxTempPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMP"), _DmiTempC[port_no],"\u00baC   ", _DmiTempF[port_no], "\u00baF");
		    dmiPanel[port_no].add(dmiRxTempPanel);        
		        
		    JPanel TempAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMPA"));
		    TempAlarmBox.setLayout(new GridLayout2(1,6,0,0));
		    TempAlarmBox.setAlignmentX(Component.LEFT_ALIGNMENT);
		    TempAlarmBox.setAlignmentY(Component.TOP_ALIGNMENT);
		    _TempAlNormal[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		    _TempAlNormal[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
		    _TempAlNormal[port_no].setStateColor(1, Color.green);
		    _TempAlNormal[port_no].setStateColor(2, Color.gray);
		    _TempAlLoWarn[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		    _TempAlLoWarn[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		    _TempAlLoWarn[port_no].setStateColor(1, Color.yellow);
		    _TempAlLoWarn[port_no].setStateColor(2, Color.gray);
		    _TempAlHiWarn[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		    _TempAlHiWarn[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
		    _TempAlHiWarn[port_no].setStateColor(1, Color.yellow);
		    _TempAlHiWarn[port_no].setStateColor(2, Color.gray);
		    _TempAlLoAlrm[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		    _TempAlLoAlrm[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		    _TempAlLoAlrm[port_no].setStateColor(1, Color.red);
		    _TempAlLoAlrm[port_no].setStateColor(2, Color.gray);
		    _TempAlHiAlrm[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		    _TempAlHiAlrm[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
		    _TempAlHiAlrm[port_no].setStateColor(1, Color.red);
		    _TempAlHiAlrm[port_no].setStateColor(2, Color.gray);
		    _TempAlUnsupp[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		    _TempAlUnsupp[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
		    _TempAlUnsupp[port_no].setStateColor(1, Color.blue);
		    _TempAlUnsupp[port_no].setStateColor(2, Color.gray);
		    TempAlarmBox.add(_TempAlNormal[port_no]);
		    TempAlarmBox.add(_TempAlLoWarn[port_no]);
		    TempAlarmBox.add(_TempAlHiWarn[port_no]);
		    TempAlarmBox.add(_TempAlLoAlrm[port_no]);
		    TempAlarmBox.add(_TempAlHiAlrm[port_no]);
		    dmiPanel[port_no].add(TempAlarmBox);
		    
		    _DmiBiasCurr[port_no]= Utils.createNonEditJTextField(5);
		    _DmiBiasCurr[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIBIC"));
		    dmiBiasCurrPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"), _DmiBiasCurr[port_no], "uA" );
		    dmiPanel[port_no].add(dmiBiasCurrPanel);
		    
		    JPanel BiasAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIA"));
		    BiasAlarmBox.setLayout(new GridLayout2(1,6,0,0));
		    BiasAlarmBox.setAlignmentX(Component.LEFT_ALIGNMENT);
		    BiasAlarmBox.setAlignmentY(Component.TOP_ALIGNMENT);
		    _BiasAlNormal[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		    _BiasAlNormal[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
		    _BiasAlNormal[port_no].setStateColor(1, Color.green);
		    _BiasAlNormal[port_no].setStateColor(2, Color.gray);
		    _BiasAlLoWarn[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		    _BiasAlLoWarn[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		    _BiasAlLoWarn[port_no].setStateColor(1, Color.yellow);
		    _BiasAlLoWarn[port_no].setStateColor(2, Color.gray);
		    _BiasAlHiWarn[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		    _BiasAlHiWarn[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
		    _BiasAlHiWarn[port_no].setStateColor(1, Color.yellow);
		    _BiasAlHiWarn[port_no].setStateColor(2, Color.gray);
		    _BiasAlLoAlrm[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		    _BiasAlLoAlrm[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		    _BiasAlLoAlrm[port_no].setStateColor(1, Color.red);
		    _BiasAlLoAlrm[port_no].setStateColor(2, Color.gray);
		    _BiasAlHiAlrm[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		    _BiasAlHiAlrm[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
		    _BiasAlHiAlrm[port_no].setStateColor(1, Color.red);
		    _BiasAlHiAlrm[port_no].setStateColor(2, Color.gray);
		    _BiasAlUnsupp[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		    _BiasAlUnsupp[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
		    _BiasAlUnsupp[port_no].setStateColor(1, Color.blue);
		    _BiasAlUnsupp[port_no].setStateColor(2, Color.gray);
		    BiasAlarmBox.add(_BiasAlNormal[port_no]);
		    BiasAlarmBox.add(_BiasAlLoWarn[port_no]);
	        BiasAlarmBox.add(_BiasAlHiWarn[port_no]);
		    BiasAlarmBox.add(_BiasAlLoAlrm[port_no]);
		    BiasAlarmBox.add(_BiasAlHiAlrm[port_no]);
		    dmiPanel[port_no].add(BiasAlarmBox);
		    
		    _DmiTxPower1[port_no]= Utils.createNonEditJTextField(5);
		    _DmiTxPower1[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPW"));
		    _DmiTxPower2[port_no]= Utils.createNonEditJTextField(5);
		    _DmiTxPower2[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPD"));
		    dmiTxPowerPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXP"), _DmiTxPower1[port_no], "uW  ",_DmiTxPower2[port_no], "dBm");
		    dmiPanel[port_no].add(dmiTxPowerPanel);
		        
		    JPanel TxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXPA"));
		    TxPwrAlarmBox.setLayout(new GridLayout2(1,6,0,0));
		    TxPwrAlarmBox.setAlignmentX(Component.LEFT_ALIGNMENT);
		    TxPwrAlarmBox.setAlignmentY(Component.TOP_ALIGNMENT);
		    _TPwrAlNormal[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		    _TPwrAlNormal[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
		    _TPwrAlNormal[port_no].setStateColor(1, Color.green);
		    _TPwrAlNormal[port_no].setStateColor(2, Color.gray);
		    _TPwrAlLoWarn[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		    _TPwrAlLoWarn[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		    _TPwrAlLoWarn[port_no].setStateColor(1, Color.yellow);
		    _TPwrAlLoWarn[port_no].setStateColor(2, Color.gray);
		    _TPwrAlHiWarn[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		    _TPwrAlHiWarn[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
		    _TPwrAlHiWarn[port_no].setStateColor(1, Color.yellow);
		    _TPwrAlHiWarn[port_no].setStateColor(2, Color.gray);
		    _TPwrAlLoAlrm[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		    _TPwrAlLoAlrm[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		    _TPwrAlLoAlrm[port_no].setStateColor(1, Color.red);
		    _TPwrAlLoAlrm[port_no].setStateColor(2, Color.gray);
		    _TPwrAlHiAlrm[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		    _TPwrAlHiAlrm[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
		    _TPwrAlHiAlrm[port_no].setStateColor(1, Color.red);
		    _TPwrAlHiAlrm[port_no].setStateColor(2, Color.gray);
		    _TPwrAlUnsupp[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		    _TPwrAlUnsupp[port_no].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
		    _TPwrAlUnsupp[port_no].setStateColor(1, Color.blue);
		    _TPwrAlUnsupp[port_no].setStateColor(2, Color.gray);
		    TxPwrAlarmBox.add(_TPwrAlNormal[port_no]);
		    TxPwrAlarmBox.add(_TPwrAlLoWarn[port_no]);
		    TxPwrAlarmBox.add(_TPwrAlHiWarn[port_no]);
		    TxPwrAlarmBox.add(_TPwrAlLoAlrm[port_no]);
		    TxPwrAlarmBox.add(_TPwrAlHiAlrm[port_no]);
		    dmiPanel[port_no].add(TxPwrAlarmBox);
		        
		    // The threshold editors sit under a heading, one row in microwatts and one in dBm,
		    // each with its own set button.
		    String setLabel = Utils.getResourceString("GUI_COMMON_BTN_SET");
		    String toolLabel = Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTTHR");
		    JLabel l = new JLabel(Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTTHR")); 
		    RxPowerIntrBox = new JPanel(new GridLayout2(3, 1, 0 ,0));
		    RxPowerIntrBox.setAlignmentX(Component.LEFT_ALIGNMENT);
		    RxPowerIntrBox.add(l);
		    
		    // Separate listener classes per port, because each one reads its own editor slot and
		    // writes its own port's threshold object.
		    if(port_no==0) {
		    		    
		    	BtnListenerUPD1 myListenerUPD1 = new BtnListenerUPD1();
		    	_RxPwrIntThrh[port_no] = new TextEditControl(5, "uW", setLabel);
			RxPowerIntrBox.add(_RxPwrIntThrh[port_no]);
		    
			_RxPwrIntThrh[port_no].setActionListener(myListenerUPD1);
		   _RxPwrIntThrh[port_no].setTextToolTipText(toolLabel);
		   
		        BtnListenerUPD1A myListenerUPD1A = new BtnListenerUPD1A();
		        _RxPwrIntThrh1[port_no] = new TextEditControl(5, "dBm", setLabel);
			RxPowerIntrBox.add(_RxPwrIntThrh1[port_no]);
			        
			_RxPwrIntThrh1[port_no].setActionListener(myListenerUPD1A);
		   _RxPwrIntThrh1[port_no].setTextToolTipText(toolLabel);
		    } else {
		    	
		   	 BtnListenerUPD2 myListenerUPD2 = new BtnListenerUPD2();
		   	 _RxPwrIntThrh[port_no] = new TextEditControl(5, "uW", setLabel);
			RxPowerIntrBox.add(_RxPwrIntThrh[port_no]);
		    
			_RxPwrIntThrh[port_no].setActionListener(myListenerUPD2);
		   _RxPwrIntThrh[port_no].setTextToolTipText(toolLabel);
		    
		        BtnListenerUPD2A myListenerUPD2A = new BtnListenerUPD2A();
		        _RxPwrIntThrh1[port_no] = new TextEditControl(5, "dBm", setLabel);
			RxPowerIntrBox.add(_RxPwrIntThrh1[port_no]);
			        
			_RxPwrIntThrh1[port_no].setActionListener(myListenerUPD2A);
		   _RxPwrIntThrh1[port_no].setTextToolTipText(toolLabel);
		    }
		    dmiPanel[port_no].add(RxPowerIntrBox);
		    	    
		    // The intrusion indicator is red in state 1 and gray in state 2; _updateDetailsDMI
		    // compares the current Rx power with the threshold to set it.
		    _IntrusionDet[port_no] = new LabeledStateBox(2,Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTDET"));
		    _IntrusionDet[port_no].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTDET"));
		    _IntrusionDet[port_no].setStateColor(1, Color.red);
		    _IntrusionDet[port_no].setStateColor(2, Color.gray);
		    _IntrusionDet[port_no].setAlignmentX(Component.LEFT_ALIGNMENT);
		    dmiPanel[port_no].add(_IntrusionDet[port_no]);
		        
			JPanel DmiDummyBox1 = new JPanel();
			DmiDummyBox1.setLayout(new GridLayout2(1,6,0,0));
			DmiDummyBox1.setAlignmentX(Component.LEFT_ALIGNMENT);
			DmiDummyBox1.setAlignmentY(Component.TOP_ALIGNMENT); 
		    
			return dmiPanel[port_no];
	}
		

	/**
	 * Copies the current detail data into the form: header, connector descriptions, status
	 * indicators, toggles, radio selections, transceiver facts and diagnostics. It then enables or
	 * disables the controls for hardware or read-only mode. It does nothing without an open
	 * window.
	 */
	private void _updateDetails()
	{		
		if (_dlg == null)
		{
			return;
		}
		
		// The header gets the cabinet index, slot, serial number and two model strings built from
		// the same connector and revision values under two model prefixes.
		_devInfoPanel.updateDetails(getCabinetBiaIndex(), String
			.valueOf(getSlotIndex()), _mibData.getValue("cfmff100SerialNumber", _instance),
			AppUtils.getDeviceModel("CFMFF100", _mibData
					.getValue("cfmff100ConnB", _instance), _mibData.getValue("cfmff100ConnA",
					_instance), _mibData.getValue("cfmff100MRevision", _instance)), AppUtils
					.getDeviceModel("CFMFF", _mibData
							.getValue("cfmff100ConnB", _instance), _mibData.getValue("cfmff100ConnA",
							_instance), _mibData.getValue("cfmff100MRevision", _instance)));		
		

        // Without a transceiver-reported type, the fixed connector description is shown.
        if (DmiConnA == 0) {
            _fiberConnText.setText(CpsConnector.getConnectorDescr(_connA));
        } else
        {
            String connId = _mibData.getValue("cfmff100ADmiIdent", _instance);
            String connIdMsg;
            
            // Transceiver identity codes 1, 2 and 3 map to fixed names; anything else shows
            // "Unknown ID".
            if (connId.equals("1")) {
            		connIdMsg = "GBIC";
            } else if (connId.equals("2")) {
            		connIdMsg = "Soldered On";
            } else if (connId.equals("3")) {
            		connIdMsg = "SFP";
            } else {
            		connIdMsg = "Unknown ID";
            }
            
            String wave =_mibData.getValue("cfmff100ADmiLenSupp9125", _instance);
            
            String newconn;
            // If no 9/125 length is reported, a copper length of "0" gives the MM label, and any
            // other copper value gives the COP label. A reported 9/125 length gives the SM label,
            // with kilometres appended when it exceeds 999 m: "10000" becomes "   10km", while
            // "500" adds nothing.
            if (wave.equals("0") || wave.equals("")) {
            		wave = _mibData.getValue("cfmff100ADmiLenSuppCopper", _instance);
            		if (wave.equals("0")) {
            			newconn = CpsConnector.getConnectorDescr(DmiConnA) + " " + Utils.getResourceString("GUI_COMMON_LABEL_MM") + connIdMsg;
            		} else {
            			newconn = CpsConnector.getConnectorDescr(DmiConnA) + " " + Utils.getResourceString("GUI_COMMON_LABEL_COP") + connIdMsg;
            		}
            } else {
            		long wv = Long.parseLong(wave);
            		String km;
            		if (wv > 999) {
            			// Integer division truncates, so 1500 m is shown as 1km.
            			wv = wv / 1000;
            			km ="   " + wv + "km";
            		} else {
            			km ="";
            		}
            		newconn = CpsConnector.getConnectorDescr(DmiConnA) + " " + Utils.getResourceString("GUI_COMMON_LABEL_SM") + connIdMsg + km;
            }
            _fiberConnText.setText(newconn);
        }
        // Port B's description follows the same rules using the B objects and DmiConnB.
        if (DmiConnB == 0) {
            _fiberConnText2.setText(CpsConnector.getConnectorDescr(_connB));
            
        } else
        {
            String connId = _mibData.getValue("cfmff100BDmiIdent", _instance);
            String connIdMsg;
            
            if (connId.equals("1")) {
            		connIdMsg = "GBIC";
            } else if (connId.equals("2")) {
            		connIdMsg = "Soldered On";
            } else if (connId.equals("3")) {
            		connIdMsg = "SFP";
            } else {
            		connIdMsg = "Unknown ID";
            }
            String wave =_mibData.getValue("cfmff100BDmiLenSupp9125", _instance);           
            String newconn;
            if (wave.equals("0") || wave.equals("")) {
            		wave = _mibData.getValue("cfmff100BDmiLenSuppCopper", _instance);
            		if (wave.equals("0")) {
            			newconn = CpsConnector.getConnectorDescr(DmiConnB) + " " + Utils.getResourceString("GUI_COMMON_LABEL_MM") + connIdMsg;
            		} else {
            			newconn = CpsConnector.getConnectorDescr(DmiConnB) + " " + Utils.getResourceString("GUI_COMMON_LABEL_COP") + connIdMsg;
            		}
            } else {
            		long wv = Long.parseLong(wave);
            		String km;
            		if (wv > 999) {
            			wv = wv / 1000;
            			km ="   " + wv + "km";
            		} else {
            			km ="";
            		}
            		newconn = CpsConnector.getConnectorDescr(DmiConnB) + " " + Utils.getResourceString("GUI_COMMON_LABEL_SM") + connIdMsg   + km;
            }
            _fiberConnText2.setText(newconn);
            
        }


		// State boxes take the raw polled values directly.
		_mmSignalTBox.setState(_mibData.getValue("cfmff100MMSignal", _instance));
		_smSignalTBox.setState(_mibData.getValue("cfmff100SMSignal", _instance));
		_portShutTBox.setState(_mibData.getValue("cfmff100PortShutOff", _instance));
		
		
		String autoNegot = _mibData.getValue("cfmff100AutoNegot", _instance);
		_autoNego.updateState(autoNegot);
		String dmT1 = _mibData.getValue("cfmff100LinkPassThrough", _instance);
        // Link pass-through value "3" hides the control; any other value is passed to the control
        // as its state.
        if (dmT1.equals("3")) {
        		_linkPT.setVisible(false);
        } else {
        		_linkPT.updateState(dmT1);
        }
        
        
	    // An unrecognised or empty port mode leaves the current radio selection as it is.
	    String port_value = _mibData.getValue("cfmff100Enabled", _instance);
		if (port_value.equals("1"))
		{			
			_portBtn1.setSelected(true);		
		}else if (port_value.equals("2"))
		{			
			_portBtn2.setSelected(true);		
		} else if (port_value.equals("3"))
		{			
			_portBtn3.setSelected(true);		
		}else if (port_value.equals("4"))
		{			
			_portBtn4.setSelected(true);		
		}
		

		String cfgMode = _mibData.getValue("cfmff100ConfigMode", _instance);
		boolean hwMode = false;
		// Configuration mode "2" shows the lock image and sets hardware mode, which disables the
		// editable controls below and is passed to configuration management.
		if (cfgMode.equals("2"))
		{
			_configMode.setShowImage(true);
			hwMode = true;
		}
		else
		{
			_configMode.setShowImage(false);
		}

		_configMgmt.update(_mibData.getValue(
			"cfmff100CfgMatch", _instance), hwMode);


		  
		// Pause selection follows the polled value unless a different click is pending. For
		// example, after a click on symmetric (button_hit 2), a poll still reporting "1" fails the
		// test and leaves symmetric selected. Once a poll reports "2", the selection is set and
		// button_hit returns to 0.
		String pause_mode = _mibData.getValue("cfmff100AdvPause", _instance);
		if (pause_mode.equals("1"))
		{	//sy/asy							
			if(button_hit == 0 || button_hit == 1) {
				_pauseBtn1.setSelected(true);	
				button_hit = 0;
			}			
		}else if (pause_mode.equals("2"))
		{			
			if(button_hit == 0 || button_hit == 2) {
				_pauseBtn2.setSelected(true);		
				button_hit = 0;
			}			
		} else if (pause_mode.equals("3"))
		{			
			if(button_hit == 0 || button_hit == 3) {
				_pauseBtn3.setSelected(true);		
				button_hit = 0;
			}			
		}else if (pause_mode.equals("4"))
		{			
			if(button_hit == 0 || button_hit == 4) {
				_pauseBtn4.setSelected(true);		
				button_hit = 0;
			}			
		}	
		
		// Pause choice is locked when auto-negotiation reads "2", in hardware mode, or when the
		// session is read-only.
		if (autoNegot.equals("2") || hwMode ||  _agentSession.isReadOnlyMode())
		{
			_pauseBtn1.setEnabled(false);
			_pauseBtn2.setEnabled(false);
			_pauseBtn3.setEnabled(false);
			_pauseBtn4.setEnabled(false);
		}
		else {
			_pauseBtn1.setEnabled(true);
			_pauseBtn2.setEnabled(true);
			_pauseBtn3.setEnabled(true);
			_pauseBtn4.setEnabled(true);			
		}
		  // Transceiver facts are copied as raw strings only for ports that reported a bit rate;
		  // otherwise the fields keep their earlier text.
		  if (isXcvr_A) {
			  
			  	_DmiNomBitRate[0].setText(_mibData.getValue("cfmff100ADmiBitRate", _instance));    
			  	_DmiFibWaveLen[0].setText(_mibData.getValue("cfmff100ADmiWaveLength", _instance));	    
			  	_LenSupp9125[0].setText(_mibData.getValue("cfmff100ADmiLenSupp9125", _instance));    
			  	_LenSupp50125[0].setText(_mibData.getValue("cfmff100ADmiLenSupp50125", _instance));
			  	_LenSupp625125[0].setText(_mibData.getValue("cfmff100ADmiLenSupp625125", _instance));
			  	_LenSuppCopper[0].setText(_mibData.getValue("cfmff100ADmiLenSuppCopper", _instance));   
		  }
		  
		  if (isXcvr_B) {
			  	_DmiNomBitRate[1].setText(_mibData.getValue("cfmff100BDmiBitRate", _instance));    
			  	_DmiFibWaveLen[1].setText(_mibData.getValue("cfmff100BDmiWaveLength", _instance));	    
			  	_LenSupp9125[1].setText(_mibData.getValue("cfmff100BDmiLenSupp9125", _instance));    
			  	_LenSupp50125[1].setText(_mibData.getValue("cfmff100BDmiLenSupp50125", _instance));
			  	_LenSupp625125[1].setText(_mibData.getValue("cfmff100BDmiLenSupp625125", _instance));
				_LenSuppCopper[1].setText(_mibData.getValue("cfmff100BDmiLenSuppCopper", _instance));
		  }
		  
		  // Diagnostic readings are refreshed only for ports whose Rx power alarm showed
		  // diagnostics in the last summary fetch.
		  if (isDMI_A) {
				 _updateDetailsDMI(0);
		  }

		  if (isDMI_B) {
				 _updateDetailsDMI(1);
		  }
		    
		  
		  // Hardware mode or a read-only session disables port mode and the three toggles;
		  // otherwise all of them are enabled.
		  if (hwMode ||  _agentSession.isReadOnlyMode() )
		  {
		   _portBtn1.setEnabled(false);
		   _portBtn2.setEnabled(false);
		   _portBtn3.setEnabled(false);
		   _portBtn4.setEnabled(false);
		   
		   _autoNego.setEnabled(false);
		   _linkPT.setEnabled(false);
		   _FDX.setEnabled(false);
		  }
		  else
		  {
		   _portBtn1.setEnabled(true);
		   _portBtn2.setEnabled(true);
		   _portBtn3.setEnabled(true);
		   _portBtn4.setEnabled(true);
		   
		   _autoNego.setEnabled(true); 
		   _linkPT.setEnabled(true);
		   _FDX.setEnabled(true); 
		  }
		  
		  // Duplex state is refreshed on every update, whatever the revision.
		  _FDX.updateState(_mibData.getValue("cfmff100FullDuplex", _instance));
	}
		 // ----------------------------------special for each port--------------------------------------------------------------------------------
	
	  private int polling0;
	  private int polling1;
	
	 /**
	  * Fills one port's diagnostic panel from the detail data: readings with unit conversions, the
	  * threshold editors every fourth call, all 24 alarm indicators, and the intrusion indicator.
	  * port_no selects the A objects for 0 and the B objects otherwise, and it indexes the widget
	  * arrays built by getDMIPanel.
	  */
	 private void _updateDetailsDMI( int port_no )
	 {
		 double rxp;
		 double rxDb;
		 
		 String dmW;
		 String dmT;
		 
		 if (port_no == 0) {
			 dmW = _mibData.getValue("cfmff100ADmiRxPower", _instance);    
			 dmT = _mibData.getValue("cfmff100ADmiTemp", _instance);    
			 // Bias current is shown as the raw polled string.
			 _DmiBiasCurr[port_no].setText(_mibData.getValue("cfmff100ADmiTxBiasCurrent", _instance));
		 } else {
			 dmW = _mibData.getValue("cfmff100BDmiRxPower", _instance);    
			 dmT = _mibData.getValue("cfmff100BDmiTemp", _instance);
			 _DmiBiasCurr[port_no].setText(_mibData.getValue("cfmff100BDmiTxBiasCurrent", _instance));			 
		 }
		 
		 _DmiRxPower1[port_no].setText(dmW);
		 // Example: "500" microwatts is 0.5 mW, so 10 times log10(0.5) gives -3.0103, displayed as
		 // "-3.010".
		 rxDb = mW_to_dB(dmW);
		 _DmiRxPower2[port_no].setText(resultFormat.format(rxDb));
		 
		 double dmiT = 0;
		 
		 // Temperature arrives in tenths of a degree: "253" becomes 25.3, shown as "25.3". Zero,
		 // negative and empty values are not divided, and an empty value shows as "00.0".
		 if (!(dmT.equals(""))) {
				dmiT = Double.parseDouble(dmT);
			    if (dmiT > 0)
			         dmiT = dmiT/10;
		    }
		 _DmiTempC[port_no].setText(resultFormat1.format(dmiT));
		 // Fahrenheit is derived from the Celsius value, for example 25.3 gives 77.54, shown as
		 // "77.5".
		 double txp = cToF(dmiT);
		 
		 String dmistat;
		 if ( port_no == 0) {
			 dmistat = _mibData.getValue("cfmff100ADmiRxPowerAlarm",_instance);
		 } else {
			 dmistat = _mibData.getValue("cfmff100BDmiRxPowerAlarm",_instance);
		 }
		 // When the port's Rx power alarm reads "2", the Fahrenheit field shows 0 while Celsius
		 // keeps its reading.
		 if (dmistat.equals("2"))
			 txp = 0;		
		 _DmiTempF[port_no].setText(resultFormat1.format(txp));
		
		 if (port_no == 0) {
		       dmW = _mibData.getValue("cfmff100ADmiTxPower", _instance);
		 }   else {
		       dmW = _mibData.getValue("cfmff100BDmiTxPower", _instance);
		     }
		 _DmiTxPower1[port_no].setText( dmW );
		 
		 // Tx power gets the same microwatt-to-dBm conversion as Rx power.
		 rxDb = mW_to_dB(dmW);
		 _DmiTxPower2[port_no].setText( resultFormat.format(rxDb));
		 
		 
		 if (port_no == 0) {
			 // Runs on counts 0, 4, 8 and so on; a set button puts the counter to 1, so the next
			 // three refreshes skip and the fourth reloads the threshold written.
			 if ((polling0 & 3) == 0) {
				 dmW = _mibData.getValue("cfmff100ADmiRxPowerThreshold", _instance);
				 _RxPwrIntThrh[port_no].updateText(dmW);				 
				 rxDb = mW_to_dB(dmW);					
				_RxPwrIntThrh1[port_no].updateText(resultFormat.format(rxDb));
			 }
			 polling0++;
		 } 
		 
		 if (port_no == 1) {
			 if ((polling1 & 3) == 0) {
				 dmW = _mibData.getValue("cfmff100BDmiRxPowerThreshold", _instance);
				 _RxPwrIntThrh[port_no].updateText(dmW);				 
				 rxDb = mW_to_dB(dmW);					
				_RxPwrIntThrh1[port_no].updateText(resultFormat.format(rxDb));
			 }
			 polling1++;
		 } 	

		 
		 // Every indicator is first set gray, so at most one per quantity is lit after the code
		 // checks below; a code outside 1 to 6 leaves that quantity all gray.
		 _RPwrAlNormal[port_no].setState("2");
		 _RPwrAlUnsupp[port_no].setState("2");
		 _RPwrAlLoWarn[port_no].setState("2");
		 _RPwrAlHiWarn[port_no].setState("2");
		 _RPwrAlLoAlrm[port_no].setState("2");
		 _RPwrAlHiAlrm[port_no].setState("2");
		 _TempAlNormal[port_no].setState("2");
		 _TempAlUnsupp[port_no].setState("2");
		 _TempAlLoWarn[port_no].setState("2");
		 _TempAlHiWarn[port_no].setState("2");
		 _TempAlLoAlrm[port_no].setState("2");
		 _TempAlHiAlrm[port_no].setState("2");
		 _BiasAlNormal[port_no].setState("2");
		 _BiasAlUnsupp[port_no].setState("2");
		 _BiasAlLoWarn[port_no].setState("2");
		 _BiasAlHiWarn[port_no].setState("2");
		 _BiasAlLoAlrm[port_no].setState("2");
		 _BiasAlHiAlrm[port_no].setState("2");
		 _TPwrAlNormal[port_no].setState("2");
		 _TPwrAlUnsupp[port_no].setState("2");
		 _TPwrAlLoWarn[port_no].setState("2");
		 _TPwrAlHiWarn[port_no].setState("2");
		 _TPwrAlLoAlrm[port_no].setState("2");
		 _TPwrAlHiAlrm[port_no].setState("2");
		 
		 
		 if ( port_no == 0) {
			 dmistat = _mibData.getValue("cfmff100ADmiRxPowerAlarm",_instance);
		 } else {
			 dmistat = _mibData.getValue("cfmff100BDmiRxPowerAlarm",_instance);
		 }
		 // Alarm codes: 1 normal, 2 unsupported, 3 low warning, 4 high warning, 5 low alarm, 6
		 // high alarm. The same mapping is used for temperature, bias and Tx power below.
		 if (dmistat.equals("1"))
		 {
			 _RPwrAlNormal[port_no].setState("1");
		 }   else if (dmistat.equals("2"))
		     _RPwrAlUnsupp[port_no].setState("1");
		   else if (dmistat.equals("3"))
		     _RPwrAlLoWarn[port_no].setState("1");
		   else if (dmistat.equals("4"))
		     _RPwrAlHiWarn[port_no].setState("1");
		   else if (dmistat.equals("5"))
		     _RPwrAlLoAlrm[port_no].setState("1");
		   else if (dmistat.equals("6"))
		     _RPwrAlHiAlrm[port_no].setState("1");
		     
		     if ( port_no == 0) {
		    	 dmistat = _mibData.getValue("cfmff100ADmiTempAlarm",_instance);
			} else {
				dmistat = _mibData.getValue("cfmff100BDmiTempAlarm",_instance);
			}    	 
		     if (dmistat.equals("1"))
		     {
		     _TempAlNormal[port_no].setState("1");
		       }  else if (dmistat.equals("2"))
		         _TempAlUnsupp[port_no].setState("1");
		       else if (dmistat.equals("3"))
		         _TempAlLoWarn[port_no].setState("1");
		       else if (dmistat.equals("4"))
		         _TempAlHiWarn[port_no].setState("1");
		       else if (dmistat.equals("5"))
		         _TempAlLoAlrm[port_no].setState("1");
		       else if (dmistat.equals("6"))
		         _TempAlHiAlrm[port_no].setState("1");
		         
		         if ( port_no == 0) {
		        	 dmistat = _mibData.getValue("cfmff100ADmiTxBiasAlarm",_instance);
		         } else {
		        	 dmistat = _mibData.getValue("cfmff100BDmiTxBiasAlarm",_instance);
		         }
		         if (dmistat.equals("1"))
		         {
		         _BiasAlNormal[port_no].setState("1");
		           } else if (dmistat.equals("2"))
		        	   _BiasAlUnsupp[port_no].setState("1");
		           else if (dmistat.equals("3"))
		             _BiasAlLoWarn[port_no].setState("1");
		           else if (dmistat.equals("4"))
		             _BiasAlHiWarn[port_no].setState("1");
		           else if (dmistat.equals("5"))
		             _BiasAlLoAlrm[port_no].setState("1");
		           else if (dmistat.equals("6"))
		             _BiasAlHiAlrm[port_no].setState("1");  
		           
		             if ( port_no == 0) {
		             	dmistat = _mibData.getValue("cfmff100ADmiTxPowerAlarm", _instance);
		             } else {
		            	 dmistat = _mibData.getValue("cfmff100BDmiTxPowerAlarm", _instance);
		             }
		             if (dmistat.equals("1")) {
		             _TPwrAlNormal[port_no].setState("1");
		             } else if (dmistat.equals("2"))
		            	 _TPwrAlUnsupp[port_no].setState("1");
		               else if (dmistat.equals("3"))
		                 _TPwrAlLoWarn[port_no].setState("1");
		               else if (dmistat.equals("4"))
		                 _TPwrAlHiWarn[port_no].setState("1");
		               else if (dmistat.equals("5"))
		                 _TPwrAlLoAlrm[port_no].setState("1");
		               else if (dmistat.equals("6"))
		                 _TPwrAlHiAlrm[port_no].setState("1");
		                 
		                 // intrusion: received power below the set threshold
		                 _IntrusionDet[port_no].setState("2");
		                 // Intrusion compares the displayed Rx power with the microwatt threshold
		                 // text, treating empty text as 0. For example, Rx "12" against threshold
		                 // "20" lights the indicator; both empty gives 0 < 0, which leaves it
		                 // gray.
		                 String ss = _DmiRxPower1[port_no].getText();				
		                 if (ss.equals("")) {
		                	 rxp = 0;
		                 } else {
		                	 rxp = Double.parseDouble(ss);
		                 }
		                 ss = _RxPwrIntThrh[port_no].getText();
		                 double inTrD;
		                 
		                 if (ss.equals("")) {
		                	 inTrD = 0;
		                 } else {
		                	 inTrD = Double.parseDouble(ss);
		                 }
		                 
		                 if (rxp < inTrD) {
		                	 _IntrusionDet[port_no].setState("1");	           	              
		                 }
		                 
	 }
	 
	  /**
	   * Converts Celsius to Fahrenheit as 9C/5 + 32 and returns the unrounded result, for example
	   * 0 gives 32 and 25.3 gives 77.54.
	   */
	  public static double cToF(double tempValue) {
			double tempF = tempValue;
			tempF = ( (9.0*tempF)/5.0) + 32;
			Math.round(tempF);
		    return tempF;
	  }
	  /**
	   * Base-10 logarithm computed as a ratio of natural logarithms; a non-positive argument is
	   * never passed by mW_to_dB.
	   */
	  public static double log10(double d)
	  {
	    return Math.log(d)/Math.log(10);
	  }
	  
	  //-------------------- getting mw to dB report -------------------------
	  
	  public static double mW_to_dB(String tempValue)
	  {
		  	  // Result stays 0 for empty or non-positive input, so a missing reading shows "0.000"
		  	  // dBm.
		  	  double tempDb = 0;
		  	  
		      if (!(tempValue.equals(""))) {
		    	  
		      // The value is divided by 1000 before the logarithm, so the input is read as
		      // microwatts and the result is in dBm: 1000 gives 1 mW, which is 0 dBm, and 10 gives
		      // -20 dBm.
		      double tempMw = Double.parseDouble(tempValue);
		      
		      if (tempMw > 0) {
		            tempMw = tempMw/1000;
		            tempDb =  log10( tempMw ) * 10;
		        } else
		            tempDb = 0;
		      }
		      else
		        	 tempDb = 0;
		      
		      return tempDb;      
	      }
	
	
 
      /**
       * Builds the port mode group: four mutually exclusive radio buttons sharing one
       * RadioListener. The middle two are labelled as port 1 and port 2 for connector type 40, and
       * as single mode and multimode otherwise; their action commands stay "sm" and "mm" either
       * way.
       */
      private JPanel getPortConfigPanel()
      {
        // Create a buttongroup and radiobuttons
        JPanel portPanel1 = new GroupBox(Utils.getResourceString("GUI_CFMFF100_GROUPBOX_PORT"));
        JPanel portPanel = new JPanel();
        portPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        
        _portBtn1 = new JRadioButton(Utils.getResourceString("GUI_CFMFF100_RADIO_ENABLED"));    
        
        _portBtn1.setActionCommand("enabled");
        _portBtn1.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RADIO_ENABLED"));
        
        if (_connA == 40)
        {
        	_portBtn2 = new JRadioButton(Utils.getResourceString("GUI_CFMFF100_RADIO_P1")); 
        	_portBtn2.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RADIO_P1"));
        } else
        {
        _portBtn2 = new JRadioButton(Utils.getResourceString("GUI_CFMFF100_RADIO_SINGLEMODE")); 
        _portBtn2.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RADIO_SINGLEMODE"));
        }
        _portBtn2.setActionCommand("sm");
                 
        if (_connA == 40)
        {
        	_portBtn3 = new JRadioButton(Utils.getResourceString("GUI_CFMFF100_RADIO_P2"));
        	_portBtn3.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RADIO_P2"));
        } else
        {        
        _portBtn3 = new JRadioButton(Utils.getResourceString("GUI_CFMFF100_RADIO_MULTIMODE")); 
        _portBtn3.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RADIO_MULTIMODE"));
        }
        _portBtn3.setActionCommand("mm");
        
        _portBtn4 = new JRadioButton(Utils.getResourceString("GUI_CFMFF100_RADIO_DISABLED")); 
        _portBtn4.setActionCommand("disabled");
        _portBtn4.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RADIO_DISABLED"));

        
        // One ButtonGroup keeps exactly one mode selected once any has been chosen.
        ButtonGroup group = new ButtonGroup();
        group.add(_portBtn1);
        group.add(_portBtn2);
        group.add(_portBtn3);
        group.add(_portBtn4);
        
        
        RadioListener myListener = new RadioListener();
        _portBtn1.addActionListener(myListener);
        _portBtn2.addActionListener(myListener);
        _portBtn3.addActionListener(myListener);
        _portBtn4.addActionListener(myListener);
        
        portPanel.add(_portBtn1);
        portPanel.add(_portBtn2);
        portPanel.add(_portBtn3);
        portPanel.add(_portBtn4);
        
        portPanel1.add(portPanel);
     
        return portPanel1;
      }

     // Listens to the radio buttons.
      class RadioListener implements ActionListener {
        /**
         * Writes the port mode for the clicked button: enabled as 1, single mode or port 1 as 2,
         * multimode or port 2 as 3, disabled as 4. The form shows the new value only after a later
         * fetch reports it.
         */
        public void actionPerformed(ActionEvent e) {
        	String cmd = e.getActionCommand();
			if (cmd.equals("enabled"))
			{
				_mibData.setValue("cfmff100Enabled", _instance, "1");				
			} else if (cmd.equals("sm"))
			{
				_mibData.setValue("cfmff100Enabled", _instance, "2");				
			} else if (cmd.equals("mm"))
			{
				_mibData.setValue("cfmff100Enabled", _instance, "3");				
			} else if (cmd.equals("disabled"))
			{
				_mibData.setValue("cfmff100Enabled", _instance, "4");				
			}
        }
      }
 			            
      
      /**
       * Builds the pause advertisement group: four mutually exclusive radio buttons sharing
       * RadioListener1, with action commands mapped to values 1 to 4.
       */
      private JPanel getPauseConfigPanel()
      {
        // Create a buttongroup and radiobuttons
        JPanel pausePanel1 = new GroupBox(Utils.getResourceString("GUI_CFMFF100_GROUPBOX_PAUSE"));
        JPanel pausePanel = new JPanel();
        pausePanel.setLayout(new FlowLayout(FlowLayout.LEADING));     
                
        _pauseBtn1 = new JRadioButton(Utils.getResourceString("GUI_CFMFF100_PAUSE_SYASY")); 
        _pauseBtn1.setActionCommand("syasy");
        _pauseBtn1.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_PAUSE_SYASY"));
        
        _pauseBtn2 = new JRadioButton(Utils.getResourceString("GUI_CFMFF100_PAUSE_SYM")); 
        _pauseBtn2.setActionCommand("sym");
        _pauseBtn2.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_PAUSE_SYM"));
                 
        _pauseBtn3 = new JRadioButton(Utils.getResourceString("GUI_CFMFF100_PAUSE_SYMRX")); 
        _pauseBtn3.setActionCommand("symrx");
        _pauseBtn3.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_PAUSE_SYMRX"));
        
        _pauseBtn4 = new JRadioButton(Utils.getResourceString("GUI_CFMFF100_PAUSE_DISABLED")); 
        _pauseBtn4.setActionCommand("disp");
        _pauseBtn4.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_PAUSE_DISABLED"));
      
        ButtonGroup group = new ButtonGroup();
        group.add(_pauseBtn1);
        group.add(_pauseBtn2);
        group.add(_pauseBtn3);
        group.add(_pauseBtn4);
        
        RadioListener1 myListener1 = new RadioListener1();
        _pauseBtn1.addActionListener(myListener1);
        _pauseBtn2.addActionListener(myListener1);
        _pauseBtn3.addActionListener(myListener1);
        _pauseBtn4.addActionListener(myListener1);
        
        pausePanel.add(_pauseBtn1);
        pausePanel.add(_pauseBtn2);
        pausePanel.add(_pauseBtn3);
        pausePanel.add(_pauseBtn4);
        
        pausePanel1.add(pausePanel);
        
        return pausePanel1;
      }
       
     class RadioListener1 implements ActionListener
     {
        /**
         * Writes the chosen pause value and records the button in button_hit, so that
         * _updateDetails keeps this selection until a poll reports the same value.
         */
        public void actionPerformed(ActionEvent pe) {
        	
        	String cmd = pe.getActionCommand();
			if (cmd.equals("syasy"))
			{
				_mibData.setValue("cfmff100AdvPause", _instance, "1");
				button_hit = 1;				
			} else if (cmd.equals("sym"))
			{
				_mibData.setValue("cfmff100AdvPause", _instance, "2");
				button_hit = 2;
			} else if (cmd.equals("symrx"))
			{
				_mibData.setValue("cfmff100AdvPause", _instance, "3");
				button_hit = 3;
			} else if (cmd.equals("disp"))
			{
				_mibData.setValue("cfmff100AdvPause", _instance, "4");
				button_hit = 4;
			}
        } 
      }
     
       
    		   /**
    		    * Prepares a new details session: resets the refresh counters, and marks both ports
    		    * as changed so the first detail completion applies tab and panel visibility. It
    		    * then allocates every per-port widget array and registers the full object list for
    		    * this row before starting the fetch.
    		    */
    		   private void _initDetailsMibData()
    		   {
    	  		ft = true;
    			polling0 = 0;
    			polling1 = 0;
    			spf_changed_A = true;
    			spf_changed_B = true;
    		
    			// Three slots are allocated, though only ports 0 and 1 are used.
    			int MDC_NUM = 3;
    			dmiPanel = new JPanel[MDC_NUM];
    			dmiRxPowerPanel = new JPanel[MDC_NUM];
    			RxPwrAlarmBox = new JPanel[MDC_NUM];
    			    			
    			_DmiRxPower1 = new JTextField[MDC_NUM];
    			_DmiRxPower2 = new JTextField[MDC_NUM];
    			_DmiTempC = new JTextField[MDC_NUM];
    			_DmiTempF = new JTextField[MDC_NUM];
    			_DmiBiasCurr = new JTextField[MDC_NUM];
    			_DmiTxPower1 = new JTextField[MDC_NUM];
    			_DmiTxPower2 = new JTextField[MDC_NUM];
    			_DmiFibWaveLen = new JTextField[MDC_NUM];
    			_DmiNomBitRate = new JTextField[MDC_NUM];
    			_LenSupp9125 = new JTextField[MDC_NUM];
    			_LenSupp50125 = new JTextField[MDC_NUM];
    			_LenSupp625125 = new JTextField[MDC_NUM];
    			_LenSuppCopper = new JTextField[MDC_NUM];
    			_RxPwrIntThrh = new TextEditControl[MDC_NUM];
    			_RxPwrIntThrh1 = new TextEditControl[MDC_NUM];
    			
    			_RPwrAlNormal = new LabeledStateBox[MDC_NUM];
    			_RPwrAlUnsupp = new LabeledStateBox[MDC_NUM];
    			_RPwrAlLoWarn = new LabeledStateBox[MDC_NUM];
    			_RPwrAlHiWarn = new LabeledStateBox[MDC_NUM];
    			_RPwrAlLoAlrm = new LabeledStateBox[MDC_NUM];
    			_RPwrAlHiAlrm = new LabeledStateBox[MDC_NUM];
    			_TempAlNormal = new LabeledStateBox[MDC_NUM];
    			_TempAlUnsupp = new LabeledStateBox[MDC_NUM];
    			
    			_TempAlLoWarn = new LabeledStateBox[MDC_NUM];
    			_TempAlHiWarn = new LabeledStateBox[MDC_NUM];
    			_TempAlLoAlrm = new LabeledStateBox[MDC_NUM];
    			_TempAlHiAlrm = new LabeledStateBox[MDC_NUM];
    			_BiasAlNormal = new LabeledStateBox[MDC_NUM];
    			_BiasAlUnsupp = new LabeledStateBox[MDC_NUM];
    			
    			_BiasAlLoWarn = new LabeledStateBox[MDC_NUM];
    			_BiasAlHiWarn = new LabeledStateBox[MDC_NUM];
    			_BiasAlLoAlrm = new LabeledStateBox[MDC_NUM];
    			_BiasAlHiAlrm = new LabeledStateBox[MDC_NUM];
    			_TPwrAlNormal = new LabeledStateBox[MDC_NUM];
    			_TPwrAlUnsupp = new LabeledStateBox[MDC_NUM];
    			
    			_TPwrAlLoWarn = new LabeledStateBox[MDC_NUM];
    			_TPwrAlHiWarn = new LabeledStateBox[MDC_NUM];
    			_TPwrAlLoAlrm = new LabeledStateBox[MDC_NUM];
    			_TPwrAlHiAlrm = new LabeledStateBox[MDC_NUM];
    			_IntrusionDet = new LabeledStateBox[MDC_NUM];
    			
    			// A new MibData replaces any earlier one; the toggle and radio listeners built
    			// afterwards capture this instance.
    			_mibData = new MibData(_agentSession);
    			_mibData.addTable("cfmff100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.5.1", _instance, true);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100Groups",  3,  4);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100MRevision",  4,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100CfgMatch",  5,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100ConnA",  6,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100ConnB",  7,  2);
    			// Serial number is needed only for the details header, which is why it appears
    			// here and not in the summary data.
    			_mibData.addTableObject("cfmff100Entry", "cfmff100SerialNumber",  8,  2);

    			_mibData.addTableObject("cfmff100Entry", "cfmff100SMSignal",  9,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100MMSignal",  10,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100Enabled",  11,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100PortShutOff",  12,  2);
   			
    			_mibData.addTableObject("cfmff100Entry", "cfmff100ConfigMode",  13,  2);    			
    			_mibData.addTableObject("cfmff100Entry", "cfmff100FullDuplex",  15,  2); 
    			_mibData.addTableObject("cfmff100Entry", "cfmff100LinkPassThrough",  16,  2);    			
    			_mibData.addTableObject("cfmff100Entry", "cfmff100AdvPause",  17,  2);
    			
    			_mibData.addTableObject("cfmff100Entry", "cfmff100AutoNegot",  18,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100ADmiRxPower",  19,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100ADmiRxPowerAlarm",  20,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100ADmiTemp",  21,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100ADmiTempAlarm",  22,  2);
    			
    			_mibData.addTableObject("cfmff100Entry", "cfmff100ADmiTxBiasAlarm",  23,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100ADmiTxBiasCurrent",  24,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100ADmiTxPower",  25,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100ADmiTxPowerAlarm",  26,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100ADmiRxPowerThreshold",  27,  2);
    			
    			_mibData.addTableObject("cfmff100Entry", "cfmff100ADmiConnectorType",  28,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100ADmiBitRate",  29,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100ADmiLenSupp9125",  30,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100ADmiLenSupp50125",  31,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100ADmiLenSupp625125",  32,  2);
    			
    			_mibData.addTableObject("cfmff100Entry", "cfmff100ADmiLenSuppCopper",  33,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100ADmiWaveLength",  34,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100ADmiIdent",  35,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100BDmiRxPower",  36,  2);	
    			_mibData.addTableObject("cfmff100Entry", "cfmff100BDmiRxPowerAlarm",  37,  2);
    			
    			_mibData.addTableObject("cfmff100Entry", "cfmff100BDmiTemp",  38,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100BDmiTempAlarm",  39,  2);    			
    			_mibData.addTableObject("cfmff100Entry", "cfmff100BDmiTxBiasAlarm",  40,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100BDmiTxBiasCurrent",  41,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100BDmiTxPower",  42,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100BDmiTxPowerAlarm",  43,  2);
    			
    			_mibData.addTableObject("cfmff100Entry", "cfmff100BDmiRxPowerThreshold",  44,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100BDmiConnectorType",  45,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100BDmiBitRate",  46,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100BDmiLenSupp9125",  47,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100BDmiLenSupp50125",  48,  2);
    			
    			_mibData.addTableObject("cfmff100Entry", "cfmff100BDmiLenSupp625125",  49,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100BDmiLenSuppCopper",  50,  2);
    			_mibData.addTableObject("cfmff100Entry", "cfmff100BDmiWaveLength",  51,  2);    			
    			_mibData.addTableObject("cfmff100Entry", "cfmff100BDmiIdent",  52,  2);
    			
     			
    			// The user is registered before fetchData, so completions arrive in
    			// dataFetchCompleted through its details branch.
    			_mibData.setMibDataUser(this);
    			_mibData.fetchData();
    		}
		  
	  
		
	/**
	 * Closes the window and releases configuration management and the detail data. A null _dlg
	 * makes _updateDetails return early and makes showDetails build a fresh window next time.
	 */
	public synchronized void disposeDetails()
	{
		if (_dlg != null)
		{

			_dlg.dispose();

			_dlg = null;
		}
		if (_configMgmt != null)
		{
			_configMgmt.dispose();
			_configMgmt = null;
		}
		
			// Disposing and clearing _mibData ends the detail polling; the summary data keeps
			// running.
			if (_mibData != null)
		{
			_mibData.dispose();
			_mibData = null;
		}
		
		_devInfoPanel = null;
		_fiberConnText2 = null;
		_fiberConnText = null;
		_configMode = null;
	}

	/**
	 * Group string comes from the summary data, so it is available whether or not the details
	 * window is open.
	 */
	public String getDeviceGroupControlString()
	{
		return _summMibData.getValue("cfmff100Groups", _instance);
	}

	/**
	 * Writes go through the detail data, which exists only while the details window is open; a
	 * null string is ignored.
	 */
	public void setDeviceGroupControlString(String grpCtrlString)
	{
		if (grpCtrlString != null)
		{
			_mibData.setValue("cfmff100Groups", _instance, grpCtrlString);
		}
	}

	private LinkedList _affDevList = null;
	private AffectedDevicesTableModel _affDevTM = null;
	private MibData _affDevMibData = null;
	/**
	 * Builds a table model of every module row in the table whose configuration match is not "2",
	 * one row of bia index, slot index and groups each. The model is returned at once and is empty
	 * until the fetch completes; each call replaces the previous list, model and data.
	 */
	public AffectedDevicesTableModel getAffectedDevices()
	{
		_affDevMibData = new MibData(_agentSession);
		// No instance is given here, so the fetch covers every row of the table rather than just
		// this module.
		_affDevMibData
			.addTable("cfmff100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.5.1");
		_affDevMibData.addTableObject("cfmff100Entry", "cfmff100BiaIndex", 1, 2);
		_affDevMibData.addTableObject("cfmff100Entry", "cfmff100SlotIndex", 2, 2);
		_affDevMibData.addTableObject("cfmff100Entry", "cfmff100Groups", 3, 4);
		_affDevMibData.addTableObject("cfmff100Entry", "cfmff100CfgMatch", 5, 2);
		_affDevList = new LinkedList();
		_affDevTM = new AffectedDevicesTableModel(_affDevList);
		MibDataUser affDevUser = new MibDataUser()
		{
			public void dataFetchCompleted(MibData md, boolean changed)
			{
				// fill table model
				for (int i = 0; i < _affDevMibData
					.getInstanceCount("cfmff100Entry"); i++)
				{
					LinkedList row = new LinkedList();
					// Rows reporting "2" are skipped; any other value, including empty, is listed.
					String match = _affDevMibData.getValue("cfmff100CfgMatch", i);
					if(!match.equals("2"))
					{
						row.add(_affDevMibData.getValue("cfmff100BiaIndex", i));
						row.add(_affDevMibData.getValue("cfmff100SlotIndex", i));
						row.add(_affDevMibData.getValue("cfmff100Groups", i));
						_affDevList.add(row);
					}
				}
				// This data is used once: it is disposed after the list is filled, and the table
				// is then told its contents changed.
				_affDevMibData.dispose();
				_affDevTM.fireTableDataChanged();
			}

			public void dataFetchError(MibData md, int errorCode)
			{
			}
		};
		_affDevMibData.setMibDataUser(affDevUser);
		_affDevMibData.fetchData();
		return _affDevTM;
	}

	/**
	 * Builds a plain-text summary of model, description, slot, groups and both port signals, one
	 * line each. It refreshes the link values from the summary data first, so the text reflects
	 * the last fetch even if the picture has not been redrawn.
	 */
	public String getDeviceSummary()
	{
		_singleModeLink = _summMibData.getValue("cfmff100SMSignal", _instance);
		_multiModeLink = _summMibData.getValue("cfmff100MMSignal", _instance);
		
		String labelSep =
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");

		// model
		String deviceModel =
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL");
		deviceModel +=
			labelSep
				+ AppUtils.getDeviceModel("CFMFF100", _summMibData
					.getValue("cfmff100ConnB", _instance), _summMibData
						.getValue("cfmff100ConnA", _instance), _summMibData
							.getValue("cfmff100MRevision", _instance)) + "\n";

		// desc
		String description;
		// Description and port labels switch to the connector type 40 variants when port A has
		// that type.
		if (_connA == 40)
			description =
			Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + labelSep
				+ Utils.getResourceString("DEVICE_SUM_CFMFF4040_DESC") + "\n";
		else
			description =
				Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + labelSep
					+ Utils.getResourceString("DEVICE_SUM_CFMFF100_DESC") + "\n";

		// slot
		String slot =
				Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep
					+ getSlotIndex() + "\n";
		
		// groups
		String group =
			"cfmff100Groups" + labelSep + getDeviceGroupControlString()
				+ "\n";
		// signal
		String singleModeStr;
		
		if (_connA == 40)
			singleModeStr =
				Utils.getResourceString("DEVICE_SUM_CFMFF4040_LABEL_P1") + labelSep;
		else
			singleModeStr =
				Utils.getResourceString("DEVICE_SUM_CFMFF100_LABEL_SINGLEMODE") + labelSep;
		
		// Each signal line shows a word and the raw value: "1" gives up, "2" gives down, and
		// anything else gives unknown, for example a line ending "(2)" for a down port.
		if (_singleModeLink.equals("1"))
		{
			singleModeStr +=
				Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		} else if (_singleModeLink.equals("2"))
		{
			singleModeStr +=
				Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
		} else
		{
			singleModeStr +=
				Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
		}
		singleModeStr += "(" + _singleModeLink + ")" + "\n";
		
		String multiModeStr;
		if (_connA == 40)
			multiModeStr =
				Utils.getResourceString("DEVICE_SUM_CFMFF4040_LABEL_P2") + labelSep;
		else
			multiModeStr =
				Utils.getResourceString("DEVICE_SUM_CFMFF100_LABEL_MULTIMODE") + labelSep;
		
		if (_multiModeLink.equals("1"))
		{
			multiModeStr +=
				Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		} else if (_multiModeLink.equals("2"))
		{
			multiModeStr +=
				Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
		} else
		{
			multiModeStr +=
				Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
		}
		multiModeStr += "(" + _multiModeLink + ")" + "\n";		
		
			String summary =
			deviceModel + description + slot + group
				+ singleModeStr + multiModeStr + "\n";

		return summary;
	}

	/**
	 * Stacks a label above a field, both aligned left.
	 */
	private JPanel _labeledTextPanel(String label, JTextField field)
	{
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p,BoxLayout.Y_AXIS));
		JLabel l = new JLabel(label);
		l.setAlignmentX(Component.LEFT_ALIGNMENT);
		field.setAlignmentX(Component.LEFT_ALIGNMENT);
		p.add(l);
		p.add(field);
		return p;
	}
	
	/**
	 * Stacks a label above a row holding the field followed by a unit label.
	 */
	private JPanel _dblLabeledTextPanel(String label, JTextField field, String label1)
	{
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p,BoxLayout.Y_AXIS)); 
		JLabel la = new JLabel(label);
		la.setAlignmentX(Component.LEFT_ALIGNMENT);
		JLabel lb = new JLabel(label1);
		lb.setAlignmentX(Component.LEFT_ALIGNMENT);
		JPanel pa = new JPanel();
		pa.setLayout(new BoxLayout(pa,BoxLayout.X_AXIS)); 
		field.setAlignmentX(Component.LEFT_ALIGNMENT);
		pa.setAlignmentX(Component.LEFT_ALIGNMENT);
		pa.add(field);
		pa.add(lb);
		p.add(la);
		p.add(pa);
		
		return p;
	}
	
	/**
	 * Same stacking as _dblLabeledTextPanel, but the outer panel is also aligned left so it lines
	 * up inside the grids it is added to.
	 */
	private JPanel _labeledTextPanel2(String label, JTextField field, String label2)
	{
		JPanel p = new JPanel();
		JPanel p2 = new JPanel();
		p.setLayout(new BoxLayout(p,BoxLayout.Y_AXIS));
		p.setAlignmentX(Component.LEFT_ALIGNMENT);
		p2.setLayout(new BoxLayout(p2,BoxLayout.X_AXIS));
		p2.setAlignmentX(Component.LEFT_ALIGNMENT);
		JLabel l = new JLabel(label);
		l.setAlignmentX(Component.LEFT_ALIGNMENT);
		JLabel l2 = new JLabel(label2);
		l2.setAlignmentX(Component.LEFT_ALIGNMENT);
		field.setAlignmentX(Component.LEFT_ALIGNMENT);
		p.add(l);
		p2.add(field);
		p2.add(l2);
		p.add(p2);
		return p;
	}
	

	
	/**
	 * Stacks a label above one or two fields, each followed by its unit label. A null second field
	 * gives a single-value row, and label3 is then not used.
	 */
	private JPanel _labeledDblTextPanel(String label1, JTextField field1, String label2, JTextField field2, String label3)
	{
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p,BoxLayout.Y_AXIS));
		JLabel la = new JLabel(label1);
		la.setAlignmentX(Component.LEFT_ALIGNMENT);
		JPanel pa = new JPanel();
		pa.setLayout(new BoxLayout(pa,BoxLayout.X_AXIS));
		field1.setAlignmentX(Component.LEFT_ALIGNMENT);
		JLabel lb = new JLabel(label2);
		lb.setAlignmentX(Component.LEFT_ALIGNMENT);
		pa.setAlignmentX(Component.LEFT_ALIGNMENT);
		pa.add(field1);
		pa.add(lb);
		if(field2 != null)		
		{
			JLabel lc = new JLabel(label3);
			lc.setAlignmentX(Component.LEFT_ALIGNMENT);
			field2.setAlignmentX(Component.LEFT_ALIGNMENT);
			pa.add(field2);
			pa.add(lc);
		}
		p.add(la);
		p.add(pa);
		return p;
	}
	
	
	

	 
	  class BtnListenerUPD1 implements ActionListener
	  {
	    /**
	     * Port A microwatt set button: rebuilds _instance, writes the typed text as the threshold,
	     * and shows its dBm equivalent in the twin editor. Setting polling0 to 1 makes the next
	     * three refreshes keep the editor text, so for example typing "20" shows "-16.990" at
	     * once.
	     */
	    public void actionPerformed(ActionEvent e)
	    {
	    	_instance = getCabinetBiaIndex() + "."
			+ getSlotIndex();
	    	
	      String xx = _RxPwrIntThrh[0].getText();	      
	      _mibData.setValue("cfmff100ADmiRxPowerThreshold", _instance, xx);
	 
	      double rxDb = mW_to_dB(xx);
	      _RxPwrIntThrh1[0].updateText( resultFormat.format(rxDb));
	      ft =true;
	      polling0 = 1;	      	      
	  }
	 }
	  
	  class BtnListenerUPD2 implements ActionListener
	  {
	    /**
	     * Port B microwatt set button: same steps as the port A version, using slot 1 of the
	     * editors, the B threshold object and polling1.
	     */
	    public void actionPerformed(ActionEvent e)
	    {
		    	_instance = getCabinetBiaIndex() + "."
				+ getSlotIndex();
		    	
		      String xx = _RxPwrIntThrh[1].getText(); 
		      _mibData.setValue("cfmff100BDmiRxPowerThreshold", _instance, xx);
		 
		      double rxDb = mW_to_dB(xx);
		      _RxPwrIntThrh1[1].updateText( resultFormat.format(rxDb));
		      ft =true;
		      polling1 = 1;   
	  }
	 }
	  
	  class BtnListenerUPD1A implements ActionListener
	  {
	    /**
	     * Port A dBm set button: converts the typed dBm to microwatts as 10 to the power dBm/10
	     * times 1000, rounded. It writes that value and puts it in the microwatt editor. For
	     * example "-3" gives 501.19, sent as "501"; empty text sends "0".
	     */
	    public void actionPerformed(ActionEvent e)
	    {
	    	_instance = getCabinetBiaIndex() + "."
			+ getSlotIndex();
	    	
	      double rxp = 0;
	      double rxDb = 0;
	      long arp = 0;
	      String xx = _RxPwrIntThrh1[0].getText();
	      	      
	      // dBm to uW
	      rxDb = 0;
	      if ( !(xx.equals("")) ) {
	      rxDb = Double.parseDouble(xx);
	      rxDb = rxDb/10;
	      rxp = Math.pow(10, rxDb) * 1000;
	      arp = Math.round(rxp);
	      }
	      String rp = "" + arp;
	      _RxPwrIntThrh[0].updateText(rp);
	      _mibData.setValue("cfmff100ADmiRxPowerThreshold", _instance, rp); 
	      ft =true;
	      polling0 = 1;	      
	  }
	}
	  
	  class BtnListenerUPD2A implements ActionListener
	  {
	    /**
	     * Port B dBm set button: same conversion as the port A version, writing the B threshold
	     * object and resetting polling1.
	     */
	    public void actionPerformed(ActionEvent e)
	    {
	    	_instance = getCabinetBiaIndex() + "."
			+ getSlotIndex();
	    	
	      double rxp = 0;
	      double rxDb = 0;
	      long arp = 0;
	      String xx = _RxPwrIntThrh1[1].getText();
	      	      
	      // dBm to uW
	      rxDb = 0;
	      if ( !(xx.equals("")) ) {
	      rxDb = Double.parseDouble(xx);
	      rxDb = rxDb/10;
	      rxp = Math.pow(10, rxDb) * 1000;
	      arp = Math.round(rxp);
	      }
	      String rp = "" + arp;
	      _RxPwrIntThrh[1].updateText(rp);
	      _mibData.setValue("cfmff100BDmiRxPowerThreshold", _instance, rp); 
	      ft =true;
	      polling1 = 1;	      
	  }
	}

}
