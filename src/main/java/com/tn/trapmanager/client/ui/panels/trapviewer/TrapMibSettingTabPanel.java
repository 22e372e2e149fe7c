/*
 * Lets the user choose a directory of MIB files, parses them on a background thread into a mapping
 * XML file, and loads that file into MibInfoService, showing progress in a read-only text area.
 * tfMibDir holds the path, checkBeforeAddMibs validates it, and doAddMibs starts a ParseMibThread
 * after asking any thread still running to stop. Parser messages go through outputStream, which
 * writes into taDesc. While a parse runs, the directory field and the Browse and Add buttons are
 * disabled; afterwards the Clear button appears, and doClear hides the text area and itself again.
 */
package com.tn.trapmanager.client.ui.panels.trapviewer;

import com.tn.refactoring.mibparser.MIBParser;
import com.tn.refactoring.mibparser.MibInfoSet;
import com.tn.trapmanager.client.ui.panels.WorkingPanel;
import com.tn.trapmanager.common.ui.button.TnButton;
import com.tn.trapmanager.common.ui.dialog.TnOptionPane;
import com.tn.trapmanager.common.ui.panel.TnBorderedPanel;
import com.tn.trapmanager.common.ui.text.TnTextArea;
import com.tn.trapmanager.common.ui.text.TnTextComponentPrintStream;
import com.tn.trapmanager.common.ui.text.TnTextField;
import com.tn.trapmanager.server.service.MibInfoService;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class TrapMibSettingTabPanel extends WorkingPanel {
	private TnTextField tfMibDir;
	private TnButton btnMibBrowse;
	private TnButton btnClear;
	private TnButton btnAddMibs;
	private JScrollPane scrollPaneDesc;
	private TnTextArea taDesc;

	private JFileChooser fileChooser;

	/**
	 * Writes into taDesc; ParseMibThread passes it to the parser and prints its own status lines
	 * through it.
	 */
	private TnTextComponentPrintStream outputStream;
	/**
	 * Holds the most recent parse thread, which doAddMibs replaces on each run.
	 */
	private ParseMibThread parseThread;

	public TrapMibSettingTabPanel() {
		super("MIB Setting");
		this.init();
	}

	private void init() {
		this.setLayout(new BorderLayout());
		this.add(this.createConfigPanel(), BorderLayout.CENTER);
		// Must follow createConfigPanel, since taDesc is created there and would still be null
		// before it.
		this.outputStream = new TnTextComponentPrintStream(this.taDesc);
	}

	private JPanel createConfigPanel() {
		this.tfMibDir = new TnTextField();
		this.btnMibBrowse = new TnButton("Browse...");
		this.btnMibBrowse.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				doBrowseMibDir();
			}
		});
		// MIB directory
		JPanel panConfig = new JPanel(new BorderLayout());
		JPanel panMibDir = new JPanel(new GridBagLayout());
		panMibDir.add(this.tfMibDir, new GridBagConstraints(0, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		panMibDir.add(this.btnMibBrowse, new GridBagConstraints(1, 0, 1, 1,
				0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 6, 0, 0), 0, 0));
		JPanel panBorder = new JPanel(new GridLayout(1, 1));
		panBorder.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		panBorder.add(new TnBorderedPanel("MIB Directory", panMibDir));
		panConfig.add(panBorder, BorderLayout.NORTH);

		// MIB parse description.
		this.taDesc = new TnTextArea();
		this.taDesc.setWrapStyleWord(true);
		this.taDesc.setLineWrap(true);
		this.taDesc.setEditable(false);
		this.taDesc.setOpaque(false);
		this.scrollPaneDesc = new JScrollPane(this.taDesc);
		this.scrollPaneDesc.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(10, 10, 10, 10),
				BorderFactory.createEtchedBorder()));
		// The text area and the Clear button both start hidden; ParseMibThread shows the text area
		// when it starts and the Clear button when it ends.
		this.scrollPaneDesc.setVisible(false);
		panConfig.add(this.scrollPaneDesc, BorderLayout.CENTER);

		// Buttons
		JPanel panButton = new JPanel(new FlowLayout(FlowLayout.LEFT));
		this.btnAddMibs = new TnButton("Add MIBs...");
		this.btnAddMibs.setMnemonic('M');
		this.btnAddMibs.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				doAddMibs();
			}
		});
		panButton.add(this.btnAddMibs);
		this.btnClear = new TnButton("Clear");
		this.btnClear.setMnemonic('C');
		this.btnClear.setVisible(false);
		this.btnClear.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				doClear();
			}
		});
		panButton.add(this.btnClear);

		panConfig.add(panButton, BorderLayout.SOUTH);

		return panConfig;
	}

	@Override
	public void onShow() {
	}

	private void doClear() {
		try {
			this.taDesc.setText("");
			this.scrollPaneDesc.setVisible(false);
			this.btnClear.setVisible(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private boolean checkBeforeAddMibs() {
		// The text is trimmed, so a path of only spaces counts as empty.
		String mibDir = this.tfMibDir.getText().trim();
		if (mibDir.length() == 0) {
			TnOptionPane.showErrorMessageDialog("The MIB directory is empty.");
			return false;
		}
		File dir = new File(mibDir);
		if (!dir.exists()) {
			TnOptionPane.showErrorMessageDialog("The MIB directory does not exist.");
			return false;
		}
		if (!dir.isDirectory()) {
			TnOptionPane.showErrorMessageDialog("The MIB directory is not a directory.");
			return false;
		}
		return true;
	}

	private void doAddMibs() {
		if (!this.checkBeforeAddMibs())
			return;

		// Start a thread to parse the MIB files.
		String mibDir = this.tfMibDir.getText().trim();
		final File dir = new File(mibDir);
		// A previous thread that is still alive is flagged, its controls are re-enabled and it is
		// interrupted; the new thread starts at once without waiting for it to end.
		if (parseThread != null && parseThread.isAlive()) {
			parseThread.close();
		}
		parseThread = new ParseMibThread(dir);
		parseThread.start();
	}

	private void doBrowseMibDir() {
		try {
			if (this.fileChooser == null) {
				this.fileChooser = new JFileChooser(".");
			}
			String logPath = ".";

			// The chooser always opens in the working directory, since the start path is fixed to
			// ".".
			File currentDir = new File(logPath);
			if (!currentDir.exists())
				currentDir = new File(".");
			this.fileChooser.setCurrentDirectory(currentDir);
			this.fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			int result = this.fileChooser.showOpenDialog(SwingUtilities.getWindowAncestor(this));
			if (result != JFileChooser.APPROVE_OPTION)
				return;
			if (!this.fileChooser.getSelectedFile().isDirectory()) {
				TnOptionPane.showErrorMessageDialog("Must select a directory");
				return;
			}
			this.tfMibDir
					.setText(this.fileChooser.getSelectedFile().getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses the MIB files of a directory and loads the resulting mapping.
	 */
	private class ParseMibThread extends Thread {
		private boolean stopped;
		private File mibDir;

		private ParseMibThread(File mibDir) {
			this.mibDir = mibDir;
		}

		@Override
		public void run() {
			this.setComponents(true);
			scrollPaneDesc.setVisible(true);

			try {
				MibInfoSet mibInfoSet = MIBParser.parseMibFiles(mibDir,
						"external", outputStream);
				// Save the MIB info set to an XML file
				File xmlFile = new File("./../mibs",
						"mib_mapping_external.xml");
				if (xmlFile.exists())
					xmlFile.delete();
				mibInfoSet.dumpToXml(xmlFile);
				outputStream.println("Parsed MIB finished.");
				outputStream.println("A MIB mapping file is generated to \""
						+ xmlFile.getCanonicalPath() + "\".");

				// Load the MIB info from file.
				MibInfoService.getInstance().loadMibInfo(xmlFile);
				outputStream.println("The MIB mapping file has been loaded.");
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs after success and failure alike: two blank lines separate runs in the text
				// area, the controls are re-enabled and Clear becomes visible.
				outputStream.println();
				outputStream.println();
				this.setComponents(false);
				btnClear.setVisible(true);
				updateUI();
			}
		}
		
		/**
		 * Sets the stop flag, re-enables the controls and interrupts this thread.
		 */
		public void close() {
			this.stopped = true;
			this.setComponents(false);
			this.interrupt();
		}

		/**
		 * Called from the worker thread, so the enable changes are posted to the event thread;
		 * passing true disables the inputs and false enables them.
		 */
		private void setComponents(final boolean running) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					tfMibDir.setEnabled(!running);
					btnMibBrowse.setEnabled(!running);
					btnAddMibs.setEnabled(!running);
				}
			});
		}
	}
}
