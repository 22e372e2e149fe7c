/*
 * Builds and runs the VLAN tab for one unit of a C4tef100 card, copying VLAN settings between the
 * card model and the Swing controls in both directions. updateUIValues reads the card, its fiber
 * and twisted-pair port objects and, for the local unit only, a 16-row VLAN table, and fills the
 * controls; updateMOValues writes the edited values back. The loc_rmt value picks the unit: 1
 * builds the table and uses ports 0 and 1, 2 omits the table and uses ports 7 and 8. isVlanEnable
 * mirrors the enable state last loaded from the card and gates whether table rows are written.
 * Model events trigger a reload, asking the user first when the tab holds unsaved edits.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef100;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef100PortEthTp;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef100PortTdmFbr;
import com.soldarex.focalpoint.mo.converter.c4tef.PC4tef100Vlan;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.ui.utils.FPComboBoxEditor;
import com.soldarex.focalpoint.ui.utils.FPIntegerEditor;
import com.soldarex.focalpoint.ui.utils.LabeledComboBoxPanel;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * UI for card C4tef100 VLAN
 */
public class CardC4tef100VLANUI extends CardAbstractUI {
	private static final Log log = LogFactory.getLog(CardC4tef100VLANUI.class);

	/* for tableModel.vlanEntries */
	private static final int ENTRY_COUNT = 16;

	// These static strings are coupled with a cardlayout in the vlanCardPanel
	private static final String CARD_VLAN_CONTROL_ENABLE = "CARD_VLAN_CONTROL_ENABLE";
	/**
	 * Each key names one child of vlanCardPanel's CardLayout; switchVLAN shows one or the other,
	 * so the keys must match the names passed to add in initComponents.
	 */
	private static final String CARD_VLAN_CONTROL_DISABLE = "CARD_VLAN_CONTROL_DISABLE";

	private static final String LABEL_ACTIVE = Utils.getResourceString("GUI_COMMON_LABEL_ACTIVE");
	private static final String LABEL_INACTIVE = Utils.getResourceString("GUI_COMMON_LABEL_INACTIVE");

	private static final String ttlDefVid = Utils.getResourceString("GUI_C4TEF100_LABEL_DEFVLAN");

	private static final String ttlDefPri = Utils.getResourceString("GUI_CMEFG100_LABEL_DFTPRI");

	private JPanel vlanCardPanel = new JPanel();

	private EnableDisablePanel edpVLANControl = new EnableDisablePanel(
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_VLAN_ENA"),
			Utils.getResourceString("GUI_CMEFG100_TOOLTIP_VLAN_DIS"));
	private FPComboBox cobActive = new FPComboBox(new String[] { LABEL_ACTIVE, LABEL_INACTIVE },
			Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VLAN_ACT"));
	/**
	 * Filter ID choices are the sixteen strings "0" to "15", used as the column 2 cell editor.
	 */
	private JComboBox cobFilterID = new JComboBox(new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
			"10", "11", "12", "13", "14", "15" });
	private JTextField tfdVlanID = Utils.createEditableJTextField(14);

	private FPComboBox cobVidMismatchFiber = new FPComboBox(new String[] {
			Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"), Utils.getResourceString("GUI_CMEFG100_LABEL_FWD") });
	private FPComboBox cobVidMismatchTP = new FPComboBox(new String[] { Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"),
			Utils.getResourceString("GUI_CMEFG100_LABEL_FWD") });

	private FPComboBox cobEgressRulesFiber = new FPComboBox(new String[] {
			Utils.getResourceString("GUI_C4TEF100_LABEL_ASIS"), Utils.getResourceString("GUI_C4TEF100_LABEL_TAG"),
			Utils.getResourceString("GUI_C4TEF100_LABEL_UNTAG") });
	private FPComboBox cobEgressRulesTP = new FPComboBox(new String[] { Utils.getResourceString("GUI_C4TEF100_LABEL_ASIS"),
			Utils.getResourceString("GUI_C4TEF100_LABEL_TAG"),
			Utils.getResourceString("GUI_C4TEF100_LABEL_UNTAG") });

	private JTextField tfdDfdVidFiber = Utils.createEditableJTextField(5);
	private JTextField tfdDfdPriFiber = Utils.createEditableJTextField(5);
	private JTextField tfdDfdVidTP = Utils.createEditableJTextField(5);
	private JTextField tfdDfdPriTP = Utils.createEditableJTextField(5);

	private EnableDisablePanel edpLimitPriFiber = new EnableDisablePanel(
			Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_ENA"),
			Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_DIS"));
	private EnableDisablePanel edpLimitPriTP = new EnableDisablePanel(
			Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_ENA"),
			Utils.getResourceString("GUI_C4TEF100_TOOLTIP_LMTPRI_DIS"));

	/*
	 * only loc unit shows the vlan entry table
	 */
	private JTable vlanEntryTable;
	private VlanEntryTableModel tableModel;

	/**
	 * True only when the card reported VLAN enabled at the last updateUIValues, and cleared by
	 * save when the user picks disable; updateMOValues writes table rows only while it is true.
	 */
	private boolean isVlanEnable; // for read-only state using

	private MC4tef100 card;

	/**
	 * Unit selector: 1 builds the VLAN table and uses port indices 0 and 1; 2 shifts both indices
	 * by 7; any other value uses indices 0 and 1 with no table.
	 */
	private int loc_rmt;

	/**
	 * Constructor of VLAN Tab.
	 * 
	 * @param card
	 */
	public CardC4tef100VLANUI(MC4tef100 card, int loc_rmt) {
		super(card);
		// Kept as the concrete type because the VLAN and port accessors used below belong to
		// MC4tef100.
		this.card = card;
		this.loc_rmt = loc_rmt;

		// Builds the layout first, so every control is already placed when it is registered for
		// change tracking.
		initComponents();
		registerEditableComponents();
	}

	/**
	 * Register all components which can be modified by user. Called from
	 * constructor and needed to monitor UI changes if model update is pending.
	 * See CardAbstractUI.
	 */
	private void registerEditableComponents() {
		registerEditableComponent(edpVLANControl);
		registerEditableComponent(cobActive);
		registerEditableComponent(cobFilterID);
		registerEditableComponent(tfdVlanID);
		registerEditableComponent(cobVidMismatchFiber);
		registerEditableComponent(cobEgressRulesFiber);
		registerEditableComponent(tfdDfdVidFiber);
		registerEditableComponent(tfdDfdPriFiber);
		registerEditableComponent(edpLimitPriFiber);
		registerEditableComponent(cobVidMismatchTP);
		registerEditableComponent(cobEgressRulesTP);
		registerEditableComponent(tfdDfdVidTP);
		registerEditableComponent(tfdDfdPriTP);
		registerEditableComponent(edpLimitPriTP);
	}

	private void initComponents() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		JPanel panel;
		BorderedPanel borderedPanel = null;

		// panel top : [Active ( )Enabled (x)Disabled]
		panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		{
			borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_VLAN_CTL"));
			// Listeners are attached to choices 1 and 2, the same values switchVLAN tests through
			// getValue, so either choice swaps the visible card.
			edpVLANControl.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					switchVLAN();
				}

			}, 1);

			edpVLANControl.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					switchVLAN();
				}

			}, 2);
			borderedPanel.add(edpVLANControl);

			panel.add(borderedPanel);
		}
		add(panel);

		JPanel panelVLAN = Utils.createFixedHeightJPanel();
		{
			panelVLAN.setLayout(new BoxLayout(panelVLAN, BoxLayout.X_AXIS));

			JPanel panelLocRules = Utils.createFixedHeightJPanel();
			panelLocRules.setLayout(new BoxLayout(panelLocRules, BoxLayout.Y_AXIS));
			panelLocRules.setAlignmentY(Component.TOP_ALIGNMENT);
			{

				JPanel panelLocFiberRules = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_FBRULE"));
				panelLocFiberRules.setLayout(new BoxLayout(panelLocFiberRules, BoxLayout.Y_AXIS));
				panelLocRules.add(panelLocFiberRules);
				
				// This panel is added to panelLocFiberRules here and again after its contents are
				// filled in.
				JPanel panelInExgressFiber = new JPanel();
				panelInExgressFiber.setAlignmentX(Component.LEFT_ALIGNMENT);
				panelLocFiberRules.add(panelInExgressFiber);
				{
					cobVidMismatchFiber.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VIDMIS"));
					cobEgressRulesFiber.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FRCUT"));

					// VLAN ID MIsmatch
					panelInExgressFiber.add(new LabeledComboBoxPanel(Utils.getResourceString("GUI_C4TEF100_LABEL_VIDMIS"),
							cobVidMismatchFiber));
					// Frame Cut Through
					panelInExgressFiber.add(new LabeledComboBoxPanel(Utils.getResourceString("GUI_C4TEF100_LABEL_FRCUT"),
							cobEgressRulesFiber));
				}
				panelLocFiberRules.add(panelInExgressFiber);
				
				JPanel panelDefaultFiber = new JPanel();
				{
					// Default Vlan ID
					borderedPanel = new BorderedPanel(ttlDefVid);
					panelDefaultFiber.setAlignmentX(Component.LEFT_ALIGNMENT);
					{
						tfdDfdVidFiber.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_DEFVLAN"));
						borderedPanel.add(tfdDfdVidFiber);
					}
					panelDefaultFiber.add(borderedPanel);
					
					// Default Vlan priority
					borderedPanel = new BorderedPanel(ttlDefPri);
					{
						tfdDfdPriFiber.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DFTPRIF"));
						borderedPanel.add(tfdDfdPriFiber);
					}
					panelDefaultFiber.add(borderedPanel);

					// Limit Egress To Default VLAN/Default Priority
					borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF100_LABEL_LMTPRI"));
					{
						borderedPanel.add(edpLimitPriFiber);
					}
					panelDefaultFiber.add(borderedPanel);
				}
				panelLocFiberRules.add(panelDefaultFiber);
				
				JPanel panelLocTPRules = new BorderedPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TPRULE"));
				panelLocTPRules.setLayout(new BoxLayout(panelLocTPRules, BoxLayout.Y_AXIS));
				panelLocRules.add(panelLocTPRules);
				
				JPanel panelInExgressTP = new JPanel();
				panelInExgressTP.setAlignmentX(Component.LEFT_ALIGNMENT);
				{
					panelLocTPRules.add(panelInExgressTP);
					cobVidMismatchTP.setToolTipText(Utils.getResourceString("GUI_C4TEF100_LABEL_VIDMIS"));
					cobEgressRulesTP.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FRCUT"));

					// VLAN ID MIsmatch
					panelInExgressTP.add(new LabeledComboBoxPanel(Utils.getResourceString("GUI_C4TEF100_LABEL_VIDMIS"),
							cobVidMismatchTP));
					// Frame Cut Through
					panelInExgressTP.add(new LabeledComboBoxPanel(Utils.getResourceString("GUI_C4TEF100_LABEL_FRCUT"),
							cobEgressRulesTP));
				}
				panelLocTPRules.add(panelInExgressTP);
				
				JPanel panelDefaultTP = new JPanel();
				{
					// Default Vlan ID
					borderedPanel = new BorderedPanel(ttlDefVid);
					panelDefaultTP.setAlignmentX(Component.LEFT_ALIGNMENT);
					{
						tfdDfdVidTP.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_DEFVLAN"));
						borderedPanel.add(tfdDfdVidTP);
					}
					panelDefaultTP.add(borderedPanel);
					
					// Default Vlan priority
					borderedPanel = new BorderedPanel(ttlDefPri);
					{
						tfdDfdPriTP.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DFTPRIT"));
						borderedPanel.add(tfdDfdPriTP);
					}
					
					panelDefaultTP.add(borderedPanel);

					// Limit Egress To Default VLAN/Default Priority
					borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF100_LABEL_LMTPRI"));
					{
						borderedPanel.add(edpLimitPriTP);
					}
					
					panelDefaultTP.add(borderedPanel);
				}
				panelLocTPRules.add(panelDefaultTP);
			}
			panelVLAN.add(panelLocRules);

			/*
			 * Only loc unit has 16 entry table.
			 */
			if (loc_rmt == 1) {
				JPanel panelVlanTable = Utils.createFixedHeightJPanel();
				{
					panelVlanTable.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
					panelVlanTable.setAlignmentY(Component.TOP_ALIGNMENT);

					borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_C4TEF100_LABEL_VLAN_TABLE"));
					{
						tableModel = new VlanEntryTableModel();
						vlanEntryTable = new VlanEntryTable(tableModel);
						vlanEntryTable.getTableHeader().setReorderingAllowed(false);
						vlanEntryTable.setDragEnabled(false);
						vlanEntryTable.setFont(new Font("Courier New", Font.PLAIN, 12));
						vlanEntryTable.setForeground(Color.blue);
						vlanEntryTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
						vlanEntryTable.clearSelection();

						// Viewport is 350 pixels wide and 16 * 16 = 256 pixels tall.
						vlanEntryTable.setPreferredScrollableViewportSize(new Dimension(350, 16 * 16));
						
						TableColumnModel colModel = vlanEntryTable.getColumnModel();
						colModel.getColumn(0).setPreferredWidth(50);
						colModel.getColumn(1).setPreferredWidth(80);
						colModel.getColumn(2).setPreferredWidth(50);
						colModel.getColumn(3).setPreferredWidth(50);
						

						cobFilterID.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VLAN_FID"));
						cobFilterID.setBackground(Color.WHITE);
						tfdVlanID.setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VID"));

						
						cobActive.setFont(new Font("Courier New", Font.PLAIN, 12));
						cobFilterID.setFont(new Font("Courier New", Font.PLAIN, 12));
						tfdVlanID.setFont(new Font("Courier New", Font.PLAIN, 12));
						
						// Columns 1 to 3 each get an editor wrapping a control registered for
						// change tracking, so edits inside table cells also count as UI changes;
						// column 0 gets none and is never editable in the model.
						colModel.getColumn(1).setCellEditor(new FPComboBoxEditor(cobActive));
						colModel.getColumn(2).setCellEditor(new FPComboBoxEditor(cobFilterID));
						colModel.getColumn(3).setCellEditor(new FPIntegerEditor(tfdVlanID));
						
						borderedPanel.add(new JScrollPane(vlanEntryTable));
					}
					panelVlanTable.add(borderedPanel);
				}
				panelVLAN.add(panelVlanTable);
			}
		}

		// panelVLANControl
		vlanCardPanel.setLayout(new CardLayout());
		// The enable card holds all rule panels and the table; the disable card is an empty panel,
		// so disabling VLAN hides every field.
		vlanCardPanel.add(panelVLAN, CARD_VLAN_CONTROL_ENABLE);
		vlanCardPanel.add(new JPanel(), CARD_VLAN_CONTROL_DISABLE);
		add(vlanCardPanel);

		add(Box.createVerticalGlue());
		// buttonPanel comes from the parent class and sits below the vertical glue, so it stays at
		// the bottom of the tab.
		add(buttonPanel);
	}

	/**
	 * Shows the card that matches the current enable choice: value 1 shows the full panel, 2 shows
	 * the empty one, and any other value leaves the current card visible.
	 */
	private void switchVLAN() {
		CardLayout mgr = (CardLayout) vlanCardPanel.getLayout();
		if (edpVLANControl.getValue() == 1) {
			mgr.show(vlanCardPanel, CARD_VLAN_CONTROL_ENABLE);
		} else if (edpVLANControl.getValue() == 2) {
			mgr.show(vlanCardPanel, CARD_VLAN_CONTROL_DISABLE);
		}

		/*
		 * Stop any pending edit in the VlanTable cell editors
		 */
		if (loc_rmt == 1) {
			// Commits or cancels any open edit in columns 1, 2 and 3, so a cell editor is not left
			// active over a panel that was just hidden or replaced.
			for (int i = 1; i < 4; i++) {
				vlanEntryTable.getColumnModel().getColumn(i).getCellEditor().stopCellEditing();
			}
		}

	}

	/**
	 * When the user switches VLAN from enabled to disabled, locks the table and clears
	 * isVlanEnable before the parent save runs, so updateMOValues skips the table rows.
	 */
	public void save() {
		if (edpVLANControl.isDisableSelected() && isVlanEnable) {
			isVlanEnable = false;
			// set all cell in the vlan table to be read-only
			if (loc_rmt == 1) {
				tableModel.setEditable(false);
			}
		}

		super.save();
	}

	@Override
	protected boolean checkValues() {
		// Validation runs only with VLAN enabled, since the fields are hidden and not written
		// otherwise; it stops at the first non-integer field, moves focus there and returns false.
		if (edpVLANControl.isEnableSelected()) {

			if (!UIUtils.checkInteger(this, tfdDfdVidFiber.getText(), ttlDefVid)) {
				tfdDfdVidFiber.requestFocusInWindow();
				return false;
			}

			if (!UIUtils.checkInteger(this, tfdDfdPriFiber.getText(), ttlDefPri)) {
				tfdDfdPriFiber.requestFocusInWindow();
				return false;
			}

			if (!UIUtils.checkInteger(this, tfdDfdVidTP.getText(), ttlDefVid)) {
				tfdDfdVidTP.requestFocusInWindow();
				return false;
			}

			if (!UIUtils.checkInteger(this, tfdDfdPriTP.getText(), ttlDefPri)) {
				tfdDfdPriTP.requestFocusInWindow();
				return false;
			}

			/*
			 * vlan entry check
			 */
			if (loc_rmt == 1) {
				// Only the VLAN ID column is checked here: if its integer editor refuses to stop
				// editing, an error dialog is shown and focus returns to the editor text field.
				if (isVlanEnable) {
					if (!vlanEntryTable.getColumnModel().getColumn(3).getCellEditor().stopCellEditing()) {
						JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
								Utils.getResourceString("GUI_COMMON_LABEL_THE_VALUE_OF") + " "
										+ Utils.getResourceString("GUI_COMMON_LABEL_VLANID") + " "
										+ Utils.getResourceString("GUI_COMMON_LABEL_MUST_BE_INTEGER"),
								Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
						((FPIntegerEditor) vlanEntryTable.getColumnModel().getColumn(3).getCellEditor()).getTextField()
								.requestFocusInWindow();
						return false;
					}

				}
			}

		}

		return true;
	}

	public void updateMOValues() {
		if (card != null) {
			// The enable value is always written, even with VLAN disabled; the port and table
			// values below are written only when enable is selected.
			card.setVlanEnable(edpVLANControl.getValue());

			if (edpVLANControl.isEnableSelected()) {
				int fiberIdx = 0;
				int tpIdx = 1;
				// Example: loc_rmt 2 gives fiberIdx 0 + 7 = 7 and tpIdx 1 + 7 = 8; loc_rmt 1 keeps
				// 0 and 1.
				if (this.loc_rmt == 2) {
					fiberIdx += 7;
					tpIdx += 7;
				}

				if (card.getPort(fiberIdx) != null && card.getPort(fiberIdx).getTdmFbr() != null) {
					PC4tef100PortTdmFbr fiber = card.getPort(fiberIdx).getTdmFbr();
					fiber.setVlanDropNonPVIDTbl(cobVidMismatchFiber.getSelectedValue());
					fiber.setVlanIngressInsDelTbl(cobEgressRulesFiber.getSelectedValue());
					// Integer.valueOf throws NumberFormatException on non-integer text, so the
					// default VID and priority fields must already hold integers.
					fiber.setVlanDefaultVidTbl(Integer.valueOf(tfdDfdVidFiber.getText()));
					fiber.setVlanDefaultPriTbl(Integer.valueOf(tfdDfdPriFiber.getText()));
					fiber.setVlanPriLimitTbl(edpLimitPriFiber.getValue());
				}

				if (card.getPort(tpIdx) != null && card.getPort(tpIdx).getEthTp() != null) {
					PC4tef100PortEthTp tp = card.getPort(tpIdx).getEthTp();
					tp.setVlanDropNonPVIDTbl(cobVidMismatchTP.getSelectedValue());
					tp.setVlanIngressInsDelTbl(cobEgressRulesTP.getSelectedValue());
					tp.setVlanDefaultVidTbl(Integer.valueOf(tfdDfdVidTP.getText()));
					tp.setVlanDefaultPriTbl(Integer.valueOf(tfdDfdPriTP.getText()));
					tp.setVlanPriLimitTbl(edpLimitPriTP.getValue());
				}

				if (loc_rmt == 1) {
					// the table data is only written while VLAN was enabled
					if (isVlanEnable) {
						// Open cell edits are committed first so that values still in an editor
						// reach vlanEntries before they are copied.
						for (int i = 1; i < 4; i++) {
							vlanEntryTable.getColumnModel().getColumn(i).getCellEditor().stopCellEditing();
						}

						if (card.getVlans() != null && tableModel != null && tableModel.getVlanEntries() != null
								&& edpVLANControl.isEnableSelected()) {
							// Copies all 16 rows by index, so card.getVlan(i) must be non-null for
							// i from 0 to 15 and columns 1 and 2 must hold Integers; column 3 goes
							// through toString, so an Integer or a numeric String both parse.
							Object[][] vlanEntries = tableModel.getVlanEntries();

							for (int i = 0; i < ENTRY_COUNT; ++i) {
								card.getVlan(i).setValidTbl((Integer) vlanEntries[i][1]);
								card.getVlan(i).setFilterIdTbl((Integer) vlanEntries[i][2]);
								card.getVlan(i).setVlanIdTbl(Integer.valueOf(vlanEntries[i][3].toString()));
							}

						}

					}
				}
			}
		}

		// Marks the UI as matching the model, so the next model event reloads without asking the
		// user.
		uiChanged = false;
	}

	public void updateUIValues() {
		if (card != null) {
			/*
			 * card Vlan Control Enable / Disable check
			 * 
			 * If the vlan control is disabled, set the vlan table to be read-only
			 */

			edpVLANControl.setValue(card.getVlanEnable());
			if (edpVLANControl.isEnableSelected()) {
				isVlanEnable = true;
			}

			else {
				isVlanEnable = false;
			}

			// Called here so the visible card matches the loaded enable value and any open table
			// edit is closed before its cells are overwritten.
			switchVLAN();

			int fiberIdx = 0;
			int tpIdx = 1;
			if (this.loc_rmt == 2) {
				fiberIdx += 7;
				tpIdx += 7;
			}

			if (card.getPort(fiberIdx) != null && card.getPort(fiberIdx).getTdmFbr() != null) {
				PC4tef100PortTdmFbr fiber = card.getPort(fiberIdx).getTdmFbr();
				cobVidMismatchFiber.setSelectedValue(fiber.getVlanDropNonPVIDTbl());
				cobEgressRulesFiber.setSelectedValue(fiber.getVlanIngressInsDelTbl());
				tfdDfdVidFiber.setText(fiber.getVlanDefaultVidTbl().toString());
				tfdDfdPriFiber.setText(fiber.getVlanDefaultPriTbl().toString());
				edpLimitPriFiber.setValue(fiber.getVlanPriLimitTbl());
			}

			if (card.getPort(tpIdx) != null && card.getPort(tpIdx).getEthTp() != null) {
				PC4tef100PortEthTp tp = card.getPort(tpIdx).getEthTp();
				cobVidMismatchTP.setSelectedValue(tp.getVlanDropNonPVIDTbl());
				cobEgressRulesTP.setSelectedValue(tp.getVlanIngressInsDelTbl());
				tfdDfdVidTP.setText(tp.getVlanDefaultVidTbl().toString());
				tfdDfdPriTP.setText(tp.getVlanDefaultPriTbl().toString());
				edpLimitPriTP.setValue(tp.getVlanPriLimitTbl());
			}

			if (loc_rmt == 1) {
				if (card.getVlans() != null && !card.getVlans().isEmpty()) {
					if (tableModel != null && tableModel.getVlanEntries() != null) {
						Object[][] vlanEntries = tableModel.getVlanEntries();
						// Writes straight into the model's live array and then fires one
						// data-changed event; a null card entry leaves that row's old values in
						// place, and column 0 gets the 1-based row number, so index 0 shows as 1.
						for (int i = 0; i < ENTRY_COUNT; ++i) {
							PC4tef100Vlan vlan = card.getVlan(i);
							if (vlan != null) {
								vlanEntries[i][0] = i + 1;
								vlanEntries[i][1] = vlan.getValidTbl();
								vlanEntries[i][2] = vlan.getFilterIdTbl();
								vlanEntries[i][3] = vlan.getVlanIdTbl();
							}
						}

						tableModel.fireTableDataChanged();
					}

				} else {
					// no VLAN entries: clear the table
					if (tableModel != null && tableModel.getVlanEntries() != null) {
						Object[][] vlanEntries = tableModel.getVlanEntries();
						for (int i = 0; i < ENTRY_COUNT; ++i) {
							vlanEntries[i][0] = null;
							vlanEntries[i][1] = null;
							vlanEntries[i][2] = null;
							vlanEntries[i][3] = null;
						}
						tableModel.fireTableDataChanged();
					}
				}
			}

				// A read-only card disables every control, locks the table and disables Save;
				// otherwise all of them are enabled again.
				if (card.isReadOnly()) {
					edpVLANControl.setEnabledAll(false);
					cobVidMismatchFiber.setEnabled(false);
					cobEgressRulesFiber.setEnabled(false);
					tfdDfdVidFiber.setEnabled(false);
					tfdDfdPriFiber.setEnabled(false);
					edpLimitPriFiber.setEnabledAll(false);
					cobVidMismatchTP.setEnabled(false);
					cobEgressRulesTP.setEnabled(false);
					tfdDfdVidTP.setEnabled(false);
					tfdDfdPriTP.setEnabled(false);
					edpLimitPriTP.setEnabledAll(false);
					// tableModel is null on the remote unit, so the table is only locked when it exists.
					if (tableModel != null) {
						tableModel.setEditable(false);
					}
					btnSave.setEnabled(false);
				} else {
					edpVLANControl.setEnabledAll(true);
					cobVidMismatchFiber.setEnabled(true);
					cobEgressRulesFiber.setEnabled(true);
					tfdDfdVidFiber.setEnabled(true);
					tfdDfdPriFiber.setEnabled(true);
					edpLimitPriFiber.setEnabledAll(true);
					cobVidMismatchTP.setEnabled(true);
					cobEgressRulesTP.setEnabled(true);
					tfdDfdVidTP.setEnabled(true);
					tfdDfdPriTP.setEnabled(true);
					edpLimitPriTP.setEnabledAll(true);
					if (tableModel != null) {
						tableModel.setEditable(true);
					}
					btnSave.setEnabled(true);
				}

				// This check runs after the read-only branch, so with VLAN disabled the table
				// stays locked even when the block above just unlocked it.
				if (!isVlanEnable && tableModel != null) {
					tableModel.setEditable(false);
				}

		}

		uiChanged = false;
	}

	/**
	 * Registers the card, the fiber part of the fiber port, the twisted-pair part of the TP port
	 * and, on unit 1, every VLAN entry, so a change to any of them reaches onEvent; the port
	 * indices use the same shift by 7 as the update methods.
	 */
	public void addMOListeners() {
		if (card != null) {
			/* add card type listener */
			addMOListener(card);

			int fiberIdx = 0;
			int tpIdx = 1;
			if (this.loc_rmt == 2) {
				fiberIdx += 7;
				tpIdx += 7;
			}

			if (card.getPort(fiberIdx) != null) {
				addMOListener(card.getPort(fiberIdx).getTdmFbr());
			}

			if (card.getPort(tpIdx) != null) {
				addMOListener(card.getPort(tpIdx).getEthTp());
			}

			if (loc_rmt == 1) {
				/* add VLAN table Entry content listener */
				if (card.getVlans() != null) {
					for (PC4tef100Vlan vlan : card.getVlans()) {
						addMOListener(vlan);
					}
				}
			}
		}
	}

	public void onEvent(MOEvent event) {
		// Attribute changes and added or removed children trigger a reload; if the user has
		// pending edits, the reload happens only when they answer OK in the prompt, and otherwise
		// their edits stay on screen.
		if (event.getId() == MOEvent.EventAttributeChanged || event.getId() == MOEvent.EventChildAdded || event.getId() == MOEvent.EventChildRemoved) {
			if (uiChanged) {
				if (UIUtils.showMOChangedMsg() == JOptionPane.OK_OPTION) {
					updateUIValues();
				}
			} else {
				updateUIValues();
			}
		}

		// Listener bookkeeping follows the model tree: a removed child stops being watched and an
		// added child starts being watched, whatever event type prompted the reload above.
		if (event.getChild() instanceof MObject) {
			if (event.getId() == MOEvent.EventChildRemoved) {
				removeMOListener((MObject) event.getChild());
			}
			if (event.getId() == MOEvent.EventChildAdded) {
				/* listen to child change event */
				addMOListener((MObject) event.getChild());
			}
		}
	}

	/**
	 * Maps a stored active code to its label: null gives null, 1 gives the active label, 2 the
	 * inactive label, and any other number also falls back to the active label.
	 */
	private String activeNum2Desc(Integer num) {
		if (num == null) {
			return null;
		}

		switch (num.intValue()) {
		case 1:
			return LABEL_ACTIVE;
		case 2:
			return LABEL_INACTIVE;
		}

		return LABEL_ACTIVE;
	}

	protected class VlanEntryTable extends JTable {
		public VlanEntryTable() {
			super();
		}

		public VlanEntryTable(int numRows, int numColumns) {
			super(numRows, numColumns);
		}

		public VlanEntryTable(Object[][] rowData, Object[] columnNames) {
			super(rowData, columnNames);
		}

		public VlanEntryTable(TableModel dm, TableColumnModel cm, ListSelectionModel sm) {
			super(dm, cm, sm);
		}

		public VlanEntryTable(TableModel dm, TableColumnModel cm) {
			super(dm, cm);
		}

		public VlanEntryTable(TableModel dm) {
			super(dm);
		}

		public VlanEntryTable(Vector rowData, Vector columnNames) {
			super(rowData, columnNames);
		}

		/**
		 * Picks a tooltip by model column, converting from the view index first, so columns 1 to 3
		 * get their field tooltips and column 0 or a point outside any column falls back to the
		 * table's own tooltip.
		 */
		public String getToolTipText(MouseEvent event) {
			String tip = null;
			Point p = event.getPoint();
			int colIndex = columnAtPoint(p);
			int realColumnIndex = convertColumnIndexToModel(colIndex);

			switch (realColumnIndex) {
			case 1:
				tip = Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VLAN_ACT");
				break;
			case 2:
				tip = Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VLAN_FID");
				break;
			case 3:
				tip = Utils.getResourceString("GUI_C4TEF100_TOOLTIP_VID");
				break;
			}

			if (tip == null)
				tip = getToolTipText();
			return tip;
		}
	}

	/**
	 * Holds the table data as a fixed 16 x 4 Object array with columns number, active code, filter
	 * ID and VLAN ID; the outer class reads and writes this array directly through getVlanEntries.
	 */
	protected class VlanEntryTableModel extends AbstractTableModel {
		/**
		 * One flag governs every cell: when false, no cell can be edited, and when true, all cells
		 * except column 0 can.
		 */
		private boolean isEditable = true;

		private String[] colunmNames = { Utils.getResourceString("GUI_COMMON_LABEL_NO"),
				Utils.getResourceString("GUI_COMMON_LABEL_ACTIVE"),
				Utils.getResourceString("GUI_COMMON_LABEL_FILTERID"),
				Utils.getResourceString("GUI_COMMON_LABEL_VLANID") };
		/**
		 * Row count is fixed at ENTRY_COUNT and column count comes from the header array, so the
		 * two stay the same size.
		 */
		private Object[][] vlanEntries = new Object[ENTRY_COUNT][colunmNames.length];

		public VlanEntryTableModel() {

		}

		public VlanEntryTableModel(boolean isEditable) {
			super();
			this.isEditable = isEditable;
		}

		public String getColumnName(int column) {
			// In-range columns get the localized header; other indices fall back to the default
			// letter names of AbstractTableModel.
			if (column >= 0 && column < getColumnCount()) {
				return colunmNames[column];
			}
			return super.getColumnName(column);
		}

		public int getColumnCount() {
			return colunmNames.length;
		}

		public int getRowCount() {
			return vlanEntries.length;
		}

		public boolean isCellEditable(int rowIndex, int columnIndex) {
			if (isEditable) {
				if (columnIndex == 0) {
					return false;
				}
				return true;
			}

			return false;
		}

		public Object getValueAt(int rowIndex, int columnIndex) {
			// Only column 1 is converted for display, turning the stored numeric code into a
			// label; the other columns return the raw value, and a null cell returns null.
			Object value = vlanEntries[rowIndex][columnIndex];

			if (value != null) {
				switch (columnIndex) {
				case 0:
					return value;
				case 1:
					return activeNum2Desc((Integer) value);
				case 2:
					return value;
				case 3:
					return value;
				}
			}

			return null;
		}

		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
			// Stores whatever the cell editor produces without converting it or firing an event;
			// updateMOValues later converts column 3 through toString before parsing it.
			vlanEntries[rowIndex][columnIndex] = aValue;
		}

		public Object[][] getVlanEntries() {
			// Returns the live array rather than a copy, so writes by the caller change what the
			// table shows once an event is fired.
			return vlanEntries;
		}

		public void setVlanEntries(Object[][] vlanEntries) {
			this.vlanEntries = vlanEntries;
		}

		public boolean isEditable() {
			return isEditable;
		}

		public void setEditable(boolean isEditable) {
			this.isEditable = isEditable;
		}

	}

	@Override
	public String getDescription() {
		// Joins the card's long model name, the localized card label and the localized VLAN panel
		// title, each separated by DESC_CARD_SEPARATOR.
		return card.getLongModel() + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_CARD")
				+ DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_C4TEF100_VLAN_PANEL");
	}
}
