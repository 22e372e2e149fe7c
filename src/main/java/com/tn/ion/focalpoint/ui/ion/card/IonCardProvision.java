/*
 * A Swing panel for one managed card that backs up provisioning config files for the cards beside
 * it and downloads one config file to a TFTP server, with a second tab holding the restore panel.
 * updateUIValues rebuilds allCards from every chassis that holds this card, then
 * ProTableModel.updateModel rebuilds the parallel lists configFileData and selectedRows and copies
 * the card's provision entries. The Back Up button fills provision entries for the ticked rows and
 * starts a timer that rereads them 20 seconds later. MO events trigger the same rebuild on the
 * event thread.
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
import com.tn.ion.focalpoint.mo.tc.TftpOperationStatus;
import com.tn.ion.focalpoint.mo.util.IonPhysicalIndexParser;
import com.tn.ion.focalpoint.snmp.Nodes;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.utils.IPUtil;

import java.awt.BorderLayout;
import java.awt.Color;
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
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import org.snmp4j.smi.OctetString;

public class IonCardProvision extends IonCardAbstractUI {

    private JTable sysProvTable;
    private ProTableModel tableModel;
    private MGroup rootGroup = MOManager.getMainManager().getRoot();
    private JButton downLoad = new JButton("Download Config File");
    private JButton btnEdit = new JButton("Back Up");
    private FPTabbedPane tabbedPane = new FPTabbedPane();
    private TnIPField _provTftpAddr;
    private JTextField _tftpStatus;
    private IonCardProvisionRestore restoreUI;
    private MDevSysTftp sysTftp;
    /**
     * Default config file name per table row, indexed like allCards; editing column 3 overwrites
     * the entry, and backup and download read from here.
     */
    private List<String> configFileData = new LinkedList<>();
    /**
     * Tick-box state per table row, parallel to allCards; updateModel resets every entry to false,
     * so any rebuild drops the user's ticks.
     */
    private LinkedList<Boolean> selectedRows = new LinkedList<>();
    /**
     * Set when a backup is confirmed; the timer measures the 20 second wait from this value.
     */
    private long currentTime;
    private long presentTime;
    /**
     * Cards shown as table rows, in the order getSortedCardList returns; the row count is this
     * list's size.
     */
    private ArrayList<IonMCard> allCards = new ArrayList<>();
    /**
     * Label passed to the address validator in checkValues.
     */
    private static final String TFTP_SERVER_URL = Utils.getResourceString("GUI_HTTP_INVALID_Tftpserveripaddress");
    // After 20 seconds, every provision row is read again from the device
    private Timer timeer = new Timer(500, new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent e) {
            presentTime = System.currentTimeMillis();
            // The timer ticks every 500 ms, so after a backup at time t the check fails for about
            // 40 ticks until now - t exceeds 20000 ms.
            if ((presentTime - currentTime) > (20 * 1000)) {
                for (int i = 0; i < sysProvTable.getRowCount(); i++) {
                    // getSysProvision returns null past the end of the provisions list, so rows
                    // without an entry at that position are skipped.
                    MDevSysProvision sysProv = tableModel.getSysProvision(i);
                    if (sysProv != null) {
                        sysProv.refresh();
                    }
                }
                updateUIValues();
                // Stopping here makes the reread happen once per backup confirmation.
                timeer.stop();
            }
        }
    });
    private IonMMCard card;

    public IonCardProvision(IonMMCard card) {
        // sysTftp is read before initComponents, and the model is built while allCards is still
        // empty, so the table starts with no rows until updateUIValues fills it.
        super(card);
        this.card = card;
        sysTftp = card.getDevSysTftp();
        initComponents();
        updateUIValues();
    }

    private void initComponents() {
        setLayout(new FlowLayout(FlowLayout.LEADING));
        add(getMainPanel());
        refresh();
    }

    private void updateAllCardsAttached() {
        // Goes up two levels from the card, then keeps the cards of every chassis whose card list
        // contains this card.
        Collection<IonMChassis> chassises = card.getParent().getParent().getIonChassis();
        allCards.clear();
        ArrayList<IonMCard> _cardLst = new ArrayList<>();
        for (IonMChassis chassis : chassises) {
            if (chassis != null && chassis.getIonCards().contains(card)) {
                // The loop variable shadows the field card, which is why the sort below uses
                // this.card.
                for (IonMCard card : chassis.getIonCards()) {
                    _cardLst.add(card);
                }
            }
        }
        allCards = this.card.getSortedCardList(_cardLst);
    }

    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        JPanel panel0 = Utils.createFixedHeightJPanel();
        panel0.setLayout(new FlowLayout(FlowLayout.LEADING));
        mainPanel.add(panel0);
        JPanel tftpPanel = new JPanel();
        tftpPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel addrPanel = new BorderedPanel("TFTP Server Address");
        _provTftpAddr = new TnIPField();
        addrPanel.add(_provTftpAddr);
        tftpPanel.add(addrPanel);
        JPanel statusPanel = new BorderedPanel("Status");
        _tftpStatus = new JTextField(10);
        _tftpStatus.setEditable(false);
        _tftpStatus.setBackground(Color.white);
        statusPanel.add(_tftpStatus);
        tftpPanel.add(statusPanel);
        mainPanel.add(tftpPanel);
        tableModel = new ProTableModel();
        sysProvTable = new JTable(tableModel);

        sysProvTable.getTableHeader().setReorderingAllowed(false);
        sysProvTable.setDragEnabled(false);
        sysProvTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        sysProvTable.clearSelection();

        Dimension vps = sysProvTable.getPreferredScrollableViewportSize();
        // allCards is still empty on first build, so this height is 0; updateUIValues recomputes
        // it once the cards are known.
        vps.height = sysProvTable.getRowHeight() * allCards.size();
        vps.width = 600;
        sysProvTable.setPreferredScrollableViewportSize(vps);
        TableColumnModel colModel = sysProvTable.getColumnModel();
        colModel.getColumn(0).setPreferredWidth(80);
        colModel.getColumn(1).setPreferredWidth(80);
        colModel.getColumn(2).setPreferredWidth(120);
        colModel.getColumn(3).setPreferredWidth(200);
        colModel.getColumn(4).setPreferredWidth(120);
        JPanel backUpPanel = new BorderedPanel(
                "Select Single Or Multiple Modules to Backup (Select Single Module To Download config files)");
        backUpPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel pan1 = new JPanel();
        pan1.setLayout(new BoxLayout(pan1, BoxLayout.Y_AXIS));
        backUpPanel.add(pan1);
        backUpPanel.add(Box.createVerticalGlue());
        pan1.add(new JScrollPane(sysProvTable));
        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        buttonPanel.add(btnRefresh);
        buttonPanel.add(downLoad);
        buttonPanel.add(btnEdit);
        buttonPanel.add(btnHelp);
        pan1.add(buttonPanel);
        JPanel backUpmainPanel = new JPanel();
        backUpmainPanel.setLayout(new BoxLayout(backUpmainPanel, BoxLayout.Y_AXIS));

        backUpmainPanel.add(backUpPanel);
        // A Swing component has one parent, so adding buttonPanel here removes it from pan1 and
        // the buttons appear below the bordered table panel.
        backUpmainPanel.add(buttonPanel);
        mainPanel.add(tabbedPane, BorderLayout.CENTER);
        tabbedPane.addTab("Backup", backUpmainPanel);
        mainPanel.add(Box.createVerticalGlue());

        downLoad.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Only emptiness is checked here; editDownLoadFile validates the address format
                // afterwards.
                if (_provTftpAddr.getText().trim().length() <= 0) {

                    JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardProvision.this),
                            "Please input TFTP Server Address!",
                            Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
                    return;
                }
                if (!isSingleRowSelected()) {
                    JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardProvision.this),
                            "You Should Select One Module(Only One) When You Are Downloading config files!",
                            Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
                    return;
                }
                // The ticked row's index picks the file name from configFileData, which may hold a
                // name the user typed into column 3.
                editDownLoadFile(getConfigFileName(getSingleSelectedRow()));

            }
        });
        btnEdit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (!isMoreThanOneRowSelected()) {
                    JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardProvision.this),
                            "Please select at least one module.",
                            Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
                    return;
                }
                int ret = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardProvision.this),
                        "Backup modules,are you sure to proceed?", "Backup",
                        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

                // OK_OPTION and YES_OPTION share the value 0, so this branch runs when the user
                // answers Yes.
                if (ret == JOptionPane.OK_OPTION) {
                    currentTime = System.currentTimeMillis();
                    // Restarting a running timer measures the 20 seconds from the latest backup
                    // rather than an earlier one.
                    if (timeer.isRunning()) {
                        timeer.restart();
                    } else {
                        timeer.start();
                    }
                    editBackUp();
                    // The node's IP comes from the card's grandparent; when present, the node is
                    // marked as having had provisioning done.
                    String IP = card.getParent().getParent().getIP();
                    if (IP != null) {
                        Nodes.getInstance().setNodeProvisionDone(IP, true);
                    }
                }
            }
        });
        // The restore tab gets the same address field, so both tabs use one TFTP server address.
        restoreUI = new IonCardProvisionRestore(card, _provTftpAddr);
        tabbedPane.addTab("Restore", restoreUI);
        return mainPanel;
    }

    // Index of the first selected row, or the last row index if none is selected
    private int getSingleSelectedRow() {
        // Example: ticks [false, true, false] stop the loop with index 2 and return 1. An empty
        // list returns -1.
        int index = 0;
        for (Boolean selected : selectedRows) {
            index++;
            if (selected) {
                break;
            }
        }
        return index - 1;
    }

    private boolean isSingleRowSelected() {
        int selectedRowsCount = 0;
        for (Boolean selected : selectedRows) {
            if (selected) {
                selectedRowsCount++;
            }
        }
        return selectedRowsCount == 1;
    }

    /**
     * Returns true for one or more ticked rows, so the Back Up button accepts a single module too.
     */
    private boolean isMoreThanOneRowSelected() {
        int selectedRowsCount = 0;
        for (Boolean selected : selectedRows) {
            if (selected) {
                selectedRowsCount++;
            }
        }
        return selectedRowsCount >= 1;
    }

    @Override
    protected void startHelpViewer() {
        Utils.startHelpViewer("IONMM.html#CARD-PROVISION");
    }

    /**
     * Does nothing when the card has no TFTP object. Pending values are reset first, then the
     * address type and value, the file name, the file-system operation type and the PUT command
     * are staged and sent with one manual SNMP set.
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
            // The same name is used for both the local and remote file.
            sysTftp.setLocalFilename(configFileName);
            sysTftp.setRemoteFilename(configFileName);
            sysTftp.setOperationType(MDevSysTftp.TFTP_OperationType_FileSystem);
            sysTftp.setCommand(MDevSysTftp.TFTP_PUT);
            sysTftp.sendSnmpSetManually();
        }
    }

    /**
     * Chooses the address type from the text in the address field: IPv4 text is stored as the hex
     * string of the field's bytes, IPv6 text is parsed to bytes, and anything else is sent as a
     * DNS name. If IPv6 parsing throws, the type is set but no address is set in this call.
     */
    private void identifyInetAddressType(MDevSysTftp sysTftp) {
        String server = _provTftpAddr.getText();
        byte[] address = _provTftpAddr.getIPBytes();
        if (IPUtil.isValidIPv4Text(server)) {
            sysTftp.setRemoteIPAddrType(InetAddressType.IPv4.getValue());
            sysTftp.setRemoteIPAddr(new OctetString(address).toHexString());
        } else if (IPUtil.isValidIPv6Text(server)) {
            sysTftp.setRemoteIPAddrType(InetAddressType.IPv6.getValue());
            try {
                sysTftp.setRemoteIPAddr(new OctetString(IPUtil.parseIPv6TextToBytes(server)).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            sysTftp.setRemoteIPAddrType(InetAddressType.DNS.getValue());
            sysTftp.setRemoteIPAddr(new OctetString(server).toString());
        }
    }

    /**
     * The index is a table row index, because configFileData is filled in allCards order.
     */
    private String getConfigFileName(int i) {
        return configFileData.get(i);
    }

    private void editBackUp() {
        // i follows the position in selectedRows, so each ticked row is paired with the provision
        // entry at the same position in the provisions list and with that row's file name.
        int i = 0;
        for (Boolean selected : selectedRows) {
            if (selected) {
                MDevSysProvision sysProv = tableModel.getSysProvision(i);
                String configName = getConfigFileName(i);
                if (sysProv != null) {

                    assembleSysProv(sysProv, configName, i);
                    // Each ticked row is sent to the card as its own edit.
                    card.editProv(sysProv);
                }
            }
            i++;
        }
        // Rebuilding the model here clears every tick after the backup request.
        updateUIValues();
    }

    @Override
    public void addMOListeners() {
        // This panel and the restore panel both listen to the card, its TFTP object, each
        // provision entry and the card's parent, so either can react to device changes.
        if (card != null) {
            addMOListener(card);
            addMOListener(sysTftp);
            for (MDevSysProvision prov : card.getSysProvision()) {
                addMOListener(prov);
                restoreUI.addMOListener(prov);
            }
        }
        addMOListener(card.getParent());
        restoreUI.addMOListener(card);
        restoreUI.addMOListener(sysTftp);
        restoreUI.addMOListener(card.getParent());
    }

    @Override
    public void removeMOListeners() {
        // Mirrors addMOListeners, detaching both panels from the same objects.
        if (card != null) {
            removeMOListener(card);
            removeMOListener(sysTftp);
            for (MDevSysProvision prov : card.getSysProvision()) {
                removeMOListener(prov);
                restoreUI.removeMOListener(prov);
            }
            removeMOListener(card.getParent());
        }
        restoreUI.removeMOListener(card);
        restoreUI.removeMOListener(sysTftp);
        restoreUI.removeMOListener(card.getParent());
    }

    private void assembleSysProv(MDevSysProvision sysProv, String configName, int SelectRows) {
        if (sysProv == null)
            return;
        // The physical index is the SNMP index of the card in that row, not the row number.
        sysProv.setProvCardPhyIndex(getPhysicialIndex(SelectRows));
        // The entry is set to the backup action with the chosen file and enabled, which the result
        // column later tests for action 1.
        sysProv.setProvAction(MDevSysProvision.ProvisionActionBackup);
        sysProv.setProvConfigFile(configName);
        sysProv.setProvEntryStatus(MDevSysProvision.ProvisionEntryStatusEnabled);
    }

    private Integer getPhysicialIndex(int selectedIndex) {
        // Integer.parseInt throws NumberFormatException if the card's SNMP index is not plain
        // digits.
        return Integer.parseInt(allCards.get(selectedIndex).getSnmpIndex());
    }

    @Override
    public void updateUIValues() {
        // allCards must be rebuilt before updateModel, because the model derives its rows and
        // default file names from it.
        if (card != null) {
            Collection<MDevSysProvision> sysProv = card.getSysProvision();
            updateAllCardsAttached();
            if (sysProv != null) {
                tableModel.updateModel();
                tableModel.fireTableDataChanged();
                Dimension vps = sysProvTable.getPreferredScrollableViewportSize();
                vps.height = sysProvTable.getRowHeight() * allCards.size();
                sysProvTable.setPreferredScrollableViewportSize(vps);
            }
        }
        if (sysTftp != null) {
            if (sysTftp.getRemoteIPAddr() != null) {
                updateTftpServerAddress(sysTftp);
            }
            if (sysTftp.getOperationStatus() != null) {
                // Shows the name of the device's TFTP operation status, converted from its integer
                // code.
                _tftpStatus.setText(TftpOperationStatus.fromInteger(sysTftp.getOperationStatus()).toString());
            }
        }
        // Clears the inherited change flag, since the fields now match the device.
        uiChanged = false;
    }

    private void updateTftpServerAddress(MDevSysTftp sysTftp) {
        if (sysTftp == null || sysTftp.getRemoteIPAddrType() == null)
            return;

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
     * Also refreshes the restore tab, which updateUIValues alone leaves untouched.
     */
    public void updateUIValuesAll() {
        updateUIValues();
        restoreUI.updateUIValuesAll();
    }

    @Override
    public void onEvent(MOEvent event) {
        // Refreshes on the event thread because MO events may arrive on other threads.
        if (event.getId() == MOEvent.EventAttributeChanged || event.getId() == MOEvent.EventChildAdded || event.getId() == MOEvent.EventChildRemoved) {
            EventQueue.invokeLater(new Runnable() {
                @Override
                public void run() {
                    // This is the table's row selection, not the tick boxes; with a row selected,
                    // the user is asked before the table is rebuilt and loses edits and ticks.
                    int selectedRow = sysProvTable.getSelectedRow();
                    if (selectedRow >= 0) {
                        if (UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION) {
                            updateUIValues();
                        }
                    } else {
                        updateUIValues();
                    }
                }
            });
        }
        // Provision entries added or removed later are attached or detached here, so listeners
        // follow the card's current entries.
        if (event.getChild() instanceof MDevSysProvision) {
            if (event.getId() == MOEvent.EventChildRemoved) {
                removeMOListener((MDevSysProvision) event.getChild());
            }
            if (event.getId() == MOEvent.EventChildAdded) {
                addMOListener((MDevSysProvision) event.getChild());
            }
        }
    }

    /**
     * Five columns over allCards: a tick box, a 1-based row number, a slot label, an editable
     * config file name and the backup result. Only columns 0 and 3 can be edited.
     */
    protected class ProTableModel extends AbstractTableModel {

        final String[] colunmNames = {"Select", "Index", Utils.getResourceString("GUI_ION_PROVISION_PHY_IDX"),
                Utils.getResourceString("GUI_ION_PROVISION_CONFIG_FILE"),
                Utils.getResourceString("GUI_ION_PROVISION_RESULT")};
        private List<MDevSysProvision> provisions = new LinkedList<>();

        public ProTableModel() {
            updateModel();
        }

        /**
         * Builds a default name "1-<slot>-<name>.config". If the name contains "REM:", that text
         * is replaced with the level reported by the parser plus "-", so slot 3, level 2 and name
         * "REM:ABC" give "1-3-2-ABC.config".
         */
        public void updateModel() {
            configFileData.clear();
            selectedRows.clear();
            provisions.clear();
            for (IonMCard card : allCards) {
                IonPhysicalIndexParser parser = new IonPhysicalIndexParser(card.getSnmpIndex());
                int level = parser.getLevel();
                parser.getSlotId();
                if (card.getName().contains("REM:")) {
                    configFileData.add("1-" + card.getSlotIndex() + "-"
                            + card.getName().replace("REM:", String.valueOf(level) + "-") + ".config");
                } else {
                    configFileData.add("1-" + card.getSlotIndex() + "-" + card.getName() + ".config");
                }
                selectedRows.add(Boolean.FALSE);
            }
            // Provision entries are copied in the card's own order, separate from the row order of
            // allCards.
            for (MDevSysProvision prov : card.getSysProvision()) {
                provisions.add(prov);
            }
        }

        /**
         * Keeps the given list instead of copying it, and leaves configFileData and selectedRows
         * as they are.
         */
        public ProTableModel(List<MDevSysProvision> provisions) {

            if (provisions != null) {
                this.provisions = provisions;
            }
        }

        @Override
        public String getColumnName(int column) {
            if (column >= 0 && column < getColumnCount()) {
                return colunmNames[column];
            }
            return super.getColumnName(column);
        }

        @Override
        public int getColumnCount() {
            return colunmNames.length;
        }

        @Override
        public int getRowCount() {
            return allCards.size();
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return columnIndex == 0 || columnIndex == 3;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            if (rowIndex < 0 || rowIndex >= allCards.size())
                return null;
            // Finds the provision entry whose card physical index matches the row card's SNMP
            // index; when several match, the last one wins.
            MDevSysProvision sysProvTable = null;
            for (MDevSysProvision prov : provisions) {
                if (prov.getProvCardPhyIndex().equals(allCards.get(rowIndex).getSnmpIndex())) {
                    sysProvTable = prov;
                }
            }
            IonPhysicalIndexParser parser = new IonPhysicalIndexParser(allCards.get(rowIndex).getSnmpIndex());
            int level = parser.getLevel();
            parser.getSlotId();
            switch (columnIndex) {
                case 0:
                    return selectedRows.get(rowIndex);
                case 1:
                    return rowIndex + 1;
                case 2:
                    // Cards deeper than level 1 get their level in the label, e.g. slot 4, level 2
                    // shows "[4:L2]" before the name.
                    if (level > 1)
                        return "[" + allCards.get(rowIndex).getSlotIndex() + ":L" + level + "]"
                                + allCards.get(rowIndex).getName();
                    return "[" + allCards.get(rowIndex).getSlotIndex() + "]" + allCards.get(rowIndex).getName();
                case 3:
                    // A non-empty file name from the device takes priority over the default or
                    // user-edited name.
                    if ((sysProvTable != null) && (sysProvTable.getProvConfigFile() != null)
                            && (sysProvTable.getProvConfigFile().length() > 0)) {
                        return sysProvTable.getProvConfigFile();
                    } else {
                        return configFileData.get(rowIndex);
                    }

                case 4:
                    // Unlike column 3, this reads the provision entry at the row's position. The
                    // result shows only for a backup action (1) on physical indexes other than 0
                    // and 1; otherwise a blank is shown.
                    if ((provisions.get(rowIndex).getProvCardPhyIndex() != 0)
                            && (provisions.get(rowIndex).getProvCardPhyIndex() != 1)
                            && (provisions.get(rowIndex).getProvAction() == 1)) {
                        return getProvResult(provisions.get(rowIndex).getProvResult());
                    } else {
                        return " ";
                    }

                default:
                    return null;
            }

        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            // Declaring Boolean makes JTable draw and edit column 0 as a check box.
            if (columnIndex == 0) {
                return Boolean.class;
            }
            return super.getColumnClass(columnIndex);
        }

        private MDevSysProvision getSysProvision(int index) {
            if (provisions == null) {
                return null;
            }
            if (index >= 0 && index < provisions.size()) {
                return provisions.get(index);
            }
            return null;
        }

        @Override
        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
            // The tick box toggles the stored flag instead of storing aValue.
            if (columnIndex == 0) {
                selectedRows.set(rowIndex, !selectedRows.get(rowIndex));
            } else if (columnIndex == 3) {
                // Storing the edited name in configFileData is what makes backup and download use
                // it.
                configFileData.set(rowIndex, (String) aValue);
            }
            fireTableCellUpdated(rowIndex, columnIndex);
        }

    }

    /**
     * Maps result codes 0, 1 and 2 to text; any other code gives null.
     */
    private String getProvResult(Integer provResult) {
        switch (provResult) {
            case 0:
                return "ongoing";
            case 1:
                return "success";
            case 2:
                return "fail";
        }
        return null;
    }

    @Override
    protected boolean checkValues() {

        // Checks the address field before values are applied; on failure it shows a dialog, moves
        // focus to the field and returns false.
        if (!UIUtils.isValidIPAddress(this, _provTftpAddr.getText(), TFTP_SERVER_URL)) {
            UIUtils.showInvalidValueDialog(this,
                    Utils.getResourceString("GUI_ION_CPSMM200_TFTP_INVALID_ADDRESS"));
            _provTftpAddr.requestFocusInWindow();
            return false;
        }

        return true;
    }

}
