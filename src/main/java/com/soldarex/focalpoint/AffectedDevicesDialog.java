/*
 * Shows a titled, non-modal dialog with a heading label at the top. Below it is a scrollable
 * JTable that reads its rows and columns from the caller's AffectedDevicesTableModel.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/** 
 * Dialog to display the affected devices
 * Engine: Tabular data presentation
 *
 */
public class AffectedDevicesDialog extends JDialog {

    protected AffectedDevicesTableModel _tabModel;

    /**
     * @param parent Parent's frame
     * @param model Table model object
     */
    public AffectedDevicesDialog(JFrame parent, AffectedDevicesTableModel model) {
        super(parent, Utils.getResourceString("GUI_AFFDEV_TITLE"));
        // The model is kept by reference, so the table shows whatever that model reports when it
        // renders.
        _tabModel = model;
        initComponents();
    }

    private void initComponents() {
        JTable tab = new JTable(_tabModel);

        getContentPane().setLayout(new BorderLayout());

        JPanel labelPane = new JPanel(new FlowLayout());
        labelPane.add(new JLabel(Utils.getResourceString("GUI_AFFDEV_LABEL_AFFDEVICES")));
        getContentPane().add(labelPane, BorderLayout.NORTH);

        // Wrapping the table in a scroll pane also makes its column headers appear.
        JScrollPane sp = new JScrollPane(tab);
        getContentPane().add(sp, BorderLayout.CENTER);

    }

}
