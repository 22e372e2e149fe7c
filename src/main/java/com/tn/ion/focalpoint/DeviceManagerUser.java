/*
 * Callback interface for being told that a device alert changed.
 */
package com.tn.ion.focalpoint;

public interface DeviceManagerUser
{
    public void DeviceAlertUpdated();
}
