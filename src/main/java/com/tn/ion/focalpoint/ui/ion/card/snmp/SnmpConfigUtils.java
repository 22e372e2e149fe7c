/*
 * Static helpers that convert between hex text, byte arrays, int arrays and dotted OID strings
 * used as SNMP table indexes. Bytes print as two lowercase hex digits joined by a delimiter, and
 * parse back from delimited tokens or from plain digit pairs. OID conversions go through snmp4j's
 * OID class, and each int-to-byte step keeps only the low 8 bits.
 */
package com.tn.ion.focalpoint.ui.ion.card.snmp;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.snmp4j.smi.OID;

public class SnmpConfigUtils {
    
    /**
     * With a null delimiter it takes two characters at a time, so an odd-length string leaves its
     * last digit alone: "0a1" gives tokens "0a" and "1", which become bytes {10, 1}. A token that
     * is not hex makes Integer.parseInt throw NumberFormatException.
     */
    public static byte[] convertHexStringToBytes(String hexStr, String delimit){
        ArrayList<String> hexList = new ArrayList<String>();
        if(delimit == null){
            for(int i=0; i<hexStr.length(); ){
                int indexAfter = (i == (hexStr.length()-1)) ? i+1 : i+2;
                String each = hexStr.substring(i, indexAfter);
                hexList.add(each);
                
                i += 2;
            }
        }else{
            StringTokenizer st = new StringTokenizer(hexStr, delimit);
            while(st.hasMoreTokens()){
                String each = st.nextToken();
                hexList.add(each);
            }
        }
        
        byte[] bytes = new byte[hexList.size()];
        for(int i=0; i<hexList.size(); i++){
            int val = Integer.parseInt(hexList.get(i), 16);
            
            // A longer delimited token such as "1ff" parses to 511 and is stored as its low byte,
            // 0xff.
            bytes[i] = (byte) (val & 0xff);
        }
        
        return bytes;
    }
    
    public static String convertArrayToHexString(byte values[], String delimiter){
        // Works out to 2, the number of hex digits in one byte, used both to size the buffer and
        // as the padding width.
        int digits = (int) Math.round((float) Math.log(256) / Math.log(16));
        StringBuffer buf = new StringBuffer(values.length * (digits + 1));
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                buf.append(delimiter);
            }
            // Masking makes negative bytes print as 00..ff, and the padding loop turns "5" into
            // "05", so {5, -1} with ":" gives "05:ff".
            String val = Integer.toString(values[i] & 0xff, 16);
            for (int j = 0; j < digits - val.length(); j++) {
                buf.append('0');
            }
            buf.append(val);
        }
        
        return buf.toString();
    }
    
    /**
     * Builds a length-prefixed index: "ab" gives the ints {2, 97, 98} and the OID string
     * "2.97.98". The bytes come from the platform default charset.
     */
    public static String encodeIndexToString(String stringValue){
        byte[] bytes = stringValue.getBytes();
        int values[] = new int[bytes.length + 1];
        values[0] = bytes.length;
        for(int i=1; i<values.length; i++){
            values[i] = bytes[i-1];
        }
        
        return new OID(values).toString();
    }
    
    /**
     * Uses the same length-prefixed layout as encodeIndexToString but returns raw bytes, {2, 97,
     * 98} for "ab".
     */
    public static byte[] encodeIndexToBytes(String stringValue){
        byte[] bytes = stringValue.getBytes();
        int values[] = new int[bytes.length + 1];
        values[0] = bytes.length;
        for(int i=1; i<values.length; i++){
            values[i] = bytes[i-1];
        }
        
        return convertArrayToBytes(values);
    }
    
    public static int[] convertArrayToInts(byte values[]){
        int[] ints = new int[values.length];
        for(int i=0; i<values.length; i++){
            // Masks to 0..255, so byte 0xff becomes 255, not -1.
            ints[i] = values[i] & 0xff;
        }
        
        return ints;
    }
    
    public static byte[] convertArrayToBytes(int values[]){
        byte[] bytes = new byte[values.length];
        for (int i=0; i<values.length; i++) {
            bytes[i] = (byte) (values[i] & 0xff);
        }
        
        return bytes;
    }
    
    public static String convertIndexToString(int values[]){
        return new OID(values).toString();
    }
    
    public static String convertIndexToString(byte values[]){
        return new OID(convertArrayToInts(values)).toString();
    }
    
    /**
     * Parses a dotted index, so "1.3.6" gives {1, 3, 6}; a sub-identifier over 255 keeps only its
     * low 8 bits, so 300 becomes 44.
     */
    public static byte[] convertIndexToBytes(String strIndex){
        return convertArrayToBytes(new OID(strIndex).getValue());
    }
    
    public static int[] convertIndexToInts(String strIndex){
        return new OID(strIndex).getValue();
    }
    
    
    
    /**
     * Counts the non-blank dot-separated tokens; the fixed input has no dot, so it prints 1.
     */
    public static void main(String[] args) {
        
        int count = 0;
        StringTokenizer st = new StringTokenizer("adfadf", ".");
        
        while(st.hasMoreTokens()){
            String token = st.nextToken();
            if(token.trim().length() > 0){
                 count ++;
            }
        }
        
        System.out.println(count);
    }
}
