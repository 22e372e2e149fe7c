/*
 * Chassis tree node tagged with the IonTreeElement marker interface so it can be told apart by
 * type.
 */
package com.tn.refactoring.ui.trees.nodes.ion;

import com.tn.refactoring.ui.trees.nodes.common.ChassisTreeNode;

public class IonChassisTreeNode extends ChassisTreeNode implements IonTreeElement {
	
	public IonChassisTreeNode(Object userObject) {
		super(userObject);
	}
}
