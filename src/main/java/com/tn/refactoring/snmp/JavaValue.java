package com.tn.refactoring.snmp;

import java.math.BigInteger;
import java.util.Arrays;

import org.snmp4j.smi.OctetString;

/**
 * One value read from or written to an agent, as the executers hand it over: an Integer for
 * integer syntaxes, a byte[] for octet strings, a String for the other syntaxes, a
 * JavaValueEnum for an SNMP exception value, or null.
 */
public class JavaValue {

	private final Object value;

	public JavaValue(Object value) {
		this.value = value;
	}

	public Object toObject() {
		return value;
	}

	/**
	 * Octet strings show as text when printable and as colon-separated hex otherwise (such as
	 * "c0:a8:00:01"), as snmp4j prints them; null shows as "".
	 */
	@Override
	public String toString() {
		if (value == null) {
			return "";
		}
		if (value instanceof byte[]) {
			return new OctetString((byte[]) value).toString();
		}
		return value.toString();
	}

	/**
	 * Numbers give their value and anything else is parsed from its text, so a value that is not
	 * a number throws NumberFormatException. The noSuchObject marker, which the executers give for
	 * an Integer32 object the agent lacks, reads as 0, a code that no enumeration uses.
	 */
	public int toInt() {
		if (value == JavaValueEnum.noSuchObject) {
			return 0;
		}
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		// A null value reads as "" here, so it throws NumberFormatException as well.
		return Integer.parseInt(toString().trim());
	}

	public long toLong() {
		if (value == JavaValueEnum.noSuchObject) {
			return 0;
		}
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		return Long.parseLong(toString().trim());
	}

	public double toDouble() {
		// noSuchObject has no special case here. Its text does not parse, so it throws
		// NumberFormatException.
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		return Double.parseDouble(toString().trim());
	}

	/**
	 * An octet string gives its bytes; any other value gives the bytes of its text.
	 */
	public byte[] toBytes() {
		if (value == null) {
			return null;
		}
		if (value instanceof byte[]) {
			// This is the stored array itself, so changing it changes this value.
			return (byte[]) value;
		}
		// The text is encoded with the platform default charset.
		return value.toString().getBytes();
	}

	/**
	 * The bytes read as one unsigned number, written in the given radix: { 0xA0 } gives "a0" in
	 * radix 16.
	 */
	public String toHexString(byte[] bytes, int radix) {
		// Signum 1 stops a high first bit from making the number negative: { 0xFF } gives "ff",
		// not "-1". Leading zero bytes drop out, so { 0x00, 0x0A } gives "a".
		return new BigInteger(1, bytes).toString(radix);
	}

	/**
	 * Parses text such as "c0:a8:00:01" (separator ":") into its bytes.
	 */
	public static byte[] hexStringToBytes(String hexString, String separator) {
		String text = hexString.trim();
		if (text.length() == 0) {
			return new byte[0];
		}
		// The separator is quoted so that "." or "|" are taken literally. A part above ff keeps
		// only its low byte, so "1ff" gives 0xff. A part that is not hex throws
		// NumberFormatException.
		String[] parts = text.split(java.util.regex.Pattern.quote(separator));
		byte[] bytes = new byte[parts.length];
		for (int i = 0; i < parts.length; i++) {
			bytes[i] = (byte) Integer.parseInt(parts[i].trim(), 16);
		}
		return bytes;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof JavaValue)) {
			return false;
		}
		Object other = ((JavaValue) obj).value;
		// Arrays are compared by content, since Object.equals would compare identity.
		if (value instanceof byte[] && other instanceof byte[]) {
			return Arrays.equals((byte[]) value, (byte[]) other);
		}
		return value == null ? other == null : value.equals(other);
	}

	@Override
	public int hashCode() {
		// The content hash matches the content comparison in equals.
		if (value instanceof byte[]) {
			return Arrays.hashCode((byte[]) value);
		}
		return value == null ? 0 : value.hashCode();
	}
}
