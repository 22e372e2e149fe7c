/*
 * Registers a listener on the receiving service, starts that service and pauses, then hands one
 * SnmpDebugInfo to the sending service and waits for the listener to deliver it. The receiving and
 * sending services are process-wide singletons shared by both tests. The second test checks that
 * stopping the service releases port 10888.
 */
package com.tn.tools.debugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tn.refactoring.enums.snmp.SnmpVersionEnum;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Date;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.VariableBinding;

/** A request that the main application hands to the sending service reaches the debugger's listeners. */
public class SnmpDebugInfoTransferTest {

	@After
	public void tearDown() {
		// Both tests start the same singleton service, so it is stopped after every test to leave
		// the next one a fresh start.
		SnmpDebugInfoReceivingService.getInstance().stopService();
	}

	@Test
	public void sentRequestReachesDebugger() throws Exception {
		// Capacity one keeps only the first delivered info; offer returns false on a full queue
		// instead of blocking the listener's thread.
		final BlockingQueue<SnmpDebugInfo> received = new ArrayBlockingQueue<SnmpDebugInfo>(1);
		SnmpDebugInfoReceivingService.getInstance().addDebugInfoActionListener(new DebugInfoActionListener() {
			public void debugInfoReceived(SnmpDebugInfo info) {
				received.offer(info);
			}
		});
		SnmpDebugInfoReceivingService.getInstance().startService();
		// A fixed pause, not a readiness signal, gives the service time to open its socket before
		// anything is sent.
		Thread.sleep(500);

		SnmpDebugInfo info = new SnmpDebugInfo(new Date());
		info.setSnmpGet(true);
		info.setSnmpRequest(true);
		info.setSourceIP("127.0.0.1");
		info.setSnmpVer(SnmpVersionEnum.V2_C);
		info.setGetCommunity("public");
		info.setRequestID(4711);
		info.addVB(new VariableBinding(new OID("1.3.6.1.2.1.1.5.0"), new OctetString("chassis-1")));
		SnmpDebugInfoSendingService.getInstance().addDebugInfoSendingTask(info);

		// A null after 10 s means the listener was never called, and the next assertion fails.
		SnmpDebugInfo got = received.poll(10, TimeUnit.SECONDS);
		assertNotNull("nothing received", got);
		assertEquals(4711, got.getRequestID());
		assertEquals("127.0.0.1", got.getSourceIP());
		// On failure the message shows the whole binding text; the check only needs it to end with
		// the value after an equals sign.
		assertTrue(got.getVbDisplay(), got.getVbDisplay().endsWith("=chassis-1"));
	}

	@Test
	public void stoppedServiceFreesItsPortForARestart() throws Exception {
		SnmpDebugInfoReceivingService.getInstance().startService();
		Thread.sleep(500);
		SnmpDebugInfoReceivingService.getInstance().stopService();
		// The test takes 10888 to be the service's port: binding it on the local host address
		// throws if the stopped service still holds it, and the socket is closed at once.
		new DatagramSocket(new InetSocketAddress(InetAddress.getLocalHost(), 10888)).close();
	}
}
