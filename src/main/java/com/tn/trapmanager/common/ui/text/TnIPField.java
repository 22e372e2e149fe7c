/*
 * Address field that accepts IPv4 or IPv6 literals, or DNS host names, each kind switched by its
 * support flag. Typing is limited to the characters the enabled kinds use, and checkLimitation
 * accepts a parsed address of an enabled kind or, with names on, text that fits the host name
 * pattern without looking like a dotted number.
 */
package com.tn.trapmanager.common.ui.text;

import com.tn.trapmanager.common.ui.TnInputComponent;
import com.tn.trapmanager.common.utils.IPUtil;

import java.util.regex.Pattern;

import javax.swing.JTextField;

/**
 * Address field: IPv4, IPv6 and DNS names, each of which can be turned off. Empty input is
 * refused unless allowed.
 */
public class TnIPField extends TnAbstractField implements TnInputComponent {
	private static final long serialVersionUID = 1L;
	/**
	 * Whole name 1 to 253 characters; each dot-separated label 1 to 63 letters, digits or inner
	 * hyphens; one trailing dot allowed.
	 */
	private static final Pattern DNS_PATTERN = Pattern.compile(
			"(?=.{1,253}$)([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)(\\.[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?)*\\.?");

	private boolean supportIPv4 = true;
	private boolean supportIPv6 = true;
	private boolean supportDNS = true;

	public TnIPField() {
		super();
		setInputEmptyAllowed(false);
		setColumns(15);
		setHorizontalAlignment(JTextField.LEFT);
		setPreferredSize(DEFAULT_PREFERRED_SIZE);
	}

	public void setSupportIPv4(boolean supportIPv4) {
		this.supportIPv4 = supportIPv4;
	}

	public void setSupportIPv6(boolean supportIPv6) {
		this.supportIPv6 = supportIPv6;
	}

	public void setSupportDNS(boolean supportDNS) {
		this.supportDNS = supportDNS;
	}

	/** 4 bytes for IPv4 text, 16 for IPv6 text, null when the text is no supported address. */
	public byte[] getIPBytes() {
		return getIPBytes(getText().trim());
	}

	public void setIPBytes(byte[] bytes) {
		String text = null;
		// Null or arrays of any other length clear the field.
		if (bytes != null && bytes.length == 4) {
			text = IPUtil.bytesIPv4ToText(bytes);
		} else if (bytes != null && bytes.length == 16) {
			text = IPUtil.bytesIPv6ToText(bytes);
		}
		setText(text == null ? "" : text);
	}

	protected String getDefaultDisplayText() {
		return "";
	}

	public String getInputLimitationHint() {
		if (inputLimitationHint != null && inputLimitationHint.trim().length() != 0) {
			return inputLimitationHint;
		}
		StringBuilder sb = new StringBuilder();
		if (supportIPv4) {
			sb.append("IPv4");
		}
		if (supportIPv6) {
			sb.append(sb.length() > 0 ? ", " : "").append("IPv6");
		}
		if (supportDNS) {
			sb.append(sb.length() > 0 ? ", " : "").append("DNS name");
		}
		// With all kinds on this gives "Address: IPv4, IPv6, DNS name"; with none it is empty and
		// the tooltip shows only the function hint.
		return sb.length() == 0 ? "" : "Address: " + sb;
	}

	protected boolean checkLimitation(String newText) {
		String text = newText == null ? "" : newText.trim();
		if (text.length() == 0) {
			return isInputEmptyAllowed();
		}
		if (getIPBytes(text) != null) {
			return true;
		}
		return supportDNS && !IPUtil.isValidIPv4Text(text) && !text.matches("[\\d.]+")
				&& DNS_PATTERN.matcher(text).matches();
	}

	private byte[] getIPBytes(String text) {
		// IPv4 is tried first; an IPv6 text with a dotted tail still gives 16 bytes.
		if (supportIPv4 && IPUtil.isValidIPv4Text(text)) {
			return IPUtil.parseIPv4TextToBytes(text);
		}
		if (supportIPv6 && IPUtil.isValidIPv6Text(text)) {
			return IPUtil.parseIPv6TextToBytes(text);
		}
		return null;
	}

	protected boolean checkCharactersAllowed(String newText) {
		if (newText == null) {
			return true;
		}
		// With names off only hex digits, dots and colons may be typed, so "g" is refused.
		return supportDNS ? newText.matches("[A-Za-z0-9.:\\-]*") : newText.matches("[0-9A-Fa-f.:]*");
	}
}
