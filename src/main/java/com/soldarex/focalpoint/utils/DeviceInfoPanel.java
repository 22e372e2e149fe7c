package com.soldarex.focalpoint.utils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A GUI panel to display the slot details of a device and the cabinet(CABBIA
 * and slot number)
 * 
 */

public class DeviceInfoPanel extends JPanel {

	/**
	 * DO NOT SHOW THE CAT SUFFIX FOR T1E1 DEVICES.
	 */
	public static final int NO_CATALOG_SUFFIX = 1;

	/**
	 * SHOW THE CAT SUFFIX FOR T1E1 DEVICES.
	 */
	public static final int WITH_CATALOG_SUFFIX = 2;

	/**
	 * DO NOT SHOW THE GUI.
	 */
	public static final int DONOT_SHOW_DEVICE_INFO = 3;

	/**
	 * A GUI WITH NO BUTTONS
	 */
	public static final int WITHOUT_BUTTONS = 4;

	/**
	 * A GUI WITH NO BUTTONS AND SHOW THE CAT SUFFIX FOR T1E1 DEVICES.
	 */
	public static final int WITHOUT_BUTTONS_CATALOG_SUFFIX = 5;

	protected JTextField _devSrNumText;
	protected JTextField _cabBIAText;
	protected JTextField _slotIxText;
	protected JTextField _devMFullText;
	protected JTextField _devMCatText;
	protected JTextField _devMCatSfxText;

	// show details unless caller specifically asks not to
	boolean _showDeviceDetails = true;

	/**
	 * The default constructor.
	 */
	public DeviceInfoPanel() {
		initComponents(null, null, null, NO_CATALOG_SUFFIX);
	} // end constructor

	/**
	 * The constructor with the given panel type.
	 */
	public DeviceInfoPanel(int type) {
		initComponents(null, null, null, type);
	} // end constructor

	/**
	 * The constructor with help and refresh buttons.
	 */
	public DeviceInfoPanel(String helpBtnToolTip,
			ActionListener helpBtnActionListener,
			ActionListener refreshBtnActionListener) {
		initComponents(helpBtnToolTip, helpBtnActionListener,
				refreshBtnActionListener, NO_CATALOG_SUFFIX);
	} // end constructor

	/**
	 * The constructor that lets interested caller decide if devices info need
	 * be displayed
	 */
	public DeviceInfoPanel(String helpBtnToolTip,
			ActionListener helpBtnActionListener,
			ActionListener refreshBtnActionListener, int type) {

		// if caller asks NOT to show device details...
		if (type == DONOT_SHOW_DEVICE_INFO) {
			// In this mode none of the text fields are created, so the update methods must check
			// this flag before touching them.
			_showDeviceDetails = false;

			// set the layout manager and create only the buttons through
			// helper
			setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

			JPanel btnPanel = getHelpRefreshBtnPanel(helpBtnToolTip,
					helpBtnActionListener, refreshBtnActionListener);
			if (btnPanel != null) {
				add(btnPanel);
			}
		} else {
			// otherwise show the details
			initComponents(helpBtnToolTip, helpBtnActionListener,
					refreshBtnActionListener, type);
		}
	} // end constructor

	/***************************************************************************
	 * Construct the panel.
	 */
	private void initComponents(String helpBtnToolTip,
			ActionListener helpBtnActionListener,
			ActionListener refreshBtnActionListener, int type) {

		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		// Add CAB BIA label + text field to a panel
		JPanel cabBIASlotPanel = new GroupBox(Utils
				.getResourceString("GUI_COMMON_GROUP_CABBIA_SLOT"));
		_cabBIAText = Utils.createNonEditJTextField(10);
		_cabBIAText.setToolTipText(Utils
				.getResourceString("GUI_COMMON_TOOLTIP_CABBIA"));
		_slotIxText = Utils.createNonEditJTextField(4);
		_slotIxText.setToolTipText(Utils
				.getResourceString("GUI_COMMON_TOOLTIP_SLOTIX"));
		cabBIASlotPanel.add(_cabBIAText);
		cabBIASlotPanel.add(_slotIxText);
		cabBIASlotPanel.setAlignmentY(0.11F);
		add(cabBIASlotPanel);

		// Add device serial number label + text field
		JPanel devSrNumPanel = new GroupBox(Utils
				.getResourceString("GUI_COMMON_GROUP_SR_NUM"));
		_devSrNumText = Utils.createNonEditJTextField(8);
		_devSrNumText.setToolTipText(Utils
				.getResourceString("GUI_COMMON_TOOLTIP_DEVSRNUM"));
		devSrNumPanel.add(_devSrNumText);
		devSrNumPanel.setAlignmentY(0.11F);
		add(devSrNumPanel);

		// Add device model label + name
		JPanel devModelPanel = new GroupBox(Utils
				.getResourceString("GUI_COMMON_GROUP_DEV_MODEL"));

		devModelPanel.setLayout(new BorderLayout(0, 0));

		// first row - for full model name
		JPanel devMFullPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING, 0, 0));
		devMFullPanel.add(new JLabel(Utils
				.getResourceString("GUI_COMMON_LABEL_MODEL_FULL")));
		_devMFullText = Utils.createNonEditJTextField(11);
		devMFullPanel.add(_devMFullText);

		// second row for catalog model name
		JPanel devMCatPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING, 0, 0));
		devMCatPanel.add(new JLabel(Utils
				.getResourceString("GUI_COMMON_LABEL_MODEL_CAT")));
		
		// The suffix field exists only for the two catalog-suffix types; other types leave it
		// null.
		if (type == WITH_CATALOG_SUFFIX || type == WITHOUT_BUTTONS_CATALOG_SUFFIX) {
			_devMCatText = Utils.createNonEditJTextField(9);
			_devMCatSfxText = Utils.createNonEditJTextField(3);
			_devMCatSfxText.setToolTipText(Utils
					.getResourceString("GUI_COMMON_TOOLTIP_T1E1_DEVICE"));
			devMCatPanel.add(_devMCatText);
			devMCatPanel.add(_devMCatSfxText);
		} else {
			// Without a suffix field the catalog field takes the combined width, 9 + 3 rounded to
			// 11, close to the full model field.
			_devMCatText = Utils.createNonEditJTextField((11));
			_devMCatSfxText = null;
			devMCatPanel.add(_devMCatText);
		}

		devModelPanel.add(devMFullPanel, BorderLayout.NORTH);
		devModelPanel.add(devMCatPanel, BorderLayout.SOUTH);
		devModelPanel.setAlignmentY(0.11F);
		add(devModelPanel);

		// Button panel is skipped only for the two WITHOUT_BUTTONS types; every other type,
		// including unknown values, gets it.
		if (type == WITHOUT_BUTTONS || type == WITHOUT_BUTTONS_CATALOG_SUFFIX) {
			// do nothing
		} else {
			// create the buttons panel
			JPanel btnPanel = getHelpRefreshBtnPanel(helpBtnToolTip,
					helpBtnActionListener, refreshBtnActionListener);
			if (btnPanel != null) {
				add(btnPanel);
			}
		}

	} // end of initComponents

	/**
	 * Returns null when neither listener is given, so callers must check before adding it.
	 */
	public JPanel getHelpRefreshBtnPanel(String helpBtnToolTip,
			ActionListener helpBtnActionListener,
			ActionListener refreshBtnActionListener) {

		JPanel btnPanel = null;

		// Create a panel for buttons
		if (helpBtnActionListener != null || refreshBtnActionListener != null) {

			// Two fixed rows, help above refresh, matching the layout in CabinetInfoPanel.
			btnPanel = new JPanel(new GridLayout(2, 1, 5, 5));

			btnPanel.setAlignmentY(Component.TOP_ALIGNMENT);

			if (helpBtnActionListener != null) {
				JButton helpBtn = new JButton(Utils
						.getResourceString("GUI_COMMON_BTN_HELP"));
				if (helpBtnToolTip != null) {
					helpBtn.setToolTipText(helpBtnToolTip);
				}
				helpBtn.addActionListener(helpBtnActionListener);
				btnPanel.add(helpBtn);
			}

			if (refreshBtnActionListener != null) {
				JButton refreshBtn = new JButton(Utils
						.getResourceString("GUI_COMMON_BTN_REFRESH"));
				refreshBtn.setToolTipText(Utils
						.getResourceString("GUI_COMMON_TOOLTIP_REFRESH"));
				refreshBtn.addActionListener(refreshBtnActionListener);
				btnPanel.add(refreshBtn);
			} // end -if
		} // end -if

		return btnPanel;

	} // end -getHelpRefreshBtnPanel

	/***************************************************************************
	 * Update GUI indicators with catalog model in a single string.
	 */
	public void updateDetails(String cabBia, String slotIx, String devSrNum,
			String fullModel, String catModel) {

		// Skipped in DONOT_SHOW_DEVICE_INFO mode, where the text fields were never created.
		if (_showDeviceDetails) {
			_devSrNumText.setText(devSrNum);
			_cabBIAText.setText(cabBia);
			_slotIxText.setText(slotIx);
			_devMFullText.setText(fullModel);
			// Any suffix shown by a suffix-type panel keeps its earlier text here.
			_devMCatText.setText(catModel);
		}
	} // end of updateDetails(cabBia, slotIx, devSrNum, fullModel, catModel)

	/***************************************************************************
	 * Update GUI indicators with catalog model and suffix in two separate
	 * strings.
	 */
	public void updateDetails(String cabBia, String slotIx, String devSrNum,
			String fullModel, String catModel, String catModelSfx) {

		if (_showDeviceDetails) {
			_devSrNumText.setText(devSrNum);
			_cabBIAText.setText(cabBia);
			_slotIxText.setText(slotIx);
			_devMFullText.setText(fullModel);
			_devMCatText.setText(catModel);
			// The suffix is dropped when the panel was built without a suffix field.
			if(_devMCatSfxText != null){
				_devMCatSfxText.setText(catModelSfx);
			}
		}
	} // end of updateDetails(cabNum, slotIx, srno, fullModel, catModel ,catModelSfx)

	/***************************************************************************
	 * Accepts a catalog model but updates nothing.
	 */
	public void updateDetails(String catModel) {
	} // end of updateDetails(catModel)

}
