/*
 * Shows one card as a pair of image buttons, side by side, and opens a details window for it, all
 * driven by SNMP data for the card's own table row. The constructor builds the left and right
 * images with default artwork. It then starts a summary fetch that reports back to
 * dataFetchCompleted. On a changed summary, that method sets the edit and alert flags, reads the
 * connector types, reloads the base images and paints the LED and connector overlays. showDetails
 * builds the window and starts a second, fuller fetch; when it completes, the data goes through
 * the same callback to _updateDetails. disposeDetails releases the window and that second fetch.
 * getAffectedDevices walks the whole card table separately and fills its table model later, when
 * that fetch completes.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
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
import javax.swing.JTextField;

/**
 *  The CEMTF/CEMTF100 Device Class
 */

public class DevCemtf100 extends BaseDevice {

  /**
   * Row instance suffix "biaIndex.slotIndex": for example, BIA "3" and slot 7 give "3.7". Every
   * getValue and setValue call on this card's own row is keyed by it.
   */
  String         _instance;

  /* To save left base image buffer */
  BufferedImage  _buffLImage = null;
  /**
   * Cached base artwork. _buffLImage is the copy that the LEDs are painted on, and _iconL is the
   * icon the left button shows.
   */
  Image          _baseLImage = null;
  ImageIcon      _iconL;

  /* To save right base image buffer */
  BufferedImage  _buffRImage = null;
  Image          _baseRImage = null;
  ImageIcon      _iconR;

  /* MIB data */
  String         _fiberLink;
  /**
   * Raw MIB strings: "1" paints a green LED and anything else paints gray; "2" in either one
   * raises the alert.
   */
  String         _offHook;
  /**
   * Connector type codes from CpsConnector.getConnectorType. They pick the connector overlay
   * images and the description text in the details window.
   */
  int            _connA;
  int            _connB;

  /* Dialog box components */
  DeviceInfoPanel  _devInfoPanel;
  JTextField       _copConnText;
  JTextField       _fiberConnText;
  LabeledStateBox  _offHookTBox;
  LabeledStateBox  _fiberLinkTBox;
  LabeledStateBox  _faultTBox;
  ConfigMgmt       _configMgmt;
  
  /**
   * State for getAffectedDevices, replaced on every call and filled asynchronously by its own
   * listener rather than by dataFetchCompleted.
   */
  MibData _affDevMibData = null;
  AffectedDevicesTableModel _affDevTM = null;
  LinkedList _affDevList = null;

  /**
   * Constructor
   * 
   * @param s Active SNMP agent session
   * 
   * @param devType Device type
   * 
   * @param biaIndex BIA index where this device resides
   * 
   * @param slotIndex Slot index where this device resides
   * 
   * @param orient Device orientation
  */
  public DevCemtf100(AgentSession s, int devType, String biaIndex, int slotIndex, int orient) {
    super(s, devType, biaIndex, slotIndex, orient);

    setDoubleWide(true);
    // The buffers, icons and buttons must exist before the summary fetch starts, because
    // dataFetchCompleted draws into them and repaints them.
    _createBitMap();

    /* Summary MIB data */
    _summMibData = new MibData(_agentSession);
    _instance = biaIndex + "."+ slotIndex;
    // The summary fetch is limited to this card's row through _instance. It leaves out the serial
    // number (column 6), which only the details fetch in _initDetailsMibData asks for.
    _summMibData.addTable("cemtf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.19.1", _instance, true);
    _summMibData.addTableObject("cemtf100Entry", "cemtf100Groups", 3, 4);
    _summMibData.addTableObject("cemtf100Entry", "cemtf100MRevision", 4, 2);
    _summMibData.addTableObject("cemtf100Entry", "cemtf100CfgMatch", 5, 2);
    _summMibData.addTableObject("cemtf100Entry", "cemtf100FiberLink", 7, 2);
    _summMibData.addTableObject("cemtf100Entry", "cemtf100OffHook", 8, 2);
    _summMibData.addTableObject("cemtf100Entry", "cemtf100Fault", 9, 2);
    _summMibData.addTableObject("cemtf100Entry", "cemtf100ConnA", 10, 2);
    _summMibData.addTableObject("cemtf100Entry", "cemtf100ConnB", 11, 2);
    // The listener is set before fetchData so that the completed fetch reaches dataFetchCompleted
    // on this object.
    _summMibData.setMibDataUser(this);
    _summMibData.fetchData();
  }

  /**
   * Since no real device info is available yet, create the bit map
   * private variables with a pre-defined default device image
   */
  private void _createBitMap() {

    /* Create the left button */
    if(isHorizontal()) {
      // Revision "0" is passed because no MIB data exists yet; getLBaseImageFileName maps it to
      // the default file.
      _baseLImage = Utils.getHorizCachedImage(getLBaseImageFileName("0"));
    }
    else {
      _baseLImage = Utils.getCachedImage(getLBaseImageFileName("0"));
    }
    // LEDs are painted on this buffered copy, not on the cached image shared through Utils.
    _buffLImage = Utils.createStdDeviceBufferedImage(_baseLImage);
    _iconL = new ImageIcon(_buffLImage);
    _devButton = new DeviceButton(this, _iconL, false, false);
        
    /* Create the right button */
    if(isHorizontal()) {
      _baseRImage = Utils.getHorizCachedImage(getRBaseImageFileName("0"));
    }
    else {
      _baseRImage = Utils.getCachedImage(getRBaseImageFileName("0"));
    }
    _buffRImage = Utils.createStdDeviceBufferedImage(_baseRImage);
    _iconR = new ImageIcon(_buffRImage);
    _rightButton = new DeviceButton(this, _iconR);
    
        
    /* Add changes to be made to the tool tip text when the mouse
     * moves over the left button image
    */
    _devButton.addMouseMotionListener(new MouseMotionAdapter() {
      // Maps the mouse point into the unrotated image frame. Horizontal cards rotate the axes:
      // with a buffer height of 100, a point (55, 30) gives x = 70 and y = 55, which falls in the
      // power LED box. The boxes match the LED positions used in _updateBitMap.
      public void mouseMoved(MouseEvent e) {
        String tooltip = null;
        int x, y;
        if(isHorizontal()) {
          x = _buffLImage.getHeight() - e.getY();
          y = e.getX();
        }
        else {
          x = e.getX();
          y = e.getY();
        }
        if (y >= 50 && y <= 65) {
          if(x >= 60 && x <= 75) {
            tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
          }
          else if(x >= 41 && x <= 56) {
            tooltip = Utils.getResourceString("GUI_CEMTF100_TOOLTIP_LED_OFFHOOK");
          }
          else if(x >= 21 && x <= 36) {
            tooltip = Utils.getResourceString("GUI_CEMTF100_TOOLTIP_LED_FIBERLINK");
          }
        }
        // Any point outside the three LED boxes falls back to the general device details tooltip.
        if(tooltip == null) {
          tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DETAILS");
        }
        _devButton.setToolTipText(tooltip);
      }
    });        
  }

  /**
   * Determine the left image file to be used with this device type
   * 
   * @param mRevision Card model revision (string)
   * 
   * @return String representation of the file name
   */
  private String getLBaseImageFileName(String mRevision) {
    // A value that is not a number becomes 0. Every revision, parsed or not, reaches the same
    // return, so the listed revisions and default all pick one left image.
    int mRev;
    try { mRev = Integer.parseInt(mRevision); }
    catch(NumberFormatException e) { mRev = 0; }
    
    switch(mRev) {
    case 100:
    case 101:
    case 102:
    case 103:
    default:
      return "cemtf100lv.gif";
    }
  }

  /**
   * Determine the right image file to be used with this device type
   * 
   * @param mRevision Card model revision (string)
   * 
   * @return String representation of the file name
   */
  private String getRBaseImageFileName(String mRevision) {
    // Same mapping as the left image: every revision gives the same right-hand file.
    int mRev;
    try { mRev = Integer.parseInt(mRevision); }
    catch(NumberFormatException e) { mRev = 0; }
    
    switch(mRev) {
    case 100:
    case 101:
    case 102:
    case 103:
    default:
      return "cemtf100rv.gif";
    }
  }

  /**
   * This method is called to update the left and right base images.
   */
  protected void updateBaseImage() {

    // The revision is read from the summary data for this card's row. Both sides use the same
    // value, so the left and right images always come from the same revision.
    String baseLImageFile = 
      getLBaseImageFileName(_summMibData.getValue("cemtf100MRevision",
                                                  _instance));
    String baseRImageFile = 
      getRBaseImageFileName(_summMibData.getValue("cemtf100MRevision", 
                                                  _instance));

    if(isHorizontal()) {
      _baseLImage = Utils.getHorizCachedImage(baseLImageFile);
      _baseRImage = Utils.getHorizCachedImage(baseRImageFile);
    }
    else {
      _baseLImage = Utils.getCachedImage(baseLImageFile);
      _baseRImage = Utils.getCachedImage(baseRImageFile);
    }

    // Fresh buffers replace the old ones. The icons still point at the old buffers until
    // _updateBitMap calls setImage, so this method must be followed by _updateBitMap.
    _buffLImage = Utils.createStdDeviceBufferedImage(_baseLImage);
    _buffRImage = Utils.createStdDeviceBufferedImage(_baseRImage);
  }

  /**
   * This method is called when new MIB data becomes available.
   */
  private void _updateBitMap() {

    // Gray and green LED images come from the same cache as the base artwork, in the card's
    // current orientation.
    Image gray, green;

    if(isHorizontal()) {
      gray = Utils.getHorizCachedImage(Utils.GRAY_IMAGE_FILE);
      green = Utils.getHorizCachedImage(Utils.GREEN_IMAGE_FILE);
    }
    else {
      gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
      green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
    }

    // Drawing the base image over the buffer first resets it, so overlays from an earlier update
    // do not remain underneath the new ones.
    if (_baseLImage != null) {
      _buffLImage.createGraphics().drawImage(_baseLImage, 0, 0, null);
    }
    if (_baseRImage != null) {
      _buffRImage.createGraphics().drawImage(_baseRImage, 0, 0, null);
    }
    if (green != null) {
      // The power LED at (60, 50) is always green whenever the green image loads; it does not
      // depend on MIB data.
      drawImage(_buffLImage, green, 60, 50);
    }
    Image img;
    // Fiber link LED at x = 21 and off-hook LED at x = 41, both at y = 50, the same boxes the
    // tooltip code tests.
    img = (_fiberLink.equals("1"))? green : gray;
    drawImage(_buffLImage, img, 21, 50);
    img = (_offHook.equals("1"))? green : gray;
    drawImage(_buffLImage, img, 41, 50);
        
    Image connAImage, connBImage;
    // Connector A is drawn on the left image at (20, 80) and connector B on the right image at
    // (20, 130). If no image is found for a type, nothing is drawn for it.
    connAImage = 
      CpsConnector.getConnectorImage(_connA, 
                                     1, getOrientation());
    connBImage = 
      CpsConnector.getConnectorImage(_connB, 
                                     1, getOrientation());
    if (connAImage != null) {
      drawImage(_buffLImage, connAImage, 20, 80);
    }    
    if (connBImage != null) {
      drawImage(_buffRImage, connBImage, 20, 130);
    }    

    // Points both icons at the buffers that updateBaseImage just created, then repaints both
    // buttons so the change shows.
    _iconL.setImage(_buffLImage);
    _iconR.setImage(_buffRImage);
    _devButton.repaint();
    _rightButton.repaint();
  }

  /**
   * Invoked when new MIB data becomes available
   * 
   * @param md MibData Object
   * 
   * @param changed True if there is a difference from the 
   *                previous snapshot
  */
  public synchronized void dataFetchCompleted(MibData md, boolean changed) {

    // The summary data drives the buttons. Any other MibData that reports to this object, which
    // here is the details fetch, refreshes the details window instead.
    if(md ==_summMibData) {
      // An unchanged snapshot skips all state and image work, so the buttons keep their last
      // painted state.
      if(changed) {
        
        /* Enable editing only when the configuration matches */
        if(_summMibData.getValue("cemtf100CfgMatch", _instance).equals("1")) {
          setEditOn(true);
        }
        else {
          setEditOn(false);
        }

        _offHook = _summMibData.getValue("cemtf100OffHook", _instance);
        _fiberLink = _summMibData.getValue("cemtf100FiberLink", _instance);

        /* Check for general alert */
        if(_offHook.equals("2") || _fiberLink.equals("2") 
           || _summMibData.getValue("cemtf100Fault", _instance).equals("1")) {
          setAlertOn(true);
        }
        else {
          setAlertOn(false);
        }

        _connA = 
          CpsConnector.getConnectorType(_summMibData.getValue
                                        ("cemtf100ConnA", _instance));
        _connB = 
          CpsConnector.getConnectorType(_summMibData.getValue
                                        ("cemtf100ConnB", _instance));

        // Must run before _updateBitMap, which paints into the buffers this call creates.
        updateBaseImage();
        _updateBitMap();
      }
    }    
    else {
      // Has no effect while the details window is closed, because _updateDetails returns when _dlg
      // is null.
      _updateDetails();
    }
  }

  /**
   * Called if an error occurred while retrieving SNMP MIB data
   * 
   * @param md MibData Object
   * 
   * @param errorCode Error code
  */
  public void dataFetchError(MibData md, int errorCode) {
  }

  /**
   * Shows the device details.
  */
  public synchronized void showDetails() {
    /* Dialog already created ? */
    if (_dlg == null) {
      // Built only on the first call. Later calls bring the existing frame to the front until
      // disposeDetails resets _dlg to null.
      _dlg = new JFrame();

      /* Add the devices group control string */
      String banner = 
       Utils.getResourceString("GUI_CEMTF100_TITLE")+  "  [" 
                          + getDeviceGroupControlString() + "]";
      _dlg.setTitle(banner);
      
      _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
      JPanel cp = new JPanel();
      JScrollPane sp = new JScrollPane(cp);
      _dlg.setContentPane(sp);
      // Starts the details fetch and fills the scroll pane's panel before the frame is shown and
      // packed.
      showDetails(cp);
      _dlg.setVisible(true);
      _dlg.pack();
            
      // Closing the window releases the frame, the config panel and the details fetch, so the next
      // showDetails builds everything again.
      _dlg.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          disposeDetails();
        }
      });
    } 
    else {
      Utils.raiseFrame(_dlg);
    }        
  }

  /**
   * Create the device details panel
   * 
   * @param cp Content pane
  */
  public void showDetails(JComponent cp) {
    // Creates a new _mibData with this object as its listener. Its completion arrives in
    // dataFetchCompleted's else branch and fills the widgets built below.
    _initDetailsMibData();        
    cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
        
    JPanel pan1 = Utils.createFixedHeightJPanel();
    pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
        
    // The refresh button re-fetches the details data. It reads _mibData when clicked, so it uses
    // the fetch that is current at that time.
    ActionListener actionListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        _mibData.fetchData();
      }
    };

    _devInfoPanel = 
      new DeviceInfoPanel
      (Utils.getResourceString("GUI_CEMTF100_TOOLTIP_HELP"),
       AppUtils.createHelpBtnActionListener("cemtf100.html"),
       actionListener,
       1);
    pan1.add(_devInfoPanel);

    JPanel pan2 = Utils.createFixedHeightJPanel();
    pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
        
    JPanel pan21 = new JPanel();
    pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
        
    JPanel pan21a = new JPanel(new BorderLayout());
    pan21a.setAlignmentY(Component.TOP_ALIGNMENT);
        
    // Four rows for three state boxes; the last row stays empty.
    JPanel pan21b = new JPanel(new GridLayout(4, 0, 0, 0));
    pan21b.setAlignmentY(Component.TOP_ALIGNMENT);
        
    JPanel copConnPanel = new GroupBox(Utils.getResourceString
                                       ("GUI_COMMON_GROUP_COPP_CONN"));
    _copConnText = AppUtils.createConnectorDescrField();
    _copConnText.setToolTipText(Utils.getResourceString
                                ("GUI_COMMON_TOOLTIP_COPP_CONN"));
    copConnPanel.add(_copConnText);

    JPanel fiberConnPanel = new GroupBox(Utils.getResourceString
                                         ("GUI_COMMON_GROUP_FIBER_CONN"));
    _fiberConnText = AppUtils.createConnectorDescrField();
    _fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));
    fiberConnPanel.add(_fiberConnText);

    pan21a.add(copConnPanel, BorderLayout.NORTH);
    pan21a.add(fiberConnPanel, BorderLayout.SOUTH);

    _offHookTBox = 
      new LabeledStateBox(Utils.getResourceString("GUI_CEMTF100_LABEL_OFFHOOK"));
    _offHookTBox.setToolTipText
      (Utils.getResourceString("GUI_CEMTF100_TOOLTIP_LABEL_OFFHOOK"));    	
    _fiberLinkTBox =
      new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
    _fiberLinkTBox.setToolTipText
      (Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));    	
    _faultTBox = 
      new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
    _faultTBox.setToolTipText
      (Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
    // A fault state value of 1 is shown in yellow.
    _faultTBox.setStateColor(1, Color.yellow);

    pan21b.add(_offHookTBox);
    pan21b.add(_fiberLinkTBox);
    pan21b.add(_faultTBox);

    pan21.add(pan21a);
    pan21.add(pan21b);
    pan2.add(pan21);
        
    JPanel pan3 = new JPanel(new FlowLayout(FlowLayout.LEADING));
    // The config panel is bound to the cemtf100Groups column. _updateDetails passes it the current
    // cemtf100CfgMatch value.
    _configMgmt = new ConfigMgmt(this, "cemtf100Groups",
                                 _agentSession);
    pan3.add(_configMgmt);
  
    cp.add(pan1);
    cp.add(pan2);
    cp.add(pan3);
  }

  /**
   * Update the device details panel data
  */
  private void _updateDetails() {

    // Details data can arrive after the window has been closed; with no dialog, the widgets are
    // null and nothing is updated.
    if (_dlg == null) 
      return;
        
    // The two model strings use the "CEMTF100" and "CEMTF" prefixes, with connector B passed
    // before connector A, plus the revision from the details fetch.
    _devInfoPanel.updateDetails
      (getCabinetBiaIndex(),
       String.valueOf(getSlotIndex()),
       _mibData.getValue("cemtf100SerialNumber", _instance),
       AppUtils.getDeviceModel
       ("CEMTF100",
        _mibData.getValue("cemtf100ConnB", _instance), 
        _mibData.getValue("cemtf100ConnA", _instance), 
        _mibData.getValue("cemtf100MRevision", _instance)),
       AppUtils.getDeviceModel
       ("CEMTF",
        _mibData.getValue("cemtf100ConnB", _instance), 
        _mibData.getValue("cemtf100ConnA", _instance), 
        _mibData.getValue("cemtf100MRevision", _instance)));

    // The connector text uses _connA and _connB from the summary data, not from _mibData.
    // Connector A is shown as the fiber connector and connector B as the copper connector.
    _fiberConnText.setText(CpsConnector.getConnectorDescr(_connA));
    _copConnText.setText(CpsConnector.getConnectorDescr(_connB));
    // The three state boxes show the raw values from the details fetch.
    _offHookTBox.setState(_mibData.getValue("cemtf100OffHook", _instance));
    _fiberLinkTBox.setState(_mibData.getValue("cemtf100FiberLink", _instance));
    _faultTBox.setState(_mibData.getValue("cemtf100Fault", _instance));
    _configMgmt.update(_mibData.getValue("cemtf100CfgMatch", _instance));
  }

  /**
   * Fetch all CEMTF100 entries and list those whose configuration
   * match value is not "2"
  */
  public AffectedDevicesTableModel getAffectedDevices() {
    // The fetch covers the whole card table, not just this card's row. The model is returned right
    // away, empty, and its rows appear only when this fetch completes.
    _affDevMibData = new MibData(_agentSession);
    _affDevMibData.addTable("cemtf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.19.1");
    _affDevMibData.addTableObject("cemtf100Entry", "cemtf100BiaIndex", 1, 2);
    _affDevMibData.addTableObject("cemtf100Entry", "cemtf100SlotIndex", 2, 2);
    _affDevMibData.addTableObject("cemtf100Entry", "cemtf100Groups", 3, 4);
    _affDevMibData.addTableObject("cemtf100Entry", "cemtf100CfgMatch", 5, 2);
    _affDevList = new LinkedList();
    _affDevTM = new AffectedDevicesTableModel(_affDevList);

    MibDataUser affDevUser = new MibDataUser() {
      public void dataFetchCompleted(MibData md, boolean changed) {
        // Walks every row by position. Only rows whose cemtf100CfgMatch is not "2" are added, each
        // as a list of BIA index, slot index and group string.
        for (int i = 0; i < _affDevMibData.getInstanceCount("cemtf100Entry"); i++) {
          LinkedList row = new LinkedList();
          String match = _affDevMibData.getValue("cemtf100CfgMatch", i);
          if (!match.equals("2")) {
            row.add(_affDevMibData.getValue("cemtf100BiaIndex", i));
            row.add(_affDevMibData.getValue("cemtf100SlotIndex", i));
            row.add(_affDevMibData.getValue("cemtf100Groups", i));
            _affDevList.add(row);
          }
        }

        // The temporary fetch is disposed once it has been read. Firing the change event then
        // makes any table bound to _affDevTM show the new rows.
        _affDevMibData.dispose();
        _affDevTM.fireTableDataChanged();
      }
      
      public void dataFetchError(MibData md, int errorCode) {}
    };
    
    _affDevMibData.setMibDataUser(affDevUser);
    _affDevMibData.fetchData();
 
    return _affDevTM;
  }

  /**
   * Get the device group control string
  */
  public String getDeviceGroupControlString() {
    // Read from the summary data, so it is available whether or not the details window is open.
    return _summMibData.getValue("cemtf100Groups", _instance);
  }

  /**
   * Set the device group control string
   * 
   * @param grpCtrlString Group control string
  */
  public void setDeviceGroupControlString(String grpCtrlString) {
    // A null string is ignored. The write goes through _mibData, which exists only between
    // _initDetailsMibData and disposeDetails, so the details window must be open.
    if(grpCtrlString != null) {
      _mibData.setValue("cemtf100Groups", _instance, grpCtrlString);
    }
  }

  /**
   * Requests the same columns as the summary fetch plus the serial number (column 6), which is
   * shown only in the details window.
   */
  private void _initDetailsMibData() {
    _mibData = new MibData(_agentSession);
    _mibData.addTable("cemtf100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.19.1", _instance, true);
    _mibData.addTableObject("cemtf100Entry", "cemtf100Groups", 3, 4);
    _mibData.addTableObject("cemtf100Entry", "cemtf100MRevision", 4, 2);
    _mibData.addTableObject("cemtf100Entry", "cemtf100CfgMatch", 5, 2);
    _mibData.addTableObject("cemtf100Entry", "cemtf100SerialNumber", 6, 2);
    _mibData.addTableObject("cemtf100Entry", "cemtf100FiberLink", 7, 2);
    _mibData.addTableObject("cemtf100Entry", "cemtf100OffHook", 8, 2);
    _mibData.addTableObject("cemtf100Entry", "cemtf100Fault", 9, 2);
    _mibData.addTableObject("cemtf100Entry", "cemtf100ConnA", 10, 2);
    _mibData.addTableObject("cemtf100Entry", "cemtf100ConnB", 11, 2);
    _mibData.setMibDataUser(this);
    _mibData.fetchData();
  }

  /**
   * Dispose the device details dialog box
  */
  public synchronized void disposeDetails() {
    // Each resource is disposed and then set to null, so repeated calls do nothing extra and
    // showDetails rebuilds everything next time.
    if (_dlg != null) {
      _dlg.dispose();
      _dlg = null;
    }
        
    if (_configMgmt != null) {
      _configMgmt.dispose();
      _configMgmt = null;
    }

    if(_mibData != null) {
      _mibData.dispose();
      _mibData = null;
    }
    
    _devInfoPanel = null;
    _copConnText = null;
    _fiberConnText = null;
    _offHookTBox = null;
    _fiberLinkTBox = null;
    _faultTBox = null;
  }

  /**
   * Get the detailed device status.
   * 
   * @return Detailed device status string
  */
  public String getDeviceSummary() {

    // Reloads both status strings from the summary data, so the text reflects the latest snapshot
    // even if no changed fetch has arrived since.
    _offHook = _summMibData.getValue("cemtf100OffHook", _instance);
    _fiberLink = _summMibData.getValue("cemtf100FiberLink", _instance);
        
    String labelSep = 
      Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");

    String deviceModel = 
      Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL")+ labelSep;
    deviceModel += 
      AppUtils.getDeviceModel
      ("CEMTF100", _summMibData.getValue("cemtf100ConnB", _instance), 
       _summMibData.getValue("cemtf100ConnA", _instance), 
       _summMibData.getValue("cemtf100MRevision", _instance)) 
      + "\n";

    String description = 
      Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC")+ labelSep;

    description +=
      Utils.getResourceString("DEVICE_SUM_CEMTF100_DESC") + "\n";

    String slot = Utils.getResourceString
      ("DEVICE_SUM_COMMON_LABEL_SLOT") + labelSep 
      + getSlotIndex()+ "\n";
    // The group line uses the column name itself as its label rather than a resource string.
    String group = 
      "cemtf100Groups"+ labelSep+ getDeviceGroupControlString()+ "\n";

    // Off-hook uses the twisted-pair link label. "1" reads as up, "2" as down, and anything else
    // as unknown. The raw value follows in parentheses: for example, "2" gives the down text
    // followed by "(2)".
    String offHookStr = 
      Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_TPLINK")+ labelSep;
    if (_offHook.equals("1")) {
      offHookStr += 
        Utils.getResourceString("DEVICE_SUM_COMMON_UP");
    }
    else if(_offHook.equals("2")) {
      offHookStr += 
        Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
    }
        
    else {
      offHookStr += 
        Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
    }
    offHookStr += "("+_offHook+ ")"+ "\n";

    // The fiber link line follows the same mapping, but other values use the UNKNOWN_STATE text
    // instead of UNKNOWN.
    String fiberLinkStr =
      Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_FIBERLINK")+ labelSep;
    if (_fiberLink.equals("1")) {
      fiberLinkStr += 
        Utils.getResourceString("DEVICE_SUM_COMMON_UP");
    }
    else if (_fiberLink.equals("2")) {
      fiberLinkStr += 
        Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
    }
    else {
      fiberLinkStr += 
        Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN_STATE");
    }
    fiberLinkStr += "("+_fiberLink+ ")"+ "\n";

    // The lines are joined in a fixed order: model, description, slot, group, off-hook, fiber
    // link. A blank line follows.
    String summary = 
      deviceModel+ 
      description+ 
      slot+ 
      group+
      offHookStr+ 
      fiberLinkStr+ "\n";

    return summary;
  }
}
