/*
 * Address book tab: a table lists the addresses that the TrapEmailManager from ClientService
 * returns, and a form below it adds or deletes entries. doRefresh reloads the table from
 * listEmails and blanks the form. Selecting a row copies its address and description into the
 * form. Add checks the input, sends a new EmailInfo, reloads and reselects the new row. Delete
 * removes the selected address after a confirmation and reloads. The table model is the state
 * these handlers share, always read by column index.
 */
package com.tn.trapmanager.client.ui.panels.emailsconfig;

import com.tn.trapmanager.client.service.ClientService;
import com.tn.trapmanager.client.ui.panels.WorkingPanel;
import com.tn.trapmanager.common.datastruct.EmailInfo;
import com.tn.trapmanager.common.manager.TrapEmailManager;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.dialog.TnOptionPane;
import com.tn.trapmanager.common.ui.panel.TnBorderedPanel;
import com.tn.trapmanager.common.ui.table.TnTable;
import com.tn.trapmanager.common.ui.text.TnTextField;
import com.tn.trapmanager.common.ui.text.TnTextRegexField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class EmailManagementTabPanel extends WorkingPanel
{
   /**
    * Passed to the address field in createConfigPanel; checkValuesToAdd relies on that field's
    * isInputValid for format checking.
    */
   private final String regex = "[a-zA-Z0-9_\\.]+@[a-zA-Z0-9-]+[\\.a-zA-Z]+";
   private Pattern emailPattern;
   /**
    * Column 0 holds the address and column 1 the description; _tableSelected, doAdd and doDelete
    * read cells by these indexes.
    */
   private final String[] columnNamesRemoteUser = { "Email Address", "Description" };
   
   private DefaultTableModel tableModel;
   private TnTable table;
   
   // Input Components
   private TnTextRegexField tfEmailAddress;
   private TnTextField tfDescription;
   
   private TnButton btnRefresh;
   private TnButton btnAdd;
   private TnButton btnDelete;
   
   public EmailManagementTabPanel(String title)
   {
      super(title);
      
      // init creates the model, table, fields and buttons that every handler dereferences, so it
      // must run before any refresh or listener fires.
      init();
      
      emailPattern = Pattern.compile(regex);
   }
   
   private void init()
   {
      // Nesting the table at NORTH twice keeps it at its preferred height, while the form in
      // pan2's CENTER takes the remaining space.
      JPanel pan1 = new JPanel(new BorderLayout());
      pan1.add(createTablePanel(), BorderLayout.NORTH);
      
      JPanel pan2 = new JPanel(new BorderLayout());
      pan2.add(pan1, BorderLayout.NORTH);
      pan2.add(createConfigPanel(), BorderLayout.CENTER);

      this.setLayout(new BorderLayout());
      this.add(pan2, BorderLayout.CENTER);
   }
   
   private JPanel createTablePanel()
   {
      tableModel = new DefaultTableModel(columnNamesRemoteUser, 0);
      table = new TnTable(tableModel);
      
      table.getTableHeader().setReorderingAllowed(false);
      table.setDragEnabled(false);
      table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      table.clearSelection();
      
      // The viewport is set to five rows high and 500 pixels wide; further rows scroll.
      Dimension vps = table.getPreferredScrollableViewportSize();
      vps.height = table.getRowHeight() * 5;
      vps.width = 500;
      table.setPreferredScrollableViewportSize(vps);
      
      // Fires on each selection change; _tableSelected returns early when no row is selected.
      table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
      {
         public void valueChanged(ListSelectionEvent e)
         {
            _tableSelected();
         }
      });
      
      JScrollPane scrollPanel = new JScrollPane(table);
      
      JPanel panel = new JPanel(new BorderLayout());
      panel.add(scrollPanel, BorderLayout.CENTER);
      
      panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
      
      return panel;
   }
   
   private JPanel createConfigPanel()
   {
      // Email Address
      tfEmailAddress = new TnTextRegexField(regex);
      tfEmailAddress.setInputEmptyAllowed(false);
      
      // Description
      tfDescription = new TnTextField(255);
      
      JPanel panConfig = new JPanel(new BorderLayout());
      
      JPanel panInput = new JPanel();
      
      // Each row puts its input at column 0 and a filler at column 1, so the fields stay
      // left-aligned while the filler absorbs extra width.
      int row = 0;
      addInputToGridBagLayout(panInput, new TnBorderedPanel("Email Address", tfEmailAddress), 0, row);
      addRemainderToGridBagLayout(panInput, 1, row);
      
      row++;
      // At column 0 addLabelToGridBagLayout gives the same insets as addInputToGridBagLayout, so
      // both rows line up.
      addLabelToGridBagLayout(panInput, new TnBorderedPanel("Description", tfDescription), 0, row);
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
      
      btnAdd = new TnButton("Add");
      btnAdd.setMnemonic('A');
      btnAdd.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            doAdd();
         }
      });
      panButton.add(btnAdd);
      
      btnDelete = new TnButton("Delete");
      btnDelete.setMnemonic('D');
      btnDelete.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            doDelete();
         }
      });
      panButton.add(btnDelete);
      
      panConfig.add(panButton, BorderLayout.SOUTH);
      
      // The form sits at NORTH with an empty panel in CENTER, which pushes spare height below the
      // buttons.
      JPanel panReturned = new JPanel(new BorderLayout());
      panReturned.add(panConfig, BorderLayout.NORTH);
      panReturned.add(new JPanel(), BorderLayout.CENTER);
      
      return panReturned;
   }

   /**
    * Reloads the list every time the tab is shown, so entries changed elsewhere appear.
    */
   public void onShow()
   {
      doRefresh();
   }

   /**
    * Rows are appended in the order listEmails returns them. On an exception the trace is printed
    * and the table keeps only the rows added before the failure. The finally block blanks both
    * form fields in every case, including after an add or a delete.
    */
   private void doRefresh()
   {
      try
      {
         table.removeAllRows();
         
         TrapEmailManager manager = ClientService.getInstance().getTrapEmailManager();
         List<EmailInfo> list = manager.listEmails();
         
         for (EmailInfo each : list)
         {
            Vector<Object> rowData = new Vector<Object>();
            rowData.add(each.getEmailAddress());
            rowData.add(each.getDescription());
            
            // Rows go into tableModel, the model the table was built on, so they show at once.
            tableModel.addRow(rowData);
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      finally
      {
         tfEmailAddress.setText("");
         tfDescription.setText("");
      }
   }
   
   /**
    * Copies the selected row into the form so it can be edited or deleted; a null cell becomes an
    * empty string.
    */
   private void _tableSelected()
   {
      int rowIndex = table.getSelectedRow();
      if (rowIndex < 0)
         return;
      
      Object emailAddr = table.getValueAt(rowIndex, 0);
      Object emailDesc = table.getValueAt(rowIndex, 1);
      
      tfEmailAddress.setText(emailAddr == null ? "" : emailAddr.toString());
      tfDescription.setText(emailDesc == null ? "" : emailDesc.toString());
   }
   
   private boolean checkValuesToAdd()
   {
      String emailText = tfEmailAddress.getText().trim();
      
      if (emailText.length() == 0)
      {
         TnOptionPane.showErrorMessageDialog("The email address is empty.");
         return false;
      }
      
      try
      {
         EmailInfo emailInfo = ClientService.getInstance().getTrapEmailManager().getEmail(emailText);
         if (emailInfo != null)
         {
            TnOptionPane.showErrorMessageDialog("The email address has already existed.");
            return false;
         }
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      
      if (!tfEmailAddress.isInputValid())
      {
         TnOptionPane.showErrorMessageDialog("The email address is invalid.");
         return false;
      }
      
      return true;
   }
   
   /**
    * The address and description are trimmed, so a blank description is sent as "".
    */
   private void doAdd()
   {
      if (!checkValuesToAdd())
         return;
      
      String emailText = tfEmailAddress.getText().trim();
      String desc = tfDescription.getText().trim();
      
      EmailInfo newEmail = new EmailInfo(emailText);
      newEmail.setDescription(desc);
      
      try
      {
         // A failed add is reported and the form is kept as entered, without a refresh.
         ClientService.getInstance().getTrapEmailManager().addEmail(newEmail);
      }
      catch (Exception e)
      {
         e.printStackTrace();
         TnOptionPane.showErrorMessageDialog("Failed to add the email address.");
         return;
      }
      
      // doRefresh blanks the form. Selecting the new row below fires _tableSelected, which fills
      // the form again with that entry.
      doRefresh();
      
      // Matches by exact string against the trimmed address and stops at the first hit; if no row
      // matches, nothing is selected and the form stays blank.
      for (int i = 0; i < table.getRowCount(); i++)
      {
         Object each = table.getValueAt(i, 0);
         if (each == null)
            continue;
         
         if (each.toString().equals(emailText))
         {
            table.setRowSelectionInterval(i, i);
            break;
         }
      }
   }
   
   /**
    * Needs a selected row and a Yes answer before anything is sent to the manager.
    */
   private void doDelete()
   {
      int selectedIndex = table.getSelectedRow();
      if (selectedIndex < 0)
      {
         TnOptionPane.showErrorMessageDialog("Please select the entry to delete.");
         return;
      }
      
      if (!TnOptionPane.showYesNoDialog("Are you sure to delete the select entry?"))
         return;

      // The address is read from column 0 before the reload changes row positions.
      String emailAddress = table.getValueAt(selectedIndex, 0).toString();
      
      try
      {
         TrapEmailManager manager = ClientService.getInstance().getTrapEmailManager();
         manager.removeEmail(emailAddress);
         // The selection is cleared only after removeEmail returns without an exception.
         table.removeRowSelectionInterval(selectedIndex, selectedIndex);
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      
      // Runs after success or failure, so the table shows the manager's list as it now stands.
      doRefresh();
   }
}
