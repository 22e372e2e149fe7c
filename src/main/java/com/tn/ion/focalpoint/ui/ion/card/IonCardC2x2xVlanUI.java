/*
 * Builds a Swing panel that lists an ION card's VLAN entries in a table, lets the user add, edit
 * or delete an entry through a row of edit fields, and starts a flush of the card's VLAN database.
 * Selecting a row copies that entry into the edit fields through resetVlan. The buttons turn the
 * fields back into an MVlanDbMgmt through assembleVlan and hand it to the card, after which
 * updateUIValues reloads the table from the card and the row is reselected. Whether a third tag
 * column and field exist depends on the card reporting three ports, and that check is repeated in
 * the layout, the table model, and the load, store and clear steps. MO events from the card, its
 * entries and its flush object reach onEvent, which refreshes the view on the Swing event thread
 * and adds or removes listeners as entries come and go.
 */
package com.tn.ion.focalpoint.ui.ion.card;

import com.tn.ion.focalpoint.mo.MOManager;
import com.tn.ion.focalpoint.mo.event.MOEvent;
import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MVlanDbFlush;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MVlanDbMgmt;
import com.tn.ion.focalpoint.ui.commons.ChangedStatusJTextField;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Config panel to edit the VLANs of an ION C2x2x card.
 */
public class IonCardC2x2xVlanUI extends IonCardAbstractUI
{
    /**
     * Shared logger; the add, delete and flush handlers log any failure here before rethrowing it
     * as a RuntimeException.
     */
    private static final Log log = LogFactory.getLog(IonCardC2x2xVlanUI.class);
 
    private JTable vlanTable;
    /**
     * The model behind vlanTable. Row indexes from the table's selection are passed straight into
     * its getVlanDbMgmt to find the selected entry.
     */
    private VlanTableModel vlanTableModule;
    
    /**
     * Its changed status is reset whenever the field is filled by code, in resetVlan and
     * clearVlan, so checkValuesForEdition can tell whether the user typed a new VLAN ID.
     */
    private ChangedStatusJTextField _vlanID;
    private JTextField _fdbId;
    private FPComboBox _priOverrideCombo;
    private FPComboBox _priorityCombo;
    /**
     * Option labels for all three tag combos, in the same order as the labels getMemberPort
     * returns for codes 1 to 4.
     */
    String[] MemberTagPort = {"memEgressNoMod", "UnTag", "memEgressTag", "notMember"};
    private FPComboBox _tag1Combo;
    private FPComboBox _tag2Combo;
    private FPComboBox _tag3Combo;
    
    /**
     * Set once in the constructor from the card. The table model's constructor copies it, and
     * checkValuesForAddition checks it for duplicate IDs.
     */
    private Collection<MVlanDbMgmt> vlandbs;
    
    /**
     * Width, in character columns, of the text fields built in this panel.
     */
    private static final int COLUMNS = 10;
    
    private JButton btnDelete;
	private JButton btnAdd;
	private JButton btnEdit;
    
	private IonMCardFBRM card;
	
	private FPComboBox _flushOperation;
	private JTextField flushStatus;
	private JTextField failedReason;
	private JButton btnFlush;
	
	/**
	 * The combos, card and vlandbs must all be set before initComponents runs. getMainPanel places
	 * the combos, and the VlanTableModel it creates reads both card and vlandbs.
	 */
	public IonCardC2x2xVlanUI(IonMCardFBRM card)
	{
		super(card);
		// Two choices. getOverrideName shows a stored value of 1 as Enable and anything else as
		// Disable.
		_priOverrideCombo = new FPComboBox(new String[]{Utils.getResourceString("GUI_COMMON_BTN_ENABLE"), Utils.getResourceString("GUI_COMMON_BTN_DISABLE")});
		// Eight labels with suffixes 0 to 7. assembleVlan stores the selected index as the
		// priority, so the index matches the suffix: the label ending in 5 is index 5, which is
		// stored as priority 5.
		_priorityCombo = new FPComboBox(new String[]{Utils.getResourceString("GUI_COMMON_LABEL_PRIORITY") + 0, Utils.getResourceString("GUI_COMMON_LABEL_PRIORITY") + 1, Utils.getResourceString("GUI_COMMON_LABEL_PRIORITY") + 2, Utils.getResourceString("GUI_COMMON_LABEL_PRIORITY") + 3, Utils.getResourceString("GUI_COMMON_LABEL_PRIORITY") + 4, Utils.getResourceString("GUI_COMMON_LABEL_PRIORITY") + 5, Utils.getResourceString("GUI_COMMON_LABEL_PRIORITY") + 6, Utils.getResourceString("GUI_COMMON_LABEL_PRIORITY") + 7});
		_tag1Combo = new FPComboBox(MemberTagPort);
		_tag2Combo = new FPComboBox(MemberTagPort);
		_tag3Combo = new FPComboBox(MemberTagPort);
		this.card = card;
		this.vlandbs = card.getVlanDbMgmts();
		// Only one operation is offered. doFlushOperation sends 2 for index 0 and ignores any
		// other index.
		_flushOperation = new FPComboBox(new String[] {"Flush All"});
		initComponents();
	}
	
	/**
	 * Builds the whole widget tree first and only then calls refresh, so everything refresh
	 * touches already exists.
	 */
	private void initComponents() 
	{
		setLayout(new FlowLayout(FlowLayout.LEADING));
		add(getMainPanel());
		refresh();  
	}

	/**
	 * Registers this panel on every current VLAN entry, on the card itself and on its flush
	 * object, so changes to any of them reach onEvent. Entries added later are registered from
	 * onEvent.
	 */
	@Override
    public void addMOListeners()
    {
		for(MVlanDbMgmt childMo : card.getVlanDbMgmts())
        {
            addMOListener(childMo);
        }
        addMOListener(card);
		addMOListener(card.getVlanDbFlush());
                
    }
    
    /**
     * Undoes what addMOListeners registered, after the inherited cleanup, covering every current
     * entry, the card and the flush object.
     */
    @Override
    public void removeMOListeners()
    {
        super.removeMOListeners();
        
        for(MVlanDbMgmt childMo : card.getVlanDbMgmts())
            removeMOListener(childMo);
        
        removeMOListener(card);
		removeMOListener(card.getVlanDbFlush());
    }
	
    /**
     * Stacks three parts vertically: the VLAN table, the edit fields and the button row. The flush
     * panel from getFlushPanel is then added below them.
     */
    private JPanel getMainPanel() 
    {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        vlanTableModule = new VlanTableModel();
        vlanTable = new JTable(vlanTableModule);
        vlanTable.getTableHeader().setReorderingAllowed(false);
        vlanTable.setDragEnabled(false);
        // Value 0 is ListSelectionModel.SINGLE_SELECTION, so at most one row can be selected and
        // getSelectedRow names the one entry to edit or delete.
        vlanTable.setSelectionMode(0);
        vlanTable.clearSelection();

        Dimension vps = vlanTable.getPreferredScrollableViewportSize();
        // The visible area is nine rows tall and 800 pixels wide; the remaining rows are reached
        // by scrolling.
        vps.height = vlanTable.getRowHeight() * 9;
        vps.width = 800;
        vlanTable.setPreferredScrollableViewportSize(vps);

        TableColumnModel columnModle = vlanTable.getColumnModel();
        columnModle.getColumn(0).setPreferredWidth(60);
        columnModle.getColumn(1).setPreferredWidth(60);
        columnModle.getColumn(2).setPreferredWidth(80);
        columnModle.getColumn(3).setPreferredWidth(60);
        columnModle.getColumn(4).setPreferredWidth(100);
        columnModle.getColumn(5).setPreferredWidth(100);
        // The seventh column exists only when the model reports seven columns, which happens only
        // for three-port cards.
        if(card.getPortCount() == 3 )
        {
        	columnModle.getColumn(6).setPreferredWidth(100);
        }
        JPanel pan1 = new JPanel();
        JScrollPane thePanel = new JScrollPane(vlanTable);
        pan1.add(thePanel);

        vlanTable.getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            @Override
            public void valueChanged(ListSelectionEvent e)
            {
                // An empty selection gives -1, for which getVlanDbMgmt returns null and resetVlan
                // does nothing. The edit fields then keep their last values.
                resetVlan(vlanTableModule.getVlanDbMgmt(vlanTable.getSelectedRow()));

            }
        });

        JPanel horzpanel = new JPanel();
        horzpanel.add(pan1);
        mainPanel.add(horzpanel);

        JPanel editPanel = Utils.createFixedHeightJPanel();
        editPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel borderPanel = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_VLAN_ID"));
        _vlanID = new ChangedStatusJTextField(COLUMNS);
        _vlanID.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_ID_TOOLTIP"));
        borderPanel.add(_vlanID);
        editPanel.add(borderPanel);
        
        borderPanel = new BorderedPanel("FDB ID");
        // Read-only and starting at "0". assembleVlan writes FID 0 on every add and edit, whatever
        // this field shows.
        _fdbId = Utils.createNonEditJTextField(COLUMNS);
        _fdbId.setText("0");
        borderPanel.add(_fdbId);
        editPanel.add(borderPanel);

        borderPanel = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_VLAN_PRI_OVER"));
        borderPanel.add(_priOverrideCombo);
        _priOverrideCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_PRI_OVER_TOOLTIP"));
        _priOverrideCombo.setSelectedValue(2);
        _priOverrideCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
        _priOverrideCombo.setBackground(Color.white);
        editPanel.add(borderPanel);

        borderPanel = new BorderedPanel(Utils.getResourceString("GUI_COMMON_LABEL_PRIORITY"));
        borderPanel.add(_priorityCombo);
        _priorityCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_PRIORITY_TOOLTIP"));
        _priorityCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
        _priorityCombo.setBackground(Color.white);
        editPanel.add(borderPanel);
        
        // The three tag borders below are added to editPanel, so they appear in the same row as
        // the ID and priority fields.
        JPanel editPanelTag = Utils.createFixedHeightJPanel();
        editPanelTag.setLayout(new FlowLayout(FlowLayout.LEADING));
        borderPanel = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_VLAN_TAG")+ " 1");
        borderPanel.add(_tag1Combo);
        _tag1Combo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_TAG_TOOLTIP"));
        _tag1Combo.setAlignmentX(Component.LEFT_ALIGNMENT);
        _tag1Combo.setBackground(Color.white);
        editPanel.add(borderPanel);
        
        borderPanel = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_VLAN_TAG") + " 2");
        borderPanel.add(_tag2Combo);
        _tag2Combo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_TAG_TOOLTIP"));
        _tag2Combo.setAlignmentX(Component.LEFT_ALIGNMENT);
        _tag2Combo.setBackground(Color.white);
        editPanel.add(borderPanel);
        
        borderPanel = new BorderedPanel(Utils.getResourceString("GUI_SFBRM100_VLAN_TAG") + " 3");
        borderPanel.add(_tag3Combo);
        _tag3Combo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_TAG_TOOLTIP"));
        _tag3Combo.setAlignmentX(Component.LEFT_ALIGNMENT);
        _tag3Combo.setBackground(Color.white);
        // The third tag field is placed only on three-port cards, matching the guards in the table
        // model, assembleVlan, resetVlan and clearVlan.
        if(card.getPortCount() == 3 )
        {
        	editPanel.add(borderPanel);
        }
        
        mainPanel.add(editPanel);
        mainPanel.add(editPanelTag);
        mainPanel.add(Box.createVerticalGlue());

        // buttonPanel, btnRefresh and btnHelp are inherited. Each of the three buttons created
        // here only dispatches to addVlan, editVlan or deleteVlan.
        buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        btnAdd = new JButton("Add");
        btnEdit = new JButton("Edit");
        btnDelete = new JButton("Delete");

        btnAdd.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) { addVlan(); }
        });

        btnEdit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) { editVlan(); }
        });

        btnDelete.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) { deleteVlan(); }
        });

        buttonPanel.add(btnRefresh);
        buttonPanel.add(btnAdd);
        buttonPanel.add(btnEdit);
        buttonPanel.add(btnDelete);
        buttonPanel.add(btnHelp);
        mainPanel.add(buttonPanel);
        mainPanel.setBorder(BorderFactory.createTitledBorder("VLANs"));
        
        // Holds the VLAN section above the flush section and is the single component that
        // initComponents adds to this panel.
        JPanel wholePanel = new JPanel();
        wholePanel.setLayout(new BoxLayout(wholePanel, BoxLayout.Y_AXIS));
        wholePanel.add(mainPanel);
        wholePanel.add(getFlushPanel());
        
        return(wholePanel);
    }
    
    /**
     * Builds the flush section. The status and failure-reason fields are read-only and are filled
     * only by updateUIValues from the card's flush object.
     */
    private JPanel getFlushPanel()
    {
	    JPanel panFlushFdbs = new JPanel();
	    panFlushFdbs.setLayout(new BoxLayout(panFlushFdbs, BoxLayout.Y_AXIS));
	    panFlushFdbs.setBorder(BorderFactory.createTitledBorder("Flush VLANs"));
	    
	    JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING));
	    
	    _flushOperation.setToolTipText("Flush operations.");
	    panel.add(UIHelper.renderWidgitTitle(_flushOperation, "Flush Operation"));
	    flushStatus = Utils.createNonEditJTextField(COLUMNS);
	    panel.add(UIHelper.renderWidgitTitle(flushStatus, "Flush Status"));
	    failedReason = Utils.createNonEditJTextField(COLUMNS);
	    panel.add(UIHelper.renderWidgitTitle(failedReason, "Failure Reason"));
	    
	    panFlushFdbs.add(panel);
	    
	    btnFlush = new JButton("Flush");

        JPanel panButton = Utils.createFixedHeightJPanel();
        panButton.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));

        panButton.add(btnFlush);

        btnFlush.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) { doFlushOperation(); }
        });
        
        panFlushFdbs.add(panButton);

	    return(panFlushFdbs);
    }

    /**
     * Runs between beginModifyMoByGui and saveAll. The finally block means saveAll runs even when
     * validation fails and the method returns early, although the UI is then not refreshed. On
     * success the form is copied into a new MVlanDbMgmt and given to the card together with the
     * typed ID text. The table is then reloaded, and the row whose VID equals the new entry's VID
     * is selected again, because reloading the model clears the table's selection.
     */
    private void addVlan() 
    {
    	MOManager.getMainManager().beginModifyMoByGui(" set varibles from GUI for "
                + this);
    	MVlanDbMgmt vlan=new MVlanDbMgmt();
    	try
    	{
    		 if (!checkValuesForAddition())
                 return;
    		 assembleVlan(vlan);
    		 card.addVlanDb(vlan,_vlanID.getText());
    	}
    	catch (Exception ex)
	    	{
	    		log.error("update MO values Error", ex);
	            throw new RuntimeException(ex);
	    	}
    	finally 
    	{
    		MOManager.getMainManager().saveAll();
    	}
    	 updateUIValues();
         int index = vlanTableModule.getIndexByVid(vlan.getVID());
         if (index >= 0)
             vlanTable.getSelectionModel().setSelectionInterval(index, index);
    }

    /**
     * Accepts the ID only if it passes UIUtils.isIONValidVlanId and no existing entry has the same
     * SNMP index. For example, typing " 10 " is trimmed to "10" and refused if an entry's SNMP
     * index is "10". On a failed ID check, focus returns to the ID field.
     */
    private boolean checkValuesForAddition()
    {
    	String vlanStr = _vlanID.getText().trim();
    	if (!UIUtils.isIONValidVlanId(vlanStr))
        {
    		JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "The VID Should Between 2~4094",
                    "Error",
                    JOptionPane.WARNING_MESSAGE);
            UIHelper.textFieldRequestFocus(_vlanID);
            return false;
        }
    	// Loops over an array copy of the snapshot taken in the constructor and compares the typed
    	// text with each entry's SNMP index string.
    	for(MVlanDbMgmt vlan : vlandbs.toArray(new MVlanDbMgmt[0]))
        {
    		if(vlan.getSnmpIndex().equals(vlanStr))
            {
                JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                        "A record with the same VLAN ID already exists!",
                        "Error", JOptionPane.WARNING_MESSAGE);
                return false;
            }
        }
        return true;
    }
    
    /**
     * Chooses the help page by testing the card name for model substrings in this order, and the
     * first match wins. The S-prefixed models open the same page as their C counterparts, and a
     * name matching none of them opens no help.
     */
    @Override
	protected void startHelpViewer()
	{
			if (card.getName().contains("C3220"))
				Utils.startHelpViewer("C3220.html#CARD-VLAN");
			else if (card.getName().contains("C2220"))
				Utils.startHelpViewer("C2220.html#CARD-VLAN");
			else if (card.getName().contains("C3221"))
				Utils.startHelpViewer("C3221.html#CARD-VLAN");
			else if (card.getName().contains("C3231"))
				Utils.startHelpViewer("C3231.html#CARD-VLAN");
			else if (card.getName().contains("S3220"))
				Utils.startHelpViewer("C3220.html#CARD-VLAN");
			else if (card.getName().contains("S2220"))
				Utils.startHelpViewer("C2220.html#CARD-VLAN");
			else if (card.getName().contains("C3230"))
				Utils.startHelpViewer("C3230.html#CARD-VLAN");
			else if (card.getName().contains("S3230"))
				Utils.startHelpViewer("C3230.html#CARD-VLAN");
	}
    /**
     * Deletes the selected entry unless it is VLAN 1. With no row selected, or a blank row
     * selected, it shows a warning instead. After deleting, the table is reloaded and the edit
     * fields are cleared, since the row they showed is gone.
     */
    private void deleteVlan() 
    {
    	MVlanDbMgmt vlanDbMgmt = vlanTableModule.getVlanDbMgmt(vlanTable.getSelectedRow());
        // checkDefaultVlan reads the entry's VID, so it is called only for a non-null selection.
        // The null case falls through to the warning below.
        if (vlanDbMgmt != null && !checkDefaultVlan(vlanDbMgmt))
            return;

        if (vlanDbMgmt != null)
        {
            MOManager.getMainManager().beginModifyMoByGui(" set varibles from GUI for " + this);
            try
            {
                card.deleteVlan(vlanDbMgmt);
            }
            catch (Exception ex)
            {
                log.error("update MO values Error", ex);
                throw new RuntimeException(ex);
            }
            finally
            {
                MOManager.getMainManager().saveAll();
            }
            updateUIValues();
            clearVlan();
        }
        else
        {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    Utils.getResourceString("GUI_SM8002TG_VLAN_SELECT_VLAN"),Utils.getResourceString("GUI_COMMON_LABEL_WARN"),
                    JOptionPane.WARNING_MESSAGE);
        }
    }
    
    /**
     * Overwrites the selected entry's fields in place from the form, passes the entry to
     * card.editVlan, then reloads the table and reselects the row by its unchanged VID. Selecting
     * nothing, or a blank row, shows a warning.
     */
    private void editVlan() 
    {
    	MVlanDbMgmt vlanDbMgmt = vlanTableModule.getVlanDbMgmt(vlanTable.getSelectedRow());
        if (vlanDbMgmt != null)
        {
        	if (!checkValuesForEdition(vlanDbMgmt))
                return;
        	assembleVlan(vlanDbMgmt);
        	card.editVlan(vlanDbMgmt);
        	updateUIValues();
            int index = vlanTableModule.getIndexByVid(vlanDbMgmt.getVID());
            if (index >= 0)
                vlanTable.getSelectionModel().setSelectionInterval(index, index);
        }
        else
        {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    Utils.getResourceString("GUI_MAC_VLAN_SELECT_ERROR"),
                    Utils.getResourceString("GUI_COMMON_LABEL_WARN"), JOptionPane.WARNING_MESSAGE);
        }
    }
    
    /**
     * An existing entry can be edited only if it is not VLAN 1 and the ID field has not been typed
     * in since resetVlan or clearVlan last reset its changed status. The VID itself is therefore
     * never changed by an edit.
     */
    private boolean checkValuesForEdition(MVlanDbMgmt vlanDbMgmt)
    {
        if (!checkDefaultVlan(vlanDbMgmt))
            return false;

        if (_vlanID.isDocumentChanged())
        {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "VLAN ID cannot be changed on an existing record!",
                    "Warning", JOptionPane.WARNING_MESSAGE);
            return false;
        }
        return true;
    }
    
    /**
     * Shows an error and returns false for VLAN 1. Delete and edit both call this before making
     * any change.
     */
    private boolean checkDefaultVlan(MVlanDbMgmt vlanDbMgmt)
    {
        // getVID returns an Integer that may be null; a null VID is not treated as VLAN 1.
        if (Integer.valueOf(1).equals(vlanDbMgmt.getVID()))
        {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
                    "The default VLAN 1 cannot be modified or removed!",
                    "Error",
                    JOptionPane.WARNING_MESSAGE);
            return false;
        }
        return true;
    }
    
    /**
     * A null entry is ignored. The priority is the combo's index, from 0 to 7, not its label text.
     * On cards without three ports, the third tag field of the entry is left as it was.
     */
    private void assembleVlan(MVlanDbMgmt vlanDbmgmt)
    {
        if (vlanDbmgmt == null)
            return;
        
        vlanDbmgmt.setFID(0);// default value is 0
        vlanDbmgmt.setVIDPriOverride(_priOverrideCombo.getSelectedValue());
        vlanDbmgmt.setVIDPriority(_priorityCombo.getSelectedIndex());
        
        vlanDbmgmt.setMemTagPort1(_tag1Combo.getSelectedValue());
        vlanDbmgmt.setMemTagPort2(_tag2Combo.getSelectedValue());
        if(card.getPortCount() == 3 )
        {
        	vlanDbmgmt.setMemTagPort3(_tag3Combo.getSelectedValue());
        }
    }

    /**
     * Fills the edit fields from one entry. When the VID is null, the SNMP index text is shown
     * instead. The changed status is reset right after each setText, so filling the field from
     * code does not count as a user edit in checkValuesForEdition.
     */
    protected void resetVlan(MVlanDbMgmt vlanDbMgmt)
    {
        if (vlanDbMgmt == null)
            return;

        if (vlanDbMgmt.getVID() != null)
        {
            _vlanID.setText(vlanDbMgmt.getVID().toString());
            _vlanID.resetChangedStatus();
        }
        else
        {
            _vlanID.setText(vlanDbMgmt.getSnmpIndex());
            _vlanID.resetChangedStatus();
        }

        // When the FID is null the field keeps its previous text rather than being blanked.
        if (vlanDbMgmt.getFID() != null)
        {
            _fdbId.setText(vlanDbMgmt.getFID().toString());
        }
        
        _priOverrideCombo.setSelectedValue(vlanDbMgmt.getVIDPriOverride());
        _priorityCombo.setSelectedIndex(vlanDbMgmt.getVIDPriority());
        _tag1Combo.setSelectedValue(vlanDbMgmt.getMemTagPort1());
        _tag2Combo.setSelectedValue(vlanDbMgmt.getMemTagPort2());
        if(card.getPortCount() == 3 )
        {
        	_tag3Combo.setSelectedValue(vlanDbMgmt.getMemTagPort3());
        }
    }
    
    /**
     * Returns the ID, override, priority and tag fields to their first choices after a delete; the
     * FDB ID field is left as it was.
     */
    private void clearVlan() 
    {
    	_vlanID.setText("");
        _vlanID.resetChangedStatus();
        _priOverrideCombo.setSelectedIndex(0);
        _priorityCombo.setSelectedIndex(0);
        _tag1Combo.setSelectedIndex(0);
        _tag2Combo.setSelectedIndex(0);
        if(card.getPortCount() == 3 )
        {
        	_tag3Combo.setSelectedIndex(0);
        }
	}
    
    /**
     * Replaces the model's list with a new LinkedList copied from the card, so the model never
     * holds the card's own collection. fireTableDataChanged then redraws the table and clears the
     * selection. The flush fields are blanked first, so a missing flush object or null values
     * leave them empty rather than showing old text. The method ends by resetting the inherited
     * uiChanged flag.
     */
    @Override
    public void updateUIValues() 
    {
    	if (vlanTableModule != null)
        {
            if (card.getVlanDbMgmts() != null)
            {
            	Collection<MVlanDbMgmt> vlanDbs = card.getVlanDbMgmts();
                if (vlanDbs != null)
                {
                    vlanTableModule.setVlanDbs(new LinkedList<MVlanDbMgmt>(vlanDbs));
                    vlanTableModule.fireTableDataChanged();
                }
            }
        }
        MVlanDbFlush vlanDbFlush = card.getVlanDbFlush();
        
        // Reset both status and reason
        flushStatus.setText("");
        failedReason.setText("");
        
	    if (vlanDbFlush != null)
	    {
	    	Integer flushOperationStatus = vlanDbFlush.getFlushOperationStatus();
	    	// Status 2 is shown as Success, 3 as Failure, 4 as In Progress, and any other non-null
	    	// value as Unknown. A null status leaves the field blank.
	    	if (flushOperationStatus != null)
	    		flushStatus.setText(
	    			flushOperationStatus == 2 ? "Success" : 
	    			flushOperationStatus == 3 ? "Failure" : 
	    			flushOperationStatus == 4 ? "In Progress" : "Unknown");
	    	
			String failureReason = vlanDbFlush.getFlushOperationFailureReason();
			failedReason.setText(failureReason == null ? "" : failureReason);
	    }
        uiChanged = false;
    }
    
    /**
     * The selected index is mapped to an operation code: index 0 gives 2, and any other index
     * gives -1, which stops the method before anything is sent. The code is sent at once by SNMP
     * and a rediscovery is scheduled. The status shown right after comes from whatever the flush
     * object holds at that moment, and later attribute-change events refresh it again through
     * onEvent. saveAll runs in finally on every path.
     */
    private void doFlushOperation()
    {
    	MVlanDbFlush vlanDbFlush = card.getVlanDbFlush();
    	try
    	{
    		int selectedIndex = _flushOperation.getSelectedIndex();
    		int flushOperation = 
    			selectedIndex == 0 ? 2 : -1;
    		
    		if (flushOperation == -1)
    			return;

		    vlanDbFlush.setFlushOperation(flushOperation);
		    vlanDbFlush.sendSnmpSetManually();
			vlanDbFlush.scheduleDiscovery();
    	}
    	catch (Exception ex)
    	{
    		log.error("update MO values Error", ex);
            throw new RuntimeException(ex);
    	}
    	finally
    	{
    		MOManager.getMainManager().saveAll();
    	}
    	
    	updateUIValues();
    }
    
    /**
     * For attribute, child-added and child-removed events, the refresh is queued with invokeLater
     * so that Swing components are only touched on the event thread, whichever thread delivered
     * the event. The listener changes further down run at once on the calling thread, so a new
     * VLAN entry is watched and a removed one is dropped.
     */
    @Override
    public void onEvent(final MOEvent event)
    {
    	if (event.getId() == MOEvent.EventAttributeChanged || event.getId() == MOEvent.EventChildAdded
                || event.getId() == MOEvent.EventChildRemoved)
        {
            EventQueue.invokeLater(new Runnable()
            {
                @Override
                public void run()
                {
                    int selectedRow = vlanTable.getSelectedRow();
                    if (selectedRow >= 0)
                    {
                        updateUIValues();
                    }
                    else
                    {
                        updateUIValues();
                    }
                    
                }
            });
        }
    	if (event.getChild() instanceof MVlanDbMgmt) 
        {
            if (event.getId() == MOEvent.EventChildRemoved)
            {
                removeMOListener((MVlanDbMgmt) event.getChild());
            }
            if (event.getId() == MOEvent.EventChildAdded)
            {
                addMOListener((MVlanDbMgmt) event.getChild());
            }

        }
    }
    
    /**
     * Table model backed by a list of VLAN entries. It reads the outer card for the port count and
     * copies the outer vlandbs when constructed.
     */
    protected class VlanTableModel extends AbstractTableModel
    {
        /**
         * The table always reports this many rows. Rows past the end of the list show nothing,
         * because getValueAt returns null for them.
         */
        private static final int ROW_COUNT = 200;
        private final String[] columnNames = {Utils.getResourceString("GUI_SFBRM100_VLAN_ID"),"FDB ID",
        		Utils.getResourceString("GUI_SFBRM100_VLAN_PRI_OVER"),Utils.getResourceString("GUI_COMMON_LABEL_PRIORITY"),Utils.getResourceString("GUI_SFBRM100_VLAN_TAG") +"1",Utils.getResourceString("GUI_SFBRM100_VLAN_TAG")+"2"};
        private final String[] threePortcolumnNames = {Utils.getResourceString("GUI_SFBRM100_VLAN_ID"),"FDB ID",
        		Utils.getResourceString("GUI_SFBRM100_VLAN_PRI_OVER"),Utils.getResourceString("GUI_COMMON_LABEL_PRIORITY"),Utils.getResourceString("GUI_SFBRM100_VLAN_TAG") +"1",Utils.getResourceString("GUI_SFBRM100_VLAN_TAG")+"2",Utils.getResourceString("GUI_SFBRM100_VLAN_TAG")+"3"};
        /**
         * Replaced as a whole by setVlanDbs, never edited in place. The row index of an entry is
         * its position in this list.
         */
        private List<MVlanDbMgmt> vlanDbMgmt;

        /**
         * Copies the outer vlandbs into a fresh list. vlandbs therefore must already be set when
         * getMainPanel creates this model.
         */
        public VlanTableModel()
        {
            super();
            vlanDbMgmt = new LinkedList<>();

            for (Iterator<MVlanDbMgmt> iterator = vlandbs.iterator(); iterator.hasNext(); )
            {
                MVlanDbMgmt vlandb = iterator.next();
                vlanDbMgmt.add(vlandb);
            }
        }

        @Override
        public int getColumnCount()
        {
        	// Seven columns on three-port cards and six otherwise. Column 6, the third tag, is
        	// only requested when it exists.
        	if(card.getPortCount() == 3)
        	{
        		return threePortcolumnNames.length;
        	}
        	return columnNames.length;
        }

        @Override
        public int getRowCount()
        {
            return ROW_COUNT;
        }

        @Override
        public String getColumnName(int column)
        {
            // Out-of-range indexes fall back to AbstractTableModel's default spreadsheet-style
            // letter names.
            if (column < 0 || column >= getColumnCount())
                return super.getColumnName(column);
            if(card.getPortCount() == 3)
            {
            	return threePortcolumnNames[column];
            }
            return columnNames[column];
        }

        /**
         * Returns null for a negative index and for any of the blank rows past the list's end. For
         * example, with 20 entries, row 150 gives null.
         */
        public MVlanDbMgmt getVlanDbMgmt(int index)
        {
            if (vlanDbMgmt == null)
                return null;
            if (index >= 0 && index < vlanDbMgmt.size())
            {
                return vlanDbMgmt.get(index);
            }
            return null;
        }

        /**
         * Position of the first entry whose VID equals the given one. Objects.equals makes the
         * comparison null-safe, and -1 means no match. Callers unbox the result and test it
         * against 0.
         */
        public Integer getIndexByVid(Integer vid)
        {
            if (vlanDbMgmt == null)
                return -1;
            int index = 0;
            for (MVlanDbMgmt vlan : vlanDbMgmt)
            {
                if (Objects.equals(vlan.getVID(), vid))
                    return index;
                index++;
            }
            return -1;
        }

        /**
         * Column 0 shows the SNMP index parsed as an Integer rather than the VID. Columns 2 and 4
         * to 6 are converted to text labels, while the FID and priority are shown as stored.
         */
        @Override
        public Object getValueAt(int rowIndex, int columnIndex)
        {
            if (rowIndex < 0 || rowIndex >= vlanDbMgmt.size())
                return null;
            MVlanDbMgmt value = vlanDbMgmt.get(rowIndex);
            if (value == null)
                return null;
            switch (columnIndex)
            {
                case 0:
                    return new Integer(value.getSnmpIndex());
                case 1:
                	return value.getFID();
                case 2:
                    return getOverrideName(value.getVIDPriOverride());
                case 3:
                    return value.getVIDPriority();
                case 4:
                	return getMemberPort(value.getMemTagPort1());
                case 5:
                	return getMemberPort(value.getMemTagPort2());
                case 6:
                	return getMemberPort(value.getMemTagPort3());
                default:
                    return null;

            }
        }
        
        /**
         * Only swaps the list. The caller must fire a table change afterwards so the view updates,
         * as updateUIValues does.
         */
        public void setVlanDbs(List<MVlanDbMgmt> vlanDb)
        {
            this.vlanDbMgmt = vlanDb;
        }
    }
    
    //get enum code
    private String getMemberPort(Integer memTagPort)
    {
    	// Codes 1 to 4 map to the labels in MemberTagPort, in the same order. Any other code gives
    	// "wrong value", and a null code gives "NULL".
    	if(memTagPort != null)
    	{
	    	switch(memTagPort)
	    	{
	    		case 1:return "memEgressNoMod";
	    		case 2:return "UnTag";
	    		case 3:return "memEgressTag";
	    		case 4:return "notMember";
	    		default:return "wrong value";
	    	}
    	}
    	return "NULL";
    }
    
    private String getOverrideName(Integer priOverride) 
    {
    	// Only the value 1 is shown as Enable; every other value is shown as Disable.
    	if (priOverride == 1)
            return "Enable";
        else 
        	return "Disable";
	}
}
