/*
 * Builds and runs a Swing window for an SM801P device's advanced switch settings, tied to one
 * agent session through a MibData object. The constructor registers the QoS table and nine leaf
 * objects. showDetails builds the controls once and then starts a fetch. Each completed fetch
 * reaches _updateDetails, which redraws every control from the fetched values. Radio buttons, Set
 * buttons and toggle controls write single values back through MibData.setValue, and the refresh
 * button fetches again. disposeDetails closes the window and releases MibData, after which late
 * fetch results are ignored.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.PassiveRadioButton;
import com.tn.ion.focalpoint.utils.Utils;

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
 * Registers itself as the MibDataUser of its own MibData, so fetch results and errors come back to
 * this object.
 */
public class DevSM801AdvMgmt implements MibDataUser {

  String     _instance;
  /**
   * Null until showDetails first builds the window, and null again after disposeDetails;
   * _updateDetails treats null as "window closed" and skips the redraw.
   */
  protected JFrame  _dlg   = null;
  /**
   * Holds both the registered object list and the last fetched values; every control reads from
   * and writes to this one instance.
   */
  protected MibData _mibData;
  /**
   * Consulted on every redraw for the read-only flag that decides whether writing controls are
   * enabled.
   */
  protected AgentSession _agentSession;

  boolean first = true;

   /**
    * The QosTable constructor is what assigns _qosTableModel, so the model exists only once the
    * table has been built; _updateDetails then refills that shared model on each fetch.
    */
   QosTable _tableView = null;
   QosTableModel _qosTableModel = null;

  /**
   * Shows the model name, a help button and a refresh button that fetches again.
   */
  private DeviceInfoPanel  _devInfoPanel;
  
  private ActionListener _actionListener;

/**
 * Broadcast storm filter choices; their selection maps to broadcastStormFilterStatus codes "1" to
 * "6" in field order, with the disabled button as "6".
 */
private PassiveRadioButton _enabled_5Btn = null;
private PassiveRadioButton _enabled_10Btn = null;
private PassiveRadioButton _enabled_15Btn = null;
private PassiveRadioButton _enabled_20Btn = null;
private PassiveRadioButton _enabled_25Btn = null;
private PassiveRadioButton _disabledBtn = null;

/**
 * Bridge transmit delay bound choices, mapped to codes "1" to "4", with the disabled button as
 * "4".
 */
private PassiveRadioButton _enabled_1_secBtn = null;
private PassiveRadioButton _enabled_2_secBtn= null;
private PassiveRadioButton _enabled_3_secBtn = null;
private PassiveRadioButton _disabled_bridge_secBtn = null;

/**
 * The three mode buttons map to priorityQueueServiceMode "1" to "3". The seven ratio buttons map
 * to wrrHighLowWeight "1" to "7" and are usable only while the mode is "3".
 */
private PassiveRadioButton _fcfsBtn = null; //First Come, First Served
private PassiveRadioButton _ahblBtn = null; //All High Before Low
private PassiveRadioButton _wrrBtn = null; //Weighted Round Robin
private PassiveRadioButton _h1L1Btn = null; //H1:L1
private PassiveRadioButton _h2L1Btn = null; //H2:L1
private PassiveRadioButton _h3L1Btn = null; //H3:L1
private PassiveRadioButton _h4L1Btn = null; //H4:L1
private PassiveRadioButton _h5L1Btn = null; //H5:L1
private PassiveRadioButton _h6L1Btn = null; //H6:L1
private PassiveRadioButton _h7L1Btn = null; //H7:L1

/**
 * Toggle controls for three on/off objects; each one's button writes through a listener built by
 * AppUtils, and its state is redrawn from the fetched value.
 */
EnableDisableControl _macAgeOutStatus, _lowQBound, _vlanStatus;
/**
 * The Set buttons send their text field's contents only when the number lies in the allowed range.
 */
JButton _setMacAgeB, _setLowQB;
JTextField _macAgeText, _setLowQText;

  LinkedList _affDevList = null;


  /**
   * Registers the QoS table and leaf objects. showDetails starts the first fetch once the window
   * is built; the result arrives through dataFetchCompleted.
   */
  public DevSM801AdvMgmt(AgentSession s, String instance) {

    // Every object is registered here, before showDetails ever calls fetchData.
    _mibData = new MibData(s);
   // The table is registered under the name qosEntry; its level and weight columns are read back
   // by row index in _updateDetails to fill the QoS table.
   _mibData.addTable("qosEntry", ".1.3.6.1.4.1.835.6.10.2.8.9.1");
   _mibData.addTableObject("qosEntry", "level", 1, 2);
   _mibData.addTableObject("qosEntry", "weight", 2, 2);
    _agentSession = s;


    // Each leaf is registered under the name the rest of this class passes to getValue and
    // setValue, so these strings must match those calls exactly, case included
    // (lowQueuedelayBoundStatus, for one).
    _mibData.addLeafObject("macAgeOutStatus",                 ".1.3.6.1.4.1.835.6.10.2.8.1",                 2);
    _mibData.addLeafObject("macAgeOutTime",                 ".1.3.6.1.4.1.835.6.10.2.8.2",                 2);
    _mibData.addLeafObject("broadcastStormFilterStatus",                 ".1.3.6.1.4.1.835.6.10.2.8.3",                 2);
    _mibData.addLeafObject("bridgeTransmitDelayBoundStatus",                 ".1.3.6.1.4.1.835.6.10.2.8.4",                 2);
    _mibData.addLeafObject("lowQueuedelayBoundStatus",                 ".1.3.6.1.4.1.835.6.10.2.8.5",                 2);
    _mibData.addLeafObject("lowQueueMaxDelayTime",                 ".1.3.6.1.4.1.835.6.10.2.8.6",                 2);
    _mibData.addLeafObject("priorityQueueServiceMode",                 ".1.3.6.1.4.1.835.6.10.2.8.7",                 2);
    _mibData.addLeafObject("wrrHighLowWeight",                 ".1.3.6.1.4.1.835.6.10.2.8.8",                 2);
    _mibData.addLeafObject("vlanStatus",                 ".1.3.6.1.4.1.835.6.10.2.8.10",                 2);
    // Routes fetch completion and errors back to dataFetchCompleted and dataFetchError on this
    // object.
    _mibData.setMibDataUser(this);
  }



  /**
   * MibDataUser method called when data fetch has completed.
   */
  public synchronized void dataFetchCompleted(MibData md, boolean changed) {
    // Every completed fetch redraws all controls; the changed flag is not consulted. This method
    // shares its lock with showDetails and disposeDetails, so the window cannot be built or torn
    // down halfway through an update.
    _updateDetails();
  }

  /**
   * MibDataUser method called when data fetch has encountered an error.
   */
  public void dataFetchError(MibData md, int errorCode) {
    // Do nothing.
  }


  /**
   * Builds the window only when _dlg is null, which means on the first call or after
   * disposeDetails; later calls just bring the existing window to the front.
   */
  public synchronized void  showDetails() {
    if (_dlg == null) {
      _dlg = new JFrame();
      _dlg.setTitle(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TITLE"));
      _dlg.setIconImage( Utils.getCachedImage("tn.jpg") );

      JPanel cp = new JPanel();
      // The content panel sits in a scroll pane, so the four rows of controls stay reachable when
      // the frame is smaller than their preferred size.
      JScrollPane sp = new JScrollPane(cp);

      _dlg.setContentPane(sp);
      // Fills cp with every control before the frame is shown, so all button fields are set by the
      // time the fetch below can reach _updateDetails.
      showDetails(cp);

      _dlg.setVisible(true);
      _dlg.pack();
      _dlg.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent e) {
          }
        });

      // The first fetch starts only now that the controls it fills exist.
      _mibData.fetchData();
    }
    else {
      // A second call does not fetch again; only the refresh button in the device panel does that.
      Utils.raiseFrame(_dlg);
    }
  }
 

 /**
  * Lays out four rows stacked top to bottom. First comes the QoS table with the toggle column and
  * device panel, then the low-queue bound row, then the storm filter and bridge delay groups, and
  * last the service mode and weight groups. Every control's listener is wired here, but no control
  * shows data until _updateDetails runs.
  */
 public void showDetails(JComponent cp) {
	 
    cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
    
    JPanel pan1 = Utils.createFixedHeightJPanel();
    pan1.setLayout(new FlowLayout(FlowLayout.LEADING));
    
    // Must run before anything touches _qosTableModel, because the QosTable constructor is what
    // creates that model.
    _tableView = new QosTable(_mibData);
    
    JPanel qosPanel= new GroupBox (Utils.getResourceString("GUI_SM801P_ADV_MGMT_GROUP_QOS_POLICIES"));
    qosPanel.add(_tableView);
    
    // Three stacked cells: age-out toggle, age-out time entry and VLAN toggle.
    JPanel pan1b = new JPanel (new GridLayout (3,1));
    pan1b.setAlignmentY(JPanel.TOP_ALIGNMENT);

    String stateLabel = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");
    
    _macAgeOutStatus = new EnableDisableControl (Utils.getResourceString("GUI_SM801P_ADV_MGMT_LABEL_MAC_AGE_OUT_STATUS"),stateLabel,1,1);

    _macAgeOutStatus.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
											 "macAgeOutStatus",
											 null));
    _macAgeOutStatus.setStatusToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_MAC_AGE_OUT_STATUS"));
    
    _macAgeOutStatus.setEnableToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_MAC_AGE_OUT_STATUS_ENABLE"));
    
    _macAgeOutStatus.setDisableToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_MAC_AGE_OUT_STATUS_DISABLE"));
    
    JPanel ageOutPanel=new GroupBox(Utils.getResourceString("GUI_SM801P_ADV_MGMT_LABEL_MAC_AGE_OUT_TIME"));
    ageOutPanel.setAlignmentY(0.11F);
    
    // The listener is declared before _macAgeText is created. It reads the field only when
    // clicked, and by then the field exists.
    ActionListener _macAgeActionListener = new ActionListener () {
    	public void actionPerformed(ActionEvent e) {
    		// Text that is not a whole number, an empty field included, makes parseInt throw, so
    		// nothing is sent for it.
    		int value = Integer.parseInt(_macAgeText.getText());
    		
    		// Only 301 to 765 is sent. For example, 300 is dropped, 301 and 765 are sent, and 766
    		// is dropped. The field's text rather than the parsed int goes to setValue, so "0400"
    		// is sent as "0400".
    		if((value > 300) && (value <= 765)){
    			_mibData.setValue("macAgeOutTime",_macAgeText.getText());
    		}
         }
    };
    //textField
    _macAgeText = new JTextField(5);
        
    _macAgeText.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_MACAGEOUT_LABEL_TIME"));

    //buttons
    _setMacAgeB = new JButton(Utils.getResourceString("GUI_COMMON_BTN_SET"));
    
    _setMacAgeB.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_MACAGEOUT_SET_TIME"));
    
    _setMacAgeB.addActionListener(_macAgeActionListener);
    
    //add to panel
    ageOutPanel.add(_setMacAgeB);
    ageOutPanel.add(_macAgeText);

    
    // Same pattern as the age-out listener, applied to lowQueueMaxDelayTime.
    ActionListener _maxQActionListener = new ActionListener () {
    	public void actionPerformed(ActionEvent e) {
    		
    		int value = Integer.parseInt(_setLowQText.getText());
    		
    		// Accepts 1 to 255: 0 and 256 are dropped, while 1 and 255 are sent as typed.
    		if((value > 0) && (value <=255)){
    			_mibData.setValue("lowQueueMaxDelayTime",_setLowQText.getText());
    		}
    		
    	}
    };
    
    _vlanStatus = new EnableDisableControl (Utils.getResourceString("GUI_SM801P_ADV_MGMT_LABEL_VLAN_STATUS"),stateLabel,1,1);

    _vlanStatus.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
											 "vlanStatus",
											 null));
    _vlanStatus.setStatusToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_VLAN"));
    
    _vlanStatus.setEnableToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_VLAN_ENABLE"));
    
    _vlanStatus.setDisableToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_VLAN_DISABLE"));
    
    pan1b.add(_macAgeOutStatus);
    pan1b.add(ageOutPanel);
    pan1b.add(_vlanStatus);
    
    // The third argument is the refresh listener. It fetches again, and the result comes back
    // through dataFetchCompleted.
    _devInfoPanel
      = new DeviceInfoPanel(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_HELP"),
			    AppUtils.createHelpBtnActionListener("sm800.html"),
			    new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				  _mibData.fetchData();
				}
			      },
			    3);
  
    
    // First row, left to right: QoS table, the three-cell column, then device info.
    pan1.add(qosPanel);
    pan1.add(pan1b);
    pan1.add(_devInfoPanel);
    // Second row: the low-queue bound toggle and its time entry.
    JPanel pan7 = new JPanel();
    pan7.setLayout(new FlowLayout(FlowLayout.LEADING));
    pan7.setAlignmentY(JPanel.TOP_ALIGNMENT);
    _lowQBound = new EnableDisableControl (Utils.getResourceString("GUI_SM801P_ADV_MGMT_LABEL_LOWQ_MAX_TIME"),stateLabel,1,1);
   
    _lowQBound.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
											 "lowQueuedelayBoundStatus",
											 null));
    
    _lowQBound.setStatusToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_LOWQ_MAX_TIME"));
    
    _lowQBound.setEnableToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_LOWQ_MAX_TIME_ENABLE"));
    
    _lowQBound.setDisableToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_LOWQ_MAX_TIME_DISABLE"));
    
    JPanel maxQPanel=new GroupBox(Utils.getResourceString("GUI_SM801P_ADV_MGMT_LABEL_LOWQ_MAX_TIME"));
    maxQPanel.setAlignmentY(0.11F);
    
    //textField
    _setLowQText = new JTextField(5);
        
    _setLowQText.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_LOWQ_LABEL_TIME"));

    //buttons
    _setLowQB = new JButton(Utils.getResourceString("GUI_COMMON_BTN_SET"));
    
    _setLowQB.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_LOWQ_SET_TIME"));
    
    _setLowQB.addActionListener(_maxQActionListener);
    
    //add to panel
    maxQPanel.add(_setLowQB);
    maxQPanel.add(_setLowQText);
    pan7.add(_lowQBound);
    pan7.add(maxQPanel);
    
    // Third row: storm filter group beside bridge delay group. The panel getters also assign the
    // radio button fields that _updateDetails relies on, so they must run before any fetch
    // completes.
    JPanel pan3 = Utils.createFixedHeightJPanel();
    pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
    JPanel pan3a = getBroadcastStormFilterPanel();
    JPanel pan3b = getBridgeTransmitPanel();
    pan3.add(pan3a);
    pan3.add(pan3b);
    
    // Fourth row: service mode beside the weight ratio buttons; getRoundRobinPanel assigns the
    // seven ratio button fields.
    JPanel pan4 = Utils.createFixedHeightJPanel();
    pan4.setLayout(new FlowLayout(FlowLayout.LEADING));
    JPanel pan4a = getPriorityQPanel();
    JPanel pan4b = getRoundRobinPanel();
    pan4.add(pan4a);
    pan4.add(pan4b);
    
    // Rows are added in this order, which is their top-to-bottom order in the BoxLayout.
    cp.add(pan1);
    cp.add(pan7);
    cp.add(pan3);
    cp.add(pan4);
    
  }

  

  /**
   * Redraws every control from the last fetched values. Enabled state is set first, then radio and
   * toggle selections, then the text fields and table rows, and last the enabled state of the Set
   * buttons. Each radio group is cleared before one button is reselected, so a value outside its
   * known codes leaves the whole group unselected.
   */
  private void _updateDetails() {
    // A fetch can finish after disposeDetails has closed the window. The controls may then be
    // null, so the update is skipped.
    if (_dlg == null) { return; } // Forget it if dialog has been closed.

    // In read-only mode every control that writes to the agent is disabled: these here, and below
    // the weight buttons, the low-queue bound toggle and the two Set buttons.
    if (_agentSession.isReadOnlyMode()) {
   // The enabled state comes from the read-only flag afresh on every redraw, so a change in the
   // session's mode shows at the next fetch.
   _enabled_5Btn.setEnabled(false); 
   _enabled_10Btn.setEnabled(false); 
   _enabled_15Btn.setEnabled(false);
    } else {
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
    // Disables the inner JTable, not the QosTable panel around it.
    _tableView._qosTable.setEnabled(!_agentSession.isReadOnlyMode());
    
    // The model name handed to the info panel is fixed here, not read from the agent.
    String model  = "SM801P";
    
    _devInfoPanel.updateDetails(model);
    
    // Each toggle control is given the raw fetched string; how that string maps to on or off is
    // decided inside EnableDisableControl.
    _macAgeOutStatus.updateState(_mibData.getValue("macAgeOutStatus"));
    _lowQBound.updateState(_mibData.getValue("lowQueuedelayBoundStatus"));
    _vlanStatus.updateState(_mibData.getValue("vlanStatus"));
        
    // No button group ties these buttons together in this class, so the code keeps at most one
    // selected per group itself: all are cleared here, and at most one is set below.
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
    
    
    _fcfsBtn.passiveSetSelected(false); //First Come, First Served
    _ahblBtn.passiveSetSelected(false); //All High Before Low
    _wrrBtn.passiveSetSelected(false); //Weighted Round Robin
    _h1L1Btn.passiveSetSelected(false); //H1:L1
    _h2L1Btn.passiveSetSelected(false); //H2:L1
    _h3L1Btn.passiveSetSelected(false); //H3:L1
    _h4L1Btn.passiveSetSelected(false); //H4:L1
    _h5L1Btn.passiveSetSelected(false); //H5:L1
    _h6L1Btn.passiveSetSelected(false); //H6:L1
    _h7L1Btn.passiveSetSelected(false); //H7:L1
    
    // Example: a mode of "3" selects the weighted round robin button and lets the check below
    // enable the ratio buttons. Any other string leaves all three mode buttons clear.
    if (_mibData.getValue("priorityQueueServiceMode").equals("1")) {
        //First Come, First Served
   	_fcfsBtn.passiveSetSelected(true);
    } else if (_mibData.getValue("priorityQueueServiceMode").equals("2")) {
    	//All High Before Low
   	_ahblBtn.passiveSetSelected(true);
    } else if (_mibData.getValue("priorityQueueServiceMode").equals("3")) {
       //Weighted Round Robin
   	_wrrBtn.passiveSetSelected(true);
    }
    
    // The weight ratio only applies to weighted round robin (mode "3"), and can be changed only in
    // a read-write session. In every other mode all seven weight buttons are greyed out and none is
    // selected.
    if(!_mibData.getValue("priorityQueueServiceMode").equals("3")) {
      _h1L1Btn.setEnabled(false); //H1:L1
      _h2L1Btn.setEnabled(false); //H2:L1
      _h3L1Btn.setEnabled(false); //H3:L1
      _h4L1Btn.setEnabled(false); //H4:L1
      _h5L1Btn.setEnabled(false); //H5:L1
      _h6L1Btn.setEnabled(false); //H6:L1
      _h7L1Btn.setEnabled(false); //H7:L1
    } else {
      _h1L1Btn.setEnabled(!_agentSession.isReadOnlyMode()); //H1:L1
      _h2L1Btn.setEnabled(!_agentSession.isReadOnlyMode()); //H2:L1
      _h3L1Btn.setEnabled(!_agentSession.isReadOnlyMode()); //H3:L1
      _h4L1Btn.setEnabled(!_agentSession.isReadOnlyMode()); //H4:L1
      _h5L1Btn.setEnabled(!_agentSession.isReadOnlyMode()); //H5:L1
      _h6L1Btn.setEnabled(!_agentSession.isReadOnlyMode()); //H6:L1
      _h7L1Btn.setEnabled(!_agentSession.isReadOnlyMode()); //H7:L1
      // Example: a weight of "4" selects the H4:L1 button, while values outside "1" to "7" leave
      // all seven clear.
      if (_mibData.getValue("wrrHighLowWeight").equals("1")) {
        //H1:L1
    	_h1L1Btn.passiveSetSelected(true);
      } else if (_mibData.getValue("wrrHighLowWeight").equals("2")) {
     	//H2:L1
     	_h2L1Btn.passiveSetSelected(true);
      } else if (_mibData.getValue("wrrHighLowWeight").equals("3")) {
         //H3:L1
       	_h3L1Btn.passiveSetSelected(true);
      } else if (_mibData.getValue("wrrHighLowWeight").equals("4")) {
          //H4:L1
        	_h4L1Btn.passiveSetSelected(true);
      } else if (_mibData.getValue("wrrHighLowWeight").equals("5")) {
           //H5:L1
        	_h5L1Btn.passiveSetSelected(true);
      } else if (_mibData.getValue("wrrHighLowWeight").equals("6")) {
           // H6:L1
        	_h6L1Btn.passiveSetSelected(true);
      } else if (_mibData.getValue("wrrHighLowWeight").equals("7")) {
           //H7:L1
        	_h7L1Btn.passiveSetSelected(true);
      }
    }
    
    // Codes "1" to "5" pick the five rate buttons in field order and "6" the disabled button, the
    // reverse of the mapping in BSFSRadioListener.
    if (_mibData.getValue("broadcastStormFilterStatus").equals("1")) {
    	_enabled_5Btn.passiveSetSelected(true);
      } else if (_mibData.getValue("broadcastStormFilterStatus").equals("2")) {
 	        _enabled_10Btn.passiveSetSelected(true);
      } else if (_mibData.getValue("broadcastStormFilterStatus").equals("3")) {
      	_enabled_15Btn.passiveSetSelected(true);
      } else if (_mibData.getValue("broadcastStormFilterStatus").equals("4")) {
      	_enabled_20Btn.passiveSetSelected(true);
      } else if (_mibData.getValue("broadcastStormFilterStatus").equals("5")) {
      	_enabled_25Btn.passiveSetSelected(true);
      } else if (_mibData.getValue("broadcastStormFilterStatus").equals("6")) {
      	_disabledBtn.passiveSetSelected(true);
      }
     
     // Codes "1" to "3" pick the 1, 2 and 3 second buttons and "4" the disabled button, matching
     // BridgeTransmitRadioListener.
     if (_mibData.getValue("bridgeTransmitDelayBoundStatus").equals("1")) {
         //1
       _enabled_1_secBtn.passiveSetSelected(true);
     } else if (_mibData.getValue("bridgeTransmitDelayBoundStatus").equals("2")) {
         //2
       _enabled_2_secBtn.passiveSetSelected(true);
     } else if (_mibData.getValue("bridgeTransmitDelayBoundStatus").equals("3")) {
        // 3
       _enabled_3_secBtn.passiveSetSelected(true);
     } else if (_mibData.getValue("bridgeTransmitDelayBoundStatus").equals("4")) {
        //disabled
       _disabled_bridge_secBtn.passiveSetSelected(true);
     }
            
        // The text fields are set to the fetched values on every redraw, which replaces anything
        // typed but not yet sent.
        _macAgeText.setText(_mibData.getValue("macAgeOutTime"));
        
        _setLowQText.setText(_mibData.getValue("lowQueueMaxDelayTime"));
        
        // RefreshList runs before any row is added. Then each qosEntry instance index, from 0 up
        // to the count minus 1, adds one row holding level then weight, so column 1, where the
        // cell editor sits, is the weight. A count of 0 adds no rows.
        _qosTableModel.RefreshList();
        
        for(int i=0;i<_mibData.getInstanceCount("qosEntry");i++)
        {
        	   LinkedList row = new LinkedList ();
        	   row.add(_mibData.getValue("level",i));
        	   row.add(_mibData.getValue("weight",i));
        	   _qosTableModel.AddRow(row); 
        	  
        }
        
        // Tells the JTable the whole model changed, once all rows are in.
        _qosTableModel.fireTableDataChanged();   
    
     
        // The low-queue bound control is disabled while the bridge transmit delay bound is
        // disabled (value "4"), and in read-only mode.
        if(_mibData.getValue("bridgeTransmitDelayBoundStatus").equals("4") || _agentSession.isReadOnlyMode()) {
        	_lowQBound.setEnabled(false);
        } else {
        	_lowQBound.setEnabled(true);
        }
        
        // The age-out time can only be set while age-out status is not "2". The low-queue time can
        // only be set while its bound status is exactly "1". Neither can be set in read-only mode.
        if(_mibData.getValue("macAgeOutStatus").equals("2") || _agentSession.isReadOnlyMode()) {
        	_setMacAgeB.setEnabled(false);
        } else {
        	_setMacAgeB.setEnabled(true);
        }	
            if(_mibData.getValue("lowQueuedelayBoundStatus").equals("1") && !_agentSession.isReadOnlyMode()) {
        	_setLowQB.setEnabled(true);
        } else {
        	_setLowQB.setEnabled(false);
        }
     
  }
  
  /**
   * Creates the four bridge delay buttons and gives each an action command that
   * BridgeTransmitRadioListener maps to a code. They are laid out in a 2 by 2 grid.
   */
  private JPanel getBridgeTransmitPanel(){
	  JPanel bridgeCastPanel= new GroupBox (Utils.getResourceString("GUI_SM801P_ADV_MGMT_GROUP_BTDBS"));
      bridgeCastPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
      JPanel bridgeCastPanel1= new JPanel(); 
      bridgeCastPanel1.setLayout (new GridLayout(2,2));
      //1 sec
      _enabled_1_secBtn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_ENABLD_1_SEC"));
      _enabled_1_secBtn.setActionCommand ("enb1");
      _enabled_1_secBtn.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_ENABLD_1_SEC"));
      //2 sec
      _enabled_2_secBtn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_ENABLD_2_SEC"));
      _enabled_2_secBtn.setActionCommand ("enb2");
      _enabled_2_secBtn.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_ENABLD_2_SEC"));  
      //3 sec
      _enabled_3_secBtn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_ENABLD_3_SEC"));
      _enabled_3_secBtn.setActionCommand ("enb3");
      _enabled_3_secBtn.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_ENABLD_3_SEC"));
      //bridge disab
      _disabled_bridge_secBtn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_BTDBS_DISABLED"));
      _disabled_bridge_secBtn.setActionCommand ("bridge_Dsbl");
      _disabled_bridge_secBtn.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_TOOLTIP_BTDBS_DISABLED"));
          
    
      // One listener instance serves all four buttons and tells them apart by action command, so
      // each command string set above must match one of its branches.
      BridgeTransmitRadioListener bridgeRadioListener = new BridgeTransmitRadioListener ();
      
      _enabled_1_secBtn.addActionListener(bridgeRadioListener);
      _enabled_2_secBtn.addActionListener(bridgeRadioListener);
      _enabled_3_secBtn.addActionListener(bridgeRadioListener);
      _disabled_bridge_secBtn.addActionListener(bridgeRadioListener);
      
      
      //add to panels
      bridgeCastPanel1.add(_enabled_1_secBtn);
      // GridLayout fills row by row, so adding 1, 3, 2 and then disabled puts 1 s and 3 s on the
      // top row and 2 s beside disabled below.
      bridgeCastPanel1.add(_enabled_3_secBtn);
      bridgeCastPanel1.add(_enabled_2_secBtn);
      bridgeCastPanel1.add(_disabled_bridge_secBtn);
      bridgeCastPanel.add(bridgeCastPanel1);
      return bridgeCastPanel;
  }
  
  /**
   * Creates the six storm filter buttons, each with a command that BSFSRadioListener turns into a
   * code, in a 2 by 3 grid.
   */
  private JPanel getBroadcastStormFilterPanel(){
      JPanel broadCastPanel= new GroupBox (Utils.getResourceString("GUI_SM801P_ADV_MGMT_GROUP_BSFS"));
      broadCastPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
      JPanel broadCastPanel1= new JPanel(); 
      broadCastPanel1.setLayout (new GridLayout(2,3));
      //5pps
      _enabled_5Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_ENABLE5"));
      _enabled_5Btn.setActionCommand ("enb5");
      _enabled_5Btn.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_ENABLE5"));
      
      //10 pps
      _enabled_10Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_ENABLE10"));
      _enabled_10Btn.setActionCommand ("enb10");
      _enabled_10Btn.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_ENABLE10"));  
      //15 pps
      _enabled_15Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_ENABLE15"));
      _enabled_15Btn.setActionCommand ("enb15");
      _enabled_15Btn.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_ENABLE15"));
      //20 pps
      _enabled_20Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_ENABLE20"));
      _enabled_20Btn.setActionCommand ("enb20");
      _enabled_20Btn.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_ENABLE20"));  
      //25 pps
      _enabled_25Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_ENABLE25"));
      _enabled_25Btn.setActionCommand ("enb25");
      _enabled_25Btn.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_ENABLE25"));
      //disabled
      _disabledBtn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_BROADCAST_DISABLED"));
      _disabledBtn.setActionCommand ("bsfs_Dsbl");
      _disabledBtn.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_TOOLTIP_BROADCAST_DISABLED"));
          
    
         BSFSRadioListener bsfsListener = new BSFSRadioListener ();
      
      _enabled_5Btn.addActionListener(bsfsListener);
      _enabled_10Btn.addActionListener(bsfsListener);
      _enabled_15Btn.addActionListener(bsfsListener);
      _enabled_20Btn.addActionListener(bsfsListener);
      _enabled_25Btn.addActionListener(bsfsListener);
      _disabledBtn.addActionListener(bsfsListener);
      
      //add to panels
      broadCastPanel1.add(_enabled_5Btn);
      // Added in the order 5, 15, 25, 10, 20, disabled, so the top row reads 5, 15, 25 and the
      // bottom row 10, 20, disabled.
      broadCastPanel1.add(_enabled_15Btn); 
      broadCastPanel1.add(_enabled_25Btn);
      broadCastPanel1.add(_enabled_10Btn);
      broadCastPanel1.add(_enabled_20Btn);
      broadCastPanel1.add(_disabledBtn);
      broadCastPanel.add(broadCastPanel1);
      return broadCastPanel;
  }
  
  /**
   * Creates the three service mode buttons, stacked one per row, all sharing one
   * PriorityQRadioListener.
   */
  private JPanel getPriorityQPanel() {
	  JPanel priorityPanel= new GroupBox (Utils.getResourceString("GUI_SM801P_ADV_MGMT_GROUP_PQSM"));
      priorityPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
      JPanel priorityPanel1= new JPanel(); 
      priorityPanel1.setLayout (new GridLayout(3,1));
      //First Come, First Served
      _fcfsBtn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_FIFO"));
      _fcfsBtn.setActionCommand ("fcfs");
      _fcfsBtn.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_FIFO"));
     
      //All High Before Low
      _ahblBtn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_ALLHIGH"));
      _ahblBtn.setActionCommand ("ahbl");
      _ahblBtn.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_ALLHIGH"));  
      //Weighted Round Robin
      _wrrBtn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_WRR"));
      _wrrBtn.setActionCommand ("wrr");
      _wrrBtn.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_WRR"));
      
      
      PriorityQRadioListener priorityQListener = new PriorityQRadioListener ();
      
      _fcfsBtn.addActionListener(priorityQListener);
      _ahblBtn.addActionListener(priorityQListener);
      _wrrBtn.addActionListener(priorityQListener);
      
      
      
      //add to panels
      priorityPanel1.add(_fcfsBtn);
      priorityPanel1.add(_ahblBtn);
      priorityPanel1.add(_wrrBtn);
      priorityPanel.add(priorityPanel1);
      return priorityPanel;
	  
  }
  
  /**
   * Creates the seven ratio buttons in a 3 by 3 grid filled row by row: H1 to H3, then H4 to H6,
   * then H7 followed by two empty cells.
   */
  private JPanel getRoundRobinPanel() {
      JPanel roundRobinPanel= new GroupBox (Utils.getResourceString("GUI_SM801P_ADV_MGMT_GROUP_WRR"));
      roundRobinPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
      JPanel roundRobinPanel1= new JPanel(); 
      roundRobinPanel1.setLayout (new GridLayout(3,3));
      //H1:L1
      _h1L1Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_W_H1L1"));
      _h1L1Btn.setActionCommand ("H1L1");
      _h1L1Btn.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_W_H1L1"));
      
      //H2:L1
      _h2L1Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_W_H2L1"));
      _h2L1Btn.setActionCommand ("H2L1");
      _h2L1Btn.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_W_H2L1"));  
      //H3:L1
      _h3L1Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_W_H3L1"));
      _h3L1Btn.setActionCommand ("H3L1");
      _h3L1Btn.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_W_H3L1"));
      //H4:L1
      _h4L1Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_W_H4L1"));
      _h4L1Btn.setActionCommand ("H4L1");
      _h4L1Btn.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_W_H4L1"));  
      //H5:L1
      _h5L1Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_W_H5L1"));
      _h5L1Btn.setActionCommand ("H5L1");
      _h5L1Btn.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_W_H5L1"));
      //H6:L1
      _h6L1Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_W_H6L1"));
      _h6L1Btn.setActionCommand ("H6L1");
      _h6L1Btn.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_W_H6L1"));  
      //H7:L1
      _h7L1Btn = new PassiveRadioButton(Utils.getResourceString("GUI_SM801P_ADV_MGMT_RADIO_W_H7L1"));
      _h7L1Btn.setActionCommand ("H7L1");
      _h7L1Btn.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_TOOLTIP_RADIO_W_H7L1"));
      
      RoundRobinRadioListener roundRobinListener = new RoundRobinRadioListener ();
      _h1L1Btn.addActionListener(roundRobinListener);
      _h2L1Btn.addActionListener(roundRobinListener);
      _h3L1Btn.addActionListener(roundRobinListener);
      _h4L1Btn.addActionListener(roundRobinListener);
      _h5L1Btn.addActionListener(roundRobinListener);
      _h6L1Btn.addActionListener(roundRobinListener);
      _h7L1Btn.addActionListener(roundRobinListener);
      
      //add to panels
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
     * Maps a storm filter button's action command to the broadcastStormFilterStatus code written
     * to the agent. Commands enb5 to enb25 give "1" to "5" and bsfs_Dsbl gives "6"; an unknown
     * command writes nothing.
     */
    class BSFSRadioListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			String cmd = e.getActionCommand();
                  if (cmd.equals("enb5")) {
				_mibData.setValue("broadcastStormFilterStatus","1");
			} else if (cmd.equals("enb10")) {
				_mibData.setValue("broadcastStormFilterStatus","2");	
			} else if (cmd.equals("enb15")) {
				_mibData.setValue("broadcastStormFilterStatus","3");
					
			} else if (cmd.equals("enb20")) {
				_mibData.setValue("broadcastStormFilterStatus","4");	
			} else if (cmd.equals("enb25")) {
						_mibData.setValue("broadcastStormFilterStatus","5");
				
			} else if (cmd.equals("bsfs_Dsbl")) {
				
				_mibData.setValue("broadcastStormFilterStatus","6");
				
			}
		}
	}
    
    /**
     * H1L1 to H7L1 become wrrHighLowWeight "1" to "7", where the digit after H is the value sent.
     * Example: H5L1 sends "5".
     */
    class RoundRobinRadioListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			String cmd = e.getActionCommand();
                  if (cmd.equals("H1L1")) {
				_mibData.setValue("wrrHighLowWeight","1");
			} else if (cmd.equals("H2L1")) {
				_mibData.setValue("wrrHighLowWeight","2");	
			} else if (cmd.equals("H3L1")) {
				_mibData.setValue("wrrHighLowWeight","3");
					
			} else if (cmd.equals("H4L1")) {
				_mibData.setValue("wrrHighLowWeight","4");	
			} else if (cmd.equals("H5L1")) {
						_mibData.setValue("wrrHighLowWeight","5");	
			} else if (cmd.equals("H6L1")) {
				_mibData.setValue("wrrHighLowWeight","6");	
			} else if (cmd.equals("H7L1")) {
				_mibData.setValue("wrrHighLowWeight","7");
				
			}
		}
	}
    
    /**
     * enb1 to enb3 send "1" to "3" and bridge_Dsbl sends "4". Once fetched, that "4" is also what
     * makes _updateDetails disable the low-queue bound control.
     */
    class BridgeTransmitRadioListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			String cmd = e.getActionCommand();
                  if (cmd.equals("enb1")) {
				_mibData.setValue("bridgeTransmitDelayBoundStatus","1");
			} else if (cmd.equals("enb2")) {
				_mibData.setValue("bridgeTransmitDelayBoundStatus","2");	
			} else if (cmd.equals("enb3")) {
				_mibData.setValue("bridgeTransmitDelayBoundStatus","3");
					
			} else if (cmd.equals("bridge_Dsbl")) {
				_mibData.setValue("bridgeTransmitDelayBoundStatus","4");	
			}
		}
	}
    
    /**
     * fcfs, ahbl and wrr send "1", "2" and "3". Choosing wrr here is what lets the ratio buttons
     * become usable at the next redraw.
     */
    class PriorityQRadioListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			String cmd = e.getActionCommand();
                  if (cmd.equals("fcfs")) {
				_mibData.setValue("priorityQueueServiceMode","1");
			} else if (cmd.equals("ahbl")) {
				_mibData.setValue("priorityQueueServiceMode","2");	
			} else if (cmd.equals("wrr")) {
				_mibData.setValue("priorityQueueServiceMode","3");
					
			}
		}
	}

    /**
     * A JPanel framed as a group box holding one disabled button, sized for whichever is wider of
     * the group name and the button text. It is not javax.swing.ButtonGroup, and inside this class
     * its name hides that type.
     */
    public class ButtonGroup extends JPanel {
      JButton _btn = null;


      public ButtonGroup(String groupName, String btnName) {

	_btn = new JButton(btnName);
	_btn.setText(groupName);
	// Example: if the group name measures 120 pixels wide and the button text 60, pref1 is the
	// wider and is kept, so the button is as wide as the group title.
	Dimension pref1 = _btn.getPreferredSize();

	_btn.setText(btnName);
	Dimension pref2 = _btn.getPreferredSize();

	if (pref1.width < pref2.width) {
	  _btn.setPreferredSize(pref2);
	}
	else {
	  _btn.setPreferredSize(pref1);
	}

	GroupBox.makeGroupBox(this, groupName);

	// Size the button for the wider of the group name and button text,
	// then restore the button text.
	_btn.setText(btnName);

	add(_btn);

	_btn.setEnabled(false); // ie. it still looks like a button but is just a label
      }

      public void setBtnText(String btnName) {
	if (_btn != null) {
	  _btn.setText(btnName);
	}
      }

      public void setToolTip(String tip) {
	_btn.setToolTipText(tip);
      }
    }


    /**
     * Closes the window and releases the MibData. Clearing _dlg makes any fetch that finishes
     * later return early in _updateDetails, and the shared lock keeps disposal from interleaving
     * with an update in progress. The button references are dropped so the closed window's
     * controls are no longer held by this object.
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

      _fcfsBtn= null; //First Come, First Served
      _ahblBtn= null; //All High Before Low
      _wrrBtn= null; //Weighted Round Robin
      _h1L1Btn= null; //H1:L1
      _h2L1Btn= null; //H2:L1
      _h3L1Btn= null; //H3:L1
      _h4L1Btn= null; //H4:L1
      _h5L1Btn= null; //H5:L1
      _h6L1Btn= null; //H6:L1
      _h7L1Btn= null; //H7:L1
      
      _enabled_5Btn= null;
      _enabled_10Btn= null;
      _enabled_15Btn= null;
      _enabled_20Btn= null;
      _enabled_25Btn= null;
      _disabledBtn= null;
      
      _enabled_1_secBtn= null;
      _enabled_2_secBtn= null;
      _enabled_3_secBtn= null;
      _disabled_bridge_secBtn= null;
      
      _enabled_5Btn = null;
    	_enabled_10Btn = null;
    	_enabled_15Btn = null;
    	_enabled_20Btn = null;
    	_enabled_25Btn = null;
    	_disabledBtn = null;
 
    }


    
    /**
     * A panel wrapping the QoS JTable in a scroll pane sized for seven rows. It creates the outer
     * class's shared _qosTableModel, so it must be built before _updateDetails runs. It also puts
     * the MibData-aware cell editor on column 1, the weight column.
     */
    public class QosTable extends JPanel {
        JTable _qosTable; 
        
        /**
         * Its own reference to the MibData passed in, handed to the cell editor; built from
         * showDetails, it names the same object as the outer field.
         */
        private MibData _mibData;
        
        public QosTable(MibData mibData) {
            
        	
            super(new GridLayout(1, 0));
            _mibData = mibData;
            _qosTableModel = new QosTableModel();

            _qosTable = new JTable(_qosTableModel) {
		public void processKeyEvent(KeyEvent ke) {
		  if (ke.getKeyCode() != KeyEvent.VK_ENTER) { // Ignore the 'enter key' press. else the list scrolls down!!!
		    super.processKeyEvent(ke);
		  }
		}
	      };

            _qosTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    _qosTable.setToolTipText(Utils.getResourceString("GUI_SM801P_ADV_MGMT_QOS_DLG_WEIGHT_EDIT")); 
      
            // With row and column selection both on and single selection mode, a click selects one
            // cell, which the double-click handler below reads.
            _qosTable.setColumnSelectionAllowed(true);
            _qosTable.setRowSelectionAllowed(true);
            // Column 1 is the second column, weight, given the level-then-weight row order built
            // in _updateDetails.
            int vColIndex = 1;
            TableColumn col = _qosTable.getColumnModel().getColumn(vColIndex);
           col.setCellEditor(new MyTableCellEditor(_qosTableModel, _mibData));

            
    
            _qosTable.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent me) {
                  // A double click starts editing the selected cell. With nothing selected the row
                  // and column are -1, editCellAt returns false and nothing happens. On success
                  // the selection is reset to that one cell.
                  if (me.getClickCount() == 2) {
                    int row = _qosTable.getSelectedRow();
                    int col = _qosTable.getSelectedColumn();
                    
                    boolean success = _qosTable.editCellAt(row, col);
                    
                    if (success) {
                      boolean toggle = false;
                      boolean extend = false; 
                      
                      _qosTable.changeSelection(row, col, toggle, extend); 
                    }
                  }
                }
              });

            
           
            //Calculate dimensions for table
            Dimension vps = _qosTable.getPreferredScrollableViewportSize();
            // Shows exactly seven rows: with a row height of 16 and a margin of 1, the viewport is
            // 17 * 7 = 119 pixels high. The width is fixed at 150 pixels whatever the columns
            // hold.
            vps.height = (_qosTable.getRowHeight() + _qosTable.getRowMargin()) * 7;
            vps.width  = 150; 
            
            _qosTable.setPreferredScrollableViewportSize(vps);
           
            // Create the scroll pane and add the table to it.
            JScrollPane scrollPane = new JScrollPane(_qosTable);
           
            // Add the scroll pane to this panel.
            add(scrollPane);
        }
        
        /**
         * Delegates to the shared model, so it returns rows from the latest redraw.
         */
        public Object getRowData(int index) {
	  
	  
            return _qosTableModel.getRowDataAt(index);
        }
        
       
        
    } 

   

   
}
