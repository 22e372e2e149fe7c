/*
 * Main window of the debugger, with a File menu holding Exit, a Help menu holding About, and an
 * SnmpDebugInfoView in the content area. The frame is centered on screen at a fixed 1024x704 size.
 * The constructor makes this frame TnOptionPane's default parent before building anything, so the
 * confirmation dialogs raised later belong to it. Exit from the menu and the window's close button
 * both ask the same yes/no question before ending the process.
 */
package com.tn.tools.debugger;

import com.tn.trapmanager.common.ui.dialog.TnOptionPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class DebuggerMainFrame extends JFrame {
	private static final int DEFAULT_WIDTH = 1024;
	private static final int DEFAULT_HEIGHT = 704;
	
	private SnmpDebugInfoView debugView;
	
	public DebuggerMainFrame() {
		TnOptionPane.DEFAULT_PARENT_COMPONENT = this;
		init();
	}
	
	private void init() {
		// The bounds are set last and the frame is never packed, so its size stays at the fixed
		// defaults.
		initMenu();
		initContentPane();
		initFrame();
	}
	
	private void initMenu() {
		JMenuBar menuBar = new JMenuBar();
		
		JMenu menu = new JMenu("File");
		menu.setMnemonic('F');
		JMenuItem menuItem = new JMenuItem("Exit");
		menuItem.setMnemonic('x');
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// A No answer returns here and leaves the application running.
				if(!TnOptionPane.showYesNoDialog("Are you sure to exit?")) {
					return;
				}
				exit();
			}
			
		});
		menuBar.add(menu);
				
		menu = new JMenu("Help");
		menu.setMnemonic('H');
		
		menuItem = new JMenuItem("About");
		menuItem.setMnemonic('A');
		menu.add(menuItem);
		menuBar.add(menu);
		menuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				showAbout();
			}
			
		});
		
		setJMenuBar(menuBar);
	}
	
	private void exit() {
		// Ends the whole JVM with status 0, not just this frame.
		System.exit(0);
	}
	
	private void showAbout() {
		
	}
	
	private void initContentPane() {
		JPanel leftPanel = new JPanel();
		JPanel rightPanel = new JPanel();
		rightPanel.setLayout(new BorderLayout());
		
		debugView = new SnmpDebugInfoView();
		rightPanel.add(debugView, BorderLayout.CENTER);
		
		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftPanel, rightPanel);
		splitPane.setDividerSize(8);
		splitPane.setOneTouchExpandable(true);
		splitPane.setDividerLocation(160);
		splitPane.setResizeWeight(0.2);
		
		getContentPane().add(rightPanel, BorderLayout.CENTER);
	}
	
	private void initFrame() {
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the frame on screen. Example: a 1920x1080 screen gives the origin (448, 188). On
		// a screen smaller than 1024x704 the offsets go negative.
		setBounds((dim.width - DEFAULT_WIDTH) / 2, (dim.height - DEFAULT_HEIGHT) / 2, 
				DEFAULT_WIDTH, DEFAULT_HEIGHT);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setTitle("Focal Point Debugger");
	}
	
	protected void processWindowEvent(WindowEvent e) {
		// Returning before super cancels the close on No. On Yes, exit() ends the process before
		// super runs, so EXIT_ON_CLOSE is never reached for this event.
		if(e.getID() == WindowEvent.WINDOW_CLOSING) {
			if(!TnOptionPane.showYesNoDialog("Are you sure to exit?")) {
				return;
			}
			exit();
		}
		
		// All other window events get the default JFrame handling.
		super.processWindowEvent(e);
	}
}
