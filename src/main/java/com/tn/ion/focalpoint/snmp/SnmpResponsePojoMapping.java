package com.tn.ion.focalpoint.snmp;

import com.tn.ion.focalpoint.snmp.annotation.MibObjectType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.snmp4j.smi.OID;

/**
 * Maps the fields of a MIBObject class, marked with MibObjectType, to the column OIDs of its
 * MIB table.
 */
public class SnmpResponsePojoMapping {

	/**
	 * The MibObjectType fields of clazz and of its superclasses up to MIBObject, superclass
	 * fields first, each in declaration order.
	 */
	static List<Field> getMibFields(Class<?> clazz) {
		List<Field> fields = new ArrayList<Field>();
		// Walks from clazz upward and stops before MIBObject. The null check ends the walk for
		// classes that do not derive from MIBObject.
		for (Class<?> cl = clazz; cl != null && cl != MIBObject.class; cl = cl.getSuperclass()) {
			List<Field> own = new ArrayList<Field>();
			for (Field f : cl.getDeclaredFields()) {
				if (f.isAnnotationPresent(MibObjectType.class)) {
					// Needed so that TableListener can set private fields.
					f.setAccessible(true);
					own.add(f);
				}
			}
			// Inserting at index 0 puts superclass fields first. TableListener pairs columns with
			// fields by position, so this order must match the OID order.
			fields.addAll(0, own);
		}
		return fields;
	}

	/** The column OIDs to request for a table walk that fills objects of clazz. */
	public static OID[] getRequestsOIDs(Class<?> clazz) {
		List<Field> fields = getMibFields(clazz);
		OID[] oids = new OID[fields.size()];
		for (int i = 0; i < oids.length; i++) {
			// Column i of each walk result belongs to fields.get(i).
			oids[i] = new OID(fields.get(i).getAnnotation(MibObjectType.class).oid());
		}
		return oids;
	}
}
