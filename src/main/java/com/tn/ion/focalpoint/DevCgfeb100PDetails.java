/*
 * Shows and edits, in a Swing frame, the per-instance values of two MIB tables that a MibData
 * reads and writes through an AgentSession. The constructor registers the table objects and starts
 * a fetch. showDetails builds the frame and every widget, and each completed fetch reaches
 * dataFetchCompleted, which redraws all widgets from the fetched values through _updateDetails.
 * Button and combo handlers write new values with MibData.setValue, and the refresh button starts
 * another fetch. The frame, the wait dialog and the widget fields are shared state: _updateDetails
 * does nothing until showDetails has built them, and disposeDetails drops the frame and dialog so
 * a later showDetails rebuilds them.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.DeviceInfoPanel;
import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.ImagePanel;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Implements the MibDataUser callbacks so the MibData created in the constructor reports each
 * fetch result back to this object.
 */
public class DevCgfeb100PDetails implements MibDataUser {
	protected JFrame _dlg = null;

	protected MibData _mibData;
	protected AgentSession _agentSession;
	private int _devType;
	private String _biaIndex;
	private int _slotIndex;
	/**
	 * Number of coming refreshes during which _updateDetails leaves the three cross buttons as a
	 * click handler coloured them; 0 means they are redrawn from the agent.
	 */
	private int polling;

	/**
	 * Instance suffix passed to every getValue and setValue call, so each read and write targets
	 * the same table row.
	 */
	private String _instance;
	protected JTextField _devSrNumText;
	protected JTextField _cabBIAText;
	protected JTextField _slotIxText;
	private ImagePanel _configMode;

	private DeviceInfoPanel _devInfoPanel;
	ActionListener _actionListener;
	private LabeledStateBox _tpLpAdvPauseTBox;
	private LabeledStateBox _tpLpAdv10FDXTBox;
	private LabeledStateBox _tpLpAdv10HDXTBox;
	private LabeledStateBox _tpLpAdv100FDXTBox;
	private LabeledStateBox _tpLpAdv100HDXTBox;
	private LabeledStateBox _tpLpAdv1000FDXTBox;
	private LabeledStateBox _tpLpAdv1000HDXTBox;
	private EnableDisableControl _10FDX;
	private EnableDisableControl _10HDX;
	private EnableDisableControl _100FDX;
	private EnableDisableControl _100HDX;
	private EnableDisableControl _1000FDX;
	private EnableDisableControl _tpAutoNegot;
	/**
	 * Its action command string doubles as a small state flag shared by its listener and
	 * _updateDetails.
	 */
	private JComboBox _tpAdvPause;
	private EnableDisableControl _tpQOSPause;
	private SimpleStateButtonControl _tpSAC;
	private EnableDisableControl _fullDX;
	SimpleStateButtonControl _autoCross;
	SimpleStateButtonControl _mdi;
	SimpleStateButtonControl _mdix;
	SimpleStateButtonControl _10mbps;
	SimpleStateButtonControl _100mbps;
	private LabeledStateBox _tp10TBox;
	private LabeledStateBox _tp100TBox;
	private LabeledStateBox _tp1000TBox;
	private MibData _affDevMibData = null;

	/**
	 * Created by the first showDetails after construction or disposal, and nulled by
	 * disposeDetails.
	 */
	private SimpleMessageDialog _waitInfoDlg = null;

	public DevCgfeb100PDetails(AgentSession agentSession, String instance) {
		_agentSession = agentSession;
		_instance = instance;
		// Starting at 0 lets the very first refresh draw the cross buttons from the agent.
		polling = 0;
		_mibData = new MibData(agentSession);

		// Both tables use the same base identifier and instance; the first holds the objects
		// numbered 1 to 9 and 16 to 30, the second those numbered 31 to 41, 44 and 45.
		_mibData.addTable("cgfeb100Entry", ".1.3.6.1.4.1.868.2.4.1.2.2.23.1", _instance, true);

		_mibData.addTableObject("cgfeb100Entry", "cgfeb100BiaIndex", 1, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100SlotIndex", 2, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100Groups", 3, 4);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100MRevision", 4, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100CfgMatch", 5, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100SerialNumber", 6, 2);

		_mibData.addTableObject("cgfeb100Entry", "cgfeb100ConfigMode", 7, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100FirmwareRevision", 8, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100SelfTestFailed", 9, 2);

		_mibData.addTableObject("cgfeb100Entry", "cgfeb100ConnA", 16, 2);

		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPLink", 17, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPSpeedCfg", 18, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPSpeedStat", 19, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPFullDuplexCfg", 20, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPFullDuplexStat", 21, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPCrossCfg", 22, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPCrossStat", 23, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPAutoNegot", 24, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPAdv10HDX", 25, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPAdv10FDX", 26, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPAdv100HDX", 27, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPAdv100FDX", 28, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPAdv1000HDX", 29, 2);
		_mibData.addTableObject("cgfeb100Entry", "cgfeb100TPAdv1000FDX", 30, 2);

		_mibData.addTable("cgfeb100Entry2", ".1.3.6.1.4.1.868.2.4.1.2.2.23.1", _instance, true);

		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPLpAdvPause", 31, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPLpAdv10HDX", 32, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPLpAdv10FDX", 33, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPLpAdv100HDX", 34, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPLpAdv100FDX", 35, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPLpAdv1000HDX", 36, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPLpAdv1000FDX", 37, 2);

		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPAdvPause", 38, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPQosPause", 39, 2);

		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPSacCfg", 40, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100TPSacStat", 41, 2);

		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100FiberFullDuplexCfg", 44, 2);
		_mibData.addTableObject("cgfeb100Entry2", "cgfeb100FiberFullDuplexStat", 45, 2);

		// The user is set before fetchData so the completion already reaches dataFetchCompleted.
		// This first fetch can finish before showDetails has built any widget; _updateDetails then
		// returns at once because _dlg is still null.
		_mibData.setMibDataUser(this);
		_mibData.fetchData();
	}

	/**
	 * Redraws the widgets after every fetch, whether or not a value changed and whichever MibData
	 * reported. Synchronized on this, like showDetails and disposeDetails, so a completion cannot
	 * run while another thread is building or tearing down the frame.
	 */
	public synchronized void dataFetchCompleted(MibData md, boolean changed) {
		_updateDetails();
		if (md == _mibData) {
			if (changed) {
			}
		}
	}

	/**
	 * Fetch errors are not acted on; the widgets keep whatever the last successful refresh gave
	 * them.
	 */
	public void dataFetchError(MibData md, int errorCode) {
	}

	/** Show the dialog with the CGFEB100 details. */
	public synchronized void showDetails() {
		// The dialog is shown on every call and hidden by _updateDetails when fetched data arrives
		// while the frame exists.
		if (_waitInfoDlg == null) {
			_waitInfoDlg = new SimpleMessageDialog(null, Utils.getResourceString("GUI_WAIT_HEADER"), Utils.getResourceString("GUI_WAIT_INFO_GET"), false);
		}
		_waitInfoDlg.setVisible(true);

		// _dlg is set before the widgets are built, but both this method and dataFetchCompleted
		// hold the lock on this, so _updateDetails cannot see a half-built frame from another
		// thread.
		if (_dlg == null) {
			_dlg = new JFrame();
			_dlg.setTitle(Utils.getResourceString("GUI_CGFEB100_PORT_DETAILS"));
			_dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
			// Give it a content pane with a vertical box layout.
			JPanel cp = new JPanel();
			JScrollPane sp = new JScrollPane(cp);
			_dlg.setContentPane(sp);
			// Builds every widget that _updateDetails later writes to, inside the scrollable
			// panel.
			showDetails(cp);
			_dlg.setVisible(true);
			_dlg.pack();

			// Added only when a frame is created, so each frame gets one listener that closes it
			// through disposeDetails.
			_dlg.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					disposeDetails();
				}
			});
		}
		else {
			// Frame already open: it is raised and the wait dialog shown again, with no new fetch,
			// so the dialog stays up until some later fetch completes.
			Utils.raiseFrame(_dlg);

			_waitInfoDlg.show();
		}
	}

	public void showDetails(JComponent cp) {
		// Rows are added at the end in the order they appear on screen, top to bottom in this
		// vertical box.
		cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));

		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

		_actionListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_mibData.fetchData();
			}
		};

		// BIA Index/Slot Index/sr number

		pan1.add(getBiaIndexPanel());

		// tp link partner advertised abilities


		JPanel pan2 = new JPanel(new GridLayout(2, 4));

		// These seven boxes only display; _updateDetails sets each to state 1 when its object
		// reads "1" and to 2 otherwise.
		_tpLpAdvPauseTBox = new LabeledStateBox(Utils.getResourceString("GUI_CGFEB100_LABEL_TP_LP_ADV_PAUSE"));
		_tpLpAdvPauseTBox.setToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_PAUSE"));
		_tpLpAdv10FDXTBox = new LabeledStateBox(Utils.getResourceString("GUI_CGFEB100_LABEL_TP_LP_ADV_10FDX"));
		_tpLpAdv10FDXTBox.setToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_10FDX"));
		_tpLpAdv10HDXTBox = new LabeledStateBox(Utils.getResourceString("GUI_CGFEB100_LABEL_TP_LP_ADV_10HDX"));
		_tpLpAdv10HDXTBox.setToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_10HDX"));
		_tpLpAdv100FDXTBox = new LabeledStateBox(Utils.getResourceString("GUI_CGFEB100_LABEL_TP_LP_ADV_100FDX"));
		_tpLpAdv100FDXTBox.setToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_100FDX"));
		_tpLpAdv100HDXTBox = new LabeledStateBox(Utils.getResourceString("GUI_CGFEB100_LABEL_TP_LP_ADV_100HDX"));
		_tpLpAdv100HDXTBox.setToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_100HDX"));
		_tpLpAdv1000FDXTBox = new LabeledStateBox(Utils.getResourceString("GUI_CGFEB100_LABEL_TP_LP_ADV_1000FDX"));
		_tpLpAdv1000FDXTBox.setToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_1000FDX"));
		_tpLpAdv1000HDXTBox = new LabeledStateBox(Utils.getResourceString("GUI_CGFEB100_LABEL_TP_LP_ADV_1000HDX"));
		_tpLpAdv1000HDXTBox.setToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_1000HDX"));
		// The 2 by 4 grid fills row by row: 10, 100 and 1000 full duplex and pause make the first
		// row, the three half-duplex boxes the second, and the last cell stays empty.
		pan2.add(_tpLpAdv10FDXTBox);
		pan2.add(_tpLpAdv100FDXTBox);
		pan2.add(_tpLpAdv1000FDXTBox);
		pan2.add(_tpLpAdvPauseTBox);
		pan2.add(_tpLpAdv10HDXTBox);
		pan2.add(_tpLpAdv100HDXTBox);
		pan2.add(_tpLpAdv1000HDXTBox);

		// tp read/write column for  adv stats
		JPanel pan3 = Utils.createFixedHeightJPanel();
		pan3.setLayout(new FlowLayout(FlowLayout.LEADING));

		String stateLabel = Utils.getResourceString("GUI_CGFEB100_LABEL_10FDX");

		// Each advertise control gets a toggle listener from AppUtils bound to its own object name
		// and this instance; the state it shows comes from _updateDetails, which maps the read
		// value to "1", "2" or "3".
		_10FDX = new EnableDisableControl(Utils.getResourceString("GUI_CGFEB100_LABEL_ADV_10FDX"), stateLabel, 1);
		_10FDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cgfeb100TPAdv10FDX", _instance));
		_10FDX.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_10FDX"));
		_10FDX.setEnableToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_10FDX_ENABLE"));
		_10FDX.setDisableToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_10FDX_DISABLE"));

		stateLabel = Utils.getResourceString("GUI_CGFEB100_LABEL_10HDX");
		_10HDX = new EnableDisableControl(Utils.getResourceString("GUI_CGFEB100_LABEL_ADV_10HDX"), stateLabel, 1);
		_10HDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cgfeb100TPAdv10HDX", _instance));
		_10HDX.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_10HDX"));
		_10HDX.setEnableToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_ADV_10HDX_ENABLE"));
		_10HDX.setDisableToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_ADV_10HDX_DISABLE"));

		stateLabel = Utils.getResourceString("GUI_CGFEB100_LABEL_100HDX");
		_100HDX = new EnableDisableControl(Utils.getResourceString("GUI_CGFEB100_LABEL_ADV_100HDX"), stateLabel, 1);
		_100HDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cgfeb100TPAdv100HDX", _instance));
		_100HDX.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_ADV_100HDX"));
		_100HDX.setEnableToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_ADV_100HDX_ENABLE"));
		_100HDX.setDisableToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_ADV_100HDX_DISABLE"));

		stateLabel = Utils.getResourceString("GUI_CGFEB100_LABEL_100FDX");
		_100FDX = new EnableDisableControl(Utils.getResourceString("GUI_CGFEB100_LABEL_ADV_100FDX"), stateLabel, 1);
		_100FDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cgfeb100TPAdv100FDX", _instance));
		_100FDX.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_100FDX"));
		_100FDX.setEnableToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_100FDX_ENABLE"));
		_100FDX.setDisableToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_100FDX_DISABLE"));

		pan3.add(_10HDX);
		pan3.add(_10FDX);
		pan3.add(_100HDX);
		pan3.add(_100FDX);

		// tp read/write column for  adv stats
		JPanel pan4 = Utils.createFixedHeightJPanel();
		pan4.setLayout(new FlowLayout(FlowLayout.LEADING));

		stateLabel = Utils.getResourceString("GUI_CGFEB100_LABEL_1000FDX");
		_1000FDX = new EnableDisableControl(Utils.getResourceString("GUI_CGFEB100_LABEL_ADV_1000FDX"), stateLabel, 1);
		_1000FDX.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cgfeb100TPAdv1000FDX", _instance));
		_1000FDX.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_1000FDX"));
		_1000FDX.setEnableToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_1000FDX_ENABLE"));
		_1000FDX.setDisableToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_1000FDX_DISABLE"));

		JPanel tpAdvPausePanel = new GroupBox(Utils.getResourceString("GUI_CGFEB100_LABEL_ADV_PAUSE"));

		// Nine items: indexes 0 to 3 are the settable choices, 4 the not-applicable entry and 5 to
		// 8 read-only copies of the first four. Index and agent value differ by one both ways, so
		// value "1" selects index 0 and choosing index 3 writes "4".
		_tpAdvPause = new JComboBox();
		_tpAdvPause.setToolTipText(Utils.getResourceString("GUI_CGFEB100_LABEL_TP_ADV_PAUSE"));
		_tpAdvPause.addItem(Utils.getResourceString("GUI_CMEFG100_PAUSE_SYM"));
		_tpAdvPause.addItem(Utils.getResourceString("GUI_CMEFG100_PAUSE_ASMRX"));
		_tpAdvPause.addItem(Utils.getResourceString("GUI_CMEFG100_PAUSE_ASMTX"));
		_tpAdvPause.addItem(Utils.getResourceString("GUI_CMEFG100_PAUSE_DISABLED"));
		// for not applicable case
		_tpAdvPause.addItem(Utils.getResourceString("GUI_COMMON_LABEL_NA"));
		// copy status readonly
		_tpAdvPause.addItem(Utils.getResourceString("GUI_CMEFG100_PAUSE_SYM") + "RO");
		_tpAdvPause.addItem(Utils.getResourceString("GUI_CMEFG100_PAUSE_ASMRX") + "RO");
		_tpAdvPause.addItem(Utils.getResourceString("GUI_CMEFG100_PAUSE_ASMTX") + "RO");
		_tpAdvPause.addItem(Utils.getResourceString("GUI_CMEFG100_PAUSE_DISABLED") + "RO");
		_tpAdvPause.setAlignmentX(0);
		_tpAdvPause.setBackground(Color.white);
		// Flag values: "a" makes the next action event only switch to "b" without writing; in "b"
		// or "c" an event writes the selection and sets "c".
		_tpAdvPause.setActionCommand("a");

		_tpAdvPause.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String cmd = e.getActionCommand();
				if (cmd.equals("a")) {
					_tpAdvPause.setActionCommand("b");
				}
				else {
					// Example: index 2 gives rs "3", which is written to cgfeb100TPAdvPause; "c"
					// then tells the next refresh to keep the user's selection.
					int x = _tpAdvPause.getSelectedIndex();
					String rs = "" + (x + 1);
					_mibData.setValue("cgfeb100TPAdvPause", _instance, rs);
					_tpAdvPause.setActionCommand("c");
				}
			}
		});

		tpAdvPausePanel.add(_tpAdvPause);

		// QoS pause enable/disable
		stateLabel = Utils.getResourceString("GUI_CGFEB100_LABEL_QOS_PAUSE");
		_tpQOSPause = new EnableDisableControl(Utils.getResourceString("GUI_CGFEB100_LABEL_TP_QOS_PAUSE"), stateLabel, 1);
		_tpQOSPause.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cgfeb100TPQosPause", _instance));
		_tpQOSPause.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_QOS_PAUSE"));
		_tpQOSPause.setEnableToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_QOS_PAUSE_ENABLE"));
		_tpQOSPause.setDisableToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_QOS_PAUSE_DISABLE"));

		pan4.add(_1000FDX);
		pan4.add(tpAdvPausePanel);
		pan4.add(_tpQOSPause);

		// autoNegot enable/disable
		// speed Config
		// FDX config
		JPanel pan5 = Utils.createFixedHeightJPanel();
		pan5.setLayout(new FlowLayout(FlowLayout.LEADING));

		stateLabel = Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED");
		_tpAutoNegot = new EnableDisableControl(Utils.getResourceString("GUI_CGFEB100_LABEL_TP_AUTO_NEGOT"), stateLabel, 1);
		_tpAutoNegot.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "cgfeb100TPAutoNegot", _instance));
		_tpAutoNegot.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_AUTO_NEGOT"));
		_tpAutoNegot.setEnableToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_AUTO_NEGOT_ENABLE"));
		_tpAutoNegot.setDisableToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_AUTO_NEGOT_DISABLE"));

		// Its colour and button label are redrawn on each refresh from cgfeb100TPSacStat, and a
		// click writes the opposite value to cgfeb100TPSacCfg through _doTPSACAction.
		_tpSAC = new SimpleStateButtonControl(Utils.getResourceString("GUI_CGFEB100_LABEL_TP_SAC"), Utils.getResourceString("GUI_COMMON_BTN_ENABLE"), Utils.getResourceString("GUI_COMMON_CHKBOX_ENABLED"), 1);
		_tpSAC.setButtonMargin(new Insets(0, 0, 0, 0));
		_tpSAC.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_SAC_CHECK"));
		_tpSAC.layoutComponents();

		_tpSAC.addButtonActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_doTPSACAction();
			}
		});
		_tpSAC.showLabelAndButton(true);

		// TP FDX config
		String halfDxString = Utils.getResourceString("GUI_CGFEB100_BTN_SET_HALF_DUPLEX");
		String fullDxString = Utils.getResourceString("GUI_CGFEB100_BTN_SET_FULL_DUPLEX");
		stateLabel = Utils.getResourceString("GUI_COMMON_GROUP_FULL_DUPLEX");
		// Clicks go to _doTPCfgAction rather than an AppUtils toggle listener; it flips
		// cgfeb100TPFullDuplexCfg between "1" and "2".
		_fullDX = new EnableDisableControl(Utils.getResourceString("GUI_CGFEB100_LABEL_TP_FDX_COFIG"), stateLabel, 1, 3, null, fullDxString, halfDxString);
		_fullDX.setButtonActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_doTPCfgAction();
			}
		});
		_fullDX.setStatusToolTipText(Utils.getResourceString("GUI_CCGFEB100_TOOLTIP_FULLDX_STATUS"));
		_fullDX.setEnableToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBER_FULL_DUPLEX"));
		_fullDX.setDisableToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBER_HALF_DUPLEX"));

		_fullDX.setShowOnNotSupported(true);
		_10FDX.setShowOnNotSupported(true);
		_10HDX.setShowOnNotSupported(true);
		_100FDX.setShowOnNotSupported(true);
		_100HDX.setShowOnNotSupported(true);
		_1000FDX.setShowOnNotSupported(true);
		_tpAutoNegot.setShowOnNotSupported(true);
		_tpQOSPause.setShowOnNotSupported(true);

		// In read-only mode, disable these controls.
		if (_agentSession.isReadOnlyMode()) {
			// Only three controls are disabled here; on every refresh _updateDetails sets the
			// enabled state of all fifteen editable controls, read-only mode included.
			_tpSAC.setEnabled(false);
			_tpAutoNegot.setEnabled(false);
			_tpQOSPause.setEnabled(false);

		}

		pan5.add(_tpAutoNegot);

		pan5.add(getTPSpeedConfig());
		pan5.add(_fullDX);


		JPanel pan6 = new JPanel(new FlowLayout(FlowLayout.LEADING));
		pan6.add(getTPCrossPanel());
		pan6.add(_tpSAC);

		JPanel speedStatusPan = new JPanel(new FlowLayout(FlowLayout.LEADING));

		speedStatusPan.add(getTPSpeedStatusPanel());

		cp.add(pan1);
		cp.add(pan2);
		cp.add(pan3);
		cp.add(pan4);
		cp.add(pan5);
		cp.add(pan6);
		cp.add(speedStatusPan);
	}

	private void _doTPSACAction() {
		// Reads the status object but writes the config object: status "1" writes "2", status "2"
		// writes "1", any other status writes nothing. The new state appears only after a later
		// fetch.
		String stat = _mibData.getValue("cgfeb100TPSacStat", _instance);
		if (stat.equals("1")) // enabled
		{
			_mibData.setValue("cgfeb100TPSacCfg", _instance, "2");
		}
		else if (stat.equals("2")) // disabled
		{
			_mibData.setValue("cgfeb100TPSacCfg", _instance, "1");
		}
	}

	private void _doTPCfgAction() {
		// Unlike _doTPSACAction, reads and writes the same config object; values other than "1"
		// and "2" leave it untouched.
		String stat = _mibData.getValue("cgfeb100TPFullDuplexCfg", _instance);
		if (stat.equals("1")) // fulldx
		{
			_mibData.setValue("cgfeb100TPFullDuplexCfg", _instance, "2");
		}
		else if (stat.equals("2")) // halfdx
		{
			_mibData.setValue("cgfeb100TPFullDuplexCfg", _instance, "1");
		}
	}


	private JPanel getTPCrossPanel() {
		// Three cross buttons side by side with 8 pixels between columns; their colour, label and
		// visibility come from _updateDetails and from the three click handlers.
		JPanel pan = new GroupBox(Utils.getResourceString("GUI_CGFEB100_LABEL_TP_CROSS_CONFIG"));
		pan.setLayout(new GridLayout(1, 3, 8, 0));

		Insets btnInsets = new Insets(0, 0, 0, 0);
		String label1 = Utils.getResourceString("GUI_CGFEB100_LABEL_AUTOCROSS");
		_autoCross = new SimpleStateButtonControl(null, label1, label1, 2);
		_autoCross.setButtonMargin(btnInsets);
		_autoCross.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_AUTO_CROSS_CONFIG"));

		_autoCross.layoutComponents();
		_autoCross.addButtonActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_doAutoCrossAction();
			}
		});
		_autoCross.setButtonToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_BTN_AUTO_CROSS_CONFIG"));

		label1 = Utils.getResourceString("GUI_COMMON_BTN_MDI");

		_mdi = new SimpleStateButtonControl(null, label1, label1, 2);
		_mdi.setButtonMargin(btnInsets);
		_mdi.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_AUTO_CROSS_MDI"));
		_mdi.layoutComponents();
		_mdi.addButtonActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_doMDIAction();
			}
		});
		_mdi.setButtonToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_AUTO_CROSS_BTN_MDI"));

		label1 = Utils.getResourceString("GUI_COMMON_BTN_MDIX");

		_mdix = new SimpleStateButtonControl(null, label1, label1, 2);
		_mdix.setButtonMargin(btnInsets);
		_mdix.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_AUTO_CROSS_MDIX"));
		_mdix.layoutComponents();
		_mdix.addButtonActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_doMDIXAction();
			}
		});
		_mdix.setButtonToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_AUTO_CROSS_BTN_MDIX"));


		pan.add(_autoCross);
		pan.add(_mdi);
		pan.add(_mdix);

		return pan;
	}

	private JPanel getTPSpeedConfig() {
		// TP speed configuration
		JPanel pan = new GroupBox(Utils.getResourceString("GUI_CGFEB100_LABEL_TP_SPEED_CONFIG"));
		// The two speed buttons here are disabled by _updateDetails whenever cgfeb100TPAutoNegot
		// reads "1", overriding the general enable.
		pan.setLayout(new GridLayout(1, 3, 8, 0));

		Insets btnInsets = new Insets(0, 0, 0, 0);
		String label1 = Utils.getResourceString("GUI_COMMON_LABEL_10MBPS");

		_10mbps = new SimpleStateButtonControl(null, label1, label1, 2);
		_10mbps.setButtonMargin(btnInsets);
		_10mbps.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_SPEED_CFG_10"));

		_10mbps.layoutComponents();
		_10mbps.addButtonActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_doTP10MBPSAction();
			}
		});
		_10mbps.setButtonToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_SPEED_CFG_BTN_10"));

		label1 = Utils.getResourceString("GUI_COMMON_LABEL_100MBPS");

		_100mbps = new SimpleStateButtonControl(null, label1, label1, 2);
		_100mbps.setButtonMargin(btnInsets);
		_100mbps.setStatusToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_SPEED_CFG_100"));
		_100mbps.layoutComponents();
		_100mbps.addButtonActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				_doTP100MBPSAction();
			}
		});
		_100mbps.setButtonToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_SPEED_CFG_BTN_100"));

		pan.add(_10mbps);
		pan.add(_100mbps);

		return pan;
	}

	private JPanel getTPSpeedStatusPanel() {
		// Display-only boxes; _updateDetails lights at most one of the three from
		// cgfeb100TPSpeedStat.
		JPanel speedPanel1 = new GroupBox(Utils.getResourceString("GUI_CGFEB100_LABEL_TP_SPEED_STATUS"));
		JPanel speedPanel = new JPanel();

		_tp10TBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_10MBPS"));
		_tp10TBox.setToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_SPEED_10"));
		_tp100TBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_100MBPS"));
		_tp100TBox.setToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_SPEED_100"));
		_tp1000TBox = new LabeledStateBox(Utils.getResourceString("GUI_COMMON_LABEL_1000MBPS"));
		_tp1000TBox.setToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_SPEED_1000"));

		speedPanel.setLayout(new GridLayout(1, 3));

		speedPanel.add(_tp10TBox);
		speedPanel.add(_tp100TBox);
		speedPanel.add(_tp1000TBox);

		speedPanel1.add(speedPanel);
		return speedPanel1;
	}

	private JPanel getBiaIndexPanel() {
		JPanel biaPanel = new JPanel();
		biaPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel cabBIASlotPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_CABBIA_SLOT"));
		// Non-editable fields 10, 4 and 8 columns wide that _updateDetails fills with the raw
		// index and serial strings.
		_cabBIAText = Utils.createNonEditJTextField(10);
		_cabBIAText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_CABBIA"));
		_slotIxText = Utils.createNonEditJTextField(4);
		_slotIxText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_SLOTIX"));
		cabBIASlotPanel.add(_cabBIAText);
		cabBIASlotPanel.add(_slotIxText);
		cabBIASlotPanel.setAlignmentY(0.11f);
		biaPanel.add(cabBIASlotPanel);

		JPanel devSrNumPanel = new GroupBox(Utils.getResourceString("GUI_COMMON_GROUP_SR_NUM"));
		_devSrNumText = Utils.createNonEditJTextField(8);
		_devSrNumText.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));
		devSrNumPanel.add(_devSrNumText);
		devSrNumPanel.setAlignmentY(0.11f);
		biaPanel.add(devSrNumPanel);

		JButton helpBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));
		helpBtn.setToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_HELP"));
		helpBtn.addActionListener(AppUtils.createHelpBtnActionListener("cgfeb100.html"));

		JButton refreshBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
		refreshBtn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REFRESH"));

		refreshBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only starts a fetch; the widgets change once it completes and dataFetchCompleted
				// runs _updateDetails.
				_mibData.fetchData();
			}

		});

		biaPanel.add(helpBtn);
		biaPanel.add(refreshBtn);
		// Starts visible; the first refresh hides it unless cgfeb100ConfigMode reads "2".
		_configMode = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_COMMON_HWLOCK")));
		_configMode.setShowImage(true);
		biaPanel.add(_configMode);
		return biaPanel;
	}

	private void _updateDetails() {
		// Whenever _dlg is set, _waitInfoDlg is set too, since showDetails creates the dialog
		// first and disposeDetails clears both; the early return also skips widgets of a disposed
		// frame.
		if (_dlg == null) return; // if already disposed, just return
		_waitInfoDlg.setVisible(false);

		// speed to be displayed
		String stat = _mibData.getValue("cgfeb100TPSpeedStat", _instance);
		// One box is lit (state 1) for "1" = 10, "2" = 100 and "3" = 1000; any other value, empty
		// included, leaves all three at state 2.
		if (stat.equals("1")) {
			_tp10TBox.setState(1);
			_tp100TBox.setState(2);
			_tp1000TBox.setState(2);
		}
		else if (stat.equals("2")) {
			_tp10TBox.setState("2");
			_tp100TBox.setState("1");
			_tp1000TBox.setState("2");
		}
		else if (stat.equals("3")) {
			_tp10TBox.setState(2);
			_tp100TBox.setState(2);
			_tp1000TBox.setState(1);
		}
		else {
			_tp10TBox.setState(2);
			_tp100TBox.setState(2);
			_tp1000TBox.setState(2);
		}


		_cabBIAText.setText(_mibData.getValue("cgfeb100BiaIndex", _instance));
		_slotIxText.setText(_mibData.getValue("cgfeb100SlotIndex", _instance));
		_devSrNumText.setText(_mibData.getValue("cgfeb100SerialNumber", _instance));


		// Link-partner boxes: only "1" gives state 1; "2", empty or any other text shows state 2.
		if (_mibData.getValue("cgfeb100TPLpAdvPause", _instance).equals("1"))
			_tpLpAdvPauseTBox.setState(1);
		else _tpLpAdvPauseTBox.setState(2);

		if (_mibData.getValue("cgfeb100TPLpAdv10FDX", _instance).equals("1"))
			_tpLpAdv10FDXTBox.setState(1);
		else _tpLpAdv10FDXTBox.setState(2);

		if (_mibData.getValue("cgfeb100TPLpAdv10HDX", _instance).equals("1"))
			_tpLpAdv10HDXTBox.setState(1);
		else _tpLpAdv10HDXTBox.setState(2);

		if (_mibData.getValue("cgfeb100TPLpAdv100FDX", _instance).equals("1"))
			_tpLpAdv100FDXTBox.setState(1);
		else _tpLpAdv100FDXTBox.setState(2);

		if (_mibData.getValue("cgfeb100TPLpAdv100HDX", _instance).equals("1")) {
			_tpLpAdv100HDXTBox.setState(1);
		}
		else {
			_tpLpAdv100HDXTBox.setState(2);
		}
		if (_mibData.getValue("cgfeb100TPLpAdv1000FDX", _instance).equals("1"))
			_tpLpAdv1000FDXTBox.setState(1);
		else _tpLpAdv1000FDXTBox.setState(2);
		if (_mibData.getValue("cgfeb100TPLpAdv1000HDX", _instance).equals("1"))
			_tpLpAdv1000HDXTBox.setState(1);
		else _tpLpAdv1000HDXTBox.setState(2);

		// Advertise objects: 1 or 5 show as "1", 2 as "2", and anything else as "3", including
		// text that fails to parse and so leaves val at 0. Example: "5" gives "1", "" gives "3".
		int val = 0;

		try {
			val = Integer.parseInt(_mibData.getValue("cgfeb100TPAdv10FDX", _instance));
		}
		catch (NumberFormatException e) {
		}

		if ((val == 1) || (val == 5)) _10FDX.updateState("1");

		else if (val == 2) _10FDX.updateState("2");
		else _10FDX.updateState("3");

		// Reset before each parse so a failed parse cannot carry over the previous object's value.
		val = 0;
		try {
			val = Integer.parseInt(_mibData.getValue("cgfeb100TPAdv10HDX", _instance));
		}
		catch (NumberFormatException e) {
		}

		if ((val == 1) || (val == 5)) _10HDX.updateState("1");

		else if (val == 2) _10HDX.updateState("2");
		else _10HDX.updateState("3");

		val = 0;
		try {
			val = Integer.parseInt(_mibData.getValue("cgfeb100TPAdv100FDX", _instance));
		}
		catch (NumberFormatException e) {
		}

		if ((val == 1) || (val == 5)) _100FDX.updateState("1");

		else if (val == 2) _100FDX.updateState("2");
		else _100FDX.updateState("3");

		val = 0;
		try {
			val = Integer.parseInt(_mibData.getValue("cgfeb100TPAdv100HDX", _instance));
		}
		catch (NumberFormatException e) {
		}

		if ((val == 1) || (val == 5)) _100HDX.updateState("1");

		else if (val == 2) _100HDX.updateState("2");
		else _100HDX.updateState("3");

		val = 0;
		try {
			val = Integer.parseInt(_mibData.getValue("cgfeb100TPAdv1000FDX", _instance));
		}
		catch (NumberFormatException e) {
		}

		if ((val == 1) || (val == 5)) _1000FDX.updateState("1");

		else if (val == 2) _1000FDX.updateState("2");
		else _1000FDX.updateState("3");

		// Auto-negotiation here, and full-duplex config further down, are passed to their controls
		// unmapped.
		_tpAutoNegot.updateState(_mibData.getValue("cgfeb100TPAutoNegot", _instance));

		// After a write ("c") the selection is left as the user set it and the flag only rearms to
		// "b". Otherwise the flag becomes "a" before reselecting from the agent value, so an
		// action event fired by that selection is consumed instead of writing the value back.
		String cmd = _tpAdvPause.getActionCommand();
		if (!cmd.equals("c")) {
			_tpAdvPause.setActionCommand("a");
			String rs = _mibData.getValue("cgfeb100TPAdvPause", _instance);
			int x = 0;
			// An empty value selects index 0; any other value is parsed without a catch and
			// reduced by one, so "4" selects index 3 and text that is not a number throws
			// NumberFormatException.
			if (!"".equals(rs)) {
				x = Integer.parseInt(rs);
				x--;
			}
			_tpAdvPause.setSelectedIndex(x);
		}
		else {
			_tpAdvPause.setActionCommand("b");
		}


		// QoS pause maps like the advertise objects, but without the extra value 5.
		if (_mibData.getValue("cgfeb100TPQosPause", _instance).equals("1")) {
			_tpQOSPause.updateState("1");
		}
		else if (_mibData.getValue("cgfeb100TPQosPause", _instance).equals("2")) {
			_tpQOSPause.updateState("2");
		}
		else {
			_tpQOSPause.updateState("3");
		}

		// sacStat stays 0 when the value does not parse, which falls to the last branch: gray with
		// the label shown.
		int sacStat = 0;
		try {
			sacStat = Integer.parseInt(_mibData.getValue("cgfeb100TPSacStat", _instance));
		}
		catch (NumberFormatException e) {
		}
		_tpSAC.showLabelAndButton(true);
		if (sacStat == 1) // enabled
		{
			// Enabled status shows green and offers Disable, disabled shows gray and offers
			// Enable, matching the value _doTPSACAction will write.
			_tpSAC.setStateColor(Color.green);
			_tpSAC.setButtonLabel(Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));
			_tpSAC.setButtonToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_SAC_DISABLE_BTN"));
		}
		else if (sacStat == 2) // disabled
		{
			_tpSAC.setStateColor(Color.gray);
			_tpSAC.setButtonLabel(Utils.getResourceString("GUI_COMMON_BTN_ENABLE"));
			_tpSAC.setButtonToolTipText(Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_SAC_ENABLE_BTN"));
		}
		else {
			_tpSAC.setStateColor(Color.gray);
			_tpSAC.showLabel(true);
		}

		_fullDX.updateState(_mibData.getValue("cgfeb100TPFullDuplexCfg", _instance));
		// The cross buttons are redrawn from the agent only while polling is 0, and each refresh
		// decrements it while it is above 0. After _doMDIXAction sets polling to 2, the next two refreshes skip
		// this block. This keeps the colours set on the click from being overwritten before the
		// agent reports the new setting.
		if (polling == 0) {
			// cross stays 0 when the status does not parse; 0 shows all three buttons gray with
			// their labels.
			int cross = 0;
			try {
				cross = Integer.parseInt(_mibData.getValue("cgfeb100TPCrossStat", _instance));
			}
			catch (NumberFormatException e) {
			}
			// Value 4 hides all three buttons. Values 1, 2 and 3 make MDI, MDIX or auto-cross
			// green with its label and hide the labels of the other two; e.g. 3 leaves MDI and
			// MDIX gray and unlabelled.
			if (cross == 4) {
				_mdi.setVisible(false);
			}
			else {
				_mdi.setVisible(true);
				if (cross == 1) {
					_mdi.setStateColor(Color.green);
				}
				else {
					_mdi.setStateColor(Color.gray);
				}
				if ((cross == 2) || (cross == 3)) {
					_mdi.showLabel(false);
				}
				else {
					_mdi.showLabel(true);
				}
			}

			if (cross == 4) {
				_mdix.setVisible(false);
			}
			else {

				_mdix.setVisible(true);
				if (cross == 2) {
					_mdix.setStateColor(Color.green);
				}
				else {
					_mdix.setStateColor(Color.gray);
				}
				if ((cross == 1) || (cross == 3)) {
					_mdix.showLabel(false);
				}
				else {
					_mdix.showLabel(true);
				}
			}

			if (cross == 4) {
				_autoCross.setVisible(false);
			}
			else {
				_autoCross.setVisible(true);
				if (cross == 3) {
					_autoCross.setStateColor(Color.green);
				}
				else {
					_autoCross.setStateColor(Color.gray);
				}
				if ((cross == 1) || (cross == 2)) {
					_autoCross.showLabel(false);
				}
				else {
					_autoCross.showLabel(true);
				}
			}
		}
		if (polling > 0) polling--;

		// The speed config reuses the name cross but is outside the polling hold, so the speed
		// buttons follow the agent on every refresh.
		int cross = 0;
		try {
			cross = Integer.parseInt(_mibData.getValue("cgfeb100TPSpeedCfg", _instance));
		}
		catch (NumberFormatException e) {
		}

		// Same scheme with two buttons: 1 turns 10 Mbps green, 2 turns 100 Mbps green, 3 leaves
		// both gray and unlabelled, 4 hides both, and other values show both gray with labels.
		if (cross == 4) {
			_10mbps.setVisible(false);
		}
		else {
			_10mbps.setVisible(true);
			if (cross == 1) {
				_10mbps.setStateColor(Color.green);
			}
			else {
				_10mbps.setStateColor(Color.gray);
			}
			if ((cross == 2) || (cross == 3)) {
				_10mbps.showLabel(false);
			}
			else {
				_10mbps.showLabel(true);
			}
		}
		if (cross == 4) {
			_100mbps.setVisible(false);
		}
		else {

			_100mbps.setVisible(true);
			if (cross == 2) {
				_100mbps.setStateColor(Color.green);
			}
			else {
				_100mbps.setStateColor(Color.gray);
			}
			if ((cross == 1) || (cross == 3)) {
				_100mbps.showLabel(false);
			}
			else {
				_100mbps.showLabel(true);
			}
		}

		String cfgMode = _mibData.getValue("cgfeb100ConfigMode", _instance);
		boolean hwMode = false;
		// Only "2" counts as hardware mode and shows the lock image; any other value, empty
		// included, hides it.
		if (cfgMode.equals("2"))    // Hardware mode
		{
			_configMode.setShowImage(true);
			hwMode = true;
		}
		else {
			_configMode.setShowImage(false);
		}


		// For hardware mode or RO, disable all the buttons.
		if (hwMode || _agentSession.isReadOnlyMode()) {

			// Applied on every refresh, so leaving hardware mode re-enables the controls without
			// reopening the frame.
			_10FDX.setEnabled(false);
			_10HDX.setEnabled(false);
			_100FDX.setEnabled(false);
			_100HDX.setEnabled(false);
			_1000FDX.setEnabled(false);
			_tpAutoNegot.setEnabled(false);
			_tpAdvPause.setEnabled(false);
			_tpQOSPause.setEnabled(false);
			_tpSAC.setEnabled(false);
			_autoCross.setEnabled(false);
			_mdi.setEnabled(false);
			_mdix.setEnabled(false);
			_10mbps.setEnabled(false);
			_100mbps.setEnabled(false);
			_fullDX.setEnabled(false);
		}
		else {
			// This branch also re-enables the three controls that showDetails disabled, which is
			// sound because read-only mode always takes the other branch.
			_10FDX.setEnabled(true);
			_10HDX.setEnabled(true);
			_100FDX.setEnabled(true);
			_100HDX.setEnabled(true);
			_1000FDX.setEnabled(true);
			_tpAutoNegot.setEnabled(true);
			_tpAdvPause.setEnabled(true);
			_tpQOSPause.setEnabled(true);
			_tpSAC.setEnabled(true);
			_autoCross.setEnabled(true);
			_mdi.setEnabled(true);
			_mdix.setEnabled(true);
			_10mbps.setEnabled(true);
			_100mbps.setEnabled(true);
			_fullDX.setEnabled(true);
		}

		// Must run after the enable branch: with auto-negotiation at "1" the two speed buttons end
		// disabled even when everything else was just enabled.
		if (_mibData.getValue("cgfeb100TPAutoNegot", _instance).equals("1")) {
			_10mbps.setEnabled(false);
			_100mbps.setEnabled(false);
		}
	}

	private void _doMDIAction() {
		// Writes only when the config is now "2" or "3", so clicking the active choice, or a
		// config of "4" or empty, does nothing. The colours change at once, before the agent
		// confirms, and polling 1 keeps the next refresh from repainting them.
		String cross = _mibData.getValue("cgfeb100TPCrossCfg", _instance);
		if (cross.equals("2") || cross.equals("3")) {
			_mdi.setStateColor(Color.green);
			_mdix.setStateColor(Color.gray);
			_autoCross.setStateColor(Color.gray);
			_mibData.setValue("cgfeb100TPCrossCfg", _instance, "1");
			polling = 1;
		}
	}

	private void _doMDIXAction() {
		// Same as _doMDIAction but for value "2", writing only from "1" or "3".
		String cross = _mibData.getValue("cgfeb100TPCrossCfg", _instance);
		if (cross.equals("1") || cross.equals("3")) {
			_mdi.setStateColor(Color.gray);
			_mdix.setStateColor(Color.green);
			_autoCross.setStateColor(Color.gray);
			_mibData.setValue("cgfeb100TPCrossCfg", _instance, "2");
			polling = 2;
		}
	}

	private void _doAutoCrossAction() {
		// Writes "3" only from "1" or "2", with the same one-refresh hold on the colours as
		// _doMDIAction.
		String cross = _mibData.getValue("cgfeb100TPCrossCfg", _instance);
		if (cross.equals("1") || cross.equals("2")) {
			_mdi.setStateColor(Color.gray);
			_mdix.setStateColor(Color.gray);
			_autoCross.setStateColor(Color.green);
			_mibData.setValue("cgfeb100TPCrossCfg", _instance, "3");
			polling = 1;
		}
	}

	private void _doTP10MBPSAction() {
		// Writes "1" only from "2" or "3"; no colours change here, and the buttons follow the next
		// refresh since the speed redraw is never held.
		String cross = _mibData.getValue("cgfeb100TPSpeedCfg", _instance);
		if (cross.equals("2") || cross.equals("3")) {
			_mibData.setValue("cgfeb100TPSpeedCfg", _instance, "1");
		}
	}

	private void _doTP100MBPSAction() {
		// Writes "2" only from "1" or "3", like _doTP10MBPSAction.
		String cross = _mibData.getValue("cgfeb100TPSpeedCfg", _instance);
		if (cross.equals("1") || cross.equals("3")) {
			_mibData.setValue("cgfeb100TPSpeedCfg", _instance, "2");
		}
	}

	private void _doTPAutoNegotAction() {
		// Writes "3" to the speed config only when it is now "1" or "2".
		String cross = _mibData.getValue("cgfeb100TPSpeedCfg", _instance);
		if (cross.equals("1") || cross.equals("2")) {
			_mibData.setValue("cgfeb100TPSpeedCfg", _instance, "3");

		}
	}


	/**
	 * Returns the affected devices; none for this device.
	 */
	public AffectedDevicesTableModel getAffectedDevices() {
		return null;
	}

	/**
	 * Returns the device group control string; empty for this device.
	 */
	public String getDeviceGroupControlString() {

		return "";
	}

	/** Close and dispose all the dialogs and associated data */
	public synchronized void disposeDetails() {
		// The wait dialog is hidden, not disposed; both references are then dropped so the next
		// showDetails builds a new frame and dialog. _mibData keeps its registrations, so later
		// fetches still complete and _updateDetails returns early.
		if (_waitInfoDlg != null) {
			_waitInfoDlg.setVisible(false);
		}
		if (_dlg != null) {
			_dlg.dispose();
			_dlg = null;
		}
		_devInfoPanel = null;
		_waitInfoDlg = null;
	}

	/** Adds window listener to main dialog */
	public void addWindowListener(WindowListener wl) {
		// Does nothing while no frame is open, so a listener offered before showDetails or after
		// disposeDetails is not kept.
		if (_dlg != null) {
			_dlg.addWindowListener(wl);
		}
	}

}
