/*
 * A singleton service listens for UDP datagrams on a fixed port at the local host address, using a
 * dedicated receive thread. The receive thread copies each payload and hands it to a
 * single-threaded executor that deserializes it, and only classes from a fixed list of package
 * prefixes may appear in the stream. Any SnmpDebugInfo read this way goes to a second
 * single-threaded executor, which builds a display string from its variable bindings using
 * MibInfoService lookups, stores it on the object and notifies each registered listener.
 * startService creates both executors before the thread starts, because the thread submits to one
 * and that one submits to the other; stopService undoes this in reverse.
 */
package com.tn.tools.debugger;

import com.tn.trapmanager.server.service.MibInfoService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.snmp4j.smi.VariableBinding;

/**
 * Receives serialized SNMP debug info over UDP, resolves the variable bindings
 * to MIB names and notifies the registered listeners.
 */
public class SnmpDebugInfoReceivingService {
	/**
	 * Set by stopService and cleared by startService; the receive loop uses its own stop flag
	 * instead.
	 */
	private boolean serviceStopped;

	private static SnmpDebugInfoReceivingService instance = null;
	
	private ReceiveThread receiveThread;
	
	private ExecutorService cacheDebugInfoService;
	private ExecutorService parseDebugInfoService;

	private final Vector<DebugInfoActionListener> debugInfoListenerrList = new Vector<DebugInfoActionListener>();

	/** Packages whose classes may appear in a received debug info stream. */
	private static final String[] ACCEPTED_PACKAGES = {
		"com.tn.", "org.snmp4j.", "java.lang.", "java.util.", "java.net."
	};

	/**
	 * Strips array prefixes, unwraps the "L...;" element form, accepts single-letter primitive
	 * codes, and otherwise requires an accepted prefix. For example, "[[Ljava.lang.String;"
	 * becomes "java.lang.String" and passes, and "[I" becomes "I" and passes.
	 */
	private static boolean isAcceptedClass(String className) {
		String name = className;
		while (name.startsWith("[")) {
			name = name.substring(1);
		}
		if (name.startsWith("L") && name.endsWith(";")) {
			name = name.substring(1, name.length() - 1);
		} else if (name.length() == 1) {
			return true;
		}
		for (String each : ACCEPTED_PACKAGES) {
			if (name.startsWith(each)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Private default constructor to avoid external instantiation
	 */
	private SnmpDebugInfoReceivingService() {
	
	}

	/**
	 * Synchronized so that concurrent first calls still create a single instance.
	 */
	public static synchronized SnmpDebugInfoReceivingService getInstance() {
		if(instance == null) {
			instance = new SnmpDebugInfoReceivingService();
		} 
		return instance; 
	}

	/**
	 * Stopping first releases any previous socket and executors, so calling this twice restarts
	 * cleanly; the reentrant lock allows the nested synchronized call.
	 */
	public synchronized void startService() {
		stopService();
		serviceStopped = false;

		cacheDebugInfoService = Executors.newSingleThreadExecutor();
		parseDebugInfoService = Executors.newSingleThreadExecutor();
		
		receiveThread = new ReceiveThread();
		receiveThread.start();
	}

	public synchronized void stopService() {
		serviceStopped = true;

		if(receiveThread != null) {
			// terminate closes the socket, which makes a blocked receive fail so the thread can
			// leave its loop.
			receiveThread.terminate();
			if(receiveThread.isAlive()){
				receiveThread.interrupt();
			}
			try {
				// the socket is released when the thread has left its receive
				receiveThread.join();
			} catch (InterruptedException e) {
				// Restores the interrupt status; the thread reference is still cleared below.
				Thread.currentThread().interrupt();
			}
			receiveThread = null;
		}
		// shutdown returns without waiting for queued tasks, and the field is cleared so a later
		// start creates a fresh executor.
		if(cacheDebugInfoService != null && !cacheDebugInfoService.isShutdown()) {
			cacheDebugInfoService.shutdown();
			cacheDebugInfoService = null;
		}
		if(parseDebugInfoService != null && !parseDebugInfoService.isShutdown()) {
			parseDebugInfoService.shutdown();
			parseDebugInfoService = null;
		}
	}

	/**
	 * A listener added twice is notified twice; remove drops one occurrence per call.
	 */
	public void addDebugInfoActionListener(DebugInfoActionListener listener) {
	    if(listener != null) {
	    	debugInfoListenerrList.add(listener);
	    }
	}

	public void removeDebugInfoActionListener(DebugInfoActionListener listener) {
	    if(listener != null) {
	    	debugInfoListenerrList.remove(listener);
	    }
	}	


	/**
	 * Runs on the parse executor's thread; an exception from one listener is printed and the
	 * remaining listeners are still called.
	 */
	protected void fireDebugInfoReceived(SnmpDebugInfo debugInfo) {
		for(DebugInfoActionListener each : debugInfoListenerrList) {
			try {
				each.debugInfoReceived(debugInfo);
			} catch ( Exception e ) {
				e.printStackTrace();
			}
		}
	}
	
    public synchronized boolean isServiceStopped() {
    	return serviceStopped;
    }

	private class CacheDebugInfoTask implements Runnable {
		private ByteBuffer bis;
		
		private CacheDebugInfoTask(ByteBuffer bis) {
			this.bis = bis;
		}

		@Override
		public void run() {
			if(bis == null) {
				return;
			}

			// The buffer wraps an exact-length copy of the datagram, so its whole backing array is
			// the payload.
			byte[] bytes = bis.array();
			if(bytes == null || bytes.length == 0) {
				return;
			}

			ByteArrayInputStream bais = null;
			ObjectInputStream ois = null;
			try {
				bais = new ByteArrayInputStream(bytes);
				// Rejecting a class here throws InvalidClassException before that class is loaded;
				// the catch below reports it, and the packet is dropped.
				ois = new ObjectInputStream(bais) {
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
						if (!isAcceptedClass(desc.getName())) {
							throw new InvalidClassException(desc.getName(), "Unexpected class in debug info stream");
						}
						return super.resolveClass(desc);
					}
				};
				
				// Only the first object is read, and anything that is not an SnmpDebugInfo is
				// ignored.
				Object obj = ois.readObject();
				if(obj instanceof SnmpDebugInfo) {
					SnmpDebugInfo debugInfo = (SnmpDebugInfo)obj;
					
					ParseDebugInfoTask parseTask = new ParseDebugInfoTask(debugInfo);
					parseDebugInfoService.submit(parseTask);
				}
			} catch ( Exception e ) {
				System.err.println("Error while caching the received bytes. Exception="+e);
			} finally {
				try {
					if(bais != null) {
						bais.close();
					}
				}catch ( Exception e ) {
					e.printStackTrace();
				}
				try {
					if(ois != null) {
						ois.close();
					}
				}catch ( Exception e ) {
					e.printStackTrace();
				}
			}
		}
	}

	private class ParseDebugInfoTask implements Runnable {
		private final String VB_SEPARATOR = " | ";
		private SnmpDebugInfo debugInfo;

		private ParseDebugInfoTask(SnmpDebugInfo debugInfo) {
			this.debugInfo = debugInfo;
		}

		@Override
		public void run() {
			StringBuffer sb = new StringBuffer();
			for(VariableBinding eachVB : debugInfo.getVbList()) {
				// OID as string
				String oidStr = eachVB.getOid().toString();
				// The label is the closest MIB name plus the unmatched OID suffix; for example,
				// OID 1.3.6.1.2.1.1.3.0 with sysUpTime at 1.3.6.1.2.1.1.3 yields "sysUpTime.0". If
				// either lookup returns null, the label is empty.
				String clostestName = MibInfoService.getInstance().getClosestNameByOid(oidStr);
				String clostestOidStr = MibInfoService.getInstance().getOidByName(clostestName);

				String vbLabel = clostestName != null && clostestOidStr != null ? clostestName + oidStr.substring(clostestOidStr.length()) : "";

				// Add value alias if exists
				// Find human-readable value:  e.g. critical(5)
				String varStr = eachVB.getVariable().toString();
				String enumName = MibInfoService.getInstance().getEnumNameByValue(clostestOidStr, varStr);
				String vbValue = (enumName==null)? eachVB.getVariable().toString() : enumName + "(" + varStr + ")";

				String displayName = vbLabel + "=" + vbValue;
				sb.append(VB_SEPARATOR).append(displayName);
			}
			// Every entry is prefixed with the separator, so the leading one is removed: " | a=1 |
			// b=2" becomes "a=1 | b=2", and an empty list gives "".
			if(sb.length() > 0) {
				sb.delete(0, VB_SEPARATOR.length());
			}
			String vbDisplay = sb.toString();
			
			// The display string is set before firing, so listeners see it.
			debugInfo.setVbDisplay(vbDisplay);

			fireDebugInfoReceived(debugInfo);
		}
	}

	private class ReceiveThread extends Thread {
		private final static int PORT = 10888;
		/**
		 * 65535 bytes is at least as large as any UDP payload, so a datagram is not truncated.
		 */
		private final static int MAX_BUFF_SIZE = 1024*64 - 1;

		private DatagramSocket socket;
		private byte[] buf;

		private boolean stop;

		private ReceiveThread() {
			init();
		}

		private void init() {
		}

		public void run() {
			SocketAddress addr = null;
			InetAddress localAddr = null;

			try {
				buf = new byte[MAX_BUFF_SIZE];
				localAddr = InetAddress.getLocalHost();
				addr = new InetSocketAddress(localAddr, PORT);
				socket = new DatagramSocket(addr);
				// The five-second timeout makes receive return periodically, so the stop flag is
				// rechecked even without traffic.
				socket.setSoTimeout(5*1000);
				socket.setReceiveBufferSize(MAX_BUFF_SIZE);
			}  catch (Exception e) {
				e.printStackTrace();
				if (socket != null) {
					socket.close();
				}
				return;
			}
			while(!stop) {
				// Each packet reuses the shared buf, which is why its data is copied below before
				// being handed to another thread.
				DatagramPacket packet = new DatagramPacket(buf, buf.length, localAddr, PORT);
				try {
					try {
						DatagramSocket socketCopy = socket;
						if ( socketCopy == null ) {
							stop = true;
							continue;
						}
						socketCopy.receive(packet);
					} catch (InterruptedIOException iiox) {
						if (iiox.bytesTransferred > 0) {
						} else {
							continue;
						}
					}

					// copy the received data out of the shared buffer
					byte[] bytes = new byte[packet.getLength()];
					System.arraycopy(packet.getData(), 0, bytes, 0, bytes.length);
					ByteBuffer bis = ByteBuffer.wrap(bytes);
					CacheDebugInfoTask cacheTask = new CacheDebugInfoTask(bis);
					cacheDebugInfoService.submit(cacheTask);

				} catch (Exception e) {
					e.printStackTrace();
					stop = true;
				}
			}
			DatagramSocket socketCopy = socket;
			if (socketCopy != null) {
				socketCopy.close();
			}
		}

		/**
		 * Called from another thread; closing the socket unblocks a pending receive rather than
		 * waiting up to the timeout.
		 */
		public void terminate() {
			stop = true;
			DatagramSocket socketCopy = socket;
			if (socketCopy != null) {
				socketCopy.close();
			}
		}
	}
}
