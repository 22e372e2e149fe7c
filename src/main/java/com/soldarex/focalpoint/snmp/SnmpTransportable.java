/*
 * Base class for managed objects that exchange values with an SNMP agent. Fields with SNMP
 * mappings become instance OIDs, which are bundled into SnmpTask objects and queued on the
 * SnmpTransport singleton as set, get or get-next work. Discovery and polling run as a small state
 * machine held in the discoveryStatus bits. Each object keeps its pending work in discoveringItems
 * and the children found in newChildrenMap; when the pending set empties, children are assigned to
 * fields and the run either starts another round or ends. A run goes scheduleDiscovery,
 * prepareDiscover, MOManager's doMoDiscovery, onStartDiscover, then onSnmpTaskFinished and
 * removeDiscoveringItem, and finally endDiscovery, which reports to the parent found through a
 * reflected field named parent.
 */
package com.soldarex.focalpoint.snmp;

import com.soldarex.focalpoint.mo.MGroup;
import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.MStack;
import com.soldarex.focalpoint.mo.MStandAlone;
import com.soldarex.focalpoint.mo.SnmpAddr;
import com.soldarex.focalpoint.mo.event.ISnmpEventListener;
import com.soldarex.focalpoint.mo.event.SnmpEvent;
import com.soldarex.focalpoint.snmp.annotation.AutoDiscover;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.SNMPGETNEXT;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.Transient;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.snmp4j.smi.OID;

/**
 * Implements Cloneable so a get-next walk can copy an object; clone resets the pending set so the
 * copy starts with no work of its own.
 */
public abstract class SnmpTransportable implements Cloneable{
	
	private static final Log log = LogFactory.getLog(SnmpTransportable.class);
	
	/**
	 * Persistence states. autoDiscoverField marks each child it creates DB_Status_ToDB, and
	 * endDiscovery later saves such an object through addSelfToDB and moves it to DB_Status_InDB.
	 */
	public static final int DB_Status_New = 1;
	public static final int DB_Status_ToDB = 2;
	public static final int DB_Status_InDB = 3;
	public static final int DB_Status_Error = 4;
	
	private int dbStatus = DB_Status_New;

	public int getDbStatus() {
		return dbStatus;
	}

	public void setDbStatus(int dbStatus) {
		this.dbStatus = dbStatus;
	}

	/**
	 * Records where the parent keeps this object. autoDiscoverField stores the parent's Field
	 * here, and endDiscovery passes it to addSelfToDB.
	 */
	private Object parentHoldPos = null;
	public Object getParentHoldPos() {
		return parentHoldPos;
	}
	public void setParentHoldPos(Object parentHoldPos) {
		this.parentHoldPos = parentHoldPos;
	}

	public abstract String getSnmpIndex() ;
	public abstract void setSnmpIndex(String snmpIndex) ;
	
	/**
	 * Setting this value also overwrites the current SNMP index with it, so both start out equal.
	 */
	private String gnPreSnmpIndex = null;
	public String getGnPreSnmpIndex() {
		return gnPreSnmpIndex;
	}
	public void setGnPreSnmpIndex(String gnPreSnmpIndex) {
		this.gnPreSnmpIndex = gnPreSnmpIndex;
		setSnmpIndex(gnPreSnmpIndex);
	}
	
	/**
	 * Sends every eligible field, with no filter by name.
	 */
	public SnmpTask sendSnmpSetManually() {
		return sendSnmpSetManually(null);
	}
	
	/**
	 * Builds a set task only from fields declared directly on the runtime class; superclass fields
	 * are not scanned here. When attrName is given, only that field is sent, and fields with no
	 * OID or a null value add no binding. The task is queued even when it ends up with no
	 * bindings. Null is returned only when no address is found.
	 */
	public SnmpTask sendSnmpSetManually(String attrName) {
		SnmpAddr sa = searchSnmpAddr();
		
		if (sa == null) {
			log.error("can not find address for " + this);
			return null;
		}
		
		SnmpTask ti = new SnmpTask();
		ti.setTaskType(-93); // SNMP set task
		ti.setTargetMo(this);
		ti.setSnmpAddr(sa);
		
		Class<?> cl = this.getClass();
		
		boolean manualClass = false;
		SNMP snmp = cl.getAnnotation(SNMP.class);
		// A class-level SNMP annotation with setType other than normalSet sends every mapped field;
		// otherwise fields whose own setType is normalSet are skipped.
		if (snmp != null && (snmp.setType() != SNMP.normalSet)){
			log.debug("manual snmp set class: " + cl.getName() );
			manualClass = true;
		}
		
		for (Field m : cl.getDeclaredFields()) {
			OID uc = getInstanceOID(m);
			if (uc == null) continue;
			if (!manualClass){
				SNMP snmpFiled = m.getAnnotation(SNMP.class);
				if (snmpFiled.setType() == SNMP.normalSet) continue;
			}
			if (attrName != null){
				if (!m.getName().equals(attrName)) continue;
			}
			Object value = null;

			try {
				m.setAccessible(true);
				value = m.get(this);
			} catch (Exception e) {
				log.error("Can not get value from " + this + " for " + e );
				continue;
			}
			
			if (value == null) {
				continue;
			}
			ti.addVaribleBinding(uc, value, m);
			log.info("SNMP Set OID:" + uc + " Field:" + m.getName());
		}	
		
		SnmpTransport.getInstance().addTask(ti);
		
		return ti;
	}
	
	/**
	 * Sends only the fields whose names are keys in changes, and reads their values from this
	 * object, not from the map. Returns null without queueing when no address is found or when no
	 * binding results. A missing address is logged only for objects that are not MGroup.
	 */
	public SnmpTask sendSnmpSetForChanges(HashMap<Object, Object> changes) {
		
		SnmpAddr sa = searchSnmpAddr();
		
		if (sa == null) {
			if (!(this instanceof MGroup))
				log.warn("can not find address for " + this);
			return null;
		}
		
		SnmpTask ti = new SnmpTask();
		ti.setTaskType(-93); // SNMP set task
		ti.setTargetMo(this);
		ti.setSnmpAddr(sa);
		
		Class<?> cl = this.getClass();
		addToSnmpTaskByChanges(cl, ti, changes);
		if (ti.getTis().size() < 1) {
			log.info("empty snmp task");
			return null;
		}
		
		SnmpTransport.getInstance().addTask(ti);
		
		return ti;
	}
	
	/**
	 * Binds each mapped field declared on the runtime class with a null value. Before queueing,
	 * this object registers itself in discoveringItems, so that removeDiscoveringItem(this, ti) in
	 * onSnmpTaskFinished can later close the round. Returns null, with no side effects, when addr
	 * is null or no field maps to an OID.
	 */
	private SnmpTask sendSnmpGet(int getType, SnmpAddr addr) {
		if (addr == null) return null;
		Class<?> cl = this.getClass();
		SNMP classOid = cl.getAnnotation(SNMP.class);
		SnmpTask ti = new SnmpTask();
		ti.setTaskType(getType);
		ti.setTargetMo(this);
		
		for (Field m : cl.getDeclaredFields()) {
			OID uc = getInstanceOID(m);
			if (uc == null) continue;
			
			m.setAccessible(true);
			ti.addVaribleBinding(uc, null, m);
		}
		if (ti.getVaribleBindingNumber() < 1) return null;
		
		addDiscoveringItem(this);
		
		ti.setSnmpAddr(addr);

		SnmpTransport.getInstance().addTask(ti);
		return ti;
	}
	
	/**
	 * Returns null for a null or unmapped field. Example: a mapped OID 1.2.3 with SNMP index "7"
	 * becomes 1.2.3.7. With no index, the mapped OID is used as it is.
	 */
	private OID getInstanceOID(Field field){
		if (field == null) return null;
		if (OidMapping.getOIDbyField(field) == null) return null;
			
		OID result;
		result = new OID (OidMapping.getOIDbyField(field));
		
		int mt= OidMapping.getOidTypeByField(field);
		// fullOID OIDs are used as mapped, without the instance index; tableOidWithInstanceIdPart
		// also gets an extra instance part after the index.
		if (getSnmpIndex() != null && mt != SNMP.fullOID) result.append(getSnmpIndex());
		
		if (mt == SNMP.tableOidWithInstanceIdPart){
			result.append(OidMapping.getInstanceIdPartByField(field));
		}
		
		return result;
	}
	
	/**
	 * Handles the fields declared on cl, then recurses into its superclass, stopping before
	 * MObject. If reading a field fails, its value stays null and the field is skipped.
	 */
	private void addToSnmpTaskByChanges(Class<?> cl, SnmpTask ti, HashMap<Object, Object> changes) {

		if (cl == MObject.class) return;
		
		SNMP classOid = cl.getAnnotation(SNMP.class);
		if (classOid != null) {
			log.debug("Changed Class has SNMP OID:" + classOid.oid());
		}
		
		for (Field m : cl.getDeclaredFields()) {
			SNMP noDetect = m.getAnnotation(SNMP.class);
			// Fields without an SNMP annotation or with setType manualSet are never sent, even if they are
			// listed in changes.
			if (noDetect == null || noDetect.setType() == SNMP.manualSet) {
				log.debug("no change detect for " + m.getName());
				continue;
			}
			
			if (!changes.containsKey(m.getName()))
				continue;
			
			OID uc = getInstanceOID(m);
			if (uc == null) {
				continue;
			}
			log.debug("Found Field OID:" + uc);
			
			Object value = null;

			try {
				m.setAccessible(true);
				value = m.get(this);
			} catch (IllegalArgumentException e) {
				log.error("Can not get value from Object\n" + e);
			} catch (IllegalAccessException e) {
				log.error("Can not get value from Object\n" + e);
			}
			
			if (value == null) {
				continue;
			}
			ti.addVaribleBinding(uc, value, m);
			log.info("SNMP Set OID:" + uc + " Field:" + m.getName() 
					+ " value:" + value);
		}	
		cl = cl.getSuperclass();
		if (cl != MObject.class) {
			addToSnmpTaskByChanges(cl, ti, changes);
		}
	}
	
	/**
	 * Sets the state first, which fires a begin event for Discovering or Polling, then schedules
	 * the object. Always returns true.
	 */
	public synchronized boolean scheduleDiscovery(int state) {
		setDiscoveryStatus(state);
		
		scheduleDiscovery();
		
		return true;
	}
	
	/**
	 * Returns false when there is no address. It also returns false when no get was queued and no
	 * AutoDiscover child was scheduled under this discovery.
	 */
	public boolean onStartDiscover() {
		SnmpAddr sa = searchSnmpAddr();
		if (sa == null ) {
			return false;
		}
		log.debug(this + " start discovery");
		
		int dt;
		// A get-next walk is used only while discovering a class annotated SNMPGETNEXT; polling
		// always uses a plain get.
		if (getDiscoveryStatus() == Discovering && 
				this.getClass().getAnnotation(SNMPGETNEXT.class) != null){
			dt = -95; // GETNEXT walk
		}
		else {
			dt = -96; // plain GET
		}
		
		// While polling, an ordinary child with no index yet would build OIDs without an index, so
		// the parent is asked to poll as well. This object's own get still goes ahead.
		if (getDiscoveryStatus() == Polling && dt == -96 
				&& !(this instanceof MGroup)
				&& !(this instanceof MStack)
				&& !(this instanceof MStandAlone)
				&& getSnmpIndex() == null){
			log.warn(this + " has a null snmp index, try to ask parent to polling");
			SnmpTransportable p = getSnmpParent();
			if (p != null)
				p.scheduleDiscovery(Polling);
		}
		
		SnmpTask ts = sendSnmpGet(dt, sa);
		
		boolean hasWork = processAutoDiscoverChild(sa);
		
		if (ts == null && hasWork == false) return false;
		
		return true;
	}
	
	/**
	 * When prepareDiscover refuses, the object is ended at once instead of being queued.
	 * endDiscovery then clears the pending set, fires the finished event and notifies the parent.
	 */
	public void scheduleDiscovery() {
		if (!prepareDiscover()){
			//当前还有任务没完成
			endDiscovery(null);
		}else {
			MOManager.getMainManager().doMoDiscovery(this);
		}
	}
	
	/**
	 * If no ongoing bit is set, the state is copied from a parent that is still busy, and is
	 * Discovering otherwise. A child being discovered under a parent, not as a root, registers in
	 * the parent's pending set so the parent waits for it. Returns false while earlier items are
	 * still pending and the run is younger than MaxDiscoveryLastTime.
	 */
	public boolean prepareDiscover() {
		if ((getDiscoveryStatus() & BitOngoing) == 0){
			//计划任务来的，先看本身是否是ongoing
			//不是，也要看parent
			SnmpTransportable prt = getSnmpParent();
			if (prt != null && prt.getDiscoveryStatus() != DiscoveryFinished) {
				setDiscoveryStatus(prt.getDiscoveryStatus());
			}
			else {
				setDiscoveryStatus(Discovering);
			}
		}
		
		// The round counter resets even when this method returns false.
		discoveryRound = 0;
		
		if (getDiscoveryStatus() == Discovering && !rootDiscover){
			SnmpTransportable prt = getSnmpParent();
			if (prt != null) {
				prt.addDiscoveringItem(this);
			}
		}
		
		if (discoveringItems == null)
			discoveringItems = new LinkedHashSet<Object> ();
		
		// Example: with items pending and a start 25 minutes ago, the 1200000 ms limit is
		// exceeded, so the set is cleared and true is returned. At 5 minutes, false is returned
		// instead.
		if (discoveringItems.size() < 1) 
			discoveryStartTime = System.currentTimeMillis();
		else {
			if (System.currentTimeMillis() - discoveryStartTime 
					> MaxDiscoveryLastTime) {
				log.warn(this + " SNMP traffic time out, skipped, last time (seconds): "
						+ (System.currentTimeMillis() - discoveryStartTime) / 1000);
				discoveringItems.clear();
			}
			else {
				log.warn(this + " already in SNMP traffic, skip this time, remainning items: "
						+ discoveringItems);
				return false;
			}
		}
		return true;
	}

	/**
	 * 
	 * @param sa
	 * @return 下层对象是否有自动拉取
	 */
	private boolean processAutoDiscoverChild(SnmpAddr sa) {
		// Checks AutoDiscover fields on the runtime class and on every superclass below
		// SnmpTransportable. Every field is visited even after one has reported work.
		Class<?> cl = this.getClass();
		boolean hasWork = false;
		while (cl != SnmpTransportable.class){
			for (Field field : cl.getDeclaredFields()) {
				if (field.getAnnotation(AutoDiscover.class) != null) {
					if (autoDiscoverField(field)) hasWork = true;
				}
			}
			cl = cl.getSuperclass();
		}
		return hasWork;
	}
	
	/**
	 * An existing child is scheduled again only while this object is Discovering. For an empty
	 * field, a child is built with the field type's no-arg constructor and linked to this parent,
	 * which also copies the parent's index. It is marked for saving and given the field as its
	 * hold position, but it is not stored in the field here. Returns true only when a child was
	 * scheduled under this discovery. Any failure, including a field type that is not an MObject,
	 * returns false.
	 */
	private boolean autoDiscoverField(Field field) {
		try {
			field.setAccessible(true);
			MObject value = (MObject) field.get(this);
			if (value != null) {
				if (getDiscoveryStatus() == Discovering) {
					log.debug(this + " processAutoDiscoverChild " + value + " start discovery as Discovering");
					value.setSnmpParent(this);
					value.scheduleDiscovery();
					return true;
				}
				return false;
			}
			value = (MObject) field.getType().newInstance();
			value.setSnmpParent(this);
			
			value.setDbStatus(SnmpTransportable.DB_Status_ToDB);
			value.setParentHoldPos(field);

			if (getDiscoveryStatus() == Discovering) {
				log.debug(this + " processAutoDiscoverChild " + value + " to " + field.getName() + " scheduleDiscovery");
				value.scheduleDiscovery();
				return true;
			}
			else {
				log.debug(this + " processAutoDiscoverChild " + value + " to " + field.getName() + " addToDiscoveryPool");
				// The pooled child runs as its own root, so this discovery does not wait for it.
				value.addToDiscoveryPool();
				return false;
			}
		} catch (Exception e) {
			log.error("processAutoDiscoverChild can not new instance: " + e);
			return false;
		}
	}
	
	/**
	 * Looks the name up only among fields declared on the runtime class, so an inherited field
	 * fails, is logged and gives false.
	 */
	protected boolean autoDiscoverField(String fieldName) {
		if (fieldName == null || fieldName.length() < 1) return false;
		
		try {
			Field field = this.getClass().getDeclaredField(fieldName);
			return autoDiscoverField(field);
		} catch (Exception e) {
			log.error("autoDiscoverField can not get field: " + e);
		}
		return false;
	}
	
	/**
	 * Marks a root run, so endDiscovery will not report to the parent. Returns false without
	 * changing state when no address can be found.
	 */
	public boolean addToDiscoveryPool(){
		if (searchSnmpAddr() == null)
			return false;
		setDiscoveryStatus(Discovering);
		rootDiscover = true;
		SnmpMoQueue.getInstance().addDiscovery(this);
		log.debug("addToDiscoveryPool Mo: " + this);
		return true;
	}
	
	/**
	 * On a successful get-next response, the parent is told of this object and a clone continues
	 * the walk from it; each clone schedules the next clone in turn. A mismatch response reports
	 * the object to the parent but starts no clone. A timeout sets the error bit. In every case,
	 * removing this object from its own pending set may finish the round.
	 */
	public void onSnmpTaskFinished (SnmpTask ti) {
		//clone一个，放入Queue中去 再发现一次
		SnmpTransportable prt = getSnmpParent();
		
		if (ti.getResult() == SnmpTask.SNMP_RESP_OK) {
			if (ti.getTaskType() == SnmpTask.PDUGETNEXT) {
				if (prt != null) prt.onNewChildFound(this, ti.getSnmpAddr());
				
				SnmpTransportable nextMo = (SnmpTransportable) this.clone();
				if (nextMo != null) {
					nextMo.setDiscoveryStatus(Discovering);
					nextMo.scheduleDiscovery();
				}
			}
		}
		else if (ti.getResult() == SnmpTask.SNMP_RESP_NEXT_MISMATCH) {
			if (prt != null) prt.onNewChildFound(this, ti.getSnmpAddr());
		}
		else if (ti.getResult() == SnmpTask.SNMP_RESP_TIMEOUT){
			setDiscoveryStatus(getDiscoveryStatus() | BitError);
		}
		
		removeDiscoveringItem(this, ti);
	}
	
	/**
	 * Holds the pending work for the current round: this object's own get and any children that
	 * registered through prepareDiscover. It stays null until the first prepareDiscover, and
	 * additions made before that are dropped and logged.
	 */
	@Transient
	protected LinkedHashSet<Object> discoveringItems = null;
	/**
	 * Counts rounds within one run. It is passed to the pre and post hooks and advances when
	 * another round is requested.
	 */
	protected int discoveryRound = 0;
	
	private long discoveryStartTime = 0;
	private static long MaxDiscoveryLastTime = 1200000L; // 20 min
	
	protected synchronized void addDiscoveringItem(Object o) {
		if (discoveringItems != null)
			discoveringItems.add(o);
		else
			log.debug(this + " addDiscoveringItem not succeed for null with " + o);
	}
	
	@Transient
	private int discoveryStatus = DiscoveryFinished;
	
	/**
	 * Worked values: Discovering is 0x03 (BitDiscover|BitOngoing) and Polling is 0x02 (BitOngoing
	 * alone). A failed discovery reads 0x07, and endDiscovery's mask leaves 0x04.
	 */
	public final static int BitDiscover = 0x01;	//first Bit to define type of OnGoing Task
	public final static int BitOngoing = 0x02; 
	public final static int BitError = 0x04;
	
	public final static int DiscoveryFinished = 0x00;
	public final static int Discovering = 0x03;
	public final static int Polling = 0x02;
	//发现和轮询结束都是DiscoveryFinished
	
	/**
	 * @return the discoveryStatus
	 */
	public int getDiscoveryStatus() {
		return discoveryStatus;
	}
	/**
	 * @param discoveryStatus the discoveryStatus to set
	 */
	public void setDiscoveryStatus(int discoveryStatus) {
		// Only the exact Discovering or Polling values fire the begin event, so adding the error
		// bit (0x07) changes the state silently.
		this.discoveryStatus = discoveryStatus;
		if (discoveryStatus == Discovering || 
				discoveryStatus == Polling) {
			fireDiscoveryBeginEvent();
		}
	}
	
	@Transient
	protected ArrayList<ISnmpEventListener> discoveryListeners = new ArrayList<ISnmpEventListener>();
	
	/**
	 * Picks the event type from the current state, so it must run before endDiscovery clears the
	 * bits. Any state other than exact Discovering, including 0x07, reports polling finished.
	 */
	public void fireDiscoveryFinishedEvent() {
		SnmpEvent event;
		if (getDiscoveryStatus() == Discovering) {
			event = new SnmpEvent(SnmpEvent.EventDiscoveryFinished, this);
			log.debug("send out EventDiscoveryFinished for " + this);
		}
		else {
			event = new SnmpEvent(SnmpEvent.EventPollingFinished, this);
			log.debug("send out EventPollingFinished for " + this);
		}
		ISnmpEventListener[] des;
		// Listeners are copied under the lock and called outside it, so a callback may add or
		// remove listeners while iteration continues.
		synchronized (discoveryListeners) {
			des = discoveryListeners.toArray(new ISnmpEventListener[0]);
		}
        for (ISnmpEventListener el : des) {
        	el.onSnmpEvent(event);
        }        
	}
	
	public void fireDiscoveryBeginEvent() {
		SnmpEvent event;
		if (getDiscoveryStatus() == Discovering) {
			event = new SnmpEvent(SnmpEvent.EventDiscoveryBegin, this);
		}
		else {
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
	
	/**
	 * Refuses null and duplicates by returning false.
	 */
	public boolean addSnmpListener(ISnmpEventListener el) {
		if (el == null) return false;
		synchronized (discoveryListeners) {
			if (discoveryListeners.contains(el)) return false;
			discoveryListeners.add(el);
		}
		return true;
	}
	
	public boolean removeSnmpListener(ISnmpEventListener el) {
		if (el == null) return false;
		synchronized (discoveryListeners) {
			if (!discoveryListeners.contains(el)) return false;
			discoveryListeners.remove(el);
		}
		return true;
	}
	
	/**
	 * Ignores items that are not registered. A child that finished with the error bit passes that
	 * bit on to this object. Removing the last item ends the round through onDiscoverFinished,
	 * with the child's task as ti.
	 */
	protected synchronized void removeDiscoveringItem(SnmpTransportable st, SnmpTask ti) {
		if (discoveringItems == null) {
			log.debug(this + " end of SNMP get, when removeDiscoveringItem with " + st);
			return;
		}
		if (st == null || !discoveringItems.contains(st)){
			log.debug(this + " not contains " + st);
			return;
		}
		
		if (st != this && (st.getDiscoveryStatus() & BitError) != 0){
			log.info(st + " discovery error, so error also apply for " + this);
			setDiscoveryStatus(getDiscoveryStatus() | BitError);
		}
		
		discoveringItems.remove(st);
		if (discoveringItems.size() == 0) onDiscoverFinished(ti);
	}
	
	/**
	 * True for objects started through addToDiscoveryPool, and reset at the end of each run.
	 */
	private boolean rootDiscover = false;
	/**
	 * Returns early unless the ongoing bit is set, so only the first call after a run does any
	 * work. A pending new object is saved only when no error bit is set and the task, if it
	 * targets this object, succeeded. Either way the DB status becomes InDB, so the save is tried
	 * once. The parent is notified only for runs that were not root runs.
	 */
	public void endDiscovery(SnmpTask ti) {
		
		if ((getDiscoveryStatus() & BitOngoing) == 0){
			log.warn(this + " endDiscovery called after discovery/polling finished");
			return;
		}
		
		SnmpTransportable prt = getSnmpParent();
		
		if (getDbStatus() == DB_Status_ToDB) {
			if (((getDiscoveryStatus() & BitError) == 0)
					&& (ti == null || ti.getTargetMo() != this || ti.getResult() == SnmpTask.SNMP_RESP_OK)) {
				log.info(this + " added to DB");
				addSelfToDB(parentHoldPos);
			}
			else{
				log.info(this + " discovery error, cancel add to DB");
			}
			setDbStatus(DB_Status_InDB);
		}
		
		if (discoveringItems!= null) discoveringItems.clear();
		
		discoveryRound = 0;
		
		log.debug(this + " Discovery finished ");
		fireDiscoveryFinishedEvent();
		
		// Clears only BitDiscover and BitOngoing, keeping BitError, so a failed object reads 0x04
		// afterwards.
		setDiscoveryStatus(getDiscoveryStatus() & ~(BitDiscover | BitOngoing));
		newChildrenMap.clear();
		
		//如果不是ongoing轮训中
		if (prt != null && getDiscoveryStatus() != Polling 
				&& !rootDiscover)
			prt.removeDiscoveringItem(this, ti);
		
		rootDiscover = false;
	}
	
	protected void removeFromNewChildArray(Class<?> cl) {
		newChildrenMap.remove(cl);
	}
	
	protected ArrayList<SnmpTransportable> getChildArray(Class<?> cl) {
		return newChildrenMap.get(cl);
	}
	
	protected ArrayList<SnmpTransportable> newChildArray(Class<?> cl) {
		return newChildArray(cl, true);
	}
	
	protected ArrayList<SnmpTransportable> getOrNewChildArray(Class<?> cl) {
		return newChildArray(cl, false);
	}
	
	/**
	 * With doClear false, the existing list is reused, so onNewChildFound gathers children across
	 * get-next responses. With true, the list starts empty.
	 */
	protected ArrayList<SnmpTransportable> newChildArray(Class<?> cl, boolean doClear) {
		ArrayList<SnmpTransportable> childArray = newChildrenMap.get(cl);
		if (childArray == null) {
			childArray = new ArrayList<SnmpTransportable>();
			newChildrenMap.put(cl, childArray);
		}
		else if (doClear) childArray.clear();
		return childArray;
	}
	
	/**
	 * The list for the child's class is created even when the child is refused for lacking an
	 * index. Duplicates are filtered with contains, which uses the child's equals.
	 */
	public boolean onNewChildFound(SnmpTransportable child, SnmpAddr sa) {
		ArrayList<SnmpTransportable> childArray = getOrNewChildArray(child.getClass());
		
		if (child.getSnmpIndex() == null) return false; //子没有index，因为也许上层还没发现到
		
		log.debug(this + " has a new child of " + child);
		
		if (!childArray.contains(child)) {
			childArray.add(child);
		}
		
		return true;
	}
	
	/**
	 * Returns false by default, so unless a subclass overrides it, onDiscoverFinished ends the run
	 * before any child is assigned.
	 */
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		return false;
	}
	
	/**
	 * Returning true while items are still pending starts another round instead of ending the run.
	 */
	protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
		return false;
	}
	
	protected boolean addSelfToDB(Object pos) {
		return true;
	}
	
	@SuppressWarnings("rawtypes")
	protected boolean addChild(Object t, Collection collect) {
		return true;
	}
	
	protected boolean updateChildren(Collection olds, Collection news,
			boolean isUpdateValue) {
		return true;
	}
	
	/**
	 * Children reported in the current round, keyed by runtime class. It is read and emptied by
	 * onDiscoverFinished and cleared at the end of each round and run.
	 */
	private HashMap<Class<?>, ArrayList<SnmpTransportable>> newChildrenMap 
						= new HashMap<Class<?>, ArrayList<SnmpTransportable>>();
	
	/**
	 * Fills a single-valued MObject field only when exactly one child of the field's exact
	 * declared class was found. With several children, the entry is left in the map and false is
	 * returned. An existing different value is kept rather than replaced. The child-added event
	 * fires only when the field was empty.
	 */
	private boolean processDFinishedClass(Field field, Class<?> fCl){
		if (!MObject.class.isAssignableFrom(fCl)){
			return false;
		}
		log.debug("find a MObject");
		ArrayList<SnmpTransportable> sts = newChildrenMap.get(fCl);
		if (sts == null) return false;
		if (sts.size() != 1) {
			log.warn(this + " 's newChildrenMap has " + sts.size() + " "
					+ field.getName());
			return false;
		}
		removeFromNewChildArray(fCl);
		Object value = sts.get(0);
		if (value == null) {
			log.warn(this + " 's newChildrenMap has null value of "
					+ field.getName());
			return false;
		}
		try {
			field.setAccessible(true);
			
			Object old = field.get(this);
			if (old == null) {
				log.info(this + " newChildrenMap set value for "
						+ field.getName());
				field.set(this, value);
				
				if (this instanceof MObject){
					((MObject)this).fireChildAddedEvent(value);
				}
			}
			else if (old != value) {
				log.warn(this + " 's newChildrenMap not a different value for "
						+ field.getName());
				
			}else {
				log.info(this + " 's newChildrenMap same value for "
						+ field.getName());
			}
		} catch (Exception e) {
			log.error(" can not get collection for " + e);
		}

		return true;
	}

	/**
	 * Runs when the pending set empties. It ends the run on error or when onPreSnmpGetFinished
	 * declines. Otherwise it walks fields from the runtime class up to, but not including,
	 * MObject. Fields typed as a plain class go to processDFinishedClass. Fields declared exactly
	 * as Collection<T> are passed, with the children of class T, to updateChildren; a List or Set
	 * field is skipped because its raw type is not Collection.
	 */
	private void onDiscoverFinished(SnmpTask ti) {
		
		if ((getDiscoveryStatus() & BitError) != 0){
			log.info(this + " onDiscoverFinished: "
					+ "discovery error, cancel this time");
			endDiscovery(ti);
			return;
		}
		
		if (!onPreSnmpGetFinished(ti, discoveryRound)){
			endDiscovery(ti);
			return; //retire some children, where no need to discovery again
		}
		
		Class<?> cl = this.getClass();
		while (cl != MObject.class){
			for (Field field : cl.getDeclaredFields()) {
				Type gtype = field.getGenericType();
				
				if (gtype instanceof Class<?>){
					processDFinishedClass(field, (Class<?>)gtype);
				}
				else if (gtype instanceof ParameterizedType){
					Class<?> rClass = (Class<?>)((ParameterizedType)gtype).getRawType();
					
					if (rClass == Collection.class){
						
						Type[] targs = ((ParameterizedType)gtype).getActualTypeArguments();
						if (targs.length == 1){
							ArrayList<SnmpTransportable> sts =
									newChildrenMap.get((Class<?>)targs[0]);
							if (sts == null) continue;
							
							removeFromNewChildArray((Class<?>)targs[0]);
							Collection<?> coll = null;
							try {
								field.setAccessible(true);
								coll = (Collection<?>) field.get(this);
							} catch (Exception e) {
								log.error(" can not get collection for " + e);
							}
							if (coll == null) {
								return;
							}
							updateChildren(coll, sts, true);
						}
					}
				}
			}
			cl = cl.getSuperclass();
		}
		
		// This runs after the pending set has emptied, so another round happens only if the hooks
		// registered new pending items. In that case the counter advances, and the next emptying
		// comes back here.
		if (!onPostSnmpGetFinished(ti, discoveryRound) 
				|| discoveringItems.size() == 0){
			endDiscovery(ti);
			return;
		}
		
		newChildrenMap.clear();
		discoveryRound ++;
	}
	
	@Override
	public Object clone() {
		try {
			SnmpTransportable st = (SnmpTransportable) super.clone();
			st.discoveringItems = null;
			return st;
		} catch (CloneNotSupportedException e) {
		}
		
		return null;
	}
	
	@Override
	public String toString () {
		return getClass().getSimpleName() + "@SI=" + getSnmpIndex();
	}
	
	/**
	 * Compares SNMP indexes only. Returns false whenever this object's index is null, even if both
	 * are null.
	 */
	public boolean snmpEquals(SnmpTransportable st) {
		if (getSnmpIndex() == null || !getSnmpIndex().equals(st.getSnmpIndex())) return false;
		return true;
	}
	
	private Field snmpParentField = null;
	/**
	 * Finds the first field named parent, searching from the runtime class upward and stopping
	 * before SnmpTransportable. A found field is cached; when none exists, the search repeats on
	 * every call and parent-related methods fall back to null or do nothing.
	 */
	private Field getSnmpParentField(){
		if (snmpParentField == null){
			Class<?> cl = this.getClass();
			while (cl != SnmpTransportable.class){
				try{
					snmpParentField = cl.getDeclaredField("parent");
					if (snmpParentField != null){
						snmpParentField.setAccessible(true);
						break;
					}
				}
				catch (Exception e){}
				cl = cl.getSuperclass();
			}
		}
		return snmpParentField;
	}
	
	/**
	 * A value that cannot be read or is not a SnmpTransportable is treated as no parent.
	 */
	public SnmpTransportable getSnmpParent(){
		
		if (getSnmpParentField() != null){
			try {
				Object o = getSnmpParentField().get(this);
				return (SnmpTransportable)o;
			}
			catch (Exception e){}
		}
		
		log.debug(this + " can not find parent field ");
		return null;
	}
	
	/**
	 * Also copies the parent's index onto this object when the parent has one.
	 */
	public void setSnmpParent(SnmpTransportable parent){
		if (getSnmpParentField() != null){
			try {
				getSnmpParentField().set(this, parent);
				inheritSnmpIndexFromParent();
			}
			catch (Exception e){}
		}
	}
	
	public void inheritSnmpIndexFromParent(){
		if (getSnmpParent() != null 
				&& getSnmpParent().getSnmpIndex() != null){
			setSnmpIndex(getSnmpParent().getSnmpIndex());
		}
	}
	
	/**
	 * Returns the chain with the root first and this object last.
	 */
	public SnmpTransportable[] getSnmpTreePath() {
		List<SnmpTransportable> treePath = new LinkedList<SnmpTransportable>();
		treePath.add(0, this);
		
		SnmpTransportable parent = getSnmpParent();
		while (parent != null){
			treePath.add(0, parent);
			parent = parent.getSnmpParent();
		}
		
		return treePath.toArray(new SnmpTransportable[0]);
	}
	
	/**
	 * Refused for classes annotated SNMPGETNEXT: returns false without scheduling anything.
	 */
	public boolean refresh() {
		if (this.getClass().getAnnotation(SNMPGETNEXT.class) != null) 
			return false;
		setDiscoveryStatus(Polling);
		scheduleDiscovery();
		return true;
	}

	/**
	 * Copied lazily from the parent chain by searchSnmpAddr and kept once found. A null result is
	 * not cached, so the search repeats.
	 */
	@Transient
	protected SnmpAddr cachedSA = null;
	
	public SnmpAddr searchSnmpAddr() {
		if (cachedSA == null && getSnmpParent() != null)
			cachedSA = getSnmpParent().searchSnmpAddr();

		return cachedSA;
	}
	
	public String getDiscoveringItemsStatus() {
		StringBuffer bf = new StringBuffer();
		bf.append(" State: ").append(discoveryStatus)
			.append(" Stage: ").append(discoveryRound)
			.append(" discovering: ");
		if (discoveringItems != null)
			for (Object o : discoveringItems)
				bf.append(o.toString() + ", ");
		else bf.append("null");

		return bf.toString();
	}

	/**
	 * Drops listeners and pending items, then removes this object from its parent's pending set
	 * with a null task, which may end the parent's round.
	 */
	public void clear() {
		log.debug(this + " doing clear");
		if (discoveryListeners != null)
			discoveryListeners.clear();
		if (discoveringItems != null)
			discoveringItems.clear();
		
		if (getSnmpParent() != null)
			getSnmpParent().removeDiscoveringItem(this, null);
	}
	
}
