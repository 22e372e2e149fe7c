package com.tn.trapmanager.common.ui.button;

import com.tn.trapmanager.common.ui.TnGUIComponent;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * {@code TnButton} extends {@link JButton} and implements {@link TnGUIComponent}.
 * 
 */
public class TnButton extends JButton implements TnGUIComponent {

	private static final long serialVersionUID = -7782031007309758372L;

	/**
	 * Default constructor.
	 */
	public TnButton() {
		super();
	}

	/**
	 * Sets the initial icon of <code>TnButton</code>.
	 * 
	 * @param icon
	 *            the initial icon.
	 */
	public TnButton(Icon icon) {
		super(icon);
	}

	/**
	 * Sets the initial text and icon of <code>TnButton</code>.
	 * 
	 * @param text
	 *            the initial text.
	 * @param icon
	 *            the initial icon.
	 */
	public TnButton(String text, Icon icon) {
		super(text, icon);
	}

	/**
	 * Sets the initial text of <code>TnButton</code>.
	 * 
	 * @param text
	 *            the initial text.
	 */
	public TnButton(String text) {
		super(text);
	}

	/**
	 * Returns null rather than "", and the setter does nothing, so hints are never stored on this
	 * button.
	 */
	@Override
	public String getFunctionHint() {
		return null;
	}

	@Override
	public void setFunctionHint(String functionHint) {}

}
