/*
 * Shows the DMI and transceiver readings of a CGFEB100 card port and lets the user edit the Rx
 * power intrusion threshold. The DMI MO is fetched once in the constructor and used by each later
 * refresh, save and listener registration. updateUIValues fills the transceiver fields when isXcvr
 * is set, and the power, temperature, alarm and intrusion fields when isDMI is set. updateMOValues
 * writes only the threshold back, and both methods clear uiChanged.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.mo.converter.cgfeb.MCgfeb100;
import com.soldarex.focalpoint.mo.converter.cgfeb.PCgfeb100Dmi;
import com.soldarex.focalpoint.utils.Utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * UI for the DMI panel of the CGFEB100 card.
 */
public class PortCgfeb100DmiUI extends AbstractDMIUI {
    private static final Log log = LogFactory.getLog(PortCgfeb100DmiUI.class);

    private MCgfeb100 card; // Card MO
    private int portType;
    private PCgfeb100Dmi dmi;

    /**
     * The isXcvr and isDMI flags go to the superclass and decide which sections updateUIValues
     * fills.
     */
    public PortCgfeb100DmiUI(MCgfeb100 card, int portType, boolean isXcvr, boolean isDMI) {
	super(isXcvr, isDMI);
        this.card = card;
        this.portType = portType;
        dmi = card.getPCgfeb100Dmi();
    }

    @Override
    public void updateUIValues() {
        if (card != null) {
          if (isXcvr) { 
            _DmiNomBitRate.setText(dmi.getCgfeb100DmiBitRate().toString());
	    _DmiFibWaveLen.setText(dmi.getCgfeb100DmiWavelength().toString()); 
            _LenSupp9125.setText(dmi.getCgfeb100DmiLenSupp9125().toString());                             
            _LenSupp50125.setText(dmi.getCgfeb100DmiLenSupp50125().toString());
            _LenSupp625125.setText(dmi.getCgfeb100DmiLenSupp625125().toString());                       
            _LenSuppCopper.setText(dmi.getCgfeb100DmiLenSuppCopper().toString());         
          }

          if (isDMI) {
         
	    // Raw integer readings are widened to double; the Rx power text is parsed back later for
	    // the intrusion check, so it keeps the form String.valueOf gives, e.g. 5 becomes "5.0".
	    double dmW = dmi.getCgfeb100DmiRxPower().intValue();
  	    double dmT = dmi.getCgfeb100DmiTemp().intValue();
            _DmiBiasCurr.setText(dmi.getCgfeb100DmiTxBiasCurrent().toString());
            _DmiRxPower1.setText(String.valueOf(dmW));
            double rxDb = mW_to_dB(dmW); // Convert mW to dB
            // A converted value of exactly 0 is shown as the undefined label instead of as a
            // number.
            if( rxDb == 0) { 
               _DmiRxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
            } else {
               _DmiRxPower2.setText(resultFormat.format(rxDb));
            }             
            double dmiT = parseTemperature(dmT); // convert to degrees Celsius
            _DmiTempC.setText(resultFormatT.format(dmiT));
            double txp = cToF(dmiT);
            String dmistat = dmi.getCgfeb100DmiRxPowerAlarm().toString();
            // When the Rx power alarm reads 2, the Fahrenheit field shows 0.0 while the Celsius
            // field still shows the converted reading.
            if (dmistat.equals("2")) txp = 0.0;
            _DmiTempF.setText(resultFormatT.format(txp));
            
            dmW = dmi.getCgfeb100DmiTxPower().intValue();
            _DmiTxPower1.setText(String.valueOf(dmW));
            double txDb = mW_to_dB(dmW); 
            if( txDb == 0) {
               _DmiTxPower2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
            } else {                     
               _DmiTxPower2.setText(resultFormat.format(txDb)); 
            }             
   
            //Reset all alarm indicators to their default state
	    _RPwrAlNormal.setState("2"); // Rx Power Levels
  	    _RPwrAlUnsupp.setState("2");
    	    _RPwrAlLoWarn.setState("2");
    	    _RPwrAlHiWarn.setState("2");
    	    _RPwrAlLoAlrm.setState("2");
    	    _RPwrAlHiAlrm.setState("2");
    	    _TempAlNormal.setState("2"); // Temperature
    	    _TempAlUnsupp.setState("2");
    	    _TempAlLoWarn.setState("2");
    	    _TempAlHiWarn.setState("2");
    	    _TempAlLoAlrm.setState("2");
   	    _TempAlHiAlrm.setState("2");
   	    _BiasAlNormal.setState("2"); // Tx Bias Levels
   	    _BiasAlUnsupp.setState("2");
   	    _BiasAlLoWarn.setState("2");
   	    _BiasAlHiWarn.setState("2");
   	    _BiasAlLoAlrm.setState("2");
   	    _BiasAlHiAlrm.setState("2"); 
   	    _TPwrAlNormal.setState("2"); // Tx Power Levels
   	    _TPwrAlUnsupp.setState("2");
   	    _TPwrAlLoWarn.setState("2");
   	    _TPwrAlHiWarn.setState("2");
   	    _TPwrAlLoAlrm.setState("2");
   	    _TPwrAlHiAlrm.setState("2"); 

    	    //Select the indicator for each DMI alarm status obtained.
            dmistat = dmi.getCgfeb100DmiRxPowerAlarm().toString();
    	    // Each group of six indicators maps status 1 to 6 onto normal, unsupported, low
    	    // warning, high warning, low alarm and high alarm, and lights the matching one with
    	    // "1". A status outside 1 to 6 leaves the whole group at "2" from the reset above.
    	    if(dmistat.equals("1")) _RPwrAlNormal.setState("1");
    	    else if(dmistat.equals("2")) _RPwrAlUnsupp.setState("1"); 
    	    else if(dmistat.equals("3")) _RPwrAlLoWarn.setState("1");
    	    else if(dmistat.equals("4")) _RPwrAlHiWarn.setState("1");
    	    else if(dmistat.equals("5")) _RPwrAlLoAlrm.setState("1");
    	    else if(dmistat.equals("6")) _RPwrAlHiAlrm.setState("1");
    	    dmistat = dmi.getCgfeb100DmiTempAlarm().toString();
    	    if(dmistat.equals("1")) _TempAlNormal.setState("1");
    	    else if(dmistat.equals("2")) _TempAlUnsupp.setState("1"); 
    	    else if(dmistat.equals("3")) _TempAlLoWarn.setState("1");
    	    else if(dmistat.equals("4")) _TempAlHiWarn.setState("1");
    	    else if(dmistat.equals("5")) _TempAlLoAlrm.setState("1");
    	    else if(dmistat.equals("6")) _TempAlHiAlrm.setState("1");
    	    dmistat = dmi.getCgfeb100DmiTxBiasAlarm().toString();
    	    if(dmistat.equals("1")) _BiasAlNormal.setState("1");
    	    else if(dmistat.equals("2")) _BiasAlUnsupp.setState("1"); 
    	    else if(dmistat.equals("3")) _BiasAlLoWarn.setState("1");
    	    else if(dmistat.equals("4")) _BiasAlHiWarn.setState("1");
    	    else if(dmistat.equals("5")) _BiasAlLoAlrm.setState("1");
    	    else if(dmistat.equals("6")) _BiasAlHiAlrm.setState("1");
    	    dmistat = dmi.getCgfeb100DmiTxPowerAlarm().toString(); 
    	    if(dmistat.equals("1")) _TPwrAlNormal.setState("1");
    	    else if(dmistat.equals("2")) _TPwrAlUnsupp.setState("1"); 
    	    else if(dmistat.equals("3")) _TPwrAlLoWarn.setState("1");
    	    else if(dmistat.equals("4")) _TPwrAlHiWarn.setState("1");
    	    else if(dmistat.equals("5")) _TPwrAlLoAlrm.setState("1");
    	    else if(dmistat.equals("6")) _TPwrAlHiAlrm.setState("1"); 
            
            // DMI intrusion alarm indicator
            dmW = dmi.getCgfeb100DmiRxPowerThreshold().intValue(); // Display Rx Power threshold
            // The threshold is shown as a whole number, so updateMOValues can parse it back with
            // Integer.parseInt.
            _RxPwrIntThrh1.setText(String.valueOf((int) dmW));
            rxDb = mW_to_dB(dmW);
            if( rxDb == 0) {
               _RxPwrIntThrh2.setText(Utils.getResourceString("GUI_COMMON_UNDEFINED"));
            } else {                       
               _RxPwrIntThrh2.setText(resultFormat.format(rxDb));
            }                  
            
            _IntrusionDet.setState("2"); // Default intrusion detection is not triggered.
            
            dmistat = _DmiRxPower1.getText(); // Display intrusion alarm indicator
            double rxp;
            // An empty power or threshold text counts as 0 in the comparison below.
            if (dmistat.equals(""))  rxp = 0;
            else   rxp = Double.parseDouble(dmistat);
            
            dmistat = _RxPwrIntThrh1.getText();
            double inTrD;
            if (dmistat.equals("")) inTrD = 0;                              
            else inTrD = Double.parseDouble(dmistat);

            // Intrusion triggers only when Rx power is strictly below the threshold: power 5
            // against threshold 10 sets "1", while power 10 against 10 leaves "2".
            if(rxp < inTrD) _IntrusionDet.setState("1");
      
          }
         
          // Read only
          if (card.isReadOnly()) {           
            // A read-only card disables the threshold field, the only editable value here, and the
            // save button.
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
    public void updateMOValues() {
        // The threshold text must be a plain integer; Integer.parseInt throws
        // NumberFormatException for text such as "5.0" or an empty field.
        if (dmi != null) {            
            dmi.setCgfeb100DmiRxPowerThreshold(Integer.parseInt(_RxPwrIntThrh1.getText())); 
           
        }
        uiChanged = false;       
    }

    
    /**
     * Adds the MO listeners.
     */
    @Override
    public void addMOListeners() {
        // Registers the DMI MO, not the card MO, as the source of change events.
        addMOListener(dmi);        
    }    
  
    @Override
    public String getDescription() {
       // Joins the card's long model, the port label and the DMI tab label, separated by
       // DESC_CARD_SEPARATOR.
       return card.getLongModel() + DESC_CARD_SEPARATOR
                + Utils.getResourceString("GUI_COMMON_LABEL_PORT") + DESC_CARD_SEPARATOR
                + Utils.getResourceString("GUI_CMEFG100_TAB_DMI");
    }

}
