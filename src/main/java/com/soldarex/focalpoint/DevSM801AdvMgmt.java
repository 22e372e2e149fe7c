/*
 * Builds a Swing window that shows and sets a device's advanced management values: MAC age-out,
 * VLAN, broadcast storm filter, bridge transmit delay bound, low-queue bound, queue service mode,
 * round robin weights and a QoS level/weight table. The constructor registers each value with a
 * MibData and makes this object its data user. showDetails builds the widgets and only then
 * fetches; the fetch completion calls dataFetchCompleted, whose _updateDetails redraws the
 * controls from the fetched strings. Radio listeners and Set buttons write values back through
 * MibData.setValue as small string codes, the same codes the redraw reads. showDetails, the redraw
 * and disposeDetails are synchronized on this object.
 */
package com.soldarex.focalpoint;

import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.EnableDisableControl;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.PassiveRadioButton;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.LinkedList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

/**
 * Acts as the MibDataUser for its own MibData, so fetch results arrive at dataFetchCompleted and
 * dataFetchError on this object. The inner classes use the outer fields directly, and QosTable
 * assigns the outer _qosTableModel that _updateDetails fills.
 */
public class DevSM801AdvMgmt implements MibDataUser  
{
    
    protected JFrame _dlg = null;  // global var reference to allow later disposal on a new refresh
    /**
     * Holds the registered leaf and table objects; every listener reads and writes through it by
     * the registered names, and disposeDetails disposes it and sets it to null.
     */
    protected MibData _mibData;
    /**
     * Kept so isReadOnlyMode can be asked on every redraw; a change of the session's mode shows at
     * the next fetch.
     */
    protected AgentSession _agentSession;   
    
    boolean first = true;   
    /**
     * Set when showDetails(JComponent) builds the panels; _updateDetails reaches into its JTable
     * to enable or disable it.
     */
    QosTable _tableView = null;
    /**
     * Assigned inside the QosTable constructor rather than here, so it stays null until the panels
     * are built; _updateDetails rebuilds its rows on each fetch.
     */
    QosTableModel _qosTableModel = null;

    private DeviceInfoPanel _devInfoPanel;     
    private ActionListener _actionListener;
    /**
     * One radio field per choice, created by the panel builders; after each fetch at most one per
     * group is selected, chosen from the fetched code.
     */
    private PassiveRadioButton _enabled_5Btn ;
    private PassiveRadioButton _enabled_10Btn ;
    private PassiveRadioButton _enabled_15Btn ;
    private PassiveRadioButton _enabled_20Btn ;
    private PassiveRadioButton _enabled_25Btn ;
    private PassiveRadioButton _disabledBtn ;
    private PassiveRadioButton _enabled_1_secBtn ;
    private PassiveRadioButton _enabled_2_secBtn ;
    private PassiveRadioButton _enabled_3_secBtn ;
    private PassiveRadioButton _disabled_bridge_secBtn ;
    private PassiveRadioButton _fcfsBtn, _ahblBtn, _wrrBtn ;
    private PassiveRadioButton _h1L1Btn, _h2L1Btn, _h3L1Btn, _h4L1Btn, _h5L1Btn, _h6L1Btn, _h7L1Btn ;


    /**
     * Toggle controls for three on/off values; each writes through a listener built by AppUtils
     * for its MibData name, and updateState redraws it from the fetched string.
     */
    EnableDisableControl _macAgeOutStatus ;
    EnableDisableControl _lowQBound;
    EnableDisableControl _vlanStatus;
    String _instance;

    /**
     * Set button and text field pair for the MAC age-out time; the button's listener checks the
     * typed number before writing it.
     */
    JButton _setMacAgeB;
    JTextField _macAgeText;


    /**
     * Same pair for the low-queue maximum delay time.
     */
    JButton _setLowQB;
    JTextField _setLowQText;

    LinkedList _affDevList = null;
    
    
    /**
     * @brief Sets up the needed hierarchy to interface with other SM800 MIBs
     * @param s - the AgentSession passed in from FocalPoint desktop (needed to create
     *        the _mibData (MibData) object
     * @param instance - creation parm for associating data object with the same
     *        affiliated device that public views of this class are for
     */
    
    public DevSM801AdvMgmt(AgentSession s, String instance)
    {        
        // The table and leaf objects below are registered before the first fetchData, which
        // showDetails issues, so every name _updateDetails reads is part of that fetch.
        _mibData = new MibData(s);        
        // qosEntry is a table; its level and weight columns are read per row index in
        // _updateDetails with getValue(name, i).
        _mibData.addTable("qosEntry",".1.3.6.1.4.1.835.6.10.2.8.9.1");
        _mibData.addTableObject("qosEntry", "level", 1, 2);
        _mibData.addTableObject("qosEntry", "weight", 2, 2);
        _agentSession=s;
        
        _mibData.addLeafObject("macAgeOutStatus", ".1.3.6.1.4.1.835.6.10.2.8.1",  2); //setting object as leaf object to mibdata class
        _mibData.addLeafObject("macAgeOutTime", ".1.3.6.1.4.1.835.6.10.2.8.2",  2);
        _mibData.addLeafObject("broadcastStormFilterStatus", ".1.3.6.1.4.1.835.6.10.2.8.3",  2);
        _mibData.addLeafObject("bridgeTransmitDelayBoundStatus", ".1.3.6.1.4.1.835.6.10.2.8.4",  2);
        _mibData.addLeafObject("lowQueuedelayBoundStatus", ".1.3.6.1.4.1.835.6.10.2.8.5",  2);
        _mibData.addLeafObject("lowQueueMaxDelayTime", ".1.3.6.1.4.1.835.6.10.2.8.6",  2);
        // priorityQueueServiceMode and wrrHighLowWeight are tied in the display: _updateDetails
        // makes the weight buttons live only while the mode reads "3".
        _mibData.addLeafObject("priorityQueueServiceMode", ".1.3.6.1.4.1.835.6.10.2.8.7",  2);
        _mibData.addLeafObject("wrrHighLowWeight", ".1.3.6.1.4.1.835.6.10.2.8.8",  2);
        _mibData.addLeafObject("vlanStatus", ".1.3.6.1.4.1.835.6.10.2.8.10",  2);

        
        // Registering as data user is what routes fetch completion to dataFetchCompleted and so to
        // _updateDetails.
        _mibData.setMibDataUser(this);        
    }    
    
    
    /**
     * Redraws on every completed fetch whatever the changed flag says; synchronized so it cannot
     * interleave with showDetails building the widgets or disposeDetails clearing them.
     */
    public synchronized void dataFetchCompleted(MibData md, boolean changed) 
    {
        _updateDetails();
    }
    
    /**
     * The body is empty, so a failed fetch leaves each control showing what the last successful
     * fetch drew.
     */
    public void dataFetchError(MibData md, int errorCode) 
    {
    
    }
    
    /**
     * @return <none>
     * @brief Creates a JFrame holding the advanced management panels, or raises the existing one
     */
    
    public synchronized void showDetails()
    {
        // if don't already have a window, then build the dialog
        if (_dlg == null)
        {
            // _dlg is set before the fetch below is started, since _updateDetails returns at once
            // while _dlg is null.
            _dlg = new JFrame();
            _dlg.setTitle(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TITLE"));
            _dlg.setIconImage(Utils.getCachedImage("tn.jpg"));            
            
            // primary content window for the dialog
            JPanel cp = new JPanel();
            // The scroll pane lets the four stacked rows of panels scroll when the frame is made
            // smaller than their preferred size.
            JScrollPane sp = new JScrollPane(cp);
            _dlg.setContentPane(sp);
            
            // Builds every widget that _updateDetails dereferences; it has to run before
            // fetchData, or the completion callback would meet null buttons.
            showDetails(cp);
            
            _dlg.setVisible(true);
            // pack sizes the frame to the panels' preferred sizes, including the seven-row table
            // viewport set in QosTable.
            _dlg.pack();
            
            // The handler does nothing, so closing falls to JFrame's default close operation,
            // which hides the frame; _dlg stays set, and a later showDetails takes the raise
            // branch instead of rebuilding.
            _dlg.addWindowListener(
                new WindowAdapter()
                {
                    public void windowClosing(WindowEvent e)
                    {
                    }
                 });

            // The first fetch starts only now that the widgets it fills exist.
            _mibData.fetchData();
        }
        else
             Utils.raiseFrame(_dlg);       
    }
    
    
     /**
     * @return <none>
     * @brief Adds the specific panels cards to the JFrame
     *        
     */    
    
    public void showDetails(JComponent cp) 
    {
        // Stacks the four row panels top to bottom in the order they are added at the end of this
        // method.
        cp.setLayout( new BoxLayout(cp, BoxLayout.Y_AXIS));
        
        // First row: the QoS table group, a column of three controls and the device info panel,
        // laid out left to right by the FlowLayout.
        JPanel pan1 = Utils.createFixedHeightJPanel();
        pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

        // Constructing QosTable also creates _qosTableModel as a side effect, so this line must
        // come before any redraw.
        _tableView = new QosTable(_mibData);
        JPanel qosPanel = new GroupBox(Utils.getResourceString("GUI_SM801P_ADV_MGMT_GROUP_QOS_POLICIES"));
        qosPanel.add(_tableView);
        // Three equal-height cells holding the age-out toggle, the age-out time group and the VLAN
        // toggle, in that order.
        JPanel pan1b = new JPanel(new GridLayout(3,1) );
        pan1b.setAlignmentY( JComponent.TOP_ALIGNMENT );
        String stateLabel = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");

        _macAgeOutStatus = new EnableDisableControl( Utils.getResourceString("GUI_SM801P_ADV_MGMT_LABEL_MAC_AGE_OUT_STATUS"), stateLabel , 1 ,1 );
        // The toggle writes macAgeOutStatus; the same value later decides in _updateDetails
        // whether the age-out Set button is enabled.
        _macAgeOutStatus.setButtonActionListener( AppUtils.createStateToggleBtnActionListener( _mibData, "macAgeOutStatus", null ) );
        _macAgeOutStatus.setStatusToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_MAC_AGE_OUT_STATUS") );
                    _macAgeOutStatus.setEnableToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_MAC_AGE_OUT_STATUS_ENABLE") );
            _macAgeOutStatus.setDisableToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_MAC_AGE_OUT_STATUS_DISABLE") );



        JPanel ageOutPanel = new GroupBox(Utils.getResourceString("GUI_SM801P_ADV_MGMT_LABEL_MAC_AGE_OUT_TIME"));
        ageOutPanel.setAlignmentY( 0.11f );                
        // Writes the typed age-out time only when it parses to 301 through 765 inclusive; 300 is
        // dropped without notice and 765 is sent. The text goes out as typed, not as the parsed
        // int, so "0400" parses to 400 and is sent as "0400".
        ActionListener _macAgeActionListener = new ActionListener() 
        {            
            public void actionPerformed(ActionEvent ae) 
            {
                // Text that is not a decimal integer, empty text included, makes parseInt throw
                // NumberFormatException, so nothing is written.
                int value =  Integer.parseInt(_macAgeText.getText());
                if(value > 300 && value <= 765){
                    _mibData.setValue("macAgeOutTime", _macAgeText.getText());
                }
            }            
        };  
		// Five columns wide; _updateDetails overwrites this text on every fetch, so a value typed
		// but not yet set is replaced.
		_macAgeText = new JTextField(5);
        _macAgeText.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_MACAGEOUT_LABEL_TIME") );
		_setMacAgeB = new JButton(Utils.getResourceString("GUI_COMMON_BTN_SET"));
        _setMacAgeB.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_MACAGEOUT_SET_TIME") );
		_setMacAgeB.addActionListener(_macAgeActionListener);
		ageOutPanel.add(_setMacAgeB);
		ageOutPanel.add(_macAgeText);


        // Same pattern for the low-queue maximum delay: values 1 through 255 are written as typed,
        // so 0 and 256 are dropped and non-numeric text throws before any write. This listener is
        // attached to _setLowQB further down.
        ActionListener _maxQActionListener = new ActionListener() 
        {            
            public void actionPerformed(ActionEvent ae) 
            {
                int value =  Integer.parseInt(_setLowQText.getText());
                if(value > 0 && value <= 255){
                    _mibData.setValue("lowQueueMaxDelayTime", _setLowQText.getText());
                }
            }            
        };  

        // VLAN status toggle, placed in the third cell of pan1b.
        _vlanStatus = new EnableDisableControl( Utils.getResourceString("GUI_SM801P_ADV_MGMT_LABEL_VLAN_STATUS"), stateLabel , 1 ,1 );
        _vlanStatus.setButtonActionListener( AppUtils.createStateToggleBtnActionListener( _mibData, "vlanStatus", null ) );
                _vlanStatus.setStatusToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_VLAN") );
                    _vlanStatus.setEnableToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_VLAN_ENABLE") );
            _vlanStatus.setDisableToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_VLAN_DISABLE") );


        pan1b.add(_macAgeOutStatus);
        pan1b.add(ageOutPanel);
        pan1b.add(_vlanStatus);

        // The refresh listener calls fetchData again, whose completion redraws the controls
        // through dataFetchCompleted; the help listener is built by AppUtils for the named help
        // page.
        _devInfoPanel = new DeviceInfoPanel(
            Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_HELP"),
            AppUtils.createHelpBtnActionListener("sm800.html"),        
            new ActionListener() { public void actionPerformed(ActionEvent e) { _mibData.fetchData(); } },
                3);
        pan1.add(qosPanel);
        pan1.add(pan1b);
        pan1.add(_devInfoPanel);  
 
        // Second row: the low-queue delay bound toggle beside its maximum-time group.
        JPanel pan7 = new JPanel();
		pan7.setLayout(new FlowLayout(FlowLayout.LEADING));
        pan7.setAlignmentY( JComponent.TOP_ALIGNMENT );
        
       _lowQBound = new EnableDisableControl( Utils.getResourceString("GUI_SM801P_ADV_MGMT_LABEL_LOWQ_MAX_TIME"), stateLabel , 1 ,1 );
        // Writes lowQueuedelayBoundStatus; _updateDetails enables _setLowQB only while that value
        // is "1", and disables this toggle itself while the bridge transmit bound is "4".
        _lowQBound.setButtonActionListener( AppUtils.createStateToggleBtnActionListener( _mibData, "lowQueuedelayBoundStatus", null ) );
        _lowQBound.setStatusToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_LOWQ_MAX_TIME") );
        _lowQBound.setEnableToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_LOWQ_MAX_TIME_ENABLE") );
        _lowQBound.setDisableToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_LOWQ_MAX_TIME_DISABLE") );


        JPanel maxQPanel = new GroupBox(Utils.getResourceString("GUI_SM801P_ADV_MGMT_LABEL_LOWQ_MAX_TIME"));
        maxQPanel.setAlignmentY( 0.11f );                

		// Same width as the age-out field; refilled from lowQueueMaxDelayTime on each fetch.
		_setLowQText = new JTextField(5);
        _setLowQText.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_LOWQ_LABEL_TIME") );
		_setLowQB = new JButton(Utils.getResourceString("GUI_COMMON_BTN_SET"));
        _setLowQB.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_LOWQ_SET_TIME") );
		_setLowQB.addActionListener(_maxQActionListener);
		maxQPanel.add(_setLowQB);
		maxQPanel.add(_setLowQText);
        pan7.add(_lowQBound);
        pan7.add(maxQPanel);

        // Third row: broadcast storm filter choices and bridge transmit delay bound choices side
        // by side.
        JPanel pan3 = Utils.createFixedHeightJPanel();
        pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel pan3a = getBroadcastStormFilterPanel();
        JPanel pan3b = getBridgeTransmitPanel();
        pan3.add(pan3a);
        pan3.add(pan3b);


        // Fourth row: priority queue service mode and the round robin weight choices that are live
        // only in mode "3".
        JPanel pan4 = Utils.createFixedHeightJPanel();
        pan4.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel pan4a = getPriorityQPanel();
        JPanel pan4b = getRoundRobinPanel();
        pan4.add(pan4a);
        pan4.add(pan4b);



        // The adding order sets the vertical order: table row, low-queue row, filter row, queue
        // mode row.
        cp.add(pan1);
        cp.add(pan7);
        cp.add(pan3);
        cp.add(pan4);
        
        
    }

     /**
     * @return <none>
     * @brief Updates the various leafs with the information grabbed from the 
     *        objects mapped into the local MibData class.  Leafs are associated
     *        with the MibData class with the addLeafObject() call
     */

    
    private void _updateDetails() 
    {
   
        // Nothing is built until showDetails() creates the frame, which starts the first fetch;
        // a fetch that completes after disposeDetails returns here.
        if (_dlg == null)
            return;
            
            // In read-only mode every control that writes to the agent is disabled: these here,
            // and below the weight buttons, the low-queue bound toggle and the two Set buttons.
            if (_agentSession.isReadOnlyMode())
                {
                _enabled_5Btn.setEnabled(false);
                _enabled_10Btn.setEnabled(false);
                _enabled_15Btn.setEnabled(false);
                }
            else
                {
                _enabled_5Btn.setEnabled(true);
                _enabled_10Btn.setEnabled(true);
                _enabled_15Btn.setEnabled(true);

                }
            _enabled_20Btn.setEnabled(!_agentSession.isReadOnlyMode());
            _enabled_25Btn.setEnabled(!_agentSession.isReadOnlyMode());
            _disabledBtn.setEnabled(!_agentSession.isReadOnlyMode());
            _enabled_1_secBtn.setEnabled(!_agentSession.isReadOnlyMode());
            _enabled_2_secBtn.setEnabled(!_agentSession.isReadOnlyMode());
            _enabled_3_secBtn.setEnabled(!_agentSession.isReadOnlyMode());
            _disabled_bridge_secBtn.setEnabled(!_agentSession.isReadOnlyMode());
            _fcfsBtn.setEnabled(!_agentSession.isReadOnlyMode());
            _ahblBtn.setEnabled(!_agentSession.isReadOnlyMode());
            _wrrBtn.setEnabled(!_agentSession.isReadOnlyMode());
            _macAgeOutStatus.setEnabled(!_agentSession.isReadOnlyMode());
            _vlanStatus.setEnabled(!_agentSession.isReadOnlyMode());
            // _qosTable is the JTable inside QosTable; disabling it in read-only mode keeps mouse
            // clicks from reaching it and starting an edit.
            _tableView._qosTable.setEnabled(!_agentSession.isReadOnlyMode());
                    //Set model-specific fields

        String model = "SM801P";
        
        // The model string is fixed here rather than read from the device.
        _devInfoPanel.updateDetails( model );
        // updateState receives the raw fetched string for each toggle.
        _macAgeOutStatus.updateState(_mibData.getValue("macAgeOutStatus"));
        _lowQBound.updateState(_mibData.getValue("lowQueuedelayBoundStatus"));
        _vlanStatus.updateState(_mibData.getValue("vlanStatus"));
        // Every radio is cleared before the chains below select at most one per group, so a code
        // outside the known set, such as "0", leaves its group with nothing selected.
        _enabled_5Btn.passiveSetSelected(false);
        _enabled_10Btn.passiveSetSelected(false);
        _enabled_15Btn.passiveSetSelected(false);
        _enabled_20Btn.passiveSetSelected(false);
        _enabled_25Btn.passiveSetSelected(false);
        _disabledBtn.passiveSetSelected(false);
        _enabled_1_secBtn.passiveSetSelected(false);
        _enabled_2_secBtn.passiveSetSelected(false);
        _enabled_3_secBtn.passiveSetSelected(false);
        _disabled_bridge_secBtn.passiveSetSelected(false);
        _fcfsBtn.passiveSetSelected(false);
        _ahblBtn.passiveSetSelected(false);
        _wrrBtn.passiveSetSelected(false);

        _h1L1Btn.passiveSetSelected(false);
        _h2L1Btn.passiveSetSelected(false);
        _h3L1Btn.passiveSetSelected(false);
        _h4L1Btn.passiveSetSelected(false);
        _h5L1Btn.passiveSetSelected(false);
        _h6L1Btn.passiveSetSelected(false);
        _h7L1Btn.passiveSetSelected(false);

         // Codes "1", "2" and "3" select the fcfs, ahbl and wrr buttons, the same codes
         // PriorityQRadioListener writes.
         if(_mibData.getValue("priorityQueueServiceMode").equals("1"))
            _fcfsBtn.passiveSetSelected(true);
        
        else if(_mibData.getValue("priorityQueueServiceMode").equals("2"))
            _ahblBtn.passiveSetSelected(true);

        else if(_mibData.getValue("priorityQueueServiceMode").equals("3"))
            _wrrBtn.passiveSetSelected(true);

        // The weight buttons are live only while the service mode is "3" (wrr) and the session
        // is read-write; in any other mode they are disabled and none of them is selected.
        if(!_mibData.getValue("priorityQueueServiceMode").equals("3")){
                _h1L1Btn.setEnabled(false);
                _h2L1Btn.setEnabled(false);
                _h3L1Btn.setEnabled(false);
                _h4L1Btn.setEnabled(false);
                _h5L1Btn.setEnabled(false);
                _h6L1Btn.setEnabled(false);
                _h7L1Btn.setEnabled(false);

        } else {

                _h1L1Btn.setEnabled(!_agentSession.isReadOnlyMode());
                _h2L1Btn.setEnabled(!_agentSession.isReadOnlyMode());
                _h3L1Btn.setEnabled(!_agentSession.isReadOnlyMode());
                _h4L1Btn.setEnabled(!_agentSession.isReadOnlyMode());
                _h5L1Btn.setEnabled(!_agentSession.isReadOnlyMode());
                _h6L1Btn.setEnabled(!_agentSession.isReadOnlyMode());
                _h7L1Btn.setEnabled(!_agentSession.isReadOnlyMode());


           // Weight codes "1" through "7" select H1L1 through H7L1; for example "4" selects
           // _h4L1Btn, matching RoundRobinRadioListener.
           if(_mibData.getValue("wrrHighLowWeight").equals("1")){
                _h1L1Btn.passiveSetSelected(true);
                 
            }
            else if(_mibData.getValue("wrrHighLowWeight").equals("2")){
                _h2L1Btn.passiveSetSelected(true);
                 
            }
                else if(_mibData.getValue("wrrHighLowWeight").equals("3")){
                _h3L1Btn.passiveSetSelected(true);
                 
            }
                else if(_mibData.getValue("wrrHighLowWeight").equals("4")){
                _h4L1Btn.passiveSetSelected(true);
                 
            }
                else if(_mibData.getValue("wrrHighLowWeight").equals("5")){
                _h5L1Btn.passiveSetSelected(true);
                 
            }
                else if(_mibData.getValue("wrrHighLowWeight").equals("6")){
                _h6L1Btn.passiveSetSelected(true);
                 
            }
                else if(_mibData.getValue("wrrHighLowWeight").equals("7")){
                _h7L1Btn.passiveSetSelected(true);
                 
            }
        }

            // Codes "1" to "5" select the enabled choices in the order 5, 10, 15, 20, 25 and "6"
            // selects disabled, matching BSFSRadioListener.
            if(_mibData.getValue("broadcastStormFilterStatus").equals("1")){
                _enabled_5Btn.passiveSetSelected(true);
                 
            }
            else if(_mibData.getValue("broadcastStormFilterStatus").equals("2")){
                _enabled_10Btn.passiveSetSelected(true);
                 
            }
                else if(_mibData.getValue("broadcastStormFilterStatus").equals("3")){
                _enabled_15Btn.passiveSetSelected(true);
                 
            }
                else if(_mibData.getValue("broadcastStormFilterStatus").equals("4")){
                _enabled_20Btn.passiveSetSelected(true);
                 
            }
                else if(_mibData.getValue("broadcastStormFilterStatus").equals("5")){
                _enabled_25Btn.passiveSetSelected(true);
                 
            }
                else if(_mibData.getValue("broadcastStormFilterStatus").equals("6")){
                _disabledBtn.passiveSetSelected(true);
                 
            }

            // Codes "1" to "3" select the one, two and three second choices and "4" the disabled
            // one, matching BridgeTransmitRadioListener.
            if(_mibData.getValue("bridgeTransmitDelayBoundStatus").equals("1") ){
                _enabled_1_secBtn.passiveSetSelected(true);
                 
            }
            else if(_mibData.getValue("bridgeTransmitDelayBoundStatus").equals("2")){
                _enabled_2_secBtn.passiveSetSelected(true);
                 
            }
                else if(_mibData.getValue("bridgeTransmitDelayBoundStatus").equals("3")){
                _enabled_3_secBtn.passiveSetSelected(true);
                 
            }
            else if(_mibData.getValue("bridgeTransmitDelayBoundStatus").equals("4")){
                _disabled_bridge_secBtn.passiveSetSelected(true);
                 
            }

     
        // Both fields are overwritten with the fetched strings, so a number typed but not yet set
        // is lost on every refresh.
        _macAgeText.setText(_mibData.getValue("macAgeOutTime"));
        _setLowQText.setText(_mibData.getValue("lowQueueMaxDelayTime"));
        // RefreshList runs before the rows are added again, so the table is rebuilt from the
        // current fetch's instances.
        _qosTableModel.RefreshList();
        LinkedList row;
        
        // One row per qosEntry instance, level in column 0 and weight in column 1, the column
        // QosTable gives its cell editor; with three instances the loop adds rows for indexes 0, 1
        // and 2.
        for (int i=0;i<_mibData.getInstanceCount("qosEntry");i++)
        {
            row = new LinkedList();
            row.add(_mibData.getValue("level", i));
            row.add(_mibData.getValue("weight", i));
            this._qosTableModel.AddRow(row);
        }
        
       
        // One table-changed event after the whole rebuild tells the JTable to redraw all rows.
        this._qosTableModel.fireTableDataChanged();
        
        // A bridge transmit delay bound of "4" (disabled) also disables the low-queue bound
        // control, as does read-only mode.
        if(_mibData.getValue("bridgeTransmitDelayBoundStatus").equals("4") || _agentSession.isReadOnlyMode())
        {
         
        _lowQBound.setEnabled(false);
         
         } 
         else 
             {
             
              _lowQBound.setEnabled(true);
              
             }

        // macAgeOutStatus "2" or read-only mode disables the age-out Set button; any other value
        // enables it.
        if(_mibData.getValue("macAgeOutStatus").equals("2") || _agentSession.isReadOnlyMode())
        {
         
        _setMacAgeB.setEnabled(false);
         
         } 
         else 
             {
             
              _setMacAgeB.setEnabled(true);
              
             }
             
        // The low-queue Set button is enabled only when lowQueuedelayBoundStatus is "1", the
        // opposite polarity of the age-out check above, and the session is read-write.
        if(_mibData.getValue("lowQueuedelayBoundStatus").equals("1") && !_agentSession.isReadOnlyMode())
        {
         
        _setLowQB.setEnabled(true);
         
         } 
         else 
             {
             
              _setLowQB.setEnabled(false);
              
             }
             


            
        }
   

    /**
     * Builds the bridge transmit delay bound group from four radios whose action commands
     * BridgeTransmitRadioListener maps to codes "1" to "4". No Swing button group links them here;
     * the single selection shown comes from _updateDetails clearing and reselecting after each
     * fetch.
     */
    private JPanel getBridgeTransmitPanel()
    {
      
        
        JPanel bridgeCastPanel = new GroupBox(Utils.getResourceString("GUI_SM801P_ADV_MGMT_GROUP_BTDBS")); 
        bridgeCastPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel bridgeCastPanel1 = new JPanel();
        bridgeCastPanel1.setLayout(new GridLayout(2,2));
  
     _enabled_1_secBtn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_ENABLD_1_SEC")); 
     _enabled_1_secBtn.setActionCommand("enb1");
     _enabled_1_secBtn.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_ENABLD_1_SEC"));

     _enabled_2_secBtn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_ENABLD_2_SEC")); 
     _enabled_2_secBtn.setActionCommand("enb2");
     _enabled_2_secBtn.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_ENABLD_2_SEC"));

     _enabled_3_secBtn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_ENABLD_3_SEC"));  
     _enabled_3_secBtn.setActionCommand("enb3");
     _enabled_3_secBtn.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_ENABLD_3_SEC"));

    _disabled_bridge_secBtn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_BTDBS_DISABLED"));  
    _disabled_bridge_secBtn.setActionCommand("bridge_Dsbl");
     _disabled_bridge_secBtn.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_TOOLTIP_BTDBS_DISABLED"));

    // One listener instance serves all four buttons and tells them apart by action command.
    BridgeTransmitRadioListener bridgeRadioListener = new BridgeTransmitRadioListener();
     _enabled_1_secBtn.addActionListener(bridgeRadioListener);
     _enabled_2_secBtn.addActionListener(bridgeRadioListener);
     _enabled_3_secBtn.addActionListener(bridgeRadioListener);
     _disabled_bridge_secBtn.addActionListener(bridgeRadioListener);

     // GridLayout fills row by row, so the top row shows 1 sec and 3 sec and the bottom row 2 sec
     // and disabled.
     bridgeCastPanel1.add(_enabled_1_secBtn);
     bridgeCastPanel1.add(_enabled_3_secBtn);
     bridgeCastPanel1.add(_enabled_2_secBtn);
     bridgeCastPanel1.add(_disabled_bridge_secBtn);

     bridgeCastPanel.add(bridgeCastPanel1);
     return bridgeCastPanel;
    }

    /**
     * Builds the broadcast storm filter group from six radios whose action commands
     * BSFSRadioListener maps to codes "1" to "6".
     */
    private JPanel getBroadcastStormFilterPanel()
    {
        JPanel broadCastPanel = new GroupBox(Utils.getResourceString("GUI_SM801P_ADV_MGMT_GROUP_BSFS")); 
        broadCastPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel broadCastPanel1 = new JPanel();
        broadCastPanel1.setLayout(new GridLayout(2,3));
  
     _enabled_5Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_ENABLE5")); 
     _enabled_5Btn.setActionCommand("enb5");
     _enabled_5Btn.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_ENABLE5"));

     _enabled_10Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_ENABLE10")); 
     _enabled_10Btn.setActionCommand("enb10");
     _enabled_10Btn.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_ENABLE10"));

     _enabled_15Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_ENABLE15"));  
     _enabled_15Btn.setActionCommand("enb15");
     _enabled_15Btn.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_ENABLE15"));

    _enabled_20Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_ENABLE20"));  
    _enabled_20Btn.setActionCommand("enb20");
     _enabled_20Btn.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_ENABLE20"));

     _enabled_25Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_ENABLE25")); 
     _enabled_25Btn.setActionCommand("enb25");
     _enabled_25Btn.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_ENABLE25"));

      _disabledBtn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_BROADCAST_DISABLED"));  
      _disabledBtn.setActionCommand("bsfs_Dsbl");
      _disabledBtn.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_TOOLTIP_BROADCAST_DISABLED"));

    BSFSRadioListener bsfsListener = new BSFSRadioListener();
     _enabled_5Btn.addActionListener(bsfsListener);
     _enabled_10Btn.addActionListener(bsfsListener);
     _enabled_15Btn.addActionListener(bsfsListener);
     _enabled_20Btn.addActionListener(bsfsListener);
     _enabled_25Btn.addActionListener(bsfsListener);
     _disabledBtn.addActionListener(bsfsListener);

     // Added row by row into the 2 by 3 grid, so the top row reads 5, 15, 25 and the bottom row
     // 10, 20, disabled.
     broadCastPanel1.add(_enabled_5Btn);
     broadCastPanel1.add(_enabled_15Btn);
     broadCastPanel1.add(_enabled_25Btn);
     broadCastPanel1.add(_enabled_10Btn);
     broadCastPanel1.add(_enabled_20Btn);
     broadCastPanel1.add(_disabledBtn);


     broadCastPanel.add(broadCastPanel1);
     return broadCastPanel;
    }

    /**
     * Builds the priority queue service mode group; PriorityQRadioListener maps its three action
     * commands to codes "1" to "3".
     */
    private JPanel getPriorityQPanel()
     {
        JPanel priorityPanel = new GroupBox(Utils.getResourceString("GUI_SM801P_ADV_MGMT_GROUP_PQSM")); 
        priorityPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel priorityPanel1 = new JPanel();
        priorityPanel1.setLayout(new GridLayout(3,1));

     _fcfsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_FIFO")); 
     _fcfsBtn.setActionCommand("fcfs");
     _fcfsBtn.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_FIFO"));

     _ahblBtn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_ALLHIGH"));  
     _ahblBtn.setActionCommand("ahbl");
     _ahblBtn.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_ALLHIGH"));

     _wrrBtn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_WRR"));  
     _wrrBtn.setActionCommand("wrr");
     _wrrBtn.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_WRR"));
     
     PriorityQRadioListener priorityQListener = new PriorityQRadioListener();
     _fcfsBtn.addActionListener(priorityQListener);
     _ahblBtn.addActionListener(priorityQListener);
     _wrrBtn.addActionListener(priorityQListener);

    priorityPanel1.add(_fcfsBtn);
    priorityPanel1.add(_ahblBtn);
    priorityPanel1.add(_wrrBtn);


    priorityPanel.add(priorityPanel1);
    return priorityPanel;
     }

    /**
     * Builds the round robin weight group; RoundRobinRadioListener maps the seven action commands
     * H1L1 to H7L1 onto weight codes "1" to "7".
     */
    private JPanel getRoundRobinPanel()
    {
        JPanel roundRobinPanel = new GroupBox(Utils.getResourceString("GUI_SM801P_ADV_MGMT_GROUP_WRR"));
        roundRobinPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
        JPanel roundRobinPanel1 = new JPanel();
        // Nine cells for seven buttons: the rows hold H1L1 to H3L1, then H4L1 to H6L1, then H7L1
        // alone in the first cell of the last row.
        roundRobinPanel1.setLayout(new GridLayout(3,3));
        _h1L1Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_W_H1L1")); 
        _h1L1Btn.setActionCommand("H1L1");
        _h1L1Btn.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_W_H1L1"));

     
        _h2L1Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_W_H2L1"));  
        _h2L1Btn.setActionCommand("H2L1"); 
        _h2L1Btn.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_W_H2L1"));

         
        _h3L1Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_W_H3L1"));  
        _h3L1Btn.setActionCommand("H3L1");
        _h3L1Btn.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_W_H3L1"));

    
    _h4L1Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_W_H4L1"));  
 _h4L1Btn.setActionCommand("H4L1");
 _h4L1Btn.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_W_H4L1"));

    _h5L1Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_W_H5L1"));  
    _h5L1Btn.setActionCommand("H5L1");
    _h5L1Btn.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_W_H5L1"));

    _h6L1Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_W_H6L1")); 

    _h6L1Btn.setActionCommand("H6L1"); 
    _h6L1Btn.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_W_H6L1"));

    _h7L1Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_W_H7L1"));   

    _h7L1Btn.setActionCommand("H7L1");
    _h7L1Btn.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_W_H7L1"));

    RoundRobinRadioListener roundRobinListener = new RoundRobinRadioListener();
     _h1L1Btn.addActionListener(roundRobinListener);
     _h2L1Btn.addActionListener(roundRobinListener);
     _h3L1Btn.addActionListener(roundRobinListener);
     _h4L1Btn.addActionListener(roundRobinListener);
     _h5L1Btn.addActionListener(roundRobinListener);
     _h6L1Btn.addActionListener(roundRobinListener);
     _h7L1Btn.addActionListener(roundRobinListener);

    roundRobinPanel1.add(_h1L1Btn);
    roundRobinPanel1.add(_h2L1Btn);
    roundRobinPanel1.add(_h3L1Btn);
    roundRobinPanel1.add(_h4L1Btn);
    roundRobinPanel1.add(_h5L1Btn);
    roundRobinPanel1.add(_h6L1Btn);
    roundRobinPanel1.add(_h7L1Btn);


    roundRobinPanel.add(roundRobinPanel1);
    return roundRobinPanel;
    }

        /**
         * Turns a broadcast storm filter button's action command into its code and writes it; a
         * command outside the six known ones writes nothing.
         */
        class BSFSRadioListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            String cmd = e.getActionCommand();
            
            if (cmd.equals("enb5")){
                _mibData.setValue("broadcastStormFilterStatus", "1");
            }
            else if (cmd.equals("enb10")){
                _mibData.setValue("broadcastStormFilterStatus", "2");
            }

            else if (cmd.equals("enb15")){
                _mibData.setValue("broadcastStormFilterStatus", "3");
            }
            else if (cmd.equals("enb20")){
                _mibData.setValue("broadcastStormFilterStatus", "4");
            } 
            else if (cmd.equals("enb25")){
                _mibData.setValue("broadcastStormFilterStatus", "5");
            } 
            else if (cmd.equals("bsfs_Dsbl")){
                _mibData.setValue("broadcastStormFilterStatus", "6");
                            }
        }

     }

     /**
      * Maps H1L1 to H7L1 onto weight codes "1" to "7"; these buttons are enabled only while the
      * last fetched queue mode was "3", so this panel writes weights only in that mode.
      */
     class RoundRobinRadioListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            String cmd = e.getActionCommand();
            
            if (cmd.equals("H1L1")){
                _mibData.setValue("wrrHighLowWeight", "1");
            }
            else if (cmd.equals("H2L1")){
                _mibData.setValue("wrrHighLowWeight", "2");
            }

            else if (cmd.equals("H3L1")){
                _mibData.setValue("wrrHighLowWeight", "3");
            }
            else if (cmd.equals("H4L1")){
                _mibData.setValue("wrrHighLowWeight", "4");
            } 
            else if (cmd.equals("H5L1")){
                _mibData.setValue("wrrHighLowWeight", "5");
            } 
            else if (cmd.equals("H6L1")){
                _mibData.setValue("wrrHighLowWeight", "6");
                            }
            else if (cmd.equals("H7L1")){
                _mibData.setValue("wrrHighLowWeight", "7");
            } 
        }

     }

     /**
      * Maps the four bridge commands to codes "1" to "4"; "4" is also the value that makes
      * _updateDetails disable the low-queue bound toggle.
      */
     class BridgeTransmitRadioListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            String cmd = e.getActionCommand();
            
            if (cmd.equals("enb1")){
                _mibData.setValue("bridgeTransmitDelayBoundStatus", "1");
            }
            
            else if (cmd.equals("enb2")){
                _mibData.setValue("bridgeTransmitDelayBoundStatus", "2");
            }

            
            else if (cmd.equals("enb3")){
                _mibData.setValue("bridgeTransmitDelayBoundStatus", "3");
            }

            
            else if (cmd.equals("bridge_Dsbl")){
                _mibData.setValue("bridgeTransmitDelayBoundStatus", "4");
            }

                       
        }

     }

   

    /**
     * Maps fcfs, ahbl and wrr to service mode codes "1", "2" and "3"; wrr is the mode in which the
     * next redraw enables the weight buttons.
     */
    class PriorityQRadioListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            String cmd = e.getActionCommand();
            
            if (cmd.equals("fcfs")){
                _mibData.setValue("priorityQueueServiceMode", "1");
            }
            else if (cmd.equals("ahbl")){
                _mibData.setValue("priorityQueueServiceMode", "2");
                 
            }
              else if (cmd.equals("wrr")){
                _mibData.setValue("priorityQueueServiceMode", "3");
            }
        }

    }
    /**
     * A group-boxed panel holding one button whose preferred size is fixed to the wider of the
     * group name and the button text, so a later setBtnText does not change that size. The button
     * starts disabled. Distinct from javax.swing.ButtonGroup, which this file does not import.
     */
    public class ButtonGroup extends JPanel
    
{
    
    JButton _btn = null;
    public ButtonGroup(String groupName, String btnName)
    {
        // size the button to fit the wider of the group name and the button text
        
        _btn = new JButton(btnName);        
        // Measures the preferred size with the group name as text, then with the button text, and
        // keeps whichever is wider; if the group name needs 120 pixels and the button text 60, the
        // 120-pixel size is kept.
        _btn.setText(groupName);        
        Dimension pref1 = _btn.getPreferredSize();           
        _btn.setText(btnName);
        Dimension pref2 = _btn.getPreferredSize();           
        if (pref1.width < pref2.width)
            _btn.setPreferredSize(pref2); 
        else
            _btn.setPreferredSize(pref1);
        
        // The text is set back to btnName after the group box is made, since that is what the
        // button shows.
        GroupBox.makeGroupBox(this, groupName);
        _btn.setText(btnName);
        this.add(_btn);
     
        // Callers have to enable the button themselves.
        _btn.setEnabled(false);
        
    }    
    
    /**
     * Changes only the label; the preferred size fixed in the constructor stays.
     */
    public void setBtnText(String btnName)
    {
        if (_btn != null)
            _btn.setText(btnName);
    }
    
    public void setToolTip(String tip)
    {
    	_btn.setToolTipText(tip);
    }

	
}
    
    
/**
 * @brief disposes instance variables associated with this class so the memory is reused
 */

    

    public synchronized void disposeDetails()
     {
        // Synchronized with dataFetchCompleted, so a completion cannot redraw while these fields
        // are cleared; disposing the frame and nulling _dlg first makes any later completion stop
        // at the _updateDetails guard.
        if (_dlg != null)
        {
            _dlg.dispose();
            _dlg = null;
        }
        
       
        // The MibData is released after the frame, and the null checks let disposeDetails run
        // twice without failing.
        if (_mibData != null)
        {
            _mibData.dispose();
            _mibData = null;
        }
       
        // Dropping the radio references lets the disposed widgets be collected.
        _fcfsBtn = null;
        _ahblBtn = null;
        _wrrBtn = null;
        _h1L1Btn  = null;
_h2L1Btn = null;
_h3L1Btn = null;
_h4L1Btn  = null;
 _h5L1Btn  = null;
_h6L1Btn  = null;
_h7L1Btn = null;

        _enabled_5Btn = null;
        _enabled_10Btn =null;
        _enabled_15Btn = null;
        _enabled_20Btn =null;
        _enabled_25Btn =null;
        _disabledBtn = null;
        _enabled_1_secBtn = null;
            _enabled_2_secBtn = null;
            _enabled_3_secBtn =null;
        _disabled_bridge_secBtn =null;

                _enabled_5Btn = null;
        _enabled_10Btn =null;
        _enabled_15Btn = null;
        _enabled_20Btn =null;
        _enabled_25Btn =null;
        _disabledBtn = null;



    }
  
/**
 * Panel that wraps the JTable for the QoS level/weight rows in a fixed-size scroll pane. As a
 * non-static inner class it creates the outer object's _qosTableModel, which _updateDetails fills
 * and the JTable displays.
 */
public class QosTable extends JPanel 
{

    /**
     * Package-visible so _updateDetails can enable or disable it.
     */
    JTable _qosTable;
    private MibData _mibData;

    public QosTable(MibData mibData )
    {       
        // One row with any number of columns, so the single scroll pane takes the whole panel.
        super(new GridLayout(1, 0));      
        _mibData = mibData;
        _qosTableModel = new QosTableModel();
        // Enter key events are dropped before JTable's own key handling, so Enter does not trigger
        // the table's key binding, such as moving to the next row.
        _qosTable = new JTable(_qosTableModel) 
        {
            public void processKeyEvent(KeyEvent ke) 
            {        //  ignore the Enter key
               if (ke.getKeyCode() != KeyEvent.VK_ENTER)
                super.processKeyEvent(ke);
            }
        };        
        // Single selection with both row and column selection allowed selects one cell at a time,
        // which the double-click handler reads back.
        _qosTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);  
        _qosTable.setToolTipText( Utils.getResourceString("GUI_SM801P_ADV_MGMT_QOS_DLG_WEIGHT_EDIT") );
        _qosTable.setColumnSelectionAllowed(true);
        _qosTable.setRowSelectionAllowed(true);
                
        
        //  Weight column
        int vColIndex = 1;        
        // Column 1 holds weight, the second value of each row _updateDetails adds; only this
        // column gets the custom editor, built with the shared model and MibData.
        TableColumn col = _qosTable.getColumnModel().getColumn(vColIndex);        
        col.setCellEditor(new MyTableCellEditor(_qosTableModel, _mibData));  
        // On a double-click, starts editing whichever cell is selected. With nothing selected the
        // row and column are -1 and editCellAt returns false, so nothing happens; otherwise
        // success also depends on the model letting that cell be edited.
        _qosTable.addMouseListener( new MouseAdapter() {
		    public void mouseClicked(MouseEvent me) {
		        if (me.getClickCount() == 2) {     // to detect doubleclick events
		           int row = _qosTable.getSelectedRow();
		           int col = _qosTable.getSelectedColumn();
                           boolean success = _qosTable.editCellAt(row, col);
                           if (success)
                              {
                              boolean toggle = false, extend = false;
			      // Re-selects the edited cell alone; false for both flags clears any other
			      // selection.
			      _qosTable.changeSelection( row, col, toggle, toggle );
                              }
			   }
                 }
                 } );  


        // Create the scroll pane and add the table to it.
        
        // we need to compute the height needed to accomodate the empty list
        Dimension vps = _qosTable.getPreferredScrollableViewportSize();
        
        // room for seven rows, fixed width
        vps.height = (_qosTable.getRowHeight() + _qosTable.getRowMargin()) * 7;      
        // The height above is room for seven rows: with JTable's default 16-pixel rows and 1-pixel
        // margin it is (16 + 1) * 7 = 119 pixels. The width is fixed at 150 pixels whatever the
        // column contents.
        vps.width = 150;

        // Setting the viewport size keeps that space reserved even while the table has no rows.
        _qosTable.setPreferredScrollableViewportSize(vps);
        JScrollPane scrollPane = new JScrollPane(_qosTable);        
         
        // Add the scroll pane to this panel.
        add(scrollPane);
    }
    
    /**
     * Delegates to the shared model's getRowDataAt for the given row index.
     */
    public Object getRowData(int index)
    {
        return _qosTableModel.getRowDataAt(index);
    }


}


}
