/*
 * Builds a Swing panel for one card that shows the TACACS+ client status and six authentication
 * server groups, and binds each control to a MIB scalar or table column through a PropertiesForm.
 * The constructor lays out the controls first and then binds them, because binding reads the combo
 * box and field arrays that layout creates. fetchValues and updateUIValues pass through to the
 * form's fetch and updateUI. checkValuesToSave rejects the first server address that fails
 * validation. setValues saves the form and fetches again only when the save succeeds.
 */
package com.tn.ion.focalpoint.ui.ion.card.tacacs;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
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

public class IonCardTacacsUI extends IonCardAbstractTacacsUI {

    private static final long serialVersionUID = 1L;
    /**
     * The field arrays, the bordered server groups and the bound table rows 1 to 6 are all sized
     * from this count.
     */
    private final int SERVER_COUNT = 6;

    private TnComboBox<IonAbstractDetailUI.EnableDisableEnum> cmbTacacsClient;

    /**
     * These are parallel arrays indexed from 0, where slot i holds the controls for server row
     * i+1. They stay null until getMainPanel runs.
     */
    private TnIPField[] tfServerAddress;
    private TnPasswordField[] pfServerSecret;
    private TnIntField[] tfRetry;
    private TnIntField[] tfTimeout;

    protected JPanel mainPanel;
    protected PropertiesForm propForm;

    public IonCardTacacsUI(final MOCard cardMO) {
        super(cardMO);
        // This must run before initForms, because the bindings read controls that only exist after
        // layout.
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
        mainPanel.add(getTacacsEnablePanel());

        // The arrays are allocated here, before getTacacsServersPanel fills them. An override of
        // getMainPanel that skips this would leave initForms indexing null arrays.
        tfServerAddress = new TnIPField[SERVER_COUNT];
        pfServerSecret = new TnPasswordField[SERVER_COUNT];
        tfRetry = new TnIntField[SERVER_COUNT];
        tfTimeout = new TnIntField[SERVER_COUNT];
        // The loop counts from 1 to match the panel titles. For example, i = 3 builds the panel
        // titled "TACACS Server 3" and fills array slot 2.
        for (int i = 1; i <= SERVER_COUNT; i++) {
            JPanel serverPanel = getTacacsServersPanel(i);
            mainPanel.add(serverPanel);
        }

        mainPanel.add(getButtonPanel());
        return mainPanel;
    }

    protected JPanel getTacacsEnablePanel() {
        PropertiesConfigPanel propPanel = new PropertiesConfigPanel("", 0, 1);
        cmbTacacsClient = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
        // Only these two items are added, so the client status can be chosen only as enabled or
        // disabled.
        cmbTacacsClient.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
        cmbTacacsClient.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);

        propPanel.addPropertyComponent(cmbTacacsClient, "TACACS+ Client");
        return propPanel;
    }

    protected JPanel getTacacsServersPanel(final int serverIndex) {
        JPanel propPanel = new BorderedPanel("TACACS Server " + serverIndex);
        propPanel.setLayout(new BoxLayout(propPanel, BoxLayout.Y_AXIS));

        // This converts the 1-based server number into the 0-based slot shared by all four arrays.
        int arrayIndex = serverIndex - 1;

        // 1st line
        JPanel line1 = Utils.createFixedHeightJPanel();
        line1.setLayout(new GridLayout2(0, 4));
        JPanel addressPanel = null;
        addressPanel = new BorderedPanel("Server Address");
        tfServerAddress[arrayIndex] = new TnIPField();
        addressPanel.add(tfServerAddress[arrayIndex]);
        line1.add(addressPanel);
        propPanel.add(line1);

        // 2nd line
        JPanel line2 = Utils.createFixedHeightJPanel();
        line2.setLayout(new GridLayout2(0, 4));
        JPanel secretPanel = null;
        secretPanel = new BorderedPanel("Server Secret");
        pfServerSecret[arrayIndex] = new TnPasswordField();
        secretPanel.add(pfServerSecret[arrayIndex]);
        line2.add(secretPanel);
        JPanel retryPanel = new BorderedPanel("Retries (1-5)");
        tfRetry[arrayIndex] = new TnIntField();
        // These limits match the range in the panel title. Timeout gets the same treatment below,
        // with 1 to 60.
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

        // The bordered group is wrapped in a leading-aligned FlowLayout panel, which gives it its
        // preferred width instead of stretching it across the vertical box.
        JPanel panel = Utils.createFixedHeightJPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEADING));
        panel.add(propPanel);
        return panel;
    }

    protected JPanel getButtonPanel() {
        TnButtonPanel buttonPanel = new TnButtonPanel();
        // btnRefresh, btnSave and btnHelp are inherited fields.
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);
        return buttonPanel;
    }

    protected void initForms() {
        String context = getSnmpContext();
        // IP and getSnmpContext come from the base classes. The same context string is used for
        // every binding below.
        propForm = new PropertiesForm(IP);

        // The scalar is bound with a null row index. The table columns below use the server number
        // as the row string, so server 4 binds row "4".
        propForm.bindProperty(MibScalarDef.tacplusClientStatus, null, context, cmbTacacsClient);

        for (int serverIndex = 1; serverIndex <= SERVER_COUNT; serverIndex++) {
            String rowIndex = String.valueOf(serverIndex);
            // The address type column is bound with no control, so it belongs to the form without
            // anything showing on screen.
            propForm.bindProperty(MibTableDef.tacplusAuthServerIPAddrType, rowIndex, context, null);
            propForm.bindProperty(MibTableDef.tacplusAuthServerIPAddr, rowIndex, context,
                    tfServerAddress[serverIndex - 1]);
            propForm.bindProperty(MibTableDef.tacplusAuthServerSecret, rowIndex, context,
                    pfServerSecret[serverIndex - 1]);
            propForm.bindProperty(MibTableDef.tacplusAuthClientRetries, rowIndex, context,
                    tfRetry[serverIndex - 1]);
            propForm.bindProperty(MibTableDef.tacplusAuthClientTimeouts, rowIndex, context,
                    tfTimeout[serverIndex - 1]);
        }
    }

    @Override
    protected void fetchValues() {
        propForm.fetch();
    }

    @Override
    public void updateUIValues() {
        // Exceptions from updateUI are printed and not rethrown, so no failure reaches the caller.
        try {
            propForm.updateUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean checkValuesToSave() {
        // check IP address values
        for (int i = 1; i <= SERVER_COUNT; i++) {
            // The check stops at the first invalid address: a dialog names it by its 1-based
            // number, focus moves to that field, and the remaining servers are not checked.
            if (!IPUtil.isValidAddress(tfServerAddress[i - 1].getText().trim())) {
                UIUtils.showInvalidValueDialog(this, "Server Address " + i);
                tfServerAddress[i - 1].requestFocusInWindow();
                return false;
            }
        }

        // The base class checks run only after all six addresses have passed.
        if (!super.checkValuesToSave()) {
            return false;
        }

        return true;
    }

    @Override
    public void setValues() {
        try {
            // On any exception an error dialog is shown and the method returns without fetching,
            // so the entered values stay on screen.
            propForm.save(true);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardTacacsUI.this),
                "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }

        // After a successful save the values are fetched again, so the form reflects what was
        // written.
        fetchValues();
    }
}
