/*
 * Sensor tree node tagged with the IonTreeElement marker interface so it can be told apart by
 * type.
 */
package com.tn.refactoring.ui.trees.nodes.ion;

import com.tn.refactoring.ui.trees.nodes.common.SensorTreeNode;

public class IonSensorTreeNode extends SensorTreeNode implements IonTreeElement {
	
	public IonSensorTreeNode(Object port) {
		super(port);
	}
}
