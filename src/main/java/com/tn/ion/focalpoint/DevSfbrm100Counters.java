/*
 * Shows one port's RMON and enterprise counters for a local or remote switch in a Swing frame,
 * using a MibData built in the constructor. The constructor registers the tables and their objects
 * and makes this object the MibData user. showDetails then builds the frame once, lays out three
 * counter groups through getPortCtrPanel and starts the first fetch. When a fetch completes,
 * dataFetchCompleted hides the wait dialog and, if values changed, _updatePortCtr copies each
 * value into its field, drawing nonzero error counts in red bold. The Refresh button fetches
 * again, the reset button flips a device value, and closing the frame calls disposeDetails, which
 * releases the frame, the MibData and the counter fields.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Shows the port counters of an SFBRM100 device in a frame.
 * 
 * This uses the standard JDK components (JDialog, JFrame, etc..)
 */
public class DevSfbrm100Counters implements MibDataUser {

  private static final int MAX_PORTS = 3;
  /**
   * Width in columns given to each counter text field made by createCtr and createCtrA.
   */
  private static final int COLUMNS = 7;

  /**
   * The fields created in the constructor are replaced by getPortCtrPanel with the ones it lays
   * out. Only those replacements are written by _updatePortCtr, and disposeDetails clears them
   * all.
   */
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
  private JTextField _packets;
  private JTextField _crcAlignErr;
  private JTextField _goodOctetsLo;
  private JTextField _goodOctetsHi;
  private JTextField _badOctets;
  private JTextField _unicastPkts;
  private JTextField _broadcastPkts;
  private JTextField _multicastPkts;
  private JTextField _pause;
  private JTextField _undersizePkts;
  private JTextField _fragments;
  private JTextField _oversizePkts;
  private JTextField _jabbers;
  private JTextField _rxErrors;
  private JTextField _fcsErrors;
  private JTextField _oct64Cnt;
  private JTextField _oct64to127Cnt;
  private JTextField _oct128to255Cnt;
  private JTextField _oct256to511Cnt;
  private JTextField _oct512to1023Cnt;
  private JTextField _oct1024to1522Cnt;
  private JTextField _octetsSentLo;
  private JTextField _octetsSentHi;
  private JTextField _unicastSent;
  private JTextField _broadcastSent;
  private JTextField _multicastSent;
  private JTextField _pauseSent;
  private JTextField _deferred;
  private JTextField _collisions;
  private JTextField _singleColl;
  private JTextField _multipleColl;
  private JTextField _excessiveColl;
  private JTextField _lateColl;
  private JTextField _fcsErrorsSent;
  private JTextField _inDiscarded;
  private JTextField _inFiltered;
  private JTextField _outFiltered;

  /**
   * Reset button. Its text and click handler come from createToggle, and its tooltip from
   * updateToggle after each fetch.
   */
  private AbstractButton _resetPortCtrsBtn;

  private JPanel _portCtrPanel;

  /**
   * Port shown by the frame. getPortCtrPanel sets it, and dataFetchCompleted passes it to
   * _updatePortCtr to form the table instance strings.
   */
  private int _portNumber = 0;

  /**
   * The one MibData holding the RMON, port statistics and port entry tables for this port. It is
   * created in _initDetailsMibData and set to null by disposeDetails.
   */
  protected MibData _mibData;

  private MibData _mibData11;
  private MibData _mibData12;

  private MibData _mibData21;
  private MibData _mibData22;

  /**
   * Counter frame. It is null until showDetails first runs, and null again after disposeDetails.
   */
  protected JFrame _dlg = null;
  /**
   * Wait dialog, shown while a fetch runs and hidden when dataFetchCompleted receives this
   * object's MibData.
   */
  private SimpleMessageDialog _waitInfoDlg = null;

  /**
   * 0 means the local switch. Any positive value is a remote device number, and it changes both
   * the frame title and the table instance strings.
   */
  private int _switNum;
  /**
   * Used only to choose the frame title: 3 or 4 selects the alternate title key.
   */
  private int _formFactor;

  private AgentSession _agentSession;

  /**
   * Constructs a new object.
   */
  public DevSfbrm100Counters(AgentSession agentSession, int switNum, int port, int formFactor) {

    // Only the MibData is set up here. No window exists until showDetails is called.
    _agentSession = agentSession;
    _switNum = switNum;
    _formFactor = formFactor;

    // These fields only hold values until getPortCtrPanel assigns the laid-out fields to the same
    // names.
    _oct64Count = new JTextField();
    _oct64to127Count = new JTextField();
    _oct128to255Count = new JTextField();
    _oct256to511Count = new JTextField();
    _oct512to1023Count = new JTextField();
    _oct1024to1522Count = new JTextField();
    _txCollisions = new JTextField();
    _rxGoodOctets = new JTextField();
    _rxBroadcastPkts = new JTextField();
    _rxMulticastPkts = new JTextField();
    _rxOversizePkts = new JTextField();
    _rxUndersizePkts = new JTextField();
    _rxJabbers = new JTextField();
    _rxFCSErrors = new JTextField();
    _rxFragments = new JTextField();
    _packets = new JTextField();
    _crcAlignErr = new JTextField();
    _goodOctetsLo = new JTextField();
    _goodOctetsHi = new JTextField();
    _badOctets = new JTextField();
    _unicastPkts = new JTextField();
    _broadcastPkts = new JTextField();
    _multicastPkts = new JTextField();
    _pause = new JTextField();
    _undersizePkts = new JTextField();
    _fragments = new JTextField();
    _oversizePkts = new JTextField();
    _jabbers = new JTextField();
    _rxErrors = new JTextField();
    _fcsErrors = new JTextField();

    _oct64Cnt = new JTextField();
    _oct64to127Cnt = new JTextField();
    _oct128to255Cnt = new JTextField();
    _oct256to511Cnt = new JTextField();
    _oct512to1023Cnt = new JTextField();
    _oct1024to1522Cnt = new JTextField();
    _octetsSentLo = new JTextField();
    _octetsSentHi = new JTextField();
    _unicastSent = new JTextField();
    _broadcastSent = new JTextField();
    _multicastSent = new JTextField();
    _pauseSent = new JTextField();
    _deferred = new JTextField();
    _collisions = new JTextField();
    _singleColl = new JTextField();
    _multipleColl = new JTextField();
    _excessiveColl = new JTextField();
    _lateColl = new JTextField();
    _fcsErrorsSent = new JTextField();
    _inDiscarded = new JTextField();
    _inFiltered = new JTextField();
    _outFiltered = new JTextField();

    _resetPortCtrsBtn = new JButton();

    // Builds and registers the tables for this port now, so _mibData is ready before showDetails
    // calls fetchData.
    _initDetailsMibData(port);
  }

  /**
   * Called when MibData fetch is completed.
   */
  public synchronized void dataFetchCompleted (MibData md, boolean changed) {
    // Callbacks for any other MibData are ignored. Only the one built in _initDetailsMibData
    // drives this frame.
    if (md == _mibData) {
       // The wait dialog is hidden whether or not values changed, so a refresh that finds nothing
       // new still ends the wait.
       _waitInfoDlg.setVisible(false);
      if (changed == true) {
        // The port comes from the value stored by getPortCtrPanel, not from md.
        _updatePortCtr(_portNumber);
      }
    }
  }

  /**
   * Called when an error occurrs during MibData data fetch.
   */
  public void dataFetchError (MibData md, int errorCode) {}

  /**
   * Show detail dialog.
   */
  public synchronized void showDetails(int port) {
    // The wait dialog is made once and reused across refreshes and later calls.
    if (_waitInfoDlg == null) {
      _waitInfoDlg = new SimpleMessageDialog(null, Utils.getResourceString(
          "GUI_WAIT_HEADER"), Utils.getResourceString("GUI_WAIT_INFO_GET"),
          false);
    }

    _waitInfoDlg.setVisible(true);

    // The frame and its panels are built only on the first call. Later calls reuse them, so a
    // different port argument is not applied then.
    if (_dlg == null) {
      _dlg = new JFrame();

      // Title suffix: the local-switch label when _switNum is 0, otherwise the remote-device label
      // followed by its number. For example, _switNum 2 gives " (<remote label> 2)".
      String switchType = " ("
          + Utils.getResourceString("GUI_CFBRM105_LABEL_LOCSW") + ")";

      if (_switNum > 0)
        switchType = " (" + Utils.getResourceString("GUI_COMMON_TAB_REMOTE_DEVICE") + " " + _switNum + ")";

      String portNum;

      // Ports 1 and 2 have their own label keys. Any other value, 3 or otherwise, gets the third
      // port's key.
      if (port == 1)
        portNum = Utils.getResourceString("GUI_CFBRM105_P1_CTRS");
      else if (port == 2)
        portNum = Utils.getResourceString("GUI_CFBRM105_P2_CTRS");
      else
        portNum = Utils.getResourceString("GUI_CFBRM105_P3_CTRS");

      String title;

      // Form factor 3 or 4 selects the alternate title key; any other value selects the standard
      // one.
      if (_formFactor == 3 || _formFactor == 4) {
        title = Utils.getResourceString("GUI_SFBRM100_CBFFG_TITLE");
      } else {
        title = Utils.getResourceString("GUI_SFBRM100_TITLE");
      }

      _dlg.setTitle(title + ": " + portNum + switchType);

      _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));

      // The counter panel sits in a scroll pane, so the three groups stay reachable when the frame
      // is smaller than their preferred size.
      _portCtrPanel = new JPanel();

      JScrollPane sp = new JScrollPane(_portCtrPanel);
      _dlg.setContentPane(sp);

      // This must run after _portCtrPanel is created, since it adds to that panel. It also
      // replaces the counter fields that _updatePortCtr writes, so it has to finish before the
      // fetch below completes.
      getPortCtrPanel(port);

      _dlg.setVisible(true);
      _waitInfoDlg.setVisible(true);
      // pack runs after setVisible here and sizes the frame to the laid-out panels.
      _dlg.pack();

      // Add WindowListener to the JFrame
      _dlg.addWindowListener(new WindowAdapter() {
        // Closing the frame runs disposeDetails, which also disposes the MibData and clears the
        // frame reference.
        public void windowClosing(WindowEvent e) {
          disposeDetails();
        }
      });

      // The first fetch starts only now that the wait dialog and the panel's fields exist.
      _mibData.fetchData();
    } else {
      // On later calls the existing frame is brought forward and the wait dialog is shown again.
      Utils.raiseFrame(_dlg);
      _waitInfoDlg.show();
    }
  }

  /**
   * Lays out the three counter groups and the button row in _portCtrPanel and records the port for
   * later updates. It assigns the counter fields as it goes, and it expects _portCtrPanel to exist
   * already, as showDetails arranges.
   */
  public JPanel getPortCtrPanel(int port) {

    _portNumber = port;

    _portCtrPanel.setLayout(new BoxLayout(_portCtrPanel, BoxLayout.Y_AXIS));

    // Refresh shows the wait dialog and fetches again. dataFetchCompleted hides the dialog when
    // that fetch ends.
    JButton refreshBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
    refreshBtn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REFRESH"));

    refreshBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        _waitInfoDlg.setVisible(true);
        _mibData.fetchData();
      }
    });

    // RMON Counters
    JPanel rmonCtrPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_RMON_LBL"));

    rmonCtrPanel.setAlignmentY(0F);
    // With a nonzero row count, GridLayout ignores the column argument and derives the columns as
    // (components + 9) / 10. The 16 RMON cells give (16 + 9) / 10 = 2 columns over 8 rows. Each
    // pair of calls below fills one row, left cell then right.
    rmonCtrPanel.setLayout(new GridLayout(10, 2, 5, 5));

    // createCtr looks the label up as a resource key, while createCtrA shows its text exactly as
    // given.
    _rxGoodOctets = createCtr("GUI_CMEFG100_LABEL_RX_GOOD_OCTETS", rmonCtrPanel);
    _rxJabbers= createCtr("GUI_CMEFG100_LABEL_RX_JABBERS", rmonCtrPanel);

    _packets = createCtrA("Packets", rmonCtrPanel);
    _txCollisions = createCtr("GUI_CMEFG100_LABEL_TX_COLLISIONS", rmonCtrPanel);

    _rxBroadcastPkts = createCtr("GUI_CMEFG100_LABEL_RX_BROADCAST_PKTS", rmonCtrPanel);
    _oct64Count = createCtr("GUI_CMEFG100_LABEL_64_OCT", rmonCtrPanel);

    _rxMulticastPkts  = createCtrA("Multicast Pkts", rmonCtrPanel);
    _oct64to127Count = createCtr("GUI_CMEFG100_LABEL_64_127_OCT", rmonCtrPanel);

    _crcAlignErr = createCtrA("CRC Align Errors", rmonCtrPanel);
    _crcAlignErr.setEditable(false);
    _oct128to255Count = createCtr("GUI_CMEFG100_LABEL_128_255_OCT", rmonCtrPanel);

    _rxUndersizePkts = createCtrA("Undersize Pkts", rmonCtrPanel);
    _oct256to511Count = createCtr("GUI_CMEFG100_LABEL_256_511_OCT", rmonCtrPanel);

    _rxOversizePkts = createCtrA("Oversize Pkts", rmonCtrPanel);
    _oct512to1023Count  = createCtr("GUI_CMEFG100_LABEL_512_1023_OCT", rmonCtrPanel);

    _rxFragments = createCtrA("Fragments", rmonCtrPanel);
    _oct1024to1522Count = createCtr("GUI_CMEFG100_LABEL_1024_1522_OCT", rmonCtrPanel);

    //NMS Per-Port Rx counters
    JPanel portCtrRxPanel  = new GroupBox(Utils.getResourceString("GUI_SFBRM100_PORT_COUNT_LBL"));

    portCtrRxPanel.setAlignmentY(0F);
    // Same ten-row grid. Its 19 cells give 2 columns and 10 rows, so Oversized Frames leaves the
    // last row's right cell empty.
    portCtrRxPanel.setLayout(new GridLayout(10, 2, 5, 5));

    _goodOctetsLo = createCtrA("Good Octets (low bytes)", portCtrRxPanel);
    _jabbers = createCtrA("Jabbers", portCtrRxPanel);

    _goodOctetsHi = createCtrA("Good Octets (high bytes)", portCtrRxPanel);
    _rxErrors = createCtrA("Rx Errors", portCtrRxPanel);

    _badOctets = createCtrA("Bad Octets", portCtrRxPanel);
    _fcsErrors = createCtrA("FCS Errors", portCtrRxPanel);

    _unicastPkts = createCtrA("Unicasts Pkts", portCtrRxPanel);
    _oct64Cnt= createCtr("GUI_CMEFG100_LABEL_64_OCT", portCtrRxPanel);

    _broadcastPkts  = createCtrA("Broadcasts Pkts", portCtrRxPanel);
    _oct64to127Cnt= createCtr("GUI_CMEFG100_LABEL_64_127_OCT", portCtrRxPanel);

    _multicastPkts = createCtrA("Multicasts Pkts", portCtrRxPanel);
    _oct128to255Cnt  = createCtr("GUI_CMEFG100_LABEL_128_255_OCT", portCtrRxPanel);

    _pause = createCtrA("Pause Frames", portCtrRxPanel);
    _oct256to511Cnt = createCtr("GUI_CMEFG100_LABEL_256_511_OCT", portCtrRxPanel);

    _undersizePkts = createCtrA("Undersize Frames", portCtrRxPanel);
    _oct512to1023Cnt = createCtr("GUI_CMEFG100_LABEL_512_1023_OCT", portCtrRxPanel);

    _fragments = createCtrA("Fragments", portCtrRxPanel);
    _oct1024to1522Cnt = createCtr("GUI_CMEFG100_LABEL_1024_1522_OCT", portCtrRxPanel);

    _oversizePkts = createCtrA("Oversized Frames", portCtrRxPanel);

    //NMS Per-Port Tx counters
    JPanel portCtrSentPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_PORT_COUNT_SENT_LBL"));

    portCtrSentPanel.setAlignmentY(0F);
    // 20 cells fill all ten rows of two columns exactly.
    portCtrSentPanel.setLayout(new GridLayout(10, 2, 5, 5));

    _octetsSentLo = createCtrA("Octets (low bytes)", portCtrSentPanel);
    _singleColl = createCtrA("Single Collisions", portCtrSentPanel);

    _octetsSentHi = createCtrA("Octets (high bytes)", portCtrSentPanel);
    _multipleColl = createCtrA("Multiple Collisions", portCtrSentPanel);

    _unicastSent = createCtrA("Unicast", portCtrSentPanel);
    _excessiveColl = createCtrA("Excessive Collisions", portCtrSentPanel);

    _broadcastSent = createCtrA("Broadcast", portCtrSentPanel);
    _lateColl = createCtrA("Late Collisions", portCtrSentPanel);

    _multicastSent = createCtrA("Multicast", portCtrSentPanel);
    _fcsErrorsSent = createCtrA("FCS Errors", portCtrSentPanel);

    _pauseSent = createCtrA("Pause Frames", portCtrSentPanel);
    _inDiscarded= createCtrA("Incoming Frames Discarded", portCtrSentPanel);

    _deferred= createCtrA("Deferred Frames", portCtrSentPanel);
    _inFiltered= createCtrA("Incoming Frames Filtered", portCtrSentPanel);

    _collisions= createCtrA("Collisions", portCtrSentPanel);
    _outFiltered= createCtrA("Outgoing Frames Filtered", portCtrSentPanel);

    //Button Panels
    String portStatsInstance = _portNumber + "." + _switNum;

    if(_switNum > 0)
      portStatsInstance = _switNum + "." + _portNumber;

    String instance = portStatsInstance;

    // A new button replaces the one from the constructor, and createToggle gives it its click
    // handler.
    _resetPortCtrsBtn = new JButton();
    
    createToggle(_resetPortCtrsBtn, instance, "sfbrm100PortResetCounters", "GUI_SFBRM100_RESET_PORT_CTRS");

    JPanel buttonPanel = new JPanel();
    JPanel ctrsPanel = new JPanel();

    buttonPanel.add(_resetPortCtrsBtn);
    buttonPanel.add(refreshBtn);

    // ctrsPanel keeps JPanel's default FlowLayout, which places the three groups side by side.
    ctrsPanel.add(rmonCtrPanel);
    ctrsPanel.add(portCtrRxPanel);
    ctrsPanel.add(portCtrSentPanel);

    // The counter groups go above the buttons because _portCtrPanel uses a vertical BoxLayout.
    _portCtrPanel.add(ctrsPanel);
    _portCtrPanel.add(buttonPanel);

    return _portCtrPanel;
  }

  /**
   * Builds a read-only counter field with a resource-key label and adds the labeled pair to
   * containingPanel as one grid cell.
   */
  private JTextField createCtr(String label, JPanel containingPanel) {

    JTextField ctr = Utils.createNonEditJTextField(COLUMNS);

    ctr.setEditable(false);

    JPanel tempPanel = _labeledTextPanel(Utils.getResourceString(label), ctr);
    containingPanel.add(tempPanel);

    return ctr;
  }

  /**
   * Works like createCtr, except the label is literal text and setEditable is not called here.
   */
  private JTextField createCtrA(String label, JPanel containingPanel) {

    JTextField ctr = Utils.createNonEditJTextField(COLUMNS);

    JPanel tempPanel = _labeledTextPanel(label, ctr);
    containingPanel.add(tempPanel);

    return ctr;
  }

  /**
   * Stacks the label over the field, both left-aligned, so each grid cell reads as a caption above
   * its value.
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
   * Sets the button text and adds a click handler that flips the MIB value: a current "1" becomes
   * "2", and anything else becomes "1". The handler reads the last fetched value, so it reflects
   * the device's state only as of the most recent fetch.
   */
  private void createToggle(AbstractButton button, final String inst,
      final String mib, final String name) {

    final String instance = inst;
    final String mibValue = mib;

    button.setText(Utils.getResourceString(name));

    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
      if (_mibData.getValue(mibValue, instance).equals("1"))
          _mibData.setValue(mibValue, instance, "2");
      else
        _mibData.setValue(mibValue, instance, "1");
      }
    });
  }

  /**
   * Copies each fetched value into its field. RMON objects are read with the one-based port + 1
   * instance, and enterprise objects with the switch/port form, the same strings
   * _initDetailsMibData registered. For example, port 0 on the local switch reads instances "1"
   * and "0.0".
   */
  private void _updatePortCtr(int port) {
    String sval;
    int ival;
    String instance = String.valueOf(port + 1);

    String portStatsInstance  = port  + "." + _switNum;

    if (_switNum > 0)
      portStatsInstance = _switNum + "." + port;

    sval = _mibData.getValue("etherStatsBroadcastPkts", instance);
    _rxBroadcastPkts.setText(sval);

    sval = _mibData.getValue("etherStatsFragments", instance);
    _rxFragments.setText(sval);

    sval = _mibData.getValue("etherStatsOctets", instance);
    _rxGoodOctets.setText(sval);

    // For jabbers, an empty value leaves the field's previous text in place and counts as zero.
    // The other counters below set their text even when the value is empty.
    sval = _mibData.getValue("etherStatsJabbers", instance);

    if(!"".equals(sval)) {
      _rxJabbers.setText(sval);
      // parseInt throws NumberFormatException for any non-numeric value or one above 2147483647,
      // such as "3000000000", and the update stops at that point.
      ival = Integer.parseInt(sval);
    } else {
      ival = 0;
    }

    // Nonzero counts are drawn red and bold, while zero or empty counts are black and plain. For
    // example, "5" turns red, and "0" or "" stays black.
    if (ival > 0) {
      _rxJabbers.setForeground(Color.red);
      _rxJabbers.setFont(new Font("Dialog", Font.BOLD, 12));
    } else {
      _rxJabbers.setForeground(Color.black);
      _rxJabbers.setFont(new Font("Dialog", Font.PLAIN, 12));
    }

    sval = _mibData.getValue("etherStatsMulticastPkts", instance);
    _rxMulticastPkts.setText(sval);

    sval = _mibData.getValue("etherStatsOversizePkts", instance);
    _rxOversizePkts.setText(sval);

    // The oversize, undersize and collision counts use the same red-when-nonzero style, and an
    // empty value is treated as zero.
    ival = "".equals(sval) ? 0 : Integer.parseInt(sval);

    if (ival > 0) {
      _rxOversizePkts.setForeground(Color.red);
      _rxOversizePkts.setFont(new Font("Dialog", Font.BOLD, 12));
    } else {
      _rxOversizePkts.setForeground(Color.black);
      _rxOversizePkts.setFont(new Font("Dialog", Font.PLAIN, 12));
    }

    sval = _mibData.getValue("etherStatsUndersizePkts", instance);
    _rxUndersizePkts.setText(sval);

    ival = "".equals(sval) ? 0 : Integer.parseInt(sval);

    if (ival > 0) {
      _rxUndersizePkts.setForeground(Color.red);
      _rxUndersizePkts.setFont(new Font("Dialog", Font.BOLD, 12));
    } else {
      _rxUndersizePkts.setForeground(Color.black);
      _rxUndersizePkts.setFont(new Font("Dialog", Font.PLAIN, 12));
    }

    sval = _mibData.getValue("etherStatsPkts64Octets", instance);
    _oct64Count.setText(sval);

    sval = _mibData.getValue("etherStatsPkts65to127Octets", instance);
    _oct64to127Count.setText(sval);

    sval = _mibData.getValue("etherStatsPkts128to255Octets", instance);
    _oct128to255Count.setText(sval);

    sval = _mibData.getValue("etherStatsPkts256to511Octets", instance);
    _oct256to511Count.setText(sval);

    sval = _mibData.getValue("etherStatsPkts512to1023Octets", instance);
    _oct512to1023Count.setText(sval);

    sval = _mibData.getValue("etherStatsPkts1024to1518Octets", instance);
    _oct1024to1522Count.setText(sval);

    sval = _mibData.getValue("etherStatsCollisions", instance);
    _txCollisions.setText(sval);

    ival = "".equals(sval) ? 0 : Integer.parseInt(sval);

    if (ival > 0) {
      _txCollisions.setForeground(Color.red);
      _txCollisions.setFont(new Font("Dialog", Font.BOLD, 12));
    } else {
      _txCollisions.setForeground(Color.black);
      _txCollisions.setFont(new Font("Dialog", Font.PLAIN, 12));
    }

    // CRC align errors and the total packet count are shown without any colouring.
    sval = _mibData.getValue("etherStatsCRCAlignErrors", instance);
    _crcAlignErr.setText(sval);

    sval = _mibData.getValue("etherStatsPkts", instance);
    _packets.setText(sval);

    /* Enterprise SNMP Counters.
     */
    sval = _mibData.getValue("sfbrm100PortInGoodOctetsLo", portStatsInstance);
    // The enterprise counters are copied as text without parsing, so empty or very large values
    // are shown just as getValue returns them.
    _goodOctetsLo.setText(sval);

    sval = _mibData.getValue("sfbrm100PortInGoodOctetsHi", portStatsInstance);
    _goodOctetsHi.setText(sval);

    sval = _mibData.getValue("sfbrm100PortInBadOctets", portStatsInstance);
    _badOctets.setText(sval);

    sval = _mibData.getValue("sfbrm100PortInUnicasts", portStatsInstance);
    _unicastPkts.setText(sval);

    sval = _mibData.getValue("sfbrm100PortInBroadcasts", portStatsInstance);
    _broadcastPkts.setText(sval);

    sval = _mibData.getValue("sfbrm100PortInMulticasts", portStatsInstance);
    _multicastPkts.setText(sval);

    sval = _mibData.getValue("sfbrm100PortInPause", portStatsInstance);
    _pause.setText(sval);

    sval = _mibData.getValue("sfbrm100PortInUndersize", portStatsInstance);
    _undersizePkts.setText(sval);

    sval = _mibData.getValue("sfbrm100PortInFragments", portStatsInstance);
    _fragments.setText(sval);

    sval = _mibData.getValue("sfbrm100PortInOversize", portStatsInstance);
    _oversizePkts.setText(sval);

    sval = _mibData.getValue("sfbrm100PortInJabber", portStatsInstance);
    _jabbers.setText(sval);

    sval = _mibData.getValue("sfikg188UfnmWeGjCyi", portStatsInstance);
    _rxErrors.setText(sval);

    sval = _mibData.getValue("sfbrm100PortInFCSErr", portStatsInstance);
    _fcsErrors.setText(sval);

    sval = _mibData.getValue("sfbrm100PortIn64Octets", portStatsInstance);
    _oct64Cnt.setText(sval);

    sval = _mibData.getValue("sfbrm100PortIn65to127Octets", portStatsInstance);
    _oct64to127Cnt.setText(sval);

    sval = _mibData.getValue("sfbrm100PortIn128to255Octets", portStatsInstance);
    _oct128to255Cnt.setText(sval);

    sval = _mibData.getValue("sfbrm100PortIn256to511Octets", portStatsInstance);
    _oct256to511Cnt.setText(sval);

    sval = _mibData.getValue("sfbrm100PortIn512to1023Octets", portStatsInstance);
    _oct512to1023Cnt.setText(sval);

    sval = _mibData.getValue("sfbrm100PortIn1024toMaxOctets", portStatsInstance);
    _oct1024to1522Cnt.setText(sval);

    sval = _mibData.getValue("sfbrm100PortOutOctetsLo", portStatsInstance);
    _octetsSentLo.setText(sval);

    sval = _mibData.getValue("sfbrm100PortOutOctetsHi", portStatsInstance);
    _octetsSentHi.setText(sval);

    sval = _mibData.getValue("sfbrm100PortOutUnicasts", portStatsInstance);
    _unicastSent.setText(sval);

    sval = _mibData.getValue("sfbrm100PortOutBroadcasts", portStatsInstance);
    _broadcastSent.setText(sval);

    sval = _mibData.getValue("sfbrm100PortOutMulticasts", portStatsInstance);
    _multicastSent.setText(sval);

    sval = _mibData.getValue("sfbrm100PortOutPause", portStatsInstance);
    _pauseSent.setText(sval);

    sval = _mibData.getValue("sfbrm100PortOutDeferred", portStatsInstance);
    _deferred.setText(sval);

    sval = _mibData.getValue("sfbrm100PortOutCollisions", portStatsInstance);
    _collisions.setText(sval);

    sval = _mibData.getValue("sfbrm100PortOutSingle", portStatsInstance);
    _singleColl.setText(sval);

    sval = _mibData.getValue("sfbrm100PortOutMultiple", portStatsInstance);
    _multipleColl.setText(sval);

    sval = _mibData.getValue("sfbrm100PortOutExcessive", portStatsInstance);
    _excessiveColl.setText(sval);

    sval = _mibData.getValue("sfbrm100PortOutLate", portStatsInstance);
    _lateColl.setText(sval);

    sval = _mibData.getValue("sfbrm100PortOutFCSErr", portStatsInstance);
    _fcsErrorsSent.setText(sval);

    sval = _mibData.getValue("sfbrm100PortInDiscard", portStatsInstance);
    _inDiscarded.setText(sval);

    sval = _mibData.getValue("sfbrm100PortInFiltered", portStatsInstance);
    _inFiltered.setText(sval);

    sval = _mibData.getValue("sfbrm100PortOutFiltered", portStatsInstance);
    _outFiltered.setText(sval);

    // Updates the reset button's tooltip from the value just fetched, under the same instance that
    // createToggle uses.
    updateToggle(_resetPortCtrsBtn, portStatsInstance, "sfbrm100PortResetCounters", "GUI_SFBRM100_RESET_PORT_CTRS");

    return;
  }

  /**
   * The tooltip reads as disable when the value is "1" and as enable otherwise, matching the flip
   * that createToggle's handler performs.
   */
  private void updateToggle(AbstractButton button, String instance,
      String mibValue, String name) {

    if (_mibData.getValue(mibValue, instance).equals("1")) {
      button.setToolTipText(Utils.getResourceString("GUI_COMMON_BTN_DISABLE") +
        " " + Utils.getResourceString(name));
    } else {
      button.setToolTipText(Utils.getResourceString("GUI_COMMON_BTN_ENABLE") +
        " " + Utils.getResourceString(name));
    }
  }

  /**
   * Initializes _mibData with table defs and objs.
   * 
   */
  private void _initDetailsMibData(int port) {

    // Builds the MibData for one port, fetched by showDetails. The RMON table is indexed by the
    // one-based "port + 1". The enterprise tables are indexed by "port.0" for the local switch and
    // "switNum.port" otherwise. When switNum is 0, "port.0" is the same string as "port.switNum"
    // in _updatePortCtr and getPortCtrPanel, so all three places stay in step. The third argument
    // to each addTableObject is the column number under the table OID given to addTable. It has to
    // match the device's column, or the name is bound to a different counter.
    _mibData = new MibData(_agentSession, false);

    String thePort = String.valueOf(port + 1);

    String portStatsInstance;

    if (_switNum == 0)
      portStatsInstance = port + ".0";
    else
      portStatsInstance = _switNum + "." + port;

    // RMON ethernet statistics
    _mibData.addTable("EtherStatsEntry", ".1.3.6.1.2.1.16.1.1.1", thePort);

    _mibData.addTableObject("EtherStatsEntry", "etherStatsOctets", 4,
        2);
    _mibData.addTableObject("EtherStatsEntry", "etherStatsPkts", 5,
        2);
    _mibData.addTableObject("EtherStatsEntry", "etherStatsBroadcastPkts", 6,
        2);
    _mibData.addTableObject("EtherStatsEntry", "etherStatsMulticastPkts", 7,
        2);
    _mibData.addTableObject("EtherStatsEntry", "etherStatsCRCAlignErrors", 8,
        2);
    _mibData.addTableObject("EtherStatsEntry", "etherStatsUndersizePkts", 9,
        2);
    _mibData.addTableObject("EtherStatsEntry", "etherStatsOversizePkts", 10,
        2);
    _mibData.addTableObject("EtherStatsEntry", "etherStatsFragments", 11,
        2);
    _mibData.addTableObject("EtherStatsEntry", "etherStatsJabbers", 12,
        2);
    _mibData.addTableObject("EtherStatsEntry", "etherStatsCollisions", 13,
        2);
    _mibData.addTableObject("EtherStatsEntry", "etherStatsPkts64Octets", 14,
        2);
    _mibData.addTableObject("EtherStatsEntry", "etherStatsPkts65to127Octets", 15,
        2);
    _mibData.addTableObject("EtherStatsEntry","etherStatsPkts128to255Octets", 16,
        2);
    _mibData.addTableObject("EtherStatsEntry","etherStatsPkts256to511Octets", 17,
        2);
    _mibData.addTableObject("EtherStatsEntry","etherStatsPkts512to1023Octets", 18,
        2);
    _mibData.addTableObject("EtherStatsEntry","etherStatsPkts1024to1518Octets", 19,
        2);

    // Enterprise SNMP
    _mibData.addTable("sfbrm100PortStatsEntry", ".1.3.6.1.4.1.868.2.3.1.3.2.1", portStatsInstance);

    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortInGoodOctetsLo", 3,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortInGoodOctetsHi", 4,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortInBadOctets", 5,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortInUnicasts", 6,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortInBroadcasts", 7,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortInMulticasts", 8,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortInPause", 9,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortInUndersize", 10,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortInFragments", 11,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortInOversize", 12,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortInJabber", 13,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfikg188UfnmWeGjCyi", 14,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortInFCSErr", 15,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortIn64Octets", 16,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortIn65to127Octets", 17,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortIn128to255Octets", 18,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortIn256to511Octets", 19,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortIn512to1023Octets", 20,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortIn1024toMaxOctets", 21,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortOutOctetsLo", 22,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortOutOctetsHi", 23,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortOutUnicasts", 24,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortOutBroadcasts", 25,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortOutMulticasts", 26,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortOutPause", 27,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortOutDeferred", 28,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortOutCollisions", 29,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortOutSingle", 30,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortOutMultiple", 31,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortOutExcessive", 32,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortOutLate", 33,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortOutFCSErr", 34,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortInDiscard", 35,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortInFiltered", 36,
        2);
    _mibData.addTableObject("sfbrm100PortStatsEntry", "sfbrm100PortOutFiltered", 37,
        2);

    // A separate table under the same instance holds the reset value, which createToggle flips and
    // updateToggle reads.
    _mibData.addTable("sfbrm100PortEntry", ".1.3.6.1.4.1.868.2.3.1.3.1.1", portStatsInstance);

    _mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortResetCounters", 73,
        2);

    // Registers this object so that its dataFetchCompleted is called when fetches on this MibData
    // end.
    _mibData.setMibDataUser(this);
  }

  /**
   * Closes DetailsDialog, disposes DetailsDialog, and sets _mibData to null.
   */
  public synchronized void disposeDetails() {

    // This method runs under the same lock as dataFetchCompleted and showDetails, so a fetch
    // result cannot be applied partway through teardown.
    if (_waitInfoDlg != null)  {
      _waitInfoDlg.setVisible(false);
    }

    // The frame is disposed and cleared, so a later showDetails takes the branch that builds a new
    // one.
    if (_dlg != null) {
      _dlg.dispose();
      _dlg = null;
    }

    // Once _mibData is null, a callback that still arrives with a non-null md no longer equals
    // _mibData, so dataFetchCompleted leaves the fields alone.
    if (_mibData != null) {
      _mibData.dispose();
      _mibData = null;
    }

    // Dropping the references to the button and the fields lets them be collected along with the
    // frame.
    _resetPortCtrsBtn = null;

    _oct64Count = null;
    _oct64to127Count = null;
    _oct128to255Count = null;
    _oct256to511Count = null;
    _oct512to1023Count = null;
    _oct1024to1522Count = null;
    _txCollisions = null;
    _rxGoodOctets = null;
    _rxBroadcastPkts = null;
    _rxMulticastPkts = null;
    _rxOversizePkts = null;
    _rxUndersizePkts = null;
    _rxJabbers = null;
    _rxFCSErrors = null;
    _rxFragments = null;
    _packets = null;
    _crcAlignErr = null;
    _goodOctetsLo = null;
    _goodOctetsHi = null;
    _badOctets = null;
    _unicastPkts = null;
    _broadcastPkts = null;
    _multicastPkts = null;
    _pause = null;
    _undersizePkts = null;
    _fragments = null;
    _oversizePkts = null;
    _jabbers = null;
    _rxErrors = null;
    _fcsErrors = null;

    _oct64Cnt = null;
    _oct64to127Cnt = null;
    _oct128to255Cnt = null;
    _oct256to511Cnt = null;
    _oct512to1023Cnt = null;
    _oct1024to1522Cnt = null;
    _octetsSentLo = null;
    _octetsSentHi = null;
    _unicastSent = null;
    _broadcastSent = null;
    _multicastSent = null;
    _pauseSent = null;
    _deferred = null;
    _collisions = null;
    _singleColl = null;
    _multipleColl = null;
    _excessiveColl = null;
    _lateColl = null;
    _fcsErrorsSent = null;
    _inDiscarded = null;
    _inFiltered = null;
    _outFiltered = null;

    // Clearing this reference means a later showDetails creates a new wait dialog instead of
    // reusing this one.
    _waitInfoDlg = null;
  }

  /**
   * Forwards the listener to the frame only if the frame exists. Before the first showDetails, or
   * after disposeDetails, the call does nothing.
   */
  public void addWindowListener( WindowListener wl ) {
    if ( _dlg != null )
      _dlg.addWindowListener( wl );
  } 
  
}
