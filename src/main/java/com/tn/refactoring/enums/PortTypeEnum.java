/*
 * Lists port kinds, each with a display label.
 */
package com.tn.refactoring.enums;

public enum PortTypeEnum {

	ETHERNET("Ethernet"),
	TDM("T1/E1"),
	FIBER("Fiber");
	
	private String display;
	
	private PortTypeEnum(String display){
		this.display = display;
	}

	public String getDisplay() {
		return display;
	}
	
}
