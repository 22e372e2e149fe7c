/*
 * Builds the main application window and a system tray icon. The window has a split pane with the
 * tree view on the left and the working view on the right, plus File and Help menus. The tray
 * popup holds a viewer item, start and stop items, About and Exit. Minimizing hides the window
 * into the tray, and the tray icon or the viewer item brings it back. Each exit path asks for
 * confirmation and then calls exit(). exit() deregisters the tree pane's trap callback, stops the
 * trap server, removes the tray icon and ends the JVM.
 */
package com.tn.trapmanager.client.ui;

import com.tn.trapmanager.client.service.ClientService;
import com.tn.trapmanager.common.manager.CallbackManager;
import com.tn.trapmanager.common.ui.dialog.TnOptionPane;
import com.tn.trapmanager.server.TrapServer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class MainFrame extends JFrame
{
	private static final int DEFAULT_WIDTH = 1024;
	private static final int DEFAULT_HEIGHT = 704;

	private ImageIcon icon = null;
	private TreeViewPane treePane;
	private WorkingViewPane workPane;
	private TrayIcon trayIcon;

	/**
	 * These items are created in initMenu without listeners and are added to the tray popup by
	 * initTrayIcon.
	 */
	public MenuItem miStartServer;
	public MenuItem miStopServer;

	public MainFrame()
	{
		// Both static hooks are set before init, so they already point at this frame while the
		// panes and dialogs are built.
		TnOptionPane.DEFAULT_PARENT_COMPONENT = this;
		ClientService.mainFrame = this;
		init();
	}

	private void init()
	{
		try
		{
			// If the image is missing, icon stays null, so the frame keeps its default icon and
			// the tray draws a fallback image.
			URL imageUrl = getClass().getClassLoader().getResource("images/tn.jpg");
			if (imageUrl != null)
			{
				icon = new ImageIcon(imageUrl);
			}
		}
		catch (Exception exp)
		{
			exp.printStackTrace();
		}

		// initMenu must run before initTrayIcon, because it creates the start and stop items that
		// the popup adds.
		initMenu();
		initContentPane();
		initFrame();
		initTrayIcon();
	}

	private void initMenu()
	{
		JMenuBar menuBar = new JMenuBar();
		JMenu menu = null;

		// File menu
		menu = new JMenu("File");
		menu.setMnemonic('F');
		{

			JMenuItem menuItem = new JMenuItem("Exit");
			menuItem.setMnemonic('x');
			menu.add(menuItem);

			menuItem.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					// Answering no leaves the application running; the same check guards every
					// exit path.
					if (!TnOptionPane.showYesNoDialog("Are you sure to exit?"))
						return;
					exit();
				}
			});
		}
		menuBar.add(menu);

		// Help menu
		menu = new JMenu("Help");
		menu.setMnemonic('H');
		{
			JMenuItem menuItem = new JMenuItem("About");
			menuItem.setMnemonic('A');
			menu.add(menuItem);

			menuBar.add(menu);

			menuItem.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					showAbout();
				}
			});
		}

		setJMenuBar(menuBar);

		miStartServer = new MenuItem("Start");
		miStopServer = new MenuItem("Stop");
	}

	private void initContentPane()
	{
		JPanel leftPanel = new JPanel();
		{
			leftPanel.setLayout(new BorderLayout());

			treePane = TreeViewPane.getInstance();
			leftPanel.add(treePane, BorderLayout.CENTER);
		}

		JPanel rightPanel = new JPanel();
		{
			rightPanel.setLayout(new BorderLayout());

			workPane = WorkingViewPane.getInstance();
			rightPanel.add(workPane, BorderLayout.CENTER);

			TreeViewPane.getInstance().buildWorkingPanels();
		}

		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftPanel, rightPanel);
		{
			splitPane.setDividerSize(8);
			splitPane.setOneTouchExpandable(true);
			// The divider starts 160 px from the left, and a resize weight of 0.2 gives the left
			// side 20% of any extra width.
			splitPane.setDividerLocation(160);
			splitPane.setResizeWeight(0.2);
		}

		getContentPane().add(splitPane, BorderLayout.CENTER);
	}

	private void initFrame()
	{
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// This centers the window: on a 1920 by 1080 screen, the 1024 by 704 frame's corner lands
		// at (448, 188).
		setBounds((dim.width - DEFAULT_WIDTH) / 2, (dim.height - DEFAULT_HEIGHT) / 2, DEFAULT_WIDTH, DEFAULT_HEIGHT);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		if (icon != null)
		{
			setIconImage(icon.getImage());
		}
		setTitle("Acme Trap Server");

		this.addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent e)
			{
				// Closing is handled in processWindowEvent
			}

			@Override
			public void windowIconified(WindowEvent e)
			{
				super.windowIconified(e);
				// Without tray support, the frame is only iconified and is not hidden.
				if (SystemTray.isSupported())
				{
					MainFrame.this.setVisible(false);
					minimizeToTray();
				}
			}
		});
	}

	@Override
	protected void processWindowEvent(WindowEvent e)
	{
		// Returning before super.processWindowEvent swallows the event, so a refused close never
		// reaches EXIT_ON_CLOSE or the window listeners.
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
		{
			if (!TnOptionPane.showYesNoDialog("Are you sure to exit?"))
				return;
			exit();
		}
		super.processWindowEvent(e);
	}

	private void minimizeToTray()
	{
		SystemTray tray = SystemTray.getSystemTray();
		try
		{
			TrayIcon[] tis = tray.getTrayIcons();
			// The icon is added only if it is not already there, because SystemTray.add throws
			// IllegalArgumentException for an icon the tray already holds. This lets startup and
			// each later minimize call the method safely.
			int len = tis == null ? 0 : tis.length;
			for (int i = 0; i < len; i++)
			{
				if (tis[i] != null && tis[i] == trayIcon)
				{
					return;
				}
			}
			tray.add(trayIcon);
		}
		catch (Exception exp)
		{
			exp.printStackTrace();
		}
	}

	private void restoreFromTray()
	{
		if (!isVisible())
		{
			setVisible(true);
		}

		// Showing the frame does not clear the iconified state left by minimizing, so the state is
		// reset explicitly.
		setState(Frame.NORMAL);
		toFront();
		requestFocus();
	}

	private void initTrayIcon()
	{
		if (!SystemTray.isSupported())
		{
			return;
		}

		SystemTray tray = SystemTray.getSystemTray();
		Dimension size = tray.getTrayIconSize();

		// TYPE_INT_RGB has no alpha channel, so the tray image gets an opaque background.
		BufferedImage bi = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
		if (icon == null)
		{
			Graphics g = bi.getGraphics();
			g.setColor(Color.RED);
			g.drawString("TN", 2, 2);
		}
		else
		{
			Graphics g = bi.getGraphics();
			// The icon is scaled to the size the tray reports, for example 16 by 16.
			g.drawImage(icon.getImage(), 0, 0, size.width, size.height, icon.getImageObserver());
		}

		trayIcon = new TrayIcon(bi);
		trayIcon.setToolTip(getTitle());

		PopupMenu popup = new PopupMenu();
		trayIcon.setPopupMenu(popup);

		MenuItem miTrapViewer = new MenuItem("Trap Viewer...");
		miTrapViewer.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				restoreFromTray();
			}
		});
		popup.add(miTrapViewer);

		popup.addSeparator();

		popup.add(miStartServer);
		popup.add(miStopServer);

		popup.addSeparator();

		MenuItem miAbout = new MenuItem("About");
		miAbout.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				showAbout();
			}
		});
		popup.add(miAbout);

		popup.addSeparator();

		MenuItem miExit = new MenuItem("Exit");
		miExit.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if (!TnOptionPane.showYesNoDialog("Are you sure to exit?"))
					return;
				exit();
			}
		});
		popup.add(miExit);

		// A double click or equivalent action on the icon restores the window, the same as the
		// Trap Viewer item.
		trayIcon.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				restoreFromTray();
			}
		});

		// The icon is placed in the tray at startup, so it is present even while the window is
		// open.
		minimizeToTray();
	}

	private void showAbout()
	{
		JOptionPane.showMessageDialog(this, "Acme Trap Server v3.0", "", JOptionPane.PLAIN_MESSAGE);
	}

	/**
	 * Each step has its own try, so a failure in one step still lets the later steps and
	 * System.exit run.
	 */
	private void exit()
	{
		// Logout
		try
		{
			CallbackManager callbackManager = ClientService.getInstance().getCallbackManager();

			// The callback is deregistered before the server stops, while the callback manager can
			// still be looked up.
			callbackManager.deregisterRMICallBack(TreeViewPane.getInstance().getTrapReceivedCallback());
		}
		catch (Exception exp)
		{
			exp.printStackTrace();
		}

		// Stop trap receiving service
		try
		{
			TrapServer.getInstance().stopServer();
		}
		catch (Exception exp)
		{
			exp.printStackTrace();
		}

		// Remove tray icon
		try
		{
			if (trayIcon != null)
			{
				SystemTray tray = SystemTray.getSystemTray();
				tray.remove(trayIcon);
			}
		}
		catch (Exception exp)
		{
			exp.printStackTrace();
		}

		// The process exits with status 0 even if any step above failed.
		System.exit(0);
	}
}
