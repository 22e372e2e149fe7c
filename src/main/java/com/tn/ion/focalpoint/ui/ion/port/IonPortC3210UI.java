/*
 * Builds and drives the Swing detail view for one port of a three-port card, with a main tab plus
 * advanced, counters and, for port types 2 and 3, a DMI tab. The constructor collects the port's
 * managed objects, works out the port type from its SNMP index, builds the tabs and fills them.
 * updateUIValues copies managed-object values into widgets, and updateMOValues writes widget
 * values back, including a packed forwarding bit list and auto-negotiation settings. Tab switches
 * ask to save pending edits, swap managed-object listeners and refresh the target tab. A Swing
 * timer polls a cable (TDR) test started from the main tab.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.event.MOEvent;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.mo.ion.IonMPort3210;
import com.tn.ion.focalpoint.mo.publicmo.MSystem;
import com.tn.ion.focalpoint.mo.publicmo.dot3MauMgt.MifMauAutoNegEntry;
import com.tn.ion.focalpoint.mo.publicmo.ifobj.MIfX;
import com.tn.ion.focalpoint.mo.publicmo.ifobj.MInterface;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDMInfo;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MEthInterface;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfFwdPortList;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfTDRResult;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfTDRTest;
import com.tn.ion.focalpoint.mo.tc.AdminStatus;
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
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;
import java.util.LinkedList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Tab indices are fixed by creation order: 0 main, 1 advanced, 2 counters, and 3 DMI, which exists
 * only when updateDMI adds it. The index-based switches below all rely on this order.
 */
public class IonPortC3210UI extends IonPortAbstractUI implements DetailUI {

	private JTextField circuit, link, speed, duplex, portMode, connectorType;
	private FPComboBox _autocrossCap, _autocrossMode;
	private FPComboBox _farEndFaultCap, _farEndFaultMode;
	private JComboBox _adminDown;
	/**
	 * Starts as 16 empty slots but is replaced with the array returned by
	 * Utils.createAutoPanelCheckBox each time the advertise panel is rebuilt, so its length
	 * follows the capability bits.
	 */
	private JCheckBox[] _bAdvertisedBits = new JCheckBox[16];
	private JCheckBox[] _capReceivedBits = new JCheckBox[16];
	private FPComboBox _autoNegot;
	private FPComboBox _autospeed, _autoduplex;
	private JTable tDRResultTable;
	//Table Model
	private TDRResultTableModel tableModel;

	private JButton virtualTestBtn;
	private JPanel circuitPanel;
	private JPanel autoOtherPanel;
	private JPanel autodupxPanel;
	private JPanel capaAdevrtisePanelFix;
	private JPanel autospeedPanel;
	private JPanel autoNegotiationSettings;
	private IonMCard card;
	private int portType ;  // display which port type the current UI is,1:port1; 2:port2; 3:port3;
	private JTextField _sourcePort;
	private JCheckBox _portForward1to2, _portForward1to3, _portForward2to1, _portForward2to3, _portForward3to1,
			_portForward3to2, _manaPort;
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private JPanel mainPanel;
	private MSystem mSystem;
	private MEthInterface ethInterface;
	private MInterface ifInterface;
	private MifMauAutoNegEntry ifmauAutoNegEntry;
	private MDMInfo dmiInf;
	private MIfFwdPortList ifFwdPortList;
	private MIfTDRTest ifTDRTest;
	private MIfX ifx;
	private IonPortC3210Adv advUI;
	private IonPortC3210CountersUI counterUI;
	private IonPortC3210DMIUI dmiUI;
	
	/**
	 * Paired with _bAdvertisedBits and passed with it to Utils when building the panel and when
	 * reading back the advertised bits in assembleMac.
	 */
	private int[] advertisedSelectedIndex;
	private int[] receivedSelectedIndex;

	/**
	 * Mask and shift that pull bits 8 to 11 out of the interface SNMP index to get the port type;
	 * see the constructor.
	 */
	private final int EM_ENT_SHIFT_BITS_PORT = 8;
	private final int EM_ENT_BITS_PORT = 0xf00;

	/**
	 * Start time of the current TDR test and time of the latest poll, in milliseconds; their
	 * difference bounds polling to 10 seconds.
	 */
	private long currentTime ;
	private long presentTime ;
	/**
	 * Stays 0 when the card reports no port count, in which case no port-3 check boxes are built
	 * for ports 1 and 2.
	 */
	private int portCount ;
	
	// polls the TDR test status until it finishes, fails or 10 seconds pass
	private Timer timeer = new Timer(500,new ActionListener() {
		
		@Override
		public void actionPerformed(ActionEvent e) {
			// Runs on the Swing event thread every 500 ms and reloads the test object before
			// reading its status.
			ifTDRTest.refresh();
			presentTime = System.currentTimeMillis();
			// Status 1 loads the results into the table and ends polling.
			if(ifTDRTest.getStatus().intValue()==1){
				updateTableModel();
				timeer.stop();
			}
			// Status 2 shows the timeout error, empties the table and ends polling.
			if(ifTDRTest.getStatus().intValue()==2){
			JOptionPane.showMessageDialog(
                    SwingUtilities.getWindowAncestor(IonPortC3210UI.this),
                    Utils.getResourceString("TDR_TEST_TIME_OUT"),
                    Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
                    JOptionPane.ERROR_MESSAGE);
			tableModel.setTDRResult(null);
			updateTableModel();
			timeer.stop();
			}
			// Stops after more than 10 seconds in any status; for example with currentTime 0 the
			// tick near 10500 ms is the last.
			if(presentTime-currentTime >10000){
				timeer.stop();
			}
		}
	});
	private IonMPort3210 port;
	/**
	 * Capability bit string used for the last panel build; null until the first build, so the
	 * first call always builds.
	 */
	private String oldAutoNegCapabilityBits;

	/**
	 * Each managed object is kept only when the port returns it; fields not set stay null and are
	 * null-checked later. The parent card and ifInterface are used without checks, so the port
	 * must supply both.
	 */
	public IonPortC3210UI(IonMPort3210 port) {
		super(port);
		this.port = port;
		this.card = port.getParent();
		//initialize objects , wrap the code in if for if the field not null then we get object
		if ((port.getParent().getSystem()) != null) {
			mSystem =  port.getParent().getSystem();
		}
		
		if (port.getEthIfc() != null) {
			ethInterface = port.getEthIfc();
		}
		if (port.getIfc() != null) {
			ifInterface = port.getIfc();
		}
		
		ifmauAutoNegEntry = port.getMauAutoNegotiation();
		// Port type from the SNMP index: 0x1203 gives (0x1203 & 0xf00) >>> 8 = 2, so type 2; a
		// field value of 1 gives type 1 and every other value, including 0, gives type 3. The
		// index must parse as a decimal integer or parseInt throws.
		if( ( Integer.parseInt(ifInterface.getSnmpIndex()) & EM_ENT_BITS_PORT) >>> EM_ENT_SHIFT_BITS_PORT == 1 ) {
			portType = 1 ;
		} else if (((Integer.parseInt(ifInterface.getSnmpIndex())) & EM_ENT_BITS_PORT) >>> EM_ENT_SHIFT_BITS_PORT == 2) {
			portType = 2 ;
		} else {
			portType = 3 ;
		}
		if (port.getDmiInfo() != null) {
			dmiInf = port.getDmiInfo();
		}
		if (port.getIfTDRTest() != null) {
			ifTDRTest = port.getIfTDRTest();
		}
		if (port.getIfFwdPortList() != null) {
			ifFwdPortList = port.getIfFwdPortList();
		}
		
		if(card.getPortCount() != null){
			portCount = card.getPortCount();
		}
		if(port.getIfx() != null){
			ifx = port.getIfx();
		}
		// Widgets must exist before they are registered and filled; updateDMI runs after the first
		// three tabs are added so the DMI tab lands at index 3.
		initComponents();
		registerEditableComponents();
		updateDMI(portType);
		updateUIValues();
	}

	@Override
	 protected void startHelpViewer() {
        Utils.startHelpViewer("C3210.html#PORT");
    }
	 
	private void initComponents() {
		this.setLayout(new BorderLayout());
		this.add(tabbedPane, BorderLayout.CENTER);
		mainPanel = getMainPanel();
		tabbedPane.addTabWithScrollPane(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
		advUI  =new IonPortC3210Adv(port);
		tabbedPane.addTabWithScrollPane("ADVANCED", advUI);
		counterUI = new IonPortC3210CountersUI(port) ;
		tabbedPane.addTabWithScrollPane("COUNTERS", counterUI);
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
            @Override
            public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
            	// Order matters: pending edits on the current tab are offered for saving first,
            	// then the current tab's listeners are dropped, the target tab is refreshed and
            	// only then does it get listeners.
            	checkSwitchTab(e);
                // remove old listeners
                removeMOListeners(tabbedPane.getSelectedIndex());
                // update UI values
                updateUIValues(e.getTargetIndex());
                // regist new listeners
                addMOListeners(e.getTargetIndex());
            }
        });
		// At construction the selected tab is 0, so this registers the port plus all main-tab
		// objects.
		addMOListeners();
	}

	/**
	 * Does nothing without an auto-negotiation entry, and skips the rebuild when the capability
	 * bit string equals the one from the last build, which keeps the user's ticked boxes across
	 * refreshes.
	 */
	private void buildCapAdevrtisePanel() {
		if (ifmauAutoNegEntry == null) {
			return;
		}
		//rebuild the panel only when the capability bits have changed
		if ((oldAutoNegCapabilityBits != null)
				&& (oldAutoNegCapabilityBits.equals(ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits()))) {
			return;
		}
		// Records the bits before rebuilding so the next call with the same string returns early.
		oldAutoNegCapabilityBits = ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits();
		capaAdevrtisePanelFix.removeAll();
		JPanel capAdevrtisePanel=new BorderedPanel("Cap Advertised");
		capAdevrtisePanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		if((ifmauAutoNegEntry!=null)&&(ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits()!= null)){
			// getAbilityIndex is read right after each createAutoPanelCheckBox call and paired
			// with the check boxes that call returned.
			_bAdvertisedBits = Utils.createAutoPanelCheckBox(ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits());
			advertisedSelectedIndex = Utils.getAbilityIndex();
			capAdevrtisePanel.add(Utils.createAutoPanelByAbility(_bAdvertisedBits,advertisedSelectedIndex));
		}
		if (capAdevrtisePanel.getComponentCount() == 0) {
			JLabel nullLabel = new JLabel("This port doesn't has this ability!");
			capaAdevrtisePanelFix.add(nullLabel);
		} else {
			capaAdevrtisePanelFix.add(capAdevrtisePanel);
		}
		// The received-capability boxes are built and disabled so they are read-only;
		// receivedSelectedIndex limits how many slots are visited, and null slots are skipped.
		if((ifmauAutoNegEntry!=null)&&(ifmauAutoNegEntry.getIfMauAutoNegCapReceivedBits()!= null)){
			_capReceivedBits = Utils.createAutoPanelCheckBox(ifmauAutoNegEntry.getIfMauAutoNegCapReceivedBits());
			receivedSelectedIndex = Utils.getAbilityIndex();
			for(int i = 0; i < Utils.getIndexNum(receivedSelectedIndex);i++){
				if(_capReceivedBits[i] !=null){
					_capReceivedBits[i].setEnabled(false);
				}
			}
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
	 * Looks at the tab being left, not the target; if that tab has unsaved edits the user is
	 * asked, and a Yes saves it before the switch goes ahead. Any other answer leaves the edits
	 * unsaved and the switch still proceeds.
	 */
	private void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException {
		 int selectedIdx = tabbedPane.getSelectedIndex();
		 switch (selectedIdx) {
			case 0:
				 if(uiChanged) {
					 int result = UIUtils.showUIChangedMsg();
					 if(result == JOptionPane.YES_OPTION) {
						 saveAll();
					 }
				 }
				break;
			case 1:
				 if(advUI.isUiChanged()) {
					 int result = UIUtils.showUIChangedMsg();
					 if(result == JOptionPane.YES_OPTION) {
						 //save adv tab
						 advUI.save();
					 }
				 }
				break;
			case 2:
				 if(counterUI.isUiChanged()) {
					 int result = UIUtils.showUIChangedMsg();
					 if(result == JOptionPane.YES_OPTION) {
						 //save counter tab
						 counterUI.save();
					 }
				 }
				break;
			case 3:
				 if(dmiUI.isUiChanged()) {
					 int result = UIUtils.showUIChangedMsg();
					 if(result == JOptionPane.YES_OPTION) {
						 //save dmi tab
						 dmiUI.save();
					 }
				 }
				break;
			default:
				break;
			}
	}
	/**
	 * Assembles the main tab from top to bottom: circuit ID, summary grid, auto-negotiation (port
	 * type 1 only), forwarding settings, cable test (port type 1 only) and the shared refresh,
	 * save and help buttons.
	 */
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		circuit = Utils.createEditableJTextField(20);
		JPanel borderedPane = new BorderedPanel("Circuit ID");
		borderedPane.add(circuit);
		circuitPanel = new BorderedPanel("");
		circuitPanel.add(borderedPane);
		
		//the summary
		JPanel summary = new GroupBox("");
		summary.setLayout(new GridLayout(0, 4));

		link = Utils.createNonEditJTextField(12);
		summary.add(UIHelper.renderWidgitTitle(link, "Link Status"));
		// Offers every AdminStatus value except Unknown, so only settable states can be chosen.
		_adminDown = new JComboBox(AdminStatus.values());
      	_adminDown.removeItem(AdminStatus.Unknown);
		summary.add(UIHelper.renderWidgitTitle(_adminDown, "Admin Status"));
		speed = Utils.createNonEditJTextField(12);
		summary.add(UIHelper.renderWidgitTitle(speed, Utils.getResourceString("GUI_COMMON_LABEL_LINK_SPEED")));
		duplex = Utils.createNonEditJTextField(12);
		summary.add(UIHelper.renderWidgitTitle(duplex, Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DUPLEX")));
		portMode = Utils.createNonEditJTextField(12);
		summary.add(UIHelper.renderWidgitTitle(portMode, Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_PORTMODE")));
		_autocrossCap = new FPComboBox();
		_autocrossCap.addItem(Utils.getResourceString("GUI_COMMON_LABEL_ENABLE"));
		_autocrossCap.addItem(Utils.getResourceString("GUI_COMMON_LABEL_DISABLE"));
		_autocrossCap.setEnabled(false);

		_autocrossMode = new FPComboBox();
		_autocrossMode.addItem(Utils.getResourceString("GUI_CBFTF100_BTN_MDI"));
		_autocrossMode.addItem(Utils.getResourceString("GUI_CBFTF100_BTN_MDIX"));
		_autocrossMode.addItem(Utils.getResourceString("GUI_CBFTF100_LABEL_AUTOCROSS"));
		// The AutoCross and far-end fault mode selectors are shown only when the interface reports
		// the matching capability as 1; updateMOValues applies the same check before writing.
		if ((ethInterface.getAutoCrossCap() != null) && (ethInterface.getAutoCrossCap() == 1)) {
			summary.add(UIHelper.renderWidgitTitle(_autocrossMode, "AutoCross Mode"));
		}
		_farEndFaultCap = new FPComboBox();
		_farEndFaultCap.addItem(Utils.getResourceString("GUI_COMMON_LABEL_ENABLE"));
		_farEndFaultCap.addItem(Utils.getResourceString("GUI_COMMON_LABEL_DISABLE"));
		_farEndFaultCap.setEnabled(false);// Cap is not settable

		_farEndFaultMode = new FPComboBox();
		_farEndFaultMode.addItem(Utils.getResourceString("GUI_COMMON_LABEL_ENABLE"));
		_farEndFaultMode.addItem(Utils.getResourceString("GUI_COMMON_LABEL_DISABLE"));
		if ((ethInterface.getFarEndFaultCap() != null) && (ethInterface.getFarEndFaultCap() == 1)) {
			summary.add(UIHelper.renderWidgitTitle(_farEndFaultMode, "Far End Fault Mode"));
		}
		connectorType = Utils.createNonEditJTextField(12);
		summary.add(UIHelper.renderWidgitTitle(connectorType, "Connector Type"));
		//autoNegotiationSettings - panel 
		autoNegotiationSettings = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG_SET"));
		autoNegotiationSettings.setLayout(new BoxLayout(autoNegotiationSettings, BoxLayout.Y_AXIS)); 
		//autoOtherPanel--panel
		autoOtherPanel = Utils.createFixedHeightJPanel();
		autoOtherPanel.setLayout(new GridLayout(0, 4));
		_autoNegot = new FPComboBox();
		_autoNegot.addItem("Enabled");
		_autoNegot.addItem("Disabled");
		autoOtherPanel.add(UIHelper.renderWidgitTitle(_autoNegot, Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG")));
		autoNegotiationSettings.add(autoOtherPanel); 
		
		autospeedPanel = new BorderedPanel("Force Speed");
		autospeedPanel.setLayout(new BorderLayout());
		_autospeed = new FPComboBox();
		_autospeed.addItem(Utils.getResourceString("GUI_COMMON_LABEL_10MBPS"));
		_autospeed.addItem(Utils.getResourceString("GUI_COMMON_LABEL_100MBPS"));
		autospeedPanel.add(_autospeed);
		
		
		
		autodupxPanel = new BorderedPanel("Force Duplex");
		autodupxPanel.setLayout(new BorderLayout());
		_autoduplex = new FPComboBox();
		_autoduplex.addItem(Utils.getResourceString("GUI_COMMON_LABEL_HDX"));
		_autoduplex.addItem(Utils.getResourceString("GUI_COMMON_LABEL_FDX"));
		autodupxPanel.add(_autoduplex);
		// Force duplex and speed are shown only when the entry has an admin status; reEditAutoPage
		// later hides one group or the other.
		if ((ifmauAutoNegEntry != null) && (ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null)) {
			autoOtherPanel.add(autodupxPanel); // add Force duplex
			autoOtherPanel.add(autospeedPanel);// add Force speed
		}
		//创建占位符使布局正确
		autoOtherPanel.add(Box.createHorizontalStrut(148));
		
		// The advertise container is built even when it is not added, because updateUIValues and
		// reEditAutoPage use it regardless.
		capaAdevrtisePanelFix = Utils.createFixedHeightJPanel();
		capaAdevrtisePanelFix.setLayout(new FlowLayout(FlowLayout.LEADING));
		buildCapAdevrtisePanel();
		if ((ifmauAutoNegEntry != null) && (ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null)) {
			//autoNegotiationSettings - panel add capadvertised panel
			autoNegotiationSettings.add(capaAdevrtisePanelFix);
		}
		JPanel btnEditPanel = Utils.createFixedHeightJPanel();
		btnEditPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		autoNegotiationSettings.add(btnEditPanel);
		//ItemListener
		_autoNegot.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// A selection change fires both DESELECTED and SELECTED; reacting to one of them
				// relayouts the section once per change.
				if (e.getStateChange() == ItemEvent.DESELECTED) {
					reEditAutoPage();
				}
			}
		});
		
		 tableModel = new TDRResultTableModel();
		 tDRResultTable = new JTable(tableModel);
		 tDRResultTable.getTableHeader().setReorderingAllowed(false);
		 tDRResultTable.setDragEnabled(false);
		 tDRResultTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		 tDRResultTable.clearSelection();

		 // Sizes the result table to show five rows in a 590-pixel-wide viewport before it
		 // scrolls.
		 Dimension vps= tDRResultTable.getPreferredScrollableViewportSize();
         vps.height = tDRResultTable.getRowHeight()*5;
         vps.width = 590;
         tDRResultTable.setPreferredScrollableViewportSize(vps);
		JPanel virtualCableTest = new BorderedPanel("Virtual Cable Test");
		virtualCableTest.setLayout(new BoxLayout(virtualCableTest, BoxLayout.Y_AXIS));
		JScrollPane thePanel = new JScrollPane(tDRResultTable);
		virtualCableTest.add(thePanel);
		virtualTestBtn = new JButton("Virtual Cable Test");
		virtualTestBtn.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e){
				setTDRTest(ifTDRTest);
			}
		});
		virtualCableTest.add(virtualTestBtn);
		
		JPanel forwardPortManagement = new BorderedPanel("Forward Port Management");
		forwardPortManagement.setLayout(new GridLayout(0, 4));
		// Source Port
		_sourcePort = Utils.createNonEditJTextField(10);
		
		forwardPortManagement.add(UIHelper.renderWidgitTitle(_sourcePort, "Source Port"));

		BorderedPanel borderedPanel = new BorderedPanel("Forwarding Settings");
		
		// Only the check boxes for this port's own outgoing links are created; the rest stay null,
		// which the read path checks. Port 3 always gets both boxes, while ports 1 and 2 get their
		// port-3 box only when the card has three ports.
		if(portType == 1){
			_portForward1to2 = new JCheckBox("Port 1 to Port 2");
			borderedPanel.add(_portForward1to2);
			if(portCount == 3){
				_portForward1to3 = new JCheckBox("Port 1 to Port 3");
				borderedPanel.add(_portForward1to3);
			}
			_manaPort = new JCheckBox("Management via Port 1");
		}else if(portType == 2){
			_portForward2to1 = new JCheckBox("Port 2 to Port 1");
			borderedPanel.add(_portForward2to1);
			if(portCount == 3){
				_portForward2to3 = new JCheckBox("Port 2 to Port 3");
				borderedPanel.add(_portForward2to3);
			}
			_manaPort = new JCheckBox("Management via Port 2");
		}else if(portType == 3){
			_portForward3to1 = new JCheckBox("Port 3 to Port 1");
			_portForward3to2 = new JCheckBox("Port 3 to Port 2");
			borderedPanel.add(_portForward3to1);
			borderedPanel.add(_portForward3to2);
			_manaPort = new JCheckBox("Management via Port 3");
		}
		borderedPanel.add(_manaPort);
		forwardPortManagement.add(borderedPanel);
		forwardPortManagement.add(Box.createHorizontalStrut(148));
		
		JPanel wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper.add(circuitPanel);
		mainPanel.add(wrapper);
		
		wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper.add(summary);
		mainPanel.add(wrapper);
		
		// Auto-negotiation settings are shown only for port type 1 with an auto-negotiation entry,
		// matching the checks in updateMOValues.
		if(ifmauAutoNegEntry!=null && portType == 1){
			wrapper = Utils.createFixedHeightJPanel();
			wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
			wrapper.add(autoNegotiationSettings);
			mainPanel.add(wrapper);
		}

		wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
		wrapper.add(forwardPortManagement);
		mainPanel.add(wrapper);
		//has virtual cable test or not?
		if(portType == 1){
			wrapper = Utils.createFixedHeightJPanel();
			wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
			wrapper.add(virtualCableTest);
			mainPanel.add(wrapper);
		}

		// buttonPanel and the three buttons are inherited from the superclass.
		buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		// refresh, save and help buttons
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		mainPanel.add(buttonPanel);
		return mainPanel;
	}

	/**
	 * Selection 1 writes the admin status and the advertised bits from the check boxes; selection
	 * 2 writes the admin status and pushes the forced duplex and speed through port.editEtherface.
	 * For any other value nothing is written.
	 */
	protected void assembleMac(MifMauAutoNegEntry autoNegEntry, MEthInterface ethIface) {
		if (_autoNegot.getSelectedValue() == 1) {
			if(autoNegEntry !=null ) {
				autoNegEntry.setIfMauAutoNegAdminStatus(_autoNegot.getSelectedValue());
				autoNegEntry.setIfMauAutoNegCapAdvertisedBits(Utils.getAdvertisedBits(_bAdvertisedBits,advertisedSelectedIndex));
			  }
		} else if (_autoNegot.getSelectedValue() == 2) {
			if(autoNegEntry !=null ) {
				autoNegEntry.setIfMauAutoNegAdminStatus(_autoNegot.getSelectedValue());
			  }
			ethIface.setInterfaceDuplex(_autoduplex.getSelectedValue());
			ethIface.setInterfaceSpeed(_autospeed.getSelectedValue());
			port.editEtherface(ethIface);
		}
		// Clears the flag even if neither branch wrote anything.
		uiChanged = false;
	}

	/**
	 * Selection 1 shows the advertise panel and hides the force panels, selection 2 does the
	 * reverse; other values leave visibility as it is. Both containers are revalidated so the
	 * layout follows.
	 */
	private void reEditAutoPage() {
		if (_autoNegot.getSelectedValue() == 1) {
			capaAdevrtisePanelFix.setVisible(true);
			autodupxPanel.setVisible(false);
			autospeedPanel.setVisible(false);

		} else if (_autoNegot.getSelectedValue() == 2) {
			capaAdevrtisePanelFix.setVisible(false);
			autodupxPanel.setVisible(true);
			autospeedPanel.setVisible(true);
		}
		autoOtherPanel.revalidate();
		autoNegotiationSettings.revalidate();
	}
	
	/**
	 * Reports unsaved edits only for the tab currently shown.
	 */
	@Override
	public boolean isChanged() {
		int index = tabbedPane.getSelectedIndex();
		switch (index) {
		case 0:
			return uiChanged;
		case 1:
			return advUI.isUiChanged();
		case 2:
			return counterUI.isUiChanged();
		case 3:
			return dmiUI.isUiChanged();
		default:
			break;
		}
		return false;
	}

	/**
	 * Does nothing when the port has no test object; otherwise the start time is recorded before
	 * the timer starts so the 10-second limit counts from the request.
	 */
	private void setTDRTest(MIfTDRTest ifTDRTest) {
		if(ifTDRTest != null){
			port.performTDRTest();
			currentTime = System.currentTimeMillis();
			timeer.start();
		}
	}

	/**
	 * Saves only the tab that is shown; index 0 goes through the inherited save.
	 */
	@Override
	public void saveAll() {
		int index = tabbedPane.getSelectedIndex();
		switch (index) {
		case 0:
			save();
			break;
		case 1:
			advUI.save();
			break;
		case 2:
			counterUI.save();
			break;
		case 3:
			dmiUI.save();
		default:
			break;
		}
	}
	/**
	 * Circuit IDs up to 64 characters pass; 65 or more show an error and block the save.
	 */
	@Override
	protected boolean checkValues() {
		if (circuit.getText().length() > 64) {
			JOptionPane.showMessageDialog(
					SwingUtilities.getWindowAncestor(this),
					" Its value must be a character string less than 64 bytes",
					Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}
	
	@Override
	public void updateUIValuesAll(){
		updateUIValues(tabbedPane.getSelectedIndex());
	}
	/**
	 * Same index mapping as isChanged; an index with no matching tab does nothing.
	 */
	public void updateUIValues(int index) {
		switch (index) {
		case 0:
			updateUIValues();
			break;
		case 1:
			advUI.updateUIValues();
			break;
		case 2:
			counterUI.updateUIValues();
			break;
		case 3:
			dmiUI.updateUIValues();
			break;
		default:
			break;
		}
	}

	/**
	 * Only port type 1 shows the table; results are copied into a new list so the table model
	 * holds its own collection.
	 */
	private void updateTableModel() {
		if ((tableModel != null) && (portType == 1)) {
			if ((port != null) && (port.getIfTDRResults() != null)) {
				Collection<MIfTDRResult> tDRResult = port.getIfTDRResults();
				if (tDRResult != null) {
					tableModel.setTDRResult(new LinkedList<MIfTDRResult>(tDRResult));
					tableModel.fireTableDataChanged();
				}
			}
		}
	}
	
	/**
	 * Refreshes the main tab only. Each value is copied only when present, so a null attribute
	 * leaves the previous widget content in place.
	 */
	@Override
	public void updateUIValues() {
		if (card != null) {
			// 1.circuit panel
			if (ifx != null) {
				circuit.setText(ifx.getAlias());// Circuit ID
			}
			// summary
			if (ifInterface != null) {
				//link
				if (ifInterface.getOperStatus() != null) {//link
					if (ifInterface.getOperStatus() != null) {
						link.setText(ifInterface.getOperStatusAsString());
					}
					if (ifInterface.getAdminStatus() != null) {//admin status
						_adminDown.setSelectedItem(AdminStatus.fromInteger(ifInterface.getAdminStatus()));
					}
				}
				connectorType.setText(ifInterface.getDescr());
			}
			if (ethInterface.getPhyOperMode() != null) {
				portMode.setText(ethInterface.getPhyOperModeAsString());
			}
			// When the link oper status is 2, auto-negotiation admin status is 1 and the port is
			// type 1, speed and duplex show Negotiating and the force selectors are not updated;
			// otherwise the reported speed and duplex fill both.
			if (ethInterface != null) {
				if ((ifmauAutoNegEntry != null) && (ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null) && 
							(ifInterface.getOperStatus() != null) && (ifInterface.getOperStatus() == 2)		&& (ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() == 1) && (portType == 1)) {
				duplex.setText("Negotiating");
				speed.setText("Negotiating");
				}else {
				if (ethInterface.getInterfaceSpeed() != null) {
					speed.setText(ethInterface.getInterfaceSpeedAsString());
					_autospeed.setSelectedValue(ethInterface.getInterfaceSpeed());
				}
				if (ethInterface.getInterfaceDuplex() != null) {
					duplex.setText(ethInterface.getInterfaceDuplexAsString());
					_autoduplex.setSelectedValue(ethInterface.getInterfaceDuplex());
				}
			  }
				//update auto crossMode and farEndFaultMode
				if (ethInterface.getAutoCrossCap() != null) {
					_autocrossCap.setSelectedValue(ethInterface.getAutoCrossCap());
				}
				if (ethInterface.getAutoCrossMode() != null) {
					_autocrossMode.setSelectedValue(ethInterface.getAutoCrossMode());
				}
				if (ethInterface.getFarEndFaultCap() != null) {
					_farEndFaultCap.setSelectedValue(ethInterface.getFarEndFaultCap());
				}
				if (ethInterface.getFarEndFaultMode() != null) {
					_farEndFaultMode.setSelectedValue(ethInterface.getFarEndFaultMode());
				}
			}
			// The advertise panel is rebuilt first so that the later update marks the boxes that
			// match the current capability bits.
			if (ifmauAutoNegEntry != null) {
				buildCapAdevrtisePanel();
				
				if(ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null)
				{
					_autoNegot.setSelectedValue(ifmauAutoNegEntry.getIfMauAutoNegAdminStatus());
				}
				reEditAutoPage();
				//update advertised bits
                 if (ifmauAutoNegEntry.getIfMauAutoNegCapAdvertisedBits() != null) {
                 	  Utils.updateCapaAdvertised(ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits(),ifmauAutoNegEntry.getIfMauAutoNegCapAdvertisedBits(),_bAdvertisedBits);
                 }
			}
			
			updateTableModel();
			//FWD panel
			if (ifFwdPortList != null) {
				if (ifFwdPortList.getPortifIndextoPortNum() != null) {
					if(_portForward1to2 != null){
						_portForward1to2.setSelected(false);
						
					}
					if(_portForward1to3 != null){
						_portForward1to3.setSelected(false);

					}
					if(_portForward2to1 != null){
						_portForward2to1.setSelected(false);
					}
					if(_portForward2to3 != null){
						_portForward2to3.setSelected(false);
					}
					if(_portForward3to1 != null){
						_portForward3to1.setSelected(false);
					}
					if(_portForward3to2 != null){
						_portForward3to2.setSelected(false);
					}
					if(_manaPort != null){
						_manaPort.setSelected(false);
					}
					// All forwarding boxes are cleared first so that only bits set in the current
					// list end up ticked.
					Integer portNum = ifFwdPortList.getPortifIndextoPortNum();
					_sourcePort.setText(portNum.toString());
					
					String listString = ifFwdPortList.getFwdPortList();
					// The list is two hex fields split at the colon; without a colon the
					// management field defaults to 00.
					String [] fwdPortList = listString.split("\\:");
					final String portString = fwdPortList[0];
					final String manageString = fwdPortList.length > 1 ? fwdPortList[1] :"00";

					// Bit 0x80 stands for port 1, 0x40 for port 2 and 0x20 for port 3, the same
					// bits updateMOValues writes. For example 40:02 on port 1 ticks Port 1 to Port
					// 2 and the management box.
					int hexPortString = Integer.parseInt(portString,16);
		            int hexMananageString = Integer.parseInt(manageString,16);
		            

					// Selects by the port number from the list object; the boxes used must have
					// been created for the same port type in getMainPanel.
					if(portNum == 1){
						_portForward1to2.setSelected((hexPortString & 0x40) != 0);
						if(portCount == 3){
							_portForward1to3.setSelected((hexPortString & 0x20) != 0);
						}
						if(hexMananageString != 0){
							_manaPort.setSelected(true);
						}
					}
					else if(portNum == 2){
						if((hexPortString & 0x80) != 0){
							_portForward2to1.setSelected(true);
						}
						if(portCount == 3){
						if((hexPortString & 0x20) != 0){
							_portForward2to3.setSelected(true);
						}}
						// For port 2 the management field is parsed as a decimal number, and both
						// outcomes are set explicitly.
						if(Integer.parseInt(manageString) != 0){
							_manaPort.setSelected(true);
						}else{
							_manaPort.setSelected(false);
						}
					}
					else if(portNum == 3){
						if((hexPortString & 0x80) != 0){
							_portForward3to1.setSelected(true);
						}
						if((hexPortString & 0x40) != 0){
							_portForward3to2.setSelected(true);
						}
						if(hexMananageString != 0){
							_manaPort.setSelected(true);
						}
					}
				}
			}
		}
		// Reset after every widget has been filled so the loaded values don't count as user edits.
		uiChanged = false;
	}

	/**
	 * Only these five widgets are tracked for edits; the forwarding and advertise check boxes are
	 * not registered.
	 */
	private void registerEditableComponents() {
		registerEditableComponent(_adminDown);
		registerEditableComponent(_autocrossMode);
		registerEditableComponent(_farEndFaultMode);
		registerEditableComponent(_autoNegot);
		registerEditableComponent(circuit);
	}

	/**
	 * Adds the port itself, then the objects for the shown tab; removeMOListeners mirrors this.
	 */
	@Override
	public void addMOListeners() {
		super.addMOListener(port);
		addMOListeners(tabbedPane.getSelectedIndex());
	}
	
	/**
	 * Index 0 registers each main-tab object and every TDR result the port holds at this moment;
	 * other tabs register their own.
	 */
	public void addMOListeners(int index) {
		switch (index) {
		case 0:
			addMOListener(ethInterface); // if has notification ,update the ethInterface values
			addMOListener(mSystem);
			addMOListener(ifInterface);
			addMOListener(ifmauAutoNegEntry);
			addMOListener(dmiInf);
			addMOListener(ifFwdPortList);
			addMOListener(ifx);
			for(MIfTDRResult ifResult : port.getIfTDRResults()){
				addMOListener(ifResult);
			}
			break;
		case 1:
			advUI.addMOListeners();
			break;
		case 2:
			counterUI.addMOListeners();
			break;
		case 3:
			dmiUI.addMOListeners();
			break;
		default:
			break;
		}
	}
	/**
	 * Removes the port listener first, then those of the shown tab.
	 */
	@Override
	public void removeMOListeners() {
		removeMOListener(port);
		removeMOListeners(tabbedPane.getSelectedIndex());
	}
	
	/**
	 * Writes widget values into the managed objects in this order: circuit alias, AutoCross and
	 * far-end fault modes, auto-negotiation, admin status, then the forwarding list.
	 */
	@Override
	public void updateMOValues() {
		if (card != null) {
			// 1- circuit panel
			if (circuit != null && ifx != null) {
				ifx.setAlias(circuit.getText());
			}
			// 2- summary
			if (ethInterface != null) {
				// Modes are written only when the matching capability is 1, the same condition
				// under which their selectors are shown.
				if ((ethInterface.getAutoCrossCap() != null) && (ethInterface.getAutoCrossCap() == 1)) {
					ethInterface.setAutoCrossMode(_autocrossMode.getSelectedValue());
				}
				if ((ethInterface.getFarEndFaultCap() != null) && (ethInterface.getFarEndFaultCap() == 1)) {
					ethInterface.setFarEndFaultMode(_farEndFaultMode.getSelectedValue());
				}
			}
			// 3- update auto Neg values to system settings
			if ((ifmauAutoNegEntry != null) && (portType == 1)) {
				assembleMac(ifmauAutoNegEntry, ethInterface);
				port.reEditAuto(ifmauAutoNegEntry);
			}
			ifInterface.setAdminStatus(((AdminStatus)_adminDown.getSelectedItem()).getValue());
			//FWD Panel
			if(ifFwdPortList !=null)
			{
				// The port's own bits are packed into one value and the management flag into bit
				// 1. For example ticking Port 1 to Port 2 and management gives 64 and 2, joined as
				// 64:2 and passed to UIUtils.formatInteger before it is stored.
				if (portType == 1) {
					int portBit=0;
					int manaBit=0;
					int bit=1;
					if(_portForward1to2.isSelected()){
						portBit |= bit << 6;
					}
					if(portCount == 3){
						if(_portForward1to3.isSelected()){
							portBit |= bit << 5;
						}
					}
					if(_manaPort.isSelected()){
						manaBit |= bit << 1;
					}
					String portListValue = portBit+":"+manaBit;
					portListValue = UIUtils.formatInteger(portListValue, ":", 2);
					ifFwdPortList.setFwdPortList(portListValue);
				}else if (portType == 2) {
					int portBit=0;
					int manaBit=0;
					int bit=1;
					if(_portForward2to1.isSelected()){
						portBit |= bit << 7;
					}
					if(portCount ==3){
						if(_portForward2to3.isSelected()){
							portBit |= bit << 5;
						}
					}
					if(_manaPort.isSelected()){
						manaBit |= bit << 1;
					}
					String portListValue = portBit+":"+manaBit;
					portListValue = UIUtils.formatInteger(portListValue, ":", 2);
					ifFwdPortList.setFwdPortList(portListValue);
				}else if (portType == 3) {
					int portBit=0000;
					int manaBit=0000;
					int bit=1;
					if(_portForward3to1.isSelected()){
						portBit |= bit << 7;
					}
					if(portCount ==3){
						if(_portForward3to2.isSelected()){
							portBit |= bit << 6;
						}
					}
					if(_manaPort.isSelected()){
						manaBit |= bit << 1;
					}
					String portListValue = portBit+":"+manaBit;
					portListValue = UIUtils.formatInteger(portListValue, ":", 2);
					ifFwdPortList.setFwdPortList(portListValue);

				}
			}
		}
		uiChanged = false;
	}

	/**
	 * Removes the listeners of the given tab, then calls the superclass's no-argument
	 * removeMOListeners.
	 */
	public void removeMOListeners(int index) {
		switch (index) {
		case 0:
			removeMOListener(ethInterface);
			removeMOListener(mSystem);
			removeMOListener(ifInterface);
			removeMOListener(ifmauAutoNegEntry);
			removeMOListener(dmiInf);
			removeMOListener(ifFwdPortList);
			removeMOListener(ifx);
			for(MIfTDRResult ifResult : port.getIfTDRResults()){
				removeMOListener(ifResult);
			}
			break;
		case 1:
			advUI.removeMOListeners();
			break;
		case 2:
			counterUI.removeMOListeners();
			break;
		case 3:
			dmiUI.removeMOListeners();
			break;
		default:
			break;
		}
		super.removeMOListeners();
	}
	
	/**
	 * Only attribute-change events are handled; others are ignored.
	 */
	@Override
	public void onEvent(MOEvent event) {
		// Mo notification handler when update event occurs
		if (event.getId() == MOEvent.EventAttributeChanged) {
			// Deferred to the Swing event thread because notifications can come from other
			// threads.
			EventQueue.invokeLater(new Runnable() {
				@Override
				public void run() {
					// With unsaved edits the user decides whether device values overwrite them;
					// declining keeps the edits. Without edits the main tab is refreshed directly.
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

	/**
	 * The DMI view is always created so index-3 calls can reach it, but its tab is added only for
	 * port types 2 and 3.
	 */
	private void updateDMI(int portType) {
		dmiUI = new IonPortC3210DMIUI(port,portType, 1, true,true);
		if ((portType == 2) || (portType == 3)) {
			tabbedPane.addTabWithScrollPane(Utils.getResourceString("GUI_CMEFG100_TAB_DMI"), dmiUI);
			dmiUI.updateStatus(true,true);
		}
	}
	/**
	 * Returns an empty string here, as getDSURL does below.
	 */
	@Override
	public String getPMURL() { 
		return "";
	}
	@Override
	public String getDSURL() {
		return "";
	}
}
