/*
 * Shows a tree with a hidden root and one child node for each NETypeEnum constant, and keeps a map
 * from each constant to its node. The constructor calls initTree, which creates the model and
 * tree, sets single selection, attaches mouse and selection listeners, and then calls buildTree to
 * fill the root. The root node and the map are shared state that buildTree clears and refills
 * together.
 */
package com.tn.trapmanager.client.ui.panels.trapviewer;

import com.tn.refactoring.enums.NETypeEnum;
import com.tn.trapmanager.client.ui.tree.GraphicTree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class NotificationTree extends JPanel {

    /**
     * Final and reused: buildTree empties and refills this node rather than replacing it, so the
     * model built in initTree keeps pointing at the same root.
     */
    private final DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("Root");

    /**
     * Values are the same node objects that buildTree adds under the root, so a lookup by type
     * returns the node that is on screen.
     */
    private final HashMap<NETypeEnum, DefaultMutableTreeNode> netype_node_map = new HashMap<>();

    private DefaultTreeModel treeModel;
    private GraphicTree tree;

    protected NotificationTree() {
        initTree();
    }

    private void initTree() {
        treeModel = new DefaultTreeModel(rootNode);

        tree = new GraphicTree();
        tree.setModel(treeModel);
        // With the root hidden, the type nodes appear as the top-level entries.
        tree.setRootVisible(false);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.expandRow(0);

        tree.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {
                // getPathForLocation returns null when the pointer is not over a node, so a click
                // on empty space leaves the selection as it was.
                final TreePath selectedPath = tree.getPathForLocation(e.getX(), e.getY());
                if (selectedPath == null)
                    return;

                // Runs on release of any mouse button, so a right-click also moves the selection
                // to the node under the pointer.
                tree.setSelectionPath(selectedPath);

                if (e.isPopupTrigger() || !SwingUtilities.isRightMouseButton(e))
                    return;

            }
        });

        tree.addTreeSelectionListener(new TreeSelectionListener() {
            @Override
            public void valueChanged(TreeSelectionEvent e) {
                // buildTree adds plain DefaultMutableTreeNode children, so the selection is
                // read as that type.
                final DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
                if (selectedNode == null)
                    return;

            }
        });

        // Must come after the model is created, because buildTree calls nodeStructureChanged on
        // treeModel.
        buildTree();
    }

    private void buildTree() {
        // Clearing the map and the children first lets buildTree run again without leaving
        // duplicate type nodes.
        netype_node_map.clear();
        rootNode.removeAllChildren();

        // Nodes follow the declaration order returned by values().
        final NETypeEnum[] types = NETypeEnum.values();
        for (NETypeEnum each : types) {
            final DefaultMutableTreeNode neNode = createNeTypeNode(each);
            rootNode.add(neNode);

            netype_node_map.put(each, neNode);
        }

        // Children were changed directly on the node, not through the model's insert methods, so
        // the model has to be told or a tree already on screen keeps its old rows.
        treeModel.nodeStructureChanged(rootNode);
    }

    private DefaultMutableTreeNode createNeTypeNode(NETypeEnum neType) {
        return new DefaultMutableTreeNode(neType);
    }

    private void createNotificationNodes() {

    }
}
