package com.soldarex.trapviewer;

/**
 *
 * TrapViewerUser is a handle to return it back to the user of TrapViewer.
 * @see TrapViewer
 * 
 */
public interface TrapViewerUser extends com.tn.trap.trapviewer.TrapViewerUser {

  /**
   * call this method as soon the process on TrapViewer is done
   * so the user can exit properly
   */
  public void trapViewerClosed();
}
