/*
 * Shows and edits one TDM port of a card over SNMP, on a main tab with the circuit ID, read-only
 * line fields, a Transmit All Ones selector and a loopback section. The constructor finds the port
 * and its parent card in the topology and keeps the device IP. refresh() reads the cells into the
 * jv fields and updateUIValues() copies them into the widgets. updateMOValues() writes back only
 * the circuit ID and Transmit All Ones, and only when they differ from the last read. Loopback
 * values are read and written on their own through refreshLoopback() and that section's buttons,
 * always with the card's physical index as context and the port's as row index.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.ion.IonMPortTDM;
import com.tn.ion.focalpoint.mo.tc.EnabledStatus;
import com.tn.ion.focalpoint.mo.tc.IonIfTDMT1E1LineBuildout;
import com.tn.ion.focalpoint.mo.tc.TNLoopbackModes;
import com.tn.ion.focalpoint.mo.tc.TNLoopbackStatus;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.ion.utils.IonExtAbstractUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.topology.TopologyManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class IonPortC6120TDME1UI extends IonExtAbstractUI {
    

    private static final long serialVersionUID = -8029796282463648748L;

    /**
     * Pairs each tagging mode with its integer code and display label; fromInteger maps 1, 2 and 3
     * to the three constants and returns null for any other code.
     */
    public static enum TaggingEnum {
        unmodified(1, "Unmodified"), removeTag(2, "Remove Tag"), addTag(3, "Add Tag");

        private TaggingEnum(final int value, final String name) {
            this.value = value;
            this.name = name;
        }

        public static TaggingEnum fromInteger(int value) {
            if (value == 1)
                return unmodified;
            if (value == 2)
                return removeTag;
            if (value == 3)
                return addTag;
            return null;
        }

        /**
         * Returns the label, so a list or combo showing these constants displays "Remove Tag"
         * rather than the constant name.
         */
        @Override
        public String toString() {
            return name;
        }

        private int value;
        private String name;

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

    }
    
    /**
     * Widgets created in getMainPanel(); only tfCircuit is editable among the text fields, and
     * tfCircuit and cmbTransmitAllOnes are the only main-panel widgets read back by
     * updateMOValues().
     */
    private JTextField tfCircuit;

    private JTextField tfLinkStatus;

    private JComboBox cmbTransmitAllOnes;
    
    private JTextField tfAlarmSignal;

    private JTextField tfLongHaul;
    
    private JTextField tfLineBuildOut;

    private JTextField tfConnectorType;

    private JComboBox cmbLoopbackType;

    private JTextField tfLoopbackStatus;

    private FPTabbedPane tabbedPane = new FPTabbedPane();

    // SNMP related
    private JavaValue jvCircuitID = null;
    /**
     * Last values read from the device; null means the read was reset or failed, and
     * updateUIValues() then leaves the matching widget in its cleared state.
     */
    private JavaValue jvLinkStatus = null;
    private JavaValue jvTransmitAll = null;
    private JavaValue jvAlarmSignal = null;
    private JavaValue jvLongHaul = null;
    private JavaValue jvLineBuildOut = null;
    private JavaValue jvConnType = null;
    /**
     * Configuration mode read from the card's own row; when it reads "2", updateUIValues()
     * disables the input components.
     */
    private JavaValue jvDevConfigMode = null;

    /**
     * Loopback values, filled only by refreshLoopback() so the loopback section can be reloaded
     * without rereading the rest of the port.
     */
    private JavaValue jvLoopbackType = null;
    private JavaValue jvLoopbackStatus = null;

    /**
     * Their physical indexes serve as SNMP context (card) and row index (port) in every get and
     * set below.
     */
    private MOCard cardMO;
    private MOPort portMO;

    private String IP;

    /**
     * The port's parent must be an MOCard or the cast throws; only widgets are built here, so
     * device values appear after refresh() runs.
     */
    public IonPortC6120TDME1UI(IonMPortTDM mo) {
        this.portMO = (MOPort) TopologyManager.getInstance().getMO(mo);
        this.cardMO = (MOCard) portMO.getParent();
        this.IP = portMO.getIP();

        initComponents();
    }

    protected void startHelpViewer() {
        Utils.startHelpViewer("C6110.html#PORT-MAIN");
    }

    /**
     * The tab-change listener has an empty body, so switching tabs is never vetoed.
     */
    private void initComponents() {
        this.setLayout(new BorderLayout());
        this.add(tabbedPane, BorderLayout.CENTER);

        JPanel main = getMainPanel();
        tabbedPane.addTabWithScrollPane(Utils
                .getResourceString("GUI_COMMON_TAB_MAIN"), main);

        tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {

            public void tabWillChange(TabChangeEvent e)
                    throws TabChangeVetoException {
            }
        });

    }

    /**
     * Only the first tab is checked: if it is selected and uiChanged is set, the changed-values
     * message is shown; the method never throws the veto exception.
     */
    private void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException {
        int selectedIdx = tabbedPane.getSelectedIndex();
        switch (selectedIdx) {
        case 0: {
            if (uiChanged)
                UIUtils.showUIChangedMsg();
            break;
        }
        }
    }

    /**
     * Builds the main tab: circuit ID, port configuration and loopback sections stacked vertically
     * by BoxLayout, each left-aligned in its own FlowLayout wrapper, with the shared Refresh, Save
     * and Help buttons below.
     */
    private JPanel getMainPanel() {
        JPanel panel = new JPanel();
        BoxLayout box = new BoxLayout(panel, BoxLayout.Y_AXIS);
        panel.setLayout(box);

        tfCircuit = Utils.createEditableJTextField(20);
       
        JPanel circuitIDPanel = new BorderedPanel("Circuit ID");
        circuitIDPanel.add(tfCircuit);
       
        
        JPanel jpanelCircuitID = new BorderedPanel("");
        jpanelCircuitID.add(circuitIDPanel);
        
        JPanel toppanel = Utils.createFixedHeightJPanel();
        toppanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        toppanel.add(jpanelCircuitID);
        
        panel.add(toppanel);
        
        
        JPanel portConfigurationPanel = new GroupBox("Port Configuration");
        // With a non-zero row count GridLayout ignores the column argument, so the six widgets
        // added below fill 2 rows of (6 + 1) / 2 = 3 columns.
        portConfigurationPanel.setLayout(new GridLayout(2, 4));

        tfLinkStatus = Utils.createNonEditJTextField(12);
        portConfigurationPanel.add(UIHelper.renderWidgitTitle(tfLinkStatus,
                "Link Status"));

        // Item order matters: clearComponents() resets the selection to index 0, so Enable is
        // shown until a device value is applied.
        cmbTransmitAllOnes = new JComboBox();
        cmbTransmitAllOnes.addItem(EnabledStatus.Enable);
        cmbTransmitAllOnes.addItem(EnabledStatus.Disable);
        
        portConfigurationPanel.add(UIHelper.renderWidgitTitle(cmbTransmitAllOnes,
                "Transmit All Ones"));

        tfAlarmSignal = Utils.createNonEditJTextField(12);
        portConfigurationPanel.add(UIHelper.renderWidgitTitle(tfAlarmSignal,
                "CH1 Alarm Indication Signal"));

        tfLongHaul = Utils.createNonEditJTextField(12);
        portConfigurationPanel.add(UIHelper.renderWidgitTitle(tfLongHaul,
                "Long Haul"));

        tfLineBuildOut = Utils.createNonEditJTextField(12);
        portConfigurationPanel.add(UIHelper.renderWidgitTitle(tfLineBuildOut,
                "Line Build Out"));

        
        
        tfConnectorType = Utils.createNonEditJTextField(12);
        portConfigurationPanel.add(UIHelper.renderWidgitTitle(tfConnectorType,
                "Connector Type"));
        
        JPanel wrapperPanel = Utils.createFixedHeightJPanel();
        wrapperPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        wrapperPanel.add(portConfigurationPanel);

        panel.add(wrapperPanel);

        JPanel loopbackManagement = new BorderedPanel(
                "Loopback Management");
        loopbackManagement.setLayout(new BoxLayout(loopbackManagement,
                BoxLayout.Y_AXIS));

        JPanel lbPanel = Utils.createFixedHeightJPanel();
        // Zero rows lets the grid grow downward in rows of four columns; the two widgets here fill
        // one row.
        lbPanel.setLayout(new GridLayout(0, 4));

        cmbLoopbackType = new JComboBox();
        cmbLoopbackType.addItem(TNLoopbackModes.NoLoopback);
        cmbLoopbackType.addItem(TNLoopbackModes.PhyLayerLB);
        cmbLoopbackType.addItem(TNLoopbackModes.MacLayerLB);
        // Editable, so the user can type free text; saveLoopback() casts the selection to
        // TNLoopbackModes and writes its value.
        cmbLoopbackType.setEditable(true);
        lbPanel.add(UIHelper.renderWidgitTitle(cmbLoopbackType,
                "Loopback Type"));

        tfLoopbackStatus = Utils.createNonEditJTextField(12);
        lbPanel.add(UIHelper.renderWidgitTitle(tfLoopbackStatus,
                "Loopback Status"));

        loopbackManagement.add(lbPanel);

        JPanel btnPanel = Utils.createFixedHeightJPanel();
        btnPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        JButton btnLoopbackRefresh = new JButton("Refresh");
        JButton btnApply = new JButton("Save");
        JButton btnStart = new JButton("Start");
        JButton btnStop = new JButton("Stop");
        
        btnPanel.add(btnLoopbackRefresh);
        btnPanel.add(btnApply);
        btnPanel.add(btnStart);
        btnPanel.add(btnStop);


        // The loopback buttons act on the device at once, apart from the main Save; each one ends
        // by rereading the loopback cells.
        btnLoopbackRefresh.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                refreshLoopback();
            }

        });

        btnApply.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                saveLoopback();
            }

        });

        btnStart.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                startLoopback();
            }

        });

        btnStop.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                stopLoopback();
            }

        });

        loopbackManagement.add(btnPanel);

        JPanel wrapperPanel2 = Utils.createFixedHeightJPanel();
        wrapperPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));
        wrapperPanel2.add(loopbackManagement);

        panel.add(wrapperPanel2);

        // buttonPanel, btnRefresh, btnSave and btnHelp are not declared in this class, so they
        // come from IonExtAbstractUI.
        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout());

        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);

        panel.add(buttonPanel);

        return panel;
    }

    /**
     * Resets every widget, including the loopback combo and status, which is why refresh() reloads
     * the loopback values after updateUIValues().
     */
    protected void clearComponents() {
        tfCircuit.setText("");
        tfLinkStatus.setText("");

        tfAlarmSignal.setText("");
        tfLongHaul.setText("");
        tfLineBuildOut.setText("");

        tfConnectorType.setText("");

        tfLoopbackStatus.setText("");
    
        if (cmbTransmitAllOnes.getItemCount() > 0)
            cmbTransmitAllOnes.setSelectedIndex(0);
        
        if (cmbLoopbackType.getItemCount() > 0)
            cmbLoopbackType.setSelectedIndex(0);
        tfLoopbackStatus.setText("");
    }

    /**
     * Fields are nulled first so a failed read shows as blank instead of keeping the previous
     * value; each read has its own try, so one failing cell does not stop the others.
     */
    @Override
    public void refresh() {
        jvCircuitID = null;
        jvLinkStatus = null;
        jvConnType = null;

        jvAlarmSignal = null;
        jvLongHaul = null;
        jvLineBuildOut = null;

        jvTransmitAll = null;

        String context = this.cardMO.getPhysicalIndex();
        String rowIndex = this.portMO.getPhysicalIndex();

        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(
                this.IP);
        try {
            jvCircuitID = snmpexe.getTableCell(MibTableDef.ifAlias, rowIndex,
                    context);
        } catch (Exception e) {
            jvCircuitID = null;
            e.printStackTrace();
        }
        try {
            jvLinkStatus = snmpexe.getTableCell(MibTableDef.ifOperStatus,
                    rowIndex, context);
        } catch (Exception e) {
            jvLinkStatus = null;
            e.printStackTrace();
        }

        try {
            jvConnType = snmpexe.getTableCell(MibTableDef.ifDescr, rowIndex,
                    context);
        } catch (Exception e) {
            jvConnType = null;
            e.printStackTrace();
        }

        try {
            // getTableRow returns values in the order of this list, so indexes 0 to 3 below must
            // stay aligned with it; if the row read throws, all four fields stay null.
            List<MibDef> mibs = new ArrayList<MibDef>();
            mibs.add(MibTableDef.ionIfTDMAISTransmit);
            mibs.add(MibTableDef.ionIfTDMAlarmIndicationSignal);
            mibs.add(MibTableDef.ionIfTDMLongHaul);
            mibs.add(MibTableDef.ionIfTDMT1E1LineBuildout);

            List<JavaValue> jvs = snmpexe.getTableRow(mibs, rowIndex, context);
            jvTransmitAll = jvs.get(0);
            jvAlarmSignal = jvs.get(1);
            jvLongHaul = jvs.get(2);
            jvLineBuildOut = jvs.get(3);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The card's physical index is used as both row index and context for this card-level
        // cell.
        try {
            jvDevConfigMode = snmpexe.getTableCell(
                    MibTableDef.ionDevConfigurationMode, cardMO
                            .getPhysicalIndex(), context);

        } catch (Exception e) {
            jvDevConfigMode = null;
            e.printStackTrace();
        }

        // Must run before refreshLoopback(): updateUIValues() calls clearComponents(), which would
        // wipe the freshly loaded loopback widgets if the order were reversed.
        updateUIValues();

        refreshLoopback();
    }

    /**
     * Reads the loopback mode and status cells separately, leaving null on failure, then shows
     * them.
     */
    private void refreshLoopback() {
        jvLoopbackType = null;
        jvLoopbackStatus = null;

        String context = this.cardMO.getPhysicalIndex();
        String rowIndex = this.portMO.getPhysicalIndex();

        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(
                this.IP);
        try {
            jvLoopbackType = snmpexe.getTableCell(
                    MibTableDef.ionIfLoopbackInit, rowIndex, context);
        } catch (Exception e) {
            jvLoopbackType = null;
            e.printStackTrace();
        }
        try {
            jvLoopbackStatus = snmpexe.getTableCell(
                    MibTableDef.ionIfLoopbackStatus, rowIndex, context);
        } catch (Exception e) {
            jvLoopbackStatus = null;
            e.printStackTrace();
        }

        updateLoopbackUIValues();
    }

    

    /**
     * Clears first so any value left null shows as empty or as the combo's first item.
     */
    @Override
    public void updateUIValues() {

        clearComponents();

        if (jvCircuitID != null)
            tfCircuit.setText(jvCircuitID.toString());

        if (jvLinkStatus != null) {
            String strVal = jvLinkStatus.toString();
            // Maps the interface status code, e.g. "2" gives "Down"; any code other than 1, 2 or 3
            // leaves the field blank.
            tfLinkStatus.setText("1".equals(strVal) ? "Up"
                    : ("2".equals(strVal) ? "Down"
                            : ("3".equals(strVal) ? "Testing" : "")));
        }
        if (jvConnType != null)
            tfConnectorType.setText(jvConnType.toString());

        if (jvTransmitAll != null) {
            // The code is parsed as an integer and mapped to an EnabledStatus; on a non-editable
            // JComboBox, setSelectedItem(null) clears the selection, and updateMOValues() skips a
            // null item.
            EnabledStatus status = EnabledStatus.fromInteger(Integer
                    .parseInt(jvTransmitAll.toString()));
            cmbTransmitAllOnes.setSelectedItem(status);

        }
        if (jvAlarmSignal != null) {
            String strVal = jvAlarmSignal.toString();
            // "1" shows Alarm, "2" shows Normal, anything else blank.
            tfAlarmSignal.setText("1".equals(strVal) ? "Alarm"
                    : ("2".equals(strVal) ? "Normal" : ""));
        }
        if (jvLongHaul != null) {
            String strVal = jvLongHaul.toString();
            // "1" Yes, "2" No, "3" Not Applicable, anything else blank.
            tfLongHaul.setText("1".equals(strVal) ? "Yes"
                    : ("2".equals(strVal) ? "No" : ("3".equals(strVal) ? "Not Applicable" : ""))); 
        }
        
        if (jvLineBuildOut != null) {
            String strVal = jvLineBuildOut.toString();
            // The field is set only when the code maps to a known line build-out; otherwise it
            // stays blank from clearComponents().
            IonIfTDMT1E1LineBuildout lbo = IonIfTDMT1E1LineBuildout.fromInteger(Integer
                    .parseInt(strVal));
            if (lbo != null)
            tfLineBuildOut.setText(lbo.getName());
        }

        try {

            // The widgets now match the device, so the changed flag is reset.
            uiChanged = false;

            // The mode is compared as text, so only an exact "2" triggers disabling.
            if (jvDevConfigMode != null && "2".equals(jvDevConfigMode.toString())) {
                this.disableInputComponents();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Resets the loopback widgets, then shows the last read mode and status; a null field leaves
     * its widget at the reset state.
     */
    public void updateLoopbackUIValues() {

        if (cmbLoopbackType.getItemCount() > 0)
        cmbLoopbackType.setSelectedIndex(0);
        tfLoopbackStatus.setText("");

        if (jvLoopbackType != null) {
            TNLoopbackModes type = TNLoopbackModes.fromInteger(jvLoopbackType
                    .toInt());
            // Because this combo is editable, setSelectedItem accepts any object, including a null
            // or unlisted mode.
            cmbLoopbackType.setSelectedItem(type);
        }

        if (jvLoopbackStatus != null) {
            TNLoopbackStatus status = TNLoopbackStatus
                    .fromInteger(jvLoopbackStatus.toInt());
            // An unknown status code yields null here and shows as an empty field.
            tfLoopbackStatus.setText(status == null ? "" : status.getName());
        }

    }

    /**
     * Only the circuit ID is checked: the trimmed length may be at most 64, so 64 characters pass
     * and 65 are rejected; message type 0 is JOptionPane.ERROR_MESSAGE.
     */
    @Override
    protected boolean checkValues() {
        int circuitLength = tfCircuit.getText().trim().length();
        if (circuitLength > 64) {
            
            JOptionPane.showMessageDialog(SwingUtilities
                    .getWindowAncestor(this),
            "The Circuit ID must be a character string less than 64 bytes", Utils
            .getResourceString("GUI_COMMON_LABEL_ERROR"), 0);
    return false;
        }

        return true;
    }

    /**
     * Writes the two editable values, each in its own try, so a failed circuit ID write shows its
     * dialog and the Transmit All Ones write is still attempted; the device is not reread
     * afterwards.
     */
    @Override
    public void updateMOValues() {
        String context = this.cardMO.getPhysicalIndex();
        String rowIndex = this.portMO.getPhysicalIndex();

        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(
                this.IP);
        try {
            String circuitID = tfCircuit.getText().trim();
            // Compared against the text of the last read value; if that read failed,
            // String.valueOf gives "null", so any entry other than "null", even an empty one, is
            // written.
            if (!circuitID.equals(String.valueOf(jvCircuitID))) {
                JavaValue jv = new JavaValue(circuitID);
                snmpexe.setTableCell(MibTableDef.ifAlias, jv, rowIndex, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities
                    .getWindowAncestor(this),
                    "The Circuit ID could not be set on the device", Utils
                    .getResourceString("GUI_COMMON_LABEL_ERROR"), 0);
        }

        try {
            EnabledStatus item = (EnabledStatus) cmbTransmitAllOnes.getSelectedItem();
            // Codes are compared as text, e.g. a selected value of 1 against a last read of "1"
            // sends nothing; a null selection is skipped.
            if (item != null && !String.valueOf(item.getValue()).equals(String.valueOf(jvTransmitAll))) {

                JavaValue jv = new JavaValue(item.getValue());
                snmpexe.setTableCell(MibTableDef.ionIfTDMAISTransmit, jv,
                        rowIndex, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities
                    .getWindowAncestor(this),
                    "Transmit All Ones could not be set on the device", Utils
                    .getResourceString("GUI_COMMON_LABEL_ERROR"), 0);
        }

    }

    /**
     * Writes the initiate code into the status cell, waits two seconds, then rereads; the pause
     * runs on the thread that delivered the button event, which for Swing is the event dispatch
     * thread, so the window does not respond meanwhile.
     */
    private void startLoopback() {
        String context = this.cardMO.getPhysicalIndex();
        String rowIndex = this.portMO.getPhysicalIndex();
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(
                this.IP);
        try {
            JavaValue jv = new JavaValue(TNLoopbackStatus.intiateLoopback.getValue());
            snmpexe.setTableCell(MibTableDef.ionIfLoopbackStatus, jv, rowIndex,
                    context);

            Thread.sleep(2000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        refreshLoopback();
    }

    /**
     * Same sequence as startLoopback() with the terminate code: write, two-second pause on the
     * event thread, reread.
     */
    private void stopLoopback() {
        String context = this.cardMO.getPhysicalIndex();
        String rowIndex = this.portMO.getPhysicalIndex();
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(
                this.IP);
        try {
            JavaValue jv = new JavaValue(TNLoopbackStatus.terminateLoopback.getValue());
            snmpexe.setTableCell(MibTableDef.ionIfLoopbackStatus, jv, rowIndex,
                    context);

            Thread.sleep(2000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        refreshLoopback();
    }

    /**
     * Writes the chosen mode's value to the loopback init cell and rereads after one second; a
     * typed string or null selection makes the cast or getValue() throw, the catch prints it, and
     * the reread still runs.
     */
    private void saveLoopback() {
        String context = this.cardMO.getPhysicalIndex();
        String rowIndex = this.portMO.getPhysicalIndex();

        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(
                this.IP);
        try {
            TNLoopbackModes item = (TNLoopbackModes) cmbLoopbackType
                    .getSelectedItem();
            JavaValue jv = new JavaValue(item.getValue());
            snmpexe.setTableCell(MibTableDef.ionIfLoopbackInit, jv, rowIndex,
                    context);

            Thread.sleep(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        refreshLoopback();
    }

}
