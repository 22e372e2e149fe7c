/*
 * Lets the user pick a target group from a tree of the topology's NE groups for operations such as
 * moving a group. initComponents creates the tree and its root node, and initGroupTreeNodes then
 * fills in that root node, so the two must run in that order. When moving a group to a group, the
 * source group and the groups it is parent of are left out of the tree. OK needs a selected row:
 * it stores that node's group as targetGroup and clears isCancelled, while Cancel only closes the
 * dialog. Callers read isCancelled and getTargetGroup after the dialog closes.
 */
package com.tn.refactoring.ui.trees.dialogs;

import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mo.NEGroup;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.refactoring.ui.trees.nodes.common.GroupTreeNode;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.HashMap;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The dialog for selecting a group for operations such as "Move to Group", "Copy to Group" ...
 * 
 */
public class SelectGroupDialog extends JPanel
{

    private NEGroup rootGroup;

    private NEGroup fromGroup;
    /**
     * Set only by a successful ok(). It stays null after cancel or if the dialog is closed
     * directly.
     */
    private NEGroup targetGroup;

    private DefaultTreeModel groupTreeModel;
    private JTree groupTree;
    private GroupTreeNode rootNode;

    private ImageIcon groupIcon = new ImageIcon(Utils.getCachedImage("group.png"));

    private JDialog dialog;

    /**
     * Stays true until ok() succeeds, because cancel() never changes it.
     */
    private boolean isCancelled = true;

    /**
     * When true, initGroupTreeNodes leaves fromGroup and the groups it is parent of out of the
     * tree.
     */
    private boolean moveGroupToGroup = true;

    private JButton btnOk = new JButton(Utils.getResourceString("GUI_COMMON_BTN_OKOK"));

    private JButton btnCancel = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CANCEL"));

    private JButton btnHelp = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));

    /**
     * Constructor.
     * 
     * @param moveGroupToGroup
     */
    public SelectGroupDialog(NEGroup groupFrom, boolean moveGroupToGroup)
    {

        if (groupFrom == null)
        {
            throw new IllegalArgumentException("The given group is null.");
        }

        this.fromGroup = groupFrom;
        this.moveGroupToGroup = moveGroupToGroup;

        // initComponents must run first because it creates rootNode, which initGroupTreeNodes
        // reuses for the root group.
        initComponents();

        initGroupTreeNodes();
    }

    /**
     * Initializes the components.
     */
    private void initComponents()
    {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // Row 1
        // ==========================================================
        JPanel panel0 = Utils.createFixedHeightJPanel();
        panel0.setLayout(new BorderLayout());

        // The root node first wraps getRootGroup(). initGroupTreeNodes may later replace that with
        // the root group object from the group list.
        rootGroup = TopologyManager.getInstance().getRootGroup();

        rootNode = new GroupTreeNode(rootGroup);

        groupTreeModel = new DefaultTreeModel(rootNode);

        groupTree = new JTree(groupTreeModel);
        groupTree.setCellRenderer(new GroupTreeCellRenderer());
        groupTree.setShowsRootHandles(true);
        groupTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        // A single click toggles a row's expansion.
        groupTree.setToggleClickCount(1);
        groupTree.addMouseListener(new MouseAdapter()
        {

            @Override
            public void mouseClicked(MouseEvent e)
            {

                // Only a left-button double click on an actual row counts as OK. Clicks on empty
                // tree space find no path and are ignored.
                if (e.getClickCount() == 2)
                {
                    if (e.getButton() == MouseEvent.BUTTON1)
                    {
                        if (groupTree.getPathForLocation(e.getX(), e.getY()) != null)
                        {
                            ok();
                        }
                    }
                }
            }

        });
        panel0.add(new JScrollPane(groupTree), BorderLayout.CENTER);

        add(panel0);

        add(Box.createVerticalGlue());

        // Row 2
        // ==========================================================
        JPanel buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        buttonPanel.add(btnOk);
        buttonPanel.add(btnCancel);
        buttonPanel.add(btnHelp);
        add(buttonPanel);
        btnOk.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                ok();
            }

        });

        btnCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cancel();
            }

        });
    }

    /**
     * Handles the OK action
     */
    private void ok()
    {
        // With nothing selected, an error message is shown, the dialog stays open, and neither
        // targetGroup nor isCancelled changes.
        TreePath targetGroupPath = groupTree.getSelectionPath();
        if (targetGroupPath == null)
        {
            JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this), Utils
                .getResourceString("GUI_COMMON_LABEL_SELECT_GROUP"), Utils
                .getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Every node in this tree is a GroupTreeNode whose user object is an NEGroup, set either
        // by its constructor or by setUserObject.
        targetGroup = (NEGroup) ((GroupTreeNode) targetGroupPath.getLastPathComponent()).getUserObject();

        isCancelled = false;
        if (dialog != null)
        {
            dialog.setVisible(false);
        }
    }

    /**
     * Handles the Cancel action
     */
    private void cancel()
    {
        {
            // Cancel does not touch isCancelled or targetGroup, so isCancelled keeps its starting
            // value of true.
            if (dialog != null)
            {
                dialog.setVisible(false);
                dialog.dispose();
                dialog = null;
            }
        }
    }

    /**
     * Returns the target group.
     * 
     * @return the target group
     */
    public NEGroup getTargetGroup()
    {
        return targetGroup;
    }

    public boolean isCancelled()
    {
        return isCancelled;
    }

    /**
     * Shows as a dialog
     * 
     * @param parent
     */
    public void showAsDialog(Component parent)
    {
        // Each call builds a new dialog around this panel, with the existing tree and selection.
        dialog =
            UIUtils.createDialog(parent, this, Utils.getResourceString("GUI_COMMON_LABEL_SELECT_GROUP"));
        dialog.setVisible(true);
    }

    /**
     * Initializes the group tree nodes.
     */
    private void initGroupTreeNodes()
    {
        // The map from group to node also records which groups made it into the tree, and the
        // second pass uses it for that.
        HashMap<NEGroup, GroupTreeNode> grp_node_map = new HashMap<NEGroup, GroupTreeNode>();
        grp_node_map.clear();

        // Constructs the GroupTreeNodes
        Collection<NEGroup> grpList = TopologyManager.getInstance().getNEGroupList();
        // First pass: create one node per group. A group that appears twice keeps the node made
        // the first time.
        for (NEGroup eachGroup : grpList)
        {
            // Skips groups whose node has already been created.
            if (grp_node_map.containsKey(eachGroup))
            {
                continue;
            }

            // When moving a group to another group, exclude the from group and the branch whose parent is the from group.
            if (moveGroupToGroup && (fromGroup.equals(eachGroup) || fromGroup.isParentOf(eachGroup)))
            {
                // For example, when moving group A, A and every group for which A.isParentOf
                // returns true get no node.
                continue;
            }

            GroupTreeNode eachNode;

            // The root group reuses the model's root node instead of getting a new one, so the
            // tree's top row shows this list's root group object.
            if (eachGroup.isRootGroup())
            {
                eachNode = this.rootNode;
                eachNode.setUserObject(eachGroup);
            }
            else
            {
                eachNode = new GroupTreeNode(eachGroup);
            }

            grp_node_map.put(eachGroup, eachNode);
        }

        // Steps to construct the tree hierarchy.
        for (NEGroup eachGroup : grp_node_map.keySet())
        {
            // Second pass: attach each node under its parent's node. Siblings are added in the
            // map's iteration order, not in the group list's order.
            GroupTreeNode thisNode = grp_node_map.get(eachGroup);
            NEGroup parentGroup = eachGroup.getParentGroup();
            if (parentGroup == null)
            {
                continue;
            }

            GroupTreeNode parentNode = grp_node_map.get(parentGroup);
            if (parentNode == null)
            {
                // If the parent has no node, for example because it was excluded, this node stays
                // detached and never appears in the tree.
                continue;
            }

            parentNode.add(thisNode);
        }
    }

    /**
     * Renderer for the group tree.
     * 
     * 
     */
    protected class GroupTreeCellRenderer extends DefaultTreeCellRenderer
    {

        /*
         * (non-Javadoc)
         * 
         * @see javax.swing.tree.DefaultTreeCellRenderer#getTreeCellRendererComponent(javax.swing.JTree, java.lang.Object,
         * boolean, boolean, boolean, int, boolean)
         */
        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
            boolean leaf, int row, boolean hasFocus)
        {
            // The superclass call sets the selection colors and focus state. Only the text and the
            // icon are replaced below.
            super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

            if (value instanceof GroupTreeNode)
            {
                NEGroup group = (NEGroup) ((GroupTreeNode) value).getUserObject();
                // Every group row shows the same icon and a label such as "Group (Core)" for a
                // group named Core.
                setText("Group (" + group.getName() + ")");
                setIcon(groupIcon);
            }

            return this;
        }

    }

}
