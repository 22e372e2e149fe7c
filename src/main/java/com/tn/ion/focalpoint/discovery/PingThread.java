package com.tn.ion.focalpoint.discovery;

import com.tn.ion.focalpoint.utils.Utils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.StringTokenizer;

/**
 * Provides a thread class for each ping that will perform the
 * ping.
 */
public class PingThread extends Thread {

	///////////////////////////// Constructors //////////////////////////////
	///////////////////////////// Constructors //////////////////////////////

	/**
	 * Constructor.
	 */
	public PingThread(ThreadGroup grp, String name, String address, LinkedList ll) {
		super(grp,name);
		_address = address;
		_aliveList = ll;
	}


	/////////////// Implement (or Override) Thread Methods //////////////////
	/////////////// Implement (or Override) Thread Methods //////////////////

	@Override
	public void run() {

		// Call the native ping operating system command.
		// The command is slightly different on each of the operating systems.
		try {
			String osName = Utils.getOSName();
			if (osName.equals("windows")) {

				// Only "windows", "sunos" and "hpux" start a process; on any other OS name _proc
				// stays null and run() returns without pinging.
				_proc = Runtime.getRuntime().exec("ping "+_address);

			} else if (osName.equals("sunos")) {

			    // For solaris, we want only 3 packets to 
			    // do our ping.  The command is slightly different.
			    String cmd = "ping "+_address+" 3";
			    _proc = Runtime.getRuntime().exec(cmd);
			    
			} else if (osName.equals("hpux")) {

				// For HP-UX, we want only 3 packets, like on solaris, 
				// but in hp-ux the syntax to do it is slightly different.
				String cmd = "ping "+_address+" -n 3";
				_proc = Runtime.getRuntime().exec(cmd);
			
			}
		} catch (IOException ioe) {
			System.out.println(getName()+": Exec error - "+ioe.getMessage());
			return;
		}
		if (_proc == null) {
			return;
		}

		// Read the process' stdout and store it into a buffer
		// that we check later on.
		BufferedInputStream bis = new BufferedInputStream(_proc.getInputStream());
		byte[] bar = new byte[40];
		String buf = "";
		int count=0;
		// isAlive() is always true for the running thread itself, so the loop ends only at end of
		// stream or on a read error.
		while (isAlive()) {
			try {
				count = bis.read(bar);
				if (count >= 0) {
					// Each chunk of up to 40 bytes is decoded separately with the platform
					// charset, so a multi-byte character split across two reads can be garbled.
					buf += new String(bar,0,count);
				} else {
					break;
				}
			} catch (IOException ioe) {
				System.out.println(getName()+": Read error - "+ioe.getMessage());
				break;
			}
		}

		// Check the buffer to see if the ping result was ok.
		String osName = Utils.getOSName();
		if (osName.equals("windows")) {

		    // If this was windows, the successful result
		    // will have "Reply from nnn.nnn.nnn.nnn ..."
		    // in the output stream.
		    if (buf.indexOf("\nReply from ") >= 0) {
		    	// The alive list is shared by all ping threads, so every add is done while holding
		    	// its lock.
		    	synchronized(_aliveList) {
		    		_aliveList.add(_address);
		    	}
		    }
		    
		} else if (osName.equals("sunos")) {

		    // If this was solaris, the successful result
		    // will have "is alive" in the output stream.  
		    // A quick and dirty parsing to check that.
		    StringTokenizer st = new StringTokenizer(buf);
		    // The first token, normally the host name, is read and then discarded; the second
		    // token must be "is" and the third "alive".
		    String tok = "";
		    if (st.hasMoreTokens()) {
		    	tok = st.nextToken();
		    }
		    tok = "";
		    if (st.hasMoreTokens()) {
		    	tok = st.nextToken();
		    }
		    if (tok.equals("is")) {
		    	if (st.hasMoreTokens() ) {
		    	    tok = st.nextToken();
		    	    if (tok.equals("alive")) {
		    	    	synchronized(_aliveList) {
		    	    		_aliveList.add(_address);
		    	    	}
		    	    }
		    	}
		    }
		    
		} else if (osName.equals("hpux")) {

			// For hp-ux, we want only 3 packets, like on solaris, 
			// The result we want is to see string "64 bytes from" as 
			// starting of second line. So we want to parse it to check. 
			String line = "empty line";
			// The output is split on newlines and the second line is checked, because the first
			// line is the ping header; output with only one line leaves the first line as the
			// candidate.
			StringTokenizer st = new StringTokenizer(buf,"\n");
			if (st.hasMoreTokens()) {
				line = st.nextToken();
			}

			if (st.hasMoreTokens()) {
				line = st.nextToken();
			}

			if (line.startsWith("64 bytes from")) {
		    	synchronized(_aliveList) {
		    		_aliveList.add(_address);
		    	}
			}
			
		}

	}

	/**
	 * Interrupt
	 */
	@Override
	public void interrupt() {
		// Destroying the child process closes its output stream, so a run() blocked in read() sees
		// end of stream and returns.
		if (_proc != null) {
			_proc.destroy();
		}
		super.interrupt();
	}


	////////////////////////////// Instance Data //////////////////////////////
	////////////////////////////// Instance Data //////////////////////////////

	private String _address = null;
	private Process _proc = null;
	private LinkedList _aliveList = null;

}
