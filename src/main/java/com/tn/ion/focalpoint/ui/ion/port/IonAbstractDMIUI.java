/*
 * Builds a Swing panel for one port that shows transceiver identification, DMI readings with their
 * alarm states, and an editable Rx power intrusion threshold, all taken from the port's MDMInfo
 * object. The constructor stores the port's DMI info and three mode flags, builds the components,
 * then registers the threshold field as editable. When the DMI id is exactly 0, only a
 * not-supported message with refresh and help buttons is built; otherwise feature and DMI
 * sub-panels are built and the inherited refresh() is called. updateUIValues copies and
 * unit-converts MDMInfo values into the fields, checkValues validates the threshold and recomputes
 * its dBm text, updateMOValues writes the threshold back, and updateStatus shows or hides
 * sub-panels from the flags.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDMInfo;
import com.tn.ion.focalpoint.ui.AbstractUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.text.DecimalFormat;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base U.I. showing transceiver features, DMI readings and alarms, and the
 * Rx power intrusion detection threshold of a port.
 */
public abstract class IonAbstractDMIUI extends AbstractUI {
	
	/** <code>log</code> object reference. */
	private static final Log log = LogFactory.getLog(IonAbstractDMIUI.class);
		
//	Result Formatters
	protected static final DecimalFormat resultFormat = new DecimalFormat("0.000"); //$NON-NLS-1$
	/**
	 * resultFormat always prints three decimals, so -13.0103 becomes "-13.010"; resultFormatT
	 * keeps at least two integer digits and one decimal, so 77.54 becomes "77.5" and -4.0 becomes
	 * "-04.0".
	 */
	protected static final DecimalFormat resultFormatT = new DecimalFormat("00.0"); //$NON-NLS-1$
	
//	DMI Features
	protected JTextField _DmiId;
	/**
	 * The feature fields are created non-editable by getFeatPanel and are written by
	 * updateUIValues only while isXcvr is true.
	 */
	protected JTextField _DmiFibWaveLen;
	protected JTextField _DmiConnectorType;
	protected JTextField _DmiNomBitRate;
	protected JTextField _LenSupp9125;
	protected JTextField _LenSupp50125;
	protected JTextField _LenSupp625125;
	protected JTextField _LenSuppCopper;
	
//	Rx Power Intrusion Detection Threshold
	protected JTextField _RxPwrIntThrh1;
	/**
	 * Holds the dBm form of the value in _RxPwrIntThrh1, which is the only editable field; both
	 * updateUIValues and checkValues recompute it through mW_to_dB.
	 */
	protected JTextField _RxPwrIntThrh2;
	
//	Rx Power
	protected JTextField _DmiRxPower1;
	/**
	 * Shows mW_to_dB of the number in _DmiRxPower1; the text of _DmiRxPower1 is also read back in
	 * updateUIValues to decide the intrusion state.
	 */
	protected JTextField _DmiRxPower2;
	
//	Temperature
	protected JTextField _DmiTempC;
	/**
	 * Holds cToF of the Celsius value, formatted with resultFormatT rather than written raw.
	 */
	protected JTextField _DmiTempF;
	
//	Transmitter Bias Current
	protected JTextField _DmiBiasCurr;

//	Transmitter Power
	protected JTextField _DmiTxPower1;
	/**
	 * Filled the same way as the Rx pair: the raw value in the first field, its dBm in the second.
	 */
	protected JTextField _DmiTxPower2;
	
//	Rx Power Alarms and Warnings
	protected LabeledStateBox _RPwrAlNormal;
	/**
	 * Each alarm group has six two-state boxes; updateUIValues resets all six to state "2" (gray)
	 * and then sets at most one to state "1", its lit colour.
	 */
	protected LabeledStateBox _RPwrAlUnsupp;
	protected LabeledStateBox _RPwrAlLoWarn;
	protected LabeledStateBox _RPwrAlHiWarn;
	protected LabeledStateBox _RPwrAlLoAlrm;
	protected LabeledStateBox _RPwrAlHiAlrm;
	
//	Temperature Alarms and Warnings
	protected LabeledStateBox _TempAlNormal;
	/**
	 * Temperature boxes are driven by getTempAlarm with the same code-to-box mapping as the Rx
	 * power group.
	 */
	protected LabeledStateBox _TempAlUnsupp;
	protected LabeledStateBox _TempAlLoWarn;
	protected LabeledStateBox _TempAlHiWarn;
	protected LabeledStateBox _TempAlLoAlrm;
	protected LabeledStateBox _TempAlHiAlrm;
	
//	Transmitter Bias Current Alarms and Warnings
	protected LabeledStateBox _BiasAlNormal;
	/**
	 * Bias current boxes are driven by getTxBiasAlarm with the same code-to-box mapping.
	 */
	protected LabeledStateBox _BiasAlUnsupp;
	protected LabeledStateBox _BiasAlLoWarn;
	protected LabeledStateBox _BiasAlHiWarn;
	protected LabeledStateBox _BiasAlLoAlrm;
	protected LabeledStateBox _BiasAlHiAlrm;
	
//	Transmitter Power Alarms and Warnings	
	protected LabeledStateBox _TPwrAlNormal;
	/**
	 * Tx power boxes are driven by getTxPowerAlarm with the same code-to-box mapping.
	 */
	protected LabeledStateBox _TPwrAlUnsupp;
	protected LabeledStateBox _TPwrAlLoWarn;
	protected LabeledStateBox _TPwrAlHiWarn;
	protected LabeledStateBox _TPwrAlLoAlrm;
	protected LabeledStateBox _TPwrAlHiAlrm;
	
	//	Alarms other
	protected LabeledStateBox _IntrusionDet;
	
    /**
     * Its text is passed to UIUtils.checkInteger in checkValues as the name of the threshold
     * field.
     */
    protected JLabel lblRxPowInThr;

	/**
	 * These three panels stay null when the DMI id is 0, because that branch of initComponents
	 * builds only the message panel; doUpdateStatus null-checks each of them for this reason.
	 */
	private JPanel featPanel;
	private JPanel dmiPanel;
	private JPanel intrusPanel;
	
    /**
     * Read once from the port in the constructor and may be null; updateUIValues and
     * updateMOValues do nothing with it when it is null.
     */
    private MDMInfo dmInfo;
    private IonMPort port;
    
    /**
     * isXcvr and isDMI pick which parts updateUIValues fills, and all three flags drive panel
     * visibility in doUpdateStatus; isIntrus is not consulted when values are filled.
     */
    protected boolean isXcvr;
    protected boolean isDMI;
    protected boolean isIntrus;
    

	/**
	 * Builds no components and leaves dmInfo null; a later initComponents call would then take the
	 * full-layout branch, because only a non-null id of 0 selects the message layout.
	 */
	public IonAbstractDMIUI() {
		super();
	}

    /**
     * Constructor
     */
    public IonAbstractDMIUI(IonMPort port, boolean isXcvr, boolean isDMI) {
        // Defaults isIntrus to true, so the intrusion panel is shown whenever the DMI panel is.
        this(port, isXcvr, isDMI, true);
    }

    /**
     * Constructor to allow specified mode settings
     */
    public IonAbstractDMIUI(IonMPort port, boolean isXcvr, boolean isDMI, boolean isIntrus) {
        // Fields must be set before initComponents, because it reads dmInfo to pick a layout; a
        // null port throws a NullPointerException at the getDmiInfo call.
        super();        
        this.port = port;
        this.dmInfo = port.getDmiInfo();
        this.isXcvr = isXcvr;
        this.isDMI = isDMI;
        this.isIntrus = isIntrus;        
        // Must run before registerEditableComponents, since _RxPwrIntThrh1 is created only inside
        // getDMIPanel during this call.
        initComponents();
        registerEditableComponents();
    }
		
    /**
     * Picks one of two layouts from the DMI id: id 0 gives a message and buttons, while any other
     * id, a null id or a null dmInfo gives the full feature and DMI layout.
     */
    public void initComponents() {
        if((dmInfo != null) && (dmInfo.getDMIId() != null) && dmInfo.getDMIId().intValue() == 0){

            this.setLayout(new BorderLayout());
        	JPanel mainPanel = new JPanel();   		
    		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
    		// This FlowLayout replaces the BorderLayout set just above and is the layout in effect
    		// when mainPanel is added.
    		this.setLayout(new FlowLayout(FlowLayout.LEADING));
    		    
    		JLabel notStandLable = new JLabel("The DMI feature is not supported on current port.\r\n");//$NON-NLS-1$
    		mainPanel.add(notStandLable);
    		JPanel nullPanel = new JPanel();
    		JLabel nullLable = new JLabel("Null Value"); //$NON-NLS-1$
    		nullLable.setVisible(false);
    		nullPanel.add(nullLable);
    		mainPanel.add(nullPanel);
    		// buildButtonPanel is not called in this branch, so a subclass override of that hook
    		// has no effect on the message layout; the inherited btnRefresh and btnHelp are placed
    		// directly.
    		buttonPanel = Utils.createFixedHeightJPanel();
    		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
    		buttonPanel.add(btnRefresh);
    		buttonPanel.add(btnHelp);
    		mainPanel.add(buttonPanel);
    		this.add(mainPanel);    			                       
        }else{
            // Stacks the wrapped feature and DMI panels, a 20-pixel strut and the button panel
            // from top to bottom.
            this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
            JPanel panel0 = Utils.createFixedHeightJPanel();
			panel0.setLayout(new FlowLayout(FlowLayout.LEADING));
        	JPanel panelDMI = new JPanel(new GridLayout2(0,1,0,0));
			// The panel fields are assigned here so doUpdateStatus can later toggle them; the DMI
			// field receives the full panel that also contains intrusPanel.
			featPanel = getFeatPanel();
			dmiPanel = getDMIPanel();
			panelDMI.add(featPanel);	
			panelDMI.add(dmiPanel);
			panel0.add(panelDMI);
			this.add(panel0);	
    		this.add(Box.createVerticalStrut(20));	
    		// The base hook is empty, so buttonPanel here is whatever the subclass override or
    		// inherited state leaves in it; it is dereferenced on the next line.
    		buildButtonPanel();   		    
    		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
    		this.add(buttonPanel);
    		// refresh is called only after every field in this branch has been created.
    		refresh();
        }    				
    }
    
	/**
	 * Hook for subclasses to build the button panel.
	 */
    protected void buildButtonPanel() {    	
    }
    
    @Override
    protected void startHelpViewer() {
    	// Opens the "dmi.html" help page through Utils.
    	Utils.startHelpViewer("dmi.html");
    } 
    
    private void registerEditableComponents(){    	
    	
    	// Only the threshold field is registered, since every other field is created non-editable.
    	registerEditableComponent(_RxPwrIntThrh1);
    	
    }
	
	/**
	 * The feature panel follows isXcvr and the DMI panel follows isDMI; intrusPanel is toggled
	 * only while isDMI is true, and otherwise keeps its old visibility but is still hidden because
	 * it sits inside the hidden DMI panel.
	 */
	private void doUpdateStatus() {
		if (this.isXcvr) {
			if (featPanel != null) {
				featPanel.setVisible(true);
			}
		} else {
			if (featPanel != null) {
				featPanel.setVisible(false);
			}
		}
		
		if (this.isDMI) {
			if (dmiPanel != null) {
				dmiPanel.setVisible(true);
			}
			if (this.isIntrus) {
				if (intrusPanel != null) {
					intrusPanel.setVisible(true);
				}
			} else {
				if (intrusPanel != null) {
					intrusPanel.setVisible(false);
				}
			}
			
		} else {
			if (dmiPanel != null) {
				dmiPanel.setVisible(false);
			}
		}
	}

	/**
	 * Defaults isIntrus to true, matching the three-argument constructor's default.
	 */
	public void updateStatus(boolean isXcvr, boolean isDMI) {	
		this.updateStatus(isXcvr, isDMI, true);		
	}
	
	/**
	 * Only stores the flags and changes visibility; the field values are not refilled here.
	 */
	public void updateStatus(boolean isXcvr, boolean isDMI, boolean isIntrus) {	
		this.isXcvr = isXcvr;
		this.isDMI = isDMI;
		this.isIntrus = isIntrus;		
		doUpdateStatus();		
	}
	
	@Override
	protected boolean checkValues() {
		// When UIUtils.checkInteger rejects the text, focus goes back to the field and false is
		// returned; only text that passed this check reaches Integer.valueOf below. For example,
		// "50" gives mW_to_dB(50) = 10·log10(0.05) ≈ -13.0103, shown as "-13.010".
		if (!UIUtils.checkInteger(this, _RxPwrIntThrh1.getText(), lblRxPowInThr.getText())) {
    		_RxPwrIntThrh1.requestFocusInWindow();
    		return false;
    	}
		// update dB setting
		_RxPwrIntThrh2.setText(resultFormat.format(mW_to_dB(Integer.valueOf(_RxPwrIntThrh1.getText()).intValue())));
		return true;
	}
	
	/**
	 * Builds two rows: the id, wavelength, connector type and nominal bit rate fields, then a
	 * bordered box of four link-length fields.
	 */
	private JPanel getFeatPanel() {
		JPanel _dmiTab1a = Utils.createFixedHeightJPanel();
	 	_dmiTab1a.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
	 	_DmiId = Utils.createNonEditJTextField(8);
	 	_DmiId.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIID")); //$NON-NLS-1$
	 	JPanel dmiIdPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIID"), _DmiId, "");//$NON-NLS-1$ //$NON-NLS-2$
	 	_dmiTab1a.add(dmiIdPanel);
	 	_DmiFibWaveLen = Utils.createNonEditJTextField(8);
	 	_DmiFibWaveLen.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIFIW")); //$NON-NLS-1$
	 	JPanel dmiFBWPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMIFIW"), _DmiFibWaveLen, Utils.getResourceString("GUI_COMMON_UNIT_NM")); //$NON-NLS-1$ //$NON-NLS-2$
	 	_dmiTab1a.add(dmiFBWPanel);
	 	_DmiConnectorType = Utils.createNonEditJTextField(15);
	 	// The connector type uses a wider 15-column field in its own bordered panel with no unit
	 	// label, because its text is a name rather than a number.
	 	BorderedPanel dmiConnectorTypePanel = new BorderedPanel("Connector Type"); //$NON-NLS-1$
	 	dmiConnectorTypePanel.setLayout(new BoxLayout(dmiConnectorTypePanel, BoxLayout.X_AXIS));
	 	dmiConnectorTypePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
	 	dmiConnectorTypePanel.add(_DmiConnectorType);
	 	_DmiConnectorType.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIFCT")); //$NON-NLS-1$
	 	_dmiTab1a.add(dmiConnectorTypePanel);
	 	_DmiNomBitRate = Utils.createNonEditJTextField(8);
	 	_DmiNomBitRate.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMINBR")); //$NON-NLS-1$
	 	JPanel dmiNomBtPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMINBR"), _DmiNomBitRate, Utils.getResourceString("GUI_COMMON_UNIT_MBPS")); //$NON-NLS-1$ //$NON-NLS-2$
	 	_dmiTab1a.add(dmiNomBtPanel);
	 	JPanel DmiLinkLenBox = new BorderedPanel(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILNKLEN"));
	 	DmiLinkLenBox.setLayout(new GridLayout2(1,0,0,0));
	 	DmiLinkLenBox.setSize(80,80);
	 	DmiLinkLenBox.setAlignmentX(Component.LEFT_ALIGNMENT);
	 	DmiLinkLenBox.setAlignmentY(Component.TOP_ALIGNMENT);
	 	_LenSupp9125 = Utils.createNonEditJTextField(8);
	 	_LenSupp9125.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL9125")); //$NON-NLS-1$
	 	// The link-length unit label is the metre key; updateUIValues converts the raw counts to
	 	// this unit by multiplying by 100 or 10.
	 	JPanel dmiL9125Panel = _labeledTextPanel2("9/125uSM Fiber", _LenSupp9125, Utils.getResourceString("GUI_COMMON_UNIT_M")); //$NON-NLS-1$ //$NON-NLS-2$
	 	DmiLinkLenBox.add(dmiL9125Panel);
	 	_LenSupp50125 = Utils.createNonEditJTextField(8);
	 	_LenSupp50125.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL50125")); //$NON-NLS-1$
	 	JPanel dmiL50125Panel = _labeledTextPanel2("50/125uMM Fiber", _LenSupp50125, Utils.getResourceString("GUI_COMMON_UNIT_M")); //$NON-NLS-1$ //$NON-NLS-2$
	 	DmiLinkLenBox.add(dmiL50125Panel);
	 	_LenSupp625125 = Utils.createNonEditJTextField(8);
	 	_LenSupp625125.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMIL625125")); //$NON-NLS-1$
	 	JPanel dmiL625125Panel = _labeledTextPanel2("62.5/125uMM Fiber", _LenSupp625125, Utils.getResourceString("GUI_COMMON_UNIT_M")); //$NON-NLS-1$ //$NON-NLS-2$
	 	DmiLinkLenBox.add(dmiL625125Panel);
	 	_LenSuppCopper = Utils.createNonEditJTextField(8);
	 	_LenSuppCopper.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_DMILCopper")); //$NON-NLS-1$
	 	JPanel dmiLCopperPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CFMFF100_LABEL_DMILCopper"), _LenSuppCopper, Utils.getResourceString("GUI_COMMON_UNIT_M")); //$NON-NLS-1$ //$NON-NLS-2$
	 	DmiLinkLenBox.add(dmiLCopperPanel);
	 	JPanel panel = new JPanel();
	 	panel.setLayout(new GridLayout2(2,1,0,0));
	 	panel.add(_dmiTab1a);
	 	panel.add(DmiLinkLenBox);
	 	return panel;
	}
	
	/**
	 * Builds a two-column grid that pairs each of four readings with its alarm group, and places
	 * the intrusion panel underneath; it also assigns every reading, alarm and threshold field
	 * used later.
	 */
	private JPanel getDMIPanel() {
		JPanel fullDmiPanel = new JPanel();
		fullDmiPanel.setLayout(new BoxLayout(fullDmiPanel, BoxLayout.Y_AXIS));
		
		// This local variable shadows the dmiPanel field; the field is set by initComponents to
		// the returned outer panel instead.
		JPanel dmiPanel = new JPanel(new GridLayout2(0,2,0,0));
		dmiPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		dmiPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		
	 	_DmiRxPower1 = Utils.createNonEditJTextField(5);
	 	_DmiRxPower1.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPW")); //$NON-NLS-1$
	 	_DmiRxPower2 = Utils.createNonEditJTextField(5);
	 	_DmiRxPower2.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMIRXPD")); //$NON-NLS-1$
	 	JPanel dmiRxPowerPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXP"),_DmiRxPower1, Utils.getResourceString("GUI_COMMON_UNIT_UW")+"  ", _DmiRxPower2, Utils.getResourceString("GUI_COMMON_UNIT_DBM")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		dmiPanel.add(dmiRxPowerPanel);
	 	JPanel RxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIRXPA")); //$NON-NLS-1$
	 	RxPwrAlarmBox.setLayout(new GridLayout2(1,6,0,0));
	 	RxPwrAlarmBox.setAlignmentX(Component.LEFT_ALIGNMENT);
	 	RxPwrAlarmBox.setAlignmentY(Component.TOP_ALIGNMENT);
	 	// Each box is created with two states; state 1 gets the group colour and state 2 gray, and
	 	// updateUIValues only ever sets these two states.
	 	_RPwrAlNormal = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL")); //$NON-NLS-1$
	 	_RPwrAlNormal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS")); //$NON-NLS-1$
	 	_RPwrAlNormal.setStateColor(1, Color.green);
	 	_RPwrAlNormal.setStateColor(2, Color.gray);
	 	_RPwrAlUnsupp = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP")); //$NON-NLS-1$
	 	_RPwrAlUnsupp.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS")); //$NON-NLS-1$
	 	_RPwrAlUnsupp.setStateColor(1, Color.blue);
	 	_RPwrAlUnsupp.setStateColor(2, Color.gray);
	 	_RPwrAlLoWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN")); //$NON-NLS-1$
	 	_RPwrAlLoWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS")); //$NON-NLS-1$
	 	_RPwrAlLoWarn.setStateColor(1, Color.yellow);
	 	_RPwrAlLoWarn.setStateColor(2, Color.gray);
	 	_RPwrAlHiWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN")); //$NON-NLS-1$
	 	_RPwrAlHiWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS")); //$NON-NLS-1$
	 	_RPwrAlHiWarn.setStateColor(1, Color.yellow);
	 	_RPwrAlHiWarn.setStateColor(2, Color.gray);
	 	_RPwrAlLoAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM")); //$NON-NLS-1$
	 	_RPwrAlLoAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS")); //$NON-NLS-1$
	 	_RPwrAlLoAlrm.setStateColor(1, Color.red);
	 	_RPwrAlLoAlrm.setStateColor(2, Color.gray);
	 	_RPwrAlHiAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM")); //$NON-NLS-1$
	 	_RPwrAlHiAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS")); //$NON-NLS-1$
	 	_RPwrAlHiAlrm.setStateColor(1, Color.red);
	 	_RPwrAlHiAlrm.setStateColor(2, Color.gray);
		// Boxes are added in the order normal, low warn, high warn, low alarm, high alarm,
		// unsupported, so unsupported is last although it is created second.
		RxPwrAlarmBox.add(_RPwrAlNormal);
		RxPwrAlarmBox.add(_RPwrAlLoWarn);
		RxPwrAlarmBox.add(_RPwrAlHiWarn);
		RxPwrAlarmBox.add(_RPwrAlLoAlrm);
		RxPwrAlarmBox.add(_RPwrAlHiAlrm);
		RxPwrAlarmBox.add(_RPwrAlUnsupp);
		dmiPanel.add(RxPwrAlarmBox);	
		
	 	_DmiTempC = Utils.createNonEditJTextField(5);
	 	_DmiTempC.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPC")); //$NON-NLS-1$
	 	_DmiTempF = Utils.createNonEditJTextField(5);
	 	_DmiTempF.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITMPF")); //$NON-NLS-1$
	 	JPanel dmiRxTempPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMP"),_DmiTempC, Utils.getResourceString("GUI_COMMON_UNIT_CEL")+"  ", _DmiTempF, Utils.getResourceString("GUI_COMMON_UNIT_FAH")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		dmiPanel.add(dmiRxTempPanel);
	 	JPanel TempAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITMPA")); //$NON-NLS-1$
	 	TempAlarmBox.setLayout(new GridLayout2(1,6,0,0));
	 	TempAlarmBox.setAlignmentX(Component.LEFT_ALIGNMENT);
	 	TempAlarmBox.setAlignmentY(Component.TOP_ALIGNMENT);
	 	_TempAlNormal = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL")); //$NON-NLS-1$
	 	_TempAlNormal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS")); //$NON-NLS-1$
	 	_TempAlNormal.setStateColor(1, Color.green);
	 	_TempAlNormal.setStateColor(2, Color.gray);
	 	_TempAlUnsupp = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP")); //$NON-NLS-1$
	 	_TempAlUnsupp.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS")); //$NON-NLS-1$
	 	_TempAlUnsupp.setStateColor(1, Color.blue);
	 	_TempAlUnsupp.setStateColor(2, Color.gray);
	 	_TempAlLoWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN")); //$NON-NLS-1$
	 	_TempAlLoWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS")); //$NON-NLS-1$
	 	_TempAlLoWarn.setStateColor(1, Color.yellow);
	 	_TempAlLoWarn.setStateColor(2, Color.gray);
	 	_TempAlHiWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN")); //$NON-NLS-1$
	 	_TempAlHiWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS")); //$NON-NLS-1$
	 	_TempAlHiWarn.setStateColor(1, Color.yellow);
	 	_TempAlHiWarn.setStateColor(2, Color.gray);
	 	_TempAlLoAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM")); //$NON-NLS-1$
	 	_TempAlLoAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS")); //$NON-NLS-1$
	 	_TempAlLoAlrm.setStateColor(1, Color.red);
	 	_TempAlLoAlrm.setStateColor(2, Color.gray);
	 	_TempAlHiAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM")); //$NON-NLS-1$
	 	_TempAlHiAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS")); //$NON-NLS-1$
	 	_TempAlHiAlrm.setStateColor(1, Color.red);
	 	_TempAlHiAlrm.setStateColor(2, Color.gray);
		TempAlarmBox.add(_TempAlNormal);
		TempAlarmBox.add(_TempAlLoWarn);
		TempAlarmBox.add(_TempAlHiWarn);
		TempAlarmBox.add(_TempAlLoAlrm);
		TempAlarmBox.add(_TempAlHiAlrm);
		TempAlarmBox.add(_TempAlUnsupp);	
		dmiPanel.add(TempAlarmBox);
		
		_DmiBiasCurr = Utils.createNonEditJTextField(5);
	 	_DmiBiasCurr.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC")); //$NON-NLS-1$
	 	// Bias current has a single field with a current unit label and no converted second value.
	 	JPanel dmiBiasCurrPanel = _labeledTextPanel2(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIC"), _DmiBiasCurr, Utils.getResourceString("GUI_COMMON_UNIT_UA")); //$NON-NLS-1$ //$NON-NLS-2$
		dmiPanel.add(dmiBiasCurrPanel);
	 	JPanel BiasAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMIBIA")); //$NON-NLS-1$
	 	BiasAlarmBox.setLayout(new GridLayout2(1,6,0,0));
	 	BiasAlarmBox.setAlignmentX(Component.LEFT_ALIGNMENT);
	 	BiasAlarmBox.setAlignmentY(Component.TOP_ALIGNMENT);
	 	_BiasAlNormal = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL")); //$NON-NLS-1$
	 	_BiasAlNormal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS")); //$NON-NLS-1$
	 	_BiasAlNormal.setStateColor(1, Color.green);
	 	_BiasAlNormal.setStateColor(2, Color.gray);
	 	_BiasAlUnsupp = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP")); //$NON-NLS-1$
	 	_BiasAlUnsupp.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS")); //$NON-NLS-1$
	 	_BiasAlUnsupp.setStateColor(1, Color.blue);
	 	_BiasAlUnsupp.setStateColor(2, Color.gray);
	 	_BiasAlLoWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN")); //$NON-NLS-1$
	 	_BiasAlLoWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS")); //$NON-NLS-1$
	 	_BiasAlLoWarn.setStateColor(1, Color.yellow);
	 	_BiasAlLoWarn.setStateColor(2, Color.gray);
	 	_BiasAlHiWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN")); //$NON-NLS-1$
	 	_BiasAlHiWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS")); //$NON-NLS-1$
	 	_BiasAlHiWarn.setStateColor(1, Color.yellow);
	 	_BiasAlHiWarn.setStateColor(2, Color.gray);
	 	_BiasAlLoAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM")); //$NON-NLS-1$
	 	_BiasAlLoAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS")); //$NON-NLS-1$
	 	_BiasAlLoAlrm.setStateColor(1, Color.red);
	 	_BiasAlLoAlrm.setStateColor(2, Color.gray);
	 	_BiasAlHiAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM")); //$NON-NLS-1$
	 	_BiasAlHiAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS")); //$NON-NLS-1$
	 	_BiasAlHiAlrm.setStateColor(1, Color.red);
	 	_BiasAlHiAlrm.setStateColor(2, Color.gray);
		BiasAlarmBox.add(_BiasAlNormal);
		BiasAlarmBox.add(_BiasAlLoWarn);
		BiasAlarmBox.add(_BiasAlHiWarn);
		BiasAlarmBox.add(_BiasAlLoAlrm);
		BiasAlarmBox.add(_BiasAlHiAlrm);
		BiasAlarmBox.add(_BiasAlUnsupp);
		dmiPanel.add(BiasAlarmBox);
		
	 	_DmiTxPower1 = Utils.createNonEditJTextField(5);
	 	_DmiTxPower1.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPW")); //$NON-NLS-1$
	 	_DmiTxPower2 = Utils.createNonEditJTextField(5);
	 	_DmiTxPower2.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DMITXPD")); //$NON-NLS-1$
	 	JPanel dmiTxPowerPanel = _labeledDblTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXP"),_DmiTxPower1, Utils.getResourceString("GUI_COMMON_UNIT_UW")+"  ", _DmiTxPower2, Utils.getResourceString("GUI_COMMON_UNIT_DBM")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		dmiPanel.add(dmiTxPowerPanel);
	 	JPanel TxPwrAlarmBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DMITXPA")); //$NON-NLS-1$
	 	TxPwrAlarmBox.setLayout(new GridLayout2(1,6,0,0));
	 	TxPwrAlarmBox.setAlignmentX(Component.LEFT_ALIGNMENT);
	 	TxPwrAlarmBox.setAlignmentY(Component.TOP_ALIGNMENT);
	 	_TPwrAlNormal = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL")); //$NON-NLS-1$
	 	_TPwrAlNormal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_NORMAL_STATUS")); //$NON-NLS-1$
	 	_TPwrAlNormal.setStateColor(1, Color.green);
	 	_TPwrAlNormal.setStateColor(2, Color.gray);
	 	_TPwrAlUnsupp = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP")); //$NON-NLS-1$
	 	_TPwrAlUnsupp.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_UNSUPP_STATUS")); //$NON-NLS-1$
	 	_TPwrAlUnsupp.setStateColor(1, Color.blue);
	 	_TPwrAlUnsupp.setStateColor(2, Color.gray);
	 	_TPwrAlLoWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN")); //$NON-NLS-1$
	 	_TPwrAlLoWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS")); //$NON-NLS-1$
	 	_TPwrAlLoWarn.setStateColor(1, Color.yellow);
	 	_TPwrAlLoWarn.setStateColor(2, Color.gray);
	 	_TPwrAlHiWarn = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN")); //$NON-NLS-1$
	 	_TPwrAlHiWarn.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIWRN_STATUS")); //$NON-NLS-1$
	 	_TPwrAlHiWarn.setStateColor(1, Color.yellow);
	 	_TPwrAlHiWarn.setStateColor(2, Color.gray);
	 	_TPwrAlLoAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_LOALM")); //$NON-NLS-1$
	 	_TPwrAlLoAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_LOWRN_STATUS")); //$NON-NLS-1$
	 	_TPwrAlLoAlrm.setStateColor(1, Color.red);
	 	_TPwrAlLoAlrm.setStateColor(2, Color.gray);
	 	_TPwrAlHiAlrm = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM")); //$NON-NLS-1$
	 	_TPwrAlHiAlrm.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_HIALM_STATUS")); //$NON-NLS-1$
	 	_TPwrAlHiAlrm.setStateColor(1, Color.red);
	 	_TPwrAlHiAlrm.setStateColor(2, Color.gray);
		TxPwrAlarmBox.add(_TPwrAlNormal);
		TxPwrAlarmBox.add(_TPwrAlLoWarn);
		TxPwrAlarmBox.add(_TPwrAlHiWarn);
		TxPwrAlarmBox.add(_TPwrAlLoAlrm);
		TxPwrAlarmBox.add(_TPwrAlHiAlrm);
		TxPwrAlarmBox.add(_TPwrAlUnsupp);	
		dmiPanel.add(TxPwrAlarmBox);
		
		fullDmiPanel.add(dmiPanel);							//	Add all DMI components at this point
		
		// Kept in a field so doUpdateStatus can toggle it from isIntrus.
		intrusPanel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		intrusPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		intrusPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		BorderedPanel borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTTHR"));
		borderedPanel.setLayout(new BoxLayout(borderedPanel, BoxLayout.X_AXIS));
		borderedPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        // Uses the same resource key as the bordered panel title above, so checkInteger messages
        // name the field by that title.
        lblRxPowInThr = new JLabel(Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTTHR"));

		JPanel RxPowerIntrBox = new JPanel(new GridLayout2(0,1,0,0));
		RxPowerIntrBox.setAlignmentX(Component.LEFT_ALIGNMENT);
		
		JPanel panelRxPowerIntr = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));		
	 	// Created editable, unlike every other text field in this panel; its text is parsed as an
	 	// integer in checkValues and updateMOValues.
	 	_RxPwrIntThrh1 = Utils.createEditableJTextField(5);
	 	_RxPwrIntThrh1.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTTHR")); //$NON-NLS-1$
	 	JPanel panelRxPwrIntThrh1 = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
	 	panelRxPwrIntThrh1.add(_RxPwrIntThrh1);
	 	panelRxPwrIntThrh1.add(new JLabel(Utils.getResourceString("GUI_COMMON_UNIT_UW")+"  ")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		panelRxPowerIntr.add(panelRxPwrIntThrh1);
	 	_RxPwrIntThrh2 = Utils.createNonEditJTextField(5);
	 	_RxPwrIntThrh2.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTTHR")); //$NON-NLS-1$
	 	JPanel panelRxPwrIntThrh2 = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
	 	panelRxPwrIntThrh2.add(_RxPwrIntThrh2);
	 	panelRxPwrIntThrh2.add(new JLabel(Utils.getResourceString("GUI_COMMON_UNIT_DBM"))); //$NON-NLS-1$
		panelRxPowerIntr.add(panelRxPwrIntThrh2);		
		borderedPanel.add(panelRxPowerIntr);
		intrusPanel.add(borderedPanel);
		
		// Set to state 1 (red) by updateUIValues when the Rx power reading is below the threshold.
		_IntrusionDet = new LabeledStateBox(2, Utils.getResourceString("GUI_CFMFF100_LABEL_RXPINTDET")); //$NON-NLS-1$
		_IntrusionDet.setToolTipText(Utils.getResourceString("GUI_CFMFF100_TOOLTIP_RXPINTDET")); //$NON-NLS-1$
		_IntrusionDet.setStateColor(1, Color.red);
		_IntrusionDet.setStateColor(2, Color.gray);
		_IntrusionDet.setAlignmentX(Component.LEFT_ALIGNMENT);
		intrusPanel.add(_IntrusionDet);
		
		fullDmiPanel.add(intrusPanel);						//	Finally, add intrusion components
		return fullDmiPanel;
	}
	
	/**
	 * Lays out a titled border holding the field followed by the unit text label2, left to right.
	 */
	protected JPanel _labeledTextPanel2(String label, JTextField field, String label2) {
		BorderedPanel borderedPanel = new BorderedPanel(label);
		borderedPanel.setLayout(new BoxLayout(borderedPanel, BoxLayout.X_AXIS));
		borderedPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		borderedPanel.add(field);
		JLabel unitLabel = new JLabel(label2);
		borderedPanel.add(unitLabel);
		return borderedPanel;
	}
	 
	/**
	 * label2 is the unit after field1 and label3 the unit after field2; callers append two spaces
	 * to label2 to separate the pair.
	 */
	protected JPanel _labeledDblTextPanel(String label1, JTextField field1, String label2, JTextField field2, String label3) {
		BorderedPanel borderedPanel = new BorderedPanel(label1);
		borderedPanel.setLayout(new BoxLayout(borderedPanel, BoxLayout.X_AXIS));
		borderedPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		borderedPanel.add(field1);
		JLabel unitLabel1 = new JLabel(label2);
		borderedPanel.add(unitLabel1);
		borderedPanel.add(field2);
		JLabel unitLabel2 = new JLabel(label3);
		borderedPanel.add(unitLabel2);
		return borderedPanel;
	}
 
 	/**
 	 * Divides the input by 1000 before taking 10·log10, so 1000 gives 0.0 and 50 gives about
 	 * -13.0103; zero or negative input returns 0, which displays the same as 1000.
 	 */
 	public static double mW_to_dB(double tempMw) {
		double tempDb = 0;
		if (tempMw > 0) {
			tempMw = tempMw / 1000;
			tempDb = (Math.log10(tempMw) * 10);
		} else {
			tempDb = 0;
		}
		return tempDb;
	}
  
	/**
	 * For example, 25.3 gives 25.3·9/5 + 32 = 77.54, and -40 maps to -40.
	 */
	public static double cToF(double tempValue) {
		tempValue = ((tempValue) * 9 / 5) + 32;
        return tempValue;
	}
	
	public static double parseTemperature(double temp) {
		// Tenths of a degree to degrees; non-positive values become 0
		if(temp > 0){
			// For example, 253 gives 25.3.
			temp = temp / (double)10;
		} else{
    		temp = 0;
    	}
		return temp;
	}

    public boolean isXcvr() {
        return isXcvr;
    }

    public boolean isDMI() {
        return isDMI;
    }

    public boolean isIntrus() {
        return isIntrus;
    }

	//////////////////////////MO Listener ///////////////////////////////////

	public void addMOListeners() {
		// The same dmInfo, fixed at construction, is passed to both the add and remove calls, so
		// they stay paired.
		addMOListener(dmInfo);	
	}

	@Override
	public void removeMOListeners() {
		removeMOListener(dmInfo);	
	}

	@Override
	public void updateMOValues() {	
	    if (dmInfo!=null) {
		    // Integer.parseInt throws on non-integer text, so this relies on the text having
		    // passed checkValues; uiChanged is cleared even when dmInfo is null.
		    dmInfo.setRxPwrLvlPreset(Integer.parseInt(_RxPwrIntThrh1.getText()));			
	    }
		uiChanged = false;
	}
	
	/**
	 * Fills fields only for a non-null, non-zero DMI id, the inverse of the message-layout test;
	 * the feature part depends on isXcvr, and the readings, alarms, threshold and intrusion parts
	 * depend on isDMI.
	 */
	@Override
	public void updateUIValues() {
        if ((dmInfo != null) && (dmInfo.getDMIId() != null)
                && (dmInfo.getDMIId().intValue() != 0)) {

			if (isXcvr) { // For Xcvr part
				
				if(dmInfo.getBitRate()!=null) {		//DMI Feature part
		        	long lnBitRateFull = 0;
		        	int iBitRate = dmInfo.getBitRate().intValue();
		        	// The raw rate counts units of 100, so a raw 12 is shown as "1200".
		        	lnBitRateFull = iBitRate * 100;
					_DmiNomBitRate.setText(String.valueOf(lnBitRateFull));
                }
				if(dmInfo.getLaserWavelength()!=null) {
					_DmiFibWaveLen.setText(dmInfo.getLaserWavelength().toString());
				}
				if(dmInfo.getConnectorType()!=null) {
					_DmiConnectorType.setText(getConnectorType(dmInfo.getConnectorType()));
				}
				// Zero means no length is reported and is shown as "N/A"; otherwise the raw value
				// times 100 is shown, so 100 becomes "10000".
				if(dmInfo.getLenFor9x125um100M()!=null) {	
		        	if(dmInfo.getLenFor9x125um100M().intValue()==0) {
		        		_LenSupp9125.setText("N/A");
		        	} else {
		        		int iLen9125 = dmInfo.getLenFor9x125um100M().intValue();
		        		int lnLen9125 = iLen9125 * 100;
		        		_LenSupp9125.setText(String.valueOf(lnLen9125));
		        	}
                }   
				if(dmInfo.getLenFor50x125um10M()!=null) {   
		        	// These two fibre lengths use a factor of 10, so a raw 55 becomes "550".
		        	if(dmInfo.getLenFor50x125um10M().intValue()==0) {
		        		_LenSupp50125.setText("N/A");
		        	} else {
		        		int iLen50125 = dmInfo.getLenFor50x125um10M().intValue();
		        		int lnLen50125 = iLen50125 * 10;
		        		_LenSupp50125.setText(String.valueOf(lnLen50125));
		        	}
                }   
				if(dmInfo.getLenFor625x125um10M()!=null) {   
		        	if(dmInfo.getLenFor625x125um10M().intValue()==0) {
		        		_LenSupp625125.setText("N/A");
		        	} else {
		        		int iLen625125 = dmInfo.getLenFor625x125um10M().intValue();
		        		int lnLen625125 = iLen625125 * 10;
		        		_LenSupp625125.setText(String.valueOf(lnLen625125));
		        	}
                }   
				if(dmInfo.getLenForCopper()!=null) {
		        	if(dmInfo.getLenForCopper().intValue()==0) {
		        		_LenSuppCopper.setText("N/A");
		        	} else {
		        		// The copper length is shown unscaled.
		        		_LenSuppCopper.setText(dmInfo.getLenForCopper().toString());
		        	}
                }  
				if(dmInfo.getDMIId()!=null) {
					// Auto-unboxes the id; for example, 3 gives "SFP" and any value other than 1,
					// 2 or 3 gives the default text.
					_DmiId.setText(getConnetorID(dmInfo.getDMIId()));
				}
			}
			
            if (isDMI) { // For DMI part

                if(dmInfo.getRxPowerLevel()!=null) {		//DMI	
		        	// The integer reading is widened to double, so the field shows "50.0" rather
		        	// than "50"; that text is parsed again for the intrusion check below.
		        	double dmW = dmInfo.getRxPowerLevel().intValue();
					_DmiRxPower1.setText(String.valueOf(dmW));
					double rxDb = mW_to_dB(dmW);
					_DmiRxPower2.setText(resultFormat.format(rxDb));
                }
                if(dmInfo.getTxPowerLevel()!=null) {
		        	double dmW = dmInfo.getTxPowerLevel().intValue();
					_DmiTxPower1.setText(String.valueOf(dmW));
					double txDb = mW_to_dB(dmW);
					_DmiTxPower2.setText(resultFormat.format(txDb));
                }
                if(dmInfo.getTemperature()!=null) { 
                    double dTemp = dmInfo.getTemperature().intValue();
                    // The raw value is in tenths of a degree; unlike parseTemperature, negatives
                    // are kept, so -50 gives -5.0 °C and 23.0 °F, while 253 gives 25.3 °C and
                    // "77.5" °F.
                    dTemp /= 10.0;
                    _DmiTempC.setText(String.valueOf(dTemp));
					double txp = cToF(dTemp);
					_DmiTempF.setText(resultFormatT.format(txp));
                }   
                if(dmInfo.getTxBiasCurrent()!=null) {
					// The bias current is shown exactly as the object's toString, with no scaling.
					_DmiBiasCurr.setText(dmInfo.getTxBiasCurrent().toString());
                }       

				// All 24 boxes are first reset to gray, so a group whose alarm is null, or whose
				// code is not 1, 2, 3, 4, 6 or 7 (for example 5), stays entirely gray.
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
                if(dmInfo.getRxPowerAlarm()!=null) {
                    String dmistat1 = dmInfo.getRxPowerAlarm().toString();
					if(dmistat1.equals("2")) {
						double d = 0;
					}
					// Codes are compared as strings from toString: 1 normal, 2 unsupported, 3 low
					// warning, 4 high warning, 6 low alarm, 7 high alarm.
					if(dmistat1.equals("1")) {
						_RPwrAlNormal.setState("1");
					} else if(dmistat1.equals("2")) {
						_RPwrAlUnsupp.setState("1");
					} else if(dmistat1.equals("3")) {
						_RPwrAlLoWarn.setState("1");
					} else if(dmistat1.equals("4")) {
						_RPwrAlHiWarn.setState("1");
					} else if(dmistat1.equals("6")) {
						_RPwrAlLoAlrm.setState("1");
					} else if(dmistat1.equals("7")) {
						_RPwrAlHiAlrm.setState("1");
					}
                }

                if(dmInfo.getTempAlarm()!=null) {
                    String dmistat2 = dmInfo.getTempAlarm().toString();
					if(dmistat2.equals("1")) {
						_TempAlNormal.setState("1");
					} else if(dmistat2.equals("2")) {
						_TempAlUnsupp.setState("1");
					} else if(dmistat2.equals("3")) {
						_TempAlLoWarn.setState("1");
					} else if(dmistat2.equals("4")) {
						_TempAlHiWarn.setState("1");
					} else if(dmistat2.equals("6")) {
						_TempAlLoAlrm.setState("1");
					} else if(dmistat2.equals("7")) {
						_TempAlHiAlrm.setState("1");
					}
                }
				 
                if(dmInfo.getTxBiasAlarm()!=null) {
                    String dmistat3 = dmInfo.getTxBiasAlarm().toString();
					if(dmistat3.equals("1")) {
						_BiasAlNormal.setState("1");
					} else if(dmistat3.equals("2")) {
						_BiasAlUnsupp.setState("1");
					} else if(dmistat3.equals("3")) {
						_BiasAlLoWarn.setState("1");
					} else if(dmistat3.equals("4")) {
						_BiasAlHiWarn.setState("1");
					} else if(dmistat3.equals("6")) {
						_BiasAlLoAlrm.setState("1");
					} else if(dmistat3.equals("7")) {
						_BiasAlHiAlrm.setState("1");
					}
                }
				 
                if(dmInfo.getTxPowerAlarm()!=null) {
                    String dmistat4 = dmInfo.getTxPowerAlarm().toString();
					if(dmistat4.equals("1")) {
						_TPwrAlNormal.setState("1");
					} else if(dmistat4.equals("2")) {
						_TPwrAlUnsupp.setState("1");
					} else if(dmistat4.equals("3")) {
						_TPwrAlLoWarn.setState("1");
					} else if(dmistat4.equals("4")) {
						_TPwrAlHiWarn.setState("1");
					} else if(dmistat4.equals("6")) {
						_TPwrAlLoAlrm.setState("1");
					} else if(dmistat4.equals("7")) {
						_TPwrAlHiAlrm.setState("1");
					}
				}
				
                if(dmInfo.getRxPwrLvlPreset()!=null) {		
		        	double dmW = dmInfo.getRxPwrLvlPreset().intValue();
					// This stores the threshold as integer text, for example "50". The comparison
					// below reads the field back.
					_RxPwrIntThrh1.setText(String.valueOf((int) dmW));
					double rxDb = mW_to_dB(dmW);
					_RxPwrIntThrh2.setText(resultFormat.format(rxDb));
                }
				
				// Reset to gray first, so the indicator is lit only while the current reading is
				// below the threshold.
				_IntrusionDet.setState("2");
				
    			// Reads the displayed text rather than dmInfo; when the Rx reading was null, the
    			// field keeps its earlier text, and empty text counts as 0.
    			String dmistat = _DmiRxPower1.getText();
                // Convert string to double.
                double rxp;
    		    if (dmistat.equals("")){
    		        rxp=0; 
    		    } else {
    		        rxp = Double.parseDouble(dmistat);
    		    }
    			dmistat = _RxPwrIntThrh1.getText();
                double inTrD;
    		    if (dmistat.equals("")){
    		    	inTrD=0; 
    		    } else {
    		    	inTrD = Double.parseDouble(dmistat);
    		    }
				
				// The test is strictly less-than: a reading of 40.0 with a threshold of 50 lights
				// the indicator, but a reading equal to the threshold does not.
				if(rxp < inTrD) {							
					_IntrusionDet.setState("1");
				}
			}
		}		
		// Cleared even when the guard skipped every update.
		uiChanged = false;
	}
	
	/**
	 * Maps ids 1 to 3 to module names; every other id, including 0 and negatives, returns the
	 * unknown text.
	 */
	public static String getConnetorID(int ID) {
		String DMIID = null;
		switch(ID) {
			case 1:		DMIID = "GBIC";
						break;
			case 2:		DMIID = "Module/connector soldered to motherboard";
						break;
			case 3:		DMIID = "SFP";
						break;
			
			default:	DMIID = "Unkown or unspecified";
						break;
			}
		return DMIID;
	}
	
	  /**
	   * The range checks run before the switch, so 12 to 31 give "Reserved" and 129 to 255 give
	   * "Vendor specific"; 128 is excluded from that range so that it reaches the "ST" case.
	   * Values covered by neither, such as 40, a negative number or anything above 255, return an
	   * empty string; 7 returns "LC".
	   */
	  protected String getConnectorType(int connectorType) {
	      if ((connectorType >= 12) && (connectorType <= 31)) {
	    	  return "Reserved";
		  }
	      if ((connectorType > 128) && (connectorType <= 255)) {
		      return "Vendor specific";
		  }
		  
	      switch (connectorType) {
		      case 0:
			    return  "Unknown/unspecified";       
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

} // end of class
