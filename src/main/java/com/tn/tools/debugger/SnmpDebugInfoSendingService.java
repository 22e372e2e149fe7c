/*
 * Sends debug records to the local debugger without making the caller wait.
 * addDebugInfoSendingTask only queues a task on one daemon thread, and that thread serializes each
 * record and sends it as a single UDP datagram. Because the single worker thread runs tasks one at
 * a time in the order they were submitted, the records are sent in that order. A record that
 * cannot be sent is reported on standard error and then dropped.
 */
package com.tn.tools.debugger;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Sends debug infos, serialized, by UDP to the debugger on the local host (port 10888, where
 * SnmpDebugInfoReceivingService listens). Sending runs on its own thread so SNMP work never waits.
 */
public class SnmpDebugInfoSendingService {
	/**
	 * Has to match the port that the receiving service listens on, because nothing else links the
	 * two.
	 */
	private static final int PORT = 10888;
	private static SnmpDebugInfoSendingService instance = null;

	/**
	 * A single worker keeps the sends in submission order. Because the thread is a daemon, it does
	 * not keep the JVM alive, and any records still queued when the JVM exits are never sent.
	 */
	private final ExecutorService sendingService = Executors.newSingleThreadExecutor(new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "SnmpDebugInfoSending");
			t.setDaemon(true);
			return t;
		}
	});

	private SnmpDebugInfoSendingService() {
	}

	public static synchronized SnmpDebugInfoSendingService getInstance() {
		if (instance == null) {
			instance = new SnmpDebugInfoSendingService();
		}
		return instance;
	}

	public void addDebugInfoSendingTask(final SnmpDebugInfo debugInfo) {
		// A null record is ignored instead of being queued.
		if (debugInfo == null) {
			return;
		}
		sendingService.submit(new Runnable() {
			public void run() {
				send(debugInfo);
			}
		});
	}

	/**
	 * The whole serialized record must fit in one UDP datagram. A larger record makes the send
	 * throw, and that exception is only printed.
	 */
	private void send(SnmpDebugInfo debugInfo) {
		DatagramSocket socket = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(debugInfo);
			// The stream is closed before toByteArray is called so that all buffered output has
			// reached the byte array.
			oos.close();
			byte[] bytes = bos.toByteArray();
			// Each send opens its own socket, and the finally block closes it even when the send
			// fails.
			socket = new DatagramSocket();
			socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getLocalHost(), PORT));
		} catch (Exception e) {
			// Any failure, including serialization of a binding that cannot be serialized, is
			// printed once, and the record is lost without a retry.
			System.err.println("Failed to send the SNMP debug info. Exception=" + e);
		} finally {
			if (socket != null) {
				socket.close();
			}
		}
	}
}
