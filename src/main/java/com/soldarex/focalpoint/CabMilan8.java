package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.CabinetInfoPanel;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.EnableDisableControl;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.ImagePanel;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Log;
import com.soldarex.focalpoint.utils.PassiveCheckBox;
import com.soldarex.focalpoint.utils.TextEditControl;
import com.soldarex.focalpoint.utils.Utils;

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
* The CabMilan8 class defines how an SM801P cabinet is to be presented to the
* user. This includes objects such as the title, graphic depiction of front
* panel, and all routing of user interactions with the graphic image, to the
* managed objects within the cabinet.
*/
public class CabMilan8 extends BaseCabinet implements MibDataUser
{
	JTextField _descrFld;

	JScrollPane _devScrollPane;

	private static String _cabImagefile = "mil-sm801p.gif";

	private CabinetInfoPanel _cabInfoPanel;

    private JPanel _devPanel;
    
    private JPanel _cp = null;

	private boolean _changed;

	JButton _resetCountersBtn;

	EnableDisableControl _SpanningTree;

    private DeviceInfoPanel _devInfoPanel;

    private JTextField _swRevText;
    private JTextField _hwRevText;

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
	JButton[] _btn;
	private String[] _portLink = {"2","2","2","2","2","2","2","2","2"};
	private String[] _portDuplex = {"2","2","2","2","2","2","2","2","2"};
	private String[] _portSpeed = {"2","2","2","2","2","2","2","2","2"};

	private String _urlConnA = null;
	private String _urlConnB = null;
	
	private Image green = Utils.getCachedImage(Utils.SQUARE_GREEN_IMAGE_FILE);
	private Image gray = Utils.getCachedImage(Utils.SQUARE_GRAY_IMAGE_FILE);
	private Image orange = Utils.getCachedImage(Utils.SQUARE_ORANGE_IMAGE_FILE);

	CabinetManager _cm = _agentSession.getCabinetManager();

	JButton _ageSetBtn = null;
	JTextField _ageTextField = null;

	DevSM801AdvMgmt _advMgmt = null;
	JButton _advMgmtBtn = null;

	/**
	* Constructs the display for this SM801P cabinet.
	*
	* @param	session	Associated AgentSession object.
	* @param	cabType	Type of this cabinet.
	* @param	bia		Base index assigned to this cabinet.
	*/
	public CabMilan8(AgentSession session, int cabType, String bia)
	{
		// The slot count of 9 covers eight copper ports in slots 1-8 and the uplink port in slot
		// 9.
		super( session, cabType, bia, 9);

		// Registers the table objects that dataFetchCompleted later reads by name; a name used
		// there but not added here has nothing to read.
		_mibData.addTable("sm800Entry",".1.3.6.1.4.1.835.6.10.2.1.2.1");
		_mibData.addTableObject("sm800Entry","swMainBoardHwVer",2,4);
		_mibData.addTableObject("sm800Entry","swMainBoardFwVer",3,2);
		_mibData.addTableObject("sm800Entry","swAgentBoardHwVer",4,2);
		_mibData.addTableObject("sm800Entry","swAgentBoardFwVer",5,2);

		// Second table for the system group, so uptime and the contact, name and location strings
		// are fetched alongside the board versions.
		_mibData.addTable("sm800Entry9", ".1.3.6.1.2.1.1");
		_mibData.addTableObject("sm800Entry9","sysUpTime",3,67);
		_mibData.addTableObject("sm800Entry9","sysContact",4,4);
		_mibData.addTableObject("sm800Entry9","sysName",5,4);
		_mibData.addTableObject("sm800Entry9","sysLocation",6,4);

		// Sized to 11, more than the 9 slots filled in dataFetchCompleted; indices 0-7 hold ports
		// 1-8 and index 8 holds the uplink port.
		_btn = new JButton[11];
	}

	/**
	* Method will setup the bitmap for the SM801P cabinet based on the base
	* image and other information.
	*/
	private void _createBitmap()
	{
	   	Image baseImage = Utils.getCachedImage(_cabImagefile);
	  	// Copies the cached base image into a private RGB buffer so LED squares can be painted
	  	// over it without altering the shared cached image.
	  	_buffImage = new BufferedImage(baseImage.getWidth(null), baseImage.getHeight(null), BufferedImage.TYPE_INT_RGB);
	    _buffImage.createGraphics().drawImage(baseImage,0,0,null);

		if(green!=null)
			_buffImage.createGraphics().drawImage(green,140,98,null);

		// Paints the initial LED state before any data arrives: copper ports get speed and link
		// "2", the uplink gets duplex "1", so its duplex LED starts orange.
		for(int p=1; p<=9; p++)
		{
			if(p < 9)
				_mapLEDs(p,"2","2","2");
			else
				_mapLEDs(p,"2","2","1");
		}
	}

	/**
	* This method will add the device buttons to the cabinet image.
	*/
	private void _addPortsToCabinetImage()
	{
		// Rebuilds the overlay from scratch because it runs again each time the cabinet look
		// changes; without removeAll, buttons would pile up.
		_cabImagePanel.removeAll();
		// Null layout so each button keeps the absolute pixel position set below, aligned with the
		// ports drawn in the image.
		_cabImagePanel.setLayout(null);

		int y = 60;
		int x = 437;

		// UPLINK FIBER PORT
		if (getDeviceType(9) != 1003 )
		{
			_cabImagePanel.add(_btn[8]);

			_btn[8].setLocation(x, y);
			_btn[8].setSize(_btn[8].getPreferredSize());
			x += 91;
		}
		else
			x += 91;

		// Slots 1-8 map to _btn[0..7]; an empty copper slot reserves 49 pixels, while a filled one
		// advances by its button width.
		for(int i=0; i<8; i++)
		{
			if (getDeviceType(i+1) != 1003 )
			{

				_cabImagePanel.add(_btn[i]);

				_btn[i].setLocation(x, y);
				_btn[i].setSize(_btn[i].getPreferredSize());
				x += _btn[i].getWidth();
			}
			else
				x += 49;
		}

		_cabImagePanel.repaint();
	}

	/**
	 * This method gets called from MibData to report that our data fetch
	 * completed.
	 * @param md the MibData we're reporting on.
	 * @param changed true if the MibData record changed.
	 */
	public synchronized void dataFetchCompleted(MibData md, boolean changed)
	{
		String model;

		    
		if (md == _mibData) 
		{
		   	// The value read here is discarded; the model string is always "SM801P".
		   	_mibData.getValue("swAgentBoardHwVer",0);
		   	model = "SM801P";

			_cabInfoPanel.updateDetails(getBiaIndex(), model, model );

			_swRevText.setText( _mibData.getValue("swMainBoardFwVer",0) );
			_hwRevText.setText(_mibData.getValue("swMainBoardHwVer",0) );

			_sysContact.updateText( _mibData.getValue("sysContact",0) );
			_sysName.updateText( _mibData.getValue("sysName",0) );
			_sysLocation.updateText( _mibData.getValue("sysLocation",0) );

			//update the time elements of this cabinet
			long sysUpTime = 0;

			try	{
				// A missing or non-numeric value leaves the uptime at 0, so all four fields show
				// 0.
				sysUpTime = Long.parseLong(_mibData.getValue("sysUpTime",0));
			}
			catch(NumberFormatException e) { }

			// sysUpTime is in hundredths of a second, so one day is 8,640,000 ticks. For example,
			// 9,000,000 gives 1 day, 0 hours, 6 minutes and 0 seconds.
			int days = (int)(sysUpTime / (24*60*60*100));
			sysUpTime -=  days * (24*60*60*100);

			int hours = (int)(sysUpTime / (60*60*100));
			sysUpTime -=  hours * (60*60*100);

			int minutes = (int)(sysUpTime / (60*100));
			sysUpTime -=  minutes * (60*100);

			_days.setText(Integer.toString(days));
			_hours.setText(Integer.toString(hours));
			_minutes.setText(Integer.toString(minutes));
			_seconds.setText(Long.toString(sysUpTime/100));

		}
	    
		// The advanced management button is shown from firmware 1.21 on
		String fw = _mibData.getValue("swMainBoardFwVer",0);
		// A version like "v1.21" splits into "v1" and "21"; substring(1) drops the leading
		// character before parsing the major number. Text without a leading character or with
		// non-numeric parts leaves the button as it is.
		StringTokenizer st = new StringTokenizer(fw, ".");
		if( st.hasMoreTokens() ) try
		{
			String token = st.nextToken();
			String maj_ver_str = token.substring(1);
			int maj_ver = Integer.parseInt(maj_ver_str);
			// If there is no minor part, -1 keeps a plain major version of 1 below the 1.21
			// threshold.
			int min_ver = -1;
			if( st.hasMoreTokens() )
			{
				token = st.nextToken();
				min_ver = Integer.parseInt(token);
			}
			if( maj_ver > 1 || (maj_ver == 1 && min_ver >= 21) )
				_advMgmtBtn.setVisible(true);
		}
		catch(NumberFormatException e) { }

		// A null md marks a cabinet-level update rather than the completion of this cabinet's own
		// MIB fetch.
		if (md == null ) 
		{
			if( changed ) // Cabinet-level and device look has just changed.
			{
				// Init the buttons and their corresponding images base on fetched data.
				for (int i=1; i<= getSlotCount(); i++)
				{
				  	// Each slot's button is fetched again on every change; removing the shared
				  	// listener first keeps one listener on a button that is handed out again.
				  	_btn[i-1] = getDeviceButton(i);

					if (_btn[i-1] != null) 
					{
						_btn[i-1].removeActionListener(_devBtnListener);
						_btn[i-1].addActionListener(_devBtnListener);

					}
					else
					{
						Log.bottomMessage("Null button for device " + i + " cabinet " + getBiaIndex());
						Log.topMessage(1,"Internal error in CabMilan8.dataFetchCompleted");
					}
				}

				// Must follow the button fill-in above, because placement reads _btn entries.
				_addPortsToCabinetImage();
			}

			_updateCabinetSummary();
		}

		//update all ports based on the new MIB Data
		refreshDevices();

		//update the LEDs on the cabinet image
		_updateLEDs();

		// Null until showCabinetView has built the panel.
		if(_cp != null) {
			_cp.revalidate();
			_cp.repaint();
		}
	}

	/**
	* Method will update the port LEDs based on the SNMP results from update
	*/
	private void _updateLEDs()
	{
		boolean changed = false;

		for(int i=1; i<=getSlotCount(); i++)
		{
		   	BaseDevice port = getDevice(i);

			// Only DevMilan8 devices report speed, link and duplex; other devices keep their
			// previous LED images.
			if((port != null) && (port instanceof DevMilan8))
			{
				DevMilan8 _Port = (DevMilan8)port;

				_mapLEDs(i,_Port.getSpeedStatus(),_Port.getLinkStatus(),_Port.getDuplexStatus());
			}
		}

		_cabImagePanel.repaint();
	}

	/**
	* This method gets called from MibData to report that our data fetch
	* failed.
	* @param md the MibData we're reporting on.
	* @param code error code (currently ignored).
	*/
	public void dataFetchError(MibData md, int code) 
	{
	}


	/**
	* Builds the GUI that will be displayed when this cabinet is chosen.
	*
	* @return	JPanel	 	Unique and appropriate information for this cabinet
	* 				 	 	as a single JPanel.
	*/
	public synchronized JPanel showCabinetView()
	{
		//make new instance of the main panel
		_cp = new JPanel();
		// Rebuilt on each call, so the fields below point at the newest view's widgets.
		_cp.setLayout(new BoxLayout(_cp,BoxLayout.Y_AXIS));

		/* Make a cabinet info entry panel at the top for the user to set
		* the cabinet's text description (name/site name/engineer name etc.)*/
		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

		ActionListener setBtnAL = new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				_setDescription();
			}
		};

		ActionListener hlpBtnAL = AppUtils.createHelpBtnActionListener( "sm800.html" );

		ActionListener refreshBtnAL = new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				_mibData.fetchData(); // Fetch cabinet data
				refreshDevices();
			}
		};

		_cabInfoPanel = new CabinetInfoPanel(setBtnAL, Utils.getResourceString("GUI_COMMON_TOOLTIP_HELP_CABINET"), hlpBtnAL, refreshBtnAL);
		pan1.add(_cabInfoPanel);
		///////////////////////////////////////////////////////////////////////

		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel pan21 = new JPanel();
		pan21.setLayout(new BoxLayout(pan21,BoxLayout.X_AXIS));

		///////////////////////////////////////////////////////////////////////

		JPanel pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new FlowLayout(FlowLayout.LEADING));

		// ////////////////////////////////////////////////////////////////////////
		// ////////////////////////////////////////////////////////////////////////

		JPanel swRevPanel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_SW_REV"));

		_swRevText = Utils.createNonEditJTextField(10);
		_swRevText.setToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SW_REV"));

		swRevPanel.add(_swRevText);

		JPanel hwRevPanel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_HW_REV"));

		_hwRevText = Utils.createNonEditJTextField(10);
		_hwRevText.setToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_HW_REV"));

		hwRevPanel.add(_hwRevText);

		JPanel pan1b = new JPanel(new GridLayout( 2, 2 ));
		pan1b.setAlignmentX(JPanel.LEFT_ALIGNMENT);

			ActionListener _devAL = new ActionListener()
			{
			  	public void actionPerformed(ActionEvent e)
			  	{
					showAdvMgmtGui();
				}
			};

			_advMgmtBtn = new JButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_BTN"));
			_advMgmtBtn.addActionListener(_devAL);

			new JPanel();

			pan1b.add(swRevPanel);
			pan1b.add(hwRevPanel);
			pan1b.add(_advMgmtBtn);

			// Hidden until a fetched firmware version of at least 1.21 makes dataFetchCompleted
			// show it.
			_advMgmtBtn.setVisible(false);

		pan3.add(pan1b);

		// ////////////////////////////////////////////////////////////////////////
		// ////////////////////////////////////////////////////////////////////////

		JPanel mib2Panel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_MIB2_DATA"));

		mib2Panel.setLayout(new BoxLayout(mib2Panel,BoxLayout.Y_AXIS));
		mib2Panel.setAlignmentY(JPanel.TOP_ALIGNMENT);

			JPanel scrollLabel = Utils.createScrollableLabel(2, 25, Utils.getResourceString("GUI_CPSMM100_LABEL_MIB2_DATA"));
			scrollLabel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

			JPanel sysTextGroup = new JPanel( new GridLayout(3,1,0,0) );
			sysTextGroup.setAlignmentX(JPanel.LEFT_ALIGNMENT);

				_sysContact = new TextEditControl(20,Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_CONTACT"));
				_sysContact.setTextToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SYS_CONTACT"));

				_sysContact.setActionListener( 
				new ActionListener() 
				{
					public void actionPerformed(ActionEvent e) 
					{
						_mibData.setValue("sysContact",_sysContact.getText());
					}
				});

				_sysName = new TextEditControl(20,Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
				_sysName.setTextToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SYS_NAME"));

				_sysName.setActionListener( new ActionListener() 
				{
					public void actionPerformed(ActionEvent e) 
					{
						_mibData.setValue("sysName",_sysName.getText());
					}
				});

				_sysLocation = new TextEditControl(20,Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_LOCATION"));
				_sysLocation.setTextToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SYS_LOCATION"));

				_sysLocation.setActionListener( new ActionListener() 
				{
					public void actionPerformed(ActionEvent e) 
					{
						_mibData.setValue("sysLocation",_sysLocation.getText());
					}
				});

			sysTextGroup.add(_sysContact);
			sysTextGroup.add(_sysName);
			sysTextGroup.add(_sysLocation);

			JPanel sysUptime = new GroupBox("SysUpTime");
			sysUptime.setLayout(new FlowLayout(FlowLayout.LEADING,0,0));
			sysUptime.setAlignmentX(JPanel.LEFT_ALIGNMENT);

				JPanel daysPanel = new JPanel( new  FlowLayout(FlowLayout.LEADING) );
				JLabel tmpLbl = new JLabel("D");
				daysPanel.add(tmpLbl);

				_days = Utils.createNonEditJTextField(4);
				daysPanel.add(_days);

				JPanel hoursPanel = new JPanel( new  FlowLayout(FlowLayout.LEADING) );
				tmpLbl = new JLabel("H");
				hoursPanel.add(tmpLbl);

				_hours = Utils.createNonEditJTextField(2);
				hoursPanel.add(_hours);

				JPanel minutesPanel = new JPanel( new  FlowLayout(FlowLayout.LEADING) );
				tmpLbl = new JLabel("M");
				minutesPanel.add(tmpLbl);

				_minutes = Utils.createNonEditJTextField(2);
				minutesPanel.add(_minutes);

				JPanel secondsPanel = new JPanel( new  FlowLayout(FlowLayout.LEADING) );
				tmpLbl = new JLabel("S");
				secondsPanel.add(tmpLbl);

				_seconds = Utils.createNonEditJTextField(2);
				secondsPanel.add(_seconds);

			sysUptime.add(daysPanel);
			sysUptime.add(hoursPanel);
			sysUptime.add(minutesPanel);
			sysUptime.add(secondsPanel);

		pan3.add(sysTextGroup);
		pan3.add(sysUptime);

		///////////////////////////////////////////////////////////////////////

		JPanel pan4 = Utils.createFixedHeightJPanel();
		pan4.setLayout(new FlowLayout(FlowLayout.LEADING));

		_createBitmap();

		_cabImagePanel = new ImagePanel(_buffImage);
		_cabImagePanel.setShowImage(true);

		_cabImagePanel.addMouseMotionListener(new MouseMotionAdapter()
		{
			public void mouseMoved(MouseEvent e)
			{
			  	String tooltip = null;

				int x = e.getX();
				int y = e.getY();

				//Uplink Module Port LEDs
				if(x >= 223 && x <= 238)
				{
					if(y >= 86 && y <= 101)
						tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
					else if(y >= 102 && y <= 117)
						tooltip = Utils.getResourceString("GUI_SMACF100_TOOLTIP_LED_PORT_DUPLEX");
				}
				else if(x >= 241 && x <= 256) //fiber LEDs
				{
					if(y >= 86 && y <= 101)
						tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
					else if(y >= 102 && y <= 117)
						tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACTIVITY");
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

		if (_agentSession.isReadOnlyMode()) 
		{
			_cabInfoPanel.setEditable(false);
			if (_resetCountersBtn != null)
				_resetCountersBtn.setEnabled(false);
		}		   

		// Register as the listener before fetching, so the completion callback reaches this view.
		_mibData.setMibDataUser(this);
		_mibData.fetchData();

		// Called after the fetch request, so the results may arrive before or after the devices
		// are added.
		addDevices();

		return _cp;
	}

	/**
	* Update the cabinet summary text of this cabinet view panel.
	*/
	private void _updateCabinetSummary()
	{
		if(_cabSummaryTextArea != null) {
			String summary;

			summary  = "Catalog Number : "+AppUtils.getDeviceModel("SM801P", _mibData.getValue("swAgentBoardHwVer",0))+"\n";

			_cabSummaryTextArea.setText(summary);
		}
	}

	/**
	 * Reads the cabinet description from the cabinet info panel.
	 */
	private void _setDescription()
	{
		_cabInfoPanel.getCabinetDesc();
	}

	/**
	* Updates the LEDs on the front panel based on the values from the MIB
	* (via snmp results)
	*
	* @param	portno		to determine the LED to update
	* @param	speedVal	to determine the speed, if copper
	* @param	linkVal		to determine if link is up or down
	* @param	duplexVal	to determine the duplex, if full
	*/
	private void _mapLEDs(int portno, String speedVal, String linkVal, String duplexVal)
	{
		int x;
		int y;

		// Copper port LEDs are spaced 17 pixels apart starting at x=220; port 9, the uplink, sits
		// at x=201.
		if(portno < 9)
		{
			// Calclate x coordinates for portno > 0
			// Port  : 1   2   3   4   5   6   7   8
			// x coor: 220 237 254 271 288 305 322 339
			x = 220 + ( portno - 1 ) * 17;
		}
		else
			x = 201;

		// Calculate y coordinate for top LED
		y = 65;

		Image img;

		// The top LED goes green only when the speed value and the link value are both "1".
		if( speedVal.equals("1") && linkVal.equals("1") )
		  img=green;
		else
		  img=gray;

		//portno == 9 is the uplink module port, whose top LED is not drawn
		if(portno < 9)
			_buffImage.createGraphics().drawImage(img, x, y, null);

		y = 86;

		// Link LED
		// The Link LED will turn solid green when  a link is detected.
		// The Link LED will be OFF (dark) when no valid link is detected.
		if( linkVal.equals("1") )
		  img=green;
		else
		  img=gray;

		_buffImage.createGraphics().drawImage(img, x, y, null);

		//duplex LED
		y = 107;
		img = gray;

		// The uplink port's duplex LED follows duplexVal alone, while copper ports show orange
		// only when the link is also up.
		if(duplexVal.equals("1") && (linkVal.equals("1") || portno == 9))
		  img = orange;

		 _buffImage.createGraphics().drawImage(img, x, y, null);
	}
	
	private void showAdvMgmtGui()
	{
		// Created once on first use and reused; disposeCabinet disposes it.
		if( _advMgmt == null ) {
			_advMgmt = new DevSM801AdvMgmt(_agentSession, null);
		}
		_advMgmt.showDetails();
	}

	public synchronized void disposeCabinet()
	{

		super.disposeCabinet();
		if (_advMgmt != null)
			_advMgmt.disposeDetails();
	}

}
