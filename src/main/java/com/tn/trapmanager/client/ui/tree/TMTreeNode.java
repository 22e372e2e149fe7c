/*
 * Tree node type whose constructors pass straight to DefaultMutableTreeNode, plus one shared root
 * instance labelled "Root".
 */
package com.tn.trapmanager.client.ui.tree;

import javax.swing.tree.DefaultMutableTreeNode;

public class TMTreeNode extends DefaultMutableTreeNode {
    public static final TMTreeNode ROOT_NODE = new TMTreeNode("Root");

    public TMTreeNode() {
    }

    public TMTreeNode(Object userObject) {
        super(userObject);
    }

}
