/*
 * Shows transceiver and diagnostic readings for one port of an MCgfeb105 card, and writes back one
 * editable value, the receive-power intrusion threshold. The constructor looks up the port's
 * PCgfeb105PortDmi once. updateUIValues then copies its values into the inherited widgets: it
 * converts power to dB, shows temperature in both scales, lights one indicator per alarm group and
 * compares receive power with the threshold. updateMOValues pushes the edited threshold back to
 * the same object. Both methods clear uiChanged, and isXcvr and isDMI, passed to the superclass,
 * choose which groups are refreshed.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.mo.converter.cgfeb.MCgfeb105;
import com.soldarex.focalpoint.mo.converter.cgfeb.PCgfeb105PortDmi;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.Utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PortCgfeb105DMIUI extends AbstractDMIUI {

    private static final Log log = LogFactory.getLog(PortCgfeb105DMIUI.class);

    // MO and UI
    private MCgfeb105 card;
    /**
     * Set once in the constructor and never reassigned, so every refresh, save and listener uses
     * the same port object. When it is null, updateUIValues and updateMOValues only reset
     * uiChanged.
     */
    private PCgfeb105PortDmi portDMI;

    // id
    private int portIdx;

    /**
     * portIdx is taken as 1-based and turned into the 0-based index that getPort is given, so port
     * 1 reads getPort(0) and port 4 reads getPort(3). The DMI object is fetched only here, so a
     * port object replaced on the card later is not picked up by this view.
     */
    public PortCgfeb105DMIUI(MCgfeb105 card, int portIdx, boolean isXcvr, boolean isDMI) {
        super(isXcvr, isDMI);

        this.card = card;
        this.portIdx = portIdx;

        portDMI = card.getPort(portIdx - 1).getCgfeb105PortDmi();
    }

    /**
     * Refreshes only the groups enabled by isXcvr and isDMI, then applies the card's read-only
     * flag. uiChanged is cleared even when portDMI is null, so the view counts as unchanged after
     * every call.
     */
    @Override
    public void updateUIValues() {

        if ( portDMI != null ) {

            if ( isXcvr ) {
                _DmiNomBitRate.setText     ( portDMI.getBitRatePTbl().toString() );
                _DmiFibWaveLen.setText     ( portDMI.getWaveLengthPTbl().toString() );
                _LenSupp9125.setText       ( portDMI.getLenSupp9125PTbl().toString());
                _LenSupp50125.setText      ( portDMI.getLenSupp50125PTbl().toString());
                _LenSupp625125.setText     ( portDMI.getLenSupp625125PTbl().toString());
                _LenSuppCopper.setText     ( portDMI.getLenSuppCopperPTbl().toString());
            }

            if ( isDMI ) {
                // Readings are cut to whole numbers by intValue before widening to double. A
                // reading of 12 is held as 12.0, and String.valueOf shows it as "12.0" in the mW
                // field.
                double dmW = portDMI.getRxPowerPTbl().intValue();
                double dmW1 = portDMI.getTxPowerPTbl().intValue();
                double dTemp = portDMI.getTempPTbl().intValue();
                _DmiBiasCurr.setText(portDMI.getTxBiasCurrentPTbl().toString());
                String dmistat1 = portDMI.getRxPowerAlarmPTbl().toString();
                String dmistat2 = portDMI.getTempAlarmPTbl().toString();
                String dmistat3 = portDMI.getTxBiasAlarmPTbl().toString();
                String dmistat4 = portDMI.getTxPowerAlarmPTbl().toString();

                _DmiRxPower1.setText(String.valueOf(dmW));		// mW
                // A dB result of exactly zero is shown as the undefined resource string instead of
                // a number. Transmit power and the threshold below follow the same rule.
                double rxDb = mW_to_dB(dmW) ;		// dBm
                if (rxDb == 0) {
                    _DmiRxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
                }
                else {
                    _DmiRxPower2.setText(resultFormat.format(rxDb));
                }

                // temp
                double dmiT = parseTemperature(dTemp);         // Degrees Celcius
                _DmiTempC.setText(resultFormatT.format(dmiT));
                double txp = cToF(dmiT);                      // Degrees Fahrenheit
                //Check temperature alarm status, if set then show temp as 0.0 F
                if (dmistat2.equals("2")) {
                    txp = 0.00;
                }
                _DmiTempF.setText(resultFormatT.format(txp));

                _DmiTxPower1.setText(String.valueOf(dmW1));	// mW
                double txDb = mW_to_dB(dmW1) ;		// dBm
                if (txDb == 0) {
                    _DmiTxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
                }
                else {
                    _DmiTxPower2.setText(resultFormat.format(txDb));

                }

                // Every indicator of the four alarm groups is first set to "2", so nothing from an
                // earlier refresh stays lit. Each chain below then sets at most one indicator to
                // "1". Example: receive-power status "4" lights only _RPwrAlHiWarn, and a status
                // outside "1" to "6" leaves its whole group at "2".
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

                if (dmistat1.equals("1") ) {
                    _RPwrAlNormal.setState("1");
                }
                else if (dmistat1.equals("2")) {
                    _RPwrAlUnsupp.setState("1");
                }
                else if (dmistat1.equals("3")) {
                    _RPwrAlLoWarn.setState("1");
                }
                else if (dmistat1.equals("4")) {
                    _RPwrAlHiWarn.setState("1");
                }
                else if (dmistat1.equals("5")) {
                    _RPwrAlLoAlrm.setState("1");
                }
                else if (dmistat1.equals("6")) {
                    _RPwrAlHiAlrm.setState("1");
                }

                if (dmistat2.equals("1") ) {
                    _TempAlNormal.setState("1");
                }
                else if (dmistat2.equals("2") ) {
                    _TempAlUnsupp.setState("1");
                }
                else if (dmistat2.equals("3")) {
                    _TempAlLoWarn.setState("1");
                }
                else if (dmistat2.equals("4")) {
                    _TempAlHiWarn.setState("1");
                }
                else if (dmistat2.equals("5")) {
                    _TempAlLoAlrm.setState("1");
                }
                else if (dmistat2.equals("6")) {
                    _TempAlHiAlrm.setState("1");
                }

                if (dmistat3.equals("1") ) {
                    _BiasAlNormal.setState("1");
                }
                else if (dmistat3.equals("2") ) {
                    _BiasAlUnsupp.setState("1");
                }
                else if (dmistat3.equals("3")) {
                    _BiasAlLoWarn.setState("1");
                }
                else if (dmistat3.equals("4")) {
                    _BiasAlHiWarn.setState("1");
                }
                else if (dmistat3.equals("5")) {
                    _BiasAlLoAlrm.setState("1");
                }
                else if (dmistat3.equals("6")) {
                    _BiasAlHiAlrm.setState("1");
                }

                if (dmistat4.equals("1") ) {
                    _TPwrAlNormal.setState("1");
                }
                else if (dmistat4.equals("2") ) {
                    _TPwrAlUnsupp.setState("1");
                }
                else if (dmistat4.equals("3")) {
                    _TPwrAlLoWarn.setState("1");
                }
                else if (dmistat4.equals("4")) {
                    _TPwrAlHiWarn.setState("1");
                }
                else if (dmistat4.equals("5")) {
                    _TPwrAlLoAlrm.setState("1");
                }
                else if (dmistat4.equals("6")) {
                    _TPwrAlHiAlrm.setState("1");
                }


                // Rx Power Intrusion Threshold
                dmW = portDMI.getRxPowerThresholdPTbl().intValue();
                // The threshold is shown as an int, unlike the power fields, so updateMOValues can
                // parse this text back with Integer.parseInt.
                _RxPwrIntThrh1.setText( String.valueOf((int) dmW) );			// mW
                rxDb = mW_to_dB(dmW);							// dBm
                if (rxDb == 0) {
                    _RxPwrIntThrh2.setText( Utils.getResourceString("GUI_COMMON_UNDEFINED") );
                }
                else {
                    _RxPwrIntThrh2.setText( resultFormat.format(rxDb) );
                }

                // Intrusion Detection

                _IntrusionDet.setState("2");

                // Intrusion detection reads back the texts written above, so it must stay after
                // both setText calls. Text that is empty or fails UIUtils.checkInteger counts as
                // 0.0. Example: receive 3 and threshold 5 give 3 < 5 and set _IntrusionDet to "1";
                // equal values leave it at "2".
                String dmistat = _DmiRxPower1.getText();
                double rxp;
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

            // Read-only cards get the threshold field and the save button disabled. This runs even
            // when isXcvr and isDMI are both false, but not when portDMI is null, which leaves
            // their enabled state as it was.
            if (card.isReadOnly()) {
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
    public void updateMOValues() {
        if (portDMI != null) {
            // Integer.parseInt throws NumberFormatException on text that is not a plain decimal
            // int, such as an empty field. The exception is thrown before the write and before
            // uiChanged is cleared.
            portDMI.setRxPowerThresholdPTbl(Integer.parseInt(_RxPwrIntThrh1.getText()));
        }

        // Reset UI status
        uiChanged = false;
    }

    @Override
    public void addMOListeners() {
        // Listens to the same object that refreshes and saves use, so change events come from the
        // port this view shows.
        addMOListener(portDMI);
    }

    @Override
    public String getDescription() {
        // Builds the tab description from the card's long model name, the port label and the DMI
        // tab label, joined by DESC_CARD_SEPARATOR. The port index is not part of it.
        return card.getLongModel()
                + DESC_CARD_SEPARATOR
                + Utils.getResourceString("GUI_COMMON_LABEL_PORT")
                + DESC_CARD_SEPARATOR
                + Utils.getResourceString("GUI_CMEFG100_TAB_DMI")
                ;
    }
}
