/*
 * Shows and edits one port's link OAM event settings as a grid of text fields for window and
 * threshold values, plus Enabled/Disabled combo boxes for event notifications, dying gasp and
 * critical event. The constructor takes the port's event-config entry and builds and registers the
 * widgets. updateUIValues copies that entry into the widgets, checkValues checks the text fields
 * in a fixed order, and updateMOValues writes the widgets back into the same entry. Both update
 * methods end by clearing the inherited uiChanged flag. The port's parent card is used only to
 * choose a help page.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.mo.ion.IonMPortFBRM;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3OamEventConfigEntry;
import com.tn.ion.focalpoint.ui.commons.UIHelper;
import com.tn.ion.focalpoint.ui.utils.FPComboBox;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Port panel built on IonPortAbstractUI; the refresh, save and help buttons it places come from
 * that base class.
 */
public class IonPortC2x2xLOAMEventCfgUI extends IonPortAbstractUI {

	private JPanel mainPanel;
	private JTextField _oamErrSymPeriodWindowHi;
	private JTextField _oamErrSymPeriodWindowLo;
	private JTextField _oamErrSymPeriodThresholdHi;
	private JTextField _oamErrSymPeriodThresholdLo;
	private FPComboBox _oamErrSymPeriodEvNotifEnable;
	private JTextField _oamErrFramePeriodWindow;
	private JTextField _oamErrFramePeriodThreshold;
	private FPComboBox _oamErrFramePeriodEvNotifEnable;
	private JTextField _oamErrFrameWindow;
	private JTextField _oamErrFrameThreshold;
	private FPComboBox _oamErrFrameEvNotifEnable;
	private JTextField _oamErrFrameSecsSummaryWindow;
	private JTextField _oamErrFrameSecsSummaryThreshold;
	private FPComboBox _oamErrFrameSecsEvNotifEnable;
	private FPComboBox _oamDyingGaspEnable;
	private FPComboBox _oamCriticalEventEnable;
	/**
	 * Row holding the inherited buttons, set up at the end of getMainPanel.
	 */
	protected JPanel buttonPanel;

	/**
	 * Parent card of the port; only its name is read, to pick the help page.
	 */
	private IonMCard card;
	/**
	 * Entry read by updateUIValues, written by updateMOValues and listened to through the MO
	 * listener methods; when it is null, both update methods leave every widget and value alone
	 * but still clear uiChanged.
	 */
	private MDot3OamEventConfigEntry dot3OamEventConfig;

	/**
	 * dot3OamEventConfig is assigned before initComponents, which calls the inherited refresh() at
	 * its end. Registration must come after initComponents, because the widget fields are only
	 * created in getMainPanel; run earlier, it would pass null components.
	 */
	public IonPortC2x2xLOAMEventCfgUI(final IonMPortFBRM port) {
		super(port);
		this.card = port.getParent();
		this.dot3OamEventConfig = port.getDot3OamEventConfigEntry();
		initComponents();
		registerEditableComponents();
	}

	/**
	 * Registers all sixteen editable widgets with the base class, grouped by event type; a widget
	 * added to the grid but left out of this list is not registered.
	 */
	private void registerEditableComponents() {
		registerEditableComponent(_oamErrSymPeriodWindowHi);
		registerEditableComponent(_oamErrSymPeriodWindowLo);
		registerEditableComponent(_oamErrSymPeriodThresholdHi);
		registerEditableComponent(_oamErrSymPeriodThresholdLo);
		registerEditableComponent(_oamErrSymPeriodEvNotifEnable);

		registerEditableComponent(_oamErrFramePeriodWindow);
		registerEditableComponent(_oamErrFramePeriodThreshold);
		registerEditableComponent(_oamErrFramePeriodEvNotifEnable);

		registerEditableComponent(_oamErrFrameWindow);
		registerEditableComponent(_oamErrFrameThreshold);
		registerEditableComponent(_oamErrFrameEvNotifEnable);

		registerEditableComponent(_oamErrFrameSecsSummaryWindow);
		registerEditableComponent(_oamErrFrameSecsSummaryThreshold);
		registerEditableComponent(_oamErrFrameSecsEvNotifEnable);

		registerEditableComponent(_oamDyingGaspEnable);
		registerEditableComponent(_oamCriticalEventEnable);
	}

	/**
	 * The first name match wins. Each S-prefixed card shares the page of its C-prefixed twin, so a
	 * name containing S3230 opens C3230.html#PORT-LOAM. A name that matches none of the eight
	 * patterns opens no help at all.
	 */
	@Override
	protected void startHelpViewer() {
		if (card.getName().contains("C3220")) {
			Utils.startHelpViewer("C3220.html#PORT-LOAM");
		} else if (card.getName().contains("C2220")) {
			Utils.startHelpViewer("C2220.html#PORT-LOAM");
		} else if (card.getName().contains("C3221")) {
			Utils.startHelpViewer("C3221.html#PORT-LOAM");
		} else if (card.getName().contains("C3231")) {
			Utils.startHelpViewer("C3231.html#PORT-LOAM");
		} else if (card.getName().contains("S3220")) {
			Utils.startHelpViewer("C3220.html#PORT-LOAM");
		} else if (card.getName().contains("S2220")) {
			Utils.startHelpViewer("C2220.html#PORT-LOAM");
		} else if (card.getName().contains("C3230")) {
			Utils.startHelpViewer("C3230.html#PORT-LOAM");
		} else if (card.getName().contains("S3230")) {
			Utils.startHelpViewer("C3230.html#PORT-LOAM");
		}
	}

	/**
	 * Checks the ten text fields in a fixed order, nesting one test inside the next, and stops at
	 * the first field that fails. Combo boxes are not checked. Each check tests that the text is
	 * numeric before it is parsed, so the parse cannot throw. A true result means every text field
	 * parsed and fell inside its inclusive range.
	 */
	@Override
    protected boolean checkValues() {

		// The window high-bits limit of 4294967295 does not fit in an int, so this field alone is
		// tested with isNumeric and parsed as a long; 4294967295 passes and 4294967296 fails.
		if(UIUtils.isNumeric(_oamErrSymPeriodWindowHi.getText()) && UIUtils.isInRange(Long.parseLong(_oamErrSymPeriodWindowHi.getText()),0l, 4294967295l)){
			// The remaining nine fields are parsed as ints. Their upper bounds range from 600 to
			// 268435455, and all of these fit in an int.
			if(UIUtils.checkInteger(_oamErrSymPeriodWindowLo.getText()) && UIUtils.isInRange(Integer.parseInt(_oamErrSymPeriodWindowLo.getText()),1, 268435455)){
				if(UIUtils.checkInteger(_oamErrSymPeriodThresholdHi.getText()) && UIUtils.isInRange(Integer.parseInt(_oamErrSymPeriodThresholdHi.getText()),0, 268435455)){
					if(UIUtils.checkInteger(_oamErrSymPeriodThresholdLo.getText()) && UIUtils.isInRange(Integer.parseInt(_oamErrSymPeriodThresholdLo.getText()),0, 268435455)){
						if(UIUtils.checkInteger(_oamErrFramePeriodWindow.getText()) && UIUtils.isInRange(Integer.parseInt(_oamErrFramePeriodWindow.getText()),1, 104857560)){
							if(UIUtils.checkInteger(_oamErrFramePeriodThreshold.getText()) && UIUtils.isInRange(Integer.parseInt(_oamErrFramePeriodThreshold.getText()),0, 268435455)){
								// The frame window must be 10 to 600. An entry of 5 fails here,
								// shows the range 10 to 600 message, puts focus on that field and
								// returns false, so the four fields after it are not checked.
								if(UIUtils.checkInteger(_oamErrFrameWindow.getText()) && UIUtils.isInRange(Integer.parseInt(_oamErrFrameWindow.getText()),10, 600)){
									if(UIUtils.checkInteger(_oamErrFrameThreshold.getText()) && UIUtils.isInRange(Integer.parseInt(_oamErrFrameThreshold.getText()),0, 268435455)){
										if(UIUtils.checkInteger(_oamErrFrameSecsSummaryWindow.getText()) && UIUtils.isInRange(Integer.parseInt(_oamErrFrameSecsSummaryWindow.getText()),100, 9000)){
											if(UIUtils.checkInteger(_oamErrFrameSecsSummaryThreshold.getText()) && UIUtils.isInRange(Integer.parseInt(_oamErrFrameSecsSummaryThreshold.getText()),0, 9000)){
												return true;
											}else{
												// Each else branch shows an error dialog over this
												// panel's window naming the field and its range, and
												// focuses that field. For the two high-bits fields,
												// focus is requested before the dialog appears; for
												// the others it is requested after.
												JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
														"Error Frame Seconds Summary Threshold:The value is out of "+" range 0 to 9000.",
														Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
														JOptionPane.ERROR_MESSAGE);
												_oamErrFrameSecsSummaryThreshold.requestFocusInWindow();
												return false;
											}
										}else{
											JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
													"Error Frame Seconds Summary Window:The value is out of "+" range 100 to 9000.",
													Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
													JOptionPane.ERROR_MESSAGE);
											_oamErrFrameSecsSummaryWindow.requestFocusInWindow();
											return false;
										}
									}else{
										JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
												"Error Frame Threshold:The value is out of "+" range 0 to 268435455.",
												Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
												JOptionPane.ERROR_MESSAGE);
										_oamErrFrameThreshold.requestFocusInWindow();
										return false;
									}
								}else{
									JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
											"Error Frame Window:The value is out of "+" range 10 to 600.",
											Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
											JOptionPane.ERROR_MESSAGE);
									_oamErrFrameWindow.requestFocusInWindow();
									return false;
								}
							}else{
								JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
										"Error Frame Period Threshold:The value is out of "+" range 0 to 268435455.",
										Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
										JOptionPane.ERROR_MESSAGE);
								_oamErrFramePeriodThreshold.requestFocusInWindow();
								return false;
							}
						}else{
							JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
									"Error Frame Period Window:The value is out of "+" range 1 to 104857560.",
									Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
									JOptionPane.ERROR_MESSAGE);
							_oamErrFramePeriodWindow.requestFocusInWindow();
							return false;
						}
					}else{
						JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
								"Error Symbol Period Threshold Low Bits:The value is out of "+" range 0 to 268435455.",
								Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
								JOptionPane.ERROR_MESSAGE);
						_oamErrSymPeriodThresholdLo.requestFocusInWindow();
						return false;
					}
				}else{
					_oamErrSymPeriodThresholdHi.requestFocusInWindow();
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
							"Error Symbol Period Threshold High Bits:The value is out of "+" range 0 to 268435455.",
							Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
							JOptionPane.ERROR_MESSAGE);
					return false;
				}
			}else{
				JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
						"Error Symbol Period Window Low Bits:The value is out of "+" range 1 to 268435455.",
						Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
						JOptionPane.ERROR_MESSAGE);
				_oamErrSymPeriodWindowLo.requestFocusInWindow();
				return false;
			}
		}else{
			_oamErrSymPeriodWindowHi.requestFocusInWindow();
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Error Symbol Period Window High Bits:The value is out of "+" range 0 to 4294967295.",
					Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}

	/**
	 * Lays the panel out left-aligned, builds the content, then calls the inherited refresh().
	 */
	private void initComponents() {
		setLayout(new FlowLayout(FlowLayout.LEADING));
		mainPanel = getMainPanel();
		add(mainPanel);
		refresh();
	}

	/**
	 * Builds a vertical stack of a three-column field grid over the button row, creating every
	 * widget field as a side effect. The local mainPanel hides the field of the same name;
	 * initComponents stores the return value there.
	 */
	private JPanel getMainPanel() {
		final JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		final JPanel gridPanel = Utils.createFixedHeightJPanel();
		// Zero rows with three columns lets the grid add as many rows as needed, filling each row
		// left to right.
		gridPanel.setLayout(new GridLayout(0, 3));

		_oamErrSymPeriodWindowHi = new JTextField(23);
		gridPanel.add(UIHelper.renderWidgitTitle(_oamErrSymPeriodWindowHi,
				"Error Symbol Period Window High Bits"));

		_oamErrSymPeriodWindowLo = new JTextField(23);
		gridPanel.add(UIHelper.renderWidgitTitle(_oamErrSymPeriodWindowLo,
				"Error Symbol Period Window Low Bits"));

		// Glue fills the third cell of the first row. Without it, the threshold high-bits field
		// would move up into that cell and every later row would shift, so window, threshold and
		// notification would no longer line up per event.
		gridPanel.add(Box.createGlue());

		_oamErrSymPeriodThresholdHi = new JTextField(23);
		gridPanel.add(UIHelper.renderWidgitTitle(_oamErrSymPeriodThresholdHi,
				"Error Symbol Period Threshold High Bits"));

		_oamErrSymPeriodThresholdLo = new JTextField(23);
		gridPanel.add(UIHelper.renderWidgitTitle(_oamErrSymPeriodThresholdLo,
				"Error Symbol Period Threshold Low Bits"));

		// Each combo offers the same two items; updateUIValues selects one through
		// setSelectedValue with the value held in the entry.
		_oamErrSymPeriodEvNotifEnable = new FPComboBox();
		_oamErrSymPeriodEvNotifEnable.addItem("Enabled");
		_oamErrSymPeriodEvNotifEnable.addItem("Disabled");
		gridPanel.add(UIHelper.renderWidgitTitle(
				_oamErrSymPeriodEvNotifEnable,
				"Error Symbol Period Event Notification"));

		_oamErrFramePeriodWindow = new JTextField(23);
		gridPanel.add(UIHelper.renderWidgitTitle(_oamErrFramePeriodWindow,
				"Error Frame Period Window"));

		_oamErrFramePeriodThreshold = new JTextField(23);
		gridPanel.add(UIHelper.renderWidgitTitle(_oamErrFramePeriodThreshold,
				"Error Frame Period Threshold"));

		_oamErrFramePeriodEvNotifEnable = new FPComboBox();
		_oamErrFramePeriodEvNotifEnable.addItem("Enabled");
		_oamErrFramePeriodEvNotifEnable.addItem("Disabled");
		gridPanel.add(UIHelper.renderWidgitTitle(
				_oamErrFramePeriodEvNotifEnable,
				"Error Frame Period Event Notification"));

		_oamErrFrameWindow = new JTextField(23);
		gridPanel.add(UIHelper.renderWidgitTitle(_oamErrFrameWindow,
				"Error Frame Window"));

		_oamErrFrameThreshold = new JTextField(23);
		gridPanel.add(UIHelper.renderWidgitTitle(_oamErrFrameThreshold,
				"Error Frame Threshold"));

		_oamErrFrameEvNotifEnable = new FPComboBox();
		_oamErrFrameEvNotifEnable.addItem("Enabled");
		_oamErrFrameEvNotifEnable.addItem("Disabled");
		gridPanel.add(UIHelper.renderWidgitTitle(_oamErrFrameEvNotifEnable,
				"Error Frame Event Notification"));

		_oamErrFrameSecsSummaryWindow = new JTextField(23);
		gridPanel.add(UIHelper.renderWidgitTitle(
				_oamErrFrameSecsSummaryWindow,
				"Error Frame Seconds Summary Window"));

		_oamErrFrameSecsSummaryThreshold = new JTextField(23);
		gridPanel.add(UIHelper.renderWidgitTitle(
				_oamErrFrameSecsSummaryThreshold,
				"Error Frame Seconds Summary Threshold"));

		_oamErrFrameSecsEvNotifEnable = new FPComboBox();
		_oamErrFrameSecsEvNotifEnable.addItem("Enabled");
		_oamErrFrameSecsEvNotifEnable.addItem("Disabled");
		gridPanel
		.add(UIHelper.renderWidgitTitle(_oamErrFrameSecsEvNotifEnable,
				"Error Frame Seconds Event Notification"));

		// Dying gasp and critical event share the last row, which has only two of its three cells
		// filled.
		_oamDyingGaspEnable = new FPComboBox();
		_oamDyingGaspEnable.addItem("Enabled");
		_oamDyingGaspEnable.addItem("Disabled");
		gridPanel.add(UIHelper.renderWidgitTitle(_oamDyingGaspEnable,
				"Dying Gasp"));

		_oamCriticalEventEnable = new FPComboBox();
		_oamCriticalEventEnable.addItem("Enabled");
		_oamCriticalEventEnable.addItem("Disabled");
		gridPanel.add(UIHelper.renderWidgitTitle(_oamCriticalEventEnable,
				"Critical Event"));


		mainPanel.add(gridPanel);

		// The trailing flow layout right-aligns the three inherited buttons with 10-pixel
		// horizontal and 5-pixel vertical gaps.
		buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
		buttonPanel.add(btnRefresh);
		buttonPanel.add(btnSave);
		buttonPanel.add(btnHelp);

		mainPanel.add(buttonPanel);

		return mainPanel;
	}

	/**
	 * Copies each entry value into its widget. A value that is null in the entry leaves that
	 * widget showing whatever it held before, so a partly filled entry does not blank the form.
	 */
	@Override
	public void updateUIValues() {

		if (dot3OamEventConfig != null) {
			if (dot3OamEventConfig.getOamErrSymPeriodWindowHi() != null) {
				_oamErrSymPeriodWindowHi.setText(dot3OamEventConfig.getOamErrSymPeriodWindowHi().toString());
			}
			if (dot3OamEventConfig.getOamErrSymPeriodWindowLo() != null) {
				_oamErrSymPeriodWindowLo.setText(dot3OamEventConfig.getOamErrSymPeriodWindowLo().toString());
			}

			if (dot3OamEventConfig.getOamErrSymPeriodThresholdHi() != null) {
				_oamErrSymPeriodThresholdHi.setText(dot3OamEventConfig.getOamErrSymPeriodThresholdHi().toString());
			}
			if (dot3OamEventConfig.getOamErrSymPeriodThresholdLo() != null) {
				_oamErrSymPeriodThresholdLo.setText(dot3OamEventConfig.getOamErrSymPeriodThresholdLo().toString());
			}
			if (dot3OamEventConfig.getOamErrSymPeriodEvNotifEnable() != null) {
				_oamErrSymPeriodEvNotifEnable.setSelectedValue(dot3OamEventConfig.getOamErrSymPeriodEvNotifEnable());
			}
			if (dot3OamEventConfig.getOamErrFramePeriodWindow() != null) {
				_oamErrFramePeriodWindow.setText(dot3OamEventConfig.getOamErrFramePeriodWindow().toString());
			}
			if (dot3OamEventConfig.getOamErrFramePeriodThreshold() != null) {
				_oamErrFramePeriodThreshold.setText(dot3OamEventConfig.getOamErrFramePeriodThreshold().toString());
			}
			if (dot3OamEventConfig.getOamErrFramePeriodEvNotifEnable() != null) {
				_oamErrFramePeriodEvNotifEnable.setSelectedValue(dot3OamEventConfig.getOamErrFramePeriodEvNotifEnable());
			}
			if (dot3OamEventConfig.getOamErrFrameWindow() != null) {
				_oamErrFrameWindow.setText(dot3OamEventConfig.getOamErrFrameWindow().toString());
			}
			if (dot3OamEventConfig.getOamErrFrameThreshold() != null) {
				_oamErrFrameThreshold.setText(dot3OamEventConfig.getOamErrFrameThreshold().toString());
			}
			if (dot3OamEventConfig.getOamErrFrameEvNotifEnable() != null) {
				_oamErrFrameEvNotifEnable.setSelectedValue(dot3OamEventConfig.getOamErrFrameEvNotifEnable());
			}
			if (dot3OamEventConfig.getOamErrFrameSecsSummaryWindow() != null) {
				_oamErrFrameSecsSummaryWindow.setText(dot3OamEventConfig.getOamErrFrameSecsSummaryWindow().toString());
			}
			if (dot3OamEventConfig.getOamErrFrameSecsSummaryThreshold() != null) {
				_oamErrFrameSecsSummaryThreshold.setText(dot3OamEventConfig.getOamErrFrameSecsSummaryThreshold().toString());
			}
			if (dot3OamEventConfig.getOamErrFrameSecsEvNotifEnable() != null) {
				_oamErrFrameSecsEvNotifEnable.setSelectedValue(dot3OamEventConfig.getOamErrFrameSecsEvNotifEnable());
			}
			if (dot3OamEventConfig.getOamDyingGaspEnable() != null) {
				_oamDyingGaspEnable.setSelectedValue(dot3OamEventConfig.getOamDyingGaspEnable());
			}
			if (dot3OamEventConfig.getOamCriticalEventEnable() != null) {
				_oamCriticalEventEnable.setSelectedValue(dot3OamEventConfig.getOamCriticalEventEnable());
			}
		}
		// Cleared after loading, since the widgets now match the entry.
		uiChanged = false;
	}

	/**
	 * Writes widget values into the entry. Text fields go through parseLong or parseInt on the raw
	 * text, and those parse calls throw NumberFormatException on non-numeric text. Combo
	 * selections are always written.
	 */
	@Override
	public void updateMOValues() {
		if (dot3OamEventConfig != null) {
			// A blank or whitespace-only field skips its setter, so the entry keeps its previous
			// value. For example, "  " trims to length 0 and nothing is written for that field.
			if(_oamErrSymPeriodWindowHi.getText().trim().length()>0){
				dot3OamEventConfig.setOamErrSymPeriodWindowHi(Long.parseLong(_oamErrSymPeriodWindowHi.getText()));
			}
			if(_oamErrSymPeriodWindowLo.getText().trim().length()>0){
				dot3OamEventConfig.setOamErrSymPeriodWindowLo(Long.parseLong(_oamErrSymPeriodWindowLo.getText()));
			}

			if(_oamErrSymPeriodThresholdHi.getText().trim().length()>0){
				dot3OamEventConfig.setOamErrSymPeriodThresholdHi(Long.parseLong(_oamErrSymPeriodThresholdHi.getText()));
			}
			if(_oamErrSymPeriodThresholdLo.getText().trim().length()>0){
				dot3OamEventConfig.setOamErrSymPeriodThresholdLo(Long.parseLong(_oamErrSymPeriodThresholdLo.getText()));
			}			
			// Notification settings are written whether or not the text fields before them were
			// blank.
			dot3OamEventConfig.setOamErrSymPeriodEvNotifEnable(_oamErrSymPeriodEvNotifEnable.getSelectedValue());


			if(_oamErrFramePeriodWindow.getText().trim().length()>0){
				dot3OamEventConfig.setOamErrFramePeriodWindow(Long.parseLong(_oamErrFramePeriodWindow.getText()));
			}
			if(_oamErrFramePeriodThreshold.getText().trim().length()>0){
				dot3OamEventConfig.setOamErrFramePeriodThreshold(Long.parseLong(_oamErrFramePeriodThreshold.getText()));
			}
			dot3OamEventConfig.setOamErrFramePeriodEvNotifEnable(_oamErrFramePeriodEvNotifEnable.getSelectedValue());
			if(_oamErrFrameWindow.getText().trim().length()>0){
				dot3OamEventConfig.setOamErrFrameWindow(Long.parseLong(_oamErrFrameWindow.getText()));
			}
			if(_oamErrFrameThreshold.getText().trim().length()>0){
				dot3OamEventConfig.setOamErrFrameThreshold(Long.parseLong(_oamErrFrameThreshold.getText()));
			}
			dot3OamEventConfig.setOamErrFrameEvNotifEnable(_oamErrFrameEvNotifEnable.getSelectedValue());
			if(_oamErrFrameSecsSummaryWindow.getText().trim().length()>0){
				// The two frame-seconds summary fields are parsed as ints and the other eight text
				// fields as longs, matching the setter each one is passed to.
				dot3OamEventConfig.setOamErrFrameSecsSummaryWindow(Integer.parseInt(_oamErrFrameSecsSummaryWindow.getText()));
			}
			if(_oamErrFrameSecsSummaryThreshold.getText().trim().length()>0){
				dot3OamEventConfig.setOamErrFrameSecsSummaryThreshold(Integer.parseInt(_oamErrFrameSecsSummaryThreshold.getText()));
			}
			dot3OamEventConfig.setOamErrFrameSecsEvNotifEnable(_oamErrFrameSecsEvNotifEnable.getSelectedValue());
			dot3OamEventConfig.setOamDyingGaspEnable(_oamDyingGaspEnable.getSelectedValue());
			dot3OamEventConfig.setOamCriticalEventEnable(_oamCriticalEventEnable.getSelectedValue());
		}
		// Cleared after saving, since the entry now holds what the widgets show.
		uiChanged = false;
	}

	/**
	 * Adds a listener only for the event-config entry and does not call the base implementation.
	 */
	@Override
	public void addMOListeners() {
		addMOListener(dot3OamEventConfig);
	}

	/**
	 * Calls the base implementation first and then drops the listener on the event-config entry.
	 */
	@Override
	public void removeMOListeners() {
		super.removeMOListeners();
		removeMOListener(dot3OamEventConfig);
	}

}
