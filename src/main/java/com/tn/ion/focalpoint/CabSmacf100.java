/*
 * Shows and edits one SMACF100 cabinet from MIB values. The constructor registers the cabinet
 * table's columns, showCabinetView builds the Swing panel and starts the fetches, and
 * dataFetchCompleted pushes fetched values into the controls. A callback carrying the cabinet's
 * own MibData refreshes the description, spanning tree, QoS and aging timer. A callback with a
 * null MibData carries device-table results, which wire the slot buttons onto the cabinet image.
 * Every callback ends in _updateLEDs, which repaints LED spots on a shared BufferedImage, and
 * every control writes back through _mibData.setValue keyed by getBiaIndex(); showCabinetView must
 * run before any callback, because callbacks use the controls it creates.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.CabinetInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Log;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class CabSmacf100 extends BaseCabinet  implements MibDataUser {

    JTextField		   _descrFld;
    JScrollPane        _devScrollPane;

    /**
     * Base cabinet picture, loaded through Utils.getCachedImage; being static, it is shared by
     * every instance.
     */
    private static String _cabImagefile="smacf100.gif";

    private CabinetInfoPanel	_cabInfoPanel;
    
    private JPanel          _devPanel;
    /**
     * Null until showCabinetView runs, and dataFetchCompleted checks for that before it
     * revalidates.
     */
    private JPanel          _cp = null;           // this class's panel
    JButton            _resetCountersBtn;
    /**
     * These controls are refilled by dataFetchCompleted when a fetch reports changes, write to
     * their MIB columns through listeners set up in showCabinetView, and are disabled in read-only
     * mode.
     */
    EnableDisableControl   _SpanningTree;
    EnableDisableControl   _qosEnabled;
    TextEditControl    _hqWeight;
    TextEditControl    _lqWeight;
    TextEditControl    _hpThreshold;
    LabeledStateBox    _selfTestTBox;
    LabeledStateBox    _snmpModuleTBox;
    ImagePanel         _cabImagePanel;
    JPanel             _bitmapPanel;
    /**
     * Off-screen copy of the cabinet picture that the LED images are painted onto; _cabImagePanel
     * is built from it, so drawing here and then repainting the panel changes what the user sees.
     * It stays null until _createBitmap runs from showCabinetView.
     */
    BufferedImage      _buffImage=null;
    Image              _baseImage=null;
    ImageIcon          _icon;

    /**
     * Device buttons indexed by slot number minus one, so slot 5, the fiber port, is _btn[4]; they
     * are filled on the device-table callback in dataFetchCompleted.
     */
    JButton _btn[];

    /**
     * Last link and duplex status read from the slot 5 port and drawn on the image, starting at
     * "-1" before any port data is read; only the value "1" is drawn green.
     */
    private String _fiberLink = "-1";
    private String _fiberDuplex = "-1";
    /**
     * Connector values from the slot 1 port, null until that slot holds a DevSmacf100P;
     * dataFetchCompleted builds the model string only once both are non-null.
     */
    private String _urlConnA = null;
    private String _urlConnB = null;

     // aging timer controls
     JButton _ageSetBtn = null;
     /**
      * Created in showCabinetView; dataFetchCompleted writes into the field without a null check,
      * so the view must exist before a changed fetch arrives.
      */
     JTextField _ageTextField = null;

    /**
     * Passes 5 to BaseCabinet, registers the cabinet table for this bia, then registers each
     * column by name; getValue and setValue elsewhere use these same names, so a renamed column
     * here must be renamed at every call.
     */
    public CabSmacf100(AgentSession session,
                     int cabType, String bia)
    {   
        super(session,
              cabType,
              bia,
              5);
    
        _mibData.addTable("smacf100Entry", 
                          ".1.3.6.1.4.1.868.2.4.2.2.2.5.1", 
                          bia, 
                          true);
    
        _mibData.addTableObject("smacf100Entry", 
        			"smacf100Description", 2, 
                                4);
        
        _mibData.addTableObject("smacf100Entry", 
        		"smacf100MRevision", 3, 
                                2);  
        
        _mibData.addTableObject("smacf100Entry", 
        		"smacf100SpanningTree", 4, 
                                2);        
            
        _mibData.addTableObject("smacf100Entry", 
        		"smacf100ResetCounters", 5, 
                                2);                        

        _mibData.addTableObject("smacf100Entry", 
        		"smacf100SelfTest", 6, 
                                2);                        
        
        _mibData.addTableObject("smacf100Entry", 
        		"smacf100QosEnable", 7, 
                                2);
        
        _mibData.addTableObject("smacf100Entry", 
        		"smacf100QosHPThreshold", 8, 
                                2);                        
            
        _mibData.addTableObject("smacf100Entry", 
        		"smacf100QosLqWeight", 9, 
                                2);

            
        _mibData.addTableObject("smacf100Entry", 
        		"smacf100QosHqWeight", 10, 
                                2);                        

   	_mibData.addTableObject("smacf100Entry", 
        		"smacf100SNMPModuleInstalled", 11, 
                                2);   
	
    	_mibData.addTableObject("smacf100Entry", 
        		"smacf100AgingTimer", 12, 
                                2);                        

        // One entry per slot, 1 to 5, indexed by slot minus one in dataFetchCompleted and
        // _addPortsToCabinetImage.
        _btn = new JButton[5];
    }
   

    /**
     * Copies the cached cabinet picture into a new RGB BufferedImage of the same size, then paints
     * the green image at (223,86), the region the mouse handler labels as the power LED, so power
     * always shows lit. This must run before the ImagePanel is built from _buffImage and before
     * _updateLEDs draws into it.
     */
    private void _createBitmap()
    {
	 Image baseImage;
	 baseImage = Utils.getCachedImage(_cabImagefile);
	 _buffImage = new BufferedImage (baseImage.getWidth(null),
	 				 baseImage.getHeight(null),
                                         BufferedImage.TYPE_INT_RGB);
	_buffImage.createGraphics().drawImage(baseImage,0,0,null);
             
        Image img = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
        if (img!=null) {
            _buffImage.createGraphics().drawImage(img,223,86,null);
        }
    }
    

   /* 
    * This method (re)adds the controls to the cabinet top image
    */
    private void _addPortsToCabinetImage() 
    {
        // Clearing first makes each call rebuild the row from the current device set; with a null
        // layout, every button's location and size must be set by hand, as done below.
        _cabImagePanel.removeAll();
        _cabImagePanel.setLayout(null);

        // first put button 5 (fiber port) in, 
        // then 1 through 4
        int y=70;
        // Buttons sit in one row at y=70 starting at x=260, and each moves x right by its own
        // width; an empty slot still reserves 91 pixels so later buttons keep their place.
        // Example: with slot 5 empty and slots 1 to 4 holding 40-pixel buttons, the buttons land
        // at x 351, 391, 431 and 471.
        int x=260;

        // 1003 marks a slot with no device installed
        if (getDeviceType(5) != DeviceManager.DEVICE_UNKNOWN) {
            _cabImagePanel.add(_btn[4]);
	    _btn[4].setLocation(x,y);
	    _btn[4].setSize(_btn[4].getPreferredSize());
	    x += _btn[4].getWidth();

        } else {
            // no device installed, just move over to next drop point
            x += 91;
        }
    
        // Slots 1 to 4 map to _btn[0] to _btn[3] and are placed left to right after the fiber
        // port.
        for (int slotnum=0; slotnum< 4; slotnum++) {
            if(getDeviceType(slotnum+1) != DeviceManager.DEVICE_UNKNOWN) {
                _cabImagePanel.add(_btn[slotnum]);
	        _btn[slotnum].setLocation(x,y);
	        _btn[slotnum].setSize(_btn[slotnum].getPreferredSize());
                x += _btn[slotnum].getWidth();

            } else {
                // no device installed, just move over to next drop point
                x += 91;
            }
        }
        _cabImagePanel.repaint();
    }
    
     
    /**
     * Synchronized like showCabinetView, so a callback waits while the panel is being built. It
     * still relies on that panel already existing, because _cabInfoPanel and the controls are used
     * without null checks.
     */
    public synchronized void dataFetchCompleted(MibData md, boolean changed)
    {

        if ((md == _mibData) )
        {
            // The revision feeds both the catalog model from AppUtils.getDeviceModel and the
            // connector-based model string.
            String mRev = _mibData.getValue("smacf100MRevision",getBiaIndex());
            String model = null;
            
            // only try to set the model once both connector values are known
            if (_urlConnA != null && _urlConnB != null) {
                // Example: connectors "1" and "2" with revision "3" give "SMACF12-3". The
                // connector values are read by _updateLEDs at the end of this method, so a value
                // read in one callback first shows up in the next one.
                model = "SMACF"+_urlConnA+_urlConnB+"-"+mRev;
            }
            
            _cabInfoPanel.updateDetails(getBiaIndex(),
        	    _mibData.getValue("smacf100Description",getBiaIndex()),
        	    AppUtils.getDeviceModel("SMACF100",mRev),
        	    model);

            // Controls are rewritten only when the fetch reports changed data, so an unchanged
            // fetch leaves anything the user is typing in place.
            if(changed)
            {
		_SpanningTree.updateState(
        	    _mibData.getValue("smacf100SpanningTree",getBiaIndex()));
                _qosEnabled.updateState(
        	    _mibData.getValue("smacf100QosEnable",getBiaIndex()));
                _hqWeight.updateText(
        	    _mibData.getValue("smacf100QosHqWeight",getBiaIndex()));
                _lqWeight.updateText(
        	    _mibData.getValue("smacf100QosLqWeight",getBiaIndex()));
                _hpThreshold.updateText(
        	    _mibData.getValue("smacf100QosHPThreshold",getBiaIndex()));

                 _ageTextField.setText(
		 _mibData.getValue("smacf100AgingTimer",getBiaIndex()));
            } 
	}

        // The summary text is refreshed on every null-MibData callback, while the buttons are
        // rebuilt only when changed is true.
        if (md == null) {
            if (changed) {
                // this is the fetching for the device table. Put the ports on
                // the bitmap (if they are installed).
                for (int i=1; i<= getSlotCount(); i++)
                {
                    // Assumes getSlotCount() is at most 5, the length of _btn. A new listener is
                    // attached each time a button is fetched, and each listener forwards to
                    // deviceButtonAction.
                    _btn[i-1] = getDeviceButton(i);
                    if(_btn[i-1] != null) {
                        _btn[i-1].addActionListener(new ActionListener ()
                        {   
                            public void actionPerformed(ActionEvent e) 
                            {   
                                deviceButtonAction(e);
                            }
                        });
                    } else {
                        // The missing button is reported on both message channels, and the loop
                        // moves on to the next slot.
                        Log.bottomMessage(
                            "Null button for device "+ i + 
                            " cabinet " + getBiaIndex());
                        Log.topMessage(1,
                            "Internal error in CabSmacf100.dataFetchCompleted");
                    }
                 }

                 _addPortsToCabinetImage();
            }

            _updateCabinetSummary();
        }

        // This causes the LEDs to be updated based on
        // new data from the devices
        _updateLEDs();
        
        if(_cp != null)
        {
            // Revalidate and repaint so newly added device buttons and changed values appear on
            // screen.
            _cp.revalidate();
            _cp.repaint();
        }
    }

    /**
     * Consolidated call that updates the LEDs of the
     * SMACF100. The image is only redrawn when the fiber
     * port's link or duplex status changed.
     */
    private void _updateLEDs() 
    {
        // Only the slot 5 fiber port sets changed; connector changes on slot 1 never trigger a
        // redraw, since they only affect text.
        boolean changed=false;
        
        // get the Fiber Port Info
        BaseDevice d = getDevice(5);
        // The instanceof test already rules out null; other device types are ignored and the last
        // drawn status is kept.
        if (d!=null && d instanceof DevSmacf100P) {
            DevSmacf100P p1 = (DevSmacf100P)d;

            if (_fiberLink != p1.getLinkStatus() ||
                _fiberDuplex != p1.getDuplexStatus()) {
                _fiberLink = p1.getLinkStatus();
                _fiberDuplex = p1.getDuplexStatus();
                changed = true;
            }
        }

        // get the connector values of port 1. They are used
        // to build the model string in the device summary
        d = getDevice(1);
        if (d!=null && d instanceof DevSmacf100P) {
            DevSmacf100P p2 = (DevSmacf100P)d;

            if (_urlConnA != p2.getConnA() ||
                _urlConnB != p2.getConnB()) {
                _urlConnA = p2.getConnA();
                _urlConnB = p2.getConnB();
            }
        }


        if (changed) {
            // the changed boolean implies something happened
            // with one of the LEDs that we track, so let's
            // update the image

            Image gray = Utils.getCachedImage(Utils.GRAY_IMAGE_FILE);
            Image green = Utils.getCachedImage(Utils.GREEN_IMAGE_FILE);
            Image img;

            // Status "1" selects green and any other value gray. The link image goes to both spots
            // at x=241 (y=86 and y=102), which the mouse handler labels fiber link and fiber
            // activity.
            if (_fiberLink.equals("1"))
                img = green;
            else
                img = gray;
            if (img!=null) {
                _buffImage.createGraphics().drawImage(img,241,86,null);
                _buffImage.createGraphics().drawImage(img,241,102,null);
            }
            
            // Duplex uses the spot at (223,102), which the mouse handler labels port duplex.
            if (_fiberDuplex.equals("1"))
                img = green;
            else
                img = gray;
            if (img!=null) {
                _buffImage.createGraphics().drawImage(img,223,102,null);
            }

            // Drawing into _buffImage alone doesn't refresh the panel, so a repaint is needed.
            _cabImagePanel.repaint();
        }
        
    }

    public void dataFetchError(MibData md, int errorCode) {



    }
    
    /**
     * Builds a fresh panel on each call, stacking four rows from top to bottom: cabinet info; the
     * reset, spanning tree, self test, SNMP module and aging timer groups; the QoS group; and the
     * cabinet image. It then registers this object for MIB callbacks and starts the fetches, so
     * values arrive only after the controls exist.
     */
    public synchronized JPanel showCabinetView()
    {
	// a place to put stuff
	_cp=new JPanel();
	_cp.setLayout(new BoxLayout(_cp,BoxLayout.Y_AXIS) );
        
        JPanel pan1=Utils.createFixedHeightJPanel();
        pan1.setLayout( new FlowLayout(FlowLayout.LEADING) );
        
        ActionListener setBtnAL = new ActionListener ()
           {   
               public void actionPerformed(ActionEvent e) 
               {   
                   _setDescription();
               }
           };
          
          ActionListener hlpBtnAL =
              AppUtils.createHelpBtnActionListener("smacf100.html");
        
          ActionListener refreshBtnAL = new ActionListener ()
           {   
               public void actionPerformed(ActionEvent e) 
               {   
                	// Re-reads the cabinet table, then the devices; the results arrive through
                	// dataFetchCompleted.
                	_mibData.fetchData();
                	refreshDevices();
           	}
           };
        
           _cabInfoPanel = new CabinetInfoPanel(setBtnAL,
                                        Utils.getResourceString(
                                        	"GUI_COMMON_TOOLTIP_HELP_CABINET"),
                                        hlpBtnAL,
                                        refreshBtnAL);
           pan1.add(_cabInfoPanel);
        
           JPanel pan2=Utils.createFixedHeightJPanel();
           pan2.setLayout( new FlowLayout(FlowLayout.LEADING));
          
    	JPanel pan21= new JPanel();
 	pan21.setLayout(new BoxLayout(pan21,BoxLayout.X_AXIS));
    
    // Reset Counters panel
    JPanel resetGPan=new GroupBox(
        Utils.getResourceString("GUI_SMACF100_GROUP_RESET_COUNTERS"));
    resetGPan.setAlignmentY(Component.TOP_ALIGNMENT);
    resetGPan.setLayout( new FlowLayout(FlowLayout.LEADING,0,0) );

    _resetCountersBtn=new JButton(
        Utils.getResourceString("GUI_SMACF100_LABEL_RESET_PORT_COUNTERS"));
    
    _resetCountersBtn.
        setToolTipText(Utils.getResourceString("GUI_SMACF100_TOOLTIP_RESET_COUNTERS"));

    _resetCountersBtn.addActionListener(new ActionListener ()
    {   
        public void actionPerformed(ActionEvent e) 
        {   
            // Writes "1" on every click; the button holds no state of its own.
            _mibData.setValue("smacf100ResetCounters",getBiaIndex(),"1");
            
        }   
    }); 

    resetGPan.add(_resetCountersBtn);

    // Spanning Tree panel
    _SpanningTree = new EnableDisableControl(
        Utils.getResourceString("GUI_SMACF100_LABEL_SPANNING_TREE"),
        Utils.getResourceString("GUI_SMACF100_LABEL_SPANNING_TREE"),
        1);

    _SpanningTree.setAlignmentY(Component.TOP_ALIGNMENT);

    // The toggle listener is bound to the spanning tree column at the bia index read when the view
    // is built.
    _SpanningTree.setButtonActionListener(
        AppUtils.createStateToggleBtnActionListener(_mibData,
            "smacf100SpanningTree",
            getBiaIndex()));

    _SpanningTree.setStatusToolTipText(
        Utils.getResourceString("GUI_SMACF100_TOOLTIP_SPANNING_TREE"));
    _SpanningTree.setEnableToolTipText(
        Utils.getResourceString("GUI_SMACF100_TOOLTIP_SPANNING_TREE_ENABLE"));
    _SpanningTree.setDisableToolTipText(
        Utils.getResourceString("GUI_SMACF100_TOOLTIP_SPANNING_TREE_DISABLE"));
    
	JPanel snPan= new GroupBox( // no layout
        Utils.getResourceString("GUI_COMMON_LABEL_SELFTEST") );
    snPan.setAlignmentY(Component.TOP_ALIGNMENT);

    _selfTestTBox = new LabeledStateBox(
        Utils.getResourceString( "GUI_COMMON_LABEL_PASSED") );    
    snPan.setToolTipText(Utils.getResourceString(
        "GUI_COMMON_TOOLTIP_SELFTEST"));
    snPan.add( _selfTestTBox );

    JPanel smPan= new GroupBox( // no layout
        Utils.getResourceString("GUI_SMACF100_LABEL_SNMP_MOD_INST") );
    smPan.setAlignmentY(Component.TOP_ALIGNMENT);
	_snmpModuleTBox= new LabeledStateBox(
	     Utils.getResourceString("GUI_SMACF100_LABEL_SNMP_MODULE"));

    _snmpModuleTBox.setToolTipText(Utils.getResourceString(
        "GUI_SMACF100_TOOLTIP_SNMP_MODULE"));

    JPanel _agePanel= new GroupBox(
        Utils.getResourceString("GUI_SMACF100_GROUP_AGING_TIMER"));
    _agePanel.setAlignmentY(0.11f);
   
    // Six columns wide; the Set button sends its text as typed, and changed fetches refill it from
    // the aging timer column.
    _ageTextField = new JTextField(6);

    _ageSetBtn=new JButton(
        Utils.getResourceString("GUI_COMMON_BTN_SET"));

    _ageSetBtn.addActionListener(new ActionListener ()
    {   
        public void actionPerformed(ActionEvent e) 
        {   
           
          _mibData.setValue("smacf100AgingTimer", getBiaIndex(),
                            _ageTextField.getText());
            
        }   
    });
  
  _agePanel.add(_ageSetBtn);
  _agePanel.add(_ageTextField);

    smPan.add(_snmpModuleTBox);
    
    pan21.add(resetGPan);
    pan21.add(_SpanningTree);
    pan21.add(snPan);
    pan21.add(smPan);
    pan21.add(_agePanel);

    pan2.add(pan21);
     
    JPanel pan3=Utils.createFixedHeightJPanel();
    pan3.setLayout( new FlowLayout(FlowLayout.LEADING));

    JPanel pan31=new GroupBox(
        Utils.getResourceString("GUI_COMMON_LABEL_QOS"));
    // Holds the four QoS pieces added below: the enable control and the three weight and threshold
    // editors.
    pan31.setLayout( new GridLayout2(1,4,20,0) );
    JPanel qosPanel=new JPanel();
    qosPanel.setLayout(new BoxLayout(qosPanel,BoxLayout.X_AXIS));
    qosPanel.setAlignmentY(Component.BOTTOM_ALIGNMENT);

    _qosEnabled= new EnableDisableControl(
        null,
        Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED"),
        1);

    _qosEnabled.setAlignmentY(Component.BOTTOM_ALIGNMENT);

    _qosEnabled.setButtonActionListener(
        AppUtils.createStateToggleBtnActionListener(_mibData,
            "smacf100QosEnable",
            getBiaIndex()));
    
    _qosEnabled.setStatusToolTipText(
        Utils.getResourceString("GUI_COMMON_TOOLTIP_QOS"));
    _qosEnabled.setEnableToolTipText(
        Utils.getResourceString("GUI_SMACF100_TOOLTIP_QOS_ENABLE"));
    _qosEnabled.setDisableToolTipText(
        Utils.getResourceString("GUI_SMACF100_TOOLTIP_QOS_DISABLE"));

    qosPanel.add(_qosEnabled);

    String setLabel=Utils.getResourceString("GUI_COMMON_BTN_SET");
    
    // Each editor is 5 columns wide and sends its text to its own column when Set is pressed; new
    // values come back through dataFetchCompleted when a fetch reports changes.
    _hqWeight=new TextEditControl(5,
        Utils.getResourceString("GUI_COMMON_LABEL_HQWEIGHT"), setLabel);
    _hqWeight.setActionListener(new ActionListener ()
    {   
        public void actionPerformed(ActionEvent e) 
        {   
            _mibData.setValue("smacf100QosHqWeight",getBiaIndex(),
                                         _hqWeight.getText());
        }   
    });
    _lqWeight=new TextEditControl(5,
        Utils.getResourceString("GUI_COMMON_LABEL_LQWEIGHT"), setLabel);
    _lqWeight.setActionListener(new ActionListener ()
    {   
        public void actionPerformed(ActionEvent e) 
        {   
            _mibData.setValue("smacf100QosLqWeight",getBiaIndex(),
                                         _lqWeight.getText());
        }   
    });
    _hpThreshold=new TextEditControl(5,
        Utils.getResourceString("GUI_COMMON_LABEL_HPTHRESHOLD"), setLabel);
    _hpThreshold.setActionListener(new ActionListener ()
    {   
        public void actionPerformed(ActionEvent e) 
        {   
            _mibData.setValue("smacf100QosHPThreshold",getBiaIndex(),
                                         _hpThreshold.getText());
        }   
    });

    pan31.add(qosPanel);
    pan31.add(_hqWeight);
    pan31.add(_lqWeight);
    pan31.add(_hpThreshold);
    pan3.add(pan31);

    //Now the big cabinet image at the bottom
    JPanel pan4=Utils.createFixedHeightJPanel();
    pan4.setLayout( new FlowLayout(FlowLayout.LEADING));
     
         // Must run first, because the ImagePanel is constructed from _buffImage.
         _createBitmap();
        _cabImagePanel  = new ImagePanel(_buffImage);
        _cabImagePanel.setShowImage(true);
        // Maps the pointer to one of four 16-by-16 LED spots, at x 223–238 or 241–256 and y 86–101
        // or 102–117; outside them the tooltip is set to null, which clears it. Example: (245,90)
        // falls in x 241–256 and y 86–101, so it shows the fiber link tip.
        _cabImagePanel.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent e)
            {
                String tooltip = null;

                int x = e.getX();
                int y = e.getY();

                if (x >= 223 &&
                    x <= 238) {
                    if (y >= 86 &&
                        y <= 101) {
                        // power
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_POWER");
                    } else if (y >= 102 &&
                               y <= 117) {
                        // port duplex
                        tooltip = Utils.getResourceString("GUI_SMACF100_TOOLTIP_LED_PORT_DUPLEX");
                    }
                } else if (x >= 241 &&
                           x <= 256) {
                    if (y >= 86 &&
                        y <= 101) {
                        // fiber link
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_LINK");
                    } else if (y >= 102 &&
                               y <= 117) {
                        // fiber activity
                        tooltip = Utils.getResourceString("GUI_COMMON_TOOLTIP_LED_FIBER_ACTIVITY");
                    }
                }
                _cabImagePanel.setToolTipText(tooltip);
            }
        });

    pan4.add(_cabImagePanel);

    _cp.add(pan1);
    _cp.add(pan2);
    _cp.add(pan3);
    _cp.add(pan4);

    // Read-only mode disables the listed editing controls. The aging timer's Set button and field
    // are disabled too.
    if (_agentSession.isReadOnlyMode()) {
        _cabInfoPanel.setEditable(false);
        _resetCountersBtn.setEnabled(false);
        _SpanningTree.setEnabled(false);
        _qosEnabled.setEnabled(false);
        _hqWeight.setEnabled(false);
        _lqWeight.setEnabled(false);
        _hpThreshold.setEnabled(false);
        _ageSetBtn.setEnabled(false);
        _ageTextField.setEnabled(false);
    }
    
    // This object must be registered before fetchData, so that the first result reaches
    // dataFetchCompleted.
    _mibData.setMibDataUser(this);
    _mibData.fetchData();
        addDevices();
    
    return _cp;
    

} // showCabinetView

    /**
     * Builds two lines, "Catalog Number : <model>" and "Description : <text>", for the inherited
     * summary area, and does nothing when that area is null.
     */
    private void _updateCabinetSummary()
    {
	if (_cabSummaryTextArea != null)
	{
	    String summary = "Catalog Number : " +
		AppUtils.getDeviceModel("SMACF100",_mibData.getValue("smacf100MRevision",
		    getBiaIndex()))+
		"\n" + "Description : " +
		_mibData.getValue("smacf100Description",getBiaIndex()) +
		"\n";
	    _cabSummaryTextArea.setText(summary);
	}
    }

    /**
     * Sends the info panel's description text to the cabinet table as typed; the shown value is
     * refreshed by updateDetails on the next fetch.
     */
    private void _setDescription()
    {
	String desc = _cabInfoPanel.getCabinetDesc();
        _mibData.setValue("smacf100Description",getBiaIndex(),desc);
    }

}
