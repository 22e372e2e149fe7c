/*
 * Shows a 24-port switch cabinet: a drawn front panel with per-port LEDs, port buttons placed over
 * the image, version fields, uptime, and editable MIB-II contact, name and location fields. The
 * constructor registers two tables, one for board hardware and firmware versions and one for the
 * MIB-II system group. showCabinetView creates every field, the bitmap and the image panel, then
 * registers with _mibData and fetches, so it has to run before dataFetchCompleted.
 * dataFetchCompleted fills the text fields when given its own MibData, and collects and re-places
 * the port buttons when given null with checkDevChange. On every call it redraws the LEDs from
 * DevMilan24 devices and repaints.
 */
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

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class CabMilan24 extends BaseCabinet
					    implements MibDataUser
{
    //--------------------- PRIVATE MEMBERS
    JTextField _descrFld;
    JScrollPane _devScrollPane;
    
    /**
     * Base picture copied into _buffImage; all LED squares are then drawn over it.
     */
    private static String _cabImagefile = "mil-sm2401m.gif";
    private CabinetInfoPanel _cabInfoPanel;
	
	private JPanel _devPanel;
	
	private JPanel _cp = null;
	private boolean _changed;
	
	JButton _resetCountersBtn;
	
	EnableDisableControl _SpanningTree;
    
    /*-------------------
    ** Set Info Panel
    */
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
    
    /*--------------------
     ** Cabinet Panel
     */

	ImagePanel _cabImagePanel;
	JPanel _bitmapPanel;
	BufferedImage _buffImage = null;
	Image _baseImage = null;
	ImageIcon _icon;
	
	JButton[] _btn;
	
    private String _portLink[] = {
    		                      "2", 
    		                      "2", 
    		                      "2", 
    		                      "2", 
    		                      "2", 
    		                      "2", 
    		                      "2", 
    		                      "2", 
    		                      "2"
    		                     };
    private String _portDuplex[] = {
    		                        "2", 
    		                        "2", 
    		                        "2", 
    		                        "2", 
    		                        "2", 
    		                        "2", 
    		                        "2", 
    		                        "2", 
    		                        "2"
    		                       };
    private String _portSpeed[] =  {
    		                        "2", 
    		                        "2", 
    		                        "2", 
    		                        "2", 
    		                        "2", 
    		                        "2", 
    		                        "2", 
    		                        "2", 
    		                        "2"
    		                       };    

    private String _urlConnA=null;
    private String _urlConnB=null;    
    
	/**
	 * LED colours: green for an active link, gray for off, and orange for duplex while the link is
	 * up.
	 */
	private Image green = Utils.getCachedImage(Utils.SQUARE_GREEN_IMAGE_FILE);
	private Image gray = Utils.getCachedImage(Utils.SQUARE_GRAY_IMAGE_FILE);
	private Image orange = Utils.getCachedImage(Utils.SQUARE_ORANGE_IMAGE_FILE);
	
	/**
	 * Field initializers run after the super(...) call returns, so _agentSession is read only once
	 * the BaseCabinet constructor has run.
	 */
	CabinetManager _cm = _agentSession.getCabinetManager();
	JButton _ageSetBtn = null;
	JTextField _ageTextField = null; 

    /*---------------------------------------------------------------------------
     * METHOD: CabMilan24
     * DESC: Class constructor
     *---------------------------------------------------------------------------*/
    public CabMilan24(AgentSession agentSession, int cabinetType, String biaIndex)
    {
        super(agentSession, cabinetType, biaIndex, 24);

        // grab top level root nodes
        _mibData.addTable("sm2400Entry", ".1.3.6.1.4.1.835.2.1.10.1.2.1");
        _mibData.addTableObject("sm2400Entry", "swMainBoardHwVer", 2, 4);
        _mibData.addTableObject("sm2400Entry", "swMainBoardFwVer", 3, 2);
        _mibData.addTableObject("sm2400Entry", "swAgentBoardHwVer", 4, 2);
        _mibData.addTableObject("sm2400Entry", "swAgentBoardFwVer", 5, 2);
        
        _mibData.addTable("sm2400Entry9", ".1.3.6.1.2.1.1");
        _mibData.addTableObject("sm2400Entry9", "sysUpTime", 3, 67);   
        _mibData.addTableObject("sm2400Entry9", "sysContact", 4, 4);
        _mibData.addTableObject("sm2400Entry9", "sysName", 5, 4);
        _mibData.addTableObject("sm2400Entry9", "sysLocation", 6, 4);

        // Holds 27 entries; dataFetchCompleted fills indices 0 to getSlotCount()-1 and
        // _addPortsToCabinetImage places indices 0 to 23.
        _btn = new JButton[27];
    }
    
    private void _createBitmap()
    {
    	Image baseImage = Utils.getCachedImage(_cabImagefile);
    	
    	//---- Create a 'currentImage' that we can modify with the base image elements, then replace the current one in the graphics.
		_buffImage = new BufferedImage(baseImage.getWidth(null), baseImage.getHeight(null), BufferedImage.TYPE_INT_RGB);
		
		//---- Draw the base image
		_buffImage.createGraphics().drawImage(baseImage, 0, 0, null);
		
		// A green square is drawn once at the fixed point (299,111); nothing in this class redraws
		// it later.
		Image img = green;
		
		if (img != null)
		{
        	_buffImage.createGraphics().drawImage(img, 299, 111, null);
		}
    
		
		// Each port starts with link "2" and duplex "2", which _mapLEDs draws as gray in both LED
		// rows until real device data arrives.
		for (int p=1; p<=24; p++)
		{
			_mapLEDs(p, "2", "2");
		}
    }
    
    private void _addPortsToCabinetImage()
    {
		_cabImagePanel.removeAll();
		// With a null layout, placement comes only from setLocation and setSize, so the buttons
		// stay aligned with the pixels of the picture.
		_cabImagePanel.setLayout(null);
		// Even indices go on the lower row (y 82) and odd indices on the upper row (y 33).
		int y1 = 82;
		int y2 = 33;
		
		int x = 0;
		
		//---- Set the start location for the swatches
		int x1 = 588;		
		// Ports come in three groups of eight: indices 0, 8 and 16 reset x to 588, 790 and 992.
		int x2 = 790;
		int x3 = 992;
		
		for (int i=0; i<24; i++)
		{
			if (i==0)
				x = x1;
			else
				if (i==8)
				{
					x = x2;
				}
				else
					if (i==16)
					{
						x = x3;
					}
			// A slot whose device type is 1003 gets no button, and x moves 49 pixels instead, so
			// one missing pair moves x by 98.
			if (getDeviceType(i+1) != 1003)
			{
				_cabImagePanel.add(_btn[i]);						
				// x moves only after the odd (upper) button, so each even/odd pair shares a
				// column. For example, index 0 sits at (588,82), index 1 at (588,33), and index 2
				// starts the next column.
				if((i & 1) == 1)
				{
					_btn[i].setLocation(x, y2);				
				}
				else
				{
					_btn[i].setLocation(x, y1);				
				}
				// Under a null layout nothing sizes the button, so it is given its preferred size
				// here; without this it would keep a zero size.
				_btn[i].setSize(_btn[i].getPreferredSize());
				if((i & 1) == 1)
				{
					x += _btn[i].getWidth();
				}	
			}
			else
			{
				x += 49;
			}
		}

		_cabImagePanel.repaint();    	
    }

    /*---------------------------------------------------------------------------
     * METHOD: dataFetchCompleted
     * DESC:
     *---------------------------------------------------------------------------*/
    public synchronized void dataFetchCompleted(MibData mibData, boolean checkDevChange)
    {
    	if(mibData == _mibData)
    	{
    		int seconds, minutes, hours, days;
    		
    		_mibData.getValue("swAgentBoardHwVer", 0);
            
            // The model is fixed at "SM2400M", and the bia index takes the first detail slot.
            String model = "SM2400M"; 
            _cabInfoPanel.updateDetails(getBiaIndex(), model, model);
            
            // The main board firmware and hardware versions feed the two read-only revision
            // fields.
            _swRevText.setText(_mibData.getValue("swMainBoardFwVer", 0));
            _hwRevText.setText(_mibData.getValue("swMainBoardHwVer", 0));
            
            // updateText shows the values read from the device; typing in these controls writes
            // back through the listeners set in showCabinetView.
            _sysContact.updateText(_mibData.getValue("sysContact", 0));
            _sysName.updateText(_mibData.getValue("sysName", 0));
            _sysLocation.updateText(_mibData.getValue("sysLocation", 0));
            long sysUpTime = 0;
			try
	    	{ sysUpTime = Long.parseLong(_mibData.getValue("sysUpTime", 0));
	    	}
			catch (NumberFormatException e) {}
			// sysUpTime is registered with type 67 and counted in hundredths of a second. For
			// example, 8763456 ticks is 1 day (8640000), 0 hours, 20 minutes and 34 seconds. A
			// value that fails to parse as a long leaves every field at 0.
			days = (int)(sysUpTime / (100 * 60 * 60 * 24));
    		sysUpTime -= days * (100 * 60 * 60 * 24);
    		hours = (int)(sysUpTime / (100 * 60 * 60));
    		sysUpTime -= hours * (100 * 60 * 60);
    		minutes =  (int)(sysUpTime / (100 * 60));
    		sysUpTime -= minutes * (100 * 60);
    		seconds =  (int)(sysUpTime / (100));
            _days.setText(Integer.toString(days));
            _hours.setText(Integer.toString(hours));
            _minutes.setText(Integer.toString(minutes));
            _seconds.setText(Integer.toString(seconds));

    	}
    	// A null MibData marks a change in device state rather than in cabinet data.
    	if(mibData == null)
    	{
    		if(checkDevChange)
    		{
    			//---- Now get the device items for this cabinet
    			for (int i=1; i<=getSlotCount(); i++)
    			{
    				// Each button is stored at slot minus one, so _addPortsToCabinetImage can find
    				// slot 1 at index 0. The listener is removed before it is added so rebuilds
    				// never register it twice.
    				_btn[i-1] = getDeviceButton(i);
    				if (_btn[i-1] != null)
    				{
    					_btn[i-1].removeActionListener(_devBtnListener);
    					_btn[i-1].addActionListener(_devBtnListener);
    				}
    				else
    				{
    					Log.bottomMessage("Null button for device " + i + " cabinet " + getBiaIndex());
    					Log.topMessage(1, "Internal error in CabMilan24.dataFetchCompleted");
    				}
    			}
    			// Buttons are placed over the picture only after every slot's button has been
    			// collected.
    			_addPortsToCabinetImage();
    		}
    		_updateCabinetSummary();
    	}
    	// Device refresh, LED redraw and repaint happen on every call, whichever branch ran above.
    	refreshDevices();
    	_updateLEDs();
        if(_cp != null)
		{
			_cp.revalidate();
			_cp.repaint();
		}
    }
    
    /**
     * Redraws both LEDs of each slot whose device is a DevMilan24, using its link and duplex
     * strings. Slots with no device or another device type keep whatever was drawn before.
     */
    private void _updateLEDs()
    {
    	boolean changed=false;
    	for(int i = 1; i <= getSlotCount(); i++)
		{
			BaseDevice port = getDevice(i);
			if (port != null)
			{
				if (port instanceof DevMilan24)
				{
					DevMilan24 _Port = (DevMilan24)port;

					_mapLEDs(i, _Port.getLinkStatus(), _Port.getDuplexStatus());
				}
			}
		}
		// Drawing into _buffImage does not repaint the panel by itself, so the repaint is
		// explicit.
		_cabImagePanel.repaint();
    }

    /*---------------------------------------------------------------------------
     * METHOD: dataFetchError
     * DESC:
     *---------------------------------------------------------------------------*/
    public void dataFetchError(MibData mibData, int errorCode)
    {
    	
    }

    /*---------------------------------------------------------------------------
     * METHOD: showCabinetView
     * DESC: Returns the panel containing the cabinet summary view.  This is
     *       what the main panel shows when a Cabinet node is selected from the
     *       the device tree.
     *
     * RTRN: JPanel - the view panel
     *---------------------------------------------------------------------------*/
    public synchronized JPanel showCabinetView()
    {
		//---- The reutrn Panel
    	_cp = new JPanel();
    	_cp.setLayout(new BoxLayout(_cp, BoxLayout.Y_AXIS));
    	
    	//---- The Panel containing the cabinet info (serial number, description, etc.)
    	JPanel pan1 = Utils.createFixedHeightJPanel();
    	pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

    	//---- associate Listeners for Button Commands
  		ActionListener setBtnAL = new ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent e){_setDescription();}
		};    	
		// The help button opens the page "sm800.html".
		ActionListener hlpBtnAL = AppUtils.createHelpBtnActionListener("sm800.html");		
		ActionListener refreshBtnAL = new ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent e)
			{ _mibData.fetchData();
			  refreshDevices();
			}
		};
		
		_cabInfoPanel = new CabinetInfoPanel(setBtnAL, Utils.getResourceString("GUI_COMMON_TOOLTIP_HELP_CABINET"), hlpBtnAL, refreshBtnAL);
		
		pan1.add(_cabInfoPanel);

    	JPanel pan2 = Utils.createFixedHeightJPanel();
    	pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
       	
    	
    	//---- The Panel containing the cabinet info (serial number, description, etc.)
    		JPanel pan21 = new JPanel();
    		pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
    		JPanel pan3 = Utils.createFixedHeightJPanel();
    		pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
    		
    		JPanel swRevPanel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_SW_REV"));
    		// Read-only fields that dataFetchCompleted fills from the main board firmware and
    		// hardware versions.
    		_swRevText = Utils.createNonEditJTextField(10);
    		_swRevText.setToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SW_REV"));
    		swRevPanel.add(_swRevText);
    	    
    		JPanel hwRevPanel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_HW_REV"));
    		_hwRevText = Utils.createNonEditJTextField(10);
    		_hwRevText.setToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_HW_REV"));
    		hwRevPanel.add(_hwRevText);
    		
    	    pan3.add(swRevPanel);
    	    pan3.add(hwRevPanel);
    	    
    	    JPanel mib2Panel = new GroupBox(Utils.getResourceString("GUI_CPSMM100_GROUP_MIB2_DATA"));
    	    mib2Panel.setLayout(new BoxLayout(mib2Panel, BoxLayout.Y_AXIS));
    	    mib2Panel.setAlignmentY(JPanel.TOP_ALIGNMENT);
    	    JPanel scrollLabel = Utils.createScrollableLabel(2, 25, Utils.getResourceString("GUI_CPSMM100_LABEL_MIB2_DATA"));
    	    scrollLabel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
    	    JPanel sysTextGroup = new JPanel(new GridLayout(3, 1, 0, 0));
    	    sysTextGroup.setAlignmentX(JPanel.LEFT_ALIGNMENT);
    	    _sysContact = new TextEditControl(20, Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_CONTACT"));
    		_sysContact.setTextToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SYS_CONTACT"));
    		// An action event on the control sends the typed text straight to the device through
    		// _mibData.setValue, with no check on its contents.
    		_sysContact.setActionListener(new ActionListener()
    		{	public void actionPerformed(ActionEvent e){_mibData.setValue("sysContact", _sysContact.getText());}
    		});
    	    _sysName = new TextEditControl(20, Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
    		_sysName.setTextToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SYS_NAME"));
    		_sysName.setActionListener(new ActionListener()
    		{	public void actionPerformed(ActionEvent e){_mibData.setValue("sysName", _sysName.getText());}
    		});
    		_sysLocation = new TextEditControl(20, Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_LOCATION"));
    		_sysLocation.setTextToolTipText(Utils.getResourceString("GUI_CPSMM100_TOOLTIP_SYS_LOCATION"));
    		_sysLocation.setActionListener(new ActionListener()
    		{	public void actionPerformed(ActionEvent e){_mibData.setValue("sysLocation", _sysLocation.getText());}
    		});
    		sysTextGroup.add(_sysContact);
    		sysTextGroup.add(_sysName);
    		sysTextGroup.add(_sysLocation);

    	    // Width in text columns: the days field gets 24/6 = 4 columns and hours, minutes and
    	    // seconds get 24/12 = 2 each.
    	    final int UPTIME_TIME_WIDTH = 24;
    	    
			JPanel sysUptime = new GroupBox("SysUpTime");
			sysUptime.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
			sysUptime.setAlignmentX(JPanel.LEFT_ALIGNMENT);
			JPanel daysPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
			daysPanel.add(new JLabel("D"));
			_days = Utils.createNonEditJTextField(UPTIME_TIME_WIDTH/6);
			daysPanel.add(_days);
			JPanel hoursPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
			hoursPanel.add(new JLabel("H"));
			_hours = Utils.createNonEditJTextField(UPTIME_TIME_WIDTH/12);
			hoursPanel.add(_hours);
			JPanel minutesPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
			minutesPanel.add(new JLabel("M"));
			_minutes = Utils.createNonEditJTextField(UPTIME_TIME_WIDTH/12);
			minutesPanel.add(_minutes);
			JPanel secondsPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
			secondsPanel.add(new JLabel("S"));
			_seconds = Utils.createNonEditJTextField(UPTIME_TIME_WIDTH/12);
			secondsPanel.add(_seconds);

			sysUptime.add(daysPanel);
			sysUptime.add(hoursPanel);
			sysUptime.add(minutesPanel);
			sysUptime.add(secondsPanel);
    	    pan3.add(sysTextGroup);
    	    pan3.add(sysUptime);

    	JPanel pan4 = Utils.createFixedHeightJPanel();
    	pan4.setLayout(new FlowLayout(FlowLayout.LEADING));
    	
		// Assigns _buffImage, which the ImagePanel below needs, so it must run before that panel
		// is created.
		_createBitmap();
	    {
			_cabImagePanel = new ImagePanel(_buffImage);
			_cabImagePanel.setShowImage(true);
			_cabImagePanel.addMouseMotionListener(new MouseMotionAdapter() 
			{
				// Shows the tooltip for the LED under the mouse pointer.
				public void mouseMoved(MouseEvent e)
				{
					String tooltip = null;
					int x = e.getX();
					int y = e.getY();

					// Hot spots are 16-pixel squares: x 223–238 or 241–256, with y 86–101 for the
					// top square and y 102–117 for the bottom one.
					if (x>=223 && x<=238)
					{
						if (y>=86 && y<=101)
						{
							tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
						}
						else
							if (y>=102 && y<=117)
							{
								tooltip = Utils.getResourceString("GUI_SMACF100_TOOLTIP_LED_PORT_DUPLEX");
							}
					}
					else
						if (x>=241 && x<=256)
						{
							if (y>=86 && y<=101)
							{
								tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
							}
							else
								if (y>=102 && y<=117)
								{
									tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACTIVITY");
								}
						}
					// Outside every hot spot the tooltip stays null, which clears any tooltip
					// shown before.
					_cabImagePanel.setToolTipText(tooltip);
				}
			});
			pan4.add(_cabImagePanel);
	    }

    	JPanel _bitmapPanel = Utils.createFixedHeightJPanel();
    	_bitmapPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        // The bitmap panel sits inside a scroll pane, so the wide cabinet picture can be scrolled.
        JScrollPane _cabScrollPane = new JScrollPane(_bitmapPanel);
    	_bitmapPanel.add(pan4);

    	//---- Put the sub-panels togeter in the return panel
    	_cp.add(pan1);
    	_cp.add(pan2);
    	_cp.add(pan3);
    	_cp.add(_cabScrollPane);

    	// In read-only mode the cabinet details cannot be edited, and the reset-counters button,
    	// if present, is disabled.
    	if(_agentSession.isReadOnlyMode())
    	{   _cabInfoPanel.setEditable(false);
    		if (_resetCountersBtn != null)
    			_resetCountersBtn.setEnabled(false);
    	}

    	// Registration and the fetch happen after every field and _buffImage exist, because
    	// dataFetchCompleted writes to them.
    	_mibData.setMibDataUser(this);
    	_mibData.fetchData();
    	addDevices();
    	

    	return _cp;
    }

    //------------------------------------------------------------------------
    // PRIVATE METHODS
    //------------------------------------------------------------------------

	private void _updateCabinetSummary()
    {
        if(_cabSummaryTextArea != null)
        {
            // The summary is a fixed catalog line and does not include device alerts.
            String summary = "Catalog Number : SM2400M-STK\n";
            _cabSummaryTextArea.setText(summary);
        }
    }
    
	/*---------------------------------------------------------------------------
     * METHOD: _setDescription
     * DESC:
     *---------------------------------------------------------------------------*/
    private void _setDescription()
    {	_cabInfoPanel.getCabinetDesc();
    }

	/*---------------------------------------------------------------------------
     * METHOD: _mapLEDs
     * DESC:  draw the link and duplex LEDs of a port
     *---------------------------------------------------------------------------*/
	private void _mapLEDs(int portno, String linkact, String duplex)
	{
		Image img;
		// Ports pair up in 18-pixel columns starting at x 358. For example, port 5 gives 358 +
		// (4/2)*18 = 394 and port 6 gives 358 + (5/2)*18 = 394, the same column.
		int x = 358 + (((portno-1)/2) * 18);
		int y;
		// Odd ports draw their link LED at y 102 and even ports at y 67; the duplex LED is 17
		// pixels below either one.
		if((portno & 1) == 1)
		{
			y = 102;
		}	
		else
		{
			y = 67;	
		}	
	
		
		// Only a link value of exactly "1" lights the link LED green; any other value draws gray.
		if (linkact.equals("1"))
		{
			img = green;
		}	
		else
		{
			img = gray;
		}
		// Each square is painted over the previous one, so a colour that changes replaces the old
		// one.
		_buffImage.createGraphics().drawImage(img, x, y, null);

		y+=17;
		img = gray;
		// The duplex LED is orange only when both duplex and link are "1", so a port whose link is
		// down always shows gray duplex.
		if(((duplex.equals("1")) && linkact.equals("1")))
		{
			img = orange;
		}
		_buffImage.createGraphics().drawImage(img, x, y, null);
		
	} // end of _mapLEDs()
	
} // end of class CabMilan24
