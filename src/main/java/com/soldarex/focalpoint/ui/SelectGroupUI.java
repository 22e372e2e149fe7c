/*
 * Shows a group hierarchy in a single-selection tree and lets the user pick one group, either
 * inline or inside a dialog opened by showAsDialog. The tree reads its nodes from the inner
 * GroupTreeModel, which walks MGroup sub-groups directly. When a group to hide is given, the model
 * leaves that group out of its parent's children, so neither it nor anything under it can be
 * picked. The OK button or a double-click runs ok(), which stores the selected path and clears the
 * cancel flag. Callers read isCancelled() and getTargetGroupPath() once the dialog is hidden.
 */
package com.soldarex.focalpoint.ui;

import com.soldarex.focalpoint.mo.MGroup;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.Utils;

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

public class SelectGroupUI extends JPanel
{
	// data
	/** The group tree's root group */
	private MGroup rootGroup;
	
	/** The selected group in the tree */
	private MGroup selectedGroup;
	
	/** The user select tree path when click "Ok" button and null for cancel. */
	private TreePath targetGroupPath;
	
	/** Group tree's model */
	private GroupTreeModel groupTreeModel;
	
	/** Group tree */
	private JTree groupTree;
	
	/** Dialog contain this UI */
	private JDialog dialog;
	
	/** True for cancel. */
	private boolean isCancelled = true;
	
	// buttons
	private JButton btnOk = new JButton(Utils.getResourceString("GUI_COMMON_BTN_OKOK"));
	
	private JButton btnCancel = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CANCEL"));
	
	private JButton btnHelp = new JButton(Utils.getResourceString("GUI_COMMON_BTN_HELP"));
	
	public SelectGroupUI(MGroup rootGroup)
	{
		this.rootGroup = rootGroup;
		initComponents();
	}
	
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
		
		// With a group to hide, the two-argument model is used; without one, every sub-group is
		// shown.
		if (selectedGroup != null)
		{
			groupTreeModel =
					new GroupTreeModel(rootGroup, selectedGroup);
		}
		else
		{
			groupTreeModel = new GroupTreeModel(rootGroup);
		}
		groupTree = new JTree();
		groupTree.setModel(groupTreeModel);
		groupTree.setCellRenderer(new GroupTreeCellRenderer());
		groupTree.setShowsRootHandles(true);
		// Single selection keeps getSelectionPath() to at most one path, which is what ok() reads.
		groupTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		// A single click expands or collapses a node; the second click of a double-click has a
		// click count of 2, so it does not toggle the node back.
		groupTree.setToggleClickCount(1);
		groupTree.addMouseListener(
			new MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1)
					{
						// work out which node is selected
						TreePath path = groupTree.getPathForLocation(e.getX(), e.getY());
						// getPathForLocation gives null for a click outside any row, so
						// double-clicks on empty space are ignored. ok() then uses the selection
						// made by the first click, not this path.
						if (path != null)
						{
							// do ok
							ok();
						}
					}
				}
			});
		
		treePanel.add(new JScrollPane(groupTree),BorderLayout.CENTER);
		add(treePanel);
		
		// The glue takes the leftover height, keeping the button row at the bottom.
		add(Box.createVerticalGlue());
		
		JPanel buttonPanel = Utils.createFixedHeightJPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING, 10, 5));
		
		buttonPanel.add(btnOk);
		buttonPanel.add(btnCancel);
		buttonPanel.add(btnHelp);
		add(buttonPanel);
		
		// listeners
		btnOk.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// apply
					ok();
				}
			});
		
		btnCancel.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// cancel
					cancel();
				}
			});
		
	}
	
	private void ok()
	{
		// check if we have selected a good node
		TreePath targetGroupPath = groupTree.getSelectionPath();
		// With nothing selected, an error message is shown and the stored path and cancel flag are
		// left as they were, so the dialog stays open.
		if (targetGroupPath == null)
		{
			// show error message
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),Utils.getResourceString("GUI_COMMON_LABEL_SELECT_GROUP"),Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),JOptionPane.ERROR_MESSAGE);
			return;
		}
		else
		{
			// ok
			this.targetGroupPath = targetGroupPath;
			// ok() only hides the dialog, while cancel() also disposes it and clears the
			// reference.
			isCancelled = false;
			
			// hide dialog if shown as one
			if (dialog != null)
			{
				dialog.setVisible(false);
			}
		}
	}
	
	/**
	 * Leaves isCancelled as it is (true unless an earlier ok() succeeded) and the stored path
	 * unchanged.
	 */
	private void cancel()
	{
		// close dialog if shown as one
		if (dialog != null)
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
	
	/**
	 * Builds a new dialog on every call, replacing any earlier reference.
	 */
	public void showAsDialog(Component parent)
	{
		dialog = UIUtils.createDialog(parent, this, Utils.getResourceString("GUI_COMMON_LABEL_SELECT_GROUP"));
		dialog.setVisible(true);
	}
	
	/** Tree cell renderer */
	protected class GroupTreeCellRenderer extends DefaultTreeCellRenderer
	{
		/**
		 * Non-group values keep the default rendering. A group shows the resource label followed
		 * by its name in parentheses, e.g. label + "(Core)" for a group named Core, together with
		 * the group icon.
		 */
		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
		{
			super.getTreeCellRendererComponent(tree,value,sel,expanded,leaf,row,hasFocus);
			
			if (value instanceof MGroup)
			{
				setText(Utils.getResourceString("GUI_COMMON_LABEL_GROUP") + "(" + ((MGroup) value).getName() + ")");
				setIcon(new ImageIcon(Utils.getCachedImage("group.png")));
			}
			
			return this;
		}
	}
	
	/** Group tree's model, hiding the selected group from its parent's children */
	protected class GroupTreeModel
			implements	TreeModel
	{
		/** The group tree's root group */
		private MGroup rootGroup;
		
		/** The selected group in the tree */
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
		 * Maps a visible index to the real sub-group list by skipping the hidden group. With
		 * sub-groups [A, B, C] and B hidden, index 0 gives A, index 1 gives C (real index 2), and
		 * index 2 gives null. The list is rebuilt on each call, so the mapping assumes
		 * getSubGroups() iterates in the same order every time.
		 */
		public Object getChild(Object parent, int index)
		{
			if (parent instanceof MGroup)
			{
				MGroup parentGroup = (MGroup) parent;
				List<MGroup> subGroups = new ArrayList<MGroup>(parentGroup.getSubGroups());
				if (subGroups != null)
				{
					if (selectedGroup != null && subGroups.indexOf(selectedGroup) >= 0)
					{
						// selected group in children
						if (index >= 0 && index < subGroups.size() - 1)
						{
							if (index < subGroups.indexOf(selectedGroup))
							{
								return subGroups.get(index);
							}
							else
							{
								return subGroups.get(index + 1);
							}
						}
					}
					else if (index >= 0 && index < subGroups.size())
					{
						return subGroups.get(index);
					}
				}
			}
			
			return null;
		}
		
		public int getChildCount(Object parent)
		{
			if (parent instanceof MGroup)
			{
				MGroup parentGroup = (MGroup) parent;
				Collection<MGroup> subGroups = parentGroup.getSubGroups();
				if (subGroups != null)
				{
					// The count drops by one only when the hidden group is a direct child of this
					// parent.
					if (selectedGroup != null && subGroups.contains(selectedGroup))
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
		
		/**
		 * Inverse of getChild. The hidden group itself always gets -1, and groups after it shift
		 * down by one, so C in [A, B, C] with B hidden gives 1.
		 */
		public int getIndexOfChild(Object parent, Object child)
		{
			if (selectedGroup != null && selectedGroup.equals(child))
			{
				return -1;
			}
			if (parent instanceof MGroup)
			{
				MGroup parentGroup = (MGroup) parent;
				List<MGroup> subGroups = new ArrayList<MGroup>(parentGroup.getSubGroups());
				if (subGroups != null)
				{
					int selectedIdx = -1;
					if (selectedGroup != null)
					{
						selectedIdx = subGroups.indexOf(selectedGroup);
					}
					for (int i = 0; i < subGroups.size(); i++)
					{
						if (subGroups.get(i).equals(child))
						{
							if (selectedIdx >= 0)
							{
								if (i < selectedIdx)
								{
									return i;
								}
								else
								{
									return i - 1;
								}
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
			return rootGroup;
		}
		
		/**
		 * Goes through getChildCount, so a group whose only sub-group is hidden is drawn as a
		 * leaf.
		 */
		public boolean isLeaf(Object node)
		{
			return getChildCount(node) == 0;
		}
		
		/**
		 * No listeners are kept, so the tree receives no change events from this model, and
		 * changes made through the setters below are not announced to a shown tree.
		 */
		public void addTreeModelListener(TreeModelListener l)
		{
			// empty
		}
		
		public void removeTreeModelListener(TreeModelListener l)
		{
			// empty
		}
		
		public void valueForPathChanged(TreePath path, Object newValue)
		{
			// empty
		}
		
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
	
}
