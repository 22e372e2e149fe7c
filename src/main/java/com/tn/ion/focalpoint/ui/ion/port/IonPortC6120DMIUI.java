/*
 * Builds a Swing panel that shows one port's transceiver diagnostics, read over SNMP, and lets the
 * user write back a single value: the received-power intrusion threshold. The constructor resolves
 * the port and card managed objects and the device address, builds two alternative views (an
 * "unsupported" view and the full diagnostics view), and applies the three visibility flags.
 * refresh reads the port's row of the DMI table into cached JavaValue fields and then calls
 * updateUIValues. updateUIValues converts units, lights the alarm indicators and chooses the view
 * from the DMI id. updateMOValues validates the threshold through checkValues before sending it.
 * The flags, set at construction or through updateStatus, decide which sections are visible and
 * which values get filled.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.ion.IonMPortTDM;
import com.tn.ion.focalpoint.ui.ion.utils.IonExtAbstractUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.topology.TopologyManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IonPortC6120DMIUI extends IonExtAbstractUI {

	private static final Log  log = LogFactory.getLog( IonPortC6120DMIUI.class );

	/**
	 * Three-decimal format for dBm values; for example -3.0103 is shown as "-3.010".
	 */
	protected static final DecimalFormat resultFormat = new DecimalFormat("0.000");
	/**
	 * Temperature format with at least two integer digits and one decimal, so 77.54 becomes "77.5"
	 * and 5.04 becomes "05.0".
	 */
	protected static final DecimalFormat resultFormatT = new DecimalFormat("00.0");

	/**
	 * Read-only fields for the module identification row; updateUIValues fills them only when
	 * isXcvr is set.
	 */
	protected JTextField _DmiId;
	protected JTextField _DmiFibWaveLen;
	protected JTextField _DmiConnectorType;
	protected JTextField _DmiNomBitRate;
 
	/**
	 * Read-only supported link lengths after scaling; a device value of 0 is shown as "N/A".
	 */
	protected JTextField _LenSupp9125;
	protected JTextField _LenSupp50125;
	protected JTextField _LenSupp625125;
	protected JTextField _LenSuppCopper;	
 
	/**
	 * The first threshold field is the only editable input on the panel; the second holds its dBm
	 * equivalent, which checkValues and updateUIValues recompute.
	 */
	protected JTextField _RxPwrIntThrh1;
	protected JTextField _RxPwrIntThrh2;
	
	/**
	 * Each pair shows the raw reading and its dBm conversion through mW_to_dB.
	 */
	protected JTextField _DmiRxPower1;
	protected JTextField _DmiRxPower2;

	/**
	 * Celsius comes from the device value divided by ten, and Fahrenheit from that Celsius value.
	 */
	protected JTextField _DmiTempC;
	protected JTextField _DmiTempF;

	protected JTextField _DmiBiasCurr;

	protected JTextField _DmiTxPower1;
	protected JTextField _DmiTxPower2;

	/**
	 * Each alarm group has six two-state boxes, one per alarm code from 1 to 6; updateUIValues
	 * sets all of them to state 2 (gray) and then at most one to state 1 (colored).
	 */
	protected LabeledStateBox _RPwrAlNormal;
	protected LabeledStateBox _RPwrAlUnsupp;
	protected LabeledStateBox _RPwrAlLoWarn;
	protected LabeledStateBox _RPwrAlHiWarn;
	protected LabeledStateBox _RPwrAlLoAlrm;
	protected LabeledStateBox _RPwrAlHiAlrm;

	protected LabeledStateBox _TempAlNormal;
	protected LabeledStateBox _TempAlUnsupp;
	protected LabeledStateBox _TempAlLoWarn;
	protected LabeledStateBox _TempAlHiWarn;
	protected LabeledStateBox _TempAlLoAlrm;
	protected LabeledStateBox _TempAlHiAlrm;

	protected LabeledStateBox _BiasAlNormal;
	protected LabeledStateBox _BiasAlUnsupp;
	protected LabeledStateBox _BiasAlLoWarn;
	protected LabeledStateBox _BiasAlHiWarn;
	protected LabeledStateBox _BiasAlLoAlrm;
	protected LabeledStateBox _BiasAlHiAlrm;

	protected LabeledStateBox _TPwrAlNormal;
	protected LabeledStateBox _TPwrAlUnsupp;
	protected LabeledStateBox _TPwrAlLoWarn;
	protected LabeledStateBox _TPwrAlHiWarn;
	protected LabeledStateBox _TPwrAlLoAlrm;
	protected LabeledStateBox _TPwrAlHiAlrm;

	/**
	 * Set to state 1 (red) when the received power is below the intrusion threshold.
	 */
	protected LabeledStateBox _IntrusionDet;


	protected JLabel lblRxPowInThr; // label text reused in the validation error pop-up
	/**
	 * featPanel holds the identification and link-length rows; dmiPanel holds the whole
	 * diagnostics section including intrusPanel, so hiding dmiPanel also hides the intrusion
	 * controls.
	 */
	private JPanel featPanel;
	private JPanel dmiPanel;
	private JPanel intrusPanel;

	/**
	 * Resolved in the constructor; the card's physical index is the SNMP context and the port's is
	 * the table row, for every read and write.
	 */
	private MOCard cardMO;
	private MOPort portMO;

	/**
	 * Device address used to obtain the SNMP executer.
	 */
	private String IP;
	/**
	 * Cached cells of the port's DMI table row, filled by refresh in column order and read by
	 * updateUIValues; a null means the cell was not read.
	 */
	private JavaValue jvConnType;
	private JavaValue jvBitRate;
	private JavaValue jvLenFor9x125umKM;
	private JavaValue jvLenFor9x125um100M;
	private JavaValue jvLenFor50x125um10M;
	private JavaValue jvLenFor625x125um10M;
	private JavaValue jvLenForCopper;
	private JavaValue jvDMIId;
	private JavaValue jvLaserWavelength;
	private JavaValue jvTemperature;
	private JavaValue jvTempAlarm;
	private JavaValue jvTxBiasCurrent;
	private JavaValue jvTxBiasAlarm;
	private JavaValue jvTxPowerLevel;
	private JavaValue jvTxPowerAlarm;
	private JavaValue jvRxPowerLevel;
	private JavaValue jvRxPowerAlarm;
	private JavaValue jvRxPwrLvlPreset;

	/**
	 * Decide which sections doUpdateStatus makes visible and which values updateUIValues fills.
	 */
	protected boolean isXcvr;
	protected boolean isDMI;
	protected boolean isIntrus;

	/**
	 * Alternative contents swapped into the center of this panel: noDmiPanel when the device
	 * reports no DMI id, hasDmiPanel otherwise.
	 */
	private JPanel noDmiPanel;
	private JPanel hasDmiPanel;

	/**
	 * Defaults isIntrus to true.
	 */
	protected IonPortC6120DMIUI( IonMPortTDM port, boolean isXcvr, boolean isDMI) {
		this( port, isXcvr, isDMI, true );
	}

	/**
	 * Takes the port's parent as the card, so the port must be known to the topology and its
	 * parent must be a card, or the casts fail. No SNMP read happens here: the panel shows
	 * noDmiPanel until refresh is called.
	 */
	protected IonPortC6120DMIUI( IonMPortTDM port, boolean isXcvr, boolean isDMI, boolean isIntrus) {
		this.portMO = (MOPort)TopologyManager.getInstance( ).getMO( port );
		this.cardMO = (MOCard)portMO.getParent( );
		this.IP = portMO.getIP( );
		this.isXcvr = isXcvr;
		this.isDMI = isDMI;
		this.isIntrus = isIntrus;
		// init components
		initComponents( );
		// update state
		doUpdateStatus( );
	}

	/**
	 * Builds both views once and installs noDmiPanel, which updateUIValues replaces later.
	 * getFeatPanel and getDMIPanel must run here because they assign the component fields that
	 * updateUIValues writes to and doUpdateStatus toggles.
	 */
	public void initComponents() {
		noDmiPanel = new JPanel();
		noDmiPanel.setLayout(new BoxLayout(noDmiPanel,BoxLayout.Y_AXIS));

		JLabel notStandLable = new JLabel("The DMI feature is not supported on current port.\r\n");
		noDmiPanel.add(notStandLable);

		JPanel nullPanel = new JPanel();
		JLabel nullLable = new JLabel("Null Value");
		nullLable.setVisible(false);
		nullPanel.add(nullLable);
		noDmiPanel.add(nullPanel);

		// Gives the unsupported view its own Refresh and Help buttons, so the user can retry the
		// read without the diagnostics view.
		JPanel buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		JButton btnRefresh = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
		JButton btnHelp = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));
		btnRefresh.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				refresh();						 
			}					
		});		
		btnHelp.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				startHelpViewer();
			}					
		});
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnHelp);
		noDmiPanel.add(buttonPanel);


		// Diagnostics view: the identification and diagnostics sections, a 20-pixel gap, then the
		// inherited button row.
		hasDmiPanel = new JPanel();
		hasDmiPanel.setLayout(new BoxLayout(hasDmiPanel, BoxLayout.Y_AXIS));

		JPanel panel0 = Utils.createFixedHeightJPanel();
		panel0.setLayout( new FlowLayout( FlowLayout.LEADING ) );		
		// Single-column grid that stacks the identification section above the diagnostics section.
		JPanel panelDMI = new JPanel(new GridLayout2( 0, 1, 0, 0 ));

		featPanel = getFeatPanel();
		dmiPanel = getDMIPanel();

		panelDMI.add(featPanel);
		panelDMI.add(dmiPanel);

		panel0.add(panelDMI);
		hasDmiPanel.add(panel0);

		hasDmiPanel.add( Box.createVerticalStrut( 20 ) );
		// this.buttonPanel is the inherited button row, not the local buttonPanel built above for
		// noDmiPanel; the explicit this is needed because the local variable shadows the field.
		this.buttonPanel.setLayout(new FlowLayout( FlowLayout.CENTER ));
		hasDmiPanel.add( this.buttonPanel );

		this.setLayout( new BorderLayout( ) );

		// Starts on the unsupported view; the first updateUIValues call that sees a nonzero DMI id
		// switches to hasDmiPanel.
		this.add( noDmiPanel, BorderLayout.CENTER );
	}

	/**
	 * Opens the help viewer at the port DMI anchor of the shared help page.
	 */
	@Override
	protected void startHelpViewer()
	{
		Utils.startHelpViewer("C6110.html#PORT-DMI");			
	}

	/**
	 * Applies the flags to section visibility; the null checks let it run even when the panels
	 * were not built. intrusPanel is only touched when isDMI is true, because otherwise its parent
	 * dmiPanel is already hidden.
	 */
	private void doUpdateStatus() {
		if ( isXcvr ) {
			if ( featPanel != null )
				featPanel.setVisible(true);
		} else {
			if ( featPanel != null )
				featPanel.setVisible(false);
		}
		if ( isDMI ) {
			if ( dmiPanel != null )
				dmiPanel.setVisible(true);
			if ( isIntrus ) {
				if ( intrusPanel != null ) {
					intrusPanel.setVisible(true);
				}
			} else {
				if ( intrusPanel != null ) {
					intrusPanel.setVisible(false);
				}
			}
		} else {
			if ( dmiPanel != null )
				dmiPanel.setVisible(false);
		}
	}

	/**
	 * Keeps the intrusion section on by passing true for isIntrus.
	 */
	protected void updateStatus( boolean isXcvr, boolean isDMI ) {
		updateStatus( isXcvr, isDMI, true );
	}

	/**
	 * Replaces all three flags and reapplies visibility only; it does not re-read or re-render
	 * values, so sections that become visible show their old text until refresh or updateUIValues
	 * runs.
	 */
	protected void updateStatus( boolean isXcvr, boolean isDMI, boolean isIntrus ) {
		this.isXcvr = isXcvr;
		this.isDMI = isDMI;
		this.isIntrus = isIntrus;
		doUpdateStatus( );		
	}

	/**
	 * Builds the identification section: one flow row with DMI id, wavelength, connector type and
	 * nominal bit rate, and one bordered row with the four link lengths, stacked in a two-row
	 * grid.
	 */
	private JPanel getFeatPanel(){
		JPanel _dmiTab1a = Utils.createFixedHeightJPanel();
		_dmiTab1a.setLayout( new FlowLayout( FlowLayout.LEFT, 5, 5 ) );

		//dmiID
		_DmiId = Utils.createNonEditJTextField( 8 );
		_DmiId.setToolTipText( Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIID") );
		JPanel dmiIdPanel = this._labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIID"), _DmiId ,"" );		
		_dmiTab1a.add(dmiIdPanel);

		// Wavelength
		_DmiFibWaveLen = Utils.createNonEditJTextField( 8 );
		_DmiFibWaveLen.setToolTipText( Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIFIW") );
		JPanel dmiFBWPanel = this._labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIFIW"), _DmiFibWaveLen ,Utils.getResourceString("GUI_COMMON_UNIT_NM") );		
		_dmiTab1a.add(dmiFBWPanel);

		// connector type
		_DmiConnectorType = Utils.createNonEditJTextField( 15 );
		BorderedPanel dmiConnectorTypePanel = new BorderedPanel("Connector Type");
		dmiConnectorTypePanel.setLayout( new BoxLayout( dmiConnectorTypePanel , BoxLayout.X_AXIS ) );
		dmiConnectorTypePanel.setAlignmentX( Component.LEFT_ALIGNMENT );
		dmiConnectorTypePanel.add(_DmiConnectorType);
		_DmiConnectorType.setToolTipText( Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIFCT") );
		_dmiTab1a.add(dmiConnectorTypePanel);

		//DmiNomBitRate
		_DmiNomBitRate = Utils.createNonEditJTextField( 8 );
		_DmiNomBitRate.setToolTipText( Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMINBR") );
		JPanel dmiNomBtPanel = this._labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMINBR"), _DmiNomBitRate ,Utils.getResourceString("GUI_COMMON_UNIT_MBPS") );		
		_dmiTab1a.add(dmiNomBtPanel);


		// One-row grid, so the four length boxes sit side by side.
		JPanel DmiLinkLenBox = new BorderedPanel(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILNKLEN"));
		DmiLinkLenBox.setLayout( new GridLayout2( 1, 0, 0, 0 ) );
		DmiLinkLenBox.setSize(80,80);
		DmiLinkLenBox.setAlignmentX( Component.LEFT_ALIGNMENT );
		DmiLinkLenBox.setAlignmentY( Component.TOP_ALIGNMENT );

		//LenSupp9125
		_LenSupp9125 = Utils.createNonEditJTextField( 8 );
		_LenSupp9125.setToolTipText( Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL9125") );
		JPanel dmiL9125Panel = this._labeledTextPanel2("9/125uSM Fiber",_LenSupp9125,Utils.getResourceString("GUI_COMMON_UNIT_M"));
		DmiLinkLenBox.add(dmiL9125Panel);

		//LenSupp50125
		_LenSupp50125 = Utils.createNonEditJTextField( 8 );
		_LenSupp50125.setToolTipText( Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL50125") );
		JPanel dmiL50125Panel = this._labeledTextPanel2("50/125uMM Fiber", _LenSupp50125,Utils.getResourceString("GUI_COMMON_UNIT_M"));
		DmiLinkLenBox.add(dmiL50125Panel);

		//LenSupp625125
		_LenSupp625125 = Utils.createNonEditJTextField( 8 );
		_LenSupp625125.setToolTipText( Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL625125") );
		JPanel dmiL625125Panel = this._labeledTextPanel2("62.5/125uMM Fiber",_LenSupp625125,Utils.getResourceString("GUI_COMMON_UNIT_M"));
		DmiLinkLenBox.add(dmiL625125Panel);

		//LenSuppCopper
		_LenSuppCopper = Utils.createNonEditJTextField( 8 );
		_LenSuppCopper.setToolTipText( Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMILCopper") );
		JPanel dmiLCopperPanel = this._labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILCopper"), _LenSuppCopper ,Utils.getResourceString("GUI_COMMON_UNIT_M"));		
		DmiLinkLenBox.add(dmiLCopperPanel);

		JPanel panel = new JPanel();
		panel.setLayout(new GridLayout2(2,1,0,0));
		panel.add(_dmiTab1a);
		panel.add(DmiLinkLenBox);

		return panel;

	}

	private JPanel getDMIPanel() {
		JPanel fullDmiPanel = new JPanel();
		fullDmiPanel.setLayout( new BoxLayout( fullDmiPanel, BoxLayout.Y_AXIS) );

		// Two-column grid: each row pairs a reading on the left with its alarm group on the right,
		// giving Rx power, temperature, bias current and Tx power rows in that order. This local
		// variable shadows the dmiPanel field, which instead receives the returned fullDmiPanel.
		JPanel dmiPanel = new JPanel(new GridLayout2( 0, 2, 0, 0 ));
		dmiPanel.setAlignmentX( Component.LEFT_ALIGNMENT );
		dmiPanel.setAlignmentY( Component.TOP_ALIGNMENT );

		//RXPower
		_DmiRxPower1 = Utils.createNonEditJTextField( 5 );
		_DmiRxPower1.setToolTipText( Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPW") );
		_DmiRxPower2 = Utils.createNonEditJTextField( 5 );
		_DmiRxPower2.setToolTipText( Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPD") );		
		JPanel dmiRxPowerPanel = this._labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXP"), _DmiRxPower1 ,Utils.getResourceString("GUI_COMMON_UNIT_UW")+"  " ,_DmiRxPower2 ,Utils.getResourceString("GUI_COMMON_UNIT_DBM") );			
		dmiPanel.add(dmiRxPowerPanel);

		//dmiRxPowerAlarm
		JPanel RxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXPA"));
		RxPwrAlarmBox.setLayout( new GridLayout2( 1, 6, 0, 0 ) );
		RxPwrAlarmBox.setAlignmentX( Component.LEFT_ALIGNMENT );
		RxPwrAlarmBox.setAlignmentY( Component.TOP_ALIGNMENT );

		// State 1 shows the alarm's color and state 2 shows gray; the same scheme is repeated for
		// every group below.
		_RPwrAlNormal = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		_RPwrAlNormal.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS") );
		_RPwrAlNormal.setStateColor(1,Color.green); 
		_RPwrAlNormal.setStateColor(2,Color.gray); 

		_RPwrAlUnsupp = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		_RPwrAlUnsupp.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS") );
		_RPwrAlUnsupp.setStateColor(1,Color.blue); 
		_RPwrAlUnsupp.setStateColor(2,Color.gray); 

		_RPwrAlLoWarn = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		_RPwrAlLoWarn.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS") );
		_RPwrAlLoWarn.setStateColor(1,Color.yellow); 
		_RPwrAlLoWarn.setStateColor(2,Color.gray); 

		_RPwrAlHiWarn = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		_RPwrAlHiWarn.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS") );
		_RPwrAlHiWarn.setStateColor(1,Color.yellow); 
		_RPwrAlHiWarn.setStateColor(2,Color.gray); 

		_RPwrAlLoAlrm = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		_RPwrAlLoAlrm.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS") );
		_RPwrAlLoAlrm.setStateColor(1,Color.red); 
		_RPwrAlLoAlrm.setStateColor(2,Color.gray); 

		_RPwrAlHiAlrm = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		_RPwrAlHiAlrm.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS") );
		_RPwrAlHiAlrm.setStateColor(1,Color.red); 
		_RPwrAlHiAlrm.setStateColor(2,Color.gray); 

		// Display order differs from construction order: Normal, the two warnings, the two alarms,
		// then Unsupported last.
		RxPwrAlarmBox.add(_RPwrAlNormal);
		RxPwrAlarmBox.add(_RPwrAlLoWarn);
		RxPwrAlarmBox.add(_RPwrAlHiWarn);
		RxPwrAlarmBox.add(_RPwrAlLoAlrm);
		RxPwrAlarmBox.add(_RPwrAlHiAlrm);
		RxPwrAlarmBox.add(_RPwrAlUnsupp);

		dmiPanel.add(RxPwrAlarmBox);

		//DmiTemperature
		_DmiTempC = Utils.createNonEditJTextField( 5 );
		_DmiTempC.setToolTipText( Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPC") );
		_DmiTempF = Utils.createNonEditJTextField( 5 );
		_DmiTempF.setToolTipText( Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPF") );
		JPanel dmiRxTempPanel = this._labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMP"), _DmiTempC ,Utils.getResourceString("GUI_COMMON_UNIT_CEL")+"  " ,_DmiTempF ,Utils.getResourceString("GUI_COMMON_UNIT_FAH") );			
		dmiPanel.add(dmiRxTempPanel);

		//dmiTempAlarm
		JPanel TempAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMPA"));
		TempAlarmBox.setLayout( new GridLayout2( 1, 6, 0, 0 ) );
		TempAlarmBox.setAlignmentX( Component.LEFT_ALIGNMENT );
		TempAlarmBox.setAlignmentY( Component.TOP_ALIGNMENT );

		_TempAlNormal = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		_TempAlNormal.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS") );
		_TempAlNormal.setStateColor(1,Color.green); 
		_TempAlNormal.setStateColor(2,Color.gray); 

		_TempAlUnsupp = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		_TempAlUnsupp.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS") );
		_TempAlUnsupp.setStateColor(1,Color.blue); 
		_TempAlUnsupp.setStateColor(2,Color.gray); 

		_TempAlLoWarn = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		_TempAlLoWarn.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS") );
		_TempAlLoWarn.setStateColor(1,Color.yellow); 
		_TempAlLoWarn.setStateColor(2,Color.gray); 

		_TempAlHiWarn = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		_TempAlHiWarn.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS") );
		_TempAlHiWarn.setStateColor(1,Color.yellow); 
		_TempAlHiWarn.setStateColor(2,Color.gray); 

		_TempAlLoAlrm = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		_TempAlLoAlrm.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS") );
		_TempAlLoAlrm.setStateColor(1,Color.red); 
		_TempAlLoAlrm.setStateColor(2,Color.gray); 

		_TempAlHiAlrm = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		_TempAlHiAlrm.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS") );
		_TempAlHiAlrm.setStateColor(1,Color.red); 
		_TempAlHiAlrm.setStateColor(2,Color.gray); 

		TempAlarmBox.add(_TempAlNormal);
		TempAlarmBox.add(_TempAlLoWarn);
		TempAlarmBox.add(_TempAlHiWarn);
		TempAlarmBox.add(_TempAlLoAlrm);
		TempAlarmBox.add(_TempAlHiAlrm);
		TempAlarmBox.add(_TempAlUnsupp);

		dmiPanel.add(TempAlarmBox);

		//dmiBiasCurrent
		_DmiBiasCurr = Utils.createNonEditJTextField( 5 );
		_DmiBiasCurr.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC") );
		JPanel dmiBiasCurrPanel = this._labeledTextPanel2(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"), _DmiBiasCurr ,Utils.getResourceString("GUI_COMMON_UNIT_UA"));		
		dmiPanel.add(dmiBiasCurrPanel);

		//dmiBiasAlarm
		JPanel BiasAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIA"));
		BiasAlarmBox.setLayout( new GridLayout2( 1, 6, 0, 0 ) );
		BiasAlarmBox.setAlignmentX( Component.LEFT_ALIGNMENT );
		BiasAlarmBox.setAlignmentY( Component.TOP_ALIGNMENT );

		_BiasAlNormal = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		_BiasAlNormal.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS") );
		_BiasAlNormal.setStateColor(1,Color.green); 
		_BiasAlNormal.setStateColor(2,Color.gray); 

		_BiasAlUnsupp = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		_BiasAlUnsupp.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS") );
		_BiasAlUnsupp.setStateColor(1,Color.blue); 
		_BiasAlUnsupp.setStateColor(2,Color.gray); 

		_BiasAlLoWarn = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		_BiasAlLoWarn.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS") );
		_BiasAlLoWarn.setStateColor(1,Color.yellow); 
		_BiasAlLoWarn.setStateColor(2,Color.gray); 

		_BiasAlHiWarn = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		_BiasAlHiWarn.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS") );
		_BiasAlHiWarn.setStateColor(1,Color.yellow); 
		_BiasAlHiWarn.setStateColor(2,Color.gray); 

		_BiasAlLoAlrm = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		_BiasAlLoAlrm.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS") );
		_BiasAlLoAlrm.setStateColor(1,Color.red); 
		_BiasAlLoAlrm.setStateColor(2,Color.gray); 

		_BiasAlHiAlrm = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		_BiasAlHiAlrm.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS") );
		_BiasAlHiAlrm.setStateColor(1,Color.red); 
		_BiasAlHiAlrm.setStateColor(2,Color.gray); 

		BiasAlarmBox.add(_BiasAlNormal);
		BiasAlarmBox.add(_BiasAlLoWarn);
		BiasAlarmBox.add(_BiasAlHiWarn);
		BiasAlarmBox.add(_BiasAlLoAlrm);
		BiasAlarmBox.add(_BiasAlHiAlrm);
		BiasAlarmBox.add(_BiasAlUnsupp);

		dmiPanel.add(BiasAlarmBox);

		//TxPower
		_DmiTxPower1 = Utils.createNonEditJTextField( 5 );
		_DmiTxPower1.setToolTipText( Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPW") );
		_DmiTxPower2 = Utils.createNonEditJTextField( 5 );
		_DmiTxPower2.setToolTipText( Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPD") );		
		JPanel dmiTxPowerPanel = this._labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXP"), _DmiTxPower1 ,Utils.getResourceString("GUI_COMMON_UNIT_UW")+"  " ,_DmiTxPower2 ,Utils.getResourceString("GUI_COMMON_UNIT_DBM") );				
		dmiPanel.add(dmiTxPowerPanel);

		//dmiTxPowerAlarm
		JPanel TxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXPA"));
		TxPwrAlarmBox.setLayout( new GridLayout2( 1, 6, 0, 0 ) );
		TxPwrAlarmBox.setAlignmentX( Component.LEFT_ALIGNMENT );
		TxPwrAlarmBox.setAlignmentY( Component.TOP_ALIGNMENT );

		_TPwrAlNormal = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL"));
		_TPwrAlNormal.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS") );
		_TPwrAlNormal.setStateColor(1,Color.green); 
		_TPwrAlNormal.setStateColor(2,Color.gray); 

		_TPwrAlUnsupp = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP"));
		_TPwrAlUnsupp.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS") );
		_TPwrAlUnsupp.setStateColor(1,Color.blue); 
		_TPwrAlUnsupp.setStateColor(2,Color.gray); 

		_TPwrAlLoWarn = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN"));
		_TPwrAlLoWarn.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS") );
		_TPwrAlLoWarn.setStateColor(1,Color.yellow); 
		_TPwrAlLoWarn.setStateColor(2,Color.gray); 

		_TPwrAlHiWarn = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN"));
		_TPwrAlHiWarn.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS") );
		_TPwrAlHiWarn.setStateColor(1,Color.yellow); 
		_TPwrAlHiWarn.setStateColor(2,Color.gray); 

		_TPwrAlLoAlrm = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM"));
		_TPwrAlLoAlrm.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS") );
		_TPwrAlLoAlrm.setStateColor(1,Color.red); 
		_TPwrAlLoAlrm.setStateColor(2,Color.gray); 

		_TPwrAlHiAlrm = new LabeledStateBox(2,Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM"));
		_TPwrAlHiAlrm.setToolTipText( Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS") );
		_TPwrAlHiAlrm.setStateColor(1,Color.red); 
		_TPwrAlHiAlrm.setStateColor(2,Color.gray); 

		TxPwrAlarmBox.add(_TPwrAlNormal);
		TxPwrAlarmBox.add(_TPwrAlLoWarn);
		TxPwrAlarmBox.add(_TPwrAlHiWarn);
		TxPwrAlarmBox.add(_TPwrAlLoAlrm);
		TxPwrAlarmBox.add(_TPwrAlHiAlrm);
		TxPwrAlarmBox.add(_TPwrAlUnsupp);

		dmiPanel.add(TxPwrAlarmBox);
		fullDmiPanel.add(dmiPanel);

		// Intrusion section below the readings grid; it sits inside the returned panel, so its
		// visibility depends on isDMI as well as isIntrus.
		intrusPanel = new JPanel( new FlowLayout( FlowLayout.LEADING,0,0 ) );

		intrusPanel.setAlignmentX( Component.LEFT_ALIGNMENT );
		intrusPanel.setAlignmentY( Component.TOP_ALIGNMENT );

		//Rx Power Intrusion Threshold 
		BorderedPanel borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTTHR"));

		borderedPanel.setLayout( new BoxLayout( borderedPanel , BoxLayout.X_AXIS ) );
		borderedPanel.setAlignmentX( Component.LEFT_ALIGNMENT );
		// Not placed in the layout; only its text is used.
		lblRxPowInThr = new JLabel(Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTTHR"));

		JPanel RxPowerIntrBox = new JPanel( new GridLayout2( 0, 1, 0, 0 ) );
		RxPowerIntrBox.setAlignmentX( Component.LEFT_ALIGNMENT );
		JPanel panelRxPowerIntr = new JPanel( new FlowLayout( FlowLayout.LEADING,0,0 ) );

		// Editable, unlike every other field; checkValues validates this text and updateMOValues
		// sends it.
		_RxPwrIntThrh1 = Utils.createEditableJTextField( 5 );
		_RxPwrIntThrh1.setToolTipText( Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTTHR") );
		JPanel panelRxPwrIntThrh1 = new JPanel( new FlowLayout(FlowLayout.CENTER,0,0 ) );
		panelRxPwrIntThrh1.add(_RxPwrIntThrh1);
		panelRxPwrIntThrh1.add(new JLabel(	Utils.getResourceString("GUI_COMMON_UNIT_UW")+"  "));
		panelRxPowerIntr.add(panelRxPwrIntThrh1);

		// Non-editable; shows the dBm form of the threshold.
		_RxPwrIntThrh2 = Utils.createNonEditJTextField( 5 );
		_RxPwrIntThrh2.setToolTipText( Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTTHR") );
		JPanel panelRxPwrIntThrh2 = new JPanel( new FlowLayout(FlowLayout.CENTER,0,0 ) );
		panelRxPwrIntThrh2.add(_RxPwrIntThrh2);
		panelRxPwrIntThrh2.add(new JLabel(	Utils.getResourceString("GUI_COMMON_UNIT_DBM")));		
		panelRxPowerIntr.add(panelRxPwrIntThrh2);

		borderedPanel.add(panelRxPowerIntr);
		intrusPanel.add(borderedPanel);

		// Two-state indicator: red when intrusion is detected, gray otherwise.
		_IntrusionDet = new LabeledStateBox(2,Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTDET"));
		_IntrusionDet.setToolTipText( Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTDET") );
		_IntrusionDet.setStateColor(1,Color.red); 
		_IntrusionDet.setStateColor(2,Color.gray); 
		_IntrusionDet.setAlignmentX( Component.LEFT_ALIGNMENT );

		intrusPanel.add(_IntrusionDet);

		fullDmiPanel.add(intrusPanel);

		return fullDmiPanel;
	}

	/**
	 * Wraps one field and a trailing unit label in a titled border laid out horizontally; an empty
	 * unit string, as passed for the DMI id, gives an empty label.
	 */
	protected JPanel _labeledTextPanel2( String label, JTextField field , String label2) {
		BorderedPanel borderedPanel = new BorderedPanel(label);
		borderedPanel.setLayout( new BoxLayout( borderedPanel , BoxLayout.X_AXIS ) );
		borderedPanel.setAlignmentX( Component.LEFT_ALIGNMENT );
		borderedPanel.add(field);
		JLabel unitLabel = new JLabel(label2);
		borderedPanel.add(unitLabel);

		return borderedPanel;
	}

	/**
	 * Like _labeledTextPanel2 but with two field-and-unit pairs side by side, used for the
	 * value/dBm and Celsius/Fahrenheit pairs.
	 */
	protected JPanel _labeledDblTextPanel( String label1, JTextField field1,  String label2, JTextField field2 ,String label3) {
		BorderedPanel borderedPanel = new BorderedPanel(label1);
		borderedPanel.setLayout( new BoxLayout( borderedPanel , BoxLayout.X_AXIS ) );
		borderedPanel.setAlignmentX( Component.LEFT_ALIGNMENT );

		borderedPanel.add(field1);
		JLabel unitLabel1 = new JLabel(label2);
		borderedPanel.add(unitLabel1);

		borderedPanel.add(field2);
		JLabel unitLabel2 = new JLabel(label3);
		borderedPanel.add(unitLabel2);

		return borderedPanel;
	}

	/**
	 * Divides the input by 1000 and returns 10 times its base-10 logarithm: 500 gives 0.5 and
	 * about -3.0103, and 1000 gives 0.0. Zero and negative inputs also return 0.0 instead of
	 * reaching log10, so a zero reading and a reading of 1000 show the same dBm.
	 */
	public static double mW_to_dB (double tempMw ) {
		double tempDb = 0.0;
		if ( tempMw > 0.0 ) {
			tempMw = tempMw / 1000.0;
			tempDb = Math.log10(tempMw) * 10.0;
		}
		else {
			tempDb = 0.0;
		}
		return tempDb;
	}

	/**
	 * Celsius to Fahrenheit: 25.3 gives 9 × 25.3 / 5 + 32 = 77.54.
	 */
	public static double cToF (double tempValue ) {
		tempValue = (9.0 * tempValue / 5.0) + 32.0;
		return tempValue;
	}

	/**
	 * Converts tenths to whole units for positive values, so 253 becomes 25.3; zero and negative
	 * inputs become 0.0.
	 */
	public static double parseTemperature( double temp ) {
		if ( temp > 0.0 ) {
			temp = temp / 10.0;
		}
		else {
			temp = 0.0;
		}
		return temp;
	}

	/**
	 * Accessors for the flags set by the constructor or updateStatus.
	 */
	public boolean isXcvr(){
		return isXcvr;
	}

	public boolean isDMI(){
		return isDMI;
	}

	public boolean isIntrus(){
		return isIntrus;
	}

	/**
	 * Validates the threshold text as an integer through UIUtils, which also receives the label
	 * text; on failure it focuses the field and returns false. On success it recomputes the dBm
	 * field from the entered value, so 200 gives 0.2 and "-6.990".
	 */
	@Override
	protected boolean checkValues( ) {
		if ( !UIUtils.checkInteger( this, _RxPwrIntThrh1.getText( )
				,lblRxPowInThr.getText( ) ) ) {
			_RxPwrIntThrh1.requestFocusInWindow();
			return false;
		}
		// Runs only after checkInteger has accepted the text.
		_RxPwrIntThrh2.setText(resultFormat.format(mW_to_dB(Integer.valueOf(
				_RxPwrIntThrh1.getText()))));
		return true;
	}

	/**
	 * Writes only the intrusion threshold back to the device; nothing is sent when validation
	 * fails.
	 */
	@Override
	public void updateMOValues(){
		if ( !checkValues( ) ) {
			return;
		}

		try {
			String context = cardMO.getPhysicalIndex( );
			String rowIndex = portMO.getPhysicalIndex( );

			// create the SNMP executer for this device
			SnmpExecuter snmpexe = SnmpClientService.getInstance( ).getSnmpExecuter( IP );

			// The text has already passed checkInteger, so parsing it as a double and casting it
			// back to int keeps its value.
			double preset = Double.parseDouble( _RxPwrIntThrh1.getText( ) );
			// Sets a single cell of the DMI table at this port's row within the card's context.
			snmpexe.setTableCell( MibTableDef.ionDMIRxPwrLvlPreset, new JavaValue( (int)preset ), rowIndex, context );
			// Cleared only after the SNMP set succeeds; a failure is reported to the user.
			uiChanged = false;	
			} catch(Exception e){
				// Failures are printed and shown in an error dialog titled with the threshold
				// label; uiChanged is not cleared on this path.
				e.printStackTrace( );
				JOptionPane.showMessageDialog( this, e.toString( ), lblRxPowInThr.getText( ), JOptionPane.ERROR_MESSAGE );
			}
	}

	/**
	 * Re-reads the whole DMI row and renders it. Every cached value is cleared first, so if
	 * getTableRow fails they all stay null and updateUIValues shows the unsupported view instead
	 * of old data.
	 */
	@Override
	public void refresh( ){
		jvConnType = null;
		jvBitRate = null;
		jvLenFor9x125umKM = null;
		jvLenFor9x125um100M = null;
		jvLenFor50x125um10M = null;
		jvLenFor625x125um10M = null;
		jvLenForCopper = null;
		jvDMIId = null;
		jvLaserWavelength = null;
		jvTemperature = null;
		jvTempAlarm = null;
		jvTxBiasCurrent = null;
		jvTxBiasAlarm = null;
		jvTxPowerLevel = null;
		jvTxPowerAlarm = null;
		jvRxPowerLevel = null;
		jvRxPowerAlarm = null;
		jvRxPwrLvlPreset = null;

		try {
			String context = cardMO.getPhysicalIndex( );
			String rowIndex = portMO.getPhysicalIndex( );

			// create the SNMP executer for this device
			SnmpExecuter snmpexe = SnmpClientService.getInstance( ).getSnmpExecuter( IP );

			// read this port's row from the DMI table
			List<MibDef> tableColumns = new ArrayList<MibDef>( );
			tableColumns.add( MibTableDef.ionDMIConnectorType );
			tableColumns.add( MibTableDef.ionDMIBitRate );
			tableColumns.add( MibTableDef.ionDMILenFor9x125umKM );
			tableColumns.add( MibTableDef.ionDMILenFor9x125um100M );
			tableColumns.add( MibTableDef.ionDMILenFor50x125um10M );
			tableColumns.add( MibTableDef.ionDMILenFor625x125um10M );
			tableColumns.add( MibTableDef.ionDMILenForCopper );
			tableColumns.add( MibTableDef.ionDMIId );
			tableColumns.add( MibTableDef.ionDMILaserWavelength );
			tableColumns.add( MibTableDef.ionDMITemperature );
			tableColumns.add( MibTableDef.ionDMITempAlarm );
			tableColumns.add( MibTableDef.ionDMITxBiasCurrent );
			tableColumns.add( MibTableDef.ionDMITxBiasAlarm );
			tableColumns.add( MibTableDef.ionDMITxPowerLevel );
			tableColumns.add( MibTableDef.ionDMITxPowerAlarm );
			tableColumns.add( MibTableDef.ionDMIRxPowerLevel );
			tableColumns.add( MibTableDef.ionDMIRxPowerAlarm );
			tableColumns.add( MibTableDef.ionDMIRxPwrLvlPreset );

			// The returned list is read by position: the assignments below must follow the exact
			// order in which columns were added above, so a new column has to go in at the same
			// position in both places.
			List<JavaValue> rowList = snmpexe.getTableRow( tableColumns, rowIndex, context );
			int index = 0;

			jvConnType = rowList.get( index++ );
			jvBitRate = rowList.get( index++ );
			jvLenFor9x125umKM= rowList.get( index++ );
			jvLenFor9x125um100M= rowList.get( index++ );
			jvLenFor50x125um10M= rowList.get( index++ );
			jvLenFor625x125um10M= rowList.get( index++ );
			jvLenForCopper = rowList.get( index++ );
			jvDMIId = rowList.get( index++ );
			jvLaserWavelength = rowList.get( index++ );
			jvTemperature = rowList.get( index++ );
			jvTempAlarm = rowList.get( index++ );
			jvTxBiasCurrent = rowList.get( index++ );
			jvTxBiasAlarm = rowList.get( index++ );
			jvTxPowerLevel = rowList.get( index++ );
			jvTxPowerAlarm = rowList.get( index++ );
			jvRxPowerLevel = rowList.get( index++ );
			jvRxPowerAlarm = rowList.get( index++ );
			jvRxPwrLvlPreset = rowList.get( index++ );

			} catch(Exception e){
				e.printStackTrace( );
			}
			// Runs after success and failure alike.
			updateUIValues();	
	}

	@Override
	public void updateUIValues(){
		// DMI counts as present only when the id cell was read and is not "0"; this alone decides
		// between hasDmiPanel and noDmiPanel.
		boolean hasDMI = jvDMIId != null && !"0".equals( jvDMIId.toString( ) );
		if ( hasDMI ) {
			if ( isXcvr ) {
				// The bit rate is reported in units of 100, so 13 is shown as "1300".
				if( jvBitRate != null )
					_DmiNomBitRate.setText(String.valueOf(jvBitRate.toInt()*100));

				if( jvLaserWavelength != null )
					_DmiFibWaveLen.setText(jvLaserWavelength.toString());
				if( jvConnType != null )
					_DmiConnectorType.setText(getConnectorType( jvConnType.toInt() ));

				// Each length is scaled by its column's unit: the 9/125 column by 100 (20 becomes
				// 2000), the two multimode columns by 10, and copper is shown as read; 0 means
				// "N/A".
				if( jvLenFor9x125um100M != null ) {
					if(jvLenFor9x125um100M.toInt() == 0 ) 
						_LenSupp9125.setText( "N/A" );
					else
						_LenSupp9125.setText(String.valueOf(jvLenFor9x125um100M.toInt()*100));
				}

				if( jvLenFor50x125um10M != null ) {
					if(jvLenFor50x125um10M.toInt() == 0 ) 
						_LenSupp50125.setText( "N/A" );
					else
						_LenSupp50125.setText(String.valueOf(jvLenFor50x125um10M.toInt()*10));
				}

				if( jvLenFor625x125um10M != null ) {
					if(jvLenFor625x125um10M.toInt() == 0 ) 
						_LenSupp625125.setText( "N/A" );
					else
						_LenSupp625125.setText(String.valueOf(jvLenFor625x125um10M.toInt()*10));
				}

				if( jvLenForCopper != null ) {
					if(jvLenForCopper.toInt() == 0 ) 
						_LenSuppCopper.setText( "N/A" );
					else
						_LenSuppCopper.setText(jvLenForCopper.toString());			
				}

				// Turns the id into a module form name through getConnetorID.
				if( jvDMIId != null )
					_DmiId.setText(getConnetorID( jvDMIId.toInt() ));

			
			}
			if ( isDMI ) {	
				if( jvRxPowerLevel != null ) {
					// The reading is shown as a double, so 250 appears as "250.0" next to its dBm
					// value "-6.021".
					double dmW = jvRxPowerLevel.toInt();
					_DmiRxPower1.setText(String.valueOf(dmW));
					double rxDb = mW_to_dB(dmW )	;
					_DmiRxPower2.setText(resultFormat.format(rxDb));
				}

				if( jvTxPowerLevel != null ) {
					double dmW = jvTxPowerLevel.toInt();
					_DmiTxPower1.setText(String.valueOf(dmW));

					double txDb = mW_to_dB(dmW);
					_DmiTxPower2.setText(resultFormat.format(txDb));	
				}

				// device reports temperature in tenths of a degree Celsius
				if( jvTemperature != null ) {
					double dTemp = jvTemperature.toInt();
					// The compound assignment divides dTemp in place, so cToF on the next line
					// receives Celsius: 253 shows "25.3", then 77.54 is formatted as "77.5".
					// Splitting the division out of this call would leave cToF working on the raw
					// tenths.
					_DmiTempC.setText(String.valueOf(dTemp /= 10.0)	);

					double txp = cToF(dTemp);
					_DmiTempF.setText(resultFormatT.format(txp));

				}

				if( jvTxBiasCurrent != null ) {
					_DmiBiasCurr.setText(jvTxBiasCurrent.toString());
				}

				// Every indicator is grayed first so that only the one matching the current code
				// is lit; codes outside 1 to 6 leave the whole group gray.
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

				// Codes 1 to 6 map to Normal, Unsupported, Low warning, High warning, Low alarm
				// and High alarm; the other three groups below use the same mapping.
				if( jvRxPowerAlarm != null   ) {
					String dmistat1 = jvRxPowerAlarm.toString();
					double rxp = dmistat1.equals("2")?0:0;
					if(dmistat1.equals("1")) _RPwrAlNormal.setState("1");
					else if(dmistat1.equals("2")) _RPwrAlUnsupp.setState("1");
					else if(dmistat1.equals("3")) _RPwrAlLoWarn.setState("1");
					else if(dmistat1.equals("4")) _RPwrAlHiWarn.setState("1");
					else if(dmistat1.equals("5")) _RPwrAlLoAlrm.setState("1");
					else if(dmistat1.equals("6")) _RPwrAlHiAlrm.setState("1");
				}

				if( jvTempAlarm != null   ) {
					String dmistat2 = jvTempAlarm.toString();
					if(dmistat2.equals("1")) _TempAlNormal.setState("1");
					else if(dmistat2.equals("2")) _TempAlUnsupp.setState("1");
					else if(dmistat2.equals("3")) _TempAlLoWarn.setState("1");
					else if(dmistat2.equals("4")) _TempAlHiWarn.setState("1");
					else if(dmistat2.equals("5")) _TempAlLoAlrm.setState("1");
					else if(dmistat2.equals("6")) _TempAlHiAlrm.setState("1");
				}

				if( jvTxBiasAlarm != null   ) {
					String dmistat3 = jvTxBiasAlarm.toString();
					if(dmistat3.equals("1")) _BiasAlNormal.setState("1");
					else if(dmistat3.equals("2")) _BiasAlUnsupp.setState("1");
					else if(dmistat3.equals("3")) _BiasAlLoWarn.setState("1");
					else if(dmistat3.equals("4")) _BiasAlHiWarn.setState("1");
					else if(dmistat3.equals("5")) _BiasAlLoAlrm.setState("1");
					else if(dmistat3.equals("6")) _BiasAlHiAlrm.setState("1");
				}

				if( jvTxPowerAlarm != null  ) {
					String dmistat4 = jvTxPowerAlarm.toString();
					if(dmistat4.equals("1")) _TPwrAlNormal.setState("1");
					else if(dmistat4.equals("2")) _TPwrAlUnsupp.setState("1");
					else if(dmistat4.equals("3")) _TPwrAlLoWarn.setState("1");
					else if(dmistat4.equals("4")) _TPwrAlHiWarn.setState("1");
					else if(dmistat4.equals("5")) _TPwrAlLoAlrm.setState("1");
					else if(dmistat4.equals("6")) _TPwrAlHiAlrm.setState("1");
				}

				// Shows the device's stored threshold and its dBm value, replacing any unsaved
				// edit in the threshold field.
				if(jvRxPwrLvlPreset != null ) {
					double dmW = jvRxPwrLvlPreset.toInt();
					_RxPwrIntThrh1.setText(String.valueOf(jvRxPwrLvlPreset.toInt()));
					double rxDb = mW_to_dB(dmW );
					_RxPwrIntThrh2.setText(resultFormat.format(rxDb));	
				}

				// intrusion is flagged when the received power drops below the threshold
				_IntrusionDet.setState("2");
				// Compares the two fields' texts, not the cached values, and treats empty text as
				// 0, so an empty threshold never flags intrusion. The Rx field keeps its previous
				// text when the level was not read. Example: a reading of "180.0" against a
				// threshold of "200" gives 180 < 200, so the indicator turns red.
				String dmistat = _DmiRxPower1.getText();
				double rxp = dmistat.equals("")?0:Double.parseDouble(dmistat);
				dmistat = _RxPwrIntThrh1.getText();
				double inTrD = dmistat.equals("")?0:Double.parseDouble(dmistat);
				if(rxp < inTrD) _IntrusionDet.setState("1");				
			}
			// Swaps the diagnostics view into the center and calls updateUI so the change is
			// shown.
			this.removeAll();
			this.add( hasDmiPanel, BorderLayout.CENTER );
			this.updateUI();
		}
		else {
			this.removeAll();
			this.add( noDmiPanel, BorderLayout.CENTER );
			this.updateUI();
		}
		// Marks the panel as matching the device after rendering, in both views.
		uiChanged = false;

	}

	/**
	 * Maps module ids 1 to 3 to form names; any other id, including 0, gets the default text.
	 */
	public static String getConnetorID(int ID) {
		String DMIID ;
		switch ( ID ) {
			case 1: DMIID = "GBIC";
					break;
			case 2: DMIID = "Module/connector soldered to motherboard";
					break;
			case 3: DMIID = "SFP";
					break;
			default:
					DMIID = "Unkown or unspecified";
		}
		return DMIID;
	}

	/**
	 * The range checks run before the switch: 12 to 31 give "Reserved" and 129 to 255 give "Vendor
	 * specific", while 128 itself reaches the switch and gives "ST". Listed codes return their
	 * names, so 7 gives "LC"; unlisted values such as 50, negatives or values above 255 return an
	 * empty string.
	 */
	protected String getConnectorType( int connectorType ) {
		if ( ( 11 < connectorType )
			&& ( connectorType < 32 ) ) {
			return "Reserved";
		}

		if ( ( 128 < connectorType ) 
			&& ( connectorType <= 255 ) ) {
			return "Vendor specific";
		}

		switch ( connectorType ) {
			case 0:
				return "Unknown/unspecified";
			case 1:
				return "SC";
			case 2:
				return "Fibre Channel Style 1 copper connector";
			case 3:
				return "Fibre Channel Style 2 copper connector";
			case 4:
				return "BNC/TNC";
			case 5:
				return "Fibre Channel coaxial headers";
			case 6:
				return "FiberJack";
			case 7:
				return "LC";
			case 8:
				return "MT-RJ";
			case 9:
				return "MU";
			case 10:
				return "SG";
			case 11:
				return "Optical pigtail";
			case 32:
				return "HSSDC II";
			case 33:
				return "Copper Pigtail";
			case 128:
				return "ST";
			default:
				return "";
		}
	}

}
