/*
 * Builds and maintains a Swing tree of equipment groups, stacks, standalones, chassis, cards,
 * ports and remote-card nodes from the managed-object (MO) model, and fills the shared DetailPanel
 * for the selected node. Nodes below the group level are created on demand: when a node is shown,
 * when searchTreeNode walks an MO's SNMP tree path, or when an event arrives. Existing child nodes
 * are refreshed by comparing the MO's children with them in updateNodes. Three listeners feed
 * changes in: SNMP discovery events, connection and set-response events from the main MOManager,
 * and MO child-change events. Each listener defers its tree work to the AWT event thread.
 * imoListener is attached when nodes expand or equipment is discovered, and removed on collapse,
 * disconnect, node removal and rediscovery.
 */
package com.tn.psys.entry;

import com.tn.refactoring.mo.MOStack;
import com.tn.refactoring.mo.NEGroup;
import com.tn.refactoring.plugin.nemanagement.AbstractTreeViewHelper;
import com.tn.refactoring.snmp.SnmpConnParam;
import com.tn.refactoring.snmp.SnmpConstants;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.refactoring.ui.main.FPSnmpConifgUI;
import com.tn.refactoring.ui.main.FPWorkView;
import com.tn.refactoring.ui.trees.dialogs.SelectGroupDialog;
import com.tn.refactoring.ui.trees.nodes.common.FPTreeNode;
import com.tn.refactoring.ui.trees.nodes.common.GroupTreeNode;
import com.tn.refactoring.ui.trees.nodes.common.NETreeNode;
import com.tn.refactoring.ui.trees.nodes.ion.IonStackTreeNode;
import com.tn.refactoring.ui.trees.nodes.psys.PsysTreeElement;
import com.tn.refactoring.ui.trees.nodes.psys.PsysTreeNode;
import com.tn.trapmanager.common.utils.IPComparator;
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
import com.soldarex.focalpoint.snmp.SnmpTransportable;
import com.soldarex.focalpoint.ui.DetailPanel;
import com.soldarex.focalpoint.ui.FPTreeCellRenderer;
import com.soldarex.focalpoint.ui.IHasSavedMOUI;
import com.soldarex.focalpoint.ui.SavedUIs;
import com.soldarex.focalpoint.ui.TreeUtils;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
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
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Overrides the AbstractTreeViewHelper hooks for rendering, node ownership, building, popup menus,
 * expand, collapse, selection and the discovery callbacks. It works on the inherited tree,
 * treeModel and rootNode fields.
 */
public class PsysTreeViewHelper extends AbstractTreeViewHelper
{
	private static final Log log = LogFactory.getLog(PsysTreeViewHelper.class);

	/**
	 * Port layout codes returned by gettefType for style-4 cards. The FIB2 codes make addPorts add
	 * a second fiber node, and the ETH codes add an Ethernet node. NOTDEFINED covers every other
	 * revision.
	 */
	private static final int FIB1NOETH = 1;
	private static final int FIB2NOETH = 2;
	private static final int FIB1ETH = 3;
	private static final int FIB2ETH = 4;
	private static final int NOTDEFINED = 5;
	/**
	 * Lazily created singleton. Because getInstance is synchronized, concurrent first calls build
	 * one helper and register one node listener.
	 */
	private static PsysTreeViewHelper instance = null;
	private TreeCellRenderer treeCellRenderer;

	/**
	 * Field initializers, including nodeEventListener and imoListener, run before this constructor
	 * body, so the listener handed to the main MOManager is already non-null when it is
	 * registered.
	 */
	private PsysTreeViewHelper()
	{
		treeCellRenderer = new FPTreeCellRenderer();
		MOManager.getMainManager().setNodeEventListerner(nodeEventListener);
	}

	public static synchronized PsysTreeViewHelper getInstance()
	{
		if (instance == null)
		{
			instance = new PsysTreeViewHelper();
		}
		return instance;
	}

	@Override
	public TreeCellRenderer getTreeCellRenderer()
	{
		return treeCellRenderer;
	}

	@Override
	public boolean isMyNode(DefaultMutableTreeNode selectedNode)
	{
		// Ownership depends only on the node's PsysTreeElement type, not on its user object.
		return (selectedNode instanceof PsysTreeElement);
	}

	@Override
	public void buildMyNodes() throws Exception
	{
		// Fills the root group with stack and standalone nodes. Chassis, cards and ports are built
		// underneath right away for equipment that has finished discovery; the rest is built later
		// by events or selection.
		addGroupChildren(rootNode);
	}

	@Override
	public JPopupMenu getPopupMenu(final DefaultMutableTreeNode selectedNode)
	{
		// Stays null for a null node and for every node type other than 2 and 3, so those nodes
		// get no menu.
		JPopupMenu popupMenu = null;
		if (selectedNode != null)
		{
			JMenuItem item = null;

			// stack node
			if (TreeUtils.getNodeType(selectedNode) == 2)
			{
				popupMenu = new JPopupMenu();

				item = new JMenuItem(Utils.getResourceString("GUI_COMMON_LABEL_MOVE_GROUP"));
				popupMenu.add(item);
				// Each action captures selectedNode as a final, so it acts on the node the menu
				// was built for even if the selection changes before the click.
				item.addActionListener(new ActionListener()
				{
					@Override
					public void actionPerformed(ActionEvent e)
					{
						moveToGroup(tree, selectedNode);
					}
				});

				item = new JMenuItem(Utils.getResourceString("GUI_COMMON_LABEL_EDIT_CONFIG"));
				popupMenu.add(item);
				item.addActionListener(new ActionListener()
				{
					@Override
					public void actionPerformed(ActionEvent e)
					{
						modifySnmpAddrConfig(tree, selectedNode);
					}
				});

				item = new JMenuItem(Utils.getResourceString("GUI_COMMON_LABEL_DELETE_STACK"));
				popupMenu.add(item);
				item.addActionListener(new ActionListener()
				{
					@Override
					public void actionPerformed(ActionEvent e)
					{
						deletePsysStack(tree, selectedNode);
					}
				});
			}

			// standalone node
			if (TreeUtils.getNodeType(selectedNode) == 3)
			{
				popupMenu = new JPopupMenu();

				item = new JMenuItem(Utils.getResourceString("GUI_COMMON_LABEL_MOVE_GROUP"));
				popupMenu.add(item);
				item.addActionListener(new ActionListener()
				{
					@Override
					public void actionPerformed(ActionEvent e)
					{
						moveToGroup(tree, selectedNode);
					}
				});

				item = new JMenuItem(Utils.getResourceString("GUI_COMMON_LABEL_EDIT_CONFIG"));
				popupMenu.add(item);
				item.addActionListener(new ActionListener()
				{
					@Override
					public void actionPerformed(ActionEvent e)
					{
						modifySnmpAddrConfig(tree, selectedNode);
					}
				});

				// The standalone delete item also calls deletePsysStack, which branches on MStack
				// versus MStandAlone.
				item = new JMenuItem(Utils.getResourceString("GUI_COMMON_LABEL_DELETE_STANDALONE"));
				popupMenu.add(item);
				item.addActionListener(new ActionListener()
				{
					@Override
					public void actionPerformed(ActionEvent e)
					{
						deletePsysStack(tree, selectedNode);
					}
				});
			}
		}
		return popupMenu;
	}

	@Override
	public void treeWillCollapse(DefaultMutableTreeNode selectedNode)
	{
		// Collapses each direct child as well, so that reopening this node shows its children
		// closed instead of restoring their earlier expansion.
		int childCount = selectedNode.getChildCount();
		for (int i = 0; i < childCount; i++)
		// collapse child nodes
		{
			tree.collapsePath(new TreePath(((DefaultMutableTreeNode) selectedNode.getChildAt(i)).getPath()));
		}

		if (selectedNode.getUserObject() instanceof MObject)
		{
			MObject selectedMO = (MObject) selectedNode.getUserObject();
			// Only the child MOs are detached here; the node's own MO is not touched by this
			// method.
			Collection<MObject> childrenMO = selectedMO.getChildren();
			if (childrenMO != null)
			{
				for (MObject mo : childrenMO)
				// remove event listeners
				{
					mo.removeMoEventListener(imoListener);
				}
			}
		}
	}

	@Override
	public void treeWillExpand(DefaultMutableTreeNode selectedNode)
	{
		if (selectedNode.getUserObject() instanceof MObject)
		{
			MObject selectedMO = (MObject) selectedNode.getUserObject();
			// Attaches imoListener to the expanded MO and to each direct child, so their child
			// additions, removals and changes reach onEvent_IMOEventListener. A null children
			// collection leaves only the parent attached.
			selectedMO.addMoEventListener(imoListener);

			Collection<MObject> childrenMO = selectedMO.getChildren();
			if (childrenMO != null)
			{
				for (MObject mo : childrenMO)
				// add event listeners
				{
					mo.addMoEventListener(imoListener);
				}
			}
		}
	}

	@Override
	public void treeNodeSelected(DefaultMutableTreeNode selectedNode)
	{
		// Collapses every sibling of the selected node so that one branch per level stays open.
		// The root has no parent and skips this step.
		DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) selectedNode.getParent();
		if (parentNode != null)
		{
			for (int i = 0; i < parentNode.getChildCount(); i++)
			{
				DefaultMutableTreeNode siblingNode = (DefaultMutableTreeNode) parentNode.getChildAt(i);
				if (!selectedNode.equals(siblingNode)) // expand one node at a time
				{
					tree.collapsePath(new TreePath(siblingNode.getPath()));
				}
			}
		}

		// a stack or standalone still being resolved only shows a message
		if (selectedNode.getUserObject() instanceof MObject)
		{
			MObject mo = (MObject) selectedNode.getUserObject();
			if ((mo instanceof MStack || mo instanceof MStandAlone) && mo.getDiscoveryStatus() == SnmpTransportable.Discovering)
			{
				String disMsg = Utils.getResourceString("GUI_COMMON_LABEL_DISCOVER_STACK");
				if (mo instanceof MStandAlone)
				{
					disMsg = Utils.getResourceString("GUI_COMMON_LABEL_DISCOVER_STANDALONE");
				}
				DetailPanel.getInstance().showMessage(disMsg);
				// Returning here skips showMyNode, so no chassis or port nodes are built for
				// equipment whose discovery status is still Discovering.
				return;
			}
		}

		showMyNode(selectedNode); // show detail panel
	}

	/************************************************************************
	 ******************************Listener part****************************
	 ************************************************************************/
	private final ISnmpEventListener snmpEventListener = new ISnmpEventListener()
	{
		// Registered by addStacks and addStandAlones only on equipment that was still discovering
		// when its node was created. Only event id 2 is handled; all other ids are ignored.
		@Override
		public void onSnmpEvent(final SnmpEvent event)
		{
			if (event.getId() == 2)
			{
				// update the tree on the event dispatch thread
				EventQueue.invokeLater(new Runnable()
				{
					public void run()
					{
						// The node is found by the source's SNMP tree path. That search can itself
						// create children of the intermediate nodes it passes through.
						SnmpTransportable source = event.getSource();
						DefaultMutableTreeNode targetNode = searchTreeNode(Arrays.asList(source.getSnmpTreePath()));
						if (targetNode != null)
						{
							if (source instanceof MStack)
							{
								// A stack without chassis nodes gets them built. A stack that
								// already has them is compared by updateChassis, so a repeated
								// event does not duplicate chassis.
								if (targetNode.getChildCount() == 0)
								{
									addChassis(targetNode);
								} else
								{
									updateChassis(targetNode);
								}
								((MStack) source).addMoEventListener(imoListener);
							}
							if (source instanceof MStandAlone)
							{
								// Port nodes of a standalone are added only when it has no
								// children yet; existing port nodes are left as they are.
								if (targetNode.getChildCount() == 0)
								{
									addPorts(targetNode);
								}
								((MStandAlone) source).addMoEventListener(imoListener);
							}
							// Announces the whole subtree as changed, then refreshes the detail
							// panel only when this node is the current selection.
							treeModel.nodeStructureChanged(targetNode);
							showSelectedNode(targetNode);
						}
					}
				});
			}
		}
	};

	/**
	 * Receives connection changes and SNMP set responses from the main MOManager. Both handlers
	 * defer their work to the event thread and capture their arguments as finals for the Runnable.
	 */
	private final INodeEventListener nodeEventListener = new INodeEventListener()
	{
		@Override
		public void onNodeConnected(final MObject source, final boolean connected)
		{
			EventQueue.invokeLater(new Runnable()
			{
				public void run()
				{
					DefaultMutableTreeNode targetNode = searchTreeNode(Arrays.asList(source.getSnmpTreePath()));
					if (targetNode != null)
					{
						// Becomes true when the selection is the target itself or lies anywhere
						// below it, because isNodeAncestor counts a node as its own ancestor.
						boolean shouldSelectNode = false;
						// the target node maybe the same as the selected node in some cases
						if (tree.getLastSelectedPathComponent() != null
								&& ((DefaultMutableTreeNode) tree.getLastSelectedPathComponent()).isNodeAncestor(targetNode))
						{
							shouldSelectNode = true;
						}

						if (source instanceof MStack)
						{
							MStack stack = (MStack) source;
							// A disconnect drops all child nodes and, through removeAllChildren,
							// detaches imoListener from the whole MO subtree. A reconnect rebuilds
							// chassis only when none exist and discovery has finished.
							if (!stack.isConnected())
							{
								removeAllChildren(targetNode);
							} else
							{
								if (targetNode.getChildCount() == 0
										&& (stack.getDiscoveryStatus() != SnmpTransportable.Discovering))
								{
									addChassis(targetNode);
								}
							}

							// Reselecting and calling showMyNode refreshes the detail panel and
							// rebuilds or clears children. Otherwise only model events are fired,
							// so the view repaints without touching the selection.
							if (shouldSelectNode)
							{
								tree.setSelectionPath(new TreePath(targetNode.getPath()));
								showMyNode(targetNode);
							} else
							{
								treeModel.nodeStructureChanged(targetNode);
								treeModel.nodeChanged(targetNode);
							}
						}

						if (source instanceof MStandAlone)
						{
							MStandAlone standAlone = (MStandAlone) source;
							// Same handling as for a stack, but with port nodes directly under the
							// standalone instead of chassis.
							if (!standAlone.isConnected())
							{
								removeAllChildren(targetNode);
							} else
							{
								if (targetNode.getChildCount() == 0
										&& (standAlone.getDiscoveryStatus() != SnmpTransportable.Discovering))
								{
									addPorts(targetNode);
								}
							}

							if (shouldSelectNode)
							{
								tree.setSelectionPath(new TreePath(targetNode.getPath()));
								showMyNode(targetNode);
							} else
							{
								treeModel.nodeStructureChanged(targetNode);
								treeModel.nodeChanged(targetNode);
							}
						}
					}
				}
			});
		}

		@Override
		public void onNodeSnmpSetResponse(final MObject source, final int result)
		{
			EventQueue.invokeLater(new Runnable()
			{
				public void run()
				{
					// The saved UI for the source MO is looked up and unregistered whatever the
					// result. Only a nonzero result shows a message.
					IHasSavedMOUI ui = SavedUIs.findSavedUIByMo(source);
					SavedUIs.removeSavedUI(ui);
					if (ui != null)
					{
						if (result != 0)
						{
							// The message is HTML for the dialog and names the UI description and
							// the resource text for the SNMP response. errDetail gives the MO, the
							// raw response description and the UI class name.
							String errMsg = "<html>" + Utils.getResourceString("GUI_COMMON_LABEL_SAVE_FAIL") + ":&nbsp;"
									+ ui.getDescription() + "<br>" + Utils.getResourceString("GUI_SNMP_RESP_ERROR") + ":&nbsp;"
									+ Utils.getResourceString(SnmpConstants.getSNMPRespDesc(result)) + "</html>";
							String errDetail = "Mo: " + source + "\n" + "SnmpResp: " + SnmpConstants.getSNMPRespDesc(result)
									+ "\n" + "UIClass: " + ui.getClass().getSimpleName();
							UIUtils.showSaveResponseMsg(errMsg, errDetail);
						}
					}
				}
			});
		}
	};

	// add the event need to be processed in this thread
	private final IMOEventListener imoListener = new IMOEventListener()
	{
		// Delegates to onEvent_IMOEventListener. This same listener instance is used in every add
		// and remove call in this class.
		@Override
		public void onEvent(MOEvent event)
		{
			onEvent_IMOEventListener(event);
		}
	};

	/**
	 * Logs the event, then does all tree work on the event thread. The target node is looked up
	 * from the source MO's SNMP tree path before the id is examined, and that lookup can create
	 * intermediate child nodes.
	 */
	private void onEvent_IMOEventListener(final MOEvent event)
	{
		log.debug("Event: " + event);
		log.debug("Listener: " + this.getClass());

		EventQueue.invokeLater(new Runnable()
		{
			public void run()
			{
				MObject mo = event.getSource();
				Object child = event.getChild();
				DefaultMutableTreeNode targetNode = searchTreeNode(Arrays.asList(mo.getSnmpTreePath()));

				// update remote cards of the changed card
				if (event.getId() == 1)
				{
					if (targetNode != null)
					{
						// For a stack, the detail panel is refreshed for whatever node is selected
						// inside it, not only for the stack node itself.
						if (mo instanceof MStack)
						{
							// if this stack is selected, refresh the selected node
							if (tree.getLastSelectedPathComponent() != null
									&& ((DefaultMutableTreeNode) tree.getLastSelectedPathComponent()).isNodeAncestor(targetNode))
							{
								showMyNode((DefaultMutableTreeNode) tree.getLastSelectedPathComponent());
							}
						}
						// MCfbrm105 and MSfbrm sources stop here for id 1. Their port nodes are
						// refreshed only by the id 4 and id 8 branches below.
						if (mo instanceof MCfbrm105 || mo instanceof MSfbrm)
						{
							return;
						}
						updateRmtCardFromLocCard(targetNode);
					} else
					{
						// When the source has no tree node, the card returned by
						// MoUtility.searchMCard is used instead. This way a change on an MO
						// without its own node still refreshes that card's remote-card nodes.
						MObject card = null;
						if ((card = MoUtility.searchMCard(mo)) != null)
						{
							if (card instanceof MCfbrm105 || card instanceof MSfbrm)
							{
								return;
							}
							DefaultMutableTreeNode cardNode = searchTreeNode(Arrays.asList(card.getSnmpTreePath()));
							if (cardNode != null)
							{
								updateRmtCardFromLocCard(cardNode);
							}
						}
					}
				}

				// remove deleted child
				if (event.getId() == 8)
				{
					if (child instanceof MObject && targetNode != null)
					{
						if (mo instanceof MGroup || mo instanceof MStack || mo instanceof MChassis)
						{
							MObject childMo = (MObject) child;
							// The child's node is found before removal, so that a selection inside
							// it can first move to the parent. A null childNode makes
							// isNodeAncestor return false and leaves the selection alone.
							DefaultMutableTreeNode childNode = searchTreeNode(Arrays.asList(childMo.getSnmpTreePath()));

							if (tree.getLastSelectedPathComponent() != null && (((DefaultMutableTreeNode) tree
									.getLastSelectedPathComponent()).isNodeAncestor(childNode)))
							{
								tree.setSelectionPath(new TreePath(targetNode.getPath()));
							}

							// removeNodesByMos also detaches imoListener from the child MO before
							// dropping its node.
							removeNodesByMos(Collections.singletonList(childMo), targetNode);
							showSelectedNode(targetNode);
						}
						// For these parents no node is removed; the remote-card nodes under their
						// ports are recomputed from the current flags instead.
						if (mo instanceof MCfbrm105 || mo instanceof MSfbrm)
						{
							// just update
							updateRmtCardFromLocCard(targetNode);
							showSelectedNode(targetNode);
						}
					}

				}

				// add new child
				if (event.getId() == 4 && child instanceof MObject)
				{
					MObject childMo = (MObject) child;
					if (mo instanceof MGroup || mo instanceof MStack || mo instanceof MChassis || mo instanceof MCfbrm105
							|| mo instanceof MSfbrm)
					{
						// just return if this MO already has a node
						DefaultMutableTreeNode childNode = searchTreeNode(Arrays.asList(childMo.getSnmpTreePath()));
						if (childNode != null)
						{
							return;
						}

						// if target node is null, don't do anything
						if (targetNode != null)
						{
							if (mo instanceof MGroup || mo instanceof MStack || mo instanceof MChassis)
							{
								// Inserts at the card slot index or at the end of the parent, then
								// builds the new node's own children.
								insertNodesByMos(Collections.singletonList(childMo), targetNode);
								showSelectedNode(targetNode);
							}

							if (mo instanceof MCfbrm105 || mo instanceof MSfbrm)
							{
								updateRmtCardFromLocCard(targetNode);
								showSelectedNode(targetNode);
							}
						}
					}
					// Reached only when no earlier return in this id-4 branch ended the handler.
					if (mo instanceof MCsdtf100)
					{
						// keep receiving the events of this CSDTF100 card
						mo.addMoEventListener(imoListener);
					}
				}
			}
		});
	}

	/**
	 * try to get the tree node specified by a list of nodes which is a view of mo\ member stored in a path
	 * 
	 * @param targets
	 *            a list which can be view as a path stored a member of mo
	 * @return the tree node representing targets
	 */
	protected DefaultMutableTreeNode searchTreeNode(List<?> targets)
	{
		// Also returns null for an empty path, because the loop never runs.
		if (rootNode == null || targets == null)
		{
			return null;
		}
		GroupTreeNode lastGroupNode = null; // used to represent the parent of stackNode/standAloneNode
		List<? extends TreeNode> childTreeNodes = Collections.singletonList(lastGroupNode); // store child tree nodes to searched
		// Example path of group, stack, chassis, card: the group is skipped, the stack is matched
		// among the children of the group node that holds its IP, the chassis among the stack's
		// children (built first if absent), and the card node is returned.
		for (int i = 0; i < targets.size(); i++)
		{
			// MGroup entries are skipped because stacks and standalones are located by IP instead
			// of by walking the group path. Every later entry is matched among the children of the
			// previous match.
			Object eachTarget = targets.get(i);

			// if this target is a Stack or a standaloneNode. find its group node in local view
			if (eachTarget instanceof MGroup)
			{
				continue;
			} else if (eachTarget instanceof MStack)
			{
				String neIP = ((MStack) eachTarget).getSnmpAddr().getIpAddress();
				// The group is found through the stack or standalone node holding the same IP. When
				// no such node exists, lastGroupNode is null and the search below finds nothing.
				lastGroupNode = searchGroupTreeNodeByIP(neIP);
				childTreeNodes = TreeUtils.getChildTreeNodes(lastGroupNode);

			} else if (eachTarget instanceof MStandAlone)
			{
				String neIP = ((MStandAlone) eachTarget).getSnmpAddr().getIpAddress();
				lastGroupNode = searchGroupTreeNodeByIP(neIP);
				childTreeNodes = TreeUtils.getChildTreeNodes(lastGroupNode);

			}
			// find the node of this target among the child nodes, return if not found
			DefaultMutableTreeNode treeNode = TreeUtils.searchTreeNode(childTreeNodes, targets.get(i));
			if (treeNode == null)
			{
				return null;
			}

			// The last entry's node is returned without adding its children, so a search fills
			// only the intermediate nodes.
			if (i == targets.size() - 1)
				return treeNode;

			// add children of this node before searching the next target
			addChildNodes(treeNode);
			// addChildNodes fills only childless nodes, so a search never duplicates existing
			// nodes. For a port node it re-checks the remote-card child instead.
			childTreeNodes = TreeUtils.getChildTreeNodes(treeNode);
		}
		return null;
	}

	/**
	 * used to find a tree node corresponding to SnmpTransportable.<br>
	 * we use it to find a remote card belongs to local card
	 * 
	 * @return the node having the given userObject if any, or null.
	 */
	protected DefaultMutableTreeNode searchTreeNode4RmtCard(TreeNode rootTreeNode, SnmpTransportable node)
	{
		// Flattens every descendant of rootTreeNode into a list and lets TreeUtils.searchTreeNode
		// pick the node for the given object. The root itself is never a candidate.
		if (rootTreeNode == null || node == null)
		{
			return null;
		}
		List<DefaultMutableTreeNode> container = new ArrayList<DefaultMutableTreeNode>();
		getAllChildrenNode(container, (DefaultMutableTreeNode) rootTreeNode);

		return TreeUtils.searchTreeNode(container, node);
	}

	/**
	 * get all child tree of a node
	 */
	protected DefaultMutableTreeNode getAllChildrenNode(List<DefaultMutableTreeNode> container, DefaultMutableTreeNode parent)
	{
		// Recurses depth-first and adds each child after its own descendants: for a child A with a
		// single child B, the list receives B, then A.
		if (parent != null)
		{
			for (int i = 0; i < parent.getChildCount(); i++)
			{
				DefaultMutableTreeNode child = (DefaultMutableTreeNode) parent.getChildAt(i);
				DefaultMutableTreeNode cc = getAllChildrenNode(container, child);
				if (cc != null)
				{
					container.add(cc);
					return cc;
				}
				container.add(child);
			}
		}
		return null;
	}

	/**
	 * Refreshes the detail panel only when targetNode is the current selection, so events never
	 * switch the panel to a different node.
	 */
	private void showSelectedNode(DefaultMutableTreeNode targetNode)
	{
		if (targetNode == null)
		{
			return;
		}
		if (targetNode.equals(tree.getLastSelectedPathComponent()))
		{
			showMyNode(targetNode);
		}
	}

	/**
	 * Shows the details of the selected node.
	 */
	@Override
	public void showMyNode(DefaultMutableTreeNode selectedNode)
	{
		// The work view is emptied and the shared DetailPanel is re-added on every call. The
		// branch matching the node type then fills the panel.
		FPWorkView.getInstance().removeAll();
		FPWorkView.getInstance().add(DetailPanel.getInstance());

		// stack node
		if (TreeUtils.getNodeType(selectedNode) == 2)
		{
			MStack stack = (MStack) selectedNode.getUserObject();

			// A connected stack has its chassis nodes built or compared with the MO before
			// display. A disconnected stack loses its child nodes and their listeners and shows
			// only a message.
			if (stack.isConnected())
			{
				if (selectedNode.getChildCount() == 0)
				{ // if chassis node not created, add it
					addChassis(selectedNode);
				} else
				{
					updateChassis(selectedNode);
				}
				DetailPanel.getInstance().showStack(stack);
			} else
			{
				removeAllChildren(selectedNode);
				DetailPanel.getInstance().showMessage(Utils.getResourceString("GUI_STACK_LABEL_CANNOT_CONNECTED"));
			}
		}

		// standalone node
		if (TreeUtils.getNodeType(selectedNode) == 3)
		{
			MStandAlone standAlone = (MStandAlone) selectedNode.getUserObject();

			// Port nodes of a connected standalone are created only when absent. The DetailPanel
			// call receives the value TreeUtils derives for this node.
			if (standAlone.isConnected())
			{
				if (selectedNode.getChildCount() == 0)
				{ // if port node not created, add it
					addPorts(selectedNode);
				}
				int loc_rmt = TreeUtils.getLoc_RmtByCardNode(selectedNode);
				DetailPanel.getInstance().showStandAlone(standAlone, loc_rmt);
			} else
			{
				removeAllChildren(selectedNode);
				DetailPanel.getInstance().showMessage(Utils.getResourceString("GUI_STANDALONE_LABEL_CANNOT_CONNECTED"));
			}
		}

		// chassis node
		if (TreeUtils.getNodeType(selectedNode) == 4)
		{
			// The first showing builds the card nodes. Later showings compare them with
			// updateCards, so cards added or removed on the device appear without rebuilding the
			// chassis.
			if (selectedNode.getChildCount() == 0)
			{ // if card node not created, add it
				addCards(selectedNode);
			} else
			{
				updateCards(selectedNode);
			}

			MChassis chassis = (MChassis) selectedNode.getUserObject();
			DetailPanel.getInstance().showChassis(chassis);
		}

		// card node
		if (TreeUtils.getNodeType(selectedNode) == 5)
		{
			// Port nodes are created only when the card node has none; an existing port set is not
			// compared again.
			if (selectedNode.getChildCount() == 0)
			{ // if port node not created, add it
				addPorts(selectedNode);
			}
			MCard card = (MCard) selectedNode.getUserObject();
			int loc_rmt = TreeUtils.getLoc_RmtByCardNode(selectedNode);
			DetailPanel.getInstance().showCard(card, loc_rmt);
		}

		// port node
		if (TreeUtils.getNodeType(selectedNode) == 6)
		{
			// check if remote card should be added
			updateRemoteCard(selectedNode);

			// The port node's user object is its display label. portType 1 is chosen when the
			// label contains the fiber resource text, otherwise 2, and it is used only for port
			// style 0.
			String port = (String) selectedNode.getUserObject();
			int portType = 2;
			if (port.contains(Utils.getResourceString("GUI_COMMON_LABEL_FIBER")))
			{
				portType = 1;
			}

			int loc_rmt = TreeUtils.getLoc_RmtByPortNode(selectedNode);

			// Only ports directly under a card node (type 5) or a standalone node (type 3) reach
			// the panel. The parent type decides which MO the panel receives.
			if (TreeUtils.getNodeType((DefaultMutableTreeNode) selectedNode.getParent()) == 5)
			{
				MCard card = (MCard) ((DefaultMutableTreeNode) selectedNode.getParent()).getUserObject();
				if (card.getPortStyle() == 0)
				{
					DetailPanel.getInstance().showPort(card, portType, loc_rmt);
				} else if (card.getPortStyle() == 4)
				{
					// Style-4 ports map their label to a layout-dependent index through
					// t1e1GetIndex.
					DetailPanel.getInstance().showPort(card, t1e1GetIndex(card, port), loc_rmt);
				} else
				{
					// Other styles take the number after the last '#'. For example, a label ending
					// in "Port #3" gives the substring "3" and index 3.
					int portIdx = Integer.parseInt(port.substring(port.lastIndexOf("#") + "#".length()));
					DetailPanel.getInstance().showPort(card, portIdx, loc_rmt);
				}
			}
			if (TreeUtils.getNodeType((DefaultMutableTreeNode) selectedNode.getParent()) == 3)
			{
				MStandAlone standAlone = (MStandAlone) ((DefaultMutableTreeNode) selectedNode.getParent()).getUserObject();
				if (standAlone.getPortStyle() == 0)
				{
					DetailPanel.getInstance().showPort(standAlone, portType, loc_rmt);
				} else
				{
					int portIdx = Integer.parseInt(port.substring(port.lastIndexOf("#") + "#".length()));
					DetailPanel.getInstance().showPort(standAlone, portIdx, loc_rmt);
				}
			}
		}
	}

	protected void selectNodeByMO(MObject mo)
	{
		if (mo == null)
		{
			return;
		}
		// The path search builds absent ancestors, so this can select an MO whose branch was never
		// expanded. The selection is set both before and after expandPath.
		DefaultMutableTreeNode selectedNode = searchTreeNode(Arrays.asList(mo.getSnmpTreePath()));
		if (selectedNode != null)
		{
			TreePath selectedPath = new TreePath(selectedNode.getPath());
			tree.setSelectionPath(selectedPath);
			tree.expandPath(selectedPath);
			tree.setSelectionPath(selectedPath);
		}
	}

	/************************************************************************************************
	 * ************* small methods for add/remove/update nodes and subNodes on the tree ************
	 ***********************************************************************************************/

	/**
	 * add stackNodes to groupNode, updating or inserting nodes to the tree
	 */
	private void addStacks(DefaultMutableTreeNode groupNode)
	{
		// just return if this is not a GroupTreeNode
		if (!(groupNode instanceof GroupTreeNode))
		{
			return;
		}

		// The IP map covers groupNode and all its descendants, including nested groups, so
		// equipment already shown anywhere below it is skipped.
		HashMap<String, FPTreeNode> ip_nodes_map = getEquipmentNodesUnderGroup(groupNode);

		// sync the stacks to tree
		Collection<MStack> stacks = MOManager.getMainManager().getRoot().getSubStacks();
		// Every stack under the MO root is considered, not only this group's. A stack whose IP has
		// no NEGroup, or whose group has no tree node, gets no node.
		for (MStack astack : stacks)
		{
			String neIP = astack.getSnmpAddr().getIpAddress();
			NEGroup eachGroup = TopologyManager.getInstance().getNEGroup(neIP);
			if (eachGroup == null)
				continue;

			// ignore mo without a group node
			GroupTreeNode eachGroupNode = searchGroupTreeNode(eachGroup);
			if (eachGroupNode == null)
				continue;

			// skip if the ip already has a node
			FPTreeNode stackNode = ip_nodes_map.get(neIP);
			if (stackNode != null)
			{
				continue;
			}

			stackNode = new PsysTreeNode(astack);
			eachGroupNode.add(stackNode);

			// resort
			sortTreeNodeByIP(eachGroupNode);

			// Chassis are built at once for discovered stacks. A stack still discovering gets
			// snmpEventListener instead, which builds them when event id 2 arrives.
			if (astack.getDiscoveryStatus() != SnmpTransportable.Discovering)
			{
				addChassis(stackNode);
			} else
			{
				astack.addSnmpListener(snmpEventListener);
			}
		}
	}

	/**
	 * add standaloneNodes to groupNode, updating or inserting nodes to the tree
	 */
	private void addStandAlones(DefaultMutableTreeNode groupNode)
	{
		// just return if this is not a GroupTreeNode
		if (!(groupNode instanceof GroupTreeNode))
		{
			return;
		}

		// Follows the same steps as addStacks, but builds port nodes directly under each
		// standalone, which has no chassis level.
		HashMap<String, FPTreeNode> ip_nodes_map = getEquipmentNodesUnderGroup(groupNode);

		Collection<MStandAlone> standAlones = MOManager.getMainManager().getRoot().getSubStandAlones();
		for (MStandAlone standAlone : standAlones)
		{
			String neIP = standAlone.getSnmpAddr().getIpAddress();
			NEGroup eachGroup = TopologyManager.getInstance().getNEGroup(neIP);
			if (eachGroup == null)
				continue;

			// ignore mo without a group node
			GroupTreeNode eachGroupNode = searchGroupTreeNode(eachGroup);
			if (eachGroupNode == null)
				continue;

			// skip if the ip already has a node
			FPTreeNode standAloneNode = ip_nodes_map.get(neIP);
			if (standAloneNode != null)
			{
				continue;
			}

			standAloneNode = new PsysTreeNode(standAlone);
			// The node goes under the looked-up eachGroupNode, as on the stack path.
			eachGroupNode.add(standAloneNode);

			// ip sort
			if (groupNode instanceof GroupTreeNode)
			{
				sortTreeNodeByIP(eachGroupNode);
			}

			if (standAlone.getDiscoveryStatus() != SnmpTransportable.Discovering)
			{
				addPorts(standAloneNode);
			} else
			{
				standAlone.addSnmpListener(snmpEventListener);
			}
		}
	}

	/**
	 * get equipment nodes under groupNode, return a map with entry(ip:equipmentNode)
	 */
	private HashMap<String, FPTreeNode> getEquipmentNodesUnderGroup(DefaultMutableTreeNode groupNode)
	{
		// get old nodes under this groupNode to a map for fast ip comparison
		// ip-stackNode
		HashMap<String, FPTreeNode> ip_nodes_map = new HashMap<String, FPTreeNode>();
		// The breadth-first enumeration includes groupNode itself and every descendant down to
		// ports, and each must be an FPTreeNode for the cast. Only stack and standalone user
		// objects yield an address. When two nodes share an IP, the one enumerated last ends up in
		// the map.
		Enumeration<?> enumNodes = groupNode.breadthFirstEnumeration();
		while (enumNodes.hasMoreElements())
		{
			FPTreeNode childNode = (FPTreeNode) enumNodes.nextElement();

			SnmpAddr snmpAddr = getSnmpAddrFromUserObject(childNode.getUserObject());
			if (snmpAddr != null && snmpAddr.getIpAddress() != null)
			{
				ip_nodes_map.put(snmpAddr.getIpAddress(), childNode);
			}
		}
		return ip_nodes_map;
	}

	/**
	 * add chassisNodes to stackNode, updating or inserting nodes to the tree
	 */
	private void addChassis(DefaultMutableTreeNode stackNode)
	{
		// just return if this is not a stack node
		if (TreeUtils.getNodeType(stackNode) != 2)
		{
			return;
		}

		// Each chassis node is filled with cards right away, so one call builds the stack's whole
		// chassis, card and port subtree. The node is not cleared first, and every caller invokes
		// this only on a stack node without children.
		MStack stack = (MStack) stackNode.getUserObject();

		if (stack != null)
		{ // only add chassisNode if stackNode created
			Collection<MChassis> chassis = stack.getSubChassis();
			for (MChassis achassis : chassis)
			{
				DefaultMutableTreeNode chassisNode = new PsysTreeNode(achassis);
				stackNode.add(chassisNode);

				addCards(chassisNode);
			}
			treeModel.nodeStructureChanged(stackNode);
		}
	}

	/**
	 * add cardNodes to chassisNode, updating or inserting nodes to the tree
	 */

	private void addCards(DefaultMutableTreeNode chassisNode)
	{
		// just return if this is not a chassis node
		if (TreeUtils.getNodeType(chassisNode) != 4)
		{
			return;
		}

		MChassis chassis = (MChassis) chassisNode.getUserObject();
		if (chassis != null)
		{ // only add cardNode if chassisNode created

			// slots 125-128 are always checked, the others only up to the card count
			Collection<MCard> cards = chassis.getSubCards();
			// A null or empty card collection adds nothing and fires no model event.
			if (cards != null && cards.size() > 0)
			{
				// For a chassis with 4 sub cards, slots 1 to 4 and 125 to 128 are queried.
				// Double-wide and empty cards found in them get no node.
				for (int i = 1; i <= 128; i++)
				{
					if (i <= cards.size() || i >= 125)
					{
						MCard card = chassis.getSubCardBySlotIdx(i);
						if (card != null && !(card instanceof MDoubleWideCard) && !(card instanceof MEmptyCard))
						{
							addCardNode(card, chassisNode);
						}
					}
				}

				treeModel.nodeStructureChanged(chassisNode);
			}
		}
	}

	/**
	 * Used both for card nodes under a chassis and for remote-card nodes under a port. In the port
	 * case the MO is the port's own card or standalone. addPorts is then run on the new node, and
	 * the model is told that the parent changed.
	 */
	private void addCardNode(MObject card, DefaultMutableTreeNode parentNode)
	{
		if (card == null || parentNode == null)
		{
			return;
		}

		DefaultMutableTreeNode cardNode = new PsysTreeNode(card);
		parentNode.add(cardNode);
		addPorts(cardNode);

		// notify treeModel this node is added
		treeModel.nodeStructureChanged(parentNode);
	}

	/**
	 * add portNodes to cardNode or standAloneNode updating or inserting nodes to the tree
	 */
	private void addPorts(DefaultMutableTreeNode cardNode)
	{
		// card node
		if (TreeUtils.getNodeType(cardNode) == 5)
		{
			// The card's port style selects the layout. Style 1 gives copper ports #1 and #2,
			// style 2 gives fiber ports #1 and #2, style 3 gives as many numbered ports as
			// TreeUtils reports, style 4 gives the fiber, Ethernet and T1E1 set, and any other
			// value gives one unnumbered copper port and one unnumbered fiber port.
			MCard card = (MCard) cardNode.getUserObject();
			// agent, empty, unknown, double wide, power and CPSLD100 cards get no port nodes
			if (card instanceof MAgent || card instanceof MEmptyCard || card instanceof MUnknowCard
					|| card instanceof MDoubleWideCard || card instanceof MPowerCard || card instanceof MCpsld100)
			{
				return;
			}
			if (card.getPortStyle() == 1)
			{
				for (int i = 1; i <= 2; i++)
				{
					DefaultMutableTreeNode portNode = new PsysTreeNode(Utils.getResourceString("GUI_COMMON_LABEL_COPPER") + " "
							+ Utils.getResourceString("GUI_COMMON_LABEL_PORT") + " #" + i);
					// The port is attached before updateRemoteCard runs, because that method reads
					// the port's parent to find the card.
					cardNode.add(portNode);

					// update its remote card info if any is needed
					updateRemoteCard(portNode);
				}
			} else if (card.getPortStyle() == 2)
			{
				for (int i = 1; i <= 2; i++)
				{
					DefaultMutableTreeNode portNode = new PsysTreeNode(Utils.getResourceString("GUI_COMMON_LABEL_FIBER") + " "
							+ Utils.getResourceString("GUI_COMMON_LABEL_PORT") + " #" + i);
					cardNode.add(portNode);

					// update its remote card info if any is needed
					updateRemoteCard(portNode);
				}
			} else if (card.getPortStyle() == 3)
			{
				int portCount = TreeUtils.getPortCountByCardNode(cardNode);
				for (int i = 1; i <= portCount; i++)
				{
					DefaultMutableTreeNode portNode = new PsysTreeNode(Utils.getResourceString("GUI_COMMON_LABEL_PORT") + " #"
							+ i);
					cardNode.add(portNode);

					// update its remote card info if any is needed
					updateRemoteCard(portNode);
				}
			} else if (card.getPortStyle() == 4)
			{
				// Example: revision 145 maps to FIB2ETH and yields fiber 1, fiber 2, Ethernet and
				// T1E1 1 to 4, seven nodes in all. An unlisted revision gives NOTDEFINED, with
				// only fiber 1 and the four T1E1 nodes.
				int type = gettefType(card.getMRevision());
				// always have 1 fiber
				DefaultMutableTreeNode portNode1 = new PsysTreeNode(Utils.getResourceString("GUI_C4TEF120_FBR_1"));
				cardNode.add(portNode1);
				updateRemoteCard(portNode1);
				// have second possibly
				if (type == FIB2NOETH || type == FIB2ETH)
				{
					DefaultMutableTreeNode portNode2 = new PsysTreeNode(Utils.getResourceString("GUI_C4TEF120_FBR_2"));
					cardNode.add(portNode2);
					updateRemoteCard(portNode2);
				}
				if (type == FIB1ETH || type == FIB2ETH)
				{
					DefaultMutableTreeNode portNode3 = new PsysTreeNode(Utils.getResourceString("GUI_C4TEF120_ETH"));
					cardNode.add(portNode3);
					updateRemoteCard(portNode3);
				}
				// always have 4
				for (int i = 1; i <= 4; i++)
				{
					DefaultMutableTreeNode portNode4 = new PsysTreeNode(Utils.getResourceString("GUI_C4TEF120_T1E1") + " " + i);
					cardNode.add(portNode4);
					updateRemoteCard(portNode4);
				}
			} else
			{
				DefaultMutableTreeNode fiberNode = new PsysTreeNode(Utils.getResourceString("GUI_COMMON_LABEL_COPPER") + " "
						+ Utils.getResourceString("GUI_COMMON_LABEL_PORT"));
				DefaultMutableTreeNode copperNode = new PsysTreeNode(Utils.getResourceString("GUI_COMMON_LABEL_FIBER") + " "
						+ Utils.getResourceString("GUI_COMMON_LABEL_PORT"));
				cardNode.add(fiberNode);
				updateRemoteCard(fiberNode);

				cardNode.add(copperNode);
				updateRemoteCard(copperNode);
			}
		}
		// standalone node
		if (TreeUtils.getNodeType(cardNode) == 3)
		{
			MStandAlone standAlone = (MStandAlone) cardNode.getUserObject();

			// Standalones use the same styles 1 to 3 and the unnumbered fallback. There is no
			// style-4 branch here, so a standalone with style 4 gets the copper and fiber pair.
			if (standAlone.getPortStyle() == 1)
			{
				for (int i = 1; i <= 2; i++)
				{
					DefaultMutableTreeNode portNode = new PsysTreeNode(Utils.getResourceString("GUI_COMMON_LABEL_COPPER") + " "
							+ Utils.getResourceString("GUI_COMMON_LABEL_PORT") + " #" + i);
					cardNode.add(portNode);

					// update its remote card info if any is needed
					updateRemoteCard(portNode);
				}
			} else if (standAlone.getPortStyle() == 2)
			{
				for (int i = 1; i <= 2; i++)
				{
					DefaultMutableTreeNode portNode = new PsysTreeNode(Utils.getResourceString("GUI_COMMON_LABEL_FIBER") + " "
							+ Utils.getResourceString("GUI_COMMON_LABEL_PORT") + " #" + i);
					cardNode.add(portNode);

					// update its remote card info if any is needed
					updateRemoteCard(portNode);
				}
			} else if (standAlone.getPortStyle() == 3)
			{
				int portCount = TreeUtils.getPortCountByCardNode(cardNode);
				for (int i = 1; i <= portCount; i++)
				{
					DefaultMutableTreeNode portNode = new PsysTreeNode(Utils.getResourceString("GUI_COMMON_LABEL_PORT") + " #"
							+ i);
					cardNode.add(portNode);

					// update its remote card info if any is needed
					updateRemoteCard(portNode);
				}
			} else
			{
				DefaultMutableTreeNode fiberNode = new PsysTreeNode(Utils.getResourceString("GUI_COMMON_LABEL_COPPER") + " "
						+ Utils.getResourceString("GUI_COMMON_LABEL_PORT"));
				DefaultMutableTreeNode copperNode = new PsysTreeNode(Utils.getResourceString("GUI_COMMON_LABEL_FIBER") + " "
						+ Utils.getResourceString("GUI_COMMON_LABEL_PORT"));
				cardNode.add(fiberNode);
				updateRemoteCard(fiberNode);

				cardNode.add(copperNode);
				updateRemoteCard(copperNode);
			}
		}
	}

	/**
	 * add all possible children to the node while the node hasn't be realized on the tree
	 */
	private void addChildren(DefaultMutableTreeNode node)
	{
		// Used on nodes freshly inserted by insertNodesByMos. Unlike addChildNodes, it also builds
		// ports for card and standalone nodes, so an inserted card arrives with its ports.
		if (node == null || node.getChildCount() > 0)
		{
			return;
		}

		if (node instanceof GroupTreeNode)
		{
			addGroupChildren(node);
		}
		if (TreeUtils.getNodeType(node) == 2)
		{
			addChassis(node);
		}
		if (TreeUtils.getNodeType(node) == 4)
		{
			addCards(node);
		}
		if (TreeUtils.getNodeType(node) == 5 || TreeUtils.getNodeType(node) == 3)
		{
			addPorts(node);
		}
	}

	/**
	 * add child nodes to a tree node
	 */
	private void addChildNodes(DefaultMutableTreeNode selectedNode)
	{
		// if the child nodes of this node have not been added, add them
		if (selectedNode.getChildCount() == 0)
		{
			// Used by searchTreeNode on each intermediate match. Card and standalone nodes get no
			// ports here, while a childless port node has its remote-card child checked.
			if (selectedNode instanceof GroupTreeNode)
			{
				addGroupChildren(selectedNode);
			}
			if (TreeUtils.getNodeType(selectedNode) == 2)
			{
				addChassis(selectedNode);
			}
			if (TreeUtils.getNodeType(selectedNode) == 4)
			{
				addCards(selectedNode);
			}
			// update the remote card node of a port
			if (TreeUtils.getNodeType(selectedNode) == 6)
			{
				updateRemoteCard(selectedNode);
			}
		}
	}

	/**
	 * add stack/standAlone to the group tree node
	 */
	protected void addGroupChildren(DefaultMutableTreeNode groupNode)
	{
		if (!(groupNode instanceof GroupTreeNode))
		{
			return; // don't add children to a non groupNode
		}

		// remove old equipments other than group first
		for (int i = groupNode.getChildCount() - 1; i >= 0; i--)
		{
			// Only direct PsysTreeNode children are removed, walking from the last index so that
			// each removal does not shift positions not yet visited. Subgroup nodes and equipment
			// inside subgroups stay, and addStacks and addStandAlones then skip their IPs.
			FPTreeNode childNode = (FPTreeNode) groupNode.getChildAt(i);

			if (childNode instanceof PsysTreeNode)
			{
				groupNode.remove(i);
			}
		}

		// add new sub equipments to the group node
		addStacks(groupNode);
		addStandAlones(groupNode);
	}

	/**
	 * Nodes are added through treeModel.insertNodeInto, which fires the insertion event itself.
	 * The add* methods instead add children directly and then call nodeStructureChanged.
	 */
	private void insertNodesByMos(Collection<? extends MObject> mos, DefaultMutableTreeNode parentNode)
	{
		if (mos == null || parentNode == null)
		{
			return;
		}

		for (MObject mo : mos)
		{
			if (mo == null)
			{
				continue;
			}

			// don't add nodes to the tree for MOs still being resolved
			if (mo.getDiscoveryStatus() == SnmpTransportable.Discovering)
			{
				continue;
			}

			log.debug("insertNodesByMos, mo is: " + mo + "parentNode is: " + parentNode);
			if (!(mo instanceof MDoubleWideCard || mo instanceof MEmptyCard))
			{
				DefaultMutableTreeNode newNode = new PsysTreeNode(mo);
				int insertIdx = parentNode.getChildCount(); // default last position to insert

				if (mo instanceof MCard)
				{
					// A card goes to the index TreeUtils computes among the existing children, and
					// a negative index skips the card. Other MOs are appended at the end.
					insertIdx = TreeUtils.getCardNodeInsertIndex((MCard) mo, parentNode);

					// no insert position for this card, don't insert
					if (insertIdx < 0)
					{
						continue;
					}
				}

				treeModel.insertNodeInto(newNode, parentNode, insertIdx);

				// Builds the new node's chassis, cards or ports, so an inserted MO appears with
				// its whole subtree.
				addChildren(newNode);
			}
		}
	}

	/**
	 * add or remove the remoteCardNode of a local port node
	 */
	private void updateRemoteCard(DefaultMutableTreeNode portNode)
	{
		// return if this is not a local port node
		if (!TreeUtils.isLocalPortNode(portNode))
		{
			return;
		}

		// mo must be a MCard or a MStandAlone with RmtSupport
		MObject mo = (MObject) ((DefaultMutableTreeNode) portNode.getParent()).getUserObject();

		// fiber port: add/remove the remoteCardNode
		if (((String) portNode.getUserObject()).contains(Utils.getResourceString("GUI_COMMON_LABEL_FIBER")))
		{
			// The remote card is shown as a new node holding the same MO as the local card, placed
			// under the port. An existing child is kept, so the node is added only once.
			if (((mo instanceof MCard && ((MCard) mo).isRmtSupported() && ((MCard) mo).isRmtDetected()) || (mo instanceof MStandAlone
					&& ((MStandAlone) mo).isRmtSupported() && ((MStandAlone) mo).isRmtDetected())))
			{
				if (portNode.getChildCount() == 0)
				{
					addCardNode(mo, portNode);
				}
			} else
			{
				removeAllChildren(portNode);
			}
		}
		// port #1
		if (((String) portNode.getUserObject()).contains("#1"))
		{
			// Port #1 accepts either the port-1 remote flags or the general remote flags. Port #2
			// accepts only the port-2 flags, and port #3 only a standalone's port-3 flags.
			if ((mo instanceof MCard && ((MCard) mo).isRmt1Supported() && ((MCard) mo).isRmt1Detected())
					|| (mo instanceof MStandAlone && ((MStandAlone) mo).isRmt1Supported() && ((MStandAlone) mo).isRmt1Detected()))
			{
				if (portNode.getChildCount() == 0)
				{
					addCardNode(mo, portNode);
				}
			} else if ((mo instanceof MCard && ((MCard) mo).isRmtSupported() && ((MCard) mo).isRmtDetected())
					|| (mo instanceof MStandAlone && ((MStandAlone) mo).isRmtSupported() && ((MStandAlone) mo).isRmtDetected()))
			{
				if (portNode.getChildCount() == 0)
				{
					addCardNode(mo, portNode);
				}
			} else
			{
				removeAllChildren(portNode);
			}
		}
		// port #2
		if (((String) portNode.getUserObject()).contains("#2"))
		{
			// A label can match more than one block; for example, a style-2 fiber label ending in
			// #2 hits both the fiber block and the #2 block. A later block can remove what an
			// earlier one added, so the last matching block decides.
			if ((mo instanceof MCard && ((MCard) mo).isRmt2Supported() && ((MCard) mo).isRmt2Detected())
					|| (mo instanceof MStandAlone && ((MStandAlone) mo).isRmt2Supported() && ((MStandAlone) mo).isRmt2Detected()))
			{
				if (portNode.getChildCount() == 0)
				{
					addCardNode(mo, portNode);
				}
			} else
			{
				removeAllChildren(portNode);
			}
		}

		// port #3
		if (((String) portNode.getUserObject()).contains("#3"))
		{
			if ((mo instanceof MStandAlone && ((MStandAlone) mo).isRmt3Supported() && ((MStandAlone) mo).isRmt3Detected()))
			{
				if (portNode.getChildCount() == 0)
				{
					addCardNode(mo, portNode);
				}
			} else
			{
				removeAllChildren(portNode);
			}
		}
	}

	/**
	 * update the remote cards linked to a local card
	 */
	private void updateRmtCardFromLocCard(DefaultMutableTreeNode locCardNode)
	{
		// Walks only local card or standalone nodes whose MO supports at least one remote flag.
		// Each child port is re-evaluated by updateRemoteCard, and the node is then repainted.
		// Port-3 support counts only for standalones.
		if (locCardNode == null || !TreeUtils.isLocalCardNode(locCardNode))
		{
			return;
		}

		if (TreeUtils.getNodeType(locCardNode) == 5)
		{
			MCard card = (MCard) locCardNode.getUserObject();
			if (card.isRmtSupported() || card.isRmt1Supported() || card.isRmt2Supported())
			{
				// update all remoteCards
				for (int i = 0; i < locCardNode.getChildCount(); i++)
				{
					updateRemoteCard((DefaultMutableTreeNode) locCardNode.getChildAt(i));
				}
				treeModel.nodeChanged(locCardNode);
			}
		}

		if (TreeUtils.getNodeType(locCardNode) == 3)
		{
			MStandAlone card = (MStandAlone) locCardNode.getUserObject();
			if (card.isRmtSupported() || card.isRmt1Supported() || card.isRmt2Supported() || card.isRmt3Supported())
			{
				// update all remoteCards
				for (int i = 0; i < locCardNode.getChildCount(); i++)
				{
					updateRemoteCard((DefaultMutableTreeNode) locCardNode.getChildAt(i));
				}
				treeModel.nodeChanged(locCardNode);
			}
		}
	}

	/**
	 * get the port layout type according to the module revision
	 */
	private int gettefType(int mrev)
	{
		// Reads the module revision through the switch: for example, 122 gives FIB1NOETH, 127
		// gives FIB1ETH, 140 gives FIB2NOETH, and any unlisted value gives NOTDEFINED.
		switch (mrev)
		{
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

	/************************************************************************************************
	 * **********************updating the tree only if chassis changes******************************
	 ***********************************************************************************************/
	private void updateChassis(DefaultMutableTreeNode stackNode)
	{
		if (TreeUtils.getNodeType(stackNode) != 2)
		{
			return;
		}

		// Compares the stack's current chassis with the existing chassis nodes. updateNodes leaves
		// the tree untouched when both match.
		MStack stack = (MStack) stackNode.getUserObject();
		updateNodes(stackNode, stack.getSubChassis());
	}

	/**
	 * updating the tree only if the cards change
	 */
	private void updateCards(DefaultMutableTreeNode chassisNode)
	{
		if (TreeUtils.getNodeType(chassisNode) != 4)
		{
			return;
		}

		// Same comparison at the card level, using the chassis's current sub cards.
		MChassis chassis = (MChassis) chassisNode.getUserObject();
		updateNodes(chassisNode, chassis.getSubCards());
	}

	/**
	 * get index of port by its label
	 */
	private int t1e1GetIndex(MCard card, String port)
	{
		// The index follows the order in which addPorts creates the nodes, counting from 1. With
		// FIB1ETH, fiber 1 is 1, Ethernet is 2, and T1E1 1 to 4 are 3 to 6; with FIB2NOETH, T1E1 1
		// is 3. Fiber 2 always returns 2. A label that matches nothing, including any T1E1 label
		// under NOTDEFINED, returns 0.
		int type = gettefType(card.getMRevision());
		// fiber 1 always has index 1
		if (port.equals(Utils.getResourceString("GUI_C4TEF120_FBR_1")))
		{
			return 1;
		}
		// fiber 2
		if (port.equals(Utils.getResourceString("GUI_C4TEF120_FBR_2")))
		{
			return 2;
		}
		switch (type)
		{
		case FIB1NOETH:
			if (port.equals(Utils.getResourceString("GUI_C4TEF120_T1E1") + " 1"))
			{
				return 2;
			}
			if (port.equals(Utils.getResourceString("GUI_C4TEF120_T1E1") + " 2"))
			{
				return 3;
			}
			if (port.equals(Utils.getResourceString("GUI_C4TEF120_T1E1") + " 3"))
			{
				return 4;
			}
			if (port.equals(Utils.getResourceString("GUI_C4TEF120_T1E1") + " 4"))
			{
				return 5;
			}
			break;
		case FIB2NOETH:
			if (port.equals(Utils.getResourceString("GUI_C4TEF120_T1E1") + " 1"))
			{
				return 3;
			}
			if (port.equals(Utils.getResourceString("GUI_C4TEF120_T1E1") + " 2"))
			{
				return 4;
			}
			if (port.equals(Utils.getResourceString("GUI_C4TEF120_T1E1") + " 3"))
			{
				return 5;
			}
			if (port.equals(Utils.getResourceString("GUI_C4TEF120_T1E1") + " 4"))
			{
				return 6;
			}
			break;
		case FIB1ETH:
			if (port.equals(Utils.getResourceString("GUI_C4TEF120_ETH")))
			{
				return 2;
			}
			if (port.equals(Utils.getResourceString("GUI_C4TEF120_T1E1") + " 1"))
			{
				return 3;
			}
			if (port.equals(Utils.getResourceString("GUI_C4TEF120_T1E1") + " 2"))
			{
				return 4;
			}
			if (port.equals(Utils.getResourceString("GUI_C4TEF120_T1E1") + " 3"))
			{
				return 5;
			}
			if (port.equals(Utils.getResourceString("GUI_C4TEF120_T1E1") + " 4"))
			{
				return 6;
			}
			break;
		case FIB2ETH:
			if (port.equals(Utils.getResourceString("GUI_C4TEF120_ETH")))
			{
				return 3;
			}
			if (port.equals(Utils.getResourceString("GUI_C4TEF120_T1E1") + " 1"))
			{
				return 4;
			}
			if (port.equals(Utils.getResourceString("GUI_C4TEF120_T1E1") + " 2"))
			{
				return 5;
			}
			if (port.equals(Utils.getResourceString("GUI_C4TEF120_T1E1") + " 3"))
			{
				return 6;
			}
			if (port.equals(Utils.getResourceString("GUI_C4TEF120_T1E1") + " 4"))
			{
				return 7;
			}
			break;
		default:
			break;
		}
		return 0;
	}

	/**
	 * remove the nodes of mos that are gone and insert nodes for new mos under the parent node
	 */
	private void updateNodes(DefaultMutableTreeNode parentNode, Collection<? extends MObject> newMos)
	{
		// Example: the child nodes hold chassis A and B, and the stack now reports B and C. The
		// two differ, so A's node is removed and C is inserted, while B's node and its subtree
		// stay.
		if (parentNode == null)
		{
			return;
		}

		Collection<MObject> mosToRemove = new ArrayList<MObject>();
		Collection<MObject> mosToInsert = new ArrayList<MObject>();

		// mos of the current child nodes
		List<DefaultMutableTreeNode> oldMoNodes = TreeUtils.getChildTreeNodes(parentNode);
		Collection<MObject> oldMos = TreeUtils.getMosByTreeNodes(oldMoNodes);
		if (oldMos != null)
		{
			mosToRemove.addAll(oldMos);
		}
		if (newMos != null)
		{
			mosToInsert.addAll(newMos);
			// The equality check compares the old MOs with the new list after
			// TreeUtils.filterNewMos has filtered it. Removal then subtracts the unfiltered
			// newMos, and insertion uses the filtered list minus the old MOs.
			TreeUtils.filterNewMos(mosToInsert);
		}

		// nothing changed, return
		if (areCollectionsEqual(mosToRemove, mosToInsert))
		{
			return;
		}

		// remove difference mos first
		if (newMos != null)
		{
			mosToRemove.removeAll(newMos);
		}
		removeNodesByMos(mosToRemove, parentNode);

		// insert new mos to parent node
		if (oldMos != null)
		{
			mosToInsert.removeAll(oldMos);
		}
		insertNodesByMos(mosToInsert, parentNode);
	}

	/**
	 * Compares the two collections as sets: equal sizes plus mutual containment under each
	 * element's equals. Order does not matter.
	 */
	private boolean areCollectionsEqual(Collection<MObject> c1, Collection<MObject> c2)
	{
		if (c1 == null && c2 == null)
		{
			return true;
		}
		if (c1 == null || c2 == null)
		{
			return false;
		}

		if (c1.size() != c2.size())
		{
			return false;
		}
		for (Iterator<?> it1 = c1.iterator(); it1.hasNext();)
		{
			if (!c2.contains(it1.next()))
			{
				return false;
			}
		}
		for (Iterator<?> it2 = c2.iterator(); it2.hasNext();)
		{
			if (!c1.contains(it2.next()))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Repaints the MO's node through nodeChanged without changing the structure. The path search
	 * can still create intermediate child nodes.
	 */
	protected void updateNodeDisplayByMO(MObject mo)
	{
		if (mo == null)
		{
			return;
		}
		DefaultMutableTreeNode selectedNode = searchTreeNode(Arrays.asList(mo.getSnmpTreePath()));
		if (selectedNode != null)
		{
			treeModel.nodeChanged(selectedNode);
		}
	}

	/**
	 * move the stack to target group
	 */
	private void moveToGroup(JTree tree, DefaultMutableTreeNode selectedNode)
	{
		// Handles equipment nodes, whose parent must be a GroupTreeNode for the cast below, and
		// group nodes. The popup menu in this class offers it only for stack and standalone nodes.
		if (selectedNode.isRoot())
		{
			return;
		}
		Object userObj = selectedNode.getUserObject();
		if (userObj == null)
		{
			return;
		}

		GroupTreeNode fromGroupNode = null;
		NEGroup fromGroup = null;
		FPTreeNode selectedStackNode = null; // the selected stack node
		boolean moveGroupToGroup = false;

		if (selectedNode instanceof PsysTreeNode || selectedNode instanceof NETreeNode)
		{
			selectedStackNode = (FPTreeNode) selectedNode;
			fromGroupNode = (GroupTreeNode) selectedNode.getParent();
			fromGroup = (NEGroup) (fromGroupNode.getUserObject());
		} else if (selectedNode instanceof GroupTreeNode)
		{
			fromGroup = (NEGroup) userObj;
			fromGroupNode = (GroupTreeNode) selectedNode;
			moveGroupToGroup = true;
		} else
		{
			return; // illegal node type
		}

		// get the target group
		SelectGroupDialog ui = new SelectGroupDialog(fromGroup, moveGroupToGroup);
		ui.showAsDialog(tree);
		// A cancel, a null target or a target group without a tree node ends the method before any
		// model or tree change.
		if (ui.isCancelled())
		{
			return;
		}
		NEGroup targetGroup = ui.getTargetGroup();
		if (targetGroup == null)
		{
			return;
		}

		GroupTreeNode targetGroupNode = searchGroupTreeNode(targetGroup);
		if (targetGroupNode == null)
		{
			return;
		}

		TreePath targetPath = null;

		// move the selected node to target group
		if (moveGroupToGroup)
		{
			// Moving a group onto itself or into its current parent does nothing.
			if (targetGroup.equals(fromGroup) || targetGroup.equals(fromGroup.getParentGroup())) // same parent group
			{
				return;
			}

			// The topology model and the group's parent link are updated first. The node is then
			// detached and re-added with explicit nodesWereRemoved and nodesWereInserted events.
			// The removal index is read before removal because the event needs the old position.
			TopologyManager.getInstance().moveGroup(fromGroup, targetGroup);
			fromGroup.setParentGroup(targetGroup);

			GroupTreeNode parentGroupNode = (GroupTreeNode) fromGroupNode.getParent();
			int removingIndex = parentGroupNode.getIndex(fromGroupNode);
			parentGroupNode.remove(fromGroupNode);
			((DefaultTreeModel) tree.getModel()).nodesWereRemoved(parentGroupNode, new int[]
			{ removingIndex }, new Object[]
			{ fromGroupNode });
			// A moved group goes to the end of the target's children; group nodes are not sorted.
			targetGroupNode.add(fromGroupNode);
			((DefaultTreeModel) tree.getModel()).nodesWereInserted(targetGroupNode, new int[]
			{ targetGroupNode.getIndex(fromGroupNode) });
			targetPath = new TreePath(fromGroupNode.getPath());
		} else
		{
			if (targetGroup.equals(fromGroup))
			{
				return;
			}
			SnmpAddr snmpAddr = getSnmpAddrFromUserObject(userObj);
			String fromIP = (snmpAddr == null ? null : snmpAddr.getIpAddress());
			if (fromIP == null)
			{
				return;
			}

			// Equipment moves are keyed by IP. sortTreeNodeByIP runs before the insertion event,
			// so the index reported is the node's final position.
			TopologyManager.getInstance().moveGroup(fromIP, targetGroup);
			int removingIndex = fromGroupNode.getIndex(selectedStackNode);
			fromGroupNode.remove(selectedStackNode);
			((DefaultTreeModel) tree.getModel()).nodesWereRemoved(fromGroupNode, new int[]
			{ removingIndex }, new Object[]
			{ selectedStackNode });

			targetGroupNode.add(selectedStackNode);
			sortTreeNodeByIP(targetGroupNode);
			((DefaultTreeModel) tree.getModel()).nodesWereInserted(targetGroupNode, new int[]
			{ targetGroupNode.getIndex(selectedStackNode) });

			targetPath = new TreePath(selectedStackNode.getPath());
		}

		// expand and select the moved node
		if (targetPath != null)
		{
			final TreePath selectPath = targetPath;
			// Expansion and selection are queued behind the model events above, so they apply to
			// the updated tree.
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					tree.expandPath(selectPath);
					tree.setSelectionPath(selectPath);
				}
			});
		}
	}

	/**
	 * Asks for confirmation, then removes the stack from its parent group or the standalone from
	 * its parent inside a GUI modification started on the main manager, and saves everything.
	 */
	private void deletePsysStack(JTree tree, DefaultMutableTreeNode selectedNode)
	{
		Object selectedStack = selectedNode.getUserObject();
		if (selectedStack == null)
		{
			return;
		}

		String message = Utils.getResourceString("GUI_STACK_DELETE_CONFIRM");
		int result = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(tree), message,
				Utils.getResourceString("GUI_COMMON_LABEL_CONFIRMATION"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (result != JOptionPane.YES_OPTION)
		{
			return;
		}

		String IP = null;
		try
		{
			MOManager.getMainManager().beginModifyMoByGui(" set varibles from GUI for " + this);

			if (selectedStack instanceof MStack)
			{
				MStack stack = (MStack) selectedStack;
				stack.getParentGroup().removeStack(stack);
				IP = stack.getSnmpAddr().getIpAddress();
			} else if (selectedStack instanceof MStandAlone)
			{
				MStandAlone standalone = (MStandAlone) selectedStack;
				standalone.getParent().removeStandAlone(standalone);
				IP = standalone.getSnmpAddr().getIpAddress();
			} else
			{
				return;
			}
			try
			{
				// A failed save is only printed. The removal stays, and the unload in finally
				// still runs.
				MOManager.getMainManager().saveAll();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
			// Any exception from the removal or the address lookup shows a failure dialog. finally
			// unloads the equipment only when IP had already been set, which happens after the
			// removal call.
			JOptionPane.showMessageDialog(tree, "Failed to delete the stack \"" + IP + "\"");
			return;
		} finally
		{
			if (IP != null)
			{
				TopologyManager.getInstance().unloadEquipment(IP);
			}
		}
	}

	/**
	 * Returns an address only for MStack and MStandAlone user objects. Other objects, null, or an
	 * exception from the getter give null.
	 */
	private SnmpAddr getSnmpAddrFromUserObject(Object userObj)
	{
		SnmpAddr snmpAddr = null;
		try
		{
			if (userObj instanceof MStack)
			{
				MStack stack = (MStack) userObj;
				snmpAddr = stack.getSnmpAddr();
			} else if (userObj instanceof MStandAlone)
			{
				MStandAlone standalone = (MStandAlone) userObj;
				snmpAddr = standalone.getSnmpAddr();
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return snmpAddr;
	}

	/**
	 * @param selectedNode
	 *            the select node representing a stack or standalone
	 */
	private void modifySnmpAddrConfig(JTree tree, DefaultMutableTreeNode selectedNode)
	{
		if (selectedNode == null)
		{
			return;
		}
		Object userObj = selectedNode.getUserObject();

		SnmpAddr snmpAddr = getSnmpAddrFromUserObject(userObj);
		if (snmpAddr == null)
		{
			return;
		}

		// Builds connection parameters from the address with PsysDiscoveryTask and opens the SNMP
		// config dialog on them. A null conversion ends without a dialog.
		SnmpConnParam connParam = PsysDiscoveryTask.transformToSnmpConnParam(snmpAddr);
		if (connParam == null)
		{
			return;
		}

		FPSnmpConifgUI ui = new FPSnmpConifgUI(connParam);
		ui.showAsDialog(tree);
	}

	/**
	 * remove all child nodes of the parent node and the listeners of its mo tree
	 */
	protected void removeAllChildren(DefaultMutableTreeNode parentNode)
	{
		// imoListener is removed from the node's MO and its MO descendants before the child nodes
		// go, so a cleared branch stops delivering events. A non-MO user object, such as a port
		// label, skips that step.
		if (parentNode != null)
		{
			if (parentNode.getUserObject() instanceof MObject)
			{
				removeMoListenersVisit.visit((MObject) parentNode.getUserObject(), false);
			}
			parentNode.removeAllChildren(); // remove subNodes
			treeModel.nodeStructureChanged(parentNode);
		}
	}

	/**
	 * Visitor shared by removeAllChildren and discoveryUpdated. It detaches imoListener from every
	 * MO that the MoTreeVisit walk reaches.
	 */
	private MoTreeVisit removeMoListenersVisit = new MoTreeVisit(new IMoVisitor()
	{
		@Override
		public void visitMo(MObject mo)
		{
			mo.removeMoEventListener(imoListener);
		}
	});

	/**
	 * Each MO is detached from imoListener, and every direct child node whose user object equals
	 * it is removed through the model, which fires the removal event. Only direct children of
	 * parentNode are compared.
	 */
	private void removeNodesByMos(Collection<? extends MObject> mos, DefaultMutableTreeNode parentNode)
	{
		if (mos == null || parentNode == null)
		{
			return;
		}

		for (MObject moToRemove : mos)
		{
			// remove listener
			moToRemove.removeMoEventListener(imoListener);

			// remove the child nodes of the mo
			for (int i = 0; i < parentNode.getChildCount(); i++)
			{
				DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) parentNode.getChildAt(i);
				if (childNode.getUserObject().equals(moToRemove))
				{
					treeModel.removeNodeFromParent(childNode);
				}
			}
		}
	}

	/**
	 * Searches the whole tree breadth-first and returns the group holding the first equipment
	 * node, directly under a group, with this IP. A null IP or no match gives null.
	 */
	private GroupTreeNode searchGroupTreeNodeByIP(String IP)
	{
		Enumeration<?> enumNodes = rootNode.breadthFirstEnumeration();
		while (enumNodes.hasMoreElements())
		{
			DefaultMutableTreeNode eachNode = (DefaultMutableTreeNode) enumNodes.nextElement();
			if (!(eachNode instanceof PsysTreeNode) || !(eachNode.getParent() instanceof GroupTreeNode))
			{
				continue;
			}
			SnmpAddr snmpAddr = getSnmpAddrFromUserObject(eachNode.getUserObject());
			if (snmpAddr != null && IP != null && IP.equals(snmpAddr.getIpAddress()))
			{
				return (GroupTreeNode) eachNode.getParent();
			}
		}
		return null;
	}

	/**
	 * The search is breadth-first, so the shallowest matching group node is returned. The match
	 * uses equals on each group node's NEGroup user object.
	 */
	private GroupTreeNode searchGroupTreeNode(NEGroup targetGroup)
	{
		Enumeration<?> enumNodes = rootNode.breadthFirstEnumeration();
		while (enumNodes.hasMoreElements())
		{
			DefaultMutableTreeNode eachNode = (DefaultMutableTreeNode) enumNodes.nextElement();
			if (!(eachNode instanceof GroupTreeNode))
			{
				continue;
			}
			GroupTreeNode eachGroupNode = (GroupTreeNode) eachNode;
			NEGroup eachGroup = (NEGroup) eachGroupNode.getUserObject();
			if (eachGroup.equals(targetGroup))
			{
				return eachGroupNode;
			}
		}
		return null;
	}

	/**
	 * sort the tree node under a given group node
	 */
	private void sortTreeNodeByIP(GroupTreeNode eachGroupNode)
	{
		// get nodes under this groupNode to a map sorted by ip
		// ip-stackNode
		Enumeration<?> enumNodes = eachGroupNode.children();
		// The map orders equipment nodes with IPComparator; group and other nodes stay in place.
		// After the remove and re-add loops, all equipment follows them: for example, children
		// [P(b), G, P(a)], with a ordered before b, become [G, P(a), P(b)]. With two nodes of one
		// IP, only the later one is in the map and moved.
		TreeMap<String, PsysTreeNode> ip_node_map = new TreeMap<String, PsysTreeNode>(new IPComparator());
		while (enumNodes.hasMoreElements())
		{
			Object node = enumNodes.nextElement();
			if (node instanceof GroupTreeNode || !(node instanceof PsysTreeNode))
			{
				continue;
			}

			PsysTreeNode psysNode = (PsysTreeNode) node;
			Object userObj = psysNode.getUserObject();

			String ip = null;
			if (userObj instanceof MStack)
			{
				ip = ((MStack) userObj).getSnmpAddr().getIpAddress();
			} else if (userObj instanceof MStandAlone)
			{
				ip = ((MStandAlone) userObj).getSnmpAddr().getIpAddress();
			}
			if (ip != null)
			{
				ip_node_map.put(ip, psysNode);
			}
		}

		for (PsysTreeNode each : ip_node_map.values())
		{
			eachGroupNode.remove(each);
		}
		for (PsysTreeNode each : ip_node_map.values())
		{
			eachGroupNode.add(each);
		}
		((DefaultTreeModel) tree.getModel()).nodeStructureChanged(eachGroupNode);
	}

	/************************************************************************************************
	 * update the tree nodes when an equipment is discovered or unloaded
	 ***********************************************************************************************/
	@Override
	public void onEquipmentDiscoveried(String IP)
	{
		// Rebuilds the equipment under the root first, which clears every MO listener. imoListener
		// is then re-attached only to a direct root child that is a stack or standalone with the
		// discovered IP and finished discovery. Only the root's direct children are examined.
		this.discoveryUpdated();

		// add listener to the stacks
		for (int i = 0; i < rootNode.getChildCount(); i++)
		{
			DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) rootNode.getChildAt(i);
			Object childObj = childNode.getUserObject();

			if (childObj instanceof MObject)
			{
				MObject mo = (MObject) childObj;
				if (mo.getDiscoveryStatus() != SnmpTransportable.Discovering)
				{
					// a stack has been discovered, add listener to it
					if (mo instanceof MStack)
					{
						MStack stack = (MStack) mo;
						if (stack.getSnmpAddr().getIpAddress().equals(IP))
						{
							mo.addMoEventListener(imoListener);
						}
					}
					if (mo instanceof MStandAlone)
					{
						MStandAlone standAlone = (MStandAlone) mo;
						if (standAlone.getSnmpAddr().getIpAddress().equals(IP))
						{
							mo.addMoEventListener(imoListener);
						}
					}
				}
			}
		}
	}

	@Override
	public void onEquipmentUnloaded(String IP)
	{
		// Matching nodes are collected first and removed afterwards, because removing nodes during
		// the breadth-first enumeration would change the tree it is walking. Each removal goes
		// through the model and takes the node's subtree with it.
		Enumeration<?> enumNodes = rootNode.breadthFirstEnumeration();
		ArrayList<DefaultMutableTreeNode> rmNodesList = new ArrayList<DefaultMutableTreeNode>();
		while (enumNodes.hasMoreElements())
		{
			DefaultMutableTreeNode eachNode = (DefaultMutableTreeNode) enumNodes.nextElement();
			Object userObj = eachNode.getUserObject();
			if (userObj instanceof MStack)
			{
				if (((MStack) userObj).getSnmpAddr().getIpAddress().equals(IP))
				{
					rmNodesList.add(eachNode);
				}
			} else if (userObj instanceof MStandAlone)
			{
				if (((MStandAlone) userObj).getSnmpAddr().getIpAddress().equals(IP))
				{
					rmNodesList.add(eachNode);
				}
			}
		}

		for (DefaultMutableTreeNode each : rmNodesList)
		{
			treeModel.removeNodeFromParent(each);
		}
	}

	/**
	 * update tree view when discovery updated
	 */
	private void discoveryUpdated()
	{
		// remove listeners of the whole mo tree
		removeMoListenersVisit.visit(MOManager.getMainManager().getRoot(), false);

		// update tree view
		addGroupChildren(rootNode);
		// After all MO listeners are cleared and the root's direct equipment is rebuilt, the whole
		// tree is announced as changed. Selection then moves to the root, so no removed node stays
		// selected.
		treeModel.nodeStructureChanged(rootNode);
		tree.setSelectionPath(new TreePath(rootNode.getPath()));
	}

	protected void discoveryFinished()
	{
		// Runs the same refresh as discoveryUpdated. It then attaches imoListener to every direct
		// root child whose user object is an MObject not still discovering, with no IP filter.
		this.discoveryUpdated();

		// add listener to the stacks
		for (int i = 0; i < rootNode.getChildCount(); i++)
		{
			DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) rootNode.getChildAt(i);
			if (childNode.getUserObject() instanceof MObject)
			{
				MObject mo = (MObject) (childNode.getUserObject());
				if (mo.getDiscoveryStatus() != SnmpTransportable.Discovering)
				{
					mo.addMoEventListener(imoListener);
				}
			}
		}
	}

}
