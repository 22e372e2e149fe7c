/*
 * Shows and edits the transceiver and diagnostic readings of one port (A or B) of a card model,
 * picking the port's DMI object by the index given at construction. updateUIValues copies that
 * object's values into the inherited fields: raw integers are shown next to dB conversions, four
 * alarm codes light one indicator each, and an intrusion flag is computed from the displayed
 * receive power and threshold. updateMOValues goes the other way and writes the edited threshold
 * text back into the same port's DMI object. Both directions share the threshold text field and
 * end by clearing the inherited uiChanged flag.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.converter.ctgff.MCtgff100;
import com.soldarex.focalpoint.mo.converter.ctgff.PCtgff100ADmi;
import com.soldarex.focalpoint.mo.converter.ctgff.PCtgff100BDmi;
import com.soldarex.focalpoint.ui.port.AbstractDMIUI;
import com.soldarex.focalpoint.utils.Utils;

/**
 * Each instance is bound to one card and one port for its lifetime; neither field is reassigned
 * after construction.
 */
public class CardCtgff100DMIUI extends AbstractDMIUI{
    /**
     * PORT_A and PORT_B are the only portIdx values any branch tests for; with any other index no
     * listener is added, nothing is written back and no reading is shown.
     */
    public static final int PORT_A = 1;
    public static final int PORT_B = 2;
    /**
     * Source of the DMI objects, connector codes, read-only flag and model name; only
     * updateUIValues checks it for null, so the other methods need a non-null card.
     */
    private MCtgff100 card;
    private int portIdx;

    /**
     * The third base-constructor argument is fixed to true here and in the other constructor; the
     * three flags passed in are forwarded unchanged.
     */
    public CardCtgff100DMIUI(MCtgff100 card, int portIdx, boolean isXcvr, boolean isDMI, boolean isXFP) {
	super(isXcvr, isDMI, true, isXFP);
	this.card = card;
	this.portIdx = portIdx;
    }
    
    /**
     * Same as the five-argument constructor with isXFP passed as false.
     */
    public CardCtgff100DMIUI(MCtgff100 card, int portIdx, boolean isXcvr, boolean isDMI) {
	super(isXcvr, isDMI, true, false);
	this.card = card;
	this.portIdx = portIdx;
    }

    @Override
    public void addMOListeners() {
        if (portIdx == PORT_A) {
            addMOListener(card.getDmiA());
        }
        if (portIdx == PORT_B) {
            addMOListener(card.getDmiB());
        }
     }

    @Override
    public void updateMOValues() {
        // Parsed before the port and null checks, so empty or non-integer text such as "" or
        // "12.5" throws NumberFormatException even when nothing would be written, and uiChanged
        // then stays as it was.
        int rxPwrThrh = Integer.valueOf(_RxPwrIntThrh1.getText());
        if (portIdx == PORT_A && card.getDmiA() != null) {
            card.getDmiA().setRxPowerThreshold(rxPwrThrh);
        }
        if (portIdx == PORT_B && card.getDmiB() != null) {
            card.getDmiB().setRxPowerThreshold(rxPwrThrh);
        }

        // Cleared only after a successful parse, marking the panel as matching the model again.
        uiChanged = false;
    }

    @Override
    public void updateUIValues() {
	if (card != null){
            // Port A branch; the port B branch repeats the same steps with the B-side DMI object
            // and connector.
            if (portIdx == PORT_A && card.getDmiA() != null) {
                PCtgff100ADmi dmi = card.getDmiA();
                if (isXcvr) {
                    // Transceiver identity fields are filled only when isXcvr is set, and
                    // diagnostics only when isDMI is set; with both false this branch changes no
                    // field.
                    _DmiNomBitRate.setText(dmi.getBitRate().toString());
                    _DmiFibWaveLen.setText(dmi.getWavelength().toString());
                    // The extended 50/125 length is shown only when connector A reports code 47;
                    // for any other code the field keeps whatever text it had before.
                    if (card.getConnA().intValue() == 47) {
                        _LenSuppE50125.setText(dmi.getLenSuppE50125().toString());
                    }
                    
                    _LenSupp50125.setText(dmi.getLenSupp50125().toString());
                    _LenSupp9125.setText(dmi.getLenSupp9125().toString());
                    _LenSupp625125.setText(dmi.getLenSupp625125().toString());
                    _LenSuppCopper.setText(dmi.getLenSuppCopper().toString());
                }
                //update DMI
                if (isDMI) {
                    // The raw power is cut to an int before conversion, so the integer field and
                    // the dB field always come from the same whole number.
                    double dmW = dmi.getRxPower().intValue();
                    double rxp;
                    _DmiRxPower1.setText(String.valueOf((int)dmW));
                    double rxDb = mW_to_dB(dmW);
                    // A dB result of exactly 0 is shown as the undefined resource string rather
                    // than a number; the same rule is used for transmit power and threshold below.
                    if (rxDb == 0) {
                        _DmiRxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
                    } else {
                        _DmiRxPower2.setText(resultFormat.format(rxDb));
                    }
                    double dTemp = dmi.getTemp().intValue();
                    // rxp is reused here for the Celsius value and later for the parsed receive
                    // power, so its meaning changes within this block.
                    rxp = parseTemperature(dTemp);
                    _DmiTempC.setText(resultFormatT.format(rxp));
                    double txp =cToF(rxp);
                    String dmistat = dmi.getTempAlarm().toString(); 
                    //DMI alarm code(1=normal, 2-unsupported, 3-low warn, 4-high warn, 5-low alarm, 6-high alarm)
                    if(dmistat.equals("2")){txp=0;}
                    _DmiTempF.setText(resultFormatT.format(txp));
                    _DmiBiasCurr.setText(dmi.getTxBiasCurrent().toString());
                    dmW = dmi.getTxPower().intValue();
                    _DmiTxPower1.setText(String.valueOf((int)dmW));
                    rxDb = mW_to_dB(dmW);
                    if (rxDb == 0){
                        _DmiTxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
                    }
                    else {
                        _DmiTxPower2.setText(resultFormat.format(rxDb));
                    }
                    rxDb = 0;
                    // Fills the same field that updateMOValues parses, so a refresh overwrites any
                    // threshold typed but not yet saved.
                    dmW = dmi.getRxPowerThreshold().intValue();
                    _RxPwrIntThrh1.setText(String.valueOf((int)dmW));
                    rxDb = mW_to_dB(dmW);
                    if (rxDb == 0){
                       _RxPwrIntThrh2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
                    }
                    else {
                        _RxPwrIntThrh2.setText(resultFormat.format(rxDb));
                    }
                    // All 24 indicators (six codes for each of four alarms) are set to "2" first,
                    // so after the chains below each alarm has at most one indicator at "1";
                    // without this reset a lamp lit by an earlier code would stay on.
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
                    //DMI alarm code(1=normal, 2-unsupported, 3-low warn, 4-high warn, 5-low alarm, 6-high alarm)
                    dmistat = dmi.getRxPowerAlarm().toString(); 
                    // A code outside "1" to "6" matches no branch and leaves every indicator of
                    // that alarm at "2"; the next three chains follow the same rule.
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
                    dmistat = dmi.getTxPowerAlarm().toString(); //DMITxPwrAlarm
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
                    // intrusion is flagged when the rx power falls below the threshold
                    _IntrusionDet.setState("2");
                    // Compares the text just written to the power and threshold fields rather than
                    // the model values; empty text counts as 0 and non-numeric text would throw
                    // NumberFormatException.
                    dmistat = _DmiRxPower1.getText();
                    if(dmistat.equals("")){
                        rxp = 0d;
                    }
                    else{
                        rxp = Double.parseDouble(dmistat);}
                    dmistat = _RxPwrIntThrh1.getText();
                    double inTrD;
                    if(dmistat.equals("")){
                        inTrD = 0d;
                    }
                    else{
                        inTrD = Double.parseDouble(dmistat);}
                    // Only a strictly lower power flags intrusion: power 120 with threshold 150
                    // gives "1", while 150 against 150 leaves "2".
                    if(rxp < inTrD){_IntrusionDet.setState("1");}
                }
            }
            // Not an else of the port A test, but the two tests exclude each other because portIdx
            // holds a single value.
            if (portIdx == PORT_B && card.getDmiB() != null) {
                PCtgff100BDmi dmi = card.getDmiB();
                // Declared at branch scope here, unlike port A where they are local to the
                // diagnostics block; both are reassigned before any read.
                double rxp, inTrD;
                if (dmi.getBitRate().intValue() < 9950) {
                }
                if (isXcvr) {
                    _DmiNomBitRate.setText(dmi.getBitRate().toString());
                    _DmiFibWaveLen.setText(dmi.getWavelength().toString());
                    // Same code-47 gate as port A, tested against connector B.
                    if (card.getConnB().intValue() == 47) {
                        _LenSuppE50125.setText(dmi.getLenSuppE50125().toString());
                    }
                    _LenSupp50125.setText(dmi.getLenSupp50125().toString());
                    _LenSupp9125.setText(dmi.getLenSupp9125().toString());
                    _LenSupp625125.setText(dmi.getLenSupp625125().toString());
                    _LenSuppCopper.setText(dmi.getLenSuppCopper().toString());
                }
                //update DMI
                if (isDMI) {
                    // From here the diagnostics repeat the port A steps one for one, so a change
                    // to one port's display rules needs the same change in the other.
                    double dmW = dmi.getRxPower().intValue();
                    _DmiRxPower1.setText(String.valueOf((int)dmW));
                    double rxDb = mW_to_dB(dmW);
                    if (rxDb == 0) {
                        _DmiRxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
                    } else {
                        _DmiRxPower2.setText(resultFormat.format(rxDb));
                    }
                    double dTemp = dmi.getTemp().intValue();
                    rxp = parseTemperature(dTemp);
                    _DmiTempC.setText(resultFormatT.format(rxp));
                    double txp =cToF(rxp);
                    String dmistat = dmi.getTempAlarm().toString(); 
                    //DMI alarm code(1=normal, 2-unsupported, 3-low warn, 4-high warn, 5-low alarm, 6-high alarm)
                    if(dmistat.equals("2")){txp=0;}
                    _DmiTempF.setText(resultFormatT.format(txp));
                    _DmiBiasCurr.setText(dmi.getTxBiasCurrent().toString());
                    dmW = dmi.getTxPower().intValue();
                    _DmiTxPower1.setText(String.valueOf((int)dmW));
                    rxDb = mW_to_dB(dmW);
                    if (rxDb == 0){
                        _DmiTxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
                    }
                    else {
                        _DmiTxPower2.setText(resultFormat.format(rxDb));
                    }
                    rxDb = 0;
                    dmW = dmi.getRxPowerThreshold().intValue();
                    _RxPwrIntThrh1.setText(String.valueOf((int)dmW));
                    rxDb = mW_to_dB(dmW);
                    if (rxDb == 0){
                       _RxPwrIntThrh2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
                    }
                    else {
                        _RxPwrIntThrh2.setText(resultFormat.format(rxDb));
                    }
                    // Same reset of all 24 indicators to "2" before the port B alarm codes are
                    // applied.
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
                    //DMI alarm code(1=normal, 2-unsupported, 3-low warn, 4-high warn, 5-low alarm, 6-high alarm)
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
                    // intrusion is flagged when the rx power falls below the threshold
                    _IntrusionDet.setState("2");
                    // Same intrusion test as port A, again based on the field text: power 80 with
                    // threshold 100 sets "1".
                    dmistat = _DmiRxPower1.getText();
                    if(dmistat.equals("")){
                        rxp = 0d;
                    }
                    else{
                        rxp = Double.parseDouble(dmistat);}
                    dmistat = _RxPwrIntThrh1.getText();
                    if(dmistat.equals("")){
                        inTrD = 0d;
                    }
                    else{
                        inTrD = Double.parseDouble(dmistat);}
                    if(rxp < inTrD){_IntrusionDet.setState("1");}
                }
            }

            //disable editing for read-only cards
            if (card.isReadOnly()) {
                // Runs for any portIdx once the card is non-null, so a read-only card always
                // disables the threshold field and save button; otherwise both are re-enabled on
                // every refresh.
                _RxPwrIntThrh1.setEnabled(false);
                btnSave.setEnabled(false);
            }
            else {
                _RxPwrIntThrh1.setEnabled(true);
                btnSave.setEnabled(true);
            }

	}
	// Cleared whether or not any field was refreshed.
	uiChanged = false;
    }

	@Override
	public String getDescription() {
		return card.getLongModel() + DESC_CARD_SEPARATOR +
				Utils.getResourceString("GUI_COMMON_LABEL_PORT") +
				DESC_CARD_SEPARATOR +
				Utils.getResourceString("GUI_CMEFG100_TAB_DMI");
	}

}
