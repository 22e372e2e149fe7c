package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef100;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef100PortTdmFbr;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

/**
 * DMI view for a c4tef100 fiber port. It shows receive and transmit power, temperature, bias
 * current and the four alarm states; the c4tef100 has no transceiver data and no intrusion
 * threshold, so nothing here is editable.
 */
public class PortC4tef100DMIUI extends AbstractDMIUI {

    private PC4tef100PortTdmFbr fiberPort;
    private MC4tef100 card;

    /**
     * @param loc_rmt local (1) or remote side; the c4tef100 reads both from the same row
     */
    public PortC4tef100DMIUI(PC4tef100PortTdmFbr fiberPort, int loc_rmt) {
        super(false, true, false);
        this.fiberPort = fiberPort;
        this.card = fiberPort.getParent().getParent();
        updateUIValues();
    }

    @Override
    public void updateUIValues() {
        if (this.fiberPort != null) {
            // Power readings arrive as integers and are shown with no scaling, as on the c4tef120.
            double dmW = this.fiberPort.getRxPowerTbl().intValue();
            double dmW1 = this.fiberPort.getTxPowerTbl().intValue();
            double dTemp = this.fiberPort.getTempTbl().intValue();
            this._DmiBiasCurr.setText(this.fiberPort.getTxBiasCurrentTbl().toString());

            String dmistat1 = this.fiberPort.getRxPowerAlarmTbl().toString();

            this._DmiRxPower1.setText(String.valueOf(dmW));
            double rxDb = mW_to_dB(dmW);
            if (rxDb == 0) {
                this._DmiRxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
            } else {
                this._DmiRxPower2.setText(resultFormat.format(rxDb));
            }

            double rxp = parseTemperature(dTemp);
            this._DmiTempC.setText(resultFormatT.format(rxp));
            double txp = cToF(rxp);
            if (dmistat1.equals("2")) {
                txp = 0.0;
            }
            this._DmiTempF.setText(resultFormatT.format(txp));

            this._DmiTxPower1.setText(String.valueOf(dmW1));
            double txDb = mW_to_dB(dmW1);
            if (txDb == 0) {
                this._DmiTxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
            } else {
                this._DmiTxPower2.setText(resultFormat.format(txDb));
            }

            // States 1 to 6: normal, unsupported, low warning, high warning, low alarm, high alarm.
            setLamps(dmistat1, _RPwrAlNormal, _RPwrAlUnsupp, _RPwrAlLoWarn, _RPwrAlHiWarn, _RPwrAlLoAlrm, _RPwrAlHiAlrm);
            setLamps(this.fiberPort.getTempAlarmTbl().toString(),
                    _TempAlNormal, _TempAlUnsupp, _TempAlLoWarn, _TempAlHiWarn, _TempAlLoAlrm, _TempAlHiAlrm);
            setLamps(this.fiberPort.getTxBiasAlarmTbl().toString(),
                    _BiasAlNormal, _BiasAlUnsupp, _BiasAlLoWarn, _BiasAlHiWarn, _BiasAlLoAlrm, _BiasAlHiAlrm);
            setLamps(this.fiberPort.getTxPowerAlarmTbl().toString(),
                    _TPwrAlNormal, _TPwrAlUnsupp, _TPwrAlLoWarn, _TPwrAlHiWarn, _TPwrAlLoAlrm, _TPwrAlHiAlrm);

            this.btnSave.setEnabled(false);
        }
    }

    /**
     * Lights the lamp of the given 1-based state and clears the others.
     */
    private void setLamps(String state, LabeledStateBox... lamps) {
        for (int i = 0; i < lamps.length; i++) {
            lamps[i].setState(state.equals(String.valueOf(i + 1)) ? "1" : "2");
        }
    }

    @Override
    public void updateMOValues() {
        this.uiChanged = false;
    }

    @Override
    public void addMOListeners() {
        addMOListener(this.fiberPort);
    }

    @Override
    public String getDescription() {
        return this.card.getLongModel()
                + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_PORT")
                + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_CMEFG100_TAB_DMI");
    }
}
