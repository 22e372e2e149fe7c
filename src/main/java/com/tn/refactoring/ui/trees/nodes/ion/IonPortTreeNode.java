/*
 * Port tree node tagged with the IonTreeElement marker interface so it can be recognised by type.
 */
package com.tn.refactoring.ui.trees.nodes.ion;

import com.tn.refactoring.ui.trees.nodes.common.PortTreeNode;

public class IonPortTreeNode extends PortTreeNode implements IonTreeElement {
	
	public IonPortTreeNode(Object port) {
		super(port);
	}
}
