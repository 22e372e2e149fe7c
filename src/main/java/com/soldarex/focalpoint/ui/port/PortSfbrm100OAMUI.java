/*
 * Builds and refreshes a Swing panel with the OAM status and seventeen OAM counters of one port on
 * an SFBRM card. The constructor finds the port from the card info by loc_rmt and portType, then
 * keeps either the newer or the older pair of OAM objects, chosen by comparing the firmware
 * revision with "g". Only after that does it build the components. updateUIValues copies whichever
 * pair was kept into the labels and text fields, and addMOListeners registers that same pair. The
 * reset button asks the port detail object to clear the OAM counters.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.mo.converter.sfbrm.MSfbrm;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmInfo;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPort;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPortDetail;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPortOam;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPortOam2;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPortOamStats;
import com.soldarex.focalpoint.mo.converter.sfbrm.PSfbrmPortOamStats2;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * @Description: Port OAM 100 user interface
 */
public class PortSfbrm100OAMUI extends SAPortAbstractUI {
	private static final Log log = LogFactory.getLog(PortSfbrm100OAMUI.class);
	/**
	 * Sizes _counters and the counter grid. Indices 0 to 16 are filled one by one in getMainPanel
	 * and updateUIValues, so a change here needs matching lines in both places.
	 */
	private static final int MAX_CTRS = 17; // /number of counters
	/**
	 * Column width passed to each counter text field.
	 */
	private static final int COLS = 7; // /number of columns

	// /Display fields
	private javax.swing.JLabel _operStatus;
	private javax.swing.JLabel _mode;
	private javax.swing.JLabel _maxPDUSize;
	private javax.swing.JLabel _configRev;
	/**
	 * Four slots that updateUIValues fills in bit order with the supported OAM functions.
	 */
	private javax.swing.JLabel[] _funcSupported;

	private javax.swing.JTextField[] _counters; // /MAX_CTRS
	private JButton _OAMCtrResetBtn;

	/**
	 * Port kind within a location: 1, 2 or 3 select a remote port index below.
	 */
	private int portType;
	/**
	 * The constructor handles 1 (local) and 3, 4, 5 (remote). Any other value leaves thePort null.
	 */
	private int loc_rmt; // /Local or Remote port
	/**
	 * Result of compareToIgnoreCase against "g". Only a positive value selects the portOam2 and
	 * portOamStats2 objects.
	 */
	private int rev;
	private MSfbrm card;

	private PSfbrmPort thePort;
	private PSfbrmPortOam portOam;
	private PSfbrmPortOamStats portOamStats;
	private PSfbrmPortOam2 portOam2;
	private PSfbrmPortOamStats2 portOamStats2;
	private PSfbrmPortDetail portDetail;
	private PSfbrmInfo info;

	public PortSfbrm100OAMUI(MSfbrm card, int portType, int loc_rmt) {
		super(card);
		this.card = card;
		this.portType = portType;
		this.loc_rmt = loc_rmt;
		// Kept in a field because addMOListeners also registers it.
		info = card.getInfo(loc_rmt);

		// A local port uses portType as its index directly. A remote port uses
		// 3*(loc_rmt-2)+portType. For example, loc_rmt 4 with portType 2 gives 3*2+2 = 8.
		if (loc_rmt == 1) {
			thePort = info.getPort(portType);
		} else {
			if ((loc_rmt == 3) && (portType == 1)) {
				// /Remote ports are stored at their own port indices
				thePort = info.getPort(4);
			} else if ((loc_rmt == 3) && (portType == 2)) {
				thePort = info.getPort(5);

			} else if ((loc_rmt == 3) && (portType == 3)) {
				thePort = info.getPort(6);
			} else if ((loc_rmt == 4) && (portType == 1)) {
				thePort = info.getPort(7);
			} else if ((loc_rmt == 4) && (portType == 2)) {
				thePort = info.getPort(8);
			} else if ((loc_rmt == 4) && (portType == 3)) {
				thePort = info.getPort(9);
			} else if ((loc_rmt == 5) && (portType == 1)) {
				thePort = info.getPort(10);
			} else if ((loc_rmt == 5) && (portType == 2)) {
				thePort = info.getPort(11);
			} else if ((loc_rmt == 5) && (portType == 3)) {
				thePort = info.getPort(12);
			}

		}

		// A revision that sorts after "g" gives a positive value. "H" gives 1 and "G1" gives 1,
		// because it is longer with the same prefix. "G" gives 0 and "F" gives -1, and both of
		// those select the older objects.
		rev = card.getInfo(loc_rmt).getSystemInfo().getFirmwareRevision().compareToIgnoreCase("g");

		// When no port matched, every OAM object stays null. updateUIValues then shows the NA text
		// for status and mode and leaves the counters empty.
		if (thePort != null) {
			if (rev > 0) {
				portOam2 = thePort.getportOam2();
				portOamStats2 = thePort.getportOamStats2();
			} else {
				portOam = thePort.getportOam();
				portOamStats = thePort.getportOamStats();
			}
			// The detail object is needed whatever the revision, because the reset button calls
			// it.
			portDetail = thePort.getDetail();
		}

		initComponents();
	}

	/**
	 * Build the OAM panel.
	 */
	private void initComponents() {
		setLayout(new BorderLayout());
		JPanel oamPanel = new JPanel();
		add(oamPanel, BorderLayout.CENTER);
		// The resource string is passed as the name constraint of the main panel inside oamPanel.
		oamPanel.add(Utils.getResourceString("GUI_COMMON_OAM"), getMainPanel());
	}

	/**
	 * Create the 2 boxes (Counters, OAM Status)
	 * 
	 * @return JPanel
	 */
	private JPanel getMainPanel() {

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, javax.swing.BoxLayout.Y_AXIS));

		// One row, two equal cells: counters on the left and OAM status on the right, added at 223
		// and 224.
		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new GridLayout(1, 2));

		// create SFBRM specific panels
		JPanel oamStatusPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_OAM_STATUS"));

		JPanel pan2 = new JPanel();
		// Zero rows lets the grid grow as pairs are added. Each row holds a caption on the left
		// and its value label on the right.
		pan2.setLayout(new GridLayout(0, 2, 5, 5));

		oamStatusPanel.add(pan2);

		JLabel statLbl = new JLabel(Utils.getResourceString("GUI_SFBRM100_OAM_OPER_STATUS_LBL") + ":");

		JLabel modeLbl = new JLabel(Utils.getResourceString("GUI_SFBRM100_OAM_MODE_LBL") + ":");

		JLabel pduLbl = new JLabel(Utils.getResourceString("GUI_SFBRM100_OAM_PDU_SIZE_LBL") + ":");

		JLabel configRevLbl = new JLabel(Utils.getResourceString("GUI_SFBRM100_OAM_CONFIG_REV_LBL") + ":");

		JLabel funcSupLbl = new JLabel(Utils.getResourceString("GUI_SFBRM100_OAM_FUNC_SUPPORT_LBL") + ":");

		_operStatus = new JLabel();
		_mode = new JLabel();
		_maxPDUSize = new JLabel();
		_configRev = new JLabel();

		_funcSupported = new JLabel[4];

		_funcSupported[0] = new JLabel();
		_funcSupported[1] = new JLabel();
		_funcSupported[2] = new JLabel();
		_funcSupported[3] = new JLabel();

		pan2.add(statLbl);
		pan2.add(_operStatus);

		pan2.add(modeLbl);
		pan2.add(_mode);

		pan2.add(pduLbl);
		pan2.add(_maxPDUSize);

		pan2.add(configRevLbl);
		pan2.add(_configRev);

		pan2.add(funcSupLbl);
		pan2.add(_funcSupported[0]);

		// Empty captions fill the left cells, so that the second to fourth function labels line up
		// under the first one in the right column.
		pan2.add(new JLabel(""));
		pan2.add(_funcSupported[1]);

		pan2.add(new JLabel(""));
		pan2.add(_funcSupported[2]);

		pan2.add(new JLabel(""));
		pan2.add(_funcSupported[3]);

		_counters = new javax.swing.JTextField[MAX_CTRS];

		_OAMCtrResetBtn = new javax.swing.JButton();
		// /Create panel with all counters...2 column grid layout.
		JPanel countersPanel = new GroupBox(Utils.getResourceString("GUI_SFBRM100_OAM_COUNTER_LBL"));

		countersPanel.setAlignmentY(0);

		// (17+1)/2 = 9 rows of 2 gives 18 cells for the 17 counters. Integer division rounds an
		// odd count up, so one cell is left empty.
		countersPanel.setLayout(new GridLayout((MAX_CTRS + 1) / 2, 2, 5, 5));
		// The label order must match the getter order in updateUIValues, because each index pairs
		// a caption with a statistic.
		_counters[0] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL0", countersPanel);
		_counters[1] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL1", countersPanel);
		_counters[2] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL2", countersPanel);
		_counters[3] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL3", countersPanel);
		_counters[4] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL4", countersPanel);
		_counters[5] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL5", countersPanel);
		_counters[6] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL6", countersPanel);
		_counters[7] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL7", countersPanel);
		_counters[8] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL8", countersPanel);
		_counters[9] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL9", countersPanel);
		_counters[10] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL10", countersPanel);
		_counters[11] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL11", countersPanel);
		_counters[12] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL12", countersPanel);
		_counters[13] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL13", countersPanel);
		_counters[14] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL14", countersPanel);
		_counters[15] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL15", countersPanel);
		_counters[16] = createCtr("GUI_SFBRM100_OAM_COUNTER_LBL16", countersPanel);

		_OAMCtrResetBtn = new javax.swing.JButton();
		_OAMCtrResetBtn.setText(Utils.getResourceString("GUI_SFBRM100_OAM_RESET"));
		_OAMCtrResetBtn.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// The reset goes through portDetail, not the stats objects. The fields change only
				// when updateUIValues runs again.
				portDetail.oamCounterReset();
			}
		});

		pan1.add(countersPanel);
		pan1.add(oamStatusPanel);

		// buttonPanel, btnRefresh and btnHelp are inherited fields, so they are not declared in
		// this class.
		buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));
		buttonPanel.add(_OAMCtrResetBtn);
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnHelp);

		mainPanel.add(pan1);
		mainPanel.add(buttonPanel);

		return mainPanel;
	}

	/**
	 * Create counter box and add it to the container.
	 * 
	 * @param label
	 * @param containingPanel
	 * @return the counter text field
	 */
	private JTextField createCtr(String label, JPanel containingPanel) {
		// The field width comes from COLS. The text field is made read-only, since it only
		// displays values.
		javax.swing.JTextField ctr = Utils.createNonEditJTextField(COLS);
		ctr.setEditable(false);

		// The label argument is a resource key, which is resolved here into the caption shown
		// above the field.
		JPanel tempPanel = _labeledTextPanel(Utils.getResourceString(label), ctr);
		containingPanel.add(tempPanel);
		return ctr;
	}

	/**
	 * Stacks the caption above the field. Both get x-alignment 0, so BoxLayout left-aligns them in
	 * the same column.
	 */
	private JPanel _labeledTextPanel(String label, JTextField field) {
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		JLabel l = new JLabel(label);
		l.setAlignmentX(0);
		field.setAlignmentX(0);
		p.add(l);
		p.add(field);

		return p;
	}

	@Override
	public void updateUIValues() {
		// These stay 0 when no OAM data is found, and 0 falls through to the NA text below.
		int opStat = 0;
		int mode = 0;
		int ival = 0;

		// The newer object is read even when its operStatus is null, and then only opStat stays 0.
		// The older branch skips everything unless operStatus is present. Only the older branch
		// sets _configRev.
		if ((rev > 0) && (portOam2 != null)) {
			if (portOam2.getOperStatus() != null)
				opStat = portOam2.getOperStatus().intValue();
			mode = portOam2.getMode().intValue();
			_maxPDUSize.setText(portOam2.getMaxOamPduSize().toString());
			ival = portOam2.getFunctionsSupported().intValue();
		} else if ((portOam != null) && (portOam.getOperStatus() != null)) {
			opStat = portOam.getOperStatus().intValue();
			mode = portOam.getMode().intValue();
			_maxPDUSize.setText(portOam.getMaxOamPduSize().toString());
			_configRev.setText(portOam.getConfigRevision().toString());
			ival = portOam.getFunctionsSupported().intValue();
		}
		// Status codes 1 to 10 each map to their own resource text. Any other value, including the
		// default 0, shows NA.
		if (opStat == 1) {
			_operStatus.setText(Utils.getResourceString("GUI_SFBRM100_VLAN_STAT_DIS"));
		} else if (opStat == 2) {
			_operStatus.setText(Utils.getResourceString("GUI_CMEFG100_OAM_LF"));
		} else if (opStat == 3) {
			_operStatus.setText(Utils.getResourceString("GUI_SFBRM100_OAM_PASSIVE_WAIT"));
		} else if (opStat == 4) {
			_operStatus.setText(Utils.getResourceString("GUI_SFBRM100_OAM_ACTIVE_SEND_LOCAL"));
		} else if (opStat == 5) {
			_operStatus.setText(Utils.getResourceString("GUI_SFBRM100_OAM_SEND_LOCAL_RMT"));
		} else if (opStat == 6) {
			_operStatus.setText(Utils.getResourceString("GUI_SFBRM100_OAM_SEND_LOCAL_RMT_OK"));
		} else if (opStat == 7) {
			_operStatus.setText(Utils.getResourceString("GUI_SFBRM100_OAM_PEER_LOC_REJ"));
		} else if (opStat == 8) {
			_operStatus.setText(Utils.getResourceString("GUI_SFBRM100_OAM_PEER_RMT_REJ"));
		} else if (opStat == 9) {
			_operStatus.setText(Utils.getResourceString("GUI_SFBRM100_OAM_OP"));
		} else if (opStat == 10) {
			_operStatus.setText(Utils.getResourceString("GUI_SFBRM100_OAM_NON_OP"));
		} else {
			_operStatus.setText(Utils.getResourceString("GUI_COMMON_LABEL_NA"));
		}

		// Mode 1 is passive and 2 is active. Anything else, including 0, shows NA.
		if (mode == 1) {
			_mode.setText(Utils.getResourceString("GUI_COMMON_PASSIVE"));
		} else if (mode == 2) {
			_mode.setText(Utils.getResourceString("GUI_COMMON_ACTIVE"));
		} else {
			_mode.setText(Utils.getResourceString("GUI_COMMON_LABEL_NA"));
		}

		// /Supported functions bit mask, listed in order of the labels
		int i = 0;
		if ((ival & 1) > 0) {
			_funcSupported[i++].setText(Utils.getResourceString("GUI_CMEFG100_OAM_UNID"));
		}
		if ((ival & 2) > 0) {
			_funcSupported[i++].setText(Utils.getResourceString("GUI_COMMON_LABEL_LOOPBACK"));
		}
		if ((ival & 4) > 0) {
			_funcSupported[i++].setText(Utils.getResourceString("GUI_SFBRM100_OAM_EVENT"));
		}
		if ((ival & 8) > 0) {
			_funcSupported[i++].setText(Utils.getResourceString("GUI_SFBRM100_OAM_VAR"));
		}

		// The same rev test as in the constructor picks which stats object feeds the fields. When
		// neither object exists, the fields keep their current text.
		if ((rev > 0) && (portOamStats2 != null)) {
			_counters[0].setText(portOamStats2.getInformationTx().toString());
			_counters[1].setText(portOamStats2.getInformationRx().toString());
			_counters[2].setText(portOamStats2.getUniqueEventNotificationTx().toString());
			_counters[3].setText(portOamStats2.getUniqueEventNotificationRx().toString());
			_counters[4].setText(portOamStats2.getDuplicateEventNotificationTx().toString());
			_counters[5].setText(portOamStats2.getDuplicateEventNotificationRx().toString());
			_counters[6].setText(portOamStats2.getLoopbackControlTx().toString());
			_counters[7].setText(portOamStats2.getLoopbackControlRx().toString());
			_counters[8].setText(portOamStats2.getVariableRequestTx().toString());
			_counters[9].setText(portOamStats2.getVariableRequestRx().toString());
			_counters[10].setText(portOamStats2.getVariableResponseTx().toString());
			_counters[11].setText(portOamStats2.getVariableResponseRx().toString());
			_counters[12].setText(portOamStats2.getOrgSpecificTx().toString());
			_counters[13].setText(portOamStats2.getOrgSpecificRx().toString());
			_counters[14].setText(portOamStats2.getUnsupportedCodesTx().toString());
			_counters[15].setText(portOamStats2.getUnsupportedCodesRx().toString());
			_counters[16].setText(portOamStats2.getFramesLostDueToOam().toString());
		} else if (portOamStats != null) {
			_counters[0].setText(portOamStats.getInformationTx().toString());
			_counters[1].setText(portOamStats.getInformationRx().toString());
			_counters[2].setText(portOamStats.getUniqueEventNotificationTx().toString());
			_counters[3].setText(portOamStats.getUniqueEventNotificationRx().toString());
			_counters[4].setText(portOamStats.getDuplicateEventNotificationTx().toString());
			_counters[5].setText(portOamStats.getDuplicateEventNotificationRx().toString());
			_counters[6].setText(portOamStats.getLoopbackControlTx().toString());
			_counters[7].setText(portOamStats.getLoopbackControlRx().toString());
			_counters[8].setText(portOamStats.getVariableRequestTx().toString());
			_counters[9].setText(portOamStats.getVariableRequestRx().toString());
			_counters[10].setText(portOamStats.getVariableResponseTx().toString());
			_counters[11].setText(portOamStats.getVariableResponseRx().toString());
			_counters[12].setText(portOamStats.getOrgSpecificTx().toString());
			_counters[13].setText(portOamStats.getOrgSpecificRx().toString());
			_counters[14].setText(portOamStats.getUnsupportedCodesTx().toString());
			_counters[15].setText(portOamStats.getUnsupportedCodesRx().toString());
			_counters[16].setText(portOamStats.getFramesLostDueToOam().toString());

		}
	}

	/**
	 * Registers the objects that updateUIValues reads, chosen by the same test, plus the detail,
	 * info and port objects.
	 */
	public void addMOListeners() {
		if ((rev > 0) && (portOam2 != null)) {
			addMOListener(portOam2);
			addMOListener(portOamStats2);
		} else {
			addMOListener(portOam);
			addMOListener(portOamStats);
		}
		addMOListener(portDetail);
		addMOListener(info);
		addMOListener(thePort);
	}

	/**
	 * Same pattern as the superclass, but with the OAM tab label in place of the main tab label,
	 * and the model taken from the card field.
	 */
	@Override
	public String getDescription() {
		return card.getLongModel() + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_PORT")
				+ DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_CMEFG100_TAB_OAM");
	}

}
