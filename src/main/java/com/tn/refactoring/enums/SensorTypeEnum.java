/*
 * Classifies sensors from a free-text name, with OTHER as the catch-all.
 */
package com.tn.refactoring.enums;

public enum SensorTypeEnum {

	TEMPERATURE(1, "Temperature Sensor"), 
	VOLTAGE(2, "Voltage Sensor"), 
	POWER(3, "Power Sensor"),
	/**
	 * OTHER uses −1 so it cannot collide with the positive sensor codes.
	 */
	OTHER(-1, "Other");

	private int value;
	private String display;

	private SensorTypeEnum(int value, String display) {
		this.value = value;
		this.display = display;
	}

	public int getValue() {
		return value;
	}

	public String getDisplay() {
		return display;
	}
	
	public static SensorTypeEnum getByName(String name){
		
		if(name == null)
			return SensorTypeEnum.OTHER;
		
		// trim
		name = name.trim().toUpperCase();
		
		// The first substring match wins after trimming and uppercasing, so "Power Temp" gives
		// TEMPERATURE. Null or unmatched names give OTHER.
		if(name.contains("TEMP")){
			return SensorTypeEnum.TEMPERATURE;
		}else if (name.contains("VOLTAGE")){
			return SensorTypeEnum.VOLTAGE;
		} else if (name.contains("POWER")){
			return SensorTypeEnum.POWER;
		} else{
			return SensorTypeEnum.OTHER;
		}
		
	}

}
