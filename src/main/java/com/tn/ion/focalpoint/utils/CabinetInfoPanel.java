/*
 * Builds one horizontal row, anchored at the panel's west side, of grouped fields for a cabinet's
 * serial number, description and device model. Help, refresh, power, PM and DS buttons are added
 * when asked for. updateDetails fills the fields and resolves the PM and DS URLs from resource
 * keys built from the model or from a connection identifier, falling back to default URLs. The PM
 * and DS buttons read those URL fields when clicked, so updating details changes their targets
 * without rebuilding the row.
 */
package com.tn.ion.focalpoint.utils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CabinetInfoPanel extends JPanel {
	protected JTextField _cabBIAText;
	protected JTextField _cabDescText;
	protected JButton _setB;
	/**
	 * Holds power buttons in label order and is null when no labels were given; enablePowerButton
	 * and disablePowerButton index into it by 1-based number.
	 */
	protected JButton[] _powerB;
	protected JTextField _devModelText;
	ActionListener _pmActionListener;
	ActionListener _dsActionListener;
	String _pmURL;
	String _dsURL;
	/**
	 * These flags become true when updateDetails falls back to a default URL.
	 */
	boolean _dsDefaultURLUsed = false;
	boolean _pmDefaultURLUsed = false;

	/**
	 * Any type value other than WITHOUT_BUTTONS builds the Set button and the PM and DS buttons.
	 */
	public static final int WITH_BUTTONS = 0;
	public static final int WITHOUT_BUTTONS = 1;

	public CabinetInfoPanel(ActionListener setDescActionListener,
			String helpBtnToolTip, ActionListener helpBtnActionListener,
			ActionListener refreshBtnActionListener) {
		initComponents(setDescActionListener, helpBtnToolTip,
				helpBtnActionListener, refreshBtnActionListener, null, null,
				CabinetInfoPanel.WITH_BUTTONS);
	}

	public CabinetInfoPanel(ActionListener setDescActionListener,
			String helpBtnToolTip, ActionListener helpBtnActionListener,
			ActionListener refreshBtnActionListener, String[] powerBtnLabels,
			ActionListener[] powerBtnActionListeners) {
		initComponents(setDescActionListener, helpBtnToolTip,
				helpBtnActionListener, refreshBtnActionListener,
				powerBtnLabels, powerBtnActionListeners,
				CabinetInfoPanel.WITH_BUTTONS);
	}

	public CabinetInfoPanel(ActionListener setDescActionListener,
			String helpBtnToolTip, ActionListener helpBtnActionListener,
			ActionListener refreshBtnActionListener, int type) {
		initComponents(setDescActionListener, helpBtnToolTip,
				helpBtnActionListener, refreshBtnActionListener, null, null,
				type);
	}

	/**
	 * All constructors end up here. The help and refresh buttons appear only when their listeners
	 * are non-null, whatever the type.
	 */
	private void initComponents(ActionListener setDescActionListener,
			String helpBtnToolTip, ActionListener helpBtnActionListener,
			ActionListener refreshBtnActionListener, String[] powerBtnLabels,
			ActionListener[] powerBtnActionListeners, int type) {

		setLayout(new BorderLayout(0, 0));

		JPanel leftPane = new JPanel();
		leftPane.setLayout(new BoxLayout(leftPane, BoxLayout.X_AXIS));

		// The array is sized to the label count even though fewer buttons may be created below;
		// entries that are not filled stay null.
		if (powerBtnLabels != null && powerBtnLabels.length > 0)
			_powerB = new JButton[powerBtnLabels.length];
		else
			_powerB = null;

		JPanel srnoPanel = new GroupBox(
				Utils.getResourceString("GUI_COMMON_LABEL_SERIAL_NUM"));
		// The three group boxes share one Y alignment so that BoxLayout lines them up.
		srnoPanel.setAlignmentY(0.11F);
		_cabBIAText = Utils.createNonEditJTextField(8);
		srnoPanel.add(_cabBIAText);
		leftPane.add(srnoPanel);

		JPanel descPanel = new GroupBox(
				Utils.getResourceString("GUI_COMMON_LABEL_CABINET_DESCR"));
		descPanel.setAlignmentY(0.11F);

		_cabDescText = new JTextField(15);
		_cabDescText.setEditable(false);

		// WITHOUT_BUTTONS leaves _setB null, which setEditable checks for.
		if (type != WITHOUT_BUTTONS) {
			_setB = new JButton(Utils.getResourceString("GUI_COMMON_BTN_SET"));
			_setB.addActionListener(setDescActionListener);
			descPanel.add(_setB);
		}
		descPanel.add(_cabDescText);

		leftPane.add(descPanel);

		JPanel devModelPanel = new GroupBox(
				Utils.getResourceString("GUI_COMMON_GROUP_DEV_MODEL"));
		_devModelText = Utils.createNonEditJTextField(10);
		devModelPanel.add(_devModelText);
		devModelPanel.setAlignmentY(0.11F);

		leftPane.add(devModelPanel);

		if (helpBtnActionListener != null || refreshBtnActionListener != null) {
			// Two rows and one column put help above refresh; if only one listener is given, its
			// button takes the first cell.
			JPanel btnPanel = new JPanel(new GridLayout(2, 1, 5, 5));
			btnPanel.setAlignmentY(Component.TOP_ALIGNMENT);
			if (helpBtnActionListener != null) {
				JButton helpBtn = new JButton(
						Utils.getResourceString("GUI_COMMON_BTN_HELP"));
				if (helpBtnToolTip != null) {
					helpBtn.setToolTipText(helpBtnToolTip);
				}
				helpBtn.addActionListener(helpBtnActionListener);
				btnPanel.add(helpBtn);
			}

			if (refreshBtnActionListener != null) {
				JButton refreshBtn = new JButton(
						Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
				refreshBtn.setToolTipText(Utils
						.getResourceString("GUI_COMMON_TOOLTIP_REFRESH"));
				refreshBtn.addActionListener(refreshBtnActionListener);
				btnPanel.add(refreshBtn);
			}
			leftPane.add(btnPanel);
		}

		// Creates as many buttons as the shorter of the two arrays. For example, 4 labels and 3
		// listeners give 3 buttons and leave _powerB[3] null. Buttons start disabled until
		// enablePowerButton is called. GridLayout(2, 0) fixes two rows and adds columns as needed,
		// so 5 buttons form 3 columns.
		if (powerBtnLabels != null && powerBtnActionListeners != null) {
			int pwrBtnCount = powerBtnLabels.length;
			if (pwrBtnCount > powerBtnActionListeners.length)
				pwrBtnCount = powerBtnActionListeners.length;

			JPanel pwrBtnPanel = new JPanel(new GridLayout(2, 0, 5, 5));
			pwrBtnPanel.setAlignmentY(Component.TOP_ALIGNMENT);
			for (int i = 0; i < pwrBtnCount; ++i) {
				_powerB[i] = new JButton(powerBtnLabels[i]);
				_powerB[i].addActionListener(powerBtnActionListeners[i]);
				_powerB[i].setEnabled(false);
				pwrBtnPanel.add(_powerB[i]);
			}
			leftPane.add(pwrBtnPanel);
		}

		if (type != WITHOUT_BUTTONS) {
			_pmURL = Utils.getResourceString("URL_DEV_DEFAULT_PM");
			// The listeners read _pmURL and _dsURL at click time, so they open whatever
			// updateDetails last resolved, starting from the defaults set here.
			_pmActionListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Utils.startBrowser(_pmURL);
				}
			};
			_dsURL = Utils.getResourceString("URL_DEV_DEFAULT_DS");
			_dsActionListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Utils.startBrowser(_dsURL);
				}
			};
			if (_pmActionListener != null || _dsActionListener != null) {
				JPanel DSPanel = new JPanel(new GridLayout(2, 1, 5, 5));
				DSPanel.setAlignmentY(Component.TOP_ALIGNMENT);
				if (_pmActionListener != null) {
					JButton pmBtn = new JButton(
							Utils.getResourceString("GUI_COMMON_BTN_DEVICE_PM"));
					if (helpBtnToolTip != null) {
						pmBtn.setToolTipText(Utils
								.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DS"));
					}
					pmBtn.addActionListener(_pmActionListener);
					DSPanel.add(pmBtn);
				}
				if (_dsActionListener != null) {
					JButton dsBtn = new JButton(
							Utils.getResourceString("GUI_COMMON_BTN_DEVICE_DS"));
					dsBtn.setToolTipText(Utils
							.getResourceString("GUI_COMMON_TOOLTIP_DEVICE_DS"));
					dsBtn.addActionListener(_dsActionListener);
					DSPanel.add(dsBtn);
				}
				leftPane.add(DSPanel);
			}
		}

		add(leftPane, BorderLayout.WEST);
	}

	/**
	 * Resolves URLs from the model: model X100 gives the key URL_CAB_X100_DS. A result equal to
	 * the key counts as not found and is replaced by the default DS URL. A null model builds the
	 * key URL_CAB_null_DS.
	 */
	public void updateDetails(String cabBIA, String cabDesc, String model) {
		_cabBIAText.setText(cabBIA);
		_cabDescText.setText(cabDesc);
		_devModelText.setText(model);

		// -- set DS and PM URLs
		String ds = "URL_CAB_" + model + "_DS";//$NON-NLS-1$ //$NON-NLS-2$
		// Each model is looked up afresh; the flags only record whether the default was used.
		_dsURL = Utils.getResourceString(ds);
		if (_dsURL.equals(ds)) {
			_dsURL = Utils.getResourceString("URL_DEV_DEFAULT_DS"); //$NON-NLS-1$
			_dsDefaultURLUsed = true;
		}
		String pm = "URL_CAB_" + model + "_PM";//$NON-NLS-1$ //$NON-NLS-2$
		_pmURL = Utils.getResourceString(pm);
		if (_pmURL.equals(pm)) {
			_pmURL = Utils.getResourceString("URL_DEV_DEFAULT_PM"); //$NON-NLS-1$
			_pmDefaultURLUsed = true;
		}
	}

	/**
	 * Runs the same lookup keyed by connAB instead of the model, for example URL_DEV_<connAB>_PM.
	 * A null connAB resets both URLs to their defaults without touching the fallback flags.
	 */
	public void updateDetails(String cabBIA, String cabDesc, String model,
			String connAB) {
		_cabBIAText.setText(cabBIA);
		_cabDescText.setText(cabDesc);
		_devModelText.setText(model);
		if (connAB == null) {
			_dsURL = Utils.getResourceString("URL_DEV_DEFAULT_DS"); //$NON-NLS-1$
			_pmURL = Utils.getResourceString("URL_DEV_DEFAULT_PM"); //$NON-NLS-1$
			return;
		}
		String ds = "URL_DEV_" + connAB + "_DS";//$NON-NLS-1$ //$NON-NLS-2$
		_dsURL = Utils.getResourceString(ds);
		if (_dsURL.equals(ds)) {
			_dsURL = Utils.getResourceString("URL_DEV_DEFAULT_DS"); //$NON-NLS-1$
			_dsDefaultURLUsed = true;
		}
		String pm = "URL_DEV_" + connAB + "_PM";//$NON-NLS-1$ //$NON-NLS-2$
		_pmURL = Utils.getResourceString(pm);
		if (_pmURL.equals(pm)) {
			_pmURL = Utils.getResourceString("URL_DEV_DEFAULT_PM"); //$NON-NLS-1$
			_pmDefaultURLUsed = true;
		}
	}

	public String getCabinetDesc() {
		return _cabDescText.getText();
	}

	/**
	 * Changes only the enabled state; the description field stays non-editable, as initComponents
	 * set it.
	 */
	public void setEditable(boolean enabled) {
		if (_setB != null)
			_setB.setEnabled(enabled);
		_cabDescText.setEnabled(enabled);
	}

	/**
	 * btnNumber is 1-based, so 1 maps to _powerB[0]; numbers out of range are ignored, as is a
	 * missing array.
	 */
	public void enablePowerButton(int btnNumber) {
		if (_powerB != null && btnNumber > 0 && btnNumber <= _powerB.length)
			_powerB[btnNumber - 1].setEnabled(true);
	}

	public void disablePowerButton(int btnNumber) {
		if (_powerB != null && btnNumber > 0 && btnNumber <= _powerB.length)
			_powerB[btnNumber - 1].setEnabled(false);
	}

	public JTextField getCabDescTextField() {
		return _cabDescText;
	}
}
