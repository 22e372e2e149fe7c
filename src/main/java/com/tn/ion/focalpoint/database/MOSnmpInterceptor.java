/*
 * Hibernate interceptor on the shared session that turns dirty-field flushes of MObject entities
 * into SNMP set requests. Each hook does nothing when MOManager's main manager reports SNMP is not
 * needed. Otherwise onSave and onDelete only log. onFlushDirty collects the changed properties and
 * hands them to the entity's sendSnmpSetForChanges. No hook alters entity state.
 */
package com.tn.ion.focalpoint.database;

import com.tn.ion.focalpoint.mo.MOManager;
import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.EmptyInterceptor;
import org.hibernate.EntityMode;
import org.hibernate.type.Type;

public class MOSnmpInterceptor extends EmptyInterceptor {

	private static final Log log = LogFactory.getLog(MOSnmpInterceptor.class);
	
	@Override
	public boolean onSave(Object entity, Serializable id, Object[] state,
			String[] propertyNames, Type[] types) {
		if(!MOManager.getMainManager().isSnmpNeeded()) {
			return false;
		}
		
		if(entity instanceof MObject) {
			((MObject) entity).getLastModified();
		}

		log.debug("Enter onSave: " + entity);

		log.debug("Exit onSave");
		
		return false;
	}

	@Override
	public void onDelete(Object entity, Serializable id, Object[] state,
			String[] propertyNames, Type[] types) {
		if(!MOManager.getMainManager().isSnmpNeeded()) {
			return;
		}
		
		log.debug("Enter onDelete");
		log.debug("Exit onDelete");
		
		// The inherited EmptyInterceptor hook does nothing.
		super.onDelete(entity, id, state, propertyNames, types);
	}

	@Override
	public boolean onFlushDirty(Object entity, Serializable id,
			Object[] currentState, Object[] previousState,
			String[] propertyNames, Type[] types) {
		if(!MOManager.getMainManager().isSnmpNeeded()) {
			return false;
		}
		
		log.debug("Enter onFlushDirty");
		if(entity == null || !(entity instanceof MObject) ) {
			
			log.debug("exit onFlushDirty, entity==null or ...");
			return false;
		}
		
		// entities with SNMP set type 2 are not sent
		SNMP snmp = entity.getClass().getAnnotation(SNMP.class);
		if(snmp!= null && snmp.setType() == 2) {
			log.debug("no change detect for " + entity);
			return false;
		}
		
    	MObject mo = (MObject)entity;

        Map<Object, Object> changes = new HashMap<Object, Object>();
        	
		int fieldCount = currentState.length;
        for(int i = 0; i<fieldCount; i++) {

        	if(!types[i].isEqual(currentState[i], previousState == null ? null : previousState[i], EntityMode.POJO)) {
        		changes.put(propertyNames[i], i);  
        	}
        }

        log.debug("Find " + changes.size() + " Fields changed at " + entity.toString());
        SnmpTask task = mo.sendSnmpSetForChanges(changes);
        
        if(task != null) {
        	log.debug("Exit onFlushDirty, task has SNMP Varible Bindings:" + task.getTaskItems().size());
        }
        else {
        	log.debug("Exit onFlushDirty, task is null");
        }
        
        // Returning false tells Hibernate the interceptor did not modify currentState.
        return false;
	}

}
