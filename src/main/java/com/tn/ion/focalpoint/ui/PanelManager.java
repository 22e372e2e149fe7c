/*
 * A single shared instance that passes selection requests to the main tree view and defines
 * integer codes for node, location and port types. Selection by MObject works only for ION
 * entities: it maps the entity to a topology MO and selects that MO. The other notification
 * methods do nothing.
 */
package com.tn.ion.focalpoint.ui;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IIonEntity;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.refactoring.ui.main.FPTreeView;

/**
 * Tree View, All event interfaces forwarder
 *
 */
public class PanelManager {

	public static final int NODE_TYPE_GROUP = 0x01;
	public static final int NODE_TYPE_STACK = 0x02;
	public static final int NODE_TYPE_STANDALONE = 0x03;
	public static final int NODE_TYPE_CHASSIS = 0x04;
	public static final int NODE_TYPE_CARD = 0x05;
	public static final int NODE_TYPE_PORT = 0x06;
	public static final int NODE_TYPE_MESSAGE = 0x07;
	public static final int NODE_TYPE_SWITCH = 0x08;
	public static final int NODE_TYPE_SM8002TG = 0x09;
	
	public static final int NODE_TYPE_IONENTITY = 0x0a;
	public static final int NODE_TYPE_IONSTACK = 0x0b;
	public static final int NODE_TYPE_IONCHASSIS = 0x0c;
	public static final int NODE_TYPE_IONCARD = 0x0d;
	public static final int NODE_TYPE_IONPORT = 0x0e;
	public static final int NODE_TYPE_IONSTANDALONE =0x0f;

	/**
	 * These codes share values with the node type codes above, for example LOCAL and
	 * NODE_TYPE_GROUP are both 1, so their meaning depends on the context.
	 */
	public static final int LOCAL = 0x01;
	public static final int REMOTE = 0x02;
	public static final int REMOTE1 = 0x03;
	public static final int REMOTE2 = 0x04;
	public static final int REMOTE3 = 0x05;
	public static final int PORT_TYPE_FIBER = 0x01;
	public static final int PORT_TYPE_COPPER = 0x02;
	
	/**
	 * Created eagerly when the class loads; the private constructor forces callers to use
	 * getInstance.
	 */
	private final static PanelManager manager = new PanelManager();
	

	private PanelManager() {
	}

	public static PanelManager getInstance() {
		return manager;
	}
	
	/**
	 * Select the tree node matching the given ION entity
	 * 
	 * @param mobj
	 */
	public void treePanelSelNodeByMO(MObject mobj) {
		if(mobj == null)
			return ;
		
		// Only IIonEntity objects are handled; any other MObject, or an entity with no topology
		// MO, leaves the selection unchanged.
		if(mobj instanceof IIonEntity){
			IIonEntity ionEntity = (IIonEntity)mobj;
			MO mo = TopologyManager.getInstance().getMO(ionEntity);
			if(mo != null){
				FPTreeView.getInstance().setSelectedMO(mo);
			}
			return ;
		}
	}
	
	public void treePanelSelNodeByMO(MO mo) {
		if(mo == null)
			return ;
		
		FPTreeView.getInstance().setSelectedMO(mo);
	}

	/**
	 * Like the three methods below it, this accepts the notification and does nothing.
	 */
	public void treePanelUpdateNodeDisByMO(MObject mobj) {
		// nothing
	}
	
	public void treePanelDisUpdated() {
		
	}

	public void treePanelDisFinished() {
		
	}
	
	public void updateSM8002TG(ISM8002TG sm8002tg) {
		
	}
}
