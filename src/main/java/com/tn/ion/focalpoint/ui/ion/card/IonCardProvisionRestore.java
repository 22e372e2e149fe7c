/*
 * Shows a Swing table of the cards in the chassis that holds this management card, and lets the
 * user tick rows to restore them from config files or to upload one file over TFTP. updateUIValues
 * rebuilds the card list from the chassis tree and then the table model, which derives a default
 * config file name for each card and clears every row's tick. Row i is paired by position with the
 * i-th card and the i-th provisioning entry. Restore writes each ticked entry through editProv and
 * starts a one-second timer that re-reads the entries twenty seconds later. Upload fills the TFTP
 * object from the shared address field and sends a GET.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.MGroup;
import com.tn.ion.focalpoint.mo.MOManager;
import com.tn.ion.focalpoint.mo.event.MOEvent;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.mo.ion.IonMChassis;
import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysProvision;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysTftp;
import com.tn.ion.focalpoint.mo.tc.InetAddressType;
import com.tn.ion.focalpoint.mo.util.IonPhysicalIndexParser;
import com.tn.ion.focalpoint.snmp.Nodes;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.utils.IPUtil;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import org.snmp4j.smi.OctetString;

public class IonCardProvisionRestore extends IonCardAbstractUI {
  /**
   * One row per card in allCards; the row count comes from that list, not from the provisioning
   * entries.
   */
  private JTable sysProvTable; // edit sysProvision
  private ProTableModel tableModel;
  private MGroup rootGroup = MOManager.getMainManager().getRoot();
  private JButton upLoad = new JButton("Upload Config File");
  private JButton btnEdit = new JButton("Restore");
  protected FPTabbedPane tabbedPane = new FPTabbedPane();
  /**
   * Provisioning entries taken from the card at construction; the model copies them into its own
   * list on each update.
   */
  private Collection<MDevSysProvision> provisions;
  private MDevSysTftp sysTftp;
  /**
   * Config file name for each row, indexed like allCards; rebuilt by updateModel and overwritten
   * when the user edits column 3.
   */
  private List<String> configFileData = new LinkedList<String>();
  /**
   * Tick state for each row, indexed like allCards; updateModel resets every entry to false, so
   * any refresh drops the user's selection.
   */
  private LinkedList<Boolean> selectedRows = new LinkedList<Boolean>();
  /**
   * Set when Restore is confirmed; the timer measures elapsed time from this value.
   */
  private long currentTime;
  private long presentTime;
  /**
   * Cards of every chassis that contains this card, in the order returned by getSortedCardList;
   * rebuilt on each updateUIValues.
   */
  private ArrayList<IonMCard> allCards = new ArrayList<IonMCard>();


  /**
   * Polls once a second while a restore is pending; once 20 seconds have passed since Restore was
   * confirmed, every row's entry is read again from the device, so the table shows the result the
   * device reports, the table is refreshed and the timer stops itself.
   */
  private Timer timeer = new Timer(1000, new ActionListener() { // timer for
        // restore
        // process
        // monitoring
        public void actionPerformed(ActionEvent e) {
          presentTime = System.currentTimeMillis();
          // The timer keeps ticking until more than 20000 ms have passed, so the re-read happens
          // on the first tick after twenty seconds, about 21 seconds after start.
          if ((presentTime - currentTime) > 20000) {
            for (int i = 0; i < sysProvTable.getRowCount(); i++) {
              MDevSysProvision sysProv = tableModel.getSysProvision(i);
              if (sysProv != null) {
                sysProv.refresh();

              }
            }
            updateUIValues();
            timeer.stop();
          }
        }
      });

  private IonMMCard card;
  private TnIPField _provTftpAddr;

  public IonCardProvisionRestore(IonMMCard card, TnIPField provTftpAddr) {
    super(card);
    this.card = card;
    _provTftpAddr = provTftpAddr;
    provisions = card.getSysProvision();
    sysTftp = card.getDevSysTftp();
    initComponents();
    updateUIValues();
  }

  private void initComponents() {
    setLayout(new FlowLayout(FlowLayout.LEADING));
    add(getMainPanel());

    // Runs after the table exists, because getMainPanel creates tableModel and updateUIValues
    // depends on it.
    refresh();
  }

  /**
   * Returns the index of the first ticked row by counting up to and including it, then subtracting
   * one; for ticks [false, true, false] it stops at 2 and returns 1. If nothing is ticked it
   * returns the last index, so callers check isSingleRowSelected first.
   */
  private int getSingleSelectedRow() {
    int index = 0;
    for (Boolean s : selectedRows) {
      index++;
      if (s.equals(true)) {
        break;
      }
    }
    return index - 1;
  }

  private boolean isSingleRowSelected() {
    int selectedRowsCount = 0;
    for (Boolean s : selectedRows) {
      if (s.equals(true)) {
        selectedRowsCount++;
      }
    }
    return selectedRowsCount == 1;

  }

  /**
   * True when at least one row is ticked, not only when two or more are.
   */
  private boolean isMoreThanOneRowSelected() {
    int selectedRowsCount = 0;
    for (Boolean s : selectedRows) {
      if (s.equals(true)) {
        selectedRowsCount++;
      }
    }
    return selectedRowsCount >= 1;

  }

  protected void startHelpViewer() {

    Utils.startHelpViewer("IONMM.html#CARD-PROVISION");
  }

  /**
   * Walks up two levels from this card to reach the object that lists the chassis, then gathers
   * all cards of each chassis that contains this card; inside the inner loop, card means the loop
   * variable.
   */
  private void updateAllCardsAttached() {
    Collection<IonMChassis> chassises = card.getParent().getParent().getIonChassis();
    allCards.clear();
    ArrayList<IonMCard> _cardLst = new ArrayList<IonMCard>();
    for (IonMChassis chassis : chassises) {
      if (chassis != null && chassis.getIonCards().contains(card)) {
        for (IonMCard card : chassis.getIonCards()) {
          _cardLst.add(card);
        }
      }
    }
    allCards = card.getSortedCardList(_cardLst);
  }

  // Main Scroll Panel
  private JPanel getMainPanel() {
    JPanel mainPanel = new JPanel();
    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
    tableModel = new ProTableModel();
    sysProvTable = new JTable(tableModel);
    sysProvTable.getTableHeader().setReorderingAllowed(false);
    sysProvTable.setDragEnabled(false);
    sysProvTable.setSelectionMode(DefaultListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    sysProvTable.clearSelection();
    Dimension vps = sysProvTable.getPreferredScrollableViewportSize();
    // Height fits one row per card; updateUIValues sets it again after allCards is rebuilt.
    vps.height = sysProvTable.getRowHeight() * allCards.size();
    vps.width = 600;
    sysProvTable.setPreferredScrollableViewportSize(vps);

    TableColumnModel colModel = sysProvTable.getColumnModel();
    colModel.getColumn(0).setPreferredWidth(50);
    colModel.getColumn(1).setPreferredWidth(50);
    colModel.getColumn(2).setPreferredWidth(100);
    colModel.getColumn(3).setPreferredWidth(175);
    colModel.getColumn(4).setPreferredWidth(75);

    JPanel restorePanel =
        new BorderedPanel(
            "Select Single Or Multiple Modules to Resotre(Select Single Module To Upload config files)");
    restorePanel.setLayout(new FlowLayout(FlowLayout.LEADING));
    JPanel pan1 = new JPanel();
    JScrollPane thePanel = new JScrollPane(sysProvTable);
    pan1.add(thePanel);
    restorePanel.add(pan1);

    mainPanel.add(restorePanel);
    mainPanel.add(Box.createVerticalGlue());

    buttonPanel = Utils.createFixedHeightJPanel();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
    buttonPanel.add(btnRefresh);
    buttonPanel.add(upLoad);
    buttonPanel.add(btnEdit);
    upLoad.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        // The TFTP address field is the one of the IonCardProvision panel that holds this tab.
        if ((_provTftpAddr.getText().trim().length() <= 0)) {
          JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardProvisionRestore.this),
              "Please input TFTP Server Address!", Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
              JOptionPane.WARNING_MESSAGE);
          return;
        }
        if (!isSingleRowSelected()) {

          JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardProvisionRestore.this),
              "You Should Select One Module(Only One) When You Are Uploading config files!", Utils
                  .getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
          return;
        }
        // The file name comes from the row's configFileData entry, so an edit made in column 3 is
        // the name that gets sent.
        editDownLoadFile(getConfigFileName(getSingleSelectedRow()));

      }
    });

    btnEdit.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent arg0) {
        if (!isMoreThanOneRowSelected()) {
          JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardProvisionRestore.this),
              "Please select at least one module.",
              Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
          return;

        }
        int ret =
            JOptionPane
                .showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardProvisionRestore.this),
                    "Restore modules,are you sure to proceed?", "Restore",
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (ret == JOptionPane.YES_OPTION) {
          // The timer starts before the entries are written, so the twenty-second wait includes
          // the time spent sending them.
          currentTime = System.currentTimeMillis();
          timeer.start();
          editRestore();
          // The grandparent of the card carries the node IP; the node is marked as restored only
          // when that IP is known.
          String IP = card.getParent().getParent().getIP();
          if (IP != null)
            Nodes.getInstance().setNodeRestoreDone(IP, true);
        }
      }
    });
    buttonPanel.add(btnHelp);
    mainPanel.add(buttonPanel);
    return mainPanel;
  }

  /**
   * Prepares and sends one TFTP GET. The object is reset first, the address field is validated,
   * and only then are the address type, file name, operation type and command set and sent. With
   * no TFTP object nothing happens.
   */
  private void editDownLoadFile(String configFileName) {

    if (sysTftp != null) {
      sysTftp.snmpReset();
      if (!IPUtil.isValidAddress(_provTftpAddr.getText().trim())) {
        UIUtils.showInvalidValueDialog(this, "TFTP Server Address");
        _provTftpAddr.requestFocusInWindow();
        return;
      }
      identifyInetAddressType(sysTftp);
      sysTftp.setRemoteFilename(configFileName);
      sysTftp.setOperationType(MDevSysTftp.TFTP_OperationType_FileSystem);
      sysTftp.setCommand(MDevSysTftp.TFTP_GET);
      sysTftp.sendSnmpSetManually();
    }
  }

  // config file name for the given row
  private String getConfigFileName(int i) {
    return configFileData.get(i);
  }

  /**
   * Walks the ticks with its own counter, so row i pairs the i-th provisioning entry with the i-th
   * card's index and file name. Each ticked entry that exists is filled in and sent with editProv,
   * and then the table is rebuilt, which clears all ticks.
   */
  private void editRestore() {
    int i = 0;
    for (Boolean s : selectedRows) {
      if (s.equals(true)) {
        MDevSysProvision sysProv = tableModel.getSysProvision(i);
        String configName = getConfigFileName(i);
        if (sysProv != null) {
          assembleSysProv(sysProv, configName, i);
          card.editProv(sysProv);
        }
      }
      i++;
    }
    updateUIValues();
  }

  /**
   * Fills in the physical index from the row's card, and sets action 2, which is the same action
   * value column 4 checks before it shows a result. It also sets the row's config file name and
   * entry status 1.
   */
  private void assembleSysProv(MDevSysProvision sysProv, String configName, int selectRows) {
    if (sysProv == null) {
      return;
    }
    sysProv.setProvCardPhyIndex(getPhysicialIndex(selectRows));
    sysProv.setProvAction(2);
    sysProv.setProvConfigFile(configName);
    sysProv.setProvEntryStatus(1);
  }

  /**
   * Registers for events from the card and its TFTP object, which onEvent turns into table
   * refreshes.
   */
  public void addMOListeners() {
    if (card != null) {
      addMOListener(card);
      addMOListener(sysTftp);
    }
  }

  public void removeMOListeners() {
    super.removeMOListeners();
    if (card != null) {
      removeMOListener(card);
      removeMOListener(sysTftp);
    }
  }

  private Integer getPhysicialIndex(int selectedIndex) {
    // Card SNMP indexes are numeric strings; a string that does not parse makes parseInt throw
    // NumberFormatException.
    return Integer.parseInt(allCards.get(selectedIndex).getSnmpIndex());
  }

  /**
   * Rebuilds allCards first, because the model's row count, file names and ticks are all derived
   * from it. It then reloads the model, repaints the table and resizes the viewport to the new row
   * count.
   */
  public void updateUIValues() {

    if (card != null) {
      updateAllCardsAttached();
      Collection<MDevSysProvision> sysProv = card.getSysProvision();
      if (sysProv != null) {
        tableModel.updateModel();
        tableModel.fireTableDataChanged();
        Dimension vps = sysProvTable.getPreferredScrollableViewportSize();
        vps.height = sysProvTable.getRowHeight() * allCards.size();
        sysProvTable.setPreferredScrollableViewportSize(vps);
      }
    }
    uiChanged = false;
  }

  public void updateUIValuesAll() {

    updateUIValues();
  }

  public void onEvent(MOEvent event) {

    if ((event.getId() == MOEvent.EventAttributeChanged) || (event.getId() == MOEvent.EventChildAdded)
        || (event.getId() == MOEvent.EventChildRemoved)) {
      // Events may arrive off the Swing thread, so the refresh is queued onto the event dispatch
      // thread.
      EventQueue.invokeLater(new Runnable() {
        public void run() {
          updateUIValues();
        }
      });
    }
  }

  private void updateTftpServerAddress(MDevSysTftp sysTftp) {
    if (sysTftp == null || sysTftp.getRemoteIPAddrType() == null) {
      return;
    }
    String serverAddress = sysTftp.getRemoteIPAddr();
    if (sysTftp.getRemoteIPAddrType().intValue() == InetAddressType.IPv4.getValue()) {
      byte[] ipAddrBytes = JavaValue.hexStringToBytes(serverAddress, ":");
      String ipAddrText = IPUtil.bytesIPv4ToText(ipAddrBytes);
      _provTftpAddr.setText(ipAddrText);
    } else if (sysTftp.getRemoteIPAddrType().intValue() == InetAddressType.IPv6.getValue()) {
      byte[] ipAddrBytes = JavaValue.hexStringToBytes(serverAddress, ":");

      String ipAddrText = IPUtil.bytesIPv6ToText(ipAddrBytes);
      _provTftpAddr.setText(ipAddrText);
    } else {
      _provTftpAddr.setText(serverAddress);
    }
  }

  /**
   * Sets the address type from the text in the address field. IPv4 is written as the field's bytes
   * in hex form, IPv6 text is parsed to bytes, and anything else is treated as a DNS name and sent
   * as text.
   */
  private void identifyInetAddressType(MDevSysTftp sysTftp) {
    String server = _provTftpAddr.getText();
    byte[] address = _provTftpAddr.getIPBytes();
    if (IPUtil.isValidIPv4Text(server)) {
      sysTftp.setRemoteIPAddrType(InetAddressType.IPv4.getValue());
      sysTftp.setRemoteIPAddr(new OctetString(address).toHexString());
    } else if (IPUtil.isValidIPv6Text(server)) {
      sysTftp.setRemoteIPAddrType(InetAddressType.IPv6.getValue());
      // If IPv6 parsing throws, the type is already set to IPv6 but the address is left as it was,
      // and only a stack trace is printed.
      try {
        sysTftp.setRemoteIPAddr(new OctetString(IPUtil.parseIPv6TextToBytes(server)).toString());
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else { // dns
      sysTftp.setRemoteIPAddrType(InetAddressType.DNS.getValue());
      sysTftp.setRemoteIPAddr(new OctetString(server).toString());
    }

  }

  /**
   * Shows allCards as rows with columns for the tick, row number, slot and name, config file and
   * provisioning result; only the tick and file columns are editable.
   */
  protected class ProTableModel extends AbstractTableModel {

    final String[] colunmNames =
        {"Select", Utils.getResourceString("GUI_ION_CPSMM200_ACL_INDEX"),
            Utils.getResourceString("GUI_ION_PROVISION_PHY_IDX"),
            Utils.getResourceString("GUI_ION_PROVISION_CONFIG_FILE"),
            Utils.getResourceString("GUI_ION_PROVISION_RESULT")};

    private List<MDevSysProvision> provision = new LinkedList<MDevSysProvision>();

    public ProTableModel() {
      updateModel();
    }

    /**
     * Builds one file name per card as "1-slot-name.config". For a name starting "REM:", that
     * prefix becomes "level-", so slot 3, level 2, name "REM:X" gives "1-3-2-X.config". It also
     * resets each tick to false and recopies the provisioning entries.
     */
    public void updateModel() {
      configFileData.clear();
      selectedRows.clear();
      for (IonMCard card : allCards) {
        IonPhysicalIndexParser parser = new IonPhysicalIndexParser(card.getSnmpIndex());
        int level = parser.getLevel();
        if (card.getName().contains("REM:")) {
          configFileData.add("1-" + card.getSlotIndex() + "-"
              + card.getName().replace("REM:", level + "-") + ".config");
        } else {
          configFileData.add("1-" + card.getSlotIndex() + "-" + card.getName() + ".config");
        }
        selectedRows.add(false);
      }

      provision.clear();
      for (MDevSysProvision prov : provisions) {

        provision.add(prov);
      }

    }

    /**
     * Keeps the given list only when it is not null. This constructor does not call updateModel,
     * so it does not touch file names or ticks.
     */
    public ProTableModel(List<MDevSysProvision> provisions) {
      if (provisions != null) {
        this.provision = provisions;
      }
    }

    public String getColumnName(int column) {
      if (column >= 0 && column < getColumnCount()) {
        return colunmNames[column];
      }
      return super.getColumnName(column);
    }

    public int getColumnCount() {
      return colunmNames.length;
    }

    public int getRowCount() {
      return allCards.size();
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
      if ((columnIndex == 0) || (columnIndex == 3)) {
        return true;
      }
      return false;

    }

    public Object getValueAt(int rowIndex, int columnIndex) {
      if (rowIndex >= 0 && rowIndex < allCards.size()) {
        MDevSysProvision sysProvTable = null;
        // Scans every entry, comparing its physical index to the row card's SNMP index with
        // equals; if several match, the last one wins.
        for (MDevSysProvision p : provisions) {
          if (p.getProvCardPhyIndex().equals(allCards.get(rowIndex).getSnmpIndex()))
            sysProvTable = p;
        }

        IonPhysicalIndexParser parser = new IonPhysicalIndexParser(allCards.get(rowIndex).getSnmpIndex());
        int level = parser.getLevel();
        switch (columnIndex) {
          case 0:
            return selectedRows.get(rowIndex);
          case 1:
            return rowIndex + 1;
          case 2:
            // Cards below level one show their level, for example "[3:L2]name", while level-one
            // cards show "[3]name".
            if (level > 1) {
              return "[" + allCards.get(rowIndex).getSlotIndex() + ":L" + level + "]"
                  + allCards.get(rowIndex).getName();
            } else {
              return "[" + allCards.get(rowIndex).getSlotIndex() + "]" + allCards.get(rowIndex).getName();
            }
          case 3:
            if (sysProvTable != null && sysProvTable.getProvConfigFile() != null
                && (sysProvTable.getProvConfigFile().length() > 0)) {
              return sysProvTable.getProvConfigFile();
            }
            // Falls back to the derived or user-edited name when no matching entry has a non-empty
            // file name.
            return configFileData.get(rowIndex);
          case 4:
            // A result is shown only for an entry that has a non-zero card index and action 2;
            // otherwise a blank is shown.
            if (provision.get(rowIndex).getProvCardPhyIndex() != 0
                && provision.get(rowIndex).getProvAction() == 2) {
              return getProvResult(provision.get(rowIndex).getProvResult());
            } else {
              return " ";
            }

          default:
            return null;
        }
      }
      return null;
    }

    public Class<?> getColumnClass(int columnIndex) {
      if (columnIndex == 0) {
        // Boolean makes JTable draw the column as a check box.
        return Boolean.class;
      }
      return super.getColumnClass(columnIndex);
    }

    private MDevSysProvision getSysProvision(int index) {
      if (provision == null) {
        return null;
      }
      if (index >= 0 && index < provision.size()) {
        return provision.get(index);
      }
      return null;
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) { // where the data happened

      if (columnIndex == 0) {
        // Flips the stored tick instead of storing aValue; the check box editor sends the negated
        // value, so the result is the same.
        selectedRows.set(rowIndex, !selectedRows.get(rowIndex));
      } else if (columnIndex == 3) {
        configFileData.set(rowIndex, (String) aValue);
      }
      fireTableCellUpdated(rowIndex, columnIndex);

    }

    private String getProvResult(Integer provResult) {
      // Maps 0, 1 and 2 to ongoing, success and fail; any other code shows as an empty cell.
      switch (provResult) {
        case 0:
          return "ongoing";
        case 1:
          return "success";
        case 2:
          return "fail";
        default:
          return null;
      }
    }
  }

}
