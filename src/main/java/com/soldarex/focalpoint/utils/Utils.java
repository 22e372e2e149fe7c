package com.soldarex.focalpoint.utils;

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
import java.util.Date;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;

public	class		Utils
{
	private static ResourceBundle _resBundle = null;
	
	private static Cursor _busyCursor = new Cursor(Cursor.WAIT_CURSOR);
	public static String EDIT_IMAGE_FILE = "cfgmatch.gif";
	public static String RMT_DETECT_IMAGE_FILE = "rmtdetect.gif";
	public static String RMT_DETECT_H_IMAGE_FILE = "rmtdetecth.gif";
	public static String RMT1_DETECT_IMAGE_FILE = "rmtdetect1.gif";
	public static String RMT2_DETECT_IMAGE_FILE = "rmtdetect2.gif";
	public static String RMT3_DETECT_IMAGE_FILE = "rmtdetect3.gif";
	public static String RMT1_DETECT_H_IMAGE_FILE = "rmtdetect1h.gif";
	public static String RMT2_DETECT_H_IMAGE_FILE = "rmtdetect2h.gif";
	public static String RMT3_DETECT_H_IMAGE_FILE = "rmtdetect3h.gif";
	public static String GREEN_IMAGE_FILE = "green.gif";
	public static String RED_IMAGE_FILE = "red.gif";
	public static String YELLOW_IMAGE_FILE = "yellow.gif";
	public static String GRAY_IMAGE_FILE = "gray.gif";
	public static String RECT_GREEN_IMAGE_FILE = "greenrect.gif";
	public static String RECT_YELLOW_IMAGE_FILE = "yellowrect.gif";
	public static String RECT_GRAY_IMAGE_FILE = "grayrect.gif";
	public static String RECT_AMBER_IMAGE_FILE = "amberrect.gif";
	public static String SQUARE_GREEN_IMAGE_FILE = "greensq.gif";
	public static String SQUARE_ORANGE_IMAGE_FILE = "orangesq.gif";
	public static String SQUARE_GRAY_IMAGE_FILE = "graysq.gif";

	private static int	_stdDeviceImageWidth = 80;
	private static int	_stdDeviceImageHeight = 320;
    
	/** Hashtable containing ImageIcons. Since moreGUI are going to use same icon,
	  * it is wise to keep it in HashTable and re-use them. This way, disk access and loading
	  * of images can be reduced.
	  */
	static Hashtable	_imageIconHT = new Hashtable();

	/** Hashtable containing ImageIcons. This hashtable is used to hold Horizontal version
	  * of the images in _imageIconHT, because of need to show horizontal versions of same image 
	  * icons in some places. Keeping it like this, prevents re-calculation of the entire process
	  * for getting horizontal version of the image icon each time it is required.  
	  */
	static Hashtable	_imageHorizIconHT = new Hashtable();
    
		/* variables related to OS and checking for the platform */
	static private	boolean _windowsPlatform;
	static private	boolean _windows9x;
	static private	String _winExtns[]   = { ".exe", ".bat", ".com"};
	static private	String _unixExtns[] = {".csh", ".sh"};
	static private	String _osName;
	static private	String _cmdName;
		/* variables related to filepath */
	static	private	String _helpDir = "help";
	static  private String _installedPath;
	private static	String _browserPath;
	private static	String _telnetPath;
	private static String _tnLogoFilePath = "tnLogoFile";

	public static String getOSName() { return _osName; }
	 
	static private SimpleDateFormat _dateFormat
		= new SimpleDateFormat("MM/dd/yy-HH:mm:ss");
	private static FieldPosition _fp = new FieldPosition(DateFormat.YEAR_FIELD);

	
	private static	boolean	_daemonMode = false;
    // flag specifying whether the application is running as daemon or GUI mode 

	public static void setDaemonMode(boolean b)   { _daemonMode = b; }
	public static boolean isDaemonMode()    { return _daemonMode; }

	static
	{
		Properties props = System.getProperties();
		String osName = props.getProperty ("os.name", "");
		_osName = osName;
        
			// get the OS and platform specific values
		if (osName.toLowerCase().startsWith("windows"))
		{
			_windowsPlatform = true;
			// Any Windows os.name containing "9" or "Me" is treated as 9x and uses command.com;
			// all others use cmd.exe.
			if (osName.indexOf("9") < 0 &&
				osName.indexOf("Me") < 0)
			{
				_windows9x = false;
				_cmdName = "cmd.exe";
			}
			else
			{
				_windows9x = true;
				_cmdName = "command.com";
			}
			// Normalized so callers compare against "windows" rather than the full os.name.
			// Non-Windows systems other than SunOS and HP-UX keep the raw os.name.
			_osName = "windows";
		}
		else
		{
			_windowsPlatform = false;
			_windows9x = false;
			if (osName.toLowerCase().startsWith("sunos"))
				_osName = "sunos";
			else if (osName.toLowerCase().startsWith("hp-ux"))
				_osName = "hpux";
		}

		if (Debug.isEnabled (10))
		{
			Debug.debugMessage ("OS Name : " + _osName);
			if (_windowsPlatform)
				Debug.debugMessage ("Windows 9x/Me : " + _windows9x);
		}
	}
	
	private Utils()
	{
	}

	public static void initInstalledPath (String homeKey)
	{
		// Must run before getFilePath, getCmdPath or startHelpViewer. Until then _installedPath is
		// null, and paths built from it start with "null".
		String home = System.getProperties().getProperty (homeKey);
		if (home == null || home.equals (""))
		{
			Utils.errorDlg (null, "Installed Path property (" +
							homeKey + ") NOT set.\nExiting..");
			// The process exits with status -1 both when the property is unset or empty and when
			// it does not name an existing directory.
			System.exit (-1);
		}
			// check for existence
		File homeDir = new File (home);
        
		if (homeDir.exists() && homeDir.isDirectory())
			_installedPath = home;
		else
		{
			Utils.errorDlg(null, "Installed Path (" + home +
					") NOT found or NOT a directory.\nExiting..");
			System.exit (-1);
		}
		if (Debug.isEnabled (10))
			Debug.debugMessage ("Installed  Path : " + _installedPath);
	}

		/** method gets the absolute path for a given command. It looks for the command in 
		  * the directories of the java.library.path property, then of PATH. The search could return null
		  * if nothing is found.
		  * @param  cmd is the name of the executable for which absolute path is required
		  */
	public	static	String	getSystemCmdPath (String cmd)
	{
		String javaPath = System.getProperties().getProperty (
                                "java.library.path");
        
		String pathSep = System.getProperties().getProperty (
                                "path.separator");
		// Directories from java.library.path are searched before PATH, and the first match wins.
		// StringTokenizer skips empty entries between separators.
		if (System.getenv("PATH") != null)
			javaPath = javaPath + pathSep + System.getenv("PATH");
		StringTokenizer tokenizer = new StringTokenizer (javaPath, pathSep);
		while (tokenizer.hasMoreTokens())
		{
			String path = tokenizer.nextToken();
			File exe = new File(path + File.separator + cmd);
			if (exe.exists())
				return exe.getAbsolutePath();
			else if (_windowsPlatform)
			{	/* try various extensions on windows */
				// Within each directory, the bare name is tried before .exe, .bat and .com, and
				// only then is the next directory searched.
				for (int i = 0; i < _winExtns.length; i++)
				{
					exe = new File(path + File.separator + cmd + _winExtns[i]);
					if (exe.exists())
						return exe.getAbsolutePath();
				} /* end of for */
			} 
		} /* end of while */
		return null;
	}
		/** gets the absolute path for a given filename.
		  * @param name is the name of the file including the relative path (it should be
		  * 			relative to the home path.
		  * @return The absolute path of the file. The returned path may be a filepath
		  *			 even if it does not actually exist
		  */
	public static String getFilePath(String name)
	{
		return(_installedPath+File.separator+name);
	}
		/** gets the path for the installation.
		  * @return The absolute path where this software is installed
		  */
	public static String getInstalledPath()
	{
		return(_installedPath);
	}
		/** gets the path for an executable program in the /bin directory of installation.
		  * @param  cmd is the name of the executable for which absolute path is required.
		  * @return The absolute path of the executable. The method actually checks for its 
		  *			existence. Returns null on failure.
		  */
	public	static	String	getCmdPath (String cmd)
	{
		File exe = new File(getFilePath("bin" + File.separator + cmd));
		if (exe.exists())
			return (exe.getAbsolutePath());
		if (_windowsPlatform)
		{	/* try various extensions on windows */
			for (int i = 0; i < _winExtns.length; i++)
			{
				exe = new File(getFilePath("bin" + File.separator + cmd + _winExtns[i]));
				if (exe.exists())
					return (exe.getAbsolutePath());
			} /* end of for */
		} 
		else
			for (int i = 0; i < _unixExtns.length; i++)
			{
				exe = new File(getFilePath("bin" + File.separator + cmd + _unixExtns[i]));
				if (exe.exists())
					return (exe.getAbsolutePath());
			}
		return null;
	}
		/** returns the value for the key from the resource bundle defined in this class.
		  * @param  key is the name of the key and essentially reference to the value of
		  *			key must be enclosed in the resource bundle. If not found then the
                *			key itself is returned plus error is logged.
		  */
	public	static String getResourceString(String key)
	{
		// The bundle is loaded lazily on the first lookup. If it is missing, the process exits
		// with status 1. errorDlg in GUI mode also depends on this, because of its title lookup.
		if (_resBundle == null)
		{
            String resFileName = "Resources";
                try
                {
                    _resBundle = ResourceBundle.getBundle(resFileName);
                }
                catch (MissingResourceException e)
                {
                    String mesg = "Resources file " + resFileName +
                                                    " NOT found.\n" + e.getLocalizedMessage() + "\n Exiting";
                    if (Utils.isDaemonMode())
                    {
                        Log.topMessage (1, mesg);
                        System.err.println (mesg);
                    }
                    else
                        JOptionPane.showMessageDialog (null, mesg,
                                                       "Error", JOptionPane.ERROR_MESSAGE);
                    System.exit (1); 
                }
            }
		
		if (key == null)
		{
			Log.topMessage (1, "Null key used for getting data from Resource Bundle");
			return ("");
		}
		try
		{
			return _resBundle.getString(key);
		}
		catch (MissingResourceException e)
		{
			Log.topMessage (1, "Key " + key +
							" missing in Resource Bundle"); 
			// A missing key is logged and the key itself is returned, so the UI shows the key text
			// instead of failing.
			return key;
		}
	}
		/** this method returns an Image loaded into memory for the given Image file. The
		  * method searches for the file in the /images subdirectory of the home path.
		  * @param imageFilename name of the file (with extension) to be  loaded as Image.
		  * @return The Image loaded in the memory. The image will be a successfully loaded
		  *			Image.
		  */
	public static Image getImage(String imageFilename)
	{
		if (imageFilename == null)
			return null;
		ImageIcon icon = null;
		// Loaded from the class path under "images/", with no caching. Each call reads the
		// resource again.
		URL imageUrl = Utils.class.getClassLoader()
            .getResource("images/" + imageFilename);
        
		if (imageUrl != null)
				icon = new ImageIcon(imageUrl);
		if (icon != null)
			return icon.getImage();
		Log.topMessage (1, "Cannot load image: " + imageFilename);
		return null;
	}
        
        /**
         * Retrieves the Image from the cache (HashTable) for the filename
         * supplied.
         * @param fileName Filename of the Icon file. The image file should be in
         *      images sub-directory of root directory
         * @return Image object on success. Retrieves ImageIcon from the 
         *      cache if available. null, on failure.  
         */   
	public static	Image	getCachedImage (String fileName)
	{
		if (fileName == null)
			return null;
		ImageIcon icon = null;
		if(_imageIconHT.containsKey(fileName))
			icon = (ImageIcon) _imageIconHT.get(fileName);
		else
		{
			URL imageUrl = Utils.class.getClassLoader().getResource("images/" + fileName);
			if (imageUrl != null)
                    icon = new ImageIcon(imageUrl);
			// Only successful loads are cached, so a missing image is looked up and logged again
			// on every call. All callers share the same cached ImageIcon.
			if (icon != null)
                    _imageIconHT.put(fileName, icon);
		}

		if (icon != null)
            return icon.getImage();
		Log.topMessage (1, "Cannot load image: " + fileName);
		return null;
	}
    
        /**
         * Retrieves the Horizontal version of the Image from the cache (HashTable)
         * for the filename supplied. If the Horizontal version of the ImageIcon is not in
         * cache, then it generates a horizontal version based on the ImageIcon in the
         * cache (if present) or from the filename supplied (if cache doesnt have a version).
         * @param fileName Filename of the Icon file. The image file should be in
         *      images sub-directory of root directory
         * @return Image object on success. Retrieves ImageIcon from the 
         *      cache if available. null, on failure.  
         */
	public	static	Image	getHorizCachedImage(String fileName)
	{
		if (fileName == null)
			return null;
		ImageIcon icon = null;
			/* if we already have a horizontal version of the image icon, use that */
		if(_imageHorizIconHT.containsKey(fileName))
			icon = (ImageIcon) _imageHorizIconHT.get(fileName);
		else if(_imageIconHT.containsKey(fileName))
		{
			icon = (ImageIcon) _imageIconHT.get(fileName);
			// The rotated copy is cached separately, and the vertical icon stays in _imageIconHT.
			icon = new ImageIcon(_horizontalImage(icon.getImage()));
			if (icon != null)
				_imageHorizIconHT.put(fileName, icon);
		}
		else
		{
			// Loading from the class path here fills only the horizontal cache, not _imageIconHT.
			URL imageUrl = Utils.class.getClassLoader().getResource("images/" + fileName);
			if (imageUrl != null)
                    icon = new ImageIcon(imageUrl);
			if (icon != null)
				icon = new ImageIcon(_horizontalImage(icon.getImage()));
			if (icon != null)
				_imageHorizIconHT.put(fileName, icon);
		}
		if (icon != null)
		    return icon.getImage();
		Log.topMessage (1, "Cannot load image: " + fileName);
		return null;
	}
        
        
 
    /**
     * Creates a BufferedImage with TYPE_INT_RGB with standard image
     * device size. The image is copied into the BufferedImage
     * and it is returned. null Image may be passed, in which case,
     * an empty BufferedImage is returned
     * @param image Image reference or null image, which needs to be 
     *        copied into a BufferedImage at full size.
     * @return BufferedImage object copied with the image supplied.
     */    
	public	static	BufferedImage	createStdDeviceBufferedImage(Image image)
	{
		int w = _stdDeviceImageWidth;
		int h = _stdDeviceImageHeight;        
		// The 80x320 default applies only to a null image, which yields an all-black buffer. With
		// TYPE_INT_RGB, transparent pixels of a real image also come out black.
		if (image != null)
                {
                    w = image.getWidth(null);
                    h = image.getHeight(null);
		}
                BufferedImage bf = new BufferedImage(w, h,BufferedImage.TYPE_INT_RGB);
		if (image != null)
                {
                    bf.createGraphics().drawImage(image, 0, 0, null);
		}
                return bf;
	}   
	
        
    /**
     * Suspends the current running thread for the specified duration.
     * Refer to {@link Thread#sleep(long)} for more details.
     * @param millis Duration in milliseconds
     */
	public static	void	sleep(int millis)
	{
		try
		{
			// An interrupt ends the sleep early and is swallowed. Thread.sleep clears the
			// interrupt flag when it throws, so callers cannot see it.
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
		}
	}
        
  // method that converts each character of a string to hex and joins them
	public	static	String	hexString(String sa)
	{
		String s, sb;
		sb = "";
		for (int i=0; i<sa.length(); i++)
		{
			// Each char gives at least two hex digits. Chars above 0xFF give three or four, so
			// output width is not fixed: "A\n" gives "410A".
			s = new String(Integer.toHexString((int)sa.charAt(i)));
			if (s.length() < 2)
				s = "0" + s;
			sb = sb + s;
		}
		return sb.toUpperCase();
	}
    
  // method that inserts string sep into hex formatted string
  // for ex, if mac is "0123456789" and sep is "-", the
  // return value is "01-23-45-67-89"
    
	public	static String	macString(String mac, String sep)
	{
		String sc, sa = "";
		if (sep == null)
			sep = " ";
		// Assumes an even length: with an odd length the last substring(i, i+2) runs past the end
		// and throws. An empty mac returns "".
		for (int i = 0; i < mac.length(); i += 2)
		{
			sc = mac.substring(i, i + 2);
			sa += sc;
			if (i < (mac.length() - 2) )
				sa += sep;
		}
		return sa.toUpperCase();
	}
    
    public	static	byte[]	getIPAddressAsByteArray (String addr)
	{
        /*
         * Address is Stored as a byte[] array with the highest byte
	 * of ip_addr first.
	 */
		byte ba[];
		int	BYTE_ARRAY_LEN = 4;
		ba = new byte[BYTE_ARRAY_LEN];
		StringTokenizer st = new StringTokenizer (addr, ".");
		for (int i = 0; i < BYTE_ARRAY_LEN; i++)
		{
			int octet;
			if (st.hasMoreTokens())
			{
				String token;
				token = st.nextToken();
				token = token.trim();
				// Only a single leading minus is removed, so "-5" reads as 5, while "--5" parses
				// to -5 and is clamped to 0.
				if (token.startsWith ("-") && token.length() > 1)
					token = token.substring (1);
				// An unparsable token keeps this 0, so "10.x.1.1" gives {10,0,1,1}.
				octet = 0; 
				try
				{
					octet = Integer.parseInt(token);
				}
				catch (NumberFormatException e)
				{
				}
				// Values are clamped to 0..255, and missing octets become 0, so "10.0.300" gives
				// {10,0,255,0}. Tokens after the fourth are ignored.
				if (octet < 0)
					octet = 0;
				else if (octet > 0xFF)
					octet = 0xFF;
			}
			else
				octet = 0;
    		// Values 128..255 become negative bytes, but the low eight bits are kept, so 200 is
    		// stored as -56.
    		ba[i] = (byte)octet;
		}
		return	ba;
	}

        public	static	byte[]	getMACAddressAsByteArray (String addr)
	{
        /*
         * Address is Stored as a byte[] array with the highest byte
	 * of EthernetAddr first.
	 */
		byte ba[];
		int	BYTE_ARRAY_LEN = 6;
		ba = new byte[BYTE_ARRAY_LEN];
		StringTokenizer st = new StringTokenizer (addr, ":");
		for (int i = 0; i < BYTE_ARRAY_LEN; i++)
		{
			int octet;
			if (st.hasMoreTokens())
			{
				String token;
				token = st.nextToken();
				token = token.trim();
				if (token.startsWith ("-") && token.length() > 1)
					token = token.substring (1);
				octet = 0; 
				try
				{
					// Tokens are parsed as hex. "0:1A:FFF" gives {0x00,0x1A,0xFF,0,0,0}: the
					// oversized token is clamped and the missing ones are zero.
					octet = Integer.parseInt(token, 16);
				}
				catch (NumberFormatException e)
				{
				}
				if (octet < 0)
					octet = 0;
				else if (octet > 0xFF)
					octet = 0xFF;
			}
			else
				octet = 0;
    		ba[i] = (byte)octet;
		}
		return	ba;
	}

	
	static	String	formattedDate (Date d)
	{
		StringBuffer b = new StringBuffer ();
		// SimpleDateFormat keeps internal state, so calls sharing _dateFormat must not overlap
		// across threads. Output has a two-digit year and a 24-hour clock.
		_dateFormat.format (d, b, _fp);
		return b.toString ();
	}
	
	/*****************************************************************
 	 *  method starts Help Viewer with the given url
 	 *****************************************************************/
	public	static	void	startHelpViewer(String url)
	{
                String urlPath = null;
                if (_windowsPlatform && _installedPath.length() >= 3)
                {
                    // On Windows the path after the three-character drive prefix is quoted, so a
                    // path with spaces survives the "start" command. C:\my app becomes C:\"my
                    // app\help\index.html". Shorter paths are left unquoted.
                    urlPath = _installedPath.substring(0, 3) + "\"" +
                        _installedPath.substring (3) + File.separator + _helpDir +
                        File.separator + url + "\"";                    
                }
                else
                {
                   urlPath = _installedPath + File.separator + _helpDir + File.separator + url;                                        
                }
		startBrowser (urlPath);
	}
	
	/*****************************************************************
 	 *  method starts the Browser with the given url
 	 *****************************************************************/
	public	static	void	startBrowser(String url)
	{
		if (_windowsPlatform)
		{
			try
			{
				// Built as one string, which exec splits on whitespace. The "start" command then
				// opens the url with its associated program.
				String cmd = _cmdName + " /c" + " start " + url; 
				Runtime.getRuntime().exec(cmd);
			}
			catch (IOException e)
			{
				Utils.errorDlg (
					null, Utils.getResourceString ("MESG_WINDOWS_BROWSER_ERROR")  + e.getLocalizedMessage ());
			}
		}
		else
		{
			// The lookup result is cached for later calls. A failed lookup leaves null, so the
			// search is repeated next time.
			if (_browserPath == null)
				_browserPath = getSystemCmdPath("netscape");
			if (_browserPath != null)
			{
				try
				{
					// Passed as an array, so a url containing spaces stays one argument.
					String cmd[] = {_browserPath, url};
					Runtime.getRuntime().exec(cmd);
				}
				catch (IOException e)
				{
					Utils.errorDlg (null,
									Utils.getResourceString ("MESG_NON_WINDOWS_BROWSER_ERROR") +
									_browserPath + "\n" + e.getLocalizedMessage());
				}
			} 
			else
			{
				Utils.errorDlg (null, Utils.getResourceString ("MESG_NETSCAPE_BROWSER_NOT_FOUND") +
					"\nBrowser Path = " + _browserPath + "\nInstalled Path = " +
					_installedPath + "\nURL = " + url + "\n");
			}
		}
	}

		/*****************************************************************
 	 * method starts a telnet session with the given host
 	 *****************************************************************/
	public	static	void	startTelnetSession(String host)
	{
		if (_telnetPath == null)
			_telnetPath = getSystemCmdPath("telnet");
		if (_telnetPath != null)
		{
			try
			{
                            String cmd;
                            if (_windowsPlatform)
                                cmd = new String (_cmdName + " /c" + " start " +
                                                  _telnetPath + " " + host);
                            else
                                cmd = new String ("dtterm -e " + _telnetPath + " " + host);
					
                            Runtime.getRuntime().exec(cmd); 
			}
			catch (IOException e)
			{
				Utils.errorDlg (null, Utils.getResourceString ("MESG_TELNET_START_ERROR")  + e.getLocalizedMessage ());
			}
		} 
		else
			Utils.errorDlg (null, Utils.getResourceString ("MESG_TELNET_NOT_FOUND"));
	}

		/*****************************************************************
 	 	* method starts the given program with the command array containing
                * the program (including full path) followed by the arguments needed
                * @param cmd is an Array of the commandline
                * @return true on success, false on exception or if no arguments are passed.
 	 	*****************************************************************/
	public	static	boolean	startProgram(String[] cmd)
	{
            if (cmd != null)
            {
                try
                {
					
                    // Returns as soon as the process starts and does not wait for it. An empty
                    // array makes exec throw, which is caught here, and false is returned.
                    Runtime.getRuntime().exec(cmd); 
                    return true;
                }
                catch (Exception e)
                {
                    String cmdStr = "";
                    for (int i = 0; i < cmd.length; i++)
                        cmdStr += (cmd[i] + " ");
                    Utils.errorDlg (null, Utils.getResourceString ("MESG_PROGRAM_START_ERROR") +
                                    "\"" + cmdStr + "\"" + "\n"+ e.getLocalizedMessage ());
                }
            }
            return false;
	}
                
		/** centers the given window on the screen.
		  */
	public	static	void	centerWindow (Window win)
	{
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = win.getSize();
			// ensure that the size of the window is less than the screen size.
		if (size.width > screenSize.width)
			size.width = screenSize.width;
		if (size.height > screenSize.height)
			size.height = screenSize.height;
		win.setLocation ((screenSize.width - size.width)/2,
		     			 (screenSize.height - size.height)/2);
	}
		/** centers the given window on the given parent window.
		  */
	public	static	void	centerWindow (Window win, Window parent)
	{
		Dimension parentSize = parent.getSize();
		Dimension size = win.getSize();
			// if the window is larger than the parent, center it on the screen instead.
		if (size.width > parentSize.width ||
			size.height > parentSize.height)
		{
			Utils.centerWindow (win);
			return;
		}
		Point loc = parent.getLocation();
		loc.x += (parentSize.width - size.width)/2;
		loc.y += (parentSize.height - size.height)/2;
			// ensure that the window is within the screen.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Falls back to centring on the screen when the parent-centred position would push any
		// edge off the screen.
		if (loc.x < 0 || loc.y < 0 ||
			loc.x+size.width > screenSize.width ||
			loc.y+size.height > screenSize.height)
		{
			Utils.centerWindow (win);
			return;
		}
		win.setLocation (loc);
	}
    
        public	static	void	raiseFrame (JFrame frame)
            {
                int extState = frame.getExtendedState();
                // The XOR clears only the ICONIFIED bit and keeps any maximized bits. The test
                // ensures it is never set by mistake.
                if ((extState & JFrame.ICONIFIED) > 0)
                    frame.setExtendedState (extState ^ JFrame.ICONIFIED);
                frame.show();
            }

		/** method displays an error dialog for the given message. In daemon mode the
          * message is logged and printed to standard error instead.
          */
	public	static	void	errorDlg (Component parent, String err)
	{
		// In daemon mode there is no dialog, so the message goes to the log and standard error.
		if (isDaemonMode())
		{
			Log.topMessage (1, err);
			System.err.println (err);
		}
		else
			JOptionPane.showMessageDialog (parent, err, getResourceString ("GUI_ERROR_DLG_TITLE"), JOptionPane.ERROR_MESSAGE);
	}
		/** sets the busy cursor for this frame.
		  * returns the previous cursor, which was set. Can be used to reset the cursor to the
		  * previous cursor. 
		  */
	public static Cursor setBusyCursor (JFrame frame)
	{
		Cursor prev = null;
		prev = frame.getGlassPane().getCursor();
		frame.getGlassPane().setCursor (_busyCursor);
		// The visible glass pane shows the busy cursor over the whole frame. Pass the returned
		// cursor to resetCursor to restore it and hide the pane.
		frame.getGlassPane().setVisible (true);
		return prev; 
	}
		/** sets the cursor for this frame.
		  */
	public static void resetCursor (JFrame frame, Cursor prev)
	{
		frame.getGlassPane().setCursor (prev);
		frame.getGlassPane().setVisible (false);
	}

		/** a utility method to make a JPanel, which cannot be expanded beyond
          * what is required for its preferred size.
          */
    public static JPanel createFixedHeightJPanel()
    {
        return new JPanel()
        {
            public Dimension getMaximumSize()
            {
                Dimension prefD = getPreferredSize();
                Dimension superD = super.getMaximumSize();
                // Only the height is capped at the preferred height. The width still follows
                // super, so the panel can stretch sideways but not vertically.
                if (prefD.height < superD.height)
                    superD.height = prefD.height;
                return superD;
            }
        };
    }
	/** a utility method to make a non-editable JTextField. This non-editable 
		is not grayed out but shows up with white background.
		But cannot be modified.
		The max and min size of the field are fixed to its preferred size by
		overriding these methods.
	  * @return a created non-editable JTextField 
	  */
	public	static	JTextField	createNonEditJTextField (int columns)
	{
        JTextField fld = new JTextField (columns)
        {
            // Minimum and maximum are pinned to the preferred size, so layouts neither shrink nor
            // stretch the field.
            public Dimension getMinimumSize()
            {
                return getPreferredSize();
            }
            
            public Dimension getMaximumSize()
            {
                return getPreferredSize();
            }
        };    
		fld.setEditable (false);
		fld.setBackground (Color.white);
		return fld;
	}

		/** a utility method to make a non-editable JTextField. This non-editable 
		is not grayed out but shows up with white background.
		But cannot be modified.
		The given text is set in the field.
		@param text to be set in the field.
		@param columns the number of columns to use to calculate the preferred width;
		  if columns is set to zero, the preferred width will be whatever naturally
		  results
	  * @return a created non-editable JTextField set with the given text
	  */
	public	static	JTextField	createNonEditJTextField (String text, int columns)
	{
		JTextField fld = createNonEditJTextField (columns);
		fld.setText (text);
		return fld;
	}

		/** a utility method to make a editable JTextField.
	  * @return a created editable JTextField 
	  */
	public	static	JTextField	createEditableJTextField (int columns)
	{
        JTextField fld = new JTextField (columns)
        {
            public Dimension getMinimumSize()
            {
                return getPreferredSize();
            }
            
            public Dimension getMaximumSize()
            {
                return getPreferredSize();
            }
        };    
		fld.setBackground (Color.white);
		return fld;
	}


	public	static	JPanel	createScrollableLabel (int rows, int cols, String text)
	{
	    JPanel pan = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
		JTextArea ta = new JTextArea (rows, cols);
		ta.setEditable (false);
		ta.setLineWrap (true);
		ta.setWrapStyleWord (true);
		ta.setBorder (BorderFactory.createEmptyBorder());
		// The text area takes the panel background so it reads as a label. FlowLayout with zero
		// gaps adds no spacing around the scroll pane.
		ta.setBackground (pan.getBackground());
		ta.setText (text);
		JScrollPane sp = new JScrollPane (ta);
		sp.setBorder (BorderFactory.createEmptyBorder());
		pan.add (sp);
		return pan;
	}

	/** creates a JTextArea which is non-editable. The non-editable field uses the
		label background and foreground colors.
		Its min and max sizes are fixed to its preferred size.
	*/
	public static	JTextArea	createNonEditJTextArea (int rows, int columns)
	{
		JTextArea txtArea = new JTextArea (rows, columns)
		{
			public Dimension getMinimumSize()
			{
				return getPreferredSize();
			}

			public Dimension getMaximumSize()
			{
				return getPreferredSize();
			}
		};
		txtArea.setEditable (false);
		txtArea.setBackground ((Color)UIManager.get ("Label.background"));
		txtArea.setForeground ((Color)UIManager.get ("Label.foreground"));
		return txtArea;
	}
		/** pads the given string with blanks so as to make the length as provided.
		  * The padding is at the end of the string.
		  * @param str is the string to which padding is to be added
		  * @param length is the minimum total length of the padded string.
		  */
	public	static	String	padString (String str, int length)
	{
		// Padding never truncates: a string already at or over length is returned unchanged.
		while (str.length() < length)
			str += " ";
		return str;
	}

	/**
	 * returns a horizontal version of the image given. This is accomplished by reading
	 * the pixels of the image and then placing them rotated.
	 * @param img Image to be converted to horizontal version
	 * @return Horizontal version of the image.
	 */
    static	Image	_horizontalImage (Image img)
    {
        int h = img.getHeight (null);
        int w = img.getWidth (null);
        BufferedImage buff = new BufferedImage (w, h, BufferedImage.TYPE_INT_RGB);
        buff.createGraphics().drawImage (img, 0, 0, null);
        BufferedImage horiz = new BufferedImage (h, w, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < w; i++)
            for (int j = 0; j < h; j++)
            {
                // Rotates 90 degrees counter-clockwise: source pixel (i, j) lands at column j, row
                // w-i-1, so the result is h wide and w tall. For an 80x320 image, the top-left
                // pixel (0,0) ends up at (0,79), bottom-left of a 320x80 image. Alpha is dropped
                // because both buffers are TYPE_INT_RGB.
                horiz.setRGB (j, w - i - 1, buff.getRGB (i, j));
            }
        return horiz;
    }
    
	public static	JPanel	getLogoPanel()
	{
	    return getLogoPanel(null);
	}

        public static	JPanel	getLogoPanel (String imagePath)
	{
	    Image                tnLogoImage;
	    BufferedImage        tnBufferedImage = null;
	    JPanel               tn = null;
	    
	    try
	    {
            if (imagePath == null)
            {
                imagePath = _tnLogoFilePath;
            }
            tnLogoImage = Utils.getImage(imagePath);
            tnBufferedImage = Utils.createLogoBufferedImage(tnLogoImage);
            
            // the logo area is 198 x 60 pixels
            if(tnBufferedImage.getWidth()> 198 || 
                tnBufferedImage.getHeight() > 60)
            {
                int w = 198;
                int h = 60;
                if(tnBufferedImage.getWidth() < 198)
                    w=tnBufferedImage.getWidth();
                if(tnBufferedImage.getHeight() < 60)
                    h=tnBufferedImage.getHeight();

                if(tnLogoImage!=null)
                {
                    tnLogoImage = new ImageIcon (tnBufferedImage.getScaledInstance (w, tnBufferedImage.getHeight(), Image.SCALE_SMOOTH)).getImage();
                    tnBufferedImage = createLogoBufferedImage (tnLogoImage);
                    tnBufferedImage = tnBufferedImage.getSubimage(0,0,w,h);
                }
            }

            // The vertical gap centres the image in the 60-pixel area: a 20-pixel-high image gets
            // a 20-pixel gap above it.
            tn = new JPanel (new FlowLayout(FlowLayout.CENTER, 0, (60-tnBufferedImage.getHeight())/2));
            tn.setPreferredSize(new Dimension (198, 60));
            ImagePanel tnLogoPanel = new ImagePanel (tnBufferedImage);
            // With no logo file, the panel still holds the transparent 90x20 placeholder but does
            // not draw it.
            if(tnLogoImage!=null)
            {
                tnLogoPanel.setShowImage(true);
            }
            else
            {
                tnLogoPanel.setShowImage(false);
            }

            tn.add(tnLogoPanel);
	    }
	    catch(Exception e)
	    {
	        // Any failure is only logged, and the method then returns null, so callers must handle
	        // a null panel.
	        Log.topMessage(1, "Error loading the Customer Logo. File may be corrupted");
	    }
	    return tn;
	    
	}
	
    private static BufferedImage createLogoBufferedImage (Image image)
    {
        int w = 90;
        int h = 20;        
        if (image != null)
        {
            w = image.getWidth(null);
            h = image.getHeight(null);
        }
        
        // ARGB, so the 90x20 placeholder for a missing image is fully transparent.
        BufferedImage bf = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        if (image != null)
        {
            bf.createGraphics().drawImage(image, 0, 0, null);            
        }
        return bf;
    }
        
        
}
