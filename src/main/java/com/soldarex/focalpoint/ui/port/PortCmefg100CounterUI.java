/*
 * Shows the traffic counters of one port on an MCmefg100 card: either the local or the remote
 * side, and either the copper or the fiber port, fixed by the constructor arguments.
 * initComponents builds a form of read-only text fields in packet-size, octet, transmit and
 * receive groups. The form sits inside a CardLayout that shows the counters or an empty panel,
 * depending on the enable/disable choice. updateUIValues copies the enable state and one counter
 * table from the card's PMefgImcCtrl into the form. updateMOValues writes back only the enable
 * state, and Reset asks the controller to clear the chosen side's counters. addMOListeners
 * subscribes to the controller and to the table that matches this page's side and port.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.mo.converter.mefg.MCmefg100;
import com.soldarex.focalpoint.mo.converter.mefg.PMefgImcCtrl;
import com.soldarex.focalpoint.mo.converter.mefg.PMefgImcInfo;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.LabeledTextPanel;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Every title, table lookup and reset call branches on loc_rmt and portType. Both are set once in
 * the constructor before initComponents runs and never change afterwards, so one instance always
 * shows the same side and port.
 */
public class PortCmefg100CounterUI extends PortAbstractUI{

	@SuppressWarnings("unused")
    private static final Log log = LogFactory.getLog(PortCmefg100CounterUI.class);

	/**
	 * Keys of the two cards in countersCardPanel; switchShowCounters shows a card by these keys,
	 * so they must match the names used when the cards are added in initComponents.
	 */
	private static final String CARD_MIB_COUNTERS_ENABLE = "CARD_MIB_COUNTERS_ENABLE";
	private static final String CARD_MIB_COUNTERS_DISABLE = "CARD_MIB_COUNTERS_DISABLE";

	/** 1 = local port, otherwise remote port. **/
	private int loc_rmt = 0;	
	
	/** Enable MIB counters. **/
	private EnableDisablePanel edpMibCounters = new EnableDisablePanel(
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_LMC_ENA"), //$NON-NLS-1$
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_LMC_DIS")); //$NON-NLS-1$ 
	
	/**
	 * One non-editable field per counter; the argument is the column width, and these packet-size
	 * fields use 10 columns.
	 */
	private JTextField tfdPktSz64Oct = Utils.createNonEditJTextField(10);
	private JTextField tfdPktSz64to127Oct = Utils.createNonEditJTextField(10);
	private JTextField tfdPktSz128to255Oct = Utils.createNonEditJTextField(10);
	private JTextField tfdPktSz256to511Oct = Utils.createNonEditJTextField(10);
	private JTextField tfdPktSz512to1023Oct = Utils.createNonEditJTextField(10);
	private JTextField tfdPktSz1024to1522Oct = Utils.createNonEditJTextField(10);
	/**
	 * The total octet fields are 15 columns wide so large counts fit, while their wrap fields
	 * beside them are only 5 wide.
	 */
	private JTextField tfdOctRx = Utils.createNonEditJTextField(15);
	private JTextField tfdOctRxWrap = Utils.createNonEditJTextField(5);
	private JTextField tfdOctTx = Utils.createNonEditJTextField(15);
	private JTextField tfdOctTxWrap = Utils.createNonEditJTextField(5);
	private JTextField tfdTxBroadcastPkts = Utils.createNonEditJTextField(10);
	private JTextField tfdTxMulticastPkts = Utils.createNonEditJTextField(10);
	private JTextField tfdTxUnicastPkts = Utils.createNonEditJTextField(10);
	private JTextField tfdTxCollisions = Utils.createNonEditJTextField(10);
	private JTextField tfdTxMultipleCollision = Utils.createNonEditJTextField(10);
	private JTextField tfdTxSingleCollision = Utils.createNonEditJTextField(10);
	private JTextField tfdTxLateCollision = Utils.createNonEditJTextField(10);
	private JTextField tfdTxExcessiveCollision = Utils.createNonEditJTextField(10);
	private JTextField tfdTxPausePkts = Utils.createNonEditJTextField(10);
	private JTextField tfdTxDropPkts = Utils.createNonEditJTextField(10);
	private JTextField tfdTxDeferedTransmit = Utils.createNonEditJTextField(10);
	private JTextField tfdTxFrameInDisc = Utils.createNonEditJTextField(10);
	private JTextField tfdTxQosOctets = Utils.createNonEditJTextField(10);
	private JTextField tfdTxQosOctetsWrap = Utils.createNonEditJTextField(10);
	private JTextField tfdTxQosOctetsPkts = Utils.createNonEditJTextField(10);
		
	/**
	 * Receive-side fields; unlike tfdOctRxWrap, the receive wrap fields here are 10 columns wide.
	 */
	private JTextField tfdRxGoodOctets = Utils.createNonEditJTextField(10);
	private JTextField tfdWrapRxGoodOctets = Utils.createNonEditJTextField(10);
	private JTextField tfdRxAlignmentErrors = Utils.createNonEditJTextField(10);
	private JTextField tfdRxBroadcasttPkts = Utils.createNonEditJTextField(10);
	private JTextField tfdRxMulticastPkts = Utils.createNonEditJTextField(10);
	private JTextField tfdRxUnicastPkts = Utils.createNonEditJTextField(10);
	private JTextField tfdRxOversizePkts = Utils.createNonEditJTextField(10);
	private JTextField tfdRxUndersizePkts = Utils.createNonEditJTextField(10);
	private JTextField tfdRxExcessSizeDisc = Utils.createNonEditJTextField(10);
	private JTextField tfdRxDropPkts = Utils.createNonEditJTextField(10);
	private JTextField tfdRxJabbers = Utils.createNonEditJTextField(10);
	private JTextField tfdRxFCSErrors = Utils.createNonEditJTextField(10);
	private JTextField tfdRxSymbolError = Utils.createNonEditJTextField(10);
	private JTextField tfdRxPausePkts = Utils.createNonEditJTextField(10);
	private JTextField tfdRxSAChanges = Utils.createNonEditJTextField(10);
	private JTextField tfdRxFragmets = Utils.createNonEditJTextField(10);
	private JTextField tfdRxQosOctets = Utils.createNonEditJTextField(10);
	private JTextField tfdRxQosOctetsWrap = Utils.createNonEditJTextField(10);
	private JTextField tfdRxQosOctetsPkts = Utils.createNonEditJTextField(10);
	
	/**
	 * Runs reset(), which clears the counters on the card for this page's side; it does not change
	 * the text fields.
	 */
	private JButton btnReset = new JButton(Utils
			.getResourceString("GUI_COMMON_BTN_RESET")); //$NON-NLS-1$
	
	/**
	 * Its layout is set to a CardLayout in initComponents, and switchShowCounters casts it back.
	 * switchShowCounters must therefore not run before initComponents, which the constructor
	 * ensures.
	 */
	private JPanel countersCardPanel = new JPanel();
	
	/**
	 * Taken from the card in the constructor; updateUIValues and updateMOValues skip their model
	 * work when it is null.
	 */
	private PMefgImcCtrl imcCtrl = null;
	/** 2 = copper port, 1 = fiber port. **/
	private int portType = 0;
	
	/**
	 * Stores portType and loc_rmt before initComponents, because the border titles chosen there
	 * depend on them; the editable panel is registered only after the layout is built.
	 */
	public PortCmefg100CounterUI(MCmefg100 card, int portType, int loc_rmt){
		super(card);
		imcCtrl = card.getPmImcCtrl();
		this.portType = portType;
		this.loc_rmt = loc_rmt;
		initComponents();		
		registerEditableComponents();
	}
	
	/**
	 * Only the enable/disable panel is registered, since every counter field is created
	 * non-editable and takes no input.
	 */
	private void registerEditableComponents() {
		registerEditableComponent(edpMibCounters);
	}
	
	/**
	 * Builds the page top to bottom in a vertical BoxLayout: the enable/disable row, the counters
	 * card area, vertical glue, then the button row.
	 */
	private void initComponents() {
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		JPanel borderedPanel = null;
		
		//Card Counters 'Enable / Disable' 
        JPanel panel0 = Utils.createFixedHeightJPanel();
        // Leading FlowLayout with no vertical gap keeps the bordered enable/disable box at its
        // natural size at the left of the fixed-height row.
        panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        
        String title = null;
        
        // loc_rmt 1 selects the local title; any other value, including the default 0, gets the
        // remote title.
        if(loc_rmt == 1)				//Local
        	title = Utils.getResourceString("GUI_COMMON_LABEL_LOCAL_COUNTERS"); //$NON-NLS-1$
        else												//Remote
        	title = Utils.getResourceString("GUI_COMMON_LABEL_REMOTE_COUNTERS"); //$NON-NLS-1$
        
        borderedPanel = new BorderedPanel(title);
		// Both listeners run switchShowCounters and are added with the arguments 1 and 2, so
		// either choice on the panel re-checks which card is shown.
		edpMibCounters.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				switchShowCounters();
			}}, 1);
		
		edpMibCounters.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				switchShowCounters();
			}}, 2);
		
		borderedPanel.add(edpMibCounters);

		panel0.add(borderedPanel);
		this.add(panel0); 
		
		//FIB/COP Counters (enabled by 'Card MIB Counters Enable')
        JPanel panel1 = Utils.createFixedHeightJPanel();
        panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0)); 
        
        String borderTitle = null;
        
        // portType 2 gives the copper titles; any other value, not only 1, gives the fiber titles.
        // For example, portType 2 with loc_rmt 1 gives GUI_CMEFG100_TAB_LOC_COP, and portType 1
        // with loc_rmt 2 gives GUI_CMEFG100_TAB_RMT_FIB.
        if(portType == 2)			         //COP
        {
        	if(loc_rmt == 1)
        		borderTitle = Utils.getResourceString("GUI_CMEFG100_TAB_LOC_COP"); //$NON-NLS-1$
        	else
        		borderTitle = Utils.getResourceString("GUI_CMEFG100_TAB_RMT_COP"); //$NON-NLS-1$
        	
        }
        else 										//FIB
        { 
        	if(loc_rmt == 1)
        		borderTitle = Utils.getResourceString("GUI_CMEFG100_TAB_LOC_FIB"); //$NON-NLS-1$
        	else 
        		borderTitle = Utils.getResourceString("GUI_CMEFG100_TAB_RMT_FIB"); //$NON-NLS-1$
		}        
        
        // This bordered panel is the whole enable card. It is added to countersCardPanel below, so
        // switching cards hides or shows every counter field at once.
        JPanel panelCounters = new BorderedPanel(borderTitle);
        
        // Stacks the two rows vertically: panel10 for the size and octet groups, and panel11 for
        // the transmit and receive groups.
        panelCounters.setLayout(new BoxLayout(panelCounters, BoxLayout.Y_AXIS));
                
        // First row of the card: the packet-size group on the left and the stacked octet groups on
        // the right.
        JPanel panel10 = new JPanel(new GridLayout2(0, 2, 0, 0));
        panel10.setAlignmentX(Component.LEFT_ALIGNMENT);		       
                      
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_GROUP_PACKET_SIZE")); //$NON-NLS-1$
        // Zero rows lets GridLayout add rows as needed with three columns, so the six size panels
        // form two rows of three.
        borderedPanel.setLayout(new GridLayout(0,3,5,5));
        
        tfdPktSz64Oct.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_64_OCT")); //$NON-NLS-1$
        JPanel oct64Panel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_64_OCT"), tfdPktSz64Oct); //$NON-NLS-1$
        
        tfdPktSz64to127Oct.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_64_127_OCT")); //$NON-NLS-1$
        JPanel oct64to127Panel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_64_127_OCT"), tfdPktSz64to127Oct); //$NON-NLS-1$
        
        tfdPktSz128to255Oct.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_128_255_OCT")); //$NON-NLS-1$
        JPanel oct128to255Panel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_128_255_OCT"), tfdPktSz128to255Oct); //$NON-NLS-1$
        
        tfdPktSz256to511Oct.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_256_511_OCT")); //$NON-NLS-1$
        JPanel oct256to511Panel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_256_511_OCT"), tfdPktSz256to511Oct); //$NON-NLS-1$
        
        tfdPktSz512to1023Oct.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_512_1023_OCT")); //$NON-NLS-1$
        JPanel oct512to1023Panel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_512_1023_OCT"), tfdPktSz512to1023Oct); //$NON-NLS-1$
        
        tfdPktSz1024to1522Oct.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_1024_1522_OCT")); //$NON-NLS-1$
        JPanel oct1024to1522Panel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_1024_1522_OCT"), tfdPktSz1024to1522Oct); //$NON-NLS-1$
             
        borderedPanel.add(oct64Panel);
        borderedPanel.add(oct64to127Panel);
        borderedPanel.add(oct128to255Panel);
        borderedPanel.add(oct256to511Panel);
        borderedPanel.add(oct512to1023Panel);
        borderedPanel.add(oct1024to1522Panel);
        
        panel10.add(borderedPanel); 
         
        // A single column stacks the receive-octet group above the transmit-octet group in the
        // second cell of panel10.
        JPanel panelOctRxTxWrap = new JPanel(new GridLayout(0, 1, 0, 0));       
                
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_GROUP_OCT_RX")); //$NON-NLS-1$
        // The count field and the wrap field sit side by side in one centred row with no labels;
        // only their tooltips tell them apart.
        borderedPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
        
        tfdOctRx.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OCT_RX_COUNT")); //$NON-NLS-1$
        tfdOctRxWrap.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OCT_RX_WRAP")); //$NON-NLS-1$
        
        borderedPanel.add(tfdOctRx);       
        borderedPanel.add(tfdOctRxWrap);
        panelOctRxTxWrap.add(borderedPanel);      
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_GROUP_OCT_TX")); //$NON-NLS-1$
        borderedPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
        
        tfdOctTx.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OCT_TX_COUNT")); //$NON-NLS-1$
        tfdOctTxWrap.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OCT_TX_WRAP")); //$NON-NLS-1$
        
        borderedPanel.add(tfdOctTx);       
        borderedPanel.add(tfdOctTxWrap);
        panelOctRxTxWrap.add(borderedPanel);
                
        panel10.add(panelOctRxTxWrap);
        
        panelCounters.add(panel10);              		
        
        // Second row of the card lays the transmit and receive groups side by side. panel10 and
        // panel11 both use LEFT_ALIGNMENT so the vertical BoxLayout of panelCounters lines them up
        // on the same left edge.
        JPanel panel11 = new JPanel();
        panel11.setAlignmentX(Component.LEFT_ALIGNMENT);
        panel11.setLayout(new BoxLayout(panel11, BoxLayout.X_AXIS));
        
        //Transmit Counters
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_GROUP_TRANSMIT_CTRS")); //$NON-NLS-1$
        borderedPanel.setLayout(new GridLayout(0,3,5,5));
        // Top alignment pins the transmit group to the top of the row. Its 15 panels fill five
        // rows, while the receive group's 19 panels need seven, so without this the shorter group
        // would be centred vertically.
        borderedPanel.setAlignmentY(Component.TOP_ALIGNMENT);        
        
        tfdTxBroadcastPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_BROADCAST_PKTS")); //$NON-NLS-1$
        JPanel txBroadcastPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_TX_BROADCAST_PKTS"), tfdTxBroadcastPkts); //$NON-NLS-1$
        
        tfdTxMulticastPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_MULTICAST_PKTS")); //$NON-NLS-1$
        JPanel txMulticastPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_TX_MULTICAST_PKTS"), tfdTxMulticastPkts); //$NON-NLS-1$
        
        tfdTxUnicastPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_UNICAST_PKTS")); //$NON-NLS-1$
        JPanel txUnicastPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_TX_UNICAST_PKTS"), tfdTxUnicastPkts); //$NON-NLS-1$
        
        tfdTxCollisions.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_COLLISIONS")); //$NON-NLS-1$
        JPanel txCollisionsPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_TX_COLLISIONS"), tfdTxCollisions); //$NON-NLS-1$
        
        tfdTxMultipleCollision.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_MULTI_COLLISIONS")); //$NON-NLS-1$
        JPanel txMultiCollisionsPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_TX_MULTI_COLLISIONS"), tfdTxMultipleCollision); //$NON-NLS-1$
        
        tfdTxSingleCollision.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_SINGLE_COLLISIONS")); //$NON-NLS-1$
        JPanel txSingleCollisionsPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_TX_SINGLE_COLLISIONS"), tfdTxSingleCollision); //$NON-NLS-1$
        
        tfdTxLateCollision.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_LATE_COLLISIONS")); //$NON-NLS-1$
        JPanel txLateCollisionsPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_TX_LATE_COLLISIONS"), tfdTxLateCollision); //$NON-NLS-1$
        
        tfdTxExcessiveCollision.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_EXCESSIVE_COLLISIONS")); //$NON-NLS-1$
        JPanel txExcessCollisionsPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_TX_EXCESSIVE_COLLISIONS"), tfdTxExcessiveCollision); //$NON-NLS-1$
        
        tfdTxPausePkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_PAUSE_PKTS")); //$NON-NLS-1$
        JPanel txPausePanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_TX_PAUSE_PKTS"), tfdTxPausePkts); //$NON-NLS-1$
        
        tfdTxDropPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_DROP_PKTS")); //$NON-NLS-1$
        JPanel txDropPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_TX_DROP_PKTS"), tfdTxDropPkts); //$NON-NLS-1$
        
        tfdTxDeferedTransmit.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_DEFERRED_TX")); //$NON-NLS-1$
        JPanel txDeferredTxPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_TX_DEFERRED_TX"), tfdTxDeferedTransmit); //$NON-NLS-1$
        
        tfdTxFrameInDisc.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_FRAME_IN_DISC")); //$NON-NLS-1$
        JPanel txFrameInDiscPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_TX_FRAME_IN_DISC"), tfdTxFrameInDisc); //$NON-NLS-1$
        
        tfdTxQosOctets.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_QOS_OCTETS")); //$NON-NLS-1$
        JPanel txQosOctPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_TX_QOS_OCTETS"), tfdTxQosOctets); //$NON-NLS-1$
        
        tfdTxQosOctetsWrap.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_QOS_OCTETS_WRAP")); //$NON-NLS-1$
        JPanel txQosWrapPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_TX_QOS_OCTETS_WRAP"), tfdTxQosOctetsWrap); //$NON-NLS-1$
        
        tfdTxQosOctetsPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_QOS_PKTS")); //$NON-NLS-1$
        JPanel txQosPktsPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_TX_QOS_PKTS"), tfdTxQosOctetsPkts); //$NON-NLS-1$
        
        borderedPanel.add(txBroadcastPanel);
		borderedPanel.add(txMulticastPanel);
		borderedPanel.add(txUnicastPanel);
		borderedPanel.add(txCollisionsPanel);
		borderedPanel.add(txMultiCollisionsPanel);
		borderedPanel.add(txSingleCollisionsPanel);
		borderedPanel.add(txLateCollisionsPanel);
		borderedPanel.add(txExcessCollisionsPanel);
		borderedPanel.add(txPausePanel);
		borderedPanel.add(txDropPanel);
		borderedPanel.add(txDeferredTxPanel);
		borderedPanel.add(txFrameInDiscPanel);
		borderedPanel.add(txQosOctPanel);
		borderedPanel.add(txQosWrapPanel);
		borderedPanel.add(txQosPktsPanel);
		
		panel11.add(borderedPanel);
		
		//Receive Counters
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_GROUP_RECEIVE_CTRS")); //$NON-NLS-1$
		// Same three-column grid as the transmit group; 19 panels leave one panel alone in the
		// seventh row.
		borderedPanel.setLayout(new GridLayout(0,3,5,5));
		borderedPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		
		tfdRxGoodOctets.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_GOOD_OCTETS")); //$NON-NLS-1$
		JPanel rxGoodPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_RX_GOOD_OCTETS"), tfdRxGoodOctets); //$NON-NLS-1$
		
		tfdWrapRxGoodOctets.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_WRAP_GOOD_OCTETS")); //$NON-NLS-1$
		JPanel rxWrapGoodPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_RX_WRAP_GOOD_OCTETS"), tfdWrapRxGoodOctets); //$NON-NLS-1$
		
		tfdRxAlignmentErrors.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_ALIGNMENT_ERRORS")); //$NON-NLS-1$
		JPanel rxAlignErrorsPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_RX_ALIGNMENT_ERRORS"), tfdRxAlignmentErrors); //$NON-NLS-1$
		
		tfdRxBroadcasttPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_BROADCAST_PKTS")); //$NON-NLS-1$
		JPanel rxBroadcastPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_RX_BROADCAST_PKTS"), tfdRxBroadcasttPkts); //$NON-NLS-1$
		
		tfdRxMulticastPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_MULTICAST_PKTS")); //$NON-NLS-1$
		JPanel rxMulticastPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_RX_MULTICAST_PKTS"), tfdRxMulticastPkts); //$NON-NLS-1$
		
		tfdRxUnicastPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_UNICAST_PKTS")); //$NON-NLS-1$
		JPanel rxUnicastPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_RX_UNICAST_PKTS"), tfdRxUnicastPkts); //$NON-NLS-1$
		
		tfdRxOversizePkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_OVERSIZE_PKTS")); //$NON-NLS-1$
		JPanel rxOversizePanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_RX_OVERSIZE_PKTS"), tfdRxOversizePkts); //$NON-NLS-1$
		
		tfdRxUndersizePkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_UNDERSIZE_PKTS")); //$NON-NLS-1$
		JPanel rxUndersizePanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_RX_UNDERSIZE_PKTS"), tfdRxUndersizePkts); //$NON-NLS-1$
		
		tfdRxExcessSizeDisc.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_EXCESS_SIZE_DISC")); //$NON-NLS-1$
		JPanel rxExcessSizePanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_RX_EXCESS_SIZE_DISC"), tfdRxExcessSizeDisc); //$NON-NLS-1$
		
		tfdRxDropPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_DROP_PKTS")); //$NON-NLS-1$
		JPanel rxDropPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_RX_DROP_PKTS"), tfdRxDropPkts); //$NON-NLS-1$
		
		tfdRxJabbers.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_JABBERS")); //$NON-NLS-1$
		JPanel rxJabbersPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_RX_JABBERS"), tfdRxJabbers); //$NON-NLS-1$
		
		tfdRxFCSErrors.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_FCS_ERRORS")); //$NON-NLS-1$
		JPanel rxFCSPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_RX_FCS_ERRORS"), tfdRxFCSErrors); //$NON-NLS-1$
		
		tfdRxSymbolError.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_SYMBOL_ERROR")); //$NON-NLS-1$
		JPanel rxSymbolPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_RX_SYMBOL_ERROR"), tfdRxSymbolError); //$NON-NLS-1$
		
		tfdRxPausePkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_PAUSE_PKTS")); //$NON-NLS-1$
		JPanel rxPausePanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_RX_PAUSE_PKTS"), tfdRxPausePkts); //$NON-NLS-1$
		
		tfdRxSAChanges.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_SA_CHANGES")); //$NON-NLS-1$
		JPanel rxSAChangesPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_RX_SA_CHANGES"), tfdRxSAChanges); //$NON-NLS-1$
		
		tfdRxFragmets.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_FRAGMENTS")); //$NON-NLS-1$
		JPanel rxFragmentsPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_RX_FRAGMENTS"), tfdRxFragmets); //$NON-NLS-1$
		
		tfdRxQosOctets.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_QOS_OCTETS")); //$NON-NLS-1$
		JPanel rxQosOctPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_RX_QOS_OCTETS"), tfdRxQosOctets); //$NON-NLS-1$
		
		tfdRxQosOctetsWrap.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_QOS_OCTETS_WRAP")); //$NON-NLS-1$
		JPanel rxQosWrapPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_RX_QOS_OCTETS_WRAP"), tfdRxQosOctetsWrap); //$NON-NLS-1$
		
		tfdRxQosOctetsPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_QOS_PKTS")); //$NON-NLS-1$
		JPanel rxQosPktsPanel = new LabeledTextPanel(2, Utils.getResourceString("GUI_CMEFG100_LABEL_RX_QOS_PKTS"), tfdRxQosOctetsPkts); //$NON-NLS-1$
		
		borderedPanel.add(rxGoodPanel);
		borderedPanel.add(rxWrapGoodPanel);
		borderedPanel.add(rxAlignErrorsPanel);
		borderedPanel.add(rxBroadcastPanel);
		borderedPanel.add(rxMulticastPanel);
		borderedPanel.add(rxUnicastPanel);
		borderedPanel.add(rxOversizePanel);
		borderedPanel.add(rxUndersizePanel);
		borderedPanel.add(rxExcessSizePanel);
		borderedPanel.add(rxDropPanel);
		borderedPanel.add(rxJabbersPanel);
		borderedPanel.add(rxFCSPanel);
		borderedPanel.add(rxSymbolPanel);
		borderedPanel.add(rxPausePanel);
		borderedPanel.add(rxSAChangesPanel);
		borderedPanel.add(rxFragmentsPanel);
		borderedPanel.add(rxQosOctPanel);
		borderedPanel.add(rxQosWrapPanel);
		borderedPanel.add(rxQosPktsPanel);
		
		panel11.add(borderedPanel);
		panelCounters.add(panel11);		                      
        
		// The enable card is added first, so CardLayout shows it until switchShowCounters chooses
		// otherwise.
		countersCardPanel.setLayout(new CardLayout());
		countersCardPanel.add(panelCounters, CARD_MIB_COUNTERS_ENABLE); 
		// The disable card is an empty panel, so choosing disable shows no counter fields in that
		// space.
		countersCardPanel.add(new JPanel(), CARD_MIB_COUNTERS_DISABLE);
		
        panel1.add(countersCardPanel);
        
        this.add(panel1);

		//Filler
		this.add(Box.createVerticalGlue());
			
		//Button panel
		buttonPanel = Utils.createFixedHeightJPanel();
		// The vertical glue added just before takes up any spare height, so this right-aligned
		// button row stays at the bottom of the page.
		buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));

		//Add the buttons.		
		buttonPanel.add(btnReset);		
		// btnRefresh, btnSave, btnHelp and buttonPanel are not declared in this class and come
		// from the superclass; only btnReset belongs to this page.
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
				
		this.add(buttonPanel);
		
		// Reset leaves the text fields alone; they keep showing the old counts until
		// updateUIValues runs again.
		btnReset.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				reset();
			}
		});
	}

	/**
	 * Chooses the reset call by side only, and the port type plays no part. Any loc_rmt other than
	 * 1 resets the remote side.
	 */
	private void reset() {
		if(loc_rmt == 1){
			imcCtrl.resetLocImc();
		}
		else{
			imcCtrl.resetRmtImc();
		}		
	}

	/**
	 * Maps the panel's current choice to a card. When neither isEnableSelected nor
	 * isDisableSelected returns true, no branch runs and the current card stays visible.
	 */
	private void switchShowCounters() {
		CardLayout mgr = (CardLayout) countersCardPanel.getLayout();
		
		if (edpMibCounters.isEnableSelected()) {
			mgr.show(countersCardPanel, CARD_MIB_COUNTERS_ENABLE);
		} 
		else if (edpMibCounters.isDisableSelected()) {
			mgr.show(countersCardPanel, CARD_MIB_COUNTERS_DISABLE);
		}
	}
	
	/**
	 * Reloads the form from the model in three steps: it sets the enable/disable choice, fills
	 * every counter field from one table, then sets which controls are enabled from the parent's
	 * read-only flag. uiChanged is cleared at the end even when imcCtrl is null and nothing was
	 * loaded.
	 */
	public void updateUIValues() {
		
		if (imcCtrl != null){	
			
			int locEnable = 0;
			
			if(loc_rmt == 1){
				locEnable = imcCtrl.getLocEnable();
			}
			else{
				locEnable = imcCtrl.getRmtEnable();
			}
			
			edpMibCounters.setValue(locEnable);
			// Called right after setValue so the shown card follows the value just loaded, without
			// depending on whether setValue fires the panel's action listeners.
			switchShowCounters();
			
			PMefgImcInfo imcInfo = null;
			
			// IMC tables: 1 = local COP, 2 = local FIB, 3 = remote COP, 4 = remote FIB
			if(loc_rmt == 1)
			{
				// This lookup handles only portType 1 or 2 and loc_rmt 1 or 2. Any other pair
				// leaves imcInfo null, and every counter field keeps its previous text. For
				// example, loc_rmt 2 with portType 1 reads table 4.
				if(portType == 2)
					imcInfo = imcCtrl.getImcInfo(1);
				
				if(portType == 1)
					imcInfo = imcCtrl.getImcInfo(2);
			}
			
			// A separate if rather than an else, so a loc_rmt of 0 matches neither block here.
			// addMOListeners would treat that value as remote.
			if(loc_rmt == 2)
			{
				if(portType == 2)
					imcInfo = imcCtrl.getImcInfo(3);
				
				if(portType == 1)
					imcInfo = imcCtrl.getImcInfo(4);
			}			
			
			if (imcInfo != null){
				
				// Each getter's value is taken as an int and masked with 0xffffffffL, which widens
				// it to a long holding the unsigned 32-bit value. A raw -1 therefore shows as
				// 4294967295, and -2147483648 shows as 2147483648, never as a negative number. The
				// six size fields are all filled from receive-side getters.
				tfdPktSz64Oct.setText(String.valueOf(imcInfo.getRxPkts64OctetsTbl().intValue()   & 0xffffffffL));
				tfdPktSz64to127Oct.setText(String.valueOf(imcInfo.getRxPkts65to127OctetsTbl().intValue()  & 0xffffffffL));
				tfdPktSz128to255Oct.setText(String.valueOf(imcInfo.getRxPkts128to255OctetsTbl().intValue()  & 0xffffffffL));
				tfdPktSz256to511Oct.setText(String.valueOf(imcInfo.getRxPkts256to511OctetsTbl().intValue()   & 0xffffffffL));
				tfdPktSz512to1023Oct.setText(String.valueOf(imcInfo.getRxPkts512to1023OctetsTbl().intValue()   & 0xffffffffL));
				tfdPktSz1024to1522Oct.setText(String.valueOf(imcInfo.getRxPkts1024to1522OctetsTbl().intValue()   & 0xffffffffL));
				tfdOctRx.setText(String.valueOf(imcInfo.getRxOctetsTbl().intValue() & 0xffffffffL));
				// Each wrap value is shown as its own number beside its count; this method never
				// combines a wrap value with its count.
				tfdOctRxWrap.setText(String.valueOf(imcInfo.getRxOctetsWrapTbl().intValue() & 0xffffffffL));
				tfdOctTx.setText(String.valueOf(imcInfo.getTxOctetsTbl().intValue() & 0xffffffffL));
				tfdOctTxWrap.setText(String.valueOf(imcInfo.getTxOctetsWrapTbl().intValue() & 0xffffffffL));
				tfdTxBroadcastPkts.setText(String.valueOf(imcInfo.getTxBroadcastPktsTbl().intValue() & 0xffffffffL));
				tfdTxMulticastPkts.setText(String.valueOf(imcInfo.getTxMulticastPktsTbl().intValue() & 0xffffffffL));
				tfdTxUnicastPkts.setText(String.valueOf(imcInfo.getTxUnicastPktsTbl().intValue() & 0xffffffffL));
				tfdTxCollisions.setText(String.valueOf(imcInfo.getTxCollisionsTbl().intValue() & 0xffffffffL));
				tfdTxMultipleCollision.setText(String.valueOf(imcInfo.getTxMultipleCollisionTbl().intValue() & 0xffffffffL));
				tfdTxSingleCollision.setText(String.valueOf(imcInfo.getTxSingleCollisionTbl().intValue() & 0xffffffffL));
				tfdTxLateCollision.setText(String.valueOf(imcInfo.getTxLateCollisionTbl().intValue() & 0xffffffffL));
				tfdTxExcessiveCollision.setText(String.valueOf(imcInfo.getTxExcessiveCollisionTbl().intValue() & 0xffffffffL));
				tfdTxPausePkts.setText(String.valueOf(imcInfo.getTxPausePktsTbl().intValue() & 0xffffffffL));
				tfdTxDropPkts.setText(String.valueOf(imcInfo.getTxDropPktsTbl().intValue() & 0xffffffffL));
				tfdTxDeferedTransmit.setText(String.valueOf(imcInfo.getTxDeferredTransmitTbl().intValue() & 0xffffffffL));
				tfdTxFrameInDisc.setText(String.valueOf(imcInfo.getTxFrameInDiscTbl().intValue() & 0xffffffffL));
				tfdTxQosOctets.setText(String.valueOf(imcInfo.getTxQosOctetsTbl().intValue() & 0xffffffffL));
				tfdTxQosOctetsWrap.setText(String.valueOf(imcInfo.getTxQosOctetsWrapTbl().intValue() & 0xffffffffL));
				tfdTxQosOctetsPkts.setText(String.valueOf(imcInfo.getTxQosPktsTbl().intValue() & 0xffffffffL));
				
				tfdRxGoodOctets.setText(String.valueOf(imcInfo.getRxGoodOctetsTbl().intValue() & 0xffffffffL));
				tfdWrapRxGoodOctets.setText(String.valueOf(imcInfo.getRxGoodOctetsWrapTbl().intValue() & 0xffffffffL));
				tfdRxAlignmentErrors.setText(String.valueOf(imcInfo.getRxAlignmentErrorsTbl().intValue() & 0xffffffffL));
				tfdRxBroadcasttPkts.setText(String.valueOf(imcInfo.getRxBroadcastPktsTbl().intValue() & 0xffffffffL));
				tfdRxMulticastPkts.setText(String.valueOf(imcInfo.getRxMulticastPktsTbl().intValue() & 0xffffffffL));
				tfdRxUnicastPkts.setText(String.valueOf(imcInfo.getRxUnicastPktsTbl().intValue() & 0xffffffffL));
				tfdRxOversizePkts.setText(String.valueOf(imcInfo.getRxOversizePktsTbl().intValue() & 0xffffffffL));
				tfdRxUndersizePkts.setText(String.valueOf(imcInfo.getRxUndersizePktsTbl().intValue() & 0xffffffffL));
				tfdRxExcessSizeDisc.setText(String.valueOf(imcInfo.getRxExcessSizeDiscTbl().intValue()  & 0xffffffffL));
				tfdRxDropPkts.setText(String.valueOf(imcInfo.getRxDropPktsTbl().intValue() & 0xffffffffL));
				tfdRxJabbers.setText(String.valueOf(imcInfo.getRxJabbersTbl().intValue() & 0xffffffffL));
				tfdRxFCSErrors.setText(String.valueOf(imcInfo.getRxFCSErrorsTbl().intValue() & 0xffffffffL));
				tfdRxSymbolError.setText(String.valueOf(imcInfo.getRxSymbolErrorTbl().intValue() & 0xffffffffL));
				tfdRxPausePkts.setText(String.valueOf(imcInfo.getRxPausePktsTbl().intValue() & 0xffffffffL));
				tfdRxSAChanges.setText(String.valueOf(imcInfo.getRxSAChangesTbl().intValue() & 0xffffffffL));
				tfdRxFragmets.setText(String.valueOf(imcInfo.getRxFragmentsTbl().intValue() & 0xffffffffL));
				tfdRxQosOctets.setText(String.valueOf(imcInfo.getRxQosOctetsTbl().intValue() & 0xffffffffL));
				tfdRxQosOctetsWrap.setText(String.valueOf(imcInfo.getRxQosOctetsWrapTbl().intValue() & 0xffffffffL));
				tfdRxQosOctetsPkts.setText(String.valueOf(imcInfo.getRxQosPktsTbl().intValue() & 0xffffffffL));					
			}			
			
			// In read-only mode the enable/disable panel, Reset and Save are disabled; Refresh and
			// Help are not touched here.
			if (imcCtrl.getParent().isReadOnly()) {
				edpMibCounters.setEnabledAll(false);
				btnReset.setEnabled(false);
				btnSave.setEnabled(false);
			} else {
				edpMibCounters.setEnabledAll(true);
				btnReset.setEnabled(true);
				btnSave.setEnabled(true);
			}

		}
		// Cleared after loading so the values just copied from the model do not count as a pending
		// change.
		uiChanged = false;
	}

	/**
	 * Writes back only the enable state, to the local or remote setter according to loc_rmt. The
	 * counters are never written, since their fields are display-only.
	 */
	public void updateMOValues() {
				
		if (imcCtrl != null) {
			
			if(loc_rmt == 1)
				imcCtrl.setLocEnable(edpMibCounters.getValue());
			else
				imcCtrl.setRmtEnable(edpMibCounters.getValue());
		}
		uiChanged = false;		 
	}

	/**
	 * Subscribes first to the controller, then to the single table for this page's side and port,
	 * using the same 1 to 4 numbering as updateUIValues. Here any loc_rmt other than 1 counts as
	 * remote and any portType other than 2 as fiber, so loc_rmt 0 with portType 0 subscribes to
	 * table 4.
	 */
	public void addMOListeners() {

		addMOListener(imcCtrl);
		
		if(loc_rmt == 1)
		{
			if (imcCtrl != null){
				if(portType == 2)
					addMOListener(imcCtrl.getImcInfo(1));
				else
					addMOListener(imcCtrl.getImcInfo(2));
			}
		}
		else
		{
			if (imcCtrl != null){
				if(portType == 2)
					addMOListener(imcCtrl.getImcInfo(3));
				else
					addMOListener(imcCtrl.getImcInfo(4));
			}
		}
	}	
		
	/**
	 * Joins three parts with DESC_CARD_SEPARATOR: the parent card's long model name, then the
	 * localized port label and the localized counters label.
	 */
	public String getDescription() {
		return imcCtrl.getParent().getLongModel() + DESC_CARD_SEPARATOR
				+ Utils.getResourceString("GUI_COMMON_LABEL_PORT") + DESC_CARD_SEPARATOR //$NON-NLS-1$			 
				+ Utils.getResourceString("GUI_COMMON_LABEL_COUNTERS");		 //$NON-NLS-1$
	}	
}
