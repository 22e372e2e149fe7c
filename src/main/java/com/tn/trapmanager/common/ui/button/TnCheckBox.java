package com.tn.trapmanager.common.ui.button;

import com.tn.trapmanager.common.ui.TnInputComponent;

import javax.swing.Icon;
import javax.swing.JCheckBox;

/**
 * {@code TnCheckBox} extends {@link JCheckBox} and implements {@link TnInputComponent}.
 * 
 */
public class TnCheckBox extends JCheckBox implements TnInputComponent {

	private static final long serialVersionUID = 2755788644669899039L;
	protected boolean inputEmptyAllowed = true;
	protected String functionHint = "";
	protected String inputLimitationHint = "";

	/**
	 * Default constructor.
	 */
	public TnCheckBox() {
		super();
	}

	/**
	 * Sets the initial icon of <code>TnCheckBox</code>.
	 * 
	 * @param icon
	 *            the initial icon.
	 */
	public TnCheckBox(Icon icon) {
		super(icon);
	}

	/**
	 * Sets the initial text and icon of <code>TnCheckBox</code>.
	 * 
	 * @param text
	 *            the initial text.
	 * @param icon
	 *            the initial icon.
	 */
	public TnCheckBox(String text, Icon icon) {
		super(text, icon);
	}

	/**
	 * Sets the initial text of <code>TnCheckBox</code>.
	 * 
	 * @param text
	 *            the initial text.
	 */
	public TnCheckBox(String text) {
		super(text);
	}

	@Override
	public String getFunctionHint() {
		return functionHint;
	}

	@Override
	public void setFunctionHint(String functionHint) {
		// Null becomes "", so the getter never returns null.
		this.functionHint = functionHint == null ? "" : functionHint;
	}

	@Override
	public String getInputLimitationHint() {
		return inputLimitationHint;
	}

	@Override
	public void setInputLimitationHint(String inputLimitationHint) {
		this.inputLimitationHint = inputLimitationHint == null ? "" : inputLimitationHint;
	}

	@Override
	public boolean isInputEmptyAllowed() {
		return inputEmptyAllowed;
	}

	@Override
	public void setInputEmptyAllowed(boolean inputEmptyAllowed) {
		this.inputEmptyAllowed = inputEmptyAllowed;
	}

	@Override
	public boolean isInputValid() {
		// A checkbox always holds a value, so it is always valid whatever inputEmptyAllowed is set
		// to.
		return true;
	}

	@Override
	public Object getInputValue() {
		// Autoboxed to Boolean.
		return this.isSelected();
	}

	@Override
	public void setInputValue(Object value) {
		// Selects only for Boolean.TRUE or any value whose text is "true" ignoring case; null and
		// everything else clear the box.
		this.setSelected(value != null && (Boolean.TRUE.equals(value) || "true".equalsIgnoreCase(value.toString())));
	}

}
