/*
 * Builds a Swing panel for one card's addressing and moves its values over SNMP in both
 * directions. fetchValues clears the four maps and then reads four groups of rows into them: IPv4,
 * IPv6, DNS servers and dynamic IPv6 routes. updateUIValues calls fetchValues and then copies the
 * map contents into the fields, combo boxes and route table. checkValuesToSave rejects bad input
 * with a dialog. setValues writes IPv4, then IPv6, then DNS rows through one SnmpExecuter, stops
 * at the first failing group and re-reads with fetchValues only when all groups succeed. The
 * combo-box listeners switch fields between editable and read-only and seed default texts, so the
 * order in which modes are selected and fields are filled matters.
 */
package com.tn.ion.focalpoint.ui.ion.card.ip;

import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOFeatureController;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.utils.IPUtil;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * User interface to modify the IP settings of an ION card. It can be used to modify v4 & v6 IP addresses and DNS server settings, and shows the dynamic IPv6 routes. 
 */
public class IonCardIPSettingUI extends IonCardIPAbstractUI {
	private static final long serialVersionUID = -7857836040534383078L;
	
    final Log log = LogFactory.getLog(IonCardIPSettingUI.class);
    
    /**
     * Identifier of the first table column, which holds each row's DynRouteInfo object;
     * updateUIValues removes it from the view after filling, so only the model keeps it.
     */
    private final String COL_ROUTE_INFO = "ROUTE_INFO_INVISIBLE"; //hidden column
    
    private JComboBox cmbIPv4Mode;
    private TnIPField tfIPv4Addr;
    private TnIPField tfIPv4Mask;
    private TnIPField tfIPv4Gateway;
    private JComboBox cmbIPv6Status;
    private JTextField tfIPv6Duplicated;
    private JComboBox cmbIPv6Mode;
    private TnIPField tfIPv6LinkLocalAddr;
    private TnIPField tfIPv6GlobalAddr;
    private JTextField tfIPv6PrefixLength;
    private JComboBox cmbIPv6GatewayMode;
    private TnIPField tfIPv6Gateway;
    /**
     * The order must match the row vectors built in updateUIValues: route object, destination,
     * prefix length, next hop, age.
     */
    private final String[] columnNames = { COL_ROUTE_INFO, "Destination", "Prefix Length", "Next Hop", "Age (seconds)" };
    private DefaultTableModel tableModule;
    private JTable table;
    private TnIPField tfDns1;
    private TnIPField tfDns2;
    private TnIPField tfDns3;
    private TnIPField tfDns4;
    private TnIPField tfDns5;
    private TnIPField tfDns6;
    
    /**
     * Route table holder, shown only in route-discovery gateway mode; see
     * _ipv6GatewayModeSelected.
     */
    private JPanel tablePanel;
    /**
     * Holder of the static IPv6 gateway field, shown in place of the route table when the gateway
     * mode is STATIC.
     */
    private JPanel panIPv6Gateway;
    /**
     * Fixed in the constructor. When false, the IPv6 panel is not added, IPv6 rows are not read,
     * validated or written, and DNS 4 to 6 become IPv4 fields.
     */
    private final boolean SUPPORT_IPV6;
    
    /**
     * Keyed by the card's physical index; fetchValues stores at most one entry and updateUIValues
     * reads only the first.
     */
    private final Map<String, IPv4AddrInfo> ipv4InfoMap = new Hashtable<>();
    /**
     * Same keying as ipv4InfoMap, filled only when SUPPORT_IPV6 is true.
     */
    private final Map<String, IPv6AddrInfo> ipv6InfoMap = new Hashtable<>();
    /**
     * Keyed by DNS server number; the TreeMap keeps ascending order, and updateUIValues maps
     * numbers 1 to 6 onto tfDns1 to tfDns6.
     */
    private final Map<Integer, DnsAddrInfo> dnsInfoMap = new TreeMap<>();
    /**
     * Keyed by route index; ascending key order becomes the row order of the route table.
     */
    private final Map<Integer, DynRouteInfo> routeInfoMap = new TreeMap<>();
    
    /**
     * Constructor
     * @param cardMO The card to be modified
     */
    public IonCardIPSettingUI(MOCard cardMO)
    {
    	super(cardMO);
    	// Must be set before initComponents, because the layout and the address family of DNS 4 to
    	// 6 branch on it.
    	SUPPORT_IPV6 = MOFeatureController.isSupported_IPv6(cardMO);
        initComponents();
    }

    private void initComponents() 
    {
    	// A leading FlowLayout keeps the main panel at its preferred size in the top-left corner
    	// instead of stretching it.
    	setLayout(new FlowLayout(FlowLayout.LEADING));
    	add(getMainPanel());
    }

	private JPanel getMainPanel()
    {
    	JPanel mainPanel = new JPanel();
    	mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
    	
    	//------- IPV4 -------
    	JPanel panIPv4 = new JPanel();
        panIPv4.setLayout(new BoxLayout(panIPv4,BoxLayout.Y_AXIS));
        panIPv4.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5), BorderFactory.createTitledBorder("IPv4")));
        JPanel panRow1 = new JPanel();
        panRow1.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel panIPv4Addr = new BorderedPanel("IP Address");
        tfIPv4Addr = new TnIPField();
        tfIPv4Addr.setSupportIPv6(false);
        tfIPv4Addr.setSupportDNS(false);
        panIPv4Addr.add(tfIPv4Addr);
        JPanel panIPv4Mask = new BorderedPanel("Subnet Mask");
        tfIPv4Mask = new TnIPField();
        tfIPv4Mask.setSupportIPv6(false);
        tfIPv4Mask.setSupportDNS(false);
        panIPv4Mask.add(tfIPv4Mask);
        JPanel panIPv4Gateway = new BorderedPanel("Default Gateway");
        tfIPv4Gateway = new TnIPField();
        tfIPv4Gateway.setSupportIPv6(false);
        tfIPv4Gateway.setSupportDNS(false);
        panIPv4Gateway.add(tfIPv4Gateway);
        JPanel panIPv4Mode = new BorderedPanel("IP Address Mode");
        cmbIPv4Mode = new JComboBox();
        cmbIPv4Mode.addItem(IPv4AddressModeEnum.DHCP);
        cmbIPv4Mode.addItem(IPv4AddressModeEnum.STATIC);
        cmbIPv4Mode.addItem(IPv4AddressModeEnum.BOOTP);
        // Item listeners fire for both the deselected and the newly selected item, so
        // _ipv4AddressModeSelected runs twice per change; it reads only the current selection, so
        // both runs give the same result.
        cmbIPv4Mode.addItemListener(new ItemListener() {
			
			@Override
			public void itemStateChanged(ItemEvent e) {
				_ipv4AddressModeSelected();
				
			}
		});
        cmbIPv4Mode.setPreferredSize(tfIPv4Addr.getPreferredSize());
        panIPv4Mode.add(cmbIPv4Mode);
        panRow1.add(panIPv4Mode);
        panRow1.add(panIPv4Addr);panRow1.add(panIPv4Mask);panRow1.add(panIPv4Gateway);
        panIPv4.add(panRow1);
        
        //------- IPV6 -------
        JPanel panIPv6 = new JPanel();
        panIPv6.setLayout(new BoxLayout(panIPv6,BoxLayout.Y_AXIS));
        panIPv6.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5),	BorderFactory.createTitledBorder("IPv6")));
        JPanel panRow11 = new JPanel();
        panRow11.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel panIPv6Duplicated = new BorderedPanel("Address Duplicated");
        // Read-only; updateUIValues fills it from the duplicate-address flag.
        tfIPv6Duplicated = new JTextField(15);
        tfIPv6Duplicated.setEditable(false);
        panIPv6Duplicated.add(tfIPv6Duplicated);
        JPanel panIPv6Status = new BorderedPanel("Status");
        cmbIPv6Status = new JComboBox();
        cmbIPv6Status.addItem(EnableDisableEnum.ENABLED);
        cmbIPv6Status.addItem(EnableDisableEnum.DISABLED);
        cmbIPv6Status.setPreferredSize(tfIPv6Duplicated.getPreferredSize());
        panIPv6Status.add(cmbIPv6Status);
        JPanel panIPv6Mode = new BorderedPanel("IP Address Mode");
        cmbIPv6Mode = new JComboBox();
        cmbIPv6Mode.addItem(IPv6AddressModeEnum.STATIC);
        cmbIPv6Mode.addItem(IPv6AddressModeEnum.DHCPv6);
        cmbIPv6Mode.addItem(IPv6AddressModeEnum.STATELESS);
        // Like the IPv4 listener, this runs for both item events; selecting STATIC also resets the
        // global address, prefix and DNS 4 to 6 texts.
        cmbIPv6Mode.addItemListener(new ItemListener() {
			
			@Override
			public void itemStateChanged(ItemEvent e) {
				_ipv6AddressModeSelected();
			}
		});
        
        cmbIPv6Mode.setPreferredSize(tfIPv6Duplicated.getPreferredSize());
        panIPv6Mode.add(cmbIPv6Mode);
        panRow11.add(panIPv6Status);panRow11.add(panIPv6Duplicated);panRow11.add(panIPv6Mode);
        JPanel panRow2 = new JPanel();
        panRow2.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel panIPv6LinkLocalAddr = new BorderedPanel("Link Local Address");
        tfIPv6LinkLocalAddr = new TnIPField();
        tfIPv6LinkLocalAddr.setSupportIPv4(false);
        tfIPv6LinkLocalAddr.setSupportDNS(false);
        // Display only; setValues never writes the link-local address.
        tfIPv6LinkLocalAddr.setEditable(false);
        panIPv6LinkLocalAddr.add(tfIPv6LinkLocalAddr);
        JPanel panIPv6GlobalAddr = new BorderedPanel("IP Address");
        tfIPv6GlobalAddr = new TnIPField();
        tfIPv6GlobalAddr.setSupportIPv4(false);
        tfIPv6GlobalAddr.setSupportDNS(false);
        panIPv6GlobalAddr.add(tfIPv6GlobalAddr);
        JPanel panIPv6PrefixLength = new BorderedPanel("Prefix Length");
        // Free text; checkValuesToSave parses it as an integer in the range 0 to 127.
        tfIPv6PrefixLength = new JTextField(15);
        panIPv6PrefixLength.add(tfIPv6PrefixLength);
        panRow2.add(panIPv6LinkLocalAddr);panRow2.add(panIPv6GlobalAddr);panRow2.add(panIPv6PrefixLength);
        
        JPanel panRow3 = new JPanel();
        panRow3.setLayout(new FlowLayout(FlowLayout.LEADING));
        panIPv6Gateway = new BorderedPanel("Gateway");
        tfIPv6Gateway = new TnIPField();
        tfIPv6Gateway.setSupportIPv4(false);
        tfIPv6Gateway.setSupportDNS(false);
        panIPv6Gateway.add(tfIPv6Gateway);
        
        JPanel panIPv6GatewayMode = new BorderedPanel("Gateway Mode");
        cmbIPv6GatewayMode = new JComboBox();
        cmbIPv6GatewayMode.addItem(IPv6GatewayModeEnum.STATIC);
        cmbIPv6GatewayMode.addItem(IPv6GatewayModeEnum.ROUTEDISCOVERY);
        cmbIPv6GatewayMode.setPreferredSize(tfIPv6Gateway.getPreferredSize());
        cmbIPv6GatewayMode.addItemListener(new ItemListener() {
			
			@Override
			public void itemStateChanged(ItemEvent e) {
				// Only the SELECTED event is handled, so the show/hide step runs once per change
				// rather than also for the deselected item.
				if(e.getStateChange() != ItemEvent.SELECTED){return;};
				_ipv6GatewayModeSelected();
				
			}
		});
        panIPv6GatewayMode.add(cmbIPv6GatewayMode);
        
        // Built before the grid because _ipv6GatewayModeSelected toggles tablePanel and
        // panIPv6Gateway, which share the cells below.
        tablePanel = createRouteTablePanel();
        
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        // The gateway mode and the static gateway stack in column 0, and the route table spans
        // both rows in column 1.
        panel.add(panIPv6GatewayMode, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,0,0,0), 0, 0));
        panel.add(panIPv6Gateway, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,0,0,0), 0, 0));
        panel.add(tablePanel, new GridBagConstraints(1, 0, 1, 2, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,5,0,0), 0, 0));
        // A 120-pixel strut spanning both rows gives the grid a minimum height, so hiding either
        // the gateway field or the table does not collapse the row.
        panel.add(Box.createVerticalStrut(120), new GridBagConstraints(2, 0, 1, 2, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,0,0,0), 0, 0));
        panRow3.add(panel);
        
        panIPv6.add(panRow11);panIPv6.add(panRow2);panIPv6.add(panRow3);
        
        //------ DNS -------
        JPanel panDns = new JPanel();
        panDns.setLayout(new BoxLayout(panDns,BoxLayout.Y_AXIS));
        panDns.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5), BorderFactory.createTitledBorder("DNS Configration")));
        JPanel panRow12 = new JPanel();
        panRow12.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel panDns1 = new BorderedPanel("DNS 1");
        tfDns1 = new TnIPField();
        tfDns1.setSupportIPv6(false);
        tfDns1.setSupportDNS(false);
        panDns1.add(tfDns1);
        JPanel panDns2 = new BorderedPanel("DNS 2");
        tfDns2 = new TnIPField();
        tfDns2.setSupportIPv6(false);
        tfDns2.setSupportDNS(false);
        panDns2.add(tfDns2);
        JPanel panDns3 = new BorderedPanel("DNS 3");
        tfDns3 = new TnIPField();
        tfDns3.setSupportIPv6(false);
        tfDns3.setSupportDNS(false);
        panDns3.add(tfDns3);
        panRow12.add(panDns1);panRow12.add(panDns2);panRow12.add(panDns3);
        panDns.add(panRow12);
        JPanel panDns4 = new BorderedPanel("DNS 4");
        tfDns4 = new TnIPField();
        // With IPv6 support, DNS 4 to 6 accept IPv6 only, otherwise IPv4 only; setValues writes a
        // matching address type for them.
        tfDns4.setSupportIPv4(!SUPPORT_IPV6);
        tfDns4.setSupportIPv6(SUPPORT_IPV6);
        tfDns4.setSupportDNS(false);
        panDns4.add(tfDns4);
        JPanel panDns5 = new BorderedPanel("DNS 5");
        tfDns5 = new TnIPField();
        tfDns5.setSupportIPv4(!SUPPORT_IPV6);
        tfDns5.setSupportIPv6(SUPPORT_IPV6);
        tfDns5.setSupportDNS(false);
        panDns5.add(tfDns5);
        JPanel panDns6= new BorderedPanel("DNS 6");
        tfDns6= new TnIPField();
        tfDns6.setSupportIPv4(!SUPPORT_IPV6);
        tfDns6.setSupportIPv6(SUPPORT_IPV6);
        tfDns6.setSupportDNS(false);
        panDns6.add(tfDns6);
       
        // With IPv6, DNS 4 to 6 each get their own row followed by a read-only note; without it
        // they share one row like DNS 1 to 3.
        if(SUPPORT_IPV6)
        {
	        JPanel panRow21 = new JPanel();
	        panRow21.setLayout(new FlowLayout(FlowLayout.LEADING));
	        panRow21.add(panDns4);
	        panDns.add(panRow21);
	        JPanel panRow31 = new JPanel();
	        panRow31.setLayout(new FlowLayout(FlowLayout.LEADING));
	        panRow31.add(panDns5);
	        panDns.add(panRow31);
	        JPanel panRow4 = new JPanel();
	        panRow4.setLayout(new FlowLayout(FlowLayout.LEADING));
	        panRow4.add(panDns6);
	        panDns.add(panRow4);
	        
	        JPanel panRow5 = new JPanel();
	        panRow5.setLayout(new FlowLayout(FlowLayout.LEADING));
	        JTextArea tfNote = new JTextArea("");
	        tfNote.setText("Note: Only the first 3 DNS servers except for 0.0.0.0 and :: might be available. ");
	        tfNote.append("Please refer to the user manual if necessary.");
	        tfNote.setEditable(false);
	        panRow5.add(tfNote);
	        panDns.add(panRow5);
        }
        else
        {
        	JPanel panRow21 = new JPanel();
	        panRow21.setLayout(new FlowLayout(FlowLayout.LEADING));
	        panRow21.add(panDns4);panRow21.add(panDns5);panRow21.add(panDns6);
	        panDns.add(panRow21);
        }
        
        //------ BUTTONS -------
        TnButtonPanel buttonPanel = new TnButtonPanel();
        // btnRefresh, btnSave and btnHelp are inherited from the superclass.
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnHelp);

        mainPanel.add(panIPv4);
        if(SUPPORT_IPV6)
        {
        	mainPanel.add(panIPv6);
        }
        mainPanel.add(panDns);
        mainPanel.add(buttonPanel);
        
        // The width is taken from the IPv6 panel whether or not it was added, so the panel width
        // does not depend on SUPPORT_IPV6.
        mainPanel.setPreferredSize(new Dimension(panIPv6.getPreferredSize().width, mainPanel.getPreferredSize().height));  
        
        return mainPanel;
    }
    
    /**
     * Builds the route table on tableModule with the hidden route column still present. Header
     * reordering and dragging are off, and only one row can be selected at a time.
     */
    private JPanel createRouteTablePanel()
    {
        JPanel panTable = new BorderedPanel("IP Route Table");
        
		// Starts with zero rows; updateUIValues empties and refills the model on each update.
		tableModule = new DefaultTableModel(columnNames, 0);
		table = new JTable(tableModule);

		table.getTableHeader().setReorderingAllowed(false);
		table.setDragEnabled(false);
		
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.clearSelection();
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			
            @Override
            public void valueChanged(ListSelectionEvent e) {
                if(!e.getValueIsAdjusting())
                {
                }
            }
        });

        JScrollPane scrollPanel = new JScrollPane(table);
		// The viewport height is five row heights, so about five routes show before scrolling.
		scrollPanel.setPreferredSize(new Dimension(480, table.getRowHeight()*5));
		
		panTable.add(scrollPanel);
		
		return panTable;
    }
	
	/**
	 * DHCP locks DNS 1 to 3, and DNS 4 to 6 too when there is no IPv6. Only STATIC unlocks
	 * address, mask and gateway, so BOOTP locks the address fields but leaves DNS editable.
	 */
	private void _ipv4AddressModeSelected()
    {
		boolean isDhcp = IPv4AddressModeEnum.DHCP.equals(cmbIPv4Mode.getSelectedItem());
		boolean isStatic = IPv4AddressModeEnum.STATIC.equals(cmbIPv4Mode.getSelectedItem());
		tfDns1.setEditable(!isDhcp);
		tfDns2.setEditable(!isDhcp);
		tfDns3.setEditable(!isDhcp);
		
		if(!SUPPORT_IPV6)
		{
			tfDns4.setEditable(!isDhcp);
			tfDns5.setEditable(!isDhcp);
			tfDns6.setEditable(!isDhcp);
		}
		
		tfIPv4Addr.setEditable(isStatic);
		tfIPv4Mask.setEditable(isStatic);
		tfIPv4Gateway.setEditable(isStatic);
		
		tfIPv4Addr.setText(isStatic?"192.168.0.10":tfIPv4Addr.getText());
		tfDns1.setText(isStatic?"0.0.0.0":tfDns1.getText());
		tfDns2.setText(isStatic?"0.0.0.0":tfDns2.getText());
		tfDns3.setText(isStatic?"0.0.0.0":tfDns3.getText());
    }
	
	/**
	 * Only STATIC unlocks the global address, prefix and DNS 4 to 6. This sets DNS 4 to 6
	 * editability regardless of SUPPORT_IPV6, so whichever of the two mode listeners ran last
	 * decides it.
	 */
	private void _ipv6AddressModeSelected()
	{
		boolean isStatic = IPv6AddressModeEnum.STATIC.equals(cmbIPv6Mode.getSelectedItem());
		tfDns4.setEditable(isStatic);
		tfDns5.setEditable(isStatic);
		tfDns6.setEditable(isStatic);
		
		tfIPv6GlobalAddr.setEditable(isStatic);
		tfIPv6PrefixLength.setEditable(isStatic);

		// STATIC seeds "::" for the global address and DNS 4 to 6 and 0 for the prefix; DHCPv6 and
		// STATELESS keep the current texts.
		tfIPv6GlobalAddr.setText(isStatic?"::":tfIPv6GlobalAddr.getText());
		tfIPv6PrefixLength.setText(isStatic?"0":tfIPv6PrefixLength.getText());
		tfDns4.setText(isStatic?"::":tfDns4.getText());
		tfDns5.setText(isStatic?"::":tfDns5.getText());
		tfDns6.setText(isStatic?"::":tfDns6.getText());
	}	
	
	@Override
    public void setVisible(boolean visible)
    {
    	// Showing the panel calls refresh; hiding it does not.
    	super.setVisible(visible);
    	if(visible){refresh();}
    }	
	
	
	/**
	 * With any other selection, including none, visibility stays as it is.
	 */
	private void _ipv6GatewayModeSelected()
	{
		if(IPv6GatewayModeEnum.STATIC.equals(cmbIPv6GatewayMode.getSelectedItem()))
		{
			panIPv6Gateway.setVisible(true);
			tablePanel.setVisible(false);
		}
		else if(IPv6GatewayModeEnum.ROUTEDISCOVERY.equals(cmbIPv6GatewayMode.getSelectedItem()))
		{
			panIPv6Gateway.setVisible(false);
			tablePanel.setVisible(true);
		}
	}

	/**
	 * Checks run in a fixed order, and the first failure shows one error dialog and returns false,
	 * so later checks are not reached. The IPv4 fields are checked even when DHCP or BOOTP leaves
	 * them read-only.
	 */
	@Override
    protected boolean checkValuesToSave() 
    {
        IPv4AddressModeEnum ipv4AddrMode = (IPv4AddressModeEnum) cmbIPv4Mode.getSelectedItem();
        
        //------ IPV4 VALIDATION -------
        if(tfIPv4Addr.getIPBytes() == null)
        {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The Address of IPv4 is invalid.", "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        if(tfIPv4Gateway.getIPBytes() == null)
        {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The Default Gateway of IPv4 is invalid.", "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }

        if(tfIPv4Mask.getIPBytes() == null)
        {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The Subnet Mask of IPv4 is invalid.", "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        
        //------ IPV6 VALIDATION -------
        if(SUPPORT_IPV6)
        {
	        IPv6AddressModeEnum ipv6AddrMode = (IPv6AddressModeEnum) cmbIPv6Mode.getSelectedItem();
	        String ipv6PrefixLen = tfIPv6PrefixLength.getText();
	        
	        if(tfIPv6GlobalAddr.getIPBytes() == null)
	        {
	            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The Address of IPv6 is invalid.", "Error", JOptionPane.ERROR_MESSAGE);
	            return false;
	        }
	
	        // -1 remains only when parsing fails, so empty or non-numeric text is rejected by the
	        // range check. For example, "64" passes and "128" fails.
	        int prefixLen = -1;
	        try{
	            prefixLen = Integer.parseInt(ipv6PrefixLen);
	        }catch(Exception ex){}
	        if(prefixLen < 0 || prefixLen > 127)
	        {
	            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The prefix length of IPv6 can be only between 0 and 127.", "Error", JOptionPane.ERROR_MESSAGE);
	            return false;
	        }
	        
	        IPv6GatewayModeEnum ipv6GatewayMode = (IPv6GatewayModeEnum) cmbIPv6GatewayMode.getSelectedItem();
	        
	        // The static gateway is checked only in STATIC gateway mode; in route-discovery mode
	        // its text is ignored.
	        if(IPv6GatewayModeEnum.STATIC.equals(ipv6GatewayMode) && tfIPv6Gateway.getIPBytes() == null)
	        {
	            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The Gateway of IPv6 is invalid.", "Error", JOptionPane.ERROR_MESSAGE);
	            return false;
	        }
	        
	        // Stateless address mode is accepted only together with route discovery.
	        if(IPv6AddressModeEnum.STATELESS.equals(ipv6AddrMode) && 
	           IPv6GatewayModeEnum.STATIC.equals(ipv6GatewayMode))
	        {
	            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Stateless mode is based on route discovery function, please switch the gateway mode to route discovery.", "Error", JOptionPane.ERROR_MESSAGE);
	            return false;
	        }
        }
        //------- DNS VALIDATION ------
        TnIPField[] tfDns = {tfDns1, tfDns2, tfDns3, tfDns4, tfDns5, tfDns6};
        for(int i=0;i<tfDns.length; i++)
        {
        	if(tfDns[i].getIPBytes() == null || tfDns[i].getIPBytes().length==0)
        	{
            	JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "The value of DNS" + (i+1) + " is invalid.", "Error", JOptionPane.ERROR_MESSAGE);
            	return false;
        	}
        }
       
        return true;
    }
    

    /**
     * Writes in three stages: IPv4, IPv6, then DNS, each in its own try. A failure shows an error
     * and returns, skipping later stages and the closing fetchValues. With no executer for IP,
     * nothing is written and no message is shown.
     */
    @Override
    protected void setValues() 
    {
        String context = getSnmpContext();
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        if(snmpexe == null)
        {
            return;
        }
        
        // The two lists are paired by position, so the n-th value goes to the n-th column and each
        // add to one list needs a matching add to the other.
        List<MibDef> tableColumns=new ArrayList<>();
        List<Object> valueList=new ArrayList<>();
        try
        {
        	boolean isStaticv4 = IPv4AddressModeEnum.STATIC.equals(cmbIPv4Mode.getSelectedItem());
        	// For literal address text, getByName only checks the format and does no name lookup.
        	InetAddress ipv4Addr = Inet4Address.getByName(tfIPv4Addr.getText());
        	InetAddress ipv4Gateway = Inet4Address.getByName(tfIPv4Gateway.getText());
        	InetAddress ipv4Mask = Inet4Address.getByName(tfIPv4Mask.getText());
        	IPv4AddressModeEnum ipv4AddrMode = (IPv4AddressModeEnum) cmbIPv4Mode.getSelectedItem();
        	
        	tableColumns.add(MibTableDef.ipAddressMode);
        	
        	// Only STATIC writes address, type and mask; DHCP and BOOTP write just the mode.
        	if(isStaticv4)
            {
            	tableColumns.add(MibTableDef.ipAddr);
            	tableColumns.add(MibTableDef.ipAddrType);
            	
            	tableColumns.add(MibTableDef.subnetMask);
            	if(!"/0.0.0.0".equals(ipv4Gateway.toString()))
            	{
            		tableColumns.add(MibTableDef.defaultGateway);
            	}
            }
        	
        	valueList.add(ipv4AddrMode.getValue());
        	if(isStaticv4)
            {
            	valueList.add(ipv4Addr.getAddress());
            	valueList.add(IPAddrTypeEnum.IPv4.getValue());
            	
            	valueList.add(ipv4Mask.getAddress());
            	
            	if(!"/0.0.0.0".equals(ipv4Gateway.toString()))
            	{
            		valueList.add(ipv4Gateway.getAddress());
            	}
            }
            // The IPv4 row is indexed by the card's physical index.
            snmpexe.setTableRow(tableColumns, valueList, cardMO.getPhysicalIndex(), context);
        }catch(Exception ex)
        {
        	ex.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set the IPv4 values failed!", "Error", JOptionPane.ERROR_MESSAGE);
        	return;
        }
        
        if(SUPPORT_IPV6)
        {
	        try{	
            	IPv6GatewayModeEnum ipv6GatewayMode = (IPv6GatewayModeEnum) cmbIPv6GatewayMode.getSelectedItem();
            	
            	//Set the IPv6 gateway settings first; on failure they are set again after the IPv6 address mode.
            	boolean isIPv6GatewaySetFail = false;
            	try{
	            	// The lists still hold the IPv4 entries written above, so this first attempt
	            	// writes them again together with the gateway method and, in STATIC mode, the
	            	// gateway address.
	            	tableColumns.add(MibTableDef.ipv6GwMethod);
	            	valueList.add(ipv6GatewayMode.getValue());
	            	if(IPv6GatewayModeEnum.STATIC.equals(ipv6GatewayMode))
	            	{
	            		tableColumns.add(MibTableDef.ipv6defaultGW);
	                	valueList.add(new JavaValue(tfIPv6Gateway.getIPBytes()));
	            	}
	                snmpexe.setTableRow(tableColumns, valueList, cardMO.getPhysicalIndex(), context);
            	}catch(Exception err){isIPv6GatewaySetFail = true;}
            	
        		boolean isStaticv6 = IPv6AddressModeEnum.STATIC.equals(cmbIPv6Mode.getSelectedItem());
        		EnableDisableEnum ipv6Status = (EnableDisableEnum) cmbIPv6Status.getSelectedItem();
	            IPv6AddressModeEnum ipv6AddrMode = (IPv6AddressModeEnum) cmbIPv6Mode.getSelectedItem();
	            String ipv6PrefixLen = tfIPv6PrefixLength.getText();
         
	            // From here the lists are cleared before each write, so later rows carry only
	            // their own columns.
	            tableColumns.clear();
	            
	            tableColumns.add(MibTableDef.ipv6status);
	            tableColumns.add(MibTableDef.ipv6Method);
	            
	            // Address and prefix are written only in STATIC mode; DHCPv6 and STATELESS write
	            // just status and method.
	            if(isStaticv6)
	            {
	            	tableColumns.add(MibTableDef.ipv6Addr);
	            	tableColumns.add(MibTableDef.ipv6prefix);
	            }
	            
	            valueList.clear();
	            
	            valueList.add(ipv6Status.getValue());
	            valueList.add(ipv6AddrMode.getValue());
	            
	            if(isStaticv6)
	            {
	            	valueList.add(new JavaValue(tfIPv6GlobalAddr.getIPBytes()));
	            	// Parses the prefix text again; non-numeric text would throw here and end the
	            	// IPv6 stage with an error.
	            	valueList.add(Integer.parseInt(ipv6PrefixLen));
	            }
	            snmpexe.setTableRow(tableColumns, valueList, cardMO.getPhysicalIndex(), context);
	            
	            
	            if(isIPv6GatewaySetFail)//if the IPv6 gateway set failed at the first step, then we try it again to set the gateway value.
	            {
	            	tableColumns.clear();valueList.clear();
	            	tableColumns.add(MibTableDef.ipv6GwMethod);
	            	valueList.add(ipv6GatewayMode.getValue());
	            	if(IPv6GatewayModeEnum.STATIC.equals(ipv6GatewayMode))
	            	{
	            		tableColumns.add(MibTableDef.ipv6defaultGW);
	                	valueList.add(new JavaValue(tfIPv6Gateway.getIPBytes()));
	            	}
	            	snmpexe.setTableRow(tableColumns, valueList, cardMO.getPhysicalIndex(), context);
	            }
	        }catch(Exception ex)
	        {
	        	ex.printStackTrace();
	            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set the IPv6 values failed!", "Error", JOptionPane.ERROR_MESSAGE);
	        	return;
	        }
        }
        
        try
        {
        	// All six DNS texts are parsed even when some rows are skipped below, so any field
        	// that does not parse aborts the whole DNS stage.
        	InetAddress dns1 = Inet4Address.getByName(tfDns1.getText());
        	InetAddress dns2 = Inet4Address.getByName(tfDns2.getText());
        	InetAddress dns3 = Inet4Address.getByName(tfDns3.getText());
        	// Inet6Address.getByName is the inherited InetAddress.getByName and returns either
        	// family; without IPv6 support these fields hold IPv4 text and give 4-byte addresses.
        	InetAddress dns4 = Inet6Address.getByName(tfDns4.getText());
        	InetAddress dns5 = Inet6Address.getByName(tfDns5.getText());
        	InetAddress dns6 = Inet6Address.getByName(tfDns6.getText());
        
        	// Each entry is {row index, address bytes, address type, status}, where the row index
        	// is the physical index, a dot and the server number 1 to 6.
        	ArrayList<Object[]> dnsDataList = new ArrayList<>(); 
        	// With IPv6, DHCP for IPv4 skips servers 1 to 3 and DHCPv6 skips 4 to 6. For example,
        	// DHCP with static IPv6 writes only rows .4 to .6. Without IPv6, DHCP skips all six,
        	// and any other mode writes all six as IPv4.
        	if(SUPPORT_IPV6)
    		{
        		boolean isDHCPv4 = IPv4AddressModeEnum.DHCP.equals(cmbIPv4Mode.getSelectedItem());
            	boolean isDHCPv6 = IPv6AddressModeEnum.DHCPv6.equals(cmbIPv6Mode.getSelectedItem());
        		// Status is 1 for an address with any non-zero byte and 2 for an all-zero one, as
        		// isAddressActive decides.
        		if(!isDHCPv4){dnsDataList.add(new Object[]{cardMO.getPhysicalIndex() + ".1", dns1.getAddress(), IPAddrTypeEnum.IPv4.getValue(), isAddressActive(dns1)?1:2});
	            	          dnsDataList.add(new Object[]{cardMO.getPhysicalIndex() + ".2", dns2.getAddress(), IPAddrTypeEnum.IPv4.getValue(), isAddressActive(dns2)?1:2});
	            	          dnsDataList.add(new Object[]{cardMO.getPhysicalIndex() + ".3", dns3.getAddress(), IPAddrTypeEnum.IPv4.getValue(), isAddressActive(dns3)?1:2});}
	        	if(!isDHCPv6){dnsDataList.add(new Object[]{cardMO.getPhysicalIndex() + ".4", dns4.getAddress(), IPAddrTypeEnum.IPv6.getValue(), isAddressActive(dns4)?1:2});
        		              dnsDataList.add(new Object[]{cardMO.getPhysicalIndex() + ".5", dns5.getAddress(), IPAddrTypeEnum.IPv6.getValue(), isAddressActive(dns5)?1:2});
        		              dnsDataList.add(new Object[]{cardMO.getPhysicalIndex() + ".6", dns6.getAddress(), IPAddrTypeEnum.IPv6.getValue(), isAddressActive(dns6)?1:2});}
    		}
    		else
    		{
    			boolean isDHCPv4 = IPv4AddressModeEnum.DHCP.equals(cmbIPv4Mode.getSelectedItem());
		        	if(!isDHCPv4){dnsDataList.add(new Object[]{cardMO.getPhysicalIndex() + ".1", dns1.getAddress(), IPAddrTypeEnum.IPv4.getValue(), isAddressActive(dns1)?1:2});
                        dnsDataList.add(new Object[]{cardMO.getPhysicalIndex() + ".2", dns2.getAddress(), IPAddrTypeEnum.IPv4.getValue(), isAddressActive(dns2)?1:2});
                        dnsDataList.add(new Object[]{cardMO.getPhysicalIndex() + ".3", dns3.getAddress(), IPAddrTypeEnum.IPv4.getValue(), isAddressActive(dns3)?1:2});
                        dnsDataList.add(new Object[]{cardMO.getPhysicalIndex() + ".4", dns4.getAddress(), IPAddrTypeEnum.IPv4.getValue(), isAddressActive(dns4)?1:2});
                        dnsDataList.add(new Object[]{cardMO.getPhysicalIndex() + ".5", dns5.getAddress(), IPAddrTypeEnum.IPv4.getValue(), isAddressActive(dns5)?1:2});
                        dnsDataList.add(new Object[]{cardMO.getPhysicalIndex() + ".6", dns6.getAddress(), IPAddrTypeEnum.IPv4.getValue(), isAddressActive(dns6)?1:2});}
    		}
        	tableColumns.clear();
        	tableColumns.add(MibTableDef.dnsServerIPAddr);
        	tableColumns.add(MibTableDef.dnsServerIPAddrType);
        	tableColumns.add(MibTableDef.dnsServerStatus);
        	for(Object[] eachDns : dnsDataList)
        	{
        		valueList.clear();
        		valueList.add(eachDns[1]);
        		valueList.add(eachDns[2]);
        		valueList.add(eachDns[3]);
        		// Each server is its own row, addressed by its composite index rather than the
        		// bare physical index.
        		snmpexe.setTableRow(tableColumns, valueList, eachDns[0].toString(), context);
        	}
        }catch(Exception ex)
        {
        	ex.printStackTrace();
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set the DNS values failed!", "Error", JOptionPane.ERROR_MESSAGE);
        	return;
        }
		
        // Runs only when every stage succeeded; it refills the maps but does not push them into
        // the widgets.
        fetchValues();
    }
    
    private boolean isAddressActive(InetAddress ipAddr)
    {
    	byte[] bytes = ipAddr.getAddress();
    	for(byte b : bytes)
    	{
    		if(b != 0)
    		{
    			return true;
    		}
    	}
    	return false;
    }
    
    /**
     * Blanks the address fields and selects the first item of each combo: DHCP, STATIC, STATIC and
     * ENABLED. Selection changes run the mode listeners, which may seed default texts, and the DNS
     * fields are not touched.
     */
    private void clearEditValues()
    {
    	tfIPv4Addr.setText("");
    	tfIPv4Gateway.setText("");
    	tfIPv4Mask.setText("");
    	
    	tfIPv6Duplicated.setText("");
    	tfIPv6GlobalAddr.setText("");
    	tfIPv6LinkLocalAddr.setText("");
    	tfIPv6PrefixLength.setText("");
    	tfIPv6Gateway.setText("");
    	
    	cmbIPv4Mode.setSelectedIndex(0);
        cmbIPv6Mode.setSelectedIndex(0);
        cmbIPv6GatewayMode.setSelectedIndex(0);
    	cmbIPv6Status.setSelectedIndex(0);
    }
    
    /**
     * Every map is cleared first, and each of the four reads has its own try that clears only its
     * own map on failure, so one failing group leaves the others filled. If snmpexe is null, each
     * read throws and is caught, leaving all maps empty; no widget is touched.
     */
    @Override
    protected void fetchValues() 
    {
    	table.clearSelection();
    	
    	ipv4InfoMap.clear();
    	ipv6InfoMap.clear();
    	dnsInfoMap.clear();
    	routeInfoMap.clear();
    	
    	String context = getSnmpContext();
        SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
        try
        {
        	List<MibDef> tableColumns = new ArrayList<MibDef>();
        	// This column order fixes the positions read back from rowList below.
        	tableColumns.add(MibTableDef.ipAddressMode);
        	tableColumns.add(MibTableDef.ipAddr);
        	tableColumns.add(MibTableDef.ipAddrType);
        	tableColumns.add(MibTableDef.subnetMask);
        	tableColumns.add(MibTableDef.defaultGateway);
  
        	List<JavaValue> rowList = snmpexe.getTableRow(tableColumns, cardMO.getPhysicalIndex(), context);
        	// Mode and type come back as decimal text and become enums through fromInteger;
        	// non-numeric text throws and empties ipv4InfoMap.
        	String ipAddressMode = rowList.get(0).toString();
        	byte[] ipAddr = rowList.get(1).toBytes();
        	String ipAddrType = rowList.get(2).toString();
        	// Mask and gateway arrive as colon-separated hex text and are converted to bytes,
        	// while the address uses toBytes directly.
        	byte[] subnetMask = JavaValue.hexStringToBytes(rowList.get(3).toString(), ":");
        	byte[] defaultGateway = JavaValue.hexStringToBytes(rowList.get(4).toString(), ":");
        	
        	IPv4AddrInfo ipv4AddrInfo = new IPv4AddrInfo();
        	ipv4AddrInfo.physicalIndex = cardMO.getPhysicalIndex();
        	ipv4AddrInfo.ipv4AddrMode = IPv4AddressModeEnum.fromInteger(Integer.parseInt(ipAddressMode));
        	ipv4AddrInfo.ipv4Addr = ipAddr;
        	ipv4AddrInfo.ipv4AddrType = IPAddrTypeEnum.fromInteger(Integer.parseInt(ipAddrType));
        	ipv4AddrInfo.ipv4SubnetMask = subnetMask;
        	ipv4AddrInfo.ipv4DefaultGateway = defaultGateway;
        	ipv4InfoMap.put(cardMO.getPhysicalIndex(), ipv4AddrInfo);
        }catch(Exception ex)
        {
        	ipv4InfoMap.clear();
            ex.printStackTrace();
        }
        
        if(SUPPORT_IPV6)
        {
        	try
            {
            	List<MibDef> tableColumns = new ArrayList<MibDef>();
            	tableColumns.add(MibTableDef.ipv6status);
            	tableColumns.add(MibTableDef.ipv6Method);
            	tableColumns.add(MibTableDef.ipv6AddressLinklocal);
            	tableColumns.add(MibTableDef.ipv6Addr);
            	tableColumns.add(MibTableDef.ipv6prefix);
            	tableColumns.add(MibTableDef.ipv6DupAddrDetected);
            	tableColumns.add(MibTableDef.ipv6GwMethod);
            	tableColumns.add(MibTableDef.ipv6defaultGW);
            	
            	// Positions 0 to 7 of rowList follow the column order added just above.
            	List<JavaValue> rowList = snmpexe.getTableRow(tableColumns, cardMO.getPhysicalIndex(), context);

            	String ipv6status = rowList.get(0).toString();
            	String ipv6Method = rowList.get(1).toString();
            	byte[] ipv6AddressLinklocal = JavaValue.hexStringToBytes(rowList.get(2).toString(), ":");
            	byte[] ipv6Addr = JavaValue.hexStringToBytes(rowList.get(3).toString(), ":");
            	String ipv6prefix = rowList.get(4).toString();
            	String ipv6DupAddrDetected = rowList.get(5).toString();
            	String ipv6GwMethod = rowList.get(6).toString();
            	byte[] ipv6defaultGW = JavaValue.hexStringToBytes(rowList.get(7).toString(), ":");
            	
            	IPv6AddrInfo ipv6AddrInfo = new IPv6AddrInfo();
                	
                ipv6AddrInfo.physicalIndex = cardMO.getPhysicalIndex();
                ipv6AddrInfo.ipv6Status = EnableDisableEnum.fromInteger(Integer.parseInt(ipv6status));
                ipv6AddrInfo.ipv6AddrMode = IPv6AddressModeEnum.fromInteger(Integer.parseInt(ipv6Method));
                ipv6AddrInfo.ipv6AddrLocal = ipv6AddressLinklocal;
                ipv6AddrInfo.ipv6AddrGlobal = ipv6Addr;
                // The prefix stays as text and is shown as is by updateUIValues.
                ipv6AddrInfo.ipv6Prefix = ipv6prefix;
                ipv6AddrInfo.ipv6DupAddrDetected = TrueFalseEnum.fromInteger(Integer.parseInt(ipv6DupAddrDetected));
                ipv6AddrInfo.ipv6GwMode = IPv6GatewayModeEnum.fromInteger(Integer.parseInt(ipv6GwMethod));
                ipv6AddrInfo.ipv6DdefaultDefaultGateway = ipv6defaultGW;
            	ipv6InfoMap.put(cardMO.getPhysicalIndex(), ipv6AddrInfo);
            }catch(Exception ex)
            {
            	ipv6InfoMap.clear();
                ex.printStackTrace();
            }
        }

        try
        {
        	List<MibDef> tableColumns = new ArrayList<MibDef>();
        	tableColumns.add(MibTableDef.dnsServerIPAddr);
        	tableColumns.add(MibTableDef.dnsServerIPAddrType);

        	// Reads every DNS row under the card's physical index; each key is a composite index
        	// that divideIndex splits.
        	Map<String, List<JavaValue>> datamap = snmpexe.getTableRows(tableColumns, cardMO.getPhysicalIndex(), context);
        	
        	for(String eachIndex : datamap.keySet())
        	{
        		List<JavaValue> rowList = datamap.get(eachIndex);
            	
        		// The second element is the server number. It becomes the map key, so a repeated
        		// server number keeps the last row read.
        		String[] indexElements = divideIndex(eachIndex);
        		String physicalIndex = indexElements[0];
        		String serverIndex = indexElements[1];
        		
        		byte[] ipAddr = JavaValue.hexStringToBytes(rowList.get(0).toString(), ":");
        		String ipAddrType = rowList.get(1).toString();
        		
	        	DnsAddrInfo dnsAddrInfo = new DnsAddrInfo();
	        	// Stores the whole composite index, not just its first element.
	        	dnsAddrInfo.physicalIndex = eachIndex;
	            dnsAddrInfo.serverIndex = Integer.parseInt(serverIndex);
	            dnsAddrInfo.ipAddr = ipAddr;
	            dnsAddrInfo.ipAddrType = IPAddrTypeEnum.fromInteger(Integer.parseInt(ipAddrType));
	            dnsInfoMap.put(dnsAddrInfo.serverIndex, dnsAddrInfo);
        	}
        }catch(Exception ex)
        {
        	dnsInfoMap.clear();
            ex.printStackTrace();
        }
        
        try
        {
        	List<MibDef> tableColumns = new ArrayList<MibDef>();
        	tableColumns.add(MibTableDef.ipv6DynRouteDest);
        	tableColumns.add(MibTableDef.ipv6DynRoutePfxLen);
        	tableColumns.add(MibTableDef.ipv6DynRouteNextHop);
        	tableColumns.add(MibTableDef.ipv6DynRouteAge);

        	// Reads the route table with a null index, unlike the card-indexed reads above.
        	Map<String, List<JavaValue>> datamap = snmpexe.getTableRows(tableColumns, null, context);
        	
        	for(String eachIndex : datamap.keySet())
        	{
        		List<JavaValue> rowList = datamap.get(eachIndex);
            	
        		String routeIndex = eachIndex;
        		byte[] routeDest = JavaValue.hexStringToBytes(rowList.get(0).toString(), ":");
        		String prefixLen = rowList.get(1).toString();
        		byte[] nextHop = JavaValue.hexStringToBytes(rowList.get(2).toString(), ":");
        		String routeAge = rowList.get(3).toString();
        		
	        	DynRouteInfo routeInfo = new DynRouteInfo();
	        	// The row index must be a plain integer; otherwise parseInt throws and
	        	// routeInfoMap is emptied.
	        	routeInfo.ipv6DynRouteIndex = Integer.parseInt(routeIndex);
	        	routeInfo.ipv6DynRouteDest = routeDest;
	        	routeInfo.ipv6DynRoutePfxLen = Integer.parseInt(prefixLen);
	        	routeInfo.ipv6DynRouteNextHop = nextHop;
	        	routeInfo.ipv6DynRouteAge = Integer.parseInt(routeAge);
	        	routeInfoMap.put(routeInfo.ipv6DynRouteIndex, routeInfo);
        	}
        }catch(Exception ex)
        {
        	routeInfoMap.clear();
            ex.printStackTrace();
        }
    }
	
	/**
	 * Re-reads everything, resets the widgets, then fills them from the maps; any exception shows
	 * a generic dialog and leaves the widgets partly filled.
	 */
	@Override
    public void updateUIValues() 
    {
    	try
    	{
	    	fetchValues();
	    	clearEditValues();
	    	
	    	// Resetting the identifiers restores the hidden route column in the model and, since
	    	// the table creates its columns from the model, in the view too, so getColumn below
	    	// finds it again after an earlier removal.
	    	tableModule.setColumnIdentifiers(columnNames);
	        // Rows are removed from the front one at a time until none remain.
	        while (tableModule.getRowCount() > 0) {
	            tableModule.removeRow(0);
	        }
	    	
	    	for(Iterator ipv4Iterator = ipv4InfoMap.keySet().iterator();ipv4Iterator.hasNext();)
    		{
	    		String eachIndex = (String) ipv4Iterator.next();
	    		IPv4AddrInfo ipv4AddrInfo = ipv4InfoMap.get(eachIndex);
	    		
	    		cmbIPv4Mode.setSelectedItem(ipv4AddrInfo.ipv4AddrMode);
	    		tfIPv4Addr.setIPBytes(ipv4AddrInfo.ipv4Addr);
	    		tfIPv4Gateway.setIPBytes(ipv4AddrInfo.ipv4DefaultGateway);
	    		tfIPv4Mask.setIPBytes(ipv4AddrInfo.ipv4SubnetMask);
	    		
    			break;//There should be only one values in the list.
    		}
	    	
	    	if(SUPPORT_IPV6)
	        {
	        	for(Iterator ipv6Iterator = ipv6InfoMap.keySet().iterator();ipv6Iterator.hasNext();)
	    		{
		    		String eachIndex = (String) ipv6Iterator.next();
		    		IPv6AddrInfo ipv6AddrInfo = ipv6InfoMap.get(eachIndex);
		    		
		    		// A missing duplicate flag shows as empty text.
		    		tfIPv6Duplicated.setText(ipv6AddrInfo.ipv6DupAddrDetected == null?"":ipv6AddrInfo.ipv6DupAddrDetected.toString());
		    		tfIPv6GlobalAddr.setIPBytes(ipv6AddrInfo.ipv6AddrGlobal);
		    		tfIPv6LinkLocalAddr.setIPBytes(ipv6AddrInfo.ipv6AddrLocal);
		    		tfIPv6PrefixLength.setText(ipv6AddrInfo.ipv6Prefix);
		    		// The mode is selected after the address and prefix are filled. They survive
		    		// only because clearEditValues already selected STATIC, so selecting STATIC
		    		// again fires no listener, while DHCPv6 and STATELESS keep the texts.
		    		cmbIPv6Mode.setSelectedItem(ipv6AddrInfo.ipv6AddrMode);
		    		cmbIPv6GatewayMode.setSelectedItem(ipv6AddrInfo.ipv6GwMode);
		    		tfIPv6Gateway.setIPBytes(ipv6AddrInfo.ipv6DdefaultDefaultGateway);
		    		cmbIPv6Status.setSelectedItem(ipv6AddrInfo.ipv6Status);
		    		
		    		break; //There should be only one values in the list.
	    		}
	        }
	        
	        // A DNS field with no fetched row keeps its earlier text, since clearEditValues does
	        // not blank the DNS fields.
	        for(Iterator dnsIter = dnsInfoMap.keySet().iterator();dnsIter.hasNext();)
        	{
	        	Integer serverIndex = (Integer) dnsIter.next();
	    		DnsAddrInfo dnsAddrInfo = dnsInfoMap.get(serverIndex);
	    		TnIPField tfDns = null;
	    		switch(dnsAddrInfo.serverIndex)
	    		{
	    			case 1:tfDns = tfDns1;break;
	    			case 2:tfDns = tfDns2;break;
	    			case 3:tfDns = tfDns3;break;
	    			case 4:tfDns = tfDns4;break;
	    			case 5:tfDns = tfDns5;break;
	    			case 6:tfDns = tfDns6;break;
	    			// Server numbers outside 1 to 6 have no field and are skipped.
	    			default:continue;
	    	    }
	    		
	    		tfDns.setIPBytes(dnsAddrInfo.ipAddr);
        	}
	        
	        for(Iterator routeIter = routeInfoMap.keySet().iterator();routeIter.hasNext();)
        	{
        		Integer routeIndex = (Integer) routeIter.next();
        		DynRouteInfo routeInfo = routeInfoMap.get(routeIndex);
        		
	            // Addresses become IPv6 text and are then shortened for display; the row vector
	            // follows the columnNames order, with the route object first.
	            String destText = IPUtil.bytesIPv6ToText(routeInfo.ipv6DynRouteDest);
	            String nextHopText = IPUtil.bytesIPv6ToText(routeInfo.ipv6DynRouteNextHop);
	            
	            Vector<Object> rowVec = new Vector<Object>();
	            rowVec.add(routeInfo);
	            rowVec.add(IPUtil.formatIPv6TextToBrief(destText));
	            rowVec.add(routeInfo.ipv6DynRoutePfxLen);
	            rowVec.add(IPUtil.formatIPv6TextToBrief(nextHopText));
	            rowVec.add(routeInfo.ipv6DynRouteAge);

	 	        tableModule.addRow(rowVec);
        	}
	        
	        // Hides the route object column from the view; the model still holds it in column 0.
	        TableColumn  colRouteInfo = table.getColumn(COL_ROUTE_INFO);
	 	    if(colRouteInfo != null)
	 	    {
	 	    	table.removeColumn(colRouteInfo);
	 	    }
 	    	
 	    	// Called directly so that the gateway field and route table match the fetched mode
 	    	// even when the selection did not change and no listener fired.
 	    	_ipv6GatewayModeSelected();
    	}catch(Exception e)
    	{
	        JOptionPane.showMessageDialog(this, "Error when updating data to UI!");		        	    		
	        e.printStackTrace();
    	}
    }
}
