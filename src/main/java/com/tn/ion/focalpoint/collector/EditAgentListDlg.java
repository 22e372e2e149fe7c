/*
 * Lets the user edit the list of agent addresses the collector polls, set its poll rate and
 * management port, and start or stop the collector server, all in one frame. Only one dialog is
 * kept in the static _thisDlg, and it shares the static _fpDatabase. The constructor loads agents
 * and config from that database, and initGUI builds the widgets from them. Adding or removing an
 * agent writes to the database at once and updates the list. OK saves the poll rate and asks
 * CollectorServerMgmt to reload agents only when the list changed. Closing through OK or Cancel
 * clears both statics, so the next call to showEditAgentListDlg builds a fresh dialog.
 */
package com.tn.ion.focalpoint.collector;

import com.tn.ion.focalpoint.utils.GroupBox;
import com.tn.ion.focalpoint.utils.Utils;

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

public class EditAgentListDlg extends JFrame
{
  private JPanel panel;
  private JPanel topPanel;
  private JList _jList;
  /**
   * Set by the add and remove handlers and read by OK to decide whether the running collector must
   * reload its agents.
   */
  private boolean _agentsAddedDeleted = false;
  private JTextField   _agentIP;
  private JTextField   _pollField;
  private JTextField   _portField;
  private JButton      _portButton;
  private JButton      _addButton;
  private JButton      _closeButton;
  private JButton      _removeButton;
  private JButton      _okButton;
  /**
   * Static, so it is shared by every dialog instance, and its being null stands for "no usable
   * database". Both the entry point and closeDialog test or reset it.
   */
  static FPDatabase    _fpDatabase = null;
  ConfigParams         _configParams;
  private JButton    _startBtn;
  private JLabel       _collectorLabel;
  private boolean      _bCollectorRunning = false;
  private DefaultListModel listModel = new DefaultListModel();
  /**
   * The single open dialog. It is cleared when the window is closed from the title bar and in
   * closeDialog, so the next show call rebuilds it.
   */
  private static EditAgentListDlg _thisDlg = null;

  /**
   * Raises the existing dialog when one is open with a database. Otherwise it constructs a new
   * one, which may leave _fpDatabase null if the database could not be opened; in that case
   * nothing is shown. showDialog runs before pack so the poll and port fields hold the latest
   * stored values when sizes are computed.
   */
  public static void showEditAgentListDlg(FPDatabase fpdb)
  {
    if((_thisDlg != null) && (_fpDatabase != null))
    {
      Utils.raiseFrame(_thisDlg);
      return;
    }

    _thisDlg = new EditAgentListDlg(fpdb);
    _thisDlg.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        _thisDlg = null;
      }
    });

    if(_fpDatabase != null)
    {
      _thisDlg.showDialog();
      _thisDlg.pack();
      Utils.centerWindow(_thisDlg);
      _thisDlg.setVisible(true);
    }
  }

  /**
   * When fpdb is null it opens its own FPDatabase. If initDatabase returns false or throws
   * SQLException, an error box is shown and _fpDatabase stays null, so the agents are not loaded
   * and initGUI is skipped. Otherwise the agent IPs are copied out of the AgentData list and the
   * stored port is pushed to CollectorServerMgmt before the widgets are built.
   */
  private EditAgentListDlg(FPDatabase fpdb)
  {
    super(Utils.getResourceString("GUI_CR_AGENT_EDIT_GLG_TITLE"));
    setIconImage(Utils.getCachedImage("tn.jpg"));
    _fpDatabase = fpdb;
    String[] values = null;
    if(_fpDatabase == null)
    {
      try
      {
        _fpDatabase = new FPDatabase();
        boolean ret = _fpDatabase.initDatabase();
        if(ret == false)
        {
        	JOptionPane.showMessageDialog(this,
					                          Utils.getResourceString("GUI_CR_DB_ERROR_MSG1"),  
					                          Utils.getResourceString("GUI_CR_DB_ERROR_MSG2"),  
					                          JOptionPane.INFORMATION_MESSAGE,
					                          new ImageIcon((Utils.getImage("tn.jpg"))));
          _fpDatabase = null;
        }
      }
      catch(SQLException e)
      {
        JOptionPane.showMessageDialog(this,
				                              Utils.getResourceString("GUI_CR_DB_ERROR_MSG1"),  
					                          Utils.getResourceString("GUI_CR_DB_ERROR_MSG2"),  
				                              JOptionPane.INFORMATION_MESSAGE,
				                              new ImageIcon((Utils.getImage("tn.jpg"))));
        _fpDatabase = null;
      }
    }

    if(_fpDatabase != null)
    {
      LinkedList al = _fpDatabase.getAgentsList();
      values = new String[al.size()];

      for(int i = 0; i < al.size(); i++)
      {
        values[i] = ((AgentData)al.get(i)).agentIP;
      }

      _configParams = _fpDatabase.getConfigParams();
      CollectorServerMgmt.setServerPort(_configParams._port);
      initGUI(values);
    }
  }

  /**
   * Widgets are laid out in the frame's BorderLayout: the entry row goes north, the agent list in
   * the center, and settings, collector status and OK/Cancel to the south. _configParams must
   * already be loaded, because the poll and port fields are filled from it here.
   */
  private void initGUI(String[] values)
  {

    getContentPane().setLayout(new BorderLayout());

    panel = new JPanel();
    panel.setLayout(new BorderLayout());
    
    topPanel = new JPanel();
    topPanel.setLayout(new FlowLayout());
    _agentIP = new JTextField(10);
    _agentIP.setToolTipText(Utils.getResourceString("GUI_CR_TOOLTIP_AGENT_TEXT"));
    _addButton = new JButton(Utils.getResourceString("GUI_COMMON_BTN_ADD"));
    _addButton.setToolTipText(Utils.getResourceString("GUI_CR_TOOLTIP_AGENT_ADD_BTN"));
    _removeButton = new JButton(Utils.getResourceString("GUI_COMMON_BTN_DELETE"));
    _removeButton.setToolTipText(Utils.getResourceString("GUI_CR_TOOLTIP_AGENT_DELETE_BTN"));
    topPanel.add(new JLabel(Utils.getResourceString("GUI_CR_AGENT_EDIT_LABEL_AGENT_NAME")));
	topPanel.add(_agentIP);
	topPanel.add(_addButton);
	topPanel.add(_removeButton);

    getContentPane().add(topPanel,"North");

    _addButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        // Empty and duplicate text is ignored here, so the list and the database stay in step.
        String ip = _agentIP.getText();
        if(!addItem(ip))
        {
          return;
        }
        // The agent goes to the database with an empty second value only after addItem accepted
        // it, and the text box is cleared for the next entry.
        AgentData ad = new AgentData(ip,"");
        _fpDatabase.addAgent(ad);
        _agentsAddedDeleted = true;
        _agentIP.setText("");
      }
    });

    _removeButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        String val = getSelectedValue();
        // The selected address is deleted from the database first and then removed from the
        // visible list.
        _fpDatabase.deleteAgent(val);
        _agentsAddedDeleted = true;
        removeItem(val);
      }
    });
 
    JPanel bottomPanel = new JPanel(new BorderLayout());

    _jList = new JList(listModel);
    _jList.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

    JScrollPane scrollPane = new JScrollPane(_jList);

    panel.add(new JLabel(Utils.getResourceString("GUI_CR_AGENT_EDIT_LABEL_AGENTS_LIST")),"North");
    panel.add(scrollPane,"Center");

    getContentPane().add(panel, "Center");

    JPanel pollPortPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
    pollPortPanel.setAlignmentY(0.11f);
    JPanel pollPane = new GroupBox(Utils.getResourceString("GUI_CR_SETTINGS_DLG_POLL_RATE"));
    pollPane.setAlignmentY(0.11f);
    _pollField = new JTextField(10);
    _pollField.setText(Integer.toString(_configParams._pollRate));
    _pollField.setToolTipText(Utils.getResourceString("GUI_CR_SETTINGS_DLG_TOOLTIP_POLL_RATE"));
    pollPane.add(_pollField);

    JPanel portPanel = new GroupBox(Utils.getResourceString("GUI_CR_SETTINGS_DLG_MGMT_PORT_NUM"));
    portPanel.setAlignmentY(0.0f);
    portPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
    _portButton = new JButton(Utils.getResourceString("GUI_COMMON_BTN_SET"));
    _portButton.setAlignmentX(0.0f);
    final JFrame parent = this;
    // _portField is assigned further down, but it is only read when the button is clicked. A new
    // port is stored and applied only if it differs from the current one and the server is
    // stopped; while the server runs, a message is shown and nothing changes. For example, with
    // port 8080 stored, typing 9090 while stopped saves 9090 and sets it on CollectorServerMgmt.
    // Text that does not parse ends in the catch with no change.
    _portButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          try
          {
            int port = Integer.parseInt(_portField.getText());
            if(_configParams._port != port)
            {
              if(CollectorServerMgmt.isServerRunning())
              {
					      JOptionPane.showMessageDialog(parent,
                                            Utils.getResourceString("GUI_CR_PORT_SET_MSG1"),
	                                          Utils.getResourceString("GUI_CR_PORT_SET_MSG2"),
					                                  JOptionPane.INFORMATION_MESSAGE,
					                                  new ImageIcon((Utils.getImage("tn.jpg"))));
              }
              else
              {
                _configParams._port = Integer.parseInt(_portField.getText());
                _fpDatabase.updateConfigParams(_configParams);
                CollectorServerMgmt.setServerPort(_configParams._port);
              }
            }
          }
          catch(Exception e)
          {
          }
        }
      });
    _portField = new JTextField(10);
    _portField.setAlignmentX(0.0f);
    _portField.setText(Integer.toString(_configParams._port));
    _portField.setToolTipText(Utils.getResourceString("GUI_CR_TOOLTIP_MGMT_PORT_NUM"));
    portPanel.add(_portField);
    portPanel.add(_portButton);


    pollPortPanel.add(pollPane);
    pollPortPanel.add(portPanel);

    _okButton = new JButton(Utils.getResourceString("GUI_COMMON_BTN_OK"));
    _closeButton = new JButton(Utils.getResourceString("GUI_COMMON_BTN_CANCEL"));
    _closeButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          closeDialog();
        }
      });
    _okButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          try
          {
            // A poll rate that does not parse is reported and the dialog stays open.
            int pollRate;
            try
            {
              pollRate = Integer.parseInt(_pollField.getText());
            }
            catch(NumberFormatException nfe)
            {
              JOptionPane.showMessageDialog(parent,
                                            Utils.getResourceString("GUI_CR_SETTINGS_DLG_TOOLTIP_POLL_RATE"),
                                            Utils.getResourceString("GUI_CR_SETTINGS_DLG_POLL_RATE"),
                                            JOptionPane.INFORMATION_MESSAGE,
                                            new ImageIcon((Utils.getImage("tn.jpg"))));
              _pollField.requestFocus();
              return;
            }
            _configParams._pollRate = pollRate;
            _fpDatabase.updateConfigParams(_configParams);
            // Only an add or delete since the dialog opened triggers a reload; changing the poll
            // rate alone just updates the stored config.
            if(_agentsAddedDeleted)
            {
              CollectorServerMgmt.reloadAgents();
            }
          }
          catch(Exception e)
          {
          }

          ListModel lm = _jList.getModel();
          for(int i=0; i<lm.getSize(); i++)
          {
            lm.getElementAt(i);
          }
          closeDialog();
        }
      });

    JPanel collectorPanel = new GroupBox(Utils.getResourceString("GUI_CR_GROUP_COLLECTOR_STATUS"));
    collectorPanel.setLayout(new FlowLayout(FlowLayout.LEADING));

    _startBtn = new JButton();
	// Toggles the server: stops it if running, otherwise starts it under a wait cursor. In both
	// cases the button and label are refreshed afterwards to show the new state.
	_startBtn.addActionListener(new ActionListener()
	  {
	    public void actionPerformed(ActionEvent ae)
	    {
	   	  try
		  {
            if(CollectorServerMgmt.isServerRunning())
			{
	          CollectorServerMgmt.stopServer();
			}
			else
			{
			  parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	          CollectorServerMgmt.startServer();
			  parent.setCursor(Cursor.getDefaultCursor());
			}
	        refreshServerStatus();
		  }
		  catch(Exception e)
		  {
		  }
	    }
	  });

    JButton refreshButton = new JButton(Utils.getResourceString("GUI_COMMON_BTN_REFRESH"));
    refreshButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          refreshServerStatus();
        }
      });

    _collectorLabel = new JLabel(Utils.getResourceString("GUI_CR_GROUP_COLLECTOR_NOT_RUNNING"));
    collectorPanel.add(_collectorLabel);
    collectorPanel.add(_startBtn);
    // Needs both _startBtn and _collectorLabel to exist, which is why it runs only after both are
    // created.
    refreshServerStatus();

    JPanel okcancelPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    okcancelPanel.add(_okButton);
    okcancelPanel.add(_closeButton);

    bottomPanel.add(pollPortPanel,"North");
    bottomPanel.add(collectorPanel,"Center");
    bottomPanel.add(okcancelPanel,"South");


    // Filling the list through addItem drops empty and repeated addresses coming from the
    // database.
    for(int counter=0; counter < values.length; counter++)
    {
      addItem(values[counter]);
    }

    getContentPane().add(bottomPanel,"South");
  }

  /**
   * Button caption, tooltip and status label all follow CollectorServerMgmt.isServerRunning at the
   * moment of the call; nothing updates them automatically.
   */
  private void refreshServerStatus()
  {
    if(CollectorServerMgmt.isServerRunning())
    {
      _startBtn.setText(Utils.getResourceString("GTI_CR_BTN_STOP_COLLECTOR"));
      _startBtn.setToolTipText(Utils.getResourceString("GTI_CR_BTN_TOOLTIP_STOP_COLLECTOR"));
	  _collectorLabel.setText(Utils.getResourceString("GUI_CR_GROUP_COLLECTOR_RUNNING"));
    }
    else
    {
      _startBtn.setText(Utils.getResourceString("GTI_CR_BTN_START_COLLECTOR"));
	  _startBtn.setToolTipText(Utils.getResourceString("GTI_CR_BTN_TOOLTIP_START_COLLECTOR"));
	  _collectorLabel.setText(Utils.getResourceString("GUI_CR_GROUP_COLLECTOR_NOT_RUNNING"));
    }
  }

  private boolean addItem(String value)
  {
    if(value == null || value.length() == 0)
    {
      return false;
    }
    DefaultListModel model = (DefaultListModel)_jList.getModel();
    if (model.indexOf(value) == -1) {
      model.addElement(value);
      return true;
    }
    return false;
  }

  private void removeItem(String value)
  {
    DefaultListModel model = (DefaultListModel)_jList.getModel();
    model.removeElement(value);
  }

  /**
   * Replaces the whole list content, keeping the order of items and any duplicates it contains.
   */
  private void setItems(String[] items)
  {
    DefaultListModel model = (DefaultListModel)_jList.getModel();
    model.clear();
    for (int i = 0; i < items.length; i++) {
      model.addElement(items[i]);
    }
  }

  private int indexOf(String item) {
    DefaultListModel model = (DefaultListModel)_jList.getModel();
    return model.indexOf(item);
  }

  private void setSelectedIndex(int i) {
    _jList.setSelectedIndex(i);
  }

  private void selectedAll() {
    DefaultListModel model = (DefaultListModel)_jList.getModel();
    _jList.addSelectionInterval(0,model.getSize()-1);
  }

  /**
   * Re-reads the config from the database, overwriting the copy loaded in the constructor, and
   * refreshes the status display.
   */
  private void showDialog()
  {
    refreshServerStatus();
    _configParams = _fpDatabase.getConfigParams();
    _pollField.setText(Integer.toString(_configParams._pollRate));
    _portField.setText(Integer.toString(_configParams._port));
  }

  /**
   * Clears both statics after disposing, so a later show call builds a new dialog and, without a
   * passed database, opens a new FPDatabase.
   */
  private void closeDialog()
  {
    setVisible(false);
    dispose();
    _thisDlg = null;
    _fpDatabase = null;
  }

  private String getSelectedValue() {

    return (String)_jList.getSelectedValue();
  }

  /**
   * Copies the selected list entries into a String array in selection order, casting each one, and
   * returns an empty array when nothing is selected.
   */
  public String[] getSelectedValues() {
    Object[] values = _jList.getSelectedValues();
    String[] rtn = new String[values.length];
    for (int counter = 0; counter < values.length; counter++) {
      rtn[counter] = (String)values[counter];
    }
    return rtn;
  }
}
