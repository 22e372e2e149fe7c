/*
 * Singleton that publishes the server's six RMI managers. startService stops any previous binding,
 * picks a free port, creates an RMI registry on it and binds each manager under a name built by
 * RMIUtil for that port. Each bound URL is kept in managerMap so stopService can unbind exactly
 * what was bound. The port search starts at the cached port, or 19779 if none is cached, and the
 * chosen port is cached again for the next start.
 */
package com.tn.trapmanager.server.service;

import com.tn.trapmanager.common.manager.CallbackManager;
import com.tn.trapmanager.common.manager.ManagerInf;
import com.tn.trapmanager.common.manager.TrapDataManager;
import com.tn.trapmanager.common.manager.TrapEmailManager;
import com.tn.trapmanager.common.manager.TrapNotificationManager;
import com.tn.trapmanager.common.manager.TrapServerManager;
import com.tn.trapmanager.common.manager.TrapUserManager;
import com.tn.trapmanager.common.utils.RMIUtil;
import com.tn.trapmanager.server.manager.CallbackManagerRmiImpl;
import com.tn.trapmanager.server.manager.TrapDataManagerRmiImpl;
import com.tn.trapmanager.server.manager.TrapEmailManagerRmiImpl;
import com.tn.trapmanager.server.manager.TrapNotificationManagerRmiImpl;
import com.tn.trapmanager.server.manager.TrapServerManagerRmiImpl;
import com.tn.trapmanager.server.manager.TrapUserManagerRmiImpl;

import java.net.ServerSocket;
import java.rmi.Naming;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.HashMap;
import java.util.Map;

public class TrapRMIService {
	private boolean serviceStopped=true;
	private Map<String,ManagerInf> managerMap=new HashMap<String,ManagerInf>();
	private static TrapRMIService instance=null;
	private TrapRMIService(){}
	public static synchronized TrapRMIService getInstance(){
		if(instance==null){
			instance=new TrapRMIService();
		}
		return instance;
	}

	/**
	 * serviceStopped becomes false only if the port search, registry creation and every bind
	 * succeed. Any exception propagates to the caller.
	 */
	public synchronized void startService() throws Exception{
		stopService();
		startRMIRegistry();
		serviceStopped=false;
	}
	/*
	 * create local RMI registry for RMI managers and bind RMI managers to the local
	 * RMI registry.
	 */
	private int localRMIPort=-1;
	/**
	 * Fails with an exception when no port in the range can be opened. Otherwise the chosen port
	 * is stored in localRMIPort before the registry is created, so getLocalRMIPort reports it.
	 */
	private void startRMIRegistry() throws Exception{	
		int freePort=getFreeRMIPort();
		if(freePort<0){
			throw new Exception("No free RMI port avaiable.");
		}else{
			localRMIPort=freePort;
		}	
		try{
			Registry reg = LocateRegistry.createRegistry(localRMIPort);
			reg.list();
		}
		catch(Exception e){throw e;}
		bindManagers();
	}
	/*
	 * get a free RMI port.
	 * starts from the cached port and is used to find an unoccupied port.
	 */
	private static final int RMI_PORT_A=19779;
	/**
	 * Exclusive upper end of the search range, so 62300 itself is never tried.
	 */
	private static final int RMI_PORT_B=62300;
	
	/**
	 * Probes by opening and then closing a ServerSocket. The loop makes 62300 - 19779 = 42521
	 * attempts and wraps at RMI_PORT_B back to RMI_PORT_A. For a cached port of 62298, it tries
	 * 62298, 62299, then 19779 onward. It returns -1 if every attempt fails.
	 */
	private int getFreeRMIPort(){
		int cachedPort=RMIUtil.readCachedRMIPort();
		int startPort=cachedPort>0?cachedPort:RMI_PORT_A;
		ServerSocket ss=null;		
		for(int i=0,count=RMI_PORT_B-RMI_PORT_A,port=startPort;i<count;i++,port++){
			if(port==RMI_PORT_B){
				port=RMI_PORT_A;
			}
			try{
				ss=new ServerSocket(port);
				// Caching the port that worked makes the next start try it first.
				RMIUtil.writeCachedRMIPort(port);
				return port;
			}catch(Exception e){
				System.err.println("Port "+port+" has been used.");
			}finally{
				// The probe socket is closed in finally so the port is free again for the
				// registry.
				if(ss!=null){try{ss.close();}catch(Exception e){e.printStackTrace();}}
			}
		}
		return -1;
	}
	/*
	 * bind all RMI managers to the local RMI registry.
	 */
	private void bindManagers()throws Exception{
		// Each block rebinds one manager, which replaces any existing binding of the same name.
		// The URL is recorded only after a successful rebind. A failure is printed and rethrown,
		// which skips the remaining managers and fails startService.
		try{
			String url=RMIUtil.getLocalRMINamingURL(localRMIPort, "TrapServerManager");
			TrapServerManager manager=new TrapServerManagerRmiImpl();
			Naming.rebind(url, manager);
			managerMap.put(url, manager);
		}catch(Exception e){e.printStackTrace();throw e;}
		try{
			String url=RMIUtil.getLocalRMINamingURL(localRMIPort, "TrapDataManager");
			TrapDataManager manager=new TrapDataManagerRmiImpl();
			Naming.rebind(url, manager);
			managerMap.put(url, manager);
		}catch(Exception e){e.printStackTrace();throw e;}
		try{
			String url=RMIUtil.getLocalRMINamingURL(localRMIPort, "TrapUserManager");
			TrapUserManager manager=new TrapUserManagerRmiImpl();
			Naming.rebind(url, manager);
			managerMap.put(url, manager);
		}catch(Exception e){e.printStackTrace();throw e;}
		try{
			String url=RMIUtil.getLocalRMINamingURL(localRMIPort, "TrapEmailManager");
			TrapEmailManager manager=new TrapEmailManagerRmiImpl();
			Naming.rebind(url, manager);
			managerMap.put(url, manager);
		}catch(Exception e){e.printStackTrace();throw e;}
		try{
			String url=RMIUtil.getLocalRMINamingURL(localRMIPort, "TrapNotificationManager");
			TrapNotificationManager manager=new TrapNotificationManagerRmiImpl();
			Naming.rebind(url, manager);
			managerMap.put(url, manager);
		}catch(Exception e){e.printStackTrace();throw e;}
		try{
			String url=RMIUtil.getLocalRMINamingURL(localRMIPort, "CallbackManager");
			// Unlike the others, which are new objects on each start, the callback manager is the
			// shared singleton. ReceiveTrapService fires its connection events on that same
			// object.
			CallbackManager manager=CallbackManagerRmiImpl.getInstance();
			Naming.rebind(url, manager);
			managerMap.put(url, manager);
		}catch(Exception e){e.printStackTrace();throw e;}
	}
	
	/**
	 * Only the recorded names are unbound. The registry created in startRMIRegistry is not touched
	 * here.
	 */
	public synchronized void stopService(){
		serviceStopped=true;
		unbindManagers();
	}
	private void unbindManagers(){
		// A failing unbind is printed and the loop continues. The map is cleared afterward either
		// way, so the next start begins with no recorded names.
		for(String eachName:managerMap.keySet()){
			try{
				Naming.unbind(eachName);
			}catch(Exception e){e.printStackTrace();}
		}
		managerMap.clear();
	}
	
	/**
	 * Stays -1 until a start finds a port, and keeps the last port after stopService.
	 */
	public int getLocalRMIPort(){return localRMIPort;}
	
	public static void main(String[] args) {}
}
