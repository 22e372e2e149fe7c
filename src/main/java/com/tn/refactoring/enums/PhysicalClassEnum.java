/*
 * Maps numeric physical-class values 1 to 12 to enum constants with display names.
 */
package com.tn.refactoring.enums;

public enum PhysicalClassEnum {

	OTHER(1, "OTHER"),
	UNKNOWN(2, "UNKNOWN"),
	CHASSIS(3, "CHASSIS"),
	BACKPLANE(4, "BACKPLANE"),
	CONTAINER(5, "CONTAINER"),
	POWERSUPPLY(6, "POWERSUPPLY"),
	FAN(7, "FAN"),
	SENSOR(8, "SENSOR"),
	MODULE(9, "MODULE"),
	PORT(10, "PORT"),
	STACK(11, "STACK"),
	CPU(12, "CPU");
	
	private int value;
	private String display;
	
	private PhysicalClassEnum(int value,String display){
		this.value  = value;
		this.display = display;
	}

	public int getValue() {
		return value;
	}

	public String getDisplay() {
		return display;
	}
	
	/**
	 * Linear scan; any unmatched value, such as 0 or 13, maps to UNKNOWN (value 2), not OTHER.
	 */
	public static PhysicalClassEnum getByValue(int value){
		for(PhysicalClassEnum each : PhysicalClassEnum.values()){
			if(each.getValue()==value){
				return each;
			}
		}
		
		return PhysicalClassEnum.UNKNOWN;
	}
	
}
