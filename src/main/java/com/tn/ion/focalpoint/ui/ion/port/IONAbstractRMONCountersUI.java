/*
 * Builds a read-only Swing panel of Ethernet port counters and fills it from one port's managed
 * objects. The constructor caches the port's RMON Ethernet statistics, interface and
 * extended-interface tables, dot3 statistics and control entries, and the parent device's system
 * config. It then builds every widget in getMainPanel and writes values into them through
 * updateUIValues, which overrides a superclass hook and can be rerun to repaint. addMOListeners
 * and removeMOListeners cover the same eight objects. The reset button asks for confirmation and
 * hands the reset to the parent device; the parent's configuration mode decides whether the button
 * is enabled.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3ControlEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3StatsEntry;
import com.tn.ion.focalpoint.mo.publicmo.entityobj.MEntityPhysical;
import com.tn.ion.focalpoint.mo.publicmo.ifobj.MIfX;
import com.tn.ion.focalpoint.mo.publicmo.ifobj.MInterface;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysCfg;
import com.tn.ion.focalpoint.mo.publicmo.rmon.MRmonEtherStats;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Abstract, so a concrete port screen must extend it; it inherits the port reference, refresh and
 * help buttons and the button panel from IonPortAbstractUI.
 */
public abstract class IONAbstractRMONCountersUI extends IonPortAbstractUI {
	/**
	 * Fields filled from the RMON Ethernet statistics; in updateUIValues _oct64to127Count receives
	 * the 65-to-127 bucket and _oct1024toMaxCount the 1024-to-1518 bucket.
	 */
	private JTextField _oct64Count;
	private JTextField _oct64to127Count;
	private JTextField _oct128to255Count;
	private JTextField _oct256to511Count;
	private JTextField _oct512to1023Count;
	private JTextField _oct1024toMaxCount;
	private JTextField _txCollisions;
	/**
	 * Holds the RMON packet count from getPkts and is titled "Packets Received", so it counts
	 * packets rather than octets.
	 */
	private JTextField _rxGoodOctets;
	private JTextField _rxBroadcastPkts;
	private JTextField _rxMulticastPkts;
	private JTextField _rxOversizePkts;
	private JTextField _rxUndersizePkts;
	private JTextField _rxJabbers;
	private JTextField _rxFCSErrors;
	private JTextField _rxFragments;
	private JTextField _rxTotalPkts; // correspond to Octets;
	private JTextField _rxDropEvents;
	/**
	 * Interface-table fields: octets, unicast, discards and errors come from interFace, while
	 * broadcast and multicast come from ifX.
	 */
	private JTextField _inOctects;
	private JTextField _inUcastPkts;
	private JTextField _inMulticastPkts;
	private JTextField _inDiscards;
	private JTextField _inErrors;
	private JTextField _inBroadcastPkts;
	private JTextField _outOctects;
	private JTextField _outUcastPkts;
	private JTextField _outMulticastPkts;
	private JTextField _outBroadcastPkts;
	private JTextField _txDiscards;
	private JTextField _txErrors;
	/**
	 * Dot3 statistics fields, each filled from dot3StatsEntry only when its getter returns
	 * non-null.
	 */
	private JTextField _AlignmentErrors;
	private JTextField _statsFCSErrors;
	private JTextField _sqeTestErrors;
	private JTextField _deferredFrames;
	private JTextField _macTxError;
	private JTextField _macRxError;
	private JTextField _senseError;
	private JTextField _symbolError;
	private JTextField _multiColl;
	private JTextField _singColl;
	private JTextField _exceColl;
	private JTextField _lateColl;
	private JTextField _oversizeFrame;
	/**
	 * Display-only combo boxes whose selection is set from dot3StatsEntry; they are disabled so
	 * the user cannot change them.
	 */
	private FPComboBox _duplexStatus;
	private FPComboBox _rateControlAbility;
	private FPComboBox _rateControl;
	private JTextField _rxUnknowsOp;
	/**
	 * Pause-frame fields are protected, so subclasses in other packages can reach them.
	 */
	protected JTextField _rxPauseFrame;
	protected JTextField _txPauseFrame;

	/**
	 * Built at field initialisation, before the constructor body runs, so it already exists when
	 * getMainPanel attaches its listener and updateUIValues toggles it.
	 */
	private JButton btnResetCounters = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET_COUNTERS"));

	/**
	 * Managed-object references cached once in the constructor; updateUIValues and the listener
	 * methods always use these same objects and never fetch them again.
	 */
	private MRmonEtherStats portCounter;
	private MEntityPhysical portDetail;

	private MDevSysCfg devSysCfg;
	private MIfX ifX;
	private MInterface interFace;
	private MDot3StatsEntry dot3StatsEntry;
	private MDot3ControlEntry dot3ControlEntry;
	

	/**
	 * Scratch value shared by the coloured counters in updateUIValues; each block overwrites it
	 * before reading it, so nothing carries over between counters.
	 */
	private long ival;

	public IONAbstractRMONCountersUI(IonMPort port) {
		super(port);
		
		// The system config belongs to the parent device, not the port; updateUIValues reads its
		// configuration mode to enable or disable the reset button.
		this.devSysCfg = port.getParent().getDevSysCfg();

		ifX = port.getIfx();
		interFace = port.getIfc();
		dot3StatsEntry = port.getDot3Stats();
		dot3ControlEntry = port.getDot3ControlEntry();

		// When this branch is skipped, portCounter and portDetail stay null and updateUIValues
		// leaves every RMON field untouched.
		if (port != null) {
			portCounter = port.getRmonEtherStats();
			portDetail = port.getEntityPhysical();
		}
		// initComponents must run first because getMainPanel creates the text fields; calling
		// updateUIValues before it would call setText on null fields.
		initComponents();
		updateUIValues();
	}

	private void initComponents() {
		setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel counterPanel = new JPanel();
		this.add(counterPanel);
		// The constraint string goes to the JPanel's default FlowLayout, which ignores it, so only
		// the component itself matters.
		counterPanel.add("Counters", this.getMainPanel());
		
		refresh();
	}

	/**
	 * Builds the whole counter layout from top to bottom: the RMON group, RX and TX interface
	 * counters, dot3 statistics, the MAC control frames panel (skipped for some devices) and the
	 * button row.
	 */
	private JPanel getMainPanel() {
		// Panel
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		JPanel rxCounters = new GroupBox("RMON Counters");
		// Zero rows means GridLayout adds rows as needed and places components left to right in
		// four columns, so the order of the add calls below sets each cell.
		rxCounters.setLayout (new GridLayout (0, 4));

		// Rx counters

		_rxTotalPkts = Utils.createNonEditJTextField(15);
		_rxTotalPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OCT_RX_COUNT"));

		_rxGoodOctets = Utils.createNonEditJTextField(15);
		_rxGoodOctets.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_GOOD_OCTETS"));

		_rxBroadcastPkts = Utils.createNonEditJTextField(15);
		_rxBroadcastPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_BROADCAST_PKTS"));
		_rxMulticastPkts = Utils.createNonEditJTextField(15);
		_rxMulticastPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_MULTICAST_PKTS"));
		_rxOversizePkts = Utils.createNonEditJTextField(15);
		_rxOversizePkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_OVERSIZE_PKTS"));
		_rxUndersizePkts = Utils.createNonEditJTextField(15);
		_rxUndersizePkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_UNDERSIZE_PKTS"));
		_rxJabbers = Utils.createNonEditJTextField(15);
		_rxJabbers.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_JABBERS"));
		_rxFCSErrors = Utils.createNonEditJTextField(15);
		_rxFCSErrors.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_FCS_ERRORS"));
		_rxFragments = Utils.createNonEditJTextField(15);
		_rxFragments.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_FRAGMENTS"));

		_rxDropEvents = Utils.createNonEditJTextField(15);
		_rxDropEvents.setToolTipText("The total number of events in which packets were dropped by the probe due to lack of resources.");

		_oct64Count = Utils.createNonEditJTextField(15);
		_oct64Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_64_OCT"));
		_oct64to127Count = Utils.createNonEditJTextField(15);
		_oct64to127Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_64_127_OCT"));
		_oct128to255Count = Utils.createNonEditJTextField(15);
		_oct128to255Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_128_255_OCT"));
		_oct256to511Count = Utils.createNonEditJTextField(15);
		_oct256to511Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_256_511_OCT"));
		_oct512to1023Count = Utils.createNonEditJTextField(15);
		_oct512to1023Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_512_1023_OCT"));
		_oct1024toMaxCount = Utils.createNonEditJTextField(15);
		_oct1024toMaxCount.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_1024_Max_OCT"));

		_txCollisions = Utils.createNonEditJTextField(15);
		_txCollisions.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_COLLISIONS"));

		// RMON Counters
		// line1
		rxCounters.add (UIHelper.renderWidgitTitle(_rxTotalPkts, Utils.getResourceString("GUI_FBRM_PORT_OCTET")));
		// The title reads "Packets Received" although the field name says octets; the value
		// written is the RMON packet count.
		rxCounters.add (UIHelper.renderWidgitTitle (_rxGoodOctets, "Packets Received"));
		rxCounters.add (UIHelper.renderWidgitTitle(_rxBroadcastPkts, "Broadcast Packets"));
		rxCounters.add (UIHelper.renderWidgitTitle(_rxMulticastPkts, Utils.getResourceString("GUI_FBRM_PORT_MULTICAST_PACKETS")));
		// line2
		rxCounters.add (UIHelper.renderWidgitTitle (_rxFCSErrors, "CRC Align Errors"));
		rxCounters.add (UIHelper.renderWidgitTitle (_rxUndersizePkts, "Undersize Packets"));
		rxCounters.add (UIHelper.renderWidgitTitle(_rxOversizePkts, "Oversize Packets"));
		rxCounters.add (UIHelper.renderWidgitTitle(_rxFragments, "Fragments"));
		// line3
		rxCounters.add (UIHelper.renderWidgitTitle (_rxJabbers, Utils.getResourceString("GUI_SFBRM100_JABERS")));
		rxCounters.add (UIHelper.renderWidgitTitle (_txCollisions, "Collisions"));
		rxCounters.add (UIHelper.renderWidgitTitle (_rxDropEvents, "Drop Events"));
		// Glue takes the fourth cell of this row so the packet-size buckets start on a new row;
		// without it the 64-octet bucket would fill this cell and shift every later cell.
		rxCounters.add (Box.createGlue());

		// line4
		rxCounters.add (UIHelper.renderWidgitTitle (_oct64Count, Utils.getResourceString("GUI_CMEFG100_LABEL_64_OCT")));
		rxCounters.add (UIHelper.renderWidgitTitle(_oct64to127Count, Utils.getResourceString("GUI_CMEFG100_LABEL_64_127_OCT")));
		rxCounters.add (UIHelper.renderWidgitTitle (_oct128to255Count, Utils.getResourceString("GUI_CMEFG100_LABEL_128_255_OCT")));
		rxCounters.add (Box.createGlue());

		// line5
		rxCounters.add (UIHelper.renderWidgitTitle (_oct256to511Count, Utils.getResourceString("GUI_CMEFG100_LABEL_256_511_OCT")));
		rxCounters.add (UIHelper.renderWidgitTitle (_oct512to1023Count, Utils.getResourceString("GUI_CMEFG100_LABEL_512_1023_OCT")));
		rxCounters.add (UIHelper.renderWidgitTitle (_oct1024toMaxCount, Utils.getResourceString("GUI_CMEFG100_LABEL_1024_Max_OCT")));

		//RX Counters
		JPanel receivedPanel = new BorderedPanel("RX Counter");

		// Six fields in four columns give two rows: octets, unicast, broadcast and multicast on
		// the first, discards and errors on the second.
		receivedPanel.setLayout(new GridLayout(0, 4));
		_inOctects = Utils.createNonEditJTextField(15);
		receivedPanel.add(UIHelper.renderWidgitTitle(_inOctects, Utils.getResourceString("GUI_FBRM_PORT_OCTET")));
		_inUcastPkts = Utils.createNonEditJTextField(15);
		receivedPanel.add(UIHelper.renderWidgitTitle(_inUcastPkts, Utils.getResourceString("GUI_FBRM_PORT_UNICAST_PACKETS")));
		_inBroadcastPkts = Utils.createNonEditJTextField(15);
		receivedPanel.add(UIHelper.renderWidgitTitle(_inBroadcastPkts, Utils.getResourceString("GUI_FBRM_PORT_BROADCAST_PACKETS")));
		_inMulticastPkts = Utils.createNonEditJTextField(15);
		receivedPanel.add(UIHelper.renderWidgitTitle (_inMulticastPkts, Utils.getResourceString("GUI_FBRM_PORT_MULTICAST_PACKETS")));
		_inDiscards = Utils.createNonEditJTextField(15);
		receivedPanel.add(UIHelper.renderWidgitTitle(_inDiscards, Utils.getResourceString("GUI_FBRM_PORT_RX_DISCARDS")));
		_inErrors = Utils.createNonEditJTextField(15);
		receivedPanel.add(UIHelper.renderWidgitTitle(_inErrors, Utils.getResourceString("GUI_FBRM_PORT_RX_ERRORS")));

		//TX Counters
		JPanel sendPanel = new BorderedPanel("TX Counter");

		// Same two-row shape as the RX panel, using the outbound counters.
		sendPanel.setLayout(new GridLayout(0, 4));
		_outOctects = Utils.createNonEditJTextField(15);
		sendPanel.add(UIHelper.renderWidgitTitle(_outOctects, Utils.getResourceString("GUI_FBRM_PORT_OCTET")));
		_outUcastPkts = Utils.createNonEditJTextField(15);
		sendPanel.add(UIHelper.renderWidgitTitle(_outUcastPkts, Utils.getResourceString("GUI_FBRM_PORT_UNICAST_PACKETS")));
		_outBroadcastPkts = Utils.createNonEditJTextField(15);
		sendPanel.add(UIHelper.renderWidgitTitle(_outBroadcastPkts, Utils.getResourceString("GUI_FBRM_PORT_BROADCAST_PACKETS")));
		_outMulticastPkts = Utils.createNonEditJTextField(15);
		sendPanel.add(UIHelper.renderWidgitTitle (_outMulticastPkts, Utils.getResourceString("GUI_FBRM_PORT_MULTICAST_PACKETS")));
		_txDiscards = Utils.createNonEditJTextField(15);
		sendPanel.add(UIHelper.renderWidgitTitle(_txDiscards, Utils.getResourceString("GUI_FBRM_PORT_TX_DISCARDS")));
		_txErrors = Utils.createNonEditJTextField(15);
		sendPanel.add(UIHelper.renderWidgitTitle(_txErrors, Utils.getResourceString("GUI_FBRM_PORT_TX_ERRORS")));

		//Dot3 statistics
		JPanel dot3staticsPanel = new BorderedPanel("Dot3 Statistics");
		dot3staticsPanel.setLayout(new GridLayout(0, 4));

		// The factory already makes the field non-editable; setEditable(false) just sets the same
		// state again.
		_AlignmentErrors = Utils.createNonEditJTextField(15);
		_AlignmentErrors.setEditable(false);

		dot3staticsPanel.add(UIHelper.renderWidgitTitle(_AlignmentErrors, "Alignment Errors"));
		_statsFCSErrors = Utils.createNonEditJTextField(15);
		_statsFCSErrors.setEditable(false);
		dot3staticsPanel.add(UIHelper.renderWidgitTitle(_statsFCSErrors, "FCS Errors"));
		_sqeTestErrors = Utils.createNonEditJTextField(15);
		_sqeTestErrors.setEditable(false);
		dot3staticsPanel.add(UIHelper.renderWidgitTitle(_sqeTestErrors, "SQE Test Errors"));
		_deferredFrames = Utils.createNonEditJTextField(15);
		_deferredFrames.setEditable(false);
		dot3staticsPanel.add(UIHelper.renderWidgitTitle(_deferredFrames, "Deferred Frames"));
		_macTxError = Utils.createNonEditJTextField(15);
		_macTxError.setEditable(false);
		dot3staticsPanel.add(UIHelper.renderWidgitTitle(_macTxError, "Internal MAC Tx Errors"));
		_macRxError = Utils.createNonEditJTextField(15);
		_macRxError.setEditable(false);
		dot3staticsPanel.add(UIHelper.renderWidgitTitle(_macRxError, "Internal MAC Rx Errors"));
		_senseError = Utils.createNonEditJTextField(15);
		_senseError.setEditable(false);
		dot3staticsPanel.add(UIHelper.renderWidgitTitle(_senseError, "Carrier Sense Errors"));
		_symbolError = Utils.createNonEditJTextField(15);
		_symbolError.setEditable(false);
		dot3staticsPanel.add(UIHelper.renderWidgitTitle(_symbolError, "Symbol Errors"));
		_singColl = Utils.createNonEditJTextField(15);
		dot3staticsPanel.add(UIHelper.renderWidgitTitle(_singColl, "Single Collisions"));
		_multiColl = Utils.createNonEditJTextField(15);
		dot3staticsPanel.add(UIHelper.renderWidgitTitle(_multiColl, "Multiple Collisions"));
		_lateColl = Utils.createNonEditJTextField(15);
		dot3staticsPanel.add(UIHelper.renderWidgitTitle(_lateColl, "Late Collisions"));
		_exceColl = Utils.createNonEditJTextField(15);
		dot3staticsPanel.add(UIHelper.renderWidgitTitle(_exceColl, "Excessive Collisions"));
		_oversizeFrame = Utils.createNonEditJTextField(15);
		dot3staticsPanel.add(UIHelper.renderWidgitTitle(_oversizeFrame, "Oversized Frames"));
		// Items are added in the order unknown, halfDuplex, fullDuplex; updateUIValues selects
		// among them by value through setSelectedValue.
		_duplexStatus = new FPComboBox();
		_duplexStatus.setEnabled(false);
		_duplexStatus.addItem("unknown");
		_duplexStatus.addItem("halfDuplex");
		_duplexStatus.addItem("fullDuplex");
		dot3staticsPanel.add(UIHelper.renderWidgitTitle(_duplexStatus, "Duplex Status"));
		_rateControlAbility = new FPComboBox();
		_rateControlAbility.addItem("true");
		_rateControlAbility.addItem("false");
		_rateControlAbility.setEnabled(false);
		dot3staticsPanel.add(UIHelper.renderWidgitTitle(_rateControlAbility, "Rate Control Ability"));
		_rateControl = new FPComboBox();
		_rateControl.setEnabled(false);
		_rateControl.addItem("rateControlOff");
		_rateControl.addItem("rateControlOn");
		_rateControl.addItem("unknown");
		dot3staticsPanel.add(UIHelper.renderWidgitTitle(_rateControl, "Rate Control Status"));
		
		

		//Dot3 control frames
		JPanel dot3controlFixPanel = Utils.createFixedHeightJPanel();
		dot3controlFixPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel dot3controlPanel = new BorderedPanel("Dot3 Control Frames");

		dot3controlPanel.setLayout(new BoxLayout(dot3controlPanel, BoxLayout.Y_AXIS));

		dot3controlFixPanel.add(dot3controlPanel);

		// Three pause and opcode fields sit in a four-column grid, so the row keeps one empty
		// cell.
		JPanel dot3control1Panel = new BorderedPanel("MAC Control Frames");

		dot3control1Panel.setLayout(new GridLayout(0, 4));
	    _rxUnknowsOp = Utils.createNonEditJTextField(15);
	    dot3control1Panel.add(UIHelper.renderWidgitTitle(_rxUnknowsOp, "Rx Unknown Opcodes"));
	    _rxPauseFrame = Utils.createNonEditJTextField(15);
	    dot3control1Panel.add(UIHelper.renderWidgitTitle(_rxPauseFrame, "Rx Pause Frames"));
	    _txPauseFrame = Utils.createNonEditJTextField(15);
	    // The subpanel is placed in dot3controlPanel here, but a later mainPanel.add moves it,
	    // because a Swing component can have only one parent.
	    dot3controlPanel.add(dot3control1Panel);
	    dot3control1Panel.add(UIHelper.renderWidgitTitle(_txPauseFrame, "Tx Pause Frames"));



	    // Main
		mainPanel.add(rxCounters);
		mainPanel.add(receivedPanel);
		mainPanel.add(sendPanel);
		mainPanel.add(dot3staticsPanel);
		
		// When the parent device name contains "3210", the MAC control frames panel is left out of
		// the main panel; otherwise adding it here takes it out of dot3controlPanel.
		if(port.getParent().getName().contains("3210") == false)
			mainPanel.add(dot3control1Panel);

		 // buttonPanel is inherited and assigned here; btnRefresh and btnHelp are also superclass
		 // members.
		 buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));

		btnResetCounters.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				// A null parent centres the dialog on screen instead of over this panel.
				int ret = JOptionPane.showConfirmDialog(null,
						"Counters reset,are you sure to proceed?", "Counters Reset",
						JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE);

				// Only an explicit Yes triggers the reset; No or closing the dialog does nothing,
				// and the reset is sent to the parent device, not the single port.
				if (ret == JOptionPane.YES_OPTION) {
					port.getParent().resetCounters();
				}
			}
		});

		// The buttons appear left to right as Reset Counters, Refresh and Help, centred with
		// 10-pixel gaps.
		buttonPanel.add(btnResetCounters);
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnHelp);

		mainPanel.add(buttonPanel);

		return mainPanel;
	}

	/**
	 * Stacks a left-aligned label above its field in a vertical BoxLayout; both get LEFT_ALIGNMENT
	 * so BoxLayout lines them up on the same edge.
	 */
	private JPanel _labeledTextPanel(String label, JTextField field) {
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
	 * Copies the current values of the cached managed objects into the widgets; each source is
	 * checked for null first, so a missing object leaves its widgets as they were.
	 */
	@Override
	public void updateUIValues() {


		if(portCounter!=null){

			if (portCounter.getOctets() != null) {
				// The mask keeps the low 32 bits and shows them as an unsigned number; for example
				// a stored value of -1 becomes 4294967295 instead of "-1".
				_rxTotalPkts.setText(String.valueOf(portCounter.getOctets().longValue() & 0xffffffffl));
			}
			if (portCounter.getPkts() != null)
				_rxGoodOctets.setText(String.valueOf(portCounter.getPkts().longValue() & 0xffffffffl));
			if (portCounter.getBroadcastPkts() != null)
				_rxBroadcastPkts.setText(String.valueOf(portCounter.getBroadcastPkts().longValue() & 0xffffffffl));
			if (portCounter.getMulticastPkts() != null)
				_rxMulticastPkts.setText(String.valueOf(portCounter.getMulticastPkts().longValue() & 0xffffffffl));

			if (portCounter.getFragments() != null)
				_rxFragments.setText(String.valueOf(portCounter.getFragments().longValue() & 0xffffffffl));
			if (portCounter.getDropEvents() != null) {
				_rxDropEvents.setText(String.valueOf(portCounter.getDropEvents().longValue() & 0xffffffffl));
			}
			if (portCounter.getCRCAlign() != null) {
				// Auto-unboxes the counter and masks it to 32 unsigned bits; for example -2
				// becomes 4294967294, which is greater than zero and turns the field red.
				ival = portCounter.getCRCAlign() & 0xffffffffl;
				_rxFCSErrors.setText(String.valueOf(ival));
				// Any non-zero error count turns the field red and bold; zero sets it back to
				// black plain, so the field updates correctly when a count drops back after a
				// reset.
				if (ival > 0) {
					_rxFCSErrors.setForeground((Color.red));
					_rxFCSErrors.setFont(new Font("Dialog", Font.BOLD, 12));
				} else {
					_rxFCSErrors.setForeground((Color.black));
					_rxFCSErrors.setFont(new Font("Dialog", Font.PLAIN, 12));
				}
			}
			if (portCounter.getJabbers() != null) {
				ival = portCounter.getJabbers() & 0xffffffffl;
				_rxJabbers.setText(String.valueOf(ival));
				if (ival > 0) {
					_rxJabbers.setForeground((Color.red));
					_rxJabbers.setFont(new Font("Dialog", Font.BOLD, 12));
				} else {
					_rxJabbers.setForeground((Color.black));
					_rxJabbers.setFont(new Font("Dialog", Font.PLAIN, 12));
				}
			}

			if (portCounter.getOversizePkts() != null) {
				ival = portCounter.getOversizePkts() & 0xffffffffl;
				_rxOversizePkts.setText(String.valueOf(ival));
				if (ival > 0) {
					_rxOversizePkts.setForeground((Color.red));
					_rxOversizePkts.setFont(new Font("Dialog", Font.BOLD, 12));
				} else {
					_rxOversizePkts.setForeground((Color.black));
					_rxOversizePkts.setFont(new Font("Dialog", Font.PLAIN, 12));
				}
			}
			if (portCounter.getUndersizePkts() != null) {
				ival = portCounter.getUndersizePkts() & 0xffffffffl;
				_rxUndersizePkts.setText(String.valueOf(ival));
				if (ival > 0) {
					_rxUndersizePkts.setForeground((Color.red));
					_rxUndersizePkts.setFont(new Font("Dialog", Font.BOLD, 12));
				} else {
					_rxUndersizePkts.setForeground((Color.black));
					_rxUndersizePkts.setFont(new Font("Dialog", Font.PLAIN, 12));
				}
			}

			// The six size buckets map to the fields in order: 64, 65-127, 128-255, 256-511,
			// 512-1023 and 1024-1518 octets.
			if (portCounter.getPkts64Octets() != null)
				_oct64Count.setText(String.valueOf(portCounter.getPkts64Octets().longValue() & 0xffffffffl));
			if (portCounter.getPkts65to127Octets() != null)
				_oct64to127Count.setText(String.valueOf(portCounter.getPkts65to127Octets().longValue() & 0xffffffffl));
			if (portCounter.getPkts128to255Octets() != null)
				_oct128to255Count.setText(String.valueOf(portCounter.getPkts128to255Octets().longValue() & 0xffffffffl));
			if (portCounter.getPkts256to511Octets() != null)
				_oct256to511Count.setText(String.valueOf(portCounter.getPkts256to511Octets().longValue() & 0xffffffffl));
			if (portCounter.getPkts512to1023Octets() != null)
				_oct512to1023Count.setText(String.valueOf(portCounter.getPkts512to1023Octets().longValue() & 0xffffffffl));
			if (portCounter.getPkts1024to1518Octets() != null)
				_oct1024toMaxCount.setText(String.valueOf(portCounter.getPkts1024to1518Octets().longValue() & 0xffffffffl));

			// Collisions get the same red-bold highlighting as the error counters when the masked
			// value is above zero.
			if (portCounter.getCollisions() != null){
				ival = portCounter.getCollisions() & 0xffffffffl;
				_txCollisions.setText(String.valueOf(ival));
				if (ival > 0) {
					_txCollisions.setForeground((Color.red));
					_txCollisions.setFont(new Font("Dialog", Font.BOLD, 12));
				} else {
					_txCollisions.setForeground((Color.black));
					_txCollisions.setFont(new Font("Dialog", Font.PLAIN, 12));
				}
			}
		}

		// This block runs only when the in-octets counter is present; inside it, only out-octets
		// has its own null check.
		if(interFace != null && interFace.getInOctets() != null){

			// Interface counters are written with toString and no 32-bit mask, so they appear
			// exactly as the managed object holds them.
			_inOctects.setText(interFace.getInOctets().toString());
			_inUcastPkts.setText(interFace.getInUcastPkts().toString());

			_inDiscards.setText(interFace.getInDiscards().toString());
			_inErrors.setText(interFace.getInErrors().toString());

			if(interFace.getOutOctets() != null){
				_outOctects.setText(interFace.getOutOctets().toString());
			}
			
			_outUcastPkts.setText(interFace.getOutUcastPkts().toString());
			_txDiscards.setText(interFace.getOutDiscards().toString());
			_txErrors.setText(interFace.getOutErrors().toString());
		}

		// The ifX block depends on the inbound broadcast count being present, and then writes all
		// four broadcast and multicast fields.
		if(ifX != null && ifX.getInBroadcastPkts() != null){

			_inBroadcastPkts.setText(ifX.getInBroadcastPkts().toString());
			_inMulticastPkts.setText(ifX.getInMulticastPkts().toString());

			_outMulticastPkts.setText(ifX.getOutMulticastPkts().toString());
			_outBroadcastPkts.setText(ifX.getOutBroadcastPkts().toString());
		}

		// Only the unknown-opcode field is filled here; the pause-frame fields are not written by
		// this method.
		if(dot3ControlEntry != null && dot3ControlEntry.getOpCodes() != null){
			_rxUnknowsOp.setText(dot3ControlEntry.getOpCodes().toString());
		}

		if(dot3StatsEntry != null){

			if(dot3StatsEntry.getAlignment() != null)
				_AlignmentErrors.setText(dot3StatsEntry.getAlignment().toString());

			if(dot3StatsEntry.getFCS() != null)
				_statsFCSErrors.setText(dot3StatsEntry.getFCS().toString());

			if(dot3StatsEntry.getSQETest() != null)
				_sqeTestErrors.setText(dot3StatsEntry.getSQETest().toString());

			if(dot3StatsEntry.getDeferred() != null)
				_deferredFrames.setText(dot3StatsEntry.getDeferred().toString());

			// getInternalMac goes to the Tx field and getInternalMacReceive to the Rx field.
			if(dot3StatsEntry.getInternalMac() != null)
				_macTxError.setText(dot3StatsEntry.getInternalMac().toString());

			if(dot3StatsEntry.getInternalMacReceive() != null)
				_macRxError.setText(dot3StatsEntry.getInternalMacReceive().toString());

			if(dot3StatsEntry.getCarrierSense() != null)
				_senseError.setText(dot3StatsEntry.getCarrierSense().toString());

			if(dot3StatsEntry.getSymbol() != null)
				_symbolError.setText(dot3StatsEntry.getSymbol().toString());

			// getCollision fills the "Single Collisions" field.
			if(dot3StatsEntry.getCollision() != null)
				_singColl.setText(dot3StatsEntry.getCollision().toString());

			if(dot3StatsEntry.getMultipleCollision() != null)
				_multiColl.setText(dot3StatsEntry.getMultipleCollision().toString());

			if(dot3StatsEntry.getLate() != null)
				_lateColl.setText(dot3StatsEntry.getLate().toString());

			if(dot3StatsEntry.getExcessive() != null)
				_exceColl.setText(dot3StatsEntry.getExcessive().toString());

			if(dot3StatsEntry.getFrameTooLongs() != null)
				_oversizeFrame.setText(dot3StatsEntry.getFrameTooLongs().toString());

			// The combos are selected by the value the entry returns, so the match depends on
			// FPComboBox.setSelectedValue and the item lists built in getMainPanel.
			if(dot3StatsEntry.getDuplex() != null)
				_duplexStatus.setSelectedValue(dot3StatsEntry.getDuplex());

			if(dot3StatsEntry.getRateControl() != null)
				_rateControlAbility.setSelectedValue(dot3StatsEntry.getRateControl());

			if(dot3StatsEntry.getRateControlStatus() != null)
				_rateControl.setSelectedValue(dot3StatsEntry.getRateControlStatus());
		}
		
		// A mode other than 1 disables the reset button; a null config or null mode enables it; a
		// mode of exactly 1 leaves the button's current state unchanged.
		if (devSysCfg != null && devSysCfg.getConfigurationMode() != null) {
			if (devSysCfg.getConfigurationMode().intValue() != 1) {
				btnResetCounters.setEnabled(false);
			} 
		} else btnResetCounters.setEnabled(true);

		
	}

	/**
	 * Registers listeners on the port and all seven cached objects, the same set that
	 * removeMOListeners unregisters.
	 */
	@Override
	public void addMOListeners() {
		addMOListener(port);
		addMOListener(portCounter);
		addMOListener(portDetail);
		addMOListener(devSysCfg);
		
		addMOListener(ifX);
		addMOListener(interFace);
		addMOListener(dot3StatsEntry);
		addMOListener(dot3ControlEntry);
	}

	/**
	 * Calls the superclass cleanup first, then unregisters the same eight objects that
	 * addMOListeners registered.
	 */
	@Override
	public void removeMOListeners() {
		super.removeMOListeners();
		removeMOListener(port);
		removeMOListener(portCounter);
		removeMOListener(portDetail);
		removeMOListener(devSysCfg);
		removeMOListener(ifX);
		removeMOListener(interFace);
		removeMOListener(dot3StatsEntry);
		removeMOListener(dot3ControlEntry);
	}

	/**
	 * Joins the port's physical model name, the port label and the counters label with
	 * DESC_CARD_SEPARATOR; it asks the port for the entity again instead of using the cached
	 * portDetail.
	 */
	@Override
	public String getDescription() {
		return port.getEntityPhysical().getModelName()
				+ DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_PORT")
				+ DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_COUNTERS");
	}
}
