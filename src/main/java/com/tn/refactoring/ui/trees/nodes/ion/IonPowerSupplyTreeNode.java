/*
 * Power supply tree node tagged with the IonTreeElement marker interface so it can be told apart
 * by its type.
 */
package com.tn.refactoring.ui.trees.nodes.ion;

import com.tn.refactoring.ui.trees.nodes.common.PowerSupplyTreeNode;

public class IonPowerSupplyTreeNode extends PowerSupplyTreeNode implements IonTreeElement {
	
	public IonPowerSupplyTreeNode(Object port) {
		super(port);
	}
}
