/*
 * Empty marker interface implemented by the Ion tree node classes to tag them by type.
 */
package com.tn.refactoring.ui.trees.nodes.ion;

public interface IonTreeElement {

}
