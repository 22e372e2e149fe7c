/*
 * Maps SNMP security levels to numeric values 1 to 3 and display names, with reverse lookup by
 * value or by spaced name. toString returns the display name.
 */
package com.tn.refactoring.enums.snmp;

public enum SecurityLevelEnum {

	NO_AUTH_NO_PRIV("NoAuthNoPriv",1),
	AUTH_NO_PRIV("AuthNoPriv",2),
	AUTH_PRIV("AuthPriv",3);
	
	private int value;
	private String display;
	
	/**
	 * The constructor takes the display before the value, the reverse of the other value-carrying
	 * enums here.
	 */
	private SecurityLevelEnum(String display, int value){
		this.value = value;
		this.display = display;
	}

	public String getDisplay() {
		return display;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Values outside 1 to 3 return null.
	 */
	public static SecurityLevelEnum getByValue(int value){
		
		if(value == 1)
			return SecurityLevelEnum.NO_AUTH_NO_PRIV;
		if(value == 2)
			return SecurityLevelEnum.AUTH_NO_PRIV;
		if(value == 3)
			return SecurityLevelEnum.AUTH_PRIV;
		
		return null;
	}
	
	@Override
	public String toString() {
		return display;
	}
	
	/**
	 * Only the spaced forms match, ignoring case but not surrounding whitespace. The display form
	 * "NoAuthNoPriv" is not accepted, so getByName(getDisplay()) returns null.
	 */
	public static SecurityLevelEnum getByName(String name){
		
		if(name == null)
			return null;
		
		if("No Auth No Priv".equalsIgnoreCase(name))
			return SecurityLevelEnum.NO_AUTH_NO_PRIV;
		if("Auth No Priv".equalsIgnoreCase(name))
			return SecurityLevelEnum.AUTH_NO_PRIV;
		if("Auth Priv".equalsIgnoreCase(name))
			return SecurityLevelEnum.AUTH_PRIV;
		
		return null;
	}
}
