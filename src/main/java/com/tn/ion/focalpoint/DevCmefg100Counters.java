/*
 * Shows and controls the port counters of one card slot for a network-management client, reading
 * them over SNMP through two MibData objects. _mibData holds a single row with the local and
 * remote counter enable and reset objects, while _mibDataX holds the statistics objects for four
 * rows, "1." to "4." followed by the bia index and slot. Both report back through
 * dataFetchCompleted, which starts or stops the statistics fetch according to the two enable
 * flags. _updateDetails then copies each enabled row into one of four identical tab panels built
 * by getCtrsPanel. showDetails must build the panels and controls before the first fetch result
 * arrives, because the callback writes to them without checking.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowListener;
import java.math.BigInteger;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Acts as the MibData callback target for both data sets and builds the Swing panel that displays
 * their values.
 */
public class DevCmefg100Counters implements MibDataUser
{
    protected MibData _mibData; //Loc & Rmt enbl/reset data
    protected MibData _mibDataX;  //Stats Data
    protected JFrame _dlg = null;
    /**
     * Only _updateDetails reads this: the two remote tabs stay hidden unless it is true and remote
     * counters are enabled, while the first-start path in dataFetchCompleted shows all four
     * regardless.
     */
    boolean _rmtdet;
    
    private int _devType;
    private String _biaIndex; //passed in Bia index
    private int _slotIndex; //passed in slot number (not indx)
	/**
	 * 0 while the statistics data set is idle or disposed, 1 once its fetch has been started, so
	 * dataFetchCompleted starts it once and disposes it once.
	 */
	private int mib_toggle;
    /**
     * Row instance "1.<bia>.<slot>" used for every enable/reset read and write; it equals the
     * first entry of the statistics instances.
     */
    private String _instance;
	/**
	 * Each reset field is assigned twice, once per tab of its side, so it keeps only the button of
	 * the later tab; both buttons of a side write the same reset object.
	 */
	private JButton _resetLocCtrs;
	private JButton _resetRmtCtrs;
	
    
    /**
     * Every counter array has four slots, one per tab and statistics row: 0 and 1 are the local
     * tabs, 2 and 3 the remote tabs, and slot x shows row x+1.
     */
    private JTextField[] _octRxCount;
    private JTextField[] _octRxWrap;
    private JTextField[] _octTxCount;
    private JTextField[] _octTxWrap;
    private JTextField[] _oct64Count;
    private JTextField[] _oct64to127Count;
    private JTextField[] _oct128to255Count;
    private JTextField[] _oct256to511Count;
    private JTextField[] _oct512to1023Count;
    private JTextField[] _oct1024to1522Count;

    private JTextField[] _txBroadcastPkts;
    private JTextField[] _txMulticastPkts;
    private JTextField[] _txUnicastPkts;
    private JTextField[] _txCollisions;
    private JTextField[] _txMultiCollisions;
    private JTextField[] _txSingleCollisions;
    private JTextField[] _txLateCollisions;
    private JTextField[] _txExcessCollisions;
    private JTextField[] _txPausePkts;
    private JTextField[] _txDropPkts;
    private JTextField[] _txDeferredTx;
    private JTextField[] _txFrameInDisc;

    private JTextField[] _rxGoodOctets;
    private JTextField[] _rxWrapGoodOctets;
    private JTextField[] _rxAlignErrors;
    private JTextField[] _rxBroadcastPkts;
    private JTextField[] _rxMulticastPkts;
    private JTextField[] _rxUnicastPkts;
    private JTextField[] _rxOversizePkts;
    private JTextField[] _rxUndersizePkts;
    private JTextField[] _rxExcessSizeDisc;
    private JTextField[] _rxDropPkts;
    private JTextField[] _rxJabbers;
    private JTextField[] _rxFCSErrors;
    private JTextField[] _rxSymbolError;
    private JTextField[] _rxPausePkts;
    private JTextField[] _rxSAChanges;
    private JTextField[] _rxFragments;
	
	private JTextField[] _rxQosOctets;
    private JTextField[] _rxQosWrapOctets;
	private JTextField[] _rxQosPkts;
	private JTextField[] _txQosOctets;
    private JTextField[] _txQosWrapOctets;
	private JTextField[] _txQosPkts;
    
    private EnableDisableControl _LocCtrsControl;
    private EnableDisableControl _RmtCtrsControl;
    /**
     * Last enable values read from _mibData; "1" counts as enabled, and any other string,
     * including an empty one, counts as disabled.
     */
    String enableLocCtrs;
	String enableRmtCtrs;
	JPanel _LocTpTab;
	JPanel _LocFibTab;
	JPanel _RmtTpTab;
	JPanel _RmtFibTab;
	/**
	 * Filled by getCtrsPanel with the four tab contents, so that the callbacks can show or hide
	 * them as a group.
	 */
	JPanel[] ctrsPanel;
	
    
    
    /**
     * Sets up both data sets and starts only the enable/reset fetch; the statistics fetch waits
     * until a result shows at least one side enabled.
     */
    public DevCmefg100Counters(AgentSession s,String biaIndex,int slotIndex,boolean rmtdet) 
    {
	_biaIndex = biaIndex;
        _slotIndex = slotIndex;
		_rmtdet = rmtdet;
		
        // Each array holds four text fields; getCtrsPanel fills in one index per tab.
        _octRxCount = new JTextField[4];
		_octRxWrap = new JTextField[4];
		_octTxCount = new JTextField[4];
		_octTxWrap = new JTextField[4];
		_oct64Count = new JTextField[4];
		_oct64to127Count = new JTextField[4];
		_oct128to255Count = new JTextField[4];
		_oct256to511Count = new JTextField[4];
		_oct512to1023Count = new JTextField[4];
		_oct1024to1522Count = new JTextField[4];

		_txBroadcastPkts = new JTextField[4];
		_txMulticastPkts = new JTextField[4];
		_txUnicastPkts = new JTextField[4];
		_txCollisions = new JTextField[4];
		_txMultiCollisions = new JTextField[4];
		_txSingleCollisions = new JTextField[4];
		_txLateCollisions = new JTextField[4];
		_txExcessCollisions = new JTextField[4];
		_txPausePkts = new JTextField[4];
		_txDropPkts = new JTextField[4];
		_txDeferredTx = new JTextField[4];
		_txFrameInDisc = new JTextField[4];

		_rxGoodOctets = new JTextField[4];
		_rxWrapGoodOctets = new JTextField[4];
		_rxAlignErrors = new JTextField[4];
		_rxBroadcastPkts = new JTextField[4];
		_rxMulticastPkts = new JTextField[4];
		_rxUnicastPkts = new JTextField[4];
		_rxOversizePkts = new JTextField[4];
		_rxUndersizePkts = new JTextField[4];
		_rxExcessSizeDisc = new JTextField[4];
		_rxDropPkts = new JTextField[4];
		_rxJabbers = new JTextField[4];
		_rxFCSErrors = new JTextField[4];
		_rxSymbolError = new JTextField[4];
		_rxPausePkts = new JTextField[4];
		_rxSAChanges = new JTextField[4];
		_rxFragments = new JTextField[4];
		_rxQosOctets = new JTextField[4];
        _rxQosWrapOctets = new JTextField[4];
		_rxQosPkts = new JTextField[4];
		_txQosOctets = new JTextField[4];
        _txQosWrapOctets = new JTextField[4];
		_txQosPkts = new JTextField[4];
		
		
		// Entries stay null until showDetails has called getCtrsPanel for indexes 0 to 3.
		ctrsPanel = new JPanel[4];
		// Starts at 0, so the first enable result that shows a side on triggers the statistics
		// fetch.
		mib_toggle = 0;
		
        _mibData = new MibData(s);
		_mibDataX = new MibData(s);
        // For example, bia index "3" and slot 5 give "1.3.5".
        _instance = "1." + biaIndex + "." + slotIndex;
		
		// With the same example values the four rows are "1.3.5", "2.3.5", "3.3.5" and "4.3.5";
		// _updateDetails builds the same strings again to read them back.
		String[] instanceArray = new String[4];
		instanceArray[0] = "1." + _biaIndex + "." + _slotIndex;
		instanceArray[1] = "2." + _biaIndex + "." + _slotIndex;
		instanceArray[2] = "3." + _biaIndex + "." + _slotIndex;
		instanceArray[3] = "4." + _biaIndex + "." + _slotIndex;
				
				
        // Both tables use the same table OID; this one is registered for the single row _instance
        // and carries only the enable and reset columns 7 to 10.
        _mibData.addTable("cmefg100Entry4",".1.3.6.1.4.1.868.2.4.1.2.2.27.1",_instance,true);
		_mibData.addTableObject("cmefg100Entry4","cmefg100ImcLocEnable",7,2);
		_mibData.addTableObject("cmefg100Entry4","cmefg100ImcLocReset",8,2);
		_mibData.addTableObject("cmefg100Entry4","cmefg100ImcRmtEnable",9,2);
		_mibData.addTableObject("cmefg100Entry4","cmefg100ImcRmtReset",10,2);
		
        
		
		// Statistics columns 11 to 54 are registered against all four row instances; getValue in
		// _updateDetails looks them up by object name and row string.
		_mibDataX.addTable("cmefg100Entry3",".1.3.6.1.4.1.868.2.4.1.2.2.27.1",instanceArray,true);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcRxAlignmentErrorsTbl",11,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcRxBroadcastPktsTbl",12,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmeid078SgzKtMcnlFgkcSvk",13,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcRxExcessSizeDiscTbl",14,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcRxFCSErrorsTbl",15,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcRxFragmentsTbl",16,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcRxGoodOctetsTbl",17,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcRxGoodOctetsWrapTbl",18,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcRxJabbersTbl",19,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcRxMulticastPktsTbl",20,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcRxOctetsTbl",21,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcRxOctetsWrapTbl",22,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcRxOversizePktsTbl",23,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcRxPausePktsTbl",24,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcRxPkts1024to1522OctetsTbl",25,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmrsl375SccSrJyhp909zp272JgbrmjFua",26,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmoei341AiiBvDddu734fr443NryblnFuk",27,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmudz446YyyWmDwap135da9269XqaeqdDji",28,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmezg439MayYwFdfs55FnnegfNce",29,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmffx442McgCpUmux56ph041NokpmsWbx",30,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcRxQosOctetsTbl",31,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcRxQosOctetsWrapTbl",32,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmity830WfdXsAbhZetbNot",33,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcRxSAChangesTbl",34,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcRxSymbolErrorTbl",35,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcRxUndersizePktsTbl",36,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcRxUnicastPktsTbl",37,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcTxBroadcastPktsTbl",38,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcTxCollisionsTbl",39,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcTxDeferredTransmitTbl",40,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmdtc863YbuLdXwlrYkkgEod",41,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcTxExcessiveCollisionTbl",42,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcTxFrameInDiscTbl",43,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcTxLateCollisionTbl",44,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcTxMulticastPktsTbl",45,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcTxMultipleCollisionTbl",46,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcTxOctetsTbl",47,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcTxOctetsWrapTbl",48,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcTxPausePktsTbl",49,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcTxQosOctetsTbl",50,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcTxQosOctetsWrapTbl",51,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmkxe964UgwCwZimUsqiRai",52,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcTxSingleCollisionTbl",53,2);
		_mibDataX.addTableObject("cmefg100Entry3","cmefg100ImcTxUnicastPktsTbl",54,2);
		
        
        
		// Only the enable/reset set is bound to this object here; _mibDataX gets its user in
		// dataFetchCompleted right before its fetch starts.
		_mibData.setMibDataUser(this);
        _mibData.fetchData();
		 
    }

    
  
    /**
     * Shared callback for both data sets, synchronized with showDetails and disposeDetails. It
     * refreshes both enable controls on every call, then picks one of three outcomes: stop and
     * hide when neither side is on, start the statistics fetch when one is on and it is idle, or
     * refresh the fields when the result came from _mibDataX.
     */
    public synchronized void dataFetchCompleted(MibData md,boolean changed) 
	{
		/*UPDATE THE DEVICE SPECIFIC DISPLAY COMPONENTS*/
		enableLocCtrs = _mibData.getValue("cmefg100ImcLocEnable",_instance);
		// These reads always go to _mibData, whichever data set triggered the callback.
		enableRmtCtrs = _mibData.getValue("cmefg100ImcRmtEnable",_instance);
		_LocCtrsControl.updateState(enableLocCtrs);
		_RmtCtrsControl.updateState(enableRmtCtrs);
		
		// An enable/reset result that arrives while statistics are already running updates only
		// the controls; the fields change only when md is _mibDataX.
		if ( !(enableLocCtrs.equals("1")) && !(enableRmtCtrs.equals("1")) )
		{
			// if the mibdata tables exist, dispose of them.
			if (mib_toggle == 1)
			{
				// Disposes the statistics set only when it was started, and resets the flag so
				// that a later enable starts it again.
				_mibDataX.dispose();
				mib_toggle = 0;
			}
			// With both sides off, all four tabs are emptied of their counter panel.
			ctrsPanel[0].setVisible(false);
			ctrsPanel[1].setVisible(false);
			ctrsPanel[2].setVisible(false);
			ctrsPanel[3].setVisible(false);
		}
		
		
		else
		{
			//fetch tables IF THEY ARE DISPOSED
			if (mib_toggle == 0)
			{
				// Binding the user before fetchData makes sure the statistics result comes back
				// through this method. That result arrives with the flag already at 1, so it takes
				// the refresh branch into _updateDetails.
				_mibDataX.setMibDataUser(this);
				_mibDataX.fetchData();
				mib_toggle = 1;
				// All four panels are shown here whichever side is on; the next _updateDetails
				// narrows this to the enabled sides.
				ctrsPanel[0].setVisible(true);
				ctrsPanel[1].setVisible(true);
				ctrsPanel[2].setVisible(true);
				ctrsPanel[3].setVisible(true);
			}
			
			else if(md == _mibDataX)
				_updateDetails();
		}
    }

    /**
     * Errors are ignored, so the fields keep the values of the last successful fetch.
     */
    public void dataFetchError(MibData md,int errorCode) {
    }
    
    
	
    /**
     * Builds the whole counter view: the two enable/disable controls above a tabbed pane with one
     * counter panel per row. It also creates the controls and ctrsPanel entries that
     * dataFetchCompleted uses, so it has to run before the first fetch result arrives.
     */
    public synchronized JPanel showDetails() 
	{
        // Only Box1 is ever added, so the second cell of this two-row layout stays empty.
        JPanel CtrBox = new JPanel(new GridLayout2(2,1,0,0));
        JTabbedPane tabbedPane = new JTabbedPane();
		Insets btnInsets = new Insets(0,0,0,0);
		
	
		/////////////////////////////////////////
		/////////////PANEL 1: ////////////////////
		/////////////////////////////////////////
		JPanel Box1 = new JPanel(new GridLayout2(3,1,0,0)); 
		
		JPanel SubBox1 = new GroupBox("");
		SubBox1.setAlignmentX(Component.LEFT_ALIGNMENT);
		SubBox1.setAlignmentY(Component.TOP_ALIGNMENT);
		
		String label1 = Utils.getResourceString("GUI_CMEFG100_LOC_CNTR");
		// The same resource string is passed as both labels of the control; its state is later set
		// from the enable value through updateState.
		_LocCtrsControl = new EnableDisableControl(null,null,2,3,btnInsets,label1,label1);
		_LocCtrsControl.setShowOnNotSupported(true);
		// The listener is built from _mibData, the enable object and _instance, so a click acts on
		// the same row that dataFetchCompleted reads back.
		_LocCtrsControl.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"cmefg100ImcLocEnable",_instance));
		_LocCtrsControl.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_LMC_STATUS"));
		_LocCtrsControl.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_LMC_ENA"));
		_LocCtrsControl.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_LMC_DIS"));
		
		label1 = Utils.getResourceString("GUI_CMEFG100_RMT_CNTR");
		_RmtCtrsControl = new EnableDisableControl(null,null,2,3,btnInsets,label1,label1);
		_RmtCtrsControl.setShowOnNotSupported(true);
		_RmtCtrsControl.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,"cmefg100ImcRmtEnable",_instance));
		_RmtCtrsControl.setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_RMC_STATUS"));
		_RmtCtrsControl.setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RMC_ENA"));
		_RmtCtrsControl.setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RMC_DIS"));
		
		SubBox1.add(_LocCtrsControl);
		SubBox1.add(_RmtCtrsControl);
		
		/////PANEL 2 (SUBBOX2):Tab panel and controls
		
		JPanel SubBox2 = new JPanel(new GridLayout2(1,1,0,0));
		
		// Tab order fixes the index mapping: this first tab gets panel 0, then panels 1, 2 and 3
		// follow in the order added.
		_LocTpTab = Utils.createFixedHeightJPanel();
		_LocTpTab.setLayout(new FlowLayout(FlowLayout.LEADING));
		_LocTpTab.setName(Utils.getResourceString("GUI_CMEFG100_TAB_LOC_COP"));
		// getCtrsPanel both builds the panel and stores it in ctrsPanel, so the index passed here
		// must match the tab's row.
		_LocTpTab.add(getCtrsPanel(0));
		tabbedPane.add(_LocTpTab);
		
		_LocFibTab = Utils.createFixedHeightJPanel();
		_LocFibTab.setLayout(new FlowLayout(FlowLayout.LEADING));
		_LocFibTab.setName(Utils.getResourceString("GUI_CMEFG100_TAB_LOC_FIB"));
		_LocFibTab.add(getCtrsPanel(1));
		tabbedPane.add(_LocFibTab);
		
		_RmtTpTab = Utils.createFixedHeightJPanel();
		_RmtTpTab.setLayout(new FlowLayout(FlowLayout.LEADING));
		_RmtTpTab.setName(Utils.getResourceString("GUI_CMEFG100_TAB_RMT_COP"));
		_RmtTpTab.add(getCtrsPanel(2));
		tabbedPane.add(_RmtTpTab);
		
		_RmtFibTab = Utils.createFixedHeightJPanel();
		_RmtFibTab.setLayout(new FlowLayout(FlowLayout.LEADING));
		_RmtFibTab.setName(Utils.getResourceString("GUI_CMEFG100_TAB_RMT_FIB"));
		_RmtFibTab.add(getCtrsPanel(3));
		tabbedPane.add(_RmtFibTab);
		
		
		SubBox2.add(tabbedPane);
		
		/////PANEL1 - end
		Box1.add(SubBox1);
		
		
		Box1.add(SubBox2);
		
		CtrBox.add(Box1);
        
		return CtrBox;
    }
	
	/**
	 * Builds the counter panel for one tab index (0 to 3) and stores it and its text fields at
	 * that index. Indexes 0 and 1 get a local reset button and 2 and 3 a remote one; any other
	 * index would fail on the four-slot arrays.
	 */
	private JPanel getCtrsPanel(int rem_flag)
	{
		ctrsPanel[rem_flag] = new JPanel(new GridLayout2(5,2,0,0)); //5 rows,2col
		ctrsPanel[rem_flag].setAlignmentX(Component.LEFT_ALIGNMENT);
		ctrsPanel[rem_flag].setAlignmentY(Component.TOP_ALIGNMENT);
		Insets btnInsets = new Insets(0,0,0,0);
		
        
        JPanel pan2 = Utils.createFixedHeightJPanel();
        pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
		// Indexes 0 and 1 are treated as local, as are the local tabs in showDetails and the loop
		// bounds in _updateDetails.
		if ( (rem_flag == 0) || (rem_flag == 1) )
		{
			_resetLocCtrs = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));
			_resetLocCtrs.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RESET_LCTRS"));
			_resetLocCtrs.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					// The reset goes to the single enable/reset row _instance, not to this tab's
					// statistics row, so both local tabs trigger the same reset.
					_mibData.setValue("cmefg100ImcLocReset",_instance,"1");
				}
			});
			pan2.add(_resetLocCtrs);
		}
		else
		{
			_resetRmtCtrs = new JButton(Utils.getResourceString("GUI_COMMON_BTN_RESET"));
			_resetRmtCtrs.setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RESET_RCTRS"));
			_resetRmtCtrs.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					// Remote reset also targets _instance, so both remote tabs share it.
					_mibData.setValue("cmefg100ImcRmtReset",_instance,"1");
				}
			});
			pan2.add(_resetRmtCtrs);
		}
        
		
        
        
        /////////PANEL 2 Oct Rx/Tx
        
        
        JPanel octRxPanel = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_OCT_RX"));
        octRxPanel.setLayout(new FlowLayout(FlowLayout.LEADING,5,0));  
        // Each group box pairs a count field with a narrower wrap field; _updateDetails fills them
        // from the octets and octets-wrap objects of the same row.
        _octRxCount[rem_flag] = Utils.createNonEditJTextField(15);
        _octRxCount[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OCT_RX_COUNT"));
        _octRxWrap[rem_flag] = Utils.createNonEditJTextField(5);
        _octRxWrap[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OCT_RX_WRAP"));
        octRxPanel.add(_octRxCount[rem_flag]);
        octRxPanel.add(_octRxWrap[rem_flag]);
        
        JPanel octTxPanel = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_OCT_TX"));
        octTxPanel.setLayout(new FlowLayout(FlowLayout.LEADING,5,0));  
        _octTxCount[rem_flag] = Utils.createNonEditJTextField(15);
        _octTxCount[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OCT_TX_COUNT"));
        _octTxWrap[rem_flag] = Utils.createNonEditJTextField(5);
        _octTxWrap[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OCT_TX_WRAP"));
        octTxPanel.add(_octTxCount[rem_flag]);
        octTxPanel.add(_octTxWrap[rem_flag]);
        
        
        
        pan2.add(octRxPanel);
        pan2.add(octTxPanel);
        
        
        
		
		/////////PANEL 3: Packets ctrs
		
		
		JPanel pan3 = Utils.createFixedHeightJPanel();
		// Lays out the transmit column (packet sizes over transmit counters) and the receive group
		// side by side.
		pan3.setLayout(new BoxLayout(pan3,BoxLayout.X_AXIS));
		
		////////Subpanel 31: 2 Tx ctrs
		
		JPanel pan31 = Utils.createFixedHeightJPanel();
		pan31.setAlignmentY(Component.TOP_ALIGNMENT);
		pan31.setLayout(new BoxLayout(pan31,BoxLayout.Y_AXIS));
		
		JPanel psPanel = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_PACKET_SIZE"));
        psPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        // AWT GridLayout with a nonzero row count ignores the column count and uses
        // ceil(components / rows), so these 6 cells come out as 2 rows of 3.
        psPanel.setLayout(new GridLayout(2,3,5,5));
        
        
        	_oct64Count[rem_flag] = Utils.createNonEditJTextField(10);
        	_oct64Count[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_64_OCT"));
        	JPanel oct64Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_64_OCT"),_oct64Count[rem_flag]);
        
        	_oct64to127Count[rem_flag] = Utils.createNonEditJTextField(10);
        	_oct64to127Count[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_64_127_OCT"));
        	JPanel oct64to127Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_64_127_OCT"),_oct64to127Count[rem_flag]);
            
        	_oct128to255Count[rem_flag] = Utils.createNonEditJTextField(10);
        	_oct128to255Count[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_128_255_OCT"));
        	JPanel oct128to255Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_128_255_OCT"),_oct128to255Count[rem_flag]);
        
        	_oct256to511Count[rem_flag] = Utils.createNonEditJTextField(10);
        	_oct256to511Count[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_256_511_OCT"));
        	JPanel oct256to511Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_256_511_OCT"),_oct256to511Count[rem_flag]);
            
        	_oct512to1023Count[rem_flag] = Utils.createNonEditJTextField(10);
        	_oct512to1023Count[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_512_1023_OCT"));
        	JPanel oct512to1023Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_512_1023_OCT"),_oct512to1023Count[rem_flag]);
            
        	_oct1024to1522Count[rem_flag] = Utils.createNonEditJTextField(10);
        	_oct1024to1522Count[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_1024_1522_OCT"));
        	JPanel oct1024to1522Panel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_1024_1522_OCT"),_oct1024to1522Count[rem_flag]);
            
        
        psPanel.add(oct64Panel);
		psPanel.add(oct64to127Panel);
		psPanel.add(oct128to255Panel);
		psPanel.add(oct256to511Panel);
		psPanel.add(oct512to1023Panel);
		psPanel.add(oct1024to1522Panel);
        
    ///////////////////////////////txCounters panel (nested in pan31)
        
        JPanel txCounters = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_TRANSMIT_CTRS"));
        txCounters.setAlignmentX(Component.LEFT_ALIGNMENT);
        // Fifteen components in 4 rows give ceil(15 / 4) = 4 columns, not the 3 given here; the
        // 4th row holds 3 cells.
        txCounters.setLayout(new GridLayout(4,3,5,5));
        
            
            _txBroadcastPkts[rem_flag] = Utils.createNonEditJTextField(10);
    	    _txBroadcastPkts[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_BROADCAST_PKTS"));
    	    JPanel txBroadcastPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_BROADCAST_PKTS"),_txBroadcastPkts[rem_flag]);
        
    	    _txMulticastPkts[rem_flag] = Utils.createNonEditJTextField(10);
    	    _txMulticastPkts[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_MULTICAST_PKTS"));
    	    JPanel txMulticastPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_MULTICAST_PKTS"),_txMulticastPkts[rem_flag]);
        
    	    _txUnicastPkts[rem_flag] = Utils.createNonEditJTextField(10);
    	    _txUnicastPkts[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_UNICAST_PKTS"));
    	    JPanel txUnicastPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_UNICAST_PKTS"),_txUnicastPkts[rem_flag]);
        
    	    _txCollisions[rem_flag] = Utils.createNonEditJTextField(10);
    	    _txCollisions[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_COLLISIONS"));
    	    JPanel txCollisionsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_COLLISIONS"),_txCollisions[rem_flag]);
            
    	    _txMultiCollisions[rem_flag] = Utils.createNonEditJTextField(10);
    	    _txMultiCollisions[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_MULTI_COLLISIONS"));
    	    JPanel txMultiCollisionsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_MULTI_COLLISIONS"),_txMultiCollisions[rem_flag]);
            
    	    _txSingleCollisions[rem_flag] = Utils.createNonEditJTextField(10);
    	    _txSingleCollisions[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_SINGLE_COLLISIONS"));
    	    JPanel txSingleCollisionsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_SINGLE_COLLISIONS"),_txSingleCollisions[rem_flag]);
            
    	    _txLateCollisions[rem_flag] = Utils.createNonEditJTextField(10);
    	    _txLateCollisions[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_LATE_COLLISIONS"));
    	    JPanel txLateCollisionsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_LATE_COLLISIONS"),_txLateCollisions[rem_flag]);
            
    	    _txExcessCollisions[rem_flag] = Utils.createNonEditJTextField(10);
    	    _txExcessCollisions[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_EXCESSIVE_COLLISIONS"));
    	    JPanel txExcessCollisionsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_EXCESSIVE_COLLISIONS"),_txExcessCollisions[rem_flag]);
            
    	    _txPausePkts[rem_flag] = Utils.createNonEditJTextField(10);
    	    _txPausePkts[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_PAUSE_PKTS"));
    	    JPanel txPausePanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_PAUSE_PKTS"),_txPausePkts[rem_flag]);
            
    	    _txDropPkts[rem_flag] = Utils.createNonEditJTextField(10);
    	    _txDropPkts[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_DROP_PKTS"));
    	    JPanel txDropPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_DROP_PKTS"),_txDropPkts[rem_flag]);
            
    	    _txDeferredTx[rem_flag] = Utils.createNonEditJTextField(10);
    	    _txDeferredTx[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_DEFERRED_TX"));
    	    JPanel txDeferredTxPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_DEFERRED_TX"),_txDeferredTx[rem_flag]);
            
    	    _txFrameInDisc[rem_flag] = Utils.createNonEditJTextField(10);
    	    _txFrameInDisc[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_FRAME_IN_DISC"));
    	    JPanel txFrameInDiscPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_FRAME_IN_DISC"),_txFrameInDisc[rem_flag]);
			
			
			
			// The three QoS fields are laid out with the transmit counters; _updateDetails fills
			// them from the transmit QoS objects.
			_txQosOctets[rem_flag] = Utils.createNonEditJTextField(10);
    	    _txQosOctets[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_QOS_OCTETS"));
    	    JPanel txQosOctPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_QOS_OCTETS"),_txQosOctets[rem_flag]);
            
    	    _txQosWrapOctets[rem_flag] = Utils.createNonEditJTextField(10);
    	    _txQosWrapOctets[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_QOS_OCTETS_WRAP"));
    	    JPanel txQosWrapPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_QOS_OCTETS_WRAP"),_txQosWrapOctets[rem_flag]);
            
    	    _txQosPkts[rem_flag] = Utils.createNonEditJTextField(10);
    	    _txQosPkts[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_TX_QOS_PKTS"));
    	    JPanel txQosPktsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_TX_QOS_PKTS"),_txQosPkts[rem_flag]);
            
            
            
            
        // Cells fill row by row in this order, so moving an add call moves that counter's place in
        // the grid.
        txCounters.add(txBroadcastPanel);
		txCounters.add(txMulticastPanel);
		txCounters.add(txUnicastPanel);
		txCounters.add(txCollisionsPanel);
		txCounters.add(txMultiCollisionsPanel);
		txCounters.add(txSingleCollisionsPanel);
		txCounters.add(txLateCollisionsPanel);
		txCounters.add(txExcessCollisionsPanel);
		txCounters.add(txPausePanel);
		txCounters.add(txDropPanel);
		txCounters.add(txDeferredTxPanel);
		txCounters.add(txFrameInDiscPanel);
		txCounters.add(txQosOctPanel);
		txCounters.add(txQosWrapPanel);
		txCounters.add(txQosPktsPanel);
                
        
        
		pan31.add(psPanel);
		pan31.add(txCounters);
		
		////////Subpanel 32: 1 Rx Counter panel (includes all Rx Ctrs)
		
        JPanel rxCounters = new GroupBox(Utils.getResourceString("GUI_CMEFG100_GROUP_RECEIVE_CTRS"));
        rxCounters.setAlignmentY(Component.TOP_ALIGNMENT);
        // Nineteen components in 6 rows give ceil(19 / 6) = 4 columns; the last row holds 3 cells.
        rxCounters.setLayout(new GridLayout(6,3,5,5));
        
            _rxGoodOctets[rem_flag] = Utils.createNonEditJTextField(10);
    	    _rxGoodOctets[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_GOOD_OCTETS"));
    	    JPanel rxGoodPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_GOOD_OCTETS"),_rxGoodOctets[rem_flag]);
        
    	    _rxWrapGoodOctets[rem_flag] = Utils.createNonEditJTextField(10);
    	    _rxWrapGoodOctets[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_WRAP_GOOD_OCTETS"));
    	    JPanel rxWrapGoodPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_WRAP_GOOD_OCTETS"),_rxWrapGoodOctets[rem_flag]);
        
    	    _rxAlignErrors[rem_flag] = Utils.createNonEditJTextField(10);
    	    _rxAlignErrors[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_ALIGNMENT_ERRORS"));
    	    JPanel rxAlignErrorsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_ALIGNMENT_ERRORS"),_rxAlignErrors[rem_flag]);
        
    	    _rxBroadcastPkts[rem_flag] = Utils.createNonEditJTextField(10);
    	    _rxBroadcastPkts[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_BROADCAST_PKTS"));
    	    JPanel rxBroadcastPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_BROADCAST_PKTS"),_rxBroadcastPkts[rem_flag]);
        
    	    _rxMulticastPkts[rem_flag] = Utils.createNonEditJTextField(10);
    	    _rxMulticastPkts[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_MULTICAST_PKTS"));
    	    JPanel rxMulticastPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_MULTICAST_PKTS"),_rxMulticastPkts[rem_flag]);
        
    	    _rxUnicastPkts[rem_flag] = Utils.createNonEditJTextField(10);
    	    _rxUnicastPkts[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_UNICAST_PKTS"));
    	    JPanel rxUnicastPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_UNICAST_PKTS"),_rxUnicastPkts[rem_flag]);
        
    	    _rxOversizePkts[rem_flag] = Utils.createNonEditJTextField(10);
    	    _rxOversizePkts[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_OVERSIZE_PKTS"));
    	    JPanel rxOversizePanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_OVERSIZE_PKTS"),_rxOversizePkts[rem_flag]);
            
    	    _rxUndersizePkts[rem_flag] = Utils.createNonEditJTextField(10);
    	    _rxUndersizePkts[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_UNDERSIZE_PKTS"));
    	    JPanel rxUndersizePanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_UNDERSIZE_PKTS"),_rxUndersizePkts[rem_flag]);
            
    	    _rxExcessSizeDisc[rem_flag] = Utils.createNonEditJTextField(10);
    	    _rxExcessSizeDisc[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_EXCESS_SIZE_DISC"));
    	    JPanel rxExcessSizePanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_EXCESS_SIZE_DISC"),_rxExcessSizeDisc[rem_flag]);
            
    	    _rxDropPkts[rem_flag] = Utils.createNonEditJTextField(10);
    	    _rxDropPkts[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_DROP_PKTS"));
    	    JPanel rxDropPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_DROP_PKTS"),_rxDropPkts[rem_flag]);
            
    	    _rxJabbers[rem_flag] = Utils.createNonEditJTextField(10);
    	    _rxJabbers[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_JABBERS"));
    	    JPanel rxJabbersPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_JABBERS"),_rxJabbers[rem_flag]);
            
    	    _rxFCSErrors[rem_flag] = Utils.createNonEditJTextField(10);
    	    _rxFCSErrors[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_FCS_ERRORS"));
    	    JPanel rxFCSPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_FCS_ERRORS"),_rxFCSErrors[rem_flag]);
            
    	    _rxSymbolError[rem_flag] = Utils.createNonEditJTextField(10);
    	    _rxSymbolError[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_SYMBOL_ERROR"));
    	    JPanel rxSymbolPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_SYMBOL_ERROR"),_rxSymbolError[rem_flag]);
            
    	    _rxPausePkts[rem_flag] = Utils.createNonEditJTextField(10);
    	    _rxPausePkts[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_PAUSE_PKTS"));
    	    JPanel rxPausePanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_PAUSE_PKTS"),_rxPausePkts[rem_flag]);
            
    	    _rxSAChanges[rem_flag] = Utils.createNonEditJTextField(10);
    	    _rxSAChanges[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_SA_CHANGES"));
    	    JPanel rxSAChangesPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_SA_CHANGES"),_rxSAChanges[rem_flag]);
            
    	    _rxFragments[rem_flag] = Utils.createNonEditJTextField(10);
    	    _rxFragments[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_FRAGMENTS"));
    	    JPanel rxFragmentsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_FRAGMENTS"),_rxFragments[rem_flag]);
			
			
			
			_rxQosOctets[rem_flag] = Utils.createNonEditJTextField(10);
    	    _rxQosOctets[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_QOS_OCTETS"));
    	    JPanel rxQosOctPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_QOS_OCTETS"),_rxQosOctets[rem_flag]);
            
    	    _rxQosWrapOctets[rem_flag] = Utils.createNonEditJTextField(10);
    	    _rxQosWrapOctets[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_QOS_OCTETS_WRAP"));
    	    JPanel rxQosWrapPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_QOS_OCTETS_WRAP"),_rxQosWrapOctets[rem_flag]);
            
    	    _rxQosPkts[rem_flag] = Utils.createNonEditJTextField(10);
    	    _rxQosPkts[rem_flag].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RX_QOS_PKTS"));
    	    JPanel rxQosPktsPanel = _labeledTextPanel(Utils.getResourceString("GUI_CMEFG100_LABEL_RX_QOS_PKTS"),_rxQosPkts[rem_flag]);
            
            
            
            
        // Cells fill row by row in this order, so the QoS fields come last.
        rxCounters.add(rxGoodPanel);
		rxCounters.add(rxWrapGoodPanel);
		rxCounters.add(rxAlignErrorsPanel);
		rxCounters.add(rxBroadcastPanel);
		rxCounters.add(rxMulticastPanel);
		rxCounters.add(rxUnicastPanel);
		rxCounters.add(rxOversizePanel);
		rxCounters.add(rxUndersizePanel);
		rxCounters.add(rxExcessSizePanel);
		rxCounters.add(rxDropPanel);
		rxCounters.add(rxJabbersPanel);
		rxCounters.add(rxFCSPanel);
		rxCounters.add(rxSymbolPanel);
		rxCounters.add(rxPausePanel);
		rxCounters.add(rxSAChangesPanel);
		rxCounters.add(rxFragmentsPanel);
		rxCounters.add(rxQosOctPanel);
		rxCounters.add(rxQosWrapPanel);
		rxCounters.add(rxQosPktsPanel);
                
       
		pan3.add(pan31);
		pan3.add(rxCounters);
		

		
		
		// The two sections go into the panel layout in this order, with the reset button and octet
		// totals first.
		ctrsPanel[rem_flag].add(pan2);
		ctrsPanel[rem_flag].add(pan3);
		
		
		return ctrsPanel[rem_flag];
		
	}
    
    
    
    /**
     * Copies the fetched statistics into the fields of each enabled row, highlights error counters
     * above zero in red bold, then sets which tab panels are visible. It runs only from
     * dataFetchCompleted, when the result came from _mibDataX.
     */
    private void _updateDetails() 
	{
		
        
        // The enable values are read again so that the loop bounds and visibility match the same
        // data as the controls.
        enableLocCtrs = _mibData.getValue("cmefg100ImcLocEnable",_instance);
		enableRmtCtrs = _mibData.getValue("cmefg100ImcRmtEnable",_instance);
		_LocCtrsControl.updateState(enableLocCtrs);
		_RmtCtrsControl.updateState(enableRmtCtrs);
		
		
		
		
		String sval;
		int ival;
		int ctb,cte;
		
		// The bounds pick the rows to refresh: local only gives x = 0 and 1, remote only gives 2
		// and 3, both give 0 to 3, and neither gives an empty loop.
		if (enableLocCtrs.equals("1"))
			ctb = 0;
		else
			ctb = 2;
		
		if (enableRmtCtrs.equals("1"))
			cte = 4;
		else
			cte = 2;
		
		
				
	// Rows outside [ctb, cte) are left untouched, so disabled tabs keep whatever they last showed.
	for (int x=ctb;x<cte;x++)
		{
			// Java evaluates x+1 as integer addition before the string joins, so x = 2 with bia
			// "3" and slot 5 gives "3.3.5"; putting a string in front of x would join the digits
			// instead.
			String commonInstance = x+1 + "." + _biaIndex + "." + _slotIndex;
		
			// For the guarded counters an empty value leaves the field's previous text in place
			// and counts as 0 for the highlight; otherwise the text is shown and parsed as an int.
			sval = _mibDataX.getValue("cmefg100ImcRxAlignmentErrorsTbl",commonInstance);
			if (!"".equals(sval))
			{
				_rxAlignErrors[x].setText(sval);
				ival = Integer.parseInt(sval);
			}
			else ival = 0;
			// Red bold marks any nonzero count of this error counter.
			if (ival > 0)
			{
				_rxAlignErrors[x].setForeground(Color.red);
				_rxAlignErrors[x].setFont(new Font("Dialog",Font.BOLD,12));
			}
        
    	    // Plain counters are copied as returned, with no parsing and no highlight.
    	    _rxBroadcastPkts[x].setText(_mibDataX.getValue("cmefg100ImcRxBroadcastPktsTbl",commonInstance));
        
			sval = _mibDataX.getValue("cmeid078SgzKtMcnlFgkcSvk",commonInstance);
			if (!"".equals(sval))
			{
				_rxDropPkts[x].setText(sval);
				ival = Integer.parseInt(sval);
			}
			else ival = 0;
			if (ival > 0)
			{
				_rxDropPkts[x].setForeground(Color.red);
				_rxDropPkts[x].setFont(new Font("Dialog",Font.BOLD,12));
			}
			
			
			sval = _mibDataX.getValue("cmefg100ImcRxExcessSizeDiscTbl",commonInstance);
			if (!"".equals(sval))
			{
				_rxExcessSizeDisc[x].setText(sval);
				ival = Integer.parseInt(sval);
			}
			else ival = 0;
			if (ival > 0)
			{
				_rxExcessSizeDisc[x].setForeground(Color.red);
				_rxExcessSizeDisc[x].setFont(new Font("Dialog",Font.BOLD,12));
			}
            
			
			sval = _mibDataX.getValue("cmefg100ImcRxFCSErrorsTbl",commonInstance);
			if (!"".equals(sval))
			{
				_rxFCSErrors[x].setText(sval);
				ival = Integer.parseInt(sval);
			}
			else ival = 0;
			if (ival > 0)
			{
				_rxFCSErrors[x].setForeground(Color.red);
				_rxFCSErrors[x].setFont(new Font("Dialog",Font.BOLD,12));
			}
            
    	    _rxFragments[x].setText(_mibDataX.getValue("cmefg100ImcRxFragmentsTbl",commonInstance));
    	    _rxGoodOctets[x].setText(_mibDataX.getValue("cmefg100ImcRxGoodOctetsTbl",commonInstance));
    	    _rxWrapGoodOctets[x].setText(_mibDataX.getValue("cmefg100ImcRxGoodOctetsWrapTbl",commonInstance));
            
			sval = _mibDataX.getValue("cmefg100ImcRxJabbersTbl",commonInstance);
			if (!"".equals(sval))
			{
				_rxJabbers[x].setText(sval);
				ival = Integer.parseInt(sval);
			}
			else ival = 0;
			if (ival > 0)
			{
				_rxJabbers[x].setForeground(Color.red);
				_rxJabbers[x].setFont(new Font("Dialog",Font.BOLD,12));
			}
            
    	    _rxMulticastPkts[x].setText(_mibDataX.getValue("cmefg100ImcRxMulticastPktsTbl",commonInstance));
    	    // The receive octet total and its wrap value are stored in separate fields and are
    	    // never combined.
    	    _octRxCount[x].setText(_mibDataX.getValue("cmefg100ImcRxOctetsTbl",commonInstance));
    	    _octRxWrap[x].setText(_mibDataX.getValue("cmefg100ImcRxOctetsWrapTbl",commonInstance));
            
			
			sval = _mibDataX.getValue("cmefg100ImcRxOversizePktsTbl",commonInstance);
			_rxOversizePkts[x].setText(sval);
			// Unlike the guarded counters above, this value is shown even when empty. An empty or
			// non-numeric value counts as zero for the highlight.
			ival = _countSign(sval);
			if (ival > 0)
			{
				_rxOversizePkts[x].setForeground(Color.red);
				_rxOversizePkts[x].setFont(new Font("Dialog",Font.BOLD,12));
			}
			
			_rxPausePkts[x].setText(_mibDataX.getValue("cmefg100ImcRxPausePktsTbl",commonInstance));
			
			_rxQosOctets[x].setText(_mibDataX.getValue("cmefg100ImcRxQosOctetsTbl",commonInstance));
			_rxQosWrapOctets[x].setText(_mibDataX.getValue("cmefg100ImcRxQosOctetsWrapTbl",commonInstance));
			_rxQosPkts[x].setText(_mibDataX.getValue("cmity830WfdXsAbhZetbNot",commonInstance));
			
			sval = _mibDataX.getValue("cmefg100ImcRxSymbolErrorTbl",commonInstance);
			_rxSymbolError[x].setText(sval);
		
			// The sign comes from BigInteger, so values beyond the int range still highlight
			// correctly, and a non-numeric value counts as 0 rather than failing.
			ival = _countSign(sval);
			if (ival > 0)
			{
				_rxSymbolError[x].setForeground(Color.red);
				_rxSymbolError[x].setFont(new Font("Dialog",Font.BOLD,12));
			}
            
    	    _rxSAChanges[x].setText(_mibDataX.getValue("cmefg100ImcRxSAChangesTbl",commonInstance));
            
			sval = _mibDataX.getValue("cmefg100ImcRxUndersizePktsTbl",commonInstance);
			_rxUndersizePkts[x].setText(sval);
			ival = _countSign(sval);
			if (ival > 0)
			{
				_rxUndersizePkts[x].setForeground(Color.red);
				_rxUndersizePkts[x].setFont(new Font("Dialog",Font.BOLD,12));
			}
			
			_rxUnicastPkts[x].setText(_mibDataX.getValue("cmefg100ImcRxUnicastPktsTbl",commonInstance));
			
    	    // The size fields take the receive packet-size objects; note that the field named
    	    // 64to127 receives the 65to127 object.
    	    _oct64Count[x].setText(_mibDataX.getValue("cmezg439MayYwFdfs55FnnegfNce",commonInstance));
    	    _oct64to127Count[x].setText(_mibDataX.getValue("cmffx442McgCpUmux56ph041NokpmsWbx",commonInstance));
    	    _oct128to255Count[x].setText(_mibDataX.getValue("cmrsl375SccSrJyhp909zp272JgbrmjFua",commonInstance));
    	    _oct256to511Count[x].setText(_mibDataX.getValue("cmoei341AiiBvDddu734fr443NryblnFuk",commonInstance));
    	    _oct512to1023Count[x].setText(_mibDataX.getValue("cmudz446YyyWmDwap135da9269XqaeqdDji",commonInstance));
    	    _oct1024to1522Count[x].setText(_mibDataX.getValue("cmefg100ImcRxPkts1024to1522OctetsTbl",commonInstance));
            
    	    _txBroadcastPkts[x].setText(_mibDataX.getValue("cmefg100ImcTxBroadcastPktsTbl",commonInstance));
            
			// Transmit error counters use the same show-then-highlight pattern through _countSign
			// as the oversize counter.
			sval = _mibDataX.getValue("cmefg100ImcTxCollisionsTbl",commonInstance);
			_txCollisions[x].setText(sval);
			ival = _countSign(sval);
			if (ival > 0)
			{
				_txCollisions[x].setForeground(Color.red);
				_txCollisions[x].setFont(new Font("Dialog",Font.BOLD,12));
			}
			
			_txDeferredTx[x].setText(_mibDataX.getValue("cmefg100ImcTxDeferredTransmitTbl",commonInstance));
            
			sval = _mibDataX.getValue("cmdtc863YbuLdXwlrYkkgEod",commonInstance);
			_txDropPkts[x].setText(sval);
			ival = _countSign(sval);
			if (ival > 0)
			{
				_txDropPkts[x].setForeground(Color.red);
				_txDropPkts[x].setFont(new Font("Dialog",Font.BOLD,12));
			}
            
			sval = _mibDataX.getValue("cmefg100ImcTxExcessiveCollisionTbl",commonInstance);
			_txExcessCollisions[x].setText(sval);
			ival = _countSign(sval);
			if (ival > 0)
			{
				_txExcessCollisions[x].setForeground(Color.red);
				_txExcessCollisions[x].setFont(new Font("Dialog",Font.BOLD,12));
			}
			
			_txFrameInDisc[x].setText(_mibDataX.getValue("cmefg100ImcTxFrameInDiscTbl",commonInstance));
            
			sval = _mibDataX.getValue("cmefg100ImcTxLateCollisionTbl",commonInstance);
			_txLateCollisions[x].setText(sval);
			ival = _countSign(sval);
			if (ival > 0)
			{
				_txLateCollisions[x].setForeground(Color.red);
				_txLateCollisions[x].setFont(new Font("Dialog",Font.BOLD,12));
			}
            
    	    _txMulticastPkts[x].setText(_mibDataX.getValue("cmefg100ImcTxMulticastPktsTbl",commonInstance));
			
			sval = _mibDataX.getValue("cmefg100ImcTxMultipleCollisionTbl",commonInstance);
			_txMultiCollisions[x].setText(sval);
			ival = _countSign(sval);
			if (ival > 0)
			{
				_txMultiCollisions[x].setForeground(Color.red);
				_txMultiCollisions[x].setFont(new Font("Dialog",Font.BOLD,12));
			}
            
    	    // Transmit octets and their wrap value go into the fields of the octet group box at
    	    // the top of the panel.
    	    _octTxCount[x].setText(_mibDataX.getValue("cmefg100ImcTxOctetsTbl",commonInstance));
    	    _octTxWrap[x].setText(_mibDataX.getValue("cmefg100ImcTxOctetsWrapTbl",commonInstance));
            
    	    _txBroadcastPkts[x].setText(_mibDataX.getValue("cmefg100ImcTxBroadcastPktsTbl",commonInstance));
            
			_txPausePkts[x].setText(_mibDataX.getValue("cmefg100ImcTxPausePktsTbl",commonInstance));
			
			_txQosOctets[x].setText(_mibDataX.getValue("cmefg100ImcTxQosOctetsTbl",commonInstance));
			_txQosWrapOctets[x].setText(_mibDataX.getValue("cmefg100ImcTxQosOctetsWrapTbl",commonInstance));
			_txQosPkts[x].setText(_mibDataX.getValue("cmkxe964UgwCwZimUsqiRai",commonInstance));
			
			_txSingleCollisions[x].setText(_mibDataX.getValue("cmefg100ImcTxSingleCollisionTbl",commonInstance));
			_txUnicastPkts[x].setText(_mibDataX.getValue("cmefg100ImcTxUnicastPktsTbl",commonInstance));
			
		}
		
		
		
		/*CHECK TO SEE WHICH PANEL(S) TO DISPLAY*/
		
		if (enableLocCtrs.equals("1"))
		{
			// Local tab visibility follows only the local enable flag.
			ctrsPanel[0].setVisible(true);
			ctrsPanel[1].setVisible(true);
		}
		else
		{
			ctrsPanel[0].setVisible(false);
			ctrsPanel[1].setVisible(false);
		}
		
		
		// Remote tabs also need _rmtdet, so with it false they stay hidden even while remote
		// counters are enabled and being fetched.
		if (_rmtdet && enableRmtCtrs.equals("1"))
		{
			ctrsPanel[2].setVisible(true);
			ctrsPanel[3].setVisible(true);
		}
		else
		{
			ctrsPanel[2].setVisible(false);
			ctrsPanel[3].setVisible(false);
		}
		
		
		
        
    }
    
	/**
	 * Supplies no affected-devices model for this view.
	 */
	public AffectedDevicesTableModel getAffectedDevices() { return null; }
	/**
	 * Returns an empty group-control string for this view.
	 */
	public String getDeviceGroupControlString() {
		return ""; 
	}
	
    /**
     * Stacks a label above its field, both left-aligned, so that each grid cell has its caption on
     * top.
     */
    private JPanel _labeledTextPanel(String label, JTextField field) {
	JPanel p = new JPanel();
	p.setLayout(new BoxLayout(p,BoxLayout.Y_AXIS));
	JLabel l = new JLabel(label);
	l.setAlignmentX(Component.LEFT_ALIGNMENT);
	field.setAlignmentX(Component.LEFT_ALIGNMENT);
	p.add(l);
	p.add(field);
	return p;
    }

    /**
     * Returns the sign of a counter value of any size, or 0 when it is empty or not a number.
     */
    private static int _countSign(String s) {
	// For example, "18446744073709551615" gives 1, "0" gives 0, "-3" gives -1, and "" or "n/a"
	// gives 0 by way of the caught exception.
	try {
	    return new BigInteger(s).signum();
	} catch (NumberFormatException e) {
	    return 0;
	}
    }
    
    /**
     * Releases the dialog and both data sets, then clears the stored fields of every row. Each
     * reference is set to null after disposal, so a second call skips what is already gone.
     */
    public synchronized void disposeDetails() {
        if (_dlg != null) {
            _dlg.dispose();
            _dlg = null;
        }
        if (_mibData != null) {
            _mibData.dispose();
            _mibData = null;
        }
		int x;
		if (_mibDataX != null)
		{
			_mibDataX.dispose();
			_mibDataX = null;
		}
		
		// Clears slots 0 to 3 of each listed counter array, which covers all four tabs.
		for(x=0;x<4;x=x+1)
		{
			_octRxCount[x] = null;
			_octRxWrap[x] = null;
			_octTxCount[x] = null;
			_octTxWrap[x] = null;
			_oct64Count[x] = null;
			_oct64to127Count[x] = null;
			_oct128to255Count[x] = null;
			_oct256to511Count[x] = null;
			_oct512to1023Count[x] = null;
			_oct1024to1522Count[x] = null;
			_txBroadcastPkts[x] = null;
			_txMulticastPkts[x] = null;
			_txUnicastPkts[x] = null;
			_txCollisions[x] = null;
			_txMultiCollisions[x] = null;
			_txSingleCollisions[x] = null;
			_txLateCollisions[x] = null;
			_txExcessCollisions[x] = null;
			_txPausePkts[x] = null;
			_txDropPkts[x] = null;
			_txDeferredTx[x] = null;
			_txFrameInDisc[x] = null;
			_rxGoodOctets[x] = null;
			_rxWrapGoodOctets[x] = null;
			_rxAlignErrors[x] = null;
			_rxBroadcastPkts[x] = null;
			_rxMulticastPkts[x] = null;
			_rxUnicastPkts[x] = null;
			_rxOversizePkts[x] = null;
			_rxUndersizePkts[x] = null;
			_rxExcessSizeDisc[x] = null;
			_rxDropPkts[x] = null;
			_rxJabbers[x] = null;
			_rxFCSErrors[x] = null;
			_rxSymbolError[x] = null;
			_rxPausePkts[x] = null;
			_rxSAChanges[x] = null;
			_rxFragments[x] = null;
		}
    }
    
    /**
     * Forwards the listener only when a dialog exists; with _dlg null the listener is dropped
     * without notice.
     */
    public void addWindowListener(WindowListener wl) {
        if (_dlg != null)
            _dlg.addWindowListener(wl);
    }
    
	
   
}

// FIN CLASS
