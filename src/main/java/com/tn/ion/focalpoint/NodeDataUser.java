/*
 * Callback that NodeData.save calls on each registered listener after writing.
 */
package com.tn.ion.focalpoint;

public interface NodeDataUser
{
	void nodeDataUpdated( );
}
