/*
 * Callback for changes to a model object, such as children added.
 */
package com.tn.ion.focalpoint.mo.event;

public interface IMOEventListener
{
    void onEvent(MOEvent event);
}
