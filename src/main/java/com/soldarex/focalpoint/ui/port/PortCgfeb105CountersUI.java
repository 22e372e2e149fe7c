/*
 * Builds a Swing panel that shows one port's packet-size, transmit and receive counters for an
 * MCgfeb105 card and refreshes them from that port's counter object. The constructor looks up the
 * port's counter and detail objects, then builds a layout with the packet-size and transmit groups
 * stacked in a column beside the receive group, above a row of buttons. updateUIValues copies each
 * counter into its text field as an unsigned 32-bit number, shows the five error counters in red
 * bold when they are above zero, and enables the reset button unless the card is read-only. The
 * reset button calls counterReset on the port detail object, and addMOListeners registers only the
 * port counter.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.mo.converter.cgfeb.MCgfeb105;
import com.soldarex.focalpoint.mo.converter.cgfeb.PCgfeb105PortCounter;
import com.soldarex.focalpoint.mo.converter.cgfeb.PCgfeb105PortDetail;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class that displays all of the counters for this port.
 */
public class PortCgfeb105CountersUI extends PortAbstractUI {

    private static final Log log = LogFactory.getLog(PortCgfeb105CountersUI.class);

    // packet size counters
    private JTextField _oct64Count;
    /**
     * Packet-size fields, created in getMainPanel and filled by updateUIValues from the matching
     * Pkts getters of portCounter.
     */
    private JTextField _oct64to127Count;
    private JTextField _oct128to255Count;
    private JTextField _oct256to511Count;
    private JTextField _oct512to1023Count;
    private JTextField _oct1024to1522Count;

    // transmit counters
    private JTextField _txCollisions;

    // receive counters
    private JTextField _rxGoodOctets;
    /**
     * Receive fields; of these, only FCS errors, jabbers, oversize and undersize are painted red
     * when nonzero.
     */
    private JTextField _rxBroadcastPkts;
    private JTextField _rxMulticastPkts;
    private JTextField _rxOversizePkts;
    private JTextField _rxUndersizePkts;
    private JTextField _rxJabbers;
    private JTextField _rxFCSErrors;
    private JTextField _rxFragments;
    private JTextField _rxTotalPkts;
    /**
     * Its listener is attached in getMainPanel, and its enabled state is set again on every
     * updateUIValues call from card.isReadOnly().
     */
    private JButton btnResetCounters = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET_COUNTERS"));
    private MCgfeb105 card;
    /**
     * Source of every displayed value; when null, updateUIValues leaves all fields as they are.
     */
    private PCgfeb105PortCounter portCounter;
    /**
     * Used only by the reset button, which calls counterReset on it rather than on portCounter.
     */
    private PCgfeb105PortDetail portDetail;

    /**
     * Creates new PortCgfeb105CountersUI.
     */
    public PortCgfeb105CountersUI(MCgfeb105 card, int portIdx) {
        super(card);
        this.card = card;
        // portIdx is decremented before the call, so a caller passing 1 reads getPort(0).
        portCounter = card.getPort(portIdx - 1).getCgfeb105PortCounter();
        portDetail = card.getPort(portIdx - 1).getCgfeb105PortDetail();
        // The text fields exist only after this call, so updateUIValues must not run before the
        // constructor returns or it would dereference null fields.
        initComponents();
    }

    /* **************************************************
    // COMPONENT METHODS
    ** **************************************************/
    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
        setLayout(new java.awt.FlowLayout(FlowLayout.LEADING));
        JPanel counterPanel = new JPanel();
        add(counterPanel);
        // With a JPanel's default FlowLayout the "Counters" name is ignored, and the main panel is
        // simply added as a child.
        counterPanel.add("Counters", getMainPanel());
    }

    /**
     * Creates the panel with the counter display.
     */
    private JPanel getMainPanel() {

        // create panels
        JPanel mainPanel = new JPanel();
        // Y-axis stacking puts the counter row (pan3) above the button row added at the end of
        // this method.
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel pan3 = Utils.createFixedHeightJPanel();
        // Zero gaps let the left column and the receive group sit directly side by side.
        pan3.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        JPanel pan31 = Utils.createFixedHeightJPanel();
        pan31.setAlignmentY(Component.TOP_ALIGNMENT);
        // pan31 stacks the packet-size group over the transmit group.
        pan31.setLayout(new BoxLayout(pan31, BoxLayout.Y_AXIS));

        /***
         * PACKET SIZE GROUP
         */
        JPanel psPanel = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_PACKET_SIZE"));
        // pan31 is a Y-axis BoxLayout, which uses alignmentX, so both groups set LEFT_ALIGNMENT to
        // share a left edge.
        psPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        // create fields
        psPanel.setLayout(new GridLayout(2, 3, 5, 5));

        // Every counter field is created with 10 columns, which sets its preferred width.
        _oct64Count = Utils.createNonEditJTextField(10);
        _oct64Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_64_OCT"));
        // Each field is wrapped with its label by _labeledTextPanel before it is placed in the
        // grid.
        JPanel oct64Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_64_OCT"), _oct64Count);

        _oct64to127Count = Utils.createNonEditJTextField(10);
        _oct64to127Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_64_127_OCT"));
        JPanel oct64to127Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_64_127_OCT"), _oct64to127Count);

        _oct128to255Count = Utils.createNonEditJTextField(10);
        _oct128to255Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_128_255_OCT"));
        JPanel oct128to255Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_128_255_OCT"), _oct128to255Count);

        _oct256to511Count = Utils.createNonEditJTextField(10);
        _oct256to511Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_256_511_OCT"));
        JPanel oct256to511Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_256_511_OCT"), _oct256to511Count);

        _oct512to1023Count = Utils.createNonEditJTextField(10);
        _oct512to1023Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_512_1023_OCT"));
        JPanel oct512to1023Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_512_1023_OCT"), _oct512to1023Count);

        _oct1024to1522Count = Utils.createNonEditJTextField(10);
        _oct1024to1522Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_1024_1522_OCT"));
        JPanel oct1024to1522Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_1024_1522_OCT"), _oct1024to1522Count);

        // add fields
        psPanel.add(oct64Panel);
        // A 2x3 grid fills row by row, so the 64, 64-127 and 128-255 panels form the top row and
        // the remaining three form the second.
        psPanel.add(oct64to127Panel);
        psPanel.add(oct128to255Panel);
        psPanel.add(oct256to511Panel);
        psPanel.add(oct512to1023Panel);
        psPanel.add(oct1024to1522Panel);

        /***
         * TRANSMIT COUNTERS GROUP
         */
        JPanel txCounters = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_TRANSMIT_CTRS"));
        txCounters.setAlignmentX(Component.LEFT_ALIGNMENT);
        // A 1x1 grid holds the single collisions field, with the same gap settings as the other
        // groups.
        txCounters.setLayout(new GridLayout(1, 1, 5, 5));

        _txCollisions = Utils.createNonEditJTextField(10);
        _txCollisions.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_COLLISIONS"));
        JPanel txCollisionsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_COLLISIONS"), _txCollisions);

        // add fields
        txCounters.add(txCollisionsPanel);

        /***
         * ADD SUB-PANELS TO COUNTER PANEL
         */
        pan31.add(psPanel);
        // Added after psPanel, so the transmit group appears below the packet-size group.
        pan31.add(txCounters);

        /***
         * RECEIVE COUNTERS GROUP
         */
        JPanel rxCounters = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_RECEIVE_CTRS"));
        rxCounters.setAlignmentY(Component.TOP_ALIGNMENT);
        // GridLayout keeps the four rows and computes the columns, so the nine panels added below
        // give ceil(9/4) = 3 columns, with the last row partly filled.
        rxCounters.setLayout(new GridLayout(4, 2, 5, 5));

        // create fields
        _rxTotalPkts = Utils.createNonEditJTextField(10);
        _rxTotalPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OCT_RX_COUNT"));
        JPanel totRxPanel = _labeledTextPanel(Utils.getResourceString("GUI_CR_OCTETS_RCVD"), _rxTotalPkts);

        _rxGoodOctets = Utils.createNonEditJTextField(10);
        _rxGoodOctets.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_GOOD_OCTETS"));
        JPanel rxGoodPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_GOOD_OCTETS"), _rxGoodOctets);

        _rxBroadcastPkts = Utils.createNonEditJTextField(10);
        _rxBroadcastPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_BROADCAST_PKTS"));
        JPanel rxBroadcastPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_BROADCAST_PKTS"), _rxBroadcastPkts);

        _rxMulticastPkts = Utils.createNonEditJTextField(10);
        _rxMulticastPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_MULTICAST_PKTS"));
        JPanel rxMulticastPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_MULTICAST_PKTS"), _rxMulticastPkts);

        _rxOversizePkts = Utils.createNonEditJTextField(10);
        _rxOversizePkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_OVERSIZE_PKTS"));
        JPanel rxOversizePanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_OVERSIZE_PKTS"), _rxOversizePkts);

        _rxUndersizePkts = Utils.createNonEditJTextField(10);
        _rxUndersizePkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_UNDERSIZE_PKTS"));
        JPanel rxUndersizePanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_UNDERSIZE_PKTS"), _rxUndersizePkts);

        _rxJabbers = Utils.createNonEditJTextField(10);
        _rxJabbers.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_JABBERS"));
        JPanel rxJabbersPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_JABBERS"), _rxJabbers);

        _rxFCSErrors = Utils.createNonEditJTextField(10);
        _rxFCSErrors.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_FCS_ERRORS"));
        JPanel rxFCSPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_FCS_ERRORS"), _rxFCSErrors);

        _rxFragments = Utils.createNonEditJTextField(10);
        _rxFragments.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_FRAGMENTS"));
        JPanel rxFragmentsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_FRAGMENTS"), _rxFragments);

        // add all fields with panels to parent panel
        rxCounters.add(totRxPanel);
        // Insertion order decides the grid cells: total, good octets and broadcast fill the first
        // row, then multicast, oversize and undersize, then jabbers, FCS and fragments.
        rxCounters.add(rxGoodPanel);
        rxCounters.add(rxBroadcastPanel);
        rxCounters.add(rxMulticastPanel);
        rxCounters.add(rxOversizePanel);
        rxCounters.add(rxUndersizePanel);
        rxCounters.add(rxJabbersPanel);
        rxCounters.add(rxFCSPanel);
        rxCounters.add(rxFragmentsPanel);

        // add main panels to counter panel
        pan3.add(pan31);
        // Flow order puts the packet-size/transmit column to the left of the receive group.
        pan3.add(rxCounters);

        /***
         * ADD COUNTER PANEL TO CONTENT PANEL
         */
        mainPanel.add(pan3);

        /***
         * add button to the button panel
         */
        buttonPanel = Utils.createFixedHeightJPanel();
        // TRAILING alignment pushes the buttons to the right edge, with 10-pixel horizontal and
        // 5-pixel vertical gaps.
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        btnResetCounters.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // The listener does not refresh the fields itself; cleared values appear only when
                // updateUIValues runs again.
                portDetail.counterReset();
            }
        });
        buttonPanel.add(btnResetCounters);
        // btnRefresh, btnHelp and the buttonPanel field come from PortAbstractUI, so this method
        // replaces the buttonPanel the superclass holds.
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnHelp);
        mainPanel.add(buttonPanel);

        return mainPanel;
    }

    /**
     * Method to create labeled text panels
     */
    private JPanel _labeledTextPanel(String label, JTextField field) {
        // The label sits above the field, and both are left-aligned so the Y-axis BoxLayout lines
        // them up flush left.
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        JLabel l = new JLabel(label);
        l.setAlignmentX(Component.LEFT_ALIGNMENT);
        field.setAlignmentX(Component.LEFT_ALIGNMENT);
        p.add(l);
        p.add(field);
        return p;
    }

    /* **************************************************
    // UPDATE METHODS
     ** **************************************************/
    /**
     * This method is used to fill the counter fields with the current values,
     * highlighting error counters that are above zero.
     */
    @Override
    public void updateUIValues() {
        if (portCounter != null)  // without a port counter the previous values stay shown
        {
            // Masking with 0xffffffffL widens the int and keeps only its low 32 bits, so a counter
            // whose intValue is -1 shows as 4294967295 rather than -1.
            _rxTotalPkts.setText(String.valueOf(portCounter.getInPacketsPTbl().intValue() & 0xffffffffL));
            _rxGoodOctets.setText(String.valueOf(portCounter.getInOctetsGoodPTbl().intValue() & 0xffffffffL));
            _rxBroadcastPkts.setText(String.valueOf(portCounter.getBroadcastsPTbl().intValue() & 0xffffffffL));
            _rxMulticastPkts.setText(String.valueOf(portCounter.getMulticastsPTbl().intValue() & 0xffffffffL));
            _rxFragments.setText(String.valueOf(portCounter.getInFragmentsPTbl().intValue() & 0xffffffffL));
            // The value is kept in a long so the highlight test sees the unsigned count, and any
            // count from 1 up turns the field red bold.
            long value = portCounter.getInFCSErrorsPTbl().intValue() & 0xffffffffL;
            _rxFCSErrors.setText(String.valueOf(value));
            if (value > 0) {
                _rxFCSErrors.setForeground(Color.red);
                _rxFCSErrors.setFont(new Font("Dialog", Font.BOLD, 12));
            } else {
                // Resetting to black plain is needed because a field highlighted earlier would
                // otherwise stay red after its counter returns to zero.
                _rxFCSErrors.setForeground(Color.black);
                _rxFCSErrors.setFont(new Font("Dialog", Font.PLAIN, 12));
            }
            // Jabbers follow the same unsigned conversion and red-bold rule as FCS errors.
            value = portCounter.getInJabbersPTbl().intValue() & 0xffffffffL;
            _rxJabbers.setText(String.valueOf(value));
            if (value > 0) {
                _rxJabbers.setForeground(Color.red);
                _rxJabbers.setFont(new Font("Dialog", Font.BOLD, 12));
            } else {
                _rxJabbers.setForeground(Color.black);
                _rxJabbers.setFont(new Font("Dialog", Font.PLAIN, 12));
            }
            // Oversize packets are highlighted the same way.
            value = portCounter.getInOversizePTbl().intValue() & 0xffffffffL;
            _rxOversizePkts.setText(String.valueOf(value));
            if (value > 0) {
                _rxOversizePkts.setForeground(Color.red);
                _rxOversizePkts.setFont(new Font("Dialog", Font.BOLD, 12));
            } else {
                _rxOversizePkts.setForeground(Color.black);
                _rxOversizePkts.setFont(new Font("Dialog", Font.PLAIN, 12));
            }
            // Undersize packets are highlighted the same way.
            value = portCounter.getInUndersizePTbl().intValue() & 0xffffffffL;
            _rxUndersizePkts.setText(String.valueOf(value));
            if (value > 0) {
                _rxUndersizePkts.setForeground(Color.red);
                _rxUndersizePkts.setFont(new Font("Dialog", Font.BOLD, 12));
            } else {
                _rxUndersizePkts.setForeground(Color.black);
                _rxUndersizePkts.setFont(new Font("Dialog", Font.PLAIN, 12));
            }

            // Size bins carry no highlight; each is shown as its unsigned value.
            _oct64Count.setText(String.valueOf(portCounter.getPkts64BytePTbl().intValue() & 0xffffffffL));
            _oct64to127Count.setText(String.valueOf(portCounter.getPkts65to127BytesPTbl().intValue() & 0xffffffffL));
            _oct128to255Count.setText(String.valueOf(portCounter.getPkts128to255BytesPTbl().intValue() & 0xffffffffL));
            _oct256to511Count.setText(String.valueOf(portCounter.getPkts256to511BytesPTbl().intValue() & 0xffffffffL));
            _oct512to1023Count.setText(String.valueOf(portCounter.getPkts512to1023BytesPTbl().intValue() & 0xffffffffL));
            // The last size field is filled from getPkts1023toMaxBytesPTbl.
            _oct1024to1522Count.setText(String.valueOf(portCounter.getPkts1023toMaxBytesPTbl().intValue() & 0xffffffffL));
            // Collisions are the only transmit counter and the only highlighted field outside the
            // receive group.
            value = portCounter.getCollisionsPTbl().intValue() & 0xffffffffL;
            _txCollisions.setText(String.valueOf(value));
            if (value > 0) {
                _txCollisions.setForeground(Color.red);
                _txCollisions.setFont(new Font("Dialog", Font.BOLD, 12));
            } else {
                _txCollisions.setForeground(Color.black);
                _txCollisions.setFont(new Font("Dialog", Font.PLAIN, 12));
            }
            // Because this runs on every update, the button follows changes in the card's
            // read-only state; before the first update, or while portCounter is null, it keeps the
            // JButton default of enabled.
            if (card.isReadOnly()) {
                btnResetCounters.setEnabled(false);
            } else {
                btnResetCounters.setEnabled(true);
            }
        }
    }

    /**
     * This method adds a listener to the port counter object used to display
     * the counter information.
     */
    public void addMOListeners() {
        // Only portCounter is registered, not portDetail, so any updates driven by this
        // registration come from counter changes.
        addMOListener(portCounter);
    }

    /**
     * This method returns a description made of the card's long model, the
     * port label and the counters label.
     *
     * @return - String of the form 'Model-Port-Counters'
     */
    @Override
    public String getDescription() {
        // The card's long model, the port label and the counters label are joined with the
        // inherited DESC_CARD_SEPARATOR; no port number appears in the result.
        return card.getLongModel() + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_PORT") + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_COUNTERS");
    }
}
