/*
 * Shows and edits one card's settings in a Swing panel with a single main tab. The constructor
 * takes the card's entity, link-pass-through, system-config, bridge and system objects, builds the
 * layout, then fills the fields from those objects. The same objects are registered for change
 * notification, and updateMOValues writes user input back to them once checkValues accepts it. The
 * MAC address comes from none of them: updateMacAddressValue reads it over SNMP from the interface
 * table and caches the matching row index after the first match. Each link toggle is built, loaded
 * and saved only while its current value differs from 3.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.ion.IonMCard3210;
import com.tn.ion.focalpoint.mo.publicmo.MSystem;
import com.tn.ion.focalpoint.mo.publicmo.dot1dBridge.MDot1dTp;
import com.tn.ion.focalpoint.mo.publicmo.entityobj.MEntityPhysical;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysCfg;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysLpt;
import com.tn.ion.focalpoint.mo.util.IonPhysicalIndexParser;
import com.tn.ion.focalpoint.ui.DetailUI;
import com.tn.ion.focalpoint.ui.ion.utils.IonMainPanel;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.EnableDisablePanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IonCardC3210UI extends IonCardAbstractUI implements DetailUI{

	private static final Log log = LogFactory.getLog(IonCardC3210UI.class);

	private JTextField circuit = Utils.createEditableJTextField(20);
	private JTextField tfdFirmwareRevision = Utils.createNonEditJTextField(15);
	/**
	 * The same title text serves as the border caption and as the field name passed to the integer
	 * check in checkValues.
	 */
	private String tleAgeTime = Utils.getResourceString("GUI_CGFEB105_AGE_TIME");
	private JTextField tfdAgeTime = Utils.createEditableJTextField(18);
	private IonMainPanel cardInfoPanel;
	private JTextField tfdName = Utils.createEditableJTextField(15);
	private JTextField tfdUptime = Utils.createNonEditJTextField(15);
	private JTextField _numberOfPorts =  Utils.createNonEditJTextField(15);
	private JTextField _macAddr=Utils.createNonEditJTextField(15);
	private FPComboBox _portBinding;
	private EnableDisablePanel _transparentLinkPassThrough = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"), Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
	private EnableDisablePanel _seletctedLinkPassEnabled = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"), Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
	private EnableDisablePanel _linkPassThrough =  new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"), Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
	private EnableDisablePanel _remoteFaultDetect = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"), Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
	private JTextField configurationMode = Utils.createNonEditJTextField(15);
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private JPanel mainPanel, circuitPanel;
	private MEntityPhysical entPhysical;
	private MDevSysLpt devSysLpt;
	private MDevSysCfg devSysCfg;
	private MDot1dTp dot1tp;
	private MSystem system;
	/**
	 * SNMP row index of the interface whose MAC is shown. It stays null until a table scan finds a
	 * matching row; after that only this one cell is read.
	 */
	private String  ifPhysAddressSnmpIndex; 
	
	public IonCardC3210UI(IonMCard3210 card) {
		super(card);
		// The sub-objects are cached before initComponents because getLinkPanel and addMOListeners
		// read them while the panel is built.
		this.devSysLpt = card.getDevSysLpt();
		this.entPhysical = card.getEntityPhysical();
		this.devSysCfg = card.getDevSysCfg();
		this.dot1tp = card.getDot1tp();
		this.system = card.getSystem();
		// Must follow initComponents, because updateUIValues writes into cardInfoPanel, which
		// exists only after getMainPanel has run.
		initComponents();
		updateUIValues();
		
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
				
		mainPanel = getMainPanel();
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
		registerEditableComponents();		
		addMOListeners();
	}

	private void registerEditableComponents() {
		registerEditableComponent(tfdAgeTime);
		registerEditableComponent(tfdName);
		registerEditableComponent(_macAddr);
		registerEditableComponent(circuit);
	}
	
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		
		// The main tab stacks fixed-height rows top to bottom: card details, system configuration
		// with the reset buttons, device description, link settings with aging time, then refresh,
		// save and help.
		JPanel panel0 = Utils.createFixedHeightJPanel();
		panel0.setLayout(new FlowLayout(FlowLayout.LEADING));
		cardInfoPanel = new IonMainPanel();
		panel0.add(cardInfoPanel);
		mainPanel.add(panel0);
		
		JPanel pane20 = Utils.createFixedHeightJPanel();
		pane20.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		JPanel borderedPanel = null;
		JPanel panelPrimarySettings = new BorderedPanel("System Configuration");
		panelPrimarySettings.setLayout(new BoxLayout(panelPrimarySettings, BoxLayout.Y_AXIS));
		
		JPanel upPanel = Utils.createFixedHeightJPanel();
		upPanel.setLayout(new GridLayout2(0, 4));	
		//row1
		// System Name		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));	
		borderedPanel.add(tfdName);	
		upPanel.add(borderedPanel);
		// System Up Time		
		borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME"));	
		borderedPanel.add(tfdUptime);	
		upPanel.add(borderedPanel);
		// downPanel gets no children here; it is added below panelPrimarySettings' grid as an
		// empty row.
		JPanel downPanel = Utils.createFixedHeightJPanel();
		downPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		//row2
		// Configuration Mode		
		borderedPanel = new BorderedPanel("Configuration Mode");	
		borderedPanel.add(configurationMode);	
		upPanel.add(borderedPanel);		
		// Number of ports
		borderedPanel = new BorderedPanel("Number Of Ports");		
		borderedPanel.add(_numberOfPorts);	
		upPanel.add(borderedPanel);		
		
		borderedPanel = new BorderedPanel("MAC Address");
		borderedPanel.add(_macAddr);
		upPanel.add(borderedPanel);
		JPanel borderedPane = new BorderedPanel("Device Description");	
		borderedPane.add(circuit);			
		// The description field is wrapped twice, first in a titled border and then an untitled
		// one, and placed in its own row further down through wrapper.
		circuitPanel = new BorderedPanel("");
		circuitPanel.add(borderedPane);		
		
		panelPrimarySettings.add(upPanel);
		panelPrimarySettings.add(downPanel);		
		
		JPanel configButttonPanel = Utils.createFixedHeightJPanel();
		configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		// Buttons
		JButton coldReset = new JButton("System Reboot");		
		JButton uptimeReset =new JButton("Uptime Reset");
		JButton countersReset =new JButton("All Counters Reset");
		JButton resetToFactoryConfig= new JButton("Reset To Factory Config");
		configButttonPanel.add(uptimeReset);
		configButttonPanel.add(coldReset);
		configButttonPanel.add(countersReset);
		configButttonPanel.add(resetToFactoryConfig);
		// Each reset button asks for confirmation first. OK_OPTION and YES_OPTION share the same
		// value, so only a Yes answer calls the card action; No or closing the dialog does
		// nothing.
		coldReset.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				int result = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardC3210UI.this), "System cold reboot, are you sure to proceed?", "Cold Reset", JOptionPane.YES_NO_OPTION);
				if(result == JOptionPane.OK_OPTION){
					card.coldStart();
				}				
			}
		});
		
		uptimeReset.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				int ret = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardC3210UI.this), "Uptime will be reset, are you sure to proceed?", "Uptime Reset", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
				if(ret == JOptionPane.OK_OPTION){				
					card.resetSystemUptime();  				
				} 
			}
		});
		
		countersReset.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				int ret = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardC3210UI.this), "All counters will be reset, are you sure to proceed?", "Clear Counters", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
				if(ret == JOptionPane.OK_OPTION){				
					card.resetCounters();  				
				} 
			}
		});
		
		resetToFactoryConfig.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				int result = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardC3210UI.this), "A factory reset will wipe out all current configuration and load the factory defaults \nalong with a system reboot, are you sure to proceed?", "Factory Reset",JOptionPane.YES_NO_OPTION);
				if (result == JOptionPane.OK_OPTION){
					card.systemResetToFactory();
				}				
			}
		});
		panelPrimarySettings.add(configButttonPanel);		
		pane20.add(panelPrimarySettings);
		mainPanel.add(pane20);
		
		JPanel conPanel = Utils.createFixedHeightJPanel();
		conPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		conPanel.add(getLinkPanel());		
		JPanel panel1 = Utils.createFixedHeightJPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper.add(circuitPanel);
		mainPanel.add(wrapper);
		// The aging-time field ends up in the link-settings row, to the right of the link panel.
		borderedPanel = new BorderedPanel(tleAgeTime);
		borderedPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		borderedPanel.add(tfdAgeTime);
		panel1.add(borderedPanel);

		JPanel learningPanel =  new BorderedPanel("Forwarding Learning");
		learningPanel.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		learningPanel.add(borderedPanel);
		panel1.add(borderedPanel);
		conPanel.add(panel1);		
		mainPanel.add(conPanel);
		
		// buttonPanel, btnRefresh, btnSave and btnHelp come from the base class; this code only
		// sets their placement.
		buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER,10,5));
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);

		mainPanel.add(buttonPanel);
		return mainPanel;
	}
	
	@Override
	protected void startHelpViewer() {
		// Opens the help page at its card section.
		Utils.startHelpViewer("C3210.html#CARD");
	}	
	
	private JPanel getLinkPanel() {
		JPanel linkMon = Utils.createFixedHeightJPanel();
		linkMon.setLayout(new FlowLayout(FlowLayout.LEADING));
		// With no link-pass-through object, the panel stays empty and none of the four toggles or
		// the port chooser is built.
		if(devSysLpt != null){
			// A value of 3 keeps the matching toggle off the screen. updateUIValues and
			// updateMOValues apply the same test, so a toggle that is not shown is neither loaded
			// nor saved.
			if(devSysLpt.getLinkPassThro() != null && devSysLpt.getLinkPassThro().intValue() != 3){
			 JPanel slpt = new BorderedPanel("Link Pass Through");
			 slpt.add(_linkPassThrough);
			 linkMon.add(slpt);
			}
			if(devSysLpt.getTransparentLPT() != null && devSysLpt.getTransparentLPT().intValue() != 3){
			JPanel lpt = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TLPT"));
			lpt.add(_transparentLinkPassThrough);
			linkMon.add(lpt);
			}
			if(devSysLpt.getSelectiveLPT() != null && devSysLpt.getSelectiveLPT().intValue() != 3){
			 JPanel tlpt = new BorderedPanel("Selected Link Pass Through");
			 tlpt.add(_seletctedLinkPassEnabled);
			 linkMon.add(tlpt);
			}
			if(devSysLpt.getRemoteFaultDetect() != null && devSysLpt.getRemoteFaultDetect().intValue() != 3){
			JPanel remoteFaultDetectPanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_REMOTE_FAULT_DETECT"));
			remoteFaultDetectPanel.add(_remoteFaultDetect);
			linkMon.add(remoteFaultDetectPanel);
			}
			JPanel portBindingPanel = new BorderedPanel("Monitoring Port");
			// Port 1 and Port 2 are always listed; Port 3 is added only when the card reports
			// exactly three ports, so a count of 4 still gives two entries.
			_portBinding= new FPComboBox();
			_portBinding.addItem("Port 1");
			_portBinding.addItem("Port 2");
			if(card.getPortCount().intValue() == 3){
				_portBinding.addItem("Port 3");
			} 
			_portBinding.setAlignmentX(Component.LEFT_ALIGNMENT);
			_portBinding.setBackground(Color.white);
			portBindingPanel.add(_portBinding);
		}
		return linkMon;
	}
	
	@Override
	public void addMOListeners() {
		// Listeners attach to the card and its five cached sub-objects; removeMOListeners detaches
		// the same six under the same guard.
		if(this.card != null){
			addMOListener(this.card);
			addMOListener(entPhysical);
			addMOListener(devSysLpt);
			addMOListener(devSysCfg);
			addMOListener(dot1tp);
			addMOListener(system);
		}
	}

	@Override
	public void removeMOListeners() {
		if(this.card != null){
			removeMOListener(this.card);
			removeMOListener(entPhysical);
			removeMOListener(devSysLpt);
			removeMOListener(devSysCfg);
			removeMOListener(dot1tp);
			removeMOListener(system);
		}		
	}
	
	@Override
	public void updateUIValues() {
		if (this.card != null) {
    		// The version, serial and model strings fill the info panel. The firmware revision
    		// also fills tfdFirmwareRevision, whose text updateMOValues writes back.
    		String software = entPhysical.getSoftwareRev();
    		String hardware = entPhysical.getHardwareRev();
    		String serialNumber = entPhysical.getSerialNum();
    		String model = card.getEntityPhysical().getModelName();
			String bootloader = card.getEntityPhysical().getFirmwareRev();
    		cardInfoPanel.updateDetails(software, hardware, serialNumber, model, bootloader);
    		tfdFirmwareRevision.setText(entPhysical.getFirmwareRev());
			if(system != null)
				circuit.setText(system.getName());	
			if (dot1tp != null) {
				if(dot1tp.getTpAgingTime() != null)
					tfdAgeTime.setText(dot1tp.getTpAgingTime().toString());
			}
			// Read again from the card on every refresh, so later checks and saves use the card's
			// current object rather than the one cached at construction.
			devSysLpt = card.getDevSysLpt();
			if(devSysLpt != null){
				if(devSysLpt.getLinkPassThro() != null && devSysLpt.getLinkPassThro().intValue() != 3){
					_linkPassThrough.setValue(devSysLpt.getLinkPassThro());
				}
				if(devSysLpt.getTransparentLPT() != null && devSysLpt.getTransparentLPT().intValue() != 3){
					_transparentLinkPassThrough.setValue(devSysLpt.getTransparentLPT());
				}
				if(devSysLpt.getSelectiveLPT() != null &&  devSysLpt.getSelectiveLPT().intValue() != 3){
					_seletctedLinkPassEnabled.setValue(devSysLpt.getSelectiveLPT());
				}
				if(devSysLpt.getRemoteFaultDetect() != null && devSysLpt.getRemoteFaultDetect().intValue() != 3){
					_remoteFaultDetect.setValue(devSysLpt.getRemoteFaultDetect());
				}
			}	
			if(devSysCfg != null){
				if(devSysCfg.getSysName() != null)
					tfdName.setText(devSysCfg.getSysName());
				if(devSysCfg.getUpTime() != null)
					tfdUptime.setText(devSysCfg.getUpTime().toString());
				if(devSysCfg.getConfigurationMode() != null)
					configurationMode.setText(devSysCfg.getConfigurationModeAsString());	
				if(devSysCfg.getNumOfPorts() != null)
					_numberOfPorts.setText(devSysCfg.getNumOfPorts().toString());				
			}			
   		super.updateUIValues();
    }
			// Runs after the field updates and makes its SNMP requests on the calling thread.
			// uiChanged is cleared last, so the values just loaded do not count as unsaved edits.
			this.updateMacAddressValue();
    uiChanged = false; 
    }

	/**
	 * Do SNMP get operation to get the Interface MAC address and modify Text Field
	 */
	private void updateMacAddressValue()
	{
		try 
		{
			// Cleared first, so an early return or an exception leaves the field blank instead of
			// showing an old address.
			this._macAddr.setText("");
			// The device IP comes from the card's grandparent in the topology; if no SNMP executer
			// exists for that IP, nothing is read.
			String ip = card.getParent().getParent().getIP();
			SnmpExecuter snmpExe = SnmpClientService.getInstance().getSnmpExecuter(ip);
			if(snmpExe==null)
				return;
			if(this.ifPhysAddressSnmpIndex==null)
			{
				ArrayList<MibDef> columnList = new ArrayList<MibDef>();
				columnList.add(MibTableDef.ifPhysAddress);
				String ambiguousRowIndex=null;
		    	
		    	IonPhysicalIndexParser cardParser = new IonPhysicalIndexParser(this.card.getSnmpIndex());
		    	
				// Gives a map from each row index to that row's values, one per requested column,
				// so get(0) below is the address.
				Map<String,  List<JavaValue>> datamap=
					snmpExe.getTableRows(columnList, ambiguousRowIndex,this.card.getSnmpIndex());
				
				// Use the first interface of this slot that is neither port 1 nor port 2
				for(String eachIndex:datamap.keySet())
				{
					List< JavaValue> rowList=datamap.get(eachIndex);					
					
					IonPhysicalIndexParser eachParser = new IonPhysicalIndexParser(eachIndex);

					Object macAddr=rowList.get(0);
					// A row qualifies only if it is in the card's own slot and its port number is
					// neither 1 nor 2. For a card in slot 3, the rows for ports 1 and 2 are passed
					// over and a port 3 row is taken. The first qualifying key in the map's
					// iteration order wins. If no row qualifies, the index stays null and the next
					// refresh scans the table again.
					if(eachParser.getSlotId()==cardParser.getSlotId() && eachParser.getPortNumber()!=1 && eachParser.getPortNumber()!=2)
					{
						// Formats, for example, "0a:1b:2c" as "0A-1B-2C".
						this._macAddr.setText(macAddr==null?"":macAddr.toString().toUpperCase().replace(':','-'));
						this.ifPhysAddressSnmpIndex=eachIndex;
						break;
					}
				}
			}
			else
			{
				// Later refreshes read only the cached cell and skip the table scan.
				Object value=snmpExe.getTableCell(MibTableDef.ifPhysAddress,this.ifPhysAddressSnmpIndex,this.card.getSnmpIndex());
				this._macAddr.setText(value==null?"":value.toString().toUpperCase().replace(':','-'));
			}
		} 
		catch (Exception e)
		{
			// Errors, including SNMP failures, are only printed; the refresh carries on with the
			// MAC field blank.
			e.printStackTrace();
		}
	}
	
	@Override
	public void updateMOValues() {
		// If validation fails, the whole save stops and no object is changed.
		if (!checkValues()) {
			JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this),
					"Aging Time Is Not An Integer", Utils.getResourceString("GUI_COMMON_ERROR"),
					JOptionPane.OK_OPTION);
			return;
		}

        if(this.card!=null)
        {
            entPhysical.setFirmwareRev(tfdFirmwareRevision.getText().trim());
            // The bridge object is fetched fresh from the card rather than taken from the dot1tp
            // field.
            MDot1dTp  dot1tp = ((IonMCard3210)card).getDot1tp();
	      	// Relies on checkValues having accepted this text through UIUtils.checkInteger.
	      	dot1tp.setTpAgingTime(Integer.parseInt(tfdAgeTime.getText()));
        }
        if (system != null) {
			system.setName(circuit.getText());
		}
		if(devSysCfg != null){
			devSysCfg.setSysName(tfdName.getText());
		}
		if(devSysLpt != null){
			// Write-back depends on the object's current value, so a toggle left off the screen
			// because its value was 3 is not saved.
			if(devSysLpt.getLinkPassThro() != null && devSysLpt.getLinkPassThro().intValue() != 3){
				devSysLpt.setLinkPassThro(_linkPassThrough.getValue());
			}
			if(devSysLpt.getTransparentLPT() != null && devSysLpt.getTransparentLPT().intValue() != 3){
				devSysLpt.setTransparentLPT(_transparentLinkPassThrough.getValue());
			}
			if(devSysLpt.getSelectiveLPT() != null && devSysLpt.getSelectiveLPT().intValue() != 3){
			   devSysLpt.setSelectiveLPT(_seletctedLinkPassEnabled.getValue());
			}
			if(devSysLpt.getRemoteFaultDetect() != null && devSysLpt.getRemoteFaultDetect().intValue() != 3){
			    devSysLpt.setRemoteFaultDetect(_remoteFaultDetect.getValue());
			}
	    }
	    // Cleared so that isChanged reports no pending edits after a save.
	    uiChanged = false;
     }

	@Override
	protected boolean checkValues() {
		// If the aging time is not an integer, focus returns to that field.
		if(!UIUtils.checkInteger(this,tfdAgeTime.getText(),tleAgeTime)){
			tfdAgeTime.requestFocusInWindow();
			return false;
		}
		// Up to 64 characters pass; 65 or more are rejected with a message.
		if (circuit.getText().length() > 64) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					" Its value must be a character string less than 64 bytes",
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
		// uiChanged is set false after each load and each save in this class.
		return uiChanged;
	}

	@Override
	public void saveAll() {
		// Goes through the inherited save rather than calling updateMOValues directly.
		save();
	}

	@Override
	public void updateUIValuesAll() {
		updateUIValues();
	}
}
