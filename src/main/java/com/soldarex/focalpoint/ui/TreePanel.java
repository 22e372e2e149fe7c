/*
 * Builds and maintains a Swing tree that mirrors the managed-object hierarchy of groups, stacks,
 * standalones, chassis, cards, port labels and remote-card nodes, and asks PanelManager to show
 * the detail view for whatever node is selected. Child nodes are created lazily: selection,
 * expansion, path searches and event handling all fill an empty node through addGroupChildren,
 * addChassis, addCards or addPorts, and refill a populated stack or chassis by diffing it against
 * the model. MO events, SNMP discovery completion and connection changes may arrive off the event
 * dispatch thread, so their handlers post the tree work through EventQueue.invokeLater. The panel
 * registers itself as a listener on MOs as their nodes are shown, expanded or inserted, and a tree
 * visit removes those registrations before subtrees are cleared. One shared instance is created
 * when the class loads and is handed out by getInstance.
 */
package com.soldarex.focalpoint.ui;

import com.soldarex.focalpoint.mo.MAgent;
import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.mo.MChassis;
import com.soldarex.focalpoint.mo.MDoubleWideCard;
import com.soldarex.focalpoint.mo.MEmptyCard;
import com.soldarex.focalpoint.mo.MGroup;
import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.MPowerCard;
import com.soldarex.focalpoint.mo.MStack;
import com.soldarex.focalpoint.mo.MStandAlone;
import com.soldarex.focalpoint.mo.MUnknowCard;
import com.soldarex.focalpoint.mo.SnmpAddr;
import com.soldarex.focalpoint.mo.converter.MCpsld100;
import com.soldarex.focalpoint.mo.converter.cfbrm.MCfbrm105;
import com.soldarex.focalpoint.mo.converter.csdtf.MCsdtf100;
import com.soldarex.focalpoint.mo.converter.sfbrm.MSfbrm;
import com.soldarex.focalpoint.mo.event.IMOEventListener;
import com.soldarex.focalpoint.mo.event.INodeEventListener;
import com.soldarex.focalpoint.mo.event.ISnmpEventListener;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.mo.event.SnmpEvent;
import com.soldarex.focalpoint.mo.util.IMoVisitor;
import com.soldarex.focalpoint.mo.util.MoTreeVisit;
import com.soldarex.focalpoint.mo.util.MoUtility;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.SnmpTransportable;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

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
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Single shared tree panel; as an IMOEventListener it is added to the MOs whose nodes are visible,
 * so onEvent receives their attribute and child changes.
 */
public class TreePanel extends JPanel implements IMOEventListener {
	private static final Log log = LogFactory.getLog(TreePanel.class);

	/**
	 * Return values of gettefType. In addPorts, FIB2NOETH and FIB2ETH add a second fiber node,
	 * FIB1ETH and FIB2ETH add an ETH node, and NOTDEFINED leaves only the first fiber and the four
	 * T1E1 nodes. t1e1GetIndex maps labels to indexes per value.
	 */
	private static final int FIB1NOETH = 1;
	private static final int FIB2NOETH = 2;
	private static final int FIB1ETH = 3;
	private static final int FIB2ETH = 4;
	private static final int NOTDEFINED = 5;

	private PanelManager panelManager = PanelManager.getInstance();
	/**
	 * Captured when the panel is built; initSystem re-reads it so the tree can follow a new root
	 * from MOManager.
	 */
	private MGroup rootGroup = MOManager.getMainManager().getRoot();
	/**
	 * The root tree node object is never replaced; initSystem only swaps its user object, so the
	 * JTree and model keep pointing at the same node.
	 */
	private DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(
			rootGroup);

	private JTree tree = new JTree(rootNode);
	/**
	 * JTree(TreeNode) wraps the root in a DefaultTreeModel, which makes this cast hold. Every
	 * structural change made with plain DefaultMutableTreeNode.add or removeAllChildren must be
	 * followed by a call on this model, or the view is not told.
	 */
	private DefaultTreeModel treeModel = (DefaultTreeModel) tree.getModel();
	/**
	 * Rebuilt for each right-click in showPopupMenu, so the field only ever holds the menu last
	 * shown.
	 */
	private JPopupMenu popupMenu;

	/**
	 * Walks an MO subtree and removes this panel as an event listener from each visited MO; run
	 * before child nodes are dropped so hidden MOs stop sending events here.
	 */
	private MoTreeVisit removeMoListenersVisit = new MoTreeVisit(
			new IMoVisitor() {
				@Override
				public void visitMo(MObject mo) {
					mo.removeMoEventListener(TreePanel.this);
				}
			});

	/**
	 * Only added to stacks and standalones whose discovery status is 3 when their node is created;
	 * such nodes stay empty until this listener fills them.
	 */
	private ISnmpEventListener snmpEventListener = new ISnmpEventListener() {
		@Override
		public void onSnmpEvent(final SnmpEvent event) {
			// Only the discovery-finished event is handled. The tree work is posted to the event
			// dispatch thread because SNMP events can arrive on other threads.
			if (event.getId() == SnmpEvent.EventDiscoveryFinished) {
				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						SnmpTransportable source = event.getSource();
						// searchTreeNode walks the SNMP tree path and may create missing
						// intermediate nodes along the way.
						DefaultMutableTreeNode targetNode = searchTreeNode(
								rootNode, Arrays.asList(source.getSnmpTreePath()));
						if (targetNode != null) {
							if (source instanceof MStack) {
								// An empty stack node gets its chassis built from scratch; a
								// populated one is diffed against the current sub-chassis so
								// existing nodes and their expansion survive.
								if (targetNode.getChildCount() == 0) {
									addChassis(targetNode);
								} else {
									updateChassis(targetNode);
								}
								((MStack) source).addMoEventListener(TreePanel.this);
							}
							// Port nodes are only built when the standalone node is empty;
							// existing port nodes are not rebuilt here.
							if (source instanceof MStandAlone) {
								if (targetNode.getChildCount() == 0) {
									addPorts(targetNode);
								}
								((MStandAlone) source).addMoEventListener(TreePanel.this);
							}
							// add() on DefaultMutableTreeNode fires no events, so the whole
							// subtree is announced as changed.
							treeModel.nodeStructureChanged(targetNode);
							// The detail panel is refreshed only when the discovered node is the
							// current selection.
							if (targetNode.equals(tree.getLastSelectedPathComponent())) {
								showNode(targetNode);
							}
						}
					}
				});
			}
		}

	};
	
	/**
	 * Installed on MOManager at the end of initComponents. It reacts to a stack or standalone
	 * connecting or disconnecting, and to results of SNMP set requests.
	 */
	private INodeEventListener nodeEventListener = new INodeEventListener() {

		@Override
		public void onNodeConnected(final MObject source, boolean connected) {
			EventQueue.invokeLater(new Runnable() {
				@Override
				public void run() {
					DefaultMutableTreeNode targetNode = searchTreeNode(
							rootNode, Arrays.asList(source.getSnmpTreePath()));
					
					if (targetNode != null) {
						// isNodeAncestor is also true when the selection is the target itself, so
						// the flag covers the target and any node below it.
						boolean shouldSelectNode = false;
						if (tree.getLastSelectedPathComponent() != null
								&& ((DefaultMutableTreeNode) tree
										.getLastSelectedPathComponent())
										.isNodeAncestor(targetNode)) {
							shouldSelectNode = true;
						}

						if (source instanceof MStack) {
							MStack stack = (MStack) source;
							// A disconnect drops the whole subtree and its listeners. A reconnect
							// rebuilds only an empty node whose discovery status is not 3; for
							// status 3 the SNMP listener fills it once discovery finishes.
							if (!stack.isConnected()) {
								removeAllChildren(targetNode);
							} else if (targetNode.getChildCount() == 0
									&& stack.getDiscoveryStatus() != 3) {
								addChassis(targetNode);
							}
							// When the selection was inside the subtree, selection moves to the
							// stack node, because the selected descendant may just have been
							// removed; showNode then refreshes the panel. Otherwise the model is
							// only told the subtree and the node label changed.
							if (shouldSelectNode) {
								tree.setSelectionPath(new TreePath(
										targetNode.getPath()));
								showNode(targetNode);
							} else {
								treeModel.nodeStructureChanged(targetNode);
								treeModel.nodeChanged(targetNode);
							}
						}
						
						// Same handling as for stacks, with port nodes instead of chassis.
						if (source instanceof MStandAlone) {
							MStandAlone standAlone = (MStandAlone) source;
							if (!standAlone.isConnected()) {
								removeAllChildren(targetNode);
							} else if (targetNode.getChildCount() == 0
									&& standAlone.getDiscoveryStatus() != 3) {
								addPorts(targetNode);
							}
							if (shouldSelectNode) {
								tree.setSelectionPath(new TreePath(
										targetNode.getPath()));
								showNode(targetNode);
							} else {
								treeModel.nodeStructureChanged(targetNode);
								treeModel.nodeChanged(targetNode);
							}
						}
					}
				}
			});
		}

		@Override
		public void onNodeSnmpSetResponse(final MObject source, final int result) {
			EventQueue.invokeLater(new Runnable() {
				@Override
				public void run() {
					// The saved UI for this MO is looked up and dropped before the result is
					// checked, so success and failure both clear the entry.
					IHasSavedMOUI ui = SavedUIs.findSavedUIByMo(source);
					
					SavedUIs.removeSavedUI(ui);
					
					// An error dialog is shown only for a failed response that matches a saved UI;
					// a success or an unmatched MO shows nothing.
					if (ui != null && result != SnmpTask.SNMP_RESP_OK) {
						// The HTML wrapper lets the dialog label render the <br> line break and
						// non-breaking spaces; errDetail carries the same facts as plain text with
						// the MO, raw response description and UI class.
						String errMsg = "<html>" + Utils.getResourceString("GUI_COMMON_LABEL_SAVE_FAIL")
								+ ":&nbsp;" + ui.getDescription()
								+ "<br>" + Utils.getResourceString("GUI_SNMP_RESP_ERROR")
								+ ":&nbsp;" + Utils.getResourceString(SnmpTask.getSNMPRespDesc(result)) + "</html>";
						String errDetail = "Mo: " + source
								+ "\nSnmpResp: " + SnmpTask.getSNMPRespDesc(result)
								+ "\nUIClass: " + ui.getClass().getSimpleName();
						UIUtils.showSaveResponseMsg(errMsg, errDetail);
					}
				}
			});
		}
	};

	/**
	 * Created eagerly in the static initializer, so getInstance returns the same panel for the
	 * life of the class.
	 */
	private static final TreePanel treePanel;
	static {
		treePanel = new TreePanel();
	}

	public static TreePanel getInstance() {
		return treePanel;
	}

	private TreePanel() {
		initComponents();
	}

	/**
	 * Re-reads the root group, points the root node at it and clears all children. showNode on the
	 * now empty root then rebuilds the group hierarchy through addGroupChildren and shows the root
	 * group.
	 */
	public void initSystem() {
		rootGroup = MOManager.getMainManager().getRoot();
		rootNode.setUserObject(rootGroup);
		// removeAllChildren runs the listener-removal visit on the user object set just above,
		// which is the new root group.
		removeAllChildren(rootNode);

		tree.setSelectionPath(new TreePath(rootNode.getPath()));
		showNode(rootNode);
	}

	/**
	 * Wires renderer, mouse, expansion and selection handlers, builds the initial group hierarchy
	 * and registers the node-event listener with MOManager.
	 */
	private void initComponents() {
		tree.setCellRenderer(new FPTreeCellRenderer());
		// The group hierarchy is built eagerly here; addStacks and addStandAlones below also build
		// chassis, cards and ports for nodes already discovered.
		addGroupChildren(rootNode);
		tree.setShowsRootHandles(true);
		tree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);
		// A single click toggles expansion, which in turn fires treeWillExpand and selects the
		// node.
		tree.setToggleClickCount(1);
		// The popup trigger is checked on both press and release because platforms differ in which
		// mouse event reports it. The clicked row is selected first so the menu actions and the
		// detail panel refer to the same node.
		tree.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (tree.getPathForLocation(e.getX(), e.getY()) != null
						&& e.isPopupTrigger()) {
					tree.setSelectionPath(tree.getPathForLocation(e.getX(),
							e.getY()));
					showPopupMenu(e);
				}

			}

			public void mouseReleased(MouseEvent e) {
				if (tree.getPathForLocation(e.getX(), e.getY()) != null
						&& e.isPopupTrigger()) {
					tree.setSelectionPath(tree.getPathForLocation(e.getX(),
							e.getY()));
					showPopupMenu(e);
				}
			}
		});
		// Collapse collapses every child first so deeper expansions are not restored later, then
		// deregisters the node's direct child MOs. Expand selects the path and registers on the
		// node's MO and its direct children.
		tree.addTreeWillExpandListener(new TreeWillExpandListener() {
			@Override
			public void treeWillCollapse(TreeExpansionEvent event)
					throws ExpandVetoException {
				TreePath expandPath = event.getPath();
				DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) expandPath
						.getLastPathComponent();
				int childCount = selectedNode.getChildCount();
				for (int i = 0; i < childCount; i++) {
					tree.collapsePath(new TreePath(
							((DefaultMutableTreeNode) selectedNode.getChildAt(i))
									.getPath()));
				}

				if (selectedNode.getUserObject() instanceof MObject) {
					MObject selectedMO = (MObject) selectedNode.getUserObject();

					Collection<MObject> childrenMO = selectedMO.getChildren();
					if (childrenMO != null) {
						for (MObject mo : childrenMO) {
							mo.removeMoEventListener(TreePanel.this);
						}
					}
				}
			}

			@Override
			public void treeWillExpand(TreeExpansionEvent event)
					throws ExpandVetoException {
				TreePath expandPath = event.getPath();
				// Selecting the expanding path fires valueChanged, which shows the node and fills
				// its children before the tree draws them.
				tree.setSelectionPath(expandPath);
				DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) expandPath
						.getLastPathComponent();

				if (selectedNode.getUserObject() instanceof MObject) {
					MObject selectedMO = (MObject) selectedNode.getUserObject();
					selectedMO.addMoEventListener(TreePanel.this);

					Collection<MObject> childrenMO = selectedMO.getChildren();
					if (childrenMO != null) {
						for (MObject mo : childrenMO) {
							mo.addMoEventListener(TreePanel.this);
						}
					}
				}
			}
		});
		// Selection collapses every sibling of the new selection, then shows the node. A stack or
		// standalone whose discovery status is 3 gets a waiting message instead of its panel.
		tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) tree
						.getLastSelectedPathComponent();
				// A cleared selection yields null here; nothing is shown in that case.
				if (selectedNode == null)
					return;
				DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) selectedNode
						.getParent();
				if (parentNode != null) {
					for (int i = 0; i < parentNode.getChildCount(); i++) {
						DefaultMutableTreeNode siblingNode = (DefaultMutableTreeNode) parentNode
								.getChildAt(i);
						if (!selectedNode.equals(siblingNode))
							tree.collapsePath(new TreePath(siblingNode
									.getPath()));
					}
				}

				if (selectedNode.getUserObject() instanceof MObject) {
					MObject mo = (MObject) selectedNode.getUserObject();
					if (!((mo instanceof MStack || mo instanceof MStandAlone) && mo
							.getDiscoveryStatus() == 3))
						showNode(selectedNode);
					else {
						String disMsg = Utils
								.getResourceString("GUI_COMMON_LABEL_DISCOVER_STACK");
						if (mo instanceof MStandAlone)
							disMsg = Utils
									.getResourceString("GUI_COMMON_LABEL_DISCOVER_STANDALONE");
						panelManager.showMessage(disMsg);
					}
				} else
					showNode(selectedNode);
			}
		});

		JScrollPane s = new JScrollPane(tree);

		setLayout(new BorderLayout());
		add(s, BorderLayout.CENTER);

		// From this point connection changes and SNMP set responses from MOManager are routed to
		// nodeEventListener.
		MOManager.getMainManager().setNodeEventListerner(nodeEventListener);
		
		tree.expandPath(new TreePath(rootNode.getPath()));
	}

	/**
	 * Dispatches on the TreeUtils node type. Each branch fills an empty node's children (or diffs
	 * existing ones for stacks and chassis) and then asks PanelManager to show the matching view.
	 */
	private void showNode(DefaultMutableTreeNode selectedNode) {
		if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_GROUP) {
			if (selectedNode.getChildCount() == 0) {
				addGroupChildren(selectedNode);
			}

			MGroup group = (MGroup) selectedNode.getUserObject();
			panelManager.showGroup(group);
		}

		if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_STACK) {
			MStack stack = (MStack) selectedNode.getUserObject();
			// A disconnected stack has its children and their listeners dropped and shows a
			// message instead of the stack panel.
			if (stack.isConnected()) {
				if (selectedNode.getChildCount() == 0) {
					addChassis(selectedNode);
				} else {
					updateChassis(selectedNode);
				}

				panelManager.showStack(stack);
			} else {
				removeAllChildren(selectedNode);
				panelManager
						.showMessage(Utils
								.getResourceString("GUI_STACK_LABEL_CANNOT_CONNECTED"));
			}
		}
		if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_STANDALONE) {
			MStandAlone standAlone = (MStandAlone) selectedNode.getUserObject();
			if (standAlone.isConnected()) {
				if (selectedNode.getChildCount() == 0) {
					addPorts(selectedNode);
				}
				// The local/remote value comes from TreeUtils and the node's position, and is
				// passed through to the panel unchanged.
				int loc_rmt = TreeUtils.getLoc_RmtByCardNode(selectedNode);
				panelManager.showStandAlone(standAlone, loc_rmt);
			} else {
				removeAllChildren(selectedNode);
				panelManager
						.showMessage(Utils
								.getResourceString("GUI_STANDALONE_LABEL_CANNOT_CONNECTED"));
			}
		}

		// An empty chassis gets all its cards built; a populated one is diffed through
		// updateCards.
		if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_CHASSIS) {
			if (selectedNode.getChildCount() == 0) {
				addCards(selectedNode);
			} else {
				updateCards(selectedNode);
			}

			MChassis chassis = (MChassis) selectedNode.getUserObject();
			panelManager.showChassis(chassis);
		}

		if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_CARD) {
			if (selectedNode.getChildCount() == 0) {
				addPorts(selectedNode);
			}
			MCard card = (MCard) selectedNode.getUserObject();

			int loc_rmt = TreeUtils.getLoc_RmtByCardNode(selectedNode);
			panelManager.showCard(card, loc_rmt);
		}

		// Port nodes hold their label string as user object. updateRemoteCard runs first so the
		// remote-card child matches the current detection flags.
		if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_PORT) {
			updateRemoteCard(selectedNode);

			String port = (String) selectedNode.getUserObject();

			// find the type of the port
			int portType = PanelManager.PORT_TYPE_COPPER;
			// The port type is read from the localized label: any label containing the fiber word
			// counts as fiber, all others as copper. It is used only for port style 0.
			if (port.contains(Utils
					.getResourceString("GUI_COMMON_LABEL_FIBER")))
				portType = PanelManager.PORT_TYPE_FIBER;

			int loc_rmt = TreeUtils.getLoc_RmtByPortNode(selectedNode);

			// find the selected card
			if (TreeUtils.getNodeType((DefaultMutableTreeNode) selectedNode
					.getParent()) == 5) {
				MCard card = (MCard) ((DefaultMutableTreeNode) selectedNode
						.getParent()).getUserObject();
				// if the card is tef120
				if (card.getPortStyle() == 4) {
					// The T1E1-style labels are mapped to a numeric index by t1e1GetIndex, which
					// returns 0 for labels it does not know.
					panelManager.showPort(card, t1e1GetIndex(card, port),
							loc_rmt);
				}
				// if the card is consist of copper and fiber
				else if (card.getPortStyle() == 0) {
					panelManager.showPort(card, portType, loc_rmt);
				}
				// others
				else {
					// The index is the integer after the last '#': "Port #3" gives substring "3"
					// and index 3. A label without '#' makes the whole label the parsed text,
					// which Integer.parseInt rejects with NumberFormatException.
					int portIdx = Integer.parseInt(port.substring(port
							.lastIndexOf("#") + "#".length()));
					panelManager.showPort(card, portIdx, loc_rmt);
				}
			}
			// standAlone
			if (TreeUtils.getNodeType((DefaultMutableTreeNode) selectedNode
					.getParent()) == 3) {
				MStandAlone standAlone = (MStandAlone) ((DefaultMutableTreeNode) selectedNode
						.getParent()).getUserObject();
				if (standAlone.getPortStyle() == 0) {
					panelManager.showPort(standAlone, portType, loc_rmt);
				} else {
					int portIdx = Integer.parseInt(port.substring(port
							.lastIndexOf("#") + "#".length()));
					panelManager.showPort(standAlone, portIdx, loc_rmt);
				}
			}
		}

	}

	/**
	 * Deregisters this panel from the node's MO subtree, then drops the child nodes and fires one
	 * structure change. A null node is ignored; port nodes with string user objects skip the
	 * visit.
	 */
	private void removeAllChildren(DefaultMutableTreeNode parentNode) {
		if (parentNode != null) {
			if (parentNode.getUserObject() instanceof MObject) {
				removeMoListenersVisit.visit(
						(MObject) parentNode.getUserObject(), false);
			}
			parentNode.removeAllChildren();
			treeModel.nodeStructureChanged(parentNode);
		}
	}
	
	/**
	 * Used by searchTreeNode to make the next level of a path exist. It only acts on nodes with no
	 * children and only for group, stack, chassis and port types.
	 */
	private void addChildNodes(DefaultMutableTreeNode selectedNode) {
		if (selectedNode.getChildCount() == 0) {
			if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_GROUP) {
				addGroupChildren(selectedNode);
			}

			if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_STACK) {
				addChassis(selectedNode);
			}

			if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_CHASSIS) {
				addCards(selectedNode);
			}

			if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_PORT) {
				updateRemoteCard(selectedNode);
			}
		}
	}

	/**
	 * Children are appended in a fixed order: subgroups, then stacks, then standalones.
	 * addSubGroups recurses into this method, so the whole group hierarchy below the node is built
	 * at once.
	 */
	private void addGroupChildren(DefaultMutableTreeNode groupNode) {
		if (groupNode.getChildCount() == 0) {
			addSubGroups(groupNode);
			addStacks(groupNode);
			addStandAlones(groupNode);
		}
	}

	/**
	 * Builds a new menu per request according to the clicked node type. The actions capture the
	 * clicked node rather than reading the selection later.
	 */
	private void showPopupMenu(MouseEvent e) {
		if (tree.getPathForLocation(e.getX(), e.getY()) != null) {
			final DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) tree
					.getPathForLocation(e.getX(), e.getY())
					.getLastPathComponent();
			if (selectedNode != null) {
				JMenuItem item = null;
				if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_GROUP) {
					popupMenu = new JPopupMenu();
					item = new JMenuItem(
							Utils.getResourceString("GUI_COMMON_LABEL_ADD_SUBGROUP"));
					popupMenu.add(item);
					item.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							addSubGroup(selectedNode);
						}
					});
					// The root group node offers only "add subgroup"; moving and deleting are left
					// out for it.
					if (!selectedNode.isRoot()) {
						item = new JMenuItem(
								Utils.getResourceString("GUI_COMMON_LABEL_MOVE_ANOTHER_GROUP"));
						popupMenu.add(item);
						item.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								moveToGroup(selectedNode);
							}
						});
						item = new JMenuItem(
								Utils.getResourceString("GUI_COMMON_LABEL_DELETE_GROUP"));
						popupMenu.add(item);
						item.addActionListener(new ActionListener() {
							public void actionPerformed(ActionEvent e) {
								deleteGroup(selectedNode);
							}
						});
					}
					popupMenu.show(tree, e.getX(), e.getY());
				}

				if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_STACK) {
					popupMenu = new JPopupMenu();
					item = new JMenuItem(
							Utils.getResourceString("GUI_COMMON_LABEL_MOVE_GROUP"));
					popupMenu.add(item);
					item.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							moveToGroup(selectedNode);
						}
					});
					item = new JMenuItem(
							Utils.getResourceString("GUI_COMMON_LABEL_EDIT_CONFIG"));
					popupMenu.add(item);
					item.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							modifySnmpAddrConfig(selectedNode);
						}
					});
					item = new JMenuItem(
							Utils.getResourceString("GUI_COMMON_LABEL_DELETE_STACK"));
					popupMenu.add(item);
					item.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							deleteStack(selectedNode);
						}
					});
					popupMenu.show(tree, e.getX(), e.getY());
				}

				if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_STANDALONE) {
					popupMenu = new JPopupMenu();
					item = new JMenuItem(
							Utils.getResourceString("GUI_COMMON_LABEL_MOVE_GROUP"));
					popupMenu.add(item);
					item.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							moveToGroup(selectedNode);
						}
					});
					item = new JMenuItem(
							Utils.getResourceString("GUI_COMMON_LABEL_EDIT_CONFIG"));
					popupMenu.add(item);
					item.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							modifySnmpAddrConfig(selectedNode);
						}
					});
					item = new JMenuItem(
							Utils.getResourceString("GUI_COMMON_LABEL_DELETE_STANDALONE"));
					popupMenu.add(item);
					item.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							deleteStandAlone(selectedNode);
						}
					});
					popupMenu.show(tree, e.getX(), e.getY());
				}
			}
		}
	}

	/**
	 * Opens a modal dialog for the selected group; on confirmation the new subgroup node is
	 * appended at the end of the group's children with an insert event and selected.
	 */
	private void addSubGroup(DefaultMutableTreeNode selectedNode) {
		if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_GROUP) {
			MGroup selectedGroup = (MGroup) selectedNode.getUserObject();
			AddSubGroupUI ui = new AddSubGroupUI(selectedGroup);
			ui.showAsDialog(this);
			if (!ui.isCancelled()) {
				DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(
						ui.getSubGroup());
				treeModel.insertNodeInto(newNode, selectedNode, selectedNode
						.getChildCount());
				tree.setSelectionPath(new TreePath(newNode.getPath()));
			}
		}
	}

	/**
	 * Asks for a target group, moves the MO inside a beginModifyMoByGui / saveAll bracket, then
	 * rebuilds the target node's children and reselects the moved item. Any exception is logged
	 * and rethrown unchecked, with saveAll still run by the finally block.
	 */
	private void moveToGroup(DefaultMutableTreeNode selectedNode) {
		if (selectedNode != null) {
			SelectGroupUI ui = null;
			MGroup selectedGroup = null;
			MStack selectedStack = null;
			MStandAlone selectedStandAlone = null;
			if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_GROUP) {
				selectedGroup = (MGroup) selectedNode.getUserObject();
				ui = new SelectGroupUI(rootGroup, selectedGroup);
			} else if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_STACK) {
				selectedStack = (MStack) selectedNode.getUserObject();
				ui = new SelectGroupUI(rootGroup);
			} else if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_STANDALONE) {
				selectedStandAlone = (MStandAlone) selectedNode.getUserObject();
				ui = new SelectGroupUI(rootGroup);
			}
			ui.showAsDialog(this);
			if (!ui.isCancelled()) {
				TreePath targetGroupPath = ui.getTargetGroupPath();
				// The dialog's TreePath holds MGroup objects, so its components serve both as the
				// search path into this tree and, through the last component, as the target group.
				DefaultMutableTreeNode targetNode = searchTreeNode(rootNode, Arrays.asList(targetGroupPath.getPath()));
				MGroup targetGroup = (MGroup) targetGroupPath
						.getLastPathComponent();
				if (targetGroup != null) {
					MOManager.getMainManager().beginModifyMoByGui(
							" set varibles from GUI for " + this);
					try {
						if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_GROUP)
							targetGroup.addChildGroup(selectedGroup);
						else if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_STACK)
							targetGroup.addStack(selectedStack);
						else if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_STANDALONE)
							targetGroup.addStandAlone(selectedStandAlone);
					} catch (Exception ex) {
						log.fatal("update MO values Error", ex);
						throw new RuntimeException(ex);
					} finally {
						MOManager.getMainManager().saveAll();
					}
				}

				// The node is removed from its old parent before the target is rebuilt, so the
				// moved item appears only once.
				treeModel.removeNodeFromParent(selectedNode);
				// The target's children are rebuilt from the model instead of inserting one node,
				// so their order follows addGroupChildren.
				targetNode.removeAllChildren();
				addGroupChildren(targetNode);
				treeModel.nodeStructureChanged(targetNode);

				for (int i = 0; i < targetNode.getChildCount(); i++) {
					DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) targetNode.getChildAt(i);
					// The moved item's new node is found by equality of user objects with the node
					// removed above.
					if (selectedNode.getUserObject().equals(
							childNode.getUserObject())) {
						TreePath selectedPath = new TreePath(childNode
								.getPath());
						// expandPath goes through treeWillExpand, which also sets the selection
						// and registers listeners; the last call leaves the moved node selected
						// after expansion.
						tree.setSelectionPath(selectedPath);
						tree.expandPath(selectedPath);
						tree.setSelectionPath(selectedPath);
					}
				}

			}
		}
	}

	/**
	 * After confirmation, a non-empty group's subgroups, stacks and standalones are promoted to
	 * the root group, both in the model and as new nodes under the root node; then the group is
	 * removed from its parent group and saved.
	 */
	private void deleteGroup(DefaultMutableTreeNode selectedNode) {
		if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_GROUP) {
			MGroup selectedGroup = (MGroup) selectedNode.getUserObject();
			String message = null;
			if (selectedGroup.getChildren().size() > 0)
				message = Utils.getResourceString("GUI_GROUP_DELETE_CONFIRM_WITH_CHILDREN");
			else
				message = Utils.getResourceString("GUI_GROUP_DELETE_CONFIRM");
			int result = JOptionPane.showConfirmDialog(SwingUtilities
					.getWindowAncestor(this), message, Utils
					.getResourceString("GUI_COMMON_LABEL_CONFIRMATION"),
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (result == JOptionPane.YES_OPTION) {
				MOManager.getMainManager().beginModifyMoByGui(
						" set varibles from GUI for " + this);
				try {
					if (selectedGroup.getChildren().size() > 0) {
						// Copies are taken before any item is moved, so the loops walk a fixed
						// list.
						List<MGroup> subGroups = new ArrayList<MGroup>(
								selectedGroup.getSubGroups());
						if (subGroups != null) {
							for (int i = 0; i < subGroups.size(); i++) {
								MGroup group = subGroups.get(i);
								rootGroup.addChildGroup(group);
								DefaultMutableTreeNode groupNode = new DefaultMutableTreeNode(
										group);
								// Nodes are added with plain add(), which fires no event;
								// nodeStructureChanged on the root below announces them.
								rootNode.add(groupNode);
							}
						}
						List<MStack> stacks = new ArrayList<MStack>(
								selectedGroup.getSubStacks());
						if (stacks != null) {
							for (int j = 0; j < stacks.size(); j++) {
								MStack stack = stacks.get(j);
								rootGroup.addStack(stack);
								DefaultMutableTreeNode stackNode = new DefaultMutableTreeNode(
										stack);
								rootNode.add(stackNode);
							}
						}

						List<MStandAlone> standAlones = new ArrayList<MStandAlone>(
								selectedGroup.getSubStandAlones());
						if (standAlones != null) {
							for (int k = 0; k < standAlones.size(); k++) {
								MStandAlone standAlone = standAlones.get(k);
								rootGroup.addStandAlone(standAlone);
								DefaultMutableTreeNode standAloneNode = new DefaultMutableTreeNode(
										standAlone);
								rootNode.add(standAloneNode);
							}
						}

					}
					selectedGroup.getParentGroup().removeChildGroup(
							selectedGroup);
				} catch (Exception ex) {
					log.fatal("update MO values Error", ex);
					throw new RuntimeException(ex);
				} finally {
					MOManager.getMainManager().saveAll();
				}

				// The parent is read before removal because removeNodeFromParent detaches the
				// node, after which getParent returns null.
				DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) selectedNode
						.getParent();
				treeModel.removeNodeFromParent(selectedNode);
				// Announces the promoted nodes appended to the root without events.
				treeModel.nodeStructureChanged(rootNode);
				tree.setSelectionPath(new TreePath(parentNode.getPath()));
			}
		}
	}

	/**
	 * Confirms, removes the stack from its parent group inside the modify/save bracket, then
	 * removes its node and selects the former parent.
	 */
	private void deleteStack(DefaultMutableTreeNode selectedNode) {
		if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_STACK) {
			MStack selectedStack = (MStack) selectedNode.getUserObject();
			String message = null;
			message = Utils.getResourceString("GUI_STACK_DELETE_CONFIRM");
			int result = JOptionPane.showConfirmDialog(SwingUtilities
					.getWindowAncestor(this), message, Utils
					.getResourceString("GUI_COMMON_LABEL_CONFIRMATION"),
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (result == JOptionPane.YES_OPTION) {
				MOManager.getMainManager().beginModifyMoByGui(
						" set varibles from GUI for " + this);
				try {
					selectedStack.getParentGroup().removeStack(selectedStack);
				} catch (Exception ex) {
					log.fatal("update MO values Error", ex);
					throw new RuntimeException(ex);
				} finally {
					MOManager.getMainManager().saveAll();
				}

				DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) selectedNode
						.getParent();
				treeModel.removeNodeFromParent(selectedNode);
				tree.setSelectionPath(new TreePath(parentNode.getPath()));
			}
		}
	}

	/**
	 * Same flow as deleteStack for a standalone node, removing it through its parent MO.
	 */
	private void deleteStandAlone(DefaultMutableTreeNode selectedNode) {
		if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_STANDALONE) {
			MStandAlone selectedSA = (MStandAlone) selectedNode
					.getUserObject();
			String message = null;
			message = Utils
					.getResourceString("GUI_STANDALONE_DELETE_CONFIRM");
			int result = JOptionPane.showConfirmDialog(SwingUtilities
					.getWindowAncestor(this), message, Utils
					.getResourceString("GUI_COMMON_LABEL_CONFIRMATION"),
					JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			if (result == JOptionPane.YES_OPTION) {
				MOManager.getMainManager().beginModifyMoByGui(
						" set varibles from GUI for " + this);
				try {
					selectedSA.getParent().removeStandAlone(selectedSA);
				} catch (Exception ex) {
					log.fatal("update MO values Error", ex);
					throw new RuntimeException(ex);
				} finally {
					MOManager.getMainManager().saveAll();
				}

				DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) selectedNode
						.getParent();
				treeModel.removeNodeFromParent(selectedNode);
				tree.setSelectionPath(new TreePath(parentNode.getPath()));
			}
		}
	}

	/**
	 * Opens the SNMP address dialog for a stack or standalone node; other node types and a null
	 * address do nothing. The tree is not refreshed afterwards.
	 */
	private void modifySnmpAddrConfig(DefaultMutableTreeNode selectedNode) {
		if (selectedNode != null) {
			SnmpAddr snmpAddr = null;
			if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_STACK) {
				MStack selectedStack = (MStack) selectedNode.getUserObject();
				if (selectedStack != null) {
					snmpAddr = selectedStack.getSnmpAddr();
				}
			} else if (TreeUtils.getNodeType(selectedNode) == PanelManager.NODE_TYPE_STANDALONE) {
				MStandAlone selectedStandAlone = (MStandAlone) selectedNode
						.getUserObject();
				if (selectedStandAlone != null) {
					snmpAddr = selectedStandAlone.getSnmpAddr();
				}
			}

			if (snmpAddr != null) {
				SnmpAddrConifgUI ui = new SnmpAddrConifgUI(snmpAddr);
				ui.showAsDialog(this);
			}
		}

	}

	/**
	 * Resolves a path of user objects to a tree node. The first element must match the root
	 * itself, since the search starts from a singleton list holding it. Before descending, each
	 * matched node is filled through addChildNodes, so a search can create nodes. Example: [root,
	 * groupA, stackB] matches root, fills it, matches groupA among its children, fills it, then
	 * returns the node for stackB. A null or empty list or any unmatched element gives null.
	 */
	private DefaultMutableTreeNode searchTreeNode(TreeNode rootTreeNode, List<?> targets) {
		if (rootTreeNode != null && targets != null) {
			List<? extends TreeNode> childTreeNodes = Collections.singletonList(rootTreeNode);
			for (int i = 0; i < targets.size(); i++) {
				DefaultMutableTreeNode treeNode = TreeUtils.searchTreeNode(childTreeNodes, targets.get(i));
				if (treeNode == null) {
					return null;
				} else if (i == targets.size() - 1) {
					return treeNode;
				} else {// expand TreeNode
					addChildNodes(treeNode);
					childTreeNodes = TreeUtils.getChildTreeNodes(treeNode);
				}
			}
		}

		return null;
	}

	/**
	 * Appends one node per subgroup and recurses through addGroupChildren, building the full
	 * nested group structure.
	 */
	private void addSubGroups(DefaultMutableTreeNode groupNode) {
		if (TreeUtils.getNodeType(groupNode) == PanelManager.NODE_TYPE_GROUP) {
			MGroup group = (MGroup) groupNode.getUserObject();
			if (group != null) {
				Collection<MGroup> groups = group.getSubGroups();
				for (MGroup agroup : groups) {
					DefaultMutableTreeNode subGroupNode = new DefaultMutableTreeNode(
							agroup);
					groupNode.add(subGroupNode);
					addGroupChildren(subGroupNode);
				}
			}
		}
	}

	/**
	 * A stack whose discovery status is not 3 gets its chassis and cards built immediately;
	 * otherwise the node stays empty and the SNMP listener is attached so discovery completion
	 * fills it.
	 */
	private void addStacks(DefaultMutableTreeNode groupNode) {
		if (TreeUtils.getNodeType(groupNode) == PanelManager.NODE_TYPE_GROUP) {
			MGroup group = (MGroup) groupNode.getUserObject();
			if (group != null) {
				Collection<MStack> stacks = group.getSubStacks();

				for (MStack astack : stacks) {
					DefaultMutableTreeNode stackNode = new DefaultMutableTreeNode(
							astack);
					groupNode.add(stackNode);
					if (astack.getDiscoveryStatus() != 3) {
						addChassis(stackNode);
					} else {
						astack.addSnmpListener(snmpEventListener);
					}
				}
			}
		}
	}

	/**
	 * Same rule as addStacks, building port nodes for standalones already discovered.
	 */
	private void addStandAlones(DefaultMutableTreeNode groupNode) {
		if (TreeUtils.getNodeType(groupNode) == PanelManager.NODE_TYPE_GROUP) {
			MGroup group = (MGroup) groupNode.getUserObject();
			if (group != null) {
				Collection<MStandAlone> standAlones = group.getSubStandAlones();
				for (MStandAlone standAlone : standAlones) {
					DefaultMutableTreeNode standAloneNode = new DefaultMutableTreeNode(
							standAlone);
					groupNode.add(standAloneNode);
					if (standAlone.getDiscoveryStatus() != 3) {
						addPorts(standAloneNode);
					} else {
						standAlone.addSnmpListener(snmpEventListener);
					}
				}
			}
		}
	}

	/**
	 * Appends every sub-chassis with all its cards, then fires one structure change for the stack
	 * node.
	 */
	private void addChassis(DefaultMutableTreeNode stackNode) {
		if (TreeUtils.getNodeType(stackNode) == PanelManager.NODE_TYPE_STACK) {
			MStack stack = (MStack) stackNode.getUserObject();
			if (stack != null) {
				Collection<MChassis> chassis = stack.getSubChassis();
				for (MChassis achassis : chassis) {
					DefaultMutableTreeNode chassisNode = new DefaultMutableTreeNode(
							achassis);
					stackNode.add(chassisNode);
					addCards(chassisNode);
				}

				treeModel.nodeStructureChanged(stackNode);
			}
		}
	}

	/**
	 * Slots are probed from 1 up to the card count and, separately, 125 to 128. With 6 cards,
	 * slots 1 to 6 and 125 to 128 are looked up. Null slots, double-wide cards and empty cards get
	 * no node; an empty card collection fires no event.
	 */
	private void addCards(DefaultMutableTreeNode chassisNode) {
		if (TreeUtils.getNodeType(chassisNode) == PanelManager.NODE_TYPE_CHASSIS) {
			MChassis chassis = (MChassis) chassisNode.getUserObject();
			if (chassis != null) {
				Collection<MCard> cards = chassis.getSubCards();
				if (cards != null && cards.size() > 0) {
					for (int i = 1; i <= 128; i++) {
						if ((i <= cards.size()) || (i >= 125)) {
							MCard card = chassis.getSubCardBySlotIdx(i);

							if (card != null
									&& (!(card instanceof MDoubleWideCard))
									&& (!(card instanceof MEmptyCard))) {
								addCardNode(card, chassisNode);
							}
						}
					}

					treeModel.nodeStructureChanged(chassisNode);
				}
			}
		}
	}

	/**
	 * Acts only on local port nodes, so ports built under a remote-card node do not recurse. The
	 * remote child added here holds the same MO as the local card; local and remote are told apart
	 * by position in the tree.
	 */
	private void updateRemoteCard(DefaultMutableTreeNode portNode) {
		if (TreeUtils.isLocalPortNode(portNode)) {
			final MObject mo = (MObject) ((DefaultMutableTreeNode) portNode
					.getParent()).getUserObject();

			// A label with the fiber word keeps a remote child only while the generic remote flags
			// are both supported and detected.
			if (((String) portNode.getUserObject())
					.contains(Utils
							.getResourceString("GUI_COMMON_LABEL_FIBER"))) {
				if (((mo instanceof MCard
						&& ((MCard) mo).isRmtSupported() && ((MCard) mo)
						.isRmtDetected()) || (mo instanceof MStandAlone
						&& ((MStandAlone) mo).isRmtSupported() && ((MStandAlone) mo)
						.isRmtDetected()))) {
					if (portNode.getChildCount() == 0) {
						addCardNode(mo, portNode);
					}
				} else {
					removeAllChildren(portNode);
				}
			}

			// Port #1 prefers the rmt1 flags and falls back to the generic ones. A label such as
			// fiber port #1 passes both blocks; the child-count check stops the second block from
			// adding a duplicate.
			if (((String) portNode.getUserObject()).contains("#1")) {
				if ((mo instanceof MCard && ((MCard) mo).isRmt1Supported() && ((MCard) mo)
						.isRmt1Detected())
						|| (mo instanceof MStandAlone
								&& ((MStandAlone) mo).isRmt1Supported() && ((MStandAlone) mo)
								.isRmt1Detected())) {
					if (portNode.getChildCount() == 0) {
						addCardNode(mo, portNode);
					}
				} else {
					if ((mo instanceof MCard
							&& ((MCard) mo).isRmtSupported() && ((MCard) mo)
							.isRmtDetected())
							|| (mo instanceof MStandAlone
									&& ((MStandAlone) mo).isRmtSupported() && ((MStandAlone) mo)
									.isRmtDetected())) {
						if (portNode.getChildCount() == 0) {
							addCardNode(mo, portNode);
						}
					} else {
						removeAllChildren(portNode);
					}
				}
			}

			// Port #2 depends only on the rmt2 flags, with no fallback.
			if (((String) portNode.getUserObject()).contains("#2")) {
				if ((mo instanceof MCard && ((MCard) mo).isRmt2Supported() && ((MCard) mo)
						.isRmt2Detected())
						|| (mo instanceof MStandAlone
								&& ((MStandAlone) mo).isRmt2Supported() && ((MStandAlone) mo)
								.isRmt2Detected())) {
					if (portNode.getChildCount() == 0) {
						addCardNode(mo, portNode);
					}
				} else {
					removeAllChildren(portNode);
				}
			}

			// Only standalones have rmt3 flags, so a card's port #3 always has its remote child
			// removed.
			if (((String) portNode.getUserObject()).contains("#3")) {
				if ((mo instanceof MStandAlone
								&& ((MStandAlone) mo).isRmt3Supported() && ((MStandAlone) mo)
								.isRmt3Detected())) {
					if (portNode.getChildCount() == 0) {
						addCardNode(mo, portNode);
					}
				} else {
					removeAllChildren(portNode);
				}
			}
		}
	}

	/**
	 * For a local card or standalone that supports any remote, refreshes the remote child of every
	 * port node under it and repaints the card node's label.
	 */
	private void updateRmtCardFromLocCard(
			final DefaultMutableTreeNode locCardNode) {
		if (locCardNode != null && TreeUtils.isLocalCardNode(locCardNode)) {
			if (TreeUtils.getNodeType(locCardNode) == PanelManager.NODE_TYPE_CARD) {
				final MCard card = (MCard) locCardNode.getUserObject();
				if (card.isRmtSupported() || card.isRmt1Supported()
						|| card.isRmt2Supported()) {
					for (int i = 0; i < locCardNode.getChildCount(); i++) {
						updateRemoteCard((DefaultMutableTreeNode) locCardNode
								.getChildAt(i));
					}
					treeModel.nodeChanged(locCardNode);
				}
			}

			if (TreeUtils.getNodeType(locCardNode) == PanelManager.NODE_TYPE_STANDALONE) {
				final MStandAlone card = (MStandAlone) locCardNode
						.getUserObject();
				if (card.isRmtSupported() || card.isRmt1Supported()
						|| card.isRmt2Supported() || card.isRmt3Supported()) {
					for (int i = 0; i < locCardNode.getChildCount(); i++) {
						updateRemoteCard((DefaultMutableTreeNode) locCardNode
								.getChildAt(i));
					}
					treeModel.nodeChanged(locCardNode);
				}
			}
		}
	}

	/**
	 * Creates the card node, builds its port nodes at once and announces the parent's new
	 * structure.
	 */
	private void addCardNode(MObject card, DefaultMutableTreeNode parentNode) {
		if (card != null && parentNode != null) {
			DefaultMutableTreeNode cardNode = new DefaultMutableTreeNode(
					card);
			parentNode.add(cardNode);
			addPorts(cardNode);
			treeModel.nodeStructureChanged(parentNode);
		}
	}

	/**
	 * Builds label-only port nodes from the port style: 1 gives two numbered copper ports, 2 two
	 * numbered fiber ports, 3 a count from TreeUtils, 4 the fiber/ETH/T1E1 set by revision, and
	 * any other value one copper and one fiber port. Each new port at once gets its remote child
	 * checked.
	 */
	private void addPorts(DefaultMutableTreeNode cardNode) {
		if (TreeUtils.getNodeType(cardNode) == PanelManager.NODE_TYPE_CARD) {
			MCard card = (MCard) cardNode.getUserObject();
			// These card classes get no port nodes at all.
			if (!(card instanceof MAgent) && !(card instanceof MEmptyCard)
					&& !(card instanceof MUnknowCard)
					&& !(card instanceof MDoubleWideCard)
					&& !(card instanceof MPowerCard)
					&& !(card instanceof MCpsld100)) {
				if (card.getPortStyle() == 1) {
					for (int i = 1; i <= 2; i++) {
						DefaultMutableTreeNode portNode = new DefaultMutableTreeNode(
								Utils.getResourceString("GUI_COMMON_LABEL_COPPER")
										+ " "
										+ Utils.getResourceString("GUI_COMMON_LABEL_PORT")
										+ " #" + i);
						cardNode.add(portNode);
						updateRemoteCard(portNode);
					}
				} else if (card.getPortStyle() == 2) {
					for (int i = 1; i <= 2; i++) {
						DefaultMutableTreeNode portNode = new DefaultMutableTreeNode(
								Utils.getResourceString("GUI_COMMON_LABEL_FIBER")
										+ " "
										+ Utils.getResourceString("GUI_COMMON_LABEL_PORT")
										+ " #" + i);
						cardNode.add(portNode);
						updateRemoteCard(portNode);
					}
				} else if (card.getPortStyle() == 3) {
					int portCount = TreeUtils.getPortCountByCardNode(cardNode);
					for (int i = 1; i <= portCount; i++) {
						DefaultMutableTreeNode portNode = new DefaultMutableTreeNode(
								Utils.getResourceString("GUI_COMMON_LABEL_PORT")
										+ " #" + i);
						cardNode.add(portNode);
						updateRemoteCard(portNode);
					}
				} else if (card.getPortStyle() == 4) {
					// Revision 145 gives FIB2ETH and seven nodes: fiber 1, fiber 2, ETH and T1E1 1
					// to 4. Revision 120 gives FIB1NOETH and five: fiber 1 and T1E1 1 to 4.
					int type = gettefType(card.getMRevision());
					DefaultMutableTreeNode portNode1 = new DefaultMutableTreeNode(
							Utils.getResourceString("GUI_C4TEF120_FBR_1"));
					cardNode.add(portNode1);
					updateRemoteCard(portNode1);

					if (type == FIB2ETH || type == FIB2NOETH) {
						DefaultMutableTreeNode portNode2 = new DefaultMutableTreeNode(
								Utils.getResourceString("GUI_C4TEF120_FBR_2"));
						cardNode.add(portNode2);
						updateRemoteCard(portNode2);
					}
					if (type == FIB1ETH || type == FIB2ETH) {
						DefaultMutableTreeNode portNode3 = new DefaultMutableTreeNode(
								Utils.getResourceString("GUI_C4TEF120_ETH"));
						cardNode.add(portNode3);
						updateRemoteCard(portNode3);
					}

					for (int i = 1; i <= 4; i++) {
						DefaultMutableTreeNode portNode4 = new DefaultMutableTreeNode(
								Utils.getResourceString("GUI_C4TEF120_T1E1")
										+ " " + i);
						cardNode.add(portNode4);
						updateRemoteCard(portNode4);
					}
				} else {
					DefaultMutableTreeNode fiberNode = new DefaultMutableTreeNode(
							Utils.getResourceString("GUI_COMMON_LABEL_COPPER")
									+ " "
									+ Utils.getResourceString("GUI_COMMON_LABEL_PORT"));
					DefaultMutableTreeNode copperNode = new DefaultMutableTreeNode(
							Utils.getResourceString("GUI_COMMON_LABEL_FIBER")
									+ " "
									+ Utils.getResourceString("GUI_COMMON_LABEL_PORT"));
					// The copper node is added first and the fiber node second.
					cardNode.add(fiberNode);
					updateRemoteCard(fiberNode);
					cardNode.add(copperNode);
					updateRemoteCard(copperNode);
				}
			}
		}

		// Standalones use the same styles as cards except style 4, which falls into the
		// copper-plus-fiber case.
		if (TreeUtils.getNodeType(cardNode) == PanelManager.NODE_TYPE_STANDALONE) {
			MStandAlone standAlone = (MStandAlone) cardNode.getUserObject();

			if (standAlone.getPortStyle() == 1) {
				for (int i = 1; i <= 2; i++) {
					DefaultMutableTreeNode portNode = new DefaultMutableTreeNode(
							Utils.getResourceString("GUI_COMMON_LABEL_COPPER")
									+ " "
									+ Utils.getResourceString("GUI_COMMON_LABEL_PORT")
									+ " #" + i);
					cardNode.add(portNode);
					updateRemoteCard(portNode);
				}
			} else if (standAlone.getPortStyle() == 2) {
				for (int i = 1; i <= 2; i++) {
					DefaultMutableTreeNode portNode = new DefaultMutableTreeNode(
							Utils.getResourceString("GUI_COMMON_LABEL_FIBER")
									+ " "
									+ Utils.getResourceString("GUI_COMMON_LABEL_PORT")
									+ " #" + i);
					cardNode.add(portNode);
					updateRemoteCard(portNode);
				}
			} else if (standAlone.getPortStyle() == 3) {
				int portCount = TreeUtils.getPortCountByCardNode(cardNode);
				for (int i = 1; i <= portCount; i++) {
					DefaultMutableTreeNode portNode = new DefaultMutableTreeNode(
							Utils.getResourceString("GUI_COMMON_LABEL_PORT")
									+ " #" + i);
					cardNode.add(portNode);
					updateRemoteCard(portNode);
				}
			} else {
				DefaultMutableTreeNode fiberNode = new DefaultMutableTreeNode(
						Utils.getResourceString("GUI_COMMON_LABEL_COPPER")
								+ " "
								+ Utils.getResourceString("GUI_COMMON_LABEL_PORT"));
				DefaultMutableTreeNode copperNode = new DefaultMutableTreeNode(
						Utils.getResourceString("GUI_COMMON_LABEL_FIBER")
								+ " "
								+ Utils.getResourceString("GUI_COMMON_LABEL_PORT"));
				cardNode.add(fiberNode);
				updateRemoteCard(fiberNode);
				cardNode.add(copperNode);
				updateRemoteCard(copperNode);
			}
		}
	}

	/**
	 * Maps a module revision to a port-layout constant; revisions outside the listed cases give
	 * NOTDEFINED.
	 */
	private int gettefType(int mrev) {
		switch (mrev) {
		case 120:
		case 121:
		case 122:
		case 123:
			return FIB1NOETH;
		case 140:
			return FIB2NOETH;
		case 125:
		case 126:
		case 127:
		case 128:
			return FIB1ETH;
		case 145:
			return FIB2ETH;
		default:
			return NOTDEFINED;
		}
	}

	/**
	 * Diffs the stack node's chassis nodes against the stack's current sub-chassis.
	 */
	private void updateChassis(DefaultMutableTreeNode stackNode) {
		if (TreeUtils.getNodeType(stackNode) == PanelManager.NODE_TYPE_STACK) {
			MStack stack = (MStack) stackNode.getUserObject();
			updateNodes(stackNode, stack.getSubChassis());
		}
	}

	/**
	 * Diffs the chassis node's card nodes against the chassis's current sub-cards.
	 */
	private void updateCards(DefaultMutableTreeNode chassisNode) {
		if (TreeUtils.getNodeType(chassisNode) == PanelManager.NODE_TYPE_CHASSIS) {
			MChassis chassis = (MChassis) chassisNode.getUserObject();
			updateNodes(chassisNode, chassis.getSubCards());
		}
	}

	/**
	 * Returns the 1-based position the label has among the nodes addPorts builds for this
	 * revision. For FIB2ETH: fiber 1 is 1, fiber 2 is 2, ETH is 3, and T1E1 1 to 4 are 4 to 7. For
	 * FIB1ETH, ETH is 2 and T1E1 1 is 3. Unknown labels give 0.
	 */
	private int t1e1GetIndex(MCard card, String port) {
		int type = gettefType(card.getMRevision());

		if (port.equals(Utils
				.getResourceString("GUI_C4TEF120_FBR_1"))) {
			return 1;
		}
		if (port.equals(Utils
				.getResourceString("GUI_C4TEF120_FBR_2"))) {
			return 2;
		}
		switch (type) {
		case FIB1NOETH:
			if (port.equals(Utils
					.getResourceString("GUI_C4TEF120_T1E1")
					+ " 1"))
				return 2;
			else if (port.equals(Utils
					.getResourceString("GUI_C4TEF120_T1E1")
					+ " 2"))
				return 3;
			else if (port.equals(Utils
					.getResourceString("GUI_C4TEF120_T1E1")
					+ " 3"))
				return 4;
			else if (port.equals(Utils
					.getResourceString("GUI_C4TEF120_T1E1")
					+ " 4"))
				return 5;
			else
				return 0;
		case FIB2NOETH:
			if (port.equals(Utils
					.getResourceString("GUI_C4TEF120_T1E1")
					+ " 1"))
				return 3;
			else if (port.equals(Utils
					.getResourceString("GUI_C4TEF120_T1E1")
					+ " 2"))
				return 4;
			else if (port.equals(Utils
					.getResourceString("GUI_C4TEF120_T1E1")
					+ " 3"))
				return 5;
			else if (port.equals(Utils
					.getResourceString("GUI_C4TEF120_T1E1")
					+ " 4"))
				return 6;
			else
				return 0;
		case FIB1ETH:
			if (port.equals(Utils
					.getResourceString("GUI_C4TEF120_ETH")))
				return 2;
			if (port.equals(Utils
					.getResourceString("GUI_C4TEF120_T1E1")
					+ " 1"))
				return 3;
			else if (port.equals(Utils
					.getResourceString("GUI_C4TEF120_T1E1")
					+ " 2"))
				return 4;
			else if (port.equals(Utils
					.getResourceString("GUI_C4TEF120_T1E1")
					+ " 3"))
				return 5;
			else if (port.equals(Utils
					.getResourceString("GUI_C4TEF120_T1E1")
					+ " 4"))
				return 6;
			else
				return 0;

		case FIB2ETH:
			if (port.equals(Utils
					.getResourceString("GUI_C4TEF120_ETH")))
				return 3;
			else if (port.equals(Utils
					.getResourceString("GUI_C4TEF120_T1E1")
					+ " 1"))
				return 4;
			else if (port.equals(Utils
					.getResourceString("GUI_C4TEF120_T1E1")
					+ " 2"))
				return 5;
			else if (port.equals(Utils
					.getResourceString("GUI_C4TEF120_T1E1")
					+ " 3"))
				return 6;
			else if (port.equals(Utils
					.getResourceString("GUI_C4TEF120_T1E1")
					+ " 4"))
				return 7;
			else
				return 0;
		default:
			return 0;
		}
	}

	/**
	 * compare the children of this parentNode TreeNode with new MO collection,
	 * remove useless TreeNode and insert new MO TreeNode.
	 * 
	 * @param parentNode
	 * @param newMos
	 */
	private void updateNodes(final DefaultMutableTreeNode parentNode, final Collection<? extends MObject> newMos) {
		// Filtering by TreeUtils.filterNewMos applies only to the new MOs, before the comparison.
		if (parentNode == null) {
			return;
		}
		
		final Collection<MObject> mosToRemove = new ArrayList<MObject>();
		final Collection<MObject> mosToInsert = new ArrayList<MObject>();
		List<DefaultMutableTreeNode> oldMoNodes = TreeUtils.getChildTreeNodes(parentNode);
		Collection<MObject> oldMos = TreeUtils.getMosByTreeNodes(oldMoNodes);

		if (oldMos != null) {
			mosToRemove.addAll(oldMos);
		}

		if (newMos != null) {
			mosToInsert.addAll(newMos);
			TreeUtils.filterNewMos(mosToInsert);
		}

		// When both sides are equal by UIUtils, no node is touched. Otherwise MOs only in the old
		// set are removed and MOs only in the new set are inserted: old {A, B} and new {B, C}
		// removes A and inserts C, leaving B's node and its expansion in place.
		if (!UIUtils.areCollectionsEqual(mosToRemove, mosToInsert)) {
			if (newMos != null) {
				mosToRemove.removeAll(newMos);
			}
			removeNodesByMos(mosToRemove, parentNode);
			if (oldMos != null) {
				mosToInsert.removeAll(oldMos);
			}
			insertNodesByMos(mosToInsert, parentNode);
		}
		
		// The match is on the exact class name, so subclasses of MCfbrm105 are skipped here,
		// unlike the instanceof checks in onEvent. The listener goes on the remote module's card
		// summary.
		for (MObject mo : new ArrayList<MObject>(oldMos)) {
			if (mo.getClass().getName().equals("com.soldarex.focalpoint.mo.converter.cfbrm.MCfbrm105")) {
				if (((MCfbrm105) mo).getRmt1() != null
						&& ((MCfbrm105) mo).getRmt1()
								.getPcCardSummary() != null) {
					((MCfbrm105) mo).getRmt1()
							.getPcCardSummary().addMoEventListener(this);
				}
			}
		}
	}

	/**
	 * remove tree node from treenodes
	 * 
	 * @param mos
	 *            MOBject list
	 * @param parentNode
	 */
	private void removeNodesByMos(Collection<? extends MObject> mos, DefaultMutableTreeNode parentNode) {
		if (mos != null && parentNode != null) {
			for (MObject moToRemove : new ArrayList<MObject>(mos)) {
				// avoid memory leak
				moToRemove.removeMoEventListener(this);
				// Every child whose user object equals the MO is removed, each with a model
				// removal event.
				for (int i = 0; i < parentNode.getChildCount(); i++) {
					DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) parentNode
							.getChildAt(i);
					if (childNode.getUserObject().equals(moToRemove)) {
						treeModel.removeNodeFromParent(childNode);
					}
				}
			}
		}
	}

	/**
	 * MOs with discovery status 3, double-wide cards and empty cards are skipped. Others get this
	 * panel as listener and a new node, which then has its own children built.
	 */
	private void insertNodesByMos(Collection<? extends MObject> mos, DefaultMutableTreeNode parentNode) {
		if (mos != null && parentNode != null) {
			for (MObject mo : new ArrayList<MObject>(mos)) {
				if (mo.getDiscoveryStatus() != 3
						&& (!(mo instanceof MDoubleWideCard || mo instanceof MEmptyCard))) {
					mo.addMoEventListener(this);
					DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(mo);
					// find out the correct sequence of the new node
					int insertIdx = parentNode.getChildCount();
					if (mo instanceof MCard) {
						insertIdx = TreeUtils.getCardNodeInsertIndex((MCard) mo, parentNode);
						if (insertIdx < 0) {
							continue;
						}
					}

					treeModel.insertNodeInto(newNode, parentNode, insertIdx);
					addChildren(newNode);
				}
			}
		}
	}

	/**
	 * Fills a newly inserted node according to its type; only nodes with no children are touched.
	 */
	private void addChildren(DefaultMutableTreeNode node) {
		if (node != null && node.getChildCount() <= 0) {
			if (TreeUtils.getNodeType(node) == PanelManager.NODE_TYPE_GROUP) {
				addGroupChildren(node);
			}

			if (TreeUtils.getNodeType(node) == PanelManager.NODE_TYPE_STACK) {
				addChassis(node);
			}
			if (TreeUtils.getNodeType(node) == PanelManager.NODE_TYPE_CHASSIS) {
				addCards(node);
			}
			if (TreeUtils.getNodeType(node) == PanelManager.NODE_TYPE_CARD
					|| TreeUtils.getNodeType(node) == PanelManager.NODE_TYPE_STANDALONE) {
				addPorts(node);
			}
		}
	}

	/**
	 * Select the TreeNode by passed in MO
	 * 
	 * @param mo
	 */
	public void selectNodeByMO(MObject mo) {
		// The search may build intermediate nodes. Expanding fires treeWillExpand, which also
		// selects and registers listeners; the final call leaves the node selected.
		if (mo != null) {
			DefaultMutableTreeNode selectedNode = searchTreeNode(rootNode,
					Arrays.asList(mo.getSnmpTreePath()));
			if (selectedNode != null) {
				TreePath selectedPath = new TreePath(selectedNode.getPath());
				tree.setSelectionPath(selectedPath);
				tree.expandPath(selectedPath);
				tree.setSelectionPath(selectedPath);
			}
		}
	}

	/**
	 * Refresh the TreeNode display by passed in MO
	 * 
	 * @param mo
	 */
	public void updateNodeDisplayByMO(MObject mo) {
		// Only repaints the node's label; its children are not rebuilt.
		if (mo != null) {
			DefaultMutableTreeNode selectedNode = searchTreeNode(rootNode,
					Arrays.asList(mo.getSnmpTreePath()));
			if (selectedNode != null) {
				treeModel.nodeChanged(selectedNode);
			}
		}
	}

	/**
	 * Deregisters from the whole root subtree, rebuilds the group hierarchy from the model,
	 * announces the change with one event and selects the root.
	 */
	public void discoveryUpdated() {
		// avoid memory leak
		removeMoListenersVisit.visit(rootGroup, false);
		rootNode.removeAllChildren();
		addGroupChildren(rootNode);
		treeModel.nodeStructureChanged(rootNode);
		tree.setSelectionPath(new TreePath(rootNode.getPath()));
	}

	/**
	 * After the rebuild, registers this panel on every top-level MO whose discovery status is not
	 * 3.
	 */
	public void discoveryFinished() {
		discoveryUpdated();
		for (int i = 0; i < rootNode.getChildCount(); i++) {
			DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) rootNode
					.getChildAt(i);
			if (childNode.getUserObject() instanceof MObject) {
				MObject mo = (MObject) childNode.getUserObject();
				if (mo.getDiscoveryStatus() != 3) {
					mo.addMoEventListener(this);
				}
			}
		}
	}
	
	/**
	 * Refreshes the detail panel only when the given node is the current selection; null is
	 * ignored.
	 */
	private void showSelectedNode(DefaultMutableTreeNode targetNode) {
		if (targetNode == null) {
			return;
		}
		if (targetNode.equals(tree.getLastSelectedPathComponent())) {
			showNode(targetNode);
		}
	}
	
	@Override
	public void onEvent(final MOEvent event) {
		log.debug("Event: " + event);
		log.debug("Listener: " + this.getClass());
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				final MObject mo = event.getSource();

				final Object child = event.getChild();
				DefaultMutableTreeNode targetNode = searchTreeNode(rootNode, Arrays.asList(mo.getSnmpTreePath()));

				if (event.getId() == MOEvent.EventAttributeChanged) {
					if (targetNode != null) {
						// A stack attribute change redraws the current panel when the selection
						// lies in that stack's subtree.
						if (mo instanceof MStack
								&& tree.getLastSelectedPathComponent() != null
								&& ((DefaultMutableTreeNode) tree
										.getLastSelectedPathComponent())
										.isNodeAncestor(targetNode)) {
							showNode((DefaultMutableTreeNode) tree
									.getLastSelectedPathComponent());
						}
						// MCfbrm105 and MSfbrm sources are skipped here; their remote cards are
						// refreshed on child add and remove events.
						if (!((mo instanceof MCfbrm105) || (mo instanceof MSfbrm))) {
							updateRmtCardFromLocCard(targetNode);
						}
					} else {
						// When the source has no node, its owning card is found through MoUtility
						// and that card's remote-card nodes are refreshed instead.
						MObject card = MoUtility.searchMCard(mo);
						if (card != null) {
							if (!((card instanceof MCfbrm105) || (card instanceof MSfbrm))) {
								DefaultMutableTreeNode cardNode = searchTreeNode(rootNode, Arrays.asList(card.getSnmpTreePath()));

								if (cardNode != null) {
									updateRmtCardFromLocCard(cardNode);
								}
							}
						}
					}
				}

				if (event.getId() == MOEvent.EventChildRemoved
						&& child instanceof MObject) {
					if (targetNode != null) {
						if ((mo instanceof MGroup || mo instanceof MStack || mo instanceof MChassis)) {
							MObject childMo = (MObject) child;
							// childNode may be null; isNodeAncestor(null) returns false, so the
							// selection then stays.
							DefaultMutableTreeNode childNode = searchTreeNode(rootNode, Arrays.asList(childMo.getSnmpTreePath()));
							if (tree.getLastSelectedPathComponent() != null
									&& ((DefaultMutableTreeNode) tree
											.getLastSelectedPathComponent())
											.isNodeAncestor(childNode)) {
								// A selection inside the removed child moves to the parent before
								// the node is removed, so it never points at a detached node.
								tree.setSelectionPath(new TreePath(targetNode
										.getPath()));
							}
							
							removeNodesByMos(Collections.singletonList(childMo), targetNode);
							showSelectedNode(targetNode);
						}
						
						// For these remote-module sources the removed child means a remote card
						// went away, so remote-card nodes are recomputed.
						if (mo instanceof MCfbrm105 || mo instanceof MSfbrm) {
							updateRmtCardFromLocCard(targetNode);
							showSelectedNode(targetNode);
						}
					}
				}

				if (event.getId() == MOEvent.EventChildAdded
						&& child instanceof MObject) {
					if ((mo instanceof MGroup || mo instanceof MStack
							|| mo instanceof MChassis
							|| mo instanceof MCfbrm105 || mo instanceof MSfbrm)) {
						MObject childMo = (MObject) child;
						// The search can itself build the child's node through addChildNodes on
						// the parent; if it already exists, the event needs no further work and
						// run returns.
						DefaultMutableTreeNode childNode = searchTreeNode(rootNode, Arrays.asList(childMo.getSnmpTreePath()));
						if (childNode != null) {
							return;
						}

						if (targetNode != null) {
							if ((mo instanceof MGroup || mo instanceof MStack || mo instanceof MChassis)) {
								// The new child is inserted as one node in its sorted place, with
								// its own children, without rebuilding its siblings.
								insertNodesByMos(Collections.singletonList(childMo), targetNode);
								showSelectedNode(targetNode);
							}
							if (mo instanceof MCfbrm105 || mo instanceof MSfbrm) {
								updateRmtCardFromLocCard(targetNode);
								showSelectedNode(targetNode);
							}
						}
					}

					// MCsdtf100 sources are registered again, whether or not the branch above
					// handled the child.
					if (mo instanceof MCsdtf100) {
						mo.addMoEventListener(TreePanel.this);
					}
				}
			}
		});
	}
}
