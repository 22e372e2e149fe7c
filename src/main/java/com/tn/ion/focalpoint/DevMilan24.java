/*
 * Models one switch port as a clickable tile in a device view and as an on-demand details window,
 * both fed by table reads and writes through MibData. The constructor builds the tile image and
 * starts a summary fetch. Each completed fetch arrives in dataFetchCompleted: summary data
 * recolours the tile, and data from any other MibData refills the details widgets. showDetails
 * creates a second MibData holding per-port counters and speed/duplex settings, then builds the
 * widgets whose buttons write new values through it. disposeDetails closes the window, that
 * MibData and the counters window and clears the widget references. getAffectedDevices runs a
 * separate one-shot fetch into a table model.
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
 *   Class for Milan 24-Port Fast Ethernet device. 
 */
public class DevMilan24 extends BaseDevice
{
  /**
   * Row index into the standard interfaces and Ethernet statistics tables: the slot number as
   * text, so slot 7 gives "7".
   */
  private String _instance;
  /**
   * Row index into the per-port management table: the slot number prefixed with "1.", so slot 7
   * gives "1.7".
   */
  private String _instance1;
  private int _devType;

  /**
   * Tile image, sized in _createBitMap and later painted over by _updateBitMap; the DeviceButton
   * shows it through _icon.
   */
  private BufferedImage _buffImage = null;  
  /**
   * Image handed in through setMainImage; nothing else in this class reads it.
   */
  private BufferedImage _buffImage1 = null;  
  private Image _baseImage = null;
  private ImageIcon _icon;  
  private String _baseImagefile;
  private String _baseImagefile1;
  
  /**
   * Status flags derived from swPortMgtSpeedDpxInUse and ifOperStatus in dataFetchCompleted; "1"
   * means yes and "2" means no. They start empty until the first changed summary fetch.
   */
  private String _fullDuplex = "";
  private String _pLink = "";
  private String _100Mbps = ""; 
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
  /**
   * Filled in _updateDetails from dot3StatsInternalMacTransmitErrors.
   */
  private String _outAborts = ""; // dot3StatsInternalMacTransmitErrors
  /**
   * Filled in _updateDetails as the sum of the single and multiple collision counts.
   */
  private String _ioColls = ""; // dot3StatsSingleCollisionFrames + dot3StatsMultipleCollisionFrames
  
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

  /**
   * Listeners and target URLs for the two browser buttons. showDetails sets the URLs from the
   * default resources, and setURLLinks may replace them on each details refresh; the listeners
   * read the field at click time, so they open the latest URL.
   */
  ActionListener _pmActionListener;
  ActionListener _dsActionListener;
  String _pmURL;
  String _dsURL;
  String _instance2;
  /**
   * Connector code derived from swPortMgtPortType in dataFetchCompleted and shown as a description
   * in the details window; it stays null until the first changed summary fetch.
   */
  String _connA = null;
  String _connBStr = null; 

  /**
   * State for getAffectedDevices; each call replaces all three, and the anonymous callback reads
   * them through the fields.
   */
  private MibData _affDevMibData = null;
  private AffectedDevicesTableModel _affDevTM = null;
  private LinkedList _affDevList = null;
  
  /**
   * Counters window; non-null only while it is open, because its close handler resets this field.
   */
  DevMilanPCounters _countersDlg = null;

  /**
   * Cached tile colours; _updateBitMap chooses between green and gray.
   */
  private Image green = Utils.getCachedImage(Utils.SQUARE_GREEN_IMAGE_FILE);
  private Image gray = Utils.getCachedImage(Utils.SQUARE_GRAY_IMAGE_FILE);
  private Image orange = Utils.getCachedImage(Utils.SQUARE_ORANGE_IMAGE_FILE);

  /** 
   *  Constructor for Milan 24-Port Fast Ethernet device
   */
  public DevMilan24(AgentSession s, int devType, String biaIndex, int slotIndex, int orient)
  {
    // slotIndex chooses both the artwork and the row index of every table read below.
    super(s, devType, biaIndex, slotIndex, orient);
    // Slot 25 uses one wide base image; slots 1 to 24 have two images, and _createBitMap picks
    // between them by odd or even slot.
    if (slotIndex == 25) {
      _baseImagefile = "sch.gif";
    } else {
	  _baseImagefile = "smRJ45h.gif";
	  _baseImagefile1 = "smRJ45u.gif";
    }
    // Needs _baseImagefile set first and creates _devButton, which _updateBitMap repaints once the
    // first summary fetch completes.
    _createBitMap();

    // Summary data drives the tile colour, the connector code and the tooltip text from
    // getDeviceSummary, so it lives as long as the device object.
    _summMibData =  new MibData(_agentSession);
    _instance = "" + slotIndex;
    _instance1 = "1." + slotIndex;
    
    // The standard interfaces table, read for this port's row only; columns 7 and 8 there are
    // admin and operational status.
    _summMibData.addTable("sm2400pEntry", ".1.3.6.1.2.1.2.2.1", _instance, true);
    _summMibData.addTableObject("sm2400pEntry", "ifAdminStatus", 7, 4);  
    _summMibData.addTableObject("sm2400pEntry", "ifOperStatus", 8, 4);

    // Per-port management table indexed by the "1.slot" form; it supplies the port type and the
    // in-use speed/duplex code.
    _summMibData.addTable("sm2400pEntry1", ".1.3.6.1.4.1.835.2.1.10.2.1.1", _instance1, true);
    _summMibData.addTableObject("sm2400pEntry1", "swPortMgtPortType", 2, 4);  
    _summMibData.addTableObject("sm2400pEntry1", "swPortMgtSpeedDpxInUse", 4, 4);

    // The callback target is registered before fetchData so that completion lands in this class's
    // dataFetchCompleted.
    _summMibData.setMibDataUser(this);
    _summMibData.fetchData();
  }

  /** 
   *  Create the device's icon.
   */
  private void _createBitMap()  
  {
    // odd and even ports use different base images
    if ((getSlotIndex() & 1) == 1) {
      // Odd slots use _baseImagefile and even slots use _baseImagefile1. Slot 25 is odd, so it
      // never needs the second file, which stays unset for it.
      _baseImage = Utils.getCachedImage(_baseImagefile);
    } else {
      _baseImage = Utils.getCachedImage(_baseImagefile1);
    }
    
    // Tile width in pixels: 91 for slot 25, 49 for every other port.
    int w;
    if (getSlotIndex() == 25) {
      w = 91;
    } else {
      w = 49;
    }      

    // Height follows the base image when it loads; 50 is used only when the cached image is null.
    int h = 50;
    if (_baseImage != null) {
      h = _baseImage.getHeight(null);
    }
    _buffImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    if (_baseImage != null) {
      // A narrower image is copied at the top-left corner; a wider one is cropped symmetrically
      // from its centre.
      if (_baseImage.getWidth(null) <= w) {
        _buffImage.createGraphics().drawImage(_baseImage, 0, 0, null);
      } else {
        int source_w = _baseImage.getWidth(null);
        int source_h = _baseImage.getHeight(null);
        // Example: a 60-pixel-wide source with w = 49 gives delta_w = (60 - 49) / 2 = 5, so source
        // columns 5 to 53 map onto target columns 0 to 48.
        int delta_w = (source_w - w)/2;
        _buffImage.createGraphics().drawImage(_baseImage, 0, 0, w-1, source_h,
         delta_w, 0, w+delta_w-1, source_h, null);        
      }      
    }
  
    _icon = new ImageIcon(_buffImage);
    // The button wraps this icon, so later drawing onto _buffImage shows on the button after
    // repaint.
    _devButton = new DeviceButton(this, _icon);   
  }
    
  /** 
   *  Method of MibDataUser interface; called when data is fetched.
   */
  public synchronized void dataFetchCompleted(MibData md, boolean changed)
  {
    // Summary results are handled only when changed is true; any other MibData, such as the
    // details one or one shared from elsewhere, always triggers a details refresh.
    if (md == _summMibData) {
      if (changed) {
        _fullDuplex = "2";
        _100Mbps = "2";
        // Decodes the in-use code into two flags: "2" or "4" means full duplex, "3" or "4" means
        // 100 Mbps. So "4" sets both to "1", and "1" or any other value leaves both at "2".
        String fdxspd = _summMibData.getValue("swPortMgtSpeedDpxInUse", _instance1);
        if (fdxspd.equals("2") || fdxspd.equals("4"))
          _fullDuplex = "1";
        if (fdxspd.equals("3") || fdxspd.equals("4"))
          _100Mbps = "1";
        _pLink = _summMibData.getValue("ifOperStatus", _instance);                
        // Port type codes are rewritten into connector codes for CpsConnector: "1" becomes "10"
        // and "5" becomes "13", and any other value is kept as it is.
        _connA = _summMibData.getValue("swPortMgtPortType", _instance1);
        // map port type to connector code
        if (_connA.equals("1"))
          _connA = "10";
        else if (_connA.equals("5"))
          _connA = "13";
        // The tile is redrawn only after _pLink is updated, because the colour depends on it.
        _updateBitMap();        
      }      
    } else {
      _updateDetails();      
    }
  }

  /** 
   *  Method of MibDataUser interface; called when data fetch errors are encountered.
   */
  public void dataFetchError(MibData md, int errorCode)  
  {
  }

  /** 
   *  Return the device's affected devices table model.
   */
  public AffectedDevicesTableModel getAffectedDevices()
  {
    // Each call builds a new MibData and a new list, so an earlier returned model keeps its own
    // rows and stops getting updates from here.
    _affDevMibData =  new MibData(_agentSession);
    
    _affDevMibData.addTable("sm2400pEntry", ".1.3.6.1.4.1.868.2.4.1.2.2.15.1");
    _affDevMibData.addTableObject("sm2400pEntry", "sm2400pBiaIndex", 2, 2);
    _affDevMibData.addTableObject("sm2400pEntry", "sm2400pSlotIndex", 3, 2);
    _affDevMibData.addTableObject("sm2400pEntry", "sm2400pGroups", 4, 4);
    _affDevMibData.addTableObject("sm2400pEntry", "sm2400pCfgMatch", 5, 2);

    // The model wraps the live list and is returned before the fetch ends. Rows appear only when
    // the callback adds them and fires fireTableDataChanged, so callers see an empty table at
    // first.
    _affDevList = new LinkedList();
    _affDevTM = new AffectedDevicesTableModel(_affDevList);
    MibDataUser affDevUser = new MibDataUser() { 
      public void dataFetchCompleted(MibData md, boolean changed) {
        // Reads every returned row by position and skips rows whose sm2400pCfgMatch is "2". Each
        // kept row holds three strings: BIA index, slot index and groups, in that order.
        for (int i = 0; i < _affDevMibData.getInstanceCount("sm2400pEntry"); i++) {
          LinkedList row = new LinkedList();
          String match = _affDevMibData.getValue("sm2400pCfgMatch", i);
          if (!match.equals("2")) {
            row.add(_affDevMibData.getValue("sm2400pBiaIndex", i));
            row.add(_affDevMibData.getValue("sm2400pSlotIndex", i));
            row.add(_affDevMibData.getValue("sm2400pGroups", i));
            _affDevList.add(row);
          }
        }
        // The MibData is disposed after its first completed fetch, making this a one-shot query; a
        // fetch error leaves it undisposed and the table empty.
        _affDevMibData.dispose();
        _affDevTM.fireTableDataChanged();
      } 
      public void dataFetchError(MibData md, int errorCode) { } 
    };
               
    _affDevMibData.setMibDataUser(affDevUser);
    _affDevMibData.fetchData();
    
    return _affDevTM;
  }
  
  /** 
   *  Show details dialog for the device.
   */
  public synchronized void showDetails()
  {
    // Only one details window exists at a time. A second call brings the existing frame forward
    // instead of building another.
    if (_dlg == null) {
      _dlg = new JFrame();
      // The title appends the group control string in brackets; getDeviceGroupControlString
      // returns an empty string here, so the brackets stay empty.
      String banner = Utils.getResourceString("GUI_SM2400P_TITLE") + "  [" + getDeviceGroupControlString() + "]";    
      _dlg.setTitle(banner);
      _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
      JPanel cp = new JPanel();
      // The panel sits inside a scroll pane, so a small window can still reach every control.
      JScrollPane sp = new JScrollPane(cp);      
      _dlg.setContentPane(sp);
      // Builds the widgets and starts the details fetch into the panel.
      showDetails(cp);
      _dlg.setVisible(true);
      _dlg.pack();
      // Closing the window goes through disposeDetails, which also releases the details MibData
      // and the counters window.
      _dlg.addWindowListener(
        new WindowAdapter()
        {
          public void windowClosing(WindowEvent e)
          {
            disposeDetails();
          }
        }
      );
      
    } else {
      Utils.raiseFrame(_dlg);
    }    
  }
  
  /** 
   *  Show details panel for the device.
   */
  public void showDetails(JComponent cp)
  {
   // Must come first: several button listeners below are created with the current _mibData value,
   // so building them before this call would pass them whatever MibData was there before.
   _initDetailsMibData();
    
    cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
    
    // cab bia, port number, connector and button bar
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
    
    
    // Button bar    
    JPanel btnPanel = Utils.createFixedHeightJPanel();
    // Two rows of three cells; help, data sheet and counters fill the first row, refresh and
    // manual the second, in the order they are added.
    btnPanel.setLayout(new  GridLayout(2, 3));
    JButton helpBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));
    helpBtn.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_HELP"));
    helpBtn.addActionListener(AppUtils.createHelpBtnActionListener("sm801.html"));
    JButton refreshBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
    refreshBtn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REFRESH"));
    refreshBtn.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // Refresh reruns the details fetch; its completion comes back through dataFetchCompleted
          // into _updateDetails.
          _mibData.fetchData();
        }
      }
    );
    
    JButton countersBtn = new JButton(Utils.getResourceString("GUI_SMACF100P_TAB_COUNTERS"));
    countersBtn.addActionListener(            
      new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          // Opens a new counters window only when none is open, using this port's cabinet BIA and
          // slot. The close handler clears the field so the next click creates a fresh one.
          if (_countersDlg == null) {
            _countersDlg = new DevMilanPCounters(_agentSession, getCabinetBiaIndex(), getSlotIndex());
            _countersDlg.showDetails();
            _countersDlg.addWindowListener(              
              new WindowAdapter()
              {
                public void windowClosing(WindowEvent e)
                {
                  _countersDlg = null;
                }
              }
            );              
          }          
          _countersDlg.showDetails();                           
        }
      }
    );
    
    // Default URLs are set here so the buttons work before the first refresh; setURLLinks may
    // later swap in port-specific ones.
    _pmURL = Utils.getResourceString("URL_DEV_DEFAULT_PM");
    _pmActionListener = new ActionListener() { public void actionPerformed(ActionEvent e) {
      Utils.startBrowser(_pmURL); } 
    };
    
    _dsURL = Utils.getResourceString("URL_DEV_DEFAULT_DS");
    _dsActionListener = new ActionListener() { public void actionPerformed(ActionEvent e) {
      Utils.startBrowser(_dsURL); } 
    };
    
    JButton pmBtn = null;
    JButton dsBtn = null;
    
    // Both listeners were just assigned, so both buttons are always created here.
    if (_pmActionListener != null || _dsActionListener != null) {
      JPanel DSPanel  = new JPanel(new GridLayout(2, 1, 5, 5));
      DSPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        
      if (_pmActionListener != null) {
        pmBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_DEVICE_PM"));
        pmBtn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DS"));
        pmBtn.addActionListener(_pmActionListener);      
      }
      
      if (_dsActionListener != null) {
        dsBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_DEVICE_DS"));
        dsBtn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DS"));         
        dsBtn.addActionListener(_dsActionListener);
      }           
    }
        
    btnPanel.add(helpBtn);
    btnPanel.add(dsBtn);
    btnPanel.add(countersBtn);
    
    btnPanel.add(refreshBtn);    
    btnPanel.add(pmBtn);

    pan11.add(portNumPanel);
    pan11.add(portConnPanel);
    pan11.add(btnPanel);
    
    pan1.add(pan11);
    
    // port operation controls
    JPanel pan3 = Utils.createFixedHeightJPanel();
    pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
    JPanel pan3a = new JPanel(new GridLayout2(4,3));
    
    String enabledLabel = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");
    // Link indicator, filled from ifOperStatus on each refresh.
    _link = new LabeledStateBox(Utils.getResourceString("GUI_SMACF100P_LABEL_LINK_IND"));
    _link.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_LINK_IND_STATUS"));
    _portEnabled = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_PORT_ENABLED"), 
     enabledLabel, 1);
    // Toggles ifAdminStatus for this port's interfaces-table row.
    _portEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "ifAdminStatus", _instance));
    _portEnabled.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_PORT_ENABLED"));
    _portEnabled.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_PORT_ENABLED_ENABLE"));
    _portEnabled.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_PORT_ENABLED_DISABLE"));
    _flowControl = new EnableDisableControl(
      Utils.getResourceString("GUI_COMMON_GROUP_FLOW_CONTROL"), enabledLabel, 2);
    _flowControl.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
      _mibData, "swPortMgtFlowCtrlAdmin", _instance1));    
    _flowControl.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FLOW_CONTROL"));
    _flowControl.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FLOW_CONTROL_ENABLE"));
    _flowControl.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FLOW_CONTROL_DISABLE"));
    // Three-state flow state box: state 1 is orange, 2 green and 3 gray.
    _flowState = new LabeledStateBox(3, 
      Utils.getResourceString("GUI_COMMON_GROUP_FLOW_STATE"), 
      2);

    _flowState.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FLOW_STATE"));
    _flowState.setStateColor(1, Color.orange);
    _flowState.setStateColor(2, Color.green);
    _flowState.setStateColor(3, Color.gray);
    // The flow state box sits inside the flow control group rather than in its own grid cell.
    _flowControl.add(_flowState);

    
    _autoNego = new EnableDisableControl(
      Utils.getResourceString("GUI_SMACF100P_GROUP_AUTO_NEGOTIATION"), enabledLabel, 
        1);
    _autoNego.setButtonActionListener(
      new  ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // Admin code "7" stands for auto-negotiation here. When it is on, the in-use code is
          // written back as the fixed setting and the speed and duplex controls become usable.
          // Otherwise "7" is written and those controls are locked. Example: admin "7" with in-use
          // "4" writes "4".
          String newState = "1"; // ENABLE
          String curState = _mibData.getValue("swPortMgtSpeedDpxAdmin", _instance1);          
          if (curState.equals("7")) { //Disable                  
            newState = _mibData.getValue("swPortMgtSpeedDpxInUse", _instance1);
            _speed.setEnabled(true);
            _dupMode.setEnabled(true);
          } else {
            newState = "7";
            _speed.setEnabled(false);
            _dupMode.setEnabled(false);
          }
          _mibData.setValue("swPortMgtSpeedDpxAdmin", _instance1, newState);          
        }
      }
    );
    
    _autoNego.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_AUTO_NEGOTIATION"));
    _autoNego.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_AUTO_NEGOTIATION_ENABLE"));
    _autoNego.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_AUTO_NEGOTIATION_DISABLE"));
    _speed = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_CDTS"),
     Utils.getResourceString("GUI_COMMON_LABEL_100MBPS"),
      1, 3, 
       null, Utils.getResourceString("GUI_SMACF100P_BTN_SET_100MBPS"),
        Utils.getResourceString("GUI_SMACF100P_BTN_SET_10MBPS"));
    _speed.setButtonActionListener(
      new  ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // Flips speed and keeps duplex, using the codes 1 = 10HDX, 2 = 10FDX, 3 = 100HDX and 4 =
          // 100FDX: 1 and 3 swap, and 2 and 4 swap. Any other current value, such as the auto code
          // "7", writes "1".
          String newState = "1"; //10HDX
          String curState = _mibData.getValue("swPortMgtSpeedDpxAdmin", _instance1);
          if (curState.equals("1")) {
            newState = "3"; //100HDX
          }
          if (curState.equals("2")) {
            newState = "4"; //100FDX
          }
          if (curState.equals("3")) {
            newState = "1"; //10HDX
          }
          if (curState.equals("4")) {
            newState = "2"; //10FDX
          }
          _mibData.setValue("swPortMgtSpeedDpxAdmin", _instance1, newState);                   
        }
      }
    );
    
    _speed.setStatusToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_CDTS_STATUS"));
    _speed.setEnableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_SET_100MBPS"));
    _speed.setDisableToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_SET_10MBPS"));
    
    _dupMode = new EnableDisableControl(Utils.getResourceString("GUI_SMACF100P_GROUP_DUPLEX_MODE"),
     Utils.getResourceString("GUI_SMACF100P_LABEL_FULL_DUPLEX"),
      1, 3, 
       null, Utils.getResourceString("GUI_CGFEB100_BTN_SET_FULL_DUPLEX"),
        Utils.getResourceString("GUI_CGFEB100_BTN_SET_HALF_DUPLEX"));
    _dupMode.setButtonActionListener(
      new  ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // Flips duplex and keeps speed: 1 and 2 swap, and 3 and 4 swap. Any other current value
          // writes "1".
          String newState = "1"; //10HDX
          String curState = _mibData.getValue("swPortMgtSpeedDpxAdmin", _instance1);
          if (curState.equals("1")) {
            newState = "2"; //10FDX
          }
          if (curState.equals("2")) {
            newState = "1"; //10HDX
          }
          if (curState.equals("3")) {
            newState = "4"; //100FDX
          }
          if (curState.equals("4")) {
            newState = "3"; //100HDX 
          }
          _mibData.setValue("swPortMgtSpeedDpxAdmin", _instance1, newState);                   
        }
      }
    );
    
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
    
    // Fills the 4 by 3 grid row by row: status and control groups first, then the six counter
    // boxes.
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
   *  Return the device's group control string.
   */
  public String getDeviceGroupControlString()
  {
    return "";
  }

  /** 
   *  Set the device's group control string.
   */
  public void setDeviceGroupControlString(String grpCtrlString)
  {
    // Accepts any string and stores nothing, so getDeviceGroupControlString keeps returning an
    // empty string.
    if (grpCtrlString != null)
      return;
  }

  /**
   * Picks the port-specific data sheet and manual URLs; a lookup that returns its own key counts
   * as missing and falls back to the default resource.
   */
  private void setURLLinks () 
  {
    String ds = null;
    String pm = null;
      

    ds = "URL_DEV_SM2400P_DS";
    pm = "URL_DEV_SM2400P_PM";
 
    // fall back to the default URLs when no device-specific resource exists
    _dsURL = Utils.getResourceString(ds);
    if (_dsURL.equals(ds)) {
      _dsURL = Utils.getResourceString("URL_DEV_DEFAULT_DS");
    }
    _pmURL = Utils.getResourceString(pm);
    if (_pmURL.equals(pm)) {
      _pmURL = Utils.getResourceString("URL_DEV_DEFAULT_PM");
    }

  }
    
  /** 
   *  Update the detail dialog.
   */  
  private void _updateDetails()
  {
    // Widgets are only filled while the window from showDetails() exists. A panel built by calling
    // showDetails(JComponent) on its own is not refreshed here.
    if (_dlg == null)
      return;

    setURLLinks ();
    
    _cabBIAText.setText(getCabinetBiaIndex());
    _portNumText.setText(String.valueOf(getSlotIndex()));
    // Uses the connector code from the summary fetch, so it stays as it is until a changed summary
    // arrives.
    _portConnText.setText(CpsConnector.getConnectorDescr(_connA));	  
	
    _link.setState(_mibData.getValue("ifOperStatus", _instance));
    
    // Same decoding as in dataFetchCompleted, but from the details fetch: in-use "3" gives speed
    // "1" and duplex "2", shown as 100 Mbps half duplex.
    String speed = "2";
    String dx = "2";
    String fdxspd = _mibData.getValue("swPortMgtSpeedDpxInUse", _instance1);
    if (fdxspd.equals("2") || fdxspd.equals("4"))
       dx = "1";
    if (fdxspd.equals("3") || fdxspd.equals("4"))
          speed = "1";
    _speed.updateState(speed);  
    _dupMode.updateState(dx);  
    
    _portEnabled.updateState(_mibData.getValue("ifAdminStatus", _instance));
   	_flowControl.updateState(_mibData.getValue("swPortMgtFlowCtrlAdmin", _instance1));
		_flowState.setState(_mibData.getValue("swPortMgtFlowCtrlInUse", _instance1));
    
	// Auto-negotiation shows as enabled ("1") only when the admin code is "7". In that case the
	// speed and duplex controls are disabled, matching what the auto-negotiation button does.
	String aneg;
    fdxspd = _mibData.getValue("swPortMgtSpeedDpxAdmin", _instance1);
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
    
    // Raw interface counters kept as strings; the sums below need each one to parse as a long, and
    // a non-numeric value makes Long.parseLong throw NumberFormatException.
    _inUcastPkts = _mibData.getValue("ifInUcastPkts", _instance);    
    _inNUcastPkts = _mibData.getValue("ifInNUcastPkts", _instance);     
    _inDiscards = _mibData.getValue("ifInDiscards", _instance);     
    _inErrors = _mibData.getValue("ifInErrors", _instance);     
    _inUnknownProtos = _mibData.getValue("ifInUnknownProtos", _instance);     
    _outUcastPkts = _mibData.getValue("ifOutUcastPkts", _instance);     
    _outNUcastPkts = _mibData.getValue("ifOutNUcastPkts", _instance);     
    _outDiscards = _mibData.getValue("ifOutDiscards", _instance); 
    _outErrors = _mibData.getValue("ifOutErrors", _instance);   	

    // Good receive count is unicast plus non-unicast, e.g. 100 + 5 = 105.
    long rxc = Long.parseLong(_inUcastPkts) + Long.parseLong(_inNUcastPkts); 
    _inGoodPkts = "" + Long.toString(rxc);
    _inGudText.setText(_inGoodPkts);    
    // Bad receive count adds input errors, unknown protocols and FCS errors; discards are read but
    // left out.
    rxc = Long.parseLong(_inErrors) + Long.parseLong(_inUnknownProtos) + 
	       Long.parseLong(_mibData.getValue("dot3StatsFCSErrors", _instance));
    _inBadPkts = "" + Long.toString(rxc);
    _inBadText.setText(_inBadPkts);     
    rxc = Long.parseLong(_outUcastPkts) + Long.parseLong(_outNUcastPkts); 
    _outGoodPkts = "" + Long.toString(rxc);
    _outGudText.setText(_outGoodPkts);    
    // Bad transmit count is the output error counter alone.
    rxc = Long.parseLong(_outErrors);      
    _outBadPkts = "" + Long.toString(rxc);
    _outBadText.setText(_outBadPkts);    
    // Collision count is single plus multiple collision frames, e.g. 3 + 2 = 5.
    String s1 =  _mibData.getValue("dot3StatsSingleCollisionFrames", _instance);
	String s2 =  _mibData.getValue("dot3StatsMultipleCollisionFrames", _instance);
    rxc = Long.parseLong(s1) + Long.parseLong(s2);
    _ioColls = "" + Long.toString(rxc);
    _ioCollsText.setText(_ioColls);
    rxc = Long.parseLong(_mibData.getValue("dot3StatsInternalMacTransmitErrors", _instance));
    _outAborts = "" + Long.toString(rxc);
    _outAbortText.setText(_outAborts); 
  }
  
  /** 
   *  Initialize the detail dialog mib data items.
   */
  private void _initDetailsMibData()
  {
    _mibData =  new MibData(_agentSession);
    
    // Local copies of the two row indexes; the table definitions below use the _instance field for
    // the first two tables and this local instance1 for the third.
    String instance = "" + getSlotIndex();    
    String instance1 = "1." + getSlotIndex();
    
    // Same interfaces-table row as the summary, with the packet counters added; columns 11 to 20
    // here are the standard in/out counters.
    _mibData.addTable("sm2400pEntry3", ".1.3.6.1.2.1.2.2.1", _instance, true);
    _mibData.addTableObject("sm2400pEntry3", "ifAdminStatus", 7, 2);
    _mibData.addTableObject("sm2400pEntry3", "ifOperStatus", 8, 4);

    _mibData.addTableObject("sm2400pEntry3", "ifInUcastPkts", 11, 65);
    _mibData.addTableObject("sm2400pEntry3", "ifInNUcastPkts", 12, 65);
    _mibData.addTableObject("sm2400pEntry3", "ifInDiscards", 13, 65);
    _mibData.addTableObject("sm2400pEntry3", "ifInErrors", 14, 65);
    _mibData.addTableObject("sm2400pEntry3", "ifInUnknownProtos", 15, 65);
    _mibData.addTableObject("sm2400pEntry3", "ifOutUcastPkts", 17, 65);
    _mibData.addTableObject("sm2400pEntry3", "ifOutNUcastPkts", 18, 65);
    _mibData.addTableObject("sm2400pEntry3", "ifOutDiscards", 19, 65);    
	_mibData.addTableObject("sm2400pEntry3", "ifOutErrors", 20, 65);

    // Standard Ethernet statistics row for the port; only FCS errors, the two collision counts and
    // internal MAC transmit errors are read in _updateDetails.
    _mibData.addTable("sm2400pEntry4", ".1.3.6.1.2.1.10.7.2.1", _instance, true);
    _mibData.addTableObject("sm2400pEntry4", "dot3StatsAlignmentErrors", 2, 65); 
    _mibData.addTableObject("sm2400pEntry4", "dot3StatsFCSErrors", 3, 65); 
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

    // Management table row giving port type, admin and in-use speed/duplex, and admin and in-use
    // flow control; the toggle buttons write back to it.
    _mibData.addTable("sm2400pEntry2", ".1.3.6.1.4.1.835.2.1.10.2.1.1", instance1, true);
    _mibData.addTableObject("sm2400pEntry2", "swPortMgtPortType", 2, 2);
    _mibData.addTableObject("sm2400pEntry2", "swPortMgtSpeedDpxAdmin", 3, 2);
    _mibData.addTableObject("sm2400pEntry2", "swPortMgtSpeedDpxInUse", 4, 2);
    _mibData.addTableObject("sm2400pEntry2", "swPortMgtFlowCtrlAdmin", 5, 2);
	_mibData.addTableObject("sm2400pEntry2", "swPortMgtFlowCtrlInUse", 6, 2);
	 
    // Completion from this MibData reaches dataFetchCompleted and, not being the summary one, goes
    // to _updateDetails.
    _mibData.setMibDataUser(this);
    _mibData.fetchData();
  }
  
  /** 
   *  Dispose the detail dialog and release its resources.
   */
  public synchronized void disposeDetails()
  {
    // Each step is guarded, so calling this again or before any details window was opened does
    // nothing further.
    if (_dlg != null) {
      _dlg.dispose();
      _dlg = null;
    }
    if (_mibData != null) {
      // Releases the details MibData; listeners created earlier still hold the old one, so they
      // must not be used after this.
      _mibData.dispose();
      _mibData = null;
    }
    if (_countersDlg != null) {
      _countersDlg.disposeDetails();
      _countersDlg = null;
    }    
    // Clears widget references so they can be collected; _updateDetails returns early because _dlg
    // is now null.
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
   *  Return the device's summary string (displayed in the device's tooltip).
   */
  public String getDeviceSummary()
  {
    // Builds the tooltip text from the summary data, one "label separator value" entry per line.
    String labelSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");

    String model = "sm2400p";

    // Link text maps "1" to up, "2" to down and anything else to unknown, then appends the raw
    // code, e.g. "2" gives the down text followed by "(2)".
    String link = _summMibData.getValue("ifOperStatus", _instance);
    String linkStatus;    
    if (link.equals("1"))
      linkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UP");
	else if (link.equals("2"))
      linkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
	else
      linkStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
    linkStatus += ("(" + link + ")");

    
    String summary = 
      Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") + labelSep + model + "\n" + 
      Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") + labelSep + "Milan 24-Port Intelligent Switch\n" +
      Utils.getResourceString("GUI_COMMON_GROUP_PORTNUM") + labelSep + getSlotIndex() + "\n" +
      Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK") + labelSep + linkStatus + "\n";

    // Speed and duplex lines are added only when the link is up, using the same decoding as
    // elsewhere: in-use "2" gives 10 Mbps full duplex.
    if (link.equals("1")) { // if link is up for speed/duplex information
    String speed = "2";
    String dx = "2";
    String fdxspd = _summMibData.getValue("swPortMgtSpeedDpxInUse", _instance1);
    if (fdxspd.equals("2") || fdxspd.equals("4"))
       dx = "1";
    if (fdxspd.equals("3") || fdxspd.equals("4"))
          speed = "1";
	  
	  String speedStatus;
    if (speed.equals("1"))
      speedStatus = Utils.getResourceString("DEVICE_SUM_COMMON_100MBPS");
	else if (speed.equals("2"))
      speedStatus = Utils.getResourceString("DEVICE_SUM_COMMON_10MBPS");
	else
      speedStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
	  
	  speedStatus += ("(" + speed + ")");
	  
	  String dxStatus ;   
    if (dx.equals("1"))
      dxStatus = Utils.getResourceString("DEVICE_SUM_COMMON_FDX");
	else if (dx.equals("2"))
      dxStatus = Utils.getResourceString("DEVICE_SUM_COMMON_HDX");
	else if (dx.equals("3"))
      dxStatus = Utils.getResourceString("DEVICE_SUM_COMMON_NEG");
	else
      dxStatus = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
	  
	  dxStatus += ("(" + dx + ")");
	
      // Speed and duplex lines follow the model, description, port and link lines.
      summary = summary +
        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SPEED") + labelSep + speedStatus + "\n" +
        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DUPLEX") + labelSep + dxStatus + "\n";
    }

    return summary;    
  }
  
  
  /** 
   *  Return the link status.
   */
  public String getLinkStatus()
  {
    // Last link code from a changed summary fetch, or empty before one arrives.
    return _pLink;
  }
  
  /** 
   *  Return the duplex status.
   */
  public String getDuplexStatus()
  {
    // "1" for full duplex, "2" otherwise, or empty before the first changed summary fetch.
    return _fullDuplex;
  }

  /**
   * Connector code after the port type mapping in dataFetchCompleted; null before the first
   * changed summary fetch.
   */
  public String getConnA()
  {
    return _connA;
  }

  /**
   * Never assigned in the shown code, so it returns null.
   */
  public String getConnB()
  {
    return _connBStr;
  }

  // store an image drawn with highlighted links
  public void setMainImage(BufferedImage bimg) 
  {
   // Only stores the reference; the tile keeps drawing from _buffImage.
   _buffImage1 = bimg;
  }

  /** 
   *  Update the device's bitmap.
   */
   
  private void _updateBitMap()
  {
    // Green when the operational status is "1", gray for every other value.
    Image img;   
    if (_pLink.equals("1"))
      img = green;
    else
      img = gray;

    // Paints the colour square at the top-left corner over the base artwork, then repaints the
    // button so the change shows.
    _buffImage.createGraphics().drawImage(img, 0, 0, null);
	_devButton.repaint();
  }
}
