/*
 * Discovers one network device over SNMP and files it in the managed-object tree. startDiscover
 * converts V1 connection parameters to an SnmpAddr, caches it and hands this task to the main
 * MOManager. When the SNMP read finishes, onSnmpTaskFinished maps the fetched sysObjectID to a
 * class. It then reuses the stack or standalone already stored at that address or creates one,
 * removing any record of the other kind. The status field tells callers whether discovery is busy,
 * done or failed, and getDiscovedItem returns the result.
 */
package com.tn.psys.entry;

import com.tn.refactoring.plugin.nemanagement.DiscoveryTaskInf;
import com.tn.refactoring.snmp.SnmpConnParam;
import com.tn.refactoring.snmp.SnmpConnParamFactory;
import com.tn.refactoring.snmp.SnmpConnParamV1;
import com.tn.refactoring.topology.TopologyManager;
import com.soldarex.focalpoint.mo.MAgent;
import com.soldarex.focalpoint.mo.MGroup;
import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.MStack;
import com.soldarex.focalpoint.mo.MStandAlone;
import com.soldarex.focalpoint.mo.SnmpAddr;
import com.soldarex.focalpoint.mo.converter.sfbrm.MSfbrm;
import com.soldarex.focalpoint.snmp.OidMapping;
import com.soldarex.focalpoint.snmp.SnmpTask;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PsysDiscoveryTask extends MObject implements DiscoveryTaskInf {
	
	private static final Log log = LogFactory.getLog(PsysDiscoveryTask.class);
	
	/**
	 * Annotated with the MIB-II sysObjectID OID; onSnmpTaskFinished picks the device class from
	 * its value.
	 */
	@SNMP(oid = "1.3.6.1.2.1.1.2", oidType = 1)
	private String sysObjectID;
	
	private MObject discovedItem = null; //Could be MStack or MSfbrm.
	// 1 while discovering, 0 when done, -1 on failure
	private int status = STATUS_READY;
	private Object parent;
	
	@Override
	public boolean startDiscover(SnmpConnParam snmpConnParam) {
		// Marked busy before discovery is queued, so a caller polling getStatus cannot see a ready
		// state while the SNMP read is pending.
		this.status = STATUS_BUSY;
		
		// Cached so getIP can report the address; a non-V1 parameter leaves it null, and getIP
		// then returns null.
		this.cachedSA = transformToSnmpAddr(snmpConnParam);
		
		MOManager.getMainManager().startMoDiscovery(this);
		
		return true;
	}

	/**
	 * Only SnmpConnParamV1 is converted, with port, retries and timeout boxed; any other parameter
	 * type gives null.
	 */
	private SnmpAddr transformToSnmpAddr(SnmpConnParam snmpConnParam) {
		if (snmpConnParam instanceof SnmpConnParamV1) {
			SnmpConnParamV1 paramV1 = (SnmpConnParamV1) snmpConnParam;
			return new SnmpAddr(paramV1.getIP(), Integer.valueOf(paramV1.getSnmpPort()), 
					paramV1.getSnmpReadCommunity(), paramV1.getSnmpWriteCommunity(), 
					Integer.valueOf(paramV1.getRetries()),
					Integer.valueOf(paramV1.getTimeout()), paramV1.getDescription());
		}
		else {
			return null;
		}
	}
	
	/**
	 * Reverse of transformToSnmpAddr, building V1 parameters from an address so a discovered
	 * device can be handed to the topology manager.
	 */
	public static final SnmpConnParam transformToSnmpConnParam(SnmpAddr snmpAddr) {
		return SnmpConnParamFactory.getInstance().createSnmpConnParamV1(
			snmpAddr.getIpAddress(),
			snmpAddr.getPort(), 
			snmpAddr.getGetCommunity(),
			snmpAddr.getSetCommunity(),
			snmpAddr.getRetries(),
			snmpAddr.getTimeout(),
			snmpAddr.getDescription()
		);
	}

	@Override
	public void updateSnmpConnParam(SnmpConnParam snmpConnParam) {
		// Only a stack whose stored IP equals the parameter's IP is updated, field by field, so
		// the existing object keeps its identity; standalone devices are not searched. The first
		// match wins, and saveAll in the finally block persists the tree whether or not the search
		// throws.
		SnmpAddr newSnmpAddr = transformToSnmpAddr(snmpConnParam);
		try {
			MGroup mgroup = MOManager.getMainManager().getRoot();
			SnmpAddr eachSnmpAddr = null;
			for(MStack eachStack : mgroup.getSubStacks()) {
				eachSnmpAddr = eachStack.getSnmpAddr();
				if(eachSnmpAddr.getIpAddress().equals(snmpConnParam.getIP())) {
					eachSnmpAddr.getCommunity = newSnmpAddr.getCommunity;
					eachSnmpAddr.setCommunity = newSnmpAddr.setCommunity;
					eachSnmpAddr.retries = newSnmpAddr.retries;
					eachSnmpAddr.timeout = newSnmpAddr.timeout;
					eachSnmpAddr.description = newSnmpAddr.description;
					// The matched address becomes this task's cached address, so getIP follows it.
					cachedSA = eachSnmpAddr;
					break;
				}
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		finally {
			MOManager.getMainManager().saveAll();
		}
	}
	
	@Override
	public void onSnmpTaskFinished(SnmpTask ti) {
		log.debug("DiscoveryTask finished self discover sysObjectID "+sysObjectID);
		// A sysObjectID with no mapped class marks the task failed and leaves the tree untouched.
		Class<?> cl = OidMapping.getClassByProductID(this.sysObjectID);
		if (cl == null) {
			this.status = STATUS_ERROR;
			log.debug("DiscoveryTask did not find class");
			return;
		}
		SnmpAddr sa = ti.getSnmpAddr();
		// Both kinds are looked up by IP and port, so the branches below can reuse a matching
		// record or drop one of the wrong kind.
		MStack pms = MStack.getMStackByAddress(sa.getIpAddress(), sa.getPort().intValue());
		MStandAlone pst = MStandAlone.getMStandAloneByAddress(sa.getIpAddress(), sa.getPort().intValue());
		// Any MAgent subtype is kept as a stack; for example, if the address already holds a
		// standalone, that standalone is removed from its parent before a new MStack is added to
		// the root.
		if(MAgent.class.isAssignableFrom(cl)) {
			SnmpConnParam connParam = transformToSnmpConnParam(sa);
			TopologyManager.getInstance().discoveryEquipment(connParam, false);
			
			if (pms != null) {
				this.discovedItem = pms;
				log.debug("DiscoveryTask find an old MStack "+sa.getIpAddress());
			}
			else {
				log.debug("DiscoveryTask find a new MStack "+sa.getIpAddress());
				if(pst != null) {
					log.debug("DiscoveryTask find a MStandAlone was removed "+sa.getIpAddress());
					pst.getParent().removeStandAlone(pst);
				}
				
				this.discovedItem = new MStack(sa);
				MOManager.getMainManager().getRoot().addStack((MStack)this.discovedItem);
			}
			this.status = STATUS_READY;
		}
		else if (cl == MSfbrm.class) {
			SnmpConnParam connParam = transformToSnmpConnParam(sa);
			TopologyManager.getInstance().discoveryEquipment(connParam, false);
			
			if (pst != null) {
				log.debug("DiscoveryTask find an old MSfbrm "+sa.getIpAddress());
				this.discovedItem = pst;
			}
			else {

				log.debug("DiscoveryTask find a new MSfbrm "+sa.getIpAddress());
				if(pms != null) {
					log.debug("DiscoveryTask find a MStack was removed "+sa.getIpAddress());
					pms.getParentGroup().removeStack(pms);
				}
				
				sa.setConcurentCmd(1);
				this.discovedItem = new MSfbrm(sa);
				MOManager.getMainManager().getRoot().addStandAlone((MStandAlone) this.discovedItem);
			}
			this.status = STATUS_READY;
		}
		else {
			this.status = STATUS_ERROR;
			log.debug("DiscoveryTask did not find right class");
		}
		
		// Skipped by the unmapped-class return above; on the no-match branch, an item left from an
		// earlier call, if any, is still pooled.
		if (this.discovedItem != null) {
			this.discovedItem.addToDiscoveryPool();
		}
	}
	
	public MObject getDiscovedItem() {
		return this.discovedItem;
	}
	
	@Override
	public int getStatus() {
		return this.status;
	}
	
	@Override
	public String getIP() {
		return this.cachedSA == null ? null : this.cachedSA.getIpAddress();
	}
	
}
