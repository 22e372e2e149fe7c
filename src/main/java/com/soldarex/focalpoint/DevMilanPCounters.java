/*
 * Shows SNMP traffic and error counters for one port in a Swing window that the user can refresh.
 * The constructor registers three standard MIB tables (ifTable, dot3StatsTable and
 * etherStatsTable) with a MibData collector, all read at one row instance built from the slot
 * index. It then registers itself as the callback target and starts the first fetch. showDetails
 * builds the frame and creates the text fields, and each completed fetch calls dataFetchCompleted,
 * which copies the fetched strings into those fields. disposeDetails closes the frame, disposes
 * the collector and clears the field references, and showDetails, dataFetchCompleted and
 * disposeDetails all synchronize on this object.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.Utils;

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

public class DevMilanPCounters implements MibDataUser
{
    /**
     * Collector shared by the constructor, the Refresh button and _updateDetails; disposeDetails
     * disposes it and sets it to null.
     */
    protected MibData _mibData;

    /**
     * Frame created lazily by showDetails(). It is null before the first call and again after
     * disposeDetails, and showDetails uses that to choose between building a new frame and raising
     * the existing one.
     */
    protected JFrame  _dlg               = null;
    private int       _devType;
    private String    _biaIndex;
    private int       _slotIndex;
    /**
     * Row suffix for every column: the decimal text of the slot index, so slot 3 gives "3". The
     * same string is the instance key for every getValue lookup in _updateDetails.
     */
    private String    _instance;

    private JTextField _cabBIAText;
    private JTextField _portNumText;

    private JTextField _octRxCount;
    private JTextField _octRxWrap;
    private JTextField _octTxCount;
    private JTextField _octTxWrap;

    /**
     * Frame-size histogram fields, filled from the etherStats size-bucket columns 14 to 19.
     */
    private JTextField _oct64Count;
    private JTextField _oct64to127Count;
    private JTextField _oct128to255Count;
    private JTextField _oct256to511Count;
    private JTextField _oct512to1023Count;
    private JTextField _oct1024to1522Count;

    /**
     * Transmit-side fields. _updateDetails writes the unicast and non-unicast counts plain and
     * runs the collision, MAC, drop, deferral and carrier-sense counts through the highlight
     * check.
     */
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

    /**
     * Receive-side fields. _updateDetails writes the broadcast, multicast and unicast counts plain
     * and passes each error count it fills through the same highlight check as the transmit side.
     */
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
     * Every column this view shows is registered before the first fetch. fetchData comes last, so
     * the tables and the callback target are already in place when it starts.
     */
    public DevMilanPCounters(AgentSession session, String biaIndex, int slotIndex)
    {
        _biaIndex = biaIndex;
        _slotIndex = slotIndex;

        // build a new MibData instance
        _mibData = new MibData(session);
        
        // Build MibData table groups for refresh
        
        _instance = "" + slotIndex;

        // ifTable entries; 65 is the counter object type
        _mibData.addTable("milanCtrPEntry13", ".1.3.6.1.2.1.2.2.1", _instance, true);
        // Each addTableObject call names a column by its sub-identifier under the table OID, so
        // ifInUcastPkts here is column 11, read at row _instance. The name given is the same
        // string _updateDetails later passes to getValue.
        _mibData.addTableObject("milanCtrPEntry13", "ifInUcastPkts", 11,     65);
        _mibData.addTableObject("milanCtrPEntry13", "ifInNUcastPkts", 12,   65);
        _mibData.addTableObject("milanCtrPEntry13", "ifInDiscards", 13,   65);
        _mibData.addTableObject("milanCtrPEntry13", "ifInErrors", 14,     65);
        _mibData.addTableObject("milanCtrPEntry13", "ifOutOctets", 16,   65);
        _mibData.addTableObject("milanCtrPEntry13", "ifOutUcastPkts", 17,    65);
        _mibData.addTableObject("milanCtrPEntry13", "ifOutNUcastPkts", 18,    65);
        _mibData.addTableObject("milanCtrPEntry13", "ifOutDiscards", 19,   65);
        _mibData.addTableObject("milanCtrPEntry13", "ifOutErrors", 20,     65);

        // dot3StatsTable entries
        _mibData.addTable("milanCtrPEntry14", ".1.3.6.1.2.1.10.7.2.1", _instance, true);
        // From dot3StatsTable only the eleven columns listed are requested: alignment, FCS,
        // collision, deferral, carrier-sense, frame-too-long and internal MAC error counts.
        _mibData.addTableObject("milanCtrPEntry14", "dot3StatsAlignmentErrors", 2,               65);
        _mibData.addTableObject("milanCtrPEntry14", "dot3StatsFCSErrors", 3,                    65);
        _mibData.addTableObject("milanCtrPEntry14", "dot3StatsSingleCollisionFrames", 4,        65);
        _mibData.addTableObject("milanCtrPEntry14", "dot3StatsMultipleCollisionFrames", 5,      65);
        _mibData.addTableObject("milanCtrPEntry14", "dot3StatsDeferredTransmissions", 7,         65);
        _mibData.addTableObject("milanCtrPEntry14", "dot3StatsLateCollisions", 8,                65);
        _mibData.addTableObject("milanCtrPEntry14", "dot3StatsExcessiveCollisions", 9,         65);
        _mibData.addTableObject("milanCtrPEntry14", "dot3StatsInternalMacTransmitErrors", 10,  65);
        _mibData.addTableObject("milanCtrPEntry14", "dot3StatsCarrierSenseErrors", 11,         65);
        _mibData.addTableObject("milanCtrPEntry14", "dot3StatsFrameTooLongs", 13,               65);
        _mibData.addTableObject("milanCtrPEntry14", "dot3StatsInternalMacReceiveErrors", 16,   65);

        // etherStatsTable entries
        _mibData.addTable("milanCtrPEntry15", ".1.3.6.1.2.1.16.1.1.1", _instance,        true);
        // etherStatsTable supplies the drop, octet, broadcast, multicast and error counts plus the
        // six frame-size buckets in columns 14 to 19.
        _mibData.addTableObject("milanCtrPEntry15", "etherStatsDropEvents", 3,                  65);
        _mibData.addTableObject("milanCtrPEntry15", "etherStatsOctets", 4,                      65);
        _mibData.addTableObject("milanCtrPEntry15", "etherStatsPkts", 5,                        65);
        _mibData.addTableObject("milanCtrPEntry15", "etherStatsBroadcastPkts", 6,               65);
        _mibData.addTableObject("milanCtrPEntry15", "etherStatsMulticastPkts", 7,               65);
        _mibData.addTableObject("milanCtrPEntry15", "etherStatsCRCAlignErrors", 8,              65);
        _mibData.addTableObject("milanCtrPEntry15", "etherStatsUndersizePkts", 9,               65);
        _mibData.addTableObject("milanCtrPEntry15", "etherStatsOversizePkts", 10,               65);
        _mibData.addTableObject("milanCtrPEntry15", "etherStatsFragments", 11,                  65);
        _mibData.addTableObject("milanCtrPEntry15", "etherStatsJabbers", 12,                    65);
        _mibData.addTableObject("milanCtrPEntry15", "etherStatsCollisions", 13,                 65);
        _mibData.addTableObject("milanCtrPEntry15", "etherStatsPkts64Octets", 14,               65);
        _mibData.addTableObject("milanCtrPEntry15", "etherStatsPkts65to127Octets", 15,          65);
        _mibData.addTableObject("milanCtrPEntry15", "etherStatsPkts128to255Octets", 16,         65);
        _mibData.addTableObject("milanCtrPEntry15", "etherStatsPkts256to511Octets", 17,         65);
        _mibData.addTableObject("milanCtrPEntry15", "etherStatsPkts512to1023Octets", 18,        65);
        _mibData.addTableObject("milanCtrPEntry15", "etherStatsPkts1024to1518Octets", 19,       65);

        // Set before fetchData, so the fetch it starts reports back to this object through
        // dataFetchCompleted or dataFetchError.
        _mibData.setMibDataUser(this);
        
        // start collecting data
        _mibData.fetchData();
    }

    /**
     * The changed flag is ignored, so every completed fetch rewrites all fields. Because the
     * method is synchronized, an update cannot interleave on this object's lock with showDetails()
     * building the frame or disposeDetails tearing it down.
     */
    public synchronized void dataFetchCompleted(MibData md, boolean changed)
    {
        _updateDetails();
    }

    /**
     * Fetch errors change nothing. The window keeps whatever the last successful fetch wrote, and
     * the error code is discarded.
     */
    public void dataFetchError(MibData md, int errorCode) {}
   
    /**
     * Builds the window only once. Later calls made while the frame exists just bring it to the
     * front, so repeated requests do not open a second frame.
     */
    public synchronized void showDetails()
    {
        if (_dlg == null)
        {
            _dlg = new JFrame();
            _dlg.setTitle(Utils.getResourceString("GUI_MILAN_PORT_COUNTERS_TITLE"));
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
            JPanel cp = new JPanel();
            // The content panel sits inside a scroll pane, so the whole counter grid stays
            // reachable when the frame is smaller than its preferred size.
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);
            showDetails(cp);
            _dlg.setVisible(true);
            _dlg.pack();
            // Closing the window goes to disposeDetails, which releases the collector as well as
            // the frame.
            _dlg.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                    disposeDetails();
                }
            });
        }
        else
            Utils.raiseFrame(_dlg);
    }

    /**
     * Lays out the three rows of the view into the given container and creates every text field
     * that _updateDetails writes. Those fields must exist before a fetch result is applied. The
     * method accepts any JComponent; showDetails() passes the panel inside its scroll pane.
     */
    public void showDetails(JComponent cp)
    {
        // The vertical BoxLayout stacks row 1 (port number and buttons), row 2 (octet totals) and
        // row 3 (packet counters) in the order they are added at the end of this method.
        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

        // ROW 1: SLOT/PORT NUMBER

        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        // PANEL: SLOT, HELP BUTTON AND REFRESH BUTTON

        JPanel pan11 = new JPanel();
        pan11.setLayout(new BoxLayout(pan11, BoxLayout.X_AXIS));

        JPanel portNumPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_PORTNUM"));
        
        // Holds the slot index, which _updateDetails writes as plain text on every update rather
        // than reading it from the collector.
        _portNumText = Utils.createNonEditJTextField(5);
        _portNumText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_SLOTIX"));
        portNumPanel.add(_portNumText);
        
        JPanel btnPanel = Utils.createFixedHeightJPanel();
        // With a non-zero row count, GridLayout derives the columns from the component count. Two
        // buttons in 2 rows give (2 + 2 - 1) / 2 = 1 column, so Help sits above Refresh.
        btnPanel.setLayout(new GridLayout(2, 2));
        
        JButton helpBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));
        helpBtn.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_HELP"));
        helpBtn.addActionListener(AppUtils.createHelpBtnActionListener("smacf100.html"));
        
        JButton refreshBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
        refreshBtn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REFRESH"));
        refreshBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Refresh repeats the fetch the constructor started, and its result arrives
                // through dataFetchCompleted in the same way as the first one.
                _mibData.fetchData();
            }
        });
        
        btnPanel.add(helpBtn);
        btnPanel.add(refreshBtn);
        
        pan11.add(portNumPanel);
        pan11.add(btnPanel);
        pan1.add(pan11);

        // ROW 2: OCTET COUNTERS
        
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel octRxPanel = new GroupBox(Utils.getResourceString("GUI_MILAN_GROUP_OCT_RX"));
        octRxPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        _octRxCount = Utils.createNonEditJTextField(15);
        _octRxCount.setToolTipText(Utils.getResourceString("GUI_MILAN_TOOLTIP_OCT_RX_COUNT"));
        octRxPanel.add(_octRxCount);

        JPanel octTxPanel = new GroupBox(Utils.getResourceString("GUI_MILAN_GROUP_OCT_TX"));
        octTxPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        _octTxCount = Utils.createNonEditJTextField(15);
        _octTxCount.setToolTipText(Utils.getResourceString("GUI_MILAN_TOOLTIP_OCT_TX_COUNT"));
        octTxPanel.add(_octTxCount);

        pan2.add(octRxPanel);
        pan2.add(octTxPanel);

        // ROW 3: TX AND RX COUNTERS
        
        JPanel pan3 = Utils.createFixedHeightJPanel();
        pan3.setLayout(new BoxLayout(pan3, BoxLayout.X_AXIS));

        JPanel pan31 = Utils.createFixedHeightJPanel();
        // Both halves of row 3 use TOP_ALIGNMENT. A horizontal BoxLayout aligns children by
        // alignmentY, so without it the shorter half would be centred against the taller one.
        pan31.setAlignmentY(JPanel.TOP_ALIGNMENT);
        pan31.setLayout(new BoxLayout(pan31, BoxLayout.Y_AXIS));

        // Packet Sizes Panel

        JPanel psPanel = new GroupBox(Utils.getResourceString("GUI_SMACF100P_GROUP_PACKET_SIZE"));
        // pan31 is a vertical BoxLayout, so its two groups both use LEFT_ALIGNMENT to keep their
        // left edges in line.
        psPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        // 2 rows by 3 columns gives exactly six cells for the six size buckets, filled row by row
        // in the order they are added below.
        psPanel.setLayout(new GridLayout(2, 3, 5, 5));

        _oct64Count = Utils.createNonEditJTextField(10);
        JPanel oct64Panel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_64_OCT"), _oct64Count);

        _oct64to127Count = Utils.createNonEditJTextField(10);
        JPanel oct64to127Panel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_64_127_OCT"), _oct64to127Count);

        _oct128to255Count = Utils.createNonEditJTextField(10);
        JPanel oct128to255Panel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_128_255_OCT"), _oct128to255Count);

        _oct256to511Count = Utils.createNonEditJTextField(10);
        JPanel oct256to511Panel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_256_511_OCT"), _oct256to511Count);

        _oct512to1023Count = Utils.createNonEditJTextField(10);
        JPanel oct512to1023Panel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_512_1023_OCT"), _oct512to1023Count);

        _oct1024to1522Count = Utils.createNonEditJTextField(10);
        JPanel oct1024to1522Panel = _labeledTextPanel(Utils.getResourceString("GUI_SMACF100P_LABEL_1024_1522_OCT"), _oct1024to1522Count);

        psPanel.add(oct64Panel);
        psPanel.add(oct64to127Panel);
        psPanel.add(oct128to255Panel);
        psPanel.add(oct256to511Panel);
        psPanel.add(oct512to1023Panel);
        psPanel.add(oct1024to1522Panel);

        // Transmit Counters

        JPanel txCounters = new GroupBox(Utils.getResourceString("GUI_SMACF100P_GROUP_TRANSMIT_CTRS"));
        txCounters.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        // With 4 rows and 11 panels, GridLayout computes (11 + 4 - 1) / 4 = 3 columns. The 12-cell
        // grid fills row by row, and its last cell stays empty.
        txCounters.setLayout(new GridLayout(4, 3, 5, 5));
        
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
        
        pan31.add(psPanel);
        pan31.add(txCounters);

        // Receive Counters

        JPanel rxCounters = new GroupBox(Utils.getResourceString("GUI_SMACF100P_GROUP_RECEIVE_CTRS"));
        rxCounters.setAlignmentY(JPanel.TOP_ALIGNMENT);
        // With 6 rows and 13 panels the column count is (13 + 6 - 1) / 6 = 3, giving 18 cells. The
        // panels fill the first four rows and one cell of the fifth, and the remaining cells stay
        // blank.
        rxCounters.setLayout(new GridLayout(6, 3, 5, 5)); 
        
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
        
        // Packet sizes above transmit counters form the left column, and the receive counters sit
        // to its right.
        pan3.add(pan31);
        pan3.add(rxCounters);

        // ADD ALL ROWS TO MAIN FORM
        
        cp.add(pan1);
        cp.add(pan2);
        cp.add(pan3);
    }

    /**
     * Copies the values from the last fetch into the fields created by showDetails(JComponent),
     * all looked up at _instance. For each error counter, an empty value leaves the field text as
     * it was and counts as zero. Nothing in this method resets the colour or font, so a
     * highlighted field stays highlighted across later updates.
     */
    private void _updateDetails()
    {
        // The port field always shows the slot index passed to the constructor, not a fetched
        // value.
        _portNumText.setText(String.valueOf(_slotIndex));
        // Receive octets come from etherStatsOctets and transmit octets from ifOutOctets, two
        // different tables read at the same row.
        _octRxCount.setText(_mibData.getValue("etherStatsOctets", _instance));
        _octTxCount.setText(_mibData.getValue("ifOutOctets", _instance));
        _oct64Count.setText(_mibData.getValue("etherStatsPkts64Octets", _instance));
        _oct64to127Count.setText(_mibData.getValue("etherStatsPkts65to127Octets", _instance));
        _oct128to255Count.setText(_mibData.getValue("etherStatsPkts128to255Octets", _instance));
        _oct256to511Count.setText(_mibData.getValue("etherStatsPkts256to511Octets", _instance));
        _oct512to1023Count.setText(_mibData.getValue("etherStatsPkts512to1023Octets", _instance));
        _oct1024to1522Count.setText(_mibData.getValue("etherStatsPkts1024to1518Octets", _instance));
        // The unicast and non-unicast transmit counts come from ifTable and skip the empty check,
        // so an empty value blanks these fields.
        _txUnicastPkts.setText(_mibData.getValue("ifOutUcastPkts", _instance));
        _txNonUnicastPkts.setText(_mibData.getValue("ifOutNUcastPkts", _instance));
        
        String sval;
        int ival;
        
        // error counters: show the value and highlight it in bold red when non-zero
        sval = _mibData.getValue("etherStatsCollisions", _instance);
        
        // Example: "0" is shown and parsed to 0, and the style is left alone. "17" is shown and
        // turns the field bold red. "" keeps the old text and skips highlighting.
        if (!"".equals(sval))
        {
            _txCollisions.setText(sval);
            // Integer.parseInt throws NumberFormatException for text that is not a decimal int,
            // including any count above 2147483647. The exception leaves this method, so the
            // fields handled after that point keep their earlier values.
            ival = Integer.parseInt(sval);
        }
        else
            ival = 0;
            
        if (ival > 0)
        {
            _txCollisions.setForeground(Color.red);
            _txCollisions.setFont(new Font("Dialog", Font.BOLD, 12));
        }

        // Multiple and single collision frames come from dot3StatsTable, while the general
        // collision count above came from etherStatsCollisions.
        sval = _mibData.getValue("dot3StatsMultipleCollisionFrames", _instance);

        if (!"".equals(sval))
        {
            _txMultiCollisions.setText(sval);
            ival = Integer.parseInt(sval);
        }
        else
            ival = 0;
            
        if (ival > 0)
        {
            _txMultiCollisions.setForeground(Color.red);
            _txMultiCollisions.setFont(new Font("Dialog", Font.BOLD, 12));
        }
        
        sval = _mibData.getValue("dot3StatsSingleCollisionFrames", _instance);
        
        if (!"".equals(sval))
        {
            _txSingleCollisions.setText(sval);
            ival = Integer.parseInt(sval);
        }
        else
            ival = 0;
            
        if (ival > 0)
        {
            _txSingleCollisions.setForeground(Color.red);
            _txSingleCollisions.setFont(new Font("Dialog", Font.BOLD, 12));
        }

        // Late and excessive collisions are also dot3StatsTable columns and go through the same
        // show, parse and highlight steps.
        sval = _mibData.getValue("dot3StatsLateCollisions", _instance);

        if (!"".equals(sval))
        {
            _txLateCollisions.setText(sval);
            ival = Integer.parseInt(sval);
        }
        else
            ival = 0;
            
        if (ival > 0)
        {
            _txLateCollisions.setForeground(Color.red);
            _txLateCollisions.setFont(new Font("Dialog", Font.BOLD, 12));
        }

        sval = _mibData.getValue("dot3StatsExcessiveCollisions", _instance);
        
        if (!"".equals(sval))
        {
            _txExcessCollisions.setText(sval);
            ival = Integer.parseInt(sval);
        }
        else
            ival = 0;
            
        if (ival > 0)
        {
            _txExcessCollisions.setForeground(Color.red);
            _txExcessCollisions.setFont(new Font("Dialog", Font.BOLD, 12));
        }

        sval = _mibData.getValue("dot3StatsInternalMacTransmitErrors", _instance);
        
        if (!"".equals(sval))
        {
            _txIMacErrs.setText(sval);
            ival = Integer.parseInt(sval);
        }
        else
            ival = 0;
            
        if (ival > 0)
        {
            _txIMacErrs.setForeground(Color.red);
            _txIMacErrs.setFont(new Font("Dialog", Font.BOLD, 12));
        }

        // The transmit drop field is filled from etherStatsDropEvents, while the receive drop
        // field further down reads ifInDiscards.
        sval = _mibData.getValue("etherStatsDropEvents", _instance);
        
        if (!"".equals(sval))
        {
            _txDropPkts.setText(sval);
            ival = Integer.parseInt(sval);
        }
        else
            ival = 0;
            
        if (ival > 0)
        {
            _txDropPkts.setForeground(Color.red);
            _txDropPkts.setFont(new Font("Dialog", Font.BOLD, 12));
        }
        
        sval = _mibData.getValue("dot3StatsDeferredTransmissions", _instance);
        
        if (!"".equals(sval))
        {
            _txDeferredTx.setText(sval);
            ival = Integer.parseInt(sval);
        }
        else
            ival = 0;
            
        if (ival > 0)
        {
            _txDeferredTx.setForeground(Color.red);
            _txDeferredTx.setFont(new Font("Dialog", Font.BOLD, 12));
        }

        sval = _mibData.getValue("dot3StatsCarrierSenseErrors", _instance);

        if (!"".equals(sval))
        {
            _txCarrSenseErrs.setText(sval);
            ival = Integer.parseInt(sval);
        }
        else
            ival = 0;

        if (ival > 0)
        {
            _txCarrSenseErrs.setForeground(Color.red);
            _txCarrSenseErrs.setFont(new Font("Dialog", Font.BOLD, 12));
        }

        // The receive error counters start here; alignment errors come from dot3StatsTable column
        // 2.
        sval = _mibData.getValue("dot3StatsAlignmentErrors", _instance);
        
        if (!"".equals(sval))
        {
            _rxAlignErrors.setText(sval);
            ival = Integer.parseInt(sval);
        }
        else
            ival = 0;
            
        if (ival > 0)
        {
            _rxAlignErrors.setForeground(Color.red);
            _rxAlignErrors.setFont(new Font("Dialog", Font.BOLD, 12));
        }

        // Broadcast and multicast receive counts come from etherStatsTable and unicast from
        // ifInUcastPkts. All three are written without the empty check or highlighting.
        _rxBroadcastPkts.setText(_mibData.getValue("etherStatsBroadcastPkts", _instance));
        _rxMulticastPkts.setText(_mibData.getValue("etherStatsMulticastPkts", _instance));
        _rxUnicastPkts.setText(_mibData.getValue("ifInUcastPkts", _instance));

        sval = _mibData.getValue("etherStatsOversizePkts", _instance);
        
        if (!"".equals(sval))
        {
            _rxOversizePkts.setText(sval);
            ival = Integer.parseInt(sval);
        }
        else
            ival = 0;
            
        if (ival > 0)
        {
            _rxOversizePkts.setForeground(Color.red);
            _rxOversizePkts.setFont(new Font("Dialog", Font.BOLD, 12));
        }

        sval = _mibData.getValue("etherStatsUndersizePkts", _instance);
        
        if (!"".equals(sval))
        {
            _rxUndersizePkts.setText(sval);
            ival = Integer.parseInt(sval);
        }
        else
            ival = 0;
            
        if (ival > 0)
        {
            _rxUndersizePkts.setForeground(Color.red);
            _rxUndersizePkts.setFont(new Font("Dialog", Font.BOLD, 12));
        }

        // The excess-size field is filled from dot3StatsFrameTooLongs.
        sval = _mibData.getValue("dot3StatsFrameTooLongs", _instance);
        
        if (!"".equals(sval))
        {
            _rxExcessSizeDisc.setText(sval);
            ival = Integer.parseInt(sval);
        }
        else
            ival = 0;
            
        if (ival > 0)
        {
            _rxExcessSizeDisc.setForeground(Color.red);
            _rxExcessSizeDisc.setFont(new Font("Dialog", Font.BOLD, 12));
        }

        // The receive drop field shows ifInDiscards from ifTable.
        sval = _mibData.getValue("ifInDiscards", _instance);
        
        if (!"".equals(sval))
        {
            _rxDropPkts.setText(sval);
            ival = Integer.parseInt(sval);
        }
        else
            ival = 0;
            
        if (ival > 0)
        {
            _rxDropPkts.setForeground(Color.red);
            _rxDropPkts.setFont(new Font("Dialog", Font.BOLD, 12));
        }

        sval = _mibData.getValue("etherStatsJabbers", _instance);
        
        if (!"".equals(sval))
        {
            _rxJabbers.setText(sval);
            ival = Integer.parseInt(sval);
        }
        else
            ival = 0;
            
        if (ival > 0)
        {
            _rxJabbers.setForeground(Color.red);
            _rxJabbers.setFont(new Font("Dialog", Font.BOLD, 12));
        }

        sval = _mibData.getValue("dot3StatsFCSErrors", _instance);
     
        if (!"".equals(sval))
        {
            _rxFCSErrors.setText(sval);
            ival = Integer.parseInt(sval);
        }
        else
            ival = 0;
            
        if (ival > 0)
        {
            _rxFCSErrors.setForeground(Color.red);
            _rxFCSErrors.setFont(new Font("Dialog", Font.BOLD, 12));
        }

        sval = _mibData.getValue("dot3StatsInternalMacReceiveErrors", _instance);
        
        if (!"".equals(sval))
        {
            _rxIMacErrs.setText(sval);
            ival = Integer.parseInt(sval);
        }
        else
            ival = 0;
            
        if (ival > 0)
        {
            _rxIMacErrs.setForeground(Color.red);
            _rxIMacErrs.setFont(new Font("Dialog", Font.BOLD, 12));
        }

        // This field is filled from the etherStats CRC/alignment column, separate from the
        // dot3StatsFCSErrors count written just above.
        sval = _mibData.getValue("etherStatsCRCAlignErrors", _instance);
        
        if (!"".equals(sval))
        {
            _rxCRCAErrs.setText(sval);
            ival = Integer.parseInt(sval);
        }
        else
            ival = 0;
            
        if (ival > 0)
        {
            _rxCRCAErrs.setForeground(Color.red);
            _rxCRCAErrs.setFont(new Font("Dialog", Font.BOLD, 12));
        }

        sval = _mibData.getValue("etherStatsFragments", _instance);
        
        if (!"".equals(sval))
        {
            _rxFragments.setText(sval);
            ival = Integer.parseInt(sval);
        }
        else
            ival = 0;
            
        if (ival > 0)
        {
            _rxFragments.setForeground(Color.red);
            _rxFragments.setFont(new Font("Dialog", Font.BOLD, 12));
        }
    }

    /**
     * Always returns null
     */
    public AffectedDevicesTableModel getAffectedDevices()
    {
        return null;
    }

    /**
     * Always returns an empty string
     */
    public String getDeviceGroupControlString()
    {
        return "";
    }

    /**
     * Stacks a caption above its field in a vertical BoxLayout and returns the wrapper as one grid
     * cell. Both children get LEFT_ALIGNMENT because BoxLayout aligns children by alignmentX, and
     * differing values would shift the label sideways against the field.
     */
    private JPanel _labeledTextPanel(String label, JTextField field)
    {
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        JLabel l = new JLabel(label);
        l.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        field.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        p.add(l);
        p.add(field);
        return p;
    }

    /**
     * Tears down in a fixed order: the frame first, then the collector, then the field references.
     * The null checks mean a repeated call skips the frame and collector. Being synchronized, it
     * cannot interleave with dataFetchCompleted on the same object.
     */
    public synchronized void disposeDetails()
    {
        if (_dlg != null)
        {
            _dlg.dispose();
            // Clearing _dlg makes a later showDetails() build a new frame instead of trying to
            // raise the disposed one.
            _dlg = null;
        }

        if (_mibData != null)
        {
            _mibData.dispose();
            _mibData = null;
        }

        // The field references are cleared so this object no longer holds the disposed Swing
        // components.
        _cabBIAText   = null;
        _portNumText  = null;

        _octRxCount   = null;
        _octTxCount   = null;

        _oct64Count             = null;
        _oct64to127Count        = null;
        _oct128to255Count       = null;
        _oct256to511Count       = null;
        _oct512to1023Count      = null;
        _oct1024to1522Count     = null;

        _txUnicastPkts         = null;
        _txNonUnicastPkts      = null;
        _txCollisions           = null;
        _txMultiCollisions      = null;
        _txSingleCollisions     = null;
        _txLateCollisions       = null;
        _txExcessCollisions     = null;
        _txIMacErrs             = null;
        _txDropPkts             = null;
        _txDeferredTx           = null;
        _txCarrSenseErrs        = null;

        _rxAlignErrors           = null;
        _rxBroadcastPkts         = null;
        _rxMulticastPkts         = null;
        _rxUnicastPkts           = null;
        _rxOversizePkts          = null;
        _rxUndersizePkts         = null;
        _rxExcessSizeDisc        = null;
        _rxDropPkts              = null;
        _rxJabbers               = null;
        _rxFCSErrors             = null;
        _rxSymbolError           = null;
        _rxIMacErrs              = null;
        _rxCRCAErrs              = null;
        _rxFragments             = null;
    }

    /**
     * The listener is attached only to the frame that exists at the time of the call. Before
     * showDetails() or after disposeDetails() the call does nothing, and a frame built later does
     * not get the listener.
     */
    public void addWindowListener(WindowListener wl)
    {
        if (_dlg != null)
            _dlg.addWindowListener(wl);
    }
}
