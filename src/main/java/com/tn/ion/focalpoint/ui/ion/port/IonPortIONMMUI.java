/*
 * Shows and edits one port's link status, auto-cross mode and auto-negotiation settings in a
 * single "Main" tab, using the port agent's Ethernet interface, generic interface and MAU
 * auto-negotiation entry. The constructor captures those objects, builds the widgets and then
 * fills them through updateUIValues. The auto-negotiation selector switches, via reEditAutoPage,
 * between the advertised-capability panel and the forced speed and duplex panels. updateMOValues
 * writes the widgets back into the same objects and hands them to the port agent. The uiChanged
 * flag from the base class is cleared after each load or write, and it drives the save prompt on
 * tab switches and the reload prompt on attribute-change events.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.event.MOEvent;
import com.tn.ion.focalpoint.mo.ion.IonMPortAgent;
import com.tn.ion.focalpoint.mo.publicmo.dot3MauMgt.MifMauAutoNegEntry;
import com.tn.ion.focalpoint.mo.publicmo.ifobj.MInterface;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MEthInterface;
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class IonPortIONMMUI extends
		IonPortAbstractUI implements DetailUI{

	private JTextField          link;
    private JTextField          speed;
    private JTextField          duplex;

    private JTextField          portMode;
    private JTextField          connectorType;
    private FPComboBox          autocrossMode;

    /**
     * Starts as sixteen null slots. getMainPanel replaces it with checkboxes built from the
     * capability bits only when the MAU entry has them.
     */
    private JCheckBox[]         _bAdvertisedBits              = new JCheckBox[16];
    private FPComboBox          _autoNegot;
    private FPComboBox          _autoduplex;
    private FPComboBox          _autospeed;

    private JPanel              autodupxPanel;
    private JPanel              autospeedPanel;
    private JPanel              capaAdevrtisePanelFix;
    private JPanel              autoOtherPanel;
    private JPanel              autoNegotiationSettings;

    private FPTabbedPane        tabbedPane                    = new FPTabbedPane();

    private JPanel mainPanel;
    
	private MEthInterface ethInterface;
	private MInterface  ifInterface;
	private MifMauAutoNegEntry ifmauAutoNegEntry;
    /**
     * Taken from Utils.getAbilityIndex right after the capability checkboxes are created, and
     * paired with _bAdvertisedBits when the advertised bits are assembled. It stays null when no
     * capability bits exist.
     */
    private int[]               advertisedSelectedIndex;
    private IonMPortAgent port;
	
	/**
	 * constructor
	 */
	public IonPortIONMMUI(IonMPortAgent port)
	{
		super(port);
		this.port = port;
		if (port.getEthIfc() != null) {	
			ethInterface = port.getEthIfc();
		}
		if (port.getIfc() != null) {
			ifInterface = port.getIfc();
		}
		// May be null. It must be set before initComponents, because getMainPanel builds the
		// capability, speed and duplex panels only when this entry and its admin status are
		// present.
		ifmauAutoNegEntry = port.getMauAutoNegotiation();
		
		initComponents();
		
		registerEditableComponents();
		
		// Runs last because it writes straight into the widgets that initComponents creates.
		updateUIValues();
	}
	
	/**
	 * Only these four combo boxes are registered; the status text fields are created non-editable.
	 */
	private void registerEditableComponents() {
		registerEditableComponent(autocrossMode);
		registerEditableComponent(_autoduplex);
		registerEditableComponent(_autospeed);
		registerEditableComponent(_autoNegot);
	}
	/*
	 * @see com.tn.ion.focalpoint.ui.ion.port.IonPortAbstractUI#startHelpViewer()
	 */
	protected void startHelpViewer() {
		Utils.startHelpViewer("IONMM.html#PORT");
	}
	
	private void initComponents() {
		setLayout( new BorderLayout() );
        add( tabbedPane, BorderLayout.CENTER );
        
        mainPanel = getMainPanel();
        tabbedPane.addTabWithScrollPane(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
        
        // The listener runs before the selection moves, so getSelectedIndex still names the tab
        // being left. The user may save that tab's edits, its MO listeners are dropped, and the
        // target tab is refreshed and then subscribed.
        tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
		    public void tabWillChange( TabChangeEvent e ) throws TabChangeVetoException {
		        checkSwitchTab(e);
                removeMOListeners(tabbedPane.getSelectedIndex());
		        updateUIValues(e.getTargetIndex());
                addMOListeners(e.getTargetIndex());
		    }
		});
		
        // Add the Listeners for MOs
        addMOListeners();
	}

	/**
	 * Only tab 0 tracks unsaved changes. Answering Yes saves them; any other answer leaves the
	 * edits in place. No veto is thrown here, so the switch always proceeds.
	 */
	private void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException {
		int selectedIdx = tabbedPane.getSelectedIndex();
		switch (selectedIdx) {
		case 0:
			if(uiChanged){
				int result = UIUtils.showUIChangedMsg();
				if (result == JOptionPane.YES_OPTION)
					saveAll();
			}
			break;
		}
	}
	
	private JPanel getMainPanel() {
		 
		JPanel mainPanel           = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		 //Spliting the top part
         JPanel summary             = new GroupBox("");
		     // With four columns, the six status widgets fill one full row and two cells of a
		     // second row.
		     summary.setLayout(new GridLayout(0, 4));
	         link                       = Utils.createNonEditJTextField(12);
	 	        summary.add(UIHelper.renderWidgitTitle(link, "Link Status"));
	 	     
         speed                      = Utils.createNonEditJTextField(12);
		       summary.add(UIHelper.renderWidgitTitle(speed,Utils.getResourceString("GUI_COMMON_LABEL_LINK_SPEED")));
         
            
         duplex                     = Utils.createNonEditJTextField(12);
               summary.add(UIHelper.renderWidgitTitle(duplex,Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DUPLEX")));
                
         portMode                   = Utils.createNonEditJTextField(12);
               summary.add(UIHelper.renderWidgitTitle(portMode,Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_PORTMODE")));
                
         // updateUIValues selects a choice by value from the interface's auto-cross mode.
         // updateMOValues writes it back only when the interface reports auto-cross capability 1.
         autocrossMode                 = new FPComboBox();
		       autocrossMode.addItem(Utils.getResourceString("GUI_CBFTF100_BTN_MDI"));
		       autocrossMode.addItem(Utils.getResourceString("GUI_CBFTF100_BTN_MDIX"));
		       autocrossMode.addItem(Utils.getResourceString("GUI_CBFTF100_LABEL_AUTOCROSS"));
		       
		       summary.add(UIHelper.renderWidgitTitle(autocrossMode,"AutoCross Mode"));
	    
         connectorType              = Utils.createNonEditJTextField(12);
                summary.add(UIHelper.renderWidgitTitle(connectorType,"Connector Type"));
      
         
      // Spliting the middle part 
         autoNegotiationSettings     = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG_SET"));
         autoNegotiationSettings.setLayout(new BoxLayout(autoNegotiationSettings, BoxLayout.Y_AXIS));
         
         // Auto negotiation panel
         autoOtherPanel = Utils.createFixedHeightJPanel();
         autoOtherPanel.setLayout(new GridLayout(0, 4));
         // Its value drives both reEditAutoPage and assembleMauAutoNegEntry: value 1 takes the
         // advertised-capability path and value 2 takes the forced speed and duplex path.
         _autoNegot    = new FPComboBox();
         _autoNegot.addItem("Enabled");
         _autoNegot.addItem("Disabled");
         autoOtherPanel.add(UIHelper.renderWidgitTitle(_autoNegot, Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG")));
         autoNegotiationSettings.add(autoOtherPanel);
         
         // Capability Advertised Panel
         capaAdevrtisePanelFix = Utils.createFixedHeightJPanel();
         capaAdevrtisePanelFix.setLayout(new FlowLayout(FlowLayout.LEADING));
         
		 final JPanel capAdevrtisePanel = new BorderedPanel("Cap Advertised");
		 capAdevrtisePanel.setLayout(new FlowLayout(FlowLayout.LEADING));
         // Without capability bits this panel stays empty, and _bAdvertisedBits keeps its null
         // slots.
         if (ifmauAutoNegEntry != null && ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits() != null ) {
                _bAdvertisedBits = Utils.createAutoPanelCheckBox(ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits());
                advertisedSelectedIndex = Utils.getAbilityIndex();
                capAdevrtisePanel.add(Utils.createAutoPanelByAbility(_bAdvertisedBits, advertisedSelectedIndex));
         } 
         capaAdevrtisePanelFix.add(capAdevrtisePanel);
         
         //Duplex and Speed panel
         autospeedPanel = new BorderedPanel("Force Speed");
         autospeedPanel.setLayout(new BorderLayout());
         _autospeed                 = new FPComboBox();
         _autospeed.addItem(Utils.getResourceString("GUI_COMMON_LABEL_10MBPS"));
         _autospeed.addItem(Utils.getResourceString("GUI_COMMON_LABEL_100MBPS"));
         autospeedPanel.add(_autospeed);
         
         autodupxPanel = new BorderedPanel("Force Duplex");
         autodupxPanel.setLayout(new BorderLayout());
         _autoduplex                = new FPComboBox();
         _autoduplex.addItem(Utils.getResourceString("GUI_COMMON_LABEL_HDX"));
         _autoduplex.addItem(Utils.getResourceString("GUI_COMMON_LABEL_FDX"));
         autodupxPanel.add(_autoduplex);
         
         // The speed, duplex and capability panels are attached only when the MAU entry reports an
         // admin status; otherwise the section shows only the selector. reEditAutoPage later hides
         // whichever panels do not apply.
         if (ifmauAutoNegEntry != null && ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null) {
        	 autoOtherPanel.add(autospeedPanel);
        	 autoOtherPanel.add(autodupxPanel);
        	 autoOtherPanel.add(Box.createHorizontalStrut(148));
         } 
         if (ifmauAutoNegEntry != null && ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null) {
        	 autoNegotiationSettings.add(capaAdevrtisePanelFix);
         }
         
	      // Auto Nego Edit Panel
	      JPanel btnEditPanel = Utils.createFixedHeightJPanel();
	      btnEditPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
	      
	      autoNegotiationSettings.add(btnEditPanel);
         
         // Add Listeners for choice.
         _autoNegot.addItemListener(new ItemListener() {
        	 public void itemStateChanged(ItemEvent e) {
        		 if (e.getStateChange()==ItemEvent.DESELECTED) {
        			 reEditAutoPage();
        		 }
        	 }
         });

      // Spliting the final part 
         
         JPanel wrapper = Utils.createFixedHeightJPanel();
         wrapper = Utils.createFixedHeightJPanel();
         wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
         wrapper.add(summary);
         mainPanel.add(wrapper);
         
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
	 * With value 1, the admin status and the advertised bits built from the checked boxes go into
	 * the entry, and the speed and duplex fields are refreshed from the interface's current
	 * values. With value 2 and an interface present, the forced duplex and speed are set and
	 * pushed through port.editEtherface before the entry's admin status is set. Without an
	 * interface, only the admin status is set. Any other value writes nothing, but uiChanged is
	 * still cleared.
	 */
	private void assembleMauAutoNegEntry(MifMauAutoNegEntry ifmauAutoNegEntry,MEthInterface ethInterface) {
		if (_autoNegot.getSelectedValue() == 1) {
			if (ifmauAutoNegEntry != null ) {
				ifmauAutoNegEntry.setIfMauAutoNegAdminStatus(_autoNegot.getSelectedValue());
				ifmauAutoNegEntry.setIfMauAutoNegCapAdvertisedBits(Utils.getAdvertisedBits(_bAdvertisedBits,advertisedSelectedIndex));
				if (ethInterface != null) {
					duplex.setText(ethInterface.getInterfaceDuplexAsString());
					speed.setText(ethInterface.getInterfaceSpeedAsString());
				}
            }
		} else if (_autoNegot.getSelectedValue() == 2 && ethInterface != null) {
			ethInterface.setInterfaceDuplex(_autoduplex.getSelectedValue());
			ethInterface.setInterfaceSpeed(_autospeed.getSelectedValue());
			port.editEtherface(ethInterface);
			if (ifmauAutoNegEntry != null ) {
				ifmauAutoNegEntry.setIfMauAutoNegAdminStatus(_autoNegot.getSelectedValue());
            }
			duplex.setText(ethInterface.getInterfaceDuplexAsString());
            speed.setText(ethInterface.getInterfaceSpeedAsString());
		} else if (_autoNegot.getSelectedValue() == 2 && ifmauAutoNegEntry != null) {
			ifmauAutoNegEntry.setIfMauAutoNegAdminStatus(_autoNegot.getSelectedValue());
		}
		uiChanged = false;
	}
	
	/**
	 * Value 1 shows the capability panel and hides forced speed and duplex; value 2 does the
	 * reverse. Any other value leaves visibility as it was. Revalidating both containers makes
	 * their layouts pick up the change.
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
	 * Only tab 0 holds editable state, so any other tab reports no changes.
	 */
	public boolean isChanged(){
		int index = tabbedPane.getSelectedIndex();
		switch (index) {
		case 0:
			return uiChanged;
		default:
			return false;
		}
	}
	
	/**
	 * Calls the inherited save only when tab 0 is selected.
	 */
	public void saveAll(){
		int index = tabbedPane.getSelectedIndex();
		switch (index) {
		case 0:
			save();
			break;
		default:
			break;
		}
	}

	public void updateUIValuesAll(){
		updateUIValues(tabbedPane.getSelectedIndex());
	}
	
	private void updateUIValues(int index){
		switch (index) {
		case 0:
			updateUIValues();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Each widget is filled only when its source object and attribute are non-null, so a missing
	 * value leaves the previous text or selection in place.
	 */
	public void updateUIValues() {
		if (ifInterface != null){
			if (ifInterface.getOperStatus() != null ){
				link.setText(ifInterface.getOperStatusAsString());
			}
			connectorType.setText(ifInterface.getDescr());
		}
		if (ethInterface != null && ethInterface.getPhyOperMode() != null ) {
			portMode.setText(ethInterface.getPhyOperModeAsString());
		}
		
		if (ethInterface != null){
			if (ethInterface.getAutoCrossMode() != null) {
				autocrossMode.setSelectedValue(ethInterface.getAutoCrossMode());
			}
			// When the operational status is 2 while the MAU admin status is 1, speed and duplex
			// show "Negotiating" and the force selectors keep their earlier values. Otherwise both
			// the text fields and the force selectors come from the interface.
			if (ifInterface != null && ifInterface.getOperStatus() != null && ifInterface.getOperStatus() == 2 && ifmauAutoNegEntry != null
					&& ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null && ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() == 1) {
				duplex.setText("Negotiating");
                speed.setText("Negotiating");
			} else {
				if (ethInterface.getInterfaceSpeed() != null) {
					speed.setText(ethInterface.getInterfaceSpeedAsString());
					_autospeed.setSelectedValue(ethInterface.getInterfaceSpeed());
				}
				if (ethInterface.getInterfaceDuplex() != null) {
					duplex.setText(ethInterface.getInterfaceDuplexAsString());
					_autoduplex.setSelectedValue(ethInterface.getInterfaceDuplex());
				}
			}
		}
		if (ifmauAutoNegEntry != null && ifmauAutoNegEntry.getIfMauAutoNegAdminStatus() != null) {
			_autoNegot.setSelectedValue(ifmauAutoNegEntry.getIfMauAutoNegAdminStatus());
			// Called directly because setting the selector to the value it already holds may raise
			// no item event. Without this call, panel visibility could disagree with the loaded
			// status.
			reEditAutoPage();
			if (ifmauAutoNegEntry.getIfMauAutoNegCapAdvertisedBits() != null) {
				// The capability bits are passed along with the advertised bits, so the checkboxes
				// can be matched to the bits they were built from.
				Utils.updateCapaAdvertised(ifmauAutoNegEntry.getIfMauAutoNegCapabilityBits(),ifmauAutoNegEntry.getIfMauAutoNegCapAdvertisedBits(),_bAdvertisedBits);
			}
		}
		// Clears the flag so that values just loaded are not counted as unsaved edits by isChanged
		// or by the prompts.
		uiChanged = false;
	}

	/**
	 * Registers the port through the base class first, then the listeners for the selected tab.
	 */
	public void addMOListeners(){
		super.addMOListener(port);	
		addMOListeners(tabbedPane.getSelectedIndex());
	}
	
	private void addMOListeners(int index){
		switch (index) {
		case 0:
			addMOListener(port);
			addMOListener(ethInterface);
			addMOListener(ifInterface); 
			addMOListener(ifmauAutoNegEntry); 
			break;
		default:
			break;
		} 	
	}
	
	public void removeMOListeners(){
		removeMOListener(port);
		removeMOListeners(tabbedPane.getSelectedIndex());
	}

	public void updateMOValues() {
		// Mo values update
		if (ethInterface != null && ethInterface.getAutoCrossCap() != null && ethInterface.getAutoCrossCap() ==1 ) {
			ethInterface.setAutoCrossMode(autocrossMode.getSelectedValue());
		}
		if (ifmauAutoNegEntry != null) {
			assembleMauAutoNegEntry(ifmauAutoNegEntry,ethInterface);
			port.reEditAuto(ifmauAutoNegEntry);
		}
		uiChanged = false;
	}
	
	private void removeMOListeners(int index){
		switch (index) {
		case 0:
			removeMOListener(port);
			removeMOListener(ethInterface); 
			removeMOListener(ifInterface); 
			removeMOListener(ifmauAutoNegEntry); 
			break;
		default:
			break;
		} 	
		// The base class's removeMOListeners also runs after this tab's listeners are dropped.
		super.removeMOListeners();
	}
	
	/**
	 * Only attribute-change events are handled, and the refresh runs later on the Swing event
	 * thread. With unsaved edits the user decides; declining keeps the edits and leaves uiChanged
	 * set.
	 */
	public void onEvent(MOEvent event) {
		if (event.getId() == MOEvent.EventAttributeChanged) {
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					if(uiChanged){
						int result = UIUtils.showMOChangedMsg();
						if (result == JOptionPane.YES_OPTION)
							updateUIValues();
					}
					else
					{
						updateUIValues();
					}
				}
			});
		}
	}
	
	/**
	 * Both URL getters return an empty string.
	 */
	public String getPMURL(){
		return "";
	}
	
	public String getDSURL(){

		return "";
	}

}
