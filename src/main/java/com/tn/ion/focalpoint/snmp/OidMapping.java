/*
 * Resolves SNMP OIDs from SNMP annotations on fields and classes, caching each answer, and keeps a
 * product-ID-to-class table that buildMap fills. getOIDbyField builds a field's OID and, for
 * relative table fields, calls getOIDbyClass to prefix the declaring class OID. Both caches store
 * null for unannotated members, so the reflection lookup runs once per member. The two OID lookups
 * synchronize on the class, and getClassByProductID reads the product table after buildMap has
 * filled it.
 */
package com.tn.ion.focalpoint.snmp;

import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.snmp4j.smi.OID;

public class OidMapping {
	private static final Log log = LogFactory.getLog(OidMapping.class);
	/**
	 * Null values matter here: a key mapped to null marks a member that was already checked and
	 * has no annotation.
	 */
	static HashMap<Field, OID> fieldToOID = new HashMap<Field, OID>();
	static HashMap<Class<?>, OID> classToOID = new HashMap<Class<?>, OID>();
	static HashMap<String, Class<?>> productIDToClass = new HashMap<String, Class<?>>();

	public static synchronized OID getOIDbyField(Field field) {
		OID result = null;
		// check in cache
		result = fieldToOID.get(field);
		if (result != null) {
			return result;
		}
		// A present key with a null value means an earlier call found no annotation, so the
		// reflection lookup is skipped.
		if (fieldToOID.containsKey(field)) {
			return null;
		}
		SNMP annotation = field.getAnnotation(SNMP.class);
		if (annotation == null) {
			log.debug(field.getName() + " does not has SNMP OID");
			fieldToOID.put(field, null);
			return null;
		}
		log.debug(field.getName() + " has Field OID:" + annotation.oid() + " " + annotation.desc());
		String oid = annotation.oid();
		result = new OID(oid);
		// With tableSubOid the field OID is relative and gets the declaring class OID prepended; if
		// the class has no OID it stays relative.
		if (annotation.oidType() == SNMP.tableSubOid) {
			// relative OID: prefix with the declaring class OID
			OID classoid = getOIDbyClass(field.getDeclaringClass());
			// Example: class OID 1.3.6.1.4.1.9 and field oid "2" give 1.3.6.1.4.1.9.2. The copy on
			// the next line keeps append from changing the OID cached for the class.
			if (classoid != null) {
				classoid = new OID(classoid);
				classoid.append(result);
				result = classoid;
			}
		} else if (annotation.oidType() == SNMP.fullOID) {
			// scalar: append instance suffix .0
			result.append(0);
		}
		// Any other oidType keeps the annotated OID as it is. For fullOID, "1.3.6.1.4.1.9.1" is
		// stored as "1.3.6.1.4.1.9.1.0".
		fieldToOID.put(field, result);
		return result;
	}

	public static synchronized OID getOIDbyClass(Class<?> clazz) {
		OID result = null;
		result = classToOID.get(clazz);
		if (result != null) {
			return result;
		}
		if (classToOID.containsKey(clazz)) {
			return null;
		}
		SNMP classOid = clazz.getAnnotation(SNMP.class);
		if (classOid == null) {
			log.debug(clazz.getSimpleName() + " does not has SNMP OID");
			classToOID.put(clazz, null);
			return null;
		} else {
			log.debug(clazz.getSimpleName() + " find SNMP OID:" + classOid.oid());
			result = new OID(classOid.oid());
			classToOID.put(clazz, result);
		}
		return result;
	}

	/**
	 * Classes without TNProductID are skipped. If a product ID repeats, the last class in list
	 * order wins.
	 */
	public static void buildMap(ArrayList<Class<?>> cls) {
		for (Class<?> clazz : cls) {
			TNProductID pid = clazz.getAnnotation(TNProductID.class);
			if (pid == null) continue;
			productIDToClass.put(pid.id(), clazz);
		}
		log.debug("productIDToClass has items of " + productIDToClass.size());
	}

	public static int getOidTypeByField(Field field) {
		// A field without an SNMP annotation counts as tableSubOid.
		int result = SNMP.tableSubOid;
		SNMP annotation = field.getAnnotation(SNMP.class);
		if (annotation != null) {
			result = annotation.oidType();
		}
		return result;
	}

	public static String getInstanceIdPartByField(Field field) {
		String result = "";
		SNMP annotation = field.getAnnotation(SNMP.class);
		if (annotation != null) {
			result = annotation.instanceIdPart();
		}

		return result;
	}

	public static Class<?> getClassByProductID(String productID) {
		return productIDToClass.get(productID);
	}
}
