/*
 * Collects up to four optional trap filter criteria (start time, end time, source IP, trap type),
 * each switched on by a checkbox that enables its input. Apply checks the enabled inputs, copies
 * them into the filter fields with null for each unchecked one, and then calls the single
 * registered listener with a null event. The listener is expected to read the result through the
 * getters. doRefresh fills the trap type list from MibInfoService, and Close removes the panel
 * from its parent.
 */
package com.tn.trapmanager.client.ui.panels.trapviewer;

import com.tn.trapmanager.common.datastruct.TrapItem;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.button.TnCheckBox;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.combobox.TnDataTimeCombolBox;
import com.tn.trapmanager.common.ui.panel.TnBorderedPanel;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.server.service.MibInfoService;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class TrapFilterPanel extends JPanel {

    /**
     * These four fields hold the last applied filter, with null meaning the criterion is off. Only
     * doApply changes them, so edits made without pressing Apply do not reach the getters.
     */
    private String filterIP;
    private TrapItem filterTrap;
    private Date filterStrTime;
    private Date filterEndTime;

    private TnCheckBox chkByStrTime;
    private TnDataTimeCombolBox tfStrTime;

    private TnCheckBox chkByEndTime;
    private TnDataTimeCombolBox tfEndTime;

    private TnCheckBox chkByTraps;
    private TnComboBox cmbTraps;

    private TnCheckBox chkByIP;
    private TnIPField tfIP;

    private TnButton btnApply;
    private TnButton btnClose;

    /**
     * Holds a single listener: addFilterActionListener replaces any earlier one instead of adding
     * to it.
     */
    private ActionListener filterActionListener;

    protected TrapFilterPanel() {
        init();
    }

    private void init() {
        // Sets a preferred height of 180 and leaves the width to the containing layout.
        this.setPreferredSize(new Dimension(0, 180));
        this.setLayout(new BorderLayout());

        add(createInputPanel(), BorderLayout.CENTER);
        add(createButtonPanel(), BorderLayout.SOUTH);
    }

    private JPanel createInputPanel() {
        chkByStrTime = new TnCheckBox("");
        // Refers to tfStrTime, which is created a few lines below; this works because the listener
        // only runs on user events after construction. Unchecking also clears the date.
        chkByStrTime.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                tfStrTime.setEnabled(chkByStrTime.isSelected());
                if (!chkByStrTime.isSelected())
                    tfStrTime.setDate(null);
            }
        });
        // The initial disabled state of the field is set directly below, not through this
        // listener.
        chkByStrTime.setSelected(false);
        tfStrTime = new TnDataTimeCombolBox();
        tfStrTime.setEnabled(false);

        chkByEndTime = new TnCheckBox("");
        chkByEndTime.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                tfEndTime.setEnabled(chkByEndTime.isSelected());
                if (!chkByEndTime.isSelected())
                    tfEndTime.setDate(null);
            }
        });
        chkByEndTime.setSelected(false);
        tfEndTime = new TnDataTimeCombolBox();
        tfEndTime.setEnabled(false);

        chkByTraps = new TnCheckBox("");
        // Unlike the time checkboxes, unchecking only disables the combo and keeps its selected
        // trap.
        chkByTraps.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                cmbTraps.setEnabled(chkByTraps.isSelected());
            }
        });
        chkByTraps.setSelected(false);
        cmbTraps = new TnComboBox();
        cmbTraps.setEnabled(false);

        chkByIP = new TnCheckBox("");
        chkByIP.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                tfIP.setEnabled(chkByIP.isSelected());
            }
        });
        tfIP = new TnIPField();
        tfIP.setSupportDNS(false);
        tfIP.setEnabled(false);

        JPanel panInput = new JPanel();
        panInput.setLayout(new GridBagLayout());
        int row = 0;
        // Declared outside the first block so the second row can size the Trap Type panel to match
        // the Source IP panel.
        TnBorderedPanel borderPanelIP;
        {
            JPanel panRow = new JPanel(new FlowLayout(FlowLayout.LEFT));

            JPanel panStrTime = new JPanel(new FlowLayout(FlowLayout.LEFT));
            panStrTime.add(chkByStrTime);
            panStrTime.add(tfStrTime);
            TnBorderedPanel borderPanel = new TnBorderedPanel("Start Date/Time", panStrTime);
            panRow.add(borderPanel);

            JPanel panIP = new JPanel(new FlowLayout(FlowLayout.LEFT));
            panIP.add(chkByIP);
            panIP.add(tfIP);
            borderPanelIP = new TnBorderedPanel("Source IP", panIP);
            panRow.add(borderPanelIP);

            panInput.add(panRow, new GridBagConstraints(0, row, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(12, 5, 3, 3), 0, 0));
            row++;
        }
        {
            JPanel panRow = new JPanel(new FlowLayout(FlowLayout.LEFT));

            JPanel panEndTime = new JPanel(new FlowLayout(FlowLayout.LEFT));
            panEndTime.add(chkByEndTime);
            panEndTime.add(tfEndTime);
            TnBorderedPanel borderPanel = new TnBorderedPanel("End Date/Time", panEndTime);
            panRow.add(borderPanel);

            JPanel panTrapType = new JPanel(new FlowLayout(FlowLayout.LEFT));
            panTrapType.add(chkByTraps);
            // Matching the combo to the IP field and the bordered panel to borderPanelIP lines the
            // second row up under the first.
            cmbTraps.setPreferredSize(tfIP.getPreferredSize());
            panTrapType.add(cmbTraps);
            borderPanel = new TnBorderedPanel("Trap Type", panTrapType);
            borderPanel.setPreferredSize(borderPanelIP.getPreferredSize());
            panRow.add(borderPanel);

            panInput.add(panRow, new GridBagConstraints(0, row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 5, 3, 3), 0, 0));
            row++;
        }
        // This empty filler row has a vertical weight of 1 and takes up the extra height, which
        // keeps the two input rows at the top.
        panInput.add(new JPanel(), new GridBagConstraints(0, row, 1, 1, 1, 1,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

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
     * refreshTrapsItems already catches its own exceptions, so this outer catch only sees errors
     * raised outside it.
     */
    protected void doRefresh() {
        try {
            refreshTrapsItems();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshTrapsItems() {
        try {
            // Items are removed first so that repeated refreshes do not duplicate entries. If the
            // map is null or empty, the combo stays empty and checkBeforeApply then rejects an
            // enabled trap filter.
            cmbTraps.removeAllItems();

            final Map<String, List<TrapItem>> trapsMap = MibInfoService.getInstance().listAllTraps();
            if (trapsMap == null || trapsMap.size() == 0)
                return;

            // Each trap of each set becomes one TrapListItem, and the combo shows its toString
            // text, for example "SetA-trap1(1.2.3)".
            for (String eachSetName : trapsMap.keySet()) {
                final List<TrapItem> trapList = trapsMap.get(eachSetName);
                for (TrapItem eachTrap : trapList) {
                    cmbTraps.addItem(new TrapListItem(eachSetName, eachTrap));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addFilterActionListener(ActionListener listener) {
        this.filterActionListener = listener;
    }

    /**
     * The checks run in order and stop at the first failure, so one Apply shows at most one error
     * dialog. An unchecked criterion is never validated.
     */
    private boolean checkBeforeApply() {

        if (chkByStrTime.isSelected() && tfStrTime.getDate() == null) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "The Start Date Time is invalid!",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }

        if (chkByEndTime.isSelected() && tfEndTime.getDate() == null) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "The End Date Time is invalid!",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }

        if (chkByIP.isSelected() && !tfIP.isInputValid()) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "The Source IP is invalid!",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }

        if (chkByTraps.isSelected() && cmbTraps.getSelectedItem() == null) {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "The Trap Type is empty!",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }

        return true;
    }

    private void doApply() {
        if (!checkBeforeApply())
            return;

        filterIP = chkByIP.isSelected() ? tfIP.getText().trim() : null;
        // The cast depends on refreshTrapsItems filling the combo only with TrapListItem, and
        // checkBeforeApply has already ensured that a selection exists when the box is checked.
        filterTrap = chkByTraps.isSelected()
                ? ((TrapListItem) cmbTraps.getSelectedItem()).getTrapItem()
                : null;
        filterStrTime = chkByStrTime.isSelected() ? tfStrTime.getDate() : null;
        filterEndTime = chkByEndTime.isSelected() ? tfEndTime.getDate() : null;

        // The event passed is null, so the listener must not read it and should call the getters
        // instead.
        if (filterActionListener != null)
            filterActionListener.actionPerformed(null);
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

    public String getFilterIP() {
        return filterIP;
    }

    public TrapItem getFilterTrapItem() {
        return filterTrap;
    }

    public Date getFilterStartTime() {
        return filterStrTime;
    }

    public Date getFilterEndTime() {
        return filterEndTime;
    }
}
