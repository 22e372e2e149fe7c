/*
 * Shows a read-only grid of seventeen LOAM counters for one port and lets the user reset them over
 * SNMP. The constructor first builds the widgets and then binds each counter field to a MIB column
 * in a PropertiesForm. fetchValues and updateUIValues simply delegate to that form, which reads
 * from the device and pushes the values into the fields. The reset button asks for confirmation
 * and runs resetLOAMCounters as a long-time action by name; that method's annotation names
 * refreshAfterReset, which waits and then re-reads the counters.
 */
package com.tn.ion.focalpoint.ui.ion.port.loam;

import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class IonPortLoamCounterDetailUI extends IonPortLoamAbstractDetailUI {

    private static final long serialVersionUID = -1651594385577918738L;
    /**
     * Must equal the number of fields created in getMainPanel and the number of bindings in
     * initForms, since both index tfCounters from 0 to 16.
     */
    private static final int MAX_CTRS = 17;
    private TnTextField[] tfCounters;
    private TnButton btnResetOAMCounter;
    /**
     * Holds every counter binding and stays null until initForms runs, so fetchValues and
     * updateUIValues depend on construction having finished.
     */
    private PropertiesForm propForm;

    public IonPortLoamCounterDetailUI(MOPort portMO) {
        super(portMO);
        // This order matters because initComponents fills tfCounters and initForms binds those
        // fields; reversing the calls would bind null text fields.
        initComponents();
        initForms();
    }

    private void initComponents() {
        setLayout(new BorderLayout());
        add(getMainPanel(), BorderLayout.CENTER);
    }

    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        setLayout(new FlowLayout(FlowLayout.LEADING));
        
        // Loam Counters   
        JPanel panel = Utils
                .createFixedHeightJPanel();
        panel.setLayout(new java.awt.GridLayout(1, 2));
        // Slot i holds the field titled by resource key LBLi and is bound in initForms to the i-th
        // MIB column, so changing one side means changing the other to match.
        tfCounters = new TnTextField[MAX_CTRS];
        JPanel countersPanel = new GroupBox(Utils
                .getResourceString("GUI_SFBRM100_OAM_COUNTER_LBL"));
        // Zero rows with two columns lets the grid grow as needed, so the seventeen counters fill
        // eight full rows plus one cell in a ninth.
        countersPanel.setLayout(new java.awt.GridLayout(0, 2, 5, 5));
        tfCounters[0] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL0", countersPanel);
        tfCounters[1] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL1", countersPanel);
        tfCounters[2] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL2", countersPanel);
        tfCounters[3] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL3", countersPanel);
        tfCounters[4] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL4", countersPanel);
        tfCounters[5] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL5", countersPanel);
        tfCounters[6] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL6", countersPanel);
        tfCounters[7] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL7", countersPanel);
        tfCounters[8] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL8", countersPanel);
        tfCounters[9] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL9", countersPanel);
        tfCounters[10] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL10", countersPanel);
        tfCounters[11] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL11", countersPanel);
        tfCounters[12] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL12", countersPanel);
        tfCounters[13] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL13", countersPanel);
        tfCounters[14] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL14", countersPanel);
        tfCounters[15] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL15", countersPanel);
        tfCounters[16] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL16", countersPanel);
        
        // Create "Reset LOAM Counters" button
        btnResetOAMCounter = new TnButton();
        btnResetOAMCounter.setText("Reset LOAM Counters");
        btnResetOAMCounter.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Show a confirm dialog 
                final int ret = JOptionPane.showConfirmDialog(null, "LOAM Counters reset, are you sure to proceed?", "Counters Reset", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (ret == JOptionPane.YES_OPTION) {
                    // The action is named by a string matching resetLOAMCounters, so a rename must
                    // update both. Choosing No or closing the dialog leaves the counters
                    // untouched.
                    executeLongTimeAction("resetLOAMCounters");
                }
            }
        });

        panel.add(countersPanel);
        TnButtonPanel buttonPanel = new TnButtonPanel();
        buttonPanel.add(btnResetOAMCounter);
        // btnRefresh and btnHelp are not declared in this class and come from the inherited detail
        // panel.
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnHelp);
        
        mainPanel.add(panel);
        mainPanel.add(buttonPanel);
        
        return mainPanel;
    }

    private void refreshAfterReset() {
        try {
            // Sleep 5 seconds to resume UI after reset operation  
            Thread.sleep(5000);
            fetchValues();
            updateUIValues();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The annotation names refreshAfterReset as the finished function and sets a 30-second
     * timeout, so that method name must stay in step with the string here.
     */
    @LongTimeAction(timeoutSeconds = 30, finishedFunctionName = "refreshAfterReset")
    private void resetLOAMCounters() {
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        try {
            List<MibDef> tableColumns = new ArrayList<>();
            // setTableRow pairs columns and values by position. Here the single column
            // ionLOAMIfClearStats receives the single value 1 for the row given by cardIndex,
            // under the port's SNMP context.
            tableColumns.add(MibTableDef.ionLOAMIfClearStats);
            List<Object> valueList = new ArrayList<>();
            valueList.add(new JavaValue(1));
            String context = getSnmpContext();
            snmpexe.setTableRow(tableColumns, valueList, cardIndex, context);
        } catch (Exception e) {
            //Do nothing
        }
    }
    
    /**
     * Builds a non-editable field and wraps it with the localised title for the given resource
     * key. It then adds the wrapped field to the panel and returns the field so it can be bound
     * later.
     */
    private TnTextField createCtr(String label, JPanel containingPanel) {
        TnTextField textField = new TnTextField();
        textField.setEditable(false);
        containingPanel.add(UIHelper.renderWidgitTitle(
                textField, 
                Utils.getResourceString(label)));
        return textField;
    }

    @Override
    protected void fetchValues() {
        propForm.fetch();
    }      

    @Override
    public void updateUIValues() {
        propForm.updateUI();
    }

    private void initForms() {
        // Every counter uses the port's physical index as its row and the same SNMP context. The
        // reset, by contrast, addresses its row by cardIndex.
        String rowIndex = portMO.getPhysicalIndex();
        String context = getSnmpContext();
        propForm = new PropertiesForm(IP);
        propForm.bindProperty(MibTableDef.dot3OamInformationTx, rowIndex, context, tfCounters[0]);
        propForm.bindProperty(MibTableDef.dot3OamInformationRx, rowIndex, context, tfCounters[1]);
        propForm.bindProperty(MibTableDef.dot3OamUniqueEventNotificationTx, rowIndex, context, tfCounters[2]);
        propForm.bindProperty(MibTableDef.dot3OamUniqueEventNotificationRx, rowIndex, context, tfCounters[3]);
        propForm.bindProperty(MibTableDef.dot3OamDuplicateEventNotificationTx, rowIndex, context, tfCounters[4]);
        propForm.bindProperty(MibTableDef.OamDuplicateEventNotificationRx, rowIndex, context, tfCounters[5]);
        propForm.bindProperty(MibTableDef.dot3OamLoopbackControlTx, rowIndex, context, tfCounters[6]);
        propForm.bindProperty(MibTableDef.OamLoopbackControlRx, rowIndex, context, tfCounters[7]);
        propForm.bindProperty(MibTableDef.dot3OamVariableRequestTx, rowIndex, context, tfCounters[8]);
        propForm.bindProperty(MibTableDef.dot3OamVariableRequestRx, rowIndex, context, tfCounters[9]);
        propForm.bindProperty(MibTableDef.dot3OamVariableResponseTx, rowIndex, context, tfCounters[10]);
        propForm.bindProperty(MibTableDef.dot3OamVariableResponseRx, rowIndex, context, tfCounters[11]);
        propForm.bindProperty(MibTableDef.dot3OamOrgSpecificTx, rowIndex, context, tfCounters[12]);
        propForm.bindProperty(MibTableDef.dot3OamOrgSpecificRx, rowIndex, context, tfCounters[13]);
        propForm.bindProperty(MibTableDef.dot3OamUnsupportedCodesTx, rowIndex, context, tfCounters[14]);
        propForm.bindProperty(MibTableDef.dot3OamUnsupportedCodesRx, rowIndex, context, tfCounters[15]);
        propForm.bindProperty(MibTableDef.dot3OamFramesLostDueToOam, rowIndex, context, tfCounters[16]);
    }            
}
