package com.tn.trapmanager.common.utils;

/**
 * SNMP engine IDs as hex text without colons.
 */
public class EngineIDUtil {
	private EngineIDUtil() {
	}

	public static String engineID2Text(byte[] engineID) {
		if (engineID == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(engineID.length * 2);
		for (byte b : engineID) {
			// Two lower-case hex digits per byte, e.g. 0x8A gives "8a"; the masks drop the sign
			// bits of a negative byte.
			sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
		}
		return sb.toString();
	}

	/** Null for null text or text that is no hex; colons and an "0x" prefix are allowed. */
	public static byte[] engineID2Bytes(String engineID) {
		if (engineID == null) {
			return null;
		}
		// Colons anywhere are removed, so "80:00:1f" and "80001f" give the same bytes.
		String s = engineID.trim().replace(":", "");
		if (s.startsWith("0x") || s.startsWith("0X")) {
			s = s.substring(2);
		}
		// An odd digit count cannot make whole bytes, e.g. "abc" gives null.
		if (s.length() % 2 != 0) {
			return null;
		}
		byte[] bytes = new byte[s.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			int hi = Character.digit(s.charAt(2 * i), 16);
			int lo = Character.digit(s.charAt(2 * i + 1), 16);
			if (hi < 0 || lo < 0) {
				return null;
			}
			bytes[i] = (byte) ((hi << 4) | lo);
		}
		return bytes;
	}
}
