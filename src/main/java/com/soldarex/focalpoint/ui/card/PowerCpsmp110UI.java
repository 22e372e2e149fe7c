/*
 * Shows the state of an MCpsmp110 card in a Swing panel: device details, firmware revision, power
 * supply count, three master fault indicators, and four list boxes for power supplies, current
 * sensors, temperature sensors and fans. The constructor builds the layout, registers listeners on
 * the card and its child objects, then fills the widgets once. Each later refresh goes through
 * updateUIValues. It copies the single values into their fields, rebuilds four string lists from
 * the card's children and pushes them into the JLists. onEvent adds or removes listeners as
 * children are added or removed.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.cpsmp.MCpsmp110;
import com.soldarex.focalpoint.mo.cpsmp.PCpsmp110Current;
import com.soldarex.focalpoint.mo.cpsmp.PCpsmp110Fan;
import com.soldarex.focalpoint.mo.cpsmp.PCpsmp110Temperature;
import com.soldarex.focalpoint.mo.cpsmp.PCpsmp110ps;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PowerCpsmp110UI extends DefaultCardUI {
  private static final Log log = LogFactory.getLog(PowerCpsmp110UI.class);
  /**
   * The managed object every widget reads from; it is also registered as a listener source,
   * together with its child power supplies, sensors and fans.
   */
  private  MCpsmp110 card;
  

  private DeviceInfoPanel deviceInfoPanel;
  
  private JTextField _psCountText;
  private JTextField _firmwareRevision;
  private LabeledStateBox _masterTempFaultTBox;
  private LabeledStateBox _masterCurrFaultTBox;
  private LabeledStateBox _masterFanFaultTBox;

  /**
   * Each list box is paired with the string list of the same kind below; fillListData rebuilds the
   * strings and populateListBoxes copies them in.
   */
  private JList _fansList = new JList();
  private JList _tempSensorsList = new JList();
  private JList _currSensorsList = new JList();
  private JList _powerSuppliesList = new JList();
  
  /**
   * Scratch buffers that are cleared and refilled on every refresh; the JLists only ever get array
   * copies of them.
   */
  private List<String> _fansData = new ArrayList<String>();
  private List<String> _tempSensorsData = new ArrayList<String>();
  private List<String> _currSensorsData = new ArrayList<String>();
  private List<String> _powerSuppliesData = new ArrayList<String>();

/**
 * Order matters: card must be stored before initComponents, because building the panel registers
 * listeners on card and its children, and updateUIValues then reads card to fill the new widgets.
 */
public PowerCpsmp110UI(MCpsmp110 card)
  {
    super(card);
    this.card=card;
    initComponents();
    updateUIValues();
  }
  
  private void initComponents(){
	  setLayout(new java.awt.BorderLayout());
	  // Assigns the inherited mainPanel field; the local of the same name inside getMainPanel is a
	  // separate variable.
	  mainPanel=getMainPanel();
	  add(mainPanel, java.awt.BorderLayout.CENTER);
	  addMOListeners();
  }
  private JPanel getMainPanel() {
	    JPanel mainPanel = new JPanel();
	    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
	    BorderedPanel borderedPanel=null;
	    
	    // Passed as the size argument to both read-only text fields so they match.
	    final int VGAP = 15;
	
	    // Create the Device Info Panel
	    JPanel pan1=Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
		mainPanel.add(pan1);
		
		deviceInfoPanel = new DeviceInfoPanel(4);
		pan1.add(deviceInfoPanel);
		
	    JPanel pan2 = Utils.createFixedHeightJPanel();
	    pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
	    /* horizontal box for the status panels  */
	    JPanel pan21 = new JPanel();
	    // A row of three top-aligned columns: firmware revision above the power supply count, the
	    // three fault boxes stacked, and the empty pan21c.
	    pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));
	    JPanel pan21a = Utils.createFixedHeightJPanel();
	    pan21a.setLayout(new GridLayout(2,1,0,0));
	    pan21a.setAlignmentY(JPanel.TOP_ALIGNMENT);
	    JPanel pan21b = Utils.createFixedHeightJPanel();
	    pan21b.setLayout(new GridLayout(3,1,0,0));
	    pan21b.setAlignmentY(JPanel.TOP_ALIGNMENT);
	    JPanel pan21c = new JPanel(); 
	    pan21c.setAlignmentY(JPanel.TOP_ALIGNMENT);
	    // ===== Power supply count group box
	    JPanel psCountPanel = new GroupBox(Utils.getResourceString("GUI_CPSMP110_GROUPBOX_POWER_SUPPLIES")); 
	    _psCountText = Utils.createNonEditJTextField(VGAP);
	    _psCountText.setToolTipText(Utils.getResourceString("GUI_CPSMP110_TOOLTIP_POWER_SUPPLIES"));
	    psCountPanel.add(_psCountText);
	    // ===== Firmware revision group box
	    JPanel fwRevPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV"));
	    _firmwareRevision = Utils.createNonEditJTextField(VGAP);
	    _firmwareRevision.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
	    fwRevPanel.add(_firmwareRevision);
	    pan21a.add(fwRevPanel);
	    pan21a.add(psCountPanel);
	    _masterTempFaultTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_GROUP_TEMP_FAULT"));
	    _masterTempFaultTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_TEMP_FAULT"));
	    _masterCurrFaultTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_GROUP_CURRENT_FAULT"));
	    _masterCurrFaultTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_CURRENT_FAULT"));
	    _masterFanFaultTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_GROUP_FAN_FAULT"));
	    _masterFanFaultTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAN_FAULT"));
	    // State value 1 is drawn red; updateUIValues gives each box the card's matching master
	    // fault value as an int.
	    _masterTempFaultTBox.setStateColor(1, Color.red);
	    _masterCurrFaultTBox.setStateColor(1, Color.red);
	    _masterFanFaultTBox.setStateColor(1, Color.red);
	    pan21b.add(_masterTempFaultTBox);
	    pan21b.add(_masterCurrFaultTBox);
	    pan21b.add(_masterFanFaultTBox);
	    pan21.add(pan21a);
	    pan21.add(pan21b);
	    pan21.add(pan21c);
	    pan2.add(pan21);
	    JPanel pan3 = Utils.createFixedHeightJPanel();
	    pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
	    // The last argument is each list panel's preferred width in pixels; the panels go into
	    // pan3 in a different order (power supplies, current, temperature, fans) from the one they
	    // are built in.
	    JPanel fansPane = getListBoxPanel(Utils.getResourceString("GUI_CPSMP110_GROUPBOX_FAN"),Utils.getResourceString("GUI_COMMON_TOOLTIP_FAN_FAULT"),_fansList, 160);
	    JPanel csPane = getListBoxPanel(Utils.getResourceString("GUI_CPSMP110_GROUPBOX_CURRUNT_SENSORS"),Utils.getResourceString("GUI_CPSMP110_TOOLTIP_CURRUNT_SENSORS"), _currSensorsList, 140);
	    JPanel psPane = getListBoxPanel(Utils.getResourceString("GUI_CPSMP110_GROUPBOX_POWER_SUPPLIES"),Utils.getResourceString("GUI_CPSMP110_TOOLTIP_POWER_SUPPLIES"),_powerSuppliesList, 200);
	    JPanel tempPane = getListBoxPanel(Utils.getResourceString("GUI_CPSMP110_GROUPBOX_TEMP_SENSORS"),Utils.getResourceString("GUI_CPSMP110_TOOLTIP_TEMP_SENSORS"),_tempSensorsList, 150);

	    pan3.add(psPane);
	    pan3.add(csPane);
	    pan3.add(tempPane);
	    pan3.add(fansPane);
	    // ===== Assemble all of this into the main panel
	    mainPanel.add(pan2);
	    mainPanel.add(pan3);
	    // configModePanel, notPriMgmtModPanel, buttonPanel, btnRefresh and btnHelp are not
	    // declared in this class and are inherited.
	    mainPanel.add(configModePanel);
	    mainPanel.add(notPriMgmtModPanel);
	    // The glue takes the spare height, so the button row sits at the bottom.
	    mainPanel.add(Box.createVerticalGlue());
	    
	    buttonPanel=Utils.createFixedHeightJPanel();
	    buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
	    buttonPanel.add(btnRefresh);
	    buttonPanel.add(btnHelp);
	    mainPanel.add(buttonPanel);
	    return mainPanel;
	  }
  /**
   * Puts the list in a scroll pane inside an etched, titled panel whose preferred size is width by
   * 100. Because add is called without a constraint, the scroll pane fills the BorderLayout
   * centre.
   */
  private JPanel getListBoxPanel(String deviceType, String tooltip, JList list, int width) {
	  JPanel devicePanel = new JPanel(new BorderLayout());
	  JScrollPane sp = new JScrollPane(list);

	  TitledBorder border = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), deviceType);
	  border.setTitleFont(null);
	  devicePanel.setBorder(border);

	  GridBagLayout gridbag = new GridBagLayout();
	  GridBagConstraints gbc = new GridBagConstraints();
	  gbc.fill = GridBagConstraints.HORIZONTAL;
	  gbc.gridx = 0;
	  gbc.gridy = 0;

	  devicePanel.setPreferredSize(new Dimension(width, 100));

	  gridbag.setConstraints(sp, gbc);
	  devicePanel.add(sp);

	  return devicePanel;
  }

@Override
public void updateUIValues() {
    // Does nothing when card is null. Otherwise the single values are written first, then the
    // superclass refresh runs, and then the lists are rebuilt.
    if(card!=null){
    	Integer biaIndex=card.getBiaIndex();
    	Integer slotIndex=card.getSlotIndex();
    	Integer serialNumber=card.getSerialNumber();
    	deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(), serialNumber.toString(), card.getFullModel(), card.getLongModel());
	    _firmwareRevision.setText( UIUtils.num2Char(card.getFirmwareRevision()) );
	    _psCountText.setText( card.getPSCount().toString() );
	    _masterTempFaultTBox.setState( card.getMasterTempFault().intValue() );
	    _masterFanFaultTBox.setState( card.getMasterFanFault().intValue() );
	    _masterCurrFaultTBox.setState( card.getMasterCurrentFault().intValue());
        super.updateUIValues();
	    fillListData();
	    populateListBoxes();
    }
  }
/**
 * Rebuilds the four display lists from the card's current children, clearing each first so a
 * refresh replaces rather than appends. A null child at an index is skipped, but labels keep
 * index+1 numbering. For example, with a fan count of 3 and fan 1 null, the list holds "(#1) ..."
 * and "(#3) ...".
 */
private void fillListData() {

	_fansData.clear();
	_tempSensorsData.clear();
	_currSensorsData.clear();
	_powerSuppliesData.clear();
	
	int fanCount = card.getFanCount();
	for (int i = 0; i < fanCount; i++) {
		if(card.getFan(i)!=null){
			String fanValue = card.getFan(i).getStatusTbl().toString();
			_fansData.add("(#" + (i + 1) + ") " + AppUtils.getPSFanStatusDescr(fanValue));
		}
	}

	int psCount = card.getPSCount();
	for (int i = 0; i < psCount; i++) {
		if(card.getPs(i)!=null){
		// Four table values are combined into one description; they go to the describer in the
		// order supply, role, in use, ready.
		String suppy = card.getPs(i).getSupplyTbl().toString();
		String role = card.getPs(i).getRoleTbl().toString();
		String ready = card.getPs(i).getReadyTbl().toString();
		String use = card.getPs(i).getInUseTbl().toString();
		_powerSuppliesData.add("(#" + (i + 1) + ") "
				+ AppUtils.getPSSupplyStatusDescr(suppy, role, use, ready));
		}
	}

	int tfCount = card.getTempSensorCount();
	for (int i = 0; i < tfCount; i++) {
		if(card.getTemperature(i)!=null){
		// Each temperature and current line pairs a reading with its fault value before it is
		// turned into text.
		String tempValue = card.getTemperature(i).getTemperatureTbl().toString();
		String faultValue = card.getTemperature(i).getTempFaultTbl().toString();
		_tempSensorsData.add("(#" + (i + 1) + ") "
				+ AppUtils.getPSTempSensorStatusDescr(tempValue, faultValue));
		}
	}

	int csCount = card.getCurrSensorCount();
	for (int i = 0; i < csCount; i++) {
		if(card.getCurrent(i)!=null){
		String current = card.getCurrent(i).getCurrentTbl().toString();
		String fault = card.getCurrent(i).getCurrFaultTbl().toString();
		_currSensorsData.add("(#" + (i + 1) + ") "
				+ AppUtils.getPSCurrSensorStatusDescr(current, fault));
		}
	}
}

	/**
	 * toArray gives each JList a snapshot copy, so clearing the backing ArrayLists on the next
	 * refresh does not change what is shown until setListData runs again.
	 */
	private void populateListBoxes() {
		_fansList.setListData(_fansData.toArray());
		_tempSensorsList.setListData(_tempSensorsData.toArray());
		_currSensorsList.setListData(_currSensorsData.toArray());
		_powerSuppliesList.setListData(_powerSuppliesData.toArray());
	}


	/**
	 * Registers the card and every child currently in its power supply, current, temperature and
	 * fan collections, skipping any collection that is null. Children that appear later are picked
	 * up in onEvent.
	 */
	@Override
	public void addMOListeners(){
		addMOListener(card);
		if(card.getPss()!=null)
			for(PCpsmp110ps ps:card.getPss())
				addMOListener(ps);
		if(card.getCurrents()!=null)
			for(PCpsmp110Current curr:card.getCurrents())
				addMOListener(curr);
		if(card.getTemperatures()!=null)
			for(PCpsmp110Temperature temp:card.getTemperatures())
				addMOListener(temp);
		if(card.getFans()!=null)
			for(PCpsmp110Fan fan:card.getFans())
				addMOListener(fan);
	}
	/**
	 * The superclass handling runs first. Listeners are then adjusted only for children that are
	 * MObjects, so events from a newly added child also reach this panel.
	 */
	@Override
	public void onEvent(MOEvent event) {
		super.onEvent(event);
		// keep listening to child objects as they are removed (8) or added (4)
		if(event.getChild() instanceof MObject){
			if((event.getId()== MOEvent.EventChildRemoved)){
				this.removeMOListener((MObject)event.getChild());
			}
			if((event.getId()== MOEvent.EventChildAdded)){
				this.addMOListener((MObject)event.getChild());
			}
		}
	}
}
