package com.tn.trapmanager.common.utils;

import java.util.Comparator;

/**
 * Orders IP texts by their numeric address (IPv4 before IPv6); other texts come last, in text order.
 */
public class IPComparator implements Comparator<String> {

	public int compare(String ip1, String ip2) {
		byte[] b1 = toBytes(ip1);
		byte[] b2 = toBytes(ip2);
		// Text that is no address sorts after all addresses; two such texts compare as strings,
		// null as "null".
		if (b1 == null || b2 == null) {
			if (b1 != null) {
				return -1;
			}
			if (b2 != null) {
				return 1;
			}
			return String.valueOf(ip1).compareTo(String.valueOf(ip2));
		}
		if (b1.length != b2.length) {
			// Lengths are only 4 or 16 here, so IPv4 sorts before IPv6.
			return b1.length - b2.length;
		}
		for (int i = 0; i < b1.length; i++) {
			int d = (b1[i] & 0xff) - (b2[i] & 0xff);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static byte[] toBytes(String ip) {
		byte[] b = IPUtil.parseIPv4TextToBytes(ip);
		return b != null ? b : IPUtil.parseIPv6TextToBytes(ip);
	}
}
