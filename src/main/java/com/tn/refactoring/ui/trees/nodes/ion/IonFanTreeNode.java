/*
 * Fan tree node tagged with the IonTreeElement marker interface so it can be recognised by type.
 */
package com.tn.refactoring.ui.trees.nodes.ion;

import com.tn.refactoring.ui.trees.nodes.common.FanTreeNode;

public class IonFanTreeNode extends FanTreeNode implements IonTreeElement {
	
	public IonFanTreeNode(Object port) {
		super(port);
	}
}
