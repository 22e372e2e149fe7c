/*
 * Shows transceiver and diagnostic readings for the local or the remote side of an MCmefg100 card,
 * and saves the edited receive-power intrusion threshold back to that side. loc_rmt chooses the
 * side: 1 selects getPmLocDmi, while updateUIValues reads getPmRmtDmi only for 2. addMOListeners
 * and updateMOValues use the remote object for any value other than 1. Each method fetches the DMI
 * object from the card when it runs, so an object replaced on the card is seen on the next call.
 * updateUIValues fills widgets by isXcvr and isDMI, lights one indicator per alarm group, checks
 * intrusion and applies the read-only flag; both update methods clear uiChanged.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.mo.converter.mefg.MCmefg100;
import com.soldarex.focalpoint.mo.converter.mefg.PMefgLocDmi;
import com.soldarex.focalpoint.mo.converter.mefg.PMefgRmtDmi;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.Utils;

public class PortCmefg100DMIUI extends AbstractDMIUI {

    // MO and UI
    private MCmefg100 card;

    // id
    private int portType;
    /**
     * 1 means the local DMI object. In updateUIValues only 1 and 2 show any readings, so any other
     * value leaves the readings untouched and only applies the read-only state.
     */
    private int loc_rmt;

    /**
     * Only stores the arguments. No DMI object is fetched here, and the card is not checked for
     * null.
     */
    public PortCmefg100DMIUI(MCmefg100 card, int portType, int loc_rmt, boolean isXcvr, boolean isDMI) {
        super(isXcvr, isDMI);
        this.card = card;
        this.portType = portType;
        this.loc_rmt = loc_rmt;
    }

    @Override
    public void addMOListeners() {
        // Any loc_rmt other than 1 registers the remote object, so the listener side matches
        // updateMOValues, which uses the same test.
        if (loc_rmt == 1)
            addMOListener(card.getPmLocDmi());
        else {
            addMOListener(card.getPmRmtDmi());
        }
    }

    @Override
    public void updateMOValues() {

        // The field is parsed before the side and null checks. Text that is not a decimal int
        // throws NumberFormatException even when there is no object to write to, and uiChanged is
        // then not cleared.
        int rxPwrThrh = Integer.valueOf(_RxPwrIntThrh1.getText());
        // If loc_rmt is 1 but the local object is null, nothing is written.
        if (loc_rmt == 1) {
            if (card.getPmLocDmi() != null) {
                card.getPmLocDmi().setRxPowerThreshold(rxPwrThrh);
            }
        } else if (card.getPmRmtDmi() != null) {
            card.getPmRmtDmi().setRxPowerThreshold(rxPwrThrh);
        }

        // Reset UI status
        uiChanged = false;
    }

    @Override
    public void updateUIValues() {
        // With a null card nothing is refreshed and only uiChanged is cleared.
        if (card != null) {
            // The two side blocks are separate ifs rather than else-if, but loc_rmt can match only
            // one of them.
            if (loc_rmt == 1 && card.getPmLocDmi() != null) {
                PMefgLocDmi dmi = card.getPmLocDmi();

                // XCVR
                if (isXcvr) {
                    _DmiNomBitRate.setText(dmi.getBitRate().toString());
                    _DmiFibWaveLen.setText(dmi.getWavelength().toString());
                    _LenSupp9125.setText(dmi.getLenSupp9125().toString());
                    _LenSupp50125.setText(dmi.getLenSupp50125().toString());
                    _LenSupp625125.setText(dmi.getLenSupp625125().toString());
                    _LenSuppCopper.setText(dmi.getLenSuppCopper().toString());
                }

                // DMI
                if (isDMI) {
                    // The reading is cut to a whole number by intValue and shown as an int, so a
                    // value of 12 appears as "12".
                    double dmW = dmi.getRxPower().intValue();			// mW
                    _DmiRxPower1.setText(String.valueOf((int) dmW));
                    double rxDb = mW_to_dB(dmW);		// dBm
                    // A dB result of exactly zero is shown as the undefined resource string rather
                    // than a number. Transmit power and the threshold below use the same rule on
                    // this side.
                    if (rxDb == 0.0) {
                        _DmiRxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
                    } else {
                        _DmiRxPower2.setText(resultFormat.format(rxDb));
                    }

                    double dTemp = dmi.getTemp().intValue();			// Degrees Celcius
                    // rxp first holds the Celsius temperature and is reused later for the parsed
                    // receive power, so its meaning changes within this block.
                    double rxp = parseTemperature(dTemp);
                    _DmiTempC.setText(resultFormatT.format(rxp));
                    double txp = cToF(rxp);						// Degrees Fahrenheit
                    //Check temperature alarm status, if set then show temp as 0.0 F
                    String dmistat = dmi.getTempAlarm().toString();
                    // Code "2" is the same one that lights _TempAlUnsupp below. In that case the
                    // Fahrenheit field shows 0.00 while the Celsius field keeps the converted
                    // reading.
                    if (dmistat.equals("2")) {
                        txp = 0.00;
                    }
                    _DmiTempF.setText(resultFormatT.format(txp));

                    _DmiBiasCurr.setText(dmi.getTxBiasCurrent().toString());	// Bias Current

                    dmW = dmi.getTxPower().intValue();			// mW
                    _DmiTxPower1.setText(String.valueOf((int) dmW));
                    rxDb = mW_to_dB(dmW);		// dBm
                    if (rxDb == 0.0) {
                        _DmiTxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
                    } else {
                        _DmiTxPower2.setText(resultFormat.format(rxDb));
                    }

                    rxDb = 0.0;
                    dmW = dmi.getRxPowerThreshold().intValue();
                    // Written as an int, so updateMOValues can parse it back with Integer.valueOf.
                    _RxPwrIntThrh1.setText(String.valueOf((int) dmW) );			// mW
                    rxDb = mW_to_dB(dmW);							// dBm
                    if (rxDb == 0.0) {
                        _RxPwrIntThrh2.setText( Utils.getResourceString("GUI_COMMON_UNDEFINED") );
                    } else {
                        _RxPwrIntThrh2.setText( resultFormat.format(rxDb) );
                    }

                    // Set Alarm Status
                    _RPwrAlNormal.setState("2");
                    // All 24 indicators are reset to "2" before the four chains below set at most
                    // one per group to "1"; without the reset, an indicator lit by an earlier
                    // refresh would stay on. Example: transmit-power status "5" lights only
                    // _TPwrAlLoAlrm, and a status outside "1" to "6" leaves its group all at "2".
                    _RPwrAlUnsupp.setState("2");
                    _RPwrAlLoWarn.setState("2");
                    _RPwrAlHiWarn.setState("2");
                    _RPwrAlLoAlrm.setState("2");
                    _RPwrAlHiAlrm.setState("2");

                    _TempAlNormal.setState("2");
                    _TempAlUnsupp.setState("2");
                    _TempAlLoWarn.setState("2");
                    _TempAlHiWarn.setState("2");
                    _TempAlLoAlrm.setState("2");
                    _TempAlHiAlrm.setState("2");

                    _BiasAlNormal.setState("2");
                    _BiasAlUnsupp.setState("2");
                    _BiasAlLoWarn.setState("2");
                    _BiasAlHiWarn.setState("2");
                    _BiasAlLoAlrm.setState("2");
                    _BiasAlHiAlrm.setState("2");

                    _TPwrAlNormal.setState("2");
                    _TPwrAlUnsupp.setState("2");
                    _TPwrAlLoWarn.setState("2");
                    _TPwrAlHiWarn.setState("2");
                    _TPwrAlLoAlrm.setState("2");
                    _TPwrAlHiAlrm.setState("2");
                    // The alarm value is compared through its toString text, so only the exact
                    // strings "1" to "6" select an indicator.
                    dmistat = dmi.getRxPowerAlarm().toString();
                    if (dmistat.equals("1")) {
                        _RPwrAlNormal.setState("1");
                    } else if (dmistat.equals("2")) {
                        _RPwrAlUnsupp.setState("1");
                    } else if (dmistat.equals("3")) {
                        _RPwrAlLoWarn.setState("1");
                    } else if (dmistat.equals("4")) {
                        _RPwrAlHiWarn.setState("1");
                    } else if (dmistat.equals("5")) {
                        _RPwrAlLoAlrm.setState("1");
                    } else if (dmistat.equals("6")) {
                        _RPwrAlHiAlrm.setState("1");
                    }

                    //Check Temperature
                    dmistat = dmi.getTempAlarm().toString();
                    if (dmistat.equals("1")) {
                        _TempAlNormal.setState("1");
                    } else if (dmistat.equals("2")) {
                        _TempAlUnsupp.setState("1");
                    } else if (dmistat.equals("3")) {
                        _TempAlLoWarn.setState("1");
                    } else if (dmistat.equals("4")) {
                        _TempAlHiWarn.setState("1");
                    } else if (dmistat.equals("5")) {
                        _TempAlLoAlrm.setState("1");
                    } else if (dmistat.equals("6")) {
                        _TempAlHiAlrm.setState("1");
                    }

                    //Check txBiasAlarm
                    dmistat = dmi.getTxBiasAlarm().toString();
                    if (dmistat.equals("1")) {
                        _BiasAlNormal.setState("1");
                    } else if (dmistat.equals("2")) {
                        _BiasAlUnsupp.setState("1");
                    } else if (dmistat.equals("3")) {
                        _BiasAlLoWarn.setState("1");
                    } else if (dmistat.equals("4")) {
                        _BiasAlHiWarn.setState("1");
                    } else if (dmistat.equals("5")) {
                        _BiasAlLoAlrm.setState("1");
                    } else if (dmistat.equals("6")) {
                        _BiasAlHiAlrm.setState("1");
                    }

                    //Check TxPwr Alarm
                    dmistat = dmi.getTxPowerAlarm().toString();
                    if (dmistat.equals("1")) {
                        _TPwrAlNormal.setState("1");
                    } else if (dmistat.equals("2")) {
                        _TPwrAlUnsupp.setState("1");
                    } else if (dmistat.equals("3")) {
                        _TPwrAlLoWarn.setState("1");
                    } else if (dmistat.equals("4")) {
                        _TPwrAlHiWarn.setState("1");
                    } else if (dmistat.equals("5")) {
                        _TPwrAlLoAlrm.setState("1");
                    } else if (dmistat.equals("6")) {
                        _TPwrAlHiAlrm.setState("1");
                    }

                    // Intrusion Detection

                    _IntrusionDet.setState("2");

                    // Intrusion detection reads back the receive-power and threshold texts written
                    // above, so it must follow them. On this side only empty text counts as 0.0,
                    // and any other text goes straight to Double.parseDouble.
                    dmistat = _DmiRxPower1.getText();
                    if (dmistat.equals("")) rxp = 0.0;
                    else rxp = Double.parseDouble(dmistat);
                    dmistat = _RxPwrIntThrh1.getText();
                    double inTrD;
                    if (dmistat.equals("")) inTrD = 0.0;
                    else inTrD = Double.parseDouble(dmistat);
                    // The test is strict: receive 3 against threshold 5 sets _IntrusionDet to "1",
                    // while receive 5 against threshold 5 leaves it at "2".
                    if (rxp < inTrD) {
                        _IntrusionDet.setState("1");
                    }
                }
            }
            // The remote block repeats the local one except for its dB display and the input check
            // before intrusion detection.
            if (loc_rmt == 2 && card.getPmRmtDmi() != null) {
                PMefgRmtDmi dmi = card.getPmRmtDmi();

                // XCVR
                if (isXcvr) {
                    _DmiNomBitRate.setText(dmi.getBitRate().toString());
                    _DmiFibWaveLen.setText(dmi.getWavelength().toString());
                    _LenSupp9125.setText(dmi.getLenSupp9125().toString());
                    _LenSupp50125.setText(dmi.getLenSupp50125().toString());
                    _LenSupp625125.setText(dmi.getLenSupp625125().toString());
                    _LenSuppCopper.setText(dmi.getLenSuppCopper().toString());
                }

                // DMI
                if (isDMI) {
                    double dmW = dmi.getRxPower().intValue();			// mW
                    _DmiRxPower1.setText(String.valueOf((int) dmW));
                    double rxDb = mW_to_dB(dmW);		// dBm
                    // No zero check here: a dB result of zero is formatted with resultFormat and
                    // shown as a number, where the local block shows the undefined string. The
                    // transmit power and threshold fields below behave the same way.
                    _DmiRxPower2.setText(resultFormat.format(rxDb));

                    double dTemp = dmi.getTemp().intValue(); 		// Degrees Celcius
                    double rxp = parseTemperature(dTemp);
                    _DmiTempC.setText(resultFormatT.format(rxp));
                    double txp = cToF(rxp);						// Degrees Fahrenheit
                    // Temperature code "2" forces the Fahrenheit field to 0.00, as on the local
                    // side.
                    String dmistat = dmi.getTempAlarm().toString();
                    if (dmistat.equals("2")) {
                        txp = 0.00;
                    }
                    _DmiTempF.setText(resultFormatT.format(txp));

                    _DmiBiasCurr.setText(dmi.getTxBiasCurrent().toString());	// Bias Current

                    dmW = dmi.getTxPower().intValue();			// mW
                    _DmiTxPower1.setText(String.valueOf((int) dmW));
                    rxDb = mW_to_dB(dmW);		// dBm
                    _DmiTxPower2.setText(resultFormat.format(rxDb));

                    rxDb = 0.0;
                    // Read from the remote object on every refresh, so the field always shows the
                    // remote value rather than an unsaved edit.
                    dmW = dmi.getRxPowerThreshold().intValue();			// mW
                    _RxPwrIntThrh1.setText(String.valueOf((int) dmW) );			// mW
                    rxDb = mW_to_dB(dmW);							// dBm
                    _RxPwrIntThrh2.setText( resultFormat.format(rxDb) );

                    // Set Alarm Status
                    _RPwrAlNormal.setState("2");
                    _RPwrAlUnsupp.setState("2");
                    _RPwrAlLoWarn.setState("2");
                    _RPwrAlHiWarn.setState("2");
                    _RPwrAlLoAlrm.setState("2");
                    _RPwrAlHiAlrm.setState("2");

                    _TempAlNormal.setState("2");
                    _TempAlUnsupp.setState("2");
                    _TempAlLoWarn.setState("2");
                    _TempAlHiWarn.setState("2");
                    _TempAlLoAlrm.setState("2");
                    _TempAlHiAlrm.setState("2");

                    _BiasAlNormal.setState("2");
                    _BiasAlUnsupp.setState("2");
                    _BiasAlLoWarn.setState("2");
                    _BiasAlHiWarn.setState("2");
                    _BiasAlLoAlrm.setState("2");
                    _BiasAlHiAlrm.setState("2");

                    _TPwrAlNormal.setState("2");
                    _TPwrAlUnsupp.setState("2");
                    _TPwrAlLoWarn.setState("2");
                    _TPwrAlHiWarn.setState("2");
                    _TPwrAlLoAlrm.setState("2");
                    _TPwrAlHiAlrm.setState("2");

                    // Same mapping as the local side: status "1" to "6" lights the matching
                    // indicator, in the order normal, unsupported, low warning, high warning, low
                    // alarm, high alarm.
                    dmistat = dmi.getRxPowerAlarm().toString();
                    if (dmistat.equals("1")) {
                        _RPwrAlNormal.setState("1");
                    } else if (dmistat.equals("2")) {
                        _RPwrAlUnsupp.setState("1");
                    } else if (dmistat.equals("3")) {
                        _RPwrAlLoWarn.setState("1");
                    } else if (dmistat.equals("4")) {
                        _RPwrAlHiWarn.setState("1");
                    } else if (dmistat.equals("5")) {
                        _RPwrAlLoAlrm.setState("1");
                    } else if (dmistat.equals("6")) {
                        _RPwrAlHiAlrm.setState("1");
                    }

                    //Check Temperature
                    dmistat = dmi.getTempAlarm().toString();
                    if (dmistat.equals("1")) {
                        _TempAlNormal.setState("1");
                    } else if (dmistat.equals("2")) {
                        _TempAlUnsupp.setState("1");
                    } else if (dmistat.equals("3")) {
                        _TempAlLoWarn.setState("1");
                    } else if (dmistat.equals("4")) {
                        _TempAlHiWarn.setState("1");
                    } else if (dmistat.equals("5")) {
                        _TempAlLoAlrm.setState("1");
                    } else if (dmistat.equals("6")) {
                        _TempAlHiAlrm.setState("1");
                    }

                    //Check txBiasAlarm
                    dmistat = dmi.getTxBiasAlarm().toString();
                    if (dmistat.equals("1")) {
                        _BiasAlNormal.setState("1");
                    } else if (dmistat.equals("2")) {
                        _BiasAlUnsupp.setState("1");
                    } else if (dmistat.equals("3")) {
                        _BiasAlLoWarn.setState("1");
                    } else if (dmistat.equals("4")) {
                        _BiasAlHiWarn.setState("1");
                    } else if (dmistat.equals("5")) {
                        _BiasAlLoAlrm.setState("1");
                    } else if (dmistat.equals("6")) {
                        _BiasAlHiAlrm.setState("1");
                    }

                    //Check txPwrAlarm
                    dmistat = dmi.getTxPowerAlarm().toString();
                    if (dmistat.equals("1")) {
                        _TPwrAlNormal.setState("1");
                    } else if (dmistat.equals("2")) {
                        _TPwrAlUnsupp.setState("1");
                    } else if (dmistat.equals("3")) {
                        _TPwrAlLoWarn.setState("1");
                    } else if (dmistat.equals("4")) {
                        _TPwrAlHiWarn.setState("1");
                    } else if (dmistat.equals("5")) {
                        _TPwrAlLoAlrm.setState("1");
                    } else if (dmistat.equals("6")) {
                        _TPwrAlHiAlrm.setState("1");
                    }

                    // Intrusion Detection
                    _IntrusionDet.setState("2");
                    dmistat = _DmiRxPower1.getText();
                    // Unlike the local side, text that is empty or fails UIUtils.checkInteger
                    // counts as 0.0 instead of reaching Double.parseDouble. A receive field read
                    // as 0.0 against a threshold of 5 still lights _IntrusionDet.
                    if (dmistat.equals("") || !UIUtils.checkInteger(dmistat)) rxp = 0.0;
                    else rxp = Double.parseDouble(dmistat);
                    dmistat = _RxPwrIntThrh1.getText();
                    double inTrD;
                    if (dmistat.equals("") || !UIUtils.checkInteger(dmistat)) inTrD = 0.0;
                    else inTrD = Double.parseDouble(dmistat);
                    if (rxp < inTrD) {
                        _IntrusionDet.setState("1");
                    }

                }
            }

            // Power Intrusion Threshold and Button states
            if (card.isReadOnly()) {
                // Runs for either side and also when neither side matched, so the field and the
                // save button follow the card's read-only flag even when no readings were shown.
                _RxPwrIntThrh1.setEnabled(false);
                btnSave.setEnabled(false);
            } else {
                _RxPwrIntThrh1.setEnabled(true);
                btnSave.setEnabled(true);
            }
        }

        // Reset UI status
        uiChanged = false;
    }

    @Override
    public String getDescription() {
        // loc_rmt is not part of the text, so the local and remote views of one card share the
        // same description of long model name, port label and DMI tab label.
        return card.getLongModel()
                + DESC_CARD_SEPARATOR
                + Utils.getResourceString("GUI_COMMON_LABEL_PORT")
                + DESC_CARD_SEPARATOR
                + Utils.getResourceString("GUI_CMEFG100_TAB_DMI")
                ;
    }

}
