package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Swing panel for one device: each per-port field is an array indexed by port-1, and
 * _createPortsPanel builds and stores one port's controls into those slots.
 */
public class DevCgfeb105 extends BaseDevice
{
	/**
	 * Set to false for a port's slot when that port's panel is built.
	 */
	private boolean[] _crossBtnHit;
	/**
	 * Set to an empty string for a port's slot when that port's panel is built, so the slot is
	 * never null after construction.
	 */
	private String[]	_curr_cr;

	private JPanel[]	   _pausePanel;
	/**
	 * A single panel, not an array: each call to _createPortsPanel replaces it, so after several
	 * ports it holds only the last port's Pr0 ingress row.
	 */
	private JPanel	   _IRLPanel;
	private JPanel[]	   _IRLPanel1;   
	private JPanel[]	   _IRLPanel2;
	private JPanel[]	   _IRLPanel3;
	private JPanel[]	   _RMPanel;

	private JPanel[]	   _vctGrpBox;


	private JPanel[]	   _vct0LenPanel;
	private JPanel[]	   _vct0StatPanel;
	private JPanel[]	   _vct1LenPanel;
	private JPanel[]	   _vct1StatPanel;
	private JPanel[]	   _vct2LenPanel;
	private JPanel[]	   _vct2StatPanel;
	private JPanel[]	   _vct3LenPanel;
	private JPanel[]	   _vct3StatPanel;

	private JLabel[]	   _vct0StatLabel;
	private JLabel[]	   _vct1StatLabel;
	private JLabel[]	   _vct0LenLabel;
	private JLabel[]	   _vct1LenLabel;
	
	private LabeledStateBox[] _linkTBox;     

	private JTextField[]   _connText;
	private JTextField[]   _portText; 

	private JButton[]	   _Force10M;
	private JButton[]      _Force100M;
	private JButton[]      _Force1000M;
	private JButton[]      _ForceFDX;
	private JButton[]      _ForceHDX;
	private JButton[]      _ieeePriBtn;
	private JButton[]	   _cableTest;

	private EnableDisableControl[] _farEndFault;


	private EnableDisableControl[] _autoNego;
	private EnableDisableControl[] _Adv1000FDX;
	private EnableDisableControl[] _Adv100FDX;
	private EnableDisableControl[] _Adv100HDX;
	private EnableDisableControl[] _Adv10FDX;
	private EnableDisableControl[] _Adv10HDX;
	private EnableDisableControl[] _AdminDown;
	private EnableDisableControl[] _defFwrd;
	private EnableDisableControl[] _fwrdU;
	private EnableDisableControl[] _disTag;
	private EnableDisableControl[] _disUTag;
	private EnableDisableControl[] _useIP;
	private EnableDisableControl[] _useTag;
	private EnableDisableControl[] _tagIfBoth;
	private EnableDisableControl[] _portModeCtrl;


	private SimpleStateButtonControl[] _autoCross;
	private SimpleStateButtonControl[] _MDI;
	private SimpleStateButtonControl[] _MDIX;

	private TextEditControl[]   _defaultVID;

	private JTextField[]   _vct0Stat;
	private JTextField[]   _vct0Len;
	private JTextField[]   _vct1Stat;
	private JTextField[]   _vct1Len;
	private JTextField[]   _vct2Stat;
	private JTextField[]   _vct2Len;
	private JTextField[]   _vct3Stat;
	private JTextField[]   _vct3Len;

	private LabeledStateBox[] _DuplexBox;
	private LabeledStateBox[] _SpeedBox;

	private JComboBox[]  _EgrRateLim;
	private JComboBox[]  _Pr0IgrRateLim;
	private JComboBox[]  _Pr1IgrRateLim;
	private JComboBox[]  _Pr2IgrRateLim;
	private JComboBox[]  _Pr3IgrRateLim;	
	private JComboBox[]  _RateMode;
	private JComboBox[]  _pauseType;
	private JComboBox[]  _defaultPri;
	private JComboBox[]  _ieeePri;
	private JComboBox[]  _priCombo;
	private JComboBox[]  _vlanTag;


	/**
	 * Builds the whole panel for one port. port is 1-based and every array is indexed by port-1,
	 * so port must be at least 1 and the arrays must already hold at least port entries, or an
	 * ArrayIndexOutOfBoundsException is thrown. Calling it twice for one port replaces that port's
	 * stored controls.
	 */
	private JPanel _createPortsPanel(int port)
	{
		// One shared zero-margin Insets object is passed to every button and control on this port.
		Insets btnInsets = new Insets(0, 0, 0, 0);
		// Port, cabinet index and slot index joined with dots, e.g. port 2 in cabinet 1, slot 4
		// gives "2.1.4".
		String instance = Integer.toString(port) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
		JPanel subDevPanel = new JPanel();
		subDevPanel.setLayout(new BoxLayout(subDevPanel, BoxLayout.Y_AXIS));
		subDevPanel.setBorder(BorderFactory.createEtchedBorder());
		
		// Four rows: the connector/status row, the control columns, the IEEE remapping row and the
		// rate-limit block, added in that order near the end.
		JPanel box9 = new JPanel(new GridLayout2(4, 1, 0, 0));
		box9.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		box9.setAlignmentY(JComponent.TOP_ALIGNMENT);
		JPanel connPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

		_connText[port-1] = AppUtils.createConnectorDescrField();
		connPanel.add(_connText[port-1]);

		_linkTBox[port-1] = new LabeledStateBox(Utils.getResourceString("GUI_CBFTF100_LABEL_LINK"), 1);
		_linkTBox[port-1].setToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_LINK"));
		connPanel.add(_linkTBox[port-1]);

		// Five states; in order, 1 and 3 are green, 2 and 4 gray, 5 yellow.
		_DuplexBox[port-1] = new LabeledStateBox(5,Utils.getResourceString("GUI_COMMON_GROUP_FULL_DUPLEX"), 2);
		_DuplexBox[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FULLDX_STATUS"));
		_DuplexBox[port-1].setStateColor(1, Color.green);
		_DuplexBox[port-1].setStateColor(2, Color.gray);
		_DuplexBox[port-1].setStateColor(3, Color.green);
		_DuplexBox[port-1].setStateColor(4, Color.gray);
		_DuplexBox[port-1].setStateColor(5, Color.yellow);

		// Seven states; in order, 1 and 4 are gray, 2 and 5 orange, 3 and 6 green, 7 yellow.
		_SpeedBox[port-1] = new LabeledStateBox(7,Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SPEED"), 2);
		_SpeedBox[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_SPEED"));
		_SpeedBox[port-1].setStateColor(1, Color.gray);
		_SpeedBox[port-1].setStateColor(2, Color.orange);
		_SpeedBox[port-1].setStateColor(3, Color.green);
		_SpeedBox[port-1].setStateColor(4, Color.gray);
		_SpeedBox[port-1].setStateColor(5, Color.orange);
		_SpeedBox[port-1].setStateColor(6, Color.green);
		_SpeedBox[port-1].setStateColor(7, Color.yellow);


		connPanel.add(_DuplexBox[port-1]); 
		connPanel.add(_SpeedBox[port-1]); 

		_portText[port-1] = Utils.createNonEditJTextField(12);
		connPanel.add(_portText[port-1]);

		box9.add(connPanel);


		// Five columns, filled near the end in the order Col0 to Col4.
		JPanel box3 = new JPanel(new GridLayout2(1, 5, 0, 0));

		// Seven rows, but only six items are added, so the last row stays empty.
		JPanel box3Col1 = new JPanel(new GridLayout2(7, 1, 0, 0));
		_ForceFDX[port-1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_FDX"));
		_ForceFDX[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FDX"));
		_ForceFDX[port-1].setMargin(btnInsets);

		_ForceHDX[port-1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_HDX"));
		_ForceHDX[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_HDX"));
		_ForceHDX[port-1].setMargin(btnInsets);

		_Force10M[port-1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_10M"));
		_Force10M[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_10M"));
		_Force10M[port-1].setMargin(btnInsets);

		_Force100M[port-1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_100M"));
		_Force100M[port-1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_100M"));
		_Force100M[port-1].setMargin(btnInsets);

		_Force1000M[port-1] = new JButton(Utils.getResourceString("GUI_CFBRM105_BTN_1000M"));
		_Force1000M[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_100M"));
		_Force1000M[port-1].setMargin(btnInsets);


		String label = Utils.getResourceString("GUI_CBFTF100_BTN_FARENDFLT");

		// Built with the same arguments as the other enable/disable controls in this method, with
		// one label shown for both the enable and the disable button.
		_farEndFault[port-1] = new EnableDisableControl(null, null, 2, 
				3, btnInsets, label, label);

		_farEndFault[port-1].setExpandableButton(true);
		_farEndFault[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_TOOLTIP_FARENDFLT"));		 	
		_farEndFault[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_FARENDFLT_TOOLTIP_EN"));
		_farEndFault[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_FARENDFLT_TOOLTIP_DIS"));

		JPanel vlanTagPanel= new GroupBox(Utils.getResourceString("GUI_CGFEB105_VLAN_TAG"));

		_vlanTag[port-1] = new JComboBox();   
		_vlanTag[port-1].setBackground(Color.white);
		_vlanTag[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);                   

		_vlanTag[port-1].setToolTipText(Utils.getResourceString("GUI_CGFEB105_VLAN_TAG_TOOLTIP"));

		_vlanTag[port-1].addItem(Utils.getResourceString("GUI_CGFEB105_NORMAL"));
		_vlanTag[port-1].addItem(Utils.getResourceString("GUI_CGFEB105_UNTAG"));
		_vlanTag[port-1].addItem(Utils.getResourceString("GUI_CGFEB105_TAG"));
		_vlanTag[port-1].addItem(Utils.getResourceString("GUI_CGFEB105_DOUBLETAG"));
		// The action command is "a-" plus the 0-based port index, e.g. "a-0" for port 1. The VLAN
		// tag, pause type and default priority combos all use the same command, so a shared
		// listener can find the port from it but not which combo fired.
		String actionCommand = "a-"+(port-1);
		_vlanTag[port-1].setActionCommand(actionCommand);       

		vlanTagPanel.add(_vlanTag[port-1]);


		_pausePanel[port-1] = new GroupBox(Utils.getResourceString("GUI_CGETF100_LABEL_PAUSE_TYPE") );

		_pauseType[port-1] = new JComboBox();   
		_pauseType[port-1].setBackground(Color.white);
		_pauseType[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);                  

		_pauseType[port-1].setToolTipText(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_TOOLTIP"));

		_pauseType[port-1].addItem(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_1"));
		_pauseType[port-1].addItem(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_2"));
		_pauseType[port-1].addItem(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_3"));
		_pauseType[port-1].addItem(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_4"));

		actionCommand = "a-"+(port-1);
		_pauseType[port-1].setActionCommand(actionCommand);   


		_pausePanel[port-1].add(_pauseType[port-1]);

		JPanel defaultPriPanel= new GroupBox(Utils.getResourceString("GUI_CMEFG100_LABEL_DFTPRI"));

		_defaultPri[port-1] = new JComboBox();   
		_defaultPri[port-1].setBackground(Color.white);
		_defaultPri[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);                    
		_defaultPri[port-1].setToolTipText(Utils.getResourceString("GUI_CGFEB105_TOOLTIP_DFTPRIF"));

		// Offers the priorities 0 to 7, so the selected index matches the priority value.
		_defaultPri[port-1].addItem("0");
		_defaultPri[port-1].addItem("1");
		_defaultPri[port-1].addItem("2");
		_defaultPri[port-1].addItem("3");
		_defaultPri[port-1].addItem("4");
		_defaultPri[port-1].addItem("5");
		_defaultPri[port-1].addItem("6");
		_defaultPri[port-1].addItem("7");
		actionCommand = "a-"+(port-1);
		_defaultPri[port-1].setActionCommand(actionCommand);   

		defaultPriPanel.add(_defaultPri[port-1]);
		// Add default vid here

		JPanel defaultVidPanel= new GroupBox(Utils.getResourceString("GUI_CGFEB105_DEFAULT_VID"));

		// Text field five columns wide; these are display columns, not a limit on input length.
		_defaultVID[port-1] = new TextEditControl(5);
		_defaultVID[port-1].setTextToolTipText(Utils.getResourceString("GUI_CGFEB105_DEFAULT_VID_TOOLTIP"));

		defaultVidPanel.add(_defaultVID[port-1]);


		box3Col1.add(_Force10M[port-1]);
		box3Col1.add(_Force100M[port-1]);  	 
		box3Col1.add(_Force1000M[port-1]);  	    
		box3Col1.add(_ForceFDX[port-1]);
		box3Col1.add(_ForceHDX[port-1]);
		box3Col1.add(defaultPriPanel);

		// Seven rows; this column gets six controls.
		JPanel box3Col2 = new JPanel(new GridLayout(7, 1, 0, 0));
		label = Utils.getResourceString("GUI_COMMON_BTN_AUTONEGOTIATION");
		_autoNego[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);

		_autoNego[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);
		_autoNego[port-1].setExpandableButton(true);			
		_autoNego[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_AUTONEGOT_STATUS"));
		_autoNego[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_AUTONEGOT_EN"));
		_autoNego[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_AUTONEGOT_DIS"));
		box3Col2.add(_autoNego[port-1]);

		label = Utils.getResourceString("GUI_COMMON_LABEL_1000MBPS");
		_Adv1000FDX[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);

		_Adv1000FDX[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);
		_Adv1000FDX[port-1].setExpandableButton(true);			
		_Adv1000FDX[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_1000FDX_STATUS"));
		_Adv1000FDX[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_ENABLE"));
		_Adv1000FDX[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_DISABLE"));

		box3Col2.add(_Adv1000FDX[port-1]); 	 

		label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100FDX");
		_Adv100FDX[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);

		_Adv100FDX[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);
		// Only the 100 and 10 Mb/s advertise controls set setShowOnNotSupported; the
		// auto-negotiation and 1000FDX controls do not.
		_Adv100FDX[port-1].setShowOnNotSupported(true);
		_Adv100FDX[port-1].setExpandableButton(true);			
		_Adv100FDX[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_100FDX_STATUS"));
		_Adv100FDX[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_ENABLE"));
		_Adv100FDX[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_DISABLE"));

		box3Col2.add(_Adv100FDX[port-1]); 

		label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100HDX");
		_Adv100HDX[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_Adv100HDX[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);

		_Adv100HDX[port-1].setShowOnNotSupported(true);
		_Adv100HDX[port-1].setExpandableButton(true);			
		_Adv100HDX[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_100HDX_STATUS"));
		_Adv100HDX[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_ENABLE"));
		_Adv100HDX[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_DISABLE"));
		box3Col2.add(_Adv100HDX[port-1]); 	

		label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10FDX");
		_Adv10FDX[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);

		_Adv10FDX[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);
		_Adv10FDX[port-1].setShowOnNotSupported(true);
		_Adv10FDX[port-1].setExpandableButton(true);			
		_Adv10FDX[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_10FDX_STATUS"));
		_Adv10FDX[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_ENABLE"));
		_Adv10FDX[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_DISABLE")); 	

		label = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10HDX");

		_Adv10HDX[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_Adv10HDX[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);   	

		_Adv10HDX[port-1].setShowOnNotSupported(true);
		_Adv10HDX[port-1].setExpandableButton(true);			
		_Adv10HDX[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_10HDX_STATUS"));
		_Adv10HDX[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_ENABLE"));
		_Adv10HDX[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_DISABLE"));
		// Both 10 Mb/s controls are added only after both are built, so the column order is
		// auto-negotiation, 1000FDX, 100FDX, 100HDX, 10FDX, 10HDX.
		box3Col2.add(_Adv10FDX[port-1]);
		box3Col2.add(_Adv10HDX[port-1]); 		    


		JPanel box3Col3 = new JPanel(new GridLayout(7, 1, 0, 0));
		// These per-port slots are reset each time the port panel is built.
		_curr_cr[port-1] = "";
		_crossBtnHit[port-1] = false;
		_autoCross[port-1]  = new SimpleStateButtonControl(null, Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"), Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"), 2 );
		_autoCross[port-1].setButtonMargin(btnInsets);
		// layoutComponents is called after setButtonMargin for the MDI and MDIX controls, so the
		// margin is set before layout. For auto-cross it is called before the tooltips are set.
		_autoCross[port-1].layoutComponents();
		_autoCross[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_AUTOCROSS_STATUS"));
		_autoCross[port-1].setButtonToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_ENABLE"));

		box3Col3.add(_autoCross[port-1]);

		_MDI[port-1]  = new SimpleStateButtonControl(null, Utils.getResourceString("GUI_CBFTF100_BTN_MDI"), Utils.getResourceString("GUI_CBFTF100_BTN_MDI"), 2);	 
		_MDI[port-1].setButtonMargin(btnInsets);
		_MDI[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDI_STATUS"));
		_MDI[port-1].setButtonToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDI_ENABLE"));
		_MDI[port-1].layoutComponents();
		box3Col3.add(_MDI[port-1]);

		label=Utils.getResourceString("GUI_CBFTF100_BTN_MDIX");
		_MDIX[port-1]  = new SimpleStateButtonControl(null, label, label, 2);
		_MDIX[port-1].setButtonMargin(btnInsets);
		_MDIX[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_STATUS"));
		_MDIX[port-1].setButtonToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_ENABLE"));
		_MDIX[port-1].layoutComponents();
		box3Col3.add(_MDIX[port-1]);

		box3Col3.add(_farEndFault[port-1]);

		// Column 0 gets the VLAN tag, pause type and default VID boxes; its fourth row stays
		// empty.
		JPanel box3Col0 = new JPanel(new GridLayout2(4, 1, 1, 1));
		box3Col0.add(vlanTagPanel);
		box3Col0.add(_pausePanel[port-1]);

		label=Utils.getResourceString("GUI_CFBRM105_LABEL_ADMNDWN");
		_AdminDown[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_AdminDown[port-1].setExpandableButton(true);
		_AdminDown[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_ADMNDWN"));
		_AdminDown[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_ADMIN_EN"));
		_AdminDown[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_TP_ADMIN_DIS"));

		// Column 3 order: auto-cross, MDI, MDIX, far-end fault, admin down, default forward,
		// forward U, which fills all seven rows.
		box3Col3.add(_AdminDown[port-1]);

		label=Utils.getResourceString("GUI_CGFEB105_DEFFWRD");
		_defFwrd[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_defFwrd[port-1].setExpandableButton(true);
		_defFwrd[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_DEFFWRD_TOOLTIP"));
		_defFwrd[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_DEFFWRD_TOOLTIP_EN"));
		_defFwrd[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_DEFFWRD_TOOLTIP_DIS"));

		box3Col3.add(_defFwrd[port-1]);



		label=Utils.getResourceString("GUI_CGFEB105_FWRDU");
		_fwrdU[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_fwrdU[port-1].setExpandableButton(true);
		_fwrdU[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_FWRDU_TOOLTIP"));
		_fwrdU[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_FWRDU_TOOLTIP_EN"));
		_fwrdU[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_FWRDU_TOOLTIP_DIS"));

		box3Col3.add(_fwrdU[port-1]);

		box3Col0.add(defaultVidPanel);


		JPanel box3Col4 = new JPanel(new GridLayout(7, 1, 0, 0));
		label=Utils.getResourceString("GUI_CGFEB105_DIS_TAG");
		_disTag[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_disTag[port-1].setExpandableButton(true);			
		_disTag[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_DIS_TAG_TOOLTIP"));
		_disTag[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_DIS_TAG_TOOLTIP_EN"));
		_disTag[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_DIS_TAG_TOOLTIP_DIS"));
		box3Col4.add(_disTag[port-1]);

		label=Utils.getResourceString("GUI_CGFEB105_DIS_U_TAG");
		_disUTag[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_disUTag[port-1].setExpandableButton(true);			
		_disUTag[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_DIS_U_TAG_TOOLTIP"));
		_disUTag[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_DIS_U_TAG_TOOLTIP_EN"));
		_disUTag[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_DIS_U_TAG_TOOLTIP_DIS"));
		box3Col4.add(_disUTag[port-1]);


		label=Utils.getResourceString("GUI_CGFEB105_USEIP");
		_useIP[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_useIP[port-1].setExpandableButton(true);			
		_useIP[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_USEIP_TOOLTIP"));
		_useIP[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_USEIP_TOOLTIP_EN"));
		_useIP[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_USEIP_TOOLTIP_DIS"));
		box3Col4.add(_useIP[port-1]);

		label=Utils.getResourceString("GUI_CGFEB105_USETAG");
		_useTag[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_useTag[port-1].setExpandableButton(true);			
		_useTag[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_USETAG_TOOLTIP"));
		_useTag[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_USETAG_TOOLTIP_EN"));
		_useTag[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_USETAG_TOOLTIP_DIS"));

		box3Col4.add(_useTag[port-1]);

		label=Utils.getResourceString("GUI_CGFEB105_TAGBOTH");
		_tagIfBoth[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_tagIfBoth[port-1].setExpandableButton(true);			
		_tagIfBoth[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_TAGBOTH_TOOLTIP"));
		_tagIfBoth[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_TAGBOTH_TOOLTIP_EN"));
		_tagIfBoth[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_TAGBOTH_TOOLTIP_DIS"));
		box3Col4.add(_tagIfBoth[port-1]);


		label=Utils.getResourceString("GUI_CGFEB105_FORCE_PORT_MODE");
		_portModeCtrl[port-1] = new EnableDisableControl(	null, null,
				2,
				3, btnInsets,
				label, label);
		_portModeCtrl[port-1].setExpandableButton(true);			
		_portModeCtrl[port-1].setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_FORCE_PORT_MODE_TOOLTIP"));
		// The enable tooltip reads the key ending _TOOLTIP_DIS and the disable tooltip reads the
		// key ending _TOOLTIP_EN, the reverse of every other control here.
		_portModeCtrl[port-1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_FORCE_PORT_MODE_TOOLTIP_DIS"));
		_portModeCtrl[port-1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_FORCE_PORT_MODE_TOOLTIP_EN"));
		box3Col4.add(_portModeCtrl[port-1]);


		// IEEE priority remapping
		JPanel ieeePriPanel = new JPanel();
		ieeePriPanel.setLayout(new BoxLayout(ieeePriPanel, BoxLayout.X_AXIS));

		ieeePriPanel.add(new JLabel(Utils.getResourceString("GUI_CGFEB105_REMAPPING")));

		_ieeePri[port-1] = new JComboBox();   
		_ieeePri[port-1].setBackground(Color.white);
		_ieeePri[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);                   
		_ieeePri[port-1].setToolTipText(Utils.getResourceString("GUI_CGFEB105_REMAPPING_TOOLTIP"));


		// Adds eight entries, "Tag0" to "Tag7", so the selected index equals the tag number. The
		// priority combo below follows the same rule.
		for (int i=0;i<=7;i++)
		{
			_ieeePri[port-1].addItem("Tag"+i);
		}

		_priCombo[port-1] = new JComboBox();
		_priCombo[port-1].setToolTipText(Utils.getResourceString("GUI_SFBRM100_PRI_TOOLTIP"));
		for (int i=0;i<=7;i++)
		{
			_priCombo[port-1].addItem("Priority"+i);    
		}
		_priCombo[port-1].setBackground(Color.white); 
		_ieeePriBtn[port-1] = new JButton();
		_ieeePriBtn[port-1].setText(Utils.getResourceString("GUI_COMMON_BTN_APPLY"));
		// Layout order is the Apply button, then the tag combo, then the priority combo; this row
		// is not wrapped in a group box.
		ieeePriPanel.add(_ieeePriBtn[port-1]);
		ieeePriPanel.add(_ieeePri[port-1]);
		ieeePriPanel.add(_priCombo[port-1]);

		JPanel box8 = new JPanel(new GridLayout2(3, 1, 0, 0));
		box8.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		box8.setAlignmentY(JComponent.TOP_ALIGNMENT);
		// Three rows and two columns, holding the egress row and the four ingress rows.
		JPanel box8a = new JPanel(new GridLayout2(3, 2, 0, 0));
		box8a.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		box8a.setAlignmentY(JComponent.TOP_ALIGNMENT);
		JPanel box8b = new JPanel(new GridLayout2(1, 1, 0, 0));
		box8b.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		box8b.setAlignmentY(JComponent.TOP_ALIGNMENT);
		JPanel box8c = new JPanel(new GridLayout2(1, 2, 0, 0));
		box8c.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		box8c.setAlignmentY(JComponent.TOP_ALIGNMENT);



		JPanel ERLPanel = new JPanel();
		ERLPanel.setLayout(new BoxLayout(ERLPanel, BoxLayout.X_AXIS));

		ERLPanel.add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_EGRL")));

		// No items are added here, so this combo and the Pr0 ingress combo start empty.
		_EgrRateLim[port-1] = new JComboBox();   
		_EgrRateLim[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_EGRL"));

		_EgrRateLim[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);                   
		_EgrRateLim[port-1].setBackground(Color.white); 

		ERLPanel.add(_EgrRateLim[port-1]);
		box8a.add(ERLPanel);

		_IRLPanel = new JPanel();
		_IRLPanel.setLayout(new BoxLayout(_IRLPanel, BoxLayout.X_AXIS));

		_IRLPanel.add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL0")));
		_Pr0IgrRateLim[port-1] = new JComboBox();
		_Pr0IgrRateLim[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL0"));
		_Pr0IgrRateLim[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);                  
		_Pr0IgrRateLim[port-1].setBackground(Color.white); 

		_IRLPanel.add(_Pr0IgrRateLim[port-1]);
		box8a.add(_IRLPanel);

		_IRLPanel1[port-1] = new JPanel();
		_IRLPanel1[port-1].setLayout(new BoxLayout(_IRLPanel1[port-1], BoxLayout.X_AXIS));

		_IRLPanel1[port-1].add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL1")));
		_Pr1IgrRateLim[port-1] = new JComboBox();
		_Pr1IgrRateLim[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL1"));
		_Pr1IgrRateLim[port-1].addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_0"));
		_Pr1IgrRateLim[port-1].addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_0"));
		// The blank third entry is also present in the Pr2, Pr3 and rate-mode combos.
		_Pr1IgrRateLim[port-1].addItem(" "); 
		_Pr1IgrRateLim[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);                  
		_Pr1IgrRateLim[port-1].setBackground(Color.white); 
		_IRLPanel1[port-1].add(_Pr1IgrRateLim[port-1]);

		box8a.add(_IRLPanel1[port-1]);

		_IRLPanel2[port-1] = new JPanel();
		_IRLPanel2[port-1].setLayout(new BoxLayout(_IRLPanel2[port-1], BoxLayout.X_AXIS));

		_IRLPanel2[port-1].add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL2")));
		_Pr2IgrRateLim[port-1] = new JComboBox();   
		_Pr2IgrRateLim[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL2"));
		_Pr2IgrRateLim[port-1].addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_1"));
		_Pr2IgrRateLim[port-1].addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_1"));
		_Pr2IgrRateLim[port-1].addItem(" ");

		_Pr2IgrRateLim[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);                  
		_Pr2IgrRateLim[port-1].setBackground(Color.white); 
		_IRLPanel2[port-1].add(_Pr2IgrRateLim[port-1]);
		box8a.add(_IRLPanel2[port-1]);


		_IRLPanel3[port-1] = new JPanel();
		_IRLPanel3[port-1].setLayout(new BoxLayout(_IRLPanel3[port-1], BoxLayout.X_AXIS));
		_IRLPanel3[port-1].add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL3")));
		_Pr3IgrRateLim[port-1] = new JComboBox();
		_Pr3IgrRateLim[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL3"));
		_Pr3IgrRateLim[port-1].addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_2"));
		_Pr3IgrRateLim[port-1].addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_2"));
		_Pr3IgrRateLim[port-1].addItem(" ");
		_Pr3IgrRateLim[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);                  
		_Pr3IgrRateLim[port-1].setBackground(Color.white); 
		// _IRLPanel3 is added to the layout without its combo box, so _Pr3IgrRateLim is created
		// but never shown on screen.
		box8a.add(_IRLPanel3[port-1]);

		// The Pr1 to Pr3 ingress rows start hidden; only the egress and Pr0 rows show at first.
		_IRLPanel1[port-1].setVisible(false);
		_IRLPanel2[port-1].setVisible(false);
		_IRLPanel3[port-1].setVisible(false);


		_RMPanel[port-1] = new JPanel();
		_RMPanel[port-1].setLayout(new BoxLayout(_RMPanel[port-1], BoxLayout.X_AXIS));

		_RMPanel[port-1].add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_RLM")));

		_RateMode[port-1] = new JComboBox();
		_RateMode[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_RLM"));
		_RateMode[port-1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_ALL"));
		_RateMode[port-1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_BMF"));
		_RateMode[port-1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_BM"));
		_RateMode[port-1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_B"));
		_RateMode[port-1].addItem(" "); 

		_RateMode[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);                  
		_RateMode[port-1].setBackground(Color.white); 

		_RMPanel[port-1].add(_RateMode[port-1]);
		// The rate-mode row also starts hidden.
		_RMPanel[port-1].setVisible(false);

		// Virtual cable test
		_vctGrpBox[port-1] = new GroupBox(Utils.getResourceString("GUI_CGFEB105_VCT"));  
		_vctGrpBox[port-1].setLayout(new BoxLayout(_vctGrpBox[port-1], BoxLayout.X_AXIS));
		JPanel vctPanel = new JPanel();
		// Two rows and four columns: the first row holds the four pair-status fields (0 to 3), the
		// second row the four length fields, in the order they are added below.
		vctPanel.setLayout(new GridLayout2(2, 4, 0, 0));

		_vct0Stat[port-1] = Utils.createNonEditJTextField(11);
		_vct0StatPanel[port-1] = new JPanel();
		_vct0StatPanel[port-1].setLayout(new BoxLayout(_vct0StatPanel[port-1], BoxLayout.Y_AXIS)); 
		_vct0StatLabel[port-1] = new JLabel(Utils.getResourceString("GUI_SFBRM100_TX_PAIR_STATUS"));
		_vct0StatLabel[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);		
		_vct0Stat[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);
		_vct0StatPanel[port-1].add(_vct0StatLabel[port-1]); 
		_vct0StatPanel[port-1].add(_vct0Stat[port-1]);

		vctPanel.add(_vct0StatPanel[port-1]);	

		_vct1Stat[port-1] = Utils.createNonEditJTextField(11);

		_vct1StatPanel[port-1] = new JPanel();
		_vct1StatPanel[port-1].setLayout(new BoxLayout(_vct1StatPanel[port-1], BoxLayout.Y_AXIS)); 
		_vct1StatLabel[port-1] = new JLabel(Utils.getResourceString("GUI_SFBRM100_RX_PAIR_STATUS"));
		_vct1StatLabel[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);		
		_vct1Stat[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);
		_vct1StatPanel[port-1].add(_vct1StatLabel[port-1]); 
		_vct1StatPanel[port-1].add(_vct1Stat[port-1]);

		vctPanel.add(_vct1StatPanel[port-1]);

		_vct2Stat[port-1] = Utils.createNonEditJTextField(11);
		// Pairs 2 and 3 are built through _labeledTextPanel with a resource label plus the pair
		// number, while pairs 0 and 1 are built inline with their own label fields. Only pairs 0
		// and 1 keep a JLabel in the label arrays.
		_vct2StatPanel[port-1] = _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 2", _vct2Stat[port-1]);
		vctPanel.add(_vct2StatPanel[port-1]);

		_vct3Stat[port-1] = Utils.createNonEditJTextField(11);
		_vct3StatPanel[port-1] = _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 3", _vct3Stat[port-1]);
		vctPanel.add(_vct3StatPanel[port-1]);

		_vct0Len[port-1] = Utils.createNonEditJTextField(11);
		_vct0Len[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));

		_vct0LenPanel[port-1] = new JPanel();
		_vct0LenPanel[port-1].setLayout(new BoxLayout(_vct0LenPanel[port-1], BoxLayout.Y_AXIS)); 
		_vct0LenLabel[port-1] = new JLabel(Utils.getResourceString("GUI_SFBRM100_TX_PAIR_DIST"));
		_vct0LenLabel[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);		
		_vct0Len[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);
		_vct0LenPanel[port-1].add(_vct0LenLabel[port-1]); 
		_vct0LenPanel[port-1].add(_vct0Len[port-1]);
		vctPanel.add(_vct0LenPanel[port-1]);


		_vct1Len[port-1] = Utils.createNonEditJTextField(11);
		_vct1Len[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));

		_vct1LenPanel[port-1] = new JPanel();
		_vct1LenPanel[port-1].setLayout(new BoxLayout(_vct1LenPanel[port-1], BoxLayout.Y_AXIS)); 
		_vct1LenLabel[port-1] = new JLabel(Utils.getResourceString("GUI_SFBRM100_RX_PAIR_DIST"));
		_vct1LenLabel[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);		
		_vct1Len[port-1].setAlignmentX(JComponent.LEFT_ALIGNMENT);
		_vct1LenPanel[port-1].add(_vct1LenLabel[port-1]); 
		_vct1LenPanel[port-1].add(_vct1Len[port-1]);
		vctPanel.add(_vct1LenPanel[port-1]);


		_vct2Len[port-1] = Utils.createNonEditJTextField(11);
		_vct2Len[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
		_vct2LenPanel[port-1] = _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 2", _vct2Len[port-1]);
		vctPanel.add(_vct2LenPanel[port-1]);

		_vct3Len[port-1] = Utils.createNonEditJTextField(11);
		_vct3Len[port-1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
		_vct3LenPanel[port-1] = _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 3", _vct3Len[port-1]);
		vctPanel.add(_vct3LenPanel[port-1]);

		_cableTest[port-1] = new JButton(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST"));
		_cableTest[port-1].setToolTipText(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST_TOOLTIP"));
		_vctGrpBox[port-1].add(_cableTest[port-1]);
		_vctGrpBox[port-1].add(vctPanel);

		box8b.add(_RMPanel[port-1]);
		box8.add(box8a); 
		box8.add(box8b);
		// box8c is added with no children, so it only takes up its grid row.
		box8.add(box8c);


		box3.add(box3Col0);
		box3.add(box3Col1); 
		box3.add(box3Col2); 
		box3.add(box3Col3);
		box3.add(box3Col4);


		box9.add(box3);	
		box9.add(ieeePriPanel);	

		box9.add(box8);


		// Two rows: the port controls on top and the virtual cable test group box below.
		JPanel grid = new JPanel();
		grid.setLayout(new GridLayout2(2, 1, 0, 0));

		grid.add(box9);
		grid.add(_vctGrpBox[port-1]);

		subDevPanel.add(grid);

		return subDevPanel;
	}

}
