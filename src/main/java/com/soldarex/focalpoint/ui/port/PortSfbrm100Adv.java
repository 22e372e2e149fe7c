package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.mo.converter.sfbrm.MSfbrm;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmInfo;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPort;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPortDetail;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPortDetail2;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPortDetail3;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPortL2CpEntry;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPortSummary;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.ui.utils.LabeledTextPanel;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Relies on members inherited from SAPortAbstractUI. buttonPanel is placed last in the main panel,
 * uiChanged is cleared after each load and each save, and registerEditableComponent and
 * addMOListener are called for the widgets and data objects chosen here.
 */
public class PortSfbrm100Adv extends SAPortAbstractUI
{
	private static final Log log = LogFactory.getLog(PortSfbrm100Adv.class);
	/**
	 * Item count of the egress list on form factors 7 to 9 once the nine entries from 100Mbps to
	 * 900Mbps are removed: Unlimited plus the 22 rates from 64Kbps to 80Mbps gives 23, against 32
	 * for the full list built in getMainPanel. updateUIValues compares the list size with it to
	 * tell whether the high rates are currently present.
	 */
	private static final int RATELIMBASECNT = 23;
  
	//Bandwidth Allocation
    private FPComboBox _EgrRateLim;
    /**
     * Priority 0 ingress limit. Through showPriorityIngress, its selected value decides whether
     * the priority 1 to 3 panels are visible. On form factors other than 7 to 9 it also decides
     * whether the priority 1 to 3 values are saved.
     */
    private FPComboBox _Pr0IgrRateLim;
    private FPComboBox _Pr1IgrRateLim;
    private FPComboBox _Pr2IgrRateLim;
    private FPComboBox _Pr3IgrRateLim;
    /**
     * Rate limit mode: four labelled entries and a fifth that is a single space. Its panel is
     * hidden on form factors 7 to 9 when portDetail2 exists.
     */
    private FPComboBox _RateMode;
    
    private JPanel _IRLPanel;
    /**
     * Group panels for priorities 1 to 3, kept as fields so showPriorityIngress and updateMOValues
     * can show or hide all three together after layout.
     */
    private JPanel _IRLPanel1;
    private JPanel _IRLPanel2;
    private JPanel _IRLPanel3;
    /**
     * Kept so updateUIValues can hide the rate mode group on form factors 7 to 9.
     */
    private JPanel RMPanel;
    
    //VCT  
    private JTextField _vct0Stat;
    /**
     * Read-only cable test results. Pairs 0 and 1 are filled whenever results are shown; pairs 2
     * and 3 are filled only when the port mode type is 1 and are hidden otherwise.
     */
    private JTextField _vct0Len;
    private JTextField _vct1Stat;
    private JTextField _vct1Len;
    private JTextField _vct2Stat;
    private JTextField _vct2Len;
    private JTextField _vct3Stat;
    private JTextField _vct3Len;
    
    /**
     * Group holding every cable test field and the test button; updateUIValues makes it visible
     * only for connection type 10.
     */
    private JPanel _vctGrpBox;
    /**
     * Each distance panel is hidden when its pair status is 1, the value getVCTStatus turns into
     * the normal label. The status panels of pairs 2 and 3 follow the port mode instead.
     */
    private JPanel _vct0LenPanel;
    private JPanel _vct0StatPanel;
    private JPanel _vct1LenPanel;
    private JPanel _vct1StatPanel;
    private JPanel _vct2LenPanel;
    private JPanel _vct2StatPanel;
    private JPanel _vct3LenPanel;
    private JPanel _vct3StatPanel;
   
    /**
     * Starts a cable test through portDetail when pressed; the results come back only through
     * updateUIValues.
     */
    private JButton _cableTest;
 
    //L2CP
    private FPComboBox _spanningTreeCombo;
    /**
     * Layer 2 control protocol choices. getMainPanel creates them only for form factors 5 to 9, so
     * otherwise they stay null, and every later use sits behind the same form factor test.
     */
    private FPComboBox _slowProtoCombo;
    private FPComboBox _portAuthCombo;
    private FPComboBox _elmiCombo;
    private FPComboBox _lldpCombo;
    private FPComboBox _bridgeMgmtCombo;
    private FPComboBox _MRPBlockCombo; //GARP
    private FPComboBox _bridgeBlockCombo; //BridgeBlockOtherMulticast
 
    //Forwarding Rules Panel
    private EnableDisablePanel _ignorSAViolation = 
    	new EnableDisablePanel( 2, 
    				Utils.getResourceString("GUI_SFBRM100_TOOLTIP_IGNOR_SA_ENABLE"), 
    				Utils.getResourceString("GUI_SFBRM100_TOOLTIP_IGNOR_SA_DISABLE"));
  
    /**
     * These three panels are built in field initializers, which run before the constructor body,
     * so they exist before initComponents lays them out. Each gets the argument 2 plus an enable
     * tooltip and a disable tooltip.
     */
    private EnableDisablePanel _egresUnknUni = 
    	new EnableDisablePanel( 2, 
								Utils.getResourceString("GUI_SFBRM100_TOOLTIP_UN_UNICAST_ENABLE"), 
								Utils.getResourceString("GUI_SFBRM100_TOOLTIP_UN_UNICAST_DISABLE"));
    
    private EnableDisablePanel _egresUnknMul = 
    	new EnableDisablePanel( 2, 
    							Utils.getResourceString("GUI_SFBRM100_TOOLTIP_UN_MULTICAST_ENABLE"), 
    							Utils.getResourceString("GUI_SFBRM100_TOOLTIP_UN_MULTICAST_DISABLE"));
    
    /**
     * Discard rules with Enable and Disable entries, loaded from and saved to portDetail.
     */
    private FPComboBox _discardUntag;
    private FPComboBox _discardTag;
    
    //VLAN Forwarding Rules Panel
    private FPComboBox _vlanStatusCombo;
    /**
     * switchVLANStatus enables this only while VLAN status is not the disabled entry, together
     * with the default VLAN ID, default priority, double tagging and VTU override controls.
     */
    private FPComboBox _forceDevVLANID;
    /**
     * Free text. checkValues requires it to parse as an integer before updateMOValues converts it
     * with Integer.valueOf.
     */
    private JTextField _defaultVlanID;
    /**
     * Entries "0" to "7" sit at indexes 0 to 7, so the index is the priority itself.
     * updateUIValues selects getDefaultPriority as an index, and updateMOValues saves
     * getSelectedIndex.
     */
    private JComboBox _defaultVlanPri = new JComboBox(
    	new String[] { "0", "1", "2", "3", "4", "5", "6", "7" });
    		
    private FPComboBox _vlanTunnel;
    private FPComboBox _vtuPriOver;
    private FPComboBox _vlanPortFrw;
    /**
     * Besides saving its own value, its selected text decides in switchVLANStatus whether provider
     * mode is enabled.
     */
    private FPComboBox _doubleTag;
    
    //Priority Forwarding Rules Panel
    private FPComboBox _ieeeTag;
    private FPComboBox _ipTraffic;
    private FPComboBox _priPrec;
    private FPComboBox _saPriOver;
    private FPComboBox _daPriOver;
    /**
     * Created only when the firmware revision compares at or above "L" and the form factor is 7 or
     * more; it stays null otherwise.
     */
    private FPComboBox _providerMode;

    /**
     * The port type and loc_rmt are read only by the constructor, to pick the port out of info.
     */
    private int portType;
	private int loc_rmt;
	private int _formFactor; 
	/**
	 * Compared with "L" by String.compareTo, which orders by character codes: "L" and "M" pass the
	 * test, while "K" does not.
	 */
	private String _fwRev;
	
    /**
     * Source of the port info, and of the long model name used by getDescription.
     */
    private MSfbrm card;
	/**
	 * Stays null when no constructor branch matches the loc_rmt and portType pair, and then the
	 * summary, detail, detail2, detail3 and L2CP fields stay null as well.
	 */
	private PSfbrmPort thePort;
	private PSfbrmPortSummary portSummary;
	private PSfbrmPortDetail portDetail;
	/**
	 * Holds the egress rate and the priority 0 ingress rate on form factors 7 to 9; the other form
	 * factors keep those rates in portDetail.
	 */
	private PSfbrmPortDetail2 portDetail2;
	/**
	 * Holds the ether type that the provider mode combo shows and saves.
	 */
	private PSfbrmPortDetail3 portDetail3;
	
    private PSfbrmInfo info;
    /**
     * Layer 2 control protocol settings, read and written only on form factors 5 to 9.
     */
    private PSfbrmPortL2CpEntry portL2CP;

	/**
	 * Everything set before initComponents decides what gets built and registered, above all
	 * _formFactor, _fwRev, portDetail and portL2CP.
	 */
	public PortSfbrm100Adv( MSfbrm card, int portType, int loc_rmt) {
        super( card);
        this.card = card;
        this.portType = portType;
        this.loc_rmt = loc_rmt;  

        // The same info object supplies the port and the system info read below.
        info = card.getInfo(loc_rmt);
        // For loc_rmt 1 the port index is portType itself. For loc_rmt 3, 4 and 5 with portType 1
        // to 3, the index is 3 * (loc_rmt - 2) + portType: loc_rmt 4 with portType 2 gives port 8,
        // and loc_rmt 5 with portType 3 gives 12. Any other pair, including every loc_rmt 2 case,
        // leaves thePort null.
        if (loc_rmt == 1) {
        	thePort = info.getPort(portType); 
        }else if(loc_rmt == 3 && portType == 1){
    		thePort = info.getPort(4);
	    }else if(loc_rmt == 3 && portType == 2){
		    thePort = info.getPort(5);
    	}else if(loc_rmt == 3 && portType == 3){
		    thePort = info.getPort(6);
    	}
    	else if(loc_rmt == 4 && portType == 1){
    		thePort = info.getPort(7);
	    }else if(loc_rmt == 4 && portType == 2){
		    thePort = info.getPort(8);
    	}else if(loc_rmt == 4 && portType == 3){
		    thePort = info.getPort(9);
    	}
    	else if(loc_rmt == 5 && portType == 1){
    		thePort = info.getPort(10);
	    }else if(loc_rmt == 5 && portType == 2){
		    thePort = info.getPort(11);
    	}else if(loc_rmt == 5 && portType == 3){
		    thePort = info.getPort(12);
    	}
    			
        // Without a port, the part fields keep their null defaults, and the later null checks on
        // portDetail, portSummary, portDetail2 and portL2CP skip their sections.
        if(thePort != null){
        	portSummary = thePort.getSummary();
            portDetail = thePort.getDetail();
            portDetail2 = thePort.getDetail2();
            portDetail3 = thePort.getDetail3();
            portL2CP = thePort.getL2Cp();
        }
        // Read from the system info even when no port was found, because getMainPanel and every
        // later method branch on it.
        _formFactor = info.getSystemInfo().getFormFactorPort();
        _fwRev = info.getSystemInfo().getFirmwareRevision();
        
        // initComponents must run first. registerEditableComponents hands over the widgets it
        // creates, and those fields are still null before it runs.
        initComponents();
        registerEditableComponents();
    }

    /**
     * Centres a plain JPanel in a BorderLayout and puts the main panel inside it. The resource
     * string goes to the name argument of Container.add, which the default FlowLayout of a JPanel
     * does not use.
     */
    private void initComponents() {
        setLayout(new BorderLayout());

        JPanel advPanel = new JPanel();
        add( advPanel, BorderLayout.CENTER);
        advPanel.add( Utils.getResourceString("GUI_C4TEF100_TAB_ADVANCED"), getMainPanel());
    }
    
    /**
     * Stacks the sections top to bottom in a vertical BoxLayout: bandwidth allocation, then cable
     * test, then layer 2 control protocols for form factors 5 to 9, then forwarding rules, whose
     * group also holds the VLAN and priority sections, and last the inherited button panel. Each
     * section sits in a fixed-height panel with a left-aligned FlowLayout.
     */
    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        
        //Bandwidth Allocation
        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout( new FlowLayout(FlowLayout.LEFT));
        JPanel bandwidthPanel = new GroupBox(Utils.getResourceString("GUI_CRMFE100_BWALLOCATION"));
        pan1.add( bandwidthPanel);
        JPanel pan12 = new JPanel();
        pan12.setLayout(new GridLayout2(0,3));
        bandwidthPanel.add(pan12);
        
        // Stays 0 when there is no detail object, so the extra 128Mbps and 256Mbps entries are
        // left out on form factors other than 7 to 9.
        int portMode = 0;
	    if(portDetail != null){
	    	portMode = portDetail.getModeType();
	    }
        
	    JPanel ERLPanel = new GroupBox(Utils.getResourceString("GUI_CFBRM105_LABEL_EGRL"));
	    _EgrRateLim = new FPComboBox();
	    _EgrRateLim.setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_EGRL"));
	    _EgrRateLim.addItem(Utils.getResourceString("GUI_SFBRM100_UNLIMITED"));
	    	
	    // Form factors 7 to 9 get Unlimited plus 31 rates up to 900Mbps, 32 entries in all. The
	    // last nine, from 100Mbps on, are the ones updateUIValues removes and adds back, so
	    // re-adding them at the end restores the same order. Other form factors get Unlimited plus
	    // 25 rates up to 80Mbps, 26 entries.
	    if (_formFactor == 7 || _formFactor == 8 || _formFactor == 9){ //the new ones
	    	_EgrRateLim.addItem("64Kbps");
	 	    _EgrRateLim.addItem("128Kbps");
	 	    _EgrRateLim.addItem("192Kbps");
	 	    _EgrRateLim.addItem("256Kbps");
	 	    _EgrRateLim.addItem("320Kbps");
	 	    _EgrRateLim.addItem("384Kbps");
		    _EgrRateLim.addItem("512Kbps");
		    _EgrRateLim.addItem("768Kbps");
		    _EgrRateLim.addItem("1Mbps");
		    _EgrRateLim.addItem("2Mbps");
		    _EgrRateLim.addItem("3Mbps");
		    _EgrRateLim.addItem("4Mbps");
		    _EgrRateLim.addItem("6Mbps");
		    _EgrRateLim.addItem("8Mbps");
		    _EgrRateLim.addItem("10Mbps");
		    _EgrRateLim.addItem("20Mbps");
		    _EgrRateLim.addItem("30Mbps");
		    _EgrRateLim.addItem("40Mbps");
		    _EgrRateLim.addItem("50Mbps");
		    _EgrRateLim.addItem("60Mbps");
		    _EgrRateLim.addItem("70Mbps");
		    _EgrRateLim.addItem("80Mbps");
		    _EgrRateLim.addItem("100Mbps");
		    _EgrRateLim.addItem("200Mbps");
		    _EgrRateLim.addItem("300Mbps");
		    _EgrRateLim.addItem("400Mbps");
		    _EgrRateLim.addItem("500Mbps");
		    _EgrRateLim.addItem("600Mbps");
		    _EgrRateLim.addItem("700Mbps");
		    _EgrRateLim.addItem("800Mbps");
		    _EgrRateLim.addItem("900Mbps");
	    }else{
	    	_EgrRateLim.addItem("64Kbps");
	    	_EgrRateLim.addItem("96Kbps");
	 	    _EgrRateLim.addItem("128Kbps");
	 	    _EgrRateLim.addItem("160Kbps");
	 	    _EgrRateLim.addItem("192Kbps");
	 	    _EgrRateLim.addItem("224Kbps");
	 	    _EgrRateLim.addItem("256Kbps");
	 	    _EgrRateLim.addItem("320Kbps");
	 	    _EgrRateLim.addItem("384Kbps");
		    _EgrRateLim.addItem("512Kbps");
		    _EgrRateLim.addItem("768Kbps");
		    _EgrRateLim.addItem("1Mbps");
		    _EgrRateLim.addItem("1.2Mbps");
		    _EgrRateLim.addItem("1.5Mbps");
		    _EgrRateLim.addItem("2Mbps");
		    _EgrRateLim.addItem("3Mbps");
		    _EgrRateLim.addItem("4Mbps");
		    _EgrRateLim.addItem("5Mbps");
		    _EgrRateLim.addItem("8Mbps");
		    _EgrRateLim.addItem("10Mbps");
		    _EgrRateLim.addItem("20Mbps");
		    _EgrRateLim.addItem("30Mbps");
		    _EgrRateLim.addItem("40Mbps");
		    _EgrRateLim.addItem("60Mbps");
		    _EgrRateLim.addItem("80Mbps");
		    
		    // Port mode 1 or 2 adds two more entries, giving 28. This branch only runs for form
		    // factors other than 7 to 9, whose lists updateUIValues never changes.
		    if(portMode == 1 || portMode == 2){
		    	_EgrRateLim.addItem("128Mbps");
				_EgrRateLim.addItem("256Mbps");
		    }
	    }
	    
	    _EgrRateLim.setAlignmentX(0.0f);
	    _EgrRateLim.setBackground(Color.white);
	    ERLPanel.add(_EgrRateLim);
   	 	pan12.add(ERLPanel);
   	 	
   	 	// The same combo is loaded from getIngressLimitMode and saved with setIngressLimitMode on
   	 	// every form factor, even where its panel is hidden.
   	 	RMPanel = new GroupBox(Utils.getResourceString("GUI_CFBRM105_LABEL_RLM"));
		_RateMode = new FPComboBox();
		_RateMode.setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_RLM"));
		_RateMode.addItem(Utils.getResourceString("GUI_CFBRM105_RATE_ALL"));
		_RateMode.addItem(Utils.getResourceString("GUI_CFBRM105_RATE_BMF"));
		_RateMode.addItem(Utils.getResourceString("GUI_CFBRM105_RATE_BM"));
		_RateMode.addItem(Utils.getResourceString("GUI_CFBRM105_RATE_B"));
		_RateMode.addItem(" ");
		_RateMode.setAlignmentX(0.0f);
		_RateMode.setBackground(Color.white);
		RMPanel.add(_RateMode);
		pan12.add(RMPanel);

	    _IRLPanel = new GroupBox(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL0"));
	    _Pr0IgrRateLim = new FPComboBox();
	    _Pr0IgrRateLim.setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL0"));
	    _Pr0IgrRateLim.addItem(Utils.getResourceString("GUI_SFBRM100_UNLIMITED"));
	    // Repeats the egress list for the same form factor and port mode, so both combos start
	    // with the same count and updateUIValues checks only the egress count when it trims both.
	    if (_formFactor == 7 || _formFactor == 8 || _formFactor == 9){
	    	_Pr0IgrRateLim.addItem("64Kbps");
 	 	    _Pr0IgrRateLim.addItem("128Kbps");
 	 	    _Pr0IgrRateLim.addItem("192Kbps");
 	 	    _Pr0IgrRateLim.addItem("256Kbps");
 	 	    _Pr0IgrRateLim.addItem("320Kbps");
 	 	    _Pr0IgrRateLim.addItem("384Kbps");
	 	    _Pr0IgrRateLim.addItem("512Kbps");
	 	    _Pr0IgrRateLim.addItem("768Kbps");
	 	    _Pr0IgrRateLim.addItem("1Mbps");
	 	    _Pr0IgrRateLim.addItem("2Mbps");
	 	    _Pr0IgrRateLim.addItem("3Mbps");
	 	    _Pr0IgrRateLim.addItem("4Mbps");
	 	    _Pr0IgrRateLim.addItem("6Mbps");
	 	    _Pr0IgrRateLim.addItem("8Mbps");
	 	    _Pr0IgrRateLim.addItem("10Mbps");
	 	    _Pr0IgrRateLim.addItem("20Mbps");
	 	    _Pr0IgrRateLim.addItem("30Mbps");
	 	    _Pr0IgrRateLim.addItem("40Mbps");
	 	    _Pr0IgrRateLim.addItem("50Mbps");
	 	    _Pr0IgrRateLim.addItem("60Mbps");
	 	    _Pr0IgrRateLim.addItem("70Mbps");
	 	    _Pr0IgrRateLim.addItem("80Mbps");
	 	    _Pr0IgrRateLim.addItem("100Mbps");
	 	    _Pr0IgrRateLim.addItem("200Mbps");
	 	    _Pr0IgrRateLim.addItem("300Mbps");
	 	    _Pr0IgrRateLim.addItem("400Mbps");
	 	    _Pr0IgrRateLim.addItem("500Mbps");
	 	    _Pr0IgrRateLim.addItem("600Mbps");
	 	    _Pr0IgrRateLim.addItem("700Mbps");
	 	    _Pr0IgrRateLim.addItem("800Mbps");
	 	    _Pr0IgrRateLim.addItem("900Mbps");
	 	    
	    }else{
	 	    _Pr0IgrRateLim.addItem("64Kbps");
	    	_Pr0IgrRateLim.addItem("96Kbps");
	 	    _Pr0IgrRateLim.addItem("128Kbps");
	 	    _Pr0IgrRateLim.addItem("160Kbps");
	 	    _Pr0IgrRateLim.addItem("192Kbps");
	 	    _Pr0IgrRateLim.addItem("224Kbps");
	 	    _Pr0IgrRateLim.addItem("256Kbps");
	 	    _Pr0IgrRateLim.addItem("320Kbps");
	 	    _Pr0IgrRateLim.addItem("384Kbps");
	 	    _Pr0IgrRateLim.addItem("512Kbps");
	 	    _Pr0IgrRateLim.addItem("768Kbps");
	 	    _Pr0IgrRateLim.addItem("1Mbps");
	 	    _Pr0IgrRateLim.addItem("1.2Mbps");
	 	    _Pr0IgrRateLim.addItem("1.5Mbps");
	 	    _Pr0IgrRateLim.addItem("2Mbps");
	 	    _Pr0IgrRateLim.addItem("3Mbps");
	 	    _Pr0IgrRateLim.addItem("4Mbps");
	 	    _Pr0IgrRateLim.addItem("5Mbps");
	 	    _Pr0IgrRateLim.addItem("8Mbps");
	 	    _Pr0IgrRateLim.addItem("10Mbps");
	 	    _Pr0IgrRateLim.addItem("20Mbps");
	 	    _Pr0IgrRateLim.addItem("30Mbps");
	 	    _Pr0IgrRateLim.addItem("40Mbps");
	 	    _Pr0IgrRateLim.addItem("60Mbps");
		    _Pr0IgrRateLim.addItem("80Mbps");
	 	    if(portMode == 1 || portMode == 2){
	 	    	_Pr0IgrRateLim.addItem("128Mbps");
		    	_Pr0IgrRateLim.addItem("256Mbps");
	    	} 	
	    }
	    _Pr0IgrRateLim.setAlignmentX(0.0f);
	    _Pr0IgrRateLim.setBackground(Color.white);
	    // On each action event from this combo, the priority 1 to 3 panels are shown or hidden
	    // from its new value. updateUIValues also calls showPriorityIngress directly after
	    // loading.
	    _Pr0IgrRateLim.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showPriorityIngress(_Pr0IgrRateLim.getSelectedValue());
            }
        });
	    _IRLPanel.add(_Pr0IgrRateLim);
   	 	pan12.add(_IRLPanel);
	    	
	    _IRLPanel1 = new GroupBox(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL1"));
	    // Priorities 1 to 3 each offer two entries. Their panels go into the grid after the rate
	    // mode and priority 0 panels, and showPriorityIngress and updateMOValues switch their
	    // visibility.
	    _Pr1IgrRateLim = new FPComboBox();
	    _Pr1IgrRateLim.setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL1"));
	    _Pr1IgrRateLim.addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_0"));
	    _Pr1IgrRateLim.addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_0"));
	    _Pr1IgrRateLim.setAlignmentX(0.0f);
	    _Pr1IgrRateLim.setBackground(Color.white);
	    _IRLPanel1.add(_Pr1IgrRateLim);
	    	
	    _IRLPanel2 = new GroupBox(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL2"));
	    _Pr2IgrRateLim = new FPComboBox();
    	_Pr2IgrRateLim.setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL2"));
		_Pr2IgrRateLim.addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_1"));
		_Pr2IgrRateLim.addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_1"));
		_Pr2IgrRateLim.setAlignmentX(0.0f);
		_Pr2IgrRateLim.setBackground(Color.white);
		_IRLPanel2.add(_Pr2IgrRateLim);
		    	
		_IRLPanel3 = new GroupBox(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL3"));
		_Pr3IgrRateLim = new FPComboBox();
	    _Pr3IgrRateLim.setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL3"));
		_Pr3IgrRateLim.addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_2"));
		_Pr3IgrRateLim.addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_2"));
		_Pr3IgrRateLim.setAlignmentX(0.0f);
		_Pr3IgrRateLim.setBackground(Color.white);
		_IRLPanel3.add(_Pr3IgrRateLim);
		    	

		pan12.add(_IRLPanel1);
		pan12.add(_IRLPanel2);
		pan12.add(_IRLPanel3);
		
		//VCT & Cable Test
		_vctGrpBox = new GroupBox(Utils.getResourceString("GUI_CGFEB105_VCT"));
        // Lays the cable test fields and the test button side by side.
        _vctGrpBox.setLayout( new BoxLayout(_vctGrpBox, BoxLayout.X_AXIS));
        JPanel vctPanel = new JPanel( new GridLayout2( 2, 0, 0, 0));
        vctPanel.setAlignmentY( 0.97f);
        
        // Status fields are read-only and are filled by updateUIValues with getVCTStatus labels.
        // Pairs 0 and 1 carry transmit and receive titles; pairs 2 and 3 carry a generic status
        // title with the pair number appended.
        _vct0Stat = Utils.createNonEditJTextField(10);
        _vct0StatPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_TX_PAIR_STATUS"));
        _vct0Stat.setAlignmentX (0F);
        _vct0StatPanel.add(_vct0Stat);
        vctPanel.add( _vct0StatPanel);
        
        _vct1Stat = Utils.createNonEditJTextField(10);
        _vct1StatPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_RX_PAIR_STATUS"));
        _vct1Stat.setAlignmentX (0F);
        _vct1StatPanel.add(_vct1Stat);
        vctPanel.add( _vct1StatPanel);

        _vct2Stat = Utils.createNonEditJTextField(10);
        _vct2StatPanel = new GroupBox(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 2");
        _vct2StatPanel.add(_vct2Stat);
        vctPanel.add( _vct2StatPanel);
        
        _vct3Stat = Utils.createNonEditJTextField(10);
        _vct3StatPanel = new GroupBox(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 3");
        _vct3StatPanel.add(_vct3Stat);
        vctPanel.add( _vct3StatPanel);
        
        // The distance fields share one tooltip. updateUIValues fills them from the distance
        // getters through toString.
        _vct0Len = Utils.createNonEditJTextField(10);
        _vct0Len.setToolTipText( Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
        _vct0LenPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_TX_PAIR_DIST"));
        _vct0Len.setAlignmentX (0F);
        _vct0LenPanel.add(_vct0Len);
        vctPanel.add( _vct0LenPanel);
        
        _vct1Len = Utils.createNonEditJTextField(10);
        _vct1Len.setToolTipText( Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
        _vct1LenPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_RX_PAIR_DIST"));
        _vct1Len.setAlignmentX (0F);
        _vct1LenPanel.add(_vct1Len);
        vctPanel.add( _vct1LenPanel);

        _vct2Len = Utils.createNonEditJTextField(10);
        _vct2Len.setToolTipText( Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
        _vct2LenPanel = new GroupBox(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 2");
        _vct2LenPanel.add(_vct2Len);
        vctPanel.add( _vct2LenPanel);
        
        _vct3Len = Utils.createNonEditJTextField(10);
        _vct3Len.setToolTipText( Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
        _vct3LenPanel = new JPanel();
        _vct3LenPanel = new GroupBox(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 3");
        _vct3LenPanel.add(_vct3Len);
        vctPanel.add( _vct3LenPanel);
        
        _cableTest = new JButton(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST")); //Cable Test Button
        _cableTest.setToolTipText( Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST_TOOLTIP"));
        _cableTest.setAlignmentY(Component.BOTTOM_ALIGNMENT);
        // Asks portDetail to start the test. The fields are filled only by updateUIValues, and
        // only once getVCTest reports 1 or 2.
        _cableTest.addActionListener( new java.awt.event.ActionListener() {
            public void actionPerformed( java.awt.event.ActionEvent e) {
                portDetail.vcTest();
            }
        });
       

        // The finished group goes into its own fixed-height row, which mainPanel adds right after
        // the bandwidth row.
        _vctGrpBox.add( vctPanel);
        _vctGrpBox.add( _cableTest);
        JPanel panVCT = Utils.createFixedHeightJPanel();
        panVCT.setLayout( new FlowLayout(FlowLayout.LEFT)); 
        panVCT.add( _vctGrpBox);
        
	    //FORWARDING RULES PANEL
	    JPanel pan2 = Utils.createFixedHeightJPanel();
	    pan2.setLayout( new FlowLayout(FlowLayout.LEFT)); 
	    // The group's inner vertical box pan2a receives the first forwarding row, then the VLAN
	    // section and the priority section, so all three render inside this one group.
	    JPanel forwardingPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_FORWORD_RULES"));
	    pan2.add( forwardingPanel);
	    
	    JPanel pan2a;					// added to make serial "Flow" in forwardingPanel
	    pan2a = new JPanel();
	    pan2a.setLayout(new BoxLayout(pan2a, BoxLayout.Y_AXIS));
	    forwardingPanel.add(pan2a);  	
	    	
   	    // First forwarding row: the three enable/disable panels, the two discard choices and, on
   	    // qualifying firmware and form factors, provider mode.
   	    JPanel pan21 = Utils.createFixedHeightJPanel();
   	    pan21.setLayout( new FlowLayout(FlowLayout.LEFT)); 
   	    
	    JPanel ignorSA = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_IGNORE_SA_VIOLATION"));
   	    ignorSA.add(_ignorSAViolation);
        pan21.add(ignorSA);
   	    
        JPanel ignorUni = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_EGRESS_UNICAST"));
	    ignorUni.add(_egresUnknUni);
        pan21.add(ignorUni);
	    
        JPanel ignorMuilt = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_EGRESS_MULCAST"));
	    ignorMuilt.add(_egresUnknMul);
        pan21.add(ignorMuilt);
        
        pan2a.add(pan21);  
        
        //Discard Rules Panel
   	    JPanel discardUniTagPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_DISCARD_UNTAG"));
	    _discardUntag = new FPComboBox();
	    _discardUntag.addItem(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"));
	    _discardUntag.addItem(Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
  	    _discardUntag.setAlignmentX(0.0f);
	    _discardUntag.setBackground(Color.white);
	    discardUniTagPanel.add(_discardUntag);
   	    pan21.add(discardUniTagPanel);
   	    
   	    JPanel discardTagPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_DISCARD_TAG"));
	    _discardTag = new FPComboBox();
	    _discardTag.addItem(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"));
	    _discardTag.addItem(Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
  	    _discardTag.setAlignmentX(0.0f);
	    _discardTag.setBackground(Color.white);
	    discardTagPanel.add(_discardTag);
   	    pan21.add(discardTagPanel);
   	
   	    
	    //Provider Mode (firmware revision L and later)
        if (_fwRev.compareTo("L") >= 0 && _formFactor >= 7){
        	// Reached only when the firmware revision compares at or above "L" and the form factor
        	// is 7 or more. switchVLANStatus, updateUIValues, updateMOValues and
        	// registerEditableComponents repeat this exact test before touching _providerMode.
        	JPanel providerModePanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_PORT_PROVIDER_MODE"));
        	_providerMode = new FPComboBox();
			providerModePanel.add(_providerMode);
			_providerMode.setToolTipText( Utils.getResourceString("GUI_SFBRM100PORT_TOOL_TIP_PROVIDER_MODE"));
			// An entry's index is the ether type minus 1, since updateUIValues selects
			// getEtherType() - 1. Ether type 1 shows the N/A entry, and ether type 3 selects index
			// 2, "0x88A8".
			_providerMode.addItem(Utils.getResourceString("GUI_COMMON_LABEL_NA"));
			_providerMode.addItem("0x8100");
			_providerMode.addItem("0x88A8");
			_providerMode.addItem("0x9100");
			_providerMode.setAlignmentX(0.0f);
			_providerMode.setBackground(Color.white);
			// Starts disabled. switchVLANStatus enables it unless double tagging shows the Disable
			// entry.
			_providerMode.setEnabled(false);
			
			providerModePanel.add(_providerMode);
			pan21.add(providerModePanel);
        }
	    
	    //VLAN FORWARDING RULES PANEL
	    JPanel pan23 = Utils.createFixedHeightJPanel();
	    pan23.setLayout( new FlowLayout(FlowLayout.LEFT)); 
	    JPanel vlanForwardingPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_VLAN_FORWORD_RULES"));
	    pan23.add( vlanForwardingPanel);
	    
	    JPanel pan23a;					// added to make serial "Flow" in pan23
	    pan23a = new JPanel();
	    pan23a.setLayout(new BoxLayout(pan23a, BoxLayout.Y_AXIS));
	    vlanForwardingPanel.add(pan23a);  	
	    // Added to pan2a rather than to mainPanel, so the VLAN section appears inside the
	    // forwarding rules group.
	    pan2a.add(pan23);
   	    
   	    JPanel pan231 = Utils.createFixedHeightJPanel();
   	    pan231.setLayout( new FlowLayout(FlowLayout.LEFT)); 
   	    
   	    // switchVLANStatus compares the selected item with the same resource string as the first
   	    // entry, so picking that entry disables the dependent VLAN controls.
   	    JPanel vlanStatusBox = new GroupBox( Utils.getResourceString("GUI_SFBRM100_VLAN_STATUS"));
	    _vlanStatusCombo = new FPComboBox();
	    vlanStatusBox.add(_vlanStatusCombo);
	    _vlanStatusCombo.setToolTipText( Utils.getResourceString("GUI_SFBRM100_VLAN_STATUS"));
	    _vlanStatusCombo.addItem(Utils.getResourceString("GUI_SFBRM100_VLAN_STAT_DIS"));
	    _vlanStatusCombo.addItem(Utils.getResourceString("GUI_SFBRM100_VLAN_STAT_FALL"));
	    _vlanStatusCombo.addItem(Utils.getResourceString("GUI_SFBRM100_VLAN_STAT_CHECK"));
	    _vlanStatusCombo.addItem(Utils.getResourceString("GUI_SFBRM100_VLAN_STAT_SEC"));
	    
	    _vlanStatusCombo.setAlignmentX(0.0f);
	    _vlanStatusCombo.setBackground(Color.white);
	    
	    pan231.add(vlanStatusBox);
	    
        JPanel forceDefVLANID = new GroupBox( Utils.getResourceString("GUI_SFBRM100_FORCE_DEFAULT_VLAN"));
	    _forceDevVLANID = new FPComboBox();
	    forceDefVLANID.add(_forceDevVLANID);
	    _forceDevVLANID.setToolTipText( Utils.getResourceString("GUI_SFBRM100_FORCE_DEFAULT_VLAN"));
	    _forceDevVLANID.addItem(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"));
	    _forceDevVLANID.addItem(Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
        _forceDevVLANID.setAlignmentX(0.0f);
	    _forceDevVLANID.setBackground(Color.white);
	    
	    pan231.add(forceDefVLANID);
	    
	    // Twelve columns wide. updateUIValues fills it from the default VLAN ID's toString, and
	    // checkValues tests it before any save.
	    _defaultVlanID = new JTextField(12);
	    LabeledTextPanel defVLAN = new LabeledTextPanel( 2,
    			Utils.getResourceString("GUI_SFBRM100_DEFAULT_VLAN_ID"), _defaultVlanID);
	    pan231.add(defVLAN);
	    
	    JPanel defaultVlanPri = new GroupBox(Utils.getResourceString("GUI_SFBRM100_DEFAULT_VLAN_PRI"));
	    defaultVlanPri.add(_defaultVlanPri);
	    _defaultVlanPri.setToolTipText( Utils.getResourceString("GUI_SFBRM100_DEFAULT_VLAN_PRI"));
	    _defaultVlanPri.setAlignmentX(0.0f);
	    _defaultVlanPri.setBackground(Color.white);
	    
	    pan231.add(defaultVlanPri);
	    
	    pan23a.add(pan231);
	    
	    
	    // Second VLAN row: tunnel, VTU priority override, port forwarding and double tagging.
	    JPanel pan232 = Utils.createFixedHeightJPanel();
   	    pan232.setLayout( new FlowLayout(FlowLayout.LEFT)); 
   	    
        JPanel vlanTunnelBox = new GroupBox( Utils.getResourceString("GUI_SFBRM100_VLAN_TUNNEL"));
	    _vlanTunnel = new FPComboBox();
	    vlanTunnelBox.add(_vlanTunnel);
	    _vlanTunnel.setToolTipText( Utils.getResourceString("GUI_SFBRM100_VLAN_TUNNEL"));
	    _vlanTunnel.addItem(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"));
	    _vlanTunnel.addItem(Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
	    _vlanTunnel.setAlignmentX(0.0f);
	    _vlanTunnel.setBackground(Color.white);
	    
       	pan232.add(vlanTunnelBox);

       	JPanel vtuPriOvBox = new GroupBox( Utils.getResourceString("GUI_SFBRM100_VTU_PRI_OVER"));
	    _vtuPriOver = new FPComboBox();
	    vtuPriOvBox.add(_vtuPriOver);
	    _vtuPriOver.setToolTipText( Utils.getResourceString("GUI_SFBRM100_VTU_PRI_OVER"));
	    _vtuPriOver.addItem(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"));
	    _vtuPriOver.addItem(Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
	    _vtuPriOver.setAlignmentX(0.0f);
	    _vtuPriOver.setBackground(Color.white);
	    
        pan232.add(vtuPriOvBox);
        
        
        //Port Forwarding
   	    JPanel portForwardBox = new GroupBox( Utils.getResourceString("GUI_SFBRM100_PORT_FORWARD"));
	    _vlanPortFrw = new FPComboBox();
	    portForwardBox.add(_vlanPortFrw);
	    _vlanPortFrw.setToolTipText( Utils.getResourceString("GUI_SFBRM100_PORT_FORWARD"));
	    _vlanPortFrw.addItem( Utils.getResourceString("GUI_COMMON_LABEL_PORT_1"));
	    _vlanPortFrw.addItem(Utils.getResourceString("GUI_COMMON_LABEL_PORT_2"));
	    _vlanPortFrw.addItem( Utils.getResourceString("GUI_COMMON_LABEL_NA"));
	    _vlanPortFrw.setAlignmentX(0.0f);
	    _vlanPortFrw.setBackground(Color.white);
	    _vlanPortFrw.setEnabled(false);
	    
	    pan232.add(portForwardBox);
	    //Double Tagging
        JPanel doubleTagBox = new GroupBox( Utils.getResourceString("GUI_SFBRM100_DBL_TAG_OVER"));
	    // Saved to and loaded from portSummary, not portDetail. switchVLANStatus reads its text to
	    // enable or disable provider mode.
	    _doubleTag = new FPComboBox();
	    doubleTagBox.add(_doubleTag);
	    _doubleTag.setToolTipText( Utils.getResourceString("GUI_SFBRM100_DBL_TAG_OVER"));
	    _doubleTag.addItem(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"));
	    _doubleTag.addItem(Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
	    _doubleTag.setAlignmentX(0.0f);
	    _doubleTag.setBackground(Color.white);
	    pan232.add(doubleTagBox);
	    
	    pan23a.add(pan232);  	
	    
	    //PriorityForwardingRules has one more flow panel (pan24a)
	    JPanel pan24 = Utils.createFixedHeightJPanel();
   	    pan24.setLayout( new FlowLayout(FlowLayout.LEFT)); 
   	    
   	    JPanel prioForwardingPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_PRI_FRWD_RULES"));
        pan24.add(prioForwardingPanel);
        
        JPanel pan24a;					// added to make serial "Flow" in pan24
	    pan24a = new JPanel();
	    pan24a.setLayout(new BoxLayout(pan24a, BoxLayout.Y_AXIS));
	    prioForwardingPanel.add(pan24a);  	
	    // The priority section joins pan2a too, below the VLAN section.
	    pan2a.add(pan24);
	    
   	    // All five priority controls go into this single row, including the source and destination
   	    // override boxes added after the row was already placed in pan24a.
   	    JPanel pan241 = Utils.createFixedHeightJPanel();
   	    pan241.setLayout( new FlowLayout(FlowLayout.LEFT)); 
   	    
        JPanel ieeeBox = new GroupBox( Utils.getResourceString("GUI_SFBRM100_IEEE_TAG"));
	    _ieeeTag = new FPComboBox();
        ieeeBox.add(_ieeeTag);
	    _ieeeTag.setToolTipText( Utils.getResourceString("GUI_SFBRM100_IEEE_TAG"));
	    _ieeeTag.addItem(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"));
	    _ieeeTag.addItem(Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
        _ieeeTag.setAlignmentX(0.0f);
	    _ieeeTag.setBackground(Color.white);
	    pan241.add(ieeeBox);
   	    
   	    JPanel ipTarfficBox = new GroupBox( Utils.getResourceString("GUI_SFBRM100_IP_TRAFFIC"));
	    _ipTraffic = new FPComboBox();
   	    ipTarfficBox.add(_ipTraffic);
	    _ipTraffic.setToolTipText( Utils.getResourceString("GUI_SFBRM100_IP_TRAFFIC"));
	    _ipTraffic.addItem(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"));
	    _ipTraffic.addItem(Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
	    _ipTraffic.setAlignmentX(0.0f);
	    _ipTraffic.setBackground(Color.white);
	    pan241.add(ipTarfficBox);
	    
	    JPanel priPrecBox = new GroupBox( Utils.getResourceString("GUI_SFBRM100_PRI_PREC"));
	    _priPrec = new FPComboBox();
   	    priPrecBox.add(_priPrec);
	    _priPrec.setToolTipText( Utils.getResourceString("GUI_SFBRM100_PRI_PREC"));
	    _priPrec.addItem(Utils.getResourceString("GUI_CGFEB105_USEIP"));
	    _priPrec.addItem(Utils.getResourceString("GUI_CGFEB105_USETAG"));
	    _priPrec.setAlignmentX(0.0f);
	    _priPrec.setBackground(Color.white);
	    pan241.add(priPrecBox);
	    
	    //FlowLayout structure that keeps the strings on one level
	    pan24a.add(pan241);  
	    
   	    JPanel saPriBox = new GroupBox( Utils.getResourceString("GUI_SFBRM100_SA_PRI_OVER"));
	    _saPriOver = new FPComboBox();
   	    saPriBox.add(_saPriOver);
	    _saPriOver.setToolTipText( Utils.getResourceString("GUI_SFBRM100_SA_PRI_OVER"));
	    _saPriOver.addItem(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"));
	    _saPriOver.addItem(Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
	    _saPriOver.setAlignmentX(0.0f);
	    _saPriOver.setBackground(Color.white);
	    pan241.add(saPriBox);
	    
	    JPanel daPriBox = new GroupBox( Utils.getResourceString("GUI_SFBRM100_DA_PRI_OVER"));
	    _daPriOver = new FPComboBox();
   	    daPriBox.add(_daPriOver);
	    _daPriOver.setToolTipText( Utils.getResourceString("GUI_SFBRM100_DA_PRI_OVER"));
	    _daPriOver.addItem(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"));
	    _daPriOver.addItem(Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
	    _daPriOver.setAlignmentX(0.0f);
	    _daPriOver.setBackground(Color.white);
	    pan241.add(daPriBox);
	     
	    //L2 Control Protocols
   	    JPanel lpcpPanelFH = Utils.createFixedHeightJPanel();
	    lpcpPanelFH.setLayout( new FlowLayout(FlowLayout.LEFT)); 
	    if(_formFactor == 5|| _formFactor == 6 || _formFactor == 7 || _formFactor == 8 || _formFactor == 9){
	    	 JPanel lpcpPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_L2CP")); 
	    	 lpcpPanelFH.add(lpcpPanel);	
	    	 
	    	 JPanel gridl2cp = new JPanel();
	    	 // Eight protocol boxes follow, matching the 2 and 4 passed to GridLayout2. Each combo
	    	 // offers Tunnel and then Discard.
	    	 gridl2cp.setLayout(new GridLayout2(2,4,0,0));
	         
	    	 JPanel spanningTreeBox = new GroupBox( Utils.getResourceString("GUI_SFBRM100_SPANNING_TREE"));
	    	 _spanningTreeCombo = new FPComboBox();
	    	 spanningTreeBox.add(_spanningTreeCombo);
	    	 _spanningTreeCombo.addItem(Utils.getResourceString("GUI_SFBRM100_TUNNEL"));
	    	 _spanningTreeCombo.addItem(Utils.getResourceString("GUI_SFBRM100_DISCARD"));
	    	 _spanningTreeCombo.setAlignmentX(0.0f);
	    	 _spanningTreeCombo.setBackground(Color.white);
			  
	    	 gridl2cp.add(spanningTreeBox);
			 
	    	 JPanel slowProtoBox = new GroupBox( Utils.getResourceString("GUI_SFBRM100_SLOW"));
	    	 _slowProtoCombo = new FPComboBox();
	    	 slowProtoBox.add(_slowProtoCombo);
	    	 _slowProtoCombo.addItem(Utils.getResourceString("GUI_SFBRM100_TUNNEL"));
	    	 _slowProtoCombo.addItem(Utils.getResourceString("GUI_SFBRM100_DISCARD"));
	    	 _slowProtoCombo.setAlignmentX(0.0f);
	    	 _slowProtoCombo.setBackground(Color.white);
			  
	    	 gridl2cp.add(slowProtoBox);
			 
	    	 JPanel portAuthBox = new GroupBox( Utils.getResourceString("GUI_SFBRM100_PAP"));
	    	 _portAuthCombo = new FPComboBox();
	    	 portAuthBox.add(_portAuthCombo);
	    	 _portAuthCombo.addItem(Utils.getResourceString("GUI_SFBRM100_TUNNEL"));
	    	 _portAuthCombo.addItem(Utils.getResourceString("GUI_SFBRM100_DISCARD"));
	    	 _portAuthCombo.setAlignmentX(0.0f);
	    	 _portAuthCombo.setBackground(Color.white);
			  
	    	 gridl2cp.add(portAuthBox);
			 	
	    	 JPanel garpBox = new GroupBox( Utils.getResourceString("GUI_SFBRM100_GARP"));
	    	 _MRPBlockCombo = new FPComboBox();
	    	 garpBox.add(_MRPBlockCombo);
	    	 _MRPBlockCombo.addItem(Utils.getResourceString("GUI_SFBRM100_TUNNEL"));
	    	 _MRPBlockCombo.addItem(Utils.getResourceString("GUI_SFBRM100_DISCARD"));
	    	 _MRPBlockCombo.setAlignmentX(0.0f);
	    	 _MRPBlockCombo.setBackground(Color.white);
			  
	    	 gridl2cp.add(garpBox);
			 
	    	 JPanel llpdBox = new GroupBox( Utils.getResourceString("GUI_SFBRM100_LLDP"));
	    	 _lldpCombo = new FPComboBox();
	    	 llpdBox.add(_lldpCombo);
	    	 _lldpCombo.addItem(Utils.getResourceString("GUI_SFBRM100_TUNNEL"));
	    	 _lldpCombo.addItem(Utils.getResourceString("GUI_SFBRM100_DISCARD"));
	    	 _lldpCombo.setAlignmentX(0.0f);
	    	 _lldpCombo.setBackground(Color.white);
			  
	    	 gridl2cp.add(llpdBox);
			 
	    	 JPanel elmiBox = new GroupBox( Utils.getResourceString("GUI_SFBRM100_ELMI"));
	    	 _elmiCombo = new FPComboBox();
	    	 elmiBox.add(_elmiCombo);
	    	 _elmiCombo.addItem(Utils.getResourceString("GUI_SFBRM100_TUNNEL"));
	    	 _elmiCombo.addItem(Utils.getResourceString("GUI_SFBRM100_DISCARD"));
	    	 _elmiCombo.setAlignmentX(0.0f);
	    	 _elmiCombo.setBackground(Color.white);
			  
	    	 gridl2cp.add(elmiBox);
			 
	    	 JPanel bridgeMgmtBox = new GroupBox( Utils.getResourceString("GUI_SFBRM100_BRIDGE_MGMT"));
			 _bridgeMgmtCombo = new FPComboBox();
			 bridgeMgmtBox.add(_bridgeMgmtCombo);
			 _bridgeMgmtCombo.addItem(Utils.getResourceString("GUI_SFBRM100_TUNNEL"));
			 _bridgeMgmtCombo.addItem(Utils.getResourceString("GUI_SFBRM100_DISCARD"));
			 _bridgeMgmtCombo.setAlignmentX(0.0f);
			 _bridgeMgmtCombo.setBackground(Color.white);
			  
			 gridl2cp.add(bridgeMgmtBox);
			 
			 JPanel bridgeBlockBox = new GroupBox( Utils.getResourceString("GUI_SFBRM100_BRIDGE_BLOCK"));
			 _bridgeBlockCombo = new FPComboBox();
			 bridgeBlockBox.add(_bridgeBlockCombo);
			 _bridgeBlockCombo.addItem(Utils.getResourceString("GUI_SFBRM100_TUNNEL"));
			 _bridgeBlockCombo.addItem(Utils.getResourceString("GUI_SFBRM100_DISCARD"));
			 _bridgeBlockCombo.setAlignmentX(0.0f);
			 _bridgeBlockCombo.setBackground(Color.white);
			  
			 gridl2cp.add(bridgeBlockBox);
	    	 lpcpPanel.add(gridl2cp); 
	    }
	    //Add All Panels.
	    mainPanel.add(pan1);
	    mainPanel.add(panVCT);
	    if(_formFactor == 5 || _formFactor == 6 || _formFactor == 7 || _formFactor == 8 || _formFactor == 9 ){
	  	    mainPanel.add(lpcpPanelFH);
	    }
	    mainPanel.add(pan2);
        //Button Panel
        mainPanel.add( buttonPanel);
        
        return mainPanel;            
    }
    
    /**
     * Shows the priority 1 to 3 panels only when the priority 0 value x is above 1 and the form
     * factor is not 7 to 9. For example, x = 5 on form factor 3 shows them, while x = 1, or any x
     * on form factor 8, hides them. updateMOValues uses the same x > 1 rule when it decides
     * whether to save those three values.
     */
    private void showPriorityIngress(int x){
       	
    	if(x>1 && _formFactor != 7 && _formFactor != 8 && _formFactor != 9){
        	_IRLPanel1.setVisible(true);
        	_IRLPanel2.setVisible(true);
        	_IRLPanel3.setVisible(true);
        }else{
        	_IRLPanel1.setVisible(false);
        	_IRLPanel2.setVisible(false);
        	_IRLPanel3.setVisible(false);
        }
    }
    
    
    /**
     * Loads in three stages, then clears uiChanged. First, when portDetail2 exists: form factors 7
     * to 9 fit the rate lists to the port mode and select the rates from portDetail2. Second, with
     * both portDetail and portSummary: rates for other form factors, cable test, forwarding, VLAN
     * and priority rules. Third, with portL2CP on form factors 5 to 9: the protocol choices.
     */
    public void updateUIValues() {

    	if(portDetail2 != null){
    		//new for the the new cards.
    	    if(_formFactor == 7 || _formFactor == 8 || _formFactor == 9){
    	    	// Rate mode does not apply to form factors 7, 8 and 9 and is hidden.
    	    	RMPanel.setVisible(false);
    	    }
    	
    	// The mode comes from portDetail even in this portDetail2 stage, and decides whether the
    	// nine high rates belong in the lists.
    	int portMode = portDetail.getModeType();
    	if(_formFactor == 7 || _formFactor == 8 || _formFactor == 9){
		    if(portMode == 3 || portMode == 4){
		    	// Port mode 3 or 4 with the full 32 entries is above 23, so the nine entries from
		    	// 100Mbps to 900Mbps are removed from both lists, leaving 23 each. If they were
		    	// already removed, the count is 23 and nothing changes.
		    	if(_EgrRateLim.getItemCount() > RATELIMBASECNT){
		    		//delete HighRate from the list
		    		_Pr0IgrRateLim.removeItem("100Mbps");
			    	_Pr0IgrRateLim.removeItem("200Mbps");
			    	_Pr0IgrRateLim.removeItem("300Mbps");
			    	_Pr0IgrRateLim.removeItem("400Mbps");
			    	_Pr0IgrRateLim.removeItem("500Mbps");
			    	_Pr0IgrRateLim.removeItem("600Mbps");
			    	_Pr0IgrRateLim.removeItem("700Mbps");
			    	_Pr0IgrRateLim.removeItem("800Mbps");
			    	_Pr0IgrRateLim.removeItem("900Mbps");
			    	_EgrRateLim.removeItem("100Mbps");
		    		_EgrRateLim.removeItem("200Mbps");
			    	_EgrRateLim.removeItem("300Mbps");	
			    	_EgrRateLim.removeItem("400Mbps");
			    	_EgrRateLim.removeItem("500Mbps");
			    	_EgrRateLim.removeItem("600Mbps");
			    	_EgrRateLim.removeItem("700Mbps");
			    	_EgrRateLim.removeItem("800Mbps");
			    	_EgrRateLim.removeItem("900Mbps");
		    	}
		    }else{
		    	// Any other mode with exactly 23 entries puts the nine high rates back at the end
		    	// of both lists, returning each to 32. A full list is left as it is.
		    	if(_EgrRateLim.getItemCount() == RATELIMBASECNT){
		    		//add highRate to the list
		    		_Pr0IgrRateLim.addItem("100Mbps");
			    	_Pr0IgrRateLim.addItem("200Mbps");
			    	_Pr0IgrRateLim.addItem("300Mbps");
			    	_Pr0IgrRateLim.addItem("400Mbps");
			    	_Pr0IgrRateLim.addItem("500Mbps");
			    	_Pr0IgrRateLim.addItem("600Mbps");
			    	_Pr0IgrRateLim.addItem("700Mbps");
			    	_Pr0IgrRateLim.addItem("800Mbps");
			    	_Pr0IgrRateLim.addItem("900Mbps");
			    	_EgrRateLim.addItem("100Mbps");
		    		_EgrRateLim.addItem("200Mbps");
			    	_EgrRateLim.addItem("300Mbps");	
			    	_EgrRateLim.addItem("400Mbps");
			    	_EgrRateLim.addItem("500Mbps");
			    	_EgrRateLim.addItem("600Mbps");
			    	_EgrRateLim.addItem("700Mbps");
			    	_EgrRateLim.addItem("800Mbps");
			    	_EgrRateLim.addItem("900Mbps");
			    }
		    }
		    // The egress and priority 0 rates come from portDetail2, selected once the lists
		    // fit the port mode.
		    _EgrRateLim.setSelectedValue(portDetail2.getEgressRateLimit2());
		    _Pr0IgrRateLim.setSelectedValue(portDetail2.getIngressRateLimit2());
    	}
    	}
    	
    	// For form factors 7 to 9 the egress and priority 0 rates were already selected from
    	// portDetail2, so only the other form factors read the rates from portDetail here.
    	if (portDetail != null && portSummary != null) {
    	    	
    	    if (_formFactor != 7 && _formFactor != 8 && _formFactor != 9){
	    	    _EgrRateLim.setSelectedValue(portDetail.getEgressRate());
	    	    _Pr0IgrRateLim.setSelectedValue(portDetail.getPri0IngressRate());
	    	    _Pr1IgrRateLim.setSelectedValue(portDetail.getPri1IngressRateCtrl());
	    	    _Pr2IgrRateLim.setSelectedValue(portDetail.getPri2IngressRateCtrl());
	    	    _Pr3IgrRateLim.setSelectedValue(portDetail.getPri3IngressRateCtrl());
    	    }
    	    
    	    // Called after priority 0 is selected, so the priority 1 to 3 panels match the loaded
    	    // value.
    	    showPriorityIngress(_Pr0IgrRateLim.getSelectedValue());
    	    _RateMode.setSelectedValue(portDetail.getIngressLimitMode());
    	    
	    	//VCT
    	    int vctStartTest = portDetail.getVCTest();
    	    // VCT results are shown only for connection type 10 after a test has been started
    	    // (value 1 or 2). Before a test the group is still shown for connection type 10, so its
    	    // button can start one; for other types it is hidden.
    	    if (portSummary.getConnType().intValue() == 10 && (vctStartTest == 1 || vctStartTest == 2)){
    	    	// Results show only for connection type 10 after a test has started. The pair 0
    	    	// and 1 distance panels hide when their status is 1.
    	    	_vctGrpBox.setVisible(true);
    	    	_vct0Stat.setText(getVCTStatus(portDetail.getVCTxMDI0Status()));
    	    	_vct0Len.setText(portDetail.getTxMDI0Dist().toString());
    	    	_vct0LenPanel.setVisible(portDetail.getVCTxMDI0Status().intValue() != 1);
    	    	_vct1Stat.setText(getVCTStatus(portDetail.getVCRxMDI1Status()));
    	    	_vct1Len.setText(portDetail.getRxMDI1Dist().toString());
    	    	_vct1LenPanel.setVisible(portDetail.getVCRxMDI1Status().intValue() != 1);
    	    	// Port mode type 1 fills pairs 2 and 3 the same way; every other mode hides both
    	    	// their status and distance panels.
    	    	if(portDetail.getModeType().intValue() == 1 ){
        	    	_vct2StatPanel.setVisible(true);
        	    	_vct3StatPanel.setVisible(true);
        	    	_vct2Stat.setText(getVCTStatus(portDetail.getVCMDI2Status()));
        	    	_vct2Len.setText(portDetail.getMDI2Dist().toString());
        	    	_vct2LenPanel.setVisible(portDetail.getVCMDI2Status().intValue() != 1);
        	    	_vct3Stat.setText(getVCTStatus(portDetail.getVCMDI3Status()));
        	    	_vct3Len.setText(portDetail.getMDI3Dist().toString());
        	    	_vct3LenPanel.setVisible(portDetail.getVCMDI3Status().intValue() != 1);
    	    	}else{
    	    		//hide pairs 2 and 3 for the other modes
    	    		_vct2StatPanel.setVisible(false);
    	    		_vct3StatPanel.setVisible(false);
    	    		_vct2LenPanel.setVisible(false);
    	    		_vct3LenPanel.setVisible(false);
    	    	}
    	    }else{
    	    	//hide VCT, except the group with its cable test button on connection type 10
    	    	_vctGrpBox.setVisible(portSummary.getConnType().intValue() == 10);
    	    }
    	    
			// Forwarding Rules Panel (tab Advanced)
    	    _ignorSAViolation.setValue(portSummary.getIgnoreWrongData());
    	    // Unknown unicast and multicast egress and the discard rules come from portDetail,
    	    // while the source violation setting comes from portSummary.
    	    _egresUnknUni.setValue(portDetail.getFwdUnknown());
    	    _egresUnknMul.setValue(portDetail.getDefForward());
    	    _discardUntag.setSelectedValue(portDetail.getDiscardUntagged());
    	    _discardTag.setSelectedValue(portDetail.getDiscardTagged());
		    
    	    // Subtracts 1 from the ether type to get the provider mode index, so ether type 1
    	    // selects N/A.
    	    if (_fwRev.compareTo("L") >= 0 && _formFactor >= 7){
    	    	_providerMode.setSelectedIndex(portDetail3.getEtherType().intValue()-1);
    	    }
    	    
    	    //VLAN forwarding rules panel
    	    int vlanStat = portDetail.getVLANStatus().intValue();
    	    // Default VLAN ID, VLAN status, forced default and priority come from portDetail,
    	    // double tagging from portSummary.
    	    _vlanStatusCombo.setSelectedValue(portDetail.getVLANStatus());
    	    _forceDevVLANID.setSelectedValue(portDetail.getForceDefVLANId());
    	    _defaultVlanID.setText(portDetail.getDefaultVLANId().toString());
    	    _defaultVlanPri.setSelectedIndex(portDetail.getDefaultPriority());
    	    _doubleTag.setSelectedValue(portSummary.getDoubleTagging()); //Double Tagging
    	    // Must follow the loading of VLAN status and double tagging, because it enables or
    	    // disables controls from their selected items.
    	    switchVLANStatus();
    	    
    	    _vlanTunnel.setSelectedValue(portDetail.getVLANTunnel());
    	    
    	    _vtuPriOver.setSelectedValue(portDetail.getVTUPriOverride());
    	   
    	    int vlanPortFwd = portDetail.getBasedVLANTbl().intValue();
    	    
    	    // Priority Forwarding Rules Panel:
    	    _ieeeTag.setSelectedValue(portSummary.getUseTagTC());
    	    // Tag and IP traffic classes come from portSummary; precedence and the source and
    	    // destination overrides come from portDetail.
    	    _ipTraffic.setSelectedValue(portSummary.getUseIPTC());
    	    _priPrec.setSelectedValue(portDetail.getUseBothTC());
    	    _saPriOver.setSelectedValue(portDetail.getSAPriOverride());
    	    _daPriOver.setSelectedValue(portDetail.getDAPriOverride());
        }
    	
		// Uses the same form factor test that created the combos. portL2CP must also be present.
		if(portL2CP != null){ //According to the Card
			if(_formFactor == 5|| _formFactor == 6 || _formFactor == 7 || _formFactor == 8 || _formFactor == 9){
				_spanningTreeCombo.setSelectedValue(portL2CP.getSTPProtocol());
				_slowProtoCombo.setSelectedValue(portL2CP.getSlowProtocols());
				_portAuthCombo.setSelectedValue(portL2CP.getPortAuthProtocol());
		    	_elmiCombo.setSelectedValue(portL2CP.getELMIprotocol());
				_lldpCombo.setSelectedValue(portL2CP.getLLDPProtocol());
				_bridgeMgmtCombo.setSelectedValue(portL2CP.getBridgeMgmtProtocols());
				_MRPBlockCombo.setSelectedValue(portL2CP.getGARPBlockProtocols());
				_bridgeBlockCombo.setSelectedValue(portL2CP.getBridgeBlkOtherMulticast());     	
			}    		
		}
		// Cleared after the widgets have been filled from the data objects.
		uiChanged = false;
    }
    
    /**
     * Disables five VLAN controls while VLAN status shows the disabled entry, matched by text
     * against the same resource string, and enables them for the three other entries. On
     * qualifying firmware and form factors it also enables provider mode unless double tagging
     * shows the Disable entry. VLAN status itself does not affect provider mode.
     */
    private void switchVLANStatus(){
		if (Utils.getResourceString("GUI_SFBRM100_VLAN_STAT_DIS").equals(_vlanStatusCombo.getSelectedItem())){
			_forceDevVLANID.setEnabled(false);
			_defaultVlanID.setEnabled(false);
			_defaultVlanPri.setEnabled(false);
			_doubleTag.setEnabled(false);
			_vtuPriOver.setEnabled(false);
		}else{
			_forceDevVLANID.setEnabled(true);
			_defaultVlanID.setEnabled(true);
			_defaultVlanPri.setEnabled(true);
			_doubleTag.setEnabled(true);
			_vtuPriOver.setEnabled(true);
		}
		if (_fwRev.compareTo("L") >= 0 && _formFactor >= 7){
			if (Utils.getResourceString("GUI_COMMON_BTN_DISABLE").equals(_doubleTag.getSelectedItem())){
				_providerMode.setEnabled(false);
		    }else{
		    	_providerMode.setEnabled(true);
		    }
		}
    }
    
    /**
     * Maps the status codes 1 to 5 to normal, mismatch, short, open and failed labels. Every other
     * code, including 0 and negatives, gets the not-supported label. Code 1 is also the status
     * that hides a pair's distance panel.
     */
    private String getVCTStatus(int stat){
    	String status;
    	switch (stat){
    	case 1:
    		status =Utils.getResourceString("GUI_VCT_STATUS_NORMAL");
    		break;
    	case 2:
    		status =Utils.getResourceString("GUI_VCT_STATUS_MISSMATCH");
    		break;
    	case 3:
    		status =Utils.getResourceString("GUI_VCT_STATUS_SHORT");
    		break;
    	case 4:
    		status =Utils.getResourceString("GUI_VCT_STATUS_OPEN");
    		break;
    	case 5:
    		status =Utils.getResourceString("GUI_VCT_STATUS_FAILED");
    		break;
    	default:
    		status =Utils.getResourceString("GUI_VCT_STATUS_NOT_SUPPORTED");
    	}
    	return status;
    }
    
    /**
     * Registers the same widgets getMainPanel built. The protocol combos are registered only when
     * portL2CP exists and the form factor is 5 to 9, and provider mode only under the firmware and
     * form factor test that created it.
     */
    private void registerEditableComponents() {
        registerEditableComponent( _EgrRateLim);
        registerEditableComponent( _Pr0IgrRateLim);
        registerEditableComponent( _Pr1IgrRateLim);
        registerEditableComponent( _Pr2IgrRateLim);
        registerEditableComponent( _Pr3IgrRateLim);
        registerEditableComponent( _RateMode);
                
        registerEditableComponent( _ignorSAViolation);
        registerEditableComponent( _egresUnknUni);
        registerEditableComponent( _egresUnknMul);
        registerEditableComponent( _discardUntag);
        registerEditableComponent( _discardTag);
        
        registerEditableComponent( _vlanStatusCombo);
        registerEditableComponent( _forceDevVLANID);
        registerEditableComponent( _defaultVlanID);
        registerEditableComponent( _defaultVlanPri);
        registerEditableComponent( _vlanTunnel);
        registerEditableComponent( _vtuPriOver);
        registerEditableComponent( _vlanPortFrw);
        registerEditableComponent( _doubleTag); //Double Tagging
        
        registerEditableComponent( _ieeeTag);
        registerEditableComponent( _ipTraffic);
        registerEditableComponent( _priPrec);
        registerEditableComponent( _saPriOver);
        registerEditableComponent( _daPriOver);
        
        if(portL2CP != null){//Card Depended
        	if(_formFactor == 5|| _formFactor == 6 || _formFactor == 7 || _formFactor == 8 || _formFactor == 9){
	        	registerEditableComponent(_spanningTreeCombo);
		        registerEditableComponent(_slowProtoCombo);
				registerEditableComponent(_portAuthCombo);
		    	registerEditableComponent(_elmiCombo);
				registerEditableComponent(_lldpCombo);
				registerEditableComponent(_bridgeMgmtCombo);
				registerEditableComponent(_MRPBlockCombo);
				registerEditableComponent(_bridgeBlockCombo); 
        	}
        }
        if (_fwRev.compareTo("L") >= 0 && _formFactor >= 7){
        	registerEditableComponent(_providerMode);
        }
    }

    /**
     * The default VLAN ID must parse as an integer, since updateMOValues converts it with
     * Integer.valueOf. Otherwise nothing is saved and the field gets focus.
     */
    @Override
    protected boolean checkValues() {
        if (!UIUtils.checkInteger(this, _defaultVlanID.getText(), Utils.getResourceString("GUI_SFBRM100_DEFAULT_VLAN_ID"))) {
            _defaultVlanID.requestFocusInWindow();
            return false;
        }
        return true;
    }

    /**
     * Saves in the same three parts as updateUIValues loads: portDetail2 rates for form factors 7
     * to 9, then portDetail and portSummary, then portL2CP. It finishes by clearing uiChanged.
     * switchVLANStatus runs first so the enabled state of the VLAN controls and provider mode
     * matches the current selections.
     */
    public void updateMOValues() {
    	switchVLANStatus();

    	// On form factors 7 to 9 only the egress and priority 0 rates go to portDetail2; the
    	// portDetail rate setters below are skipped for them.
    	if( portDetail2 != null && (_formFactor == 7 || _formFactor == 8 || _formFactor == 9) ){
    		//new for the the new cards.
    		portDetail2.setEgressRateLimit2(_EgrRateLim.getSelectedValue());
    		portDetail2.setIngressRateLimit2(_Pr0IgrRateLim.getSelectedValue());
    	}
    	
    	if(portDetail != null && portSummary != null){
    		// Bandwidth Allocation Panel
    		if (_formFactor != 7 && _formFactor != 8 && _formFactor != 9){
	    		portDetail.setEgressRate(_EgrRateLim.getSelectedValue());
	    		portDetail.setPri0IngressRate(_Pr0IgrRateLim.getSelectedValue());
	    		// Priorities 1 to 3 are written only when the priority 0 value is above 1. With
	    		// value 1 their panels are hidden and portDetail keeps its earlier values for
	    		// them.
	    		if(_Pr0IgrRateLim.getSelectedValue()>1){
	    	    	portDetail.setPri1IngressRateCtrl(_Pr1IgrRateLim.getSelectedValue());
	    	    	portDetail.setPri2IngressRateCtrl(_Pr2IgrRateLim.getSelectedValue());
	    	    	portDetail.setPri3IngressRateCtrl(_Pr3IgrRateLim.getSelectedValue());
	    	    	_IRLPanel1.setVisible(true);
	            	_IRLPanel2.setVisible(true);
	            	_IRLPanel3.setVisible(true);
	    	    }else{
	    	    	_IRLPanel1.setVisible(false);
	            	_IRLPanel2.setVisible(false);
	            	_IRLPanel3.setVisible(false);
	    	    }
    		}
         	// Written for every form factor, including 7 to 9, where its panel is hidden.
         	portDetail.setIngressLimitMode(_RateMode.getSelectedValue());
    	    
    	    
	    	// Forwarding Rules Panel
    		portSummary.setIgnoreWrongData(_ignorSAViolation.getValue());
    		portDetail.setFwdUnknown(_egresUnknUni.getValue());
    		portDetail.setDefForward(_egresUnknMul.getValue());
    		portDetail.setDiscardUntagged(_discardUntag.getSelectedValue());
    		portDetail.setDiscardTagged(_discardTag.getSelectedValue());
    	    if (_fwRev.compareTo("L") >= 0 && _formFactor >= 7){
    	    	// Stores the provider mode value as the ether type on portDetail3, under the same
    	    	// test that created the combo.
    	    	portDetail3.setEtherType(_providerMode.getSelectedValue());
    	    }
    		//VLAN forwarding rules panel
    		portDetail.setVLANStatus(_vlanStatusCombo.getSelectedValue());
    		portDetail.setForceDefVLANId(_forceDevVLANID.getSelectedValue());
    		// checkValues has already confirmed that the VLAN ID text parses as an Integer.
    		portDetail.setDefaultVLANId(Integer.valueOf(_defaultVlanID.getText()));
    		// The selected index is the priority, since entries "0" to "7" sit at indexes 0 to 7.
    		portDetail.setDefaultPriority(_defaultVlanPri.getSelectedIndex());
    	    
    		portDetail.setVLANTunnel(_vlanTunnel.getSelectedValue());
    	    portDetail.setVTUPriOverride(_vtuPriOver.getSelectedValue());
    	    portSummary.setDoubleTagging(_doubleTag.getSelectedValue()); //Double Tagging
    	    
    	    // Priority Forwarding Rules Panel:
    	    portSummary.setUseTagTC(_ieeeTag.getSelectedValue());
    	    portSummary.setUseIPTC(_ipTraffic.getSelectedValue());
    	    portDetail.setUseBothTC(_priPrec.getSelectedValue());
    	    portDetail.setSAPriOverride(_saPriOver.getSelectedValue());
    	    portDetail.setDAPriOverride(_daPriOver.getSelectedValue());
        }

    	// Writes the eight protocol choices under the same portL2CP and form factor tests used
    	// when loading and registering them.
    	if (portL2CP != null) { //Card Depended
    		if(_formFactor == 5|| _formFactor == 6 || _formFactor == 7 || _formFactor == 8 || _formFactor == 9){
		    	portL2CP.setSTPProtocol(_spanningTreeCombo.getSelectedValue());
		    	portL2CP.setSlowProtocols(_slowProtoCombo.getSelectedValue());
		    	portL2CP.setPortAuthProtocol(_portAuthCombo.getSelectedValue());	
		    	portL2CP.setELMIprotocol(_elmiCombo.getSelectedValue());
		    	portL2CP.setLLDPProtocol(_lldpCombo.getSelectedValue());
		    	portL2CP.setBridgeMgmtProtocols(_bridgeMgmtCombo.getSelectedValue());
		    	portL2CP.setGARPBlockProtocols(_MRPBlockCombo.getSelectedValue());
		    	portL2CP.setBridgeBlkOtherMulticast(_bridgeBlockCombo.getSelectedValue());
    		}
		}
    	// Cleared once every widget value has been copied into the data objects.
    	uiChanged = false;
    }
    

    /**
     * Registers this panel as listener on the port's data objects.
     */
    public void addMOListeners() {
        // portL2CP is added on form factors 5 to 9 and portDetail2 only on 7 to 9, matching where
        // updateUIValues reads them.
        addMOListener( portDetail);
        addMOListener( portSummary);
        addMOListener( info);
        addMOListener( thePort);
        if(_formFactor == 5 || _formFactor == 6 || _formFactor == 7 || _formFactor == 8 || _formFactor == 9){
        	addMOListener( portL2CP);
        }
        if(_formFactor == 7 || _formFactor == 8 || _formFactor == 9){
        	addMOListener(portDetail2);    	  
        }
    }

	/**
	 * Joins the card's long model, the port label and the advanced tab label with
	 * DESC_CARD_SEPARATOR between each pair.
	 */
	public String getDescription() {
		return card.getLongModel() + DESC_CARD_SEPARATOR
				+ Utils.getResourceString("GUI_COMMON_LABEL_PORT")
				+ DESC_CARD_SEPARATOR
				+ Utils.getResourceString("GUI_CMEFG100_TAB_ADVANCED");
	}

}
