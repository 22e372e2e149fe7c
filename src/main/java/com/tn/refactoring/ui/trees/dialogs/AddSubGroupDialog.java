/*
 * Asks the user for the name of a new sub-group in a dialog built around this panel. The panel
 * holds a name field with Save, Cancel and Help buttons. showAsDialog wraps the panel in a dialog,
 * and the OK or Cancel handlers hide it and record the outcome in isCancelled. The caller then
 * reads the result through getNewSubGroupName, which returns a trimmed name only after OK with
 * non-blank text.
 */
package com.tn.refactoring.ui.trees.dialogs;

import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mo.NEGroup;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The dialogue of input the new sub group's name.
 * 
 */
public class AddSubGroupDialog extends JPanel
{

    private static final Log log = LogFactory.getLog(AddSubGroupDialog.class);

    private JDialog dialog;

    /**
     * Starts true, so if the dialog is closed without pressing Save or Enter, no name is returned.
     */
    private boolean isCancelled = true;

    private JTextField tfdName = Utils.createEditableJTextField(10);

    private JButton btnOK = new JButton(Utils.getResourceString("GUI_COMMON_BTN_SAVE"));

    private JButton btnCancel = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CANCEL"));

    private JButton btnHelp = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));

    private NEGroup parentGroup;

    /**
     * Constructor.
     */
    public AddSubGroupDialog()
    {
        initComponents();
    }

    /**
     * Constructor.
     * 
     * @param parentGroup
     */
    public AddSubGroupDialog(NEGroup parentGroup)
    {
        this.parentGroup = parentGroup;

        initComponents();
    }

    /**
     * Initializes the components.
     */
    private void initComponents()
    {
        // The layout stacks three things top to bottom: the name row, a vertical glue, and the
        // button row.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        JPanel borderedPanel = null;

        // Row 1
        // ==========================================================
        JPanel panel0 = Utils.createFixedHeightJPanel();
        panel0.setLayout(new FlowLayout(FlowLayout.LEADING));
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_NAME"));
        borderedPanel.add(tfdName);
        panel0.add(borderedPanel);
        add(panel0);
        // Pressing Enter in the name field accepts the input in the same way as the Save button.
        tfdName.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                ok();
            }

        });

        // The glue takes up the spare height, so the button row stays at the bottom of the panel.
        add(Box.createVerticalGlue());

        // Row 2
        // ==========================================================
        JPanel buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        buttonPanel.add(btnOK);
        buttonPanel.add(btnCancel);
        buttonPanel.add(btnHelp);
        add(buttonPanel);
        btnOK.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                ok();
            }

        });

        btnCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cancel();
            }

        });
    }

    /**
     * Handles the OK action
     */
    private void ok()
    {
        // OK only hides the dialog and keeps the reference and the field text, so the caller can
        // still read the name afterwards.
        isCancelled = false;
        {
            if (dialog != null)
            {
                dialog.setVisible(false);
            }
        }
    }

    /**
     * Handles the Cancel action
     */
    private void cancel()
    {
        // Cancel also disposes of the dialog and clears the reference, so a second cancel call
        // does nothing.
        isCancelled = true;
        {
            if (dialog != null)
            {
                dialog.setVisible(false);
                dialog.dispose();
                dialog = null;
            }
        }
    }

    /**
     * Shows as a dialog
     * 
     * @param parent
     */
    public void showAsDialog(Component parent)
    {
        // Each call wraps this same panel in a new dialog, and the field keeps any text typed
        // earlier.
        dialog = UIUtils.createDialog(parent, this, Utils.getResourceString("GUI_COMMON_LABEL_ADD_SUBGROUP"));
        dialog.setVisible(true);
    }

    /**
     * @return the new sub-group name.
     */
    public String getNewSubGroupName()
    {
        // Cancel and blank input both give null, so a null result alone does not say which one
        // happened. For example, "  Core  " after OK gives "Core", while "   " gives null.
        if (isCancelled)
        {
            return null;
        }

        String newName = tfdName.getText();
        if (newName == null || newName.trim().length() == 0)
        {
            return null;
        }

        return newName.trim();
    }
}
