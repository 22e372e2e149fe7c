/*
 * Shows and edits Ethernet link OAM settings for one port in a tabbed Swing panel: a MAIN tab
 * built here, plus counters, event configuration and event log tabs when the port has a parent
 * card. The constructor caches the port's OAM, peer, loopback and interface-loopback objects, and
 * every later read or write goes through those cached objects. Public entry points such as
 * isChanged, saveAll, updateUIValuesAll and the listener methods act only on the selected tab,
 * using its index 0 to 3. A tab switch first offers to save edits on the tab being left, then
 * moves the object listeners to the new tab and reloads its values. Attribute-change events are
 * handled on the Swing event thread, and the user is asked before unsaved edits are overwritten.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.event.MOEvent;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.mo.ion.IonMPortFBRM;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3OamEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3OamLoopbackEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3OamPeerEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfLoopback;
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

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.snmp4j.smi.OctetString;

public class IonPortC2x2xLOAMUI extends IonPortAbstractUI implements DetailUI
{
	private FPComboBox _adminStatus;
	private FPComboBox _operStatus;
	private FPComboBox _operMode;
	private JTextField _maxOamPduSize;
	private JTextField _configRevision;
	private JTextField _functionSupported;
	private JTextField _oamPeerMacAddr;	
	private JTextField _peerVendorOui;
	private JTextField _peerVendorInfo;
	private FPComboBox _peerMode;
	private JTextField _peerMaxOamPduSize;	
	private JTextField _peerConfigRevision;
	private JTextField _peerfunctionSupported;
	/**
	 * Indices 0, 1 and 2 stand for loopback init values 0, 3 and 4, both when loading and when
	 * writing back.
	 */
	private FPComboBox _loopbacktype;
	private JTextField _loopbackstatus;
	/**
	 * Index 0 matches an ignore-Rx value of 1, and index 1 matches a value of 2.
	 */
	private FPComboBox _lgnoreloopbackrequest;
		
	/**
	 * Parent card of the port. When it is null, only the MAIN tab is built, the three sub-UIs stay
	 * null, and no help page opens.
	 */
	private IonMCard card;
	private FPTabbedPane tabbedPane = new FPTabbedPane();
	private JPanel mainPanel;
	
	private MDot3OamEntry dot3OamEntry;
	private MDot3OamPeerEntry dot3OamPeerEntry;
	private MDot3OamLoopbackEntry dot3OamLoopbackEntry;
	private MIfLoopback ifLoopback;
	/**
	 * The three sub-tab panels are created only with a non-null card, so they exist whenever tab
	 * indices 1 to 3 can be selected.
	 */
	private IonPortC2x2xLOAMCountersUI loamCountersUI;
	private IonPortC2x2xLOAMEventCfgUI loamEventCfgUI;
	private IonPortC2x2xLOAMEventLogUI loamEventLogUI;
		
	private IonMPortFBRM port;
					
	/**
	 * The managed objects are cached before initComponents runs, because the button handlers,
	 * refresh and the listener setup all read these fields.
	 */
	public IonPortC2x2xLOAMUI( IonMPortFBRM port )
	{
		super( port );
		this.port = port;
		card = port.getParent();
		dot3OamEntry = port.getDot3OamEntry();  
		dot3OamPeerEntry = port.getDot3OamPeerEntry();
		ifLoopback = port.getIfLoopback(); 
		dot3OamLoopbackEntry = port.getDot3OamLoopbackEntry();		
        initComponents();
	}
	
	/**
	 * Tab order fixes the indices used by every switch in this class: 0 MAIN, 1 COUNTERS, 2 EVENT
	 * CONFIGURATION, 3 EVENT LOG.
	 */
	private void initComponents()
	{	
		this.setLayout(new BorderLayout());
		this.add(tabbedPane, BorderLayout.CENTER );
		mainPanel = getMainPanel();
		tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
		 if(card != null)  {
			loamCountersUI = new IonPortC2x2xLOAMCountersUI(port);
			loamEventCfgUI = new IonPortC2x2xLOAMEventCfgUI(port);
			loamEventLogUI = new IonPortC2x2xLOAMEventLogUI(port);
			tabbedPane.addTabWithScrollPane("COUNTERS",loamCountersUI);
			tabbedPane.addTabWithScrollPane("EVENT CONFIGURATION",loamEventCfgUI);
			tabbedPane.addTabWithScrollPane("EVENT LOG",loamEventLogUI);
		}
		
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener()
		{
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException
			{
				// Runs while the old tab is still selected, so the save prompt and save act on the
				// tab being left. The shown code never throws the veto.
				checkSwitchTab(e);
				
				// Listeners of the old tab are removed before the target is loaded and subscribed,
				// so only the visible tab receives object events.
				removeMOListeners(tabbedPane.getSelectedIndex());
				updateUIValues(e.getTargetIndex());
				addMOListeners(e.getTargetIndex());
			}
		});
		
		registerEditableComponents();
		refresh();
	}
	/**
	 * Opens the help page chosen by the first model code found in the card name. S-prefixed models
	 * reuse the page of the C model with the same digits, and a name matching none of the listed
	 * codes opens nothing.
	 */
	@ Override
	protected void startHelpViewer() {
		if (this.card == null) {
			return;
		}
		if (this.card.getName().contains("C3220")) {
			Utils.startHelpViewer("C3220.html#PORT-LOAM");
		} else if (this.card.getName().contains("C2220")) {
			Utils.startHelpViewer("C2220.html#PORT-LOAM");
		} else if (this.card.getName().contains("C3221")) {
			Utils.startHelpViewer("C3221.html#PORT-LOAM");
		} else if (this.card.getName().contains("C3231")) {
			Utils.startHelpViewer("C3231.html#PORT-LOAM");
		} else if (this.card.getName().contains("S3220")) {
			Utils.startHelpViewer("C3220.html#PORT-LOAM");
		} else if (this.card.getName().contains("S2220")) {
			Utils.startHelpViewer("C2220.html#PORT-LOAM");
		
		} else if (this.card.getName().contains("C3230")) {
			Utils.startHelpViewer("C3230.html#PORT-LOAM");
		} else if (this.card.getName().contains("S3230")) {
			Utils.startHelpViewer("C3230.html#PORT-LOAM");
		}
    }

	/**
	 * Looks only at the currently selected tab. If it has unsaved edits, the user is asked, and
	 * YES saves that tab. Any other answer drops nothing and still lets the switch go on.
	 */
	private void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException
	{
		int selectedIdx = tabbedPane.getSelectedIndex();
		int result;
		switch( selectedIdx )
		{
			case 0:
				if(uiChanged == true)
				{
					result = UIUtils.showUIChangedMsg();
					if(result==JOptionPane.YES_OPTION)
		            	save();
				}
				break;
			case 1:
				if(loamCountersUI.isUiChanged() == true)
				{
					result = UIUtils.showUIChangedMsg();
					if(result==JOptionPane.YES_OPTION)
						loamCountersUI.save();
				}
				break;
			case 2:
				if(loamEventCfgUI.isUiChanged() == true)
				{
					result = UIUtils.showUIChangedMsg();
					if(result==JOptionPane.YES_OPTION)
						loamEventCfgUI.save();
				}
				break;
			case 3:
				if(loamEventLogUI.isUiChanged() == true)
				{
					result = UIUtils.showUIChangedMsg();
					if(result==JOptionPane.YES_OPTION)
						loamEventLogUI.save();
				}
				break;
		}
	}
	
	/**
	 * Builds the MAIN tab from three stacked sections (local OAM, peer OAM and loopback
	 * management) and a bottom row with Refresh, Save and Help, then wires the Start and Stop
	 * loopback buttons.
	 */
	private JPanel getMainPanel()
	{
		JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		
		// OAM Configuration Table
		JPanel oamCfg = new BorderedPanel("OAM Configuration");
		oamCfg.setLayout(new GridLayout(0,3));			
		_adminStatus = new FPComboBox();
		_adminStatus.addItem(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"));	
		_adminStatus.addItem(Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
		oamCfg.add(UIHelper.renderWidgitTitle(_adminStatus,"Admin Status"));
		_operStatus = new FPComboBox();
		_operStatus.addItem("Disabled");
		_operStatus.addItem("LinkFault");
		_operStatus.addItem("PassiveWait");
		_operStatus.addItem("ActiveSendLocal");
		_operStatus.addItem("SendLocalAndRemote");
		_operStatus.addItem("SendLocalAndRemoteOk");
		_operStatus.addItem("OamPeeringLocallyRejected");
		_operStatus.addItem("OamPeeringRemotelyRejected");
		_operStatus.addItem("Operational");
		_operStatus.addItem("NonOperHalfDuplex");
		// Operational status is read only. The item order must match what setSelectedValue
		// receives from the OAM entry.
		_operStatus.setEnabled(false);
		oamCfg.add(UIHelper.renderWidgitTitle(_operStatus,"Operational Status"));
		_operMode = new FPComboBox();
		_operMode.addItem("Passive");		
		_operMode.addItem("Active");
		oamCfg.add(UIHelper.renderWidgitTitle(_operMode,"OAM Mode"));
		_maxOamPduSize = Utils.createNonEditJTextField(10);
		oamCfg.add(UIHelper.renderWidgitTitle(_maxOamPduSize,"MaxOamPduSize"));
		_configRevision = Utils.createNonEditJTextField(10);
		oamCfg.add(UIHelper.renderWidgitTitle(_configRevision,"ConfigRevision"));
		_functionSupported = Utils.createNonEditJTextField(10);
		oamCfg.add(UIHelper.renderWidgitTitle(_functionSupported,"FunctionSupported"));
		
		// OAM Peer Configuration Table		
		JPanel oamPeer = new BorderedPanel("OAM Peer Configuration");
		oamPeer.setLayout(new GridLayout(0,4));
		_oamPeerMacAddr= Utils.createNonEditJTextField(13);		
		oamPeer.add(UIHelper.renderWidgitTitle(_oamPeerMacAddr,"MacAddress"));
		_peerVendorOui= Utils.createNonEditJTextField(10);
		oamPeer.add(UIHelper.renderWidgitTitle(_peerVendorOui,"VendorOui"));
		_peerVendorInfo= Utils.createNonEditJTextField(10);
		oamPeer.add(UIHelper.renderWidgitTitle(_peerVendorInfo,"VendorInfo"));
		_peerMode = new FPComboBox();
		_peerMode.addItem("Passive");		
		_peerMode.addItem("Active");
		_peerMode.addItem("Unknown");
		// Peer mode is read only and has a third item, Unknown, for a peer whose mode is not
		// known.
		_peerMode.setEnabled(false);
		oamPeer.add(UIHelper.renderWidgitTitle(_peerMode,"OAM Peer Mode"));
		_peerMaxOamPduSize = Utils.createNonEditJTextField(10);
		oamPeer.add(UIHelper.renderWidgitTitle(_peerMaxOamPduSize,"MaxOamPduSize"));
		_peerConfigRevision = Utils.createNonEditJTextField(10);
		oamPeer.add(UIHelper.renderWidgitTitle(_peerConfigRevision,"ConfigRevision"));
		_peerfunctionSupported = Utils.createNonEditJTextField(10);
		oamPeer.add(UIHelper.renderWidgitTitle(_peerfunctionSupported,"FunctionSupported"));		
		
		JPanel maccontrol = new GroupBox("Loopback Management");
		maccontrol.setAlignmentY(JPanel.TOP_ALIGNMENT);		
		maccontrol.setLayout(new GridLayout(0,3));	
		_loopbacktype = new FPComboBox();
		_loopbacktype.addItem("No Loopback");
		_loopbacktype.addItem("Alternate");
		_loopbacktype.addItem("Remote Peer");
		maccontrol.add(UIHelper.renderWidgitTitle(_loopbacktype,"Loopback Type"));		
		_loopbackstatus= Utils.createNonEditJTextField(10);		
		maccontrol.add(UIHelper.renderWidgitTitle(_loopbackstatus,"Loopback Status"));				
		_lgnoreloopbackrequest = new FPComboBox();
		_lgnoreloopbackrequest.addItem("Enabled");
		_lgnoreloopbackrequest.addItem("Disabled");
		maccontrol.add(UIHelper.renderWidgitTitle(_lgnoreloopbackrequest,"Ignore Loopback Resquest"));
		
		// At this point buttonPanel is the inherited panel. It gets the Start and Stop buttons and
		// is nested inside the loopback box.
		buttonPanel.setLayout(new GridLayout(0,2));
		
		JButton startButton = new JButton( "Start" );		
		JButton stopButton = new JButton( "Stop" );
		buttonPanel.add(UIHelper.renderWidgitTitle(startButton,"Start"));
		buttonPanel.add(UIHelper.renderWidgitTitle(stopButton,"Stop"));
		maccontrol.add(buttonPanel);	
		
		JPanel buttonPane2=Utils.createFixedHeightJPanel();	
		buttonPane2.setLayout(new FlowLayout(FlowLayout.LEADING));
		

		
		JPanel wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEADING));
		wrapper.add(oamCfg);
		mainPanel.add(wrapper);
		
		wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEADING));
		wrapper.add(oamPeer);
		mainPanel.add(wrapper);
		
		wrapper = Utils.createFixedHeightJPanel();
		wrapper.setLayout(new FlowLayout(FlowLayout.LEADING));
		wrapper.add(maccontrol);
		mainPanel.add(wrapper);
		
		// The field is then pointed at a new panel for Refresh, Save and Help, so after this
		// method buttonPanel refers to the bottom bar and not to the Start/Stop panel.
		buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER,10,5));
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);
		mainPanel.add(buttonPanel);	
		
		// Both handlers pass the interface-loopback object cached at construction. They act at
		// once and do not wait for Save.
		startButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
			startLoopback(ifLoopback);
			}
		});				
		stopButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
			stopLoopback(ifLoopback);
			}
		});
		
		return mainPanel;

	}
	
	/**
	 * Reports unsaved edits only for the selected tab. An index outside 0 to 3 reports no change.
	 */
	public boolean isChanged()
	{
		int index=tabbedPane.getSelectedIndex();
		switch(index)
		{
		case 0:
			return uiChanged;
		case 1:
			return loamCountersUI.isUiChanged();
		case 2:
			return loamEventCfgUI.isUiChanged();
		case 3:
			return loamEventLogUI.isUiChanged();
		}
		
		return false;
	}
	
	/**
	 * Saves only the selected tab. Edits left on other tabs were already offered for saving when
	 * the user switched away from them.
	 */
	public void saveAll()
	{
		int index=tabbedPane.getSelectedIndex();
		switch(index)
		{
		case 0:
			save();
			break;
		case 1:
			loamCountersUI.save();
			break;
		case 2:
			loamEventCfgUI.save();
			break;
		case 3:
			loamEventLogUI.save();
			break;
		}
	}
  
	/**
	 * Sends a stop request at once: the init value comes from the loopback type combo, status 3 is
	 * set, and the object is passed to port.editLoopback. With a null loopback object nothing is
	 * sent, but the edit flag is still cleared.
	 */
	protected void stopLoopback(MIfLoopback ifLoopback) {
		if(ifLoopback!= null)
		{
			// combo index 1 -> init 3, index 2 -> init 4, otherwise 0
			ifLoopback.setInit(_loopbacktype.getSelectedIndex() == 1 ? 3: _loopbacktype.getSelectedIndex() == 2 ? 4 : 0);
			ifLoopback.setStatus(3);
			port.editLoopback( ifLoopback );
		}
		  uiChanged = false;
	}
	
	/**
	 * Same as stopLoopback but with status 2. For example, selecting Remote Peer (index 2) and
	 * pressing Start sends init 4 with status 2.
	 */
	protected void startLoopback(MIfLoopback ifLoopback) 
	{
		if(ifLoopback!= null)
		{
			ifLoopback.setInit(_loopbacktype.getSelectedIndex() == 1 ? 3: _loopbacktype.getSelectedIndex() == 2 ? 4 : 0);
			ifLoopback.setStatus(2);
			port.editLoopback( ifLoopback );
		}
		  uiChanged = false;
	}
	
	public void updateUIValuesAll()
	{
		updateUIValues(tabbedPane.getSelectedIndex());
	}
	
	/**
	 * Sends a reload to the MAIN panel or to the sub-UI at that index. Any other index does
	 * nothing.
	 */
	private void updateUIValues(int index)
	{
		switch(index)
		{
		case 0:
			updateUIValues();
			break;
		case 1:
			loamCountersUI.updateUIValues();
			break;
		case 2:
			loamEventCfgUI.updateUIValues();
			break;
		case 3:
			loamEventLogUI.updateUIValues();
			break;
		}
	}
	
	/**
	 * Loads every MAIN tab widget from the cached objects. Each attribute is applied only when
	 * non-null, so a missing value leaves the widget's earlier content in place.
	 */
	public void updateUIValues()
	{
		if(port != null)
		{
			if (dot3OamEntry != null)
			{
				if( dot3OamEntry.getOamAdminState() != null )
					_adminStatus.setSelectedValue(dot3OamEntry.getOamAdminState());	
					
				if( dot3OamEntry.getOamOperStatus() != null )
					_operStatus.setSelectedValue(dot3OamEntry.getOamOperStatus());
				
				if( dot3OamEntry.getOamMode() != null )
					_operMode.setSelectedValue(dot3OamEntry.getOamMode());
					
				if( dot3OamEntry.getOamMaxOamPduSize() != null )
					_maxOamPduSize.setText(dot3OamEntry.getOamMaxOamPduSize().toString());
								
				if( dot3OamEntry.getOamConfigRevision() != null )
					_configRevision.setText(dot3OamEntry.getOamConfigRevision().toString());
				
				if( dot3OamEntry.getOamFunctionsSupported() != null ) {
					OctetString memberPorts = new OctetString(dot3OamEntry.getOamFunctionsSupported().toString());
					// The supported-functions value is turned into text and parsed as a decimal
					// integer, so non-numeric text throws NumberFormatException. 0 and 1 get fixed
					// labels before any bit test. Otherwise, each single bit or pair of the three
					// feature bits has its own label. For example, 6 (0x02 and 0x04) gives
					// "Loopback,Event Notification", and 3 gives "Loopback" because bit 0x01 is
					// ignored once the value is not 1. All three bits together match no branch and
					// keep the previous text.
					int memberPort = Integer.parseInt (memberPorts.toString());
					
					// bit 0x02 = loopback, 0x04 = event notification, 0x08 = variable request
					if(memberPort == 0)
						_functionSupported.setText("None");
					else if(memberPort == 1)
						_functionSupported.setText("Unidirectional Link");
					else if((memberPort & 0x02) != 0 && (memberPort & 0x04) == 0 && (memberPort & 0x08) == 0) 
						_functionSupported.setText("Loopback");
					else if((memberPort & 0x02) == 0 && (memberPort & 0x04) != 0 && (memberPort & 0x08) == 0) 
						_functionSupported.setText("Event Notification");
					else if((memberPort & 0x02) == 0 && (memberPort & 0x04) == 0 && (memberPort & 0x08) != 0) 
						_functionSupported.setText("Variable Request");
					else if((memberPort & 0x02) != 0 && (memberPort & 0x04) != 0 && (memberPort & 0x08) == 0) 
						_functionSupported.setText("Loopback,Event Notification");
					else if((memberPort & 0x02) != 0 && (memberPort & 0x04) == 0 && (memberPort & 0x08) != 0) 
						_functionSupported.setText("Loopback,Variable Request");
					else if((memberPort & 0x02) == 0 && (memberPort & 0x04) != 0 && (memberPort & 0x08) != 0) 
						_functionSupported.setText("Event Notification,Variable Request");
				}
				// Peer fields are filled only when the local OAM entry is also present, because
				// this block is nested inside that check.
				if (dot3OamPeerEntry != null)
				{
					if( dot3OamPeerEntry.getOamPeerMacAddress() != null )			
					_oamPeerMacAddr.setText(dot3OamPeerEntry.getOamPeerMacAddress());	 
					
					if( dot3OamPeerEntry.getdot3OamPeerVendorOui() != null )			
						_peerVendorOui.setText(dot3OamPeerEntry.getdot3OamPeerVendorOui());
						
					if( dot3OamPeerEntry.getOamPeerVendorInfo() != null )
						_peerVendorInfo.setText(dot3OamPeerEntry.getOamPeerVendorInfo().toString());
						
					if( dot3OamPeerEntry.getOamPeerMode() != null )
						_peerMode.setSelectedValue(dot3OamPeerEntry.getOamPeerMode());
								
					if( dot3OamPeerEntry.getOamPeerMaxOamPduSize() != null )
							_peerMaxOamPduSize.setText(dot3OamPeerEntry.getOamPeerMaxOamPduSize().toString());
						
					if( dot3OamPeerEntry.getOamPeerConfigRevision() != null )
						_peerConfigRevision.setText(dot3OamPeerEntry.getOamPeerConfigRevision().toString());
									
					// Unlike the local value, an empty peer string is skipped here before
					// parseInt, which would reject it.
					if( dot3OamPeerEntry.getOamPeerFunctionsSupported() != null && dot3OamPeerEntry.getOamPeerFunctionsSupported().toString().length() > 0) {
						OctetString memberPorts = new OctetString(dot3OamPeerEntry.getOamPeerFunctionsSupported().toString());
						int memberPort = Integer.parseInt (memberPorts.toString());
						if(memberPort == 0)
							_peerfunctionSupported.setText("None");
						else if(memberPort == 1)
							_peerfunctionSupported.setText("Unidirectional Link");
						else if((memberPort & 0x02) != 0 && (memberPort & 0x04) == 0 && (memberPort & 0x08) == 0) 
							_peerfunctionSupported.setText("Loopback");
						else if((memberPort & 0x02) == 0 && (memberPort & 0x04) != 0 && (memberPort & 0x08) == 0) 
								_peerfunctionSupported.setText("Event Notification");
						else if((memberPort & 0x02) == 0 && (memberPort & 0x04) == 0 && (memberPort & 0x08) != 0) 
								_peerfunctionSupported.setText("Variable Request");
						else if((memberPort & 0x02) != 0 && (memberPort & 0x04) != 0 && (memberPort & 0x08) == 0) 
								_peerfunctionSupported.setText("Loopback,Event Notification");
						else if((memberPort & 0x02) != 0 && (memberPort & 0x04) == 0 && (memberPort & 0x08) != 0) 
								_peerfunctionSupported.setText("Loopback,Variable Request");
						else if((memberPort & 0x02) == 0 && (memberPort & 0x04) != 0 && (memberPort & 0x08) != 0) 
								_peerfunctionSupported.setText("Event Notification,Variable Request");		
					}
				}
			}
								
				// The loopback section sits outside the OAM entry check, so it refreshes even when
				// that entry is null.
				if (ifLoopback != null)
				{
					// Init 0, 3 and 4 select combo indices 0, 1 and 2. Any other init value leaves
					// the current selection.
					if(ifLoopback.getInit() != null)
					{
						if(ifLoopback.getInit() == 0)
							_loopbacktype.setSelectedIndex(0);
						else if (ifLoopback.getInit() == 3)
							_loopbacktype.setSelectedIndex(1);
						else if (ifLoopback.getInit() == 4)
							_loopbacktype.setSelectedIndex(2);						
					}																	
					// Status 0 uses the no-loopback text directly. Other statuses go through
					// getLoopbackStatus, which returns null for values outside 1 to 6.
					if(ifLoopback.getStatus() != null)
					{
						if( ifLoopback.getStatus() == 0)
							_loopbackstatus.setText(Utils.getResourceString("GUI_SFBRM100_NO_LOOPBACK"));
						else 
							_loopbackstatus.setText(getLoopbackStatus(ifLoopback.getStatus()));					
					}			
				}
				if(ifLoopback != null && ifLoopback.getStatus() != null)
				{
					if( ifLoopback.getStatus() == 0)
						_loopbackstatus.setText(Utils.getResourceString("GUI_SFBRM100_NO_LOOPBACK"));
					else 
						_loopbackstatus.setText(getLoopbackStatus(ifLoopback.getStatus()));						
				}				
				
				
				// Ignore-Rx 1 selects Enabled and 2 selects Disabled. Other values keep the
				// current selection.
				if(dot3OamLoopbackEntry != null && dot3OamLoopbackEntry.getOamLoopbackIgnoreRx() != null)
				{
					if(dot3OamLoopbackEntry.getOamLoopbackIgnoreRx() == 1)
						_lgnoreloopbackrequest.setSelectedIndex(0);
					else if(dot3OamLoopbackEntry.getOamLoopbackIgnoreRx() == 2)
						_lgnoreloopbackrequest.setSelectedIndex(1);
				}
			}			
			// Clears the unsaved-edit flag after loading, so isChanged and the tab-switch prompt
			// treat the MAIN tab as unedited until the user changes something.
			uiChanged = false;			
		}	
	
	/**
	 * Registers the MAIN tab widgets with the base class, which tracks them in its handling of the
	 * uiChanged flag.
	 */
	private void registerEditableComponents() 
	{
		registerEditableComponent( _adminStatus );
		registerEditableComponent( _operMode );
		registerEditableComponent( _operStatus );
		registerEditableComponent( _maxOamPduSize );
		registerEditableComponent( _configRevision );
		registerEditableComponent( _functionSupported );
		registerEditableComponent( _loopbacktype );
		registerEditableComponent( _lgnoreloopbackrequest );
		
	}
	
	/**
	 * Copies the MAIN tab selections into the cached objects: admin state and OAM mode go into the
	 * OAM entry, loopback type into the loopback init, and the ignore-request choice into the
	 * loopback entry.
	 */
	public void updateMOValues()
	{
		if(port!= null)
		{
			dot3OamEntry.setOamAdminState(_adminStatus.getSelectedValue());
			dot3OamEntry.setOamMode(_operMode.getSelectedValue());
			if(ifLoopback != null)
				ifLoopback.setInit(_loopbacktype.getSelectedIndex());
			if(dot3OamLoopbackEntry != null)
			{
				// Inverse of the load mapping: Enabled (index 0) writes 1, and anything else
				// writes 2.
				if(_lgnoreloopbackrequest.getSelectedIndex() == 0)
					dot3OamLoopbackEntry.setOamLoopbackIgnoreRx(1);
				else
					dot3OamLoopbackEntry.setOamLoopbackIgnoreRx(2);
			}										
		}
		// The last setInit call decides the stored value. Index 0 gives 0, 1 gives 3 and 2 gives
		// 4, which matches the load mapping and the Start/Stop handlers.
		if(ifLoopback != null)
		{
			ifLoopback.setInit(_loopbacktype.getSelectedIndex() + 3);
			if(_loopbacktype.getSelectedIndex() == 0)
				ifLoopback.setInit(0);
			else if (_loopbacktype.getSelectedIndex() == 1)
				ifLoopback.setInit(3);
			else if (_loopbacktype.getSelectedIndex() == 2)
				ifLoopback.setInit(4);			
		}
				
		uiChanged=false;
	}
	
	public void addMOListeners()
	{
		addMOListeners(tabbedPane.getSelectedIndex());
	}
	
	/**
	 * The MAIN tab subscribes this panel to its four cached objects. The other tabs manage their
	 * own subscriptions.
	 */
	private void addMOListeners(int index)
	{
		switch(index)
		{
		case 0:
			addMOListener( dot3OamEntry);
			addMOListener( dot3OamPeerEntry);
			addMOListener( dot3OamLoopbackEntry );
			addMOListener( ifLoopback);
			break;
		case 1:
			loamCountersUI.addMOListeners();
			break;
		case 2:
			loamEventCfgUI.addMOListeners();
			break;
		case 3:
			loamEventLogUI.addMOListeners();
			break;
		}
	}
	
	public void removeMOListeners()
	{
		removeMOListeners(tabbedPane.getSelectedIndex());
	}
	
	/**
	 * Mirrors addMOListeners for the given index. For MAIN, the base class listeners are removed
	 * first, then the four cached objects.
	 */
	private void removeMOListeners(int index)
	{
		switch(index)
		{
		case 0:
			super.removeMOListeners();
			removeMOListener( dot3OamEntry);	
			removeMOListener( dot3OamPeerEntry);
			removeMOListener( dot3OamLoopbackEntry );
			removeMOListener( ifLoopback);
			break;
		case 1:
			loamCountersUI.removeMOListeners();
			break;
		case 2:
			loamEventCfgUI.removeMOListeners();
			break;
		case 3:
			loamEventLogUI.removeMOListeners();
			break;
		}
	}
	
	/**
	 * Only attribute-change events are handled. All others are ignored.
	 */
	public void onEvent(MOEvent event)
	{
		if(event.getId() == MOEvent.EventAttributeChanged)
		{
			// The widget update is queued on the Swing event thread, because the event may arrive
			// on another thread.
			EventQueue.invokeLater(new Runnable() 
			{
				public void run()
				{
					// Only the tab selected when the task runs is reloaded. If it holds unsaved
					// edits, the user must answer YES before they are replaced. Otherwise the
					// edits stay, and the object and the screen differ until the next reload.
					int index=tabbedPane.getSelectedIndex();
					switch(index)
					{
					case 0:
						if( uiChanged )
						{
							if(UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION)
								updateUIValues();
						}
						else
							updateUIValues();
						break;
					case 1:
						if( loamCountersUI.isUiChanged() )
						{
							if(UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION)
								loamCountersUI.updateUIValues();
						}
						else
							loamCountersUI.updateUIValues();
						break;
					case 2:
						if( loamEventCfgUI.isUiChanged() )
						{
							if(UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION)
								loamEventCfgUI.updateUIValues();
						}
						else
							loamEventCfgUI.updateUIValues();
						break;
					case 3:						
						if( loamEventLogUI.isUiChanged() )
						{
							if(UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION)
								loamEventLogUI.updateUIValues();
						}
						else
							loamEventLogUI.updateUIValues();
						break;
					}
				}
				});
			}
		}
	
	/**
	 * Turns loopback status codes 1 to 6 into localized text from the listed resource keys, and
	 * returns null for any other code. Unboxing in the switch throws on a null status, so callers
	 * check for null first.
	 */
	private String getLoopbackStatus( Integer status)
	{
	      	switch (status) 
	        {
	        	case 1:
	        		return Utils.getResourceString("GUI_SFBRM100_NO_LOOPBACK");
	        	case 2:
	        		return Utils.getResourceString("GUI_SFBRM100_INI_LOOPBACK");
	        	case 3:
	        		return Utils.getResourceString("GUI_SFBRM100_TERMINTE_LOOPBACK");
	        	case 4:
	        		return Utils.getResourceString("GUI_SFBRM100_INPROCESS_LOOPBACK");
	        	case 5:
	        		return Utils.getResourceString("GUI_SFBRM100_LOCALIN_LOOPBACK");
	        	case 6:
	        		return Utils.getResourceString("GUI_SFBRM100_REMOTEIN_LOOPBACK");
	        }
	        return null;    
	}
	/**
	 * Both URL getters return empty strings, so this panel supplies no PM or DS link.
	 */
	public String getPMURL(){
		return "";
	}
	public String getDSURL(){
		return "";
	}
}
