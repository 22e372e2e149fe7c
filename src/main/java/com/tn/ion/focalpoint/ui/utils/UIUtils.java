/*
 * Static helpers for a Swing client: shared confirmation and error dialogs, modal dialog
 * construction, change-tracking listeners that set a boolean flag by reflection, and checks for
 * integers, IP addresses, VLAN ids and MAC addresses. The confirmation and error dialogs are built
 * from static option panes and a static DetailMessagePanel, and each show rebuilds its dialog
 * against the current parentFrame. Port bitmaps move in both directions between a colon-separated
 * string of two-digit hex bytes and a sorted list of port numbers. getPortsByPortList and
 * getPortListByPorts are inverses for ports 1 to 24, and getPortListDesc renders the decoded list
 * as a positional text row.
 */
package com.tn.ion.focalpoint.ui.utils;

import com.tn.ion.focalpoint.utils.Utils;
import com.tn.trapmanager.common.utils.MACUtil;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UIUtils {

	private static final Log log = LogFactory.getLog(UIUtils.class);

	public static final String PORT = "Port";

	public static final String TRUNK = "Trunk";

	/**
	 * The pane is shared by every call of showUIChangedMsg. Its value is read only after the modal
	 * dialog built from it has closed.
	 */
	private static final JOptionPane optUI = new JOptionPane(Utils.getResourceString("GUI_COMMON_LABEL_UI_CHANGED"),
			JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);

	private static final JOptionPane optMO = new JOptionPane(Utils.getResourceString("GUI_COMMON_LABEL_MO_CHANGED"),
			JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);

	private static final DetailMessagePanel panSaveResponse = new DetailMessagePanel("", "");

	private static JDialog dlgUI;
	private static JDialog dlgMO;
	private static JDialog dlgSaveResponse;

	/**
	 * Owner for the shared dialogs, and the last fallback owner and centering target in
	 * createDialog.
	 */
	public static JFrame parentFrame;

	private static JDialog createDlgUI() {
		return optUI.createDialog(parentFrame, Utils.getResourceString("GUI_COMMON_LABEL_CONFIRMATION"));
	}

	private static JDialog createDlgMO() {
		return optMO.createDialog(parentFrame, Utils.getResourceString("GUI_COMMON_LABEL_CONFIRMATION"));
	}

	private static JDialog createDlgSaveResponse() {
		return panSaveResponse.createDialog(parentFrame, Utils.getResourceString("GUI_COMMON_LABEL_ERROR"));
	}

	/**
	 * The first creation only makes the visibility check safe on the very first call. The dialog
	 * is rebuilt before each show so it uses whatever parentFrame holds at that moment. setVisible
	 * blocks until the user answers. The method returns the chosen option when the pane holds an
	 * Integer, and returns -1 otherwise or when the dialog is already open.
	 */
	public static int showUIChangedMsg() {
		if (dlgUI == null) {
			dlgUI = createDlgUI();
		}
		if (!dlgUI.isVisible()) {
			dlgUI = createDlgUI();
			dlgUI.setVisible(true);
			if (optUI.getValue() instanceof Integer) {
				return (Integer) optUI.getValue();
			}
		}
		return -1;
	}

	/**
	 * Works exactly like showUIChangedMsg, but uses the model-object message pane.
	 */
	public static int showMOChangedMsg() {
		if (dlgMO == null) {
			dlgMO = createDlgMO();
		}
		if (!dlgMO.isVisible()) {
			dlgMO = createDlgMO();
			dlgMO.setVisible(true);
			if (optMO.getValue() instanceof Integer) {
				return (Integer) optMO.getValue();
			}
		}
		return -1;
	}

	/**
	 * The message texts are written into the shared panel and refreshed before the dialog is
	 * rebuilt around it. If the dialog is already showing, the call does nothing and the new
	 * messages are dropped.
	 */
	public static void showSaveResponseMsg(String message, String detailMsg) {
		if (dlgSaveResponse == null) {
			dlgSaveResponse = createDlgSaveResponse();
		}
		if (!dlgSaveResponse.isVisible()) {
			panSaveResponse.setMessage(message);
			panSaveResponse.setDetailMsg(detailMsg);
			panSaveResponse.updateUIValues();
			dlgSaveResponse = createDlgSaveResponse();
			dlgSaveResponse.setVisible(true);
		}
	}

	/**
	 * The owner is chosen in this order: the window containing parent, then parent itself if it is
	 * a Dialog or Frame, then parentFrame. The same choice is used for centering. pack runs before
	 * setLocationRelativeTo so the dialog's final size is known when it is centered.
	 */
	public static JDialog createDialog(Component parent, Component content, String title) {
		JDialog dialog = null;
		Window win = SwingUtilities.getWindowAncestor(parent);

		if (win instanceof Dialog) {
			dialog = new JDialog((Dialog) win);
		} else if (win instanceof Frame) {
			dialog = new JDialog((Frame) win);
		} else if (parent instanceof Dialog) {
			dialog = new JDialog((Dialog) parent);
		} else if (parent instanceof Frame) {
			dialog = new JDialog((Frame) parent);
		} else {
			dialog = new JDialog(parentFrame);
		}
		dialog.setTitle(title);

		dialog.add(content);
		dialog.setModal(true);
		dialog.setResizable(false);
		dialog.pack();

		Component centerCom = null;

		if ((win instanceof Dialog) || (win instanceof Frame)) {
			centerCom = win;
		} else if ((parent instanceof Dialog) || (parent instanceof Frame)) {
			centerCom = parent;
		} else {
			centerCom = parentFrame;
		}

		dialog.setLocationRelativeTo(centerCom);
		return dialog;
	}

	/**
	 * Flags uiObj as edited by setting the named boolean field to true on any edit of the
	 * component. Nothing here resets the flag. The field is looked up first among the class's own
	 * declared fields, whatever their access, and then among public fields, which include
	 * inherited ones. If both lookups fail, the outer catch logs the error and no listener is
	 * added. A field that is not boolean makes each setBoolean call throw, and each such event is
	 * logged.
	 */
	public static void addChangedListener(JComponent component, final Object uiObj, String fieldName) {
		if (uiObj == null || fieldName == null) {
			return;
		}
		try {
			Field field = null;
			try {
				field = uiObj.getClass().getDeclaredField(fieldName);
			} catch (NoSuchFieldException e) {
				field = uiObj.getClass().getField(fieldName);
			}
			final Field changedField = field;
			// Needed so that private or protected fields found by getDeclaredField can be written.
			changedField.setAccessible(true);

			if (component instanceof JTextComponent) {
				((JTextComponent) component).getDocument().addDocumentListener(new DocumentListener() {

					// Attribute-only changes to the document don't count as an edit.
					@Override
					public void changedUpdate(DocumentEvent e) {
					}

					@Override
					public void insertUpdate(DocumentEvent e) {
						try {
							changedField.setBoolean(uiObj, true);
						} catch (Exception ex) {
							log.error("Cannot set boolean value", ex);
						}
					}

					@Override
					public void removeUpdate(DocumentEvent e) {
						try {
							changedField.setBoolean(uiObj, true);
						} catch (Exception ex) {
							log.error("Cannot set boolean value", ex);
						}
					}
				});
			}

			if (component instanceof AbstractButton) {
				((AbstractButton) component).addItemListener(new ItemListener() {
					@Override
					public void itemStateChanged(ItemEvent e) {
						try {
							changedField.setBoolean(uiObj, true);
						} catch (Exception ex) {
							log.error("Cannot set boolean value", ex);
						}
					}
				});
			}

			if (component instanceof JComboBox<?>) {
				((JComboBox<?>) component).addItemListener(new ItemListener() {

					@Override
					public void itemStateChanged(ItemEvent e) {
						try {
							changedField.setBoolean(uiObj, true);
						} catch (Exception ex) {
							log.error("Cannot set boolean value", ex);
						}
					}
				});
			}

			// Both radio buttons get a listener, so switching between enable and disable marks the
			// object changed.
			if (component instanceof EnableDisablePanel) {
				((EnableDisablePanel) component).getRdbEnable().addItemListener(new ItemListener() {

					@Override
					public void itemStateChanged(ItemEvent e) {
						try {
							changedField.setBoolean(uiObj, true);
						} catch (Exception ex) {
							log.error("Cannot set boolean value", ex);
						}
					}
				});

				((EnableDisablePanel) component).getRdbDisable().addItemListener(new ItemListener() {

					@Override
					public void itemStateChanged(ItemEvent e) {
						try {
							changedField.setBoolean(uiObj, true);
						} catch (Exception ex) {
							log.error("Cannot set boolean value", ex);
						}
					}
				});
			}
		} catch (Exception e) {
			log.error("Cannot get the Field: " + uiObj.getClass().getName() + "." + fieldName, e);
		}
	}

	/**
	 * Null-safe equality: two nulls are equal, and exactly one null is unequal.
	 */
	public static boolean areObjectsEqual(Object o1, Object o2) {
		if (o1 == null && o2 == null) {
			return true;
		}
		if (o1 == null || o2 == null) {
			return false;
		}
		return o1.equals(o2);
	}

	/**
	 * Order-sensitive: elements are compared pairwise at the same position after the sizes match.
	 */
	public static boolean areListsEqual(List<?> c1, List<?> c2) {
		if (c1 == null && c2 == null) {
			return true;
		}
		if (c1 == null || c2 == null) {
			return false;
		}
		if (c1.size() != c2.size()) {
			return false;
		}

		Iterator<?> it1 = c1.iterator();
		Iterator<?> it2 = c2.iterator();
		while (it1.hasNext() && it2.hasNext()) {
			if (!areObjectsEqual(it1.next(), it2.next())) {
				return false;
			}
		}
		return true;
	}

	public static boolean areArraysEqual(Object[] c1, Object[] c2) {
		if (c1 == null && c2 == null) {
			return true;
		}
		if (c1 == null || c2 == null) {
			return false;
		}
		if (c1.length != c2.length) {
			return false;
		}
		for (int i = 0; i < c2.length; i++) {
			if (!areObjectsEqual(c1[i], c2[i])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Order-insensitive check by size and mutual containment. Counts of duplicates are not
	 * compared. For example, [a,a,b] and [a,b,b] both have size 3 and each contains every element
	 * of the other, so they are reported equal.
	 */
	public static boolean areCollectionsEqual(Collection<?> c1, Collection<?> c2) {
		if (c1 == null && c2 == null) {
			return true;
		}
		if (c1 == null || c2 == null) {
			return false;
		}
		if (c1.size() != c2.size()) {
			return false;
		}

		Iterator<?> it1 = c1.iterator();
		while (it1.hasNext()) {
			if (!c2.contains(it1.next())) {
				return false;
			}
		}
		Iterator<?> it2 = c2.iterator();
		while (it2.hasNext()) {
			if (!c1.contains(it2.next())) {
				return false;
			}
		}

		return true;
	}

	public static boolean checkInteger(Component owner, String str, String label) {
		return checkInteger(owner, str, 10, label);
	}

	/**
	 * Shows an error dialog, parented to owner's window, naming label when str is not an integer
	 * in the given radix.
	 */
	public static boolean checkInteger(Component owner, String str, int radix, String label) {
		if (!checkInteger(str, radix)) {
			JOptionPane.showMessageDialog(
					SwingUtilities.getWindowAncestor(owner),
					Utils.getResourceString("GUI_COMMON_LABEL_THE_VALUE_OF") + " " + label + " "
							+ Utils.getResourceString("GUI_COMMON_LABEL_MUST_BE_INTEGER"),
					Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	public static boolean checkInteger(String str) {
		return checkInteger(str, 10);
	}

	/**
	 * Integer.valueOf rejects null, empty text, bad digits and values outside int range, and each
	 * of these gives false. A leading sign is accepted. For example, "ff" passes in radix 16 but
	 * fails in radix 10.
	 */
	public static boolean checkInteger(String str, int radix) {
		try {
			Integer.valueOf(str, radix);
			return true;
		} catch (Exception e) {
			// do nothing
		}
		return false;
	}

	/**
	 * Unlike checkInteger, this check rejects any sign but has no length limit, so "99999999999"
	 * is true here. Character.isDigit also accepts non-ASCII Unicode digits.
	 */
	public static boolean isNumeric(String string) {
		if (string == null || string.length() == 0) {
			return false;
		}
		int size = string.length();
		for (int i = 0; i < size; i++) {
			if (!Character.isDigit(string.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Codes in the ASCII ranges '0'-'9', 'A'-'Z' and 'a'-'z' become that character, and any other
	 * number becomes its decimal text. For example, 65 gives "A" and 32 gives "32".
	 */
	public static String num2Char(Integer num) {
		if (num == null) {
			return null;
		}
		if ((num >= 48 && num <= 57) || (num >= 65 && num <= 90) || (num >= 97 && num <= 122)) {
			return String.valueOf((char) num.intValue());
		}
		return String.valueOf(num);
	}

	public static boolean isValidIPToken(String token) {
		int iToken = -1;
		try {
			iToken = Integer.parseInt(token);
		} catch (Exception e) {
			return false;
		}
		if (iToken >= 0 && iToken <= 255) {
			return true;
		}
		return false;
	}

	/**
	 * Requires exactly four dot-separated decimal parts of at most three digits, each from 0 to
	 * 255. "01" passes but "001" does not. ipAddress must not be null.
	 */
	public static boolean isValidIPAddress(String ipAddress) {
		return ipAddress
				.matches("^(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])"
						+ "\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])\\.(\\d{1,2}|1\\d\\d|2[0-4]\\d|25[0-5])$");
	}

	/**
	 * Accepts only a well-formed dotted address that is not multicast, loopback or link-local. Any
	 * other input shows an error dialog.
	 */
	public static boolean isValidIPAddress(Component owner, String ipAddress, String label) {
		if (isValidIPAddress(ipAddress) && !isSpecialIPAddress(ipAddress)) {
			return true;
		}

		JOptionPane.showMessageDialog(
				SwingUtilities.getWindowAncestor(owner),
				Utils.getResourceString("GUI_COMMON_LABEL_THE_VALUE_OF") + " " + label + " "
						+ Utils.getResourceString("GUI_COMMON_LABEL_IS_INVALID"),
				Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);

		return false;
	}

	public static boolean isSpecialIPAddress(String ipAddress) {
		boolean special = false;
		try {
			InetAddress address = InetAddress.getByName(ipAddress);
			if (address.isMulticastAddress() || address.isLoopbackAddress() || address.isLinkLocalAddress()) {
				special = true;
			}
		} catch (UnknownHostException ignore) {
		}
		return special;
	}

	public static void showInvalidValueDialog(Component owner, String label) {
		JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(owner), Utils
				.getResourceString("GUI_COMMON_LABEL_THE_VALUE_OF")
				+ " "
				+ label + " " + Utils.getResourceString("GUI_COMMON_LABEL_IS_INVALID"),
				Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
				JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Each colon-separated hex byte covers eight ports, and group i maps to ports 8i+1 to 8i+8.
	 * For example, "05:80" gives 0x05, which sets bits 1 and 3 and so ports 1 and 3, plus 0x80,
	 * which sets bit 8 and so port 16. The sorted result is [1,3,16].
	 */
	public static List<Integer> getPortsByPortList(String portList) {
		List<Integer> ports = new ArrayList<Integer>();
		if (portList == null || portList.length() == 0) {
			return ports;
		}
		String[] ports8 = portList.split(":");
		for (int i = 0; i < ports8.length; i++) {
			ports.addAll(getPortsByPortList8(ports8[i], 8 * i));
		}
		Collections.sort(ports);
		return ports;
	}

	/**
	 * Only the low eight bits are examined, and bit value 2^(i-1) stands for port offset+i. A
	 * non-hex group is logged and yields no ports, but the caller still advances the offset for
	 * the next group.
	 */
	public static List<Integer> getPortsByPortList8(String portList, int offset) {
		List<Integer> ports = new ArrayList<Integer>();
		if (!checkInteger(portList, 16)) {
			log.error(portList + " is not a Hex integer!");
			return ports;
		}

		int iPortList = Integer.parseInt(portList, 16);
		for (int i = 1, j = 1; i <= 8; i++, j = j * 2) {
			if ((iPortList & j) > 0) {
				ports.add(Integer.valueOf(offset + i));
			}
		}
		return ports;
	}

	/**
	 * groupPorts always returns three groups, so the output always has three hex pairs. For
	 * example, [1,3,16] gives "05:80:00", which getPortsByPortList turns back into the same list.
	 */
	public static String getPortListByPorts(List<Integer> ports) {
		StringBuilder portList = new StringBuilder();
		List<List<Integer>> portGroups = groupPorts(ports);

		int i = 0;
		for (List<Integer> portGroup : portGroups) {
			if (i > 0) {
				portList.append(":");
			}
			portList.append(getPortListByPorts8(portGroup, 8 * i));
			i++;
		}
		return portList.toString();
	}

	/**
	 * Ports outside 1 to 24 are silently dropped. A null list yields three empty groups.
	 */
	private static List<List<Integer>> groupPorts(List<Integer> ports) {
		List<List<Integer>> portGroups = new LinkedList<List<Integer>>();
		// 1-8
		List<Integer> portGroup1_8 = new LinkedList<Integer>();
		portGroups.add(portGroup1_8);
		// 9-16
		List<Integer> portGroup9_16 = new LinkedList<Integer>();
		portGroups.add(portGroup9_16);
		// 17-24
		List<Integer> portGroup17_24 = new LinkedList<Integer>();
		portGroups.add(portGroup17_24);

		if (ports == null) {
			return portGroups;
		}

		for (Integer port : ports) {
			if (port >= 1 && port <= 8) {
				portGroup1_8.add(port);
			} else if (port >= 9 && port <= 16) {
				portGroup9_16.add(port);
			} else if (port >= 17 && port <= 24) {
				portGroup17_24.add(port);
			}
		}

		return portGroups;
	}

	/**
	 * Sets bit (port - offset - 1) for each port. The long from Math.round is narrowed back to int
	 * by the compound assignment. For example, port 16 with offset 8 sets 2^7, giving "80". A
	 * repeated port ORs in the same bit.
	 */
	public static String getPortListByPorts8(List<Integer> ports, int offset) {
		int iPortList = 0;
		if (ports == null) {
			return add0ToPortList8(Integer.toHexString(iPortList));
		}
		for (Integer port : ports) {
			iPortList |= Math.round(Math.pow(2, port - offset - 1));
		}
		return add0ToPortList8(Integer.toHexString(iPortList));
	}

	/**
	 * Pads a single hex digit to two so each group stays a fixed-width byte, as in "5" becoming
	 * "05".
	 */
	private static String add0ToPortList8(String portList) {
		if (portList == null) {
			return portList;
		}
		if (portList.length() == 1) {
			portList = "0" + portList;
		}
		return portList;
	}

	public static String getPortListDesc(int maxPortNum, String portList) {
		return getPortListDesc(maxPortNum, getPortsByPortList(portList));
	}

	public static String getPortListDesc(int maxPortNum, String portList, String separator) {
		return getPortListDesc(maxPortNum, getPortsByPortList(portList), separator);
	}

	public static String getPortListDesc(int maxPortNum, List<Integer> ports) {
		return getPortListDesc(maxPortNum, ports, "*");
	}

	/**
	 * Writes each port number at its position, with separators filling the gaps. For example,
	 * maxPortNum 8 and [2,5] with "*" give "*2**5***". Trailing padding counts characters, not
	 * ports, so two-digit ports shorten it. A repeated or smaller port is appended with no
	 * separator.
	 */
	public static String getPortListDesc(int maxPortNum, List<Integer> ports, String separator) {
		if (ports == null) {
			return null;
		}
		StringBuilder portListBuilder = new StringBuilder();
		for (int i = 0; i < ports.size(); i++) {
			if (i == 0) {
				for (int j = 1; j < ports.get(i); j++) {
					portListBuilder.append(separator);
				}
			} else if (ports.get(i) > ports.get(i - 1)) {
				for (int j = 1; j < ports.get(i) - ports.get(i - 1); j++) {
					portListBuilder.append(separator);
				}
			}
			portListBuilder.append(ports.get(i));
		}
		int length = portListBuilder.length();
		if (length < maxPortNum) {
			for (int i = 0; i < maxPortNum - length; i++) {
				portListBuilder.append(separator);
			}
		}
		return portListBuilder.toString();
	}

	/**
	 * Zero-pads ports 0 to 9 to two digits, so 5 gives "<label>.05". Negative numbers are not
	 * padded.
	 */
	public static String getPortDesc(int portNum) {
		String portDesc = Utils.getResourceString("GUI_COMMON_LABEL_PORT") + ".";
		if (portNum >= 0 && portNum < 10) {
			portDesc += "0" + portNum;
		} else {
			portDesc += portNum;
		}
		return portDesc;
	}

	public static String getIdxDesc(int portNum) {
		String portDesc = Utils.getResourceString("GUI_ION_CPSMM200_ACL_INDEX") + ".";
		if (portNum >= 0 && portNum < 10) {
			portDesc += "0" + portNum;
		} else {
			portDesc += portNum;
		}
		return portDesc;
	}

	/**
	 * Returns the text before the last dot, or "" when there is no dot.
	 */
	public static String getPortTypeByName(String portName) {
		if (portName != null && portName.indexOf(".") >= 0) {
			return portName.substring(0, portName.lastIndexOf("."));
		}
		return "";
	}

	/**
	 * Parses the text after the last dot, so "Port.12" gives 12. It returns -1 and logs when that
	 * text is not an integer, and returns -1 without logging when there is no dot.
	 */
	public static int getPortNoByName(String portName) {
		if (portName != null && portName.indexOf(".") >= 0) {
			String portNo = portName.substring(portName.lastIndexOf(".") + ".".length());
			int no = -1;
			try {
				no = Integer.parseInt(portNo);
			} catch (Exception e) {
				log.error("Invalid Port Name: " + portName, e);
			}
			return no;
		}
		return -1;
	}

	/**
	 * checkInteger runs first so the parseInt below cannot throw. The accepted range is 1 to 4094.
	 */
	public static boolean isValidVid(String vid) {
		if (!checkInteger(vid)) {
			return false;
		}

		int iVid = Integer.parseInt(vid);
		if (iVid >= 1 && iVid <= 4094) {
			return true;
		}
		return false;
	}

	/**
	 * Same as isValidVid, but the lowest accepted id is 2.
	 */
	public static boolean isIONValidVlanId(String vlanId) {
		if (!checkInteger(vlanId)) {
			return false;
		}

		int iVid = Integer.parseInt(vlanId);
		if (iVid >= 2 && iVid <= 4094) {
			return true;
		}
		return false;
	}

	public static boolean isValidMacAddr(String macAddr) {
		return MACUtil.isMACAddressValid(macAddr);
	}

	/**
	 * For example, "1.3.6.1.7" gives 7. A non-numeric last part throws NumberFormatException to
	 * the caller.
	 */
	public static int getLastSnmpIndex(String snmpIndex) {
		if (snmpIndex == null) {
			return -1;
		}

		int index = snmpIndex.lastIndexOf('.');
		if (index >= 0) {
			return Integer.parseInt(snmpIndex.substring(index + ".".length()));
		}
		return -1;
	}

	public static String parseIPAddr(String ipAddr) {
		if (ipAddr == null) {
			return null;
		}
		String[] ipTokens = ipAddr.split(":");
		if (ipTokens.length != 4) {
			return ipAddr;
		}

		String strIPAddr = "";
		for (int i = 0; i < ipTokens.length; i++) {
			try {
				int strIPToken = Integer.parseInt(ipTokens[i], 16);
				strIPAddr += strIPToken;
				if (i != ipTokens.length - 1) {
					strIPAddr += ".";
				}
			} catch (Exception e) {
				return ipAddr;
			}
		}
		return strIPAddr;
	}

	public static String formatIPAddr(String ipAddr) {
		if (ipAddr == null) {
			return null;
		}
		String[] ipTokens = ipAddr.split("\\.");
		if (ipTokens.length != 4) {
			return ipAddr;
		}

		String strIPAddr = "";
		for (int i = 0; i < ipTokens.length; i++) {
			try {
				int iIPToken = Integer.parseInt(ipTokens[i]);
				String strIPToken = Integer.toHexString(iIPToken);
				if (strIPToken.length() < 2) {
					strIPToken = "0" + strIPToken;
				} else if (strIPToken.length() > 2) {
					return ipAddr;
				}
				strIPAddr += strIPToken;
				if (i != ipTokens.length - 1) {
					strIPAddr += ":";
				}
			} catch (Exception e) {
				return ipAddr;
			}
		}
		return strIPAddr;
	}

	/**
	 * Same conversion as formatIPAddr, but for exactly length dot-separated parts.
	 */
	public static String formatIPAddr(String ipAddr, int length) {
		if (ipAddr == null) {
			return null;
		}
		String[] ipTokens = ipAddr.split("\\.");
		if (ipTokens.length != length) {
			return ipAddr;
		}

		String strIPAddr = "";
		for (int i = 0; i < ipTokens.length; i++) {
			try {
				int iIPToken = Integer.parseInt(ipTokens[i]);
				String strIPToken = Integer.toHexString(iIPToken);
				if (strIPToken.length() < 2) {
					strIPToken = "0" + strIPToken;
				} else if (strIPToken.length() > 2) {
					return ipAddr;
				}
				strIPAddr += strIPToken;
				if (i != ipTokens.length - 1) {
					strIPAddr += ":";
				}
			} catch (Exception e) {
				return ipAddr;
			}
		}
		return strIPAddr;
	}

	/**
	 * The separator is escaped with a backslash so that a non-alphabetic separator such as "." is
	 * matched literally by split. The output is always joined with ":" whatever the input
	 * separator.
	 */
	public static String formatInteger(String ipAddr, String token, int length) {
		if (ipAddr == null) {
			return null;
		}
		String[] ipTokens = ipAddr.split("\\" + token);
		if (ipTokens.length != length) {
			return ipAddr;
		}

		String strIPAddr = "";
		for (int i = 0; i < ipTokens.length; i++) {
			try {
				int iIPToken = Integer.parseInt(ipTokens[i]);
				String strIPToken = Integer.toHexString(iIPToken);
				if (strIPToken.length() < 2) {
					strIPToken = "0" + strIPToken;
				} else if (strIPToken.length() > 2) {
					return ipAddr;
				}
				strIPAddr += strIPToken;
				if (i != ipTokens.length - 1) {
					strIPAddr += ":";
				}
			} catch (Exception e) {
				return ipAddr;
			}
		}
		return strIPAddr;
	}

	public static boolean isInRange(int value, int min, int max) {
		return value >= min && value <= max;
	}

	public static boolean isInRange(long value, long min, long max) {
		return value >= min && value <= max;
	}

	/**
	 * Whitespace-only text counts as blank.
	 */
	public static boolean isBlankOrNull(String value) {
		return value == null || value.trim().length() == 0;
	}

	/**
	 * If the thread is interrupted, the method returns early and normally, without reporting it.
	 */
	public static void sleep(long millisecond) {
		try {
			Thread.sleep(millisecond);
		} catch (InterruptedException e) {
			// do nothing
		}
	}
}
