/*
 * Shows the DMI and transceiver readings of one port on an MCfbrm105 card and writes back the
 * receive power intrusion threshold. The constructor picks the local or a remote switch of the
 * card, takes the port from it and keeps that port's static MO, which every later call reads.
 * updateUIValues fills the inherited widgets from that MO, lights at most one indicator per alarm
 * group, flags intrusion when received power is below the threshold, and enables editing only when
 * the card is writable. updateMOValues sends the edited threshold back to the same MO.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.mo.converter.cfbrm.MCfbrm105;
import com.soldarex.focalpoint.mo.converter.cfbrm.PCfbrm105Switch;
import com.soldarex.focalpoint.mo.converter.cfbrm.PCfbrmPort;
import com.soldarex.focalpoint.mo.converter.cfbrm.PCfbrmPortStatic;
import com.soldarex.focalpoint.utils.Utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PortCfbrm105DMIUI extends AbstractDMIUI {

	@SuppressWarnings("unused")
	private static final Log log = LogFactory.getLog(PortCfbrm105DMIUI.class);

	/**
	 * Source of the read-only flag and the model name; the switch is chosen from it.
	 */
	private MCfbrm105 card;
	private PCfbrm105Switch theSwitch;
	private PCfbrmPort thePort;
	/**
	 * Static MO of the chosen port; every read, the threshold write and the listener registration
	 * go through it.
	 */
	private PCfbrmPortStatic portStatic;

	/**
	 * Kept from the constructor arguments; the switch and port are already resolved from them
	 * there.
	 */
	@SuppressWarnings("unused")
	private int portIdx;
	@SuppressWarnings("unused")
	private int loc_rmt;

	public PortCfbrm105DMIUI(MCfbrm105 card, int portIdx, int loc_rmt, boolean isXcvr, boolean isDMI) {
		super(isXcvr, isDMI);
		this.card = card;
		this.portIdx = portIdx;
		this.loc_rmt = loc_rmt;

		// 1 = local, 3 = first remote, 4 = second remote (falls back to the first)
		switch (loc_rmt) {
		case 1:
			theSwitch = card.getLocalSwitch();
			break;
		case 3:
			theSwitch = card.getRmt1();
			break;
		case 4:
			if (card.getRmt2() != null) {
				theSwitch = card.getRmt2();
			} else {
				theSwitch = card.getRmt1();
			}
			break;
		default:
			theSwitch = card.getLocalSwitch();
		}
		// portIdx is one-based, so port 1 is read with getPort(0).
		thePort = theSwitch.getPort(portIdx - 1);
		portStatic = thePort.getPStatic();
	}

	/**
	 * Updates the UI with values from the Port Static MO (static not editable)
	 */
	@Override
	public void updateUIValues() {

		// With no static MO, no widget is touched, but the UI is still marked unchanged below.
		if (portStatic != null) {

			double dmW = 0.0, rxp = 0.0, txp = 0.0, inTrD = 0.0;
			double dmW1 = 0.0, rxDb = 0.0, txDb = 0.0;
			double dTemp = 0.0;

			// transceiver data
			if (isXcvr) {
				_DmiNomBitRate.setText(portStatic.getDmiBitRatePTbl().toString());
				_DmiFibWaveLen.setText(portStatic.getDmiWaveLengthPTbl().toString());
				_LenSupp9125.setText(portStatic.getDmiLenSupp9125PTbl().toString());
				_LenSupp50125.setText(portStatic.getDmiLenSupp50125PTbl().toString());
				_LenSupp625125.setText(portStatic.getDmiLenSupp625125PTbl().toString());
				_LenSuppCopper.setText(portStatic.getDmiLenSuppCopperPTbl().toString());
			}
			if (isDMI) {
				// intValue drops any fraction, and String.valueOf of the double then shows a
				// trailing ".0", for example a reading of 5 displays as "5.0".
				dmW = portStatic.getDmiRxPowerPTbl().intValue();
				dmW1 = portStatic.getDmiTxPowerPTbl().intValue();
				dTemp = portStatic.getDmiTempPTbl().intValue();

				_DmiBiasCurr.setText(portStatic.getDmiTxBiasCurrentPTbl().toString());

				String dmistat1 = portStatic.getDmiRxPowerAlarmPTbl().toString();
				String dmistat2 = portStatic.getDmiTempAlarmPTbl().toString();
				String dmistat3 = portStatic.getDmiTxBiasAlarmPTbl().toString();
				String dmistat4 = portStatic.getDmiTxPowerAlarmPTbl().toString();

				// RX Power
				_DmiRxPower1.setText(String.valueOf(dmW));
				rxDb = mW_to_dB(dmW);

				// A converted value of exactly zero is shown as the undefined resource string
				// instead of a number.
				if (rxDb == 0.00) {
					_DmiRxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
				} else {
					_DmiRxPower2.setText(resultFormat.format(rxDb));
				}

				// Temperature
				rxp = parseTemperature(dTemp);
				_DmiTempC.setText(resultFormatT.format(rxp));
				txp = cToF(rxp);

				// When the temperature alarm code is "2", the same code that lights the
				// unsupported indicator below, Fahrenheit is forced to 0 while Celsius is still
				// shown.
				if (dmistat2.equals("2"))
					txp = 0.00;
				_DmiTempF.setText(resultFormatT.format(txp));

				// TX Power
				_DmiTxPower1.setText(String.valueOf(dmW1));
				txDb = mW_to_dB(dmW1);

				_DmiTxPower2.setText(resultFormat.format(txDb));
				if (txDb == 0.00) {
					_DmiTxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
				} else {
					_DmiTxPower2.setText(resultFormat.format(txDb));
				}

				// Set defaults (turn all alarms OFF)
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

				if (dmistat1.equals("1"))
					_RPwrAlNormal.setState("1");
				else if (dmistat1.equals("2"))
					_RPwrAlUnsupp.setState("1");
				else if (dmistat1.equals("3"))
					_RPwrAlLoWarn.setState("1");
				else if (dmistat1.equals("4"))
					_RPwrAlHiWarn.setState("1");
				else if (dmistat1.equals("5"))
					_RPwrAlLoAlrm.setState("1");
				else if (dmistat1.equals("6"))
					_RPwrAlHiAlrm.setState("1");

				if (dmistat2.equals("1"))
					_TempAlNormal.setState("1");
				else if (dmistat2.equals("2"))
					_TempAlUnsupp.setState("1");
				else if (dmistat2.equals("3"))
					_TempAlLoWarn.setState("1");
				else if (dmistat2.equals("4"))
					_TempAlHiWarn.setState("1");
				else if (dmistat2.equals("5"))
					_TempAlLoAlrm.setState("1");
				else if (dmistat2.equals("6"))
					_TempAlHiAlrm.setState("1");

				if (dmistat3.equals("1"))
					_BiasAlNormal.setState("1");
				else if (dmistat3.equals("2"))
					_BiasAlUnsupp.setState("1");
				else if (dmistat3.equals("3"))
					_BiasAlLoWarn.setState("1");
				else if (dmistat3.equals("4"))
					_BiasAlHiWarn.setState("1");
				else if (dmistat3.equals("5"))
					_BiasAlLoAlrm.setState("1");
				else if (dmistat3.equals("6"))
					_BiasAlHiAlrm.setState("1");

				if (dmistat4.equals("1"))
					_TPwrAlNormal.setState("1");
				else if (dmistat4.equals("2"))
					_TPwrAlUnsupp.setState("1");
				else if (dmistat4.equals("3"))
					_TPwrAlLoWarn.setState("1");
				else if (dmistat4.equals("4"))
					_TPwrAlHiWarn.setState("1");
				else if (dmistat4.equals("5"))
					_TPwrAlLoAlrm.setState("1");
				else if (dmistat4.equals("6"))
					_TPwrAlHiAlrm.setState("1");

				// read write thresholds
				dmW = portStatic.getDmiRxPowerThresholdPTbl().intValue();
				// The threshold is shown as a plain integer, unlike the power readings, so
				// updateMOValues can parse it back with Integer.parseInt.
				_RxPwrIntThrh1.setText(String.valueOf((int) dmW));
				rxDb = mW_to_dB(dmW);
				_RxPwrIntThrh2.setText(resultFormat.format(rxDb));

				if (rxDb == 0.00) {
					_RxPwrIntThrh2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
				} else {
					_RxPwrIntThrh2.setText(resultFormat.format(rxDb));
				}

				// Intrusion starts off on every refresh and is only turned on by the comparison
				// below.
				_IntrusionDet.setState("2");

				String dmistat = "";
				// The received power is read back from its own text field, so this compares the
				// value just displayed, for example "5.0".
				dmistat = _DmiRxPower1.getText();

				if (dmistat.equals("")) {
					rxp = 0.00;
				} else {
					try {
						rxp = Double.parseDouble(dmistat);
					} catch (NumberFormatException e1) {
						// keep the previous value
					}
				}

				dmistat = _RxPwrIntThrh1.getText();

				if (dmistat.equals("")) {
					inTrD = 0.00;
				} else {
					try {
						inTrD = Double.parseDouble(dmistat);
					} catch (NumberFormatException e2) {
						inTrD = 0.00;
					}
				}

				// Worked case: received 5.0 and threshold 8 gives 5.0 < 8, so the intrusion
				// indicator is lit; equal values leave it off.
				if (rxp < inTrD) {
					_IntrusionDet.setState("1");
				}
			}
			// check if the card is read only and toggle state
			if (card.isReadOnly()) {
				_RxPwrIntThrh1.setEnabled(false);
				btnSave.setEnabled(false);
			} else {
				_RxPwrIntThrh1.setEnabled(true);
				btnSave.setEnabled(true);
			}
		}
		// Resets the change flag after a refresh, since the widgets now match the MO.
		uiChanged = false;
	}

	/**
	 * Updates the Port Static MO with values from the UI
	 */
	@Override
	public void updateMOValues() {

		if (portStatic != null) {
			// Only the threshold is written; the text must be a whole number, as Integer.parseInt
			// throws NumberFormatException on text such as "8.5" or on empty text.
			portStatic.setDmiRxPowerThresholdPTbl(Integer.parseInt(_RxPwrIntThrh1.getText()));
		}

		uiChanged = false;
	}

	@Override
	public void addMOListeners() {
		addMOListener(portStatic);
	}

	@Override
	public String getDescription() {
		// Joins the card model, the port label and the DMI tab label with the inherited separator.
		return card.getLongModel() + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_PORT")
		        + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_CMEFG100_TAB_DMI");
	}
}
