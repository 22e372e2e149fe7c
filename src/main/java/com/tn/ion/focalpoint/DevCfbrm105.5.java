package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DevCfbrm105 extends BaseDevice
{
	private JButton     _resetLocCtrs[];

	private JTextField  _rxTotalPkts[];
	private JTextField  _oct64Count[];
	private JTextField  _oct64to127Count[];
	private JTextField  _oct128to255Count[];
	private JTextField  _oct256to511Count[];
	private JTextField  _oct512to1023Count[];
	private JTextField  _oct1024to1522Count[];
	
	private JTextField  _txCollisions[];	
	
	private JTextField  _rxGoodOctets[];
	private JTextField  _rxBroadcastPkts[];
	private JTextField  _rxMulticastPkts[];
	private JTextField  _rxOversizePkts[];
	private JTextField  _rxUndersizePkts[];
	private JTextField  _rxJabbers[];
	private JTextField  _rxFCSErrors[];
	private JTextField  _rxFragments[];
	private JPanel      _vctGrpBox[];

	
	private MibData     _mibDataPTbl;
            
    private int _formFactor;
	
	// This is the panel that appears in Device Details on the Counters tab.
	private JPanel getCtrsPanel(int port)
	{
	    // The instance suffix is the port, then the cabinet index, then the slot index, joined by
	    // dots: port 2 in cabinet 3, slot 5 gives "2.3.5". It is captured once here, so the reset
	    // button always addresses the port and slot current when the panel was built.
	    final String instance = port + "." + getCabinetBiaIndex() +
                                "." + getSlotIndex();
	
		JPanel ctrsPanel = new JPanel(new GridLayout2(5, 2, 0, 0));
		ctrsPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		ctrsPanel.setAlignmentY(JPanel.TOP_ALIGNMENT);
		
		Insets insets = new Insets(0, 0, 0, 0);

		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		// Ports are 1-based, so port N uses index N-1 in every per-port array. All these arrays
		// must already be allocated with at least as many slots as the highest port number, or
		// this call throws.
		_resetLocCtrs[port - 1] = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));
		_resetLocCtrs[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RESET_LCTRS"));
		_resetLocCtrs[port - 1].addActionListener(
		    new ActionListener() {
		        public void actionPerformed(ActionEvent e) {
		            // Writing "1" to the reset table row for this instance is the only action this
		            // panel takes on the device. Every other field here is read-only.
		            _mibDataPTbl.setValue("cfbrm105CounterResetPTbl", instance, "1"); 
		        }
		    }
		);

		pan2.add(_resetLocCtrs[port - 1]);
		
		
		JPanel pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new BoxLayout(pan3, BoxLayout.X_AXIS));

		JPanel pan31 = Utils.createFixedHeightJPanel();
		pan31.setAlignmentY(JPanel.TOP_ALIGNMENT);
		pan31.setLayout(new BoxLayout(pan31, BoxLayout.Y_AXIS));
		
		
	
	
		// Packet-size and transmit groups stack vertically in pan31, which sits to the left of the
		// receive group in pan3.
		JPanel psPanel = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_PACKET_SIZE"));
		psPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		// Two rows of three hold exactly the six packet-size fields. The add order below sets
		// their reading order, left to right and then top to bottom.
		psPanel.setLayout(new GridLayout(2, 3, 5, 5));
		
		// Each counter field is created fresh for the port and stored, so later refreshes find it
		// through the same port index.
		_oct64Count[port - 1] = Utils.createNonEditJTextField(10);
		_oct64Count[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_64_OCT"));
		JPanel oct64Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_64_OCT"), _oct64Count[port - 1]);

		_oct64to127Count[port - 1] = Utils.createNonEditJTextField(10);
		_oct64to127Count[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_64_127_OCT"));
		JPanel oct64to127Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_64_127_OCT"), _oct64to127Count[port - 1]);

		_oct128to255Count[port - 1] = Utils.createNonEditJTextField(10);
		_oct128to255Count[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_128_255_OCT"));
		JPanel oct128to255Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_128_255_OCT"), _oct128to255Count[port - 1]);
	
		_oct256to511Count[port - 1] = Utils.createNonEditJTextField(10);
		_oct256to511Count[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_256_511_OCT"));
		JPanel oct256to511Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_256_511_OCT"), _oct256to511Count[port - 1]);
	
		_oct512to1023Count[port - 1] = Utils.createNonEditJTextField(10);
		_oct512to1023Count[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_512_1023_OCT"));
		JPanel oct512to1023Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_512_1023_OCT"), _oct512to1023Count[port - 1]);
	
		_oct1024to1522Count[port - 1] = Utils.createNonEditJTextField(10);
		_oct1024to1522Count[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_1024_1522_OCT"));
		JPanel oct1024to1522Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_1024_1522_OCT"), _oct1024to1522Count[port - 1]);


		psPanel.add(oct64Panel);
		psPanel.add(oct64to127Panel);
		psPanel.add(oct128to255Panel);
		psPanel.add(oct256to511Panel);
		psPanel.add(oct512to1023Panel);
		psPanel.add(oct1024to1522Panel);

		
		JPanel txCounters = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_TRANSMIT_CTRS"));
		txCounters.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		txCounters.setLayout(new GridLayout(1, 1, 5, 5));

		_txCollisions[port - 1] = Utils.createNonEditJTextField(10);
		_txCollisions[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_COLLISIONS"));
		JPanel txCollisionsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_COLLISIONS"), _txCollisions[port - 1]);

		txCounters.add(txCollisionsPanel);


		pan31.add(psPanel);
		pan31.add(txCounters);
		
		
		
		JPanel rxCounters = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_RECEIVE_CTRS"));
		// Top alignment on both boxes in the horizontal pan3 keeps them lined up at the top when
		// their heights differ.
		rxCounters.setAlignmentY(JPanel.TOP_ALIGNMENT);
		// GridLayout keeps the row count fixed when it is non-zero and derives the columns. With 9
		// counters and 4 rows it uses 3 columns (9/4 rounded up), so the 2 given here has no
		// effect.
		rxCounters.setLayout(new GridLayout(4, 2, 5, 5));

		_rxTotalPkts[port - 1] = Utils.createNonEditJTextField(10);
		_rxTotalPkts[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OCT_RX_COUNT"));
		JPanel totRxPanel = _labeledTextPanel(Utils.getResourceString("GUI_CR_OCTETS_RCVD"), _rxTotalPkts[port - 1]);
	
		_rxGoodOctets[port - 1] = Utils.createNonEditJTextField(10);
		_rxGoodOctets[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_GOOD_OCTETS"));
	    JPanel rxGoodPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_GOOD_OCTETS"), _rxGoodOctets[port - 1]);
	
		_rxBroadcastPkts[port - 1] = Utils.createNonEditJTextField(10);
		_rxBroadcastPkts[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_BROADCAST_PKTS"));
	    JPanel rxBroadcastPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_BROADCAST_PKTS"), _rxBroadcastPkts[port - 1]);
		
		_rxMulticastPkts[port - 1] = Utils.createNonEditJTextField(10);
		_rxMulticastPkts[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_MULTICAST_PKTS"));
	    JPanel rxMulticastPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_MULTICAST_PKTS"), _rxMulticastPkts[port - 1]);
		
		_rxOversizePkts[port - 1] = Utils.createNonEditJTextField(10);
		_rxOversizePkts[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_OVERSIZE_PKTS"));
	    JPanel rxOversizePanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_OVERSIZE_PKTS"), _rxOversizePkts[port - 1]);

		_rxUndersizePkts[port - 1] = Utils.createNonEditJTextField(10);
		_rxUndersizePkts[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_UNDERSIZE_PKTS"));
	    JPanel rxUndersizePanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_UNDERSIZE_PKTS"), _rxUndersizePkts[port - 1]);

		_rxJabbers[port - 1] = Utils.createNonEditJTextField(10);
		_rxJabbers[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_JABBERS"));
		JPanel rxJabbersPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_JABBERS"), _rxJabbers[port - 1]);

		_rxFCSErrors[port - 1] = Utils.createNonEditJTextField(10);
		_rxFCSErrors[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_FCS_ERRORS"));
	    JPanel rxFCSPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_FCS_ERRORS"), _rxFCSErrors[port - 1]);

		_rxFragments[port - 1] = Utils.createNonEditJTextField(10);
		_rxFragments[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_FRAGMENTS"));
		JPanel rxFragmentsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_FRAGMENTS"), _rxFragments[port - 1]);

		
		// Add order sets grid position, so keep this sequence in step with whatever fills these
		// fields.
		rxCounters.add(totRxPanel);
		rxCounters.add(rxGoodPanel);
		rxCounters.add(rxBroadcastPanel);
		rxCounters.add(rxMulticastPanel);
		rxCounters.add(rxOversizePanel);
		rxCounters.add(rxUndersizePanel);
		rxCounters.add(rxJabbersPanel);
		rxCounters.add(rxFCSPanel);
		rxCounters.add(rxFragmentsPanel);
	
		pan3.add(pan31);
		pan3.add(rxCounters);
		
		ctrsPanel.add(pan2);
		ctrsPanel.add(pan3);
		
		// Form factor 4 also shows the port's VCT group box.
		if (_formFactor == 4)
		    ctrsPanel.add(_vctGrpBox[port - 1]);

		
		return ctrsPanel;
	}
	
}
