/*
 * Builds a Swing panel that shows and edits one twisted-pair Ethernet port of a 4TEF media slot.
 * The constructor takes the port object, walks up to its parent port and card, builds a single tab
 * of four stacked rows, registers the user-editable controls, listens to the port and its parent,
 * and then loads the values. updateUIValues copies the port's table values into the controls and
 * enables or locks them from the card's read-only flags. updateMOValues writes auto-negotiation,
 * duplex/speed and link pass-through back to the port. Both refresh the shown duplex/speed text
 * through switchDuplSpeed and clear uiChanged.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef100;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef100Port;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef100PortEthTp;
import com.soldarex.focalpoint.ui.AbstractUI;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.FPTabbedPane;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Ether port UI of 4TEF media slot.
 * It includes 1)Port information 2)Advanced settings UI.
 *
 */
public class PortC4tef100EtherUI extends AbstractUI
{
	private static final Log log = LogFactory.getLog(PortC4tef100EtherUI.class);
    
    // Create all the JComponents.
    private JTextField 		tfdMediaConn 	= AppUtils.createConnectorDescrField();
	private JLabel			lblLinkStatus 	= new JLabel();
	private JLabel			lblDuplSpeed 	= new JLabel();
	/**
	 * Auto-negotiation toggle; its value round-trips through the port's aneg table entry, and
	 * switchDuplSpeed checks isEnableSelected on it to decide whether the link partner state
	 * limits which mode is shown.
	 */
	private EnableDisablePanel edpAutoNego 	= new EnableDisablePanel(2, 
					Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_ENABLE"), 
					Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_DISABLE"));
	/**
	 * The four duplex/speed choices share one ButtonGroup, and each button's text is also what
	 * lblDuplSpeed displays for that mode.
	 */
	private JRadioButton 	rdb100MFDX 		= new JRadioButton(Utils.getResourceString("GUI_C4TEF100_LABEL_ADV_100FDX"));
	private JRadioButton 	rdb100MHDX 		= new JRadioButton(Utils.getResourceString("GUI_C4TEF100_LABEL_ADV_100HDX"));
	private JRadioButton 	rdb10MFDX 		= new JRadioButton(Utils.getResourceString("GUI_C4TEF100_LABEL_ADV_10FDX"));
	private JRadioButton 	rdb10MHDX 		= new JRadioButton(Utils.getResourceString("GUI_C4TEF100_LABEL_ADV_10HDX"));
	private EnableDisablePanel edpLinkPassThr = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"), 
					   Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));
	private JTextField      tfdTxDrop       = Utils.createNonEditJTextField(5);
	private JTextField      tfdRxDrop       = Utils.createNonEditJTextField(5);
	private JLabel			lblConfigMode 	= new JLabel();
	
	private BorderedPanel panelDuplSpeed = null;
	/**
	 * Three-state link partner indicators: 1 is drawn green, 2 orange and 3 gray, and
	 * updateUIValues forces state 3 whenever the link is not up.
	 */
	private LabeledStateBox _LPDuplexBox;
	private LabeledStateBox _LPSpeedBox;
	
    private FPTabbedPane	tabbedPane   	= new FPTabbedPane();
    
    private JPanel 			mainPanel;
    
    // The parent MO's. This is the 4TEF's
    private MC4tef100 card;
    private PC4tef100Port  port;
    private PC4tef100PortEthTp ethPort;
   
    /**
     * Picks which of the card's hardware-mode flags drives the configuration mode label; see
     * updateUIValues.
     */
    private int loc_rmt;

    /**
     * Constructor for PortC4tef100EtherUI
     * @param ethPort
     * @param loc_rmt
     */
    public PortC4tef100EtherUI(PC4tef100PortEthTp ethPort, int loc_rmt)
    {
		super();
		this.ethPort = ethPort;
		// The constructor dereferences ethPort and its parent, so ethPort must be non-null here.
		this.port = ethPort.getParent();
		this.card = port.getParent();
		this.loc_rmt = loc_rmt;
		// The components must exist before updateUIValues writes into them, so this order matters.
		initComponents();
		updateUIValues();
    }

    private void initComponents()
    {
	    setLayout(new BorderLayout());
	    add(tabbedPane, BorderLayout.CENTER);

		// Create the main panel.
		mainPanel = getMainPanel();
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_ETH_CONN"), mainPanel);
		
		// Only the controls that updateMOValues writes back are registered; the labels and drop
		// counter fields are display only.
		registerEditableComponents(); 
		addMOListeners();
    }
    

    private JPanel getMainPanel()
    {
    	// Main panel 
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
		
		// Temporary borderedPanel
		JPanel borderedPanel = null;
		JPanel panel0 = null;

		// S1. Media connector, link status and duplex speed.
		panel0 = Utils.createFixedHeightJPanel();
		panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		// Set media connector.		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_MEDIA_CONN"));
		tfdMediaConn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_NETWORK_CONN"));
		borderedPanel.add(tfdMediaConn);
		panel0.add(borderedPanel);
		// Set link status.
		borderedPanel = new BorderedPanel(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"));
		lblLinkStatus.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_LINK_IND_STATUS"));
		borderedPanel.add(lblLinkStatus);
		panel0.add(borderedPanel);
		// Set duplex and speed.
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_DUPLEX_SPEED"));
		borderedPanel.add(lblDuplSpeed);
		panel0.add(borderedPanel);
		mainPanel.add(panel0);

		// S2. Auto negotiation setting.
		ButtonGroup btnGrp = null;
		JPanel panel1 = Utils.createFixedHeightJPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		JPanel panelAutoNego = null;
		panelAutoNego = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTONEGO_SETTING")); 
		panelAutoNego.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 0));
		JPanel panel10 = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG")); 
		panel10.add(edpAutoNego);
		panelAutoNego.add(panel10);

		panelDuplSpeed = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_DUPLEX_SPEED"));
		// This panel is kept in a field rather than a local, unlike the other bordered panels.
		panelDuplSpeed.setLayout(new GridLayout2(2, 0, 0, 0));
		// Set button group
		btnGrp = new ButtonGroup();
		btnGrp.add(rdb100MFDX);
		btnGrp.add(rdb100MHDX);
		btnGrp.add(rdb10MFDX);
		btnGrp.add(rdb10MHDX);
		panelDuplSpeed.add(rdb100MFDX);
		panelDuplSpeed.add(rdb10MFDX);
		panelDuplSpeed.add(rdb100MHDX);
		panelDuplSpeed.add(rdb10MHDX);
		panelAutoNego.add(panelDuplSpeed);
		panel1.add(panelAutoNego);

		// Link partner duplex and speed indicators.
		_LPDuplexBox = new LabeledStateBox(3, Utils.getResourceString("GUI_C4TEF100_LABEL_LPDUPLEX"),
				2);
		_LPDuplexBox.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LPDUPLEX"));
		// State 3 (gray) is the value used when the link is down.
		_LPDuplexBox.setStateColor(1, Color.green);
		_LPDuplexBox.setStateColor(2, Color.orange);
		_LPDuplexBox.setStateColor(3, Color.gray);
		
		_LPSpeedBox = new LabeledStateBox(3, Utils.getResourceString("GUI_C4TEF100_LABEL_LPSPEED"),
				2);
		_LPSpeedBox.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LPSPEED"));
		_LPSpeedBox.setStateColor(1, Color.green);
		_LPSpeedBox.setStateColor(2, Color.orange);
		_LPSpeedBox.setStateColor(3, Color.gray);
		
		// A single column of any number of rows, so the duplex indicator sits above the speed
		// indicator.
		JPanel lpDulpSpeed = new JPanel(new GridLayout(0, 1));
		
		lpDulpSpeed.add(_LPDuplexBox);
		lpDulpSpeed.add(_LPSpeedBox);
		
		panel1.add(lpDulpSpeed);
		
		mainPanel.add(panel1);
		
		// S3. Link pass through. Drop counters for Tx/Rx
		JPanel panel2 = Utils.createFixedHeightJPanel();
		panel2.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"));
		borderedPanel.add(edpLinkPassThr);
		panel2.add(borderedPanel);
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_DROP"));
		borderedPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
		JPanel panelTx = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
		panelTx.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_LABEL_DROPTX"))); // Drop TX:
		tfdTxDrop.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_DROPTX"));   // Display value of Tx drop counter
		panelTx.add(tfdTxDrop);
		borderedPanel.add(panelTx);
		JPanel panelRx = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
		panelRx.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_LABEL_DROPRX"))); // Drop RX:
		tfdRxDrop.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_DROPRX"));   // Display value of Rx drop counter
		panelRx.add(tfdRxDrop);
		borderedPanel.add(panelRx);
		panel2.add(borderedPanel);
		mainPanel.add(panel2);


//		S4. Configuration Mode
		JPanel configModePanel = Utils.createFixedHeightJPanel();
		configModePanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_CONFIGURATION_MODE")); // Configuration mode:
		borderedPanel.add(lblConfigMode);
		configModePanel.add(borderedPanel);
		mainPanel.add(configModePanel);
		// notPriMgmtModPanel and buttonPanel come from AbstractUI; the vertical glue pushes the
		// button panel to the bottom of the tab.
		mainPanel.add(notPriMgmtModPanel);
		mainPanel.add(Box.createVerticalGlue());
		mainPanel.add(buttonPanel);
		return mainPanel;
    }

    @Override
    protected void startHelpViewer()
    {
    	// The help page name is the card model in lower case plus ".html".
    	Utils.startHelpViewer(card.getModel().toLowerCase() + ".html");
    }
 
    private void switchAutoNegoCard()
    {
		// Only delegates, so both update paths recompute the duplex/speed text the same way.
		switchDuplSpeed();
    }
        
    private void switchDuplSpeed()
	{
		// With auto-negotiation on, a selected mode is shown only if the partner codes allow it:
		// 100 FDX needs duplex and speed each 3 or 4, 10 FDX needs duplex 3 or 4, 100 HDX needs
		// speed 3 or 4, and 10 HDX needs nothing. For example, 100 FDX selected with lpDuplex 3
		// and lpTpSpeed 2 fails its test; no other button is selected, so the label reads
		// Negotiating. The partner codes are read fresh from ethPort, not from the indicator
		// boxes.
		if (edpAutoNego.isEnableSelected())
		{
			int lpDuplex = ethPort.getLpDuplexTbl();
			int lpTpSpeed = ethPort.getLpSpeedTbl();
			
			
			// Show the selected mode only if the link partner state allows it.
			if (rdb100MFDX.isSelected()
								&& (lpDuplex == 3
									|| lpDuplex == 4)
								&& (lpTpSpeed == 3
										|| lpTpSpeed == 4))
			{
				lblDuplSpeed.setText(rdb100MFDX.getText());				
			}
			else if (rdb10MFDX.isSelected()
				&& (lpDuplex == 3
						|| lpDuplex == 4))		
			{
				lblDuplSpeed.setText(rdb10MFDX.getText());
			}
			else if (rdb100MHDX.isSelected()
				&& (lpTpSpeed == 3
						|| lpTpSpeed == 4))
			{
				lblDuplSpeed.setText(rdb100MHDX.getText());
			}
			else if (rdb10MHDX.isSelected())
			{
				lblDuplSpeed.setText(rdb10MHDX.getText());
			}				
			else 
			{
				lblDuplSpeed.setText(Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING"));
			}
		} 
		else // Auto-negotiation is disable.
		{
			// With auto-negotiation off, the label simply mirrors the selected button, or a blank
			// when none of the four is selected.
			if (rdb100MFDX.isSelected())
			{
				lblDuplSpeed.setText(rdb100MFDX.getText());
			}		
			else if (rdb10MFDX.isSelected())
			{
				lblDuplSpeed.setText(rdb10MFDX.getText());
			}
			else if (rdb100MHDX.isSelected())
			{
				lblDuplSpeed.setText(rdb100MHDX.getText());
			}
			else if (rdb10MHDX.isSelected())
			{
				lblDuplSpeed.setText(rdb10MHDX.getText());
			}	
			else
			{
				lblDuplSpeed.setText(" "); // Blank
			}
		}
	}
    
	@Override
	public void updateUIValues()
	{
		if (ethPort != null)
		{
			// S1. Media connector, link status and duplex speed.
			tfdMediaConn.setText(CpsConnector.getConnectorDescr(port.getConnectorTbl().intValue()));
			int link = ethPort.getLinkTbl();
			// Only code 1 counts as Up; any other value shows Down.
			if (link == 1)
				lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_UP")); // Up
			else
				lblLinkStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_DOWN")); // Down
			int autoNegot = ethPort.getAnegTbl();
			edpAutoNego.setValue(autoNegot);
			int duplex = ethPort.getDuplexTbl();
			int tpSpeed = ethPort.getSpeedTbl();
			int lpDuplex = ethPort.getLpDuplexTbl();
			int lpTpSpeed = ethPort.getLpSpeedTbl();
			// Duplex 1 selects full and any other code half; speed 1 selects 100 Mbps and any
			// other code 10 Mbps. For example, duplex 2 with speed 1 selects rdb100MHDX, and an
			// unexpected code still selects a button.
			if (duplex == 1) // full duplex
			{
				if (tpSpeed == 1) // 100 Mbps
					rdb100MFDX.setSelected(true);
				else
					rdb10MFDX.setSelected(true);
			}
			else // half duplex
			{
				if (tpSpeed == 1)
					rdb100MHDX.setSelected(true);
				else
					rdb10MHDX.setSelected(true);					
			}				
			// S3. Link pass through. 
			edpLinkPassThr.setValue(ethPort.getLptTbl());
			
			tfdTxDrop.setText(ethPort.getTxDropTbl().toString());
			tfdRxDrop.setText(ethPort.getRxDropTbl().toString());			
				
			// Link partner state is only meaningful while the link is up.
			if(link == 1){
				_LPDuplexBox.setState(lpDuplex);
				_LPSpeedBox.setState(lpTpSpeed);
			}
			else{
				_LPDuplexBox.setState(3);
				_LPSpeedBox.setState(3);
			}
			
			// Runs after the buttons and the auto-negotiation toggle are loaded, so the label
			// reflects the values just read.
			switchAutoNegoCard();
			
			// Either the local or the remote read-only flag locks every editable control and the
			// save button. The else-branch re-enables them, so a refresh after the flag clears
			// restores editing.
			if (card.isReadOnly() || card.isRmtReadOnly())
			{
				edpAutoNego.setEnabledAll(false);
				rdb10MFDX.setEnabled(false);
				rdb100MFDX.setEnabled(false);
				rdb10MHDX.setEnabled(false);
				rdb100MHDX.setEnabled(false);
				edpLinkPassThr.setEnabledAll(false);
				btnSave.setEnabled(false);
			} else {
				edpAutoNego.setEnabledAll(true);
				rdb10MFDX.setEnabled(true);
				rdb100MFDX.setEnabled(true);
				rdb10MHDX.setEnabled(true);
				rdb100MHDX.setEnabled(true);
				edpLinkPassThr.setEnabledAll(true);
				btnSave.setEnabled(true);
			}
			// loc_rmt: 1 = local, 2 = remote
			if ( (loc_rmt == 1 && card.isHardwareMode()) 
				|| (loc_rmt == 2 && card.isRmtHardwareMode()))
				lblConfigMode.setText(Utils.getResourceString("GUI_COMMON_LABEL_CONFIGMODE_HARDWARE"));
			else
				lblConfigMode.setText(Utils.getResourceString("GUI_COMMON_LABEL_CONFIGMODE_SOFTWARE"));
			// The not-primary notice is visible only when the card's stack is not the primary one.
			if ( !card.getParentChassis().getParentStack().isPrimary() )
				notPriMgmtModPanel.setVisible(true);
			else
				notPriMgmtModPanel.setVisible(false);
		}
		// uiChanged is cleared even when ethPort is null.
		uiChanged = false;
	}
	
	private void registerEditableComponents()
	{
	    registerEditableComponent(edpAutoNego);
	    registerEditableComponent(rdb10MFDX);
	    registerEditableComponent(rdb10MHDX);
	    registerEditableComponent(rdb100MFDX);
	    registerEditableComponent(rdb100MHDX);
	    registerEditableComponent(edpLinkPassThr);
	}
	
	@Override
	public void updateMOValues()
	{
		if (ethPort != null)
		{
			// S2. Auto negotiation setting.
			// Duplex: 1 = full, 2 = half. Speed: 1 = 100 Mbps, 2 = 10 Mbps.
			ethPort.setAnegTbl(edpAutoNego.getValue());
			// The selection is mapped back with the same codes as updateUIValues, e.g. 10 HDX
			// writes duplex 2 and speed 2. If no button is selected, the port's duplex and speed
			// are left unchanged.
			if (rdb10MFDX.isSelected())
			{
				ethPort.setDuplexTbl(1);
				ethPort.setSpeedTbl(2);
			} 
			if (rdb100MFDX.isSelected())
			{
				ethPort.setDuplexTbl(1);
				ethPort.setSpeedTbl(1);
			} 
			if (rdb10MHDX.isSelected())
			{
				ethPort.setDuplexTbl(2);
				ethPort.setSpeedTbl(2);
			} 
			if (rdb100MHDX.isSelected())
			{
				ethPort.setDuplexTbl(2);
				ethPort.setSpeedTbl(1);
			} 
			// S3. Link pass through. 
			ethPort.setLptTbl(edpLinkPassThr.getValue());
			
			// Recomputes the displayed mode from the buttons just written and the port's current
			// link partner state.
			switchAutoNegoCard();
		}
		uiChanged = false;
	}

	public void addMOListeners()
	{
		// The port object is also a listened-to source because updateUIValues reads the connector
		// type from it.
		addMOListener(ethPort);
		addMOListener(port);
	}

	@Override
	public String getDescription()
	{
		// The description is the card's long model name, then the port label, then the Ethernet
		// connection label, joined by DESC_CARD_SEPARATOR.
		return card.getLongModel() + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_PORT") + DESC_CARD_SEPARATOR 
				+ Utils.getResourceString("GUI_COMMON_GROUP_ETH_CONN");
	}
}
