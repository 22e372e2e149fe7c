/*
 * Builds a Swing panel that shows the traffic counters of one port on a switch taken from an
 * MCfbrm105 card, and lets the user reset them. The constructor picks the switch from a location
 * code, looks up the port and its static record, and only then builds the widgets. Each
 * updateUIValues call copies the counters from that static record into read-only text fields as
 * unsigned 32-bit numbers, and shows the error and collision counters in red bold whenever they
 * are nonzero. The reset button acts on the port's detail object, and addMOListeners hands the
 * static record to the inherited listener mechanism.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.mo.converter.cfbrm.MCfbrm105;
import com.soldarex.focalpoint.mo.converter.cfbrm.PCfbrm105Switch;
import com.soldarex.focalpoint.mo.converter.cfbrm.PCfbrmPort;
import com.soldarex.focalpoint.mo.converter.cfbrm.PCfbrmPortStatic;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PortCfbrm105CountersUI extends PortAbstractUI
{
	private static final Log log = LogFactory.getLog(PortCfbrm105CountersUI.class);
	/**
	 * Column width used only by createCtr and createCtrA; the fields built in getMainPanel use a
	 * width of 10 instead.
	 */
	private static final int COLUMNS = 7;
	private JTextField _oct64Count;
	private JTextField _oct64to127Count;
	private JTextField _oct128to255Count;
	private JTextField _oct256to511Count;
	private JTextField _oct512to1023Count;
	private JTextField _oct1024to1522Count;
	private JTextField _txCollisions;
	private JTextField _rxGoodOctets;
	private JTextField _rxBroadcastPkts;
	private JTextField _rxMulticastPkts;
	private JTextField _rxOversizePkts;
	private JTextField _rxUndersizePkts;
	private JTextField _rxJabbers;
	private JTextField _rxFCSErrors;
	private JTextField _rxFragments;
	private JTextField _rxTotalPkts;
	private JButton _resetPortCtrsBtn;
	private MCfbrm105 card;
	private PCfbrm105Switch theSwitch;
	private PCfbrmPort thePort;
	private PCfbrmPortStatic portStatic;
	private int portIdx;
	/**
	 * Location code as given to the constructor; only 1, 3 and 4 are told apart there, and every
	 * other value is treated like 1.
	 */
	private int loc_rmt;

	public PortCfbrm105CountersUI(MCfbrm105 card, int portIdx, int loc_rmt)
	{
		super(card);
		this.card = card;
		this.portIdx = portIdx;
		this.loc_rmt = loc_rmt;

		// Code 4 prefers the second remote switch but falls back to the first when getRmt2 returns
		// null, so loc_rmt=4 on a card with one remote shows the same switch as loc_rmt=3.
		switch(loc_rmt)
		{
			case 1:
				theSwitch = this.card.getLocalSwitch();
				break;
			case 3:
				theSwitch = this.card.getRmt1();
				break;
			case 4:
				if(this.card.getRmt2() != null)
					theSwitch = this.card.getRmt2();
				else
					theSwitch = this.card.getRmt1();
				break;
			default:
				theSwitch = this.card.getLocalSwitch();
		}

		// portIdx is one-based while getPort takes a zero-based index, so port 1 reads index 0; a
		// portIdx of 0 would ask for index -1.
		thePort = theSwitch.getPort(portIdx-1);
		portStatic = thePort.getPStatic();

		// Runs last so that card, thePort and portStatic are already set when the widgets and the
		// reset listener are created.
		initComponents();
	}

	private void initComponents()
	{
		setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel counterPanel = new JPanel();
		add(counterPanel);

		// The string goes to the layout manager as a constraint, and a plain JPanel uses
		// FlowLayout, which ignores it, so "Counters" only names nothing and the panel is simply
		// appended.
		counterPanel.add("Counters", getMainPanel());
	}

	/**
	 * Lays out a left column (pan31) stacking the packet-size and transmit groups, a receive group
	 * to its right inside pan3, and a button row underneath; every counter field is created here
	 * and stored in its member before being wrapped with its label.
	 */
	private JPanel getMainPanel()
	{
		final JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		JPanel pan2;
		JPanel pan3;
		JPanel pan31;

		Insets noInsets = new Insets(0,0, 0, 0);

		pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

		 pan3 = Utils.createFixedHeightJPanel();
		 pan3.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		 pan31 = Utils.createFixedHeightJPanel();
		 pan31.setAlignmentY(Component.TOP_ALIGNMENT);
		 pan31.setLayout(new BoxLayout(pan31, BoxLayout.Y_AXIS));

		JPanel psPanel = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_PACKET_SIZE"));
		psPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		// The six size-bucket panels fill this 2 by 3 grid row by row in the order they are added
		// below, so the first three buckets form the top row.
		psPanel.setLayout(new GridLayout(2, 3, 5, 5));

		_oct64Count = Utils.createNonEditJTextField(10);
		_oct64Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_64_OCT"));
		JPanel oct64Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_64_OCT"),
			_oct64Count);

		_oct64to127Count = Utils.createNonEditJTextField(10);
		_oct64to127Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_64_127_OCT"));
		JPanel oct64to127Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_64_127_OCT"),
			_oct64to127Count);

		_oct128to255Count = Utils.createNonEditJTextField(10);
		_oct128to255Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_128_255_OCT"));
		JPanel oct128to255Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_128_255_OCT"),
			_oct128to255Count);

		_oct256to511Count = Utils.createNonEditJTextField(10);
		_oct256to511Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_256_511_OCT"));
		JPanel oct256to511Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_256_511_OCT"),
			_oct256to511Count);

		_oct512to1023Count = Utils.createNonEditJTextField(10);
		_oct512to1023Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_512_1023_OCT"));
		JPanel oct512to1023Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_512_1023_OCT"),
			_oct512to1023Count);


		_oct1024to1522Count = Utils.createNonEditJTextField(10);
		_oct1024to1522Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_1024_1522_OCT"));
		JPanel oct1024to1522Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_1024_1522_OCT"),
			_oct1024to1522Count);

		psPanel.add(oct64Panel);
		psPanel.add(oct64to127Panel);
		psPanel.add(oct128to255Panel);
		psPanel.add(oct256to511Panel);
		psPanel.add(oct512to1023Panel);
		psPanel.add(oct1024to1522Panel);

		JPanel txCounters = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_TRANSMIT_CTRS"));
		txCounters.setAlignmentX(Component.LEFT_ALIGNMENT);
		txCounters.setLayout(new GridLayout(1, 1, 5, 5));

		_txCollisions = Utils.createNonEditJTextField(10);
		_txCollisions.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_COLLISIONS"));
		JPanel txCollisionsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_COLLISIONS"),
			_txCollisions);

		txCounters.add(txCollisionsPanel);

		pan31.add(psPanel);
		pan31.add(txCounters);

		JPanel rxCounters = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_RECEIVE_CTRS"));
		rxCounters.setAlignmentY(Component.TOP_ALIGNMENT);
		// With a nonzero row count GridLayout derives the columns itself: nine panels over 4 rows
		// gives (9+4-1)/4 = 3 columns, so three rows are filled and the fourth row stays empty.
		rxCounters.setLayout(new GridLayout(4, 2, 5, 5));

		_rxTotalPkts= Utils.createNonEditJTextField(10);
		_rxTotalPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OCT_RX_COUNT"));
		JPanel totRxPanel = _labeledTextPanel( Utils.getResourceString("GUI_CR_OCTETS_RCVD"),
			_rxTotalPkts);

		_rxGoodOctets= Utils.createNonEditJTextField(10);
		_rxGoodOctets.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_GOOD_OCTETS"));
		JPanel rxGoodPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_GOOD_OCTETS"),
			_rxGoodOctets);

		_rxBroadcastPkts= Utils.createNonEditJTextField(10);
		_rxBroadcastPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_BROADCAST_PKTS"));
		JPanel rxBroadcastPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_BROADCAST_PKTS"),
			_rxBroadcastPkts);

		_rxMulticastPkts= Utils.createNonEditJTextField(10);
		_rxMulticastPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_MULTICAST_PKTS"));
		JPanel rxMulticastPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_MULTICAST_PKTS"),
			_rxMulticastPkts);

		_rxOversizePkts= Utils.createNonEditJTextField(10);
		_rxOversizePkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_OVERSIZE_PKTS"));
		JPanel rxOversizePanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_OVERSIZE_PKTS"),
			_rxOversizePkts);

		_rxUndersizePkts= Utils.createNonEditJTextField(10);
		_rxUndersizePkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_UNDERSIZE_PKTS"));
		JPanel rxUndersizePanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_UNDERSIZE_PKTS"),
			_rxUndersizePkts);

		_rxJabbers= Utils.createNonEditJTextField(10);
		_rxJabbers.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_JABBERS"));
		JPanel rxJabbersPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_JABBERS"),
			_rxJabbers);

		_rxFCSErrors= Utils.createNonEditJTextField(10);
		_rxFCSErrors.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_FCS_ERRORS"));
		JPanel rxFCSPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_FCS_ERRORS"),
			_rxFCSErrors);

		_rxFragments= Utils.createNonEditJTextField(10);
		_rxFragments.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_FRAGMENTS"));
		JPanel rxFragmentsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_FRAGMENTS"),
			_rxFragments);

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

		mainPanel.add(pan3);

		// buttonPanel, btnRefresh and btnHelp are not declared in this class; they come from
		// PortAbstractUI, and the reset button is placed before them in the trailing-aligned row.
		buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
		_resetPortCtrsBtn = new JButton();
		_resetPortCtrsBtn.setText(Utils.getResourceString("GUI_SFBRM100_RESET_PORT_CTRS"));
		_resetPortCtrsBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Looks the detail object up on every click rather than caching it; the text
				// fields keep their old values until updateUIValues runs again.
				thePort.getDetail().counterReset();
			}
		});

		buttonPanel.add(_resetPortCtrsBtn);
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnHelp);

		mainPanel.add(buttonPanel);

		return mainPanel;
	}

	/**
	 * Treats label as a resource key and resolves it, then adds the labeled field to
	 * containingPanel and returns the field so the caller can fill it later.
	 */
	private JTextField createCtr(String label, JPanel containingPanel)
	{
		JTextField ctr = Utils.createNonEditJTextField(COLUMNS);
		ctr.setEditable(false);
		JPanel tempPanel = _labeledTextPanel(Utils.getResourceString(label), ctr);
		containingPanel.add(tempPanel);
		return ctr;
	}

	/**
	 * Same as createCtr except the label text is used as given, without a resource lookup.
	 */
	private JTextField createCtrA(String label, JPanel containingPanel)
	{
		JTextField ctr = Utils.createNonEditJTextField(COLUMNS);
		JPanel tempPanel = _labeledTextPanel(label, ctr);
		containingPanel.add(tempPanel);
		return ctr;
	}

	/**
	 * Stacks the label above the field; both are left-aligned so the vertical BoxLayout lines them
	 * up on the left edge instead of centering them.
	 */
	private JPanel _labeledTextPanel(String label, JTextField field)
	{
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		JLabel l = new JLabel(label);
		l.setAlignmentX(Component.LEFT_ALIGNMENT);
		field.setAlignmentX(Component.LEFT_ALIGNMENT);

		p.add(l);
		p.add(field);

		return p;
	}

	/**
	 * Does nothing at all when the port has no static record, and in that case the superclass
	 * update is skipped too.
	 */
	public void updateUIValues()
	{
		if (portStatic != null)
		{
			_rxBroadcastPkts.setText(OverFlowFix(portStatic.getBroadcastsPTbl()));
			_rxFragments.setText(OverFlowFix(portStatic.getInFragmentsPTbl()));
			_rxGoodOctets.setText(OverFlowFix(portStatic.getInOctetsGoodPTbl()));
			_rxMulticastPkts.setText(OverFlowFix(portStatic.getMulticastsPTbl()));
			_rxTotalPkts.setText(OverFlowFix(portStatic.getInPacketsPTbl()));

			// Masking the int with 0xFFFFFFFFL reads the 32 bits as unsigned, so a raw -1 is shown
			// as 4294967295 and still counts as nonzero for the red highlight.
			long ival = portStatic.getInFCSErrorsPTbl().intValue() & 0xFFFFFFFFL;
			_rxFCSErrors.setText(String.valueOf(ival));
			// Any nonzero error count turns the field red and bold, and the else branch restores
			// black plain text so a field that was highlighted returns to normal once the count is
			// reset to 0.
			if (ival > 0)
			{
				_rxFCSErrors.setForeground(Color.red);
				_rxFCSErrors.setFont(new Font("Dialog",Font.BOLD,12));
			}
			else
			{
				_rxFCSErrors.setForeground(Color.black);
				_rxFCSErrors.setFont(new Font("Dialog",Font.PLAIN,12));
			}

			ival = portStatic.getInJabbersPTbl().intValue() & 0xFFFFFFFFL;
			_rxJabbers.setText(String.valueOf(ival));
			if (ival > 0)
			{
				_rxJabbers.setForeground(Color.red);
				_rxJabbers.setFont(new Font("Dialog",Font.BOLD,12));
			}
			else
			{
				_rxJabbers.setForeground(Color.black);
				_rxJabbers.setFont(new Font("Dialog",Font.PLAIN,12));
			}

			ival = portStatic.getInOversizePTbl().intValue() & 0xFFFFFFFFL;
			_rxOversizePkts.setText(String.valueOf(ival));
			if (ival > 0)
			{
				_rxOversizePkts.setForeground(Color.red);
				_rxOversizePkts.setFont(new Font("Dialog",Font.BOLD,12));
			}
			else
			{
				_rxOversizePkts.setForeground(Color.black);
				_rxOversizePkts.setFont(new Font("Dialog",Font.PLAIN,12));
			}

			ival = portStatic.getInUndersizePTbl().intValue() & 0xFFFFFFFFL;
			_rxUndersizePkts.setText(String.valueOf(ival));
			if (ival > 0)
			{
				_rxUndersizePkts.setForeground(Color.red);
				_rxUndersizePkts.setFont(new Font("Dialog",Font.BOLD,12));
			}
			else
			{
				_rxUndersizePkts.setForeground(Color.black);
				_rxUndersizePkts.setFont(new Font("Dialog",Font.PLAIN,12));
			}

			// The size buckets are only formatted through OverFlowFix and are never highlighted,
			// unlike the error counters above.
			_oct64Count.setText(OverFlowFix(portStatic.getPkts64BytePTbl()));
			_oct64to127Count.setText(OverFlowFix(portStatic.getPkts65to127BytesPTbl()));
			_oct128to255Count.setText(OverFlowFix(portStatic.getPkts128to255BytesPTbl()));
			_oct256to511Count.setText(OverFlowFix(portStatic.getPkts256to511BytesPTbl()));
			_oct512to1023Count.setText(OverFlowFix(portStatic.getPkts512to1023BytesPTbl()));
			_oct1024to1522Count.setText(OverFlowFix(portStatic.getPkts1023toMaxBytesPTbl()));

			// Collisions follow the same unsigned-mask and red-when-nonzero pattern as the receive
			// error counters.
			ival = portStatic.getCollisionsPTbl().intValue() & 0xFFFFFFFFL;
			_txCollisions.setText(String.valueOf(ival));
			if (ival > 0)
			{
				_txCollisions.setForeground(Color.red);
				_txCollisions.setFont(new Font("Dialog",Font.BOLD,12));
			}
			else
			{
				_txCollisions.setForeground(Color.black);
				_txCollisions.setFont(new Font("Dialog",Font.PLAIN,12));
			}

			// The reset button is re-enabled or disabled on every refresh, so it follows the
			// card's read-only state as it changes.
			if (card.isReadOnly())
				_resetPortCtrsBtn.setEnabled(false);
			else
				_resetPortCtrsBtn.setEnabled(true);

			// Called last, after all fields are filled, and only on the path where portStatic is
			// non-null.
			super.updateUIValues();
		}
	}

	// Shows the counter as an unsigned 32-bit value
	private String OverFlowFix(int cnt)
	{
		// Positive values print unchanged; 0 prints "0" and a negative int is masked to its
		// unsigned value, so -2 becomes 4294967294.
		if(cnt > 0)
			return String.valueOf(cnt);
		else
			return String.valueOf(cnt & 0xFFFFFFFFL);
	}
	/**
	 * Registers only the static port record, which is also the only source read by updateUIValues.
	 */
	public void addMOListeners()
	{
		addMOListener(portStatic);
	}

	/**
	 * Joins the card's long model name, the port label and the counters label, with the inherited
	 * DESC_CARD_SEPARATOR between each part.
	 */
	public String getDescription()
	{
		return card.getLongModel() + DESC_CARD_SEPARATOR
			+ Utils.getResourceString("GUI_COMMON_LABEL_PORT") + DESC_CARD_SEPARATOR
			+ Utils.getResourceString("GUI_COMMON_LABEL_COUNTERS");
	}
}
