/*
 * Shows the DMI and transceiver readings of an MCgetf100 card and writes back its receive power
 * intrusion threshold, reading every value straight from the card object. updateUIValues fills the
 * inherited widgets, resets all alarm indicators and lights the one matching each alarm code, then
 * compares the displayed received power with the displayed threshold to set the intrusion
 * indicator. The threshold field and save button are enabled only when the card is writable, and
 * updateMOValues sends the edited threshold back to the card.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.mo.converter.MCgetf100;
import com.soldarex.focalpoint.utils.Utils;

public class PortCgetf100DMIUI extends AbstractDMIUI {

	private MCgetf100 card;
	@SuppressWarnings("unused")
	private int portType;

	public PortCgetf100DMIUI(MCgetf100 card, int portType, boolean isXcvr, boolean isDMI) {
		super(isXcvr, isDMI);
		this.card = card;
		this.portType = portType;
	}

	@Override
	public void addMOListeners() {
		// The card itself is registered, since all values are read from and written to it.
		addMOListener(card);
	}

	@Override
	public void updateMOValues() {

		if (card != null) {
			// The field text must hold a whole number, or Integer.valueOf throws
			// NumberFormatException; updateUIValues fills it as an int, so a fresh value passes.
			card.setDmiRxPowerThreshold(Integer.valueOf(_RxPwrIntThrh1.getText()));
		}

		uiChanged = false;
	}

	@Override
	public void updateUIValues() {

		// A null card skips all widget updates; the change flag is still cleared at the end.
		if (card != null) {

			double dmW = 0.0, rxp = 0.0, inTrD = 0.0;
			double rxDb = 0.0;
			double dTemp = 0.0;

			if (isXcvr) {
				_DmiNomBitRate.setText(card.getDmiBitRate().toString());
				_DmiFibWaveLen.setText(card.getDmiWavelength().toString());
				_LenSupp9125.setText(card.getDmiLenSupp9125().toString());
				_LenSupp50125.setText(card.getDmiLenSupp50125().toString());
				_LenSupp625125.setText(card.getDmiLenSupp625125().toString());
				_LenSuppCopper.setText(card.getDmiLenSuppCopper().toString());
			}
			if (isDMI) {
				dmW = card.getDmiRxPower().intValue();
				// The reading is cast to int before display, so 5 shows as "5" and parses back
				// cleanly in the intrusion check.
				_DmiRxPower1.setText(String.valueOf((int) dmW));
				rxDb = mW_to_dB(dmW);

				// A converted value of exactly zero is shown as the undefined resource string.
				if (rxDb == 0.00) {
					_DmiRxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
				} else {
					_DmiRxPower2.setText(resultFormat.format(rxDb));
				}

				dTemp = card.getDmiTemp().intValue();
				rxp = parseTemperature(dTemp);
				_DmiTempC.setText(resultFormatT.format(rxp));
				rxp = cToF(rxp);

				String dmistat = card.getDmiTempAlarm().toString();
				// unsupported temperature shows 0 in Fahrenheit
				if (dmistat.equals("2"))
					rxp = 0.00;
				_DmiTempF.setText(resultFormatT.format(rxp));

				_DmiBiasCurr.setText(card.getDmiTxBiasCurrent().toString());
				dmW = card.getDmiTxPower().intValue();
				_DmiTxPower1.setText(String.valueOf((int) dmW));
				rxDb = mW_to_dB(dmW);

				if (rxDb == 0.00) {
					_DmiTxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
				} else {
					_DmiTxPower2.setText(resultFormat.format(rxDb));
				}
				// rxDb is reused for the threshold; it is reset here and then overwritten by the
				// conversion below.
				rxDb = 0.00;
				dmW = card.getDmiRxPowerThreshold().intValue();
				_RxPwrIntThrh1.setText(String.valueOf((int) dmW));
				rxDb = mW_to_dB(dmW);

				if (rxDb == 0.00) {
					_RxPwrIntThrh2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
				} else {
					_RxPwrIntThrh2.setText(resultFormat.format(rxDb));
				}

				// All indicators go to "2" first so nothing lit by an earlier refresh survives;
				// each block below lights at most one, and codes outside 1 to 6 leave the group
				// off.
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

				dmistat = card.getDmiRxPowerAlarm().toString();

				if (dmistat.equals("1"))
					_RPwrAlNormal.setState("1");
				else if (dmistat.equals("2"))
					_RPwrAlUnsupp.setState("1");
				else if (dmistat.equals("3"))
					_RPwrAlLoWarn.setState("1");
				else if (dmistat.equals("4"))
					_RPwrAlHiWarn.setState("1");
				else if (dmistat.equals("5"))
					_RPwrAlLoAlrm.setState("1");
				else if (dmistat.equals("6"))
					_RPwrAlHiAlrm.setState("1");

				dmistat = card.getDmiTempAlarm().toString();

				if (dmistat.equals("1"))
					_TempAlNormal.setState("1");
				else if (dmistat.equals("2"))
					_TempAlUnsupp.setState("1");
				else if (dmistat.equals("3"))
					_TempAlLoWarn.setState("1");
				else if (dmistat.equals("4"))
					_TempAlHiWarn.setState("1");
				else if (dmistat.equals("5"))
					_TempAlLoAlrm.setState("1");
				else if (dmistat.equals("6"))
					_TempAlHiAlrm.setState("1");

				dmistat = card.getDmiTxBiasAlarm().toString();

				if (dmistat.equals("1"))
					_BiasAlNormal.setState("1");
				else if (dmistat.equals("2"))
					_BiasAlUnsupp.setState("1");
				else if (dmistat.equals("3"))
					_BiasAlLoWarn.setState("1");
				else if (dmistat.equals("4"))
					_BiasAlHiWarn.setState("1");
				else if (dmistat.equals("5"))
					_BiasAlLoAlrm.setState("1");
				else if (dmistat.equals("6"))
					_BiasAlHiAlrm.setState("1");

				dmistat = card.getDmiTxPowerAlarm().toString();

				if (dmistat.equals("1"))
					_TPwrAlNormal.setState("1");
				else if (dmistat.equals("2"))
					_TPwrAlUnsupp.setState("1");
				else if (dmistat.equals("3"))
					_TPwrAlLoWarn.setState("1");
				else if (dmistat.equals("4"))
					_TPwrAlHiWarn.setState("1");
				else if (dmistat.equals("5"))
					_TPwrAlLoAlrm.setState("1");
				else if (dmistat.equals("6"))
					_TPwrAlHiAlrm.setState("1");

				_IntrusionDet.setState("2");

				// Both operands come back from the text fields set above as integers, so the parse
				// calls do not need a try block here.
				dmistat = _DmiRxPower1.getText();

				if (dmistat.equals("")) {
					rxp = 0.00;
				} else {
					rxp = Double.parseDouble(dmistat);
				}

				dmistat = _RxPwrIntThrh1.getText();

				if (dmistat.equals("")) {
					inTrD = 0.00;
				} else {
					inTrD = Double.parseDouble(dmistat);
				}

				// Worked case: received 5 and threshold 8 gives 5 < 8, so intrusion is lit; equal
				// values leave it off.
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

		uiChanged = false;
	}

	@Override
	public String getDescription() {
		// Joins the card model, the port label and the DMI tab label with the inherited separator.
		return card.getLongModel() + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_PORT")
		        + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_CMEFG100_TAB_DMI");
	}
}
