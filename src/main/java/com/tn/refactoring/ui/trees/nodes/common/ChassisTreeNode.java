/*
 * Chassis tree node that passes the given object to FPTreeNode as its user object.
 */
package com.tn.refactoring.ui.trees.nodes.common;

public class ChassisTreeNode extends FPTreeNode {
	public ChassisTreeNode(Object chassis) {
		super(chassis);
	}
}
