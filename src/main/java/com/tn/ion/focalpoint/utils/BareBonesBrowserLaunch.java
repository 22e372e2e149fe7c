package com.tn.ion.focalpoint.utils;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;

/**
 * Opens a URL or a local HTML file in the system's default browser.
 */
public class BareBonesBrowserLaunch {

	/**
	 * Opens the given URL ("http://...", "file:...") or file path in the default browser. On
	 * Windows the string is handed to the URL protocol handler as it is; elsewhere the desktop
	 * browser is used, else xdg-open (Unix) or open (Mac OS). Failures are shown in a message.
	 */
	public static void openURL(String url) {
		try {
			// The default "" means the prefix tests below never see null.
			String os = System.getProperty("os.name", "").toLowerCase();
			if (os.startsWith("windows")) {
				Runtime.getRuntime().exec(new String[] { "rundll32", "url.dll,FileProtocolHandler", url });
				return;
			}
			// A file path keeps its "#anchor" as the URI's fragment.
			int hash = url.indexOf('#');
			// A string with a scheme such as "http:" is used as a URI as it is. The scheme needs
			// at least two characters, so a drive path like "C:\x" is treated as a file path.
			URI uri = url.matches("^[a-zA-Z][a-zA-Z0-9+.-]+:.*") ? new URI(url)
					: hash < 0 ? new File(url).toURI()
					: new URI("file", null, new File(url.substring(0, hash)).getAbsolutePath(), url.substring(hash + 1));
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(uri);
			} else {
				String cmd = os.startsWith("mac") ? "open" : "xdg-open";
				Runtime.getRuntime().exec(new String[] { cmd, uri.toString() });
			}
		} catch (Exception e) {
			Log.topMessage(Log.ERROR, "Error attempting to launch web browser: " + url, e);
		}
	}
}
