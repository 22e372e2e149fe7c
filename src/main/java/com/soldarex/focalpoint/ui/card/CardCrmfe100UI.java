/*
 * Builds and refreshes a Swing panel for an MCrmfe100 device object, in one of two layouts chosen
 * by loc_rmt. With 1, the panel has a main tab with device info, firmware, fault, link
 * pass-through, device status, uptime, bandwidth, byte counters and remote detection, plus a
 * configuration tab, and reads the card and its PCrmfe100Advance object. With 2, the main tab
 * holds only fault, link pass-through and uptime, read from the card's PCrmfe100Rmt object. The
 * constructor creates the widgets, initComponents lays them out, and updateUIValues fills them.
 * checkValues and updateMOValues then validate the edits and write them back, while the reset
 * buttons call the device objects directly.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.converter.crmfe.MCrmfe100;
import com.soldarex.focalpoint.mo.converter.crmfe.PCrmfe100Advance;
import com.soldarex.focalpoint.mo.converter.crmfe.PCrmfe100Rmt;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.LabeledTextPanel;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Places and updates panels, buttons and flags it inherits from DefaultCardUI (tabbedPane,
 * cfgMgmt, configModePanel, notPriMgmtModPanel, buttonPanel, btnSave, uiChanged, mainPanel)
 * without creating any of them here.
 */
public class CardCrmfe100UI extends DefaultCardUI {
    private static final Log log = LogFactory.getLog(CardCrmfe100UI.class);
    /**
     * Every read and write goes through this object, including the remote side reached through
     * getCrmfe100rmt().
     */
    private MCrmfe100 card;
    /**
     * Fixed at construction and never reassigned. Code tests for exactly 1 or 2, so any other
     * value gets the reduced layout, no device values and no main-tab listeners, and its uptime
     * reset still goes through getCrmfe100rmt().
     */
    private int loc_rmt;

    /**
     * Created only in getMainPanel when loc_rmt is 1, and stays null otherwise; updateUIValues
     * touches it only in that mode.
     */
    private DeviceInfoPanel deviceInfoPanel;
    private JTextField tfdFirmwareRevision;
    private JLabel lblFault;
    private EnableDisablePanel edpLinkPassThr;
    private EnableDisablePanel edpCardStatus;
    private JTextField tfdUptime;
    /**
     * Each pair holds one field per direction. The K pair sits in the group titled
     * GUI_CRMFE100_LABEL_KB and the M pair in the one titled GUI_CRMFE100_LABEL_MB; all four are
     * registered as editable and validated in checkValues.
     */
    private JTextField tfdKR2L;
    private JTextField tfdKL2R;
    private JTextField tfdMR2L;
    private JTextField tfdML2R;
    private JLabel lblKR2L;
    private JLabel lblKL2R;
    private JLabel lblMR2L;
    private JLabel lblML2R;
    /**
     * These counter fields, like _txBytes, _rxBytes and _remDevDetected, are created only when
     * loc_rmt is 1 and are read only on that path.
     */
    private JTextField _fxBytesH;
    private JTextField _fxBytesL;
    private JTextField _txBytesH;
    private JTextField _txBytesL;

    private JTextField _txBytes;
    private JTextField _rxBytes;
    private LabeledStateBox _remDevDetected;
    private JButton btnResetUptime;
    private JButton _resetBytesBtn;

    private JButton _resetManBytesBtn;

    public CardCrmfe100UI(MCrmfe100 card, int loc_rmt) {
        super(card, loc_rmt);
        // Widgets are created before initComponents because getMainPanel adds them to panels.
        this.tfdFirmwareRevision = Utils.createNonEditJTextField(10);
        this.lblFault = new JLabel();
        this.edpLinkPassThr = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"),
                Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));
        this.edpCardStatus = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEV_ENABLE"), Utils
                .getResourceString("GUI_COMMON_TOOLTIP_DEV_DISABLE"));
        this.tfdUptime = Utils.createNonEditJTextField(15);
        this.tfdKR2L = Utils.createEditableJTextField(8);
        this.tfdKL2R = Utils.createEditableJTextField(8);
        this.tfdMR2L = Utils.createEditableJTextField(8);
        this.tfdML2R = Utils.createEditableJTextField(8);
        this.lblKR2L = new JLabel(Utils.getResourceString("GUI_CRMFE100_FXTXINKB"));
        this.lblKL2R = new JLabel(Utils.getResourceString("GUI_CRMFE100_TXFXINKB"));
        this.lblMR2L = new JLabel(Utils.getResourceString("GUI_CRMFE100_FXTXINMB"));
        this.lblML2R = new JLabel(Utils.getResourceString("GUI_CRMFE100_TXFXINMB"));
        this.btnResetUptime = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));
        this._resetBytesBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));
        this._resetManBytesBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));
        // card and loc_rmt must be stored before initComponents, because the layout and every
        // update branch on them.
        this.card = card;
        this.loc_rmt = loc_rmt;
        initComponents();        
        // Runs last, so every widget already exists and shows the device's values from the start.
        updateUIValues();
    }

    private void initComponents() {
        setLayout(new BorderLayout());
        add(tabbedPane, BorderLayout.CENTER);

        // Assigns the inherited mainPanel field from the panel built here; the main tab is always
        // the first tab.
        mainPanel = getMainPanel();
        tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);

        // The configuration-management tab is added only in mode 1, so addMOListeners index 1
        // relates to a visible tab only there.
        if (loc_rmt == 1) {
            tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);
        }

        registerEditableComponents();
        addMOListeners();
    }

    /**
     * Registers both enable/disable panels and all four bandwidth fields in every mode, even
     * though the bandwidth fields are laid out only when loc_rmt is 1.
     */
    private void registerEditableComponents() {
        registerEditableComponent(edpCardStatus);
        registerEditableComponent(edpLinkPassThr);
        registerEditableComponent(tfdKR2L);
        registerEditableComponent(tfdKL2R);
        registerEditableComponent(tfdMR2L);
        registerEditableComponent(tfdML2R);
    }

    /**
     * Stacks fixed-height rows vertically with BoxLayout. In mode 1 the order is device info, top
     * row, bandwidth, data received and management, then the inherited panels. The local mainPanel
     * shadows the inherited field.
     */
    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        // Reused for each group box in turn; each box is added to its row before the variable is
        // pointed at the next one.
        JPanel borderedPanel = null;

        // top row
        JPanel topRow = Utils.createFixedHeightJPanel();
        topRow.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));


        if (loc_rmt == 1) {

            // Passed to DeviceInfoPanel as its column count.
            final int COLUMNS = 4;



            JPanel deviceInfoRow = Utils.createFixedHeightJPanel();
            deviceInfoRow.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

            deviceInfoPanel = new DeviceInfoPanel(COLUMNS);
            deviceInfoRow.add(deviceInfoPanel);
            // Added to mainPanel before topRow, so the device-info row appears above it even
            // though topRow was created first.
            mainPanel.add(deviceInfoRow);

            // Firmware Rev Panel
            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
            tfdFirmwareRevision.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
            borderedPanel.add(tfdFirmwareRevision);
            topRow.add(borderedPanel);

        }

        // Fault Panel
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));
        lblFault.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
        borderedPanel.add(lblFault);
        topRow.add(borderedPanel);

        // Link Pass Panel
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CRMFE100_LINKPASS"));
        borderedPanel.add(edpLinkPassThr);
        topRow.add(borderedPanel);

        if (loc_rmt == 1) {
            // Device Status Panel
            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_DEVICE_STATUS"));
            borderedPanel.add(edpCardStatus);
            topRow.add(borderedPanel);
        }

        // Uptime Panel
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CRMFE100_UPTIME"));
        // Replaces the group's layout so the uptime field and its reset button sit side by side.
        borderedPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        borderedPanel.add(tfdUptime);
        btnResetUptime.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RESET"));
        borderedPanel.add(btnResetUptime);
        topRow.add(borderedPanel);

        mainPanel.add(topRow);

        // loc_rmt is read when the button is clicked. 1 resets the card's own uptime, and any
        // other value resets through getCrmfe100rmt().
        btnResetUptime.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (loc_rmt == 1) {
                    card.resetUptime();
                } else {
                    card.getCrmfe100rmt().resetUptime();
                }
            }
        });

        if (loc_rmt == 1) {
            // BW allocation row
            JPanel bwAllocRow = Utils.createFixedHeightJPanel();
            bwAllocRow.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

            // The kilobit group and megabit group share one box and are separated by an "or"
            // label. updateMOValues still saves both pairs.
            borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CRMFE100_BWALLOCATION"));
            borderedPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));

            BorderedPanel gbKbps = new BorderedPanel(Utils.getResourceString("GUI_CRMFE100_LABEL_KB"));
            gbKbps.setLayout(new GridLayout2(1, 0, 0, 0));
            gbKbps.add(new LabeledTextPanel(lblKR2L, tfdKR2L, Utils.getResourceString("GUI_CRMFE100_FXTXINKB_TOOLTIP")));
            gbKbps.add(new LabeledTextPanel(lblKL2R, tfdKL2R, Utils.getResourceString("GUI_CRMFE100_TXFXINKB_TOOLTIP")));

            BorderedPanel gbMbps = new BorderedPanel(Utils.getResourceString("GUI_CRMFE100_LABEL_MB"));
            gbMbps.setLayout(new GridLayout2(1, 0, 0, 0));
            gbMbps.add(new LabeledTextPanel(lblMR2L, tfdMR2L, Utils.getResourceString("GUI_CRMFE100_FXTXINMB_TOOLTIP")));
            gbMbps.add(new LabeledTextPanel(lblML2R, tfdML2R, Utils.getResourceString("GUI_CRMFE100_TXFXINMB_TOOLTIP")));

            borderedPanel.add(gbKbps);
            borderedPanel.add(new JLabel(Utils.getResourceString("GUI_COMMON_LABEL_OR")));
            borderedPanel.add(gbMbps);
            bwAllocRow.add(borderedPanel);
            mainPanel.add(bwAllocRow);

            // Data received row
            JPanel dataRxRow = Utils.createFixedHeightJPanel();
            dataRxRow.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

            // Fiber Optic Panel
            JPanel pan3DataRx = new BorderedPanel(Utils.getResourceString("GUI_CRMFE100_DATARECEIVED"));
            pan3DataRx.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));

            // FO H panel
            JPanel fxH = new JPanel(new FlowLayout(FlowLayout.LEADING));
            fxH.setAlignmentY(JPanel.TOP_ALIGNMENT);
            fxH.add(new JLabel(Utils.getResourceString("GUI_CRMFE100_FXBYTESH")));
            _fxBytesH = Utils.createNonEditJTextField(7);
            fxH.add(_fxBytesH);
            _fxBytesH.setToolTipText(Utils.getResourceString("GUI_CRMFE100_TOOLTIP_FXBYTESH"));

            // FO L panel
            JPanel fxL = new JPanel(new FlowLayout(FlowLayout.LEADING));
            fxL.add(new JLabel(Utils.getResourceString("GUI_CRMFE100_FXBYTESL")));
            _fxBytesL = Utils.createNonEditJTextField(7);
            fxL.add(_fxBytesL);
            _fxBytesL.setToolTipText(Utils.getResourceString("GUI_CRMFE100_TOOLTIP_FXBYTESL"));

            // TX H panel
            JPanel txH = new JPanel(new FlowLayout(FlowLayout.LEADING));
            txH.add(new JLabel(Utils.getResourceString("GUI_CRMFE100_TXBYTESH")));
            _txBytesH = Utils.createNonEditJTextField(7);
            txH.add(_txBytesH);
            _txBytesH.setToolTipText(Utils.getResourceString("GUI_CRMFE100_TOOLTIP_TXBYTESH"));

            // TX L panel
            JPanel txL = new JPanel(new FlowLayout(FlowLayout.LEADING));
            txL.add(new JLabel(Utils.getResourceString("GUI_CRMFE100_TXBYTESL")));
            _txBytesL = Utils.createNonEditJTextField(7);
            txL.add(_txBytesL);
            _txBytesL.setToolTipText(Utils.getResourceString("GUI_CRMFE100_TOOLTIP_TXBYTESL"));

            // Reset button
            _resetBytesBtn.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // Acts on the PCrmfe100Advance object rather than the card. The fields change
                    // only when updateUIValues next copies the counters.
                    card.getCrmfe100Advance().resetDataReceived();
                }
            });

            // Data Received control panel
            pan3DataRx.add(fxH);
            pan3DataRx.add(fxL);
            pan3DataRx.add(txH);
            pan3DataRx.add(txL);
            pan3DataRx.add(_resetBytesBtn);
            dataRxRow.add(pan3DataRx);
            mainPanel.add(dataRxRow);

            // Management sub-channel and remote management row
            JPanel pan4 = Utils.createFixedHeightJPanel();
            pan4.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

            // MSC panel
            JPanel panSubChannel = new BorderedPanel(Utils.getResourceString("GUI_CRMFE100_MSUBCHANNEL"));
            panSubChannel.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
            panSubChannel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
            panSubChannel.setAlignmentY(JPanel.TOP_ALIGNMENT);

            // Tx Bytes
            JPanel txBytes = new JPanel(new FlowLayout(FlowLayout.LEADING));
            txBytes.add(new JLabel(Utils.getResourceString("GUI_CRMFE100_TXBYTES")));
            _txBytes = Utils.createNonEditJTextField(7);
            txBytes.add(_txBytes);
            _txBytes.setToolTipText(Utils.getResourceString("GUI_CRMFE100_TOOLTIP_MSUBTXBYTES"));
            panSubChannel.add(txBytes);

            // Rx Bytes
            JPanel rxBytes = new JPanel(new FlowLayout(FlowLayout.LEADING));
            rxBytes.add(new JLabel(Utils.getResourceString("GUI_CRMFE100_RXBYTES")));
            _rxBytes = Utils.createNonEditJTextField(7);
            rxBytes.add(_rxBytes);
            _rxBytes.setToolTipText(Utils.getResourceString("GUI_CRMFE100_TOOLTIP_MSUBRXBYTES"));
            panSubChannel.add(rxBytes);

            // Reset button
            _resetManBytesBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));
            _resetManBytesBtn.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) { 
                    // Resets the sub-channel Tx/Rx byte counts shown in _txBytes and _rxBytes,
                    // again through the advance object.
                    card.getCrmfe100Advance().resetDataTraffic();
                }
            });
            panSubChannel.add(_resetManBytesBtn);
            pan4.add(panSubChannel);

            // Remote Management Panel
            JPanel panRemote = new BorderedPanel(Utils.getResourceString("GUI_CRMFE_GROUP_REMOTE_MGMT"));
            // Its state is set from card.getRmtDetected() in updateUIValues.
            _remDevDetected = new LabeledStateBox(3, Utils.getResourceString("GUI_COMMON_LABEL_REMOTE_DEV_DETECTED"));
            _remDevDetected.setToolTipText(Utils.getResourceString("GUI_CRMFE100_TOOLTIP_REMOTE_DEV_DETECTED"));
            panRemote.add(_remDevDetected);
            pan4.add(panRemote);
            mainPanel.add(pan4);
        }
        // The inherited panels are added in every mode. The vertical glue takes up spare height so
        // buttonPanel stays at the bottom.
        mainPanel.add(configModePanel);
        mainPanel.add(notPriMgmtModPanel);
        mainPanel.add(Box.createVerticalGlue());
        mainPanel.add(buttonPanel);

        return mainPanel;
    }

    /**
     * Checks the bandwidth fields in the order KR2L, KL2R, MR2L, ML2R, passing each label's text
     * along with the value. It stops at the first one UIUtils.checkInteger rejects, moves focus
     * there and returns false. For example, if the first passes and the second fails, focus goes
     * to tfdKL2R and the last two are not checked. Outside mode 1 nothing is checked and the
     * result is true.
     */
    @Override
    protected boolean checkValues() {
        if (loc_rmt == 1) {
            if (!UIUtils.checkInteger(this, tfdKR2L.getText(), lblKR2L.getText())) {
                tfdKR2L.requestFocusInWindow();
                return false;
            }
            if (!UIUtils.checkInteger(this, tfdKL2R.getText(), lblKL2R.getText())) {
                tfdKL2R.requestFocusInWindow();
                return false;
            }
            if (!UIUtils.checkInteger(this, tfdMR2L.getText(), lblMR2L.getText())) {
                tfdMR2L.requestFocusInWindow();
                return false;
            }
            if (!UIUtils.checkInteger(this, tfdML2R.getText(), lblML2R.getText())) {
                tfdML2R.requestFocusInWindow();
                return false;
            }
        }
        return true;
    }

    @Override
    public void updateUIValues() {
        if (card != null) {
            if (loc_rmt == 1) {
                Integer biaIndex = card.getBiaIndex();
                Integer slotIndex = card.getSlotIndex();
                Integer serialNumber = card.getSerialNumber();
                // The three Integer indices are turned into text with toString before
                // DeviceInfoPanel shows them.
                deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(), serialNumber.toString(),
                        card.getFullModel(), card.getLongModel());
                // The raw revision number is converted by UIUtils.num2Char before display.
                tfdFirmwareRevision.setText(UIUtils.num2Char(card.getFirmwareRevision()));

                int fault = card.getFault();
                // Only a fault value of exactly 1 shows Yes; 0, 2 or any other number shows No.
                if (fault == 1) {
                    lblFault.setText(Utils.getResourceString("DEVICE_SUM_COMMON_YES"));
                } else {
                    lblFault.setText(Utils.getResourceString("DEVICE_SUM_COMMON_NO"));
                }
                edpLinkPassThr.setValue(card.getLinkPassthrough());
                edpCardStatus.setValue(card.getEnabled());
                tfdUptime.setText(card.getUptime());
                // The Integer from getRmtDetected() is unboxed and passed straight to the state
                // box.
                _remDevDetected.setState(card.getRmtDetected().intValue());

                // When the advance object is null, the bandwidth fields and counters keep whatever
                // text they last had.
                if (card.getCrmfe100Advance() != null) {
                    PCrmfe100Advance advance = card.getCrmfe100Advance();
                    tfdKR2L.setText(advance.getFxTxBwa().toString());
                    tfdKL2R.setText(advance.getTxFxBwa().toString());
                    tfdMR2L.setText(advance.getMbFxTxBwa().toString());
                    tfdML2R.setText(advance.getMbTxFxBwa().toString());
                    _fxBytesH.setText(advance.getFxBytesH().toString());
                    _fxBytesL.setText(advance.getFxBytesL().toString());
                    _txBytesH.setText(advance.getTxBytesH().toString());
                    _txBytesL.setText(advance.getTxBytesL().toString());
                    _txBytes.setText(advance.getMscTxBytes().toString());
                    _rxBytes.setText(advance.getMscRxBytes().toString());
                }

                // Read-only toggles link pass-through, device status, the four bandwidth fields,
                // the uptime reset and btnSave together. The two byte-counter reset buttons keep
                // their current state.
                if (card.isReadOnly()) {
                    edpLinkPassThr.setEnabledAll(false);
                    edpCardStatus.setEnabledAll(false);
                    tfdKR2L.setEnabled(false);
                    tfdKL2R.setEnabled(false);
                    tfdMR2L.setEnabled(false);
                    tfdML2R.setEnabled(false);
                    btnResetUptime.setEnabled(false);
                    btnSave.setEnabled(false);
                } else {
                    edpLinkPassThr.setEnabledAll(true);
                    edpCardStatus.setEnabledAll(true);
                    tfdKR2L.setEnabled(true);
                    tfdKL2R.setEnabled(true);
                    tfdMR2L.setEnabled(true);
                    tfdML2R.setEnabled(true);
                    btnResetUptime.setEnabled(true);
                    btnSave.setEnabled(true);
                }
            }

            // If getCrmfe100rmt() returns null, mode 2 leaves every widget untouched.
            if (loc_rmt == 2 && card.getCrmfe100rmt() != null) {
                PCrmfe100Rmt rmt = card.getCrmfe100rmt();
                int fault = rmt.getFault();
                if (fault == 1) {
                    lblFault.setText(Utils.getResourceString("DEVICE_SUM_COMMON_YES"));
                } else {
                    lblFault.setText(Utils.getResourceString("DEVICE_SUM_COMMON_NO"));
                }
                edpLinkPassThr.setValue(rmt.getLinkPassthrough());
                tfdUptime.setText(rmt.getUptime());

                // Here only link pass-through follows the read-only flag, and the flag comes from
                // card.isRmtReadOnly() rather than isReadOnly().
                if (card.isRmtReadOnly()) {
                    edpLinkPassThr.setEnabledAll(false);
                } else {
                    edpLinkPassThr.setEnabledAll(true);
                }
            }
            super.updateUIValues();
        }

        // Cleared after loading, so values just copied from the device are not marked as changed.
        uiChanged = false;
    }

    @Override
    public void updateMOValues() {
        if (card != null) {
            if (loc_rmt == 1) {
                card.setLinkPassthrough(edpLinkPassThr.getValue());
                card.setEnabled(edpCardStatus.getValue());

                if (card.getCrmfe100Advance() != null) {
                    PCrmfe100Advance advance = card.getCrmfe100Advance();
                    // Integer.valueOf throws NumberFormatException on text that is not a whole
                    // number in int range, such as an empty field, 1.5 or 3000000000. Each field
                    // must therefore hold such a number before this runs.
                    advance.setFxTxBwa(Integer.valueOf(tfdKR2L.getText()));
                    advance.setTxFxBwa(Integer.valueOf(tfdKL2R.getText()));
                    advance.setMbFxTxBwa(Integer.valueOf(tfdMR2L.getText()));
                    advance.setMbTxFxBwa(Integer.valueOf(tfdML2R.getText()));
                }
            }
            // Mode 2 writes nothing when getCrmfe100rmt() is null.
            if (loc_rmt == 2 && card.getCrmfe100rmt() != null) {
                card.getCrmfe100rmt().setLinkPassthrough(edpLinkPassThr.getValue());
            }
        }
        uiChanged = false;
    }

    @Override
    public void addMOListeners(int index) {
        switch (index) {
        case 0: // mainPanel
            if (loc_rmt == 1) {
                addMOListener(card);
                addMOListener(card.getCrmfe100Advance());
            } else if (loc_rmt == 2) {
                addMOListener(card.getCrmfe100rmt());
            }
            break;
        case 1: // config mgmt
            cfgMgmt.addMOListeners();
            break;
        }
    }
}
