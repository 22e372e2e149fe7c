/*
 * Checks that a string has the form of three two-digit groups joined by dots, such as 12.34.56,
 * using one precompiled pattern; null gives false.
 */
package com.tn.trapmanager.common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SOAMUtil {

	public static final String REGEX_OUI = "^(\\d\\d\\.){2}(\\d\\d)$";
	
	private static final Pattern patternOUI = Pattern.compile(REGEX_OUI);
	
	public static boolean isOUIValid(String oui) {
		if (oui == null) {
			return false;
		}
		Matcher matcher = patternOUI.matcher(oui);
		return matcher != null ? matcher.matches() : false;
	}
	
}
