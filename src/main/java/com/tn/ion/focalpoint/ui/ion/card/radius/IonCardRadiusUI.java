/*
 * Builds a card's RADIUS page and moves its values to and from the card over SNMP. getMainPanel
 * creates the enable combo first, then one bordered block per server, which fills the four
 * parallel widget arrays, then the Refresh/Save/Help buttons. initForms runs after it because it
 * binds those array slots. A single PropertiesForm holds the scalar client status plus, for
 * servers 1 to 6, the address type, address, secret, retries and timeout of table rows 1 to 6.
 * Saving checks every address first, then runs the base checks. setValues writes the form and
 * reads it back.
 */
package com.tn.ion.focalpoint.ui.ion.card.radius;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.card.IonAbstractCardDetailUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.PropertiesConfigPanel;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.ui.text.TnIntField;
import com.tn.trapmanager.common.ui.text.TnPasswordField;
import com.tn.trapmanager.common.utils.IPUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * RADIUS client settings of a card: the client enable flag and six authentication servers, each
 * with address, shared secret, retries (1-5) and timeout (1-60 s).
 */
public class IonCardRadiusUI extends IonAbstractCardDetailUI {

    private static final long serialVersionUID = 1L;
    /**
     * Sets both the length of the four widget arrays and the number of table rows bound. Server
     * numbers run from 1 to SERVER_COUNT.
     */
    private final int SERVER_COUNT = 6;

    private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbRadiusClient;

    private TnIPField[] tfServerAddress;
    private TnPasswordField[] pfServerSecret;
    private TnIntField[] tfRetry;
    private TnIntField[] tfTimeout;

    protected JPanel mainPanel;
    /**
     * Every binding lives here, and fetchValues, updateUIValues and setValues all go through it.
     * The constructor creates it in initForms before any of them can run.
     */
    protected PropertiesForm propForm;

    public IonCardRadiusUI(final MOCard cardMO) {
        super(cardMO);
        initComponents();
        initForms();
    }

    private void initComponents() {
        setLayout(new BorderLayout());
        mainPanel = getMainPanel();
        add(mainPanel, BorderLayout.CENTER);
    }

    protected JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        mainPanel.add(getRadiusEnablePanel());

        // Slot i-1 holds server i.
        tfServerAddress = new TnIPField[SERVER_COUNT];
        pfServerSecret = new TnPasswordField[SERVER_COUNT];
        tfRetry = new TnIntField[SERVER_COUNT];
        tfTimeout = new TnIntField[SERVER_COUNT];
        // The loop starts at 1 because getRadiusServersPanel takes the one-based server number for
        // its title and subtracts one for the array slot. For example, server 3 is titled "RADIUS
        // Server 3" and lands in slot 2.
        for (int i = 1; i <= SERVER_COUNT; i++) {
            JPanel serverPanel = getRadiusServersPanel(i);
            mainPanel.add(serverPanel);
        }

        mainPanel.add(getButtonPanel());
        return mainPanel;
    }

    protected JPanel getRadiusEnablePanel() {
        PropertiesConfigPanel propPanel = new PropertiesConfigPanel("", 0, 1);
        cmbRadiusClient = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
        // Only these two choices are offered, in this order.
        cmbRadiusClient.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
        cmbRadiusClient.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);

        propPanel.addPropertyComponent(cmbRadiusClient, "RADIUS Client");
        return propPanel;
    }

    protected JPanel getRadiusServersPanel(final int serverIndex) {
        JPanel propPanel = new BorderedPanel("RADIUS Server " + serverIndex);
        propPanel.setLayout(new BoxLayout(propPanel, BoxLayout.Y_AXIS));

        int arrayIndex = serverIndex - 1;

        // 1st line
        JPanel line1 = Utils.createFixedHeightJPanel();
        line1.setLayout(new GridLayout2(0, 4));
        JPanel addressPanel = new BorderedPanel("Server Address");
        tfServerAddress[arrayIndex] = new TnIPField();
        addressPanel.add(tfServerAddress[arrayIndex]);
        line1.add(addressPanel);
        propPanel.add(line1);

        // 2nd line
        JPanel line2 = Utils.createFixedHeightJPanel();
        line2.setLayout(new GridLayout2(0, 4));
        JPanel secretPanel = new BorderedPanel("Server Secret");
        pfServerSecret[arrayIndex] = new TnPasswordField();
        secretPanel.add(pfServerSecret[arrayIndex]);
        line2.add(secretPanel);
        JPanel retryPanel = new BorderedPanel("Retries (1-5)");
        tfRetry[arrayIndex] = new TnIntField();
        // The limits are set on the fields themselves and match the labels: retries 1 to 5,
        // timeout 1 to 60 seconds.
        tfRetry[arrayIndex].setMin(1);
        tfRetry[arrayIndex].setMax(5);
        retryPanel.add(tfRetry[arrayIndex]);
        line2.add(retryPanel);
        JPanel timeoutPanel = new BorderedPanel("Timeout (1-60s)");
        tfTimeout[arrayIndex] = new TnIntField();
        tfTimeout[arrayIndex].setMin(1);
        tfTimeout[arrayIndex].setMax(60);
        timeoutPanel.add(tfTimeout[arrayIndex]);
        line2.add(timeoutPanel);

        propPanel.add(line2);

        // The bordered block is wrapped in a leading FlowLayout so it keeps its preferred width
        // instead of stretching across the page.
        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEADING));
        panel.add(propPanel);
        return panel;
    }

    protected JPanel getButtonPanel() {
        TnButtonPanel buttonPanel = new TnButtonPanel();
        // btnRefresh, btnSave and btnHelp come from the base class; only their placement is done
        // here.
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);
        return buttonPanel;
    }

    protected void initForms() {
        String context = getSnmpContext();
        propForm = new PropertiesForm(IP);

        // The client status is a scalar, so it is bound with a null row index.
        propForm.bindProperty(MibScalarDef.radiusClientStatus, null, context, cmbRadiusClient);

        for (int serverIndex = 1; serverIndex <= SERVER_COUNT; serverIndex++) {
            // The one-based server number is the MIB table row index.
            String rowIndex = String.valueOf(serverIndex);
            // The address type is bound without a widget, next to the address of the same row.
            propForm.bindProperty(MibTableDef.radiusAuthServerIPAddrType, rowIndex, context, null);
            propForm.bindProperty(MibTableDef.radiusAuthServerIPAddr, rowIndex, context,
                    tfServerAddress[serverIndex - 1]);
            propForm.bindProperty(MibTableDef.radiusAuthServerGlobalKey, rowIndex, context,
                    pfServerSecret[serverIndex - 1]);
            propForm.bindProperty(MibTableDef.radiusAuthClientRetries, rowIndex, context,
                    tfRetry[serverIndex - 1]);
            propForm.bindProperty(MibTableDef.radiusAuthClientTimeouts, rowIndex, context,
                    tfTimeout[serverIndex - 1]);
        }
    }

    @Override
    protected void fetchValues() {
        propForm.fetch();
    }

    @Override
    public void updateUIValues() {
        try {
            propForm.updateUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Servers are checked in order, so only the first address that fails IPUtil.isValidAddress
     * after trimming is reported. The message names the one-based server, for example "Server
     * Address 4" for slot 3, and focus moves to that field. The base checks run only when all six
     * addresses pass.
     */
    @Override
    protected boolean checkValuesToSave() {
        for (int i = 1; i <= SERVER_COUNT; i++) {
            if (!IPUtil.isValidAddress(tfServerAddress[i - 1].getText().trim())) {
                UIUtils.showInvalidValueDialog(this, "Server Address " + i);
                tfServerAddress[i - 1].requestFocusInWindow();
                return false;
            }
        }

        if (!super.checkValuesToSave()) {
            return false;
        }

        return true;
    }

    @Override
    public void setValues() {
        try {
            // On any exception an error dialog is shown and the method returns before fetchValues,
            // so the user's entries stay in the fields for another try.
            propForm.save(true);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardRadiusUI.this),
                "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // After a successful write the form is fetched again from the card.
        fetchValues();
    }
}
