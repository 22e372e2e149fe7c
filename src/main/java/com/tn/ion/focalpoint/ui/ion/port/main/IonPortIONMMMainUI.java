/*
 * Builds a port detail view with one "MAIN" tab holding the circuit ID, read-only port status, the
 * AutoCross mode and the auto-negotiation settings, each bound to an SNMP table cell of this port
 * through a PropertiesForm. The constructor creates the widgets, then binds them. fetchValues
 * fills the form's cache, and updateUIValues copies cached values into the widgets and reshapes
 * the layout. The AutoCross row shows only when the port reports the capability, and
 * auto-negotiation switches between the forced speed/duplex boxes and the capabilities panel.
 * setValues saves the bound cells, writes changed advertised bits as a separate cell, then fetches
 * again.
 */
package com.tn.ion.focalpoint.ui.ion.port.main;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.PropertiesConfigPanel;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.snmp4j.smi.OctetString;

public class IonPortIONMMMainUI extends IonPortAbstractMainUI
{ 	
	
	private TnTextField        tfCircuit;
	private TnTextField        tfLink;
	private TnTextField        tfSpeed;
	private TnTextField        tfDuplex;
	private TnTextField        tfPortMode;
	private TnTextField        tfConnectorType;
	private TnComboBox<IonAbstractPortDetailUI.AutoCrossModeEnum>  cmbAutocrossMode;
	private TnComboBox<IonAbstractDetailUI.EnableDisableEnum>  cmbAutoNego;
	private TnComboBox<IonAbstractPortDetailUI.TNEthernetDuplexEnum> cmbForceDuplex;
	private TnComboBox<IonAbstractPortDetailUI.TNEthernetSpeedEnum>  cmbForceSpeed;
	/**
	 * Created in getAutoNegoSettingsPanel but placed on screen only by resetUI_AutoNego, and only
	 * while auto-negotiation is selected as ENABLED.
	 */
	private AutoNegoCapabilitiesPanel  panCapabilities;
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private JPanel mainPanel;
	/**
	 * These three parents are recorded while building so the resetUI methods can remove and re-add
	 * child panels at runtime without searching the component tree.
	 */
	private JPanel panParentOfAutoNego;
	private JPanel panParentOfCapabilities;
	private JPanel panParentOfPortConfig;
	protected PropertiesForm propForm;
	/**
	 * initForms must run after initComponents, because bindProperty receives the widget fields,
	 * and those are still null until the panels are built.
	 */
	public IonPortIONMMMainUI(MOPort slot)
	{
		super(slot);
		initComponents();
		initForms();
	}
		
	private void initComponents()
	{
		this.setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
		
		try
		{
			// If building the panel throws, mainPanel stays null and an empty placeholder tab is
			// added, so refresh(int) then never reloads.
			mainPanel = getMainPanel();
	        tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
		}
    	// Runs before the selection moves, so a reload triggered here happens while switching to
    	// the tab, not after it is shown.
    	tabbedPane.addTabWillChangeListener(new TabWillChangeListener()
		{
			@Override
			public void tabWillChange(TabChangeEvent e)
				throws TabChangeVetoException
			{
				IonPortIONMMMainUI.this.refresh(e.getTargetIndex());
			}
    	});
	}
	
	/**
	 * Calls the no-argument refresh() only when the target tab contains mainPanel, so selecting
	 * other tabs triggers no reload.
	 */
	protected void refresh(int tabIndex)
	{
		Container container = (Container)tabbedPane.getComponentAt(tabIndex);
		if (mainPanel != null && container.isAncestorOf(mainPanel)) 
			refresh();
	}
	
	/**
	 * Sections are stacked top to bottom in the order they are added: circuit ID, port
	 * configuration, auto-negotiation, then buttons.
	 */
	private JPanel getMainPanel()
	{
		JPanel mainPanel = new JPanel(); 
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		
		mainPanel.add(getCircuitIDPanel());		
		mainPanel.add(getPortConfigurationPanel());
		mainPanel.add(getAutoNegoSettingsPanel());
		mainPanel.add(getButtonPanel());
		return mainPanel;
	}
	
	/************************************************************************************************************
     *  Description :   Construct the circuit ID panel.
     ************************************************************************************************************/
	protected JPanel getCircuitIDPanel()
	{
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("", 0, 4);
        
        tfCircuit = new TnTextField();
        propPanel.addPropertyComponent(tfCircuit, "Circuit ID");

        return propPanel;
	}
	
	/************************************************************************************************************
     *  Description :   Construct the port configuration panel.
     ************************************************************************************************************/
	protected JPanel getPortConfigurationPanel()
	{
		PropertiesConfigPanel propPanel = new PropertiesConfigPanel("Port Configuration", 0, 4);
		// Captured so resetUI_AutocrossMode can take the AutoCross row out of this grid and insert
		// it again.
		panParentOfPortConfig = propPanel.getConfigPanel();
		
        // Link Status    
        tfLink = new TnTextField();
        tfLink.setEditable(false);
        tfLink.setEnumClass(IonAbstractDetailUI.UpDownEnum.class);
        propPanel.addPropertyComponent(tfLink, "Link Status");
        
        // Speed and Duplex are not bound in initForms; updateUIValues writes their text directly,
        // or "Negotiating" while the link is down under auto-negotiation.
        tfSpeed = new TnTextField();
        tfSpeed.setEditable(false);
        propPanel.addPropertyComponent(tfSpeed, "Speed");

        tfDuplex = new TnTextField();
        tfDuplex.setEditable(false);
        propPanel.addPropertyComponent(tfDuplex, "Duplex");

        tfPortMode = new TnTextField();
        tfPortMode.setEditable(false);
        tfPortMode.setEnumClass(IonAbstractPortDetailUI.EthPhyModeEnum.class);
        propPanel.addPropertyComponent(tfPortMode, "Port Mode");
        
        // This row is removed on every updateUIValues and put back only when the cached
        // ionEthAutoCrossCap equals 1.
        cmbAutocrossMode = new TnComboBox<IonAbstractPortDetailUI.AutoCrossModeEnum>();
        cmbAutocrossMode.addItem(IonAbstractPortDetailUI.AutoCrossModeEnum.MDI);
        cmbAutocrossMode.addItem(IonAbstractPortDetailUI.AutoCrossModeEnum.MDIX);
        cmbAutocrossMode.addItem(IonAbstractPortDetailUI.AutoCrossModeEnum.AUTO);
        propPanel.addPropertyComponent(cmbAutocrossMode, "AutoCross Mode");

        tfConnectorType = new TnTextField();
        tfConnectorType.setEditable(false);
        propPanel.addPropertyComponent(tfConnectorType, "Connector Type");
        
        return propPanel;
	}
	
	/************************************************************************************************************
     *  Description :   Construct the auto negotiation settings panel.
     ************************************************************************************************************/
	protected JPanel getAutoNegoSettingsPanel()
	{
		// Build Auto Negotiation Settings
		BorderedPanel borderPanel = new BorderedPanel("Auto Negotiation Settings");
		panParentOfCapabilities = borderPanel;
		borderPanel.setLayout(new BoxLayout(borderPanel, BoxLayout.Y_AXIS));
		
		JPanel configPanel = Utils.createFixedHeightJPanel();
		panParentOfAutoNego = configPanel;
		configPanel.setLayout(new GridLayout2(0, 4));
		borderPanel.add(configPanel);
		
		cmbAutoNego = new TnComboBox<IonAbstractDetailUI.EnableDisableEnum>();
		cmbAutoNego.addItem(IonAbstractDetailUI.EnableDisableEnum.ENABLED);
		cmbAutoNego.addItem(IonAbstractDetailUI.EnableDisableEnum.DISABLED);
		// Swaps the visible controls as soon as the selection changes, before anything is saved.
		cmbAutoNego.addItemListener(new ItemListener()
		{
			@Override
			public void itemStateChanged(ItemEvent e)
			{
				resetUI_AutoNego();
			}
		});
		
		BorderedPanel componentPanel = new BorderedPanel("Auto Negotiation");
		componentPanel.add(cmbAutoNego);
		configPanel.add(componentPanel);
		
		// Only 10 and 100 Mbps can be forced. This box and the duplex box are wrapped in panels
		// that stay detached until resetUI_AutoNego adds them.
		cmbForceSpeed = new TnComboBox<IonAbstractPortDetailUI.TNEthernetSpeedEnum>();
		cmbForceSpeed.addItem(IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_10);
		cmbForceSpeed.addItem(IonAbstractPortDetailUI.TNEthernetSpeedEnum.mbps_100);		
		
		BorderedPanel componentPanel1 = new BorderedPanel("Force Speed");
		componentPanel1.add(cmbForceSpeed);		
		
		cmbForceDuplex = new TnComboBox<IonAbstractPortDetailUI.TNEthernetDuplexEnum>();
		cmbForceDuplex.addItem(IonAbstractPortDetailUI.TNEthernetDuplexEnum.half_duplex);
		cmbForceDuplex.addItem(IonAbstractPortDetailUI.TNEthernetDuplexEnum.full_duplex);
		
		BorderedPanel componentPanel2 = new BorderedPanel("Force Duplex");
		componentPanel2.add(cmbForceDuplex);		
		
		// Advertised Capabilities Panel
		panCapabilities = new AutoNegoCapabilitiesPanel(portMO);
		// Keeps the capabilities panel's own height but gives it the same preferred width as the
		// auto-negotiation grid above it.
		panCapabilities.setPreferredSize(new Dimension(
				configPanel.getPreferredSize().width, 
				panCapabilities.getPreferredSize().height));
				
		// A leading FlowLayout keeps the bordered section at its preferred size and left-aligned
		// instead of stretching it across the tab.
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		panel.add(borderPanel);
		
		return panel;
	}
	
	
	/************************************************************************************************************
     *  Description :   Construct the refresh/save/help button panel.
     ************************************************************************************************************/
	protected JPanel getButtonPanel()
	{
		TnButtonPanel buttonPanel = new TnButtonPanel();
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);

        return buttonPanel;
	}
	
	/************************************************************************************************************
     *  Description :   Register components to be used for input and output.
     ************************************************************************************************************/
	protected void initForms()
    {
        // Set Property Form
        propForm = new PropertiesForm(IP);
        String index = portMO.getPhysicalIndex();
        String contextName = this.getSnmpContext();
        propForm.bindProperty(MibTableDef.ifAlias, index, contextName, tfCircuit);
        propForm.bindProperty(MibTableDef.ifOperStatus, index, contextName, tfLink);
        propForm.bindProperty(MibTableDef.ionEthPhyOperMode, index, contextName, tfPortMode);
        propForm.bindProperty(MibTableDef.ionEthAutoCrossCap, index, contextName, null);
        propForm.bindProperty(MibTableDef.ifDescr, index, contextName, tfConnectorType);
        propForm.bindProperty(MibTableDef.ionEthAutoCrossMode, index, contextName, cmbAutocrossMode);
        propForm.bindProperty(MibTableDef.ifMauAutoNegAdminStatus, index+".1", contextName, cmbAutoNego);
        propForm.bindProperty(MibTableDef.ionEthInterfaceSpeed, index, contextName, cmbForceSpeed);
        propForm.bindProperty(MibTableDef.ionEthInterfaceDuplex, index, contextName, cmbForceDuplex);
        propForm.bindProperty(MibTableDef.ifMauAutoNegCapabilityBits, index+".1", contextName, null);
        propForm.bindProperty(MibTableDef.ifMauAutoNegCapAdvertisedBits, index+".1", contextName, null);
    }
	
	@Override
	protected void fetchValues()
	{
		propForm.fetch();
	}
	
	@Override
	public void updateUIValues()
	{
		// A failure here is only printed, so the layout and the speed/duplex text below are still
		// updated.
		try
		{
			propForm.updateUI();
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}
		
		String index = portMO.getPhysicalIndex();
		String contextName = this.getSnmpContext();
		
		// The layout is reset from cached values first, so the AutoCross row and the
		// auto-negotiation controls match what was just fetched.
		resetUI_AutocrossMode();
		resetUI_AutoNego();
		
		try
		{
			JavaValue jvLink = propForm.getCachedValue(MibTableDef.ifOperStatus, index, contextName);
			JavaValue jvAutoNego = propForm.getCachedValue(MibTableDef.ifMauAutoNegAdminStatus, index+".1", contextName);
			// Example: ifOperStatus equal to Down's value and auto-negotiation equal to ENABLED's
			// value shows "Negotiating"; any other pair shows the names converted from the cached
			// speed and duplex integers. Any exception in the lookup or the conversion blanks both
			// fields.
			if (IonAbstractDetailUI.UpDownEnum.Down.getValue() == jvLink.toInt() && IonAbstractDetailUI.EnableDisableEnum.ENABLED.getValue() == jvAutoNego.toInt())
			{
				tfSpeed.setText("Negotiating");
				tfDuplex.setText("Negotiating");
			}
			else
			{
				JavaValue jvSpeed = propForm.getCachedValue(MibTableDef.ionEthInterfaceSpeed, index, contextName);
				tfSpeed.setText(IonAbstractPortDetailUI.TNEthernetSpeedEnum.fromInteger(jvSpeed.toInt()).getName());
				JavaValue jvDuplex = propForm.getCachedValue(MibTableDef.ionEthInterfaceDuplex, index, contextName);
				tfDuplex.setText(IonAbstractPortDetailUI.TNEthernetDuplexEnum.fromInteger(jvDuplex.toInt()).getName());
			}
		}
		catch (Exception e)
		{
			tfSpeed.setText("");
			tfDuplex.setText("");
		}
		
		try
		{
			JavaValue jvCapBits = propForm.getCachedValue(MibTableDef.ifMauAutoNegCapabilityBits, index+".1", contextName);
			JavaValue jvAdvBits = propForm.getCachedValue(MibTableDef.ifMauAutoNegCapAdvertisedBits, index+".1", contextName);
			// The capabilities panel receives both bit sets as the string form of the cached
			// values.
			panCapabilities.setBits(jvCapBits.toString(), jvAdvBits.toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Removes the AutoCross row first and re-inserts it only if supported, so repeated calls never
	 * add it twice. The cast expects addPropertyComponent to wrap each component in a
	 * BorderedPanel; any exception is printed and the layout is left as it stands.
	 */
	private void resetUI_AutocrossMode()
	{
		try
		{
			String index = portMO.getPhysicalIndex();
			String contextName = this.getSnmpContext();
			
			BorderedPanel panAutoCross = (BorderedPanel) cmbAutocrossMode.getParent();
			panParentOfPortConfig.remove(panAutoCross);
						
			BorderedPanel panPortMode = (BorderedPanel)tfPortMode.getParent();
			// The position is taken after the removal, so compIndex+1 puts the row directly after
			// Port Mode.
			int compIndex = getComponentIndex(panPortMode);

			// Show the AutoCross mode right after the port mode only if the port supports it
			JavaValue jvAutoCrossCap = propForm.getCachedValue(MibTableDef.ionEthAutoCrossCap, index, contextName);
			boolean autoCrossCap = jvAutoCrossCap.toInt() == 1;
			if (autoCrossCap)
				panParentOfPortConfig.add(panAutoCross, compIndex+1);
			
			panParentOfPortConfig.revalidate();
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}
	}
	
	/**
	 * All three optional panels are removed first, then one group is added back. ENABLED shows the
	 * capabilities panel, and any other selection, including none, shows Force Speed and Force
	 * Duplex beside the auto-negotiation box.
	 */
	private void resetUI_AutoNego()
	{
		IonAbstractDetailUI.EnableDisableEnum autoNego = (IonAbstractDetailUI.EnableDisableEnum) cmbAutoNego.getSelectedItem();
		
		try
		{
			BorderedPanel panAutoSpeed = (BorderedPanel) cmbForceSpeed.getParent();
			BorderedPanel panAutoDuplex = (BorderedPanel) cmbForceDuplex.getParent();
			panParentOfAutoNego.remove(panAutoSpeed);
			panParentOfAutoNego.remove(panAutoDuplex);
			panParentOfCapabilities.remove(panCapabilities);
			if (IonAbstractDetailUI.EnableDisableEnum.ENABLED.equals(autoNego))
			{
				panParentOfCapabilities.add(panCapabilities);
				panParentOfCapabilities.revalidate();
			}
			else
			{
				panParentOfAutoNego.add(panAutoSpeed);
				panParentOfAutoNego.add(panAutoDuplex);
			}
			panParentOfAutoNego.revalidate();
			
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}
	}
	
	/************************************************************************************************************
     *  Method Name :   checkValuesToSave()
     *  Description :   Check input
     *
     *  Input       :   none
     *  OutPut		:   true/false 
     ************************************************************************************************************/
	@Override
	protected boolean checkValuesToSave()
	{
		// No checks of its own; the result is whatever the superclass check returns.
		if (!super.checkValuesToSave()) return false;
		
		return true;
	}
	
	@Override
	public void setValues()
	{
		String index = portMO.getPhysicalIndex();
		String contextName = this.getSnmpContext();
				
		// Without an SNMP executer for this address the method returns silently and nothing is
		// saved.
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
    	if (snmpexe == null)
    	{
    		return;
    	}
    	
    	try
    	{
    		// Writes the bound cells; a failure shows an error dialog and stops before the
    		// advertised bits or the refetch.
    		propForm.save(true);
    	}
    	catch (Exception e1)
    	{
    		e1.printStackTrace();
    		JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
    				"Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
    		return;
    	}
    	
    	try
    	{
    		if (IonAbstractDetailUI.EnableDisableEnum.ENABLED.equals(cmbAutoNego.getSelectedItem()))
    		{
    			// Advertised bits are written only with auto-negotiation selected and only when
    			// the hex text differs from the cached value, compared in upper case. So "0a00"
    			// against a cached "0A00" causes no write.
    			String advBits = panCapabilities.getCapabilityAdvertisedBits().toUpperCase();
    			JavaValue jvOldAdvBits = propForm.getCachedValue(MibTableDef.ifMauAutoNegCapAdvertisedBits, index+".1", contextName);
    			if (jvOldAdvBits != null && jvOldAdvBits.toString() != null 
    					&& !advBits.equals(jvOldAdvBits.toString().toUpperCase()))
    			{
    				// The hex text is parsed into raw bytes, because the cell is written directly
    				// through the executer rather than through the form.
    				byte[] bytes = OctetString.fromHexString(advBits).toByteArray();
    				JavaValue jvNewAdvBits = new JavaValue(bytes);
    				snmpexe.setTableCell(MibTableDef.ifMauAutoNegCapAdvertisedBits, jvNewAdvBits, 
        					index+".1", contextName);
    			}
    		}
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    		JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
    				"Set Advertised Capabilities failed!", "Error", JOptionPane.ERROR_MESSAGE);
    		return;
    	}
				
    	// Reloads from the device only when both writes succeeded; either failure returns before
    	// reaching this line.
    	fetchValues();
	}
}
