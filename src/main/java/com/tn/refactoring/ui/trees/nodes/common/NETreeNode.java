/*
 * Network element tree node that passes the given object to FPTreeNode as its user object.
 */
package com.tn.refactoring.ui.trees.nodes.common;

public class NETreeNode extends FPTreeNode {
	
	public NETreeNode(Object ne) {
		super(ne);
	}
}
