/*
 * Network element tree node for a standalone unit, tagged with the IonTreeElement marker
 * interface.
 */
package com.tn.refactoring.ui.trees.nodes.ion;

import com.tn.refactoring.ui.trees.nodes.common.NETreeNode;

public class IonStandaloneTreeNode extends NETreeNode implements IonTreeElement {
	
	public IonStandaloneTreeNode(Object ne) {
		super(ne);
	}
}
