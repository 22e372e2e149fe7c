package com.tn.trapmanager.common.ui;

/**
 * This interface is used to provide more friendly GUI feature.
 * 
 */
public interface TnGUIComponent {

	/**
	 * Implementations differ: some return "" when unset, while TnButton returns null.
	 */
	public String getFunctionHint();

	public void setFunctionHint(String functionHint);
}
