package com.tn.ion.focalpoint.ui;

import com.tn.ion.focalpoint.mo.MOManager;
import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.event.IMOEventListener;
import com.tn.ion.focalpoint.mo.event.MOEvent;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This contains some common UI components like Refresh button, Save button, etc.
 */
public abstract class AbstractUI extends JPanel implements IHasSavedMOUI, IMOEventListener{
	private static final Log log = LogFactory.getLog(AbstractUI.class);
	
	/**
	 * Captions come from resource strings, so they may be localised.
	 */
	protected JButton btnRefresh = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));	
	protected JButton btnSave = new JButton(Utils.getResourceString("GUI_COMMON_BTN_SAVE"));	
	protected JButton btnHelp = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));	
	protected JLabel lblNotPriMgmtMod = new JLabel(Utils.getResourceString("GUI_COMMON_LABEL_NOT_PMM"));

	protected JPanel buttonPanel;
	
	protected JPanel notPriMgmtModPanel;
	
	private MOHelper moHelper = new MOHelper();
	
	// this flag used to check if UI has been changed by user
	public boolean uiChanged;
	
	public AbstractUI(){
		initComponents();
	}
	
	private void initComponents(){
		btnRefresh.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				refresh();						
			}
		});
		
		btnSave.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				save();						
			}
		});
		
		btnHelp.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				startHelpViewer();						
			}
		});
		
		buttonPanel = Utils.createFixedHeightJPanel();		
		buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING,10, 5));
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		
		// add not pri mgmt mod lable
		notPriMgmtModPanel = Utils.createFixedHeightJPanel();
		notPriMgmtModPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		notPriMgmtModPanel.add(lblNotPriMgmtMod);
	}
	
	protected void startHelpViewer(){
		
	}
		
	protected void registerEditableComponent(JComponent com){
		UIUtils.addChangedListener(com, this, "uiChanged");
	}
	
	public void addMOListener(MObject mo) {
		moHelper.addMOListener(mo,this);
	}
		
	public void addMOListener(MObject mo, IMOEventListener mel) {
		moHelper.addMOListener(mo,mel);
	}
	
	public void removeMOListener(MObject mo) {
		moHelper.removeMOListener(mo,this);
	}
	
	public void removeMOListener(MObject mo,IMOEventListener mel) {
		moHelper.removeMOListener(mo,mel);
	}
	
	public void removeMOListeners(){
		moHelper.removeMOListeners(this);
	}
	
	public void removeMOListeners(IMOEventListener mel) {
		moHelper.removeMOListeners(mel);
	}
	
	/**
	 * The UI is reloaded from the current MO values before the helper refresh runs.
	 */
	public void refresh(){
		updateUIValues();
		
		moHelper.refresh();
	}
	
	public void addSavedMos(){
		moHelper.addSavedMos();
	}
	
	public boolean hasSavedMo(MObject mo){
		return moHelper.hasSavedMo(mo);
	}
	
	/**
	 * Refresh all values of the UI from the MOs. Leave it blank if no implementation needed.
	 */
	public abstract void updateUIValues();
	
	/**
	 * Save values of some of the UI's to their associated MO's. Leave it blank if no implementation needed.
	 */
	public void updateMOValues(){
		
	}
	
	/**
	 * Save values to related MO(s)
	 * It's this way to define this method can simplify the subclass' implementation.
	 * It will call the updateMOValues
	 */
	public void save(){
		// A false result from checkValues cancels the save before anything is modified.
		if(!checkValues()){
			return;
		}
		boolean saved = false;
		
		// Every beginModifyMoByGui must be paired with saveAll, so saveAll sits in the finally
		// block and runs even when updateMOValues throws.
		MOManager.getMainManager().beginModifyMoByGui(" set varibles from GUI for "+this);
				
		try{			
			updateMOValues();
			saved = true;
		} catch (Exception ex){
			log.error("update MO values Error",ex);
			// After saveAll, the exception is rethrown unchecked, so addSavedMos and SavedUIs are
			// skipped.
			throw new RuntimeException(ex);
		} finally {
		      MOManager.getMainManager().saveAll();
		}
		
		// Register these MO's for event listen after saved.
		addSavedMos();
		
		if(saved){
			SavedUIs.addSavedUI(this);					
		}	
		
		return;
	}
	
	/**
	* Value check before save. Would be overwritten by sub-classes if necessary
	*/
	protected boolean checkValues(){
		// by default, return true. need this checkValues for those UI's that can't apply changes
		// for example, when user select different items they need to do another UI refresh
		return true;
	}
	
	public void onEvent(MOEvent event){
		// Only events with id 1 are handled, and the UI update is moved onto the Swing event
		// thread.
		if(event.getId()==MOEvent.EventAttributeChanged){
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					// if the MO has been refreshed, there are 2 cases:
					// 1. user has done any change in panel 
					// 		-> ask user (then, save the right value which is refreshed from MO or user-defined value)
					// 2. user hasn't done any change in panel
					//		-> automatically refresh the UI values						
					if(uiChanged){
						// show error msg.
						if(UIUtils.showMOChangedMsg()==JOptionPane.OK_OPTION){
							updateUIValues();										
						}
					} else {
						updateUIValues();
					}
				}
			});
		}
	}

	public boolean isUiChanged() {
		return uiChanged;
	}
	
	protected void disableInputComponents() {
		disableChildrenInputComponents(this);
	}
	
	private void disableChildrenInputComponents(JComponent parent) {
		Component[] comps = parent.getComponents();
		if(comps != null) {
			for(Component each : comps) {
				if( each instanceof JComponent ) {					
					// disable all buttons except Refresh and Help
					if(each instanceof JTextField) {
						((JTextField) each).setEditable(false);
					}  else if(each instanceof JTextArea) {
						((JTextArea) each).setEditable(false);
					}  else if (each instanceof JRadioButton) {
						((JRadioButton) each).setEnabled(false);
					} else if (each instanceof JCheckBox) {
						((JCheckBox) each).setEnabled(false);
					} else if (each instanceof JComboBox) {
						((JComboBox) each).setEnabled(false);
					} else if (each instanceof JButton) {
						JButton button = (JButton) each;
						String btnText = button.getText();					
						// Buttons are matched by English caption, so Refresh and Help stay enabled
						// only while their text is exactly "Refresh" or "Help" (ignoring case);
						// localised captions will be disabled.
						button.setEnabled("Refresh".equalsIgnoreCase(btnText) || "Help".equalsIgnoreCase(btnText));
					} else if(each instanceof Container) {
						this.disableChildrenInputComponents( (JComponent) each);
					} 
				}
			}
		}
	}
}
