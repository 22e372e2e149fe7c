/*
 * Builds the application's main window: a menu bar, a split layout of the device tree, the work
 * view and the trap panel, and the handlers behind each menu item. The constructor publishes the
 * frame through the static instance field and ClientService.mainFrame, then builds the menu, the
 * split panes and the frame settings, in that order. Closing the window and File > Exit both ask
 * for confirmation and, on Yes, unload every network element plugin before exiting the JVM.
 * Dialogs and the text editor are created on first use and reused; discovery builds a fresh dialog
 * each time.
 */
package com.tn.refactoring.ui.main;

import com.tn.ion.focalpoint.AboutDialog;
import com.tn.ion.focalpoint.AppUtils;
import com.tn.ion.focalpoint.FPTextEditor;
import com.tn.ion.focalpoint.database.DAOHelper;
import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.MStack;
import com.tn.ion.focalpoint.mo.MStandAlone;
import com.tn.ion.focalpoint.mo.MSwitch;
import com.tn.ion.focalpoint.mo.ion.IonMStack;
import com.tn.ion.focalpoint.ui.PanelManager;
import com.tn.ion.focalpoint.ui.SystemInfoDialog;
import com.tn.ion.focalpoint.ui.TrapPanel;
import com.tn.ion.focalpoint.ui.ion.utils.AutoRefreshTimerPanel;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.plugin.PluginContext;
import com.tn.refactoring.plugin.nemanagement.NEPluginInf;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.trapmanager.client.service.ClientService;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FPMainFrame extends JFrame {

	static final private Log log = LogFactory.getLog(FPMainFrame.class);
	
	/**
	 * The default frame size of 1152 by 768 pixels is applied in initFrame, before the window is
	 * centered.
	 */
	private static final int DEFAULT_WIDTH = 1152;
	private static final int DEFAULT_HEIGHT = 768;
	
	private FPTreeView treeView;
	private FPWorkView workView;
	private TrapPanel trapPanel;
	
	private FPDiscoveryUI disUI = null;
	private AboutDialog aboutDlg = null;
	private FPTextEditor _userEditorApp = null;
	private SystemInfoDialog systemInfoDlg = null;
	
    /**
     * Unlike the other menu items, this one is kept in a public field and gets no listener inside
     * this class.
     */
    public JMenuItem menuItemTrapServer;
	
	protected FPMainFrame() {
		// Both references are set before any component is built, so FPStartup can reach the frame
		// through instance right after constructing it.
		instance = this;
		ClientService.mainFrame = this;
		initComponents();
	}

	private void initComponents() {
		initMenu();
		initSplitPane();
		initFrame();
	}

	protected void processWindowEvent(WindowEvent e) {
        if(WindowEvent.WINDOW_CLOSING == e.getID()){
            // showConfirmDialog returns 0 only for Yes. Returning before super.processWindowEvent
            // keeps the closing event from reaching the EXIT_ON_CLOSE handling, so the frame stays
            // open when the user answers No or closes the dialog.
            if(0 !=JOptionPane.showConfirmDialog(this, 
            		"Are you sure to exit?", "Warning", 
            		JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE)){
            	return;
            }
            // On Yes this ends in System.exit, so the super call below is not reached on that
            // path.
            doClosingJobs();
        }
        super.processWindowEvent(e);
    }
	
	private void initMenu() {
		JMenuBar menuBar = new JMenuBar();
		
		JMenu menu = new JMenu("File"); 
		menu.setMnemonic('F');
		JMenuItem menuItem = new JMenuItem("Exit");
		menuItem.setMnemonic('x');
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Uses the same confirm-then-exit steps as closing the window, so both ways out
				// unload the plugins first.
				if(0 !=JOptionPane.showConfirmDialog(FPMainFrame.this, 
						"Are you sure to exit?", "Warning", 
						JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE)){
					return;
				}
				doClosingJobs();
			}
		});
		menuBar.add(menu);
		
		menu = new JMenu("Tools");
		menu.setMnemonic('T');
		
		menuItemTrapServer = new JMenuItem("Trap Server");
		menuItemTrapServer.setMnemonic('T');
		menu.add(menuItemTrapServer);

		menuItem = new JMenuItem("Text Editor");
		menuItem.setMnemonic('E');
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startTextEditor();
			}
		});
	
		menuItem = new JMenuItem("Initiate System");
		menuItem.setMnemonic('I');
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				initSystem();
			}
		});
		
		menuItem = new JMenuItem("Discover Transition Agents ...");
		menuItem.setMnemonic('D');
		menu.add(menuItem);
		menuBar.add(menu);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startDiscovery();
			}
		});
		
		menuItem = new JMenuItem("System Monitor");
		menuItem.setMnemonic('S');
		menu.add(menuItem);
		menuBar.add(menu);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startSystemMonitor();
			}
		});
		
		menu = new JMenu("Help");
		menu.setMnemonic('H');
		menuItem = new JMenuItem("Tech Support");
		menuItem.setMnemonic('S');
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Utils.startBrowser(Utils.getResourceString("URL_CABDLG_TN_CHAT"));
			}
		});
		
		menuItem = new JMenuItem("Check Updates");
		menuItem.setMnemonic('U');
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Utils.startBrowser(Utils.getResourceString("URL_CABDLG_UPDATE"));
			}
		});
		
		menuItem = new JMenuItem("Contents");
		menuItem.setMnemonic('C');
		menu.add(menuItem);
		menuItem.addActionListener(AppUtils.createHelpBtnActionListener("ion_main.htm"));

		menuItem = new JMenuItem("About");
		menuItem.setMnemonic('A');
		menu.add(menuItem);
		menuBar.add(menu);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startAboutDialog();
			}
		});
		
		setJMenuBar(menuBar);
	}
	
	private void startTextEditor() {
		// The editor is created once at 600 by 400 and reused. Later calls only show it again and
		// raise it to the front.
		if (_userEditorApp == null) {
			_userEditorApp = new FPTextEditor();
			_userEditorApp.setSize(600, 400);
		}
		_userEditorApp.setVisible(true);
		Utils.raiseFrame(_userEditorApp);
	}
	
	private void initSystem() {
		int result = JOptionPane.showConfirmDialog(this,
				Utils.getResourceString("GUI_INIT_SYSTEM_CONFIRM"), 
				Utils.getResourceString("GUI_COMMON_LABEL_CONFIRMATION"),
				JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
		// Only a Yes answer clears anything. The topology is cleared first, then each plugin
		// reinitializes its data.
		if(result == JOptionPane.YES_OPTION) {
			try {
				TopologyManager.getInstance().clearTopology();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			List<NEPluginInf> pluginList = PluginContext.getInstance().getNEPlugins();
			for (NEPluginInf each : pluginList) {
				// Each plugin has its own try block, so one plugin that throws does not stop the
				// rest from reinitializing.
				try {
					each.initData();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private void startDiscovery() {
		System.out.println();
		// A new discovery dialog is built on every call, replacing the one held in disUI.
		this.disUI = new FPDiscoveryUI();
		this.disUI.showAsDialog(this);
	}
	
	private void startDiscovery(String IP) {
		this.disUI = new FPDiscoveryUI(IP);
		this.disUI.showAsDialog(this);
	}
	
	private void startDiscovery(String fromIP,String toIP) {
		this.disUI = new FPDiscoveryUI(fromIP, toIP);
		this.disUI.showAsDialog(this);
	}
	
	private void startSystemMonitor() {
		// The monitor and About dialogs are created lazily on first use and then shown again on
		// later calls.
		if (systemInfoDlg == null) {
			systemInfoDlg = new SystemInfoDialog(this);
		}
		systemInfoDlg.setVisible(true);
	}
	
	private void startAboutDialog() {
		if (aboutDlg == null) {
			aboutDlg = new AboutDialog(this);
		}
		aboutDlg.setVisible(true);
	}

	private void doClosingJobs() {
		List<NEPluginInf> pluginList = PluginContext.getInstance().getNEPlugins();
		// Each plugin is unloaded in its own try block, so one failure does not keep the others
		// from unloading before the exit.
		for (NEPluginInf each : pluginList) {
			try {
				each.unload();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			System.exit(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initSplitPane() {
		JPanel rightTopPanel = new JPanel();
		rightTopPanel.setLayout(new BorderLayout());
		JPanel logoPanel = Utils.getLogoPanel("tnlogo.png");
		JPanel fpPanel = Utils.getLogoPanel("FOCAL-POINT.gif");
		JPanel panUpCenter = new JPanel(new GridBagLayout());
		// With weights of 1.0 and fill NONE, the timer panel keeps its preferred size and sits in
		// the bottom-left corner of the space between the two logos.
		panUpCenter.add(AutoRefreshTimerPanel.getInstance(), 
				new GridBagConstraints(0, 0, 1, 1, 1.00, 1.00, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(0,0,0,0), 0, 0));
		float[] color = new float[] {1.1f, 1.1f, 1.1f};
		rightTopPanel.add(logoPanel, BorderLayout.WEST);
		rightTopPanel.add(panUpCenter, BorderLayout.CENTER);
		rightTopPanel.add(fpPanel, BorderLayout.EAST);

		this.workView = FPWorkView.getInstance();
		this.trapPanel = TrapPanel.getInstance();
	
		// The work view sits above the trap panel.
		JSplitPane rightSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
				this.workView,this.trapPanel);
		rightSplitPane.setDividerSize(8);
		rightSplitPane.setOneTouchExpandable(true);
		rightSplitPane.setDividerLocation(500);
		// A resize weight of 1.0 gives all extra height to the work view, so the trap panel keeps
		// its height when the frame grows.
		rightSplitPane.setResizeWeight(1.0d);
		JPanel rightPanel = new JPanel();
		rightPanel.setLayout(new BorderLayout());
		rightPanel.add(rightTopPanel, BorderLayout.NORTH);
		rightPanel.add(rightSplitPane, BorderLayout.CENTER);
		
		this.treeView = FPTreeView.getInstance();
		JSplitPane splitPane =  new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
				this.treeView,rightPanel);
		splitPane.setDividerSize(8);
		splitPane.setOneTouchExpandable(true);
		// The tree starts 240 pixels wide. A weight of 0.20 splits extra width 20 to 80: widening
		// the frame by 100 pixels adds 20 to the tree and 80 to the right panel.
		splitPane.setDividerLocation(240);
		splitPane.setResizeWeight(0.20d);
		
		this.getContentPane().add(splitPane, BorderLayout.CENTER);
	}

	private void initFrame() {
		this.setTitle(Utils.getResourceString("GUI_FPAPP_TITLE"));
		this.setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
		this.setIconImage(Utils.getCachedImage("FP.jpg"));
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Centering happens after setSize, so it uses the 1152 by 768 size.
		Utils.centerWindow(this);
	}
	
	public static FPMainFrame instance;

	private void startupWithIP(String startupIP) {
		// An address that fails validation shows an error and stops, so no lookup runs.
		if(!UIUtils.isValidIPAddress(startupIP)){
			JOptionPane.showMessageDialog(this, 
					Utils.getResourceString("GUI_DISCOVERY_DLG_IP_ERROR1"),
					Utils.getResourceString("GUI_COMMON_LABEL_ERROR"),
					JOptionPane.ERROR_MESSAGE);
			return;
		}
		MObject startupMo = null;
		// All four lookups run. The first non-null result, in the order stack, ION stack,
		// standalone, switch, picks the node to select.
		MStack stack = DAOHelper.getMStackByAddress(startupIP);
		IonMStack ionStack = DAOHelper.getIonMStackByAddress(startupIP);
		MStandAlone standAlone = DAOHelper.getMStandAloneByAddress(startupIP);
		MSwitch aSwitch = DAOHelper.getMSwitchByAddress(startupIP);
		if (stack != null) {
			startupMo = stack;
		} else if (ionStack != null) {
			startupMo = ionStack;
		} else if (standAlone != null) {
			startupMo = standAlone;
		} else if (aSwitch != null) {
			startupMo = aSwitch;
		}
		if(startupMo != null){
			PanelManager.getInstance().treePanelSelNodeByMO(startupMo);
		} else {
			// When no stored object matches the address, discovery opens with that address
			// instead.
			startDiscovery(startupIP);
		}
	}
}
