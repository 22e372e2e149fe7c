/*
 * Builds the Swing detail view for one managed card as a tabbed pane. The MAIN tab edits system
 * identity, console access, login method, management VLAN, syslog and TFTP firmware settings. The
 * other tabs host separate sub-panels for IP, advanced data, SNTP, HTTPS, SSH, RADIUS, TACACS,
 * ACL, MAC and VLAN, plus SNMP and backup-restore on some cards. Values move between widgets and
 * the card's managed objects through updateUIValues (MO to widgets) and updateMOValues (widgets to
 * MO), except the login method, which is read and written as a direct SNMP scalar. Each per-tab
 * operation (listener registration, refresh, save, change check) is dispatched by finding which
 * sub-panel sits inside the selected tab, and a Swing timer polls the TFTP object after a firmware
 * upgrade is sent.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.ion.IonMCard3221;
import com.tn.ion.focalpoint.mo.ion.IonMCard3231;
import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.mo.publicmo.MSystem;
import com.tn.ion.focalpoint.mo.publicmo.dot1dBridge.MDot1dBase;
import com.tn.ion.focalpoint.mo.publicmo.entityobj.MEntityPhysical;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysCfg;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDevSysTftp;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MDnsServer;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MSnmpTrapManager;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MionSyslogMgmt;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MSysVlanMgmt;
import com.tn.ion.focalpoint.mo.tc.InetAddressType;
import com.tn.ion.focalpoint.mo.tc.TftpOperationStatus;
import com.tn.ion.focalpoint.ui.DetailUI;
import com.tn.ion.focalpoint.ui.ion.card.ip.IonCardIPUI;
import com.tn.ion.focalpoint.ui.ion.card.snmp.IonCardSnmpUI;
import com.tn.ion.focalpoint.ui.ion.card.tacacs.IonCardTacacsUI;
import com.tn.ion.focalpoint.ui.ion.utils.IonMainPanel;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.EnableDisablePanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.utils.IPUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.snmp4j.smi.OctetString;

/**
 * The sub-panels are kept as fields so the tab dispatch methods can test which one is inside the
 * selected tab. The MO fields are fetched once in the constructor and reused by every later
 * refresh and save.
 */
@SuppressWarnings("serial")
public class IonCardC2x2xUI extends IonCardAbstractUI implements DetailUI {
    
    /**
     * Despite its label, this field shows and writes system.getName(), not a separate description
     * object. checkValues rejects text longer than 64 characters: 64 passes, 65 fails.
     */
    private JTextField deviceDescription = Utils.createEditableJTextField(20);
    private JTextField tfdContact = Utils.createEditableJTextField(15);
    /**
     * Bound to devSysCfg's sysName, which is a different value from the system name shown in
     * deviceDescription.
     */
    private JTextField tfdName = Utils.createEditableJTextField(15);
    private JTextField tfdLocation = Utils.createEditableJTextField(15);
    /**
     * Filled from devSysCfg.getUpTime().toString(). It is created non-editable and is never
     * written back in updateMOValues.
     */
    private JTextField tfdUptime =Utils.createNonEditJTextField(15);
    /**
     * Read-only combo with the items Software and Hardware. updateUIValues selects it through
     * setSelectedValue with devSysCfg.getConfigurationMode().
     */
    private FPComboBox _configurationMode;
    private JTextField _numberOfPorts;
    private JTextField _macAddr;
    /**
     * Placed on screen and filled only when console access is non-null and not 3. updateMOValues
     * still writes its value back on every save.
     */
    private EnableDisablePanel _console = new EnableDisablePanel("Enabled","Disabled");
    /**
     * Holds LoginTypeEnum constants. Unlike the other main-tab fields, it is read and written
     * through SnmpExecuter scalars rather than an MO.
     */
    private JComboBox cmbLoginType;

    private JTextField _vlanId;
    private EnableDisablePanel _vlanStatus = new EnableDisablePanel(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"),Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
    /**
     * The three checkboxes map to bits 0x80, 0x40 and 0x20 of the management VLAN member-ports
     * byte, in both updateUIValues and updateMOValues.
     */
    private JCheckBox _memberPort1;
    private JCheckBox _memberPort2;
    private JCheckBox _memberPort3;

    /**
     * Combo index i corresponds to MO level i+1. For example, "Warning" sits at index 4 and is
     * written as level 5.
     */
    private String[] SYS_LOG_LEVEL = {"Emergency","Alert","Critical","Error","Warning","Notice","Info","Debug"};
    /**
     * Combo index i corresponds to MO mode i+1, so "Log remote" is 2 and "off" is 4.
     */
    private String[] SYS_LOG_MODE = {"Log local","Log remote","Log local and remote","off"};
    	
    /**
     * Syslog server field. Its text is classified as IPv4, IPv6 or host name by
     * identifySyslogAddressType before it is written.
     */
    private TnIPField logServerAddrText;
    private JTextField  logServerPortText;
    private FPComboBox _logLevel;
    private FPComboBox _logMode;
    
    /**
     * TFTP server field shared by the upgrade and save-address actions. Both pass its text through
     * identifyInetAddressType.
     */
    private TnIPField ipText;
    private JTextField nameText;
    /**
     * Non-editable. editTftp sets it to "inProgress", and updateUIValues sets it from the TFTP
     * operation status.
     */
    private JTextField statusText;
    
    private JButton upgradeButton;
    private JButton saveServerButton;
    
    public static final String vfirst="V1"; 
    public static final String vsecond="V2c";
    
    private JPanel deviceDescriptionPanel;
    
    private IonMainPanel cardInfoPanel;
    
    protected FPTabbedPane tabbedPane = new FPTabbedPane();
    private JPanel mainPanel;
    private IonCardRadiusUI radiusUI;
    private IonCardSntpUI sntpUI;
    private IonCardHttpsUI httpUI;
    private IonCardIPUI ipUI;
    private IonCardTacacsUI tacacsUI;
    private IonCardSSHUI sshUI;
    private IonCardACLUI aclUI;
    private IonCardC2x2xVlanUI vlanPanel;
    private IonCardC2x2xAdvUI dataPanel;
    private IonCardC2x2xMacUI macPanel;
    private IonCardSnmpUI snmpUI;
    private MEntityPhysical entPhysical;
    private MSystem system;
    private MDevSysCfg devSysCfg;
    private MSysVlanMgmt sysVlanMgmt;
    /**
     * Both constructors set this to 1 before initComponents runs. It is passed to the advanced
     * panel and decides whether the MAC and VLAN tabs are added.
     */
    private int loc_rmt;
    private MionSyslogMgmt sysLogMgmt;
    private MDevSysTftp sysTftp;
    private IonCardProvision provisionUI;
    
    /**
     * Set when the user confirms a firmware upgrade. The timer measures elapsed time from this
     * moment.
     */
    private long currentTime;
    /**
     * Time of the latest timer tick, compared against currentTime for the 3000 ms grace period and
     * the 800000 ms cap.
     */
    private long presentTime;
    
    private MDot1dBase dot1Base;
    
    /**
     * Fires every 500 ms while running and is started or restarted only by editTftp. A tick that
     * comes 3000 ms or less after the confirm returns at once, so the first refresh lands on
     * roughly the seventh tick. The timer itself never updates statusText.
     */
    private Timer timeer = new Timer(500,new ActionListener(){

        public void actionPerformed(ActionEvent e) {
            
        	presentTime = System.currentTimeMillis();
        	// For the first 3000 ms after the upgrade confirm, the status below is neither polled
        	// nor read.
        	if(presentTime - currentTime > 3000){//poll the device only after 3s have passed since the upgrade started
        		sysTftp.refresh();
        	}
        	else{
        		return;
        	}
            // Status 3 shows an error dialog and stops polling.
            if(sysTftp.getOperationStatus().intValue() == 3)
            {
                JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC2x2xUI.this), "The firmware upgrade failed!", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
                timeer.stop(); 
            }
            else if (sysTftp.getOperationStatus().intValue() == 2)
            {
            	// Status 2 stops polling without any dialog.
            	timeer.stop();
            }
            
            // 800000 ms is 800 seconds. After that the timer stops even if the status never
            // reached 2 or 3.
            if(presentTime - currentTime > 800000){
            	timeer.stop();   
            }
        }
        
    });
    
    /**
     * Declared as IonMCardFBRM. The IonMCard3221 constructor stores its argument here, so
     * IonMCard3221 must be a subtype of IonMCardFBRM.
     */
    private IonMCardFBRM card;
    /**
     * Address of the card's grandparent in the topology. It selects the SnmpExecuter used for the
     * login-method scalar.
     */
    private String IP;
    
    /**
     * The MO fields and loc_rmt must be set before initComponents, because getMainPanel reads
     * devSysCfg and the port count while building widgets. updateUIValues then fills the newly
     * built widgets.
     */
    public IonCardC2x2xUI(IonMCardFBRM card){
        
        super(card);
        if(card != null){
            card.addToDiscoveryPool();
        }
        this.card = card;
        loc_rmt=1;
        system = card.getSystem();
        sysLogMgmt = card.getSysLogMgmt();
        devSysCfg = card.getDevSysCfg();
        sysVlanMgmt = card.getSysVlanMgmt();
        entPhysical = card.getEntityPhysical();
        sysTftp = card.getDevSysTftp();
        
        dot1Base = card.getDot1dBase();
        // Two getParent() steps reach the object that supplies the SNMP target address.
        IP = card.getParent().getParent().getIP();
        initComponents();
        
        updateUIValues();
    }   
    
    /**
     * Runs the same steps as the FBRM constructor for a 3221 card. The card is stored in the
     * IonMCardFBRM-typed field.
     */
    public IonCardC2x2xUI(IonMCard3221 card){
        
        super(card);
        if(card != null){
            card.addToDiscoveryPool();
        }
        this.card = card;
        loc_rmt=1;
        system = card.getSystem();
        sysLogMgmt = card.getSysLogMgmt();
        devSysCfg = card.getDevSysCfg();
        sysVlanMgmt = card.getSysVlanMgmt();
        entPhysical = card.getEntityPhysical();
        sysTftp = card.getDevSysTftp();

        dot1Base = card.getDot1dBase();
        IP = card.getParent().getParent().getIP();
        initComponents();

        updateUIValues();
    }    
    /**
     * Builds all tabs, then wires tab switching, registers editable components, attaches MO
     * listeners and calls the inherited refresh.
     */
    private void initComponents(){
        
        setLayout(new BorderLayout());
        add(tabbedPane, BorderLayout.CENTER);
        
        mainPanel = getMainPanel();
        sntpUI = new IonCardSntpUI(card);
        httpUI= new IonCardHttpsUI(card);
        sshUI= new IonCardSSHUI(card);
        radiusUI = new IonCardRadiusUI(card);
        aclUI = new IonCardACLUI(card);
        // The model name picks the advanced panel, with "3231" tested before "3221". Each cast
        // succeeds only if the card object really is that subclass; otherwise it throws
        // ClassCastException.
        if (card.getEntityPhysical().getModelName().contains("3231")) {
            dataPanel = new IonCard3231AdvUI((IonMCard3231)card,loc_rmt);
        } else if (card.getEntityPhysical().getModelName().contains("3221")){
            dataPanel = new IonCard3221AdvUI((IonMCard3221)card,loc_rmt);
        } else {
            dataPanel = new IonCardC2x2xAdvUI(card,loc_rmt);
        }
        macPanel = new IonCardC2x2xMacUI(card);
        vlanPanel = new IonCardC2x2xVlanUI(card);
        // The IP, SNMP and TACACS panels take the topology MOCard for this card instead of the
        // card object itself.
        MOCard cardmo = (MOCard) ((TopologyManager.getInstance().getMO(card)));
        snmpUI = new IonCardSnmpUI(cardmo);
        provisionUI = new IonCardProvision(card);
        ipUI = new IonCardIPUI(cardmo);
        tacacsUI= new IonCardTacacsUI(cardmo);
        // Tabs are added in this order, so MAIN is index 0 and ACL is index 8. The MAC and VLAN
        // tabs follow, then SNMP and BACKUP-RESTORE when they are added.
        tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
        tabbedPane.addTabWithScrollPane("IP", ipUI);
        tabbedPane.addTabWithScrollPane("ADVANCED", dataPanel);
        tabbedPane.addTabWithScrollPane("SNTP", sntpUI);
        tabbedPane.addTabWithScrollPane("HTTPS", httpUI);
        tabbedPane.addTabWithScrollPane("SSH", sshUI);
        tabbedPane.addTabWithScrollPane("RADIUS", radiusUI);
        tabbedPane.addTabWithScrollPane("TACACS", tacacsUI);
        tabbedPane.addTabWithScrollPane("ACL", aclUI);
        // loc_rmt is always 1 here. The MAC and VLAN panels built here replace the instances
        // assigned above, and only these new instances are placed in tabs.
        if(loc_rmt==1){
            macPanel = new IonCardC2x2xMacUI(card);
            tabbedPane.addTabWithScrollPane(Utils.getResourceString("GUI_CMEFG100_TAB_MAC"),macPanel);

            vlanPanel = new IonCardC2x2xVlanUI(card);
            tabbedPane.addTabWithScrollPane(Utils.getResourceString("GUI_SFBRM100_VLAN"),vlanPanel);
        }
        
       // The order matters. The leaving tab may be saved first, then its listeners are removed,
       // and only then is the target tab reloaded and given listeners, so the outgoing panel's
       // listeners are not left attached.
       tabbedPane.addTabWillChangeListener(new TabWillChangeListener(){

            public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException {
                
                checkSwitchTab(e);
                removeMOListeners(tabbedPane.getSelectedIndex());
                updateUIValues(e.getTargetIndex());
                addMOListeners(e.getTargetIndex());
            }
            
        });
       // The SNMP and backup-restore tabs appear only when the card's SNMP index equals its SNMP
       // parent's index. None of the dispatch methods match the backup-restore panel.
       if(card.getSnmpParent().getSnmpIndex().equals(card.getSnmpIndex())){
           tabbedPane.addTabWithScrollPane("SNMP", snmpUI);
           tabbedPane.addTabWithScrollPane("BACKUP-RESTORE", provisionUI);
       }
              
        // Must run after getMainPanel, because the VLAN field and member-port checkboxes it
        // registers are created there and are null before.
        registerEditableComponents();
        addMOListeners();
        refresh();
    }
    
    /**
     * Validation runs in a fixed order and the first failure stops it: description length, syslog
     * address, VLAN ID, then syslog port. The port is parsed before the VLAN check, but its error
     * appears only after it.
     */
    protected boolean checkValues(){
        if (deviceDescription.getText().length() > 64) {
            JOptionPane.showMessageDialog(SwingUtilities
                    .getWindowAncestor(IonCardC2x2xUI.this),
                    " Its value must be a character string less than "
                            + 64 + " bytes", Utils
                            .getResourceString("GUI_COMMON_LABEL_ERROR"),
                    JOptionPane.ERROR_MESSAGE);
            return false;
        }   	
		
    	// The address is trimmed before validation. Text that IPUtil rejects stops the check and
    	// moves focus to the field.
    	if(!IPUtil.isValidAddress(logServerAddrText.getText().trim()))
        {
            UIUtils.showInvalidValueDialog(this, "System Log Server Address");
            logServerAddrText.requestFocusInWindow();
            return false;
        }

    	// An unparsable port becomes -1 so a single negative test below covers both bad text and
    	// negative numbers.
    	int logServerPort = 0;
    	try{
    		logServerPort = Integer.parseInt(logServerPortText.getText());
    	}catch(Exception exp){
    		logServerPort = -1;
    	}
    	// The VLAN ID must parse as an int only when the card has a VLAN MO. No range is enforced
    	// here.
    	if(sysVlanMgmt != null){
    		try{
    			Integer.parseInt(_vlanId.getText());
    		}catch(Exception exp){
    			UIUtils.showInvalidValueDialog(this, "VLAN ID");
    			_vlanId.requestFocusInWindow();
    			return false;
    		}
    	}
    	// Port 0 and any positive int pass this check, for example 70000.
    	if(logServerPort < 0){
            JOptionPane.showMessageDialog(SwingUtilities
                    .getWindowAncestor(IonCardC2x2xUI.this),Utils.getResourceString("GUI_COMMON_LABEL_THE_VALUE_OF") +" System Log Server Port " + 
                    Utils.getResourceString("GUI_COMMON_LABEL_IS_INVALID"), Utils
                    .getResourceString("GUI_COMMON_LABEL_ERROR"),
    		JOptionPane.ERROR_MESSAGE);
    		return false;
    	}
    	
        return true;
    }
    
    /**
     * Looks only at the tab being left. If that panel reports unsaved changes, the user is asked,
     * and YES saves it. Any other answer drops nothing and the switch goes ahead, because this
     * method never throws the veto. The IP, TACACS, SNMP and backup-restore tabs never prompt.
     */
    private void checkSwitchTab(TabChangeEvent e) throws TabChangeVetoException
    {
        int selectedIdx =tabbedPane.getSelectedIndex();
        // isAncestorOf is true only for components strictly inside the tab's container. Every
        // dispatch chain in this class relies on that test.
        Container container=(Container)tabbedPane.getComponentAt(selectedIdx);
        if(container.isAncestorOf(mainPanel))
        {
            // The MAIN tab uses the inherited uiChanged flag and the inherited save().
            if(uiChanged)
            {
                int result=UIUtils.showUIChangedMsg();
                if(result==JOptionPane.YES_OPTION)
                {
                    save();
                }
            }
        }
        else if(container.isAncestorOf(ipUI))
        {
            // the IP tab keeps no pending changes
        }
        else if(container.isAncestorOf(sntpUI))
        {
            if(sntpUI.isUiChanged())
            {
                int result=UIUtils.showUIChangedMsg();
                if(result==JOptionPane.YES_OPTION)
                {
                    sntpUI.save();
                }
            }
        }
        else if(container.isAncestorOf(dataPanel))
        {
            if(dataPanel.isUiChanged())
            {
                int result=UIUtils.showUIChangedMsg();
                if(result==JOptionPane.YES_OPTION)
                {
                    dataPanel.save();
                }
            }
        }
        else if(container.isAncestorOf(httpUI))
        {
            if(httpUI.isUiChanged())
            {
                int result=UIUtils.showUIChangedMsg();
                if(result==JOptionPane.YES_OPTION)
                {
                    httpUI.save();
                }
            }
        }
        else if(container.isAncestorOf(macPanel))
        {
            if(macPanel.isUiChanged())
            {
                int result=UIUtils.showUIChangedMsg();
                if(result==JOptionPane.YES_OPTION)
                {
                    macPanel.save();
                }
            }
        }
        else if(container.isAncestorOf(tacacsUI))
        {
            // the TACACS tab keeps no pending changes
        }
        else if(container.isAncestorOf(radiusUI))
        {
            if(radiusUI.isUiChanged())
            {
                int result=UIUtils.showUIChangedMsg();
                if(result==JOptionPane.YES_OPTION)
                {
                    radiusUI.save();
                }
            }
        }
        else if(container.isAncestorOf(aclUI))
        {
            if(aclUI.isUiChanged())
            {
                int result=UIUtils.showUIChangedMsg();
                if(result==JOptionPane.YES_OPTION)
                {
                    aclUI.save();;
                }
            }
        }
        else if(container.isAncestorOf(sshUI))
        {
            if(sshUI.isUiChanged())
            {
                int result=UIUtils.showUIChangedMsg();
                if(result==JOptionPane.YES_OPTION)
                {
                    sshUI.save();
                }
            }
        }
        else if(container.isAncestorOf(vlanPanel))
        {
            if(vlanPanel.isUiChanged())
            {
                int result=UIUtils.showUIChangedMsg();
                if(result==JOptionPane.YES_OPTION)
                {
                    vlanPanel.save();
                }
            }
        }
        
    }
    
    /**
     * Only these main-tab components are passed in. The console panel, login combo, syslog fields
     * and TFTP fields are not registered here.
     */
    private void registerEditableComponents(){
        
        registerEditableComponent(cardInfoPanel);
        registerEditableComponent(tfdContact);
        registerEditableComponent(tfdName);
        registerEditableComponent(tfdLocation);
        registerEditableComponent(tfdUptime);
        registerEditableComponent(_memberPort1);
        registerEditableComponent(_memberPort2);
        registerEditableComponent(_memberPort3);
        registerEditableComponent(deviceDescription);
        
        registerEditableComponent(_vlanId);
        registerEditableComponent(_vlanStatus);
    }
       
    /**
     * Builds the MAIN tab from top to bottom: card info, the system configuration group with reset
     * buttons, device description, login type, management VLAN, syslog, TFTP, the inherited
     * notPriMgmtModPanel, and the refresh/save/help button row.
     */
    private JPanel getMainPanel()
    {   
        // This local variable shadows the field. The field gets this panel only when
        // initComponents assigns the return value.
        final JPanel mainPanel=new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS)); 
        JPanel panel0 = Utils.createFixedHeightJPanel();
        panel0.setLayout(new FlowLayout(FlowLayout.LEADING));
        cardInfoPanel = new IonMainPanel();
        panel0.add(cardInfoPanel);
        mainPanel.add(panel0);
        
        JPanel pane20 = Utils.createFixedHeightJPanel();  
        pane20.setLayout(new FlowLayout(FlowLayout.LEADING));
                      
        JPanel borderedPanel = null;
        
        final JPanel panelPrimarySettings = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_GROUP_SYS_CONF"));
        panelPrimarySettings.setLayout(new BoxLayout(panelPrimarySettings, BoxLayout.Y_AXIS));
        
        JPanel upPanel = Utils.createFixedHeightJPanel();
        upPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
               
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_CONTACT"));
        borderedPanel.add(tfdContact);
        upPanel.add(borderedPanel);
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_NAME"));
        borderedPanel.add(tfdName);
        upPanel.add(borderedPanel);
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYS_LOCATION"));
        borderedPanel.add(tfdLocation);
        upPanel.add(borderedPanel);
        
        borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSMM100_LABEL_SYSUP_TIME"));
        borderedPanel.add(tfdUptime);
        upPanel.add(borderedPanel);
        panelPrimarySettings.add(upPanel);
        
        JPanel downPanel = Utils.createFixedHeightJPanel();
        downPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        borderedPanel = new BorderedPanel("Configuration Mode");
        _configurationMode = new FPComboBox();
        _configurationMode.addItem("Software");
        _configurationMode.addItem("Hardware");
        _configurationMode.setEditable(false);
        _configurationMode.setBackground(Color.white);
        _configurationMode.setEnabled(false);
        borderedPanel.add(_configurationMode);
        downPanel.add(borderedPanel);
        
        // Uses the same condition as updateUIValues, so the console panel exists on screen exactly
        // when its value is loaded.
        if (devSysCfg.getConsoleAccess() != null && devSysCfg.getConsoleAccess().intValue() != 3) {
            borderedPanel = new BorderedPanel("Console Access");
            borderedPanel.add(_console);
            downPanel.add(borderedPanel);
        }
        
        borderedPanel = new BorderedPanel("Number Of Ports");
        _numberOfPorts = Utils.createNonEditJTextField(10);
        borderedPanel.add(_numberOfPorts);
        downPanel.add(borderedPanel);
        
        borderedPanel = new BorderedPanel("MAC Address");
        _macAddr = Utils.createNonEditJTextField(10);
        borderedPanel.add(_macAddr);
        downPanel.add(borderedPanel);
        
        // upPanel was already added above. Container.add first removes a component from its
        // current parent, so it still appears once, followed by downPanel.
        panelPrimarySettings.add(upPanel);
        panelPrimarySettings.add(downPanel);
        
        JPanel configButttonPanel = Utils.createFixedHeightJPanel();
        configButttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        JButton uptimeReset = new JButton("Uptime Reset");
        JButton coldReset = new JButton("System Reboot");
        JButton countersReset = new JButton("All Counters Reset");
        
        JButton resetToFactoryConfig = new JButton("Reset To Factory Config");
        
        configButttonPanel.add(uptimeReset);
        configButttonPanel.add(coldReset);
        configButttonPanel.add(countersReset);
        configButttonPanel.add(resetToFactoryConfig);
        
        final JPanel borderedPane = new BorderedPanel("Device Description");
        borderedPane.add(deviceDescription);
        deviceDescriptionPanel = new BorderedPanel("");
        deviceDescriptionPanel.add(borderedPane);
        
        // Each reset button acts only on a YES answer and calls the card directly, without waiting
        // for or checking a result.
        coldReset.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                int ret = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardC2x2xUI.this), "System cold reboot, are you sure to proceed?", "Cold Reboot",
                        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (ret == JOptionPane.YES_OPTION) {
                  card.coldStart();
                }
            }
        });
        
        countersReset.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                int ret = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardC2x2xUI.this), "Counters reset,are you sure to proceed?", "Counters Reset",
                        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (ret == JOptionPane.YES_OPTION) {
                    card.resetCounters();
                }
            }
        });
        
        uptimeReset.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                int ret = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardC2x2xUI.this), "Uptime reset, are you sure to proceed?", "Uptime Reset",
                        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (ret == JOptionPane.YES_OPTION) {
                    card.resetSystemUptime();
                }
            }
        });
        
        // The confirm text warns of a full wipe and reboot. The card call is made only on YES.
        resetToFactoryConfig.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                int ret = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardC2x2xUI.this),
                "A factory reset will wipe out all current configuration and load the factory defaults \n"
                + "along with a system reboot, are you sure to proceed?", "Reset To Factory",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (ret == JOptionPane.YES_OPTION) {
                  card.systemResetToFactory();
                }
            }
        });
        
        panelPrimarySettings.add(configButttonPanel);
        pane20.add(panelPrimarySettings);

        mainPanel.add(pane20);
        // The description panel gets its own wrapper row so that it lines up on the left, like the
        // rows above.
        JPanel wrapper = Utils.createFixedHeightJPanel();
        wrapper.setLayout(new FlowLayout(FlowLayout.LEFT));
        wrapper.add(deviceDescriptionPanel);
        mainPanel.add(wrapper);
        
        mainPanel.add(getLoginTypePanel());
        
        JPanel configPanel=Utils.createFixedHeightJPanel();
        configPanel.setLayout(new FlowLayout(FlowLayout.LEADING)); 
        
        final JPanel manageVlanPanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_CARD_MANAGEMENT_VLAN"));
        manageVlanPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        JPanel idPanel = new BorderedPanel("VLAN ID");
        _vlanId = new JTextField(10);
        idPanel.add(_vlanId);
        manageVlanPanel.add(idPanel);
        
        JPanel statusPanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_CARD_STATUS"));
        statusPanel.add(_vlanStatus); 
        manageVlanPanel.add(statusPanel);
        
        JPanel memberPortsPanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_CARD_MEMBER_PORTS"));
        memberPortsPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        _memberPort1 = new JCheckBox("Port1");
        _memberPort2 = new JCheckBox("Port2");
        _memberPort3 = new JCheckBox("Port3");
        memberPortsPanel.add(_memberPort1);
        memberPortsPanel.add(_memberPort2);
        // The Port3 checkbox is shown only when the card reports 3 ports. It is still cleared,
        // decoded and encoded on every load and save.
        if(card.getPortCount().intValue() == 3 ){
            memberPortsPanel.add(_memberPort3);
        }
        
        manageVlanPanel.add(memberPortsPanel);
        configPanel.add(manageVlanPanel);
        
        JPanel syslogPanel = getSysLogPanel();
        
        
        //tftp
        JPanel tftpPanel = Utils.createFixedHeightJPanel();
        // TFTP section: the server address, firmware file name and read-only status, with buttons
        // to save the address or start an upgrade.
        tftpPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        final JPanel tftpBorder = new BorderedPanel("TFTP Settings");
        tftpBorder.setLayout(new BoxLayout(tftpBorder, BoxLayout.Y_AXIS));
        
        JPanel textPanel=Utils.createFixedHeightJPanel();
        textPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        borderedPanel = new BorderedPanel ("TFTP Server IP Address");
        ipText= new TnIPField();
        borderedPanel.add(ipText);
        textPanel.add(borderedPanel);
        
        borderedPanel = new BorderedPanel("Firmware File Name");        
        nameText=new JTextField(10);
        borderedPanel.add(nameText);
        textPanel.add(borderedPanel);
        
        borderedPanel = new BorderedPanel("Status");        
        statusText=new JTextField(10);
        borderedPanel.add(statusText);
        statusText.setEditable(false);
        statusText.setBackground(Color.white);
        textPanel.add(borderedPanel);
        
        tftpBorder.add(textPanel);
            
        JPanel buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        tftpBorder.add(buttonPanel);
        
        saveServerButton =new JButton("Save Server Address");
        upgradeButton =new JButton("Upgrade Firmware");
        
        buttonPanel.add(saveServerButton);
        buttonPanel.add(upgradeButton);
        
        tftpPanel.add(tftpBorder);
        
        // Only empty fields are rejected before the confirm dialog, and full address validation
        // happens inside editTftp. currentTime is taken before editTftp, so the 3000 ms grace
        // period counts from the confirm.
        upgradeButton.addActionListener(new ActionListener(){
        
            public void actionPerformed(ActionEvent e) 
            {
                if(ipText.getText().trim().length()<=0)
                {
                    JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC2x2xUI.this), "Please Input TFTP Server Address!", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
                    return;
                }
                if(nameText.getText().trim().length()<=0)
                {
                    JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC2x2xUI.this), "Please Input Firmware File Name!", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
                    return;
                }
                int ret = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(IonCardC2x2xUI.this), 
                        "The specified firmware on the TFTP server will be upgraded to the current module,\n"    
                        + "And the system will be rebooted,are you sure to proceed?", "Upgrade Firmware",
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (ret == JOptionPane.YES_OPTION) 
                {   
                	currentTime = System.currentTimeMillis();
                    editTftp(sysTftp);
                }
            }      
        });
        
        // Writes the server address and file name without a confirm dialog, and without the
        // command and operation-type values that editTftp adds.
        saveServerButton.addActionListener(new ActionListener(){
        
            public void actionPerformed(ActionEvent e) 
            {
                if(ipText.getText().trim().length()<=0)
                {
                    JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC2x2xUI.this), "Please Input TFTP Server Address!", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
                    return;
                }
                saveTftpCfg(sysTftp);     //save server address and file name
            }      
        });

        mainPanel.add(configPanel);  
        mainPanel.add(syslogPanel);
        mainPanel.add(tftpPanel);
        // notPriMgmtModPanel, btnRefresh, btnSave and btnHelp are not declared in this class; they
        // come from the superclass.
        mainPanel.add(notPriMgmtModPanel);
        
        borderedPanel = Utils.createFixedHeightJPanel();
        borderedPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        borderedPanel.add(btnRefresh);
        borderedPanel.add(btnSave);
        borderedPanel.add(btnHelp);
        mainPanel.add(borderedPanel);
        
        return mainPanel;
        
    }
    
    /**
     * Items are added in value order 0 to 4, so the combo index equals the enum value. Loading
     * still selects by enum object rather than by index.
     */
    private JPanel getLoginTypePanel() 
    {
        JPanel loginTypePanel = new BorderedPanel("");
        loginTypePanel.setLayout(new FlowLayout(FlowLayout.LEADING));

        JPanel panel = new BorderedPanel("Login Type");

        cmbLoginType = new JComboBox();
        cmbLoginType.addItem(LoginTypeEnum.LOCAL_LOGIN);
        cmbLoginType.addItem(LoginTypeEnum.RADIUS_LOCAL);
        cmbLoginType.addItem(LoginTypeEnum.TACACS_PLUS_LOCAL);
        cmbLoginType.addItem(LoginTypeEnum.RADIUS_TACACS_PLUS_LOCAL);
        cmbLoginType.addItem(LoginTypeEnum.TACACS_PLUS_RADIUS_LOCAL);

        // The combo's width is set to match the location field so the rows line up, while its own
        // height is kept.
        cmbLoginType.setPreferredSize(new Dimension(tfdLocation
                .getPreferredSize().width,
                cmbLoginType.getPreferredSize().height));

        panel.add(cmbLoginType);
        loginTypePanel.add(panel);

        JPanel configPanel = Utils.createFixedHeightJPanel();
        configPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        configPanel.add(loginTypePanel);
        return configPanel;
    }
    
    /**
     * Lays out the four syslog inputs in one row of four cells: address, port, level and mode.
     */
    private JPanel getSysLogPanel(){
    	JPanel syslogPanel = Utils.createFixedHeightJPanel();
        syslogPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        final JPanel syslogBorder = new BorderedPanel("System Log Configuration");
        syslogBorder.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        JPanel inputPanel = Utils.createFixedHeightJPanel();
        inputPanel.setLayout(new GridLayout2(1,4));
        syslogBorder.add(inputPanel);
        
        JPanel logServerAddrPanel = Utils.createFixedHeightJPanel();
        logServerAddrPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel logServerAddr = new BorderedPanel ("Server Address");
        logServerAddrText= new TnIPField();
        logServerAddr.add(logServerAddrText);
        logServerAddrPanel.add(logServerAddr);
        inputPanel.add(logServerAddrPanel);
        
        JPanel logServerPortPanel = Utils.createFixedHeightJPanel();
        logServerPortPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel logServerPort = new BorderedPanel ("Server Port");
        logServerPortText= new JTextField(10);
        logServerPort.add(logServerPortText);
        logServerPortPanel.add(logServerPort);
        inputPanel.add(logServerPortPanel);
        
        JPanel logLevelPanel = Utils.createFixedHeightJPanel();
        logLevelPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel logLevel = new BorderedPanel ("Level");
        _logLevel = new FPComboBox(SYS_LOG_LEVEL);
        logLevel.add(_logLevel);
        logLevelPanel.add(logLevel);
        inputPanel.add(logLevelPanel);
        
        JPanel logModePanel = Utils.createFixedHeightJPanel();
        logModePanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel logMode = new BorderedPanel ("Mode");
        _logMode = new FPComboBox(SYS_LOG_MODE);
        logMode.add(_logMode);
        logModePanel.add(logMode);
        inputPanel.add(logModePanel);
        
        syslogPanel.add(syslogBorder);
        
        return syslogPanel;
    }    
    
    /**
     * Sets command 2 and operation type 1 on the MO before checking the address. If the address is
     * invalid, the method returns without sending, without starting the timer and without clearing
     * uiChanged.
     */
    private void editTftp(MDevSysTftp tftp) 
    {
        if(tftp != null){
            tftp.snmpReset();
            tftp.setCommand(2);
            tftp.setOperationType(1);
            
            if(!IPUtil.isValidAddress(ipText.getText().trim()))
            {
                UIUtils.showInvalidValueDialog(this, "TFTP Server Address");
                ipText.requestFocusInWindow();
                return;
            }          
            identifyInetAddressType(tftp);  
            tftp.setRemoteFilename(nameText.getText());
            // Only after a send does the status change to "inProgress" and the timer start
            // polling.
            tftp.sendSnmpSetManually();
            statusText.setText("inProgress");
            // If a previous upgrade left the timer running, restart resets its delay instead of
            // starting a second schedule.
            if(timeer.isRunning()){
                timeer.restart();
            }
            else{
                timeer.start();
            }
        }
        // Cleared even when the TFTP MO is null and nothing was sent.
        uiChanged = false;
    }
    
    /**
     * Like editTftp, but sends only the address and file name and does not touch the timer or
     * uiChanged.
     */
    private void saveTftpCfg(MDevSysTftp tftp)
    {
        if(tftp != null){
            tftp.snmpReset();
            
            if(!IPUtil.isValidAddress(ipText.getText().trim()))
            {
                UIUtils.showInvalidValueDialog(this, "TFTP Server Address");
                ipText.requestFocusInWindow();
                return;
            }
    
            identifyInetAddressType(tftp);  
            tftp.setRemoteFilename(nameText.getText());   
            tftp.sendSnmpSetManually();
        }
    }
    
    private void identifyInetAddressType(MDevSysTftp sysTftp) {
        
        //get the input ip
        String server = ipText.getText();
        // Only the IPv4 branch uses these bytes. The other branches work from the text.
        byte[] address = ipText.getIPBytes();
        if(IPUtil.isValidIPv4Text(server)){
            // input is IPv4 type
            sysTftp.setRemoteIPAddrType(InetAddressType.IPv4.getValue());
            sysTftp.setRemoteIPAddr(new OctetString(address).toHexString());
        }
        else if(IPUtil.isValidIPv6Text(server)){
            // input is IPv6 type
            sysTftp.setRemoteIPAddrType(InetAddressType.IPv6.getValue());
            try {
                sysTftp.setRemoteIPAddr(new OctetString(IPUtil.parseIPv6TextToBytes(server)).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else{
            //input is dns type
        	sysTftp.setRemoteIPAddrType(InetAddressType.DNS.getValue());
            // Any text that is not valid IPv4 or IPv6 is typed as DNS and sent as the raw host
            // name.
            sysTftp.setRemoteIPAddr(new OctetString(server).toString());
        }
        
    }
    
    /**
     * Uses the same classification as identifyInetAddressType, writing to the syslog MO.
     * updateMOValues calls it on each save.
     */
    private void identifySyslogAddressType(MionSyslogMgmt syslog) {
        
        //get the input ip
        String server = logServerAddrText.getText();
        byte[] address = logServerAddrText.getIPBytes();
        if(IPUtil.isValidIPv4Text(server)){
            // input is IPv4 type
        	syslog.setServerAddrType(InetAddressType.IPv4.getValue());
        	syslog.setServerAddr(new OctetString(address).toHexString());
        }
        else if(IPUtil.isValidIPv6Text(server)){
            // input is IPv6 type
        	syslog.setServerAddrType(InetAddressType.IPv6.getValue());
            try {
            	syslog.setServerAddr(new OctetString(IPUtil.parseIPv6TextToBytes(server)).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else{
            //input is dns type
        	syslog.setServerAddrType(InetAddressType.DNS.getValue());
        	syslog.setServerAddr(new OctetString(server).toString());
        }
        
    }
    
    /**
     * The first substring match in the listed order wins. S3220 and S2220 open the C3220 and C2220
     * pages, S3230 has its own page, and a name that matches none opens nothing.
     */
    protected void startHelpViewer() {
        if (card.getName().contains("C3220")) 
        {
            // Prints the card name to standard output before opening the page. The C3230 branch
            // does the same.
            System.out.println(card.getName());
            Utils.startHelpViewer("C3220.html");
        }
        else if(card.getName().contains("C2220")) 
        {
            Utils.startHelpViewer("C2220.html");
        }
        else if(card.getName().contains("C3221")) 
        {
            Utils.startHelpViewer("C3221.html");
        }
        else if(card.getName().contains("C3231")) 
        {
            Utils.startHelpViewer("C3231.html");
        }
        else if(card.getName().contains("S3220")) 
        {
            Utils.startHelpViewer("C3220.html");
        }
        else if(card.getName().contains("S2220")) 
        {
            Utils.startHelpViewer("C2220.html");
        }
		else if (card.getName().contains("C3230")) 
		{
			System.out.println(card.getName());
			Utils.startHelpViewer("C3230.html");
		}
		else if (card.getName().contains("S3230")) 
		{
			Utils.startHelpViewer("S3230.html");
		}
    }
   
    /**
     * The VLAN MO listener is added here regardless of the tab. Tab switches call only the indexed
     * form, so this line runs only when the no-argument form is called.
     */
    @Override
    public void addMOListeners() {
    	addMOListener(sysVlanMgmt);
        addMOListeners(tabbedPane.getSelectedIndex());
    }
    
    /**
     * The MAIN tab listens to every MO it displays, including each DNS server and trap manager of
     * the card. The IP and TACACS tabs register nothing. The SNMP and backup-restore tabs match no
     * branch.
     */
    public void addMOListeners(int index)
    {
        Container container=(Container)tabbedPane.getComponentAt(index);
        if(container.isAncestorOf(mainPanel))
        {
            if(card != null)
            {
                addMOListener(entPhysical);
                addMOListener(system);
                addMOListener(devSysCfg);
                addMOListener(sysLogMgmt);
                addMOListener(sysTftp);
                for(MDnsServer server : card.getDnsServers()){
                    addMOListener(server);
                }
                for(MSnmpTrapManager trapmanager : card.getTrapManagers()){
                    addMOListener(trapmanager);
                }
            }
        }
        else if(container.isAncestorOf(ipUI))
        {
        }              
        else if(container.isAncestorOf(dataPanel))
        {
            dataPanel.addMOListeners();
        }   
        else if(container.isAncestorOf(sntpUI))
        {
            sntpUI.addMOListeners();
        }        
        else if(container.isAncestorOf(httpUI))
        {
            httpUI.addMOListeners();
        }
        else if(container.isAncestorOf(sshUI))
        {
            sshUI.addMOListeners();
        }        
        else if(container.isAncestorOf(radiusUI))
        {
            radiusUI.addMOListeners();
        }
        else if(container.isAncestorOf(aclUI))
        {
            aclUI.addMOListeners();
        }
        else if(container.isAncestorOf(macPanel))
        {
            macPanel.addMOListeners();
        }  
        else if(container.isAncestorOf(vlanPanel))
        {
            vlanPanel.addMOListeners();
        }
        else if(container.isAncestorOf(tacacsUI))
        {
        }
    }
    
    /**
     * Delegates to the indexed form for the currently selected tab.
     */
    @Override
    public void removeMOListeners() {
    	removeMOListeners(tabbedPane.getSelectedIndex());
    }
    
    /**
     * On the MAIN tab, super.removeMOListeners() runs first and the specific MOs are then removed.
     * The add path never calls its superclass version.
     */
    public void removeMOListeners(int index)
    {
        Container container=(Container)tabbedPane.getComponentAt(index);
        if(container.isAncestorOf(mainPanel))
        {
            super.removeMOListeners();
            removeMOListener(entPhysical);
            removeMOListener(system);
            removeMOListener(devSysCfg);
            removeMOListener(sysLogMgmt);
            removeMOListener(sysTftp);
            for(MDnsServer server : card.getDnsServers()){
                removeMOListener(server);
            }
            for(MSnmpTrapManager trapmanager : card.getTrapManagers()){
                removeMOListener(trapmanager);
            }
        }
        else if(container.isAncestorOf(ipUI))
        {
        }              
        else if(container.isAncestorOf(dataPanel))
        {
            dataPanel.removeMOListeners();
        }   
        else if(container.isAncestorOf(sntpUI))
        {
            sntpUI.removeMOListeners();
        }        
        else if(container.isAncestorOf(httpUI))
        {
            httpUI.removeMOListeners();
        }
        else if(container.isAncestorOf(sshUI))
        {
            sshUI.removeMOListeners();
        }
        else if(container.isAncestorOf(tacacsUI))
        {
        }
        else if(container.isAncestorOf(radiusUI))
        {
            radiusUI.removeMOListeners();
        }
        else if(container.isAncestorOf(aclUI))
        {
            aclUI.removeMOListeners();
        }  
        else if(container.isAncestorOf(snmpUI))
        {

        }								 
        else if(container.isAncestorOf(macPanel))
        {
            macPanel.removeMOListeners();
        }  
        else if(container.isAncestorOf(vlanPanel))
        {
            vlanPanel.removeMOListeners();
        }    
    }
    
    /**
     * Reports unsaved changes for the selected tab only. The IP, TACACS and SNMP tabs always
     * report false, and any tab that matches no branch also falls through to false.
     */
    public boolean isChanged() {
        int index=tabbedPane.getSelectedIndex();
        Container container=(Container)tabbedPane.getComponentAt(index);
        if(container.isAncestorOf(mainPanel))
        {
            return uiChanged;
        }
        else if(container.isAncestorOf(dataPanel))
        {
            return dataPanel.isUiChanged();
        }        
        else if(container.isAncestorOf(ipUI))
        {
            return false;
        }
        else if(container.isAncestorOf(sntpUI))
        {
            return sntpUI.isUiChanged();
        } 
        else if(container.isAncestorOf(httpUI))
        {
            return httpUI.isUiChanged();
        }
        else if(container.isAncestorOf(sshUI))
        {
            return sshUI.isUiChanged();
        }
        else if(container.isAncestorOf(tacacsUI))
        {
            return false;
        }        
        else if(container.isAncestorOf(radiusUI))
        {
            return radiusUI.isUiChanged();
        }
        else if(container.isAncestorOf(aclUI))
        {
            return aclUI.isUiChanged();
        }	
        else if(container.isAncestorOf(snmpUI))
        {
            return false;
        }							
        else if(container.isAncestorOf(macPanel))
        {
            return macPanel.isUiChanged();
        } 
        else if(container.isAncestorOf(vlanPanel))
        {
            return vlanPanel.isUiChanged();
        }   
        return false;
    }
    
    /**
     * Saves only the selected tab. Pending edits on other tabs are left as they are.
     */
    @Override
    public void saveAll() {
        int index=tabbedPane.getSelectedIndex();
        Container container=(Container)tabbedPane.getComponentAt(index);
        if(container.isAncestorOf(mainPanel))
        {
            save();
        }       
        else if(container.isAncestorOf(ipUI))
        {
        }              
        else if(container.isAncestorOf(dataPanel))
        {
            dataPanel.save();
        }   
        else if(container.isAncestorOf(sntpUI))
        {
            sntpUI.save();
        }        
        else if(container.isAncestorOf(httpUI))
        {
            httpUI.save();
        }
        else if(container.isAncestorOf(sshUI))
        {
            sshUI.save();
        }
        else if(container.isAncestorOf(tacacsUI))
        {
        }        
        else if(container.isAncestorOf(radiusUI))
        {
            radiusUI.save();
        }
        else if(container.isAncestorOf(aclUI))
        {
            aclUI.save();
        } 
        else if(container.isAncestorOf(snmpUI))
        {

        }		
        else if(container.isAncestorOf(macPanel))
        {
            macPanel.save();
        } 
        else if(container.isAncestorOf(vlanPanel))
        {
            vlanPanel.save();
        }  
    }
    
    /**
     * Reloads only the selected tab.
     */
    public void updateUIValuesAll() {
    	
        updateUIValues(tabbedPane.getSelectedIndex());
    }

    /**
     * The IP and TACACS panels reload through refresh(). The others use updateUIValues(), and the
     * SNMP tab does nothing.
     */
    public void updateUIValues(int index)
    {
        Container container=(Container)tabbedPane.getComponentAt(index);
        if(container.isAncestorOf(mainPanel))
        {
            updateUIValues();
        }
        else if(container.isAncestorOf(ipUI))
        {
            ipUI.refresh();
        }
        else if(container.isAncestorOf(dataPanel))
        {
            dataPanel.updateUIValues();
        }
        else if(container.isAncestorOf(sntpUI))
        {
            sntpUI.updateUIValues();
        }
        else if(container.isAncestorOf(httpUI))
        {
            httpUI.updateUIValues();
        }
        else if(container.isAncestorOf(sshUI))
        {
            sshUI.updateUIValues();
        }		
        else if(container.isAncestorOf(tacacsUI))
        {
            tacacsUI.refresh();
        }
        else if(container.isAncestorOf(radiusUI))
        {
            radiusUI.updateUIValues();
        }
        else if(container.isAncestorOf(aclUI))
        {
            aclUI.updateUIValues();
        }
        else if(container.isAncestorOf(snmpUI))
        {

        }	
        else if(container.isAncestorOf(macPanel))
        {
            macPanel.updateUIValues();
        }
        else if(container.isAncestorOf(vlanPanel))
        {
            vlanPanel.updateUIValues();
        }
    }

    /**
     * Copies MO values into the MAIN tab widgets. A null value generally leaves the widget's
     * current text in place, except that the member-port checkboxes are always cleared first.
     */
    public void updateUIValues() {
        // Decoding below only ever sets checkboxes. Clearing them first makes absent, empty or
        // form-feed member-port values show no member ports.
        _memberPort1.setSelected(false);
        _memberPort2.setSelected(false);
        _memberPort3.setSelected(false);
        if(card != null){
            
            String software =entPhysical.getSoftwareRev();
            String hardware =entPhysical.getHardwareRev();
            String serialNumber=entPhysical.getSerialNum();
            String model =card.getEntityPhysical().getModelName();
            String bootloader =card.getEntityPhysical().getFirmwareRev();
            // Software, hardware, serial, model and firmware revisions all come from the
            // entity-physical MO.
            cardInfoPanel.updateDetails(software, hardware, serialNumber, model, bootloader);
                  
            if(system != null){
                tfdContact.setText(system.getContact());
                tfdLocation.setText(system.getLocation());
                
                // The "Device Description" field shows the system name, and updateMOValues writes
                // it back to the system name.
                deviceDescription.setText(system.getName());
            }
                        
            if(this.dot1Base != null) {
                String bridgeAddr = dot1Base.getBaseBridgeAddress();
                if(bridgeAddr != null){
                    // For example, "00:c0:f2:0a:0b:0c" is shown as "00-C0-F2-0A-0B-0C".
                    _macAddr.setText(bridgeAddr.toUpperCase().replace(':', '-'));
                }
            }
            
            if(devSysCfg != null){
                if (devSysCfg.getSysName() != null) {
                    tfdName.setText(devSysCfg.getSysName());
                }
                if (devSysCfg.getUpTime() != null) {
                    tfdUptime.setText(devSysCfg.getUpTime().toString());
                }
                if(devSysCfg.getConfigurationMode() != null) {
                    _configurationMode.setSelectedValue(devSysCfg.getConfigurationMode());
                }
                if(devSysCfg.getNumOfPorts() != null) {
                    _numberOfPorts.setText(devSysCfg.getNumOfPorts().toString());
                }
                // Uses the same condition that decides whether the console panel was added in
                // getMainPanel.
                if(devSysCfg.getConsoleAccess() != null && devSysCfg.getConsoleAccess().intValue() != 3) {
                    _console.setValue(devSysCfg.getConsoleAccess());
                }
            }
            
            // The login method is read straight from the device by IP, with the card's SNMP index
            // as context. An unknown value gives null and the combo keeps its previous choice. Any
            // exception is printed and loading continues.
            try {
                String context = card.getSnmpIndex();
                
                SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);

                JavaValue jvLoginType = snmpexe.getScalar(MibScalarDef.ionDevSysUserLoginMethod, context);
                LoginTypeEnum loginType = LoginTypeEnum.fromInteger(jvLoginType.toInt());

                if(loginType != null) {
                    cmbLoginType.setSelectedItem(loginType);
                }
                
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (this.sysVlanMgmt != null)
            {
                if (this.sysVlanMgmt.getVLANId() != null)
                {
                    _vlanId.setText(this.sysVlanMgmt.getVLANId().toString());
                }
                if (this.sysVlanMgmt.getVLANStatus() != null)
                {
                    _vlanStatus.setValue(this.sysVlanMgmt.getVLANStatus());
                }	
                if(sysVlanMgmt.getMemberPorts()!=null && sysVlanMgmt.getMemberPorts().toString().length() > 0)
                {
                    OctetString memberPorts=new OctetString(sysVlanMgmt.getMemberPorts());
                    int memberPort;
                    // A value that reads as a single form feed is skipped, so all three boxes stay
                    // unchecked.
                    if(!memberPorts.toString().equals("\f")){
                        if(memberPorts.toString().equals("@")){
                            // A member-ports value that reads as "@" is taken as hex 40, so only
                            // Port2 ends up selected. Longer text must parse as hex, or
                            // parseInt throws, because this path has no catch.
                            memberPort = Integer.parseInt("40",16);
                        }else if(memberPorts.length() == 1
                            && Character.digit(memberPorts.toString().charAt(0), 16) < 0){
                            // other single non-hex characters carry the raw byte value
                            memberPort = memberPorts.get(0) & 0xFF;
                        }else{
                            // Hex text is parsed as the bitmask. For example, "a0" is 160 =
                            // 0x80|0x20, which checks Port1 and Port3, and "c0" checks Port1 and
                            // Port2.
                            memberPort=Integer.parseInt(memberPorts.toString(), 16);
                        }
                        // Only the top three bits are examined. Any lower bits are ignored.
                        if ((memberPort & 0x80) != 0)
                        {
                            _memberPort1.setSelected(true);
                        }
                        if ((memberPort & 0x40) != 0)
                        {
                            _memberPort2.setSelected(true);
                        }
                        if ((memberPort & 0x20) != 0)
                        {
                            _memberPort3.setSelected(true);
                        }
                    }
                }
            }
            if(this.sysLogMgmt != null)
            {
            	updateSyslogServerAddress(sysLogMgmt);
            	// A null port shows as an empty field, which checkValues then rejects on save.
            	logServerPortText.setText(this.sysLogMgmt.getServerPort() == null? "" : String.valueOf(this.sysLogMgmt.getServerPort()));
            	
            	if (this.sysLogMgmt.getLevel() != null) {
                    int level = this.sysLogMgmt.getLevel().intValue();
                    // Level 1 selects index 0 ("Emergency") and level 8 selects "Debug".
                    _logLevel.setSelectedIndex(level-1);
            	}
            	if (this.sysLogMgmt.getMode() != null) {
                    int mode = this.sysLogMgmt.getMode().intValue();
                    // Mode 4 selects "off", matching the index+1 encoding used in updateMOValues.
                    _logMode.setSelectedIndex(mode-1);
            	}
            }
            // TFTP fields load only when the operation status is known. The status text comes from
            // TftpOperationStatus.fromInteger.
            if(this.sysTftp != null && 
                this.sysTftp.getOperationStatus()!= null)
            {
                updateTftpServerAddress(sysTftp);
                nameText.setText(this.sysTftp.getRemoteFilename());
                statusText.setText(TftpOperationStatus.fromInteger(this.sysTftp.getOperationStatus()).toString());
            }
            // uiChanged is cleared after everything is loaded, so values filled in here don't
            // count as user edits.
            super.updateUIValues();
        }
        uiChanged = false;			
    }
    
    /**
     * Reverses identifySyslogAddressType. For IPv4, "c0:a8:01:0a" is split on ':' into bytes and
     * shown as 192.168.1.10. IPv6 is converted the same way with failures printed. Any other type
     * is shown as stored text. Nothing happens when the type is null.
     */
    private void updateSyslogServerAddress(MionSyslogMgmt syslog) {
        if(syslog != null && syslog.getServerAddrType() != null)
        {
            String serverAddress = syslog.getServerAddr();
			if(syslog.getServerAddrType().intValue() == InetAddressType.IPv4.getValue()){
				byte[] ipAddrBytes = JavaValue.hexStringToBytes(serverAddress, ":");
		    	String ipAddrText = IPUtil.bytesIPv4ToText(ipAddrBytes);
		    	logServerAddrText.setText(ipAddrText);
			}else if(syslog.getServerAddrType().intValue() == InetAddressType.IPv6.getValue()){
			    try {
			        byte[] ipAddrBytes = JavaValue.hexStringToBytes(serverAddress, ":");
			    	String ipAddrText = IPUtil.bytesIPv6ToText(ipAddrBytes);
			    	logServerAddrText.setText(ipAddrText);
			    	
                } catch (Exception e) {
                    e.printStackTrace();
                } 
			}else{
				logServerAddrText.setText(serverAddress);
			}
        }
    }
    
    /**
     * Mirrors updateSyslogServerAddress for the TFTP server field, using the TFTP MO's remote
     * address and type.
     */
    private void updateTftpServerAddress(MDevSysTftp sysTftp) {
        if(sysTftp != null && sysTftp.getRemoteIPAddrType() != null)
        {
        	String serverAddress = sysTftp.getRemoteIPAddr();
			if(sysTftp.getRemoteIPAddrType().intValue() == InetAddressType.IPv4.getValue()){
				byte[] ipAddrBytes = JavaValue.hexStringToBytes(serverAddress, ":");
		    	String ipAddrText = IPUtil.bytesIPv4ToText(ipAddrBytes);
		    	ipText.setText(ipAddrText);
			}else if(sysTftp.getRemoteIPAddrType().intValue() == InetAddressType.IPv6.getValue()){
			    try {
			        byte[] ipAddrBytes = JavaValue.hexStringToBytes(serverAddress, ":");
			    	String ipAddrText = IPUtil.bytesIPv6ToText(ipAddrBytes);
			    	ipText.setText(ipAddrText);
                } catch (Exception e) {
                    e.printStackTrace();
                } 
			}else{
				ipText.setText(serverAddress);
			}
        }
    }
    
    /**
     * True only for a decimal int from 0 to 255. For example, "0" and "255" pass, while "256",
     * "-1" and "a" fail.
     */
    private boolean isValidIPToken(String token){
        
        int iToken=-1;
        try{
            iToken = Integer.parseInt(token);
        }catch(Exception e){
            return false;
        }
        if(iToken < 0 || iToken > 255){
            return false;
        }
        return true;
    }
    
    private String removeZero(String string)
    {
        if(string == null)
        {
            return null;
        }
        String[] preString=string.split("\\.");
        String [] afterString=new String[preString.length];
        Integer tempInteger;
        for(int i=0;i<preString.length;i++)
        {
            tempInteger=Integer.parseInt(preString[i]);
            afterString[i]=String.valueOf(tempInteger);
        }
        String returnString="";
        for(int j=0;j<preString.length;j++)
        {
            returnString+=(afterString[j]+".");
        }
        // Drops the trailing dot added after the last segment.
        returnString=returnString.substring(0,returnString.length()-1);
        return returnString;
    }
    /**
     * Both URL getters return an empty string for this card.
     */
    public String getDSURL() {
        return "";
    }

    public String getPMURL() {
        return "";
    }

    /**
     * Copies the MAIN tab widgets into the MOs and clears uiChanged. The login method is the
     * exception: it is written straight to the device with setScalar at this point.
     */
    public void updateMOValues() {
        if(card != null){
            system.setContact(tfdContact.getText().trim());
            system.setLocation(tfdLocation.getText().trim());
            devSysCfg.setSysName(tfdName.getText().trim());
            devSysCfg.setConsoleAccess(_console.getValue());
            
            if(deviceDescription != null){
                system.setName(deviceDescription.getText());
            }
            
            try {
                String context = card.getSnmpIndex();
                SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);

                LoginTypeEnum loginType = (LoginTypeEnum) cmbLoginType.getSelectedItem();
                // If nothing is selected, loginType is null and the call throws. That exception,
                // like any SNMP failure, is printed, and the remaining fields are still written.
                snmpexe.setScalar(MibScalarDef.ionDevSysUserLoginMethod, new JavaValue(Integer.valueOf(loginType.getValue())), context);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (this.sysVlanMgmt != null)
            {
                // checkValues has already confirmed that the VLAN ID parses as an int.
                this.sysVlanMgmt.setVLANId(Integer.parseInt(this._vlanId.getText()));
                this.sysVlanMgmt.setVLANStatus(this._vlanStatus.getValue());	
                // Encodes the checkboxes as a bitmask in hex. Port1 plus Port3 gives 0xA0, written
                // as "a0". No selection writes "0", which updateUIValues reads back as no members.
                int memberPortValue = 0;
                if (_memberPort1.isSelected())
                {
                    memberPortValue |= 0x80;
                }
                if (_memberPort2.isSelected())
                {
                    memberPortValue |= 0x40;
                }
                if (_memberPort3.isSelected())
                {
                    memberPortValue |= 0x20;
                }
                sysVlanMgmt.setMemberPorts(Integer.toHexString(memberPortValue));
            }
            if (this.sysLogMgmt != null)
            {
            	identifySyslogAddressType(sysLogMgmt);
                // Throws NumberFormatException on non-numeric text. checkValues rejects such text.
                Integer serverPort=Integer.valueOf(logServerPortText.getText());
                sysLogMgmt.setServerPort(serverPort);
                // Combo indexes are zero-based and MO values start at 1, hence the +1 on level and
                // mode.
                sysLogMgmt.setLevel(new Integer(_logLevel.getSelectedIndex()+1));
                sysLogMgmt.setMode(new Integer(_logMode.getSelectedIndex()+1));
            }
        }
        uiChanged = false;
    }
    
    /**
     * Maps each device login-method integer (0 to 4) to the label shown in the login-type combo.
     */
    protected static enum LoginTypeEnum {

        LOCAL_LOGIN(0, "Local"),
        RADIUS_LOCAL(1, "Radius, Local"),
        TACACS_PLUS_LOCAL(2, "Tacacs+, Local"),
        RADIUS_TACACS_PLUS_LOCAL(3, "Radius, Tacacs+, Local"),
        TACACS_PLUS_RADIUS_LOCAL(4, "Tacacs+, Radius, Local");

        private int value;
        private String name;

        private LoginTypeEnum(int value, String name) {
            this.value = value;
            this.name = name;
        }

        /**
         * Linear search over the constants. An unmatched value such as 5 returns null, which
         * updateUIValues treats as "leave the combo alone".
         */
        protected static LoginTypeEnum fromInteger(int value) {
            for(LoginTypeEnum v : values()) {
                if(v.value == value) {
                    return v;
                }
            }
            return null;
        }

        /**
         * Returning the display name makes the combo show "Radius, Local" and so on rather than
         * the constant names.
         */
        @Override
        public String toString() {
            return getName();
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }
}
