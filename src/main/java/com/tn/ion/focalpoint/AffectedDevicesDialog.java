/*
 * Shows a header label above a scrollable table whose rows come from the AffectedDevicesTableModel
 * passed in. The dialog takes its title from a resource string and uses the given frame as its
 * owner.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class AffectedDevicesDialog extends JDialog {

    /**
     * The same model instance is given to the JTable. Changes the model reports through its table
     * events therefore show in the open dialog.
     */
    protected AffectedDevicesTableModel _tabModel;


    public AffectedDevicesDialog(JFrame parent, AffectedDevicesTableModel model) {
        super(parent, Utils.getResourceString("GUI_AFFDEV_TITLE"));

        _tabModel = model;
        initComponents();
    }

    /** Builds the label and the table of affected devices. */
    private void initComponents() {

        JTable tab = new JTable(_tabModel);

        getContentPane().setLayout(new BorderLayout());
        JPanel labelPane = new JPanel(new FlowLayout());
        labelPane.add(new JLabel(Utils.getResourceString("GUI_AFFDEV_LABEL_AFFDEVICES")));
        getContentPane().add(labelPane, BorderLayout.NORTH);
        JScrollPane sp = new JScrollPane(tab);
        getContentPane().add(sp, BorderLayout.CENTER);
    }

}
