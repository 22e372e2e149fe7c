/*
 * Shows a read-only snapshot of one MEP's state and counters, read over SNMP for the MEP currently
 * selected in the companion configuration panel. The constructor builds labelled text fields
 * grouped into titled sections. fetchValues then reads five table rows for the selected MEP's SNMP
 * index into five lists, and updateUIValues copies those lists into the fields by position. The
 * lists are the only state shared between fetching and display, so the column order chosen in
 * fetchValues and the indexes read in updateUIValues must stay in step. With no MEP selected, or
 * when a group fails to load, that group's fields are left blank.
 */
package com.tn.ion.focalpoint.ui.ion.card.soam;

import com.tn.ion.focalpoint.mo.tc.Dot1agCfmHighestDefectPri;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Extends the SOAM base panel, from which it inherits the IP, getSnmpContext, the help button and
 * refresh(), none of which are declared here.
 */
public class IonCardC2x2xSoamMEPStateUI extends IonCardSoamAbstractUI {

	private static final long serialVersionUID = 4449560903295551832L;

	/**
	 * Holds the stacked section panel that getMainPanel builds once in the constructor; later
	 * reads only change the text of its fields.
	 */
	private JPanel mainPanel;
	
	/**
	 * MEP State fields, filled from indexes 6, 7 and 8 of mepList.
	 */
	private JTextField macAddr;
	private JTextField highestPriorityDefect;
	private JTextField mepDefects;
	
	/**
	 * Continuity check fields: ccmsSent and ccmsErrorsReceivedTextField come from mepList indexes
	 * 0 and 1, and the rest come from ccExtList.
	 */
	private JTextField ccmsSent;
	private JTextField ccmsWithRDIBitSent;
	private JTextField ccmsReceived;
	private JTextField ccmsDiscardedDueToTLVInvalid;
	private JTextField ccmsDiscardedDueToPortStatus;
	private JTextField ccmsDiscardedDueToInterfaceStatus;
	private JTextField ccmsErrorsReceivedTextField;
	private JTextField ccmsWithRDIBitReceived;
	
	/**
	 * Loopback fields, filled from indexes 2 to 5 of mepList.
	 */
	private JTextField inOrderLBRsReceived;
	private JTextField outofOrderLBRsReceived;
	private JTextField lbrsWithBadMsduReceived;
	private JTextField lbrsSent;
	
	/**
	 * Linktrace fields, filled from ltExtList indexes 0 to 3.
	 */
	private JTextField ltmsReceived;
	private JTextField ltrsReceived;
	private JTextField ltrsSent;
	private JTextField ltrsWithBadDestMACDiscarded;
	
	/**
	 * AIS fields, filled from aisExtList indexes 0 to 5 in declaration order.
	 */
	private JTextField aisFrameTransmitted;
	private JTextField aisFrameReceived;
	private JTextField aisSentTrueUpNotifications;
	private JTextField aisSentFalseUpNotifications;
	private JTextField aisReceivedTrueUpNotifications;
	private JTextField aisReceivedFalseUpNotifications;
	
	/**
	 * MCC fields, filled from mccExtList indexes 0 and 1.
	 */
	private JTextField mccPacketsSent;
	private JTextField mccPacketsReceived;
	
	//Reference from Config UI to show the values here.
	private IonCardC2x2xSoamMEPConfigUI parentConfigUI; 
	
	//values to display
	private List<JavaValue> mepList;
	/**
	 * Each list holds one value per requested column, in the order the columns were added in
	 * fetchValues; null means the row was not read on the last fetch or the read threw.
	 */
	private List<JavaValue> ccExtList;
	private List<JavaValue> ltExtList;
	private List<JavaValue> aisExtList;
	private List<JavaValue> mccExtList;
	
	/**
	 * Keeps the config panel so that each fetch and each Refresh click reads its current MEP
	 * selection, then builds the widgets.
	 */
	public IonCardC2x2xSoamMEPStateUI(MOCard cardMO, IonCardC2x2xSoamMEPConfigUI parentConfigUI) {
		super(cardMO);
		this.parentConfigUI = parentConfigUI;
		initComponents();
	}
	
	private void initComponents() {
		// The whole view sits in the center of a BorderLayout so it takes all the space this panel
		// is given.
		setLayout(new BorderLayout());
		this.mainPanel = getMainPanel();
		add(mainPanel, BorderLayout.CENTER);
	}
	
	
	/**
	 * Builds eight FlowLayout rows of labelled fields (pan0 to pan7), wraps them in six titled
	 * sections, and stacks the sections and the button row top to bottom. Each field is also kept
	 * in its member so updateUIValues and clearEditValues can reach it later.
	 */
	private JPanel getMainPanel() {
		
		JPanel main2Panel = new JPanel();
		main2Panel.setLayout(new BoxLayout(main2Panel, BoxLayout.Y_AXIS));
		
		JPanel pan0 = Utils.createFixedHeightJPanel();
		// Each row places its bordered fields left to right from the leading edge and wraps them
		// onto a new line when the row is too narrow.
		pan0.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		// Each value gets its own bordered panel whose title labels the field inside it.
		JPanel macAddrPanel = new BorderedPanel("MAC Address");
		macAddr = Utils.createNonEditJTextField(20);
		macAddrPanel.add(macAddr);
		pan0.add(macAddrPanel);
		
		JPanel highestPriorityDefectPanel = new BorderedPanel("Highest Priority Defect");
		highestPriorityDefect = Utils.createNonEditJTextField(20);
		highestPriorityDefectPanel.add(highestPriorityDefect);
		pan0.add(highestPriorityDefectPanel);
		
		JPanel mepDefectsPanel = new BorderedPanel("Defects");
		mepDefects = Utils.createNonEditJTextField(20);
		mepDefectsPanel.add(mepDefects);
		pan0.add(mepDefectsPanel);
		
		//-----------------------------------------
		
		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		// This row holds sent and received CCM counts; the discard and error counts go in the next
		// row.
		JPanel ccmsSentPanel = new BorderedPanel("CCMS Sent");
		ccmsSent = Utils.createNonEditJTextField(20);
		ccmsSentPanel.add(ccmsSent);
		pan1.add(ccmsSentPanel);
		
		JPanel ccmsWithBitPanel = new BorderedPanel("CCMS With RDI Bit Sent");
		ccmsWithRDIBitSent = Utils.createNonEditJTextField(20);
		ccmsWithBitPanel.add(ccmsWithRDIBitSent);
		pan1.add(ccmsWithBitPanel);
		
		JPanel ccmsReceivedPanel = new BorderedPanel("CCMS Received");
		ccmsReceived = Utils.createNonEditJTextField(20);
		ccmsReceivedPanel.add(ccmsReceived);
		pan1.add(ccmsReceivedPanel);
		
		JPanel ccmsBitRecePanel = new BorderedPanel("CCMS With RDI Bit Received");
		ccmsWithRDIBitReceived = Utils.createNonEditJTextField(20);
		ccmsBitRecePanel.add(ccmsWithRDIBitReceived);
		pan1.add(ccmsBitRecePanel);
		
		//----------------------------------------------
		
		JPanel pan2 = Utils.createFixedHeightJPanel();
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		// Titles in this row are cut short with an ellipsis, and the tooltip carries the full
		// name, set on the field and, for most entries, on its panel too.
		JPanel ccmsDisTLVPanel = new BorderedPanel("CCMS Discarded Due To SenderID...");
		ccmsDiscardedDueToTLVInvalid = Utils.createNonEditJTextField(20);
		ccmsDiscardedDueToTLVInvalid.setToolTipText("CCMS Discarded Due To SenderID TLV Invalid");
		ccmsDisTLVPanel.add(ccmsDiscardedDueToTLVInvalid);
		ccmsDisTLVPanel.setToolTipText("CCMS Discarded Due To SenderID TLV Invalid");
		pan2.add(ccmsDisTLVPanel);
		
		JPanel ccmsDueToPortPanel = new BorderedPanel("CCMS Discarded Due To Port Status...");
		ccmsDueToPortPanel.setToolTipText("CCMS Discarded Due To Port Status TLV Invalid");
		ccmsDiscardedDueToPortStatus = Utils.createNonEditJTextField(20);
		ccmsDiscardedDueToPortStatus.setToolTipText("CCMS Discarded Due To Port Status TLV Invalid");
		ccmsDueToPortPanel.add(ccmsDiscardedDueToPortStatus);
		pan2.add(ccmsDueToPortPanel);
		
		JPanel ccmsDueToInterfacePanel = new BorderedPanel("CCMS Discarded Due To Interface...");
		ccmsDueToInterfacePanel.setToolTipText("CCMS Discarded Due To Interface Status TLV Invalid");
		ccmsDiscardedDueToInterfaceStatus = Utils.createNonEditJTextField(20);
		ccmsDiscardedDueToInterfaceStatus.setToolTipText("CCMS Discarded Due To Interface Status TLV Invalid");
		ccmsDueToInterfacePanel.add(ccmsDiscardedDueToInterfaceStatus);
		pan2.add(ccmsDueToInterfacePanel);
		
		// The sequence error field sits in this row, but its value comes from mepList, not from
		// ccExtList like its neighbours.
		JPanel ccmsErrorRecePanel = new BorderedPanel("CCMS With Sequenece Errors Recei...");
		ccmsErrorRecePanel.setToolTipText("CCMS With Sequenece Errors Received");
		ccmsErrorsReceivedTextField = Utils.createNonEditJTextField(20);
		ccmsErrorsReceivedTextField.setToolTipText("CCMS With Sequenece Errors Received");
		ccmsErrorRecePanel.add(ccmsErrorsReceivedTextField);
		pan2.add(ccmsErrorRecePanel);
		
		//--------------------------------------------
		
		JPanel pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		// Loopback row: all four values come from the standard MEP table read first in
		// fetchValues.
		JPanel inorderlbrsRecePanel = new BorderedPanel("In Order LBRs Received");
		inOrderLBRsReceived = Utils.createNonEditJTextField(20);
		inorderlbrsRecePanel.add(inOrderLBRsReceived);
		pan3.add(inorderlbrsRecePanel);
		
		JPanel outOfOrderPanel = new BorderedPanel("Out Of Order LBRs Received");
		outofOrderLBRsReceived = Utils.createNonEditJTextField(20);
		outOfOrderPanel.add(outofOrderLBRsReceived);
		pan3.add(outOfOrderPanel);
		
		JPanel lbrWithBadRecPanel = new BorderedPanel("LBRs With Bad MSDU Received");
		lbrsWithBadMsduReceived = Utils.createNonEditJTextField(20);
		lbrWithBadRecPanel.add(lbrsWithBadMsduReceived);
		pan3.add(lbrWithBadRecPanel);
		
		JPanel lbrsSentPanel = new BorderedPanel("LBRs Sent");
		lbrsSent = Utils.createNonEditJTextField(20);
		lbrsSentPanel.add(lbrsSent);
		pan3.add(lbrsSentPanel);
		
		//-------------------------------------------------------
		JPanel pan4 = Utils.createFixedHeightJPanel();
		pan4.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		// Linktrace row; note that the LTR received count is the first value in ltExtList, ahead
		// of the LTM count.
		JPanel ltmRecePanel = new BorderedPanel("LTMs Received");
		ltmsReceived = Utils.createNonEditJTextField(20);
		ltmRecePanel.add(ltmsReceived);
		pan4.add(ltmRecePanel);
		
		JPanel ltrsRecePanel = new BorderedPanel("LTRs Received");
		ltrsReceived = Utils.createNonEditJTextField(20);
		ltrsRecePanel.add(ltrsReceived);
		pan4.add(ltrsRecePanel);
		
		JPanel ltrsSentPanel = new BorderedPanel("LTRs Sent");
		ltrsSent = Utils.createNonEditJTextField(20);
		ltrsSentPanel.add(ltrsSent);
		pan4.add(ltrsSentPanel);
		
		JPanel ltrsWithBadDestMACDiscardedPanel = new BorderedPanel("LTRs With Bad Dest MAC Discarded");
		ltrsWithBadDestMACDiscarded = Utils.createNonEditJTextField(20);
		ltrsWithBadDestMACDiscardedPanel.add(ltrsWithBadDestMACDiscarded);
		pan4.add(ltrsWithBadDestMACDiscardedPanel);
		
		//-------------------------------------------------------
		JPanel pan5 = Utils.createFixedHeightJPanel();
		pan5.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		// AIS frame counts and sent notifications share this row; received notifications move to
		// pan6.
		JPanel aisFrameTranPanel = new BorderedPanel("AIS Frames Transmitted");
		aisFrameTransmitted = Utils.createNonEditJTextField(20);
		aisFrameTranPanel.add(aisFrameTransmitted);
		pan5.add(aisFrameTranPanel);
		
		JPanel aisFrameRecePanel = new BorderedPanel("AIS Frames Received");
		aisFrameReceived = Utils.createNonEditJTextField(20);
		aisFrameRecePanel.add(aisFrameReceived);
		pan5.add(aisFrameRecePanel);
		
		JPanel aisSentTrueNoPanel = new BorderedPanel("AIS Sent True Up Notifications");
		aisSentTrueUpNotifications = Utils.createNonEditJTextField(20);
		aisSentTrueNoPanel.add(aisSentTrueUpNotifications);
		pan5.add(aisSentTrueNoPanel);
		
		JPanel aisSentFalseNoPanel = new BorderedPanel("AIS Sent False Up Notifications");
		aisSentFalseUpNotifications = Utils.createNonEditJTextField(20);
		aisSentFalseNoPanel.add(aisSentFalseUpNotifications);
		pan5.add(aisSentFalseNoPanel);
		
		//-------------------------------------------------------
		JPanel pan6 = Utils.createFixedHeightJPanel();
		pan6.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		JPanel aisReceTrueNoPanel = new BorderedPanel("AIS Received True Up Notifications");
		aisReceivedTrueUpNotifications = Utils.createNonEditJTextField(20);
		aisReceTrueNoPanel.add(aisReceivedTrueUpNotifications);
		pan6.add(aisReceTrueNoPanel);
		
		JPanel aisReceFalseNoPanel = new BorderedPanel("AIS Received False Up Notifications");
		aisReceivedFalseUpNotifications = Utils.createNonEditJTextField(20);
		aisReceFalseNoPanel.add(aisReceivedFalseUpNotifications);
		pan6.add(aisReceFalseNoPanel);
	
		//-------------------------------------------------------
		JPanel pan7 = Utils.createFixedHeightJPanel();
		pan7.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		// MCC row, the last statistics row before the buttons.
		JPanel mccPackSentPanel = new BorderedPanel("MCC Packets Sent");
		mccPacketsSent = Utils.createNonEditJTextField(20);
		mccPackSentPanel.add(mccPacketsSent);
		pan7.add(mccPackSentPanel);
		
		JPanel mccPackRecPanel = new BorderedPanel("MCC Packets Received");
		mccPacketsReceived = Utils.createNonEditJTextField(20);
		mccPackRecPanel.add(mccPacketsReceived);
		pan7.add(mccPackRecPanel);
		
		
		// Refresh checks the selection first: with no MEP chosen in the config panel it shows an
		// error dialog over that panel's window and stops.
		JPanel buttonPanel = new TnButtonPanel();
		JButton btnRefresh = new JButton("Refresh");
		btnRefresh.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				IonCardSoamAbstractUI.MepItem mepItem = parentConfigUI.getSelectedMepItem();
				if (mepItem == null) {
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI),
							"Please select the MEP from the table!", "Error", JOptionPane.ERROR_MESSAGE);
					return;
				}
				// refresh() is inherited and runs only once a MEP is selected.
				refresh();
			}
		});
		buttonPanel.add(btnRefresh);
		// btnHelp is inherited and shares the button row with Refresh.
		buttonPanel.add(btnHelp);
		
		JPanel panMepState = new JPanel();
		// The MEP State section gets 12 pixels of empty space above its title, against 6 for the
		// other sections.
		panMepState.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(12, 6, 6, 6), BorderFactory.createTitledBorder("MEP State")));
		panMepState.setLayout(new BoxLayout(panMepState, BoxLayout.Y_AXIS));
		panMepState.add(pan0);
		
		JPanel panCCMs = new JPanel();
		// Continuity checks take two rows: pan1 with sent and received counts, pan2 with the
		// discard and sequence error counts.
		panCCMs.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6), BorderFactory.createTitledBorder("Continuity Check Statistics")));
		panCCMs.setLayout(new BoxLayout(panCCMs, BoxLayout.Y_AXIS));
		panCCMs.add(pan1);
		panCCMs.add(pan2);
		
		JPanel panLoopback = new JPanel();
		panLoopback.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6), BorderFactory.createTitledBorder("Loopback Statistics")));
		panLoopback.setLayout(new BoxLayout(panLoopback, BoxLayout.Y_AXIS));
		panLoopback.add(pan3);
		
		JPanel panLinktrace = new JPanel();
		panLinktrace.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6), BorderFactory.createTitledBorder("Linktrace Statistics")));
		panLinktrace.setLayout(new BoxLayout(panLinktrace, BoxLayout.Y_AXIS));
		panLinktrace.add(pan4);
		
		JPanel panAIS = new JPanel();
		panAIS.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6), BorderFactory.createTitledBorder("AIS Statistics")));
		panAIS.setLayout(new BoxLayout(panAIS, BoxLayout.Y_AXIS));
		panAIS.add(pan5);
		// AIS takes two rows: pan5 with frames and sent notifications, pan6 with received
		// notifications.
		panAIS.add(pan6);
		
		JPanel panMCC = new JPanel();
		panMCC.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6), BorderFactory.createTitledBorder("MCC Statistics")));
		panMCC.setLayout(new BoxLayout(panMCC, BoxLayout.Y_AXIS));
		panMCC.add(pan7);
		
		main2Panel.add(panMepState);
		main2Panel.add(panCCMs);
		main2Panel.add(panLoopback);
		main2Panel.add(panLinktrace);
		main2Panel.add(panAIS);
		main2Panel.add(panMCC);
		// The button row is added last so it sits below all the statistics.
		main2Panel.add(buttonPanel);
		
		return main2Panel;
	}

	@Override
	protected void fetchValues() {
		mepList = null;
		ccExtList = null;
		ltExtList = null;
		aisExtList = null;
		mccExtList = null;
		
		IonCardSoamAbstractUI.MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if (mepItem == null) {
			return;
		}
		// The same SNMP index selects the row in every table read below, so all five lists
		// describe one MEP.
		String snmpIndex = mepItem.getSnmpIndex();
		
		// One executer for the card's IP and one context string are reused for all five reads.
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		
		String context = getSnmpContext();
		
		// Each group is read in its own try, so an exception in one read leaves only that list
		// null and the later groups still load.
		try {
			// The order of adds fixes each value's index in mepList: 0 sent CCMs, 1 sequence
			// errors, 2 to 5 the loopback counts, 6 MAC address, 7 highest defect, 8 defects.
			// updateUIValues reads by these indexes, so a new column belongs at the end, or both
			// methods must change together.
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.dot1agCfmMepCciSentCcms);
			tableColumns.add(MibTableDef.dot1agCfmMepCcmSequenceErrors);
			tableColumns.add(MibTableDef.dot1agCfmMepLbrIn);
			tableColumns.add(MibTableDef.dot1agCfmMepLbrInOutOfOrder);
			tableColumns.add(MibTableDef.dot1agCfmMepLbrBadMsdu);
			tableColumns.add(MibTableDef.dot1agCfmMepLbrOut);
			tableColumns.add(MibTableDef.dot1agCfmMepMacAddress);
			tableColumns.add(MibTableDef.dot1agCfmMepHighestPrDefect);
			tableColumns.add(MibTableDef.dot1agCfmMepDefects);
			
			mepList = snmpexe.getTableRow(tableColumns, snmpIndex, context);
		} catch (Exception e) {
			mepList = null;
			e.printStackTrace();
		}
		
		try {
			// Indexes in ccExtList: 0 RDI sent, 1 received, 2 invalid sender ID, 3 invalid port
			// status, 4 invalid interface status, 5 RDI received.
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionSoamExtMepCcExtensionCcmRdiSent);
			tableColumns.add(MibTableDef.ionSoamExtMepCcExtensionCcmReceived);
			tableColumns.add(MibTableDef.ionSoamExtMepCcExtensionCcmInvalidSenderId);
			tableColumns.add(MibTableDef.ionSoamExtMepCcExtensionCcmInvalidPortStatus);
			tableColumns.add(MibTableDef.ionSoamExtMepCcExtensionCcmInvalidIfStatus);
			tableColumns.add(MibTableDef.ionSoamExtMepCcExtensionCcmRdiReceived);
			
			ccExtList = snmpexe.getTableRow(tableColumns, snmpIndex, context);
		} catch (Exception e) {
			ccExtList = null;
			e.printStackTrace();
		}

		try {
			// LTR received is added before LTM received, so updateUIValues reads index 0 into
			// ltrsReceived and index 1 into ltmsReceived.
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionSoamExtMepLtExtensionLtrReceived);
			tableColumns.add(MibTableDef.ionSoamExtMepLtExtensionLtmReceived);
			tableColumns.add(MibTableDef.ionSoamExtMepLtExtensionLtrSent);
			tableColumns.add(MibTableDef.ionSoamExtMepLtExtensionLtrBadDestMacReceived);
			ltExtList = snmpexe.getTableRow(tableColumns, snmpIndex, context);
		} catch (Exception e) {
			ltExtList = null;
			e.printStackTrace();
		}
		
		try {
			// Six AIS counters: frames sent and received, then true and false up notifications
			// sent, then the same pair received, matching indexes 0 to 5.
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionSoamExtMepAisExtensionTxAis);
			tableColumns.add(MibTableDef.ionSoamExtMepAisExtensionRxAis);
			tableColumns.add(MibTableDef.ionSoamExtMepAisExtensionAisTrueUpNotifSent);
			tableColumns.add(MibTableDef.ionSoamExtMepAisExtensionAisFalseUpNotifSent);
			tableColumns.add(MibTableDef.ionSoamExtMepAisExtensionAisTrueUpNotifReceived);
			tableColumns.add(MibTableDef.ionSoamExtMepAisExtensionAisFalseUpNotifReceived);
			aisExtList = snmpexe.getTableRow(tableColumns, snmpIndex, context);
		} catch (Exception e) {
			aisExtList = null;
			e.printStackTrace();
		}
		
		try {
			// Two MCC counters: index 0 sent, index 1 received.
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionSoamExtMepMccExtensionMccSent);
			tableColumns.add(MibTableDef.ionSoamExtMepMccExtensionMccReceived);
			mccExtList = snmpexe.getTableRow(tableColumns, snmpIndex, context);
		} catch (Exception e) {
			mccExtList = null;
			e.printStackTrace();
		}

	}

	@Override
	public void updateUIValues() {
		clearEditValues();
		
		if (mepList != null) {
			List<JavaValue> rowList = mepList;
			//MEP State
			ccmsSent.setText(rowList.get(0).toString());
			ccmsErrorsReceivedTextField.setText(rowList.get(1).toString());
			inOrderLBRsReceived.setText(rowList.get(2).toString());
			outofOrderLBRsReceived.setText(rowList.get(3).toString());
			lbrsWithBadMsduReceived.setText(rowList.get(4).toString());
			lbrsSent.setText(rowList.get(5).toString());
			
			// A null MAC shows as empty; otherwise the text is upper-cased, so any hex digits a to
			// f display as A to F.
			macAddr.setText(rowList.get(6) == null ? "" : rowList.get(6).toString().toUpperCase());
			try {
				// The highest defect arrives as a number and is mapped to a name through
				// Dot1agCfmHighestDefectPri. Text that does not parse as an integer makes parseInt
				// throw and the catch blanks the field; a number with no matching entry gives
				// null, which also shows as empty.
				Dot1agCfmHighestDefectPri highestDefPri = Dot1agCfmHighestDefectPri.fromInteger(Integer.parseInt(rowList.get(7).toString()));
				highestPriorityDefect.setText(highestDefPri == null ? "" : highestDefPri.getName());
			} catch (Exception e) {
				//ignore;
				highestPriorityDefect.setText("");
			}
			// The defects value is passed to getMepDefectsDisplay as text.
			mepDefects.setText(getMepDefectsDisplay(rowList.get(8).toString()));
		}
		
		if (ccExtList != null) {
			List<JavaValue> rowList = ccExtList;
			//MEP state CCM Statistics
			ccmsWithRDIBitSent.setText(rowList.get(0).toString());
			ccmsReceived.setText(rowList.get(1).toString());
			ccmsDiscardedDueToTLVInvalid.setText(rowList.get(2).toString());
			ccmsDiscardedDueToPortStatus.setText(rowList.get(3).toString());
			ccmsDiscardedDueToInterfaceStatus.setText(rowList.get(4).toString());
			ccmsWithRDIBitReceived.setText(rowList.get(5).toString());
		}
		
		if (ltExtList != null) {
			List<JavaValue> rowList = ltExtList;
			
			//MEP Linktrace statistics
			ltrsReceived.setText(rowList.get(0).toString());
			ltmsReceived.setText(rowList.get(1).toString());
			ltrsSent.setText(rowList.get(2).toString());
			ltrsWithBadDestMACDiscarded.setText(rowList.get(3).toString());
		}
		
		if (aisExtList != null) {
			List<JavaValue> rowList = aisExtList;
			
			//MEP AIS statistics
			aisFrameTransmitted.setText(rowList.get(0).toString());
			aisFrameReceived.setText(rowList.get(1).toString());
			aisSentTrueUpNotifications.setText(rowList.get(2).toString());
			aisSentFalseUpNotifications.setText(rowList.get(3).toString());
			aisReceivedTrueUpNotifications.setText(rowList.get(4).toString());
			aisReceivedFalseUpNotifications.setText(rowList.get(5).toString());
		}
		
		if (mccExtList != null) {
			List<JavaValue> rowList = mccExtList;

			//MEP MCC statistics
			mccPacketsSent.setText(rowList.get(0).toString());
			mccPacketsReceived.setText(rowList.get(1).toString());
		}

		
	}
	
	
	/**
	 * Returns the given text unchanged whenever it is non-null, so the field shows the defects
	 * value exactly as read. A null argument reaches parseInt, which throws; the catch swallows it
	 * and the method returns an empty string.
	 */
	private String getMepDefectsDisplay(String mepDefects) {
		if (mepDefects != null) {
			return mepDefects.toString();
		}
		
		try {
			int value = Integer.parseInt(mepDefects);
			switch(value) {
			case 0:
				return "bDefRDICCM";
			case 1:
				return "bDefMACstatus";
			case 2:
				return "bDefRemoteCCM";
			case 3:
				return "bDefErrorCCM";
			case 4:
				return "bDefXconCCM";
			}
			
		} catch (Exception e) {
			//ignore
		}
		return "";
		
	}
	
	
	/**
	 * Blanks every display field so that a group which does not load on this pass shows nothing
	 * instead of the previous MEP's numbers.
	 */
	private void clearEditValues() {
		//MEP State
		macAddr.setText("");
		highestPriorityDefect.setText("");
		mepDefects.setText("");
		
		ccmsSent.setText("");
		ccmsErrorsReceivedTextField.setText("");
		inOrderLBRsReceived.setText("");
		outofOrderLBRsReceived.setText("");
		lbrsWithBadMsduReceived.setText("");
		lbrsSent.setText("");
		
		//MEP state CCM Statistics
		ccmsWithRDIBitSent.setText("");
		ccmsReceived.setText("");
		ccmsDiscardedDueToTLVInvalid.setText("");
		ccmsDiscardedDueToPortStatus.setText("");
		ccmsDiscardedDueToInterfaceStatus.setText("");
		ccmsWithRDIBitReceived.setText("");
		
		//MEP Linktrace statistics
		ltrsReceived.setText("");
		ltmsReceived.setText("");
		ltrsSent.setText("");
		ltrsWithBadDestMACDiscarded.setText("");
		
		//MEP AIS statistics
		aisFrameTransmitted.setText("");
		aisFrameReceived.setText("");
		aisSentTrueUpNotifications.setText("");
		aisSentFalseUpNotifications.setText("");
		aisReceivedTrueUpNotifications.setText("");
		aisReceivedFalseUpNotifications.setText("");
		
		//MEP MCC statistics
		mccPacketsReceived.setText("");
		mccPacketsSent.setText("");
	
		mccPacketsSent.setText("");
		mccPacketsReceived.setText("");
	}	
}
