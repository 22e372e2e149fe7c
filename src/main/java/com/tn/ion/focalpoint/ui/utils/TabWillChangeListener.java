package com.tn.ion.focalpoint.ui.utils;

import java.util.EventListener;

/**
 * <p>Used with the TabbedPaneWithVetoSupport component to allow listeners
 * to veto a change of the tab on the pane.</p>
 */
public interface TabWillChangeListener extends EventListener {

  /**
   * Throwing TabChangeVetoException is how a listener blocks the pending tab change.
   */
  public void tabWillChange(TabChangeEvent e) throws TabChangeVetoException;
}
