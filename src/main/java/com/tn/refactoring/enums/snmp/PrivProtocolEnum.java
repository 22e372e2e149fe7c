/*
 * Pairs each SNMP privacy protocol with a display label and an OID string. It resolves a protocol
 * by loose name or exact OID, with null for no match. toString returns the display label.
 */
package com.tn.refactoring.enums.snmp;

public enum PrivProtocolEnum {

	/**
	 * The OIDs are class-qualified to avoid an illegal forward reference to the static fields
	 * declared below.
	 */
	NO_PRIV("NO PRIV", PrivProtocolEnum.OID_NO_PRIV),
	DES("DES",PrivProtocolEnum.OID_DES),
	AES("AES",PrivProtocolEnum.OID_AES);
	
	private static final String OID_NO_PRIV = "1.3.6.1.6.3.10.1.2.1";
	private static final String OID_DES = "1.3.6.1.6.3.10.1.2.2";
	private static final String OID_AES = "1.3.6.1.6.3.10.1.2.4";
	
	private String display;
	private String oid;
	
	private PrivProtocolEnum(String display,String oid){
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

	public static PrivProtocolEnum getByName(String name){
		
		if(name == null)
			return null;
		
		// Trimming and uppercasing make the name match case-insensitive. For example, " aes-128 "
		// becomes "AES-128" and gives AES.
		name = name.trim().toUpperCase();
		
		// "NO PRIV" is tested before "DES", and "DES" before "AES". A name containing both DES and
		// AES therefore yields DES.
		if(name.contains("NO PRIV")){
			return PrivProtocolEnum.NO_PRIV;
		}else if (name.contains("DES")){
			return PrivProtocolEnum.DES;
		} else if (name.contains("AES")){
			return PrivProtocolEnum.AES;
		} else{
			return null;
		}
		
	}
	
	public static PrivProtocolEnum getByOid(String oidStr){
		
		if(oidStr == null)
			return null;
		
		// Only these three exact OID strings resolve; anything else, including one with extra
		// whitespace, returns null.
		if(oidStr.equals(OID_NO_PRIV)){
			
			return PrivProtocolEnum.NO_PRIV;
		}else if (oidStr.equals(OID_DES)){
			return PrivProtocolEnum.DES;
		} else if (oidStr.equals(OID_AES)){
			return PrivProtocolEnum.AES;
		} else{
			return null;
		}
		
	}
}
