/*
 * Builds a Swing panel that shows and edits a card's SSH server settings, its host public keys and
 * one user public key over SNMP. initForms binds three PropertiesForm objects, one per section, to
 * MIB columns. Each section uses a fetch-then-update pattern: a fetch method reads from the device
 * into its form's cache, and a matching updateUI method copies the cached values into the widgets.
 * Key text is stored on the device in twelve column pieces per algorithm, and getter methods join
 * these back into one string. Buttons start long-running actions by method name; each action
 * writes one action column, sleeps or polls, then refetches its section.
 */
package com.tn.ion.focalpoint.ui.ion.card.ssh;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOFeatureController;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.trapmanager.common.ui.TnHiddenComponent;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.ui.text.TnIntField;
import com.tn.trapmanager.common.ui.text.TnTextArea;
import com.tn.trapmanager.common.ui.text.TnTextField;
import com.tn.trapmanager.common.utils.IPUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.snmp4j.smi.OctetString;

/**
 * Relies on inherited members such as IP, cardIndex, getSnmpContext, executeLongTimeAction,
 * transferTftpFile, lastOperationFeedback and the shared Refresh, Save and Help buttons.
 */
public class IonCardSshUI extends IonCardAbstractSshUI {
    private static final long serialVersionUID = 1L;

    // for server settings
    private TnComboBox<IonAbstractDetailUI.EnableDisableEnum>    cmbServerStatus;
    /**
     * Read-only and bound to no MIB column; updateUIValues fills it from the separately cached
     * major and minor version columns.
     */
    private TnTextField                      tfVersion;
    private TnIntField                       tfTimeout;
    private TnIntField                       tfRetry;

    // for host keys
    private TnTextArea                       taHostRsa;
    /**
     * Like taHostRsa, this area is filled only by updateUIHostPublicKeyValues from text joined out
     * of twelve cached pieces.
     */
    private TnTextArea                       taHostDsa;

    /**
     * Its first item is the default, and it is reselected after every host key refresh, so the
     * user must choose again before each generate or delete that follows a refresh.
     */
    private TnComboBox<PublicKeyTypeEnum>    cmbHostKeyType;
    /**
     * Disabled and holding a single item, so it only displays the save step; doGenerateHostKey
     * writes the save action by itself after a successful generation.
     */
    private TnComboBox<HostKeySaveActionEnum> cmbSaveToFlash;

    // for user keys
    private TnTextArea                            taUserRsa;
    private TnTextArea                            taUserDsa;
    /**
     * Disabled with one entry; whatever it shows, the user key forms and actions always address
     * the card's row with suffix .1.
     */
    private TnComboBox<String>              cmbUserName;
    private TnComboBox<PublicKeyTypeEnum>  cmbUserKeyType;
    /**
     * Accepts IPv6 input only when SUPPORT_IPV6 was true while the panel was built.
     */
    private TnIPField                         tfTftpIpAddr;
    /**
     * Bound to the file name column of row .1, and also read directly by checkValuesBeforeCopy and
     * doCopyUserKey.
     */
    private TnTextField                            tfFileName;

    /**
     * Holds the three stacked section panels that getMainPanel builds.
     */
    protected JPanel                              mainPanel;
    protected JPanel                              panHostKey;
    protected JPanel                              panUserKey;

    /**
     * Decided once per card in the constructor and read while building the TFTP address field.
     */
    private final boolean                         SUPPORT_IPV6;
    /**
     * Serves the top row: server status, timeout, retries and the two version columns.
     */
    protected PropertiesForm                      settingForm;
    /**
     * Caches the twelve RSA and twelve DSA host key pieces, all bound without widgets.
     */
    protected PropertiesForm                      hostKeyForm;
    /**
     * Caches the user key pieces on the .1 row plus the TFTP address, key type and file name
     * columns.
     */
    protected PropertiesForm                      userKeyForm;

    public IonCardSshUI(MOCard cardMO) {
        super(cardMO);
        // Must be set before initComponents, because building the user key panel reads it to
        // configure tfTftpIpAddr.
        SUPPORT_IPV6 = MOFeatureController.isSupported_IPv6(cardMO);
        initComponents();
        // Runs after initComponents because the bindings pass in widgets such as cmbServerStatus
        // and tfTimeout, which stay null until the panels are built.
        initForms();
    }

    private void initComponents() {
        setLayout(new BorderLayout());
        mainPanel = getMainPanel();
        add(mainPanel,BorderLayout.CENTER);
    }


    /**
     * Stacks the three sections vertically. The two key panels take the settings panel's preferred
     * width but keep their own preferred height, so all three line up at one width.
     */
    protected JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        JPanel panSetting = getServerSettingPanel();
        mainPanel.add(panSetting);
        panHostKey = getHostPublicKeySettingsPanel();
        panHostKey.setPreferredSize(new Dimension(panSetting.getPreferredSize().width, panHostKey.getPreferredSize().height));
        mainPanel.add(panHostKey);
        panUserKey = getUserPublicKeySettingsPanel();
        panUserKey.setPreferredSize(new Dimension(panSetting.getPreferredSize().width, panUserKey.getPreferredSize().height));
        mainPanel.add(panUserKey);
        return mainPanel;
    }

    protected JPanel getServerSettingPanel() {
        JPanel primarySettingsPanel = new BorderedPanel("");
        primarySettingsPanel.setLayout(new BoxLayout(primarySettingsPanel, BoxLayout.Y_AXIS));
        JPanel line1 = Utils.createFixedHeightJPanel();
        // Four columns, so the status, version, timeout and retry boxes share one row.
        line1.setLayout(new GridLayout2(0, 4));
        // insert the components
        BorderedPanel borderedPanel = null;
        borderedPanel = new BorderedPanel("SSH Server Status");
        cmbServerStatus = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
        cmbServerStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
        cmbServerStatus.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
        borderedPanel.add(cmbServerStatus);
        line1.add(borderedPanel);
        primarySettingsPanel.add(line1);

        borderedPanel = new BorderedPanel("Version");
        tfVersion = new TnTextField();
        tfVersion.setEditable(false);
        borderedPanel.add(tfVersion);
        line1.add(borderedPanel);

        // The label states the same 1 to 120 range that setMin and setMax give the field; the
        // retry box below does the same with 1 to 5.
        borderedPanel = new BorderedPanel("SSH Auth Timeout (1-120s)");
        tfTimeout = new TnIntField();
        tfTimeout.setMin(1);
        tfTimeout.setMax(120);
        borderedPanel.add(tfTimeout);
        line1.add(borderedPanel);

        borderedPanel = new BorderedPanel("SSH Auth Retries (1-5)");
        tfRetry = new TnIntField();
        tfRetry.setMin(1);
        tfRetry.setMax(5);
        borderedPanel.add(tfRetry);
        line1.add(borderedPanel);
        primarySettingsPanel.add(line1);

        // Refresh, Save and Help are inherited button fields; this method only decides where they
        // sit, below the settings row.
        JPanel configButttonPanel = Utils.createFixedHeightJPanel();
        configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        configButttonPanel.add(btnRefresh);
        configButttonPanel.add(btnSave);
        configButttonPanel.add(btnHelp);
        primarySettingsPanel.add(configButttonPanel);
        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEADING));
        panel.add(primarySettingsPanel);
        return panel;
    }

    /**
     * Lays out a grid: row 0 holds a title spanning three columns, rows 1 and 2 each hold a label
     * and a scrolled text area for RSA and DSA, row 3 the key type and flash choices, and row 4
     * the action buttons.
     */
    private JPanel getHostPublicKeySettingsPanel() {
        JPanel panel1 = Utils.createFixedHeightJPanel();
        panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        JPanel certificatePanel = new BorderedPanel("Host Public-Key Settings");
        panel1.add(certificatePanel);
        JPanel yAxisPanel = new JPanel();
        yAxisPanel.setLayout(new BoxLayout(yAxisPanel, BoxLayout.Y_AXIS));
        certificatePanel.add(yAxisPanel);
        JPanel panb = new JPanel();
        GridBagLayout gridbag1 = new GridBagLayout();
        panb.setLayout(gridbag1);
        GridBagConstraints gbc1 = new GridBagConstraints();
        gbc1.gridx = 0;
        gbc1.gridy = 0;
        gbc1.gridwidth = 3;
        gbc1.fill = GridBagConstraints.CENTER;
        gbc1.anchor = GridBagConstraints.CENTER;

        JLabel lblHostKey = new JLabel("Public-Key of Host");
        panb.add(lblHostKey, gbc1);

        // One GridBagConstraints object is reused for every cell, so any field not reset before an
        // add, such as anchor, carries over from the previous cell.
        gbc1.gridx = 0;
        gbc1.gridy = 1;
        gbc1.gridwidth = 1;
        gbc1.fill = GridBagConstraints.HORIZONTAL;

        JLabel lblRSA = new JLabel("RSA");
        panb.add(lblRSA, gbc1);

        gbc1.gridx = 1;
        gbc1.gridy = 1;
        // Read-only and painted in the label colors, so the key reads as display text. Line wrap
        // plus an always-visible vertical scroll bar keep a long key inside four rows of 61
        // columns.
        taHostRsa = new TnTextArea();
        taHostRsa.setMinimumSize(taHostRsa.getPreferredSize());
        taHostRsa.setMaximumSize(taHostRsa.getPreferredSize());
        taHostRsa.setRows(4);
        taHostRsa.setColumns(61);
        taHostRsa.setEditable(false);
        taHostRsa.setBackground((Color)UIManager.get("Label.background"));
        taHostRsa.setForeground((Color)UIManager.get("Label.foreground"));
        taHostRsa.setLineWrap(true);
        // Set up the scroll pane.
        JScrollPane RsaScrollingArea = new JScrollPane(taHostRsa);
        RsaScrollingArea.setVerticalScrollBarPolicy
        (JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        panb.add(RsaScrollingArea, gbc1);

        gbc1.gridx = 0;
        gbc1.gridy = 2;
        JLabel lblDSA = new JLabel("DSA");
        panb.add(lblDSA, gbc1);

        gbc1.gridx = 1;
        gbc1.gridy = 2;
        taHostDsa = new TnTextArea();
        taHostDsa.setMinimumSize(taHostDsa.getPreferredSize());
        taHostDsa.setMaximumSize(taHostDsa.getPreferredSize());
        taHostDsa.setRows(4);
        taHostDsa.setColumns(61);
        taHostDsa.setEditable(false);
        taHostDsa.setBackground((Color)UIManager.get("Label.background"));
        taHostDsa.setForeground((Color)UIManager.get("Label.foreground"));
        taHostDsa.setLineWrap(true);
        // Set up the scroll pane.
        JScrollPane DsaScrollingArea = new JScrollPane(taHostDsa);
        DsaScrollingArea.setVerticalScrollBarPolicy
        (JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        panb.add(DsaScrollingArea, gbc1);

        // The key type and flash choices sit side by side in one left-aligned flow row, which
        // fills grid row 3.
        JPanel panKeyInput = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel hostkeypanel = new BorderedPanel("Host Key Type");
        cmbHostKeyType	= new TnComboBox<PublicKeyTypeEnum>();
        cmbHostKeyType.addItem(PublicKeyTypeEnum.NOGEN);
        cmbHostKeyType.addItem(PublicKeyTypeEnum.RSA);
        cmbHostKeyType.addItem(PublicKeyTypeEnum.DSA);
        cmbHostKeyType.addItem(PublicKeyTypeEnum.BOTH);
        // Index 0 is the first item added, so the panel opens on that entry.
        cmbHostKeyType.setSelectedIndex(0);
        hostkeypanel.add(cmbHostKeyType);
        panKeyInput.add(hostkeypanel);

        JPanel keytoflashpanel = new BorderedPanel("Save Host-Key to Flash");
        cmbSaveToFlash = new TnComboBox<HostKeySaveActionEnum>();
        cmbSaveToFlash.addItem(HostKeySaveActionEnum.save);
        cmbSaveToFlash.setEnabled(false);
        cmbSaveToFlash.setSelectedIndex(0);
        keytoflashpanel.add(cmbSaveToFlash);
        panKeyInput.add(keytoflashpanel);

        gbc1.gridx = 1;
        gbc1.gridy = 3;

        panb.add(panKeyInput, gbc1);

        JPanel buttonPanel = Utils.createFixedHeightJPanel();
        gbc1.gridx = 1;
        gbc1.gridy = 4;
        panb.add(buttonPanel, gbc1);

        buttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        JButton generatebutton = new JButton("Generate");
        // Each action is named by a string, so renaming doGenerateHostKey or another target below
        // breaks its button without a compile error.
        generatebutton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                executeLongTimeAction("doGenerateHostKey");
            }
        });
        JButton deletebutton = new JButton("Delete");
        deletebutton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                executeLongTimeAction("doDeleteHostKey");
            }
        });
        JButton refreshHostButton = new JButton("Refresh");
        refreshHostButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                executeLongTimeAction("fetchHostPublicKeyValues");
            }
        });

        buttonPanel.add(generatebutton);
        buttonPanel.add(deletebutton);
        buttonPanel.add(refreshHostButton);
        panb.setAlignmentY(Component.TOP_ALIGNMENT);
        yAxisPanel.add(panb);
        return panel1;
    }

    /**
     * Uses the same grid scheme as the host panel with one extra row: rows 1 and 2 show the user
     * RSA and DSA keys, row 3 the user, key type and TFTP server, row 4 the source file name, and
     * row 5 the buttons.
     */
    private JPanel getUserPublicKeySettingsPanel() {
        JPanel panel2 = Utils.createFixedHeightJPanel();
        panel2.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
        JPanel publicKeyPanel = new BorderedPanel("User Public-Key Settings");
        panel2.add(publicKeyPanel);
        JPanel yAxisPanel2 = new JPanel();
        yAxisPanel2.setLayout(new BoxLayout(yAxisPanel2, BoxLayout.Y_AXIS));
        publicKeyPanel.add(yAxisPanel2);

        JPanel panc = new JPanel();
        GridBagLayout gridbag2 = new GridBagLayout();
        panc.setLayout(gridbag2);
        GridBagConstraints gbc2 = new GridBagConstraints();
        gbc2.gridx = 0;
        gbc2.gridy = 0;
        gbc2.gridwidth = 3;
        gbc2.fill = GridBagConstraints.CENTER;
        gbc2.anchor = GridBagConstraints.CENTER;

        JLabel lblAdminKey = new JLabel("Public-Key of User");
        panc.add(lblAdminKey, gbc2);

        gbc2.gridx = 0;
        gbc2.gridy = 1;
        gbc2.gridwidth = 1;
        gbc2.fill = GridBagConstraints.HORIZONTAL;

        JLabel lblAdminRSA = new JLabel("RSA");
        panc.add(lblAdminRSA, gbc2);

        gbc2.gridx = 1;
        gbc2.gridy = 1;

        taUserRsa = new TnTextArea();
        taUserRsa.setMinimumSize(taUserRsa.getPreferredSize());
        taUserRsa.setMaximumSize(taUserRsa.getPreferredSize());
        taUserRsa.setRows(4);
        taUserRsa.setColumns(61);
        taUserRsa.setEditable(false);
        taUserRsa.setBackground((Color)UIManager.get("Label.background"));
        taUserRsa.setForeground((Color)UIManager.get("Label.foreground"));
        taUserRsa.setLineWrap(true);

        // Set up the scroll pane.
        JScrollPane adminRsaScrollingArea = new JScrollPane(taUserRsa);
        adminRsaScrollingArea.setVerticalScrollBarPolicy
        (JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        panc.add(adminRsaScrollingArea, gbc2);

        gbc2.gridx = 0;
        gbc2.gridy = 2;
        JLabel lblAdminDSA = new JLabel("DSA");
        panc.add(lblAdminDSA, gbc2);

        gbc2.gridx = 1;
        gbc2.gridy = 2;

        taUserDsa = new TnTextArea();
        taUserDsa.setMinimumSize(taUserDsa.getPreferredSize());
        taUserDsa.setMaximumSize(taUserDsa.getPreferredSize());
        taUserDsa.setRows(4);
        taUserDsa.setColumns(61);
        taUserDsa.setEditable(false);
        taUserDsa.setBackground((Color)UIManager.get("Label.background"));
        taUserDsa.setForeground((Color)UIManager.get("Label.foreground"));
        taUserDsa.setLineWrap(true);

        JScrollPane adminDsaScrollingArea = new JScrollPane(taUserDsa);
        adminDsaScrollingArea.setVerticalScrollBarPolicy
        (JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        panc.add(adminDsaScrollingArea, gbc2);

        JPanel panKeyInput1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel usernamepanel = new BorderedPanel("User Name");
        cmbUserName = new TnComboBox<String>();
        cmbUserName.addItem("root");
        cmbUserName.setEnabled(false);
        usernamepanel.add(cmbUserName);
        panKeyInput1.add(usernamepanel);

        JPanel publickeytypepanel = new BorderedPanel("Public-Key Type");
        cmbUserKeyType = new TnComboBox<PublicKeyTypeEnum>();
        // Only two choices here. doCopyUserKey sends 1 for RSA and 2 for any other selection, and
        // updateUIUserPublicKeyValues maps 2 back to DSA.
        cmbUserKeyType.addItem(PublicKeyTypeEnum.RSA);
        cmbUserKeyType.addItem(PublicKeyTypeEnum.DSA);
        publickeytypepanel.add(cmbUserKeyType);
        panKeyInput1.add(publickeytypepanel);

        JPanel tftpserverpanel = new BorderedPanel("TFTP Server Address");
        tfTftpIpAddr = new TnIPField();
        tfTftpIpAddr.setSupportIPv6(SUPPORT_IPV6);
        tftpserverpanel.add(tfTftpIpAddr);
        panKeyInput1.add(tftpserverpanel);

        gbc2.gridx = 1;
        gbc2.gridy = 3;

        panc.add(panKeyInput1, gbc2);

        JPanel panKeyInput2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel filenamepanel = new BorderedPanel("Source File Name");
        tfFileName = new TnTextField();
        // Caps the typed name at 255 characters.
        tfFileName.setMaxLength(255);
        filenamepanel.add(tfFileName);
        panKeyInput2.add(filenamepanel);

        gbc2.gridx = 1;
        gbc2.gridy = 4;

        panc.add(panKeyInput2, gbc2);

        JPanel buttonPanel = Utils.createFixedHeightJPanel();
        gbc2.gridx = 1;
        gbc2.gridy = 5;

        panc.add(buttonPanel, gbc2);

        buttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        JButton copyButton = new JButton("Copy Public Key");
        copyButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                // Validation runs on the event thread before the long action starts, so a bad
                // address or an empty name shows a dialog and no SNMP request is sent.
                if (!checkValuesBeforeCopy()) {
                    return;
                }
                executeLongTimeAction("doCopyUserKey");
            }
        });
        JButton keydeleteButton = new JButton("Delete");
        keydeleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                executeLongTimeAction("doDeleteUserKey");
            }
        });
        JButton refreshUserButton = new JButton("Refresh");
        refreshUserButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                executeLongTimeAction("fetchUserPublicKeyValues");
            }
        });
        buttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        buttonPanel.add(copyButton);
        buttonPanel.add(keydeleteButton);
        buttonPanel.add(refreshUserButton);
        panc.setAlignmentY(Component.TOP_ALIGNMENT);
        yAxisPanel2.add(panc);
        return panel2;
    }

    /**
     * Binds each MIB column to an index, the SNMP context and an optional widget. Columns bound
     * with null have no widget and are read only through getCachedValue.
     */
    protected void initForms() {
        String context = getSnmpContext();

        //for settings
        settingForm = new PropertiesForm(IP);
        settingForm.bindProperty(MibTableDef.sshServerStatus,            cardIndex, context, cmbServerStatus);
        // The version halves are bound without widgets; updateUIValues joins them into tfVersion.
        settingForm.bindProperty(MibTableDef.sshServerMajorVersion,      cardIndex, context, null);
        settingForm.bindProperty(MibTableDef.sshServerMinorVersion,      cardIndex, context, null);
        settingForm.bindProperty(MibTableDef.sshTimeout,                 cardIndex, context, tfTimeout);
        settingForm.bindProperty(MibTableDef.sshAuthRetries,             cardIndex, context, tfRetry);

        //for host key
        hostKeyForm = new PropertiesForm(IP);
        // Key text is split over twelve columns per algorithm; getRsaHostKey and getDsaHostKey
        // join them back in order 1 to 12.
        hostKeyForm.bindProperty(MibTableDef.sshRsaHostKey1,            cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshRsaHostKey2,            cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshRsaHostKey3,            cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshRsaHostKey4,            cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshRsaHostKey5,            cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshRsaHostKey6,            cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshRsaHostKey7,            cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshRsaHostKey8,            cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshRsaHostKey9,            cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshRsaHostKey10,           cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshRsaHostKey11,           cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshRsaHostKey12,           cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshDsaHostKey1,            cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshDsaHostKey2,            cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshDsaHostKey3,            cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshDsaHostKey4,            cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshDsaHostKey5,            cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshDsaHostKey6,            cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshDsaHostKey7,            cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshDsaHostKey8,            cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshDsaHostKey9,            cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshDsaHostKey10,            cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshDsaHostKey11,            cardIndex, context, null);
        hostKeyForm.bindProperty(MibTableDef.sshDsaHostKey12,            cardIndex, context, null);

        //for user key, row of the first user
        String rowIndex = cardIndex + ".1";
        // rowIndex appends .1 to the card index, so card index 3 gives row 3.1. Every user key
        // method rebuilds the same suffix, and they must all stay in step with this one.
        userKeyForm = new PropertiesForm(IP);
        userKeyForm.bindProperty(MibTableDef.sshUserRsaKey1,            rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserRsaKey2,            rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserRsaKey3,            rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserRsaKey4,            rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserRsaKey5,            rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserRsaKey6,            rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserRsaKey7,            rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserRsaKey8,            rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserRsaKey9,            rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserRsaKey10,           rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserRsaKey11,           rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserRsaKey12,           rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserDsaKey1,            rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserDsaKey2,            rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserDsaKey3,            rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserDsaKey4,            rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserDsaKey5,            rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserDsaKey6,            rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserDsaKey7,            rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserDsaKey8,            rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserDsaKey9,            rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserDsaKey10,            rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserDsaKey11,            rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserDsaKey12,            rowIndex, context, null);


        // The TFTP address columns use the plain card index, unlike the user key columns around
        // them, which use rowIndex.
        userKeyForm.bindProperty(MibTableDef.tftpRemoteIPAddrType,       cardIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.tftpRemoteIPAddr,           cardIndex, context, tfTftpIpAddr);
        // The key type has no widget here; updateUIUserPublicKeyValues reads it from the cache and
        // sets cmbUserKeyType itself.
        userKeyForm.bindProperty(MibTableDef.sshUserkeyType,            rowIndex, context, null);
        userKeyForm.bindProperty(MibTableDef.sshUserkeyFileName,        rowIndex, context, tfFileName);
    }

    @Override
    protected void fetchAll() {
        // Refreshes all three sections. updateUIAll pushes the cached results into the widgets, so
        // it shows fresh data only after these fetches have completed.
        fetchValues();
        fetchHostPublicKeyValues();
        fetchUserPublicKeyValues();
    }

    @Override
    protected void updateUIAll() {
        updateUIValues();
        updateUIHostPublicKeyValues();
        updateUIUserPublicKeyValues();
    }

    @Override
    protected void fetchValues() {
        // Only reads into the form's cache; the widgets change when updateUIValues runs.
        settingForm.fetch();
    }

    @Override
    protected void updateUIValues() {
        try {
            settingForm.updateUI();

            String context = getSnmpContext();
            JavaValue jvMajorVer = settingForm.getCachedValue(MibTableDef.sshServerMajorVersion, cardIndex, context);
            JavaValue jvMinorVer = settingForm.getCachedValue(MibTableDef.sshServerMinorVersion, cardIndex, context);
            // The version shows as major.minor, so major 2 and minor 0 give 2.0. If either part is
            // missing from the cache, the field is cleared rather than showing a partial value.
            if (jvMajorVer!=null && jvMinorVer!=null) {
                tfVersion.setText(jvMajorVer.toString() + "." + jvMinorVer.toString());
            } else {
                tfVersion.setText("");
            }
        } catch (Exception e1) {
            // Any exception from the update is printed, and widgets not yet set keep their old
            // values.
            e1.printStackTrace();
        }
    }

    /**
     * The annotation names updateUIHostPublicKeyValues as the finishing step and sets a 30 second
     * limit. The generate and delete actions also call this method directly at their end.
     */
    @LongTimeAction(timeoutSeconds = 30, finishedFunctionName="updateUIHostPublicKeyValues")
    protected void fetchHostPublicKeyValues() {
        hostKeyForm.fetch();
    }

    protected void updateUIHostPublicKeyValues() {
        try {
            hostKeyForm.updateUI();
            taHostRsa.setText(getRsaHostKey());
            taHostDsa.setText(getDsaHostKey());
            // Resets the key type choice to its first item after every refresh.
            cmbHostKeyType.setSelectedIndex(0);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @LongTimeAction(timeoutSeconds = 30, finishedFunctionName="updateUIUserPublicKeyValues")
    protected void fetchUserPublicKeyValues() {
        userKeyForm.fetch();
    }

    protected void updateUIUserPublicKeyValues() {
        try {
            userKeyForm.updateUI();
            taUserRsa.setText(getRsaUserKey());
            taUserDsa.setText(getDsaUserKey());
            // The key type is read on the row index, not the card index. If no value is cached,
            // calling toInt throws; the catch prints it and the combo box keeps its previous
            // selection.
            JavaValue jvKeyType = userKeyForm.getCachedValue(MibTableDef.sshUserkeyType, cardIndex + ".1", getSnmpContext());
            // Value 2 selects DSA; every other value, including 1, selects RSA.
            cmbUserKeyType.setSelectedItem(jvKeyType.toInt()==2 ? PublicKeyTypeEnum.DSA : PublicKeyTypeEnum.RSA);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Appends the twelve cached pieces in order, treating a missing piece as empty, then
     * upper-cases the result and turns each colon into a dot. For example, pieces "ab:cd:" and
     * "ef" give "AB.CD.EF". If nothing is cached, the result is empty.
     */
    private String getRsaHostKey() {
        String context = getSnmpContext();
        StringBuilder sb = new StringBuilder();
        JavaValue jvKey1 = hostKeyForm.getCachedValue(MibTableDef.sshRsaHostKey1, cardIndex, context);
        sb.append(jvKey1==null ? "" : jvKey1.toString());
        JavaValue jvKey2 = hostKeyForm.getCachedValue(MibTableDef.sshRsaHostKey2, cardIndex, context);
        sb.append(jvKey2==null ? "" : jvKey2.toString());
        JavaValue jvKey3 = hostKeyForm.getCachedValue(MibTableDef.sshRsaHostKey3, cardIndex, context);
        sb.append(jvKey3==null ? "" : jvKey3.toString());
        JavaValue jvKey4 = hostKeyForm.getCachedValue(MibTableDef.sshRsaHostKey4, cardIndex, context);
        sb.append(jvKey4==null ? "" : jvKey4.toString());
        JavaValue jvKey5 = hostKeyForm.getCachedValue(MibTableDef.sshRsaHostKey5, cardIndex, context);
        sb.append(jvKey5==null ? "" : jvKey5.toString());
        JavaValue jvKey6 = hostKeyForm.getCachedValue(MibTableDef.sshRsaHostKey6, cardIndex, context);
        sb.append(jvKey6==null ? "" : jvKey6.toString());
        JavaValue jvKey7 = hostKeyForm.getCachedValue(MibTableDef.sshRsaHostKey7, cardIndex, context);
        sb.append(jvKey7==null ? "" : jvKey7.toString());
        JavaValue jvKey8 = hostKeyForm.getCachedValue(MibTableDef.sshRsaHostKey8, cardIndex, context);
        sb.append(jvKey8==null ? "" : jvKey8.toString());
        JavaValue jvKey9 = hostKeyForm.getCachedValue(MibTableDef.sshRsaHostKey9, cardIndex, context);
        sb.append(jvKey9==null ? "" : jvKey9.toString());
        JavaValue jvKey10 = hostKeyForm.getCachedValue(MibTableDef.sshRsaHostKey10, cardIndex, context);
        sb.append(jvKey10==null ? "" : jvKey10.toString());
        JavaValue jvKey11 = hostKeyForm.getCachedValue(MibTableDef.sshRsaHostKey11, cardIndex, context);
        sb.append(jvKey11==null ? "" : jvKey11.toString());
        JavaValue jvKey12 = hostKeyForm.getCachedValue(MibTableDef.sshRsaHostKey12, cardIndex, context);
        sb.append(jvKey12==null ? "" : jvKey12.toString());
        return sb.toString().toUpperCase().replace(':', '.');
    }

    /**
     * Uses the same assembly as getRsaHostKey, over the DSA host key columns.
     */
    private String getDsaHostKey() {
        String context = getSnmpContext();
        StringBuilder sb = new StringBuilder();
        JavaValue jvKey1 = hostKeyForm.getCachedValue(MibTableDef.sshDsaHostKey1, cardIndex, context);
        sb.append(jvKey1==null ? "" : jvKey1.toString());
        JavaValue jvKey2 = hostKeyForm.getCachedValue(MibTableDef.sshDsaHostKey2, cardIndex, context);
        sb.append(jvKey2==null ? "" : jvKey2.toString());
        JavaValue jvKey3 = hostKeyForm.getCachedValue(MibTableDef.sshDsaHostKey3, cardIndex, context);
        sb.append(jvKey3==null ? "" : jvKey3.toString());
        JavaValue jvKey4 = hostKeyForm.getCachedValue(MibTableDef.sshDsaHostKey4, cardIndex, context);
        sb.append(jvKey4==null ? "" : jvKey4.toString());
        JavaValue jvKey5 = hostKeyForm.getCachedValue(MibTableDef.sshDsaHostKey5, cardIndex, context);
        sb.append(jvKey5==null ? "" : jvKey5.toString());
        JavaValue jvKey6 = hostKeyForm.getCachedValue(MibTableDef.sshDsaHostKey6, cardIndex, context);
        sb.append(jvKey6==null ? "" : jvKey6.toString());
        JavaValue jvKey7 = hostKeyForm.getCachedValue(MibTableDef.sshDsaHostKey7, cardIndex, context);
        sb.append(jvKey7==null ? "" : jvKey7.toString());
        JavaValue jvKey8 = hostKeyForm.getCachedValue(MibTableDef.sshDsaHostKey8, cardIndex, context);
        sb.append(jvKey8==null ? "" : jvKey8.toString());
        JavaValue jvKey9 = hostKeyForm.getCachedValue(MibTableDef.sshDsaHostKey9, cardIndex, context);
        sb.append(jvKey9==null ? "" : jvKey9.toString());
        JavaValue jvKey10 = hostKeyForm.getCachedValue(MibTableDef.sshDsaHostKey10, cardIndex, context);
        sb.append(jvKey10==null ? "" : jvKey10.toString());
        JavaValue jvKey11 = hostKeyForm.getCachedValue(MibTableDef.sshDsaHostKey11, cardIndex, context);
        sb.append(jvKey11==null ? "" : jvKey11.toString());
        JavaValue jvKey12 = hostKeyForm.getCachedValue(MibTableDef.sshDsaHostKey12, cardIndex, context);
        sb.append(jvKey12==null ? "" : jvKey12.toString());
        return sb.toString().toUpperCase().replace(':', '.');
    }

    /**
     * Joins the twelve user RSA pieces from row .1. Unlike the host key getters, it then turns the
     * joined string into bytes with OctetString and shows those bytes as hex. For example, the
     * text AB becomes bytes 41 and 42, hex 41:42, shown as 41.42.
     */
    private String getRsaUserKey() {
        String context = getSnmpContext();
        String rowIndex = cardIndex + ".1";
        StringBuilder sb = new StringBuilder();
        JavaValue jvKey1 = userKeyForm.getCachedValue(MibTableDef.sshUserRsaKey1, rowIndex, context);
        sb.append(jvKey1==null ? "" : jvKey1.toString());
        JavaValue jvKey2 = userKeyForm.getCachedValue(MibTableDef.sshUserRsaKey2, rowIndex, context);
        sb.append(jvKey2==null ? "" : jvKey2.toString());
        JavaValue jvKey3 = userKeyForm.getCachedValue(MibTableDef.sshUserRsaKey3, rowIndex, context);
        sb.append(jvKey3==null ? "" : jvKey3.toString());
        JavaValue jvKey4 = userKeyForm.getCachedValue(MibTableDef.sshUserRsaKey4, rowIndex, context);
        sb.append(jvKey4==null ? "" : jvKey4.toString());
        JavaValue jvKey5 = userKeyForm.getCachedValue(MibTableDef.sshUserRsaKey5, rowIndex, context);
        sb.append(jvKey5==null ? "" : jvKey5.toString());
        JavaValue jvKey6 = userKeyForm.getCachedValue(MibTableDef.sshUserRsaKey6, rowIndex, context);
        sb.append(jvKey6==null ? "" : jvKey6.toString());
        JavaValue jvKey7 = userKeyForm.getCachedValue(MibTableDef.sshUserRsaKey7, rowIndex, context);
        sb.append(jvKey7==null ? "" : jvKey7.toString());
        JavaValue jvKey8 = userKeyForm.getCachedValue(MibTableDef.sshUserRsaKey8, rowIndex, context);
        sb.append(jvKey8==null ? "" : jvKey8.toString());
        JavaValue jvKey9 = userKeyForm.getCachedValue(MibTableDef.sshUserRsaKey9, rowIndex, context);
        sb.append(jvKey9==null ? "" : jvKey9.toString());
        JavaValue jvKey10 = userKeyForm.getCachedValue(MibTableDef.sshUserRsaKey10, rowIndex, context);
        sb.append(jvKey10==null ? "" : jvKey10.toString());
        JavaValue jvKey11 = userKeyForm.getCachedValue(MibTableDef.sshUserRsaKey11, rowIndex, context);
        sb.append(jvKey11==null ? "" : jvKey11.toString());
        JavaValue jvKey12 = userKeyForm.getCachedValue(MibTableDef.sshUserRsaKey12, rowIndex, context);
        sb.append(jvKey12==null ? "" : jvKey12.toString());
        OctetString octetString = new OctetString(sb.toString());
        return octetString.toHexString().toUpperCase().replace(':', '.');
    }

    /**
     * Uses the same byte-to-hex rendering as getRsaUserKey, over the user DSA columns.
     */
    private String getDsaUserKey() {
        String context = getSnmpContext();
        String rowIndex = cardIndex + ".1";
        StringBuilder sb = new StringBuilder();
        JavaValue jvKey1 = userKeyForm.getCachedValue(MibTableDef.sshUserDsaKey1, rowIndex, context);
        sb.append(jvKey1==null ? "" : jvKey1.toString());
        JavaValue jvKey2 = userKeyForm.getCachedValue(MibTableDef.sshUserDsaKey2, rowIndex, context);
        sb.append(jvKey2==null ? "" : jvKey2.toString());
        JavaValue jvKey3 = userKeyForm.getCachedValue(MibTableDef.sshUserDsaKey3, rowIndex, context);
        sb.append(jvKey3==null ? "" : jvKey3.toString());
        JavaValue jvKey4 = userKeyForm.getCachedValue(MibTableDef.sshUserDsaKey4, rowIndex, context);
        sb.append(jvKey4==null ? "" : jvKey4.toString());
        JavaValue jvKey5 = userKeyForm.getCachedValue(MibTableDef.sshUserDsaKey5, rowIndex, context);
        sb.append(jvKey5==null ? "" : jvKey5.toString());
        JavaValue jvKey6 = userKeyForm.getCachedValue(MibTableDef.sshUserDsaKey6, rowIndex, context);
        sb.append(jvKey6==null ? "" : jvKey6.toString());
        JavaValue jvKey7 = userKeyForm.getCachedValue(MibTableDef.sshUserDsaKey7, rowIndex, context);
        sb.append(jvKey7==null ? "" : jvKey7.toString());
        JavaValue jvKey8 = userKeyForm.getCachedValue(MibTableDef.sshUserDsaKey8, rowIndex, context);
        sb.append(jvKey8==null ? "" : jvKey8.toString());
        JavaValue jvKey9 = userKeyForm.getCachedValue(MibTableDef.sshUserDsaKey9, rowIndex, context);
        sb.append(jvKey9==null ? "" : jvKey9.toString());
        JavaValue jvKey10 = userKeyForm.getCachedValue(MibTableDef.sshUserDsaKey10, rowIndex, context);
        sb.append(jvKey10==null ? "" : jvKey10.toString());
        JavaValue jvKey11 = userKeyForm.getCachedValue(MibTableDef.sshUserDsaKey11, rowIndex, context);
        sb.append(jvKey11==null ? "" : jvKey11.toString());
        JavaValue jvKey12 = userKeyForm.getCachedValue(MibTableDef.sshUserDsaKey12, rowIndex, context);
        sb.append(jvKey12==null ? "" : jvKey12.toString());
        OctetString octetString = new OctetString(sb.toString());
        return octetString.toHexString().toUpperCase().replace(':', '.');
    }

    /**
     * Adds no check of its own; the result is whatever the inherited check returns.
     */
    @Override
    protected boolean  checkValuesToSave() {
        if (!super.checkValuesToSave())
         return false;

        return true;
    }

    /**
     * Writes the settings form in one save. On failure it prints the trace, shows an error dialog
     * and returns without refetching. On success it refetches so the cache reflects what the
     * device now holds.
     */
    @Override
    protected void setValues() {
        try {
            settingForm.save(true);
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        fetchValues();
    }

    /**
     * The 120 second annotation limit matches the polling timeout below; both host key actions
     * finish through updateUIHostPublicKeyValues.
     */
    @LongTimeAction(timeoutSeconds = 120, finishedFunctionName="updateUIHostPublicKeyValues")
    protected void doGenerateHostKey() {
        String context = getSnmpContext();
        PublicKeyTypeEnum selectedKeyType = (PublicKeyTypeEnum)cmbHostKeyType.getSelectedItem();
        // The inherited mapping decides which action each key type gives; a noGen result ends the
        // action before anything is written.
        HostKeyGenActionEnum genAction = getHostKeyGenActionByKeyType(selectedKeyType);
        if (HostKeyGenActionEnum.noGen.equals(genAction)) {
            return;
        }
        PropertiesForm actionForm = new PropertiesForm(IP);

        TnHiddenComponent hcompGen = new TnHiddenComponent();
        // Only the generate action is bound at the first save, so only that column is written. The
        // status column is bound afterwards, so it is read but never written.
        actionForm.bindProperty(MibTableDef.sshHostKeyGenAction, cardIndex, context, hcompGen);
        hcompGen.setInputValue(genAction.getValue());
        actionForm.save(true);

        actionForm.bindProperty(MibTableDef.sshHostKeyGenStatus, cardIndex, context, null);
        // Polls every 5 seconds for at most 120000 ms, about 24 reads. The loop sleeps before it
        // checks, so the first read happens 5 seconds after the request.
        long startTime = System.currentTimeMillis();
        long timeout = 120000;
        long currentTime = startTime;
        boolean genSuccess = false;
        // poll the generation status until it is finished or the timeout elapses
        while(true) {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                // An interrupt ends polling with genSuccess still false, so no flash save follows.
                break;
            }
            currentTime = System.currentTimeMillis();
            if ((currentTime - startTime) > timeout) {
                break;
            }
            try {

                actionForm.fetch();
                JavaValue jvGenStatus = actionForm.getCachedValue(MibTableDef.sshHostKeyGenStatus, cardIndex, context);

                // A status not yet in the cache counts as still running and is polled again.
                if (jvGenStatus == null) {
                    continue;
                }
                HostKeyGenStatusEnum genStatus = HostKeyGenStatusEnum.fromInteger(jvGenStatus.toInt());
                // Any status other than inProgress ends the loop, and only success counts as a
                // successful generation. A fetch or conversion error also ends the loop as a
                // failure.
                if (!HostKeyGenStatusEnum.inProgress.equals(genStatus)) {
                    genSuccess = HostKeyGenStatusEnum.success.equals(genStatus);
                    break;
                }

            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }

        if (genSuccess && !HostKeyGenActionEnum.noGen.equals(genAction)) {
            try {
            //update the host key to flash
                TnHiddenComponent hcompSave = new TnHiddenComponent();
                hcompSave.setInputValue(HostKeySaveActionEnum.save.getValue());
                // unbindAll clears the generate-action and status bindings so that the next save
                // writes only the flash save action.
                actionForm.unbindAll();
                actionForm.bindProperty(MibTableDef.sshHostKeySaveAction, cardIndex, context, hcompSave);
                actionForm.save(true);
                // Waits 3 seconds after the flash save before refetching. An interrupt here is
                // printed, and the refetch still runs.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Called directly, so the refetch runs inside this action. It also runs after a failed or
        // timed-out generation.
        fetchHostPublicKeyValues();
    }

    @LongTimeAction(timeoutSeconds = 30, finishedFunctionName="updateUIHostPublicKeyValues")
    protected void doDeleteHostKey() {
        String context = getSnmpContext();
        PublicKeyTypeEnum selectedKeyType = (PublicKeyTypeEnum)cmbHostKeyType.getSelectedItem();
        // A noDel result ends the action with nothing written and no refetch.
        DeleteKeyActionEnum delAction = getDelActionByKeyType(selectedKeyType);
        if (DeleteKeyActionEnum.noDel.equals(delAction)){
            return;
        }
        PropertiesForm actionForm = new PropertiesForm(IP);
        TnHiddenComponent hcompDel = new TnHiddenComponent();
        actionForm.bindProperty(MibTableDef.sshHostKeyDelAction, cardIndex, context, hcompDel);
        hcompDel.setInputValue(delAction.getValue());
        actionForm.save(true);
        // A fixed 5 second pause before the keys are reread; an interrupt just cuts the wait
        // short.
        try {
            Thread.sleep(5000);
        } catch (InterruptedException e) {
        }

        fetchHostPublicKeyValues();
    }

    /**
     * Rejects an address that IPUtil does not accept, moving focus to that field, and rejects a
     * file name that is blank after trimming, such as "  ". Returns true only when both checks
     * pass.
     */
    protected boolean checkValuesBeforeCopy() {
        if (!IPUtil.isValidAddress(tfTftpIpAddr.getText().trim())) {
            UIUtils.showInvalidValueDialog(this, "TFTP Server Address");
            tfTftpIpAddr.requestFocusInWindow();
            return false;
        }

        String fileName = tfFileName.getText().trim();
        if (fileName.length()==0) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Please input the Source File Name!", "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    @LongTimeAction(timeoutSeconds = 30, finishedFunctionName="updateUIUserPublicKeyValues")
    protected void doCopyUserKey() {
        // With no SNMP executer for this IP, the action returns silently and does not refetch.
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        if (snmpexe == null) {
            return;
        }

        String fileName = tfFileName.getText().trim();

        //before the copy, transfer the key file
        if (!transferTftpFile(fileName, tfTftpIpAddr)) {
            return;
        }

        String context = getSnmpContext();
        String rowIndex = cardIndex + ".1";
        PropertiesForm actionForm = new PropertiesForm(IP);
        actionForm.bindProperty(MibTableDef.sshUserkeyType, rowIndex, context, null);
        actionForm.bindProperty(MibTableDef.sshUserkeyFileName, rowIndex, context, null);

        PublicKeyTypeEnum selectedKeyType = (PublicKeyTypeEnum)cmbUserKeyType.getSelectedItem();
        List<MibDef> tableColumns = new ArrayList<MibDef>();
        List<Object> valueList = new ArrayList<Object>();

        // After a 1 second pause, writes the type, file name and retrieval method to row .1 in one
        // setTableRow call, then waits 5 seconds. RSA sends 1 and any other type sends 2.
        try {
            Thread.sleep(1000);
            tableColumns.add(MibTableDef.sshUserkeyType);
            valueList.add(new JavaValue(PublicKeyTypeEnum.RSA.equals(selectedKeyType) ? 1 : 2));
            tableColumns.add(MibTableDef.sshUserkeyFileName);
            valueList.add(new JavaValue(fileName));
            tableColumns.add(MibTableDef.sshUsergetKeyMethod);
            valueList.add(new JavaValue(1));    //it's tftp
            snmpexe.setTableRow(tableColumns, valueList, rowIndex, context);
            Thread.sleep(5000);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure, this message is stored as the operation feedback and the method returns,
            // but the finally block below still refetches.
            lastOperationFeedback = "Failed to copy the user public key!";
            return;
        }  finally {
            // Runs after a successful write and after a failed one alike; the early returns above
            // the try skip it.
            fetchUserPublicKeyValues();
        }
    }

    @LongTimeAction(timeoutSeconds = 30, finishedFunctionName="updateUIUserPublicKeyValues")
    protected void doDeleteUserKey() {
        PublicKeyTypeEnum selectedKeyType = (PublicKeyTypeEnum)cmbUserKeyType.getSelectedItem();
        DeleteKeyActionEnum delAction = getDelActionByKeyType(selectedKeyType);
        String context = getSnmpContext();
        PropertiesForm actionForm = new PropertiesForm(IP);
        TnHiddenComponent hcompDel = new TnHiddenComponent();
        String rowIndex = cardIndex + ".1";
        actionForm.bindProperty(MibTableDef.sshUserKeyDelAction, rowIndex, context, hcompDel);
        hcompDel.setInputValue(delAction.getValue());
        actionForm.save(true);
        try {
            Thread.sleep(5000);
        } catch (InterruptedException e) {
        }

        fetchUserPublicKeyValues();
    }
}
