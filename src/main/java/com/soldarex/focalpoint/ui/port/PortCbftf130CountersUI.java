/*
 * Builds a Swing panel that shows the traffic counters of one port on a card and refreshes them
 * from that port's counter object. The constructor finds the counter object from a 1-based port
 * index, then builds the widget tree, creating the read-only text fields that updateUIValues later
 * fills. Each update reads every counter, masks it to an unsigned 32-bit value and writes it as
 * decimal text. Error-style counters turn red and bold when nonzero. A reset button calls the
 * counter object's reset, and the refresh and help buttons are inherited fields placed in the same
 * row.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.mo.converter.cbftf.MCbftf130;
import com.soldarex.focalpoint.mo.converter.cbftf.PCbftf130PortCounter;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Color;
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
 * One instance serves a single port; the card is passed to the superclass and also kept here for
 * the read-only check and the description text.
 */
public class PortCbftf130CountersUI extends PortAbstractUI {
  private static final Log log = LogFactory.getLog(PortCbftf130CountersUI.class);
  
  /**
   * These sixteen fields stay null until initComponents runs getMainPanel, so updateUIValues needs
   * the constructor to have finished first.
   */
  private JTextField _oct64Count;
  private JTextField _oct64to127Count;
  private JTextField _oct128to255Count;
  private JTextField _oct256to511Count;
  private JTextField _oct512to1023Count;
  private JTextField _oct1024to1522Count;
  private JTextField _txCollisions;
  private JTextField _rxUnicastPkts;
  private JTextField _rxBroadcastPkts;
  private JTextField _rxMulticastPkts;
  private JTextField _rxOversizePkts;
  private JTextField _rxUndersizePkts;
  private JTextField _rxJabbers;
  private JTextField _rxFCSErrors;
  private JTextField _rxFragments;
  private JTextField _rxTotalPkts;
  /**
   * Created during field initialization, before the constructor body runs; its listener is
   * attached later in getMainPanel.
   */
  private JButton btnResetCounters = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET_COUNTERS"));

  private MCbftf130 card;
  /**
   * Assigned once in the constructor, then read by the reset listener, updateUIValues and
   * addMOListeners.
   */
  private PCbftf130PortCounter portCounter;
  
  public PortCbftf130CountersUI(MCbftf130 card, int portIdx) {
    super(card);

    this.card = card;
    // portIdx is 1-based: port 1 calls getPort(0), port 4 calls getPort(3), and a portIdx of 0
    // would ask for index -1.
    portCounter = card.getPort(portIdx-1).getCbftf130PortCounter();
    
    // Runs after card and portCounter are set, and creates every text field that updateUIValues
    // writes to.
    initComponents();
  }

  private void initComponents() {
    setLayout(new FlowLayout(FlowLayout.LEADING));
    
    JPanel counterPanel = new JPanel();
    add(counterPanel);
    // counterPanel keeps the default FlowLayout of a JPanel, which ignores the "Counters" name
    // passed here.
    counterPanel.add("Counters", getMainPanel());
  }
  
  /**
   * pan3 places a left column (packet sizes above transmit counters) beside the receive counters,
   * and mainPanel stacks that row above the button row.
   */
  private JPanel getMainPanel () {
    JPanel mainPanel = new JPanel();
    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
    
    JPanel pan2 = Utils.createFixedHeightJPanel();
    pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
    
    JPanel pan3 = Utils.createFixedHeightJPanel();
    pan3.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
    
    JPanel pan31 = Utils.createFixedHeightJPanel();
    pan31.setAlignmentY(0.0f);
    pan31.setLayout(new BoxLayout(pan31, BoxLayout.Y_AXIS));

    JPanel psPanel = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_PACKET_SIZE"));
    psPanel.setAlignmentX(0.0f);
    // The 2x3 grid holds exactly the six size buckets added below, filled row by row: the three
    // smallest ranges on top and the three largest underneath.
    psPanel.setLayout(new GridLayout(2, 3, 5, 5));
    _oct64Count = Utils.createNonEditJTextField(10);
    _oct64Count.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_64_OCT"));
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
    psPanel.add(oct64Panel);
    psPanel.add(oct64to127Panel);
    psPanel.add(oct128to255Panel);
    psPanel.add(oct256to511Panel);
    psPanel.add(oct512to1023Panel);
    psPanel.add(oct1024to1522Panel);

    JPanel txCounters = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_TRANSMIT_CTRS"));
    txCounters.setAlignmentX(0.0f);
    // A single cell, since collisions is the only transmit counter shown.
    txCounters.setLayout(new GridLayout(1, 1, 5, 5));
    _txCollisions = Utils.createNonEditJTextField(10);
    _txCollisions.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_COLLISIONS"));
    JPanel txCollisionsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_COLLISIONS"), _txCollisions);
        
    txCounters.add(txCollisionsPanel);

    pan31.add(psPanel);
    pan31.add(txCounters);

    JPanel rxCounters = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_RECEIVE_CTRS"));
    rxCounters.setAlignmentY(0.0f);
    // Nine panels go into a grid declared with 4 rows and 2 columns; GridLayout uses the row count
    // and derives ceil(9/4) = 3 columns, so the layout is 4 rows by 3 columns with the last row
    // partly empty.
    rxCounters.setLayout(new GridLayout(4, 2, 5, 5));
    _rxTotalPkts = Utils.createNonEditJTextField(10);
    _rxTotalPkts.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OCT_RX_COUNT"));
    // This field is named for total packets, but its label is octets received and updateUIValues
    // fills it from getInOctetsTbl.
    JPanel totRxPanel = _labeledTextPanel(Utils.getResourceString("GUI_CR_OCTETS_RCVD"), _rxTotalPkts);
    _rxUnicastPkts = Utils.createNonEditJTextField(10);
    JPanel rxGoodPanel = _labeledTextPanel(Utils.getResourceString("GUI_CR_RX_UNICAST"), _rxUnicastPkts);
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

    // Assigns the inherited buttonPanel field; the buttons appear in the order reset, refresh,
    // help, aligned to the trailing edge.
    buttonPanel = Utils.createFixedHeightJPanel();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
    btnResetCounters.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // Only resets the counters on the counter object; the displayed numbers change on the next
        // updateUIValues call.
        portCounter.resetCounters();
      }
    });
    buttonPanel.add(btnResetCounters);
    buttonPanel.add(btnRefresh);
    buttonPanel.add(btnHelp);
    mainPanel.add(buttonPanel);
    
    return mainPanel;
  }
  
  // creates a panel with a label above a value
  private JPanel _labeledTextPanel(String label, JTextField field) {
    JPanel p = new JPanel();
    p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
    JLabel l = new JLabel(label);
    // A Y_AXIS BoxLayout positions children by their alignmentX, so the label and the field both
    // get LEFT_ALIGNMENT to line up at the left edge.
    l.setAlignmentX(LEFT_ALIGNMENT);
    field.setAlignmentX(LEFT_ALIGNMENT);
    p.add(l);
    p.add(field);
    
    return p;
  }
  
  /**
   * Copies every counter from portCounter into its field and then sets the reset button's enabled
   * state; it needs getMainPanel to have run so the fields exist.
   */
  @Override
  public void updateUIValues () {
    // With no counter object nothing is touched, and the fields keep their earlier text, colors
    // and button state.
    if (portCounter != null) {
      //Rx Counters
      _rxTotalPkts.setText(String.valueOf((portCounter.getInOctetsTbl().intValue() & 0xFFFFFFFFL)));
      // intValue() gives a signed int; the & 0xFFFFFFFFL mask widens it to long and keeps the low
      // 32 bits. For example, a counter whose int value is -1 shows as 4294967295, not -1, and any
      // bits above 32 are dropped.
      _rxUnicastPkts.setText(String.valueOf((portCounter.getInUnicastTbl().intValue() & 0xFFFFFFFFL)));
      _rxBroadcastPkts.setText(String.valueOf((portCounter.getBroadcastsTbl().intValue() & 0xFFFFFFFFL)));
      _rxMulticastPkts.setText(String.valueOf((portCounter.getMulticastsTbl().intValue() & 0xFFFFFFFFL)));
      _rxFragments.setText(String.valueOf((portCounter.getInFragmentsTbl().intValue() & 0xFFFFFFFFL)));
      
      // ival is reused for each counter that gets highlighting: FCS errors, jabbers, oversize,
      // undersize and collisions.
      long ival = portCounter.getInFCSErrorsTbl().intValue() & 0xFFFFFFFFL;

      _rxFCSErrors.setText(String.valueOf(ival));
      // Any nonzero count shows red bold 12-point Dialog, and zero restores black plain. The else
      // branch matters because the same field is rewritten on every update, so after a reset it
      // would otherwise stay red.
      if (ival > 0) {
        _rxFCSErrors.setForeground(Color.red);
        _rxFCSErrors.setFont(new Font("Dialog", Font.BOLD, 12));
      } else {
        _rxFCSErrors.setForeground(Color.black);
        _rxFCSErrors.setFont(new Font("Dialog", Font.PLAIN, 12));
      }
      
      ival = portCounter.getInJabbersTbl().intValue() & 0xFFFFFFFFL;
      _rxJabbers.setText(String.valueOf(ival));
      if (ival > 0) {
        _rxJabbers.setForeground(Color.red);
        _rxJabbers.setFont(new Font("Dialog", Font.BOLD, 12));
      } else {
        _rxJabbers.setForeground(Color.black);
        _rxJabbers.setFont(new Font("Dialog", Font.PLAIN, 12));
      }
      
      ival = portCounter.getInOversizeTbl().intValue() & 0xFFFFFFFFL;
      _rxOversizePkts.setText(String.valueOf(ival));
      if (ival > 0) {
        _rxOversizePkts.setForeground(Color.red);
        _rxOversizePkts.setFont(new Font("Dialog", Font.BOLD, 12));
      } else {
        _rxOversizePkts.setForeground(Color.black);
        _rxOversizePkts.setFont(new Font("Dialog", Font.PLAIN, 12));
      }
      
      ival = portCounter.getInUndersizeTbl().intValue() & 0xFFFFFFFFL;
      _rxUndersizePkts.setText(String.valueOf(ival));
      if (ival > 0) {
        _rxUndersizePkts.setForeground(Color.red);
        _rxUndersizePkts.setFont(new Font("Dialog", Font.BOLD, 12));
      } else {
        _rxUndersizePkts.setForeground(Color.black);
        _rxUndersizePkts.setFont(new Font("Dialog", Font.PLAIN, 12));
      }
      
      //Packet and Frame Size
      _oct64Count.setText(String.valueOf((portCounter.getPkts64ByteTbl().intValue() & 0xFFFFFFFFL)));
      // The size-bucket counters get the same unsigned masking but are never highlighted.
      _oct64to127Count.setText(String.valueOf((portCounter.getPkts65to127BytesTbl().intValue() & 0xFFFFFFFFL)));
      _oct128to255Count.setText(String.valueOf((portCounter.getPkts128to255BytesTbl().intValue() & 0xFFFFFFFFL)));
      _oct256to511Count.setText(String.valueOf((portCounter.getPkts256to511BytesTbl().intValue() & 0xFFFFFFFFL)));
      _oct512to1023Count.setText(String.valueOf((portCounter.getPkts512to1023BytesTbl().intValue() & 0xFFFFFFFFL)));
      _oct1024to1522Count.setText(String.valueOf((portCounter.getPkts1023toMaxBytesTbl().intValue() & 0xFFFFFFFFL)));
      
      //Tx Counters
      ival = portCounter.getCollisionsTbl().intValue() & 0xFFFFFFFFL;
      // Collisions is the only transmit counter and uses the same red-when-nonzero rule as the
      // receive error counters.
      _txCollisions.setText(String.valueOf(ival));
      if (ival > 0) {
        _txCollisions.setForeground(Color.red);
        _txCollisions.setFont(new Font("Dialog", Font.BOLD, 12));
      } else {
        _txCollisions.setForeground(Color.black);
        _txCollisions.setFont(new Font("Dialog", Font.PLAIN, 12));
      }
      
      // The enabled state is worked out again on every update, so a change in the card's read-only
      // status takes effect on the next refresh; only the reset button is affected.
      if (card.isReadOnly()) {
        btnResetCounters.setEnabled(false);
      } else {
        btnResetCounters.setEnabled(true);
      }
    }
  }
  
  /**
   * Registers this panel's counter object through the inherited addMOListener; nothing in this
   * class calls it.
   */
  public void addMOListeners() {
    addMOListener(portCounter);
  }
  
  @Override
  public String getDescription() {
    // Joins the card's long model name, the port label and the counters label with
    // DESC_CARD_SEPARATOR; the port number is not part of the text.
    return card.getLongModel() + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_PORT") + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_COUNTERS");
  }
  
}
