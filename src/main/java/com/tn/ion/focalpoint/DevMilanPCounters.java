/*
 * Builds a window of Ethernet counters for one port, selected by the slot index, and fills it with
 * values read through a MibData object. The constructor registers three tables of counter objects,
 * all keyed by the slot index, and starts a fetch. Completed fetches arrive in dataFetchCompleted,
 * which copies the values into read-only text fields through _updateDetails and shows nonzero
 * error counters in red bold. showDetails builds the frame once and raises it on later calls, and
 * its Refresh button fetches again. disposeDetails closes the frame, disposes the MibData and
 * drops the field references; closing the window also triggers it.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class DevMilanPCounters implements MibDataUser {
    /**
     * Source of every displayed value, created and owned by this object. disposeDetails disposes
     * it and sets it to null, so no code may use it after that call.
     */
    protected MibData _mibData;
    /**
     * The frame that holds the counters. It is null until the first showDetails() and null again
     * after disposeDetails, and showDetails and addWindowListener test it for null to decide
     * whether a window exists.
     */
    protected JFrame _dlg;
    private int _devType;
    private String _biaIndex;
    private int _slotIndex;
    /**
     * The slot index as a decimal string, for example slot 3 gives "3". It is the row instance for
     * all three registered tables and for every getValue lookup in _updateDetails.
     */
    private String _instance;
    // ---- GUI components ---- //

    private JTextField _cabBIAText;

    /**
     * Holds the slot index itself, not a fetched value, and _updateDetails writes it on every
     * completed fetch.
     */
    private JTextField _portNumText;

    private JTextField _octRxCount;
    private JTextField _octRxWrap;
    private JTextField _octTxCount;
    private JTextField _octTxWrap;

    private JTextField _oct64Count;
    private JTextField _oct64to127Count;
    private JTextField _oct128to255Count;
    private JTextField _oct256to511Count;
    private JTextField _oct512to1023Count;
    private JTextField _oct1024to1522Count;
	
    private JTextField _txBroadcastPkts;
    private JTextField _txMulticastPkts; 
    private JTextField _txUnicastPkts;
    private JTextField _txNonUnicastPkts;

    private JTextField _txCollisions;
    private JTextField _txMultiCollisions;
    private JTextField _txSingleCollisions;
    private JTextField _txLateCollisions;
    private JTextField _txExcessCollisions;
    private JTextField _txIMacErrs;
    private JTextField _txDropPkts;
    private JTextField _txDeferredTx;
    private JTextField _txCarrSenseErrs;

    private JTextField _rxGoodOctets;
    private JTextField _rxWrapGoodOctets;
    private JTextField _rxAlignErrors;
    private JTextField _rxBroadcastPkts;
    private JTextField _rxMulticastPkts; 
    private JTextField _rxUnicastPkts;
    private JTextField _rxOversizePkts;
    private JTextField _rxUndersizePkts;
    private JTextField _rxExcessSizeDisc;
    private JTextField _rxDropPkts;
    private JTextField _rxJabbers;
    private JTextField _rxFCSErrors;
    private JTextField _rxSymbolError;
    private JTextField _rxIMacErrs;
    private JTextField _rxCRCAErrs;
    private JTextField _rxFragments;


    /**
     * Registers every counter this class reads, then starts the first fetch right away, so a fetch
     * is already under way before any window exists. The session is used only to create the
     * MibData.
     */
    public DevMilanPCounters(AgentSession session, String biaIndex, int slotIndex)
    {
	_dlg = null;
	_biaIndex = biaIndex;
	_slotIndex = slotIndex;

	_mibData = new MibData(session);

	// Boxes the int only to get its decimal text; slot 12 becomes "12".
	_instance = (new Integer(_slotIndex)).toString();

	// 65 is the counter value type for all objects below
	_mibData.addTable("milanCtrPEntry13", ".1.3.6.1.2.1.2.2.1", _instance, true);
	_mibData.addTableObject("milanCtrPEntry13", "ifInUcastPkts", 11, 65);
	_mibData.addTableObject("milanCtrPEntry13", "ifInNUcastPkts", 12, 65);
	_mibData.addTableObject("milanCtrPEntry13", "ifInDiscards", 13, 65);
	_mibData.addTableObject("milanCtrPEntry13", "ifInErrors", 14, 65);
	_mibData.addTableObject("milanCtrPEntry13", "ifOutOctets", 16, 65);
	_mibData.addTableObject("milanCtrPEntry13", "ifOutUcastPkts", 17, 65);
	_mibData.addTableObject("milanCtrPEntry13", "ifOutNUcastPkts", 18, 65);
	_mibData.addTableObject("milanCtrPEntry13", "ifOutDiscards", 19, 65);
	_mibData.addTableObject("milanCtrPEntry13", "ifOutErrors", 20, 65);

	// Second table: the per-port collision, alignment, FCS, carrier-sense and MAC error counters
	// that _updateDetails checks for highlighting.
	_mibData.addTable("milanCtrPEntry14", ".1.3.6.1.2.1.10.7.2.1", _instance, true);
	_mibData.addTableObject("milanCtrPEntry14", "dot3StatsAlignmentErrors", 2, 65);
	_mibData.addTableObject("milanCtrPEntry14", "dot3StatsFCSErrors", 3, 65);
	_mibData.addTableObject("milanCtrPEntry14", "dot3StatsSingleCollisionFrames", 4, 65);
	_mibData.addTableObject("milanCtrPEntry14", "dot3StatsMultipleCollisionFrames", 5, 65);
	_mibData.addTableObject("milanCtrPEntry14", "dot3StatsDeferredTransmissions", 7, 65);
	_mibData.addTableObject("milanCtrPEntry14", "dot3StatsLateCollisions", 8, 65);
	_mibData.addTableObject("milanCtrPEntry14", "dot3StatsExcessiveCollisions", 9, 65);
	_mibData.addTableObject("milanCtrPEntry14", "dot3StatsInternalMacTransmitErrors", 10, 65);
	_mibData.addTableObject("milanCtrPEntry14", "dot3StatsCarrierSenseErrors", 11, 65);
	_mibData.addTableObject("milanCtrPEntry14", "dot3StatsFrameTooLongs", 13, 65);
	_mibData.addTableObject("milanCtrPEntry14", "dot3StatsInternalMacReceiveErrors", 16, 65);

	// Third table: packet-size buckets, octets, broadcast/multicast, drop and fragment counters.
	// Several of the transmit and receive fields below are filled from this table rather than from
	// the first two.
	_mibData.addTable("milanCtrPEntry15", ".1.3.6.1.2.1.16.1.1.1", _instance, true);
	_mibData.addTableObject("milanCtrPEntry15", "etherStatsDropEvents", 3, 65);	
	_mibData.addTableObject("milanCtrPEntry15", "etherStatsOctets", 4, 65);
	_mibData.addTableObject("milanCtrPEntry15", "etherStatsPkts", 5, 65);
	_mibData.addTableObject("milanCtrPEntry15", "etherStatsBroadcastPkts", 6, 65);
	_mibData.addTableObject("milanCtrPEntry15", "etherStatsMulticastPkts", 7, 65);
	_mibData.addTableObject("milanCtrPEntry15", "etherStatsCRCAlignErrors", 8, 65);
	_mibData.addTableObject("milanCtrPEntry15", "etherStatsUndersizePkts", 9, 65);
	_mibData.addTableObject("milanCtrPEntry15", "etherStatsOversizePkts", 10, 65);
	_mibData.addTableObject("milanCtrPEntry15", "etherStatsFragments", 11, 65);
	_mibData.addTableObject("milanCtrPEntry15", "etherStatsJabbers", 12, 65);
	_mibData.addTableObject("milanCtrPEntry15", "etherStatsCollisions", 13, 65);
	_mibData.addTableObject("milanCtrPEntry15", "etherStatsPkts64Octets", 14, 65);
	_mibData.addTableObject("milanCtrPEntry15", "etherStatsPkts65to127Octets", 15, 65);
	_mibData.addTableObject("milanCtrPEntry15", "etherStatsPkts128to255Octets", 16, 65);
	_mibData.addTableObject("milanCtrPEntry15", "etherStatsPkts256to511Octets", 17, 65);
	_mibData.addTableObject("milanCtrPEntry15", "etherStatsPkts512to1023Octets", 18, 65);
	_mibData.addTableObject("milanCtrPEntry15", "etherStatsPkts1024to1518Octets", 19, 65);

	// Registers this object as the receiver before fetchData, so the completion or error callback
	// of the first fetch has somewhere to go.
	_mibData.setMibDataUser(this);

	// Fetch Data from device
	_mibData.fetchData();
    }


    // MibDataUser support.
    @Override
    public synchronized void dataFetchCompleted(MibData md, boolean changed)
    {
	// Runs whether or not the values changed, so each fetch rewrites all fields. _updateDetails
	// writes into the text fields that showDetails(JComponent) creates. Because this method is
	// synchronized, an update cannot interleave with showDetails() or disposeDetails() on the same
	// object.
	_updateDetails();
    }

    /**
     * A failed fetch does nothing here, so the fields keep whatever the last successful fetch
     * wrote.
     */
    @Override
    public void dataFetchError(MibData md, int status)
    {

    }

    // Method which displays device details in a dialog.
    // Standard java code to create a dialog and put it on the screen.
    public synchronized void showDetails()
    {
	// First call builds the frame; any later call while it exists only brings it to the front, so
	// at most one window exists per object.
	if(_dlg == null) {
	    _dlg = new JFrame();
	    _dlg.setTitle(Utils.getResourceString("GUI_MILAN_PORT_COUNTERS_TITLE"));
	    _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
	    JPanel cp = new JPanel();
	    // The counter panel sits inside a scroll pane so it stays reachable when the frame is
	    // smaller than its preferred size.
	    JScrollPane sp = new JScrollPane(cp);
	    _dlg.setContentPane(sp);
	    showDetails(cp);
	    _dlg.setVisible(true);
	    _dlg.pack();
	    // Closing the window releases both the frame and the MibData through disposeDetails, so
	    // this object is finished once its window closes.
	    _dlg.addWindowListener(new WindowAdapter() {
		@Override
		public void windowClosing(WindowEvent e)
		{
		    disposeDetails();
		}
	    });
	} else {
	    // Window already open: only raise it, with no new fetch and no rebuild.
	    Utils.raiseFrame(_dlg);
	}
    }

    /**
     * Builds the whole layout into the given container and assigns every text field that
     * _updateDetails writes to. It is public, so a caller can also embed the panel in its own
     * container. Three rows stack vertically: port number with buttons, octet totals, then the
     * packet-size and transmit groups beside the receive group.
     */
    public void showDetails(JComponent cp)
    {
	cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
	JPanel pan1 = Utils.createFixedHeightJPanel();
	pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

	JPanel pan11 = new JPanel();
	pan11.setLayout(new BoxLayout(pan11, BoxLayout.X_AXIS));

	JPanel portNumPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_PORTNUM"));
	_portNumText = Utils.createNonEditJTextField(5);
	_portNumText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_SLOTIX"));
	portNumPanel.add(_portNumText);

	JPanel btnPanel = Utils.createFixedHeightJPanel();
	// GridLayout uses the row count and derives the columns: with 2 rows and 2 buttons, columns =
	// (2 + 2 - 1) / 2 = 1, so Help and Refresh stack vertically.
	btnPanel.setLayout(new GridLayout(2, 2));
		    
	JButton helpBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));
	helpBtn.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_HELP"));
	helpBtn.addActionListener(AppUtils.createHelpBtnActionListener("smacf100.html"));
		    
	JButton refreshBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
	refreshBtn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REFRESH"));
	refreshBtn.addActionListener(new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e)
		{
		    // Only starts a new fetch; the displayed values change when the completion callback
		    // runs _updateDetails.
		    _mibData.fetchData();
		}
	    });

	btnPanel.add(helpBtn);
	btnPanel.add(refreshBtn);

	pan11.add(portNumPanel);
	pan11.add(btnPanel);

	pan1.add(pan11);
	// END PAN11

	JPanel pan2 = Utils.createFixedHeightJPanel();
	pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

	// BEGIN PAN 21
	JPanel octRxPanel = new GroupBox(Utils.getResourceString("GUI_MILAN_GROUP_OCT_RX"));
	// Zero vertical gap keeps the single octet field flush with its group box border.
	octRxPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
	_octRxCount = Utils.createNonEditJTextField(15);
	_octRxCount.setToolTipText(Utils.getResourceString("GUI_MILAN_TOOLTIP_OCT_RX_COUNT"));
	octRxPanel.add(_octRxCount);
	// END PAN 21

	// BEGIN PAN 22
	JPanel octTxPanel = new GroupBox(Utils.getResourceString("GUI_MILAN_GROUP_OCT_TX"));
	octTxPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
	_octTxCount = Utils.createNonEditJTextField(15);
	_octTxCount.setToolTipText(Utils.getResourceString("GUI_MILAN_TOOLTIP_OCT_TX_COUNT"));
	octTxPanel.add(_octTxCount);
	// END PAN 22

	pan2.add(octRxPanel);
	pan2.add(octTxPanel);

	JPanel pan3 = Utils.createFixedHeightJPanel();
	pan3.setLayout(new BoxLayout(pan3, BoxLayout.X_AXIS));
	// BEGIN PAN31
	JPanel pan31 = Utils.createFixedHeightJPanel();
	// Zero Y alignment top-aligns this column against the receive group inside the horizontal
	// BoxLayout of pan3.
	pan31.setAlignmentY(0.0f);
	pan31.setLayout(new BoxLayout(pan31, BoxLayout.Y_AXIS));

	JPanel psPanel = new GroupBox(Utils.getResourceString("GUI_SMACF100P_GROUP_PACKET_SIZE"));
	// Zero X alignment left-aligns each group box inside the vertical BoxLayout of pan31.
	psPanel.setAlignmentX(0.0f);
	// Two rows of three fit the six size buckets exactly, in the order they are added below.
	psPanel.setLayout(new GridLayout(2,3,5,5));

	// 64 octet count
	_oct64Count = Utils.createNonEditJTextField(10);
	JPanel oct64Panel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_64_OCT"), _oct64Count);
    
	// 65-127 octet count
	_oct64to127Count = Utils.createNonEditJTextField(10);
	JPanel oct64to127Panel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_64_127_OCT"), _oct64to127Count);
    
	// 128-255 octet count
	_oct128to255Count = Utils.createNonEditJTextField(10);
	JPanel oct128to255Panel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_128_255_OCT"), _oct128to255Count);
    
	// 256-511 octet count
	_oct256to511Count = Utils.createNonEditJTextField(10);
	JPanel oct256to511Panel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_256_511_OCT"), _oct256to511Count);
    
	// 512-1023 octet count
	_oct512to1023Count = Utils.createNonEditJTextField(10);
	JPanel oct512to1023Panel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_512_1023_OCT"), _oct512to1023Count);

	// 1024-1522 octet count
	_oct1024to1522Count = Utils.createNonEditJTextField(10);
	JPanel oct1024to1522Panel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_1024_1522_OCT"), _oct1024to1522Count);
    
	psPanel.add(oct64Panel);
	psPanel.add(oct64to127Panel);
	psPanel.add(oct128to255Panel);
	psPanel.add(oct256to511Panel);
	psPanel.add(oct512to1023Panel);
	psPanel.add(oct1024to1522Panel);
	// END PACKET SIZE GROUP BOX

	// BEGIN TRANSMIT COUNTERS GROUP BOX
	JPanel txCounters = new GroupBox(Utils.getResourceString("GUI_SMACF100P_GROUP_TRANSMIT_CTRS"));
	txCounters.setAlignmentX(0.0f);
	// With 4 rows set, GridLayout ignores the 3 and computes columns = (11 + 4 - 1) / 4 = 3 for
	// the 11 panels added below, so the last row holds only two.
	txCounters.setLayout(new GridLayout(4,3,5,5));

	_txUnicastPkts = Utils.createNonEditJTextField(10);
	JPanel txUnicastPanel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_TX_UNICAST_PKTS"), _txUnicastPkts);

	_txNonUnicastPkts = Utils.createNonEditJTextField(10);
	JPanel txNonUnicastPanel = _labeledTextPanel(Utils.getResourceString("GUI_MILAN_LABEL_TX_NUNICAST_PKTS"), _txNonUnicastPkts);
	_txNonUnicastPkts.setToolTipText(Utils.getResourceString("GUI_MILAN_TOOLTIP_TX_NUNICAST_PKTS"));

	_txCollisions = Utils.createNonEditJTextField(10);
	JPanel txCollisionsPanel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_TX_COLLISIONS"), _txCollisions);

	_txMultiCollisions = Utils.createNonEditJTextField(10);
	JPanel txMultiCollisionsPanel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_TX_MULTI_COLLISIONS"), _txMultiCollisions);

	_txSingleCollisions = Utils.createNonEditJTextField(10);
	JPanel txSingleCollisionsPanel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_TX_SINGLE_COLLISIONS"), _txSingleCollisions);

	_txLateCollisions = Utils.createNonEditJTextField(10);
	JPanel txLateCollisionsPanel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_TX_LATE_COLLISIONS"), _txLateCollisions);
    
	_txExcessCollisions = Utils.createNonEditJTextField(10);
	JPanel txExcessCollisionsPanel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_TX_EXCESSIVE_COLLISIONS"), _txExcessCollisions);

	_txIMacErrs = Utils.createNonEditJTextField(10);
	JPanel txIMacPanel = _labeledTextPanel(Utils.getResourceString("GUI_MILAN_LABEL_TX_MAC_ERRS"), _txIMacErrs);
	_txIMacErrs.setToolTipText(Utils.getResourceString("GUI_MILAN_TOOLTIP_TX_MAC_ERRS"));

	_txDropPkts = Utils.createNonEditJTextField(10);
	JPanel txDropPanel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_TX_DROP_PKTS"), _txDropPkts);

	_txDeferredTx = Utils.createNonEditJTextField(10);
	JPanel txDeferredTxPanel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_TX_DEFERRED_TX"), _txDeferredTx);

	_txCarrSenseErrs = Utils.createNonEditJTextField(10);
	JPanel txCarrSenseErrsPanel = _labeledTextPanel(Utils.getResourceString("GUI_MILAN_LABEL_TX_CARR_SENSE"), _txCarrSenseErrs);
	_txCarrSenseErrs.setToolTipText(Utils.getResourceString("GUI_MILAN_TOOLTIP_TX_CARR_SENSE"));

	txCounters.add(txUnicastPanel);
	txCounters.add(txNonUnicastPanel);
	txCounters.add(txCollisionsPanel);
	txCounters.add(txMultiCollisionsPanel);
	txCounters.add(txSingleCollisionsPanel);
	txCounters.add(txLateCollisionsPanel);
	txCounters.add(txExcessCollisionsPanel);
	txCounters.add(txIMacPanel);
	txCounters.add(txDropPanel);
	txCounters.add(txDeferredTxPanel);
	txCounters.add(txCarrSenseErrsPanel);

	// END TRANSMIT COUNTERS GROUP BOX

	pan31.add(psPanel);
	pan31.add(txCounters);
	// END PAN31

	// BEGIN PAN32
	
	// RECEIVE COUNTERS GROUP BOX
	JPanel rxCounters = new GroupBox(Utils.getResourceString("GUI_SMACF100P_GROUP_RECEIVE_CTRS"));
	// Zero Y alignment top-aligns the receive group beside pan31.
	rxCounters.setAlignmentY(0.0f);
	// 13 panels in 6 rows give (13 + 6 - 1) / 6 = 3 columns. Filling row by row, four rows are
	// full, the fifth holds one panel and the sixth stays empty.
	rxCounters.setLayout(new GridLayout(6,3,5,5));

	_rxAlignErrors = Utils.createNonEditJTextField(10);
	JPanel rxAlignErrorsPanel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_RX_ALIGNMENT_ERRORS"), _rxAlignErrors);

	_rxBroadcastPkts = Utils.createNonEditJTextField(10);
	JPanel rxBroadcastPanel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_RX_BROADCAST_PKTS"), _rxBroadcastPkts);

	_rxMulticastPkts = Utils.createNonEditJTextField(10);
	JPanel rxMulticastPanel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_RX_MULTICAST_PKTS"), _rxMulticastPkts);

	_rxUnicastPkts = Utils.createNonEditJTextField(10);
	JPanel rxUnicastPanel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_RX_UNICAST_PKTS"), _rxUnicastPkts);

	_rxOversizePkts = Utils.createNonEditJTextField(10);
	JPanel rxOversizePanel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_RX_OVERSIZE_PKTS"), _rxOversizePkts);

	_rxUndersizePkts = Utils.createNonEditJTextField(10);
	JPanel rxUndersizePanel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_RX_UNDERSIZE_PKTS"), _rxUndersizePkts);

	_rxExcessSizeDisc = Utils.createNonEditJTextField(10);
	JPanel rxExcessSizePanel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_RX_EXCESS_SIZE_DISC"), _rxExcessSizeDisc);

	_rxDropPkts = Utils.createNonEditJTextField(10);
	JPanel rxDropPanel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_RX_DROP_PKTS"), _rxDropPkts);
    
	_rxJabbers = Utils.createNonEditJTextField(10);
	JPanel rxJabbersPanel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_RX_JABBERS"), _rxJabbers);

	_rxFCSErrors = Utils.createNonEditJTextField(10);
	JPanel rxFCSPanel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_RX_FCS_ERRORS"), _rxFCSErrors);

	_rxIMacErrs = Utils.createNonEditJTextField(10);
	JPanel rxIMacPanel = _labeledTextPanel(Utils.getResourceString("GUI_MILAN_LABEL_RX_MAC_ERRS"), _rxIMacErrs);
	_rxIMacErrs.setToolTipText(Utils.getResourceString("GUI_MILAN_TOOLTIP_RX_MAC_ERRS"));

	_rxCRCAErrs = Utils.createNonEditJTextField(10);
	JPanel rxCRCAErrsPanel = _labeledTextPanel(Utils.getResourceString("GUI_MILAN_LABEL_RX_CRC_ERRS"), _rxCRCAErrs);
	_rxCRCAErrs.setToolTipText(Utils.getResourceString("GUI_MILAN_TOOLTIP_RX_CRC_ERRS"));

	_rxFragments = Utils.createNonEditJTextField(10);
	JPanel rxFragmentsPanel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_RX_FRAGMENTS"), _rxFragments);
    
	rxCounters.add(rxAlignErrorsPanel);
	rxCounters.add(rxBroadcastPanel);
	rxCounters.add(rxMulticastPanel);
	rxCounters.add(rxUnicastPanel);
	rxCounters.add(rxOversizePanel);
	rxCounters.add(rxUndersizePanel);
	rxCounters.add(rxExcessSizePanel);
	rxCounters.add(rxDropPanel);
	rxCounters.add(rxJabbersPanel);
	rxCounters.add(rxFCSPanel);
	rxCounters.add(rxIMacPanel);
	rxCounters.add(rxCRCAErrsPanel);
	rxCounters.add(rxFragmentsPanel);

	// END RECEIVE COUNTERS GROUP BOX

	// END PAN 32

	pan3.add(pan31);
	pan3.add(rxCounters);

	cp.add(pan1);
	cp.add(pan2);
	cp.add(pan3);
    }


    /**
     * Copies the fetched values into the fields, looking each object up by its registered name and
     * _instance. Plain traffic counters are set directly. Each error-type counter instead follows
     * one pattern: a non-empty value is written and parsed, an empty value leaves the text alone
     * and counts as 0, and any value above 0 turns the field red and bold. For example "7" shows 7
     * in red bold, "0" shows 0 in normal style, and "" changes nothing.
     */
    private void _updateDetails()
    {
	int ival;

	// SLOT ENTRY

	_portNumText.setText(String.valueOf(_slotIndex));
	// Received octets come from the third table and transmitted octets from the first, so the two
	// totals come from different tables.
	_octRxCount.setText(_mibData.getValue("etherStatsOctets", _instance));
	_octTxCount.setText(_mibData.getValue("ifOutOctets", _instance));
	
	// ETHER STATS PACKET SIZE COUNTERS
	_oct64Count.setText(_mibData.getValue("etherStatsPkts64Octets", _instance));
	_oct64to127Count.setText(_mibData.getValue("etherStatsPkts65to127Octets", _instance));
	_oct128to255Count.setText(_mibData.getValue("etherStatsPkts128to255Octets", _instance));
	_oct256to511Count.setText(_mibData.getValue("etherStatsPkts256to511Octets", _instance));
	_oct512to1023Count.setText(_mibData.getValue("etherStatsPkts512to1023Octets", _instance));
	_oct1024to1522Count.setText(_mibData.getValue("etherStatsPkts1024to1518Octets", _instance));
	
	// TRANSMIT COUNTERS
        _txUnicastPkts.setText(_mibData.getValue("ifOutUcastPkts", _instance));
        _txNonUnicastPkts.setText(_mibData.getValue("ifOutNUcastPkts", _instance));

	// Total collisions come from the third table, while the single, multiple, late and excessive
	// collision counts that follow come from the second.
	String sval = _mibData.getValue("etherStatsCollisions", _instance);
	if(!"".equals(sval)) {
	    _txCollisions.setText(sval);
	    ival = Integer.parseInt(sval);
	} else {
	    ival = 0;
	}
	// ival carries the parsed value, or 0 for an empty string, so only a strictly positive count
	// triggers the highlight.
	if(ival > 0) {
	    _txCollisions.setForeground(Color.red);
	    _txCollisions.setFont(new Font("Dialog", Font.BOLD, 12));
	}

	sval = _mibData.getValue("dot3StatsMultipleCollisionFrames", _instance);
	if(!"".equals(sval)) {
	    _txMultiCollisions.setText(sval);
	    ival = Integer.parseInt(sval);
	} else {
	    ival = 0;
	}
	if(ival > 0) {
	    _txMultiCollisions.setForeground(Color.red);
	    _txMultiCollisions.setFont(new Font("Dialog", Font.BOLD, 12));
	}

	sval = _mibData.getValue("dot3StatsSingleCollisionFrames", _instance);
	if(!"".equals(sval)) {
	    _txSingleCollisions.setText(sval);
	    ival = Integer.parseInt(sval);
	} else {
	    ival = 0;
	}
	if(ival > 0) {
	    _txSingleCollisions.setForeground(Color.red);
	    _txSingleCollisions.setFont(new Font("Dialog", Font.BOLD, 12));
	}

	sval = _mibData.getValue("dot3StatsLateCollisions", _instance);
	if(!"".equals(sval)) {
	    _txLateCollisions.setText(sval);
	    ival = Integer.parseInt(sval);
	} else {
	    ival = 0;
	}
	if(ival > 0) {
	    _txLateCollisions.setForeground(Color.red);
	    _txLateCollisions.setFont(new Font("Dialog", Font.BOLD, 12));
	}

	sval = _mibData.getValue("dot3StatsExcessiveCollisions", _instance);
	if(!"".equals(sval)) {
	    _txExcessCollisions.setText(sval);
	    ival = Integer.parseInt(sval);
	} else {
	    ival = 0;
	}
	if(ival > 0) {
	    _txExcessCollisions.setForeground(Color.red);
	    _txExcessCollisions.setFont(new Font("Dialog", Font.BOLD, 12));
	}
    
	sval = _mibData.getValue("dot3StatsInternalMacTransmitErrors", _instance);
	if(!"".equals(sval)) {
	    _txIMacErrs.setText(sval);
	    ival = Integer.parseInt(sval);
	} else {
	    ival = 0;
	}
	if(ival > 0) {
	    _txIMacErrs.setForeground(Color.red);
	    _txIMacErrs.setFont(new Font("Dialog", Font.BOLD, 12));
	}

	// The transmit drop field shows etherStatsDropEvents from the third table.
	sval = _mibData.getValue("etherStatsDropEvents", _instance);
	if(!"".equals(sval)) {
	    _txDropPkts.setText(sval);
	    ival = Integer.parseInt(sval);
	} else {
	    ival = 0;
	}
	if(ival > 0) {
	    _txDropPkts.setForeground(Color.red);
	    _txDropPkts.setFont(new Font("Dialog", Font.BOLD, 12));
	}

	sval = _mibData.getValue("dot3StatsDeferredTransmissions", _instance);
	if(!"".equals(sval)) {
	    _txDeferredTx.setText(sval);
	    ival = Integer.parseInt(sval);
	} else {
	    ival = 0;
	}
	if(ival > 0) {
	    _txDeferredTx.setForeground(Color.red);
	    _txDeferredTx.setFont(new Font("Dialog", Font.BOLD, 12));
	}

	sval = _mibData.getValue("dot3StatsCarrierSenseErrors", _instance);
	if(!"".equals(sval)) {
	    _txCarrSenseErrs.setText(sval);
	    ival = Integer.parseInt(sval);
	} else {
	    ival = 0;
	}
	if(ival > 0) {
	    _txCarrSenseErrs.setForeground(Color.red);
	    _txCarrSenseErrs.setFont(new Font("Dialog", Font.BOLD, 12));
	}
	
	// RECEIVE COUNTERS
	sval = _mibData.getValue("dot3StatsAlignmentErrors", _instance);
	if(!"".equals(sval)) {
	    _rxAlignErrors.setText(sval);
	    ival = Integer.parseInt(sval);
	} else {
	    ival = 0;
	}
	if(ival > 0) {
	    _rxAlignErrors.setForeground(Color.red);
	    _rxAlignErrors.setFont(new Font("Dialog", Font.BOLD, 12));
	}

	// Broadcast, multicast and unicast receive counts are shown without the parse-and-highlight
	// step.
	_rxBroadcastPkts.setText(_mibData.getValue("etherStatsBroadcastPkts", _instance));
	_rxMulticastPkts.setText(_mibData.getValue("etherStatsMulticastPkts", _instance));
	_rxUnicastPkts.setText(_mibData.getValue("ifInUcastPkts", _instance));

	sval = _mibData.getValue("etherStatsOversizePkts", _instance);
	if(!"".equals(sval)) {
	    _rxOversizePkts.setText(sval);
	    ival = Integer.parseInt(sval);
	} else {
	    ival = 0;
	}
	if(ival > 0) {
	    _rxOversizePkts.setForeground(Color.red);
	    _rxOversizePkts.setFont(new Font("Dialog", Font.BOLD, 12));
	}

	sval = _mibData.getValue("etherStatsUndersizePkts", _instance);
	if(!"".equals(sval)) {
	    _rxUndersizePkts.setText(sval);
	    ival = Integer.parseInt(sval);
	} else {
	    ival = 0;
	}
	if(ival > 0) {
	    _rxUndersizePkts.setForeground(Color.red);
	    _rxUndersizePkts.setFont(new Font("Dialog", Font.BOLD, 12));
	}

	// The excess-size discard field is filled from dot3StatsFrameTooLongs.
	sval = _mibData.getValue("dot3StatsFrameTooLongs", _instance);
	if(!"".equals(sval)) {
	    _rxExcessSizeDisc.setText(sval);
	    ival = Integer.parseInt(sval);
	} else {
	    ival = 0;
	}
	if(ival > 0) {
	    _rxExcessSizeDisc.setForeground(Color.red);
	    _rxExcessSizeDisc.setFont(new Font("Dialog", Font.BOLD, 12));
	}

	// The receive drop field is filled from ifInDiscards in the first table, unlike the transmit
	// drop field above.
	sval = _mibData.getValue("ifInDiscards", _instance);
	if(!"".equals(sval)) {
	    _rxDropPkts.setText(sval);
	    ival = Integer.parseInt(sval);
	} else {
	    ival = 0;
	}
	if(ival > 0) {
	    _rxDropPkts.setForeground(Color.red);
	    _rxDropPkts.setFont(new Font("Dialog", Font.BOLD, 12));
	}

	sval = _mibData.getValue("etherStatsJabbers", _instance);
	if(!"".equals(sval)) {
	    _rxJabbers.setText(sval);
	    ival = Integer.parseInt(sval);
	} else {
	    ival = 0;
	}
	if(ival > 0) {
	    _rxJabbers.setForeground(Color.red);
	    _rxJabbers.setFont(new Font("Dialog", Font.BOLD, 12));
	}

	sval = _mibData.getValue("dot3StatsFCSErrors", _instance);
	if(!"".equals(sval)) {
	    _rxFCSErrors.setText(sval);
	    ival = Integer.parseInt(sval);
	} else {
	    ival = 0;
	}
	if(ival > 0) {
	    _rxFCSErrors.setForeground(Color.red);
	    _rxFCSErrors.setFont(new Font("Dialog", Font.BOLD, 12));
	}

	sval = _mibData.getValue("dot3StatsInternalMacReceiveErrors", _instance);
	if(!"".equals(sval)) {
	    _rxIMacErrs.setText(sval);
	    ival = Integer.parseInt(sval);
	} else {
	    ival = 0;
	}
	if(ival > 0) {
	    _rxIMacErrs.setForeground(Color.red);
	    _rxIMacErrs.setFont(new Font("Dialog", Font.BOLD, 12));
	}

	sval = _mibData.getValue("etherStatsCRCAlignErrors", _instance);
	if(!"".equals(sval)) {
	    _rxCRCAErrs.setText(sval);
	    ival = Integer.parseInt(sval);
	} else {
	    ival = 0;
	}
	if(ival > 0) {
	    _rxCRCAErrs.setForeground(Color.red);
	    _rxCRCAErrs.setFont(new Font("Dialog", Font.BOLD, 12));
	}

	sval = _mibData.getValue("etherStatsFragments", _instance);
	if(!"".equals(sval)) {
	    _rxFragments.setText(sval);
	    ival = Integer.parseInt(sval);
	} else {
	    ival = 0;
	}
	if(ival > 0) {
	    _rxFragments.setForeground(Color.red);
	    _rxFragments.setFont(new Font("Dialog", Font.BOLD, 12));
	}

    }

    /**
     * Always returns null, so any caller must handle a null model.
     */
    public AffectedDevicesTableModel getAffectedDevices()
    {
	return null;
    }

    /**
     * Always returns an empty string.
     */
    public String getDeviceGroupControlString()
    {
	return "";
    }

    /**
     * Stacks the label above the field in a vertical box. Both get zero X alignment so their left
     * edges line up, since BoxLayout otherwise aligns by each component's own alignment value.
     */
    private JPanel _labeledTextPanel(String label, JTextField field)
    {
	JPanel p = new JPanel();
	p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
	JLabel l = new JLabel(label);
	l.setAlignmentX(0.0f);
	field.setAlignmentX(0.0f);
	p.add(l);
	p.add(field);
	return p;
    }

    /**
     * Each step is guarded or a plain assignment, so a second call after the first does nothing
     * more. After this call _mibData is null, so the object cannot fetch again.
     */
    public synchronized void disposeDetails()
    {
	// Disposing the frame and then nulling it lets a later showDetails() build a fresh frame
	// instead of raising a disposed one.
	if (_dlg != null) {
	    _dlg.dispose();
	    _dlg = null;
	}
	if (_mibData != null) {
	    _mibData.dispose();
	    _mibData = null;
	}
	// Drops the references to every text field so the disposed components are not held by this
	// object.
	_cabBIAText = null;
	_portNumText = null;
	_octRxCount = null;
	_octTxCount = null;
	_oct64Count = null;
	_oct64to127Count = null;
	_oct128to255Count = null;
	_oct256to511Count = null;
	_oct512to1023Count = null;
	_oct1024to1522Count = null;
       
	_txUnicastPkts = null;
	_txNonUnicastPkts = null;
	_txCollisions = null;
	_txMultiCollisions = null;
	_txSingleCollisions = null;
	_txLateCollisions = null;
	_txExcessCollisions = null;
	_txIMacErrs = null;
	_txDropPkts = null;
	_txDeferredTx = null;
	_txCarrSenseErrs = null;

	_rxAlignErrors = null;
	_rxBroadcastPkts = null;
	_rxMulticastPkts = null;
	_rxUnicastPkts = null;
	_rxOversizePkts = null;
	_rxUndersizePkts = null;
	_rxExcessSizeDisc = null;
	_rxDropPkts = null;
	_rxJabbers = null;
	_rxFCSErrors = null;
	_rxSymbolError = null;
	_rxIMacErrs = null;
	_rxCRCAErrs = null;
	_rxFragments = null;
    }

    /**
     * The listener is attached only if the frame currently exists. Before the first showDetails()
     * or after disposeDetails it is ignored without notice.
     */
    public void addWindowListener(WindowListener listener)
    {
        if (_dlg != null) {
            _dlg.addWindowListener(listener);
        }
    }

}
