/*
 * Builds and runs the application's one main window. main parses the command line, checks that the
 * database can be read (resetting it when its tables are missing), then creates the frame, closes
 * the splash screen and shows the window. The frame holds a tree panel on the left and a detail
 * panel above a trap panel on the right, each taken from its own singleton. Its menu bar launches
 * external trap programs, a text editor, discovery, a system monitor and help pages. A splash
 * thread starts as soon as the class loads, and main stops it just before the frame appears.
 */
package com.soldarex.focalpoint.ui;

import com.soldarex.focalpoint.AboutDialog;
import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.FPTextEditor;
import com.soldarex.focalpoint.Settings;
import com.soldarex.focalpoint.SettingsDlg;
import com.soldarex.focalpoint.database.HibernateUtil;
import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.mo.MStack;
import com.soldarex.focalpoint.mo.MStandAlone;
import com.soldarex.focalpoint.ui.discovery.DiscoveryUI;
import com.soldarex.focalpoint.ui.utils.UIUtils;
import com.soldarex.focalpoint.utils.ImageLoader;
import com.soldarex.focalpoint.utils.SplashDlg;
import com.soldarex.focalpoint.utils.Utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.exception.SQLGrammarException;

public class MainFrame extends JFrame {
	private static final Log log	= LogFactory.getLog(MainFrame.class);
	
	private static final int DEFAULT_WIDTH	= 1000;
	private static final int DEFAULT_HEIGHT	= 700;
	
	/**
	 * Logs any exception that escapes a thread, together with the thread's name. main installs it
	 * as the default handler only after the frame is built, so failures before that point do not
	 * reach it.
	 */
	private static final Thread.UncaughtExceptionHandler uncgtEptHandler = new Thread.UncaughtExceptionHandler() {
		public void uncaughtException(Thread t, Throwable e) {
			log.error("UncaughtException in thread \"" + t.getName() + "\"", e);
		}
	};
	
	/**
	 * Created during class initialisation, before main runs. The splash dialog is itself the
	 * thread's Runnable, and main interrupts the thread and disposes the dialog once the frame is
	 * ready.
	 */
	private static SplashDlg splashDlg = new SplashDlg("splash.jpg");
	private static Thread splThread = new Thread(splashDlg);

	/**
	 * The panels are shared singletons, so the instances placed in this frame are the same ones
	 * PanelManager forwards to.
	 */
	private TreePanel treePanel = TreePanel.getInstance();
	private DetailPanel detailPanel	= DetailPanel.getInstance();
	private TrapPanel trapPanel = TrapPanel.getInstance();
	/**
	 * These dialogs are created on first use. The about, system info and editor windows are then
	 * reused, while each discovery start replaces this one with a new instance.
	 */
	private DiscoveryUI discoveryUI = null;
	private AboutDialog aboutDlg = null;
	private FPTextEditor _userEditorApp = null;
    private SystemInfoDialog systemInfoDlg = null;
	
	static {
		// Static initialisers run in textual order, so splThread is already set here. The splash
		// therefore shows while main is still checking the database.
		splThread.start();
	}
	
	private static MainFrame mainFrame;
	/**
	 * Creates the single frame on the first call and records it as UIUtils' parent frame. main
	 * calls this once and then reads the static field directly.
	 */
	private static synchronized MainFrame getInstance() {
		if(mainFrame == null) {
			mainFrame	= new MainFrame();
			UIUtils.parentFrame	= mainFrame;
		}
		
		return mainFrame;
	}
	
	private MainFrame() {
		this.setTitle(Utils.getResourceString("GUI_FPAPP_TITLE"));
		this.setSize(DEFAULT_WIDTH, DEFAULT_HEIGHT);
		
		initComponents();
	}
	
	private void initComponents() {
		this.initMenu();
		this.initSplitPane();
		
		// Closing the window runs the same shutdown as the Exit menu item. Listeners run before
		// the frame's default close operation, and exit() ends the JVM itself, so the
		// EXIT_ON_CLOSE set in main is never reached.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				exit();
			}
		});
	}
	
	private void initMenu() {
		JMenuBar menuBar	= new JMenuBar();
		JMenu menu			= new JMenu(Utils.getResourceString("GUI_COMMON_MENU_FILE"));
		JMenuItem menuItem	= new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_EXIT"));
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				exit();
			}
		});
		
		menuBar.add(menu);
		
		menu = new JMenu(Utils.getResourceString("GUI_COMMON_MENU_TOOLS"));

		// Each Tools item delegates to a private method. The two trap items start separate
		// programs rather than windows inside this frame.
		menuItem = new JMenuItem("Start " + Utils.getResourceString("GUI_COMMON_MENU_TRAPMGR"));
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startTrapManager();
			}
		});
		
		menuItem = new JMenuItem("Start " + Utils.getResourceString("GUI_COMMON_MENU_TRAPVIEWER"));
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startTrapViewer();
			}
		});
		
		menuItem = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_TEXTEDITOR"));
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startTextEditor();
			}
		});

		menuItem = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_INITIATE_SYSTEM"));
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				initSystem();
			}
		});
		
		menuItem = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_AUTO_DISCOVERY"));
		menu.add(menuItem);
		menuBar.add(menu);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startDiscovery();
			}
		});
		
		menuItem = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_SYS_MONITOR"));
		menu.add(menuItem);
		menuBar.add(menu);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startSystemMonitor();
			}
		});
	
		// Help
		menu = new JMenu(Utils.getResourceString("GUI_COMMON_MENU_HELP"));
	
		// Help items open pages in the system browser. Most URLs come from resource strings, but
		// the PM and DS items ask the detail panel for the addresses belonging to what it
		// currently shows.
		menuItem = new JMenuItem(Utils.getResourceString("GUI_COMMON_LABEL_TECH_SUPPORT"));
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Utils.startBrowser(Utils.getResourceString("URL_CABDLG_TN_CHAT"));
			}
		});
	
		menuItem = new JMenuItem(Utils.getResourceString("GUI_CABDLG_BTN_UPDATE"));
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Utils.startBrowser(Utils.getResourceString("URL_CABDLG_UPDATE"));
			}
		});
		
		menuItem = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_CONTENTS"));
		menu.add(menuItem);
		menuItem.addActionListener(AppUtils.createHelpBtnActionListener("psmain.html"));

		menuItem = new JMenuItem(Utils.getResourceString("GUI_COMMON_BTN_DEVICE_PM"));
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Utils.startBrowser(detailPanel.getCurrPMURL());
			}
		});

		menuItem = new JMenuItem(Utils.getResourceString("GUI_COMMON_BTN_DEVICE_DS"));
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Utils.startBrowser(detailPanel.getCurrDSURL());
			}
		});
		
		menuItem = new JMenuItem(Utils.getResourceString("GUI_COMMON_MENU_HELP_ABOUT"));
		menu.add(menuItem);
		menuBar.add(menu);
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startAboutDialog();
			}
		});
		this.setJMenuBar(menuBar);
	}

	/**
	 * Starts the external trap server only when Utils resolves a command path for it; a null path
	 * does nothing. startTrapViewer follows the same pattern.
	 */
	private void startTrapManager() {
		String tsPath = Utils.getCmdPath("Tn_TrapServer");
		if(tsPath != null) {
		    String[] cmd = new String[] {tsPath};
			Utils.startProgram(cmd);
		}
	}
	
	private void startTrapViewer() {
		String tvPath = Utils.getCmdPath("Tn_TrapViewer");
		if(tvPath != null) {
	        String[] cmd = new String[] {tvPath};
	        Utils.startProgram(cmd);
		}
	}
	
	/**
	 * Settings.load runs once setVisible returns, so with a modal dialog the values are re-read
	 * after the user closes it.
	 */
	private void startSettingsDlg() {
		SettingsDlg dlg = new SettingsDlg(this);
		dlg.setVisible(true);
		// reload setings
		Settings.load();
	}
	
	/**
	 * Creates the editor at 600 by 400 on the first call and keeps it. Later calls only show the
	 * same window again and raise it to the front.
	 */
	private void startTextEditor(){
		if(_userEditorApp == null){
			_userEditorApp = new FPTextEditor();
			_userEditorApp.setSize(600, 400);
		}
	
		_userEditorApp.setVisible(true);
		Utils.raiseFrame(_userEditorApp);
	}
	
	/**
	 * Asks for Yes/No confirmation, and only Yes resets the database through the main manager. The
	 * reset happens before the tree panel re-initialises.
	 */
	private void initSystem() {
		int result	= JOptionPane.showConfirmDialog(
							this, Utils.getResourceString("GUI_INIT_SYSTEM_CONFIRM"),
							Utils.getResourceString("GUI_COMMON_LABEL_CONFIRMATION"),
							JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		
		if (result == JOptionPane.YES_OPTION) {
			MOManager.getMainManager().resetDB();
			
			treePanel.initSystem();
		}	
	}

	/**
	 * Each overload builds a fresh DiscoveryUI, either empty, pre-filled with one address, or
	 * pre-filled with a range, and shows it as a dialog owned by this frame.
	 */
	private void startDiscovery() {
		discoveryUI = new DiscoveryUI();
		discoveryUI.showAsDialog(this);
	}
	
	private void startDiscovery(String IP) {
		discoveryUI = new DiscoveryUI(IP);
		discoveryUI.showAsDialog(this);
	}
	
	private void startDiscovery(String fromIP, String toIP) {
		discoveryUI = new DiscoveryUI(fromIP, toIP);
		discoveryUI.showAsDialog(this);
	}

	/**
	 * Created once and then reused, like the about dialog below.
	 */
	private void startSystemMonitor() {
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

	/**
	 * Shuts down the main object manager before ending the JVM with status 0. Both the Exit menu
	 * item and closing the window come through here.
	 */
	private void exit() {
		MOManager.getMainManager().shutdown();

		System.exit(0);
	}

	/**
	 * The right pane stacks details over traps, giving the details 400 pixels and a resize weight
	 * of 1.0, so all extra height goes to them. The outer pane gives the tree 200 pixels and 20
	 * percent of any extra width.
	 */
	private void initSplitPane() {
		JSplitPane rightSplitPane	= new JSplitPane(JSplitPane.VERTICAL_SPLIT, detailPanel, trapPanel);
		rightSplitPane.setDividerSize(8);
		rightSplitPane.setOneTouchExpandable(true);
		rightSplitPane.setDividerLocation(400);
		rightSplitPane.setResizeWeight(1.0);
		
		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePanel, rightSplitPane);
		splitPane.setDividerSize(8);
		splitPane.setOneTouchExpandable(true);
		splitPane.setDividerLocation(200);
		splitPane.setResizeWeight(0.2);
		
		this.add(splitPane);
	}
	
	/**
	 * Looks the address up first as a stack, then as a stand-alone device, and a stack wins when
	 * both match. A known object is selected in the tree. An unknown address opens discovery
	 * pre-filled with that address.
	 */
	private void startupWithIP(String startupIP) {
		MObject startupMo = null;
        MStack stack = MStack.getMStackByAddress(startupIP);
        MStandAlone standAlone = MStandAlone.getMStandAloneByAddress(startupIP);
        
        if (stack != null) {
            startupMo = stack;
        } else if (standAlone != null) {
            startupMo = standAlone;
        }
        
        if (startupMo != null) {
        	PanelManager.getInstance().treePanelSelNodeByMO(startupMo);
        } else {
        	startDiscovery(startupIP);
        }
	}
	
	public static void main(String[] args)	{
		String agent = null;
		
		if (args.length > 0) {
			if (args.length > 2 || ("-help".startsWith(args[0]) && args[0].length() > 1) ||
					(args.length > 1 && "-help".startsWith(args[1]) && args[1].length() > 1)) {
				System.exit(1);
			}
			
			if ("-singleagent".startsWith(args[0]) && args[0].length() > 1) {
				HibernateUtil.setDatabaseType(2);
				if (args.length > 1) {
					agent = args[1];
				} else {
					System.exit(1);
				}
			} else {
				agent = args[0];
				
				if (args.length > 1 && "-singleagent".startsWith(args[1]) && args[1].length() > 1) {
					HibernateUtil.setDatabaseType(2);
				} else {
					System.exit(1);
				}
			}
		}
		
		// Initial DB if it is not initialized yet
		try {
			// Only a database without its tables is treated as uninitialised and reset. Any other
			// failure to read the root leaves the stored data as it is and ends the program with
			// status 1.
			MOManager.getMainManager().getRoot();
		} catch (SQLGrammarException e) {
			log.info("Begin DB Initialization");
			MOManager.getMainManager().resetDB();
			log.info("End DB Initialization");
		} catch (Exception e) {
			log.error("Can not read the database", e);
			System.exit(1);
		}
		
		// Runs only after the database check has passed, so an unreadable database exits before
		// any window work is done.
		Utils.initInstalledPath("FP2HOME");
		ImageLoader.load();
		getInstance();
        
		Thread.setDefaultUncaughtExceptionHandler(uncgtEptHandler);
		
		mainFrame.setIconImage(Utils.getCachedImage("tn.jpg"));
		mainFrame.setDefaultCloseOperation(EXIT_ON_CLOSE);
		Utils.centerWindow(mainFrame);
        
		// The splash is stopped and disposed just before the frame becomes visible, so it is gone
		// by the time the main window appears.
		splThread.interrupt();
		splashDlg.dispose();
		mainFrame.setVisible(true);
		
		// Only an agent longer than one character is looked up. Without arguments agent stays null
		// and no startup selection happens.
		if (agent != null && agent.length() > 1) {
			mainFrame.startupWithIP(agent);
		}
	}
}
