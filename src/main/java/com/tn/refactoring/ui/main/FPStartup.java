/*
 * Launches the application: static initializers make sure only one copy runs and create the log
 * directory, then main shows a splash screen while it loads resources, starts the services and
 * loads the topology, builds the main frame, loads the plugins and builds the tree. Steps run in a
 * fixed order on the calling thread. The frame must exist before the plugins load, and it is made
 * visible only after the tree is built and the splash screen closes.
 */
package com.tn.refactoring.ui.main;

import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.utils.ImageLoader;
import com.tn.ion.focalpoint.utils.SplashDlg;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.connection.ConnectionDetectService;
import com.tn.refactoring.plugin.PluginContext;
import com.tn.refactoring.plugin.PluginInf;
import com.tn.refactoring.topology.TopologyDetectService;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.trapmanager.common.utils.OSUtil;
import com.tn.trapmanager.server.service.MibInfoService;

import java.io.File;
import java.lang.reflect.Constructor;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FPStartup {

	static { // Enforce single instance

		// The lock file path is relative to the working directory, so copies started from
		// different directories use different lock files.
		if(!OSUtil.tryApplock(new File("./~FP.lck"))){
			System.err.println("Only one application instance is allowed to run at a time!");
			System.exit(-1); // Kill myself if I am not unique 					
		}
	}
	
	static { // Create log directory if needed
		try {
			// Static initializers run in textual order, so this directory exists before the log
			// field below is set up.
			File logDir = new File("../log");
			if (!logDir.exists()){
				logDir.mkdirs();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static final private Log log = LogFactory.getLog(FPStartup.class);

	/**
	 * Installed as the JVM-wide default handler before the services start. Uncaught exceptions
	 * thrown before that point are not sent to this log.
	 */
	static final private Thread.UncaughtExceptionHandler uncgtEptHandler = new Thread.UncaughtExceptionHandler() {

		public void uncaughtException(Thread t, Throwable e) {
			log.error("UncaughtException in thread \"" + t.getName() + "\"", e);
		}
	};

	private SplashDlg spl;

	private Thread splThread;

	private FPStartup() {

	}

	private void startup() {

		long t1 = System.currentTimeMillis();
		
		openSplashDialog();
		try {
			// Waits one second after the splash thread starts, before any loading begins.
			Thread.sleep(1000L);
		} catch (Exception e) {
			e.printStackTrace();
		}
		spl.setLabel("Loading resource ...");
		loadResource();
		spl.setLabel("Initialize services ...");
		initServices();
		spl.setLabel("Preparing GUI ...");
		setupGUI();
		spl.setLabel("Loading plug-ins ...");
		loadPlugIns();
		spl.setLabel("Opening main frame ...");
		FPTreeView.getInstance().buildTree();
		spl.setLabel("Welcome ...");
		closeSplashDialog();

		// instance was set by the FPMainFrame constructor called from setupGUI.
		FPMainFrame.instance.setVisible(true);
		
		long t2 = System.currentTimeMillis();
		// The long difference is promoted to float, so 4500 ms logs as 4.5s.
		log.info("Focal Point Startup Elapsed Time: " + (t2-t1) / 1000f + "s");
	}

	private void openSplashDialog() {
		
		this.spl = new SplashDlg("splash.jpg");
		this.splThread = new Thread(spl);
		this.splThread.start();
	}
	
	private void loadResource() {
		
		Utils.initInstalledPath("FP2HOME");
		String argDebug = System.getProperties().getProperty("DEBUG");
		// If DEBUG is unset, the property is null, equalsIgnoreCase returns false, and SNMP
		// debugging stays off.
		SnmpTask.setDebugEnabled("true".equalsIgnoreCase(argDebug));
		ImageLoader.load();
		System.out.println("Loaded resource.");
	}

	/**
	 * All services share one try block, so a failure in one skips every later step; it is shown to
	 * the user before the GUI opens.
	 */
	private void initServices() {
		
		// Installed before the services start, so exceptions from threads they create reach the
		// log.
		Thread.setDefaultUncaughtExceptionHandler(uncgtEptHandler);
		try {

			MibInfoService.getInstance().startService();					

			ConnectionDetectService.getInstance().startService();

			TopologyDetectService.getInstance().startService();
			
			TopologyManager.getInstance().loadTopology();
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Failed to start the services or to load the topology.\n" + e,
					"Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	private void setupGUI() {
		
		new FPMainFrame();
	}
	
	/**
	 * Load plugin launchers and register them to the plugin context
	 * 
	 */
	private void loadPlugIns() {

		String[] launcherClassNames = new String[] {
				"com.tn.ion.entry.IonLauncher", 
				"com.tn.psys.entry.PsysLauncher",
				""
		};
		
		for(String eachClassName : launcherClassNames) {

			// Null or blank entries, such as the trailing empty string, are skipped.
			if (eachClassName == null || eachClassName.trim().length() == 0) {
				continue;
			}
			try {
				
				Class<?> clazz = Class.forName(eachClassName);
				Constructor<?> constructor = clazz.getConstructor();
				constructor.setAccessible(true);
				// Only a public no-argument constructor is found, and the class must implement
				// PluginInf, or the cast fails and the launcher is skipped.
				PluginInf plugin = (PluginInf) constructor.newInstance();
				plugin.load();

				// Registration follows a successful load(), so a launcher whose load throws is
				// never registered, while the others still load.
				PluginContext.getInstance().registerPlugin(plugin);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void closeSplashDialog() {
		
		try {
			if (this.splThread != null) {
				// The splash thread is interrupted before the dialog is disposed.
				this.splThread.interrupt();
			}
			if (this.spl != null) {
				this.spl.dispose();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {

		FPStartup startup = new FPStartup();
		startup.startup();
	}
}
