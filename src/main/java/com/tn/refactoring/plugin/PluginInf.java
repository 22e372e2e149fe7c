/*
 * Plug-in contract: a name used as registry key, plus load and unload hooks.
 */
package com.tn.refactoring.plugin;

public interface PluginInf {
	public String getName();
	
	public void load() ;

	public void unload();
}
