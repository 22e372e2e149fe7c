/*
 * Shows a card port's transceiver and DMI readings in a tab and writes one value, the
 * receive-power intrusion threshold, back to the model. The constructor finds the port's DMI
 * object once. updateUIValues copies its readings into text fields and sets the alarm indicators.
 * It also flags intrusion by comparing the shown receive power with the shown threshold.
 * updateMOValues sends the threshold field back, and both update methods clear uiChanged when they
 * finish.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.mo.converter.sfbrm.MSfbrm;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmInfo;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPort;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPortDmi;
import com.soldarex.focalpoint.utils.Utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PortSfbrm100DMIUI extends AbstractDMIUI {
	private static final Log log = LogFactory.getLog(PortSfbrm100DMIUI.class);

	private MSfbrm card;

	private PSfbrmPort thePort;

	private PSfbrmInfo info;

	/**
	 * DMI object of the resolved port; both update methods skip their work when it is null.
	 */
	private PSfbrmPortDmi portDmi;

	private int portType;
	/**
	 * Together with portType, picks which of the info object's ports this tab shows.
	 */
	private int loc_rmt;

	/**
	 * Port index comes from loc_rmt and portType: loc_rmt 1 uses portType as the index, while 3, 4
	 * and 5 map portType 1–3 onto 4–6, 7–9 and 10–12, so loc_rmt 4 with portType 2 gives 3*(4-2)+2
	 * = 8.
	 */
	public PortSfbrm100DMIUI(MSfbrm card, int portType, int loc_rmt, boolean isXcvr, boolean isDMI) {
		super(isXcvr, isDMI);
		this.card = card;
		this.portType = portType;
		this.loc_rmt = loc_rmt;
		info = card.getInfo(loc_rmt);
		if (loc_rmt == 1) {
			thePort = info.getPort(portType);
		} else if ((loc_rmt == 3) && (portType == 1)) {
			thePort = info.getPort(4);
		} else if ((loc_rmt == 3) && (portType == 2)) {
			thePort = info.getPort(5);
		} else if ((loc_rmt == 3) && (portType == 3)) {
			thePort = info.getPort(6);
		} else if ((loc_rmt == 4) && (portType == 1)) {
			thePort = info.getPort(7);
		} else if ((loc_rmt == 4) && (portType == 2)) {
			thePort = info.getPort(8);
		} else if ((loc_rmt == 4) && (portType == 3)) {
			thePort = info.getPort(9);
		} else if ((loc_rmt == 5) && (portType == 1)) {
			thePort = info.getPort(10);
		} else if ((loc_rmt == 5) && (portType == 2)) {
			thePort = info.getPort(11);
		} else if ((loc_rmt == 5) && (portType == 3)) {
			thePort = info.getPort(12);
		}
		portDmi = thePort.getDmi();
	}

	@Override
	public void updateUIValues() {
		if (portDmi != null) {

			if (isXcvr) {
				_DmiNomBitRate.setText(portDmi.getBitRate().toString());
				_DmiFibWaveLen.setText(portDmi.getLaserWavelength().toString());

				// Raw lengths are scaled before display: singlemode counts by 100 and both
				// multimode counts by 10, so a raw 5 shows "500" or "50"; copper is shown
				// unscaled.
				_LenSupp9125.setText(String.valueOf((portDmi.getLenFor9x125um100M().intValue()) * 100));
				_LenSupp50125.setText(String.valueOf((portDmi.getLenFor50x125um10M().intValue()) * 10));
				_LenSupp625125.setText(String.valueOf((portDmi.getLenFor625x125um10M().intValue()) * 10));
				_LenSuppCopper.setText(portDmi.getLenForCopper().toString());
			}

			if (isDMI) {
				// intValue drops any fraction before widening, so a reading displays as a whole
				// number with ".0", e.g. "3.0".
				double dmW = portDmi.getRxPowerLevel().intValue();
				double dmW1 = portDmi.getTxPowerLevel().intValue();
				double dTemp = portDmi.getTemperature().intValue();
				_DmiBiasCurr.setText(portDmi.getTxBiasCurrent().toString());
				String dmistat1 = portDmi.getRxPowerAlarm().toString();
				String dmistat2 = portDmi.getTempAlarm().toString();
				String dmistat3 = portDmi.getTxBiasAlarm().toString();
				String dmistat4 = portDmi.getTxPowerAlarm().toString();
				_DmiRxPower1.setText(String.valueOf(dmW));
				double rxDb = mW_to_dB(dmW);
				// A zero from mW_to_dB is shown as the undefined resource text instead of a
				// number.
				if (rxDb == 0) {
					_DmiRxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
				} else {
					_DmiRxPower2.setText(resultFormat.format(rxDb));
				}

				_DmiTempC.setText(String.valueOf(dTemp));
				double txp = cToF(dTemp);
				// When the receive-power status is "2", the same value that lights the Unsupp
				// indicator below, the Fahrenheit field shows 0 rather than the converted
				// temperature.
				if (dmistat1.equals("2")) {
					txp = 0;
				}

				_DmiTempF.setText(resultFormatT.format(txp));

				_DmiTxPower1.setText(String.valueOf(dmW1));
				double txDb = mW_to_dB(dmW1);
				if (txDb == 0) {
					_DmiTxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
				} else {
					_DmiTxPower2.setText(resultFormat.format(txDb));
				}

				// All 24 indicators are reset to "2" first, so an indicator lit by an earlier
				// update does not stay on.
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

				// Statuses "1" to "6" light Normal, Unsupp, LoWarn, HiWarn, LoAlrm and HiAlrm in
				// that order; any other value leaves the whole group at "2". The three groups
				// below follow the same pattern.
				if (dmistat1.equals("1")) {
					_RPwrAlNormal.setState("1");
				} else if (dmistat1.equals("2")) {
					_RPwrAlUnsupp.setState("1");
				} else if (dmistat1.equals("3")) {
					_RPwrAlLoWarn.setState("1");
				} else if (dmistat1.equals("4")) {
					_RPwrAlHiWarn.setState("1");
				} else if (dmistat1.equals("5")) {
					_RPwrAlLoAlrm.setState("1");
				} else if (dmistat1.equals("6")) {
					_RPwrAlHiAlrm.setState("1");
				}

				if (dmistat2.equals("1")) {
					_TempAlNormal.setState("1");
				} else if (dmistat2.equals("2")) {
					_TempAlUnsupp.setState("1");
				} else if (dmistat2.equals("3")) {
					_TempAlLoWarn.setState("1");
				} else if (dmistat2.equals("4")) {
					_TempAlHiWarn.setState("1");
				} else if (dmistat2.equals("5")) {
					_TempAlLoAlrm.setState("1");
				} else if (dmistat2.equals("6")) {
					_TempAlHiAlrm.setState("1");
				}

				if (dmistat3.equals("1")) {
					_BiasAlNormal.setState("1");
				} else if (dmistat3.equals("2")) {
					_BiasAlUnsupp.setState("1");
				} else if (dmistat3.equals("3")) {
					_BiasAlLoWarn.setState("1");
				} else if (dmistat3.equals("4")) {
					_BiasAlHiWarn.setState("1");
				} else if (dmistat3.equals("5")) {
					_BiasAlLoAlrm.setState("1");
				} else if (dmistat3.equals("6")) {
					_BiasAlHiAlrm.setState("1");
				}

				if (dmistat4.equals("1")) {
					_TPwrAlNormal.setState("1");
				} else if (dmistat4.equals("2")) {
					_TPwrAlUnsupp.setState("1");
				} else if (dmistat4.equals("3")) {
					_TPwrAlLoWarn.setState("1");
				} else if (dmistat4.equals("4")) {
					_TPwrAlHiWarn.setState("1");
				} else if (dmistat4.equals("5")) {
					_TPwrAlLoAlrm.setState("1");
				} else if (dmistat4.equals("6")) {
					_TPwrAlHiAlrm.setState("1");
				}

				// Intrusion section
				dmW = portDmi.getRxPwrLvlPreset().intValue();
				// Same display rule as the power fields: the milliwatt text, then the dB text or
				// the undefined text when the conversion gives zero.
				_RxPwrIntThrh1.setText(String.valueOf(dmW));
				rxDb = mW_to_dB(dmW);
				if (rxDb == 0) {
					_RxPwrIntThrh2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
				} else {
					_RxPwrIntThrh2.setText(resultFormat.format(rxDb));
				}
				_IntrusionDet.setState("2");
				String dmistat;
				double rxp;
				double inTrD;
				// The comparison reads the field texts just written rather than the local doubles,
				// and treats an empty field as 0.
				dmistat = _DmiRxPower1.getText();
				if (dmistat.equals("")) {
					rxp = 0;
				} else {
					rxp = Double.parseDouble(dmistat);
				}
				dmistat = _RxPwrIntThrh1.getText();
				if (dmistat.equals("")) {
					inTrD = 0;
				} else {
					inTrD = Double.parseDouble(dmistat);
				}
				// Intrusion lights when receive power is below the threshold, e.g. 2.0 against
				// 5.0; equal values leave it off.
				if (rxp < inTrD) {
					_IntrusionDet.setState("1");
				}

			}

		}

		// squelch the UIChanged flag
		uiChanged = false;
	}

	/**
	 * Update the model object values.
	 */
	@Override
	public void updateMOValues() {
		// The threshold field holds a decimal text such as "5.0". The cast to int truncates it, so
		// "5.7" is stored as 5.
		if (portDmi != null) {
			// the threshold field is filled with a decimal text such as "5.0"
			portDmi.setRxPwrLvlPreset((int) Double.parseDouble(_RxPwrIntThrh1.getText()));
		}

		// squelch the UIChanged flag
		uiChanged = false;
	}

	/**
	 * Registers the DMI object so that its changes reach this view.
	 */
	@Override
	public void addMOListeners() {
		// listen to changes in the Model Objects
		addMOListener(portDmi);
	}

	@Override
	public String getDescription() {
		// Joins the card's long model name, the port label and the DMI tab label with the shared
		// separator.
		return (card.getLongModel() + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_PORT") + DESC_CARD_SEPARATOR + Utils
				.getResourceString("GUI_CMEFG100_TAB_DMI"));
	}
}
