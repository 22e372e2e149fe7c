package com.tn.refactoring.ui.dialog;

import javax.swing.SwingUtilities;

/**
 * Runs construct() on its own thread, then finished() on the event thread. Subclasses override
 * construct (the long work, whose result get() returns) and optionally finished.
 */
public abstract class SwingWorker {

	/**
	 * Written on the worker thread and read by get() and finished() on other threads, hence
	 * volatile.
	 */
	private volatile Object value;
	private Thread thread;

	public abstract Object construct();

	/**
	 * Called on the event thread once construct has returned; does nothing by default.
	 */
	public void finished() {
	}

	/**
	 * Starts construct on a new thread; the thread is created here so get() can wait for it.
	 */
	public synchronized void start() {
		thread = new Thread(new Runnable() {
			public void run() {
				try {
					// If construct throws, value stays null, and the finally block still schedules
					// finished().
					value = construct();
				} finally {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							finished();
						}
					});
				}
			}
		}, "SwingWorker");
		thread.start();
	}

	/**
	 * Waits until construct has returned and gives its result; an interrupt of the waiting thread
	 * ends the wait with null and keeps the thread's interrupted state.
	 */
	public Object get() {
		Thread t;
		synchronized (this) {
			t = thread;
		}
		// Called before start, get returns the current value (null) without waiting.
		if (t == null) {
			return value;
		}
		try {
			t.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return null;
		}
		return value;
	}
}
