/*
 * Shows one port's Ethernet OAM event log as a read-only, eleven-column table filled over SNMP.
 * The constructor builds the Swing table and its model first, then creates a TableForm on that
 * same model and binds one MIB column per table column. A row builder turns each SNMP row into
 * table cells. It keeps only rows indexed under this port's physical index, formats the OUI, maps
 * the type and location codes, and blanks sentinel readings. fetchValues and updateUIValues
 * delegate to the form.
 */
package com.tn.ion.focalpoint.ui.ion.port.loam;

import com.tn.refactoring.form.TabelRowBuilder;
import com.tn.refactoring.form.TableForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.trapmanager.common.ui.panel.TnButtonPanel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

public class IonPortLoamEventLogDetailUI extends IonPortLoamAbstractDetailUI{
	
	
	private static final long serialVersionUID = 5179397121547311723L;

	private JTable table;
	
	private DefaultTableModel tableModel;
	
	private TableForm tableForm;

	public IonPortLoamEventLogDetailUI(MOPort portMO) {
		super(portMO);
		// initComponents must run before initForms, because initForms hands tableModel to the
		// TableForm and that model is only created in getMainPanel; in the other order the form
		// would get a null model.
		initComponents();
		initForms();
	}

	private void initComponents() {
		this.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		this.add(getMainPanel());
		
	}

	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();
		BoxLayout boxLayout = new BoxLayout(mainPanel,BoxLayout.Y_AXIS);
		mainPanel.setLayout(boxLayout);
		
		// Overriding isCellEditable to return false makes every cell read-only, whatever the row
		// or column.
		tableModel = new DefaultTableModel(){
			@Override
			public boolean isCellEditable(int row,int column){
				return false;
			}
		};
		
		table = new JTable(tableModel);
		
		// The order of these headers must match both the bindColumn calls in initForms and the
		// order in which buildTableModelRow adds values; the index comments mark each position.
		String[] colunmNames = new String[]{"Time stamp",//0
				                            "OUI",//1
				                            "Type",//2
				                            "Location",//3
				                            "Window Hi",//4
				                            "Window Lo",//5
				                            "Threshold Hi",//6
				                            "Threshold Lo",//7
				                            "Value",//8
				                            "Running Total",//9
				                            "Event Total"//10
				                            };
		tableModel.setColumnIdentifiers(colunmNames);
		
		table.getTableHeader().setReorderingAllowed(false);
		table.setDragEnabled(false);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.clearSelection();
		
		Dimension vps = table.getPreferredScrollableViewportSize();
		// The viewport is sized to show exactly ten rows at the table's current row height, with a
		// fixed width of 1000 pixels.
		vps.height = table.getRowHeight() * 10;
		vps.width = 1000;
		table.setPreferredScrollableViewportSize(vps);
		
		
		TableColumnModel columnModel = table.getColumnModel();
		
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createTitledBorder("Logs"));
		panel.add(new JScrollPane(table));
		
		mainPanel.add(panel);
		
		TnButtonPanel buttonPanel = new TnButtonPanel();
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnHelp);
		mainPanel.add(buttonPanel);
		
		return mainPanel;
	}
	
	@Override
	protected void fetchValues() {
		tableForm.fetch();
	}

	@Override
	public void updateUIValues() {
		tableForm.updateUI();
	}

	private void initForms() {
		
		String context = getSnmpContext();
		
		tableForm = new TableForm(IP,tableModel);
		tableForm.bindColumn(MibTableDef.dot3OamEventLogTimestamp,context);
		tableForm.bindColumn(MibTableDef.dot3OamEventLogOui,context);
		tableForm.bindColumn(MibTableDef.dot3OamEventLogType,context);
		tableForm.bindColumn(MibTableDef.dot3OamEventLogLocation,context);
		tableForm.bindColumn(MibTableDef.dot3OamEventLogWindowHi,context);
		tableForm.bindColumn(MibTableDef.dot3OamEventLogWindowLo,context);
		tableForm.bindColumn(MibTableDef.dot3OamEventLogThresholdHi,context);
		tableForm.bindColumn(MibTableDef.dot3OamEventLogThresholdLo,context);
		tableForm.bindColumn(MibTableDef.dot3OamEventLogValue,context);
		tableForm.bindColumn(MibTableDef.dot3OamEventLogRunningTotal,context);
		tableForm.bindColumn(MibTableDef.dot3OamEventLogEventTotal,context);
		
		// The physical index is read once and captured as a final local so the anonymous row
		// builder can test every row against it.
		final String portIndex = portMO.getPhysicalIndex();
		tableForm.setTabelRowBuilder(new TabelRowBuilder(){
			
			@Override
			public Vector<Object> buildTableModelRow(String snmpRowIndex,Map<MibDef, JavaValue> rowCacheMap) {
				
				// A row is kept only when its SNMP index string begins with the port's physical
				// index as whole dot-separated parts. Returning null drops the row from the table.
				String rowIndex = snmpRowIndex.startsWith(".") ? snmpRowIndex.substring(1) : snmpRowIndex;
				// The trailing dots force a match on whole parts: with portIndex "5", the row
				// ".5.3" becomes "5.3." and is kept, "5" becomes "5." and is kept, but "51.2"
				// becomes "51.2.", which does not start with "5.", so it is dropped.
				if((rowIndex + ".").startsWith(portIndex + ".")){
					
					Vector<Object> rowVec = new Vector<Object>();
					
					// Every value except the timestamp and the two totals is dereferenced below,
					// so those entries must be present in rowCacheMap for a kept row.
					JavaValue jvEntryLogTimestamp = rowCacheMap.get(MibTableDef.dot3OamEventLogTimestamp);
					JavaValue jvEntryLogOui = rowCacheMap.get(MibTableDef.dot3OamEventLogOui);
					JavaValue jvEntryLogType = rowCacheMap.get(MibTableDef.dot3OamEventLogType);
					JavaValue jvEntryLogLocation = rowCacheMap.get(MibTableDef.dot3OamEventLogLocation);
					JavaValue jvEntryLogWindowHi = rowCacheMap.get(MibTableDef.dot3OamEventLogWindowHi);
					JavaValue jvEntryLogWindowLo = rowCacheMap.get(MibTableDef.dot3OamEventLogWindowLo);
					JavaValue jvEntryLogThresholdHi = rowCacheMap.get(MibTableDef.dot3OamEventLogThresholdHi);
					JavaValue jvEntryLogThresholdLo = rowCacheMap.get(MibTableDef.dot3OamEventLogThresholdLo);
					JavaValue jvEntryLogValue = rowCacheMap.get(MibTableDef.dot3OamEventLogValue);
					JavaValue jvEntryLogRunningTotal = rowCacheMap.get(MibTableDef.dot3OamEventLogRunningTotal);
					JavaValue jvEntryLogEventTotal = rowCacheMap.get(MibTableDef.dot3OamEventLogEventTotal);
					
					rowVec.add(jvEntryLogTimestamp);//0
					// The OUI text has colons replaced by dots and is upper-cased, so "00:1a:2b"
					// is shown as "00.1A.2B".
					rowVec.add(jvEntryLogOui.toString().replace(':', '.').toUpperCase());//1
					// The type and location integers are turned into enum values before display
					// rather than shown as raw numbers.
					rowVec.add(Dot3OamEventLogType.fromInteger(jvEntryLogType.toInt()));//2
					rowVec.add(Dot3OamEventLogLocation.fromInteger(jvEntryLogLocation.toInt()));//3
					// For the window and threshold columns a reading of -1 is shown as an empty
					// cell, which keeps the row at eleven values.
					if(jvEntryLogWindowHi.toInt() != -1){
						rowVec.add(jvEntryLogWindowHi);//4
					}else{
						rowVec.add("");
					}
					if(jvEntryLogWindowLo.toInt() != -1){
						rowVec.add(jvEntryLogWindowLo);//5
					}else{
						rowVec.add("");
					}
					if(jvEntryLogThresholdHi.toInt() != -1){
						rowVec.add(jvEntryLogThresholdHi);//6
					}else{
						rowVec.add("");
					}
					if(jvEntryLogThresholdLo.toInt() != -1){
						rowVec.add(jvEntryLogThresholdLo);//7
					}else{
						rowVec.add("");
					}
					// Value is blanked both for -1 and for 4294967295, the largest unsigned 32-bit
					// number, so either sentinel shows as an empty cell.
					if(jvEntryLogValue.toLong() != -1 && jvEntryLogValue.toLong() != 4294967295L){
						rowVec.add(jvEntryLogValue);//8
					}else{
						rowVec.add("");
					}
					
					// The running and event totals are added unchanged, with no sentinel check.
					rowVec.add(jvEntryLogRunningTotal);//9
					rowVec.add(jvEntryLogEventTotal);//10
					
					return rowVec;
					
				}
				
				return null;
			}
			
		});
		
	}

}
