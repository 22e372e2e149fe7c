/*
 * Keeps one process-wide registry of plug-ins keyed by name, created lazily on the first
 * getInstance call. Registering a name already present replaces the earlier plug-in, and
 * deregistering removes whatever entry holds that name.
 */
package com.tn.refactoring.plugin;

import com.tn.refactoring.enums.NETypeEnum;
import com.tn.refactoring.plugin.nemanagement.NEPluginInf;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class PluginContext {
	private static PluginContext instance = null; 
	private final Hashtable<String, PluginInf> pluginMap = new Hashtable<>();
	
	private PluginContext(){
		
	}
	
	public static synchronized PluginContext getInstance(){
		if(null == instance){
			instance = new PluginContext();
		}
		
		return instance;
	}
	
	public PluginInf getPlugin(String pluginName){
		return pluginMap.get(pluginName);
	}
	
	public List<PluginInf> getPlugins() {
		// Returns a fresh list, so callers can change it without touching the registry.
		return new ArrayList<PluginInf>(pluginMap.values());
	}
	
	public List<NEPluginInf> getNEPlugins() {
		List<NEPluginInf> list = new ArrayList<NEPluginInf>();
		
		for (PluginInf each : pluginMap.values()) {
			if (!(each instanceof NEPluginInf)) {
				continue;
			}
			NEPluginInf plug = (NEPluginInf)each;
			list.add(plug);
		}
		
		return list;
	}
	
	/**
	 * Returns the first NE plug-in of the given type in the table's iteration order, or null if
	 * none matches.
	 */
	public NEPluginInf getNEPlugin(NETypeEnum neType) {
		for (PluginInf each : pluginMap.values()) {
			if (!(each instanceof NEPluginInf)) {
				continue;
			}
			NEPluginInf plug = (NEPluginInf)each;
			if (plug.getNEType().equals(neType)) {
				return plug;
			}
		}
		
		return null;
	}
	
	public void registerPlugin(PluginInf plugin){
		pluginMap.put(plugin.getName(), plugin);
	}
	
	public void deregisterPlugin(PluginInf plugin){
		pluginMap.remove(plugin.getName());
	}
}
