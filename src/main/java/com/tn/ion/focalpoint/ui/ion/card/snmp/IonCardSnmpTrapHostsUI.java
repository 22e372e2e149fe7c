/*
 * Shows and edits a device's SNMP notification receivers, each stored as three rows (target
 * address, target params and notify) that share one SNMP index encoded from a short name.
 * fetchValues reads all three tables into trapHostMap, keyed by the decoded name, and
 * updateUIValues turns that map into table rows whose hidden first column holds the TrapHostInfo
 * itself. Selecting a row copies its values into the input fields. Add runs checkValuesToAdd,
 * which reads the device, enforces the limit and stores a free name in nextFreeName, and then add
 * creates the three rows under that name. Delete destroys the rows of the selected entry, and both
 * actions end by calling fetchValues, with selectedName carrying the row to select again.
 */
package com.tn.ion.focalpoint.ui.ion.card.snmp;

import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.enums.snmp.SecurityLevelEnum;
import com.tn.refactoring.enums.snmp.SnmpVersionEnum;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.refactoring.ui.utils.JTableUtil;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.ui.text.TnIntField;
import com.tn.trapmanager.common.utils.IPUtil;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class IonCardSnmpTrapHostsUI extends IonCardSnmpAbstractUI {

    private static final long serialVersionUID = -2887707661195479697L;

    // private class variables

    // included unseen {0} column, which is the TrapHostInfo object
    private String HIDDEN_COL_NAME = "TrapHostInfo";
    /**
     * Labels shown in the Trap/Inform combo; add and updateUIValues compare against ITEM_INFORM to
     * choose notify type 2 over 1.
     */
    private final String ITEM_TRAP = "Trap";
    private final String ITEM_INFORM = "Inform";

    /**
     * Column 0 of the model keeps the TrapHostInfo object for the row, and the other eight columns
     * follow the order in which updateUIValues adds row values.
     */
    private final String[] columnNames = { HIDDEN_COL_NAME, "Trap Version", "IP", "Port", "Community/Security Name",
            "Security Level", "Trap/Inform", "Timeout (centisecond)", "Retry Times" };

    /**
     * Pool of the six receiver names; its size matches the six-host limit checked in
     * checkValuesToAdd, and the first name not yet used on the device becomes nextFreeName.
     */
    private final String[] TOTAL_INDEX = { "internal0", "internal1", "internal2", "internal3", "internal4", "internal5" };

    private CustomedTableModel tableModule;
    private JTable table;

    private TnComboBox<SnmpVersionEnum> cmbTrapVersion;
    private TnIPField tfIP;
    private TnIntField tfPort;
    private JTextField tfSecurityName;
    private TnComboBox<SecurityLevelEnum> cmbSecurityLevel;
    private TnComboBox<String> cmbTrapInform;

    private TnIntField tfTimeout;
    private TnIntField tfRetry;

    /**
     * A TreeMap keyed by decoded name, so updateUIValues lists hosts in name order (internal0
     * before internal1); fetchValues fills it and updateUIValues reads it.
     */
    private final Map<String, TrapHostInfo> trapHostMap = new TreeMap<String, TrapHostInfo>();
    /**
     * Name of the row to select again after the table is rebuilt; fetchValues resets it to null
     * and add sets it afterwards to the new entry's name.
     */
    private String selectedName = null;
    /**
     * Written only by checkValuesToAdd and read by add, so add is valid only right after a
     * successful check in the same Add click.
     */
    private String nextFreeName;

    public IonCardSnmpTrapHostsUI(MOCard cardMO) {
        super(cardMO);
        initComponents();
    }

    /**
     * The whole tab is a single main panel laid out left-aligned.
     */
    private void initComponents() {

        setLayout(new FlowLayout(FlowLayout.LEADING));

        add(getMainPanel());
    }

    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        JPanel panTraps = new JPanel();
        panTraps.setLayout(new BoxLayout(panTraps, BoxLayout.Y_AXIS));
        panTraps.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // The model holds every column, including the hidden object column, and the JTable shows
        // all columns except that one.
        tableModule = new CustomedTableModel(columnNames, 0);
        table = new JTable(tableModule);
        table.getTableHeader().setReorderingAllowed(false);
        table.setDragEnabled(false);
        // With single selection and no row sorter, view row indices equal model row indices, so
        // getSelectedRow can index tableModule directly.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.clearSelection();

        Dimension vps = table.getPreferredScrollableViewportSize();
        // Sizes the scroll viewport to show nine rows at a fixed 600-pixel width.
        vps.height = table.getRowHeight() * 9;
        vps.width = 600;
        table.setPreferredScrollableViewportSize(vps);

        // hide the {0} column
        table.removeColumn(table.getColumn(HIDDEN_COL_NAME));

        JTableUtil.resetTableColumnsToPreferredWidth(table);

        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Skips intermediate events while the selection is still changing, so
                // tableSelected runs once per finished selection.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                tableSelected();
            }
        });
        JScrollPane scrollPanel = new JScrollPane(table);
        panTraps.add(scrollPanel);

        JPanel panInput = Utils.createFixedHeightJPanel();
        panInput.setLayout(new BoxLayout(panInput, BoxLayout.Y_AXIS));
        panInput.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        JPanel panRow1 = new JPanel();
        panRow1.setLayout(new FlowLayout(FlowLayout.LEADING));

        // The version combo starts on V1, so the security level and Trap/Inform combos below start
        // with the single choices V1 allows.
        JPanel panTrapVer = new BorderedPanel("Trap Version");
        cmbTrapVersion = new TnComboBox<SnmpVersionEnum>();
        cmbTrapVersion.addItem(SnmpVersionEnum.V1);
        cmbTrapVersion.addItem(SnmpVersionEnum.V2_C);
        // Only users on SNMPv3 can pick V3 here.
        if(this.usingSnmpV3){
            cmbTrapVersion.addItem(SnmpVersionEnum.V3);}
        cmbTrapVersion.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent ie) {
                // ITEM_STATE_CHANGED is the id of every ItemEvent, so this passes both the
                // deselect and the select event of one change, and the handler rebuilds the
                // dependent combos each time.
                if (ItemEvent.ITEM_STATE_CHANGED != ie.getID()) {
                    return;
                }
                itemStateChanged_cmbTrapVersion();
            }
        });
        panTrapVer.add(cmbTrapVersion);
        panRow1.add(panTrapVer);

        JPanel panIP = new BorderedPanel("IP");
        tfIP = new TnIPField();
        tfIP.setSupportDNS(false);
        panIP.add(tfIP);
        panRow1.add(panIP);

        JPanel panPort = new BorderedPanel("Port");
        tfPort = new TnIntField();
        // Port range 1 to 65535, checked later by isInputValid in checkValuesToAdd.
        tfPort.setMin(1);
        tfPort.setMax(65535);
        panPort.add(tfPort);
        panRow1.add(panPort);

        panInput.add(panRow1);

        JPanel panRow2 = new JPanel();
        panRow2.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel panSecurityName = new BorderedPanel("Community/Security Name");
        tfSecurityName = new JTextField(15);
        panSecurityName.add(tfSecurityName);
        panRow2.add(panSecurityName);

        JPanel panSecurityLevel = new BorderedPanel("Security Level");
        cmbSecurityLevel = new TnComboBox<SecurityLevelEnum>();
        cmbSecurityLevel.addItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
        panSecurityLevel.add(cmbSecurityLevel);
        // The security level combo is built for every user but shown only for SNMPv3; without it
        // add still reads its single NO_AUTH_NO_PRIV entry.
        if(this.usingSnmpV3){
            panRow2.add(panSecurityLevel);}

        panInput.add(panRow2);

        JPanel panRow3 = new JPanel();
        panRow3.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel panTrapInform = new BorderedPanel("Trap/Inform");
        cmbTrapInform = new TnComboBox<String>();
        cmbTrapInform.addItem(ITEM_TRAP);
        cmbTrapInform.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {
                if (ItemEvent.ITEM_STATE_CHANGED != ie.getID()) {
                    return;
                }
                // Enables and fills timeout and retry only when Inform is chosen.
                itemStateChanged_cmbTrapInform();
            }
        });

        panTrapInform.add(cmbTrapInform);
        panRow3.add(panTrapInform);

        JPanel panTimeout = new BorderedPanel("Timeout (centisecond)");
        tfTimeout = new TnIntField();
        // Timeout and retry stay empty and disabled until Inform is selected, because add sends
        // them only for informs.
        tfTimeout.setText("");
        tfTimeout.setMin(0);
        tfTimeout.setEnabled(false);
        panTimeout.add(tfTimeout);
        panRow3.add(panTimeout);

        JPanel panRetry = new BorderedPanel("Retry Times");
        tfRetry = new TnIntField();
        tfRetry.setText("");
        tfRetry.setMin(0);
        tfRetry.setEnabled(false);
        panRetry.add(tfRetry);
        panRow3.add(panRetry);

        panInput.add(panRow3);

        JPanel panBtn = Utils.createFixedHeightJPanel();
        panBtn.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 5));
        JButton btnAdd = new JButton("Add");
        btnAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                // Validation reads the device and may show dialogs, and the slow SNMP work runs
                // only after it passes.
                if (!checkValuesToAdd()) {
                    return;
                }

                // Passes the name of the annotated add method to the inherited runner.
                executeLongTimeAction("add");
            }
        });

        JButton btnDelete = new JButton("Delete");
        btnDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                if (!checkValuesToDelete()) {
                    return;
                }

                executeLongTimeAction("delete");
            }
        });

        // btnRefresh and btnHelp are taken from the superclass.
        panBtn.add(btnRefresh);
        panBtn.add(btnAdd);
        panBtn.add(btnDelete);
        panBtn.add(btnHelp);

        mainPanel.add(panTraps);
        mainPanel.add(panInput);
        mainPanel.add(panBtn);

        return mainPanel;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (visible) {
            this.refresh();
        }
    }

    @Override
    public void refresh() {
        this.executeLongTimeAction("fetchValues");
    }

    /**
     * Rebuilds the Trap/Inform and security level choices for the chosen version: V1 allows only
     * Trap with NO_AUTH_NO_PRIV, V2c adds Inform, and V3 adds Inform and both authenticated
     * levels. Removing and adding items fires the Trap/Inform listener, and the explicit resets at
     * the end leave timeout and retry empty and disabled whatever that listener did.
     */
    private void itemStateChanged_cmbTrapVersion() {
        SnmpVersionEnum trapVer = (SnmpVersionEnum) cmbTrapVersion.getSelectedItem();
        cmbTrapInform.removeAllItems();
        cmbSecurityLevel.removeAllItems();
        if (SnmpVersionEnum.V1.equals(trapVer)) {
            cmbTrapInform.addItem(ITEM_TRAP);
            cmbSecurityLevel.addItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
        } else if (SnmpVersionEnum.V2_C.equals(trapVer)) {
            cmbTrapInform.addItem(ITEM_TRAP);
            cmbTrapInform.addItem(ITEM_INFORM);
            cmbSecurityLevel.addItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
        } else if (SnmpVersionEnum.V3.equals(trapVer)) {
            cmbTrapInform.addItem(ITEM_TRAP);
            cmbTrapInform.addItem(ITEM_INFORM);
            cmbSecurityLevel.addItem(SecurityLevelEnum.NO_AUTH_NO_PRIV);
            cmbSecurityLevel.addItem(SecurityLevelEnum.AUTH_NO_PRIV);
            cmbSecurityLevel.addItem(SecurityLevelEnum.AUTH_PRIV);
        }
        // Trap is present in every branch, so this selection always succeeds.
        cmbTrapInform.setSelectedItem(ITEM_TRAP);
        tfTimeout.setText("");
        tfTimeout.setEnabled(false);
        tfRetry.setText("");
        tfRetry.setEnabled(false);
    }

    /**
     * Choosing Inform prefills the defaults 1500 centiseconds and 3 retries, and choosing Trap
     * clears and disables both fields.
     */
    private void itemStateChanged_cmbTrapInform() {
        boolean informSelected = ITEM_INFORM.equalsIgnoreCase((String) cmbTrapInform.getSelectedItem());
        tfTimeout.setEnabled(informSelected);
        tfTimeout.setText(informSelected ? "1500" : "");
        tfRetry.setEnabled(informSelected);
        tfRetry.setText(informSelected ? "3" : "");
    }

    /**
     * Returns true only when a row is selected, a non-SNMPv3 user is not trying to remove an
     * SNMPv3 host, and the user answers Yes.
     */
    private boolean checkValuesToDelete() {
        int selectedRow = table.getSelectedRow();
        if (selectedRow == -1) {
            JOptionPane
                    .showMessageDialog(SwingUtilities.getWindowAncestor(this), "Please select an entry in the table.",
                            Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
            return false;
        }

        // Model column 0 holds the TrapHostInfo placed there by updateUIValues.
        TrapHostInfo selectedInfo = (TrapHostInfo) tableModule.getValueAt(selectedRow, 0);

        // check if the trap host is a SNMPv3 host
        if (selectedInfo != null && !this.usingSnmpV3 && SnmpVersionEnum.V3.equals(selectedInfo.securityModel)) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "The selected trap host is of SNMPv3. It can not be deleted by an SNMPv2 user.", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }

        // showConfirmDialog returns 0 for Yes, so any other answer, including closing the dialog,
        // cancels.
        if (0 != JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this),
                "Are you sure to delete the selected entry?", "Warning", JOptionPane.YES_NO_OPTION)) {
            return false;
        }
        return true;
    }

    @LongTimeAction(timeoutSeconds = 30)
    protected void delete() {
        int selectedRow = table.getSelectedRow();
        if (selectedRow == -1) {
            return;
        }

        TrapHostInfo selectedInfo = (TrapHostInfo) tableModule.getValueAt(selectedRow, 0);

        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        try {
            // All three tables are addressed with the same snmpIndex, which is the raw index
            // fetchValues read from the notify table.
            snmpexe.setTableCell(MibTableDef.snmpTargetAddrRowStatus, new JavaValue(Integer.valueOf(6)),
                    selectedInfo.snmpIndex);
            snmpexe.setTableCell(MibTableDef.snmpTargetParamsRowStatus, new JavaValue(Integer.valueOf(6)),
                    selectedInfo.snmpIndex);
            snmpexe.setTableCell(MibTableDef.snmpNotifyRowStatus, new JavaValue(Integer.valueOf(6)),
                    selectedInfo.snmpIndex);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Delete the entry failed.",
                    Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.ERROR_MESSAGE);
            return;
        }

        this.selectedName = null;
        this.fetchValues();
    }

    /**
     * Checks the device before the input fields: it reads the TAddress column of the target
     * address table, rejects the add when six rows already exist or when a row has the same IP and
     * port, and stores the first unused name from TOTAL_INDEX in nextFreeName. Only after that
     * does it check the IP, port, name and, for informs, timeout and retry fields. Any failure
     * shows a dialog and returns false.
     */
    private boolean checkValuesToAdd() {
        // Cleared first so a failed check never leaves the name from an earlier attempt for add.
        this.nextFreeName = null;
        // check the validation of IP, Port, SecurityName, Timeout, Retry Times
        // check if there is already a same trap host existing

        // check if this table is full
        try {
            List<JavaValue> eachList;
            SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.snmpTargetAddrTAddress);
            Map<String, List<JavaValue>> map = snmpexe.getTableRows(tableColumns, null);
            // The count includes every row on the device, so SNMPv3 hosts hidden from an SNMPv2
            // user still use up slots.
            if (map != null && map.size() >= 6) {
                String message = "Adding failed. The maximum number of trap hosts is 6.";
                if (!this.usingSnmpV3) {
                    message += "\n(There might be some hidden trap hosts which are only visible for SNMPv3 users.)";
                }
                JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), message, "Error",
                        JOptionPane.ERROR_MESSAGE);
                return false;
            }
            // find the next free name of the internal0~internal5
            ArrayList<String> avaliableIndex = new ArrayList<String>();
            for (String each : TOTAL_INDEX) {
                avaliableIndex.add(each);
            }
            // Each existing row removes its decoded name from the free list; a row whose name is
            // not in TOTAL_INDEX frees nothing and takes nothing.
            for (String eachIndex : map.keySet()) {
                eachList = map.get(eachIndex);
                String name = decodeNameFromIndex(eachIndex);
                avaliableIndex.remove(name);

                // Column 0 is the only column requested, the TAddress bytes as text, which
                // extractIPInfoFromHexValue splits into IP text at [0] and port text at [1].
                String ip_port_hex_str = eachList.get(0).toString();

                String[] ip_port_info = extractIPInfoFromHexValue(ip_port_hex_str);

                // When both the input and the stored address are IPv6, both are rewritten to the
                // brief form so that different spellings of one address compare equal; this also
                // rewrites the IP field the user typed.
                if (IPUtil.isValidIPv6Text(this.tfIP.getText().trim()) && ip_port_info[0].indexOf(":") >= 0) {
                    // normalize the IPv6 text to brief form
                    ip_port_info[0] = IPUtil.formatIPv6TextToBrief(ip_port_info[0]);
                    this.tfIP.setText(IPUtil.bytesIPv6ToText(this.tfIP.getIPBytes()));
                }

                // IP and port are compared as trimmed text, so a match needs both strings to be
                // equal.
                if (ip_port_info[0].equals(this.tfIP.getText().trim())
                        && ip_port_info[1].equals(this.tfPort.getText().trim())) {
                    JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                            "There is already a same host with the input IP and Port!", "Error",
                            JOptionPane.ERROR_MESSAGE);
                    return false;
                }
            }
            // The six-row check above usually leaves a name free, but rows that use other names
            // can still fill all six names, which this catches.
            this.nextFreeName = (avaliableIndex.size() > 0) ? avaliableIndex.get(0) : null;
            if (this.nextFreeName == null) {
                JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "No available free index!",
                        "Error", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "Reading the trap hosts from the device failed.", "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }

        // check IP validation
        byte[] ipBytes = tfIP.getIPBytes();
        // A null or empty byte array from the field means the text did not parse as an IP address.
        if (ipBytes == null || ipBytes.length == 0) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The IP is invalid.", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // check port value validation
        if (!tfPort.isInputValid()) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The Port is invalid.", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // check Community/Security Name
        String securityName = tfSecurityName.getText().trim();
        // Only an empty name is rejected; its content is not otherwise checked.
        if (securityName.length() == 0) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "The Community/Security Name is empty.", "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // check Timeout value validation
        if (tfTimeout.isEnabled() && tfTimeout.isEditable() && !tfTimeout.isInputValid()) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The Timeout is invalid.", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }
        // check Retry value times validation
        if (tfRetry.isEnabled() && tfRetry.isEditable() && !tfRetry.isInputValid()) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The Retry Times is invalid.", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }

        return true;
    }

    @LongTimeAction(timeoutSeconds = 30)
    protected void add() {

        byte[] trapHostIPBytes = tfIP.getIPBytes();
        int trapHostPort = Integer.parseInt(tfPort.getText().trim());
        String securityName = tfSecurityName.getText().trim();
        SnmpVersionEnum trapVersion = (SnmpVersionEnum) cmbTrapVersion.getSelectedItem();
        SecurityLevelEnum securityLevel = (SecurityLevelEnum) cmbSecurityLevel.getSelectedItem();
        boolean isInform = ITEM_INFORM.equalsIgnoreCase((String) cmbTrapInform.getSelectedItem());
        // Timeout and retry are read only for informs, and the address row gets those columns only
        // then.
        String timeStr = isInform ? tfTimeout.getText().trim() : null;
        String retryStr = isInform ? tfRetry.getText().trim() : null;

        // fill table snmpTargetAddrTable with givenValues
        // 5. first create
        String newIndex = encodeNameToIndex(nextFreeName);
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        List<MibDef> tableColumns = new ArrayList<MibDef>();
        List<Object> valueList = new ArrayList<Object>();
        try {
            tableColumns.clear();
            valueList.clear();
            // Creating the row empty first lets the following row write set all its columns in one
            // request before it becomes active.
            snmpexe.setTableCell(MibTableDef.snmpTargetAddrRowStatus, 5, newIndex);

            tableColumns.add(MibTableDef.snmpTargetAddrTDomain);
            // The transport domain OID is chosen by whether the IP text is valid IPv6 text.
            valueList.add(IPUtil.isValidIPv6Text(this.tfIP.getText()) ? "1.3.6.1.2.1.100.1.2" : "1.3.6.1.6.1.1");

            // the value of snmpTargetAddrTAddress holds the trap host IP and port
            tableColumns.add(MibTableDef.snmpTargetAddrTAddress);
            // The address column packs the IP bytes and the port into one value.
            byte[] ipportbytes = combineIPInfoToHexValue(trapHostIPBytes, trapHostPort);
            valueList.add(new JavaValue(ipportbytes));

            if (isInform) {
                tableColumns.add(MibTableDef.snmpTargetAddrTimeout);
                valueList.add(timeStr);
                tableColumns.add(MibTableDef.snmpTargetAddrRetryCount);
                valueList.add(retryStr);
            }
            // Tag list and params name both equal the receiver name, which links this row to the
            // notify row's tag and to the params row created next under the same name.
            tableColumns.add(MibTableDef.snmpTargetAddrTagList);
            valueList.add(nextFreeName);
            tableColumns.add(MibTableDef.snmpTargetAddrParams);
            valueList.add(nextFreeName);

            tableColumns.add(MibTableDef.snmpTargetAddrRowStatus);
            valueList.add(1);
            snmpexe.setTableRow(tableColumns, valueList, newIndex);
        } catch (Exception e) {
            e.printStackTrace();
            // cancel create
            try {
                snmpexe.setTableCell(MibTableDef.snmpTargetAddrRowStatus, 6, newIndex);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Add the new entry failed!", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Each of the three tables is created on its own. A failure here destroys the params row
        // and the address row created above.
        try {
            tableColumns.clear();
            valueList.clear();
            // 5. first create
            snmpexe.setTableCell(MibTableDef.snmpTargetParamsRowStatus, 5, newIndex);

            tableColumns.add(MibTableDef.snmpTargetParamsMPModel);
            // Maps the version value to the message processing model: 1 becomes 0, 2 becomes 1, 3
            // stays 3, and any other value is passed unchanged. The security model column gets the
            // raw version value.
            valueList.add(trapVersion.getValue() == 1 ? 0 : trapVersion.getValue() == 2 ? 1 : trapVersion
                            .getValue() == 3 ? 3 : trapVersion.getValue());
            tableColumns.add(MibTableDef.snmpTargetParamsSecurityModel);
            valueList.add(trapVersion.getValue());
            tableColumns.add(MibTableDef.snmpTargetParamsSecurityName);
            valueList.add(securityName);
            tableColumns.add(MibTableDef.snmpTargetParamsSecurityLevel);
            valueList.add(securityLevel.getValue());

            tableColumns.add(MibTableDef.snmpTargetParamsRowStatus);
            valueList.add(1);
            snmpexe.setTableRow(tableColumns, valueList, newIndex);
        } catch (Exception e) {
            e.printStackTrace();
            // cancel create
            try {
                snmpexe.setTableCell(MibTableDef.snmpTargetParamsRowStatus, 6, newIndex);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                snmpexe.setTableCell(MibTableDef.snmpTargetAddrRowStatus, 6, newIndex);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Add the new entry failed!", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }

        try {
            tableColumns.clear();
            valueList.clear();
            // 5. first create
            snmpexe.setTableCell(MibTableDef.snmpNotifyRowStatus, 5, newIndex);

            tableColumns.add(MibTableDef.snmpNotifyTag);
            valueList.add(nextFreeName);
            tableColumns.add(MibTableDef.snmpNotifyType);
            // Notify type 2 marks an inform and 1 a trap, the same values fetchValues and
            // updateUIValues read back.
            valueList.add(isInform ? 2 : 1);

            tableColumns.add(MibTableDef.snmpNotifyRowStatus);
            valueList.add(1);
            snmpexe.setTableRow(tableColumns, valueList, newIndex);
        } catch (Exception e) {
            e.printStackTrace();
            // cancel create
            try {
                snmpexe.setTableCell(MibTableDef.snmpNotifyRowStatus, 6, newIndex);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                snmpexe.setTableCell(MibTableDef.snmpTargetParamsRowStatus, 6, newIndex);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                snmpexe.setTableCell(MibTableDef.snmpTargetAddrRowStatus, 6, newIndex);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Add the new entry failed!", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }

        // refresh the snmp values for this tab
        this.fetchValues();

        // Set after fetchValues, which resets selectedName to null, so that the next
        // updateUIValues selects the new row.
        this.selectedName = nextFreeName;
    }

    /**
     * Resets the inputs and empties the table so that updateUIValues can rebuild it from
     * trapHostMap.
     */
    private void clearUIValues() {
        tfIP.setText("");
        tfPort.setText("");
        tfSecurityName.setText("");
        tfTimeout.setText("");
        tfRetry.setText("");

        // Selecting index 0 in the version combo can fire its listener, which rebuilds the other
        // two combos with V1's choices.
        cmbSecurityLevel.setSelectedIndex(0);
        cmbTrapInform.setSelectedIndex(0);
        cmbTrapVersion.setSelectedIndex(0);

        // Rows are removed from the front until none are left, and each removal shifts the rest
        // up.
        while (tableModule.getRowCount() > 0) {
            tableModule.removeRow(0);
        }
        table.clearSelection();
    }

    /**
     * Always passes; the Add and Delete paths do their own checks in checkValuesToAdd and
     * checkValuesToDelete.
     */
    protected boolean checkValues() {
        return true;
    }

    /**
     * Copies the selected host into the input fields, and leaves the fields unchanged when nothing
     * is selected.
     */
    private void tableSelected() {
        int selectedRow = table.getSelectedRow();
        if (selectedRow == -1) {
            return;
        }

        // get the trap host info from selected row
        TrapHostInfo trapHostInfo = (TrapHostInfo) tableModule.getValueAt(selectedRow, 0);

        // fill the UI input
        boolean isInform = (trapHostInfo.notifyType == 2);
        // IPv6 addresses are shown in brief form, the same form updateUIValues puts in the table.
        String formattedIPText = IPUtil.isValidIPv6Text(trapHostInfo.trapHostIP) ? IPUtil
                .formatIPv6TextToBrief(trapHostInfo.trapHostIP) : trapHostInfo.trapHostIP;
        tfIP.setText(formattedIPText);
        tfPort.setText(String.valueOf(trapHostInfo.trapHostPort));
        tfSecurityName.setText(trapHostInfo.securityName);
        if (trapHostInfo.securityModel != null) {
            // The version must be set before security level and Trap/Inform, because changing it
            // fires a listener that rebuilds and resets those two combos.
            cmbTrapVersion.setSelectedItem(trapHostInfo.securityModel);
        }
        if (trapHostInfo.securityLevel != null) {
            cmbSecurityLevel.setSelectedItem(trapHostInfo.securityLevel);
        }

        // Index 1 is Inform and exists only after V2c or V3 has filled the combo; selecting it
        // fires the listener that writes the 1500 and 3 defaults, which the lines below then
        // replace with the stored values.
        cmbTrapInform.setSelectedIndex(isInform ? 1 : 0);
        tfTimeout.setEnabled(isInform);
        tfTimeout.setText(isInform ? String.valueOf(trapHostInfo.timeout) : "");
        tfRetry.setText(isInform ? String.valueOf(trapHostInfo.retryCount) : "");
        tfRetry.setEnabled(isInform);
    }

    @Override
    @LongTimeAction(timeoutSeconds = 30)
    protected void fetchValues() {
        // Clears selectedName, so callers that want a row selected afterwards must set it after
        // this call, as add does.
        this.selectedName = null;
        trapHostMap.clear();
        table.clearSelection();
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        try {
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.snmpNotifyTag);
            tableColumns.add(MibTableDef.snmpNotifyType);
            Map<String, List<JavaValue>> notifymap = snmpexe.getTableRows(tableColumns, null);
            List<JavaValue> rowList;
            // Column order in each row list follows tableColumns: tag at 0 and type at 1.
            for (String eachIndex : notifymap.keySet()) {
                rowList = notifymap.get(eachIndex);
                String name = decodeNameFromIndex(eachIndex);
                String tagStr = rowList.get(0).toString();
                String typeStr = rowList.get(1).toString();
                TrapHostInfo hostInfo = new TrapHostInfo(name);
                hostInfo.snmpIndex = eachIndex;
                hostInfo.notifyTag = tagStr;
                // An unparsable type leaves notifyType at 0, which is then shown as a trap.
                try {
                    hostInfo.notifyType = Integer.parseInt(typeStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                this.trapHostMap.put(name, hostInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.snmpTargetParamsMPModel);
            tableColumns.add(MibTableDef.snmpTargetParamsSecurityModel);
            tableColumns.add(MibTableDef.snmpTargetParamsSecurityName);
            tableColumns.add(MibTableDef.snmpTargetParamsSecurityLevel);

            Map<String, List<JavaValue>> paramsmap = snmpexe.getTableRows(tableColumns, null);
            List<JavaValue> rowList;
            for (String eachIndex : paramsmap.keySet()) {
                rowList = paramsmap.get(eachIndex);
                String name = decodeNameFromIndex(eachIndex);
                TrapHostInfo hostInfo = this.trapHostMap.get(name);
                if (hostInfo == null) {
                    continue;
                }
                String mpModelStr = rowList.get(0).toString();
                // Columns 1 and 3 are turned into enums by value; the enum lookups are what feed
                // the version and level columns of the table.
                SnmpVersionEnum securityModel = SnmpVersionEnum.getByValue(rowList.get(1).toInt());
                String securityName = rowList.get(2).toString();
                SecurityLevelEnum securityLevel = SecurityLevelEnum.getByValue(rowList.get(3).toInt());

                hostInfo.mpModel = Integer.parseInt(mpModelStr);
                hostInfo.securityLevel = securityLevel;
                hostInfo.securityName = securityName;
                hostInfo.securityModel = securityModel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.snmpTargetAddrTDomain);
            tableColumns.add(MibTableDef.snmpTargetAddrTAddress);
            tableColumns.add(MibTableDef.snmpTargetAddrTimeout);
            tableColumns.add(MibTableDef.snmpTargetAddrRetryCount);
            tableColumns.add(MibTableDef.snmpTargetAddrTagList);
            tableColumns.add(MibTableDef.snmpTargetAddrParams);

            Map<String, List<JavaValue>> paramsmap = snmpexe.getTableRows(tableColumns, null);
            List<JavaValue> rowList;
            for (String eachIndex : paramsmap.keySet()) {
                rowList = paramsmap.get(eachIndex);
                String name = decodeNameFromIndex(eachIndex);
                TrapHostInfo hostInfo = this.trapHostMap.get(name);
                if (hostInfo == null) {
                    continue;
                }

                String ip_port_hex_str = rowList.get(1).toString();
                String[] ip_port_info = extractIPInfoFromHexValue(ip_port_hex_str);

                // Timeout and retry are read for every host; updateUIValues shows them only for
                // informs.
                int timeout = Integer.parseInt(rowList.get(2).toString());
                int retry = Integer.parseInt(rowList.get(3).toString());

                hostInfo.timeout = timeout;
                hostInfo.retryCount = retry;

                hostInfo.trapHostIP = ip_port_info[0];
                // The port text from extractIPInfoFromHexValue must parse as an int, or the
                // exception ends this read for the remaining rows.
                hostInfo.trapHostPort = Integer.parseInt(ip_port_info[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateUIValues() {
        clearUIValues();

        for (String eachIndex : trapHostMap.keySet()) {
            TrapHostInfo trapHostInfo = trapHostMap.get(eachIndex);
            if (!this.usingSnmpV3 && SnmpVersionEnum.V3.equals(trapHostInfo.securityModel)) {
                // hide the SNMPv3 trap hosts from users without SNMPv3
                continue;
            }
            Vector<Object> rowVec = new Vector<Object>();
            // Goes into the hidden column 0, which tableSelected, checkValuesToDelete and
            // selectTableRow read back.
            rowVec.add(trapHostInfo);
            rowVec.add(trapHostInfo.securityModel);
            rowVec.add(IPUtil.isValidIPv6Text(trapHostInfo.trapHostIP) ? IPUtil
                    .formatIPv6TextToBrief(trapHostInfo.trapHostIP) : trapHostInfo.trapHostIP);
            rowVec.add(trapHostInfo.trapHostPort);
            rowVec.add(trapHostInfo.securityName);
            rowVec.add(trapHostInfo.securityLevel);

            // Timeout and retry cells hold empty strings for traps, so their column mixes Integer
            // and String values.
            boolean isInform = (trapHostInfo.notifyType == 2);
            rowVec.add(isInform ? ITEM_INFORM : ITEM_TRAP);
            rowVec.add(isInform ? trapHostInfo.timeout : "");
            rowVec.add(isInform ? trapHostInfo.retryCount : "");
            tableModule.addRow(rowVec);
        }

        JTableUtil.resetTableColumnsToPreferredWidth(table);
        // Selecting the row fires the selection listener, so tableSelected fills the input fields
        // with that host.
        if (this.selectedName != null) {
            this.selectTableRow(selectedName);
        }
    }

    /**
     * Finds the first row whose host name equals the given name and selects it; a missing name
     * leaves the selection empty, and any exception is only printed.
     */
    protected void selectTableRow(String selectedIndex) {
        try {
            if (selectedIndex == null) {
                return;
            }
            int count = tableModule.getRowCount();
            for (int i = 0; i < count; i++) {
                TrapHostInfo hostInfo = (TrapHostInfo) tableModule.getValueAt(i, 0);
                if (hostInfo == null) {
                    continue;
                }
                if (hostInfo.name.equals(selectedIndex)) {
                    table.setRowSelectionInterval(i, i);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each byte of the name into a decimal label joined with dots, giving an SNMP index;
     * "internal0" becomes "105.110.116.101.114.110.97.108.48". deleteCharAt(0) removes the dot
     * written before the first label.
     */
    private String encodeNameToIndex(String name) {
        byte[] nameBytes = name.getBytes();
        StringBuffer sb = new StringBuffer(128);
        for (int i = 0; i < nameBytes.length; i++) {
            sb.append(".").append(nameBytes[i]);
        }
        sb.deleteCharAt(0);
        return sb.toString();
    }

    /**
     * Reverses the encoding by turning each index value into one byte and building a string from
     * those bytes; values are masked to their low 8 bits, so 300 turns into 44.
     */
    private String decodeNameFromIndex(String index) {
        int[] values = SnmpConfigUtils.convertIndexToInts(index);
        byte[] nameBytes = new byte[values.length];
        for (int i = 0; i < nameBytes.length; i++) {
            nameBytes[i] = (byte) (values[i] & 0xff);
        }
        return new String(nameBytes);
    }

    // private class
    private class TrapHostInfo {
        /**
         * Decoded receiver name, the key in trapHostMap and the value selectTableRow matches.
         */
        private String name;

        private String notifyTag;
        /**
         * 2 means inform; any other value, including the default 0, is treated as a trap.
         */
        private int notifyType;

        /**
         * Raw dotted index from the notify table, used by delete to address all three tables.
         */
        private String snmpIndex;

        private String trapHostIP;
        private int trapHostPort;

        private int mpModel;

        private SnmpVersionEnum securityModel;
        private String securityName;
        private SecurityLevelEnum securityLevel;

        /**
         * Timeout in centiseconds and retry count, as read from the target address row.
         */
        private int timeout;
        private int retryCount;

        private TrapHostInfo(String name) {
            this.name = name;
        }

        /**
         * Shows the name, or an empty string when the name is null.
         */
        @Override
        public String toString() {
            return name == null ? "" : name;
        }
    }
}
