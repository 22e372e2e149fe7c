/*
 * Plugs ION device management into the main application. load must run first: it points the shared
 * UI parent frame at the main frame and registers the ION tree helper with the main tree view. The
 * other methods then hand out that helper, a fresh discovery task, the NE type and a display name.
 */
package com.tn.ion.entry;

import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.refactoring.enums.NETypeEnum;
import com.tn.refactoring.plugin.nemanagement.DiscoveryTaskInf;
import com.tn.refactoring.plugin.nemanagement.NEPluginInf;
import com.tn.refactoring.plugin.nemanagement.TreeViewHelperInf;
import com.tn.refactoring.ui.main.FPMainFrame;
import com.tn.refactoring.ui.main.FPTreeView;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The ION plug-in launcher, also the entry class for ION plug-in.
 *
 */
public class IonLauncher implements NEPluginInf {
	
private static final Log log = LogFactory.getLog(IonLauncher.class);
	
	private TreeViewHelperInf treeHelper;
	
	
	public void load() {
		// load the necessary resources
		UIUtils.parentFrame=FPMainFrame.instance;
		// initialize the helpers
		treeHelper = IonTreeViewHelper.getInstance();
		// register with the main tree view
		FPTreeView.getInstance().registerTreeHelper(NETypeEnum.ION, treeHelper);
	}
	
	public void unload() {
	}

	public void initData() {
	}
	
	/**
	 * A new task is returned on each call, so each discovery keeps its own status and IP.
	 */
	public DiscoveryTaskInf getDiscoveryTask() {
		return new IonDiscoveryTask();
	}	
	
	public TreeViewHelperInf getTreeViewHelper() {
		// This is null until load has run.
		return treeHelper;
	}
	
	public NETypeEnum getNEType() {
		return NETypeEnum.ION;
	}
	
	public String getName() {
		return "ION Management";
	}
}
