/*
 * Builds a panel for sending an ETH MCC message from the MEP that is selected in the parent MEP
 * configuration panel. The user picks a destination (MEP ID or MAC address) and enters the OUI and
 * data; Send runs checkValues and then editMepEthMcc as a long-time action. editMepEthMcc writes
 * these values into the MEP's SNMP table row, then writes the status column with 1 in a second
 * SET, and then calls fetchValues. fetchValues reads the five MCC columns into ethMccList, and
 * updateUIValues copies that list back into the fields.
 */
package com.tn.ion.focalpoint.ui.ion.card.soam;

import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpCommandException;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.utils.MACUtil;
import com.tn.trapmanager.common.utils.SOAMUtil;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IonCardC2x2xSoamMEPETHMccUI extends IonCardSoamAbstractUI
{
	final Log log = LogFactory.getLog(IonCardC2x2xSoamMEPETHMccUI.class);
	private static final long serialVersionUID = 3823966773109548475L;
	private JPanel mainPanel;
	protected JPanel buttonPanel;
	private JButton btnSend;
	
	private FPComboBox _destination;
	private JTextField _desMEPID;
	private JTextField _desMACAddr;
	private JTextField _oui;
	private JTextField _data;
	
	// parent panel
	private IonCardC2x2xSoamMEPConfigUI parentConfigUI;
	
	/**
	 * Row read by fetchValues, in the column order DestIsMepId, DestMepId, DestMacAddress, Oui,
	 * Data. It is null when no MEP is selected or the read failed.
	 */
	private List<JavaValue> ethMccList;
	
	/**
	 * The parent panel supplies the selected MEP for every validation, send and read.
	 */
	public IonCardC2x2xSoamMEPETHMccUI(MOCard cardMO, IonCardC2x2xSoamMEPConfigUI parentConfigUI)
	{
		super(cardMO);
		this.parentConfigUI = parentConfigUI;
		initComponents();
	}
	
	private void initComponents()
	{
		this.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		mainPanel = this.getMainPanel();
		
		this.add(mainPanel);
	}
	
	/**
	 * Builds a row of input fields above a row with the Send, Refresh and help buttons.
	 */
	private JPanel getMainPanel() 
	{
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		
		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
		{
			JPanel destinationPanel = new BorderedPanel("Destination");
			_destination = new FPComboBox();
			_destination.addItem("MEP ID");
			_destination.addItem("MAC Address");
			// Any selection change toggles which of the MEP ID and MAC fields can be edited.
			_destination.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					_destinationChanged();
				}
			});
			destinationPanel.add(_destination);
			pan1.add(destinationPanel);
			
			JPanel desMEPAddrPanel = new BorderedPanel("Destination MAC Address");
			_desMACAddr = new JTextField(10);
			_desMACAddr.setText("00:00:00:00:00:00");
			// Starts read-only, matching "MEP ID", the first destination added.
			_desMACAddr.setEditable(false);
			desMEPAddrPanel.add(_desMACAddr);
			pan1.add(desMEPAddrPanel);
			
			JPanel desMEPIDPanel = new BorderedPanel("Destination MEP ID");
			_desMEPID = new JTextField(10);
			desMEPIDPanel.add(_desMEPID);
			pan1.add(desMEPIDPanel);
			
			JPanel ouiPanel = new BorderedPanel("OUI");
			_oui = new JTextField(10);
			ouiPanel.add(_oui);
			pan1.add(ouiPanel);
			
			JPanel dataPanel = new BorderedPanel("Data");
			_data = new JTextField(10);
			dataPanel.add(_data);
			pan1.add(dataPanel);
		}
		
		this.buttonPanel = new TnButtonPanel();
		this.btnSend = new JButton("Send");
		this.btnSend.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) 
			{
				// Invalid input stops here with an error dialog, before the long-time action
				// starts.
				if(!IonCardC2x2xSoamMEPETHMccUI.this.checkValues())
				{
					return;
				}
				
				// The action refers to editMepEthMcc by name, so this string must change if that
				// method is renamed.
				executeLongTimeAction("editMepEthMcc");
			}
		});
		JButton btnRefresh = new JButton("Refresh");
		btnRefresh.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) 
			{
				// Refresh needs a selected MEP, like Send does.
				MepItem mepItem = IonCardC2x2xSoamMEPETHMccUI.this.parentConfigUI.getSelectedMepItem();
				if (mepItem == null) 
				{
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC2x2xSoamMEPETHMccUI.this.parentConfigUI),"Please select the MEP from the table!","Error",JOptionPane.ERROR_MESSAGE);
					return;
				}
				
				refresh();
				
			}
			
		});
		
		this.buttonPanel.add(btnSend);
		this.buttonPanel.add(btnRefresh);
		this.buttonPanel.add(super.btnHelp);
		
		mainPanel.add(pan1);
		mainPanel.add(this.buttonPanel);
		
		return mainPanel;
	}
	

	/**
	 * Checks the fields in order and returns false at the first problem, after showing its dialog.
	 */
	protected boolean checkValues() 
	{
		MepItem mepItem = this.parentConfigUI.getSelectedMepItem();
		if(mepItem == null)
		{
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this.parentConfigUI),"Please select the MEP from the table!","Error",JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		int isDestMepId = _destination.getSelectedValue();
		// A selected value of 1 is treated as the MEP ID destination; any other value leads to a
		// check of the MAC address instead.
		if(isDestMepId == 1)
		{
			// Starts at -1 so that text which does not parse, such as "abc" or an empty field,
			// fails the check below; "0" passes.
			int mepID = -1;
			try
			{
				String destMepID = _desMEPID.getText();
				mepID = Integer.parseInt(destMepID);
			}
			catch(Exception e)
			{
				
			}
			if(mepID <0)
			{
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this.parentConfigUI),"Destination MEP ID is invalid.","Error",JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		else
		{
			String destMepAddr = _desMACAddr.getText();
			if(destMepAddr ==null || destMepAddr.trim().length() == 0 || !MACUtil.isMACAddressValid(destMepAddr.trim()))
			{
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this.parentConfigUI),"Destination MAC Address is invalid.","Error",JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}
		
		// Blank text is rejected before the format check in SOAMUtil.
		String oui = _oui.getText().trim();
		//The OUI is expected like "FF.FF.FF"
		if(oui==null || oui.length()==0 || !SOAMUtil.isOUIValid(oui))
		{
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this.parentConfigUI),"The format of OUI should be like \"FF.FF.FF\"!","Error",JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		// The data only has to be non-blank; its content is not checked.
		String data = _data.getText().trim();
		if(data==null ||data.length() ==0)
		{
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this.parentConfigUI),"The data can't empty!","Error",JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		return true;
	}
	
	/**
	 * Checks the selection again and returns without a message if no MEP is selected.
	 */
	@LongTimeAction (timeoutSeconds=30)
	protected void editMepEthMcc()
	{
		MepItem mepItem = this.parentConfigUI.getSelectedMepItem();
		if(mepItem == null)
		{
			return;
		}
		
		// The MEP's SNMP index selects the table row that both SETs write.
		String snmpIndex = mepItem.getSnmpIndex();
		String context = getSnmpContext();
		try {
			SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IonCardC2x2xSoamMEPETHMccUI.this.IP);
			
			List<MibDef> tableColumns = new ArrayList<MibDef>(); 
			List<Object> valueList = new ArrayList<Object>();
			//To prepare MCC data
			int isDestMepId = _destination.getSelectedValue();
			// Both destination columns are always written; the one that is not in use gets a
			// placeholder (an all-zero MAC or MEP ID 0).
			tableColumns.add(MibTableDef.ionSoamExtMepMccExtensionDestIsMepId);
			valueList.add(isDestMepId);
			if(isDestMepId == 1)
			{
				// checkValues has already shown that this text parses.
				int desMepID = Integer.parseInt(_desMEPID.getText());
				tableColumns.add(MibTableDef.ionSoamExtMepMccExtensionDestMepId);
				valueList.add(desMepID);
				
				tableColumns.add(MibTableDef.ionSoamExtMepMccExtensionDestMacAddress);
				valueList.add(JavaValue.hexStringToBytes("00:00:00:00:00:00", "00:00:00:00:00:00".contains(":")?":":"-"));
			}
			else
			{
				String desMACAddr = _desMACAddr.getText().trim();
				tableColumns.add(MibTableDef.ionSoamExtMepMccExtensionDestMacAddress);
				// The separator is ':' if present, otherwise '-'; for example, "00-11-22-33-44-55"
				// is split on '-'.
				valueList.add(JavaValue.hexStringToBytes(desMACAddr, desMACAddr.contains(":")?":":"-"));
				
				tableColumns.add(MibTableDef.ionSoamExtMepMccExtensionDestMepId);
				valueList.add(0);
			}
			
			
			String oui = _oui.getText();
			tableColumns.add(MibTableDef.ionSoamExtMepMccExtensionOui);
			// The separator is '.' if present, otherwise ':'; so "FF.FF.FF" is split on '.'.
			valueList.add(JavaValue.hexStringToBytes(oui, oui.contains(".")?".":":"));
			
			String data = _data.getText();
			tableColumns.add(MibTableDef.ionSoamExtMepMccExtensionData);
			valueList.add(data);
			
			//To set the MEP ETH MCC data.
			snmpexe.setTableRow(tableColumns, valueList, snmpIndex, context);
			
			System.out.println("OK to set the ETH MCC data and prepare to trigger the proceeding.");
			
			// The second SET follows after a one-second pause.
			Thread.sleep(1000L);
			//To set the trigger to proceed the ETH MCC.
			tableColumns.clear();
			valueList.clear();
			tableColumns.add(MibTableDef.ionSoamExtMepMccExtensionMccStatus);
			valueList.add(1);
			
			snmpexe.setTableRow(tableColumns, valueList, snmpIndex, context);
			
			System.out.println("OK to set a trigger to proceed the ETH MCC.");
		} catch (SnmpCommandException e) {
			e.printStackTrace();
			
			// Shows the device's error text from the base class when there is any. Unlike the
			// generic catch below, this branch does not return, so fetchValues still runs.
			String snmpErrMsg = super.getErrorDescription();
			if(snmpErrMsg !=null && snmpErrMsg.trim().length()>0 )
			{
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC2x2xSoamMEPETHMccUI.this.parentConfigUI),"Send the command failed: "+snmpErrMsg,"Error",JOptionPane.ERROR_MESSAGE);
			}
			else
			{
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC2x2xSoamMEPETHMccUI.this.parentConfigUI),"Send the command failed!","Error",JOptionPane.ERROR_MESSAGE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(IonCardC2x2xSoamMEPETHMccUI.this.parentConfigUI),"Send the ETH MCC failed!","Error",JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// Reads the row back after a successful send or an SNMP failure.
		this.fetchValues();
	}

	@Override
	protected void fetchValues() 
	{
		// Cleared first so that a stale row is never shown when no MEP is selected or the read
		// fails.
		ethMccList = null;
		
		MepItem mepItem = this.parentConfigUI.getSelectedMepItem();
		if(mepItem == null)
		{
			return;
		}
		
		String snmpIndex = mepItem.getSnmpIndex();
		
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IonCardC2x2xSoamMEPETHMccUI.this.IP);
		String context = getSnmpContext();
		try 
		{	
			// The order of these columns is the index order that updateUIValues reads from
			// ethMccList.
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionSoamExtMepMccExtensionDestIsMepId);
			tableColumns.add(MibTableDef.ionSoamExtMepMccExtensionDestMepId);
			tableColumns.add(MibTableDef.ionSoamExtMepMccExtensionDestMacAddress);
			tableColumns.add(MibTableDef.ionSoamExtMepMccExtensionOui);
			tableColumns.add(MibTableDef.ionSoamExtMepMccExtensionData);
			
			ethMccList =snmpexe.getTableRow(tableColumns,snmpIndex,context);
			
		} catch (Exception e) {
			ethMccList =null;
			e.printStackTrace();
		}
	}

	@Override
	public void updateUIValues() 
	{
		// The fields are always cleared, so a missing or empty row leaves them blank.
		this.clearEditValues();
		
		if(this.ethMccList ==null || this.ethMccList.size() == 0)
		{
			return;
		}
		
		List<JavaValue> rowList = this.ethMccList;
		// A destination value of -1 is shown as 1 (MEP ID); other values, for example 2, are used
		// unchanged.
		_destination.setSelectedValue(rowList.get(0).toInt()==-1?1:rowList.get(0).toInt());
		_desMEPID.setText(rowList.get(1).toString());
		_desMACAddr.setText(rowList.get(2).toString());
		// An OUI read as "FF:FF:FF" is shown as "FF.FF.FF", the form that checkValues asks for.
		_oui.setText(rowList.get(3).toString().replaceAll(":", "."));
		_data.setText(rowList.get(4).toString());
	}
	/**
	 * Compares the item text case-insensitively; a null or unmatched item leaves the editable
	 * states as they are.
	 */
	private void _destinationChanged()
	{
		String destStr = _destination.getSelectedItem()==null?"":_destination.getSelectedItem().toString();

		if("MEP ID".equalsIgnoreCase(destStr))
		{
			_desMEPID.setEditable(true);
			_desMACAddr.setEditable(false);
		}
		else if("MAC Address".equalsIgnoreCase(destStr))
		{
			_desMACAddr.setEditable(true);
			_desMEPID.setEditable(false);
		}
	}
	
	private void clearEditValues()
	{
		// Puts the destination back to value 0 and empties every text field.
		_destination.setSelectedValue(0);
		_desMEPID.setText("");
		_desMACAddr.setText("");
		_oui.setText("");
		_data.setText("");
	}
}
