package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class DevCfbrm105 extends BaseDevice
{
////////////////////////////////////////////////////////////////////////////////////////////////////

    private boolean _TNZ      = false;

    private MibData   _mibDataSTbl;
    private MibData   _mibDataPTbl;

    private String    _instance;

    private boolean   RmtDetect1;
    private boolean   RmtDetect2;
    
    // Four Main panels in this device PopUPs.
    private JPanel           _rem1SwTab;
    private JPanel           _rem2SwTab;
    private JTabbedPane      _tabbedPane1;  // this tabbedpane contains the four main Tabs of this device
    private JPanel           _locSwTab;     // this is the main panel for Local Switch, Remote Switch 1, Remote switch 2 and Config Mgmt
    
    private JPanel           _oamPortPanel;
    private JPanel           _tftpUpgradePanel;
    private JPanel           _devBootLoaderPanel;

    
    private int               _formFactor;
    private int               _switchNum;
    private int               _NumOfSwitches;
    private int[]             _SwitchPort;
    private int[]             _Port1Desig;
    private JTextField[]     _fwRevText;
    protected JTextField[]    _devSrNumText;
    protected JTextField[]    _devBootLoaderText;
    
    private int               _conn[];
    private String            _link[];

    private DeviceInfoPanel                _devInfoPanel;

    // Configuration Management panel
    private ConfigMgmt            _configMgmtTab;
    
    private JButton           _resetUpTimeBtn;
    private JButton[]        FactoryReset;
    private JButton[]        SwitchReset;
    private JButton[]        _resetAllCtrs;
    private JButton[]        _tftpUpgradeBtn;                 
    
    private EnableDisableControl[] _IPEnable;
    private EnableDisableControl[] _DHCPEnable;
    private EnableDisableControl[] _SNMPEnable;
    private EnableDisableControl[] _linkPassEnabled;
    private EnableDisableControl[] _UsbEnable;
    private EnableDisableControl[] _tpLinkPassEnabled;
    private EnableDisableControl[] _autoUpgradeEnable;	
    
    private TextEditControl[] _ipAddress;
    private TextEditControl[] _tftpIpAddress;
    private TextEditControl[] _tftpFileName;
    private TextEditControl[] _MgmtVlanID;
    private TextEditControl[] _subnetMask;
    private TextEditControl[] _gateway;
    private TextEditControl[] _trapMgr1;
    
    
    private JTextField[]      _days;
    private JTextField[]      _hours;
    private JTextField[]      _minutes;
    private JTextField[]      _seconds;
    private JTextField[]      _OamMacAddress;
    
    
    private LabeledStateBox[]  _SelfTestTBox;
    
    private JComboBox[]       _lastGasp;
    private JComboBox[]       _oamPort;
    

    /**
     * Converts Celsius to Fahrenheit, e.g. 100 gives 212. The result of Math.round is discarded,
     * so the value returned is unrounded.
     */
    public static double cToF( double tempValue )
    {
        tempValue = ( ( ( 9 * tempValue ) / 5 ) + 32 ); // convert to F
        Math.round( tempValue );
        return tempValue;
    }

    /**
     * Refreshes the whole dialog from MIB data: link state, alert, device info, and which remote
     * switch tabs are shown. It returns at once if the dialog has never been opened.
     */
    private void _updateDetails()
    {
        boolean alert = false;
     
        if( _dlg == null )  //  _dlg has not yet been opened
        {
            return;
        }
     
        try
        {
            // If the count is not numeric, the previous value of _NumOfSwitches is kept.
            _NumOfSwitches = Integer.parseInt( _mibData.getValue( "cfbrm105NumSwitches", _instance ) );
        }
        catch( NumberFormatException nfe )
        {
        }
        // Port-table rows are keyed "<port>.<cabinet>.<slot>"; port 1 is read here and port 2
        // below.
        String subDevInst = "1." + getCabinetBiaIndex() + "." + getSlotIndex();
        
        _link[0] =  _mibDataPTbl.getValue( "cfbrm105LinkPTbl", subDevInst );

        // A link value of "1" means up. Any other value raises the alert and clears that remote's
        // detection flag.
        if( _link[0].equals( "1" ) )
        {
            setAlertOn( false );
            if(_NumOfSwitches > 1 && ( _SwitchPort[1] == 1 ) )
            {
                RmtDetect1 = true;
                setRemoteDetect1On( true );
            }   
            else
            {
                RmtDetect1 = false;
                setRemoteDetect1On( false );
            }  
        }
        else
        {
            alert = true;
            setAlertOn( true );
            RmtDetect1 = false;
            setRemoteDetect1On( false );
            
        }
        subDevInst = "2." + getCabinetBiaIndex() + "." + getSlotIndex();
        
        _link[1] =  _mibDataPTbl.getValue( "cfbrm105LinkPTbl", subDevInst );
        
        if( _link[1].equals( "1" ) )
        {
            setAlertOn( false );
            // Remote 2 counts as present if either remote position reports port 2.
            if(_NumOfSwitches > 1 && ( ( _SwitchPort[1] == 2 ) || ( _SwitchPort[2] == 2 ) ) )
            {
                RmtDetect2 = true;
                setRemoteDetect2On( true );
            }    
            else
            {
                RmtDetect2 = false;
                setRemoteDetect2On( false );
            }
        }
        else
        {
            alert = true;
            setAlertOn( true );
            RmtDetect2 = false;
            setRemoteDetect2On( false );
            
        }

        
        setDMITab( 1 );
        setDMITab( 2 );

        // Each port branch sets the alert on its own; this final call makes any down link win over
        // an up link on the other port.
        if( alert )
        {
            setAlertOn( true );
        }
        else
        {
            setAlertOn( false );
        }

        String cfgMatch = _mibData.getValue( "cfbrm105CfgMatch", _instance ); 
        String marketingRev = _mibDataSTbl.getValue( "cfbrm105MrevisionSTbl", _instance );
        // Connector A comes from _conn[1] and B from _conn[0], and they are passed to
        // getDeviceModel in the order B, A.
        String ConnA = "" + _conn[1];
        String ConnB = "" + _conn[0];
        
        String modelStr = "CFBRM105";
        String catModelStr = "CFBRM";
        // Form factors 3 and 4 are reported under the alternate model prefix.
        if( _formFactor  == 3 || _formFactor == 4)
        {
            modelStr = "CBFFG100";
            catModelStr = "CBFFG";
        }
        _devInfoPanel.updateDetails ( getCabinetBiaIndex(), String.valueOf( getSlotIndex() ),
                                     _mibDataSTbl.getValue( "cfbrm105SerialNumberSTbl", _instance ),
                                     AppUtils.getDeviceModel( modelStr, ConnB, ConnA, marketingRev ),
                                     AppUtils.getDeviceModel( catModelStr, ConnB, ConnA, marketingRev ) );
        
         // The local switch tab is built once, on the first refresh after the dialog opens. The
         // dialog is packed only at that point.
         if( _locSwTab == null )
       {
            _locSwTab = new JPanel();
             _locSwTab.setName( Utils.getResourceString( "GUI_CFBRM105_LABEL_LOCSW" ) );
             _createSwitchPanel( _locSwTab, 0 );
             _tabbedPane1.removeAll();
             _tabbedPane1.add( _locSwTab );
             _tabbedPane1.add( _configMgmtTab );
              
             _dlg.pack();
         }
         
       _updateSwitchDetails(0);
       _configMgmtTab.update( cfgMatch );
       
       // Tabs are rebuilt only when a remote panel is created or dropped, so a refresh that
       // changes nothing keeps the current tab selection.
       if( RmtDetect1 && !RmtDetect2 )
       {
            if( _rem1SwTab == null )
            {
                if( _rem2SwTab != null )
                    _rem2SwTab = null;
                 
                 _rem1SwTab = new JPanel();
                 _rem1SwTab.setName( Utils.getResourceString( "GUI_CFBRM105_LABEL_REMSW1" ) );
                 _createSwitchPanel( _rem1SwTab, 1 );
                  _tabbedPane1.removeAll();
                  _tabbedPane1.add( _locSwTab ); 
                  _tabbedPane1.add( _rem1SwTab );
                  _tabbedPane1.add( _configMgmtTab );
                  _tabbedPane1.validate();
                  _tabbedPane1.repaint();
                    
            }
            setDMITab(3);
            setDMITab(4);
           _updateSwitchDetails(1);
       }
       else if( RmtDetect1 && RmtDetect2 )
       {
            boolean update = false;
            if( _rem1SwTab == null )
             {
                 _rem1SwTab = new JPanel();
                 _rem1SwTab.setName( Utils.getResourceString( "GUI_CFBRM105_LABEL_REMSW1" ) );
                 _createSwitchPanel( _rem1SwTab, 1 );
                 update = true;
             }
            
                 
            if( _rem2SwTab == null )
             {
                  _rem2SwTab = new JPanel();
                  _rem2SwTab.setName( Utils.getResourceString( "GUI_CFBRM105_LABEL_REMSW2" ) );
                  _createSwitchPanel( _rem2SwTab, 2 );
                  update = true;
             }     
             if( update )
             {
                  _tabbedPane1.removeAll();
                  _tabbedPane1.add( _locSwTab ); 
                  _tabbedPane1.add( _rem1SwTab );
                  _tabbedPane1.add( _rem2SwTab );
                  _tabbedPane1.add( _configMgmtTab );
                  _tabbedPane1.validate();
                  _tabbedPane1.repaint();
             }
             setDMITab(3);
             setDMITab(4);
             setDMITab(5);
             setDMITab(6);
             _updateSwitchDetails(1);
             _updateSwitchDetails(2);
             
        }
        else if( !RmtDetect1 && RmtDetect2 )
       {
            if( _rem2SwTab == null )
            {
                if( _rem1SwTab != null )
                    _rem1SwTab = null;
                
                _rem2SwTab = new JPanel();
                _rem2SwTab.setName( Utils.getResourceString( "GUI_CFBRM105_LABEL_REMSW2" ) );
                // A lone remote 2 is built and refreshed as switch index 1, so its data comes from
                // MIB row 2.
                _createSwitchPanel( _rem2SwTab, 1 );
                _tabbedPane1.removeAll();
                _tabbedPane1.add( _locSwTab );
                _tabbedPane1.add( _rem2SwTab );
                _tabbedPane1.add( _configMgmtTab );
                _tabbedPane1.validate();
                _tabbedPane1.repaint();
            }
            setDMITab(3);
            setDMITab(4);
            _updateSwitchDetails(1);
        }
       else // !RmtDetect1 && !RmtDetect2
        {
            boolean update = false;

            // When no remote is detected, dropping the panels is what triggers the rebuild back to
            // only the local and config tabs.
            if( _rem1SwTab != null )
            {
                _rem1SwTab = null;
                update = true;
            }
            if( _rem2SwTab != null )
            {
                _rem2SwTab = null;
                update = true;
            }
            
            if( update )
            {
                _tabbedPane1.removeAll();
                _tabbedPane1.add( _locSwTab ); 
                _tabbedPane1.add( _configMgmtTab );
                _tabbedPane1.validate();
                _tabbedPane1.repaint();
            }
        } 
} // end of updateDetails

    
    /**
     * Fills one switch's panel from its row in the switch table. The index is 0 for the local
     * switch and 1 or 2 for the remotes, and it selects the matching entry in every per-switch
     * control array.
     */
    private void _updateSwitchDetails( int switchNum )
    {
        
        String cfgMatch = _mibData.getValue( "cfbrm105CfgMatch", _instance );
        String fr;
        int fwVal;
        String bl;
        int blVal;
        String rs;
        int x;
        String cmd;
        String c1;
        String ima;
        String imb;
        if( _TNZ )  // TNZ hides the reset buttons
        {
            FactoryReset[switchNum].setVisible( false );
            SwitchReset[switchNum].setVisible( false );
        }
        
        // Row index in the switch-level table is switch number plus one, then cabinet and slot,
        // e.g. switch 1 in cabinet 2 slot 7 gives "2.2.7". Callers pass 0 for the local switch, so
        // index 0 maps to row 1.
        String subDevInst  = ( switchNum + 1 ) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
        String sn = _mibDataSTbl.getValue( "cfbrm105SerialNumberSTbl", subDevInst );
        _devSrNumText[switchNum].setText( sn );
 
        subDevInst  = ( switchNum + 1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
        fr   =  _mibDataSTbl.getValue( "cfbrm105FirmwareRevSTbl", subDevInst );

        // This compares references, not contents, so it only skips the parse when getValue returns
        // the same empty-string object; a non-numeric value still reaches parseInt and throws
        // NumberFormatException out of this method.
        if (fr != "")
        {
           fwVal     =  Integer.parseInt( fr );

           // A numeric revision that falls in the ASCII letter range is shown as that letter, e.g.
           // 66 displays as "B"; any other number is shown as the raw digits.
           if( ( fwVal >= 'A' && fwVal <= 'Z' ) || ( fwVal >= 'a' && fwVal <= 'z' ) ) 
           {

              char revID  =  (char)fwVal;
              String s = revID + "";

              _fwRevText[switchNum].setText( s );
           }
           else
           {
              _fwRevText[switchNum].setText( fr );
           }
        }
        else
        {
           _fwRevText[switchNum].setText( "" );
        }
        
        bl   =  _mibDataSTbl.getValue( "cfbrm105BootloaderRevStbl", subDevInst );
        // Same revision handling as firmware, except a non-letter or empty value hides the whole
        // bootloader panel instead of showing digits. The panel is shared, so hiding it for one
        // switch hides it for all.
        if (bl != "")
        {
            blVal    =  Integer.parseInt( bl );

            if( ( blVal >= 'A' && blVal <= 'Z' ) || ( blVal >= 'a' && blVal <= 'z' ) ) 
            {

              char bootLoaderRevID    =  (char)blVal;
              String s = bootLoaderRevID + "";
              _devBootLoaderText[switchNum].setText( s );
            }
            else
            {
                _devBootLoaderPanel.setVisible(false);
            }
        }
        else
        {
            _devBootLoaderPanel.setVisible(false);
        }
        _SelfTestTBox[switchNum].setState( _mibDataSTbl.getValue( "cfbrm105SwitchFailSTbl", subDevInst  ) );
        
        _IPEnable[switchNum].checkUpdState( _mibDataSTbl.getValue( "cfbrm105IpEnableSTbl", subDevInst ) );
        
        _linkPassEnabled[switchNum].checkUpdState( _mibDataSTbl.getValue( "cfbrm105LinkPassthroughSTbl", subDevInst ) );
        fr = _mibDataSTbl.getValue( "cfbrm105TransLinkPassthroughSTbl", subDevInst );
        _tpLinkPassEnabled[switchNum].checkUpdState( _mibDataSTbl.getValue( "cfbrm105TransLinkPassthroughSTbl", subDevInst ) );
        _UsbEnable[switchNum].checkUpdState( _mibDataSTbl.getValue( "cfbrm105UsbSTbl", subDevInst ) );
        _SNMPEnable[switchNum].checkUpdState( _mibDataSTbl.getValue( "cfbrm105SnmpSTbl", subDevInst ) );
        _DHCPEnable[switchNum].checkUpdState( _mibDataSTbl.getValue( "cfbrm105DhcpSTbl", subDevInst ) );
        
        fr = _mibDataSTbl.getValue( "cfbrm105TftpUpgStartSTbl", subDevInst );
        // The TFTP fields are filled only for the local switch (index 0). A value of "3" or an
        // empty value hides the shared upgrade panel.
        if( fr != "" && switchNum <= 0 )
        { 
           if( !fr.equals("3") )
            {
                _tftpIpAddress[switchNum].updateText( _mibDataSTbl.getValue( "cfbrm105TftpServerIpSTbl", subDevInst  ) );
                _tftpFileName[switchNum].updateText( _mibDataSTbl.getValue( "cfbrm105TftpFilenameSTbl", subDevInst ) );
            }
            else
            {
                _tftpUpgradePanel.setVisible(false);
            }
        }
        else
        {
            _tftpUpgradePanel.setVisible(false);
        }

        fr = _mibDataSTbl.getValue( "cfbrm105AutoUpgradeEnableSTbl", subDevInst );
        if( fr != "" )
        {
            if( !fr.equals("3") )
            {
                _autoUpgradeEnable[switchNum].checkUpdState( fr );
            }
            else
            {
                _autoUpgradeEnable[switchNum].setVisible(false);
            }
        }
        else
        {
            _autoUpgradeEnable[switchNum].setVisible(false);
        }
            
        _ipAddress[switchNum].updateText( _mibDataSTbl.getValue( "cfbrm105IpAddrSTbl", subDevInst ) );
        _MgmtVlanID[switchNum].updateText( _mibDataSTbl.getValue( "cfbrm105MgmtVidSTbl", subDevInst ) );
  
      
        cmd = _oamPort[switchNum].getActionCommand();
        // The first character of the action command acts as a state flag. Anything other than "c"
        // means the combo is refreshed from the MIB and tagged "a-<switch>"; "c" leaves the user's
        // pending selection alone and retags it "b-<switch>". An empty command would make
        // substring throw.
        c1 = cmd.substring(0,1);
        ima = "a-" + switchNum;
        imb = "b-" + switchNum;


        if( !c1.equals( "c" ) )
        {
            _oamPort[switchNum].setActionCommand( ima );
            rs = _mibDataSTbl.getValue( "cfbrm105LptMgmtSTbl", subDevInst );
            x = 0; 

            if( rs != "" )
            {
               x = Integer.parseInt( rs );
            }
            // The MIB value is 1-based and the combo index is 0-based, e.g. "2" selects index 1.
            // An empty value leaves x at 0, which gives index -1 and clears the selection.
            _oamPort[switchNum].setSelectedIndex( x - 1 );
            // Only values 1 and 2 are displayable; anything else hides the shared OAM port panel.
            if( !rs.equals("1") && !rs.equals("2") )
            {
                _oamPortPanel.setVisible( false );
            }
        }
        else
        {
            _oamPort[switchNum].setActionCommand( imb );
        }

      

       
        cmd = _lastGasp[switchNum].getActionCommand();
        c1 = cmd.substring(0,1);
        ima = "a-" + switchNum;
        imb = "b-" + switchNum;


        if( !c1.equals( "c" ) )
        {
            _lastGasp[switchNum].setActionCommand( ima );
            rs = _mibDataSTbl.getValue( "cfbrm105LastGaspSTbl", subDevInst );
            x = 0; 

            if( rs != "" )
            {
               x = Integer.parseInt( rs );
            }
            // Unlike the OAM port, last-gasp values are used as the combo index directly, with no
            // offset.
            _lastGasp[switchNum].setSelectedIndex( x );
             
        }
        else
        {
            _lastGasp[switchNum].setActionCommand( imb );
        }
        
        
        // The IP address stays editable only when the config-match value is "3" and the session
        // can write. Read-only mode disables it again further down.
        if( ( cfgMatch.equals("3") ) && ( !_agentSession.isReadOnlyMode() ) ) 
        {
            _ipAddress[switchNum].setEnabled( true  );
        }
        else
        {
            _ipAddress[switchNum].setEnabled( false  );
        }

        _subnetMask[switchNum].updateText( _mibDataSTbl.getValue( "cfbrm105SubnetSTbl", subDevInst ) );
        _gateway[switchNum].updateText( _mibDataSTbl.getValue( "cfbrm105GatewaySTbl", subDevInst ) );
        _trapMgr1[switchNum].updateText( _mibDataSTbl.getValue( "cfbrm105TrapMgrSTbl", subDevInst ) );

        
        _OamMacAddress[switchNum].setText( Utils.macString( _mibDataSTbl.getValue( "cfbrm105MacAddrSTbl", subDevInst ), "." ) );
        // A missing or non-numeric uptime leaves this at 0, so all fields show zero instead of an
        // exception being thrown.
        int sysUpTime = 0;
        try
        {  
            sysUpTime = Integer.parseInt( _mibDataSTbl.getValue( "cfbrm105UptimeSTbl", subDevInst ) );
            
        }
        catch( NumberFormatException nfe )
        {
            
        }
        
        // uptime is counted in hundredths of a second
        int days = sysUpTime / 8640000;
        // Example: 9000000 hundredths gives 1 day, leaving 360000, which is 1 hour, 0 minutes and
        // 0 seconds.
        sysUpTime -= days * 8640000;
        int hours = sysUpTime / 360000;
        sysUpTime -= hours * 360000;
        int minutes = sysUpTime / 6000;
        sysUpTime -= minutes * 6000;

        
        _days[switchNum].setText( Integer.toString( days ) );
        _hours[switchNum].setText( Integer.toString( hours ) );
        _minutes[switchNum].setText( Integer.toString( minutes ) );
        // The remainder is still in hundredths, so dividing by 100 gives whole seconds.
        _seconds[switchNum].setText( Integer.toString( sysUpTime/100 ) );

        _switchNum = switchNum;

      if( _agentSession.isReadOnlyMode() )
       {
          _IPEnable[switchNum].setEnabled( false );
          _linkPassEnabled[switchNum].setEnabled( false );
          _tpLinkPassEnabled[switchNum].setEnabled( false );
          _UsbEnable[switchNum].setEnabled( false );
          _SNMPEnable[switchNum].setEnabled( false );
          _DHCPEnable[switchNum].setEnabled( false );
          _autoUpgradeEnable[switchNum].setEnabled( false );
          _tftpUpgradeBtn[switchNum].setEnabled( false );
          _lastGasp[switchNum].setEnabled( false );
          _oamPort[switchNum].setEnabled( false );
          _SelfTestTBox[switchNum].setEnabled( false );
          FactoryReset[switchNum].setEnabled( false );
          SwitchReset[switchNum].setEnabled( false );
          _resetAllCtrs[switchNum].setEnabled( false );

          _ipAddress[switchNum].setEnabled( false  );
          _tftpIpAddress[switchNum].setEnabled(false );
          _tftpFileName[switchNum].setEnabled( false  );
          _subnetMask[switchNum].setEnabled( false  );
          _gateway[switchNum].setEnabled( false  );
          _trapMgr1[switchNum].setEnabled( false  );
          _OamMacAddress[switchNum].setEnabled( false );
          _resetUpTimeBtn.setEnabled( false );
       } 
        
       // Each switch owns two consecutive port sub-devices starting at its designator.
       _updatePortsTab( _Port1Desig[switchNum] );
    }
    
    private void _updatePortsTab( int pDesg )
    {
        // Updates the two sub-devices pDesg and pDesg+1; the range includes both ends.
        for( int i = pDesg; i <= ( pDesg + 1 ); i++ )
        {
            _updateSubDevice( i );
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
}
