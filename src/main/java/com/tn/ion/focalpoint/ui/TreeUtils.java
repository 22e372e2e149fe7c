/*
 * Static helpers that read and edit a Swing tree of managed objects. getNodeType maps each node's
 * user object to a PanelManager node-type code, and the card and port tests build on it. A card or
 * standalone node is local when it hangs under a chassis or group. It is remote #1, #2 or #3 when
 * its parent is a port label containing that tag and the device reports that remote as supported
 * and detected. These tests feed the local/remote codes, which in turn pick the port count to
 * read. Other helpers find insert positions by slot order, search or collect child nodes, and wrap
 * protocol removal in a modify-then-save sequence.
 */
package com.tn.ion.focalpoint.ui;

import com.tn.ion.focalpoint.mo.MCard;
import com.tn.ion.focalpoint.mo.MChassis;
import com.tn.ion.focalpoint.mo.MDoubleWideCard;
import com.tn.ion.focalpoint.mo.MEmptyCard;
import com.tn.ion.focalpoint.mo.MGroup;
import com.tn.ion.focalpoint.mo.MOManager;
import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.MStack;
import com.tn.ion.focalpoint.mo.MStandAlone;
import com.tn.ion.focalpoint.mo.MSwitch;
import com.tn.ion.focalpoint.mo.ion.IIonEntity;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.mo.ion.IonMChassis;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.mo.ion.IonMStack;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.swtichProtocolMgt.MSwtichProtocolMgt;
import com.tn.ion.focalpoint.mo.util.IonPhysicalIndexParser;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mo.MOStack;
import com.tn.refactoring.mo.NEGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class TreeUtils {
	public TreeUtils() {
	}
	/**
	 * @return the node type, or -1 if the node is null or of unknown type
	 */
	
	
	public static int getNodeType(DefaultMutableTreeNode node){
		// The checks run top to bottom and the first match wins, so a user object matching several
		// types gets the earliest one's code. An ISM8002TG object that is also an MSwitch reports
		// the switch type. A String counts as a port only when it contains the localized port
		// label.
		if(node==null) return -1;
		Object userObj = node.getUserObject();
		if(userObj!=null){
			
			if(userObj instanceof MGroup
					||userObj instanceof NEGroup)  return PanelManager.NODE_TYPE_GROUP;
			if(userObj instanceof MStack) return PanelManager.NODE_TYPE_STACK;
			if(userObj instanceof IonMStack
					||userObj instanceof MOStack)  return PanelManager.NODE_TYPE_IONSTACK;
			if(userObj instanceof MStandAlone) return PanelManager.NODE_TYPE_STANDALONE;
			
			if(userObj instanceof MChassis) return PanelManager.NODE_TYPE_CHASSIS;
			if(userObj instanceof IonMChassis) return PanelManager.NODE_TYPE_IONCHASSIS;
			
			if(userObj instanceof MCard) return PanelManager.NODE_TYPE_CARD;
			if(userObj instanceof IonMCard) return PanelManager.NODE_TYPE_IONCARD;
			
			if(userObj instanceof IonMPort) return PanelManager.NODE_TYPE_IONPORT;
			
			
			if(userObj instanceof IIonEntity) return PanelManager.NODE_TYPE_IONENTITY;
            
			if(userObj instanceof ISM8002TG){
				if(userObj instanceof MSwitch) return PanelManager.NODE_TYPE_SWITCH;
				return PanelManager.NODE_TYPE_SM8002TG;
			}
			
			if(userObj instanceof String && userObj.toString().contains(Utils.getResourceString("GUI_COMMON_LABEL_PORT")))return PanelManager.NODE_TYPE_PORT;
		}
		return -1;
	}
	
	/**
	 * Scans only the given list, not deeper levels, and returns the first DefaultMutableTreeNode
	 * whose user object equals the key by that object's equals; entries of other node classes are
	 * skipped, and a null list or no match gives null.
	 */
	@SuppressWarnings("static-access")
	static DefaultMutableTreeNode searchTreeNode(List<? extends TreeNode> treeNodes, 
			Object key){
		if(treeNodes!=null){
			for(TreeNode treeNode:treeNodes){
				if(treeNode instanceof DefaultMutableTreeNode){
					DefaultMutableTreeNode mTreeNode = (DefaultMutableTreeNode)treeNode;
					if(mTreeNode.getUserObject().equals(key))
						return mTreeNode;
				}
			}
		}
		return null;
	}
	
	/**
	 * A null node gives null, while a leaf gives an empty list; each child is cast, so every child
	 * must be a DefaultMutableTreeNode.
	 */
	static List<DefaultMutableTreeNode> getChildTreeNodes(DefaultMutableTreeNode treeNode) {
		if(treeNode!=null){
			List<DefaultMutableTreeNode> treeNodes = new ArrayList<DefaultMutableTreeNode>();
			int childCount = treeNode.getChildCount();
			for (int i = 0; i < childCount; i++) {
				treeNodes.add((DefaultMutableTreeNode) treeNode.getChildAt(i));
			}
			return treeNodes;
		}else{
			return null;
		}
	}
	
	/**
	 * The recursion returns null at a leaf, so cc is never set and every descendant is added after
	 * its own subtree, and the method itself returns null. Example: parent A with children B
	 * (which has child C) and D fills the container with C, B, D.
	 */
	static DefaultMutableTreeNode getAllChildrenNode(List<DefaultMutableTreeNode> container,
			DefaultMutableTreeNode parent) {
		if (parent != null) {
			for (int i = 0; i < parent.getChildCount(); i++) {
				DefaultMutableTreeNode child = (DefaultMutableTreeNode) parent.getChildAt(i);
				DefaultMutableTreeNode cc = TreeUtils.getAllChildrenNode(container, child);
				if (cc != null) {
					container.add(cc);
					return cc;
				} else {
					container.add(child);
				}
			}
		}
		return null;
	}
	
	
	/**
	 * Local means a card directly under an MChassis or a standalone directly under an MGroup; any
	 * other parent, or a null node or parent, gives false.
	 */
	static boolean isLocalCardNode(DefaultMutableTreeNode node){
		if(node!=null&&node.getParent()!=null
				&&(
						(getNodeType(node) == PanelManager.NODE_TYPE_CARD &&((DefaultMutableTreeNode) node.getParent()).getUserObject() instanceof MChassis)
						||(getNodeType(node) == PanelManager.NODE_TYPE_STANDALONE &&((DefaultMutableTreeNode) node.getParent()).getUserObject() instanceof MGroup)
				   )				
			){
			return true;
		}
		return false;
	}
	
	/**
	 * The parent must be a port node, whose user object is a String, so the cast to String holds;
	 * its label must contain "#1", and the node must be a card or standalone whose device reports
	 * remote #1 both supported and detected.
	 */
	static boolean isRmt1CardNode(DefaultMutableTreeNode node){
		if(node!=null&& node.getParent()!=null 
				&& getNodeType((DefaultMutableTreeNode) node.getParent())==PanelManager.NODE_TYPE_PORT
				&& ( ((String)((DefaultMutableTreeNode) node.getParent()).getUserObject()).contains("#1")) ){
			if(getNodeType(node)==PanelManager.NODE_TYPE_CARD&&((MCard)node.getUserObject()).isRmt1Supported()&&((MCard)node.getUserObject()).isRmt1Detected()){
				return true;
			}else if(getNodeType(node)==PanelManager.NODE_TYPE_STANDALONE&&((MStandAlone)node.getUserObject()).isRmt1Supported()&& ((MStandAlone)node.getUserObject()).isRmt1Detected()){
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Same test as for remote #1 but with the "#2" tag and the remote #2 flags.
	 */
	static boolean isRmt2CardNode(DefaultMutableTreeNode node){
		if(node!=null && node.getParent()!=null && (getNodeType(node)==PanelManager.NODE_TYPE_CARD||getNodeType(node)==PanelManager.NODE_TYPE_STANDALONE)
				&& getNodeType((DefaultMutableTreeNode) node.getParent())==PanelManager.NODE_TYPE_PORT
				&& ( ((String)((DefaultMutableTreeNode) node.getParent()).getUserObject()).contains("#2") )
				){
			if(getNodeType(node)==PanelManager.NODE_TYPE_CARD&&((MCard)node.getUserObject()).isRmt2Supported() && ((MCard)node.getUserObject()).isRmt2Detected()){
				return true;
			}else if(getNodeType(node)==PanelManager.NODE_TYPE_STANDALONE&&((MStandAlone)node.getUserObject()).isRmt2Supported() && ((MStandAlone)node.getUserObject()).isRmt2Detected()){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Unlike remotes #1 and #2, only a standalone node can qualify here; a card under a "#3" port
	 * always gives false.
	 */
	static boolean isRmt3CardNode(DefaultMutableTreeNode node){
		if(node!=null && node.getParent()!=null && (getNodeType(node)==PanelManager.NODE_TYPE_CARD||getNodeType(node)==PanelManager.NODE_TYPE_STANDALONE)
				&& getNodeType((DefaultMutableTreeNode) node.getParent())==PanelManager.NODE_TYPE_PORT
				&& ( ((String)((DefaultMutableTreeNode) node.getParent()).getUserObject()).contains("#3") )
				){
			if(getNodeType(node)==PanelManager.NODE_TYPE_STANDALONE&&((MStandAlone)node.getUserObject()).isRmt3Supported() && ((MStandAlone)node.getUserObject()).isRmt3Detected()){
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * check if the selected node is local port
	 * @param node
	 * @return
	 */
	static boolean isLocalPortNode(DefaultMutableTreeNode node){
		// A null node gives type -1 here, so the parent cast is never reached; a port counts as
		// local only when its parent card or standalone passes isLocalCardNode.
		if(getNodeType(node)==PanelManager.NODE_TYPE_PORT&&isLocalCardNode((DefaultMutableTreeNode)node.getParent())){
				return true;
		}
		return false;
	}
	
	/**
	 * check if the selected node is rmt#1 port
	 * @param node
	 * @return
	 */
	static boolean isRmt1PortNode(DefaultMutableTreeNode node){
		if(getNodeType(node)==PanelManager.NODE_TYPE_PORT&&isRmt1CardNode((DefaultMutableTreeNode)node.getParent())){
			return true;
		}
		return false;
	}
	
	/**
	 * check if the selected node is rmt#2 port 
	 * @param node
	 * @return
	 */
	static boolean isRmt2PortNode(DefaultMutableTreeNode node){
		if(getNodeType(node)==PanelManager.NODE_TYPE_PORT&&isRmt2CardNode((DefaultMutableTreeNode)node.getParent())){
			return true;
		}
		return false;
	}
	
	/**
	 * check if the selected node is rmt#3 port 
	 * @param node
	 * @return
	 */
	static boolean isRmt3PortNode(DefaultMutableTreeNode node){
		if(getNodeType(node)==PanelManager.NODE_TYPE_PORT&&isRmt3CardNode((DefaultMutableTreeNode)node.getParent())){
			return true;
		}
		return false;
	}
	
	/**
	 * 1 is for local, 
	 * 2 is for Remote,
	 * 3 is for remote #1, 
	 * 4 is for remote #2
	 * 5 is for remote #3
	 * @param cardNode
	 * @return
	 */
	static int getLoc_RmtByCardNode(DefaultMutableTreeNode cardNode){
		// Local is tested first, then remotes #1, #2 and #3 in that order, with plain remote as
		// the fallback; nodes that are neither card nor standalone give -1.
		if(getNodeType(cardNode)==PanelManager.NODE_TYPE_CARD||getNodeType(cardNode)==PanelManager.NODE_TYPE_STANDALONE){
			int loc_rmt = PanelManager.LOCAL;
			if(!isLocalCardNode(cardNode)){
				if(isRmt1CardNode(cardNode)){
					loc_rmt = PanelManager.REMOTE1;
				}else if(isRmt2CardNode(cardNode)){
					loc_rmt = PanelManager.REMOTE2;
				}else if(isRmt3CardNode(cardNode)){
					loc_rmt = PanelManager.REMOTE3;
				}
				else{
					loc_rmt = PanelManager.REMOTE;
				}
			}
			return loc_rmt;
		}
		return -1;
	}

	/**
	 * 1 is for local, 
	 * 2 is for Remote,
	 * 3 is for remote #1, 
	 * 4 is for remote #2
	 * 5 is for remote #3
	 * @param portNode
	 * @return
	 */
	static int getLoc_RmtByPortNode(DefaultMutableTreeNode portNode){
		// Mirrors the card version by testing the port's parent, so a port under a card that is
		// not local and matches no numbered remote gets plain REMOTE.
		if(getNodeType(portNode) == PanelManager.NODE_TYPE_PORT){
			int loc_rmt = PanelManager.LOCAL;
			if(!isLocalPortNode(portNode)){
				if(isRmt1PortNode(portNode)){
					loc_rmt = PanelManager.REMOTE1;
				}else if(isRmt2PortNode(portNode)){
					loc_rmt = PanelManager.REMOTE2;
				}else if(isRmt3PortNode(portNode)){
					loc_rmt = PanelManager.REMOTE3;
				}else{
					loc_rmt = PanelManager.REMOTE;
				}
			}
			return loc_rmt;
		}
		return -1;
	}
	
	
	/**
	 * The case labels follow the numbering in the javadoc of getLoc_RmtByCardNode. A card has no
	 * case 5, so a card resolved as remote #3 keeps 0. An Ion card does not resolve to a card or
	 * standalone code, so its location code is -1 and only its own port count is read. Any other
	 * node type returns 0.
	 */
	static int getPortCountByCardNode(DefaultMutableTreeNode cardNode){
		
		Integer portCount = 0;
		
		int loc_rmt = getLoc_RmtByCardNode(cardNode);
		
		if(getNodeType(cardNode)==PanelManager.NODE_TYPE_CARD){
			MCard card = (MCard) cardNode.getUserObject();
			switch (loc_rmt){
				case 1:
					portCount = card.getPortCount();
					break;
				case 2:
					portCount = card.getRmtPortCount();
					break;
				case 3:
					portCount = card.getRmt1PortCount();
					break;
				case 4:
					portCount = card.getRmt2PortCount();
					break;
			}
		}else if(getNodeType(cardNode)==PanelManager.NODE_TYPE_IONCARD){
			IonMCard card = (IonMCard) cardNode.getUserObject();
			portCount = card.getPortCount();
		}else if(getNodeType(cardNode)==PanelManager.NODE_TYPE_STANDALONE){
			MStandAlone standAlone = (MStandAlone) cardNode.getUserObject();
			switch (loc_rmt){
				case 1:
					portCount = standAlone.getPortCount();
					break;
				case 2:
					portCount = standAlone.getRmtPortCount();
					break;
				case 3:
					portCount = standAlone.getRmt1PortCount();
					break;
				case 4:
					portCount = standAlone.getRmt2PortCount();
					break;
				case 5:
					portCount = standAlone.getRmt3PortCount();
					break;
			}
		}
		
		// A null count from any getter is returned as 0 rather than unboxed.
		if(portCount==null)  return 0;
		return portCount.intValue();
	}
	
	
	/**
	 * 
	 * find the first card node with a larger slot index;
	 * the newly added card node is inserted at its position
	 * 
	 */
	static int getCardNodeInsertIndex(MCard card, DefaultMutableTreeNode chassisNode) {
		
		// A null card or slot index gives -1; every existing child must hold an MCard with a
		// non-null slot index.
		if (card == null || card.getSlotIndex() == null) return -1;
		// The default is to append at the end. Example: child slots 1, 3, 5 and a new slot 4 give
		// index 2, and slot 6 gives 3. The strict less-than places a card after any child with an
		// equal slot.
		int insertIdx = chassisNode.getChildCount();
		for (int i = 0; i < chassisNode.getChildCount(); i++) {
			DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) chassisNode.getChildAt(i);
			if (card.getSlotIndex().intValue() < ((MCard) childNode.getUserObject()).getSlotIndex()
					.intValue()) {
				insertIdx = i;
				break;
			}
		}
		return insertIdx;
	}
	
	
	
	
	/**
	 * Same slot-ordered search as for MCard, but every child must hold an IonMCard and there is no
	 * null check on the slot.
	 */
	static int getIonCardNodeInsertIndex(IonMCard card, DefaultMutableTreeNode chassisNode) {
		
		if (card == null) return -1;
		int insertIdx = chassisNode.getChildCount();
		for (int i = 0; i < chassisNode.getChildCount(); i++) {
			DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) chassisNode.getChildAt(i);
			if (card.getSlotIndex() < ((IonMCard) childNode.getUserObject()).getSlotIndex()) {
				insertIdx = i;
				break;
			}
		}
		return insertIdx;
	}
	

	/**
	 * Parses both SNMP indexes and returns 1 only when the card's level is exactly one deeper than
	 * the port's, otherwise 0; a null card also gives 0. The port node's user object must be an
	 * IonMPort.
	 */
	static int getIonCardNodeInsertIndex(IonMCard card, DefaultMutableTreeNode portNode, int maxLevel) {
		if (card == null)
			return 0;
		IonPhysicalIndexParser parseCard = new IonPhysicalIndexParser(card.getSnmpIndex());
		IonMPort port = (IonMPort) portNode.getUserObject();
		IonPhysicalIndexParser parsePort = new IonPhysicalIndexParser(port.getSnmpIndex());
		if(parseCard.getLevel() == parsePort.getLevel()+1)  return 1;
		return 0;
	}
	

	/**
	 * Keeps list order and drops user objects that are not MObjects, such as port label strings; a
	 * null list gives null.
	 */
	static List<MObject> getMosByTreeNodes(List<DefaultMutableTreeNode> treeNodes){
		if (treeNodes == null)  return null;
		List<MObject> mos = new ArrayList<MObject>();
		for (DefaultMutableTreeNode treeNode:treeNodes) {
			Object userObj = treeNode.getUserObject();
			if (userObj instanceof MObject) {
				mos.add((MObject) userObj);
			}
		}
		return mos;
	}
	
	/**
	 * Removes in place through the iterator, which avoids ConcurrentModificationException, so the
	 * collection must support removal.
	 */
	static void filterNewMos(Collection<? extends MObject> newMos) {
		if (newMos == null)  return;
		for (Iterator<? extends MObject> iterator = newMos.iterator(); iterator.hasNext();) {
			MObject mo = iterator.next();
			if (mo instanceof MDoubleWideCard || mo instanceof MEmptyCard) {
				iterator.remove();
			}
		}
	}

	/**
	 * Checks direct children only and returns the first one whose user object is an instance of
	 * the class or any subtype of it.
	 */
	static DefaultMutableTreeNode searchChildNodeByUserObjType(DefaultMutableTreeNode parentNode,
			Class<?> userObjClass) {
		if (parentNode == null || userObjClass == null)
			return null;
		for (int i = 0; i < parentNode.getChildCount(); i++) {
			DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) parentNode.getChildAt(i);
			if (childNode.getUserObject() != null && userObjClass.isAssignableFrom(childNode.getUserObject().getClass())) {
				return childNode;
			}
		}
		return null;
	}
	
	/**
	 * The modify session is opened before the change, and saveAll sits in finally so it runs even
	 * when the removal throws. Any exception is rethrown wrapped in a RuntimeException, so callers
	 * need no checked handling.
	 */
	static void removeRstpMgt(MSwtichProtocolMgt protocolMgt) {
		if (protocolMgt == null)
			return;

		MOManager.getMainManager().beginModifyMoByGui(" set varibles from GUI for ");
		try {
			protocolMgt.removeRstpMgt();
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		} finally {
			MOManager.getMainManager().saveAll();
		}
	}
	
	
	

	/**
	 * Same begin, remove and save sequence as removeRstpMgt, applied to the XRing management
	 * entry.
	 */
	static void removeXRingMgt(MSwtichProtocolMgt protocolMgt) {
		if (protocolMgt == null)
			return;

		MOManager.getMainManager().beginModifyMoByGui(" set varibles from GUI for ");
		try {
			protocolMgt.removeXRingMgt();
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		} finally {
			MOManager.getMainManager().saveAll();
		}
	}
}
