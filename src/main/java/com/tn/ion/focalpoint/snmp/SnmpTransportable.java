/*
 * Holds the SNMP state machine shared by managed objects: mapping annotated fields to OIDs,
 * building get and set tasks, and running discovery or polling across a parent/child tree.
 * scheduleDiscovery calls prepareDiscovery, which sets the status and registers the object in its
 * parent's pending set, then hands the object to the main manager. onStartDiscover queues an SNMP
 * get, which adds the object to its own pending set, and starts any auto-discovered children. Each
 * finished task or child calls removeDiscoveringItem. When the pending set empties,
 * onDiscoverFinished runs the subclass hooks, copies collected children into fields, and either
 * starts another round or calls endDiscovery, which reports up to the parent.
 */
package com.tn.ion.focalpoint.snmp;

import com.tn.ion.focalpoint.mo.MGroup;
import com.tn.ion.focalpoint.mo.MOManager;
import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.MStack;
import com.tn.ion.focalpoint.mo.MStandAlone;
import com.tn.ion.focalpoint.mo.event.ISnmpEventListener;
import com.tn.ion.focalpoint.mo.event.SnmpEvent;
import com.tn.ion.focalpoint.mo.ion.IonMStack;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.snmp4j.smi.OID;

public abstract class SnmpTransportable implements Cloneable {
    
    //dbStatus values:
    public static final int DB_Status_New = 1;
    /**
     * DB_Status_New is the starting value. autoDiscoverField sets DB_Status_ToDB on the children
     * it creates. endDiscovery calls addSelfToDB for a ToDB object and then moves it to
     * DB_Status_InDB.
     */
    public static final int DB_Status_ToDB = 2;
    public static final int DB_Status_InDB = 3;
    public static final int DB_Status_Error = 4;
    
    //discoveryStatus values:
    public static final int BitDiscover = 1;
    /**
     * The discovery status is a bit set: Discovering (3) is BitDiscover|BitOngoing, Polling (2) is
     * BitOngoing alone, and onSnmpTaskFinished ORs in BitError (4) on a timeout.
     */
    public static final int BitOngoing = 2;
    public static final int BitError = 4;
    
    /**
     * The test (status & BitOngoing) == 0 tells an idle object from one that is discovering or
     * polling, so these values must keep BitOngoing in the active modes.
     */
    public static final int DiscoveryFinished = 0;
    public static final int Discovering = 3;
    public static final int Polling = 2;
    
    public static final String SNMP_CONTEXT_PREFIX = "@";
    
    private static final Log log = LogFactory.getLog(SnmpTransportable.class);
    
    /**
     * Read by endDiscovery, which persists the object only while this holds DB_Status_ToDB.
     */
    private int dbStatus = DB_Status_New; 
    /**
     * autoDiscoverField sets this to the Field that declared an auto-created child, and
     * endDiscovery passes it to addSelfToDB.
     */
    private Object parentHolder = null;
    /**
     * Cached result of the reflective search for a field named "parent"; it stays null, and the
     * search repeats on every call, when no such field exists.
     */
    private Field snmpParentField = null;
    protected String gnPreSnmpIndex = null;
    
    private int discoveryStatus = DiscoveryFinished;
    
    /**
     * Objects whose discovery work is still pending for this object: itself while its SNMP get
     * runs, plus children that registered in prepareDiscovery. It is null until prepareDiscovery
     * first runs and is reset to null in clones.
     */
    protected Set<Object> discoveringItems;
    /**
     * Round counter handed to the pre and post hooks. It is reset to 0 by prepareDiscovery and
     * endDiscovery and increased after each round that continues.
     */
    protected int discoveryRound;
    /**
     * Set when a discovery starts with an empty pending set; prepareDiscovery compares it with
     * MaxDiscoveryLastTime to spot a stalled discovery.
     */
    private long discoveryStartTime;
    
    /**
     * True for objects put in the queue through addToDiscoveryPool. Such objects neither register
     * with nor report back to their parent, and endDiscovery clears the flag.
     */
    private boolean rootDiscover;
    
    /** @return values of DB_Status_* */
    public int getDbStatus() {
        return dbStatus;
    }
    /** set the status of DB and values of DB_Status_* */
    public void setDbStatus(int dbStatus) {
        this.dbStatus = dbStatus;
    }
    
    public Object getParentHolder() {
        return parentHolder;
    }
    public void setParentHolder(Object parentHolder) {
        this.parentHolder = parentHolder;
    }
    
    /** get the snmp index associated to the object */
    public abstract String getSnmpIndex();
    public abstract void setSnmpIndex(String snmpIndex);
    
    public String getGnPreSnmpIndex() {
        return gnPreSnmpIndex;
    }
    public void setGnPreSnmpIndex(String gnPreSnmpIndex) {
        // The abstract setter receives the same value, so a subclass's own index is overwritten
        // too.
        this.gnPreSnmpIndex = gnPreSnmpIndex;
        setSnmpIndex(gnPreSnmpIndex);
    }
    
    /** @return the IP address */
    protected String getIP(){
        // Recurses up the parent chain and returns null unless some ancestor's override supplies
        // an address. Callers treat null as no target and send nothing.
        SnmpTransportable parent = getSnmpParent();
        if (parent != null){
            return parent.getIP();
        } else {
            return null;
        }
    }
    
    /**
     * send SNMP Set to update values to real devices 
     * for all settable fields
     * @return the initiated SnmpTask, not guaranteed to be processed.
     */
    public SnmpTask sendSnmpSetManually() {
        return sendSnmpSetManually(null);
    }
    
    /**
     * reset to null all fields whose SNMP set type is 2
     */
    public void snmpReset(){
        // Only fields declared on the runtime class itself are visited, not inherited ones. Any
        // exception from the reflective set, such as for a primitive field, is swallowed.
        Class<?> clazz = getClass();
        Field[] fields = clazz.getDeclaredFields();
         
        for(Field f:fields){
            SNMP snmp = f.getAnnotation(SNMP.class);
            if(snmp != null && snmp.setType() == SNMP.manualSet){
                try{
                    f.setAccessible(true);
                    f.set(this,null);
                }catch(Exception e){
                }
            }
        }
         
    }
    
    /**
     * send SNMP Set to update values to real devices
     * by given snmpField  
     * @return the initiated SnmpTask, not guaranteed to be processed.
     */
    public SnmpTask sendSnmpSetManually(String attrName) {
        // The task is queued even when no binding was added, unlike sendSnmpSetForChanges, which
        // drops empty tasks.
        String sa = getIP();
        if(sa == null) {
            log.error("can not find address for " + this );
            return null;
        }
        SnmpTask ti = new SnmpTask(sa);
        ti.setTaskType(-93);
        ti.setTargetMo(this);
        Class<?> cl = getClass();
        boolean manualClass = false;
        // A class-level SNMP annotation whose setType is not normalSet makes every mapped field
        // eligible. Otherwise a field is eligible only when its own setType differs from
        // normalSet.
        SNMP snmp = cl.getAnnotation(SNMP.class);
        if(snmp != null && snmp.setType() != SNMP.normalSet){
            log.debug("manual snmp set class: " + cl.getName());
            manualClass = true;
        }
        // Only fields declared on the runtime class are scanned, so mapped fields inherited from
        // superclasses are never sent by this method.
        for(Field m:cl.getDeclaredFields()) {
            OID oId = getInstanceOID(m);
            if(oId != null) {
                if(!manualClass){
                    SNMP snmpFiled = m.getAnnotation(SNMP.class);
                    if(snmpFiled.setType() == SNMP.normalSet){
                        continue;
                    }
                }
                // With a name, only the field of exactly that name is bound; without one, every
                // eligible field is bound. In both cases null values are skipped.
                if(attrName != null) {
                    if(m.getName().equals(attrName)){
                        Object value = null;
                        try {
                            m.setAccessible(true);
                            value = m.get(this);
                        } catch(Exception e) {
                            log.error("Can not get value from " + this + " for " + e); 
                        }
                        if(value != null) {
                            ti.addVaribleBinding(oId, value,m);
                            log.info("SNMP Set OID:" + oId + " Field:" + m.getName() );
                        }
                    }
                }else{
                    Object value = null;
                    try {
                        m.setAccessible(true);
                        value = m.get(this);
                    } catch(Exception e) {
                        log.error("Can not get value from " + this + " for " + e); 
                    }
                    if(value != null) {
                        ti.addVaribleBinding(oId, value,m);
                        log.info("SNMP Set OID:" + oId + " Field:" + m.getName() );
                    }
                }
            }
        }
        SnmpTransport.getInstance().addTask(ti);
        return ti; 
    }
    /**
     * send SNMP Set to update values to real devices
     * all filed given by snmpField  
     * @return the initiated SnmpTask, not guaranteed to be processed.
     */
    public SnmpTask[] sendMultiSnmpSetManually(String[] attrNames) {
        // Each name gets its own task, so the array matches attrNames index for index. An entry is
        // null when no address was found, and the whole result is null for a null array.
        SnmpTask[] snmpTasks = null;
        if(attrNames != null){
            snmpTasks = new SnmpTask[attrNames.length];
            for(int i=0;i<attrNames.length;i++){
                snmpTasks[i] = sendSnmpSetManually(attrNames[i]);
            }
        }
        return  snmpTasks;
    } 
    
    
    /**
     * send SNMP Set to update values to real devices
     */
    public SnmpTask sendSnmpSetForChanges(Map<Object, Object> changes) {
        // MGroup objects can lack an address, so a missing IP is not logged as a warning for them.
        // A null result means nothing was queued.
        String sa = getIP();
        if(sa == null) {
            if (!(this instanceof MGroup)) {
                log.warn("can not find address for " + this );
            }
            return null;
        }
        SnmpTask ti = new SnmpTask(sa);
        ti.setTaskType(-93);
        ti.setTargetMo(this);        
        // The bindings come from the fields' current values; the values stored in the changes map
        // are never read, only its keys are matched against field names.
        addToSnmpTaskByChanges(getClass(), ti, changes);
        
        // A task with no bindings is dropped and not queued.
        if (ti.getTaskItems().isEmpty()) {
            log.info("empty snmp task");
            return null;
        }
        SnmpTransport.getInstance().addTask(ti);
        return ti; 
    }
        
    private void addToSnmpTaskByChanges(Class<?> cl, SnmpTask ti, Map<Object, Object> changes) {
        // Recurses from the runtime class up to, but not including, MObject, so fields of every
        // class in between can be sent. Fields marked manualSet are left to sendSnmpSetManually.
        if(cl == MObject.class) {
            return ;
        }
        SNMP classOid = cl.getAnnotation(SNMP.class);
        if(classOid != null) {
            log.debug("Changed Class has SNMP OID:" + classOid.oid());
        }
        for(Field m:cl.getDeclaredFields()) {
            SNMP snmp = m.getAnnotation(SNMP.class);
            if(snmp != null && snmp.setType() != SNMP.manualSet) {
                if (changes.containsKey(m.getName())) {
                    OID oId = getInstanceOID(m);
                    if(oId != null) {
                        log.debug("Found Field OID:" + oId  );
                        Object value = null;
                        try {
                            m.setAccessible(true);
                            value = m.get(this);
                        } catch(Exception e) {
                            log.error("Can not get value from Object\n" + e); 
                        }
                        if (value != null) {
                            ti.addVaribleBinding(oId, value,m);
                            log.info("SNMP Set OID:" + oId + " Field:" + m.getName() + " value:" + value);
                        }
                    }
                }
            } else {
                log.debug("no change detect for " + m.getName());
            }
        }
        addToSnmpTaskByChanges(cl.getSuperclass(), ti, changes);
    }

    /**
     * Returns null without queueing when there is no address or no mapped field. In that case the
     * object is not added to its own pending set and no task completion will ever remove it.
     */
    private SnmpTask sendSnmpGet(int getType) {
        String sa = getIP();
        if(sa == null) {
            return null;
        }
        SnmpTask ti = new SnmpTask(sa);
        ti.setTaskType(getType);
        ti.setTargetMo(this);
        addToSnmpTask(getClass(), ti);
        if (ti.getTaskItems().isEmpty()) {
            return null;
        }
        // The object registers itself before the task is queued, so onSnmpTaskFinished later
        // removes it and may complete the round.
        addDiscoveringItem(this);        
        SnmpTransport.getInstance().addTask(ti);
        return ti;
    }
    
    private void addToSnmpTask(Class<?> cl, SnmpTask ti) {
        if(cl == MObject.class) {
            return ;
        }
        for(Field m:cl.getDeclaredFields()) {
            
            SNMP snmp = m.getAnnotation(SNMP.class);
            if(snmp != null) {
                OID oId = getInstanceOID(m);
                if(oId != null) {
                    try {
                        m.setAccessible(true);
                    } catch(Exception e) {
                        log.error("Can not set Accessible to true\n" + e); 
                    }
                    // A get carries null values; the Field is passed along with the OID so the
                    // binding knows which member it belongs to.
                    ti.addVaribleBinding(oId,null,m);
                }
            }
        }
        addToSnmpTask(cl.getSuperclass(), ti);
        
        log.debug("Exit addToSnmpTask" + cl.getSimpleName());
        
    }
    
    /**
     * Builds the full OID from the mapped base. The instance index is appended unless the mapping
     * type is fullOID, and a table mapping with an instance-id part gets that part appended last.
     * For example, base 1.2.3 with index "5" becomes 1.2.3.5.
     */
    private OID getInstanceOID(Field field) {
        if(field == null) {
            return null;
        }
        if(OidMapping.getOIDbyField(field) == null) {
            return null;
        }
        OID result = new OID(OidMapping.getOIDbyField(field));
        int mt = OidMapping.getOidTypeByField(field);
        if(getSnmpIndex() != null && mt != SNMP.fullOID) {
            result.append(getSnmpIndex());
        }
        if(mt == SNMP.tableOidWithInstanceIdPart) {
            result.append(OidMapping.getInstanceIdPartByField(field));
        }
        return result;
    }
    
    /** @return whether the Oid is get next oid */
    public boolean isGetNextMo() {
        return getClass().isAnnotationPresent(SNMPGETNEXT.class);
    }
    
    /** initialize the snmp discovery */
    public boolean onStartDiscover() {
        // Chooses task type -95 for SNMPGETNEXT classes that are discovering or have a context,
        // and -96 otherwise. It returns false only when neither an SNMP get nor any child
        // discovery was started.
        if (getIP() == null) {
            return false;
        }
        log.debug("------------------------------" + this + " onStartDiscover---------------------------");
        int getType;
        if (isGetNextMo() 
                && (getDiscoveryStatus() == SnmpTransportable.Discovering 
                    || getSnmpContext() != null)) {
            getType = -95;
        } else {
            getType = -96;
        }
        
        // During polling, a plain object with no index cannot build instance OIDs, so the parent
        // is asked to poll and fill in its children. The listed container types are excluded from
        // this.
        if (getDiscoveryStatus() == SnmpTransportable.Polling 
                    && getType == -96 
                    && !(this instanceof MGroup)
                    && !(this instanceof MStack) 
                    && !(this instanceof IonMStack) 
                    && !(this instanceof MStandAlone)
                    && !(this instanceof ISM8002TG)
                    && getSnmpIndex() == null) {
            log.warn(this + " has a null snmp index, try to ask parent to polling");
            SnmpTransportable p = getSnmpParent();
            if (p != null) {
                p.scheduleDiscovery(SnmpTransportable.Polling);
            }
        }
        SnmpTask ts = sendSnmpGet(getType);
        // Children are started even when the own get returned null, so a container with no mapped
        // fields still drives its subtree.
        boolean hasWork = autoDiscoverChildren();
        if (ts == null && !hasWork) {
            return false;
        }
        return true;
    }
    
    protected boolean autoDiscoverChildren() {
        if (getIP() == null) {
            return false;
        }
        boolean hasWork = false;
        for(Class<?> cl = getClass(); cl != SnmpTransportable.class; cl = cl.getSuperclass()) {
            Field[] fields = cl.getDeclaredFields();
            for(Field field : fields) {
                AutoDiscover attr = field.getAnnotation(AutoDiscover.class);
                if(attr == null) {
                    continue;
                }
                if(isAutoDiscoverFieldIgnored(field)) {
                    continue;
                }
                if(autoDiscoverField(field)) {
                    hasWork = true;
                }
            }
        }
        return hasWork;
    }
    
    /**
     * Returns true only when the child was scheduled as part of this object's Discovering run. A
     * child that polling finds already present is left alone. A new child added to the pool runs
     * as its own root discovery and does not count.
     */
    protected boolean autoDiscoverField(Field field) {
        try {
            log.debug(this + " autoDiscoverField: " + field.getName() + " and getDiscoveryStatus() = " + getDiscoveryStatus());
            field.setAccessible(true);
            MObject value = (MObject) field.get(this);
            if (value != null) {
                if (getDiscoveryStatus() == SnmpTransportable.Discovering) {
                    log.debug(this + " processAutoDiscoverChild " + value + " start discovery as Discovering");
                    value.setSnmpParent(this);
                    value.scheduleDiscovery();
                    return true;
                } else {
                    log.debug(field.getName() + " value is not null and is polling, do not schedule discovery.");
                    return false;
                }
            } else {
                // The field's declared type must have an accessible no-argument constructor. The
                // new instance is not stored into the field here; the field is only remembered as
                // its parentHolder.
                value = (MObject) field.getType().newInstance();
                value.setSnmpParent(this);
                value.setDbStatus(SnmpTransportable.DB_Status_ToDB);
                value.setParentHolder(field);
                if (getDiscoveryStatus() == SnmpTransportable.Discovering) {
                    log.debug(this + " processAutoDiscoverChild " + value + " to " + field.getName() + " scheduleDiscovery");
                    value.scheduleDiscovery();
                    return true;
                } else {
                    log.debug(this + " processAutoDiscoverChild " + value + " to " + field.getName() + " addToDiscoveryPool");
                    // Outside Discovering, the new child goes through addToDiscoveryPool as a root
                    // discovery, so it will not report back to this object.
                    value.addToDiscoveryPool();
                    return false;
                }
            }
        } catch(Exception e) {
            log.error("processAutoDiscoverChild can not new instance: " + e);
            return false;
        }
    }

    /**
     * @param field the field to check for whether the field subtree ignored 
     * or not, such as due to module absence.
     * override by subclass to change the behavior
     */
    protected boolean isAutoDiscoverFieldIgnored(Field field) {
        return false; 
    }

    protected boolean autoDiscoverField(String fieldName) {
        if(fieldName == null || fieldName.length() < 1) {
            return false;
        }
        try {
            // Only the runtime class is searched, so a name declared in a superclass fails and
            // returns false after logging.
            Field field = this.getClass().getDeclaredField(fieldName);
            return autoDiscoverField(field);
        } catch(Exception e) {
            log.error("autoDiscoverField can not get field: " + e);
            return false;
        }
    }
    
    /** @return values of DiscoveryFinished, Polling or Discovering, possibly with BitError set */
    public int getDiscoveryStatus() {
        return discoveryStatus;
    }
    /** set the status of discovery to either DiscoveryFinished, Polling or Discovering;
     * fires the begin event for Polling and Discovering */
    public void setDiscoveryStatus(int discoveryStatus) {
        // Setting DiscoveryFinished or a value with only BitError fires no event; the finished
        // event is sent separately by endDiscovery.
        this.discoveryStatus = discoveryStatus;
        if (discoveryStatus == SnmpTransportable.Discovering 
                || discoveryStatus == SnmpTransportable.Polling) {
            fireDiscoveryBeginEvent();   
        }
    }
    /**
     * adds an item whose discovery is pending; removeDiscoveringItem
     * is called when the item is done with its discovery.
     * 
     * @see #removeDiscoveringItem(SnmpTransportable, SnmpTask)
     */
    protected synchronized void addDiscoveringItem(Object o) {
        // Items added before prepareDiscovery has created the set are dropped, with only a debug
        // log.
        if (discoveringItems != null) {
            discoveringItems.add(o);
        } else {
            log.debug(this + " addDiscoveringItem not succeed for null with " + o);
        }
    }
    
    protected synchronized void clearDiscoveringItems() {
        if (discoveringItems != null) {
            discoveringItems.clear();
        }
    }
    
    /** @param state set the discovery status, and start discovery for self.
     * @see #setDiscoveryStatus(int)
     * @see #scheduleDiscovery()
     */
    public boolean scheduleDiscovery(int state) {
        // Always returns true, even when prepareDiscovery refuses and the discovery is ended at
        // once.
        setDiscoveryStatus(state);
        scheduleDiscovery();
        return true;
    }
    
    public void scheduleDiscovery() {
        // When preparation refuses, endDiscovery(null) runs so the status and the parent's pending
        // set do not stay waiting.
        if (!prepareDiscovery()) {
            endDiscovery(null);
        } else {        
            MOManager.getMainManager().doMoDiscovery(this);
        }
    }
    
    /** @return whether added in discovery pool successfully */
    public boolean addToDiscoveryPool() {
        // Returns false and queues nothing without an address. Otherwise the object becomes a root
        // discovery in Discovering mode and is handed to SnmpMoQueue.
        if (getIP() == null) {
            return false;
        }
        setDiscoveryStatus(SnmpTransportable.Discovering);
        rootDiscover = true;
        SnmpMoQueue.getInstance().addDiscovery(this);
        log.debug("addToDiscoveryPool Mo: " + this);
        return true;
    }
    
    /** set status and discover self and children */
    public boolean refresh() {
        // Classes marked with SNMPGETNEXT are never refreshed by polling and return false here.
        if (isGetNextMo()) {
            return false;
        }
        scheduleDiscovery(SnmpTransportable.Polling);
        return true;
    }
    
    public boolean prepareDiscovery() {
        // An idle object takes its parent's status while the parent is active, so a child of a
        // polling parent also polls; otherwise it starts Discovering. An object already active
        // keeps its status.
        if ((getDiscoveryStatus() & SnmpTransportable.BitOngoing) == 0) {
            SnmpTransportable prt = getSnmpParent();
            if (prt != null && prt.getDiscoveryStatus() != SnmpTransportable.DiscoveryFinished) {
                setDiscoveryStatus(prt.getDiscoveryStatus());
            } else {
                setDiscoveryStatus(SnmpTransportable.Discovering);
            }
        }
        
        // Only a non-root child in Discovering mode joins its parent's pending set, which makes
        // the parent's round wait for this child's endDiscovery.
        if (getDiscoveryStatus() == SnmpTransportable.Discovering && !rootDiscover) {
            SnmpTransportable prt = getSnmpParent();
            if (prt != null) {
                prt.addDiscoveringItem(this);
            }
        }
        
        discoveryRound = 0;
        if (discoveringItems == null) {
            discoveringItems = new HashSet<Object>();
        }
        
        // An empty pending set starts a new timed run. A non-empty one older than
        // MaxDiscoveryLastTime is cleared and restarted. A non-empty recent one means a run is in
        // progress, so false is returned.
        if (discoveringItems.isEmpty()) {
            discoveryStartTime = System.currentTimeMillis();
        } else if (System.currentTimeMillis() - discoveryStartTime > MaxDiscoveryLastTime) {
            log.warn(this + " SNMP traffic time out, skipped, last time (seconds): " + (System.currentTimeMillis() - discoveryStartTime) / 1000);
            clearDiscoveringItems();
        } else {
            return false;
        }
        return true;
    }
    
    /**
     * 20 * 60 * 1000 = 1,200,000 milliseconds.
     */
    private static final long MaxDiscoveryLastTime = 20 * 60 * 1000; //20 minutes
    
    /**
     * ends the ongoing discovery or polling.
     */
    public void endDiscovery(SnmpTask ti) {
        // Returns at once when the object is not active, so calling it twice fires the finished
        // event only once.
        if ((getDiscoveryStatus() & SnmpTransportable.BitOngoing) == 0) {
            return;
        }
        // The event is fired before the bits are cleared, so fireDiscoveryFinishedEvent can still
        // tell Discovering from Polling.
        fireDiscoveryFinishedEvent();
        // Only BitDiscover and BitOngoing are removed: Discovering 3 becomes 0, Polling 2 becomes
        // 0, and Discovering with an error, 7, becomes 4, so BitError survives.
        setDiscoveryStatus(getDiscoveryStatus() - (getDiscoveryStatus() & (SnmpTransportable.BitOngoing | SnmpTransportable.BitDiscover)));
        
        // Both branches call addSelfToDB with the same holder, so an object marked ToDB is
        // persisted and moved to InDB whether or not the discovery failed.
        if (getDbStatus() == DB_Status_ToDB) {
            if ((getDiscoveryStatus() & SnmpTransportable.BitError) != 0
                    || ti != null && ti.getTargetMo() == this && ti.getResult() != SnmpConstants.SNMP_RESP_OK) {
                addSelfToDB(parentHolder);               
            } else { 
                addSelfToDB(parentHolder);
            }
            setDbStatus(DB_Status_InDB);         
        }
        // The pending set and round counter are reset so the next prepareDiscovery starts a fresh
        // timed run.
        clearDiscoveringItems();
        discoveryRound = 0;
        
        log.debug(this + " Discovery finished ");
        newChildrenMap.clear();
        // A non-root object reports completion to its parent, which removes it from the parent's
        // pending set and may finish the parent's round.
        if (getDiscoveryStatus() != SnmpTransportable.Polling && !rootDiscover) {
            SnmpTransportable prt = getSnmpParent();
            if (prt != null) {
                prt.removeDiscoveringItem(this, ti);
            } 
        }    
        rootDiscover = false;
    }
    
    /**
     * Builds a one-line debug string with the raw status, the round and each pending item.
     */
    public String getDiscoveringItemsStatus() {
        StringBuffer bf = new StringBuffer();
        bf.append(" State: ").append(discoveryStatus).append(" Stage: ").append(discoveryRound)
            .append(" discovering: ");
        if (discoveringItems != null) {
            Iterator<Object> it = discoveringItems.iterator();
            while (it.hasNext()) {
                bf.append(it.next() + ", ");
            }
        } else {
            bf.append("null");
        }
        return bf.toString();
    }
    
    /**
     * removes this from its own discovering items, which may end the discovery
     * and notify the parent.
     */
    public void onSnmpTaskFinished(SnmpTask ti) {
        // On a successful GETNEXT, this object is reported to its parent as a found child. A clone
        // is then discovered to continue the walk from this object's state. A next-mismatch result
        // reports the object without continuing. A timeout marks BitError, which ends the round
        // without updating children.
        SnmpTransportable prt = getSnmpParent();
        if (ti.getResult() == SnmpConstants.SNMP_RESP_OK) {
            if (ti.getTaskType() == SnmpConstants.PDUGETNEXT) {
                SnmpTransportable nextMo;
                if (prt != null) {
                    prt.onNewChildFound(this);
                }
                if ((nextMo = (SnmpTransportable)clone()) != null) {
                    nextMo.scheduleDiscovery(SnmpTransportable.Discovering);
                }
            }
        } else if (ti.getResult() == SnmpConstants.SNMP_RESP_NEXT_MISMATCH) {
            if (prt != null) {
                prt.onNewChildFound(this);
            }
        } else if (ti.getResult() == SnmpConstants.SNMP_RESP_TIMEOUT) {
            log.error(this + " SNMP timed out, discovery status set to error.");
            setDiscoveryStatus(getDiscoveryStatus() | SnmpTransportable.BitError);
        }
        // Called for every result, so each queued get releases the pending entry that sendSnmpGet
        // added.
        removeDiscoveringItem(this, ti);        
    }
    
    /**
     * Objects without an index are rejected, though the per-class list has already been created.
     * Duplicates, as judged by the toString-based equals, are stored once.
     */
    public boolean onNewChildFound(SnmpTransportable child) {
        if (child == null) {
            return false;
        }
        ArrayList<SnmpTransportable> childArray = getOrNewChildArray(child.getClass());
        if (child.getSnmpIndex() == null) {
            return false;
        }
        log.debug(this + " has a new child of " + child);
        if (!childArray.contains(child)) {
            childArray.add(child);
        }
        
        return true;
    }
    
    /**
     * removes an item whose discovery is done; when no items are left,
     * the discovery round is finished.
     * the method is called by onSnmpTaskFinished(ti) among others.
     */
    protected synchronized void removeDiscoveringItem(SnmpTransportable st, SnmpTask ti) {
        // Ignores items that are null, unknown or already removed, so repeated completions cannot
        // finish a round twice. The round finishes exactly when the last pending item leaves. This
        // method holds the object's lock while onDiscoverFinished runs.
        if (discoveringItems == null) {
            log.debug(this + " end of SNMP get, when removeDiscoveringItem with " + st);
            return;
        }
        if (st == null || !discoveringItems.contains(st)) {
            log.debug(this + " not contains " + st);
            return;
        }
        
        if (st != this && (st.getDiscoveryStatus() & SnmpTransportable.BitError) != 0) {
            log.info(st + " discovery error, so error also apply for " + this); 
        }
        discoveringItems.remove(st);
        if (discoveringItems.isEmpty()) {
            onDiscoverFinished(ti);
        }
    }
    
    /**
     * continues with the next round or ends the discovery once all
     * discovering items are done
     */
    private void onDiscoverFinished(SnmpTask ti) {
        // An error status ends the discovery at once and skips the child updates, so children
        // already known are not replaced by partial results.
        log.debug(this + " onDiscoverFinished----------------------");
        if ((getDiscoveryStatus() & SnmpTransportable.BitError) != 0) {
            log.info(this + " onDiscoverFinished: discovery error, cancel this time");
            endDiscovery(ti);
            log.info((ti != null ? ti.getTargetMo() : this) + " is out, return and avoid pulling out of card");
            return;
        }
        // The base hook returns false, so without an override the discovery ends here after the
        // first round.
        if (!onPreSnmpGetFinished(ti, discoveryRound)) {
            log.debug(this + " false returned from onPreSnmpGetFinished, ending discovery. discoveryRound = " + discoveryRound);
            endDiscovery(ti);
            return;
        }
        
        // Collected children are applied for each class from the runtime class up to, but not
        // including, MObject.
        for (Class<?> cl = getClass(); cl != MObject.class; cl = cl.getSuperclass()) {
            log.debug(this + " updating children by class, now class is: " + cl.getSimpleName());
            updateChildrenByClass(cl);
        }
        // A further round needs the post hook to return true and the pending set to be non-empty
        // again. The hooks or the child updates must therefore have queued new work, or the
        // discovery ends.
        if (!onPostSnmpGetFinished(ti, discoveryRound) || discoveringItems.isEmpty()) {
            log.debug(this + " false returned from onPostSnmpGetFinished or discoveringItems is empty, ending discovery. discoveryRound = " + discoveryRound);
            endDiscovery(ti);
            return;
        }
        // Children collected in this round were already applied, so the map is emptied before the
        // next round fills it again.
        newChildrenMap.clear();
        discoveryRound++;
        
    }
    
    /**
     * Fields of a plain class type go to updateChild. Fields whose generic raw type is exactly
     * Collection, such as Collection<X>, get the list collected for X. Fields declared as List or
     * Set do not match that check.
     */
    private void updateChildrenByClass(Class<?> cls) {
        if (cls == null) {
            return;
        }
        Field[] fields = cls.getDeclaredFields();
        for (Field field : fields) {
            Type gtype = field.getGenericType();
            if (gtype instanceof Class) {
                updateChild(field);
            } else if (gtype instanceof ParameterizedType) {
                ParameterizedType paraType = (ParameterizedType) gtype;
                Class<?> rClass = (Class<?>) paraType.getRawType();
                if (rClass == Collection.class) {
                    Type[] targs = paraType.getActualTypeArguments();
                    if (targs.length == 1) {
                        List<SnmpTransportable> sts = newChildrenMap.get(targs[0]);
                        // The entry is removed before the null check, so collected children are
                        // applied at most once per round.
                        removeFromNewChildArray((Class<?>) targs[0]);
                        if (sts != null) {
                            Collection<?> coll = null;
                            try {
                                field.setAccessible(true);
                                coll = (Collection<?>) field.get(this);
                            } catch (Exception e) {
                                log.error(" can not get collection for " + e);
                            }
                            if (coll != null) {
                                updateChildren(coll, sts, true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only MObject-typed fields are updated, and only when exactly one child of that exact class
     * was collected. Zero, several or a null entry leave the field unchanged.
     */
    private boolean updateChild(Field field) {
        if (field == null) {
            return false;
        }
        Class<?> fCls = field.getType();
        if (!MObject.class.isAssignableFrom(fCls)) {
            return false;
        }
        log.debug("find a MObject");
        List<SnmpTransportable> sts = newChildrenMap.get(fCls);
        removeFromNewChildArray(fCls);
        if (sts == null) {
            return false;
        }
        if (sts.size() != 1) {
            log.warn(this + " 's newChildrenMap has " + sts.size() + " " + field.getName());
            return false;
        }
        Object value = sts.get(0);
        if (value == null) {
            log.warn(this + " 's newChildrenMap has null value of " + field.getName());
            return false;
        }
        try {
            field.setAccessible(true);
            Object old = field.get(this); 
            log.info(this + " newChildrenMap set value for " + field.getName());
            field.set(this, value);
            
            // A child added event is sent only when the field was empty before; replacing an
            // existing value, even with a different object, sends none.
            if (old == null) {
                log.info(this + "'s value of "+ field.getName()+" is null");
                if (this instanceof MObject) {
                    ((MObject) this).fireChildAddedEvent(value);
                }
            } else {
                if (old != value) {                
                    log.info(this + " 's newChildrenMap a different value for " + field.getName());
                } else {
                    log.info(this + " 's newChildrenMap a same value for " + field.getName());
                }
            }
  
            
        } catch (Exception e) {
            log.error(" can not get value for " + e);
        }
        return true;
    }
    
    /**
     * Children found in the current round, grouped by their exact runtime class. It is filled by
     * onNewChildFound and disOneToManyChildren and consumed by updateChildrenByClass.
     */
    private Map<Class<?>, ArrayList<SnmpTransportable>> newChildrenMap = new HashMap<Class<?>, ArrayList<SnmpTransportable>>();
    
    protected void removeFromNewChildArray(Class<?> cl) {
        log.debug(this + " removing child: " + cl.getSimpleName());
        newChildrenMap.remove(cl);
    }
    
    protected ArrayList<SnmpTransportable> getChildArray(Class<?> cl) {
        log.debug(this + "getting a child array for child: " + cl.getSimpleName());
        return newChildrenMap.get(cl);
    }
    
    protected ArrayList<SnmpTransportable> newChildArray(Class<?> cl) {
        log.debug(this + "new a child array for child: " + cl.getSimpleName());
        return newChildArray(cl, true);
    }
    
    protected ArrayList<SnmpTransportable> getOrNewChildArray(Class<?> cl) {
        return newChildArray(cl, false);
    }
    
    /**
     * Creates and registers a list on first use. With doClear an existing list is emptied in
     * place, so callers holding it see the change.
     */
    protected ArrayList<SnmpTransportable> newChildArray(Class<?> cl, boolean doClear) {
        ArrayList<SnmpTransportable> childArray = newChildrenMap.get(cl);
        if (childArray == null) {
            childArray = new ArrayList<SnmpTransportable>();
            newChildrenMap.put(cl, childArray);
        }else if(doClear){
            childArray.clear();
        }
        return childArray;
    }
    
    /**
     * Searches the runtime class and then its superclasses, stopping before SnmpTransportable, and
     * uses the first field named "parent".
     */
    private Field getSnmpParentField() {
        if (snmpParentField == null) {
            Class<?> cl = getClass();
            while (cl != SnmpTransportable.class) {
                try {
                    snmpParentField = cl.getDeclaredField("parent");
                    snmpParentField.setAccessible(true);
                    break;
                } catch(Exception e) {
                    cl = cl.getSuperclass();
                }
            }
        }
        return snmpParentField;
    }
    
    /** @return the parent defined in ancestor */
    public SnmpTransportable getSnmpParent() {
        // Logs a warning and returns null both when no parent field exists and when reading it
        // fails.
        if (getSnmpParentField() != null) {
            try {
                return (SnmpTransportable) getSnmpParentField().get(this);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        log.warn(this + " can not find parent field ");
        return null;
    }
    
    /** set the parent defined in ancestor */
    public void setSnmpParent(SnmpTransportable parent) {
        // After the parent is set, the parent's index, if any, replaces this object's index.
        if (getSnmpParentField() != null) {
            try {
                getSnmpParentField().set(this, parent);
                inheritSnmpIndexFromParent();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /** copies the parent's snmp index, if any */
    public void inheritSnmpIndexFromParent() {
        if (getSnmpParent() != null && getSnmpParent().getSnmpIndex() != null) {
            setSnmpIndex(getSnmpParent().getSnmpIndex());
        }
    }
    
    /** @return the snmp tree path, from the root parent down to this */
    public SnmpTransportable[] getSnmpTreePath() {
        // Each parent is inserted at the front, so the array runs from the root down: a card under
        // a chassis with no parent gives [chassis, card].
        List<SnmpTransportable> treePath = new LinkedList<SnmpTransportable>();
        treePath.add(0, this);
        SnmpTransportable parent = getSnmpParent();
        while (parent != null) {
            treePath.add(0, parent);
            parent = parent.getSnmpParent();
        }        
        return treePath.toArray(new SnmpTransportable[0]);
    }
    
    /** creates 'childCount' children of 'clazz' type */
    protected void disOneToManyChildren(Class<?> clazz, int childCount) {
        disOneToManyChildren(clazz, childCount, true);
    }
    
    protected void disOneToManyChildren(Class<?> clazz, int childCount, boolean startSchedule) {
        disOneToManyChildren(clazz, childCount, 1, startSchedule);
    }
    
    /**
     * Each child is built with a public constructor whose only parameter type is exactly this
     * object's runtime class, and this object is passed to it. Indices run from childStartIndex
     * for childCount values; a start of 1 with a count of 4 gives 1, 2, 3, 4.
     */
    protected void disOneToManyChildren(Class<?> clazz, int childCount, int childStartIndex, boolean startSchedule) {
        if(clazz == null){
            return ;
        }
        Constructor<?> cons = null;
        try {
            cons = clazz.getConstructor(new Class[]{getClass()});
        } catch(Exception e) {
            log.error("Cannot find the constructor for " + clazz, e);
        }
        if(cons == null) {
            log.error("The constructor for " + clazz + " is null");
        }
        // Any children already collected for this class are cleared first, so each call replaces
        // the round's list.
        List<SnmpTransportable> children = newChildArray(clazz); 
        SnmpTransportable newChild = null;
        for(int i = childStartIndex; i < childStartIndex + childCount; i++) {
            try {
                newChild = (SnmpTransportable) cons.newInstance(new Object[]{this});
            } catch(Exception e) {
                log.error("Cannot initialize " + clazz, e);
            }
            if (newChild != null) {
                setDisChildSnmpIndex(newChild, i);
                children.add(newChild);
                if (startSchedule) {
                    newChild.scheduleDiscovery();
                }
            }
        }       
    }
    /**
     * @param child the child Mo added 
     * @param snmpIndex the index to set for the newly created Mo.
     * can be overridden.
     */
    protected void setDisChildSnmpIndex(SnmpTransportable child, int snmpIndex) {
        // For example, loop value 3 becomes index "3"; subclasses can override this to build
        // composite indices.
        child.setSnmpIndex(Integer.toString(snmpIndex));
    }    
    
    //Snmp Listeners management.
    protected List<ISnmpEventListener> discoveryListeners = new ArrayList<ISnmpEventListener>();
    
    /**
     * The listener array is copied under the list's lock and then notified outside it, so a
     * listener can add or remove listeners without disturbing the loop.
     */
    public void fireDiscoveryFinishedEvent() {
        SnmpEvent event;
        if (getDiscoveryStatus() == SnmpTransportable.Discovering) {
            event = new SnmpEvent(SnmpEvent.EventDiscoveryFinished, this);
            log.debug("send out EventDiscoveryFinished for " + this);
        } else {
            event = new SnmpEvent(SnmpEvent.EventPollingFinished, this);
            log.debug("send out EventPollingFinished for " + this);
        }
        ISnmpEventListener[] des;
        synchronized (discoveryListeners) {
            des = discoveryListeners.toArray(new ISnmpEventListener[0]);
        }
        for (ISnmpEventListener el : des) {
            el.onSnmpEvent(event);
        }        
    }
    
    /**
     * Any status other than Discovering, including Polling, produces the polling begin event.
     */
    public void fireDiscoveryBeginEvent(){
        SnmpEvent event;
        if (getDiscoveryStatus() == SnmpTransportable.Discovering) {
            event = new SnmpEvent(SnmpEvent.EventDiscoveryBegin, this);
        } else {
            event = new SnmpEvent(SnmpEvent.EventPollingBegin, this);
        }
        ISnmpEventListener[] des;
        synchronized (discoveryListeners) {
            des = discoveryListeners.toArray(new ISnmpEventListener[0]);
        }
        for (ISnmpEventListener el : des) {
            el.onSnmpEvent(event);
        }
    }
    
    /** @return whether the listener is added successfully */
    public boolean addSnmpListener(ISnmpEventListener el) {
        // Null and duplicate listeners are refused, with the check and add done under one lock.
        if (el == null) {
            return false;
        }
        synchronized (discoveryListeners) {
            if (discoveryListeners.contains(el)) {
                return false;
            }
            discoveryListeners.add(el);
            return true;
        }
    }
    
    /** @return whether the listener is removed successfully */
    public boolean removeSnmpListener(ISnmpEventListener el) {
        if (el == null) {
            return false;
        }
        synchronized (discoveryListeners) {
            if (!discoveryListeners.contains(el)) {
                return false;
            }
            discoveryListeners.remove(el);
            return true;
        }
    }
    
    //protected methods for overridden
    
    /** the method will be called before updateChildrenByClass*/
    protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
        // Returning false ends the discovery before children are updated; subclasses return true
        // to apply collected children.
        return false;
    }
    
    /** the method will be called after updateChildrenByClass*/
    protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
        // Returning true, together with a non-empty pending set, keeps the discovery going into
        // round + 1.
        return false;
    }
    
    /**
     * Called once from endDiscovery for an object marked ToDB; the default stores nothing.
     */
    protected boolean addSelfToDB(Object parentHolder) {
        return true;
    }
    
    /** add child 't' to collection, 't' may already exists in the collection */
    protected boolean addChild(Object t, Collection<?> collect) {
        return true;
    }
    
    /** update the old collection's value with new collection values and add new values */
    protected boolean updateChildren(Collection<?> olds, Collection<?> news, boolean isUpdateValue) {
        return true;
    }
    
    /**
     * Removing this object from the parent's pending set may complete the parent's round.
     */
    public void clear() {
        log.debug(this + " doing clear");
        if (discoveryListeners != null) {
            discoveryListeners.clear();
        }
        clearDiscoveringItems();
        if (getSnmpParent() != null) {
            getSnmpParent().removeDiscoveringItem(this, null);
        }
    }
    
    /**
     * Object.clone copies fields shallowly, so the copy shares the listener list and child map
     * with the original. Only discoveringItems is reset, so the copy builds its own pending set.
     */
    public Object clone() {
        try {
            SnmpTransportable st = (SnmpTransportable) super.clone();
            st.discoveringItems = null;
            return st;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
    
    /**
     * Objects match only on equal non-null indices; two objects without an index never match.
     */
    public boolean snmpEquals(SnmpTransportable st) 
    {
        if (getSnmpIndex() != null && getSnmpIndex().equals(st.getSnmpIndex())) {
            return true;
        } 
        return false;
    }
    
    /** @return snmp context's value if any, null otherwise */
    public String getSnmpContext() {
        return null;
    }
    
    /** @return true if there is no snmp context */
    public boolean inheritsSnmpIndex() {
        return (getSnmpContext() == null);
    }
    
    /**
     * Two objects are equal when their toString values match, so subclasses' toString decides how
     * children are matched in onNewChildFound.
     */
    public boolean equals(Object o){
    	if (o==this){
    		return true;
    	}
    	if (!(o instanceof SnmpTransportable)){
    		return false;
    	}
    	SnmpTransportable os = (SnmpTransportable)o;
    	
    	return os.toString().equals(this.toString());
    }

}
