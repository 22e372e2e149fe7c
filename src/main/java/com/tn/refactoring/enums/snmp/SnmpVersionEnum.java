/*
 * Maps SNMP versions to values 1 to 3 with display names used by toString, e.g. V2_C prints as
 * "V2C".
 */
package com.tn.refactoring.enums.snmp;

public enum SnmpVersionEnum {

	V1("V1", 1), V2_C("V2C", 2), V3("V3", 3);

	private int value;
	private String display;

	private SnmpVersionEnum(String display, int value) {
		this.value = value;
		this.display = display;
	}

	public String getDisplay() {
		return display;
	}

	public int getValue() {
		return value;
	}

	@Override
	public String toString() {
		return display;
	}

	/**
	 * Values outside 1 to 3 return null, so callers must handle a missing version.
	 */
	public static SnmpVersionEnum getByValue(int value) {

		if (value == 1)
			return SnmpVersionEnum.V1;
		if (value == 2)
			return SnmpVersionEnum.V2_C;
		if (value == 3)
			return SnmpVersionEnum.V3;

		return null;
	}

}
