/*
 * Shows digital monitoring data for one port of an MCbftf100 card in fields inherited from
 * AbstractDMIUI, and writes back the one editable value, the received-power intrusion threshold.
 * The constructor looks up the port's PCbftf100PortDmi once. updateUIValues copies transceiver and
 * monitoring values from it into the fields, picks one alarm indicator per group and derives the
 * intrusion flag. updateMOValues parses the threshold field back into the model. The isXcvr and
 * isDMI flags given to the superclass decide which blocks of fields are filled, and both update
 * methods clear uiChanged when they finish.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.mo.converter.cbftf.MCbftf100;
import com.soldarex.focalpoint.mo.converter.cbftf.PCbftf100PortDmi;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.Utils;

import java.math.BigDecimal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Binds one card port to the inherited DMI panel; the underscore fields, btnSave, the number
 * formats and the conversion helpers are all inherited.
 */
public class PortCbftf100DMIUI extends AbstractDMIUI {

    private static final Log log = LogFactory.getLog(PortCbftf100DMIUI.class);
    private MCbftf100 card;
    private int portIdx;
    /**
     * Stays null when the card has no port at portIdx at construction time; updateUIValues and
     * updateMOValues then do nothing except clear uiChanged.
     */
    private PCbftf100PortDmi portDMI;

    /**
     * The port's DMI object is resolved only here, so this instance never picks up a port that
     * appears later.
     */
    public PortCbftf100DMIUI(MCbftf100 card, int portIdx, boolean isXcvr, boolean isDMI) {
        super(isXcvr, isDMI);
        this.card = card;
        this.portIdx = portIdx;
        if (card.getPort(portIdx) != null) {
            this.portDMI = card.getPort(portIdx).getCbftf100Dmi();
        }
    }

    @Override
    public void updateUIValues() {
        if (portDMI != null) {
            if (isXcvr) {
                _DmiNomBitRate.setText(portDMI.getDmiBitRatePTbl().toString());
                _DmiFibWaveLen.setText(portDMI.getDmiWaveLengthPTbl().toString());
                _LenSupp9125.setText(portDMI.getDmiLenSupp9125PTbl().toString());
                _LenSupp50125.setText(portDMI.getDmiLenSupp50125PTbl().toString());
                _LenSupp625125.setText(portDMI.getDmiLenSupp625125PTbl().toString());
                _LenSuppCopper.setText(portDMI.getDmiLenSuppCopperPTbl().toString());
            }

            if (isDMI) {
                // Rx power, Tx power and temperature are taken as int values and widened to
                // double, so the milliwatt text carries a decimal: 5 is shown as "5.0".
                double dmW  =portDMI.getDmiRxPowerPTbl().intValue();
                double dmW1 =portDMI.getDmiTxPowerPTbl().intValue(); 
                double dTemp=portDMI.getDmiTempPTbl().intValue(); 
                _DmiBiasCurr.setText(portDMI.getDmiTxBiasCurrentPTbl().toString());

                String dmistat1 = portDMI.getDmiRxPowerAlarmPTbl().toString();
                String dmistat2 = portDMI.getDmiTempAlarmPTbl().toString();
                String dmistat3 = portDMI.getDmiTxBiasAlarmPTbl().toString();
                String dmistat4 = portDMI.getDmiTxPowerAlarmPTbl().toString();

                _DmiRxPower1.setText(String.valueOf(dmW));
                double rxDb=mW_to_dB(dmW);
                // A dB result of exactly 0.0 is shown as the undefined resource text instead of a
                // number; Tx power and the threshold below follow the same rule.
                if (rxDb==0.0)
                    _DmiRxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
                else
                    _DmiRxPower2.setText(resultFormat.format(rxDb));
                // parseTemperature converts the raw reading to Celsius, and the Fahrenheit field
                // is derived from that Celsius value, not from the raw reading.
                double dmiT=parseTemperature(dTemp);
                _DmiTempC.setText(resultFormatT.format(dmiT));
                double txp=cToF(dmiT);
                if(dmistat1.equals("2")) txp=0.0;
                _DmiTempF.setText(resultFormatT.format(txp));
                _DmiTxPower1.setText(String.valueOf(dmW1));
                double txDb=mW_to_dB(dmW1);
                if (txDb==0.0)
                    _DmiTxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
                else
                    _DmiTxPower2.setText(resultFormat.format(txDb));
 
                // All 24 indicators are first set to "2" so that only the one chosen in each group
                // below shows "1"; a status string outside "1" to "6" leaves its whole group at
                // "2".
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

                // Every group maps status 1 to 6 in the same order: normal, unsupported, low
                // warning, high warning, low alarm, high alarm.
                if (dmistat1.equals("1")) {
                    _RPwrAlNormal.setState("1");
                }else if (dmistat1.equals("2")) {
                    _RPwrAlUnsupp.setState("1");
                }else if (dmistat1.equals("3")) {
                    _RPwrAlLoWarn.setState("1");
                }else if (dmistat1.equals("4")) {
                    _RPwrAlHiWarn.setState("1");
                }else if (dmistat1.equals("5")) {
                    _RPwrAlLoAlrm.setState("1");
                }else if (dmistat1.equals("6")) {
                    _RPwrAlHiAlrm.setState("1");
                }

                if (dmistat2.equals("1")) {
                    _TempAlNormal.setState("1");
                }else if (dmistat2.equals("2")) {
                    _TempAlUnsupp.setState("1");
                }else if (dmistat2.equals("3")) {
                    _TempAlLoWarn.setState("1");
                }else if (dmistat2.equals("4")) {
                    _TempAlHiWarn.setState("1");
                }else if (dmistat2.equals("5")) {
                    _TempAlLoAlrm.setState("1");
                }else if (dmistat2.equals("6")) {
                    _TempAlHiAlrm.setState("1");
                }

                if (dmistat3.equals("1")) {
                    _BiasAlNormal.setState("1");
                }else if (dmistat3.equals("2")) {
                    _BiasAlUnsupp.setState("1");
                }else if (dmistat3.equals("3")) {
                    _BiasAlLoWarn.setState("1");
                }else if (dmistat3.equals("4")) {
                    _BiasAlHiWarn.setState("1");
                }else if (dmistat3.equals("5")) {
                    _BiasAlLoAlrm.setState("1");
                }else if (dmistat3.equals("6")) {
                    _BiasAlHiAlrm.setState("1");
                }

                if (dmistat4.equals("1")) {
                    _TPwrAlNormal.setState("1");
                }else if (dmistat4.equals("2")) {
                    _TPwrAlUnsupp.setState("1");
                }else if (dmistat4.equals("3")) {
                    _TPwrAlLoWarn.setState("1");
                }else if (dmistat4.equals("4")) {
                    _TPwrAlHiWarn.setState("1");
                }else if (dmistat4.equals("5")){
                    _TPwrAlLoAlrm.setState("1");
                }else if (dmistat4.equals("6")){
                    _TPwrAlHiAlrm.setState("1");
                }

                // dmW and rxDb are reused for the threshold; the live readings have already been
                // written to their fields by this point.
                dmW  =portDMI.getDmiRxPowerThresholdPTbl().intValue();
                _RxPwrIntThrh1.setText(String.valueOf(dmW));
                rxDb=mW_to_dB(dmW);
                if (rxDb==0.0)
                    _RxPwrIntThrh2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
                else
                    _RxPwrIntThrh2.setText(resultFormat.format(rxDb));

                // Flag intrusion when the received power drops below the threshold
                _IntrusionDet.setState("2");
                // The comparison reads back the texts just written, not the model values, and any
                // text that is empty or fails UIUtils.checkInteger counts as 0. If both parse, a
                // reading of 5 against a threshold of 8 sets the flag to "1". Two unreadable texts
                // give 0 < 0, which leaves it at "2".
                String dmistat=_DmiRxPower1.getText();
                double rxp=0;
                if (!(dmistat.equals("")) && UIUtils.checkInteger(dmistat)) 
                    rxp=Double.parseDouble(dmistat);
                dmistat=_RxPwrIntThrh1.getText();
                double inTrD=0;
                if (!(dmistat.equals("")) && UIUtils.checkInteger(dmistat)) 
                    inTrD=Double.parseDouble(dmistat);
                if (rxp<inTrD) {
                    _IntrusionDet.setState("1");
                }
            }
            // Threshold editing and saving follow the card's read-only state; this runs whenever
            // the port exists, even when isDMI is false.
            if (card.isReadOnly()) {
                _RxPwrIntThrh1.setEnabled(false);
                btnSave.setEnabled(false);
            }
            else {
                _RxPwrIntThrh1.setEnabled(true);
                btnSave.setEnabled(true);
            }
        }
        // Reset even when portDMI is null, which marks the panel as matching the model.
        uiChanged = false;
    }

    @Override
    public void updateMOValues() {
        if (portDMI != null) {
            // Parsing throws NumberFormatException on empty text or text that is not a whole number
            // in the threshold field. No check is made here before the model is written.
            portDMI.setDmiRxPowerThresholdPTbl(Integer.parseInt(new BigDecimal(_RxPwrIntThrh1.getText()).stripTrailingZeros().toPlainString()));
        }
        uiChanged = false;
    }

    @Override
    public void addMOListeners() {
        // Registers this panel with the same DMI object that was cached at construction.
        addMOListener(portDMI);
    }

    @Override
    public String getDescription() {
        // The card's long model, the port label and the DMI tab label are joined by
        // DESC_CARD_SEPARATOR; the port index is not part of the result.
        return card.getLongModel()+DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_PORT") + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_CMEFG100_TAB_DMI");
    }
}
