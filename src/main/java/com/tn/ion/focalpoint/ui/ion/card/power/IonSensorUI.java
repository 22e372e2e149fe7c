/*
 * Swing panel that shows one sensor's live readings and its threshold rows, reading and writing
 * them over SNMP through form objects bound to the widgets. The constructor builds a single MAIN
 * tab with a settings area on top and a threshold table below. The settings area's layout and
 * bindings branch on two facts: whether the sensor name contains "fan", and whether the parent is
 * an AL power supply. The readings come from propForm, or from psAlFanCfgTableForm for an AL fan,
 * and the table comes from tableForm. The selected threshold row is loaded into rowForm; saving it
 * refetches the table and selects the edited row again.
 */
package com.tn.ion.focalpoint.ui.ion.card.power;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPTabbedPane;
import com.tn.ion.focalpoint.ui.utils.TabChangeEvent;
import com.tn.ion.focalpoint.ui.utils.TabChangeVetoException;
import com.tn.ion.focalpoint.ui.utils.TabWillChangeListener;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.form.TabelRowBuilder;
import com.tn.refactoring.form.TableForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mib.MibTableDefExt;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOFan;
import com.tn.refactoring.mo.MOPowerSupply;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.ui.annotation.LongTimeAction;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;
import com.tn.trapmanager.common.ui.text.TnIntField;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Map;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Field creation happens in initComponents and binding in initForms, so any widget used by a
 * binding must be created in the layout branch that matches the binding branch. For example,
 * cmbRelayEnabled exists only when the power supply is not AL.
 */
public class IonSensorUI extends IonCardAbstractSensorUI
{
	private static final long serialVersionUID = 7581858113314237903L;
	private JTable table;
	private DefaultTableModel tableModel;
	/**
	 * Holds only the MAIN tab; switching to it triggers refresh(int).
	 */
	private final FPTabbedPane tabbedPane = new FPTabbedPane();
	private JPanel mainPanel;
	protected JPanel tablePanel;	
	protected JPanel powerSettingPanel;
	
	private TnTextField tfSensorValue;
	private TnTextField tfSensorStatus;
	private TnComboBox<TrueFalseEnum> cmbRelayEnabled;
	
	private TnTextField tfFan1Speed;
	private TnTextField tfFan1Status;
	private TnComboBox<TrueFalseEnum> cmbFan1RelayEnabled;
	
	private TnTextField tfFan2Speed;
	private TnTextField tfFan2Status;
	private TnComboBox<TrueFalseEnum> cmbFan2RelayEnabled;
	
	private TnIntField tfPsAlFanSpeed;
	private TnComboBox<PsAlFanSpeedCtrlModeEnum> cmbPsAlCtrlMode;
	
	private TnIntField tfThresholdIndex;
	private TnComboBox<SensorThresholdSeverityEnum> cmbThresholdSeverity;
	private TnComboBox<SensorThresholdRelationEnum> cmbThresholdRelation;
	private TnIntField cmbThresholdValue;
	private TnComboBox<EnableDisableEnum> cmbThresholdNotification;
	
	/**
	 * Read once in the constructor; the layout, the bindings and isFanSensor all test it
	 * case-insensitively by substring.
	 */
	private String sensorName = "";
	/**
	 * Chosen by the name test in getPowerSettingPanel and appended to the value text in
	 * updateUIValues. Each unit already starts with a space.
	 */
	private String sensorUnit = "";

	private JButton btnEdit;
	
	// forms
	protected PropertiesForm propForm;
	protected PropertiesForm rowForm;
	protected TableForm tableForm;
	protected PropertiesForm psAlFanCfgTableForm;

	/**
	 * Full "physical.threshold" index of the selected table row, or null when nothing is selected
	 * or the table has just been refetched.
	 */
	protected String selectedRowIndex;
	
	/**
	 * True only when the parent MO is an MOPowerSupply whose isAL() returns true. It selects the
	 * AL layout, the AL bindings, the Save button rule and the help page.
	 */
	protected boolean isPowerAL;
	
	/**
	 * Physical index that the threshold table was bound to; for a fan on a non-AL supply it is fan
	 * 1's index rather than this sensor's own.
	 */
	private String thresholdPhysicalIndex;
	
	public IonSensorUI(MO sensorMO)
	{
		// sensorName and isPowerAL must be set before initComponents, because the panel builders
		// branch on them. initForms must run last, because it binds widgets that only exist after
		// the panels are built.
		super(sensorMO);
		this.sensorName = sensorMO.getPhysicalName();
		this.isPowerAL = sensorMO.getParent() instanceof MOPowerSupply && ((MOPowerSupply)sensorMO.getParent()).isAL();
		initComponents();
		initForms();
	}
	
	private void initComponents()
	{
		this.setLayout(new BorderLayout());

		this.add(tabbedPane, BorderLayout.CENTER);

		// If building the main panel fails, an empty tab takes its place and mainPanel stays null,
		// so refresh(int) never reloads anything.
		try
		{
			mainPanel = getMainPanel();
			tabbedPane.addTabWithScrollPane("MAIN", mainPanel);
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
			tabbedPane.addTabWithScrollPane("MAIN", new JPanel());
		}

		tabbedPane.addTabWillChangeListener(new TabWillChangeListener()
		{
			@Override
			public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException
			{
				// Runs before the switch completes, so data for the target tab is loaded as it is
				// shown.
				refresh(e.getTargetIndex());
			}
		});
	}
	
	/**
	 * Reloads only when the target tab holds mainPanel. isAncestorOf also matches when mainPanel
	 * sits inside a wrapping container, such as the scroll pane the tab was added with.
	 */
	protected void refresh(int tabIndex)
	{
		Container container = (Container) tabbedPane.getComponentAt(tabIndex);
		if(mainPanel != null && container.isAncestorOf(mainPanel))
		{
			refresh();
		}
	}

	private JPanel getMainPanel()
	{
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		// Both panels are kept in fields, because checkValuesToSave and checkValuesToEdit validate
		// each one separately.
		powerSettingPanel = getPowerSettingPanel();
		mainPanel.add(powerSettingPanel);
		
		tablePanel = getTablePanel();
		mainPanel.add(tablePanel);
		
		return mainPanel;
	}

	private JPanel getPowerSettingPanel()
	{
		JPanel itemsPanel = new BorderedPanel("");
		itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));

		// Three layouts: an AL fan gets a control mode and one speed field, a non-AL fan gets two
		// rows for fans 1 and 2, and any other sensor gets one value/status row.
		if(isFanSensor())
		{
			if(isPowerAL)
			{
				JPanel line1 = Utils.createFixedHeightJPanel();
				line1.setLayout(new GridLayout2(0, 2));
				
				JPanel pnlFanCtrolMode = new BorderedPanel("Fan Ctrol Mode");
				cmbPsAlCtrlMode = new TnComboBox<PsAlFanSpeedCtrlModeEnum>();
				cmbPsAlCtrlMode.addItem(PsAlFanSpeedCtrlModeEnum.auto);
				cmbPsAlCtrlMode.addItem(PsAlFanSpeedCtrlModeEnum.software);
				cmbPsAlCtrlMode.setPreferredSize(new Dimension(80, 25));
				// Only SELECTED events are handled, so switching items runs the handler once for
				// the new item and not again for the deselected one.
				cmbPsAlCtrlMode.addItemListener(new ItemListener()
				{
					public void itemStateChanged(ItemEvent e)
					{
						if(e.getStateChange() != ItemEvent.SELECTED) return;
						itemStateChanged_PsAlCtrlMode();
					}
				});
				pnlFanCtrolMode.add(cmbPsAlCtrlMode);
				line1.add(pnlFanCtrolMode);
				
				JPanel pnlFan1RelayEnabled = new BorderedPanel("Fan Speed");
				tfPsAlFanSpeed = new TnIntField(2700, 8300);
				// Starts read-only; it becomes editable only once the control mode is set to
				// software.
				tfPsAlFanSpeed.setEditable(false);
				pnlFan1RelayEnabled.add(tfPsAlFanSpeed);
				pnlFan1RelayEnabled.add(new JLabel(" RPM"));
				line1.add(pnlFan1RelayEnabled);
				
				itemsPanel.add(line1);
			}
			else
			{
				JPanel line1 = Utils.createFixedHeightJPanel();
				line1.setLayout(new GridLayout2(0, 3));

				JPanel pnlFan1Speed = new BorderedPanel("Fan-1 Speed");
				tfFan1Speed = new TnTextField();
				tfFan1Speed.setEditable(false);
				pnlFan1Speed.add(tfFan1Speed);
				line1.add(pnlFan1Speed);
	
				JPanel pnlFan1Status = new BorderedPanel("Fan-1 Status");
				tfFan1Status = new TnTextField();
				tfFan1Status.setEditable(false);
				tfFan1Status.setEnumClass(SensorStatusEnum.class);
				pnlFan1Status.add(tfFan1Status);
				line1.add(pnlFan1Status);
	
				JPanel pnlFan1RelayEnabled = new BorderedPanel("Fan-1 Relay Enabled");
				cmbFan1RelayEnabled = new TnComboBox<TrueFalseEnum>();
				cmbFan1RelayEnabled.addItem(TrueFalseEnum.TRUE);
				cmbFan1RelayEnabled.addItem(TrueFalseEnum.FALSE);
				cmbFan1RelayEnabled.setPreferredSize(new Dimension(80, 25));
				pnlFan1RelayEnabled.add(cmbFan1RelayEnabled);
				line1.add(pnlFan1RelayEnabled);
	
				itemsPanel.add(line1);
				
				JPanel line2 = Utils.createFixedHeightJPanel();
				line2.setLayout(new GridLayout2(0, 3));
				
				JPanel pnlFan2Speed = new BorderedPanel("Fan-2 Speed");
				tfFan2Speed = new TnTextField();
				tfFan2Speed.setEditable(false);
				pnlFan2Speed.add(tfFan2Speed);
				line2.add(pnlFan2Speed);
	
				JPanel pnlFan2Status = new BorderedPanel("Fan-2 Status");
				tfFan2Status = new TnTextField();
				tfFan2Status.setEditable(false);
				tfFan2Status.setEnumClass(SensorStatusEnum.class);
				pnlFan2Status.add(tfFan2Status);
				line2.add(pnlFan2Status);
	
				JPanel pnlFan2RelayEnabled = new BorderedPanel("Fan-2 Relay Enabled");
				cmbFan2RelayEnabled = new TnComboBox<TrueFalseEnum>();
				cmbFan2RelayEnabled.addItem(TrueFalseEnum.TRUE);
				cmbFan2RelayEnabled.addItem(TrueFalseEnum.FALSE);
				cmbFan2RelayEnabled.setPreferredSize(new Dimension(80, 25));
				pnlFan2RelayEnabled.add(cmbFan2RelayEnabled);
				line2.add(pnlFan2RelayEnabled);
	
				itemsPanel.add(line2);
			}
		}
		else
		{
			JPanel line1 = Utils.createFixedHeightJPanel();
			line1.setLayout(new GridLayout2(0, 3));
			JPanel pnlSensorValue = new BorderedPanel("Sensor Value");
			JPanel pnlSensorStatus = new BorderedPanel("Temperature Status");
			// Checked in order, so a name containing both "temperature" and "power" gets the
			// temperature labels. A name matching none of them gets generic labels and no unit.
			if(sensorName.toLowerCase().contains("temperature"))
			{
				pnlSensorValue = new BorderedPanel("Temperature");
				pnlSensorStatus = new BorderedPanel("Temperature Status");
				sensorUnit = " °C";
			}
			else if(sensorName.toLowerCase().contains("voltage"))
			{
				pnlSensorValue = new BorderedPanel("Voltage");
				pnlSensorStatus = new BorderedPanel("Voltage Status");
				sensorUnit = " milliVolts";
			}
			else if(sensorName.toLowerCase().contains("power"))
			{
				pnlSensorValue = new BorderedPanel("Power");
				pnlSensorStatus = new BorderedPanel("Power Status");
				sensorUnit = " Watts";
			}
			else
			{
				pnlSensorValue = new BorderedPanel("Sensor Value");
				pnlSensorStatus = new BorderedPanel("Sensor Status");
				sensorUnit = "";
			}
			tfSensorValue = new TnTextField();
			tfSensorValue.setEditable(false);
			pnlSensorValue.add(tfSensorValue);
			line1.add(pnlSensorValue);

			tfSensorStatus = new TnTextField();
			tfSensorStatus.setEditable(false);
			tfSensorStatus.setEnumClass(SensorStatusEnum.class);
			pnlSensorStatus.add(tfSensorStatus);
			line1.add(pnlSensorStatus);
			
			// An AL supply has no relay combo here, so for a non-fan sensor on an AL supply
			// nothing on this panel is editable.
			if(!isPowerAL)
			{
				JPanel pnlRelayEnabled = new BorderedPanel("Relay Enabled");
				cmbRelayEnabled = new TnComboBox<TrueFalseEnum>();
				cmbRelayEnabled.addItem(TrueFalseEnum.TRUE);
				cmbRelayEnabled.addItem(TrueFalseEnum.FALSE);
				cmbRelayEnabled.setPreferredSize(new Dimension(80, 25));
				pnlRelayEnabled.add(cmbRelayEnabled);
				line1.add(pnlRelayEnabled);
			}

			itemsPanel.add(line1);
		}

		JPanel buttonPanel = new TnButtonPanel();
		buttonPanel.add(btnRefresh);
		// Save is left out only for a non-fan sensor on an AL supply, the one case above with no
		// editable widget.
		if(isFanSensor() || !isPowerAL)
		{
			buttonPanel.add(btnSave);
		}
		buttonPanel.add(btnHelp);
		itemsPanel.add(buttonPanel);

		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(itemsPanel);
		return panel;
	}

	private JPanel getTablePanel()
	{
		JPanel tableBorderedPanel = new BorderedPanel("Threshold Settings");
		tableBorderedPanel.setLayout(new BoxLayout(tableBorderedPanel, BoxLayout.Y_AXIS));
		
		String[] columnNames = { "Index", "Severity", "Relation", "Value", "Notification", "Last Evaluation" };
		// Cells are read-only; thresholds are changed through the editor fields below the table
		// and the Edit button.
		tableModel = new DefaultTableModel()
		{
			public boolean isCellEditable(int row, int column)
			{
				return false;
			}
		};
		tableModel.setColumnIdentifiers(columnNames);

		table = new JTable(tableModel);
		table.getTableHeader().setReorderingAllowed(false);
		table.setDragEnabled(false);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.clearSelection();
		// Each selection change triggers a row fetch, including the selection that
		// selectTableByRowIndex makes after a refresh.
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
		{
			@Override
			public void valueChanged(ListSelectionEvent e)
			{
				tableSelected();
			}
		});
		
		Dimension vps = table.getPreferredScrollableViewportSize();
		// Sizes the viewport to show nine rows at a fixed width of 700 pixels.
		vps.height = table.getRowHeight() * 9;
		vps.width = 700;
		table.setPreferredScrollableViewportSize(vps);
		JScrollPane thePanel = new JScrollPane(table);
		
		tableBorderedPanel.add(thePanel);

		JPanel editPanel = Utils.createFixedHeightJPanel();
		editPanel.setLayout(new GridLayout2(0, 4));
		JPanel borderedPanel = null;

		borderedPanel = new BorderedPanel("Index");
		tfThresholdIndex = new TnIntField();
		// Filled by updateTableRowUI from the selected row and never sent, because rowForm binds
		// only severity, relation, value and notification.
		tfThresholdIndex.setEditable(false);
		borderedPanel.add(tfThresholdIndex);
		editPanel.add(borderedPanel);

		borderedPanel = new BorderedPanel("Severity");
		cmbThresholdSeverity = new TnComboBox<SensorThresholdSeverityEnum>();
		cmbThresholdSeverity.addItem(SensorThresholdSeverityEnum.other);
		cmbThresholdSeverity.addItem(SensorThresholdSeverityEnum.minor);
		cmbThresholdSeverity.addItem(SensorThresholdSeverityEnum.major);
		cmbThresholdSeverity.addItem(SensorThresholdSeverityEnum.critical);
		borderedPanel.add(cmbThresholdSeverity);
		editPanel.add(borderedPanel);

		borderedPanel = new BorderedPanel("Relation");
		cmbThresholdRelation = new TnComboBox<SensorThresholdRelationEnum>();
		cmbThresholdRelation.addItem(SensorThresholdRelationEnum.lessThan);
		cmbThresholdRelation.addItem(SensorThresholdRelationEnum.lessOrEqual);
		cmbThresholdRelation.addItem(SensorThresholdRelationEnum.greaterThan);
		cmbThresholdRelation.addItem(SensorThresholdRelationEnum.greaterOrEqual);
		cmbThresholdRelation.addItem(SensorThresholdRelationEnum.equalTo);
		cmbThresholdRelation.addItem(SensorThresholdRelationEnum.notEqualTo);
		borderedPanel.add(cmbThresholdRelation);
		editPanel.add(borderedPanel);

		borderedPanel = new BorderedPanel("Value");
		cmbThresholdValue = new TnIntField();
		cmbThresholdValue.setMin(0);
		borderedPanel.add(cmbThresholdValue);
		editPanel.add(borderedPanel);

		borderedPanel = new BorderedPanel("Notification");
		cmbThresholdNotification = new TnComboBox<EnableDisableEnum>();
		cmbThresholdNotification.addItem(EnableDisableEnum.ENABLED);
		cmbThresholdNotification.addItem(EnableDisableEnum.DISABLED);
		borderedPanel.add(cmbThresholdNotification);
		editPanel.add(borderedPanel);
		
		tableBorderedPanel.add(editPanel);
		
		TnButtonPanel buttonPanel = new TnButtonPanel();
		
		final TnButton btnRefreshTable = new TnButton("Refresh");
		btnRefreshTable.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Given by method name; fetchTableValues' annotation names updateTableUIValues as
				// its finishing method.
				executeLongTimeAction("fetchTableValues");
			}
		});
		buttonPanel.add(btnRefreshTable);
		this.btnEdit = new TnButton("Edit");
		btnEdit.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Stops before the long action when the table panel's values fail validation.
				if(checkValuesToEdit() == false)
				{
					return;
				}

				executeLongTimeAction("doEdit");
			}
		});
		buttonPanel.add(btnEdit);
		
		tableBorderedPanel.add(buttonPanel);
		
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		panel.add(tableBorderedPanel);
		
		return panel;
	}

	protected void initForms()
	{
		// propForm stays empty for an AL fan sensor, because that case binds into
		// psAlFanCfgTableForm instead.
		propForm = new PropertiesForm(IP);

		MO parentMO = sensorMO.getParent();
		String rowIndex = sensorMO.getPhysicalIndex();
		String context = getSnmpContext();

		if(isFanSensor())
		{
			if(isPowerAL)
			{
				psAlFanCfgTableForm = new PropertiesForm(IP);
				// Both AL fan properties use the parent supply's index with ".3" appended, the
				// same row index that setValues rebuilds for unbinding.
				psAlFanCfgTableForm.bindProperty(MibTableDefExt.ionPsAlFanSpeedCtlMode, parentMO.getPhysicalIndex() + ".3", context, cmbPsAlCtrlMode);
				psAlFanCfgTableForm.bindProperty(MibTableDefExt.ionPsAlFanSpeedValue, parentMO.getPhysicalIndex() + ".3", context, tfPsAlFanSpeed);
			}
			else
			{
				// Any child fan whose number is not 1 binds to the fan-2 fields, so with more than
				// two fans the last one bound wins. rowIndex is moved to fan 1's index so the
				// threshold table follows fan 1.
				for(MO eachMO : parentMO.getChildren())
				{
					String eachIndex = eachMO.getPhysicalIndex();
					if(eachMO instanceof MOFan)
					{
						MOFan fanMO = (MOFan)eachMO;
						if(fanMO.getFanNumber() == 1)
						{
							propForm.bindProperty(MibTableDef.entPhySensorValue, eachIndex, context, tfFan1Speed);
							propForm.bindProperty(MibTableDef.entPhySensorOperStatus, eachIndex, context, tfFan1Status);
							propForm.bindProperty(MibTableDef.ionEntSensorExtRelayEnabled, eachIndex, context, cmbFan1RelayEnabled);
							rowIndex = eachIndex;
						}
						else
						{
							propForm.bindProperty(MibTableDef.entPhySensorValue, eachIndex, context, tfFan2Speed);
							propForm.bindProperty(MibTableDef.entPhySensorOperStatus, eachIndex, context, tfFan2Status);
							propForm.bindProperty(MibTableDef.ionEntSensorExtRelayEnabled, eachIndex, context, cmbFan2RelayEnabled);
						}
					}
				}
			}
		}
		else
		{
			propForm.bindProperty(MibTableDef.entPhySensorValue, rowIndex, context, tfSensorValue);
			propForm.bindProperty(MibTableDef.entPhySensorOperStatus, rowIndex, context, tfSensorStatus);
			
			if(!isPowerAL)
			{
				propForm.bindProperty(MibTableDef.ionEntSensorExtRelayEnabled, rowIndex, context, cmbRelayEnabled);
			}
		}

		rowForm = new PropertiesForm(IP);
		// Bound with a null row index; tableSelected sets the real index through updateRowIndex
		// before any fetch.
		rowForm.bindProperty(MibTableDef.ionEntSensorThresholdSeverity, null, context, cmbThresholdSeverity);
		rowForm.bindProperty(MibTableDef.ionEntSensorThresholdRelation, null, context, cmbThresholdRelation);
		rowForm.bindProperty(MibTableDef.ionEntSensorThresholdValue, null, context, cmbThresholdValue);
		rowForm.bindProperty(MibTableDef.ionEntSensorThresholdNotificationEnable, null, context, cmbThresholdNotification);

		tableForm = new TableForm(IP, tableModel);
		tableForm.bindColumn(MibTableDef.ionEntSensorThresholdSeverity, context);
		tableForm.bindColumn(MibTableDef.ionEntSensorThresholdRelation, context);
		tableForm.bindColumn(MibTableDef.ionEntSensorThresholdValue, context);
		tableForm.bindColumn(MibTableDef.ionEntSensorThresholdEvaluation, context);
		tableForm.bindColumn(MibTableDef.ionEntSensorThresholdNotificationEnable, context);
		// The same physical index is kept in thresholdPhysicalIndex so that full row indices can
		// be rebuilt from the table's Index column.
		tableForm.setAmbiguousIndex(rowIndex);
		thresholdPhysicalIndex = rowIndex;
		tableForm.setTabelRowBuilder(new TabelRowBuilder()
		{
			@Override
			public Vector<Object> buildTableModelRow(String snmpRowIndex, Map<MibDef, JavaValue> rowCacheMap)
			{
				// The SNMP row index is "physical.threshold"; for example "12.3" gives physical
				// "12" and threshold "3", and only the threshold part is shown.
				String[] indexElements = snmpRowIndex.split("\\.");
				String physicalIndex = indexElements[0];
				String thresholdIndex = indexElements[1];
				
				Vector<Object> rowVec = new Vector<Object>();

				JavaValue jvSeverity = rowCacheMap.get(MibTableDef.ionEntSensorThresholdSeverity);
				JavaValue jvRelation = rowCacheMap.get(MibTableDef.ionEntSensorThresholdRelation);
				JavaValue jvValue = rowCacheMap.get(MibTableDef.ionEntSensorThresholdValue);
				JavaValue jvEvaluation = rowCacheMap.get(MibTableDef.ionEntSensorThresholdEvaluation);
				JavaValue jvNotification = rowCacheMap.get(MibTableDef.ionEntSensorThresholdNotificationEnable);

				SensorThresholdSeverityEnum severity = SensorThresholdSeverityEnum.fromInteger(jvSeverity.toInt());
				SensorThresholdRelationEnum relation = SensorThresholdRelationEnum.fromInteger(jvRelation.toInt());
				TrueFalseEnum evaluation = TrueFalseEnum.fromInteger(jvEvaluation.toInt());
				EnableDisableEnum notification = EnableDisableEnum.fromInteger(jvNotification.toInt());

				// Values are added in the order of the model's column names (Index, Severity,
				// Relation, Value, Notification, Last Evaluation), not in the order the columns
				// were bound. Evaluation and notification swap places.
				rowVec.add(thresholdIndex);
				rowVec.add(severity == null ? "" : severity.getName());
				rowVec.add(relation == null ? "" : relation.getName());
				rowVec.add(jvValue == null ? "" : jvValue.toString());
				rowVec.add(notification == null ? "" : notification.getName());
				rowVec.add(evaluation == null ? "" : evaluation.getName());
				return rowVec;
			}
		});
	}
	
	protected void startHelpViewer()
	{
		Utils.startHelpViewer(isPowerAL ? "IONPS-AL.html" : "IONPS-A.html");
	}
	
	private void itemStateChanged_PsAlCtrlMode()
	{
		// Also runs when the combo is filled by a fetch, so a fetched auto mode clears the speed
		// text on screen.
		if(!isPowerAL) return;

		PsAlFanSpeedCtrlModeEnum selectedMode = (PsAlFanSpeedCtrlModeEnum)cmbPsAlCtrlMode.getSelectedItem();
		if(selectedMode == null) return;

		if(PsAlFanSpeedCtrlModeEnum.auto.equals(selectedMode))
		{
			tfPsAlFanSpeed.setText("");
			tfPsAlFanSpeed.setEditable(false);
		}
		else
		{
			tfPsAlFanSpeed.setEditable(true);
		}
	}

	/**
	 * Null-safe substring test, so names such as "Fan-1" or "PS FAN" both count as fan sensors.
	 */
	private boolean isFanSensor()
	{
		return sensorName != null && sensorName.toLowerCase().contains("fan");
	}

	protected void fetchAll()
	{
		fetchValues();
		fetchTableValues();
	}
	
	protected void updateUIAll()
	{
		updateUIValues();
		updateTableUIValues();
	}

	/**
	 * propForm is fetched in every case, even when it has no bindings for an AL fan.
	 */
	protected void fetchValues()
	{
		propForm.fetch();

		if(isPowerAL && isFanSensor())
		{
			psAlFanCfgTableForm.fetch();
		}
	}

	protected void updateUIValues()
	{
		// The AL fan case returns early and never touches propForm. It sets editability from the
		// fetched mode, because the item listener only fires on a selection change.
		if(isPowerAL && isFanSensor())
		{
			psAlFanCfgTableForm.updateUI();
			
			PsAlFanSpeedCtrlModeEnum selectedMode = (PsAlFanSpeedCtrlModeEnum)cmbPsAlCtrlMode.getSelectedItem();
			tfPsAlFanSpeed.setEditable(PsAlFanSpeedCtrlModeEnum.software.equals(selectedMode));

			return;
		}

		propForm.updateUI();

		// The unit is appended only when a value is cached under this sensor's own physical index.
		// With sensor value "45" and unit " °C" the text becomes "45  °C", one space from this
		// line and one from the unit.
		String rowIndex = sensorMO.getPhysicalIndex();
		String context = getSnmpContext();
		JavaValue jvValue = propForm.getCachedValue(MibTableDef.entPhySensorValue, rowIndex, context);
		if(jvValue != null)
		{
			if(isFanSensor())
			{
				// The suffix is appended to whatever text updateUI left, so it assumes updateUI
				// rewrote both fields first; otherwise a repeated call would add " RPM" twice.
				tfFan1Speed.setText(tfFan1Speed.getText() + " RPM");
				tfFan2Speed.setText(tfFan2Speed.getText() + " RPM");
			}
			else
			{
				tfSensorValue.setText(tfSensorValue.getText() + " " + sensorUnit);
			}
		}
	}
	
	public boolean checkValuesToSave()
	{
		// Validates only the settings panel; the threshold editor is checked separately by
		// checkValuesToEdit.
		if(super.checkValuesToSave(powerSettingPanel) == false)
		{
			return false;
		}

		return true;
	}

	public void setValues()
	{
		try
		{
			if(isPowerAL && isFanSensor())
			{
				PsAlFanSpeedCtrlModeEnum selectedMode = (PsAlFanSpeedCtrlModeEnum)cmbPsAlCtrlMode.getSelectedItem();

				MO parentMO = sensorMO.getParent();
				String rowIndex = parentMO.getPhysicalIndex() + ".3";
				String context = parentMO.getPhysicalIndex();
				
				// in auto mode the fan speed is not written
				if(PsAlFanSpeedCtrlModeEnum.auto.equals(selectedMode))
				{
					// Unbinding removes the speed from this save, so only the control mode is
					// written.
					psAlFanCfgTableForm.unbindProperty(MibTableDefExt.ionPsAlFanSpeedValue, rowIndex, context);
				}
				try
				{
					psAlFanCfgTableForm.save(true);
				}
				finally
				{
					// Rebinding in finally restores the speed binding even when the save throws,
					// so later fetches and UI updates include the speed again.
					psAlFanCfgTableForm.bindProperty(MibTableDefExt.ionPsAlFanSpeedValue, rowIndex, context, tfPsAlFanSpeed);
				}
			}
			else
			{
				propForm.save(true);
			}
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Set data failed!", "Error", JOptionPane.ERROR_MESSAGE);
			// On failure the error dialog is shown and the values are not refetched, so the screen
			// keeps the user's unsaved input.
			return;
		}
		fetchValues();
	}

	@LongTimeAction(timeoutSeconds = 20, finishedFunctionName = "updateTableUIValues")
	protected void fetchTableValues()
	{
		tableForm.fetch();

		// The old row's cached values and selection index are dropped so updateTableUIValues does
		// not reselect a stale row. doEdit restores the index after calling this.
		rowForm.cleanCache();
		selectedRowIndex = null;
	}

	protected void updateTableUIValues()
	{
		tableForm.updateUI();

		// Edit stays disabled until a row's values have been fetched into the editors by
		// updateTableRowUI.
		btnEdit.setEnabled(false);

		if(selectedRowIndex != null)
		{
			// Reselecting fires the selection listener, which refetches that row and enables Edit
			// again.
			selectTableByRowIndex(selectedRowIndex);
		}
	}
	
	protected void tableSelected()
	{
		int selectedRow = table.getSelectedRow();
		// A negative row means the selection was cleared, for example while the model is being
		// refilled.
		if(selectedRow < 0) return;

		String thresholdIndex = tableModel.getValueAt(selectedRow, 0).toString();
		// The threshold row index is the physical index the table was filtered by plus the
		// threshold index, for example physical "12" and threshold "3" give "12.3".
		String rowIndex = thresholdPhysicalIndex + "." + thresholdIndex;
		
		// Points rowForm's bindings at the chosen threshold row before the fetch started just
		// below.
		rowForm.updateRowIndex(rowIndex);
		selectedRowIndex = rowIndex;
		
		executeLongTimeAction("fetchTableRowValues");
	}
	
	@LongTimeAction(timeoutSeconds = 20, finishedFunctionName = "updateTableRowUI")
	protected void fetchTableRowValues()
	{
		rowForm.fetch();
	}
	
	protected void updateTableRowUI()
	{
		// Skips the update when a table refetch cleared the selection while this row's fetch was
		// running.
		if(selectedRowIndex == null) return;

		rowForm.updateUI();
		
		// The second element of "12.3" is "3", the threshold index shown in the Index field.
		String[] indexElements = selectedRowIndex.split("\\.");
		String thresholdIndex = indexElements[1];
		tfThresholdIndex.setText(thresholdIndex);

		btnEdit.setEnabled(true);
	}

	/**
	 * Linear scan that rebuilds each row's full index in the same way as tableSelected; if no row
	 * matches, the selection is left unchanged.
	 */
	protected void selectTableByRowIndex(String rowIndex)
	{
		int rowCount = table.getRowCount();
		for(int i = 0; i < rowCount; i++)
		{
			String thresholdIndex = tableModel.getValueAt(i, 0).toString();
			String eachIndex = thresholdPhysicalIndex + "." + thresholdIndex;
			if(eachIndex.equals(rowIndex))
			{
				table.setRowSelectionInterval(i, i);
				return;
			}
		}
	}

	protected boolean checkValuesToEdit()
	{
		// Calls the inherited overload that takes a panel, unlike the no-argument
		// checkValuesToSave override above.
		if(checkValuesToSave(tablePanel) == false)
		{
			return false;
		}

		return true;
	}

	@LongTimeAction(timeoutSeconds = 20, finishedFunctionName = "updateTableUIValues")
	public void doEdit()
	{
		// fetchTableValues clears selectedRowIndex, so the index is saved first and restored
		// afterwards. That lets updateTableUIValues, named in the annotation, reselect the edited
		// row.
		String rowIndexBakup = selectedRowIndex;
		try
		{
			rowForm.save(true);
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), "Edit Threshold Settings failed!", "Error", JOptionPane.ERROR_MESSAGE);
			// Returning here skips the table refetch, so the editors keep the values that failed
			// to save.
			return;
		}
		fetchTableValues();
		selectedRowIndex = rowIndexBakup;
	}
}
