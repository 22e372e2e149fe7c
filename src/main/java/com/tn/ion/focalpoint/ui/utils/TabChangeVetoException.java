package com.tn.ion.focalpoint.ui.utils;

/**
 * <p>Indicates if a listener does not want the TabbedPaneWithVetoSupport tabs
 * to change.</p>
 */
public class TabChangeVetoException extends Exception {

  /**
   * The event that was vetoed; it is held only in this field.
   */
  protected TabChangeEvent event;

  public TabChangeVetoException(TabChangeEvent event) {

    this(event, null);
  }

  public TabChangeVetoException(TabChangeEvent event, String message) {
    
    super(message);

    this.event = event;
  }
}
