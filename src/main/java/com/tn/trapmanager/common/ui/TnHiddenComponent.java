package com.tn.trapmanager.common.ui;

import javax.swing.JComponent;

/**
 * {@code TnHiddenComponent} is a lightweight component that implements {@link TnInputComponent}. It paints nothing, so it can hold an
 * input value without user interaction.
 */
public class TnHiddenComponent extends JComponent implements TnInputComponent {

	private static final long serialVersionUID = -4278498581599725935L;
	protected Object inputValue;
	protected boolean inputEmptyAllowed = true;

	@Override
	public String getFunctionHint() {
		// The component paints nothing, so the hints are fixed as empty and their setters do
		// nothing.
		return "";
	}

	@Override
	public void setFunctionHint(String functionHint) {}

	@Override
	public String getInputLimitationHint() {
		return "";
	}

	@Override
	public void setInputLimitationHint(String inputLimitationHint) {}

	@Override
	public Object getInputValue() {
		return inputValue;
	}

	@Override
	public boolean isInputEmptyAllowed() {
		return inputEmptyAllowed;
	}

	@Override
	public boolean isInputValid() {
		// When empty input is not allowed, a null value is the only thing that counts as invalid.
		return inputEmptyAllowed ? true : inputValue != null;
	}

	@Override
	public void setInputEmptyAllowed(boolean inputEmptyValid) {
		this.inputEmptyAllowed = inputEmptyValid;
	}

	@Override
	public void setInputValue(Object value) {
		this.inputValue = value;
	}
}
