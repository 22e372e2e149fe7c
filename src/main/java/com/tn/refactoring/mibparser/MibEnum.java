package com.tn.refactoring.mibparser;

import java.io.Serializable;

/**
 * One named number of an enumerated INTEGER syntax, such as up(1); the value is kept as text.
 */
public class MibEnum implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	/**
	 * The value is kept as text, for example "1" for up(1), so compare it with equals or parse it.
	 */
	private final String value;

	public MibEnum(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
