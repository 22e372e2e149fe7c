package com.tn.ion.focalpoint;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.LabeledStateBox;
import com.tn.ion.focalpoint.utils.SimpleStateButtonControl;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Device view whose OAM section is built twice by one method: once for the local end (flag 0) and
 * once for the remote end (any other flag). Per-end widgets are kept in arrays indexed by that
 * flag.
 */
@SuppressWarnings("serial")
public class DevCmefg100 extends BaseDevice {
	/**
	 * Read by the remote loopback button listeners when a button is clicked, not when the panel is
	 * built, so later changes to it are picked up.
	 */
	private String _instance1;

	// *********************************************************************************************
	/*
	 * OAM - these are common to both local and remote, but they are put
	 * together differently in GUI
	 */

	JPanel[] oamPanel; // this is for local and remote

	/**
	 * These panel fields are shared by the local and remote builds, and each call to getOAMPanel
	 * overwrites them. After both ends are built they hold the last build's panels. They are only
	 * read inside the call that assigned them.
	 */
	JPanel macAdrPanel;
	JPanel cfgRevPanel;
	JPanel maxPduPanel;

	/**
	 * Assigned only in the local branch (flag 0).
	 */
	JPanel dupEvntPanel;
	JPanel lostOamPanel;
	JPanel infoRxPanel;
	JPanel infoTxPanel;
	JPanel lpbkRxPanel;
	JPanel lpbkTxPanel;
	JPanel orgSpRxPanel;
	JPanel orgSpTxPanel;
	JPanel ctlUnkOPPanel;

	/**
	 * Assigned only in the remote branch (nonzero flag).
	 */
	JPanel oamPeerInfoPanel;
	JPanel oamPeerVendPanel;

	private JTextField _OamPeerVendorInfo;
	private JTextField _OamPeerVendorOui;
	/**
	 * Per-end arrays indexed by rem_flag. They must already be allocated with a slot for that
	 * index before getOAMPanel runs, or the first store throws.
	 */
	private JTextField _OamConfigRevision[];
	private JTextField _OamControlInUnknownOpcodes;
	private JTextField _OamDuplicateEventNotificationRx;
	private JTextField _OamFramesLostDueToOamError;
	private JTextField _OamInformationRx;
	private JTextField _OamInformationTx;
	private JTextField _OamLoopbackControlRx;
	private JTextField _OamLoopbackControlTx;
	private JTextField _OamMacAddress[];
	private JTextField _OamMaxOamPduSize[];
	private JTextField _OamOrgSpecificRx;
	private JTextField _OamOrgSpecificTx;

	/**
	 * Same per-end indexing as the text field arrays above, with the same allocation requirement.
	 */
	private LabeledStateBox _OamActiveMode[];
	private LabeledStateBox _OamCriticalEvent[];
	private LabeledStateBox _OamLastGasp[];
	private LabeledStateBox _OamLinkEvents[];
	private LabeledStateBox _OamLinkFault[];
	private LabeledStateBox _OamLocDteDisc[];
	private LabeledStateBox _OamMultiplexorState[];
	private LabeledStateBox _OamOperStatus; // local only
	private LabeledStateBox _OamParserState[];
	private LabeledStateBox _OamRmtDteDisc[];
	private LabeledStateBox _OamUnidirectional[];
	private LabeledStateBox _OamVarRetrieval[];
	private LabeledStateBox _LocOamRmtLoopback; // local only

	/**
	 * Assigned only when getOAMPanel runs with a nonzero flag. They stay unset for a local-only
	 * build.
	 */
	private SimpleStateButtonControl _RmtOamLoopback; // remote only
	private SimpleStateButtonControl _RmtAltLoopback; // remote only
	private SimpleStateButtonControl _RmtDisLoopback; // remote only

	/**
	 * Builds and returns the OAM panel for one end, storing it in oamPanel[rem_flag]. Only 0 is
	 * treated as local, so any other value takes the remote layout. Both oamPanel and the per-end
	 * arrays need a slot at rem_flag.
	 */
	private JPanel getOAMPanel(int rem_flag, Color panColor) {

		// Local is 7 x 4 = 28 cells for 25 components; remote is 5 x 4 = 20 cells for 17. Adding
		// components to either layout must keep within its cell count.
		if (rem_flag == 0)
			oamPanel[rem_flag] = new JPanel(new GridLayout2(7, 4, 5, 3));
		else
			oamPanel[rem_flag] = new JPanel(new GridLayout2(5, 4, 5, 3));

		oamPanel[rem_flag].setAlignmentX(Component.LEFT_ALIGNMENT);
		oamPanel[rem_flag].setAlignmentY(Component.TOP_ALIGNMENT);
		oamPanel[rem_flag].setBackground(panColor);

		JPanel RmtLpbkBox = new JPanel(new FlowLayout(FlowLayout.LEFT));

		// This GroupBox replaces the FlowLayout panel created on the line above. It is built on
		// every call, but buttons are added and the box is placed only for the remote end.
		RmtLpbkBox = new GroupBox(Utils
				.getResourceString("GUI_CMEFG100_OAM_RLP"));
		RmtLpbkBox.setLayout(new GridLayout2(1, 3, 3, 3));

		RmtLpbkBox.setAlignmentX(Component.LEFT_ALIGNMENT);
		RmtLpbkBox.setAlignmentY(Component.TOP_ALIGNMENT);
		RmtLpbkBox.setBackground(panColor);

		// One zero-margin Insets object is shared by all three remote buttons.
		Insets btnInsets = new Insets(0, 0, 0, 0);

		_OamActiveMode[rem_flag] = new LabeledStateBox(Utils
				.getResourceString("GUI_CMEFG100_OAM_ACT"));
		_OamActiveMode[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_ACT_STATUS"));
		_OamActiveMode[rem_flag].setStateColor(1, Color.green);
		_OamActiveMode[rem_flag].setBackground(panColor);

		_OamMacAddress[rem_flag] = Utils.createNonEditJTextField(10);
		_OamMacAddress[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_MAC_ADR"));
		macAdrPanel = _labeledTextPanel(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_MAC_ADR"),
				_OamMacAddress[rem_flag], panColor);

		_OamConfigRevision[rem_flag] = Utils.createNonEditJTextField(5);
		_OamConfigRevision[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_CFG_REV"));
		cfgRevPanel = _labeledTextPanel(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_CFG_REV"),
				_OamConfigRevision[rem_flag], panColor);

		_OamMaxOamPduSize[rem_flag] = Utils.createNonEditJTextField(5);
		_OamMaxOamPduSize[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_TOOLTIP_MAX_PDU"));
		maxPduPanel = _labeledTextPanel(Utils
				.getResourceString("GUI_CMEFG100_LABEL_MAX_PDU"),
				_OamMaxOamPduSize[rem_flag], panColor);

		// The single-argument constructor is given only a colour for state 1; the multi-state
		// boxes below pass their state count and colour each state from 1 up to that count.
		_OamCriticalEvent[rem_flag] = new LabeledStateBox(Utils
				.getResourceString("GUI_CMEFG100_OAM_CE"));
		_OamCriticalEvent[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_CE_STATUS"));
		_OamCriticalEvent[rem_flag].setStateColor(1, Color.red);
		_OamCriticalEvent[rem_flag].setBackground(panColor);

		_OamLastGasp[rem_flag] = new LabeledStateBox(Utils
				.getResourceString("GUI_CMEFG100_OAM_GASP"));
		_OamLastGasp[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_GASP_STATUS"));
		_OamLastGasp[rem_flag].setStateColor(1, Color.red);
		_OamLastGasp[rem_flag].setBackground(panColor);

		_OamLinkEvents[rem_flag] = new LabeledStateBox(Utils
				.getResourceString("GUI_CMEFG100_OAM_LE"));
		_OamLinkEvents[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_LE_STATUS"));
		_OamLinkEvents[rem_flag].setStateColor(1, Color.green);
		_OamLinkEvents[rem_flag].setBackground(panColor);

		_OamLinkFault[rem_flag] = new LabeledStateBox(Utils
				.getResourceString("GUI_CMEFG100_OAM_LF"));
		_OamLinkFault[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_LF_STATUS"));
		_OamLinkFault[rem_flag].setStateColor(1, Color.red);
		_OamLinkFault[rem_flag].setBackground(panColor);

		// Three states: 1 green, 2 yellow, 3 gray. The remote DTE box below uses the same mapping.
		_OamLocDteDisc[rem_flag] = new LabeledStateBox(3, Utils
				.getResourceString("GUI_CMEFG100_OAM_LDD"));
		_OamLocDteDisc[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_LDD_STATUS"));
		_OamLocDteDisc[rem_flag].setStateColor(1, Color.green);
		_OamLocDteDisc[rem_flag].setStateColor(2, Color.yellow);
		_OamLocDteDisc[rem_flag].setStateColor(3, Color.gray);
		_OamLocDteDisc[rem_flag].setBackground(panColor);

		_OamRmtDteDisc[rem_flag] = new LabeledStateBox(3, Utils
				.getResourceString("GUI_CMEFG100_OAM_RDD"));
		_OamRmtDteDisc[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_RDD_STATUS"));
		_OamRmtDteDisc[rem_flag].setStateColor(1, Color.green);
		_OamRmtDteDisc[rem_flag].setStateColor(2, Color.yellow);
		_OamRmtDteDisc[rem_flag].setStateColor(3, Color.gray);
		_OamRmtDteDisc[rem_flag].setBackground(panColor);

		_OamMultiplexorState[rem_flag] = new LabeledStateBox(2, Utils
				.getResourceString("GUI_CMEFG100_OAM_MPLEX"));
		_OamMultiplexorState[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_MPLEX_STATUS"));
		_OamMultiplexorState[rem_flag].setStateColor(1, Color.green);
		_OamMultiplexorState[rem_flag].setStateColor(2, Color.gray);
		_OamMultiplexorState[rem_flag].setBackground(panColor);

		// The parser box uses 2 gray and 3 yellow, the reverse of the DTE boxes, so state numbers
		// are not interchangeable between them.
		_OamParserState[rem_flag] = new LabeledStateBox(3, Utils
				.getResourceString("GUI_CMEFG100_OAM_PARSER"));
		_OamParserState[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_PARSER_STATUS"));
		_OamParserState[rem_flag].setStateColor(1, Color.green);
		_OamParserState[rem_flag].setStateColor(2, Color.gray);
		_OamParserState[rem_flag].setStateColor(3, Color.yellow);
		_OamParserState[rem_flag].setBackground(panColor);

		_OamUnidirectional[rem_flag] = new LabeledStateBox(2, Utils
				.getResourceString("GUI_CMEFG100_OAM_UNID"));
		_OamUnidirectional[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_UNID_STATUS"));
		_OamUnidirectional[rem_flag].setStateColor(1, Color.green);
		_OamUnidirectional[rem_flag].setStateColor(2, Color.gray);
		_OamUnidirectional[rem_flag].setBackground(panColor);

		_OamVarRetrieval[rem_flag] = new LabeledStateBox(2, Utils
				.getResourceString("GUI_CMEFG100_OAM_VARR"));
		_OamVarRetrieval[rem_flag].setToolTipText(Utils
				.getResourceString("GUI_CMEFG100_OAM_VARR_STATUS"));
		_OamVarRetrieval[rem_flag].setStateColor(1, Color.green);
		_OamVarRetrieval[rem_flag].setStateColor(2, Color.gray);
		_OamVarRetrieval[rem_flag].setBackground(panColor);

		// Local-only widgets. Their shared panel fields keep whatever the local build assigned,
		// and are added below only when rem_flag is 0.
		if (rem_flag == 0) {
			_OamOperStatus = new LabeledStateBox(2, Utils
					.getResourceString("GUI_CMEFG100_OAM_OPER"));
			_OamOperStatus.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_OAM_OPER_STATUS"));
			_OamOperStatus.setStateColor(1, Color.green);
			_OamOperStatus.setStateColor(2, Color.gray);
			_OamOperStatus.setBackground(panColor);

			_LocOamRmtLoopback = new LabeledStateBox(2, Utils
					.getResourceString("GUI_CMEFG100_OAM_RLP"));
			_LocOamRmtLoopback.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_OAM_RLP_STATUS"));
			_LocOamRmtLoopback.setStateColor(1, Color.green);
			_LocOamRmtLoopback.setStateColor(2, Color.gray);
			_LocOamRmtLoopback.setBackground(panColor);

			_OamDuplicateEventNotificationRx = Utils
					.createNonEditJTextField(5);
			_OamDuplicateEventNotificationRx.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_DUP_EVNT"));
			dupEvntPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_DUP_EVNT"),
					_OamDuplicateEventNotificationRx, panColor);

			_OamFramesLostDueToOamError = Utils.createNonEditJTextField(5);
			_OamFramesLostDueToOamError.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_LOS_OAM"));
			lostOamPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_LOS_OAM"),
					_OamFramesLostDueToOamError, panColor);

			_OamInformationRx = Utils.createNonEditJTextField(5);
			_OamInformationRx.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_INFO_RX"));
			infoRxPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_INFO_RX"),
					_OamInformationRx, panColor);

			_OamInformationTx = Utils.createNonEditJTextField(5);
			_OamInformationTx.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_INFO_TX"));
			infoTxPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_INFO_TX"),
					_OamInformationTx, panColor);

			_OamLoopbackControlRx = Utils.createNonEditJTextField(5);
			_OamLoopbackControlRx.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_LPBK_RX"));
			lpbkRxPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_LPBK_RX"),
					_OamLoopbackControlRx, panColor);

			_OamLoopbackControlTx = Utils.createNonEditJTextField(5);
			_OamLoopbackControlTx.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_LPBK_TX"));
			lpbkTxPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_LPBK_TX"),
					_OamLoopbackControlTx, panColor);

			_OamOrgSpecificRx = Utils.createNonEditJTextField(5);
			_OamOrgSpecificRx.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_ORGSP_RX"));
			orgSpRxPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_ORGSP_RX"),
					_OamOrgSpecificRx, panColor);

			_OamOrgSpecificTx = Utils.createNonEditJTextField(5);
			_OamOrgSpecificTx.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_ORGSP_TX"));
			orgSpTxPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_ORGSP_TX"),
					_OamOrgSpecificTx, panColor);

			_OamControlInUnknownOpcodes = Utils.createNonEditJTextField(5);
			_OamControlInUnknownOpcodes
					.setToolTipText(Utils
							.getResourceString("GUI_CMEFG100_TOOLTIP_CTL_UNKNWN"));
			ctlUnkOPPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_CTL_UNKNWN"),
					_OamControlInUnknownOpcodes, panColor);
		} else {
			// Two-state controls whose status label and button both use the GUI_CMEFG100_OAM_OLP
			// text. Margin and background are set before layoutComponents, and the listener and
			// tool tips after it.
			_RmtOamLoopback = new SimpleStateButtonControl(null, Utils
					.getResourceString("GUI_CMEFG100_OAM_OLP"), Utils
					.getResourceString("GUI_CMEFG100_OAM_OLP"),
					2);
			_RmtOamLoopback.setButtonMargin(btnInsets);
			_RmtOamLoopback.setBackground(panColor);
			_RmtOamLoopback.layoutComponents();
			// The anonymous listener reads the outer _instance1 field when clicked, so the
			// instance in use at click time is the one passed.
			_RmtOamLoopback.addButtonActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					_doRmtOamLPAction(_instance1);
				}
			});
			_RmtOamLoopback.setStatusToolTipText(Utils
					.getResourceString("GUI_CMEFG100_OAM_OLP_STATUS"));
			_RmtOamLoopback.setButtonToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_OLP_ENA"));

			_RmtAltLoopback = new SimpleStateButtonControl(null, Utils
					.getResourceString("GUI_CMEFG100_OAM_ALP"), Utils
					.getResourceString("GUI_CMEFG100_OAM_ALP"),
					2);
			_RmtAltLoopback.setButtonMargin(btnInsets);
			_RmtAltLoopback.setBackground(panColor);
			_RmtAltLoopback.layoutComponents();
			_RmtAltLoopback.addButtonActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					_doRmtAltLPAction(_instance1);
				}
			});
			_RmtAltLoopback.setStatusToolTipText(Utils
					.getResourceString("GUI_CMEFG100_OAM_ALP_STATUS"));
			_RmtAltLoopback.setButtonToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_ALP_ENA"));

			_RmtDisLoopback = new SimpleStateButtonControl(null, Utils
					.getResourceString("GUI_CMEFG100_OAM_DLP"), Utils
					.getResourceString("GUI_CMEFG100_OAM_DLP"),
					2);
			_RmtDisLoopback.setButtonMargin(btnInsets);
			_RmtDisLoopback.setBackground(panColor);
			_RmtDisLoopback.layoutComponents();
			_RmtDisLoopback.addButtonActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					_doRmtDisLPAction(_instance1);
				}
			});
			_RmtDisLoopback.setStatusToolTipText(Utils
					.getResourceString("GUI_CMEFG100_OAM_DLP_STATUS"));
			_RmtDisLoopback.setButtonToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_RLP_DIS"));

			RmtLpbkBox.add(_RmtOamLoopback);
			RmtLpbkBox.add(_RmtAltLoopback);
			RmtLpbkBox.add(_RmtDisLoopback);

			_OamPeerVendorInfo = Utils.createNonEditJTextField(10);
			_OamPeerVendorInfo.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_VEND_INFO"));
			oamPeerInfoPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_VEND_INFO"),
					_OamPeerVendorInfo, panColor);

			_OamPeerVendorOui = Utils.createNonEditJTextField(10);
			_OamPeerVendorOui.setToolTipText(Utils
					.getResourceString("GUI_CMEFG100_TOOLTIP_VEND_QUI"));
			oamPeerVendPanel = _labeledTextPanel(Utils
					.getResourceString("GUI_CMEFG100_LABEL_VEND_QUI"),
					_OamPeerVendorOui, panColor);
		}

		// row 1

		oamPanel[rem_flag].add(_OamActiveMode[rem_flag]);
		// Each numbered block adds four components for the local end. For the remote end, blocks 4
		// and 5 add only two, so the row labels describe the local arrangement. For the remote
		// end, components simply follow one another in add order.
		oamPanel[rem_flag].add(_OamCriticalEvent[rem_flag]);
		oamPanel[rem_flag].add(macAdrPanel);

		// The fourth column differs by end: the local end shows a counter panel here and the
		// remote end shows peer information.
		if (rem_flag == 0)
			oamPanel[rem_flag].add(lpbkRxPanel);
		else
			oamPanel[rem_flag].add(oamPeerInfoPanel);

		// row 2

		oamPanel[rem_flag].add(_OamLastGasp[rem_flag]);
		oamPanel[rem_flag].add(_OamLinkEvents[rem_flag]);
		oamPanel[rem_flag].add(cfgRevPanel);

		if (rem_flag == 0)
			oamPanel[rem_flag].add(lpbkTxPanel);
		else
			oamPanel[rem_flag].add(oamPeerVendPanel);

		// row 3

		oamPanel[rem_flag].add(_OamLinkFault[rem_flag]);
		oamPanel[rem_flag].add(_OamLocDteDisc[rem_flag]);
		oamPanel[rem_flag].add(maxPduPanel);

		// The remote end puts the loopback button group in this slot. It is the only place
		// RmtLpbkBox is added.
		if (rem_flag == 0)
			oamPanel[rem_flag].add(infoRxPanel);
		else
			oamPanel[rem_flag].add(RmtLpbkBox);

		// row 4

		oamPanel[rem_flag].add(_OamRmtDteDisc[rem_flag]);
		// The remote end adds nothing more to this block, so its next components follow directly
		// after these two.
		oamPanel[rem_flag].add(_OamMultiplexorState[rem_flag]);

		if (rem_flag == 0) {
			oamPanel[rem_flag].add(dupEvntPanel);
			oamPanel[rem_flag].add(infoTxPanel);
		}

		// row 5

		oamPanel[rem_flag].add(_OamParserState[rem_flag]);
		oamPanel[rem_flag].add(_OamUnidirectional[rem_flag]);

		if (rem_flag == 0) {
			oamPanel[rem_flag].add(orgSpRxPanel);
			oamPanel[rem_flag].add(orgSpTxPanel);
		}

		// Added for both ends. For the remote end this is the 17th and last component.
		oamPanel[rem_flag].add(_OamVarRetrieval[rem_flag]);

		// ****************************************local only********************************************************

		if (rem_flag == 0) {
			// Four more components bring the local total to 25, within the 28 cells of the 7 x 4
			// grid.
			oamPanel[rem_flag].add(_OamOperStatus);
			oamPanel[rem_flag].add(lostOamPanel);
			oamPanel[rem_flag].add(ctlUnkOPPanel);
			oamPanel[rem_flag].add(_LocOamRmtLoopback);
		}
		// ****************************************************************************************************************

		return oamPanel[rem_flag];
	}
}
