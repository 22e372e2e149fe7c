/*
 * Installs or refreshes the application from jar resources on the classpath. main takes the
 * install folder from the FP2HOME user preference; on a first run it asks for the folder with the
 * modal InstallPathSelector and stores it. It then creates the folder, sends standard output and
 * error to webstart.log there, and extracts each jar in JARS into the folder. Next it prepends
 * environment settings to each batch file in BATS, points the trap server configuration at the
 * installed log and mibs folders, and launches the startup batch file. unzip and the two file
 * editors cooperate through file timestamps: an edited file gets its extracted timestamp back, so
 * later runs do not overwrite it.
 */
package com.soldarex.focalpoint.webstart;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.prefs.Preferences;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class WebStartInstaller
{
    /**
     * Preference key under which the chosen install folder is stored; the uninstaller reads and
     * removes the same key, and setPath writes it into the batch files as an environment variable.
     */
    final static String FP2HOME = "FP2HOME";
    
    private final static String LOGFILE_NAME = "webstart.log";
    private final static String SET = "@set";
    private final static String PATH = "PATH";
    private final static String LOG_DIR_NAME = "LOG_DIR";
    private final static String MIB_DIR_NAME = "MIB_DIR";
    private final static String LOG_DIR = "log";
    private final static String MIB_DIR = "mibs";
    private final static String STARTUP_PATH = "bin/FocalPointApp.bat";
    private final static String META_INF = "META-INF";
    
    /**
     * These arrays are filled in the static block below: JARS are the resource names extracted in
     * order, LOGS are entry names that unzip never overwrites, and BATS are the batch files that
     * setPath edits.
     */
    private final static String[] JARS;
    private final static String[] LOGS;
    private final static String[] BATS;
    private final static String TRAPSERVER_PATH = "bin/Tn_TrapServer.bat";
    private final static String TRAPSERVER_CONFIG_PATH = "config/TN_TrapServer.cfg";

    static
    {
        JARS = new String[] { "bin.jar", "config.jar", "images.jar", "log.jar", "mibs.jar", "root.jar"};
        
        LOGS = new String[] { "log/ConfigChanges.log",
                              "log/TN_TrapServer.log",
                              "log/FPNotePad.txt",
                              "focalpoint.log"
                            };
        
        BATS = new String[] { "bin/collector.bat",
                              "bin/collectormgmt.bat",
                              STARTUP_PATH,
                              "bin/Tn_TrapServer.bat",
                              "bin/Tn_TrapServerConfig.bat",
                              "bin/Tn_TrapViewer.bat"
                            };
    }

    public static void centerWindow(Window win)
    {
        // The size is clamped to the screen first so the computed position is never negative; a
        // 600x300 window on a 1280x1024 screen goes to (340, 362).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = win.getSize();
        if (size.width > screenSize.width)
        {
            size.width = screenSize.width;
        }
        if (size.height > screenSize.height)
        {
            size.height = screenSize.height;
        }
        win.setLocation( (screenSize.width - size.width) / 2, (screenSize.height - size.height) / 2);
    }

    private static void setPath(String installPath, String filePath)
    {
        // Prepends "@set FP2HOME=..." and "@set PATH=..." lines to one batch file, and does so
        // once: if any line already holds "@set" together with FP2HOME or PATH, the file is left
        // untouched, so repeated installs do not stack copies.
        if(installPath == null || filePath == null)
        {
            return;
        }
        
        // The running JVM's native library directory goes in front of the existing %PATH%, so the
        // batch file finds this Java installation first.
        String javaHome = System.getProperty("sun.boot.library.path");
        String setHome = SET+" "+FP2HOME+"="+"\""+installPath+"\"";
        String setPath = SET+" "+PATH+"="+javaHome+File.pathSeparator+"%"+PATH+"%";
        
        String absolutePath = installPath+File.separator+filePath;
        File file = new File(absolutePath);
        
        // Saved before the rewrite and restored after it, so the file keeps the timestamp of its
        // jar entry; unzip then treats the file as unchanged and does not overwrite the added
        // lines on the next run.
        long lastModified = file.lastModified();
        
        try
        {
            boolean hasSet = false;
            List<String> contents = new ArrayList<String>();
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String line;
            while((line = reader.readLine()) != null)
            {
                if(line.indexOf(SET) >= 0)
                {
                    // This is a substring match, so an "@set CLASSPATH=..." line also counts as
                    // already set.
                    if(line.indexOf(FP2HOME) >= 0 || line.indexOf(PATH) >= 0)
                    {
                        hasSet = true;   
                    }
                }
                contents.add(line);
            }
            reader.close();
            
            if(!hasSet)
            {
                // The trap server batch file also gets a line naming the drive, which is the text
                // before the first backslash, e.g. "C:" for "C:\Program Files\FP".
                if(TRAPSERVER_PATH.equals(filePath))
                {
                    //input drive
                    contents.add(0, installPath.substring(0, installPath.indexOf("\\")));
                }
                // Each line is inserted at index 0, so the final order is the FP2HOME line, the
                // PATH line, the drive line if any, and then the original lines.
                contents.add(0, setPath);
                contents.add(0, setHome);
                
                BufferedWriter writer = new BufferedWriter(new FileWriter(file));
                for(String aLine : contents)
                {
                    writer.write(aLine+"\n");
                }
                writer.close();
                
                file.setLastModified(lastModified);
            }
        }
        catch(FileNotFoundException exception)
        {
            exception.printStackTrace();
        }
        catch (IOException exception)
        {
            exception.printStackTrace();
        }
    }
    
    private static void setTrapServerPath(String installPath, String filePath)
    {
        // Replaces everything after the first "=" on each line that mentions LOG_DIR or MIB_DIR;
        // with installPath "C:\FP", "LOG_DIR=x" becomes "LOG_DIR=C:\FP\log". Unlike setPath there
        // is no guard, but a rerun writes the same values, and the restored timestamp again keeps
        // unzip from replacing the edited file.
        if(installPath == null || filePath == null)
        {
            return;
        }
        
        String absolutePath = installPath+File.separator+filePath;
        File file = new File(absolutePath);
        
        long lastModified = file.lastModified();
        
        try
        {
            List<String> contents = new ArrayList<String>();
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String line;
            while((line = reader.readLine()) != null)
            {
                if(line.indexOf(LOG_DIR_NAME) >= 0)
                {
                    int index = line.indexOf("=");
                    line = line.substring(0, index+"=".length())+installPath+File.separator+LOG_DIR;
                }
                if(line.indexOf(MIB_DIR_NAME) >= 0)
                {
                    int index = line.indexOf("=");
                    line = line.substring(0, index+"=".length())+installPath+File.separator+MIB_DIR;
                }
                contents.add(line);
            }
            reader.close();
              
            BufferedWriter writer = new BufferedWriter(new FileWriter(file));
            for(String aLine : contents)
            {
                writer.write(aLine+"\n");
            }
            writer.close();
                
            file.setLastModified(lastModified);
        }
        catch(FileNotFoundException exception)
        {
            exception.printStackTrace();
        }
        catch (IOException exception)
        {
            exception.printStackTrace();
        }
    }

    private static void unzip(String resName, String toPath, String[] logFiles)
    {
        // Reads the named resource as a zip and copies its entries under toPath. A file entry is
        // skipped when the file on disk already carries the entry's timestamp, or when the entry's
        // name is in logFiles, so a listed log that is missing is created empty and never filled.
        // A missing resource is only reported on standard output.
        ClassLoader loader = WebStartInstaller.class.getClassLoader();
        try
        {
            InputStream stream = loader.getResourceAsStream(resName);
            if (stream != null)
            {
                List<String> logList = null;
                if(logFiles != null)
                {
                    logList = Arrays.asList(logFiles);
                }
                
                ZipInputStream zipIn = new ZipInputStream(stream);
                // Reads go through bufferedIn, which wraps zipIn, so read() returns -1 at the end
                // of the current entry and the next getNextEntry() moves on; entries skipped with
                // continue are never read.
                BufferedInputStream bufferedIn = new BufferedInputStream(zipIn);
                ZipEntry entry;
                while ( (entry = zipIn.getNextEntry()) != null)
                {
                    String name = entry.getName();
                    long lastModified = entry.getTime();
                    
                    // Skip META-INF when unzip
                    if(name.indexOf(META_INF) >= 0)
                    {
                        continue;
                    }
                    
                    File unzipFile = new File(toPath + File.separator + name);
                    // A file just made by createNewFile has the current time, which differs from
                    // the entry time, so the copy below fills it.
                    if (!unzipFile.exists())
                    {
                        if (entry.isDirectory())
                        {
                            unzipFile.mkdirs();
                        }
                        else
                        {
                            unzipFile.createNewFile();
                        }
                    }
                    if (!entry.isDirectory())
                    {
                        if( (lastModified == unzipFile.lastModified()) || (logList != null && logList.contains(name)))
                        {
                            //do not overwrite
                            continue;
                        }
                        
                        BufferedOutputStream bufferedOut = new BufferedOutputStream(new FileOutputStream(unzipFile));
                        int value;
                        while ( (value = bufferedIn.read()) != -1)
                        {
                            bufferedOut.write(value);
                        }
                        bufferedOut.close();
                        
                        // getTime() returns -1 when the entry has no time; the file then keeps its
                        // write time and is copied again on the next run.
                        if(lastModified != -1)
                        {
                            unzipFile.setLastModified(lastModified);
                        }
                    }
                }
                bufferedIn.close();
            }
            else
            {
                System.out.println("Cannot load the resource: " + resName);
            }
        }
        catch (FileNotFoundException exception)
        {
            exception.printStackTrace();
        }
        catch (IOException exception)
        {
            exception.printStackTrace();
        }
    }
  
    public static void main(String[] args)
    {
        // Only a first run, with no stored folder, shows the dialog; cancelling or closing it
        // exits before anything is created. The folder is stored before extraction begins, so
        // later runs never ask again even if this run fails.
        Preferences pref = Preferences.userNodeForPackage(WebStartInstaller.class);
        String prefPath = pref.get(FP2HOME, null);
        
        String installPath = prefPath;
        if(prefPath == null)
        {
           InstallPathSelector selector = new InstallPathSelector();
           // The selector was packed in its constructor, so its size is already known and it can
           // be centred before it is shown.
           centerWindow(selector);
           selector.setVisible(true);
           if(selector.isOk())
           {
               installPath = selector.getInstallPath();
               pref.put(FP2HOME, installPath);
           }
           else
           {
               System.exit(0);
           }
        }
        
        File dir = new File(installPath);
        // This matters when the stored folder has since been removed; on a first run the dialog's
        // OK has normally created it already.
        if(!dir.exists() || !dir.isDirectory())
        {
            dir.mkdirs();
        }
        
        File logFile = new File(installPath+File.separator+LOGFILE_NAME);
        if(!logFile.exists())
        {
            try
            {
                logFile.createNewFile();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        
        PrintStream logStream = null;
        try
        {
            // PrintStream(File) truncates the file, so the log holds only this run; from here on,
            // stack traces from the helpers and the missing-resource message are written to it.
            logStream = new PrintStream(logFile);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        if(logStream != null)
        {
            System.setOut(logStream);
            System.setErr(logStream);
        }
        
        long startTime = System.currentTimeMillis();

        // Extraction has to come before setPath and setTrapServerPath, which read and rewrite the
        // extracted files.
        for(int i=0; i<JARS.length; i++)
        {
            unzip(JARS[i], installPath, LOGS);
        }
        
        for(int i=0; i<BATS.length; i++)
        {
            setPath(installPath, BATS[i]);
        }
        
        setTrapServerPath(installPath, TRAPSERVER_CONFIG_PATH);
        
        long endTime = System.currentTimeMillis();
        // Float division gives fractional seconds; 2500 ms prints "elapseTime: 2.5s".
        System.out.println("elapseTime: "+(endTime - startTime)/1000.0f+"s");
        
        String path = installPath+File.separator+STARTUP_PATH;
        try
        {
            // Starts the batch file as a separate process without waiting for it; the installer
            // then closes the log and exits.
            Runtime.getRuntime().exec(new String[] { path });
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        
        if(logStream != null)
        {
            logStream.close();
        }
        System.exit(0);
    }
}
