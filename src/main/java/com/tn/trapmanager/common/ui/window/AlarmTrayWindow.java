/*
 * Shows a small always-on-top popup at the bottom-right corner of the usable screen area, with a
 * title row and a wrapped message. displayMessage sets the texts and starts a DisplayThread, which
 * slides the window up in one-pixel steps and then waits on its own monitor. doClose notifies that
 * monitor, clears the displayThread field and hides the window. While a DisplayThread is alive,
 * further displayMessage calls only replace the texts. The displayThread field is shared between
 * the calling thread and the display thread.
 */
package com.tn.trapmanager.common.ui.window;

import com.tn.ion.focalpoint.utils.ImageLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicOptionPaneUI;

import sun.swing.DefaultLookup;

public class AlarmTrayWindow {

	//------------------------------------------------------------------------------------------------
	//final fields
	//------------------------------------------------------------------------------------------------
	private final Color BG_COLOR = new Color(0xff, 0xff,
			0xd3);

	//------------------------------------------------------------------------------------------------
	//Data members: JComponents
	//------------------------------------------------------------------------------------------------
	private Window win;
	private JPanel contentPanel;
	private JButton btnClose;
	private JTextField tfTitle;
	private JLabel lblTitle;
	private JTextArea tfMessage;
	private Icon iconMessageType;
	private Icon iconExit;

	//------------------------------------------------------------------------------------------------
	//size of the window
	//------------------------------------------------------------------------------------------------
	private int width = 300;
	private int height = 140;

	//the thread to show content in the window.
	private DisplayThread displayThread;

	//the most recently created instance.
	public static AlarmTrayWindow instance;

	/**
	 * Each new window replaces the one held in the static instance field.
	 */
	public AlarmTrayWindow(JFrame ownerFrame) {
		win = new Window(ownerFrame);

		// Icons are loaded before init because init reads iconMessageType and iconExit to decorate
		// the title label and close button.
		initIcons();

		init();

		instance = this;
	}


	private void init() {
		JPanel panNorth = new JPanel(new GridBagLayout());
		panNorth.setOpaque(false);
		tfTitle = new JTextField("");
		tfTitle.setEnabled(false);
		tfTitle.setOpaque(false);
		tfTitle.setDisabledTextColor(Color.BLACK);
		tfTitle.setBorder(null);


		lblTitle = new JLabel();
		lblTitle.setText("");
		if (iconMessageType != null) {
			lblTitle.setIcon(iconMessageType);
		}
		lblTitle.setOpaque(false);
		Font lblFont = lblTitle.getFont();
		FontMetrics fm = lblTitle.getFontMetrics(lblFont);
		// The title font keeps the current style, adds italic and is one point larger.
		lblTitle.setFont(new Font(lblFont.getName(), lblFont.getStyle()|Font.ITALIC, lblFont.getSize() + 1));

		btnClose = new JButton("");
		btnClose.setOpaque(false);
		btnClose.setBorder(null);
		// The close button uses the same background colour as the window.
		btnClose.setBackground(BG_COLOR);
		btnClose.setMargin(new Insets(0, 0, 0, 0));
		btnClose.setFocusPainted(false);

		btnClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doClose();
			}
		});

		// Falls back to the text X when the exit icon could not be loaded.
		if (iconExit == null) {
			btnClose.setText("X");
		} else {
			btnClose.setIcon(iconExit);
		}

		panNorth.add(lblTitle, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(4, 5, 0, 2), 0, 0));
		panNorth.add(btnClose, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(4, 2, 2, 2), 0, 0));
		panNorth.add(new JSeparator(), new GridBagConstraints(0, 1, 2, 1, 1.0,
				0.0, GridBagConstraints.EAST,
				GridBagConstraints.HORIZONTAL, new Insets(4, 2, 2, 2), 0, 0));

		JPanel panCenter = new JPanel(new GridLayout(1, 1));
		panCenter.setOpaque(false);
		tfMessage = new JTextArea("");
		tfMessage.setEnabled(false);
		tfMessage.setOpaque(false);
		tfMessage.setWrapStyleWord(true);
		tfMessage.setLineWrap(true);
		tfMessage.setDisabledTextColor(Color.BLACK);
		tfMessage.setBorder(null);


		JScrollPane scrollPane = new JScrollPane(tfMessage,
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		panCenter.add(scrollPane);


		scrollPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		panCenter.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		JPanel panSouth = new JPanel(new GridBagLayout());
		panSouth.setOpaque(false);

		// contentPanel has a null layout, so these absolute bounds place the rows: the title row
		// at (2, 2) sized 296x30 and the message area at (1, 33) sized 299x108 for the 300-pixel
		// width.
		panNorth.setBounds(2, 2, width-4, 30);
		panCenter.setBounds(1, 33, width-1, 108);

		contentPanel = new JPanel(null);
		contentPanel.setOpaque(false);
		contentPanel.add(panNorth);
		contentPanel.add(panCenter);
		contentPanel.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));

		win.setAlwaysOnTop(true);
		win.setBackground(BG_COLOR);
		win.setLayout(new BorderLayout());
		win.add(contentPanel, BorderLayout.CENTER);

	}

	protected void initIcons() {

		try {
			String path = "images/trapserver/TrayWindowExitButton.png";
			URL imageUrl = ImageLoader.class.getClassLoader().getResource(path);
			// If the lookup or the icon creation throws, iconExit stays null.
			iconExit = new ImageIcon(imageUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			String path = "images/trapserver/TrayWindowHint.gif";
			URL imageUrl = ImageLoader.class.getClassLoader().getResource(path);
			iconMessageType = new ImageIcon(imageUrl);
		} catch (Exception e) {
			e.printStackTrace();

			// When the hint image fails, the look-and-feel's information icon from a
			// BasicOptionPaneUI is used instead.
			try {
			String propertyName = null;

			propertyName = "OptionPane.informationIcon";

			if (propertyName != null) {
				JOptionPane jop = new JOptionPane();
				jop.setUI(new BasicOptionPaneUI());
				iconMessageType = (Icon) DefaultLookup.get(jop, jop.getUI(), propertyName);
			}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

	}


	/**
	 * The returned width and height are the right and bottom edges of the usable area, not its
	 * size: on a 1920x1080 screen with a 40-pixel bottom inset, they are 1920 and 1040.
	 */
	public Rectangle getScreenRealSize() {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Insets screenInsets = Toolkit.getDefaultToolkit().getScreenInsets(win.getGraphicsConfiguration());
		Rectangle rect = new Rectangle(
				screenInsets.left, screenInsets.top,
				screenSize.width - screenInsets.right,
				screenSize.height - screenInsets.bottom);

		return rect;
	}

	public void displayMessage(String title, String message) {
		tfTitle.setText(title);
		lblTitle.setText(title);

		tfMessage.setText(message);


		// A live thread is either sliding or waiting for doClose, so the window is already showing
		// and only its texts change.
		if (displayThread != null && displayThread.isAlive()) {
			//don't start another thread to show the win when one is showing.
			return;
		}

		//start the thread to show the content
		displayThread = new DisplayThread();
		displayThread.start();
	}

	public void doClose() {
		if(displayThread != null) {
			// Wakes the waiting DisplayThread and clears the field under the thread's lock, so the
			// next displayMessage starts a new thread.
			synchronized(displayThread){ displayThread.notify(); displayThread = null;}
		}

		win.setVisible(false);
	}


	//------------------------------------------------------------------------------------------------
	//internal classes
	//------------------------------------------------------------------------------------------------

	//slides the window up from the bottom right corner of the screen, then waits until it is closed.
	private class DisplayThread extends Thread {

		public DisplayThread() {
			super();
		}

		@Override
		public void run() {

			// Only a hidden window is shrunk to zero size and shown; a visible one keeps its
			// bounds until the first step moves it.
			if (!win.isVisible()) {
				//start from an empty size before sliding in.
				win.setBounds(0, 0, 0, 0);
				win.setVisible(true);
			} 

			
			Rectangle screenRealSize = getScreenRealSize();
			// An interrupted sleep ends the thread and leaves the window where the slide stopped.
			try {
				// Raises the window one pixel every 5 ms: with height 140 the slide takes about
				// 700 ms and ends with the top at the bottom edge minus 139.
				for (int h = 0; h < height; h++) {

					Thread.sleep(5);

					// The loop variable is copied into a final local so the anonymous Runnable can
					// capture it.
					final int hFinal = h;
					//resize the window on the event dispatch thread.
					SwingUtilities.invokeLater(new Runnable (){
						public void run() {
							win.setBounds(screenRealSize.width-width, screenRealSize.height-hFinal, width, height);

						}
					});
				}
			} catch (Exception e) {
				//ignore.
				return;
			}
			//put current thread to wait() state until signal is singaled.
			if (displayThread != null) {
				// Waiting keeps the thread alive, which stops displayMessage from starting a
				// second thread until doClose calls notify; if doClose already cleared the field,
				// the thread just ends.
				synchronized(displayThread) {
					try {displayThread.wait();} catch (InterruptedException e) {return;}
				}
			}
		}

	}


	private static JFrame createOwnerFrameForTest() {

		final JFrame ownerFrame = new JFrame();

		final AlarmTrayWindow win = new AlarmTrayWindow(ownerFrame);

		final JTextArea ta = new JTextArea();
		ta.setLineWrap(true);
		ta.setWrapStyleWord(true);

		JButton btnShow = new JButton("Show");
		btnShow.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String text = ta.getText();
				// An empty text area shows the current date instead.
				if (text.length() == 0) {
					text = new Date().toString();
				}
				win.displayMessage("Warning", text);
			}
		});

		JPanel mainPanel = new JPanel(new BorderLayout());
		mainPanel.add(new JScrollPane(ta), BorderLayout.CENTER);
		mainPanel.add(btnShow, BorderLayout.SOUTH);
			
		ownerFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		ownerFrame.setAlwaysOnTop(true);
		ownerFrame.add(mainPanel, BorderLayout.CENTER);
		int frameW = 200, frameH = 100;
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the 200x100 owner frame on the screen.
		ownerFrame.setBounds( (dim.width - frameW) / 2, (dim.height - frameH) / 2, frameW, frameH);
		return ownerFrame;
	}

	public static void main(String args[]) throws Exception {
		JFrame ownerFrame = createOwnerFrameForTest();
		ownerFrame.setVisible(true);
	}

}
