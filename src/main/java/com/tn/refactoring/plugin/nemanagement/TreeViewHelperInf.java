package com.tn.refactoring.plugin.nemanagement;

import com.tn.refactoring.connection.ConnectionListener;
import com.tn.refactoring.topology.TopologyChangedListener;

import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

/*
 * This interface is tightly bound with TreeView to allow each NE plug-in to integrate its views seamlessly
 */
public interface TreeViewHelperInf extends TopologyChangedListener, ConnectionListener
{	
	/*
	 * Check if the node belongs to current plug-in
	 */
	public boolean isMyNode(DefaultMutableTreeNode node);
	
	/**
	 * Gives the context menu for a node of this plug-in.
	 */
	public JPopupMenu getPopupMenu(DefaultMutableTreeNode node);
	
	/**
	 * Called before the node collapses.
	 */
	public void treeWillCollapse(DefaultMutableTreeNode node);
	
	/**
	 * Called before the node expands.
	 */
	public void treeWillExpand(DefaultMutableTreeNode node);
	
	/*
	 * Used to synchronize TreeView with DetailView and build up DefaultTabbedPane.
	 * Use SwingUtilities.invokeLater inside this method, to make sure that the selected node is polled back to real display by TreeView.
	 */
	public void treeNodeSelected(DefaultMutableTreeNode node);
	
	/*
	 * If a device has not been discovered/connected, you still need to build its tab, such as Physical Topology, Stack to allow user to discover it
	 */
	public void buildMyNodes() throws Exception;
	
	/*
	 * Display build-up tab for specified MO. Like a map, it will build up NETreeNode accordingly with filters
	 */
	public void showMyNode(DefaultMutableTreeNode node);
	
	
	/**
	 * @return the renderer
	 */
	public TreeCellRenderer getTreeCellRenderer();
}
