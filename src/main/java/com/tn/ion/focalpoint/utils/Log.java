/*
 * Writes log entries to a file opened by initialize, or to standard error when no file is open.
 * Context lines are queued with bottomMessage and middleMessage. topMessage then writes a dated
 * header line, any exception text and stack trace, and the queued lines indented beneath them,
 * before clearing the queue and flushing. All state is static, so every caller shares one writer
 * and one queue.
 */
package com.tn.ion.focalpoint.utils;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.LinkedList;

public class Log 
{
    public static final int ERROR = 1;
    public static final int WARNING = 2;
    public static final int INFO = 3;

    private static BufferedWriter _logBW = null;

    /**
     * The newest line sits at index 0: after bottomMessage("a"), middleMessage("b") and
     * topMessage(INFO, "c"), the output is c, then b, then a.
     */
    private static LinkedList _logMessages = new LinkedList();

    private Log() { }
            
    /**
     * The file opens only on the first call and in append mode, so text from earlier runs is kept;
     * each call still writes a start line. If opening fails, _logBW stays null and all output goes
     * to stderr.
     */
    public static void initialize(String logName, String appName) 
    {
        if (_logBW == null) {
            String logFile = Utils.getFilePath(logName);

            try {
                _logBW = new BufferedWriter(new FileWriter(logFile, true));
            }
            catch (IOException e) {
                System.out.println("ERROR : Unable to open " + logFile + " for writing log info");
            }
        } // if logBW is null

        topMessage(INFO, appName + " Application Started");
    }

    /**
     * Clears any queued lines first, so it starts a new group of context lines.
     */
    public static void bottomMessage(String mesg) 
    {
        _logMessages.clear();
        if (mesg != null)
            _logMessages.add(0, mesg);
    }

    public static void middleMessage(String mesg) 
    {
        if (mesg != null)
            _logMessages.add(0, mesg);
    }

    public static void topMessage(int type, String mesg)
    {
        topMessage(type, mesg, null);
    }

    public static void topMessage(int type, String mesg, Throwable t) 
    {
        // Top level line
        _writeTopLinePrefix(type);
        if (mesg != null)
            _write(mesg);
        _newLine();

        if (t != null) {
            if (t.getMessage() != null) {
                _writeNonTopLinePrefix();
                _write(t.getMessage());
                _newLine();
            }
            logStackTrace(t);
        } // if exception passed

        // Middle Lines
        for (int i=0; i < _logMessages.size(); i++) {
            _writeNonTopLinePrefix();
            _write((String)_logMessages.get(i));
            _newLine();
        }
        _logMessages.clear();

        if (_logBW != null) {
            try {
                _logBW.flush();
            }
            catch (IOException e) { }
        }
    }

    public static void logStackTrace(Throwable t) 
    {
        if (t != null) {
            _write("\t" + t.getClass().getName());
            _newLine();
            StackTraceElement[] trace = t.getStackTrace();
            for (int i=0; i < trace.length; i++) {
                _write("\t\t" + trace[i].toString());
                _newLine();
            }
        }
    }

    private static void _writeTopLinePrefix(int type) 
    {
        _write(Utils.formattedDate(new Date()));

        switch (type) {
        case WARNING: {
            _write(" WARN  : ");
            break;
        }
        case INFO: {
            _write(" INFO  : ");
            break;
        }
        // Any type other than WARNING or INFO is written as ERROR.
        case ERROR: 
        default: {
            _write(" ERROR : ");
            break;
        }
        }
    }
    
    private static void _writeNonTopLinePrefix() 
    {
        _write("                          ");
    }

    // Writes to file if logBW is not null or stderr otherwise
    private static void _write(String str) 
    {
        // A write that fails on the file is echoed to stderr instead, so the text still appears
        // somewhere.
        if (_logBW != null) {
            try {
                _logBW.write(str);
            }
            catch (IOException e) {
                System.err.print(str);
            }
        }
        else {
            System.err.print(str);
        }
    }

    // Writes a newline to file if logBW is not null or stderr otherwise
    private static void _newLine() 
    {
        if (_logBW != null) {
            try {
                _logBW.newLine();
            }
            catch (IOException e) {
                System.err.println("");
            }
        }
        else {
            System.err.println("");
        }
    }
}
