/*
 * Network element tree node for a stack, tagged with the IonTreeElement marker interface to
 * identify it by type.
 */
package com.tn.refactoring.ui.trees.nodes.ion;

import com.tn.refactoring.ui.trees.nodes.common.NETreeNode;

public class IonStackTreeNode extends NETreeNode implements IonTreeElement {
	
	public IonStackTreeNode(Object userObject) {
		super(userObject);
	}
}
