/*
 * Shows and changes the client log polling interval that is stored on the TrapServerManager
 * returned by ClientService. Two grouped radio buttons choose None or Interval, and the interval
 * number field and the unit combo are enabled only while Interval is selected. doRefresh loads the
 * stored values by clicking the matching radio button, Apply checks the input and writes either
 * the interval and unit or -1, and Close removes the panel from its parent.
 */
package com.tn.trapmanager.client.ui.panels.trapviewer;

import com.tn.trapmanager.client.service.ClientService;
import com.tn.trapmanager.common.enums.TimeUnitEnum;
import com.tn.trapmanager.common.manager.TrapServerManager;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.button.TnRadioButton;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.dialog.TnOptionPane;
import com.tn.trapmanager.common.ui.panel.TnBorderedPanel;
import com.tn.trapmanager.common.ui.text.TnIntField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public class TrapLogPollingPanel extends JPanel {

    private TnRadioButton trbPollingNone;
    private TnRadioButton trbPollingInterval;
    private TnIntField tfPollingInterval;
    private TnComboBox cmbPollingUnit;

    private TnButton btnApply;
    private TnButton btnClose;

    protected TrapLogPollingPanel() {
        init();
    }

    private void init() {
        this.setPreferredSize(new Dimension(0, 100));
        this.setLayout(new BorderLayout());

        add(createInputPanel(), BorderLayout.CENTER);
        add(createButtonPanel(), BorderLayout.SOUTH);
    }

    private JPanel createInputPanel() {
        trbPollingNone = new TnRadioButton("None");
        trbPollingNone.setMnemonic('N');
        // None starts out selected, which matches the disabled field and combo created below.
        trbPollingNone.setSelected(true);
        trbPollingNone.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _pollingOptionChanged();
            }
        });

        trbPollingInterval = new TnRadioButton("Interval");
        trbPollingInterval.setMnemonic('I');
        trbPollingInterval.setSelected(false);
        trbPollingInterval.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                _pollingOptionChanged();
            }
        });
        tfPollingInterval = new TnIntField();
        tfPollingInterval.setEnabled(false);
        cmbPollingUnit = new TnComboBox();
        // Fixes the width at 80 and keeps the combo's natural height.
        cmbPollingUnit.setPreferredSize(new Dimension(80, cmbPollingUnit.getPreferredSize().height));
        cmbPollingUnit.setEnabled(false);
        // Only these three units are offered, and second is the default.
        cmbPollingUnit.addItem(TimeUnitEnum.second);
        cmbPollingUnit.addItem(TimeUnitEnum.minute);
        cmbPollingUnit.addItem(TimeUnitEnum.hour);
        cmbPollingUnit.setSelectedItem(TimeUnitEnum.second);

        // The group makes the two choices exclusive, so _pollingOptionChanged only needs to read
        // trbPollingInterval.
        final ButtonGroup btnGrp = new ButtonGroup();
        btnGrp.add(trbPollingNone);
        btnGrp.add(trbPollingInterval);

        final JPanel panRow = new JPanel();
        panRow.setLayout(new FlowLayout());
        panRow.add(trbPollingNone);
        panRow.add(trbPollingInterval);
        panRow.add(tfPollingInterval);
        panRow.add(cmbPollingUnit);

        TnBorderedPanel borderPanel = new TnBorderedPanel("Polling Interval", panRow);

        final JPanel panInput = new JPanel(new GridBagLayout());
        // Weight 0 with no fill keeps the bordered panel at its natural size. The filler in column
        // 1 takes the remaining width, so the group stays at the left.
        panInput.add(borderPanel, new GridBagConstraints(0, 0, 1, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 13, 0, 0), 0, 0));
        panInput.add(new JPanel(), new GridBagConstraints(1, 0, 1, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

        return panInput;
    }

    private JPanel createButtonPanel() {
        JPanel panButton = new JPanel(new FlowLayout(FlowLayout.RIGHT));

        btnApply = new TnButton("Apply");
        btnApply.setMnemonic('A');
        btnApply.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doApply();
            }
        });
        panButton.add(btnApply);

        btnClose = new TnButton("Close");
        btnClose.setMnemonic('C');
        btnClose.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doClose();
            }
        });
        panButton.add(btnClose);

        return panButton;
    }

    /**
     * Choosing None also clears the text and resets the unit to second, so switching back to
     * Interval starts from a blank field.
     */
    private void _pollingOptionChanged() {
        boolean pollingIntervalSelected = trbPollingInterval.isSelected();

        tfPollingInterval.setEnabled(pollingIntervalSelected);
        cmbPollingUnit.setEnabled(pollingIntervalSelected);
        if (!pollingIntervalSelected) {
            tfPollingInterval.setText("");
            cmbPollingUnit.setSelectedItem(TimeUnitEnum.second);
        }
    }

    protected void doRefresh() {
        try {
            TrapServerManager manager = ClientService.getInstance().getTrapServerManager();
            int pollingInterval = manager.getClientLogPollingInterval();
            TimeUnitEnum timeunit = manager.getClientLogPollingUnit();
            // A stored interval of 0 or less, or a null unit, is shown as None. doClick fires the
            // action listeners, so _pollingOptionChanged updates the enabled state.
            if (pollingInterval <= 0 || timeunit == null) {
                trbPollingNone.doClick();
                return;
            }

            // Clicking Interval first enables the field and combo through the listener, and then
            // the stored unit and value are filled in, for example 30 and minute.
            trbPollingInterval.doClick();
            cmbPollingUnit.setSelectedItem(timeunit);
            tfPollingInterval.setText(String.valueOf(pollingInterval));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With None selected the result is always true. Otherwise the trimmed text must parse to a
     * positive int: " 15 " passes, while "0", "-5", "" and "abc" fail, the last two through the
     * caught parse exception.
     */
    private boolean checkValuesToApply() {
        boolean intervalValid = true;
        try {
            if (trbPollingInterval.isSelected()) {
                int interval = Integer.parseInt(tfPollingInterval.getText().trim());
                intervalValid = interval > 0;
            }
        } catch (Exception e) {
            intervalValid = false;
        }

        if (!intervalValid) {
            TnOptionPane.showErrorMessageDialog("The interval value is invalid.");
            return false;
        }
        return true;
    }

    private void doApply() {
        if (!checkValuesToApply())
            return;

        try {
            TrapServerManager manager = ClientService.getInstance().getTrapServerManager();

            // In the None branch only the interval is written, and the stored unit is left
            // unchanged.
            if (trbPollingInterval.isSelected()) {
                // This parse cannot fail here, because checkValuesToApply has already accepted the
                // same text.
                int pollingInterval = Integer.parseInt(tfPollingInterval.getText().trim());
                TimeUnitEnum timeunit = (TimeUnitEnum) cmbPollingUnit.getSelectedItem();
                manager.setClientLogPollingInterval(pollingInterval);
                manager.setClientLogPollingUnit(timeunit);
            } else
                // a non-positive interval switches polling off
                manager.setClientLogPollingInterval(-1);
        } catch (Exception e) {
            // Unlike doRefresh, a failure here is also reported to the user in a dialog.
            e.printStackTrace();
            TnOptionPane.showErrorMessageDialog("Failed to set the polling interval.");
        }
    }

    private void doClose() {
        // The parent has to be a JPanel for this cast. Revalidate and repaint make the parent lay
        // out again without this panel.
        JPanel panParent = (JPanel) getParent();
        if (panParent != null) {
            panParent.remove(this);
            panParent.revalidate();
            panParent.repaint();
        }
    }
}
