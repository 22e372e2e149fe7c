/*
 * Runs one operating-system ping against an address, reads all of its output and adds the address
 * to the shared alive list, under that list's lock, when the output shows a reply. The OS name
 * from Utils picks both the ping command and how its output is parsed, so the two branches in
 * run() must stay matched. interrupt() destroys the ping process before interrupting the thread.
 */
package com.soldarex.focalpoint.discovery;

import com.soldarex.focalpoint.utils.Utils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.StringTokenizer;

public class PingThread extends Thread {

  private String        _address = null;
  private Process       _proc = null;
  private LinkedList    _aliveList;

  public PingThread(ThreadGroup grp, String name, String address, LinkedList ll) {
    super(grp, name);
    this._address = address;
    this._aliveList = ll;
  }

  public void run() {

    try {
      String osName = Utils.getOSName();
      // Only the windows, sunos and hpux names start a process; any other OS name leaves _proc
      // null, and run() then returns without reading or adding anything.
      if (osName.equals("windows"))
        _proc = Runtime.getRuntime().exec("ping " + _address);
      else if (osName.equals("sunos")) {
        String cmd = "ping " + _address + " 3";
        _proc = Runtime.getRuntime().exec(cmd);
      }
      else if (osName.equals("hpux")) {
        String cmd = "ping " + _address + " -n 3";
        _proc = Runtime.getRuntime().exec(cmd);
      }
                  
    } catch (IOException ioe) {
      System.out.println(getName() + ": Exec error - " + ioe.getMessage());
      return;
    }

    if (_proc == null) return;
    BufferedInputStream bis = new BufferedInputStream(_proc.getInputStream());
    byte[] bar = new byte[40];
    String buf = "";
    int    count = 0;
    // isAlive() is always true for the running thread itself, so the loop ends only at end of
    // stream (-1) or on a read error, reading up to 40 bytes per call.
    while(isAlive()) {
      try {     
        count = bis.read(bar);
        if (count  < 0) break;
        buf += new String(bar, 0, count);
      } catch (IOException ioe) {
        System.out.println(getName() + ": Read error - " + ioe.getMessage());
        break;
      } 
    }

    String osName = Utils.getOSName();
    // Windows output counts as alive when any line begins with "Reply from ".
    if (osName.equals("windows")) {
      if (buf.indexOf("\nReply from ") >= 0)
        synchronized (_aliveList) {
          _aliveList.add(_address);
        }
    }
    else if (osName.equals("sunos")) {             // parse the output of the ping command
      // Output counts as alive only when its first two words after the host are "is alive".
      StringTokenizer st = new StringTokenizer(buf);
      if (st.hasMoreTokens()) st.nextToken();     // extract the first token
      String tok = "";
      if (st.hasMoreTokens()) tok = st.nextToken();  // the second token should be 'is'
      if (tok.equals("is")) {
        if (st.hasMoreTokens()) tok = st.nextToken();  // next token should be 'alive'
        if (tok.equals("alive")) {
          synchronized (_aliveList) {
            _aliveList.add(_address);
          }
        }
      }
    }
    else if (osName.equals("hpux")) {
      // The second line is checked, or the first line when there is only one; on empty output the
      // initial text stays and never matches "64 bytes from".
      String line = "empty line";
      StringTokenizer st = new StringTokenizer(buf, "\n");
      if (st.hasMoreTokens()) line = st.nextToken();     // extract the first token
      if (st.hasMoreTokens()) line = st.nextToken();     // extract the second token
      if (line.length() >= 13) line = line.substring(0, 13);
      if (line.equals("64 bytes from")) {
        synchronized (_aliveList) {
          _aliveList.add(_address);
        }
      }
    }

    
  }

  /**
   * Destroying the process ends the ping early, which lets the read loop reach end of stream or a
   * read error.
   */
  public void interrupt() {
    if (_proc != null)
      _proc.destroy();

    super.interrupt();
  }

}
