/*
 * Builds a Swing detail view for one port managed object. The main tab shows a link summary,
 * loopback controls and auto-negotiation settings, and for port types 2 and 3 a DMI tab is run by
 * IonPortC3110DMI. The constructor collects the related managed objects from the port, works out a
 * port type from the SNMP index, builds the widgets, adds the DMI tab and then fills the fields.
 * updateUIValues copies managed-object values into widgets, updateMOValues writes edits back
 * through the port, and the loopback buttons send their edits at once. Saving, refreshing and
 * listening are routed by tab index, where 0 is the main tab and 1 the DMI tab.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.event.MOEvent;
import com.tn.ion.focalpoint.mo.ion.IonMPort3110;
import com.tn.ion.focalpoint.mo.publicmo.MSystem;
import com.tn.ion.focalpoint.mo.publicmo.dot3MauMgt.MifMauAutoNegEntry;
import com.tn.ion.focalpoint.mo.publicmo.ifobj.MIfX;
import com.tn.ion.focalpoint.mo.publicmo.ifobj.MInterface;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDMInfo;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MEthInterface;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfLoopback;
import com.tn.ion.focalpoint.mo.tc.TNLoopbackModes;
import com.tn.ion.focalpoint.ui.DetailUI;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IonPortC3110UI extends IonPortAbstractUI implements DetailUI{	
	private static final Log log = LogFactory.getLog(IonPortC3110UI.class);
	
	private JTextField circuit;
	private JTextField link;
	private JTextField speed;
	private JTextField duplex;
	private JTextField portMode;
	private JTextField connectorType;
	/**
	 * Both capability combos are filled with Enable/Disable and then disabled, so they only
	 * display the values that updateUIValues selects.
	 */
	private FPComboBox _autocrossCap;
	private FPComboBox _farEndFaultCap;
	/**
	 * The 16 empty slots are replaced by the array that buildCapAdevrtisePanel gets from
	 * Utils.createAutoPanelCheckBox, so the length can differ after the first build.
	 */
	private JCheckBox[] _bAdvertisedBits = new JCheckBox[16];
	private JComboBox _rmtOamLoopback;	
	private JTextField loopbackStatus;
	private JPanel circuitPanel;
	
	private FPComboBox _autoNegot;
	private JPanel capaAdevrtisePanelFix;
	private JPanel autoOtherPanel;
	private JPanel autoNegotiationSettings;


	/**
	 * Set once in the constructor to 1, 2 or 3. Type 1 disables the auto-negotiation combo and has
	 * no DMI tab, type 2 adds the loopback panel and the DMI tab, and type 3 adds the DMI tab
	 * only.
	 */
	private int portType;
	
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private JPanel mainPanel;
	
	private MSystem mSystem;
	private MEthInterface ethInterface;
	private MInterface ifInterface;

	private MIfLoopback ifLoopback;
	private MifMauAutoNegEntry ifmauAutoNegEntry;
	private MDMInfo dmiInf;
	
	private MIfX ifx;


	private IonPortC3110DMI dmiUI;
	
	/**
	 * 存放被选中的ability，用于初始化Check按钮的状态
	 */
	private int[] advertisedSelectedIndex;

	/**
	 * The mask and shift pull bits 8 to 11 out of the interface SNMP index to give the port type.
	 */
	private final int EM_ENT_SHIFT_BITS_PORT = 8;
	private final int EM_ENT_BITS_PORT = 0xF00;

	private IonMPort3110 port;
	/**
	 * Capability bits string used for the last panel build; buildCapAdevrtisePanel skips
	 * rebuilding while the current string equals it.
	 */
	private String oldAutoNegCapabilityBits;
	
	public IonPortC3110UI(IonMPort3110 port){
		super(port);
		
		this.port = port;
		
		if (port.getParent().getSystem() != null) {
			this.mSystem = port.getParent().getSystem();
		}
		
		if(port.getEthIfc() != null){
			this.ethInterface = port.getEthIfc();
		}
		
		if (port.getIfc() != null) {
			this.ifInterface = port.getIfc();
		}
		
		if(port.getIfLoopback() != null){
			ifLoopback = port.getIfLoopback(); 
		}
		
		// Unlike the objects around it, this is stored even when null, and later code checks for
		// null before using it.
		ifmauAutoNegEntry = port.getMauAutoNegotiation();
		
		// port type is encoded in bits 8-11 of the SNMP index
		if(((Integer.parseInt(ifInterface.getSnmpIndex()) & EM_ENT_BITS_PORT) >>> EM_ENT_SHIFT_BITS_PORT) == 1){
			portType = 1;
		}else if(((Integer.parseInt(ifInterface.getSnmpIndex()) & EM_ENT_BITS_PORT) >>> EM_ENT_SHIFT_BITS_PORT) == 2){
			portType = 2;
		}else {
			portType = 3;
		}

		if(port.getDmiInfo() != null){
			dmiInf = port.getDmiInfo();
		}
		
		if(port.getIfx() != null){
			ifx = port.getIfx();
		}

		// The main tab has to be added before updateDMI so that it takes index 0 and the DMI tab
		// takes index 1, which is what every index switch below expects.
		initComponents();
		
		updateDMI(portType);
		updateUIValues();
	}
	
	@Override
	protected void startHelpViewer() {
		Utils.startHelpViewer("C3110.html#PORT-DMI");  
	}
	
	/**
	 * The tab listener runs before the tab changes. It first offers to save the tab being left,
	 * then moves the managed-object listeners from that tab to the target tab, so only the visible
	 * tab reacts to events.
	 */
	private void initComponents(){
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);

		// Create main tab
		mainPanel = getMainPanel();

		tabbedPane.addTabWithScrollPane(Utils.getResourceString("GUI_COMMON_TAB_MAIN"),
				mainPanel);

		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
				checkSwitchTab(e);
				removeMOListeners(tabbedPane.getSelectedIndex());
				updateUIValues(e.getTargetIndex());
				addMOListeners(e.getTargetIndex());
			}
		});
	
		addMOListeners();
	}
	
	/**
	 * Rebuilds the advertised-capability checkboxes only when the entry's capability bits string
	 * has changed since the last build. Boxes whose text starts with "1000M" are shown but
	 * disabled. A label replaces the bordered panel when nothing was added to it.
	 */
	private void buildCapAdevrtisePanel() {
		if(ifmauAutoNegEntry == null){
			return;
		}
		// to avoid do it repeatedly.
		if (oldAutoNegCapabilityBits != null
				&& oldAutoNegCapabilityBits.equals(ifmauAutoNegEntry
						.getIfMauAutoNegCapabilityBits())) {
			return;
		}

		oldAutoNegCapabilityBits = ifmauAutoNegEntry
				.getIfMauAutoNegCapabilityBits();

		capaAdevrtisePanelFix.removeAll();

		JPanel capAdevrtisePanel = new BorderedPanel("Cap Advertised");
		capAdevrtisePanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		if(ifmauAutoNegEntry != null && ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits() != null){
			_bAdvertisedBits = Utils.createAutoPanelCheckBox(ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits());
			// The selected-index array is read right after the boxes are created and is passed,
			// together with the boxes, both to the panel builder and later to
			// Utils.getAdvertisedBits in assembleMac.
			advertisedSelectedIndex = Utils.getAbilityIndex();

			for (int i = 0; i < _bAdvertisedBits.length; i++) {
				if (_bAdvertisedBits[i] != null
						&& _bAdvertisedBits[i].getText().startsWith("1000M")) {
					_bAdvertisedBits[i].setEnabled(false);
				}
			}

			capAdevrtisePanel.add(Utils.createAutoPanelByAbility(_bAdvertisedBits,
					advertisedSelectedIndex));
		}

		if (capAdevrtisePanel.getComponentCount() == 0) {
			JLabel nullLabel = new JLabel("This port doesn't has this ability!");
			capaAdevrtisePanelFix.add(nullLabel);
		} else {
			capaAdevrtisePanelFix.add(capAdevrtisePanel);
		}

		capaAdevrtisePanelFix.repaint();
	}

	/**
	 * Only asks when the tab being left has unsaved edits. OK saves that tab, and any other answer
	 * lets the switch go on with the edits left in place.
	 */
	private void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException {
		// Check if currently selected tab has been changed. Prompt
		// 'Save' and 'Refresh' dialog box if has been changed.
		int selectedIdx = tabbedPane.getSelectedIndex();
		switch (selectedIdx) {
		case 0: {
			if (uiChanged) {
				int result = UIUtils.showUIChangedMsg();
				if (result == JOptionPane.OK_OPTION) {
					saveAll();
				}
			}
			break;
		}
		case 1:
			if (dmiUI.isUiChanged()) {
				int result = UIUtils.showUIChangedMsg();
				if (result == JOptionPane.OK_OPTION) {
					dmiUI.save();
				}
			}
			
			break;
		default:
			break;
		}
	}
	
	/**
	 * Builds the main tab from top to bottom: circuit ID, a four-column summary grid, the loopback
	 * panel (port type 2 only), auto-negotiation settings and the shared Refresh/Save/Help buttons
	 * inherited from the parent class.
	 */
	private JPanel getMainPanel(){
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
		JPanel summary = new GroupBox("");
		summary.setLayout(new GridLayout(0,4));
		circuit = Utils.createEditableJTextField(20);
		JPanel borderedPanel = new BorderedPanel("Circuit ID");
		borderedPanel.add(circuit);
		circuitPanel = new BorderedPanel("");
		
		circuitPanel.add(borderedPanel);
		
		link = Utils.createNonEditJTextField(12);
		summary.add(UIHelper.renderWidgitTitle(link, "Link Status"));
		
		speed = Utils.createNonEditJTextField(12);
		summary.add(UIHelper.renderWidgitTitle(speed,Utils.getResourceString("GUI_COMMON_LABEL_LINK_SPEED")));
		
		duplex = Utils.createNonEditJTextField(12);
		summary.add(UIHelper.renderWidgitTitle(duplex, Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DUPLEX")));
		
		portMode = Utils.createNonEditJTextField(12);
		summary.add(UIHelper.renderWidgitTitle(portMode, Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_PORTMODE")));
		
		
		JPanel pan21 = Utils.createFixedHeightJPanel();
		pan21.setLayout(new FlowLayout(FlowLayout.LEFT));
		
		JPanel autocrossCapPanel = new BorderedPanel("AutoCross Cap");
		_autocrossCap = new FPComboBox();
		_autocrossCap.addItem(Utils.getResourceString("GUI_COMMON_LABEL_ENABLE"));
		_autocrossCap.addItem(Utils.getResourceString("GUI_COMMON_LABEL_DISABLE"));
		// These two combos stay read-only here; updateMOValues and assembleMac never read them
		// back.
		_autocrossCap.setEnabled(false);
		autocrossCapPanel.add(_autocrossCap);

		JPanel farEndFaultCapPanel =  new BorderedPanel("Far End Fault Cap");
		_farEndFaultCap = new FPComboBox();
		_farEndFaultCap.addItem(Utils.getResourceString("GUI_COMMON_LABEL_ENABLE"));
		_farEndFaultCap.addItem(Utils.getResourceString("GUI_COMMON_LABEL_DISABLE"));
		_farEndFaultCap.setEnabled(false);
		farEndFaultCapPanel.add(_farEndFaultCap);
		
		JPanel loopbackPanel = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_LOOPBACK_MANG"));
		loopbackPanel.setLayout(new BoxLayout(loopbackPanel, BoxLayout.Y_AXIS));
		
		//标题部分
		JPanel loopbackPanelMain = Utils.createFixedHeightJPanel();
		loopbackPanelMain.setLayout(new GridLayout(0, 4));
		loopbackPanel.add(loopbackPanelMain);
		
		// Offers only the NoLoopback and PhyLayerLB modes. The start and save handlers cast the
		// selection back to TNLoopbackModes to get the value they send.
		_rmtOamLoopback = new JComboBox();
		_rmtOamLoopback.addItem(TNLoopbackModes.NoLoopback);
		_rmtOamLoopback.addItem(TNLoopbackModes.PhyLayerLB);
		loopbackPanelMain.add(UIHelper.renderWidgitTitle(_rmtOamLoopback, "Loopback Type"));
		
		loopbackStatus = Utils.createNonEditJTextField(12);
		loopbackPanelMain.add(UIHelper.renderWidgitTitle(loopbackStatus, "Loopback Status"));
		
		//按钮部分
		JPanel loopbackButton = Utils.createFixedHeightJPanel();
		loopbackButton.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		JButton saveButton = new JButton("Save");
		JButton startButton = new JButton("Start");
		JButton stopButton = new JButton("Stop");
		
		loopbackButton.add(saveButton);
		loopbackButton.add(startButton);
		loopbackButton.add(stopButton);
		
		loopbackPanel.add(loopbackButton);
		
		/**
		 * 给Loopback的三个按钮添加事件监听
		 */
		saveButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent arg0) {
				saveLoopback(ifLoopback);
			}
		});

		startButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent arg0) {
				startLoopback(ifLoopback);
			}
		});
		
		stopButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent arg0) {
				stopLoopback(ifLoopback);
			}
		});
		
		
		connectorType = Utils.createNonEditJTextField(12);
		summary.add(UIHelper.renderWidgitTitle(connectorType, "Connector Type"));
		
		autoNegotiationSettings = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG_SET"));
		autoNegotiationSettings.setLayout(new BoxLayout(autoNegotiationSettings, BoxLayout.Y_AXIS));
		autoOtherPanel = Utils.createFixedHeightJPanel();
		autoOtherPanel.setLayout(new GridLayout(0, 4));
		
		
		_autoNegot = new FPComboBox();
		_autoNegot.addItem("Enabled");
		_autoNegot.addItem("Disabled");
		
		// Port type 1 gets a fixed, disabled auto-negotiation combo; the other types may edit it.
		_autoNegot.setEnabled(portType != 1);
		
		autoOtherPanel.add(UIHelper.renderWidgitTitle(_autoNegot, Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG")));

		autoOtherPanel.add(Box.createHorizontalStrut(148));

		autoNegotiationSettings.add(autoOtherPanel);

		capaAdevrtisePanelFix = Utils.createFixedHeightJPanel();
		capaAdevrtisePanelFix.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		// build capa Advertise Panel
		buildCapAdevrtisePanel();
		
		// The capability panel is placed only when an admin status is known at build time. Later
		// rebuilds refill the same container, whether or not it was placed.
		if (ifmauAutoNegEntry != null && ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null) {
			autoNegotiationSettings.add(capaAdevrtisePanelFix);
		}

		JPanel btnEditPanel = Utils.createFixedHeightJPanel();
		btnEditPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		autoNegotiationSettings.add(btnEditPanel);
		
		// event listener
		// 给AutoNegotiation添加监听事件
		_autoNegot.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				reEditAutoPage();
			}
		});
		
		JPanel wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper.add(circuitPanel);
		mainPanel.add(wrapper);
		
		wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper.add(summary);
		mainPanel.add(wrapper);
		
		if(portType == 2){
			wrapper = Utils.createFixedHeightJPanel();
			wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
			wrapper.add(loopbackPanel);
			mainPanel.add(wrapper);
		}
		
		wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper.add(autoNegotiationSettings);
		mainPanel.add(wrapper);
		
		buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		
		
		mainPanel.add(buttonPanel);
		return mainPanel;
	}
	
	/**
	 * Stores the selected mode and status 2 on the loopback object, then sends it through
	 * port.editLoopback. A null loopback object skips the send but still clears uiChanged.
	 */
	private void startLoopback(MIfLoopback ifLoopback){
		if(ifLoopback != null){
			ifLoopback.setInit(((TNLoopbackModes)_rmtOamLoopback.getSelectedItem()).getValue());
			ifLoopback.setStatus(2);
			port.editLoopback(ifLoopback);
		}
		uiChanged = false;
	}
	
	/**
	 * Sends status 3 and then leaves status 1 on the local object after the edit has been sent.
	 */
	private void stopLoopback(MIfLoopback ifLoopback){
		if(ifLoopback != null){
			ifLoopback.setStatus(3);
			port.editLoopback(ifLoopback);
			ifLoopback.setStatus(1);
		}
		uiChanged = false;
	}
	
	private void saveLoopback(MIfLoopback ifLoopback){
		if(ifLoopback != null){
			ifLoopback.setInit(((TNLoopbackModes)_rmtOamLoopback.getSelectedItem()).getValue());
			port.editLoopback(ifLoopback);
		}
		uiChanged = false;
	}
	
	/**
	 * Copies the auto-negotiation form into the managed objects. For selected value 1 it writes
	 * the admin status and the advertised bits rebuilt from the checkboxes onto the entry. For
	 * value 2 it writes only the admin status and sends the Ethernet interface through
	 * port.editEtherface. In both cases the speed and duplex fields are refreshed from ethIfc. Any
	 * other value changes nothing but uiChanged.
	 */
	private void assembleMac(MifMauAutoNegEntry autoNegEntry, MEthInterface ethIfc) {
		// save Auto Negotiation settings
		if(_autoNegot.getSelectedValue() == 1) {
			if(autoNegEntry != null){
				autoNegEntry.setIfMauAutoNegAdminStatus(_autoNegot.getSelectedValue());
				autoNegEntry.setIfMauAutoNegCapAdvertisedBits(Utils.getAdvertisedBits(_bAdvertisedBits, advertisedSelectedIndex));
				
				// update UI
				duplex.setText(ethIfc.getInterfaceDuplexAsString());
				speed.setText(ethIfc.getInterfaceSpeedAsString());
			}
		}else if(_autoNegot.getSelectedValue() == 2){
			if(autoNegEntry != null){
				autoNegEntry.setIfMauAutoNegAdminStatus(_autoNegot.getSelectedValue());
			}
			duplex.setText(ethIfc.getInterfaceDuplexAsString());
			speed.setText(ethIfc.getInterfaceSpeedAsString());
			port.editEtherface(ethIfc);
		}
		
		uiChanged = false;
	}
	
	
	/**
	 * Shows the advertised-capability panel only while auto-negotiation value 1 is selected. Any
	 * value other than 1 or 2 leaves its visibility as it was, and revalidate makes the layout
	 * react to the change.
	 */
	private void reEditAutoPage() {
		if (_autoNegot.getSelectedValue() == 1) {
			capaAdevrtisePanelFix.setVisible(true);
		} else if (_autoNegot.getSelectedValue() == 2) {
			capaAdevrtisePanelFix.setVisible(false);
		}
		mainPanel.revalidate();
	}
	
	/**
	 * Reports unsaved edits for the visible tab only, so edits on a hidden tab are not counted.
	 */
	@Override
	public boolean isChanged() {
		int index = tabbedPane.getSelectedIndex();
		switch(index){
		case 0:
			return uiChanged;
		case 1:
			return dmiUI.isUiChanged();
		default:
			return false;
		}
	}
	
	
	@Override
	public void saveAll(){
		int index = tabbedPane.getSelectedIndex();
		switch(index){
		case 0:
			save();
			break;
		case 1:
			dmiUI.save();
			break;
		}
	}
	
	@Override
	public void updateUIValuesAll(){
		updateUIValues(tabbedPane.getSelectedIndex());
	}
	
	
	/**
	 * Index 1 exists only when updateDMI added the DMI tab, which is for port types 2 and 3.
	 */
	private void updateUIValues(int index){
		switch(index){
		case 0:
			updateUIValues();
			break;
		case 1:
			dmiUI.updateUIValues();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void updateUIValues() {
		try{
			if(port.getParent() != null){
				if(ifx != null)
					circuit.setText(ifx.getAlias());
			}
			
			if(ifInterface != null){
				if (ifInterface.getOperStatus() != null){
					link.setText(ifInterface.getOperStatusAsString());
				}
					
				connectorType.setText(ifInterface.getDescr());
			}
					
			if(ethInterface != null && ethInterface.getPhyOperMode() != null){
				// Port type 3 never gets a mode string here, so its field stays as it was.
				if (portType == 1){
					portMode.setText("1000BaseT");
				}else if(portType == 2){
					portMode.setText("1000BaseX");
				}
					
			}
			
			if(ethInterface != null){
				// Shows "Negotiating" in speed and duplex when the operational status is 2 and the
				// admin status is 1. Otherwise it shows the interface's own speed and duplex.
				if(ifInterface!= null && ifInterface.getOperStatus() != null &&
						ifInterface.getOperStatus().intValue() == 2 && 
						ifmauAutoNegEntry != null && ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null &&
						ifmauAutoNegEntry.getIfMauAutoNegAdminStatus().intValue() == 1){
					duplex.setText("Negotiating"); 
					speed.setText("Negotiating"); 
				}else{
					if(ethInterface.getInterfaceSpeed() != null){
						speed.setText(ethInterface.getInterfaceSpeedAsString());
					}
					
					if(ethInterface.getInterfaceDuplex() != null){
						duplex.setText(ethInterface.getInterfaceDuplexAsString());
					}
				}
				
				if(ethInterface.getAutoCrossCap() != null){
					_autocrossCap.setSelectedValue(ethInterface.getAutoCrossCap());
				}
				
				if(ethInterface.getFarEndFaultCap() != null){
					_farEndFaultCap.setSelectedValue(ethInterface.getFarEndFaultCap());
				}
			}
			
			if(ifLoopback != null){
				if(ifLoopback.getInit() != null){
					_rmtOamLoopback.setSelectedItem(com.tn.ion.focalpoint.mo.tc.TNLoopbackModes.fromInteger(ifLoopback.getInit()));
				}
				
				if(ifLoopback.getStatus() != null){
					loopbackStatus.setText(ifLoopback.getStatusAsString());
				}
			}
			
			if(ifmauAutoNegEntry != null && ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null){
				// The panel is rebuilt before the checkboxes are set, because updateCapaAdvertised
				// writes into whatever array _bAdvertisedBits holds after a rebuild.
				buildCapAdevrtisePanel();
					
				_autoNegot.setSelectedValue(ifmauAutoNegEntry.getIfMauAutoNegAdminStatus());
					
				if(ifmauAutoNegEntry.getIfMauAutoNegCapAdvertisedBits() != null){
					Utils.updateCapaAdvertised(ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits(),ifmauAutoNegEntry.getIfMauAutoNegCapAdvertisedBits(), _bAdvertisedBits);
				}
			}
				
			uiChanged = false;
		}catch(Exception e) {
			e.printStackTrace();
		}	
	}
	
	@Override
	public void addMOListeners() {
		super.addMOListener(port);
		addMOListeners(tabbedPane.getSelectedIndex());
	}
	
	/**
	 * Tab 0 listens on every managed object cached by the constructor, some of which may be null.
	 * Tab 1 hands registration to the DMI view.
	 */
	private void addMOListeners(int index) {
		switch(index){
		case 0:
			super.addMOListener(port);
			super.addMOListener(ethInterface);
			super.addMOListener(mSystem);
			super.addMOListener(ifInterface);
			super.addMOListener(ifLoopback);
			super.addMOListener(ifmauAutoNegEntry);
			super.addMOListener(dmiInf);
			super.addMOListener(ifx);
			break;
		case 1:
			dmiUI.addMOListeners();
			break;
		}
	}
	
	@Override
	public void removeMOListeners() {
		super.removeMOListener(port);
		removeMOListeners(tabbedPane.getSelectedIndex());
	}
	
	@Override
	public void updateMOValues() {
		if(port.getParent() != null){
			if(circuit != null && ifx != null)
				ifx.setAlias(circuit.getText());
		}
		
		if (ifmauAutoNegEntry != null) {
			assembleMac(ifmauAutoNegEntry, ethInterface);
			port.reEditAuto(ifmauAutoNegEntry);
		}
		uiChanged = false;
	}
	
	
	/**
	 * After removing the listeners for one tab, this also calls the parent's bulk removal.
	 */
	private void removeMOListeners(int index) {
		switch(index){
		case 0:
			super.removeMOListener(port);
			super.removeMOListener(ethInterface);
			super.removeMOListener(mSystem);
			super.removeMOListener(ifInterface);
			super.removeMOListener(ifLoopback);
			super.removeMOListener(ifmauAutoNegEntry);
			super.removeMOListener(dmiInf);
			super.removeMOListener(ifx);
			break;
		case 1:
			dmiUI.removeMOListeners();
			break;
		}
		
		super.removeMOListeners();
	}
	
	
	
	
	@Override
	public void onEvent(MOEvent event) {
		if(event.getId() == MOEvent.EventAttributeChanged){
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					if (uiChanged) {
						if (UIUtils.showMOChangedMsg() == JOptionPane.OK_OPTION) {
							updateUIValues();
						}
					} else {
						updateUIValues();
					}
				}
			});
		}
	}
	
	/**
	 * The DMI view is always created, so dmiUI is never null, but it is added as a tab only for
	 * port types 2 and 3. For type 1 the tabbed pane holds only the main tab.
	 */
	private void updateDMI(int portType){
		dmiUI = new IonPortC3110DMI(port, portType, 1, true, true);
		
		if((portType == 2)||(portType == 3)){
			tabbedPane.addTabWithScrollPane(Utils.getResourceString("GUI_CMEFG100_TAB_DMI"), dmiUI);
			dmiUI.updateStatus(true,true);
		}
	}

	@Override
	protected boolean checkValues() {

		// String.length counts characters, so a 64-character circuit ID passes and a 65-character
		// one stops the save with an error dialog.
		if(circuit.getText().length() > 64){
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this)," Its value must be a character string less than 64 bytes",Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
			return false;
		}

		return true;
	}
	
	@Override
	public String getPMURL() {
		return "";
	}

	@Override
	public String getDSURL() {
		return "";
	}

}
