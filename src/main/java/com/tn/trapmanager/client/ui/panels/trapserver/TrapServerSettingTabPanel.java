/*
 * Settings tab for the remote trap receiving service: it loads the server IP, port, engine ID and
 * log file size and directory from TrapServerManager, validates edits and sends them back, and
 * starts or stops the service. The Start and Stop actions can come from this tab's buttons or from
 * the main frame's menu items, and both routes share the same handlers. Which controls are enabled
 * depends on whether the service runs; this is set on refresh and also when the server invokes the
 * RMI callback registered during construction. Callback calls arrive off the Swing thread, so they
 * are queued onto the event thread before touching components.
 */
package com.tn.trapmanager.client.ui.panels.trapserver;

import com.tn.trapmanager.client.service.ClientService;
import com.tn.trapmanager.client.ui.MainFrame;
import com.tn.trapmanager.client.ui.panels.WorkingPanel;
import com.tn.trapmanager.common.callback.TrapConnectionCallback;
import com.tn.trapmanager.common.manager.CallbackManager;
import com.tn.trapmanager.common.manager.TrapServerManager;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.combobox.TnComboBox;
import com.tn.trapmanager.common.ui.dialog.TnOptionPane;
import com.tn.trapmanager.common.ui.panel.TnBorderedPanel;
import com.tn.trapmanager.common.ui.text.TnIntField;
import com.tn.trapmanager.common.ui.text.TnTextField;
import com.tn.trapmanager.common.utils.IPUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class TrapServerSettingTabPanel extends WorkingPanel {
  private TnComboBox cmbServerIP;
  private TnIntField tfServerPort;
  private TnTextField tfEngineID;
  private TnIntField tfLogFileSize;
  private TnTextField tfLogFilePath;
  private TnButton btnLogBrowse;
  private TnButton btnRefresh;
  private TnButton btnApply;
  private TnButton btnStart;
  private TnButton btnStop;
  private JFileChooser fileChooser;
  /**
   * Kept in a field so the exported callback object stays referenced for as long as the panel
   * exists.
   */
  private TrapConnectionCallbackRmiImpl trapConnCallback;

  public TrapServerSettingTabPanel(String keyName) {
    super(keyName);
    init();
  }

  private void init() {
    this.setLayout(new BorderLayout());
    this.add(createConfigPanel(), BorderLayout.CENTER);

    // Register the call back to CallbackManager on server side
    try {
      // Constructing a UnicastRemoteObject exports it, so the server can call back once it is
      // registered; on failure the panel still shows but gets no status pushes.
      trapConnCallback = new TrapConnectionCallbackRmiImpl();
      CallbackManager callbackManager = ClientService.getInstance().getCallbackManager();
      callbackManager.registerRMICallBack(trapConnCallback);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private JPanel createConfigPanel() {
    // The local-host String added below is only a first entry; setupServerIPItems clears it and
    // fills the combo with IPAddressItem objects on every refresh.
    cmbServerIP = new TnComboBox<IPAddressItem>();

    try {
      String localHost = InetAddress.getLocalHost().toString();
      cmbServerIP.addItem(localHost);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    
    // Every input starts read-only, and Browse and Apply start disabled;
    // changeComponentsStatusByReceivingService unlocks them once the service is known to be
    // stopped.
    tfServerPort = new TnIntField(20, 65536);
    tfServerPort.setEditable(false);
    tfEngineID = new TnTextField();
    tfEngineID.setEditable(false);
    tfLogFileSize = new TnIntField(512, 1024 * 1024);
    tfLogFileSize.setEditable(false);
    tfLogFilePath = new TnTextField();
    tfLogFilePath.setEditable(false);

    btnLogBrowse = new TnButton("Browse...");
    btnLogBrowse.setEnabled(false);
    btnLogBrowse.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        doBrowseLogDir();
      }
    });

    JPanel panConfig = new JPanel(new BorderLayout());
    JPanel panInput = new JPanel();
    int row = 0;
    // Server IP
    this.addInputToGridBagLayout(panInput, new TnBorderedPanel("Server IP", cmbServerIP), 0, row);
    this.addRemainderToGridBagLayout(panInput, 1, row);
    row++;
    // Server Port
    this.addInputToGridBagLayout(panInput, new TnBorderedPanel("Server Port", tfServerPort), 0, row);
    this.addRemainderToGridBagLayout(panInput, 1, row);
    row++;
    // Local Engine ID
    this.addInputToGridBagLayout(panInput, new TnBorderedPanel("Local Engine ID", tfEngineID), 0, row);
    this.addRemainderToGridBagLayout(panInput, 1, row);
    row++;
    // Log file Size
    this.addInputToGridBagLayout(panInput, new TnBorderedPanel("Log File Size (KB)", tfLogFileSize), 0, row);
    row++;
    // Log directory
    JPanel panLogDir = new JPanel(new GridBagLayout());
    panLogDir.add(tfLogFilePath, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    panLogDir.add(btnLogBrowse, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, 
            GridBagConstraints.NONE, new Insets(0, 6, 0, 0), 0, 0));
    // The log directory row spans both grid columns, so the path field can stretch with the Browse
    // button beside it.
    this.addBorderedPanelToGridBagLayout(panInput, new TnBorderedPanel("Log Directory", panLogDir), 0, 
            row, 2, 1, 1.0, 0.0);
    panConfig.add(panInput, BorderLayout.CENTER);

    JPanel panButton = new JPanel(new FlowLayout(FlowLayout.LEFT));
    btnRefresh = new TnButton("Refresh");
    btnRefresh.setMnemonic('R');
    // ******* Refresh button **********
    btnRefresh.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        doRefresh();
      }
    });
    panButton.add(btnRefresh);
    
    // ******** Apply button **********
    btnApply = new TnButton("Apply");
    btnApply.setMnemonic('A');
    btnApply.setEnabled(false);
    btnApply.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        doApply();
      }
    });
    panButton.add(btnApply);
    
    // ********** Start button *********
    btnStart = new TnButton("Start Server");
    btnStart.setMnemonic('S');
    btnStart.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            doStartServer();
        }
    });
    panButton.add(btnStart);
    
    // ********** Stop button *********
    btnStop = new TnButton("Stop Server");
    btnStop.setMnemonic('t');
    btnStop.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            doStopServer();
        }
    });
    panButton.add(btnStop);
    
    panConfig.add(panButton, BorderLayout.SOUTH);

    MainFrame mainFrame = (MainFrame) ClientService.mainFrame;
    
    // There are two alternatives to invoke start server trap receiving service.
    // 1. Click button on the the tab panel.
    // 2. Click menu item on menu bar on main frame.
    mainFrame.miStartServer.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        doStartServer();
      }
    });
    
    mainFrame.miStopServer.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            doStopServer();
        }
    });
    
    JPanel panReturned = new JPanel(new BorderLayout());
    panReturned.add(panConfig, BorderLayout.NORTH);
    // BorderLayout gives the empty centre panel all spare height, which keeps the configuration
    // block at its preferred size at the top.
    panReturned.add(new JPanel(), BorderLayout.CENTER);

    return (panReturned);
  }

  /**
   * Reloads from the server each time the tab is shown, so values changed elsewhere are not left
   * stale.
   */
  public void onShow() {
    doRefresh();
  }
  
  /**
   * Every field is cleared before loading, so when a call fails the field stays blank instead of
   * showing an old value. Each setting is read in its own try block, so one failed remote call
   * does not stop the others. If no manager can be obtained, the method returns with blank fields
   * and leaves the enabled states unchanged.
   */
  private void doRefresh() {
    tfServerPort.setText("");
    tfEngineID.setText("");
    tfLogFileSize.setText("");
    tfLogFilePath.setText("");

    TrapServerManager manager = null;

    try {
      manager = ClientService.getInstance().getTrapServerManager();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    if (manager == null) {
      return;
    }

    try {
      this.setupServerIPItems();
      String serverIP = manager.getServerIP();
      
      int size = cmbServerIP.getItemCount();
      
      // Selects the entry whose IP string equals the server's; if none matches, the combo keeps
      // whatever selection it already had.
      for (int i = 0; i < size; i++) {
        IPAddressItem eachItem = (IPAddressItem) cmbServerIP.getItemAt(i);
        
        if (eachItem.ip.equals(serverIP)) {
          cmbServerIP.setSelectedItem(eachItem);
          
          break;
        }
      }     
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    
    try {
      tfServerPort.setText("");
      
      int serverPort = manager.getServerPort();
      tfServerPort.setText("" + serverPort);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    
    // Load the engine ID.
    try {
      tfEngineID.setText("");
      
      String engineIDText = manager.getEngineID();
      tfEngineID.setText(engineIDText);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    // Load the log file path
    try {
      String logDir = manager.getTrapLogDir();
      // Made absolute and then canonical, the same way doApply normalizes the path, so the
      // displayed and stored forms agree.
      File file = new File(logDir).getAbsoluteFile();
      tfLogFilePath.setText(file.getCanonicalPath());
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    // Set the initial log file size
    try {
      int logFileSize = manager.getTrapLogFileSize();
      tfLogFileSize.setText("" + logFileSize);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    
    // Set the initial status of trap receiving service
    try {
    	this.changeComponentsStatusByReceivingService(manager.isTrapReceivingServiceStarted());
    }
    catch (Exception ex) {
    	ex.printStackTrace();
    }    
  }
  
  /**
   * Rebuilds the IP list from IPUtil. If the list is null or empty, or if getLocalHost throws
   * first, the combo stays empty and checkApplyInput later reports that no IP is selected.
   */
  private void setupServerIPItems() {
    cmbServerIP.removeAllItems();

    try {
      InetAddress.getLocalHost();
      List<InetAddress> addrList = IPUtil.getLocalIPvAddresses();

      if (addrList == null || addrList.size() == 0) {
        return;
      }
      
      for (InetAddress each : addrList) {
        cmbServerIP.addItem(new IPAddressItem(each));
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  /**
   * Checks the inputs in form order and stops at the first failure, showing an error dialog and
   * returning false. An exception from the port check returns false without a dialog. The log size
   * only has to parse as an int, so no range is checked here. The path fails if getCanonicalPath
   * throws or returns an empty string.
   */
  private boolean checkApplyInput() {
    IPAddressItem trapServerItem = (IPAddressItem) cmbServerIP.getSelectedItem();

    if (trapServerItem == null) {
      TnOptionPane.showErrorMessageDialog("The server IP is not selected.");

      return (false);
    }

    try {
      if (!tfServerPort.isInputValid()) {
        TnOptionPane.showErrorMessageDialog("The server port is invalid.");

        return false;
      }
    }
    catch (Exception ex) {
      return false;
    }

    try {
      Integer.parseInt(tfLogFileSize.getText().trim());
    }
    catch (Exception ex) {
      TnOptionPane.showErrorMessageDialog("The log file size is invalid.");

      return false;
    }

    try {
      String logFilePath = tfLogFilePath.getText();
      File file = new File(logFilePath);

      if (file.getCanonicalPath().length() == 0) {
        throw new Exception("The log file canonical path is empty.");
      }
    }
    catch (Exception ex) {
      TnOptionPane.showErrorMessageDialog("The log file path is invalid.");

      return false;
    }

    return true;
  }

  /**
   * Validates first, then sends each setting in its own try block. A failed call is only printed,
   * the remaining settings are still sent, and the user sees no dialog. For example, a port of 162
   * in the field is trimmed, parsed and passed to setServerPort.
   */
  private void doApply() {
    if (!checkApplyInput()) {
      return;
    }

    TrapServerManager manager = null;

    try {
      manager = ClientService.getInstance().getTrapServerManager();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    if (manager == null) {
      return;
    }

    // Set the trap receiving server IP
    try {
      IPAddressItem trapServerItem = (IPAddressItem) cmbServerIP.getSelectedItem();
      manager.setServerIP(trapServerItem.ip);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    // Set the trap receiving server port
    try {
      String serverPort = tfServerPort.getText().trim();
      manager.setServerPort(Integer.parseInt(serverPort));
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }   

    // Set the log file size
    try {
      int logFileSize = Integer.parseInt(tfLogFileSize.getText().trim());
      manager.setTrapLogFileSize(logFileSize);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

    // Set the log directory
    try {
      String logFilePath = tfLogFilePath.getText();
      // Stored as an absolute canonical path, matching how doRefresh displays it.
      File file = new File(logFilePath).getAbsoluteFile();
      manager.setTrapLogDir(file.getCanonicalPath());
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  /**
   * Validates, then applies the form so the server checks and binds the port currently entered;
   * doApply runs the same validation a second time. If the port-in-use check throws, the error is
   * only printed and the start is still attempted. This method does not change the enabled states
   * itself; that happens on refresh or through the callback.
   */
  private void doStartServer() {
    if (!checkApplyInput()) {
      return;
    }
    
    // Apply the settings before starting the trap receiving service.
    doApply();
    
    // Check if the receiving port has been used by another process in operation system.
    try {
        String serverPort = tfServerPort.getText().trim();
        TrapServerManager manager = ClientService.getInstance().getTrapServerManager();
        
        if (manager.isTrapReceivingPortUsed()) {
            // The port shown is the trimmed text from the field, which doApply has just sent to
            // the server.
            TnOptionPane.showErrorMessageDialog("The Server Port "
                    + "\"" + serverPort + "\" has been occupied by a process of current Operation System."
                    + "\nYou have to stop that process or use another port instead.");
            
            return;
        }
    }
    catch (Exception ex) {
        ex.printStackTrace();
    }
    
    try {
        TrapServerManager manager = ClientService.getInstance().getTrapServerManager();
        manager.startTrapReceivingService();
    }
    catch (Exception ex) {
      ex.printStackTrace();      
      TnOptionPane.showErrorMessageDialog("Failed to start the trap receiving service.");    
    }    
  }
  
  /**
   * Shows a dialog only if the remote call throws; the button states change through the callback
   * or the next refresh, not here.
   */
  private void doStopServer() {
    try {
        TrapServerManager manager = ClientService.getInstance().getTrapServerManager();
        manager.stopTrapReceivingService();
    }
    catch (Exception ex) {
      ex.printStackTrace();
      TnOptionPane.showErrorMessageDialog("Failed to stop the trap receiving service."); 
    }  
  }
  
  /**
   * Start and Stop are enabled opposite to each other, and the menu items follow the buttons.
   * Example: with serverStarted true, only Stop and the Stop menu item are usable, and every input
   * is locked. The engine ID stays read-only in both states.
   */
  private void changeComponentsStatusByReceivingService(boolean serverStarted) {
	  try {
		  cmbServerIP.setEnabled(!serverStarted);
		  btnStart.setEnabled(!serverStarted);
		  btnStop.setEnabled(serverStarted);
		  btnApply.setEnabled(!serverStarted);
		  btnLogBrowse.setEnabled(!serverStarted);
		  this.tfEngineID.setEditable(false);
		  tfServerPort.setEditable(!serverStarted);
		  tfLogFilePath.setEditable(!serverStarted);
		  tfLogFileSize.setEditable(!serverStarted);
		  MainFrame mainFrame = (MainFrame) ClientService.mainFrame;
		  mainFrame.miStartServer.setEnabled(!serverStarted);
		  mainFrame.miStopServer.setEnabled(serverStarted);  
	  }
	  catch (Exception ex) {
		  ex.printStackTrace();
	  }
  } 
  
  private void doBrowseLogDir() {
    try {
      // The chooser is created once and reused, so later opens keep its settings.
      if (fileChooser == null) {
        fileChooser = new JFileChooser(".");
      }

      String logDir = ".";

      try {
        TrapServerManager manager = ClientService.getInstance().getTrapServerManager();
        logDir = manager.getTrapLogDir();
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }

      // Starts at the server's log directory, or at "." when that lookup fails or the directory
      // does not exist locally.
      File currentDir = new File(logDir);

      if (!currentDir.exists()) {
        currentDir = new File(".");
      }

      fileChooser.setCurrentDirectory(currentDir);
      fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

      int result = fileChooser.showOpenDialog(SwingUtilities.getWindowAncestor(this));

      if (result != JFileChooser.APPROVE_OPTION) {
        return;
      }

      if (!fileChooser.getSelectedFile().isDirectory()) {
        TnOptionPane.showErrorMessageDialog("Must select a directory");

        return;
      }

      // Only fills the field; the directory reaches the server when Apply or Start runs.
      tfLogFilePath.setText(fileChooser.getSelectedFile().getAbsolutePath());
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }
  
  /**
   * Combo entry that displays the address's IP text. The ip field is what doRefresh matches
   * against and what doApply sends. A null address leaves both strings null, and the entry then
   * displays as an empty string.
   */
  private class IPAddressItem {
    InetAddress address;
    private String hostName;
    private String ip;
    
    IPAddressItem(InetAddress addr) {
      this.address = addr;
      
      if (addr != null) {
        // getHostName may perform a reverse name lookup, so building items can block while the
        // list is filled.
        hostName = address.getHostName();
        ip = address.getHostAddress();
      }
    }
    
    public String toString() {
      return (hostName != null && ip != null) ? ip : "";
    }
  }
  
  /**
   * Remote callback object exported when it is constructed. The server calls connected or
   * disconnected on RMI threads, so each one posts the component update to the Swing event thread
   * instead of touching components directly.
   */
  private class TrapConnectionCallbackRmiImpl extends UnicastRemoteObject implements TrapConnectionCallback {
    private TrapConnectionCallbackRmiImpl()  throws RemoteException {
    }
    
    public String getCallbackName() throws RemoteException {
      // A fixed name built from the panel's simple class name, which is the same for every
      // instance of this panel.
      return ("TRAP_CONNECTION_CALLBACK_" 
              + TrapServerSettingTabPanel.class.getSimpleName() + ")");
    }
    
    public void connected() throws RemoteException {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          changeComponentsStatusByReceivingService(true);
        }
      });
    }
    
    public void disconnected() throws RemoteException {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          changeComponentsStatusByReceivingService(false);
        }
      });
    }
  }
}
