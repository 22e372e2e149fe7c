/*
 * Singleton that listens for SNMP notifications on the configured server address and port and
 * routes each one by source IP. snmp4j calls TrapCommandResponder, which stamps the receipt time
 * and queues a CacheTrapEventTask on a single-thread executor. That task takes the IP before the
 * "/" of the peer address and passes the event to that IP's ParseTrapService, creating the service
 * the first time the IP is seen. startService always calls stopService first, so repeated starts
 * rebuild the session and executors instead of adding a second listener.
 */
package com.tn.trapmanager.server.service;

import com.tn.trapmanager.server.datastruct.ServerAdminInfo;
import com.tn.trapmanager.server.datastruct.ServerDataSet;
import com.tn.trapmanager.server.manager.CallbackManagerRmiImpl;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.Snmp;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.MPv3;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.smi.UdpAddress;

/**
 * Receive snmp trap according to the host ip and port.
 * Each received trap event is handed to the ParseTrapService of its source NE ip,
 * which writes it to the trap log and passes it on for notification.
 *
 */
public class ReceiveTrapService {
	/**
	 * Becomes false only after listen succeeds, and is reset to true by stopService or a failed
	 * start.
	 */
	private boolean serviceStopped=true;
	protected Snmp snmp;	
	private ExecutorService cacheTrapEventService;
	private ExecutorService parseTrapUnitService;
	/**
	 * Entries are never removed, including by stopService, so a restart reuses each IP's existing
	 * ParseTrapService.
	 */
	private final Map<String,ParseTrapService> neTrapServiceMap=new Hashtable<String, ParseTrapService>();
	
	private static ReceiveTrapService instance=null;
	private ReceiveTrapService(){}
	
	public static synchronized ReceiveTrapService getInstance(){
		if(instance==null){
			instance=new ReceiveTrapService();
		}
		return instance;
	}
	
	public synchronized void startService(){
		stopService();
		initTrapLogFile();
		this.cacheTrapEventService=Executors.newSingleThreadExecutor();
		this.parseTrapUnitService=Executors.newFixedThreadPool(5);
		try{
			boolean usedForNotification=true;
			// An unresolvable server IP raises UnknownHostException, an IOException, so it lands
			// in the catch below and the service stays stopped.
			UdpAddress udpAddr=new UdpAddress(InetAddress.getByName(ServerAdminInfo.getInstance().getServerIP()), ServerAdminInfo.getInstance().getServerPort());
			snmp=new Snmp();
			// The session is registered as the dispatcher's command responder so incoming messages
			// reach the notification listener. The v1, v2c and v3 models let each version be
			// decoded, and the default security protocols serve v3 authentication and privacy.
			snmp.getMessageDispatcher().addCommandResponder(snmp);
			snmp.getMessageDispatcher().addMessageProcessingModel(new MPv2c());
			snmp.getMessageDispatcher().addMessageProcessingModel(new MPv1());
			snmp.getMessageDispatcher().addMessageProcessingModel(new MPv3());
			SecurityProtocols.getInstance().addDefaultProtocols();
			snmp.addNotificationListener(udpAddr,new TrapCommandResponder());
			/* load the v3 users so that security-based traps can be received */
			ServerDataSet.getInstance().loadUsersToUSM();
			// serviceStopped is cleared only after listening starts. A failing connected callback
			// is only printed and does not undo the start.
			snmp.listen();
			serviceStopped=false;
			try{
				CallbackManagerRmiImpl.getInstance().fireTrapConnectionConnected();
			}catch(Exception e){e.printStackTrace();}
		}
		catch (IOException e) {
			serviceStopped=true;
			e.printStackTrace();
		}
	}
	/**
	 * Creates the log directory and an empty log file if they are missing. Failures are printed
	 * only and do not stop startService.
	 */
	private void initTrapLogFile(){
		try{
			File logDir=new File(ServerAdminInfo.getInstance().getLogDir()).getAbsoluteFile();
			if(!logDir.exists()){logDir.mkdirs();}
			File logFile=new File(ServerAdminInfo.getInstance().getLogFilePath());
			if(!logFile.exists()){logFile.createNewFile();}
		}catch(Exception e){e.printStackTrace();}
	}
	/**
	 * Every resource is null-checked, so this can run before any start or twice in a row. snmp is
	 * cleared only if close succeeds, and the executors are shut down without discarding queued
	 * tasks. The disconnected callback fires on every call, including the one made at the start of
	 * startService.
	 */
	public synchronized void stopService(){
		serviceStopped=true;
		if(snmp!=null){
			try{
				snmp.close();
				snmp=null;
			}catch(IOException e){e.printStackTrace();}
		}	
		if(cacheTrapEventService!=null&&!cacheTrapEventService.isShutdown()){
			cacheTrapEventService.shutdown();
			cacheTrapEventService=null;
		}
		if(parseTrapUnitService!=null&&!parseTrapUnitService.isShutdown()){
			parseTrapUnitService.shutdown();
			parseTrapUnitService=null;
		}
		try{
			CallbackManagerRmiImpl.getInstance().fireTrapConnectionDisconnected();
		}catch(Exception e){e.printStackTrace();}
	}
	public synchronized boolean isServiceStopped() {
		return serviceStopped;
	}
	
	private class TrapCommandResponder implements CommandResponder{
		public void processPdu(CommandResponderEvent event) {
			// The timestamp is taken on the snmp4j receive thread, so it records arrival time
			// rather than when the event is later parsed.
			CacheTrapEventTask task=new CacheTrapEventTask(System.currentTimeMillis(),event);
			cacheTrapEventService.submit(task);
		}
	}
	
	private class CacheTrapEventTask implements Runnable{
		private CommandResponderEvent event;
		private long timestamp;
		
		private CacheTrapEventTask(long timestamp,CommandResponderEvent event){
			this.event=event;
			this.timestamp=timestamp;
		}
		@Override
		public void run() {
			// Runs on the single cache thread, so the map lookup and creation below never happen
			// concurrently with each other.
			String peerAddr=event.getPeerAddress().toString();
			System.out.println("Cached a trap event from "+peerAddr);
			int symbolIndex=peerAddr.indexOf("/");
			if(symbolIndex==-1){return;}
			String neIP=peerAddr.substring(0,symbolIndex);	
			
			ParseTrapService service=neTrapServiceMap.get(neIP);
			if(service==null){
				service=new ParseTrapService(neIP);
				neTrapServiceMap.put(neIP, service);
			}
			service.processTrap(timestamp,event);
		}	
	}
}
