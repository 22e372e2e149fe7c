package com.tn.trap.trapviewer;

import java.awt.Container;
import java.awt.Cursor;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;

/**
 * Scroll pane showing the trap viewer help file ../help/tv.htm with the given marker appended; it
 * follows activated links inside the same pane.
 */
public class HtmlPane extends JScrollPane implements HyperlinkListener {
	private static final long serialVersionUID = 1L;
	private static final String HELP_FILE = "../help/tv.htm";

	protected JEditorPane html;

	public HtmlPane(String marker) {
		try {
			// Resolved against the working directory; a marker "#top" gives ".../help/tv.htm#top".
			String s = "file:" + new File(HELP_FILE + marker).getAbsolutePath();
			// Only checks that the string is a valid URL; MalformedURLException is an IOException,
			// so it lands in the catch below.
			new URL(s);
			html = new JEditorPane(s);
			html.setEditable(false);
			html.addHyperlinkListener(this);
			getViewport().add(html);
		} catch (IOException e) {
			// On failure the pane stays empty and html stays null.
			System.out.println("IOException: " + e);
		}
	}

	public void hyperlinkUpdate(HyperlinkEvent e) {
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			linkActivated(e.getURL());
		}
	}

	/** Shows a wait cursor and loads the page later on the event thread. */
	protected void linkActivated(URL u) {
		// Kept so the cursor can be restored once loading is over.
		Cursor c = html.getCursor();
		html.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		SwingUtilities.invokeLater(new PageLoader(u, c));
	}

	/** Loads the page; if that fails the previous document stays and a beep sounds. */
	private class PageLoader implements Runnable {
		private URL url;
		private final Cursor cursor;

		PageLoader(URL u, Cursor c) {
			url = u;
			cursor = c;
		}

		/**
		 * Runs twice: first to load the page, then, with url null, to restore the cursor and
		 * repaint.
		 */
		public void run() {
			if (url == null) {
				html.setCursor(cursor);
				Container parent = html.getParent();
				parent.repaint();
			} else {
				Document doc = html.getDocument();
				try {
					html.setPage(url);
				} catch (IOException ioe) {
					// Puts back the previous document so a failed link leaves the old page
					// showing.
					html.setDocument(doc);
					getToolkit().beep();
				} finally {
					// Clearing url makes the re-posted run restore the cursor on a later turn of
					// the event thread.
					url = null;
					SwingUtilities.invokeLater(this);
				}
			}
		}
	}
}
