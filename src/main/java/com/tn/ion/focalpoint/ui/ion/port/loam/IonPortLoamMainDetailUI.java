/*
 * Shows and edits the dot3Oam settings of one port over SNMP, in three bordered sections: local
 * configuration, peer information and loopback management. Two PropertiesForm objects bind the
 * widgets to MIB columns in the port's row. propForm holds the local and peer columns and is
 * driven by the shared Refresh and Save buttons. loopbackPropForm holds the three loopback columns
 * and is driven by the section's own buttons. Those buttons run methods by name as long-time
 * actions, and each action's annotation names a follow-up: start, stop and save finish with
 * fetchLoopBackValue, which in turn finishes with updateLoopBackValues.
 */
package com.tn.ion.focalpoint.ui.ion.port.loam;

import com.tn.ion.focalpoint.mo.tc.TNLoopbackModes;
import com.tn.ion.focalpoint.mo.tc.TNLoopbackStatus;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * One port's OAM tab; the port, the IP and the SNMP context come from the parent class through
 * portMO, IP and getSnmpContext.
 */
public class IonPortLoamMainDetailUI extends IonPortLoamAbstractDetailUI {

    private static final long serialVersionUID = 5949765855147378359L;
    /**
     * Local widgets; only adminStatus and operMode are editable, the rest are disabled combo boxes
     * or non-editable text fields that just show fetched values.
     */
    private TnComboBox<EnableDisableEnum> adminStatus;
    private TnComboBox<Dot3OamOperStatusEnum> operStatus;
    private TnComboBox<Dot3OamModeEnum> operMode;
    private JTextField maxOamPduSize;
    private JTextField configRevision;
    private JTextField functionSupported;

    /**
     * Peer widgets are all read-only and mirror what the port reports about its OAM peer.
     */
    private JTextField oamPeerMacAddr;
    private JTextField peerVendorOui;
    private JTextField peerVendorInfo;
    private TnComboBox<Dot3OamPeerModeEnum> peerMode;
    private JTextField peerMaxOamPduSize;
    private JTextField peerConfigRevision;
    private JTextField peerfunctionSupported;

    /**
     * Loopback widgets are bound to loopbackPropForm, not propForm, so the loopback buttons can
     * read and write them on their own.
     */
    private TnComboBox<TNLoopbackModes> loopbacktype;
    private JTextField loopbackstatus;
    private TnComboBox<EnableDisableEnum> ignoreloopbackrequest;

    /**
     * Both are created in initForms after the widgets exist; each caches what it fetches, and
     * updateFunctionsSupportedTextField and updateLoopBackValues read that cache back.
     */
    private PropertiesForm propForm;
    private PropertiesForm loopbackPropForm;

    public IonPortLoamMainDetailUI(MOPort portMO) {
        super(portMO);

        // The widgets must exist before initForms binds them to MIB columns, so this call has to
        // come first.
        initComponents();

        initForms();
    }

    private void initComponents() {
        this.setLayout(new BorderLayout());
        this.add(getMainPanel(), BorderLayout.CENTER);
    }

    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        mainPanel.add(getLOAMConfigPanel());
        mainPanel.add(getLOAMPeerConfigPanel());
        mainPanel.add(getLoopbackManagementPanel());

        // btnRefresh, btnSave and btnHelp come from the parent class and act on the whole tab,
        // unlike the loopback section's own four buttons.
        TnButtonPanel buttonPanel = new TnButtonPanel();
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);
        mainPanel.add(buttonPanel);
        return mainPanel;
    }

    private JPanel getLoopbackManagementPanel() {
        JPanel loopbackBorder = new BorderedPanel("Loopback Management");
        loopbackBorder.setLayout(new BoxLayout(loopbackBorder, BoxLayout.Y_AXIS));
        loopbackBorder.add(getLoopBackPanel());
        loopbackBorder.add(getLoopBackButtonPanel());

        // The FlowLayout wrapper lets the bordered panel keep its preferred width at the leading
        // edge instead of stretching across the tab.
        JPanel wrapper = Utils.createFixedHeightJPanel();
        wrapper.setLayout(new FlowLayout(FlowLayout.LEADING));
        wrapper.add(loopbackBorder);

        return wrapper;
    }

    private JPanel getLoopBackPanel() {
        JPanel loopbackPanel = Utils.createFixedHeightJPanel();
        // Zero rows lets the grid add rows as needed; the three widgets here fill one row of three
        // columns.
        loopbackPanel.setLayout(new GridLayout(0, 3));

        loopbacktype = new TnComboBox<TNLoopbackModes>();
        loopbacktype.addItem(TNLoopbackModes.NoLoopback);
        loopbacktype.addItem(TNLoopbackModes.AlternateLB);
        loopbacktype.addItem(TNLoopbackModes.RemotePeerLB);
        loopbackPanel.add(UIHelper.renderWidgitTitle(loopbacktype, "Loopback Type"));

        // Non-editable because updateLoopBackValues writes the status into it as a name.
        loopbackstatus = Utils.createNonEditJTextField(10);
        loopbackPanel.add(UIHelper.renderWidgitTitle(loopbackstatus, "Loopback Status"));

        ignoreloopbackrequest = new TnComboBox<EnableDisableEnum>();
        ignoreloopbackrequest.addItem(EnableDisableEnum.ENABLED);
        ignoreloopbackrequest.addItem(EnableDisableEnum.DISABLED);
        loopbackPanel.add(UIHelper.renderWidgitTitle(ignoreloopbackrequest, "Ignore Loopback Resquest"));

        return loopbackPanel;
    }

    private JPanel getLoopBackButtonPanel() {
        JButton refreshButton = new JButton("Refresh");
        JButton saveButton = new JButton("Save");
        JButton startButton = new JButton("Start");
        JButton stopButton = new JButton("Stop");

        JPanel loopbackButtonPanel = Utils.createFixedHeightJPanel();
        loopbackButtonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        loopbackButtonPanel.add(refreshButton);
        loopbackButtonPanel.add(saveButton);
        loopbackButtonPanel.add(startButton);
        loopbackButtonPanel.add(stopButton);
        // The actions are named as strings, which the compiler does not tie to the methods, so
        // renaming fetchLoopBackValue, setLoopBackValues, startLoopback or stopLoopback also means
        // changing these strings.
        refreshButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                executeLongTimeAction("fetchLoopBackValue");
            }
        });
        saveButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                executeLongTimeAction("setLoopBackValues");
            }
        });
        startButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                executeLongTimeAction("startLoopback");
            }
        });
        stopButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent arg0) {
                executeLongTimeAction("stopLoopback");
            }
        });

        return loopbackButtonPanel;
    }

    private JPanel getLOAMConfigPanel() {
        JPanel oamCfg = new BorderedPanel("LOAM Configuration");
        // Six widgets in three columns give two full rows.
        oamCfg.setLayout(new GridLayout(0, 3));

        adminStatus = new TnComboBox<EnableDisableEnum>();
        adminStatus.addItem(EnableDisableEnum.ENABLED);
        adminStatus.addItem(EnableDisableEnum.DISABLED);
        oamCfg.add(UIHelper.renderWidgitTitle(adminStatus, "Admin Status"));

        // Built from every enum value and disabled, so it only displays the state the form
        // fetches.
        operStatus = new TnComboBox<Dot3OamOperStatusEnum>(Dot3OamOperStatusEnum.values());
        operStatus.setEnabled(false);
        oamCfg.add(UIHelper.renderWidgitTitle(operStatus, "Operational Status"));

        operMode = new TnComboBox<Dot3OamModeEnum>(Dot3OamModeEnum.values());
        oamCfg.add(UIHelper.renderWidgitTitle(operMode, "LOAM Mode"));

        maxOamPduSize = Utils.createNonEditJTextField(10);
        oamCfg.add(UIHelper.renderWidgitTitle(maxOamPduSize, "Max PDU Size"));

        configRevision = Utils.createNonEditJTextField(10);
        oamCfg.add(UIHelper.renderWidgitTitle(configRevision, "Configuration Revision"));

        functionSupported = Utils.createNonEditJTextField(10);
        oamCfg.add(UIHelper.renderWidgitTitle(functionSupported, "Functions Supported"));

        JPanel wrapper = Utils.createFixedHeightJPanel();
        wrapper.setLayout(new FlowLayout(FlowLayout.LEADING));
        wrapper.add(oamCfg);

        return wrapper;
    }

    private JPanel getLOAMPeerConfigPanel() {
        JPanel oamPeer = new BorderedPanel("LOAM Peer Information");
        // Seven widgets in four columns give a full first row and three widgets in the second.
        oamPeer.setLayout(new GridLayout(0, 4));

        oamPeerMacAddr = Utils.createNonEditJTextField(13);
        oamPeer.add(UIHelper.renderWidgitTitle(oamPeerMacAddr, "MAC Address"));

        peerVendorOui = Utils.createNonEditJTextField(10);
        oamPeer.add(UIHelper.renderWidgitTitle(peerVendorOui, "Vendor OUI"));

        peerVendorInfo = Utils.createNonEditJTextField(10);
        oamPeer.add(UIHelper.renderWidgitTitle(peerVendorInfo, "Vendor Info"));

        peerMode = new TnComboBox<Dot3OamPeerModeEnum>(Dot3OamPeerModeEnum.values());
        peerMode.setEnabled(false);
        oamPeer.add(UIHelper.renderWidgitTitle(peerMode, "LOAM Peer Mode"));

        peerMaxOamPduSize = Utils.createNonEditJTextField(10);
        oamPeer.add(UIHelper.renderWidgitTitle(peerMaxOamPduSize, "Max PDU Size"));

        peerConfigRevision = Utils.createNonEditJTextField(10);
        oamPeer.add(UIHelper.renderWidgitTitle(peerConfigRevision, "Configuration Revision"));

        peerfunctionSupported = Utils.createNonEditJTextField(10);
        oamPeer.add(UIHelper.renderWidgitTitle(peerfunctionSupported, "Functions Supported"));

        JPanel wrapper = Utils.createFixedHeightJPanel();
        wrapper.setLayout(new FlowLayout(FlowLayout.LEADING));
        wrapper.add(oamPeer);

        return wrapper;
    }

    /**
     * Writes the selected loopback mode and a status value of 2 to the port's loopback row in one
     * set request; the annotation names fetchLoopBackValue as the function to finish with.
     */
    @LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "fetchLoopBackValue")
    protected void startLoopback() {

        // The port's physical index is the row index, the same one initForms uses when binding.
        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(this.IP);

        try {
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.ionIfLoopbackInit);
            tableColumns.add(MibTableDef.ionIfLoopbackStatus);

            List<Object> valueList = new ArrayList<Object>();
            // The combo box holds only TNLoopbackModes, so the cast holds; the mode's integer
            // value goes in as a plain Integer.
            valueList.add(Integer.valueOf(((TNLoopbackModes) loopbacktype.getSelectedItem()).getValue()));
            valueList.add(new JavaValue(Integer.valueOf(2)));

            snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);

        } catch (Exception e) {
            // Any exception in the try, including from a null executer or from having no
            // selection, ends in this dialog instead of leaving the method.
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "Failed to start loopback.", "ERROR", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Writes only the status column, with value 3, so the loopback mode stays as it is; like
     * startLoopback it finishes with fetchLoopBackValue.
     */
    @LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "fetchLoopBackValue")
    protected void stopLoopback() {

        String rowIndex = portMO.getPhysicalIndex();

        String context = getSnmpContext();
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(this.IP);

        try {
            List<MibDef> tableColumns = new ArrayList<MibDef>();
            tableColumns.add(MibTableDef.ionIfLoopbackStatus);

            List<Object> valueList = new ArrayList<Object>();
            valueList.add(new JavaValue(Integer.valueOf(3)));

            snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "Failed to stop loopback.", "ERROR", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Re-reads only the three loopback columns; the annotation then names updateLoopBackValues to
     * push them into the widgets.
     */
    @LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "updateLoopBackValues")
    protected void fetchLoopBackValue() {
        loopbackPropForm.fetch();
    }

    protected void updateLoopBackValues() {

        // updateUI refreshes the bound loopback widgets from the cache; the status field is then
        // overwritten below with a readable name.
        loopbackPropForm.updateUI();

        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();

        JavaValue jvLoopbackStatus = loopbackPropForm.getCachedValue(MibTableDef.ionIfLoopbackStatus,
                rowIndex, context);

        // If the cache holds no status for this row after the fetch, the field is left as
        // updateUI set it.
        if (jvLoopbackStatus == null)
            return;
        // The cached integer is mapped through TNLoopbackStatus to its display name.
        loopbackstatus.setText(TNLoopbackStatus.fromInteger(jvLoopbackStatus.toInt()).getName());
    }

    /**
     * Saves loopbackPropForm only, leaving the main form's widgets unsaved, then finishes with
     * fetchLoopBackValue to re-read the loopback columns.
     */
    @LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "fetchLoopBackValue")
    protected void setLoopBackValues() {
        loopbackPropForm.save(true);
    }

    /**
     * Saves the main form; on failure it shows an error and returns without refetching, so the
     * widgets keep the unsaved edits.
     */
    @Override
    public void setValues() {
        try {
            propForm.save(true);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // After a successful save both forms are read again, so the tab shows the values the
        // device now reports.
        fetchValues();
    }

    /**
     * Fetches both forms, so a full fetch also covers the loopback section; the loopback buttons
     * fetch only loopbackPropForm.
     */
    @Override
    protected void fetchValues() {
        propForm.fetch();

        loopbackPropForm.fetch();
    }

    @Override
    public void updateUIValues() {
        // updateUI writes raw values into every bound widget, so the reformatting below must run
        // after it or it would be overwritten.
        propForm.updateUI();

        // MAC separators become hyphens, e.g. 00:11:22:33:44:55 shows as 00-11-22-33-44-55; the
        // vendor OUI's colons become dots.
        if (oamPeerMacAddr.getText() != null)
            oamPeerMacAddr.setText(oamPeerMacAddr.getText().replace(':', '-'));
        if (peerVendorOui.getText() != null)
            peerVendorOui.setText(peerVendorOui.getText().replace(':', '.'));

        // Replaces the raw bit pattern that updateUI put into both functions-supported fields with
        // readable names.
        updateFunctionsSupportedTextField();

        // Also fills the loopback widgets from loopbackPropForm's cache, which fetchValues filled
        // together with propForm.
        updateLoopBackValues();
    }

    private void updateFunctionsSupportedTextField() {

        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();

        // Both values come from propForm's cache, so they reflect the last fetch, not a new device
        // read.
        JavaValue jvDot3OamFunctionsSupported = propForm.getCachedValue(MibTableDef.dot3OamFunctionsSupported,
                rowIndex, context);
        JavaValue jvDot3OamPeerFunctionsSupported = propForm.getCachedValue(MibTableDef.dot3OamPeerFunctionsSupported,
                rowIndex, context);

        functionSupported.setText(parseFunctionsSupported(jvDot3OamFunctionsSupported.toString()));
        peerfunctionSupported.setText(parseFunctionsSupported(jvDot3OamPeerFunctionsSupported.toString()));
    }

    /**
     * Decodes only the last character by testing the low four bits of its char code; for '0' to
     * '9' those bits equal the digit, e.g. '5' (0x35) sets bits 1 and 4 and gives "Unidirectional
     * Link, Event Notification". Null or empty input gives an empty string.
     */
    private String parseFunctionsSupported(String bitPattern) {
        if ((bitPattern == null) || bitPattern.isEmpty())
            return "";

        char c = bitPattern.charAt(bitPattern.length() - 1);
        StringBuffer sb = new StringBuffer();

        // '0' is reported as None; any other character whose low four bits are clear falls through
        // and yields an empty string.
        if (c == '0')
            return "None";
        else {
            if ((c & 1) == 1) {
                sb.append("Unidirectional Link");
            }
            // Each name after the first is prefixed with a comma, so '3' yields "Unidirectional
            // Link, Loopback".
            if ((c & 2) == 2) {
                if (sb.length() != 0) {
                    sb.append(", Loopback");
                } else {
                    sb.append("Loopback");
                }
            }
            if ((c & 4) == 4) {
                if (sb.length() != 0) {
                    sb.append(", Event Notification");
                } else {
                    sb.append("Event Notification");
                }
            }
            // '8' alone gives "Variable Request and Response"; bits above the low four are never
            // tested.
            if ((c & 8) == 8) {
                if (sb.length() != 0) {
                    sb.append(", Variable Request and Response");
                } else {
                    sb.append("Variable Request and Response");
                }
            }

            return sb.toString();
        }
    }

    /**
     * Both forms target the same row and context, and every widget bound here must already exist,
     * which the constructor's call order ensures.
     */
    private void initForms() {

        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();

        // propForm binds thirteen local and peer columns, read-only ones included, so one fetch
        // fills the top two sections.
        propForm = new PropertiesForm(IP);

        propForm.bindProperty(MibTableDef.dot3OamAdminState, rowIndex, context, adminStatus);
        propForm.bindProperty(MibTableDef.dot3OamOperStatus, rowIndex, context, operStatus);
        propForm.bindProperty(MibTableDef.dot3OamMode, rowIndex, context, operMode);
        propForm.bindProperty(MibTableDef.dot3OamMaxOamPduSize, rowIndex, context, maxOamPduSize);
        propForm.bindProperty(MibTableDef.dot3OamConfigRevision, rowIndex, context, configRevision);
        propForm.bindProperty(MibTableDef.dot3OamFunctionsSupported, rowIndex, context, functionSupported);
        propForm.bindProperty(MibTableDef.dot3OamPeerMacAddress, rowIndex, context, oamPeerMacAddr);
        propForm.bindProperty(MibTableDef.dot3OamPeerVendorOui, rowIndex, context, peerVendorOui);
        propForm.bindProperty(MibTableDef.dot3OamPeerVendorInfo, rowIndex, context, peerVendorInfo);
        propForm.bindProperty(MibTableDef.dot3OamPeerMode, rowIndex, context, peerMode);
        propForm.bindProperty(MibTableDef.dot3OamPeerMaxOamPduSize, rowIndex, context, peerMaxOamPduSize);
        propForm.bindProperty(MibTableDef.dot3OamPeerConfigRevision, rowIndex, context, peerConfigRevision);
        propForm.bindProperty(MibTableDef.dot3OamPeerFunctionsSupported, rowIndex, context, peerfunctionSupported);

        // A separate form for the three loopback columns lets the loopback buttons fetch and save
        // them without touching propForm.
        loopbackPropForm = new PropertiesForm(IP);
        loopbackPropForm.bindProperty(MibTableDef.ionIfLoopbackInit, rowIndex, context, loopbacktype);
        loopbackPropForm.bindProperty(MibTableDef.ionIfLoopbackStatus, rowIndex, context, loopbackstatus);
        loopbackPropForm.bindProperty(MibTableDef.dot3OamLoopbackIgnoreRx, rowIndex, context, ignoreloopbackrequest);
    }
}
