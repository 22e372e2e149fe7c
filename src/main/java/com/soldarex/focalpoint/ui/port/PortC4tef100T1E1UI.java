/*
 * Builds and runs a Swing panel that shows and edits one T1/E1 channel of a converter card's port,
 * as a single tab named after the channel number. The constructor walks from the channel object to
 * its parent port and from there to the card, builds the controls, registers the editable ones and
 * listens to the channel and port objects, then loads their values. updateUIValues copies link,
 * alarm and setting values from the channel into the controls and sets what may be edited from the
 * card's read-only flags. updateMOValues writes the edited toggles and combo boxes back to the
 * channel. The monitor selector is shown, loaded and saved only for channel 1, and both sync
 * methods end by clearing the inherited uiChanged flag.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef100;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef100Port;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef100PortT1E1;
import com.soldarex.focalpoint.ui.AbstractUI;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.ui.utils.FPTabbedPane;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PortC4tef100T1E1UI extends AbstractUI
{
    private static final Log log = LogFactory.getLog(PortC4tef100T1E1UI.class);

    // Media connection
    private JTextField tfdMediaConn = AppUtils.createConnectorDescrField();
    /**
     * Text is set in updateUIValues: the "up" label when the channel's signal-detect value is 1
     * and "down" for any other value.
     */
    private JLabel lblLinkStatus = new JLabel();
    /**
     * Shows hardware or software configuration mode, chosen in updateUIValues from loc_rmt and the
     * card's local or remote hardware-mode flag.
     */
    private JLabel lblConfigMode = new JLabel();

    // Status
    private LabeledStateBox _AisStatus;
    /**
     * The four state boxes stay null until getMainPanel creates them, so updateUIValues must not
     * run before initComponents has run.
     */
    private LabeledStateBox _EquStatus;
    private LabeledStateBox _LineDriver;
    private LabeledStateBox _QRSSDet;
    /**
     * Each enable/disable panel is loaded from one configuration value of the channel in
     * updateUIValues and written back to that same value in updateMOValues.
     */
    private EnableDisablePanel edpAISGen = new EnableDisablePanel(Utils
            .getResourceString("GUI_C4TEF100_TOOLTIP_AISGEN_ENABLE"), Utils
            .getResourceString("GUI_C4TEF100_TOOLTIP_AISGEN_DISABLE"));
    private EnableDisablePanel edpQRSGen = new EnableDisablePanel(Utils
            .getResourceString("GUI_C4TEF100_TOOLTIP_QRSSGEN_ENABLE"), Utils
            .getResourceString("GUI_C4TEF100_TOOLTIP_QRSSGEN_DISABLE"));
    private EnableDisablePanel edpLocLoopback = new EnableDisablePanel(Utils
            .getResourceString("GUI_C4TEF100_TOOLTIP_LOCLP_ENABLE"), Utils
            .getResourceString("GUI_C4TEF100_TOOLTIP_LOCLP_DISABLE"));
    private EnableDisablePanel edpRmtLoopback = new EnableDisablePanel(Utils
            .getResourceString("GUI_C4TEF100_TOOLTIP_REMLP_ENABLE"), Utils
            .getResourceString("GUI_C4TEF100_TOOLTIP_REMLP_DISABLE"));
    /**
     * Added to the layout, loaded and saved only when chanIdx is 1, but registerEditableComponents
     * registers it for every channel.
     */
    private FPComboBox cobT1E1MointorSel = new FPComboBox(new String[] {
            "No monitoring",
            "Local Monitor Receiver 2",
            "Local Monitor Receiver 3",
            "Local Monitor Receiver 4",
            "Local Monitor Transmitter 2",
            "Local Monitor Transmitter 3",
            "Local Monitor Transmitter 4",
            "Remote Monitor Receiver 2",
            "Remote Monitor Receiver 3",
            "Remote Monitor Receiver 4",
            "Remote Monitor Transmitter 2", "" });

    // Setting
    private FPComboBox cobLineSetting = new FPComboBox(new String[] { "E1",
            "DS1 -22.5dB LBO", "DS1 -15dB LBO", "DS1 -7.5dB LBO",
            "DS1 0dB LBO", "J1, 0-655 Ft.", "DSX-1 533-655 Ft.",
            "DSX-1 399-533 Ft.", "DSX-1 266-399 Ft.", "DSX-1 133-266 Ft.",
            "DSX-1 0-133 Ft.", "" });
    private FPComboBox cobLineCoding = new FPComboBox(new String[] { "B8ZS",
            "AMI", "" });
    /**
     * Read-only display of the channel's attenuation; updateMOValues never writes it back.
     */
    private JTextField tfdLineAtten = Utils.createNonEditJTextField(5);

    // top tabbed pane
    private FPTabbedPane tabbedPane = new FPTabbedPane();
    private JPanel mainPanel; // main panel

    // members to hold data
    private MC4tef100 card;
    /**
     * Parent of the channel object, taken in the constructor; its connector value fills the media
     * connection field.
     */
    private PC4tef100Port port;
    /**
     * Channel model that every read and write in this panel goes through.
     */
    private PC4tef100PortT1E1 e1t1Port;
    /**
     * 1 selects the card's local hardware-mode flag and 2 its remote one; any other value always
     * gives the software-mode label.
     */
    private int loc_rmt;
    /**
     * Values 1 to 4 pick the tab title and description; any other value leaves the title empty,
     * and only 1 adds the monitor row.
     */
    private int chanIdx;

    /**
     * Fields must be set before initComponents, which reads chanIdx for the title and layout and
     * port for the listeners. The port and card come from getParent calls on the argument, so a
     * null channel fails here. Loading values last works because the state boxes now exist.
     */
    public PortC4tef100T1E1UI(PC4tef100PortT1E1 port, int chanIdx, int loc_rmt)
    {
        this.e1t1Port = port;
        this.port = e1t1Port.getParent();
        this.card = this.port.getParent();
        this.chanIdx = chanIdx;
        this.loc_rmt = loc_rmt;

        initComponents();
        updateUIValues();
    }

    private void initComponents()
    {
        // Set the layout manager
        setLayout(new BorderLayout());

        // Add the components
        add(tabbedPane, BorderLayout.CENTER);

        // The panel is built first so it already holds its rows when added as the tab's content.
        mainPanel = getMainPanel();
        String tabTitle = "";
        // Example: chanIdx 3 gives the CH3 title; the same switch is repeated in getDescription,
        // so a change to one should be made in both.
        switch (chanIdx)
        {
        case 1:
            tabTitle = Utils.getResourceString("GUI_COMMON_GROUP_T1_CH1_CONN");
            break;
        case 2:
            tabTitle = Utils.getResourceString("GUI_COMMON_GROUP_T1_CH2_CONN");
            break;
        case 3:
            tabTitle = Utils.getResourceString("GUI_COMMON_GROUP_T1_CH3_CONN");
            break;
        case 4:
            tabTitle = Utils.getResourceString("GUI_COMMON_GROUP_T1_CH4_CONN");
            break;
        }
        tabbedPane.addTab(tabTitle, mainPanel);

        // Registration comes after the controls are built and before listeners are attached, so
        // each editable control is known before any model update arrives.
        registerEditableComponents();

        addMOListeners();
    }

    /**
     * Stacks rows top to bottom: connection and link, status with toggles, line settings, the
     * monitor row for channel 1 only, configuration mode, the inherited not-primary notice,
     * vertical glue and the inherited button row.
     */
    private JPanel getMainPanel()
    {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        JPanel borderedPanel = null;

        // Panel #0 - Status
        JPanel panel0 = Utils.createFixedHeightJPanel();
        panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        borderedPanel = new BorderedPanel(Utils
                .getResourceString("GUI_COMMON_LABEL_MEDIA_CONN"));
        tfdMediaConn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_NETWORK_CONN"));
        borderedPanel.add(tfdMediaConn);
        panel0.add(borderedPanel);

        borderedPanel = new BorderedPanel(Utils
                .getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"));
        lblLinkStatus.setToolTipText(Utils.getResourceString("GUI_SMACF100P_TOOLTIP_LINK_IND_STATUS"));
        borderedPanel.add(lblLinkStatus);
        panel0.add(borderedPanel);

        mainPanel.add(panel0);

        // Panel #1
        JPanel panel1 = Utils.createFixedHeightJPanel();
        panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        // Each status box has three states with one colour each. State 3 is gray in all four
        // boxes, which is why updateUIValues forces state 3 while the link is down.
        _AisStatus = new LabeledStateBox(3, Utils
                .getResourceString("GUI_C4TEF100_LABEL_AISSTAT"), 1);
        _AisStatus.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_AISSTAT"));
        _AisStatus.setStateColor(1, Color.red);
        _AisStatus.setStateColor(2, Color.gray);
        _AisStatus.setStateColor(3, Color.gray);

        _EquStatus = new LabeledStateBox(3, Utils
                .getResourceString("GUI_C4TEF100_LABEL_EQUSTAT"), 1);
        _EquStatus.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_EQUSTAT"));
        _EquStatus.setStateColor(1, Color.green);
        _EquStatus.setStateColor(2, Color.red);
        _EquStatus.setStateColor(3, Color.gray);

        _LineDriver = new LabeledStateBox(3, Utils
                .getResourceString("GUI_C4TEF100_LABEL_LINEDRVR"), 1);
        _LineDriver.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LINEDRVR"));
        _LineDriver.setStateColor(1, Color.gray);
        _LineDriver.setStateColor(2, Color.red);
        _LineDriver.setStateColor(3, Color.gray);

        _QRSSDet = new LabeledStateBox(3, Utils
                .getResourceString("GUI_C4TEF100_LABEL_QRSSD"), 1);
        _QRSSDet.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_QRSSD"));
        _QRSSDet.setStateColor(1, Color.yellow);
        _QRSSDet.setStateColor(2, Color.gray);
        _QRSSDet.setStateColor(3, Color.gray);

        // Order of adding sets the on-screen order: AIS, QRSS, equalizer, line driver.
        JPanel panelStatus = new JPanel(new GridLayout2(0, 1, 0, 0));
        panelStatus.add(_AisStatus);
        panelStatus.add(_QRSSDet);
        panelStatus.add(_EquStatus);
        panelStatus.add(_LineDriver);
        panel1.add(panelStatus);

        // Holds the four enable/disable toggles, each inside its own titled border.
        JPanel panelConfig = new JPanel(new GridLayout2(2, 0, 0, 0));
        borderedPanel = new BorderedPanel(Utils
                .getResourceString("GUI_C4TEF100_LABEL_AISGEN"));
        borderedPanel.add(edpAISGen);
        panelConfig.add(borderedPanel);

        borderedPanel = new BorderedPanel(Utils
                .getResourceString("GUI_C4TEF100_LABEL_QRSSGEN"));
        borderedPanel.add(edpQRSGen);
        panelConfig.add(borderedPanel);

        borderedPanel = new BorderedPanel(Utils
                .getResourceString("GUI_C4TEF100_LABEL_LOCLP"));
        borderedPanel.add(edpLocLoopback);
        panelConfig.add(borderedPanel);

        borderedPanel = new BorderedPanel(Utils
                .getResourceString("GUI_C4TEF100_LABEL_REMLP"));
        borderedPanel.add(edpRmtLoopback);
        panelConfig.add(borderedPanel);

        panel1.add(panelConfig);

        mainPanel.add(panel1);

        // Panel #2
        JPanel panel2 = Utils.createFixedHeightJPanel();
        panel2.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        borderedPanel = new BorderedPanel(Utils
                .getResourceString("GUI_C4TEF100_TOOLTIP_LINESET"));
        cobLineSetting.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LINESET"));
        borderedPanel.add(cobLineSetting);
        panel2.add(borderedPanel);

        borderedPanel = new BorderedPanel(Utils
                .getResourceString("GUI_C4TEF100_TOOLTIP_LINECODE"));
        cobLineCoding.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LINECODE"));
        borderedPanel.add(cobLineCoding);
        panel2.add(borderedPanel);

        borderedPanel = new BorderedPanel(Utils
                .getResourceString("GUI_C4TEF100_LABEL_LINE_ATTEN"));
        tfdLineAtten.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LINE_ATTEN"));
        borderedPanel.add(tfdLineAtten);
        borderedPanel.add(new JLabel(" "
                + Utils.getResourceString("GUI_COMMON_LABEL_DB")));
        panel2.add(borderedPanel);

        mainPanel.add(panel2);

        // Monitor
        if (chanIdx == 1)
        {
            JPanel panel3 = Utils.createFixedHeightJPanel();
            panel3.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
            borderedPanel = new BorderedPanel(Utils
                    .getResourceString("GUI_C4TEF100_LABEL_RMON"));
            cobT1E1MointorSel.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_RMON"));
            borderedPanel.add(cobT1E1MointorSel);
            panel3.add(borderedPanel);
            mainPanel.add(panel3);
        }

        // Panel Config mode
        JPanel configModePanel = Utils.createFixedHeightJPanel();
        configModePanel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

        borderedPanel = new BorderedPanel(Utils
                .getResourceString("GUI_COMMON_LABEL_CONFIGURATION_MODE"));
        borderedPanel.add(lblConfigMode);
        configModePanel.add(borderedPanel);
        mainPanel.add(configModePanel);

        // The Save button panel
        mainPanel.add(notPriMgmtModPanel);
        mainPanel.add(Box.createVerticalGlue());
        mainPanel.add(buttonPanel);

        return mainPanel;
    }

    @Override
    protected void startHelpViewer()
    {
        // Help page name is the card model in lower case plus ".html", so a model "ABC" opens
        // "abc.html".
        Utils.startHelpViewer(card.getModel().toLowerCase() + ".html");
    }

    @Override
    public void updateUIValues()
    {
        // Every update is skipped when the channel is null, but uiChanged is still cleared
        // afterwards.
        if (e1t1Port != null)
        {
            // media connector
            tfdMediaConn.setText(RJ45_RJ48(CpsConnector.getConnectorDescr( port
                    .getConnectorTbl().intValue())));

            // Read once and used for both the link label and the choice of alarm states below.
            int link = e1t1Port.getSignalDetectTbl();
            if (link == 1)
                lblLinkStatus.setText(Utils
                        .getResourceString("GUI_COMMON_LABEL_UP"));
            else
                lblLinkStatus
                        .setText(Utils
                                .getResourceString("GUI_COMMON_LABEL_DOWN"));

            // status
            if (link == 1)
            {
                _AisStatus
                        .setState(e1t1Port.getAisStatTbl().intValue());
                _QRSSDet.setState(e1t1Port.getQrssPrbsStatTbl().intValue());
                _EquStatus
                        .setState(e1t1Port.getRxEqualizerStatTbl().intValue());
            } else
            {
                _AisStatus.setState(3);
                _EquStatus.setState(3);
                _QRSSDet.setState(3);
            }
            _LineDriver.setState(e1t1Port.getLineDriverTbl().intValue());
            edpAISGen.setValue( e1t1Port.getAisCfgTbl());
            edpQRSGen.setValue(e1t1Port.getQrssPrbsCfgTbl());
            edpLocLoopback.setValue(e1t1Port.getLocLoopbackCfgTbl());
            edpRmtLoopback.setValue(e1t1Port.getRmtLoopbackCfgTbl());

            // setting
            cobLineSetting.setSelectedValue( e1t1Port.getLineSettingTbl());

            cobLineCoding.setSelectedValue(e1t1Port.getEncodingTbl());
            tfdLineAtten.setText(e1t1Port.getAttenuationTbl().toString());

            if (chanIdx == 1)
                cobT1E1MointorSel.setSelectedValue(e1t1Port
                    .getMonitorSelectTbl());

            // enable/disable read only or not allowed
            if (card.isReadOnly() || card.isRmtReadOnly())
            {
                edpAISGen.setEnabledAll(false);
                edpQRSGen.setEnabledAll(false);
                edpLocLoopback.setEnabledAll(false);
                edpRmtLoopback.setEnabledAll(false);
                cobLineSetting.setEnabled(false);
                cobLineCoding.setEnabled(false);
                if (chanIdx == 1)
                     cobT1E1MointorSel.setEnabled(false);
                btnSave.setEnabled(false);
            } else
            {
                edpAISGen.setEnabledAll(true);
                edpQRSGen.setEnabledAll(true);
                edpLocLoopback.setEnabledAll(true);
                edpRmtLoopback.setEnabledAll(true);
                cobLineSetting.setEnabled(true);
                cobLineCoding.setEnabled(true);
                if (chanIdx == 1)
                     cobT1E1MointorSel.setEnabled(true);
                btnSave.setEnabled(true);
            }

            // set hardware indicator
            if (((loc_rmt == 1) && card
                    .isHardwareMode())
                    || ((loc_rmt == 2) && card
                            .isRmtHardwareMode()))
                lblConfigMode.setText(Utils
                        .getResourceString("GUI_COMMON_LABEL_CONFIGMODE_HARDWARE"));
            else
                lblConfigMode.setText(Utils
                        .getResourceString("GUI_COMMON_LABEL_CONFIGMODE_SOFTWARE"));

            // Make visible the "not connected to primary" panel if not
            // connected
            if (!card.getParentChassis().getParentStack()
                    .isPrimary())
                notPriMgmtModPanel.setVisible(true);
            else
                notPriMgmtModPanel.setVisible(false);
        }
        // Controls now mirror the model, so no edit is pending.
        uiChanged = false;
    }

    /**
     * Passes null through; otherwise every "RJ-45" in the text becomes "RJ-48", so "RJ-45 jack"
     * reads "RJ-48 jack". The pattern has no regex special meaning, so replaceAll matches it
     * literally.
     */
    private String RJ45_RJ48(String connDesc)
    {
        if (connDesc == null)
            return null;
        return connDesc.replaceAll("RJ-45", "RJ-48");
    }

    /**
     * Registers the four toggles and the line-setting, line-coding and monitor combo boxes; the
     * media, link, attenuation and mode displays are read-only and stay out.
     */
    private void registerEditableComponents()
    {
        registerEditableComponent(edpAISGen);
        registerEditableComponent(edpQRSGen);
        registerEditableComponent(edpLocLoopback);
        registerEditableComponent(edpRmtLoopback);

        registerEditableComponent(cobLineSetting);
        registerEditableComponent(cobLineCoding);

        registerEditableComponent(cobT1E1MointorSel);
    }

    /**
     * Writes the four toggles and both line combo boxes to the channel, plus the monitor selection
     * for channel 1. Status values and attenuation are read-only here, then uiChanged is cleared
     * because the model now matches the controls.
     */
    @Override
    public void updateMOValues()
    {
        if (e1t1Port != null)
        {
             e1t1Port.setAisCfgTbl(edpAISGen.getValue());
             e1t1Port.setQrssPrbsCfgTbl(edpQRSGen.getValue());
             e1t1Port.setLocLoopbackCfgTbl(edpLocLoopback
                    .getValue());
             e1t1Port.setRmtLoopbackCfgTbl(edpRmtLoopback
                    .getValue());

             e1t1Port.setLineSettingTbl(cobLineSetting
                    .getSelectedValue());
             e1t1Port.setEncodingTbl(cobLineCoding.getSelectedValue());

            if (chanIdx == 1)
                e1t1Port.setMonitorSelectTbl(cobT1E1MointorSel
                        .getSelectedValue());
        }
        uiChanged = false;
    }

    /**
     * The port is listened to as well as the channel because the connector text shown here is read
     * from the port.
     */
    public void addMOListeners()
    {
        addMOListener(e1t1Port);
        addMOListener(port);
    }

    /**
     * Builds the text from the card's long model name, the common "port" label and the channel
     * title, joined by DESC_CARD_SEPARATOR; an out-of-range chanIdx leaves the last part empty.
     */
    @Override
    public String getDescription()
    {
        String tabTitle = "";
        switch (chanIdx)
        {
        case 1:
            tabTitle = Utils.getResourceString("GUI_COMMON_GROUP_T1_CH1_CONN");
            break;
        case 2:
            tabTitle = Utils.getResourceString("GUI_COMMON_GROUP_T1_CH2_CONN");
            break;
        case 3:
            tabTitle = Utils.getResourceString("GUI_COMMON_GROUP_T1_CH3_CONN");
            break;
        case 4:
            tabTitle = Utils.getResourceString("GUI_COMMON_GROUP_T1_CH4_CONN");
            break;
        }

        return card.getLongModel() + DESC_CARD_SEPARATOR
                + Utils.getResourceString("GUI_COMMON_LABEL_PORT")
                + DESC_CARD_SEPARATOR + tabTitle;
    }
}
