package com.tn.trapmanager.common.utils;

import com.tn.trapmanager.common.ui.dialog.TnOptionPane;
import com.tn.trapmanager.common.ui.table.TnTable;

import javax.swing.JTable;

public class PrintUtil {
	private PrintUtil() {
	}

	/** Prints the table through the system print dialog, fitted to the page width. */
	public static void printTable(TnTable table) {
		try {
			// A print failure shows an error dialog instead of being thrown; cancelling the print
			// dialog does not.
			table.print(JTable.PrintMode.FIT_WIDTH);
		} catch (Exception e) {
			TnOptionPane.showErrorMessageDialog("Failed to print: " + e.getMessage());
		}
	}
}
