package com.tn.trapmanager.common.ui.button;

import com.tn.trapmanager.common.ui.TnGUIComponent;

import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 * {@code TnToggleButton} extends {@link JToggleButton} and implements {@link TnGUIComponent}.
 * 
 */
public class TnToggleButton extends JToggleButton implements TnGUIComponent {

	private static final long serialVersionUID = 7959287848538936467L;
	protected String functionHint = "";

	/**
	 * Default constructor.
	 */
	public TnToggleButton() {
		super();
	}

	/**
	 * Sets the initial icon of <code>TnToggleButton</code>.
	 * 
	 * @param icon
	 *            the initial icon.
	 */
	public TnToggleButton(Icon icon) {
		super(icon);
	}

	/**
	 * Sets the initial text of <code>TnToggleButton</code>.
	 * 
	 * @param text
	 *            the initial text.
	 */
	public TnToggleButton(String text) {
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
