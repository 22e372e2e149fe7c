package com.tn.ion.focalpoint;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionListener;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Builds the monitoring panel for one side of the unit. Every per-side array below is indexed by
 * rem_flag; the threshold handlers tie index 0 to the Loc MIB object with _instance1 and index 1
 * to the Rmt object with _instance2.
 */
public class DevCmefg100 extends BaseDevice {
    
    /**
     * Each per-side array must already have a slot at rem_flag before getDMIPanel runs, or the
     * first assignment into it fails.
     */
    JPanel[] dmiPanel;
    /**
     * These single panel fields are overwritten on every getDMIPanel call, so after both sides are
     * built they refer to the last side built.
     */
    JPanel dmiRxPowerPanel;
    JPanel dmiRxTempPanel;
    JPanel dmiBiasCurrPanel, dmiTxPowerPanel;
    JPanel RxPowerIntrBox;
    
    private JTextField[] _DmiRxPower1;
    private JTextField[] _DmiRxPower2;
    private JTextField[] _DmiTempC;
    private JTextField[] _DmiTempF;
    private JTextField[] _DmiBiasCurr;
    private JTextField[] _DmiTxPower1;
    private JTextField[] _DmiTxPower2;
     
    /**
     * Holds the threshold in uW as an integer string, while _RxPwrIntThrh1 holds the same
     * threshold in dBm. Each Set handler rewrites the other field so the pair stays in step.
     */
    private TextEditControl[] _RxPwrIntThrh;
    private TextEditControl[] _RxPwrIntThrh1;
    
    /**
     * There is one set of six state boxes per alarm group and side. Each box has two states: state
     * 1 in its alarm colour and state 2 grey.
     */
    private LabeledStateBox[] _RPwrAlNormal;
    private LabeledStateBox[] _RPwrAlUnsupp;
    private LabeledStateBox[] _RPwrAlLoWarn;
    private LabeledStateBox[] _RPwrAlHiWarn;
    private LabeledStateBox[] _RPwrAlLoAlrm;
    private LabeledStateBox[] _RPwrAlHiAlrm;
    
    private LabeledStateBox[] _TempAlNormal;
    private LabeledStateBox[] _TempAlUnsupp;
    private LabeledStateBox[] _TempAlLoWarn;
    private LabeledStateBox[] _TempAlHiWarn;
    private LabeledStateBox[] _TempAlLoAlrm;
    private LabeledStateBox[] _TempAlHiAlrm;
    
    private LabeledStateBox[] _BiasAlNormal;
    private LabeledStateBox[] _BiasAlUnsupp;
    private LabeledStateBox[] _BiasAlLoWarn;
    private LabeledStateBox[] _BiasAlHiWarn;
    private LabeledStateBox[] _BiasAlLoAlrm;
    private LabeledStateBox[] _BiasAlHiAlrm;

    private LabeledStateBox[] _TPwrAlNormal;
    private LabeledStateBox[] _TPwrAlUnsupp;
    private LabeledStateBox[] _TPwrAlLoWarn;
    private LabeledStateBox[] _TPwrAlHiWarn;
    private LabeledStateBox[] _TPwrAlLoAlrm;
    private LabeledStateBox[] _TPwrAlHiAlrm;
    
    private LabeledStateBox[] _IntrusionDet;
    
    
      /**
       * Set handler for the local uW threshold. The typed text goes to the MIB unchanged, then the
       * dBm field is refreshed from the same text.
       */
      class BtnListenerUPD1 implements ActionListener
          {
        public void actionPerformed(java.awt.event.ActionEvent e)
              {
        String xx;
        xx = _RxPwrIntThrh[0].getText();
        // The text is written before any conversion, so no numeric check is made on this path.
        _mibDataY.setValue("cmefg100LocDmiRxPowerThreshold", _instance1, xx); 

        // calculate the dbm value and write into the dbm fld
    	double rxDb = mW_to_dB(xx);
	    // Keeps the dBm field in step with the uW value just sent.
	    _RxPwrIntThrh1[0].updateText(resultFormat.format(rxDb));
       // The local handlers set polling0 after writing, and the remote handler sets polling1.
       polling0=1;
              }      
          }
              
    /**
     * Set handler for the local dBm threshold. It converts the dBm text to whole uW, shows the
     * result in the uW field and writes the uW value, not the dBm text, to the MIB.
     */
    class BtnListenerUPD1A implements ActionListener
        {
      public void actionPerformed(java.awt.event.ActionEvent e)
            {
      double rxp=0;
      double rxDb=0;
      //convert dBm to uW
      long ThrUW = 0;
	  String xx;
      xx = _RxPwrIntThrh1[0].getText();
      rxDb=0;
  	// Empty input skips the conversion and sends 0 uW. Non-numeric text makes parseDouble throw
  	// NumberFormatException before anything is written.
  	if (!xx.equals("")) 
      	{
      	rxDb = Double.parseDouble(xx);
      	// dBm -> uW
      	rxDb=rxDb/10;
      	rxp = (1000*Math.pow(10,rxDb));
      	// The value is rounded to the nearest whole uW, so weak thresholds collapse to 0. For
      	// example, -40 dBm is 0.1 uW and is sent as 0.
      	ThrUW = Math.round(rxp);
      	}
  	// String concatenation yields a plain integer string such as "501", which is the form both the
  	// uW field and the MIB receive.
  	xx = ""+ThrUW;
      _RxPwrIntThrh[0].updateText(xx);
      _mibDataY.setValue("cmefg100LocDmiRxPowerThreshold", _instance1, xx); 
     polling0=1;
            }      
        }
    
    /**
     * Remote counterpart of BtnListenerUPD1. It always reads index 1, so the remote side has to be
     * built with rem_flag 1.
     */
    class BtnListenerUPD2 implements ActionListener
    {
      public void actionPerformed(java.awt.event.ActionEvent e)
      {
      	String xx;
        xx = _RxPwrIntThrh[1].getText();
        _mibDataY.setValue("cmefg100RmtDmiRxPowerThreshold", _instance2, xx); 
    
        // calculate the dbm value and write into the dbm fld
    	double rxDb = mW_to_dB(xx);
	    _RxPwrIntThrh1[1].updateText(resultFormat.format(rxDb));
	    
	    
        polling1=1;
      }      
    }
    
    
    /**
     * Builds and stores dmiPanel[rem_flag]. A rem_flag of 0 wires the local threshold handlers;
     * any other value wires the remote ones.
     */
    private JPanel getDMIPanel(int rem_flag, Color panColor) {
    	// Ten components are added below: four readout panels each followed by its alarm box, then
    	// the threshold box and the detection indicator.
    	dmiPanel[rem_flag] = new JPanel(new GridLayout2(6, 2, 0, 0));
		dmiPanel[rem_flag].setAlignmentX(0);
		dmiPanel[rem_flag].setAlignmentY(0);
		dmiPanel[rem_flag].setBackground(panColor);

		Insets inst = new Insets(0, 0, 0, 0);

		_DmiRxPower1[rem_flag] = Utils.createNonEditJTextField(5);
		_DmiRxPower1[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPW"));
		_DmiRxPower2[rem_flag] = Utils.createNonEditJTextField(5);
		_DmiRxPower2[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPD"));
		dmiRxPowerPanel = _labeledDblTextPanel(Utils
				.getResourceString("GUI_CMEFG100_LABEL_DMIRXP"),
				_DmiRxPower1[rem_flag], "uW  ", _DmiRxPower2[rem_flag], "dBm", panColor);
		dmiPanel[rem_flag].add(dmiRxPowerPanel);
		
		JPanel RxPwrAlarmBox = new GroupBox(Utils
				.getResourceString("GUI_CMEFG100_LABEL_DMIRXPA"));
		RxPwrAlarmBox.setLayout(new GridLayout2(1, 6,0,0));
		RxPwrAlarmBox.setAlignmentX((float) 0.0);
		RxPwrAlarmBox.setAlignmentY((float) 0.0);
		RxPwrAlarmBox.setBackground(panColor);


		_RPwrAlNormal[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		_RPwrAlNormal[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
		_RPwrAlNormal[rem_flag].setStateColor(1, Color.green);
		_RPwrAlNormal[rem_flag].setStateColor(2, Color.gray);

		_RPwrAlUnsupp[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		_RPwrAlUnsupp[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
		_RPwrAlUnsupp[rem_flag].setStateColor(1, Color.blue);
		_RPwrAlUnsupp[rem_flag].setStateColor(2, Color.gray);
		
		_RPwrAlLoWarn[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		_RPwrAlLoWarn[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_RPwrAlLoWarn[rem_flag].setStateColor(1, Color.yellow);
		_RPwrAlLoWarn[rem_flag].setStateColor(2, Color.gray);

		_RPwrAlHiWarn[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		_RPwrAlHiWarn[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
		_RPwrAlHiWarn[rem_flag].setStateColor(1, Color.yellow);
		_RPwrAlHiWarn[rem_flag].setStateColor(2, Color.gray);

		_RPwrAlLoAlrm[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		_RPwrAlLoAlrm[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_RPwrAlLoAlrm[rem_flag].setStateColor(1, Color.red);
		_RPwrAlLoAlrm[rem_flag].setStateColor(2, Color.gray);
		
		_RPwrAlHiAlrm[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		_RPwrAlHiAlrm[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
		_RPwrAlHiAlrm[rem_flag].setStateColor(1, Color.red);
		_RPwrAlHiAlrm[rem_flag].setStateColor(2, Color.gray); 
							
		// Add order, not creation order, sets the sequence inside the box: normal, low warning,
		// high warning, low alarm, high alarm, then unsupported. The other three alarm boxes use
		// the same order.
		RxPwrAlarmBox.add(_RPwrAlNormal[rem_flag]);
		RxPwrAlarmBox.add(_RPwrAlLoWarn[rem_flag]);
		RxPwrAlarmBox.add(_RPwrAlHiWarn[rem_flag]);
		RxPwrAlarmBox.add(_RPwrAlLoAlrm[rem_flag]);
		RxPwrAlarmBox.add(_RPwrAlHiAlrm[rem_flag]);
		RxPwrAlarmBox.add(_RPwrAlUnsupp[rem_flag]);
		dmiPanel[rem_flag].add(RxPwrAlarmBox);
				
		_DmiTempC[rem_flag] = Utils.createNonEditJTextField(5);
		_DmiTempC[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPC"));
		_DmiTempF[rem_flag] = Utils.createNonEditJTextField(5);
		_DmiTempF[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPF"));
		dmiRxTempPanel = _labeledDblTextPanel(Utils
				.getResourceString("GUI_CMEFG100_LABEL_DMITMP"),
				_DmiTempC[rem_flag], "\u00baC   ", _DmiTempF[rem_flag], "\u00baF", panColor);
		dmiPanel[rem_flag].add(dmiRxTempPanel);
		
		JPanel TempAlarmBox = new GroupBox(Utils
				.getResourceString("GUI_CMEFG100_LABEL_DMITMPA"));
		TempAlarmBox.setLayout(new GridLayout2(1, 6,0,0));
		TempAlarmBox.setAlignmentX((float) 0.0);
		TempAlarmBox.setAlignmentY((float) 0.0);
		TempAlarmBox.setBackground(panColor);



		_TempAlNormal[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		_TempAlNormal[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
		_TempAlNormal[rem_flag].setStateColor(1, Color.green);
		_TempAlNormal[rem_flag].setStateColor(2, Color.gray);

		_TempAlUnsupp[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		_TempAlUnsupp[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
		_TempAlUnsupp[rem_flag].setStateColor(1, Color.blue);
		_TempAlUnsupp[rem_flag].setStateColor(2, Color.gray);
		
		_TempAlLoWarn[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		_TempAlLoWarn[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_TempAlLoWarn[rem_flag].setStateColor(1, Color.yellow);
		_TempAlLoWarn[rem_flag].setStateColor(2, Color.gray);

		_TempAlHiWarn[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		_TempAlHiWarn[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
		_TempAlHiWarn[rem_flag].setStateColor(1, Color.yellow);
		_TempAlHiWarn[rem_flag].setStateColor(2, Color.gray);

		_TempAlLoAlrm[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		_TempAlLoAlrm[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_TempAlLoAlrm[rem_flag].setStateColor(1, Color.red);
		_TempAlLoAlrm[rem_flag].setStateColor(2, Color.gray);
		
		_TempAlHiAlrm[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		_TempAlHiAlrm[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
		_TempAlHiAlrm[rem_flag].setStateColor(1, Color.red);
		_TempAlHiAlrm[rem_flag].setStateColor(2, Color.gray); 
		
		TempAlarmBox.add(_TempAlNormal[rem_flag]);
		TempAlarmBox.add(_TempAlLoWarn[rem_flag]);
		TempAlarmBox.add(_TempAlHiWarn[rem_flag]);
		TempAlarmBox.add(_TempAlLoAlrm[rem_flag]);
		TempAlarmBox.add(_TempAlHiAlrm[rem_flag]);
		TempAlarmBox.add(_TempAlUnsupp[rem_flag]);
		dmiPanel[rem_flag].add(TempAlarmBox);
				
		_DmiBiasCurr[rem_flag] = Utils.createNonEditJTextField(5);
		_DmiBiasCurr[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"));
		dmiBiasCurrPanel = _labeledTextPanel2(Utils
				.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"),
				_DmiBiasCurr[rem_flag], "uA", panColor);
		dmiPanel[rem_flag].add(dmiBiasCurrPanel);
			
		JPanel BiasAlarmBox = new GroupBox(Utils
				.getResourceString("GUI_CMEFG100_LABEL_DMIBIA"));
		BiasAlarmBox.setLayout(new GridLayout2(1, 6,0,0));
		BiasAlarmBox.setAlignmentX((float) 0.0);
		BiasAlarmBox.setAlignmentY((float) 0.0);
		BiasAlarmBox.setBackground(panColor);
		

		_BiasAlNormal[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		_BiasAlNormal[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
		_BiasAlNormal[rem_flag].setStateColor(1, Color.green);
		_BiasAlNormal[rem_flag].setStateColor(2, Color.gray);

		_BiasAlUnsupp[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		_BiasAlUnsupp[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
		_BiasAlUnsupp[rem_flag].setStateColor(1, Color.blue);
		_BiasAlUnsupp[rem_flag].setStateColor(2, Color.gray);
		
		_BiasAlLoWarn[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		_BiasAlLoWarn[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_BiasAlLoWarn[rem_flag].setStateColor(1, Color.yellow);
		_BiasAlLoWarn[rem_flag].setStateColor(2, Color.gray);

		_BiasAlHiWarn[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		_BiasAlHiWarn[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
		_BiasAlHiWarn[rem_flag].setStateColor(1, Color.yellow);
		_BiasAlHiWarn[rem_flag].setStateColor(2, Color.gray);

		_BiasAlLoAlrm[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		_BiasAlLoAlrm[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_BiasAlLoAlrm[rem_flag].setStateColor(1, Color.red);
		_BiasAlLoAlrm[rem_flag].setStateColor(2, Color.gray);
		
		_BiasAlHiAlrm[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		_BiasAlHiAlrm[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
		_BiasAlHiAlrm[rem_flag].setStateColor(1, Color.red);
		_BiasAlHiAlrm[rem_flag].setStateColor(2, Color.gray); 
		
		BiasAlarmBox.add(_BiasAlNormal[rem_flag]);
		BiasAlarmBox.add(_BiasAlLoWarn[rem_flag]);
		BiasAlarmBox.add(_BiasAlHiWarn[rem_flag]);
		BiasAlarmBox.add(_BiasAlLoAlrm[rem_flag]);
		BiasAlarmBox.add(_BiasAlHiAlrm[rem_flag]);
		BiasAlarmBox.add(_BiasAlUnsupp[rem_flag]);
		dmiPanel[rem_flag].add(BiasAlarmBox);
	
		
		_DmiTxPower1[rem_flag] = Utils.createNonEditJTextField(5);
		_DmiTxPower1[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPW"));
		_DmiTxPower2[rem_flag] = Utils.createNonEditJTextField(5);
		_DmiTxPower2[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPD"));
		dmiTxPowerPanel = _labeledDblTextPanel(Utils
				.getResourceString("GUI_CMEFG100_LABEL_DMITXP"),
				_DmiTxPower1[rem_flag], "uW  ", _DmiTxPower2[rem_flag], "dBm", panColor);
		dmiPanel[rem_flag].add(dmiTxPowerPanel);
		
		JPanel TxPwrAlarmBox = new GroupBox(Utils
				.getResourceString("GUI_CMEFG100_LABEL_DMITXPA"));
		TxPwrAlarmBox.setLayout(new GridLayout2(1, 6,0,0));
		TxPwrAlarmBox.setAlignmentX((float) 0.0);
		TxPwrAlarmBox.setAlignmentY((float) 0.0);
		TxPwrAlarmBox.setBackground(panColor);
		
		_TPwrAlNormal[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		_TPwrAlNormal[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
		_TPwrAlNormal[rem_flag].setStateColor(1, Color.green);
		_TPwrAlNormal[rem_flag].setStateColor(2, Color.gray);

		_TPwrAlUnsupp[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		_TPwrAlUnsupp[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
		_TPwrAlUnsupp[rem_flag].setStateColor(1, Color.blue);
		_TPwrAlUnsupp[rem_flag].setStateColor(2, Color.gray);
		
		_TPwrAlLoWarn[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		_TPwrAlLoWarn[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_TPwrAlLoWarn[rem_flag].setStateColor(1, Color.yellow);
		_TPwrAlLoWarn[rem_flag].setStateColor(2, Color.gray);

		_TPwrAlHiWarn[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		_TPwrAlHiWarn[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
		_TPwrAlHiWarn[rem_flag].setStateColor(1, Color.yellow);
		_TPwrAlHiWarn[rem_flag].setStateColor(2, Color.gray);

		_TPwrAlLoAlrm[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		_TPwrAlLoAlrm[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
		_TPwrAlLoAlrm[rem_flag].setStateColor(1, Color.red);
		_TPwrAlLoAlrm[rem_flag].setStateColor(2, Color.gray);
		
		_TPwrAlHiAlrm[rem_flag] = new LabeledStateBox(
				2,
				Utils
						.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		_TPwrAlHiAlrm[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
		_TPwrAlHiAlrm[rem_flag].setStateColor(1, Color.red);
		_TPwrAlHiAlrm[rem_flag].setStateColor(2, Color.gray); 
		
		
		TxPwrAlarmBox.add(_TPwrAlNormal[rem_flag]);
		TxPwrAlarmBox.add(_TPwrAlLoWarn[rem_flag]);
		TxPwrAlarmBox.add(_TPwrAlHiWarn[rem_flag]);
		TxPwrAlarmBox.add(_TPwrAlLoAlrm[rem_flag]);
		TxPwrAlarmBox.add(_TPwrAlHiAlrm[rem_flag]);
		TxPwrAlarmBox.add(_TPwrAlUnsupp[rem_flag]);
		dmiPanel[rem_flag].add(TxPwrAlarmBox);
						
		String setLabel = Utils.getResourceString("GUI_COMMON_BTN_SET");
		String toolLabel = Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTTHR");
		// buttons to set alarm received power interrupt values
        JLabel l = new JLabel(Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTTHR"));
		// Three rows hold the label, the uW control and the dBm control.
		RxPowerIntrBox = new JPanel(new GridLayout2(3, 1, 0, 0));
		RxPowerIntrBox.setAlignmentX((float) 0.0);
		RxPowerIntrBox.add(l);

		// Only index 0 gets the handlers bound to the Loc MIB object. Each control's Set button
		// writes through its own handler, so either unit can be entered.
		if (rem_flag == 0)
			{
        	BtnListenerUPD1 myListenerUPD1 = new BtnListenerUPD1();
        	_RxPwrIntThrh[rem_flag] = new TextEditControl(5, "uW", setLabel);
        	_RxPwrIntThrh[rem_flag].setActionListener(myListenerUPD1);
        	_RxPwrIntThrh[rem_flag].setTextToolTipText(toolLabel);
        	RxPowerIntrBox.add(_RxPwrIntThrh[rem_flag]);
        	
        	BtnListenerUPD1A myListenerUPD1A = new BtnListenerUPD1A();
        	_RxPwrIntThrh1[rem_flag] = new TextEditControl(5, "dBm", setLabel);
        	_RxPwrIntThrh1[rem_flag].setActionListener(myListenerUPD1A);
        	_RxPwrIntThrh1[rem_flag].setTextToolTipText(toolLabel);
        	RxPowerIntrBox.add(_RxPwrIntThrh1[rem_flag]);
			}
        else
			{
        	BtnListenerUPD2 myListenerUPD2 = new BtnListenerUPD2();
        	_RxPwrIntThrh[rem_flag] = new TextEditControl(5, "uW", setLabel);
        	_RxPwrIntThrh[rem_flag].setActionListener(myListenerUPD2);
        	_RxPwrIntThrh[rem_flag].setTextToolTipText(toolLabel);
        	RxPowerIntrBox.add(_RxPwrIntThrh[rem_flag]);
        	
        	BtnListenerUPD2A myListenerUPD2A = new BtnListenerUPD2A();
        	_RxPwrIntThrh1[rem_flag] = new TextEditControl(5, "dBm", setLabel);
        	_RxPwrIntThrh1[rem_flag].setActionListener(myListenerUPD2A);
        	_RxPwrIntThrh1[rem_flag].setTextToolTipText(toolLabel);
        	RxPowerIntrBox.add(_RxPwrIntThrh1[rem_flag]);
			}
        dmiPanel[rem_flag].add(RxPowerIntrBox);

		// This is a two-state indicator like the alarm boxes, with state 1 red and state 2 grey.
		_IntrusionDet[rem_flag] = new LabeledStateBox(2, Utils
				.getResourceString("GUI_CFMFF100_LABEL_RXPINTDET"));
		_IntrusionDet[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTDET"));
		_IntrusionDet[rem_flag].setStateColor(1, Color.red);
		_IntrusionDet[rem_flag].setStateColor(2, Color.gray);
		_IntrusionDet[rem_flag].setAlignmentX((float) 0.0);
		dmiPanel[rem_flag].add(_IntrusionDet[rem_flag]);
		       
		// Returns the stored panel, so the result and dmiPanel[rem_flag] are the same object.
		return dmiPanel[rem_flag];
    }
}
