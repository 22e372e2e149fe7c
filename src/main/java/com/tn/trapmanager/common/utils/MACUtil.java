package com.tn.trapmanager.common.utils;

import java.util.regex.Pattern;

public class MACUtil {
	/**
	 * The back reference makes all five separators the same, so "00:11-22:33:44:55" fails.
	 */
	private static final Pattern MAC_PATTERN = Pattern.compile(
			"[0-9a-fA-F]{2}([-:])[0-9a-fA-F]{2}(\\1[0-9a-fA-F]{2}){4}|[0-9a-fA-F]{12}");

	private MACUtil() {
	}

	/** Six hex octets separated by ':' or '-', or twelve hex digits. */
	public static boolean isMACAddressValid(String mac) {
		return mac != null && MAC_PATTERN.matcher(mac.trim()).matches();
	}
}
