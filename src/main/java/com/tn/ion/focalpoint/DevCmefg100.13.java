package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Device view for the cmefg100. It reads its objects through three MibData sets: _mibData for
 * local and remote status, _mibDataY for optical diagnostics (DMI) and _mibDataZ for OAM. All
 * tables share one base OID and differ only by key and instance string.
 */
public class DevCmefg100
    extends BaseDevice
{   

    /**
     * Only indexes 0 and 1 are used. _initDetailsMibData writes both, so the array must already
     * hold at least two elements when it runs.
     */
    private boolean[] spf_changed;
    

    private String _instance;
    private String _instance1; // instance of the OAM table
    private String _instance2;
    
    /**
     * Read with enableOam.equals(...) in _initDetailsMibData, so it must be non-null before
     * details are set up or that call throws.
     */
    String enableOam;  // "1" when OAM is enabled
    private int mib_toggle;
    private int mib_toggle1;
    private int polling0;
    private int polling1;
    

    /**
     * Both are rebuilt by each _initDetailsMibData run on the shared _agentSession and released in
     * disposeDetails.
     */
    protected MibData _mibDataY;
    protected MibData _mibDataZ;

    private ImagePanel _configMode;
    private ImagePanel _RmtconfigMode;
    private ConfigMgmt _configMgmtTab;
    private DeviceInfoPanel _devInfoPanel;
    private JButton _resetUpTimeBtn;
    private JButton _resetUpTimeBtn1;
    private JButton _resetBytesBtn;
    private JPanel _RmtoteTab;
    private JTextField _copConnText;
    private JTextField _fiberConnText;
    /**
     * disposeDetails clears slots 0 and 1 of both arrays, so each array must exist with at least
     * two slots whenever details are disposed.
     */
    private LabeledStateBox[] _TpLinkBox;
    private LabeledStateBox[] _FiberLinkBox;
    private LabeledStateBox _RmtDevDetected;
    private LabeledStateBox _RmtfiberLinkBox;
    private LabeledStateBox _RmtfaultBox;
    /**
     * These start as null. disposeDetails calls their own disposeDetails but keeps the references.
     */
    DevCmefg100Counters _countersDlg = null;
    DevCmefg100Mac _macDlg = null;
    DevCmefg100Vlan _vlanDlg = null;
    


    /**
     * Resets the polling state and marks both spf flags changed. It then builds new MibData
     * objects on _agentSession, registers the local, remote, OAM and DMI objects and starts the
     * fetches. The OAM fetch is issued before the _mibData fetch, because _initDetailsMibDataZ is
     * called before _mibData.fetchData.
     */
    private void _initDetailsMibData()
    {
        mib_toggle = 0;
        mib_toggle1 = 0;
        polling0 = 0;
        polling1 = 0;
        spf_changed[0] = true;
        spf_changed[1] = true;

        // _mibData and _agentSession are inherited. The three objects built here replace any
        // earlier ones held in these fields.
        _mibData = new MibData(_agentSession);
        _mibDataY = new MibData(_agentSession);
        _mibDataZ = new MibData(_agentSession);

        
        // Local table, keyed "cmefg100Entry" with _instance and no trailing flag. The other three
        // tables use the same base OID with their own key, their own instance string and a
        // trailing true.
        _mibData.addTable("cmefg100Entry",
                      ".1.3.6.1.4.1.868.2.4.1.2.2.27.1", _instance);

        // Column numbers are spread over the three MibData objects without overlap, so a new
        // object must take a free number. For example, local DMI 67-74 lies between LocColdstart
        // 66 and LocFiberAdv1000FDX 75 but goes to _mibDataY. OAM 89 and 91-114 lies between 88
        // and 115 but goes to _mibDataZ.
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100Groups",
                                4, 4 );

        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100MRevision",
                                5, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocColdstart",
                                66, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFiberAdv1000FDX",
                                75, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFiberAdv1000HDX",
                                76, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFiberAutoNegot",
                                77, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFiberConnA",
                                78, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFiberDuplex",
                                79, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFiberLink",
                                80, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFiberPause",
                                81, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFiberQosPause",
                                82, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFiberSacEnable",
                                83, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFiberSacStatus",
                                84, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFirmwareRevision",
                                85, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFpgaRev",
                                86, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFxTxBwaKb",
                                87, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocFxTxBwaMb",
                                88, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocSelfTestFailed",
                                115, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocSerialNumber",
                                116, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpAdv1000FDX",
                                117, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpAdv1000HDX",
                                118, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpAdv100FDX",
                                119, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpAdv100HDX",
                                120, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpAdv10FDX",
                                121, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpAdv10HDX",
                                122, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpAutoNegot",
                                123, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpConnB",
                                124, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpCross",
                                125, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpDuplex",
                                126, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpLink",
                                127, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpPause",
                                128, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpQosPause",
                                129, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpSacEnable",
                                130, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpSacStatus",
                                131, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTpSpeed",
                                132, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTxFxBwaKb",
                                133, 2 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocTxFxBwaMb",
                                134, 2 );
                                
        // The two uptime objects (local 135, remote 188) are the only ones here with 67 as last
        // argument. Groups uses 4 and the others use 2.
        _mibData.addTableObject("cmefg100Entry",
                                "cmefg100LocUptime",
                                135, 67 );
                                
        _mibData.addTableObject("cmefg100Entry",
                                 "cmefg100QosHqWeight",
                                 136, 2 );
                                 
        _mibData.addTableObject("cmefg100Entry",
                                 "cmefg100QosLqWeight",
                                 137, 2 );
                                 
        _mibData.addTableObject("cmefg100Entry",
                                 "cmefg100QosPriority",
                                 138, 2 );

                // Calls are not in column order: 219 is registered after 138, and 218 in the
                // remote table further down.
                _mibData.addTableObject("cmefg100Entry",
                                 "cmefg100LinkPassThrough",
                                 219, 2 );
                

        // OAM objects are fetched only when OAM is enabled
        if (enableOam.equals("1"))
        {
            // Runs before the remote table is added and before _mibData.fetchData below. When OAM
            // is off, _mibDataZ stays the empty instance created above and nothing is added to or
            // fetched through it.
            _initDetailsMibDataZ();
        }
        
        // remote device objects
        _mibData.addTable("cmefg100Entry2",
                          ".1.3.6.1.4.1.868.2.4.1.2.2.27.1", _instance2, true );
        
        
        // The remote objects use key "cmefg100Entry2" with _instance2 but live on the same
        // _mibData. The single fetchData below therefore covers both local and remote objects.
        // Remote columns 139-188 avoid the DMI range 141-148 and the OAM range 156-172, which are
        // taken by the other two MibData objects.
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtColdstart",
                                139, 2 );

        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtDetected",
                                140, 2 );

        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtFactoryReset",
                                149, 2 );

        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtFiberAutoNegot",
                                150, 2 );

        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtFiberLink",
                                151, 2 );

        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtFiberPause",
                                152, 2 );

        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtFiberQosPause",
                                153, 2 );

        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtFirmwareRevision",
                                154, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtFpgaRev",
                                155, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtSelfTestFailed",
                                173, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtSerialNumber",
                                174, 2 );

        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtTpAdv1000FDX",
                                175, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtTpAdv1000HDX",
                                176, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmmig270KpzYlHrp371RFS",
                                177, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmxte881QzvOaYed692JYV",
                                178, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmccc861GbdNdYzq63WAU",
                                179, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmjad270JhoWfCmt40QIH",
                                180, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtTpAutoNegot",
                                181, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtTpCross",
                                182, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtTpDuplex",
                                183, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtTpLink",
                                184, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtTpPause",
                                185, 2 );
                                
        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtTpQosPause",
                                186, 2 );

        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtTpSpeed",
                                187, 2 );

        _mibData.addTableObject("cmefg100Entry2",
                                "cmefg100RmtUptime",
                                188, 67 );

                _mibData.addTableObject("cmefg100Entry2",
                 "cmefg100RmtSerialReset",
                 218, 2 );

        // Same order as in _initDetailsMibDataZ: the user is set first, then fetchData is called.
        _mibData.setMibDataUser(this);
        // Every object for "cmefg100Entry" and "cmefg100Entry2" must be added above this call. The
        // OAM fetch was already issued at the enableOam check.
        _mibData.fetchData();
        
        
        
        // optical diagnostics (DMI) objects of the local and remote device
        _mibDataY.addTable("cmefg100Entry8",
                          ".1.3.6.1.4.1.868.2.4.1.2.2.27.1", _instance, true );
                                  
        
        // DMI objects go to _mibDataY under key "cmefg100Entry8". This key reuses the local
        // _instance but passes the trailing true like the remote and OAM tables. Each remote DMI
        // column is its local column plus 74, e.g. LocDmiRxPower 67 and RmtDmiRxPower 141,
        // LocDmiTxPowerAlarm 74 and RmtDmiTxPowerAlarm 148.
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100LocDmiRxPower",
                                 67, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100LocDmiRxPowerAlarm",
                                 68, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100LocDmiTemp",
                                 69, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100LocDmiTempAlarm",
                                 70, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100LocDmiTxBiasAlarm",
                                 71, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100LocDmiTxBiasCurrent",
                                 72, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100LocDmiTxPower",
                                 73, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100LocDmiTxPowerAlarm",
                                 74, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100RmtDmiRxPower",
                                 141, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100RmtDmiRxPowerAlarm",
                                 142, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100RmtDmiTemp",
                                 143, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100RmtDmiTempAlarm",
                                 144, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100RmtDmiTxBiasAlarm",
                                 145, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100RmtDmiTxBiasCurrent",
                                 146, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100RmtDmiTxPower",
                                 147, 2 );
                                 
        _mibDataY.addTableObject("cmefg100Entry8",
                                 "cmefg100RmtDmiTxPowerAlarm",
                                 148, 2 );

                
                // The later DMI objects keep a fixed offset of 9 between local and remote.
                // LocDmiRxPowerThreshold 220 pairs with RmtDmiRxPowerThreshold 229, and
                // LocDmiIdent 228 with RmtDmiIdent 237. A new pair added here must keep both sides
                // in step.
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100LocDmiRxPowerThreshold",
                 220, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100LocDmiConnectorType",
                 221, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100LocDmiBitRate",
                 222, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmcsn259ZwsLqfDpbBplu2279",
                 223, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100LocDmiLenSupp50125",
                 224, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100LocDmiLenSupp625125",
                 225, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100LocDmiLenSuppCopper",
                 226, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100LocDmiWaveLength",
                 227, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100LocDmiIdent",
                 228, 2 );

        _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100RmtDmiRxPowerThreshold",
                 229, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100RmtDmiConnectorType",
                 230, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100RmtDmiBitRate",
                 231, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmjgu371XvbIlpHgaBlxu3750",
                 232, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100RmtDmiLenSupp50125",
                 233, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100RmtDmiLenSupp625125",
                 234, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100RmtDmiLenSuppCopper",
                 235, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100RmtDmiWaveLength",
                 236, 2 );
                _mibDataY.addTableObject("cmefg100Entry8",
                 "cmefg100RmtDmiIdent",
                 237, 2 );
                
        } 
 
    // sets up and fetches the OAM objects of the local and remote device
    private void _initDetailsMibDataZ()
    {
        // Replaces whatever _mibDataZ held, including the instance created in _initDetailsMibData.
        // The OAM objects always land on a fresh MibData.
        _mibDataZ = new MibData(_agentSession);
        
        // OAM table under key "cmefg100Entry1" with _instance1 and the trailing true. It is used
        // only through _mibDataZ.
        _mibDataZ.addTable("cmefg100Entry1",
                           ".1.3.6.1.4.1.868.2.4.1.2.2.27.1", _instance1, true );
        
        // Local OAM takes 89 and 91-114, and remote OAM takes 156-172. Unlike DMI there is no
        // fixed local-to-remote offset: ActiveMode is 89 and 156, CriticalEvent is 93 and 157.
        // Match pairs by name, not by arithmetic.
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamActiveMode",
                                 89, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamConfigRevision",
                                 91, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamControlInUnknownOpcodes",
                                 92, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamCriticalEvent",
                                 93, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamDuplicateEventNotificationRx",
                                 94, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamFramesLostDueToOamError",
                                 95, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamInformationRx",
                                 96, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamInformationTx",
                                 97, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamLastGasp",
                                 98, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamLinkEvents",
                                 99, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamLinkFault",
                                 100, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmbuc388YxcNhmRnjWacXvnl",
                                 101, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamLoopbackControlRx",
                                 102, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamLoopbackControlTx",
                                 103, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamMacAddress",
                                 104, 64 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmjmm579YgiZcpAueUstGsqKooa",
                                 105, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamMultiplexorState",
                                 106, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamOperStatus",
                                 107, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamOrgSpecificRx",
                                 108, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamOrgSpecificTx",
                                 109, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamParserState",
                                 110, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmjsw290InbWxnTenKwjClss",
                                 111, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamRmtLoopback",
                                 112, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamUnidirectional",
                                 113, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100LocOamVarRetrieval",
                                 114, 2 );
        

        
        
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamActiveMode",
                                 156, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamCriticalEvent",
                                 157, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamLastGasp",
                                 158, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamLinkEvents",
                                 159, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamLinkFault",
                                 160, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmokc115OdaUekZumMcrZiyx",
                                 161, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamPeerConfigRevision",
                                 162, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamPeerMacAddress",
                                 163, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamPeerMaxOamPduSize",
                                 164, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamPeerMultiplexorState",
                                 165, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamPeerParserState",
                                 166, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamPeerVendorInfo",
                                 167, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamPeerVendorOui",
                                 168, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmzsw140AbgJkpOobDtvQsid",
                                 169, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamRmtLoopback",
                                 170, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamUnidirectional",
                                 171, 2 );
                                 
        _mibDataZ.addTableObject("cmefg100Entry1",
                                 "cmefg100RmtOamVarRetrieval",
                                 172, 2 );
        
        
        
        // The user is set before fetchData, after every OAM object has been added.
        _mibDataZ.setMibDataUser(this);    
        _mibDataZ.fetchData();         
    } 


    /**
     * Releases everything set up for the details view. It is synchronized, so it does not
     * interleave with other synchronized methods on this device. Owned resources are disposed and
     * then set to null, so a second call skips them. The three sub-dialogs only get their
     * disposeDetails called.
     */
    @Override
    public synchronized void disposeDetails()
    {
        if (_dlg != null)
        {
            _dlg.dispose();
            _dlg = null;
        }

        if (_configMgmtTab != null)
        {
            _configMgmtTab.dispose();
            _configMgmtTab = null;
        }

        // All three MibData objects are disposed here. _mibDataZ is disposed even when OAM was
        // off, since _initDetailsMibData always creates it.
        if (_mibData != null)
        {
            _mibData.dispose();
            _mibData = null;
        }

        if (_mibDataY != null)
        {
            _mibDataY.dispose();
            _mibDataY = null;
        }
        
        if (_mibDataZ != null)
        {
            _mibDataZ.dispose();
            _mibDataZ = null;
        }

        // These references are not cleared, so every later disposeDetails call reaches the same
        // dialogs again.
        if (_macDlg != null)
        {
            _macDlg.disposeDetails();
        }
        if (_countersDlg != null)
        {
            _countersDlg.disposeDetails();
        }
        if (_vlanDlg != null)
        {
            _vlanDlg.disposeDetails();
        }
        
        // Only references are dropped from here on. Nothing below calls dispose on the widgets.
        _devInfoPanel     = null;

        _copConnText      = null;
        _fiberConnText    = null;
        // Both arrays must be non-null with at least two slots here, or this throws after the
        // MibData objects are already released.
        _TpLinkBox[0]     = null;
        _TpLinkBox[1]     = null;
        _FiberLinkBox[0]  = null;
        _FiberLinkBox[1]  = null;
        _RmtDevDetected   = null;
        // _configMgmtTab was already disposed above. The two image panels are only dereferenced.
        _configMode     = null;
        _RmtoteTab        = null;
        _RmtfiberLinkBox  = null;
        _RmtfaultBox      = null;
        _resetBytesBtn    = null;
        _resetUpTimeBtn   = null;
        _resetUpTimeBtn1  = null;

        _RmtconfigMode  = null;
        
        
    }
}
