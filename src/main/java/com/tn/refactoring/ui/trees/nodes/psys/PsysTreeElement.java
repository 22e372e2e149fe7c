/*
 * Empty marker interface, implemented by PsysTreeNode, that tags nodes by type.
 */
package com.tn.refactoring.ui.trees.nodes.psys;

public interface PsysTreeElement {

}
