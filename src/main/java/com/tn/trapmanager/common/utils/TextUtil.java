/*
 * Checks strings against length limits, a printable-character rule and forbidden substrings, and
 * splits a string around each occurrence of a search text while keeping those occurrences as their
 * own list items; main prints one such split.
 */
package com.tn.trapmanager.common.utils;

import java.util.ArrayList;

public class TextUtil {
	
	
	
	/**
	 * Both length bounds are inclusive and value must not be null; a null taboo array skips the
	 * substring check, and any taboo entry found anywhere in value rejects it.
	 */
	public static boolean isStringValid(String value, int lengthMin, int lengthMax, String[] taboo) {
		if (value.length() < lengthMin || value.length() > lengthMax ) {
			return false;
		}

		if (!isPrintable(value)) {
			return false;
		}
		
		if (taboo != null) {
			for (String str : taboo) {
				if (value.indexOf(str) >= 0) {
					return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * For "snmpTrapManagerIPAddrType" and "TrapManage" this gives "snmp", "TrapManage",
	 * "rIPAddrType": pre moves past each match, and once indexOf returns -1 the remainder from pre
	 * is added and the loop ends. Empty pieces between matches are skipped, but when valueStr ends
	 * with the search text the final remainder is an empty string and is still added.
	 */
	public static ArrayList<String> separatorString(String valueStr,String searchingText){
		int pre = 0;
		int cur = 0;
		String temp = null;
		int keylen = searchingText.length();
		ArrayList<String> list = new ArrayList<String>();
		
		while (cur > -1){
			cur = valueStr.indexOf(searchingText,pre);    
	        if (cur >= pre){    
	            temp = valueStr.substring(pre,cur);    
	            if (temp.length() >0 )    
	                {    
	                    list.add(temp);    
	                }
	            list.add(valueStr.substring(cur, cur+searchingText.length()));
	            pre = cur + keylen;    
	        }else{    
	            temp = valueStr.substring(pre);    
	            list.add(temp);    
	        }  
		}
		return list;
	}
	
	private static boolean isPrintable(String value) {
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			
			// Only the low 8 bits of each char are tested, so a char is rejected if it is a
			// control character or has its low byte at 0x80 or above, unless it counts as
			// whitespace.
			if ((Character.isISOControl(c) || (c & 0xFF) >= 0x80) && !Character.isWhitespace(c)) {
				return false;
			}
			
			// Character.isWhitespace accepts the separator controls 28 to 31, so this second test
			// rejects them even though the first one let them through.
			if (Character.isWhitespace(c) && (c & 0xFF) >= 28 && (c & 0xFF) <= 31){
				return false;
			}
			
		}
		return true;
	}
	
	
	public static void main(String[] args){
		String valueStr = "snmpTrapManagerIPAddrType";
		String searchingText = "TrapManage";
		ArrayList<String> list = TextUtil.separatorString(valueStr,searchingText);
		for(String each : list){
			System.out.println(each);
		}
	}
}
