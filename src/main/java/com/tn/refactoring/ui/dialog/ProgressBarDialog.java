/*
 * Runs a ProgressTask inside a modal, fixed-width dialog with a status line, a progress bar, an
 * optional countdown label, a scrolling history log and OK/Cancel buttons. Construction builds the
 * layout and hands the dialog to the task through setProgressDialog, so the task's work code can
 * call displayCurrentMessage, displayHistoryMessage and setProgressValue, each of which queues its
 * update with SwingUtilities.invokeLater. setVisible(true) starts a SwingWorker whose construct
 * step runs task.doConstruct and whose finished step runs task.doFinished and swaps Cancel for OK.
 * A positive task timeout starts a counter thread that calls task.handleTimeout once its countdown
 * passes zero.
 */
package com.tn.refactoring.ui.dialog;

import com.tn.refactoring.ui.utils.WindowUtil;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class ProgressBarDialog extends JDialog {
	private ProgressTask task = null;
	/**
	 * Created anew on each setVisible(true); stays null until then, so get() needs the dialog to
	 * have been shown first.
	 */
	private SwingWorker worker_thread = null;
	@SuppressWarnings ("unused")
	private ImageIcon clockIcon = null;

	private JButton btnOK = new JButton(""); //$NON-NLS-1$
	private JButton btnCancle = new JButton(""); //$NON-NLS-1$

	private final int PROGRESS_MIN_VALUE = 0;
	private final int PROGRESS_MAX_VALUE = 100;

	private final JPanel panMain = new JPanel();
	private final JLabel lblMessage = new JLabel();
	private final JProgressBar progressBar = new JProgressBar(PROGRESS_MIN_VALUE);
	private final JTextField tfCurrentMessage = new JTextField();
	private final JLabel lblTimeout = new JLabel();
	private JPanel panHistory;
	private final JTextArea jtaHistoryMessage = new JTextArea();
	/**
	 * Read only when the work starts, so showCancleButton must be called before setVisible(true)
	 * to take effect.
	 */
	private boolean isShowCancleButton = true;
	/**
	 * When true, the dialog closes itself after the task finishes or times out, instead of waiting
	 * for OK.
	 */
	private boolean autoExit = false;

	@SuppressWarnings ("unused")
	public ProgressBarDialog(JComponent comp, String title, ProgressTask task) {
		// Delegates to the Frame constructor, using the frame that WindowUtil finds for the
		// component as owner.
		this (WindowUtil.getRootFrame(comp), title, task);
	}

	@SuppressWarnings ("unused")
	public ProgressBarDialog(Frame owner, String title, ProgressTask task) {
		// The third argument makes the dialog modal, so showing it blocks the caller until it is
		// hidden.
		super (owner, title, true);

		// A task is required; without one there is nothing for the dialog to run.
		if (task == null)
			throw new java.lang.IllegalArgumentException("The task is null!"); //$NON-NLS-1$

		this.task = task;
		init();
	}

	@SuppressWarnings ("unused")
	public ProgressBarDialog(Dialog owner, String title, ProgressTask task) {
		super (owner, title, true);
		if (task == null)
			throw new java.lang.IllegalArgumentException("The task is null!"); //$NON-NLS-1$
		this.task = task;
		init();
	}

	public void init() {
		try {
			// A layout failure is only printed, so the dialog is still built and the task still
			// gets registered.
			jbInit();
		} catch (Exception e) {

			e.printStackTrace();
		}

		// Registers this dialog with the task so its work code can push messages and progress
		// back.
		if (task != null)
			task.setProgressDialog(this);
	}

	/* Ignore the windows closing event */
	/* (non-Javadoc)
	 * @see java.awt.Window#processWindowEvent(java.awt.event.WindowEvent)
	 */
	protected void processWindowEvent(WindowEvent e) {
		// Dropping the close event means the window's close control does nothing; the dialog is
		// dismissed only through OK, autoExit or disappear.
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
			return;

		super.processWindowEvent(e);
	}

	/* (non-Javadoc)
	 * @see java.awt.Component#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		// Work must start before the call to super, because showing a modal dialog blocks until it
		// is hidden again.
		if (visible)
			startWork();

		super.setVisible(visible);
	}

	private void jbInit() throws Exception {
		/* Create the upper panel including the label, progress bar and label of counting time. */
		JPanel panUpper = new JPanel(new GridBagLayout());

		//Progress Bar
		progressBar.setMinimum(PROGRESS_MIN_VALUE);
		progressBar.setMaximum(PROGRESS_MAX_VALUE);
		// Default range 0 to 100; setProgressValueRange can replace it later.
		progressBar.setValue(0);

		//TextField
		tfCurrentMessage.setEditable(false);
		tfCurrentMessage.setBorder(null);
		tfCurrentMessage.setDisabledTextColor(lblMessage.getForeground());
		tfCurrentMessage.setText("    "); //$NON-NLS-1$

		// Hidden until a task with a positive timeout starts the counter.
		lblTimeout.setVisible(false);
		lblTimeout.setText(""); //$NON-NLS-1$

		panUpper.add(
			tfCurrentMessage,
			new GridBagConstraints(
				0,
				0,
				1,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				new Insets(2, 0, 1, 10),
				0,
				0));
		panUpper.add(
			progressBar,
			new GridBagConstraints(
				0,
				1,
				1,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				new Insets(1, 12, 1, 10),
				0,
				0));
		panUpper.add(
			lblTimeout,
			new GridBagConstraints(
				0,
				2,
				1,
				1,
				1.0,
				0.0,
				GridBagConstraints.EAST,
				GridBagConstraints.NONE,
				new Insets(1, 12, 1, 10),
				0,
				0));

		/* Create the history message panel */
		panHistory = new JPanel(new GridBagLayout());

		lblMessage.setText("Message"); //$NON-NLS-1$
		jtaHistoryMessage.setEditable(false);
		jtaHistoryMessage.setWrapStyleWord(true);
		jtaHistoryMessage.setLineWrap(true);
		jtaHistoryMessage.setDisabledTextColor(lblMessage.getForeground());
		jtaHistoryMessage.setOpaque(false);
		JScrollPane scrpHistoryMessage = new JScrollPane();
		scrpHistoryMessage.getViewport().add(jtaHistoryMessage);

		panHistory.add(
			lblMessage,
			new GridBagConstraints(
				0,
				0,
				1,
				1,
				1.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL,
				new Insets(5, 12, 2, 10),
				0,
				0));
		panHistory.add(
			scrpHistoryMessage,
			new GridBagConstraints(
				0,
				1,
				1,
				1,
				1.0,
				1.0,
				GridBagConstraints.WEST,
				GridBagConstraints.BOTH,
				new Insets(1, 12, 4, 10),
				0,
				0));

		/* Create the button panel */
		JPanel panBtn = new JPanel();

		//The OK button
		btnOK.setText("O K"); //$NON-NLS-1$
		btnOK.setMnemonic('O');
		// OK closes and disposes the dialog; it is shown only after the task has finished.
		btnOK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						disappear();
					}
				});

			}
		});
		btnOK.setVisible(false);
		panBtn.add(btnOK);

		//The Cancel Button
		btnCancle.setText("Cancel"); //$NON-NLS-1$
		btnCancle.setMnemonic('C');
		// Cancel stays hidden until setCancelVisible(true) is called.
		btnCancle.setVisible(false);
		// Cancel only asks the task to stop through doCancel; it neither closes the dialog nor
		// changes the buttons, and any exception is printed.
		btnCancle.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						if (task != null) {
							try {
								try {
									task.doCancel();
								} catch (Exception e1) {
									e1.printStackTrace();
								}
							} finally {
							}
						}
					}
				});
			}
		});
		panBtn.add(btnCancle);

		panMain.setLayout(new BorderLayout());
		panMain.add(panUpper, BorderLayout.NORTH);
		panMain.add(panHistory, BorderLayout.CENTER);
		panMain.add(panBtn, BorderLayout.SOUTH);

		// Over the dialog body the cursor becomes a wait cursor; the two button listeners below
		// restore the default cursor while the pointer is over a button.
		panMain.addMouseMotionListener(new MouseMotionListener() {
			public void mouseDragged(MouseEvent e) {
			}

			public void mouseMoved(MouseEvent e) {
				ProgressBarDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			}
		});

		btnOK.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				ProgressBarDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

			public void mouseExited(MouseEvent e) {
				ProgressBarDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			}
		});

		//The Cancel Button
		btnCancle.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				ProgressBarDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

			public void mouseExited(MouseEvent e) {
				ProgressBarDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			}
		});

		// 400 by 260 is the size with the history panel shown; the setters below resize against
		// it.
		setSize(new Dimension(400, 260));
		setLayout(new BorderLayout());
		setResizable(false);
		getContentPane().add(panMain, BorderLayout.CENTER);
		WindowUtil.center(this);
	}

	public void setHistoryMessageVisible(boolean visible) {
		panHistory.setVisible(visible);

		// Hiding the history shrinks the dialog to 100 pixels tall, leaving room for the status
		// line and progress bar.
		if (visible)
			setSize(new Dimension(400, 260));
		else
			setSize(new Dimension(400, 100));
		validate();
	}

	public void setCancelVisible(boolean visible) {
		// Showing Cancel adds 30 pixels to the current height, so calling it twice grows the
		// dialog twice; hiding it resets the height to 100 whatever it was.
		if (visible)
			setSize(new Dimension(400, getSize().height + 30));
		else
			setSize(new Dimension(400, 100));

		btnCancle.setVisible(visible);
		validate();
	}

	public void setAutoExit(boolean autoExit) {
		this.autoExit = autoExit;
	}

	public void displayHistoryMessage(final String message) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				System.out.println("History Step Message:  " + message); //$NON-NLS-1$
				jtaHistoryMessage.append(message + "\r\n"); //$NON-NLS-1$
				// Moving the caret to the last character scrolls the log to the newest line; the
				// appended line break keeps the text long enough for length minus one to be a
				// valid position.
				jtaHistoryMessage.setCaretPosition(jtaHistoryMessage.getText().length() - 1);
			}
		});
	}

	public void displayHistoryError(final String message) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				System.out.println("History Step Message:  " + message); //$NON-NLS-1$
				jtaHistoryMessage.append(message + "\r\n"); //$NON-NLS-1$
				jtaHistoryMessage.setCaretPosition(jtaHistoryMessage.getText().length() - 1);
			}
		});
	}

	/**
	 * Replaces the single status line, unlike the history methods, which append.
	 */
	public void displayCurrentMessage(final String message) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				System.out.println("Current Step Message:  " + message); //$NON-NLS-1$
				tfCurrentMessage.setText(message);
			}
		});
	}

	/**
	 * Queued like the other updates, so a value set in the same thread right after this call is
	 * applied after the new range.
	 */
	public void setProgressValueRange(final int min, final int max) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				progressBar.setMinimum(min);
				progressBar.setMaximum(max);
			}
		});
	}

	public void setProgressValue(final int value) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				progressBar.setValue(value);
			}
		});
	}

	public JProgressBar getProgressBar() {
		return progressBar;
	}

	/**
	 * Builds a fresh worker each time the dialog is shown; without a task nothing runs and the
	 * buttons stay as they are.
	 */
	private void startWork() {
		if (task == null)
			return;

		worker_thread = new SwingWorker() {
			TimeoutCounter timeoutCounter = null;

			public Object construct() {
				try {
					/* Set the OK/Cancel button status */
					if (!isShowCancleButton)
						btnCancle.setVisible(false);
					// OK is hidden while the task runs so the dialog cannot be dismissed before it
					// finishes.
					btnOK.setVisible(false);

					/* Start to count the time */
					long timeout = task.getTimeout();
					if (timeout > 0) {
						lblTimeout.setVisible(true);
						timeoutCounter = new TimeoutCounter(timeout);
						timeoutCounter.setStart();
					} else {
						lblTimeout.setVisible(false);
					}

					/* Do the task */
					return task.doConstruct();
				} catch (Exception e) {
					e.printStackTrace();
					// An exception from the task becomes a null result instead of propagating out
					// of the worker.
					return null;
				}
			}

			// Whatever doFinished does, the finally block hides Cancel, shows OK, stops the
			// countdown and, with autoExit, closes the dialog.
			public void finished() {
				try {
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					task.doFinished();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					btnCancle.setVisible(false);
					btnOK.setVisible(true);

					if (timeoutCounter != null)
						timeoutCounter.setStopped();

					if (autoExit)
						disappear();
				}
			}
		};
		worker_thread.start();
	}

	/**
	 * Hides first, which goes through the override above and so starts no new work, then releases
	 * the window resources.
	 */
	private void disappear() {
		try {
			this.setVisible(false);
			this.dispose();
		} finally {
			if (clockIcon != null)
				clockIcon.getImage().flush();
		}
	}

	/**
	 * Get the result from the worker thread.
	 * @return the value produced by the task
	 */
	public Object get() {
		// Returns whatever the worker holds as the task's result; a construct step that failed
		// yields null.
		return worker_thread.get();
	}

	public JButton getBtnCancle() {
		return btnCancle;
	}

	/**
	 * Only sets the flag; the button itself changes when the work starts.
	 */
	public void showCancleButton(boolean flag) {
		isShowCancleButton = flag;
	}

	/**
	 * Counts the task timeout down once per second on its own thread and updates the label.
	 */
	private class TimeoutCounter {
		private long timeout;
		private boolean stopped;
		private Thread thread;

		private TimeoutCounter(long timeout) {
			this.timeout = timeout;
		}

		public void setStart() {
			// A still-running earlier countdown is stopped before a new thread replaces it.
			if (thread != null && thread.isAlive())
				setStopped();

			lblTimeout.setText(""); //$NON-NLS-1$
			lblTimeout.setVisible(true);

			thread = new Thread() {
				public void run() {
					if (timeout <= 0)
						return;

					// The cast applies to timeout before the division, so 3000 ms gives 3 seconds;
					// values under 1000 give 0.
					int timeoutSeconds = (int) timeout / 1000;
					int lapsedSeconds = timeoutSeconds;

					while (!stopped) {
						lblTimeout.setText("Lapsed/Timeout: " + lapsedSeconds + "/" + timeoutSeconds); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						// With 3 seconds the label reads 3/3, 2/3, 1/3, 0/3, then -1/3, after
						// which handleTimeout fires, about four seconds after the start.
						if (lapsedSeconds < 0 && task != null) {
							task.handleTimeout();

							if (autoExit)
								disappear();

							return;
						}

						try {
							// An interrupt from setStopped ends the thread here without calling
							// handleTimeout.
							Thread.sleep(1000);
							lapsedSeconds--;
						} catch (InterruptedException e) {
							return;
						}
					}
				}
			};
			thread.start();
		}

		/**
		 * Sets the flag, interrupts a sleeping countdown and drops the thread reference.
		 */
		public void setStopped() {
			stopped = true;
			thread.interrupt();
			thread = null;
		}
	}
}
