/*
 * Shows and edits the settings of an MCgfeb100 card in a Swing panel with two tabs: a main tab and
 * the inherited config-management component. The main tab holds device info, firmware revision,
 * self-test result, link pass-through, monitor type and tap, QoS with two pause settings, and
 * three queue-management numbers. The constructor builds the widgets and then fills them from the
 * card with updateUIValues. updateMOValues copies the edits back to the card. checkValues tests
 * that each of the three queue fields holds an integer; these are the same fields updateMOValues
 * parses.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.converter.cgfeb.MCgfeb100;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.LabeledTextPanel;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CardCgfeb100UI extends DefaultCardUI {

    static private final Log log = LogFactory.getLog(CardCgfeb100UI.class);

    private JTextField _fwRevisionText;
    private EnableDisablePanel _linkPT  = new EnableDisablePanel(
                Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"),
                Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));
    private EnableDisablePanel _tpQosPause = new EnableDisablePanel(
            Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBER_QOS_PAUSE_ENABLE"),
            Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBER_QOS_PAUSE_DISABLE"));
    private EnableDisablePanel _qosPause = new EnableDisablePanel(
            Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBER_QOS_PAUSE_ENABLE"),
            Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBER_QOS_PAUSE_DISABLE"));
    /**
     * The leading 2 is passed straight to EnableDisablePanel; its meaning lives in that class.
     */
    private EnableDisablePanel _qosEnabled = new EnableDisablePanel(2, 
                Utils.getResourceString("GUI_COMMON_TOOLTIP_QOS_ENABLE"),
                Utils.getResourceString("GUI_COMMON_TOOLTIP_QOS_DISABLE"));
    /**
     * The enable radio is relabelled Fiber and the disable radio TP in getMainPanel. This panel is
     * disabled there and never re-enabled, never registered as editable, and never written back,
     * so it is display-only.
     */
    private EnableDisablePanel edpMonitorType = new EnableDisablePanel(
            Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBER"),
            Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP"));
    /**
     * The enable radio means transmit and the disable radio means receive. Its value is written to
     * the card only when the card's monitor tap is not 3.
     */
    private EnableDisablePanel edpMonitorTap = new EnableDisablePanel(
            Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TRANSMIT_ENABLE"),
            Utils.getResourceString("GUI_CGFEB100_TOOLTIP_RECEIVE_ENABLE"));
    /**
     * These two panels are hidden by updateUIValues when the card reports 3 for monitor type or
     * monitor tap.
     */
    private BorderedPanel monitorTypePanel;
    private BorderedPanel monitorTapPanel;
    /**
     * qpf wraps the TP QoS pause panel and qp wraps the fiber one; both are visible only when QoS
     * enabled is 1.
     */
    private JPanel qpf;
    private JPanel qp;
    /**
     * These three fields are assigned only inside getMainPanel, so they stay null until
     * initComponents has run.
     */
    private JTextField _hqWeight;
    private JTextField _lqWeight;
    private JTextField _hpThreshold;
    private JLabel _selfTestTBox;
    private DeviceInfoPanel deviceInfoPanel;

    private MCgfeb100 card;

    /**
     * Order matters: initComponents must create every widget before updateUIValues writes into
     * them, or the first refresh would hit null fields.
     */
    public CardCgfeb100UI(MCgfeb100 card) {
        super(card);
        this.card = card;
        initComponents();
        updateUIValues();
    }

    /**
     * getMainPanel has to run before registerEditableComponents, because it is what assigns
     * _hqWeight, _lqWeight and _hpThreshold; swapping the two calls would register nulls.
     * tabbedPane and cfgMgmt come from the superclass.
     */
    private void initComponents() {
        this.setLayout(new BorderLayout());
        this.add(tabbedPane, BorderLayout.CENTER);
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_BTN_MAIN"),
                getMainPanel());
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"),
                cfgMgmt);

        registerEditableComponents();
        addMOListeners();
    }

    /**
     * edpMonitorType is left out on purpose of the code path: it is never editable here.
     */
    private void registerEditableComponents() {
        registerEditableComponent(_linkPT);
        registerEditableComponent(_qosEnabled);
        registerEditableComponent(_tpQosPause);
        registerEditableComponent(_qosPause);
        registerEditableComponent(_hqWeight);
        registerEditableComponent(_lqWeight);
        registerEditableComponent(_hpThreshold);
        registerEditableComponent(edpMonitorTap);
    }

    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        // top row
        JPanel panel0 = Utils.createFixedHeightJPanel();
        panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        deviceInfoPanel = new DeviceInfoPanel(4);
        panel0.add(deviceInfoPanel);

        mainPanel.add(panel0);

        // second row
        JPanel panel1 = Utils.createFixedHeightJPanel();
        panel1.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel fwPanel = new GroupBox(
                Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
        _fwRevisionText = Utils.createNonEditJTextField(10);
        _fwRevisionText.setToolTipText(
                Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
        fwPanel.add(_fwRevisionText);

        panel1.add(fwPanel);

        JPanel selfTest = new GroupBox(
                Utils.getResourceString("GUI_COMMON_LABEL_SELFTEST"));
        _selfTestTBox = new JLabel(
                Utils.getResourceString("GUI_COMMON_LABEL_NA"));
        selfTest.add(_selfTestTBox);

        panel1.add(selfTest);

        JPanel lpt = new BorderedPanel(
                Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"));
        lpt.add(_linkPT);
        panel1.add(lpt);

        // third row
        JPanel panel2 = Utils.createFixedHeightJPanel();
        panel2.setLayout(new FlowLayout(FlowLayout.LEADING));
        // Disabled once at build time; the read-only toggling in updateUIValues never touches it,
        // so it stays disabled.
        edpMonitorType.setEnabledAll(false);
        edpMonitorType.getRdbEnable().setText(Utils.getResourceString("GUI_CGFEB100_LABEL_FIBER"));
        edpMonitorType.getRdbDisable().setText(Utils.getResourceString("GUI_CGFEB100_LABEL_TP"));
        monitorTypePanel = new BorderedPanel(Utils.getResourceString("GUI_CGFEB100_LABEL_MONITOR_TYPE"));
        monitorTypePanel.add(edpMonitorType);
        panel2.add(monitorTypePanel);
        edpMonitorTap.getRdbEnable().setText(Utils.getResourceString("GUI_CGFEB100_LABEL_TRANSMIT"));
        edpMonitorTap.getRdbDisable().setText(Utils.getResourceString("GUI_CGFEB100_CHK_MONITOR_RX"));
        monitorTapPanel = new BorderedPanel(Utils.getResourceString("GUI_CGFEB100_LABEL_MONITOR_TAP"));
        monitorTapPanel.add(edpMonitorTap);
        panel2.add(monitorTapPanel);
        
        // fourth row
        JPanel panel3 = Utils.createFixedHeightJPanel();
        panel3.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel panPause = new JPanel();
        // One row with two columns: the TP pause box, then the fiber pause box, side by side
        // inside the QoS box.
        panPause.setLayout(new GridLayout(1, 2, 0, 0));
        JPanel qos = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_QOS"));
        qos.add(_qosEnabled);
        qpf = new BorderedPanel(Utils.getResourceString("GUI_CGFEB100_LABEL_TP_QOS_PAUSE"));
        qpf.add(_tpQosPause);
        panPause.add(qpf);
        qp = new BorderedPanel(Utils.getResourceString("GUI_CGFEB100_LABEL_FIBER_QOS_PAUSE"));
        qp.add(_qosPause);
        panPause.add(qp);
        qos.add(panPause);
        panel3.add(qos);
        
        // fifth row
        JPanel panel4 = Utils.createFixedHeightJPanel();
        panel4.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel queueMgmt = new BorderedPanel(Utils.getResourceString("GUI_CGFEB100_LABEL_QUEUE_MANAGEMENT"));
        queueMgmt.setLayout(new GridLayout(1, 3, 0, 0));
        _hqWeight = new JTextField(2);
        LabeledTextPanel hqWeight = new LabeledTextPanel(Utils.getResourceString("GUI_CGFEB100_LABEL_HIGH_PRIORITY"),
                _hqWeight);
        _lqWeight = new JTextField(2);
        LabeledTextPanel lqWeight = new LabeledTextPanel(Utils.getResourceString("GUI_CGFEB100_LABEL_LOW_PRIORITY"),
                _lqWeight);
        _hpThreshold = new JTextField(2);
        LabeledTextPanel hpThreshold =new LabeledTextPanel(Utils.getResourceString("GUI_CGFEB100_LABEL_HIGH_PRIORITY_THRESH"),
                _hpThreshold);
        queueMgmt.add(hqWeight);
        queueMgmt.add(lqWeight);
        queueMgmt.add(hpThreshold);
        panel4.add(queueMgmt);
        
        // panel0 was added earlier, so the rows stack top to bottom as panel0 to panel4. The
        // inherited mode panels follow. The vertical glue takes the spare height so buttonPanel
        // sits at the bottom.
        mainPanel.add(panel1);
        mainPanel.add(panel2);
        mainPanel.add(panel3);
        mainPanel.add(panel4);
        mainPanel.add(configModePanel);
        mainPanel.add(notPriMgmtModPanel);
        mainPanel.add(Box.createVerticalGlue());
        mainPanel.add(buttonPanel);

        return mainPanel;
    }

    @Override
    protected boolean checkValues() {
        // Fields are checked in screen order and the first failure wins: that field gets focus and
        // false is returned, so later fields are not checked. Each check is given this panel and
        // the field's label text.
        if (!UIUtils.checkInteger(this, 
                _hqWeight.getText(), Utils.getResourceString("GUI_CGFEB100_LABEL_HIGH_PRIORITY"))) {
            _hqWeight.requestFocusInWindow();
            return false;
        }
        if (!UIUtils.checkInteger(this, 
                _lqWeight.getText(), Utils.getResourceString("GUI_CGFEB100_LABEL_LOW_PRIORITY"))) {
            _lqWeight.requestFocusInWindow();
            return false;
        }
        if (!UIUtils.checkInteger(this, 
                _hpThreshold.getText(), Utils.getResourceString("GUI_CGFEB100_LABEL_HIGH_PRIORITY_THRESH"))) {
            _hpThreshold.requestFocusInWindow();
            return false;
        }
        return true;
    }

    @Override
    public void updateUIValues() {
        // With no card nothing is loaded and super.updateUIValues is skipped, but uiChanged is
        // still cleared below.
        if (card != null) {
            Integer biaIndex = card.getBiaIndex();
            Integer slotIndex = card.getSlotIndex();
            Integer serialNumber = card.getSerialNumber();
            // The three Integer values are turned into strings with toString before being handed
            // to the info panel, along with both model strings.
            deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(),
                    serialNumber.toString(), card.getFullModel(), card.getLongModel());
            _fwRevisionText.setText(UIUtils.num2Char(card.getFirmwareRevision()));
            // Only the value 1 counts as failed; any other value, such as 0 or 2, shows Passed.
            if (card.getSelfTestFailed().intValue() == 1) {
                _selfTestTBox.setText(Utils.getResourceString("GUI_COMMON_LABEL_FAILED"));
            } else {
                _selfTestTBox.setText(Utils.getResourceString("GUI_COMMON_LABEL_PASSED"));
            }

            _linkPT.setValue(card.getLinkPassthrough());
            int qos = card.getQosEnabled();
            _qosEnabled.setValue(qos);
            _qosPause.setValue(card.getPCgfeb100Ports().getFiberQosPause());
            _tpQosPause.setValue(card.getPCgfeb100Ports().getTPQosPause());
            // Both pause values are loaded above even when QoS is off, so hidden panels still hold
            // the card's values. updateMOValues writes them back unchanged. Example: qos 0 hides
            // qpf and qp, yet their values are still saved.
            if (qos == 1) {
                qpf.setVisible(true);
                qp.setVisible(true);
            } else {
                qpf.setVisible(false);
                qp.setVisible(false);
            }
            _hqWeight.setText(card.getQosHqWeight().toString());
            _lqWeight.setText(card.getQosLqWeight().toString());
            _hpThreshold.setText(card.getQosHPThreshold().toString());
            // 3 hides the panel and leaves edpMonitorType with whatever value it held before; any
            // other value is shown.
            if (card.getMonitorType().intValue() != 3) {
                edpMonitorType.setValue(card.getMonitorType());
                monitorTypePanel.setVisible(true);
            } else {
                monitorTypePanel.setVisible(false);
            }
            if (card.getMonitorTap().intValue() != 3) {
                edpMonitorTap.setValue(card.getMonitorTap());
                monitorTapPanel.setVisible(true);
            } else {
                monitorTapPanel.setVisible(false);
            }
            // Read-only mode disables every editable widget registered above, plus the save
            // button. Otherwise all of them are re-enabled on each refresh.
            if (card.isReadOnly()) {
                _linkPT.setEnabledAll(false);
                _qosEnabled.setEnabledAll(false);
                _qosPause.setEnabledAll(false);
                _tpQosPause.setEnabledAll(false);
                _hqWeight.setEnabled(false);
                _lqWeight.setEnabled(false);
                _hpThreshold.setEnabled(false);
                btnSave.setEnabled(false);
                edpMonitorTap.setEnabledAll(false);
            } else {
                _linkPT.setEnabledAll(true);
                _qosEnabled.setEnabledAll(true);
                _qosPause.setEnabledAll(true);
                _tpQosPause.setEnabledAll(true);
                _hqWeight.setEnabled(true);
                _lqWeight.setEnabled(true);
                _hpThreshold.setEnabled(true);
                btnSave.setEnabled(true);
                edpMonitorTap.setEnabledAll(true);
            }
            // The superclass refresh runs only for a non-null card, and after this card's own
            // fields are filled.
            super.updateUIValues();
        }
        // Cleared after loading, so values just copied from the card do not count as a pending
        // change.
        uiChanged = false;
    }

    @Override
    public void updateMOValues() {
        if (card != null) {
            card.setLinkPassthrough(_linkPT.getValue());
            card.setQosEnabled(_qosEnabled.getValue());
            card.getPCgfeb100Ports().setTPQosPause(_tpQosPause.getValue());
            card.getPCgfeb100Ports().setFiberQosPause(_qosPause.getValue());
            // Integer.parseInt throws NumberFormatException on text that is not an integer, such
            // as an empty field. These are the three fields checkValues tests.
            card.setQosHqWeight(Integer.parseInt(_hqWeight.getText()));
            card.setQosLqWeight(Integer.parseInt(_lqWeight.getText()));
            card.setQosHPThreshold(Integer.parseInt(_hpThreshold.getText()));
            // The test reads the card's current monitor tap, not the widget. When it is 3 the
            // panel is hidden and the card keeps its value; the monitor type is never written
            // back.
            if (card.getMonitorTap().intValue() != 3) {
                card.setMonitorTap(edpMonitorTap.getValue());
            }
        }
        // Set on every call, even with a null card, so the panel reports no unsaved edits
        // afterwards.
        uiChanged = false;
    }
}
