package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Every widget array is indexed by side. Slot 0 is the local unit and uses the Loc MIB objects
 * with _instance. Any other slot is the remote unit and uses the Rmt objects with _instance2.
 */
public class DevCmefg100 extends BaseDevice {

    private EnableDisableControl[] _FiberAutoNegot;
    private EnableDisableControl[] _TpAutoNegot;

    private JButton     _resetUpTimeBtn;
    private JRadioButton[]  _pauseBtn1;
     private JRadioButton[]  _pauseBtn2;

        private JRadioButton[]  _pauseBtn3;
    private JRadioButton[]  _pauseBtn4;
    private JTextField[]    _days;
    private JTextField[]    _hours;
    private JTextField[]    _minutes;
    private JTextField[]    _seconds;
    private JTextField[]    _FirmwareRevision;
    private LabeledStateBox[]  _SelfTestTBox;
    private LabeledStateBox[]  _TpLinkBox;
    private LabeledStateBox[]   _TpDuplexBox;
    private LabeledStateBox[]      _TpSpeedBox;
    private LabeledStateBox[]  _FiberLinkBox;
    private LabeledStateBox[]  _FiberDuplexBox;

 private    int         button_hit1;
	private    int    	button_hit2;
	private    int    	button_hit3;
         
    private String  _instance;
    private String  _instance2;

    /**
     * Local and remote backgrounds are kept as separate fields but currently hold the same light
     * grey, so both sides look alike.
     */
    private Color       loc_color =  new Color(211,211,211);
    private Color       rem_color =  new Color(211,211,211);

    private void _populateMainTab(final JPanel mainTab)
    {
        
            // Zero rows lets GridLayout add as many rows as needed, always two cells per row.
            mainTab.setLayout(new GridLayout(0,2,0,0));
            // An empty panel takes the first grid cell.
            mainTab.add(new JPanel());   
    }// end populateMainTab method

    private JPanel getSTestPanel(int rem_flag)
    {
    	        JPanel ststpanel = new JPanel();

        _SelfTestTBox[rem_flag] = new LabeledStateBox (Utils.getResourceString("GUI_CBFTF100_LABEL_SELF_TEST"));
        _SelfTestTBox[rem_flag].setToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_SELF_TEST"));
        // Only state 1 is given a colour here, red.
        _SelfTestTBox[rem_flag].setStateColor(1,Color.red);
        ststpanel.add(_SelfTestTBox[rem_flag]);
		
        if (rem_flag == 0)
    	{
    		ststpanel.setBackground(loc_color);
    	}
    	else
        {
        	ststpanel.setBackground(rem_color);
            
        }
        return ststpanel;
    }
    private JPanel getTpLnkPanel(int rem_flag)
    {
	    	JPanel tplpanel = new JPanel();
        
        _TpLinkBox[rem_flag] = new LabeledStateBox (Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"));
        _TpLinkBox[rem_flag].setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TP_LINK_STATUS"));
        tplpanel.add(_TpLinkBox[rem_flag]); 
		if (rem_flag == 0)
    	{
    		tplpanel.setBackground(loc_color);
    	}
    	else
        {
        	tplpanel.setBackground(rem_color);
            
        }   
            return tplpanel;
    }

	private JPanel getFibLnkPanel(int rem_flag)
	{
			JPanel fiblpanel = new JPanel();
        
        _FiberLinkBox[rem_flag] = new LabeledStateBox (Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"),1);
        _FiberLinkBox[rem_flag].setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
        fiblpanel.add(_FiberLinkBox[rem_flag]);
		if (rem_flag == 0)
    	{
    		fiblpanel.setBackground(loc_color);
    	}
    	else
        {
        	fiblpanel.setBackground(rem_color);
            
        }
		return fiblpanel;
	}

	private JPanel getFibDupPanel(int rem_flag)
	{
			JPanel fibdpanel = new JPanel();

        // A five-state box. States 1 and 3 show green, 2 and 4 grey, and 5 yellow.
        _FiberDuplexBox[rem_flag] = new LabeledStateBox (5,Utils.getResourceString("GUI_COMMON_GROUP_FULL_DUPLEX"),2);
        _FiberDuplexBox[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FULLDX_STATUS"));
        _FiberDuplexBox[rem_flag].setStateColor(1,Color.green);
        _FiberDuplexBox[rem_flag].setStateColor(2,Color.gray);
        _FiberDuplexBox[rem_flag].setStateColor(3,Color.green);
        _FiberDuplexBox[rem_flag].setStateColor(4,Color.gray);
        _FiberDuplexBox[rem_flag].setStateColor(5,Color.yellow);
        fibdpanel.add(_FiberDuplexBox[rem_flag]);
		if (rem_flag == 0)
    	{
    		// The box background is set as well as the panel's, so the box does not show its own
    		// default colour inside the tinted panel.
    		_FiberDuplexBox[rem_flag].setBackground(loc_color);
    		fibdpanel.setBackground(loc_color);
    	}
    	else
        {
        	_FiberDuplexBox[rem_flag].setBackground(rem_color);
        	fibdpanel.setBackground(rem_color);
        }
		return fibdpanel;
	}

	private JPanel getTpDupPanel(int rem_flag)
	{
			JPanel tpdpanel = new JPanel();
        
        // Same five-state colour scheme as the fiber duplex box.
        _TpDuplexBox[rem_flag] = new LabeledStateBox (5,Utils.getResourceString("GUI_COMMON_GROUP_FULL_DUPLEX"),2);          
        _TpDuplexBox[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FULLDX_STATUS"));
        _TpDuplexBox[rem_flag].setStateColor(1,Color.green);
        _TpDuplexBox[rem_flag].setStateColor(2,Color.gray);
        _TpDuplexBox[rem_flag].setStateColor(3,Color.green);
        _TpDuplexBox[rem_flag].setStateColor(4,Color.gray);
        _TpDuplexBox[rem_flag].setStateColor(5,Color.yellow);

        // Speed box. States 2 and 4 show orange and state 5 green.
        _TpSpeedBox[rem_flag] = new LabeledStateBox (5,Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SPEED"),2);          
        _TpSpeedBox[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_SPEED"));
        _TpSpeedBox[rem_flag].setStateColor(1,Color.gray);
        _TpSpeedBox[rem_flag].setStateColor(2,Color.orange);
        _TpSpeedBox[rem_flag].setStateColor(3,Color.gray);
        _TpSpeedBox[rem_flag].setStateColor(4,Color.orange);
        _TpSpeedBox[rem_flag].setStateColor(5,Color.green);
        _TpSpeedBox[rem_flag].setStateColor(6,Color.gray);

        // Duplex and speed share one panel, so both boxes get the side colour below.
        tpdpanel.add(_TpDuplexBox[rem_flag]);
        tpdpanel.add(_TpSpeedBox[rem_flag]);

		if (rem_flag == 0)
    	{
    		_TpDuplexBox[rem_flag].setBackground(loc_color);
    		_TpSpeedBox[rem_flag].setBackground(loc_color);
    		tpdpanel.setBackground(loc_color);
    	}
    	else
        {
        	_TpDuplexBox[rem_flag].setBackground(rem_color);
        	_TpSpeedBox[rem_flag].setBackground(rem_color);
        	tpdpanel.setBackground(rem_color);
            
        }   
		return tpdpanel;
	}

    /**
     * Unlike the other builders, the background comes from panColor rather than from rem_flag.
     * rem_flag still picks the text-field slots and the reset action.
     */
    private JPanel getSysTmPanel(int rem_flag, Color panColor)
	{

        JPanel sysUptime = new GroupBox(Utils.getResourceString("GUI_CMEFG100_UPTIME"));
        sysUptime.setBackground(panColor);
        
        JPanel daysPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        daysPanel.setBackground(panColor);
        daysPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_DAYS")));
        // Field widths are in columns: 3 for days and 2 each for hours, minutes and seconds.
        _days[rem_flag] = Utils.createNonEditJTextField(3);
        daysPanel.add(_days[rem_flag]);
        
        JPanel hoursPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        hoursPanel.setBackground(panColor);
        hoursPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_HOURS")));
        _hours[rem_flag] = Utils.createNonEditJTextField(2);
        hoursPanel.add(_hours[rem_flag]);
        
        JPanel minutesPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        minutesPanel.setBackground(panColor);
        minutesPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_MINUTES")));
        _minutes[rem_flag] = Utils.createNonEditJTextField(2);
        minutesPanel.add(_minutes[rem_flag]);
        
        JPanel secondsPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        secondsPanel.setBackground(panColor);
        secondsPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_SECONDS")));
        _seconds[rem_flag] = Utils.createNonEditJTextField(2);
        secondsPanel.add(_seconds[rem_flag]);

        
        // Each call replaces this field, so it holds only the most recently built button. The
        // listener attached below decides whether the local or remote reset runs, and stays with
        // the button it was added to.
        _resetUpTimeBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));
        sysUptime.setBackground(panColor);
        _resetUpTimeBtn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RESET"));
        if (rem_flag == 0)
        {
            _resetUpTimeBtn.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e)
                    {
                        _resetAction();
                    }
                });
        }
        else
        {
            _resetUpTimeBtn.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e)
                    {
                        _RmtresetAction();
                    }
                });
        }
        
        sysUptime.add(daysPanel);
        sysUptime.add(hoursPanel);
        sysUptime.add(minutesPanel);
        sysUptime.add(secondsPanel);
        sysUptime.add(_resetUpTimeBtn);

        return sysUptime ; 
    }

    private JPanel getFWPanel(int rem_flag) 
    {    
        JPanel fwRevPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
        
        // A 10-column read-only field for the firmware revision of this side.
        _FirmwareRevision[rem_flag] = Utils.createNonEditJTextField(10);
        _FirmwareRevision[rem_flag].setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
        // Alignment only has an effect when the parent layout uses it, as BoxLayout does.
        fwRevPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        fwRevPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        fwRevPanel.add(_FirmwareRevision[rem_flag]);
        if (rem_flag == 0)
    	{
    		fwRevPanel.setBackground(loc_color);
    	}
    	else
        {
        	fwRevPanel.setBackground(rem_color);
            
        }

        return fwRevPanel;
    }
	
	private JPanel getFANPanel(int rem_flag)
	{
		JPanel anegpanel = new JPanel();
        Insets btnInsets = new Insets(0,0,0,0);
        // Chosen before the control is built, because the EnableDisableControl constructor takes
        // the colour.
        Color pan_color;
       if(rem_flag==0)
       {
         pan_color = loc_color;
       }
    	else 
        {
        	pan_color = rem_color;
        }
        final String label1 = Utils.getResourceString("GUI_CBFTF100_BTN_AUTONEGO");
        
        // Both button labels are the same auto-negotiation string. The control gets the side's
        // background colour at construction and again below.
        _FiberAutoNegot[rem_flag] = new EnableDisableControl(null,null,
                                                              2,
                                                              3,
                                                              btnInsets,label1, label1,pan_color);
    	if (rem_flag == 0)
    	{
			// The listener is bound to a fixed slot and object name, cmefg100LocFiberAutoNegot
			// with _instance here. It therefore toggles the local MIB value no matter which array
			// element is read later.
			_FiberAutoNegot[0].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_FiberAutoNegot[0],_mibData,"cmefg100LocFiberAutoNegot",_instance));
	
    	}
		else
		{
			// Remote side: cmefg100RmtFiberAutoNegot with _instance2.
			_FiberAutoNegot[1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_FiberAutoNegot[1],_mibData,"cmefg100RmtFiberAutoNegot",_instance2));

            }

		_FiberAutoNegot[rem_flag].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_AUTONEGO"));
		_FiberAutoNegot[rem_flag].setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_ENABLE"));
		_FiberAutoNegot[rem_flag].setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_DISABLE"));

     	if (rem_flag == 0)
    	{
    		_FiberAutoNegot[rem_flag].setBackground(loc_color);
    		anegpanel.setBackground(loc_color);
    	}
    	else
        {
        	_FiberAutoNegot[rem_flag].setBackground(rem_color);
        	anegpanel.setBackground(rem_color);
        }

    	anegpanel.add(_FiberAutoNegot[rem_flag]);
        return anegpanel;
	}

	private JPanel getTANPanel(int rem_flag)
	{
		JPanel anegpanel = new JPanel();
        Insets btnInsets = new Insets(0,0,0,0);
		// Chosen before the control is built, because the EnableDisableControl constructor takes
		// the colour.
		Color pan_color;
    	 if(rem_flag == 0)
       {
         pan_color = loc_color;
       }
    	else 
        {
        	pan_color = rem_color;
        }
        final String label1 = Utils.getResourceString("GUI_CBFTF100_BTN_AUTONEGO");
        
        _TpAutoNegot[rem_flag] = new EnableDisableControl(null,null,
                                                              2,
                                                              3,
                                                              btnInsets,label1, label1,pan_color);
    	if (rem_flag == 0)
    	{
			// Local twisted-pair auto-negotiation is written through cmefg100LocTpAutoNegot with
			// _instance.
			_TpAutoNegot[0].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_TpAutoNegot[0],_mibData,"cmefg100LocTpAutoNegot",_instance));
		
    	}
		else
		{
			// Remote twisted-pair auto-negotiation is written through cmefg100RmtTpAutoNegot with
			// _instance2.
			_TpAutoNegot[1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_TpAutoNegot[1],_mibData,"cmefg100RmtTpAutoNegot",_instance2));
		}

		_TpAutoNegot[rem_flag].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_AUTONEGO"));
		_TpAutoNegot[rem_flag].setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_ENABLE"));
		_TpAutoNegot[rem_flag].setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_DISABLE"));
    	// Added before the colours are set. The control is the same object either way, so the
    	// order does not change what is shown.
    	anegpanel.add(_TpAutoNegot[rem_flag]);
		
		
		if (rem_flag == 0)
    	{
    		_TpAutoNegot[rem_flag].setBackground(loc_color);
    		anegpanel.setBackground(loc_color);
    	}
    	else
        {
        	_TpAutoNegot[rem_flag].setBackground(rem_color);
        	anegpanel.setBackground(rem_color);
        }

		return anegpanel;
	}

    /**
     * The flag picks both the array slot and the listener: 0 writes cmefg100LocFiberPause, 1
     * cmefg100LocTpPause, 2 cmefg100RmtFiberPause, any other value RadioListener3. Each _pauseBtn
     * array must be at least flag + 1 long.
     */
    private JPanel getPauseConfigPanel(int flag, Color panColor)
    {
        JPanel pausePanel1 = new GroupBox(Utils.getResourceString("GUI_CFMFF100_GROUPBOX_PAUSE"));
        JPanel pausePanel = new JPanel();
        pausePanel.setLayout(new FlowLayout(FlowLayout.LEADING));

        _pauseBtn1[flag] = new JRadioButton(Utils.getResourceString("GUI_CMEFG100_PAUSE_ASMRX"));
        // These action commands are matched verbatim in the RadioListener classes, so renaming one
        // here stops that button from writing any value.
        _pauseBtn1[flag].setActionCommand("asmrx");
        _pauseBtn1[flag].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_PAUSE_ASMRX"));

        _pauseBtn2[flag] = new JRadioButton(Utils.getResourceString("GUI_CMEFG100_PAUSE_ASMTX"));
        _pauseBtn2[flag].setActionCommand("asmtx");
        _pauseBtn2[flag].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_PAUSE_ASMTX"));

        _pauseBtn3[flag] = new JRadioButton(Utils.getResourceString("GUI_CFMFF100_PAUSE_SYM"));
        _pauseBtn3[flag].setActionCommand("sym");
        _pauseBtn3[flag].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_PAUSE_SYM"));

        _pauseBtn4[flag] = new JRadioButton(Utils.getResourceString("GUI_CFMFF100_PAUSE_DISABLED"));
        _pauseBtn4[flag].setActionCommand("disb");
        _pauseBtn4[flag].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_PAUSE_DISABLED"));

        // A new group per call makes only the four buttons of this flag mutually exclusive.
        // Buttons built for another flag stay independent.
        ButtonGroup group = new ButtonGroup();
        group.add(_pauseBtn1[flag]);
        group.add(_pauseBtn2[flag]);
        group.add(_pauseBtn3[flag]);
        group.add(_pauseBtn4[flag]);

        if( flag == 0)
        {
        RadioListener0 myListener0 = new RadioListener0();

        _pauseBtn1[flag].addActionListener(myListener0);
        _pauseBtn2[flag].addActionListener(myListener0);
        _pauseBtn3[flag].addActionListener(myListener0);
        _pauseBtn4[flag].addActionListener(myListener0);
        }
        else if (flag== 1)
        {
        RadioListener1 myListener1 = new RadioListener1();

        _pauseBtn1[flag].addActionListener(myListener1);
        _pauseBtn2[flag].addActionListener(myListener1);
        _pauseBtn3[flag].addActionListener(myListener1);
        _pauseBtn4[flag].addActionListener(myListener1);
        }
        else if (flag==2)
        {
        RadioListener2 myListener2 = new RadioListener2();
        _pauseBtn1[flag].addActionListener(myListener2);
        _pauseBtn2[flag].addActionListener(myListener2);
        _pauseBtn3[flag].addActionListener(myListener2);
        _pauseBtn4[flag].addActionListener(myListener2);
        }
        else
        {
        RadioListener3 myListener3 = new RadioListener3();
        _pauseBtn1[flag].addActionListener(myListener3);
        _pauseBtn2[flag].addActionListener(myListener3);
        _pauseBtn3[flag].addActionListener(myListener3);
        _pauseBtn4[flag].addActionListener(myListener3);
        }
            // The buttons get the group colour too. Otherwise they would keep their default
            // background inside the tinted group box.
            pausePanel.setBackground(panColor);
            pausePanel1.setBackground(panColor);
            _pauseBtn1[flag].setBackground(panColor);
            _pauseBtn2[flag].setBackground(panColor);
            _pauseBtn3[flag].setBackground(panColor);
            _pauseBtn4[flag].setBackground(panColor);

            pausePanel.add(_pauseBtn1[flag]);
            pausePanel.add(_pauseBtn2[flag]);
            pausePanel.add(_pauseBtn3[flag]);
            pausePanel.add(_pauseBtn4[flag]);

            // The flow panel keeps the four buttons on one leading-aligned row inside the titled
            // group box.
            pausePanel1.add(pausePanel);
            return pausePanel1;
    }

 /**
  * Maps the chosen radio button to a pause value: asmrx is "1", asmtx "2", sym "3" and disb "4".
  * button_hit1 keeps the same number. A command matching none of the four strings writes nothing
  * and leaves button_hit1 as it was.
  */
 class RadioListener0 implements ActionListener {
          public void actionPerformed(ActionEvent pe){
          String cmd = pe.getActionCommand();
          if(cmd.equals("asmrx")){
              _mibData.setValue("cmefg100LocFiberPause",_instance,"1");
              button_hit1=1;
          }
          else if(cmd.equals("asmtx")){
              _mibData.setValue("cmefg100LocFiberPause",_instance,"2");
              button_hit1=2;
          }
          else if(cmd.equals("sym")){
              _mibData.setValue("cmefg100LocFiberPause",_instance,"3");
              button_hit1=3;
          }
          else if(cmd.equals("disb")){
              _mibData.setValue("cmefg100LocFiberPause",_instance,"4");
              button_hit1=4;
          }
      }
  }   // end RadioListener class0


  /**
   * Same mapping as RadioListener0, applied to the local twisted-pair pause object and recorded in
   * button_hit2.
   */
  class RadioListener1 implements ActionListener {
          public void actionPerformed(ActionEvent pe){
          String cmd = pe.getActionCommand();
          if(cmd.equals("asmrx")){
              _mibData.setValue("cmefg100LocTpPause",_instance,"1");
              button_hit2=1;
          }
          else if(cmd.equals("asmtx")){
              _mibData.setValue("cmefg100LocTpPause",_instance,"2");
              button_hit2=2;
          }
          else if(cmd.equals("sym")){
              _mibData.setValue("cmefg100LocTpPause",_instance,"3");
              button_hit2=3;
          }
          else if(cmd.equals("disb")){
              _mibData.setValue("cmefg100LocTpPause",_instance,"4");
              button_hit2=4;
          }
      }
  }   // end RadioListener class1

  /**
   * Same mapping again, for the remote fiber pause object. It writes with _instance2 instead of
   * _instance and records the choice in button_hit3.
   */
  class RadioListener2 implements ActionListener {
          public void actionPerformed(ActionEvent pe){
          String cmd = pe.getActionCommand();
          if(cmd.equals("asmrx")){
              _mibData.setValue("cmefg100RmtFiberPause",_instance2,"1");
              button_hit3 = 1;
          }
          else if(cmd.equals("asmtx")){
              _mibData.setValue("cmefg100RmtFiberPause",_instance2,"2");
              button_hit3 =2;
          }
          else if(cmd.equals("sym")){
              _mibData.setValue("cmefg100RmtFiberPause",_instance2,"3");
              button_hit3 = 3;
          }
          else if(cmd.equals("disb")){
              _mibData.setValue("cmefg100RmtFiberPause",_instance2,"4");
              button_hit3=4;
          }
      }
  }   // end RadioListener class2
}
