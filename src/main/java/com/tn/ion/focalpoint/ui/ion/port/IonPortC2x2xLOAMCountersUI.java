/*
 * Builds the link OAM page of a fiber port: a status grid, an OAM management area, a grid of 17
 * counters, and a row of buttons. The counters are filled from the port's dot3 OAM statistics
 * entry. The constructor fetches the statistics entry and the LOAM management entry before
 * initComponents, which lays out the panels through getMainPanel and then calls refresh().
 * updateUIValues copies each statistic into _counters by a fixed index. The reset button passes
 * the management entry back to the port. Both entries are registered and unregistered as MO
 * listeners in matching pairs.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.ion.IonMPortFBRM;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3OamStatsEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionLOAM.MionLOAMIfMgmtEntry;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.ui.utils.EnableDisablePanel;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IonPortC2x2xLOAMCountersUI extends IonPortAbstractUI {
	private static final Log log = LogFactory.getLog(IonPortC2x2xLOAMCountersUI.class);

	// The default number of counters
	private static final int MAX_CTRS = 17;

	// Col size for text fields
	private static final int COLS = 7;

	private IonMPortFBRM port;

	private JTextField _operStatus;

	private JTextField _mode;

	private JTextField _maxPDUSize;

	private JTextField _configRev;

	private FPComboBox _funcSupportedBox;

	/**
	 * Holds one read-only field per OAM counter, sized by MAX_CTRS. Index i shows the statistic
	 * that updateUIValues assigns to i, and its label comes from the key ending in LBL followed by
	 * i.
	 */
	private JTextField[] _counters;

	private JButton _OAMCtrResetBtn;

	/**
	 * Choice between enable and disable, using the shared common button strings.
	 */
	private EnableDisablePanel _oamState = new EnableDisablePanel(
			Utils.getResourceString("GUI_COMMON_BTN_ENABLE"), 
			Utils.getResourceString("GUI_COMMON_BTN_DISABLE"));

	/**
	 * Choice between automatic and manual OAM mode control.
	 */
	private EnableDisablePanel oamModeControl = new EnableDisablePanel(
			Utils.getResourceString("GUI_FBRM_OAM_MODE_AUTO"),
			Utils.getResourceString("GUI_FBRM_OAM_MODE_MANUAL"));

	private FPComboBox _muxState;

	private FPComboBox _parState;

	/**
	 * Source of every value shown in _counters; it may be null.
	 */
	private MDot3OamStatsEntry dot3OamStats;

	/**
	 * Not read for display. It is listened to, and the reset button passes it to the port.
	 */
	private MionLOAMIfMgmtEntry ionLoamIfMgmt;

	public IonPortC2x2xLOAMCountersUI(IonMPortFBRM port) {
		super(port);
		this.port = port;
		// Both entries are fetched before initComponents, because the refresh at its end and the
		// button listener depend on these fields.
		this.dot3OamStats = port.getDot3OamStatsEntry();
		this.ionLoamIfMgmt = port.getIonLoamIfMgmt();
		initComponents();
	}

	// Create and init the UI components; arrange the panels
	private void initComponents() {
		setLayout(new BorderLayout());

		JPanel oamPanel = new JPanel();

		add(oamPanel, BorderLayout.CENTER);
		oamPanel.add(Utils.getResourceString("GUI_COMMON_OAM"), getMainPanel());

		// Runs only after getMainPanel has allocated and filled _counters, since updateUIValues
		// indexes that array.
		refresh();
	}

	/**
	 * Same model match as the sibling port panels, with the #PORT-LOAM anchor. The first match
	 * wins; S2220, for example, opens C2220.html#PORT-LOAM.
	 */
	protected void startHelpViewer(){

		if (port.getParent().getName().contains("C3220")) {
			Utils.startHelpViewer("C3220.html#PORT-LOAM");
		} else if (port.getParent().getName().contains("C2220")) {
			Utils.startHelpViewer("C2220.html#PORT-LOAM");
		} else if (port.getParent().getName().contains("C3221")) {
			Utils.startHelpViewer("C3221.html#PORT-LOAM");
		} else if (port.getParent().getName().contains("C3231")) {
			Utils.startHelpViewer("C3231.html#PORT-LOAM");
		} 
		else if (port.getParent().getName().contains("S3220")) {
			Utils.startHelpViewer("C3220.html#PORT-LOAM");
		} else if (port.getParent().getName().contains("S2220")) {
			Utils.startHelpViewer("C2220.html#PORT-LOAM");
		}
		else if (port.getParent().getName().contains("C3230")) {
			Utils.startHelpViewer("C3230.html#PORT-LOAM");
		} 
		else if (port.getParent().getName().contains("S3230")) {
			Utils.startHelpViewer("C3230.html#PORT-LOAM");
		}
	}

	// Create and return the main port Counters panel
	private JPanel getMainPanel() {
		JPanel mainPanel = new JPanel();

		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new GridLayout(1, 2));
		JPanel pan22 = Utils.createFixedHeightJPanel();
		pan22.setLayout(new GridLayout(2, 1));
		JPanel oamStatusPanel = new GroupBox(Utils
				.getResourceString("GUI_SFBRM100_OAM_STATUS"));
		JPanel pan2 = new JPanel();
		// Zero rows lets the grid grow as pairs are added. Each label goes before its field, so
		// the five label-field pairs form five rows of two.
		pan2.setLayout(new GridLayout(0, 2, 5, 5));
		oamStatusPanel.add(pan2);

		JLabel statLbl = new JLabel(Utils
				.getResourceString("GUI_SFBRM100_OAM_OPER_STATUS_LBL")
				+ ":");
		JLabel modeLbl = new JLabel(Utils
				.getResourceString("GUI_SFBRM100_OAM_MODE_LBL")
				+ ":");
		JLabel pduLbl = new JLabel(Utils
				.getResourceString("GUI_SFBRM100_OAM_PDU_SIZE_LBL")
				+ ":");
		JLabel configRevLbl = new JLabel(Utils
				.getResourceString("GUI_SFBRM100_OAM_CONFIG_REV_LBL")
				+ ":");

		JLabel funcSupLbl = new JLabel(Utils
				.getResourceString("GUI_SFBRM100_OAM_FUNC_SUPPORT_LBL")
				+ ":");
		_operStatus = new JTextField(10);
		_mode = new JTextField(10);
		_maxPDUSize = new JTextField(10);
		_configRev = new JTextField(10);
		// Lists the four OAM capabilities as fixed entries.
		_funcSupportedBox = new FPComboBox();
		_funcSupportedBox.addItem(Utils.getResourceString("GUI_FBRM_OAM_UNIDIRECTIONALSUPPORT"));
		_funcSupportedBox.addItem(Utils.getResourceString("GUI_FBRM_OAM_LOOPBACKSUPPORT"));
		_funcSupportedBox.addItem(Utils.getResourceString("GUI_FBRM_OAM_EVENTSUPPORT"));
		_funcSupportedBox.addItem(Utils.getResourceString("GUI_FBRM_OAM_VARIABLESUPPORT"));
		pan2.add(statLbl);
		pan2.add(_operStatus);
		pan2.add(modeLbl);
		pan2.add(_mode);
		pan2.add(pduLbl);
		pan2.add(_maxPDUSize);
		pan2.add(configRevLbl);
		pan2.add(_configRev);
		pan2.add(funcSupLbl);
		pan2.add(_funcSupportedBox);

		// Allocates the slots; createCtr fills each one below.
		_counters = new JTextField[MAX_CTRS];

		_OAMCtrResetBtn = new JButton();

		JPanel oamManagement = new BorderedPanel(Utils.getResourceString("GUI_FBRM_OAM_MANAGEMENT"));
		// Two rows: the upper row holds the OAM state and mode control, the lower row the mux and
		// par state choices.
		oamManagement.setLayout(new GridLayout(2, 1));

		JPanel upperPanel = Utils.createFixedHeightJPanel();
		upperPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel downPanel = Utils.createFixedHeightJPanel();
		downPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

		JPanel oamStatePanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_OAM_STATE"));
		oamStatePanel.add(_oamState);
		upperPanel.add(oamStatePanel);

		JPanel oamModeControlPanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_OAM_MODECONTROL"));
		oamModeControlPanel.add(oamModeControl);
		upperPanel.add(oamModeControlPanel);

		JPanel muxStatePanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_OAM_MUX_STATE"));
		// Offers two choices, while the par state below offers three; its extra choice is
		// loopback, placed between the other two.
		_muxState = new FPComboBox();
		_muxState.addItem(Utils.getResourceString("GUI_FBRM_OAM_FROWARD"));
		_muxState.addItem(Utils.getResourceString("GUI_FBRM_OAM_DISCADE"));
		muxStatePanel.add(_muxState);
		downPanel.add(muxStatePanel);

		JPanel parStatePanel = new BorderedPanel(Utils.getResourceString("GUI_FBRM_OAM_PARSTATE"));
		_parState = new FPComboBox();
		_parState.addItem(Utils.getResourceString("GUI_FBRM_OAM_FROWARD"));
		_parState.addItem(Utils.getResourceString("GUI_FBRM_OAM_LOOPBACK"));
		_parState.addItem(Utils.getResourceString("GUI_FBRM_OAM_DISCADE"));
		parStatePanel.add(_parState);
		downPanel.add(parStatePanel);

		oamManagement.add(upperPanel);
		oamManagement.add(downPanel);


		JPanel countersPanel = new GroupBox(Utils
				.getResourceString("GUI_SFBRM100_OAM_COUNTER_LBL"));
		// Two columns with 5-pixel gaps. The 17 counters take nine rows, and the last row has a
		// single cell.
		countersPanel.setLayout(new GridLayout(0, 2, 5, 5));

		// The trailing comments name the statistic each slot shows; the order must match the
		// indices in updateUIValues.
		_counters[0] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL0", 
				countersPanel); // _InformationOAMPDUsTx
		_counters[1] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL1", 
				countersPanel); // _InformationOAMPDUsRx
		_counters[2] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL2", 
				countersPanel); // _UniqueEventNotificationOAMPDUsTx
		_counters[3] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL3", 
				countersPanel); // _UniqueEventNotificationOAMPDUsRx
		_counters[4] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL4", 
				countersPanel); // _DuplicateEventNotificationOAMPDUsTx
		_counters[5] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL5", 
				countersPanel); // _DuplicateEventNotificationOAMPDUsRx
		_counters[6] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL6", 
				countersPanel); // _LoopbackControlOAMPdusTx
		_counters[7] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL7", 
				countersPanel); // _LoopbackControlOAMPdusRx
		_counters[8] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL8", 
				countersPanel); // _VariableRequestOAMPdusTx
		_counters[9] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL9", 
				countersPanel); // _VariableRequestOAMPdusRx
		_counters[10] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL10", 
				countersPanel); // _VariableResponseOAMpdusTx
		_counters[11] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL11", 
				countersPanel); // _VariableResponseOAMpdusRx
		_counters[12] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL12", 
				countersPanel); // _OrgSpecificOamPdusTx
		_counters[13] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL13", 
				countersPanel); // _OrgSpecificOamPdusRx
		_counters[14] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL14", 
				countersPanel); // _UnsupportedOAMPDUsTx
		_counters[15] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL15", 
				countersPanel); // _UnsupportedOAMPDUsRx
		// The last slot, index 16, is MAX_CTRS minus one. Adding a counter means raising MAX_CTRS
		// as well.
		_counters[16] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL16", 
				countersPanel); // _FramesLostDueToOAMErrors

		_OAMCtrResetBtn = new JButton();
		_OAMCtrResetBtn.setText("LOAM Counter Reset");
		// Sends the management entry to the port on each click. No confirmation is asked and the
		// fields are not cleared here.
		_OAMCtrResetBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				port.editCounterStatus(ionLoamIfMgmt);
			}
		});

		// Only the counters grid goes into pan1, and pan1 becomes the upper part of mainPanel.
		pan1.add(countersPanel);

		// buttonPanel, btnRefresh and btnHelp come from the base class. The reset button is placed
		// first, so it sits left of the refresh and help buttons.
		buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));
		buttonPanel.add(_OAMCtrResetBtn);
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnHelp);

		mainPanel.add(pan1);
		mainPanel.add(buttonPanel);

		return mainPanel;
	}

	// Create and add a ctr to the specified panel
	private JTextField createCtr(String label, JPanel containingPanel) {
		// Builds a non-editable field, COLS columns wide, so counters are display-only.
		JTextField ctr = Utils.createNonEditJTextField(COLS);

		// The field is wrapped with its resolved label by UIHelper. The wrapper goes into the
		// panel, while the bare field is returned so that updateUIValues can set its text.
		containingPanel.add(UIHelper.renderWidgitTitle(ctr, Utils.getResourceString(label)));

		return ctr;
	}

	// Create a panel that contains the label above the text field
	private JPanel _labeledTextPanel(String label, JTextField field) {
		// Stacks the label above the field. Both are left-aligned so the label's left edge lines
		// up with the field's left edge in the vertical box.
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
	 * Only the counter fields are written here. When the statistics entry is null, every field
	 * keeps its text.
	 */
	public void updateUIValues() {

		if (dot3OamStats != null) {
			// Each statistic is checked for null on its own, so one missing value leaves just its
			// field unchanged.
			if (dot3OamStats.getOamInformationTx() != null) {
				_counters[0].setText(dot3OamStats.getOamInformationTx()
						.toString());
			}
			if (dot3OamStats.getdot3OamInformationRx() != null) {
				_counters[1].setText(dot3OamStats.getdot3OamInformationRx()
						.toString());
			}
			if ( dot3OamStats.getOamUniqueEventNotificationTx() != null) {
				_counters[2].setText(dot3OamStats
						.getOamUniqueEventNotificationTx().toString());
			}
			if ( dot3OamStats.getOamUniqueEventNotificationRx() != null) {
				_counters[3].setText(dot3OamStats
						.getOamUniqueEventNotificationRx().toString());
			}
			if (dot3OamStats.getOamDuplicateEventNotificationTx() != null) {
				_counters[4].setText(dot3OamStats
						.getOamDuplicateEventNotificationTx().toString());
			}
			if (dot3OamStats.getOamDuplicateEventNotificationRx() != null) {
				_counters[5].setText(dot3OamStats
						.getOamDuplicateEventNotificationRx().toString());
			}
			if (dot3OamStats.getOamLoopbackControlTx() != null) {
				_counters[6].setText(dot3OamStats.getOamLoopbackControlTx()
						.toString());
			}
			if (dot3OamStats.getOamLoopbackControlRx() != null) {
				_counters[7].setText(dot3OamStats.getOamLoopbackControlRx()
						.toString());
			}
			if (dot3OamStats.getOamVariableRequestTx() != null) {
				_counters[8].setText(dot3OamStats.getOamVariableRequestTx()
						.toString());
			}
			if (dot3OamStats.getOamVariableRequestRx() != null) {
				_counters[9].setText(dot3OamStats.getOamVariableRequestRx()
						.toString());
			}
			if (dot3OamStats.getOamVariableResponseTx() != null) {
				_counters[10].setText(dot3OamStats.getOamVariableResponseTx()
						.toString());
			}
			if (dot3OamStats.getOamVariableResponseRx() != null) {
				_counters[11].setText(dot3OamStats.getOamVariableResponseRx()
						.toString());
			}
			if (dot3OamStats.getOamOrgSpecificTx() != null) {
				_counters[12].setText(dot3OamStats.getOamOrgSpecificTx()
						.toString());
			}
			if (dot3OamStats.getOamOrgSpecificRx() != null) {
				_counters[13].setText(dot3OamStats.getOamOrgSpecificRx()
						.toString());
			}
			if (dot3OamStats.getOamUnsupportedCodesTx() != null) {
				_counters[14].setText(dot3OamStats.getOamUnsupportedCodesTx()
						.toString());
			}
			if (dot3OamStats.getOamUnsupportedCodesRx() != null) {
				_counters[15].setText(dot3OamStats.getOamUnsupportedCodesRx()
						.toString());
			}
			if (dot3OamStats.getOamFramesLostDueToOam() != null) {
				_counters[16].setText(dot3OamStats.getOamFramesLostDueToOam()
						.toString());
			}
		}
	}

	/**
	 * Registers the two entries this page reads or hands to the port. removeMOListeners drops the
	 * same two, so keep them paired when adding an entry.
	 */
	public void addMOListeners() {
		addMOListener(dot3OamStats);
		addMOListener(ionLoamIfMgmt);
	}

	public void removeMOListeners() {
		super.removeMOListeners();
		removeMOListener(dot3OamStats);
		removeMOListener(ionLoamIfMgmt);
	}
}
