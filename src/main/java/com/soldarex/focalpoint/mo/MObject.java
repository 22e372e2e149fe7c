/*
 * Abstract persistent base for managed objects discovered over SNMP, mapped with joined tables so
 * each subclass adds its own table. updateChildren reconciles freshly polled children with stored
 * ones by class and SNMP identity. New children are attached either to a collection or to a typed
 * parent field and saved through the main MOManager. Removed children are torn down recursively
 * via clear and deleted from the database. Changes go to registered IMOEventListener objects, and
 * registering a listener also puts non-SNMPGETNEXT objects into the Nodes polling set, which clear
 * and removal of the last listener undo.
 */
package com.soldarex.focalpoint.mo;

import com.soldarex.focalpoint.mo.event.IMOEventListener;
import com.soldarex.focalpoint.mo.event.MOEvent;
import com.soldarex.focalpoint.mo.util.MoUtility;
import com.soldarex.focalpoint.snmp.Nodes;
import com.soldarex.focalpoint.snmp.SnmpTransportable;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.SNMPGETNEXT;

import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Transient;
import javax.persistence.Version;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/***
 * Base class for MO Objects
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public abstract class MObject extends SnmpTransportable {

    private final static Log log = LogFactory.getLog(MObject.class);

    /**
     * Database key generated on first persist; toString falls back to it when no SNMP index is
     * set.
     */
    @Id
    @GeneratedValue
    @Column(name = "ID")
    private Long id;

    /**
     * JPA optimistic-locking version column, maintained by the persistence provider on each update
     * and exposed read-only through getLastModified.
     */
    @Version
    @Column(name = "last_Modified")
    private Timestamp lastModified;
    
    @Override
    public String getSnmpIndex() {
        return snmpIndex;
    }
    
    @Override
    public void setSnmpIndex(String snmpIndex) {
        this.snmpIndex = snmpIndex;
    }

    public Date getLastModified() {
        return lastModified;
    }
    
    /**
     * SNMP index identifying this object among its siblings; updateChildren never matches old
     * entries whose index is null, and toString prefers it over the ID.
     */
    protected String snmpIndex;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    //
    // ---- Parent/Children ----
    //
    // Keeping track of the parent is handled by this class in a
    // polymorphic manner, as some subclasses may not have a parent attribute.
    // Hence the getParent() method returns NULL by default and should be
    // populated with a real value in the derived classes that have a parent
    public MObject getParent() {
        return null;
    }

    /**
     * Populate this in the subclass
     */
    public Collection<MObject> getChildren() {
        // Returns a fresh empty list on each call, so a caller may modify the result without
        // affecting this object.
        return new ArrayList<MObject>();
    }

    /**
     * Reconciles children without copying polled attribute values into the matched existing ones.
     */
    protected boolean updateChildren(Collection olds,
            Collection news) {
        return updateChildren(olds, news, false);
    }

    /**
     * Matches each new object to an old one of exactly the same class that snmpEquals it. Matched
     * olds are kept, and refreshed via updateValue when isUpdateValue is true; unmatched news go
     * to addChild, and olds left unmatched go to removeChild. For example olds {A@1, B@2} and news
     * {A@1, C@3} keep A, add C and remove B. A null news removes every old child, and the method
     * always returns true.
     */
    @Override
    protected boolean updateChildren(Collection olds,
            Collection news, boolean isUpdateValue) {

        final Collection<MObject> toRemove = new ArrayList<MObject>(olds);
        final Collection<MObject> newChildren = new ArrayList<MObject>();
        
        if (news != null) {

            for (Object o2 : news) {
                MObject aNew = (MObject) o2;
                boolean isNew = true;

                for (Object o1 : olds) {
                    MObject anOld = (MObject) o1;

                    // An old entry with no index can never match, so it stays in toRemove and is
                    // removed after the loop.
                    if (anOld.getSnmpIndex() == null) {
                        log.error(anOld + " has a null SnmpIndex");
                        continue;
                    }

                    if (anOld.getClass() == aNew.getClass()
                            && anOld.snmpEquals(aNew)) {
                        log.debug("updateChildren find an old " + anOld.getClass().getSimpleName() + " snmpIndex: " + anOld.getSnmpIndex());

                        if (isUpdateValue) {
                            anOld.updateValue(aNew);
                        }

                        toRemove.remove(anOld);
                        isNew = false;
                        break;
                    }
                }

                // Guards against duplicates within news itself: a second new object with the same
                // SNMP identity is added only once.
                if (isNew && !MoUtility.snmpContains(newChildren, aNew)) {
                    log.debug("updateChildren find a new " + aNew.getClass().getSimpleName() + " snmpIndex: " + aNew.getSnmpIndex());
                    newChildren.add(aNew);
                    addChild(aNew, olds);
                }
            }

        }

        // Runs after the matching loop, so removeChild mutates olds only once iteration over it
        // has finished.
        for (Object rm : toRemove)
        {
            removeChild(rm, olds);
        }

        return true;
    }

    /**
     * pos says where this object is held in its SNMP parent: null means a typed field found by
     * reflection, a Field means that exact field, and anything else is cast to the collection to
     * join.
     */
    @Override
    protected boolean addSelfToDB(Object pos) {
        if (pos == null)
        {
            return addSelfToDbAsAttribute();
        }
        
        if (pos instanceof Field)
        {
            log.debug("addSelfToDB reuse Field: " + ((Field)pos).getName());
            
            return addSelfToDbByField((Field)pos);
        }

        @SuppressWarnings("unchecked")
        Collection<MObject> collect = (Collection<MObject>)pos;
        
        // Returns false without saving when an SNMP-equal element is already in the collection.
        if (MoUtility.snmpContains(collect, this)) {
            log.debug("addSelfToDB failed for " + this + " alreay is a child of " + this);
            return false;
        }

        // The add and saveAll run inside a modification begun on the main MOManager, and the
        // child-added event fires only after saving, so listeners see the persisted state.
        MOManager.getMainManager().beginModifyMoBySnmp(this + " add To DB ");
        
        try {
            collect.add(this);
        }
        catch (Exception e) {
        }
        
        MOManager.getMainManager().saveAll();

        if (getSnmpParent() instanceof MObject) {
            log.debug("fireChildAddedEvent for " + this);
            ((MObject) getSnmpParent()).fireChildAddedEvent(this);
        }

        return true;
    }

    private boolean addSelfToDbAsAttribute() {
        Field field = null;
        
        if (getSnmpParent() == null)
            return false;
        
        // assign this object to the first parent field declared with this object's type
        for (Class<?> cl = getSnmpParent().getClass(); cl != SnmpTransportable.class; cl = cl.getSuperclass())
        {
            for (Field f : cl.getDeclaredFields()) {
                // Types are compared with ==, so a field declared as a superclass or interface of
                // this object is never selected; the search walks from the parent's class up to,
                // but not including, SnmpTransportable.
                if (getClass() == f.getType())
                {
                    field = f;
                    field.setAccessible(true);
                    
                    return addSelfToDbByField(field);
                }
            }
        }

        log.warn(getSnmpParent() + " can not assign value for " + this);

        return false;
    }  

    /**
     * saveAll runs in finally, so the modification begun here is saved even when the reflective
     * assignment fails; in that case false is returned and no event is fired.
     */
    private boolean addSelfToDbByField(Field field) {
        MOManager.getMainManager().beginModifyMoBySnmp(this + " add To DB ");
        try {
            field.set(getSnmpParent(), this);
        } catch (Exception e) {
            log.error("addSelfToDbByField can not assign value: " + e);
            return false;
        } finally {
            MOManager.getMainManager().saveAll();
        }
        
        
        if (getSnmpParent() instanceof MObject) {
            log.debug("fireChildAddedEvent for " + this);
            ((MObject) getSnmpParent()).fireChildAddedEvent(this);
        }
        
        log.debug(getSnmpParent() + " addSelfToDbByField " + this + " to " + field.getName());
        
        return true;
    }
    

    @Override
    protected boolean addChild(Object t, Collection collect) {
        if (t == null)
            return false;

        // Uses equals, whereas addSelfToDB checks SNMP identity.
        if (collect.contains(t)) {
            log.debug("addChild failed for " + t + " alreay is a child of " + this);
            return false;
        }

        if (t.getClass().getAnnotation(SNMPGETNEXT.class) != null) {
            ((MObject)t).addSelfToDB(collect);
            return true;
        }

        if (t instanceof SnmpTransportable) {
            log.info("Add one : " + t.getClass().getSimpleName() + " at "
                    + ((SnmpTransportable) t).getSnmpIndex());
            
            ((SnmpTransportable) t).setDbStatus(DB_Status_ToDB);
            ((SnmpTransportable) t).setParentHoldPos(collect);
        }

        if (t instanceof SnmpTransportable && t.getClass().getAnnotation(SNMPGETNEXT.class) == null) {
            // While this parent is polling, the child goes to the discovery pool; in any other
            // status its discovery is scheduled directly.
            if (getDiscoveryStatus() == Polling) {
                log.debug(this + " start a discovery when Polling addChild for child:" + t);
                ((SnmpTransportable) t).addToDiscoveryPool();
            }
            else {
                log.debug(this + " start a discovery when Discovering addChild for child:" + t);
                ((SnmpTransportable) t).scheduleDiscovery();
            }
        }

        return true;
    }

    /**
     * A null collection skips the membership check; clear uses this for children held in plain
     * fields. The child is cleared first, which recursively removes its own children, then deleted
     * from the database if it is an MObject, and finally the removal event fires on this parent.
     */
    protected boolean removeChild(Object t, Collection<?> collect) {
        if (t == null)
            return false;


        if (collect != null)
        {
            if (!collect.contains(t)) {
                log.debug("removeChild failed for " + t + " is not a child of " + this);
                return false;
            }
            
            collect.remove(t);
        }


        if (t instanceof SnmpTransportable) {
            SnmpTransportable mc = (SnmpTransportable) t;

            mc.clear();

            log.info("Remove one : " + mc.getClass().getSimpleName() + " at "
                    + mc.getSnmpIndex());
        } else
            log.info("Remove one : " + t.getClass().getName());

        if (t instanceof MObject) {
        	MOManager.getMainManager().deleteObjectFromDB(t);
        }
        
        log.info("fireChildRemovedEvent for " + this);
        fireChildRemovedEvent(t);

        return true;
    }
    
    /**
     * Looks up the field only on the runtime class, since getDeclaredField does not search
     * superclasses, and returns false when the field is missing or already null. Otherwise the
     * field is nulled before the old value is cleared, deleted and announced.
     */
    protected boolean removeChildByField(String fieldName) {
        Field field = null;
        Object value = null;
        
        try {
            field = getClass().getDeclaredField(fieldName);

        } catch (Exception e) {
            log.error("Cannot get field: " + fieldName, e);
        }

        if (field == null)
            return false;

        field.setAccessible(true);

        try {
            value = field.get(this);
        } catch (Exception e) {
            log.error("Cannot get field value: " + fieldName, e);
        }

        if (value == null) {
            return false;
        }
        
        try {
            field.set(this, null);
        }
        catch(Exception e)
        {
            log.error("Cannot set null for field: " + field, e);
        }

        if (value instanceof SnmpTransportable) {
            ((SnmpTransportable) value).clear();
        }

        if (value instanceof MObject) {
        	MOManager.getMainManager().deleteObjectFromDB(value);
        }

        log.info("fireChildRemovedEvent for " + this);
        fireChildRemovedEvent(value);
        
        return true;
    }

    protected static ExecutorService singleEventThread = Executors
            .newSingleThreadExecutor();

    /** Listeners. */
    @Transient
    protected ArrayList<IMOEventListener> eventListeners = new ArrayList<IMOEventListener>();

    /**
     * Rejects null and duplicate listeners. Each successful registration on a class without
     * SNMPGETNEXT adds this object to the Nodes polling set, which removeMoEventListener undoes
     * only when the last listener is gone.
     */
    public boolean addMoEventListener(IMOEventListener el) {
        if (el == null || eventListeners.contains(el))
            return false;

        eventListeners.add(el);
        
        if (getClass().getAnnotation(SNMPGETNEXT.class) == null)
        	Nodes.getInstance().addPollingMo(this);
        
        return true;
    }

    public boolean removeMoEventListener(IMOEventListener el) {
        if (el == null || !eventListeners.contains(el))
            return false;

        eventListeners.remove(el);
        
        if (eventListeners.isEmpty())
        	Nodes.getInstance().removePollingMo(this);
        
        return true;
    }

    /**
     * Listeners are called synchronously on the caller's thread over a copy of the list, so a
     * listener may add or remove listeners inside onEvent without disturbing the iteration.
     */
    protected void fireEvent(MOEvent event) {
        for (IMOEventListener el : eventListeners
                .toArray(new IMOEventListener[] {})) {
            el.onEvent(event);
        }

    }

    public void fireAttributeChangedEvent() {
        fireEvent(new MOEvent(MOEvent.EventAttributeChanged, this, null));
    }

    public void fireSelfRemovedEvent() {
        fireEvent(new MOEvent(MOEvent.EventSelfRemoved, this, null));
    }

    public void fireChildAddedEvent(Object child) {
        fireEvent(new MOEvent(MOEvent.EventChildAdded, this, child));
    }

    public void fireChildRemovedEvent(Object child) {
        fireEvent(new MOEvent(MOEvent.EventChildRemoved, this, child));
    }

    public int updateValue(MObject value) {
        if (getClass() != value.getClass())
            return -1;

        int result = 0;

        for (Class<?> c = getClass(); c != MObject.class; c = c
                .getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getAnnotation(SNMP.class) != null) {
                    try {
                        f.setAccessible(true);

                        Object old = f.get(this);
                        Object newValue = f.get(value);

                        // The reference check skips identical objects before equals is called.
                        if (newValue != null && old != newValue
                                && !newValue.equals(old)) {
                            f.set(this, newValue);

                            result = 1;

                            log.debug(this + " attribute changed: " + f.getName() + " from " + old + " to " + newValue);
                        }
                    } catch (Exception e) {
                        log.error("get error when update value:" + e);
                    }
                }
            }
        }
        
        // A chassis also merges its cabinet's values; that result does not change the returned
        // value.
        if (this instanceof MChassis)
        {
            ((MChassis)this).getCabinet().updateValue(((MChassis)value).getCabinet());
        }

        if (result == 1)
            fireAttributeChangedEvent();

        return result;
    }

    /**
     * Unregisters from polling only when listeners existed, then walks every field declared below
     * MObject except the one named parent, so clearing never climbs back up to the owner. Single
     * SnmpTransportable values are removed with a null collection and the field is nulled;
     * collections are emptied child by child.
     */
    @Override
    public void clear() {
        super.clear();

        if (eventListeners != null && eventListeners.size() > 0) {
            eventListeners.clear();
            Nodes.getInstance().removePollingMo(this);
            Nodes.getInstance().removeFromPollingSent(this);
        }
        
        for (Class<?> c = getClass(); c != MObject.class; c = c
                .getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals("parent"))
                {
                    continue;
                }
                
                try {
                    f.setAccessible(true);

                    Object value = f.get(this);
                    
                    if (value != null) {
                        if (value instanceof SnmpTransportable) {
                            removeChild(value, null);
                            f.set(this, null);
                        }
                        else if (value instanceof Collection) {
                            Collection<?> clct = (Collection<?>)value;
                            
                            if (clct.size() == 0)
                                continue;
                            
                            // Iterates over an array snapshot because removeChild takes each child
                            // out of clct; it stops at the first element that is not an MObject.
                            for (Object child : clct.toArray()) {
                                if (!(child instanceof MObject))
                                    break;
                                
                                removeChild(child, clct);
                            }
                        }
                    }
                } catch (Exception e) {
                    log.error("get error when clear:" + e);
                }                    
            }
        }        
    }

    /**
     * Prefers the SNMP index, then the database ID, then the identity hash; a class named MFoo
     * gives MFoo@SI=1.2, MFoo@ID=42 or MFoo@hc=1a2b.
     */
    @Override
    public String toString() {
        if (getSnmpIndex() == null) {
            if (getId() == null) {
                return getClass().getSimpleName() + "@hc=" + Integer.toHexString(hashCode());
            } else {
                return getClass().getSimpleName() + "@ID=" + getId();
            }
        } else {
            return getClass().getSimpleName() + "@SI=" + getSnmpIndex();
        }

    }
}
