/*
 * Shows and edits one port of an MCgfeb100 card as a tabbed Swing detail panel. The main tab reads
 * the card's port MO into the widgets through updateUIValues and writes them back through
 * updateMOValues. When portType is 2 it uses the twisted-pair (TP) attributes; any other value
 * uses the fiber attributes. A second DMI tab is added or removed by updateDMI from the card's DMI
 * MO. Tab switches and MO attribute-change events both re-read the MO. Before either one
 * overwrites the widgets, the user is asked about unsaved edits.
 */
package com.soldarex.focalpoint.ui.port;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.converter.cgfeb.MCgfeb100;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.ui.DetailUI;
import com.soldarex.focalpoint.ui.card.CardCgfeb100UI;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.ui.utils.EnableDisablePanel;
import com.soldarex.focalpoint.ui.utils.FPComboBox;
import com.soldarex.focalpoint.ui.utils.FPTabbedPane;
import com.soldarex.focalpoint.ui.utils.TabChangeEvent;
import com.soldarex.focalpoint.ui.utils.TabChangeVetoException;
import com.soldarex.focalpoint.ui.utils.TabWillChangeListener;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.LabeledStateBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PortCgfeb100UI extends PortAbstractUI implements DetailUI
{
	private static final Log log = LogFactory.getLog(CardCgfeb100UI.class);

	// GUI components: Main panel
	private JTextField _connText;
	/**
	 * Status labels for the active link. Each starts with the "negotiating" text and is refreshed
	 * from the port MO on every updateUIValues call.
	 */
	private JLabel _link, _speed, _duplex;
	/**
	 * Link-partner state boxes for the fiber path. They are added to the layout only when portType
	 * is not 2, and a box is hidden when its MO value marks it as not applicable.
	 */
	private LabeledStateBox _advPauseTBox, _adv1000FDXTBox, _adv1000HDXTBox;
	/**
	 * Link-partner pause box for the TP path. An MO value of 5 hides it, and a value of 4 is
	 * displayed as state 2.
	 */
	private LabeledStateBox _tpLpAdvPauseTBox;

	/**
	 * TP link-partner speed/duplex boxes. They are laid out only when portType is 2, and each is
	 * hidden when its MO value is 3.
	 */
	private LabeledStateBox _tpLpAdv10FDXTBox;
	private LabeledStateBox _tpLpAdv10HDXTBox;
	private LabeledStateBox _tpLpAdv100FDXTBox;
	private LabeledStateBox _tpLpAdv100HDXTBox;
	private LabeledStateBox _tpLpAdv1000FDXTBox;

	// Main panel buttons
	private EnableDisablePanel _autoNegot =
		new EnableDisablePanel
		(
			2,
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_AUTO_NEGOT_ENABLE"),
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_AUTO_NEGOT_DISABLE")
		);

	/**
	 * Pause-advertising choice, selected by MO value rather than by index. It is disabled whenever
	 * auto-negotiation or QoS pause reads 2, so the user can edit it only when neither is 2.
	 */
	private FPComboBox _advPause;

	/**
	 * The five TP advertise panels all use the same resource string for both tooltips. Their
	 * values are written to the MO only when auto-negotiation is enabled and isAutoDulpSpd agrees.
	 */
	private EnableDisablePanel _10HDX =
		new EnableDisablePanel
		(
			2,
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_10HDX"),
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_10HDX")
		);

	private EnableDisablePanel _10FDX =
		new EnableDisablePanel
		(
			2,
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_10FDX"),
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_10FDX")
		);

	private EnableDisablePanel _100HDX =
		new EnableDisablePanel
		(
			2,
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_100HDX"),
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_100HDX")
		);

	private EnableDisablePanel _100FDX =
		new EnableDisablePanel
		(
			2,
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_100FDX"),
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_100FDX")
		);

	private EnableDisablePanel _1000FDX =
		new EnableDisablePanel
		(
			2,
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_1000FDX"),
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_1000FDX")
		);

	/**
	 * Forced speed/duplex choice. Its five item indices are the keys of the mapping in
	 * updateUIValues and updateMOValues, so reordering the items would change what gets written to
	 * the MO.
	 */
	private JComboBox _force;

	/**
	 * Shown only while TP auto-negotiation is disabled; the fiber path always hides it.
	 */
	private JPanel forcePanel;

	/**
	 * TX/RX pair setting, written to the MO only on the TP path. Its group box is hidden for fiber
	 * ports.
	 */
	private FPComboBox _mdi;
	private EnableDisablePanel _sac =
		new EnableDisablePanel
		(
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_SAC_ENABLE_BTN"),
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_SAC_DISABLE_BTN")
		);

	/**
	 * Set to the "changed" text when the MO's sac status is 1; any other value shows "constant".
	 */
	private JLabel _sacStatus;

	/**
	 * Holds the five advertise panels. It is placed in the layout only when portType is 2, so the
	 * setVisible calls in switchAutoNego show nothing for fiber ports.
	 */
	private GroupBox _autoNegAdvPan;

	/**
	 * Index 0 is always the main tab, and index 1 is the DMI tab when it exists. isChanged,
	 * saveAll, updateUIValues(int) and the listener methods all switch on these two indices.
	 */
	private FPTabbedPane _tabbedPane = new FPTabbedPane();

	/**
	 * Stays null until updateDMI sees DMI or transceiver data, and is set back to null when that
	 * tab is removed.
	 */
	private PortCgfeb100DmiUI _dmiUI;

	private JPanel _speedPanel;

	private JPanel _mdiConfig;

	/**
	 * Records whether the auto-negotiation enable button was selected at the last switchAutoNego
	 * call. updateMOValues writes advertise or force values only when this flag and the current
	 * selection agree.
	 */
	private boolean isAutoDulpSpd = true;

	// Application MO
	private MCgfeb100 card;

	/**
	 * A value of 2 selects the TP path everywhere; any other value takes the fiber path. updateDMI
	 * acts only when this is 1.
	 */
	private int portType;

	/**
	 * initComponents must run first because it creates the widgets that updateUIValues fills.
	 * updateDMI runs last, so any DMI tab is appended after the main tab at index 1.
	 */
	public PortCgfeb100UI(MCgfeb100 card,int portType)
	{
		super(card);
		this.card = card;
		this.portType = portType;
		initComponents();
		updateUIValues();
		updateDMI();
	}

	private void initComponents()
	{
		setLayout(new BorderLayout());

		add(_tabbedPane, BorderLayout.CENTER);

		_tabbedPane.addTab(Utils.getResourceString("GUI_COMMON_BTN_MAIN"), getMainPanel());
		// Runs before the selection changes, with getSelectedIndex still naming the tab being
		// left. It first offers to save that tab's edits, then drops that tab's MO listeners,
		// refreshes the target tab from the MO, and attaches the target tab's listeners.
		_tabbedPane.addTabWillChangeListener(new TabWillChangeListener()
		{
			public void tabWillChange(TabChangeEvent e)
				throws TabChangeVetoException
			{
				checkSwitchTab(e);
				removeMOListeners(_tabbedPane.getSelectedIndex());

				updateUIValues(e.getTargetIndex());
				addMOListeners(e.getTargetIndex());
			}
		});

		// Hands each editable widget to the base class through registerEditableComponent. This
		// happens before addMOListeners so listening starts only once the widgets are fully set
		// up.
		registerEditableComponents();
		addMOListeners();
	}

	/**
	 * If the tab being left has unsaved edits, asks the user whether to save. A yes answer saves
	 * that tab; any other answer lets the switch go on with the edits unsaved. This method has no
	 * throw statement of its own, so the switch is not vetoed here.
	 */
	private void checkSwitchTab(TabChangeEvent e)
		throws TabChangeVetoException
	{
		int selectedIdx = _tabbedPane.getSelectedIndex();

		switch (selectedIdx)
		{
		case 0:
			if (uiChanged)
			{
				int result = UIUtils.showUIChangedMsg();
				if (result == JOptionPane.YES_OPTION)
				{
					saveAll();
				}
			}
			break;
		case 1:
			if (_dmiUI.isUiChanged())
			{
				int result = UIUtils.showUIChangedMsg();
				if (result == JOptionPane.YES_OPTION)
				{
					_dmiUI.save();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the main tab as a vertical stack: a status row (connector, link, speed, duplex), then
	 * the auto-negotiation settings beside the link-partner status, then the MDI and sac row.
	 * These are followed by the base-class panels, vertical glue and the button panel.
	 */
	private JPanel getMainPanel()
	{
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		JPanel pan1 = Utils.createFixedHeightJPanel();
		pan1.setLayout(new FlowLayout(FlowLayout.LEFT));

		JPanel fiberConnPanel =
			new GroupBox(Utils.getResourceString("GUI_COMMON_LABEL_CONNECTOR"));
		_connText = AppUtils.createConnectorDescrField();
		_connText.setToolTipText(Utils.getResourceString("GUI_COMMON_LABEL_CONN_TYPE"));
		fiberConnPanel.add(_connText);
		pan1.add(fiberConnPanel);

		JPanel linkPanel =
			new GroupBox(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_LINK"));
		_link =
			new JLabel
			(
				Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING")
			);
		linkPanel.add(_link);
		pan1.add(linkPanel);

		_speedPanel =
			new GroupBox(Utils.getResourceString("GUI_COMMON_LABEL_LINK_SPEED"));
		_speed =
			new JLabel
			(
				Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING")
			);
		_speedPanel.add(_speed);
		pan1.add(_speedPanel);

		JPanel dupxPanel =
			new GroupBox(Utils.getResourceString("DEVICE_SUM_COMMON_LABEL_DUPLEX"));
		_duplex =
			new JLabel
			(
				Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING")
			);
		dupxPanel.add(_duplex);
		pan1.add(dupxPanel);

		JPanel pan2L = Utils.createFixedHeightJPanel();
		pan2L.setLayout(new FlowLayout(FlowLayout.LEFT));

		JPanel pan2 =
			new GroupBox(Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG_SET"));

		JPanel pan2a = Utils.createFixedHeightJPanel();
		pan2a.setLayout(new GridLayout2(0, 1, 0, 0));

		JPanel pan21 = Utils.createFixedHeightJPanel();
		pan21.setLayout(new FlowLayout(FlowLayout.LEFT));

		JPanel lpt =
			new BorderedPanel
			(
				Utils.getResourceString("GUI_COMMON_LABEL_AUTO_NEG")
			);
		lpt.add(_autoNegot);

		pan21.add(lpt);

		forcePanel =
			new GroupBox
			(
				Utils.getResourceString("GUI_COMMON_LABEL_FORCE_MODE_SPEED")
			);
		// Item order defines the forced modes: 0 is 10M HDX, 1 is 10M FDX, 2 is 100M HDX, 3 is
		// 100M FDX and 4 is Auto.
		_force = new JComboBox();

		_force.setToolTipText
		(
			Utils.getResourceString("GUI_CGFEB100_LABEL_TP_ADV_PAUSE")
		);
		_force.addItem
		(
			Utils.getResourceString("GUI_COMMON_LABEL_FORCE_10M_HDX")
		);
		_force.addItem
		(
			Utils.getResourceString("GUI_COMMON_LABEL_FORCE_10M_FDX")
		);
		_force.addItem
		(
			Utils.getResourceString("GUI_COMMON_LABEL_FORCE_100M_HDX")
		);
		_force.addItem
		(
			Utils.getResourceString("GUI_COMMON_LABEL_FORCE_100M_FDX")
		);
		_force.addItem
		(
			Utils.getResourceString("GUI_COMMON_BTN_AUTO")
		);
		_force.setAlignmentX(Component.LEFT_ALIGNMENT);
		_force.setBackground(Color.white);
		forcePanel.add(_force);

		JPanel tpAdvPausePanel =
			new GroupBox
			(
				Utils.getResourceString("GUI_COMMON_LABEL_PAUSE_ADVERTISING")
			);
		// FPComboBox is used so that updateUIValues and updateMOValues can select and read this
		// choice by MO value instead of by index.
		_advPause = new FPComboBox();

		_advPause.setToolTipText
		(
			Utils.getResourceString("GUI_CGFEB100_LABEL_ADV_PAUSE")
		);
		_advPause.addItem
		(
			Utils.getResourceString("GUI_CMEFG100_PAUSE_SYM")
		);
		_advPause.addItem
		(
			Utils.getResourceString("GUI_CMEFG100_PAUSE_ASMRX")
		);
		_advPause.addItem
		(
			Utils.getResourceString("GUI_CMEFG100_PAUSE_ASMTX")
		);
		_advPause.addItem
		(
			Utils.getResourceString("GUI_CMEFG100_PAUSE_DISABLED")
		);
		_advPause.addItem
		(
			Utils.getResourceString("GUI_COMMON_LABEL_NA")
		);
		_advPause.setAlignmentX(Component.LEFT_ALIGNMENT);
		_advPause.setBackground(Color.white);
		tpAdvPausePanel.add(_advPause);

		pan21.add(tpAdvPausePanel);
		pan21.add(forcePanel);

		pan2a.add(pan21);

		_autoNegAdvPan =
			new GroupBox
			(
				Utils.getResourceString("GUI_COMMON_LABEL_AUTONEG_ADVERTISING_MODES")
			);
		JPanel dpx =
			new BorderedPanel
			(
				Utils.getResourceString("GUI_CGFEB100_LABEL_10HDX")
			);

		dpx.add(_10HDX);
		_autoNegAdvPan.add(dpx);

		dpx =
			new BorderedPanel
			(
				Utils.getResourceString("GUI_CGFEB100_LABEL_10FDX")
			);

		dpx.add(_10FDX);
		_autoNegAdvPan.add(dpx);

		dpx =
			new BorderedPanel
			(
				Utils.getResourceString("GUI_CGFEB100_LABEL_100HDX")
			);

		dpx.add(_100HDX);
		_autoNegAdvPan.add(dpx);

		dpx =
			new BorderedPanel
			(
				Utils.getResourceString("GUI_CGFEB100_LABEL_100FDX")
			);

		dpx.add(_100FDX);
		_autoNegAdvPan.add(dpx);

		dpx =
			new BorderedPanel
			(
				Utils.getResourceString("GUI_CGFEB100_LABEL_1000FDX")
			);

		dpx.add(_1000FDX);
		_autoNegAdvPan.add(dpx);

		// The advertise modes exist only for TP ports; fiber ports never lay this group out.
		if (portType == 2) pan2a.add(_autoNegAdvPan);

		pan2.add(pan2a);

		JPanel statusPanel = Utils.createFixedHeightJPanel();
		statusPanel.setLayout(new GridLayout(0, 1));
		_tpLpAdvPauseTBox =
			new LabeledStateBox
			(
				Utils.getResourceString("GUI_CGFEB100_LABEL_TP_LP_ADV_PAUSE")
			);
		_tpLpAdvPauseTBox.setToolTipText
		(
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_PAUSE")
		);

		_tpLpAdv10FDXTBox =
			new LabeledStateBox
			(
				Utils.getResourceString("GUI_CGFEB100_LABEL_TP_LP_ADV_10FDX")
			);
		_tpLpAdv10FDXTBox.setToolTipText
		(
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_10FDX")
		);

		_tpLpAdv10HDXTBox =
			new LabeledStateBox
			(
				Utils.getResourceString("GUI_CGFEB100_LABEL_TP_LP_ADV_10HDX")
			);
		_tpLpAdv10HDXTBox.setToolTipText
		(
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_10HDX")
		);

		_tpLpAdv100FDXTBox =
			new LabeledStateBox
			(
				Utils.getResourceString("GUI_CGFEB100_LABEL_TP_LP_ADV_100FDX")
			);
		_tpLpAdv100FDXTBox.setToolTipText
		(
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_100FDX")
		);

		_tpLpAdv100HDXTBox =
			new LabeledStateBox
			(
				Utils.getResourceString("GUI_CGFEB100_LABEL_TP_LP_ADV_100HDX")
			);
		_tpLpAdv100HDXTBox.setToolTipText
		(
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_100HDX")
		);

		_tpLpAdv1000FDXTBox =
			new LabeledStateBox
			(
				Utils.getResourceString("GUI_CGFEB100_LABEL_TP_LP_ADV_1000FDX")
			);
		_tpLpAdv1000FDXTBox.setToolTipText
		(
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_TP_LP_ADV_1000FDX")
		);

		_advPauseTBox =
			new LabeledStateBox
			(
				Utils.getResourceString("GUI_CGFEB100_CHK_FIBER_LPADV")
			);
		_advPauseTBox.setToolTipText
		(
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBER_LPADV_PAUSE")
		);

		_adv1000FDXTBox =
			new LabeledStateBox
			(
				Utils.getResourceString("GUI_CGFEB100_CHK_FIBER_LPADV_1000_FDX")
			);
		_adv1000FDXTBox.setToolTipText
		(
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBER_LPADV_1000_FDX")
		);

		_adv1000HDXTBox =
			new LabeledStateBox
			(
				Utils.getResourceString("GUI_CGFEB100_CHK_FIBER_LPADV_1000_HDX")
			);
		_adv1000HDXTBox.setToolTipText
		(
			Utils.getResourceString("GUI_CGFEB100_TOOLTIP_FIBER_LPADV_1000_HDX")
		);

		// Only one set of partner boxes is laid out for each port type; the other set is still
		// filled in updateUIValues but never shown.
		if (portType == 2)
		{
			statusPanel.add(_tpLpAdvPauseTBox);
			statusPanel.add(_tpLpAdv10FDXTBox);
			statusPanel.add(_tpLpAdv10HDXTBox);
			statusPanel.add(_tpLpAdv100FDXTBox);
			statusPanel.add(_tpLpAdv100HDXTBox);
			statusPanel.add(_tpLpAdv1000FDXTBox);
		}
		else
		{
			statusPanel.add(_advPauseTBox);
			statusPanel.add(_adv1000FDXTBox);
			statusPanel.add(_adv1000HDXTBox);
		}

		JPanel pan4 = Utils.createFixedHeightJPanel();
		pan4.setLayout(new FlowLayout(FlowLayout.LEFT));

		_mdiConfig =
			new GroupBox
			(
				Utils.getResourceString("GUI_COMMON_LABEL_MD_CONFIG")
			);
		// This group title is a literal, not a resource string.
		JPanel mdiPanel =
			new GroupBox
			(
				"TX/RX Pairs"
			);
		// Three items, selected and read by MO value through FPComboBox.
		_mdi = new FPComboBox();

		_mdi.setToolTipText
		(
			Utils.getResourceString("GUI_CGFEB100_LABEL_TP_ADV_PAUSE")
		);
		_mdi.addItem
		(
			Utils.getResourceString("GUI_COMMON_BTN_MDI")
		);
		_mdi.addItem
		(
			Utils.getResourceString("GUI_COMMON_BTN_MDIX")
		);
		_mdi.addItem
		(
			Utils.getResourceString("GUI_COMMON_BTN_AUTO")
		);
		_mdi.setAlignmentX(Component.LEFT_ALIGNMENT);
		_mdi.setBackground(Color.white);

		mdiPanel.add(_mdi);
		_mdiConfig.add(mdiPanel);
		pan4.add(_mdiConfig);

		JPanel pan42 =
			new GroupBox
			(
				Utils.getResourceString("GUI_CMEFG100_GROUP_SAC")
			);
		JPanel sacPan =
			new BorderedPanel
			(
				Utils.getResourceString("GUI_COMMON_LABEL_SAC_TRAP")
			);
		sacPan.add(_sac);

		pan42.add(sacPan);

		JPanel sacStatPan =
			new BorderedPanel
			(
				Utils.getResourceString("GUI_COMMON_LABEL_STATUS")
			);
		_sacStatus =
			new JLabel
			(
				Utils.getResourceString("GUI_CGFEB100_COMBO_NA")
			);
		sacStatPan.add(_sacStatus);

		pan42.add(sacStatPan);

		pan4.add(pan42);
		mainPanel.add(pan1);
		pan2L.add(pan2);
		pan2L.add(statusPanel);
		mainPanel.add(pan2L);
		mainPanel.add(pan4);
		// configModePanel, notPriMgmtModPanel and buttonPanel are not declared in this class; they
		// come from the base class and are added here below this tab's own rows.
		mainPanel.add(configModePanel);
		mainPanel.add(notPriMgmtModPanel);
		mainPanel.add(Box.createVerticalGlue());
		mainPanel.add(buttonPanel);

		return mainPanel;
	}

	/**
	 * Reports unsaved edits only for the visible tab. Edits on a tab that is not selected are not
	 * counted here.
	 */
	public boolean isChanged()
	{
		int index = _tabbedPane.getSelectedIndex();
		switch (index)
		{
		case 0:
			return uiChanged;
		case 1:
			return _dmiUI.isUiChanged();
		default:
			return false;
		}
	}

	/**
	 * Saves only the visible tab; if no tab matches index 0 or 1, nothing is saved.
	 */
	public void saveAll()
	{
		int index = _tabbedPane.getSelectedIndex();
		switch (index)
		{
		case 0:
			save();
			break;
		case 1:
			_dmiUI.save();
			break;
		default:
			break;
		}

	}

	public void updateUIValuesAll()
	{
		updateUIValues(_tabbedPane.getSelectedIndex());
	}

	/**
	 * Index 0 refreshes the main tab and index 1 refreshes the DMI tab; any other index does
	 * nothing.
	 */
	public void updateUIValues(int index)
	{
		switch (index)
		{
		case 0:
			updateUIValues();
			break;
		case 1:
			_dmiUI.updateUIValues();
			break;
		default:
			break;

		}

	}

	/**
	 * Shows the advertise panel while auto-negotiation is enabled and the force panel while it is
	 * not. It also updates isAutoDulpSpd, the flag updateMOValues checks before writing those
	 * values.
	 */
	private void switchAutoNego()
	{
		if(this._autoNegot.isEnableSelected())
		{
			this.isAutoDulpSpd = true;
			this._autoNegAdvPan.setVisible(true);
			forcePanel.setVisible(false);
		}
		else
		{
			this.isAutoDulpSpd = false;
			this._autoNegAdvPan.setVisible(false);
			forcePanel.setVisible(true);
		}

	}

	/**
	 * Fills the widgets from the MO on the TP or fiber path, then sets which widgets are editable
	 * from the read-only flag, then calls the base-class refresh. uiChanged is cleared at the end
	 * even when card is null.
	 */
	public void updateUIValues()
	{
		String connIdMsg;
		String newconn;
		int connId;
		int DmiConnA = 0;
		int wave = 0;
		long wv;

		if (card != null)
		{
			// Read on both paths but used only on the fiber path. A value of 0 means the plain
			// port connector is shown; any other value means a description is built from DMI data.
			DmiConnA = card.getPCgfeb100Dmi().getCgfeb100DmiConnectorType();
			if (portType == 2)
			{
				// get UTP link status
				this._connText.setText(CpsConnector.getConnectorDescr(card.getPCgfeb100Ports().getConnB().intValue()));
				if(card.getPCgfeb100Ports().getTPLink().intValue() == 1)
				{
					this._link.setText(Utils.getResourceString("DEVICE_SUM_COMMON_UP"));
				}else{
					this._link.setText(Utils.getResourceString("DEVICE_SUM_COMMON_DOWN"));
				}

				// Speed status 1, 2 and 3 map to 10, 100 and 1000 Mbps; any other code shows
				// "negotiating".
				switch(card.getPCgfeb100Ports().getTPSpeedStat()){
					case 1:
						this._speed.setText(Utils.getResourceString("GUI_COMMON_LABEL_10MBPS"));
						break;
					case 2:
						this._speed.setText(Utils.getResourceString("GUI_COMMON_LABEL_100MBPS"));
						break;
					case 3:
						this._speed.setText(Utils.getResourceString("GUI_COMMON_LABEL_1000MBPS"));
						break;
					default:
						this._speed.setText(Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING"));
				 }

				// Duplex status 1 is full and 2 is half; any other code shows "negotiating".
				switch(card.getPCgfeb100Ports().getTPFullDuplexStat()){
					case 1:
						this._duplex.setText(Utils.getResourceString("GUI_COMMON_LABEL_FDX"));
						break;
					case 2:
						this._duplex.setText(Utils.getResourceString("GUI_COMMON_LABEL_HDX"));
						break;
					default:
						this._duplex.setText(Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING"));
				 }

				int autoNegot = card.getPCgfeb100Ports().getTPAutoNegot();
				int qosPause = card.getPCgfeb100Ports().getTPQosPause();

				this._autoNegot.setValue(autoNegot);
				this._advPause.setSelectedValue(card.getPCgfeb100Ports().getTPAdvPause());

				if(autoNegot == 2 || qosPause == 2)
				{
					this._advPause.setEnabled(false);
				}else
				{
					this._advPause.setEnabled(true);
				}

				//10HDX
				this._10HDX.setValue(card.getPCgfeb100Ports().getTPAdv10HDX());
				//10FDX
				this._10FDX.setValue(card.getPCgfeb100Ports().getTPAdv10FDX());
				//100HDX
				this._100HDX.setValue(card.getPCgfeb100Ports().getTPAdv100HDX());
				//100FDX
				this._100FDX.setValue(card.getPCgfeb100Ports().getTPAdv100FDX());
				//1000FDX
				this._1000FDX.setValue(card.getPCgfeb100Ports().getTPAdv1000FDX());

				int mode = card.getPCgfeb100Ports().getTPFullDuplexCfg();
				int speed = card.getPCgfeb100Ports().getTPSpeedCfg();

				// Turns the configured duplex and speed into a _force index. Mode 2 is half and
				// mode 1 is full; speed 1 is 10M and speed 2 is 100M. For example, mode 1 with
				// speed 2 gives index 3 (100M FDX). Either value being 3 gives index 4 (Auto). Any
				// other pair, such as 0 and 0, leaves index 0.
				int selected = 0;

				if(mode == 2 && speed == 1)
					selected = 0;
				else if(mode == 1 && speed == 1)
					selected = 1;
				else if(mode == 2 && speed == 2)
					selected = 2;
				else if(mode == 1 && speed == 2)
					selected = 3;
				else if(mode == 3 || speed == 3)
					selected = 4;

				this._force.setSelectedIndex(selected);
	     		// Called after _autoNegot is set so the shown panel matches the value just loaded
	     		// from the MO.
	     		this.switchAutoNego();

				// States are set first, and the checks below then adjust them. The pause box is
				// hidden at 5 and displayed as state 2 at 4, while each speed/duplex box is hidden
				// at 3.
				this._tpLpAdvPauseTBox.setState(card.getPCgfeb100Ports().getTPLpAdvPause().intValue());
                this._tpLpAdv10FDXTBox.setState(card.getPCgfeb100Ports().getTPLpAdv10FDX().intValue());
                this._tpLpAdv10HDXTBox.setState(card.getPCgfeb100Ports().getTPLpAdv10HDX().intValue());
                this._tpLpAdv100FDXTBox.setState(card.getPCgfeb100Ports().getTPLpAdv100FDX().intValue());
                this._tpLpAdv100HDXTBox.setState(card.getPCgfeb100Ports().getTPLpAdv100HDX().intValue());
                this._tpLpAdv1000FDXTBox.setState(card.getPCgfeb100Ports().getTPLpAdv1000FDX().intValue());

                if(card.getPCgfeb100Ports().getTPLpAdvPause().intValue() == 5){
                	this._tpLpAdvPauseTBox.setVisible(false);
			    }else{
			      if(card.getPCgfeb100Ports().getTPLpAdvPause().intValue() == 4)
			    	  this._tpLpAdvPauseTBox.setState(2);

			      this._tpLpAdvPauseTBox.setVisible(true);
			    }
			    if(card.getPCgfeb100Ports().getTPLpAdv10FDX().intValue() == 3){
			    	this._tpLpAdv10FDXTBox.setVisible(false);
			    }else{
			    	this._tpLpAdv10FDXTBox.setVisible(true);
			    }

			    if(card.getPCgfeb100Ports().getTPLpAdv10HDX().intValue() == 3){
			    	this._tpLpAdv10HDXTBox.setVisible(false);
			    }else{
			    	this._tpLpAdv10HDXTBox.setVisible(true);
			    }

			    if(card.getPCgfeb100Ports().getTPLpAdv100FDX().intValue() == 3){
			    	this._tpLpAdv100FDXTBox.setVisible(false);
			    }else{
			    	this._tpLpAdv100FDXTBox.setVisible(true);
			    }

			    if(card.getPCgfeb100Ports().getTPLpAdv100HDX().intValue() == 3){
			    	this._tpLpAdv100HDXTBox.setVisible(false);
			    }else{
			    	this._tpLpAdv100HDXTBox.setVisible(true);
			    }

			    if(card.getPCgfeb100Ports().getTPLpAdv1000FDX().intValue() == 3){
			    	this._tpLpAdv1000FDXTBox.setVisible(false);
			    }else{
			    	this._tpLpAdv1000FDXTBox.setVisible(true);
			    }

			    this._mdi.setSelectedValue(card.getPCgfeb100Ports().getTPCrossCfg());
			    this._sac.setValue(card.getPCgfeb100Ports().getTPSacCfg());

				if(card.getPCgfeb100Ports().getTPSacStat().intValue()==1){
					this._sacStatus.setText(Utils.getResourceString("GUI_CMEFG100_LABEL_CHANGED"));
				}else{
					this._sacStatus.setText(Utils.getResourceString("GUI_CMEFG100_LABEL_CONSTANT"));
				}

			}else{
				//get Fiber link status
				if(DmiConnA == 0)
				{
					this._connText.setText
					(
						CpsConnector.getConnectorDescr(card.getPCgfeb100Ports().getConnA().intValue())
					);
				}else{
					// Ident 1, 2 and 3 each map to their own form-factor label; any other value
					// shows "unknown".
					connId =card.getPCgfeb100Dmi().getCgfeb100DmiIdent();
					if(connId==1)
						connIdMsg = Utils.getResourceString("GUI_COMMON_LABEL_GBIC");
					else if(connId==2)
						connIdMsg = Utils.getResourceString("GUI_COMMON_LABEL_SOLDERED");
					else if(connId==3)
						connIdMsg = Utils.getResourceString("GUI_COMMON_CONN_SFP");
					else
						connIdMsg = Utils.getResourceString("DEVICE_SUM_COMMON_UNKNOWN");
					// A non-zero single-mode length picks the SM label. Values above 999 are
					// integer-divided by 1000 and get a km suffix, so 10000 gives "   10km" while
					// 999 gives no suffix. With a zero single-mode length, a non-zero copper
					// length picks the COP label; otherwise MM is used.
					wave = card.getPCgfeb100Dmi().getCgfeb100DmiLenSupp9125();

					if(wave ==0){
						wave =card.getPCgfeb100Dmi().getCgfeb100DmiLenSuppCopper();
						if(wave ==0)
							newconn = CpsConnector.getConnectorDescr(DmiConnA)+" "+Utils.getResourceString("GUI_COMMON_LABEL_MM")+connIdMsg;
						else
							newconn = CpsConnector.getConnectorDescr(DmiConnA)+" "+Utils.getResourceString("GUI_COMMON_LABEL_COP")+connIdMsg;
				    }else{
					  wv=wave;
					  String km ="";
					  if(wv>999){
						wv=wv/1000;
					    km="   "+ wv + "km";
				      }
					  newconn = CpsConnector.getConnectorDescr(DmiConnA)+" "+Utils.getResourceString("GUI_COMMON_LABEL_SM")+connIdMsg+km;
		              }
		              this._connText.setText(newconn);
                }
				if(card.getPCgfeb100Ports().getFiberLink().intValue() == 1)
				{
					this._link.setText(Utils.getResourceString("DEVICE_SUM_COMMON_UP"));
				}else{
					this._link.setText(Utils.getResourceString("DEVICE_SUM_COMMON_DOWN"));
				}
				// The fiber path reads no speed status, so the speed group is hidden instead of
				// being left showing "negotiating".
				this._speedPanel.setVisible(false);

				switch(card.getPCgfeb100Ports().getFiberFullDuplexStat()){
					case 1:
						this._duplex.setText(Utils.getResourceString("GUI_COMMON_LABEL_FDX"));
						break;
					case 2:
						this._duplex.setText(Utils.getResourceString("GUI_COMMON_LABEL_HDX"));
						break;
					default:
						this._duplex.setText(Utils.getResourceString("GUI_COMMON_LABEL_NEGOTIATING"));
				 }

				int autoNegot = card.getPCgfeb100Ports().getFiberAutoNegot();
				int qosPause = card.getPCgfeb100Ports().getFiberQosPause();

				this._autoNegot.setValue(autoNegot);
				this._advPause.setSelectedValue(card.getPCgfeb100Ports().getFiberAdvPause());

				if(autoNegot == 2 || qosPause == 2)
				{
					this._advPause.setEnabled(false);
				}else
				{
					this._advPause.setEnabled(true);
				}

				this._advPauseTBox.setState(card.getPCgfeb100Ports().getFiberLpAdvPause().intValue());
	            this._adv1000FDXTBox.setState(card.getPCgfeb100Ports().getFiberLpAdv1000FDX().intValue());
	            this._adv1000HDXTBox.setState(card.getPCgfeb100Ports().getFiberLpAdv1000HDX().intValue());

	            if(card.getPCgfeb100Ports().getFiberLpAdvPause().intValue() == 5){
	            		this._advPauseTBox.setVisible(false);
			   }else{
			      if(card.getPCgfeb100Ports().getFiberLpAdvPause().intValue() == 4)
			      	this._advPauseTBox.setState(2);

			      this._advPauseTBox.setVisible(true);
			   }
			   if(card.getPCgfeb100Ports().getFiberLpAdv1000FDX().intValue() == 3){
			    		this._adv1000FDXTBox.setVisible(false);
			   }else{
			    		this._adv1000FDXTBox.setVisible(true);
			   }
			   if(card.getPCgfeb100Ports().getFiberLpAdv1000HDX().intValue() == 3){
			    		this._adv1000HDXTBox.setVisible(false);
			   }else{
			    		this._adv1000HDXTBox.setVisible(true);
			   }
			   // Forced mode and MDI settings are TP-only, so both groups are hidden on the fiber
			   // path.
			   this.forcePanel.setVisible(false);
			   this._mdiConfig.setVisible(false);
			   this._sac.setValue(card.getPCgfeb100Ports().getFiberSacCfg());

				if(card.getPCgfeb100Ports().getFiberSacStat().intValue()==1){
					this._sacStatus.setText(Utils.getResourceString("GUI_CMEFG100_LABEL_CHANGED"));
				}else{
					this._sacStatus.setText(Utils.getResourceString("GUI_CMEFG100_LABEL_CONSTANT"));
				}
			}

			// When read-only, every editing widget and the save button are turned off. Otherwise
			// all are turned back on, except pause advertising. It is re-enabled only when neither
			// auto-negotiation nor QoS pause reads 2, which keeps the disable applied earlier in
			// this method.
			if (card.isReadOnly())
			{
				this._autoNegot.setEnabledAll(false);
				this._advPause.setEnabled(false);
				this._10HDX.setEnabledAll(false);
				this._10FDX.setEnabledAll(false);
				this._100HDX.setEnabledAll(false);
				this._100FDX.setEnabledAll(false);
				this._1000FDX.setEnabledAll(false);
				this._force.setEnabled(false);
				this._mdi.setEnabled(false);
				this._sac.setEnabledAll(false);

				this.btnSave.setEnabled(false);

			}else{
				this._autoNegot.setEnabledAll(true);

				int autoNegot;
				int qosPause;
				if(portType == 2)
				{
					autoNegot = card.getPCgfeb100Ports().getTPAutoNegot();
					qosPause = card.getPCgfeb100Ports().getTPQosPause();
				}
				else
				{
					autoNegot = card.getPCgfeb100Ports().getFiberAutoNegot();
					qosPause = card.getPCgfeb100Ports().getFiberQosPause();
				}

				if(autoNegot != 2 && qosPause != 2)
				{
					this._advPause.setEnabled(true);
				}

				//10HDX
				this._10HDX.setEnabledAll(true);
				//10FDX
				this._10FDX.setEnabledAll(true);
				//100HDX
				this._100HDX.setEnabledAll(true);
				//100FDX
				this._100FDX.setEnabledAll(true);
				//1000FDX
				this._1000FDX.setEnabledAll(true);
				this._force.setEnabled(true);
				this._mdi.setEnabled(true);
				this._sac.setEnabledAll(true);

				this.btnSave.setEnabled(true);
			}
			// The base-class refresh runs after this class's widgets are filled and only when card
			// is non-null.
			super.updateUIValues();
		}

		uiChanged = false;
	}

	/**
	 * Runs only for portType 1. Rx power alarm data counts as present when the alarm value is
	 * non-null and not 2; transceiver data counts as present when the bit rate is non-null and
	 * non-zero. If neither is present, an existing DMI tab is removed. If either is present, the
	 * existing tab is updated, or a new one is created and appended.
	 */
	private void updateDMI()
	{
		if (portType == 1  && this.card != null)
		{
			   boolean isDMI;

				Integer rxPwrAlarm =
					this.card.getPCgfeb100Dmi().getCgfeb100DmiRxPowerAlarm();

				if (rxPwrAlarm != null && rxPwrAlarm.intValue() !=  0x2)
				{
					isDMI = true;
				}
				else
				{
					isDMI = false;
				}

				// XcvrAlarm
				boolean isXcvr;
				Integer bitRate =
					this.card.getPCgfeb100Dmi().getCgfeb100DmiBitRate();

				if (bitRate != null && bitRate.intValue() !=  0)
				{
					isXcvr = true;
				}
				else
				{
					isXcvr = false;
				}

				if (!isDMI && !isXcvr)
				{
					if (_dmiUI != null)
					{
						// Removes the last tab, which is the DMI tab because it is only ever
						// appended after the main tab.
						_tabbedPane.removeTabAt(_tabbedPane.getTabCount() -1);
						_dmiUI = null;
					}
				}
				else
				{
					if (_dmiUI != null)
					{
						_dmiUI.updateStatus(isXcvr,isDMI);
					}
					else
					{
						_dmiUI = new PortCgfeb100DmiUI(card, portType, isXcvr, isDMI);
						_tabbedPane.addTab(Utils.getResourceString("GUI_CMEFG100_TAB_DMI"),_dmiUI);
					}
				}
		}
	}

	private void registerEditableComponents()
	{
		registerEditableComponent(_autoNegot);
		registerEditableComponent(_advPause);

		registerEditableComponent(_mdi);
		registerEditableComponent(_sac);

		registerEditableComponent(_10HDX);
		registerEditableComponent(_10FDX);
		registerEditableComponent(_100HDX);
		registerEditableComponent(_100FDX);
		registerEditableComponent(_1000FDX);

		registerEditableComponent(_force);
	}

	/**
	 * Copies the widget values into the port MO and then clears uiChanged, even when the port MO
	 * is null and nothing was written. On the fiber path only auto-negotiation, pause advertising
	 * and sac are written.
	 */
	public void updateMOValues()
	{
		if (this.card.getPCgfeb100Ports() != null)
		{
			if(portType == 2){
				this.card.getPCgfeb100Ports().setTPAutoNegot(this._autoNegot.getValue());
				this.card.getPCgfeb100Ports().setTPAdvPause(this._advPause.getSelectedValue());
				// If the selection and isAutoDulpSpd disagree, meaning the toggle changed since
				// the last switchAutoNego call, neither the advertise modes nor the forced mode
				// are written in this pass.
				if(this._autoNegot.isEnableSelected() && isAutoDulpSpd)
				{
					this.card.getPCgfeb100Ports().setTPAdv10HDX(this._10HDX.getValue());
					this.card.getPCgfeb100Ports().setTPAdv10FDX(this._10FDX.getValue());
					this.card.getPCgfeb100Ports().setTPAdv100HDX(this._100HDX.getValue());
					this.card.getPCgfeb100Ports().setTPAdv100FDX(this._100FDX.getValue());
					this.card.getPCgfeb100Ports().setTPAdv1000FDX(this._1000FDX.getValue());
				}else if(this._autoNegot.isDisableSelected() && !isAutoDulpSpd)
				{
					// These start from the MO, but every branch below overwrites both values
					// before they are written.
					int mode = card.getPCgfeb100Ports().getTPFullDuplexCfg();
					int speed = card.getPCgfeb100Ports().getTPSpeedCfg();
					int selected = this._force.getSelectedIndex();

					// Reverse of the mapping in updateUIValues. Example: index 3 gives mode 1
					// (full duplex) and speed 2 (100M); index 4 ("Auto") writes 3/3.
					if(selected==0){
						mode = 2;
						speed = 1;
					}else if(selected==1){
						mode = 1;
						speed = 1;
					}else if(selected==2){
						mode = 2;
						speed = 2;
					}else if(selected==3){
						mode = 1;
						speed = 2;
					}else{
						mode = 3;
						speed = 3;
					}

					this.card.getPCgfeb100Ports().setTPFullDuplexCfg(mode);
					this.card.getPCgfeb100Ports().setTPSpeedCfg(speed);
				}

				this.card.getPCgfeb100Ports().setTPCrossCfg(this._mdi.getSelectedValue());
				this.card.getPCgfeb100Ports().setTPSacCfg(this._sac.getValue());
				// Brings the visible panel and isAutoDulpSpd into line with the auto-negotiation
				// value just written, so the next save takes the matching branch.
				this.switchAutoNego();
			}else
			{
					this.card.getPCgfeb100Ports().setFiberAutoNegot(this._autoNegot.getValue());
					this.card.getPCgfeb100Ports().setFiberAdvPause(this._advPause.getSelectedValue());
					this.card.getPCgfeb100Ports().setFiberSacCfg(this._sac.getValue());
			}
		}

		this.uiChanged = false;
	}


	public void addMOListeners()
	{
		addMOListeners(_tabbedPane.getSelectedIndex());
	}

	/**
	 * Index 0 listens to the card and its port MO, and index 1 delegates to the DMI tab. The DMI
	 * MO is listened to for every index, so its changes reach onEvent, and therefore updateDMI,
	 * whichever tab is shown.
	 */
	public void addMOListeners(int index)
	{
		switch (index)
		{
		case 0:
			if (card != null)
			{
				addMOListener(card);
				addMOListener(card.getPCgfeb100Ports());
			}
			break;
		case 1:
			_dmiUI.addMOListeners();
			break;
		default:
			break;

		}
		addMOListener(this.card.getPCgfeb100Dmi());
	}


	public void removeMOListeners()
	{
		removeMOListeners(_tabbedPane.getSelectedIndex());
	}



	/**
	 * Index 0 uses the base-class removal and index 1 lets the DMI tab remove its own listeners.
	 * The base-class removal then runs for every index, including the DMI MO listener added in
	 * addMOListeners.
	 */
	public void removeMOListeners(int index)
	{
		switch (index)
		{
		case 0:
			super.removeMOListeners();
			break;
		case 1:
			_dmiUI.removeMOListeners();
			break;
		default:
			break;

		}
		super.removeMOListeners();
	}


	/**
	 * Reacts only to attribute-changed events and moves the work onto the Swing event thread with
	 * invokeLater. With unsaved edits, the main tab is refreshed only if the user answers yes.
	 * When the event came from the DMI MO, updateDMI runs whatever the answer.
	 */
	public void onEvent(final MOEvent event)
	{
		if (event.getId() == MOEvent.EventAttributeChanged)
		{
			EventQueue.invokeLater
			(
				new Runnable()
				{
					public void run()
					{
						if (uiChanged)
						{
							if (UIUtils.showMOChangedMsg()
									== JOptionPane.YES_OPTION)
							{
								updateUIValues();
							}
						}
						else
						{
							updateUIValues();
						}
						if (event.getSource().equals(card.getPCgfeb100Dmi()))
						{
							updateDMI();
						}
					}

				}
			);
		}
	}

}
