/*
 * Shows a 24-port switch cabinet: an info panel, software and hardware revisions, editable MIB-2
 * system fields, an uptime readout, and a front-panel picture with status LEDs painted on it and
 * device buttons laid over it. showCabinetView builds these components, paints the starting image
 * into _buffImage, registers this object as the MIB data user and starts a fetch.
 * dataFetchCompleted fills the text fields from the cabinet's own MibData. When called with null
 * and all columns retrieved, it collects and positions the device buttons. On every call it
 * refreshes devices and repaints each DevMilan24 port's LEDs into the shared image that the
 * ImagePanel displays.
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

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class CabMilan24 extends BaseCabinet implements MibDataUser {
    JTextField _descrFld;
    JScrollPane _devScrollPane;


    // constants

    private static String _cabImagefile = "mil-sm2401m.gif";

    // panel components

    private CabinetInfoPanel _cabInfoPanel;
    private JPanel _devPanel;

    private JPanel _cp = null;

    private boolean _changed; 

    JButton _resetCountersBtn;
    EnableDisableControl _SpanningTree;

    // panel components

    //--	Device description and revision

    private DeviceInfoPanel _devInfoPanel;

    private JTextField _swRevText;
    private JTextField _hwRevText;
    private PassiveCheckBox _isPrimaryCB;
    private JButton _primaryBtn;

    private TextEditControl _ipAddress,_subnetMask,_gateway;

    private LabeledStateBox _ICIFStatus;
    private LabeledStateBox _lastGasp;
    private LabeledStateBox _etherLink;

    private JButton _saveBtn, _resetBtn;

	private	TextEditControl _sysContact;
	private	TextEditControl _sysName;
	private	TextEditControl _sysLocation;

	private JTextField _days;
	private JTextField _hours;
	private JTextField _minutes;
	private JTextField _seconds;

    LabeledStateBox _selfTestTBox;
    LabeledStateBox _snmpModuleTBox;

    ImagePanel _cabImagePanel;

    JPanel _bitmapPanel;

    BufferedImage _buffImage = null;
    Image _baseImage = null;
    ImageIcon _icon;

    /**
     * Device buttons by slot, at index slot - 1. dataFetchCompleted fills them and
     * _addPortsToCabinetImage positions them, reading only the first 24 of the 27 entries.
     */
    JButton[] _btn;

    private String[] _portLink = {"2","2","2","2","2","2","2","2","2" };
    private String[] _portDuplex = {"2","2","2","2","2","2","2","2","2"};
    private String[] _portSpeed = {"2","2","2","2","2","2","2","2","2"};
    private String _urlConnA = null;
    private String _urlConnB = null;

    /**
     * Cached LED squares that _createBitmap and _mapLEDs paint onto _buffImage.
     */
    private Image green = Utils.getCachedImage(Utils.SQUARE_GREEN_IMAGE_FILE);
    private Image gray = Utils.getCachedImage(Utils.SQUARE_GRAY_IMAGE_FILE);
    private Image orange = Utils.getCachedImage(Utils.SQUARE_ORANGE_IMAGE_FILE);


    /**
     * Field initializers run after the BaseCabinet constructor returns, so _agentSession is
     * already available here.
     */
    CabinetManager _cm = _agentSession.getCabinetManager();

JButton _ageSetBtn = null;
JTextField _ageTextField = null;



    public CabMilan24(AgentSession agentSession, int cabType, String bia) {
        // The last argument 24 matches the 24 ports that _addPortsToCabinetImage and _mapLEDs lay
        // out.
        super(agentSession, cabType, bia, 24);

        //----------------------------------------------------------------------
        //-- application specific data (SW and HW revision)
        //----------------------------------------------------------------------
        _mibData.addTable("sm2400Entry", ".1.3.6.1.4.1.835.2.1.10.1.2.1");
        _mibData.addTableObject("sm2400Entry","swMainBoardHwVer",2,4);
        _mibData.addTableObject("sm2400Entry","swMainBoardFwVer",3, 2);
        _mibData.addTableObject("sm2400Entry","swAgentBoardHwVer",4,2);
        _mibData.addTableObject("sm2400Entry","swAgentBoardFwVer",5, 2);

        //--for mib2 data--
        _mibData.addTable("sm2400Entry9", ".1.3.6.1.2.1.1");
        // dataFetchCompleted reads these MIB-2 columns back with index 0; the edit controls in
        // showCabinetView also write the three text columns back.
        _mibData.addTableObject("sm2400Entry9","sysUpTime",3,67); 	
        _mibData.addTableObject("sm2400Entry9","sysContact",4, 
                4);
        _mibData.addTableObject("sm2400Entry9","sysName",5, 
                4);
        _mibData.addTableObject("sm2400Entry9","sysLocation",6, 4);

        // -- allocate buttons
        _btn = new JButton[27];

    } // CabMilan24()


/**
 * Builds _buffImage as an RGB copy of the cabinet picture, so LED squares can be painted over it
 * without touching the cached image. It must run before _cabImagePanel is created, because that
 * panel is given this buffer.
 */
private void _createBitmap() {

	Image baseImage = Utils.getCachedImage(_cabImagefile);	

	_buffImage = new BufferedImage(baseImage.getWidth(null), baseImage.getHeight(null), BufferedImage.TYPE_INT_RGB);

	_buffImage.createGraphics().drawImage(baseImage, 0, 0, null);

	if (green != null)
    {
    	// A fixed green square at (299, 111), drawn once here; the LED updates never redraw it.
    	_buffImage.createGraphics().drawImage(green, 299, 111, null);
    }
    
	// Status "2" is not "1", so every port starts with a gray link square and a gray duplex
	// square.
	for (int p=1; p <= 24; p++) _mapLEDs(p, "2", "2");

} // _createBitmap()

/**
 * Places device buttons over the picture with absolute positioning, hence the null layout.
 * Removing all first lets this run again after each full fetch without duplicating buttons.
 */
private void _addPortsToCabinetImage() {

	_cabImagePanel.removeAll();
	_cabImagePanel.setLayout(null);

    // ports are placed in pairs: even index on the lower row, odd index
    // on the upper row; the x position advances after each odd index

    int y1 = 82;
    int y2 = 33;
    int x = 0;

    int x1 = 588;
    int x2 = 790;
    int x3 = 992;

    // Each group of eight ports restarts x at its own base (588, 790 and 992), whatever width the
    // earlier groups used.
    for (int i = 0; i < 24; i++) {
        if (i == 0) {
            x = x1;
        } else if (i == 8) {
            x = x2;
        } else if (i == 16) {
            x = x3;
        }

	// An unknown slot gets no button but still advances x by 49, so later ports keep their place;
	// this applies to every such index, odd or even.
	if (getDeviceType(i+1) == DeviceManager.DEVICE_UNKNOWN) {
	    x += 49; 
	} else {

		_cabImagePanel.add(_btn[i]);
        
        if (( i & 1) == 1) {
            _btn[i].setLocation(x, y2);
        } else {
            _btn[i].setLocation(x, y1);
        }
        
		_btn[i].setSize(_btn[i].getPreferredSize());

        // Example: i = 0 sits at (588, 82) and i = 1 at (588, 33); x then moves right by the
        // button width, ready for i = 2.
        if ((i & 1) == 1) {
            x += _btn[i].getWidth();
        }
	} // else
    }

	_cabImagePanel.repaint();

} // _addPortsToCabinetImage()

    //----------------------------------------------------------------------
    // MibDataUser methods
    //----------------------------------------------------------------------

    public synchronized void dataFetchCompleted(MibData mibData, 
            boolean allTableColumnsRetrieved) {

        // Only this cabinet's own MibData fills the fields below; the null call handles the device
        // buttons instead.
        if (mibData == _mibData) {
            _mibData.getValue("swAgentBoardHwVer",0);

	    // The model is fixed, and the BIA index is passed as the first detail where the other
	    // cabinet passes a serial number.
	    String model =  "SM2400M";
        
            _cabInfoPanel.updateDetails(
                    getBiaIndex(),
                    model, 
                    model);

            _swRevText.setText(_mibData.getValue("swMainBoardFwVer", 0));

            _hwRevText.setText(_mibData.getValue("swMainBoardHwVer", 0)); 

	        _sysContact.updateText(_mibData.getValue("sysContact", 0));
	        _sysName.updateText(_mibData.getValue("sysName",0));
	        _sysLocation.updateText(_mibData.getValue("sysLocation",0));

// sysUpTime (hundredths of a second)
			long sysUpTime=0;
			// A value that does not parse as a long leaves uptime at zero, so all four fields show
			// 0.
			try // to get long from sysUpTime
			{
				sysUpTime = Long.parseLong(_mibData.getValue("sysUpTime", 0));
			} 
			catch (NumberFormatException nfe)
			{
				// use sysUpTime default of 0
			}

			// Example: 9,012,345 hundredths gives 1 day (8,640,000), leaving 372,345. That gives 1
			// hour (360,000), leaving 12,345, then 2 minutes (12,000), leaving 345, and finally 3
			// seconds once the division by 100 drops the leftover hundredths.
			int days = (int)(sysUpTime/8640000);
			sysUpTime -= (days*8640000); 
			int hours = (int)(sysUpTime/360000);
			sysUpTime -= (hours*360000);
			int minutes = (int)(sysUpTime/6000);
			sysUpTime -= (minutes*6000);

			_days.setText(Integer.toString(days));
			_hours.setText(Integer.toString(hours));
			_minutes.setText(Integer.toString(minutes));
			_seconds.setText(Long.toString(sysUpTime/100));
        }


        // A null MibData signals the device-level fetch; buttons are collected and placed only
        // once all table columns are in.
        if (mibData == null) {
	    if (allTableColumnsRetrieved) {


			// get the device buttons for all slots

			for (int i=1; i <= getSlotCount(); i++)
			{
			    _btn[i-1] = getDeviceButton(i);
			    if (_btn[i-1] != null)
				{
				    // Removing before adding keeps exactly one listener on a button that
				    // getDeviceButton returns again on a later fetch.
				    _btn[i-1].removeActionListener(_devBtnListener);
				    _btn[i-1].addActionListener(_devBtnListener);
				} // if (_btn[i-1] != null)
			    else
				{
				    Log.bottomMessage("Null button for device " + i + " cabinet " + getBiaIndex());
				    Log.topMessage(1, "Internal error in CabMilan24.dataFetchCompleted");
				}
			} // for loop to add device buttons

			// Runs after the loop has refreshed _btn, since it reads the button for each of the 24
			// ports.
			this._addPortsToCabinetImage();

	    } // if (allTableColumnsRetrieved)


	    _updateCabinetSummary();

	}

	// Runs after every completion, for either kind of MibData, followed by an LED redraw from the
	// devices' latest status.
	refreshDevices();

	_updateLEDs();

	// _cp is null until showCabinetView has built the view.
	if (_cp != null) {
	    _cp.revalidate();
	    _cp.repaint();


        }

    } // dataFetchCompleted()

    
/**
 * Redraws the two LED squares of each slot whose device is a DevMilan24, using its link and duplex
 * status. Other slots keep whatever was last painted, and a repaint then shows the changed buffer.
 */
private void _updateLEDs () {

	// Update the image

	boolean changed = false;
	for (int i = 1; i <= getSlotCount(); i++)
	{
		BaseDevice port = getDevice(i);
		if (port != null && port instanceof DevMilan24)
		{
			DevMilan24 _Port = (DevMilan24)port;
			_mapLEDs(i, _Port.getLinkStatus(), _Port.getDuplexStatus());			
		}
	}

	_cabImagePanel.repaint();

} // _updateLEDs()


    public void dataFetchError(MibData mibData, int errorIndex) {
    } // dataFetchError()

    //----------------------------------------------------------------------
    // BaseCabinet methods
    //----------------------------------------------------------------------

    public synchronized JPanel showCabinetView() {
	_cp = new JPanel();
	_cp.setLayout(new BoxLayout(_cp, BoxLayout.Y_AXIS));

	//----------------------------------------------------------------------
	// 	CABINET VIEW
	//----------------------------------------------------------------------
	// 1.) the overall cabinet information
	// 2.) the panel layout

	JPanel pan1 = Utils.createFixedHeightJPanel();
	pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

    ActionListener setBtnAL = new ActionListener()
    {
        public void actionPerformed(ActionEvent ae)
	{
		_setDescription();
	}
    };

    ActionListener hlpBtnAL = AppUtils.createHelpBtnActionListener("sm800.html");


    // Refresh re-reads the cabinet MIB data and refreshes devices; the completion callback then
    // repaints the LEDs.
    ActionListener refreshBtnAL = new ActionListener()
    {
        public void actionPerformed(ActionEvent ae)
	{
	    _mibData.fetchData();
	    refreshDevices();
	}
    };

	_cabInfoPanel = new CabinetInfoPanel(setBtnAL, Utils.getResourceString("GUI_COMMON_TOOLTIP_HELP_CABINET"),
    	hlpBtnAL, refreshBtnAL);
    pan1.add(_cabInfoPanel);

	//----------------------------------------------------------------------	
	// 2.) Panel layout
	//----------------------------------------------------------------------	
	JPanel pan2 = Utils.createFixedHeightJPanel();
	pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

	JPanel pan21 = new JPanel();
	pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

	//----------------------------------------------------------------------
    // 3.) SW / HW Revision panels	
    //----------------------------------------------------------------------
    JPanel pan3 = Utils.createFixedHeightJPanel();
    pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
	// app specific MIB data
    
    // sw rev panel
    JPanel swRevPanel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_SW_REV"));
    _swRevText = Utils.createNonEditJTextField(10);
    _swRevText.setToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SW_REV"));
    swRevPanel.add(_swRevText);

    // hw rev panel
    JPanel hwRevPanel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_HW_REV"));
    _hwRevText = Utils.createNonEditJTextField(10);
    _hwRevText.setToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_HW_REV"));
    hwRevPanel.add(_hwRevText);    

    pan3.add(swRevPanel);
    pan3.add(hwRevPanel);

	// mib-2 data

	JPanel mib2Panel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_MIB2_DATA"));
	mib2Panel.setLayout(new BoxLayout(mib2Panel, BoxLayout.Y_AXIS));
	mib2Panel.setAlignmentY(Component.TOP_ALIGNMENT);

	JPanel scrollLabel = Utils.createScrollableLabel(2, 25, Utils.getResourceString("GUI_CPSMM100_LABEL_MIB2_DATA"));
	scrollLabel.setAlignmentX(Component.LEFT_ALIGNMENT);

	JPanel sysTextGroup  = new JPanel(new GridLayout(3, 1, 0, 0));
	sysTextGroup.setAlignmentX(Component.LEFT_ALIGNMENT);

    	_sysContact = new TextEditControl(20, Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_CONTACT"));
    _sysContact.setTextToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SYS_CONTACT"));
    // The control's action writes the edited text back to the sysContact object; sysName and
    // sysLocation below work the same way.
    _sysContact.setActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent ae)
	{
	    _mibData.setValue("sysContact",_sysContact.getText());
	}
    });

	_sysName = new TextEditControl(20, Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
    _sysName.setTextToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SYS_NAME"));
    _sysName.setActionListener(new ActionListener()
    {
	public void actionPerformed(ActionEvent ae)
	{
	    _mibData.setValue("sysName",_sysName.getText());

	}
    });

	_sysLocation = new TextEditControl(20, Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_LOCATION"));
    _sysLocation.setTextToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SYS_LOCATION"));
    _sysLocation.setActionListener(new ActionListener()
    {
        public void actionPerformed(ActionEvent ae)
	{
	    _mibData.setValue("sysLocation",_sysLocation.getText());
	}
    });

	sysTextGroup.add(_sysContact);
	sysTextGroup.add(_sysName);
	sysTextGroup.add(_sysLocation);

	// sys uptime
	GroupBox sysUptime = new GroupBox("SysUpTime");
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

//----------------------------------------------------------------------	
// 4.) Bitmap panel
//----------------------------------------------------------------------	
JPanel pan4 = Utils.createFixedHeightJPanel();
pan4.setLayout(new FlowLayout(FlowLayout.LEADING));

// The buffer must exist before the ImagePanel is built around it, and all later LED painting goes
// into this same buffer.
_createBitmap(); // initialize
_cabImagePanel = new ImagePanel(_buffImage);	
_cabImagePanel.setShowImage(true);

_cabImagePanel.addMouseMotionListener(new MouseMotionAdapter()
{

  public void mouseMoved(MouseEvent e)
  {

	String tooltip = null;
	int x = e.getX();
	int y = e.getY();

	// Two columns of 16-pixel hot spots in image coordinates, x 223 to 238 and x 241 to 256, each
	// split into an upper and a lower square at y 101/102. Anywhere else the tooltip becomes null,
	// which removes it.
	if (x >= 223 && x <= 238)
	{
		if (y >= 86 && y <= 101)
		{
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
		}
		else if (y >= 102 && y <= 117)
		{
			tooltip = Utils.getResourceString("GUI_SMACF100_TOOLTIP_LED_PORT_DUPLEX");
		}
	}
	else if (x >= 241 && x <= 256)
	{
		if (y >= 86 && y <= 101)
		{
			tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
		}
		else if (y >= 102 && y <= 117)
		{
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

cabPanel.add(pan4);	

	_cp.add(pan1);
	_cp.add(pan2);
	_cp.add(pan3);
	_cp.add(_cabScrollPane);

	
//	Read-only mode
	if (_agentSession.isReadOnlyMode())
	{
	    // Only the cabinet info panel and, when present, the reset-counters button are locked; the
	    // MIB-2 edit controls are left as built.
	    _cabInfoPanel.setEditable(false);
	    if (_resetCountersBtn != null)
	    {
	        _resetCountersBtn.setEnabled(false);
	    }
	}

	// Registered before fetching so the completion reaches dataFetchCompleted, which needs the
	// text fields and image panel built above.
	_mibData.setMibDataUser(this);
	_mibData.fetchData();

	addDevices();

	return _cp;

    } // showCabinetView()


/**
 * Shows a fixed catalog number rather than an alert summary, and only when the inherited text area
 * exists.
 */
private void _updateCabinetSummary()
{
    if (_cabSummaryTextArea != null)
    {
        String summary = "Catalog Number : SM2400M-STK\n";
        _cabSummaryTextArea.setText(summary);
    }
} // _updateCabinetSummary()


private void _setDescription()
{
	_cabInfoPanel.getCabinetDesc();
} // _setDescription()

/**
 * Paints one port's link square, and its duplex square 17 pixels below, into _buffImage; the image
 * panel shows the change after its next repaint.
 */
private void _mapLEDs(int portno, String linkact, String duplex) {

	// Map the Link Up/Down and the Duplex

    int x = 358 + (portno - 1) / 2 * 18;

    int y;

    // Odd ports use the lower row (link at y 102, duplex at 119), and even ports the upper row
    // (link at 67, duplex at 84).
    if (( portno & 1) == 1) y = 102;
    else y = 67;

    Image img;

    if (linkact.equals("1")) {
        
        img = green;
    } else {
        img = gray;
    }

    _buffImage.createGraphics().drawImage(img, x, y, null);

	y += 17;

	img = gray;

	// Duplex shows orange only while the link is also "1", so a down link always leaves both
	// squares gray.
	if (duplex.equals("1") && linkact.equals("1")) {
		img = orange;
	}

	_buffImage.createGraphics().drawImage(img, x, y, null);

} // _mapLEDs()


} // class CabMilan24
