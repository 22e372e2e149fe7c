package com.tn.ion.focalpoint.ui.utils;

import java.util.EventObject;

/**
 * <p>Used for the TabbedPaneWithVetoSupport component. This component allows
 * listeners to veto changing the tabs on the pane. If the tab is to change, the
 * event should contain the index of the tab the pane is trying to change to.</p>
 */
public class TabChangeEvent extends EventObject {

  /**
   * Index of the tab being switched to, passed to listeners before the change happens.
   */
  protected int targetIndex;

  public TabChangeEvent(Object source, int targetIndex) {

    super(source);

    this.targetIndex = targetIndex;
  }

  public int getTargetIndex() {

    return targetIndex;
  }
}
