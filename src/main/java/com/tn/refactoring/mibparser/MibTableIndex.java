package com.tn.refactoring.mibparser;

import java.io.Serializable;

/**
 * One INDEX object of a table row. It is foreign when the object is not a column of the table
 * itself (it belongs to another table).
 */
public class MibTableIndex implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	/**
	 * This is false until setForeign is called; the name alone does not decide it.
	 */
	private boolean foreign;

	public MibTableIndex(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isForeign() {
		return foreign;
	}

	public void setForeign(boolean foreign) {
		this.foreign = foreign;
	}
}
