/*
 * Writes timestamped, levelled log lines to a file opened in append mode, or to standard error
 * when no file is open or a write fails. Context lines queued with bottomMessage and middleMessage
 * are written, indented, under the next topMessage, which also adds an optional throwable's
 * message and stack trace, clears the queue and flushes. initialize opens the file only if none is
 * open yet, but logs a start message on every call.
 */
package com.soldarex.focalpoint.utils;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.LinkedList;

public class Log
{
  //-------------------------------------------------------------------------
  // log levels
  public static final int ERROR = 1;
  public static final int WARNING = 2;
  public static final int INFO = 3;

  private static BufferedWriter _logBW = null;
  
  /**
   * Pending context lines, newest first, because each one goes in at index 0; e.g.
   * bottomMessage("A") then middleMessage("B") prints B before A under the next top message.
   */
  private static LinkedList _logMessages = new LinkedList();

  private Log() {}
  

  //-------------------------------------------------------------------------
  public static void initialize(String logName, String appName)
  {
    if (_logBW == null)
    {
      String logFile = Utils.getFilePath(logName);
      // If opening fails, _logBW stays null and every later write goes to standard error.
      try { _logBW = new BufferedWriter(new FileWriter(logFile, true)); }
      catch (IOException e)
      { System.out.println("ERROR : Unable to open " + logFile + " for writing log info"); }
    }
    topMessage(INFO, appName + " Application Started");
  }
  
  
  //-------------------------------------------------------------------------
  public static void bottomMessage(String mesg)
  {
    // Clears the queue so this message becomes the last line printed under the next top message.
    _logMessages.clear();
    if (mesg != null)
      _logMessages.add(0, mesg);
  }


  //-------------------------------------------------------------------------
  public static void middleMessage(String mesg)
  {
    if (mesg != null)
      _logMessages.add(0, mesg);
  }
  
  
  //-------------------------------------------------------------------------
  public static void topMessage(int type, String mesg)
  {
    topMessage(type, mesg, null);
  }
  
  
  //-------------------------------------------------------------------------
  public static void topMessage(int type, String mesg, Throwable t)
  {
    _writeTopLinePrefix(type);
    if (mesg != null)
      _write(mesg);
    _newLine();
    
    if (t != null)
    {
      if (t.getMessage() != null)
      {
        _writeNonTopLinePrefix();
        _write(t.getMessage());
        _newLine();
      }
      logStackTrace(t);
    }
    
    // Queued lines are written and then cleared, so each appears under one top message only.
    for (int i = 0; i < _logMessages.size(); i++)
    {
      _writeNonTopLinePrefix();
      _write((String)_logMessages.get(i));
      _newLine();
    }
    _logMessages.clear();

    // Flushed after every entry, so each complete entry reaches the file before the call returns.
    if (_logBW != null)
    {
      try { _logBW.flush(); }
      catch (IOException e) {}
    }
  }
  
  
  //-------------------------------------------------------------------------
  public static void logStackTrace(Throwable t)
  {
    if (t != null)
    {
      // Writes only this throwable's class and frames, with tab indents; a direct call is not
      // flushed until the next topMessage.
      _write("\t" + t.getClass().getName());
      _newLine();

      StackTraceElement[] trace = t.getStackTrace();
      for (int i = 0; i < trace.length; i++)
      {
        _write("\t\t" + trace[i].toString());
        _newLine();
      }
    }
  }
  
  
  //-------------------------------------------------------------------------
  private static void _writeTopLinePrefix(int type)
  {
    _write(Utils.formattedDate(new Date()));
    // Any level other than WARNING or INFO is labelled ERROR.
    switch (type)
    {
      case WARNING: _write(" WARN  : "); break;
      case INFO: _write(" INFO  : "); break;
      default: _write(" ERROR : "); break;
    }
  }
  
  
  //-------------------------------------------------------------------------
  private static void _writeNonTopLinePrefix()
  {
    // Fixed 26-space indent for lines written under a top line.
    _write("                          ");
  }
  
  
  //-------------------------------------------------------------------------
  private static void _write(String str)
  {
    if (_logBW != null)
    {
      try { _logBW.write(str); }
      catch (IOException e) { System.err.print(str); }
    }
    else System.err.print(str);
  }
  
  
  //-------------------------------------------------------------------------
  private static void _newLine()
  {
    if (_logBW != null)
    {
      try { _logBW.newLine(); }
      catch (IOException e) { System.err.println(""); }
    }
    else System.err.println("");    
  }
}
