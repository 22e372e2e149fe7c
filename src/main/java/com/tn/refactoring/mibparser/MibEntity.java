package com.tn.refactoring.mibparser;

import java.io.Serializable;

/**
 * A named MIB object with its dotted OID; on its own it stands for a plain OID node (an
 * OBJECT IDENTIFIER or MODULE-IDENTITY), and the subclasses for scalars, tables, columns and traps.
 */
public class MibEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	protected String name;
	protected String oid;

	/**
	 * This constructor leaves name and oid null until the setters fill them in.
	 */
	public MibEntity() {
	}

	public MibEntity(String name, String oid) {
		this.name = name;
		this.oid = oid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}
}
