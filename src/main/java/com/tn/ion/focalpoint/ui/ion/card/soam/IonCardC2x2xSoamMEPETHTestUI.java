/*
 * Builds a Swing panel that sets up and starts an Ethernet test on the MEP currently selected in
 * the parent MEP configuration panel, then shows the test results, all over SNMP. Pressing Send
 * runs checkValues on the input fields and then starts editMepTest as a long-time action.
 * editMepTest writes the destination, pattern and packet-count columns to the MEP's test-extension
 * row, pauses, writes status 3 to start the test, and may call fetchValues. fetchValues reads
 * fourteen columns into mepTestList, and updateUIValues copies that list into the fields by
 * position. Every SNMP read and write uses the SNMP index of the MEP selected in parentConfigUI at
 * the time of the call.
 */
package com.tn.ion.focalpoint.ui.ion.card.soam;

import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpCommandException;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.utils.MACUtil;
import com.tn.trapmanager.common.utils.NumberUtil;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Panel class for one MEP's ETH Test. It owns no MEP selection of its own; it asks parentConfigUI
 * for the selected MEP each time it needs one.
 */
public class IonCardC2x2xSoamMEPETHTestUI extends IonCardSoamAbstractUI
{

  private static final long serialVersionUID = -5963591457172308953L;

  final Log log = LogFactory.getLog(IonCardC2x2xSoamMEPETHTestUI.class);

  private JPanel mainPanel;
  /**
   * Choice between MEP ID and MAC address as the destination. checkValues and editMepTest treat a
   * selected value of 1 as the MEP ID case and every other value as the MAC case.
   */
  private FPComboBox _destination;

  private JTextField _desMEPID;
  /**
   * Starts read-only, holding an all-zero MAC text. Only _destinationChanged changes whether it
   * can be edited.
   */
  private JTextField _desMACAddr;
  private FPComboBox _patternType;
  private JTextField _patternSize;
  private JTextField _packetToSend;

  /**
   * Result fields below are read-only and are filled only by updateUIValues from the device row.
   */
  private JTextField _status;
  private JTextField _seNum;
  private JTextField _Sent;
  private JTextField _lastSq;
  private JTextField _missedSq;
  private JTextField _validRece;
  private JTextField _invalidRece;
  private JTextField _discarded;

  protected JPanel buttonPanel;
  private JButton btnSend;

  // ---------------------------------------------------------
  // Data Items

  private IonCardC2x2xSoamMEPConfigUI parentConfigUI;
  /**
   * Row read by fetchValues. Its positions 0 to 13 follow the column order built there. It is null
   * when no MEP is selected or the read failed.
   */
  private List<JavaValue> mepTestList;

  /**
   * Keeps the parent panel so that validation, sending and fetching can look up the selected MEP
   * when they run, not when the panel is built.
   */
  public IonCardC2x2xSoamMEPETHTestUI(MOCard cardMO, IonCardC2x2xSoamMEPConfigUI parentConfigUI)
  {
    super(cardMO);
    this.parentConfigUI = parentConfigUI;
    initComponents();
  }

  private void initComponents()
  {
    setLayout(new FlowLayout(FlowLayout.LEADING));
    mainPanel = getMainPanel();
    add(mainPanel);
  }

  private JPanel getMainPanel()
  {
    JPanel mainPanel = new JPanel();
    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

    // ---------------------------------------------------------

    JPanel pan1 = Utils.createFixedHeightJPanel();

    pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
    JPanel destinationPanel = new BorderedPanel("Destination");
    _destination = new FPComboBox();
    _destination.addItem("MEP ID");
    _destination.addItem("MAC Address");
    // Switches which destination field can be edited whenever the destination choice changes.
    _destination.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        _destinationChanged();
      }
    });

    destinationPanel.add(_destination);
    pan1.add(destinationPanel);

    JPanel desMEPIDPanel = new BorderedPanel("Destination MEP ID");
    _desMEPID = new JTextField(10);
    desMEPIDPanel.add(_desMEPID);
    pan1.add(desMEPIDPanel);

    JPanel desMACAddrPanel = new BorderedPanel("Destination MAC Address");
    _desMACAddr = new JTextField(10);
    // With MEP ID shown first, the MAC field begins read-only with a placeholder address until the
    // user picks MAC Address.
    _desMACAddr.setText("00:00:00:00:00:00");
    _desMACAddr.setEditable(false);
    desMACAddrPanel.add(_desMACAddr);
    pan1.add(desMACAddrPanel);

    JPanel patternTypePanel = new BorderedPanel("Pattern Type");
    _patternType = new FPComboBox();
    // The numeric selected value of this combo, not its text, is written to the pattern type
    // column.
    _patternType.addItem("nullnocrc");
    _patternType.addItem("nullcrc");
    _patternType.addItem("prbs231nocrc");
    _patternType.addItem("prbs231crc");
    patternTypePanel.add(_patternType);
    pan1.add(patternTypePanel);

    JPanel patternSizePanel = new BorderedPanel("Pattern Size");
    _patternSize = new JTextField(10);
    patternSizePanel.add(_patternSize);
    pan1.add(patternSizePanel);

    JPanel packetToSendPanel = new BorderedPanel("Packets To Send");
    _packetToSend = new JTextField(10);
    packetToSendPanel.add(_packetToSend);
    pan1.add(packetToSendPanel);

    // ---------------------------------------------------------

    JPanel pan2 = Utils.createFixedHeightJPanel();
    pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
    JPanel result1Panel = Utils.createFixedHeightJPanel();
    result1Panel.setLayout(new FlowLayout(FlowLayout.LEADING));
    JPanel result2Panel = Utils.createFixedHeightJPanel();
    result2Panel.setLayout(new FlowLayout(FlowLayout.LEADING));

    JPanel resultVerPanel = new BorderedPanel("Results");
    resultVerPanel.setLayout(new BoxLayout(resultVerPanel, BoxLayout.Y_AXIS));
    pan2.add(resultVerPanel);
    resultVerPanel.add(result1Panel);
    resultVerPanel.add(result2Panel);

    JPanel statusPanel = new BorderedPanel("Status");
    _status = new JTextField(12);
    _status.setEditable(false);
    statusPanel.add(_status);
    result1Panel.add(statusPanel);

    JPanel seNumPanel = new BorderedPanel("Sequence Number Of Sent Packet");
    _seNum = new JTextField(12);
    _seNum.setEditable(false);
    seNumPanel.add(_seNum);
    result1Panel.add(seNumPanel);

    JPanel lastSqPanel = new BorderedPanel("Last Sequence Number Received");
    _lastSq = new JTextField(12);
    _lastSq.setEditable(false);
    lastSqPanel.add(_lastSq);
    result1Panel.add(lastSqPanel);

    JPanel missedSqPanel = new BorderedPanel("Missed Sequence Numbers");
    _missedSq = new JTextField(12);
    _missedSq.setEditable(false);
    missedSqPanel.add(_missedSq);
    result1Panel.add(missedSqPanel);

    JPanel sentPanel = new BorderedPanel("Sent");
    _Sent = new JTextField(12);
    _Sent.setEditable(false);
    sentPanel.add(_Sent);
    result2Panel.add(sentPanel);

    JPanel validRecePanel = new BorderedPanel("Valid Received");
    _validRece = new JTextField(12);
    _validRece.setEditable(false);
    validRecePanel.add(_validRece);
    result2Panel.add(validRecePanel);

    JPanel invalidRecePanel = new BorderedPanel("Invalid Received");
    _invalidRece = new JTextField(12);
    _invalidRece.setEditable(false);
    invalidRecePanel.add(_invalidRece);
    result2Panel.add(invalidRecePanel);

    JPanel discardedPanel = new BorderedPanel("Discarded");
    _discarded = new JTextField(12);
    _discarded.setEditable(false);
    discardedPanel.add(_discarded);
    result2Panel.add(discardedPanel);

    // ---------------------------------------------------------
    buttonPanel = new TnButtonPanel();
    // Validation runs on the event thread before the long-time action, so the Integer.parseInt
    // calls in editMepTest receive text that has already been checked.
    btnSend = new JButton("Send");
    btnSend.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (!checkValues())
          return;

        // The string matches the name of the method editMepTest, which carries the LongTimeAction
        // annotation.
        executeLongTimeAction("editMepTest");
      }
    });

    JButton btnRefresh = new JButton("Refresh");
    btnRefresh.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Refresh needs a selected MEP as well, so the same error dialog is shown when there is
        // none.
        MepItem mepItem = parentConfigUI.getSelectedMepItem();
        if (mepItem == null)
        {
          JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Please select the MEP from the table!", "Error",
              JOptionPane.ERROR_MESSAGE);
          return;
        }

        refresh();
      }
    });
    buttonPanel.add(btnSend);
    buttonPanel.add(btnRefresh);
    // btnHelp is inherited; it is added beside Send and Refresh.
    buttonPanel.add(btnHelp);

    // Stacks the input row, then the buttons, then the results box, from top to bottom.
    mainPanel.add(pan1);
    mainPanel.add(buttonPanel);
    mainPanel.add(pan2);

    return mainPanel;
  }

  protected boolean checkValues()
  {
    MepItem mepItem = parentConfigUI.getSelectedMepItem();
    if (mepItem == null)
    {
      JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Please select the MEP from the table!", "Error",
          JOptionPane.ERROR_MESSAGE);
      return false;
    }

    // Only the destination field in use is checked; the other field's text is ignored here and is
    // replaced by a placeholder when sending.
    int isDestMepId = _destination.getSelectedValue();

    if (isDestMepId == 1)
    {
      // Starts at -1 so that any text that fails to parse falls into the negative check below. For
      // example, "abc" is swallowed as an exception and leaves -1, which is rejected. "0" passes,
      // because only values below zero are rejected.
      int mepID = -1;
      try
      {
        String destMepID = _desMEPID.getText();
        mepID = Integer.parseInt(destMepID);
      }
      catch (Exception e)
      {
        // Do Nothing!
      }

      if (mepID < 0)
      {
        JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Destination MEP ID is invalid.", "Error",
            JOptionPane.ERROR_MESSAGE);
        return false;
      }
    }
    else
    {
      String destMepAddr = _desMACAddr.getText();
      // The text is trimmed before it is checked, and editMepTest trims it the same way before
      // converting it to bytes.
      if (!MACUtil.isMACAddressValid(destMepAddr.trim()))
      {
        JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Destination MAC Address is invalid.", "Error",
            JOptionPane.ERROR_MESSAGE);
        return false;
      }
    }

    // Pattern size is checked against 0 and 1467, and packets to send against 1 and 32. The error
    // text is passed to NumberUtil together with the bounds.
    if (!NumberUtil.isIntegerInRange(_patternSize.getText(), 0, 1467, "Pattern Size is out of range 0 to 1467."))
      return false;

    if (!NumberUtil.isIntegerInRange(_packetToSend.getText(), 1, 32, "Packets To Send is out of range 1 to 32."))
      return false;

    return true;
  }

  /**
   * This is a long time operation, to be run in SwingWorker.
   */
  @LongTimeAction(timeoutSeconds = 30)
  protected void editMepTest()
  {
    // The selection is read again because it may have changed since checkValues ran. With no MEP
    // selected, the method returns without sending anything.
    MepItem mepItem = parentConfigUI.getSelectedMepItem();
    if (mepItem == null)
      return;

    String snmpIndex = mepItem.getSnmpIndex();
    String context = this.getSnmpContext();

    try
    {
      SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
      List<MibDef> tableColumns = new ArrayList<MibDef>();
      List<Object> valueList = new ArrayList<Object>();

      int isDestMepId = _destination.getSelectedValue();
      // Both destination columns are always written. The one not in use gets a placeholder: an
      // all-zero MAC when the destination is a MEP ID, or MEP ID 0 when it is a MAC.
      tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionDestIsMepId);
      valueList.add(isDestMepId);

      if (isDestMepId == 1)
      {
        int desMepID = Integer.parseInt(_desMEPID.getText());
        tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionDestMepId);
        valueList.add(desMepID);

        tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionDestMacAddress);
        // The separator is ":" when the text contains a colon and "-" otherwise. For example,
        // "00-1A-2B-3C-4D-5E" is split on "-".
        valueList.add(JavaValue.hexStringToBytes("00:00:00:00:00:00", "00:00:00:00:00:00".contains(":") ? ":" : "-"));
      }
      else
      {
        String desMACAddr = _desMACAddr.getText().trim();
        tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionDestMacAddress);
        valueList.add(JavaValue.hexStringToBytes(desMACAddr, desMACAddr.contains(":") ? ":" : "-"));

        tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionDestMepId);
        valueList.add(0);
      }

      int patternType = _patternType.getSelectedValue();
      tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionPatternType);
      valueList.add(patternType);

      int patternSize = Integer.parseInt(_patternSize.getText());
      tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionPatternSize);
      valueList.add(patternSize);

      int packetToSend = Integer.parseInt(_packetToSend.getText());
      tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionPacketsToSend);
      valueList.add(packetToSend);

      // The first set writes all the test settings in one row operation, before any trigger is
      // sent.
      snmpexe.setTableRow(tableColumns, valueList, snmpIndex, context);
      System.out.println("OK to set the ETH Test data and prepare to trigger the proceeding.");

      // Waits one second between writing the settings and writing the trigger, which is a separate
      // row set.
      Thread.sleep(1000); // Sleep a while!

      // The same lists are reused, so they must be cleared or the trigger set would write the
      // settings columns again.
      tableColumns.clear();
      valueList.clear();

      // To trigger the TEST! (status 3 = Proceed)

      tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionStatus);
      // getStatusNameByValue shows 3 as "Proceed".
      valueList.add(3);
      snmpexe.setTableRow(tableColumns, valueList, snmpIndex, context);
      System.out.println("OK to set a trigger to proceed the ETH Test.");
    }
    catch (SnmpCommandException e)
    {
      e.printStackTrace();
      // Uses the error text the superclass holds for the failed SNMP command, and falls back to a
      // generic message when that text is null or blank.
      String snmpErrMsg = super.getErrorDescription();
      if (snmpErrMsg != null && snmpErrMsg.trim().length() > 0)
      {
        JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Send the command failed: " + snmpErrMsg, "Error",
            JOptionPane.ERROR_MESSAGE);
      }
      else
      {
        JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Send the command failed!", "Error",
            JOptionPane.ERROR_MESSAGE);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Send the ETH Test failed!", "Error",
          JOptionPane.ERROR_MESSAGE);
      // This return skips the fetch below. After an SnmpCommandException, however, control falls
      // through to fetchValues.
      return;
    }

    // To Fetch and Update the values!
    fetchValues();
  }

  /**
   * Reads the ETH Test row of the selected MEP from the device.
   */
  @Override
  protected void fetchValues()
  {
    // Reset first so that a missing selection or a failed read leaves null, and updateUIValues
    // then only clears the fields.
    mepTestList = null;

    MepItem mepItem = parentConfigUI.getSelectedMepItem();
    if (mepItem == null)
      return;

    String snmpIndex = mepItem.getSnmpIndex();
    SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
    String context = this.getSnmpContext();
    try
    {
      List<MibDef> tableColumns = new ArrayList<MibDef>();
      // The order of this list fixes the row positions used in updateUIValues: positions 0 to 5
      // are the settings and positions 6 to 13 are the status and counters.
      tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionDestIsMepId);
      tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionDestMepId);
      tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionDestMacAddress);
      tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionPatternType);
      tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionPatternSize);
      tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionPacketsToSend);

      tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionStatus);
      tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionLastSeqNumSent);
      tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionLastSeqNumReceived);
      tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionMissedSeqNumbers);
      tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionTestSent);
      tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionValidTestReceived);
      tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionInvalidTestReceived);
      tableColumns.add(MibTableDef.ionSoamExtMepTestExtensionDiscardedTest);

      // One getTableRow call reads all fourteen columns of the selected MEP's row.
      mepTestList = snmpexe.getTableRow(tableColumns, snmpIndex, context);
    }
    catch (Exception e1)
    {
      mepTestList = null;
      e1.printStackTrace();
    }
  }

  /**
   * Called to update the UI values, executed in Swing event thread.
   */
  @Override
  public void updateUIValues()
  {
    // Clearing first means that a null or empty row leaves the fields blank rather than showing
    // values from an earlier MEP.
    clearEditValues();

    if (mepTestList == null || mepTestList.size() == 0)
      return;

    List<JavaValue> rowList = mepTestList;
    _destination.setSelectedValue(rowList.get(0).toInt() == -1 ? 1 : rowList.get(0).toInt());
    _desMEPID.setText(rowList.get(1).toString());
    _desMACAddr.setText(rowList.get(2).toString());
    _patternType.setSelectedValue(rowList.get(3).toInt() == -1 ? 1 : rowList.get(3).toInt());
    _patternSize.setText(rowList.get(4).toString());
    _packetToSend.setText(rowList.get(5).toString());
    // The status number is shown as a name. For example, 2 is shown as "Completed".
    _status.setText(getStatusNameByValue(rowList.get(6).toInt()));
    _seNum.setText(rowList.get(7).toString());
    _lastSq.setText(rowList.get(8).toString());
    _missedSq.setText(rowList.get(9).toString());
    _Sent.setText(rowList.get(10).toString());
    _validRece.setText(rowList.get(11).toString());
    _invalidRece.setText(rowList.get(12).toString());
    _discarded.setText(rowList.get(13).toString());
  }

  private void clearEditValues()
  {
    // Returns both combos to their first item and empties every text field, whether input or
    // result.
    _desMACAddr.setText("");
    _destination.setSelectedIndex(0);

    _desMEPID.setText("");
    _desMACAddr.setText("");
    _patternType.setSelectedIndex(0);
    _patternSize.setText("");
    _packetToSend.setText("");

    _status.setText("");
    _seNum.setText("");
    _lastSq.setText("");
    _missedSq.setText("");
    _Sent.setText("");
    _validRece.setText("");
    _invalidRece.setText("");
    _discarded.setText("");
  }

  private void _destinationChanged()
  {
    // Matches on the display text, ignoring case. A null selection becomes "", which matches
    // neither branch and leaves both fields' editability as it was.
    String destStr = _destination.getSelectedItem() == null ? "" : _destination.getSelectedItem().toString();
    if ("MEP ID".equalsIgnoreCase(destStr))
    {
      _desMEPID.setEditable(true);
      _desMACAddr.setEditable(false);
    }
    else if ("MAC Address".equalsIgnoreCase(destStr))
    {
      _desMACAddr.setEditable(true);
      _desMEPID.setEditable(false);
    }
  }

  /**
   * Turns the test status number into its label. Any value outside 0 to 3, such as 5, gives
   * "unknown".
   */
  private String getStatusNameByValue(int value)
  {
    switch (value)
    {
    case 0:
      return "None";

    case 1:
      return "In progress";

    case 2:
      return "Completed";

    case 3:
      return "Proceed";

    default:
      return "unknown";
    }
  }
}
