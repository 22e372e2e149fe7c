/*
 * Walks an object graph depth first by reflection and reports it to an ITravel. Each object is
 * visited at its runtime class, then at each superclass below Object one level deeper.
 */
package com.tn.ion.focalpoint.mo.util;

import com.tn.ion.focalpoint.snmp.SnmpTransportable;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashSet;

public class UMoTravel
{
	private SnmpTransportable start;
	private ITravel traveler;
	
	
	/**
	 * Objects already begun in this travel, by equals and hashCode; repeats and cycles are
	 * skipped.
	 */
	HashSet<Object> hs = new HashSet<Object>();

	public UMoTravel(SnmpTransportable start, ITravel traveler)
	{
		super();
		this.start = start;
		this.traveler = traveler;
	}
	
	public void setStart(SnmpTransportable start){   this.start = start; }

	public void setTraveler(ITravel traveler){
		this.traveler = traveler;
	}
	
	/**
	 * Start must be non-null; the seen set is cleared so repeated calls report every object again.
	 */
	public void travel(){
		hs.clear();
		visit(start,start.getClass(),0);
	}
	
	public static String empty(int num)
	{
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < num; i++)
			result.append("    ");
		
		return result.toString();
	}

	private void visit(Object o, Class<?>cl, int level ){
		if(o == null) return;
		
	
		// True only on the runtime-class pass, so seen checks and object events happen once per
		// object.
		if(o.getClass() == cl ){ 
			if(hs.contains(o))	return;
			hs.add(o);
			
			traveler.onBeginObject(o,cl,level);
			
		}

		traveler.onBeginObjectClass(o,cl,level);
		
		for(Field field : cl.getDeclaredFields()){
			try
			{
				field.setAccessible(true);
				Object v = field.get(o); 

				// Only fields declared exactly as Collection are walked; a field declared as List
				// or Set goes to onAttribute unless its value is itself SnmpTransportable.
				if(field.getType() == Collection.class){
					Collection<?> clt = (Collection<?>)v;
					traveler.onBeginCollection(o,cl,level,clt);
					
					if( clt != null ) {
						for(Object child : clt){ visit(child,child.getClass(),level+1); }
						traveler.onEndCollection(o,cl,level,clt);
					}
				}
				else if( v instanceof SnmpTransportable ){
					visit(v,v.getClass(),level+1);
				}
				else{

					traveler.onAttribute(o,cl,level,field.get(o));
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		traveler.onEndObjectClass(o,cl,level);
		//recursive search super class
		Class<?> spClass = cl.getSuperclass();
		if(spClass != null && !(spClass==Object.class)){ visit(o, spClass, level+1);			
		}
		if(o.getClass() == cl ){
			traveler.onEndObject(o,cl,level);
		}
	}
}
