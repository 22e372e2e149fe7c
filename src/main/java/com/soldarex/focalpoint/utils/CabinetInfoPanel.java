package com.soldarex.focalpoint.utils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A GUI panel to display the cabinet details.
 * 
 */

public class CabinetInfoPanel extends JPanel {

	protected JTextField _cabBIAText;
	protected JTextField _cabDescText;
	protected JButton _setB;

	// power buttons - label buttons to whatever works
	protected JButton[] _powerB;

	protected JTextField _devModelText;

	public static final int WITH_BUTTONS = 0;
	public static final int WITHOUT_BUTTONS = 1;

	/**
	 * The default constructor.
	 */
	public CabinetInfoPanel(ActionListener setDescActionListener,
			String helpBtnToolTip, ActionListener helpBtnActionListener,
			ActionListener refreshBtnActionListener) {
		initComponents(setDescActionListener, helpBtnToolTip,
				helpBtnActionListener, refreshBtnActionListener, null, null,
				WITH_BUTTONS);
	} // end of constructor

	/**
	 * The constructor with power buttons.
	 */
	public CabinetInfoPanel(ActionListener setDescActionListener,
			String helpBtnToolTip, ActionListener helpBtnActionListener,
			ActionListener refreshBtnActionListener,
			String[] powerBtnLabels, ActionListener[] powerBtnActionListeners) {
		initComponents(setDescActionListener, helpBtnToolTip,
				helpBtnActionListener, refreshBtnActionListener,
				powerBtnLabels, powerBtnActionListeners, WITH_BUTTONS);
	}

	/**
	 * The constructor with WITH_BUTTONS or WITHOUT_BUTTONS
	 */
	public CabinetInfoPanel(ActionListener setDescActionListener,
			String helpBtnToolTip, ActionListener helpBtnActionListener,
			ActionListener refreshBtnActionListener, int type) {
		initComponents(setDescActionListener, helpBtnToolTip,
				helpBtnActionListener, refreshBtnActionListener, null, null,
				type);
	} // end of constructor

	/***************************************************************************
	 * Construct the panel.
	 */
	private void initComponents(ActionListener setDescActionListener,
			String helpBtnToolTip, ActionListener helpBtnActionListener,
			ActionListener refreshBtnActionListener,
			String[] powerBtnLabels, ActionListener[] powerBtnActionListeners,
			int type) {

		setLayout(new BorderLayout(0, 0));

		JPanel leftPane = new JPanel();
		leftPane.setLayout(new BoxLayout(leftPane, BoxLayout.X_AXIS));

		// power
		if (powerBtnLabels != null && powerBtnLabels.length > 0) {
			// One slot per label, even if fewer listeners are given; slots past the listener count
			// stay null.
			_powerB = new JButton[powerBtnLabels.length];
		} else {
			// With no labels the array stays null, so the enable and disable methods do nothing.
			_powerB = null;
		}

		// Add BIA label + text field to a panel
		JPanel srnoPanel = new GroupBox(Utils
				.getResourceString("GUI_COMMON_LABEL_SERIAL_NUM"));
		srnoPanel.setAlignmentY(0.11F);

		_cabBIAText = Utils.createNonEditJTextField(5);
		srnoPanel.add(_cabBIAText);
		leftPane.add(srnoPanel);

		// Add desc label + text field + set button
		JPanel descPanel = new GroupBox(Utils
				.getResourceString("GUI_COMMON_LABEL_CABINET_DESCR"));
		descPanel.setAlignmentY(0.11F);

		// Add the set button
		_cabDescText = new JTextField(15);

		// Any type other than WITHOUT_BUTTONS adds the set button, so unknown type values behave
		// like WITH_BUTTONS.
		if (type != WITHOUT_BUTTONS) {
			_setB = new JButton(Utils.getResourceString("GUI_COMMON_BTN_SET"));
			_setB.addActionListener(setDescActionListener);
			// _setB stays null without it, which setEditable checks before use.
			descPanel.add(_setB); // add only when in WITH_BUTTONS mode
		}
		descPanel.add(_cabDescText);

		leftPane.add(descPanel);

		// Add device model label + name
		JPanel devModelPanel = new GroupBox(Utils
				.getResourceString("GUI_COMMON_GROUP_DEV_MODEL"));
		_devModelText = Utils.createNonEditJTextField(10);
		devModelPanel.add(_devModelText);
		devModelPanel.setAlignmentY(0.11F);
		leftPane.add(devModelPanel);

		// Create a panel for buttons
		if (helpBtnActionListener != null || refreshBtnActionListener != null) {
			// Two fixed rows, so help sits above refresh; with only one listener the second row is
			// empty.
			JPanel btnPanel = new JPanel(new GridLayout(2, 1, 5, 5));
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
			}

			leftPane.add(btnPanel);
		}

		// Listeners without labels add no power buttons, since _powerB is null in that case.
		if (powerBtnLabels != null && powerBtnActionListeners != null) {
			// Only as many buttons as the shorter of the two arrays, e.g. 3 labels and 2 listeners
			// gives 2 buttons with _powerB[2] left null.
			int pwrBtnCount = powerBtnLabels.length;
			if (pwrBtnCount > powerBtnActionListeners.length) {
				pwrBtnCount = powerBtnActionListeners.length;
			}
			// Create a panel for buttons
			JPanel pwrBtnPanel = new JPanel(new GridLayout(2, 0, 5, 5));
			pwrBtnPanel.setAlignmentY(Component.TOP_ALIGNMENT);
			for (int i = 0; i < pwrBtnCount; i++) {
				_powerB[i] = new JButton(powerBtnLabels[i]);
				_powerB[i].addActionListener(powerBtnActionListeners[i]);
				_powerB[i].setEnabled(false); // initially disabled
				pwrBtnPanel.add(_powerB[i]);
			}
			leftPane.add(pwrBtnPanel);
		}

		// add the left portion to the parent panel
		add(leftPane, BorderLayout.WEST);

		// additional logo panel to the right
		JPanel logoPan = new JPanel();
		logoPan.setLayout(new BorderLayout());
		JPanel pan1 = Utils.getLogoPanel("tnlogo.png");
		if (pan1 != null) {
			logoPan.add(pan1, BorderLayout.CENTER);
			// The logo panel is added only when the image panel was created, so the east side
			// stays empty otherwise.
			add(logoPan, BorderLayout.EAST);
		}
	} // end of initComponents

	/***************************************************************************
	 * Update GUI indicators.
	 */
	public void updateDetails(String cabBia, String cabDesc, String model) {
		_cabBIAText.setText(cabBia);
		_cabDescText.setText(cabDesc);
		_devModelText.setText(model);
	} // end of updateDetails

	/***************************************************************************
	 * Update GUI indicators; connAB is not displayed.
	 */
	public void updateDetails(String cabBia, String cabDesc, String model,
			String connAB) {
		_cabBIAText.setText(cabBia);
		_cabDescText.setText(cabDesc);
		_devModelText.setText(model);
	} // end of updateDetails

	/***************************************************************************
	 * Obtain the text which has been set for the cabinet description.
	 */
	public String getCabinetDesc() {
		return _cabDescText.getText();
	} // end of getCabinetDesc

	/***************************************************************************
	 * Control if buttons should be enabled.
	 */
	public void setEditable(boolean enabled) {
		// the set button only exists in WITH_BUTTONS mode
		if (_setB != null) {
			_setB.setEnabled(enabled);
		}
		// The description field is always disabled together with the set button so the text cannot
		// change without a way to apply it.
		_cabDescText.setEnabled(enabled);
	} // end of setEditable

	/***************************************************************************
	 * Enable power button indicated by btnNumber.
	 * 
	 */
	public void enablePowerButton(int btnNumber) {
		if (_powerB != null && btnNumber > 0 && btnNumber <= _powerB.length
				&& _powerB[btnNumber - 1] != null) {
			_powerB[btnNumber - 1].setEnabled(true);
		}
	} // end of enablePowerButton

	/***************************************************************************
	 * Disable power button indicated by btnNumber.
	 * 
	 */
	public void disablePowerButton(int btnNumber) {
		if (_powerB != null && btnNumber > 0 && btnNumber <= _powerB.length
				&& _powerB[btnNumber - 1] != null) {
			_powerB[btnNumber - 1].setEnabled(false);
		}
	} // end of disablePowerButton

	/***************************************************************************
	 * @return JTextField. cabDesc GUI component
	 */
	public JTextField getCabDescTextField() {
		return _cabDescText;
	}

}
