/*
 * Sensor tree node that passes the given object to FPTreeNode as its user object.
 */
package com.tn.refactoring.ui.trees.nodes.common;

public class SensorTreeNode extends FPTreeNode {
	
	public SensorTreeNode(Object sensor) {
		super(sensor);
	}
}
