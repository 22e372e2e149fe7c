/*
 * Shows the upgrade results held by an agent card in a read-only six-column table, with Refresh
 * and Help buttons beneath it. updateUIValues copies the card's current MUpgradeResult objects
 * into ResultTableModel. getValueAt turns each result's module number into a slot and model name
 * through getResultModleName, and its status code into a word through getStatus. The panel listens
 * to the card and to each result. onEvent reschedules updateUIValues on the Swing event thread for
 * attribute and child changes, and adds or drops listeners as result children come and go.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.event.MOEvent;
import com.tn.ion.focalpoint.mo.ion.IonMAgentCard;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.mo.ion.IonMChassis;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MUpgradeResult;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

public class IonCardUpgradeResult extends IonCardAbstractUI {

	/**
	 * Number of rows the table viewport is sized to show before it scrolls.
	 */
	private static final int CONDS = 8;
	/**
	 * Column positions used both to set widths in getMainPanel and to pick the value in
	 * getValueAt; they must follow the order of colunmNames in ResultTableModel.
	 */
	private static final int INDEX = 0;
	private static final int MODULE = 1;
	private static final int STATUS = 2;
	private static final int REASON = 3;
	private static final int TIMESTARTED = 4;
	private static final int TIMECOMPLETED = 5;
	
    /**
     * Both are created in getMainPanel; updateUIValues later swaps the model's row list, not the
     * model itself.
     */
    private JTable resultTable;
    private ResultTableModel tableModel;
    
    private IonMAgentCard card;

    public IonCardUpgradeResult(IonMAgentCard card) {
        super(card);
        this.card = card;
        initComponents();
    }
    
    private void initComponents()
    {
        this.setLayout(new FlowLayout(FlowLayout.LEADING));
        this.add(getMainPanel());
        this.registerEditableComponents();
        this.refresh();
    }

    private void registerEditableComponents()
    {
    }
    
    private JPanel getMainPanel()
    {
        final JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));        
        final JPanel panel0 = Utils.createFixedHeightJPanel();
        panel0.setLayout(new FlowLayout(FlowLayout.LEADING));
        
        mainPanel.add(panel0);
        tableModel = new ResultTableModel();
        resultTable = new JTable(tableModel);
        resultTable.getTableHeader().setReorderingAllowed(false);
        resultTable.setDragEnabled(false);
        resultTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        resultTable.clearSelection();
        final Dimension vps = resultTable.getPreferredScrollableViewportSize();
     	 // Viewport height is eight row heights, e.g. 16-pixel rows give 128 pixels; the fixed
     	 // 600-pixel width equals the sum of the preferred column widths set below
     	 // (50+120+100+130+100+100).
     	 vps.height = resultTable.getRowHeight() * CONDS;
    	 vps.width = 600;
    	 resultTable.setPreferredScrollableViewportSize(vps);
    	 
    	 TableColumnModel colModel = resultTable.getColumnModel();
    
         colModel.getColumn(INDEX).setPreferredWidth(50);
         colModel.getColumn(MODULE).setPreferredWidth(120);
         colModel.getColumn(STATUS).setPreferredWidth(100);
         colModel.getColumn(REASON).setPreferredWidth(130);
         colModel.getColumn(TIMESTARTED).setPreferredWidth(100);
         colModel.getColumn(TIMECOMPLETED).setPreferredWidth(100);
 
         final JPanel pan1 = new JPanel();	                    
         final JScrollPane thePanel = new JScrollPane(resultTable);                     
         pan1.add(thePanel);
         
         JPanel horzpanel = new JPanel();
         horzpanel.add(pan1);
         mainPanel.add(horzpanel);
        
        mainPanel.add(Box.createVerticalGlue());
        // buttonPanel, btnRefresh and btnHelp are not declared in this class and come from
        // IonCardAbstractUI.
        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnHelp);
        
        mainPanel.add(buttonPanel);

        return mainPanel;
    }

    /**
     * Registers the card and every result it holds now, so their events reach onEvent; results
     * added later are registered from onEvent.
     */
    public void addMOListeners()
    {
        if(card != null)
            this.addMOListener(card);
    	
    	this.addMOListener(card);
    	for (MUpgradeResult childMo : card.getUpgradeResults()){
    		this.addMOListener(childMo);
    	}
    }
    
    protected void startHelpViewer() {
    	Utils.startHelpViewer("IONMM.html#CARD-UPGRADE");
    }
    
    /**
     * Calls the superclass first, then unregisters the card and the results the card currently
     * holds.
     */
    public void removeMOListeners()
    {
        super.removeMOListeners();
        if(card != null)this.removeMOListener(card);
    	
    	this.removeMOListener(card);
    	for (MUpgradeResult childMo : card.getUpgradeResults()){
    		this.removeMOListener(childMo);
    	}
    }
    
    /**
     * Copies the card's result collection into a new LinkedList so the model keeps its own row
     * list; a null collection leaves the previous rows in place.
     */
    public void updateUIValues()
    {
        if (card != null) {
			Collection<MUpgradeResult> result = card.getUpgradeResults();
			if (result != null) {
				tableModel.setUpgradeResult(new LinkedList<MUpgradeResult>(result));
				tableModel.fireTableDataChanged();
			}
		}
        uiChanged = false;
    }
    
    /**
     * The table rebuild is deferred to the event thread with invokeLater, while the listener
     * changes below run at once on the calling thread.
     */
    public void onEvent(MOEvent event)
    {
        if (event.getId() == MOEvent.EventAttributeChanged || event.getId() == MOEvent.EventChildAdded || event.getId() == MOEvent.EventChildRemoved) {
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    updateUIValues();
                }
            });
        }
        
    	
        if(event.getChild() instanceof MUpgradeResult)
        {

            if(event.getId() == MOEvent.EventChildRemoved)
            {
            	removeMOListener((MUpgradeResult) event.getChild());
            }
            if(event.getId() == MOEvent.EventChildAdded)
            {
            	addMOListener((MUpgradeResult) event.getChild());
            }
        }
    }  
   
    
    /**
     * Read-only model whose rows are MUpgradeResult objects; headers come from resource strings in
     * the order the column constants expect.
     */
    protected class ResultTableModel extends AbstractTableModel{

		private final String[] colunmNames = new String[] {
	    	Utils.getResourceString("GUI_ION_UPGRADE_RESULT_INDEX"),
	    	Utils.getResourceString("GUI_ION_UPGRADE_RESULT_MODULE"),
	    	Utils.getResourceString("GUI_ION_UPGRADE_RESULT_STATUS"),
	    	Utils.getResourceString("GUI_ION_UPGRADE_RESULT_REASON"),
	    	Utils.getResourceString("GUI_ION_UPGRADE_RESULT_TIME_STARTED"),
	    	Utils.getResourceString("GUI_ION_UPGRADE_RESULT_TIME_COMPLETED")
		 };
		
		private List<MUpgradeResult> upgradeResult = new LinkedList();
		
		public ResultTableModel() {}
		
		public ResultTableModel(List<MUpgradeResult> result) {
			if (result != null) upgradeResult = result;
		}
		
    	@Override
	    public String getColumnName(int column)
	    {
	        // Columns outside the six fall back to AbstractTableModel's default spreadsheet-style
	        // letter names.
	        if(column >= 0 && column < getColumnCount())
				return colunmNames[column];
			else
				return super.getColumnName(column);
	    }
	    
	    public int getColumnCount() {
	        return colunmNames.length;
	    }
	    
	    public int getRowCount() {	    	
	        return upgradeResult.size();
	    }
	    
	    //the cell is not allowed to edit
	    @Override
	    public boolean isCellEditable(int rowIndex, int columnIndex) {
	        return false;
	    }
	    
	    public Object getValueAt(int rowIndex, int columnIndex) {	
	    	
	        // Out-of-range rows and null entries give null, which the default renderer shows as an
	        // empty cell.
	        if(rowIndex >= 0 && rowIndex < upgradeResult.size()){
		    	final MUpgradeResult resultTable = upgradeResult.get(rowIndex);
				
				if(resultTable != null)
				{     
					switch(columnIndex){
						case INDEX:		return resultTable.getUpgradeResultIndex();
						// The outer class turns the module number into a name and the status code
						// into a word.
						case MODULE:	return getResultModleName(resultTable.getUpgradeResultModule());
						case STATUS:	return getStatus(resultTable.getUpgradeResultStatus());
						case REASON:	return resultTable.getUpgradeResultReason();
						case TIMESTARTED:	return resultTable.getUpgradeResultTimeStarted();
						case TIMECOMPLETED:	return resultTable.getUpgradeResultTimeCompleted();
						default:		return null;
					}
				}
				return null;
			}
	        return null;
	    } 
	    
	    public MUpgradeResult getUpgradeResult(int index)
	    {
	    	if(upgradeResult == null)
				return null;
			else if(index >= 0 && index < upgradeResult.size())
				return upgradeResult.get(index);
			else
				return null;
	    }
	    
	    @Override
	    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
	    {
	    	// Replaces the whole row object whatever the column; since isCellEditable always
	    	// returns false, the table's own editing never calls it.
	    	upgradeResult.set(rowIndex, (MUpgradeResult)aValue);
	    }
	    
	    public List<MUpgradeResult> getUpgradeResults()
	    {
	    	return upgradeResult;
	    }
	    
	    public boolean removeUpgradeResult(MUpgradeResult result)
	    {
	    	if(result == null) return false;
	    	return upgradeResult.remove(result);
	    }
	    
	    public boolean addUpgradeResult(MUpgradeResult result)
	    {
	    	if(result == null) return false;
	    	return upgradeResult.add(result);
	    }
	    
	    public void setUpgradeResult(MUpgradeResult result, int index)
	    {
	    	if(result != null) this.upgradeResult.set(index, result);
	    }
	    
	    public void setUpgradeResult(List<MUpgradeResult> result)
	    {
	    	// Keeps the passed list itself, not a copy; a null list is ignored.
	    	if(result != null) this.upgradeResult = result;
	    }

		public void addMOListeners()
		{
			// Registers the card and its results with the enclosing panel, just as the outer
			// addMOListeners does.
			IonCardUpgradeResult.this.addMOListener(card);
			for (MUpgradeResult childMo : card.getUpgradeResults()){
				IonCardUpgradeResult.this.addMOListener(childMo);
			}
		}
	}
    
    /**
     * Compares the module number, as text and ignoring case, with each card's SNMP index in the
     * card's chassis; a number 3 matching a card with index "3" in slot 2 gives "[2]" followed by
     * that card's model name.
     */
    public String getResultModleName(Integer upgradeResultModule)
    {
    	if(upgradeResultModule != null){
    		IonMChassis ionChassis = card.getParent();
    		if(ionChassis != null && ionChassis.getIonCards() != null){
    			for(IonMCard upcard : ionChassis.getIonCards()){
    				// The chassis index is checked inside the loop, so a chassis match returns at
    				// the first card that does not match, and nothing is checked when the chassis
    				// has no cards.
    				if(upcard.getSnmpIndex().equalsIgnoreCase(upgradeResultModule.toString()))
    					return "[" + upcard.getSlotIndex() + "]" + upcard.getEntityPhysical().getModelName();
    				else if(ionChassis.getSnmpIndex().equalsIgnoreCase(upgradeResultModule.toString()))
    					return "Chassis(" + ionChassis.getEntityPhysical().getModelName() + ")";
    			}
    		}
    	}
    	// A null module, no chassis, no card list or no match gives an empty string.
    	return "";
    }
    
    /**
     * Maps status codes 1 to 4 to their names; any other code, or null, gives null.
     */
    public String getStatus(Integer upgradeResultStatus)
    {
    	if(upgradeResultStatus != null)
    		switch(upgradeResultStatus){
    			case 1:	return "none";
    			case 2:	return "inProgress";
    			case 3:	return "failure";
    			case 4:	 return "success";
    		}
    	return null;
    }
}
