/*
 * Shows and edits one TDM card's settings on a single Main tab. The constructor takes the physical
 * entity, system config, system object and the first port's TDM entry from the card, builds the
 * panel, then fills it. updateUIValues copies those objects into the fields and shows the AIS
 * controls only for DS3 or E3 interfaces. updateMOValues writes the edited name, description and
 * AIS choices back, using the same DS3/E3 test. Confirmation dialogs guard the reboot,
 * uptime-reset and factory-reset buttons, and checkValues limits the description length before a
 * save.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.ion.IonMCardTDM;
import com.tn.ion.focalpoint.mo.ion.IonMPortTDM;
import com.tn.ion.focalpoint.mo.publicmo.MSystem;
import com.tn.ion.focalpoint.mo.publicmo.entityobj.MEntityPhysical;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysCfg;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIonIfTDMEntry;
import com.tn.ion.focalpoint.mo.tc.IonIfTDMAISFormat;
import com.tn.ion.focalpoint.mo.tc.IonIfTDMAISTransmit;
import com.tn.ion.focalpoint.mo.tc.IonIfTDMType;
import com.tn.ion.focalpoint.ui.DetailUI;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.ion.utils.IonMainPanel;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class IonCardTDMUI extends IonCardAbstractUI implements
		DetailUI{
	

	private static final long serialVersionUID = -5646229608293261046L;

	/**
	 * tfdName edits the system name held in devSysCfg, while circuit edits the name of the MSystem
	 * object, which is labelled as the device description.
	 */
	private JTextField tfdName= Utils.createEditableJTextField(12);
	private JTextField tfdUptime = Utils.createNonEditJTextField(12);
	private JTextField numberOfPorts = Utils.createNonEditJTextField(12);
	private JTextField circuit =  Utils.createEditableJTextField(20);
	private JTextField configurationMode = Utils.createNonEditJTextField(12);
	private JTextField tfdFirmwareRevision = Utils.createNonEditJTextField(12);
	private JTextField tdmMode = Utils.createNonEditJTextField(12);
	/**
	 * getMainPanel replaces both combos with new instances; only those replacements are shown and
	 * registered as editable.
	 */
	private JComboBox aisTransmit = new JComboBox();
	private JComboBox aisformat = new JComboBox();
	private JPanel aisTransmitPanel;
	private JPanel aisFormatPanel;
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private IonMainPanel cardInfoPanel;

	private MEntityPhysical entPhysical;
	private  MDevSysCfg devSysCfg;
	private MSystem system;
	private MIonIfTDMEntry tdmEntry;
	
	public IonCardTDMUI(IonMCardTDM card){
		super(card);
		this.card = card;
		this.entPhysical = card.getEntityPhysical();
		this.devSysCfg = card.getDevSysCfg();
		this.system = card.getSystem();
		// The TDM entry comes from port 0 only, and the cast throws ClassCastException if that
		// port is not an IonMPortTDM.
		this.tdmEntry = ((IonMPortTDM)card.getPort(0)).getTdmEntry();
		// The fields must be set before initComponents, because it registers MO listeners on them.
		// updateUIValues must come after it, because it needs the cardInfoPanel that
		// initComponents creates.
		initComponents();
		updateUIValues();
	}


	private void initComponents() {
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);

		JPanel mainPanel = getMainPanel();

		tabbedPane.addTabWithScrollPane(Utils.getResourceString("GUI_COMMON_TAB_MAIN"),
				mainPanel);
		// Registration has to follow getMainPanel, because that method swaps in new aisTransmit
		// and aisformat combos; registering earlier would track the discarded instances.
		registerEditableComponents();
		addMOListeners();
	}

	private void registerEditableComponents() {
		registerEditableComponent(tfdName);
		registerEditableComponent(circuit);
		registerEditableComponent(aisTransmit);
		registerEditableComponent(aisformat);

	}

	/**
	 * Builds the main tab panel.
	 */
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		BoxLayout boxLayou = new BoxLayout(mainPanel, BoxLayout.Y_AXIS);
		mainPanel.setLayout(boxLayou);	
		
		JPanel p = Utils.createFixedHeightJPanel();
        p.setLayout(new FlowLayout(FlowLayout.LEADING));
        cardInfoPanel = new IonMainPanel();
        p.add(cardInfoPanel);
        mainPanel.add(p);
		
		JPanel systemConfigPanel = Utils.createFixedHeightJPanel();
		systemConfigPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel panelPrimarySettings = new BorderedPanel("System Configuration");
		panelPrimarySettings.setLayout(new BoxLayout(panelPrimarySettings,BoxLayout.Y_AXIS));
		
		JPanel upPanel = Utils.createFixedHeightJPanel();
		upPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		BorderedPanel borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));//Name
		borderedPanel.add(tfdName);
		upPanel.add(borderedPanel);
		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME"));
		borderedPanel.add(tfdUptime);
		upPanel.add(borderedPanel);
		

		panelPrimarySettings.add(upPanel);
		// Circuit border
		BorderedPanel cicuitPanel = new BorderedPanel("Device Description");
		// The description field sits inside two nested bordered panels and is added later through
		// the wrapper row, below the system configuration box.
		cicuitPanel.add(circuit);
		JPanel  circuitPanel= new BorderedPanel("");
		circuitPanel.add(cicuitPanel);

		borderedPanel = new BorderedPanel("Configuration Mode");
		borderedPanel.add(configurationMode);
		upPanel.add(borderedPanel);

		borderedPanel = new BorderedPanel("Number Of Ports");
		borderedPanel.add(numberOfPorts);
		upPanel.add(borderedPanel);
		
		panelPrimarySettings.add(upPanel);

		//System Button
		JPanel configButttonPanel = Utils.createFixedHeightJPanel();
		configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		JButton uptimeReset = new JButton("Uptime Reset");
		JButton coldReset = new JButton("System Reboot");
		JButton resetToFactoryConfig = new JButton("Reset To Factory Config");
		configButttonPanel.add(uptimeReset);
		configButttonPanel.add(coldReset);
		configButttonPanel.add(resetToFactoryConfig);

		coldReset.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Each of the three buttons acts on the card only when the user picks Yes;
				// choosing No or closing the dialog does nothing.
				int result = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardTDMUI.this), "System cold reboot, are you sure to proceed?", "Cold Reset", JOptionPane.YES_NO_OPTION);
				if(result == JOptionPane.YES_OPTION){
					card.coldStart();
				}
			}
		});

		uptimeReset.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				int result = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardTDMUI.this), "Uptime will be reset, are you sure to proceed?", "Uptime Reset", JOptionPane.YES_NO_OPTION);
				if(result == JOptionPane.YES_OPTION){
					card.resetSystemUptime();
				}
			}
		});
		resetToFactoryConfig.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int result = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardTDMUI.this), "A factory reset will wipe out all current configuration and load the factory defaults \nalong with a system reboot, are you sure to proceed?", "Reset To Factory", JOptionPane.YES_NO_OPTION);
				if(result == JOptionPane.YES_OPTION){
					card.systemResetToFactory();
				}
			}
		});


		panelPrimarySettings.add(configButttonPanel);
		systemConfigPanel.add(panelPrimarySettings );	
		mainPanel.add(systemConfigPanel);
		
		
		JPanel wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
        wrapper.add(circuitPanel);
		mainPanel.add(wrapper);
		
		//TDM Mode border
		JPanel tdmPanel = Utils.createFixedHeightJPanel();
		tdmPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		GroupBox groupBox = new GroupBox("");
		groupBox.setLayout(new GridLayout(0,3));
		// tdmMode is replaced here as well, and this new instance is the one updateUIValues fills.
		tdmMode = Utils.createNonEditJTextField(12);
		groupBox.add(UIHelper.renderWidgitTitle(tdmMode,"TDM Mode"));
		
		aisTransmit = new JComboBox();
		// The combos hold enum constants, so setSelectedItem in updateUIValues and the casts in
		// updateMOValues both work on these types; an item of any other type would break those
		// casts.
		aisTransmit.addItem(IonIfTDMAISTransmit.Enable);
		aisTransmit.addItem(IonIfTDMAISTransmit.Disable);
		aisTransmitPanel = UIHelper.renderWidgitTitle(aisTransmit,"AIS Transmit");
		groupBox.add(aisTransmitPanel );
		
		aisformat = new JComboBox();
		aisformat.addItem(IonIfTDMAISFormat.Allones);
		aisformat.addItem(IonIfTDMAISFormat.Blue);
		aisFormatPanel = UIHelper.renderWidgitTitle(aisformat,"AIS Format");
		groupBox.add(aisFormatPanel);
		
		tdmPanel.add(groupBox );
		
		mainPanel.add(tdmPanel);
		
		//Button panel
		buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);	
		buttonPanel.add(btnHelp);
		
		mainPanel.add(buttonPanel);
		
		return mainPanel;
	}
	
	@Override
	protected void startHelpViewer() {
		// The help page depends on the interface type: DS3 or E3 opens C6210.html, and any other
		// type, or a missing TDM entry, opens C6010.html.
		if(tdmEntry!=null && 
			(tdmEntry.getType().intValue()==IonIfTDMType.DS3.getValue() ||
			tdmEntry.getType().intValue()==IonIfTDMType.E3.getValue())){
			Utils.startHelpViewer("C6210.html");
		}else{
			Utils.startHelpViewer("C6010.html");
		}
		
	}

	@Override
	public void updateUIValues() {
		try {
			// With no card nothing is filled, but uiChanged is still cleared.
			if (card != null) {

				String software = entPhysical.getSoftwareRev();
				String hardware = entPhysical.getHardwareRev();
				String serialNumber = entPhysical.getSerialNum();

				String model = card.getEntityPhysical().getModelName();
				String bootloader = card.getEntityPhysical().getFirmwareRev();
				
				cardInfoPanel.updateDetails(software,hardware,serialNumber,model,bootloader);
				
				this.tfdFirmwareRevision.setText(entPhysical.getFirmwareRev());
				if(system!=null){
					circuit.setText(system.getName());
				}
				if(devSysCfg != null){

					if(devSysCfg.getSysName() != null){
						tfdName.setText(devSysCfg.getSysName());
					}
					if(devSysCfg.getUpTime() != null){
						tfdUptime.setText(devSysCfg.getUpTime().toString());
					}
					if(devSysCfg.getConfigurationMode() !=null){
						configurationMode.setText(devSysCfg.getConfigurationModeAsString());
					}
					if(devSysCfg.getNumOfPorts() != null){
						numberOfPorts.setText(devSysCfg.getNumOfPorts().toString());
					}
				}
				
				if(tdmEntry!=null){
					tdmMode.setText(IonIfTDMType.fromInteger(tdmEntry.getType()).getName());
				}
				// AIS settings apply only to DS3 and E3. For other types the panels are hidden and
				// the combos keep their current selection, which updateMOValues then skips through
				// the same test.
				if(tdmEntry!=null && 
						(tdmEntry.getType().intValue()==IonIfTDMType.DS3.getValue() ||
						tdmEntry.getType().intValue()==IonIfTDMType.E3.getValue())){
					aisTransmit.setSelectedItem(IonIfTDMAISTransmit.fromInteger(tdmEntry.getAISTransmit()));
					aisformat.setSelectedItem(IonIfTDMAISFormat.fromInteger(tdmEntry.getAISFormat()));
					aisTransmitPanel.setVisible(true);
					aisFormatPanel.setVisible(true);
				}else{
					aisTransmitPanel.setVisible(false);
					aisFormatPanel.setVisible(false);
				}
				super.updateUIValues();
			}
			// This line runs only when no exception was thrown, so a failed refresh leaves
			// uiChanged as it was.
			uiChanged = false;
		} 
		catch(Exception e)
		{
			e.printStackTrace();
		} finally {
			try
			{
				// This check sits in finally, so inputs are disabled even when the refresh above
				// failed. Comparing String.valueOf forms makes it work whether the mode is a
				// number or a string, and a null mode becomes "null", which does not match.
				if(devSysCfg!=null && String.valueOf("2").equals(String.valueOf(devSysCfg.getConfigurationMode())))
				{
					disableInputComponents();
				}
			}
			catch(Exception e )
			{
				e.printStackTrace();
			}

		}
	}

	@Override
	public void updateMOValues() {
		// The name and description go only to non-null targets; the AIS write below sits outside
		// the card check.
		if (card != null) {
			// system is null-checked here, as in updateUIValues.
			if(system!=null){
				system.setName(circuit.getText());
			}

			if(devSysCfg!=null){
				devSysCfg.setSysName(tfdName.getText());
			}
		}
		// This is the same DS3/E3 test as in updateUIValues, so hidden AIS combos are never
		// written. For example, an E3 entry with Disable selected stores Disable's getValue() as
		// its AIS transmit setting.
		if(tdmEntry!=null && 
				(tdmEntry.getType().intValue()==IonIfTDMType.DS3.getValue() ||
				tdmEntry.getType().intValue()==IonIfTDMType.E3.getValue())){
			tdmEntry.setAISTransmit(((IonIfTDMAISTransmit)aisTransmit.getSelectedItem()).getValue());
			tdmEntry.setAISFormat(((IonIfTDMAISFormat)aisformat.getSelectedItem()).getValue());
		}
		uiChanged = false;
	} 
	
	@Override
	public void addMOListeners() {
		// removeMOListeners must mirror these three objects so that none stays registered after
		// the view closes.
		addMOListener(devSysCfg);
		addMOListener(system);
		addMOListener(tdmEntry);
	}


	@Override
	public void removeMOListeners() {
		removeMOListener(devSysCfg);
		removeMOListener(system);
		removeMOListener(tdmEntry);
	}
	
	@Override
	protected boolean checkValues() {
		// The check counts Java chars: a 64-char description passes, while a 65-char one shows the
		// error and returns false, which stops the save.
		if(circuit.getText().length() >64 ){
			javax.swing.JOptionPane.showMessageDialog(
					javax.swing.SwingUtilities.getWindowAncestor(this), 
					"Its value must be a character string less than 64 bytes",
					Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
					JOptionPane.ERROR_MESSAGE);
			return false;
		}	
		return true;
	}
	
	@Override
	public String getDSURL() {
		return "";
	}
	
	@Override
	public String getPMURL() {
		return "";
	}

	@Override
	public boolean isChanged() {
		return uiChanged;
	}

	@Override
	public void saveAll() {
		// The card has a single tab, so saveAll just calls the inherited save and
		// updateUIValuesAll just calls updateUIValues.
		this.save();
		
		
	}

	@Override
	public void updateUIValuesAll() {
		updateUIValues();
		
	}

	
	
	
}
