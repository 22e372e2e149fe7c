package com.tn.ion.focalpoint.utils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class Utils {

	// Cache the Resource Bundle
	private static ResourceBundle _resBundle = null;

	// A common Busy Cursor that can be used for all components that
	// need a busy cursor
	private static Cursor _busyCursor = new Cursor(Cursor.WAIT_CURSOR); // busy
																		// cursor

	// The following are the different images used
	public static String EDIT_IMAGE_FILE = "cfgmatch.gif"; // The small
															// "Configuration
															// Match" image

	public static String RMT_DETECT_IMAGE_FILE = "rmtdetect.gif"; // The
																	// "Remote Detect"
																	// vertical
																	// image

	public static String RMT_DETECT_H_IMAGE_FILE = "rmtdetecth.gif"; // The
																		// "Remote Detect"
																		// horizon
																		// image

	public static String RMT1_DETECT_IMAGE_FILE = "rmtdetect1.gif"; // The
																	// "Remote Detect"
																	// vertical
																	// image
																	// without
																	// Configuration
																	// Match" image
																	// and
																	// status
																	// LED

	public static String RMT2_DETECT_IMAGE_FILE = "rmtdetect2.gif"; // The
																	// "Remote Detect"
																	// vertical
																	// image with
																	// Configuration
																	// Match" image
																	// and
																	// status
																	// LED

	public static String RMT3_DETECT_IMAGE_FILE = "rmtdetect3.gif"; // The
																	// "Remote Detect"
																	// vertical
																	// image with
																	// Configuration
																	// Match" image
																	// and
																	// status
																	// LED

	public static String RMT1_DETECT_H_IMAGE_FILE = "rmtdetect1h.gif"; // The
																		// "Remote Detect"
																		// Horizontal
																		// image
																		// without
																		// Configuration
																		// Match"
																		// image
																		// and
																		// status
																		// LED

	public static String RMT2_DETECT_H_IMAGE_FILE = "rmtdetect2h.gif"; // The
																		// "Remote Detect"
																		// Horizontal
																		// image
																		// with
																		// Configuration
																		// Match"
																		// image
																		// and
																		// status
																		// LED

	public static String RMT3_DETECT_H_IMAGE_FILE = "rmtdetect3h.gif"; // The
																		// "Remote Detect"
																		// Horizontal
																		// image
																		// with
																		// Configuration
																		// Match"
																		// image
																		// and
																		// status
																		// LED

	public static String GREEN_IMAGE_FILE = "green.gif"; // The
															// green-colored
															// LED

	public static String RED_IMAGE_FILE = "red.gif"; // The red-colored LED

	public static String YELLOW_IMAGE_FILE = "yellow.gif"; // The yellow-colored
															// LED

	public static String GRAY_IMAGE_FILE = "gray.gif"; // The
														// "colorless" LED

	public static String RECT_GREEN_IMAGE_FILE = "greenrect.gif"; // The green
																	// rect alm
																	// image

	public static String RECT_YELLOW_IMAGE_FILE = "yellowrect.gif"; // The
																	// yellow
																	// rect alm
																	// image

	public static String RECT_GRAY_IMAGE_FILE = "grayrect.gif"; // The gray rect
																// alm image

	public static String RECT_AMBER_IMAGE_FILE = "amberrect.gif"; // The amber rect
	// alm image

	public static String SQUARE_GREEN_IMAGE_FILE = "greensq.gif"; // The green
	// square alm
	// image

	public static String SQUARE_ORANGE_IMAGE_FILE = "orangesq.gif"; // The orange
	// square alm
	// image

	public static String SQUARE_GRAY_IMAGE_FILE = "graysq.gif"; // The gray
	// square alm image
	public static Integer BOTHER = 1;
	public static Integer B10BASET = 2;
	public static Integer B10BASETFD = 4;
	public static Integer B100BASET4 = 8;
	public static Integer B100BASET = 16;
	public static Integer B100BASETFD = 32;
	public static Integer B100BASET2 = 64;
	public static Integer B100BASET2FD = 128;
	public static Integer BFDXPAUSE = 256;
	public static Integer BFDXAPAUSE = 512;
	public static Integer BFDXSPAUSE = 1024;
	public static Integer BFDXBPAUSE = 2048;
	public static Integer B1000BASETX = 4096;
	public static Integer B1000BASEXFD = 8192;
	public static Integer B1000BASET = 16384;
	public static Integer B1000BASETFD = 32768;

	// The Standard Device Image Size
	private static int _stdDeviceImageWidth = 80;
	private static int _stdDeviceImageHeight = 320;

	// The following Hashtables contain the Image objects
	// indexed by their names (as defined above)
	// _imageIconHT - Vertical Images, contains ImageIcons
	// _imageHorizIconHT Horizontal Images, contains ImageIcons
	static Hashtable _imageIconHT = new Hashtable();
	static Hashtable _imageHorizIconHT = new Hashtable();

	// The following denote the OS that the program
	// is currently running on. Only support
	// Win and Unix variants are supported
	private static boolean _windowsPlatform; // TRUE if windows; else FALSE for
												// Unix
	private static boolean _windows9x = false; // TRUE if Windows - 95/98/ME
												// FALSE for WinNT/XP FALSE for
												// all other OSes

	private static String[] _winExtns = { ".exe", ".bat", ".com" };
	private static String[] _unixExtns = { ".csh", ".sh" };

	private static String _osName;

	// The cmd name used for executing any shell scripts
	private static String _cmdName;

	// the directory where the help files are located
	private static String _helpDir = "help";

	// The folder under which the program got installed
	private static String _installedPath;

	// The browser file path
	private static String _browserPath;

	// The telnet file path
	private static String _telnetPath;

	// Customers Logo file name
	private static String _tnLogoFilePath = "tnLogoFile";

	// The date format object used to convert date to string
	private static SimpleDateFormat _dateFormat = new SimpleDateFormat("MM/dd/yy-HH:mm:ss");
	private static FieldPosition _fp = new FieldPosition(DateFormat.YEAR_FIELD);

	// The "Advertised" Bits checkbox labels
	private static String[] _bAdvertisedBitsString = { "10M-Half Duplex", "10M-Full Duplex", "100M/T4",
			"100M - Half Duplex", "100M - Full Duplex", "100M/T2 - Half Duplex", "100M/T2 - Full Duplex", "Pause",
			"Asymmetric Pause", "Symmetric Pause", "Asymm/Symm Pause", "1000M - Half Duplex", "1000M - Full Duplex",
			"1000M - Half Duplex", "1000M - Full Duplex" };

	// The index for The "Advertised" Bits checkbox
	private static int[] selectedIndexs = new int[16];

	// Does the product exists in the daemon mode or not
	private static boolean _daemonMode = false;

	static {
		// Get the OS properties
		Properties props = System.getProperties();
		_osName = props.getProperty("os.name", "");

		// Check if it's Windows
		if (_osName.toLowerCase().startsWith("windows")) {
			_windowsPlatform = true;
			// Check if its Win95/98/Me
			if ((_osName.indexOf("9") < 0) && (_osName.indexOf("Me") < 0)) {
				_windows9x = false;
				_cmdName = "cmd.exe";
			} else {
				_windows9x = true;
				_cmdName = "command.com";
			}
			// The name is normalized so callers can compare against fixed lower-case tokens; Unix
			// names other than SunOS and HP-UX are left as reported.
			_osName = "windows";
		} else {
			_windowsPlatform = false;
			_windows9x = false;

			// Check for Sun OS
			if (_osName.toLowerCase().startsWith("sunos")) {
				_osName = "sunos";
			} // Check for HP-UX
			else if (_osName.toLowerCase().startsWith("hp-ux")) {
				_osName = "hpux";
			}
		}

		if (Debug.isEnabled(10)) {
			Debug.debugMessage("OS Name : " + _osName);
			if (_windowsPlatform) {
				Debug.debugMessage("Windows 9x/Me : " + _windows9x);
			}
		}
	}

	public static String getOSName() {
		return _osName;
	}

	// private constructor since this is a collection of static methods
	private Utils() {
	}

	// Called to set the program to run in the daemon mode
	public static void setDaemonMode(boolean b) {
		_daemonMode = b;
	}

	public static boolean isDaemonMode() {
		return _daemonMode;
	}

	/* INSTALLED HOME DIRECTORY UTILITIES */

	/**
	 * Initialize installed home directory. Exits the program if the
	 * directory is not set or does not exist.
	 * 
	 * @param homeKey
	 *            The system property holding the installed path.
	 */
	public static void initInstalledPath(String homeKey) {
		String home = System.getProperties().getProperty(homeKey);

		// The Home key was not set
		if (home == null || home.equals("")) {
			// Runs from startup, so the program exits rather than continuing with a null installed
			// path, which getFilePath and the help viewer would otherwise concatenate.
			Utils.errorDlg(null, "Installed Path property (" + homeKey + ") NOT set." + "\nExiting..");
			System.exit(-1);
		}

		File homeDir = new File(home);
		if (homeDir.exists() && homeDir.isDirectory()) {
			_installedPath = home;
		} else {
			Utils.errorDlg(null, "Installed Path (" + home + ") NOT found or NOT a directory." + "\nExiting..");
			System.exit(-1);
		}

		if (Debug.isEnabled(10)) {
			Debug.debugMessage("Installed  Path : " + _installedPath);
		}
	}

	/**
	 * Get a valid executable file path located in System Path
	 * 
	 * @param cmd
	 *            primary command name
	 * @return the program's full path, or null if the program NOT found
	 */
	public static String getSystemCmdPath(String cmd) {
		String javaPath = System.getenv("PATH");
		if (javaPath == null) {
			javaPath = System.getProperties().getProperty("java.library.path");
		}
		String pathSep = System.getProperties().getProperty("path.separator");

		// Searches PATH, or java.library.path when PATH is not set. On Windows the bare name is
		// tried first, then .exe, .bat and .com, in that order.
		StringTokenizer tokenizer = new StringTokenizer(javaPath, pathSep);
		while (tokenizer.hasMoreTokens()) {
			String path = tokenizer.nextToken();

			// Check if the file exists without the extensions
			File exe = new File(path + File.separator + cmd);
			if (exe.exists()) {
				return exe.getAbsolutePath();
			}

			// If Windows, check for the various extenstions allowed
			if (_windowsPlatform) {
				for (int i = 0; i < _winExtns.length; i++) {
					exe = new File(path + File.separator + cmd + _winExtns[i]);
					if (exe.exists()) {
						return exe.getAbsolutePath();
					}
				}
			}
		}

		return null;
	}

	/**
	 * Get a valid program file path relative to the installed program path
	 * 
	 * @param name
	 *            Relative path of the program
	 * @return the programs full path
	 */
	public static String getFilePath(String name) {
		return (_installedPath + File.separator + name);
	}

	/**
	 * Get the installed path
	 * 
	 * @returns the home directory
	 */
	public static String getInstalledPath() {
		return _installedPath;
	}

	/**
	 * Get a valid executable file path from the "bin" folder
	 * 
	 * @param cmd
	 *            primary command name
	 * @return the program's full path, or null if the program NOT found
	 */
	public static String getCmdPath(String cmd) {
		// Check if the file exists without the extensions,
		// can returned relative to the installed path
		File exe = new File(getFilePath("bin" + File.separator + cmd));
		if (exe.exists()) {
			return exe.getAbsolutePath();
		}

		// If Windows, check for the various extenstions allowed
		if (_windowsPlatform) {
			for (int i = 0; i < _winExtns.length; i++) {
				exe = new File(getFilePath("bin" + File.separator + cmd + _winExtns[i]));
				if (exe.exists()) {
					return exe.getAbsolutePath();
				}
			}
		} else {
			// On Unix, the bare name in bin is tried before the .csh and .sh script variants.
			for (int i = 0; i < _unixExtns.length; i++) {
				exe = new File(getFilePath("bin" + File.separator + cmd + _unixExtns[i]));
				if (exe.exists()) {
					return exe.getAbsolutePath();
				}
			}
		}

		return null;
	}

	/* RESOURCE BUNDLE UTILITIES */

	/**
	 * Get a String Resource Object. <br>
	 * Exits the program if the Resource Bundle cannot be found. Returns the
	 * key itself if it is missing in the bundle.
	 */
	public static String getResourceString(String key) {
		// Get the Resource Bundle
		if (_resBundle == null) {
			// The bundle is loaded once and cached. Failure ends the program, and in daemon mode
			// the message goes to the log and stderr instead of a dialog.
			String resFileName = "Resources4ION";
			try {
				_resBundle = ResourceBundle.getBundle(resFileName);
			} catch (MissingResourceException e) {
				String mesg = "Resources file " + resFileName + " NOT found.\n" + e.getLocalizedMessage()
						+ "\n Exiting";
				if (Utils.isDaemonMode()) {
					Log.topMessage(1, mesg);
					System.err.println(mesg);
				} else {
					JOptionPane.showMessageDialog(null, mesg, "Error", JOptionPane.ERROR_MESSAGE);
				}
				System.exit(1);
			}
		}

		if (key == null) {
			Log.topMessage(1, "Null key used for getting data from Resource Bundle");
			return "";
		}

		try {
			return _resBundle.getString(key);
		} catch (java.util.MissingResourceException e) {
			// It's a runtime detection if a string is missing
			Log.topMessage(1, "Key " + key + " missing in Resource Bundle");
		}

		// A missing key falls back to the key text itself so the UI still shows something; a null
		// key returns an empty string.
		return key;
	}

	/**
	 * Get an Image for the file name given.
	 * 
	 * @param imageFilename
	 *            the filename under the images folder
	 * @return the image, null if error.
	 */
	public static Image getImage(String imageFilename) {
		if (imageFilename == null) {
			return null;
		}

		ImageIcon icon = null;

		URL imageUrl = Utils.class.getClassLoader().getResource("images/" + imageFilename);
		if (imageUrl != null) {
			icon = new ImageIcon(imageUrl);
		}

		// All set!
		if (icon != null) {
			return icon.getImage();
		}

		// Error occured
		Log.topMessage(1, "Cannot load image: " + imageFilename);
		return null;
	}

	/**
	 * Get an Image for a given file name. Image object is cached & returned
	 * 
	 * @param imageFilename
	 *            the image file
	 * @return image, null if error.
	 */
	public static Image getCachedImage(String imageFilename) {
		if (imageFilename == null) {
			return null;
		}

		ImageIcon icon = null;

		// Only successful loads are cached, so a missing image is looked up and logged again on
		// every call.
		if (_imageIconHT.containsKey(imageFilename)) {
			icon = (ImageIcon) _imageIconHT.get(imageFilename);
		} else {
			URL imageUrl = Utils.class.getClassLoader().getResource("images/" + imageFilename);
			if (imageUrl != null) {
				icon = new ImageIcon(imageUrl);
			}
			if (icon != null) {
				_imageIconHT.put(imageFilename, icon);
			}
		}

		// All set!
		if (icon != null) {
			return icon.getImage();
		}

		// Error occured
		Log.topMessage(1, "Cannot load image: " + imageFilename);
		return null;
	}

	/**
	 * Get an Image for a given file name. Image object is cached & returned.
	 * This is the horizontal version of the above image.
	 * 
	 * @param imageFile
	 *            the image file
	 * @return image, null if error.
	 */
	public static Image getHorizCachedImage(String imageFile) {
		if (imageFile == null) {
			return null;
		}

		// Get the horizontal image version
		ImageIcon icon = null;

		// Horizontal icons are cached separately, under the same file name as the vertical image.
		if (_imageHorizIconHT.containsKey(imageFile)) {
			icon = (ImageIcon) _imageHorizIconHT.get(imageFile);
		} else if (_imageIconHT.containsKey(imageFile)) {
			// Try to create one from the Vertical version
			icon = (ImageIcon) _imageIconHT.get(imageFile);
			// Builds the horizontal icon from the cached vertical one instead of loading the file
			// again.
			icon = new ImageIcon(_horizontalImage(icon.getImage()));

			if (icon != null) {
				_imageHorizIconHT.put(imageFile, icon);
			}
		} else {
			// Read the vertical version
			URL imageUrl = Utils.class.getClassLoader().getResource("images/" + imageFile);
			if (imageUrl != null) {
				icon = new ImageIcon(imageUrl);
			}

			if (icon != null) {
				icon = new ImageIcon(_horizontalImage(icon.getImage()));
				_imageHorizIconHT.put(imageFile, icon);
			}
		}

		// All set!
		if (icon != null) {
			return icon.getImage();
		}

		// Error occured
		Log.topMessage(1, "Cannot load image: " + imageFile);
		return null;
	}

	/**
	 * Create a BufferedImage with the standard Size, into which the
	 * specified Image is drawn, if not null
	 * @param image 
	 * @return A Buffered Image with specified ImageObject
	 */
	public static BufferedImage createStdDeviceBufferedImage(Image image) {
		int w = _stdDeviceImageWidth;
		int h = _stdDeviceImageHeight;
		if (image != null) {
			// With an image, its own size is used instead of the 80x320 default; a not-yet-loaded
			// image reports -1, and BufferedImage rejects that.
			w = image.getWidth(null);
			h = image.getHeight(null);
		}
		BufferedImage bf = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		if (image != null) {
			bf.createGraphics().drawImage(image, 0, 0, null); // Copy to the
																// buffered image
		}
		return bf;
	}

	/**
	 * Identical to Thread.sleep. However this does NOT throw any exceptions
	 */
	public static void sleep(final int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException ex) {
			// Do nothing
		}
	}

	/**
	 * Convert a string to a Hex format.
	 */
	public static String hexString(String str) {
		String after = "";
		for (int i = 0; i < str.length(); i++) {
			// Each character becomes its hex code padded to two digits, so "\n" gives "0A" and "A"
			// gives "41".
			String hex = Integer.toHexString((int) str.charAt(i));
			if (hex.length() < 2)
				hex = "0" + hex;
			after += hex;
		}

		return after.toUpperCase();
	}

	/**
	 * Convert a mac in string to a Hex format with 'sep' as a seperator string.
	 * This is used for any usage which requires more than one char seperator,
	 * instead of colon
	 */
	public static String macString(String str, String sep) {
		if (sep == null) {
			sep = " ";
		}

		String sa = "";
		// Expects an even-length string; an odd length makes the last substring run past the end.
		// E.g. "a1b2" with ":" gives "A1:B2".
		for (int i = 0; i < str.length(); i += 2) {
			String sc = str.substring(i, i + 2);
			sa += sc;
			if (i < (str.length() - 2)) {
				sa += sep;
			}
		}

		return sa.toUpperCase();
	}

	/**
	 * Given a String Internet Address in the form xxx.xxx.xxx.xxx Construct a 4
	 * byte array based on this address. No validation is done Error is ignored
	 * 
	 * @param address -
	 *            the String Internet Address
	 * @return the byte array representation. All 0s for Errors
	 */
	public static byte[] getIPAddressAsByteArray(String address) {
		byte[] ba = new byte[4];

		StringTokenizer st = new StringTokenizer(address, "."); // Ignore
																// validation
																// and just use
																// the token
		for (int i = 0; i < 4; i++) {
			int octet;
			if (st.hasMoreTokens()) {
				String token = st.nextToken();
				token = token.trim();

				// Drop a leading minus sign from negative values
				if (token.startsWith("-")) {
					if (token.length() > 1) {
						token = token.substring(1);
					}
				}

				octet = 0;
				try {
					octet = Integer.parseInt(token);
				} catch (NumberFormatException e) {
				}
				if (octet < 0) {
					octet = 0;
				} else if (octet > 255) {
					octet = 255;
				}
			} else {
				octet = 0;
			}

			// The cast stores 128..255 as negative bytes, as Java's signed byte requires.
			ba[i] = (byte) octet;
		}

		return ba;
	}

	/**
	 * Given a String MAC Address in the form xx:xx:xx:xx:xx:xx Construct a 6
	 * byte array based on this address. No validation is done Error is
	 * ignored
	 * 
	 * @param address -
	 *            the String MAC Address
	 * @return the byte array representation. All 0s for Errors
	 */
	public static byte[] getMACAddressAsByteArray(String address) {
		byte[] ba = new byte[6];

		StringTokenizer st = new StringTokenizer(address, ":"); // Ignore
																// validation
																// and just use
																// the token
		for (int i = 0; i < 6; i++) {
			int octet;
			if (st.hasMoreTokens()) {
				String token = st.nextToken();

				token = token.trim();

				// Drop a leading minus sign from negative values
				if (token.startsWith("-")) {
					if (token.length() > 1) {
						token = token.substring(1);
					}
				}

				octet = 0;
				try {
					// MAC fields are parsed as hex, e.g. "ff" gives 255; unparsable fields become
					// 0.
					octet = Integer.parseInt(token, 16);
				} catch (NumberFormatException e) {
				}
				if (octet < 0) {
					octet = 0;
				} else if (octet > 255) {
					octet = 255;
				}
			} else {
				octet = 0;
			}

			ba[i] = (byte) octet;
		}

		return ba;
	}

	/**
	 * Convert a date to the standard formatted string
	 */
	static String formattedDate(Date d) {
		StringBuffer b = new StringBuffer();
		// The shared SimpleDateFormat is not thread-safe, so concurrent calls can corrupt output.
		// The format is MM/dd/yy-HH:mm:ss.
		_dateFormat.format(d, b, _fp);
		return b.toString();
	}

	/**
	 * Start the help file viewer.
	 * 
	 * @param url
	 *            help HTML filename
	 */
	public static void startHelpViewer(String url) {
		String urlPath = null;

		if (_windowsPlatform && (_installedPath.length() >= 3)) {
			urlPath = "file:///" + _installedPath.substring(0, 3) + _installedPath.substring(3) + File.separator
					+ _helpDir + File.separator + url;
		} else {
			urlPath = _installedPath + File.separator + _helpDir + File.separator + url;
		}

		startBrowser(urlPath);
	}

	/**
	 * Start the help file viewer.
	 * 
	 * @param url
	 *            help HTML filename
	 */
	public static void startHelpViewer(String url, boolean sub) {
		String urlPath = null;

		if (_windowsPlatform && (_installedPath.length() >= 3)) {
			// This variant quotes the part after the drive prefix so a path with spaces survives
			// being passed as one argument.
			urlPath = "file:\\" + _installedPath.substring(0, 3) + "\"" + _installedPath.substring(3) + File.separator
					+ _helpDir + File.separator + url + "\"";
		} else {
			urlPath = _installedPath + File.separator + _helpDir + File.separator + url;
		}

		startBrowser(urlPath);
	}

	/**
	 * Start the browser.
	 * 
	 * @param url
	 *            Name of the URL/html file to start
	 */
	public static void startBrowser(String url) {
		BareBonesBrowserLaunch.openURL(url);
	}

	/**
	 * Start telnet session for the given hostname/IP.<br>
	 * A new Telnet session is started in a separate process
	 * 
	 * @param host
	 *            Hostname/IP Address of the server
	 */
	public static void startTelnetSession(String host) {
		// The telnet lookup is done once; a failed lookup leaves null and is retried on the next
		// call.
		if (_telnetPath == null) {
			_telnetPath = getSystemCmdPath("telnet");
		}

		if (_telnetPath != null) {
			// The host text is checked before being joined into a shell command line, allowing
			// only host, IP or port characters.
			if (!isHostArgument(host)) {
				Utils.errorDlg(null, Utils.getResourceString("MESG_TELNET_START_ERROR") + host);
				return;
			}

			try {
				// Start the telnet process
				String cmd;
				if (_windowsPlatform) {
					// On Windows, "start" opens telnet in its own console window; elsewhere dtterm
					// hosts it.
					cmd = new String(_cmdName + " /c" + " start " + _telnetPath + " " + host);
				} else {
					cmd = new String("dtterm -e " + _telnetPath + " " + host);
				}

				Runtime.getRuntime().exec(cmd);
			} catch (IOException e) {
				String mesg = Utils.getResourceString("MESG_TELNET_START_ERROR") + e.getLocalizedMessage();
				Utils.errorDlg(null, mesg);
			}
		} else {
			Utils.errorDlg(null, Utils.getResourceString("MESG_TELNET_NOT_FOUND"));
		}
	}

	/**
	 * Check that the telnet target is a host name or IP address, optionally
	 * followed by a port number.
	 */
	private static boolean isHostArgument(String host) {
		return host != null && host.matches("[A-Za-z0-9._:%\\-]+(\\s+[0-9]+)?");
	}

	/**
	 * Start the given program.<br>
	 * The program is started in a separate process and control is
	 * returned immediately.<br>
	 * Should be used only for programs which immediately return
	 * 
	 * @param cmd
	 *            The Command and its arguments (if any) that need to be
	 *            executed
	 * @return TRUE if the program got started else FALSE
	 */
	public static boolean startProgram(String[] cmd) {
		if (cmd != null) {
			try {
				Runtime.getRuntime().exec(cmd);
				return true;
			} catch (Exception e) {
				String cmdStr = "";
				for (int i = 0; i < cmd.length; i++) {
					cmdStr += cmd[i] + " ";
				}

				String mesg = Utils.getResourceString("MESG_PROGRAM_START_ERROR") + "\"" + cmdStr + "\"\n"
						+ e.getLocalizedMessage();
				Utils.errorDlg(null, mesg);
			}
		}

		return false;
	}

	/**
	 * Center the given window on the screen.<br>
	 * If Window is bigger, then the whole window is drawn
	 * 
	 * @param win
	 *            the Window to center
	 */
	public static void centerWindow(Window win) {
		// Get the Screen Size for Resizing the Frame
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = win.getSize();

		if (size.width > screenSize.width) {
			size.width = screenSize.width;
		}

		if (size.height > screenSize.height) {
			size.height = screenSize.height;
		}

		// Center the frame location
		win.setLocation((screenSize.width - size.width) / 2, (screenSize.height - size.height) / 2);
	}

	/**
	 * Center the given window on its parent window.<br>
	 * If unable to fit, then it is left centered on screen.
	 * 
	 * @param win
	 *            to be centered
	 * @param parent
	 *            The parent window
	 */
	public static void centerWindow(Window win, Window parent) {
		// Handle some border cases
		Dimension parentSize = parent.getSize();
		Dimension size = win.getSize();

		// Recenter on the screen
		if ((size.width > parentSize.width) || (size.height > parentSize.height)) {
			centerWindow(win);
			return;
		}

		// Put in the center of its parent
		Point loc = parent.getLocation();
		loc.x += (parentSize.width - size.width) / 2;
		loc.y += (parentSize.height - size.height) / 2;

		// Double verify before resetting
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		// Reset only if all the cooridinates are in the window
		if ((loc.x < 0) || (loc.y < 0) || ((loc.x + size.width) > screenSize.width)
				|| ((loc.y + size.height) > screenSize.height)) {
			// Recenter this window on screen
			centerWindow(win);
		} else {
			win.setLocation(loc); // Use the new location
		}
	}

	/**
	 * Activate or bring out the frame from iconified
	 * 
	 * @param frame
	 *            the Frame to raise
	 */
	public static void raiseFrame(JFrame frame) {
		// raise this device frame
		int extState = frame.getExtendedState();
		if ((extState & JFrame.ICONIFIED) > 0) { // mask iconified bit
			// XOR clears only the iconified bit, so a maximized state is kept.
			frame.setExtendedState(extState ^ JFrame.ICONIFIED);
		}

		// Raise to front
		frame.show();
	}

	/**
	 * Display an error message in a dialog box
	 * 
	 * @param parent
	 *            the Component over which the dialog needs to be placed. Can be
	 *            null
	 * @param mesg
	 *            The error message to display
	 */
	public static void errorDlg(Component parent, String mesg) {
		// Print the error mesg in log file
		if (Utils.isDaemonMode()) {
			Log.topMessage(1, mesg);
			System.err.println(mesg);
		} else {
			JOptionPane.showMessageDialog(parent, mesg, Utils.getResourceString("GUI_ERROR_DLG_TITLE"),
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Set the busy cursor for this component.
	 * 
	 * @param frame
	 *            the Frame for which the busy cursor needs to be set
	 * @return the previous cursor
	 */
	public static Cursor setBusyCursor(JFrame frame) {
		// Set the Glass pane as well.
		Cursor prev = null;
		prev = frame.getGlassPane().getCursor();
		// The cursor is set on the glass pane, and the pane is shown, so it covers every child
		// component; resetCursor must be called to hide it again.
		frame.getGlassPane().setCursor(_busyCursor);
		frame.getGlassPane().setVisible(true);
		return prev;
	}

	/**
	 * Restore the busy cursor for this component.
	 * 
	 * @param frame
	 *            the Frame whos cursor needs to be restored
	 * @param prev
	 *            the Cursor to restore
	 */
	public static void resetCursor(JFrame frame, Cursor prev) {
		frame.getGlassPane().setCursor(prev);
		frame.getGlassPane().setVisible(false);
	}

	/**
	 * Create a JPanel with a fixed maximum height (Its variable length)
	 */
	public static JPanel createFixedHeightJPanel() {
		return new JPanel() {
			public Dimension getMaximumSize() {
				// Limit the maximum height to the preferred height
				Dimension prefD = getPreferredSize();
				Dimension superD = super.getMaximumSize();
				// Caps only the height, leaving the width free to stretch in BoxLayout.
				if (prefD.height < superD.height) {
					superD.height = prefD.height;
				}
				return superD;
			}
		};
	}

	/**
	 * Create a Non-Editable JTextField for display use.<br>
	 * Makes the maximum size same as the preferred size<br>
	 * Good for FlowLayout
	 * 
	 * @param cols
	 *            Number of columns
	 */
	public static JTextField createNonEditJTextField(int cols) {
		// Create a none-editable JTextField
		JTextField fld = new JTextField(cols) {
			public Dimension getMinimumSize() {
				return getPreferredSize();
			}

			public Dimension getMaximumSize() {
				return getPreferredSize();
			}
		};
		fld.setEditable(false); // Editing is disabled
		return fld;
	}

	/**
	 * Create a Non-Editable JTextField for display use and sets the text.<br>
	 * Makes the maximum size same as the preferred size<br>
	 * Good for FlowLayout
	 * 
	 * @param text
	 *            the initial text
	 * @param cols
	 *            the initial width
	 */
	public static JTextField createNonEditJTextField(String text, int cols) {
		// Create a none-editable JTextField
		JTextField fld = createNonEditJTextField(cols);
		fld.setText(text);
		return fld;
	}

	/**
	 * Create an Editable JTextField for user input.<br>
	 * Makes the maximum size same as the preferred size<br>
	 * Good for FlowLayout
	 * 
	 * @param cols
	 *            Number of columns
	 */
	public static JTextField createEditableJTextField(int cols) {
		// Create a editable JTextField
		JTextField fld = new JTextField(cols) {
			public Dimension getMinimumSize() {
				return getPreferredSize();
			}

			public Dimension getMaximumSize() {
				return getPreferredSize();
			}
		};

		return fld;
	}

	public static JTextField createEditablePasswordJTextField(int cols) {
		// Create a editable JTextField
		JTextField fld = new JPasswordField(cols) {
			public Dimension getMinimumSize() {
				return getPreferredSize();
			}

			public Dimension getMaximumSize() {
				return getPreferredSize();
			}
		};

		fld.setBackground(java.awt.Color.white);

		return fld;
	}

	/**
	 * Create a JLabel-like component which is scrollable
	 */
	public static JPanel createScrollableLabel(int rows, int cols, String text) {
		JPanel pan = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		JTextArea ta = new JTextArea(rows, cols);
		ta.setEditable(false);
		ta.setLineWrap(true);
		ta.setWrapStyleWord(true);
		ta.setBorder(BorderFactory.createEmptyBorder());

		// Use the Panel's background to look like a JLabel
		ta.setBackground(pan.getBackground());
		ta.setText(text);

		JScrollPane sp = new JScrollPane(ta);
		sp.setBorder(BorderFactory.createEmptyBorder());

		pan.add(sp);
		return pan;
	}

	/**
	 * Create a non-editable JTextArea with label colors, fixed to its
	 * preferred size.
	 */
	public static JTextArea createNonEditJTextArea(int rows, int cols) {
		JTextArea txtArea = new JTextArea(rows, cols) {
			public Dimension getMinimumSize() {
				return getPreferredSize();
			}

			public Dimension getMaximumSize() {
				return getPreferredSize();
			}
		};
		txtArea.setEditable(false);
		txtArea.setBackground((Color) UIManager.get("Label.background"));
		txtArea.setForeground((Color) UIManager.get("Label.foreground"));

		return txtArea;
	}

	/**
	 * Add trailing spaces to a String to make it 'length'.<br>
	 * Do nothing if the String length is already >= 'length'.
	 * 
	 * @param str -
	 *            the String to update
	 * @param length
	 *            the new minimum String length required
	 * @return str the updated string, with trailing spaces
	 */
	public static String padString(String str, int length) {
		// Repeated concatenation is quadratic in the padding length; a null str throws.
		while (str.length() < length) {
			str += " ";
		}
		return str;
	}

	/**
	 * Takes a vertical device image and rotates it into a horizontal one.
	 * 
	 * @param img -
	 *            the Image that needs horizontal image
	 * @return the Horizontal Image
	 */
	static Image _horizontalImage(Image img) {
		// Get the h/w of the image
		int h = img.getHeight(null);
		int w = img.getWidth(null);

		// Copies into a BufferedImage first so pixels can be read with getRGB; the size comes from
		// getWidth/getHeight(null), which are only valid once the image has loaded.
		BufferedImage buff = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		buff.createGraphics().drawImage(img, 0, 0, null); // Copy to the buffered
															// image

		BufferedImage horiz = new BufferedImage(h, w, BufferedImage.TYPE_INT_RGB);

		// width of horizontal image is limited by width of the vertical image
		for (int i = 0; i < w; i++) {
			// height of horizontal image is limited by height of the vertical
			// image
			for (int j = 0; j < h; j++) {
				// Rotates by a quarter turn: source column i becomes destination row w-i-1 and
				// source row j becomes destination column j, so the result is h wide and w tall.
				horiz.setRGB(j, w - i - 1, buff.getRGB(i, j));
			}
		}

		return horiz;
	}

	/**
	 * Creates and returns the TN Logo JPanel with subimage of size 198 * 60 (max
	 * h*w)
	 */
	public static JPanel getLogoPanel() {
		return getLogoPanel(null);
	}

	/**
	 * Creates and returns the customer Logo JPanel with subimage of size 198
	 * * 60 (max h*w) with the given imagePath if exists, otherwise returns the TN
	 * Logo JPanel with the default file path
	 */
	public static JPanel getLogoPanel(String imagePath) {
		Image logoImage = null;
		BufferedImage buffImage = null;
		JPanel pan1 = null;

		try {
			if (imagePath == null) {
				imagePath = _tnLogoFilePath; // "tnLogoFile"
			}

			logoImage = getImage(imagePath);
			buffImage = createLogoBufferedImage(logoImage);
			// Logos larger than 198x60 are scaled to at most 198 wide and then cropped to at most
			// 60 tall from the top left. Scaling keeps the original height, so height is reduced
			// only by cropping.
			if (buffImage.getWidth() > 198 || buffImage.getHeight() > 60) {
				int w = 198;
				int h = 60;
				if (buffImage.getWidth() < 198) {
					w = buffImage.getWidth();
				}
				if (buffImage.getHeight() < 60) {
					h = buffImage.getHeight();
				}
				if (logoImage != null) {
					logoImage = new ImageIcon(buffImage.getScaledInstance(w, buffImage.getHeight(), Image.SCALE_SMOOTH)).getImage();
					buffImage = createLogoBufferedImage(logoImage);
					buffImage = buffImage.getSubimage(0, 0, w, h);
				}
			}

			// The vertical gap centers the image inside a panel 60 tall; e.g. a 20-tall logo gets
			// a gap of 20.
			pan1 = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, (60 - buffImage.getHeight()) / 2));
			pan1.setPreferredSize(new Dimension(198, 60)); // max expected size
															// to be 198 x 60
			ImagePanel tnLogoPanel = new ImagePanel(buffImage);
			// With no logo, a blank 90x20 image is still added, but marked as not shown, so the
			// layout size stays the same.
			if (logoImage != null) {
				tnLogoPanel.setShowImage(true);
			} else {
				tnLogoPanel.setShowImage(false);
			}

			pan1.add(tnLogoPanel);
		} catch (Exception e) {
			// Any failure is only logged, and null is returned in that case.
			Log.topMessage(1, "Error loading the Customer Logo. File may be corrupted");
		}

		return pan1;
	}

	/**
	 * Create a BufferedImage(type ARGB) based upon the given Image. If the
	 * image is null then default size of 90x20 is assigned
	 * @param image 
	 * @return A Buffered Image with specified ImageObject
	 */
	private static BufferedImage createLogoBufferedImage(Image image) {
		int w = 90;
		int h = 20;
		if (image != null) {
			w = image.getWidth(null);
			h = image.getHeight(null);
		}
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		if (image != null) {
			img.createGraphics().drawImage(image, 0, 0, null); // Copy to the
																// buffered
																// image
		}
		return img;
	}

	/**
	 * Retrieves from agent and update checkBoxes according to string format
	 * from "Advertised Abilities".
	 */
	public static JCheckBox[] createAutoPanelCheckBox(String capAbility) {
		if (capAbility == null || capAbility.length() == 0) {
			capAbility = "00:00";
		}
		int tempSelectedIndex[] = new int[16];
		JCheckBox _bAdvertisedBits[] = new JCheckBox[16];

		String abilityNum[] = capAbility.split("\\:");
		int i;
		// The two colon-separated hex octets are joined into one 16-bit mask, e.g. "40:00" gives
		// 0x4000, which selects the first label. The input needs at least two fields; "00:00" is
		// substituted above for null or empty input.
		int advertiseBits = Integer.parseInt(abilityNum[0] + abilityNum[1], 16);
		int bit = 1;
		int j = 0;
		int k = 0, num = 0;

		// Walks mask bits 14 down to 0 (i-1), so label index j 0 maps to bit 14 (0x4000) and j 14
		// to bit 0; the 16th label slot and bit 15 are never visited. Checkboxes are packed from
		// slot 0 in that order, so slot num holds the label whose index is recorded at
		// tempSelectedIndex[num].
		for (i = 15; i > 0; i--) {
			if ((advertiseBits & (bit << (i - 1))) != 0) {

				_bAdvertisedBits[num] = new JCheckBox(new String(_bAdvertisedBitsString[j]));
				_bAdvertisedBits[num].setSelected(true);
				tempSelectedIndex[k] = j;
				k++;
				j++;
				num++;
			} else {
				j++;
			}
		}

		// Replaces the shared index table read by getAbilityIndex; it lines up with the returned
		// checkbox array only until another createAutoPanelCheckBox call.
		selectedIndexs = tempSelectedIndex;

		return _bAdvertisedBits;
	}

	/**
	 * Retrieves from agent and update checkBoxes according to string format
	 * from "Advertised Abilities".
	 */
	public static JCheckBox[] createAutoPanelCheckBox(String capAbility, String advertised) {
		int tempSelectedIndex[] = new int[16];
		JCheckBox _bAdvertisedBits[] = new JCheckBox[16];

		String abilityNum[] = capAbility.split("\\:");
		String advertisedNum[] = advertised.split("\\:");
		int i, capabilityBits = Integer.parseInt(abilityNum[0] + abilityNum[1], 16);
		int advertisedBits = Integer.parseInt(advertisedNum[0] + advertisedNum[1], 16);
		int bit = 1;
		int j = 0;
		int k = 0, num = 0;

		// Same bit walk as the single-argument version, but a checkbox is created for every
		// capability bit and only ticked when the matching advertised bit is also set.
		for (i = 15; i > 0; i--) {
			if ((capabilityBits & (bit << (i - 1))) != 0) {
				_bAdvertisedBits[num] = new JCheckBox(new String(_bAdvertisedBitsString[j]));

				if ((advertisedBits & (bit << (i - 1))) != 0) {
					_bAdvertisedBits[num].setSelected(true);
				}

				tempSelectedIndex[k] = j;
				k++;
				j++;
				num++;
			} else {
				j++;
			}
		}

		// The index table follows the capability bits, not the advertised ones, so it lines up
		// slot for slot with the returned checkboxes.
		selectedIndexs = tempSelectedIndex;

		return _bAdvertisedBits;
	}

	/**
	 * Create the panel base on the total ability.
	 * 
	 * @return Return the panel.
	 */
	public static JPanel createAutoPanelByAbility(JCheckBox _bAdvertisedBits[], int[] advertisedSelectedIndex) {
		int indexNum = 0, i;
		JPanel panHori = createFixedHeightJPanel();
		panHori.setLayout(new FlowLayout(FlowLayout.LEADING));
		// Same count as getIndexNum: slot 0 always counts and the first later zero ends the list.
		for (i = 0; i < advertisedSelectedIndex.length; i++) {
			if (i == 0) {
				indexNum++;
			} else if (advertisedSelectedIndex[i] != 0) {
				indexNum++;
			} else if (i > 0) {
				break;
			}
		}

		// VERTICAL CONTAINER
		JPanel panVertical = createFixedHeightJPanel();
		panVertical.setLayout(new BoxLayout(panVertical, BoxLayout.Y_AXIS));

		JPanel panVertical1 = createFixedHeightJPanel();
		JPanel panVertical2 = createFixedHeightJPanel();
		panVertical1.setLayout(new FlowLayout(FlowLayout.LEADING));
		panVertical2.setLayout(new FlowLayout(FlowLayout.LEADING));

		ArrayList<Integer> pauseIndexs = new ArrayList<Integer>();
		int pauseIndex;

		for (i = 0; i < indexNum; i++) {
			if (_bAdvertisedBits[i] != null) {
				// Checkboxes whose label contains "Pause" are held back and appended after the
				// speed checkboxes in the second row; the first four non-pause slots go in the
				// first row.
				if (!_bAdvertisedBits[i].getText().contains("Pause")) {
					if (i <= 3) {
						panVertical1.add(_bAdvertisedBits[i]);
					} else {
						panVertical2.add(_bAdvertisedBits[i]);
					}
				} else {
					pauseIndexs.add(i);
				}
			}
		}

		Iterator<Integer> it = pauseIndexs.iterator();
		while (it.hasNext()) {
			pauseIndex = it.next();
			panVertical2.add(_bAdvertisedBits[pauseIndex]);
		}

		panVertical.add(panVertical1);
		panVertical.add(panVertical2);
		return panVertical;
	}

	/**
	 * Gets the capability indexes
	 */
	public static int[] getAbilityIndex() {
		return selectedIndexs;
	}

	/**
	 * Update the advertised abilities by syncing with the capability
	 * 
	 * @param ifMauAutoNegCapabilityBits
	 *            from agent
	 * @param ifMauAutoNegCapAdvertisedBits
	 *            from agent
	 * @param _bAdvertisedBits
	 *            Check boxes for advertised abilities
	 */
	public static void updateCapaAdvertised(String ifMauAutoNegCapabilityBits, String ifMauAutoNegCapAdvertisedBits,
			JCheckBox _bAdvertisedBits[]) {
		if (ifMauAutoNegCapabilityBits == null || ifMauAutoNegCapabilityBits.length() == 0) {
			ifMauAutoNegCapabilityBits = "00:00";
		}

		if (ifMauAutoNegCapAdvertisedBits == null || ifMauAutoNegCapAdvertisedBits.length() == 0) {
			ifMauAutoNegCapAdvertisedBits = "00:00";
		}

		int tempSelectedIndex[] = new int[16];

		String abilityNum[] = ifMauAutoNegCapabilityBits.split("\\:");
		String advertisedNum[] = ifMauAutoNegCapAdvertisedBits.split("\\:");
		int i;
		int capabilityBits = Integer.parseInt(abilityNum[0] + abilityNum[1], 16);
		int advertisedBits = Integer.parseInt(advertisedNum[0] + advertisedNum[1], 16);
		int bit = 1;
		int j = 0;
		int k = 0, num = 0;
		// Must walk bits in the same order as createAutoPanelCheckBox so that slot num refers to
		// the same checkbox; the array must hold at least as many entries as there are capability
		// bits set.
		for (i = 15; i > 0; i--) {
			if ((capabilityBits & (bit << (i - 1))) != 0) {
				if ((advertisedBits & (bit << (i - 1))) != 0) {
					_bAdvertisedBits[num].setSelected(true);
				} else {
					_bAdvertisedBits[num].setSelected(false);
				}

				tempSelectedIndex[k] = j;
				k++;
				j++;
				num++;
			} else {
				j++;
			}
		}
	}

	/**
	 * Gets the current valueToSet from selected abilities of check box. <br>
	 * Save the advertised bits as octet.
	 * 
	 * @return Returns the value of the octet.
	 */
	public static String getAdvertisedBits(JCheckBox _bAdvertisedBits[], int[] advertisedSelectedIndex) {
		int advertisedBits = 0;
		int bit = 1;
		for (int i = 0; i < getIndexNum(advertisedSelectedIndex); i++) {
			if (_bAdvertisedBits[i] != null) {
				if (_bAdvertisedBits[i].isSelected()) {
					// Inverts the mapping of the creation loop: label index n goes back to bit
					// 14-n, e.g. index 0 gives 0x4000.
					advertisedBits |= (bit << (14 - advertisedSelectedIndex[i]));
				}
			}
		}

		// Zero-pads to at least four hex digits and keeps the last four, split as two octets; e.g.
		// 0x4000 gives "40:00" and 0x5 gives "00:05".
		String octe = Integer.toHexString(advertisedBits);
		octe = "0000" + octe;
		int len = octe.length();
		String octePre = octe.substring(len - 4, len - 2);
		String octeAfte = octe.substring(len - 2, len);
		octe = octePre + ":" + octeAfte;

		return octe.toUpperCase();
	}

	/**
	 * Gets the number that is set to true.
	 * 
	 * @param advertisedSelectedIndexes
	 *            Array that stores the index of the checkBoxs
	 * @return number
	 */
	public static int getIndexNum(int advertisedSelectedIndexes[]) {
		// Counts entries up to the first zero after slot 0. Slot 0 always counts because label
		// index 0 is a valid value there, while later zeros are the unused tail of the array; an
		// all-zero array therefore gives 1.
		int indexNum = 0;
		if (advertisedSelectedIndexes != null) {
			for (int i = 0; i < advertisedSelectedIndexes.length; i++) {
				if (i == 0) {
					indexNum++;
				} else if (advertisedSelectedIndexes[i] != 0) {
					indexNum++;
				} else if (i > 0) {
					break;
				}
			}
		}
		return indexNum;
	}
}
