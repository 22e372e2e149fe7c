/*
 * Fills a diagnostic-monitoring panel for a fiber port and writes back one editable value, the RX
 * power intrusion threshold. The constructor reaches the card through the port's parent's parent,
 * takes the port's DMI object and fills the fields at once. Each refresh shows transceiver tables
 * (only when isXcvr is set), RX/TX power in mW and dB, temperature, bias current and four
 * one-of-six alarm indicator groups. It then sets an intrusion flag by comparing the shown RX
 * power with the threshold. updateMOValues writes only the threshold, and model listeners are
 * registered on the DMI object.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef120;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef120Dmi;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef120PortFiber;
import com.soldarex.focalpoint.utils.Utils;

public class PortC4tef120DMIUI extends AbstractDMIUI {


    private PC4tef120PortFiber fiberPort;
    /**
     * Grandparent of the fiber port, used for the read-only check.
     */
    private MC4tef120 card;
    private PC4tef120Dmi dmi;

    private int loc_rmt;

    public PortC4tef120DMIUI(PC4tef120PortFiber fiberPort, int loc_rmt, boolean isXcvr, boolean isDMI) {
        // isXcvr is kept by the superclass and decides whether the transceiver table fields are
        // filled.
        super(isXcvr, isDMI, true);
        this.fiberPort = fiberPort;
        this.card = fiberPort.getParent().getParent();
        this.dmi = this.fiberPort.getDmi();
        this.loc_rmt = loc_rmt;
        // Called from the constructor, so fiberPort, card and dmi must be assigned before this
        // line.
        updateUIValues();
    }


    @Override
    public void updateUIValues() {
        if (this.fiberPort != null) {
            if (isXcvr) {
                this._DmiNomBitRate.setText(dmi.getBitRateTbl().toString());
                this._DmiFibWaveLen.setText(dmi.getWavelengthTbl().toString());
                this._LenSupp50125.setText(dmi.getLenSupp50125Tbl().toString());
                this._LenSupp9125.setText(dmi.getLenSupp9125Tbl().toString());
                this._LenSupp625125.setText(dmi.getLenSupp625125Tbl().toString());
                this._LenSuppCopper.setText(dmi.getLenSuppCopperTbl().toString());
            }

            double rxp;
            double txp;
            // Integer table values are widened to double, so the mW text reads like "12.0".
            double dmW = this.fiberPort.getRxPowerTbl().intValue();
            double dmW1 = this.fiberPort.getTxPowerTbl().intValue();
            double dTemp = this.fiberPort.getTempTbl().intValue();
            this._DmiBiasCurr.setText(this.fiberPort.getTxBiasCurrentTbl().toString());

            String dmistat1 = this.fiberPort.getRxPowerAlarmTbl().toString();
            String dmistat2 = this.fiberPort.getTempAlarmTbl().toString();
            String dmistat3 = this.fiberPort.getTxBiasAlarmTbl().toString();
            String dmistat4 = this.fiberPort.getTxPowerAlarmTbl().toString();

            //RX Power in mW
            this._DmiRxPower1.setText(String.valueOf(dmW));
            //convert to db
            double rxDb = mW_to_dB(dmW);

            // A dB result of exactly 0 is shown as the undefined resource text instead of a
            // number.
            if (rxDb == 0) {
                this._DmiRxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
            } else {
                this._DmiRxPower2.setText(resultFormat.format(rxDb));
            }

            rxp = parseTemperature(dTemp);
            this._DmiTempC.setText(resultFormatT.format(rxp));
            txp = cToF(rxp);
            // When the RX power alarm state is "2", the Fahrenheit field shows 0.0 instead of the
            // converted value.
            if (dmistat1.equals("2")) {
                txp = 0.0;
            }
            this._DmiTempF.setText(resultFormatT.format(txp));

            //TX Power in mW
            this._DmiTxPower1.setText(String.valueOf(dmW1));
            //convert to db
            double txDb = mW_to_dB(dmW1);
            this._DmiTxPower2.setText(resultFormat.format(txDb));
            if (txDb == 0) {
                this._DmiTxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
            } else {
                this._DmiTxPower2.setText(resultFormat.format(txDb));
            }

            // Every indicator is first set to "2", so that after the checks below only the one
            // matching the current state is "1". Without this reset an indicator from an earlier
            // refresh would stay at "1".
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

            // Alarm codes "1" to "6" select Normal, Unsupported, LoWarn, HiWarn, LoAlarm and
            // HiAlarm in that order; any other code leaves all six indicators at "2".
            if (dmistat1.equals("1")) {
                this._RPwrAlNormal.setState("1");
            } else if (dmistat1.equals("2")) {
                this._RPwrAlUnsupp.setState("1");
            } else if (dmistat1.equals("3")) {
                this._RPwrAlLoWarn.setState("1");
            } else if (dmistat1.equals("4")) {
                this._RPwrAlHiWarn.setState("1");
            } else if (dmistat1.equals("5")) {
                this._RPwrAlLoAlrm.setState("1");
            } else if (dmistat1.equals("6")) {
                this._RPwrAlHiAlrm.setState("1");
            }

            if (dmistat2.equals("1")) {
                this._TempAlNormal.setState("1");
            } else if (dmistat2.equals("2")) {
                this._TempAlUnsupp.setState("1");
            } else if (dmistat2.equals("3")) {
                this._TempAlLoWarn.setState("1");
            } else if (dmistat2.equals("4")) {
                this._TempAlHiWarn.setState("1");
            } else if (dmistat2.equals("5")) {
                this._TempAlLoAlrm.setState("1");
            } else if (dmistat2.equals("6")) {
                this._TempAlHiAlrm.setState("1");
            }

            if (dmistat3.equals("1")) {
                this._BiasAlNormal.setState("1");
            } else if (dmistat3.equals("2")) {
                this._BiasAlUnsupp.setState("1");
            } else if (dmistat3.equals("3")) {
                this._BiasAlLoWarn.setState("1");
            } else if (dmistat3.equals("4")) {
                this._BiasAlHiWarn.setState("1");
            } else if (dmistat3.equals("5")) {
                this._BiasAlLoAlrm.setState("1");
            } else if (dmistat3.equals("6")) {
                this._BiasAlHiAlrm.setState("1");
            }

            if (dmistat4.equals("1")) {
                this._TPwrAlNormal.setState("1");
            } else if (dmistat4.equals("2")) {
                this._TPwrAlUnsupp.setState("1");
            } else if (dmistat4.equals("3")) {
                this._TPwrAlLoWarn.setState("1");
            } else if (dmistat4.equals("4")) {
                this._TPwrAlHiWarn.setState("1");
            } else if (dmistat4.equals("5")) {
                this._TPwrAlLoAlrm.setState("1");
            } else if (dmistat4.equals("6")) {
                this._TPwrAlHiAlrm.setState("1");
            }

            //RX power intrusion threshold in mW
            dmW = this.fiberPort.getPowerThresholdTbl().intValue();
            this._RxPwrIntThrh1.setText(String.valueOf(dmW));
            //convert to db
            rxDb = mW_to_dB(dmW);
            if (rxDb == 0) {
                this._RxPwrIntThrh2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
            } else {
                this._RxPwrIntThrh2.setText(resultFormat.format(rxDb));
            }

            // The flag is cleared on every refresh and set again below only while the condition
            // holds.
            _IntrusionDet.setState("2");

            // The comparison reads back the text just written, and empty text counts as 0.0.
            // Example: RX "5.0" against a threshold of "8.0" sets the flag to "1", while equal
            // values leave it at "2".
            String dmistat = this._DmiRxPower1.getText();
            if (dmistat.equals("")) {
                rxp = 0.0;
            } else {
                rxp = Double.parseDouble(dmistat);
            }
            dmistat = this._RxPwrIntThrh1.getText();
            double inTrD;
            if (dmistat.equals("")) {
                inTrD = 0.0;
            } else {
                inTrD = Double.parseDouble(dmistat);
            }
            if (rxp < inTrD) {
                _IntrusionDet.setState("1");
            }
            // On a read-only card the threshold cannot be edited or saved.
            if (this.card.isReadOnly()) {
                this._RxPwrIntThrh1.setEnabled(false);
                this.btnSave.setEnabled(false);
            } else {
                this._RxPwrIntThrh1.setEnabled(true);
                this.btnSave.setEnabled(true);
            }
        }
    }

    @Override
    public void updateMOValues() {
        // The int cast truncates a fractional threshold, so "7.9" is stored as 7.
        if (this.fiberPort != null) {
            // Double.parseDouble throws NumberFormatException on empty or non-numeric text. In that
            // case the threshold is not written and uiChanged stays set.
            fiberPort.setPowerThresholdTbl((int) Double.parseDouble(_RxPwrIntThrh1.getText()));
        }
        this.uiChanged = false;
    }

    @Override
    public void addMOListeners() {
        // Listeners are attached to the DMI object, not to the fiber port that the values are read
        // from.
        addMOListener(this.dmi);
    }

    @Override
    public String getDescription() {
        // Joins the card's long model name, the port label and the DMI tab label with the
        // separator.
        return this.fiberPort.getParent().getParent().getLongModel()
                + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_PORT")
                + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_CMEFG100_TAB_DMI");
    }
}
