/*
 * Receives notices of changes to a managed object or its children.
 */
package com.soldarex.focalpoint.mo.event;

public interface IMOEventListener {

    public void onEvent(MOEvent moe);
}
