/*
 * Turns each row of an snmp4j table walk into a new instance of the given MIBObject class and
 * appends it to the List passed as the walk's user object. Column bindings are matched to fields
 * by position, in the superclass-first order that getMibFields returns, so the walk must request
 * the OIDs from getRequestsOIDs for the same class. Index fields are filled from the row's index
 * OID instead of from its columns. A caller waiting on that list is woken by finished.
 */
package com.tn.ion.focalpoint.snmp;

import com.tn.ion.focalpoint.snmp.annotation.MibIndex;
import com.tn.ion.focalpoint.snmp.annotation.MibObjectType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.util.TableEvent;

/**
 * Receives the rows of a table walk (TableUtils.getTable) and turns each into an object of the
 * given MIBObject class, which it adds to the List passed to getTable as user object. When the
 * walk ends it calls notify() on that list.
 */
public class TableListener implements org.snmp4j.util.TableListener {

	private static final Log log = LogFactory.getLog(TableListener.class);

	private final Class<? extends MIBObject> clazz;

	/**
	 * Same order as getRequestsOIDs, so binding i of a row belongs to field i.
	 */
	private final List<Field> columns;

	private final List<Field> indexFields = new ArrayList<Field>();

	public TableListener(Class<? extends MIBObject> clazz) {
		this.clazz = clazz;
		this.columns = SnmpResponsePojoMapping.getMibFields(clazz);
		for (Field f : columns) {
			if (f.isAnnotationPresent(MibIndex.class)) {
				indexFields.add(f);
			}
		}
		// Index parts come in MibIndex.no order, and setIndexes consumes the OID in this order.
		Collections.sort(indexFields, new Comparator<Field>() {
			public int compare(Field a, Field b) {
				return a.getAnnotation(MibIndex.class).no() - b.getAnnotation(MibIndex.class).no();
			}
		});
	}

	@SuppressWarnings("unchecked")
	public boolean next(TableEvent event) {
		try {
			MIBObject row = clazz.newInstance();
			if (event.getIndex() != null) {
				setIndexes(row, event.getIndex());
			}
			VariableBinding[] vbs = event.getColumns();
			for (int i = 0; vbs != null && i < vbs.length && i < columns.size(); i++) {
				// Index fields are skipped here because setIndexes has already filled them from
				// the row's index.
				if (vbs[i] != null && !indexFields.contains(columns.get(i))) {
					setField(row, columns.get(i), SnmpUtils.convertFromSnmpValue(vbs[i].getVariable(), vbs[i].getOid()));
				}
			}
			((List<MIBObject>) event.getUserObject()).add(row);
		} catch (Exception e) {
			// A row that cannot be filled is logged and dropped, and returning true lets the walk
			// go on.
			log.error("can not fill " + clazz.getName() + " from " + event, e);
		}
		return true;
	}

	public void finished(TableEvent event) {
		if (event.isError()) {
			log.error("table walk of " + clazz.getName() + " ended: " + event.getErrorMessage());
		}
		Object list = event.getUserObject();
		synchronized (list) {
			// The caller must be in wait() on this same list; notify wakes one waiter, even after
			// an error.
			list.notify();
		}
	}

	/** Splits the row index into the MibIndex fields, in the order of their no. */
	private void setIndexes(MIBObject row, OID index) throws IllegalAccessException {
		int[] ids = index.getValue();
		int pos = 0;
		for (Field f : indexFields) {
			int length = f.getAnnotation(MibIndex.class).length();
			if (length == MibIndex.VARSTR_WITH_LENGTH) {
				length = pos < ids.length ? ids[pos++] : 0;
			} else if (length == MibIndex.VARSTR_WITHOUT_LENGTH) {
				length = ids.length - pos;
			}
			length = Math.min(length, ids.length - pos);
			if (f.getType() == Integer.class || f.getType() == int.class) {
				setField(row, f, length > 0 ? ids[pos] : null);
			} else if (f.getType() == Long.class || f.getType() == long.class) {
				// The mask reads the sub-identifier as unsigned, so -1 becomes 4294967295.
				setField(row, f, length > 0 ? (ids[pos] & 0xFFFFFFFFL) : null);
			} else {
				StringBuilder sb = new StringBuilder();
				for (int i = pos; i < pos + length; i++) {
					sb.append((char) ids[i]);
				}
				setField(row, f, sb.toString());
			}
			pos += length;
		}
	}

	/** Sets a converted SNMP value, widening or narrowing numbers to the field's type. */
	private static void setField(Object row, Field f, Object value) throws IllegalAccessException {
		Class<?> type = f.getType();
		if (value instanceof Number && (type == Integer.class || type == int.class)) {
			value = ((Number) value).intValue();
		} else if (value instanceof Number && (type == Long.class || type == long.class)) {
			value = ((Number) value).longValue();
		} else if (value != null && type == String.class) {
			value = value.toString();
		}
		// A null value leaves a primitive field at its default instead of failing in set.
		if (value != null || !type.isPrimitive()) {
			f.set(row, value);
		}
	}
}
