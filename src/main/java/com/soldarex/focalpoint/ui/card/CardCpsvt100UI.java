/*
 * Builds and drives a Swing card panel for an MCpsvt100 managed object: it shows link, fault,
 * firmware, cable mode, DCE/DTE and clock-invert state, and lets the user edit loopback and
 * terminal timing. The constructor builds the widgets through initComponents and getMainPanel,
 * then fills them with updateUIValues. loc_rmt is fixed at construction and decides two things:
 * whether the layout holds the local-only widgets, and whether reads and writes use the card's
 * plain getters and setters or its Rmt-prefixed ones. updateMOValues copies the two editable
 * settings back to the card, and both directions clear the inherited uiChanged flag.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCpsvt100;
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
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CardCpsvt100UI extends DefaultCardUI {
  private static final Log log = LogFactory.getLog(CardCpsvt100UI.class);
  
  /**
   * Terminal timing code for the async button; codes 1 to 15 are the literal case values used for
   * the RXC and fixed-speed buttons.
   */
  private static final int ASYNC=16;
  private static final int ENABLE=1;
  private static final int DISABLE=2;

  /* card components */
  private DeviceInfoPanel deviceInfoPanel;
  private JTextField _copConnText;
  private JTextField _fiberConnText;
  private JTextField _fwRevisionText;
  private JTextField _cableModeText;
  private LabeledStateBox _copperLinkTBox;
  private LabeledStateBox _fiberLinkTBox;
  private LabeledStateBox _faultTBox;
  private LabeledStateBox _rmtDevDetected;
  /**
   * Display-only boxes (see ButtonGroup1); their button text is swapped to show the current
   * setting, and nothing here writes these values back to the card.
   */
  private ButtonGroup1 _dceBtn;
  private ButtonGroup1 _invertRXBtn;
  private ButtonGroup1 _invertTXBtn;
  /**
   * Created at field initialization rather than in getMainPanel, so these two exist before any
   * layout code runs.
   */
  private JRadioButton _rdbLoopbackEnable = new JRadioButton(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"));
  private JRadioButton _rdbLoopbackDisable = new JRadioButton(Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
  
  /**
   * The sixteen timing buttons stay null until getTermTimingPanel creates them during
   * getMainPanel.
   */
  private JRadioButton _rxcBtn;
  private JRadioButton _56kbpsBtn;
  private JRadioButton _64kbpsBtn;
  private JRadioButton _112kbpsBtn;
  private JRadioButton _128kbpsBtn;
  private JRadioButton _256kbpsBtn;
  private JRadioButton _384kbpsBtn;
  private JRadioButton _512kbpsBtn;
  private JRadioButton _768kbpsBtn;
  private JRadioButton _1024kbpsBtn;
  private JRadioButton _1554kbpsBtn;
  private JRadioButton _2048kbpsBtn;
  private JRadioButton _3072kbpsBtn;
  private JRadioButton _4096kbpsBtn;
  private JRadioButton _6144kbpsBtn;
  private JRadioButton _asyncBtn;
  
  private MCpsvt100 card; /* reference to the card object */
  /**
   * The value 1 selects the local layout and the plain card getters and setters; any other value
   * selects the remote layout and the Rmt-prefixed ones.
   */
  private int loc_rmt;

  /** Creates a new instance of CardCpsvt100UI */
  public CardCpsvt100UI(MCpsvt100 card, int loc_rmt) {
    super(card, loc_rmt);
    this.card = card;
    this.loc_rmt = loc_rmt;
    // The order matters: widgets must exist before updateUIValues writes into them, or the first
    // setText or setSelected would throw a NullPointerException.
    initComponents();
    updateUIValues();
  }
  
  public CardCpsvt100UI(MCpsvt100 card, int portType, int loc_rmt) {
    // portType is accepted but not used; construction is the same as the two-argument form.
    this(card, loc_rmt);
  }

  private void initComponents() {
    setLayout(new BorderLayout());
    // tabbedPane, cfgMgmt, configModePanel, notPriMgmtModPanel, buttonPanel and btnSave are
    // inherited from DefaultCardUI.
    this.add(tabbedPane, BorderLayout.CENTER);
    
    //Main Tab component
    tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_BTN_SUMMARY"), getMainPanel());

    //ConfigMgmt Tab component
    if (loc_rmt == 1) 
    	tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);
    
    // Must run after getMainPanel, because the timing buttons are only created inside
    // getTermTimingPanel; registering earlier would pass null for all sixteen.
    registerEditableComponents();
    addMOListeners();
  }
  
  private void registerEditableComponents() {
    // Only loopback and timing controls are registered, matching the only two settings that
    // updateMOValues writes back.
    registerEditableComponent(_rdbLoopbackEnable);
    registerEditableComponent(_rdbLoopbackDisable);
    registerEditableComponent(_rxcBtn);
    registerEditableComponent(_56kbpsBtn);
    registerEditableComponent(_64kbpsBtn); 
    registerEditableComponent(_112kbpsBtn);
    registerEditableComponent(_128kbpsBtn);
    registerEditableComponent(_256kbpsBtn);
    registerEditableComponent(_384kbpsBtn);
    registerEditableComponent(_512kbpsBtn);
    registerEditableComponent(_768kbpsBtn);
    registerEditableComponent(_1024kbpsBtn);
    registerEditableComponent(_1554kbpsBtn);
    registerEditableComponent(_2048kbpsBtn);
    registerEditableComponent(_3072kbpsBtn);
    registerEditableComponent(_4096kbpsBtn);
    registerEditableComponent(_6144kbpsBtn);
    registerEditableComponent(_asyncBtn);
  }
  
  /**
   * Stacks the rows top to bottom: device info (local only), links, firmware/cable/loopback, DCE
   * and invert boxes, terminal timing, then the inherited config panels and buttons.
   */
  private JPanel getMainPanel(){
    JPanel mainPanel = new JPanel();
    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
    
    //add device info panel
    if (loc_rmt == 1) {
      JPanel panel0 = Utils.createFixedHeightJPanel();
      panel0.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));
      // Created only on the local view, so deviceInfoPanel stays null on the remote view; only the
      // local update path reads it.
      deviceInfoPanel = new DeviceInfoPanel(4);
      panel0.add(deviceInfoPanel);
      mainPanel.add(panel0);      
    }
        
    final int rowSpacing = 5;
    
    JPanel borderedPanel = null;
    
    // first row of containing components
    JPanel panel1 = Utils.createFixedHeightJPanel();
    panel1.setLayout(new FlowLayout(FlowLayout.LEADING, rowSpacing, 0));
        
    JPanel pan2 = Utils.createFixedHeightJPanel();
    pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
    
    JPanel pan21 = new JPanel();
    pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));

    JPanel pan21a = new JPanel(new BorderLayout());
    pan21a.setAlignmentY(JComponent.TOP_ALIGNMENT);
	if(loc_rmt == 1){
	    JPanel copConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));
	    _copConnText = AppUtils.createConnectorDescrField();
		_copConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));
	    copConnPanel.add(_copConnText);
	    pan21a.add(copConnPanel, BorderLayout.NORTH);
	}

    // A 2x2 grid holding copper link, fiber link and, on the local view, fault, which leaves one
    // cell (remote: two cells) empty.
    JPanel pan21c = new JPanel(new GridLayout(2, 2, 0, 0));    
	pan21c.setAlignmentY(JComponent.TOP_ALIGNMENT);

	_copperLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_COPP_LINK"));
	_copperLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_LINK_STATUS"));
    _fiberLinkTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));	
    _fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
    if(loc_rmt == 1) {
    	_faultTBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FAULT"));

    // These two lines are still inside the local-only block above, so on the remote view
    // _faultTBox stays null and only updateLocUIValues touches it.
    _faultTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FAULT_STATUS"));
	// State value 1 of the fault box is drawn in yellow.
	_faultTBox.setStateColor(1, Color.yellow);
	}
	
    JPanel pan21d = new JPanel();           
	pan21d.setLayout(new BoxLayout(pan21d, BoxLayout.Y_AXIS));
    pan21d.setAlignmentY(JComponent.TOP_ALIGNMENT);
        
    pan21c.add(_copperLinkTBox);
    pan21c.add(_fiberLinkTBox);
    if(loc_rmt == 1) 
        pan21c.add(_faultTBox);	

    pan21.add(pan21a);
    pan21.add(pan21c);
    pan21.add(pan21d);
    
    pan2.add(pan21);

    //add a third row
    JPanel pan3 = Utils.createFixedHeightJPanel();
    pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
    pan3.setAlignmentY(JComponent.TOP_ALIGNMENT);
    
    if(loc_rmt == 1){
        JPanel fiberConnPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));
        _fiberConnText = AppUtils.createConnectorDescrField();
        _fiberConnText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));	
        fiberConnPanel.add(_fiberConnText);
        pan3.add(fiberConnPanel);	
      }

    // Column count for the read-only firmware and cable mode fields.
    final int smallTextFiledWdith = 10;

    JPanel _fwRevisionPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIRMWARE_REV")); 
    _fwRevisionText = Utils.createNonEditJTextField(smallTextFiledWdith);
    _fwRevisionText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIRMWARE_REV"));
    _fwRevisionPanel.add(_fwRevisionText);   
      
    JPanel cableModePanel = new GroupBox(Utils.getResourceString("GUI_CPSVT100_LABEL_CABLEMODE"));
	_cableModeText = Utils.createNonEditJTextField(smallTextFiledWdith);
	_cableModeText.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_CABLEMODE"));
	cableModePanel.add(_cableModeText);

	borderedPanel = new BorderedPanel(Utils.getResourceString("GUI_CPSVT100_LABEL_LOOPBACK"));
	_rdbLoopbackEnable.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_LABEL_LOOPBACK_ENABLE"));
	_rdbLoopbackDisable.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_LABEL_LOOPBACK_DISABLE"));
	ButtonGroup btnGrp = new ButtonGroup();
    btnGrp.add(_rdbLoopbackEnable);
    btnGrp.add(_rdbLoopbackDisable);
	borderedPanel.add(_rdbLoopbackEnable);
	borderedPanel.add(_rdbLoopbackDisable);
    // A Swing component has only one parent, so adding borderedPanel to pan3 below moves it out of
    // panel1; panel1 itself is never added to mainPanel.
    panel1.add(borderedPanel);

    pan3.add(_fwRevisionPanel);
    pan3.add(cableModePanel);
    pan3.add(borderedPanel);
    
    //add a four row
    JPanel pan4 = Utils.createFixedHeightJPanel();
    pan4.setLayout(new FlowLayout(FlowLayout.LEADING));
    if(loc_rmt == 1){
    	// The remote-device-detected indicator exists only on the local view, matching the loc_rmt
    	// check before it is read.
    	JPanel pan41 = new GroupBox(Utils.getResourceString("GUI_CPSVT100_LABEL_CPSVTXXX"));
		pan41.setLayout(new GridLayout(1, 1, 0, 0));
		_rmtDevDetected = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_REMOTE_DEV_DETECTED"));
		_rmtDevDetected.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_REMOTE_DEV_DETECTED"));
		pan41.add(_rmtDevDetected);
		pan4.add(pan41);
    }
    // The second argument is the initial button text; updateLocUIValues and updateRmtUIValues
    // replace it from the card's DCE and invert codes.
    _dceBtn = new ButtonGroup1(Utils.getResourceString("GUI_COMMON_LABEL_DCE"), Utils.getResourceString( "GUI_COMMON_LABEL_DTE"));
    _invertRXBtn = new ButtonGroup1(Utils.getResourceString("GUI_CPSVT100_LABEL_INVERT_RX"), Utils.getResourceString( "GUI_CPSVT100_LABEL_FALLING"));
    _invertRXBtn.setToolTip(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_INVERT_RX"));
    _invertTXBtn = new ButtonGroup1(Utils.getResourceString("GUI_CPSVT100_LABEL_INVERT_TX"), Utils.getResourceString( "GUI_CPSVT100_LABEL_FALLING"));
    _invertTXBtn.setToolTip(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_INVERT_TX"));
    pan4.add(_dceBtn);
    pan4.add(_invertRXBtn);
    pan4.add(_invertTXBtn);
    
    // add a fifth row
    JPanel pan5 = Utils.createFixedHeightJPanel();
    pan5.setLayout(new FlowLayout(FlowLayout.LEADING));
    
    JPanel pan5a = getTermTimingPanel();
    pan5.add(pan5a);
    
    mainPanel.add(pan2);
    mainPanel.add(pan3);
    mainPanel.add(pan4);
    mainPanel.add(pan5);
    mainPanel.add(configModePanel);
    mainPanel.add(notPriMgmtModPanel);
    
    // Glue takes up the spare height so the inherited button panel sits at the bottom.
    mainPanel.add(Box.createVerticalGlue());    
    mainPanel.add(buttonPanel);
    return mainPanel;
  }
  
  /**
   * Updates the GUI from the MO.
   */
  @Override
  public void updateUIValues() {
    // Picks the read path once per refresh; the remote path never touches the local-only widgets,
    // which are null there.
    if (loc_rmt == 1)
      updateLocUIValues();
    else
      updateRmtUIValues();

    // uiChanged is cleared last, so the programmatic setSelected and setText calls above, and
    // whatever the parent refresh does, don't leave the panel marked as edited.
    super.updateUIValues();
    uiChanged = false;
  }
  
  /**
   * Reads every local value from the card into the widgets and applies the card's read-only flag
   * to the editable controls and save button.
   */
  private void updateLocUIValues(){
    if (card != null) {
    	/* System summary */
      Integer biaIndex = card.getBiaIndex();
      Integer slotIndex = card.getSlotIndex();	
      Integer serialNumber = card.getSerialNumber();
      // The Integer indices and serial number are turned into text with toString, so the card must
      // supply non-null values here.
      deviceInfoPanel.updateDetails(biaIndex.toString(), slotIndex.toString(), serialNumber.toString(), card.getFullModel(), card.getLongModel());
      // The fiber field shows connector A and the copper field shows connector B, each described
      // by CpsConnector from its integer code.
      _fiberConnText.setText(CpsConnector.getConnectorDescr(card.getConnA().intValue()));
      _copConnText.setText(CpsConnector.getConnectorDescr(card.getConnB().intValue()));        
      _fwRevisionText.setText(UIUtils.num2Char(card.getFirmwareRev()));
	  _cableModeText.setText(AppUtils.getCableMode(card.getCableMode().toString()));
	  _copperLinkTBox.setState(card.getCopperLink().intValue());
	  _fiberLinkTBox.setState(card.getFiberLink().intValue());
	  _faultTBox.setState(card.getFault().intValue());
		 
	  // Code 1 shows DCE and code 2 shows DTE; any other code leaves the button's previous text
	  // and tooltip unchanged.
	  if (card.getDCE().intValue() == 1) {
		_dceBtn.setBtnText(Utils.getResourceString("GUI_COMMON_LABEL_DCE")); 
		_dceBtn.setToolTip(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_DCE"));
      } else if (card.getDCE().intValue() == 2) {
	  	_dceBtn.setBtnText(Utils.getResourceString("GUI_COMMON_LABEL_DTE")); 
		_dceBtn.setToolTip(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_DTE"));
	  }

	  //Check the  invertRX setting, config button text
	  if (card.getInvertRX().intValue() == 1) {
		// Invert codes follow the same pattern: 1 is shown as rising, 2 as falling, and anything
		// else keeps the previous text.
		_invertRXBtn.setBtnText(Utils.getResourceString("GUI_CPSVT100_LABEL_RISING")); 
	  } else if (card.getInvertRX().intValue() == 2) {
	  	_invertRXBtn.setBtnText(Utils.getResourceString("GUI_CPSVT100_LABEL_FALLING")); 
	  }

	  //Check the  invertTX setting, config button text
	  if (card.getInvertTX().intValue() == 1) {
		_invertTXBtn.setBtnText(Utils.getResourceString("GUI_CPSVT100_LABEL_RISING")); 
	  } else if (card.getInvertTX().intValue() == 2) {
	  	_invertTXBtn.setBtnText(Utils.getResourceString("GUI_CPSVT100_LABEL_FALLING")); 
	  }
        
	  //check the loopback settings
	  int loopBack = card.getLoopBack();
	  // Only code 1 counts as enabled; any other value, such as 0 or 2, selects Disable, and
	  // because both radios share a ButtonGroup the other one is deselected.
	  if (loopBack == 1) {
	  	_rdbLoopbackEnable.setSelected(true);
      }else{
      	_rdbLoopbackDisable.setSelected(true);
      }

      // Always true here, since this method runs only when loc_rmt is 1, so _rmtDevDetected is
      // non-null.
      if (loc_rmt == 1)
		_rmtDevDetected.setState(card.getRmtDetected().intValue());
 
	  _rxcBtn.setSelected(false);
	  _56kbpsBtn.setSelected(false);
	  _64kbpsBtn.setSelected(false);
	  _112kbpsBtn.setSelected(false);
	  _128kbpsBtn.setSelected(false);
	  _256kbpsBtn.setSelected(false);
	  _384kbpsBtn.setSelected(false);
	  _512kbpsBtn.setSelected(false);
	  _768kbpsBtn.setSelected(false);
	  _1024kbpsBtn.setSelected(false);
	  _1554kbpsBtn.setSelected(false);
	  _2048kbpsBtn.setSelected(false);
	  _3072kbpsBtn.setSelected(false);
	  _4096kbpsBtn.setSelected(false);
	  _6144kbpsBtn.setSelected(false);
	  _asyncBtn.setSelected(false);
		     
	  // Maps the card's timing code onto its button: 1 is RXC, 2 to 15 are the speed buttons in
	  // ascending order (for example 12 selects 2048 kbps), and 16 (ASYNC) selects async; any
	  // other code matches no case and selects nothing here.
	  switch(card.getTermTiming()){
		case 1:
			_rxcBtn.setSelected(true);
			break;
		case 2:
			_56kbpsBtn.setSelected(true);
			break;
		case 3:
			_64kbpsBtn.setSelected(true);
			break;
		case 4:
			_112kbpsBtn.setSelected(true);
			break;
		case 5:
			_128kbpsBtn.setSelected(true);
			break;
		case 6:
			_256kbpsBtn.setSelected(true);
			break;
		case 7:
			_384kbpsBtn.setSelected(true);
			break;
		case 8:
			_512kbpsBtn.setSelected(true);
			break;
		case 9:
			_768kbpsBtn.setSelected(true);
			break;
		case 10:
			_1024kbpsBtn.setSelected(true);
			break;
		case 11:
			_1554kbpsBtn.setSelected(true);
			break;
		case 12:
			_2048kbpsBtn.setSelected(true);
			break;
		case 13:
			_3072kbpsBtn.setSelected(true);
			break;
		case 14:
			_4096kbpsBtn.setSelected(true);
			break;
		case 15:
			_6144kbpsBtn.setSelected(true);
			break;
		case ASYNC:
			_asyncBtn.setSelected(true);
			break;
	  }
      // A read-only card disables every editable control and the save button; otherwise all of
      // them are enabled again, so a card that later becomes writable is editable on the next
      // refresh.
      if(card.isReadOnly()){
        _rxcBtn.setEnabled(false);
        _56kbpsBtn.setEnabled(false);
        _64kbpsBtn.setEnabled(false);
        _112kbpsBtn.setEnabled(false);
        _128kbpsBtn.setEnabled(false);
        _256kbpsBtn.setEnabled(false);
        _384kbpsBtn.setEnabled(false);
        _512kbpsBtn.setEnabled(false);
        _768kbpsBtn.setEnabled(false);
        _1024kbpsBtn.setEnabled(false);
        _1554kbpsBtn.setEnabled(false);
        _2048kbpsBtn.setEnabled(false);
        _3072kbpsBtn.setEnabled(false);
        _4096kbpsBtn.setEnabled(false);
        _6144kbpsBtn.setEnabled(false);
        _asyncBtn.setEnabled(false);
	  
        _rdbLoopbackEnable.setEnabled(false);
        _rdbLoopbackDisable.setEnabled(false);
        btnSave.setEnabled(false);
      }
      else{
        _rxcBtn.setEnabled(true);
        _56kbpsBtn.setEnabled(true);
        _64kbpsBtn.setEnabled(true);
        _112kbpsBtn.setEnabled(true);
        _128kbpsBtn.setEnabled(true);
        _256kbpsBtn.setEnabled(true);
        _384kbpsBtn.setEnabled(true);
        _512kbpsBtn.setEnabled(true);
        _768kbpsBtn.setEnabled(true);
        _1024kbpsBtn.setEnabled(true);
        _1554kbpsBtn.setEnabled(true);
        _2048kbpsBtn.setEnabled(true);
        _3072kbpsBtn.setEnabled(true);
        _4096kbpsBtn.setEnabled(true);
        _6144kbpsBtn.setEnabled(true);
        _asyncBtn.setEnabled(true);
		  
        _rdbLoopbackEnable.setEnabled(true);
        _rdbLoopbackDisable.setEnabled(true);
        btnSave.setEnabled(true);
      }
	} //if (card != null)
  }
	
   /**
    * Mirrors updateLocUIValues through the Rmt-prefixed getters, without the device info,
    * connector, fault and remote-detected widgets, which are null on this view.
    */
   private void updateRmtUIValues(){
	 if (card != null) {
	 	/* System summary */	
	    _fwRevisionText.setText(UIUtils.num2Char(card.getRmtFirmwareRev()));
		_cableModeText.setText(AppUtils.getCableMode(card.getRmtCableMode().toString()));
		// These pass String forms to LabeledStateBox.setState, while the local path passes int
		// values.
		_copperLinkTBox.setState(card.getRmtCopperLink().toString());
		_fiberLinkTBox.setState(card.getRmtFiberLink().toString());
			 
		if (card.getRmtDCE().intValue() == 1) {
		  _dceBtn.setBtnText(Utils.getResourceString("GUI_COMMON_LABEL_DCE")); 
		  _dceBtn.setToolTip(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_DCE"));
		} else if (card.getRmtDCE().intValue() == 2) {
			_dceBtn.setBtnText(Utils.getResourceString("GUI_COMMON_LABEL_DTE")); 
			_dceBtn.setToolTip(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_DTE"));
		}
		//Check the  invertRX setting, config the button text
		if (card.getRmtInvertRX().intValue() == 1) {
			_invertRXBtn.setBtnText(Utils.getResourceString("GUI_CPSVT100_LABEL_RISING")); 
		} else if (card.getRmtInvertRX().intValue() == 2) {
			_invertRXBtn.setBtnText(Utils.getResourceString("GUI_CPSVT100_LABEL_FALLING")); 
		}

		//Check the  invertTX setting, config button text
		if (card.getRmtInvertTX().intValue() == 1) {
			_invertTXBtn.setBtnText(Utils.getResourceString("GUI_CPSVT100_LABEL_RISING")); 
		} else if (card.getRmtInvertTX().intValue() == 2) {
			_invertTXBtn.setBtnText(Utils.getResourceString("GUI_CPSVT100_LABEL_FALLING")); 
		}
		        
		 //check the loopback settings
		int loopBack = card.getRmtLoopBack();
		if (loopBack == 1) {
			_rdbLoopbackEnable.setSelected(true);
		}else{
		  	_rdbLoopbackDisable.setSelected(true);
		}
		 
		_rxcBtn.setSelected(false);
		_56kbpsBtn.setSelected(false);
		_64kbpsBtn.setSelected(false);
		_112kbpsBtn.setSelected(false);
		_128kbpsBtn.setSelected(false);
		_256kbpsBtn.setSelected(false);
		_384kbpsBtn.setSelected(false);
		_512kbpsBtn.setSelected(false);
		_768kbpsBtn.setSelected(false);
		_1024kbpsBtn.setSelected(false);
		_1554kbpsBtn.setSelected(false);
		_2048kbpsBtn.setSelected(false);
		_3072kbpsBtn.setSelected(false);
		_4096kbpsBtn.setSelected(false);
		_6144kbpsBtn.setSelected(false);
		_asyncBtn.setSelected(false);
		      
		// Same mapping as the local switch: 1 is RXC, 2 to 15 are the speeds, and 16 is async.
		switch(card.getRmtTermTiming()){
			case 1:
				_rxcBtn.setSelected(true);
				break;
			case 2:
				_56kbpsBtn.setSelected(true);
				break;
			case 3:
				_64kbpsBtn.setSelected(true);
				break;
			case 4:
				_112kbpsBtn.setSelected(true);
				break;
			case 5:
				_128kbpsBtn.setSelected(true);
				break;
			case 6:
				_256kbpsBtn.setSelected(true);
				break;
			case 7:
				_384kbpsBtn.setSelected(true);
				break;
			case 8:
				_512kbpsBtn.setSelected(true);
				break;
			case 9:
				_768kbpsBtn.setSelected(true);
				break;
			case 10:
				_1024kbpsBtn.setSelected(true);
				break;
			case 11:
				_1554kbpsBtn.setSelected(true);
				break;
			case 12:
				_2048kbpsBtn.setSelected(true);
				break;
			case 13:
				_3072kbpsBtn.setSelected(true);
				break;
			case 14:
				_4096kbpsBtn.setSelected(true);
				break;
			case 15:
				_6144kbpsBtn.setSelected(true);
				break;
			case ASYNC:
				_asyncBtn.setSelected(true);
				break;
		}
		// The remote read-only flag controls the same set of widgets as the local flag does.
		if(card.isRmtReadOnly()){
	        _rxcBtn.setEnabled(false);
	        _56kbpsBtn.setEnabled(false);
	        _64kbpsBtn.setEnabled(false);
	        _112kbpsBtn.setEnabled(false);
	        _128kbpsBtn.setEnabled(false);
	        _256kbpsBtn.setEnabled(false);
	        _384kbpsBtn.setEnabled(false);
	        _512kbpsBtn.setEnabled(false);
	        _768kbpsBtn.setEnabled(false);
	        _1024kbpsBtn.setEnabled(false);
	        _1554kbpsBtn.setEnabled(false);
	        _2048kbpsBtn.setEnabled(false);
	        _3072kbpsBtn.setEnabled(false);
	        _4096kbpsBtn.setEnabled(false);
	        _6144kbpsBtn.setEnabled(false);
	        _asyncBtn.setEnabled(false);

	        _rdbLoopbackEnable.setEnabled(false);
	        _rdbLoopbackDisable.setEnabled(false);
	        btnSave.setEnabled(false);
		  }
		  else{
	        _rxcBtn.setEnabled(true);
	        _56kbpsBtn.setEnabled(true);
	        _64kbpsBtn.setEnabled(true);
	        _112kbpsBtn.setEnabled(true);
	        _128kbpsBtn.setEnabled(true);
	        _256kbpsBtn.setEnabled(true);
	        _384kbpsBtn.setEnabled(true);
	        _512kbpsBtn.setEnabled(true);
	        _768kbpsBtn.setEnabled(true);
	        _1024kbpsBtn.setEnabled(true);
	        _1554kbpsBtn.setEnabled(true);
	        _2048kbpsBtn.setEnabled(true);
	        _3072kbpsBtn.setEnabled(true);
	        _4096kbpsBtn.setEnabled(true);
	        _6144kbpsBtn.setEnabled(true);
	        _asyncBtn.setEnabled(true);
				  
	        _rdbLoopbackEnable.setEnabled(true);
	        _rdbLoopbackDisable.setEnabled(true);
	        btnSave.setEnabled(true);
		  }
 	} //if (card != null)
   }
  /**
   * Returns the managed object this panel was built for.
   */
  public MCpsvt100 getCard() {
    return card;
  }
  
  /**
   * Updates the MO from the user input.
   */
  @Override
  public void updateMOValues() {
    // With a null card nothing is written, but uiChanged is still cleared below.
    if (card != null) {
      if (loc_rmt == 1) {
        if(_rdbLoopbackEnable.isSelected()){
      	  // Writes 1 for Enable and 2 otherwise, so a card that held a code other than 1 or 2 is
      	  // normalized to 2 on save.
      	  card.setLoopBack(1);
        }else{
      	  card.setLoopBack(2);
		}
      	// Only loopback and terminal timing are written back; DCE and invert settings are
      	// display-only.
      	card.setTermTiming(getSelectedTermTimingBnt());
	}
      else{
        if(_rdbLoopbackEnable.isSelected()){
      	  card.setRmtLoopBack(1);
        }else{
      	  card.setRmtLoopBack(2);
		}
      	card.setRmtTermTiming(getSelectedTermTimingBnt());
	}
    }
	uiChanged = false;
  }
  
  /**
   * Returns the code of the first selected button in the same order as the switch in the update
   * methods, so a value read and then saved without edits round-trips: 2048 kbps gives 12 and
   * async gives 16. With no button selected it falls back to 1 (RXC).
   */
  private int getSelectedTermTimingBnt(){
	  if(_rxcBtn.isSelected())
			return 1;
	  else if(_56kbpsBtn.isSelected())
			return 2;
	  else if(_64kbpsBtn.isSelected())
			return 3;
	  else if(_112kbpsBtn.isSelected())
			return 4;
	  else if(_128kbpsBtn.isSelected())
			return 5;
	  else if(_256kbpsBtn.isSelected())
			return 6;
	  else if(_384kbpsBtn.isSelected())
			return 7;
	  else if(_512kbpsBtn.isSelected())
			return 8;
	  else if(_768kbpsBtn.isSelected())
			return 9;
	  else if(_1024kbpsBtn.isSelected())
			return 10;
	  else if(_1554kbpsBtn.isSelected())
			return 11;
	  else if(_2048kbpsBtn.isSelected())
			return 12;
	  else if(_3072kbpsBtn.isSelected())
			return 13;
	  else if(_4096kbpsBtn.isSelected())
			return 14;
	  else if(_6144kbpsBtn.isSelected())
			return 15;
	  else if(_asyncBtn.isSelected())
	  		return ASYNC;
	  else
	  	return 1;
  }
  
  /**
   * Builds the sixteen timing radio buttons in one ButtonGroup, so at most one can be selected,
   * and lays them out in a fixed grid.
   */
  private JPanel getTermTimingPanel(){
  	JPanel termPanel = new GroupBox(Utils.getResourceString("GUI_CSETF100_GROUPBOX_SPEED_CONFIG"));
	termPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
	
	JPanel termPanel1 = new JPanel();
	// With a non-zero row count, GridLayout derives the columns from the component count: 16
	// buttons over 3 rows gives 6 columns, filled as rows of 6, 6 and 4.
	termPanel1.setLayout(new GridLayout(3, 6));
	
	ButtonGroup btnGrp = new ButtonGroup();
	
	_rxcBtn = new JRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_RXC"));
	_rxcBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
	btnGrp.add(_rxcBtn);
	_56kbpsBtn = new JRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_56KBPS"));
	_56kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
	btnGrp.add(_56kbpsBtn);
	_64kbpsBtn = new JRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_64KBPS"));
	_64kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
	btnGrp.add(_64kbpsBtn);
	_112kbpsBtn = new JRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_112KBPS"));
	_112kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
	btnGrp.add(_112kbpsBtn);
	_128kbpsBtn = new JRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_128KBPS"));
	_128kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
	btnGrp.add(_128kbpsBtn);
	_256kbpsBtn = new JRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_256KBPS"));
	_256kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
	btnGrp.add(_256kbpsBtn);
	_384kbpsBtn = new JRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_384KBPS"));
	_384kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
	btnGrp.add(_384kbpsBtn);
	_512kbpsBtn = new JRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_512KBPS"));
	_512kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
	btnGrp.add(_512kbpsBtn);
	_768kbpsBtn = new JRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_768KBPS"));
	_768kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
	btnGrp.add(_768kbpsBtn);
	_1024kbpsBtn = new JRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_1024KBPS"));
	_1024kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
	btnGrp.add(_1024kbpsBtn);
	_1554kbpsBtn = new JRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_1554KBPS"));
	_1554kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
	btnGrp.add(_1554kbpsBtn);
	_2048kbpsBtn = new JRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_2048KBPS"));
	_2048kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
	btnGrp.add(_2048kbpsBtn);
	_3072kbpsBtn = new JRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_3072KBPS"));
	_3072kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
	btnGrp.add(_3072kbpsBtn);
	_4096kbpsBtn = new JRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_4096KBPS"));
	_4096kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
	btnGrp.add(_4096kbpsBtn);
	_6144kbpsBtn = new JRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_6144KBPS"));
	_6144kbpsBtn.setToolTipText(Utils.getResourceString("GUI_CPSVT100_TOOLTIP_TERM_TIMING"));
	btnGrp.add(_6144kbpsBtn);
	// The async button gets no tooltip, unlike the other fifteen.
	_asyncBtn = new JRadioButton(Utils.getResourceString("GUI_CPSVT100_RADIO_ASYNC"));
	btnGrp.add(_asyncBtn);

	termPanel1.add(_rxcBtn);
	termPanel1.add(_56kbpsBtn);
	termPanel1.add(_64kbpsBtn);
	termPanel1.add(_112kbpsBtn);
	termPanel1.add(_128kbpsBtn);
	termPanel1.add(_256kbpsBtn);
	termPanel1.add(_384kbpsBtn);
	termPanel1.add(_768kbpsBtn);
	termPanel1.add(_1024kbpsBtn);
	termPanel1.add(_1554kbpsBtn);
	termPanel1.add(_2048kbpsBtn);
	termPanel1.add(_3072kbpsBtn);
	termPanel1.add(_4096kbpsBtn);
	termPanel1.add(_6144kbpsBtn);     
	// The grid's visual order differs from the code order: 512 kbps is placed after 6144 kbps. The
	// codes come from getSelectedTermTimingBnt, not from the grid position, so the order here
	// doesn't change what is saved.
	termPanel1.add(_512kbpsBtn);
	termPanel1.add(_asyncBtn);
	
	termPanel.add(termPanel1);
	return termPanel;
  }
  
  
  /**
   * A titled group box holding one disabled button, used as a read-only indicator whose text is
   * swapped to show the current state.
   */
  public class ButtonGroup1 extends JPanel {
	JButton _btn =null;
	public ButtonGroup1(String groupName,  String btnName) {
		super();
		_btn = new JButton(btnName);
		// The button is measured with each string it will first show, and the wider size is kept,
		// so swapping between those texts later doesn't change its size or shift the layout.
		_btn.setText(groupName); 
		Dimension pref1 = _btn.getPreferredSize();
		
		_btn.setText(btnName); 
		Dimension pref2 = _btn.getPreferredSize();
		// Keeps whichever whole Dimension has the greater width; on a tie, the one measured with
		// groupName is used.
		if(pref1.width < pref2.width)
		 	 _btn.setPreferredSize(pref2);
		else
			_btn.setPreferredSize(pref1);
		
		
		// Turns this panel into a titled group box; the button text is set again afterwards so it
		// ends on btnName.
		GroupBox.makeGroupBox(this, groupName);
		_btn.setText(btnName); 
		add(_btn);
		// Always disabled, so the box only displays state and can't be clicked.
		_btn.setEnabled(false);
	}
	
	public void setBtnText(String btnName){
		// Guarded against a null button, though the constructor always creates one.
		if(_btn!=null) _btn.setText(btnName);
	}
	public void setToolTip(String tip){
		_btn.setToolTipText(tip);
	}
  }
}
