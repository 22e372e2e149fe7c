/*
 * Shows one MCcscf100 card, which has a copper side and a fiber side, in a two-tab Swing panel.
 * The main tab shows a connector description and AIS and link states for each side. It also holds
 * toggles for fiber and copper loopback and, when the card reports a DS3 line build-out value
 * other than 3, a Boost/Normal choice. The constructor builds the layout and then fills it through
 * updateUIValues, and updateMOValues writes the loopback and build-out settings back to the card.
 * Read-only accounts get the loopback toggles and Save disabled.
 */
package com.soldarex.focalpoint.ui.card;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.MCcscf100;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.utils.DeviceInfoPanel;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CardCcscf100UI extends DefaultCardUI {
	private static final Log log=LogFactory.getLog(CardCcscf100UI.class);
	private MCcscf100 card;
	
	private DeviceInfoPanel deviceInfoPanel;
	private EnableDisablePanel edpFiberLoopback=new EnableDisablePanel(Utils.getResourceString("GUI_CCSCF100_TOOLTIP_FIBER_LOOPBACK_YES"), Utils.getResourceString("GUI_CCSCF100_TOOLTIP_FIBER_LOOPBACK_NO"));
	private EnableDisablePanel edpCopperLoopback=new EnableDisablePanel(Utils.getResourceString("GUI_CCSCF100_TOOLTIP_COPP_LOOPBACK_YES"), Utils.getResourceString("GUI_CCSCF100_TOOLTIP_FIBER_LOOPBACK_NO"));
	
	private JRadioButton rdbDS3BldOutBoost=new JRadioButton(Utils.getResourceString("GUI_CCSCF100_LABEL_BOOST"));
	private JRadioButton rdbDS3BldOutNormal=new JRadioButton(Utils.getResourceString("GUI_CCSCF100_LABEL_NORMAL"));
	
	/**
	 * These are created in getMainPanel, so they stay null until the constructor has called
	 * initComponents.
	 */
	private JTextField _copperConnectorText;
	private JTextField _fiberConnectorText;
	private LabeledStateBox _aisCopperTBox;
	private LabeledStateBox _aisFiberTBox;
	private LabeledStateBox _copperLinkTBox;
	private LabeledStateBox _fiberLinkTBox;
	
	public CardCcscf100UI(MCcscf100 card) {
		super(card);
		this.card=card;
		initComponents();
		// Must follow initComponents, because updateUIValues writes into the text fields and state
		// boxes that getMainPanel creates.
		updateUIValues();
	}
	
	/**
	 * Method: initComponents
	 *
	 *
	 * 初始化界面组建
	 */
	private void initComponents() {
		setLayout(new BorderLayout());
		add(tabbedPane, BorderLayout.CENTER);
	
		mainPanel=getMainPanel();
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_TAB_MAIN"), mainPanel);
		tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"), cfgMgmt);

		registerEditableComponents();
		addMOListeners();
	}
	
	private void registerEditableComponents() {
		// The DS3 buttons are registered even when their group is left out of the layout.
		registerEditableComponent(rdbDS3BldOutBoost);
		registerEditableComponent(rdbDS3BldOutNormal);

		registerEditableComponent(edpFiberLoopback);
		registerEditableComponent(edpCopperLoopback);
	}
	
	/**
	 * 
	 * @return JPanel
	 * 
	 * 获取主面板
	 */
	private JPanel getMainPanel() {
		JPanel mainPanel=new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		JPanel borderedPanel=null;
		
		JPanel panel1=Utils.createFixedHeightJPanel();
		panel1.setLayout(new FlowLayout(FlowLayout.LEADING, 5, 0));

		// This card's updateDetails call in updateUIValues also passes a mode description, as a
		// sixth value.
		deviceInfoPanel=new DeviceInfoPanel(5);
		panel1.add(deviceInfoPanel);
		mainPanel.add(panel1);
			
		JPanel pan2=Utils.createFixedHeightJPanel();//连接器与状态的面板
		pan2.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		JPanel pan21=new JPanel();//连接器与状态的容器
		pan21.setLayout(new BoxLayout(pan21, BoxLayout.X_AXIS));//水平方向排列
		
		JPanel pan21a=new JPanel(new BorderLayout());//连接器面板
		pan21a.setAlignmentY(Component.TOP_ALIGNMENT);//上对齐（垂直方向）
		
		JPanel pan21b=new JPanel(new BorderLayout());
		pan21b.setAlignmentY(Component.TOP_ALIGNMENT);//上对齐（垂直方向）
		
		// The four state boxes stack top to bottom in the order of the add calls below: copper
		// AIS, fiber AIS, fiber link, copper link. This is not the field order.
		JPanel pan21c=new JPanel(new GridLayout(4, 1));//四个格子
		pan21c.setAlignmentY(Component.TOP_ALIGNMENT);//上对齐（垂直方向）
		
		JPanel copperPanel=new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_COPP_CONN"));//"铜缆连接器"
		_copperConnectorText=AppUtils.createConnectorDescrField();//文本空间，描述了铜缆的连接器信息
		_copperConnectorText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_CONN"));//文本空间的提示
			
		copperPanel.add(_copperConnectorText);

		JPanel fiberPanel=new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_FIBER_CONN"));//"光缆连接器"
		_fiberConnectorText=AppUtils.createConnectorDescrField();//文本空间，描述了光缆的连接器信息
		_fiberConnectorText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_CONN"));//文本空间的提示
			
		fiberPanel.add(_fiberConnectorText);			

		// Copper sits above fiber in the connector column because copper goes to NORTH and fiber
		// to SOUTH.
		pan21a.add(copperPanel, BorderLayout.NORTH);
		pan21a.add(fiberPanel, BorderLayout.SOUTH);
		
		_aisCopperTBox=new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_COPP_AIS"));
		_aisCopperTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_AIS_STATUS"));
		// Only the two AIS boxes get a state color here, red for state 1; the link boxes get none.
		_aisCopperTBox.setStateColor(1, Color.red);//设置状态文本的颜色
		
		_aisFiberTBox=new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_AIS"));
		_aisFiberTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_AIS_STATUS"));
		_aisFiberTBox.setStateColor(1, Color.red);//设置状态文本的颜色
		
		_copperLinkTBox=new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_COPP_LINK"));
		_copperLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_COPP_LINK_STATUS"));
	
		_fiberLinkTBox=new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_FIBER_LINK"));
		_fiberLinkTBox.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_FIBER_LINK_STATUS"));
	
		pan21c.add(_aisCopperTBox);
		pan21c.add(_aisFiberTBox);		
		pan21c.add(_fiberLinkTBox);
		pan21c.add(_copperLinkTBox);
		
		pan21.add(pan21a);
		pan21.add(pan21b);
		pan21.add(pan21c);
		
		pan2.add(pan21);
				
		JPanel pan3=Utils.createFixedHeightJPanel();
		pan3.setLayout(new FlowLayout(FlowLayout.LEADING));
		
		borderedPanel=new BorderedPanel(Utils.getResourceString("GUI_CCSCF100_LABEL_FIBER_LOOPBACK"));
		borderedPanel.add(edpFiberLoopback);
		pan3.add(borderedPanel);
		
		borderedPanel=new BorderedPanel(Utils.getResourceString("GUI_CCSCF100_LABEL_COPP_LOOPBACK"));
		borderedPanel.add(edpCopperLoopback);
		pan3.add(borderedPanel);
				
		// The DS3 group is built only if the card reports something other than 3 at build time.
		// The ButtonGroup that makes Boost and Normal exclusive is created only in this branch.
		if(card.getDS3LineBuildout().intValue()!=3) {
			borderedPanel=new BorderedPanel(Utils.getResourceString("GUI_CCSCF100_LABEL_DS3"));
			ButtonGroup btnGrp=new ButtonGroup();
			btnGrp.add(rdbDS3BldOutBoost);
			btnGrp.add(rdbDS3BldOutNormal);
			rdbDS3BldOutBoost.setToolTipText(Utils.getResourceString("GUI_CCSCF100_TOOLTIP_BTN_BOOST"));
			rdbDS3BldOutNormal.setToolTipText(Utils.getResourceString("GUI_CCSCF100_TOOLTIP_BTN_NORMAL"));
			borderedPanel.add(rdbDS3BldOutBoost);
			borderedPanel.add(rdbDS3BldOutNormal);
			pan3.add(borderedPanel);
		}
			
		mainPanel.add(pan2);
		mainPanel.add(pan3);	
		mainPanel.add(configModePanel);
		mainPanel.add(notPriMgmtModPanel);

		mainPanel.add(Box.createVerticalGlue());
				
		// buttonPanel is the inherited panel; this class adds no buttons to it.
		mainPanel.add(buttonPanel);
		
		return mainPanel;
	}
	
	@Override
	public void updateUIValues() {
		if(card!=null) {
			Integer biaIndex=card.getBiaIndex();
			Integer slotIndex=card.getSlotIndex();
			Integer serialNumber=card.getSerialNumber();
			// The last value is the mode description that AppUtils.getT3DS3ModeDescr builds from
			// the card's E3DS3 value turned into a string.
			deviceInfoPanel.updateDetails(
					biaIndex.toString(), 
					slotIndex.toString(), 
					serialNumber.toString(), 
					card.getFullModel(), 
					card.getLongModel(), 
					AppUtils.getT3DS3ModeDescr(card.getE3DS3().toString()));

			// Connector A feeds the fiber field and connector B feeds the copper field.
			// CpsConnector.getConnectorDescr turns each number into text.
			_fiberConnectorText.setText(CpsConnector.getConnectorDescr(card.getConnA().intValue()));
			_copperConnectorText.setText(CpsConnector.getConnectorDescr(card.getConnB().intValue()));				
					
			// Raw state numbers go straight to the boxes, so a 1 on either AIS box is drawn in the
			// red set up in getMainPanel.
			_aisCopperTBox.setState(card.getAISCopper().intValue());
			_aisFiberTBox.setState(card.getAISFiber().intValue());
			_copperLinkTBox.setState(card.getCopperLink().intValue());
			_fiberLinkTBox.setState(card.getFiberLink().intValue());
		
					
			edpFiberLoopback.setValue(card.getFiberLoopback());
			edpCopperLoopback.setValue(card.getCopperLoopback());
			// Same hidden-group test as in getMainPanel. A value of 1 selects Boost, and any other
			// value selects Normal; for example, 2 selects Normal.
			if(card.getDS3LineBuildout().intValue()!=3) {
				if(card.getDS3LineBuildout().intValue()==1) {
					rdbDS3BldOutBoost.setSelected(true);
				} else {
					rdbDS3BldOutNormal.setSelected(true);
				}
			}
			
			// Read-only accounts lose the loopback toggles and Save. The DS3 buttons are not
			// touched in either branch.
			if(card.isReadOnly()) {
				edpFiberLoopback.setEnabledAll(false);
				edpCopperLoopback.setEnabledAll(false);
				btnSave.setEnabled(false);
			} else {
				edpFiberLoopback.setEnabledAll(true);
				edpCopperLoopback.setEnabledAll(true);
				btnSave.setEnabled(true);
			}
			// The base class refresh runs after the card-specific fields are filled.
			super.updateUIValues();
		}
		// uiChanged is cleared even when card is null.
		uiChanged=false;
	}
	
	@Override
	public void updateMOValues() {
		if(card!=null) {
			// Both loopback settings are written on every call, whether or not they were changed.
			card.setFiberLoopback(edpFiberLoopback.getValue());
			card.setCopperLoopback(edpCopperLoopback.getValue());
		
			// 1 is written for Boost and 2 for Normal. When the DS3 group is hidden and neither
			// button is selected, nothing is written.
			if(rdbDS3BldOutBoost.isSelected()) {
				card.setDS3LineBuildout(1);
			} else if(rdbDS3BldOutNormal.isSelected()) {
				card.setDS3LineBuildout(2);
			}
			
		} 
		// Reset after writing, as at the end of updateUIValues.
		uiChanged=false;
	}
	
}
