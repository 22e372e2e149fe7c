/*
 * Builds a Swing tab that shows the status of one channel port and edits its settings and those of
 * its in-band object. The constructor finds the port and card from the channel object, then lays
 * out the controls and registers them as editable. It then attaches listeners to the channel, port
 * and in-band objects and loads their values through updateUIValues. updateUIValues copies model
 * values into the controls and sets what is visible or enabled from the card's mode, its read-only
 * flags and loc_rmt. updateMOValues writes the edited controls back to the channel and in-band
 * objects. Both methods call updateInbandCtlrs, which shows or hides the in-band code panels from
 * the stored loopback and FAC values.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef120;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef120InBand;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef120Port;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef120PortT1E1;
import com.soldarex.focalpoint.ui.AbstractUI;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.ui.utils.FPTabbedPane;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PortC4tef120T1E1UI extends AbstractUI {
	
	private static final Log log = LogFactory.getLog(PortC4tef120T1E1UI.class);
	
	/**
	 * Shows the connector description with RJ-45 replaced by RJ-48. It is not registered as
	 * editable, so updateMOValues never reads it back.
	 */
	private JTextField mediaConnTxt = AppUtils.createConnectorDescrField();
	
	
	private JLabel lblLinkStatus = new JLabel();
	private JLabel lblConfigMode = new JLabel();
	/**
	 * Shown in place of cobLineSettingCB when the card's T1E1 mode is 1, and hidden otherwise.
	 */
	private JLabel lblE1 = new JLabel();
	
	
	// Status group
	private LabeledStateBox _AisStatus;
	private LabeledStateBox _AisFStatus;
	private LabeledStateBox _EquStatus;
	private LabeledStateBox _LineDriver;
	private LabeledStateBox _QRSSDet;

	// Config Group
	private FPComboBox qrss_prbsCB = new FPComboBox(new String[] { Utils.getResourceString("GUI_CFMFF100_RADIO_ENABLED"),
			Utils.getResourceString("GUI_CFMFF100_RADIO_DISABLED") });
	
	private FPComboBox tdmToFibCB = new FPComboBox(new String[] { Utils.getResourceString("GUI_CFMFF100_RADIO_ENABLED"),
			Utils.getResourceString("GUI_CFMFF100_RADIO_DISABLED") });
	
	private FPComboBox tdmToTpLoopback = new FPComboBox(new String[] { Utils.getResourceString("GUI_CFMFF100_RADIO_ENABLED"),
			Utils.getResourceString("GUI_CFMFF100_RADIO_DISABLED") });
	
	/**
	 * In the two in-band loopback combos Disabled comes before Enabled, the reverse of the other
	 * on/off combos. updateInbandCtlrs treats a stored in-band loopback value of 2 as the case
	 * that shows the in-band panels.
	 */
	private FPComboBox inbandLoopbackTDMtoFibCB = new FPComboBox(new String[] { Utils.getResourceString("GUI_CFMFF100_RADIO_DISABLED"),
			Utils.getResourceString("GUI_CFMFF100_RADIO_ENABLED") });

	private FPComboBox inbandLoopbackTDMtoTPCB = new FPComboBox(new String[] { Utils.getResourceString("GUI_CFMFF100_RADIO_DISABLED"),
			Utils.getResourceString("GUI_CFMFF100_RADIO_ENABLED") });

	private FPComboBox aisOnTPCB = new FPComboBox(new String[] { Utils.getResourceString("GUI_CFMFF100_RADIO_ENABLED"),
			Utils.getResourceString("GUI_CFMFF100_RADIO_DISABLED") });

	
	/**
	 * Each label's bracketed number matches its 1-based position in the array. Blank entries fill
	 * positions 1, 2 and 13.
	 */
	private FPComboBox cobLineSettingCB = new FPComboBox(new String[] { "", "", 
			"DS1 -22.5dB LBO(3)",
			"DS1 -15dB LBO(4)",
			"DS1 -7.5dB LBO(5)",
			"DS1 0dB LBO(6)",
			"J1, 0-655 Ft.(7)",
			"DSX-1 533-655 Ft.(8)",
			"DSX-1 399-533 Ft.(9)",
			"DSX-1 266-399 Ft.(10)",
			"DSX-1 133-266 Ft.(11)",
			"DSX-1 0-133 Ft.(12)", "" });

	/**
	 * As with the line setting list, each bracketed number matches the label's 1-based position.
	 * The blank entry is position 3.
	 */
	private FPComboBox cobLineCodingCB = new FPComboBox(new String[] { 
			"B8ZS/HDB3 (1)",
			"AMI (2)", "" });

	
	/**
	 * The FACU(4) entry is the fourth position. updateInbandCtlrs shows the bit and code panels
	 * only when the stored FAC value is 4.
	 */
	private FPComboBox selFacTypeCB = new FPComboBox(new String[] { 
			"FAC(1)",
			"FAC(2)", 
			"FAC(3)",
			"FACU(4)",
			"" });
	
	private FPComboBox selActBitsCB = new FPComboBox(new String[] { 
			"5-Bit(1)",
			"6-Bit(2)", 
			"7-Bit(3)",
			"8-Bit(4)"
			  });

	private FPComboBox selDeactBitsCB = new FPComboBox(new String[] { 
			"5-Bit(1)",
			"6-Bit(2)", 
			"7-Bit(3)",
			"8-Bit(4)"
			  });

	
	/**
	 * Free text up to the field's 8 columns. updateMOValues passes it to the in-band object
	 * unchanged.
	 */
	private JTextField iBUPBitCode = Utils.createEditableJTextField(8);
	private JTextField iBDNBitCode = Utils.createEditableJTextField(8);

	/**
	 * These five bordered panels are fields, not locals, because updateInbandCtlrs toggles their
	 * visibility after layout.
	 */
	private JPanel setFacBP = new BorderedPanel(Utils.getResourceString("GUI_C4TEF120_SEL_FAC"));
	private JPanel actBitsBP = new BorderedPanel(Utils.getResourceString("GUI_C4TEF120_SEL_ACT_BITS"));
	private JPanel deactBitsBP = new BorderedPanel(Utils.getResourceString("GUI_C4TEF120_SEL_DEACT_BITS"));
	private JPanel iBUPBitCodeBP = new BorderedPanel(Utils.getResourceString("GUI_C4TEF120_USER_UP_BITS"));
	private JPanel iBDNBitCodeBP = new BorderedPanel(Utils.getResourceString("GUI_C4TEF120_USER_DN_BITS"));



	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private JPanel mainPanel;

	private MC4tef120 card;
	private PC4tef120Port port;
	private PC4tef120PortT1E1 e1t1Port;
	private PC4tef120InBand inBand;

	/**
	 * Selects which flags apply. A value of 1 uses the card's local read-only and hardware-mode
	 * flags, and any other value uses the remote read-only flag. Only 3 and 4 also use the remote
	 * hardware-mode flag.
	 */
	private int loc_rmt;
	
	/**
	 * Expected to be 1 to 4. It picks the tab title and the description suffix, and any other
	 * value leaves both empty.
	 */
	private int chanIdx;

	
	/**
	 * The fields must be assigned before initComponents, because the tab title reads chanIdx and
	 * addMOListeners reads e1t1Port, port and inBand. updateUIValues then needs the controls that
	 * initComponents has built.
	 */
	public PortC4tef120T1E1UI(PC4tef120PortT1E1 e1t1Port, int chanIdx, int loc_rmt) {
		this.e1t1Port = e1t1Port;
		this.port = e1t1Port.getParent();
		this.card = this.port.getParent();
		this.inBand = e1t1Port.getInBand();
		this.chanIdx = chanIdx;
		this.loc_rmt = loc_rmt;

		initComponents();

		updateUIValues();
	}

	private void initComponents() {
		this.setLayout(new java.awt.BorderLayout());

		this.add(tabbedPane, BorderLayout.CENTER);
		mainPanel = getMainPanel();
		
		String tabTitle = "";
		// A chanIdx outside 1 to 4 matches no case, so the tab is added with an empty title.
		switch(chanIdx) {
		case 1:
			tabTitle = Utils.getResourceString("GUI_C4TEF120_T1E1")+" 1";
			break;
		case 2:
			tabTitle = Utils.getResourceString("GUI_C4TEF120_T1E1")+" 2";
			break;
		case 3:
			tabTitle = Utils.getResourceString("GUI_C4TEF120_T1E1")+" 3";
			break;
		case 4:
			tabTitle = Utils.getResourceString("GUI_C4TEF120_T1E1")+" 4";
			break;
		}
		this.tabbedPane.addTab(tabTitle, mainPanel);

		registerEditableComponents();
		addMOListeners();
	}

	/**
	 * Stacks fixed-height rows top to bottom: connector and link, then status boxes beside the
	 * on/off combos, then line setting, coding and FAC, then the in-band bit controls, then the
	 * config mode. The inherited notPriMgmtModPanel and buttonPanel come last, below a vertical
	 * glue that takes up the spare height.
	 */
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));

    	JPanel panel0;
        JPanel borderedPanel = null;
        
        panel0 = Utils.createFixedHeightJPanel();
        panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5,0));
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_MEDIA_CONN"));
        mediaConnTxt.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_NETWORK_CONN"));
        borderedPanel.add(mediaConnTxt);
        panel0.add(borderedPanel);
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"));
        lblLinkStatus.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_LINK_IND_STATUS"));
        borderedPanel.add(lblLinkStatus);
        panel0.add(borderedPanel);
        mainPanel.add(panel0);

        JPanel panel1 = Utils.createFixedHeightJPanel();
        panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5,0));

 		// Each status box has colours set for states 1 to 3. updateUIValues passes the raw status
 		// table values straight to setState.
 		_AisStatus = new LabeledStateBox(3, Utils.getResourceString("GUI_C4TEF120_LABEL_AISSTAT"),
				1);
		_AisStatus.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_AISSTAT"));
		_AisStatus.setStateColor(1, Color.RED);
		_AisStatus.setStateColor(2, Color.GRAY);
		_AisStatus.setStateColor(3, Color.GRAY);

		_AisFStatus = new LabeledStateBox(3, Utils.getResourceString("GUI_C4TEF120_LABEL_FAISSTAT"),
				1);
		_AisFStatus.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_AISSTAT"));
		_AisFStatus.setStateColor(1, Color.RED);
		_AisFStatus.setStateColor(2, Color.GRAY);
		_AisFStatus.setStateColor(3, Color.GRAY);

		_EquStatus = new LabeledStateBox(3, Utils.getResourceString("GUI_C4TEF100_LABEL_EQUSTAT"),
				1);
		_EquStatus.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_EQUSTAT"));
		_EquStatus.setStateColor(1, Color.GREEN);
		_EquStatus.setStateColor(2, Color.RED);
		_EquStatus.setStateColor(3, Color.GRAY);

		_LineDriver = new LabeledStateBox(3, Utils.getResourceString("GUI_C4TEF100_LABEL_LINEDRVR"),
				1);
		_LineDriver.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LINEDRVR"));
		_LineDriver.setStateColor(1, Color.GRAY);
		_LineDriver.setStateColor(2, Color.RED);
		_LineDriver.setStateColor(3, Color.GRAY);

		_QRSSDet = new LabeledStateBox(3, Utils.getResourceString("GUI_C4TEF100_LABEL_QRSSD"),
				1);
		_QRSSDet.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_QRSSD"));
		_QRSSDet.setStateColor(1, Color.YELLOW);
		_QRSSDet.setStateColor(2, Color.GRAY);
		_QRSSDet.setStateColor(3, Color.GRAY);

		
		// The grid has zero rows and one column, so the five status boxes stack in one column in
		// the order added here.
		JPanel panelStatus = new JPanel(new GridLayout2(0, 1, 0, 0));
		panelStatus.add(_AisStatus);
		panelStatus.add(_AisFStatus);
		panelStatus.add(_QRSSDet);
		panelStatus.add(_EquStatus);
		panelStatus.add(_LineDriver);

		panel1.add(panelStatus);
		
        // The grid has three columns, so the six combos fill two rows of three.
        JPanel panelConfig = new JPanel(new GridLayout2(0, 3, 0, 0));
        
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF120_QRSS"));
        borderedPanel.add(qrss_prbsCB);
        panelConfig.add(borderedPanel);

        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF120_ANALOG_LB"));
        borderedPanel.add(tdmToFibCB);
        panelConfig.add(borderedPanel);
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF120_TDM_LB"));
        borderedPanel.add(tdmToTpLoopback);
        panelConfig.add(borderedPanel);
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF120_AIS_TP_LOS"));
        borderedPanel.add(aisOnTPCB);
        panelConfig.add(borderedPanel);

        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF120_IB_LB_FIBER"));
        borderedPanel.add(inbandLoopbackTDMtoFibCB);
        panelConfig.add(borderedPanel);
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF120_IB_LB_COPPER"));
        borderedPanel.add(inbandLoopbackTDMtoTPCB);
        panelConfig.add(borderedPanel);

        panel1.add(panelConfig);
        
        mainPanel.add(panel1);

        
        panel0 = Utils.createFixedHeightJPanel();
        panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5,0));
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LINESET"));
        this.cobLineSettingCB.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LINESET"));
        borderedPanel.add(cobLineSettingCB);
        // This label and cobLineSettingCB share one bordered panel. updateUIValues keeps exactly
        // one of them visible.
        this.lblE1.setText("E1 120 0hm");
        borderedPanel.add(lblE1);
        panel0.add(borderedPanel);
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LINECODE"));
        this.cobLineCodingCB.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LINECODE"));
        borderedPanel.add(cobLineCodingCB);
        panel0.add(borderedPanel);

        this.selFacTypeCB.setToolTipText(Utils.getResourceString("GUI_C4TEF120_SEL_FAC"));
        setFacBP.add(selFacTypeCB);
        panel0.add(setFacBP);
        
        mainPanel.add(panel0);
        


        panel0 = Utils.createFixedHeightJPanel();
        panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5,0));

        this.selActBitsCB.setToolTipText(Utils.getResourceString("GUI_C4TEF120_TOOLTIP_SEL_ACT_BITS"));
        actBitsBP.add(selActBitsCB);
        panel0.add(actBitsBP);

        this.selDeactBitsCB.setToolTipText(Utils.getResourceString("GUI_C4TEF120_TOOLTIP_SEL_DEACT_BITS"));
        deactBitsBP.add(selDeactBitsCB);
        panel0.add(deactBitsBP);

        this.iBUPBitCode.setToolTipText(Utils.getResourceString("GUI_C4TEF120_TOOLTIP_USER_UP_BITS"));
        iBUPBitCodeBP.add(iBUPBitCode);
        panel0.add(iBUPBitCodeBP);

        this.iBDNBitCode.setToolTipText(Utils.getResourceString("GUI_C4TEF120_TOOLTIP_USER_DN_BITS"));
        iBDNBitCodeBP.add(iBDNBitCode);
        panel0.add(iBDNBitCodeBP);

        mainPanel.add(panel0);
        

        panel0 = Utils.createFixedHeightJPanel();
        panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5,0));
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_CONFIGURATION_MODE"));
        borderedPanel.add(lblConfigMode);
        panel0.add(borderedPanel);
        mainPanel.add(panel0);
		
		mainPanel.add(notPriMgmtModPanel);

		mainPanel.add(Box.createVerticalGlue());
		mainPanel.add(buttonPanel);

        return mainPanel;
	}

	/**
	 * Opens the help page named by the card model in lower case plus ".html".
	 */
	@Override
	protected void startHelpViewer() {
		Utils.startHelpViewer(card.getModel().toLowerCase() + ".html");
	}

    @Override
    public void updateUIValues() {
    	if(e1t1Port != null) {
    		mediaConnTxt.setText(this.RJ45_RJ48(CpsConnector.getConnectorDescr(port.getConnectorTbl().intValue())));
    		
    		// Any link value other than 1 is shown as down.
    		int link = e1t1Port.getParent().getLinkTbl();
    		if(link == 1) { // 1 == link up
    	    	lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP"));
    		}
    		else {
    	    	lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN"));
    		}

    		this._AisStatus.setState(this.e1t1Port.getAisStatTbl().intValue());
    		this._AisFStatus.setState(this.e1t1Port.getAisFStatTbl().intValue());
    		this._QRSSDet.setState(this.e1t1Port.getQrssPrbsStatTbl().intValue());
    		this._EquStatus.setState(this.e1t1Port.getRxEqualizerStatTbl().intValue());
    		this._LineDriver.setState(this.e1t1Port.getLineDriverTbl().intValue());
    		
    		this.qrss_prbsCB.setSelectedValue(this.e1t1Port.getQrssPrbsCfgTbl());
    		this.tdmToFibCB.setSelectedValue(this.e1t1Port.getTDMtoFibLoopBackTb());
    		this.tdmToTpLoopback.setSelectedValue(this.e1t1Port.getTDMtoTPLoopBackTbl());

    		this.selFacTypeCB.setSelectedValue(this.inBand.getFACTbl());
    		this.selActBitsCB.setSelectedValue(this.inBand.getUBitsTbl());
    		this.selDeactBitsCB.setSelectedValue(this.inBand.getUBitsDactTbl());
    		this.iBUPBitCode.setText(this.inBand.getUPBitCodeTbl());
    		this.iBDNBitCode.setText(this.inBand.getDNBitCodeTbl());

    		
    		this.inbandLoopbackTDMtoFibCB.setSelectedValue(this.inBand.getTDMibToFibLoopBackTbl());
    		this.inbandLoopbackTDMtoTPCB.setSelectedValue(this.inBand.getTDMibToTPLoopBackTbl());
    		
    		this.aisOnTPCB.setSelectedValue(this.e1t1Port.getAIStoTPTbl());
    		
    		// In T1E1 mode 1 the line setting combo is hidden and not loaded, so it keeps whatever
    		// it last held.
    		if(this.card.getT1E1Mode().intValue() == 1) {
    			this.cobLineSettingCB.setVisible(false);
    			this.lblE1.setVisible(true);
    		}
    		else {
    			this.cobLineSettingCB.setVisible(true);
    			this.lblE1.setVisible(false);
        		this.cobLineSettingCB.setSelectedValue(this.e1t1Port.getLineSettingTbl());
    		}

    		// An encoding above 2 has no own entry in the combo. It is shown as position 1, and
    		// the combo is disabled further down. For example, encoding 3 shows "B8ZS/HDB3 (1)",
    		// and updateMOValues then skips the write because 3 is not below 3.
    		if(this.e1t1Port.getEncodingTbl().intValue() > 2) {
    			this.cobLineCodingCB.setSelectedValue(1);
    		}
    		else {
        		this.cobLineCodingCB.setSelectedValue(this.e1t1Port.getEncodingTbl());
    		}

    		// Runs after the in-band values are loaded, but reads the in-band object itself rather
    		// than the combos.
    		updateInbandCtlrs();

    		
    		// With loc_rmt 1 only isReadOnly matters, and with any other loc_rmt only
    		// isRmtReadOnly. For example, loc_rmt 3 on a card that is locally read-only but not
    		// remotely read-only stays editable.
    		if (loc_rmt==1 && card.isReadOnly() || 
    				loc_rmt!=1 && card.isRmtReadOnly()) {
    			qrss_prbsCB.setEnabled(false);
    			tdmToFibCB.setEnabled(false);
    			tdmToTpLoopback.setEnabled(false);

    			inbandLoopbackTDMtoFibCB.setEnabled(false);
    			inbandLoopbackTDMtoTPCB.setEnabled(false);
    			
    			aisOnTPCB.setEnabled(false);
    			cobLineSettingCB.setEnabled(false);
    			cobLineCodingCB.setEnabled(false);
    			
    			selFacTypeCB.setEnabled(false);
    			selActBitsCB.setEnabled(false);
    			selDeactBitsCB.setEnabled(false);
    			iBUPBitCodeBP.setEnabled(false);
    			iBDNBitCodeBP.setEnabled(false);
    			
    			btnSave.setEnabled(false);
    		}
    		else {
    			qrss_prbsCB.setEnabled(true);
    			tdmToFibCB.setEnabled(true);
    			tdmToTpLoopback.setEnabled(true);

    			inbandLoopbackTDMtoFibCB.setEnabled(true);
    			inbandLoopbackTDMtoTPCB.setEnabled(true);

    			aisOnTPCB.setEnabled(true);
    			cobLineSettingCB.setEnabled(true);
    			// Even when the card is writable, the line coding combo stays disabled while the
    			// stored encoding is above 2, which matches the guard in updateMOValues.
    			if(this.e1t1Port.getEncodingTbl().intValue() > 2)
    				cobLineCodingCB.setEnabled(false);
    			else
    				cobLineCodingCB.setEnabled(true);
    			
    			selFacTypeCB.setEnabled(true);
    			selActBitsCB.setEnabled(true);
    			selDeactBitsCB.setEnabled(true);
    			iBUPBitCodeBP.setEnabled(true);
    			iBDNBitCodeBP.setEnabled(true);
    			
    			btnSave.setEnabled(true);
    		}

    		// loc_rmt 2, or any value other than 1, 3 and 4, always shows software mode, whatever
    		// the card's hardware flags are.
    		if ((loc_rmt==1 && card.isHardwareMode()) ||
    				(loc_rmt==3 && card.isRmtHardwareMode()) ||
    				(loc_rmt==4 && card.isRmtHardwareMode())
    				) {
    			lblConfigMode.setText(Utils.getResourceString("GUI_COMMON_LABEL_CONFIGMODE_HARDWARE"));
    		}
    		else {
    			lblConfigMode.setText(Utils.getResourceString("GUI_COMMON_LABEL_CONFIGMODE_SOFTWARE"));
    		}

    		// The inherited notPriMgmtModPanel is shown only when the card's stack is not primary.
    		if(!this.card.getParentChassis().getParentStack().isPrimary()) {
    			this.notPriMgmtModPanel.setVisible(true);
    		}
    		else
    			this.notPriMgmtModPanel.setVisible(false);

    	}
    	// The inherited uiChanged flag is cleared after loading, so the values just written into
    	// the controls start out unchanged.
    	uiChanged=false;
	}
    
    /**
     * Hides all five in-band panels unless either in-band loopback value is 2. When one is 2, the
     * FAC panel shows, and the bit and code panels show only for FAC 4. For example, fiber
     * loopback 2, copper loopback 1 and FAC 3 leave only the FAC panel visible.
     */
    private void updateInbandCtlrs() {
		if(this.inBand.getTDMibToFibLoopBackTbl().intValue() != 2 && this.inBand.getTDMibToTPLoopBackTbl().intValue() != 2) {
			this.setFacBP.setVisible(false);
			this.actBitsBP.setVisible(false);
			this.deactBitsBP.setVisible(false);
			this.iBUPBitCodeBP.setVisible(false);
			this.iBDNBitCodeBP.setVisible(false);
		}
		else {
			this.setFacBP.setVisible(true);
			
			if(this.inBand.getFACTbl().intValue() == 4) { // FACU(4)
				this.actBitsBP.setVisible(true);
				this.deactBitsBP.setVisible(true);
				this.iBUPBitCodeBP.setVisible(true);
				this.iBDNBitCodeBP.setVisible(true);
			}
			else {
				this.actBitsBP.setVisible(false);
				this.deactBitsBP.setVisible(false);
				this.iBUPBitCodeBP.setVisible(false);
				this.iBDNBitCodeBP.setVisible(false);
			}
		}

    }
    
    /**
     * A null description passes through as null. Otherwise every occurrence of "RJ-45" is
     * replaced, and since the hyphen is outside a character class, the pattern matches literally.
     */
    private String RJ45_RJ48(String connDesc) {
    	if(connDesc == null)
    		return null;
    	else
    		return connDesc.replaceAll("RJ-45", "RJ-48");
    }

	/**
	 * Registers the thirteen controls that updateMOValues reads back. It is the same set that
	 * updateUIValues enables or disables by read-only state.
	 */
	private void registerEditableComponents() {
    	registerEditableComponent(qrss_prbsCB);
		registerEditableComponent(tdmToFibCB);
		registerEditableComponent(tdmToTpLoopback);

		registerEditableComponent(inbandLoopbackTDMtoFibCB);
		registerEditableComponent(inbandLoopbackTDMtoTPCB);
		
		registerEditableComponent(aisOnTPCB);
		registerEditableComponent(cobLineSettingCB);
		registerEditableComponent(cobLineCodingCB);
		
		registerEditableComponent(this.selFacTypeCB);
		registerEditableComponent(this.selActBitsCB);
		registerEditableComponent(this.selDeactBitsCB);
		registerEditableComponent(this.iBUPBitCode);
		registerEditableComponent(this.iBDNBitCode);
    }
    
	@Override
    public void updateMOValues() {
		// Writes to the channel and in-band objects only. The port and card are read for display
		// but never written here.
		if(e1t1Port != null) {	
			this.e1t1Port.setQrssPrbsCfgTbl(qrss_prbsCB.getSelectedValue());
			this.e1t1Port.setTDMtoFibLoopBackTb(tdmToFibCB.getSelectedValue());
			this.e1t1Port.setTDMtoTPLoopBackTbl(tdmToTpLoopback.getSelectedValue());

			this.inBand.setTDMibToFibLoopBackTbl(inbandLoopbackTDMtoFibCB.getSelectedValue());
			this.inBand.setTDMibToTPLoopBackTbl(inbandLoopbackTDMtoTPCB.getSelectedValue());

			this.e1t1Port.setAIStoTPTbl(aisOnTPCB.getSelectedValue());

			this.inBand.setFACTbl(this.selFacTypeCB.getSelectedValue());
			this.inBand.setUBitsTbl(this.selActBitsCB.getSelectedValue());
			this.inBand.setUBitsDactTbl(this.selDeactBitsCB.getSelectedValue());
			this.inBand.setUPBitCodeTbl(this.iBUPBitCode.getText());
			this.inBand.setDNBitCodeTbl(this.iBDNBitCode.getText());
			

			// The line setting is written only outside mode 1; in mode 1 the combo is hidden and
			// is not loaded from the device, so the stored value is kept.
			if(this.card.getT1E1Mode().intValue() != 1)
				this.e1t1Port.setLineSettingTbl(cobLineSettingCB.getSelectedValue());
			
    		// The stored encoding is checked before any write, so a value above 2 is left
    		// untouched and never replaced by the combo's position.
    		if(this.e1t1Port.getEncodingTbl().intValue() < 3) 
    			this.e1t1Port.setEncodingTbl(cobLineCodingCB.getSelectedValue());
			
			// Called after the in-band setters, so the panels follow the loopback and FAC values
			// just saved rather than the values loaded earlier.
			updateInbandCtlrs();
		}
        uiChanged=false;
    }
    
	/**
	 * Listens to the channel, its port and the in-band object. The card is only read, during
	 * updateUIValues.
	 */
	public void addMOListeners() {
    	addMOListener(e1t1Port);
    	addMOListener(port);
    	addMOListener(inBand);
		}

	@Override
	public String getDescription() {
		// The title shows the connector label for the channel index
		String tabTitle = "";
		switch(chanIdx) {
		case 1:
			tabTitle = Utils.getResourceString("GUI_COMMON_GROUP_T1_CH1_CONN");
			break;
		case 2:
			tabTitle = Utils.getResourceString("GUI_COMMON_GROUP_T1_CH2_CONN");
			break;
		case 3:
			tabTitle = Utils.getResourceString("GUI_COMMON_GROUP_T1_CH3_CONN");
			break;
		case 4:
			tabTitle = Utils.getResourceString("GUI_COMMON_GROUP_T1_CH4_CONN");
			break;
		}
		// Joins the card's long model, the port label and the channel's connector label with
		// DESC_CARD_SEPARATOR. A chanIdx outside 1 to 4 leaves the last part empty.
		return card.getLongModel() +DESC_CARD_SEPARATOR
				+ Utils.getResourceString("GUI_COMMON_LABEL_PORT") + DESC_CARD_SEPARATOR 
				+ tabTitle;
	}
}
