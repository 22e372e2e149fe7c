/*
 * Shows one MCbftf130 card in a two-tab Swing panel and moves settings between the panel and the
 * card. The constructor builds the widgets and then calls updateUIValues, which copies card values
 * into them and decides which controls may be edited. updateMOValues copies the edited values back
 * to the card. Link pass-through and spanning tree are only shown, read and written while the card
 * reports a value other than 3 for them. Port mirror and redundant path lock each other: an Enable
 * selection on one disables the other's controls, and a save writes only one of the two.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.converter.cbftf.MCbftf130;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CardCbftf130UI extends DefaultCardUI {
	private static final Log log= LogFactory.getLog(CardCbftf130UI.class);
	/**
	 * Typed reference to the same card given to the superclass, so the MCbftf130 getters and
	 * setters can be called without casts.
	 */
	private MCbftf130 card;
	
	private DeviceInfoPanel deviceInfoPanel;
	private JTextField tfdFirmwareRev= Utils.createNonEditJTextField(10);
	
	private JLabel lblSelfTest=new JLabel();
	private EnableDisablePanel edpTLinkPassThrough=new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"), Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));	
	private EnableDisablePanel edpPortMirror=new EnableDisablePanel(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_GLOBAL_MIRROR_ENABLE"), Utils.getResourceString("GUI_CBFTF100_TOOLTIP_GLOBAL_MIRROR_DISABLE"));
	private EnableDisablePanel edpRedundant=new EnableDisablePanel(Utils.getResourceString("GUI_CBFTF130_TOOLTIP_REDUNDANT_ENABLE"), Utils.getResourceString("GUI_CBFTF130_TOOLTIP_REDUNDANT_DISABLE"));
	private EnableDisablePanel edpSpanningTree=new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_TOOLTIP_SPANNING_TREE_ENABLE"), Utils.getResourceString("GUI_COMMON_TOOLTIP_SPANNING_TREE_DISABLE"));
	
	/**
	 * Disabled together with Save for read-only accounts in updateUIValues.
	 */
	private JButton btnResetCounters= new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET_COUNTERS"));
	
	public CardCbftf130UI(MCbftf130 card) {
		super(card);
		this.card= card;
		// initComponents must run first, because updateUIValues dereferences deviceInfoPanel and
		// the other widgets that getMainPanel creates or places.
		initComponents();
		updateUIValues();
	}
	
	private void initComponents() {
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
	
		// The main panel is built before the tabs are added, and getMainPanel also assigns the
		// inherited buttonPanel.
		mainPanel= getMainPanel();
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);
		
		// The four enable/disable panels are handed to the base class; the reset button and the
		// non-editable fields are not registered.
		registerEditableComponents();
		addMOListeners();
	}
	
	private void registerEditableComponents() {
		registerEditableComponent(edpTLinkPassThrough);
		registerEditableComponent(edpPortMirror);
		registerEditableComponent(edpRedundant);
		registerEditableComponent(edpSpanningTree);
	}
	
	private JPanel getMainPanel() {
		JPanel mainPanel= new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		JPanel borderedPanel=null;
		
		JPanel panel0= Utils.createFixedHeightJPanel();
		panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

		deviceInfoPanel= new DeviceInfoPanel(4);
		panel0.add(deviceInfoPanel);
		
		borderedPanel= new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
		tfdFirmwareRev.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
		borderedPanel.add(tfdFirmwareRev);
		panel0.add(borderedPanel);

		mainPanel.add(panel0);

		JPanel panel1= Utils.createFixedHeightJPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		mainPanel.add(panel1);			
				
		borderedPanel= new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_SELF_TEST"));
		borderedPanel.add(lblSelfTest);
		lblSelfTest.setToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_SELF_TEST"));
		panel1.add(borderedPanel);
		
		mainPanel.add(panel1);

		// The link pass-through group is added only if the card reports something other than 3
		// when the panel is built. The layout is not rebuilt later, so updateUIValues and
		// updateMOValues repeat the same test before touching this control.
		if(card.getLinkPassthrough().intValue()!=3) {
			borderedPanel= new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_LINK_PASS_THRU"));
			borderedPanel.add(edpTLinkPassThrough);
			panel1.add(borderedPanel);
		}
		
		borderedPanel= new BorderedPanel(Utils.getResourceString("GUI_CBFTF100_LABEL_GLOBAL_MIRROR"));
		borderedPanel.add(edpPortMirror);
		panel1.add(borderedPanel);
		
		borderedPanel= new BorderedPanel(Utils.getResourceString("GUI_CBFTF130_LABEL_REDUNDANT"));
		borderedPanel.add(edpRedundant);
		panel1.add(borderedPanel);
		
		// Same build-time test as link pass-through, applied to the spanning-tree group.
		if(card.getSpanningTree().intValue()!=3) {
			borderedPanel= new BorderedPanel(Utils.getResourceString("GUI_COMMON_GROUP_SPANNING_TREE"));
			borderedPanel.add(edpSpanningTree);
			panel1.add(borderedPanel);
		}
				
		mainPanel.add(configModePanel);
		mainPanel.add(notPriMgmtModPanel);

		mainPanel.add(Box.createVerticalGlue());
				
		buttonPanel=Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
		
		buttonPanel.add(btnResetCounters);
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		// Resets the counters on the card at once, without going through updateMOValues or the
		// Save button.
		btnResetCounters.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				//重新开启card中的转发统计计数器
				card.resetCounters();
			}
		});
		mainPanel.add(buttonPanel);
		
		return mainPanel;
	}
	
	@Override
	public void updateUIValues() {
		if(card!=null) {
			Integer biaIndex= card.getBiaIndex();
			Integer slotIndex= card.getSlotIndex();
			Integer serialNumber= card.getSerialNumber();
			deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(), serialNumber.toString(), card.getFullModel(), card.getLongModel());
			tfdFirmwareRev.setText(UIUtils.num2Char(card.getFirmwareRevision()));
			Integer fault = card.getSelfTestFailed();
			// Only 1 counts as a failed self-test; 0 or any other value shows Passed.
			if(fault.intValue() == 1) {
				lblSelfTest.setText(Utils.getResourceString("GUI_COMMON_LABEL_FAILED"));
			} else {
				lblSelfTest.setText(Utils.getResourceString("GUI_COMMON_LABEL_PASSED"));
			}

			if(card.getLinkPassthrough().intValue()!=3) {
				edpTLinkPassThrough.setValue(card.getLinkPassthrough());
			}
			edpPortMirror.setValue(card.getMirrorCfg());
			edpRedundant.setValue(card.getRedundantPath());
			if(card.getSpanningTree().intValue()!=3) {
				edpSpanningTree.setValue(card.getSpanningTree());
			}
			
			// The mirror/redundant lock is applied before the account check. The read-only branch
			// can still disable both, and the admin branch re-enables a panel only when the other
			// one has Disable selected.
			switchRedunMirEnabled();
			
			if(card.isReadOnly()) {  //只读账号
				edpTLinkPassThrough.setEnabledAll(false);
				edpRedundant.setEnabledAll(false);
				edpPortMirror.setEnabledAll(false);
				if(card.getSpanningTree().intValue()!=3){
					edpSpanningTree.setEnabledAll(false);
				}
				btnSave.setEnabled(false);
				btnResetCounters.setEnabled(false);
			} else {  //管理员账号
				edpTLinkPassThrough.setEnabledAll(true);
				// Example: with mirror on Enable and redundant on Disable, redundant stays locked
				// and mirror is enabled, matching switchRedunMirEnabled.
				if(edpPortMirror.isDisableSelected()) {
					edpRedundant.setEnabledAll(true);
				}
				if(edpRedundant.isDisableSelected()) {
					edpPortMirror.setEnabledAll(true);
				}
				if(card.getSpanningTree().intValue()!=3){
					edpSpanningTree.setEnabledAll(true);
				}
				btnSave.setEnabled(true);
				btnResetCounters.setEnabled(true);
			}
			
			// The base class refresh runs last, after this card's own fields are set.
			super.updateUIValues();
		}
		// uiChanged is cleared even when card is null.
		uiChanged=false;
	}
	
	/**
	 * Each panel's selection rules the other panel. Enable locks the other, Disable unlocks it,
	 * and a panel with neither button selected leaves the other unchanged. If both show Enable,
	 * the later checks also lock mirror, so both end up disabled.
	 */
	private void switchRedunMirEnabled() {
		if(edpPortMirror.isEnableSelected()) {
			edpRedundant.setEnabledAll(false);
		}
		if(edpPortMirror.isDisableSelected()) {
			edpRedundant.setEnabledAll(true);
		}
		if(edpRedundant.isEnableSelected()) {
			edpPortMirror.setEnabledAll(false);
		}
		if(edpRedundant.isDisableSelected()) {
			edpPortMirror.setEnabledAll(true);
		}
	}
	
	@Override
	public void updateMOValues() {
		if(card!=null) {
			if(card.getLinkPassthrough().intValue()!=3) {
				card.setLinkPassthrough(edpTLinkPassThrough.getValue());
			}
			// The write follows the lock state. With both panels unlocked, the mirror value is
			// written if mirror Enable is selected, and the redundant value otherwise. With only
			// redundant unlocked, redundant is written. With redundant locked, mirror is written.
			// Example: mirror Enable selected locks redundant, so the outer else writes the mirror
			// setting.
			if(edpRedundant.getRdbEnable().isEnabled() && edpRedundant.getRdbDisable().isEnabled()) {
				if(edpPortMirror.getRdbEnable().isEnabled() && edpPortMirror.getRdbDisable().isEnabled()) {
					if(edpPortMirror.isEnableSelected()) {
						card.setMirrorCfg(edpPortMirror.getValue());
					} else {
						card.setRedundantPath(edpRedundant.getValue());
					}
				} else {
					card.setRedundantPath(edpRedundant.getValue());
				}
			} else {
				card.setMirrorCfg(edpPortMirror.getValue());
			}
			// Same hidden-group test as at build time, so a spanning-tree value of 3 on the card
			// is never overwritten.
			if(card.getSpanningTree().intValue()!=3){
				card.setSpanningTree(edpSpanningTree.getValue());
			}
		} 
		// Reset after writing, as at the end of updateUIValues.
		uiChanged=false;
	}
}
