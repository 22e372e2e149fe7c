package com.tn.ion.focalpoint.snmp;

import com.tn.ion.focalpoint.mo.MStack;
import com.tn.ion.focalpoint.mo.MStandAlone;
import com.tn.ion.focalpoint.mo.MSwitch;
import com.tn.ion.focalpoint.mo.ion.IonMStack;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.ui.utils.UIUtils;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;

/**
* refine some of SNMP conversions 
*
*/

public class SnmpUtils {
	private static final Log log = LogFactory.getLog(SnmpUtils.class);
	
	private static Set<String> OIDs = new HashSet<String>();
	
	/** OID prefixes whose OctetString values are returned in hex form */
	static {
		OIDs.add("1.3.6.1.4.1.868.2.5.4.1.1.1.1.3");
		OIDs.add("1.3.6.1.2.1.26.5.1.1.9");
		OIDs.add("1.3.6.1.2.1.26.5.1.1.10");
		OIDs.add("1.3.6.1.4.1.868.2.5.3.1.3.3.1.1");
		OIDs.add("1.3.6.1.4.1.868.2.5.3.1.2.5.1");
		OIDs.add("1.3.6.1.4.1.868.2.5.3.1.1.16.4.1");
		OIDs.add("1.3.6.1.4.1.868.2.5.3.1.1.4.1.1.1");
	}
	
	/**
	 * Matches by prefix, so any OID under one of the listed branches counts, including every
	 * column instance below it; a null OID never matches.
	 */
	private static boolean shouldKeepOriginalFormat(OID oid) {
		boolean found = false;
		
		if(oid!=null){		
			for(String s : OIDs) {
				if(oid.toString().startsWith(s)) {
					found = true;
					break;
				}
			}
		}
		
		return found;
	}
	
	/**
	* Translate from Java Snmp4j type to customized Object. Default match is using basic Java object type. Override if want to convert to
	* customized object.
	*/
	public static Object convertFromSnmpValue(Object snmpValue, OID oid) {
		if (snmpValue == null) {
			return null;
		}

		Object result = null;	
		
		if (snmpValue instanceof Integer32) {
			// Values under this branch are read as unsigned: an Integer32 of -1 becomes the Long
			// 4294967295, so callers get a Long here rather than an Integer.
			if(oid != null && oid.toString().startsWith("1.3.6.1.2.1.158.1.5.1.1.")) {
				// read as an unsigned 32-bit value
				result = new Long(0xFFFFFFFFL & ((Integer32) snmpValue).getValue());
			} else {
				result = ((Integer32) snmpValue).getValue();
			}
		} else if (snmpValue instanceof OID) {
			result = snmpValue.toString();
		} else if (snmpValue instanceof OctetString) {
			OctetString os = (OctetString) snmpValue;
			// Only OctetStrings under the OIDs listed above come back as hex text; all others go
			// through toString().
			if(shouldKeepOriginalFormat(oid)){
				// keep the original hex format for these OctetStrings
				result = os.toHexString();
			} else {
				result = os.toString();	
			}			
		} else if (snmpValue instanceof TimeTicks) {
			result = new JTimeTicks(((TimeTicks) snmpValue).getValue());
		} else if (snmpValue instanceof IpAddress ){
			result = snmpValue.toString();
		} else if (snmpValue instanceof Counter32) {
			result = ((Counter32) snmpValue).getValue();
		} else if (snmpValue instanceof Counter64) {
			result = ((Counter64) snmpValue).getValue();
		} else if (snmpValue instanceof Gauge32) {
			result = ((Gauge32) snmpValue).getValue();
		} else if (snmpValue instanceof UnsignedInteger32) {
			result = ((UnsignedInteger32) snmpValue).getValue();
		}		
	
		// Any SNMP type not listed above, such as Null or Opaque, yields null.
		return result;
	}
	
	public static Variable convertToSnmpValue(Object value, Field field) {
		if (value == null) {
			return null;
		}
		
		Object o = null;
		if (value instanceof String) {
			if(field!=null){	
				SNMP snmp = field.getAnnotation(SNMP.class);
				if( snmp != null){
					if(snmp.valueType()==SNMP.TypeIpAddress){
						String strIPAddr = (String)value;
						try{
							// For TypeIpAddress the string is first tried as hex; if it fails to
							// parse, its raw characters are sent as the OctetString instead.
							o = new OctetString(OctetString.fromHexString(strIPAddr).toByteArray());
						} catch (Exception e) {
							o = new OctetString(strIPAddr);
						}
					} else if(snmp.valueType()==SNMP.TypeHexString){	
						try{
							String vString = (String)value;
							// Only the first separator kind found is replaced, and only when it is
							// not at position 0, so "aa-bb-cc" becomes "aa:bb:cc".
							if(vString.indexOf('-')>0){
								// got a "-" separator
								vString = vString.replace('-', ':');
							} else if (vString.indexOf('.')>0){
								// got a "." separator
								vString = vString.replace('.', ':');
							}
							o = OctetString.fromHexString(vString,':');
						} catch (IllegalArgumentException e) {
							// On bad hex o stays null, and the value falls through to the
							// colon-count rules below.
							log.error("Hex string is not good: " + value + " for " + e);
						}
					}
				}	
			}
			
			if(o==null){
				// It's not a OctetString defined as "hex style", do it in old way.
				if(value.toString().split("\\:").length==4){
					// four colon-separated parts: treat as an IP address
					String strIPAddr = (String)value;
					if(strIPAddr.indexOf(':')>0){
						strIPAddr = UIUtils.parseIPAddr(strIPAddr);
					}
					o = new IpAddress(strIPAddr);
				} else if (value.toString().split("\\:").length==8 ||
						value.toString().split("\\:").length==2 || 
						value.toString().split("\\:").length==16){
					try {
						OctetString afterString = OctetString.fromHexString(value.toString(), ':');	
						o = new OctetString(afterString.getValue());
					} catch (IllegalArgumentException e) {
						// not valid hex: send the text as it is
						o = new OctetString((String)value);
					}
				} else {
					o = new OctetString((String)value);
				}
			}
		} else if (value instanceof Integer) {
			SNMP snmp = field != null ? field.getAnnotation(SNMP.class) : null;
			if( snmp != null && snmp.valueType()==SNMP.TypeGauge){
				o = new Gauge32((Integer)value);
			} else {
				o = new Integer32((Integer) value);
			}
		} else if(value instanceof Long) {
			// Every Long maps to Counter32, never Counter64.
			o = new Counter32((Long) value);
		} else if (value instanceof JTimeTicks) {
			o = new TimeTicks(((JTimeTicks)value).getValue());
		}

		// Types not handled above, such as Double, return null.
		return (Variable)o;
	}
	
	 /**
	  * Walks up from the given MO (itself included) to the nearest stand-alone,
	  * stack or switch node.
	  * 
	  * @return           the node found, or null if there is none
	  */
	 public static SnmpTransportable searchNode(SnmpTransportable mo){
	 	// The starting MO is checked first; if no ancestor matches, the loop ends with mo null,
	 	// and that null is returned.
	 	for(; mo != null; mo = mo.getSnmpParent()){
	 		if(mo instanceof MStandAlone
			 		||mo instanceof MStack
			 		||mo instanceof IonMStack
			 		||mo instanceof MSwitch) {
	 			return mo;
	 		}
	 	}
	 	
	 	return mo;
	 }
}
