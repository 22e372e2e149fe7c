/*
 * Maps card models to enum constants that carry a numeric model value and a display name. A card
 * can be looked up either by exact number or by searching a free-text module name. Both lookups
 * fall back to UNKNOWNCARD instead of returning null.
 */
package com.tn.refactoring.enums;

/**
 * Card types keyed by numeric model value.
 */
public enum CardTypeEnum {
	
	UNKNOWNCARD(0,"Unknown"),
	C3220(3220,"C3220"),
	C2220(2220,"C2220"),
	C3221(3221,"C3221"),
	C3230(3230,"C3230"),
	C3231(3231,"C3231"),
	C2110(2110,"C2110"),
	C2210(2210,"C2210"),
	C3100(3100,"C3100"),
	C3110(3110,"C3110"),
	C3210(3210,"C3210"),
	C4110(4110,"C4110"),
	C4120(4120,"C4120"),
	C6010(6010,"C6010"),
	C6110(6110,"C6110"),
	C6111(6111,"C6111"),
	C6120(6120,"C6120"),
	C6121(6121,"C6121"),
	C6210(6210,"C6210"),
	/**
	 * The agent card's display text differs from its constant name, and its value 100 is outside
	 * the four-digit model range.
	 */
	AGENTCARD(100,"IONMM"),
	POWERSUPPLY(101,"Power Supply");
	
	private int value;
	private String display;
	
	private CardTypeEnum(int value,String display){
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
	 * Returns the constant with a matching value; unmatched values give UNKNOWNCARD.
	 */
	public static CardTypeEnum getByValue(int value){
		// Linear scan over values(); the values are distinct, so at most one constant matches. For
		// example, 3221 gives C3221 and 5 gives UNKNOWNCARD.
		for(CardTypeEnum each : CardTypeEnum.values()){
			if(each.getValue()==value){
				return each;
			}
		}
		
		return CardTypeEnum.UNKNOWNCARD;
	}
	
	/**
	 * module name contains model number of module enum.
	 */
	public static CardTypeEnum getByModuleName(String mouldeName) {
		
		// A null name yields UNKNOWNCARD rather than throwing.
		if(mouldeName == null)
			return CardTypeEnum.UNKNOWNCARD;
		
		// trim
		mouldeName = mouldeName.trim().toUpperCase();
		
		// The checks run in order on the trimmed, uppercased name, and the first substring hit
		// wins. "power supply 3220" returns C3220, not POWERSUPPLY. The C2110 through C3210 checks
		// include the letter C, so "2110" alone falls through to UNKNOWNCARD.
		if(mouldeName.contains("AGENT")){
			return CardTypeEnum.AGENTCARD;
		}else if (mouldeName.contains("3220")){
			return CardTypeEnum.C3220;
		}else if (mouldeName.contains("2220")){
			return CardTypeEnum.C2220;
		}else if (mouldeName.contains("3221")){
			return CardTypeEnum.C3221;
		}else if (mouldeName.contains("3230")){
			return CardTypeEnum.C3230;
		}else if (mouldeName.contains("3231")){
			return CardTypeEnum.C3231;
		}else if (mouldeName.contains("C2110")){
			return CardTypeEnum.C2110;
		}else if (mouldeName.contains("C2210")){	
			return CardTypeEnum.C2210;
		}else if (mouldeName.contains("C3100")){	
			return CardTypeEnum.C3100;
		}else if (mouldeName.contains("C3110")){	
			return CardTypeEnum.C3110;
		}else if (mouldeName.contains("C3210")){	
			return CardTypeEnum.C3210;
		}else if (mouldeName.contains("C3210")){
			return CardTypeEnum.C3210;
		}else if (mouldeName.contains("4110")){
			return CardTypeEnum.C4110;
		}else if (mouldeName.contains("4120")){
			return CardTypeEnum.C4120;
		}else if (mouldeName.contains("6010")){
			return CardTypeEnum.C6010;
		}else if (mouldeName.contains("6110")){
			return CardTypeEnum.C6110;
		}else if (mouldeName.contains("6111")){
			return CardTypeEnum.C6111;
		}else if (mouldeName.contains("6120")){
			return CardTypeEnum.C6120;
		}else if (mouldeName.contains("6121")){
			return CardTypeEnum.C6121;
		}else if (mouldeName.contains("6210")){
			return CardTypeEnum.C6210;
		}else if (mouldeName.contains("POWER") && mouldeName.contains("SUPPLY")){
			return CardTypeEnum.POWERSUPPLY;
		}else{
			return CardTypeEnum.UNKNOWNCARD;
		}
	}
	
	
	
}
