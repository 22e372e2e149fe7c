/*
 * Swing panel, shown through showAsDialog, that asks for a name and creates a child group under a
 * parent MGroup. Pressing Enter in the name field or Save both call save(), which adds the child
 * between MOManager's beginModifyMoByGui and saveAll, clears the cancelled flag and hides the
 * dialog. Cancel hides, disposes and forgets the dialog. Callers read isCancelled() and
 * getSubGroup() for the outcome.
 */
package com.soldarex.focalpoint.ui;

import com.soldarex.focalpoint.mo.MGroup;
import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.Utils;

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

public class AddSubGroupUI extends JPanel {

	private static final Log log = LogFactory.getLog(AddSubGroupUI.class);

	private JDialog dialog;
	/**
	 * Starts true, so closing the dialog any way other than a successful save reads as cancelled.
	 */
	private boolean isCancelled = true;

	private JTextField tfdName = Utils.createEditableJTextField(10);

	private JButton btnSave = new JButton(Utils.getResourceString("GUI_COMMON_BTN_SAVE"));
	private JButton btnCancel = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CANCEL"));
	private JButton btnHelp = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));

	private MGroup parentGroup;
	private MGroup subGroup;

	/**
	 * With this constructor parentGroup stays null until setParentGroup is called; until then save
	 * only hides the dialog.
	 */
	public AddSubGroupUI() {
		initComponents();
	}

	public AddSubGroupUI(MGroup parentGroup) {
		this.parentGroup = parentGroup;
		initComponents();
	}

	private void initComponents() {

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		JPanel borderedPanel = null;

		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));

		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_NAME"));
		borderedPanel.add(tfdName);
		panel.add(borderedPanel);

		add(panel);

		tfdName.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				save();
			}
		});

		add(Box.createVerticalGlue());

		JPanel buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
		buttonPanel.add(btnSave);
		buttonPanel.add(btnCancel);
		buttonPanel.add(btnHelp);
		add(buttonPanel);

		btnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				save();
			}
		});

		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancel();
			}
		});
	}

	private void save() {
		// With no parent, no group is created and isCancelled stays true.
		if (parentGroup != null) {
			MOManager.getMainManager().beginModifyMoByGui(" set varibles from GUI for " + this);
			try {
				// The name is passed exactly as typed.
				subGroup = parentGroup.addChildGroup(tfdName.getText());
			} catch (Exception ex) {
				// throw hidden exceptions
				log.error("update MO values Error", ex);
				// On failure saveAll still runs in the finally block, but the flag below is never
				// cleared, so the panel still reports cancelled.
				throw new RuntimeException(ex);
			} finally {
				MOManager.getMainManager().saveAll();
			}
			isCancelled = false;
		}
		// Unlike cancel, save only hides the dialog; it is not disposed and the field keeps its
		// reference.
		if (dialog != null) {
			dialog.setVisible(false);
		}
	}

	private void cancel() {
		if (dialog != null) {
			dialog.setVisible(false);
			dialog.dispose();
			dialog = null;
		}
	}

	/**
	 * Each call builds a new dialog around this panel and replaces the stored reference.
	 */
	public void showAsDialog(Component parent) {

		dialog = UIUtils.createDialog(parent, this, Utils.getResourceString("GUI_COMMON_LABEL_ADD_SUBGROUP"));
		dialog.setVisible(true);
	}

	public boolean isCancelled() {
		return isCancelled;
	}

	public MGroup getSubGroup() {
		return subGroup;
	}

	public MGroup getParentGroup() {
		return parentGroup;
	}

	public void setParentGroup(MGroup parentGroup) {
		this.parentGroup = parentGroup;
	}

}
