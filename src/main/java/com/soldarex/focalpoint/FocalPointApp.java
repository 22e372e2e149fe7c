package com.soldarex.focalpoint;

import com.soldarex.focalpoint.discovery.DiscoverAgentsDlg;
import com.soldarex.focalpoint.utils.Debug;
import com.soldarex.focalpoint.utils.Log;
import com.soldarex.focalpoint.utils.SplashDlg;
import com.soldarex.focalpoint.utils.TNFileFilter;
import com.soldarex.focalpoint.utils.Utils;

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
 *  Main application GUI class for FocalPoint
 */
public class FocalPointApp extends JFrame implements MibDataUser, NodeDataUser
 {
  private AgentSession _agentSession = null;
  private CabinetManager _cm = null;
  private String _startAgent = null;
  private String TN_make = "868";
  private String MILAN_make = "835";
  private String cabMake;

  private boolean _singleAgentMode;
  private String _currAgent = null;
  private JTable _cabTable = null;
  private CabinetTableModel _cabTabModel = null;
  private JComboBox _comboBox = null;
  private JButton _setDefBtn = null;

  private NodeData _nodeData;
  private boolean _actOnAgentSelection = true;
  private JLabel _nodeDescription = null;
  private LinkedList _cabDlgs = new LinkedList();
  private DevCpsmm100 _cpsmm100 = null;
  private boolean _sessionModeSet;
  static SplashDlg _spl;
  FPTextEditor _userEditorApp = null;
  JPanel _tnLogoPan;
  JPanel _bottomPan;
  private String sysObjID;
  JMenuItem _tnRemoveLogo;


  /**
   *
   *  Main FocalPoint Application constructor
   *
   *  @param agent - Agent IP address to bring up initially
   *  @param singleAgentMode - If true, the agent selector is disabled.
   */
  public FocalPointApp(String agent, boolean singleAgentMode)
   {
    super(Utils.getResourceString("GUI_FPAPP_TITLE"));

    setIconImage(Utils.getCachedImage("tn.jpg"));
    _startAgent = agent;
    _singleAgentMode = singleAgentMode;

    _nodeData = new NodeData();
    _nodeData.setNodeData(this); // register this frame with the node data

    try {
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    }
    catch (Exception e) {} // ignore exceptions

    initComponents();

    // _spl must already be set by main before this constructor runs, or this line throws
    // NullPointerException.
    _spl.dispose();	// dispose of splash screen
    _spl = null;

    /* Set the size of the frame, the title should be short enough to
     * hopefully determine a reasonable width, and the preferred size of
     * the table component should give us a height.
     */
    pack();
    Utils.centerWindow(this);
    setVisible(true);
    // Clearing the selection first makes the later setSelectedIndex or setSelectedItem fire a
    // SELECTED event even when the wanted agent is already the first item.
    _comboBox.setSelectedIndex(-1);

    // if an agent was supplied as an argument, add it as an item now
    if (_startAgent != null && !_startAgent.equals(""))
     {
      if (Debug.isEnabled(30))
       Debug.debugMessage("Start Agent - " + _startAgent);
      boolean exists = false;
      // first check whether the agent exists and select the item if it does
      for (int i=0; i<_comboBox.getItemCount(); i++)
       {
        // Matching ignores case, so "HostA" and "hosta" select the same existing entry.
        if ( ((comboItem)_comboBox.getItemAt(i)).getName().equalsIgnoreCase(_startAgent) )
         {
          exists = true;
          _comboBox.setSelectedIndex(i);
          break;
         }
       }
      /* If node does not exist, then we disable the agentSelect for a moment
       * and add the item to the top, then re-enable the agentSelect and set
       * the selected item, since this is a new item.
       */
      if (!exists)
       {
        // The listener is muted only for the insert, because inserting into an empty combo box can
        // auto-select the item and open a session early. The setSelectedItem after re-enabling
        // then opens exactly one session.
        _actOnAgentSelection = false;
        comboItem item = new comboItem(_startAgent, "");
        _comboBox.insertItemAt(item, 0);
        _actOnAgentSelection = true;
        _comboBox.setSelectedItem(item);
       }
     }
    else // else use default agent
     {
      // get the default IP address and load agent
      String defNode = _nodeData.getDefaultNode();
      // The description is fetched before the null check, so getDescription may be called with a
      // null or empty node.
      String description = _nodeData.getDescription(defNode);
      if (defNode != null && !defNode.equals(""))
       _comboBox.setSelectedItem(new comboItem(defNode, description));
     }

    // if we are in singleAgentMode, then we gray out the agent selector
    if (_singleAgentMode)
      _comboBox.setEnabled(false);
   }

  private void initComponents()
   {
    JPanel pan1, pan2;

    // Create menu bar
    JMenuBar menu = new JMenuBar();
    JMenu fileMenu = new JMenu(Utils.getResourceString("GUI_COMMON_MENU_FILE"));
    JMenuItem exitItem = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_EXIT"));
    exitItem.addActionListener(new ActionListener()
     {
      public void actionPerformed( ActionEvent e )
       { exitApp(); }
     });
    fileMenu.add(exitItem);
    menu.add(fileMenu);

    JMenu viewMenu = new JMenu(Utils.getResourceString("GUI_COMMON_MENU_VIEW"));
    JMenuItem refresh = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_REFRESH"));
    refresh.addActionListener(new ActionListener()
     {
      public void actionPerformed( ActionEvent e )
       { refreshView(); }
     });
    viewMenu.add(refresh);

	// add menu item to allow the Addition of a Customer's Logo to the title page
    JMenuItem tnLogo = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_TN_LOGO"));
	tnLogo.addActionListener(new ActionListener()
	 {
	  public void actionPerformed( ActionEvent e )
	   {
		JFileChooser chooser = new JFileChooser(new File(Utils.getFilePath("")));
		TNFileFilter filter = new TNFileFilter();
		filter.addExtension("jpg");
		filter.addExtension("gif");
		filter.setDescription("JPG & GIF Images");
		chooser.setFileFilter(filter);
		int returnVal = chooser.showOpenDialog(null);
		if (returnVal == JFileChooser.APPROVE_OPTION)
		 addCustomerLogo(chooser.getSelectedFile().getPath());
       }
	 });
    viewMenu.add(tnLogo);

   // Add menu item to allow removal of known customer logo
    _tnRemoveLogo = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_REMOVE_TN_LOGO"));
	_tnRemoveLogo.addActionListener(new ActionListener()
	 {
	  public void actionPerformed( ActionEvent e )
	   { removeCustomerLogo(); }
	 });
    viewMenu.add(_tnRemoveLogo);

	// determine based on availability whether the removeCustomerLogo menu item should be enabled
	String tnLogoFile = Utils.getFilePath("images") + File.separator + "tnLogoFile";
	File logo = new File(tnLogoFile);
	// if tnLogoFile does not exist, then the TN logo should be displayed and the option to remove it should be disabled
	if (!logo.exists())
		_tnRemoveLogo.setEnabled(false);

	menu.add(viewMenu);

    // add Tools menu
    JMenu toolsMenu = new JMenu(Utils.getResourceString("GUI_COMMON_MENU_TOOLS"));
    JMenuItem trapMgr = new JMenuItem("Start " + Utils.getResourceString("GUI_COMMON_MENU_TRAPMGR"));
    trapMgr.addActionListener(new ActionListener()
     {
      public void actionPerformed( ActionEvent e )
       { startTrapManager(); }
     });
    toolsMenu.add(trapMgr);
    JMenuItem trapVwr = new JMenuItem("Start " + Utils.getResourceString("GUI_COMMON_MENU_TRAPVIEWER"));
    trapVwr.addActionListener(new ActionListener()
     {
      public void actionPerformed( ActionEvent e )
       { startTrapViewer(); }
     });
    toolsMenu.add(trapVwr);
    JMenuItem settings = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_SETTINGS"));
    settings.addActionListener(new ActionListener()
     {
      public void actionPerformed( ActionEvent e )
       { startSettingsDlg(); }
     });
    toolsMenu.add(settings);
    JMenuItem nodeConfig = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_CONFIG"));
    nodeConfig.addActionListener(new ActionListener()
     {
      public void actionPerformed( ActionEvent e )
       { startNodeConfiguration(); }
     });
    toolsMenu.add(nodeConfig);
    JMenuItem textEditor = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_TEXTEDITOR"));
    textEditor.addActionListener(new ActionListener()
     {
      public void actionPerformed( ActionEvent e )
       { startTextEditor(); }
     });
    toolsMenu.add(textEditor);
    JMenuItem autoDiscover = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_AUTO_DISCOVERY"));
    autoDiscover.addActionListener(new ActionListener()
     {
      public void actionPerformed( ActionEvent e )
       { startDiscovery(); }
     });
    toolsMenu.add(autoDiscover);
    menu.add(toolsMenu);

    // Help Menu
    JMenu helpMenu = new JMenu(Utils.getResourceString("GUI_COMMON_MENU_HELP"));
    JMenuItem contents = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_CONTENTS"));
    contents.addActionListener(AppUtils.createHelpBtnActionListener("psmain.html"));
    JMenuItem about = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_HELP_ABOUT"));
    about.addActionListener(new ActionListener()
     {
      public void actionPerformed( ActionEvent e )
       { startAboutDialog(); }
     });
    helpMenu.add(contents);
    helpMenu.add(about);
    menu.add(helpMenu);

    setJMenuBar(menu);

    // create cabinet table and add list selection handler
    _cabTabModel = new CabinetTableModel();
    _cabTable = new JTable(_cabTabModel)
     {
      /* We create this procesKeyEvent version of JTable to trap "Enter" keys
       * and handle it differently (i.e. the current row is selected).
       */
      public void processKeyEvent(KeyEvent ke)
       { // check to see if "Enter" was pressed
        if (ke.getKeyCode() == KeyEvent.VK_ENTER)
         showSelectedCabinet();
        else
         super.processKeyEvent(ke);
       }
     };
    _cabTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    _cabTable.addMouseListener(new MouseAdapter()
     {
      public void mouseClicked(MouseEvent me)
       {
        if (me.getClickCount() == 2)
         showSelectedCabinet();
       }
     });
    // set the vertical size of table so 10 rows always visible
    Dimension vps = _cabTable.getPreferredScrollableViewportSize();
    // Ten rows times (row height plus margin). For example, 16-pixel rows with a 1-pixel margin
    // give a 170-pixel viewport. This height sets the frame height at pack().
    vps.height = (_cabTable.getRowHeight()+_cabTable.getRowMargin()) * 10;
    _cabTable.setPreferredScrollableViewportSize(vps);

    pan1 = new JPanel();
    pan1.setBorder(BorderFactory.createEtchedBorder());
    pan1.setLayout(new FlowLayout(FlowLayout.LEADING));

    pan1.add(new JLabel(Utils.getResourceString("GUI_FPAPP_LABEL_CURR_AGENT")));
    _comboBox = new JComboBox();
    _comboBox.setEditable(true);
    Font font = _comboBox.getFont();
    Font newfont = new Font("Courier", font.getStyle(), font.getSize());
    _comboBox.setFont(newfont);
    _comboBox.addItemListener(new ItemListener()
     {
      public void itemStateChanged(ItemEvent e)
       {
        if (e.getStateChange() == ItemEvent.SELECTED)
         {
          if (Debug.isEnabled(30))
           Debug.debugMessage("Agent selected - " + e.getItem());
          // remember, since the Agent will be an added item, we need to do
          // this check to see whether we are acting on the action
          if (_actOnAgentSelection)
           {
            String agentIP;
            // Since the combo box is editable, a typed address arrives as a plain String rather
            // than a comboItem. Both kinds are trimmed, so surrounding spaces never reach the
            // session.
            if (e.getItem() instanceof comboItem)
             agentIP = ((comboItem)e.getItem()).getName();
            else
             agentIP = e.getItem().toString();
            agentIP = agentIP.trim();
            changeAgentSession(agentIP);
           }
         }
       }
     });

    fillNodedata();
	pan1.add(_comboBox);

    final NodeDataUser parent = this;
    _setDefBtn = new JButton(Utils.getResourceString("GUI_FPAPP_BTN_SET_DEFAULT"));
    _setDefBtn.addActionListener(new ActionListener()
     {
      public void actionPerformed( ActionEvent e )
       {
        // With nothing selected the index is -1, getItemAt returns null and the click does
        // nothing. A typed address that is not in the list is also not a list item.
        int index = _comboBox.getSelectedIndex();
        comboItem item = (comboItem)_comboBox.getItemAt(index);
        if (item == null)
         return;
        String node = item.getName(); // might also need to get description
        _nodeData.setNodeDefault(node);
        _nodeData.save(parent);
       }
     });
    pan1.add(_setDefBtn);

    pan2 = new JPanel();
    pan2.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
                   Utils.getResourceString("GUI_FPAPP_LABEL_AVAIL_PS")));
    pan2.setLayout(new BorderLayout());

    _nodeDescription = new JLabel(" ");
    pan2.add(_nodeDescription, BorderLayout.NORTH);

    JScrollPane pan4 = new JScrollPane(_cabTable);
    pan2.add(pan4, BorderLayout.CENTER);

	_bottomPan = new JPanel();
	_bottomPan.setLayout( new FlowLayout(FlowLayout.CENTER, 0, 10));
	_tnLogoPan = Utils.getLogoPanel();
	if (_tnLogoPan != null)
		_bottomPan.add(_tnLogoPan);

    ((JComponent)getContentPane()).setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
    getContentPane().add(pan1, BorderLayout.NORTH);
    getContentPane().add(pan2, BorderLayout.CENTER);
    getContentPane().add(_bottomPan, BorderLayout.SOUTH);

    addWindowListener(new WindowAdapter()
     {
      public void windowClosing(WindowEvent e)
       { _nodeData.save(null); exitApp(); }
     });
   } // end InitComponents

  private void fillNodedata()
   {
	// removeAllItems and addItem fire selection events, so agent handling stays off until the list
	// is rebuilt.
	_actOnAgentSelection = false;

	int count = _nodeData.getNodeCount();
	LinkedList nodeList = _nodeData.getNodeDataList();
	_comboBox.removeAllItems();

	// load the node list into our array
	for (int i=1; i<count; i++)
	 {
	  if (Debug.isEnabled(40))
	   Debug.debugMessage("Adding node " + ((Node)nodeList.get(i)).getNode());

	  // The new String copies throw NullPointerException on a null node or description, so the
	  // null checks below only ever see non-null values.
	  String node = new String(((Node)nodeList.get(i)).getNode());
	  String desc = new String(((Node)nodeList.get(i)).getDescription());
	  if (node != null)
	   {
		if (desc == null)
		 desc = " ";
		_comboBox.addItem(new comboItem(node, desc));
	   }
	 }
	_actOnAgentSelection = true;
   } // end fillNodedata

  private void exitApp()
   {
    _stopMainFrame();
    // Dialogs are disposed under the same lock their close listeners use to remove themselves from
    // the list.
    synchronized(_cabDlgs)
     {
      for (int i=0; i<_cabDlgs.size(); i++)
       {
        CabinetDialog dlg = (CabinetDialog)_cabDlgs.get(i);
        dlg.disposeCabinetDialog();
       }
     }
    System.exit(0);
   } // end exitApp

  private void refreshView()
   {
    if (_cm != null)
      _cm.refresh();
   } // end refreshView

  private void startNodeConfiguration()
   {
    String currNode = _nodeData.getDefaultNode();
    // With no selection, the configuration dialog opens on the default node instead.
    int index = _comboBox.getSelectedIndex();
    comboItem item = null;

	if (index != -1)
	 {
      item = (comboItem)_comboBox.getItemAt(index);
      currNode = item.getName();
     }
    NodeConfigDlg dlg = new NodeConfigDlg(this, currNode, _nodeData);
    dlg.setVisible(true);

    // re-fill data model in nodeselector and select current node
    fillNodedata();
    _actOnAgentSelection = false;
    if (item != null)
     _comboBox.setSelectedItem(item);
    _actOnAgentSelection = true;
   } // end startNodeConfiguration

  private void startSettingsDlg()
   {
    SettingsDlg dlg = new SettingsDlg(this);
    dlg.setVisible(true);
    // Settings are reloaded because the dialog may have changed them, and a running session takes
    // the new poll interval at once, without reconnecting.
    Settings.load();
	/* If poll interval is changed, we need to modify any active session
	 * immediately.
	 */
	if (_agentSession != null)
	 _agentSession.setPollInterval(Settings.getPollInterval());
   }

  private void startTrapManager()
   {
    String tsPath = Utils.getCmdPath("Tn_TrapServer");
    if (tsPath != null)
     {
      String[] cmd = {tsPath};
      Utils.startProgram(cmd);
     }
   } // end startTrapManager

  private void startTrapViewer()
   {
    String tvPath = Utils.getCmdPath("Tn_TrapViewer");
    if (tvPath != null)
     {
      String[] cmd = {tvPath};
      Utils.startProgram(cmd);
     }
   } // end startTrapViewer

  private void startTextEditor()
   {
    // One text editor window is kept and reused; later requests only show it again and raise it.
    if (_userEditorApp == null)
     {
      _userEditorApp = new FPTextEditor();
      _userEditorApp.setSize(600,400);
     }
    _userEditorApp.setVisible(true);
    Utils.raiseFrame(_userEditorApp);
  } // end startTextEditor

  private void startDiscovery()
   {
    DiscoverAgentsDlg dlg = new DiscoverAgentsDlg(this, _nodeData);
    dlg.setSize(new Dimension(550, 400));
    dlg.setVisible(true);
   } // end startDiscovery

  private void startAboutDialog()
   {
    AboutDialog dlg = new AboutDialog(this);
    dlg.setVisible(true);
   } // end startAboutDialog


  private void addCustomerLogo(String newLogoFilePath)
   {
	// The chosen image is always copied under the fixed name tnLogoFile, replacing any earlier
	// custom logo. The remove item is enabled even when the copy fails.
	String tnLogoFile = Utils.getFilePath("images") + File.separator + "tnLogoFile";

	// copy the newLogo file and place it in the images directory as tnLogoFile
	try
	 {
 	  File newLogo = new File(newLogoFilePath);
 	  File tnLogo = new File(tnLogoFile);
	  // delete the old tnLogoFile if it exists
 	  if (tnLogo.exists())
  	   tnLogo.delete();
	  // The whole file is read into one buffer sized by its length, which the int cast limits to
	  // files under 2 GB.
	  byte[] newfiledata = new byte[(int) newLogo.length()];
	  FileInputStream fis = new FileInputStream(newLogo);
	  FileOutputStream fos = new FileOutputStream(tnLogo);
	  fis.read(newfiledata);
	  fos.write(newfiledata);
	  fos.flush();
	  fos.close();
	  fis.close();
  	 }
 	catch(IOException ue)
 	 { Utils.errorDlg(this, "Error copying logo file: " + ue.getLocalizedMessage()); }

	// add the new logo to the _tnLogoPan
	if (_tnLogoPan != null)
	 _bottomPan.remove(_tnLogoPan);
	_tnLogoPan = Utils.getLogoPanel(); // images/tnLogoFile, from the install folder on the class path
	if (_tnLogoPan != null)
	  _bottomPan.add(_tnLogoPan);
	_bottomPan.validate();
	_bottomPan.repaint();
	_tnRemoveLogo.setEnabled(true);
   } // end addCustomerLogo


  private void removeCustomerLogo()
   {
	String tnLogoFile = Utils.getFilePath("images") + File.separator + "tnLogoFile";
	File tnLogo = new File(tnLogoFile);

	// delete tnLogoFile if it still exists
	if (tnLogo.exists())
	  tnLogo.delete();

	if (_tnLogoPan != null)
	 _bottomPan.remove(_tnLogoPan);
	// With the custom file gone, getLogoPanel() with no argument gives back the default logo
	// panel.
	_tnLogoPan = Utils.getLogoPanel();
	if (_tnLogoPan != null)
	  _bottomPan.add(_tnLogoPan);
	_bottomPan.repaint();
	_tnRemoveLogo.setEnabled(false);
   } // end removeCustomerLogo


  private void changeAgentSession(String newAgent)
   {
    // Reselecting the current agent, ignoring case, does nothing, so no session is reopened. The
    // first call marks a null agent as not in use.
    if (newAgent.equalsIgnoreCase(_currAgent))
     return;

    _nodeData.setNodeInUse(_currAgent, false);
    _nodeData.setNodeInUse(newAgent, true);

    Cursor prev = Utils.setBusyCursor(this);
    // Order matters: views tied to the old cabinet manager are stopped before the session closes,
    // and the new manager is attached only after the new session opens.
    _stopMainFrame();
    closeAgentSession();
    _currAgent = newAgent;

    if (_currAgent != null)
      _nodeDescription.setText(_nodeData.getDescription(_currAgent));

    openAgentSession();
    _startMainFrame();
    Utils.resetCursor(this, prev);
   } // end changeAgentSession

  private void closeAgentSession()
  {
   if (_agentSession != null)
    {
     AgentSession.closeAgentSession(_agentSession);
     _agentSession = null;
    }
   } // end closeAgentSession

  private void openAgentSession()
   {
    int port;
    String readComm;
    String writeComm;
    double timeout;
    int retries;
    boolean newNode = false;

    if (_agentSession != null)
      closeAgentSession();

    // An empty or cleared agent leaves no session open, and the table stays empty.
    if (_currAgent == null || _currAgent.equals(""))
     return;

    // Known nodes use their stored port, community strings, timeout and retries; new addresses use
    // the defaults and are saved as nodes only after a session opens.
    if (_nodeData.isNodeAdded(_currAgent))
     {
      port = _nodeData.getPort(_currAgent);
      readComm = _nodeData.getGetCommunityString(_currAgent);
      writeComm = _nodeData.getSetCommunityString(_currAgent);
      timeout = _nodeData.getTimeout(_currAgent);
      retries = _nodeData.getRetries(_currAgent);
     }
    else
     {
      newNode = true;
      port = _nodeData.getDefaultPort();
      readComm = _nodeData.getDefaultGetCommunityString();
      writeComm = _nodeData.getDefaultSetCommunityString();
      timeout = _nodeData.getDefaultTimeout();
      retries = _nodeData.getDefaultRetries();
     }

    try
     {
      _agentSession = AgentSession.openAgentSession(_currAgent, port, readComm,
                                                  writeComm, timeout, retries);
     }
    catch (UnknownHostException ue)
     {
      String str = Utils.getResourceString("MESG_FPAPP_UNKNOWN_HOST");
      str += "\n" + ue.getLocalizedMessage();
      Utils.errorDlg(this, str);
      _agentSession = null;
      return;
     }
    catch (SocketException se)
     {
      String str = Utils.getResourceString("MESG_FPAPP_SOCKET_ERROR");
      str += "\n" + se.getLocalizedMessage();
      Utils.errorDlg(this, str);
      _agentSession = null;
      return;
     }

    if (newNode) // add new agent into node data
     {
      _nodeData.addNode(_currAgent);
      _nodeData.save(this); // should use return value to make sure ok
      _nodeData.setNodeInUse(_currAgent, true);
     }

	 /* Set the poll interval based on the Settings */
	 _agentSession.setPollInterval(Settings.getPollInterval());

    _agentSession.setSessionMode(AppGlobals.getDefaultAppMode());
    // Mode 1 is set as final here. Otherwise the mode stays open until the first data fetch, which
    // picks 2 for a primary manager and 1 if not.
    if (AppGlobals.getDefaultAppMode() == AppGlobals.READ_ONLY_MODE)
     {
      _sessionModeSet = true;
     }
    else
     {
      _sessionModeSet = false;
     }
   } // end openAgentSession

  private void _startMainFrame()
   {
    if (_agentSession != null)
     {
      _cm = _agentSession.getCabinetManager();
      _cm.addCabinets();
      _cm.setMibDataUser(this);
      _cabTabModel.setCabinetManager(_cm);
      _cabTabModel.fireTableDataChanged();
     }
   } // end _startMainFrame

  private void _stopMainFrame()
   {
    // The single type 8 detail window belongs to the current session and is closed whenever the
    // agent changes.
    if (_cpsmm100 != null)
     {
      _cpsmm100.disposeDetails();
      _cpsmm100.dispose();
      _cpsmm100 = null;
     }
    if (_cm != null)
     {
      // The table model is detached before the manager is disposed, so the table never draws from
      // a disposed manager.
      _cabTabModel.setCabinetManager(null);
      _cabTabModel.fireTableDataChanged();
      _cm.unsetMibDataUser(this);
      _cm.dispose();
      _cm = null;
     }
   } // end _stopMainFrame


  /* This method is invoked when either a row of the table is double-clicked
   * or the Enter key is pressed on a selected row.
   */
  private void showSelectedCabinet()
   {
    int selRow = _cabTable.getSelectedRow();
    if (selRow < 0)
     return;

    // Type 0 marks an unknown cabinet and opens no view. Type 8 reuses one shared detail window;
    // all other types open one cabinet dialog per agent.
    int cabType = _cm.getCabinetModelType(selRow);
    if (cabType == CabinetManager.CABINET_UNKNOWN)
     {
      Utils.errorDlg(this, Utils.getResourceString("MESG_UNKNOWN_CABINET"));
      return;
     }

	/* only one DevCpsmm100 view exists; it is reused for cabinet type 8
	 */
	String biaIndex = _cm.getCabinetBiaIndex(selRow);
    if (cabType == CabinetManager.CABINET_SMACF100LC)
     {
      if (_cpsmm100 == null)
       {
        _cpsmm100 = new DevCpsmm100(_agentSession, 1,
                                    biaIndex, 1);
        _cpsmm100.showDetails();
        _cpsmm100.addWindowListener(new WindowAdapter()
         {
          public void windowClosing(WindowEvent e)
           {
            _cpsmm100.dispose();
            _cpsmm100 = null;
           }
         });
       }
      else
       _cpsmm100.showDetails();
      return;
     }

    Cursor prev = Utils.setBusyCursor(this);

    // Dialogs are looked up by agent, so a second request for the same agent raises the existing
    // dialog instead of opening another.
    CabinetDialog cabDlg = _getCabinetDialog(_currAgent);
    if (cabDlg != null)
     {
      Utils.raiseFrame(cabDlg);
     }
    else
     {
      cabDlg = new CabinetDialog(_currAgent, _singleAgentMode,
                                biaIndex, _nodeData);
	   cabDlg.addWindowListener(new WindowAdapter()
        {
         public void windowClosing(WindowEvent e)
          {
           synchronized(_cabDlgs)
            {
             _cabDlgs.remove(e.getSource());
            }
          }
        });
       // A dialog is added to the list only when created, and its closing listener removes it;
       // this keeps one entry per open dialog.
       _cabDlgs.add(cabDlg);
     }
    Utils.resetCursor(this, prev);
   } // end showSelectedCabinet

  private CabinetDialog _getCabinetDialog(String agent)
   {
    synchronized(_cabDlgs)
     {
      for (int i=0; i<_cabDlgs.size(); i++)
       {
        CabinetDialog dlg = (CabinetDialog)_cabDlgs.get(i);
        String otherAgent = dlg.getCurrentAgent();
        if (otherAgent != null && agent.equals(otherAgent))
         return dlg;
       }

      return null;
     }
   } // end _getCabinetDialog

  // NodeDataUser Interface
  public void nodeDataUpdated()
   {
    Object currNode = _comboBox.getSelectedItem();
    fillNodedata();

    // select node in combobox
    if (currNode != null)
     {
      // The earlier selection is set again, with agent handling off, so refreshed data does not
      // restart the session.
      _actOnAgentSelection = false;
      _comboBox.setSelectedItem(currNode);
      _actOnAgentSelection = true;
     }
   } // end nodeDataUpdated


  public static void main(String args[])
   {
    int argIx = 0;
    String agent = null;
    boolean singleAgent = false;

    if (args.length > 0)
     {
       /* we are only interested in arguments of:
        * [-singleagent] [-help] [host]
        * But we need to allow for minimal forms such as
        * "-s", "-h" or "-help", so we have to check
        * for various combinations.
        */
      if (args.length > 2
          || (("-help".startsWith(args[0])
               && args[0].length() > 1)
              || (args.length > 1
                  && "-help".startsWith(args[1])
                  && args[1].length() > 1)))
       {
        System.exit(1);
       }

      /* now check to see if we have only two arguments:
       * 1) "-singleagent agent
       * 2) agent -singleagent
       * abbreviated arguments are acceptable
       */
      if (("-singleagent".startsWith(args[0]) && args[0].length() > 1))
       {
		  // An abbreviated "-singleagent" first must be followed by the host; "-s" alone exits
		  // with code 1, since single-agent mode needs an agent to lock onto.
		  singleAgent = true;
 		if (args.length > 1)
		 {
	  		agent = args[1];
		 }
		else
		 {
	  		System.exit(1);   // must have both of the options to work so exit with a failure code
		 }
	   }
	  else
	   {
		// Not "-singleagent agent", so the first argument is the agent, optionally followed by "-singleagent"
		agent = args[0];
		// With the host first, a second argument is accepted only as a prefix of "-singleagent";
		// any other second argument exits with code 1.
		if (args.length > 1 && "-singleagent".startsWith(args[1]) && args[1].length() > 1)
		 singleAgent = true;
		else if (args.length > 1)
		 System.exit(1);  // incorrect set of arguments
			}
     }

    Debug.initialize("DebugSettings");
    Utils.initInstalledPath("FP2HOME");	// resolve home directory
    Log.initialize("focalpoint.log", "Focalpoint");

    // Create Splash Screen region
    _spl = new SplashDlg("splash.jpg");
    new Thread(_spl).start();

    Settings.load();

    String passwd = null;

    // if application security is enabled, then present login screen
    if (Settings.isSecurityEnabled())
     {
      PasswordDlg pwd = new PasswordDlg();
      int ret = pwd.checkUserPassword(Settings.getReadPassword(),
                                      Settings.getReadWritePassword());
      switch(ret)
       {
        // Results 0 and 1 both end the program before any window is built, so the mode set after
        // the exit call is never reached. Result 2 selects mode 1 and result 3 mode 2. Any other
        // value leaves the default mode unchanged.
        case 0:
        case 1:
          System.exit(0);
          AppGlobals.setDefaultAppMode(AppGlobals.READ_ONLY_MODE);
          break;
        case 2:
          AppGlobals.setDefaultAppMode(AppGlobals.READ_ONLY_MODE);
          break;
        case 3:
          AppGlobals.setDefaultAppMode(AppGlobals.READ_WRITE_MODE);
          break;
        default:
          break;
       }
     }
    else // security is not enabled
      AppGlobals.setDefaultAppMode(AppGlobals.READ_WRITE_MODE);

    try
     {
      FocalPointApp app = new FocalPointApp(agent, singleAgent);
      app.setVisible(true);
     }
    /* In case there is a traceback error, we catch it, log the error, and
     * display it before exiting for development purposes.
     */
    catch (Throwable e)
     {
      Log.topMessage(1, "Unexpected error", e);
      Utils.errorDlg(null, Utils.getResourceString("MESG_TRACEBACK_ERROR"));
      System.exit(1);
     }
   }

  /** *********************************************************************
   * Implementation of MibDataUser
   ***********************************************************************
   */

   public void dataFetchCompleted(MibData md, boolean changed)
    {
     if (changed)
      {
       _cabTabModel.fireTableDataChanged();
       // On changed data the table is redrawn and the session takes the manager's group control
       // string and sysObjID.
       _agentSession.setGroupControlString(_cm.getGroupControlString());

        // set the sysobjID for use throughout the remaining FocalPointApp
       sysObjID = _cm.getSysObjID();
      }

    if(!_sessionModeSet)
     {
      if ( _cm.isPrimary() )
       _agentSession.setSessionMode(AppGlobals.READ_WRITE_MODE);
      else
       _agentSession.setSessionMode(AppGlobals.READ_ONLY_MODE);

      _sessionModeSet = true;
     }

    } // end dataFetchCompleted

   public void dataFetchError(MibData md, int errorCode)
    {
    } // end dataFetchError

  } // end FocalPointApp
