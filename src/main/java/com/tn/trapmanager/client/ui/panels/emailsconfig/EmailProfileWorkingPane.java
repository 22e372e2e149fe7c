/*
 * Puts the address book tab and the SMTP tab in one tabbed pane, address book first, and passes
 * show events on so that only the visible tab reloads. When the pane is shown, onShow refreshes
 * whichever tab is selected. Switching tabs calls onShow on the newly selected WorkingPanel.
 */
package com.tn.trapmanager.client.ui.panels.emailsconfig;

import com.tn.trapmanager.client.ui.panels.WorkingPanel;
import com.tn.trapmanager.common.ui.panel.TnTabbedPane;

import java.awt.BorderLayout;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class EmailProfileWorkingPane extends WorkingPanel
{
   private TnTabbedPane tabbedPane;
   private SmtpServerTabPanel panSmtp;
   private EmailManagementTabPanel panEmail;
   
   public EmailProfileWorkingPane(String title)
   {
      super(title);
      
      init();
   }
   
   private void init()
   {
      panSmtp = new SmtpServerTabPanel("SMTP Server Setting");
      panEmail = new EmailManagementTabPanel("Email Address Book");
      
      tabbedPane = new TnTabbedPane();
      // Tab titles are the key names given to each tab's constructor.
      tabbedPane.add(panEmail.getKeyName(), panEmail);
      tabbedPane.add(panSmtp.getKeyName(), panSmtp);
      
      tabbedPane.addChangeListener(new ChangeListener()
      {
         public void stateChanged(ChangeEvent e)
         {
            Object obj = tabbedPane.getSelectedComponent();
            // A selected component that is not a WorkingPanel, or null, is ignored.
            if (!(obj instanceof WorkingPanel))
               return;
            
            WorkingPanel wp = (WorkingPanel) obj;
            wp.onShow();
         }
      });
      
      setLayout(new BorderLayout());
      add(tabbedPane, BorderLayout.CENTER);
   }

   public void onShow()
   {
      // Only the selected tab is refreshed; the hidden tab reloads when it is chosen.
      if (panSmtp.equals(tabbedPane.getSelectedComponent()))
         panSmtp.onShow();
      else if (panEmail.equals(tabbedPane.getSelectedComponent()))
         panEmail.onShow();
   }
}
