/*
 * Builds the SOAM view for a card as a tabbed pane, with the sender ID and port ID TLV data on the
 * first tab and the MD, MA/MEG, MEP, MIP and configuration error panels on the others. fetchValues
 * reads four SNMP scalars and one SNMP table into fields. updateUIValues then writes those fields
 * into the text fields and the table model, so the fields carry data from the read step to the
 * display step. Choosing a tab refreshes only the panel behind that tab.
 */
package com.tn.ion.focalpoint.ui.ion.card.soam;

import com.tn.ion.focalpoint.mo.tc.LldpChassisIdSubtype;
import com.tn.ion.focalpoint.mo.tc.LldpPortIdSubtype;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import org.snmp4j.smi.OctetString;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

/**
 * Container for the SOAM sub tabs.
 */
public class IonCardC2x2xSoamUI extends IonCardSoamAbstractUI {

	private static final long serialVersionUID = -5519873326078774778L;

	private final FPTabbedPane tabbedPane = new FPTabbedPane();
	
	private JPanel genericPanel;

	/**
	 * Read-only fields for the sender ID TLV, filled only by updateUIValues.
	 */
	private JTextField _chassisIdSubType = Utils.createNonEditJTextField(15);

	private JTextField _chassisId = Utils.createNonEditJTextField(15);

	private JTextField _managementAddrDomain = Utils.createNonEditJTextField(15);

	private JTextField __managementAddr = Utils.createNonEditJTextField(15);

	/**
	 * Column order must match the row vectors built in updateUIValues: index, subtype, then port
	 * ID.
	 */
	private final String[] columnNames = { "Port", "Port ID subtype",
			"Port ID" };
	
	private DefaultTableModel tableModel;
	
	
	private JTable portIdTLVTable ;
	
	private IonCardC2x2xSoamMDUI mdUI;
	private IonCardC2x2xSoamMAMEGUI mamegUI;
	private IonCardC2x2xSoamMEPUI mepUI;
	private IonCardC2x2xSoamMIPUI mipUI;
	private IonCardC2x2xSoamConfigErrorListUI configUI;
	
	/**
	 * Raw SNMP results kept from fetchValues until updateUIValues; any of them can be null.
	 */
	private JavaValue subtype, chassis, domain, address;
	/**
	 * Row index mapped to that row's column values, in the order requested in fetchValues; null if
	 * the table read failed.
	 */
	private Map<String, List<JavaValue>> tlvmap;
	
    /**
     * initComponents uses cardMO, so it runs only after super has stored it.
     */
    public IonCardC2x2xSoamUI(MOCard cardMO) {
		super(cardMO) ;
		initComponents();
	}

    private void initComponents() {
    	setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
		
		genericPanel = getGeneralPanel();
		mdUI = new IonCardC2x2xSoamMDUI(cardMO);
		mamegUI = new IonCardC2x2xSoamMAMEGUI(cardMO);
		mepUI = new IonCardC2x2xSoamMEPUI(cardMO);
		mipUI = new IonCardC2x2xSoamMIPUI(cardMO);
		configUI = new IonCardC2x2xSoamConfigErrorListUI(cardMO); 
		
		tabbedPane.addTabWithScrollPane("Main Configuration", genericPanel);
		tabbedPane.addTabWithScrollPane("MD", mdUI);
		tabbedPane.add("MA/MEG", mamegUI);
		tabbedPane.add("MEP", mepUI);
		tabbedPane.addTabWithScrollPane("MIP", mipUI);
		tabbedPane.addTabWithScrollPane("Configuration Error List", configUI);
		// The body is empty, so this listener never vetoes a tab change.
		tabbedPane.addTabWillChangeListener(new TabWillChangeListener() {
			@Override
			public void tabWillChange(TabChangeEvent event) throws TabChangeVetoException {
			}
		});
		
		tabbedPane.addChangeListener(new ChangeListener() {
		
		    @Override
		    public void stateChanged(ChangeEvent e) {
			    // Tabs added with addTabWithScrollPane hold their panel inside a wrapper, so each
			    // tab is matched by whether the selected container holds that panel.
			    Container container = (Container)tabbedPane.getSelectedComponent();
			    if (container.isAncestorOf(genericPanel)) {
				    // The main tab is this class's own panel, so it uses this class's refresh
				    // rather than a child's.
				    refresh();
			    } else if(container.isAncestorOf(mdUI)) {
			    	mdUI.refresh();
			    } else if(container.isAncestorOf(mamegUI)) {
			    	mamegUI.refresh();
			    } else if(container.isAncestorOf(mepUI)) {
			    	mepUI.refresh();
			    } else if(container.isAncestorOf(mipUI)) {
			    	mipUI.refresh();
			    } else if(container.isAncestorOf(configUI)) {
			    	configUI.refresh();
			    }
		    }
		});
    }
	
	private JPanel getGeneralPanel(){
		final JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		final JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new BoxLayout(pan1, BoxLayout.Y_AXIS));
		JPanel senderIDFixPanel = Utils.createFixedHeightJPanel();
		senderIDFixPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel senderID = new BorderedPanel("Sender ID");
		senderID.setLayout(new FlowLayout(FlowLayout.LEADING));
		senderIDFixPanel.add(senderID);
		pan1.add(senderIDFixPanel);
		JPanel chassisIdSubTypePanel = new BorderedPanel("Chassis ID SubType");
		chassisIdSubTypePanel.add(_chassisIdSubType);
		senderID.add(chassisIdSubTypePanel);
		JPanel chassisIdPanel = new BorderedPanel("Chassis ID");
		chassisIdPanel.add(_chassisId);
		senderID.add(chassisIdPanel);
		JPanel manaAddrDomainPanel = new BorderedPanel("Management Address Domain");
		manaAddrDomainPanel.add(_managementAddrDomain);
		senderID.add(manaAddrDomainPanel);
		JPanel manaAddrPanel = new BorderedPanel("Management Address");
		manaAddrPanel.add(__managementAddr);
		senderID.add(manaAddrPanel);
		tableModel = new DefaultTableModel(columnNames, 0);
	
		portIdTLVTable = new JTable(tableModel);

		portIdTLVTable = new JTable(tableModel);
		portIdTLVTable.getTableHeader().setReorderingAllowed(false);
		portIdTLVTable.setDragEnabled(false);
		portIdTLVTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		portIdTLVTable.clearSelection();
		Dimension vps = portIdTLVTable.getPreferredScrollableViewportSize();
		// Sized to show four rows before the table scrolls.
		vps.height = portIdTLVTable.getRowHeight() * 4;
		// 750 is the sum of the preferred column widths set below: 200 + 275 + 275.
		vps.width  = 750;
		portIdTLVTable.setPreferredScrollableViewportSize(vps);
		TableColumnModel columnModle = portIdTLVTable.getColumnModel();
		columnModle.getColumn(0).setPreferredWidth(200);
		columnModle.getColumn(1).setPreferredWidth(275);
		columnModle.getColumn(2).setPreferredWidth(275);
		JScrollPane thePanel = new JScrollPane(portIdTLVTable);
		JPanel portIDFixPanel = Utils.createFixedHeightJPanel();
		portIDFixPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel portID = new BorderedPanel("Port ID");
		portID.setLayout(new FlowLayout(FlowLayout.LEADING));
		pan1.add(portIDFixPanel);
		portID.add(thePanel);
		portIDFixPanel.add(portID);

		final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		buttonPanel.add(btnRefresh);
		// Only Refresh and Help are shown, because every value on this tab is read-only.
		btnSave.setVisible(false);
		buttonPanel.add(btnHelp);
		mainPanel.add(pan1);
		mainPanel.add(buttonPanel);
		return mainPanel;
	}

	@Override
	protected void fetchValues() {
		// Every read below goes to the same agent and SNMP context.
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		String context = getSnmpContext();
		// Each scalar is read in its own try, so one failed read does not stop the rest. A failed
		// read leaves that field's earlier value in place.
		try {
			subtype = snmpexe.getScalar(MibScalarDef.ionSoamExtSystemLevelSenderIdTlvChassisIdSubtype, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			chassis = snmpexe.getScalar(MibScalarDef.ionSoamExtSystemLevelSenderIdTlvChassisId, context);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			domain = snmpexe.getScalar(MibScalarDef.ionSoamExtSystemLevelSenderIdTlvManAddressDomain, context);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			address = snmpexe.getScalar(MibScalarDef.ionSoamExtSystemLevelSenderIdTlvManAddress, context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try{
			// Because of the order of these two adds, each row list has the subtype at index 0 and
			// the port ID at index 1.
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionSoamExtPortIdTlvPortSubtype);
			tableColumns.add(MibTableDef.ionSoamExtPortIdTlvPortId);
			tlvmap =  snmpexe.getTableRows(tableColumns, null, context);
		}catch(Exception ex) {
			// Cleared on failure so updateUIValues shows an empty table rather than stale rows.
			tlvmap = null;
			ex.printStackTrace();
		}
	}

	@Override
    public void updateUIValues() {
		
		try {
			// Each field is cleared first, so a null value or a failed conversion leaves it blank.
			_chassisIdSubType.setText("");
			if(subtype != null)
			   _chassisIdSubType.setText(LldpChassisIdSubtype.fromInteger(subtype.toInt()).toString());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		try {
			_chassisId.setText("");
			if(chassis != null)
			   _chassisId.setText(chassis.toString().toUpperCase().replace(':', '-'));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		try {
			_managementAddrDomain.setText("");
			if(domain != null)
				_managementAddrDomain.setText("."+domain.toString().toUpperCase().replace(':', '-'));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try	{
			__managementAddr.setText("");
			if(address != null)
				__managementAddr.setText(OctetString.fromHexString(address.toString(), ':').toString('.', 10));
		}  catch (Exception e) {
			e.printStackTrace();
		}
		
		// populate table
		while(tableModel.getRowCount() > 0)
			tableModel.removeRow(0);
		
		if(tlvmap != null) {
			for(String eachIndex : tlvmap.keySet()) {
				List<JavaValue> rowList = tlvmap.get(eachIndex);
				Vector<Object> rowVec = new Vector<Object>();
				// The row index string fills the Port column.
				rowVec.add(eachIndex);
				// The subtype is stored as an LldpPortIdSubtype value, so the cell shows that
				// value's text.
				rowVec.add(LldpPortIdSubtype.fromInteger(rowList.get(0).toInt()));
				rowVec.add(rowList.get(1).toString());
				tableModel.addRow(rowVec);
			}
		}
		
	}

}
