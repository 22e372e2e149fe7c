/*
 * Three polling time units, each of which prints its capitalized label through toString.
 */
package com.tn.trapmanager.common.enums;

public enum TimeUnitEnum {

	hour("Hour"),
	minute("Minute"),
	second("Second");

	private String display;

	TimeUnitEnum(String display) {
		this.display = display;
	}

	@Override
	public String toString() {
		return display == null ? "" : display;
	}

}
