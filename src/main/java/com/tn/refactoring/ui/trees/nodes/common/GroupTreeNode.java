/*
 * Tree node that wraps an NEGroup, keeping it both as the user object and as a typed field. It
 * displays the group's name, or an empty string when the group is null.
 */
package com.tn.refactoring.ui.trees.nodes.common;

import com.tn.refactoring.mo.NEGroup;

public class GroupTreeNode extends FPTreeNode {
	private NEGroup group;
	
	public GroupTreeNode(NEGroup group) {
		super(group);
		this.group = group;
	}
	
	public NEGroup getGroup() {
		return group;
	}
	
	@Override
	public String toString() {
		return group == null ? "" : group.getName();
	}
}
