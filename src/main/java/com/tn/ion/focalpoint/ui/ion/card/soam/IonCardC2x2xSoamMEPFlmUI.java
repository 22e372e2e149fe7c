/*
 * Builds a Swing panel for frame loss measurement (FLM) on the MEP currently selected in the
 * parent config UI. It has a settings row (status combo and far end MEP ID), a button row, and a
 * read-only results row. Apply and Reset first check on the event thread that a MEP is selected,
 * then pass the name of the annotated method to executeLongTimeAction. fetchValues reads seven FLM
 * columns over SNMP into mepFlmList, and updateUIValues copies them into the fields by position,
 * so the column order and the indices must stay aligned. Every SNMP call is keyed by the selected
 * MEP's SNMP index and the panel's SNMP context.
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Frame loss measurement (FLM) configuration UI for the selected SOAM MEP
 */
public class IonCardC2x2xSoamMEPFlmUI extends IonCardSoamAbstractUI {

	private static final long serialVersionUID = -1775731827047688725L;
	final Log log = LogFactory.getLog(IonCardC2x2xSoamMEPFlmUI.class);
	private JPanel mainPanel;

	//fields for FLM
	private FPComboBox _flmStatus;
	private JTextField _farEndMip;
	private FPComboBox _isResultValid; // to indicate if the result is valid -> true/false
	private JTextField _farEndFrameLoss;
	private JTextField _farEndFrameLossRatio;
	private JTextField _nearEndFrameLoss;
	private JTextField _nearEndFrameLossRatio;
	private IonCardC2x2xSoamMEPConfigUI parentConfigUI;
	/**
	 * Row read by fetchValues, in the column order listed there (indices 0 to 6). It is null when
	 * no MEP was selected or the read failed.
	 */
	private List<JavaValue> mepFlmList;
	
	/**
	 * The parent is kept so that each action asks for the currently selected MEP at the time it
	 * runs, rather than a MEP fixed at construction.
	 */
	public IonCardC2x2xSoamMEPFlmUI(MOCard cardMO, IonCardC2x2xSoamMEPConfigUI parentConfigUI) {
		super(cardMO);
		this.parentConfigUI = parentConfigUI;
		initComponents();
	}

	private void initComponents() {
		this.setLayout(new FlowLayout(FlowLayout.LEADING));
		mainPanel = getMainPanel();
		this.add(mainPanel);
	}

	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

		//flm status
		JPanel flmStatusPanel = new BorderedPanel("FLM status");
		// Item order matters: Enabled is index 0 and Disabled is index 1, and clearEditValues
		// resets to index 0.
		_flmStatus = new FPComboBox();
		_flmStatus.addItem("Enabled");
		_flmStatus.addItem("Disabled");
		flmStatusPanel.add(_flmStatus);
		pan1.add(flmStatusPanel);

		//far end mep id
		JPanel farEndMepPanel = new BorderedPanel("Far end MEP ID");
		_farEndMip = new JTextField(10);
		farEndMepPanel.add(_farEndMip);
		pan1.add(farEndMepPanel);




		JPanel pan21 = Utils.createFixedHeightJPanel();
		pan21.setLayout(new FlowLayout(FlowLayout.LEADING));
		pan21.setBorder(BorderFactory.createTitledBorder("Results"));
		
		//is result valid
		JPanel isResultValidPanel = new BorderedPanel("Is result valid");
		// True is index 0 and False is index 1; clearEditValues relies on this order to default to
		// False.
		_isResultValid = new FPComboBox();
		_isResultValid.addItem("True          ");
		_isResultValid.addItem("False         ");
		isResultValidPanel.add(_isResultValid);
		pan21.add(isResultValidPanel);

		//far end frame loss
		JPanel farEndPanel = new BorderedPanel("Far end frame loss");
		_farEndFrameLoss = new JTextField(10);
		farEndPanel.add(_farEndFrameLoss);
		pan21.add(farEndPanel);

		//far end frame loss ratio
		JPanel farEndFramePanel = new BorderedPanel("Far end frame loss ratio");
		_farEndFrameLossRatio = new JTextField(10);
		farEndFramePanel.add(_farEndFrameLossRatio);
		pan21.add(farEndFramePanel);

		//near end frame loss
		JPanel nearEndFramePanel = new BorderedPanel("Near end frame loss");
		_nearEndFrameLoss = new JTextField(10);
		nearEndFramePanel.add(_nearEndFrameLoss);
		pan21.add(nearEndFramePanel);

		//near end frame loss ratio
		JPanel nearEndFrameRatioPanel = new BorderedPanel("Near end frame loss ratio");
		_nearEndFrameLossRatio = new JTextField(10);
		nearEndFrameRatioPanel.add(_nearEndFrameLossRatio);
		pan21.add(nearEndFrameRatioPanel);


		//set all these to be disabled -> read only
		_isResultValid.setEnabled(false);
		_farEndFrameLoss.setEditable(false);
		_farEndFrameLossRatio.setEditable(false);
		_nearEndFrameLoss.setEditable(false);
		_nearEndFrameLossRatio.setEditable(false);

		// ============================================
		// Buttons for configuration
		JPanel buttonPanel = new TnButtonPanel();

		JButton btnApply = new JButton("Apply");
		JButton btnRefreshResults = new JButton("Refresh results");
		JButton btnResetResults = new JButton("Reset results");
		
		// ==========================================
		// action listener
		//
		btnApply.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only the MEP selection is checked here. A far end MEP ID that is not an integer
				// fails later in editMepFlm's parseInt and is reported by its generic error
				// dialog.
				if (!checkValues()) {
					return;
				}
				executeLongTimeAction("editMepFlm");
			}
		});

		btnRefreshResults.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Same selection check as checkValues, done inline because refresh needs no
				// further validation.
				MepItem mepItem = parentConfigUI.getSelectedMepItem();
				if (mepItem==null) {
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Please select the MEP from the table!", "Error", JOptionPane.ERROR_MESSAGE);
					return;
				}
				refresh();
			}
		});
		
		btnResetResults.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!checkValuesToResetResults()) {
					return;
				}
				executeLongTimeAction("resetResults");
			}
		});
		// ==========================================
		// add all buttons to button panel
		//
		buttonPanel.add(btnApply);
		buttonPanel.add(btnRefreshResults);
		buttonPanel.add(btnResetResults);
		buttonPanel.add(btnHelp);
		
		// Panels stack top to bottom as settings, then buttons, then results.
		mainPanel.add(pan1);
		mainPanel.add(buttonPanel);
		mainPanel.add(pan21);
		
		return mainPanel;
	}
	
	
	/**
	 * Two gates run in order: a MEP must be selected, then the user must confirm. Only YES_OPTION
	 * (0) passes; No or closing the dialog cancels.
	 */
	private boolean checkValuesToResetResults() {
		MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if (mepItem==null) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Please select the MEP from the table!", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		if (0 != JOptionPane.showConfirmDialog(parentConfigUI, "Are you sure to reset the result?", "Warning", JOptionPane.YES_NO_OPTION)) {
            return false;
        }
		
		return true;
	}
	

	@LongTimeAction(timeoutSeconds=20)
	private void resetResults() {
		// The selection is read again because this runs after the event handler, and the selection
		// may have been cleared since; in that case it returns silently.
		MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if (mepItem==null) {
			return;
		}
		String snmpIndex = mepItem.getSnmpIndex();
		try {
			SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
			//reset clear statistics
			String context = this.getSnmpContext();
			// Writes 1 to the ClearStatistics column of the selected MEP's row.
			snmpexe.setTableCell(MibTableDef.ionSoamExtMepFlmExtensionClearStatistics, Integer.valueOf(1), snmpIndex, context);
			// Holds the action for 3 of its 20 timeout seconds. An InterruptedException here lands
			// in the catch below and shows the failure dialog.
			Thread.sleep(3000);
		}catch(Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Reset the result failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
	}
	

	/** 
	 * check the FLM configuration values 
	 * @return true if a MEP is selected
	 */
    protected boolean checkValues() {		
		MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if (mepItem==null) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Please select the MEP from the table!", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}


	@LongTimeAction(timeoutSeconds=30)
	private void editMepFlm() {
		MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if (mepItem==null) {
			return;
		}
		String snmpIndex = mepItem.getSnmpIndex();
		try {
			SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);

			// The ID is parsed before any SNMP write, so bad text aborts the apply without sending
			// anything.
			int farEndMip = Integer.parseInt(_farEndMip.getText());
			int flmStatus = _flmStatus.getSelectedValue();

			// setTableRow pairs columns and values by position, so tableColumns and valueList must
			// be added in the same order: far end MEP ID, then process status.
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionSoamExtMepFlmExtensionFarEndMepId);
			tableColumns.add(MibTableDef.ionSoamExtMepFlmExtensionProcess);
			List<Object> valueList = new ArrayList<Object>();
			valueList.add(Integer.valueOf(farEndMip));
			valueList.add(Integer.valueOf(flmStatus));
			String context = getSnmpContext();
			snmpexe.setTableRow(tableColumns, valueList, snmpIndex, context);
		}catch(SnmpCommandException e) {
			e.printStackTrace();
			// Uses the superclass's error description when it is non-blank. Unlike the generic
			// catch, this branch does not return, so the row is still re-fetched and the fields
			// end up showing what the device holds.
			String snmpErrMsg = super.getErrorDescription();
			if (snmpErrMsg!=null && snmpErrMsg.trim().length()>0) {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Send the command failed: " + snmpErrMsg, "Error", JOptionPane.ERROR_MESSAGE);
			}else {
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Send the command failed!", "Error", JOptionPane.ERROR_MESSAGE);
			}
		}catch(Exception e) { 
			e.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parentConfigUI), "Apply the MEP FLM failed!", "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		
		// refresh ui after setting
		fetchValues();
	}

	@Override
	protected void fetchValues() {
		// Cleared up front so that a missing selection or a failed read leaves null, and
		// updateUIValues then shows defaults instead of a stale row.
		mepFlmList = null;
		MepItem mepItem = parentConfigUI.getSelectedMepItem();
		if (mepItem==null) {
			return;
		}
		
		String snmpIndex = mepItem.getSnmpIndex();
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP); 

		String context = getSnmpContext();
		try {
			List<MibDef> tableColumns = new ArrayList<MibDef>();
			tableColumns.add(MibTableDef.ionSoamExtMepFlmExtensionFarEndMepId);
			tableColumns.add(MibTableDef.ionSoamExtMepFlmExtensionProcess);
			tableColumns.add(MibTableDef.ionSoamExtMepFlmExtensionValidResult);
			tableColumns.add(MibTableDef.ionSoamExtMepFlmExtensionFarEndFrameLoss);
			tableColumns.add(MibTableDef.ionSoamExtMepFlmExtensionFarEndFrameLossRatio);
			tableColumns.add(MibTableDef.ionSoamExtMepFlmExtensionNearEndFrameLoss);
			tableColumns.add(MibTableDef.ionSoamExtMepFlmExtensionNearEndFrameLossRatio);
			
			// Result order is 0 far end MEP ID, 1 process status, 2 valid flag, 3 far end loss, 4
			// far end ratio, 5 near end loss, 6 near end ratio.
			mepFlmList = snmpexe.getTableRow(tableColumns, snmpIndex, context);
		}catch(Exception e) {
			mepFlmList = null;       
			e.printStackTrace();
		}

	}

	@Override
	public void updateUIValues() {
		// Resetting first means an empty or null row leaves the default state rather than values
		// from a previous MEP.
		clearEditValues();
		if (null==mepFlmList||mepFlmList.size()==0)  {
			return;
		}

		List<JavaValue> rowList = mepFlmList;

		_farEndMip.setText(rowList.get(0).toString());
		// A reported -1 is shown as status value 1; any other value is passed through unchanged.
		// For example, 2 stays 2 and -1 becomes 1.
		_flmStatus.setSelectedValue(rowList.get(1).toInt()==-1?1:rowList.get(1).toInt());
		// Both 1 and -1 select value 1, and everything else selects 2. For example, a device value
		// of 2 selects 2, and -1 selects 1.
		_isResultValid.setSelectedValue(rowList.get(2).toInt()==1||rowList.get(2).toInt()==-1?1:2);
		_farEndFrameLoss.setText(rowList.get(3).toString());
		_farEndFrameLossRatio.setText(rowList.get(4).toString());
		_nearEndFrameLoss.setText(rowList.get(5).toString());
		_nearEndFrameLossRatio.setText(rowList.get(6).toString());
	}

	/**
	 * Defaults are status index 0 (Enabled), empty text fields, and index 1 (False) for the valid
	 * flag.
	 */
	private void clearEditValues() {
		_flmStatus.setSelectedIndex(0);
		_farEndMip.setText("");
		_isResultValid.setSelectedIndex(1);
		_farEndFrameLoss.setText("");
		_farEndFrameLossRatio.setText("");
		_nearEndFrameLoss.setText("");
		_nearEndFrameLossRatio.setText("");
	}
}
