package com.soldarex.focalpoint.collector;

import com.soldarex.focalpoint.utils.GroupBox;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.SQLException;
import java.util.LinkedList;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

/**
 * The EditAgentListDlg class represents the main GUI of the Focal Point
 * data collection utility.
 *
 */
public class EditAgentListDlg extends JFrame
{
  private JPanel panel;                         // the panel that contains all other controls
  private JPanel topPanel;                      // panel where user enters the IP address
  private JList  _jList;

  private boolean  _agentsAddedDeleted = false;

  private JTextField _agentIP;                  // text field where user enters IP address
  private JTextField _pollField;                // text field where user can change the poll rate
  private JTextField _portField;                // text field where user can change the management port number

  private JButton    _portButton;               // "Set" button that is used to set the management port number
  private JButton    _addButton;
  private JButton    _closeButton;
  private JButton    _removeButton;
  private JButton    _okButton;

  static  FPDatabase _fpDatabase = null;

  // configuration params
  ConfigParams        _configParams;

  private JButton  _startBtn;                     // the button that will start/stop the collector server
  private JLabel   _collectorLabel;               // label that displays collector server status

  private boolean   _bCollectorRunning = false;

  // used in the list box
  private DefaultListModel listModel = new DefaultListModel();
  /**
   * Single open instance; cleared by windowClosing and closeDialog so the next
   * showEditAgentListDlg call builds a fresh dialog.
   */
  static  private  EditAgentListDlg _thisDlg = null;

  /**
   * Show the EditAgentListDlg.  Opens the singlton instance.
   */
  public static void showEditAgentListDlg(FPDatabase fpdb)
  {
    // if dialog already open, just bring window to front
    if (_thisDlg != null && _fpDatabase != null)
    {
      // Both the instance and the shared database must be set to reuse the window; if either was
      // cleared, a new dialog is built instead.
      Utils.raiseFrame(_thisDlg);
      return;
    }

    // create the dialog
    _thisDlg = new EditAgentListDlg(fpdb);
    _thisDlg.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        // Only the instance is cleared here, not _fpDatabase, so closing by the title bar leaves
        // the database for the next open.
        _thisDlg = null;
      }
    }
    );

    //  display the dialog
    if (_fpDatabase!=null)
    {
      // showDialog reloads config params and must run after initGUI has created the fields; the
      // constructor only calls initGUI when a database is available.
      _thisDlg.showDialog();
      _thisDlg.pack();
      Utils.centerWindow(_thisDlg);
      _thisDlg.setVisible(true);
    }
  }



  private EditAgentListDlg(FPDatabase fpdb)
  {
    // Title and icon are set before the database check so an error box can use this frame as its
    // parent.
    super(Utils.getResourceString("GUI_CR_AGENT_EDIT_GLG_TITLE"));
    this.setIconImage(Utils.getCachedImage("tn.jpg"));

    // get the list of agents from the database

    _fpDatabase = fpdb;
    String[] values = null;

    // A null argument means open a database here; on failure _fpDatabase stays null, initGUI is
    // skipped and the caller never shows the frame.
    if (_fpDatabase == null)
    {
      try
      {
        _fpDatabase = new FPDatabase();
        boolean ret= _fpDatabase.initDatabase();
        if (ret==false)
        {
          // output message that database connection was not able to be made
          JOptionPane.showMessageDialog(this, Utils.getResourceString("GUI_CR_DB_ERROR_MSG1"),
                                        Utils.getResourceString("GUI_CR_DB_ERROR_MSG2"), JOptionPane.INFORMATION_MESSAGE,
                                        new ImageIcon(Utils.getImage("tn.jpg")));
          _fpDatabase = null;
        }
      }
      catch (SQLException e)
      {
        // output message that database connection was not able to be made
        JOptionPane.showMessageDialog(this, Utils.getResourceString("GUI_CR_DB_ERROR_MSG1"),
                                      Utils.getResourceString("GUI_CR_DB_ERROR_MSG2"), JOptionPane.INFORMATION_MESSAGE,
                                      new ImageIcon(Utils.getImage("tn.jpg")));
          _fpDatabase = null;
      }
    }

    if (_fpDatabase!=null)
    {
      // Agent List Dlg
      LinkedList al = _fpDatabase.getAgentsList();

      // Only the agent IP strings are passed to the list; duplicates and empty entries are dropped
      // later by addItem.
      values = new String[al.size()];

      for (int i = 0; i < al.size(); i++)
      {
        values[i] = ((AgentData)al.get(i)).agentIP;
      }

      // get the configuration parameters for the collector
      _configParams = _fpDatabase.getConfigParams();

      // set the port number for the management server
      CollectorServerMgmt.setServerPort(_configParams._port);

      // initGUI reads _configParams, so it must run after getConfigParams.
      initGUI(values);
    }

  } // end of constructor



  private void initGUI(String[] values)
  {
    getContentPane().setLayout(new BorderLayout());

    // setup the center panel (list box)
    panel = new JPanel();
    panel.setLayout(new BorderLayout());

    // setup the top panel, adding in the buttons
    topPanel = new JPanel();
    topPanel.setLayout(new FlowLayout());

    // create the text field where the user can enter the IP
    _agentIP = new JTextField(10);
    _agentIP.setToolTipText(Utils.getResourceString("GUI_CR_TOOLTIP_AGENT_TEXT"));

    // create and setup the buttons
    _addButton = new JButton(Utils.getResourceString("GUI_COMMON_BTN_ADD"));
    _addButton.setToolTipText( Utils.getResourceString("GUI_CR_TOOLTIP_AGENT_ADD_BTN"));
    _removeButton = new JButton(Utils.getResourceString("GUI_COMMON_BTN_DELETE"));
    _removeButton.setToolTipText(  Utils.getResourceString("GUI_CR_TOOLTIP_AGENT_DELETE_BTN") );


    // set up the layout
    topPanel.add(new JLabel(Utils.getResourceString("GUI_CR_AGENT_EDIT_LABEL_AGENT_NAME")));
    topPanel.add(_agentIP);
    topPanel.add(_addButton);
    topPanel.add(_removeButton);
    getContentPane().add(topPanel, BorderLayout.NORTH);

    _addButton.addActionListener(new ActionListener()
    {
      public void actionPerformed( ActionEvent ae )
      {
        // The typed text goes to the list and the database only if non-empty and not already present.
        if (addItem(_agentIP.getText()))
        {
          AgentData ad = new AgentData(_agentIP.getText(), "");
          _fpDatabase.addAgent(ad);
          // Marks the list as changed so OK asks the running server to reload agents.
          _agentsAddedDeleted = true;
        }
        // clear the textfield...don't want someone to push this twice...if they want two agents then two IPs should be entered
        _agentIP.setText("");
      }
    });

    _removeButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        // Null when nothing is selected; it is still passed to deleteAgent and removeItem.
        String val = getSelectedValue();
        _fpDatabase.deleteAgent(val);
        _agentsAddedDeleted = true;
        removeItem(val);
      }
    });


    JPanel bottomPanel = new JPanel(new BorderLayout());

    _jList = new JList(listModel);
    // Several adjacent rows may be selected, but Delete acts only on the first selected value.
    _jList.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    JScrollPane scrollPane = new JScrollPane(_jList);
    panel.add(new JLabel( Utils.getResourceString("GUI_CR_AGENT_EDIT_LABEL_AGENTS_LIST") ), BorderLayout.NORTH);
    panel.add(scrollPane, BorderLayout.CENTER);
    getContentPane().add(panel, BorderLayout.CENTER);

    // setup the bottom panel

    // create panel for poll rate and management port number
    JPanel pollPortPanel         = new JPanel(new FlowLayout(FlowLayout.LEADING)); // holds the pollPane and portPanel
    pollPortPanel.setAlignmentY(0.11F);

    JPanel pollPane         = new GroupBox(Utils.getResourceString("GUI_CR_SETTINGS_DLG_POLL_RATE"));    // panel for poll rate
    pollPane.setAlignmentY(0.11F);
    _pollField              = new JTextField(10);
    _pollField.setText(Integer.toString(_configParams._pollRate));
    _pollField.setToolTipText( Utils.getResourceString("GUI_CR_SETTINGS_DLG_TOOLTIP_POLL_RATE") );
    pollPane.add(_pollField);

    JPanel portPanel        = new GroupBox(Utils.getResourceString("GUI_CR_SETTINGS_DLG_MGMT_PORT_NUM"));    // panel for management port number
    portPanel.setAlignmentY(0.0F);
    portPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
    _portButton             = new JButton(Utils.getResourceString("GUI_COMMON_BTN_SET"));
    _portButton.setAlignmentX(0.0F);
    // Kept for the anonymous listeners, whose own this is the listener, not the frame.
    final JFrame parent = this;

    _portButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        try
        {

          // A non-numeric entry throws here and the empty catch ignores it, so nothing changes and
          // no message is shown.
          int port = Integer.parseInt(_portField.getText());
          if (_configParams._port != port)
          {
            // The port is saved and handed to the server only while it is stopped.
            if ( CollectorServerMgmt.isServerRunning())
            {
              // the port can't be changed while the server is running
              JOptionPane.showMessageDialog(parent, Utils.getResourceString("GUI_CR_PORT_SET_MSG1"),
                                            Utils.getResourceString("GUI_CR_PORT_SET_MSG2"), JOptionPane.INFORMATION_MESSAGE, new ImageIcon(Utils.getImage("tn.jpg")));

            }
            else
            {

              _configParams._port = Integer.parseInt(_portField.getText());
              _fpDatabase.updateConfigParams(_configParams);
              CollectorServerMgmt.setServerPort(_configParams._port);
            }

          } // end of port != port
        }
        catch (Exception e)
        {

        }
      } // end of port button action

    } );

    // Created after the Set listener but before any click, so the listener sees a field that
    // exists.
    _portField              = new JTextField(10);
    _portField.setAlignmentX(0.0F);
    _portField.setText(Integer.toString(_configParams._port));
    _portField.setToolTipText( Utils.getResourceString("GUI_CR_TOOLTIP_MGMT_PORT_NUM") );
    portPanel.add(_portField);
    portPanel.add(_portButton);

    pollPortPanel.add(pollPane);
    pollPortPanel.add(portPanel);

    _okButton = new JButton( Utils.getResourceString("GUI_COMMON_BTN_OK") );

    _closeButton = new JButton( Utils.getResourceString("GUI_COMMON_BTN_CANCEL") );
    _closeButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        closeDialog(); //close the dialog
      }
    });

    _okButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {

        try
        {
          // An invalid poll rate throws before updateConfigParams, so the dialog stays open for
          // the rate to be corrected.
          _configParams._pollRate = Integer.parseInt(_pollField.getText());
          _fpDatabase.updateConfigParams(_configParams);

          if (_agentsAddedDeleted==true)
          {
            // tell the management server to reload the agent list
            CollectorServerMgmt.reloadAgents();
          }
        }
        catch (NumberFormatException e)
        {
          JOptionPane.showMessageDialog(parent, Utils.getResourceString("GUI_CR_SETTINGS_DLG_TOOLTIP_POLL_RATE"),
                                        Utils.getResourceString("GUI_CR_SETTINGS_DLG_POLL_RATE"), JOptionPane.INFORMATION_MESSAGE, new ImageIcon(Utils.getImage("tn.jpg")));
          _pollField.requestFocus();
          _pollField.selectAll();
          return;
        }
        catch (Exception e)
        {

        }

        // Reads each element without using it; the list is not saved here, since adds and deletes
        // already went to the database.
        ListModel lm = _jList.getModel();
        for (int i = 0; i < lm.getSize(); i++)
        {
          lm.getElementAt(i);
        }

        closeDialog(); //close the dialog
      }
    });


    // *****************************************************************
    // setup panel for starting and stopping data collector
    // *****************************************************************

    JPanel collectorPanel = new GroupBox(Utils.getResourceString("GUI_CR_GROUP_COLLECTOR_STATUS"));
    collectorPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
    _startBtn    = new JButton();
    _startBtn.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        try
        {
          if (CollectorServerMgmt.isServerRunning())
          {
            CollectorServerMgmt.stopServer();
          }
          else
          {
            // startServer runs on the event thread, so the wait cursor covers the blocking call;
            // if it throws, the cursor stays as the wait cursor.
            parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            CollectorServerMgmt.startServer();
            parent.setCursor(Cursor.getDefaultCursor());
          }

          refreshServerStatus();
        }
        catch (Exception e)
        {

        }
      } // end of action
    });

    JButton refreshButton = new JButton( Utils.getResourceString("GUI_COMMON_BTN_REFRESH") );
    refreshButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        refreshServerStatus();
      }
    });

    _collectorLabel = new JLabel( Utils.getResourceString("GUI_CR_GROUP_COLLECTOR_NOT_RUNNING") );

    collectorPanel.add(_collectorLabel);
    collectorPanel.add(_startBtn);

    // Needs _startBtn and _collectorLabel, so it must come after both are created.
    refreshServerStatus();

    JPanel okcancelPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    okcancelPanel.add(_okButton);
    okcancelPanel.add(_closeButton);

    bottomPanel.add(pollPortPanel, BorderLayout.NORTH);
    bottomPanel.add(collectorPanel, BorderLayout.CENTER);
    bottomPanel.add(okcancelPanel, BorderLayout.SOUTH);

    // Filled through addItem, so empty and duplicate IPs from the database are skipped.
    for (int counter = 0; counter < values.length; counter++)
    {
      addItem(values[counter]);
    }

    getContentPane().add(bottomPanel, BorderLayout.SOUTH);

  } // end of initGUI

  // set the text on the buttons
  private void refreshServerStatus()
  {
    if ((  CollectorServerMgmt.isServerRunning() ) )
    {
      _startBtn.setText( Utils.getResourceString("GTI_CR_BTN_STOP_COLLECTOR") );
      _startBtn.setToolTipText( Utils.getResourceString("GTI_CR_BTN_TOOLTIP_STOP_COLLECTOR") );
      _collectorLabel.setText( Utils.getResourceString("GUI_CR_GROUP_COLLECTOR_RUNNING") );
    }
    else
    {
      _startBtn.setText( Utils.getResourceString("GTI_CR_BTN_START_COLLECTOR") );
      _startBtn.setToolTipText( Utils.getResourceString("GTI_CR_BTN_TOOLTIP_START_COLLECTOR") );
      _collectorLabel.setText( Utils.getResourceString("GUI_CR_GROUP_COLLECTOR_NOT_RUNNING") );
    }
  }


  // method to add items to the Agents list
  private boolean addItem(String value)
  {
    // Null and empty strings are ignored, and an existing value is not added twice; the result
    // tells whether the value was added.
    if (value == null || value.length() == 0) return false;

    DefaultListModel model = (DefaultListModel)_jList.getModel();
    // enforce no duplicates
    if (model.indexOf(value) != -1) return false;
    model.addElement(value);
    return true;
  }



  // method to remove items from the agents list
  private void removeItem(String value)
  {
    DefaultListModel model = (DefaultListModel)_jList.getModel();
    model.removeElement(value);
  }



  /**
   * Set the agent into the list box.
   */
  private void setItems(String[] items)
  {
    DefaultListModel model = (DefaultListModel)_jList.getModel();
    model.clear();
    for (int i = 0; i < items.length; i++)
      model.addElement(items[i]);
  }



  /**
   * Return the index of the IP address that is in the list.
   */
  private int indexOf(String item)
  {
    DefaultListModel model = (DefaultListModel)_jList.getModel();
    return model.indexOf(item);
  }



  /**
   * Select the IP address at this given index.
   */
  private void setSelectedIndex(int i)
  {
    _jList.setSelectedIndex(i);
  }



  /**
   * Select all IP addresses in the list.
   */
  private void selectedAll()
  {
    DefaultListModel model = (DefaultListModel)_jList.getModel();
    // With an empty list this is (0, -1).
    _jList.addSelectionInterval(0, model.getSize() - 1);
  }



  /**
   * Call this method to display the dialog.
   */
  private void showDialog()
  {
    refreshServerStatus();
    // Fields show the values stored in the database, not any edits left in them.
    _configParams = _fpDatabase.getConfigParams();

    _pollField.setText(Integer.toString(_configParams._pollRate));
    _portField.setText(Integer.toString(_configParams._port));


  }



  /**
   * Method will close the dialog and release the singleton instance
   * and the database reference.
   */
  private void closeDialog()
  {
    // set the visibility and cleanup
    setVisible(false);
    dispose();
    _thisDlg = null;
    // Clearing the shared database makes the next showEditAgentListDlg(null) open its own
    // connection.
    _fpDatabase = null;
  }



  /**
   * Get the selected IP address.
   */
  private String getSelectedValue()
  {
    return (String)_jList.getSelectedValue();
  }


  /**
   * Every selected value is cast to String; the model only ever holds strings added by this class.
   */
  public String[] getSelectedValues()
  {
    Object[] values = _jList.getSelectedValues();
    String[] rtn    = new String[values.length];

    for (int counter = 0; counter < values.length; counter++)
    {
      rtn[counter] = (String)values[counter];
    }
    return rtn;
  }


}
