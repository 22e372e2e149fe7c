/*
 * Hibernate interceptor that turns flushed property changes on managed objects into SNMP set
 * requests and config-change log entries. Each hook first asks the main MOManager whether SNMP is
 * needed and does nothing otherwise. onSave and onDelete only log. onFlushDirty compares current
 * against previous state, collects changed property names with their state indexes, passes them to
 * the object's sendSnmpSetForChanges, and logs one line per change. The private helpers turn a
 * property name into a readable label or a dotted OID from SNMP annotations on the entity's class
 * and fields.
 */
package com.soldarex.focalpoint.database;

import com.soldarex.focalpoint.ConfigChangesLog;
import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.EmptyInterceptor;
import org.hibernate.EntityMode;
import org.hibernate.type.Type;

public class MOSnmpInterceptor extends EmptyInterceptor
{
        private static final Log log = LogFactory.getLog(MOSnmpInterceptor.class);
	
	
	public MOSnmpInterceptor()
	{
	}
	
	@Override
	public boolean onSave(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types)
	{
		// Returning false here and below tells Hibernate the interceptor did not modify the entity
		// state.
		if (!MOManager.getMainManager().isSnmpNeeded()) return false;
		
		if (entity instanceof MObject) {
			((MObject)entity).getLastModified();
			
		}
		
		log.debug("Enter onSave: " + entity);
		
		log.debug("Exit onSave");
		return false;
	}

	@Override
	public void onDelete(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types)
	{
		if (!MOManager.getMainManager().isSnmpNeeded()) return;

		log.debug("Enter onDelete");
		log.debug("Exit onDelete");
		super.onDelete(entity, id, state, propertyNames, types);
	}
	
	@Override
	public boolean onFlushDirty(Object entity, Serializable id, Object[] currentState, Object[] previousState, String[] propertyNames, Type[] types){
		
		if (!MOManager.getMainManager().isSnmpNeeded()) return false;
		
		log.debug("Enter onFlushDirty");
		
		if (entity==null || !(entity instanceof MObject)) {
			log.debug("exit onFlushDirty, entity==null or ...");
			return false;
		}
		
		// Classes annotated with set type 2 are excluded from change detection
		SNMP noDetect = entity.getClass().getAnnotation(SNMP.class);
		if (noDetect!=null && noDetect.setType()==2) {
		    log.debug("no change detect for " + entity);
		    return false;
		}

		MObject mo = (MObject)entity;
		
		// Both are filled in the same loop, so each log line matches one map entry; the map goes
		// to sendSnmpSetForChanges and the text to ConfigChangesLog.
		StringBuffer configLog=new StringBuffer();
		HashMap<Object,Object> changes = new HashMap<Object,Object>();
			
		// Each key is a property name and each value is its index in the state arrays, for example
		// {"speed" -> 3}.
		// previousState is null for a detached entity being updated; every field that is not
		// null then counts as changed.
		for ( int i=0; i < currentState.length; i++ ) 
		{
			if ( !types[i].isEqual( currentState[i], previousState == null ? null : previousState[i], EntityMode.POJO )) 
			{
				changes.put(propertyNames[i], i);
				// Example: property speed at index 3 going from 10 to 100 on an object with SNMP
				// index 5 and no field annotation gives User : <user.name>, Agent : <ip>, Object :
				// speed.5, OrigValue : 10, NewValue : 100, separated by tabs; searchSnmpAddr runs
				// once per changed property.
				configLog.append("User : ").append(System.getProperty("user.name"))
				         .append("\tAgent : ")
				         .append(mo.searchSnmpAddr().getIpAddress())
				         .append("\t")
				         .append("Object : ")
				         .append(getMOChangedFieldWithIndex(mo, propertyNames[i]))
				         .append("\t")
				         .append("OrigValue : ")
				         .append(previousState == null ? null : previousState[i])
				         .append("\t")
				         .append("NewValue : ")
				         .append(currentState[i])
				         .append("\n");
			}
		}
		
	    log.debug("Find " + changes.size() + " Fields changed at " + entity.toString());
				
		// Runs even when no property differs, with an empty map, and an empty string is then
		// logged; the returned task, possibly null, only feeds the debug message.
		SnmpTask ti =mo.sendSnmpSetForChanges(changes);
		ConfigChangesLog.logChange(configLog.toString());
		
		if (ti!=null)
			log.debug("Exit onFlushDirty, task has SNMP Varible Bindings:" + ti.getVaribleBindingNumber());
		else
		 	log.debug("Exit onFlushDirty, task is null");
			
		return false;
	}
	
	
	
	/**
	 * Builds the log label: the field's SNMP desc, or the field name without an annotation,
	 * followed by .index when the object has an SNMP index. Example: desc Port Speed with index 5
	 * gives Port Speed.5, and a null index gives Port Speed. getDeclaredField sees only fields
	 * declared on the object's own class, so an inherited property falls back to the bare name
	 * with no index.
	 */
	private String getMOChangedFieldWithIndex(MObject mo, String fieldName){
		
		// False only when mo is null.
		if(!(mo instanceof MObject))
			return fieldName;
		
		String snmpIndex = (mo.getSnmpIndex()==null?"":"."+mo.getSnmpIndex());
		
		try {
			Field field = mo.getClass().getDeclaredField(fieldName);
			SNMP snmp = field.getAnnotation(SNMP.class);
			if (snmp ==null)
				return fieldName+snmpIndex;
			return snmp.desc()+snmpIndex;
		} catch (SecurityException e) {
		} catch (NoSuchFieldException e) {
		}
		return fieldName;
	}
	
	
	
	/**
	 * Joins the class-level oid, the field oid and the SNMP index with dots; a missing class or
	 * field annotation, or a field not declared on the object's own class, yields the bare field
	 * name.
	 */
	private String getFullOidOfChangedField(MObject mo, String fieldName){
		
		if(!(mo instanceof MObject))
			return fieldName;
		
		try {

			SNMP clz = mo.getClass().getAnnotation(SNMP.class);
			
			if(clz==null)
				return fieldName;
			
			Field field = mo.getClass().getDeclaredField(fieldName);
			
			SNMP snmp = field.getAnnotation(SNMP.class);
			
			if (snmp ==null)
				return fieldName;

			return clz.oid()
			        +"."
			        +snmp.oid()
			        +"."
			        +mo.getSnmpIndex();

		} catch (SecurityException e) {
		} catch (NoSuchFieldException e) {
		}

		return fieldName;
	}

}
