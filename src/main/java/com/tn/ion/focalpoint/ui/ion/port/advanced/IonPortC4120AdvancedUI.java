/*
 * Builds a Swing form for the advanced settings of one port and binds every control to an SNMP MIB
 * column whose row is the port's physical index. The constructor creates the controls, then binds
 * them in initForms. fetchValues asks the form to fetch. updateUIValues rebuilds the rate-limit
 * choices from the port speed, pushes the values into the controls, and then enables the tag
 * fields that match the frame tag mode. setValues saves all bound values and fetches again on
 * success.
 */
package com.tn.ion.focalpoint.ui.ion.port.advanced;

import com.tn.refactoring.enums.CardTypeEnum;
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
import java.awt.event.ItemListener;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class IonPortC4120AdvancedUI extends IonPortAbstractAdvancedUI {
	
	// Bandwidth Allocation
	private TnComboBox<RateLimitingModeEnum> cmbRateLimitingMode;
	/**
	 * Left empty here; resetRateLimitItems fills this list and the ingress list from the port
	 * speed each time values are shown.
	 */
	private TnComboBox<RateLimitEnum> cmbEgreeRateLimit;
	private TnComboBox<RateLimitEnum> cmbIngressRateLimit;
	// MAC Security
	private TnComboBox<EnableDisableEnum> cmbFilterUnknownUnicast;
	private TnComboBox<EnableDisableEnum> cmbFilterUnknownMulticast;
	// Vlan Forwarding Rules
	private TnComboBox<EnableDisableEnum> cmbDiscardTagged;
	private TnComboBox<EnableDisableEnum> cmbDiscardUntagged;
	/**
	 * Limited to 1..4094 by the setMin and setMax calls in getVlanForwardingRulesPanel.
	 */
	private TnIntField tfDefaultVlanID;
	// Priority Forwarding Rules
	private TnComboBox<UserPriorityRemapEnum> cmbDefaultPriority;
	private TnComboBox<EnableDisableEnum> cmbIeeePriorityClass;
	private TnComboBox<EnableDisableEnum> cmbIPTrafficClass;
	private TnComboBox<IPOrIEEEPriorityEnum> cmbPriorityPrecedence;
	// VLAN Tag Management
	private TnComboBox<IFrameTagModeEnum> cmbFrameTagMode;
	private TnComboBox<ProviderEtherTypeEnum> cmbProviderEtherType;
	private TnComboBox<NetworkModeTaggingEnum> cmbNetworkModeTagging;
	// User Priority
	private TnComboBox[] cmbUserPriority;
	
	protected JPanel mainPanel;
	protected PropertiesForm propForm;
	
	/**
	 * initComponents must run before initForms, because the panel getters create the controls that
	 * initForms passes to bindProperty; in the other order every binding would receive null.
	 */
	public IonPortC4120AdvancedUI(MOPort portMO) {
		super(portMO);
		
		initComponents();
		initForms();
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		
		mainPanel = getMainPanel();
		add(mainPanel, BorderLayout.CENTER);
	}
	
	/**
	 * The add order sets the top-to-bottom stacking. Each panel getter also assigns the control
	 * fields, so calling one again replaces controls that are already bound.
	 */
	protected JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		
		mainPanel.add(getBandwidthAllocationPanel());
		mainPanel.add(getMacSecurityPanel());
		mainPanel.add(getVlanForwardingRulesPanel());
		mainPanel.add(getPriorityForwardingRulesPanel());
		mainPanel.add(getVlanTagManagementPanel());
		mainPanel.add(getUserPriorityPanel());
		mainPanel.add(getButtonPanel());
		
		return mainPanel;
	}
	
	protected JPanel getBandwidthAllocationPanel() {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Bandwidth Allocation", BoxLayout.X_AXIS, 4);
		
		cmbRateLimitingMode = new TnComboBox<RateLimitingModeEnum>();
		cmbRateLimitingMode.addItem(RateLimitingModeEnum.countAllLayer1);
		cmbRateLimitingMode.addItem(RateLimitingModeEnum.countAllLayer2);
		cmbRateLimitingMode.addItem(RateLimitingModeEnum.countAllLayer3);
		propPanel.addPropertyComponent(cmbRateLimitingMode, "Rate Limiting Mode");
		
		// Gets no items here, because the valid rates depend on the speed read at update time.
		cmbEgreeRateLimit = new TnComboBox<RateLimitEnum>();
		propPanel.addPropertyComponent(cmbEgreeRateLimit, "Egress Rate Limit");
		
		cmbIngressRateLimit = new TnComboBox<RateLimitEnum>();
		propPanel.addPropertyComponent(cmbIngressRateLimit, "Ingress Rate Limit");
		
		return propPanel;
	}
	
	protected JPanel getMacSecurityPanel() {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("MAC Security", BoxLayout.X_AXIS, 4);
		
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
	
	protected JPanel getVlanForwardingRulesPanel() {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("VLAN Forwarding Rules", BoxLayout.X_AXIS, 4);
		
		cmbDiscardTagged = new TnComboBox<EnableDisableEnum>();
		cmbDiscardTagged.addItem(EnableDisableEnum.ENABLED);
		cmbDiscardTagged.addItem(EnableDisableEnum.DISABLED);
		propPanel.addPropertyComponent(cmbDiscardTagged, "Discard Tagged");
		
		cmbDiscardUntagged = new TnComboBox<EnableDisableEnum>();
		cmbDiscardUntagged.addItem(EnableDisableEnum.ENABLED);
		cmbDiscardUntagged.addItem(EnableDisableEnum.DISABLED);
		propPanel.addPropertyComponent(cmbDiscardUntagged, "Discard Untagged");
		
		tfDefaultVlanID = new TnIntField();
		tfDefaultVlanID.setMin(1);
		tfDefaultVlanID.setMax(4094);
		propPanel.addPropertyComponent(tfDefaultVlanID, "Default VLAN ID");
		
		return propPanel;
	}
	
	protected JPanel getPriorityForwardingRulesPanel() {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Priority Forwarding Rules", BoxLayout.X_AXIS, 4);
		
		cmbDefaultPriority = new TnComboBox<UserPriorityRemapEnum>();
        cmbDefaultPriority.addItem(UserPriorityRemapEnum.pri0);
        cmbDefaultPriority.addItem(UserPriorityRemapEnum.pri1);
        cmbDefaultPriority.addItem(UserPriorityRemapEnum.pri2);
        cmbDefaultPriority.addItem(UserPriorityRemapEnum.pri3);
        cmbDefaultPriority.addItem(UserPriorityRemapEnum.pri4);
        cmbDefaultPriority.addItem(UserPriorityRemapEnum.pri5);
        cmbDefaultPriority.addItem(UserPriorityRemapEnum.pri6);
        cmbDefaultPriority.addItem(UserPriorityRemapEnum.pri7);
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
		cmbPriorityPrecedence.addItem(IPOrIEEEPriorityEnum.useIEEE);
		cmbPriorityPrecedence.addItem(IPOrIEEEPriorityEnum.useIP);
		propPanel.addPropertyComponent(cmbPriorityPrecedence, "Priority Precedence");
		
		return propPanel;
	}
	
	protected JPanel getVlanTagManagementPanel() {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("VLAN Tag Management", BoxLayout.X_AXIS, 4);
		
		cmbFrameTagMode = new TnComboBox<IFrameTagModeEnum>();
		cmbFrameTagMode.addItem(IFrameTagModeEnum.network);
		cmbFrameTagMode.addItem(IFrameTagModeEnum.provider);
		cmbFrameTagMode.addItem(IFrameTagModeEnum.customer);
		// A change of selection fires a DESELECTED event and then a SELECTED event; the first is
		// skipped so the reset runs once per change, with the new mode already selected.
		cmbFrameTagMode.addItemListener(new ItemListener() {
			
			@Override
			public void itemStateChanged(ItemEvent e) {
				if( e.getStateChange()!= ItemEvent.SELECTED )
					return;
				resetUI_itemStateChanged();
			}
			
		});
		propPanel.addPropertyComponent(cmbFrameTagMode, "Frame Tag Mode");
		
		cmbProviderEtherType = new TnComboBox<ProviderEtherTypeEnum>();
		cmbProviderEtherType.addItem(ProviderEtherTypeEnum.x8100);
		cmbProviderEtherType.addItem(ProviderEtherTypeEnum.x9100);
		cmbProviderEtherType.addItem(ProviderEtherTypeEnum.x88a8);
		propPanel.addPropertyComponent(cmbProviderEtherType, "Provider Ether Type");
		
		cmbNetworkModeTagging = new TnComboBox<NetworkModeTaggingEnum>();
		cmbNetworkModeTagging.addItem(NetworkModeTaggingEnum.unmodified);
		cmbNetworkModeTagging.addItem(NetworkModeTaggingEnum.removeTag);
		cmbNetworkModeTagging.addItem(NetworkModeTaggingEnum.addTag);
		propPanel.addPropertyComponent(cmbNetworkModeTagging, "Network Mode Tagging");
		
		return propPanel;
	}
	
	protected JPanel getUserPriorityPanel() {
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("User Priority", BoxLayout.X_AXIS, 4);
		
		// Eight entries, one for each priority value 0..7; initForms binds exactly eight with the
		// same index.
		cmbUserPriority = new TnComboBox[8];
		for(int i=0; i<cmbUserPriority.length; i++) {
			cmbUserPriority[i] = new TnComboBox<UserPriorityRemapEnum>();
	        cmbUserPriority[i].addItem(UserPriorityRemapEnum.pri0);
	        cmbUserPriority[i].addItem(UserPriorityRemapEnum.pri1);
	        cmbUserPriority[i].addItem(UserPriorityRemapEnum.pri2);
	        cmbUserPriority[i].addItem(UserPriorityRemapEnum.pri3);
	        cmbUserPriority[i].addItem(UserPriorityRemapEnum.pri4);
	        cmbUserPriority[i].addItem(UserPriorityRemapEnum.pri5);
	        cmbUserPriority[i].addItem(UserPriorityRemapEnum.pri6);
	        cmbUserPriority[i].addItem(UserPriorityRemapEnum.pri7);
			propPanel.addPropertyComponent(cmbUserPriority[i], "Remap " + i + " to:");
		}
		return propPanel;
	}
	
	protected JPanel getButtonPanel() {
		TnButtonPanel buttonPanel = new TnButtonPanel();
		
		// The buttons are inherited fields; this panel only lays them out.
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		
		return buttonPanel;
	}

	protected void initForms() {
		String rowIndex = portMO.getPhysicalIndex();
		String context = getSnmpContext();
		
		propForm = new PropertiesForm(this.IP);
		// Bound with no control, so the speed is only read into the form for resetRateLimitItems
		// and is never shown or edited.
		propForm.bindProperty(MibTableDef.ionEthInterfaceSpeed, rowIndex, context, null);
		propForm.bindProperty(MibTableDef.ionIfBWAllocType, rowIndex, context, cmbRateLimitingMode);
		propForm.bindProperty(MibTableDef.ionIfEgressRateLimit, rowIndex, context, cmbEgreeRateLimit);
		propForm.bindProperty(MibTableDef.ionIfIngressRateLimit, rowIndex, context, cmbIngressRateLimit);
		propForm.bindProperty(MibTableDef.ionIfFilterUnknownUnicast, rowIndex, context, cmbFilterUnknownUnicast);
		propForm.bindProperty(MibTableDef.ionIfFilterUnknownMulticast, rowIndex, context, cmbFilterUnknownMulticast);
		propForm.bindProperty(MibTableDef.ionIfDiscardTagged, rowIndex, context, cmbDiscardTagged);
		propForm.bindProperty(MibTableDef.ionIfDiscardUntagged, rowIndex, context, cmbDiscardUntagged);
		propForm.bindProperty(MibTableDef.ionIfDefaultVlanId, rowIndex, context, tfDefaultVlanID);
		propForm.bindProperty(MibTableDef.ionIfDefaultPriority, rowIndex, context, cmbDefaultPriority);
		propForm.bindProperty(MibTableDef.ionIfUseIEEEPriority, rowIndex, context, cmbIeeePriorityClass);
		propForm.bindProperty(MibTableDef.ionIfUseIPPriority, rowIndex, context, cmbIPTrafficClass);
		propForm.bindProperty(MibTableDef.ionIfUseIPOrIEEEPriority, rowIndex, context, cmbPriorityPrecedence);
		propForm.bindProperty(MibTableDef.ionIfFrameTagMode, rowIndex, context, cmbFrameTagMode);
		propForm.bindProperty(MibTableDef.ionIfProviderEtherType, rowIndex, context, cmbProviderEtherType);
		propForm.bindProperty(MibTableDef.ionIfNetworkModeTagging, rowIndex, context, cmbNetworkModeTagging);
		for(int i=0; i<8; i++) {
			// Each remap uses a two-part row index; for a physical index of "3" the rows are "3.0"
			// through "3.7".
			propForm.bindProperty(MibTableDef.ionIfRemappedPriority, rowIndex + "." + String.valueOf(i), context, cmbUserPriority[i]);
		}
	}
	
	@Override
	protected void fetchValues() {
		propForm.fetch();
	}
	
	@Override
	public void updateUIValues() {
		// Runs before updateUI so the rate combos already hold the device's rate when the form
		// tries to select it.
		resetRateLimitItems();
		
		try {
			propForm.updateUI();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		// Runs after updateUI so the enabled state follows the loaded frame tag mode and not the
		// previous one.
		resetUI_itemStateChanged();
	}
	
	protected void resetRateLimitItems() {
		try {
			String rowIndex = portMO.getPhysicalIndex();
			String context = getSnmpContext();
			// Reads the speed through getCachedValue and does not query the device. If the value
			// is missing, the toInt call throws, the catch below prints it, and the rate lists
			// stay as they were.
			JavaValue jvSpeed = propForm.getCachedValue(MibTableDef.ionEthInterfaceSpeed, rowIndex, context);
			TNEthernetSpeedEnum speed = TNEthernetSpeedEnum.fromInteger(jvSpeed.toInt());
			
			// Both lists are cleared first so that repeated refreshes do not stack duplicate
			// rates.
			cmbEgreeRateLimit.removeAllItems();
			cmbIngressRateLimit.removeAllItems();
			
			// cardMO is inherited; the card type decides whether four of the rates are offered.
			boolean isC3210 = CardTypeEnum.C3210.equals(cardMO.getTypeEnum());
			RateLimitEnum[] rateLimits = getRateLimitOnPort(speed);
			// A null array leaves both rate combos empty.
			if(rateLimits != null) {
				for(RateLimitEnum each : rateLimits) {
					// Fall-through is deliberate. For Rate5M, Rate7M, Rate9M and Rate90M on a
					// C3210 card, continue skips the rate. On any other card those four fall into
					// default and are added, as is every other rate. For example, with a speed
					// whose list holds Rate5M and Rate90M on a C3210, neither rate is added.
					switch(each) {
					case Rate5M:
					case Rate7M:
					case Rate9M:
					case Rate90M:
						if( isC3210 )
							continue;
					default:
						cmbEgreeRateLimit.addItem(each);
						cmbIngressRateLimit.addItem(each);
						break;
					}
				}
			}
		} catch (Exception e) {
			// An exception here leaves both rate lists empty or partly filled, and updateUIValues
			// continues with updateUI.
			e.printStackTrace();
		}
	}
	
	private void resetUI_itemStateChanged() {
		IFrameTagModeEnum selectedMode = (IFrameTagModeEnum)cmbFrameTagMode.getSelectedItem();
		// Provider Ether Type can be edited only in provider mode, and Network Mode Tagging only
		// in network mode. In customer mode both are disabled.
		cmbProviderEtherType.setEnabled( IFrameTagModeEnum.provider.equals(selectedMode) );
		cmbNetworkModeTagging.setEnabled( IFrameTagModeEnum.network.equals(selectedMode) );
		
		// In network mode the disabled ether type is forced to x8100, so a save then writes x8100
		// and not a leftover provider value.
		if( IFrameTagModeEnum.network.equals(selectedMode) )
			cmbProviderEtherType.setSelectedItem(ProviderEtherTypeEnum.x8100);
	}

	@Override
	protected boolean checkValuesToSave() {
		// Adds no checks of its own; whether a save goes ahead depends only on the base class
		// result.
		if( false == super.checkValuesToSave() )
			return false;
		
		return true;
	}
	
	@Override
	public void setValues() {
		try {
			// Writes all bound properties. A failure in any part is reported through the exception
			// caught below.
			propForm.save(true);
		} catch (Exception e1) {
			e1.printStackTrace();
			// On failure the method returns without fetching, so the controls keep the user's
			// unsaved edits for another try.
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// Re-fetching after a successful save brings the device's stored values back into the
		// form.
		fetchValues();
	}
	
}
