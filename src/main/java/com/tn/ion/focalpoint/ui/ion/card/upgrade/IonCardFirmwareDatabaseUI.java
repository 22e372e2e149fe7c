/*
 * Shows a card's firmware database entries in a read-only table and uploads a new database file to
 * the card over TFTP. Two forms share the card index and SNMP context. A PropertiesForm handles
 * the TFTP address, file name, status, result and reason values, and a TableForm fills the
 * three-column table. On Upload, the inputs are checked and no other TFTP operation may be in
 * progress; then one SNMP set writes the TFTP row. A background thread then polls the operation
 * status. When polling ends, it updates the Upload button and writes the file name and a command
 * to the firmware database entry. The constructor must build the components before the forms,
 * because the forms bind to the field and table model those components create.
 */
package com.tn.ion.focalpoint.ui.ion.card.upgrade;

import com.tn.ion.focalpoint.mo.tc.InetAddressType;
import com.tn.ion.focalpoint.mo.tc.TftpOperationStatus;
import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.form.TabelRowBuilder;
import com.tn.refactoring.form.TableForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOFeatureController;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.ui.text.TnTextField;
import com.tn.trapmanager.common.utils.IPUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

public class IonCardFirmwareDatabaseUI extends IonCardUpgradeAbstractUI {

    private static final long serialVersionUID = -7353187220421123315L;

    private TnIPField               tfTftpServerAddr;
    private TnTextField             tfUpgradeFirwareDBFileName        = new TnTextField();
    private TnTextField             tfUpgradeFirwareDBResult          = new TnTextField();
    private TnTextField             tfUpgradeFirwareDBResultReason    = new TnTextField();

    private JButton                 upLoadBtn;
    private JTable                  firmTable;
    private DefaultTableModel       tableModel;

    private TableForm               upgradeFirmwareTableForm;

    /**
     * Read once from the card's feature support, and assigned before initComponents because
     * getFirmwareDBUploadPanel passes it to the IP field.
     */
    private final boolean           SUPPORT_IPV6;

    private PropertiesForm             tftpUploadForm;

    public IonCardFirmwareDatabaseUI(MOCard cardMO) {
        super(cardMO);
        this.SUPPORT_IPV6 = MOFeatureController.isSupported_IPv6(cardMO);
        // The components must exist first: initForms binds tfTftpServerAddr and tableModel, which
        // stay null until this call creates them.
        initComponents();
        initForms();
    }

    protected void initComponents() {
        setLayout(new BorderLayout());
        this.add(getMainPanel(), BorderLayout.CENTER);
    }

    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        // Must run before getRefreshButtonPanel, which wraps firmTable in a scroll pane; otherwise
        // that panel would get a null table.
        initTable();
        mainPanel.add(getFirmwareDBUploadPanel());
        mainPanel.add(getUploadButtonPanel());
        mainPanel.add(getRefreshButtonPanel());
        mainPanel.add(Box.createVerticalGlue());
        return mainPanel;
    }

    private void initTable() {
        // No cell can be edited, so the table only shows what the table form loads from the
        // device.
        tableModel = new DefaultTableModel() {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        firmTable = new JTable(tableModel);

        final String[] colunmNames = { "Card Type", "Revision", "Firmware File Name" };
        tableModel.setColumnIdentifiers(colunmNames);
        Dimension vps = firmTable.getPreferredScrollableViewportSize();
        // The viewport is sized to eight rows; for example, a row height of 16 pixels gives 128
        // pixels, and the width is fixed at 840.
        vps.height = firmTable.getRowHeight() * 8;
        vps.width = 840;
        firmTable.setPreferredScrollableViewportSize(vps);
    }

    private JPanel getFirmwareDBUploadPanel() {
        JPanel tftpPanel = new BorderedPanel("TFTP Server Address");
        // Created here rather than at its declaration, so initForms can bind it only after this
        // method has run.
        tfTftpServerAddr = new TnIPField();
        tfTftpServerAddr.setSupportIPv6(SUPPORT_IPV6);
        tftpPanel.add(tfTftpServerAddr);

        JPanel filePanel = new BorderedPanel(Utils.getResourceString("GUI_ION_UPGRADE_FIRWAREDB_FILENAME"));
        filePanel.add(tfUpgradeFirwareDBFileName);

        JPanel resultPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_UPGRADE_FIRWAREDB_OPRESULT"));
        // The result and reason fields are display-only; their text comes from the device through
        // the form bindings.
        tfUpgradeFirwareDBResult.setEditable(false);
        resultPanel.add(tfUpgradeFirwareDBResult);

        JPanel reasonPanel = new BorderedPanel(Utils.getResourceString("GUI_ION_UPGRADE_FIRWAREDB_OPREASON"));
        tfUpgradeFirwareDBResultReason.setEditable(false);
        reasonPanel.add(tfUpgradeFirwareDBResultReason);

        JPanel uploadpanel = new BorderedPanel("Firmware Database Upload");
        uploadpanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        uploadpanel.add(tftpPanel); // IP:
        uploadpanel.add(filePanel); // FileName:
        uploadpanel.add(resultPanel); // Operation Result:
        uploadpanel.add(reasonPanel); // Operation Reason:
        uploadpanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        panel.add(uploadpanel);
        return panel;
    }

    private JPanel getUploadButtonPanel() {
        TnButtonPanel buttonPanel = new TnButtonPanel();
        upLoadBtn = new JButton("Upload");
        buttonPanel.add(upLoadBtn);
        // btnRefresh and btnHelp are inherited members placed beside Upload; the details panel
        // below adds its own Refresh and Help buttons as well.
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnHelp);
        upLoadBtn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                uploadFirmware();
            }
        });
        return buttonPanel;
    }

    private JPanel getRefreshButtonPanel() {
        JPanel firmwarePanel = new BorderedPanel("Firmware Database Details");
        firmwarePanel.setLayout(new BoxLayout(firmwarePanel, BoxLayout.Y_AXIS));
        JScrollPane thePanel = new JScrollPane(firmTable);
        firmwarePanel.add(thePanel);
        JButton refreshBtn = new JButton("Refresh");
        refreshBtn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                refresh();
            }
        });
        JButton helpBtn = new JButton("Help");
        TnButtonPanel firmButtonPanel = new TnButtonPanel();
        firmButtonPanel.add(refreshBtn);
        firmButtonPanel.add(helpBtn);
        helpBtn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Utils.startHelpViewer("IONMM.html#CARD-UPGRADE");
            }
        });
        firmwarePanel.add(firmButtonPanel);
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEFT));
        panel.add(firmwarePanel);
        return panel;
    }

    @Override
    protected void fetchValues() {

        // Reads the bound values from the agent into each form's cache; updateUIValues later reads
        // that cache without making new requests.
        tftpUploadForm.fetch();
        upgradeFirmwareTableForm.fetch();

    }

    @Override
    public void updateUIValues() {
        tftpUploadForm.updateUI();
        upgradeFirmwareTableForm.updateUI();
        // Set TFTP server address
        String context = this.getSnmpContext();
        String addrText = "";
        String resultReason = "";
        try {
            // Reads the address type and address from the cache filled by fetchValues, not from
            // the device.
            JavaValue jvAddrType = tftpUploadForm.getCachedValue(MibTableDef.tftpRemoteIPAddrType, this.cardIndex, context);
            JavaValue jvAddr = tftpUploadForm.getCachedValue(MibTableDef.tftpRemoteIPAddr, this.cardIndex, context);
            // If either cached value is missing, the address text stays empty.
            if (jvAddrType != null && jvAddr != null) {
                String addrTypeStr = jvAddrType.toString();
                String addrStr = jvAddr.toString();

                addrText = formatIPAddrText(addrTypeStr, addrStr);
            }

            // Get operation result
            JavaValue jvResultReason = tftpUploadForm.getCachedValue(MibTableDef.upgradeFirmwareDBOpResult, this.cardIndex, context);
            // Any exception in this block is printed, and the fields below are still set, each to
            // the value reached before the exception or to an empty string.
            resultReason = getUpgradeFirmwareDBOpResultAsString(jvResultReason.toInt());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replaces whatever the form binding wrote, so the address shows as formatted text.
        this.tfTftpServerAddr.setText(addrText);
        this.tfUpgradeFirwareDBResult.setText(resultReason);

    }

    /**
     * The address type arrives as a number in text form and is compared with the enum's numeric
     * value. IPv4 and IPv6 addresses arrive as colon-separated hex, are turned into bytes, then
     * into text; for example, 0a:00:00:01 becomes the bytes 10,0,0,1, shown as IPv4 text. Any
     * other type is returned as is, and a conversion error returns an empty string.
     */
    private String formatIPAddrText(String addrTypeStr, String addrStr) {
        try {
            String addrText = null;
            if (String.valueOf(InetAddressType.IPv4.getValue()).equals(addrTypeStr)) {
                byte[] addrBytes = JavaValue.hexStringToBytes(addrStr, ":");
                addrText = IPUtil.bytesIPv4ToText(addrBytes);
            } else if (String.valueOf(InetAddressType.IPv6.getValue()).equals(addrTypeStr)) {
                byte[] addrBytes = JavaValue.hexStringToBytes(addrStr, ":");
                addrText = IPUtil.bytesIPv6ToText(addrBytes);
            } else {
                addrText = addrStr;
            }
            return addrText;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void uploadFirmware() {
        // Check the values before upgrading the firmware
        if (!checkValuesToUploadFirmware()) {
            return;
        }

        // If no executer exists for the device, the upload is dropped without any message.
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        if (snmpexe == null) {
            return;
        }

        final String context = this.getSnmpContext();
        // Taken before the set, so the polling time limit counts from the moment of the request.
        final long startTime = System.currentTimeMillis();
        try {
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            List<Object> valueList = new ArrayList<Object>();
            tableColumns.add(MibTableDef.tftpRemoteIPAddrType);
            tableColumns.add(MibTableDef.tftpRemoteIPAddr);
            tableColumns.add(MibTableDef.tftpRemoteFilename);
            tableColumns.add(MibTableDef.tftpOperationType);
            // The column order must match the order of valueList below, because setTableRow pairs
            // columns and values by position.
            tableColumns.add(MibTableDef.tftpCommand);

            String ipAddrText = tfTftpServerAddr.getText().trim();
            IonAbstractDetailUI.IPAddrTypeEnum ipAddrType;
            byte[] ipAddrTypeBytes;
            // The address type is chosen from the text. Valid IPv4 or IPv6 text uses the field's
            // address bytes; anything else is treated as a DNS name and sent as the raw bytes of
            // the text.
            if (IPUtil.isValidIPv4Text(ipAddrText)) {
                ipAddrType = IonAbstractDetailUI.IPAddrTypeEnum.IPv4;
                ipAddrTypeBytes = tfTftpServerAddr.getIPBytes();
            } else if (IPUtil.isValidIPv6Text(ipAddrText)) {
                ipAddrType = IonAbstractDetailUI.IPAddrTypeEnum.IPv6;
                ipAddrTypeBytes = tfTftpServerAddr.getIPBytes();
            } else {
                ipAddrType = IonAbstractDetailUI.IPAddrTypeEnum.DNS;
                ipAddrTypeBytes = ipAddrText.getBytes();
            }

            valueList.add(new JavaValue(ipAddrType.getValue()));
            valueList.add(new JavaValue(ipAddrTypeBytes));
            valueList.add(new JavaValue(tfUpgradeFirwareDBFileName.getText()));
            // The operation type and the command are written as the fixed integers 3 and 2, in the
            // same set as the address and file name.
            valueList.add(new JavaValue(3));
            valueList.add(new JavaValue(2));
            snmpexe.setTableRow(tableColumns, valueList, this.cardIndex, context);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Upload firmware failed!", "Error", JOptionPane.ERROR_MESSAGE);
            // After a failed set, the status is read again so the cached value matches the device.
            this.tftpUploadForm.fetchProperty(MibTableDef.tftpOperationStatus, this.cardIndex, context);
            return;
        }

        // Start a new thread to check the upgrade status and the final result
        Thread thread = new Thread() {
            @Override
            public void run() {
                long currentTime = System.currentTimeMillis();
                // Polls every 3 seconds and stops on Success or Failure, on any exception, or
                // after 850000 ms (850 seconds), which is about 283 polls at most.
                while (currentTime - startTime <= 850000) {
                    try {
                        Thread.sleep(3000);
                        // Each pass fetches the status from the agent before reading the cache, so
                        // the check sees the current device value.
                        tftpUploadForm.fetchProperty(MibTableDef.tftpOperationStatus, cardIndex, context);
                        JavaValue jvStatus = tftpUploadForm.getCachedValue(MibTableDef.tftpOperationStatus, cardIndex, context);
                        TftpOperationStatus status = TftpOperationStatus.fromInteger(jvStatus.toInt());
                        if (TftpOperationStatus.Failure.equals(status) || TftpOperationStatus.Success.equals(status)) {
                            break;
                        }

                        // Button updates while still polling go through the Swing event thread; an
                        // InProgress status keeps Upload disabled.
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                // update the status of the button "Upload"
                                updateUpgradeFirmwareStatus();
                            }
                        });
                        currentTime = System.currentTimeMillis();

                    } catch (Exception e) {
                        System.err.println("Failed to refresh the status when upgrading the firmware. Exception=" + e);
                        break;
                    }
                }

                // Update the statue of the GUIs
                updateUpgradeFirmwareStatus();

                // Write the file name and command back to the firmware DB entry
                updateUpgradeFirmwareDBEntry();

            }

        };

        // However the loop ends, the thread then updates the Upload button and writes the database
        // entry.
        thread.start();

    }

    /**
     * Reads only the cached status, keyed by the card's physical index, and disables Upload only
     * while that status is InProgress.
     */
    private void updateUpgradeFirmwareStatus() {
        String context = this.getSnmpContext();
        JavaValue jvStatus = this.tftpUploadForm.getCachedValue(MibTableDef.tftpOperationStatus, this.cardMO.getPhysicalIndex(), context);
        TftpOperationStatus status = TftpOperationStatus.fromInteger(jvStatus.toInt());
        if (TftpOperationStatus.InProgress.equals(status)) {
            this.upLoadBtn.setEnabled(false);
        } else {
            this.upLoadBtn.setEnabled(true);
        }
    }

    /**
     * Writes the file name now in the field, and the fixed command value 2, to the card's firmware
     * database row.
     */
    private void updateUpgradeFirmwareDBEntry() {
        List<MibDef> tableColumns = new ArrayList<MibDef>();
        List<Object> valueList = new ArrayList<Object>();
        tableColumns.add(MibTableDef.upgradeFirmwareDBFileName);
        tableColumns.add(MibTableDef.upgradeFirmwareDBOpCommand);
        valueList.add(new JavaValue(tfUpgradeFirwareDBFileName.getText()));
        valueList.add(new JavaValue(2));

        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        if (snmpexe == null) {
            return;
        }
        // A failed set is only printed; the user gets no dialog here.
        try {
            String context = this.getSnmpContext();
            snmpexe.setTableRow(tableColumns, valueList, this.cardIndex, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Return true only if all the check conditions are passed
     * 
     * @return
     */
    private boolean checkValuesToUploadFirmware() {
        // Checks the field to ensure that the field entry is correct
        if (!IPUtil.isValidAddress(tfTftpServerAddr.getText().trim())) {
            // The trimmed address text must pass IPUtil.isValidAddress; otherwise a dialog appears
            // and focus returns to the field.
            UIUtils.showInvalidValueDialog(this, "TFTP Server Address");
            tfTftpServerAddr.requestFocusInWindow();
            return false;
        }

        // A name made only of spaces counts as empty, because it is trimmed first.
        if (tfUpgradeFirwareDBFileName.getText().trim().length() <= 0) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Please Input Firmware File Name!", "Error", JOptionPane.ERROR_MESSAGE);
            tfUpgradeFirwareDBFileName.requestFocusInWindow();
            return false;
        }

        // If any other TFTP operations' Status is InProgres, can not proceed to upload the firmware
        String context = this.getSnmpContext();
        // The status is fetched from the device before the check, so an operation started
        // elsewhere is detected.
        this.tftpUploadForm.fetchProperty(MibTableDef.tftpOperationStatus, this.cardIndex, context);
        JavaValue jvStatus = this.tftpUploadForm.getCachedValue(MibTableDef.tftpOperationStatus, this.cardIndex, context);
        TftpOperationStatus status = TftpOperationStatus.fromInteger(jvStatus.toInt());
        // Only InProgress blocks the upload; every other status, including unknown values, lets it
        // proceed.
        if (TftpOperationStatus.InProgress.equals(status)) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Cannot proceed because some other TFTP operation is currently in progress!", "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }

        return true;
    }

    @Override
    public void setValues() {

        // Without an executer for the device, nothing is saved.
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        if (snmpexe == null) {
            return;
        }

        try {
            // Writes the properties bound to this form; if it throws, the method returns before
            // fetching again.
            tftpUploadForm.save(true);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Fetches again after saving so the caches match what the device now holds.
        fetchValues();

    }

    // Returns upgradeFirmwareDBOpResult as String
    private String getUpgradeFirmwareDBOpResultAsString(int upgradeFirmwareDBOpResult) {
        // The codes map as 1 None, 2 In Progress, 3 Failure and 4 Success; any other code, such as
        // 0 or 5, gives Unknown.
        switch (upgradeFirmwareDBOpResult) {
            case 1:
                return "None";
            case 2:
                return "In Progress";
            case 3:
                return "Failure";
            case 4:
                return "Success";
            default:
                return "Unknown";
        }
    }

    protected void initForms() {
        String context = getSnmpContext();
        // Each property is bound to the device IP, the card index and the context; a null
        // component keeps the value only in the cache.
        tftpUploadForm = new PropertiesForm(IP);
        tftpUploadForm.bindProperty(MibTableDef.tftpRemoteIPAddr, cardIndex, context, tfTftpServerAddr);
        // The address type and operation status have no field; updateUIValues and the upload
        // checks read them from the cache.
        tftpUploadForm.bindProperty(MibTableDef.tftpRemoteIPAddrType, cardIndex, context, null);
        tftpUploadForm.bindProperty(MibTableDef.tftpOperationStatus, cardIndex, context, null);
        tftpUploadForm.bindProperty(MibTableDef.upgradeFirmwareDBFileName, cardIndex, context, tfUpgradeFirwareDBFileName);
        tftpUploadForm.bindProperty(MibTableDef.upgradeFirmwareDBOpResult, cardIndex, context, tfUpgradeFirwareDBResult);
        tftpUploadForm.bindProperty(MibTableDef.upgradeFirmwareDBResultReason, cardIndex, context, tfUpgradeFirwareDBResultReason);

        // Fills tableModel, and the bound column order matches the headings set in initTable.
        upgradeFirmwareTableForm = new TableForm(IP, tableModel);
        upgradeFirmwareTableForm.bindColumn(MibTableDef.upgradeFirmwareCardType, context);
        upgradeFirmwareTableForm.bindColumn(MibTableDef.upgradeFirmwareRevision, context);
        upgradeFirmwareTableForm.bindColumn(MibTableDef.upgradeFirmwareFileName, context);
        upgradeFirmwareTableForm.setTabelRowBuilder(new TabelRowBuilder() {

            @Override
            public Vector<Object> buildTableModelRow(String snmpRowIndex, Map<MibDef, JavaValue> rowCacheMap) {
                Vector<Object> rowVec = new Vector<Object>();
                JavaValue jvEntryCardType = rowCacheMap.get(MibTableDef.upgradeFirmwareCardType);
                JavaValue jvEntryRevision = rowCacheMap.get(MibTableDef.upgradeFirmwareRevision);
                JavaValue jvEntryFileName = rowCacheMap.get(MibTableDef.upgradeFirmwareFileName);

                rowVec.add(jvEntryCardType);
                rowVec.add(jvEntryRevision);
                rowVec.add(jvEntryFileName);
                return rowVec;
            }
        });
    }

}
