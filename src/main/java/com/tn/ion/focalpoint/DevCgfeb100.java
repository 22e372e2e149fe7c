/*
 * Shows one chassis card in a device-management GUI, backed by a single row of an SNMP table that
 * MibData fetches for the key "biaIndex.slotIndex". The constructor registers a few summary
 * columns on _summMibData and starts a fetch; dataFetchCompleted then refreshes the LED overlays
 * on the device button, the alert and edit flags, and the DMI and transceiver flags. showDetails
 * opens a frame whose controls read and write a second, larger MibData (_mibData), which
 * _initDetailsMibData creates before any control is bound to it. Each detail fetch runs
 * _updateDetails, and disposeDetails tears down the frame and its data. Fields such as isDMI,
 * isXcvr, spf_changed and polling carry state between the summary callbacks, the detail callbacks
 * and the threshold listeners.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.ComboPanel;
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
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.util.LinkedList;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Device model for this card type; BaseDevice supplies the agent session, the button fields, the
 * frame _dlg and the data objects used below.
 */
public class DevCgfeb100 extends BaseDevice {
	
	/**
	 * Left button image set: the base image loaded from file, the buffered copy that LED overlays
	 * are drawn on, and the icon shown on _devButton.
	 */
	BufferedImage _buffLImage= null;
	Image _baseLImage= null;
	ImageIcon _iconL;
        /**
         * Right button image set for the second slot when the card is double wide; _buffRImage is
         * null whenever the revision has no right-side image file.
         */
        BufferedImage _buffRImage= null;
	Image _baseRImage= null;
	ImageIcon _iconR;
	/**
	 * Row key "biaIndex.slotIndex" passed to every getValue and setValue on the card's row; the
	 * threshold listeners rebuild it from the cabinet and slot before each write.
	 */
	private String _instance;   
	private int _devType;      
	private boolean single_board=true;
        /**
         * Full-duplex status and link pass-through value cached from the last changed summary
         * fetch and returned by getDuplexStatus and getLinkStatus; both stay empty until that
         * first fetch.
         */
        private String _fullDuplex="";
        private String _pLink="";
        private String _100Mbps="";
	private DeviceInfoPanel _devInfoPanel;
	private LabeledStateBox _link;
	private LabeledStateBox _sacStat;
	private JTextField _copConnText;
	private JTextField _fiberConnText;
	private JTextField _fwRevisionText; 
	private LabeledStateBox _tpLinkTBox;
	private LabeledStateBox _fiberLinkTBox;
	private LabeledStateBox _advPauseTBox;
	private LabeledStateBox _adv1000FDXTBox;
	private LabeledStateBox _adv1000HDXTBox;
	private EnableDisableControl _speed;
	private EnableDisableControl _linkPT;
	private EnableDisableControl _qosPause;
	private SimpleStateButtonControl _fiberSAC;
	private EnableDisableControl _autoNegot;
	private EnableDisableControl _fiberAdvPause;
	EnableDisableControl _qosEnabled;
	TextEditControl _hqWeight;
	TextEditControl _lqWeight; 
	TextEditControl _hpThreshold;
	private EnableDisableControl _monitorTxEnabled;
	private EnableDisableControl _monitorRxEnabled;
	private LabeledStateBox _fiberTBox;
	private LabeledStateBox _tpTBox;
	private LabeledStateBox _selfTestTBox;    
	private ImagePanel _configMode;
	private ConfigMgmt _configMgmt;
	private MibData _affDevMibData = null;
	private AffectedDevicesTableModel _affDevTM = null;
	private LinkedList _affDevList = null;
	DevCgfeb100PDetails _managedTPPortsDlg = null;
	ComboPanel _fiberAdvPause1;
	private JComboBox _advPauseComboBox = null;
	private JButton _setBtn = null;
	/**
	 * Labels for the read-only advertised-pause codes 5 to 9; _updateDetails picks entry pause -
	 * 5, so code 7 selects the third label.
	 */
	static String[] ro_values = { Utils.getResourceString("GUI_CGFEB100_COMBO_NA_RO"),
	Utils.getResourceString("GUI_CGFEB100_COMBO_SYM_RO"),
	Utils.getResourceString("GUI_CGFEB100_COMBO_RX_RO"),
	Utils.getResourceString("GUI_CGFEB100_COMBO_TX_RO"),
	Utils.getResourceString("GUI_CGFEB100_COMBO_DISABLE_RO") };
	/**
	 * Labels for the writable advertised-pause codes 1 to 5; the combo index is pause - 1, and
	 * _doFiberPauseAction writes index + 1 back, so the two mappings stay inverse.
	 */
	static String[] rw_values = { Utils.getResourceString("GUI_CGFEB100_COMBO_SYM"),
	Utils.getResourceString("GUI_CGFEB100_COMBO_RX"), 
	Utils.getResourceString("GUI_CGFEB100_COMBO_TX"), 
	Utils.getResourceString("GUI_CGFEB100_COMBO_DISABLE"),
	Utils.getResourceString("GUI_CGFEB100_COMBO_NA") };
        private JTabbedPane tabbedPane;
        JPanel pan6;
        JPanel DP1Pan;
        JPanel _dmiTab1;
        /**
         * Panels of the DMI tab, kept as fields so dataFetchCompleted can hide or show DP1Pan,
         * DmiLinkLenBox and _dmiTab1 as the transceiver changes.
         */
        JPanel dmiRxPowerPanel , dmiRxTempPanel, dmiBiasCurrPanel;
        JPanel dmiTxPowerPanel , dmiPanel, dmiNomBtPanel, dmiFBWPanel;
        JPanel dmiL9125Panel, dmiL50125Panel, dmiL625125Panel, dmiLCopperPanel;
        JPanel RxPowerIntrBox ;
        JPanel RxPwrAlarmBox;
        JPanel DmiLinkLenBox; 
        private JTextField _DmiRxPower1, _DmiRxPower2;
	private JTextField _DmiTempC, _DmiTempF;
	private JTextField _DmiBiasCurr;
	private JTextField _DmiTxPower1, _DmiTxPower2;
        private JTextField _DmiNomBitRate, _DmiFibWaveLen;
        private JTextField _LenSupp9125, _LenSupp50125;
        private JTextField _LenSupp625125, _LenSuppCopper;
        /**
         * Paired threshold boxes: _RxPwrIntThrh holds microwatts and _RxPwrIntThrh1 holds dBm,
         * kept in step by BtnListenerUPD1 and BtnListenerUPD1A.
         */
        private TextEditControl _RxPwrIntThrh, _RxPwrIntThrh1;
        /**
         * Alarm indicators, one set of six per DMI reading; _updateDetails grays them all, then
         * lights at most one per reading from the alarm code 1 to 6.
         */
        private LabeledStateBox _RPwrAlNormal, _RPwrAlUnsupp, _RPwrAlLoWarn, _RPwrAlHiWarn, _RPwrAlLoAlrm, _RPwrAlHiAlrm;
        private LabeledStateBox _TempAlNormal, _TempAlUnsupp, _TempAlLoWarn, _TempAlHiWarn, _TempAlLoAlrm, _TempAlHiAlrm;
        private LabeledStateBox _BiasAlNormal, _BiasAlUnsupp, _BiasAlLoWarn, _BiasAlHiWarn, _BiasAlLoAlrm, _BiasAlHiAlrm;
        private LabeledStateBox _TPwrAlNormal, _TPwrAlUnsupp, _TPwrAlLoWarn, _TPwrAlHiWarn, _TPwrAlLoAlrm, _TPwrAlHiAlrm;
        private LabeledStateBox _IntrusionDet;
        /**
         * isDMI is true when the receive-power alarm column holds a value other than "2" or empty;
         * isXcvr is true when the bit-rate column holds a value other than "0" or empty.
         */
        private boolean isDMI = false;
        private boolean isXcvr = false;
        /**
         * Set by the summary callback when either flag flips, and by _initDetailsMibData, so the
         * next detail callback redoes the DMI panel visibility once and clears it.
         */
        private boolean spf_changed = false;
        private boolean ft=true;
        /**
         * Detail-refresh counter; threshold boxes reload only when polling & 3 is 0. After a user
         * sets a threshold it becomes 1, so the next three refreshes keep the user's text and the
         * fourth reloads it from the device.
         */
        private int polling=0;
        /**
         * resultFormat gives three decimals for dBm values, e.g. -3.0103 shows as "-3.010";
         * resultFormat1 gives at least two integer digits and one decimal for temperatures, e.g.
         * 7.4 shows as "07.4".
         */
        DecimalFormat resultFormat = new DecimalFormat("0.000");
        DecimalFormat resultFormat1 = new DecimalFormat("00.0");
	private SimpleMessageDialog _waitInfoDlg = null;
        /**
         * Connector type codes from CpsConnector.getConnectorType for ConnA, ConnB and the DMI
         * connector column; a DmiConnA of 0 means the DMI connector is not used for the fiber
         * description.
         */
        private int _connA,_connB;
        private int DmiConnA;
        
	/**
	 * Builds the button images before any data is known, using revision "0", then registers the
	 * summary columns and starts the first fetch; dataFetchCompleted later redraws the images once
	 * real values arrive.
	 */
	public DevCgfeb100(AgentSession s, int devType, String biaIndex, int slotIndex, int orient) {
		super(s, devType, biaIndex, slotIndex,orient);
		setDoubleWide(false);
		_createBitMap();
		_summMibData = new MibData(_agentSession);
		// Row key that every summary and detail lookup uses; the table is registered for this
		// single instance.
		_instance = biaIndex + "." + slotIndex;
		_summMibData.addTable("cgfeb100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.23.1", _instance, true);
		_summMibData.addTableObject("cgfeb100Entry", "cgfeb100Groups", 3, 4);    
		_summMibData.addTableObject("cgfeb100Entry", "cgfeb100MRevision", 4, 2);    
		_summMibData.addTableObject("cgfeb100Entry", "cgfeb100CfgMatch", 5, 2);
		_summMibData.addTableObject("cgfeb100Entry", "cgfeb100MonitorType", 10, 2);
		_summMibData.addTableObject("cgfeb100Entry", "cgfeb100LinkPassThrough", 11, 2);
                _summMibData.addTableObject("cgfeb100Entry", "cgfeb100ConnA", 16,2);
		_summMibData.addTableObject("cgfeb100Entry", "cgfeb100TPLink", 17,2);
		_summMibData.addTableObject("cgfeb100Entry", "cgfeb100TPSpeedStat", 19,2);
		_summMibData.addTableObject("cgfeb100Entry", "cgfeb100TPFullDuplexStat", 21,2);
                _summMibData.addTableObject("cgfeb100Entry", "cgfeb100ConnB", 42,2);
		_summMibData.addTableObject("cgfeb100Entry", "cgfeb100FiberLink", 43,2);
		_summMibData.addTableObject("cgfeb100Entry", "cgfeb100FiberFullDuplexStat", 45,2);
                _summMibData.addTableObject("cgfeb100Entry", "cgfeb100DmiRxPowerAlarm", 59,2);
		_summMibData.addTableObject("cgfeb100Entry", "cgfeb100DmiConnectorType", 67,2);
		_summMibData.addTableObject("cgfeb100Entry", "cgfeb100DmiBitRate", 68,2);
		// The user must be set before fetchData so that the completion reaches dataFetchCompleted,
		// which compares md against _summMibData to pick the summary branch.
		_summMibData.setMibDataUser(this);
		_summMibData.fetchData();
}
	// Defines the image and position of the Device button
	private void _createBitMap() {
		// Horizontal cards use the rotated image cache; revision "0" falls into the default case
		// and yields the common left image.
		if ( isHorizontal() ) {
			_baseLImage = Utils.getHorizCachedImage(getLBaseImageFileName("0"));
		}
		else {
			_baseLImage = Utils.getCachedImage(getLBaseImageFileName("0"));
		}
		_buffLImage = Utils.createStdDeviceBufferedImage(_baseLImage);
		_iconL = new ImageIcon();
		_iconL.setImage(_buffLImage);
		_devButton = new DeviceButton(this, _iconL);
                 // With revision "0", getRBaseImageFileName returns null, so the right image here
                 // is built from a null file name until updateBaseImage runs with the real
                 // revision.
                 if ( isHorizontal() ) {
                        _baseRImage = Utils.getHorizCachedImage(getRBaseImageFileName("0"));
		}
                else {
	                _baseRImage = Utils.getCachedImage(getRBaseImageFileName("0"));
                }
                _buffRImage = Utils.createStdDeviceBufferedImage(_baseRImage);
                _iconR = new ImageIcon();
                _iconR.setImage(_buffRImage);
                _rightButton = new DeviceButton(this, _iconR);
		// Chooses a tooltip from the LED under the mouse. Hit boxes are defined in vertical-image
		// coordinates; in horizontal mode the point is rotated back first.
		_devButton.addMouseMotionListener( new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) {
				String tooltip = null;
				int x0;
				int y0;

				// Rotation back to vertical coordinates: for image height H, a mouse point (55, H
				// - 25) becomes x0 = 25, y0 = 55, which falls in the first LED box (x0 19–34, y0
				// 48–63).
				if (DevCgfeb100.this.isHorizontal() ) {
					x0 = DevCgfeb100.this._buffLImage.getHeight() - e.getY();  
					y0 = e.getX();
				} else {
					x0 = e.getX();
					y0 = e.getY();
				}
				// Top LED row, y0 48–63, split into three boxes by x0; these boxes match where
				// _updateBitMap draws the full-duplex, fiber-link and power LEDs at y = 49 or 50.
				if ( (y0 >= 48) &&
						(y0 <= 63) ) {
					if ( (x0 >= 19) &&
							(x0 <= 34) ) {
						tooltip = Utils.getResourceString(
								"GUI_CGFEB100_TOOLTIP_LED_SPEED_FDX");
					} else if ( (x0 >= 40) &&
							(x0 <= 55) ) {
						tooltip = Utils.getResourceString(
								"GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
					} else if ( (x0 >= 60) &&
							(x0 <= 75) ) {
						tooltip = Utils.getResourceString(
								"GUI_COMMON_TOOLTIP_LED_POWER");
					}
				}
				// Lower LED column, x0 50–62, with boxes at y0 223–235 and 250–265; these match
				// the rectangles _updateBitMap draws at (53, 223) and (53, 251). The y0 ranges
				// cannot overlap the top row, so at most one box matches.
				if ( (x0 >= 50) &&
						(x0 <= 62) ) {
					if ( (y0 >= 223) &&
							(y0 <= 235) ) {
						tooltip = Utils.getResourceString(
								"GUI_CGFEB100_TOOLTIP_LED_SPEED_FDX");
					} else if ( (y0 >= 250) &&
							(y0 <= 265) ) {
						tooltip = Utils.getResourceString(
								"GUI_CGFEB100_TOOLTIP_LED_TP_FDX");
					}
				}                                                             
				// Any point outside every LED box falls back to the general device-details
				// tooltip.
				if (tooltip == null) {
					tooltip= Utils.getResourceString(
							"GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
				}
				_devButton.setToolTipText(tooltip);
			}
		}
		);
	}

	// inputs the board revision and returns the right image   
	private String getLBaseImageFileName(String mRevision) {
		// Maps a revision string to the left image file; a non-numeric string is treated as 0, and
		// every revision, listed or not, returns the same file.
		int mRev;
		try {
			mRev = Integer.parseInt(mRevision);
		}catch ( NumberFormatException e ) {
			mRev = 0;
		}
		switch ( mRev ) {
		case 100:
		case 101:
                case 110:
                        return "cgfeb.gif";
		default:
			return "cgfeb.gif";
		}  
	}  
        
         private String getRBaseImageFileName(String mRevision) {
		// Maps a revision to the right image file: "101" and "110" give the right-side image;
		// "100", any other number and non-numeric input (parsed as 0) give null, meaning no right
		// image.
		int mRev;
		try {
			mRev = Integer.parseInt(mRevision);
		}catch ( NumberFormatException e ) {
			mRev = 0;
		}
		switch ( mRev ) {
		case 100:
                    return null;
		case 101:
                case 110:
                    return "cgfeb100rV.gif";
		default:
			return null;
		}  
	} 
        
	/**
	 * Reloads the base images for the revision just fetched, then makes fresh buffered copies. It
	 * must run before _updateBitMap, which draws onto _buffLImage. A null right file name clears
	 * _buffRImage but leaves the previous _baseRImage in place.
	 */
	protected void updateBaseImage() {
		String baseLImageFile=getLBaseImageFileName(_summMibData.getValue("cgfeb100MRevision", _instance));    
                String baseRImageFile=getRBaseImageFileName(_summMibData.getValue("cgfeb100MRevision", _instance)); 
		if ( isHorizontal() ) {
			_baseLImage = Utils.getHorizCachedImage(baseLImageFile);
                        if (baseRImageFile != null) {
                            _baseRImage =Utils.getHorizCachedImage(baseRImageFile);
                        }
		}
		else {
			_baseLImage = Utils.getCachedImage(baseLImageFile);
                        if (baseRImageFile != null) {
                            _baseRImage = Utils.getCachedImage(baseRImageFile);
                        }
		}       
		_buffLImage = Utils.createStdDeviceBufferedImage(_baseLImage);
                if (baseRImageFile != null) {
                    _buffRImage = Utils.createStdDeviceBufferedImage(_baseRImage);
                }else {
                    _buffRImage = null;
                } 
	}  
        
	/**
	 * Repaints the left button from scratch: base image first, then the power LED, connector
	 * pictures, fiber LEDs and twisted-pair rectangles from the summary values, then refreshes or
	 * builds the right button when the card is double wide.
	 */
	private void _updateBitMap() {
		Image gray, green, yellow;
		Image grayRect, greenRect, yellowRect;
		if ( isHorizontal() ) {
			gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
			yellow = Utils.getHorizCachedImage(Utils.YELLOW_IMAGE_FILE);
			grayRect = Utils.getHorizCachedImage("grayrect.gif");
	    		greenRect = Utils.getHorizCachedImage("greenrect.gif");
			yellowRect = Utils.getHorizCachedImage("yellowrect.gif");
		} else {
			gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
			green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
			yellow = Utils.getCachedImage(Utils.YELLOW_IMAGE_FILE);
			grayRect = Utils.getCachedImage("grayrect.gif");
			greenRect = Utils.getCachedImage("greenrect.gif");
			yellowRect = Utils.getCachedImage("yellowrect.gif");
		}
		// Drawing the base image over the buffer first erases the overlays from the previous pass,
		// so LEDs that changed colour do not leave old pixels behind.
		if ( _baseLImage != null ) {
			drawImage(_buffLImage, _baseLImage, 0, 0);
		}
		if ( green != null ) {
                        // The power LED is drawn green on every pass in which the green image
                        // loads.
                        drawImage(_buffLImage, green, 60, 49); //power
		}  
                 
		int connA = _connA;
                int connB = _connB;
               
                // When ConnA reports type 40 and the DMI column gave a nonzero type, the DMI type
                // is drawn instead. For example, _connA = 40 and DmiConnA = 7 draws the type-7
                // picture at (30, 110); _connA = 5 draws the type-5 picture at (20, 90). The
                // position depends on _connA, not on the substituted value.
                if (_connA == 40 && DmiConnA != 0) {
                    connA = DmiConnA;                    
                }
                
                Image connAImage = CpsConnector.getConnectorImage(connA,1,getOrientation());
                if (_connA == 40) {
                    if (connAImage != null) {
                        drawImage(_buffLImage, connAImage, 30,110);
                    }
                }else {
                    if (connAImage != null) {
                      drawImage(_buffLImage, connAImage, 20,90);
                    }
                }
                // The ConnB connector picture always goes at (20, 200) when CpsConnector has an
                // image for that type.
                Image connBImage = CpsConnector.getConnectorImage(connB,1,getOrientation());
                if (connBImage != null) {
                   drawImage(_buffLImage, connBImage, 20,200);
                } 
		String fiberLink = _summMibData.getValue("cgfeb100FiberLink", _instance);
		String fdx = _summMibData.getValue("cgfeb100FiberFullDuplexStat", _instance);   
		String tpDuplex =  _summMibData.getValue("cgfeb100TPFullDuplexStat", _instance);
		String speedStat = _summMibData.getValue("cgfeb100TPSpeedStat", _instance);
		String tpLink = _summMibData.getValue("cgfeb100TPLink", _instance);
		// Fiber full-duplex LED: "1" is green, "2" is yellow, and anything else, including an
		// empty value, is gray.
		if ( fdx.equals("1") ) {
			if ( green != null ) {
				drawImage(_buffLImage, green, 21, 50);
			}
		} else if ( fdx.equals("2") ) {
			if ( yellow != null ) {
				drawImage(_buffLImage, yellow, 21, 50);
			}
		} else {
			if ( gray != null ) {
				drawImage(_buffLImage, gray, 21, 50);
			}
		}
		// Fiber link LED is green only for "1"; down, unknown or empty are all gray.
		if ( fiberLink.equals("1") ) {
			if ( green != null ) {
				drawImage(_buffLImage, green, 40, 50);
			}
		}
		else {
			if ( gray != null ) {
				drawImage(_buffLImage,gray, 40, 50);
			}
		}        		
		// Twisted-pair duplex rectangle follows the same green, yellow, gray rule, but a link
		// value of "2" overrides it to gray whatever the duplex says.
		Image img = null;
		if (tpDuplex.equals("1") ) {
			img = greenRect;
		} else if  (tpDuplex.equals("2")) {
			img = yellowRect;
		} else {
			img = grayRect;
		}
		if(tpLink .equals("2")) {
			img = grayRect;
		}
		if (img != null) {
			drawImage(_buffLImage, img, 53, 223); 
		} 
		img= null;     
		// Speed rectangle: "3" is green, "2" is yellow, and every other value is gray.
		if (speedStat.equals("3")) {
			img = greenRect;
		} else if ( speedStat.equals("2") ) {
			img = yellowRect;
		} else {
			img = grayRect;
		}  
		if (img != null) {
			drawImage(_buffLImage, img, 53, 251); 
		}    
		// Setting the image again and repainting is needed because the icon's image was changed in
		// place.
		_iconL.setImage(_buffLImage);
		_devButton.repaint();
                // Double-wide cards get a connector picture on the right image from the monitor
                // type: "1" uses type 28, "2" uses type 10, and any other value draws none. The
                // buffer and icon are created here if earlier steps left them null.
                if ( isDoubleWide() ) {
                    if ( isHorizontal() ) {
  	               _baseRImage = Utils.getHorizCachedImage(getRBaseImageFileName("0"));
	            }else {
                       _baseRImage = Utils.getCachedImage(getRBaseImageFileName("0"));
                    }
                    if ( _rightButton != null ) {
                         if ( _buffRImage == null ) {
                             _buffRImage = Utils.createStdDeviceBufferedImage(_baseRImage);
                         }
                         if (_iconR == null) {
                            _iconR = new ImageIcon();
                         }
                         String monitorType = _summMibData.getValue("cgfeb100MonitorType", _instance);
                         Image connImage = null;
                         if ( monitorType.equals("1") ) {
                             connImage = CpsConnector.getConnectorImage(28,1,getOrientation());
                         } else if ( monitorType.equals("2") ) {
                             connImage = CpsConnector.getConnectorImage(10,1,getOrientation());
                         } 
                         if (connImage != null) {
                             drawImage(_buffRImage, connImage,20,100);
                         }
                         _iconR.setImage(_buffRImage);
                    }    
                }else {
                         // Single-width cards only reuse an existing right buffer; nothing new is
                         // drawn on it.
                         if ( isHorizontal() ) {
  	                          _baseRImage = Utils.getHorizCachedImage(getRBaseImageFileName("0"));
	                 }else {
                                 _baseRImage = Utils.getCachedImage(getRBaseImageFileName("0"));
                          }
                          if ( _baseRImage != null ) {
                              if (_buffRImage != null) {
                                 _iconR.setImage(_buffRImage);
                              }
                         }
                 }
                // The right button is repainted only when a right base image exists.
                if ( _rightButton != null ) {
                   if (_baseRImage != null) {
                       _rightButton.repaint();
                   }
               }
	}
	
	/**
	 * Callback for both data sets. A changed summary refreshes the cached statuses, footprint,
	 * edit and alert flags, connector codes and DMI flags, then redraws the button. Any other
	 * MibData, here the detail _mibData, applies pending DMI layout changes and fills the detail
	 * controls.
	 */
	public synchronized void dataFetchCompleted(MibData md, boolean changed) {
		if ( md == _summMibData ) {
                    if ( changed ) {
                        _fullDuplex=_summMibData.getValue("cgfeb100FiberFullDuplexStat", _instance);
                        _pLink= _summMibData.getValue("cgfeb100LinkPassThrough", _instance);
                        _setFootPrint();
                        // Editing is on only when the config-match column is "1"; "2", empty or
                        // any other value turns it off.
                        if ( _summMibData.getValue("cgfeb100CfgMatch", _instance).equals("1") ) {
                	       setEditOn(true);
                        }
                        else {
                               setEditOn(false);
                        }            
		        String fiberLink = _summMibData.getValue("cgfeb100FiberLink", _instance);
		        String tpLink =  _summMibData.getValue("cgfeb100TPLink", _instance);
			// The alert shows when either link reports "2", so one link down is enough.
			if ( fiberLink.equals("2") ||
					tpLink.equals("2") ) {
				setAlertOn(true);
			} else {
				setAlertOn(false);
			}
			_connA = CpsConnector.getConnectorType(
					_summMibData.getValue("cgfeb100ConnA", _instance));
                        _connB = CpsConnector.getConnectorType(
					_summMibData.getValue("cgfeb100ConnB", _instance));
                        DmiConnA = CpsConnector.getConnectorType(
			    	_summMibData.getValue("cgfeb100DmiConnectorType", _instance ));  
			// The previous flags are kept so a change in DMI or transceiver presence can be
			// noticed. spf_changed is first cleared, so only a flip seen in this fetch sets it
			// again.
			boolean prevDMI = isDMI;
                        boolean prevXcvr = isXcvr;
                        spf_changed = false;
                        String DMI_In = _summMibData.getValue("cgfeb100DmiRxPowerAlarm", _instance);     //get Rx power alarm to POLL DMI
			// The receive-power alarm column is used as the DMI presence test: "2" or empty means
			// no DMI, and every other value, including "1" for normal, means DMI. For example, a
			// value going from "2" to "1" flips isDMI to true and sets spf_changed.
			if ((DMI_In.equals( "2" )) || (DMI_In.equals( "" ))) {
				isDMI = false;
			}
			else {
			    isDMI = true;
			}
                        String dmistat=_summMibData.getValue("cgfeb100DmiBitRate", _instance);
                        if (dmistat.equals( "0" ) || dmistat.equals( "" )){
                            isXcvr = false;
                        }
                        else {
                            isXcvr = true;
                        }
                        if ((prevDMI != isDMI) || (prevXcvr != isXcvr)) {
                            spf_changed = true;
                        }
                        // Order matters: updateBaseImage creates the buffers that _updateBitMap
                        // draws onto, and _setFootPrint above has already set the double-wide flag
                        // that _updateBitMap reads.
                        updateBaseImage();
			_updateBitMap();
		    }
	        }
		else {
                    // Shows the DMI readings only with DMI and the link-length box only with a
                    // transceiver. The DMI tab is added after the config tab when either is
                    // present and removed when neither is. The tab takes its title from the name
                    // set on _dmiTab1.
                    if (spf_changed) {           // Make the GUI dynamic depending on presence of DMI and BitRate
                        if (!isDMI) {
                            DP1Pan.setVisible(false);
                        } else {
                            DP1Pan.setVisible(true);
                        }
                        if (!isXcvr) {
                            DmiLinkLenBox.setVisible(false);
                        } else {
                            DmiLinkLenBox.setVisible(true);
                        }
                        if (!isXcvr && !isDMI) {
                            tabbedPane.remove(_dmiTab1);
                        } else {
                            tabbedPane.add(_dmiTab1);
                        }
                         spf_changed = false;
                     }
                    // Runs on every detail callback, changed or not; it returns at once when no
                    // frame is open.
                    _updateDetails();
		}
	}
	/**
	 * Monitor type "3" keeps the card one slot wide; every other value, including empty, makes it
	 * double wide.
	 */
	private void _setFootPrint() {
		String monitorType = _summMibData.getValue("cgfeb100MonitorType", _instance);
		if ( monitorType.equals("3")) {
			setDoubleWide(false); 
		}
		else {
			setDoubleWide(true); 
		}
	}

	public void dataFetchError(MibData md, int errorCode) {
	}

	/**
	 * Starts an asynchronous read of the whole table into a new model and returns the model at
	 * once; the callback fills it. Rows whose config match is "2" are left out, and every other
	 * row adds [bia index, slot index, groups].
	 */
	public AffectedDevicesTableModel getAffectedDevices() {
		_affDevMibData = new MibData(_agentSession);
		_affDevMibData.addTable("cgfeb100Entry", 
				".1.3.6.1.4.1.868.2.4.1.2.2.23.1");
		_affDevMibData.addTableObject("cgfeb100Entry", "cgfeb100BiaIndex", 1, 2);
		_affDevMibData.addTableObject("cgfeb100Entry", "cgfeb100SlotIndex", 2, 2);
		_affDevMibData.addTableObject("cgfeb100Entry", "cgfeb100Groups", 3, 4);
		_affDevMibData.addTableObject("cgfeb100Entry", "cgfeb100CfgMatch", 5, 2);
		_affDevList = new LinkedList();
		_affDevTM = new AffectedDevicesTableModel(_affDevList);
		MibDataUser affDevUser = new MibDataUser() {
			public void dataFetchCompleted(MibData md, boolean changed) {
				int i;
				for ( i = 0; i < _affDevMibData.getInstanceCount("cgfeb100Entry"); i++) {
					LinkedList row = new LinkedList();
					String match = _affDevMibData.getValue("cgfeb100CfgMatch", i );
					if (! match.equals("2")) {
						row.add(_affDevMibData.getValue("cgfeb100BiaIndex", i));
						row.add(_affDevMibData.getValue("cgfeb100SlotIndex", i));
						row.add(_affDevMibData.getValue("cgfeb100Groups", i));
						_affDevList.add(row);
					}
				}
				// The temporary MibData is disposed before listeners are told, so the model holds
				// only the copied strings.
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
	 * Read from summary data, so it works without the detail frame.
	 */
	public String getDeviceGroupControlString() {
		return _summMibData.getValue("cgfeb100Groups", _instance);
	}

	/**
	 * Writes through the detail _mibData, which exists only from _initDetailsMibData until
	 * disposeDetails; a null string is ignored.
	 */
	public void setDeviceGroupControlString(String grpCtrlString) {
		if ( grpCtrlString != null ) {
			_mibData.setValue("cgfeb100Groups", _instance, grpCtrlString);
		}
	}

	/**
	 * Opens the detail frame, or raises it if it already exists. The wait dialog stays up until
	 * the first detail callback reaches _updateDetails, which hides it.
	 */
	public synchronized void showDetails() {
		if (_waitInfoDlg == null) {
			_waitInfoDlg = new SimpleMessageDialog(
					null, 
					Utils.getResourceString("GUI_WAIT_HEADER"),
					Utils.getResourceString("GUI_WAIT_INFO_GET"),
					false);
		}
		_waitInfoDlg.setVisible(true);
		if ( _dlg == null ) {
			_dlg = new JFrame();
			// Title is the card label followed by its group string in brackets, taken from summary
			// data.
			String banner = Utils.getResourceString("GUI_CGFEB100_TITLE") + "  [" + getDeviceGroupControlString() + "]";
			_dlg.setTitle(banner);
			_dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
			JPanel cp = new JPanel();
			JScrollPane sp = new JScrollPane(cp);
			_dlg.setContentPane(sp);
			showDetails(cp);
			_dlg.setVisible(true);
			_waitInfoDlg.setVisible(true);  
			_dlg.pack();
			// Closing the window goes through disposeDetails, which nulls _dlg so the next
			// showDetails builds a new frame and a new detail MibData.
			_dlg.addWindowListener(new WindowAdapter() {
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
	 * Builds every detail control into cp, top to bottom. _initDetailsMibData must run first
	 * because the state-toggle listeners receive the _mibData reference when they are created;
	 * built earlier, they would hold null or an old, disposed object.
	 */
	public void showDetails(JComponent cp) {
                _initDetailsMibData(); 
		cp.setLayout(new BoxLayout(cp,BoxLayout.Y_AXIS)); 
		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEFT));
		// Refresh button: it only starts a new detail fetch, and the controls change when that
		// fetch calls back into _updateDetails.
		ActionListener actionListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_mibData.fetchData();
			}
		};
		_devInfoPanel = new DeviceInfoPanel(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_HELP"),
				AppUtils.createHelpBtnActionListener("cgfeb100.html"),
				actionListener, 1);
		pan1.add(_devInfoPanel);
		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel pan21 = new JPanel();
		pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
		JPanel pan21a = Utils.createFixedHeightJPanel();
		// Left column of three connector and firmware boxes, middle column of five status boxes,
		// right column of the hardware-lock image and the manage-ports button.
		pan21a.setLayout(new GridLayout(3, 1, 0, 0));
		pan21a.setAlignmentY((float)0.0);
		JPanel pan21b = Utils.createFixedHeightJPanel();
		pan21b.setLayout(new GridLayout(5, 1  , 0, 0));
		pan21b.setAlignmentY((float)0.0);
		JPanel pan21c = new JPanel();
		pan21c.setLayout(new GridLayout(2, 1, 5, 50));
		pan21c.setAlignmentY((float)0.0);
		JPanel copConnPanel = new GroupBox(
				Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
		_copConnText = AppUtils.createConnectorDescrField();
		_copConnText.setToolTipText(
				Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
		copConnPanel.add(_copConnText);
		JPanel fiberConnPanel = new GroupBox(
				Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
		_fiberConnText = AppUtils.createConnectorDescrField();
		_fiberConnText.setToolTipText(
				Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
		fiberConnPanel.add(_fiberConnText);    
		JPanel fwPanel = new GroupBox(
				Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
		_fwRevisionText = AppUtils.createConnectorDescrField();
		_fwRevisionText.setToolTipText(
				Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
		fwPanel.add(_fwRevisionText); 
		pan21a.add(fiberConnPanel);
		pan21a.add(copConnPanel);
		pan21a.add(fwPanel);
		_tpLinkTBox = new LabeledStateBox(
				Utils.getResourceString("GUI_COMMON_LABEL_TP_LINK"));
		_tpLinkTBox.setToolTipText(
				Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_LINK_STATUS"));
		_fiberLinkTBox = new LabeledStateBox(
				Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
		_fiberLinkTBox.setToolTipText(
				Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
		_advPauseTBox = new LabeledStateBox(
				Utils.getResourceString("GUI_CGFEB100_CHK_FIBER_LPADV"));
		_advPauseTBox.setToolTipText(
				Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBER_LPADV_PAUSE"));
		_adv1000FDXTBox = new LabeledStateBox(
				Utils.getResourceString("GUI_CGFEB100_CHK_FIBER_LPADV_1000_FDX"));
		_adv1000FDXTBox.setToolTipText(
				Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBER_LPADV_1000_FDX"));
		_adv1000HDXTBox = new LabeledStateBox(
				Utils.getResourceString("GUI_CGFEB100_CHK_FIBER_LPADV_1000_HDX"));
		_adv1000HDXTBox.setToolTipText(
				Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBER_LPADV_1000_HDX"));
		pan21b.add(_tpLinkTBox);
		pan21b.add(_fiberLinkTBox);
		pan21b.add(_advPauseTBox);
		pan21b.add(_adv1000FDXTBox);
		pan21b.add(_adv1000HDXTBox);
		_configMode = new ImagePanel(Utils.getCachedImage(
				Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
		_configMode.setShowImage(true);
		JButton manageBtn = new JButton(
				Utils.getResourceString("GUI_CGFEB100_LABEL_MANAGE_TP_PORTS"));
		manageBtn.setMargin(new Insets(0, 3, 0, 3));
		// One ports dialog at a time: it is created on the first click and forgotten when its
		// window closes, so a later click builds a fresh one.
		manageBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae)
			{
				if ( _managedTPPortsDlg == null ) {
					_managedTPPortsDlg = new DevCgfeb100PDetails(_agentSession, _instance);
					_managedTPPortsDlg.showDetails();
					_managedTPPortsDlg.addWindowListener(new WindowAdapter() {
						public void windowClosing(WindowEvent e) {
							_managedTPPortsDlg = null;
						}
					}
					);
				}
				_managedTPPortsDlg.showDetails();
			}
		}
		);
		pan21c.add(_configMode);
		pan21c.add(manageBtn);
		pan21.add(pan21a);
		pan21.add(pan21b);
		pan21.add(pan21c);
		pan2.add(pan21);  
		JPanel pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new FlowLayout(FlowLayout.LEFT));
		String stateLabel = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");
		_linkPT = new EnableDisableControl
		(Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"),
				stateLabel, 1);
		// Each click toggles the link pass-through column through the helper bound to _mibData and
		// _instance; the displayed state changes only after the next fetch.
		_linkPT.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
				_mibData, "cgfeb100LinkPassThrough", _instance));
		_linkPT.setStatusToolTipText(
				Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_STATUS"));
		_linkPT.setEnableToolTipText(
				Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE")); 
		_linkPT.setDisableToolTipText
		(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));
		stateLabel = Utils.getResourceString("GUI_COMMON_GROUP_PAUSE");
		_qosPause = new EnableDisableControl
		(Utils.getResourceString("GUI_CGFEB100_LABEL_FIBER_QOS_PAUSE"),
				stateLabel, 1);
		_qosPause.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
				_mibData, "cgfeb100FiberQosPause", _instance));
		_qosPause.setStatusToolTipText(
				Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBER_QOS_PAUSE"));
		_qosPause.setEnableToolTipText(
				Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBER_QOS_PAUSE_ENABLE"));  
		_qosPause.setDisableToolTipText(Utils.getResourceString(
				"GUI_CGFEB100_TOOLTIP_FIBER_QOS_PAUSE_DISABLE"));
		stateLabel = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");
		String label1 = Utils.getResourceString("GUI_CGFEB100_LABEL_FIBER_SAC");
		// Fiber SAC uses a plain button whose label and colour _updateDetails sets from the SAC
		// status; clicks go to _doFiberSACAction rather than a generic toggle.
		_fiberSAC = new SimpleStateButtonControl
		(label1, 
				Utils.getResourceString("GUI_COMMON_BTN_ENABLE"),
				Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED"), 1);
		_fiberSAC.setButtonMargin(new Insets(0, 0, 0, 0));
		_fiberSAC.setStatusToolTipText(
				Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBBER_SAC_CHECK"));
		_fiberSAC.layoutComponents();
		_fiberSAC.addButtonActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_doFiberSACAction();
			}
		}
		);
		_fiberSAC.showLabelAndButton(true);
		// Read-only sessions disable these controls at build time; _updateDetails sets the enabled
		// state again on each refresh.
		if ( _agentSession.isReadOnlyMode() ) {  
                    _linkPT.setEnabled(false);
                    _qosPause.setEnabled(false);
                    _fiberSAC.setEnabled(false);
                }
		pan3.add(_linkPT);
		pan3.add(_qosPause);
		pan3.add(_fiberSAC);
		//The panel containing the QoS settings
		JPanel pan4 = Utils.createFixedHeightJPanel();
		pan4.setLayout(new FlowLayout(FlowLayout.LEFT));
		JPanel pan41;
		// Builds the QoS row; getQOSPanel creates _qosEnabled, which the end of this method relies
		// on.
		getMonitorTypePanel();
		pan41 = getQOSPanel();
		pan4.add(pan41); 
		//The panel containing FIBER AUTO-NEGOTIATE and PAUSE
		JPanel pan50 = Utils.createFixedHeightJPanel();
		pan50.setLayout(new FlowLayout(FlowLayout.LEFT));
		stateLabel = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");   
		_autoNegot = new EnableDisableControl(
				Utils.getResourceString("GUI_CGFEB100_LABEL_FIBER_AUTO_NEGOT"),
				stateLabel, 1);
		_autoNegot.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
				_mibData, "cgfeb100FiberAutoNegot", _instance));
		_autoNegot.setStatusToolTipText
		(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBER_AUTO_NEGOT"));
		_autoNegot.setEnableToolTipText(
				Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBER_AUTO_NEGOT_ENABLE"));
		_autoNegot.setDisableToolTipText(
				Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBER_AUTO_NEGOT_ENABLE"));
		// Advertised-pause combo with a Set button; _updateDetails decides between the writable
		// and read-only label lists, and Set writes the selected index as a pause code.
		_fiberAdvPause1 = new ComboPanel(
				Utils.getResourceString("GUI_CGFEB100_LABEL_FIBER_ADV_PAUSE"),
				Utils.getResourceString("GUI_COMMON_BTN_SET"),
				Utils.getResourceString("GUI_CGFEB100_LABEL_READ_ONLY"), 1);
		_fiberAdvPause1.layoutComponents();
		_fiberAdvPause1.addButtonActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_doFiberPauseAction();
			}
		}
		);
		_fiberAdvPause = new EnableDisableControl(
				Utils.getResourceString("GUI_CGFEB100_LABEL_FIBER_ADV_PAUSE"),
				stateLabel, 1);
		_fiberAdvPause.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
				_mibData, "cgfeb100FiberAdvPause", _instance));
		_fiberAdvPause.setStatusToolTipText(
				Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBER_ADV_PAUSE"));
		_fiberAdvPause.setEnableToolTipText(
				Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBER_ADV_PAUSE_ENABLE"));
		_fiberAdvPause.setDisableToolTipText(
				Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBER_ADV_PAUSE_DISABLE"));
		if ( _agentSession.isReadOnlyMode() ) {
                    _autoNegot.setEnabled(false);
                    _fiberAdvPause.setEnabled(false);                                             
                }
		pan50.add(_autoNegot);
		pan50.add(_fiberAdvPause1);
                
                // Tabs: the config-management tab is added here; the DMI tab is added or removed
                // by dataFetchCompleted once the DMI and transceiver flags are known.
                tabbedPane = new JTabbedPane();
                //DMI1 tab:
                
                _dmiTab1 = Utils.createFixedHeightJPanel();
                // DMI tab has two rows: wavelength, bit rate and link lengths on top, and the DMI
                // reading grid from getDMIPanel below.
                _dmiTab1.setLayout(new GridLayout2(2, 1, 0, 0));
                _dmiTab1.setName(Utils.getResourceString("GUI_CGETF100_LABEL_FIB_XCVR")); 
                
                JPanel _dmiTab1a = Utils.createFixedHeightJPanel();
                _dmiTab1a.setLayout(new GridLayout2(1, 3, 0, 0));
                JPanel dp1 = new JPanel(new GridLayout2(2, 1, 0, 0));
                _DmiFibWaveLen = Utils.createNonEditJTextField(5);      
                _DmiFibWaveLen.setToolTipText(
                        Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIFIW"));
                dmiFBWPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIFIW"), _DmiFibWaveLen, "nm");
                _dmiTab1a.add(dmiFBWPanel);
                //nom bit rate:
                _DmiNomBitRate = Utils.createNonEditJTextField(5);      
                _DmiNomBitRate.setToolTipText(
                        Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMINBR"));
                dmiNomBtPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMINBR"), _DmiNomBitRate, "MBps");
                _dmiTab1a.add(dmiNomBtPanel);
                //DMI Link Length Group Box:
                DmiLinkLenBox = new GroupBox(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILNKLEN"));
                DmiLinkLenBox.setLayout(new GridLayout2(1, 4, 0, 0));
                DmiLinkLenBox.setAlignmentX((float)0.0);
                DmiLinkLenBox.setAlignmentY((float)0.0);
                _LenSupp9125 = Utils.createNonEditJTextField(5);      
                _LenSupp9125.setToolTipText(
                        Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL9125"));
                dmiL9125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL9125"), _LenSupp9125, "m");
                DmiLinkLenBox.add(dmiL9125Panel);
                _LenSupp50125 = Utils.createNonEditJTextField(5);      
                _LenSupp50125.setToolTipText(
                        Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL50125"));
                dmiL50125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL50125"), _LenSupp50125, "m");
                DmiLinkLenBox.add(dmiL50125Panel);
                _LenSupp625125 = Utils.createNonEditJTextField(5);      
                _LenSupp625125.setToolTipText(
                        Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL625125"));
                dmiL625125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL625125"), _LenSupp625125, "m");
                DmiLinkLenBox.add(dmiL625125Panel);
                _LenSuppCopper = Utils.createNonEditJTextField(5);      
                _LenSuppCopper.setToolTipText(
                        Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMILCopper"));
                dmiLCopperPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILCopper"), _LenSuppCopper, "m");
                DmiLinkLenBox.add(dmiLCopperPanel);
                _dmiTab1a.add(DmiLinkLenBox);
                _dmiTab1.add(_dmiTab1a);
                //AddDMI Panel1:
                DP1Pan = new GroupBox(Utils.getResourceString("GUI_CFMFF100_DMI_P1"));
                DP1Pan.add(getDMIPanel());
                _dmiTab1.add(DP1Pan); 

		// the config mgmt tab:
		pan6 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		// Config-management panel tied to the groups column; the tab title comes from its name.
		_configMgmt = new ConfigMgmt(this, "cgfeb100Groups", _agentSession, 2);  
		pan6.add(_configMgmt);    
		pan6.setName(_configMgmt.getName());
                tabbedPane.add(pan6);              
		if ( _agentSession.isReadOnlyMode() );
		JPanel pan7 = Utils.createFixedHeightJPanel();
		pan7.setLayout(new FlowLayout(FlowLayout.LEFT));
		// This second call reassigns _selfTestTBox, _fiberTBox and _tpTBox, so the boxes that
		// _updateDetails updates are the ones in this displayed panel.
		JPanel pan71 = getMonitorTypePanel();   
		JPanel pan72 = getMonitorTapPanel();
		pan7.add(pan71);
		pan7.add(pan72); 
		// Vertical order: info bar, monitor type and tap, connectors and link status, control
		// toggles, QoS, fiber negotiation and pause, then the tabs.
		cp.add(pan1);
		cp.add(pan7);
		cp.add(pan2);     
		cp.add(pan3);
		cp.add(pan4);
		cp.add(pan50);
                cp.add(tabbedPane);
		_linkPT.setShowOnNotSupported(true);
		_qosPause.setShowOnNotSupported(true);
		_autoNegot.setShowOnNotSupported(true);
		_fiberAdvPause.setShowOnNotSupported(true);
		_qosEnabled.setShowOnNotSupported(true);
		
	}

	/**
	 * Writes the combo index plus one, the inverse of the pause - 1 mapping used for writable
	 * values; picking the third item (index 2) writes "3".
	 */
	private void _doFiberPauseAction() {
		int index = _fiberAdvPause1.getSelectedItemIndex();
		_mibData.setValue("cgfeb100FiberAdvPause", _instance, Integer.toString(index + 1));  
	}
	/**
	 * Toggles SAC by writing the opposite of the current status to the config column: status "1"
	 * writes "2" and status "2" writes "1". Any other status, empty included, writes nothing.
	 */
	private void _doFiberSACAction() {
		String stat = _mibData.getValue("cgfeb100FiberSacStat", _instance);
		if ( stat.equals("1") ) {
			_mibData.setValue("cgfeb100FiberSacCfg", _instance, "2");
		}
		else {
			if ( stat.equals("2") ) {
				_mibData.setValue("cgfeb100FiberSacCfg", _instance, "1");
			}
		}	
	}
        //AddDMI Panel, second part
        private JPanel getDMIPanel() {
                // Six-by-two grid that pairs each reading on the left with its alarm box on the
                // right: receive power, temperature, bias current, transmit power, then the
                // intrusion threshold and detection.
                dmiPanel = new JPanel(new GridLayout2(6, 2, 0, 0));
		dmiPanel.setAlignmentX((float)0.0);
		dmiPanel.setAlignmentY((float)0.0);
                Insets zero = new Insets(0, 0, 0, 0);
                //rx power:          
		_DmiRxPower1 = Utils.createNonEditJTextField(5);
                _DmiRxPower1.setToolTipText(Utils.getResourceString(
					"GUI_CMEFG100_TOOLTIP_DMIRXPW"));
                _DmiRxPower2 = Utils.createNonEditJTextField(5);
                _DmiRxPower2.setToolTipText(Utils.getResourceString(
					"GUI_CMEFG100_TOOLTIP_DMIRXPD"));
		// Receive power is shown twice: the raw microwatt value and the dBm value that
		// _updateDetails derives with mW_to_dB.
		dmiRxPowerPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXP"), _DmiRxPower1, "uW  ", _DmiRxPower2, "dBm");	
                dmiPanel.add(dmiRxPowerPanel);
                //rx power alarms
                RxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXPA"));
                RxPwrAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
                RxPwrAlarmBox.setAlignmentX((float)0.0);
                RxPwrAlarmBox.setAlignmentY((float)0.0);
                // Each alarm box has two states: state "1" shows the alarm colour (green normal,
                // yellow warning, red alarm, blue unsupported) and "2" shows gray.
                _RPwrAlNormal = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		_RPwrAlNormal.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_NORMAL_STATUS"));
		_RPwrAlNormal.setStateColor(1, Color.green);
		_RPwrAlNormal.setStateColor(2,  Color.gray);
                _RPwrAlLoWarn = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		_RPwrAlLoWarn.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_RPwrAlLoWarn.setStateColor(1, Color.yellow);
                _RPwrAlLoWarn.setStateColor(2,  Color.gray);
                _RPwrAlHiWarn = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		_RPwrAlHiWarn.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_HIWRN_STATUS"));
		_RPwrAlHiWarn.setStateColor(1,Color.yellow);
                _RPwrAlHiWarn.setStateColor(2,Color.gray);
                _RPwrAlLoAlrm = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		_RPwrAlLoAlrm.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_RPwrAlLoAlrm.setStateColor(1, Color.red);
                _RPwrAlLoAlrm.setStateColor(2, Color.gray);
		_RPwrAlHiAlrm = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		_RPwrAlHiAlrm.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_HIALM_STATUS"));
		_RPwrAlHiAlrm.setStateColor(1, Color.red);
                _RPwrAlHiAlrm.setStateColor(2, Color.gray);
                _RPwrAlUnsupp = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		_RPwrAlUnsupp.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
		_RPwrAlUnsupp.setStateColor(1, Color.blue);
                _RPwrAlUnsupp.setStateColor(2, Color.gray);
		RxPwrAlarmBox.add(_RPwrAlNormal);
                RxPwrAlarmBox.add(_RPwrAlLoWarn);
                RxPwrAlarmBox.add(_RPwrAlHiWarn);
                RxPwrAlarmBox.add(_RPwrAlLoAlrm);               
                RxPwrAlarmBox.add(_RPwrAlHiAlrm);
                dmiPanel.add(RxPwrAlarmBox);
                
                //temprature:                
		_DmiTempC = Utils.createNonEditJTextField(5);
                _DmiTempC.setToolTipText(Utils.getResourceString(
					"GUI_CMEFG100_TOOLTIP_DMITMPC"));
		_DmiTempF = Utils.createNonEditJTextField(5);
                _DmiTempF.setToolTipText(Utils.getResourceString(
					"GUI_CMEFG100_TOOLTIP_DMITMPF"));
		dmiRxTempPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMP"), _DmiTempC, "\u00baC   ", _DmiTempF, "\u00baF");
                dmiPanel.add(dmiRxTempPanel);
 
                //temprature alarms:
                JPanel TempAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMPA"));
                TempAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
                TempAlarmBox.setAlignmentX((float)0.0);
                TempAlarmBox.setAlignmentY((float)0.0);
                _TempAlNormal = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		_TempAlNormal.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_NORMAL_STATUS"));
		_TempAlNormal.setStateColor(1, Color.green);
                _TempAlNormal.setStateColor(2, Color.gray);
                _TempAlLoWarn = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
                _TempAlLoWarn.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_TempAlLoWarn.setStateColor(1, Color.yellow);
                _TempAlLoWarn.setStateColor(2, Color.gray);
                _TempAlHiWarn = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		_TempAlHiWarn.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_HIWRN_STATUS"));
                _TempAlHiWarn.setStateColor(1,Color.yellow);
                _TempAlHiWarn.setStateColor(2,Color.gray);
                _TempAlLoAlrm = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		_TempAlLoAlrm.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_TempAlLoAlrm.setStateColor(1, Color.red);
                _TempAlLoAlrm.setStateColor(2, Color.gray);
		_TempAlHiAlrm = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		_TempAlHiAlrm.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_HIALM_STATUS"));
		_TempAlHiAlrm.setStateColor(1,Color.red);
                _TempAlHiAlrm.setStateColor(2,Color.gray);
		_TempAlUnsupp = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		_TempAlUnsupp.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
		_TempAlUnsupp.setStateColor(1,Color.blue);
                _TempAlUnsupp.setStateColor(2, Color.gray);
		TempAlarmBox.add(_TempAlNormal);
                TempAlarmBox.add(_TempAlLoWarn);
                TempAlarmBox.add(_TempAlHiWarn);
                TempAlarmBox.add(_TempAlLoAlrm);               
                TempAlarmBox.add(_TempAlHiAlrm);             
                dmiPanel.add(TempAlarmBox);
                
                //bias current:          
		_DmiBiasCurr = Utils.createNonEditJTextField(5);
                _DmiBiasCurr.setToolTipText(Utils.getResourceString(
					"GUI_CMEFG100_TOOLTIP_DMIBIC"));
		dmiBiasCurrPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"), _DmiBiasCurr, "uA");	
                dmiPanel.add(dmiBiasCurrPanel);
                //bias current alarms:
                JPanel BiasAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIA"));
                BiasAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
                BiasAlarmBox.setAlignmentX((float)0.0);
                BiasAlarmBox.setAlignmentY((float)0.0);
                _BiasAlNormal = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		_BiasAlNormal.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_NORMAL_STATUS"));
		_BiasAlNormal.setStateColor(1, Color.green);
                _BiasAlNormal.setStateColor(2, Color.gray);
                _BiasAlLoWarn = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
                _BiasAlLoWarn.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_BiasAlLoWarn.setStateColor(1, Color.yellow);
                _BiasAlLoWarn.setStateColor(2, Color.gray);
                _BiasAlHiWarn = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		_BiasAlHiWarn.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_HIWRN_STATUS"));
                _BiasAlHiWarn.setStateColor(1,Color.yellow);
                _BiasAlHiWarn.setStateColor(2,Color.gray);
                _BiasAlLoAlrm = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		_BiasAlLoAlrm.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_BiasAlLoAlrm.setStateColor(1, Color.red);
                _BiasAlLoAlrm.setStateColor(2, Color.gray);
		_BiasAlHiAlrm = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		_BiasAlHiAlrm.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_HIALM_STATUS"));
		_BiasAlHiAlrm.setStateColor(1,Color.red);
                _BiasAlHiAlrm.setStateColor(2,Color.gray);
		_BiasAlUnsupp = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		_BiasAlUnsupp.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
		_BiasAlUnsupp.setStateColor(1,Color.blue);
                _BiasAlUnsupp.setStateColor(2, Color.gray);
		BiasAlarmBox.add(_BiasAlNormal);
                BiasAlarmBox.add(_BiasAlLoWarn);
                BiasAlarmBox.add(_BiasAlHiWarn);
                BiasAlarmBox.add(_BiasAlLoAlrm);               
                BiasAlarmBox.add(_BiasAlHiAlrm);             
                dmiPanel.add(BiasAlarmBox);
                
                //transmit power:          
		_DmiTxPower1 = Utils.createNonEditJTextField(5);
                _DmiTxPower1.setToolTipText(Utils.getResourceString(
					"GUI_CMEFG100_TOOLTIP_DMITXPW"));
                _DmiTxPower2 = Utils.createNonEditJTextField(5);
                _DmiTxPower2.setToolTipText(Utils.getResourceString(
					"GUI_CMEFG100_TOOLTIP_DMITXPD"));
		dmiTxPowerPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXP"), _DmiTxPower1, "uW  ", _DmiTxPower2, "dBm");	
                dmiPanel.add(dmiTxPowerPanel);
                //tx power alarms box
                JPanel TxPwrAlarmBox = new GroupBox
		(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXPA"));
                TxPwrAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
                TxPwrAlarmBox.setAlignmentX((float)0.0);
                TxPwrAlarmBox.setAlignmentY((float)0.0);
                _TPwrAlNormal = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		_TPwrAlNormal.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_NORMAL_STATUS"));
		_TPwrAlNormal.setStateColor(1, Color.green);
                _TPwrAlNormal.setStateColor(2, Color.gray);
                _TPwrAlLoWarn = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		_TPwrAlLoWarn.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_TPwrAlLoWarn.setStateColor(1, Color.yellow);
                _TPwrAlLoWarn.setStateColor(2, Color.gray);
                _TPwrAlHiWarn = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		_TPwrAlHiWarn.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_HIWRN_STATUS"));
		_TPwrAlHiWarn.setStateColor(1,Color.yellow);
                _TPwrAlHiWarn.setStateColor(2,Color.gray);
                _TPwrAlLoAlrm = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		_TPwrAlLoAlrm.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_TPwrAlLoAlrm.setStateColor(1, Color.red);
                _TPwrAlLoAlrm.setStateColor(2, Color.gray);
		_TPwrAlHiAlrm = new LabeledStateBox
		       (2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		_TPwrAlHiAlrm.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_HIALM_STATUS"));
		_TPwrAlHiAlrm.setStateColor(1,Color.red);
                _TPwrAlHiAlrm.setStateColor(2,Color.gray);
                _TPwrAlUnsupp = new LabeledStateBox
		(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		_TPwrAlUnsupp.setToolTipText(Utils.getResourceString(
			"GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
		_TPwrAlUnsupp.setStateColor(1,Color.blue);
                _TPwrAlUnsupp.setStateColor(2,Color.gray);
                TxPwrAlarmBox.add(_TPwrAlNormal);
                TxPwrAlarmBox.add(_TPwrAlLoWarn);
                TxPwrAlarmBox.add(_TPwrAlHiWarn);
                TxPwrAlarmBox.add(_TPwrAlLoAlrm);               
                TxPwrAlarmBox.add(_TPwrAlHiAlrm);
                dmiPanel.add(TxPwrAlarmBox);
                //Rx Power Intrusion threshold:
                String setLabel = Utils.getResourceString("GUI_COMMON_BTN_SET");
                String toolLabel = Utils.getResourceString(
		                        "GUI_CFMFF100_TOOLTIP_RXPINTTHR");
		JLabel l = new JLabel (Utils.getResourceString(
		                              "GUI_CFMFF100_LABEL_RXPINTTHR")); 
		// Intrusion threshold block: a title and two editable boxes, microwatts and dBm. Setting
		// either one converts and fills the other, then writes microwatts to the device.
		RxPowerIntrBox = new JPanel(new GridLayout2(3, 1, 0, 0));
                RxPowerIntrBox.setAlignmentX((float)0.0);
                //Rx Power Intrusion threshold Title
                RxPowerIntrBox.add(l);
                //Rx Power Intr uW threshold
                BtnListenerUPD1 myListenerUPD1 = new BtnListenerUPD1();             
		_RxPwrIntThrh = new TextEditControl(5, "uW", setLabel);  
		_RxPwrIntThrh.setActionListener(myListenerUPD1);
                _RxPwrIntThrh.setTextToolTipText(toolLabel);
                RxPowerIntrBox.add(_RxPwrIntThrh);
                //Rx Power Intr dBm threshold
                BtnListenerUPD1A myListenerUPD1A = new BtnListenerUPD1A();
                _RxPwrIntThrh1 = new TextEditControl(5, "dBm", setLabel);  
		_RxPwrIntThrh1.setActionListener(myListenerUPD1A);
                _RxPwrIntThrh1.setTextToolTipText(toolLabel);
                RxPowerIntrBox.add(_RxPwrIntThrh1);
                dmiPanel.add(RxPowerIntrBox);
                //Rx Power intrusion detection:
                _IntrusionDet = new LabeledStateBox
		        (2, Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTDET"));
		_IntrusionDet.setToolTipText(Utils.getResourceString(
			"GUI_CFMFF100_TOOLTIP_RXPINTDET"));
		_IntrusionDet.setStateColor(1, Color.red);
                _IntrusionDet.setStateColor(2, Color.gray);
                _IntrusionDet.setAlignmentX((float)0.0);
                dmiPanel.add(_IntrusionDet);
               
                JPanel DmiDummyBox1 = new JPanel();//Dummy box
                DmiDummyBox1.setLayout(new GridLayout2(1, 6, 0, 0));
                DmiDummyBox1.setAlignmentX((float)0.0);
                DmiDummyBox1.setAlignmentY((float)0.0);
               
		return dmiPanel;
   }
	    
	       
	/**
	 * Builds self-test and monitor-type indicators and stores the three state boxes in fields;
	 * each call replaces those fields with new boxes.
	 */
	private JPanel getMonitorTypePanel() {
		JPanel pan = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
		JPanel monitorPan =
			new GroupBox(Utils.getResourceString("GUI_CGFEB100_LABEL_MONITOR_TYPE"));
		monitorPan.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 0));
		JPanel testPan =
			new GroupBox(Utils.getResourceString("GUI_COMMON_LABEL_SELFTEST"));
		testPan.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 0));
		_selfTestTBox = new LabeledStateBox
			(Utils.getResourceString("GUI_COMMON_LABEL_PASSED"));
		_selfTestTBox.setToolTipText(Utils.getResourceString(
			"GUI_COMMON_TOOLTIP_SELFTEST"));
		// Self-test colours: state 1 is yellow, which _updateDetails sets when the failed column
		// is "1", and state 2 is green for passed.
		_selfTestTBox.setStateColor(1, Color.yellow);
		_selfTestTBox.setStateColor(2, Color.green);
		testPan.add(_selfTestTBox);
		JPanel fiberPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		fiberPanel.setAlignmentY((float)1.0);
		_fiberTBox = new LabeledStateBox
			(Utils.getResourceString("GUI_CGFEB100_LABEL_FIBER"));
		_fiberTBox.setToolTipText(Utils.getResourceString(
			"GUI_CGFEB100_TOOLTIP_FIBER"));
		fiberPanel.add(_fiberTBox);
		JPanel tpPanel = new JPanel();
		tpPanel.setLayout(new BoxLayout(tpPanel, BoxLayout.X_AXIS));
		tpPanel.setAlignmentY((float)1.0);
		_tpTBox = new LabeledStateBox
			(Utils.getResourceString("GUI_CGFEB100_LABEL_TP"));
		_tpTBox.setToolTipText(Utils.getResourceString(
			"GUI_CGFEB100_TOOLTIP_TP"));
		tpPanel.add(_tpTBox);
		monitorPan.add(fiberPanel);
		monitorPan.add(tpPanel);
		pan.add(testPan);
		pan.add(monitorPan);
		return pan;      
	}
	/**
	 * Transmit and receive controls both toggle the same monitor-tap column; _updateDetails feeds
	 * both the same value or, for tap "3", fixed states.
	 */
	private JPanel getMonitorTapPanel() {
		JPanel pan = new GroupBox(Utils.getResourceString("GUI_CGFEB100_LABEL_MONITOR_TAP"));
		pan.setLayout(new GridLayout2(1, 2 , 10, 0));
		JPanel txPanel = new JPanel();
		txPanel.setLayout(new BoxLayout(txPanel, BoxLayout.X_AXIS));
		txPanel.setAlignmentY((float)1.0);
		String enableString = 
			Utils.getResourceString("GUI_CGFEB100_CHK_MONITOR_TX");
		_monitorTxEnabled = new EnableDisableControl(null,
				Utils.getResourceString("GUI_CGFEB100_LABEL_TRANSMIT"),
				1, 3,
				null,
				enableString, 
				enableString); 
		_monitorTxEnabled.setAlignmentY((float)1.0);

		_monitorTxEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
				_mibData, "cgfeb100MonitorTap", _instance));
		_monitorTxEnabled.setStatusToolTipText(
				Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TRANSMIT"));
		_monitorTxEnabled.setEnableToolTipText(
				Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TRANSMIT_ENABLE"));
		_monitorTxEnabled.setDisableToolTipText(
				Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TRANSMIT_DISABLE"));
		txPanel.add(_monitorTxEnabled);    
		JPanel rxPanel = new JPanel();
		rxPanel.setLayout(new BoxLayout(rxPanel, BoxLayout.X_AXIS));
		rxPanel.setAlignmentY((float)1.0);
		enableString = Utils.getResourceString("GUI_CGFEB100_CHK_MONITOR_RX"); 
		_monitorRxEnabled = new EnableDisableControl(null,
				Utils.getResourceString("GUI_CGFEB100_LABEL_RECEIVE"),
				1, 3,
				null,
				enableString, 
				enableString);
		_monitorRxEnabled.setAlignmentY((float)1.0);
		_monitorRxEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
				_mibData, "cgfeb100MonitorTap", _instance));
		_monitorRxEnabled.setStatusToolTipText(
				Utils.getResourceString("GUI_CGFEB100_TOOLTIP_RECEIVE"));
		_monitorRxEnabled.setEnableToolTipText(
				Utils.getResourceString("GUI_CGFEB100_TOOLTIP_RECEIVE_ENABLE"));
		_monitorRxEnabled.setDisableToolTipText(
				Utils.getResourceString("GUI_CGFEB100_TOOLTIP_RECEIVE_DISABLE"));
		// Only the receive control gets green for state 2 and gray for state 1; the transmit
		// control keeps the control's own colours.
		_monitorRxEnabled.setStateColor(2, Color.green); 
		_monitorRxEnabled.setStateColor(1, Color.gray);
		rxPanel.add(_monitorRxEnabled);
		pan.add(txPanel);
		pan.add(rxPanel);
		return pan;
	} 

	/**
	 * QoS group: an enable toggle plus three text fields whose Set buttons write the raw text to
	 * their columns; no parsing or range check happens here.
	 */
	private JPanel getQOSPanel() {
		JPanel pan31 = new GroupBox(Utils.getResourceString("GUI_COMMON_LABEL_QOS"));
		pan31.setLayout(new GridLayout2(1, 4, 8, 0));
		JPanel qosPanel = new JPanel();
		qosPanel.setLayout(new BoxLayout(qosPanel, BoxLayout.X_AXIS));
		qosPanel.setAlignmentY((float)1.0);
		_qosEnabled = new EnableDisableControl(null,
				Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED"), 1); 
		_qosEnabled.setAlignmentY((float)1.0);
		_qosEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
				_mibData, "cgfeb100QosEnabled", _instance));
		_qosEnabled.setStatusToolTipText(
				Utils.getResourceString("GUI_COMMON_TOOLTIP_QOS"));
		_qosEnabled.setEnableToolTipText(
				Utils.getResourceString("GUI_COMMON_TOOLTIP_QOS_ENABLE"));
		_qosEnabled.setDisableToolTipText(
				Utils.getResourceString("GUI_COMMON_TOOLTIP_QOS_DISABLE"));
		qosPanel.add(_qosEnabled);
		String setLabel = Utils.getResourceString("GUI_COMMON_BTN_SET");
		_hqWeight = new TextEditControl
			(5, Utils.getResourceString("GUI_COMMON_LABEL_HQWEIGHT"),setLabel);
		_hqWeight.setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_mibData.setValue("cgfeb100QosHqWeight", _instance, _hqWeight.getText());
			}
		});
		_lqWeight = new TextEditControl
			(5, Utils.getResourceString("GUI_COMMON_LABEL_LQWEIGHT"),setLabel);
		_lqWeight.setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_mibData.setValue("cgfeb100QosLqWeight", _instance, _lqWeight.getText());
			}
		});
		_hpThreshold = new TextEditControl
			(5, Utils.getResourceString("GUI_COMMON_LABEL_HPTHRESHOLD"),setLabel);
		_hpThreshold.setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_mibData.setValue("cgfeb100QosHPThreshold", _instance, _hpThreshold.getText()); 
			}
		});
		pan31.add(qosPanel);                                        
		pan31.add(_hqWeight);
		pan31.add(_lqWeight);
		pan31.add(_hpThreshold);
		return pan31;
	}
	/**
	 * Creates a fresh detail MibData for the row and starts its fetch. spf_changed is set to true
	 * and polling to 0 so the first detail callback applies DMI visibility and loads the threshold
	 * boxes (0 & 3 is 0).
	 */
	private void _initDetailsMibData() {
		_mibData = new MibData(_agentSession);
                spf_changed = true;   
                polling=0;
		// Columns 1–30 go in the first logical table; the same OID and instance are registered
		// again as two more tables for columns 31–56 and 58–74. Lookups use only the column name.
		_mibData.addTable("cgfeb100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.23.1",_instance,true);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100BiaIndex", 1, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100SlotIndex", 2, 2);  
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100Groups", 3, 4);    
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100MRevision", 4, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100CfgMatch", 5, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100SerialNumber", 6, 2);
                _mibData.addTableObject("cgfeb100Entry", "cgfeb100ConfigMode", 7, 2);    
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100FirmwareRevision", 8, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100SelfTestFailed", 9, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100MonitorType", 10, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100LinkPassThrough", 11, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100QosEnabled", 12, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100QosHPThreshold", 13, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100QosLqWeight", 14, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100QosHqWeight", 15, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100ConnA", 16,2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPLink", 17,2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPSpeedCfg", 18,2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPSpeedStat", 19,2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPFullDuplexCfg", 20, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPFullDuplexStat", 21, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPCrossCfg", 22,2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPCrossStat", 23,2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPAutoNegot", 24,2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPAdv10HDX", 25,2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPAdv10FDX", 26, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPAdv100HDX", 27,2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPAdv100FDX", 28,2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPAdv1000HDX", 29,2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPAdv1000FDX", 30,2);
		_mibData.addTable("cgfeb100Entry2", ".1.3.6.1.4.1.868.2.4.1.2.2.23.1", _instance, true);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPLpAdvPause", 31, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPLpAdv10HDX", 32, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPLpAdv10FDX", 33, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPLpAdv100HDX", 34, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPLpAdv100FDX", 35, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPLpAdv1000HDX", 36, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPLpAdv1000FDX", 37, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPAdvPause", 38, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPQosPause", 39, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPSacCfg", 40, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPSacStat", 41, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100ConnB", 42, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100FiberLink", 43, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100FiberFullDuplexStat", 45, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100FiberAutoNegot", 46, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100FiberAdv1000HDX", 47, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100FiberAdv1000FDX", 48, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100FiberLpAdv1000HDX", 49, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100FiberLpAdvPause", 51, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100FiberAdvPause", 52, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100FiberQosPause", 53, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100FiberSacCfg", 54, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100FiberSacStat", 55, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100MonitorTap", 56, 2);
                _mibData.addTable("cgfeb100Entry3", ".1.3.6.1.4.1.868.2.4.1.2.2.23.1", _instance, true);
		_mibData.addTableObject("cgfeb100Entry3", "cgfeb100DmiRxPower", 58, 2);
		_mibData.addTableObject("cgfeb100Entry3", "cgfeb100DmiRxPowerAlarm", 59, 2);
		_mibData.addTableObject("cgfeb100Entry3", "cgfeb100DmiTemp", 60, 2);
		_mibData.addTableObject("cgfeb100Entry3", "cgfeb100DmiTempAlarm", 61, 2);
		_mibData.addTableObject("cgfeb100Entry3", "cgfeb100DmiTxBiasAlarm", 62, 2);
		_mibData.addTableObject("cgfeb100Entry3", "cgfeb100DmiTxBiasCurrent", 63, 2);
		_mibData.addTableObject("cgfeb100Entry3", "cgfeb100DmiTxPower", 64, 2);
		_mibData.addTableObject("cgfeb100Entry3", "cgfeb100DmiTxPowerAlarm", 65, 2);
		_mibData.addTableObject("cgfeb100Entry3", "cgfeb100DmiRxPowerThreshold", 66, 2);
		_mibData.addTableObject("cgfeb100Entry3", "cgfeb100DmiConnectorType", 67, 2);
		_mibData.addTableObject("cgfeb100Entry3", "cgfeb100DmiBitRate", 68, 2);
		_mibData.addTableObject("cgfeb100Entry3", "cgfeb100DmiLenSupp9125", 69, 2);
		_mibData.addTableObject("cgfeb100Entry3", "cgfeb100DmiLenSupp50125", 70, 2);
		_mibData.addTableObject("cgfeb100Entry3", "cgfeb100DmiLenSupp625125", 71, 2);
		_mibData.addTableObject("cgfeb100Entry3", "cgfeb100DmiLenSuppCopper", 72, 2);
		_mibData.addTableObject("cgfeb100Entry3", "cgfeb100DmiWaveLength", 73, 2);
                _mibData.addTableObject("cgfeb100Entry3", "cgfeb100DmiIdent", 74, 2);
		// This MibData reports to dataFetchCompleted, which tells it apart from _summMibData and
		// takes the detail branch.
		_mibData.setMibDataUser(this);
		_mibData.fetchData();
	}

	/**
	 * Hides the wait dialog, disposes the frame and the detail data, and nulls them all, so later
	 * callbacks return early in _updateDetails and the next showDetails starts over.
	 */
	public synchronized void disposeDetails() {
		if ( _waitInfoDlg != null ) {
			_waitInfoDlg.setVisible(false);
		}
		if ( _dlg != null ) {
			_dlg.dispose();
			_dlg = null;
		}  
		if (_mibData != null) {
			_mibData.dispose();
			_mibData = null;
		}
		_waitInfoDlg = null;   
	}
	/**
	 * Builds the multi-line text summary from summary data only: model, description, slot, group
	 * string, then twisted-pair and fiber link lines, each ending with the raw code in brackets.
	 */
	public String getDeviceSummary() {
		String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
		String model = AppUtils.getDeviceModel("CGFEB100", 
                                _summMibData.getValue("cgfeb100ConnB", _instance),
				_summMibData.getValue("cgfeb100ConnA", _instance),
                                _summMibData.getValue("cgfeb100MRevision", _instance)) + "\n";

		String tpLink = _summMibData.getValue("cgfeb100TPLink", _instance);
		String fiberLink = _summMibData.getValue("cgfeb100FiberLink", _instance);
		String tpLingStr = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_TPLINK") + labelSep;
		// Link text: "1" is up and "2" is down; anything else is unknown. For example, "2" gives
		// the label, separator, down text and "(2)". The fiber line uses a different unknown-state
		// resource.
		if ( tpLink.equals("1")) {
			tpLingStr = tpLingStr + 
					Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		}
		else if ( tpLink.equals("2")) {
			tpLingStr = tpLingStr + 
					Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
		}
		else {
			tpLingStr = tpLingStr + 
					Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
		}
		tpLingStr = tpLingStr + "(" + tpLink + ")" +"\n";
		String fiberLinkStr =  
				Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FIBERLINK") + labelSep;
		if ( fiberLink.equals("1") ) {
			fiberLinkStr = fiberLinkStr + 
					Utils.getResourceString("DEVICE_SUM_COMMON_UP");
		}
		else if ( fiberLink.equals("2")) {
			fiberLinkStr = fiberLinkStr + 
					Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
		}
		else {
			fiberLinkStr = fiberLinkStr + 
					Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN_STATE");
		}
		fiberLinkStr = fiberLinkStr + "(" + fiberLink + ")" +"\n";
		String summary = tpLingStr + fiberLinkStr + "\n";
		// The final summary is rebuilt in full here, with the model and slot lines placed ahead of
		// the two link lines.
		summary =                       
		Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep + 
		model + Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") +
		labelSep + 
		Utils.getResourceString("DEVICE_SUM_CGFEB100_DESC") + "\n" + 
		Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep +
		getSlotIndex() + "\n" +
		"cgfeb100Groups" + labelSep + 
		getDeviceGroupControlString() + "\n" + tpLingStr + 
		fiberLinkStr + "\n";

		return summary;
	}   

	/**
	 * Cached pass-through value from the last changed summary fetch.
	 */
	public String getLinkStatus() {
		return _pLink;
	}
	public String getDuplexStatus() {
		return _fullDuplex;
            }  

	  /**
	   * Builds a standalone group with a non-editable combo of the read-only pause labels and a
	   * Set button, keeping both in fields.
	   */
	  public JPanel getComboPanel() {
		JPanel pan1 = new GroupBox
		(Utils.getResourceString("GUI_CGFEB100_LABEL_FIBER_ADV_PAUSE"));
		pan1.setLayout(new FlowLayout(FlowLayout.LEFT));
		_advPauseComboBox = new JComboBox(ro_values);
		_advPauseComboBox.setEditable(false);
		_advPauseComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
				}
			} 
		});
		pan1.add(_advPauseComboBox);
		_setBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_SET")); 
		_setBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

			}
		}
		);
		pan1.add(_setBtn);
		return pan1;
	 } 	
         /**
          * Base-10 logarithm from natural logs; log10(1000) is 3.0, and zero or negative input
          * gives what Math.log gives.
          */
         public static double log10(double d) { 
               return Math.log(d) / Math.log(10.0) ;
          }     
         
         /**
          * Despite the name, the input is microwatts: it is divided by 1000 to milliwatts, then
          * 10·log10 gives dBm. "500" becomes 0.5 mW, about -3.0103 dBm. Empty text or values ≤ 0
          * return 0.0, the same as "1000"; non-numeric text throws NumberFormatException.
          */
         public static double mW_to_dB (String tempValue) {
            
             double tempDb = 0.0, tempMw;
             if ( !tempValue.equals("") ) {
                 tempMw = Double.parseDouble(tempValue);
                 if ( tempMw > 0.0 ) {
                     tempMw = tempMw/1000.0;  //uW to mW
                     tempDb = log10(tempMw) * 10.0;
                 }else {
                     tempDb = 0.0;
                 }
             }
             return tempDb;
         }
         
         /**
          * Celsius to Fahrenheit as 9C/5 + 32; 25.0 returns 77.0. The value returned is the
          * unrounded result.
          */
         public static double cToF (double tempValue) {
             tempValue = 9.0 * tempValue / 5.0 + 32.0;
             double ftemp =  Math.round(tempValue);
             return tempValue;
         }
         
         
         /**
          * Label stacked above the field, both left-aligned so BoxLayout does not centre them.
          */
         private JPanel _labeledTextPanel(String label,  JTextField field)
         {
                         JPanel p = new JPanel();
                         p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
                         JLabel l = new JLabel(label);
                         l.setAlignmentX((float)0.0);
                         field.setAlignmentX((float)0.0);
                         p.add(l);
                         p.add(field);
                         return p;
         }
         
         /**
          * Label above a row that holds the field followed by a unit label.
          */
         private JPanel _dblLabeledTextPanel(String label,  JTextField field,
                                                                                         String label1) {
                         JPanel p = new JPanel();
                         p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
                         JLabel la = new JLabel(label);
                         la.setAlignmentX((float)0.0);
                         JLabel lb = new JLabel(label1);
                         lb.setAlignmentX((float)0.0);
                         JPanel pa = new JPanel();
                         pa.setLayout(new BoxLayout(pa, BoxLayout.X_AXIS));
                         field.setAlignmentX((float)0.0);
                         pa.setAlignmentX((float)0.0);
                         pa.add(field);
                         pa.add(lb);
                         p.add(la);
                         p.add(pa);
                         return p;
         }
         /**
          * Same layout as the unit-label panel, with the outer and inner panels also left-aligned
          * so that panels in a grid line up; used for single DMI readings with units such as "nm"
          * or "m".
          */
         private JPanel _labeledTextPanel2(String label,  JTextField field,
                                                                                         String label2) {
                         JPanel p = new JPanel();
                         JPanel p2 = new JPanel();
                         p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
                         p.setAlignmentX((float)0.0);
                         p2.setLayout(new BoxLayout(p2, BoxLayout.X_AXIS));
                         p2.setAlignmentX((float)0.0);
                         JLabel l = new JLabel(label);
                         l.setAlignmentX((float)0.0);
                         JLabel l2 = new JLabel(label2);
                         l2.setAlignmentX((float)0.0);
                         field.setAlignmentX((float)0.0);
                         p.add(l);
                         p2.add(field);
                         p2.add(l2);
                         p.add(p2);
                         return p;
       }
          /**
           * Label above one row: field1 and its unit, then field2 and its unit only when field2 is
           * not null, so passing null gives a single-value panel.
           */
          private JPanel _labeledDblTextPanel(String label1,  JTextField field1,
                             String label2, JTextField field2, String label3) {
                         JPanel p = new JPanel();
                         p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
                         JLabel la = new JLabel(label1);
                         la.setAlignmentX((float)0.0);
                         JPanel pa = new JPanel();
                         pa.setLayout(new BoxLayout(pa, BoxLayout.X_AXIS));
                         field1.setAlignmentX((float)0.0);
                         JLabel lb = new JLabel(label2);
                         lb.setAlignmentX((float)0.0);
                         pa.setAlignmentX((float)0.0);
                         pa.add(field1);
                         pa.add(lb);
                         if (field2 != null) {
                             JLabel lc = new JLabel(label3);
                             lc.setAlignmentX((float)0.0);
                             field2.setAlignmentX((float)0.0);
                             pa.add(field2);
                             pa.add(lc);
                         }
                         p.add(la);
                         p.add(pa);
                         return p;
        }
        /**
         * Set action for the microwatt threshold: writes the typed text as-is, then shows its dBm
         * form in the other box. "500" writes 500 and shows "-3.010". Non-numeric text is still
         * written before mW_to_dB throws.
         */
        class BtnListenerUPD1 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			_instance = getCabinetBiaIndex() + "." + getSlotIndex();
                        String xx = _RxPwrIntThrh.getText();
                        _mibData.setValue("cgfeb100DmiRxPowerThreshold", _instance, xx);   
                        double rxDb;
                        rxDb = mW_to_dB(xx);
                        _RxPwrIntThrh1.updateText(resultFormat.format(rxDb));   
                        ft=true;
                        // polling = 1 keeps the next three refreshes from overwriting the boxes
                        // while the write settles; the fourth refresh reloads them.
                        polling=1;
                }
	  }
        /**
         * Set action for the dBm threshold: converts to microwatts as 10^(dBm/10)·1000, rounded,
         * then fills the microwatt box and writes that value. "-3" gives 10^-0.3 ≈ 0.5012 mW, so
         * "501" is written; empty text writes "0".
         */
        class BtnListenerUPD1A implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			_instance = getCabinetBiaIndex() + "." + getSlotIndex();
                        double rxp = 0.0, rxDb = 0.0;
                        long arp = 0;
                        String xx = _RxPwrIntThrh1.getText();
                        if ( !xx.equals("") ) {
                             rxDb = Double.parseDouble(xx);
                             rxDb = rxDb / 10.0;
                             rxp = Math.pow(10.0, rxDb) * 1000.0;  //mW to uW
                             arp= Math.round(rxp);
                         }
                        String rp= "" + arp;
                        _RxPwrIntThrh.updateText(rp);
                        _mibData.setValue("cgfeb100DmiRxPowerThreshold", _instance, rp);   
                        ft=true;
                        polling=1;
                   }
	   }
         /**
          * Copies the detail data into every control. It is skipped while no frame exists, and it
          * hides the wait dialog on the first callback.
          */
         private void _updateDetails() {
            if(_dlg == null) {
                return;
            }
            _waitInfoDlg.setVisible(false);
            // Device info bar: cabinet, slot, serial number and the model string; the model is
            // computed from ConnB, ConnA and revision.
            _devInfoPanel.updateDetails(getCabinetBiaIndex(), String.valueOf(getSlotIndex()), 
                                                                    _mibData.getValue("cgfeb100SerialNumber", _instance), 
                                                                    AppUtils.getDeviceModel("CGFEB" , 
                                                                        _mibData.getValue("cgfeb100ConnB", _instance),
					                                _mibData.getValue("cgfeb100ConnA", _instance),
				                                        _mibData.getValue("cgfeb100MRevision", _instance)),
                                                                        AppUtils.getDeviceModel("CGFEB" , 
                                                                        _mibData.getValue("cgfeb100ConnB", _instance),
					                                _mibData.getValue("cgfeb100ConnA", _instance),
				                                        _mibData.getValue("cgfeb100MRevision", _instance)));
            // With no DMI connector type, the fiber text is the ConnA connector description.
            // Otherwise it combines the DMI connector, a fiber class and the identifier text ("1",
            // "2", "3" or unknown).
            if (DmiConnA == 0) {
                 _fiberConnText.setText(CpsConnector.getConnectorDescr( _connA));
            }else {
                 String connId = _mibData.getValue("cgfeb100DmiIdent", _instance);
                 String connIdMsg = "", wave = "", km = "", newconn= "";
                         long wv;
                         if (connId.equals("1")) {
                             connIdMsg = "GBIC";
                         }else if ( connId.equals("2") ) {
                              connIdMsg = "Soldered On";
                         } else if ( connId.equals("3") ) {
                             connIdMsg = "SFP";
                         } else {
                              connIdMsg = "Unknown ID";
                         }
                          // Fiber class from supported lengths: a nonzero single-mode length means
                          // single mode. If that length is "0", a nonzero copper length means
                          // copper, and both zero means multimode. An empty single-mode value is
                          // not "0", so it takes the single-mode branch.
                          wave=_mibData.getValue("cgfeb100DmiLenSupp9125", _instance);
                          if (wave.equals("0")) {
                              wave=_mibData.getValue("cgfeb100DmiLenSuppCopper", _instance);
                              if (wave.equals("0")) {
                                 newconn = CpsConnector.getConnectorDescr(DmiConnA) + " "  //no single-mode or copper length: multimode fiber
                                         + Utils.getResourceString("GUI_COMMON_LABEL_MM") + connIdMsg;
                              }else {
                                  newconn = CpsConnector.getConnectorDescr(DmiConnA) + " "     //RJ45, Copper
                                          + Utils.getResourceString("GUI_COMMON_LABEL_COP") + connIdMsg;
                              }
                          } else{
                              // Single-mode lengths over 999 get a kilometre suffix by integer
                              // division: "10000" adds "   10km", while "500" adds none. A
                              // non-numeric length leaves wv at 1, so no suffix is added.
                              wv = 1;
                              try {
                                   wv = Long.parseLong(wave);
                              } catch( NumberFormatException e ) {}
                                if (wv > 999) {
                                    wv = wv/1000;
                                    km = "   " + wv +"km";  //km for single-mode fiber
                                }
                                newconn = CpsConnector.getConnectorDescr(DmiConnA) + " "  //single-mode fiber
                                            + Utils.getResourceString("GUI_COMMON_LABEL_SM") + connIdMsg + km  ;     
                            }     
                 _fiberConnText.setText(newconn);          
          }
                
            String connA = _mibData.getValue("cgfeb100ConnA", _instance);      
            _tpLinkTBox.setState(_mibData.getValue("cgfeb100TPLink", _instance));
            _fiberLinkTBox.setState(_mibData.getValue("cgfeb100FiberLink", _instance));
            // Link-partner pause and 1000 half-duplex boxes: "1" lights state 1, and any other
            // value, empty included, shows state 2.
            if (_mibData.getValue("cgfeb100FiberLpAdvPause", _instance).equals("1")){ 
                 _advPauseTBox.setState(1);
            }else {
                 _advPauseTBox.setState(2);
            }
           if (_mibData.getValue("cgfeb100FiberLpAdv1000HDX", _instance).equals("1")){ 
                 _adv1000HDXTBox.setState(1);
            }else {
                 _adv1000HDXTBox.setState(2);
            }
            // Monitor type lights the matching box: "1" fiber, "2" twisted pair, "3" neither. Any
            // other value leaves both boxes as they were.
            if ( _mibData.getValue("cgfeb100MonitorType", _instance).equals("1")) {
			_tpTBox.setState(2);
			_fiberTBox.setState(1);
		}
		else if ( _mibData.getValue("cgfeb100MonitorType", _instance).equals("2")) {
				_fiberTBox.setState(2);
				_tpTBox.setState(1);
			}
		else if ( _mibData.getValue("cgfeb100MonitorType", _instance).equals("3")) {
				_tpTBox.setState(2);
				_fiberTBox.setState(2);
			}  
		if ( _mibData.getValue("cgfeb100SelfTestFailed", _instance).equals("1") ) {
			_selfTestTBox.setState(1);
		}
		else {
			_selfTestTBox.setState(2);
		}  
		_linkPT.updateState(_mibData.getValue("cgfeb100LinkPassThrough", _instance));   
		// Only "1" counts as enabled; every other value is shown as "2".
		if ( _mibData.getValue("cgfeb100FiberQosPause", _instance).equals("1") ) {
			_qosPause.updateState("1");
		}
		else {
			_qosPause.updateState("2");
		}  
		// A SAC status that fails to parse stays 0 and takes the last branch, which shows a gray
		// indicator. Status 1 shows green with a Disable button, and status 2 shows gray with an
		// Enable button.
		int sacStat = 0;
		try {
			sacStat = Integer.parseInt(_mibData.getValue("cgfeb100FiberSacStat", _instance));
		}catch ( NumberFormatException e ) {}
		_fiberSAC.showLabelAndButton(true);
		if ( sacStat == 1 ) {
			_fiberSAC.setStateColor(Color.green);
			_fiberSAC.setButtonLabel(Utils.getResourceString(
					"GUI_COMMON_BTN_DISABLE"));
			_fiberSAC.setButtonToolTipText(Utils.getResourceString(
					"GUI_CGFEB100_TOOLTIP_FIBBER_SAC_DISABLE_BTN"));
		}
		else if ( sacStat == 2 ) {
			_fiberSAC.setStateColor(Color.gray);
			_fiberSAC.setButtonLabel(Utils.getResourceString(
					"GUI_COMMON_BTN_ENABLE"));
			_fiberSAC.setButtonToolTipText(Utils.getResourceString(
					"GUI_CGFEB100_TOOLTIP_FIBBER_SAC_ENABLE_BTN"));
		}
		else {     
			_fiberSAC.setStateColor(Color.gray);
			_fiberSAC.showLabel(true);
		}
		_autoNegot.updateState(_mibData.getValue("cgfeb100FiberAutoNegot", _instance));  
		int pause = 0;
		try {
			pause = Integer.parseInt(_mibData.getValue(
				"cgfeb100FiberAdvPause", _instance));
			}
		catch ( NumberFormatException e ) {}  
		// Pause codes 5–9 are read-only: the read-only list is shown, index pause - 5 is selected
		// (7 selects index 2) and the combo is disabled. Other codes use the writable list at
		// pause - 1, so 3 selects index 2; an unparsable value stays 0 and passes -1.
		if ( pause >= 5 && pause <= 9 ) {
			_fiberAdvPause1.setComboList(ro_values);
			_fiberAdvPause1.showLabel(true);
			_fiberAdvPause1.setSelectedIndex(pause - 5);
			_fiberAdvPause1.setEnableCombo(false);
			}                                             
		else {                                             
			_fiberAdvPause1.setComboList(rw_values);
			_fiberAdvPause1.showLabel(false);
			_fiberAdvPause1.setSelectedIndex(pause - 1);
		        _fiberAdvPause1.setEnableCombo(true);
		}  
		_qosEnabled.updateState(_mibData.getValue("cgfeb100QosEnabled", _instance));
		_hqWeight.updateText(_mibData.getValue("cgfeb100QosHqWeight", _instance));
		_lqWeight.updateText(_mibData.getValue("cgfeb100QosLqWeight", _instance));
		_hpThreshold.updateText(_mibData.getValue("cgfeb100QosHPThreshold", _instance));	 
                _copConnText.setText(CpsConnector.getConnectorDescr(
					_mibData.getValue("cgfeb100ConnB", _instance)));   
		// Firmware revision codes in the ASCII letter ranges (65–90, 97–122) are shown as that
		// letter, so 66 shows "B"; other numbers are shown as digits. A non-numeric value makes
		// Integer.parseInt throw.
		int fwVal = Integer.parseInt(_mibData.getValue("cgfeb100FirmwareRevision", _instance));
			if ( ( fwVal >= 65 && fwVal <= 90 ) ||
			     ( fwVal >= 97 && fwVal <= 122 ) ) {
			String s = "" + (char)fwVal ;
			_fwRevisionText.setText(s);
			}   
		else { 
			_fwRevisionText.setText(_mibData.getValue(
						"cgfeb100FirmwareRevision", _instance));
			}  
		// Config mode "2" means hardware-locked: the lock image shows, ConfigMgmt is told, and
		// every control is disabled further down.
		boolean hwMode = false;
		String cfgMode = _mibData.getValue("cgfeb100ConfigMode", _instance);
			if ( cfgMode.equals("2") ) {
				_configMode.setShowImage(true);
				hwMode = true;
			}
		else {    
			_configMode.setShowImage(false);
			}  
		_configMgmt.update(_mibData.getValue("cgfeb100CfgMatch", _instance), hwMode);
                // Transceiver fields are refreshed only when isXcvr is set; otherwise they keep
                // their last text while hidden.
                if (isXcvr) {
                      _DmiNomBitRate.setText(_mibData.getValue("cgfeb100DmiBitRate", _instance));
                      _DmiFibWaveLen.setText(_mibData.getValue("cgfeb100DmiWaveLength", _instance));
                      _LenSupp9125.setText(_mibData.getValue("cgfeb100DmiLenSupp9125", _instance));
                      _LenSupp50125.setText(_mibData.getValue("cgfeb100DmiLenSupp50125", _instance));
                      _LenSupp625125.setText(_mibData.getValue("cgfeb100DmiLenSupp625125", _instance));
                      _LenSuppCopper.setText(_mibData.getValue("cgfeb100DmiLenSuppCopper", _instance));
                }
                // DMI readings shown only when isDMI is set. Power values go to the microwatt box
                // and through mW_to_dB to dBm. Raw temperature is divided by ten only when
                // positive, so "253" shows 25.3 °C and 77.5 °F; zero or negative readings are not
                // scaled.
                if ( isDMI ) {
                        String dmistat;
                        double dmiT = 0.0, txp = 0.0,rxp, rxDb, inTrD = 0.0;
                        String dmW = _mibData.getValue("cgfeb100DmiRxPower", _instance);
                        String dmT = _mibData.getValue("cgfeb100DmiTemp", _instance);
                        _DmiBiasCurr.setText(_mibData.getValue("cgfeb100DmiTxBiasCurrent", _instance));
                        _DmiRxPower1.setText(dmW);
                        rxDb = mW_to_dB(dmW);
			_DmiRxPower2.setText(resultFormat.format(rxDb));
                        if ( !dmT.equals("") ) {
                             dmiT = Double.parseDouble(dmT);
                             if ( dmiT > 0 ){
                               dmiT = dmiT / 10.0;
                              }
                         }
                        _DmiTempC.setText(resultFormat1.format(dmiT)); 
                        txp = cToF(dmiT);
                                dmistat=_mibData.getValue("cgfeb100DmiRxPowerAlarm", _instance);
                                // When the receive-power alarm reports "2", the Fahrenheit box
                                // shows 0.0 instead of the converted value.
                                if (dmistat.equals("2")) {
                                        txp = 0.0;
                                }
                         _DmiTempF.setText(resultFormat1.format(txp)); 
                        dmW = _mibData.getValue("cgfeb100DmiTxPower", _instance);  
                        _DmiTxPower1.setText(dmW);
                        rxDb = mW_to_dB(dmW);
			_DmiTxPower2.setText(resultFormat.format(rxDb));
                        //refresh the threshold boxes only every fourth poll
                        if ((polling & 3)==0) {
                            dmW = _mibData.getValue("cgfeb100DmiRxPowerThreshold", _instance);   //Get uW
                                _RxPwrIntThrh.updateText(dmW);
                                rxDb = mW_to_dB(dmW);
                                    _RxPwrIntThrh1.updateText(resultFormat.format(rxDb)); 
                         }
                         // Counter advances on every DMI refresh; values 0, 4, 8, … reload the
                         // threshold boxes from the device.
                         polling++;  
                         // All alarm boxes are reset to gray first, so each reading lights at most
                         // one box. Codes 1 to 6 select normal, unsupported, low warning, high
                         // warning, low alarm and high alarm; any other code leaves all six gray.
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
                         dmistat=_mibData.getValue("cgfeb100DmiRxPowerAlarm", _instance);
                         if (dmistat.equals("1")) {
                             _RPwrAlNormal.setState("1");    
                         }else if (dmistat.equals("2")) {
                             _RPwrAlUnsupp.setState("1");
                         }else if (dmistat.equals("3")) {
                             _RPwrAlLoWarn.setState("1");
                         }else if (dmistat.equals("4")) {
                             _RPwrAlHiWarn.setState("1");
                         }else if (dmistat.equals("5")) {
                             _RPwrAlLoAlrm.setState("1");
                         }else if (dmistat.equals("6")) {
                             _RPwrAlHiAlrm.setState("1");
                           }
                         dmistat=_mibData.getValue("cgfeb100DmiTempAlarm", _instance);
                         if (dmistat.equals("1")) {
                             _TempAlNormal.setState("1");    
                         }else if (dmistat.equals("2")) {
                             _TempAlUnsupp.setState("1");
                         }else if (dmistat.equals("3")) {
                             _TempAlLoWarn.setState("1");
                         }else if (dmistat.equals("4")) {
                             _TempAlHiWarn.setState("1");
                         }else if (dmistat.equals("5")) {
                             _TempAlLoAlrm.setState("1");
                         }else if (dmistat.equals("6")) {
                             _TempAlHiAlrm.setState("1");
                          } 
                         dmistat=_mibData.getValue("cgfeb100DmiTxBiasAlarm", _instance);
                         if (dmistat.equals("1")) {
                             _BiasAlNormal.setState("1");    
                         }else if (dmistat.equals("2")) {
                             _BiasAlUnsupp.setState("1");
                         }else if (dmistat.equals("3")) {
                             _BiasAlLoWarn.setState("1");
                         }else if (dmistat.equals("4")) {
                             _BiasAlHiWarn.setState("1");
                         }else if (dmistat.equals("5")) {
                             _BiasAlLoAlrm.setState("1");
                         }else if (dmistat.equals("6")) {
                             _BiasAlHiAlrm.setState("1");
                          } 
                         dmistat=_mibData.getValue("cgfeb100DmiTxPowerAlarm", _instance);
                         if (dmistat.equals("1")) {
                             _TPwrAlNormal.setState("1");    
                         }else if (dmistat.equals("2")) {
                             _TPwrAlUnsupp.setState("1");
                         }else if (dmistat.equals("3")) {
                             _TPwrAlLoWarn.setState("1");
                         }else if (dmistat.equals("4")) {
                             _TPwrAlHiWarn.setState("1");
                         }else if (dmistat.equals("5")) {
                             _TPwrAlLoAlrm.setState("1");
                         }else if (dmistat.equals("6")) {
                             _TPwrAlHiAlrm.setState("1");
                          } 
                      //comparing the current power vs. threshold
                     _IntrusionDet.setState("2");
                     // Both sides are read back from the text boxes, current microwatts against
                     // the microwatt threshold, with empty treated as 0. For example, 120 against
                     // a threshold of 200 lights the box. Non-numeric text makes
                     // Double.parseDouble throw.
                     dmistat=_DmiRxPower1.getText();
                     if (dmistat.equals("")) {
                        rxp = 0.0;
                     }else {
                        rxp = Double.parseDouble(dmistat);
                     }
                     dmistat =_RxPwrIntThrh.getText();
                     if (dmistat.equals("")) {
                        inTrD = 0.0;  
                      }else {
                         inTrD = Double.parseDouble(dmistat);  //Get uW
                     }
                     if (rxp < inTrD) {
                              _IntrusionDet.setState("1");
                         }
                  }
             // A hardware lock or a read-only session disables every control and forces the pause
             // combo read-only. Otherwise all controls are enabled again, leaving the pause combo
             // as the pause-code logic set it.
             if ( hwMode || _agentSession.isReadOnlyMode() ) {
			_linkPT.setEnabled(false);
			_qosPause.setEnabled(false);
			_fiberSAC.setEnabled(false);
			_autoNegot.setEnabled(false);
			_fiberAdvPause.setEnabled(false);
			_fiberAdvPause1.showLabel(true);
			_fiberAdvPause1.setEnableCombo(false);
			_qosEnabled.setEnabled(false);
			_monitorTxEnabled.setEnabled(false);
			_monitorRxEnabled.setEnabled(false);
			_hqWeight.setEnabled(false);
			_lqWeight.setEnabled(false);
			_hpThreshold.setEnabled(false);
		}
		else {
			_linkPT.setEnabled(true);
			_qosPause.setEnabled(true);
			_fiberSAC.setEnabled(true);
			_autoNegot.setEnabled(true);
			_fiberAdvPause.setEnabled(true);
			_qosEnabled.setEnabled(true);
			_monitorTxEnabled.setEnabled(true);
			_monitorRxEnabled.setEnabled(true);
			_hqWeight.setEnabled(true);
			_lqWeight.setEnabled(true);
			_hpThreshold.setEnabled(true); 
			}   
               // Tap "3" fixes transmit at "2" and receive at "1" and disables both, overriding
               // the enabling just above. Any other value is fed unchanged to both controls.
               if ( _mibData.getValue("cgfeb100MonitorTap", _instance).equals("3") ) {
			_monitorTxEnabled.updateState("2");
			_monitorRxEnabled.updateState("1");
			_monitorTxEnabled.setEnabled(false);
			_monitorRxEnabled.setEnabled(false);
		   }  
		else {    
			_monitorTxEnabled.updateState(_mibData.getValue("cgfeb100MonitorTap", _instance));
			_monitorRxEnabled.updateState(_mibData.getValue("cgfeb100MonitorTap", _instance));
		}   
	}
}
