/*
 * Runs the main window of a desktop tool that connects to one agent at a time and lists that
 * agent's cabinets. main parses the command line, sets up debug, logging and settings, optionally
 * checks a password to choose read-only or read-write mode, then builds the frame. The frame fills
 * an editable combo box from NodeData, and each selection goes through changeAgentSession: it
 * stops the cabinet manager, closes the old AgentSession, opens a new one with stored or default
 * node parameters, and then points the table model at the new CabinetManager. The shared flag
 * _actOnAgentSelection must be cleared around every programmatic change to the combo box so that
 * refills and restores do not reconnect. Fetch callbacks from the cabinet manager refresh the
 * table and fix the session mode once.
 */
package com.tn.ion.focalpoint;

import com.tn.ion.focalpoint.discovery.DiscoverAgentsDlg;
import com.tn.ion.focalpoint.utils.Debug;
import com.tn.ion.focalpoint.utils.Log;
import com.tn.ion.focalpoint.utils.SplashDlg;
import com.tn.ion.focalpoint.utils.TNFileFilter;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;

/**
 * Main frame. As the MibDataUser of the current CabinetManager it receives fetch results, and as a
 * NodeDataUser its nodeDataUpdated keeps the combo box in step with the node list.
 */
public class FocalPointApp extends JFrame
                           implements MibDataUser, NodeDataUser {

    // application module attributes
    private AgentSession _agentSession = null;
    /**
     * Cabinet manager of the open session, or null when no session is open; _startMainFrame sets
     * it and _stopMainFrame clears it.
     */
    private CabinetManager _cm = null;
    private String _startAgent = null;
    private String TN_make = "868";
    private String MILAN_make = "835";
    private String cabMake;
    /**
     * When true, the combo box is disabled after startup, so the start agent stays the only agent,
     * and each CabinetDialog gets the same flag.
     */
    private boolean _singleAgentMode;

    // gui components
    private String _currAgent = null;
    /**
     * Table whose rows come from _cabTabModel; a double click or Enter opens the selected cabinet.
     */
    private JTable _cabTable = null;
    private CabinetTableModel _cabTabModel = null;
    private JComboBox _comboBox = null;
    private JButton _setDefBtn = null;
    private NodeData _nodeData;
    /**
     * Guard read by the combo box listener: while it is false, SELECTED events do not open a
     * session. Every method that clears it sets it back to true afterwards.
     */
    private boolean _actOnAgentSelection = true;
    /**
     * Shows the NodeData description of the current agent, updated in changeAgentSession.
     */
    private JLabel _nodeDescription = null;

    // avoid multiple cabinet dialogs on the same agent
    private LinkedList _cabDlgs = new LinkedList();

    // cpsmm100 dialog (single instance)
    private DevCpsmm100 _cpsmm100 = null;

    // application text editor
    FPTextEditor _userEditorApp = null;

    // Handle the customer logo
    JPanel _tnLogoPan;
    JPanel _bottomPan;
    /**
     * Constructor.
     */
    public FocalPointApp(String agent, boolean singleAgentMode) {
        super(Utils.getResourceString ("GUI_FPAPP_TITLE"));
        setIconImage(Utils.getCachedImage("tn.jpg"));
        _startAgent = agent;
        _singleAgentMode = singleAgentMode;
        _nodeData = new NodeData();
        // Hands this frame to the node data so that later node list changes can reach
        // nodeDataUpdated.
        _nodeData.setNodeData (this);
        try {
            UIManager.setLookAndFeel
            (UIManager.getCrossPlatformLookAndFeelClassName());            
        } catch (Exception e) {}
        // Must run before the start agent lookup below, because it builds _comboBox and fills it
        // through fillNodedata.
        initComponents();
        // The splash is created by main before the frame, so a frame built without main setting
        // _spl first would fail here.
        _spl.dispose();
        _spl = null;

        pack();
        Utils.centerWindow(this);
        setVisible(true);
        // Adding items to an empty combo box selects the first one without a SELECTED event
        // reaching a session, because fillNodedata holds the guard off. Clearing the selection
        // means the selection below is a real change and fires the listener.
        _comboBox.setSelectedIndex (-1);


        // With no start agent, the stored default node is selected if there is one, and the
        // listener opens its session.
        if  ((_startAgent == null)
        || (_startAgent.equals (""))) {
            String defNode = _nodeData.getDefaultNode();
            String description = _nodeData.getDescription (defNode);
            if ((defNode != null) && (!defNode.equals (""))) {
                _comboBox.setSelectedItem (new comboItem(defNode, description));
            }
        } else {
            if (Debug.isEnabled (30)) {
               Debug.debugMessage ("Start Agent - " + _startAgent);
            } 
            // The name match ignores case, and the first match is selected, which opens its
            // session through the listener.
            boolean exists = false;
            for (int i = 0; i < _comboBox.getItemCount(); i++) {
                if (((comboItem)_comboBox.getItemAt(i)).getName().equalsIgnoreCase (_startAgent)) {
                    exists = true;
                    _comboBox.setSelectedIndex(i);
                    break;
                }
            }
            // An unknown start agent is put at the top of the list with the guard off, then
            // selected with the guard on; openAgentSession then opens it with default parameters
            // and adds it to the node data.
            if (!exists) {
                _actOnAgentSelection = false;
                comboItem item = new comboItem(_startAgent, "");
                _comboBox.insertItemAt(item, 0);
                _actOnAgentSelection = true;
                _comboBox.setSelectedItem (item);
            }
        }
       
        // Disabled only after the initial selection, so the start agent's session is already open
        // and stays the only one.
        if (_singleAgentMode) {
            _comboBox.setEnabled (false);
        }

    }

    /**
     * Builds the menus, the cabinet table, the agent bar and the logo panel. _comboBox is created
     * before fillNodedata, which needs it.
     */
    private void initComponents() {

        // Menu items
        JMenuBar menu = new JMenuBar();
        JMenu fileMenu = new JMenu(Utils.getResourceString("GUI_COMMON_MENU_FILE"));
        JMenuItem exitItem = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_EXIT"));

        exitItem.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                exitApp();
            }
       });

        fileMenu.add(exitItem);
        menu.add (fileMenu);

        JMenu viewMenu = new JMenu(Utils.getResourceString("GUI_COMMON_MENU_VIEW"));
        JMenuItem refresh = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_REFRESH"));
        refresh.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                refreshView();           
            }
        });
        viewMenu.add (refresh);
        JMenuItem tnLogo = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_TN_LOGO"));
        tnLogo.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                JFileChooser chooser = new JFileChooser (new java.io.File(Utils.getFilePath("")));
                TNFileFilter filter = new TNFileFilter ();
                filter.addExtension ("jpg");
                filter.addExtension ("gif");
                filter.setDescription ("JPG & GIF Images");
                chooser.setFileFilter (filter);
                int returnVal = chooser.showOpenDialog(null);
                if(returnVal == JFileChooser.APPROVE_OPTION) {
                    addCustomerLogo(chooser.getSelectedFile ().getPath ());
                }
            }
        });
        viewMenu.add (tnLogo);
        // Enabled only while the copied logo file exists; addCustomerLogo enables it and
        // removeCustomerLogo disables it.
        _tnRemoveLogo = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_REMOVE_TN_LOGO"));
        _tnRemoveLogo.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                removeCustomerLogo();
            }
        });
        viewMenu.add (_tnRemoveLogo);
        String tnLogoFile = Utils.getFilePath("images")
                            + File.separator
                            + "tnLogoFile";        
        File logo = new File(tnLogoFile); 
        if (!logo.exists ()) {
            _tnRemoveLogo.setEnabled(false);
        }

        menu.add (viewMenu);

        JMenu toolsMenu = new JMenu(Utils.getResourceString("GUI_COMMON_MENU_TOOLS"));

        JMenuItem trapMgr = new JMenuItem ("Start " + Utils.getResourceString("GUI_COMMON_MENU_TRAPMGR"));
        trapMgr.addActionListener (new ActionListener() {
                                       public void actionPerformed (ActionEvent e) {
                                           startTrapManager ();
                                       }
                                   });
        toolsMenu.add(trapMgr);

        JMenuItem trapVwr = new JMenuItem ("Start " + Utils.getResourceString("GUI_COMMON_MENU_TRAPVIEWER"));
        trapVwr.addActionListener (new ActionListener() {
                                       public void actionPerformed (ActionEvent e) {
                                           startTrapViewer ();
                                       }
                                  });
        toolsMenu.add (trapVwr);
        
        JMenuItem settings = new JMenuItem (Utils.getResourceString("GUI_COMMON_MENU_SETTINGS"));
        settings.addActionListener (new ActionListener() {
                                        public void actionPerformed (ActionEvent e) {
                                            startSettingsDlg ();
                                        }
                                   });
        toolsMenu.add(settings);

        JMenuItem nodeConfig = new JMenuItem (Utils.getResourceString("GUI_COMMON_MENU_CONFIG"));
        nodeConfig.addActionListener (new ActionListener() {
                                          public void actionPerformed (ActionEvent e) {
                                              startNodeConfiguration ();
                                          }
                                     });
        toolsMenu.add(nodeConfig);

        JMenuItem textEditor = new JMenuItem (Utils.getResourceString("GUI_COMMON_MENU_TEXTEDITOR"));
        textEditor.addActionListener (new ActionListener() {
                                          public void actionPerformed (ActionEvent e) {
                                              startTextEditor ();
                                          }
                                     });
        toolsMenu.add(textEditor);

        JMenuItem autoDiscover = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_AUTO_DISCOVERY"));
        autoDiscover.addActionListener (new ActionListener() {
                                       public void actionPerformed (ActionEvent e) {
                                           startDiscovery();
                                       }
                                   });
        toolsMenu.add (autoDiscover);

        menu.add (toolsMenu);

        // Help menu
        JMenu helpMenu = new JMenu (Utils.getResourceString("GUI_COMMON_MENU_HELP"));
        JMenuItem contents = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_CONTENTS"));        
        contents.addActionListener (AppUtils.createHelpBtnActionListener ("psmain.html"));
        JMenuItem about = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_HELP_ABOUT"));
        about.addActionListener (new ActionListener() {
                                       public void actionPerformed (ActionEvent e) {
                                           startAboutDialog();
                                       }
                                   });
        helpMenu.add (contents);
        helpMenu.add (about);                       
        menu.add (helpMenu);

        setJMenuBar (menu);

        // Main cabinet table
        _cabTabModel = new CabinetTableModel();
        // Enter opens the selected cabinet instead of the table's own Enter handling; every other
        // key goes through unchanged.
        _cabTable = new JTable(_cabTabModel) {
                            public void processKeyEvent(KeyEvent ke) {
                                if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
                                    showSelectedCabinet();
                                } else {
                                    super.processKeyEvent(ke);
                                }
                            }
                        };
        _cabTable.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
        _cabTable.addMouseListener(new MouseAdapter() {
                                        public void mouseClicked (MouseEvent me) {
                                            if (me.getClickCount() == 2) {
                                               showSelectedCabinet();
                                            }
                                        }
                                  });

        Dimension vps = _cabTable.getPreferredScrollableViewportSize();
        // Sizes the view to ten rows. For example, a row height of 16 and a margin of 1 give (16 +
        // 1) * 10 = 170 pixels.
        vps.height = (_cabTable.getRowHeight() + _cabTable.getRowMargin()) * 10;
        _cabTable.setPreferredScrollableViewportSize(vps);

        // Current agent
        JPanel pan1 = new JPanel();
        pan1.setBorder (BorderFactory.createEtchedBorder());
        pan1.setLayout (new FlowLayout(FlowLayout.LEADING));
        pan1.add (new JLabel (Utils.getResourceString ("GUI_FPAPP_LABEL_CURR_AGENT")));
        _comboBox = new JComboBox();
        // Editable so the user can type an agent that is not in the list; such an entry reaches
        // the listener as a plain string instead of a comboItem.
        _comboBox.setEditable(true);
        Font font = _comboBox.getFont();
        Font newfont = new Font ("Courier", font.getStyle(), font.getSize());
        _comboBox.setFont(newfont);
        _comboBox.addItemListener(new ItemListener() {
                               public void itemStateChanged(ItemEvent e) {

                                   // Only SELECTED events are used, so the DESELECTED event for
                                   // the previous item does nothing.
                                   if (e.getStateChange() == ItemEvent.SELECTED) {
                                       if (Debug.isEnabled (30)) {
                                           Debug.debugMessage ("Agent selected - "
                                                               + e.getItem());
                                       }
                                       if (_actOnAgentSelection) {
                                           String agentIP;
                                           if (e.getItem() instanceof comboItem) {
                                              agentIP = ((comboItem)e.getItem()).getName();
                                           } else {
                                              agentIP = e.getItem().toString();
                                           }                                            
                                           // Whitespace is trimmed so a padded typed entry
                                           // compares equal to the stored name in
                                           // changeAgentSession.
                                           agentIP = agentIP.trim();
                                           changeAgentSession (agentIP);                                           
                                       }
                                   }
                               }
                           });

        // The listener is already attached, so fillNodedata has to clear the guard itself.
        fillNodedata();
        pan1.add (_comboBox);
        final NodeDataUser parent = this;
        _setDefBtn = new JButton(Utils.getResourceString("GUI_FPAPP_BTN_SET_DEFAULT"));
        _setDefBtn.addActionListener(new ActionListener() {
                                         public void actionPerformed (ActionEvent e) {
                                             // The index is -1 when the text was typed and is not
                                             // in the list; getItemAt(-1) then returns null and
                                             // the button does nothing.
                                             int index = _comboBox.getSelectedIndex();
                                             comboItem item = (comboItem)_comboBox.getItemAt(index);
                                             // nothing from the list is selected
                                             if (item == null) {
                                                 return;
                                             }
                                             String node = item.getName();
                                             _nodeData.setNodeDefault (node);
                                             _nodeData.save(parent);
                                         }
                                     });
        pan1.add (_setDefBtn);
        
        // Middle
        JPanel pan2 = new JPanel();
        pan2.setBorder(BorderFactory.createTitledBorder
                       (BorderFactory.createEtchedBorder(), Utils.getResourceString ("GUI_FPAPP_LABEL_AVAIL_PS")));
        pan2.setLayout (new BorderLayout ());
        _nodeDescription = new JLabel (" ");
        pan2.add (_nodeDescription, BorderLayout.NORTH);
        JScrollPane pan4 = new JScrollPane(_cabTable);
        pan2.add (pan4, BorderLayout.CENTER);
        
        _bottomPan = new JPanel ();
                        
        _bottomPan.setLayout(new java.awt.FlowLayout (java.awt.FlowLayout.CENTER, 0,10));

        _tnLogoPan = Utils.getLogoPanel();
        if (_tnLogoPan != null) {
            _bottomPan.add(_tnLogoPan);
        }
        // Main frame
        ((JComponent)this.getContentPane()).setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
        getContentPane().add (pan1, BorderLayout.NORTH);
        getContentPane().add (pan2, BorderLayout.CENTER);
        getContentPane().add (_bottomPan, BorderLayout.SOUTH);
        
        // Closing the window saves the node data before exiting; the File menu's Exit item calls
        // exitApp without this save.
        addWindowListener (new WindowAdapter() {
            public void windowClosing (WindowEvent e) {
                _nodeData.save (null);
                exitApp();                
            }
        });
        

    }

    /**
     * Rebuilds the combo box from the node list with the guard off. Index 0 of the list is
     * skipped; for example, with a count of 3 only the nodes at indexes 1 and 2 are added.
     */
    private void fillNodedata () {
        _actOnAgentSelection = false;
        int count = _nodeData.getNodeCount();
        LinkedList nodeList = _nodeData.getNodeDataList();
        _comboBox.removeAllItems();
        for (int i = 1; i < count; i++) {
            if (Debug.isEnabled (40)) {
                Debug.debugMessage ("Adding node " + ((Node)nodeList.get(i)).getNode());
            }
            String node = new String (((Node)nodeList.get(i)).getNode());
            
            String desc = new String (((Node)nodeList.get(i)).getDescription());
            if (node != null) {
               if (desc == null){
                   desc = " ";
               }
              _comboBox.addItem(new comboItem(node, desc));
            }
        }
        _actOnAgentSelection = true;
    }
    /**
     * Stops the cabinet manager, disposes every tracked cabinet dialog while holding the list
     * lock, then ends the process with status 0.
     */
    private void exitApp ()
    {
        _stopMainFrame();

        synchronized (_cabDlgs) {
            for (int i = 0; i < _cabDlgs.size(); i++) {
                CabinetDialog dlg = (CabinetDialog)_cabDlgs.get(i);
                dlg.disposeCabinetDialog();
            }
        }

        System.exit (0);
    }

    private void refreshView () {
        if (_cm != null) {
           _cm.refresh();
        }
    }

    /**
     * Opens the configuration dialog on the selected node, or on the default node when nothing is
     * selected. Once setVisible returns, it refills the list and restores the earlier selection
     * with the guard off, so the open session is kept.
     */
    private void startNodeConfiguration () {                
        String currNode = _nodeData.getDefaultNode();
        int index = _comboBox.getSelectedIndex();
        comboItem item = null;
        if (index != -1) {
            item = (comboItem)_comboBox.getItemAt(index);
            currNode = item.getName();
        }            
        NodeConfigDlg dlg = new NodeConfigDlg (this, currNode, _nodeData);
        dlg.setVisible(true);
        fillNodedata();          
        _actOnAgentSelection = false;
        if (item != null) {
           _comboBox.setSelectedItem (item);
        }
        
        _actOnAgentSelection = true;

    }

    private void startSettingsDlg () {
        SettingsDlg dlg = new SettingsDlg(this);
        dlg.setVisible(true);
        // Reloads the settings so that a new poll interval takes effect on the open session at
        // once.
        Settings.load(); // reload the latest settings
        if (_agentSession != null) {
           _agentSession.setPollInterval (Settings.getPollInterval ());
        }
    }

    private void startTrapManager () {
        // Nothing is started when no command path comes back.
        String tsPath = Utils.getCmdPath("Tn_TrapServer");
        if (tsPath != null) {
            String[] cmd = { tsPath };
            Utils.startProgram(cmd);
        }
    }

    private void startTrapViewer () {
        String tvPath = Utils.getCmdPath("Tn_TrapViewer");
        if (tvPath != null) {
            String[] cmd = { tvPath };
            Utils.startProgram(cmd);    
        }
    }

    /**
     * Reuses one editor window; a second call only shows it again and raises it.
     */
    private void startTextEditor () {
        if (_userEditorApp == null) {
            _userEditorApp = new FPTextEditor();
            _userEditorApp.setSize(600, 400);
        }
        _userEditorApp.setVisible(true);
        Utils.raiseFrame(_userEditorApp);
    }

    private void startDiscovery () {
        DiscoverAgentsDlg dlg = new DiscoverAgentsDlg (this, _nodeData);
        dlg.setSize (new Dimension(550, 400));
        dlg.setVisible (true);
    }

    private void startAboutDialog () {
        AboutDialog dlg = new AboutDialog(this);
        dlg.setVisible(true);
    }
    /**
     * Static so that main can start the splash before the frame exists; the constructor disposes
     * it.
     */
    static SplashDlg _spl;

    /**
     * Deletes any earlier copy, copies the chosen image byte for byte into images/tnLogoFile,
     * rebuilds the logo panel and enables the remove item. If the copy fails, an error dialog is
     * shown but the panel is still rebuilt from whatever file is present.
     */
    private void addCustomerLogo (String newLogoFilePath)
    {
        String tnLogoFile = Utils.getFilePath("images")
                            + File.separator
                            + "tnLogoFile";
        try {
            File newLogo =  new File (newLogoFilePath);
            File tnLogo = new File (tnLogoFile);

            if (tnLogo.exists ()) {
                tnLogo.delete ();
            }
            // The buffer is sized to the whole file length, cast to int.
            byte[] newfiledata = new byte[(int) newLogo.length()];
            FileInputStream fis = new FileInputStream(newLogo);
            FileOutputStream fos = new FileOutputStream(tnLogo);
            fis.read (newfiledata);
            fos.write(newfiledata);
            fos.flush();
            fos.close();
            fis.close();
            
        }
        catch (IOException ue) {
            Utils.errorDlg (this, "Error copying logo file: "
                            + ue.getLocalizedMessage());
        }
        if (_tnLogoPan != null) {
            _bottomPan.remove(_tnLogoPan);
        }
        // The panel is rebuilt from the copied file, read as images/tnLogoFile from the install
        // folder on the class path as at startup; getLogoPanel may return null, and then no logo
        // is shown.
        _tnLogoPan =  Utils.getLogoPanel();
        if (_tnLogoPan != null) {
            _bottomPan.add(_tnLogoPan);
        }
        // validate is needed because a component was removed and added after the frame was shown;
        // without it the new logo would not be laid out.
        _bottomPan.validate();
        _bottomPan.repaint ();

        _tnRemoveLogo.setEnabled(true);
    }

    /**
     * Deletes the copied logo file and rebuilds the logo panel the same way as addCustomerLogo,
     * then disables the remove item.
     */
    private void removeCustomerLogo ()
    {
        String tnLogoFile = Utils.getFilePath("images")
                            + File.separator
                            + "tnLogoFile";
        File tnLogo = new File (tnLogoFile);

        if (tnLogo.exists ()) {
            tnLogo.delete ();
        }
        
        if (_tnLogoPan != null) {
            _bottomPan.remove(_tnLogoPan);
        }
        _tnLogoPan =  Utils.getLogoPanel();
        if (_tnLogoPan != null) {
            _bottomPan.add(_tnLogoPan);
        }
        
        _bottomPan.repaint ();

        _tnRemoveLogo.setEnabled(false);

    }

    JMenuItem _tnRemoveLogo;
    /**
     * Does nothing when the new agent equals the current one, ignoring case. On the first call
     * _currAgent is null, equalsIgnoreCase returns false, and the switch goes ahead.
     * _stopMainFrame runs before closeAgentSession, so the manager is detached and disposed before
     * its session closes.
     */
    private void changeAgentSession (String newAgent) {

        if (newAgent.equalsIgnoreCase (_currAgent)) {
            return;
        }

        // On the first switch this passes null as the old agent.
        _nodeData.setNodeInUse(_currAgent, false);
        _nodeData.setNodeInUse(newAgent, true);

        Cursor prev = Utils.setBusyCursor (this);
       
        _stopMainFrame();
        closeAgentSession();
        _currAgent = newAgent;
        if (_currAgent != null) {
            _nodeDescription.setText (_nodeData.getDescription(_currAgent));
        }        
        openAgentSession();
        _startMainFrame();
        Utils.resetCursor (this, prev);

    }

    /**
     * When true, dataFetchCompleted leaves the session mode alone. It is set true up front in
     * read-only mode, so a primary cabinet cannot raise a read-only session to read-write.
     */
    private boolean _sessionModeSet;
    
    private void closeAgentSession () {
        if (_agentSession != null) {
            AgentSession.closeAgentSession (_agentSession);
            _agentSession = null;                      
        }
    }

    /**
     * Does nothing for a null or empty agent. Known nodes use their stored port, community
     * strings, timeout and retries, and others use the defaults. A new node is added and saved
     * only after the session opens. On a failure an error dialog is shown, the session stays null,
     * and _startMainFrame then leaves the table empty.
     */
    private void openAgentSession () {
        if (_agentSession != null) {
            closeAgentSession();
        }
        if ((_currAgent != null) && (!_currAgent.equals (""))) {
            int port;
            String readComm;
            String writeComm;
            double timeout;
            int retries;
            boolean newNode = false;
            if (_nodeData.isNodeAdded (_currAgent)) {                
                port = _nodeData.getPort (_currAgent);
                readComm = _nodeData.getGetCommunityString (_currAgent);
                writeComm = _nodeData.getSetCommunityString (_currAgent);
                timeout = _nodeData.getTimeout(_currAgent);
                retries = _nodeData.getRetries(_currAgent);
            } else {
                newNode = true;
                port = _nodeData.getDefaultPort ();
                readComm = _nodeData.getDefaultGetCommunityString ();
                writeComm = _nodeData.getDefaultSetCommunityString();
                timeout = _nodeData.getDefaultTimeout();
                retries = _nodeData.getDefaultRetries();
            }
            try {
                _agentSession = AgentSession.openAgentSession (_currAgent, port, readComm, writeComm, timeout, retries);
            } catch (UnknownHostException ue) {
                String str = Utils.getResourceString ("MESG_FPAPP_UNKNOWN_HOST");
                str += "\n" + ue.getLocalizedMessage();
                Utils.errorDlg (this, str);
                _agentSession = null;
                return;
            } catch (SocketException se) {
                String str = Utils.getResourceString ("MESG_FPAPP_SOCKET_ERROR");
                str += "\n" + se.getLocalizedMessage();
                Utils.errorDlg (this, str);
                _agentSession = null;
                return;
            }
            if (newNode) {
                _nodeData.addNode (_currAgent);
                _nodeData.save (this);
                _nodeData.setNodeInUse (_currAgent, true);
            }

            _agentSession.setPollInterval (Settings.getPollInterval ());

            // For example, a read-only default sets the flag, so the mode stays fixed; a
            // read-write default leaves it unset, so the first fetch chooses the mode from
            // isPrimary.
            _agentSession.setSessionMode(AppGlobals.getDefaultAppMode());
            if(AppGlobals.getDefaultAppMode() == AppGlobals.READ_ONLY_MODE) {
               _sessionModeSet = true;
            }
            else {
                _sessionModeSet = false;
            }

        }
    }

    /**
     * Takes the manager from the new session, adds its cabinets, registers this frame for fetch
     * results and gives the manager to the table model. Nothing happens when no session is open.
     */
    private void _startMainFrame () {
        if (_agentSession != null) {
            _cm = _agentSession.getCabinetManager();
            _cm.addCabinets();
            _cm.setMibDataUser (this);
            _cabTabModel.setCabinetManager(_cm);
            _cabTabModel.fireTableDataChanged();
        }
    }

    /**
     * Closes the cpsmm100 window, then detaches the table model before unregistering and disposing
     * the manager, so the table stops reading from a manager that is being disposed.
     */
    private void _stopMainFrame() {
        if (_cpsmm100 != null) {
            _cpsmm100.disposeDetails();
            _cpsmm100.dispose();
            _cpsmm100 = null;
        }

        if (_cm != null) {
            _cabTabModel.setCabinetManager(null);
            _cabTabModel.fireTableDataChanged();
            _cm.unsetMibDataUser (this);
            _cm.dispose();
            _cm = null;
        }
    }

    /**
     * Opens the view for the selected row: one shared DevCpsmm100 window for SMACF100LC cabinets,
     * and a CabinetDialog per agent for other known models. Nothing happens with no row selected.
     */
    private void showSelectedCabinet () {

        // See what type of cabinet

        int selRow = _cabTable.getSelectedRow();

        if (selRow < 0) {
            return;
        }

        int cabType = _cm.getCabinetModelType (selRow);
        if (cabType == CabinetManager.CABINET_UNKNOWN) {
            Utils.errorDlg (this, Utils.getResourceString ("MESG_UNKNOWN_CABINET"));
            return; // unknown cabinet model
        }        
        String biaIndex = _cm.getCabinetBiaIndex(selRow);
        if (cabType == CabinetManager.CABINET_SMACF100LC) {
            if (_cpsmm100 == null) {
                _cpsmm100 = new DevCpsmm100 (_agentSession, 1, biaIndex, 1);
                _cpsmm100.showDetails();
                // Clearing the field on close makes the next open create a new window instead of
                // reusing a disposed one.
                _cpsmm100.addWindowListener (new WindowAdapter() {
                    public void windowClosing (WindowEvent e) {
                        _cpsmm100.dispose();
                        _cpsmm100 = null;
                    }
                });
            } else {
                _cpsmm100.showDetails();
            }
        } else {

            Cursor prev = Utils.setBusyCursor (this);

            // The lookup uses the agent, not the row, so opening any cabinet on an agent that
            // already has a dialog raises that dialog.
            CabinetDialog cabDlg = _getCabinetDialog (_currAgent);

            if (cabDlg != null) {
                Utils.raiseFrame(cabDlg);
            } else {
            
                cabDlg = new CabinetDialog (_currAgent,
                                            _singleAgentMode, biaIndex, _nodeData);
                cabDlg.addWindowListener (new WindowAdapter () {
                        public void windowClosing (WindowEvent e) {
                            synchronized (_cabDlgs) {
                                _cabDlgs.remove(e.getSource());
                            }
                        }
                    });
                // Tracked so that later opens on this agent reuse it and exitApp can dispose it.
                _cabDlgs.add (cabDlg);
            
            }

            Utils.resetCursor (this, prev);
        }
    }

    /**
     * Returns the first tracked dialog whose agent equals the given one. This comparison is
     * case-sensitive, unlike the one in changeAgentSession.
     */
    private CabinetDialog _getCabinetDialog (String agent) {
        synchronized (_cabDlgs) {
            for (int i = 0; i < _cabDlgs.size(); i++) {
                CabinetDialog dlg = (CabinetDialog)_cabDlgs.get(i);
                String otherAgent = dlg.getCurrentAgent();
                if ((otherAgent != null) && (agent.equals (otherAgent))) {
                    return dlg;
                }
            }
            return null;
        }
    }

    //
    // NodeDataUser
    //
    public void nodeDataUpdated() {
        // Keeps the current selection across the refill and restores it with the guard off, so the
        // open session is not reopened.
        Object currNode = _comboBox.getSelectedItem();
        fillNodedata ();
        if (currNode != null) {
            _actOnAgentSelection = false;
            _comboBox.setSelectedItem (currNode);
            _actOnAgentSelection = true;
        }
    }
    /**
     * Accepts no arguments, one agent, or an agent plus a single-agent flag in either order. Any
     * prefix of -singleagent or -help at least two characters long counts, so "-s" is the flag and
     * "-h" asks for help. Help, more than two arguments, the flag without an agent, or an unknown
     * second argument all exit with status 1.
     */
    public static void main (String[] args) {
        int argIx = 0;
        String agent = null;
        boolean singleAgent = false;

        if (args.length > 0) {
            if ((args.length > 2)
                || (("-help".startsWith(args[0])) && (args[0].length() > 1))
                || (args.length > 1 && ("-help".startsWith(args[1])) && (args[1].length() > 1))) { 
                System.exit(1);
            }
            if (("-singleagent".startsWith(args[0])) && (args[0].length () > 1)) {
                singleAgent = true;
                if (args.length > 1) {
                    agent = args[1];
                } else {
                    System.exit (1);
                }
            } else {
                agent = args[0];
                if ((args.length > 1)
                    && ("-singleagent".startsWith(args[1])) && (args[1].length () > 1)) {
                    singleAgent = true;
                } else if (args.length > 1) {
                    System.exit (1);
                }
            }
        }

	Debug.initialize ("DebugSettings");
        Utils.initInstalledPath ("FP2HOME");
        Log.initialize ("focalpoint.log", "Focalpoint");

        // The splash runs on its own thread while the settings load and the frame is built.
        _spl = new SplashDlg ("splash.jpg");
        new Thread (_spl).start();
        
        Settings.load();

        String passwd = null;
        // With security on, the password result chooses the mode: 2 gives read-only and 3 gives
        // read-write, while 0 and 1 end the program. Any other value leaves the mode as it was.
        if(Settings.isSecurityEnabled()) {
         PasswordDlg pwd = new PasswordDlg ();
         int ret = pwd.checkUserPassword(Settings.getReadPassword(), 
                                         Settings.getReadWritePassword());
         switch(ret) {
           case 0:
           case 1:
              System.exit (0);
              AppGlobals.setDefaultAppMode(AppGlobals.READ_ONLY_MODE);
           break;
           case 2:
              AppGlobals.setDefaultAppMode(AppGlobals.READ_ONLY_MODE);
           break;
           case 3:
              AppGlobals.setDefaultAppMode(AppGlobals.READ_WRITE_MODE);
           break;

         } 
        }
        else {
            // With security off, the application always runs read-write.
            AppGlobals.setDefaultAppMode(AppGlobals.READ_WRITE_MODE);
        }
        // Any Throwable while building the frame is logged, reported in a dialog, and ends the
        // program with status 1.
        try {
            FocalPointApp app = new FocalPointApp (agent, singleAgent);
            app.setVisible (true);
        } catch (Throwable e) {
            Log.topMessage (1, "Unexpected error", e);
            Utils.errorDlg(null, Utils.getResourceString("MESG_TRACEBACK_ERROR"));
            System.exit (1);
        }
    }

    //
    // MibDataUser
    // 
    private String sysObjID;
    /**
     * When the data has changed, refreshes the table, passes the manager's group control string to
     * the session and records the sysObjID. On the first call with the mode still unset, a primary
     * cabinet makes the session read-write and any other makes it read-only; the flag then keeps
     * later fetches from changing it.
     */
    public void dataFetchCompleted (MibData mibData, boolean changed) {
        if (changed) {
            _cabTabModel.fireTableDataChanged();
            _agentSession.setGroupControlString (_cm.getGroupControlString ());
            sysObjID = _cm.getSysObjID();
        }
        // Session mode is set once, after the first data fetch,
        // depending on whether the cabinet is primary
        if(!_sessionModeSet) {
           if(_cm.isPrimary()) 
           {
              _agentSession.setSessionMode(AppGlobals.READ_WRITE_MODE);
           }
           else
           {
              _agentSession.setSessionMode(AppGlobals.READ_ONLY_MODE);
           }
           _sessionModeSet = true;
        }

    }

    public void dataFetchError (MibData mibData, int errCode) {
    }
}
