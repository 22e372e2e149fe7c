/*
 * Plain FPTreeNode tagged with the PsysTreeElement marker interface so it can be recognised by
 * type.
 */
package com.tn.refactoring.ui.trees.nodes.psys;

import com.tn.refactoring.ui.trees.nodes.common.FPTreeNode;

public class PsysTreeNode extends FPTreeNode implements PsysTreeElement {
	
	public PsysTreeNode(Object userObject) {
		super(userObject);
	}
}
