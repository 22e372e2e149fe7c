package com.tn.ion.focalpoint;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DevCfbrmSlow extends BaseDevice {

    private int _formFactor;

    private JButton[] _resetLocCtrs;
    private JTextField[] _rxTotalPkts;
    private JTextField[] _oct64Count;
    private JTextField[] _oct64to127Count;
    private JTextField[] _oct128to255Count;
    private JTextField[] _oct256to511Count;
    private JTextField[] _oct512to1023Count;
    private JTextField[] _oct1024to1522Count;
    private JTextField[] _txCollisions;

    private JTextField[] _rxGoodOctets;
    private JTextField[] _rxBroadcastPkts;
    private JTextField[] _rxMulticastPkts;
    private JTextField[] _rxOversizePkts;
    private JTextField[] _rxUndersizePkts;
    private JTextField[] _rxJabbers;
    private JTextField[] _rxFCSErrors;
    private JTextField[] _rxFragments;

    private JPanel[] _vctGrpBox;

    /**
     * Builds the counter view for one port; port is 1-based and indexes every per-port array at
     * port - 1, so port 0 or a port past the array length throws ArrayIndexOutOfBoundsException.
     * All per-port arrays must be allocated before this runs, since it only fills slots.
     */
    private JPanel getCtrsPanel(int port) {
        // The row index sent with the reset is port.cabinet.slot, for example "2.1.3" for port 2
        // in cabinet 1, slot 3. It is captured once here, so the listener keeps using these values
        // even if the indexes change later.
        final String instance = port + "." + getCabinetBiaIndex() + "." + getSlotIndex();
        // Five rows by two columns, but at most three children are added: the reset row, the
        // counter block and, on form factor 4, the extra group box.
        JPanel ctrsPanel = new JPanel(new GridLayout2(5, 2, 0, 0));
        ctrsPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        ctrsPanel.setAlignmentY(Component.TOP_ALIGNMENT);

        // Unused here; the group boxes keep their own insets.
        Insets groupBoxInsets = new Insets(0, 0, 0, 0);

        // reset button
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
        // The button is stored per port so other code can reach it after the panel is built.
        _resetLocCtrs[port - 1] = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));
        _resetLocCtrs[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RESET_LCTRS"));
        _resetLocCtrs[port - 1].addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Writing "1" to this table row resets the port's counters. The instance string is
                // final so the anonymous listener can capture it.
                _mibData.setValue("cfbrm105CounterResetPTbl", instance, "1");
            }
        });
        pan2.add(_resetLocCtrs[port - 1]);

        // Rx Octets Total Panel
        JPanel totRxPanel = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_OCT_RX"));
        totRxPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        // Counter fields are read-only displays; the values come from elsewhere, not from typing.
        // Fifteen columns leave room for the larger octet total.
        _rxTotalPkts[port - 1] = Utils.createNonEditJTextField(15);
        _rxTotalPkts[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OCT_RX_COUNT"));
        totRxPanel.add(_rxTotalPkts[port - 1]);
        // create the size panel
        JPanel pan3 = Utils.createFixedHeightJPanel();
        // Packet size and transmit counters stack in pan31 on the left, and receive counters sit
        // beside them on the right.
        pan3.setLayout(new BoxLayout(pan3, BoxLayout.X_AXIS));
        JPanel pan31 = Utils.createFixedHeightJPanel();
        // Top alignment on both BoxLayout children keeps the shorter column pinned to the top
        // instead of centered against the taller one.
        pan31.setAlignmentY(Component.TOP_ALIGNMENT);
        pan31.setLayout(new BoxLayout(pan31, BoxLayout.Y_AXIS));
        
        JPanel psPanel = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_PACKET_SIZE"));
        psPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        // Two rows of three take exactly the six size buckets, filled row by row in add order.
        // Adding a seventh bucket makes GridLayout grow an extra column.
        psPanel.setLayout(new GridLayout(2, 3, 5, 5));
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
        // Add order sets the grid position, so the smallest bucket comes first, reading left to
        // right and then down.
        psPanel.add(oct64Panel);
        psPanel.add(oct64to127Panel);
        psPanel.add(oct128to255Panel);
        psPanel.add(oct256to511Panel);
        psPanel.add(oct512to1023Panel);
        psPanel.add(oct1024to1522Panel);

        JPanel txCounters = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_TRANSMIT_CTRS"));
        txCounters.setAlignmentX(Component.LEFT_ALIGNMENT);
        txCounters.setLayout(new GridLayout(1, 1, 5, 5));
        _txCollisions[port - 1] = Utils.createNonEditJTextField(10);
        _txCollisions[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_COLLISIONS"));
        JPanel txCollisionsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_COLLISIONS"), _txCollisions[port - 1]);
        txCounters.add(txCollisionsPanel);

        pan31.add(psPanel);
        pan31.add(txCounters);
        JPanel rxCounters = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_RECEIVE_CTRS"));
        rxCounters.setAlignmentY(Component.TOP_ALIGNMENT);
        // Four rows by two columns hold exactly the eight receive counters added below, placed in
        // add order.
        rxCounters.setLayout(new GridLayout(4, 2, 5, 5));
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

        // The reset row has to come before the counters because GridLayout2 places children in add
        // order.
        ctrsPanel.add(pan2);
        ctrsPanel.add(pan3);

        // Only form factor 4 gets the extra group box, and _vctGrpBox[port - 1] must already exist
        // by then. A null slot would be passed straight to add and fail there.
        if (_formFactor == 4) {
            ctrsPanel.add(_vctGrpBox[port - 1]);
        }

        return ctrsPanel;
    }

}
