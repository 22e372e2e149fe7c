/*
 * SMTP tab: edits the mail server setting that TrapEmailManager holds, meaning a server address
 * plus an account and password when the authentication box is ticked. doRefresh resets the form
 * and then fills it from getSmtpInfo. Apply checks the input and sends a new SmtpInfo through
 * updateSmtpInfo. Clear sends one with an empty server. Both then reload, so the form shows what
 * the manager returns rather than what was typed. The checkbox sets whether the account and
 * password fields can be edited.
 */
package com.tn.trapmanager.client.ui.panels.emailsconfig;

import com.tn.trapmanager.client.service.ClientService;
import com.tn.trapmanager.client.ui.panels.WorkingPanel;
import com.tn.trapmanager.common.datastruct.SmtpInfo;
import com.tn.trapmanager.common.manager.TrapEmailManager;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.button.TnCheckBox;
import com.tn.trapmanager.common.ui.dialog.TnOptionPane;
import com.tn.trapmanager.common.ui.panel.TnBorderedPanel;
import com.tn.trapmanager.common.ui.text.TnIPField;
import com.tn.trapmanager.common.ui.text.TnTextField;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class SmtpServerTabPanel extends WorkingPanel
{
   // SMTP Server settings
   private TnIPField tfSmtpServer;
   /**
    * Its state decides whether doApply sends an account and password and whether checkInputValues
    * requires an account.
    */
   private TnCheckBox chkAuth;
   private TnTextField tfAccount; // Account
   private JPasswordField tfPassword; // Password
   
   private TnButton btnRefresh;
   private TnButton btnApply;
   private TnButton btnClear;
   
   public SmtpServerTabPanel(String title)
   {
      super(title);
      
      init();
   }
   
   private void init()
   {
      this.setLayout(new BorderLayout());
      
      this.add(createConfigPanel(), BorderLayout.CENTER);
      
      // Run once after the components exist, so the account and password fields start empty and
      // editable only if the box is ticked.
      actionPerformed_SmtpAuth();
   }
   
   private JPanel createConfigPanel()
   {
      tfSmtpServer = new TnIPField();
      tfSmtpServer.setInputEmptyAllowed(true);
      
      chkAuth = new TnCheckBox("Authenticated SMTP Server");
      chkAuth.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            actionPerformed_SmtpAuth();
         }
      });
      
      tfAccount = new TnTextField(30);
      tfPassword = new JPasswordField();
      // The password field copies the account field's preferred size so the two bordered boxes
      // line up.
      tfPassword.setPreferredSize(tfAccount.getPreferredSize());
      
      JPanel panConfig = new JPanel(new BorderLayout());
      
      JPanel panInput = new JPanel();
      
      int row = 0;
      addInputToGridBagLayout(panInput, new TnBorderedPanel("SMTP Server", tfSmtpServer), 0, row);
      addRemainderToGridBagLayout(panInput, 1, row);
      
      row++;
      addInputToGridBagLayout(panInput, chkAuth, 0, row);
      addRemainderToGridBagLayout(panInput, 1, row);
      
      row++;
      addLabelToGridBagLayout(panInput, new TnBorderedPanel("Account Name", tfAccount), 0, row);
      addRemainderToGridBagLayout(panInput, 1, row);
      row++;
      addLabelToGridBagLayout(panInput, new TnBorderedPanel("Password", tfPassword), 0, row);
      addRemainderToGridBagLayout(panInput, 1, row);
      
      panConfig.add(panInput, BorderLayout.CENTER);
      
      JPanel panButton = new JPanel(new FlowLayout(FlowLayout.LEFT));
      
      btnRefresh = new TnButton("Refresh");
      btnRefresh.setMnemonic('R');
      btnRefresh.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            doRefresh();
         }
      });
      panButton.add(btnRefresh);
      
      btnApply = new TnButton("Apply");
      btnApply.setMnemonic('A');
      btnApply.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            doApply();
         }
      });
      panButton.add(btnApply);
      
      btnClear = new TnButton("Clear");
      btnClear.setMnemonic('C');
      btnClear.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            doClear();
         }
      });
      panButton.add(btnClear);
      
      panConfig.add(panButton, BorderLayout.SOUTH);
      
      JPanel panReturned = new JPanel(new BorderLayout());
      panReturned.add(panConfig, BorderLayout.NORTH);
      panReturned.add(new JPanel(), BorderLayout.CENTER);
      
      return panReturned;
   }
   
   public void onShow()
   {
      doRefresh();
   }

   /**
    * Every field is reset first, so a null SmtpInfo or an exception leaves a blank form with
    * authentication off. An account name that is null or only blanks means no authentication. Any
    * other name is trimmed, e.g. " admin " is shown as "admin" with the box ticked.
    */
   private void doRefresh()
   {
      tfSmtpServer.setText("");
      chkAuth.setSelected(false);
      tfAccount.setEditable(false);
      tfAccount.setText("");
      tfPassword.setEditable(false);
      tfPassword.setText("");
      
      TrapEmailManager manager = null;
      SmtpInfo smtpInfo = null;
      try
      {
         manager = ClientService.getInstance().getTrapEmailManager();
         smtpInfo = manager.getSmtpInfo();
         // No stored setting: the form stays in its reset, blank state.
         if (smtpInfo == null)
            return;
         
         tfSmtpServer.setText(smtpInfo.getSmtpServer() == null ? "" : smtpInfo.getSmtpServer());
         
         String accountName = smtpInfo.getAccountName() == null || smtpInfo.getAccountName().trim().length() == 0 ? null : smtpInfo.getAccountName().trim();
         if (accountName == null)
         {
            chkAuth.setSelected(false);
            tfAccount.setEditable(false);
            tfPassword.setEditable(false);
         }
         else
         {
            chkAuth.setSelected(true);
            tfAccount.setEditable(true);
            tfPassword.setEditable(true);
            
            tfAccount.setText(accountName);
            // The stored password is loaded too, so an Apply that changes only the server keeps it.
            tfPassword.setText(smtpInfo.getPassword() == null ? "" : smtpInfo.getPassword());
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
         return;
      }
   }
   
   /**
    * The server must pass the field's own check, and a ticked box requires a non-blank account.
    * The password may be empty.
    */
   private boolean checkInputValues()
   {
      if (!tfSmtpServer.isInputValid())
      {
         TnOptionPane.showErrorMessageDialog("The SMTP Server is invalid.");
         return false;
      }
      
      if (chkAuth.isSelected() && tfAccount.getText().trim().length() == 0)
      {
         TnOptionPane.showErrorMessageDialog("The account name is empty.");
         return false;
      }
      
      return true;
   }
   
   /**
    * Credentials are attached only when the trimmed server is non-empty and the box is ticked;
    * otherwise they stay unset or null. For example, a blank server with the box ticked and
    * account "admin" sends an SmtpInfo with server "" and no credentials.
    */
   private void doApply()
   {
      if (!checkInputValues())
         return;

      String smtpServer = tfSmtpServer.getText().trim();

      SmtpInfo smtpInfo = new SmtpInfo(smtpServer);
      if (smtpServer.length() > 0)
      {
         String account = chkAuth.isSelected() ? tfAccount.getText().trim() : null;
         // The password is taken from the field's char array without trimming.
         String password = chkAuth.isSelected() ? new String(tfPassword.getPassword()) : null;
         
         smtpInfo.setAccountName(account);
         smtpInfo.setPassword(password);
      }
      
      // A failed update is only printed, and the refresh below then replaces the form with the
      // stored values, so the edits are lost.
      try
      {
         ClientService.getInstance().getTrapEmailManager().updateSmtpInfo(smtpInfo);
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      
      doRefresh();
   }
   
   /**
    * Sends an SmtpInfo with an empty server and no credentials, without asking for confirmation,
    * and then reloads the form.
    */
   private void doClear()
   {
      try
      {
         ClientService.getInstance().getTrapEmailManager().updateSmtpInfo(new SmtpInfo(""));
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      
      doRefresh();
   }
   
   /**
    * Clears both fields on every toggle, so ticking the box after a refresh drops the loaded
    * account and password, and unticking discards them before an Apply.
    */
   private void actionPerformed_SmtpAuth()
   {
      tfAccount.setText("");
      tfPassword.setText("");
      tfAccount.setEditable(chkAuth.isSelected());
      tfPassword.setEditable(chkAuth.isSelected());
   }
}
