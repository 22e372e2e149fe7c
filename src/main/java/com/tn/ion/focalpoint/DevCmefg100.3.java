package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class DevCmefg100 extends BaseDevice
{
    /**
     * Holds the DMI values for the fiber connector, which are read only when DmiConnA is nonzero.
     */
    protected MibData    _mibDataY;
    /**
     * Zero selects the plain fiber connector description. A nonzero value is passed to
     * CpsConnector as the connector code.
     */
    private   int    DmiConnA;
    private   DeviceInfoPanel _devInfoPanel;

    // cross and pause button state
    private   boolean _crossBtnHit = false;
    private   boolean _crossBtnHit1 = false;
    /**
     * Pending pause-mode click for each port: 0 means none, and 1 to 4 is the mode the user
     * picked. It is cleared only when the device reports that same mode.
     */
    private   int     button_hit1 = 0;
    private   int     button_hit2 = 0;
    private   int     button_hit3 = 0;
    private   int     button_hit4 = 0;
    /**
     * MIB index for local-side values; _instance2 indexes the remote side.
     */
    private   String  _instance;
    private   String  _instance2;

    private   String  _RmtSerialNumber;
    /**
     * Cross value the user last chose; the refresh holds the indicators while the device reports
     * something else.
     */
    private   String  curr_cr;     // current cross
    private   String  curr_cr1;     // current cross

    // autoneg equipment panel
    private EnableDisableControl _LocFiberAdv1000FDX;
    private EnableDisableControl _LocFiberAdv1000HDX;

    private EnableDisableControl[] _FiberAutoNegot;
    private EnableDisableControl _LocTpAdv1000FDX;
    private EnableDisableControl _LocTpAdv1000HDX;
    private EnableDisableControl _LocTpAdv100FDX;
    private EnableDisableControl _LocTpAdv100HDX;
    private EnableDisableControl _LocTpAdv10FDX;
    private EnableDisableControl _LocTpAdv10HDX;
    private EnableDisableControl[] _TpAutoNegot;
    private EnableDisableControl _RmtTpAdv1000FDX;
    private EnableDisableControl _RmtTpAdv1000HDX;
    private EnableDisableControl _RmtTpAdv100FDX;
    private EnableDisableControl _RmtTpAdv100HDX;
    private EnableDisableControl _RmtTpAdv10FDX;
    private EnableDisableControl _RmtTpAdv10HDX;
    
    /**
     * Index order is local fiber, local twisted pair, remote fiber, remote twisted pair.
     */
    private EnableDisableControl[] _qosPause;
    private EnableDisableControl _linkPassEnabled;
    private EnableDisableControl _LocFiberSacEnable;
    private EnableDisableControl _LocTpSacEnable;

    // Force Equipment Panel
    private JButton _LocFiberForceFDX;
    private JButton _LocFiberForceHDX;
    private JButton _LocTpForceFDX;
    private JButton _LocTpForceHDX;
    private JButton _LocTpForce10M;
    private JButton _LocTpForce100M;
    private JButton _RmtTpForceFDX;
    private JButton _RmtTpForceHDX;
    private JButton _RmtTpForce10M;
    private JButton _RmtTpForce100M;

    // remote reset buttons
    private JButton _RmtFactoryReset;
    private JButton _RmtSerialReset;
    // pause
    private   JRadioButton[] _pauseBtn1;
    private   JRadioButton[] _pauseBtn2;
    private   JRadioButton[] _pauseBtn3;
    private   JRadioButton[] _pauseBtn4;
    //data fields
    private JTextField _copConnText;
    private JTextField _fiberConnText;
    /**
     * Index 0 holds the local uptime and index 1 the remote uptime.
     */
    private JTextField[] _days;
    private JTextField[] _hours;
    private JTextField[] _minutes;
    private JTextField[] _seconds;
    protected JTextField   _rmtdevSrNumText;
    private JTextField[] _FirmwareRevision;

    private LabeledStateBox[] _SelfTestTBox;
    private LabeledStateBox[] _TpLinkBox;
    private LabeledStateBox[] _TpDuplexBox;
    private LabeledStateBox[] _TpSpeedBox;
    private LabeledStateBox[] _FiberLinkBox;
    private LabeledStateBox[] _FiberDuplexBox;
    private LabeledStateBox   _LocFiberSacStatus;
    private LabeledStateBox   _LocTpSacStatus;

    private SimpleStateButtonControl _LocMDI;
    private SimpleStateButtonControl _LocMDIX;
    private SimpleStateButtonControl _LocAutoCross;
    private SimpleStateButtonControl _RmtMDI;
    private SimpleStateButtonControl _RmtMDIX;
    private SimpleStateButtonControl _RmtAutoCross;

    // band alloc
    private TextEditControl _bandAlloc1;
    private TextEditControl _bandAlloc2;
    private TextEditControl _bandAlloc3;
    private TextEditControl _bandAlloc4;
    TextEditControl _hqWeight, _lqWeight,_Priority;

    private SimpleMessageDialog _waitInfoDlg = null;



    /**
     * Refreshes every field of the open dialog from the latest MIB values: local values are read
     * with _instance, remote ones with _instance2, and DMI values come from _mibDataY. Nothing
     * runs while no dialog exists.
     */
    private void _updateDetails()
    {
        if (_dlg == null)
            return;

        // Only _dlg is checked for null, so the wait dialog must exist before the first refresh.
        // It is hidden each time fresh data arrives.
        _waitInfoDlg.setVisible(false);

        String marketingRev = _mibData.getValue("cmefg100MRevision",_instance);
        String _LocFiberConnA = _mibData.getValue("cmefg100LocFiberConnA",_instance);
        String  _LocTpConnB = _mibData.getValue("cmefg100LocTpConnB",_instance);

        // The same connector and revision values produce the model text twice, once with each
        // model prefix.
        _devInfoPanel.updateDetails(getCabinetBiaIndex(), String.valueOf(getSlotIndex()),
                                    _mibData.getValue("cmefg100LocSerialNumber",_instance),
                                    AppUtils.getDeviceModel("CMEFG100",_LocTpConnB,_LocFiberConnA,marketingRev),
                                    AppUtils.getDeviceModel("CMEFG",_LocTpConnB,_LocFiberConnA,marketingRev));

        _hqWeight.updateText(_mibData.getValue("cmefg100QosHqWeight",_instance));
        _lqWeight.updateText(_mibData.getValue("cmefg100QosLqWeight",_instance));
        _Priority.updateText(_mibData.getValue("cmefg100QosPriority",_instance));
        _bandAlloc1.updateText(_mibData.getValue("cmefg100LocFxTxBwaKb",_instance));
        _bandAlloc2.updateText(_mibData.getValue("cmefg100LocTxFxBwaKb",_instance));
        _bandAlloc3.updateText(_mibData.getValue("cmefg100LocFxTxBwaMb",_instance));
        _bandAlloc4.updateText(_mibData.getValue("cmefg100LocTxFxBwaMb",_instance));
        // The revision value must be an integer string, because this parse is not guarded like the
        // uptime parses below. Codes for 0-9, A-Z and a-z are shown as the character itself, so 65
        // shows "A". Any other number is shown as it stands.
        int fwVal = Integer.parseInt(_mibData.getValue("cmefg100LocFirmwareRevision",_instance));

        // a digit or letter ASCII code is shown as its character
        if ((fwVal >= 48 && fwVal <= 57) || (fwVal >= 65 && fwVal <= 90)||(fwVal >= 97 && fwVal <= 122))
        {
            String s = "" + (char) fwVal;
            _FirmwareRevision[0].setText(s);
        }
        else _FirmwareRevision[0].setText(_mibData.getValue("cmefg100LocFirmwareRevision",_instance));
        // The remote revision follows the same rule, read with the remote instance.
        fwVal = Integer.parseInt(_mibData.getValue("cmefg100RmtFirmwareRevision",_instance2));
        if ((fwVal >= 48 && fwVal <= 57) || (fwVal >= 65 && fwVal <= 90)||(fwVal >= 97 && fwVal <= 122))
        {
            String s = "" + (char) fwVal;
            _FirmwareRevision[1].setText(s);
        }
        else _FirmwareRevision[1].setText(_mibData.getValue("cmefg100RmtFirmwareRevision",_instance2));

        _RmtSerialNumber = _mibData.getValue("cmefg100RmtSerialNumber",_instance2);
        _rmtdevSrNumText.setText(_RmtSerialNumber);

	/* if DMI not enabled */

        if (DmiConnA == 0)
        {
            _fiberConnText.setText(CpsConnector.getConnectorDescr(_LocFiberConnA));
        }
        else    /* otherwise, query DMI struct */
        {
            String _tmp2 = "";
            String newconn = "";

            String dmiIdent = _mibDataY.getValue("cmefg100LocDmiIdent",_instance);
            // The DMI identifier codes 1, 2 and 3 map to fixed text. Every other value, including
            // an empty one, shows "Unknown ID".
            if (dmiIdent.equals("1"))
                dmiIdent = "GBIC";
            else if (dmiIdent.equals("2"))
                dmiIdent = "Soldered On";
            else if (dmiIdent.equals("3"))
                dmiIdent = "SFP";
            else
                dmiIdent = "Unknown ID";

	    /* (9/125 mu) */
            String lenSupp2 = _mibDataY.getValue("cmefg100LocDmiLenSupp9125",_instance);
            // When there is no single-mode length, the copper length decides the label: "0" gives
            // the multimode label and any other value gives the copper label. The label is joined
            // to dmiIdent with no space between them.
            if (lenSupp2.equals("0"))  /* not single-mode */
            {
		/* get the copper supp */
                String tmp1CuLen = _mibDataY.getValue("cmefg100LocDmiLenSuppCopper",_instance);
                String tmp1 = "";
                if  (tmp1CuLen.equals("0"))
                {
                    tmp1 = Utils.getResourceString("GUI_COMMON_LABEL_MM");
                    newconn = CpsConnector.getConnectorDescr(DmiConnA) + " " + tmp1 + dmiIdent;
		}
                else    
                { 
                    tmp1 = Utils.getResourceString("GUI_COMMON_LABEL_COP");
                    newconn = CpsConnector.getConnectorDescr(DmiConnA) + " " + tmp1 + dmiIdent;
		}
	    }
            else    /* single-mode */
            {      
                /*dmiLenSupp is a long*/
                long newVal = Long.parseLong(lenSupp2);
                /*don't need localization for km*/
                if (newVal > 999)
                {
                    newVal /= 1000 ;
                    _tmp2 = "   "+ newVal+"km";
		}
                String tmp1 = Utils.getResourceString("GUI_COMMON_LABEL_SM");
                newconn = CpsConnector.getConnectorDescr(DmiConnA) + " " + tmp1 + dmiIdent + _tmp2;
	    }

            _fiberConnText.setText(newconn);
	}

        _copConnText.setText(CpsConnector.getConnectorDescr(_LocTpConnB));

         _TpLinkBox[0].setState(_mibData.getValue("cmefg100LocTpLink",_instance));
         _TpLinkBox[1].setState(_mibData.getValue("cmefg100RmtTpLink",_instance2));
         _FiberLinkBox[0].setState(_mibData.getValue("cmefg100LocFiberLink",_instance));
         _FiberLinkBox[1].setState(_mibData.getValue("cmefg100RmtFiberLink",_instance2));
        _FiberDuplexBox[0].setState(_mibData.getValue("cmefg100LocFiberDuplex",_instance));
        _TpDuplexBox[0].setState(_mibData.getValue("cmefg100LocTpDuplex",_instance));
        _TpDuplexBox[1].setState(_mibData.getValue("cmefg100RmtTpDuplex",_instance));
        _TpSpeedBox[0].setState(_mibData.getValue("cmefg100LocTpSpeed",_instance));
        _TpSpeedBox[1].setState(_mibData.getValue("cmefg100RmtTpSpeed",_instance));
        _SelfTestTBox[0].setState(_mibData.getValue("cmefg100LocSelfTestFailed",_instance));
        _SelfTestTBox[1].setState(_mibData.getValue("cmefg100RmtSelfTestFailed",_instance2));
        String autoNegot = _mibData.getValue("cmefg100LocFiberAutoNegot",_instance);
        _FiberAutoNegot[0].checkUpdState(autoNegot);

        _LocFiberAdv1000FDX.checkUpdState(_mibData.getValue("cmefg100LocFiberAdv1000FDX",_instance));
        _LocFiberAdv1000HDX.checkUpdState(_mibData.getValue("cmefg100LocFiberAdv1000HDX",_instance));

        
        _linkPassEnabled.checkUpdState(_mibData.getValue("cmefg100LinkPassThrough",_instance));


        String autoNegot1 = _mibData.getValue("cmefg100LocTpAutoNegot",_instance);
        _TpAutoNegot[0].checkUpdState(autoNegot1);
        _LocTpAdv1000FDX.checkUpdState(_mibData.getValue("cmefg100LocTpAdv1000FDX",_instance));
        _LocTpAdv1000HDX.checkUpdState(_mibData.getValue("cmefg100LocTpAdv1000HDX",_instance));
        String junk = _mibData.getValue("cmefg100LocTpAdv100FDX",_instance);
        _LocTpAdv100FDX.checkUpdState(junk);
        _LocTpAdv100HDX.checkUpdState(_mibData.getValue("cmefg100LocTpAdv100HDX",_instance));
        _LocTpAdv10FDX.checkUpdState(_mibData.getValue("cmefg100LocTpAdv10FDX",_instance));
        _LocTpAdv10HDX.checkUpdState(_mibData.getValue("cmefg100LocTpAdv10HDX",_instance));
        String cross = _mibData.getValue("cmefg100LocTpCross",_instance);
        // Cross values map as 1 = MDI, 2 = MDIX and 3 = auto; any other value leaves all three
        // indicators gray. After a cross button is hit, a refresh that still shows a different
        // value is skipped once so the user's choice is not repainted over. The flag is then
        // cleared, so the next refresh repaints whatever the device reports. curr_cr must be
        // non-null because equals is called on it.
        if (curr_cr.equals(cross) || _crossBtnHit == false)
        {
            _LocAutoCross.setVisible(true);

            if (cross.equals("3"))
                _LocAutoCross.setStateColor(Color.green);
            else
                _LocAutoCross.setStateColor(Color.gray);

            _LocMDI.setVisible(true);

            if (cross.equals("1"))
                _LocMDI.setStateColor(Color.green);
            else _LocMDI.setStateColor(Color.gray);

            _LocMDIX.setVisible(true);

            if (cross.equals("2"))
                _LocMDIX.setStateColor(Color.green);
            else
                _LocMDIX.setStateColor(Color.gray);

        } else
            _crossBtnHit = false;
        // updates the time duration info (uptime is in hundredths of a second)
        int sysUpTime = 0;
        try
        {
            sysUpTime = Integer.parseInt(_mibData.getValue("cmefg100LocUptime",_instance));
        }
        catch (NumberFormatException nfe)
        {
        }
        int val = 0;
        // to get days
        val = sysUpTime / 8640000;
        sysUpTime -= (val * 8640000);
        _days[0].setText(Integer.toString(val));
        // to get hours
        val = sysUpTime / 360000;
        sysUpTime -= (val * 360000);
        _hours[0].setText(Integer.toString(val));
        // to get minutes
        val = sysUpTime / 6000;
        sysUpTime -= (val * 6000);
        _minutes[0].setText(Integer.toString(val));
        // to get seconds
        val = sysUpTime;
        // Leftover hundredths are truncated, so a remainder of 4599 shows as 45 seconds.
        _seconds[0].setText(Integer.toString(val / 100));

        // remote set

        // updates the time duration info
        sysUpTime = 0;
        try
        {
            sysUpTime = Integer.parseInt(_mibData.getValue("cmefg100RmtUptime",_instance2));
        }
        catch (NumberFormatException nfe)
        {
        }
        val = 0;
        // to get days
        	val = sysUpTime / 8640000;
        	sysUpTime -= (val * 8640000);
        _days[1].setText(Integer.toString(val));
        // to get hours
        val = sysUpTime / 360000;
        sysUpTime -= (val * 360000);
        _hours[1].setText(Integer.toString(val));
        // to get minutes
        val = sysUpTime / 6000;
        sysUpTime -= (val * 6000);
        _minutes[1].setText(Integer.toString(val));
        // to get seconds
        val = sysUpTime;
        _seconds[1].setText(Integer.toString(val / 100));

        String autoNegot2 =  _mibData.getValue("cmefg100RmtFiberAutoNegot",_instance2);
        _FiberAutoNegot[1].checkUpdState(autoNegot2);

        String autoNegot3 =  _mibData.getValue("cmefg100RmtTpAutoNegot",_instance2);
        _TpAutoNegot[1].checkUpdState(autoNegot3);

        _RmtTpAdv1000FDX.checkUpdState(_mibData.getValue("cmefg100RmtTpAdv1000FDX",_instance2));
        _RmtTpAdv1000HDX.checkUpdState(_mibData.getValue("cmefg100RmtTpAdv1000HDX",_instance2));

        _RmtTpAdv100FDX.checkUpdState(_mibData.getValue("cmefg100RmtTpAdv100FDX",_instance2));
        _RmtTpAdv100HDX.checkUpdState(_mibData.getValue("cmefg100RmtTpAdv100HDX",_instance2));
        _RmtTpAdv10FDX.checkUpdState(_mibData.getValue("cmefg100RmtTpAdv10FDX",_instance2));
        _RmtTpAdv10HDX.checkUpdState(_mibData.getValue("cmefg100RmtTpAdv10HDX",_instance2));

        cross = _mibData.getValue("cmefg100RmtTpCross",_instance2);

        // Same one-refresh hold for the remote port, using curr_cr1 and _crossBtnHit1.
        if (curr_cr1.equals(cross) || _crossBtnHit1 == false)
        {
            _RmtAutoCross.setVisible(true);
            if (cross.equals("3"))
                _RmtAutoCross.setStateColor(Color.green);
            else
                _RmtAutoCross.setStateColor(Color.gray);
            _RmtMDI.setVisible(true);
            if (cross.equals("1"))
                _RmtMDI.setStateColor(Color.green);
            else
                _RmtMDI.setStateColor(Color.gray);
            _RmtMDIX.setVisible(true);
            if (cross.equals("2"))
                _RmtMDIX.setStateColor(Color.green);
            else
                _RmtMDIX.setStateColor(Color.gray);
        } else
        {
            _crossBtnHit1 = false;
        }

        _LocTpSacStatus.setState(_mibData.getValue("cmefg100LocTpSacStatus",_instance));
        _LocTpSacEnable.checkUpdState(_mibData.getValue("cmefg100LocTpSacEnable",_instance));

        _LocFiberSacStatus.setState(_mibData.getValue("cmefg100LocFiberSacStatus",_instance));
        _LocFiberSacEnable.checkUpdState(_mibData.getValue("cmefg100LocFiberSacEnable",_instance));

        // hwMode is never set to true here, so only the session's read-only mode decides the
        // branch below.
        boolean hwMode = false;

        // Every editable control is first enabled or disabled as a group according to read-only
        // mode. The auto-negotiation block further down must stay after this one, because it
        // disables some of the controls this block has just enabled.
        if ((hwMode == true) || (_agentSession.isReadOnlyMode() == true))
        {
            _LocFiberForceFDX.setEnabled(false);
            _LocFiberForceHDX.setEnabled(false);
            _FiberAutoNegot[0].setEnabled(false);
            _FiberAutoNegot[1].setEnabled(false);
            _LocFiberAdv1000FDX.setEnabled(false);
            _linkPassEnabled.setEnabled(false);
            _LocFiberAdv1000HDX.setEnabled(false);
            _LocTpForceFDX.setEnabled(false);
            _LocTpForceHDX.setEnabled(false);
            _LocTpForce10M.setEnabled(false);
            _LocTpForce100M.setEnabled(false);
            _TpAutoNegot[0].setEnabled(false);
            _TpAutoNegot[1].setEnabled(false);
            _LocTpAdv1000FDX.setEnabled(false);
            _LocTpAdv1000HDX.setEnabled(false);
            _LocTpAdv100FDX.setEnabled(false);
            _LocTpAdv100HDX.setEnabled(false);
            _LocTpAdv10FDX.setEnabled(false);
            _LocTpAdv10HDX.setEnabled(false);
            _LocAutoCross.setEnabled(false);
            _LocMDI.setEnabled(false);
            _LocMDIX.setEnabled(false);
            _RmtTpForceFDX.setEnabled(false);
            _RmtTpForceHDX.setEnabled(false);
            _RmtTpAdv1000FDX.setEnabled(false);
            _RmtTpAdv1000HDX.setEnabled(false);
            _RmtTpAdv100FDX.setEnabled(false);
            _RmtTpAdv100HDX.setEnabled(false);
            _RmtTpAdv10FDX.setEnabled(false);
            _RmtTpAdv10HDX.setEnabled(false);
            _RmtAutoCross.setEnabled(false);
            _RmtMDI.setEnabled(false);
            _RmtMDIX.setEnabled(false);
            _RmtFactoryReset.setEnabled(false);
            _RmtSerialReset.setEnabled(false);
            _pauseBtn1[0].setEnabled(false);
            _pauseBtn2[0].setEnabled(false);
            _pauseBtn3[0].setEnabled(false);
            _pauseBtn4[0].setEnabled(false);
            _pauseBtn1[1].setEnabled(false);
            _pauseBtn2[1].setEnabled(false);
            _pauseBtn3[1].setEnabled(false);
            _pauseBtn4[1].setEnabled(false);
            _pauseBtn1[2].setEnabled(false);
            _pauseBtn2[2].setEnabled(false);
            _pauseBtn3[2].setEnabled(false);
            _pauseBtn4[2].setEnabled(false);
            _pauseBtn1[3].setEnabled(false);
            _pauseBtn2[3].setEnabled(false);
            _pauseBtn3[3].setEnabled(false);
            _pauseBtn4[3].setEnabled(false);
            _LocFiberSacStatus.setEnabled(false);
            _LocTpSacStatus.setEnabled(false);

            _qosPause[0].setEnabled(false);
            _qosPause[1].setEnabled(false);
            _qosPause[2].setEnabled(false);
            _qosPause[3].setEnabled(false);
        }
        else
        {
            _LocFiberForceFDX.setEnabled(true);
            _LocFiberForceHDX.setEnabled(true);
            _FiberAutoNegot[0].setEnabled(true);
            _FiberAutoNegot[1].setEnabled(true);
            _LocFiberAdv1000FDX.setEnabled(true);
            _LocFiberAdv1000HDX.setEnabled(true);
            _LocTpForceFDX.setEnabled(true);
            _LocTpForceHDX.setEnabled(true);
            _LocTpForce10M.setEnabled(true);
            _LocTpForce100M.setEnabled(true);
            _LocTpAdv1000FDX.setEnabled(true);
            _LocTpAdv1000HDX.setEnabled(true);
            _LocTpAdv100FDX.setEnabled(true);
            _LocTpAdv100HDX.setEnabled(true);
            _LocTpAdv10FDX.setEnabled(true);
            _LocTpAdv10HDX.setEnabled(true);
            _LocAutoCross.setEnabled(true);
            _linkPassEnabled.setEnabled(true);
            _LocMDI.setEnabled(true);
            _LocMDIX.setEnabled(true);
            _RmtTpForceFDX.setEnabled(true);
            _RmtTpForceHDX.setEnabled(true);
            _TpAutoNegot[0].setEnabled(true);
            _TpAutoNegot[1].setEnabled(true);
            _RmtTpAdv1000FDX.setEnabled(true);
            _RmtTpAdv1000HDX.setEnabled(true);
            _RmtTpAdv100FDX.setEnabled(true);
            _RmtTpAdv100HDX.setEnabled(true);
            _RmtTpAdv10FDX.setEnabled(true);
            _RmtTpAdv10HDX.setEnabled(true);
            _RmtAutoCross.setEnabled(true);
            _RmtMDI.setEnabled(true);
            _RmtMDIX.setEnabled(true);
            _RmtFactoryReset.setEnabled(true);
            _RmtSerialReset.setEnabled(true);
            _pauseBtn1[0].setEnabled(true);
            _pauseBtn2[0].setEnabled(true);
            _pauseBtn3[0].setEnabled(true);
            _pauseBtn4[0].setEnabled(true);
            _pauseBtn1[1].setEnabled(true);
            _pauseBtn2[1].setEnabled(true);
            _pauseBtn3[1].setEnabled(true);
            _pauseBtn4[1].setEnabled(true);
            _pauseBtn1[2].setEnabled(true);
            _pauseBtn2[2].setEnabled(true);
            _pauseBtn3[2].setEnabled(true);
            _pauseBtn4[2].setEnabled(true);
            _pauseBtn1[3].setEnabled(true);
            _pauseBtn2[3].setEnabled(true);
            _pauseBtn3[3].setEnabled(true);
            _pauseBtn4[3].setEnabled(true);
            _LocFiberSacStatus.setEnabled(true);
            _LocTpSacStatus.setEnabled(true);
            _qosPause[0].setEnabled(true);
            _qosPause[1].setEnabled(true);
            _qosPause[2].setEnabled(true);
            _qosPause[3].setEnabled(true);
        }



        _qosPause[0].checkUpdState(_mibData.getValue("cmefg100LocFiberQosPause",_instance));
        _qosPause[1].checkUpdState(_mibData.getValue("cmefg100LocTpQosPause",_instance));
        _qosPause[2].checkUpdState(_mibData.getValue("cmefg100RmtFiberQosPause",_instance2));
        _qosPause[3].checkUpdState(_mibData.getValue("cmefg100RmtTpQosPause",_instance2));

        // An autoNegot value of "1" disables the force buttons and leaves the advertise boxes as
        // they are. Any other value does the opposite, disabling the 1000 Mb advertise boxes. In
        // read-only mode everything is already disabled, so this block changes nothing there.
        if (autoNegot.equals("1"))
        {
            _LocFiberForceFDX.setEnabled(false);
            _LocFiberForceHDX.setEnabled(false);
        }
        else
        {
            _LocFiberAdv1000FDX.setEnabled(false);
            _LocFiberAdv1000HDX.setEnabled(false);
        }
        if (autoNegot1.equals("1"))
        {
            _LocTpForceFDX.setEnabled(false);
            _LocTpForceHDX.setEnabled(false);
            _LocTpForce10M.setEnabled(false);
            _LocTpForce100M.setEnabled(false);
        }
        else
        {
            _LocTpAdv1000FDX.setEnabled(false);
            _LocTpAdv1000HDX.setEnabled(false);
        }
        if (autoNegot3.equals("1"))
        {
            _RmtTpForceFDX.setEnabled(false);
            _RmtTpForceHDX.setEnabled(false);
            _RmtTpForce10M.setEnabled(false);
            _RmtTpForce100M.setEnabled(false);
        }
        else
        {
            _RmtTpAdv1000FDX.setEnabled(false);
            _RmtTpAdv1000HDX.setEnabled(false);
        }

        // Pause modes 1 to 4 select the matching radio button. A nonzero button_hit1 is a choice
        // the user has clicked but the device has not yet reported. While the device still reports
        // another mode, the selection is left alone so the click is not overwritten. Once the
        // device reports the clicked mode, the counter is cleared. A value outside 1 to 4 changes
        // nothing.
        String pause_mode = _mibData.getValue("cmefg100LocFiberPause",_instance);
        if (pause_mode.equals("1"))
        {

            if (button_hit1 == 0 || button_hit1 == 1)
            {
                _pauseBtn1[0].setSelected(true);
                button_hit1 = 0;
            }
        } else if (pause_mode.equals("2"))
        {
            if (button_hit1 == 0 || button_hit1 == 2)
            {
                _pauseBtn2[0].setSelected(true);
                button_hit1 = 0;
            }

        } else if (pause_mode.equals("3"))
        {
            if (button_hit1 == 0 || button_hit1 == 3)
            {
                _pauseBtn3[0].setSelected(true);
                button_hit1 = 0;
            }

        } else if (pause_mode.equals("4"))
        {
            if (button_hit1 == 0 || button_hit1 == 4)
            {
                _pauseBtn4[0].setSelected(true);
                button_hit1 = 0;
            }
        }

        // Same rule as above for the local twisted-pair port, with column 1 of the pause buttons
        // and the pending choice in button_hit2.
        pause_mode = _mibData.getValue("cmefg100LocTpPause",_instance);
        if (pause_mode.equals("1"))
        {

            if (button_hit2 == 0 || button_hit2 == 1)
            {
                _pauseBtn1[1].setSelected(true);
                button_hit2 = 0;
            }
        } else if (pause_mode.equals("2"))
        {
            if (button_hit2 == 0 || button_hit2 == 2)
            {
                _pauseBtn2[1].setSelected(true);
                button_hit2 = 0;
            }

        } else if (pause_mode.equals("3"))
        {
            if (button_hit2 == 0 || button_hit2 == 3)
            {
                _pauseBtn3[1].setSelected(true);
                button_hit2 = 0;
            }

        } else if (pause_mode.equals("4"))
        {
            if (button_hit2 == 0 || button_hit2 == 4)
            {
                _pauseBtn4[1].setSelected(true);
                button_hit2 = 0;
            }
        }
        // Same rule for the remote fiber port, with column 2 and button_hit3.
        pause_mode = _mibData.getValue("cmefg100RmtFiberPause",_instance2);
        if (pause_mode.equals("1"))
        {

            if (button_hit3 == 0 || button_hit3 == 1)
            {
                _pauseBtn1[2].setSelected(true);
                button_hit3 = 0;
            }
        } else if (pause_mode.equals("2"))
        {
            if (button_hit3 == 0 || button_hit3 == 2)
            {
                _pauseBtn2[2].setSelected(true);
                button_hit3 = 0;
            }

        } else if (pause_mode.equals("3"))
        {
            if (button_hit3 == 0 || button_hit3 == 3)
            {
                _pauseBtn3[2].setSelected(true);
                button_hit3 = 0;
            }

        } else if (pause_mode.equals("4"))
        {
            if (button_hit3 == 0 || button_hit3 == 4)
            {
                _pauseBtn4[2].setSelected(true);
                button_hit3 = 0;
            }
        }
        // Same rule for the remote twisted-pair port, with column 3 and button_hit4.
        pause_mode = _mibData.getValue("cmefg100RmtTpPause",_instance2);
        if (pause_mode.equals("1"))
        {

            if (button_hit4 == 0 || button_hit4 == 1)
            {
                _pauseBtn1[3].setSelected(true);
                button_hit4 = 0;
            }
        } else if (pause_mode.equals("2"))
        {
            if (button_hit4 == 0 || button_hit4 == 2)
            {
                _pauseBtn2[3].setSelected(true);
                button_hit4 = 0;
            }

        } else if (pause_mode.equals("3"))
        {
            if (button_hit4 == 0 || button_hit4 == 3)
            {
                _pauseBtn3[3].setSelected(true);
                button_hit4 = 0;
            }

        } else if (pause_mode.equals("4"))
        {
            if (button_hit4 == 0 || button_hit4 == 4)
            {
                _pauseBtn4[3].setSelected(true);
                button_hit4 = 0;
            }
        }
    }
}
