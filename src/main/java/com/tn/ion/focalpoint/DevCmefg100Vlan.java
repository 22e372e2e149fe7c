/*
 * Builds a Swing panel that shows and edits the VLAN settings of one device slot through agent MIB
 * values, and keeps it in step with the agent. Two MibData sets are used. _mibDataV holds only the
 * enable flag and is fetched on construction. _mibData holds the cache, edit and frame-action
 * objects and exists only while VLAN is enabled. Each fetch calls back dataFetchCompleted, which
 * shows or hides the panels and runs _updateDetails; that method refreshes the indicators and
 * combos and rebuilds the table through fillListData and populateListBoxes. The callbacks use
 * components that showDetails creates, so they rely on showDetails having run first.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;


public class DevCmefg100Vlan implements MibDataUser {
	/**
	 * Details MIB set. It is null until _initDetailsVMibData runs, is replaced on each re-enable,
	 * is disposed when VLAN is turned off, and is nulled by disposeDetails.
	 */
	protected MibData _mibData;
	/**
	 * Holds only cmefg100VlanEnable; it is fetched in the constructor and written by the
	 * enable/disable button.
	 */
	protected MibData _mibDataV;
	protected AgentSession _agentSession;
	protected JFrame _dlg = null;

	/**
	 * Row count of Vdata, and so of the JTable that views it; every clear loop walks all of these
	 * rows, not just the loaded ones.
	 */
	public int MaxTableLen = 4096;

	private int _devType;
	private String _biaIndex;
	/**
	 * Cache state read when a cache command was chosen. _updateDetails compares it with "1" to
	 * decide whether to skip a redraw, and resets it to "" once it has been used.
	 */
	public String LastState;
	
	private int _slotIndex;
	/**
	 * Index of the last cacheCmd choice (0 Load Cache, 1 Do Nothing, 2 Release Cache). 99 means no
	 * choice is pending; populateListBoxes sets it back to 99 after a redraw.
	 */
	private int LastSelect;
	/**
	 * Set to 1 by a handled cache command. On the next refresh, _updateDetails leaves the
	 * indicators and table alone so the waiting message stays visible, then sets it back to 0.
	 */
	private int do_load_cache;
	/**
	 * Makes the hide-on-disabled step in dataFetchCompleted run at most once; after that, hiding
	 * is done by the enable button.
	 */
	private int mib_toggle;
	/**
	 * True until the first details refresh. Only that refresh copies the edit VID and default VID
	 * values into their text fields, so later refreshes do not overwrite what the user types.
	 */
	private boolean first_time;
	/**
	 * False means the next cacheCmd action event comes from code and is ignored. The listener then
	 * sets it to true, so the following event is treated as a user choice.
	 */
	private boolean cacButton;
	/**
	 * Set by Insert and Delete so that the Load Cache choice they trigger is sent after a timer
	 * delay instead of at once.
	 */
	private boolean editButton;
	
	private boolean vButton1;
	private boolean vButton2;	
	private boolean vButton3;
	public int vButton4;
	private boolean vButton5;
	private boolean vButton6;	
	/**
	 * When true, fillListData reads no rows and populateListBoxes leaves Vdata untouched, so a
	 * cleared table or a waiting message stays on screen.
	 */
	private boolean skip_draw;
	/**
	 * Scalar instance suffix "1.<bia>.<slot>". With biaIndex "3" and slotIndex 2 it is "1.3.2";
	 * every scalar VLAN object is read and written with it.
	 */
	private String _instance;
	/**
	 * Used only as the instance argument when the details table is registered; values are read
	 * back with _instance or with per-row suffixes.
	 */
	private String _instance2;
	
	
	private DeviceInfoPanel _devInfoPanel;
	MibData _affDevMibData = null;

	/**
	 * Backing array of the JTable, MaxTableLen rows by 5 columns (VID, forward fiber, forward TP,
	 * untag fiber, untag TP). The table reads it directly, so a write shows only after a repaint.
	 */
	private Object[][] Vdata;

	JList _VlansList;

	/**
	 * These five lists run in parallel: index i in each describes the same VLAN row. fillListData
	 * fills them, and populateListBoxes and the row-selection listener read them.
	 */
	LinkedList _VlansFwdFB;
	LinkedList _VlansFwdTP;
	LinkedList  _VlansUntFB;
	LinkedList _VlansUntTP;
	LinkedList  _VlansVid;


	JTable table;
	JScrollPane jsp;
	
	String _devSummarary = "";

	/**
	 * Wire codes for per-VLAN table rows: forward tables use 1 for forward and 2 for drop, untag
	 * tables use 1 for untag and 2 for as-is. Both decoding (fillListData) and encoding
	 * (Insert/Delete) use them.
	 */
	String dropMsg = "2";
	String fwdMsg = "1";
	String untagMsg = "1";
	String asisMsg = "2";

	/**
	 * "1" means VLAN is enabled. It comes from the constructor argument and is re-read from
	 * _mibDataV on every fetch completion.
	 */
	String enableVlan;


	private JButton _AddVlanRule;
	private JButton _DelVlanRule;

	/**
	 * Holds the wait label shown beside the enable control after VLAN is turned on.
	 * dataFetchCompleted hides it once the details fetch arrives.
	 */
	private JPanel VEBox1a;

	JComboBox cacheCmd;
	JComboBox FwdRuleFiber;
	JComboBox FwdRuleTP;
	JComboBox UntRuleFiber;
	JComboBox UntRuleTP;
	JComboBox MissFiber;
	JComboBox MissTP;
	JComboBox MissTag;
	JComboBox IngNoPort;
	JComboBox IngNoVid;
	JComboBox IngVTag;
	JComboBox PriTagd;
	JComboBox VlanTagd;
	/**
	 * Eight priority-remap combos, indexes 0 to 7. getRMapPanel creates each one; its agent row is
	 * index plus one.
	 */
	JComboBox Remap[];
	JComboBox _DfltFBPriVal;
	JComboBox _DfltTPPriVal;


	String vidName = Utils.getResourceString("GUI_CMEFG100_LABEL_VID");

	/**
	 * Each cache indicator is lit with setState("1") and grayed with setState("2"), using the
	 * colors registered in showDetails.
	 */
	private LabeledStateBox _CacheReady;
	private LabeledStateBox _CacheEmpty;
	private LabeledStateBox _CacheXfer;
	private LabeledStateBox _CacheBusy;
	private LabeledStateBox _CacheStale;
	private LabeledStateBox _VlanSetFail;


	//Text Fields

	private JTextField _EthVlanAddr;
	private JTextField _VlanIdEdit;

	private JTextField _VlanSizeVal;

	private JTextField _DfltFBVidVal;
	private JTextField _DfltTPVidVal;

	private EnableDisableControl _VlanEnableControl;

	
	/**
	 * VL1 holds the VLAN table and cache controls, and VL2 holds the edit and frame-action
	 * controls; both are hidden while VLAN is disabled.
	 */
	JPanel VL1;
	JPanel VL2;	
	
	//---------------------------------------
	// Constructor
	//---------------------------------------
	public DevCmefg100Vlan(AgentSession s, String biaIndex, int slotIndex, String ev)
	{
		// Stores the identity of the slot, creates the empty row lists and combos, and starts the
		// enable-flag fetch. The details set is built here only if the caller says VLAN is already
		// enabled.
		_biaIndex = biaIndex;
		_slotIndex = slotIndex;
		_agentSession = s;
		enableVlan = ev;
		_VlansFwdFB  = new LinkedList();
		_VlansFwdTP  = new LinkedList();
		_VlansUntFB  = new LinkedList();
		_VlansUntTP  = new LinkedList();
		_VlansVid  = new LinkedList();
		cacheCmd = new JComboBox();
		FwdRuleFiber = new JComboBox();
		FwdRuleTP = new JComboBox();
		UntRuleFiber = new JComboBox();
		UntRuleTP = new JComboBox();
		MissFiber = new JComboBox();
		MissTP = new JComboBox();
		MissTag = new JComboBox();
		IngNoPort = new JComboBox();
		IngNoVid = new JComboBox();
		IngVTag = new JComboBox();
		PriTagd = new JComboBox();
		VlanTagd = new JComboBox();
		_DfltFBPriVal = new JComboBox();
		_DfltTPPriVal = new JComboBox();
		// Only the array is created here; getRMapPanel fills each slot when showDetails builds the
		// remap panels.
		Remap = new JComboBox[8];

		// Allocated before showDetails, which writes placeholder text into it and hands it to the
		// JTable.
		Vdata = new Object[MaxTableLen][5];

		// 99 matches none of the LastSelect checks in _updateDetails, so no cache-command case
		// applies until a choice is made.
		LastSelect = 99;

		editButton = false;
		do_load_cache = 0;
		LastState = "";
		skip_draw = false;
		vButton1 = false;
		vButton2 = false;
		vButton3 = false;
		vButton4 = 0;
		vButton5 = false;
		vButton6 = false;	
 		mib_toggle = 0;
 	
		
		// This set is separate from _mibData so the enable flag can be read and toggled while the
		// details set does not exist.
		_mibDataV = new MibData(s);
		

 		first_time = true;

		// _instance addresses scalars; the "?." prefix in _instance2 is passed unchanged when the
		// details table is registered.
		_instance = "1." + biaIndex + "." + slotIndex;
		_instance2 = "?." + biaIndex + "." + slotIndex;

		// Enable Flag of Vlan
		_mibDataV.addTable("cmefg100Entry10", ".1.3.6.1.4.1.868.2.4.1.2.2.27.1", _instance);
		_mibDataV.addTableObject("cmefg100Entry10", "cmefg100VlanEnable", 197, 2);

		// Registering this object as user routes the fetch result to dataFetchCompleted.
		_mibDataV.setMibDataUser(this);
		_mibDataV.fetchData();

		// Pull Data from Agent
		if( enableVlan.equals("1")) {
		_initDetailsVMibData();
                }

		
	}


	//---------------------------------------
	// Initialize MibData
	//---------------------------------------
	private void _initDetailsVMibData() {
		// Builds a new details MibData on each call, registers every cache, edit, rule and
		// frame-action object of cmefg100Entry6 on it, and starts a fetch. The result arrives in
		// dataFetchCompleted with md equal to _mibData. The previous reference is overwritten, not
		// disposed here.
		_mibData = new MibData(_agentSession);
		
		_mibData.addTable("cmefg100Entry6", ".1.3.6.1.4.1.868.2.4.1.2.2.27.1", _instance2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanCacheCmd", 189, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanCacheState", 190, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanEditCmd", 191, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanEditFwdFiber", 192, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanEditFwdTp", 193, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanEditUntagFiber", 194, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanEditUntagTp", 195, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanEditVid", 196, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanEntries", 198, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanFiberDefaultPri", 199, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanFiberDefaultVid", 200, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanFiberInUntaggedDrop", 201, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanFwdFiberTbl", 202, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanFwdTpTbl", 203, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanIngressVidHitNoMem", 204, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanIngressVidMiss", 205, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanPriMapTbl", 206, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanPriTagCtrl", 207, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanSetFailed", 208, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanTagIn", 209, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanTpDefaultPri", 210, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanTpDefaultVid", 211, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanTpInUntaggedDrop", 212, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanUntagFiberTbl", 213, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanUntagTpTbl", 214, 2);
		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanVidTagCtrl", 215, 2);

 		_mibData.addTableObject("cmefg100Entry6", "cmefg100VlanVidTbl", 216, 2);

		// Must be set before fetchData so the completion reaches this object.
		_mibData.setMibDataUser(this);
		_mibData.fetchData();
		

 	
	}	
 	
	//---------------------------------------
	// Command Response Callback Methods
	//---------------------------------------
	public synchronized void dataFetchCompleted(MibData md,boolean changed) {
		// The flag is read from _mibDataV whichever set finished, so a details fetch also
		// re-checks it.
		enableVlan = _mibDataV.getValue("cmefg100VlanEnable", _instance);

		// The first time the flag reads "2", all VLAN panels are hidden and the control shows
		// disabled. mib_toggle stops this from running again on later fetches.
		if( enableVlan.equals("2") && (mib_toggle == 0) )  {
			VL1.setVisible(false);
			VL2.setVisible(false);
			VEBox1a.setVisible(false);
			_VlanEnableControl.updateState("2");
			mib_toggle = 1;
		}


	
		// Only a details fetch refreshes the panel; an enable-flag fetch alone changes nothing
		// below.
		if (md == _mibData) {
			VEBox1a.setVisible(false);
			VL1.setVisible(true);
			VL2.setVisible(true);
			_updateDetails();
		}
	}

	/**
	 * Fetch errors are ignored, so the panel keeps its last values.
	 */
	public void dataFetchError(MibData md, int errorCode) {
 		
	}

	//---------------------------------------
	// Update panel details
	//---------------------------------------
	private void _updateDetails() {
		// Refreshes the whole panel from _mibData: indicators, table rows, every frame-action
		// combo, and the first-time text fields. The result of this call is not used.
		_mibData.getValue("cmefg100VlanEntries",_instance);

		// A value of 1 means the user just issued a cache command. This refresh then skips the
		// indicators, the cache-state rules and the row reload, and cacheCmd stays disabled until
		// a later refresh enables it.
		if(do_load_cache == 0) {

		// All five indicators are grayed first, so at most one is lit below; a state outside 1 to
		// 5 leaves all of them gray.
		_CacheReady.setState("2");
		_CacheEmpty.setState("2");
		_CacheXfer.setState("2");
		_CacheBusy.setState("2");
		_CacheStale.setState("2");
			

 
		_VlanSetFail.setState(_mibData.getValue("cmefg100VlanSetFailed",_instance));
		
		// Cache state codes: 1 Ready, 2 Empty, 3 Transfer, 4 Busy, 5 Stale. Only Transfer keeps
		// cacheCmd disabled.
		String cacstat = _mibData.getValue("cmefg100VlanCacheState",_instance);

		if(cacstat.equals("1")) {
			_CacheReady.setState("1");
			cacheCmd.setEnabled(true);
		}
		else if(cacstat.equals("2")) {
			_CacheEmpty.setState("1");	
			cacheCmd.setEnabled(true);		
			// An empty cache has no rows, so any selected row no longer matches the data.
			table.clearSelection();
		}

		else if(cacstat.equals("3")) {
			_CacheXfer.setState("1");
			cacheCmd.setEnabled(false);
		}
		else if(cacstat.equals("4")) {
			_CacheBusy.setState("1");
			cacheCmd.setEnabled(true);			
		}

		else if(cacstat.equals("5")) {
			_CacheStale.setState("1");		
			cacheCmd.setEnabled(true);
		}

		// The checks below decide whether this refresh redraws the table, using the state now and
		// the command recorded in LastSelect and LastState.
		skip_draw = false;
		// On Busy the table is blanked here, and skip_draw keeps populateListBoxes from refilling
		// it.
		if(cacstat.equals("4")) {
			skip_draw = true;
			LastState = "";

			for (int i = 0; i<MaxTableLen; i++) {
				Vdata[i][0] = "";
				Vdata[i][1] = "";
				Vdata[i][2] = "";
				Vdata[i][3] = "";
				Vdata[i][4] = "";
			}

		}
		

		// During Transfer the screen keeps whatever it shows, normally the waiting message written
		// by the cache listener.
		if(cacstat.equals("3")) { 
			skip_draw = true;
			LastState = "";
		}

		
		// Stale after a Load leaves skip_draw false, so the rows are redrawn, and clears
		// LastState.
		if(cacstat.equals("5") && (LastSelect == 0)) { 

			LastState = "";
		}

		// Ready after a Release skips the redraw once, so the table blanked by the cache listener
		// stays blank.
		if(cacstat.equals("1") && (LastSelect == 2)) { 
			skip_draw = true;
			LastState = "";
		}

		// If the cache was already Ready when Load was chosen, the first Ready report skips the
		// redraw. Example: LastSelect 0, LastState "1", cacstat "1" gives skip_draw true and
		// LastState "", so the next Ready refresh redraws.
		if(cacstat.equals("1") && (LastSelect == 0) && (LastState.equals("1")) ) { 
			skip_draw = true;
			LastState = "";
		}

		// Runs even when skip_draw is true, so the entry count is still shown.
		fillListData();
	
			}

		// Mirrors the agent cache command into cacheCmd. Value n selects item index n-1; for
		// example "3" selects Release Cache at index 2, the same mapping the listener uses when
		// sending LastSelect + 1.
		String cacsel = _mibData.getValue("cmefg100VlanCacheCmd",_instance);

		// setSelectedItem below fires an action event, and this false value makes the listener
		// ignore it. If the agent value is outside 1 to 3, no selection is made, and the next user
		// choice is the one ignored.
		cacButton = false;
		if(cacsel.equals("1"))
			cacheCmd.setSelectedItem("Load Cache");
		else if(cacsel.equals("2"))
			cacheCmd.setSelectedItem("Do Nothing");
		else if(cacsel.equals("3"))
			cacheCmd.setSelectedItem("Release Cache");
	
		// Action command protocol for the combos: "0" means the next event comes from code and is
		// ignored; "1" means a user change will be written; "2" means a value was just written.
		// When the value is "2", the agent value is not pushed back into the combo on this
		// refresh, which keeps the user's choice instead of a possibly older fetched value, and the
		// combo is set to "1" because no event follows. Otherwise the combo is reset to "0".
		String cmd = MissFiber.getActionCommand();

		// For these two untagged-drop objects the scalar codes are 1 Drop and 2 Forward, the
		// reverse of the dropMsg and fwdMsg codes used for table rows.
		if(!cmd.equals("2")) {
			MissFiber.setActionCommand("0");
			cacsel = _mibData.getValue("cmefg100VlanFiberInUntaggedDrop",_instance);
			// "N/A" is not one of this combo's items, so on a non-editable combo that call leaves
			// the current selection as it is.
			if(cacsel.equals("1"))
				MissFiber.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
			else if(cacsel.equals("2"))
				MissFiber.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
			else if(cacsel.equals("3"))
				MissFiber.setSelectedItem("N/A");
		}
 		else
			MissFiber.setActionCommand("1");


		cmd = MissTP.getActionCommand();

		// Same steps for the twisted-pair untagged-drop object, with 1 Drop and 2 Forward.
		if(!cmd.equals("2")) {
			MissTP.setActionCommand("0");
			cacsel = _mibData.getValue("cmefg100VlanTpInUntaggedDrop",_instance);
			if(cacsel.equals("1"))
				MissTP.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
			else if(cacsel.equals("2"))
				MissTP.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
			else if(cacsel.equals("3"))
				MissTP.setSelectedItem("N/A");
		}
 		else
			MissTP.setActionCommand("1");


		cmd = MissTag.getActionCommand();

		// Missing-tag action codes: 1 maps to the enable label and 2 to the disable label.
		if(!cmd.equals("2")) {
			MissTag.setActionCommand("0");
			cacsel = _mibData.getValue("cmefg100VlanTagIn",_instance);
			if(cacsel.equals("1"))
				MissTag.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_MISTAG_EN"));
			else if(cacsel.equals("2"))
				MissTag.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_MISTAG_DIS"));
			else if(cacsel.equals("3"))
				MissTag.setSelectedItem("N/A");
		}
 		else
			MissTag.setActionCommand("1");


		cmd = IngNoPort.getActionCommand();

		// Any value other than 1 or 2 shows the Learn item, which the listener writes back as 3.
		if(!cmd.equals("2")) {
			IngNoPort.setActionCommand("0");
			cacsel = _mibData.getValue("cmefg100VlanIngressVidHitNoMem",_instance);
			if(cacsel.equals("1"))
				IngNoPort.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
			else if(cacsel.equals("2"))
				IngNoPort.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
			else 
				IngNoPort.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_LEARN"));

		}
 		else
			IngNoPort.setActionCommand("1");


		cmd = IngNoVid.getActionCommand();

		// Ingress VID-miss codes: 1 Flood and 2 Drop.
		if(!cmd.equals("2")) {
			IngNoVid.setActionCommand("0");
			cacsel = _mibData.getValue("cmefg100VlanIngressVidMiss",_instance);
			if(cacsel.equals("1"))
				IngNoVid.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FLOOD"));
			else if(cacsel.equals("2"))
				IngNoVid.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
			else if(cacsel.equals("3"))
				IngNoVid.setSelectedItem("N/A");

		}
 		else
			IngNoVid.setActionCommand("1");


		cmd = PriTagd.getActionCommand();

		// Tag-control codes 1 to 4 follow the item order as-is, RMP, RMV, RMB; any value outside 1
		// to 3 shows the fourth item.
		if(!cmd.equals("2")) {
			PriTagd.setActionCommand("0");
			cacsel = _mibData.getValue("cmefg100VlanPriTagCtrl",_instance);
			if(cacsel.equals("1"))
				PriTagd.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_ASIS"));
			else if(cacsel.equals("2"))
				PriTagd.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_RMP"));
			else if(cacsel.equals("3"))
				PriTagd.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_RMV"));
			else
				PriTagd.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_RMB"));
		}
 		else
			PriTagd.setActionCommand("1");


		cmd = VlanTagd.getActionCommand();

		// Uses the same four codes as PriTagd, applied to cmefg100VlanVidTagCtrl.
		if(!cmd.equals("2")) {
			VlanTagd.setActionCommand("0");
			cacsel = _mibData.getValue("cmefg100VlanVidTagCtrl",_instance);
			if(cacsel.equals("1"))
				VlanTagd.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_ASIS"));
			else if(cacsel.equals("2"))
				VlanTagd.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_RMP"));
			else if(cacsel.equals("3"))
				VlanTagd.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_RMV"));
			else
				VlanTagd.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_RMB"));

		}
		else
			VlanTagd.setActionCommand("1");


		// The remap and default-priority combos use their own letter protocol: "a" means the next
		// event comes from code and is ignored, "b" means a user change will be written, and "c"
		// means a value was just written, so this refresh does not overwrite it.
		for(int port = 0; port < 8; port++) {
			cmd = Remap[port].getActionCommand();

			if(!cmd.equals("c")) {
			Remap[port].setActionCommand("a");
			// Agent rows are 1-based: with biaIndex "3" and slotIndex 2, port 0 reads row "1.3.2"
			// and port 7 reads row "8.3.2".
			String instance2 = (port+1) + "." + _biaIndex + "." + _slotIndex;
			String rs = _mibData.getValue("cmefg100VlanPriMapTbl",instance2);
			Remap[port].setSelectedItem(rs);
			}
			else
			Remap[port].setActionCommand("b");

		}

		cmd = _DfltFBPriVal.getActionCommand();

		// Same letter protocol for the default fiber priority; the fetched digit is selected
		// directly.
		if(!cmd.equals("c")) {
			_DfltFBPriVal.setActionCommand("a");
			cacsel = _mibData.getValue("cmefg100VlanFiberDefaultPri",_instance);
			_DfltFBPriVal.setSelectedItem(cacsel);		
		}
 		else
			_DfltFBPriVal.setActionCommand("b");



		cmd = _DfltTPPriVal.getActionCommand();

		// Same letter protocol for the default twisted-pair priority.
		if(!cmd.equals("c")) {
			_DfltTPPriVal.setActionCommand("a");
			cacsel = _mibData.getValue("cmefg100VlanTpDefaultPri",_instance);
			_DfltTPPriVal.setSelectedItem(cacsel);
		}
 		else
			_DfltTPPriVal.setActionCommand("b");
	 
		// After the first refresh these three fields are never read back from the agent again, so
		// edits stay in place until they are sent.
		if(first_time == true) {
			_VlanIdEdit.setText(_mibData.getValue("cmefg100VlanEditVid",_instance));
			_DfltFBVidVal.setText(_mibData.getValue("cmefg100VlanFiberDefaultVid",_instance));
			_DfltTPVidVal.setText(_mibData.getValue("cmefg100VlanTpDefaultVid",_instance));
			first_time = false;
 			}

		// A cache command pending since the last refresh consumes this refresh without redrawing.
		// Otherwise the rows loaded by fillListData are copied into the table.
		if(do_load_cache == 1) 
			do_load_cache = 0;
		else
			populateListBoxes();

		// Makes sure both panels are visible after every details refresh, including the first one
		// after re-enabling.
		VL1.setVisible(true);
		VL2.setVisible(true);

	}

	//---------------------------------------
	// Fill List Data
	//---------------------------------------
	private void fillListData() {

		// Rebuilds the five parallel lists from the agent. They are cleared first so rows are
		// never appended twice across refreshes.
		_VlansFwdFB.clear();
		_VlansFwdTP.clear();
		_VlansUntFB.clear();
		_VlansUntTP.clear();
		_VlansVid.clear();

		// A count that is not a number leaves VlanCount at 0, so no rows are read, while the size
		// field still shows the raw text.
		String lcnt = _mibData.getValue("cmefg100VlanEntries",_instance);
		int VlanCount = 0;
		try {
			VlanCount = Integer.parseInt(lcnt);
		} catch (NumberFormatException nfe) {}

		_VlanSizeVal.setText(lcnt);

		// When skip_draw is true the lists stay empty, so selecting a row in the table finds no
		// data and the edit fields are not changed.
		if(skip_draw == false) {
 		// Row i is read at instance "i.<bia>.<slot>"; with three entries, bia "3" and slot 2, it
 		// reads "1.3.2", "2.3.2" and "3.3.2".
 		for(int i = 1; i <= VlanCount; i++) {

		String instance2 = i + "." + _biaIndex + "." + _slotIndex;

			String VlanValue = _mibData.getValue("cmefg100VlanVidTbl",instance2);
			_VlansVid.add(VlanValue);


			VlanValue = _mibData.getValue("cmefg100VlanFwdFiberTbl",instance2);
			String VlanMsg;
			// Decodes the row code into its display label: "2" gives Drop, "1" gives Forward, and
			// anything else gives "N/A".
			if(VlanValue.equals(dropMsg)) VlanMsg = (Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
			else if(VlanValue.equals(fwdMsg)) VlanMsg = (Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
			else VlanMsg = "N/A";
			_VlansFwdFB.add(VlanMsg);


			VlanValue = _mibData.getValue("cmefg100VlanFwdTpTbl",instance2);
			if(VlanValue.equals(dropMsg)) VlanMsg = (Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
			else if(VlanValue.equals(fwdMsg)) VlanMsg = (Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
			else VlanMsg = "N/A";
			_VlansFwdTP.add(VlanMsg);

			// Untag tables decode "1" to Untag and "2" to As-is, with "N/A" for other values.
			VlanValue = _mibData.getValue("cmefg100VlanUntagFiberTbl",instance2);
			if(VlanValue.equals(untagMsg)) VlanMsg = (Utils.getResourceString("GUI_CMEFG100_LABEL_UNTAG"));
			else if(VlanValue.equals(asisMsg)) VlanMsg = (Utils.getResourceString("GUI_CMEFG100_LABEL_ASIS"));
			else VlanMsg = "N/A";
			_VlansUntFB.add(VlanMsg);

			VlanValue = _mibData.getValue("cmefg100VlanUntagTpTbl",instance2);
			if(VlanValue.equals(untagMsg)) VlanMsg = (Utils.getResourceString("GUI_CMEFG100_LABEL_UNTAG"));
			else if(VlanValue.equals(asisMsg)) VlanMsg = (Utils.getResourceString("GUI_CMEFG100_LABEL_ASIS"));
			else VlanMsg = "N/A";
			_VlansUntTP.add(VlanMsg);

 			}
		 }

	};

	

	//---------------------------------------
	// Populate VLAN table data
	//---------------------------------------
	protected void populateListBoxes() {

		// When drawing is allowed, every row is blanked and then the loaded rows are copied in.
		// This also clears the placeholder text written by showDetails and the cache listener.
		// When skip_draw is true, Vdata is left as it is.
		if(skip_draw == false) {
		for (int i = 0; i<MaxTableLen; i++) {
			Vdata[i][0] = "";
			Vdata[i][1] = "";
			Vdata[i][2] = "";
			Vdata[i][3] = "";
			Vdata[i][4] = "";
		}

		// Indexes all five lists by the VID list size, which depends on fillListData adding one
		// item to each list per row.
		for(int i = 0; i < _VlansVid.size(); i++) {
			Vdata[i][0] = (String) _VlansVid.get(i);
			Vdata[i][1] = (String) _VlansFwdFB.get(i);
			Vdata[i][2] = (String) _VlansFwdTP.get(i);
			Vdata[i][3] = (String) _VlansUntFB.get(i);
			Vdata[i][4] = (String) _VlansUntTP.get(i);
		}
		// Clears the pending cache choice and the skip flag once the table holds fresh rows.
		LastSelect=99;
		skip_draw = false;
		}

		// Vdata was changed directly, with no model events, so the table has to be repainted to
		// show the new cells.
		table.repaint();
		jsp.repaint();
	}



	//---------------------------------------
	// Initialize the Panel components.
	//---------------------------------------
	public synchronized JPanel showDetails() {

		// Builds every component and listener once and returns the top panel. VlanBox is a 2 by 2
		// grid: the enable control, an empty box, then VL1 and VL2. The fields assigned here are
		// what the fetch callbacks later update.
		Insets btnInsets = new Insets(0,5,0,5);
		
		JPanel VlanBox = new JPanel(new GridLayout2(2,2,0,0));

		JPanel SubBox1 = new JPanel();
		SubBox1.setLayout(new BoxLayout(SubBox1,BoxLayout.Y_AXIS));


		JPanel SubBox2 = new JPanel();
		SubBox2.setLayout(new BoxLayout(SubBox2,BoxLayout.Y_AXIS));


		// Enable/Disable Control
		_VlanEnableControl = new EnableDisableControl(  null, null, 2, 3, btnInsets, Utils.getResourceString("GUI_CMEFG100_VLAN_CTL"), 
							Utils.getResourceString("GUI_CMEFG100_VLAN_CTL"));
							
                _VlanEnableControl.setShowOnNotSupported(true);
		// Flips the flag between "1" and "2" based on the value last read into _mibDataV. Enabling
		// builds a new details set and shows the wait label until it arrives. Disabling hides both
		// panels and disposes the details set.
		_VlanEnableControl.setButtonActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String curState = _mibDataV.getValue("cmefg100VlanEnable", _instance);
				String newState;
				if (curState.equals("1"))
					newState = "2";
				else
					newState = "1";
					_mibDataV.setValue("cmefg100VlanEnable", _instance, newState);
					_VlanEnableControl.updateState(newState);

					if(newState.equals("1")) { 
						_initDetailsVMibData();
						VEBox1a.setVisible(true);
					}
					else {
					VL1.setVisible(false);
					VL2.setVisible(false);
					_mibData.dispose();

					}
			}
		});

		_VlanEnableControl.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_VLAN_STATUS")); 
		_VlanEnableControl.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_VLAN_ENA"));
		_VlanEnableControl.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_VLAN_DIS"));
	
		JPanel VEBox1 = new JPanel();
		VEBox1.setLayout(new BoxLayout(VEBox1,BoxLayout.X_AXIS));
		VEBox1.setAlignmentX(JLabel.LEFT_ALIGNMENT);
		VEBox1.setAlignmentY(JLabel.TOP_ALIGNMENT);
		
		// Shown only after enabling; dataFetchCompleted hides it again when the details fetch
		// completes.
		VEBox1a = new JPanel();		
		VEBox1a.add(new JLabel(Utils.getResourceString("GUI_C4TEF100_VLAN_WAIT"), JLabel.LEFT));
		VEBox1a.setBackground(Color.white);

		VEBox1.add(_VlanEnableControl);
		VEBox1.add(VEBox1a);
		
		SubBox1.add(VEBox1);
		VlanBox.add(SubBox1); 
		VlanBox.add(SubBox2); 


  		VL1 = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_VTBL"));

		String [] colHeads = {vidName,
			Utils.getResourceString("GUI_CMEFG100_LABEL_FWDFB"),
			Utils.getResourceString("GUI_CMEFG100_LABEL_FWDTP"), 
			Utils.getResourceString("GUI_CMEFG100_LABEL_UNTFB"),
			Utils.getResourceString("GUI_CMEFG100_LABEL_UNTTP") };


		// Placeholder rows shown until the first populateListBoxes blanks the array.
		Vdata[5][0] = "Wait..."; 
		Vdata[7][0] = "Retrieving...";
		Vdata[9][0] = "This may take"; 
		Vdata[10][0] = "  up to 30 secs";

		// The table reads Vdata directly, so writes to the array show after a repaint. Overriding
		// isCellEditable keeps every cell read-only.
		table = new JTable( Vdata, colHeads){
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};

		JTableHeader tableHeader = table.getTableHeader();
		tableHeader.setReorderingAllowed(false);

		table.setFont(new Font( "Courier New", Font.PLAIN, 12 ));
		table.setDragEnabled(false);
		table.setForeground(Color.blue);

		table.setRowSelectionAllowed(true);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);	
		table.setColumnSelectionAllowed(false);
		table.clearSelection();

		ListSelectionModel selectionModel = table.getSelectionModel();

		// Copies the selected row into the VID field and the four rule combos, so Insert or Delete
		// acts on that row unless the user changes them.
		selectionModel.addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent e){			
			int x = table.getSelectedRow();
			// Rows past the loaded entries are blank and have no backing data
			if(x >= 0 && x < _VlansVid.size()) {	

			// The list strings are the same resource labels as the combo items; a row shown as
			// "N/A" matches no item.
			String rs =  (String) _VlansVid.get(x);
			_VlanIdEdit.setText(rs);

			rs =  (String) _VlansFwdFB.get(x);
			FwdRuleFiber.setSelectedItem(rs);

			rs =  (String) _VlansFwdTP.get(x);
			FwdRuleTP.setSelectedItem(rs);

			rs =  (String) _VlansUntFB.get(x);
			UntRuleFiber.setSelectedItem(rs);

			rs =  (String) _VlansUntTP.get(x);
			UntRuleTP.setSelectedItem(rs);

			}
        	    }
		});	

		TableColumnModel colModel = table.getColumnModel();
		colModel.getColumn(0).setPreferredWidth(110);
  

		int vsbPolicy = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED;
		int hsbPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED; 
		// The scroll pane wraps the table and is repainted together with it after every Vdata
		// change.
		jsp = new JScrollPane(table, vsbPolicy, hsbPolicy);

   		JPanel VlanCountPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		VlanCountPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_CACSIZ")));
		// Shows the raw cmefg100VlanEntries text written by fillListData.
		_VlanSizeVal = Utils.createNonEditJTextField(5);
		_VlanSizeVal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_CACSIZ"));
		VlanCountPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		_VlanSizeVal.setAlignmentX(Component.LEFT_ALIGNMENT);

		VlanCountPanel.add(_VlanSizeVal);
 
		JPanel CacCmdPanel = new JPanel();
		CacCmdPanel.setLayout(new BoxLayout(CacCmdPanel, BoxLayout.X_AXIS));
		CacCmdPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_CACCMD")));
		cacheCmd.setBackground(Color.white);
		cacheCmd.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_CACCMD"));
		// The item order sets the command values: the listener sends index plus one, so Load Cache
		// is 1, Do Nothing is 2 and Release Cache is 3.
		cacheCmd.addItem("Load Cache");
		cacheCmd.addItem("Do Nothing");
		cacheCmd.addItem("Release Cache");

		cacheCmd.setSelectedItem("Do Nothing");
		CacCmdPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		cacheCmd.setAlignmentX(Component.LEFT_ALIGNMENT);
  		CacCmdPanel.add(cacheCmd);


		// Handles a cache command. It ignores the first event after a refresh, which comes from
		// code. For a real choice, it records the choice, shows Transfer and a waiting message,
		// and sends the command either at once or through the timer.
		cacheCmd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

			if(cacButton == false) {
			cacButton = true;
			}
			else {
				// The recorded index and prior state feed the skip_draw rules in _updateDetails on
				// the following refreshes.
				table.clearSelection();
				LastSelect=cacheCmd.getSelectedIndex();
				LastState = _mibData.getValue("cmefg100VlanCacheState",_instance);
				_CacheReady.setState("2");
				_CacheEmpty.setState("2");
				_CacheXfer.setState("1");
				_CacheBusy.setState("2");
				_CacheStale.setState("2");

				// The table is blanked so old rows are not shown while the cache is reloaded or
				// released.
				for (int i = 0; i<MaxTableLen; i++) {
				Vdata[i][0] = "";
				Vdata[i][1] = "";
				Vdata[i][2] = "";
				Vdata[i][3] = "";
				Vdata[i][4] = "";
				}
				Vdata[5][0] = "Wait..."; 

				// Only Load and Release show a message; Do Nothing leaves the table blank apart
				// from "Wait...".
				if(LastSelect == 0)  {
					Vdata[7][0] = "Cache is Loading"; 
					Vdata[7][1] = "..."; 		
				}


				if(LastSelect == 2)  {
					Vdata[7][0] = "Cache is Clearin"; 
					Vdata[7][1] = "g..."; 		
				}

				table.repaint();
				jsp.repaint();

				// Makes the next refresh leave this message and the indicators in place.
				do_load_cache = 1;

  				// Stays disabled until a refresh reports any state other than Transfer.
  				cacheCmd.setEnabled(false);

				// After an insert or delete, the agent first gets 6 seconds to apply the edit
				// before the cache load is sent. That send happens on a timer thread. Otherwise
				// the chosen index is sent as its command value (index plus one).
				if(editButton == true) { 

					// The task runs once, 6000 ms later, on the timer's own thread, and sends "1"
					// (Load Cache) whatever index was chosen. Example: Insert selects Load Cache,
					// this branch starts the timer, and 6 s later MyTimerTask writes the load
					// command.
					MyTimerTask myTask = new MyTimerTask();
						Timer myTimer = new Timer();
						myTimer.schedule( myTask, 6000 ); 
						editButton = false;
					} 
				else 
					_mibData.setValue("cmefg100VlanCacheCmd",_instance,String.valueOf(LastSelect + 1));
			}
			}
		});

		// Five indicators in one row, in the same order as cache states 1 to 5.
		JPanel CacheSBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_CACHE_ST"));
		CacheSBox.setLayout(new GridLayout2(1,5,1,0));
 		CacheSBox.setAlignmentX(Component.LEFT_ALIGNMENT);
		CacheSBox.setAlignmentY(Component.TOP_ALIGNMENT);

		// Ready and Empty light green, Transfer and Busy yellow, Stale orange; state 2 grays each
		// one.
		_CacheReady = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_READY"));
		_CacheReady.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_READY_STATUS"));
		_CacheReady.setStateColor(1, Color.green);
		_CacheReady.setStateColor(2, Color.gray);

		_CacheEmpty = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_EMPTY"));
		_CacheEmpty.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_EMPTY_STATUS"));
		_CacheEmpty.setStateColor(1, Color.green);
		_CacheEmpty.setStateColor(2, Color.gray);

		_CacheXfer = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_XFER"));
		_CacheXfer.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_XFER_STATUS"));
		_CacheXfer.setStateColor(1, Color.yellow);
		_CacheXfer.setStateColor(2, Color.gray);

		_CacheBusy = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_INUSE"));
		_CacheBusy.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_INUSE_STATUS"));
		_CacheBusy.setStateColor(1, Color.yellow);
		_CacheBusy.setStateColor(2, Color.gray);

		_CacheStale = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_STALE"));
		_CacheStale.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_STALE_STATUS"));
		_CacheStale.setStateColor(1, Color.orange);
		_CacheStale.setStateColor(2, Color.gray);


		CacheSBox.add(_CacheReady);
		CacheSBox.add(_CacheEmpty);
		CacheSBox.add(_CacheXfer);
		CacheSBox.add(_CacheBusy);
		CacheSBox.add(_CacheStale);
 
		// Edit group for one VLAN row. The FlowLayout set here is replaced by the GridBagLayout
		// set further down before any child is added.
		JPanel TableInsBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_MACTBL"));
		TableInsBox.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

				JPanel vlanEdPanel = new JPanel();

			vlanEdPanel.setLayout(new BoxLayout(vlanEdPanel, BoxLayout.X_AXIS));
			vlanEdPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_VID")));
			// Its text is sent to the agent as typed by Insert and Delete; it is filled from the
			// agent on the first refresh and by row selection.
			_VlanIdEdit = Utils.createEditableJTextField(7);
			_VlanIdEdit.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_VID"));
			vlanEdPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
			_VlanIdEdit.setAlignmentX(Component.LEFT_ALIGNMENT);
			vlanEdPanel.add(_VlanIdEdit);

		JPanel FwdRulBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_FWDRUL"));
		FwdRulBox.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

			JPanel FwdRFBPanel = new JPanel();
			FwdRFBPanel.setLayout(new BoxLayout(FwdRFBPanel, BoxLayout.X_AXIS));
			FwdRFBPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_FIBER")));
			FwdRuleFiber.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FWDFRUL"));
			FwdRuleFiber.setBackground(Color.white);
			// These two items are the labels that fillListData produces for codes "1" and "2", so
			// a selected row can be shown here.
			FwdRuleFiber.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
			FwdRuleFiber.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
			FwdRuleFiber.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
			FwdRFBPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
			FwdRuleFiber.setAlignmentX(Component.LEFT_ALIGNMENT);
			FwdRFBPanel.add(FwdRuleFiber);

			JPanel FwdRTPPanel = new JPanel();
			FwdRTPPanel.setLayout(new BoxLayout(FwdRTPPanel, BoxLayout.X_AXIS));
			FwdRTPPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_TP")));
			FwdRuleTP.setBackground(Color.white);
			FwdRuleTP.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FWDTRUL"));
			FwdRuleTP.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
			FwdRuleTP.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
			FwdRuleTP.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
			FwdRuleTP.setAlignmentX(Component.LEFT_ALIGNMENT);
			FwdRTPPanel.add(FwdRuleTP);

			FwdRulBox.add(FwdRFBPanel);
			FwdRulBox.add(FwdRTPPanel);

		JPanel UntRulBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_UNTAGRUL"));
		UntRulBox.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));


			JPanel UntRFBPanel = new JPanel();
			UntRFBPanel.setLayout(new BoxLayout(UntRFBPanel, BoxLayout.X_AXIS));
			UntRFBPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_FIBER")));
			UntRuleFiber.setBackground(Color.white);
			UntRuleFiber.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_UNTAGFRUL"));
			UntRuleFiber.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_UNTAG"));
			UntRuleFiber.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_ASIS"));								
			UntRuleFiber.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_UNTAG"));
			UntRFBPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
			UntRuleFiber.setAlignmentX(Component.LEFT_ALIGNMENT);
			UntRFBPanel.add(UntRuleFiber);

			JPanel UntRTPPanel = new JPanel();
			UntRTPPanel.setLayout(new BoxLayout(UntRTPPanel, BoxLayout.X_AXIS));
			UntRTPPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_TP")));
			UntRuleTP.setBackground(Color.white);
			UntRuleTP.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_UNTAGTRUL"));
			UntRuleTP.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_UNTAG"));
			UntRuleTP.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_ASIS"));
			UntRuleTP.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_UNTAG"));
			UntRuleTP.setAlignmentX(Component.LEFT_ALIGNMENT);
			UntRuleTP.setAlignmentX(Component.LEFT_ALIGNMENT);
			UntRTPPanel.add(UntRuleTP);

			UntRulBox.add(UntRFBPanel);
			UntRulBox.add(UntRTPPanel);

		// Insert/Overwrite writes the edit VID and the four rule codes, then edit command 1. It
		// then fakes a Transfer state, shows a waiting message, and selects Load Cache, which
		// reloads the cache after the timer delay.
		_AddVlanRule = new JButton("Insert/Overwrite");		
			_AddVlanRule.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADDVED"));
		_AddVlanRule.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

 				String rs = _VlanIdEdit.getText();
				_mibData.setValue("cmefg100VlanEditVid",_instance, rs);

				rs = (String) FwdRuleFiber.getSelectedItem();
				// Selecting Drop sends dropMsg ("2"); any other label sends fwdMsg ("1").
				if(rs == Utils.getResourceString("GUI_CMEFG100_LABEL_DROP")) 
					_mibData.setValue("cmefg100VlanEditFwdFiber",_instance, dropMsg);
				else
					_mibData.setValue("cmefg100VlanEditFwdFiber",_instance, fwdMsg);

				rs = (String) FwdRuleTP.getSelectedItem();
				if(rs == Utils.getResourceString("GUI_CMEFG100_LABEL_DROP")) 	
					_mibData.setValue("cmefg100VlanEditFwdTp",_instance, dropMsg);
				else
					_mibData.setValue("cmefg100VlanEditFwdTp",_instance, fwdMsg);

				
				// Selecting Untag sends untagMsg ("1"); any other label sends asisMsg ("2").
				rs = (String) UntRuleFiber.getSelectedItem();
				if(rs == Utils.getResourceString("GUI_CMEFG100_LABEL_UNTAG")) 
					_mibData.setValue("cmefg100VlanEditUntagFiber",_instance, untagMsg);

				else
					_mibData.setValue("cmefg100VlanEditUntagFiber",_instance, asisMsg);

				
				rs = (String) UntRuleTP.getSelectedItem();
				if(rs == Utils.getResourceString("GUI_CMEFG100_LABEL_UNTAG")) 
					_mibData.setValue("cmefg100VlanEditUntagTp",_instance, untagMsg);
				else 
					_mibData.setValue("cmefg100VlanEditUntagTp",_instance, asisMsg);
					
				// The rule values are written before this command value.
				_mibData.setValue("cmefg100VlanEditCmd",_instance,"1"); 

				// Transfer is shown locally until a refresh reports the agent's real cache state.
				_CacheReady.setState("2");
				_CacheEmpty.setState("2");
				_CacheXfer.setState("1");
				_CacheBusy.setState("2");
				_CacheStale.setState("2");

				for (int i = 0; i<MaxTableLen; i++) {
				Vdata[i][0] = "";
				Vdata[i][1] = "";
				Vdata[i][2] = "";
				Vdata[i][3] = "";
				Vdata[i][4] = "";
				}
				Vdata[5][0] = "Wait..."; 
				Vdata[7][0] = "Cache is Loading"; 
				Vdata[7][1] = "..."; 
				table.repaint();
				jsp.repaint();

				// cacButton true makes the event from the Load Cache selection count as a user
				// choice, and editButton true sends that choice through the 6 s timer.
				cacButton = true;
				editButton = true;
				cacheCmd.setSelectedItem("Load Cache");

			}
		});

		_DelVlanRule = new JButton(Utils.getResourceString("GUI_COMMON_BTN_DELETE"));
			_DelVlanRule.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DELVED"));

		// Same steps as Insert, with edit command 2. The selection is also cleared because the
		// selected row is being removed.
		_DelVlanRule.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

 				String rs = _VlanIdEdit.getText();
				_mibData.setValue("cmefg100VlanEditVid",_instance, rs);

				rs = (String) FwdRuleFiber.getSelectedItem();
				if(rs == Utils.getResourceString("GUI_CMEFG100_LABEL_DROP")) 
					_mibData.setValue("cmefg100VlanEditFwdFiber",_instance, dropMsg);
				else
					_mibData.setValue("cmefg100VlanEditFwdFiber",_instance, fwdMsg);

				rs = (String) FwdRuleTP.getSelectedItem();
				if(rs == Utils.getResourceString("GUI_CMEFG100_LABEL_DROP")) 	
					_mibData.setValue("cmefg100VlanEditFwdTp",_instance, dropMsg);
				else
					_mibData.setValue("cmefg100VlanEditFwdTp",_instance, fwdMsg);

				
				rs = (String) UntRuleFiber.getSelectedItem();
				if(rs == Utils.getResourceString("GUI_CMEFG100_LABEL_UNTAG")) 
					_mibData.setValue("cmefg100VlanEditUntagFiber",_instance, untagMsg);

				else
					_mibData.setValue("cmefg100VlanEditUntagFiber",_instance, asisMsg);

				
				rs = (String) UntRuleTP.getSelectedItem();
				if(rs == Utils.getResourceString("GUI_CMEFG100_LABEL_UNTAG")) 
					_mibData.setValue("cmefg100VlanEditUntagTp",_instance, untagMsg);
				else 
					_mibData.setValue("cmefg100VlanEditUntagTp",_instance, asisMsg);
					
				_mibData.setValue("cmefg100VlanEditCmd",_instance,"2"); 
				table.clearSelection();


				_CacheReady.setState("2");
				_CacheEmpty.setState("2");
				_CacheXfer.setState("1");
				_CacheBusy.setState("2");
				_CacheStale.setState("2");

				for (int i = 0; i<MaxTableLen; i++) {
				Vdata[i][0] = "";
				Vdata[i][1] = "";
				Vdata[i][2] = "";
				Vdata[i][3] = "";
				Vdata[i][4] = "";
				}
				Vdata[5][0] = "Wait..."; 
				Vdata[7][0] = "Cache is Loading"; 
				Vdata[7][1] = "..."; 
				table.repaint();
				jsp.repaint();

				cacButton = true;
				editButton = true;
				cacheCmd.setSelectedItem("Load Cache");

			}
		});


		// Shows cmefg100VlanSetFailed; state 1 is drawn red.
		_VlanSetFail = new LabeledStateBox(2, Utils.getResourceString("GUI_CMEFG100_LABEL_SETFAIL"));
		_VlanSetFail.setToolTipText(Utils.getResourceString("GUI_CMEFG100_LABEL_SETFAIL_STATUS"));
		_VlanSetFail.setStateColor(1, Color.red);
		_VlanSetFail.setStateColor(2, Color.gray);


		// Row 0 holds the VID field, Insert, Delete and the set-failed box; rows 1 and 2 hold the
		// forward and untag rule groups, each spanning all four columns.
		GridBagLayout gridbag = new GridBagLayout();
		TableInsBox.setLayout(gridbag);
		TableInsBox.setAlignmentX(Component.LEFT_ALIGNMENT);

		GridBagConstraints constraint = new GridBagConstraints();
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.anchor = GridBagConstraints.NORTHWEST;
 		constraint.insets = new Insets(0,5,0,5);
		constraint.gridx = 0;
		constraint.gridy = 0;
		constraint.weightx = 1.0;
		constraint.weighty = 0.0;

		constraint.gridwidth = 1;
		constraint.gridheight = 1;
		constraint.gridx = 0;
		constraint.gridy = 0;
		gridbag.setConstraints(vlanEdPanel, constraint); 

		constraint.gridx = 1;
		constraint.gridy = 0;
		constraint.gridwidth = 1;
		gridbag.setConstraints(_AddVlanRule, constraint); 

		constraint.gridx = 2;
		constraint.gridy = 0; 
		gridbag.setConstraints(_DelVlanRule, constraint); 

		constraint.gridx = 3;
		constraint.gridy = 0; 
		gridbag.setConstraints(_VlanSetFail, constraint); 

		// Weights are zeroed so the rule groups do not take extra horizontal space.
		constraint.weightx = 0.0;
		constraint.weighty = 0.0;

		constraint.gridx = 0;
		constraint.gridy = 1;
		constraint.gridwidth = 4;
		constraint.fill = GridBagConstraints.HORIZONTAL;
		gridbag.setConstraints(FwdRulBox, constraint);

		constraint.gridx = 0;
		constraint.gridy = 2;
		gridbag.setConstraints(UntRulBox, constraint); 

  		TableInsBox.add(vlanEdPanel);
		TableInsBox.add(FwdRulBox);
		TableInsBox.add(UntRulBox);
		TableInsBox.add(_AddVlanRule);
		TableInsBox.add(_DelVlanRule);
		TableInsBox.add(_VlanSetFail);

  
		JPanel MissVlanTagBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_MISVT"));
		MissVlanTagBox.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

 			JPanel MissFBPanel = new JPanel();
			MissFBPanel.setLayout(new BoxLayout(MissFBPanel, BoxLayout.X_AXIS));
			MissFBPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_FIBER")));
			MissFiber.setBackground(Color.white);
			MissFiber.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_MVTF"));
			MissFiber.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
			MissFiber.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
			// Setting "0" before selecting has no effect here because the listener is added
			// afterwards; refreshes set "0" again before they select a value.
			MissFiber.setActionCommand("0");
			MissFiber.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));

			MissFBPanel.add(MissFiber);
		
			// A "0" command only arms the combo by setting "1". Any other command writes the
			// selection, Drop as 1 and anything else as 2, then sets "2" so the next refresh keeps
			// the user's choice.
			MissFiber.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
				String cmd = e.getActionCommand();
				if(cmd.equals("0")) {
				MissFiber.setActionCommand("1");
				}
				else {
					String rs = (String) MissFiber.getSelectedItem();
					if(rs == Utils.getResourceString("GUI_CMEFG100_LABEL_DROP")) 
						_mibData.setValue("cmefg100VlanFiberInUntaggedDrop",_instance,"1"); 
					else
						_mibData.setValue("cmefg100VlanFiberInUntaggedDrop",_instance,"2");
				MissFiber.setActionCommand("2");
				}
				}
			});

			JPanel MissTPPanel = new JPanel();
			MissTPPanel.setLayout(new BoxLayout(MissTPPanel, BoxLayout.X_AXIS));
			MissTPPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_TP")));
			MissTP.setBackground(Color.white);
			MissTP.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_MVTT"));
			MissTP.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
			MissTP.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
			MissTP.setActionCommand("0");
			MissTP.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
			MissTP.setAlignmentX(Component.LEFT_ALIGNMENT);
			MissTPPanel.add(MissTP);

			// Same protocol and codes as MissFiber, for the twisted-pair object
			// cmefg100VlanTpInUntaggedDrop.
			MissTP.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
				String cmd = e.getActionCommand();
				if(cmd.equals("0")) {
				MissTP.setActionCommand("1");
				}
				else {
					String rs = (String) MissTP.getSelectedItem();
					if(rs == Utils.getResourceString("GUI_CMEFG100_LABEL_DROP")) 
						_mibData.setValue("cmefg100VlanTpInUntaggedDrop",_instance,"1"); 
					else {
						_mibData.setValue("cmefg100VlanTpInUntaggedDrop",_instance,"2");
			}                MissTP.setActionCommand("2");
				}
				}
			});	


			JPanel MissTagPanel = new JPanel();
			MissTagPanel.setLayout(new BoxLayout(MissTagPanel, BoxLayout.X_AXIS));
			MissTagPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_ACTTAG")));
			MissTag.setBackground(Color.white);
			MissTag.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_MVED"));
			MissTag.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_MISTAG_EN"));
			MissTag.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_MISTAG_DIS"));
			MissTag.setActionCommand("0");
			MissTag.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_MISTAG_EN"));
			MissTagPanel.add(MissTag);

			// Writes 1 for the enable label and 2 for anything else.
			MissTag.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
				String cmd = e.getActionCommand();
				if(cmd.equals("0")) {
				MissTag.setActionCommand("1");
		
				}
				else {
					String rs = (String) MissTag.getSelectedItem();
					if(rs == Utils.getResourceString("GUI_CMEFG100_LABEL_MISTAG_EN")) 
						_mibData.setValue("cmefg100VlanTagIn",_instance,"1");
					else
						_mibData.setValue("cmefg100VlanTagIn",_instance,"2");
				MissTag.setActionCommand("2");
				}
				}
			});	


			MissVlanTagBox.add(MissFBPanel);
			MissVlanTagBox.add(MissTPPanel);
			MissVlanTagBox.add(MissTagPanel);


		JPanel IngVVlanBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_INGVIO"));
		IngVVlanBox.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

			JPanel IngNoPPanel = new JPanel();
			IngNoPPanel.setLayout(new BoxLayout(IngNoPPanel, BoxLayout.X_AXIS));
			IngNoPPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_PNVL")));
			IngNoPort.setBackground(Color.white);
			IngNoPort.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_PNVL"));
			IngNoPort.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));
			IngNoPort.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
			IngNoPort.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_LEARN"));
			IngNoPort.setActionCommand("0");
			IngNoPort.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FWD"));

			IngNoPPanel.add(IngNoPort);

			// Writes 1 for Forward, 2 for Drop and 3 for any other item, matching the three items
			// in that order.
			IngNoPort.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
				String cmd = e.getActionCommand();
				if(cmd.equals("0")) {
				IngNoPort.setActionCommand("1");

				}
				else {
					String rs = (String) IngNoPort.getSelectedItem();
					if(rs == Utils.getResourceString("GUI_CMEFG100_LABEL_FWD")) 
						_mibData.setValue("cmefg100VlanIngressVidHitNoMem",_instance,"1"); 
					else if(rs == Utils.getResourceString("GUI_CMEFG100_LABEL_DROP")) 
						_mibData.setValue("cmefg100VlanIngressVidHitNoMem",_instance,"2"); 
					else
						_mibData.setValue("cmefg100VlanIngressVidHitNoMem",_instance,"3");
				IngNoPort.setActionCommand("2");
				}
				}
			});	

			JPanel IngNoVidPanel = new JPanel();
			IngNoVidPanel.setLayout(new BoxLayout(IngNoVidPanel, BoxLayout.X_AXIS));
			IngNoVidPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_NOVID")));
			IngNoVid.setBackground(Color.white);
			IngNoVid.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_NOVID"));
			IngNoVid.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FLOOD"));
			IngNoVid.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_DROP"));
			IngNoVid.setActionCommand("0");
			IngNoVid.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_FLOOD"));
			IngNoVidPanel.add(IngNoVid);

			// Writes 1 for Flood and 2 for any other item.
			IngNoVid.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
				String cmd = e.getActionCommand();
				if(cmd.equals("0")) {
				IngNoVid.setActionCommand("1");
				}

				else {
					String rs = (String) IngNoVid.getSelectedItem();
					if(rs == Utils.getResourceString("GUI_CMEFG100_LABEL_FLOOD"))
						_mibData.setValue("cmefg100VlanIngressVidMiss",_instance,"1");
					else
						_mibData.setValue("cmefg100VlanIngressVidMiss",_instance,"2");
				IngNoVid.setActionCommand("2");
				}
				}
			});	

			IngVVlanBox.add(IngNoPPanel);
			IngVVlanBox.add(IngNoVidPanel);

		JPanel PriTagdPanel = new JPanel();
			PriTagdPanel.setLayout(new BoxLayout(PriTagdPanel, BoxLayout.X_AXIS));
			PriTagdPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_PRITAG")));
			PriTagd.setBackground(Color.white);
			PriTagd.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_PRITAG"));
			PriTagd.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_ASIS"));
			PriTagd.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_RMP"));
			PriTagd.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_RMV"));
			PriTagd.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_RMB"));
			PriTagd.setActionCommand("0");
			PriTagd.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_ASIS"));
			PriTagdPanel.add(PriTagd);

			// Writes 1 to 4 in the item order, with 4 for anything not matched earlier.
			PriTagd.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
				String cmd = e.getActionCommand();
				if(cmd.equals("0")) {
				PriTagd.setActionCommand("1");
				}

				else {
					String rs = (String) PriTagd.getSelectedItem();
					if(rs == Utils.getResourceString("GUI_CMEFG100_LABEL_ASIS"))
						_mibData.setValue("cmefg100VlanPriTagCtrl",_instance,"1");
					else if(rs == Utils.getResourceString("GUI_CMEFG100_LABEL_RMP"))
						_mibData.setValue("cmefg100VlanPriTagCtrl",_instance,"2");
					else if(rs == Utils.getResourceString("GUI_CMEFG100_LABEL_RMV"))
						_mibData.setValue("cmefg100VlanPriTagCtrl",_instance,"3");
					else
						_mibData.setValue("cmefg100VlanPriTagCtrl",_instance,"4");
				PriTagd.setActionCommand("2");
				}
				}
			});	

		JPanel VlanTagdPanel = new JPanel();
			VlanTagdPanel.setLayout(new BoxLayout(VlanTagdPanel, BoxLayout.X_AXIS));
			VlanTagdPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
			VlanTagdPanel.setAlignmentY(Component.TOP_ALIGNMENT);
			VlanTagdPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_VLTAG")));
			VlanTagd.setBackground(Color.white);
			VlanTagd.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_VLTAG"));
			VlanTagd.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_ASIS"));
			VlanTagd.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_RMP"));
			VlanTagd.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_RMV"));
			VlanTagd.addItem(Utils.getResourceString("GUI_CMEFG100_LABEL_RMB"));
			VlanTagd.setActionCommand("0");
			VlanTagd.setSelectedItem(Utils.getResourceString("GUI_CMEFG100_LABEL_ASIS"));
			VlanTagdPanel.add(VlanTagd);

			// Same codes as PriTagd, written to cmefg100VlanVidTagCtrl.
			VlanTagd.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
				String cmd = e.getActionCommand();
				if(cmd.equals("0")) {
				VlanTagd.setActionCommand("1");
				}

				else {
					String rs = (String) VlanTagd.getSelectedItem();
					if(rs == Utils.getResourceString("GUI_CMEFG100_LABEL_ASIS"))
						_mibData.setValue("cmefg100VlanVidTagCtrl",_instance,"1");
					else if(rs == Utils.getResourceString("GUI_CMEFG100_LABEL_RMP"))
						_mibData.setValue("cmefg100VlanVidTagCtrl",_instance,"2");
					else if(rs == Utils.getResourceString("GUI_CMEFG100_LABEL_RMV"))
						_mibData.setValue("cmefg100VlanVidTagCtrl",_instance,"3");
					else
						_mibData.setValue("cmefg100VlanVidTagCtrl",_instance,"4");

  				VlanTagd.setActionCommand("2");
				}
				}
			});	

			// A 2 by 4 grid of the eight remap panels, in port order 0 to 7.
			JPanel PriTableBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_PRIMAP"));
			PriTableBox.setLayout(new GridLayout2(2,4,0,0));
			PriTableBox.setAlignmentX(Component.LEFT_ALIGNMENT);
			PriTableBox.setAlignmentY(Component.TOP_ALIGNMENT);

			for(int port = 0; port < 8; port++)
				PriTableBox.add(getRMapPanel(port));



		JPanel DefVlanIdBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DFTVLN"));
		DefVlanIdBox.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
 
	 
			JPanel _DFBVidPanel = new JPanel();
			_DFBVidPanel.setLayout(new BoxLayout(_DFBVidPanel, BoxLayout.X_AXIS));
			_DFBVidPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_FIBER")));
			_DfltFBVidVal = Utils.createEditableJTextField(5);
			_DfltFBVidVal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DFTVLNF"));

			_DFBVidPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
			_DFBVidPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
			_DFBVidPanel.add(_DfltFBVidVal);

			// Fires when Enter is pressed in the field; the text is sent to the agent without any
			// check.
			_DfltFBVidVal.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
							
						String rs = _DfltFBVidVal.getText();	
						_mibData.setValue("cmefg100VlanFiberDefaultVid",_instance, rs);
					}

			});


			JPanel _DTPVidPanel = new JPanel();
			_DTPVidPanel.setLayout(new BoxLayout(_DTPVidPanel, BoxLayout.X_AXIS));
			_DTPVidPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_TP")));
			_DfltTPVidVal = Utils.createEditableJTextField(5);
			_DfltTPVidVal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DFTVLNT"));

			_DTPVidPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
			_DTPVidPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
			_DTPVidPanel.add(_DfltTPVidVal);

			// Same as the fiber field, for cmefg100VlanTpDefaultVid.
			_DfltTPVidVal.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
							
					String rs = _DfltTPVidVal.getText();
					_mibData.setValue("cmefg100VlanTpDefaultVid",_instance, rs);
					}
			});


			DefVlanIdBox.add(_DFBVidPanel); 	
			DefVlanIdBox.add(_DTPVidPanel); 


		JPanel DefPriBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DFTPRI"));
		DefPriBox.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));


			JPanel _DFBPriPanel = new JPanel();
			_DFBPriPanel.setLayout(new BoxLayout(_DFBPriPanel, BoxLayout.X_AXIS));
			_DFBPriPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_FIBER")));
			_DfltFBPriVal.setBackground(Color.white);
			_DfltFBPriVal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DFTPRIF"));

			// Priority items 0 to 7. The listener is added only after the initial selection, so
			// that selection is not written to the agent.
			_DfltFBPriVal.addItem("0");
			_DfltFBPriVal.addItem("1");
			_DfltFBPriVal.addItem("2");
			_DfltFBPriVal.addItem("3");
			_DfltFBPriVal.addItem("4");
			_DfltFBPriVal.addItem("5");
			_DfltFBPriVal.addItem("6");
			_DfltFBPriVal.addItem("7");		
			_DfltFBPriVal.setSelectedItem("0");
			_DfltFBPriVal.setActionCommand("a");

			_DFBPriPanel.add(_DfltFBPriVal);

			// Letter protocol: "a" only arms the combo by setting "b"; otherwise the selected
			// digit is written and "c" is set so the next refresh keeps it.
			_DfltFBPriVal.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				String cmd = e.getActionCommand();
				if(cmd.equals("a")) {
				_DfltFBPriVal.setActionCommand("b");
				}
				else {		
				String rs = (String) _DfltFBPriVal.getSelectedItem();
				_mibData.setValue("cmefg100VlanFiberDefaultPri",_instance, rs);
				_DfltFBPriVal.setActionCommand("c");
				}
				}
			});


			JPanel _DTPPriPanel = new JPanel();
			_DTPPriPanel.setLayout(new BoxLayout(_DTPPriPanel, BoxLayout.X_AXIS));
			_DTPPriPanel.add(new JLabel(Utils.getResourceString("GUI_CMEFG100_LABEL_TP")));
			_DfltTPPriVal.setBackground(Color.white);
			_DfltTPPriVal.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_DFTPRIT"));

			_DfltTPPriVal.addItem("0");
			_DfltTPPriVal.addItem("1");
			_DfltTPPriVal.addItem("2");
			_DfltTPPriVal.addItem("3");
			_DfltTPPriVal.addItem("4");
			_DfltTPPriVal.addItem("5");
			_DfltTPPriVal.addItem("6");
			_DfltTPPriVal.addItem("7");		
			_DfltTPPriVal.setSelectedItem("0");
			_DfltTPPriVal.setActionCommand("a");

			_DTPPriPanel.add(_DfltTPPriVal);

			// Same letter protocol as the fiber priority, written to cmefg100VlanTpDefaultPri.
			_DfltTPPriVal.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				String cmd = e.getActionCommand();
				if(cmd.equals("a")) {
				_DfltTPPriVal.setActionCommand("b");
				}
				else {		
				String rs = (String) _DfltTPPriVal.getSelectedItem();
				_mibData.setValue("cmefg100VlanTpDefaultPri",_instance, rs);
				_DfltTPPriVal.setActionCommand("c");
				}
				}
			});

			DefPriBox.add(_DFBPriPanel);
			DefPriBox.add(_DTPPriPanel);

		// Frame-action rows: 0 missing-tag group, 1 ingress group, 2 priority-tag and VLAN-tag
		// panels side by side, 3 default priority and default VID, 4 the remap grid across both
		// columns.
		JPanel VlanFrameActionBox = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_FRMACT"));

		GridBagLayout gridbag2 = new GridBagLayout();
		VlanFrameActionBox.setLayout(gridbag2);
 
		GridBagConstraints constraint2 = new GridBagConstraints();
		constraint2.fill = GridBagConstraints.HORIZONTAL;
		constraint2.anchor = GridBagConstraints.NORTHWEST;
 		constraint2.insets = new Insets(0,5,0,5);
		constraint2.weightx = 0.0;
		constraint2.weighty = 0.0;

		constraint2.gridheight = 1;
		constraint2.gridwidth = 2;
		constraint2.gridx = 0;
		constraint2.gridy = 0;
		gridbag2.setConstraints(MissVlanTagBox, constraint2); 

		constraint2.gridx = 0;
		constraint2.gridy = 1;
		constraint2.gridheight = 1;
		constraint2.gridwidth = 2;
		gridbag2.setConstraints(IngVVlanBox, constraint2); 

 		constraint.weightx = 0.0;
		constraint.weighty = 0.0;

		constraint2.gridheight = 1;
		constraint2.gridwidth = 1;
		constraint2.gridx = 0;
		constraint2.gridy = 2;
		gridbag2.setConstraints(PriTagdPanel, constraint2); 

		constraint2.gridx = 1;
		constraint2.gridy = 2;
		gridbag2.setConstraints(VlanTagdPanel, constraint2); 

		constraint2.gridx = 0;
		constraint2.gridy = 3;
		constraint2.gridwidth = 1;
		gridbag2.setConstraints(DefPriBox, constraint2); 

		constraint2.gridx = 1;
		constraint2.gridy = 3;
		constraint2.gridwidth = 1;
		gridbag2.setConstraints(DefVlanIdBox, constraint2); 

		constraint2.gridx = 0;
		constraint2.gridy = 4;
		constraint2.gridwidth = 2;
		gridbag2.setConstraints(PriTableBox, constraint2); 

	
		VlanFrameActionBox.add(MissVlanTagBox); 
		VlanFrameActionBox.add(IngVVlanBox); 
		VlanFrameActionBox.add(PriTagdPanel); 
		VlanFrameActionBox.add(VlanTagdPanel); 
		VlanFrameActionBox.add(PriTableBox);
		VlanFrameActionBox.add(DefVlanIdBox); 
		VlanFrameActionBox.add(DefPriBox); 


		// VL1 layout: the table spans both columns in row 0, the entry count and cache command
		// share row 1, and the cache-state group spans row 2.
		GridBagLayout gridbag0 = new GridBagLayout();
		VL1.setLayout(gridbag0);
 
		GridBagConstraints constraint0 = new GridBagConstraints();
		constraint0.fill = GridBagConstraints.NONE;
		constraint0.anchor = GridBagConstraints.NORTHWEST;

		constraint0.weightx = 0.0;
		constraint0.weighty = 0.0;
		constraint0.gridheight = 1;
		constraint0.gridwidth = 2;
		constraint0.gridx = 0;
		constraint0.gridy = 0;
		gridbag0.setConstraints(jsp, constraint0); 


		constraint0.gridx = 0;
		constraint0.gridy = 1;
		constraint0.gridwidth = 1;
		gridbag0.setConstraints(VlanCountPanel, constraint0); 

		constraint0.gridx = 1;
		constraint0.gridy = 1;
		constraint0.gridwidth = 1;
		gridbag0.setConstraints(CacCmdPanel, constraint0); 

		constraint0.gridx = 0;
		constraint0.gridy = 2;
		constraint0.gridwidth = 2; 
		gridbag0.setConstraints(CacheSBox, constraint0); 


		VL1.add(jsp);
		VL1.add(VlanCountPanel);
		VL1.add(CacCmdPanel);
		VL1.add(CacheSBox);

		JPanel DummyBox = new JPanel();
		DummyBox.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

		// The BoxLayout set here is replaced at once by a GridBagLayout.
		VL2 = new JPanel();
		VL2.setLayout(new BoxLayout(VL2, BoxLayout.Y_AXIS));

		GridBagLayout gridbag1 = new GridBagLayout();
		VL2.setLayout(gridbag1);

		GridBagConstraints constraint1 = new GridBagConstraints();
		constraint1.fill = GridBagConstraints.NONE;
		constraint1.anchor = GridBagConstraints.NORTHWEST;

		constraint.weightx = 0.0;
		constraint.weighty = 0.0;
		constraint1.gridheight = 1;
		constraint1.gridwidth = 1;
		constraint1.gridx = 0;
		constraint1.gridy = 1;
		constraint1.fill = GridBagConstraints.HORIZONTAL;
		gridbag1.setConstraints(TableInsBox, constraint1); 


		constraint1.gridx = 0;
		constraint1.gridy = 2;
		constraint1.weightx = 0.0; 
		// The empty DummyBox takes all spare vertical space, which keeps the edit group at the top
		// and the frame actions under it.
		constraint1.weighty = 1.0; 
		gridbag1.setConstraints(DummyBox, constraint1); 



		constraint1.gridx = 0;
		constraint1.gridy = 3;
		constraint1.weightx = 0.0;
		constraint1.weighty = 0.0;
		gridbag1.setConstraints(VlanFrameActionBox, constraint1); 


		VL2.add(TableInsBox);	
		VL2.add(DummyBox);
		VL2.add(VlanFrameActionBox);

		// VL1 and VL2 fill the second row of the 2 by 2 grid.
		VlanBox.add(VL1); 
		VlanBox.add(VL2);

		return VlanBox;
	}

	//---------------------------------------
	// Draw the Remap Panel for a port
	//---------------------------------------
	private JPanel getRMapPanel(int rem_flag)
	{	
		

		// Builds one labelled remap combo for the 0-based index rem_flag, stores it in Remap, and
		// attaches the listener class fixed to that index. The label shows the 0-based index,
		// while agent rows are index plus one.
		JPanel RemapPanel = new JPanel();
		RemapPanel.setLayout(new BoxLayout(RemapPanel, BoxLayout.X_AXIS));
		String pstr = "    Remap " + rem_flag + " to: ";
		RemapPanel.add(new JLabel(pstr));
		Remap[rem_flag] = new JComboBox();
		Remap[rem_flag].setBackground(Color.white);
		Remap[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_PRIMAP"));
		Remap[rem_flag].addItem("0");
		Remap[rem_flag].addItem("1");
		Remap[rem_flag].addItem("2");
		Remap[rem_flag].addItem("3");
		Remap[rem_flag].addItem("4");
		Remap[rem_flag].addItem("5");
		Remap[rem_flag].addItem("6");
		Remap[rem_flag].addItem("7");


		// "a" is set before the first selection; the listener is added only after it, so this
		// selection is not written.
		Remap[rem_flag].setActionCommand("a");
		Remap[rem_flag].setSelectedItem("0");
		Remap[rem_flag].setAlignmentX(Component.LEFT_ALIGNMENT);

		RemapPanel.add(Remap[rem_flag]);


		// Each index gets its own listener class; every class forwards the event's command
		// together with its fixed index to doComboAct.
		if(rem_flag == 0) {
		ComboListener0 myListener0 = new ComboListener0 ();
		 	Remap[0].addActionListener(myListener0);
			 } 
		else if (rem_flag == 1) {
                ComboListener1 myListener1 = new ComboListener1 ();
		 	Remap[1].addActionListener(myListener1);
		} 
		else if (rem_flag == 2) {
                ComboListener2 myListener2 = new ComboListener2 ();
		 	Remap[2].addActionListener(myListener2);
		} 
		else if (rem_flag == 3) {
                ComboListener3 myListener3 = new ComboListener3 ();
		 	Remap[3].addActionListener(myListener3);
		} 
		else if (rem_flag == 4) {
                ComboListener4 myListener4 = new ComboListener4 ();
		 	Remap[4].addActionListener(myListener4);
		} 
		else if (rem_flag == 5) {
                ComboListener5 myListener5 = new ComboListener5 ();
		 	Remap[5].addActionListener(myListener5);
		} 
		else if (rem_flag == 6) {
                 ComboListener6 myListener6 = new ComboListener6 ();
		 	Remap[6].addActionListener(myListener6);
		} 
		else if (rem_flag == 7) {
                 ComboListener7 myListener7 = new ComboListener7 ();
		 	Remap[7].addActionListener(myListener7);
		}
 

 			RemapPanel.add(Remap[rem_flag]);

			return RemapPanel;
	}
	/**
	 * All eight classes differ only in the index they pass; the action command carries the a/b/c
	 * state of the combo.
	 */
	class ComboListener0 implements ActionListener {
			public void actionPerformed(ActionEvent e) {
			String cmd = e.getActionCommand();
			doComboAct(0, cmd);
			}
		}
	class ComboListener1 implements ActionListener {
			public void actionPerformed(ActionEvent e) {
			String cmd = e.getActionCommand();
			doComboAct(1, cmd);
			}
		}

	class ComboListener2 implements ActionListener {
			public void actionPerformed(ActionEvent e) {
			String cmd = e.getActionCommand();
			doComboAct(2, cmd);
			}
		}

	class ComboListener3 implements ActionListener {
			public void actionPerformed(ActionEvent e) {
			String cmd = e.getActionCommand();
			doComboAct(3, cmd);
			}
		}
		class ComboListener4 implements ActionListener {
			public void actionPerformed(ActionEvent e) {
			String cmd = e.getActionCommand();
			doComboAct(4, cmd);
			}
		}
		class ComboListener5 implements ActionListener {
			public void actionPerformed(ActionEvent e) {
			String cmd = e.getActionCommand();
			doComboAct(5, cmd);
			}
		}
		class ComboListener6 implements ActionListener {
			public void actionPerformed(ActionEvent e) {
			String cmd = e.getActionCommand();
			doComboAct(6, cmd);
			}
		}
		class ComboListener7 implements ActionListener {
			public void actionPerformed(ActionEvent e) {
			String cmd = e.getActionCommand();
			doComboAct(7, cmd);
			}
		}

		/**
		 * Handles the letter protocol for one remap combo. Example: port 3 with biaIndex "3" and
		 * slotIndex 2 writes its digit to row "4.3.2".
		 */
		public void doComboAct(int port, String cc) {



		// A programmatic selection only arms the combo, so a refresh never echoes the agent value
		// back to it.
		if(cc.equals("a")) {
				Remap[port].setActionCommand("b");
				}
		else {
			String rs = (String) Remap[port].getSelectedItem();
			String instance2 = (port+1) + "." + _biaIndex + "." + _slotIndex;
			_mibData.setValue("cmefg100VlanPriMapTbl",instance2, rs);
			Remap[port].setActionCommand("c");
		}
}


	//---------------------------------------
	// Required Interface Methods (not used by this panel)
	//---------------------------------------
	public AffectedDevicesTableModel getAffectedDevices() { return null; }
	public String getDeviceGroupControlString() { return ""; }
	public void setDeviceGroupControlString(String grpControlString) {};
	/**
	 * Adds the listener only when a dialog exists.
	 */
	public void addWindowListener(WindowListener wl) {
		if (_dlg != null)
			_dlg.addWindowListener(wl);
	}

	//---------------------------------------
	// Additional public methods
	//---------------------------------------
	public synchronized void disposeDetails() {

		// Disposes each resource that is still held and nulls its reference, so a second call does
		// nothing.
		if (_dlg != null) {
			_dlg.dispose();
			_dlg = null;
		}
		if (_mibData != null) {
			_mibData.dispose();
			_mibData = null;
		}
		if (_mibDataV != null) {
			_mibDataV.dispose();
			_mibDataV = null;
		}

	}

	//---------------------------------------
	// Timer Class
	//---------------------------------------

    	class MyTimerTask extends TimerTask { 
        	/**
        	 * Runs on the Timer thread, not the Swing event thread, and sends cache command 1
        	 * (Load Cache) through the current _mibData.
        	 */
        	public void run() { 
		_mibData.setValue("cmefg100VlanCacheCmd",_instance, "1");
        	}
	}
}
