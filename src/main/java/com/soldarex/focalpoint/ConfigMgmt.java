/*
 * Swing panel for a device's configuration-group settings, laid out as a text column on the left
 * and a control column on the right. The constructor builds the widgets once in initComponents and
 * then calls update("3"). After that, callers pass the current match code to update. update
 * rebuilds the left column and swaps images, the button and tooltips only when the code changes,
 * but it refreshes the text fields and their enabled state on every call. The apply button writes
 * the edited text back to the device, and dispose releases the affected-devices dialog and the
 * references this panel holds.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.ImagePanel;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ConfigMgmt extends JPanel {
	/**
	 * AS_GROUP_BOX wraps the panel in a titled group box; any other type value only sets the
	 * component name to the same title.
	 */
	public static final int AS_GROUP_BOX = 1;
	public static final int AS_TAB = 2;
	
	
	protected AgentSession _agentSession;
	protected BaseDevice _device;
	/**
	 * Created on first click of the affected-devices button and reused while open; reset to null
	 * when its window closes.
	 */
	protected AffectedDevicesDialog _dlg = null;
	protected String _groupCtrlObjectName;
	protected String _cfgMatch; //match string dending on number of affected chassis

	protected String _globalGrpCtrlString;
	
	
	private JPanel _leftPanel;
	private JButton _leftHlpBtn;
	private	JTextArea _apply2OneTxt;
	private JTextArea _apply2McsTxt;

	private JPanel _rightPanel;
	private JButton _affectedDevBtn;
	private ImagePanel _attention1;
	private ImagePanel _attention2;
	private GroupBox _groupsPanel;
	private JButton _hlpBtn;
	private JButton _applyBtn;
	private JTextField _groupsTextFld;
	/**
	 * Non-null only while the match code is not "3", so update refreshes it only in that mode.
	 */
	private JTextField _grpCtrlFld = null;
	
	private ActionListener _helpAL;

	public ConfigMgmt(BaseDevice dev, String grpCtrlObjectName, 
			AgentSession agentSession) {

		this(dev, grpCtrlObjectName, agentSession, AS_GROUP_BOX);
	}

	public ConfigMgmt(BaseDevice dev, String grpCtrlObjectName, 
			AgentSession agentSession, int type) {
		if (type == AS_GROUP_BOX) {
			GroupBox.makeGroupBox(this, 
					Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"));  
		} else {
			setName(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"));
		}
		_device = dev;
		_groupCtrlObjectName = grpCtrlObjectName;
		_agentSession = agentSession;
		initComponents();
		// Forces the single-device layout at start, because _cfgMatch is still null and the change
		// branch in update runs.
		update("3");
	}

	private void initComponents() {
		// Zero rows and two columns place the left and right panels side by side.
		setLayout(new GridLayout(0, 2,0,0));
		_leftPanel = new JPanel();
		_leftPanel.setLayout(new BoxLayout(_leftPanel, BoxLayout.Y_AXIS));
		// Four rows hold, in order, the affected-devices button, the two attention images and the
		// groups box.
		_rightPanel = new JPanel(new GridLayout(4,1,0,0));

		_helpAL = AppUtils.createHelpBtnActionListener("configmgmt1.html");
	
		_leftHlpBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));
		_leftHlpBtn.addActionListener(AppUtils.createHelpBtnActionListener("configmgmt1.html"));

		_affectedDevBtn =  new JButton(Utils.getResourceString(
				"GUI_COMMON_BTN_CLICK_FOR_AFFECTED_DEV"));
		_affectedDevBtn.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if ( _dlg == null) {
					// The table model is fetched only when a dialog is created, so a reopened
					// dialog shows fresh data while a reused one keeps the old model.
					AffectedDevicesTableModel model = _device.getAffectedDevices();
					_dlg = new AffectedDevicesDialog(null, model);
					_dlg.addWindowListener( new WindowAdapter() {
						public void windowClosing(WindowEvent e) {
							// Clearing the reference on close makes the next click build a new
							// dialog instead of showing a closed one.
							_dlg = null;
						}
					});
					_dlg.pack();
					_dlg.show();
				} else {
					_dlg.show();
				}
			}
		});
		
		JPanel att1P = new JPanel(new FlowLayout(FlowLayout.CENTER));
		_attention1 = new ImagePanel(
				Utils.getCachedImage(Utils.getResourceString("IMAGE_CONFIG_MGMT_ATTENTION1")));
		att1P.add(_attention1);

		JPanel att2P = new JPanel(new FlowLayout(FlowLayout.CENTER));
		_attention2 = new ImagePanel(
				Utils.getCachedImage(Utils.getResourceString("IMAGE_CONFIG_MGMT_ATTENTION2")));
		att2P.add(_attention2);
		
		_groupsPanel = new GroupBox(_groupCtrlObjectName);
		_groupsPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		_groupsTextFld = new JTextField(15);
		_hlpBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));
		_hlpBtn.addActionListener(_helpAL);
		_applyBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_APPLY"));
		_applyBtn.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// This button is enabled only in "3" mode with no hardware or read-only
				// restriction, so the write happens only then.
				_device.setDeviceGroupControlString(_groupsTextFld.getText());
			}
		});

		_groupsPanel.add(_hlpBtn);
		_groupsPanel.add(_applyBtn);
		_groupsPanel.add(_groupsTextFld);
		
		_rightPanel.add(_affectedDevBtn);
		_rightPanel.add(att1P);
		_rightPanel.add(att2P);
		_rightPanel.add(_groupsPanel);
			
		add(_leftPanel);
		add(_rightPanel);
	}

	public void update(String cfgMatch) {
		update(cfgMatch, false);
	}
	
	/**
	 * Update the panel, state of the buttons and texts depend on cfg match
	 * @param cfgMatch 2 - some different, 3 - all same
	 */
	public void update (String cfgMatch, boolean hwMode) {
		// Runs on every call, even when the match code is unchanged, so the device's current
		// string is always shown.
		_groupsTextFld.setText(_device.getDeviceGroupControlString());
		if(_grpCtrlFld != null) {
		    _grpCtrlFld.setText(_agentSession.getGroupControlString());
		}
		
		// The layout rebuild is skipped when the code repeats; for example, update("2") followed
		// by update("2") rebuilds only once.
		if ( ( _cfgMatch == null) || !_cfgMatch.equals(cfgMatch) ) {
			_cfgMatch = cfgMatch;
			
			// Only code "2" shows the second attention image; a code such as "1" shows the first
			// image but not the second.
			if (_cfgMatch.equals("2")) {
				_attention2.setShowImage(true);
			} else {
				_attention2.setShowImage(false);
			}
			
			// Clearing first is needed because each branch adds new widgets; without it, the
			// components would pile up across changes.
			_leftPanel.removeAll();
			if (!_cfgMatch.equals("3")) {
				_apply2McsTxt = Utils.createNonEditJTextArea(6, 30);
				_apply2McsTxt.setMargin(new Insets(10,10,20,20));
				_apply2McsTxt.setLineWrap(true);
				_apply2McsTxt.setWrapStyleWord(true);
				_apply2McsTxt.setText(
						Utils.getResourceString("GUI_CONFIG_MGMT_LABEL_APPLY2MCS"));
				_grpCtrlFld = Utils.createNonEditJTextField(20);
				_grpCtrlFld.setText(_agentSession.getGroupControlString());
				JTextArea _apply2McsTxt2 = Utils.createNonEditJTextArea(2, 30);
				_apply2McsTxt2.setMargin(new Insets(10,10,20,20));
				_apply2McsTxt2.setLineWrap(true);
				_apply2McsTxt2.setWrapStyleWord(true);
				_apply2McsTxt2.setText(
					Utils.getResourceString("GUI_CONFIG_MGMT_LABEL_APPLY2MCS2"));

				_leftPanel.add(_apply2McsTxt);
				_leftPanel.add(_grpCtrlFld);
				_leftPanel.add(_apply2McsTxt2);
				_leftPanel.add(_leftHlpBtn);
				
				_attention1.setShowImage(true);
				_affectedDevBtn.setVisible(true);
				_groupsTextFld.setToolTipText(Utils.getResourceString(
						"GUI_CONFIG_MGMT_TOOLTIP_GROUPS_RO"));  
				
				
			} else {
				// Dropping the read-only copy of the session string stops later updates from
				// writing to a widget that is no longer shown.
				_grpCtrlFld = null;
				_apply2OneTxt = Utils.createNonEditJTextArea(10, 30);
				_apply2OneTxt.setMargin(new Insets(10,10,20,20));
				_apply2OneTxt.setLineWrap(true);
				_apply2OneTxt.setWrapStyleWord(true);
				_apply2OneTxt.setText(
						Utils.getResourceString("GUI_CONFIG_MGMT_LABEL_APPLY2ONE"));
				_leftPanel.add(_apply2OneTxt);
				_leftPanel.add(_leftHlpBtn);
				
				_attention1.setShowImage(false);
				_affectedDevBtn.setVisible(false);
				_groupsTextFld.setToolTipText(Utils.getResourceString(
						"GUI_CONFIG_MGMT_TOOLTIP_GROUPS_RW"));  
			}
				_leftPanel.revalidate();
			repaint();
		} 
		//RW access restrictions;
		if (!_cfgMatch.equals("3") || hwMode || _agentSession.isReadOnlyMode()) {
			// Editing is allowed only when the code is "3", hwMode is false and the session is
			// writable; for example, update("3", true) still locks the field.
			_groupsTextFld.setEnabled(false);
			_applyBtn.setEnabled(false);
		} else {
			_groupsTextFld.setEnabled(true);
			_applyBtn.setEnabled(true);
		}
	}

	public void dispose() {
		if (_dlg != null) {
			// The dialog is hidden before it is disposed, and the reference is cleared so a later
			// click would build a new dialog.
			_dlg.setVisible(false);
			_dlg.dispose();
			_dlg = null;
		}
		// Releasing these references means update and the apply action cannot be used after
		// dispose.
		_device = null;
		_agentSession = null;
	}
}
