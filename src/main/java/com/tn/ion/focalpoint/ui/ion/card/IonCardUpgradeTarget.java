/*
 * Lets the user tick modules of the chassis that holds an agent card, plus the chassis itself, and
 * start an upgrade of the ticked ones. updateUIValues fills UpgradeTargetTableModel with that
 * chassis's cards in slot order. It also rebuilds the parallel lists cardIndexs and selects, one
 * entry per table row with the chassis last; the model's checkbox column reads and toggles selects
 * directly. The Upgrade button checks that one to eight rows are ticked, writes their SNMP indexes
 * into the upgrade-target objects in row order, clears the rest, and then sends command 2 on the
 * upgrade-operation object.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.event.MOEvent;
import com.tn.ion.focalpoint.mo.ion.IonMAgentCard;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.mo.ion.IonMChassis;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MUpgradeOp;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MUpgradeTarget;
import com.tn.ion.focalpoint.mo.util.IonPhysicalIndexParser;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IonCardUpgradeTarget extends IonCardAbstractUI {
	private static final Log log = LogFactory.getLog(IonCardUpgradeTarget.class);	
    
    private JButton btnUpgrade = new JButton(Utils.getResourceString("GUI_COMMON_BTN_UPGRADE"));

    /**
     * SNMP index of each table row's module, with the chassis last; each entry is parsed as an
     * integer when the upgrade is sent.
     */
    private LinkedList<String> cardIndexs = new LinkedList<String>(); 
    /**
     * Tick state per table row, shared with the table model; it must hold exactly getRowCount()
     * entries because getValueAt reads it by row.
     */
    private LinkedList<Boolean> selects = new LinkedList<Boolean>();
    private MUpgradeOp upgradeOp;
    
    private Collection<MUpgradeTarget> upgradeTargets;
    
	private JTable targetTable;
	private UpgradeTargetTableModel tableModel;
	private JCheckBox selectAll = new JCheckBox("Select All");
	
	private IonMAgentCard card;

    /**
     * updateUIValues runs after initComponents because it fills tableModel, which getMainPanel
     * creates.
     */
    public IonCardUpgradeTarget(IonMAgentCard card) {
        super(card);
        this.card = card;
        this.upgradeOp = card.getUpgradeop();
        this.upgradeTargets = card.getUpgradeTarget();
        initComponents();
        updateUIValues();
    }
    
    private void initComponents()
    {
        this.setLayout(new FlowLayout(FlowLayout.LEADING));
        this.add(getMainPanel());
        this.refresh();
    }
    
    private JPanel getMainPanel()
    {
        final JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));     
        JPanel targetPanel = Utils.createFixedHeightJPanel();
        targetPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        tableModel = new UpgradeTargetTableModel();
        targetTable = new JTable(tableModel);
        targetTable.addMouseListener(new MouseAdapter(){
        	@Override
			public void mouseClicked(MouseEvent e) {
				if (selects.get(targetTable.getSelectedRow()) == false) {
					// Listeners are detached while Select All is unticked, because its item
					// listener would otherwise set every row flag to false and undo the other
					// ticks.
					ItemListener[] itemListeners = selectAll.getItemListeners();
					for (ItemListener itemListener : itemListeners)	{
						selectAll.removeItemListener(itemListener);					
					}
					selectAll.setSelected(false);
					for (ItemListener itemListener : itemListeners)	{
						selectAll.addItemListener(itemListener);
					}
				}
				// With every row ticked, Select All is ticked with its listener attached; any item
				// event this fires sets all flags to true, which they already are.
				if (selects.get(targetTable.getSelectedRow())) {	
					boolean allSelected = true;
					for (Boolean s : selects) {											
						if (s == false) {
							allSelected = false;
							break;
						}
					}
					selectAll.setSelected(allSelected);
				}
			}
        });
        final JPanel pan1 = new JPanel();	                    
        final JScrollPane thePanel = new JScrollPane(targetTable);                     
        pan1.add(thePanel);
        targetPanel.add(btnUpgrade);
        targetPanel.add(btnRefresh);
        targetPanel.add(btnHelp);
        
        btnUpgrade.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e) {
				if(areSelectedCardsAvailable())
					return;
				IonCardUpgradeTarget.this.editUpgradeTarget(new LinkedList<MUpgradeTarget>(upgradeTargets));
				IonCardUpgradeTarget.this.editUpgradeOp(upgradeOp);
        	}	   
       });
		JPanel selectPanel = Utils.createFixedHeightJPanel();
        selectPanel.setLayout(new FlowLayout(FlowLayout.LEADING));			
		selectPanel.add(selectAll);
		selectAll.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent e) {
				for (int i=0; i < selects.size() ; i++) {
					selects.set(i, e.getStateChange() == ItemEvent.SELECTED);
				}
				tableModel.fireTableDataChanged();
			}					
		});			
        mainPanel.add(pan1);
        mainPanel.add(selectPanel);
        mainPanel.add(targetPanel);        
        mainPanel.add(Box.createVerticalGlue());

        return mainPanel;
    }
    
    protected void startHelpViewer() {
    	Utils.startHelpViewer("IONMM.html#CARD-UPGRADE");
    }
    
    private void resizeTargetTable() {
    	final Dimension vps = targetTable.getPreferredScrollableViewportSize();
     	 int rowCount = tableModel.getRowCount();
     	 // Height covers every row including the chassis row, e.g. three cards give four rows, and
     	 // 16-pixel rows give 64 pixels.
     	 vps.height = targetTable.getRowHeight() * rowCount;
    	 targetTable.setPreferredScrollableViewportSize(vps);
    }
    
    //Set the card upgrade settings values   
    protected void editUpgradeTarget(LinkedList<MUpgradeTarget> upgradeTargets ){   
    	// i counts target slots filled and card counts table rows; e.g. ticks on rows 1 and 2 of
    	// three with indexes "5", "6", "7" write 6 to slot 0 and 7 to slot 1, leaving i at 2.
    	int i = 0;
    	int card = 0;
    	for (Boolean s : selects){
			if (s){
				// Each target is reset, given the module number, then sent on its own; the list
				// needs at least eight entries, since the clearing loop reaches up to slot 7.
				upgradeTargets.get(i).snmpReset();
				upgradeTargets.get(i).setUpgradeTargetModule(Integer.parseInt(cardIndexs.get(card)));
				upgradeTargets.get(i).sendSnmpSetManually();
				i++;
			}
			card++;
		}
    	// Each pass writes 0 to slot j - 1, clearing every slot after the filled ones.
    	for(int j = i + 1; j <= 8; j ++){
			upgradeTargets.get(j - 1).snmpReset();
			upgradeTargets.get(j - 1).setUpgradeTargetModule(0);
			upgradeTargets.get(j - 1).sendSnmpSetManually();
		}
    }
    
    //Enable to upgrade the selected cards    
    protected void editUpgradeOp(MUpgradeOp upgradeOp){   
		// Reset, set command 2, then send: the same sequence editUpgradeTarget uses for each
		// target.
		upgradeOp.snmpReset();
		upgradeOp.setUpgradeOpCommand(2);
		upgradeOp.sendSnmpSetManually();
    }
    
    /**
     * Returns true when the upgrade must stop: nine or more ticks, or none, show an error dialog
     * and return true; one to eight return false.
     */
    private boolean areSelectedCardsAvailable() {
		int cardSelected = 0;
		for (int i=0; i < selects.size() ; i++) {
			if (selects.get(i)) {
				cardSelected++;
			}
		}
		//check seleted cards count
		if (cardSelected > 8) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), 
					"Cannot upgrade more than 8 modules at one time.", 
					Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
			return true;
		} else if (cardSelected <= 0) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), 
					"Please select at least one module.", 
					Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
			return true;
		}
		return false;
    }

    /**
     * The parent chassis is registered as well, so its attribute and child events also reach
     * onEvent and rebuild the table.
     */
    public void addMOListeners()
    {
        if(card != null)this.addMOListener(card);
    	for (MUpgradeTarget childMo : card.getUpgradeTarget()){
    		this.addMOListener(childMo);
    	}
    	this.addMOListener(upgradeOp);
    	this.addMOListener(card.getParent());
    }
  
    public void removeMOListeners()
    { 
		super.removeMOListeners();
    	if(this.card != null)this.removeMOListener(card);
    	for (MUpgradeTarget childMo : card.getUpgradeTarget()){
    		this.removeMOListener(childMo);
    	}
    	this.removeMOListener(upgradeOp);
    	this.removeMOListener(card.getParent());
    }

	public void updateUIValues()
	{
		// Walks every chassis listed by the card's parent's parent and rebuilds the table only for
		// the one whose card list holds this card.
		Collection<IonMChassis> chassises = card.getParent().getParent().getIonChassis();
		for (IonMChassis chassis : chassises) {				
			if(null != chassis){ 
				if (chassis.getIonCards().contains(card)) {									
		    		Collection<IonMCard> cards = chassis.getIonCards();
		    		// The table rows are ordered by slot in setCards, so cardIndexs and selects are
		    		// built in that row order, with this chassis entry appended last.
		    		tableModel.setCards(new LinkedList<IonMCard>(cards));			
		    		this.cardIndexs.clear();
		    		this.selects.clear();
		    		for (IonMCard c : tableModel.getCards()) {		    	
		    			if(null != c){
		    				this.cardIndexs.add(c.getSnmpIndex());
		    				this.selects.add(Boolean.FALSE);
		    			}		    			
		    		}
		    		this.cardIndexs.add(chassis.getSnmpIndex());
		    		this.selects.add(Boolean.FALSE);
		    		tableModel.fireTableDataChanged();
		    		resizeTargetTable();
		    		// Every rebuild leaves all rows unticked, e.g. two cards give selects [false,
		    		// false, false].
		    		this.selectAll.setSelected(false);
		    	}
			}			
		}		
    }
    
    public void onEvent(MOEvent event)
    {
        if (event.getId() == MOEvent.EventAttributeChanged || event.getId() == MOEvent.EventChildAdded || event.getId() == MOEvent.EventChildRemoved) {
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    updateUIValues();
                }
            });
        }
    }
    
    
    /**
     * Rows are the sorted cards followed by one chassis row; the checkbox column has no state of
     * its own and reads and writes the outer selects list.
     */
    class UpgradeTargetTableModel extends AbstractTableModel{
		private String [] colunmNames = new String[]{		        
					"Select",
			        "Index",
			        "Module"
				};

		private List<IonMCard> cards = new ArrayList<IonMCard>();
		
		public UpgradeTargetTableModel(){}
		
		public UpgradeTargetTableModel(List<IonMCard> cards){
			setCards(cards);
		}
		
		public List<IonMCard> getCards(){
			return this.cards;
		}
		
		/**
		 * Groups cards by the level of their SNMP index into three maps keyed by slot, where a
		 * later card at the same slot and level replaces an earlier one, then lists them by slot.
		 */
		public void setCards(List<IonMCard> cards){
			// A null list keeps the previous rows; otherwise the same list object is cleared and
			// refilled, so getCards callers see the update.
			if (cards == null) return;
			this.cards.clear();
			//for sorting cards to sort list
			HashMap<Integer, IonMCard> _cardMap = new HashMap<Integer,IonMCard>();
			HashMap<Integer, IonMCard> _cardMapRmtLevel2 = new HashMap<Integer,IonMCard>();
			HashMap<Integer, IonMCard> _cardMapRmtLevel3 = new HashMap<Integer,IonMCard>();
			int sortedSlotIndex[] = new int[cards.size()];
			for(int i=0;i<cards.size();i++){
				IonMCard _card = cards.get(i);
				IonPhysicalIndexParser cardParser = new IonPhysicalIndexParser(_card.getSnmpIndex());
				if (cardParser.getLevel() == 2) {
					_cardMapRmtLevel2.put(_card.getSlotIndex(), _card);
				} else if (cardParser.getLevel() == 3) {
					_cardMapRmtLevel3.put(_card.getSlotIndex(), _card);
				} else {
					_cardMap.put(_card.getSlotIndex(), _card);
				}
				sortedSlotIndex[i] = _card.getSlotIndex();
			}
			// E.g. a level-1 card in slot 3, a level-2 card in slot 3 and a card in slot 1 give
			// sorted slots [1, 3, 3]: the first 3 takes the level-1 card and the repeated 3 the
			// level-2 card.
			Arrays.sort(sortedSlotIndex);
			for(int i=0;i<sortedSlotIndex.length;i++){
				IonMCard _card = _cardMap.get(sortedSlotIndex[i]);
				// A slot equal to the one before picks the level-2 card, and one equal to the two
				// before picks the level-3 card; a null lookup or a card already listed adds
				// nothing.
				if (i>=1 && sortedSlotIndex[i] == sortedSlotIndex[i-1]) {
					_card = _cardMapRmtLevel2.get(sortedSlotIndex[i]);
				}
				if (i>=2 && sortedSlotIndex[i-1] == sortedSlotIndex[i-2] && sortedSlotIndex[i] == sortedSlotIndex[i-1]) {
					_card = _cardMapRmtLevel3.get(sortedSlotIndex[i]);
				}
				if (_card != null && !(this.cards.contains(_card))) this.cards.add(_card);
			}
		}
		
		@Override
		public int getColumnCount() {
			return colunmNames.length;
		}
	
		@Override
		public int getRowCount() {
			return cards.size() + 1;
		}
	
        @Override
	    public String getColumnName(int column) {
	        return colunmNames[column];
	    }
	    
	    @Override
		public Object getValueAt(int rowIndex, int columnIndex) {
	        if(rowIndex >= 0 && rowIndex <= cards.size()){
	        	if(rowIndex < cards.size()){
		    		IonMCard card = cards.get(rowIndex);
					
					switch(columnIndex){
						case 0:		return selects.get(rowIndex);
						// The Index column shows the 1-based row number, not the SNMP index.
						case 1:		return rowIndex+1;
						case 2:		{
							IonPhysicalIndexParser cardParser = new IonPhysicalIndexParser(card.getSnmpIndex());						
							if (cardParser.getLevel() != 1) {
								// Remote modules show slot and level, e.g. "[3:L2]REM:" then the
								// name; level-1 modules show "[3]" then the name.
								return "[" + card.getSlotIndex() + ":L" + cardParser.getLevel() + "]REM:" + card.getName();
							}
							return "[" + card.getSlotIndex() + "]" + card.getName();
						}
						default:	break;
					}
	        	}
	        	else if(rowIndex == cards.size())
	        		switch(columnIndex){
					case 0:		return selects.get(rowIndex);
					case 1:		return rowIndex+1;
					// The chassis name is read from the parent of the last card in the list.
					case 2:		return "Chassis(" + cards.get(rowIndex-1).getParent().getEntityPhysical().getModelName() + ")";
					default:	break;
	        	}
	        } 
	        return null;
		} 
	    
	    @Override
	    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
	    {
	    	if(columnIndex == 0){
	    		// Flips the stored flag instead of storing aValue, so each checkbox edit toggles
	    		// the row once.
	    		selects.set(rowIndex, !selects.get(rowIndex));
	    		fireTableCellUpdated(rowIndex, columnIndex);
		    }
	    }
	    
	    @Override
	    public Class<?> getColumnClass(int columnIndex) 
	    {
	       switch(columnIndex){
	       	// Boolean makes JTable draw and edit column 0 as a checkbox.
	       	case 0:		return Boolean.class;		//Select column
	       	case 1:		return String.class;		//Index column 
	       	case 2:		return String.class;		//Module column  
	       	default:	return super.getColumnClass(columnIndex);
	       }
	    }
	    
	    @Override
	    public boolean isCellEditable(int rowIndex, int columnIndex)
	    {
	    	if(columnIndex == 0)return true;
	    	return false;
	    }
	}
}
