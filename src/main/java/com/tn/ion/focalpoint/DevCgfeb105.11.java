package com.tn.ion.focalpoint;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.TextNoEditControl;
import com.tn.ion.focalpoint.utils.Utils;
import java.text.MessageFormat;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Device control for a CGFEB105 module. _mibData holds the unit-wide columns, _mibData2 the
 * per-port tables, and _summMibData feeds the summary text.
 */
public class DevCgfeb105 extends BaseDevice {

  
  //data
  private int _NumOfPorts,_formFactor;
  private MibData _summMibData2, _mibData2;
  private int[] _polling;
  private String[] _link;
  private String _instance;
  private String[] _curr_cr;

  //status components
  private LabeledStateBox[] _linkTBox;
  private LabeledStateBox _SelfTestTBox;
  private TextNoEditControl _redundantActivePortTBox;

  //details components
  private JTextField _fwRevText;
  protected JTextField _devSrNumText;
  private ImagePanel _configMode;
  private ConfigMgmt _configMgmtTab;
  private JTextField[] _connText;
  private JButton[] _Force100M;
  private JButton[] _ForceFDX;
  private JButton _factoryReset;
  private JButton _switchReset;
  private JButton _resetAllCtrs;
  private JButton[] _ieeePriBtn;
  private JButton[] _cableTest;
  private EnableDisableControl[] _farEndFault;
  private EnableDisableControl[] _autoNego;
  private EnableDisableControl _linkPassEnabled;
  private EnableDisableControl[] _Adv1000FDX;
  private EnableDisableControl[] _Adv100FDX;
  private EnableDisableControl[] _Adv100HDX;
  private EnableDisableControl[] _Adv10FDX;
  private EnableDisableControl[] _Adv10HDX;
  private EnableDisableControl[] _AdminDown;
  private EnableDisableControl _vlanp1to2;
  private EnableDisableControl _vlanp2to1;
  private EnableDisableControl _redundancy;
  private EnableDisableControl _block;
  private EnableDisableControl _revert;
  private EnableDisableControl[] _defFwrd;
  private EnableDisableControl[] _fwrdU;
  private EnableDisableControl[] _disTag;
  private EnableDisableControl[] _disUTag;
  private EnableDisableControl[] _useIP;
  private EnableDisableControl[] _useTag;
  private EnableDisableControl[] _tagIfBoth;
  private EnableDisableControl[] _portModeCtrl;
  private SimpleStateButtonControl[] _autoCross;
  private SimpleStateButtonControl[] _MDI;
  private SimpleStateButtonControl[] _MDIX;
  private TextEditControl _ageTime;
  private JTextField[] _vct0Stat;
  private JTextField[] _vct0Len;
  private JTextField[] _vct1Stat;
  private JTextField[] _vct1Len;
  private JTextField[] _vct2Stat;
  private JTextField[] _vct2Len;
  private JTextField[] _vct3Stat;
  private JTextField[] _vct3Len;
  private JComboBox[] _EgrRateLim;
  private JComboBox[] _Pr0IgrRateLim;
  private JComboBox[] _RateMode;
  private JComboBox[] _pauseType;
  private JComboBox[] _defaultPri;
  private JComboBox[] _ieeePri;
  private JComboBox[] _priCombo;
  private JComboBox[] _vlanTag;

  //................................................................

  /**
   * function  : _initDetailsMibData
   * purpose   : initializes the MibData object for Details panel.
  */
  private void _initDetailsMibData (){
    // Clears the polling state of the three port slots before a fresh fetch.
    for(int port_idx = 0; port_idx < 3; port_idx++)
      _polling[port_idx] = 0;
    
    // A new object is built on every call; the unit-wide table is keyed by _instance.
    _mibData = new MibData(_agentSession);

    //Add tables
    _mibData.addTable("cgfeb105Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.33.1",_instance);

    //Add columns
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105Groups", 4, 4);  
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105CfgMatch", 5, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105ConfigMode", 6, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105Mrevision", 7, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105NumPorts",8,2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105SerialNumber", 9, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105FirmwareRev", 10, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105LinkPassthrough", 11, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105VlanPort1To2", 12, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105VlanPort2To1", 13, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105FactoryReset", 14, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105AgeTime", 15, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105CounterReset", 16, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105Reset", 17, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105SwitchFail", 18, 2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105FormFactorSlots",19,2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105FormFactorPorts",20,2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105Redundancy",21,2);
    // These three columns are numbered after the per-port range but still belong to the unit-wide
    // table.
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105BlockingPorts2and3",107,2);
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105FiberRedundancyRevert",108,2);
    // The listener is set and the fetch fired only after the last column is added.
    _mibData.addTableObject("cgfeb105Entry", "cgfeb105RedundantActivePort",109,2);
     
    //Make Control object the event listener
    _mibData.setMibDataUser(this);

    //fire
    _mibData.fetchData();
  }
   //................................................................
  
  // Sets up (or refreshes the instances of) the per-port MIB tables.
  private void _initPortDetailsMibData (int numRows){
    // With zero or negative rows nothing is built or updated, so _mibData2 stays null if it was
    // never created.
    if(numRows<=0) return;
    
    String[] pInstance = new String[numRows];
    for(int i=1;i<=numRows;i++)
      pInstance[i-1] = Integer.toString(i)+"."+getCabinetBiaIndex()+"."+getSlotIndex();

    // If the per-port data already exists, only its instance list is replaced. Columns and the
    // listener are registered once, and no new fetch is started in this branch.
    if(_mibData2!= null)
    {
      _mibData2.updateTableMatchingInstances("cgfeb105Entry",pInstance);
    }
    else
    {
      _mibData2 = new MibData(_agentSession);
      // The four per-port tables share one base OID and one instance list. They differ only in
      // which column numbers they register, so the columns are split into groups: config, DMI,
      // counters and cable test.
      _mibData2.addTable("cgfeb105Entry1", ".1.3.6.1.4.1.868.2.4.1.2.2.33.1",pInstance, true);
       //Add columns
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105LinkPTbl", 22, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105ModePTbl", 23, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105ConnectorPTbl", 24, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105AdminDownPTbl", 25, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105PortModePTbl", 26, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105AnegPTbl", 27, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Adv1000FDXPTbl", 28, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Adv1000HDXPTbl", 29, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Adv100FDXPTbl", 30, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Adv100HDXPTbl", 31, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Adv10FDXPTbl", 32, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Adv10HDXPTbl", 33, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105PausePTbl", 34, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105CrossPTbl", 35, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105SpeedPTbl", 36, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105DuplexPTbl", 37, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105FarEndFaultPTbl", 38, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105EgressRatePTbl", 39, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Pri0InRatePTbl", 40, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Pri1InRatePTbl", 41, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Pri2InRatePTbl", 42, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Pri3InRatePTbl", 43, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105RateModePTbl", 44, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105DefFwrdPTbl", 45, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105VLANTaggingPTbl", 46, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105FwrdUPTbl", 47, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105DisTagdPTbl", 48, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105DisUTagdPTbl", 49, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105UseIPPTbl", 50, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105UseTagPTbl", 51, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105TagIfBPTbl", 52, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105DefaultPriPTbl", 53, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105DefaultVIDPTbl", 54, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Tag0RemapPTbl", 55, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Tag1RemapPTbl", 56, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Tag2RemapPTbl", 57, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Tag3RemapPTbl", 58, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Tag4RemapPTbl", 59, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Tag5RemapPTbl", 60, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Tag6RemapPTbl", 61, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105Tag7RemapPTbl", 62, 2);
      _mibData2.addTableObject("cgfeb105Entry1", "cgfeb105CounterResetPTbl",63,2);

      // DMI columns 64 to 80 for the same per-port instances.
      _mibData2.addTable("cgfeb105Entry2", ".1.3.6.1.4.1.868.2.4.1.2.2.33.1",pInstance, true);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiRxPowerPTbl", 64, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiRxPowerAlarmPTbl", 65, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiTempPTbl", 66, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiTempAlarmPTbl", 67, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiTxBiasAlarmPTbl", 68, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiTxBiasCurrentPTbl", 69, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiTxPowerPTbl", 70, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiTxPowerAlarmPTbl", 71, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiRxPowerThresholdPTb", 72, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiConnectorTypePTbl", 73, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiBitRatePTbl", 74, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiLenSupp9125PTbl", 75, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiLenSupp50125PTbl", 76, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiLenSupp625125PTbl", 77, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiLenSuppCopperPTbl", 78, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiWaveLengthPTbl", 79, 2);
      _mibData2.addTableObject("cgfeb105Entry2","cgfeb105DmiIdentPTbl", 80, 2);

      // Traffic counter columns 81 to 96.
      _mibData2.addTable("cgfeb105Entry3", ".1.3.6.1.4.1.868.2.4.1.2.2.33.1",pInstance, true);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105InOctetsGoodPTbl", 81, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105InPacketsPTbl", 82, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105BroadcastsPTbl", 83, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105MulticastsPTbl", 84, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105InFCSErrorsPTbl", 85, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105InUndersizePTbl", 86, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105InOversizePTbl", 87, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105InFragmentsPTbl", 88, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105InJabbersPTbl", 89, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105CollisionsPTbl", 90, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105Pkts64BytePTbl", 91, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105Pkts65to127BytesPTbl", 92, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105Pkts128to255BytesPTbl", 93, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105Pkts256to511BytesPTbl", 94, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105Pkts512to1023BytesPTbl", 95, 2);
      _mibData2.addTableObject("cgfeb105Entry3","cgfeb105Pkts1023toMaxBytesPTbl", 96, 2);

      // Cable test columns 97 to 105: an enable column, then a status and distance pair for each
      // of pairs 0 to 3.
      _mibData2.addTable("cgfeb105Entry4", ".1.3.6.1.4.1.868.2.4.1.2.2.33.1",pInstance, true);
      _mibData2.addTableObject("cgfeb105Entry4","cgfeb105VCTEnablePTbl", 97, 2);
      _mibData2.addTableObject("cgfeb105Entry4","cgfeb105VCTPair0StatusPTbl", 98, 2);
      _mibData2.addTableObject("cgfeb105Entry4","cgfeb105VCTPair0DistancePTbl", 99, 2);
      _mibData2.addTableObject("cgfeb105Entry4","cgfeb105VCTPair1StatusPTbl",100,2);
      _mibData2.addTableObject("cgfeb105Entry4","cgfeb105VCTPair1DistancePTbl",101 ,2);
      _mibData2.addTableObject("cgfeb105Entry4","cgfeb105VCTPair2StatusPTbl", 102, 2);
      _mibData2.addTableObject("cgfeb105Entry4","cgfeb105VCTPair2DistancePTbl",103,2);
      _mibData2.addTableObject("cgfeb105Entry4","cgfeb105VCTPair3StatusPTbl", 104,2);
      _mibData2.addTableObject("cgfeb105Entry4","cgfeb105VCTPair3DistancePTbl",105,2);

      //Make Control object the event listener
      _mibData2.setMibDataUser(this);
  
      // The fetch is fired only after every table, column and the listener are in place, so
      // results reach this object with all columns known.
      _mibData2.fetchData();
    }
  }

  //................................................................
  
  /**
   * function  : disposeDetails
   * purpose   : releases the details dialog, its MIB data
   *             and its UI components
  */
  @Override
  public synchronized void disposeDetails (){
    //dispose
    if ( _dlg != null ) { _dlg.dispose(); _dlg = null; }
    // The config management tab is released after the dialog that shows it.
    if(_configMgmtTab!=null) {_configMgmtTab.dispose(); _configMgmtTab=null;}

    //objects
    if ( _mibData != null ) { _mibData.dispose(); _mibData = null; }
    // Dropping the per-port data here makes the next details open rebuild it through the creation
    // branch of _initPortDetailsMibData.
    if ( _mibData2 != null ) { _mibData2.dispose(); _mibData2 = null; }
    _fwRevText = null;
    _devSrNumText = null; 
    _linkPassEnabled = null; 
    _SelfTestTBox = null;
    _factoryReset = null; 
    _switchReset = null; 
    _resetAllCtrs = null;
    _ageTime= null; 
    _vlanp1to2 = null; 
    _vlanp2to1 = null; 
    _redundancy = null; 
    _block = null; 
    _revert = null; 
    _redundantActivePortTBox=null;

    // Clears three slots of each per-port array. The arrays themselves are kept, so they must hold
    // at least three entries.
    for ( int i=0; i<3; i++ ) {
      _connText[i] = null;
      _linkTBox[i] = null;
      _Force100M[i] = null;
      _ForceFDX[i] = null;
      _autoCross[i] = null;
      _MDI[i] = null;
      _MDIX[i] = null;
      _farEndFault [i] = null; 
      _autoNego[i] = null; 
      _Adv1000FDX[i] = null; 
      _Adv100FDX[i] = null; 
      _Adv100HDX[i] = null; 
      _Adv10FDX[i] = null; 
      _Adv10HDX[i] = null; 
      _AdminDown[i] = null; 
      _EgrRateLim[i] = null; 
      _Pr0IgrRateLim[i] = null;
      _RateMode[i] = null;  
      _pauseType[i] = null; 
      _defaultPri[i] =null; 
      _ieeePri[i]=null; 
      _priCombo[i]=null;
      _curr_cr[i]=null;
      _defFwrd[i] = null; 
      _fwrdU[i] = null; 
      _vlanTag[i] = null; 
      _disTag[i] = null; 
      _disUTag[i] = null; 
      _useIP[i] = null; 
      _useTag[i] = null; 
      _tagIfBoth[i] = null; 
      _ieeePriBtn[i] = null; 
      _cableTest[i] = null; 
      _vct0Stat[i] = null; 
      _vct0Len[i] = null; 
      _vct1Stat[i] = null; 
      _vct1Len[i] = null; 
      _vct2Stat[i] = null; 
      _vct2Len[i] = null; 
      _vct3Stat[i] = null; 
      _vct3Len[i] = null; 
      _portModeCtrl[i] = null; 
    }
    // Released last; nothing above depends on it.
    _configMode = null;
  }

  //.........................................................................
  @Override
  public String getDeviceSummary() {
    String labSep = Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SEPARATOR");
    // The model name comes from the revision value in the summary data, not from the details data.
    String dModel = AppUtils.getDeviceModel("CGFEB105", _summMibData.getValue("cgfeb105Mrevision", _instance));
    String tpLink = "";
    String tpStat="";
    MessageFormat tpLi = new MessageFormat(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_PORTLINK"));

    for (int i=0; i<_NumOfPorts; i++)  {
     // Port labels are 1-based with a leading space, such as " 1" for index 0.
     Object[] objAry= {" "+String.valueOf(i+1)};
     tpLink+= tpLi.format(objAry);
     // Link code "1" means up and "2" means down; anything else reads as unknown. The first
     // _NumOfPorts entries of _link must be non-null.
     if (_link[i].equals("1")) tpStat=Utils.getResourceString("DEVICE_SUM_COMMON_UP");
     else if (_link[i].equals("2")) tpStat=Utils.getResourceString("DEVICE_SUM_COMMON_DOWN");
     else tpStat=Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
     // The raw code follows the text, for example "Up(1)".
     tpStat+="("+_link[i]+")";
     tpLink+=labSep+tpStat+"\n";
    } //end:for

    String devSummary = 
        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_MODEL") +labSep+ dModel+"\n"+
        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DESC") +labSep+ Utils.getResourceString("DEVICE_SUM_CGFEB105_DESC_" + _formFactor)+"\n"+
        Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SLOT") +labSep+ getSlotIndex()+"\n"+
        "cgfeb105Groups"+labSep+getDeviceGroupControlString()+"\n"+tpLink+"\n";
    return devSummary;
  } //end:getDeviceSummary

  //===========================================================
  @Override
  public void dispose(){
    // Base resources go first, then the summary and per-port data. The null checks let this run
    // after disposeDetails has already released _mibData2.
    super.dispose();
    if (_summMibData2!=null) {_summMibData2.dispose(); _summMibData2=null;}
    // Only needed when dispose runs without disposeDetails; otherwise this is already null.
    if (_mibData2!=null) {_mibData2.dispose();_mibData2=null;}
}

} //end:class
