/*
 * Callback for device alert changes: DeviceManager implements it and passes each call on to the
 * DeviceManagerUser registered with it, if any.
 */
package com.soldarex.focalpoint;

public interface DeviceManagerUser {
  public void DeviceAlertUpdated();
}
