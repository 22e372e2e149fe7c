/*
 * Shows a port's OAM event log entries in an eleven-column Swing table, with Refresh and Help
 * buttons beneath it. The constructor keeps the port's entry collection, builds the panel and then
 * refreshes it. updateUIValues copies that collection into the nested table model, which tells the
 * table its data changed. onEvent schedules the same update on the Swing event thread whenever an
 * attribute or child of the observed object changes. While cells are drawn, two helper methods
 * turn raw type and location codes into readable text.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.event.MOEvent;
import com.tn.ion.focalpoint.mo.ion.IonMPortFBRM;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3OamEventLogEntry;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

public class IonPortC2x2xLOAMEventLogUI extends IonPortAbstractUI {
    /**
     * Model behind configTable; created in getMainPanel and refilled by updateUIValues.
     */
    private ConfigErrorTableModel configErrorTableModule;
    private JTable configTable;
    
    private JPanel buttonPanel;
    
    /**
     * Collection reference taken from the port once, in the constructor; every update re-copies
     * this same reference rather than asking the port again.
     */
    private Collection<MDot3OamEventLogEntry> oamEventLogs;
    private IonMPortFBRM port;

    
    public IonPortC2x2xLOAMEventLogUI(IonMPortFBRM port) {
        super(port);
        this.port = port;
        // Assigned before initComponents so the collection is in place when the view is first
        // built and refreshed.
        oamEventLogs = port.getDot3OamEventLogEntrys();
        initComponents();
    }

    private void initComponents(){
        setLayout(new FlowLayout(FlowLayout.LEADING));
        add(getMainPanel());

        refresh();
    }
    
    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
     
        //config table
        configErrorTableModule = new ConfigErrorTableModel();
        configTable = new JTable(configErrorTableModule);
        configTable.getTableHeader().setReorderingAllowed(false);
        configTable.setDragEnabled(false);
        configTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        configTable.clearSelection();
        // The visible height is nine rows while the model reports twenty, so the table scrolls.
        // The width is fixed at 1000 pixels, while the preferred column widths below sum to 770.
        Dimension vps = configTable.getPreferredScrollableViewportSize();
        vps.height = configTable.getRowHeight() * 9;
        vps.width = 1000;
        configTable.setPreferredScrollableViewportSize(vps);

        // Indexes 0 to 10 match the eleven names in ConfigErrorTableModel; the model must keep at
        // least eleven columns, or getColumn throws.
        TableColumnModel columnModle = configTable.getColumnModel();
        columnModle.getColumn(0).setPreferredWidth(70);
        columnModle.getColumn(1).setPreferredWidth(60);
        columnModle.getColumn(2).setPreferredWidth(120);
        columnModle.getColumn(3).setPreferredWidth(60);
        columnModle.getColumn(4).setPreferredWidth(80);
        columnModle.getColumn(5).setPreferredWidth(80);
        columnModle.getColumn(6).setPreferredWidth(60);
        columnModle.getColumn(7).setPreferredWidth(60);
        columnModle.getColumn(8).setPreferredWidth(60);
        columnModle.getColumn(9).setPreferredWidth(60);
        columnModle.getColumn(10).setPreferredWidth(60);
        
        JPanel panTable = new JPanel();
        JScrollPane thePanel = new JScrollPane(configTable);
        panTable.add(thePanel);

        JPanel horzpanel = new JPanel();
        horzpanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        horzpanel.add(panTable);
        mainPanel.add(horzpanel);

        //buttonPanel
        buttonPanel = Utils.createFixedHeightJPanel();
        // Trailing alignment pushes the buttons to the right, with 10-pixel horizontal and 5-pixel
        // vertical gaps.
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10,5));
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnHelp);
        mainPanel.add(buttonPanel);
        
        return mainPanel;
    }
   
    @Override
    protected void startHelpViewer() {
        // The first matching name fragment wins. S-prefixed names reuse the matching C-series
        // page, and a name matching none of these opens no help.
        if(port.getParent().getName().contains("C3220")) {
            Utils.startHelpViewer("C3220.html#PORT-LOAM");
        } else if (port.getParent().getName().contains("C2220")) {
        	Utils.startHelpViewer("C2220.html#PORT-LOAM");
        } else if (port.getParent().getName().contains("C3221")) {
            Utils.startHelpViewer("C3221.html#PORT-LOAM");
        } else if (port.getParent().getName().contains("C3231")) {
            Utils.startHelpViewer("C3231.html#PORT-LOAM");
        } else if (port.getParent().getName().contains("S3220")) {
            Utils.startHelpViewer("C3220.html#PORT-LOAM");
        } else if (port.getParent().getName().contains("S2220")){
            Utils.startHelpViewer("C2220.html#PORT-LOAM");
        } else if (port.getParent().getName().contains("C3230")){
        	Utils.startHelpViewer("C3230.html#PORT-LOAM");
        } else if (port.getParent().getName().contains("S3230")){
        	Utils.startHelpViewer("C3230.html#PORT-LOAM");	
        }
    }
        
    @Override
    public void updateUIValues() {
        configErrorTableModule.setEventLogs(oamEventLogs);
        // Marks the view as in step with the model after reloading.
        uiChanged = false;
    }
    
    @Override
    public void onEvent(MOEvent event) {
        // Only attribute changes and child additions or removals trigger a reload. The update is
        // posted to the Swing event thread because the table model must be changed there.
        if (event.getId() == MOEvent.EventAttributeChanged
            || event.getId() == MOEvent.EventChildAdded
            || event.getId() == MOEvent.EventChildRemoved) {
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    updateUIValues();
                }
            });
        }
    }
    
    /**
     * Fixed-size model: it always reports twenty rows, and rows past the loaded entries show empty
     * cells because getValueAt returns null for them.
     */
    protected class ConfigErrorTableModel extends AbstractTableModel{
        private static final int ROW_COUNT = 20;
        private final String[] columnNames= {"Time stamp","Oui","Type","Location","Window Hi","Window Lo","Threshold Hi","Threshold Lo","Value","Running Total","Event Total"};
        private List<MDot3OamEventLogEntry> eventLogs = new LinkedList<MDot3OamEventLogEntry>();
        
        /**
         * Replaces rather than merges: clearing first means a second call with the same three
         * entries still leaves three rows of data. fireTableDataChanged then makes the table
         * redraw every cell.
         */
        public void setEventLogs(Collection<MDot3OamEventLogEntry> eventLogs){
            this.eventLogs.clear();
            for (MDot3OamEventLogEntry oamEventLog: eventLogs) {
                this.eventLogs.add(oamEventLog);
            }
            
            fireTableDataChanged();
        }
        
        public ConfigErrorTableModel(){
            super();
        }
        
        @Override
        public int getColumnCount() {
            return columnNames.length;
        }

        @Override
        public int getRowCount() {
            return ROW_COUNT;
        }

        @Override
        public String getColumnName(int column) {
            // Out-of-range indexes fall back to AbstractTableModel's spreadsheet-style letter
            // names instead of throwing.
            if (column < 0 || column >= getColumnCount()) {
                return super.getColumnName(column);
            }

            return columnNames[column];
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Example: with five entries loaded, rows 5 to 19 return null and show blank.
            if (rowIndex < 0 || rowIndex >= eventLogs.size()) {
                return null;
            }

            MDot3OamEventLogEntry value = eventLogs.get(rowIndex);

            if (value != null) {
                // Columns 4 to 8 yield no value, so their cells stay blank for every entry.
                switch (columnIndex) {
                case 0:
                    return value.getOamEventLogTimestamp();
                case 1:
                    return value.getOamEventLogOui();
                case 2:
                    return getOamEventLog(value.getOamEventLogType());
                case 3:
                    return getLocation(value.getOamEventLogLocation());
                case 4:
                	return null;
                case 5:
                	return null;
                case 6:
                	return null;
                case 7:
                	return null;
                case 8:
                	return null;
                case 9:
                    return value.getOamEventLogRunningTotal();
                case 10:
                    return value.getOamEventLogEventTotal();
                default:
                    return null;   
                }
            }

            return null;
        }
   }
    
    /**
     * Maps location code 1 to Local and 2 to Remote; any other code gives null, which shows as a
     * blank cell.
     */
    private Object getLocation(Integer oamEventLogLocation) {
    	switch (oamEventLogLocation) {
		case 1:
			return "Local";
		case 2:
			return "Remote";
		}
		return null;
	}

	/**
	 * Known type codes become names; an unknown one, for example 5, is shown as its decimal string
	 * "5".
	 */
	private String getOamEventLog(Integer oamEventLogType) {
		switch (oamEventLogType) {
		case 1:
			return "ErroredSymbolEvent";
		case 2:
			return "ErroredFramePeriodEvent";
		case 3:
			return "ErroredFrameEvent";
		case 4:
			return "ErroredFrameSecondsEvent";
		case 0x100:
			return "LinkFault";
		case 0x101:
			return "DyingGaspEvent";
		case 0x102:
			return "CriticalLinkEvent";
		default:
			return oamEventLogType.toString();
		}
	}

	private Object getThreadHold(Integer first, Integer second) {
    	return first.intValue() << 32 + second.intValue();
	}

	private Object getWindow(Integer first, Integer second) {
		return first.intValue() << 32 + second.intValue();
	}

}
