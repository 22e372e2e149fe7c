/*
 * Top-level working pane that holds the trap server settings in a single tab. Its onShow forwards
 * to that tab only when the tab is the one currently selected, so the remote refresh is skipped
 * otherwise.
 */
package com.tn.trapmanager.client.ui.panels.trapserver;

import com.tn.trapmanager.client.ui.panels.WorkingPanel;
import com.tn.trapmanager.common.ui.panel.TnTabbedPane;

import java.awt.BorderLayout;

public class TrapServerWorkingPane extends WorkingPanel {
  private TrapServerSettingTabPanel panServerSetting;
  private TnTabbedPane             tabbedPane;
  
  public TrapServerWorkingPane(String pKeyName) {
    super(pKeyName);

    this.init();
  }

  private void init() {
    this.panServerSetting = new TrapServerSettingTabPanel("Trap Server Setting");
    this.tabbedPane       = new TnTabbedPane();
    // The tab title is the key name given to the settings panel.
    this.tabbedPane.add(this.panServerSetting.getKeyName(), this.panServerSetting);

    this.setLayout(new BorderLayout());
    this.add(this.tabbedPane, BorderLayout.CENTER);
  }

  public void onShow() {
    if (this.panServerSetting.equals(this.tabbedPane.getSelectedComponent())) {
      this.panServerSetting.onShow();
    }
  }
}
