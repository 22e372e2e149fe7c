/*
 * Labels and icons each device-tree node according to the type of object stored in the node. The
 * inherited renderer first sets the default text and colours. Then one branch per object type
 * replaces the text and icon, and for stacks and standalones also the enabled look. Port nodes
 * holding a String only swap the icon. Local and remote card and standalone nodes are told apart
 * by a tree helper and labelled differently.
 */
package com.soldarex.focalpoint.ui;

import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.mo.MChassis;
import com.soldarex.focalpoint.mo.MGroup;
import com.soldarex.focalpoint.mo.MPowerCard;
import com.soldarex.focalpoint.mo.MStack;
import com.soldarex.focalpoint.mo.MStandAlone;
import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef100;
import com.soldarex.focalpoint.mo.converter.c4tef.MC4tef120;
import com.soldarex.focalpoint.mo.converter.cfbrm.MCfbrm105;
import com.soldarex.focalpoint.mo.converter.csdtf.MCsdtf100;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders the device tree nodes with their label and icon.
 */
public class FPTreeCellRenderer extends DefaultTreeCellRenderer {
	/**
	 * Called by the tree for every visible row with one reused renderer, so each branch must set
	 * whatever it wants shown.
	 */
	@Override
	public Component getTreeCellRendererComponent(
		JTree tree,
		Object value,
		boolean sel,
		boolean expanded,
		boolean leaf,
		int row,
		boolean hasFocus) {
		// Runs first so the text, colours and enabled state are reset for this row before the type
		// branches overwrite them.
		super.getTreeCellRendererComponent(
			tree,
			value,
			sel,
			expanded,
			leaf,
			row,
			hasFocus);
		if (value instanceof DefaultMutableTreeNode) {
			Object userObj = ((DefaultMutableTreeNode) value).getUserObject();
			if (userObj instanceof MGroup) {
				setText(
					Utils.getResourceString(
						"GUI_COMMON_LABEL_GROUP")
						+ "("
						+ ((MGroup) userObj).getName()
						+ ")");
				setIcon(
					new ImageIcon(Utils.getCachedImage("group.png")));
			} else if (userObj instanceof MStack) {
				MStack stack = (MStack) userObj;
				try {
					// With no SNMP address the stack's name stands in for the address, so the
					// label becomes the generic stack label followed by the name.
					String IP = stack.getSnmpAddr() == null ? stack.getName() : stack
							.getSnmpAddr().getIpAddress();
					StringBuffer sb = new StringBuffer(128);
					// The stack's own name is shown only if it is non-blank and differs from the
					// address; otherwise the generic label is used, giving "<stack label>
					// (<address>)".
					if (stack.getName() != null && stack.getName().trim().length() != 0 && (!stack.getName().equals(IP))) {
						sb.append(stack.getName());
					} else {
						sb.append(
							Utils.getResourceString(
								"GUI_COMMON_LABEL_STACK"));
					}
					sb.append(" (").append(IP).append(")");
					setText(sb.toString());
				} catch (Exception e) {
					// Any exception while building the label falls back to the generic label with
					// the name in brackets, without the space used above.
					setText(
						Utils.getResourceString(
							"GUI_COMMON_LABEL_STACK")
							+ "("
							+ stack.getName()
							+ ")");
				}
				setIcon(
					new ImageIcon(Utils.getCachedImage("stack.png")));
				// A disconnected stack is drawn in the renderer's disabled style.
				if (stack.isConnected()) {
					setEnabled(true);
				} else {
					setEnabled(false);
				}
			} else if (userObj instanceof MStandAlone) {
				MStandAlone standAlone = (MStandAlone) userObj;
				if (TreeUtils.isLocalCardNode((DefaultMutableTreeNode) value)) {
					setText(
						standAlone.getName()
							+ "("
							+ standAlone.getSnmpAddr().getIpAddress()
							+ ")");
					// The alternate icon marks a standalone with at least one of four remote
					// channels both supported and detected.
					if ((standAlone.isRmtSupported()
						&& standAlone.isRmtDetected())
						|| (standAlone.isRmt1Supported()
							&& standAlone.isRmt1Detected())
						|| (standAlone.isRmt2Supported()
							&& standAlone.isRmt2Detected())
						|| (standAlone.isRmt3Supported()
							&& standAlone.isRmt3Detected())) {
						setIcon(
							new ImageIcon(
								Utils.getCachedImage(
									"standalone2.png")));
					} else {
						setIcon(
							new ImageIcon(
								Utils.getCachedImage(
									"standalone.png")));
					}
				} else {
					// Remote standalone nodes show only the remote label and the name, not the
					// address.
					setText(
						Utils.getResourceString("GUI_COMMON_LABEL_REMOTE")
							+ "("
							+ standAlone.getName()
							+ ")");
					setIcon(
						new ImageIcon(
							Utils.getCachedImage("standalone.png")));
				}

				if (standAlone.isConnected()) {
					setEnabled(true);
				} else {
					setEnabled(false);
				}
			} else if (userObj instanceof MChassis) {
				MChassis chassis = (MChassis) userObj;
				// A non-empty cabinet description takes precedence over the chassis name.
				if (chassis.getCabinet() != null &&
					chassis.getCabinet().getDescription() != null &&
					chassis.getCabinet().getDescription().length() > 0
				) {
					setText(chassis.getCabinet().getDescription());
				} else
					setText(chassis.getName());
				setIcon(
					new ImageIcon(Utils.getCachedImage("chassis.png")));
			} else if (userObj instanceof MPowerCard) {
				// Tested before the general MCard branch so a power card gets the power label;
				// slot 126 is numbered power #2 and every other slot #1.
				MCard card = (MCard) userObj;
				int pwrIdx = 1;
				if (card.getSlotIndex().intValue() == 126)
					pwrIdx = 2;
				String groupDesc = "";
				if (card.getGroups() != null && card.getGroups().length() > 0) {
					groupDesc = "(" + card.getGroups() + ")";
				}
				setText(
					"[" + card.getSlotIndex() + " " +
					Utils.getResourceString("GUI_COMMON_LABEL_PWR") +
					" #" + pwrIdx +
					"]" + card.getName() + groupDesc);
				setIcon(
					new ImageIcon(Utils.getCachedImage("power.png")));
			} else if (userObj instanceof MCard) {
				MCard card = (MCard) userObj;
				if (TreeUtils.isLocalCardNode((DefaultMutableTreeNode) value)) {
					// Group membership is added in brackets only when non-empty, so a card in slot
					// 3 named X in groups G shows as "[3]X(G)".
					String groupDesc = "";
					if (card.getGroups() != null &&
						card.getGroups().length() > 0) {
						groupDesc = "(" + card.getGroups() + ")";
					}
					setText(
						"[" + card.getSlotIndex() + "]" + card.getName() + groupDesc);
					if ((card.isRmtSupported() && card.isRmtDetected())
						|| (card.isRmt1Supported() && card.isRmt1Detected())
						|| (card.isRmt2Supported() && card.isRmt2Detected())) {
						setIcon(
							new ImageIcon(
								Utils.getCachedImage("rmtcard2.png")));
					} else {
						setIcon(
							new ImageIcon(Utils.getCachedImage("card.png")));
					}
				} else {
					//remote
					String cardName;
					// Exact class equality is used, so subclasses of these converter types fall
					// through to the plain card name.
					if (card.getClass().equals(MC4tef100.class)) {
						cardName =
							((MC4tef100) card).getRemoteLongModel(); 
					} else if (card.getClass().equals(MC4tef120.class)) {
						cardName =
							((MC4tef120) card).getRemoteLongModel(); 
					} else if (card.getClass().equals(MCsdtf100.class)) {
						cardName =
							((MCsdtf100) card).getRemoteLongModel(); 
					} else if (card.getClass().equals(MCfbrm105.class)) {
						cardName =
							((MCfbrm105) card).getRemoteLongModel(); 
					} else
						cardName = card.getName();
	
					// A name starting with "C" has that letter replaced by "S", so "C100" is shown
					// as "<remote label>(S100)".
					if (cardName.indexOf("C") == 0) { //Cxxxx
						setText(
							Utils.getResourceString(
								"GUI_COMMON_LABEL_REMOTE")
								+ "(S"
								+ cardName.substring(1, cardName.length())
								+ ")");
					} else { //anything else
						setText(
							Utils.getResourceString(
								"GUI_COMMON_LABEL_REMOTE")
								+ "("
								+ cardName
								+ ")");
					}

					setIcon(
						new ImageIcon(Utils.getCachedImage("card.png")));
				}
			} else if (userObj instanceof String) {
				// String user objects are port entries: the text the tree derives from the string
				// is kept and only the port icon is set.
				setIcon(
					new ImageIcon(Utils.getCachedImage("port.png")));
			}
		}
		return this;
	}
}
