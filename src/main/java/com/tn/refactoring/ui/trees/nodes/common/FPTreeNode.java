/*
 * Base Swing tree node that adds a connected flag to DefaultMutableTreeNode. The flag is false
 * until setConnected is called.
 */
package com.tn.refactoring.ui.trees.nodes.common;

import javax.swing.tree.DefaultMutableTreeNode;

public abstract class FPTreeNode extends DefaultMutableTreeNode {
	protected boolean connected;
	
	protected FPTreeNode(Object userObject) {
		super(userObject);
	}
	
	public boolean isConnected() {
		return connected;
	}
	
	public void setConnected(boolean connected) {
		this.connected = connected;
	}
}
