/*
 * Power supply tree node that passes the given object to FPTreeNode as its user object.
 */
package com.tn.refactoring.ui.trees.nodes.common;

public class PowerSupplyTreeNode extends FPTreeNode {
	
	public PowerSupplyTreeNode(Object powerSupply) {
		super(powerSupply);
	}
}
