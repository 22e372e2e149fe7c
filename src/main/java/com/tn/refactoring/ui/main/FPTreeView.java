/*
 * Shows network element groups and their members as a single-selection Swing tree and routes its
 * events to per-type helpers. Group nodes come from TopologyManager's group list, and each
 * registered TreeViewHelperInf adds its own nodes in buildTree. Popup, expand, collapse and
 * selection events go to the helpers whose isMyNode accepts the node, while group nodes are
 * handled here. Adding, moving and deleting groups update TopologyManager first and then patch the
 * tree model with insert and remove notifications. Selecting a group node replaces the FPWorkView
 * contents with a GroupUI, and helpers must be registered before buildTree for their nodes to
 * appear.
 */
package com.tn.refactoring.ui.main;

import com.tn.ion.focalpoint.mo.MSwitch;
import com.tn.ion.focalpoint.mo.ion.IonMStack;
import com.tn.ion.focalpoint.ui.GroupUI;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.connection.ConnectionObservable;
import com.tn.refactoring.enums.NETypeEnum;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOStack;
import com.tn.refactoring.mo.NEGroup;
import com.tn.refactoring.plugin.PluginContext;
import com.tn.refactoring.plugin.nemanagement.NEPluginInf;
import com.tn.refactoring.plugin.nemanagement.TreeViewHelperInf;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.refactoring.topology.TopologyObservable;
import com.tn.refactoring.ui.trees.dialogs.AddSubGroupDialog;
import com.tn.refactoring.ui.trees.dialogs.SelectGroupDialog;
import com.tn.refactoring.ui.trees.nodes.common.FPTreeNode;
import com.tn.refactoring.ui.trees.nodes.common.GroupTreeNode;
import com.soldarex.focalpoint.mo.MStack;
import com.soldarex.focalpoint.mo.MStandAlone;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FPTreeView extends JPanel {

	private static final Log log = LogFactory.getLog(FPTreeView.class);

	/**
	 * Holds one helper per NE type, so registering a second helper for the same type replaces the
	 * first in this map. Callers iterate over copies from getTreeHelperMap.
	 */
	private final Map<NETypeEnum, TreeViewHelperInf> treeHelperMap = new Hashtable<>();

	/**
	 * Starts with NEGroup.ROOT_GROUP as its user object, and buildGroupTreeNodes swaps in the
	 * topology's root group when it finds it. The node itself is never replaced, so references to
	 * it stay valid across rebuilds.
	 */
	private final GroupTreeNode rootNode = new GroupTreeNode(NEGroup.ROOT_GROUP);

	private final JTree tree = new JTree(rootNode);

	private JScrollPane srollPane;

	/**
	 * The cast holds because a JTree built from a TreeNode root gets a DefaultTreeModel.
	 */
	private final DefaultTreeModel treeModel = (DefaultTreeModel) tree.getModel();

	/**
	 * Computed once, which stays correct because rootNode is always the root and has no parent.
	 */
	private final TreePath rootPath = new TreePath(rootNode.getPath());

	private static FPTreeView instance;

	/**
	 * Lazily created under the class lock; construction sets up listeners and layout only, and the
	 * tree stays empty until buildTree is called.
	 */
	public static synchronized FPTreeView getInstance() {
		if (instance == null) {
			instance = new FPTreeView();
		}
		return instance;
	}

	private FPTreeView() {
		initComponents();
	}

	/**
	 * Create all UI Components, initialize and set listener.
	 */
	private void initComponents() {
		tree.setCellRenderer(new FPTreeViewRenderer());
		tree.setShowsRootHandles(true);
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		// A count of 20 clicks means ordinary double-clicks do not expand or collapse nodes, which
		// leaves toggling to the handles.
		tree.setToggleClickCount(20);
		tree.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(final MouseEvent e) {

			}

			@Override
			public void mouseReleased(final MouseEvent e) {
				final TreePath treePath = tree.getPathForLocation(e.getX(), e.getY());
				if (treePath == null) {
					return;
				}

				final DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) treePath.getLastPathComponent();
				if (selectedNode == null) {
					return;
				}

				if (tree.getPathForLocation(e.getX(), e.getY()) == null) {
					return;
				}

				// Only a popup trigger or a right-button release opens a menu; left clicks are
				// handled through the selection listener.
				if (!e.isPopupTrigger() && !SwingUtilities.isRightMouseButton(e)) {
					return;
				}

				// Selecting the clicked row first fires valueChanged, so the node is shown and
				// selected before its menu appears.
				tree.setSelectionPath(tree.getPathForLocation(e.getX(), e.getY()));
				treeHelper_showPopupMenu(selectedNode, e.getX(), e.getY());
			}
		});
		tree.addTreeWillExpandListener(new TreeWillExpandListener() {

			@Override
			public void treeWillCollapse(final TreeExpansionEvent event) throws ExpandVetoException {
				final TreePath treePath = event.getPath();
				if (treePath == null) {
					return;
				}

				final DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) treePath.getLastPathComponent();
				if (selectedNode == null) {
					return;
				}

				// Helper exceptions are caught and printed in treeHelper_treeWillCollapse, so a
				// helper's ExpandVetoException never reaches the tree and collapsing always
				// proceeds.
				treeHelper_treeWillCollapse(selectedNode);
			}

			@Override
			public void treeWillExpand(final TreeExpansionEvent event) throws ExpandVetoException {
				final TreePath treePath = event.getPath();
				if (treePath == null) {
					return;
				}

				final DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) treePath.getLastPathComponent();
				if (selectedNode == null) {
					return;
				}

				treeHelper_treeWillExpand(selectedNode);
			}
		});
		tree.addTreeSelectionListener(new TreeSelectionListener() {
			@Override
			public void valueChanged(final TreeSelectionEvent e) {
				final DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
				if (selectedNode == null) {
					return;
				}

				treeHelper_treeNodeSelected(selectedNode);
			}

		});
		srollPane = new JScrollPane(tree);
		this.setLayout(new BorderLayout());
		this.add(srollPane, BorderLayout.CENTER);
		tree.expandPath(new TreePath(rootNode.getPath()));
	}

	/**
	 * Return copy of tree helper map.
	 *
	 * @return Copy of tree helper map.
	 */
	public Map<NETypeEnum, TreeViewHelperInf> getTreeHelperMap() {
		// A copy lets callers iterate while registerTreeHelper may still add entries to the live
		// map.
		return new HashMap<NETypeEnum, TreeViewHelperInf>(treeHelperMap);
	}

	/**
	 * Add tree helper to tree helper map.
	 */
	public void registerTreeHelper(final NETypeEnum neType, final TreeViewHelperInf treeHelper) {
		if (neType == null || treeHelper == null) {
			return;
		}

		// The helper is also subscribed to connection and topology changes on each call, so it can
		// update its own nodes later.
		treeHelperMap.put(neType, treeHelper);

		ConnectionObservable.getInstance().addConnectionListener(treeHelper);
		TopologyObservable.getInstance().addMOChangedListener(treeHelper);
	}

	/**
	 * Clears the root, rebuilds the group hierarchy and then lets each helper attach its nodes,
	 * usually found through getGroupTreeNodes. A helper that throws is logged and skipped, and the
	 * rest still run. All changes are made directly on nodes without model events, so
	 * nodeStructureChanged must run after every node is added. Selecting the root also fires the
	 * selection listener, which shows the root group's GroupUI.
	 */
	public void buildTree() {
		try {

			rootNode.removeAllChildren();

			buildGroupTreeNodes();

			// For each type of item that exists on the topology map, let the helper
			// define the node(s) corresponding to that item.
			Collection<TreeViewHelperInf> treeHelpers = getTreeHelperMap().values();
			for (TreeViewHelperInf eachTreeHelper : treeHelpers) {
				try {
					eachTreeHelper.buildMyNodes();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

			tree.setSelectionPath(new TreePath(rootNode.getPath()));

			treeModel.nodeStructureChanged(rootNode);

			// Scrolls fully right after the rebuild.
			srollPane.getHorizontalScrollBar().setValue(srollPane.getHorizontalScrollBar().getMaximum());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses two passes because a group's parent may come after it in the list, so every node must
	 * exist before linking. For example, with [B (parent A), A (parent root), root], pass one
	 * creates nodes for B and A and reuses rootNode for root; pass two puts B under A and A under
	 * rootNode. Groups whose parent is null or not in the list stay detached and do not appear.
	 */
	private void buildGroupTreeNodes() {
		HashMap<NEGroup, GroupTreeNode> grp_node_map = new HashMap<>();

		Collection<NEGroup> grpList = TopologyManager.getInstance().getNEGroupList();
		for (NEGroup eachGroup : grpList) {
			// Duplicates are detected with NEGroup's equals and hashCode, and only the first
			// occurrence gets a node.
			if (grp_node_map.containsKey(eachGroup)) {
				continue;
			}

			GroupTreeNode eachNode;
			if (eachGroup.isRootGroup()) {
				eachNode = rootNode;
				// The root node takes the topology's own root group object, so later equals
				// lookups and renderer text match that instance.
				eachNode.setUserObject(eachGroup);
			} else {
				eachNode = new GroupTreeNode(eachGroup);
			}

			grp_node_map.put(eachGroup, eachNode);
		}

		for (NEGroup eachGroup : grpList) {
			GroupTreeNode thisNode = grp_node_map.get(eachGroup);

			NEGroup parentGroup = eachGroup.getParentGroup();
			if (parentGroup == null) {
				continue;
			}

			GroupTreeNode parentNode = grp_node_map.get(parentGroup);
			if (parentNode == null) {
				continue;
			}

			parentNode.add(thisNode);
		}

	}

	/**
	 * Returns a map of NEGroup to GroupTreeNode on the "FocalPoint Tree".
	 *
	 * @return A map of NEGroup to GroupTreeNode.
	 */
	public HashMap<NEGroup, GroupTreeNode> getGroupTreeNodes() {
		// Reads the live tree rather than the topology, so it reflects group edits made since the
		// last buildTree. The result is filled in breadth-first order.
		HashMap<NEGroup, GroupTreeNode> grp_node_map = new HashMap<>();

		Enumeration<?> nodesEnum = rootNode.breadthFirstEnumeration();
		while (nodesEnum.hasMoreElements()) {
			DefaultMutableTreeNode eachNode = (DefaultMutableTreeNode) nodesEnum.nextElement();
			if (!(eachNode instanceof GroupTreeNode)) {
				continue;
			}

			GroupTreeNode groupNode = (GroupTreeNode) eachNode;
			NEGroup neGroup = (NEGroup) groupNode.getUserObject();

			grp_node_map.put(neGroup, groupNode);
		}

		return grp_node_map;
	}

	public void showSelectedNEGroup(final NEGroup neGroup) {
		// Does nothing when the group has no node; otherwise the selection change fires the
		// selection listener.
		GroupTreeNode groupNode = searchGroupTreeNode(neGroup);
		if (groupNode == null) {
			return;
		}

		final TreePath selectedPath = new TreePath(groupNode.getPath());
		tree.setSelectionPath(selectedPath);
	}

	/**
	 * Delegates to only the first helper that claims the node; the copied HashMap gives no fixed
	 * order among helpers.
	 */
	public void showSelectedNode() {
		final DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
		if (selectedNode == null) {
			return;
		}

		final Collection<TreeViewHelperInf> treeHelpers = getTreeHelperMap().values();
		for (TreeViewHelperInf eachTreeHelper : treeHelpers) {
			if (!eachTreeHelper.isMyNode(selectedNode)) {
				continue;
			}

			eachTreeHelper.showMyNode(selectedNode);

			return;
		}
	}

	/**
	 * Group nodes always get the built-in group menu. For other nodes the first claiming helper
	 * that returns a non-null menu wins, and a helper returning null lets the next claimant try.
	 */
	private void treeHelper_showPopupMenu(final DefaultMutableTreeNode selectedNode, final int x, final int y) {
		JPopupMenu popupMenu = null;
		if (selectedNode instanceof GroupTreeNode) {
			popupMenu = getPopupMenuForGroupNodes((GroupTreeNode) selectedNode);
		} else {
			final Collection<TreeViewHelperInf> treeHelpers = getTreeHelperMap().values();
			for (TreeViewHelperInf eachTreeHelper : treeHelpers) {
				if (!eachTreeHelper.isMyNode(selectedNode)) {
					continue;
				}

				popupMenu = eachTreeHelper.getPopupMenu(selectedNode);
				if (popupMenu != null) {
					break;
				}
			}
		}

		if (popupMenu != null) {
			popupMenu.show(tree, x, y);
		}
	}

	/**
	 * The root group gets only "Add SubGroup", and other groups can also be moved or deleted. Each
	 * action acts on the node captured when the menu was built.
	 */
	private JPopupMenu getPopupMenuForGroupNodes(final GroupTreeNode selectedNode) {
		final JPopupMenu popupMenu = new JPopupMenu();
		if (selectedNode == null) {
			return popupMenu;
		}

		JMenuItem item = new JMenuItem("Add SubGroup");
		popupMenu.add(item);
		item.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				addSubGroup(selectedNode);
			}
		});

		if (!selectedNode.isRoot()) {
			item = new JMenuItem("Move to Another Group");
			popupMenu.add(item);
			item.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					moveGroupToGroup(selectedNode);
				}
			});

			item = new JMenuItem("Delete Group");
			popupMenu.add(item);
			item.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					deleteGroup(selectedNode);
				}
			});
		}

		return popupMenu;
	}

	/**
	 * Unlike showSelectedNode, every claiming helper is notified, and one helper's failure does
	 * not stop the others.
	 */
	private void treeHelper_treeWillCollapse(final DefaultMutableTreeNode selectedNode) {
		final Collection<TreeViewHelperInf> treeHelpers = getTreeHelperMap().values();
		for (TreeViewHelperInf eachTreeHelper : treeHelpers) {
			if (!eachTreeHelper.isMyNode(selectedNode)) {
				continue;
			}

			try {
				eachTreeHelper.treeWillCollapse(selectedNode);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	private void treeHelper_treeWillExpand(final DefaultMutableTreeNode selectedNode) {
		final Collection<TreeViewHelperInf> treeHelpers = getTreeHelperMap().values();
		for (TreeViewHelperInf eachTreeHelper : treeHelpers) {
			if (!eachTreeHelper.isMyNode(selectedNode)) {
				continue;
			}

			try {
				eachTreeHelper.treeWillExpand(selectedNode);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Walks the tree breadth-first and selects the first node whose MO equals the argument, so the
	 * shallowest match wins. Nothing changes if no node matches.
	 */
	public void setSelectedMO(final MO mo) {
		final Enumeration enumNodes = rootNode.breadthFirstEnumeration();
		while (enumNodes.hasMoreElements()) {
			final DefaultMutableTreeNode node = (DefaultMutableTreeNode) enumNodes.nextElement();
			if (node.getUserObject() == null) {
				continue;
			}

			if (!(node.getUserObject() instanceof MO)) {
				continue;
			}

			final MO eachMO = (MO) node.getUserObject();
			if (eachMO.equals(mo)) {
				final TreePath selectedPath = new TreePath(node.getPath());
				tree.setSelectionPath(selectedPath);

				return;
			}
		}
	}

	/**
	 * Each group selection builds a new GroupUI for the work view. Because that view is already on
	 * screen, revalidate and repaint are needed after removeAll and add. Other nodes go to every
	 * helper that claims them.
	 */
	private void treeHelper_treeNodeSelected(final DefaultMutableTreeNode selectedNode) {
		if (selectedNode instanceof GroupTreeNode) {
			final NEGroup group = (NEGroup) selectedNode.getUserObject();

			final GroupUI groupUI = new GroupUI(group);

			FPWorkView.getInstance().removeAll();
			FPWorkView.getInstance().add(groupUI);
			FPWorkView.getInstance().revalidate();
			FPWorkView.getInstance().repaint();

			return;
		}

		final Collection<TreeViewHelperInf> treeHelpers = getTreeHelperMap().values();
		for (TreeViewHelperInf eachTreeHelper : treeHelpers) {
			if (!eachTreeHelper.isMyNode(selectedNode)) {
				continue;
			}

			try {
				eachTreeHelper.treeNodeSelected(selectedNode);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

	}

	public JTree getJTree() {
		return tree;
	}

	public DefaultTreeModel getJTreeModel() {
		return treeModel;
	}

	public GroupTreeNode getRootNode() {
		return rootNode;
	}

	public TreePath getRootPath() {
		return rootPath;
	}

	/**
	 * Reads the name after showAsDialog returns; a null or blank name cancels. The group is
	 * created in TopologyManager first, and the tree changes only if that succeeds. Adding to the
	 * node bypasses the model, so nodesWereInserted tells the tree about the new child.
	 */
	private void addSubGroup(final GroupTreeNode parentGroupNode) {
		final Object userObj = parentGroupNode.getUserObject();
		if (userObj == null) {
			return;
		}

		if (!(userObj instanceof NEGroup)) {
			return;
		}

		final NEGroup parentGroup = (NEGroup) userObj;

		final AddSubGroupDialog ui = new AddSubGroupDialog(parentGroup);
		ui.showAsDialog(tree);

		final String newName = ui.getNewSubGroupName();
		if (newName == null || newName.trim().length() == 0) {
			return;
		}

		final NEGroup newGroup = TopologyManager.getInstance().addGroup(parentGroup, newName);
		if (newGroup == null) {
			System.err.println("Can not create a new group for the name \"" + newName + "\"");
			return;
		}

		final GroupTreeNode newGroupNode = new GroupTreeNode(newGroup);
		parentGroupNode.add(newGroupNode);

		((DefaultTreeModel) tree.getModel()).nodesWereInserted(parentGroupNode,
				new int[] { parentGroupNode.getIndex(newGroupNode) });

		final TreePath selectPath = new TreePath(newGroupNode.getPath());
		tree.expandPath(selectPath);
		tree.setSelectionPath(selectPath);

	}

	/**
	 * Moving into the group itself or its current parent is a no-op, as are a cancelled dialog and
	 * a target without a node. The topology is updated before the tree.
	 */
	private void moveGroupToGroup(final GroupTreeNode movingGroupNode) {
		if (movingGroupNode.isRoot()) {
			return;
		}

		final Object userObj = movingGroupNode.getUserObject();
		if (userObj == null) {
			return;
		}

		final GroupTreeNode fromGroupNode = movingGroupNode;
		final NEGroup fromGroup = (NEGroup) userObj;

		final SelectGroupDialog ui = new SelectGroupDialog(fromGroup, true);
		ui.showAsDialog(tree);
		if (ui.isCancelled() == true) {
			return;
		}

		final NEGroup targetGroup = ui.getTargetGroup();
		if (targetGroup == null) {
			return;
		}

		final GroupTreeNode targetGroupNode = searchGroupTreeNode(targetGroup);
		if (targetGroupNode == null) {
			return;
		}

		if (targetGroup.equals(fromGroup) || targetGroup.equals(fromGroup.getParentGroup())) {
			return;
		}

		TopologyManager.getInstance().moveGroup(fromGroup, targetGroup);

		fromGroup.setParentGroup(targetGroup);

		final GroupTreeNode parentGroupNode = (GroupTreeNode) fromGroupNode.getParent();
		// The index must be read before remove, because nodesWereRemoved needs the child's old
		// position.
		final int removingIndex = parentGroupNode.getIndex(fromGroupNode);
		parentGroupNode.remove(fromGroupNode);

		((DefaultTreeModel) tree.getModel()).nodesWereRemoved(parentGroupNode, new int[] { removingIndex },
				new Object[] { fromGroupNode });

		targetGroupNode.add(fromGroupNode);

		((DefaultTreeModel) tree.getModel()).nodesWereInserted(targetGroupNode,
				new int[] { targetGroupNode.getIndex(fromGroupNode) });

		final TreePath selectPath = new TreePath(fromGroupNode.getPath());

		// Expansion and selection wait until the current event finishes, after the remove and
		// insert notifications.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				tree.expandPath(selectPath);
				tree.setSelectionPath(selectPath);
			}

		});
	}

	/**
	 * Asks for confirmation, then gathers nodes breadth-first, starting with the deleted group
	 * itself. Direct non-group children of every collected group are moved to the root group in
	 * both the topology and the tree, and all collected groups, subgroups included, are then
	 * removed. Nodes are gathered before any change because the tree is rebuilt while the
	 * enumeration would still be walking it.
	 */
	private void deleteGroup(final GroupTreeNode deletingGroupNode) {
		final NEGroup selectedGroup = (NEGroup) deletingGroupNode.getUserObject();
		if (selectedGroup == null) {
			return;
		}

		String message = null;
		if (deletingGroupNode.getChildCount() > 0) {
			message = "All the members of this Group will be moved to the Root Group.\nAre you sure to delete this Group?";
		} else {
			message = "Are you sure to delete this Group?";
		}

		final int result = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(tree), message,
				"Confirmation", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (result != JOptionPane.YES_OPTION) {
			return;
		}

		final ArrayList<GroupTreeNode> groupNodeList = new ArrayList<>();
		final ArrayList<FPTreeNode> stackNodeList = new ArrayList<>();

		final Enumeration enumChild = deletingGroupNode.breadthFirstEnumeration();
		while (enumChild.hasMoreElements()) {
			final DefaultMutableTreeNode eachChild = (DefaultMutableTreeNode) enumChild.nextElement();
			if (eachChild instanceof GroupTreeNode) {
				groupNodeList.add((GroupTreeNode) eachChild);
				continue;
			}

			// Only direct children of group nodes are moved; their own descendants move with them.
			if (eachChild.getParent() instanceof GroupTreeNode) {
				stackNodeList.add((FPTreeNode) eachChild);
			}
		}

		final NEGroup rootGroup = TopologyManager.getInstance().getRootGroup();
		for (FPTreeNode eachNode : stackNodeList) {
			final Object userObj = eachNode.getUserObject();

			final String fromIP = getIPFromUserObject(userObj);
			// Members without a resolvable IP are not moved and are removed together with their
			// group.
			if (fromIP == null) {
				continue;
			}

			TopologyManager.getInstance().moveGroup(fromIP, rootGroup);
			if (userObj instanceof MOStack) {
				((MOStack) userObj).setGroup(rootGroup);
			}

			final FPTreeNode parentNode = (FPTreeNode) eachNode.getParent();
			((DefaultTreeModel) tree.getModel()).removeNodeFromParent(eachNode);

			rootNode.add(eachNode);

			((DefaultTreeModel) tree.getModel()).nodesWereInserted(rootNode, new int[] { rootNode.getIndex(eachNode) });
		}

		// Groups are removed parent first, so later removals act on subtrees already detached from
		// the root.
		for (GroupTreeNode eachNode : groupNodeList) {
			final GroupTreeNode parentNode = (GroupTreeNode) eachNode.getParent();
			((DefaultTreeModel) tree.getModel()).removeNodeFromParent(eachNode);

			TopologyManager.getInstance().removeGroup(eachNode.getGroup());
		}
	}

	/**
	 * Tries the known element types in order and uses the first match. Any exception, such as a
	 * null address object, is printed and gives null.
	 */
	private String getIPFromUserObject(final Object userObj) {
		String IP = null;
		try {
			if (userObj instanceof MStack) {
				final MStack stack = (MStack) userObj;
				IP = stack.getSnmpAddr().getIpAddress();
			} else if (userObj instanceof MStandAlone) {
				final MStandAlone standalone = (MStandAlone) userObj;
				IP = standalone.getSnmpAddr().getIpAddress();
			} else if (userObj instanceof MSwitch) {
				final MSwitch mswitch = (MSwitch) userObj;
				IP = mswitch.getIP();
			} else if (userObj instanceof IonMStack) {
				final IonMStack ionStack = (IonMStack) userObj;
				IP = ionStack.getIP();
			} else if (userObj instanceof MOStack) {
				final MOStack moStack = (MOStack) userObj;
				IP = moStack.getIP();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return IP;
	}

	/**
	 * Search the GroupTreeNode corresponding to the specified NEGroup object.
	 *
	 * @param targetGroup
	 * @return The GroupTreeNode corresponding to the specified NEGroup object. NULL if no GroupTreeNode correspond to the
	 *         specified NEGroup object.
	 */
	private GroupTreeNode searchGroupTreeNode(final NEGroup targetGroup) {
		final Enumeration enumNodes = rootNode.breadthFirstEnumeration();
		while (enumNodes.hasMoreElements()) {
			final DefaultMutableTreeNode eachNode = (DefaultMutableTreeNode) enumNodes.nextElement();
			if (!(eachNode instanceof GroupTreeNode)) {
				continue;
			}

			final GroupTreeNode eachGroupNode = (GroupTreeNode) eachNode;
			final NEGroup eachGroup = (NEGroup) eachGroupNode.getUserObject();
			// Expects every GroupTreeNode to carry a non-null NEGroup; the first match in
			// breadth-first order is returned.
			if (eachGroup.equals(targetGroup)) {
				return eachGroupNode;
			}
		}

		return null;
	}

	/**
	 * Draws the default look first, then labels NEGroup nodes "Group (name)" with the group icon.
	 * It asks the helpers from PluginContext, not treeHelperMap, and the first helper that claims
	 * a node supplies the whole rendering, even for group nodes.
	 */
	private class FPTreeViewRenderer extends DefaultTreeCellRenderer {

		private final ImageIcon iconGroup = new ImageIcon(Utils.getCachedImage("group.png"));

		@Override
		public Component getTreeCellRendererComponent(final JTree tree, final Object value, final boolean sel,
				final boolean expanded, final boolean leaf, final int row, final boolean hasFocus) {
			super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

			if (!(value instanceof DefaultMutableTreeNode)) {
				return this;
			}

			final DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
			final Object userObj = node.getUserObject();

			if (userObj instanceof NEGroup) {
				setText("Group (" + ((NEGroup) userObj).getName() + ")");
				this.setIcon(iconGroup);
			}

			List<NEPluginInf> pluginList = PluginContext.getInstance().getNEPlugins();
			for (NEPluginInf each : pluginList) {
				TreeViewHelperInf treeViewHelper = each.getTreeViewHelper();
				if (treeViewHelper.isMyNode(node) == true) {
					return treeViewHelper.getTreeCellRenderer().getTreeCellRendererComponent(tree, value, sel, expanded,
							leaf, row, hasFocus);
				}
			}

			return this;
		}

	}
}
