package com.soldarex.focalpoint.ui;

import com.tn.refactoring.mo.NEGroup;
import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.mo.MChassis;
import com.soldarex.focalpoint.mo.MDoubleWideCard;
import com.soldarex.focalpoint.mo.MEmptyCard;
import com.soldarex.focalpoint.mo.MGroup;
import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.MStack;
import com.soldarex.focalpoint.mo.MStandAlone;
import com.soldarex.focalpoint.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class TreeUtils {

    /**
     * Get the type of the given tree node
     * 
     * @param node
     * @return 1 group, 2 stack, 3 stand-alone card, 4 chassis, 5 card, 6 port, -1 otherwise
     */
    public static int getNodeType(DefaultMutableTreeNode node) {
        if (node == null) {
            return -1;
        }
        // Type is decided by the user object's class alone, so a node's position in the tree plays
        // no part here.
        Object userObj = node.getUserObject();
        if (userObj != null) {
            // The instanceof checks run in this order, so an object matching more than one model
            // class gets the first code listed (group before stack, stand-alone before chassis,
            // chassis before card).
            if (userObj instanceof MGroup) {
                return PanelManager.NODE_TYPE_GROUP;
            } else if (userObj instanceof MStack) {
                return PanelManager.NODE_TYPE_STACK;
            } else if (userObj instanceof MStandAlone) {
                return PanelManager.NODE_TYPE_STANDALONE;
            } else if (userObj instanceof MChassis) {
                return PanelManager.NODE_TYPE_CHASSIS;
            } else if (userObj instanceof MCard) {
                return PanelManager.NODE_TYPE_CARD;
            } else if (userObj.toString() != null
                    && userObj.toString().contains(Utils.getResourceString("GUI_COMMON_LABEL_PORT"))) {
                return PanelManager.NODE_TYPE_PORT;
            }
        }
        return -1;
    }

    /**
     * Search the tree node with the given key in user object
     * 
     * @param treeNodes
     *            List tree nodes
     * @param key
     *            Key for searching
     * @return
     */
    public static DefaultMutableTreeNode searchTreeNode(List<? extends TreeNode> treeNodes, Object key) {
        if (treeNodes != null) {
            for (TreeNode treeNode : treeNodes) {
                if (treeNode instanceof DefaultMutableTreeNode) {
                    DefaultMutableTreeNode mTreeNode = (DefaultMutableTreeNode) treeNode;
                    // Every node in the list must carry a non-null user object, otherwise this
                    // call throws; the first equal match wins when keys repeat.
                    if (mTreeNode.getUserObject().equals(key)) {
                        return mTreeNode;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Get List of children tree node of the given node
     * 
     * @param treeNode
     * @return
     */
    public static List<DefaultMutableTreeNode> getChildTreeNodes(DefaultMutableTreeNode treeNode) {
        // A null node gives null, while a node with no children gives an empty list.
        if (treeNode != null) {
            List<DefaultMutableTreeNode> treeNodes = new ArrayList<DefaultMutableTreeNode>();
            int childCount = treeNode.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Every child is cast, so a child that is not a DefaultMutableTreeNode throws
                // ClassCastException.
                treeNodes.add((DefaultMutableTreeNode) treeNode.getChildAt(i));
            }

            return treeNodes;
        }

        return null;
    }

    /**
     * Check whether the selected tree node is a local card mo node
     * 
     * @param node
     * @return
     */
    public static boolean isLocalCardNode(DefaultMutableTreeNode node) {
        if (node != null && node.getParent() != null) {
            DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) node.getParent();
            int nodeType = getNodeType(node);
            // A card is local only directly under a chassis, and a stand-alone is local only
            // directly under a group node of either group class; the same card under a port node
            // is treated as remote.
            return (nodeType == PanelManager.NODE_TYPE_CARD && (parentNode.getUserObject() instanceof MChassis))
                    || (nodeType == PanelManager.NODE_TYPE_STANDALONE && ((parentNode.getUserObject() instanceof MGroup) || (parentNode
                            .getUserObject() instanceof NEGroup)));
        }

        return false;
    }

    static boolean isRmt1CardNode(DefaultMutableTreeNode node) {
        if (node != null && node.getParent() != null) {
            // The parent is a port node whose label text carries the remote number; its user
            // object is cast to String, so a port node whose object is not a String throws here.
            if (getNodeType((DefaultMutableTreeNode) node.getParent()) == PanelManager.NODE_TYPE_PORT
                    && ((String) ((DefaultMutableTreeNode) node.getParent()).getUserObject()).contains("#1")) {

                // A node is remote 1 only when it sits under a "#1" port and reports remote 1 as
                // both supported and detected.
                if (getNodeType(node) == PanelManager.NODE_TYPE_CARD && ((MCard) node.getUserObject()).isRmt1Supported()
                        && ((MCard) node.getUserObject()).isRmt1Detected()) {
                    return true;
                } else if (getNodeType(node) == PanelManager.NODE_TYPE_STANDALONE
                        && ((MStandAlone) node.getUserObject()).isRmt1Supported()
                        && ((MStandAlone) node.getUserObject()).isRmt1Detected()) {
                    return true;
                }
            }
        }

        return false;
    }

    static boolean isRmt2CardNode(DefaultMutableTreeNode node) {
        if (node != null && node.getParent() != null) {
            // The type check comes before the casts below, so only card and stand-alone nodes
            // reach them.
            if ((getNodeType(node) == PanelManager.NODE_TYPE_CARD || getNodeType(node) == PanelManager.NODE_TYPE_STANDALONE)
                    && getNodeType((DefaultMutableTreeNode) node.getParent()) == PanelManager.NODE_TYPE_PORT
                    && ((String) ((DefaultMutableTreeNode) node.getParent()).getUserObject()).contains("#2")) {

                if (getNodeType(node) == PanelManager.NODE_TYPE_CARD && ((MCard) node.getUserObject()).isRmt2Supported()
                        && ((MCard) node.getUserObject()).isRmt2Detected()) {
                    return true;
                } else if (getNodeType(node) == PanelManager.NODE_TYPE_STANDALONE
                        && ((MStandAlone) node.getUserObject()).isRmt2Supported()
                        && ((MStandAlone) node.getUserObject()).isRmt2Detected()) {
                    return true;
                }
            }
        }

        return false;
    }

    static boolean isRmt3CardNode(DefaultMutableTreeNode node) {
        if (node != null && node.getParent() != null) {
            if ((getNodeType(node) == PanelManager.NODE_TYPE_CARD || getNodeType(node) == PanelManager.NODE_TYPE_STANDALONE)
                    && getNodeType((DefaultMutableTreeNode) node.getParent()) == PanelManager.NODE_TYPE_PORT
                    && ((String) ((DefaultMutableTreeNode) node.getParent()).getUserObject()).contains("#3")) {

                // Remote 3 applies only to stand-alone nodes; a card under a "#3" port never
                // matches here.
                if (getNodeType(node) == PanelManager.NODE_TYPE_STANDALONE
                        && ((MStandAlone) node.getUserObject()).isRmt3Supported()
                        && ((MStandAlone) node.getUserObject()).isRmt3Detected()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Check whether the the selected port tree node is a local port mo node
     * 
     * @param node
     * @return
     */
    public static boolean isLocalPortNode(DefaultMutableTreeNode node) {
        // A port is local when its parent card node is local; a port whose parent is not a
        // DefaultMutableTreeNode throws on the cast.
        if (getNodeType(node) == PanelManager.NODE_TYPE_PORT && isLocalCardNode((DefaultMutableTreeNode) node.getParent())) {
            return true;
        }

        return false;
    }

    /**
     * Check whether the the selected port tree node is a remote 1 port mo node
     * 
     * @param node
     * @return
     */
    static boolean isRmt1PortNode(DefaultMutableTreeNode node) {
        if (getNodeType(node) == PanelManager.NODE_TYPE_PORT && isRmt1CardNode((DefaultMutableTreeNode) node.getParent())) {
            return true;
        }

        return false;
    }

    /**
     * Check whether the the selected port tree node is a remote 2 port mo node
     * 
     * @param node
     * @return
     */
    static boolean isRmt2PortNode(DefaultMutableTreeNode node) {
        if (getNodeType(node) == PanelManager.NODE_TYPE_PORT && isRmt2CardNode((DefaultMutableTreeNode) node.getParent())) {
            return true;
        }

        return false;
    }

    static boolean isRmt3PortNode(DefaultMutableTreeNode node) {
        if (getNodeType(node) == PanelManager.NODE_TYPE_PORT && isRmt3CardNode((DefaultMutableTreeNode) node.getParent())) {
            return true;
        }

        return false;
    }

    /**
     * Get the type (local or remote) of the give card node
     * 
     * @param cardNode
     * @return -1 for unknown tree node, 1 for local card or port nodes (default), 2 for remote card or port nodes,
     *         3 to 5 for remote 1 to 3 nodes
     */
    public static int getLoc_RmtByCardNode(DefaultMutableTreeNode cardNode) {
        int loc_rmt = -1;
        // Codes: -1 not a card, 1 local, 2 remote with no numbered match, 3 to 5 for remote 1 to
        // 3.
        if ((getNodeType(cardNode) == PanelManager.NODE_TYPE_CARD || getNodeType(cardNode) == PanelManager.NODE_TYPE_STANDALONE)) {
            loc_rmt = PanelManager.LOCAL;

            if (!isLocalCardNode(cardNode)) {
                // The order matters when a node could match more than one numbered remote; the
                // first match wins.
                if (isRmt1CardNode(cardNode)) {
                    loc_rmt = PanelManager.REMOTE1;
                } else if (isRmt2CardNode(cardNode)) {
                    loc_rmt = PanelManager.REMOTE2;
                } else if (isRmt3CardNode(cardNode)) {
                    loc_rmt = PanelManager.REMOTE3;
                } else {
                    loc_rmt = PanelManager.REMOTE;
                }
            }
        }

        return loc_rmt;
    }

    /**
     * Get the type (local or remote) of the give port card node
     * 
     * @param portNode
     * @return -1 for unknown tree node, 1 for local card or port nodes (default), 2 for remote card or port nodes,
     *         3 to 5 for remote 1 to 3 nodes
     */
    public static int getLoc_RmtByPortNode(DefaultMutableTreeNode portNode) {
        int loc_rmt = -1;
        // Same codes as for card nodes, but decided from the port's parent card.
        if (getNodeType(portNode) == PanelManager.NODE_TYPE_PORT) {
            loc_rmt = PanelManager.LOCAL;

            if (!isLocalPortNode(portNode)) {
                if (isRmt1PortNode(portNode)) {
                    loc_rmt = PanelManager.REMOTE1;
                } else if (isRmt2PortNode(portNode)) {
                    loc_rmt = PanelManager.REMOTE2;
                } else if (isRmt3PortNode(portNode)) {
                    loc_rmt = PanelManager.REMOTE3;
                } else {
                    loc_rmt = PanelManager.REMOTE;
                }
            }
        }

        return loc_rmt;
    }

    /**
     *
     * Get amount of ports of card mo node
     * 
     * @param cardNode
     * @return
     */
    public static int getPortCountByCardNode(DefaultMutableTreeNode cardNode) {
        // Kept as Integer because the model getters may return null, which is reported as 0 below.
        Integer portCount = 0;
        int loc_rmt = TreeUtils.getLoc_RmtByCardNode(cardNode);
        if (TreeUtils.getNodeType(cardNode) == PanelManager.NODE_TYPE_CARD) {
            MCard card = (MCard) cardNode.getUserObject();
            // Cards have no remote 3 count, so code 5 and code -1 leave the count at 0.
            switch (loc_rmt) {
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
        } else if (TreeUtils.getNodeType(cardNode) == PanelManager.NODE_TYPE_STANDALONE) {
            MStandAlone standAlone = (MStandAlone) cardNode.getUserObject();
            switch (loc_rmt) {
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
        if (portCount == null) {
            return 0;
        } else {
            return portCount.intValue();
        }
    }

    /**
     * Get index at which a card node is inserted in its chassis node, ordered by slot index
     * 
     * @param card
     * @param chassisNode
     * @return -1 for unassigned slot index, otherwise the insert index
     */
    public static int getCardNodeInsertIndex(MCard card, DefaultMutableTreeNode chassisNode) {
        if (card != null && card.getSlotIndex() != null) {
            // Defaults to the end, so a card with the highest slot number is appended. For
            // example, with children in slots 1, 3 and 5, a card in slot 4 is inserted at index 2.
            int insertIdx = chassisNode.getChildCount();
            for (int i = 0; i < chassisNode.getChildCount(); i++) {
                DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) chassisNode.getChildAt(i);
                // Every existing child must hold an MCard with a non-null slot index, or this
                // comparison throws. A strict less-than places a card after any children that
                // share its slot.
                if (card.getSlotIndex() < ((MCard) childNode.getUserObject()).getSlotIndex()) {
                    insertIdx = i;
                    break;
                }
            }
            return insertIdx;
        }
        return -1;
    }

    /**
     * Get List of MO object from List of tree node
     * 
     * @param treeNodes
     * @return
     */
    public static List<MObject> getMosByTreeNodes(List<DefaultMutableTreeNode> treeNodes) {
        if (treeNodes == null) {
            return null;
        }

        List<MObject> mos = new ArrayList<MObject>();

        for (DefaultMutableTreeNode treeNode : treeNodes) {
            Object userObj = treeNode.getUserObject();
            // Nodes whose user object is not an MObject, such as port label strings, are skipped,
            // so the result can be shorter than the input.
            if (userObj instanceof MObject) {
                mos.add((MObject) userObj);
            }
        }
        return mos;
    }

    /**
     * Filter mos by accepted mos class
     * 
     * @param newMos
     */
    public static void filterNewMos(Collection<? extends MObject> newMos) {
        if (newMos == null) {
            return;
        }

        // Removes through the iterator, so the collection must support removal; this changes the
        // caller's collection in place.
        Iterator<? extends MObject> iterator = newMos.iterator();
        while (iterator.hasNext()) {
            MObject mo = iterator.next();
            if (mo instanceof MDoubleWideCard || mo instanceof MEmptyCard) {
                iterator.remove();
            }
        }
    }
}
