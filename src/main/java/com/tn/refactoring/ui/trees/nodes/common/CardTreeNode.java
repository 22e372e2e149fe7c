/*
 * Card tree node that passes the given object to FPTreeNode as its user object.
 */
package com.tn.refactoring.ui.trees.nodes.common;

public class CardTreeNode extends FPTreeNode {
	
	public CardTreeNode(Object card) {
		super(card);
	}
}
