/*
 * Builds and runs a detail window for one switch port that reads the port's settings from an SNMP
 * agent, shows them as toggles, combo boxes, text fields and cable-test results, and writes the
 * user's changes back. showDetails creates the frame, starts a fetch of the port table through a
 * MibData and then builds the panel. dataFetchCompleted fills the controls from the fetched
 * values; for form factors 5, 7 and 8 it also starts a second fetch of a separate L2CP table,
 * whose combos are filled when that fetch completes. A wait dialog stays up until the last fetch
 * for the form factor reports back. Every read and write uses one row instance string built from
 * the port and switch numbers, and disposeDetails closes the frame, releases the port-table data
 * and clears references so the next showDetails starts afresh.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.utils.EnableDisableControl;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.SimpleMessageDialog;
import com.tn.ion.focalpoint.utils.TextEditControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Registered as the MibDataUser of both of its MibData sets, so completions for either come back
 * to dataFetchCompleted, which tells them apart by reference.
 */
public class DevSfbrm100AdvPort implements MibDataUser
{
	private static final int MAX_SWITCHES = 3;
	private static final int MAX_PORTS = 3;
	/**
	 * Number of IEEE priority classes and of target priorities; both priority combos list indices
	 * 0 to IEEE_PRI - 1, that is 0 to 7.
	 */
	private static final int IEEE_PRI = 8;

	/**
	 * Column width passed to the default VLAN ID and default priority text controls.
	 */
	private static final int COLUMNS = 7;
	/**
	 * Toggle controls, each bound in getAdvPortPanel to one port-table column and refreshed from
	 * that column in _updateAdvPort.
	 */
	private EnableDisableControl _macFilter;
	private EnableDisableControl _ignorSAViolation;
	private EnableDisableControl _ipTraffic;
	private EnableDisableControl _ieeeTag;
	private EnableDisableControl _priPrec;
	private EnableDisableControl _egresUnknUni;
	private EnableDisableControl _egresUnknMul;
	private EnableDisableControl _saPriOver;
	private EnableDisableControl _daPriOver;
	private EnableDisableControl _discardTag;
	private EnableDisableControl _discardUntag;
	private EnableDisableControl _vlanTunnel;
	private EnableDisableControl _forceDevVLANID;
	private EnableDisableControl _vtuPriOver;
	private EnableDisableControl _doubleTag;
	private EnableDisableControl _vlanPortFrw;
	private EnableDisableControl _forceAutoUpgrade;
	private EnableDisableControl _virtualCableTest;
	private EnableDisableControl _OAMState;
	private JButton _cableTest;
	private TextEditControl _defaultVlanID;
	private TextEditControl _defaultVlanPri;

	/**
	 * Created in the constructor and released in disposeDetails; the panel shows cable-test
	 * results through the _vct fields below.
	 */
	private JTextField _txPairStatusTF;
	private JTextField _txPairDistTF;
	private JTextField _rxPairStatusTF;
	private JTextField _rxPairDistTF;
	/**
	 * Read-only status and distance fields for up to four wire pairs; pairs 2 and 3 are shown only
	 * when the port mode type reads "1".
	 */
	private JTextField _vct0Stat;
	private JTextField _vct0Len;
	private JTextField _vct1Stat;
	private JTextField _vct1Len;
	private JTextField _vct2Stat;
	private JTextField _vct2Len;
	private JTextField _vct3Stat;
	private JTextField _vct3Len;
	private JPanel _vctGrpBox;
	private JPanel _vct0LenPanel;
	private JPanel _vct0StatPanel;
	private JPanel _vct1LenPanel;
	private JPanel _vct1StatPanel;
	private JPanel _vct2LenPanel;
	private JPanel _vct2StatPanel;
	private JPanel _vct3LenPanel;
	private JPanel _vct3StatPanel;
	private JLabel _vct0StatLabel;
	private JLabel _vct1StatLabel;
	private JLabel _vct0LenLabel;
	private JLabel _vct1LenLabel;
	/**
	 * _ieeePriCombo picks an IEEE priority class and _priCombo the priority that class is remapped
	 * to; getAdvPortPanel replaces both with new instances, and its listeners read the fields when
	 * they run, so they act on those new instances.
	 */
	private JComboBox _priCombo;
	private JComboBox _ieeePriCombo;
	private JComboBox _vlanStatusCombo;
	/**
	 * Apply button created once in the constructor and reused by getAdvPortPanel, so
	 * toggleVLANEnabled can enable or disable it.
	 */
	private JButton _ieeePriBtn;
	/**
	 * Index of the selected class, 0 to 7; it picks which sfbrm100PortIEEEPriRemapN column is read
	 * and written, and stays 0 until the user picks another class.
	 */
	private int ieeePrioityClass;
	/**
	 * Priority last chosen in _priCombo; it is written for the current class only when Apply is
	 * pressed.
	 */
	private int ieeePri;
	private JPanel _advPortPanel;
	/**
	 * Port-table data, created in _initDetailsMibData; its completion drives _updateAdvPort and,
	 * for some form factors, the L2CP fetch.
	 */
	protected MibData _mibData;
	/**
	 * L2CP-table data, created only for form factors 5, 7 and 8 and recreated after every
	 * completed port-table fetch.
	 */
	protected MibData _mibData2;
	private AgentSession _agentSession;
	/**
	 * Port and switch numbers combine into the row instance: "port.switch" when the switch number
	 * is 0 or less, "switch.port" when it is positive.
	 */
	private int _portNumber;
	private int _switNum;
	/**
	 * Form factor 3 or 4 selects the alternative window title; 5, 7 or 8 adds the L2CP group and
	 * its second table.
	 */
	private int _formFactor;
	private JComboBox _spanningTreeCombo;
	private JComboBox _slowProtoCombo;
	private JComboBox _portAuthCombo;
	private JComboBox _elmiCombo;
	private JComboBox _lldpCombo;
	private JComboBox _bridgeMgmtCombo;
	private JComboBox _MRPBlockCombo;
	private JComboBox _bridgeBlockCombo;
	/**
	 * Null while no window is open; showDetails checks it to choose between building a new window
	 * and raising the open one.
	 */
	protected JFrame _dlg =null;
	/**
	 * Wait dialog shown while a fetch runs and hidden from dataFetchCompleted; created lazily in
	 * showDetails.
	 */
	private SimpleMessageDialog _waitInfoDlg =null;

	/**
	 * Stores which port and switch this object serves and creates the few components that exist
	 * before any window is built; nothing is fetched until showDetails.
	 */
	public DevSfbrm100AdvPort(AgentSession s, int switNum, int port, int formFactor)
	{
		_agentSession = s;
		_switNum = switNum;
		_portNumber = port;
		_formFactor = formFactor;
		_txPairStatusTF = new JTextField();
		_txPairDistTF = new JTextField();
		_rxPairStatusTF = new JTextField();
		_rxPairDistTF = new JTextField();
		_priCombo = new JComboBox();
		_ieeePriCombo = new JComboBox();
		_ieeePriBtn = new JButton();
	}

	/**
	 * Runs when either MibData finishes. For the port table it repaints the controls only when
	 * values changed, then either chains the L2CP fetch or hides the wait dialog; for the L2CP
	 * table it hides the dialog and fills the L2CP combos. It is synchronized on this object, as
	 * are showDetails and disposeDetails.
	 */
	@Override public synchronized void dataFetchCompleted(MibData md, boolean changed)
	{
		if (md == _mibData)
		{
			if (changed)
				_updateAdvPort(_portNumber);
			// For form factors 5, 7 and 8, each completed port-table fetch, including one started
			// by Refresh, builds a new L2CP MibData and starts its fetch, so the wait dialog stays
			// up until that second fetch reports back.
			if (_formFactor == 5 || _formFactor == 7 || _formFactor == 8)
				_initL2CPMibData();
			else
				_waitInfoDlg.setVisible(false);
		}
		if (md == _mibData2)
		{
			// The dialog is hidden even when no value changed, so a refresh that returns equal
			// values still clears it.
			_waitInfoDlg.setVisible(false);
			if (changed)
				setL2CPControls(_portNumber);
		}
	}

	@Override public void dataFetchError(MibData md, int errorCode)
	{
		// not used
	}


	/**
	 * Opens the detail window, or raises the open one and shows the wait dialog again. The port
	 * argument only chooses the title text; every data read and write uses the port number given
	 * to the constructor.
	 */
	public synchronized void showDetails(int port)
	{
		if (_dlg == null)
		{
			_dlg = new JFrame();
			String switchType = " (" + Utils.getResourceString("GUI_CFBRM105_LABEL_LOCSW") + ")";
			// A positive switch number marks a remote device, and its number goes into the title,
			// so switch 2 gives the remote-device label followed by " 2".
			if (_switNum > 0)
				switchType = " (" + Utils.getResourceString("GUI_COMMON_TAB_REMOTE_DEVICE") + " " + _switNum + ")";
			String portNum;
			// Any port other than 1 or 2, including 0 or a negative number, is titled as port 3.
			if (port == 1)
				portNum = Utils.getResourceString("GUI_SFBRM100_ADV_PORT") + " 1";
			else if (port == 2)
				portNum = Utils.getResourceString("GUI_SFBRM100_ADV_PORT") + " 2";
			else
				portNum = Utils.getResourceString("GUI_SFBRM100_ADV_PORT") + " 3";
			String temp;
			// Form factors 3 and 4 use their own title key; every other form factor shares the
			// default one.
			if (_formFactor == 3 || _formFactor == 4)
				temp = Utils.getResourceString("GUI_SFBRM100_CBFFG_TITLE");
			else
				temp = Utils.getResourceString("GUI_SFBRM100_TITLE");
			_dlg.setTitle(temp + ": " + portNum + switchType);

			_dlg.setIconImage(Utils.getCachedImage("tn.jpg"));
			// The wait dialog must exist before the fetch starts, because dataFetchCompleted calls
			// setVisible on it and a null reference would throw there.
			if (_waitInfoDlg == null)
				_waitInfoDlg =new SimpleMessageDialog(null, Utils.getResourceString("GUI_WAIT_HEADER"), Utils.getResourceString("GUI_WAIT_INFO_GET"),false);
			// The fetch starts before the panel is built because the toggle listeners take the
			// current _mibData value when they are created, so it must already exist. This method
			// and dataFetchCompleted are both synchronized on this object, so a completion
			// delivered on another thread waits until the panel is built.
			_initDetailsMibData();
			_advPortPanel = new JPanel();
			// The panel sits inside a scroll pane, so the window can be smaller than the full set
			// of groups.
			JScrollPane sp = new JScrollPane(_advPortPanel);
			_dlg.setContentPane(sp);
			getAdvPortPanel();
			_dlg.setVisible(true);
			_waitInfoDlg.setVisible(true);
			_dlg.pack();

			// Closing the window tears everything down through disposeDetails, so reopening it
			// builds a fresh frame and new data sets.
			_dlg.addWindowListener(new WindowAdapter()
			{
				@Override public void windowClosing(WindowEvent e)
				{
					disposeDetails();
				}
			});
		}
		else
		{
			// For an open window no fetch is started here; the re-shown wait dialog is next hidden
			// by a later dataFetchCompleted.
			Utils.raiseFrame(_dlg);
			_waitInfoDlg.show();
		}
	}

	/**
	 * Builds the whole control tree into _advPortPanel and wires each control to a column of the
	 * port table or, for the L2CP combos, of the L2CP table. It needs _advPortPanel and _mibData
	 * to exist already, which showDetails arranges, and it adds a new grid to the panel each time
	 * it runs.
	 */
	public JPanel getAdvPortPanel()
	{
		final int portNumber = _portNumber;
		final Insets btnInsets = new Insets(0, 0, 0, 0);
		// Row instance shared by all listeners below: port 2 on switch 0 gives "2.0", port 2 on
		// switch 1 gives "1.2". The same rule is repeated in _updateAdvPort, setL2CPControls and
		// both init methods.
		String portStatsInstance = _portNumber + "." + _switNum;
		if (_switNum > 0)
			portStatsInstance = _switNum + "." + _portNumber;
		final String instance = portStatsInstance;

		// -------------- Create GUI  -------------------------------
		JPanel enableDisablePanel = new JPanel();
		enableDisablePanel.setAlignmentY(JPanel.TOP_ALIGNMENT);
		// Refresh plus 18 toggles make 19 components, laid out in 11 rows, so the grid needs two
		// columns.
		enableDisablePanel.setLayout(new GridLayout(11,2,5,5));
		JButton refreshBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
        refreshBtn.setToolTipText(Utils.getResourceString("GUI_COMMON_TOOLTIP_REFRESH"));
        // Refresh refetches only the port table; for form factors 5, 7 and 8 that completion then
        // chains a new L2CP fetch.
        refreshBtn.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				_waitInfoDlg.setVisible(true);
				_mibData.fetchData();
			}
		});
        enableDisablePanel.add(refreshBtn);
		String label = Utils.getResourceString("GUI_SFBRM100_MAC_FILTER");
		_macFilter = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
		_macFilter.setShowOnNotSupported(true);
		_macFilter.setExpandableButton(true);
		// The listener is built from the _mibData value at this moment, which is why showDetails
		// creates the data set before calling this method.
		_macFilter.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "sfbrm100PortLock", instance));
		setTooltips(_macFilter,"GUI_SFBRM100_MAC_FILTER");
		enableDisablePanel.add(_macFilter);

		label = Utils.getResourceString("GUI_SFBRM100_IGNORE_SA_VIOLATION");
		_ignorSAViolation = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
		_ignorSAViolation.setShowOnNotSupported(true);
		_ignorSAViolation.setExpandableButton(true);
		_ignorSAViolation.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
				"sfbrm100PortIgnoreWrongData", instance));
		setTooltips(_ignorSAViolation,"GUI_SFBRM100_IGNORE_SA_VIOLATION");
		enableDisablePanel.add(_ignorSAViolation);

		label = Utils.getResourceString("GUI_SFBRM100_IP_TRAFFIC");
		_ipTraffic = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
		_ipTraffic.setShowOnNotSupported(true);
		_ipTraffic.setExpandableButton(true);
		_ipTraffic.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "sfbrm100PortUseIPTC", instance));
		setTooltips(_ipTraffic,"GUI_SFBRM100_IP_TRAFFIC");
		enableDisablePanel.add(_ipTraffic);

		label = Utils.getResourceString("GUI_SFBRM100_IEEE_TAG");
		_ieeeTag = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
		_ieeeTag.setShowOnNotSupported(true);
		_ieeeTag.setExpandableButton(true);
		_ieeeTag.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "sfdmf261ToinEgvOzvHK", instance));
		setTooltips(_ieeeTag,"GUI_SFBRM100_IEEE_TAG");
		enableDisablePanel.add(_ieeeTag);

		label = Utils.getResourceString("GUI_SFBRM100_PRI_PREC");
		_priPrec = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
		_priPrec.setShowOnNotSupported(true);
		_priPrec.setExpandableButton(true);
		_priPrec.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "sfbrm100PortUseBothTC", instance));
		setTooltips(_priPrec,"GUI_SFBRM100_PRI_PREC");
		enableDisablePanel.add(_priPrec);
		
		label = Utils.getResourceString("GUI_SFBRM100_EGRESS_UNICAST");
		_egresUnknUni = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
		_egresUnknUni.setShowOnNotSupported(true);
		_egresUnknUni.setExpandableButton(true);
		_egresUnknUni.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "sfbrm100PortFwdUnknown",
				instance));
		setTooltips(_egresUnknUni,"GUI_SFBRM100_EGRESS_UNICAST");
		enableDisablePanel.add(_egresUnknUni);

		label = Utils.getResourceString("GUI_SFBRM100_EGRESS_MULCAST");
		_egresUnknMul = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
		_egresUnknMul.setShowOnNotSupported(true);
		_egresUnknMul.setExpandableButton(true);
		_egresUnknMul.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "sfbrm100PortDefForward",
				instance));
		setTooltips(_egresUnknMul,"GUI_SFBRM100_EGRESS_MULCAST");
		enableDisablePanel.add(_egresUnknMul);

		label = Utils.getResourceString("GUI_SFBRM100_SA_PRI_OVER");
		_saPriOver = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
		_saPriOver.setShowOnNotSupported(true);
		_saPriOver.setExpandableButton(true);
		_saPriOver.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "sfbrm100PortSAPriOverride",
				instance));
		setTooltips(_saPriOver,"GUI_SFBRM100_SA_PRI_OVER");
		enableDisablePanel.add(_saPriOver);

		label = Utils.getResourceString("GUI_SFBRM100_DA_PRI_OVER");
		_daPriOver = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
		_daPriOver.setShowOnNotSupported(true);
		_daPriOver.setExpandableButton(true);
		_daPriOver.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "sfbrm100PortDAPriOverride",
				instance));
		setTooltips(_daPriOver,"GUI_SFBRM100_DA_PRI_OVER");
		enableDisablePanel.add(_daPriOver);

		label = Utils.getResourceString("GUI_SFBRM100_VLAN_TUNNEL");
		_vlanTunnel = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
		_vlanTunnel.setShowOnNotSupported(true);
		_vlanTunnel.setExpandableButton(true);
		_vlanTunnel.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "sfbrm100PortVLANTunnel",
				instance));
		setTooltips(_vlanTunnel,"GUI_SFBRM100_VLAN_TUNNEL");
		enableDisablePanel.add(_vlanTunnel);

		label = Utils.getResourceString("GUI_SFBRM100_DISCARD_UNTAG");
		_discardUntag = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
		_discardUntag.setShowOnNotSupported(true);
		_discardUntag.setExpandableButton(true);
		_discardUntag.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
				"sfbrm100PortDiscardUntagged", instance));
		setTooltips(_discardUntag,"GUI_SFBRM100_DISCARD_UNTAG");
		enableDisablePanel.add(_discardUntag);

		label = Utils.getResourceString("GUI_SFBRM100_FORCE_VLAN_ID");
		_forceDevVLANID = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
		_forceDevVLANID.setShowOnNotSupported(true);
		_forceDevVLANID.setExpandableButton(true);
		_forceDevVLANID.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
				"sfbrm100PortForceDefVLANId", instance));
		setTooltips(_forceDevVLANID,"GUI_SFBRM100_FORCE_VLAN_ID");
		enableDisablePanel.add(_forceDevVLANID);

		label = Utils.getResourceString("GUI_SFBRM100_DISCARD_TAG");
		_discardTag = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
		_discardTag.setShowOnNotSupported(true);
		_discardTag.setExpandableButton(true);
		_discardTag.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "sfbrm100PortDiscardTagged",
				instance));
		setTooltips(_discardTag,"GUI_SFBRM100_DISCARD_TAG");
		enableDisablePanel.add(_discardTag);

		label = Utils.getResourceString("GUI_SFBRM100_VTU_PRI_OVER");
		_vtuPriOver = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
		_vtuPriOver.setShowOnNotSupported(true);
		_vtuPriOver.setExpandableButton(true);
		_vtuPriOver.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
				"sfbrm100PortVTUPriOverride", instance));
		setTooltips(_vtuPriOver,"GUI_SFBRM100_VTU_PRI_OVER");
		enableDisablePanel.add(_vtuPriOver);

		label = Utils.getResourceString("GUI_SFBRM100_DBL_TAG_OVER");
		_doubleTag = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
		_doubleTag.setShowOnNotSupported(true);
		_doubleTag.setExpandableButton(true);
		_doubleTag.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
				"sfbrm100PortDoubleTagging", instance));
		setTooltips(_doubleTag,"GUI_SFBRM100_DBL_TAG_OVER");
		enableDisablePanel.add(_doubleTag);

		label = Utils.getResourceString("GUI_SFBRM100_PORT_FORWARD");
		_vlanPortFrw = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
		_vlanPortFrw.setShowOnNotSupported(true);
		_vlanPortFrw.setExpandableButton(true);
		_vlanPortFrw.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "sfbrm100PortBasedVLANTbl",
				instance));
		setTooltips(_vlanPortFrw,"GUI_SFBRM100_PORT_FORWARD");
		enableDisablePanel.add(_vlanPortFrw);

		label = Utils.getResourceString("GUI_SFBRM100_FORCE_AUTO_UPGRADE");
		_forceAutoUpgrade = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
		_forceAutoUpgrade.setShowOnNotSupported(true);
		_forceAutoUpgrade.setExpandableButton(true);
		_forceAutoUpgrade.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData,
				"sfbrm100PortForceAutoUpgrade", instance));
		setTooltips(_forceAutoUpgrade,"GUI_SFBRM100_FORCE_AUTO_UPGRADE");
		enableDisablePanel.add(_forceAutoUpgrade);

		label = Utils.getResourceString("GUI_SFBRM100_OAM_STATE");
		_OAMState = new EnableDisableControl(null, null, 2, 3, btnInsets, label, label);
		_OAMState.setShowOnNotSupported(true);
		_OAMState.setExpandableButton(true);
		_OAMState.setButtonActionListener(AppUtils.createStateToggleBtnActionListener(_mibData, "sfbrm100PortOAMState", instance));
		setTooltips(_OAMState,"GUI_SFBRM100_OAM_STATE");
		enableDisablePanel.add(_OAMState);

		// Right-hand column holding VLAN status, default VLAN ID, default priority and the IEEE
		// priority remap group, one per row.
		JPanel thirdColPanel = new JPanel();
		thirdColPanel.setAlignmentY(JPanel.TOP_ALIGNMENT);
		thirdColPanel.setLayout(new GridLayout(4, 1, 5,5));

		JPanel vlanStatusBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_VLAN_STATUS"));
		_vlanStatusCombo = new JComboBox();
		vlanStatusBox.add(_vlanStatusCombo);
		_vlanStatusCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VLAN_STATUS"));
		_vlanStatusCombo.addItem(Utils.getResourceString("GUI_SFBRM100_VLAN_STAT_DIS"));
		_vlanStatusCombo.addItem(Utils.getResourceString("GUI_SFBRM100_VLAN_STAT_FALL"));
		_vlanStatusCombo.addItem(Utils.getResourceString("GUI_SFBRM100_VLAN_STAT_CHECK"));
		_vlanStatusCombo.addItem(Utils.getResourceString("GUI_SFBRM100_VLAN_STAT_SEC"));
		_vlanStatusCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
		_vlanStatusCombo.setBackground(Color.white);
		// The action command works as a state flag: "0" before the first action event, "1" after
		// it, "2" after each write. Swing fires action events for setSelectedIndex as well as for
		// user picks, so the first event, usually the one from _updateAdvPort showing the fetched
		// value, is not written back. Every later event, whether it comes from code or from the
		// user, writes the selection.
		_vlanStatusCombo.setActionCommand("0");
		_vlanStatusCombo.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				String cmd = e.getActionCommand();
				if (cmd.equals("0"))
					_vlanStatusCombo.setActionCommand("1");
				else
				{
					// The index maps to the column value as index + 1, so index 0 writes "1" and
					// index 3 writes "4"; _updateAdvPort applies the inverse.
					int x = _vlanStatusCombo.getSelectedIndex();
					String rs = "" + (x + 1);
					_mibData.setValue("sfbrm100PortVLANStatus", instance, rs);
					_vlanStatusCombo.setActionCommand("2");

					if (x == 0) // disable vlan controls if status was set to disabled
						toggleVLANEnabled(false);
					else
						toggleVLANEnabled(true);
				}
			}
		});
		thirdColPanel.add(vlanStatusBox);

		JPanel defaultVlanPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_DEFAULT_VLAN_ID"));
		// The text is written as entered whenever the control fires its action; no range check is
		// made here.
		_defaultVlanID = new TextEditControl(COLUMNS);
		_defaultVlanID.setTextToolTipText(Utils.getResourceString("GUI_SFBRM100_DEFAULT_VLAN_ID_TOOLTIP"));
		_defaultVlanID.setActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				_mibData.setValue("sfbrm100PortDefaultVLANId", instance, _defaultVlanID.getText());
			}
		});
		defaultVlanPanel.add(_defaultVlanID);
		thirdColPanel.add(defaultVlanPanel);

		JPanel defaultVlanPriPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_DEFAULT_VLAN_PRI"));
		_defaultVlanPri = new TextEditControl(COLUMNS);
		_defaultVlanPri.setTextToolTipText(Utils.getResourceString("GUI_SFBRM100_DEFAULT_VLAN_PRI_TOOLTIP"));
		_defaultVlanPri.setActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				_mibData.setValue("sfbrm100PortDefaultPriority", instance, _defaultVlanPri.getText());
			}
		});
		defaultVlanPriPanel.add(_defaultVlanPri);
		thirdColPanel.add(defaultVlanPriPanel);

		// Cable-test group: the start button beside a grid of status and distance fields for up to
		// four wire pairs.
		_vctGrpBox = new GroupBox(Utils.getResourceString("GUI_CGFEB105_VCT"));
		_vctGrpBox.setLayout(new BoxLayout(_vctGrpBox, BoxLayout.X_AXIS));

		JPanel vctPanel = new JPanel();
		// Filled in order status 0 to 3, then distance 0 to 3.
		vctPanel.setLayout(new GridLayout2(2, 4, 0, 0));

		_vct0Stat = Utils.createNonEditJTextField(10);
		JPanel _vct0StatPanel = new JPanel();

		_vct0StatPanel.setLayout(new BoxLayout(_vct0StatPanel, BoxLayout.Y_AXIS));
		// Pairs 0 and 1 start with TX and RX labels; _updateAdvPort replaces these with the
		// generic status and length text plus a pair number when the port mode type is "1".
		_vct0StatLabel = new JLabel(Utils.getResourceString("GUI_SFBRM100_TX_PAIR_STATUS"));
		_vct0StatLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		_vct0Stat.setAlignmentX(Component.LEFT_ALIGNMENT);
		_vct0StatPanel.add(_vct0StatLabel);
		_vct0StatPanel.add(_vct0Stat);
		vctPanel.add(_vct0StatPanel);

		_vct1Stat = Utils.createNonEditJTextField(10);
		JPanel _vct1StatPanel = new JPanel();
		_vct1StatPanel.setLayout(new BoxLayout(_vct1StatPanel, BoxLayout.Y_AXIS));
		_vct1StatLabel = new JLabel(Utils.getResourceString("GUI_SFBRM100_RX_PAIR_STATUS"));
		_vct1StatLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		_vct1Stat.setAlignmentX(Component.LEFT_ALIGNMENT);
		_vct1StatPanel.add(_vct1StatLabel);
		_vct1StatPanel.add(_vct1Stat);
		vctPanel.add(_vct1StatPanel);

		_vct2Stat = Utils.createNonEditJTextField(10);
		// Pairs 2 and 3 use the helper and keep their panels in fields, so _updateAdvPort can show
		// or hide them by mode type.
		_vct2StatPanel = _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 2", _vct2Stat);
		vctPanel.add(_vct2StatPanel);

		_vct3Stat = Utils.createNonEditJTextField(10);
		_vct3StatPanel = _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 3", _vct3Stat);
		vctPanel.add(_vct3StatPanel);

		_vct0Len = Utils.createNonEditJTextField(10);
		_vct0Len.setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
		JPanel _vct0LenPanel = new JPanel();
		_vct0LenPanel.setLayout(new BoxLayout(_vct0LenPanel, BoxLayout.Y_AXIS));
		_vct0LenLabel = new JLabel(Utils.getResourceString("GUI_SFBRM100_TX_PAIR_DIST"));
		_vct0LenLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		_vct0Len.setAlignmentX(Component.LEFT_ALIGNMENT);
		_vct0LenPanel.add(_vct0LenLabel);
		_vct0LenPanel.add(_vct0Len);
		vctPanel.add(_vct0LenPanel);

		_vct1Len = Utils.createNonEditJTextField(10);
		_vct1Len.setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
		JPanel _vct1LenPanel = new JPanel();
		_vct1LenPanel.setLayout(new BoxLayout(_vct1LenPanel, BoxLayout.Y_AXIS));
		_vct1LenLabel = new JLabel(Utils.getResourceString("GUI_SFBRM100_RX_PAIR_DIST"));
		_vct1LenLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		_vct1Len.setAlignmentX(Component.LEFT_ALIGNMENT);
		_vct1LenPanel.add(_vct1LenLabel);
		_vct1LenPanel.add(_vct1Len);
		vctPanel.add(_vct1LenPanel);

		_vct2Len = Utils.createNonEditJTextField(10);
		_vct2Len.setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
		_vct2LenPanel = _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 2", _vct2Len);
		vctPanel.add(_vct2LenPanel);

		_vct3Len = Utils.createNonEditJTextField(10);
		_vct3Len.setToolTipText(Utils.getResourceString("GUI_CFBRM105_VCT_DIST_TOOLTIP"));
		_vct3LenPanel = _labeledTextPanel(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 3", _vct3Len);
		vctPanel.add(_vct3LenPanel);

		_cableTest = new JButton(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST"));
		_cableTest.setToolTipText(Utils.getResourceString("GUI_SFBRM100_VIRT_CABLE_TEST_TOOLTIP"));
		// Requests a test by writing "1" to the test column. No fetch is started here; results
		// appear when a later completed fetch reads the column as "1" or "2".
		_cableTest.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				_mibData.setValue("sfbrm100PortVCTest", instance, "1");
			}
		});
		_vctGrpBox.add(_cableTest);
		_vctGrpBox.add(vctPanel);

		// A new combo replaces the one made in the constructor, and only this new one is added to
		// a panel.
		_ieeePriCombo = new JComboBox();
		_ieeePriCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_IEEE_PRI_TOOLTIP"));
		for (int i = 0; i <= IEEE_PRI - 1; i++)
			_ieeePriCombo.addItem("IEEE Priority class " + i);
		_ieeePriCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
		_ieeePriCombo.setBackground(Color.white);
		// Picking a class loads that class's remap value from the last fetch and selects it in
		// _priCombo, so class 3 reads sfbrm100PortIEEEPriRemap3. That selection fires _priCombo's
		// listener, which keeps ieeePri in step.
		_ieeePriCombo.addActionListener(new ActionListener()
		{
			@Override public void actionPerformed(ActionEvent e)
			{
				ieeePrioityClass = _ieeePriCombo.getSelectedIndex();
				_priCombo.setSelectedIndex(Integer.parseInt(_mibData.getValue("sfbrm100PortIEEEPriRemap" + ieeePrioityClass,
						instance)));

			}
		});

		// Also replaced here; the _ieeePriCombo listener above reads this field when it runs, so
		// it uses this instance.
		_priCombo = new JComboBox();
		_priCombo.setToolTipText(Utils.getResourceString("GUI_SFBRM100_PRI_TOOLTIP"));
		for (int i = 0; i <= IEEE_PRI - 1; i++)
			_priCombo.addItem("Priority" + i);
		_priCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
		_priCombo.setBackground(Color.white);
		_priCombo.addActionListener(new ActionListener()
		{
			@Override public void actionPerformed(ActionEvent e)
			{
				// Only records the choice; nothing is written until Apply is pressed.
				ieeePri = _priCombo.getSelectedIndex();
			}
		});

		_ieeePriBtn.setText(Utils.getResourceString("GUI_COMMON_BTN_APPLY"));
		_ieeePriBtn.addActionListener(new ActionListener()
		{
			// Writes the recorded priority for the recorded class, so class 3 with priority 5
			// writes "5" to sfbrm100PortIEEEPriRemap3.
			@Override public void actionPerformed(ActionEvent e)
			{
				String pri = Integer.toString(ieeePri);
				_mibData.setValue("sfbrm100PortIEEEPriRemap" + ieeePrioityClass, instance, pri);
			}
		});

		JPanel ieeePriPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_IEEE_PRI_LBL"));
		ieeePriPanel.setAlignmentY(JPanel.TOP_ALIGNMENT);
		ieeePriPanel.add(_ieeePriBtn);
		ieeePriPanel.add(_ieeePriCombo);
		ieeePriPanel.add(_priCombo);
		thirdColPanel.add(ieeePriPanel);

		// The group is created for every form factor but filled and added to the grid only for 5,
		// 7 and 8; for other form factors the L2CP combo fields stay null.
		JPanel lpcpPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_L2CP"));
		// L2CP controls exist only for these form factors
		if (_formFactor == 5 || _formFactor == 7 || _formFactor == 8)
		{
			JPanel gridl2cp = new JPanel();
			gridl2cp.setLayout(new GridLayout2(2, 4, 0, 0));

			JPanel spanningTreeBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_SPANNING_TREE"));
			_spanningTreeCombo = new JComboBox();
			spanningTreeBox.add(_spanningTreeCombo);
			_spanningTreeCombo.addItem(Utils.getResourceString("GUI_SFBRM100_TUNNEL"));
			_spanningTreeCombo.addItem(Utils.getResourceString("GUI_SFBRM100_DISCARD"));
			_spanningTreeCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
			_spanningTreeCombo.setBackground(Color.white);
			// Same first-event flag as the VLAN status combo: the first action event is ignored,
			// and later ones write index + 1 to the L2CP table, 1 for the first item and 2 for the
			// second.
			_spanningTreeCombo.setActionCommand("0");
			_spanningTreeCombo.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					String cmd = e.getActionCommand();
					if (cmd.equals("0"))
						_spanningTreeCombo.setActionCommand("1");
					else
					{
						int x = _spanningTreeCombo.getSelectedIndex();
						String rs = "" + (x + 1);
						// Writes go to the _mibData2 held when the event fires; that set exists
						// only after the first port-table fetch has completed.
						_mibData2.setValue("sfbrm100STPProtocolsFwd", instance, rs);
						_spanningTreeCombo.setActionCommand("2");
					}
				}
			});
			gridl2cp.add(spanningTreeBox);

			JPanel slowProtoBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_SLOW"));
			_slowProtoCombo = new JComboBox();
			slowProtoBox.add(_slowProtoCombo);
			_slowProtoCombo.addItem(Utils.getResourceString("GUI_SFBRM100_TUNNEL"));
			_slowProtoCombo.addItem(Utils.getResourceString("GUI_SFBRM100_DISCARD"));
			_slowProtoCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
			_slowProtoCombo.setBackground(Color.white);
			_slowProtoCombo.setActionCommand("0");
			_slowProtoCombo.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					String cmd = e.getActionCommand();
					if (cmd.equals("0"))
						_slowProtoCombo.setActionCommand("1");
					else
					{
						int x = _slowProtoCombo.getSelectedIndex();
						String rs = "" + (x + 1);
						_mibData2.setValue("sfbrm100SlowProtocolsFwd", instance, rs);
						_slowProtoCombo.setActionCommand("2");
					}
				}
			});
			gridl2cp.add(slowProtoBox);

			JPanel portAuthBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_PAP"));
			_portAuthCombo = new JComboBox();
			portAuthBox.add(_portAuthCombo);
			_portAuthCombo.addItem(Utils.getResourceString("GUI_SFBRM100_TUNNEL"));
			_portAuthCombo.addItem(Utils.getResourceString("GUI_SFBRM100_DISCARD"));
			_portAuthCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
			_portAuthCombo.setBackground(Color.white);
			_portAuthCombo.setActionCommand("0");
			_portAuthCombo.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					String cmd = e.getActionCommand();
					if (cmd.equals("0"))
						_portAuthCombo.setActionCommand("1");
					else
					{
						int x = _portAuthCombo.getSelectedIndex();
						String rs = "" + (x + 1);
						_mibData2.setValue("sfbrm100PortAuthProtocolFwd", instance, rs);
						_portAuthCombo.setActionCommand("2");
					}
				}
			});
			gridl2cp.add(portAuthBox);

			// Built under the GARP resource key but kept in _MRPBlockCombo and bound to the GARP
			// block column.
			JPanel garpBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_GARP"));
			_MRPBlockCombo = new JComboBox();
			garpBox.add(_MRPBlockCombo);
			_MRPBlockCombo.addItem(Utils.getResourceString("GUI_SFBRM100_TUNNEL"));
			_MRPBlockCombo.addItem(Utils.getResourceString("GUI_SFBRM100_DISCARD"));
			_MRPBlockCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
			_MRPBlockCombo.setBackground(Color.white);
			_MRPBlockCombo.setActionCommand("0");
			_MRPBlockCombo.addActionListener(new ActionListener()
			{
				@Override public void actionPerformed(ActionEvent e)
				{
					String cmd = e.getActionCommand();
					if (cmd.equals("0"))
						_MRPBlockCombo.setActionCommand("1");
					else
					{
						int x = _MRPBlockCombo.getSelectedIndex();
						String rs = "" + (x + 1);
						_mibData2.setValue("sfbrm100GARPBlockProtocolsFwd", instance, rs);
						_MRPBlockCombo.setActionCommand("2");
					}
				}
			});
			gridl2cp.add(garpBox);

			JPanel llpdBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_LLDP"));
			_lldpCombo = new JComboBox();
			llpdBox.add(_lldpCombo);
			_lldpCombo.addItem(Utils.getResourceString("GUI_SFBRM100_TUNNEL"));
			_lldpCombo.addItem(Utils.getResourceString("GUI_SFBRM100_DISCARD"));
			_lldpCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
			_lldpCombo.setBackground(Color.white);
			_lldpCombo.setActionCommand("0");
			_lldpCombo.addActionListener(new ActionListener()
			{
				@Override public void actionPerformed(ActionEvent e)
				{
					String cmd = e.getActionCommand();
					if (cmd.equals("0"))
						_lldpCombo.setActionCommand("1");
					else
					{
						int x = _lldpCombo.getSelectedIndex();
						String rs = "" + (x + 1);
						_mibData2.setValue("sfbrm100LLDPProtocolFwd", instance, rs);
						_lldpCombo.setActionCommand("2");
					}
				}
			});
			gridl2cp.add(llpdBox);

			JPanel elmiBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_ELMI"));
			_elmiCombo = new JComboBox();
			elmiBox.add(_elmiCombo);
			_elmiCombo.addItem(Utils.getResourceString("GUI_SFBRM100_TUNNEL"));
			_elmiCombo.addItem(Utils.getResourceString("GUI_SFBRM100_DISCARD"));
			_elmiCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
			_elmiCombo.setBackground(Color.white);
			_elmiCombo.setActionCommand("0");
			_elmiCombo.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					String cmd = e.getActionCommand();
					if (cmd.equals("0"))
						_elmiCombo.setActionCommand("1");
					else
					{
						int x = _elmiCombo.getSelectedIndex();
						String rs = "" + (x + 1);
						_mibData2.setValue("sfbrm100ELMIprotocolFwd", instance, rs);
						_elmiCombo.setActionCommand("2");
					}
				}
			});
			gridl2cp.add(elmiBox);

			JPanel bridgeMgmtBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_BRIDGE_MGMT"));
			_bridgeMgmtCombo = new JComboBox();
			bridgeMgmtBox.add(_bridgeMgmtCombo);
			_bridgeMgmtCombo.addItem(Utils.getResourceString("GUI_SFBRM100_TUNNEL"));
			_bridgeMgmtCombo.addItem(Utils.getResourceString("GUI_SFBRM100_DISCARD"));
			_bridgeMgmtCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
			_bridgeMgmtCombo.setBackground(Color.white);
			_bridgeMgmtCombo.setActionCommand("0");
			_bridgeMgmtCombo.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					String cmd = e.getActionCommand();
					if (cmd.equals("0"))
						_bridgeMgmtCombo.setActionCommand("1");
					else
					{
						int x = _bridgeMgmtCombo.getSelectedIndex();
						String rs = "" + (x + 1);
						_mibData2.setValue("sfbrm100BridgeMgmtProtocolsFwd", instance, rs);
						_bridgeMgmtCombo.setActionCommand("2");
					}
				}
			});
			gridl2cp.add(bridgeMgmtBox);

			JPanel bridgeBlockBox = new GroupBox(Utils.getResourceString("GUI_SFBRM100_BRIDGE_BLOCK"));
			_bridgeBlockCombo = new JComboBox();
			bridgeBlockBox.add(_bridgeBlockCombo);
			_bridgeBlockCombo.addItem(Utils.getResourceString("GUI_SFBRM100_TUNNEL"));
			_bridgeBlockCombo.addItem(Utils.getResourceString("GUI_SFBRM100_DISCARD"));
			_bridgeBlockCombo.setAlignmentX(Component.LEFT_ALIGNMENT);
			_bridgeBlockCombo.setBackground(Color.white);
			_bridgeBlockCombo.setActionCommand("0");
			_bridgeBlockCombo.addActionListener(new ActionListener()
			{
				@Override public void actionPerformed(ActionEvent e)
				{
					String cmd = e.getActionCommand();
					if (cmd.equals("0"))
						_bridgeBlockCombo.setActionCommand("1");
					else
					{
						int x = _bridgeBlockCombo.getSelectedIndex();
						String rs = "" + (x + 1);
						_mibData2.setValue("sfbrm100BridgeBlkOtherMulticastFwd", instance, rs);
						_bridgeBlockCombo.setActionCommand("2");
					}
				}
			});
			gridl2cp.add(bridgeBlockBox);
			lpcpPanel.add(gridl2cp);
		}
		// Final layout: toggles beside the right-hand column on top, the cable-test group below
		// them, and the L2CP group last when present.
		JPanel topPanel = new JPanel();
		topPanel.add(enableDisablePanel);
		topPanel.add(thirdColPanel);
		JPanel grid = new JPanel();
		grid.setLayout(new GridLayout2(3, 1, 0, 0));
		grid.add(topPanel);
		grid.add(_vctGrpBox);

		if (_formFactor == 5 || _formFactor == 7 || _formFactor == 8)
		{
			grid.add(lpcpPanel);
		}
		_advPortPanel.add(grid);
		return _advPortPanel;
	}


	/**
	 * Builds three tooltips from one resource key: one for the status light and one each for the
	 * enable and disable buttons, each placing the feature text between common phrases.
	 */
	private void setTooltips(EnableDisableControl control,String name){
		control.setStatusToolTipText(Utils.getResourceString("GUI_COMMON_WHEN_LIT")+" "
				+Utils.getResourceString(name)+" "+Utils.getResourceString("GUI_COMMON_WHEN_IS_ENABLED"));
		control.setEnableToolTipText(Utils.getResourceString("GUI_COMMON_TO_ENABLED")+" "+Utils.getResourceString(name));
		control.setDisableToolTipText(Utils.getResourceString("GUI_COMMON_TO_DISABLED")+" "+Utils.getResourceString(name));
	}

	/**
	 * Stacks a label above the field, both aligned to the left edge; used for cable-test pairs 2
	 * and 3.
	 */
	private JPanel _labeledTextPanel(String label, JTextField field)
	{
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));

		JLabel l = new JLabel(label);
		l.setAlignmentX(Component.LEFT_ALIGNMENT);
		field.setAlignmentX(Component.LEFT_ALIGNMENT);

		p.add(l);
		p.add(field);
		return p;
	}

	/**
	 * Copies the latest port-table values into every control, so it needs the controls that
	 * getAdvPortPanel creates. Toggles and text fields take the raw values; the VLAN status, the
	 * cable-test codes and the IEEE remap value are interpreted as described below.
	 */
	private void _updateAdvPort(int port)
	{
		// Same instance rule as elsewhere, so port 3 on switch 0 gives "3.0".
		String instance = port + "." + _switNum;
		if (_switNum > 0)
			instance = _switNum + "." + port;
		_macFilter.checkUpdState(_mibData.getValue("sfbrm100PortLock", instance));
		_ignorSAViolation.checkUpdState(_mibData.getValue("sfbrm100PortIgnoreWrongData", instance));
		_ipTraffic.checkUpdState(_mibData.getValue("sfbrm100PortUseIPTC", instance));
		_ieeeTag.checkUpdState(_mibData.getValue("sfdmf261ToinEgvOzvHK", instance));
		_priPrec.checkUpdState(_mibData.getValue("sfbrm100PortUseBothTC", instance));
		_egresUnknUni.checkUpdState(_mibData.getValue("sfbrm100PortFwdUnknown", instance));
		_egresUnknMul.checkUpdState(_mibData.getValue("sfbrm100PortDefForward", instance));
		_saPriOver.checkUpdState(_mibData.getValue("sfbrm100PortSAPriOverride", instance));
		_daPriOver.checkUpdState(_mibData.getValue("sfbrm100PortDAPriOverride", instance));
		_discardTag.checkUpdState(_mibData.getValue("sfbrm100PortDiscardTagged", instance));
		_discardUntag.checkUpdState(_mibData.getValue("sfbrm100PortDiscardUntagged", instance));
		_vlanTunnel.checkUpdState(_mibData.getValue("sfbrm100PortVLANTunnel", instance));
		_forceDevVLANID.checkUpdState(_mibData.getValue("sfbrm100PortForceDefVLANId", instance));
		_vtuPriOver.checkUpdState(_mibData.getValue("sfbrm100PortVTUPriOverride", instance));
		_doubleTag.checkUpdState(_mibData.getValue("sfbrm100PortDoubleTagging", instance));
		_vlanPortFrw.checkUpdState(_mibData.getValue("sfbrm100PortBasedVLANTbl", instance));
		_forceAutoUpgrade.checkUpdState(_mibData.getValue("sfbrm100PortForceAutoUpgrade", instance));
		_OAMState.checkUpdState(_mibData.getValue("sfbrm100PortOAMState", instance));
		_defaultVlanID.updateText(_mibData.getValue("sfbrm100PortDefaultVLANId", instance));
		_defaultVlanPri.updateText(_mibData.getValue("sfbrm100PortDefaultPriority", instance));

		// update vlan status
		_vlanStatusCombo.getActionCommand();
		String stat = _mibData.getValue("sfbrm100PortVLANStatus", instance);
		int x1 = 0;
		// An empty value skips the parse. A non-numeric value still reaches parseInt and throws.
		if (!"".equals(stat))
		{
			// Column value maps to index as value - 1, so "3" selects index 2. setSelectedIndex
			// fires the combo's listener, which only flips its flag on the first call and writes
			// the value back on later ones.
			x1 = Integer.parseInt(stat) - 1;
			_vlanStatusCombo.setSelectedIndex(x1);

			// Index 0 disables the VLAN-dependent controls, matching what the combo listener does
			// after a user change.
			if (x1 == 0)
				toggleVLANEnabled(false);
			else
				toggleVLANEnabled(true);
		}

		// VCT fields
		String vctStartTest = _mibData.getValue("sfbrm100PortVCTest", instance);
		// VCT results are shown only for connection type "10" and only after a test has been
		// requested or has run, meaning VCTest is "1" or "2". Before a test the group is still
		// shown for connection type "10", so its button can start one; for other types it is hidden.
		if (_mibData.getValue("sfbrm100PortConnType", instance).equals("10") && vctStartTest != "" &&
				(vctStartTest.equals("1") || vctStartTest.equals("2")))
		{
			_vctGrpBox.setVisible(true);
			// Distance is shown only for statuses 2, 3 and 4, which getVCTStatus labels mismatch,
			// short and open; any other status clears the field.
			String vct0Stat = _mibData.getValue("sfbrm100PortVCTxMDI0Status", instance);
			_vct0Stat.setText(getVCTStatus(vct0Stat));
			if (vct0Stat.equals("2") || vct0Stat.equals("3") || vct0Stat.equals("4"))
			{
				_vct0Len.setText(_mibData.getValue("sfypt471TbizAtUPZ0Fwgt", instance));
			}
			else
			{
				_vct0Len.setText("");
			}
			
			String vct1Stat = _mibData.getValue("sfbrm100PortVCRxMDI1Status", instance);
			_vct1Stat.setText(getVCTStatus(vct1Stat));
			if (vct1Stat.equals("2") || vct1Stat.equals("3") || vct1Stat.equals("4"))
			{
				_vct1Len.setText(_mibData.getValue("sflbp680LgafWyDSI8Cayt", instance));
			}
			else
			{
				_vct1Len.setText("");
			}

			// Mode type "1" shows all four pairs and renames the first two labels to numbered
			// pairs 0 and 1. Any other value hides pairs 2 and 3 but leaves the first two labels
			// as they are.
			if (_mibData.getValue("sfbrm100PortModeType", instance).equals("1"))
			{
				_vct0StatLabel.setText(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 0");
				_vct1StatLabel.setText(Utils.getResourceString("GUI_CGFEB105_VCT_STATUS") + " 1");
				_vct0LenLabel.setText(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 0");
				_vct1LenLabel.setText(Utils.getResourceString("GUI_CGFEB105_VCT_LEN") + " 1");
				_vct2StatPanel.setVisible(true);
				_vct3StatPanel.setVisible(true);
				_vct2LenPanel.setVisible(true);
				_vct3LenPanel.setVisible(true);

				// Pairs 2 and 3 follow the same rule: distance only for statuses 2, 3 and 4.
				String vct2Stat = _mibData.getValue("sfbrm100PortVCMDI2Status", instance);
				_vct2Stat.setText(getVCTStatus(vct2Stat));
				if (vct2Stat.equals("2") || vct2Stat.equals("3") || vct2Stat.equals("4"))
				{
					_vct2Len.setText(_mibData.getValue("sfbrm100PortMDI2Dist", instance));
				}
				else
				{
					_vct2Len.setText("");
				}

				String vct3Stat = _mibData.getValue("sfbrm100PortVCMDI3Status", instance);
				_vct3Stat.setText(getVCTStatus(vct3Stat));

				if (vct3Stat.equals("2") || vct3Stat.equals("3") || vct3Stat.equals("4"))
				{
					_vct3Len.setText(_mibData.getValue("sfbrm100PortMDI3Dist", instance));
				}
				else
				{
					_vct3Len.setText("");
				}
			}
			else
			{
				_vct2StatPanel.setVisible(false);
				_vct3StatPanel.setVisible(false);
				_vct2LenPanel.setVisible(false);
				_vct3LenPanel.setVisible(false);
			}
		}
		else
		{
			_vctGrpBox.setVisible(_mibData.getValue("sfbrm100PortConnType", instance).equals("10"));
		}
		// end VCT fields
		_priCombo.setSelectedIndex(Integer.parseInt(_mibData.getValue("sfbrm100PortIEEEPriRemap" + ieeePrioityClass, instance)));
	}

	/**
	 * Moves the eight L2CP combos to the fetched values, value 1 to the first item and 2 to the
	 * second. It runs only after the L2CP fetch completes, and the form-factor check limits it to
	 * the cases where the combos exist.
	 */
	private void setL2CPControls(int port)
	{
		String instance = port + "." + _switNum;
		if (_switNum > 0)
			instance = _switNum + "." + port;
		if (_formFactor == 5 || _formFactor == 7 || _formFactor == 8)
		{
			// Each setSelectedIndex fires that combo's listener; the first call per combo only
			// flips its flag, and later ones write the shown value back to the L2CP table.
			_spanningTreeCombo.setSelectedIndex(Integer.parseInt(_mibData2.getValue("sfbrm100STPProtocolsFwd", instance)) - 1);
			_slowProtoCombo.setSelectedIndex(Integer.parseInt(_mibData2.getValue("sfbrm100SlowProtocolsFwd", instance)) - 1);
			_portAuthCombo.setSelectedIndex(Integer.parseInt(_mibData2.getValue("sfbrm100PortAuthProtocolFwd", instance)) - 1);
			_elmiCombo.setSelectedIndex(Integer.parseInt(_mibData2.getValue("sfbrm100ELMIprotocolFwd", instance)) - 1);
			_lldpCombo.setSelectedIndex(Integer.parseInt(_mibData2.getValue("sfbrm100LLDPProtocolFwd", instance)) - 1);
			_bridgeMgmtCombo.setSelectedIndex(Integer.parseInt(_mibData2.getValue("sfbrm100BridgeMgmtProtocolsFwd", instance)) - 1);
			_MRPBlockCombo.setSelectedIndex(Integer.parseInt(_mibData2.getValue("sfbrm100GARPBlockProtocolsFwd", instance)) - 1);
			_bridgeBlockCombo
					.setSelectedIndex(Integer.parseInt(_mibData2.getValue("sfbrm100BridgeBlkOtherMulticastFwd", instance)) - 1);
		}
	}

	/**
	 * Maps a status code string to display text. "1" to "5" each pick their own resource string,
	 * and anything else gives the not-supported text. This includes an empty or non-numeric value,
	 * which leaves stat at 0; so "3" gives the short text and "abc" the not-supported text.
	 */
	private String getVCTStatus(String status)
	{
		int stat = 0;
		try
		{
			stat = Integer.parseInt(status);
		}
		catch (NumberFormatException e)
		{
			
		}
		switch (stat)
		{
			case 1:
				status = Utils.getResourceString("GUI_VCT_STATUS_NORMAL");
				break;
			case 2:
				status = Utils.getResourceString("GUI_VCT_STATUS_MISSMATCH");
				break;
			case 3:
				status = Utils.getResourceString("GUI_VCT_STATUS_SHORT");
				break;
			case 4:
				status = Utils.getResourceString("GUI_VCT_STATUS_OPEN");
				break;
			case 5:
				status = Utils.getResourceString("GUI_VCT_STATUS_FAILED");
				break;
			default:
				status = Utils.getResourceString("GUI_VCT_STATUS_NOT_SUPPORTED");
		}
		return status;
	}

	/**
	 * Sets a toggle button's tooltip from the current value of a column: "1" offers to disable the
	 * named feature, any other value offers to enable it.
	 */
	private void updateToggle(AbstractButton button, String instance, String mibValue, String name)
	{
		if (_mibData.getValue(mibValue, instance).equals("1"))
			button.setToolTipText(Utils.getResourceString("GUI_COMMON_BTN_DISABLE") + " "
					+ Utils.getResourceString(name));
		else
			button.setToolTipText(Utils.getResourceString("GUI_COMMON_BTN_ENABLE") + " "
					+ Utils.getResourceString(name));
	}

	/**
	 * Enables or disables the components that can not be changed while vlan is disabled
	 * 
	 * @param enable true to enable the components, false to disable them
	 */
	private void toggleVLANEnabled(boolean enable)
	{
		_forceDevVLANID.setEnabled(enable);
		_doubleTag.setEnabled(enable);
		_vtuPriOver.setEnabled(enable);
		_defaultVlanID.setEnabled(enable);
		_defaultVlanPri.setEnabled(enable);
		// Only the Apply button is disabled; both priority combos stay usable, so a class's
		// current remap can still be viewed.
		_ieeePriBtn.setEnabled(enable);
	}

	/**
	 * Builds the port-table data set for this row instance, registers every column the window
	 * reads or writes, then starts the fetch whose completion calls dataFetchCompleted. The names
	 * registered here are the keys used by every getValue and setValue on _mibData in this class,
	 * so a new control needs a matching entry.
	 */
	private void _initDetailsMibData()
	{
		String portStatsInstance = _portNumber + "." + _switNum;
		if (_switNum > 0)
			portStatsInstance = _switNum + "." + _portNumber;
		_mibData = new MibData(_agentSession, false);
		_mibData.addTable("sfbrm100PortEntry", ".1.3.6.1.4.1.868.2.3.1.3.1.1", portStatsInstance, true);

		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortConnType", 4, 2); // show vct if 10mb
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortOAMState", 5, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortLock", 27, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortIgnoreWrongData", 28, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortDoubleTagging", 30, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortUseIPTC", 31, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfdmf261ToinEgvOzvHK", 32, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortUseBothTC", 33, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortVLANTunnel", 34, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortFwdUnknown", 35, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortDefForward", 36, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortVTUPriOverride", 38, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortSAPriOverride", 39, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortDAPriOverride", 40, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortVLANStatus", 41, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortDiscardTagged", 42, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortDiscardUntagged", 43, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortDefaultPriority", 52, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortForceDefVLANId", 53, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortDefaultVLANId", 54, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortBasedVLANTbl", 55, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortIEEEPriRemap0", 56, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortIEEEPriRemap1", 57, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortIEEEPriRemap2", 58, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortIEEEPriRemap3", 59, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortIEEEPriRemap4", 60, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortIEEEPriRemap5", 61, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortIEEEPriRemap6", 62, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortIEEEPriRemap7", 63, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortVCTest", 64, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortVCTxMDI0Status", 65, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfypt471TbizAtUPZ0Fwgt", 66, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortVCRxMDI1Status", 67, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sflbp680LgafWyDSI8Cayt", 68, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortVCMDI2Status", 69, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortMDI2Dist", 70, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortVCMDI3Status", 71, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortMDI3Dist", 72, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortResetOAMCounters", 75, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortForceAutoUpgrade", 76, 2);
		_mibData.addTableObject("sfbrm100PortEntry", "sfbrm100PortModeType", 77, 2);

		// The user is registered before fetchData, so the completion is delivered to this object.
		_mibData.setMibDataUser(this);
		_mibData.fetchData();
	}

	/**
	 * Builds the L2CP data set for the same row instance and starts its fetch. It is called from
	 * dataFetchCompleted after each completed port-table fetch, so each call replaces the previous
	 * _mibData2 reference.
	 */
	private void _initL2CPMibData()
	{
		String portStatsInstance = _portNumber + "." + _switNum;
		if (_switNum > 0)
			portStatsInstance = _switNum + "." + _portNumber;
		_mibData2 = new MibData(_agentSession, false);
		_mibData2.addTable("sfbrm100PortL2CPEntry", ".1.3.6.1.4.1.868.2.3.1.3.4.1", portStatsInstance, true);

		_mibData2.addTableObject("sfbrm100PortL2CPEntry", "sfbrm100STPProtocolsFwd", 3, 2);
		_mibData2.addTableObject("sfbrm100PortL2CPEntry", "sfbrm100SlowProtocolsFwd", 4, 2);
		_mibData2.addTableObject("sfbrm100PortL2CPEntry", "sfbrm100PortAuthProtocolFwd", 5, 2);
		_mibData2.addTableObject("sfbrm100PortL2CPEntry", "sfbrm100ELMIprotocolFwd", 6, 2);
		_mibData2.addTableObject("sfbrm100PortL2CPEntry", "sfbrm100LLDPProtocolFwd", 7, 2);
		_mibData2.addTableObject("sfbrm100PortL2CPEntry", "sfbrm100BridgeMgmtProtocolsFwd", 8, 2);
		_mibData2.addTableObject("sfbrm100PortL2CPEntry", "sfbrm100GARPBlockProtocolsFwd", 9, 2);
		_mibData2.addTableObject("sfbrm100PortL2CPEntry", "sfbrm100BridgeBlkOtherMulticastFwd", 10, 2);

		_mibData2.setMibDataUser(this);
		_mibData2.fetchData();
	}

	/**
	 * Closes the window and releases the port-table data, then clears references so a later
	 * showDetails builds everything again. Each release step checks for null first, so a second
	 * call after the window is gone only repeats the field clears.
	 */
	public synchronized void disposeDetails()
	{
		if (_dlg != null)
		{
			_dlg.dispose();
			_dlg = null;
		}
		// The dialog is hidden before its reference is dropped, so it does not stay on screen.
		if (_waitInfoDlg != null)
			_waitInfoDlg.setVisible(false);

		if (_mibData != null)
		{
			_mibData.dispose();
			_mibData = null;
		}

		_cableTest = null;
		_defaultVlanID = null;
		_defaultVlanPri = null;

		_txPairStatusTF = null;
		_txPairDistTF = null;
		_rxPairStatusTF = null;
		_rxPairDistTF = null;
		_waitInfoDlg = null;

	}

	/**
	 * Adds a listener to the open window and does nothing when no window exists, so it has an
	 * effect only after showDetails.
	 */
	public void addWindowListener(WindowListener wl)
	{
		if (_dlg != null)
			_dlg.addWindowListener(wl);
	}
}
