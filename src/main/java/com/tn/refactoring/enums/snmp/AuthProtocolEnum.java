/*
 * Pairs each SNMP authentication protocol with a display label and an OID string. It resolves a
 * protocol from either a loose name or an exact OID, returning null when nothing matches. toString
 * returns the display label.
 */
package com.tn.refactoring.enums.snmp;

public enum AuthProtocolEnum {

	/**
	 * The OID fields are referenced through the class name because a plain simple-name use of a
	 * static field inside an enum constant initializer is an illegal forward reference.
	 */
	NO_AUTH("NO AUTH", AuthProtocolEnum.OID_NO_AUTH),
	MD5("MD5",AuthProtocolEnum.OID_MD5),
	SHA("SHA",AuthProtocolEnum.OID_SHA);
	
	private static final String OID_NO_AUTH = "1.3.6.1.6.3.10.1.1.1";
	private static final String OID_MD5 = "1.3.6.1.6.3.10.1.1.2";
	private static final String OID_SHA = "1.3.6.1.6.3.10.1.1.3";
	
	private String display;
	private String oid;
	
	private AuthProtocolEnum(String display,String oid){
		this.display = display;
		this.oid = oid;
	}

	public String getDisplay() {
		return display;
	}

	public String getOid() {
		return oid;
	}

	@Override
	public String toString() {
		return display;
	}
	
	/**
	 * Case-insensitive substring match with "NO AUTH" tested first. For example, "hmac-md5" gives
	 * MD5. Unmatched or null input returns null, unlike the card and sensor enums.
	 */
	public static AuthProtocolEnum getByName(String name){
		
		if(name == null)
			return null;
		
		// trim
		name = name.trim().toUpperCase();
		
		if(name.contains("NO AUTH")){
			return AuthProtocolEnum.NO_AUTH;
		}else if (name.contains("MD5")){
			return AuthProtocolEnum.MD5;
		} else if (name.contains("SHA")){
			return AuthProtocolEnum.SHA;
		} else{
			return null;
		}
		
	}
	
	public static AuthProtocolEnum getByOid(String oidStr){
		
		if(oidStr == null)
			return null;
		
		// Exact, case-sensitive equality without trimming, so an OID with surrounding spaces
		// returns null.
		if(oidStr.equals(OID_NO_AUTH)){
			return AuthProtocolEnum.NO_AUTH;
		}else if (oidStr.equals(OID_MD5)){
			return AuthProtocolEnum.MD5;
		} else if (oidStr.equals(OID_SHA)){
			return AuthProtocolEnum.SHA;
		} else{
			return null;
		}
		
	}
}
