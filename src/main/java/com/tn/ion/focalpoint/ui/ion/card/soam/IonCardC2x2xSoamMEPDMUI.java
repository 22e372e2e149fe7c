/*
 * Builds a Swing panel that starts a delay measurement on the MEP selected in the parent config UI
 * and shows its round-trip results. The Send button runs checkValues and then passes editMepDM by
 * name to executeLongTimeAction. editMepDM writes the destination, period and period count to the
 * MEP's DM table row, writes the status in a second set, and then calls fetchValues. fetchValues
 * reads the whole row into mepDmList, the state it shares with updateUIValues, which maps each
 * column back onto the fields by its position. Result fields are read-only; only the destination
 * fields, period and period count accept input.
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

import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Delay Measurement is used to measure Round Trip Delays
 * of the selected MEP.
 */
public class IonCardC2x2xSoamMEPDMUI extends IonCardSoamAbstractUI {
	private static final long serialVersionUID = -321730105540493788L;
	final Log log = LogFactory.getLog(IonCardC2x2xSoamMEPDMUI.class);

	private JPanel mainPanel;
	private JTextField _desMACAddr;
	private JTextField _desMEPID;
	/**
	 * Value 1 takes the MEP ID path in checkValues and editMepDM, and any other value takes the
	 * MAC address path. This matches the first item, "MEP ID", whose field _destinationChanged
	 * makes editable.
	 */
	private FPComboBox _destination;
	/**
	 * The selected value plus 2 is what editMepDM writes to the device, and updateUIValues
	 * subtracts 2 again.
	 */
	private FPComboBox _period;
	private JTextField _numberOfPeriod;
	private FPComboBox _status;
	private JTextField _ePeriods;
	private FPComboBox _responsePeriod;
	private JTextField _resRece;
	private JTextField _avgRTDelay;
	private JTextField _maxRTDelay;
	private JTextField _minRTDelay;
	private JTextField _avgRTDVar;
	private JTextField _maxRTDVar;
	private JTextField _minRTDelayVar;
	private FPComboBox _proDelay;
	private JTextField _avgRTPD;
	private JTextField _maxRTPD;

	protected JPanel buttonPanel;
	private JButton btnSend;

	// parent UI element
	private IonCardC2x2xSoamMEPConfigUI parentConfigUI;
	
	// used to save values queried from a snmp server
	private List<JavaValue> mepDmList;
	
	/**
	 * parentConfigUI supplies the selected MEP that every send, fetch and refresh acts on, so it
	 * must not be null.
	 */
	public IonCardC2x2xSoamMEPDMUI(MOCard cardMO, IonCardC2x2xSoamMEPConfigUI parentConfigUI) {
		super(cardMO);
		this.parentConfigUI = parentConfigUI;
		initComponents();
	}

	private void initComponents() {
		setLayout(new FlowLayout(FlowLayout.LEADING));
		mainPanel = getMainPanel();
		add(mainPanel);
	}

	/**
	 * Stacks three parts top to bottom: the destination and period inputs, the button row, then
	 * the results in four titled rows.
	 */
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		
		// 1st row
		// destination ---
		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel destinationPanel = new BorderedPanel("Destination");
		_destination = new FPComboBox();
		destinationPanel.add(_destination);
		_destination.addItem("MEP ID");
		_destination.addItem("MAC Address");
		// The starting selection is set before the listener is added, so _destinationChanged does
		// not run for it. For that reason the MEP ID field is made read-only by hand below,
		// matching the MAC address default.
		_destination.setSelectedIndex(1);
		_destination.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				_destinationChanged();
			}
		});
		pan1.add(destinationPanel);
		// -------------------
		// remote MEP ID -----
		JPanel remoteMEPIDPanel = new BorderedPanel("Remote MEP ID");
		_desMEPID = new JTextField(10);
		_desMEPID.setText("");
		_desMEPID.setEditable(false);
		remoteMEPIDPanel.add(_desMEPID);
		pan1.add(remoteMEPIDPanel);
		// -------------------
		// remote MAC address -
		JPanel macAddrPanel = new BorderedPanel("Remote MAC address");
		_desMACAddr = new JTextField(10);
		_desMACAddr.setText("");
		macAddrPanel.add(_desMACAddr);
		pan1.add(macAddrPanel);	
		// -------------------
		// period ------------
		JPanel periodPanel = new BorderedPanel("Period");
		_period = new FPComboBox();
		_period.addItem("1 sec   ");
		_period.addItem("10 sec   ");
		periodPanel.add(_period);
		pan1.add(periodPanel);		
		// -------------------
		// number of period ---
		JPanel numberOfPeriodPanel = new BorderedPanel("Number Of Periods");
		_numberOfPeriod = new JTextField(10);
		numberOfPeriodPanel.add(_numberOfPeriod);
		pan1.add(numberOfPeriodPanel);
		// -------------------
		
		// 2rd part ----------------------
		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
		// add the delay measurement results
		JPanel delayPanel = new JPanel();
		delayPanel.setLayout(new BoxLayout(delayPanel, BoxLayout.Y_AXIS));
		pan2.add(delayPanel);
		// results section ------
		// -- 1st row
		JPanel pan21 = Utils.createFixedHeightJPanel();
		pan21.setLayout(new FlowLayout(FlowLayout.LEADING));
		pan21.setBorder(BorderFactory.createTitledBorder("Results"));
		JPanel statusPanel = new BorderedPanel("Status");
		_status = new FPComboBox();
		_status.addItem("None    ");
		_status.addItem("Initiated    ");
		_status.addItem("In progress  ");
		_status.addItem("Failed");
		_status.addItem("Completed");
		_status.addItem("Proceed");
		statusPanel.add(_status);
		pan21.add(statusPanel);
		
		JPanel respPeriodPanel = new BorderedPanel("Response Period");
		_responsePeriod = new FPComboBox();
		_responsePeriod.addItem("333 ms           ");
		_responsePeriod.addItem("3 sec            ");
		respPeriodPanel.add(_responsePeriod);
		pan21.add(respPeriodPanel);

		JPanel executedPeriodsPanel = new BorderedPanel("Executed Periods");
		_ePeriods = new JTextField(10);
		executedPeriodsPanel.add(_ePeriods);
		pan21.add(executedPeriodsPanel);

		JPanel resRecePanel = new BorderedPanel("Response Received");
		_resRece = new JTextField(10);
		resRecePanel.add(_resRece);
		pan21.add(resRecePanel);
		delayPanel.add(pan21);
		// -- 2nd row
		JPanel pan22 = Utils.createFixedHeightJPanel();
		pan22.setLayout(new FlowLayout(FlowLayout.LEADING));
		pan22.setBorder(BorderFactory.createTitledBorder("Round Trip Delay"));
		JPanel avgRTDelayPanel = new BorderedPanel("Average");
		_avgRTDelay = new JTextField(10);
		avgRTDelayPanel.add(_avgRTDelay);
		pan22.add(avgRTDelayPanel);
		
		JPanel maxRTDelayPanel = new BorderedPanel("Max");
		_maxRTDelay = new JTextField(10);
		maxRTDelayPanel.add(_maxRTDelay);
		pan22.add(maxRTDelayPanel);

		JPanel minRTDelayPanel = new BorderedPanel("Min");
		_minRTDelay = new JTextField(10);
		minRTDelayPanel.add(_minRTDelay);
		pan22.add(minRTDelayPanel);
		delayPanel.add(pan22);
		
		// -- 3rd row
		JPanel pan23 = Utils.createFixedHeightJPanel();
		pan23.setLayout(new FlowLayout(FlowLayout.LEADING));
		pan23.setBorder(BorderFactory.createTitledBorder("Round Trip Delay Variation"));
		JPanel avgRTDVarPanel = new BorderedPanel("Average");
		_avgRTDVar = new JTextField(10);
		avgRTDVarPanel.add(_avgRTDVar);
		pan23.add(avgRTDVarPanel);

		JPanel maxRTDVarPanel = new BorderedPanel("Max");
		_maxRTDVar = new JTextField(10);
		maxRTDVarPanel.add(_maxRTDVar);
		pan23.add(maxRTDVarPanel);

		JPanel minRTDelayVarPanel = new BorderedPanel("Min");
		_minRTDelayVar = new JTextField(10);
		minRTDelayVarPanel.add(_minRTDelayVar);
		pan23.add(minRTDelayVarPanel);
		delayPanel.add(pan23);

		// -- 4th row
		JPanel pan24 = Utils.createFixedHeightJPanel();
		pan24.setLayout(new FlowLayout(FlowLayout.LEADING));
		pan24.setBorder(BorderFactory.createTitledBorder("Processing Delay"));
		JPanel processingDelayPanel = new BorderedPanel("Reported");
		_proDelay = new FPComboBox();
		_proDelay.addItem("True                    ");
		_proDelay.addItem("False                   ");
		processingDelayPanel.add(_proDelay);
		pan24.add(processingDelayPanel);
		
		JPanel avgRTPDVarPanel = new BorderedPanel("Average round trip");
		_avgRTPD = new JTextField(10);
		avgRTPDVarPanel.add(_avgRTPD);
		pan24.add(avgRTPDVarPanel);

		JPanel maxRTPDPanel = new BorderedPanel("Max round trip");
		_maxRTPD = new JTextField(10);
		maxRTPDPanel.add(_maxRTPD);
		pan24.add(maxRTPDPanel);

		delayPanel.add(pan24);
		
		// Called with false, this makes every result text field read-only; the input fields in the
		// first row are not touched.
		setComponentEnabled(false);

		buttonPanel = new TnButtonPanel();
		btnSend = new javax.swing.JButton("Send");
		btnSend.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// check edit values
				if(!checkValues()) {
					return;
				}
				// The string must match the name of the editMepDM method, so renaming one means
				// changing the other.
				executeLongTimeAction("editMepDM");
			}
		});
		
		JButton btnRefresh = new javax.swing.JButton("Refresh results");
		btnRefresh.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// a MEP must be selected
				IonCardSoamAbstractUI.MepItem mepItem = parentConfigUI.getSelectedMepItem();
				// This is the same selected-MEP check that checkValues makes before a send.
				if(mepItem == null) {
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Please select the MEP from the table!", "Error", JOptionPane.ERROR_MESSAGE);
					return;
				}
				refresh();
			}
		});

		buttonPanel.add(btnSend);
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnHelp);
		
		// Adding pan1, then the buttons, then pan2 places the buttons between the inputs and the
		// results.
		mainPanel.add(pan1);
		mainPanel.add(buttonPanel);
		mainPanel.add(pan2);
		
		return mainPanel;
	}

	// ------------------------------------------------------
	private void setComponentEnabled(boolean enabled) {
		// _status, _responsePeriod and _proDelay are disabled whatever the argument, so the
		// device's values can only be shown, never picked.
		_status.setEnabled(false);
		_responsePeriod.setEnabled(false);
		_ePeriods.setEditable(enabled);
		_resRece.setEditable(enabled);
		_avgRTDelay.setEditable(enabled);
		_maxRTDelay.setEditable(enabled);
		_minRTDelay.setEditable(enabled);
		_avgRTDVar.setEditable(enabled);
		_maxRTDVar.setEditable(enabled);
		_minRTDelayVar.setEditable(enabled);
		_proDelay.setEnabled(false);
		_avgRTPD.setEditable(enabled);
		_maxRTPD.setEditable(enabled);
	}

	/**
	 * Stops at the first failed check, showing one error dialog and returning false. editMepDM
	 * parses the same fields again and depends on these checks having passed first.
	 */
	protected boolean checkValues() {
		MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if(mepItem == null) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Please select the MEP from the table!", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// check value
		int isDestMepId = _destination.getSelectedValue();
		if(isDestMepId == 1) { 
			// mep ID--------------------------------------------------------------------
			int mepID = -1;
			try {
				String destMepID = _desMEPID.getText();
				mepID = Integer.parseInt(destMepID);
			} catch (Exception e){} 
			if (mepID < 0 ) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Destination MEP ID is invalid.","Error",JOptionPane.ERROR_MESSAGE);
				return false;
			}
		} else {
			// mac address ---------------------------------------------------------------
			String destMepAddr = _desMACAddr.getText();
			// Only emptiness is checked here, not the address format.
			if(destMepAddr == null || destMepAddr.trim().length() == 0) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Destination MAC Address is empty.","Error",JOptionPane.ERROR_MESSAGE);				
				return false;
			}
		}

		String numberOfPeriod = _numberOfPeriod.getText().trim();
		if(numberOfPeriod.length() == 0) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Number of periods cant't be empty.","Error",JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		int numOfPeriod = 0;
		try {
			numOfPeriod = Integer.parseInt(numberOfPeriod);
		} catch(NumberFormatException e) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Number of periods: value isn't a number.","Error",JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		// Both bounds are inclusive: 3 and 32 pass, while 2 and 33 are rejected.
		if(numOfPeriod < 3 || numOfPeriod > 32) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Number of periods: value is out of range 3-32.","Error",JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		return true;
	}

	/**
	 * Annotated with a 30 second timeout. Column and value lists are built in parallel, so entry i
	 * of one pairs with entry i of the other when the row is set at the MEP's SNMP index.
	 */
	@LongTimeAction(timeoutSeconds = 30)
	protected void editMepDM() {
		MepItem mepItem = parentConfigUI.getSelectedMepItem();
		// The selection may have changed since checkValues ran; if no MEP is selected now, nothing
		// is sent.
		if(mepItem == null) {
			return;
		}
		String snmpIndex = mepItem.getSnmpIndex();
		
		try {
			SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
			String context = getSnmpContext();
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			List<Object> valueList = new ArrayList<Object>();
			// read out UI data
			int isDestMepId = _destination.getSelectedValue();
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionDestIsMepId);
			valueList.add(isDestMepId);
			
			// Both destination columns are always written, and the one not chosen is zeroed: the
			// MAC address in this branch, the MEP ID below.
			if(isDestMepId == 1) {
				int desMepID = Integer.parseInt(_desMEPID.getText());
				
				tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionDestMepId);
				valueList.add(desMepID);
				
				tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionDestMacAddress);
				valueList.add(JavaValue.hexStringToBytes("00:00:00:00:00:00", "00:00:00:00:00:00".contains(":")?":":"-"));
			} else {
				String desMACAddr = _desMACAddr.getText().trim();
				tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionDestMacAddress);
				// The octets may be separated by either ':' or '-'; whichever one the text
				// contains is passed as the separator.
				valueList.add(JavaValue.hexStringToBytes(desMACAddr, desMACAddr.contains(":")?":":"-"));
				
				tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionDestMepId);
				valueList.add(0);
			}
			
			// For example, a selected value of 2 is written as 4, and updateUIValues turns 4 back
			// into value 2.
			int period = _period.getSelectedValue() + 2;
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionDmPeriod);
			valueList.add(period);
			
			int numPeriods = Integer.parseInt(_numberOfPeriod.getText().trim());
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionNumberPeriods);
			valueList.add(numPeriods);

			snmpexe.setTableRow(tableColumns, valueList, snmpIndex, context);
			System.out.println("OK to set the MEP DM data and prepare to trigger the proceeding.");
			
			// wait for 1 second, then trigger a proceeding
			Thread.sleep(1000);
			// The lists are reused for a second set that writes only the status column. It runs
			// only if the parameter set above did not throw.
			tableColumns.clear();
			valueList.clear();
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionStatus);
			valueList.add(5); //5-proceed
			snmpexe.setTableRow(tableColumns, valueList, snmpIndex, context);
			System.out.println("OK to set a trigger to proceed the MEP DM.");
		} catch (SnmpCommandException e) {
			e.printStackTrace();
			String snmpErrMsg = super.getErrorDescription();
			if(snmpErrMsg != null && snmpErrMsg.trim().length() > 0) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Send the command failed: " + snmpErrMsg,"Error",JOptionPane.ERROR_MESSAGE);
			} else {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Send the command failed!","Error",JOptionPane.ERROR_MESSAGE);				
			}
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Send the MEP DM failed!","Error",JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		fetchValues();
	}

	// reads the DM row of the selected MEP from the device
	@Override
	protected void fetchValues() {
		// Cleared first so that a missing MEP or a failed read leaves null, which updateUIValues
		// shows as blank fields rather than the previous MEP's values.
		mepDmList = null;
		MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if(mepItem == null) {
			return;
		}
		String snmpIndex = mepItem.getSnmpIndex();
		
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		String context = getSnmpContext();
		
		try {
			// This column order fixes the positions updateUIValues reads: 0 MAC address, 1 MEP ID,
			// 2 destination flag, 3 period, 4 number of periods, 5 status, 6 response period, 7
			// and 8 counters, 9 to 14 delays, and 15 to 17 processing delay.
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionDestMacAddress);
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionDestMepId);
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionDestIsMepId);
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionDmPeriod);
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionNumberPeriods);
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionStatus);
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionDmResponsePeriod);
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionExecutedPeriods);
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionResponsesReceived);
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionAvgRoundTripDelay);
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionMaxRoundTripDelay);
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionMinRoundTripDelay);
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionAvgRoundTripDelayVariation);
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionMaxRoundTripDelayVariation);
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionMinRoundTripDelayVariation);
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionProcessingDelayReported);
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionAvgRoundTripProcessingDelay);
			tableColumns.add(MibTableDef.ionSoamExtMepDmExtensionMaxRoundTripProcessingDelay);
			
			mepDmList = snmpexe.getTableRow(tableColumns, snmpIndex, context);
		} catch (Exception e) {
			mepDmList = null;
			e.printStackTrace();
		}
	}
	
	// update the edit values to UI
	@Override
	public void updateUIValues() {
		// Clearing first means a null or empty row leaves every field blank.
		clearEditValues();
		// check value
		if(mepDmList == null) {
			return;
		}
		if(mepDmList.size() == 0) {
			return;
		}

		List<JavaValue> rowList = mepDmList;
		// A device value of -1 becomes 2, the MAC address path; any other value is used as is, so
		// 1 selects MEP ID.
		_destination.setSelectedValue((rowList.get(2)).toInt()==-1? 2: (rowList.get(2)).toInt());
		if ((rowList.get(0)) == null) {
			_desMACAddr.setText("");
		} else {
			// Shown with '-' separators, a form editMepDM accepts when the address is sent back.
			_desMACAddr.setText((rowList.get(0)).toString().replaceAll(":", "-") );
		}
		_desMEPID.setText((rowList.get(1)).toString());
		// Reverses the +2 from editMepDM: 3 shows value 1 and 4 shows value 2, while -1 falls back
		// to value 1.
		_period.setSelectedValue((rowList.get(3)).toInt() == -1? 1: (rowList.get(3)).toInt()-2);
		_numberOfPeriod.setText((rowList.get(4)).toString());
		// Device status 0 to 5 shows as combo value 1 to 6, in the same order as
		// getStatusNameByValue; for example, 4 selects "Completed".
		_status.setSelectedValue((rowList.get(5)).toInt() + 1);
		// Only 4 selects the second item, and every other response period shows as the first.
		_responsePeriod.setSelectedValue((rowList.get(6)).toInt()==4? 2: 1);
		// Only columns 0, 7 and 8 are checked for null; every other column is converted directly.
		if ((rowList.get(7))== null) {
			_ePeriods.setText("");
		} else {
			_ePeriods.setText((rowList.get(7)).toString());
		}
		if ((rowList.get(8))==null) {
			_resRece.setText("");
		} else {
			_resRece.setText((rowList.get(8)).toString());
		}
		_avgRTDelay.setText((rowList.get(9)).toString());
		_maxRTDelay.setText((rowList.get(10)).toString());
		_minRTDelay.setText((rowList.get(11)).toString());
		_avgRTDVar.setText((rowList.get(12)).toString());
		_maxRTDVar.setText((rowList.get(13)).toString());
		_minRTDelayVar.setText((rowList.get(14)).toString());
		// 1 selects the first item, "True", and any other value selects "False".
		_proDelay.setSelectedValue(((rowList.get(15)).toInt()==1)? 1: 2);
		_avgRTPD.setText((rowList.get(16)).toString());
		_maxRTPD.setText((rowList.get(17)).toString());
	}
	
	/**
	 * Resets the inputs to the first destination and first period, and puts value 1 in each
	 * results combo.
	 */
	private void clearEditValues() {
		_desMACAddr.setText("");
		_desMEPID.setText("");
		_destination.setSelectedIndex(0);
		_period.setSelectedIndex(0);
		_numberOfPeriod.setText("");
		_status.setSelectedValue(1);
		_responsePeriod.setSelectedValue(1);
		_ePeriods.setText("");
		_resRece.setText("");
		_avgRTDelay.setText("");
		_maxRTDelay.setText("");
		_minRTDelay.setText("");
		_avgRTDVar.setText("");
		_maxRTDVar.setText("");
		_minRTDelayVar.setText("");
		_proDelay.setSelectedValue(1);
		_avgRTPD.setText("");
		_maxRTPD.setText("");
	}

	/**
	 * Maps a device status to a label in the same order as the _status items. Each number sits one
	 * position below its combo value, and anything outside 0 to 5 gives "unknown".
	 */
	private String getStatusNameByValue(int value) {
		switch(value) {
		case 0: return "None";
		case 1: return "Initiated";
		case 2: return "In progress";
		case 3: return "Failed";
		case 4: return "Completed";
		case 5: return "Proceed";
		}
		return "unknown";
	}
	
	/**
	 * Makes one destination field editable and the other read-only, based on the selected item's
	 * text compared without case. Any other text leaves both fields as they were.
	 */
	private void _destinationChanged() {
		String destStr = _destination.getSelectedItem() == null ? "": _destination.getSelectedItem().toString();
		if("MEP ID".equalsIgnoreCase(destStr)) {
			_desMEPID.setEditable(true);
			_desMACAddr.setEditable(false);
		}else if("MAC Address".equalsIgnoreCase(destStr)) {
			_desMACAddr.setEditable(true);
			_desMEPID.setEditable(false);
		}
	}
	
}
