/*
 * Card tree node tagged with the IonTreeElement marker interface so it can be told apart by type.
 */
package com.tn.refactoring.ui.trees.nodes.ion;

import com.tn.refactoring.ui.trees.nodes.common.CardTreeNode;

public class IonCardTreeNode extends CardTreeNode implements IonTreeElement {
	
	public IonCardTreeNode(Object userObject) {
		super(userObject);
	}
}
