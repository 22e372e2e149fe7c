/*
 * Represents a group in a tree of NE groups linked upward through parent references, with one
 * shared root group whose ID is 100. Identity rests on the ID alone, so equals, hashCode and the
 * ancestry check ignore name and parent.
 */
package com.tn.refactoring.mo;

import java.io.Serializable;

public class NEGroup implements Serializable
{
	private static final long serialVersionUID = 1L;

	public static final int ROOT_GROUP_ID = 100;
	public static final NEGroup ROOT_GROUP = createRootGroup();
	
	private int             ID;
	private String          name;
	private NEGroup         parentGroup;

	public NEGroup(int ID, String name) {
		this.ID = ID;
		this.name = name;
	}
	
	public int getID() {
		return ID;
	}
	
	/**
	 * Prepends each ID and a dot while climbing to the top, then drops the leading dot: group 5
	 * under the root becomes ".5", then ".100.5", returned as "100.5".
	 */
	public String getIndex() {	
		StringBuffer sb = new StringBuffer();
		NEGroup parent = this;
		
		while (parent != null) {
			sb.insert(0, parent.ID);
			sb.insert(0, ".");
			parent = parent.parentGroup;
		} 
		
		return sb.substring(1, sb.length());
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public NEGroup getParentGroup() {
		return parentGroup;
	}

	public void setParentGroup(NEGroup parentGroup) {
		this.parentGroup = parentGroup;
	}
	
	/**
	 * Any group with ID 100 counts as root, not only the ROOT_GROUP instance.
	 */
	public boolean isRootGroup() {
		return (this.ID == ROOT_GROUP_ID);
	}
	
	private static final NEGroup createRootGroup() { 
		return new NEGroup(ROOT_GROUP_ID, "Root");
	}
	
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ID;
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		
		NEGroup other = (NEGroup) obj;
		if (ID != other.ID)
			return false;
		
		return true;
	}
	
	/*
	 * True if this group is an ancestor of groupChild
	 */
	public boolean isParentOf(NEGroup groupChild) {
		// Starts at the child's parent, so a group is never its own ancestor, and each step
		// matches by ID through equals.
		if (groupChild == null) {
			return false;
		}
		
		NEGroup parent = groupChild.getParentGroup();
		while (parent != null) {
			if (parent.equals(this)) {
				return true;
			}
			
			parent = parent.getParentGroup();
		}

		return false;
	}
	
}
