/*
 * Walks a managed object graph with UMoTravel and reports objects whose SNMP-annotated,
 * non-Transient fields of non-MObject type are null. Only onBeginObject is overridden, so each
 * distinct object is examined once, and its fields are gathered by climbing the class chain here.
 */
package com.tn.ion.focalpoint.mo.util;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.SnmpTransportable;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Transient;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A class you can use to check managed objects for non-transient SNMP fields
 * that hold null values.
 */
public class MoConsistencyChecker
{
	private final static Log log = LogFactory.getLog(MoConsistencyChecker.class);

	public static boolean checkAndFix(MObject start)
	{
		if (start == null)
			return true;

		final List<MObject> errs = new ArrayList<MObject>();
		UMoTravel tvler = new UMoTravel(start, new ITravel.emptyTraveler()
		{
			@Override
			public void onBeginObject(Object o, Class<?> clas, int level)
			{
				if (!(o instanceof MObject))
					return;
				log.debug("        " + UMoTravel.empty(level + 1) + o + "          ");
				MObject mo = (MObject) o;
				
				// Climbs from the runtime class until SnmpTransportable, so fields declared there
				// and above are never checked.
				for (Class<?> cl = o.getClass(); cl != SnmpTransportable.class; cl = cl.getSuperclass())
				{
					Field fs[];
					try
					{
						fs = cl.getDeclaredFields();
						for (Field m : fs)
						{
							if (m.getAnnotation(SNMP.class) == null || m.getAnnotation(Transient.class) != null)
								continue;
							m.setAccessible(true);
							Object attr = m.get(o);
							if (attr != null)
								continue;
							Class<?> attrClass = m.getType();
							// A null MObject-typed field is accepted; only other types count, and
							// each object is recorded once however many of its fields are null.
							if (!MObject.class.isAssignableFrom(attrClass))
							{
								log.warn(mo + " has null value of " + m.getName());
								if (!errs.contains(mo))
									errs.add(mo);
							}
						}
					} catch (Exception e)
					{}

				}
			}
		});

		log.debug("        ++++++++++++  MoConsistencyChecker Begin of Dump All Managed Object  +++++++++++++++++++         ");
		tvler.travel();
		log.debug("        ++++++++++++   MoConsistencyChecker End of Dump All Managed Object   +++++++++++++++++++         ");
		
		// True when no object was recorded, as also for a null start.
		if(errs.size() < 1)
			return true;
		else return false;
	}
}
