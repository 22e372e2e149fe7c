/*
 * Abstract Swing panel base that gives editor panels a Refresh/Save/Help button row and a
 * not-primary-management-module label, and wires the buttons to refresh(), save() and an
 * overridable help hook. Listener registration and saved-MO bookkeeping are handed to one private
 * MOHelper. save() checks values, then wraps the subclass's updateMOValues() between MOManager's
 * beginModifyMoByGui and saveAll, and then records the saved MOs and this panel. Model events
 * reach onEvent and are replayed on the event thread through updateUIValues, asking first when the
 * user has unsaved edits.
 */
package com.soldarex.focalpoint.ui;

import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.event.IMOEventListener;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class AbstractUI extends JPanel implements IHasSavedMOUI, IMOEventListener {

	private static final Log log = LogFactory.getLog(AbstractUI.class);

	/**
	 * The buttons are field initializers, so they exist before the constructor's initComponents
	 * attaches their listeners.
	 */
	protected JButton btnRefresh = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
	protected JButton btnSave = new JButton(Utils.getResourceString("GUI_COMMON_BTN_SAVE"));
	protected JButton btnHelp = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));

	protected JLabel lblNotPriMgmtMod = new JLabel(Utils.getResourceString("GUI_COMMON_LABEL_NOT_PMM"));

	protected JPanel buttonPanel;

	protected JPanel notPriMgmtModPanel;
	
	/**
	 * One helper per panel holds the listened-to MOs and the saved MOs that refresh, addSavedMos
	 * and hasSavedMo work on.
	 */
	private MOHelper moHelper = new MOHelper();

	// use to determine if ui has been updated ( by the user)
	public boolean uiChanged;

	public AbstractUI() {
		initComponents();
	}

	private void initComponents() {

		btnRefresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refresh();
			}
		});

		btnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				save();
			}
		});

		btnHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startHelpViewer();
			}
		});

		// Neither panel is added to this component here; subclasses place them, as CfgMgmt does
		// with buttonPanel.
		buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);

		notPriMgmtModPanel = Utils.createFixedHeightJPanel();
		notPriMgmtModPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		notPriMgmtModPanel.add(lblNotPriMgmtMod);
	}

	/**
	 * Empty hook, so Help does nothing unless a subclass overrides it.
	 */
	protected void startHelpViewer() {
	}

	/**
	 * The uiChanged field is named here as a string, so renaming the field means changing this
	 * string too.
	 */
	protected void registerEditableComponent(JComponent component) {
		UIUtils.addChangedListener(component, this, "uiChanged");
	}

	/**
	 * The one-argument forms register or remove this panel itself as the listener, so its onEvent
	 * receives the MO's events.
	 */
	public void addMOListener(MObject mo) {
		moHelper.addMOListener(mo,this);
	}
	
	public void addMOListener(MObject mo, IMOEventListener mel) {
		moHelper.addMOListener(mo,mel);
	}
	
	public void removeMOListener(MObject mo) {
		moHelper.removeMOListener(mo, this);
	}
	
	public void removeMOListener(MObject mo, IMOEventListener mel) {
		moHelper.removeMOListener(mo,mel);
	}
	
	public void removeMOListeners() {
		moHelper.removeMOListeners(this);
	}

	public void removeMOListeners(IMOEventListener mel) {
		moHelper.removeMOListeners(mel);
	}
	

	public void refresh() {
		moHelper.refresh();
	}

	public void addSavedMos() {
		moHelper.addSavedMos();
	}

	/**
	 * @see com.soldarex.focalpoint.ui.IHasSavedMOUI#hasSavedMo(com.soldarex.focalpoint.mo.MObject)
	 */
	public boolean hasSavedMo(MObject mo) {
		return moHelper.hasSavedMo(mo);
	}

	/**
	 * update the UI values from the MO values
	 */
	public abstract void updateUIValues();

	/**
	 * update the MO values from the UI values
	 */
	public void updateMOValues() {
		// subclases should override this method
	};

	/**
	 * If checkValues fails, nothing is written and no save is begun.
	 */
	public void save() {
		// check if valid save
		if (!checkValues()) {
			return;
		}

		MOManager.getMainManager().beginModifyMoByGui(" set varibles from GUI for " + this);
		try {
			updateMOValues();

		} catch (Exception ex) {
			//throw hidden exceptions
			log.error("update MO values Error", ex);
			// The failure is logged and rethrown wrapped, so the two recording steps below are
			// skipped; the finally block still calls saveAll.
			throw new RuntimeException(ex);
		} finally {
			MOManager.getMainManager().saveAll();
		}
		// add the mos that have been saved so listener can be used
		addSavedMos();

		// update the savedUI so it can be checked later
		SavedUIs.addSavedUI(this);
	}

	/**
	 * Check the GUI values
	 * 
	 * @return true of the values are correct or vaild to save
	 */
	protected boolean checkValues() {
		// Default accepts every value; subclasses override it to block a save.
		return true;
	}

	/**
	 * Only attribute-changed, child-added and child-removed events refresh the view; any other
	 * event id is ignored.
	 */
	public void onEvent(MOEvent event) {
		
		if(event.getId() == MOEvent.EventAttributeChanged || event.getId() == MOEvent.EventChildAdded || event.getId() == MOEvent.EventChildRemoved){
			// The update is queued onto the AWT event thread, because the event may arrive on
			// another thread and Swing components must be touched there.
			EventQueue.invokeLater(new Runnable(){
				@Override
				public void run() {
					// With unsaved user edits, the model values replace the UI only if the user
					// answers yes; otherwise the edits stay on screen.
					if (uiChanged) {
						if (UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION) {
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
	
	
}
