/*
 * Binds one optical port's DMI readings of an MCfmff100 card to the inherited AbstractDMIUI
 * widgets, with portIdx choosing whether the card's A or B DMI object is used. updateUIValues
 * copies transceiver data into fields and, when isDMI is set, power, temperature, bias and alarm
 * codes into fields and indicator states. It then derives the intrusion indicator from the rx
 * power and threshold texts it has just written. updateMOValues sends only the edited rx power
 * threshold back, and the card's read-only flag decides whether the threshold field and save
 * button can be edited.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.converter.cfmff.MCfmff100;
import com.soldarex.focalpoint.mo.converter.cfmff.PCfmff100ADmi;
import com.soldarex.focalpoint.mo.converter.cfmff.PCfmff100BDmi;
import com.soldarex.focalpoint.ui.port.AbstractDMIUI;
import com.soldarex.focalpoint.utils.Utils;

public class CardCfmff100DMIUI extends AbstractDMIUI {

	/**
	 * Values compared against portIdx; any other portIdx matches neither branch, so no listener is
	 * added and no values move in either direction.
	 */
	public static final int PORT_A = 1;
	public static final int PORT_B = 2;

	private MCfmff100 card;
	private int portIdx; // 1 = port A, 2 = port B

	/**
	 * isXcvr and isDMI are handed to AbstractDMIUI and later gate the transceiver and DMI sections
	 * of updateUIValues.
	 */
	public CardCfmff100DMIUI(MCfmff100 card, int portIdx, boolean isXcvr, boolean isDMI) {
		super(isXcvr, isDMI);
		this.card = card;
		this.portIdx = portIdx;
	}

	@Override
	public void addMOListeners() {
		// Registers only the DMI object of the selected port, so changes on the other port's
		// object are not routed to this panel.
		if (portIdx == PORT_A)
			addMOListener(card.getADmi());
		if (portIdx == PORT_B)
			addMOListener(card.getBDmi());
	}

	/**
	 * Update manageable object with UI values.
	 */
	@Override
	public void updateMOValues() {

		// The threshold text is parsed before the port check, so text that is not an integer, such
		// as "" or "-5.5", throws NumberFormatException even when the port's DMI object is null,
		// and uiChanged is then left as it was.
		int rxPwrThrh = Integer.valueOf(_RxPwrIntThrh1.getText());

		// The one parsed threshold goes only to the DMI object of the port this panel shows, and
		// only if that object exists.
		if (portIdx == PORT_A && card.getADmi() != null) {
			card.getADmi().setRxPowerThreshold(rxPwrThrh);
		}
		if (portIdx == PORT_B && card.getBDmi() != null) {
			card.getBDmi().setRxPowerThreshold(rxPwrThrh);
		}

		uiChanged = false;
	}

	/**
	 * Update UI component values with manageable values.
	 */
	@Override
	public void updateUIValues() {

		// With no card nothing is shown or enabled; only uiChanged is reset at the end.
		if (card != null)  {

			if (portIdx == PORT_A && card.getADmi() != null) {
				PCfmff100ADmi dmi = card.getADmi();

				// Transceiver identity fields are filled only for a panel built with isXcvr; the
				// port B block below repeats this whole sequence against PCfmff100BDmi.
				if (isXcvr)  {
					_DmiNomBitRate.setText(dmi.getBitRate().toString());
					_DmiFibWaveLen.setText(dmi.getWavelength().toString());
					_LenSupp9125.setText(dmi.getLenSupp9125().toString());
					_LenSupp50125.setText(dmi.getLenSupp50125().toString());
					_LenSupp625125.setText(dmi.getLenSupp625125().toString());
					_LenSuppCopper.setText(dmi.getLenSuppCopper().toString());
				}

				if (isDMI)  {
					double dmW = 0.0;
					double rxDb = 0.0;

					// intValue drops any fraction, so the raw field shows a whole number, and the
					// same truncated value goes to mW_to_dB; a result of exactly 0.0 is shown as
					// the undefined resource text instead of a formatted number.
					dmW = dmi.getRxPower().intValue();
					_DmiRxPower1.setText(String.valueOf((int) dmW));
					rxDb = mW_to_dB(dmW);
					if (rxDb == 0.0)  {
						_DmiRxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
					}  else  {
						_DmiRxPower2.setText(resultFormat.format(rxDb));
					}

					double dTemp = dmi.getTemp().intValue();
					// The raw temperature is passed through parseTemperature and shown as the
					// Celsius text; cToF then works from that parsed value, not from the raw one.
					double rxp = parseTemperature(dTemp);
					_DmiTempC.setText(resultFormatT.format(rxp));

					rxp = cToF(rxp);
					String dmistat = dmi.getTempAlarm().toString();
					// A temperature alarm code of "2", the same code that lights _TempAlUnsupp
					// below, forces the Fahrenheit text to 0.0 while the Celsius text keeps its
					// computed value.
					if(dmistat.equals("2"))  rxp = 0.0;
					_DmiTempF.setText(resultFormatT.format(rxp));

					_DmiBiasCurr.setText(dmi.getTxBiasCurrent().toString());

					dmW = dmi.getTxPower().intValue();
					_DmiTxPower1.setText(String.valueOf((int) dmW));
					rxDb = mW_to_dB(dmW);
					if (rxDb == 0.0)  {
						_DmiTxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
					}  else  {
						_DmiTxPower2.setText(resultFormat.format(rxDb));
					}

					// The stored threshold is written into the editable field here, which is why
					// updateMOValues and the intrusion check below both read it back from
					// _RxPwrIntThrh1.
					rxDb = 0.0;
					dmW = dmi.getRxPowerThreshold().intValue();
					_RxPwrIntThrh1.setText(String.valueOf((int) dmW));
					rxDb = mW_to_dB(dmW);
					if (rxDb == 0.0)  {
						_RxPwrIntThrh2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
					}  else  {
						_RxPwrIntThrh2.setText(resultFormat.format(rxDb));
					}

					// Every indicator of the four alarm groups is first set to "2" so that a "1"
					// left from an earlier refresh does not stay lit.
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

					// Codes "1" to "6" map in order to normal, unsupported, low warning, high
					// warning, low alarm and high alarm; any other code leaves the whole group at
					// "2". For example, code "5" lights only _RPwrAlLoAlrm.
					dmistat = dmi.getRxPowerAlarm().toString();
					if(dmistat.equals("1")) _RPwrAlNormal.setState("1");
					else if(dmistat.equals("2")) _RPwrAlUnsupp.setState("1");
					else if(dmistat.equals("3")) _RPwrAlLoWarn.setState("1");
					else if(dmistat.equals("4")) _RPwrAlHiWarn.setState("1");
					else if(dmistat.equals("5")) _RPwrAlLoAlrm.setState("1");
					else if(dmistat.equals("6")) _RPwrAlHiAlrm.setState("1");

					dmistat = dmi.getTempAlarm().toString();
					if(dmistat.equals("1")) _TempAlNormal.setState("1");
					else if(dmistat.equals("2")) _TempAlUnsupp.setState("1");
					else if(dmistat.equals("3")) _TempAlLoWarn.setState("1");
					else if(dmistat.equals("4")) _TempAlHiWarn.setState("1");
					else if(dmistat.equals("5")) _TempAlLoAlrm.setState("1");
					else if(dmistat.equals("6")) _TempAlHiAlrm.setState("1");

					dmistat = dmi.getTxBiasAlarm().toString();
					if(dmistat.equals("1")) _BiasAlNormal.setState("1");
					else if(dmistat.equals("2")) _BiasAlUnsupp.setState("1");
					else if(dmistat.equals("3")) _BiasAlLoWarn.setState("1");
					else if(dmistat.equals("4")) _BiasAlHiWarn.setState("1");
					else if(dmistat.equals("5")) _BiasAlLoAlrm.setState("1");
					else if(dmistat.equals("6")) _BiasAlHiAlrm.setState("1");

					dmistat = dmi.getTxPowerAlarm().toString();
					if(dmistat.equals("1")) _TPwrAlNormal.setState("1");
					else if(dmistat.equals("2")) _TPwrAlUnsupp.setState("1");
					else if(dmistat.equals("3")) _TPwrAlLoWarn.setState("1");
					else if(dmistat.equals("4")) _TPwrAlHiWarn.setState("1");
					else if(dmistat.equals("5")) _TPwrAlLoAlrm.setState("1");
					else if(dmistat.equals("6")) _TPwrAlHiAlrm.setState("1");

					// intrusion is flagged when rx power falls below the threshold
					_IntrusionDet.setState("2");

					// The comparison uses the texts just written instead of the getters, with
					// empty text read as 0.0; e.g. rx power 40 against threshold 50 gives 40 < 50
					// and sets _IntrusionDet to "1", while equal values leave it at "2".
					dmistat = _DmiRxPower1.getText();
					double rxP = 0.0;
					if (dmistat.equals("")) rxP = 0.0;
					else rxP = Double.parseDouble(dmistat);

					dmistat = _RxPwrIntThrh1.getText();
					double inTrD = 0.0;
					if (dmistat.equals("")) inTrD = 0.0;
					else inTrD = Double.parseDouble(dmistat);

					if (rxP < inTrD) _IntrusionDet.setState("1");
				}
			}

			// Same steps as the port A block, reading PCfmff100BDmi; a change to one block has to
			// be copied to the other.
			if (portIdx == PORT_B && card.getBDmi() != null) {
				PCfmff100BDmi dmi = card.getBDmi();

				if (isXcvr)  {
					_DmiNomBitRate.setText(dmi.getBitRate().toString());
					_DmiFibWaveLen.setText(dmi.getWavelength().toString());
					_LenSupp9125.setText(dmi.getLenSupp9125().toString());
					_LenSupp50125.setText(dmi.getLenSupp50125().toString());
					_LenSupp625125.setText(dmi.getLenSupp625125().toString());
					_LenSuppCopper.setText(dmi.getLenSuppCopper().toString());
				}

				if (isDMI)  {
					double dmW = 0.0;
					double rxDb = 0.0;

					dmW = dmi.getRxPower().intValue();
					_DmiRxPower1.setText(String.valueOf((int) dmW));
					rxDb = mW_to_dB(dmW);
					if (rxDb == 0.0)  {
						_DmiRxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
					}  else  {
						_DmiRxPower2.setText(resultFormat.format(rxDb));
					}

					double dTemp = dmi.getTemp().intValue();
					double rxp = parseTemperature(dTemp);
					_DmiTempC.setText(resultFormatT.format(rxp));

					rxp = cToF(rxp);
					String dmistat = dmi.getTempAlarm().toString();
					if(dmistat.equals("2"))  rxp = 0.0;
					_DmiTempF.setText(resultFormatT.format(rxp));

					_DmiBiasCurr.setText(dmi.getTxBiasCurrent().toString());

					dmW = dmi.getTxPower().intValue();
					_DmiTxPower1.setText(String.valueOf((int) dmW));
					rxDb = mW_to_dB(dmW);
					if (rxDb == 0.0)  {
						_DmiTxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
					}  else  {
						_DmiTxPower2.setText(resultFormat.format(rxDb));
					}

					rxDb = 0.0;
					dmW = dmi.getRxPowerThreshold().intValue();
					_RxPwrIntThrh1.setText(String.valueOf((int) dmW));
					rxDb = mW_to_dB(dmW);
					if (rxDb == 0.0)  {
						_RxPwrIntThrh2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
					}  else  {
						_RxPwrIntThrh2.setText(resultFormat.format(rxDb));
					}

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

					dmistat = dmi.getRxPowerAlarm().toString();
					if(dmistat.equals("1")) _RPwrAlNormal.setState("1");
					else if(dmistat.equals("2")) _RPwrAlUnsupp.setState("1");
					else if(dmistat.equals("3")) _RPwrAlLoWarn.setState("1");
					else if(dmistat.equals("4")) _RPwrAlHiWarn.setState("1");
					else if(dmistat.equals("5")) _RPwrAlLoAlrm.setState("1");
					else if(dmistat.equals("6")) _RPwrAlHiAlrm.setState("1");

					dmistat = dmi.getTempAlarm().toString();
					if(dmistat.equals("1")) _TempAlNormal.setState("1");
					else if(dmistat.equals("2")) _TempAlUnsupp.setState("1");
					else if(dmistat.equals("3")) _TempAlLoWarn.setState("1");
					else if(dmistat.equals("4")) _TempAlHiWarn.setState("1");
					else if(dmistat.equals("5")) _TempAlLoAlrm.setState("1");
					else if(dmistat.equals("6")) _TempAlHiAlrm.setState("1");

					dmistat = dmi.getTxBiasAlarm().toString();
					if(dmistat.equals("1")) _BiasAlNormal.setState("1");
					else if(dmistat.equals("2")) _BiasAlUnsupp.setState("1");
					else if(dmistat.equals("3")) _BiasAlLoWarn.setState("1");
					else if(dmistat.equals("4")) _BiasAlHiWarn.setState("1");
					else if(dmistat.equals("5")) _BiasAlLoAlrm.setState("1");
					else if(dmistat.equals("6")) _BiasAlHiAlrm.setState("1");

					dmistat = dmi.getTxPowerAlarm().toString();
					if(dmistat.equals("1")) _TPwrAlNormal.setState("1");
					else if(dmistat.equals("2")) _TPwrAlUnsupp.setState("1");
					else if(dmistat.equals("3")) _TPwrAlLoWarn.setState("1");
					else if(dmistat.equals("4")) _TPwrAlHiWarn.setState("1");
					else if(dmistat.equals("5")) _TPwrAlLoAlrm.setState("1");
					else if(dmistat.equals("6")) _TPwrAlHiAlrm.setState("1");

					// intrusion is flagged when rx power falls below the threshold
					_IntrusionDet.setState("2");

					dmistat = _DmiRxPower1.getText();
					double rxP = 0.0;
					if (dmistat.equals("")) rxP = 0.0;
					else rxP = Double.parseDouble(dmistat);

					dmistat = _RxPwrIntThrh1.getText();
					double inTrD = 0.0;
					if (dmistat.equals("")) inTrD = 0.0;
					else inTrD = Double.parseDouble(dmistat);

					if (rxP < inTrD) _IntrusionDet.setState("1");
				}
			}

			// Runs for both ports even when the port's DMI object is null, so editability always
			// follows the card's read-only flag whenever a card is present.
			if (card.isReadOnly()) {
				_RxPwrIntThrh1.setEnabled(false);
				btnSave.setEnabled(false);
			}  else {
				_RxPwrIntThrh1.setEnabled(true);
				btnSave.setEnabled(true);
			}
		}

		uiChanged = false;
	}

	@Override
	public String getDescription() {
		// Joins the card's long model name, the port label and the DMI tab label with
		// DESC_CARD_SEPARATOR; which port is shown is not part of the text.
		return card.getLongModel() +
			DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_PORT") +
			DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_CMEFG100_TAB_DMI");
	}

}
