/*
 * Shows a modal, indeterminate progress dialog while a LoadingTask runs. setVisible(true) starts a
 * SwingWorker whose construct calls doConstruct. Its finished step calls doFinished, hides and
 * disposes the dialog, then calls doFinally. When the task's timeout is positive, a TimeoutCounter
 * thread counts the label down each second. On expiry it dismisses the dialog and calls
 * handleTimeout. DetailPanel's waiting-dialog flag is set on show and cleared whenever the dialog
 * disappears.
 */
package com.tn.refactoring.ui.dialog;

import com.tn.ion.focalpoint.ui.DetailPanel;
import com.tn.refactoring.ui.utils.WindowUtil;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * The loading waiting dialog box which contains a progress bar and it supports automatically timeout that specified by caller.
 * 
 * SwingWorker is used to run the task while the GUI keeps updating.
 * <br><br>
 * Note: developer must not call doFinished() in LoadingTask.doConstruct().
 */
public class LoadingWaitingDialog extends JDialog
{
	private static final long serialVersionUID = -5390606869048118418L;

	// The task interface which indicates concrete task that needs to run.
	private LoadingTask task = null;

	// Worker thread used to let the GUI update while task running.
	private SwingWorker worker_thread = null;
	
	private ImageIcon clockIcon = null;
	
	private final JPanel panMain = new JPanel();
	private final JLabel lblMessage = new JLabel("Wait a moment ...");
	private final JProgressBar progressBar = new JProgressBar(0);
	private final JLabel lblTimeout = new JLabel();
	
	public LoadingWaitingDialog(JComponent comp, LoadingTask task)
	{
		this(WindowUtil.getRootFrame(comp), "", task);
	}
	
	public LoadingWaitingDialog(JComponent comp, String title, LoadingTask task)
	{
		this(WindowUtil.getRootFrame(comp), title, task);
	}

	/**
	 * Registers itself with the task so the task can reach the dialog; modal mode makes
	 * setVisible(true) block the caller until disappear hides it.
	 */
	protected LoadingWaitingDialog(Frame owner, String title, LoadingTask task)
	{
		super(owner, title, true);
		
		if (task == null) {
			throw new IllegalArgumentException("The task is null!");
		}
		
		this.task = task;
		
		task.setLoadingWaitingDialog(this);
		
		init();
	}
	
	protected LoadingWaitingDialog(Dialog owner, String title, LoadingTask task)
	{
		super(owner, title, true);
		
		// A null task is rejected with IllegalArgumentException before anything is stored.
		if (task == null) {
			throw new IllegalArgumentException("The task is null!");
		}
		
		this.task = task;
		
		init();
	}

	public void init()
	{
		try
		{
			// A layout failure is only printed, so construction still completes.
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void processWindowEvent(WindowEvent e)
	{	
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
		{
			// just do nothing!
		}
		
		super.processWindowEvent(e);
	}
	
	@Override
	public void setVisible(boolean vis) {
		// Only showing starts work; the hide call from disappear passes straight to super.
		if (vis) {
			DetailPanel.getInstance().setWaitingDialogShowing(true);
			
			// start to run the task before the modal dialog box blocks
			startWork();
		}
		
		super.setVisible(vis);
	}

	private void jbInit() throws Exception
	{
		// main panel
		panMain.setLayout(new GridBagLayout());

		// progress bar
		progressBar.setIndeterminate(true);
		
		// The timeout row stays hidden until construct learns whether the task has a positive
		// timeout.
		lblTimeout.setVisible(false);
		lblTimeout.setText("");

		panMain.add(lblMessage, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 12, 1,  10), 0, 0));
		panMain.add(progressBar, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 12, 1, 10), 0, 0));
		panMain.add(lblTimeout, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(1, 12, 1, 10), 0, 0));

		this.setSize(new Dimension(300, 100));
		this.setLayout(new BorderLayout());
		this.setResizable(false);
		this.getContentPane().add(panMain, BorderLayout.CENTER);
		
		WindowUtil.center(this);
	}

	public JProgressBar getProgressBar()
	{
		return progressBar;
	}
	
	private void startWork() {
		if (task == null) {
			return;
		}
		
		worker_thread = new SwingWorker() {
			// Shared between construct and finished so finished can stop the countdown that
			// construct started.
			TimeoutCounter timeoutCounter = null;
			
			public Object construct() {
				try
				{
					LoadingWaitingDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

					final int timeout = task.getTimeoutSeconds();
					
					// Label changes are queued onto the event thread because construct runs the
					// task off it.
					SwingUtilities.invokeLater(new Runnable() {

						public void run() {
							lblTimeout.setText("");
							lblTimeout.setVisible(timeout > 0);
						}});

					// A timeout of zero or less means no auto-dismiss; the counter stays null and
					// finished skips stopping it.
					if (timeout > 0) {
						timeoutCounter = new TimeoutCounter(timeout);
						timeoutCounter.setStart();
					}
										
					// run the task constructor
					task.doConstruct();
				}
				catch (Exception e)
				{
					// An exception thrown by doConstruct is printed and swallowed, so construct
					// always returns null.
					e.printStackTrace();
				}

				return null;
			}

			public void finished() {
				try
				{
					LoadingWaitingDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

					// run the task finisher
					task.doFinished();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				finally {
					// Stopping the countdown first keeps it from dismissing the dialog again or
					// calling handleTimeout after normal completion.
					if (timeoutCounter != null) {
						timeoutCounter.setStopped();
					}
					
					disappear();
				}
				
				// doFinally runs after the dialog is gone and even if doFinished threw.
				try
				{
					// run the task finalize
					task.doFinally();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};
		
		worker_thread.start();
	}
	
	private void disappear()
	{
		try {
			setVisible(false);
			dispose();
		}
		finally {
			// The finally block resets the shared flag even if hiding or disposing throws.
			DetailPanel.getInstance().setWaitingDialogShowing(false);

			if (clockIcon != null) {
				clockIcon.getImage().flush();
			}
		}
	}
	
	public Object get() {
		// Yields the worker's value; construct here always produces null.
		return worker_thread.get();
	}
	
	private class TimeoutCounter
	{
		private int timeout;
		private boolean stopped;
		private Thread thread;
		
		private TimeoutCounter(int timeout) {
			this.timeout = timeout;
		}
		
		public void setStart()
		{
			// A countdown still running is stopped before a fresh thread replaces it.
			if (thread != null && thread.isAlive()) {
				setStopped();				
			}
			
			thread = new Thread()
			{
				public void run()
				{
					if (timeout <= 0) {
						return;
					}
					
					final int timeoutSeconds = timeout;
					// Holds the seconds remaining and counts down once per second.
					int lapsedSeconds = timeoutSeconds;
					
					while (!stopped)
					{
						final String displaySeconds = "This dialog will disappear in " + String.valueOf(lapsedSeconds) + " seconds";
						
						SwingUtilities.invokeLater(new Runnable() {

							public void run() {
								lblTimeout.setText(displaySeconds);
							}});
						
						// With a timeout of 3 the label reads 3, 2, 1, 0, and the dialog is
						// dismissed on the pass after the fourth one-second sleep. invokeAndWait
						// ensures the dialog is gone before handleTimeout runs.
						if (lapsedSeconds < 0 && task != null)
						{
							try {
								SwingUtilities.invokeAndWait(new Runnable() {

									public void run() {
										disappear();
									}});
							}
							catch (Exception e) {
								e.printStackTrace();
							}
							try {
								task.handleTimeout();
							}
							catch (Exception e) {
								e.printStackTrace();
							}
							
							return;
						}

						try
						{
							sleep(1000);
							--lapsedSeconds;
						}
						catch (InterruptedException e)
						{
							// An interrupt from setStopped ends the countdown immediately.
							break;
						}
					}
				}
			};
			
			thread.start();
		}

		public void setStopped() {
			stopped = true;
			
			// Interrupting wakes the sleeping countdown, and clearing the reference lets the next
			// setStart build a new thread.
			thread.interrupt();
			thread = null;
		}
	}
}
