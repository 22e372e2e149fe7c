/*
 * Builds a Swing form for a port's advanced settings: bandwidth allocation, MAC security, VLAN and
 * priority forwarding, VLAN tag management, user priority remapping and egress queue mode, each as
 * a titled PropertiesConfigPanel stacked vertically above refresh, save and help buttons. The
 * constructor creates every widget first and then binds each one to a MIB column on the port's
 * physical-index row through a single PropertiesForm, so that binding always sees the finished
 * widgets. fetchValues calls propForm.fetch, and updateUIValues rebuilds the rate-limit choices
 * from the cached interface speed before pushing values into the widgets and reapplying the
 * frame-tag-mode rule. checkValuesToSave rejects customer tag mode unless VLAN mode is Disabled,
 * and setValues saves and then fetches again.
 */
package com.tn.ion.focalpoint.ui.ion.port.advanced;

import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.PropertiesConfigPanel;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnIntField;

import java.awt.BorderLayout;
import java.awt.event.ItemEvent;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class IonPortC222xAdvancedUI extends IonPortAbstractAdvancedUI {

	// Bandwidth Allocation
	private TnComboBox<RateLimitingModeEnum> cmbRateLimitingMode;
	/**
	 * No items are added when this box is created; resetRateLimitItems clears it and refills it
	 * from the port speed each time values are shown, together with cmbIngressRateLimit.
	 */
	private TnComboBox<RateLimitEnum> cmbEgreeRateLimit;
	private TnComboBox<RateLimitEnum> cmbIngressRateLimit;

	// MAC Security
	private TnComboBox<EnableDisableEnum> cmbSALock; 
	/**
	 * Offers discard, discardAndNotify, shutdown and all, in that order, and is bound to
	 * ionIfSourceAddrLockAction.
	 */
	private TnComboBox<SourceAddrLockActionEnum> cmbSALockAction; 
	private TnComboBox<EnableDisableEnum> cmbFilterUnknownUnicast; 
	private TnComboBox<EnableDisableEnum> cmbFilterUnknownMulticast; 

	// VLAN Forwarding Rules
	private TnComboBox<VlanStateEnum> cmbVlanState;
 	/**
 	 * Together with cmbVlanState, this box is bound to a column in the same port row;
 	 * checkValuesToSave reads only cmbVlanState, not this box.
 	 */
 	private TnComboBox<EnableDisableEnum> cmbDiscardTagged;
	private TnComboBox<EnableDisableEnum> cmbDiscardUntagged;
	private TnComboBox<EnableDisableEnum> cmbForceDefaultVlan;
	/**
	 * Limited to 1..4094 by getVlanForwardingRulesPanel and bound to ionIfDefaultVlanId.
	 */
	private TnIntField tfDefaultVlanID; 

	// Priority Forwarding Rules
	private TnComboBox<UserPriorityRemapEnum> cmbDefaultPriority; 
	private TnComboBox<EnableDisableEnum> cmbIeeePriorityClass; 
	private TnComboBox<EnableDisableEnum> cmbIPTrafficClass; 
	private TnComboBox<IPOrIEEEPriorityEnum> cmbPriorityPrecedence; 
	private TnComboBox<EnableDisableEnum> cmbSAPriorityOverride; 
	private TnComboBox<EnableDisableEnum> cmbDAPriorityOverride; 
	private TnComboBox<EnableDisableEnum> cmbVIDPriorityOverride; 

	// VLAN Tag Management
	private TnComboBox<IFrameTagModeEnum> cmbFrameTagMode;
	/**
	 * Enabled only while the frame tag mode is provider, and forced to x8100 when the mode is
	 * network, both by resetUI_itemStateChanged.
	 */
	private TnComboBox<ProviderEtherTypeEnum> cmbProviderEtherType; 

	// User Priority
	private TnComboBox[] cmbUserPriority; 

	// Egress Queue Mode
	private TnComboBox<EgressQueueModeEnum> cmbEgressQueueMode; 
	
	//general panel
	protected JPanel 		mainPanel;

	/**
	 * Holds every widget-to-MIB binding; created in initForms and used by fetchValues,
	 * updateUIValues, resetRateLimitItems and setValues.
	 */
	protected PropertiesForm propForm;
	
	/**
	 * creates a form for configuring the port's advanced features
	 */
	public IonPortC222xAdvancedUI(MOPort portMO) {
		super(portMO);
		// Must run before initForms, because building the panels is what assigns the widget fields
		// that initForms passes to bindProperty; in the reverse order every binding would receive
		// null.
		initComponents();
		initForms();
	}

	private void initComponents() {
		this.setLayout(new BorderLayout());
		// Building the section panels has the side effect of creating and storing every widget
		// field.
		mainPanel = getMainPanel();
		this.add(mainPanel, BorderLayout.CENTER);
	}	

	protected JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		// The order of these adds sets the top-to-bottom order of the sections in the Y_AXIS
		// BoxLayout.
		mainPanel.add( getBandwidthAllocationPanel());		
		mainPanel.add( getMacSecurityPanel());
		mainPanel.add( getVlanForwardingRulesPanel());
		mainPanel.add( getPriorityForwardingRulesPanel());
		mainPanel.add( getVlanTagManagementPanel());
		mainPanel.add( getUserPriorityPanel());
		mainPanel.add( getEgressQueuePanel());
		mainPanel.add( getButtonPanel());
		return mainPanel;
	}

	protected JPanel getBandwidthAllocationPanel () {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Bandwidth Allocation", BoxLayout.X_AXIS, 4);

		cmbRateLimitingMode = new TnComboBox<RateLimitingModeEnum>();
		cmbRateLimitingMode.addItem(IonPortAbstractAdvancedUI.RateLimitingModeEnum.countAllLayer1); 
		cmbRateLimitingMode.addItem(IonPortAbstractAdvancedUI.RateLimitingModeEnum.countAllLayer2); 
		cmbRateLimitingMode.addItem(IonPortAbstractAdvancedUI.RateLimitingModeEnum.countAllLayer3); 
		propPanel.addPropertyComponent(cmbRateLimitingMode, "Rate Limiting Mode");        
		
		// Left empty on purpose; its items depend on the port speed and are filled later by
		// resetRateLimitItems.
		cmbEgreeRateLimit = new TnComboBox<RateLimitEnum>();
		propPanel.addPropertyComponent(cmbEgreeRateLimit, "Egress Rate Limit");        
		
		cmbIngressRateLimit = new TnComboBox<RateLimitEnum>();
		propPanel.addPropertyComponent(cmbIngressRateLimit, "Ingress Rate Limit");        

		return propPanel;
	}
	
	protected JPanel getMacSecurityPanel () {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("MAC Security", BoxLayout.X_AXIS, 4);
		
		cmbSALock = new TnComboBox<EnableDisableEnum>();
		cmbSALock.addItem(EnableDisableEnum.ENABLED); 
		cmbSALock.addItem(EnableDisableEnum.DISABLED); 
		propPanel.addPropertyComponent(cmbSALock, "SA Lock");        
		
		cmbSALockAction = new TnComboBox<SourceAddrLockActionEnum>();
		cmbSALockAction.addItem(IonPortAbstractAdvancedUI.SourceAddrLockActionEnum.discard); 
		cmbSALockAction.addItem(IonPortAbstractAdvancedUI.SourceAddrLockActionEnum.discardAndNotify); 
		cmbSALockAction.addItem(IonPortAbstractAdvancedUI.SourceAddrLockActionEnum.shutdown); 
		cmbSALockAction.addItem(IonPortAbstractAdvancedUI.SourceAddrLockActionEnum.all); 
		propPanel.addPropertyComponent(cmbSALockAction, "SA Lock Action");        
		
		cmbFilterUnknownUnicast = new TnComboBox<EnableDisableEnum>();
		cmbFilterUnknownUnicast.addItem(EnableDisableEnum.ENABLED); 
		cmbFilterUnknownUnicast.addItem(EnableDisableEnum.DISABLED); 
		propPanel.addPropertyComponent(cmbFilterUnknownUnicast, "Filter Unknown Unicast");        
		
		cmbFilterUnknownMulticast = new TnComboBox<EnableDisableEnum>();
		cmbFilterUnknownMulticast.addItem(EnableDisableEnum.ENABLED); 
		cmbFilterUnknownMulticast.addItem(EnableDisableEnum.DISABLED); 
		propPanel.addPropertyComponent(cmbFilterUnknownMulticast, "Filter Unknown Multicast");        

		return propPanel;
	}

	protected JPanel getVlanForwardingRulesPanel () {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("VLAN Forwarding Rules", BoxLayout.X_AXIS, 4);
		
		cmbVlanState = new TnComboBox<VlanStateEnum>();
		cmbVlanState.addItem(VlanStateEnum.Secure); 
		cmbVlanState.addItem(VlanStateEnum.Disabled); 
		cmbVlanState.addItem(VlanStateEnum.Fallback); 
		cmbVlanState.addItem(VlanStateEnum.Check); 
		propPanel.addPropertyComponent(cmbVlanState, "VLAN Mode");        
		
		cmbDiscardTagged = new TnComboBox<EnableDisableEnum>();
		cmbDiscardTagged.addItem(EnableDisableEnum.ENABLED); 
		cmbDiscardTagged.addItem(EnableDisableEnum.DISABLED); 
		propPanel.addPropertyComponent(cmbDiscardTagged, "Discard Tagged");        
		
		cmbDiscardUntagged = new TnComboBox<EnableDisableEnum>();
		cmbDiscardUntagged.addItem(EnableDisableEnum.ENABLED); 
		cmbDiscardUntagged.addItem(EnableDisableEnum.DISABLED); 
		propPanel.addPropertyComponent(cmbDiscardUntagged, "Discard Untagged");        
		
		cmbForceDefaultVlan = new TnComboBox<EnableDisableEnum>();
		cmbForceDefaultVlan.addItem(EnableDisableEnum.ENABLED); 
		cmbForceDefaultVlan.addItem(EnableDisableEnum.DISABLED); 
		propPanel.addPropertyComponent(cmbForceDefaultVlan, "Force Default VLAN");        
		
		// The range 1..4094 is set on the field itself, so the limit travels with the widget
		// rather than being checked in checkValuesToSave.
		tfDefaultVlanID = new TnIntField();
		tfDefaultVlanID.setMin(1);
		tfDefaultVlanID.setMax(4094);
		propPanel.addPropertyComponent(tfDefaultVlanID, "Default VLAN ID");        

		return propPanel;
	}

	protected JPanel getPriorityForwardingRulesPanel () {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Priority Forwarding Rules", BoxLayout.X_AXIS, 4);
		
		cmbDefaultPriority = new TnComboBox<UserPriorityRemapEnum>();
		cmbDefaultPriority.addItem(IonPortAbstractAdvancedUI.UserPriorityRemapEnum.pri0); 
		cmbDefaultPriority.addItem(IonPortAbstractAdvancedUI.UserPriorityRemapEnum.pri1); 
		cmbDefaultPriority.addItem(IonPortAbstractAdvancedUI.UserPriorityRemapEnum.pri2); 
		cmbDefaultPriority.addItem(IonPortAbstractAdvancedUI.UserPriorityRemapEnum.pri3); 
		cmbDefaultPriority.addItem(IonPortAbstractAdvancedUI.UserPriorityRemapEnum.pri4); 
		cmbDefaultPriority.addItem(IonPortAbstractAdvancedUI.UserPriorityRemapEnum.pri5); 
		cmbDefaultPriority.addItem(IonPortAbstractAdvancedUI.UserPriorityRemapEnum.pri6); 
		cmbDefaultPriority.addItem(IonPortAbstractAdvancedUI.UserPriorityRemapEnum.pri7); 
		propPanel.addPropertyComponent(cmbDefaultPriority, "Default Priority");        
		
		cmbIeeePriorityClass = new TnComboBox<EnableDisableEnum>();
		cmbIeeePriorityClass.addItem(EnableDisableEnum.ENABLED);
		cmbIeeePriorityClass.addItem(EnableDisableEnum.DISABLED);
		propPanel.addPropertyComponent(cmbIeeePriorityClass, "IEEE Priority Class");
		
		cmbIPTrafficClass = new TnComboBox<EnableDisableEnum>();
		cmbIPTrafficClass.addItem(EnableDisableEnum.ENABLED);
		cmbIPTrafficClass.addItem(EnableDisableEnum.DISABLED);
		propPanel.addPropertyComponent(cmbIPTrafficClass, "IP Traffic Class");
		
		cmbPriorityPrecedence = new TnComboBox<IPOrIEEEPriorityEnum>();
		cmbPriorityPrecedence.addItem(IonPortAbstractAdvancedUI.IPOrIEEEPriorityEnum.useIEEE); 
		cmbPriorityPrecedence.addItem(IonPortAbstractAdvancedUI.IPOrIEEEPriorityEnum.useIP); 
		propPanel.addPropertyComponent(cmbPriorityPrecedence, "Priority Precedence");        
		
		cmbSAPriorityOverride = new TnComboBox<EnableDisableEnum>();
		cmbSAPriorityOverride.addItem(EnableDisableEnum.ENABLED);
		cmbSAPriorityOverride.addItem(EnableDisableEnum.DISABLED);
		propPanel.addPropertyComponent(cmbSAPriorityOverride, "SA Priority Override");
		
		cmbDAPriorityOverride = new TnComboBox<EnableDisableEnum>();
		cmbDAPriorityOverride.addItem(EnableDisableEnum.ENABLED);
		cmbDAPriorityOverride.addItem(EnableDisableEnum.DISABLED);
		propPanel.addPropertyComponent(cmbDAPriorityOverride, "DA Priority Override");
		
		cmbVIDPriorityOverride = new TnComboBox<EnableDisableEnum>();
		cmbVIDPriorityOverride.addItem(EnableDisableEnum.ENABLED);
		cmbVIDPriorityOverride.addItem(EnableDisableEnum.DISABLED);
		propPanel.addPropertyComponent(cmbVIDPriorityOverride, "VID Priority Override");
		return propPanel;
	}	

	protected JPanel getVlanTagManagementPanel () {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("VLAN Tag Management", BoxLayout.X_AXIS, 4);
		
		cmbFrameTagMode = new TnComboBox<IFrameTagModeEnum>();
		cmbFrameTagMode.addItem(IonPortAbstractAdvancedUI.IFrameTagModeEnum.network); 
		cmbFrameTagMode.addItem(IonPortAbstractAdvancedUI.IFrameTagModeEnum.provider); 
		cmbFrameTagMode.addItem(IonPortAbstractAdvancedUI.IFrameTagModeEnum.customer); 
		// A JComboBox change fires a DESELECTED event for the old item and a SELECTED event for
		// the new one; filtering on SELECTED makes the enabling rule run once per change.
		cmbFrameTagMode.addItemListener(new java.awt.event.ItemListener() {
			@Override
			public void itemStateChanged(java.awt.event.ItemEvent e) {
				if(e.getStateChange()!=ItemEvent.SELECTED){
					return;
				}			
				resetUI_itemStateChanged();
			}
		});
		propPanel.addPropertyComponent(cmbFrameTagMode, "Frame Tag Mode");        
		
		cmbProviderEtherType = new TnComboBox<ProviderEtherTypeEnum>();
		cmbProviderEtherType.addItem(IonPortAbstractAdvancedUI.ProviderEtherTypeEnum.x8100); 
		cmbProviderEtherType.addItem(IonPortAbstractAdvancedUI.ProviderEtherTypeEnum.x9100); 
		cmbProviderEtherType.addItem(IonPortAbstractAdvancedUI.ProviderEtherTypeEnum.x88a8); 
		propPanel.addPropertyComponent(cmbProviderEtherType, "Provider Ether Type");        

		return propPanel;
	}	

	protected JPanel getUserPriorityPanel () {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("User Priority", BoxLayout.X_AXIS, 4);
		
		// Eight boxes are created; box i is labelled "Remap i to:" and offers pri0..pri7.
		// initForms binds box i to index i, so this length and the loop bound of 8 there must stay
		// equal.
		cmbUserPriority = new TnComboBox[8];
		for(int i=0; i<cmbUserPriority.length; i++) {
			cmbUserPriority[i] = new TnComboBox<UserPriorityRemapEnum>();
			cmbUserPriority[i].addItem(IonPortAbstractAdvancedUI.UserPriorityRemapEnum.pri0); 
			cmbUserPriority[i].addItem(IonPortAbstractAdvancedUI.UserPriorityRemapEnum.pri1); 
			cmbUserPriority[i].addItem(IonPortAbstractAdvancedUI.UserPriorityRemapEnum.pri2); 
			cmbUserPriority[i].addItem(IonPortAbstractAdvancedUI.UserPriorityRemapEnum.pri3); 
			cmbUserPriority[i].addItem(IonPortAbstractAdvancedUI.UserPriorityRemapEnum.pri4); 
			cmbUserPriority[i].addItem(IonPortAbstractAdvancedUI.UserPriorityRemapEnum.pri5); 
			cmbUserPriority[i].addItem(IonPortAbstractAdvancedUI.UserPriorityRemapEnum.pri6); 
			cmbUserPriority[i].addItem(IonPortAbstractAdvancedUI.UserPriorityRemapEnum.pri7); 
			propPanel.addPropertyComponent(cmbUserPriority[i], "Remap " + i + " to:");        
		}

		return propPanel;
	}

	protected JPanel getEgressQueuePanel () {
		// This section has an empty title, unlike the other sections, which pass a heading string.
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("", BoxLayout.X_AXIS, 4);
		
		cmbEgressQueueMode = new TnComboBox<EgressQueueModeEnum>();
		cmbEgressQueueMode.addItem(IonPortAbstractAdvancedUI.EgressQueueModeEnum.wrr); 
		cmbEgressQueueMode.addItem(IonPortAbstractAdvancedUI.EgressQueueModeEnum.strict); 
		propPanel.addPropertyComponent(cmbEgressQueueMode, "Egress Queue Mode");        

		return propPanel;
	}
	
	protected JPanel getButtonPanel() {
		TnButtonPanel buttonPanel = new TnButtonPanel();

		// The buttons come from the superclass; this panel only lays them out in refresh, save,
		// help order.
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		return buttonPanel;
	}
	
	protected void initForms() {
		// Every binding below uses the same physical index and SNMP context, so all widgets read
		// and write the same port row.
		String rowIndex = portMO.getPhysicalIndex();
		String context = this.getSnmpContext();
		propForm = new PropertiesForm(IP);
		// Bound with no widget so that the interface speed is fetched and cached alongside the
		// other columns; resetRateLimitItems reads it back with getCachedValue.
		propForm.bindProperty(MibTableDef.ionEthInterfaceSpeed, rowIndex, context, null);
		propForm.bindProperty(MibTableDef.ionIfBWAllocType, rowIndex, context, cmbRateLimitingMode);
		propForm.bindProperty(MibTableDef.ionIfEgressRateLimit, rowIndex, context, cmbEgreeRateLimit);
		propForm.bindProperty(MibTableDef.ionIfIngressRateLimit, rowIndex, context, cmbIngressRateLimit);
		propForm.bindProperty(MibTableDef.ionIfSourceAddrLock, rowIndex, context, cmbSALock);
		propForm.bindProperty(MibTableDef.ionIfSourceAddrLockAction, rowIndex, context, cmbSALockAction);
		propForm.bindProperty(MibTableDef.ionIfFilterUnknownUnicast, rowIndex, context, cmbFilterUnknownUnicast);
		propForm.bindProperty(MibTableDef.ionIfFilterUnknownMulticast, rowIndex, context, cmbFilterUnknownMulticast);
		propForm.bindProperty(MibTableDef.ionIfDot1qState, rowIndex, context, cmbVlanState);
		propForm.bindProperty(MibTableDef.ionIfDiscardTagged, rowIndex, context, cmbDiscardTagged);
		propForm.bindProperty(MibTableDef.ionIfDiscardUntagged, rowIndex, context, cmbDiscardUntagged);
		propForm.bindProperty(MibTableDef.ionIfForceDefaultVlanId, rowIndex, context, cmbForceDefaultVlan);
		propForm.bindProperty(MibTableDef.ionIfDefaultVlanId, rowIndex, context, tfDefaultVlanID);
		propForm.bindProperty(MibTableDef.ionIfDefaultPriority, rowIndex, context, cmbDefaultPriority);
		propForm.bindProperty(MibTableDef.ionIfUseIEEEPriority, rowIndex, context, cmbIeeePriorityClass);
		propForm.bindProperty(MibTableDef.ionIfUseIPPriority, rowIndex, context, cmbIPTrafficClass);
		propForm.bindProperty(MibTableDef.ionIfUseIPOrIEEEPriority, rowIndex, context, cmbPriorityPrecedence);
		propForm.bindProperty(MibTableDef.ionIfSrcMACPriorityRemap, rowIndex, context, cmbSAPriorityOverride);
		propForm.bindProperty(MibTableDef.ionIfDstMACPriorityRemap, rowIndex, context, cmbDAPriorityOverride);
		propForm.bindProperty(MibTableDef.ionIfVIDPriorityRemap, rowIndex, context, cmbVIDPriorityOverride);
		propForm.bindProperty(MibTableDef.ionIfFrameTagMode, rowIndex, context, cmbFrameTagMode);
		propForm.bindProperty(MibTableDef.ionIfProviderEtherType, rowIndex, context, cmbProviderEtherType);
		propForm.bindProperty(MibTableDef.ionEgressQueueMode, rowIndex, context, cmbEgressQueueMode);
		// Each remap entry is a sub-row of the port row: with physical index "3" and i = 5, the
		// index passed is "3.5".
		for(int i=0;i<8;i++) {
			propForm.bindProperty(MibTableDef.ionIfRemappedPriority, rowIndex + "." +String.valueOf(i), context, cmbUserPriority[i]);
		}
	}

	@Override
	protected void fetchValues() {
		propForm.fetch();
	}

	@Override
	public void updateUIValues() {
		// The rate-limit items are rebuilt before updateUI so that the egress and ingress values
		// loaded from the form can match an entry in the new speed-dependent list.
		resetRateLimitItems();		
		// A failure in updateUI is printed and swallowed, so the frame-tag rule below still runs
		// on whatever the widgets now hold.
		try {
			propForm.updateUI();
		} catch(Exception e) {
			e.printStackTrace();
		}
		// Called explicitly so that the provider ether type enablement matches the loaded tag mode
		// even if updateUI leaves the selection unchanged and no SELECTED event fires.
		resetUI_itemStateChanged();
	}

	/*
	 * Reset the items of the rate limiting in the form, 
	 * based on the interface speed of the port.
	 */
	protected void resetRateLimitItems() {
		try {
			// Uses the same row and context as initForms, so the cached speed matches the binding
			// made there.
			String rowIndex = portMO.getPhysicalIndex();
			String context = getSnmpContext();
			JavaValue jvSpeed = propForm.getCachedValue(MibTableDef.ionEthInterfaceSpeed, rowIndex, context);
			// Converts the cached integer speed into the speed enum that getRateLimitOnPort uses
			// to choose the allowed limits.
			TNEthernetSpeedEnum speed = IonAbstractPortDetailUI.TNEthernetSpeedEnum.fromInteger(jvSpeed.toInt());
		
			// Clearing happens only after the speed is resolved; if reading the speed throws, the
			// handler prints it and both boxes keep their previous items.
			cmbEgreeRateLimit.removeAllItems();
			cmbIngressRateLimit.removeAllItems();
			// Egress and ingress always get the same list; a null result leaves both boxes empty.
			IonPortAbstractAdvancedUI.RateLimitEnum[] rateLimits = getRateLimitOnPort(speed);
			if(rateLimits!=null){
				for(IonPortAbstractAdvancedUI.RateLimitEnum each: rateLimits){
					cmbEgreeRateLimit.addItem(each); 
					cmbIngressRateLimit.addItem(each); 
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void resetUI_itemStateChanged() {
		// If nothing is selected, selectedMode is null, so both equals checks are false: the ether
		// type box is disabled and its selection is left unchanged.
		IFrameTagModeEnum selectedMode = (IFrameTagModeEnum) cmbFrameTagMode.getSelectedItem();
		// Customer and network modes disable the box, and only provider mode lets the user choose
		// an ether type.
		cmbProviderEtherType.setEnabled( IFrameTagModeEnum.provider.equals(selectedMode) );
		// Network mode pins the ether type to x8100; customer mode keeps whatever was selected,
		// but the box is disabled.
		if( IFrameTagModeEnum.network.equals(selectedMode) ){
			cmbProviderEtherType.setSelectedItem( ProviderEtherTypeEnum.x8100);
		}
	}
	
	@Override
	protected boolean checkValuesToSave() {
		// The superclass check runs first; this class only adds a rule on top of it and never
		// bypasses a base rejection.
		if( !super.checkValuesToSave() ) {
			return false;
		}
		else {
			// Customer tag mode requires VLAN mode Disabled. For example, customer with Secure
			// shows the dialog and blocks the save, customer with Disabled passes, and network or
			// provider passes with any VLAN mode.
			if( ( cmbFrameTagMode.getSelectedItem().equals(IFrameTagModeEnum.customer) ) 
					&& (!cmbVlanState.getSelectedItem().equals(VlanStateEnum.Disabled) ) ) {
				JOptionPane.showMessageDialog(
						SwingUtilities.getWindowAncestor(this),
						"Vlan Mode Disable and Frame Tag Mode Customer should be set at the same time.", 
						"Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
			else {
				return true;
			}
		}
	}

	@Override
	public void setValues() {
		try {
			// On failure, the stack trace is printed, an error dialog is shown and the method
			// returns early, so the user's edits stay in the form.
			propForm.save(true);
		}catch(Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(
						SwingUtilities.getWindowAncestor(this),
						"Set data failed!",
						"Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// Runs only after a successful save, re-reading every bound property from the port row.
		fetchValues();
	}
	
}
