package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.TextNoEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Device view for a cgfeb105 card, where every control writes through _mibData with the row index
 * _instance; _instance, _formFactor, _threePort, _NumOfPorts and _dmiTab must be set before
 * _createSwitchPanel runs, because it reads them while building.
 */
public class DevCgfeb105 extends BaseDevice
{

    private String            _instance;
    private boolean           _threePort;
    private int               _formFactor;
    private int               _NumOfPorts;

    private JTextField        _fwRevText;
    protected JTextField      _devSrNumText;

    private ImagePanel        _configMode;
    private JTabbedPane       _tabbedPane2;

    private TextNoEditControl  _redundantActivePortTBox;
    private JButton           _factoryReset, _switchReset, _resetAllCtrs;

    private EnableDisableControl _linkPassEnabled, _vlanp1to2, _vlanp2to1, _redundancy, _block, _revert;
    private TextEditControl   _ageTime;
    private LabeledStateBox     _SelfTestTBox;
    private JPanel[]          _dmiTab;
    private JPanel            _PanDmi;


    /**
     * Builds the device tab as two rows: a status and control strip, then a tabbed pane of port,
     * counter and DMI pages. The visible controls depend on _formFactor, _threePort and
     * _NumOfPorts.
     */
    private void _createSwitchPanel(JPanel mainTab)
    {
        JPanel  mgrid = new JPanel(new GridLayout2(2,1,0,0));

        Insets             btnInsets      = new Insets(0,0,0,0);

        // Example: cabinet index 2 and slot 7 give "1.2.7".
        String  subDevInst = "1."+String.valueOf(getCabinetBiaIndex())+"."+String.valueOf(getSlotIndex());

        //Display Device Serial Number
        JPanel devSrNumPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_SR_NUM"));    
        _devSrNumText =  Utils.createNonEditJTextField(8);
        _devSrNumText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));
        devSrNumPanel.add(_devSrNumText); 
        devSrNumPanel.setAlignmentY(0.11f);

        //Display firmware revision
        JPanel fwRevPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));      
        _fwRevText = Utils.createNonEditJTextField(10);
        _fwRevText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
        fwRevPanel.add(_fwRevText); 
        fwRevPanel.setAlignmentY(0.0F);   
        
        //Software Error TBox
        _SelfTestTBox = new LabeledStateBox(Utils.getResourceString("GUI_CFBRM105_LABEL_SWERR"));
        _SelfTestTBox.setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_SWERR_TOOLTIP"));
        // Only state 1 is given a color here, so state 1 shows red.
        _SelfTestTBox.setStateColor(1, Color.red);


        //Config Mode Button
        _configMode = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
        _configMode.setShowImage(true);


        //Factory Reset Button
        _factoryReset = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_FACRES"));
        _factoryReset.setToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_FACRESET"));
        _factoryReset.setMargin(btnInsets);
         _factoryReset.addActionListener(new ActionListener() {
             
             @Override
             public void actionPerformed(ActionEvent e)
             {
            int choice;
            choice=JOptionPane.showConfirmDialog(null, Utils.getResourceString("GUI_CFBRM105_LABEL_FACTORY_RSTSW_DIALOG"), Utils.getResourceString("GUI_CFBRM105_LABEL_FACTORY_RSTSW"),JOptionPane.YES_NO_OPTION);
            // A result of 0 is the Yes button of a YES_NO dialog. No, or closing the dialog,
            // writes nothing.
            if(choice==0){
                // The reset is sent by writing "1" to the instance's cgfeb105FactoryReset value.
                // The details view is then disposed, since the card restarts.
                _mibData.setValue("cgfeb105FactoryReset",_instance,"1");
                disposeDetails();
            }           

             }
         });

        
        //Switch Reset Button
        _switchReset = new JButton(Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW"));
        _switchReset.setToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_RSTSW"));
        _switchReset.setMargin(btnInsets);
        _switchReset.addActionListener(new ActionListener() {
            
            @Override
            public void actionPerformed(ActionEvent e)
            {
             int choice;
             choice=JOptionPane.showConfirmDialog(null, Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW_DIALOG"), Utils.getResourceString("GUI_CFBRM105_LABEL_RSTSW"),JOptionPane.YES_NO_OPTION);
            if(choice==0){
                // Same pattern as the factory reset, but it writes cgfeb105Reset.
                _mibData.setValue("cgfeb105Reset",_instance,"1");           
                disposeDetails();
            }

            }
        });
        
        
        //Reset ALL Counters Button
        _resetAllCtrs = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET_COUNTERS"));
        _resetAllCtrs.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_RESET_COUNTERS"));
        _resetAllCtrs.setMargin(btnInsets);
  
        _resetAllCtrs.addActionListener(new ActionListener() {
             @Override
             public void actionPerformed(ActionEvent e)
            {
            	// Unlike the two reset buttons, this one asks for no confirmation; a single click
            	// sends it.
            	_mibData.setValue("cgfeb105CounterReset", _instance,"1");
            }
        });
        
        //Link Pass-Through Control
        String label = Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU");
        // All five toggles are built the same way: label text is reused for both label arguments,
        // and the toggle listener writes to one MIB variable for this instance. Only the variable
        // and tooltip keys differ.
        _linkPassEnabled = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
        // With this set, the control stays visible when the card reports the variable as not
        // supported.
        _linkPassEnabled.setShowOnNotSupported(true);
        _linkPassEnabled.setExpandableButton(true);
        _linkPassEnabled.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"cgfeb105LinkPassthrough",_instance));
        _linkPassEnabled.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINK_PASS_STATUS"));
        _linkPassEnabled.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINK_PASS_ENABLE"));
        _linkPassEnabled.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINK_PASS_DISABLE"));

        label = Utils.getResourceString("GUI_CGFEB105_VLAN_1TO2");
        _vlanp1to2 = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
        _vlanp1to2.setShowOnNotSupported(true);
        _vlanp1to2.setExpandableButton(true);
        _vlanp1to2.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"cgfeb105VlanPort1To2",_instance));
        _vlanp1to2.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_VLAN_1TO2_TOOLTIP"));
        _vlanp1to2.setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_VLAN_1TO2_TOOLTIP_EN"));
        _vlanp1to2.setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_VLAN_1TO2_TOOLTIP_DIS"));

        label = Utils.getResourceString("GUI_CGFEB105_VLAN_2TO1");
        _vlanp2to1 = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
        _vlanp2to1.setShowOnNotSupported(true);
        _vlanp2to1.setExpandableButton(true);
        _vlanp2to1.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"cgfeb105VlanPort2To1",_instance));
        _vlanp2to1.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_VLAN_2TO1_TOOLTIP"));
        _vlanp2to1.setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_VLAN_2TO1_TOOLTIP_EN"));
        _vlanp2to1.setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_VLAN_2TO1_TOOLTIP_DIS"));

        label = Utils.getResourceString("GUI_CGFEB105_REDUNDANCY");
        _redundancy = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
        _redundancy.setShowOnNotSupported(true);
        _redundancy.setExpandableButton(true);
        _redundancy.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"cgfeb105Redundancy",_instance));
        _redundancy.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_REDUNDANCY_TOOLTIP"));
        _redundancy.setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_REDUNDANCY_TOOLTIP_EN"));
        _redundancy.setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_REDUNDANCY_TOOLTIP_DIS"));

        label = Utils.getResourceString("GUI_CGFEB105_BLOCK");
        _block = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
        _block.setShowOnNotSupported(true);
        _block.setExpandableButton(true);
        // This toggle is the one for blocking ports 2 and 3. It only matters on three-port cards,
        // which is why it is placed in pan2d.
        _block.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"cgfeb105BlockingPorts2and3",_instance));
        _block.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_BLOCK_TOOLTIP"));
        _block.setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_BLOCK_TOOLTIP_EN"));
        _block.setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_BLOCK_TOOLTIP_DIS"));

        _redundantActivePortTBox = new TextNoEditControl(5, Utils.getResourceString("GUI_CGFEB105_LABEL_REDUNTANT_PORT"));

        label = Utils.getResourceString("GUI_CGFEB105_REVERT");
        _revert = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
        _revert.setShowOnNotSupported(true);
        _revert.setExpandableButton(true);
        _revert.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"cgfeb105FiberRedundancyRevert",_instance));
        _revert.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_REVERT_TOOLTIP"));
        _revert.setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_REVERT_TOOLTIP_EN"));
        _revert.setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_REVERT_TOOLTIP_DIS"));


        JPanel ageTimePanel = new GroupBox(Utils.getResourceString("GUI_CGFEB105_AGE_TIME"));
        
        _ageTime = new TextEditControl(10);
        // The age time is sent as the raw field text when the field fires its action event. It is
        // not checked or parsed here, so the card gets whatever was typed.
        _ageTime.setActionListener(new ActionListener() {
           
            @Override
            public void actionPerformed(ActionEvent e)
            {
               _mibData.setValue("cgfeb105AgeTime",_instance,_ageTime.getText());
            }
            });
        ageTimePanel.add(_ageTime);


        // Only two children, pan1 and pan2, go into this 2x3 grid.
        JPanel grid = new JPanel(new GridLayout2(2,3,0,0));

        JPanel pan1 = new JPanel(new GridLayout2(1,5,1,1));
        // pan2 is laid out for up to four sub-panels, but it gets two, three or four, depending on
        // the conditions below.
        JPanel pan2 = new JPanel(new GridLayout2(1,4,1,1));
        JPanel pan2a = new JPanel(new GridLayout2(2,1,1,1));
        JPanel pan2b = new JPanel(new GridLayout2(2,1,1,1));
        JPanel pan2c = new JPanel(new GridLayout2(2,1,1,1));
        JPanel pan2d = new JPanel(new GridLayout2(2,1,1,1));


        pan1.add(fwRevPanel);//Holds Firmware, Device Sr Num, Software Error, Age Time and Config Mode
        pan1.add(devSrNumPanel);
        pan1.add(_SelfTestTBox);
        pan1.add(ageTimePanel);
        pan1.add(_configMode);


        pan2a.add(_factoryReset);//Holds "Reset To Factory" and "Switch Reset" Button
        pan2a.add(_switchReset);
        pan2.add(pan2a);
        

        pan2b.add(_linkPassEnabled);
        pan2b.add(_resetAllCtrs);
        pan2.add(pan2b);


        // The VLAN direction toggles are left out for form factors 3 and 5. Their fields still
        // exist and their listeners are still attached; they are just never shown.
        if (_formFactor != 3 && _formFactor != 5)
        {
            pan2c.add(_vlanp1to2);
            pan2c.add(_vlanp2to1);
            pan2.add(pan2c);
        }

        // The redundancy group (redundancy, blocking, revert, active port) is shown only on
        // three-port cards.
        if ( _threePort)
        {
            pan2d.add(_redundancy);
            pan2d.add(_block);
            pan2d.add(_revert);
            pan2d.add(_redundantActivePortTBox);
            pan2.add(pan2d);
        }

        grid.add(pan1);
        grid.add(pan2);
        mgrid.add(grid);

        // Ports are numbered from 1 for the port and counter panels. The DMI loop below uses i+1
        // for the same reason.
        int portNum= 1;

        //----------------------------------------------------------------------------
        // Adding first panel
        //----------------------------------------------------------------------------
        _tabbedPane2  = new JTabbedPane();


        JPanel _port1Tab = new JPanel();
        _port1Tab.setName(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_1"));
        _port1Tab.add(_createPortsPanel(portNum));
        _tabbedPane2.add(_port1Tab);

        JPanel _port2Tab = new JPanel();
        _port2Tab.setName(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_2"));
        _port2Tab.add(_createPortsPanel(portNum+1));
        _tabbedPane2.add(_port2Tab);

        // The port 3 tab is added only when _NumOfPorts is above 2. The tab order is therefore
        // port tabs first, then counter tabs.
        if(_NumOfPorts > 2)
        {
            JPanel _port3Tab = new JPanel();
            _port3Tab.setName(Utils.getResourceString("GUI_SMACF100P_LABEL_PORT_3"));
            _port3Tab.add(_createPortsPanel(portNum+2));
            _tabbedPane2.add(_port3Tab);
        }

        JPanel _port1CtrTab = new JPanel();
        _port1CtrTab.setName(Utils.getResourceString("GUI_CFBRM105_P1_CTRS"));
        _port1CtrTab.add(getCtrsPanel(portNum));
        _tabbedPane2.add(_port1CtrTab);

        JPanel _port2CtrTab = new JPanel();
        _port2CtrTab.setName(Utils.getResourceString("GUI_CFBRM105_P2_CTRS"));
        _port2CtrTab.add(getCtrsPanel(portNum+1));
        _tabbedPane2.add(_port2CtrTab);

        if(_NumOfPorts > 2)
        {
            JPanel _port3CtrTab = new JPanel();
            _port3CtrTab.setName(Utils.getResourceString("GUI_CGFEB105_P3_CTRS"));
            _port3CtrTab.add(getCtrsPanel(portNum+2));
            _tabbedPane2.add(_port3CtrTab);
        }    
        
        
        
        // _dmiTab must hold at least _NumOfPorts entries, or this loop throws. _PanDmi is replaced
        // on each pass, so after the loop it refers to the last port's panel only.
        for(int i=0; i < _NumOfPorts; i++)
        {
            // These DMI tabs are filled in here but are not added to _tabbedPane2 in this method.
            _dmiTab[i] = Utils.createFixedHeightJPanel();
            _dmiTab[i].setLayout(new FlowLayout(FlowLayout.LEADING));
            _dmiTab[i].setName(Utils.getResourceString("GUI_CMEFG100_TAB_DMI")+" "+(i+1));
            _PanDmi =    new JPanel(new GridLayout2(2, 1, 0, 0));
            JPanel DLocPan = new GroupBox(Utils.getResourceString("GUI_COMMON_DMI"));
            DLocPan.add(getDMIPanel(i+1));
            _PanDmi.add(DLocPan);
            _dmiTab[i].add(_PanDmi);
        }

        // The tab pane is added last, which places it in the second row of mgrid, under the status
        // strip.
        mgrid.add(_tabbedPane2);
        mainTab.add(mgrid);       
    }
}
