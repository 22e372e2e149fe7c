package com.tn.ion.focalpoint;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DevCfbrm105 extends BaseDevice
{
    DecimalFormat resultFormat = new DecimalFormat("0.000");

    private MibData _mibDataPTbl;
    private int[] polling;

	private JPanel getDMIPanel(final int port)
{
	// Port numbers are 1-based and every per-port array is indexed with port - 1, so all those
	// arrays must already hold at least port entries when this is called. The six-row, two-column
	// grid sets the panel's layout.
	dmiPanel[port - 1] = new JPanel(new GridLayout2(6, 2, 0, 0));
	dmiPanel[port - 1].setAlignmentX(0.0f);
	dmiPanel[port - 1].setAlignmentY(0.0f);
	Insets insets = new Insets(0, 0, 0, 0);
	
	_DmiRxPower1[port - 1] = Utils.createNonEditJTextField(5);
    _DmiRxPower1[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPW"));
	_DmiRxPower2[port - 1] = Utils.createNonEditJTextField(5);
    _DmiRxPower2[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPD"));
    // Rx power is shown twice, in uW and in dBm, as two read-only fields on a single labelled row.
    dmiRxPowerPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXP"), _DmiRxPower1[port-1], "uW  ", _DmiRxPower2[port-1], "dBm");
    dmiPanel[port - 1].add(dmiRxPowerPanel);	

	final JPanel RxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXPA"));
	// The grid has exactly six columns, one for each state box added below. Adding or removing a
	// box means changing the column count here.
	RxPwrAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
	RxPwrAlarmBox.setAlignmentX(0.0f);
	RxPwrAlarmBox.setAlignmentY(0.0f);
	
	_RPwrAlNormal[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
	_RPwrAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
	// Each state box has two states: state 1 shows the alarm colour and state 2 shows gray.
	_RPwrAlNormal[port - 1].setStateColor(1, Color.green);
	_RPwrAlNormal[port - 1].setStateColor(2, Color.gray);
	
	_RPwrAlUnsupp[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
	_RPwrAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
	_RPwrAlUnsupp[port - 1].setStateColor(1, Color.blue);
	_RPwrAlUnsupp[port - 1].setStateColor(2, Color.gray);
	
	_RPwrAlLoWarn[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
	_RPwrAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
	_RPwrAlLoWarn[port - 1].setStateColor(1, Color.yellow);
	_RPwrAlLoWarn[port - 1].setStateColor(2, Color.gray);
	
	_RPwrAlHiWarn[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
	_RPwrAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
	_RPwrAlHiWarn[port - 1].setStateColor(1, Color.yellow);
	_RPwrAlHiWarn[port - 1].setStateColor(2, Color.gray);
	
	_RPwrAlLoAlrm[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
	_RPwrAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
	_RPwrAlLoAlrm[port - 1].setStateColor(1, Color.red);
	_RPwrAlLoAlrm[port - 1].setStateColor(2, Color.gray);
	
	_RPwrAlHiAlrm[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
	_RPwrAlHiAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
	_RPwrAlHiAlrm[port - 1].setStateColor(1, Color.red);
	_RPwrAlHiAlrm[port - 1].setStateColor(2, Color.gray);
	
	// The boxes are added as Normal, low warn, high warn, low alarm, high alarm, then Unsupported.
	// This differs from the order they are built in, and the other three alarm groups use the same
	// order.
	RxPwrAlarmBox.add(_RPwrAlNormal[port - 1]);
	RxPwrAlarmBox.add(_RPwrAlLoWarn[port - 1]);
	RxPwrAlarmBox.add(_RPwrAlHiWarn[port - 1]);
	RxPwrAlarmBox.add(_RPwrAlLoAlrm[port - 1]);
	RxPwrAlarmBox.add(_RPwrAlHiAlrm[port - 1]);
	RxPwrAlarmBox.add(_RPwrAlUnsupp[port - 1]);
	
	dmiPanel[port - 1].add(RxPwrAlarmBox);
		
	
	//-----------------------------------------------------------------------
	// temperature panel
	//-----------------------------------------------------------------------

	_DmiTempC[port - 1] = Utils.createNonEditJTextField(5);
    _DmiTempC[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPC"));
	_DmiTempF[port - 1] = Utils.createNonEditJTextField(5);
    _DmiTempF[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPF"));

    dmiRxTempPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMP"), _DmiTempC[port-1], "\u00baC   ", _DmiTempF[port-1], "\u00baF");
	
    dmiPanel[port - 1].add(dmiRxTempPanel);

    final JPanel TempAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMPA"));
	// This uses the same six-column layout and the same two-state colour scheme as the Rx power
	// alarm group.
	TempAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
	TempAlarmBox.setAlignmentX(0.0f);
	TempAlarmBox.setAlignmentY(0.0f);
	
	_TempAlNormal[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
	_TempAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
	_TempAlNormal[port - 1].setStateColor(1, Color.green);
	_TempAlNormal[port - 1].setStateColor(2, Color.gray);
	
	_TempAlUnsupp[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
	_TempAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
	_TempAlUnsupp[port - 1].setStateColor(1, Color.blue);
	_TempAlUnsupp[port - 1].setStateColor(2, Color.gray);
	
	_TempAlLoWarn[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
	_TempAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
	_TempAlLoWarn[port - 1].setStateColor(1, Color.yellow);
	_TempAlLoWarn[port - 1].setStateColor(2, Color.gray);
	
	_TempAlHiWarn[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
	_TempAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
	_TempAlHiWarn[port - 1].setStateColor(1, Color.yellow);
	_TempAlHiWarn[port - 1].setStateColor(2, Color.gray);
	
	_TempAlLoAlrm[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
	_TempAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
	_TempAlLoAlrm[port - 1].setStateColor(1, Color.red);
	_TempAlLoAlrm[port - 1].setStateColor(2, Color.gray);
	
	_TempAlHiAlrm[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
	_TempAlHiAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
	_TempAlHiAlrm[port - 1].setStateColor(1, Color.red);
	_TempAlHiAlrm[port - 1].setStateColor(2, Color.gray);
	
	TempAlarmBox.add(_TempAlNormal[port - 1]);
	TempAlarmBox.add(_TempAlLoWarn[port - 1]);
	TempAlarmBox.add(_TempAlHiWarn[port - 1]);
	TempAlarmBox.add(_TempAlLoAlrm[port - 1]);
	TempAlarmBox.add(_TempAlHiAlrm[port - 1]);
	TempAlarmBox.add(_TempAlUnsupp[port - 1]);
	
	dmiPanel[port - 1].add(TempAlarmBox);	
	
	//-----------------------------------------------------------------------
	// Bias Current panel 
	//-----------------------------------------------------------------------

	_DmiBiasCurr[port - 1] = Utils.createNonEditJTextField(6);
    _DmiBiasCurr[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"));

    dmiBiasCurrPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"), _DmiBiasCurr[port-1], "uA");
	
    dmiPanel[port - 1].add(dmiBiasCurrPanel);

    final JPanel BiasAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIA"));
	// This uses the same six-column layout and the same box order as the other alarm groups.
	BiasAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
	BiasAlarmBox.setAlignmentX(0.0f);
	BiasAlarmBox.setAlignmentY(0.0f);
	
	_BiasAlNormal[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
	_BiasAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
	_BiasAlNormal[port - 1].setStateColor(1, Color.green);
	_BiasAlNormal[port - 1].setStateColor(2, Color.gray);
	
	_BiasAlUnsupp[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
	_BiasAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
	_BiasAlUnsupp[port - 1].setStateColor(1, Color.blue);
	_BiasAlUnsupp[port - 1].setStateColor(2, Color.gray);
	
	_BiasAlLoWarn[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
	_BiasAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
	_BiasAlLoWarn[port - 1].setStateColor(1, Color.yellow);
	_BiasAlLoWarn[port - 1].setStateColor(2, Color.gray);
	
	_BiasAlHiWarn[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
	_BiasAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
	_BiasAlHiWarn[port - 1].setStateColor(1, Color.yellow);
	_BiasAlHiWarn[port - 1].setStateColor(2, Color.gray);
	
	_BiasAlLoAlrm[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
	_BiasAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
	_BiasAlLoAlrm[port - 1].setStateColor(1, Color.red);
	_BiasAlLoAlrm[port - 1].setStateColor(2, Color.gray);
	
	_BiasAlHiAlrm[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
	_BiasAlHiAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
	_BiasAlHiAlrm[port - 1].setStateColor(1, Color.red);
	_BiasAlHiAlrm[port - 1].setStateColor(2, Color.gray);
	
	BiasAlarmBox.add(_BiasAlNormal[port - 1]);
	BiasAlarmBox.add(_BiasAlLoWarn[port - 1]);
	BiasAlarmBox.add(_BiasAlHiWarn[port - 1]);
	BiasAlarmBox.add(_BiasAlLoAlrm[port - 1]);
	BiasAlarmBox.add(_BiasAlHiAlrm[port - 1]);
	BiasAlarmBox.add(_BiasAlUnsupp[port - 1]);
	
	dmiPanel[port - 1].add(BiasAlarmBox);
	
	//-----------------------------------------------------------------------
	// Tx Power panel
	//-----------------------------------------------------------------------

	_DmiTxPower1[port - 1] = Utils.createNonEditJTextField(5);
    _DmiTxPower1[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPW"));
	_DmiTxPower2[port - 1] = Utils.createNonEditJTextField(5);
    _DmiTxPower2[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPD"));
    
    // Tx power follows the Rx power pattern, with uW and dBm shown side by side.
    dmiTxPowerPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXP"), _DmiTxPower1[port-1], "uW  ", _DmiTxPower2[port-1], "dBm");
	
    dmiPanel[port - 1].add(dmiTxPowerPanel);

    final JPanel TxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXPA"));
    // This uses the same six-column layout and the same box order as the other alarm groups.
    TxPwrAlarmBox.setLayout(new GridLayout2(1, 6, 0, 0));
    TxPwrAlarmBox.setAlignmentX(0.0f);
    TxPwrAlarmBox.setAlignmentY(0.0f);
	
    _TPwrAlNormal[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
    _TPwrAlNormal[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS"));
	_TPwrAlNormal[port - 1].setStateColor(1, Color.green);
	_TPwrAlNormal[port - 1].setStateColor(2, Color.gray);
	
	_TPwrAlUnsupp[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
	_TPwrAlUnsupp[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS"));
	_TPwrAlUnsupp[port - 1].setStateColor(1, Color.blue);
	_TPwrAlUnsupp[port - 1].setStateColor(2, Color.gray);
	
	_TPwrAlLoWarn[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
	_TPwrAlLoWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
	_TPwrAlLoWarn[port - 1].setStateColor(1, Color.yellow);
	_TPwrAlLoWarn[port - 1].setStateColor(2, Color.gray);
	
	_TPwrAlHiWarn[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
	_TPwrAlHiWarn[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS"));
	_TPwrAlHiWarn[port - 1].setStateColor(1, Color.yellow);
	_TPwrAlHiWarn[port - 1].setStateColor(2, Color.gray);
	
	_TPwrAlLoAlrm[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
	_TPwrAlLoAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS"));
	_TPwrAlLoAlrm[port - 1].setStateColor(1, Color.red);
	_TPwrAlLoAlrm[port - 1].setStateColor(2, Color.gray);
	
	_TPwrAlHiAlrm[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
	_TPwrAlHiAlrm[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS"));
	_TPwrAlHiAlrm[port - 1].setStateColor(1, Color.red);
	_TPwrAlHiAlrm[port - 1].setStateColor(2, Color.gray);
	
	TxPwrAlarmBox.add(_TPwrAlNormal[port - 1]);
	TxPwrAlarmBox.add(_TPwrAlLoWarn[port - 1]);
	TxPwrAlarmBox.add(_TPwrAlHiWarn[port - 1]);
	TxPwrAlarmBox.add(_TPwrAlLoAlrm[port - 1]);
	TxPwrAlarmBox.add(_TPwrAlHiAlrm[port - 1]);
	TxPwrAlarmBox.add(_TPwrAlUnsupp[port - 1]);
	
	dmiPanel[port - 1].add(TxPwrAlarmBox);

	//-----------------------------------------------------------------------
	//  RxInt
	//-----------------------------------------------------------------------
	String setLabel = Utils.getResourceString("GUI_COMMON_BTN_SET");
    String toolLabel = Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTTHR");
	JLabel l = new JLabel(Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTTHR"));
	
	RxPowerIntrBox = new JPanel(new GridLayout2(3, 1, 0, 0));
	RxPowerIntrBox.setAlignmentX(0.0f);
	RxPowerIntrBox.add(l);

	
	_RxPwrIntThrh[port - 1] = new TextEditControl(5, "uW", setLabel);
	_RxPwrIntThrh[port-1].setTextToolTipText(toolLabel);
	_RxPwrIntThrh[port-1].setActionListener(new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent e)
        {
			// The instance key is built as "port.cabinet.slot", for example "2.1.5". The dBm
			// handler below must build the same key so both controls write the same table row.
			String subDevInst = (port) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
	    	String xx = _RxPwrIntThrh[port-1].getText();

            // The typed uW text is written to the device exactly as entered. Only afterwards is it
            // converted and shown in the dBm control.
            _mibDataPTbl.setValue("cfbrm105DmiRxPowerThresholdPTb", subDevInst, xx);
            double rxDb = mW_to_dB(xx);
            _RxPwrIntThrh1[port-1].updateText(resultFormat.format(rxDb));
            // Setting this flags the port in polling. The dBm handler below sets the same flag.
            polling[port - 1] = 1;
        }
    });    
	RxPowerIntrBox.add(_RxPwrIntThrh[port - 1]);

	_RxPwrIntThrh1[port - 1] = new TextEditControl(5, "dBm", setLabel);
	_RxPwrIntThrh1[port-1].setTextToolTipText(toolLabel);
	_RxPwrIntThrh1[port-1].setActionListener(new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent e)
        {
			// port-1+1 is simply port, so this key matches the one built by the uW handler.
			String subDevInst = (port-1+1) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
	    	double rxp = 0;
	    	double rxDb = 0;
	    	long arp = 0;
	    	String xx = _RxPwrIntThrh1[port-1].getText();
	    	rxDb = 0.0;

	    	// dBm to uW
	    	if (! xx.equals("")) {
	    		rxDb = Double.parseDouble(xx);
	    		// dBm is converted to uW as 10^(dBm/10) mW × 1000. For example, 0 dBm gives 1000
	    		// uW, and -3 dBm gives about 501.19, which rounds to 501.
	    		rxDb = rxDb / 10;
	    		rxp = Math.pow(10, rxDb) * 1000;
	    		// The result is rounded to a whole uW before it is written, so the device only
	    		// ever receives integer microwatt values from this control.
	    		arp = Math.round(rxp);
	    	}

			String rp = "" + arp;
	    	// The uW control is updated with the rounded value, so it may differ slightly from the
	    	// exact dBm that was typed.
	    	_RxPwrIntThrh[port-1].updateText(rp);
            _mibDataPTbl.setValue("cfbrm105DmiRxPowerThresholdPTb", subDevInst, rp);
            polling[port - 1] = 1;
        }
    });    
	RxPowerIntrBox.add(_RxPwrIntThrh1[port - 1]);
	
	dmiPanel[port - 1].add(RxPowerIntrBox);
	
	_IntrusionDet[port - 1] = new LabeledStateBox (2, Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTDET"));
	_IntrusionDet[port - 1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTDET"));
	// Intrusion detection uses the same two-state scheme, with red when detected and gray
	// otherwise.
	_IntrusionDet[port - 1].setStateColor(1, Color.red);
	_IntrusionDet[port - 1].setStateColor(2, Color.gray);
	
	_IntrusionDet[port - 1].setAlignmentX(0.0f);	
	
	//-----------------------------------------------------------------------
	// fibre waveLength
	//-----------------------------------------------------------------------
	_DmiFibWaveLen[port - 1] = Utils.createNonEditJTextField(5);
    _DmiFibWaveLen[port - 1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIFIW"));
    dmiFBWPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIFIW"), _DmiFibWaveLen[port-1], "nm");

	//-----------------------------------------------------------------------
	// NomBitRate
	//-----------------------------------------------------------------------
	_DmiNomBitRate[port - 1] = Utils.createNonEditJTextField(5);
    _DmiNomBitRate[port - 1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMINBR"));
    dmiNomBtPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMINBR"), _DmiNomBitRate[port-1], "MBps");
    
    //-----------------------------------------------------------------------
	// Link Length Supported
	//-----------------------------------------------------------------------
    
    _DmiLinkLenBox = new GroupBox(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILNKLEN"));
	// There are four columns, one for each link-length field added below.
	_DmiLinkLenBox.setLayout(new GridLayout2(1, 4, 0, 0));
	_DmiLinkLenBox.setAlignmentX(0.0f);
	_DmiLinkLenBox.setAlignmentY(0.0f);
    
	// Each link-length field is read-only and shows a length in metres.
	_LenSupp9125[port - 1] = Utils.createNonEditJTextField(5);
    _LenSupp9125[port - 1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL9125"));
    dmiL9125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL9125"), _LenSupp9125[port-1], "m");
    _DmiLinkLenBox.add(dmiL9125Panel);

	_LenSupp50125[port - 1] = Utils.createNonEditJTextField(5);
    _LenSupp50125[port - 1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL50125"));
    dmiL50125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL50125"), _LenSupp50125[port-1], "m");
    _DmiLinkLenBox.add(dmiL50125Panel);
    
    _LenSupp625125[port - 1] = Utils.createNonEditJTextField(5);
    _LenSupp625125[port - 1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL625125"));
    dmiL625125Panel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIL625125"), _LenSupp625125[port-1], "m");
    _DmiLinkLenBox.add(dmiL625125Panel);

    _LenSuppCopper[port - 1] = Utils.createNonEditJTextField(5);
    _LenSuppCopper[port - 1].setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMILCopper"));
    dmiLCopperPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILCopper"), _LenSuppCopper[port-1], "m");
    _DmiLinkLenBox.add(dmiLCopperPanel);
	
	// This is the order panels are added to the six-by-two grid. Changing it moves panels to
	// different cells.
	dmiPanel[port - 1].add(_DmiLinkLenBox);
	
	dmiPanel[port - 1].add(dmiFBWPanel);
	
	dmiPanel[port - 1].add(_IntrusionDet[port - 1]);


	
	return(dmiPanel[port - 1]);
}

    /**
     * These two threshold controls are paired: one holds the uW value and the other holds the dBm
     * value, and each one's handler updates the other.
     */
    private TextEditControl[] _RxPwrIntThrh;
    private TextEditControl[] _RxPwrIntThrh1;
    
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
     * Each array has one panel per port, indexed by port - 1 and filled by getDMIPanel.
     */
    JPanel[] dmiPanel;
    
    JPanel dmiRxPowerPanel; 
    JPanel dmiRxTempPanel;
    JPanel dmiBiasCurrPanel;
    JPanel dmiTxPowerPanel;

    JPanel dmiNomBtPanel;
    JPanel dmiFBWPanel;
    
    JPanel dmiL9125Panel;
    JPanel dmiL50125Panel;
    JPanel dmiL625125Panel;
    JPanel dmiLCopperPanel;
    
    JPanel RxPowerIntrBox;
    
    //-----------------------------------------------------------------------
	// Link Length Supported Box
	//-----------------------------------------------------------------------
    private JPanel _DmiLinkLenBox;

    private JTextField[] _DmiRxPower1;
    private JTextField[] _DmiRxPower2;
	private JTextField[] _DmiTempC;
	private JTextField[] _DmiTempF;
	private JTextField[] _DmiBiasCurr;
	private JTextField[] _DmiTxPower1;
    private JTextField[] _DmiTxPower2;
    
    private JTextField[] _DmiNomBitRate;
    private JTextField[] _DmiFibWaveLen;
    
    private JTextField[] _LenSupp9125;
    private JTextField[] _LenSupp50125;
    private JTextField[] _LenSupp625125;
    private JTextField[] _LenSuppCopper;
}
