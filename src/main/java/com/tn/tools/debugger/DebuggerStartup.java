/*
 * Entry point of the debugger. It starts the MIB info service, then the debug info receiving
 * service, then shows the main frame and prints the elapsed startup time in seconds. If either
 * service fails to start, the error is printed and startup continues.
 */
package com.tn.tools.debugger;

import com.tn.trapmanager.server.service.MibInfoService;

public class DebuggerStartup {
	
	private DebuggerStartup() {
		
	}
	
	private void startup() {
		long t1 = System.currentTimeMillis();
		try {
			MibInfoService.getInstance().startService();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		try {
			SnmpDebugInfoReceivingService.getInstance().startService();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		DebuggerMainFrame frame = new DebuggerMainFrame();
		frame.setVisible(true);
		long t2 = System.currentTimeMillis();
		// Milliseconds are divided by 1000.0f, so 2350 ms prints as 2.35s.
		System.out.println("Debugger Startup Elapsed Time: "+(t2-t1)/1000.0f + "s");
	}

	public static void main(String[] args) {
		DebuggerStartup startup = new DebuggerStartup();
		startup.startup();
	}

}
