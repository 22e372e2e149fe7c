package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.TextNoEditControl;
import com.tn.ion.focalpoint.utils.Utils;
import java.awt.Component;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class DevCgfeb105 extends BaseDevice
{
    private        boolean _hwMode = false;

    private     MibData             _mibData2;
    private     JPanel[]            _dmiTab;

    private     boolean             _redundancyBool;
    private     boolean             _threePort;

    private     int[]   _conn;
    private     String  _instance;
    private     String[] _link;

    private     int           _NumOfPorts;

    private     boolean[]     _DMI_In;

    //device
    private     DeviceInfoPanel     _devInfoPanel;
    protected   JTextField          _devSrNumText;

    //switch
    private     TextEditControl     _ageTime;
    private     EnableDisableControl _vlanp2to1;
    private     EnableDisableControl _vlanp1to2;
    private     EnableDisableControl _linkPassEnabled;
    private     EnableDisableControl _redundancy;
    private     EnableDisableControl _block;
    private     EnableDisableControl _revert;
    private     TextNoEditControl    _redundantActivePortTBox;
    private     JTextField          _fwRevText;
    private     LabeledStateBox     _SelfTestTBox;

    private     ImagePanel          _configMode;

    private     JTabbedPane         _tabbedPane2;

    private     ConfigMgmt          _configMgmtTab;
    private     SimpleMessageDialog _waitInfoDlg = null;

    public static double cToF(double tempValue)
    {
           tempValue =(double) (9 * tempValue)/ 5 + 32;

           Math.round(tempValue);

           return tempValue;
   }

    /**
     * Runs only when _dlg is set; _waitInfoDlg is dereferenced without a null check, so it must
     * already exist whenever _dlg does.
     */
    private void _updateDetails()
    {
            if(_dlg == null)
                return;
            _waitInfoDlg.setVisible(false);

            // The selected tab is saved before the DMI tabs are added or removed, so the user's
            // tab can be restored afterwards.
            Component comp = _tabbedPane2. getSelectedComponent();

            // Row index is port number, cabinet index and slot, e.g. port 1 in cabinet 2, slot 5
            // gives "1.2.5".
            String   subDevInst = "1."+getCabinetBiaIndex()+"."+getSlotIndex();
             String  dmistat =_mibData2.getValue("cgfeb105DmiRxPowerAlarmPTbl",subDevInst);
                 // A DMI tab is shown only when the alarm value is present and not "2"; an empty
                 // value hides the tab like "2" does.
                 if(!dmistat.equals("2") && !dmistat.equals(""))
                 {
                     _DMI_In[0] = true;
                     _tabbedPane2.add(_dmiTab[0]);
                 }
                 else
                 {
                     _DMI_In[0] = false;
                     _tabbedPane2.remove(_dmiTab[0]);
                 }
                 subDevInst = "2."+getCabinetBiaIndex()+"."+getSlotIndex();
                 dmistat =_mibData2.getValue("cgfeb105DmiRxPowerAlarmPTbl",subDevInst);
                 if(!dmistat.equals("2") && !dmistat.equals(""))
                 {
                     _DMI_In[1] = true;
                     _tabbedPane2.add(_dmiTab[1]);
                 }
                 else
                 {
                     _DMI_In[1] = false;
                     _tabbedPane2.remove(_dmiTab[1]);
                 }
                 subDevInst = "3."+getCabinetBiaIndex()+"."+getSlotIndex();
                 dmistat =_mibData2.getValue("cgfeb105DmiRxPowerAlarmPTbl",subDevInst);
                     if(!dmistat.equals("2") && !dmistat.equals(""))
                     {
                         _DMI_In[2] = true;
                         _tabbedPane2.add(_dmiTab[2]);
                     }
                     else
                     {
                         _DMI_In[2] = false;
                         _tabbedPane2.remove(_dmiTab[2]);
                     }

               // If the saved tab was just removed, setSelectedComponent throws
               // IllegalArgumentException, which is ignored and leaves the pane's own selection.
               try
               {
                     _tabbedPane2.setSelectedComponent(comp);
                }catch(IllegalArgumentException iae2){}

            String cfgMatch =  _mibData.getValue("cgfeb105CfgMatch",_instance);
            String marketingRev =  _mibData.getValue("cgfeb105Mrevision", _instance);
            // ConnA comes from _conn[1] and ConnB from _conn[0], and ConnB is passed before ConnA
            // to getDeviceModel.
            String   ConnA  = "" +  _conn[1] ;
            String   ConnB  = "" + _conn[0];
            String modelStr        = "CGFEB105";
            String catModelStr     = "CGFEB";


             _devInfoPanel.updateDetails(getCabinetBiaIndex(),
                                  String.valueOf(getSlotIndex()),
                     _mibData.getValue("cgfeb105SerialNumber", _instance),
                     AppUtils.getDeviceModel(modelStr, ConnB, ConnA, marketingRev),
                     AppUtils.getDeviceModel(catModelStr, ConnB, ConnA, marketingRev));



        _updateSwitchDetails();

        boolean alert=false;
         // The alert is raised if any checked link value is not "1": links 0 to 2 on a three-port
         // unit, links 0 and 1 otherwise. A null entry in _link would throw here.
         if(_link[0].equals("1"))
         {}
         else
             alert=true;

         if(_threePort)
         {
             if(_link[1].equals("1"))
             {}
             else
                 alert=true;
             if(_link[2].equals("1"))
             {}
             else
                 alert=true;
         }
         else
         {
             if(_link[1].equals("1"))
             {}
             else
                 alert=true;
         }

         if(alert)
             setAlertOn(true);
         else
             setAlertOn(false);



        // update Config Mgmt info
        _configMgmtTab.update(cfgMatch);

    }


    /**
     * Refreshes the switch fields from _mibData for _instance, then every sub-device from 1 to
     * _NumOfPorts inclusive.
     */
    private void _updateSwitchDetails()
    {
         String   cfgMatch = _mibData.getValue("cgfeb105CfgMatch", _instance);
         String   sn = null;
         String   fr = null;

             sn = _mibData.getValue("cgfeb105SerialNumber", _instance);
             _devSrNumText.setText(sn);

             fr = _mibData.getValue("cgfeb105FirmwareRev", _instance);

                 // A non-empty firmware value must be an integer; anything else makes parseInt
                 // throw NumberFormatException out of this method.
                 if (!"".equals(fr))
                 {
                     int fwVal = Integer.parseInt(fr);

                     // If this is a alpha character
                     if ((fwVal >= 65 && fwVal <= 90) || (fwVal >= 97 && fwVal <= 122))
                     {
                         String s = ""+(char)fwVal;
                         _fwRevText.setText(s);
                     }
                     else
                         _fwRevText.setText(fr);
                 }
                 else
                     _fwRevText.setText("");


             //get port data from the switch info tbl
          String   value = _mibData.getValue("cgfeb105SwitchFail", _instance);
          _SelfTestTBox.setState(value);

           value     = _mibData.getValue("cgfeb105LinkPassthrough", _instance);
          _linkPassEnabled.checkUpdState(value);

          value     = _mibData.getValue("cgfeb105VlanPort1To2", _instance);
          _vlanp1to2.checkUpdState(value);

          value     = _mibData.getValue("cgfeb105VlanPort2To1", _instance);
          _vlanp2to1.checkUpdState(value);

         value     = _mibData.getValue("cgfeb105AgeTime", _instance);
         _ageTime.updateText(value);

          //setting GUI flags

        if(_threePort)
        {
          value = _mibData.getValue("cgfeb105Redundancy", _instance);
          if (value.equals("1"))
                  _redundancyBool = true;
          else
              _redundancyBool = false;


          _redundancy.checkUpdState(value);

          value     = _mibData.getValue("cgfeb105BlockingPorts2and3", _instance);
          _block.checkUpdState(value);

          value = _mibData.getValue("cgfeb105FiberRedundancyRevert", _instance);
          _revert.checkUpdState(value);

          String reduntantPort  = _mibData.getValue("cgfeb105RedundantActivePort", _instance);

          // Active-port value "1" is shown as the port 2 string and "2" as port 3; any other value
          // shows "N/A".
          if (reduntantPort.equals("1"))
              _redundantActivePortTBox.updateText(Utils.getResourceString("GUI_CBFTF130_PORT2"));
          else if (reduntantPort.equals("2"))
              _redundantActivePortTBox.updateText(Utils.getResourceString("GUI_CBFTF130_PORT3"));
          else
              _redundantActivePortTBox.updateText("N/A");

          // The revert control and active-port box are visible only while redundancy reads "1".
          if(_redundancyBool)
          {
              _revert.setVisible(true);
              _redundantActivePortTBox.setVisible(true);
          }
          else{
            _revert.setVisible(false);
            _redundantActivePortTBox.setVisible(false);
          }
          // On the three-port unit, link passthrough and both VLAN controls are disabled after
          // their states are set.
          _linkPassEnabled.setEnabled(false);
          _vlanp1to2.setEnabled(false);
          _vlanp2to1.setEnabled(false);

        }



         //config mode
         String cfgMode = _mibData.getValue("cgfeb105ConfigMode", _instance);

          // Reset on every refresh so the flag is true only when the current config mode reads
          // "2".
          _hwMode = false;

          if(cfgMode.equals("2"))
          {
                _configMode.setShowImage(true);
                _hwMode = true;
           }
           else
           {
               _configMode.setShowImage(false);

           }

          // Port numbers start at 1, not 0, and include _NumOfPorts.
          for(int i =1; i<=_NumOfPorts; i++)
              _updateSubDevice(i);

    }


}
