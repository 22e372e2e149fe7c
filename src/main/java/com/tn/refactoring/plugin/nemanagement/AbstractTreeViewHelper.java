/*
 * Gives NE plug-ins a shared base for keeping the Swing tree in step with topology and connection
 * events. On construction it takes the tree, its model and the root group node from the FPTreeView
 * singleton. Discovery, refresh and unload events do nothing, and a topology reset empties the
 * tree. A connection change finds the stack node for an IP and flips the connected flag on it and
 * its descendants on the Swing event thread. It then refreshes the detail panel if the selected
 * node's MO has that IP.
 */
package com.tn.refactoring.plugin.nemanagement;

import com.tn.ion.focalpoint.ui.DetailPanel;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOStack;
import com.tn.refactoring.ui.main.FPTreeView;
import com.tn.refactoring.ui.trees.nodes.common.FPTreeNode;
import com.tn.refactoring.ui.trees.nodes.common.GroupTreeNode;
import com.tn.refactoring.ui.trees.nodes.common.NETreeNode;

import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public abstract class AbstractTreeViewHelper implements TreeViewHelperInf
{	
	protected GroupTreeNode rootNode;
	protected JTree tree;
	/**
	 * Field initializers run before the constructor body, so the model is already set when the
	 * constructor reads its root.
	 */
	protected DefaultTreeModel treeModel = FPTreeView.getInstance().getJTreeModel();
	
	protected AbstractTreeViewHelper() {
		rootNode = (GroupTreeNode)treeModel.getRoot();
		tree = FPTreeView.getInstance().getJTree();
	}
	
	@Override
	public void onEquipmentDiscoveried(String IP) {
		
	}

	@Override
	public void onEquipmentRefreshed(String IP) {
		
	}

	@Override
	public void onEquipmentUnloaded(String IP) {
		
	}
	
	@Override
	public void onTopologyCleared() {
		try {
			rootNode.removeAllChildren();
			// Tells the model the root's children changed so the view drops them, then selects the
			// root so no removed node stays selected.
			treeModel.nodeStructureChanged(rootNode);
			tree.setSelectionPath(new TreePath(treeModel.getRoot()));

		} catch (Exception e) {
			e.printStackTrace();
		}		
	}

	@Override
	public void onNodeDisconnected(final String IP) {
		try {
			// The status update and the detail-panel refresh sit in separate try blocks so a
			// failure in one does not skip the other.
			changeNodesStatus(IP, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//If the selected node's MO has this IP, then update detail view.
		try {
			TreePath treePath = tree.getSelectionPath();
			if (treePath == null) return;
			
			Object lastObj = treePath.getLastPathComponent();
			if (lastObj == null || !(lastObj instanceof FPTreeNode)) return;
			
			Object userObj = ((FPTreeNode)lastObj).getUserObject();
			if (userObj == null || !(userObj instanceof MO)) return;
			
			MO selectedMO = (MO)userObj;
			if (selectedMO.getIP().equals(IP)) {
				DetailPanel.getInstance().showDisconnectPanel(IP);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onNodeConnected(final String IP) {
		try {
			changeNodesStatus(IP, true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		//If the selected node's MO has this IP, then update detail view.
		try {
			TreePath treePath = tree.getSelectionPath();
			if (treePath == null) return;
			
			Object lastObj = treePath.getLastPathComponent();
			if (lastObj == null || !(lastObj instanceof FPTreeNode)) return;
			
			FPTreeNode  selectedNode = (FPTreeNode)lastObj;
			Object userObj = selectedNode.getUserObject();
			if (userObj == null || !(userObj instanceof MO)) return;
			
			MO selectedMO = (MO)userObj;
			// The detail view is rebuilt only for a node still marked disconnected; because
			// changeNodesStatus sets its flags later through invokeLater, the flag read here may
			// still be the old one.
			if (!selectedNode.isConnected() && selectedMO.getIP().equals(IP)) {
				DetailPanel.getInstance().showMO(selectedMO);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//------------------------------------------------------------------------------------------------
	//	Helpers
	//------------------------------------------------------------------------------------------------
	private void changeNodesStatus(final String IP, final boolean connected){
		// Searches the whole tree breadth-first and stops at the first NE node whose MOStack has
		// exactly this IP; with no match nothing changes.
		NETreeNode stackNode = null;
		Enumeration<?> enumNodes = rootNode.breadthFirstEnumeration();
		while (enumNodes.hasMoreElements()) {
			DefaultMutableTreeNode eachNode = (DefaultMutableTreeNode) enumNodes.nextElement();
			if (!(eachNode instanceof NETreeNode)) {
				continue;
			}
			
			Object userObj = eachNode.getUserObject();
			if ((userObj instanceof MOStack) && ((MOStack)userObj).getIP().equals(IP)) {
				stackNode = (NETreeNode)eachNode;
				break;
			}
		}
		if (stackNode == null) {
			return;
		}
		
		final NETreeNode changedNode = stackNode;
		// Flags and model notifications are changed on the Swing event thread, where tree models
		// are meant to be updated.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run() {
				boolean hasConnChanged = false;
				
				// The enumeration includes the stack node itself; each node whose flag really
				// changes gets its own nodeChanged call, and the tree repaints once at the end
				// only if something changed.
				Enumeration<?> nodes = changedNode.breadthFirstEnumeration();
				while (nodes.hasMoreElements()) {
					FPTreeNode each = (FPTreeNode)nodes.nextElement();
					
					if (connected != each.isConnected()) {
						each.setConnected(connected);
						treeModel.nodeChanged(each);
						hasConnChanged = true;
					}
				}
				
				if (hasConnChanged) {
					tree.repaint();
				}
			}
		});
	}
}
