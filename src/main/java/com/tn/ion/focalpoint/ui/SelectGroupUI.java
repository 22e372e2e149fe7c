/*
 * Lets the user pick one group from a tree rooted at a given MGroup, optionally leaving one group,
 * and with it that group's whole subtree, out of the tree. The panel builds a JTree over
 * GroupTreeModel, which reads child lists straight from each MGroup and shifts indices around the
 * hidden group, while GroupTreeCellRenderer labels each node. A caller constructs the panel, calls
 * showAsDialog, and afterwards reads isCancelled and getTargetGroupPath. Only ok() with a row
 * selected sets these two results.
 */
package com.tn.ion.focalpoint.ui;

import com.tn.ion.focalpoint.mo.MGroup;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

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
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class SelectGroupUI
    extends JPanel
{
    /**
     * Read only while initComponents builds the model; changing these fields later does not reach
     * the tree.
     */
    private MGroup   rootGroup;
    private MGroup   selectedGroup;
    /**
     * Set only by ok(), to the path of the chosen row; stays null until a selection is accepted.
     */
    private TreePath targetGroupPath;

    private GroupTreeModel groupTreeModel;
    private JTree          groupTree;

    /**
     * Created by showAsDialog; cancel() disposes it and sets it to null, whereas ok() only hides
     * it.
     */
    private JDialog dialog;

    /**
     * Starts true and only ok() sets it false; cancel() leaves it untouched.
     */
    private boolean isCancelled = true;

    private JButton btnOk     = new JButton(Utils.getResourceString("GUI_COMMON_BTN_OKOK"));
    private JButton btnCancel = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CANCEL"));
    private JButton btnHelp   = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));

    public SelectGroupUI(MGroup rootGroup)
    {
        this.rootGroup = rootGroup;

        initComponents();
    }

    /**
     * selectedGroup is the group to hide from the tree so that it cannot be picked.
     */
    public SelectGroupUI(MGroup rootGroup, MGroup selectedGroup)
    {
        this.rootGroup = rootGroup;
        this.selectedGroup = selectedGroup;

        initComponents();
    }

    private void initComponents()
    {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        JPanel treePanel = Utils.createFixedHeightJPanel();
        treePanel.setLayout(new BorderLayout());

        // With no group to hide, the one-argument model is used and every child is shown.
        if(selectedGroup != null)
        {
            groupTreeModel = new GroupTreeModel(rootGroup, selectedGroup);
        }
        else
        {
            groupTreeModel = new GroupTreeModel(rootGroup);
        }
        groupTree = new JTree();
        groupTree.setModel(groupTreeModel);
        groupTree.setCellRenderer(new GroupTreeCellRenderer());
        groupTree.setShowsRootHandles(true);
        // One row at a time; a single click toggles expand and collapse, which leaves the
        // double-click free for the accept gesture below.
        groupTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        groupTree.setToggleClickCount(1);

        //监听双击事件，作为ok处理
        groupTree.addMouseListener(new MouseAdapter()
            {
                public void mouseClicked(MouseEvent e)
                {
                    // Only a left-button double-click that lands on a row accepts; double-clicks
                    // in empty space below the rows are ignored.
                    if(e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1)
                    {
                        if (groupTree.getPathForLocation(e.getX(), e.getY()) != null)
                        {
                            ok();
                        }
                    }
                }
            });

        treePanel.add(new JScrollPane(groupTree), BorderLayout.CENTER);
        add(treePanel);

        // The glue takes up extra height so the button row stays at the bottom.
        add(Box.createVerticalGlue());

        //button panel
        JPanel buttonPanel = Utils.createFixedHeightJPanel();
        buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
        buttonPanel.add(btnOk);
        buttonPanel.add(btnCancel);
        buttonPanel.add(btnHelp);
        add(buttonPanel);

        //action listener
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

    private void ok()
    {
        // This local shadows the field, and the field is assigned only after the null check, so a
        // failed attempt keeps the previous result.
        TreePath targetGroupPath = groupTree.getSelectionPath();
        if(targetGroupPath == null)
        {
            // No row is selected: show an error over the enclosing window and keep the dialog
            // open.
            JOptionPane.showMessageDialog(
                    SwingUtilities.getWindowAncestor(this),
                    Utils.getResourceString("GUI_COMMON_LABEL_SELECT_GROUP"),
                    Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
                    JOptionPane.ERROR_MESSAGE);
            return;
        }

        this.targetGroupPath = targetGroupPath;
        isCancelled = false;

        if(dialog != null)
        {
            // The dialog is hidden but not disposed, so the dialog field stays set.
            dialog.setVisible(false);
        }
    }

    private void cancel()
    {
        // Does nothing when showAsDialog was never called; a second call is harmless because
        // dialog has been set to null.
        if(dialog != null)
        {
            dialog.setVisible(false);
            dialog.dispose();
            dialog = null;
        }
    }

    public TreePath getTargetGroupPath()
    {
        return targetGroupPath;
    }

    public boolean isCancelled()
    {
        return isCancelled;
    }

    public void showAsDialog(Component parent)
    {
        // Each call creates a new dialog and replaces the field; the title reuses the select-group
        // prompt text.
        dialog = UIUtils.createDialog(parent, this, Utils.getResourceString("GUI_COMMON_LABEL_SELECT_GROUP"));
        dialog.setVisible(true);
    }

    ///////////////////////////////////////////////////////////////////////
    //GroupTreModel
    ///////////////////////////////////////////////////////////////////////
    protected class GroupTreeModel
        implements TreeModel
    {
        /**
         * The model's state: the root returned by getRoot, and the group hidden from every child
         * list (null hides nothing).
         */
        private MGroup rootGroup;
        private MGroup selectedGroup;

        public GroupTreeModel(MGroup rootGroup)
        {
            this.rootGroup = rootGroup;
        }

        public GroupTreeModel(MGroup rootGroup, MGroup selectedGroup)
        {
            this.rootGroup = rootGroup;
            this.selectedGroup = selectedGroup;
        }

        /**
         * Copies the children into a list so they can be indexed. When the hidden group is among
         * them, visible indices below its position map straight through and the rest shift up by
         * one. For children [A, S, B, C] with S hidden, index 0 gives A, 1 gives B, 2 gives C, and
         * 3 is out of range and gives null.
         */
        public Object getChild(Object parent, int index)
        {
            if(parent instanceof MGroup)
            {
                MGroup parentGroup = (MGroup)parent;

                List<MGroup> subGroups = new ArrayList<MGroup>(parentGroup.getSubGroups());
                if(subGroups != null)
                {
                    if(selectedGroup != null && subGroups.indexOf(selectedGroup) >= 0)
                    {
                        //不显示选定组
                        if(index >= 0 && index < subGroups.size() - 1)
                        {
                            return (index < subGroups.indexOf(selectedGroup))
                                    ? subGroups.get(index) : subGroups.get(index + 1);
                        }
                        else
                        {
                            return null;
                        }
                    }
                    else
                    {
                        if(index >= 0 && index < subGroups.size())
                        {
                            return subGroups.get(index);
                        }
                        else
                        {
                            return null;
                        }
                    }
                }
            }

            return null;
        }

        //return the number of children, not counting the selected group
        public int getChildCount(Object parent)
        {
            // Counts one fewer when the hidden group is a direct child; for example, 4 children
            // including it gives 3. This must match getChild's range, or the tree would ask for an
            // index that returns null.
            if(parent instanceof MGroup)
            {
                MGroup parentGroup = (MGroup)parent;
                Collection<MGroup> subGroups = parentGroup.getSubGroups();
                if(subGroups != null)
                {
                    //不显示选定组
                    if(selectedGroup != null && subGroups.contains(selectedGroup))
                    {
                        return subGroups.size() - 1;
                    }
                    else
                    {
                        return subGroups.size();
                    }
                }
            }

            return 0;
        }

        //return -1 if the child is the selected group or is not found.
        public int getIndexOfChild(Object parent, Object child)
        {
            //不显示选定组
            if(selectedGroup != null && selectedGroup.equals(child))
            {
                return -1;
            }

            if(parent instanceof MGroup)
            {
                MGroup parentGroup = (MGroup)parent;
                List<MGroup> subGroups = new ArrayList<MGroup>(parentGroup.getSubGroups());
                if(subGroups != null)
                {
                    // Stays -1 when nothing is hidden or the hidden group is not under this
                    // parent, so raw positions are returned unchanged.
                    int selectedIdx = -1;
                    if(selectedGroup != null)
                    {
                        selectedIdx = subGroups.indexOf(selectedGroup);
                    }

                    for(int i = 0; i < subGroups.size(); i++)
                    {
                        if(subGroups.get(i).equals(child))
                        {
                            if(selectedIdx >= 0)
                            {
                                // The inverse of getChild: a child after the hidden one moves down
                                // one slot, so C at raw position 3 in [A, S, B, C] reports 2.
                                return (i < selectedIdx) ? i : i - 1;
                            }
                            else
                            {
                                return i;
                            }
                        }
                    }
                }
            }

            return -1;
        }

        public Object getRoot()
        {
            // The root is returned even if it is the hidden group itself; hiding applies only to
            // child lists.
            return rootGroup;
        }

        public boolean isLeaf(Object node)
        {
            // A group whose only child is the hidden group therefore shows as a leaf.
            return getChildCount(node) == 0;
        }

        /**
         * No listeners are stored and no events are fired, so the JTree is not told about changes
         * made later through setRootGroup or setSelectedGroup.
         */
        public void addTreeModelListener(TreeModelListener l) {}
        public void removeTreeModelListener(TreeModelListener l) {}
        public void valueForPathChanged(TreePath path, Object newValue) {}

        public MGroup getRootGroup()
        {
            return rootGroup;
        }

        public void setRootGroup(MGroup rootGroup)
        {
            this.rootGroup = rootGroup;
        }

        public MGroup getSelectedGroup()
        {
            return selectedGroup;
        }

        public void setSelectedGroup(MGroup selectedGroup)
        {
            this.selectedGroup = selectedGroup;
        }
    }

    ///////////////////////////////////////////////////////////////////////
    //GroupTreCellRenderer
    ///////////////////////////////////////////////////////////////////////
    protected class GroupTreeCellRenderer
        extends DefaultTreeCellRenderer
    {
        public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                      boolean sel,
                                                      boolean expanded,
                                                      boolean leaf, int row,
                                                      boolean hasFocus)
        {
            // Calling the default renderer first keeps its selection and focus styling; only the
            // text and icon are replaced below.
            super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row,
                                               hasFocus);

            if(value instanceof MGroup)
            {
                // Shows the group label with the name in parentheses, and wraps a new ImageIcon
                // around the cached image on each render call; values that are not groups keep the
                // default text.
                setText(Utils.getResourceString("GUI_COMMON_LABEL_GROUP") + "(" + ((MGroup)value).getName() + ")");
                setIcon(new ImageIcon(Utils.getCachedImage("group.png")));
            }

            return this;
        }
    }

}
