package com.tn.trapmanager.common.utils;

import com.tn.trapmanager.common.ui.dialog.TnOptionPane;

public class NumberUtil {
	private NumberUtil() {
	}

	/**
	 * True when the text is an integer in [min, max]; otherwise shows errMsg and gives false.
	 */
	public static boolean isIntegerInRange(String text, int min, int max, String errMsg) {
		try {
			// Parsing as long lets values beyond int fail the range test; null text is caught and
			// shows errMsg too.
			long v = Long.parseLong(text.trim());
			if (v >= min && v <= max) {
				return true;
			}
		} catch (Exception e) {
			// not an integer
		}
		TnOptionPane.showErrorMessageDialog(errMsg);
		return false;
	}
}
