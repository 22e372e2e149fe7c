/*
 * Port tree node that passes the given object to FPTreeNode as its user object.
 */
package com.tn.refactoring.ui.trees.nodes.common;

public class PortTreeNode extends FPTreeNode {
	
	public PortTreeNode(Object port) {
		super(port);
	}
}
