package com.tn.ion.focalpoint.ui.ion.card.snmp;

import com.tn.ion.focalpoint.ui.ion.card.IonAbstractCardDetailUI;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.SnmpConnParamV3;
import com.tn.refactoring.snmp.SnmpV3UserTool;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.trapmanager.common.utils.IPUtil;

import java.util.Arrays;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Base of the SNMP configuration views (users, views, trap hosts, remote engines): it knows
 * whether this session talks SNMPv3 to the card, and holds the index and address conversions
 * they share.
 */
public abstract class IonCardSnmpAbstractUI extends IonAbstractCardDetailUI {

	private static final long serialVersionUID = 1L;

	/**
	 * True when the card is reached with SNMPv3; v3-only choices are offered only then.
	 */
	protected final boolean usingSnmpV3;

	public IonCardSnmpAbstractUI(MOCard cardMO) {
		super(cardMO);
		// Decided once, from the connection parameters for this card's IP at construction; a later
		// change to them is not seen.
		usingSnmpV3 = TopologyManager.getInstance().getSnmpConnParam(IP) instanceof SnmpConnParamV3;
	}

	/**
	 * Checks that the password is not empty (unless allowed), that its length is between minLen
	 * and maxLen, and that the confirmation matches. Shows the error and returns false otherwise.
	 */
	protected boolean checkPassword(String passwordName, char[] pass1, char[] pass2,
			int minLen, int maxLen, boolean canBeEmpty) {

		// A null password counts as empty.
		int len1 = pass1 == null ? 0 : pass1.length;

		// Checks run in the order empty, length, match, and only the first failure is reported.
		if (!canBeEmpty && len1 == 0) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"The password of " + passwordName + " can not be empty.",
					"Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		} else if (len1 > 0 && (len1 < minLen || len1 > maxLen)) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"The password length of " + passwordName + " must be between " + minLen + " and " + maxLen + ".",
					"Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		} else if (!Arrays.equals(pass1 == null ? new char[0] : pass1, pass2 == null ? new char[0] : pass2)) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"The two passwords of " + passwordName + " do not match.",
					"Error",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}

		return true;
	}

	/**
	 * The usmUserTable row index of the user, e.g. "2.128.1.2.97.98".
	 */
	protected String encodeUserIndex(String userName, byte[] engineIDBytes) {
		return SnmpV3UserTool.toUserIndex(engineIDBytes, userName).toString();
	}

	/**
	 * Returns {byte[] engineID, String userName} from a usmUserTable row index.
	 */
	protected Object[] decodeUserInfoFromIndex(String index) {
		return SnmpV3UserTool.decodeUserInfoFromIndex(index);
	}

	/**
	 * Splits a TAddress (IP bytes followed by a 2-byte port, as colon-separated hex) into {IP
	 * text, port text}; "c0:a8:01:02:00:a2" gives {"192.168.1.2", "162"}.
	 */
	protected String[] extractIPInfoFromHexValue(String hexValue) {
		// The value needs at least the two port bytes: 4 + 2 for IPv4, 16 + 2 for IPv6.
		byte[] bytes = SnmpConfigUtils.convertHexStringToBytes(hexValue.trim(), ":");
		byte[] ipBytes = Arrays.copyOf(bytes, bytes.length - 2);
		// Masking stops sign extension: byte 0xa2 is -94, while (0x00 << 8) | 0xa2 gives 162.
		int port = ((bytes[bytes.length - 2] & 0xFF) << 8) | (bytes[bytes.length - 1] & 0xFF);
		// Every length other than 16 is treated as IPv4.
		String ipText = ipBytes.length == 16 ? IPUtil.bytesIPv6ToText(ipBytes) : IPUtil.bytesIPv4ToText(ipBytes);
		return new String[] { ipText, String.valueOf(port) };
	}

	/**
	 * The reverse of extractIPInfoFromHexValue: the IP bytes followed by the port in two bytes,
	 * high byte first.
	 */
	protected byte[] combineIPInfoToHexValue(byte[] ipBytes, int port) {
		byte[] bytes = Arrays.copyOf(ipBytes, ipBytes.length + 2);
		// Only the low 16 bits of port are kept; 162 gives 00 a2.
		bytes[ipBytes.length] = (byte) ((port >> 8) & 0xFF);
		bytes[ipBytes.length + 1] = (byte) (port & 0xFF);
		return bytes;
	}
}
