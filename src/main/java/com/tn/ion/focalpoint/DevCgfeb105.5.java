package com.tn.ion.focalpoint;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DevCgfeb105 extends BaseDevice
{
	/**
	 * Per-port widget arrays: each call to getCtrsPanel replaces the entries at port-1, so
	 * building the same port twice drops the earlier widgets.
	 */
	private JButton[] _resetLocCtrs;
	private JTextField[] _rxTotalPkts, _oct64Count, _oct64to127Count, _oct128to255Count,
	_oct256to511Count, _oct512to1023Count, _oct1024to1522Count, _txCollisions,
	_rxGoodOctets, _rxBroadcastPkts, _rxMulticastPkts, _rxOversizePkts,
	_rxUndersizePkts, _rxJabbers, _rxFCSErrors, _rxFragments;

	/**
	 * Builds the counter view for one port: a reset button row above, then packet size and
	 * transmit groups stacked beside the receive group. Text fields are non-editable displays.
	 */
	private JPanel getCtrsPanel(int port)
	{
		JPanel ctrsPanel;
		JPanel pan3, pan31, psPanel, txCounters, rxCounters, oct64Panel, oct64to127Panel, oct128to255Panel, oct256to511Panel,
		oct512to1023Panel, oct1024to1522Panel, txCollisionsPanel, totRxPanel,
		rxGoodPanel, rxBroadcastPanel, rxMulticastPanel, rxOversizePanel, rxUndersizePanel,
		rxJabbersPanel, rxFCSPanel, rxFragmentsPanel;
		// Instance suffix is port, cabinet index and slot index joined by dots, e.g. port 2,
		// cabinet 1, slot 4 gives "2.1.4"; it is built here but not read later in this method.
		String instance = port+"."+getCabinetBiaIndex()+"."+getSlotIndex();

		// get counters
		ctrsPanel = new JPanel(new GridLayout2(5,2,0,0));
		ctrsPanel.setAlignmentX(0.0f);
		ctrsPanel.setAlignmentY(0.0f);
		// Declared but never applied to any component here.
		Insets collapse = new Insets(0,0,0,0);

		// pan2 only has reset Counters in it.
		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
		// Arrays are indexed port-1, so ports are 1-based: port 1 fills slot 0, and the arrays
		// must hold at least port elements or this throws ArrayIndexOutOfBoundsException.
		_resetLocCtrs[port-1] = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));
		_resetLocCtrs[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RESET_LCTRS"));
		pan2.add(_resetLocCtrs[port-1]);

		pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new BoxLayout(pan3,BoxLayout.X_AXIS));
		pan31 = Utils.createFixedHeightJPanel();
		// Top alignment keeps the left column flush with the receive group in the X_AXIS box when
		// their heights differ.
		pan31.setAlignmentY(0.0f);
		pan31.setLayout(new BoxLayout(pan31, BoxLayout.Y_AXIS));

		psPanel = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_PACKET_SIZE"));
		psPanel.setAlignmentX(0.0f);
		// Six size buckets fill the 2x3 grid exactly; adding order sets the reading order, row by
		// row.
		psPanel.setLayout(new GridLayout(2, 3, 5, 5));
		_oct64Count[port-1] = Utils.createNonEditJTextField(10);
		_oct64Count[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_64_OCT"));
		oct64Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_64_OCT"), _oct64Count[port-1]);
		_oct64to127Count[port-1] = Utils.createNonEditJTextField(10);
		_oct64to127Count[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_64_127_OCT"));
		oct64to127Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_64_127_OCT"), _oct64to127Count[port-1]);
		_oct128to255Count[port-1] = Utils.createNonEditJTextField(10);
		_oct128to255Count[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_128_255_OCT"));
		oct128to255Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_128_255_OCT"), _oct128to255Count[port-1]);
		_oct256to511Count[port-1] = Utils.createNonEditJTextField(10);
		_oct256to511Count[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_256_511_OCT"));
		oct256to511Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_256_511_OCT"), _oct256to511Count[port-1]);
		_oct512to1023Count[port-1] = Utils.createNonEditJTextField(10);
		_oct512to1023Count[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_512_1023_OCT"));
		oct512to1023Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_512_1023_OCT"), _oct512to1023Count[port-1]);
		_oct1024to1522Count[port-1] = Utils.createNonEditJTextField(10);
		_oct1024to1522Count[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_1024_1522_OCT"));
		oct1024to1522Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_1024_1522_OCT"), _oct1024to1522Count[port-1]);
		psPanel.add(oct64Panel);
		psPanel.add(oct64to127Panel);
		psPanel.add(oct128to255Panel);
		psPanel.add(oct256to511Panel);
		psPanel.add(oct512to1023Panel);
		psPanel.add(oct1024to1522Panel);


		txCounters = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_TRANSMIT_CTRS"));
		txCounters.setAlignmentX(0.0f);
		txCounters.setLayout(new GridLayout(1,1,5,5));
		_txCollisions[port-1] = Utils.createNonEditJTextField(10);
		_txCollisions[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_COLLISIONS"));
		txCollisionsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_COLLISIONS"), _txCollisions[port-1]);
		txCounters.add(txCollisionsPanel);

		// Order matters: the packet size group sits above the transmit group in this Y_AXIS box.
		pan31.add(psPanel);
		pan31.add(txCounters);

		rxCounters = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_RECEIVE_CTRS"));
		rxCounters.setAlignmentY(0.0f);
		// Nine cells are added below to a 4x2 grid; GridLayout keeps the row count and adds a
		// column, so the receive group lays out as 4 rows by 3 columns.
		rxCounters.setLayout(new GridLayout(4,2,5,5));
		_rxTotalPkts[port-1] = Utils.createNonEditJTextField(10);
		_rxTotalPkts[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OCT_RX_COUNT"));
		// Field is named for packets but its label and tooltip keys refer to octets received.
		totRxPanel = _labeledTextPanel(Utils.getResourceString("GUI_CR_OCTETS_RCVD"), _rxTotalPkts[port-1]);
		_rxGoodOctets[port-1] = Utils.createNonEditJTextField(10);
		_rxGoodOctets[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_GOOD_OCTETS"));
		rxGoodPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_GOOD_OCTETS"), _rxGoodOctets[port-1]);
		_rxBroadcastPkts[port-1] = Utils.createNonEditJTextField(10);
		_rxBroadcastPkts[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_BROADCAST_PKTS"));
		rxBroadcastPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_BROADCAST_PKTS"), _rxBroadcastPkts[port-1]);
		_rxMulticastPkts[port-1] = Utils.createNonEditJTextField(10);
		_rxMulticastPkts[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_MULTICAST_PKTS"));
		rxMulticastPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_MULTICAST_PKTS"), _rxMulticastPkts[port-1]);
		_rxOversizePkts[port-1] = Utils.createNonEditJTextField(10);
		_rxOversizePkts[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_OVERSIZE_PKTS"));
		rxOversizePanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_OVERSIZE_PKTS"), _rxOversizePkts[port-1]);
		_rxUndersizePkts[port-1] = Utils.createNonEditJTextField(10);
		_rxUndersizePkts[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_UNDERSIZE_PKTS"));
		rxUndersizePanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_UNDERSIZE_PKTS"), _rxUndersizePkts[port-1]);
		_rxJabbers[port-1] = Utils.createNonEditJTextField(10);
		_rxJabbers[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_JABBERS"));
		rxJabbersPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_JABBERS"), _rxJabbers[port-1]);
		_rxFCSErrors[port-1] = Utils.createNonEditJTextField(10);
		_rxFCSErrors[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_FCS_ERRORS"));
		rxFCSPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_FCS_ERRORS"), _rxFCSErrors[port-1]);
		_rxFragments[port-1] = Utils.createNonEditJTextField(10);
		_rxFragments[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_FRAGMENTS"));
		rxFragmentsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_FRAGMENTS"), _rxFragments[port-1]);

		rxCounters.add(totRxPanel);
		rxCounters.add(rxGoodPanel);
		rxCounters.add(rxBroadcastPanel);
		rxCounters.add(rxMulticastPanel);
		rxCounters.add(rxOversizePanel);
		rxCounters.add(rxUndersizePanel);
		rxCounters.add(rxJabbersPanel);
		rxCounters.add(rxFCSPanel);
		rxCounters.add(rxFragmentsPanel);

		// Left column first, receive group second, so packet size and collisions appear left of
		// the receive counters.
		pan3.add(pan31);
		pan3.add(rxCounters);

		// ctrsPanel is declared 5x2 but only two children are added, so with a plain
		// GridLayout-style fill they share the first row.
		ctrsPanel.add(pan2);
		ctrsPanel.add(pan3);
		return ctrsPanel;
	}

}
