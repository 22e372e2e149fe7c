/*
 * Opens a frame whose button shows a ProgressBarDialog running a sample task, in the order the
 * dialog expects: construct it with the task, configure autoExit and history visibility, then call
 * setVisible(true) to start the work. The sample task steps the bar every second for about ten
 * seconds but reports a three-second timeout, so the countdown's handleTimeout call ends the loop
 * early and autoExit closes the dialog.
 */
package com.tn.refactoring.ui.dialog;

import com.tn.refactoring.ui.utils.WindowUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class ProgressBarDialogDemo extends JFrame {
	private final JPanel panMain = new JPanel();
	private final JButton btnShow = new JButton("Show Dialog");

	@SuppressWarnings ("unused")
	protected ProgressBarDialogDemo() {
		this.btnShow.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				showDialog();
			}
		});
		panMain.add(this.btnShow);

		getContentPane().add(panMain, BorderLayout.CENTER);
		setSize(new Dimension(600, 480));
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		WindowUtil.center(this);
		setVisible(true);
	}

	private void showDialog() {
		ProgressTask task = new DemoProgressTask();
		ProgressBarDialog dialog = new ProgressBarDialog(this, "Demo ...", task);
		dialog.setAutoExit(true);
		// Hiding the history shrinks the dialog to 100 pixels tall.
		dialog.setHistoryMessageVisible(false);
		dialog.setVisible(true);
	}


	private class DemoProgressTask implements ProgressTask {
		private ProgressBarDialog barDialog;
		private boolean timeoutStopped;

		@Override
		public void doCancel() {
		}

		@Override
		public Object doConstruct() {
			try {
				// In indeterminate mode the bar animates instead of showing the values set below.
				barDialog.getProgressBar().setIndeterminate(true);
				barDialog.setProgressValueRange(1, 100);
				// Ten steps, values 1, 11, up to 91, one second apart.
				for(int i = 1; i <= 100; i+=10) {
					// Set by handleTimeout from the dialog's countdown thread; the loop stops at
					// the next step after the timeout.
					if(timeoutStopped) return null;
					
					barDialog.setProgressValue(i);
					Thread.sleep(1000);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public void doFinished() {
			if(timeoutStopped) return;
		}

		@Override
		public ProgressBarDialog getProgressDialog() {
			return barDialog;
		}

		@Override
		public String getTaskName() {
			return null;
		}

		@Override
		public void setProgressDialog(ProgressBarDialog dialog) {
			this.barDialog = dialog;
		}

		@Override
		public long getTimeout() {
			// For millisecond
			return 3000;
		}

		@Override
		public void handleTimeout() {
			timeoutStopped = true;
		}
	}

	public static void main(String[] args) {
		new ProgressBarDialogDemo();
	}
}
