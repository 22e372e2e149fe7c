package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DevC4tef100 extends BaseDevice
{
	private int LocPortBegin;
	private int LocPortEnd;
	private int RemPortBegin;
	private int RemPortEnd;
	private boolean EtherPortIn;

	// Port text box.
	private JTextField[] _connText;

	// Information ...
	private LabeledStateBox[] _linkTBox;
	private LabeledStateBox[] _DuplexBox;
	private LabeledStateBox[] _SpeedBox;
	private LabeledStateBox[] _LPDuplexBox;
	private LabeledStateBox[] _LPSpeedBox;
	private LabeledStateBox[] _EquStatus; 
	private LabeledStateBox[] _AisStatus;
	private LabeledStateBox[] _LineDriver;
	private JTextField[] _LineAtten;
	private JTextField[] _DropTX, _DropRX;
	private LabeledStateBox[] _QRSSDet;
	private LabeledStateBox[] _ConsMode;
	private LabeledStateBox[] _BadParStat;
	private LabeledStateBox[] _OverRunStat;

	// Change of status...
	private EnableDisableControl[] _linkPT;
	private EnableDisableControl[] _FETLP; // Fiber T1/E1 loopback.
	private EnableDisableControl[] _FEELP; // Fiber Ethernet loopback.
	private EnableDisableControl[] _autoNego;
	private EnableDisableControl[] _QRSSGen;
	private EnableDisableControl[] _AISGen;
	private EnableDisableControl[] _LocLPBK;
	private EnableDisableControl[] _RemLPBK;

	private JButton[] _TpForceFDX;
	private JButton[] _TpForceHDX;
	private JButton[] _TpForce10M;
	private JButton[] _TpForce100M;

	// Line configuration...
	JComboBox[] _lineSet;
	JComboBox[] _LineCoding;

	// Serial Configuration...
	JComboBox[] _baudSpeed;
	JComboBox[] _serParity;
	
	// T1 Configuration...
	JComboBox _T1Monitor;
	
	protected MibData _mibDataF1;
	protected MibData _mibDataF7;
	protected MibData _mibDataE2;
	protected MibData _mibDataE9;
	private boolean isLocal;

	private boolean _readyFlag = false;

	// Builds the panel of one port; loc_rem is 0 for the local unit, 1 for the remote one.
	private JPanel _createSubDevicePanel (int subdevice,int loc_rem)
	   {
		int t1_portb, e_port, f_port,s_port, t1_porte;
		// Overwritten on every call, so after several panels are built it reflects only the side
		// of the last panel created.
		isLocal = ( loc_rem == 0); // 0 local, 1 remote.
			// First determine which set of subdevice elements to be used.
		if (loc_rem == 0)
			if (EtherPortIn)
			{ f_port = 0; e_port = 1; t1_portb = 2;t1_porte = 5;s_port = 6;
			} else { f_port = 0; e_port = 99; t1_portb = 1;t1_porte = 4; s_port = 5; }
		else
			{ 
			if (EtherPortIn)
			{ f_port = 7; e_port = 8; t1_portb = 9;t1_porte = 12; s_port = 13;
			  // Turns the caller's per-side index into the global array index. Example with
			  // Ethernet: remote subdevice 2 becomes 9, the first T1 channel.
			  subdevice = subdevice + 7;
			} else { f_port = 6; e_port = 99; t1_portb = 7;t1_porte = 10; s_port = 11;
			         subdevice = subdevice + 6; }
			}

	    // Row instance is global index plus one, then cabinet and slot. Example: remote T1 channel
	    // 1 with Ethernet gives index 9 and instance "10.<cabinet>.<slot>".
	    String instance = (subdevice+1) + "."+ getCabinetBiaIndex() + "." + getSlotIndex();
	    JPanel subDevPanel = new JPanel();
		String subDevMsg;
		 // An index that matches no port kind of this side makes the method return null, so
		 // callers must handle a null panel.
		 if (subdevice == f_port)
			{ subDevMsg = Utils.getResourceString ("GUI_COMMON_GROUP_FIBER_CONN");
			} else if (subdevice == e_port) 
			{ subDevMsg = Utils.getResourceString ("GUI_COMMON_GROUP_ETH_CONN");
			} else if (subdevice == t1_portb) 
			{ subDevMsg = Utils.getResourceString ("GUI_COMMON_GROUP_T1_CH1_CONN");
			} else if (subdevice == t1_portb +1) 
			{ subDevMsg = Utils.getResourceString ("GUI_COMMON_GROUP_T1_CH2_CONN");
			} else if (subdevice == t1_portb +2) 
			{ subDevMsg = Utils.getResourceString ("GUI_COMMON_GROUP_T1_CH3_CONN");
			} else if (subdevice == t1_portb +3)  
			{ subDevMsg = Utils.getResourceString ("GUI_COMMON_GROUP_T1_CH4_CONN");
			} else if (subdevice == s_port) 
			{ subDevMsg = Utils.getResourceString ("GUI_COMMON_GROUP_SERIAL_CONN");
		    } else return null;
		 // Shown port number restarts at 1 on the remote side. Example with Ethernet: global index
		 // 9 gives 10 - 7 = 3, shown as "Port 3".
		 int x = subdevice +1;
		 int y = 7;
		 if (!EtherPortIn) y = 6;
		 if (loc_rem == 1) x=x-y;
		 String dev_desg = "Port "+String.valueOf(x) +" (" + subDevMsg + ")";
		 subDevPanel = new GroupBox(dev_desg);
		 // Two rows: the connector panel added first, then the two-column info grid.
		 subDevPanel.setLayout(new GridLayout2(2,2,0,0));
		 subDevPanel.setPreferredSize(new Dimension (60, 160));
		 subDevPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		 subDevPanel.setAlignmentY(JPanel.TOP_ALIGNMENT); 
		 
		 /* Created Top Panel starting with label a port of text field
		 *  and the link state box. */
		   JPanel connPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		   // _connText[subdevice] must already exist, since only the link box is created here.
		   connPanel.add(_connText[subdevice]);
	       _linkTBox[subdevice] = new LabeledStateBox (
		   Utils.getResourceString ("GUI_C4TEF100_LABEL_LINK"), 1);
           _linkTBox[subdevice].setToolTipText (
		   Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_LINK"));
      		Insets btnInsets = new Insets (0,0,0,0);

    		/* Create center info panel containing 2 column panels for box colum1 and col2. */
 		   JPanel grid = new JPanel(new GridLayout(1,2,0,0));
		   JPanel gridCol1 = new JPanel(new GridLayout(4,1,0,0));
		   JPanel gridCol1a = new JPanel(new GridLayout(1,2,0,0));
		   JPanel gridCol1b = new JPanel(new GridLayout(1,2,0,0));
		   JPanel gridCol1c = new JPanel(new GridLayout(1,2,0,0));
		   JPanel gridCol1d = new JPanel(new GridLayout(1,2,0,0));
/* Column 1 components */
		   _DuplexBox[subdevice] = new LabeledStateBox(3,	// 3 states
			Utils.getResourceString ("DEVICE_SUM_COMMON_LABEL_DUPLEX"), 
			2);	// default state
		   _DuplexBox[subdevice].setToolTipText (
			   Utils.getResourceString ("GUI_COMMON_TOOLTIP_DUPLEX"));
		   _DuplexBox[subdevice].setStateColor (
			  1, Color.green);
		   _DuplexBox[subdevice].setStateColor (
			  2, Color.orange);
		   _DuplexBox[subdevice].setStateColor (
			  3, Color.gray);
		   _SpeedBox[subdevice] = new LabeledStateBox(3,
		    Utils.getResourceString ("DEVICE_SUM_COMMON_LABEL_SPEED"),
		    2);
		   _SpeedBox[subdevice].setToolTipText (
		   Utils.getResourceString ("GUI_COMMON_TOOLTIP_SPEED"));
		   _SpeedBox[subdevice].setStateColor (
			  1, Color.green);
		   _SpeedBox[subdevice].setStateColor (
		      2, Color.orange);
		   _SpeedBox[subdevice].setStateColor (
		      3, Color.gray);
 /* Column 2 components */
		   _LPDuplexBox[subdevice] = new LabeledStateBox(3,
			Utils.getResourceString ("GUI_C4TEF100_LABEL_LPDUPLEX"), 2);
		   _LPDuplexBox[subdevice].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_LPDUPLEX"));
		   _LPDuplexBox[subdevice].setStateColor(1, Color.green);
		   _LPDuplexBox[subdevice].setStateColor(2, Color.orange);
		   _LPDuplexBox[subdevice].setStateColor(3, Color.gray);
		   _LPSpeedBox[subdevice] = new LabeledStateBox(3,
		   Utils.getResourceString ("GUI_C4TEF100_LABEL_LPSPEED"), 2);
		   _LPSpeedBox[subdevice].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_LPSPEED"));
		   _LPSpeedBox[subdevice].setStateColor(1, Color.green);
		   _LPSpeedBox[subdevice].setStateColor(2, Color.orange);
		   _LPSpeedBox[subdevice].setStateColor(3, Color.gray);
		   // Link Pass Through
		   String label1 = Utils.getResourceString
		   ("GUI_COMMON_GROUP_LINK_PASS_THRU");
		   _linkPT[subdevice] = new EnableDisableControl(
             null,
		       null,
             2,
             3,
             btnInsets,
             label1,
             label1);
			_linkPT[subdevice].setExpandableButton ( true );
		   // Local Ethernet controls write through _mibDataE2 and remote ones through _mibDataE9;
		   // the fiber loopbacks below use _mibDataF1 and _mibDataF7 the same way.
		   if (loc_rem == 0)
		 	{ _linkPT[subdevice].setButtonActionListener (AppUtils.
           createStateToggleBtnActionListener (_linkPT[subdevice], _mibDataE2,
					"c4tef100EthTpLptTbl",instance));
			} else
			{ _linkPT[subdevice].setButtonActionListener (AppUtils.
           createStateToggleBtnActionListener (_linkPT[subdevice], _mibDataE9,
					"c4tef100EthTpLptTbl",instance));
			}
		   _linkPT[subdevice].setStatusToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_STATUS"));
		   _linkPT[subdevice].setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_ENABLE"));
		   _linkPT[subdevice].setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_LINKPT_DISABLE"));

 /* Column 2 panels */
		   JPanel gridCol2 = new JPanel(new GridLayout(4,1,0,0));
		   JPanel gridCol2a = new JPanel(new GridLayout(1,2,0,0));
		   JPanel gridCol2b = new JPanel(new GridLayout(1,3,0,0));
		   JPanel gridCol2c = new JPanel(new GridLayout(1,2,0,0));
		   JPanel gridCol2d = new JPanel(new GridLayout(1,2,0,0));
		   JPanel gridCol2e = new JPanel(new GridLayout(1,3,0,0));
		   
		   label1 = Utils.getResourceString ("GUI_C4TEF100_BTN_AUTONEGO");
		   _autoNego[subdevice] = new EnableDisableControl(null,null,
		             2, 3,
		             btnInsets,label1,label1);
		   _autoNego[subdevice].setExpandableButton(true);
		   if (loc_rem == 0)
		   { _autoNego[subdevice].setButtonActionListener(AppUtils.
			 createStateToggleBtnActionListener (_autoNego[subdevice],_mibDataE2,"c4tef100EthTpAnegTbl",instance));
		   } else
		   { _autoNego[subdevice].setButtonActionListener(AppUtils.
			 createStateToggleBtnActionListener (_autoNego[subdevice],_mibDataE9,"c4tef100EthTpAnegTbl",instance));
		   }
		   _autoNego[subdevice].setStatusToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_AUTONEGO"));
		   _autoNego[subdevice].setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_ENABLE"));
		   _autoNego[subdevice].setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_AUTONEGOT_DISABLE"));
		   _TpForceFDX[subdevice] = new JButton(Utils.getResourceString("GUI_C4TEF100_BTN_FFDX"));
		   _TpForceFDX[subdevice].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FFDX"));
		   // Each force button writes a fixed value, "1" or "2", to the duplex or speed table. It
		   // captures this panel's instance string, so each button addresses only its own port
		   // row.
		   _TpForceFDX[subdevice].addActionListener(new ActionListener()
           {public void actionPerformed(ActionEvent e) {
   		 	 // Writes through _mibDataE2 whichever side the panel is for.
   		 	 _mibDataE2.setValue("c4tef100EthTpDuplexTbl", instance, "1");
		   	 }  }	) ;
		   _TpForceHDX[subdevice] = new JButton(Utils.getResourceString("GUI_C4TEF100_BTN_FHDX"));
		   _TpForceHDX[subdevice].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FHDX"));
		   _TpForceHDX[subdevice].addActionListener (new ActionListener(){public void actionPerformed (ActionEvent e) {
   		 	 _mibDataE2.setValue("c4tef100EthTpDuplexTbl", instance, "2");
		   	 }  }	) ;
		   _TpForce100M[subdevice] = new JButton(Utils.getResourceString("GUI_C4TEF100_BTN_F100M"));
		   _TpForce100M[subdevice].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_F100M"));
		   _TpForce100M[subdevice].addActionListener (new ActionListener(){public void actionPerformed (ActionEvent e) {
   		 	 _mibDataE2.setValue("c4tef100EthTpSpeedTbl", instance, "1");
		   	 }  }	) ;
		   _TpForce10M[subdevice] = new JButton(Utils.getResourceString("GUI_C4TEF100_BTN_F10M"));
		   _TpForce10M[subdevice].setToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_F10M"));
		   _TpForce10M[subdevice].addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e) {
   		 	 _mibDataE2.setValue("c4tef100EthTpSpeedTbl", instance, "2");
		   	 }  }	) ;
		  label1 = Utils.getResourceString ("GUI_C4TEF100_FEE_LOOPBACK");
		  _FEELP[subdevice] = new EnableDisableControl(null,null,
            2, 3, btnInsets, label1, label1);
		   _FEELP[subdevice].setExpandableButton(true);
		   if (loc_rem == 0)
		   { _FEELP[subdevice].setButtonActionListener(AppUtils.
			 createStateToggleBtnActionListener (_FEELP[subdevice],_mibDataF1,"c4tef100TdmFbrEthLoopTbl",instance));
		   } else
		   { _FEELP[subdevice].setButtonActionListener(AppUtils.
			 createStateToggleBtnActionListener (_FEELP[subdevice],_mibDataF7,"c4tef100TdmFbrEthLoopTbl",instance));
		   }
		   _FEELP[subdevice].setStatusToolTipText(Utils.getResourceString("GUI_C4TEF100_FEE_LOOPBACK"));
		   _FEELP[subdevice].setEnableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FEELP_ENABLE"));
		   _FEELP[subdevice].setDisableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FEELP_DISABLE"));
		   label1 = Utils.getResourceString ("GUI_C4TEF100_FET_LOOPBACK");
		   _FETLP[subdevice] = new EnableDisableControl(null,null,
            2, 3, btnInsets,label1,label1);
		   _FETLP[subdevice].setExpandableButton(true);
		   if (loc_rem == 0)
		   { _FETLP[subdevice].setButtonActionListener(AppUtils.
			 createStateToggleBtnActionListener (_FETLP[subdevice],_mibDataF1,"c4tef100TdmFbrT1E1LoopTbl",instance));
		   } else
		   { _FETLP[subdevice].setButtonActionListener(AppUtils.
			 createStateToggleBtnActionListener (_FETLP[subdevice],_mibDataF7,"c4tef100TdmFbrT1E1LoopTbl",instance));
		   }
		   _FETLP[subdevice].setStatusToolTipText(Utils.getResourceString("GUI_C4TEF100_FET_LOOPBACK"));
		   _FETLP[subdevice].setEnableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FETLP_ENABLE"));
		   _FETLP[subdevice].setDisableToolTipText(Utils.getResourceString("GUI_C4TEF100_TOOLTIP_FETLP_DISABLE"));

	/********************** This section is for T1 device ******************/
		   _AisStatus[subdevice] = new LabeledStateBox(3,
		   	Utils.getResourceString ("GUI_C4TEF100_LABEL_AISSTAT"), 1);
		   _AisStatus[subdevice].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_AISSTAT"));
		   _AisStatus[subdevice].setStateColor(1, Color.red);
		   _AisStatus[subdevice].setStateColor(2, Color.gray);
		   _AisStatus[subdevice].setStateColor(3, Color.gray);
		   _EquStatus[subdevice] = new LabeledStateBox(3,
		   	Utils.getResourceString ("GUI_C4TEF100_LABEL_EQUSTAT"), 1);
		   _EquStatus[subdevice].setToolTipText( Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_EQUSTAT"));
		   _EquStatus[subdevice].setStateColor(1, Color.green);
		   _EquStatus[subdevice].setStateColor(2, Color.red);
		   _EquStatus[subdevice].setStateColor(3, Color.gray);
		   _LineDriver[subdevice] = new LabeledStateBox(3,
		   	Utils.getResourceString ("GUI_C4TEF100_LABEL_LINEDRVR"), 1);
		   _LineDriver[subdevice].setToolTipText( Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_LINEDRVR"));
		   _LineDriver[subdevice].setStateColor(1, Color.gray);
		   _LineDriver[subdevice].setStateColor(2, Color.red);
		   _LineDriver[subdevice].setStateColor(3, Color.gray);
		   _QRSSDet[subdevice] = new LabeledStateBox(3,
		   	Utils.getResourceString ("GUI_C4TEF100_LABEL_QRSSD"), 1);
		   _QRSSDet[subdevice].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_QRSSD"));
		   _QRSSDet[subdevice].setStateColor(1, Color.yellow);
		   _QRSSDet[subdevice].setStateColor(2, Color.gray);
		   _QRSSDet[subdevice].setStateColor(3, Color.gray);
		   _LineAtten[subdevice] =
            Utils.createNonEditJTextField (3);
		   _LineAtten[subdevice].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_LINE_ATTEN"));
		   label1 = Utils.getResourceString ("GUI_C4TEF100_LABEL_QRSSGEN");
		   _QRSSGen[subdevice] = new EnableDisableControl(null,null,
            2, 3, btnInsets,label1,label1);
		   _QRSSGen[subdevice].setExpandableButton(true);
    	   // The T1 generator and loopback controls all write through _mibData, whichever side the
    	   // panel is for; only the instance selects the row.
    	   _QRSSGen[subdevice].setButtonActionListener(AppUtils.
    			createStateToggleBtnActionListener (_QRSSGen[subdevice],_mibData,"c4tef100T1E1QrssPrbsCfgTbl",instance));
		   _QRSSGen[subdevice].setStatusToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_QRSSGEN_STATUS"));
		   _QRSSGen[subdevice].setEnableToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_QRSSGEN_ENABLE"));
		   _QRSSGen[subdevice].setDisableToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_QRSSGEN_DISABLE"));
		   label1 = Utils.getResourceString ("GUI_C4TEF100_LABEL_AISGEN");
		   _AISGen[subdevice] = new EnableDisableControl(null,null,
            2, 3, btnInsets,label1,label1);
		   _AISGen[subdevice].setExpandableButton(true);
		   _AISGen[subdevice].setButtonActionListener(AppUtils.
			   createStateToggleBtnActionListener (_AISGen[subdevice],_mibData,"c4tef100T1E1AisCfgTbl",instance));
		   _AISGen[subdevice].setStatusToolTipText( Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_AISGEN_STATUS"));
		   _AISGen[subdevice].setEnableToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_AISGEN_ENABLE"));
		   _AISGen[subdevice].setDisableToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_AISGEN_DISABLE"));
		   label1 = Utils.getResourceString ("GUI_C4TEF100_LABEL_LOCLP");
		   _LocLPBK[subdevice] = new EnableDisableControl(null,null,
            2, 3, btnInsets,label1,label1);
		   _LocLPBK[subdevice].setExpandableButton(true);
		   _LocLPBK[subdevice].setButtonActionListener(AppUtils.
			createStateToggleBtnActionListener (_LocLPBK[subdevice],_mibData,"c4tef100T1E1LocLoopbackCfgTbl",instance));
		   _LocLPBK[subdevice].setStatusToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_LOCLP_STATUS"));
		   _LocLPBK[subdevice].setEnableToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_LOCLP_ENABLE"));
		   _LocLPBK[subdevice].setDisableToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_LOCLP_DISABLE"));
		   label1 = Utils.getResourceString ("GUI_C4TEF100_LABEL_REMLP");
		   _RemLPBK[subdevice] = new EnableDisableControl(null,null,
            2, 3, btnInsets,label1,label1);
		   _RemLPBK[subdevice].setExpandableButton(true);
		   _RemLPBK[subdevice].setButtonActionListener(AppUtils.
			createStateToggleBtnActionListener (_RemLPBK[subdevice],_mibData,"c4tef100T1E1RmtLoopbackCfgTbl",instance));
		   _RemLPBK[subdevice].setStatusToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_REMLP_STATUS"));
		   _RemLPBK[subdevice].setEnableToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_REMLP_ENABLE"));
		   _RemLPBK[subdevice].setDisableToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_REMLP_DISABLE"));
	   _LineCoding[subdevice] = new JComboBox();
	   _LineCoding[subdevice].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_LINECODE"));
	   // Item order sets the value written: the selected index plus one. Example: "AMI" at index 1
	   // writes "2"; the blank entry writes "3".
	   _LineCoding[subdevice].addItem("B8ZS");
	   _LineCoding[subdevice].addItem("AMI"); _LineCoding[subdevice].addItem(" ");
	   _LineCoding[subdevice].setAlignmentX(JComboBox.LEFT_ALIGNMENT);
	   // The first event ("a-") only arms the box; later selections are written to the device.
	   final String im = "a-"+subdevice;
	   _LineCoding[subdevice].setActionCommand(im);
	   _LineCoding[subdevice].addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e)
       {
    	 String cmd = e.getActionCommand();
		 // The letter is the first character and the port index starts after the dash. Example:
		 // "b-9" gives state "b" and port 9.
		 String c1 = cmd.substring(0,1);
		 String c2 = cmd.substring(2);
		 int port = Integer.parseInt(c2);
		 String imb = "b-"+port;
		 String imc = "c-"+port;

		 // Only the first event is skipped; every later selection, "b" or "c", is written to the
		 // device.
		 if (c1.equals("a"))
		 {
			_LineCoding[port].setActionCommand(imb);
		 } else {
			int x = _LineCoding[port].getSelectedIndex();
			String rs = ""+(x+1);
			// Rebuilds the instance from the parsed port using the same formula as the panel's own
			// instance string.
			String instance = (port+1) + "."+ getCabinetBiaIndex() + "." + getSlotIndex();
			_mibData.setValue("c4tef100T1E1EncodingTbl",instance,rs);
			_LineCoding[port].setActionCommand(imc);
		}
		}	}	);

		   // Each control was created above for every port kind, but only the ones fitting the
		   // port kind are placed. The others stay in their arrays, off screen.
		   if (subdevice == f_port)
		   {
		   		 connPanel.add(_linkTBox[subdevice]);
		   		 gridCol1.add(_FEELP[subdevice]);
		   		 gridCol1.add(_FETLP[subdevice]);
		   } else if (subdevice == e_port)
		   {	 connPanel.add(_linkTBox[subdevice]);
				 gridCol1a.add(_DuplexBox[subdevice]);
		   		 gridCol1a.add(_SpeedBox[subdevice]);
		   		 gridCol1.add(gridCol1a);
				 gridCol1.add(_autoNego[subdevice]);
   				 gridCol1b.add(_TpForceFDX[subdevice]);
   				 gridCol1b.add(_TpForceHDX[subdevice]);
				 gridCol1.add(gridCol1b);
				 gridCol1c.add(_TpForce100M[subdevice]);
		   		 gridCol1c.add(_TpForce10M[subdevice]);
		   		 gridCol1.add(gridCol1c);
		   		
		   		 gridCol2a.add(_LPDuplexBox[subdevice]);
				 gridCol2a.add(_LPSpeedBox[subdevice]);
				 gridCol2.add(gridCol2a);
				 gridCol2.add(_linkPT[subdevice]);

		   		// The drop counters are indexed by side (0 local, 1 remote), not by port, so each
		   		// side holds one Ethernet port's fields.
		   		_DropTX[loc_rem] = Utils.createNonEditJTextField(5);
		   		_DropTX[loc_rem].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_DROPTX"));
		   		gridCol2b.add(new JLabel(Utils.getResourceString ("GUI_C4TEF100_LABEL_DROPTX")));
		   		gridCol2b.add(_DropTX[loc_rem]);
		   		gridCol2b.add(new JLabel(""));
		   		gridCol2.add(gridCol2b);
		   		
		   		_DropRX[loc_rem] = Utils.createNonEditJTextField(5);
		   		_DropRX[loc_rem].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_DROPRX"));
		   		gridCol2e.add(new JLabel(Utils.getResourceString ("GUI_C4TEF100_LABEL_DROPRX")));
		   		gridCol2e.add(_DropRX[loc_rem]);
		   		gridCol2e.add(new JLabel(""));
		   		gridCol2.add(gridCol2e);
		   } else if (subdevice == s_port)
		   {
	/**************** This section is for Serial device ************************** */
		   _ConsMode[loc_rem] = new LabeledStateBox(3,
		   	Utils.getResourceString ("GUI_C4TEF100_LABEL_TRANSP"), 1);
		   _ConsMode[loc_rem].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_TRANSP"));
		   _ConsMode[loc_rem].setStateColor(1, Color.green);
		   _ConsMode[loc_rem].setStateColor(2, Color.yellow);
		   _ConsMode[loc_rem].setStateColor(3, Color.gray);
		   	connPanel.add(_ConsMode[loc_rem]);
		   	// The baud and parity panels are built by side index, matching the _baudSpeed and
		   	// _serParity slots 0 and 1.
		   	gridCol1.add(getBaudPanel(loc_rem));
		   	gridCol1.add(getParityPanel(loc_rem));			
		   _BadParStat[loc_rem] = new LabeledStateBox(3,
		   	Utils.getResourceString ("GUI_C4TEF100_LABEL_BADPAR"), 1);
		   _BadParStat[loc_rem].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_BADPAR"));
		   _BadParStat[loc_rem].setStateColor(1, Color.red);
		   _BadParStat[loc_rem].setStateColor(2, Color.gray);
		   _BadParStat[loc_rem].setStateColor(3, Color.gray);
      				 gridCol2.add(_BadParStat[loc_rem]);				 
		   _OverRunStat[loc_rem] = new LabeledStateBox(3,
		   	Utils.getResourceString ("GUI_C4TEF100_LABEL_OVERRUN"), 1);
		   _OverRunStat[loc_rem].setToolTipText(Utils.getResourceString ("GUI_C4TEF100_TOOLTIP_OVERRUN"));
		   _OverRunStat[loc_rem].setStateColor(1, Color.red);
		   _OverRunStat[loc_rem].setStateColor(2, Color.gray);
		   _OverRunStat[loc_rem].setStateColor(3, Color.gray);
	  				 gridCol2.add(_OverRunStat[loc_rem]);
/**************** End Serial section******************************** */
		   } else
		   {	 
			// Every index not matched above falls here, so this branch serves the T1 channels
			// t1_portb to t1_porte.
			connPanel.add(_linkTBox[subdevice]);
			gridCol1.add(_EquStatus[subdevice]);
			gridCol1b.add(_AisStatus[subdevice]);
			gridCol1b.add(_AISGen[subdevice]);
    		gridCol1.add(gridCol1b);
    		gridCol1c.add(_QRSSDet[subdevice]);
			gridCol1c.add(_QRSSGen[subdevice]);
			connPanel.add(_LineCoding[subdevice]);
			gridCol1.add(gridCol1c);
			// getLSetPanel takes the global port index, the same index used for _lineSet below.
			gridCol2.add(getLSetPanel(subdevice));
    		gridCol2.add(_LocLPBK[subdevice]);
    		gridCol2.add(_RemLPBK[subdevice]);
    		gridCol1.add(_LineDriver[subdevice]);
    		gridCol2b.add(new JLabel(Utils.getResourceString ("GUI_C4TEF100_LABEL_LINE_ATTEN")));
    		gridCol2b.add(_LineAtten[subdevice]);
    		gridCol2b.add(new JLabel(" dB"));
    		gridCol2.add(gridCol2b);
		   } 

 /* Create final combination of all sub panels */
       grid.add(gridCol1);
       grid.add(gridCol2);
	   subDevPanel.add(connPanel);
	   subDevPanel.add(grid);
	   
	   // In read-only mode every control array is disabled at this port's index, even those not
	   // shown for this port kind. The T1 monitor and both sides' serial combos are disabled on
	   // every call.
	   if (_agentSession.isReadOnlyMode())
	   {   	_linkPT[subdevice].setEnabled(false);
	   	    _autoNego[subdevice].setEnabled(false);
			_TpForceHDX[subdevice].setEnabled(false);
			_TpForceFDX[subdevice].setEnabled(false);
			_TpForce10M[subdevice].setEnabled(false);
			_TpForce100M[subdevice].setEnabled(false);
	  		_FETLP[subdevice].setEnabled(false);
	   		_FEELP[subdevice].setEnabled(false);
			_QRSSGen[subdevice].setEnabled(false);
			_AISGen[subdevice].setEnabled(false);
	  		_LocLPBK[subdevice].setEnabled(false);
	 		_RemLPBK[subdevice].setEnabled(false);
	  		_lineSet[subdevice].setEnabled(false);
	  		_LineCoding[subdevice].setEnabled(false);
	  		// _T1Monitor and both slots of _baudSpeed and _serParity must already exist before the
	  		// first panel is built in read-only mode.
	  		_T1Monitor.setEnabled(false);
	  		_baudSpeed[0].setEnabled(false);
			_baudSpeed[1].setEnabled(false);
	  		_serParity[0].setEnabled(false);
	  		_serParity[1].setEnabled(false);
	   }
	   // Set once any panel has been built, not once all of them have.
	   _readyFlag = true;
	   return subDevPanel;
  } // end of creating sub panel.


	/**
	 * The bounds are inclusive, so LocPortEnd itself is refreshed.
	 */
	private void _updateMainTab(boolean hwMode)
  	{
 	for (int i = LocPortBegin; i <= LocPortEnd ; i++) 
 	{ 
 		 _updateSubDevice (i,hwMode);
 	}
  	}

	/**
	 * Same as the local tab, over RemPortBegin to RemPortEnd inclusive.
	 */
	private void _updateRemTab(boolean hwMode)
  	{
 	for (int i = RemPortBegin; i <= RemPortEnd ; i++) 
	{
  		 _updateSubDevice (i,hwMode);
 	}
  	}

}
