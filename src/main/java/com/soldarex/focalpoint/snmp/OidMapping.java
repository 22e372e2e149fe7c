package com.soldarex.focalpoint.snmp;

import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.TNProductID;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.snmp4j.smi.OID;

// Maintain the mapping tables from fields and classes to their SNMP OIDs and
// from product IDs to classes
public class OidMapping {

	private static final Log log = LogFactory.getLog(OidMapping.class);

	/**
	 * A stored null marks a field or class already checked and found without an annotation, so the
	 * annotation is not looked up again.
	 */
	static HashMap<Field, OID> fieldToOID = new HashMap<Field, OID>();
	static HashMap<Class<?>, OID> classToOID = new HashMap<Class<?>, OID>();
	static HashMap<String, Class<?>> productIDToClass = new HashMap<String, Class<?>>();

	/**
	 * Get OID (SNMP4J)
	 * 
	 * If the field's oidType is 3, the OID of its declaring class is put in
	 * front (getOIDbyClass); if it is 1, ".0" is appended.
	 * 
	 * @param field
	 *            for which the OID should be returned
	 */
	public static synchronized OID getOIDbyField(Field field) {
		// The synchronized getters fill these caches; buildMap and getClassByProductID access
		// productIDToClass without a lock.
		OID result = null;

		if (null != (result = fieldToOID.get(field))) {
			return result;
		}

		if (fieldToOID.containsKey(field)) {
			return null;
		}

		SNMP uc = field.getAnnotation(SNMP.class);
		if (uc == null) {
			log.debug(field.getName() + " does not has SNMP OID");
			fieldToOID.put(field, null);
			return null;
		}

		log.debug(field.getName() + " has Field OID:" + uc.oid() + " " + uc.desc());

		String oid = uc.oid();
		result = new OID(oid);

		// For tableSubOid the field OID is appended to a copy of the class OID, so the cached class OID
		// is left unchanged; e.g. class 1.3.6 and field 2 give 1.3.6.2. With no class OID the
		// field OID stands alone.
		if (uc.oidType() == SNMP.tableSubOid) {
			OID classoid = getOIDbyClass(field.getDeclaringClass());

			if (classoid != null) {
				classoid = new OID(classoid);
				classoid.append(result);
				result = classoid;

			}

		} else if (uc.oidType() == SNMP.fullOID) {
			result.append(0);
		}

		fieldToOID.put(field, result);
		return result;
	}

	/**
	 * Get OID for a class, see getOIDbyField
	 * 
	 * @param cl
	 *            for which the OID should be returned
	 */
	public static synchronized OID getOIDbyClass(Class<?> cl) {
		OID result = null;

		if (null != (result = classToOID.get(cl))) {
			return result;
		}

		if (classToOID.containsKey(cl)) {
			return null;
		}

		SNMP classOid = cl.getAnnotation(SNMP.class);
		if (classOid == null) {
			log.debug(cl.getSimpleName() + " does not has SNMP OID");
			classToOID.put(cl, null);
			return null;
		}

		log.debug(cl.getSimpleName() + " find SNMP OID:" + classOid.oid());

		result = new OID(classOid.oid());
		classToOID.put(cl, result);
		return result;
	}

	/**
	 * Build a Map from product ID to Class
	 * 
	 * @param cls
	 *            is an ArrayList that lists every class
	 */
	public static void buildMap(ArrayList<Class<?>> cls) {
		for (Class<?> cl : cls) {
			TNProductID pid = cl.getAnnotation(TNProductID.class);
			if (pid == null) {
				continue;
			}

			// A later class with the same product ID replaces the earlier one.
			productIDToClass.put(pid.id(), cl);
		}

		log.debug("productIDToClass has items of " + productIDToClass.size());
	}

	public static int getOidTypeByField(Field field) {
		// Fields without the annotation count as tableSubOid.
		int result = SNMP.tableSubOid;
		SNMP uc = field.getAnnotation(SNMP.class);
		if (uc != null) {
			result = uc.oidType();
		}

		return result;
	}

	public static String getInstanceIdPartByField(Field field) {
		String result = "";
		SNMP uc = field.getAnnotation(SNMP.class);
		if (uc != null) {
			result = uc.instanceIdPart();
		}

		return result;
	}

	/**
	 * Get item class by product ID
	 * 
	 * @param productID
	 *            OID string of the product
	 */
	public static Class<?> getClassByProductID(String productID) {
		return productIDToClass.get(productID);
	}
}
