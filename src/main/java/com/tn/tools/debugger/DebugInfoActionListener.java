/*
 * Callback interface through which SnmpDebugInfo objects are delivered to a listener.
 */
package com.tn.tools.debugger;

public interface DebugInfoActionListener {
	public void debugInfoReceived(SnmpDebugInfo info);
}
