/*
 * Callback that NodeData.save invokes on each registered listener after writing.
 */
package com.soldarex.focalpoint;

public interface NodeDataUser { 
	void nodeDataUpdated();
}
