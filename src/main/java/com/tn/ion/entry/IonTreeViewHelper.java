/*
 * Builds and maintains the Swing tree of ION equipment that sits under the group nodes. At build
 * time, each IP known to the TopologyManager gets a stack node with its chassis, cards, ports,
 * power supplies, sensors and fans beneath it; slots get no node of their own. On refresh,
 * updateStackNode and updateChildrenNodes match existing nodes against the current MOs, looked up
 * by IP and physical index. They swap user objects, create missing nodes and remove stale ones,
 * and they notify the DefaultTreeModel. Node lookup relies on each stack node sitting directly
 * under a group node, because getMONode first finds that group node by the stack's IP. Popup
 * actions move, reconfigure or delete stacks, while unload and clear events drop nodes and
 * DetailPanel caches.
 */
package com.tn.ion.entry;

import com.tn.ion.focalpoint.mo.MStack;
import com.tn.ion.focalpoint.mo.MStandAlone;
import com.tn.ion.focalpoint.mo.MSwitch;
import com.tn.ion.focalpoint.mo.ion.IonMStack;
import com.tn.ion.focalpoint.ui.DetailPanel;
import com.tn.ion.focalpoint.ui.FPTreeCellRenderer;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOChassis;
import com.tn.refactoring.mo.MOFan;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.mo.MOPowerSupply;
import com.tn.refactoring.mo.MOSensor;
import com.tn.refactoring.mo.MOSlot;
import com.tn.refactoring.mo.MOStack;
import com.tn.refactoring.mo.NEGroup;
import com.tn.refactoring.plugin.nemanagement.AbstractTreeViewHelper;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpConnParam;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.refactoring.ui.main.FPSnmpConifgUI;
import com.tn.refactoring.ui.main.FPTreeView;
import com.tn.refactoring.ui.main.FPWorkView;
import com.tn.refactoring.ui.trees.dialogs.SelectGroupDialog;
import com.tn.refactoring.ui.trees.nodes.common.FPTreeNode;
import com.tn.refactoring.ui.trees.nodes.common.GroupTreeNode;
import com.tn.refactoring.ui.trees.nodes.common.NETreeNode;
import com.tn.refactoring.ui.trees.nodes.ion.IonCardTreeNode;
import com.tn.refactoring.ui.trees.nodes.ion.IonChassisTreeNode;
import com.tn.refactoring.ui.trees.nodes.ion.IonFanTreeNode;
import com.tn.refactoring.ui.trees.nodes.ion.IonPortTreeNode;
import com.tn.refactoring.ui.trees.nodes.ion.IonPowerSupplyTreeNode;
import com.tn.refactoring.ui.trees.nodes.ion.IonSensorTreeNode;
import com.tn.refactoring.ui.trees.nodes.ion.IonStackTreeNode;
import com.tn.refactoring.ui.trees.nodes.ion.IonTreeElement;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

public class IonTreeViewHelper extends AbstractTreeViewHelper {
	/**
	 * Created lazily; getInstance is synchronized so concurrent first calls still produce only one
	 * helper.
	 */
	private static IonTreeViewHelper instance = null;
	/**
	 * One renderer instance is handed out by every call to getTreeCellRenderer.
	 */
	private TreeCellRenderer treeCellRenderer = new FPTreeCellRenderer();

	private IonTreeViewHelper() {
	}

	public static synchronized IonTreeViewHelper getInstance() {
		if (instance == null) {
			instance = new IonTreeViewHelper();
		}

		return instance;
	}

	@Override
	public TreeCellRenderer getTreeCellRenderer() {
		return this.treeCellRenderer;
	}

	@Override
	public boolean isMyNode(DefaultMutableTreeNode selectedNode) {
		// The tree view uses this ownership test to route events; any IonTreeElement node
		// qualifies, whatever its user object.
		return selectedNode instanceof IonTreeElement;
	}

	@Override
	public void buildMyNodes() throws Exception {
		// Group nodes must already exist; a stack whose group has no entry in this map is skipped
		// with a message in loadMOTreeNodes.
		HashMap<NEGroup, GroupTreeNode> grp_node_map = FPTreeView.getInstance()
				.getGroupTreeNodes();

		this.loadMOTreeNodes(grp_node_map);
	}

	// build the tree menu based on the user Object type
	@Override
	public JPopupMenu getPopupMenu(final DefaultMutableTreeNode selectedNode) {
		// A new menu is built per request; it stays empty for a null node or for a user object
		// that is not a stack.
		final JPopupMenu popupMenu = new JPopupMenu();

		if (selectedNode != null) {
			final Object userObj = selectedNode.getUserObject();

			JMenuItem item = null;
			// Both MOStack and IonMStack objects get the same three actions, and each listener
			// reads the tree from the menu's invoker only when clicked.
			if (userObj instanceof IonMStack || userObj instanceof MOStack) {
				item = new JMenuItem(
						Utils.getResourceString("GUI_COMMON_LABEL_MOVE_GROUP"));
				popupMenu.add(item);
				item.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						JTree tree = (JTree) popupMenu.getInvoker();
						moveToGroup(tree, selectedNode);
					}
				});

				item = new JMenuItem(
						Utils.getResourceString("GUI_COMMON_LABEL_EDIT_CONFIG"));
				popupMenu.add(item);
				item.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						JTree tree = (JTree) popupMenu.getInvoker();
						modifySnmpAddrConfig(tree,
								selectedNode);
					}
				});

				item = new JMenuItem(
						Utils.getResourceString("GUI_COMMON_LABEL_DELETE_STACK"));
				popupMenu.add(item);
				item.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						JTree tree = (JTree) popupMenu.getInvoker();
						deleteIonStack(tree, (IonStackTreeNode) selectedNode);
					}
				});
			}
		}

		return popupMenu;
	}

	@Override
	public void treeWillCollapse(DefaultMutableTreeNode selectedNode) {}

	@Override
	public void treeWillExpand(DefaultMutableTreeNode selectedNode) {}

	@Override
	public void treeNodeSelected(final DefaultMutableTreeNode selectedNode) {
		// display the detail ui and data for the user object
		this.showMyNode(selectedNode);
	}

	@Override
	public void showMyNode(final DefaultMutableTreeNode selectedNode) {
		// The work view is reset to the detail panel on every selection, so a group node leaves
		// the panel shown with no MO loaded.
		FPWorkView.getInstance().removeAll();
		FPWorkView.getInstance().add(DetailPanel.getInstance());

		if (selectedNode instanceof GroupTreeNode) {
			return;
		}

		if (selectedNode instanceof IonTreeElement) {
			// IonTreeElement nodes are expected to carry an MO as their user object.
			MO mo = (MO) selectedNode.getUserObject();
			// load the detail panel
			DetailPanel.getInstance().showMO(mo);
		}
	}

	private void loadMOTreeNodes(HashMap<NEGroup, GroupTreeNode> grp_node_map)
			throws Exception {
		// Each IP needs three successful lookups (group, group node, stack); a failure is logged
		// to stderr and only that IP is skipped.
		Collection<String> ipList = TopologyManager.getInstance().getIPList();
		for (String eachIP : ipList) {
			NEGroup group = TopologyManager.getInstance().getNEGroup(eachIP);
			if (group == null) {
				System.err.println("Can not find the NE group for the IP \""
						+ eachIP + "\".");
				continue;
			}

			GroupTreeNode groupNode = grp_node_map.get(group);
			if (groupNode == null) {
				System.err.println("Can not find the group node for the IP \""
						+ eachIP + "\".");
				continue;
			}

			MOStack stack = TopologyManager.getInstance().getMOStack(eachIP);
			if (stack == null) {
				System.err.println("Can not find the MO stack for the IP \""
						+ eachIP + "\".");
				continue;
			}

			createStackNode(groupNode, stack);
		}
	}

	/**
	 * Builds the whole subtree under the group node and returns the new stack node. createMONode
	 * only edits the node structure, so callers must send the model event themselves.
	 */
	public FPTreeNode createStackNode(GroupTreeNode groupNode, MOStack stack) {
		return this.createMONode(groupNode, stack, true);
	}

	public void updateStackNode(final FPTreeNode stackNode,
			final DefaultTreeModel treeModel) throws Exception {
		// A null or non-stack node is ignored silently. A stack node outside the given model is an
		// error, because the model events would describe the wrong tree.
		if (stackNode == null
				|| !(stackNode.getUserObject() instanceof MOStack))
			return;

		// isNodeAncestor is true when the root is this node or any of its ancestors.
		if (!stackNode.isNodeAncestor((DefaultMutableTreeNode) treeModel
				.getRoot()))
			throw new Exception(
					"The given stack node is not a node in the given tree model.");

		MOStack oldStack = (MOStack) stackNode.getUserObject();
		// The topology may have replaced the stack object; looking it up by IP and physical index
		// yields the current one.
		MOStack newStack = (MOStack) TopologyManager.getInstance().getMO(
				oldStack.getIP(), oldStack.getPhysicalIndex());
		if (newStack == null)
			throw new Exception(
					"Can not update the stack tree node for the MOStack of \""
							+ oldStack.getIP() + "\" is not found.");

		// The user object is replaced when identity or equality differs, and the repaint event is
		// posted to the event thread.
		if (oldStack != newStack || !oldStack.equals(newStack)) {
			stackNode.setUserObject(newStack);
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					treeModel.nodeChanged(stackNode);
				}
			});
		}

		// updateChildrenNodes looks the stack up again, finds the node already holding it, and
		// goes on to reconcile the children.
		this.updateChildrenNodes(stackNode, treeModel);
	}

	/**
	 * Reconciles one node recursively. The expected child MOs are the MO's children, with each
	 * slot replaced by its local cards and power supplies. Missing nodes are created, existing
	 * ones are recursed into, and nodes whose MO is not expected are removed. A port is handled
	 * apart, since its only child node is its attached card.
	 */
	private void updateChildrenNodes(final FPTreeNode moNode,
			final DefaultTreeModel treeModel) {
		final MO oldMO = (MO) moNode.getUserObject();
		final MO newMO = TopologyManager.getInstance().getMO(oldMO.getIP(),
				oldMO.getPhysicalIndex());

		if (oldMO != newMO || !oldMO.equals(newMO)) {
			moNode.setUserObject(newMO);
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					treeModel.nodeChanged(moNode);
				}
			});
		}

		// Later membership tests rely on the MO equals and hashCode methods.
		HashSet<MO> newChildMOSet = new HashSet<MO>();
		for (MO newChildMO : newMO.getChildren()) {
			// slots have no node of their own: take their local cards and
			// power supplies as direct children, skip remote cards
			if (newChildMO instanceof MOSlot) {
				MOSlot slot = (MOSlot) newChildMO;
				for (MO newSlotChildMO : slot.getChildren()) {
					if (newSlotChildMO instanceof MOCard) {
						MOCard newCardMO = (MOCard) newSlotChildMO;
						if (newCardMO.isRemoteCard())
							continue;

						newChildMOSet.add(newCardMO);
					} else if (newSlotChildMO instanceof MOPowerSupply) {
						MOPowerSupply newPowerSupplyMO = (MOPowerSupply) newSlotChildMO;
						newChildMOSet.add(newPowerSupplyMO);
					}
				}
			} else {
				newChildMOSet.add(newChildMO);
			}
		}

		// create the missing child nodes and update the existing ones
		// recursively
		for (MO newChildMO : newChildMOSet) {
			// getMONode searches the whole subtree of the group holding this IP's stack, so a node
			// found anywhere there counts as existing, not only a node under moNode.
			FPTreeNode childNode = this.getMONode(newChildMO);
			if (childNode == null) {
				FPTreeNode newChildNode = this.createMONode(moNode, newChildMO,
						true);
				// createMONode returns null for skipped MOs, such as fans numbered above 1, so no
				// insertion event is sent for them.
				if (newChildNode != null)
					treeModel.nodesWereInserted(moNode, new int[] { moNode
							.getIndex(newChildNode) });
				continue;
			}

			this.updateChildrenNodes(childNode, treeModel);
		}

		// the children of a port node (its attached card) are handled below
		if (!(oldMO instanceof MOPort)) {
			// remove the child nodes whose MO no longer exists
			for (int i = moNode.getChildCount() - 1; i >= 0; i--) {
				// Walking from the last child down keeps unvisited indexes valid after each
				// removal, so the i sent in the event is the node's position before it was
				// removed.
				FPTreeNode childNode = (FPTreeNode) moNode.getChildAt(i);
				MO eachChildMO = (MO) childNode.getUserObject();
				if (newChildMOSet.contains(eachChildMO))
					continue;

				moNode.remove(childNode);
				treeModel.nodesWereRemoved(moNode, new int[] { i },
						new Object[] { childNode });
			}
		}

		// deal with the remote card node
		if (oldMO instanceof MOPort && newMO instanceof MOPort) {
			// A port has at most one child node, the remote card attached to it. A detached card
			// empties the node, a new card gets its subtree built, and a known card is reconciled
			// recursively.
			MOPort newPort = (MOPort) newMO;
			MOCard newAttachedCard = newPort.getAttachedCard();

			// Set only when the port's child structure changed, so that one extra repaint is
			// posted after the user object is set.
			boolean topologyChanged = false;

			if (newAttachedCard == null) {
				if (moNode.getChildCount() > 0) {
					moNode.removeAllChildren();
					treeModel.nodeStructureChanged(moNode);
					topologyChanged = true;
				}
			} else {
				FPTreeNode attachedCardNode = this
						.getMONode(newAttachedCard);
				if (attachedCardNode == null) {
					// The new card node is announced by nodeStructureChanged on the port rather
					// than by nodesWereInserted.
					this.createMONode(moNode, newAttachedCard, true);
					treeModel.nodeStructureChanged(moNode);
					topologyChanged = true;
				} else {
					this.updateChildrenNodes(attachedCardNode, treeModel);
				}
			}

			// Set unconditionally, even when the node already holds this port.
			moNode.setUserObject(newPort);

			if (topologyChanged) {
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						treeModel.nodeChanged(moNode);
					}
				});
			}
		}
	}

	/**
	 * Creates the node for one MO, attaches it to parentNode and, if forChildren is set, recurses
	 * into the MO's children. It returns null for slots, for fans numbered above 1 and for MO
	 * types not listed here. A slot's local cards and power supplies go directly under parentNode;
	 * its remote cards are skipped here and appear under their port instead.
	 */
	private FPTreeNode createMONode(FPTreeNode parentNode, MO mo,
			boolean forChildren) {
		// the actual created node for this MO
		FPTreeNode thisNode = null;

		// slots get no node of their own; their cards are added to the
		// slot's parent node, sorted by slot number
		if (mo instanceof MOStack) {
			MOStack stack = (MOStack) mo;
			thisNode = this.createStatckNode(stack);
		} else if (mo instanceof MOChassis) {
			MOChassis chassis = (MOChassis) mo;
			thisNode = this.createChassisNode(chassis);
		} else if (mo instanceof MOSlot) {
			MOSlot slot = (MOSlot) mo;
			// the possible card under the slot
			if (forChildren) {
				for (MO childMO : mo.getChildren()) {
					if (!(childMO instanceof MOCard)) {
						if (childMO instanceof MOPowerSupply)
							this.createMONode(parentNode, childMO, forChildren);
						continue;
					}

					MOCard card = (MOCard) childMO;
					if (card.isRemoteCard()) {
						// remote cards are shown under their attached port
						continue;
					}

					this.createMONode(parentNode, card, forChildren);
				}
			}

			// Always null for a slot, since the slot's children have already been attached to
			// parentNode.
			return thisNode;
		} else if (mo instanceof MOCard) {
			MOCard card = (MOCard) mo;
			thisNode = this.createCardNode(card);
		} else if (mo instanceof MOPort) {
			MOPort port = (MOPort) mo;
			thisNode = this.createPortNode(port);

			List<MO> ports = new ArrayList<MO>(port.getParent().getParent()
					.getChildren());
			// it is possible that there is no attached card
			MOCard attachedCard = port.getAttachedCard();
			// The card node hangs under the port node before the port node itself is attached to
			// parentNode.
			if (attachedCard != null) {
				this.createMONode(thisNode, attachedCard, forChildren);
			}
		} else if (mo instanceof MOPowerSupply) {
			MOPowerSupply powerSupply = (MOPowerSupply) mo;
			thisNode = this.createPowerSupplyNode(powerSupply);
		} else if (mo instanceof MOSensor) {
			MOSensor sensor = (MOSensor) mo;
			thisNode = this.createSensorNode(sensor);
		} else if (mo instanceof MOFan) {
			MOFan fan = (MOFan) mo;
			// Fans numbered above 1 get no node; null is returned, so callers add nothing for
			// them.
			if (fan.getFanNumber() > 1)
				return null;

			thisNode = this.createFanNode(fan);
		}

		// A node without a parent is returned unattached, and its children are not built.
		if (parentNode != null && thisNode != null) {
			// keep card and power supply nodes sorted by slot number within
			// the parent node's children
			if (mo instanceof MOCard || mo instanceof MOPowerSupply) {
				// Ordered insert: with children at slots 1, 3 and 5, slot 4 stops at the first
				// larger slot (5, index 2) and is inserted there, while slot 6 finds none and is
				// appended. Other node types are passed over, and an equal slot number goes after
				// the existing node.
				int thisSlotNumber = -1;
				if (mo instanceof MOCard) {
					thisSlotNumber = ((MOCard) mo).getSlotNumber();
				} else if (mo instanceof MOPowerSupply) {
					thisSlotNumber = ((MOPowerSupply) mo).getSlotNumber();
				}

				try {
					int insertIndex = -1;

					int count = parentNode.getChildCount();
					for (int childIndex = 0; childIndex < count; childIndex++) {
						FPTreeNode childNode = (FPTreeNode) parentNode
								.getChildAt(childIndex);

						MO childMO = (MO) childNode.getUserObject();
						int childSlotNumber = -1;
						if (childMO instanceof MOCard) {
							childSlotNumber = ((MOCard) childMO)
									.getSlotNumber();
						} else if (childMO instanceof MOPowerSupply) {
							childSlotNumber = ((MOPowerSupply) childMO)
									.getSlotNumber();
						} else {
							continue;
						}

						if (childSlotNumber > thisSlotNumber) {
							insertIndex = childIndex;
							break;
						}
					}

					if (insertIndex < 0)
						insertIndex = parentNode.getChildCount();

					parentNode.insert(thisNode, insertIndex);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				parentNode.add(thisNode);
			}

			// create the children nodes of this node
			if (forChildren) {
				// For a port, the attached card was already built above; this loop covers the
				// port's own child list.
				for (MO childMO : mo.getChildren()) {
					this.createMONode(thisNode, childMO, forChildren);
				}
			}
		}

		return thisNode;
	}

	private FPTreeNode createStatckNode(MOStack stack) {
		return new IonStackTreeNode(stack);
	}

	private FPTreeNode createChassisNode(MOChassis chassis) {
		return new IonChassisTreeNode(chassis);
	}

	private FPTreeNode createCardNode(MOCard card) {
		return new IonCardTreeNode(card);
	}

	private FPTreeNode createPortNode(MOPort port) {
		return new IonPortTreeNode(port);
	}

	private FPTreeNode createPowerSupplyNode(MOPowerSupply powerSupply) {
		return new IonPowerSupplyTreeNode(powerSupply);
	}

	private FPTreeNode createSensorNode(MOSensor sensor) {
		return new IonSensorTreeNode(sensor);
	}

	private FPTreeNode createFanNode(MOFan fan) {
		return new IonFanTreeNode(fan);
	}

	/**
	 * Breadth-first search from the root that returns the first group node whose NEGroup equals
	 * the target; returns null if none matches, including for a null target.
	 */
	private GroupTreeNode searchGroupTreeNode(NEGroup targetGroup) {
		Enumeration enumNodes = this.rootNode.breadthFirstEnumeration();

		while (enumNodes.hasMoreElements()) {
			DefaultMutableTreeNode eachNode = (DefaultMutableTreeNode) enumNodes
					.nextElement();
			if (!(eachNode instanceof GroupTreeNode))
				continue;

			GroupTreeNode eachGroupNode = (GroupTreeNode) eachNode;
			NEGroup eachGroup = (NEGroup) eachGroupNode.getUserObject();

			if (eachGroup.equals(targetGroup))
				return eachGroupNode;
		}

		return null;
	}

	/**
	 * Keys on stack nodes, not group nodes: it finds the first IonStackTreeNode whose stack has
	 * this IP and returns its parent, which must therefore be a GroupTreeNode.
	 */
	private GroupTreeNode searchGroupTreeNode(String IP) {
		Enumeration enumNodes = this.rootNode.breadthFirstEnumeration();

		while (enumNodes.hasMoreElements()) {
			DefaultMutableTreeNode eachNode = (DefaultMutableTreeNode) enumNodes
					.nextElement();
			if (!(eachNode instanceof IonStackTreeNode))
				continue;

			IonStackTreeNode stackNode = (IonStackTreeNode) eachNode;
			MOStack stackMO = (MOStack) stackNode.getUserObject();
			if (stackMO.getIP().equals(IP))
				return (GroupTreeNode) stackNode.getParent();
		}

		return null;
	}

	/**
	 * Changes only the node structure and fires no tree model event, so callers must refresh the
	 * model themselves.
	 */
	public void removeMONode(MO mo) {
		FPTreeNode moNode = this.getMONode(mo);
		if (moNode == null)
			return;

		FPTreeNode parentNode = (FPTreeNode) moNode.getParent();
		if (parentNode == null)
			return;

		parentNode.remove(moNode);
	}

	public FPTreeNode getMONode(MO mo) {
		// Two steps: find the group node holding this IP's stack, then search breadth-first below
		// it for a node whose user object equals the MO.
		GroupTreeNode groupNode = this.searchGroupTreeNode(mo.getIP());
		if (groupNode == null)
			return null;

		return this.getMONode(groupNode, mo);
	}

	/**
	 * Walks up the MO parent chain until an ancestor has a node. For example, a card's slot has no
	 * node, so the walk continues to the chassis. A stack maps to its group node, and the result
	 * is null if the group is missing or the chain runs out.
	 */
	public FPTreeNode getMOClosestParentNode(MO mo) {
		GroupTreeNode groupNode = this.searchGroupTreeNode(mo.getIP());
		if (groupNode == null)
			return null;

		if (mo instanceof MOStack)
			return this.searchGroupTreeNode(mo.getIP());

		FPTreeNode parentNode = null;
		MO parentMO = null;
		do {
			parentMO = mo.getParent();
			if (parentMO == null)
				return null;

			parentNode = this.getMONode(groupNode, parentMO);
			mo = parentMO;
		} while (parentNode == null);

		return parentNode;
	}

	private FPTreeNode getMONode(FPTreeNode startNodeToSearch, MO mo) {
		Enumeration enumNodes = startNodeToSearch.breadthFirstEnumeration();
		while (enumNodes.hasMoreElements()) {
			FPTreeNode childNode = (FPTreeNode) enumNodes.nextElement();
			Object userObj = childNode.getUserObject();
			// Matching uses equals, so a refreshed MO object that equals the old one still finds
			// the node.
			if (userObj instanceof MO && userObj.equals(mo))
				return childNode;
		}

		return null;
	}

	/**
	 * Moves either a stack node (NETreeNode) or a group node. The topology is updated first, then
	 * the node is moved with remove and insert events, and the new path is expanded and selected
	 * on the event thread.
	 */
	private void moveToGroup(JTree tree, DefaultMutableTreeNode selectedNode) {
		if (selectedNode.isRoot())
			return;

		Object userObj = selectedNode.getUserObject();
		if (userObj == null)
			return;

		GroupTreeNode fromGroupNode = null;
		NEGroup fromGroup = null;

		NETreeNode selectedStackNode = null;
		MOStack selectedStack = null;
		if (selectedNode instanceof NETreeNode) {
			// A NETreeNode is expected to hold an MOStack.
			selectedStack = (MOStack) userObj;

			selectedStackNode = (NETreeNode) selectedNode;
			fromGroup = selectedStack.getGroup();
			fromGroupNode = this.searchGroupTreeNode(fromGroup);
		} else if (selectedNode instanceof GroupTreeNode) {
			fromGroup = (NEGroup) userObj;

			fromGroupNode = (GroupTreeNode) selectedNode;
		} else {
			return;
		}

		// No stack means a group node was selected; the dialog is told which kind of move it is.
		boolean moveGroupToGroup = selectedStack == null;

		SelectGroupDialog ui = new SelectGroupDialog(fromGroup, moveGroupToGroup);
		ui.showAsDialog(tree);

		if (ui.isCancelled())
			return;

		NEGroup targetGroup = ui.getTargetGroup();
		if (targetGroup == null)
			return;

		GroupTreeNode targetGroupNode = this.searchGroupTreeNode(targetGroup);
		if (targetGroupNode == null)
			return;

		TreePath targetPath = null;
		if (moveGroupToGroup) {
			// Moving a group into itself or into its current parent does nothing.
			if (targetGroup.equals(fromGroup)
					|| targetGroup.equals(fromGroup.getParentGroup()))
				return;

			TopologyManager.getInstance().moveGroup(fromGroup, targetGroup);
			fromGroup.setParentGroup(targetGroup);

			GroupTreeNode parentGroupNode = (GroupTreeNode) fromGroupNode
					.getParent();

			// The index is captured before removal because nodesWereRemoved needs the old
			// position.
			int removingIndex = parentGroupNode.getIndex(fromGroupNode);

			parentGroupNode.remove(fromGroupNode);
			((DefaultTreeModel) tree.getModel()).nodesWereRemoved(
					parentGroupNode, new int[] { removingIndex },
					new Object[] { fromGroupNode });

			targetGroupNode.add(fromGroupNode);
			((DefaultTreeModel) tree.getModel()).nodesWereInserted(
					targetGroupNode,
					new int[] { targetGroupNode.getIndex(fromGroupNode) });
			targetPath = new TreePath(fromGroupNode.getPath());
		} else {
			if (targetGroup.equals(fromGroup))
				return;

			TopologyManager.getInstance().moveGroup(selectedStack.getIP(),
					targetGroup);
			selectedStack.setGroup(targetGroup);

			int removingIndex = fromGroupNode.getIndex(selectedStackNode);

			fromGroupNode.remove(selectedStackNode);
			((DefaultTreeModel) tree.getModel()).nodesWereRemoved(fromGroupNode,
					new int[] { removingIndex }, new Object[] { selectedStackNode });

			// The node is appended first and then placed by sortStackNodes, which sends a
			// structure event for the whole group node.
			targetGroupNode.add(selectedStackNode);
			((DefaultTreeModel) tree.getModel()).nodesWereInserted(targetGroupNode,
					new int[] { targetGroupNode.getIndex(selectedStackNode) });

			// sort the stack inserted into the target group node
			this.sortStackNodes(targetGroupNode);

			targetPath = new TreePath(selectedStackNode.getPath());
		}

		if (targetPath != null) {
			final TreePath selectPath = targetPath;
			// Deferred so that expanding and selecting run after the model events above have been
			// processed.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					tree.expandPath(selectPath);
					tree.setSelectionPath(selectPath);
				}
			});
		}
	}

	/**
	 * Deletes a stack after a Yes in the confirmation dialog by unloading it from the topology.
	 * The tree node is not removed here.
	 */
	private void deleteIonStack(JTree tree, IonStackTreeNode selectedNode) {
		String message = Utils.getResourceString("GUI_STACK_DELETE_CONFIRM");

		int result = JOptionPane.showConfirmDialog(
				SwingUtilities.getWindowAncestor(tree),
				message,
				Utils.getResourceString("GUI_COMMON_LABEL_CONFIRMATION"), 
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (result != JOptionPane.YES_OPTION)
			return;

		MOStack stackMO = (MOStack) selectedNode.getUserObject();
		// The group is read before unloading so it can still be shown afterwards.
		NEGroup group = stackMO.getGroup();

		try {
			// unload the stack
			TopologyManager.getInstance().unloadEquipment(stackMO.getIP());
		} catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane
					.showMessageDialog(tree, "Failed to delete the stack \""
							+ stackMO.getIP() + "\"");
			// On failure the message is shown and the tree is left as it was.
			return;
		}

		// show the remaining stacks under the group of the deleted stack
		if (group != null)
			FPTreeView.getInstance().showSelectedNEGroup(group);
	}

	/**
	 * Opens the SNMP settings dialog using the connection parameters stored for the stack's IP; it
	 * does nothing when there is no IP or no parameters.
	 */
	private void modifySnmpAddrConfig(JTree tree,
			DefaultMutableTreeNode selectedNode) {
		if (selectedNode == null)
			return;

		Object userObj = selectedNode.getUserObject();
		String IP = null;

		if (userObj instanceof MOStack) {
			MOStack moStack = (MOStack) userObj;
			IP = moStack.getIP();
		} else if (userObj instanceof IonMStack) {
			IP = ((IonMStack) userObj).getIP();
		} else {
			return;
		}

		if (IP == null)
			return;

		SnmpConnParam connParam = SnmpClientService.getInstance()
				.getConnectionParameter(IP);
		if (connParam == null)
			return;

		FPSnmpConifgUI ui = new FPSnmpConifgUI(connParam);
		ui.showAsDialog(tree);
	}

	@Override
	public void onEquipmentDiscoveried(String IP) {}

	@Override
	public void onEquipmentRefreshed(String IP) {
		// Finds or creates the node for the refreshed stack, reconciles its subtree, and reselects
		// the stack if the update left nothing selected. Any exception is only printed.
		try {
			MOStack stackMO = TopologyManager.getInstance().getMOStack(IP);

			if (stackMO == null)
				return;

			FPTreeNode stackNode = this.getMONode(stackMO);
			TreePath oldStatckPath = null;
			if (stackNode == null) {
				// A stack with no node yet is created under its group node, or under the root node
				// when that group has no node, and that node's stacks are then re-sorted.
				GroupTreeNode groupNode = this.searchGroupTreeNode(TopologyManager
						.getInstance().getNEGroup(IP));
				if (groupNode == null)
					groupNode = this.rootNode;
				stackNode = this.createStackNode(groupNode, stackMO);

				this.treeModel.nodesWereInserted(groupNode,
						new int[] { groupNode.getIndex(stackNode) });

				this.sortStackNodes(groupNode);
			}

			// Captured before the update; updateStackNode keeps the same node object, so the path
			// stays valid.
			oldStatckPath = new TreePath(this.treeModel.getPathToRoot(stackNode));

			this.updateStackNode(stackNode, this.treeModel);

			TreePath newSelectedPath = this.tree.getSelectionPath();
			// The stack is reselected only when the update left no selection at all.
			if (newSelectedPath == null && oldStatckPath != null) {
				this.tree.setSelectionPath(oldStatckPath);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onEquipmentUnloaded(String IP) {
		// Nodes are collected first and removed afterwards, so the breadth-first enumeration is
		// not disturbed while it runs. Five kinds of stack user object are matched by IP.
		Enumeration<?> enumNodes = this.rootNode.breadthFirstEnumeration();
		ArrayList<DefaultMutableTreeNode> rmNodesList = new ArrayList<DefaultMutableTreeNode>();
		while (enumNodes.hasMoreElements()) {
			DefaultMutableTreeNode eachNode = (DefaultMutableTreeNode) enumNodes
					.nextElement();

			Object userObj = eachNode.getUserObject();
			if (userObj instanceof MOStack
					&& ((MOStack) userObj).getIP().equals(IP)) {
				rmNodesList.add(eachNode);
			} else if (userObj instanceof IonMStack
					&& ((IonMStack) userObj).getIP().equals(IP)) {
				rmNodesList.add(eachNode);
			} else if (userObj instanceof MStack
					&& ((MStack) userObj).getIP().equals(IP)) {
				rmNodesList.add(eachNode);
			} else if (userObj instanceof MStandAlone
					&& ((MStandAlone) userObj).getIP().equals(IP)) {
				rmNodesList.add(eachNode);
			} else if (userObj instanceof MSwitch
					&& ((MSwitch) userObj).getIP().equals(IP)) {
				rmNodesList.add(eachNode);
			}
		}

		// The detail panel's cached views for this IP are dropped before the nodes are removed.
		DetailPanel.getInstance().removeCachedUIs(IP);

		for (DefaultMutableTreeNode each : rmNodesList) {
			// removeNodeFromParent also fires the removal event on the model.
			this.treeModel.removeNodeFromParent(each);
		}
	}

	/**
	 * Reorders a group's stack children by MOStack natural ordering using a TreeMap. Other
	 * children keep their places at the front, and the sorted stacks follow. For example, [groupA,
	 * stack3, stack1] becomes [groupA, stack1, stack3]. One nodeStructureChanged event covers the
	 * whole reorder.
	 */
	private void sortStackNodes(FPTreeNode groupNode) {
		// sort the nodes
		TreeMap<MOStack, FPTreeNode> stack_node_map = new TreeMap<MOStack, FPTreeNode>();
		int count = groupNode.getChildCount();
		for (int i = 0; i < count; i++) {
			FPTreeNode childNode = (FPTreeNode) groupNode.getChildAt(i);
			Object userObj = childNode.getUserObject();
			if (userObj instanceof MOStack) {
				MOStack moStack = (MOStack) userObj;
				stack_node_map.put(moStack, childNode);
			}
		}

		for (FPTreeNode eachNode : stack_node_map.values()) {
			groupNode.remove(eachNode);
		}

		for (MOStack eachStack : stack_node_map.keySet()) {
			groupNode.add(stack_node_map.get(eachStack));
		}

		this.treeModel.nodeStructureChanged(groupNode);
	}
	
	@Override
	public void onTopologyCleared() {
		// The two steps are in separate try blocks, so a failure in the base clear still lets the
		// detail cache be cleared.
		try {
			super.onTopologyCleared();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			DetailPanel.getInstance().clearCachedUIs();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
