package com.tn.refactoring.plugin.nemanagement;

import com.tn.refactoring.enums.NETypeEnum;
import com.tn.refactoring.plugin.PluginInf;

public interface NEPluginInf extends PluginInf
{
	/**
	 * PluginContext matches plug-ins on this value with equals, so it should not be null.
	 */
	public NETypeEnum getNEType();
	
	/**
	 * Init the data required by this plug-in
	 * Such as NE filters
	 */
	public void initData();

	/**
	 * The DiscoveryTask to find specified NE
	 * @return the discovery task
	 */
	public DiscoveryTaskInf getDiscoveryTask();
	
	/*
	 * The TreeViewHelper to help FPTreeView to set up correct environmental for this plug-in
	 */
	public TreeViewHelperInf getTreeViewHelper();
}
