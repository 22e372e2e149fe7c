package com.tn.trapmanager.common.ui;

import java.awt.Dimension;

/**
 * This interface is used to provide more friendly and safe UI which in need of getting input value from user interaction.
 * 
 */
public interface TnInputComponent extends TnGUIComponent {

	/**
	 * Shared default size of 160 by 24 pixels for input components.
	 */
	public static final Dimension DEFAULT_PREFERRED_SIZE = new Dimension(160, 24);

	/**
	 * Used to validate a form before reading values through getInputValue.
	 */
	public boolean isInputValid();

	@Override
	public String getFunctionHint();

	@Override
	public void setFunctionHint(String functionHint);

	public String getInputLimitationHint();

	public void setInputLimitationHint(String inputLimitationHint);

	public boolean isInputEmptyAllowed();

	public void setInputEmptyAllowed(boolean inputEmptyAllowed);

	public Object getInputValue();

	public void setInputValue(Object value);

}
