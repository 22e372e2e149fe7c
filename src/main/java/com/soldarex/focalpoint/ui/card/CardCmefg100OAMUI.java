/*
 * Builds a Swing tab that shows the OAM state of a Cmefg100 card for either the local device
 * (loc_rmt 1) or the remote peer (loc_rmt 2), and lets the user edit one value in each mode. The
 * constructor stores the card and the mode, lays out the panels with initComponents, then
 * registers the single editable control for that mode. updateUIValues copies the card's PM objects
 * into labels and read-only fields, and updateMOValues writes back only the edited value.
 * addMOListeners subscribes to the objects those two methods read. In local mode the admin control
 * flips a CardLayout between the info grid and an empty panel through switchCard.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.converter.mefg.MCmefg100;
import com.soldarex.focalpoint.mo.converter.mefg.PMefgLocOam;
import com.soldarex.focalpoint.mo.converter.mefg.PMefgRmtOam;
import com.soldarex.focalpoint.mo.converter.mefg.PMefgSummary;
import com.soldarex.focalpoint.ui.DetailUI;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class represents the UI panels used for the Cmefg100 OAM tab
 * */
public class CardCmefg100OAMUI extends CardAbstractUI {
	private static final Log log = LogFactory.getLog(CardCmefg100OAMUI.class);

	/**
	 * Names of the two cards in oamCardPanel; initComponents adds the cards under these keys and
	 * switchCard shows them by the same keys, so both places must use these strings.
	 */
	private static final String CARD_OAM_CONTROL_ENABLE          = "CARD_OAM_CONTROL_ENABLE";
	private static final String CARD_OAM_CONTROL_DISABLE         = "CARD_OAM_CONTROL_DISABLE";
	/**
	 * Looked up once when the class loads; these three strings are the items of cobRemoteLoopback,
	 * and the DLP string is its default selection.
	 */
	private static final String CMEFG100_OAM_OLP = Utils.getResourceString("GUI_CMEFG100_OAM_OLP");
	private static final String CMEFG100_OAM_ALP = Utils.getResourceString("GUI_CMEFG100_OAM_ALP");
	private static final String CMEFG100_OAM_DLP = Utils.getResourceString("GUI_CMEFG100_OAM_DLP");
	
	/**
	 * Local-mode control: both its enable and disable actions call switchCard, its value is loaded
	 * from and written to the summary's OAM admin control, and it is registered as editable only
	 * when loc_rmt is 1.
	 */
	private EnableDisablePanel edpLocAdminControl = new EnableDisablePanel(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_LAC_ENA"), Utils.getResourceString("GUI_CMEFG100_TOOLTIP_LAC_DIS"));

	/**
	 * Each status label shows DetailUI.STR_ENABLE when its PM value is 1 and STR_DISABLE
	 * otherwise; lblOperStatus and lblRmtLoopback are placed in the grid only in local mode.
	 */
	private JLabel lblActiveMode = new JLabel();
	private JLabel lblCriticalEvent = new JLabel();
	private JLabel lblLastGasp = new JLabel();
	private JLabel lblLinkEvents = new JLabel();
	private JLabel lblLinkFault = new JLabel();
	private JLabel lblLocDTEDisc = new JLabel();
	private JLabel lblRmtDTEDisc = new JLabel();
	private JLabel lblMultiplexorState = new JLabel();
	private JLabel lblParserState = new JLabel();
	private JLabel lblUnidirectional = new JLabel();
	private JLabel lblVarRetrieval = new JLabel();
	private JLabel lblOperStatus = new JLabel();
	private JLabel lblRmtLoopback = new JLabel();

	/**
	 * Read-only fields filled with text from the PM objects; the loopback, information, duplicate
	 * event, org specific, frames lost and unknown opcode fields are placed and filled only in
	 * local mode.
	 */
	private JTextField tfdMacAddr                       = Utils.createNonEditJTextField(10);
	private JTextField tfdLoopbackControlRx             = Utils.createNonEditJTextField(10);
	private JTextField tfdConfigRevision                = Utils.createNonEditJTextField(10);
	private JTextField tfdLoopbackControlTx             = Utils.createNonEditJTextField(10);
	private JTextField tfdMaxOamPduSize                 = Utils.createNonEditJTextField(10);
	private JTextField tfdInformationRx                 = Utils.createNonEditJTextField(10);
	private JTextField tfdDuplEventNotifRx              = Utils.createNonEditJTextField(10);
	private JTextField tfdInformationTx                 = Utils.createNonEditJTextField(10);
	private JTextField tfdOrgSpecificRx                 = Utils.createNonEditJTextField(10);
	private JTextField tfdOrgSpecificTx                 = Utils.createNonEditJTextField(10);
	private JTextField tfdFramesLostDueToOamError       = Utils.createNonEditJTextField(10);
	private JTextField tfdControlInUnknownOpcodes       = Utils.createNonEditJTextField(10);
	
	/**
	 * Holds the info grid and an empty panel under a CardLayout, so the tab can hide the grid
	 * without removing it.
	 */
	private JPanel oamCardPanel = new JPanel();
	/**
	 * The same card given to the superclass; the update and listener methods check it for null
	 * before use.
	 */
	private MCmefg100 card;
	/**
	 * 1 for local, 2 for remote; initComponents treats any value other than 1 as remote, while
	 * registration and the update methods act only on exactly 1 or 2.
	 */
	private int loc_rmt;
	
	//Remote Attributes
	private JTextField tfdPeerVendorInfo    = Utils.createNonEditJTextField(10);
	/**
	 * Remote-only fields that take the grid slots the loopback Rx and Tx fields use in local mode.
	 */
	private JTextField tfdPeerVendorOui    = Utils.createNonEditJTextField(10);
	/**
	 * Remote-only editable combo; updateUIValues selects the MO's remote loopback value in it and
	 * updateMOValues writes its selected value back.
	 */
	private FPComboBox cobRemoteLoopback   = new FPComboBox(new String[] {CMEFG100_OAM_OLP, CMEFG100_OAM_ALP, CMEFG100_OAM_DLP}, Utils.getResourceString("GUI_CMEFG100_OAM_OLP_STATUS"));
	
	
	/** Creates the OAM panel for the local (1) or remote (2) device
	 * */
	public CardCmefg100OAMUI(MCmefg100 card, int loc_rmt) {
		// The superclass is built first; btnSave, buttonPanel and uiChanged used below are
		// inherited from it.
		super(card);
		this.card = card;
		this.loc_rmt= loc_rmt;
		
		// The layout is built before registration, and each uses loc_rmt, so the mode must be set
		// before either call.
		initComponents();
		registerEditableComponents();
	}
	
	/**
	 * Registers at most one component: the admin control for local, the loopback combo for remote,
	 * none for any other mode value.
	 */
	private void registerEditableComponents() {
		if (loc_rmt==1){
			registerEditableComponent(edpLocAdminControl);
		}else if (loc_rmt==2){
			registerEditableComponent(cobRemoteLoopback);
		}
	}

	@SuppressWarnings("serial")
	private void initComponents() {
		
		// Stacks from top to bottom: the admin control row (local only), the info grid row, a
		// 20-pixel gap and the inherited button panel.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		JPanel borderedPanel = null;
		
		// The admin control row exists only in local mode, so switchCard is reached only from
		// local code paths.
		if (loc_rmt==1){
			/*Local panel, only if Remote is selected local panel is not showed*/
			JPanel panel0 = Utils.createFixedHeightJPanel();
			panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
	
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_OAM_LAC"));
			borderedPanel.add(edpLocAdminControl);
	
			// 1 = enable action, 2 = disable action
			edpLocAdminControl.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					switchCard();
				}
			}, 1);
			edpLocAdminControl.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					switchCard();
				}
			}, 2);
			
			panel0.add(borderedPanel);
			add(panel0);
		}
		
		/*Panels that are always showed*/
		JPanel panel1 = Utils.createFixedHeightJPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		String title=null;
		if (loc_rmt==1){
		    title = Utils.getResourceString("GUI_CMEFG100_LOCAL_DEV");
		}else{
		   	title = Utils.getResourceString("GUI_CMEFG100_REMOTE_DEV");
		}
		JPanel panelLocDevInfo = new BorderedPanel(title);
		// The order of the add calls below fixes each cell's position; local mode adds 25 cells
		// and remote mode adds 17, four columns wide.
		panelLocDevInfo.setLayout(new GridLayout2(0, 4, 0, 0));
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_OAM_ACT"));
		this.lblActiveMode.setToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_ACT_STATUS"));	
		borderedPanel.add(this.lblActiveMode);
		panelLocDevInfo.add(borderedPanel);
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_OAM_CE"));
		this.lblCriticalEvent.setToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_CE_STATUS"));	
		borderedPanel.add(this.lblCriticalEvent);
		panelLocDevInfo.add(borderedPanel);

		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_MAC_ADR"));
		this.tfdMacAddr.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_MAC_ADR"));
		borderedPanel.add( this.tfdMacAddr);
		panelLocDevInfo.add(borderedPanel);
		
		// Mode-specific cells fill the same slot in each mode, so local Rx/Tx counters and remote
		// vendor data line up in matching positions.
		if (loc_rmt==1){	
		   
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_LPBK_RX"));
			this.tfdLoopbackControlRx.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_LPBK_RX"));
			borderedPanel.add(this.tfdLoopbackControlRx);
			panelLocDevInfo.add(borderedPanel);
		}else{
		    
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_VEND_INFO"));
			this.tfdPeerVendorInfo.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_VEND_INFO"));
			borderedPanel.add(this.tfdPeerVendorInfo);
			panelLocDevInfo.add(borderedPanel);
			
		}
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_OAM_GASP"));
		this.lblLastGasp.setToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_GASP_STATUS"));		
		borderedPanel.add(this.lblLastGasp);
		panelLocDevInfo.add(borderedPanel);
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_OAM_LE"));
		this.lblLinkEvents.setToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_LE_STATUS"));	
		borderedPanel.add(this.lblLinkEvents);
		panelLocDevInfo.add(borderedPanel);
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_CFG_REV"));
		this.tfdConfigRevision.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_CFG_REV"));
		borderedPanel.add(this.tfdConfigRevision);
		panelLocDevInfo.add(borderedPanel);
		
		if (loc_rmt==1){	
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_LPBK_TX"));
			this.tfdLoopbackControlTx.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_LPBK_TX"));
			borderedPanel.add(this.tfdLoopbackControlTx);
			panelLocDevInfo.add(borderedPanel);
		}else{
		    
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_VEND_QUI"));
			this.tfdPeerVendorOui.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_VEND_QUI"));
			borderedPanel.add(this.tfdPeerVendorOui);
			panelLocDevInfo.add(borderedPanel);
		}	
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_OAM_LF"));
		this.lblLinkFault.setToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_LF_STATUS"));	
		borderedPanel.add(this.lblLinkFault);
		panelLocDevInfo.add(borderedPanel);
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_OAM_LDD"));
		this.lblLocDTEDisc.setToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_LDD_STATUS"));		
		borderedPanel.add(this.lblLocDTEDisc);
		panelLocDevInfo.add(borderedPanel);
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_MAX_PDU"));
		this.tfdMaxOamPduSize.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_MAX_PDU"));
		borderedPanel.add(this.tfdMaxOamPduSize);
		panelLocDevInfo.add(borderedPanel);
		
		if (loc_rmt==1){ 
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_INFO_RX"));
			this.tfdInformationRx.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_INFO_RX"));
			borderedPanel.add(this.tfdInformationRx);
			panelLocDevInfo.add(borderedPanel);
		}else{
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_OAM_RLP"));
			// The DLP item stays selected until the first updateUIValues call replaces it with the
			// MO's value.
			cobRemoteLoopback.setSelectedItem(CMEFG100_OAM_DLP);
			borderedPanel.add(cobRemoteLoopback);
			panelLocDevInfo.add(borderedPanel);
		}
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_OAM_RDD"));
		this.lblRmtDTEDisc.setToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_RDD_STATUS"));
		borderedPanel.add(this.lblRmtDTEDisc);
		panelLocDevInfo.add(borderedPanel);
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_OAM_MPLEX"));
		this.lblMultiplexorState.setToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_MPLEX_STATUS"));
		borderedPanel.add(this.lblMultiplexorState);
		panelLocDevInfo.add(borderedPanel);
		
		// Local-only counters; in remote mode the parser cell follows directly after the
		// multiplexor cell.
		if (loc_rmt==1){
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_DUP_EVNT"));
			this.tfdDuplEventNotifRx.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DUP_EVNT"));
			borderedPanel.add(this.tfdDuplEventNotifRx);
			panelLocDevInfo.add(borderedPanel);
			
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_INFO_TX"));
			this.tfdInformationTx.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_INFO_TX"));
			borderedPanel.add(this.tfdInformationTx);
			panelLocDevInfo.add(borderedPanel);
		}
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_OAM_PARSER"));
		this.lblParserState.setToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_PARSER_STATUS"));
		borderedPanel.add(this.lblParserState);
		panelLocDevInfo.add(borderedPanel);
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_OAM_UNID"));
		this.lblUnidirectional.setToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_UNID_STATUS"));
		borderedPanel.add(this.lblUnidirectional);
		panelLocDevInfo.add(borderedPanel);
		
		if (loc_rmt==1){
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_ORGSP_RX"));
			this.tfdOrgSpecificRx.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ORGSP_RX"));
			borderedPanel.add(this.tfdOrgSpecificRx);
			panelLocDevInfo.add(borderedPanel);
			
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_ORGSP_TX"));
			this.tfdOrgSpecificTx.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ORGSP_TX"));
			borderedPanel.add(this.tfdOrgSpecificTx);
			panelLocDevInfo.add(borderedPanel);
		}
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_OAM_VARR"));
		this.lblVarRetrieval.setToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_VARR_STATUS"));
		borderedPanel.add(this.lblVarRetrieval);
		panelLocDevInfo.add(borderedPanel);
		
		// In local mode the remote loopback state is a plain label here, while remote mode shows
		// the editable combo in the earlier slot.
		if (loc_rmt==1){
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_OAM_OPER"));
			this.lblOperStatus.setToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_OPER_STATUS"));
			borderedPanel.add(this.lblOperStatus);
			panelLocDevInfo.add(borderedPanel);
			
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_LOS_OAM"));
			this.tfdFramesLostDueToOamError.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_LOS_OAM"));
			borderedPanel.add(this.tfdFramesLostDueToOamError);
			panelLocDevInfo.add(borderedPanel);
	
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_CTL_UNKNWN"));
			this.tfdControlInUnknownOpcodes.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_CTL_UNKNWN"));
			borderedPanel.add(this.tfdControlInUnknownOpcodes);
			panelLocDevInfo.add(borderedPanel);
			
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_OAM_RLP"));
			this.lblRmtLoopback.setToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_RLP_STATUS"));
			borderedPanel.add(this.lblRmtLoopback);
			panelLocDevInfo.add(borderedPanel);
		}
		
		//the admin control switches between the info panel and an empty one
		oamCardPanel.setLayout(new CardLayout());
		oamCardPanel.add(panelLocDevInfo,CARD_OAM_CONTROL_ENABLE);
		oamCardPanel.add(new JPanel(),CARD_OAM_CONTROL_DISABLE);
		
		panel1.add(oamCardPanel);
		add(panel1);

		// buttonPanel is inherited and is added last, below the info grid.
		add(Box.createVerticalStrut(20));
		add(buttonPanel);
	}
	
	/**
	 * If neither enable nor disable is selected, the card on display stays as it is.
	 */
	private void switchCard(){
		// The cast holds because initComponents installs a CardLayout on oamCardPanel.
		CardLayout mgr = (CardLayout)oamCardPanel.getLayout();
		if (edpLocAdminControl.isEnableSelected()){
			mgr.show(oamCardPanel,CARD_OAM_CONTROL_ENABLE);
		}else if (edpLocAdminControl.isDisableSelected()){
			mgr.show(oamCardPanel,CARD_OAM_CONTROL_DISABLE);
		}
	}
	
	/*
	 * Called when the contents of the mo object is updated.  This realigns the 
	 * values in the OBJ to the values shown in the interface
	 * */
	public void updateUIValues() {
		if (card != null) {
			// Local mode needs both the local OAM object and the summary; if either is null,
			// nothing is refreshed, yet uiChanged is still cleared below.
			if (loc_rmt==1 && card.getPmLocOam() != null && card.getPmSummary() != null) {
				PMefgSummary summary = card.getPmSummary();
				PMefgLocOam oam = card.getPmLocOam();
				// The admin value is set before switchCard, so the visible card matches the
				// device's value without a user click.
				edpLocAdminControl.setValue(summary.getOamAdminControl());
				
				switchCard();
				
				// Every flag follows one rule: 1 shows STR_ENABLE and any other value, such as 0
				// or 2, shows STR_DISABLE; each getter must return non-null, as intValue is called
				// on it directly.
				if (oam.getActiveMode().intValue()==1){
					this.lblActiveMode.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblActiveMode.setText(DetailUI.STR_DISABLE);
				}
				if (oam.getCriticalEvent().intValue()==1){
					this.lblCriticalEvent.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblCriticalEvent.setText(DetailUI.STR_DISABLE);
				}
				if (oam.getLastGasp().intValue()==1){
					this.lblLastGasp.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblLastGasp.setText(DetailUI.STR_DISABLE);
				}
				if (oam.getLinkEvents().intValue()==1){
					this.lblLinkEvents.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblLinkEvents.setText(DetailUI.STR_DISABLE);
				}
				if (oam.getLinkFault().intValue()==1){
					this.lblLinkFault.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblLinkFault.setText(DetailUI.STR_DISABLE);
				}
				if (oam.getLocDteDisc().intValue()==1){
					this.lblLocDTEDisc.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblLocDTEDisc.setText(DetailUI.STR_DISABLE);
				}
				if (oam.getRmtDteDisc().intValue()==1){
					this.lblRmtDTEDisc.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblRmtDTEDisc.setText(DetailUI.STR_DISABLE);
				}
				if (oam.getMultiplexorState().intValue()==1){
					this.lblMultiplexorState.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblMultiplexorState.setText(DetailUI.STR_DISABLE);
				}
				if (oam.getParserState().intValue()==1){
					this.lblParserState.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblParserState.setText(DetailUI.STR_DISABLE);
				}
				if (oam.getUnidirectional().intValue()==1){
					this.lblUnidirectional.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblUnidirectional.setText(DetailUI.STR_DISABLE);
				}
				if (oam.getVarRetrieval().intValue()==1){
					this.lblVarRetrieval.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblVarRetrieval.setText(DetailUI.STR_DISABLE);
				}
				if (oam.getOperStatus().intValue()==1){
					this.lblOperStatus.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblOperStatus.setText(DetailUI.STR_DISABLE);
				}
				if (oam.getRmtLoopback().intValue()==1){
					this.lblRmtLoopback.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblRmtLoopback.setText(DetailUI.STR_DISABLE);
				}
				
				// The MAC address is uppercased; the counters are shown through toString, so each
				// getter must return non-null.
				this.tfdMacAddr.setText(oam.getMacAddress().toUpperCase());
				this.tfdLoopbackControlRx.setText(oam.getLoopbackControlRx().toString());
				this.tfdConfigRevision.setText(oam.getConfigRevision().toString());
				this.tfdLoopbackControlTx.setText(oam.getLoopbackControlTx().toString());
				this.tfdMaxOamPduSize.setText(oam.getMaxOamPduSize().toString());
				this.tfdInformationRx.setText(oam.getInformationRx().toString());
				this.tfdDuplEventNotifRx.setText(oam.getDuplicateEventNotificationRx().toString());
				this.tfdInformationTx.setText(oam.getInformationTx().toString());
				this.tfdOrgSpecificRx.setText(oam.getOrgSpecificRx().toString());
				this.tfdOrgSpecificTx.setText(oam.getOrgSpecificTx().toString());
				this.tfdFramesLostDueToOamError.setText(oam.getFramesLostDueToOamError().toString());
				this.tfdControlInUnknownOpcodes.setText(oam.getControlInUnknownOpcodes().toString());
			}else if (loc_rmt==2 && card.getPmRmtOam() != null) {
				PMefgRmtOam oam = card.getPmRmtOam();
				
				if (oam.getActiveMode().intValue()==1){
					this.lblActiveMode.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblActiveMode.setText(DetailUI.STR_DISABLE);
				}
				if (oam.getCriticalEvent().intValue()==1){
					this.lblCriticalEvent.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblCriticalEvent.setText(DetailUI.STR_DISABLE);
				}
				if (oam.getLastGasp().intValue()==1){
					this.lblLastGasp.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblLastGasp.setText(DetailUI.STR_DISABLE);
				}
				if (oam.getLinkEvents().intValue()==1){
					this.lblLinkEvents.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblLinkEvents.setText(DetailUI.STR_DISABLE);
				}
				if (oam.getLinkFault().intValue()==1){
					this.lblLinkFault.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblLinkFault.setText(DetailUI.STR_DISABLE);
				}
				if (oam.getLocDteDisc().intValue()==1){
					this.lblLocDTEDisc.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblLocDTEDisc.setText(DetailUI.STR_DISABLE);
				}
				// The remote DTE label reads getDteDisc, and the multiplexor and parser labels
				// read the peer states instead of the local ones.
				if (oam.getDteDisc().intValue()==1){
					this.lblRmtDTEDisc.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblRmtDTEDisc.setText(DetailUI.STR_DISABLE);
				}
				if (oam.getPeerMultiplexorState().intValue()==1){
					this.lblMultiplexorState.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblMultiplexorState.setText(DetailUI.STR_DISABLE);
				}
				if (oam.getPeerParserState().intValue()==1){
					this.lblParserState.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblParserState.setText(DetailUI.STR_DISABLE);
				}
				if (oam.getUnidirectional().intValue()==1){
					this.lblUnidirectional.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblUnidirectional.setText(DetailUI.STR_DISABLE);
				}
				if (oam.getVarRetrieval().intValue()==1){
					this.lblVarRetrieval.setText(DetailUI.STR_ENABLE);
				}else{
					this.lblVarRetrieval.setText(DetailUI.STR_DISABLE);
				}
 
				// The MAC, vendor info and OUI strings are uppercased; the revision and PDU size
				// are shown through toString.
				this.tfdMacAddr.setText(oam.getPeerMacAddress().toUpperCase());
				this.tfdPeerVendorInfo.setText(oam.getPeerVendorInfo().toUpperCase());
				this.tfdConfigRevision.setText(oam.getPeerConfigRevision().toString());
				this.tfdPeerVendorOui.setText(oam.getPeerVendorOui().toUpperCase());
				this.tfdMaxOamPduSize.setText(oam.getPeerMaxOamPduSize().toString());
				
				// The combo selects the MO's remote loopback value; editing is allowed only when
				// the card is not read-only, and the inherited save button follows the same state.
				this.cobRemoteLoopback.setSelectedValue(oam.getRmtLoopback());
				if (card.isReadOnly()) {
					this.cobRemoteLoopback.setEnabled(false);
					this.btnSave.setEnabled(false);
				}else{
					this.cobRemoteLoopback.setEnabled(true);
					this.btnSave.setEnabled(true);
				}
			}
		}
		// Cleared after every refresh, even when no branch ran, so values set by code are not
		// counted as user edits.
		uiChanged = false;
	}

	/*
	 * Writes the UI values back to the MO
	 */
	public void updateMOValues() {
		// Writes back only the values that can be edited in each mode; every other field is
		// display only.
		if (card != null) {
			if (loc_rmt==1 && card.getPmSummary() != null){
				PMefgSummary summary = card.getPmSummary();
	
				// Local mode stores only the admin control setting on the summary object.
				summary.setOamAdminControl(edpLocAdminControl.getValue());
			}else if (loc_rmt==2 && card.getPmRmtOam() != null){
					// Remote mode stores only the selected loopback value on the remote OAM
					// object.
					card.getPmRmtOam().setRmtLoopback(cobRemoteLoopback.getSelectedValue());
	
			}
		}
		// Cleared once the values are written, so the tab counts as unchanged until the next edit.
		uiChanged = false;
	}

	/*
	 * Adds mo change listener
	 */
	public void addMOListeners() {
		// Local mode listens to the two objects updateUIValues reads (local OAM and summary);
		// remote mode listens to the card and the remote OAM object.
		if (loc_rmt==1){
			if (card != null) {
				addMOListener(card.getPmLocOam());
				addMOListener(card.getPmSummary());
			}
		}else{
			if (card != null) {
				addMOListener(card);
				addMOListener(card.getPmRmtOam());
	
			}
		}
	}
	
	/*
	 * returns a description string of this tab
	 */
	public String getDescription() {
		// Joins the card's long model name, the card label and the OAM tab label with
		// DESC_CARD_SEPARATOR; it needs a non-null card, as it calls getLongModel directly.
		return card.getLongModel() + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_CARD") + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_CMEFG100_TAB_OAM");
	}
}
