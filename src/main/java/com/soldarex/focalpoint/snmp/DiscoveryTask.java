/*
 * Identifies the device at one SNMP address and turns it into a managed object in the tree.
 * startDiscover hands this task to the main MOManager, which reads sysObjectID. onSnmpTaskFinished
 * then maps that value to a class through OidMapping. It either reuses the MStack or MStandAlone
 * already registered at the address or builds a new one, first removing any object of the other
 * kind from its parent.
 */
package com.soldarex.focalpoint.snmp;

import com.soldarex.focalpoint.mo.MAgent;
import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.MStack;
import com.soldarex.focalpoint.mo.MStandAlone;
import com.soldarex.focalpoint.mo.SnmpAddr;
import com.soldarex.focalpoint.mo.converter.sfbrm.MSfbrm;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DiscoveryTask extends MObject {
	private static final Log log = LogFactory.getLog(DiscoveryTask.class);

	/**
	 * Per OidMapping, oidType 1 appends .0, so the request reads 1.3.6.1.2.1.1.2.0.
	 */
	@SNMP(oid = "1.3.6.1.2.1.1.2", oidType = 1)
	private String sysObjectID;

	private MObject discovedItem = null;
	/**
	 * Set to 1 while discovery runs, 0 once a class is matched (and before any start), and -1 when
	 * sysObjectID maps to no class handled here.
	 */
	private int status = 0;

	private Object parent;

	/**
	 * try to discover a one ip address
	 * @param sa snmp address
	 * @return always true
	 */
	public boolean startDiscover(SnmpAddr sa) {
		status = 1;
		cachedSA = sa;
		MOManager.getMainManager().startMoDiscovery(this);
		return true;
	}

	/**
	 * method to handle get result of the sysObjectID
	 * 
	 */
	@Override
	public void onSnmpTaskFinished(SnmpTask ti) {
		log.debug("DiscoveryTask finished self discover sysObjectID " + sysObjectID);
		Class<?> cl = OidMapping.getClassByProductID(sysObjectID);
		if (cl == null) {
			status = -1;
			log.debug("DiscoveryTask did not find class");
			return;
		}

		SnmpAddr sa = ti.getSnmpAddr();

		MStack pms = MStack.getMStackByAddress(sa.getIpAddress(), sa.getPort());
		MStandAlone pst = MStandAlone.getMStandAloneByAddress(sa.getIpAddress(), sa.getPort());

		// Any MAgent subtype is treated as a stack, and an MStandAlone at the same address is
		// detached first so it is not left beside the new stack.
		if (MAgent.class.isAssignableFrom(cl)) {
			status = 0;
			if (pms != null) {
				discovedItem = pms;
				log.debug("DiscoveryTask find an old MStack " + sa.getIpAddress());
			} else {
				log.debug("DiscoveryTask find a new MStack " + sa.getIpAddress());
				if (pst != null) {
					log.debug("DiscoveryTask find a MStandAlone was removed " + sa.getIpAddress());
					pst.getParent().removeStandAlone(pst);
				}
				discovedItem = new MStack(sa);
				MOManager.getMainManager().getRoot().addStack((MStack) discovedItem);
			}
		} else if (cl == MSfbrm.class) {
			status = 0;
			if (pst != null) {
				log.debug("DiscoveryTask find an old MSfbrm " + sa.getIpAddress());
				discovedItem = pst;
			} else {
				log.debug("DiscoveryTask find a new MSfbrm " + sa.getIpAddress());
				if (pms != null) {
					log.debug("DiscoveryTask find a MStack was removed " + sa.getIpAddress());
					pms.getParentGroup().removeStack(pms);
				}
				// A new MSfbrm gets a limit of one concurrent command, which NodeStatus.nextTask
				// checks before handing out another task for this address.
				sa.setConcurentCmd(1);
				discovedItem = new MSfbrm(sa);
				MOManager.getMainManager().getRoot().addStandAlone((MStandAlone) discovedItem);
			}
		} else {
			status = -1;
			log.debug("DiscoveryTask did not find right class");
		}

		if (discovedItem != null) {
			discovedItem.addToDiscoveryPool();
		}
	}

	public MObject getDiscovedItem() {
		return discovedItem;
	}

	public int getStatus() {
		return status;
	}
}
