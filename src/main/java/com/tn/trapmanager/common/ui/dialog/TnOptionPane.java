/*
 * Static helpers that open JOptionPane dialogs with fixed titles and message types. Each kind has
 * one overload taking a parent component and one that uses DEFAULT_PARENT_COMPONENT. While that
 * field is null, JOptionPane falls back to its default frame.
 */
package com.tn.trapmanager.common.ui.dialog;

import java.awt.Component;

import javax.swing.JOptionPane;

public class TnOptionPane {
	
	/**
	 * Public and mutable; it is read on each call of the parentless overloads, so setting it
	 * affects every later dialog.
	 */
	public static Component DEFAULT_PARENT_COMPONENT;
	
	public static boolean showYesNoDialog(Component parentComponent, String message)
	{
		// YES_OPTION is 0. Choosing No or closing the dialog returns another value, so those give
		// false.
		return 0 == JOptionPane.showConfirmDialog(parentComponent, message, "Warning", JOptionPane.YES_NO_OPTION, 
				JOptionPane.QUESTION_MESSAGE);
	}

	public static boolean showYesNoDialog(String message)
	{
		return showYesNoDialog(DEFAULT_PARENT_COMPONENT, message);
	}
	

	public static void showErrorMessageDialog(Component parentComponent, String message)
	{
		JOptionPane.showMessageDialog(parentComponent, message, "Error", JOptionPane.ERROR_MESSAGE);
	}

	public static void showErrorMessageDialog(String message)
	{
		showErrorMessageDialog(DEFAULT_PARENT_COMPONENT, message);
	}
	
	public static void showWarningMessageDialog(Component parentComponent, String message)
	{
		JOptionPane.showMessageDialog(parentComponent, message, "Warning", JOptionPane.WARNING_MESSAGE);
	}

	public static void showWarningMessageDialog(String message)
	{
		showWarningMessageDialog(DEFAULT_PARENT_COMPONENT, message);
	}
	
	public static void showInformationMessageDialog(Component parentComponent, String message)
	{
		JOptionPane.showMessageDialog(parentComponent, message, "Information", JOptionPane.INFORMATION_MESSAGE);
	}	

	public static void showInformationMessageDialog(String message)
	{
		showInformationMessageDialog(DEFAULT_PARENT_COMPONENT, message);
	}
}
