/*
 * Base persistent managed object that keeps its SNMP-discovered children in step with what each
 * poll reports, saves new children to the database and notifies listeners of changes.
 * updateChildren matches polled objects against the current ones by exact class and snmpEquals.
 * Unmatched new objects go to addChild and unmatched old ones go to removeChild. addChild either
 * saves a get-next object at once through addSelfToDB, or tags the child for the database and
 * starts its discovery. removeChild and clear tear children down, delete MObject ones from the
 * database and raise events. Registering a listener enrols the object in Nodes polling, and
 * removing the last listener withdraws it.
 */
package com.tn.ion.focalpoint.mo;

import com.tn.ion.focalpoint.mo.event.IMOEventListener;
import com.tn.ion.focalpoint.mo.event.MOEvent;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.mo.util.MoUtility;
import com.tn.ion.focalpoint.snmp.Nodes;
import com.tn.ion.focalpoint.snmp.SnmpTransportable;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Transient;
import javax.persistence.Version;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * With JOINED inheritance, each subclass keeps its own table, joined to this class's row by id.
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class MObject extends SnmpTransportable {
	private static final Log log = LogFactory.getLog(MObject.class);
	@Id
	@GeneratedValue
	private Long id;
	/**
	 * The persistence provider manages this version timestamp and uses it for optimistic locking,
	 * so application code only reads it.
	 */
	@Version
	private Timestamp lastModified;
	
	/**
	 * Matching in updateChildren requires this to be non-null, and toString shows it first when it
	 * is set.
	 */
	protected String snmpIndex;
	public String getSnmpIndex() {
		return snmpIndex;
	}

	public void setSnmpIndex(String snmpIndex) {
		this.snmpIndex = snmpIndex;
	}
	
    public Date getLastModified() {
    	return lastModified;
    }
	
	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}	
	
	/**
	 * Returns null here; classes that have a parent override it.
	 */
	public MObject getParent()
	{
		return null;
	}
	
	/**
	 * Returns a new empty list here, so callers may modify the result without affecting this
	 * object.
	 */
	public Collection<MObject> getChildren()
	{
		return new ArrayList<MObject>();
	}
	
	protected boolean updateChildren(Collection<?> olds,Collection<?> news)
    {
		return updateChildren(olds,news,false);
    }
	
	/**
	 * Example: olds {A idx 1, B idx 2} and news {A' idx 1, C idx 3}. A' matches A, so A is kept
	 * and, when isUpdateValue is set, takes A's values from A'. C goes to addChild and B goes to
	 * removeChild. olds must be non-null. The method always returns true.
	 */
	@SuppressWarnings("unchecked")
	protected boolean updateChildren(Collection<?> olds,Collection<?> news,boolean isUpdateValue)
    {
        // Works on a copy, so removing matched entries never alters olds while the inner loop
        // iterates it.
        Collection<MObject> toRemove = new ArrayList<MObject>((Collection<MObject>)olds);
        
        // Guards against duplicates inside news itself: when two new objects share an index, only
        // the first is passed to addChild.
        Collection<MObject> newChildren=new ArrayList<MObject>();
        
        if (news != null)
        	for (Object newObj : news)
        	{
        		MObject aNew = (MObject)newObj;
        		boolean isNew = true;
        		
        		for (Object oldObj: olds)
        		{
        			MObject anOld=(MObject)oldObj;
        			// An old child with no index can never match, so it stays in toRemove and is
        			// removed below.
        			if (anOld.getSnmpIndex() == null)
        			{
        				log.error(anOld + " has a null SnmpIndex");
        				continue;
        			}
        			// The classes must be identical; a subclass or superclass instance never
        			// counts as the same child.
        			if (anOld.getClass() != aNew.getClass() || !anOld.snmpEquals(aNew))
        				continue;
        			
        			log.debug("updateChildren find an old " + anOld.getClass().getSimpleName() + " snmpIndex: " + anOld.getSnmpIndex());
            		if (isUpdateValue)
            			anOld.updateValue(aNew);
                    // The matched old child survives. The break lets each new object match at most
                    // one old one.
                    toRemove.remove(anOld);
                    isNew = false;
                	break;
        		}
        		
        		if (isNew)
        		{
        			if (!MoUtility.snmpContains(newChildren, aNew))
            		{
            			log.debug(this + " updateChildren find a new " + aNew.getClass().getSimpleName() + " snmpIndex: " + aNew.getSnmpIndex());
            			newChildren.add(aNew);
                		addChild(aNew,olds);
            		}
        		}
        	
        	}
        
        // Whatever is still here matched no new object.
        for (Object rm : toRemove)
        {
        	// ports of an ION card are never removed here
        	if (this instanceof IonMCard && rm instanceof IonMPort)
        		continue;
        	removeChild(rm,olds);
        }
        
        return true;
    }
	
	/**
	 * Accepts three kinds of holder. null means find a matching field in the SNMP parent, a Field
	 * means assign through it, and a Collection means add to it. Any other object returns false
	 * without saving.
	 */
	@SuppressWarnings("unchecked")
	protected boolean addSelfToDB(Object parentHolder) //Parent itself can be null
    {
		if (parentHolder == null)
			return addSelfToDbAsAttribute();
		
		if (parentHolder instanceof Field)
		{
			log.debug("addSelfToDB reuse Field: " + ((Field)parentHolder).getName());
			return addSelfToDbByField((Field)parentHolder);
        }
		
		//general case, usually happen in updateChild with MObject only
		if (!(parentHolder instanceof Collection))
			return false;

        Collection collect = (Collection)parentHolder;
        
        if (collect.contains(this))
        {
            log.debug("addSelfToDB failed for " + this + " already is a child of " + this);
            return false;
        }
        
        // The add happens between beginModifyMoBySnmp and saveAll, so the save includes it.
        MOManager.getMainManager().beginModifyMoBySnmp(this + " add To DB ");
        try	{ collect.add(this);	}catch(Exception e){}
        MOManager.getMainManager().saveAll();        
        
        // The event is raised only after saveAll, so listeners are told about a child that has
        // already been saved.
        if (getSnmpParent() instanceof MObject)
        {
        	log.debug("fireChildAddedEvent for " + this);
        	((MObject)getSnmpParent()).fireChildAddedEvent(this);
        }
        
        return true;
    }
	
	/**
	 * Walks the parent's class hierarchy upward, stopping before SnmpTransportable. It picks the
	 * first declared field whose type is exactly this object's class; a field typed as a
	 * superclass does not match.
	 */
	private boolean addSelfToDbAsAttribute()
	{
		if (getSnmpParent()==null)
			return false;
		
		Class<?> cl = getSnmpParent().getClass();
		
		while (cl != SnmpTransportable.class)
        {
            for (Field field : cl.getDeclaredFields())
                if (this.getClass() == field.getType())
                {
                	field.setAccessible(true);
                	return addSelfToDbByField(field);
                }              

            cl = cl.getSuperclass();
        }
		
		log.warn(getSnmpParent() + " can not assign value for " + this);
		return false;
	}
	
	private boolean addSelfToDbByField(Field field)
	{
		MOManager.getMainManager().beginModifyMoBySnmp(this + " add To DB ");
		try
    	{
    		field.set(getSnmpParent(), this);
    	}
    	catch(Exception e)
    	{
    		log.error("addSelfToDbByField can not assign value: " + e);
    		return false;
    	}
    	finally
        {
    		// Runs whether or not the assignment failed, so every beginModifyMoBySnmp is followed
    		// by saveAll.
    		MOManager.getMainManager().saveAll();
    	}
    	
    	if (getSnmpParent() instanceof MObject)
        {
    		log.debug("fireChildAddedEvent for " + this);
    		((MObject)getSnmpParent()).fireChildAddedEvent(this);
        }
    	
		log.debug(getSnmpParent() + " addSelfToDbByField " + this + " to " + field.getName());
		return true;
	}
	
	/**
	 * Does not insert t into parentHolder; it only tags the child with that holder. Returns false
	 * for null or an existing member, and true otherwise, including for objects that are not
	 * SnmpTransportable and so get no handling.
	 */
	@SuppressWarnings("unchecked")
	protected boolean addChild(Object t,Collection<?> parentHolder)
    {
        if (t == null)
            return false;
        
        Collection<MObject> collect = (Collection<MObject>)parentHolder;
        
        if (collect.contains(t))
        {
            log.debug("addChild failed for " + t + " alreay is a child of " + this);
            return false;
        }
        
        // A get-next MObject skips discovery and goes straight to the database through the
        // collection branch of addSelfToDB.
        if (t instanceof MObject && ((MObject)t).isGetNextMo())
        {
        	((MObject)t).addSelfToDB(collect);
        	return true;
        }
            
        if (t instanceof SnmpTransportable)
        {
        	if (t instanceof IonMCard)
        	{
        		log.info("Add one IonMCard : " + t.getClass().getSimpleName() + " at " + ((SnmpTransportable)t).getSnmpIndex());
        	}
        	
            SnmpTransportable st = (SnmpTransportable)t;
            st.setDbStatus(DB_Status_ToDB);
            st.setParentHolder(parentHolder);
            // Which discovery the child gets depends on this object's state: while Polling the
            // child joins the discovery pool, and otherwise it gets its own scheduled discovery.
            if (!st.isGetNextMo())
            	if (getDiscoveryStatus() == Polling)
            	{
            		log.debug(this + " start a discovery when Polling addChild for child:" + t);
            		st.addToDiscoveryPool();
            	}
            	else
            	{
            		log.debug(this + " start a discovery when Discovering addChild for child:" + t);
            		st.scheduleDiscovery();
            	}
        }
        
        return true;
    }
	
	/**
	 * A null holder, as passed by clear, skips the membership check. The steps run in order: leave
	 * the collection, clear the child (which clears its own subtree), delete MObject children from
	 * the database, then fire the removal event on this object.
	 */
	@SuppressWarnings("unchecked")
	protected boolean removeChild(Object t,Collection<?> parentHolder)
    {
        if (t == null)
            return false;
        
        if(parentHolder!=null)
        {
	        Collection<MObject> collect = (Collection<MObject>)parentHolder;
	        
	        if (!collect.contains(t))
	        {
	            log.debug("removeChild failed for " + t + " is not a child of " + this);
	            return false;
	        }
	            
	        collect.remove(t);
        }
        
        if (t instanceof SnmpTransportable)
        {
        	SnmpTransportable mc = (SnmpTransportable)t;
        	mc.clear();
        	log.info("Remove one : " + mc.getClass().getSimpleName() + " at " + mc.getSnmpIndex());
        }
        else
        	log.info("Remove one : " + t.getClass().getName());
        
        if (t instanceof MObject)
        	MOManager.getMainManager().deleteObjectFromDB(t);
        
        log.info("fireChildRemovedEvent for " + this);
        fireChildRemovedEvent(t);
        
        return true;
    }
	
	/**
	 * Looks only at fields declared by the runtime class, so a field inherited from a superclass
	 * is logged as missing and false is returned. A null value also returns false.
	 */
	protected boolean removeChildByField(String fieldName)
    {
        Field field = null;
        Object value = null;
        
        try
        {
        	field = this.getClass().getDeclaredField(fieldName);
        }
        catch(Exception e)
        {
        	log.error("Cannot get field: " + fieldName, e);
        }
        
        if (field==null)
        	return false;
        
        try
        {
        	field.setAccessible(true);
        	value = field.get(this);
        }
        catch(Exception e)
        {
        	log.error("Cannot get field value: " + fieldName, e);
        }
        
        if (value==null)
        	return false;
        
        try
        {
        	// The field is nulled before the child is cleared and deleted, so this object stops
        	// referencing it first.
        	field.set(this, null);
        }
        catch(Exception e)
        {
        	log.error("Cannot set null for field: " + field, e);
        }
        
        if (value instanceof SnmpTransportable)
        {
        	SnmpTransportable mc = (SnmpTransportable)value;
        	mc.clear();
        }
        
        if (value instanceof MObject)
        {
        	MOManager.getMainManager().deleteObjectFromDB(value);
        }
        
        log.info("fireChildRemovedEvent for " + this);
        fireChildRemovedEvent(value);
        
        return true;
    }
	
	//Event Manager ...
	protected static ExecutorService singleEventThread = Executors.newSingleThreadExecutor();
	/**
	 * Not persisted, so every loaded instance starts with an empty list.
	 */
	@Transient
	protected List<IMOEventListener> eventListeners = new ArrayList<IMOEventListener>();

	/**
	 * Returns false for null or for a listener already registered.
	 */
	public boolean addMoEventListener(IMOEventListener el)
	{
		if(el != null && !eventListeners.contains(el))
		{
			eventListeners.add(el);
			
			// A get-next object is not added to polling.
			if (!isGetNextMo())
				Nodes.getInstance().addPollingMo(this);
			
			return true;
		}
		else
			return false;
	}

	public boolean removeMoEventListener(IMOEventListener el)
	{
		if (el != null && eventListeners.contains(el))
		{
			eventListeners.remove(el);
			
			// Polling stops only when no listener is left.
			if (eventListeners.isEmpty())
				Nodes.getInstance().removePollingMo(this);
			
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Listeners run one after another on the caller's thread, in registration order.
	 */
	protected void fireEvent(MOEvent event)
	{
		// iterate over a copy so listeners may unregister while being notified
		for(final IMOEventListener el: eventListeners.toArray(new IMOEventListener[0]))
			el.onEvent(event);		
	}
	
	public void fireAttributeChangedEvent()
	{		
		fireEvent(new MOEvent(MOEvent.EventAttributeChanged, this, null));
	}
	
	public void fireSelfRemovedEvent()
	{
		fireEvent(new MOEvent(MOEvent.EventSelfRemoved, this, null));
	}
	
	public void fireChildAddedEvent(Object child)
	{
		fireEvent(new MOEvent(MOEvent.EventChildAdded, this, child));
	}
	
	public void fireChildRemovedEvent(Object child)
	{
		fireEvent(new MOEvent(MOEvent.EventChildRemoved, this, child));
	}
	
	public int updateValue(MObject value) 
    {
        if (this.getClass() != value.getClass())
            return -1;

        int result = 0;

        Class<?> c = this.getClass();

        while (c != MObject.class)
        {
            Object oldValue, newValue;

            for (Field f : c.getDeclaredFields())
                if (f.getAnnotation(SNMP.class) != null)
                {
                    try
                    {
                        f.setAccessible(true);
                        oldValue = f.get(this);
                        newValue = f.get(value);

                        // A null in value never clears a stored attribute, and equal values are
                        // not rewritten.
                        if (newValue!=null && !newValue.equals(oldValue))
                        {
                            f.set(this, newValue);

                            result = 1;
                            log.debug(this + " attribute changed: " + f.getName() + " from " + oldValue + " to " + newValue);
                        }
                    }
                    catch (Exception e)
                    {
                    	log.error("get error when update value:" + e);
                    }
                }

            c = c.getSuperclass();
        }

        //special workaround for chassis & cabinet
        if (this instanceof MChassis)
        {
        	((MChassis) this).getCabinet().updateValue(((MChassis) value).getCabinet());
        }

        // Fires one attribute-changed event per call, however many fields changed.
        if (result == 1)
        	fireAttributeChangedEvent();

        return result;
    }
	
    /**
     * Runs the parent's cleanup, drops all listeners and leaves both polling sets. It then visits
     * every declared field below MObject: a single SnmpTransportable child is removed and its
     * field nulled, and each MObject in a collection is removed. Because removeChild clears each
     * child in turn, the whole subtree is torn down depth-first.
     */
    @Override
    public void clear()
    {
        super.clear();
        
        if (eventListeners != null)
        	eventListeners.clear();
        
        Nodes.getInstance().removePollingMo(this);
        Nodes.getInstance().removeFromPollingSent(this);
        
        Class<?> c = this.getClass();
        while (c != MObject.class)
        {
        	for(Field f : c.getDeclaredFields())
            {
                // Skipping the parent field keeps the teardown from climbing back up the tree.
                if (f.getName().equals("parent"))
                    continue;                  
                
                try
                {
                	f.setAccessible(true);
                	
	                Object value = f.get(this);
	                if (value instanceof SnmpTransportable)
	                {
	                	this.removeChild(value, null);
	                	f.set(this, null);
	                }
	                else if (value instanceof Collection<?>)
	                {
	                	Collection<?> clct = (Collection<?>)value;
	                	// Iterates a snapshot because removeChild removes elements from this
	                	// collection. It stops at the first element that is not an MObject.
	                	for (Object child: clct.toArray())
	                	{
	                		if (child instanceof MObject)
	                			this.removeChild(child, clct);
	                		else
	                			break;
	                	}
	                }
                }
                catch (Exception e)
                {
                	log.error("get error when clear:" + e);
                }    
            }
        	
        	c = c.getSuperclass();
        }
    }

	@Override
    public String toString()
    {
    	if (this.getSnmpIndex()!=null)
    		return (this.getClass().getSimpleName() + "@SI=" + this.getSnmpIndex());
    	
    	if (this.getId()!=null)
    		return (this.getClass().getSimpleName() + "@ID=" + this.getId());
    	
        return (this.getClass().getSimpleName() + "@HC=" + Integer.toHexString(this.hashCode()));
    }
}
