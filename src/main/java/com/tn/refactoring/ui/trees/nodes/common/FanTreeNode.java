/*
 * Fan tree node that passes the given object to FPTreeNode as its user object.
 */
package com.tn.refactoring.ui.trees.nodes.common;

public class FanTreeNode extends FPTreeNode {
	
	public FanTreeNode(Object fan) {
		super(fan);
	}
}
