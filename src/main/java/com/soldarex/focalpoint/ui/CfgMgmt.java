/*
 * Card configuration-management panel on top of CardAbstractUI, shown either as a titled group box
 * or as a named tab. The layout depends on the card's cfgMatch string. Any value other than "3"
 * shows the group controller text, a read-only group controller field, the first attention image
 * and the affected-devices button. "3" shows a single text area instead and makes the Groups field
 * editable when the card is writable, and "2" also shows the second attention image.
 * updateUIValues rebuilds the left side from the card every time, while update(cfgMatch, hwMode)
 * rebuilds it only when cfgMatch changes. Saving writes the Groups text back to the card.
 */
package com.soldarex.focalpoint.ui;

import com.soldarex.focalpoint.AffectedDevicesDialog;
import com.soldarex.focalpoint.AffectedDevicesTableModel;
import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.ui.card.CardAbstractUI;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.ImagePanel;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CfgMgmt extends CardAbstractUI {

	private static final Log log = LogFactory.getLog(CfgMgmt.class);

	/**
	 * Display modes for the three-argument constructor; any type other than AS_GROUP_BOX just sets
	 * the component name.
	 */
	public static final int AS_GROUP_BOX = 1;
	public static final int AS_TAB = 2;

	protected MCard card;
	/**
	 * String form of the card's cfgMatch, compared with "2" and "3"; update() replaces it.
	 */
	protected String _cfgMatch;
	protected String _globalGrpCtrlString;

	/**
	 * Holds the single affected-devices dialog while it is open; it is null once the window is
	 * closed.
	 */
	protected AffectedDevicesDialog _dlg = null;

	private JPanel _leftPanel;
	private JTextArea _apply2OneTxt;
	private JTextArea _apply2McsTxt;

	private JPanel _rightPanel;
	private JButton _affectedDevBtn;
	private ImagePanel _attention1;
	private ImagePanel _attention2;
	private BorderedPanel _groupsPanel;
	private JTextField _groupsTextFld;
	/**
	 * Exists only while cfgMatch is not "3"; otherwise it is null, which is why every use is
	 * null-checked.
	 */
	private JTextField _grpCtrlFld;

	public CfgMgmt(MCard card, String globalGrpCtrlString) {
		this(card, globalGrpCtrlString, AS_GROUP_BOX);
	}

	/**
	 * super(card) runs first, which lets initComponents add the inherited buttonPanel at the
	 * bottom.
	 */
	public CfgMgmt(MCard card, String globalGrpCtrlString, int type) {
		super(card);
		if (type == AS_GROUP_BOX) {
			GroupBox.makeGroupBox(this, Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"));
		} else {
			setName(Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT"));
		}

		this.card = card;
		// card.getCfgMatch() must not be null here, or toString throws.
		_cfgMatch = card.getCfgMatch().toString();
		_globalGrpCtrlString = globalGrpCtrlString;

		initComponents();
		// Must follow initComponents, because _groupsTextFld is created there and would still be
		// null.
		registerEditableComponents();
	}

	private void registerEditableComponents() {
		registerEditableComponent(_groupsTextFld);
	}

	private void initComponents() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		// Top row
		JPanel panel = Utils.createFixedHeightJPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEADING));
		JPanel panelConfig = new JPanel(new GridLayout(0, 2, 0, 0));
		_leftPanel = new JPanel();
		_leftPanel.setLayout(new BoxLayout(_leftPanel, BoxLayout.Y_AXIS));
		_rightPanel = new JPanel(new GridLayout(0, 1, 0, 0));

		_affectedDevBtn = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CLICK_FOR_AFFECTED_DEV"));
		_affectedDevBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The dialog is built once; while it exists, further clicks only show it again
				// with the data it was built from.
				if (_dlg == null) {
					// Each affected card in the parent stack becomes one three-column row: bia
					// index, slot index and groups, all as strings.
					List<MCard> affectedCards = card.getParentChassis().getParentStack().getAffectedCards();
					LinkedList<LinkedList<String>> affectedRows = new LinkedList<LinkedList<String>>();
					LinkedList<String> row = null;
					// The loop variable shadows the card field, so inside the loop card means each
					// affected card.
					for (MCard card : affectedCards) {
						row = new LinkedList<String>();
						row.add(card.getBiaIndex().toString());
						row.add(card.getSlotIndex().toString());
						row.add(card.getGroups());
						affectedRows.add(row);
					}
					AffectedDevicesTableModel model = new AffectedDevicesTableModel(affectedRows);
					_dlg = new AffectedDevicesDialog(null, model);
					_dlg.addWindowListener(new WindowAdapter() {
						// Disposing and nulling on close makes the next click rebuild the table
						// from current data.
						public void windowClosing(WindowEvent e) {
							_dlg.dispose();
							_dlg = null;
						}
					});
					_dlg.pack();
					_dlg.setVisible(true);
				} else
					_dlg.setVisible(true);
			}
		});
		JPanel att1P = new JPanel(new FlowLayout(FlowLayout.CENTER));
		_attention1 = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_CONFIG_MGMT_ATTENTION1")));
		att1P.add(_attention1);
		JPanel att2P = new JPanel(new FlowLayout(FlowLayout.CENTER));
		_attention2 = new ImagePanel(Utils.getCachedImage(Utils.getResourceString("IMAGE_CONFIG_MGMT_ATTENTION2")));
		att2P.add(_attention2);
		_groupsPanel = new BorderedPanel("Groups");
		_groupsPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		_groupsTextFld = new JTextField(30);

		_groupsPanel.add(_groupsTextFld);

		_rightPanel.add(_affectedDevBtn);
		_rightPanel.add(att1P);
		_rightPanel.add(att2P);
		_rightPanel.add(_groupsPanel);

		panelConfig.add(_leftPanel);
		panelConfig.add(_rightPanel);
		panel.add(panelConfig);
		add(panel);
		add(Box.createVerticalStrut(20));
		// buttonPanel is the Refresh/Save/Help row created by AbstractUI.
		add(buttonPanel);
	}

	// Needed for help button
	protected void startHelpViewer() {
		// Overrides AbstractUI's empty hook so Help opens this page.
		Utils.startHelpViewer("configmgmt2.html");
	}

	/**
	 * Runs inside AbstractUI.save between beginModifyMoByGui and saveAll; clearing uiChanged lets
	 * later MO events refresh the view without asking.
	 */
	public void updateMOValues() {
		card.setGroups(_groupsTextFld.getText());
		uiChanged = false;
	}

	/**
	 * Unlike update(), this rebuilds the left panel on every call, whatever cfgMatch is.
	 */
	public void updateUIValues() {
		_groupsTextFld.setText(card.getGroups());
		if (_grpCtrlFld != null)
			_grpCtrlFld.setText(_globalGrpCtrlString);

		// Attention image
		if (_cfgMatch.equals("2"))
			_attention2.setShowImage(true);
		else
			_attention2.setShowImage(false);

		// Clearing first keeps repeated calls from stacking duplicate text areas.
		_leftPanel.removeAll();

		// For example, cfgMatch "1" gets the two text areas, the controller field, the first
		// attention image, the visible button and the read-only tooltip; "3" gets one text area
		// with these hidden.
		if (!_cfgMatch.equals("3")) { // Config Management enabled - it is all
										// done
										// through the Global Group Controller
			_apply2McsTxt = Utils.createNonEditJTextArea(6, 30);
			_apply2McsTxt.setMargin(new Insets(10, 10, 20, 20));
			_apply2McsTxt.setLineWrap(true);
			_apply2McsTxt.setWrapStyleWord(true);
			_apply2McsTxt.setText(Utils.getResourceString("GUI_CONFIG_MGMT_LABEL_APPLY2MCS"));

			_grpCtrlFld = Utils.createNonEditJTextField(20);
			_grpCtrlFld.setText(_globalGrpCtrlString);

			JTextArea _apply2McsTxt2 = Utils.createNonEditJTextArea(2, 30);
			_apply2McsTxt2.setMargin(new Insets(10, 10, 20, 20));
			_apply2McsTxt2.setLineWrap(true);
			_apply2McsTxt2.setWrapStyleWord(true);
			_apply2McsTxt2.setText(Utils.getResourceString("GUI_CONFIG_MGMT_LABEL_APPLY2MCS2"));

			_leftPanel.add(_apply2McsTxt);
			_leftPanel.add(_grpCtrlFld);
			_leftPanel.add(_apply2McsTxt2);

			_attention1.setShowImage(true);
			_affectedDevBtn.setVisible(true);
			_groupsTextFld.setToolTipText(Utils.getResourceString("GUI_CONFIG_MGMT_TOOLTIP_GROUPS_RO"));
		} else {
			// Dropping the field lets the null checks skip the text update.
			_grpCtrlFld = null;
			_apply2OneTxt = Utils.createNonEditJTextArea(10, 30);
			_apply2OneTxt.setMargin(new Insets(10, 10, 20, 20));
			_apply2OneTxt.setLineWrap(true);
			_apply2OneTxt.setWrapStyleWord(true);
			_apply2OneTxt.setText(Utils.getResourceString("GUI_CONFIG_MGMT_LABEL_APPLY2ONE"));

			_leftPanel.add(_apply2OneTxt);

			_attention1.setShowImage(false);
			_affectedDevBtn.setVisible(false);
			_groupsTextFld.setToolTipText(Utils.getResourceString("GUI_CONFIG_MGMT_TOOLTIP_GROUPS_RW"));
		}

		// The field is editable only for "3" on a writable card; "1", or "3" on a read-only card,
		// leaves it disabled.
		if (_cfgMatch.equals("3") && !card.isReadOnly()) {
			_groupsTextFld.setEnabled(true);
		} else
			_groupsTextFld.setEnabled(false);

		// Components were removed and added on a live panel, so layout and painting must be
		// redone.
		this.revalidate();
		this.repaint();

		// The fields now hold model values, so there are no user edits to protect.
		uiChanged = false;
	}

	public void update(String cfgMatch) {
		update(cfgMatch, false);
	}

	/**
	 * The Groups and controller texts are refreshed on every call, but the left panel is rebuilt
	 * only for a new cfgMatch; cfgMatch must not be null, since it is dereferenced right after
	 * being stored.
	 */
	public void update(String cfgMatch, boolean hwMode) {
		_groupsTextFld.setText(card.getGroups());
		if (_grpCtrlFld != null)
			_grpCtrlFld.setText(_globalGrpCtrlString);

		if (_cfgMatch == null || !_cfgMatch.equals(cfgMatch)) {
			_cfgMatch = cfgMatch;

			// Attention image
			if (_cfgMatch.equals("2"))
				_attention2.setShowImage(true);
			else
				_attention2.setShowImage(false);

			// Same rebuild as in updateUIValues, reached only when the value differs.
			_leftPanel.removeAll();

			if (!_cfgMatch.equals("3")) { // Config Management enabled - it is
											// all done
											// through the Global Group
											// Controller
				_apply2McsTxt = Utils.createNonEditJTextArea(6, 30);
				_apply2McsTxt.setMargin(new Insets(10, 10, 20, 20));
				_apply2McsTxt.setLineWrap(true);
				_apply2McsTxt.setWrapStyleWord(true);
				_apply2McsTxt.setText(Utils.getResourceString("GUI_CONFIG_MGMT_LABEL_APPLY2MCS"));

				_grpCtrlFld = Utils.createNonEditJTextField(20);
				_grpCtrlFld.setText(_globalGrpCtrlString);

				JTextArea _apply2McsTxt2 = Utils.createNonEditJTextArea(2, 30);
				_apply2McsTxt2.setMargin(new Insets(10, 10, 20, 20));
				_apply2McsTxt2.setLineWrap(true);
				_apply2McsTxt2.setWrapStyleWord(true);
				_apply2McsTxt2.setText(Utils.getResourceString("GUI_CONFIG_MGMT_LABEL_APPLY2MCS2"));

				_leftPanel.add(_apply2McsTxt);
				_leftPanel.add(_grpCtrlFld);
				_leftPanel.add(_apply2McsTxt2);

				_attention1.setShowImage(true);
				_affectedDevBtn.setVisible(true);
				_groupsTextFld.setToolTipText(Utils.getResourceString("GUI_CONFIG_MGMT_TOOLTIP_GROUPS_RO"));
			} else {
				_grpCtrlFld = null;
				_apply2OneTxt = Utils.createNonEditJTextArea(10, 30);
				_apply2OneTxt.setMargin(new Insets(10, 10, 20, 20));
				_apply2OneTxt.setLineWrap(true);
				_apply2OneTxt.setWrapStyleWord(true);
				_apply2OneTxt.setText(Utils.getResourceString("GUI_CONFIG_MGMT_LABEL_APPLY2ONE"));

				_leftPanel.add(_apply2OneTxt);

				_attention1.setShowImage(false);
				_affectedDevBtn.setVisible(false);
				_groupsTextFld.setToolTipText(Utils.getResourceString("GUI_CONFIG_MGMT_TOOLTIP_GROUPS_RW"));
			}

			this.revalidate();
			this.repaint();
		}
		// hwMode forces read-only: for "3" on a writable card, hwMode false enables the field and
		// hwMode true disables it; uiChanged is left as it was.
		if (_cfgMatch.equals("3") && !hwMode && !card.isReadOnly()) {
			_groupsTextFld.setEnabled(true);
		} else
			_groupsTextFld.setEnabled(false);

	}

	/**
	 * Closes any open affected-devices dialog and drops the card, so later calls that read card
	 * would throw.
	 */
	public void dispose() {
		if (_dlg != null) {
			_dlg.setVisible(false);
			_dlg.dispose();
			_dlg = null;
		}

		card = null;
	}

	public String getDescription() {
		// Built as card model, the card label and the group title, joined with the inherited
		// DESC_CARD_SEPARATOR.
		return card.getLongModel() + DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_LABEL_CARD")
				+ DESC_CARD_SEPARATOR + Utils.getResourceString("GUI_COMMON_GROUP_CONFIG_MGMT");
	}
}
