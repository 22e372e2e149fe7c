package com.tn.trapmanager.common.ui.button;

import com.tn.trapmanager.common.ui.TnGUIComponent;

import javax.swing.Icon;
import javax.swing.JRadioButton;

/**
 * {@code TnRadioButton} extends {@link JRadioButton} and implements {@link TnGUIComponent}.
 * 
 */
public class TnRadioButton extends JRadioButton implements TnGUIComponent {

	private static final long serialVersionUID = -4878055715321766129L;
	protected String functionHint = "";

	/**
	 * Default constructor.
	 */
	public TnRadioButton() {
		super();
	}

	/**
	 * Sets the initial icon of <code>TnRadioButton</code>.
	 * 
	 * @param icon
	 *            the initial icon.
	 */
	public TnRadioButton(Icon icon) {
		super(icon);
	}

	/**
	 * Sets the initial text of <code>TnRadioButton</code>.
	 * 
	 * @param text
	 *            the initial text.
	 */
	public TnRadioButton(String text) {
		super(text);
	}

	@Override
	public String getFunctionHint() {
		return functionHint;
	}

	@Override
	public void setFunctionHint(String functionHint) {
		// Null is stored as "", so the getter never returns null.
		this.functionHint = functionHint == null ? "" : functionHint;
	}

}
