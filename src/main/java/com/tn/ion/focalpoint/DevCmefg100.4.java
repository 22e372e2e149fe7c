package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.text.DecimalFormat;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Device view for this unit. It copies OAM values from _mibDataZ, and DMI and transceiver values
 * from _mibDataY, into its panels.
 */
public class DevCmefg100 extends BaseDevice {

    /**
     * _mibDataY supplies the DMI and transceiver values; _mibDataZ supplies the OAM values.
     */
    protected MibData _mibDataY;
    protected MibData _mibDataZ;

    // Polling counters; the Rx power thresholds (_RxPwrIntThrh, _RxPwrIntThrh1)
    // are re-read only on every fourth update.
    private int polling0;
    /**
     * Each counter advances only on passes where its side has DMI, so the two sides keep separate
     * every-fourth-pass cadences.
     */
    private int polling1;

    /**
     * Index 0 is the local end and index 1 the remote end. These flags decide which sides' DMI and
     * transceiver fields are refreshed.
     */
    private boolean[] isDMI;
    private boolean[] isXcvr;

    /**
     * _instance indexes local DMI values, _instance2 remote DMI values, and _instance1 all OAM
     * values.
     */
    private String _instance;
    private String _instance1;
    private String _instance2;

    // "1" when the OAM panels are shown
    String enableOam;

    private EnableDisableControl _OamAdminControl;

    /**
     * Two OAM panels, always shown or hidden together.
     */
    JPanel[] oamPanel;

    // cmefg100RmtOamPeerVendorInfo
    private JTextField _OamPeerVendorInfo;

    // cmefg100RmtOamPeerVendorOui
    private JTextField _OamPeerVendorOui;

    // cmefg100LocOamConfigRevision, cmefg100RmtOamPeerConfigRevision
    private JTextField _OamConfigRevision[];

    // cmefg100LocOamControlInUnknownOpcodes
    private JTextField _OamControlInUnknownOpcodes;

    // cmefg100LocOamDuplicateEventNotificationRx
    private JTextField _OamDuplicateEventNotificationRx;

    // cmefg100LocOamFramesLostDueToOamError
    private JTextField _OamFramesLostDueToOamError;

    // cmefg100LocOamInformationRx
    private JTextField _OamInformationRx;

    // cmefg100LocOamInformationTx
    private JTextField _OamInformationTx;

    // cmefg100LocOamLoopbackControlRx
    private JTextField _OamLoopbackControlRx;

    // cmefg100LocOamLoopbackControlTx
    private JTextField _OamLoopbackControlTx;

    // cmefg100LocOamMacAddress, cmefg100RmtOamPeerMacAddress
    private JTextField _OamMacAddress[];

    // cmefg100LocOamMaxOamPduSize, cmefg100RmtOamPeerMaxOamPduSize
    private JTextField _OamMaxOamPduSize[];

    // cmefg100LocOamOrgSpecificRx
    private JTextField _OamOrgSpecificRx;

    // cmefg100LocOamOrgSpecificTx
    private JTextField _OamOrgSpecificTx;

    // cmefg100LocDmiRxPower cmefg100RmtDmiRxPower
    private JTextField _DmiRxPower1[];

    // cmefg100LocDmiRxPower cmefg100RmtDmiRxPower, converted to dB
    private JTextField _DmiRxPower2[];

    // cmefg100LocDmiTemp cmefg100RmtDmiTemp
    private JTextField _DmiTempC[];

    // cmefg100LocDmiTemp cmefg100RmtDmiTemp
    private JTextField _DmiTempF[];

    // cmefg100LocDmiTxBiasCurrent
    private JTextField _DmiBiasCurr[];

    // cmefg100LocDmiTxPower cmefg100RmtDmiTxPower
    private JTextField _DmiTxPower1[];

    // cmefg100LocDmiTxPower cmefg100RmtDmiTxPower, converted to dB
    private JTextField _DmiTxPower2[];

    // cmefg100LocDmiBitRate cmefg100RmtDmiBitRate
    private JTextField _DmiNomBitRate[];

    // cmefg100LocDmiWaveLength
    private JTextField _DmiFibWaveLen[];

    // cmefg100LocDmiLenSupp9125
    private JTextField _LenSupp9125[];

    // cmefg100LocDmiLenSupp50125
    private JTextField _LenSupp50125[];

    // cmefg100LocDmiLenSupp625125
    private JTextField _LenSupp625125[];

    // cmefg100LocDmiLenSuppCopper
    private JTextField _LenSuppCopper[];

    // cmefg100LocDmiRxPowerThreshold cmefg100RmtDmiRxPowerThreshold
    private TextEditControl _RxPwrIntThrh[];

    // cmefg100LocDmiRxPowerThreshold cmefg100RmtDmiRxPowerThreshold
    private TextEditControl _RxPwrIntThrh1[];

    // cmefg100LocDmiRxPowerAlarm, cmefg100RmtDmiRxPowerAlarm, 1=normal, 2=unsupported, 3=warningLow, 4=warningHigh, 5=alarmLow, 6=alarmHigh
    private LabeledStateBox _RPwrAlNormal[];
    private LabeledStateBox _RPwrAlUnsupp[];
    private LabeledStateBox _RPwrAlLoWarn[];
    private LabeledStateBox _RPwrAlHiWarn[];
    private LabeledStateBox _RPwrAlLoAlrm[];
    private LabeledStateBox _RPwrAlHiAlrm[];

    // cmefg100LocDmiTempAlarm, cmefg100RmtDmiTempAlarm, 1=normal, 2=unsupported, 3=warningLow, 4=warningHigh, 5=alarmLow, 6=alarmHigh
    private LabeledStateBox _TempAlNormal[];
    private LabeledStateBox _TempAlUnsupp[];
    private LabeledStateBox _TempAlLoWarn[];
    private LabeledStateBox _TempAlHiWarn[];
    private LabeledStateBox _TempAlLoAlrm[];
    private LabeledStateBox _TempAlHiAlrm[];

    // cmefg100LocDmiTxBiasAlarm, cmefg100RmtDmiTxBiasAlarm, 1=normal, 2=unsupported, 3=warningLow, 4=warningHigh, 5=alarmLow, 6=alarmHigh
    private LabeledStateBox _BiasAlNormal[];
    private LabeledStateBox _BiasAlUnsupp[];
    private LabeledStateBox _BiasAlLoWarn[];
    private LabeledStateBox _BiasAlHiWarn[];
    private LabeledStateBox _BiasAlLoAlrm[];
    private LabeledStateBox _BiasAlHiAlrm[];

    // cmefg100LocDmiTxPowerAlarm, cmefg100RmtDmiTxPowerAlarm, 1=normal, 2=unsupported, 3=warningLow, 4=warningHigh, 5=alarmLow, 6=alarmHigh
    private LabeledStateBox _TPwrAlNormal[];
    private LabeledStateBox _TPwrAlUnsupp[];
    private LabeledStateBox _TPwrAlLoWarn[];
    private LabeledStateBox _TPwrAlHiWarn[];
    private LabeledStateBox _TPwrAlLoAlrm[];
    private LabeledStateBox _TPwrAlHiAlrm[];

    // No MIB variable to indicate intrusion detection; set when Rx power is below the threshold
    private LabeledStateBox _IntrusionDet[];

    // cmefg100LocOamActiveMode, cmefg100RmtOamActiveMode
    private LabeledStateBox _OamActiveMode[];

    // cmefg100LocOamCriticalEvent, cmefg100RmtOamCriticalEvent
    private LabeledStateBox _OamCriticalEvent[];

    // cmefg100LocOamLastGasp, cmefg100RmtOamLastGasp
    private LabeledStateBox _OamLastGasp[];

    // cmefg100LocOamLinkEvents, cmefg100RmtOamLinkEvents
    private LabeledStateBox _OamLinkEvents[];

    // cmefg100LocOamLinkFault, cmefg100RmtOamLinkFault
    private LabeledStateBox _OamLinkFault[];

    // cmefg100LocOamLocDteDisc, cmefg100RmtOamLocDteDisc
    private LabeledStateBox _OamLocDteDisc[];

    // cmefg100LocOamMultiplexorState, cmefg100RmtOamPeerMultiplexorState
    private LabeledStateBox _OamMultiplexorState[];

    // cmefg100LocOamOperStatus
    private LabeledStateBox _OamOperStatus;

    // cmefg100LocOamParserState, cmefg100RmtOamPeerParserState
    private LabeledStateBox _OamParserState[];

    // cmefg100LocOamRmtDteDisc, cmefg100RmtOamRmtDteDisc
    private LabeledStateBox _OamRmtDteDisc[];

    // cmefg100LocOamUnidirectional, cmefg100RmtOamUnidirectional
    private LabeledStateBox _OamUnidirectional[];

    // cmefg100LocOamVarRetrieval, cmefg100RmtOamVarRetrieval
    private LabeledStateBox _OamVarRetrieval[];

    // cmefg100LocOamRmtLoopback
    private LabeledStateBox _LocOamRmtLoopback;

    // cmefg100RmtOamRmtLoopback == 1
    private SimpleStateButtonControl _RmtOamLoopback;

    // cmefg100RmtOamRmtLoopback == 2
    private SimpleStateButtonControl _RmtAltLoopback;

    // cmefg100RmtOamRmtLoopback == 3
    private SimpleStateButtonControl _RmtDisLoopback;

    /**
     * Three decimals, so -3.01 formats as "-3.010". DecimalFormat is not synchronized, so these
     * shared instances must be used from one thread at a time.
     */
    DecimalFormat resultFormat = new DecimalFormat("0.000");
    /**
     * Two integer digits and one decimal, so 5.0 formats as "05.0" and 25.3 as "25.3".
     */
    DecimalFormat resultFormatT = new DecimalFormat("00.0");

    /*
     * Update OAM data
     */
    private void _updateDetailsOAM() {
        // enableOam must be assigned before the first update, since a null value throws
        // NullPointerException here. Any value other than "1" hides both OAM panels without
        // touching their fields.
        if (enableOam.equals("1")) {
            // Local and remote OAM values are both read from _mibDataZ under the same _instance1
            // index.
            _OamActiveMode[0].setState(_mibDataZ.getValue("cmefg100LocOamActiveMode", _instance1));
            String cfgrev = _mibDataZ.getValue("cmefg100LocOamConfigRevision", _instance1);
            _OamConfigRevision[0].setText(cfgrev);
            _OamCriticalEvent[0].setState(_mibDataZ.getValue("cmefg100LocOamCriticalEvent", _instance1));
            _OamLastGasp[0].setState(_mibDataZ.getValue("cmefg100LocOamLastGasp", _instance1));
            _OamLinkEvents[0].setState(_mibDataZ.getValue("cmefg100LocOamLinkEvents", _instance1));
            _OamLinkFault[0].setState(_mibDataZ.getValue("cmefg100LocOamLinkFault", _instance1));
            _OamLocDteDisc[0].setState(_mibDataZ.getValue("cmefg100LocOamLocDteDisc", _instance1));
            _OamRmtDteDisc[0].setState(_mibDataZ.getValue("cmefg100LocOamRmtDteDisc", _instance1));
            // The local and peer MAC addresses pass "." as the separator; the vendor info and OUI
            // below pass " ".
            _OamMacAddress[0].setText(Utils.macString(_mibDataZ.getValue("cmefg100LocOamMacAddress", _instance1), "."));
            _OamMaxOamPduSize[0].setText(_mibDataZ.getValue("cmefg100LocOamMaxOamPduSize", _instance1));
            _OamMultiplexorState[0].setState(_mibDataZ.getValue("cmefg100LocOamMultiplexorState", _instance1));
            _OamParserState[0].setState(_mibDataZ.getValue("cmefg100LocOamParserState", _instance1));
            _OamUnidirectional[0].setState(_mibDataZ.getValue("cmefg100LocOamUnidirectional", _instance1));
            _OamVarRetrieval[0].setState(_mibDataZ.getValue("cmefg100LocOamVarRetrieval", _instance1));
            _OamActiveMode[1].setState(_mibDataZ.getValue("cmefg100RmtOamActiveMode", _instance1));
            cfgrev = _mibDataZ.getValue("cmefg100RmtOamPeerConfigRevision", _instance1);
            _OamConfigRevision[1].setText(cfgrev);
            String sa = _mibDataZ.getValue("cmefg100RmtOamCriticalEvent", _instance1);
            _OamCriticalEvent[1].setState(sa);
            _OamLastGasp[1].setState(_mibDataZ.getValue("cmefg100RmtOamLastGasp", _instance1));
            _OamLinkEvents[1].setState(_mibDataZ.getValue("cmefg100RmtOamLinkEvents", _instance1));
            _OamLinkFault[1].setState(_mibDataZ.getValue("cmefg100RmtOamLinkFault", _instance1));
            _OamLocDteDisc[1].setState(_mibDataZ.getValue("cmefg100RmtOamLocDteDisc", _instance1));
            _OamRmtDteDisc[1].setState(_mibDataZ.getValue("cmefg100RmtOamRmtDteDisc", _instance1));
            String sx = _mibDataZ.getValue("cmefg100RmtOamPeerMacAddress", _instance1);
            _OamMacAddress[1].setText(Utils.macString(sx, "."));
            _OamMaxOamPduSize[1].setText(_mibDataZ.getValue("cmefg100RmtOamPeerMaxOamPduSize", _instance1));
            _OamMultiplexorState[1].setState(_mibDataZ.getValue("cmefg100RmtOamPeerMultiplexorState", _instance1));
            _OamParserState[1].setState(_mibDataZ.getValue("cmefg100RmtOamPeerParserState", _instance1));
            _OamUnidirectional[1].setState(_mibDataZ.getValue("cmefg100RmtOamUnidirectional", _instance1));
            _OamVarRetrieval[1].setState(_mibDataZ.getValue("cmefg100RmtOamVarRetrieval", _instance1));
            _OamOperStatus.setState(_mibDataZ.getValue("cmefg100LocOamOperStatus", _instance1));
            _LocOamRmtLoopback.setState(_mibDataZ.getValue("cmefg100LocOamRmtLoopback", _instance1));

            _OamDuplicateEventNotificationRx.setText(_mibDataZ.getValue("cmefg100LocOamDuplicateEventNotificationRx", _instance1));
            _OamFramesLostDueToOamError.setText(_mibDataZ.getValue("cmefg100LocOamFramesLostDueToOamError", _instance1));
            _OamInformationRx.setText(_mibDataZ.getValue("cmefg100LocOamInformationRx", _instance1));
            _OamInformationTx.setText(_mibDataZ.getValue("cmefg100LocOamInformationTx", _instance1));
            _OamLoopbackControlRx.setText(_mibDataZ.getValue("cmefg100LocOamLoopbackControlRx", _instance1));
            _OamLoopbackControlTx.setText(_mibDataZ.getValue("cmefg100LocOamLoopbackControlTx", _instance1));
            _OamOrgSpecificRx.setText(_mibDataZ.getValue("cmefg100LocOamOrgSpecificRx", _instance1));
            _OamOrgSpecificTx.setText(_mibDataZ.getValue("cmefg100LocOamOrgSpecificTx", _instance1));
            _OamControlInUnknownOpcodes.setText(_mibDataZ.getValue("cmefg100LocOamControlInUnknownOpcodes", _instance1));
            _OamPeerVendorInfo.setText(Utils.macString(_mibDataZ.getValue("cmefg100RmtOamPeerVendorInfo", _instance1), " "));
            _OamPeerVendorOui.setText(Utils.macString(_mibDataZ.getValue("cmefg100RmtOamPeerVendorOui", _instance1), " "));

            // An empty or non-numeric loopback value leaves cross at 0, which grays all three
            // buttons. The values 1, 2 and 3 each light exactly one.
            int cross = 0;
            try {
                cross = Integer.parseInt(_mibDataZ.getValue("cmefg100RmtOamRmtLoopback", _instance1));
            } catch (NumberFormatException e) {
            }

            // The three loopback buttons are made visible on every pass in which OAM is enabled.
            _RmtOamLoopback.setVisible(true);
            if (cross == 1) {
                _RmtOamLoopback.setStateColor(Color.green);
            } else {
                _RmtOamLoopback.setStateColor(Color.gray);
            }

            _RmtAltLoopback.setVisible(true);
            if (cross == 2) {
                _RmtAltLoopback.setStateColor(Color.green);
            } else {
                _RmtAltLoopback.setStateColor(Color.gray);
            }

            _RmtDisLoopback.setVisible(true);
            if (cross == 3) {
                _RmtDisLoopback.setStateColor(Color.green);
            } else {
                _RmtDisLoopback.setStateColor(Color.gray);
            }

            oamPanel[0].setVisible(true);
            oamPanel[1].setVisible(true);

        } else {
            oamPanel[0].setVisible(false);
            oamPanel[1].setVisible(false);
        }

        // The admin control is enabled only when hwMode is false and the session is not read-only.
        // Since hwMode is fixed to false here, read-only mode alone decides.
        boolean hwMode = false;

        if (!hwMode && !_agentSession.isReadOnlyMode()) {
            _OamAdminControl.setEnabled(true);
        } else {
            _OamAdminControl.setEnabled(false);
        }
    }

    /*
     * Update DMI data
     */
    private void _updateDetailsDMI() {
        int lr;
        double rxDb;
        double txp;

        // Transceiver fields are written only while isXcvr is set for that side; otherwise they
        // keep whatever text they last held.
        if (isXcvr[0] == true) {
            _DmiNomBitRate[0].setText(_mibDataY.getValue("cmefg100LocDmiBitRate", _instance));
            _DmiFibWaveLen[0].setText(_mibDataY.getValue("cmefg100LocDmiWaveLength", _instance));
            _LenSupp9125[0].setText(_mibDataY.getValue("cmefg100LocDmiLenSupp9125", _instance));
            _LenSupp50125[0].setText(_mibDataY.getValue("cmefg100LocDmiLenSupp50125", _instance));
            _LenSupp625125[0].setText(_mibDataY.getValue("cmefg100LocDmiLenSupp625125", _instance));
            _LenSuppCopper[0].setText(_mibDataY.getValue("cmefg100LocDmiLenSuppCopper", _instance));
        }
        if (isXcvr[1] == true) {
            _DmiNomBitRate[1].setText(_mibDataY.getValue("cmefg100RmtDmiBitRate", _instance2));
            _DmiFibWaveLen[1].setText(_mibDataY.getValue("cmefg100RmtDmiWaveLength", _instance2));
            _LenSupp9125[1].setText(_mibDataY.getValue("cmefg100RmtDmiLenSupp9125", _instance2));
            _LenSupp50125[1].setText(_mibDataY.getValue("cmefg100RmtDmiLenSupp50125", _instance2));
            _LenSupp625125[1].setText(_mibDataY.getValue("cmefg100RmtDmiLenSupp625125", _instance2));
            _LenSuppCopper[1].setText(_mibDataY.getValue("cmefg100RmtDmiLenSuppCopper", _instance2));
        }
        // Rx and Tx power are each shown twice: the raw MIB text, and its mW_to_dB value formatted
        // with three decimals.
        if (isDMI[0] == true) {
            String dmW = _mibDataY.getValue("cmefg100LocDmiRxPower", _instance);
            _DmiRxPower1[0].setText(dmW);
            rxDb = mW_to_dB(dmW);
            _DmiRxPower2[0].setText(resultFormat.format(rxDb));

            String dTemp = _mibDataY.getValue("cmefg100LocDmiTemp", _instance);
            double rxp = 0.0;
            // An empty reading leaves 0.0. Only positive readings are divided by 10, so "253"
            // shows as 25.3, while zero or negative values pass through unscaled. Non-numeric text
            // throws NumberFormatException.
            if (!dTemp.equals("")) {
                rxp = Double.parseDouble(dTemp);
                if (rxp > 0) {
                    rxp = rxp / 10;
                }
            }

            _DmiTempC[0].setText(resultFormatT.format(rxp));
            txp = cToF(rxp);
            String dmistat = _mibDataY.getValue("cmefg100LocDmiTempAlarm", _instance);
            // Alarm code 2 is unsupported, so the Fahrenheit field shows 0.0. The Celsius field
            // above is written regardless.
            if (dmistat.equals("2")) {
                txp = 0.0;
            }
            _DmiTempF[0].setText(resultFormatT.format(txp));

            _DmiBiasCurr[0].setText(_mibDataY.getValue("cmefg100LocDmiTxBiasCurrent", _instance));
            dmW = _mibDataY.getValue("cmefg100LocDmiTxPower", _instance);
            _DmiTxPower1[0].setText(dmW);
            rxDb = mW_to_dB(dmW);
            _DmiTxPower2[0].setText(resultFormat.format(rxDb));
        }
        if (isDMI[1] == true) {
            String dmW = _mibDataY.getValue("cmefg100RmtDmiRxPower", _instance2);
            _DmiRxPower1[1].setText(dmW);
            rxDb = mW_to_dB(dmW);
            _DmiRxPower2[1].setText(resultFormat.format(rxDb));

            String dTemp = _mibDataY.getValue("cmefg100RmtDmiTemp", _instance2);
            double rxp = mW_to_dB(dTemp);
            _DmiTempC[1].setText(resultFormatT.format(rxp));
            txp = cToF(rxp);
            String dmistat = _mibDataY.getValue("cmefg100RmtDmiTempAlarm", _instance2);
            // For the remote side, an empty alarm value also forces Fahrenheit to 0.0.
            if (dmistat.equals("2")) {
                txp = 0.0;
            } else if (dmistat.equals("")) {
                txp = 0.0;
            }
            _DmiTempF[1].setText(resultFormatT.format(txp));

            _DmiBiasCurr[1].setText(_mibDataY.getValue("cmefg100LocDmiTxBiasCurrent", _instance2));
            dmW = _mibDataY.getValue("cmefg100RmtDmiTxPower", _instance2);
            _DmiTxPower1[1].setText(dmW);
            rxDb = mW_to_dB(dmW);
            _DmiTxPower2[1].setText(resultFormat.format(rxDb));
        }

        // Both waits must stay powers of two for the mask test below to mean "every Nth pass".
        int WaitPol0 = 4;
        int WaitPol1 = 4;

        // Index 0 is the local end, read under _instance; index 1 is the remote end, read under
        // _instance2. A side without DMI is skipped entirely: its boxes keep their last states and
        // its polling counter does not advance.
        for (lr = 0; lr < 2; lr++) {
            if (lr == 0 && !isDMI[0]) {
                continue;
            }
            if (lr == 1 && !isDMI[1]) {
                continue;
            }

            if (lr == 0) {
                // Subtraction binds tighter than &, so this is polling0 & 3. It is zero on the
                // first pass and on every fourth pass after that (counts 0, 4, 8, ...). The mask
                // matches "every WaitPol0th pass" only because 4 is a power of two. After the
                // counter wraps past Integer.MAX_VALUE, the mask still hits every fourth value.
                if ((polling0 & WaitPol0 - 1) == 0) {
                    rxDb = 0.0;
                    String dmW = _mibDataY.getValue("cmefg100LocDmiRxPowerThreshold", _instance);
                    _RxPwrIntThrh[lr].updateText(dmW);
                    rxDb = mW_to_dB(dmW);
                    _RxPwrIntThrh1[lr].updateText(resultFormat.format(rxDb));
                }
                polling0++;
            } else {
                // Same every-fourth-pass test for the remote side, using its own counter.
                if ((polling1 & WaitPol1 - 1) == 0) {
                    String dmW = _mibDataY.getValue("cmefg100RmtDmiRxPowerThreshold", _instance2);
                    _RxPwrIntThrh[lr].updateText(dmW);
                    rxDb = mW_to_dB(dmW);
                    _RxPwrIntThrh1[lr].updateText(resultFormat.format(rxDb));
                }
                polling1++;
            }

            // Every box of all four alarm groups is cleared to "2" before the matching one is set
            // to "1". At most one box per group is lit, and a code outside 1 to 6, including an
            // empty value, leaves the whole group cleared.
            _RPwrAlNormal[lr].setState("2");
            _RPwrAlUnsupp[lr].setState("2");
            _RPwrAlLoWarn[lr].setState("2");
            _RPwrAlHiWarn[lr].setState("2");
            _RPwrAlLoAlrm[lr].setState("2");
            _RPwrAlHiAlrm[lr].setState("2");
            _TempAlNormal[lr].setState("2");
            _TempAlUnsupp[lr].setState("2");
            _TempAlLoWarn[lr].setState("2");
            _TempAlHiWarn[lr].setState("2");
            _TempAlLoAlrm[lr].setState("2");
            _TempAlHiAlrm[lr].setState("2");
            _BiasAlNormal[lr].setState("2");
            _BiasAlUnsupp[lr].setState("2");
            _BiasAlLoWarn[lr].setState("2");
            _BiasAlHiWarn[lr].setState("2");
            _BiasAlLoAlrm[lr].setState("2");
            _BiasAlHiAlrm[lr].setState("2");
            _TPwrAlNormal[lr].setState("2");
            _TPwrAlUnsupp[lr].setState("2");
            _TPwrAlLoWarn[lr].setState("2");
            _TPwrAlHiWarn[lr].setState("2");
            _TPwrAlLoAlrm[lr].setState("2");
            _TPwrAlHiAlrm[lr].setState("2");

            // Receive Power Alarm
            String dmistat = "";
            if (lr == 0) {
                dmistat = _mibDataY.getValue("cmefg100LocDmiRxPowerAlarm", _instance);
            } else {
                dmistat = _mibDataY.getValue("cmefg100RmtDmiRxPowerAlarm", _instance2);
            }
            if (dmistat.equals("1")) {
                _RPwrAlNormal[lr].setState("1");
            } else if (dmistat.equals("2")) {
                _RPwrAlUnsupp[lr].setState("1");
            } else if (dmistat.equals("3")) {
                _RPwrAlLoWarn[lr].setState("1");
            } else if (dmistat.equals("4")) {
                _RPwrAlHiWarn[lr].setState("1");
            } else if (dmistat.equals("5")) {
                _RPwrAlLoAlrm[lr].setState("1");
            } else if (dmistat.equals("6")) {
                _RPwrAlHiAlrm[lr].setState("1");
            }

            // Temperature Alarm
            if (lr == 0) {
                dmistat = _mibDataY.getValue("cmefg100LocDmiTempAlarm", _instance);
            } else {
                dmistat = _mibDataY.getValue("cmefg100RmtDmiTempAlarm", _instance2);
            }
            if (dmistat.equals("1")) {
                _TempAlNormal[lr].setState("1");
            } else if (dmistat.equals("2")) {
                _TempAlUnsupp[lr].setState("1");
            } else if (dmistat.equals("3")) {
                _TempAlLoWarn[lr].setState("1");
            } else if (dmistat.equals("4")) {
                _TempAlHiWarn[lr].setState("1");
            } else if (dmistat.equals("5")) {
                _TempAlLoAlrm[lr].setState("1");
            } else if (dmistat.equals("6")) {
                _TempAlHiAlrm[lr].setState("1");
            }

            // Bias Alarm
            if (lr == 0) {
                dmistat = _mibDataY.getValue("cmefg100LocDmiTxBiasAlarm", _instance);
            } else {
                dmistat = _mibDataY.getValue("cmefg100RmtDmiTxBiasAlarm", _instance2);
            }
            if (dmistat.equals("1")) {
                _BiasAlNormal[lr].setState("1");
            } else if (dmistat.equals("2")) {
                _BiasAlUnsupp[lr].setState("1");
            } else if (dmistat.equals("3")) {
                _BiasAlLoWarn[lr].setState("1");
            } else if (dmistat.equals("4")) {
                _BiasAlHiWarn[lr].setState("1");
            } else if (dmistat.equals("5")) {
                _BiasAlLoAlrm[lr].setState("1");
            } else if (dmistat.equals("6")) {
                _BiasAlHiAlrm[lr].setState("1");
            }

            // Power Alarm
            if (lr == 0) {
                dmistat = _mibDataY.getValue("cmefg100LocDmiTxPowerAlarm", _instance);
            } else {
                dmistat = _mibDataY.getValue("cmefg100RmtDmiTxPowerAlarm", _instance2);
            }
            if (dmistat.equals("1")) {
                _TPwrAlNormal[lr].setState("1");
            } else if (dmistat.equals("2")) {
                _TPwrAlUnsupp[lr].setState("1");
            } else if (dmistat.equals("3")) {
                _TPwrAlLoWarn[lr].setState("1");
            } else if (dmistat.equals("4")) {
                _TPwrAlHiWarn[lr].setState("1");
            } else if (dmistat.equals("5")) {
                _TPwrAlLoAlrm[lr].setState("1");
            } else if (dmistat.equals("6")) {
                _TPwrAlHiAlrm[lr].setState("1");
            }

            // Intrusion is recomputed on every pass. It is cleared first, then set only when the
            // displayed Rx reading is below the displayed threshold. It reads the text fields, so
            // it depends on _DmiRxPower1 having been refreshed earlier in this same call, and on
            // the threshold text left by the last every-fourth-pass read.
            _IntrusionDet[lr].setState("2");
            dmistat = _DmiRxPower1[lr].getText();
            double rxp;

            // An empty reading or threshold counts as 0.0, so two empty fields never raise
            // intrusion. Any other non-numeric text throws NumberFormatException out of this
            // method.
            if (dmistat.equals("")) {
                rxp = 0.0;
            } else {
                rxp = Double.parseDouble(dmistat);
            }
            dmistat = _RxPwrIntThrh[lr].getText();
            double inTrD;
            if (dmistat.equals("")) {
                inTrD = 0.0;
            } else {
                inTrD = Double.parseDouble(dmistat);
            }
            if (rxp < inTrD) {
                _IntrusionDet[lr].setState("1");
            }

        }
    }

}
