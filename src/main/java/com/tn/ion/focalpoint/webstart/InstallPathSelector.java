package com.tn.ion.focalpoint.webstart;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Asks for an install folder in a modal dialog with an explanation, the current folder with a
 * Browse button, and OK and Cancel buttons. Browse replaces installPath and refreshes its
 * shortened display. OK accepts the folder, offering to create it if missing, and then hides the
 * dialog. Cancel, or closing the window, leaves isOk false. Because the dialog is modal,
 * setVisible(true) returns only once it is hidden, and the caller then reads isOk and
 * getInstallPath.
 */
public class InstallPathSelector extends JDialog {

	/**
	 * Wrapped in html tags so the label renders separate paragraphs with line breaks.
	 */
	private static final String STRLABEL = "<html><p>Focal Point 2.1 will be intalled in the following folder.</p><br>"
											+ "<p>To install to this folder, click OK.</p><br>"
											+ "<p>To install to different folder, click Browse and select another folder.</p><br>"
											+ "<p>You can choose not to install Focal Point 2.1 by clicking Cancel to exit install.</p></html>";
	/**
	 * Initial install folder, returned by getInstallPath unless Browse picks another.
	 */
	private static final String DEFAULT_PATH = "C:\\Program Files\\Transition Networks\\FocalPoint2.1";
	/**
	 * Folder the file chooser opens in every time; it does not follow the current installPath.
	 */
	private static final String DEFAULT_BROWSE_PATH = "C:\\Program Files";
	
	/**
	 * Longest path, in characters, that getPathText shows unshortened.
	 */
	private static final int PATH_TEXT_MAXLENGTH = 50;

	
	private JLabel label;
	private JPanel labelPanel;
	private String installPath = DEFAULT_PATH;
	private JLabel pathLabel;
	private JButton browseBtn;
	private JPanel browsePanel;
	/**
	 * Starts false and becomes true only in ok() once the folder exists; Cancel and window closing
	 * set it back to false.
	 */
	private boolean isOk;
	private JButton okBtn;
	private JButton cancelBtn;
	private JPanel bottomPanel;

	
	/**
	 * The three panels are built first because init stacks them into the content.
	 */
	public InstallPathSelector() {
		labelPanel = initLabelPanel();
		browsePanel = initBrowsePanel();		
		bottomPanel = initBottomPanel();
		init();		
	}
	

	private JPanel initLabelPanel() {
		label = new JLabel(STRLABEL);
		JPanel p = new JPanel();
		p.setLayout(new BorderLayout());
		p.add(label);
		p.setBorder(BorderFactory.createEmptyBorder(0, 0, 40, 0));
		return p;
	}

	
	private JPanel initBrowsePanel() {
		browseBtn  = new JButton("Browse");
		browseBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				browse();
			}
		});
		// The label always shows the shortened form, while installPath keeps the full path.
		pathLabel = new JLabel(getPathText(DEFAULT_PATH));
		JPanel p = new JPanel();
		BoxLayout bl = new BoxLayout(p, BoxLayout.LINE_AXIS);
		p.setLayout(bl); 
		p.add(pathLabel);
		p.add(Box.createHorizontalGlue());
		p.add(browseBtn);
		Border tBorder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), 
		"Destination Folder");
		p.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0),tBorder));
		return p;
	}
	
	private JPanel initBottomPanel() {
		okBtn = new JButton("OK");
		okBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ok();
			}
		});
		cancelBtn = new JButton("Cancel");
		cancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancel();
			}
		});
		JPanel p = new JPanel();
		BoxLayout bl = new BoxLayout(p, BoxLayout.LINE_AXIS);
		p.setLayout(bl);
		p.add(Box.createHorizontalGlue());
		p.add(okBtn);
		p.add(Box.createHorizontalStrut(10));
		p.add(cancelBtn);
		p.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
		return p;
	}

	private void init() {
		JPanel p = new JPanel();
		BoxLayout bl = new BoxLayout(p, BoxLayout.PAGE_AXIS);
		p.setLayout(bl);
		p.add(labelPanel);
		p.add(browsePanel);
		p.add(new JSeparator(SwingConstants.HORIZONTAL));
		p.add(bottomPanel);
		p.setBorder(BorderFactory.createEmptyBorder(20, 20, 10, 20));
		// Closing from the title bar clears isOk. A JDialog hides on close by default, which also
		// returns control to whoever called setVisible(true).
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				isOk = false;	
			}
		});
		add(p);
		setTitle("Choose Destination Location");		
		setSize(new Dimension(600, 400));
		setResizable(false);
		setModal(true);
		// pack runs after setSize, so the final size is the panels' preferred size rather than 600
		// by 400.
		pack();
	}

	protected void browse() {
		JFileChooser fChooser = new JFileChooser(DEFAULT_BROWSE_PATH);
		fChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		int result = fChooser.showOpenDialog(this);
		// A cancelled chooser leaves installPath and the label unchanged.
		if (result == JFileChooser.APPROVE_OPTION) {
			File selectedDir = fChooser.getSelectedFile();
			installPath = selectedDir.getPath();
			pathLabel.setText(getPathText(installPath));
		}
	}
	
	/** Truncate the given path.
	 *  
	 *  @param path the path to be formatted
	 *  @return an abridged path, with the middle part replaced by "..."
	 *  */
	protected String getPathText(String path) {
		
		// Null and empty paths are returned as given.
		if (path == null || path.length() == 0)
			return path;
		
		// A path over 50 characters keeps its drive prefix through ':' and the separator, then
		// '...', then a tail. With a one-character separator the tail starts as the last 50 - 1 -
		// 2 - 3 = 44 characters and is moved forward to its first separator, so folder names stay
		// whole. For a 60-character path starting 'C:\', the tail begins at index 16, and the
		// result is 'C:\...' plus the path from the first separator at or after index 16. A path
		// with no drive prefix is returned whole.
		if (path.length() > PATH_TEXT_MAXLENGTH) {
			String driverSeparator = ":" + File.separator;
			int index1 = path.indexOf(driverSeparator);
			String tailStr = path.substring(path.length() - PATH_TEXT_MAXLENGTH + 1 
					+ driverSeparator.length() + "...".length(), path.length());
			// tailStr is a suffix of path, so its last occurrence starts exactly at length minus
			// the tail length.
			int index2 = path.lastIndexOf(tailStr);
			if (index1 >= 0 && index1 < index2) {
				int index3 = tailStr.indexOf(File.separator);
				return path.substring(0, index1 + driverSeparator.length()) + "..." + path.substring(index2 + index3, path.length());
			}			
		}
		return path;
		
	}
 	

	protected void ok() {
		File selectedDir = new File(installPath);
		// A missing folder is created only on Yes. On No, nothing is set here and the dialog stays
		// open for another choice.
		if (!selectedDir.exists()) {
			String message = "The folder:\n'" + installPath + "'\n does not exist.\n " +
			"Do you want the folder to be created?";
			int result = JOptionPane.showConfirmDialog(this, message, "Install", JOptionPane.YES_NO_OPTION);
			if (result == JOptionPane.YES_OPTION) {
				// isOk is set only when the folder now exists; otherwise the user is told and the
				// dialog stays open.
				if (selectedDir.mkdirs() || selectedDir.isDirectory())
					isOk = true;
				else
					JOptionPane.showMessageDialog(this, "The folder:\n'" + installPath + "'\n could not be created.", "Install", JOptionPane.ERROR_MESSAGE);
			}
		}
		else
			isOk = true;
		if (isOk)
			setVisible(false);
	}
	
	protected void cancel() {
		// Cleared explicitly so the caller sees a refusal even if the dialog is shown again after
		// an earlier OK.
		isOk = false;
		setVisible(false);
	}

	public String getInstallPath() {
		return installPath;
	}
	
	public boolean isOk() {
		return isOk;
	}


	/**
	 * Shows the dialog on its own, without centring or reading the result.
	 */
	public static void main(String[] args) {
		InstallPathSelector ips = new InstallPathSelector();
		ips.setVisible(true);

	}


}
