package com.tn.refactoring.enums;

/**
 * The kinds of equipment the plug-ins manage; each plug-in answers one of them.
 */
public enum NETypeEnum {

	/**
	 * SnmpClientService.askNEType picks one of these from the agent's sysObjectID.
	 */
	ION("ION"),
	POINTSYSTEM("Point System");

	private String display;

	private NETypeEnum(String display) {
		this.display = display;
	}

	public String getDisplay() {
		return display;
	}
}
