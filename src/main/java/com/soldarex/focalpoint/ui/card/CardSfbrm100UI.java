/*
 * Builds the Swing detail view for one position, loc_rmt, of an MSfbrm module. It is a tabbed
 * pane: the Main tab edits the module's PSfbrmSystemInfo and MIB-II strings, and the other tabs
 * are delegated sub-panels. The constructor looks up the PSfbrmInfo for loc_rmt, builds the
 * components, registers the editable ones and fills them through updateUIValues; updateMOValues
 * copies edits back to the model. On a tab switch, the code offers to save the tab being left,
 * moves the MO listeners to the target tab and refreshes it, so only the visible tab listens.
 * Attribute-change events are moved onto the Swing thread and reload the selected tab, asking
 * first when it holds unsaved edits.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.converter.sfbrm.MSfbrm;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmInfo;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmSwEntry;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmSystemInfo;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.DetailUI;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.ui.utils.FPTabbedPane;
import com.soldarex.focalpoint.ui.utils.LabeledTextPanel;
import com.soldarex.focalpoint.ui.utils.TabChangeEvent;
import com.soldarex.focalpoint.ui.utils.TabChangeVetoException;
import com.soldarex.focalpoint.ui.utils.TabWillChangeListener;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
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
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Graphical user interface for SFBRM100 devices.
 */
public class CardSfbrm100UI extends SAAbstractUI implements DetailUI {

	/** Log for this class */
	private static final Log log = LogFactory.getLog( CardSfbrm100UI.class );
	
	/**
	 * Labels are resolved once when the class loads. Each one is used both as a field's on-screen
	 * label and as the name passed to the IP validation calls in checkValues.
	 */
	private static final String STATIC_IP = Utils.getResourceString( "GUI_SFBRM100_STATIC_IP" );
    private static final String SUBNET_MASK = Utils.getResourceString( "GUI_CPSMM100_LABEL_SUBNET_MASK" );
    private static final String GATEWAY = Utils.getResourceString( "GUI_CPSMM100_LABEL_GATEWAY" );
    private static final String TRAP_MANG_IP = Utils.getResourceString( "GUI_SFBRM100_TRAP_MANG_IP" );
    private static final String TFTP_IP = Utils.getResourceString( "GUI_SFBRM100_TFTP_IP" );
    private static final String SERVER_ADDR = Utils.getResourceString( "GUI_SFBRM100_SERVER_ADDR" );

    /**
     * Created only when loc_rmt is 1; updateUIValues uses it only inside the same condition.
     */
    private DeviceInfoPanel deviceInfoPanel;
    /**
     * Built during field initialization, so it already exists when getMainPanel adds it to the
     * button row and attaches its reset action.
     */
    private JButton _FactoryReset = new JButton( Utils.getResourceString( "GUI_SFBRM100_SYSTEM_RESET" ) );
    /**
     * The description and the three MIB-II text fields exist only when loc_rmt is 1.
     * updateUIValues and updateMOValues read and write them only inside loc_rmt == 1 branches.
     */
    private JTextField _deviceDescription;
    private JTextField _sysContact;
    private JTextField _sysName;
    private JTextField _sysLocation;
    /**
     * Read-only display fields, refreshed from the model in updateUIValues and never written back.
     */
    private JTextField _fwRevText;
    private JTextField _bootLoaderText;
    private JTextField _upTimeText;
    /**
     * Built only for loc_rmt 2 through 5; updateUIValues fills it under exactly the same
     * condition.
     */
    private JTextField _devSrNumText;
    /**
     * These enable/disable panels are constructed with their two tooltips at field initialization.
     * Their values are copied to and from the matching sysInfo attributes.
     */
    private EnableDisablePanel _manAcc = new EnableDisablePanel( Utils.getResourceString( "GUI_SFBRM100_TOOLTIP_MAN_ACC_ENABLE" ),
		                                                         Utils.getResourceString( "GUI_SFBRM100_TOOLTIP_MAN_ACC_DISABLE" ) );
    private EnableDisablePanel _SNMPEnable = new EnableDisablePanel( Utils.getResourceString( "GUI_SFBRM100_TOOLTIP_SNMP_ENABLE" ),
		                                                             Utils.getResourceString( "GUI_SFBRM100_TOOLTIP_SNMP_DISABLE" ) );
    private JTextField _trapIP;
    /**
     * updateUIValues enables the port combo only when the model's last-gasp PDU value is 2 and
     * disables it for any other value.
     */
    private FPComboBox _lastGaspPortCombo;
    private FPComboBox _lastGaspTypeCombo;
    /**
     * Read-only. It is neither registered as editable nor written back in updateMOValues.
     */
    private JTextField _OamMacAddress;
    private EnableDisablePanel _DHCPEnable = new EnableDisablePanel( Utils.getResourceString( "GUI_SFBRM100_TOOLTIP_DHCP_ENABLE" ),
		                                                             Utils.getResourceString( "GUI_SFBRM100_TOOLTIP_DHCP_DISABLE" ) );
    private JTextField _ipAddress;
    private JTextField _subnetMask;
    private JTextField _gateway;
    private JTextField _MgmtVlanID;
    private JTextField _tftpServerAddr;
    private JTextField _tftpFilename;
    /**
     * Starts an upgrade straight away, outside the Save path.
     */
    private JButton _tftpUpgradeBtn;
    /**
     * Kept as a field so updateUIValues can hide the whole TFTP group when loc_rmt is not 1.
     */
    private JPanel TFTPupgradePan;
    private EnableDisablePanel _autoUpgrade = new EnableDisablePanel( Utils.getResourceString( "GUI_SFBRM100_TOOLTIP_AUTO_UP_ENABLE" ),
		                                                              Utils.getResourceString( "GUI_SFBRM100_TOOLTIP_AUTO_UP_DISABLE" ) );
    private EnableDisablePanel _UsbEnable = new EnableDisablePanel( Utils.getResourceString( "GUI_SFBRM100_TOOLTIP_USB_ENABLE" ),
		                                                            Utils.getResourceString( "GUI_SFBRM100_TOOLTIP_USB_DISABLE" ) );
    private EnableDisablePanel _auth = new EnableDisablePanel( Utils.getResourceString( "GUI_SFBRM100_TOOLTIP_AUTH_ENABLE" ),
		                                                       Utils.getResourceString( "GUI_SFBRM100_TOOLTIP_AUTH_DISABLE" ) );
    private JTextField _serverAddr;
    private JTextField _secret;
    /**
     * Retry and timeout fields are created only when loc_rmt is 1; their reads, writes and
     * validation sit behind the same check.
     */
    private JTextField _retry;
    private JTextField _timeout;
 
    /**
     * Every index switch in this class assumes the tab order Main (0), Advanced (1), MAC (2), VLAN
     * (3), standalone view (4).
     */
    private FPTabbedPane _tabbedPane;     

    /**
     * The data panel is always created. The MAC, VLAN and card-view panels exist only when loc_rmt
     * is 1 and stay null otherwise.
     */
    private CardSfbrm100VLANUI vlanPanel;
    private CardSfbrm100DataUI dataPanel;
    private CardSfbrm100MACUI macPanel;
    private CardSfbrm100CardView cardPanel;
    
    /**
     * A separate dirty flag for the TFTP server and filename fields, alongside the inherited
     * uiChanged. The Main tab counts as changed if either flag is set. It is cleared by
     * updateUIValues, by updateMOValues and by a confirmed TFTP upgrade.
     */
    private boolean tftpUIChanged;
    
    /**
     * These may be null when the module has no entry for loc_rmt. In that case updateUIValues
     * leaves every field unfilled.
     */
    private PSfbrmInfo info;
    private PSfbrmSystemInfo sysInfo;
    private PSfbrmSwEntry swEntry;
    
    /**
     * Per the code's own comments, 1 marks the local unit and 2 to 5 mark remote ones; it also
     * decides which tabs and fields are built.
     */
    private int loc_rmt;
    
    private MSfbrm card;
    
    /** 
     * Creates new <code>CardSfbrm100UI</code>
     */
    public CardSfbrm100UI( MSfbrm module, int loc_rmt ) {
        super( module );
        
        this.card = module;
        this.loc_rmt = loc_rmt;
        // The lookup is done once. This view keeps the same info, sysInfo and swEntry objects for
        // its whole life.
        this.info = module.getInfo( loc_rmt );
        
        if ( info != null ) {
        	this.sysInfo = info.getSystemInfo();
            this.swEntry = info.getSwEntry();        	
        }
        else {
        	// The error is only logged and construction carries on, so the view is still built but
        	// shows no model values.
        	log.error( "PSfbrmInfo is null: loc_rmt=" + loc_rmt );
        }
                
        // The order matters: the fields must exist before they are registered and filled.
        // updateUIValues clears both dirty flags after filling, so the initial load does not leave
        // the panel marked as changed.
        initComponents();
        
        registerEditableComponents();
        
        updateUIValues();
    }
    
    private void initComponents() {
        setLayout( new BorderLayout() );
        
        _tabbedPane = new FPTabbedPane();
        add( _tabbedPane, BorderLayout.CENTER );
        // Main must be added first so that it gets index 0.
        _tabbedPane.addTab( Utils.getResourceString( "GUI_COMMON_TAB_MAIN" ), getMainPanel() );
        
        dataPanel = new CardSfbrm100DataUI( card, loc_rmt );
        _tabbedPane.addTab( Utils.getResourceString( "GUI_CMEFG100_TAB_ADVANCED" ), dataPanel );

        // Only the local unit gets the MAC, VLAN and standalone-view tabs, so a remote view has
        // just indices 0 and 1.
        if ( loc_rmt == 1 ) {
            macPanel = new CardSfbrm100MACUI( card );
            _tabbedPane.addTab( Utils.getResourceString( "GUI_CMEFG100_TAB_MAC" ), macPanel );

            vlanPanel = new CardSfbrm100VLANUI( card );
            _tabbedPane.addTab( Utils.getResourceString( "GUI_SFBRM100_VLAN" ), vlanPanel );

            cardPanel = new CardSfbrm100CardView( card );
            _tabbedPane.addTab( Utils.getResourceString( "GUI_COMMON_LABEL_STANDALONE_VIEW" ), cardPanel );
        }

        // The steps run in this order so that pending edits on the old tab are offered for saving
        // first. Next, the old tab's listeners are removed, read from the still-selected index.
        // Then the target tab is refreshed and its listeners are attached, so events reach only
        // the tab being shown.
        _tabbedPane.addTabWillChangeListener( new TabWillChangeListener() {
            public void tabWillChange( TabChangeEvent e ) throws TabChangeVetoException {
    			checkSwitchTab( e );
    			
                removeMOListeners( _tabbedPane.getSelectedIndex() );
                updateUIValues( e.getTargetIndex() );
                addMOListeners( e.getTargetIndex() );
            }
        } );
        
        // Attaches listeners for whichever tab is selected once construction finishes.
        addMOListeners();
    }
        
    /**
     * Looks at the tab being left, not the target. If that tab has unsaved edits, the user is
     * asked, and only a YES answer saves them. Any other answer lets the switch go ahead, and on
     * the Main tab those edits are overwritten when it is refreshed on a later switch back. Index
     * 4 has no case, so leaving the standalone view never prompts.
     */
    private void checkSwitchTab( TabChangeEvent e ) throws TabChangeVetoException {
        int selectedIdx = _tabbedPane.getSelectedIndex();

        switch ( selectedIdx ) {
        case 0: { // Main
            // Both dirty flags count here, so an edit made only to the TFTP fields still triggers
            // the prompt and the inherited save().
            if ( uiChanged || tftpUIChanged ) {
            	int result = UIUtils.showUIChangedMsg();

            	if ( result == JOptionPane.YES_OPTION ) save();
            }
            break;
        }
        case 1: // Advanced
        	if ( dataPanel.isUiChanged() ) {
                int result = UIUtils.showUIChangedMsg();

                if ( result == JOptionPane.YES_OPTION ) dataPanel.save();
            }            
        	break;

        case 2: // MAC
            if ( macPanel.isUiChanged() ) {
                int result = UIUtils.showUIChangedMsg();

                if ( result == JOptionPane.YES_OPTION ) macPanel.save();
            }
            break;
        case 3: // VLAN
            if ( vlanPanel.isUiChanged() ) {
                int result = UIUtils.showUIChangedMsg();

                if ( result == JOptionPane.YES_OPTION ) vlanPanel.save();
            }
            break;
        }            
    }
	  
    /**
     * Builds the Main tab as a vertical stack. When loc_rmt is 1 it starts with device details,
     * description and MIB-II. Every position then gets the revision and uptime row, the management
     * and RADIUS row, and the button row.
     */
    private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
               
        if ( loc_rmt == 1 ) {
        	// first panel: Device Details
            JPanel panel0 = Utils.createFixedHeightJPanel();        
            panel0.setLayout( new FlowLayout( FlowLayout.LEADING, 5, 0 ) );
            deviceInfoPanel = new DeviceInfoPanel( 4 );
            panel0.add( deviceInfoPanel );
            mainPanel.add( panel0 );

            JPanel description = new JPanel();
        	description.setLayout( new FlowLayout( FlowLayout.LEFT, 5, 0 ) );
        	JPanel d1 = new BorderedPanel( Utils.getResourceString( "GUI_SFBRM100_DEVICE_DESCR" ) );
        	// The description is read-only and is filled from the card's trimmed sysDescr.
        	_deviceDescription = Utils.createNonEditJTextField( 50);
        	d1.add( _deviceDescription );        
            d1.setAlignmentY( Component.TOP_ALIGNMENT );
        	description.add( d1 );
                               
            // Second panel: MIB-II
            JPanel pan0 = new JPanel();
            pan0.setLayout( new FlowLayout( FlowLayout.LEFT, 5, 0 ) );

            JPanel mib2Panel = new BorderedPanel( Utils.getResourceString( "GUI_CPSMM100_GROUP_MIB2_DATA" ) );
            mib2Panel.setAlignmentY( Component.TOP_ALIGNMENT );
            pan0.add( mib2Panel );
            
            // One row of three equal cells holds contact, name and location, all of them editable.
            JPanel sysTextGroup = new JPanel(	 new GridLayout( 1, 3 ) );
            sysTextGroup.setAlignmentX( Component.LEFT_ALIGNMENT );
            mib2Panel.add( sysTextGroup );

            JPanel contactPanel = new BorderedPanel( Utils.getResourceString( "GUI_CPSMM100_LABEL_SYS_CONTACT" ) );
            _sysContact = Utils.createEditableJTextField( 15 );
            _sysContact.setToolTipText( Utils.getResourceString( "GUI_CPSMM100_TOOLTIP_SYS_CONTACT" ) );
            contactPanel.add( _sysContact );
            sysTextGroup.add( contactPanel );

            JPanel namePanel = new BorderedPanel( Utils.getResourceString( "GUI_CPSMM100_LABEL_SYS_NAME" ) );
            _sysName = Utils.createEditableJTextField( 15 );
            _sysName.setToolTipText( Utils.getResourceString( "GUI_CPSMM100_TOOLTIP_SYS_NAME" ) );
            namePanel.add( _sysName );
            sysTextGroup.add( namePanel );
        
            JPanel locPanel = new BorderedPanel( Utils.getResourceString( "GUI_CPSMM100_LABEL_SYS_LOCATION" ) );
            _sysLocation = Utils.createEditableJTextField( 15 );
            _sysLocation.setToolTipText( Utils.getResourceString( "GUI_CPSMM100_TOOLTIP_SYS_LOCATION" ) );
            locPanel.add( _sysLocation );
            sysTextGroup.add( locPanel );

 
            // Added here, after the MIB-II group is fully built, so the stack reads device
            // details, then description, then MIB-II.
            mainPanel.add( description );
            mainPanel.add( pan0 );
        }
        
		// Third panel: Software Revision and uptime
        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout( new FlowLayout( FlowLayout.LEFT, 5, 0 ) );

        JPanel fwRevPanel = new BorderedPanel( Utils.getResourceString( "GUI_COMMON_GROUP_FIRMWARE_REV" ) );
        _fwRevText = Utils.createNonEditJTextField(10);
        _fwRevText.setToolTipText( Utils.getResourceString( "GUI_COMMON_TOOLTIP_FIRMWARE_REV" ) );
        fwRevPanel.add( _fwRevText );
        fwRevPanel.setAlignmentY( Component.TOP_ALIGNMENT );
        pan1.add( fwRevPanel );
        
        JPanel bootLoadRevPanel = new BorderedPanel( Utils.getResourceString( "GUI_COMMON_LABEL_BOOTLOADER" ) );
        _bootLoaderText = Utils.createNonEditJTextField( 10 );
        _bootLoaderText.setToolTipText( Utils.getResourceString( "GUI_COMMON_TOOLTIP_BOOTLOADER_REV" ) );
        bootLoadRevPanel.add( _bootLoaderText );
        bootLoadRevPanel.setAlignmentY( Component.TOP_ALIGNMENT );
        pan1.add( bootLoadRevPanel );

        // Remote positions get a serial-number field between the bootloader and uptime fields; the
        // local unit shows its serial number in deviceInfoPanel instead.
        if ( ((loc_rmt == 2) || (loc_rmt == 3) || (loc_rmt == 4) || (loc_rmt == 5))  ) { // If remote
            JPanel devSrNumPanel = new BorderedPanel( Utils.getResourceString( "GUI_COMMON_GROUP_SR_NUM" ) );
            _devSrNumText = Utils.createNonEditJTextField( 8 );
            _devSrNumText.setToolTipText( Utils.getResourceString( "GUI_COMMON_TOOLTIP_DEVSRNUM" ) );
            devSrNumPanel.add( _devSrNumText );
            pan1.add( devSrNumPanel );
        }

        JPanel upTimePanel = new BorderedPanel( Utils.getResourceString( "GUI_SFBRM100_UPTIME" ) );
        _upTimeText = Utils.createNonEditJTextField( 10 );
        upTimePanel.add( _upTimeText );
        upTimePanel.setAlignmentY( Component.TOP_ALIGNMENT );
        pan1.add( upTimePanel );
        
        // Management, Network Settings and TFTP Upgrade
        JPanel management = new BorderedPanel( Utils.getResourceString( "GUI_SFBRM100_MANAGEMENT" ) );
        management.setAlignmentY( Component.TOP_ALIGNMENT );

        JPanel man2 = new JPanel();
        // The management group is split into three equal columns: access, SNMP and traps; network
        // settings; then TFTP, auto-upgrade and USB.
        man2.setLayout( new GridLayout( 1, 3 ) );
        management.add( man2 );

        JPanel pan21 = new JPanel();
        pan21.setLayout(new BoxLayout(pan21,BoxLayout.Y_AXIS));
        man2.add( pan21 );

	        JPanel ma = new BorderedPanel( Utils.getResourceString( "GUI_SFBRM100_MANAGEMENT_ACC" ) );
	        ma.add( _manAcc );
	        pan21.add( ma );
	        
	        JPanel snmp = new BorderedPanel( Utils.getResourceString( "GUI_SFBRM100_SNMP" ) );
	        snmp.add( _SNMPEnable );
	        pan21.add( snmp );
		        
	        JPanel trapMan = new BorderedPanel( Utils.getResourceString( "GUI_SFBRM100_TRAP_MANG" ) );

	        	JPanel pan211 = new JPanel();
	            pan211.setLayout(new BoxLayout(pan211,BoxLayout.Y_AXIS));
	            trapMan.add( pan211 );

		        	JPanel pantpi = new JPanel();
		        	pantpi.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0 ) );
			    	_trapIP = new JTextField( 12 );
			    	// The trap manager address is plain editable text and is checked as an IP
			    	// address in checkValues.
			    	LabeledTextPanel trapIP = new LabeledTextPanel( 2, TRAP_MANG_IP, _trapIP );
			    	pantpi.add( trapIP );
			    	
			    	pan211.add( pantpi );

			    JPanel lastGaspPortPanel = new BorderedPanel( Utils.getResourceString( "GUI_SFBRM100_TRAP_LAST_GASP" ) );
			    // Two fixed entries, port 1 then port 2. The value shown and saved goes through
			    // the combo's setSelectedValue and getSelectedValue.
			    _lastGaspPortCombo = new FPComboBox();
			    _lastGaspPortCombo.setToolTipText( Utils.getResourceString( "GUI_SFBRM100_LAST_GASP_PORT_TOOLTIP" ) );
			    _lastGaspPortCombo.addItem( Utils.getResourceString( "GUI_COMMON_LABEL_PORT_1" ) );
			    _lastGaspPortCombo.addItem( Utils.getResourceString( "GUI_COMMON_LABEL_PORT_2" ) );
			    _lastGaspPortCombo.setAlignmentX( Component.LEFT_ALIGNMENT );
			    _lastGaspPortCombo.setBackground( Color.white );
			    lastGaspPortPanel.add( _lastGaspPortCombo );
			    pan211.add( lastGaspPortPanel );

			    JPanel lastGaspTypePanel = new BorderedPanel( Utils.getResourceString( "GUI_SFBRM100_TRAP_LAST_GASP_TYPE" ) );
		        _lastGaspTypeCombo = new FPComboBox();
		        // Two fixed entries, SNMP then OAM; the chosen value is saved as the last-gasp
		        // PDU.
		        _lastGaspTypeCombo.addItem( Utils.getResourceString( "GUI_SFBRM100_SNMP" ) );
		        _lastGaspTypeCombo.addItem( Utils.getResourceString( "GUI_COMMON_OAM" ) );
		        _lastGaspTypeCombo.setAlignmentX( Component.LEFT_ALIGNMENT );
		        _lastGaspTypeCombo.setBackground( Color.white );
		        lastGaspTypePanel.add( _lastGaspTypeCombo );
		        pan211.add( lastGaspTypePanel );

		    trapMan.add( pan211 );
	        pan21.add( trapMan );
	        
        JPanel pan22 = new JPanel();
        pan22.setLayout(new BoxLayout(pan22,BoxLayout.Y_AXIS));
        man2.add( pan22 );
	        
	        JPanel ns = new BorderedPanel( Utils.getResourceString( "GUI_SFBRM100_NETWORK_SET" ) );

	        	JPanel pan221 = new JPanel();
	            pan221.setLayout(new BoxLayout(pan221,BoxLayout.Y_AXIS));
	            ns.add( pan221 );

			        JPanel panma = new JPanel();
			        panma.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0 ) );
			    	_OamMacAddress = Utils.createNonEditJTextField( 12 );
			        LabeledTextPanel macAdr = new LabeledTextPanel( 2, Utils.getResourceString( "GUI_CFBRM105_MAC_ADDR" ), _OamMacAddress );
			        panma.add( macAdr );
			        pan221.add( panma );

			        JPanel dhcp = new BorderedPanel( Utils.getResourceString( "GUI_SFBRM100_DHCP" ) );
			        dhcp.add( _DHCPEnable );
			        pan221.add( dhcp );

			        JPanel pansip = new JPanel();
			        pansip.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0 ) );
			    	_ipAddress = new JTextField( 12 );
			    	// The static IP, subnet mask and gateway fields are each validated as IP
			    	// addresses on save, whatever the DHCP setting.
			    	LabeledTextPanel staticIP = new LabeledTextPanel( 2, STATIC_IP, _ipAddress );
			    	pansip.add( staticIP );
			    	pan221.add( pansip );
			    	
			    	JPanel panmask = new JPanel();
			    	panmask.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0 ) );
			    	_subnetMask = new JTextField( 12 );
			    	LabeledTextPanel subnet = new LabeledTextPanel( 2, SUBNET_MASK, _subnetMask );
			    	panmask.add( subnet );
			    	pan221.add( panmask );
			    	
			    	JPanel gatewayPan = new JPanel();
			    	gatewayPan.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0 ) );
			    	_gateway = new JTextField( 12 );
			    	LabeledTextPanel gateway = new LabeledTextPanel( 2, GATEWAY, _gateway );
			    	gatewayPan.add( gateway );
			    	pan221.add( gatewayPan );
			        
			        
	            	// Built next to the network fields but added to pan22 after them, so the
	            	// management VLAN box sits below the network settings.
	            	JPanel manVLANPan = new BorderedPanel( Utils.getResourceString( "GUI_SFBRM100_MAN_IP" ) );
	        		_MgmtVlanID = new JTextField( 12 );
	        		manVLANPan.add( _MgmtVlanID );

	    	pan22.add( ns );
	    	pan22.add( manVLANPan );	        
	        
        JPanel pan23 = new JPanel();
        pan23.setLayout(new BoxLayout(pan23,BoxLayout.Y_AXIS));
        man2.add( pan23 );
        
        TFTPupgradePan = new BorderedPanel( Utils.getResourceString( "GUI_SFBRM100_TFTP_UPGRADE" ) );

        	JPanel pan231 = new JPanel();
            pan231.setLayout(new BoxLayout(pan231,BoxLayout.Y_AXIS));
            TFTPupgradePan.add( pan231 );

		        JPanel tftpServerIPPan = new BorderedPanel( TFTP_IP );
		        _tftpServerAddr = new JTextField( 12 );        
		        _tftpServerAddr.setToolTipText( Utils.getResourceString( "GUI_SFBRM100_TFTP_ADDR_TOOLTIP" ) );
		        tftpServerIPPan.add( _tftpServerAddr );
		        pan231.add( tftpServerIPPan );
		    
		        JPanel tftpFileNamePan = new BorderedPanel( Utils.getResourceString( "GUI_SFBRM100_TFTP_FILENAME" ) );
		        _tftpFilename = new JTextField( 12 );
		        _tftpFilename.setToolTipText( Utils.getResourceString( "GUI_SFBRM100_TFTP_FILENAME_TOOLTIP" ) );
		        tftpFileNamePan.add( _tftpFilename );
		        pan231.add(tftpFileNamePan );

		        JPanel tftpUpgradePan = new JPanel();
		        tftpUpgradePan.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0 ) );
		        _tftpUpgradeBtn = new JButton( Utils.getResourceString( "GUI_SFBRM100_TFTP_UPGRADE" ) );
		        _tftpUpgradeBtn.setToolTipText( Utils.getResourceString( "GUI_SFBRM100_TFTP_UPGRADE_BTN_TOOLTIP" ) );
		        // Validates only the TFTP fields and asks for confirmation. It then writes the
		        // server and filename straight to sysInfo and starts the upgrade, without running
		        // checkValues or saving the other Main-tab edits. Only tftpUIChanged is cleared,
		        // so other pending Main-tab edits stay marked as changed.
		        _tftpUpgradeBtn.addActionListener( new ActionListener() {
		            public void actionPerformed(ActionEvent e) {
		            	// On failure, checkTFTPValues has already moved focus to the bad field, so
		            	// the action simply stops.
		            	if ( !checkTFTPValues() ) return;
		            	
		            	int choice = JOptionPane.showConfirmDialog( SwingUtilities.getWindowAncestor( CardSfbrm100UI.this),
                                Utils.getResourceString( "GUI_WAIT_UPGRADE_GET" ), 
                                Utils.getResourceString( "GUI_SFBRM100_TFTP_UPGRADE"), 
                                JOptionPane.YES_NO_OPTION );
                        if( choice == JOptionPane.YES_OPTION ) {
		            		sysInfo.setTFTPServerAddr( _tftpServerAddr.getText() );
	    	            	sysInfo.setTFTPfilename( _tftpFilename.getText() );
	    	            	sysInfo.tftpUpgStart();
	    	            	tftpUIChanged = false;
                    }
		            }
		        } );
		        
		        tftpUpgradePan.add( _tftpUpgradeBtn );
		        pan231.add( tftpUpgradePan );
        
        pan23.add( TFTPupgradePan );
        
        man2.add( pan23 );

        // Auto-upgrade and USB stay visible for every position, even when the TFTP group above
        // them is hidden.
        JPanel autoUpPan = new BorderedPanel( Utils.getResourceString( "GUI_SFBRM100_AUTO_UPGRADE" ) );
        autoUpPan.add( _autoUpgrade );
        pan23.add( autoUpPan );
        
        JPanel usbPan = new BorderedPanel( Utils.getResourceString( "GUI_CFBRM105_LABEL_USBIF" ) );
        usbPan.add( _UsbEnable );
        pan23.add( usbPan );

        //  Radius Server
        JPanel radiusServerPanel = new BorderedPanel( Utils.getResourceString( "GUI_SFBRM100_RADIUS_SERVER" ) );
        radiusServerPanel.setAlignmentY( Component.TOP_ALIGNMENT );

        JPanel authPanel = new BorderedPanel( Utils.getResourceString( "GUI_SFBRM100_AUTH" ) );
        authPanel.add( _auth );
        
        JPanel rsPanel = new JPanel();
    	rsPanel.setLayout( new GridLayout2( 0, 1 ) );
    	radiusServerPanel.add( rsPanel );
        rsPanel.add( authPanel );
        
        JPanel serverConfigPan = new BorderedPanel( Utils.getResourceString( "GUI_SFBRM100_RADIUS_SERVER_CONFIG" ) );

        	JPanel pan31 = new JPanel();
            // Zero rows and one column means as many rows as there are fields, stacked vertically.
            pan31.setLayout( new GridLayout( 0, 1 ) );
            serverConfigPan.add( pan31 );

		        JPanel serverAddrPan = new BorderedPanel( SERVER_ADDR );
		        _serverAddr = new JTextField( 12 );
		        _serverAddr.setToolTipText( Utils.getResourceString( "GUI_SFBRM100_SERVER_ADDR_TOOLTIP" ) );
		        serverAddrPan.add( _serverAddr );
		        pan31.add( serverAddrPan );
		        
		        // Local-only fields, placed so the local order reads address, retry, secret,
		        // timeout.
		        if ( loc_rmt == 1 ) {
		        	JPanel retryPan = new BorderedPanel( Utils.getResourceString( "GUI_SFBRM100_RETRY" ) );
		        	_retry = new JTextField( 12 );
		        	_retry.setToolTipText( Utils.getResourceString( "GUI_SFBRM100_RETRY_TOOLTIP" ) );
					retryPan.add( _retry );
					pan31.add( retryPan );
		        }
		        
		        JPanel secretPan = new BorderedPanel( Utils.getResourceString( "GUI_SFBRM100_SECRET" ) );
		        _secret = new JTextField( 12 );
		        _secret.setToolTipText( Utils.getResourceString( "GUI_SFBRM100_SECRET_TOOLTIP" ) );
		        secretPan.add( _secret );
		        pan31.add( secretPan );
		        
		        if ( loc_rmt == 1 ) {
		        	JPanel timeoutPan = new BorderedPanel( Utils.getResourceString( "GUI_SFBRM100_TIMEOUT" ) );
		        	_timeout = new JTextField( 12 );
		        	_timeout.setToolTipText( Utils.getResourceString( "GUI_SFBRM100_TIMEOUT_TOOLTIP" ) );
		        	timeoutPan.add( _timeout );
		        	pan31.add( timeoutPan );
		        }

		    rsPanel.add( serverConfigPan );
        
        // The management and RADIUS groups sit side by side in a horizontal box inside this
        // fixed-height row.
        JPanel pan4 = Utils.createFixedHeightJPanel();
        pan4.setLayout( new FlowLayout( FlowLayout.LEADING, 5, 0 ) );
        
        JPanel pan40 = new JPanel();
        pan40.setLayout( new BoxLayout( pan40, BoxLayout.X_AXIS ) );
        pan40.add( management );
        pan40.add( radiusServerPanel );
        pan4.add( pan40 );
        
        // Last panel: buttons
        buttonPanel = Utils.createFixedHeightJPanel(); 
        buttonPanel.setLayout( new FlowLayout( FlowLayout.TRAILING, 10, 5 ) );
        buttonPanel.add( _FactoryReset );
        buttonPanel.add( btnRefresh );
        buttonPanel.add( btnSave );
        buttonPanel.add( btnHelp );        

        _FactoryReset.setToolTipText( Utils.getResourceString( "GUI_CFBRM105_TOOLTIP_FACRESET" ) );
        // After confirmation, the system reset is sent directly to the model. This skips
        // validation and saving, and nothing here refreshes the fields afterwards.
        _FactoryReset.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int choice = JOptionPane.showConfirmDialog( null,
                        Utils.getResourceString( "GUI_CFBRM105_LABEL_RSTSW_DIALOG" ), 
                        Utils.getResourceString( "GUI_SFBRM100_SYSTEM_RESET" ), 
                        JOptionPane.YES_NO_OPTION );
                if( choice == JOptionPane.YES_OPTION ) {
                    sysInfo.systemReset();
                }
            }
        } );
        
        // The shared rows go last, below the local-only panels when those exist.
        mainPanel.add( pan1 );
        mainPanel.add( pan4 );
        mainPanel.add( buttonPanel );
        
		return mainPanel;
	}
	
	@Override
	public void updateUIValuesAll() {
		updateUIValues( _tabbedPane.getSelectedIndex() );    
	}

	/**
	 * Maps a tab index to its refresh call, with Main using the no-argument version. An index with
	 * no matching case does nothing.
	 */
	public void updateUIValues( int index ) {        
        switch ( index ) {
        case 0: // Main
            updateUIValues();
            break;
        case 1:
        	dataPanel.updateUIValues();
        	break;
        case 2:
            macPanel.updateUIValues();
            break;
        case 3:
            vlanPanel.updateUIValues();
            break;
        case 4:    
            cardPanel.updateUIValues();
            break;
        }
    }
    
	@Override
	public void updateUIValues() {
        if ( (card != null) && (info != null) && (sysInfo != null) ) {
            Integer biaIndex = sysInfo.getBIAddress();
            Integer slotIndex = sysInfo.getSlotIndex();
            Integer serialNumber = sysInfo.getSerialNumber();

            // Set the Main fields of BIA Number, Type and Serial Number numbers
            if ( loc_rmt == 1 ) { // If Local
                // Main fields
                deviceInfoPanel.updateDetails( biaIndex.toString(), slotIndex.toString(), serialNumber.toString(), card.getFullModel(), card.getLongModel() );
                _deviceDescription.setText( card.getSysDescr().trim() );
                _sysContact.setText( card.getSysContact() );
                _sysName.setText( card.getSysName() );
                _sysLocation.setText( card.getSysLocation() );
            }
            
            _fwRevText.setText( sysInfo.getFirmwareRevision() );
            _bootLoaderText.setText( sysInfo.getBootLoaderRevision() );
            _upTimeText.setText( card.getSysUpTime() );
            if ( ((loc_rmt == 2) || (loc_rmt == 3) || (loc_rmt == 4) || (loc_rmt == 5))  ) {
                _devSrNumText.setText( sysInfo.getSerialNumber().toString() );
            }
            
            // Management
            _manAcc.setValue( sysInfo.getIPAccess() );
            _SNMPEnable.setValue( sysInfo.getSNMPAccess() );
            _trapIP.setText( sysInfo.getSNMPTrapMgr() );
            _lastGaspPortCombo.setSelectedValue( sysInfo.getLastGaspPort() );
            _lastGaspTypeCombo.setSelectedValue( sysInfo.getLastGaspPdu() );
            // The port choice only applies when the PDU value is 2. For example, a PDU value of 1
            // leaves the port combo shown but disabled.
            if ( sysInfo.getLastGaspPdu() == 2 ) _lastGaspPortCombo.setEnabled( true );
            else _lastGaspPortCombo.setEnabled( false );
                   
            // Network Settings
            _OamMacAddress.setText( sysInfo.getMACAddress().toUpperCase() );
            _DHCPEnable.setValue( sysInfo.getDHCPEnable() );
            _ipAddress.setText( sysInfo.getIPaddress() );
            _subnetMask.setText( sysInfo.getSubnetMask() );
            _gateway.setText( sysInfo.getDefGateway() );
            _MgmtVlanID.setText( sysInfo.getMgmtVlanId().toString() );
            
            // TFTP Upgrade and Auto upgrade
            if ( loc_rmt == 1 ) { // If Local
                // TFTP values are loaded only for the local unit; for other positions the group is
                // hidden just below.
                _tftpServerAddr.setText( sysInfo.getTFTPServerAddr() );
                _tftpFilename.setText( sysInfo.getTFTPfilename() );
            }
               
            _autoUpgrade.setValue( sysInfo.getAutoUpgrade() );
                      
            _UsbEnable.setValue( sysInfo.getSerialAccess() );
            
            //Radius Server
            if ( loc_rmt != 1 ) { // Not Local
            	// Hidden again on every refresh. It is never made visible here, and loc_rmt never
            	// changes for a given view.
            	TFTPupgradePan.setVisible( false );
            }
            _auth.setValue( sysInfo.getRadiusAuth() );
            _serverAddr.setText( sysInfo.getRadiusServerAddr() );
            _secret.setText( sysInfo.getRadiusSecret() );
            
            if ( loc_rmt == 1 ) {
            	_retry.setText( sysInfo.getRadiusRetry().toString() );
                _timeout.setText( sysInfo.getRadiusTimeout().toString() );
            }
            
            // Disable Fields if "Local IP Access" - "Disable"
            if ( sysInfo.getIPAccess() == 2 ) { // Disable Local
            	_SNMPEnable.setEnabledAll( false );
                _trapIP.setEnabled( false );
                _ipAddress.setEnabled( false );
                _gateway.setEnabled( false );
                _subnetMask.setEnabled( false );
                _MgmtVlanID.setEnabled( false );                
                _DHCPEnable.setEnabledAll( false );
            }
            else {
            	_SNMPEnable.setEnabledAll( true );
            	_trapIP.setEnabled( true );
                _ipAddress.setEnabled( true );
                _gateway.setEnabled( true );
                _subnetMask.setEnabled( true );
                _MgmtVlanID.setEnabled( true );                
                _DHCPEnable.setEnabledAll( true );
            }
        }
        // Clearing the flags after the fill means that setting the field text does not count as a
        // user edit.
        uiChanged = false;
        tftpUIChanged = false;
    }
    
    public MSfbrm getCard() {
        return card;
    }
    
    @Override
    protected boolean checkValues() {
        if ( !UIUtils.isValidIPAddress( this, _ipAddress.getText(), STATIC_IP ) ) {
            _ipAddress.requestFocusInWindow();
            return false;
        }
        
        if ( !UIUtils.isValidIPAddress( this, _subnetMask.getText(), SUBNET_MASK ) ) {
            _subnetMask.requestFocusInWindow();
            return false;
        }

        if ( !UIUtils.isValidIPAddress( this, _gateway.getText(), GATEWAY ) ) {
            _gateway.requestFocusInWindow();
            return false;
        }

        if ( !UIUtils.isValidIPAddress( this, _trapIP.getText(), TRAP_MANG_IP ) ) {
            _trapIP.requestFocusInWindow();
            return false;
        }
        
        if ( !UIUtils.isValidIPAddress( this, _serverAddr.getText(), SERVER_ADDR ) ) {
            _serverAddr.requestFocusInWindow();
            return false;
        }
        
        // Only checks that the text parses as an integer; no VLAN range is checked here.
        if ( !isValidInteger( _MgmtVlanID, Utils.getResourceString( "GUI_SFBRM100_MAN_IP" ) ) ) return false;

        // For remote positions, the && skips both checks. For the local unit, the || stops at a
        // failing retry value, so the timeout field is checked only once retry is valid.
        if ( (loc_rmt == 1) && ( !isValidInteger( _retry, Utils.getResourceString( "GUI_SFBRM100_RETRY" ) )
                || !isValidInteger( _timeout, Utils.getResourceString( "GUI_SFBRM100_TIMEOUT" ) ) ) ) return false;
        
        // The TFTP fields are validated on save for the local unit as well, because updateMOValues
        // writes them back too.
        if ( (loc_rmt == 1) && !checkTFTPValues() ) return false;
        
        return true;        
    }
    
    /**
     * Shared by save validation and the upgrade button. It checks the server as an IP address,
     * then limits the filename to 15 characters: a 15-character name passes and a 16-character
     * name shows an error dialog and takes focus.
     */
    private boolean checkTFTPValues() {
    	if ( !UIUtils.isValidIPAddress( this, _tftpServerAddr.getText(), TFTP_IP ) ) {
            _tftpServerAddr.requestFocusInWindow();
            return false;
        }

        if ( _tftpFilename.getText().length() > 15 ) { 
            JOptionPane.showMessageDialog( SwingUtilities.getWindowAncestor( this ), 
                              Utils.getResourceString( "GUI_SFBRM100_TFTP_FILENAME_LENGTH" ),
                              Utils.getResourceString( "GUI_COMMON_LABEL_ERROR" ), 
                              JOptionPane.ERROR_MESSAGE );
            _tftpFilename.requestFocusInWindow();
            return false;
        }
    
        return true;
    }

    /**
     * Wraps UIUtils.checkInteger and moves focus to the field when the check fails, so a caller
     * can just return false.
     */
    private boolean isValidInteger( JTextField field, String name ) {
        if ( UIUtils.checkInteger( this, field.getText(), name ) ) return true;
        field.requestFocusInWindow();
        return false;
    }
    
    @Override
    public void updateMOValues() {
        if ( (card != null) && (info != null) ) {        	
            if ( loc_rmt == 1 ) {
            	card.setSysContact( _sysContact.getText() );
                card.setSysName( _sysName.getText() );
                card.setSysLocation( _sysLocation.getText() );
            }

            // Management
            sysInfo.setIPAccess( _manAcc.getValue() );
            sysInfo.setSNMPAccess( _SNMPEnable.getValue() );
            sysInfo.setSNMPTrapMgr( _trapIP.getText() );
            // The combo values are stored exactly as the combos return them.
            sysInfo.setLastGaspPort( _lastGaspPortCombo.getSelectedValue() );
            sysInfo.setLastGaspPdu( _lastGaspTypeCombo.getSelectedValue() );
            
            // Network Settings
            sysInfo.setDHCPEnable( _DHCPEnable.getValue() );
            sysInfo.setIPaddress( _ipAddress.getText() );
            sysInfo.setSubnetMask( _subnetMask.getText() );
            sysInfo.setDefGateway( _gateway.getText() );
            // checkValues has already confirmed that the VLAN ID parses as an Integer.
            sysInfo.setMgmtVlanId( Integer.valueOf( _MgmtVlanID.getText() ) ); 
            
            // TFTP Upgrade, Auto upgrade and Usb
            if ( loc_rmt == 1 ) {
                sysInfo.setTFTPServerAddr( _tftpServerAddr.getText() );
                sysInfo.setTFTPfilename( _tftpFilename.getText() );
            }
            
            sysInfo.setAutoUpgrade( _autoUpgrade.getValue() );
            // The USB toggle is stored in the model's serial-access attribute.
            sysInfo.setSerialAccess( _UsbEnable.getValue() );
            
            // Radius
            sysInfo.setRadiusAuth( _auth.getValue() );
            sysInfo.setRadiusServerAddr( _serverAddr.getText() );
            sysInfo.setRadiusSecret( _secret.getText() );
            if ( loc_rmt == 1 ) {
            	// Same parse rule for retry and timeout: checkValues has already confirmed both
            	// parse as an Integer.
            	sysInfo.setRadiusRetry( Integer.valueOf( _retry.getText() ) );
            	sysInfo.setRadiusTimeout( Integer.valueOf( _timeout.getText() ) );
            }
        }
        uiChanged = false;
        tftpUIChanged = false;
    }
    
    /**
     * Hands the user-editable Main-tab fields to the inherited registration so that they drive
     * uiChanged. The read-only fields and the MAC address are left out. The two TFTP fields are
     * wired separately so that they drive tftpUIChanged instead.
     */
    private void registerEditableComponents() {
    	registerEditableComponent( _sysContact );
    	registerEditableComponent( _sysName );
    	registerEditableComponent( _sysLocation );
    	
        registerEditableComponent( _manAcc );
        registerEditableComponent( _SNMPEnable );
        registerEditableComponent( _trapIP );
        registerEditableComponent( _lastGaspPortCombo );
        registerEditableComponent( _lastGaspTypeCombo );
        
        registerEditableComponent( _DHCPEnable );
        registerEditableComponent( _ipAddress );
        registerEditableComponent( _subnetMask );
        registerEditableComponent( _gateway );
        registerEditableComponent( _MgmtVlanID );
        
        registerEditableComponent( _autoUpgrade );
        registerEditableComponent( _UsbEnable );
        
        registerEditableComponent( _auth );
        registerEditableComponent( _serverAddr );
        registerEditableComponent( _secret );
        registerEditableComponent( _retry );
        registerEditableComponent( _timeout );
        
        // The string must stay identical to the tftpUIChanged field name, because that name is the
        // only link between these listeners and the flag.
        UIUtils.addChangedListener( _tftpServerAddr, this, "tftpUIChanged" );
    	UIUtils.addChangedListener( _tftpFilename, this, "tftpUIChanged" );
    }
    
    @Override
    public void addMOListeners() {
        addMOListeners( _tabbedPane.getSelectedIndex() );    
    }

    /**
     * The Main tab registers the card, info, sysInfo and swEntry objects through the inherited
     * addMOListener. The other tabs delegate to their sub-panel, skipping any panel that was never
     * created for a remote position.
     */
    public void addMOListeners( int index ) {
        switch ( index ) {
        case 0: // Main
        	addMOListener( card );
        	addMOListener( info );
        	addMOListener( sysInfo );
        	addMOListener( swEntry );
            break;
        case 1: // Advanced
			if ( dataPanel != null ) dataPanel.addMOListeners();
			break;
        case 2: // MAC
            if ( macPanel != null ) macPanel.addMOListeners();
            break;
        case 3:
        	if ( vlanPanel != null ) {
                vlanPanel.addMOListeners();
            }
            break;
        case 4:
            if ( cardPanel != null ) {
                cardPanel.addMOListeners();
            }
            break;
        }
    }
    
    
	@Override
	public void removeMOListeners() {
		// Detaches only the selected tab's listeners, mirroring addMOListeners().
		removeMOListeners( _tabbedPane.getSelectedIndex() );
	}
    
    /**
     * The Main tab detaches through the inherited removeMOListeners, which is paired with the
     * per-object addMOListener calls above. The other tabs delegate with the same null checks as
     * on add.
     */
    public void removeMOListeners( int index ) {
        switch ( index ) {
        case 0: // Main
			super.removeMOListeners();
			break;
        case 1: // Advanced
            if ( dataPanel != null ) dataPanel.removeMOListeners();
            break;
        case 2: // MAC
            if ( macPanel != null ) macPanel.removeMOListeners();
            break;
        case 3:
            if ( vlanPanel != null ) vlanPanel.removeMOListeners();
            break;
        case 4:
            if ( cardPanel != null ) cardPanel.removeMOListeners();
            break;
        }
    }
	 
	@Override
	public boolean isChanged() {
	    int index = _tabbedPane.getSelectedIndex();

	    switch ( index ) {
	    case 0: // Main
	    	return ( uiChanged || tftpUIChanged );
	    case 1: // Advanced
	    	return dataPanel.isUiChanged();
	    case 2: // MAC
	        return macPanel.isUiChanged();
	    case 3: // VLAN
	        return vlanPanel.isUiChanged();
	    case 4: // Card View
	        return false;
	    }            
	    return false;
	}
    
    @Override
    public void onEvent( MOEvent event ) {    	
        if ( event.getId() == MOEvent.EventAttributeChanged ) {
            EventQueue.invokeLater( new Runnable() {
                public void run() {
                	int index = _tabbedPane.getSelectedIndex();
                	
                	switch ( index ) {
                	case 0:
                		if ( uiChanged || tftpUIChanged ) {
                			if ( UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION ) {
                				updateUIValues();
                			}
                		}
                		else updateUIValues();
                		break;
                	case 1:
                		if ( dataPanel.isUiChanged() ) {
                			if ( UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION ) {
                				dataPanel.updateUI();
                			}
                		}
                		else dataPanel.updateUI();
                		break;
                	case 2:
                		if ( macPanel.isUiChanged() ) {
                			if ( UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION ) {
                				macPanel.updateUI();
                			}
                		}
                		else macPanel.updateUI();
                		break;
                	case 3:
                		if ( vlanPanel.isUiChanged() ) {
                			if ( UIUtils.showMOChangedMsg() == JOptionPane.YES_OPTION ) {
                				vlanPanel.updateUI();
                			}
                		}
                		else vlanPanel.updateUI();
                		break;
                	case 4:
                		// The standalone view holds no edits, so it is refreshed without asking.
                		cardPanel.updateUI();
                		break;
                	}
                }
            } );
        }
    }

	@Override
	public void saveAll() {
		save();
	}

}
