package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DevCfbrm105 extends BaseDevice {
	private MibData _mibDataPTbl;
	private String _portType[];
	private boolean _crossBtnHit[];
	private String curr_cr[];
	private int _formFactor;
	private JPanel IRLPanel;
	private JPanel[] IRLPanel1;
	private JPanel[] IRLPanel2;
	private JPanel[] IRLPanel3;
	private GroupBox[] _RmtLpbkBox;
	private LabeledStateBox[] _linkTBox;
	private JTextField[] _connText;
	private JTextField[] _portText;
	private JButton[] _Force10M;
	private JButton[] _Force100M;
	private JButton[] _Force1000M;
	private JButton[] _ForceFDX;
	private JButton[] _ForceHDX;
	private JButton[] _cableTest;
	private EnableDisableControl[] _farEndFault;
	private EnableDisableControl[] _autoNego;
	private EnableDisableControl[] _Adv1000FDX;
	private EnableDisableControl[] _Adv100FDX;
	private EnableDisableControl[] _Adv100HDX;
	private EnableDisableControl[] _Adv10FDX;
	private EnableDisableControl[] _Adv10HDX;
	private EnableDisableControl[] _ManageIP;
	private EnableDisableControl[] _AdminDown;
	private EnableDisableControl[] _NoLpbkReq;
	private EnableDisableControl[] _forceAutoUpgrade;
	private SimpleStateButtonControl[] _autoCross;
	private SimpleStateButtonControl[] _MDI;
	private SimpleStateButtonControl[] _MDIX;
	private SimpleStateButtonControl[] _RmtOamLoopback;
	private SimpleStateButtonControl[] _RmtAltLoopback;
	private SimpleStateButtonControl[] _RmtDisLoopback;
	private JTextField[] _vctTxStat;
	private JTextField[] _vctRxStat;
	private JTextField[] _vctTxLen;
	private JTextField[] _vctRxLen;
	private JTextField[] _vct0Stat;
	private JTextField[] _vct0Len;
	private JTextField[] _vct1Stat;
	private JTextField[] _vct1Len;
	private JTextField[] _vct2Stat;
	private JTextField[] _vct2Len;
	private JTextField[] _vct3Stat;
	private JTextField[] _vct3Len;
	private LabeledStateBox[] _DuplexBox;
	private LabeledStateBox[] _SpeedBox;
	private JComboBox[] _OAMEnable;
	private JComboBox[] _EgrRateLim;
	private JComboBox[] _Pr0IgrRateLim;
	private JComboBox[] _Pr1IgrRateLim;
	private JComboBox[] _Pr2IgrRateLim;
	private JComboBox[] _Pr3IgrRateLim;
	private JComboBox[] _RateMode;
	private JComboBox[] _pauseType;
	private JPanel[] _vctTxStatusPanel;
	private JPanel[] _vctTxLenPanel;
	private JPanel[] _vctRxLenPanel;
	private JPanel[] _vctRxStatPanel;
	private JPanel[] _vct0LenPanel;
	private JPanel[] _vct0StatPanel;
	private JPanel[] _vct1LenPanel;
	private JPanel[] _vct1StatPanel;
	private JPanel[] _vct2LenPanel;
	private JPanel[] _vct2StatPanel;
	private JPanel[] _vct3LenPanel;
	private JPanel[] _vct3StatPanel;
	private JPanel[] _vctGrpBox;
	private JLabel[] _vct0StatLabel;
	private JLabel[] _vct1StatLabel;
	private JLabel[] _vct0LenLabel;
	private JLabel[] _vct1LenLabel;

	/**
	 * Builds the control panel of one Ethernet port (port numbers start at 1):
	 * status fields, forced speed and duplex buttons, advertisement and
	 * crossover controls, cable test, remote loopback, OAM and rate limits.
	 */
	private JPanel _createPortsPanel(final int port) {
		// Zero insets keep the many small buttons compact; one instance is shared by every button
		// and control built here.
		final Insets btnInsets = new Insets(0, 0, 0, 0);
		// MIB row index for this port in the form port.cabinet.slot, with the port 1-based; for
		// example port 2 gives "2." followed by the cabinet and slot indexes. Every write from
		// this panel uses this form.
		final String instance = (port) + "." + getCabinetBiaIndex() + "." + getSlotIndex();
		JPanel subDevPanel = new JPanel();
		subDevPanel.setLayout(new BoxLayout(subDevPanel, BoxLayout.Y_AXIS));
		subDevPanel.setBorder(BorderFactory.createEtchedBorder());

        // Four rows: connector and status line, control columns, rate and OAM block, plus one
        // spare row.
        JPanel box9 = new JPanel(new GridLayout2(4, 1, 0, 0));
        box9.setAlignmentX(0.0f);
        box9.setAlignmentY(0.0f);
		{
			JPanel connPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
			// Every per-port array is indexed by port - 1, so the arrays must hold at least as
			// many entries as the highest port number.
			_connText[port - 1] = AppUtils.createConnectorDescrField();
			connPanel.add(_connText[port - 1]);
			
			_linkTBox[port - 1] = new LabeledStateBox(Utils.getResourceString("GUI_CBFTF100_LABEL_LINK"), 1);
			_linkTBox[port - 1].setToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_LINK"));
			connPanel.add(_linkTBox[port - 1]);

			// Five duplex states. States 1 and 3 show green, 2 and 4 gray, and 5 yellow.
			_DuplexBox[port - 1] = new LabeledStateBox(5,
					Utils.getResourceString("GUI_COMMON_GROUP_FULL_DUPLEX"), 2);
			_DuplexBox[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FULLDX_STATUS"));
			_DuplexBox[port - 1].setStateColor(1, Color.green);
			_DuplexBox[port - 1].setStateColor(2, Color.gray);
			_DuplexBox[port - 1].setStateColor(3, Color.green);
			_DuplexBox[port - 1].setStateColor(4, Color.gray);
			_DuplexBox[port - 1].setStateColor(5, Color.yellow);

			// Seven speed states in two groups of three (gray, orange, green), with state 7
			// yellow.
			_SpeedBox[port - 1] = new LabeledStateBox(7,
					Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_SPEED"),
					2);
			_SpeedBox[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_SPEED"));
			_SpeedBox[port - 1].setStateColor(1, Color.gray);
			_SpeedBox[port - 1].setStateColor(2, Color.orange);
			_SpeedBox[port - 1].setStateColor(3, Color.green);
			_SpeedBox[port - 1].setStateColor(4, Color.gray);
			_SpeedBox[port - 1].setStateColor(5, Color.orange);
			_SpeedBox[port - 1].setStateColor(6, Color.green);
			_SpeedBox[port - 1].setStateColor(7, Color.yellow);
			connPanel.add(_DuplexBox[port - 1]);
			connPanel.add(_SpeedBox[port - 1]);

			// Read-only field 11 columns wide.
			_portText[port - 1] = Utils.createNonEditJTextField(11);
			connPanel.add(_portText[port - 1]);
			box9.add(connPanel);
		}

        // Five columns, each a five-row grid, filled in the order they are added near the end of
        // this method.
        JPanel box3 = new JPanel(new GridLayout2(1, 5, 0, 0));
		{
		    JPanel box3Col1 = new JPanel(new GridLayout2(5, 1, 1, 1));
				_ForceFDX[port - 1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_FDX"));
				_ForceFDX[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_FDX"));
				_ForceFDX[port - 1].setMargin(btnInsets);
				_ForceFDX[port - 1].addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Value "1" is written for forced full duplex and "2" for forced half
						// duplex.
						_mibDataPTbl.setValue("cfbrm105DuplexPTbl", instance, "1");
					}
				});

				_ForceHDX[port - 1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_HDX"));
				_ForceHDX[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_HDX"));
				_ForceHDX[port - 1].setMargin(btnInsets);
				_ForceHDX[port - 1].addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_mibDataPTbl.setValue("cfbrm105DuplexPTbl", instance, "2");
					}
				});

				_Force10M[port - 1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_10M"));
				_Force10M[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_10M"));
				_Force10M[port - 1].setMargin(btnInsets);
				_Force10M[port - 1].addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Speed values written here are "1" for 10M, "2" for 100M and "3" for
						// 1000M.
						_mibDataPTbl.setValue("cfbrm105SpeedPTbl", instance, "1");
					}
				});

				_Force100M[port - 1] = new JButton(Utils.getResourceString("GUI_CMEFG100_BTN_100M"));
				_Force100M[port - 1].setToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_100M"));
				_Force100M[port - 1].setMargin(btnInsets);
				_Force100M[port - 1].addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_mibDataPTbl.setValue("cfbrm105SpeedPTbl", instance, "2");
					}
				});

				_Force1000M[port - 1] = new JButton(Utils.getResourceString("GUI_CFBRM105_BTN_1000M"));
				_Force1000M[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_TOOLTIP_100M"));
				_Force1000M[port - 1].setMargin(btnInsets);
				_Force1000M[port - 1].addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_mibDataPTbl.setValue("cfbrm105SpeedPTbl", instance, "3");
					}
				});

				final String label0 = Utils.getResourceString("GUI_CBFTF100_BTN_FARENDFLT");
				_farEndFault[port - 1] =
					new EnableDisableControl(null, null, 2, 
							3,
							btnInsets, label0, label0);
				_farEndFault[port - 1].setExpandableButton(true);
				// This toggle does not receive the control itself, unlike the advertisement
				// toggles further down.
				_farEndFault[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
						_mibDataPTbl, "cfbrm105FarEndFaultPTbl", instance));
				_farEndFault[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CGFEB105_TOOLTIP_FARENDFLT"));
				_farEndFault[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CGFEB105_FARENDFLT_TOOLTIP_EN"));
				_farEndFault[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CGFEB105_FARENDFLT_TOOLTIP_DIS"));
				
				final JPanel pausePanel = new JPanel ();
				pausePanel.setLayout(new BoxLayout(pausePanel, BoxLayout.X_AXIS));
				pausePanel.add(new JLabel(Utils.getResourceString("GUI_CGETF100_LABEL_PAUSE_TYPE")));
				
				_pauseType [port -1] = new JComboBox ();
				_pauseType [port -1].setBackground (Color.white);
				_pauseType [port -1].setAlignmentX (Component.LEFT_ALIGNMENT);
				_pauseType [port -1].setToolTipText(Utils.getResourceString("GUI_CGETF100_PAUSETYPE_TOOLTIP"));
				// Item order sets the value written: the selected index plus 1. For example
				// "asymRX" at index 1 writes "2". Reordering these items changes what the device
				// receives.
				_pauseType [port -1].addItem("symmetric");
				_pauseType [port -1].addItem("asymRX");
				_pauseType [port -1].addItem("asymTX");
				_pauseType [port -1].addItem("disabled");

				// add action listeners to _pauseType ...
				String im0 = "a-" + (port -1);									

				_pauseType [port -1].setActionCommand(im0);
				_pauseType [port -1].addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// The command is split at fixed positions: the first character is the
						// state and everything after the dash is the port. This relies on the
						// "x-N" form set above.
						String cmd = e.getActionCommand();
						String c1 = cmd.substring(0,1);
						String c2 = cmd.substring(2);
						int port = Integer.parseInt(c2);
						String imb = "b-" + port;
						String imc = "c-" + port;

						// In state "a" the first action event after construction is consumed
						// without a write, and the state moves to "b". Any later event, in state
						// "b" or "c", writes the current selection.
						if (c1.equals("a")) {
							// first event only arms the listener
							_pauseType[port].setActionCommand(imb);
						}
						else {
							// later events write the selection to the MIB
							int x = _pauseType[port].getSelectedIndex();
							String rs = ""+(x+1);
							// The port from the command is 0-based, so 1 is added to rebuild the
							// same 1-based instance as the outer method.
							String instance = (port+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
							_mibDataPTbl.setValue("cfbrm105PausePTbl", instance, rs);
							_pauseType[port].setActionCommand(imc);						
						}						
					}
				});
				pausePanel.add(_pauseType[port - 1]);

                // Order of adds sets the row order within this five-row column.
                box3Col1.add(_Force10M[port - 1]);
                box3Col1.add(_Force100M[port - 1]);
                box3Col1.add(_Force1000M[port - 1]);
                box3Col1.add(_ForceFDX[port - 1]);
                box3Col1.add(_ForceHDX[port - 1]);
			
            JPanel box3Col2 = new JPanel(new GridLayout2(5, 1, 0, 0));
			{
				final String label = Utils.getResourceString(
						"GUI_COMMON_BTN_AUTONEGOTIATION");
				// Auto-negotiation, management IP, admin down and ignore-loopback toggles are
				// built without the control argument. Only the advertisement and auto-upgrade
				// toggles pass their control.
				_autoNego[port - 1] = new EnableDisableControl(
						null, null, 
						2, 
						3,
						btnInsets, label, label);
				_autoNego[port - 1].setExpandableButton(true);
				_autoNego[port - 1].setButtonActionListener(
						AppUtils.createStateToggleBtnActionListener(
								_mibDataPTbl, "cfbrm105AnegPTbl", instance));
				_autoNego[port - 1].setStatusToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_AUTONEGOT_STATUS"));
				_autoNego[port - 1].setEnableToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_AUTONEGOT_EN"));
				_autoNego[port - 1].setDisableToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_AUTONEGOT_DIS"));
				box3Col2.add(_autoNego[port - 1]);

				final String label1 = Utils.getResourceString("GUI_COMMON_LABEL_1000MBPS");
				_Adv1000FDX[port - 1] = new EnableDisableControl(null, null,
	                    2, 
	                    3,
	                    btnInsets, label1, label1);
				_Adv1000FDX[port - 1].setExpandableButton(true);
				_Adv1000FDX[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
						_Adv1000FDX[port - 1], _mibDataPTbl, "cfbrm105Adv1000FDXPTbl", instance));
				_Adv1000FDX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_1000FDX_STATUS"));
				_Adv1000FDX[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_ENABLE"));
				_Adv1000FDX[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_1000FDX_DISABLE"));
				box3Col2.add(_Adv1000FDX[port - 1]);

				final String label2 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100FDX");
				_Adv100FDX[port - 1] = new EnableDisableControl(null, null,
	                    2, 
	                    3,
	                    btnInsets, label2, label2);
				// These controls stay shown even when reported as not supported; auto-negotiation
				// and 1000FDX do not set this.
				_Adv100FDX[port - 1].setShowOnNotSupported(true);
				_Adv100FDX[port - 1].setExpandableButton(true);
				_Adv100FDX[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
						_Adv100FDX[port - 1], _mibDataPTbl, "cfbrm105Adv100FDXPTbl", instance));
				_Adv100FDX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_100FDX_STATUS"));
				_Adv100FDX[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_ENABLE"));
				_Adv100FDX[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100FDX_DISABLE"));
				box3Col2.add(_Adv100FDX[port - 1]);

				final String label3 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_100HDX");
				_Adv100HDX[port - 1] = new EnableDisableControl(null, null,
	                    2, 
	                    3,
	                    btnInsets, label3, label3);
				_Adv100HDX[port - 1].setShowOnNotSupported(true);
				_Adv100HDX[port - 1].setExpandableButton(true);
				_Adv100HDX[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
						_Adv100HDX[port - 1], _mibDataPTbl, "cfbrm105Adv100HDXPTbl", instance));
				_Adv100HDX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_100HDX_STATUS"));
				_Adv100HDX[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_ENABLE"));
				_Adv100HDX[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_100HDX_DISABLE"));
				box3Col2.add(_Adv100HDX[port - 1]);

				final String label4 = Utils.getResourceString("GUI_SFBRM100_FORCE_AUTO_UPGRADE");
				_forceAutoUpgrade[port - 1] = new EnableDisableControl(null, null,
						2,
						3,
						btnInsets, label4, label4);
				_forceAutoUpgrade[port - 1].setShowOnNotSupported(true);
				_forceAutoUpgrade[port - 1].setExpandableButton(true);
				_forceAutoUpgrade[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
						_forceAutoUpgrade[port - 1], _mibDataPTbl, "cfbrm105AutoUpgradeForcePTbl", instance));
				_forceAutoUpgrade[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CFBRM105_FORCE_AUTO_UPGRADE_TOOLTIP"));
				_forceAutoUpgrade[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CFBRM105_FORCE_AUTO_UPGRADE_EN"));
				_forceAutoUpgrade[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CFBRM105_FORCE_AUTO_UPGRADE_DIS"));
				box3Col2.add(_forceAutoUpgrade[port - 1]);

				final String label5 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10FDX");
				// The 10FDX and 10HDX controls are built here but placed in the third column, not
				// in this one.
				_Adv10FDX[port - 1] = new EnableDisableControl(null, null,
	                    2, 
	                    3,
	                    btnInsets, label5, label5);
				_Adv10FDX[port - 1].setShowOnNotSupported(true);
				_Adv10FDX[port - 1].setExpandableButton(true);
				_Adv10FDX[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
						_Adv10FDX[port - 1], _mibDataPTbl, "cfbrm105Adv10FDXPTbl", instance));
				_Adv10FDX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_10FDX_STATUS"));
				_Adv10FDX[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_ENABLE"));
				_Adv10FDX[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10FDX_DISABLE"));

				final String label6 = Utils.getResourceString("GUI_CMEFG100_LABEL_ADV_10HDX");
				_Adv10HDX[port - 1] = new EnableDisableControl(null, null,
	                    2, 
	                    3,
	                    btnInsets, label6, label6);
				_Adv10HDX[port - 1].setShowOnNotSupported(true);
				_Adv10HDX[port - 1].setExpandableButton(true);
				_Adv10HDX[port - 1].setButtonActionListener(AppUtils.createStateToggleBtnActionListener(
						_Adv10HDX[port - 1], _mibDataPTbl, "cfbrm105Adv10HDXPTbl", instance));
				_Adv10HDX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_TP_10HDX_STATUS"));
				_Adv10HDX[port - 1].setEnableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_ENABLE"));
				_Adv10HDX[port - 1].setDisableToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ADV_10HDX_DISABLE"));
			}

			// The third column uses plain GridLayout, unlike the GridLayout2 used by the other
			// columns.
			JPanel box3Col3 = new JPanel(new GridLayout(5, 1, 0, 0));
			{
				box3Col3.add(_Adv10FDX[port - 1]);
				box3Col3.add(_Adv10HDX[port - 1]);

				// Crossover tracking for this port is reset each time the panel is built.
				curr_cr[port - 1] = "";
				_crossBtnHit[port - 1] = false;
				_autoCross[port - 1] = new SimpleStateButtonControl(null,
						Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"),
						Utils.getResourceString("GUI_CBFTF100_BTN_AUTOCROSS"),
						2);
				_autoCross[port - 1].setButtonMargin(btnInsets);
				_autoCross[port - 1].layoutComponents();
				_autoCross[port - 1].addButtonActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// The crossover handlers take the 1-based port captured from the enclosing
						// method, not a parsed command.
						_doAutoCrossAction(instance, port);
					}
				});
				_autoCross[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_AUTOCROSS_STATUS"));
				_autoCross[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTOCROSS_ENABLE"));
				box3Col3.add(_autoCross[port - 1]);

				_MDI[port - 1] = new SimpleStateButtonControl(null,
						Utils.getResourceString("GUI_CBFTF100_BTN_MDI"),
						Utils.getResourceString("GUI_CBFTF100_BTN_MDI"),
						2);
				_MDI[port - 1].setButtonMargin(btnInsets);
				_MDI[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDI_STATUS"));
				_MDI[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDI_ENABLE"));
				_MDI[port - 1].layoutComponents();
				_MDI[port - 1].addButtonActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_doMDIAction(instance, port);
					}
				});
				box3Col3.add(_MDI[port - 1]);

				final String label7 = Utils.getResourceString("GUI_CBFTF100_BTN_MDIX");
				_MDIX[port - 1] = new SimpleStateButtonControl(null, label7, label7,
						2);
				_MDIX[port - 1].setButtonMargin(btnInsets);
				_MDIX[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_STATUS"));
				_MDIX[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_CBFTF100_TOOLTIP_MDIX_ENABLE"));
				_MDIX[port - 1].layoutComponents();
				_MDIX[port - 1].addButtonActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						_doMDIXAction(instance, port);
					}
				});
				box3Col3.add(_MDIX[port - 1]);
			}

            JPanel box3Col4 = new JPanel(new GridLayout2(5, 1, 1, 1));
			{
				// The far-end fault control and the pause panel are built in the first block but
				// placed in this fourth column.
				box3Col4.add(_farEndFault[port - 1]);
				box3Col4.add(pausePanel);

				final String label8 =
					Utils.getResourceString("GUI_CFBRM105_LABEL_MGMTIP");
				_ManageIP[port - 1] = new EnableDisableControl(
						null, null, 
						2, 
						3,
		                btnInsets, label8, label8);
				_ManageIP[port - 1].setExpandableButton(true);
				_ManageIP[port - 1].setButtonActionListener(
						AppUtils.createStateToggleBtnActionListener(
								_mibDataPTbl, "cfbrm105MgmtRxPTbl", instance));
				_ManageIP[port - 1].setStatusToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_MANAGEIP_STATUS"));
				_ManageIP[port - 1].setEnableToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_MANAGEIP_EN"));
				_ManageIP[port - 1].setDisableToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_MANAGEIP_DIS"));
				box3Col4.add(_ManageIP[port - 1]);

				final String label9 = Utils.getResourceString("GUI_CFBRM105_LABEL_ADMNDWN");
				_AdminDown [port - 1]= new EnableDisableControl(
						null, null, 
						2, 
						3,
                        btnInsets, label9, label9);
				_AdminDown[port - 1].setExpandableButton(true);
				_AdminDown[port - 1].setButtonActionListener(
						AppUtils.createStateToggleBtnActionListener(
								_mibDataPTbl, "cfbrm105AdminDownPTbl", instance));
				_AdminDown[port - 1].setStatusToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TOOLTIP_ADMNDWN"));
				_AdminDown[port - 1].setEnableToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_ADMIN_EN"));
				_AdminDown[port - 1].setDisableToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_ADMIN_DIS"));
				box3Col4.add(_AdminDown[port - 1]);

				final String label10 = Utils.getResourceString("GUI_CFBRM105_LABEL_NOLPREQ");
				_NoLpbkReq [port - 1] = new EnableDisableControl(
						null, null, 
						2, 
						3,
                        btnInsets, label10, label10);
				_NoLpbkReq[port - 1].setExpandableButton(true);
				_NoLpbkReq[port - 1].setButtonActionListener(
						AppUtils.createStateToggleBtnActionListener(
								_mibDataPTbl, "cfbrm105IgnoreLoopbackPTbl", instance));
				_NoLpbkReq[port - 1].setStatusToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_IGNORE_LOOPBCK_STATUS"));
				_NoLpbkReq[port - 1].setEnableToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_IGNORE_LOOPBCK_EN"));
				_NoLpbkReq[port - 1].setDisableToolTipText(
						Utils.getResourceString("GUI_CFBRM105_TP_IGNORE_LOOPBCK_DIS"));
				box3Col4.add(_NoLpbkReq[port - 1]);
			}
			
			final JPanel box3Col5 = new JPanel(new GridLayout2(5, 1, 1, 1));
			{
				// Form factor 4 gets the grouped four-pair cable test layout. All other form
				// factors get the single button with TX and RX status and length fields.
				if(_formFactor != 4){
					_cableTest[port - 1] = new JButton(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST"));
					_cableTest[port - 1].setToolTipText(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST_TOOLTIP"));
					_cableTest[port - 1].addActionListener( new ActionListener() {
						public void actionPerformed(ActionEvent e){
							// Writing "1" starts the cable test. The same write is used in both
							// layouts.
							_mibDataPTbl.setValue("cfbrm105VctStartPTbl", instance, "1");
						}
					});
					box3Col5.add(_cableTest[port - 1]);
					_vctTxStat[port - 1] = Utils.createNonEditJTextField(10);
					_vctTxStatusPanel[port - 1] = _labeledTextPanel(Utils.getResourceString("GUI_CFBRM105_VCT_TX_STATUS"), 
								_vctTxStat[port - 1]);
					box3Col5.add(_vctTxStatusPanel[port - 1]);
					_vctTxLen[port - 1] = Utils.createNonEditJTextField(10);
					_vctTxLen[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
					_vctTxLenPanel[port - 1] = _labeledTextPanel(Utils.getResourceString("GUI_CFBRM105_VCT_TX_LEN"), 
								_vctTxLen[port - 1]);
					box3Col5.add(_vctTxLenPanel[port - 1]);
					_vctRxStat[port - 1] = Utils.createNonEditJTextField(10);
					_vctRxStatPanel[port - 1] = _labeledTextPanel(Utils.getResourceString("GUI_CFBRM105_VCT_RX_STATUS"), 
								_vctRxStat[port - 1]);
					box3Col5.add(_vctRxStatPanel[port - 1]);
					_vctRxLen[port - 1] = Utils.createNonEditJTextField(10);
					_vctRxLen[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
					_vctRxLenPanel[port - 1] = _labeledTextPanel(Utils.getResourceString("GUI_CFBRM105_VCT_RX_LEN"), 
								_vctRxLen[port - 1]);
					box3Col5.add(_vctRxLenPanel[port - 1]);
				}
				else {
					_vctGrpBox[port - 1] = new GroupBox(Utils.getResourceString("GUI_CGFEB105_VCT"));
					_vctGrpBox[port - 1].setLayout(new BoxLayout(_vctGrpBox[port - 1], BoxLayout.X_AXIS));

					JPanel vctPanel = new JPanel();
					// Two rows of four: the pair status fields first, then the pair distance
					// fields in the same pair order.
					vctPanel.setLayout(new GridLayout2(2, 4, 0,0));
					_vct0Stat[port - 1] = Utils.createNonEditJTextField(10);
					_vct0StatPanel[port - 1] = new JPanel();
					_vct0StatPanel[port - 1].setLayout(new BoxLayout(_vct0StatPanel[port - 1], BoxLayout.Y_AXIS));
					_vct0StatLabel[port - 1] = new JLabel(Utils.getResourceString("GUI_SFBRM100_TX_PAIR_STATUS"));
					_vct0StatLabel[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
					_vct0Stat[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
					_vct0StatPanel[port - 1].add(_vct0StatLabel[port - 1]);
					_vct0StatPanel[port - 1].add(_vct0Stat[port - 1]);
					vctPanel.add(_vct0StatPanel[port - 1]);
					_vct1Stat[port - 1] = Utils.createNonEditJTextField(10);
					_vct1StatPanel[port - 1] = new JPanel();
					_vct1StatPanel[port - 1].setLayout(new BoxLayout(_vct1StatPanel[port - 1], BoxLayout.Y_AXIS));
					_vct1StatLabel[port - 1] = new JLabel(Utils.getResourceString("GUI_SFBRM100_RX_PAIR_STATUS"));
					_vct1StatLabel[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
					_vct1Stat[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
					_vct1StatPanel[port - 1].add(_vct1StatLabel[port - 1]);
					_vct1StatPanel[port - 1].add(_vct1Stat[port - 1]);
					vctPanel.add(_vct1StatPanel[port - 1]);
					_vct2Stat[port - 1] = Utils.createNonEditJTextField(10);
					_vct2StatPanel[port - 1] = _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 2", 
								_vct2Stat[port - 1]);
					vctPanel.add(_vct2StatPanel[port - 1]);
					_vct3Stat[port - 1] = Utils.createNonEditJTextField(10);
					_vct3StatPanel[port - 1] = _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 3", 
								_vct3Stat[port - 1]);
					vctPanel.add(_vct3StatPanel[port - 1]);

					_vct0Len[port - 1] = Utils.createNonEditJTextField(10);
					_vct0Len[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
					_vct0LenPanel[port - 1] = new JPanel();
					_vct0LenPanel[port -1].setLayout(new BoxLayout(_vct0LenPanel[port - 1], BoxLayout.Y_AXIS));
					_vct0LenLabel[port - 1] = new JLabel(Utils.getResourceString("GUI_SFBRM100_TX_PAIR_DIST"));
					_vct0LenLabel[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
					_vct0Len[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
					_vct0LenPanel[port - 1].add(_vct0LenLabel[port - 1]);
					_vct0LenPanel[port - 1].add(_vct0Len[port - 1]);
					vctPanel.add(_vct0LenPanel[port - 1]);							
					_vct1Len[port - 1] = Utils.createNonEditJTextField(10);
					_vct1Len[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
					_vct1LenPanel[port - 1] = new JPanel();
					_vct1LenPanel[port -1].setLayout(new BoxLayout(_vct1LenPanel[port - 1], BoxLayout.Y_AXIS));
					_vct1LenLabel[port - 1] = new JLabel(Utils.getResourceString("GUI_SFBRM100_RX_PAIR_DIST"));
					_vct1LenLabel[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
					_vct1Len[port - 1].setAlignmentX(Component.LEFT_ALIGNMENT);
					_vct1LenPanel[port - 1].add(_vct1LenLabel[port - 1]);
					_vct1LenPanel[port - 1].add(_vct1Len[port - 1]);
					vctPanel.add(_vct1LenPanel[port - 1]);							
					_vct2Len[port - 1] = Utils.createNonEditJTextField(10);
					_vct2Len[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
					_vct2LenPanel[port - 1] = _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 2", 
								_vct2Len[port - 1]);
					vctPanel.add(_vct2LenPanel[port - 1]);							
					_vct3Len[port - 1] = Utils.createNonEditJTextField(10);
					_vct3Len[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
					_vct3LenPanel[port - 1] = _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 3", 
					_vct3Len[port - 1]);					
					vctPanel.add(_vct3LenPanel[port - 1]);

					_cableTest[port - 1] = new JButton(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST"));
					_cableTest[port - 1].setToolTipText(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST_TOOLTIP"));
					_cableTest[port - 1].addActionListener( new ActionListener() {
						public void actionPerformed(ActionEvent e){
							_mibDataPTbl.setValue("cfbrm105VctStartPTbl", instance, "1");
						}
					});			
					_vctGrpBox[port - 1].add(_cableTest[port - 1]);
					_vctGrpBox[port - 1].add(vctPanel);
				}
			}
			
			// Three loopback buttons side by side. Their handlers receive only the instance
			// string.
			_RmtLpbkBox[port - 1] =	new GroupBox(Utils.getResourceString("GUI_CMEFG100_OAM_RLP"));
			_RmtLpbkBox[port - 1].setLayout(new GridLayout2(1, 3, 3, 3));
			_RmtLpbkBox[port - 1].setAlignmentX(0.0f);
			_RmtLpbkBox[port - 1].setAlignmentY(0.0f);
			_RmtOamLoopback[port - 1] = new SimpleStateButtonControl(null, Utils.getResourceString("GUI_CMEFG100_OAM_OLP"), Utils.getResourceString("GUI_CMEFG100_OAM_OLP"), 2);
			_RmtOamLoopback[port - 1].setButtonMargin(btnInsets);
			_RmtOamLoopback[port - 1].layoutComponents();
			_RmtOamLoopback[port - 1].addButtonActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					_doRmtOamLPAction(instance);
				}
			});
			_RmtOamLoopback[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_OLP_STATUS"));
			_RmtOamLoopback[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_OLP_ENA"));
			_RmtAltLoopback[port - 1] = new SimpleStateButtonControl(null, Utils.getResourceString("GUI_CMEFG100_OAM_ALP"), Utils.getResourceString("GUI_CMEFG100_OAM_ALP"), 2);
			_RmtAltLoopback[port - 1].setButtonMargin(btnInsets);
			_RmtAltLoopback[port - 1].layoutComponents();
			_RmtAltLoopback[port - 1].addButtonActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					_doRmtAltLPAction(instance);
				}
			});
			_RmtAltLoopback[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_ALP_STATUS"));
			_RmtAltLoopback[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_ALP_ENA"));
			_RmtDisLoopback[port - 1] = new SimpleStateButtonControl(null, Utils.getResourceString("GUI_CMEFG100_OAM_DLP"), Utils.getResourceString("GUI_CMEFG100_OAM_DLP"), 2);
			_RmtDisLoopback[port - 1].setButtonMargin(btnInsets);
			_RmtDisLoopback[port - 1].layoutComponents();
			_RmtDisLoopback[port - 1].addButtonActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					_doRmtDisLPAction(instance);
				}
			});
			_RmtDisLoopback[port - 1].setStatusToolTipText(Utils.getResourceString("GUI_CMEFG100_OAM_DLP_STATUS"));
			_RmtDisLoopback[port - 1].setButtonToolTipText(Utils.getResourceString("GUI_CMEFG100_TOOLTIP_RLP_DIS"));
			
			_RmtLpbkBox[port - 1].add(_RmtOamLoopback[port - 1]);
			_RmtLpbkBox[port - 1].add(_RmtAltLoopback[port - 1]);
			_RmtLpbkBox[port - 1].add(_RmtDisLoopback[port - 1]);
			
			
			final JPanel OAMPanel = new GroupBox (Utils.getResourceString("GUI_CMEFG100_TAB_OAM"));
			// Two-by-two grid. Only the OAM selector is added here.
			OAMPanel.setLayout(new GridLayout(2, 2, 5, 0));
			
			_OAMEnable [port - 1] = new JComboBox();
			_OAMEnable [port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_OAM_TOOLTIP"));
			// The written value is the index plus 1, so auto writes "1", active "2", passive "3"
			// and disabled "4". The trailing blank entry is last so it does not shift those
			// values.
			_OAMEnable [port - 1].addItem(Utils.getResourceString("GUI_COMMON_AUTO"));
			_OAMEnable [port - 1].addItem(Utils.getResourceString("GUI_COMMON_ACTIVE"));
			_OAMEnable [port - 1].addItem(Utils.getResourceString("GUI_COMMON_PASSIVE"));
			_OAMEnable [port - 1].addItem(Utils.getResourceString("GUI_COMMON_DISABLED"));
			_OAMEnable [port - 1].addItem (" ");
			_OAMEnable [port - 1].setAlignmentX (Component.LEFT_ALIGNMENT);
			_OAMEnable [port - 1].setBackground (Color.white);

			// add action listeners to _OAMEnable ...
			String im = "a-" + (port -1);									

			_OAMEnable [port - 1].setActionCommand(im);
			
			OAMPanel.add(_OAMEnable[port - 1]);
			_OAMEnable [port - 1].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					String cmd = e.getActionCommand();
					String c1 = cmd.substring(0,1);
					String c2 = cmd.substring(2);
					int port = Integer.parseInt(c2);
					String imb = "b-" + port;
					String imc = "c-" + port;

					if (c1.equals("a")) {
						// first event only arms the listener
						_OAMEnable[port].setActionCommand(imb);
					}
					else {
						// later events write the selection to the MIB
						int x = _OAMEnable[port].getSelectedIndex();
						String rs = ""+(x+1);
						String instance = (port+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
						// The instance is rebuilt from the parsed 0-based port plus 1.
						_mibDataPTbl.setValue("cfbrm105OamPTbl", instance, rs);
						_OAMEnable[port].setActionCommand (imc);						
					}						
				}
			});

            // Rate block rows: rate limits, rate mode, then loopback beside OAM.
            JPanel box8 = new JPanel(new GridLayout2(3, 1, 0, 0));
            box8.setAlignmentX(0.0f);
            box8.setAlignmentY(0.0f);
                JPanel box8a = new JPanel(new GridLayout2(3, 2, 0, 0));
                box8a.setAlignmentX(0.0f);
                box8a.setAlignmentY(0.0f);
                JPanel box8b = new JPanel(new GridLayout2(1, 1, 0, 0));
                box8b.setAlignmentX(0.0f);
                box8b.setAlignmentY(0.0f);
                JPanel box8c = new JPanel(new GridLayout2(1, 2, 0, 0));
                box8c.setAlignmentX(0.0f);
                box8c.setAlignmentY(0.0f);
                {
                    JPanel ERLPanel = new JPanel();
                    ERLPanel.setLayout(new BoxLayout(ERLPanel, BoxLayout.X_AXIS));
                    ERLPanel.add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_EGRL")));
                    _EgrRateLim[port - 1] = new JComboBox();
                    _EgrRateLim[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_EGRL"));
                    // "Unlimited" is always index 0 and writes "1". Rate entries follow from index
                    // 1, so the same text can write different values per form factor. For example
                    // "128Kbps" writes "4" in the default list but "3" on form factors 7 and 8.
                    _EgrRateLim[port - 1].addItem("Unlimited");
                    if (_formFactor != 7 && _formFactor !=8) {	
                        _EgrRateLim[port - 1].addItem("64Kbps");
                        _EgrRateLim[port - 1].addItem("96Kbps");
                        _EgrRateLim[port - 1].addItem("128Kbps");
                        _EgrRateLim[port - 1].addItem("160Kbps");
                        _EgrRateLim[port - 1].addItem("192Kbps");
                        _EgrRateLim[port - 1].addItem("224Kbps");
                        _EgrRateLim[port - 1].addItem("256Kbps");
                        _EgrRateLim[port - 1].addItem("320Kbps");
                        _EgrRateLim[port - 1].addItem("384Kbps");
                        _EgrRateLim[port - 1].addItem("512Kbps");
                        _EgrRateLim[port - 1].addItem("768Kbps");
                        _EgrRateLim[port - 1].addItem("1Mbps");
                        _EgrRateLim[port - 1].addItem("1.2Mbps");
						_EgrRateLim[port - 1].addItem("1.5Mbps");
						_EgrRateLim[port - 1].addItem("2Mbps");
						_EgrRateLim[port - 1].addItem("3Mbps");
						_EgrRateLim[port - 1].addItem("4Mbps");
						_EgrRateLim[port - 1].addItem("5Mbps");
						_EgrRateLim[port - 1].addItem("8Mbps");
						_EgrRateLim[port - 1].addItem("10Mbps");
						_EgrRateLim[port - 1].addItem("20Mbps");
						_EgrRateLim[port - 1].addItem("30Mbps");
						_EgrRateLim[port - 1].addItem("40Mbps");
						_EgrRateLim[port - 1].addItem("60Mbps");
						_EgrRateLim[port - 1].addItem("80Mbps");
						// Port types "3" and "4" get two more entries at the end of the default
						// list, before the blank. The values of the earlier entries do not change.
						if(_portType[port - 1].equals("3") || _portType[port - 1].equals("4")) {
							_EgrRateLim[port - 1].addItem("128Mbps");
							_EgrRateLim[port - 1].addItem("256Mbps");
						}
                    }	
                    else if (_formFactor == 7 || _formFactor ==8){
                        _EgrRateLim[port - 1].addItem("64Kbps");
                        _EgrRateLim[port - 1].addItem("128Kbps");
                        _EgrRateLim[port - 1].addItem("192Kbps");
                        _EgrRateLim[port - 1].addItem("256Kbps");
                        _EgrRateLim[port - 1].addItem("320Kbps");
                        _EgrRateLim[port - 1].addItem("384Kbps");
                        _EgrRateLim[port - 1].addItem("512Kbps");
                        _EgrRateLim[port - 1].addItem("768Kbps");
                        _EgrRateLim[port - 1].addItem("1Mbps");
                        _EgrRateLim[port - 1].addItem("2Mbps");
                        _EgrRateLim[port - 1].addItem("3Mbps");
                        _EgrRateLim[port - 1].addItem("4Mbps");
                        _EgrRateLim[port - 1].addItem("6Mbps");
                        _EgrRateLim[port - 1].addItem("8Mbps");
                        _EgrRateLim[port - 1].addItem("10Mbps");
                        _EgrRateLim[port - 1].addItem("20Mbps");
                        _EgrRateLim[port - 1].addItem("30Mbps");
                        _EgrRateLim[port - 1].addItem("40Mbps");
                        _EgrRateLim[port - 1].addItem("50Mbps");
                        _EgrRateLim[port - 1].addItem("60Mbps");
                        _EgrRateLim[port - 1].addItem("70Mbps");
                        _EgrRateLim[port - 1].addItem("80Mbps");
                        _EgrRateLim[port - 1].addItem("100Mbps");
                        _EgrRateLim[port - 1].addItem("200Mbps");
                        _EgrRateLim[port - 1].addItem("300Mbps");
                        _EgrRateLim[port - 1].addItem("400Mbps");
                        _EgrRateLim[port - 1].addItem("500Mbps");
                        _EgrRateLim[port - 1].addItem("600Mbps");
                        _EgrRateLim[port - 1].addItem("700Mbps");
                        _EgrRateLim[port - 1].addItem("800Mbps");
                        _EgrRateLim[port - 1].addItem("900Mbps");
                    }		
                    // The blank entry is always last, after all rate entries.
                    _EgrRateLim[port - 1].addItem (" ");
                    _EgrRateLim[port - 1].setAlignmentX (Component.LEFT_ALIGNMENT);
                    _EgrRateLim[port - 1].setBackground (Color.white);

                    // add action listeners to _EgrRateLim ...
                    String im1 = "a-" + (port -1);									

                    _EgrRateLim[port - 1].setActionCommand(im1);
                    ERLPanel.add(_EgrRateLim[port - 1]);
                    _EgrRateLim[port - 1].addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            String cmd = e.getActionCommand();
                            String c1 = cmd.substring(0,1);
                            String c2 = cmd.substring(2);
                            int port = Integer.parseInt(c2);
                            String imb = "b-" + port;
                            String imc = "c-" + port;

                            if (c1.equals("a")) {
                                // first event only arms the listener
                                _EgrRateLim[port].setActionCommand(imb);
                            }
                            else {
                                // later events write the selection to the MIB
                                int x = _EgrRateLim[port].getSelectedIndex();
                                String rs = ""+(x+1);
                                String instance = (port+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                                _mibDataPTbl.setValue("cfbrm105EgressRatePTbl", instance, rs);
                                _EgrRateLim[port].setActionCommand (imc);						
                            }						
                        }
                    });
                    box8a.add(ERLPanel);
                }

                // This single panel field is replaced on every call, while the priority 1 to 3
                // panels are kept per port in arrays.
                IRLPanel = new JPanel();
                IRLPanel.setLayout(new BoxLayout(IRLPanel, BoxLayout.X_AXIS));
                IRLPanel.add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL0")));
                _Pr0IgrRateLim[port - 1] = new JComboBox();
                _Pr0IgrRateLim[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL0"));
                // Item order and form factor rules match the egress list, so the same
                // index-to-value mapping applies.
                _Pr0IgrRateLim[port - 1].addItem("Unlimited");
                if (_formFactor != 7 && _formFactor != 8) {
                    _Pr0IgrRateLim[port - 1].addItem("64Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("96Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("128Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("160Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("192Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("224Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("256Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("320Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("384Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("512Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("768Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("1Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("1.2Mbps");
					_Pr0IgrRateLim[port - 1].addItem("1.5Mbps");
					_Pr0IgrRateLim[port - 1].addItem("2Mbps");
					_Pr0IgrRateLim[port - 1].addItem("3Mbps");
					_Pr0IgrRateLim[port - 1].addItem("4Mbps");
					_Pr0IgrRateLim[port - 1].addItem("5Mbps");
					_Pr0IgrRateLim[port - 1].addItem("8Mbps");
					_Pr0IgrRateLim[port - 1].addItem("10Mbps");
					_Pr0IgrRateLim[port - 1].addItem("20Mbps");
					_Pr0IgrRateLim[port - 1].addItem("30Mbps");
					_Pr0IgrRateLim[port - 1].addItem("40Mbps");
					_Pr0IgrRateLim[port - 1].addItem("60Mbps");
					_Pr0IgrRateLim[port - 1].addItem("80Mbps");
					if(_portType[port - 1].equals("3") || _portType[port - 1].equals("4")) {
						_Pr0IgrRateLim[port - 1].addItem("128Mbps");
						_Pr0IgrRateLim[port - 1].addItem("256Mbps");
					}
                }
                else if (_formFactor == 7 || _formFactor == 8) {
                    _Pr0IgrRateLim[port - 1].addItem("64Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("128Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("192Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("256Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("320Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("384Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("512Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("768Kbps");
                    _Pr0IgrRateLim[port - 1].addItem("1Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("2Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("3Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("4Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("6Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("8Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("10Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("20Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("30Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("40Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("50Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("60Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("70Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("80Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("100Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("200Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("300Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("400Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("500Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("600Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("700Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("800Mbps");
                    _Pr0IgrRateLim[port - 1].addItem("900Mbps");
                }
                _Pr0IgrRateLim[port - 1].addItem (" ");
                _Pr0IgrRateLim[port - 1].setAlignmentX (Component.LEFT_ALIGNMENT);
                _Pr0IgrRateLim[port - 1].setBackground (Color.white);

                // add action listeners to _Pr0IgrRateLim ...
                String im2 = "a-" + (port -1);									

                _Pr0IgrRateLim[port - 1].setActionCommand(im2);
                IRLPanel.add(_Pr0IgrRateLim[port - 1]);
                _Pr0IgrRateLim[port - 1].addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        String cmd = e.getActionCommand();
                        String c1 = cmd.substring(0,1);
                        String c2 = cmd.substring(2);
                        int port = Integer.parseInt(c2);
                        String imb = "b-" + port;
                        String imc = "c-" + port;

                        if (c1.equals("a")) {
                            // first event only arms the listener
                            _Pr0IgrRateLim[port].setActionCommand(imb);
                        }
                        else {
                            // later events write the selection to the MIB
                            int x = _Pr0IgrRateLim[port].getSelectedIndex();
                            String rs = ""+(x+1);
                            String instance = (port+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                            _mibDataPTbl.setValue("cfbrm105Pri0InRatePTbl", instance, rs);
                            // Priority 1 to 3 rows are shown only when a limited rate (index above
                            // 0) is picked and the form factor is not 7 or 8. Picking "Unlimited"
                            // or using form factor 7 or 8 hides them.
                            if (x > 0 && _formFactor != 7 && _formFactor != 8) {
                                // These arrays are indexed by the parsed 0-based port, which
                                // matches the port - 1 used when they were filled.
                                IRLPanel1[port].setVisible(true);
                                IRLPanel2[port].setVisible(true);
                                IRLPanel3[port].setVisible(true);
                            }
                            else {
                                IRLPanel1[port].setVisible(false);
                                IRLPanel2[port].setVisible(false);
                                IRLPanel3[port].setVisible(false);
                            }	
                            _Pr0IgrRateLim[port].setActionCommand (imc);						
                        }						
                    }
                });
                box8a.add(IRLPanel);

                IRLPanel1[port - 1] = new JPanel();
                IRLPanel1[port - 1].setLayout(new BoxLayout(IRLPanel1[port - 1], BoxLayout.X_AXIS));
                IRLPanel1[port - 1].add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL1")));
                _Pr1IgrRateLim[port - 1] = new JComboBox();
                _Pr1IgrRateLim[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL1"));
                // Two options plus a blank: index 0 writes "1" and index 1 writes "2".
                _Pr1IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_0"));
                _Pr1IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_0"));
                _Pr1IgrRateLim[port - 1].addItem (" ");
                _Pr1IgrRateLim[port - 1].setAlignmentX (Component.LEFT_ALIGNMENT);
                _Pr1IgrRateLim[port - 1].setBackground (Color.white);

                // add action listeners to _Pr1IgrRateLim ...
                String im2a = "a-" + (port -1);									

                _Pr1IgrRateLim[port - 1].setActionCommand(im2a);
                IRLPanel1[port - 1].add(_Pr1IgrRateLim[port - 1]);
                _Pr1IgrRateLim[port - 1].addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        String cmd = e.getActionCommand();
                        String c1 = cmd.substring(0,1);
                        String c2 = cmd.substring(2);
                        int port = Integer.parseInt(c2);
                        String imb = "b-" + port;
                        String imc = "c-" + port;

                        if (c1.equals("a")) {
                            // first event only arms the listener
                            _Pr1IgrRateLim[port].setActionCommand(imb);
                        }
                        else {
                            // later events write the selection to the MIB
                            int x = _Pr1IgrRateLim[port].getSelectedIndex();
                            String rs = ""+(x+1);
                            String instance = (port+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                            _mibDataPTbl.setValue("cfbrm105Pri1InRatePTbl", instance, rs);
                            _Pr1IgrRateLim[port].setActionCommand (imc);						
                        }						
                    }
                });
                box8a.add(IRLPanel1[port - 1]);

                IRLPanel2 [port - 1] = new JPanel();
                IRLPanel2 [port - 1].setLayout(new BoxLayout(IRLPanel2 [port - 1], BoxLayout.X_AXIS));
                IRLPanel2 [port - 1].add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL2")));
                _Pr2IgrRateLim[port - 1] = new JComboBox();
                _Pr2IgrRateLim[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL2"));
                _Pr2IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_1"));
                _Pr2IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_1"));
                _Pr2IgrRateLim[port - 1].addItem (" ");
                _Pr2IgrRateLim[port - 1].setAlignmentX (Component.LEFT_ALIGNMENT);
                _Pr2IgrRateLim[port - 1].setBackground (Color.white);

                // add action listeners to _Pr2IgrRateLim ...
                String im2b = "a-" + (port -1);

                _Pr2IgrRateLim[port - 1].setActionCommand(im2b);
                IRLPanel2 [port - 1].add(_Pr2IgrRateLim[port - 1]);
                _Pr2IgrRateLim[port - 1].addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        String cmd = e.getActionCommand();
                        String c1 = cmd.substring(0,1);
                        String c2 = cmd.substring(2);
                        int port = Integer.parseInt(c2);
                        String imb = "b-" + port;
                        String imc = "c-" + port;

                        if (c1.equals("a")) {
                            // first event only arms the listener
                            _Pr2IgrRateLim[port].setActionCommand(imb);
                        }
                        else {
                            // later events write the selection to the MIB
                            int x = _Pr2IgrRateLim[port].getSelectedIndex();
                            String rs = ""+(x+1);
                            String instance = (port+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                            _mibDataPTbl.setValue("cfbrm105Pri2InRatePTbl", instance, rs);
                            _Pr2IgrRateLim[port].setActionCommand (imc);						
                        }						
                    }
                });
                box8a.add(IRLPanel2[port - 1]);

                IRLPanel3[port - 1] = new JPanel();
                IRLPanel3[port - 1].setLayout(new BoxLayout(IRLPanel3[port - 1], BoxLayout.X_AXIS));
                IRLPanel3[port - 1].add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL3")));
                _Pr3IgrRateLim[port - 1] = new JComboBox();
                _Pr3IgrRateLim[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_IGRRL3"));
                _Pr3IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_DBL_PRI_RATE_2"));
                _Pr3IgrRateLim[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_SAME_PRI_RATE_2"));
                _Pr3IgrRateLim[port - 1].addItem (" ");
                _Pr3IgrRateLim[port - 1].setAlignmentX (Component.LEFT_ALIGNMENT);
                _Pr3IgrRateLim[port - 1].setBackground (Color.white);

                // add action listeners to _Pr3IgrRateLim ...
                String im2c = "a-" + (port -1);									

                _Pr3IgrRateLim[port - 1].setActionCommand(im2c);
                IRLPanel3[port - 1].add(_Pr3IgrRateLim[port - 1]);
                _Pr3IgrRateLim[port - 1].addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        String cmd = e.getActionCommand();
                        String c1 = cmd.substring(0,1);
                        String c2 = cmd.substring(2);
                        int port = Integer.parseInt(c2);
                        String imb = "b-" + port;
                        String imc = "c-" + port;

                        if (c1.equals("a")) {
                            // first event only arms the listener
                            _Pr3IgrRateLim[port].setActionCommand(imb);
                        }
                        else {
                            // later events write the selection to the MIB
                            int x = _Pr3IgrRateLim[port].getSelectedIndex();
                            String rs = ""+(x+1);
                            String instance = (port+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                            _mibDataPTbl.setValue("cfbrm105Pri3InRatePTbl", instance, rs);
                            _Pr3IgrRateLim[port].setActionCommand (imc);						
                        }						
                    }
                });
                box8a.add(IRLPanel3[port - 1]);

                // Priority rows start hidden. Only a write from the priority 0 selector can show
                // them.
                IRLPanel1[port - 1].setVisible(false);
                IRLPanel2[port - 1].setVisible(false);
                IRLPanel3[port - 1].setVisible(false);

                final JPanel RMPanel = new JPanel();
                RMPanel.setLayout(new BoxLayout(RMPanel, BoxLayout.X_AXIS));
                RMPanel.add(new JLabel(Utils.getResourceString("GUI_CFBRM105_LABEL_RLM")));
                _RateMode[port - 1] = new JComboBox();
                _RateMode[port - 1].setToolTipText(Utils.getResourceString("GUI_CFBRM105_LABEL_RLM"));
                // Rate mode values are the index plus 1, for example the first mode writes "1" and
                // the fourth writes "4".
                _RateMode[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_ALL"));
                _RateMode[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_BMF"));
                _RateMode[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_BM"));
                _RateMode[port - 1].addItem(Utils.getResourceString("GUI_CFBRM105_RATE_B"));
                _RateMode[port - 1].addItem (" ");
                _RateMode[port - 1].setAlignmentX (Component.LEFT_ALIGNMENT);
                _RateMode[port - 1].setBackground (Color.white);

                // add action listeners to _RateMode ...
                String im3 = "a-" + (port -1);									

                _RateMode [port - 1].setActionCommand(im3);
                RMPanel.add(_RateMode[port - 1]);
                _RateMode[port - 1].addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        String cmd = e.getActionCommand();
                        String c1 = cmd.substring(0,1);
                        String c2 = cmd.substring(2);
                        int port = Integer.parseInt(c2);
                        String imb = "b-" + port;
                        String imc = "c-" + port;

                        if (c1.equals("a")) {
                            // first event only arms the listener
                            _RateMode[port].setActionCommand(imb);
                        }
                        else {
                            // later events write the selection to the MIB
                            int x = _RateMode[port].getSelectedIndex();
                            String rs = ""+(x+1);
                            String instance = (port+1)+"."+getCabinetBiaIndex()+"."+getSlotIndex();
                            _mibDataPTbl.setValue("cfbrm105RateModePTbl", instance, rs);
                            _RateMode[port].setActionCommand (imc);						
                        }						
                    }
                });
                box8b.add(RMPanel);

                box8c.add(_RmtLpbkBox[port - 1]);
                box8c.add(OAMPanel);
			box8.add(box8a);
			box8.add(box8b);
			box8.add(box8c);

            // Column order here sets the left-to-right order on screen.
            box3.add(box3Col1);
            box3.add(box3Col2);
            box3.add(box3Col3);
            box3.add(box3Col4);
            box3.add(box3Col5);

			box9.add(box3);
			box9.add(box8);
		}
		subDevPanel.add(box9);
		return subDevPanel;
	}
	
}
