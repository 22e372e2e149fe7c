package com.tn.trap.trapviewer;

/**
 * An interface for the user of TrapViewer
 * The call to this interface's method tells the user that the TrapViewer
 * has been or is being closed.
 */
public interface TrapViewerUser
{

  /**
   * Called when the viewer has been or is being closed, so the implementation should not depend on
   * the viewer still being usable.
   */
  public void trapViewerClosed();
}
