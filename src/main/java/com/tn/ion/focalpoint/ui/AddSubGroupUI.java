/*
 * Swing panel that asks for a name and creates a child group under a parent MGroup, shown in a
 * dialog by showAsDialog. Save, also triggered by Enter in the name field, wraps the parent's
 * addChildGroup call between the main MOManager's beginModifyMoByGui and saveAll, keeps the new
 * group and clears the cancelled flag before hiding the dialog. Cancel hides and disposes the
 * dialog instead. Callers read isCancelled and getSubGroup afterwards to learn the outcome.
 */
package com.tn.ion.focalpoint.ui;

import com.tn.ion.focalpoint.mo.MGroup;
import com.tn.ion.focalpoint.mo.MOManager;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;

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
 * Panel for adding a sub group: a name field and the buttons Save, Cancel, Help.
 */
public class AddSubGroupUI extends JPanel {
	private static final Log log = LogFactory.getLog(AddSubGroupUI.class);
	
	private JDialog dialog;
	
	/**
	 * Starts true and only turns false after a save that had a parent group, so closing the dialog
	 * any other way reads as cancelled.
	 */
	private boolean isCancelled = true;
		
	private JTextField tfdName = Utils.createEditableJTextField(10);
	
	private JButton btnSave = new JButton(Utils.getResourceString("GUI_COMMON_BTN_SAVE"));
	private JButton btnCancel = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CANCEL"));
	private JButton btnHelp = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));
	
	private MGroup parentGroup;
	
	private MGroup subGroup;
	
	
	public AddSubGroupUI(){
		initComponents();
	}
	
	public AddSubGroupUI(MGroup parentGroup) {
		this.parentGroup = parentGroup;
		initComponents();
	}
	
	private void initComponents(){
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
										
		JPanel borderedPanel = null;
		JPanel panel0 = Utils.createFixedHeightJPanel();
		panel0.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_NAME"));
		borderedPanel.add(tfdName);
		panel0.add(borderedPanel);
		
		add(panel0);
		
		// Enter in the name field saves just as the Save button does.
		tfdName.addActionListener(new ActionListener() {
      		public void actionPerformed(ActionEvent e) {
      			save();
      		}
      	});
      	
      	add(Box.createVerticalGlue());
		
		JPanel buttonPanel = Utils.createFixedHeightJPanel();		
								
		buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING,10, 5));
		
		buttonPanel.add(btnSave);
		buttonPanel.add(btnCancel);
		buttonPanel.add(btnHelp);		
		
		add(buttonPanel);
		
		btnSave.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				save();
			}
		});
		
		btnCancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				cancel();
			}
		});
	}
	
	private void save() {
		// With no parent group nothing is created and isCancelled stays true, but the dialog is
		// still hidden.
		if(parentGroup != null) {
			MOManager.getMainManager().beginModifyMoByGui(" set varibles from GUI for "+this);
					
			try{			
				subGroup = parentGroup.addChildGroup(tfdName.getText());
			} catch (Exception ex){
				log.error("update MO values Error",ex);
				throw new RuntimeException(ex);
			} finally {
			      // saveAll runs in finally even when addChildGroup throws; the exception is then
			      // rethrown, so isCancelled stays true and the dialog stays open.
			      MOManager.getMainManager().saveAll();
			}		
			isCancelled = false;
		}
		// Save only hides the dialog, while cancel also disposes it and clears the reference.
		if(dialog != null) {
			dialog.setVisible(false);
		}
	}
	
	private void cancel() {
		if(dialog != null) {
			dialog.setVisible(false);
			dialog.dispose();
			// Clearing the reference makes a later save or cancel skip the dialog steps until
			// showAsDialog creates a new one.
			dialog = null;
		}
	}
		
	public void showAsDialog(Component parent) {
		dialog = UIUtils.createDialog(parent, this, Utils.getResourceString("GUI_COMMON_LABEL_ADD_SUBGROUP"));		
		dialog.setVisible(true);
	}
	
	public boolean isCancelled(){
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
