/*
 * Converts IPv4 and IPv6 addresses between text and byte arrays, validates texts and subnet masks,
 * and lists local interface addresses. IPv6 parsing splits the text at its single "::", parses
 * each side into 16-bit words, and lays the head words from the front and the tail words from the
 * back of a zero-filled 16-byte array; output shortens the longest zero run.
 */
package com.tn.trapmanager.common.utils;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Text and byte forms of IPv4 and IPv6 addresses.
 */
public class IPUtil {
	private static final Pattern IPV4_PATTERN = Pattern.compile(
			"((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
	private static final Pattern HEX_GROUP = Pattern.compile("[0-9a-fA-F]{1,4}");

	private IPUtil() {
	}

	public static boolean isValidIPv4Text(String text) {
		return text != null && IPV4_PATTERN.matcher(text.trim()).matches();
	}

	public static boolean isValidIPv6Text(String text) {
		return parseIPv6TextToBytes(text) != null;
	}

	/** An IPv4 or IPv6 address in text. */
	public static boolean isValidAddress(String text) {
		return isValidIPv4Text(text) || isValidIPv6Text(text);
	}

	/** A mask is valid when its bits are all ones followed by all zeros. */
	public static boolean isValidSubnetMask(byte[] mask) {
		if (mask == null || mask.length == 0) {
			return false;
		}
		boolean zeroSeen = false;
		for (byte b : mask) {
			for (int bit = 7; bit >= 0; bit--) {
				boolean one = ((b >> bit) & 1) == 1;
				if (one && zeroSeen) {
					return false;
				}
				if (!one) {
					zeroSeen = true;
				}
			}
		}
		return true;
	}

	public static byte[] parseIPv4TextToBytes(String text) {
		if (!isValidIPv4Text(text)) {
			return null;
		}
		String[] parts = text.trim().split("\\.");
		byte[] bytes = new byte[4];
		for (int i = 0; i < 4; i++) {
			// The pattern guarantees four parts of 0 to 255; values above 127 become negative
			// bytes, e.g. 200 gives -56.
			bytes[i] = (byte) Integer.parseInt(parts[i]);
		}
		return bytes;
	}

	/** 16 bytes, or null when the text is no IPv6 address ("::", an embedded IPv4 tail and zone-less forms). */
	public static byte[] parseIPv6TextToBytes(String text) {
		if (text == null) {
			return null;
		}
		String s = text.trim();
		// Text with no colon is never IPv6, so dotted IPv4 text alone gives null.
		if (s.length() == 0 || s.indexOf(':') < 0) {
			return null;
		}
		int dbl = s.indexOf("::");
		if (dbl >= 0 && s.indexOf("::", dbl + 1) >= 0) {
			return null;
		}
		String head = dbl >= 0 ? s.substring(0, dbl) : s;
		String tail = dbl >= 0 ? s.substring(dbl + 2) : "";
		List<Integer> headWords = parseWords(head);
		List<Integer> tailWords = parseWords(tail);
		if (headWords == null || tailWords == null) {
			return null;
		}
		int count = headWords.size() + tailWords.size();
		// Without "::" all eight words must be given; with it at most seven, so it stands for at
		// least one zero word.
		if ((dbl < 0 && count != 8) || (dbl >= 0 && count > 7)) {
			return null;
		}
		byte[] bytes = new byte[16];
		int pos = 0;
		for (int w : headWords) {
			bytes[pos++] = (byte) (w >> 8);
			bytes[pos++] = (byte) w;
		}
		// Tail words are right-aligned: "fe80::1" puts fe 80 in bytes 0-1 and 00 01 in bytes
		// 14-15, the rest stay zero.
		pos = 16 - tailWords.size() * 2;
		for (int w : tailWords) {
			bytes[pos++] = (byte) (w >> 8);
			bytes[pos++] = (byte) w;
		}
		return bytes;
	}

	private static List<Integer> parseWords(String part) {
		List<Integer> words = new ArrayList<Integer>();
		if (part.length() == 0) {
			return words;
		}
		// The -1 limit keeps empty groups, so a stray single leading or trailing colon yields an
		// empty group that fails the hex test.
		String[] groups = part.split(":", -1);
		for (int i = 0; i < groups.length; i++) {
			String g = groups[i];
			if (i == groups.length - 1 && g.indexOf('.') >= 0) {
				byte[] v4 = parseIPv4TextToBytes(g);
				if (v4 == null) {
					return null;
				}
				words.add(((v4[0] & 0xff) << 8) | (v4[1] & 0xff));
				words.add(((v4[2] & 0xff) << 8) | (v4[3] & 0xff));
			} else if (HEX_GROUP.matcher(g).matches()) {
				words.add(Integer.parseInt(g, 16));
			} else {
				return null;
			}
		}
		return words;
	}

	public static String bytesIPv4ToText(byte[] bytes) {
		if (bytes == null || bytes.length != 4) {
			return null;
		}
		return (bytes[0] & 0xff) + "." + (bytes[1] & 0xff) + "." + (bytes[2] & 0xff) + "." + (bytes[3] & 0xff);
	}

	/** The brief form: lower case, no leading zeros, the longest run of zero words as "::". */
	public static String bytesIPv6ToText(byte[] bytes) {
		if (bytes == null || bytes.length != 16) {
			return null;
		}
		int[] words = new int[8];
		for (int i = 0; i < 8; i++) {
			words[i] = ((bytes[2 * i] & 0xff) << 8) | (bytes[2 * i + 1] & 0xff);
		}
		// Only runs of two or more zero words are shortened and the first of equal runs wins:
		// 2001:db8:0:0:1:0:0:0 gives "2001:db8:0:0:1::".
		int bestStart = -1, bestLen = 0;
		for (int i = 0; i < 8; i++) {
			int j = i;
			while (j < 8 && words[j] == 0) {
				j++;
			}
			if (j - i > bestLen && j - i > 1) {
				bestStart = i;
				bestLen = j - i;
			}
			// Jump to the end of the run; the loop's increment then passes the nonzero word that
			// ended it.
			i = Math.max(i, j);
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 8; i++) {
			if (i == bestStart) {
				sb.append("::");
				i += bestLen - 1;
				continue;
			}
			// No colon at the start or right after "::", so separators are never doubled.
			if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ':') {
				sb.append(':');
			}
			sb.append(Integer.toHexString(words[i]));
		}
		return sb.toString();
	}

	public static String formatIPv6TextToBrief(String text) {
		byte[] bytes = parseIPv6TextToBytes(text);
		return bytes == null ? text : bytesIPv6ToText(bytes);
	}

	/**
	 * Text of an InetAddress value by its InetAddressType (1 or "ipv4", 2 or "ipv6", 16 or "dns");
	 * other types give the bytes as IPv4 or IPv6 by their length.
	 */
	public static String formatIPAddrText(String type, byte[] bytes) {
		if (bytes == null) {
			return "";
		}
		String t = type == null ? "" : type.trim().toLowerCase();
		// Name types are decoded as characters before the empty check, so empty bytes give an
		// empty string either way.
		if (t.equals("16") || t.startsWith("dns")) {
			return new String(bytes);
		}
		if (bytes.length == 0) {
			return "";
		}
		// Longer values keep only the leading 4 or 16 bytes.
		if ((t.equals("1") || t.startsWith("ipv4")) && bytes.length >= 4) {
			return bytesIPv4ToText(java.util.Arrays.copyOf(bytes, 4));
		}
		if ((t.equals("2") || t.startsWith("ipv6")) && bytes.length >= 16) {
			return bytesIPv6ToText(java.util.Arrays.copyOf(bytes, 16));
		}
		// Unknown types fall back to the length; other lengths are read as characters.
		if (bytes.length == 4) {
			return bytesIPv4ToText(bytes);
		}
		if (bytes.length == 16) {
			return bytesIPv6ToText(bytes);
		}
		return new String(bytes);
	}

	/** All addresses of the local interfaces, IPv4 first. */
	public static List<InetAddress> getLocalIPvAddresses() throws Exception {
		List<InetAddress> v4 = new ArrayList<InetAddress>();
		List<InetAddress> v6 = new ArrayList<InetAddress>();
		for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
				if (addr instanceof Inet6Address) {
					v6.add(addr);
				} else {
					v4.add(addr);
				}
			}
		}
		// IPv6 addresses go after all others, each group in interface enumeration order.
		v4.addAll(v6);
		return v4;
	}
}
