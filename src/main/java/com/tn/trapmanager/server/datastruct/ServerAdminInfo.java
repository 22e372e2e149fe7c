package com.tn.trapmanager.server.datastruct;

import com.tn.trapmanager.common.enums.TimeUnitEnum;
import com.tn.trapmanager.common.utils.EngineIDUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The infomation of Trap Server
 * 
 * 
 */
public class ServerAdminInfo implements Serializable, Cloneable {
	private static final String SAVE_FILE_PATH = "server.config";
	private static final String TRAP_LOG_DIR = "../log";
	private static final String TRAP_LOG_FILE_NAME = "TN_TrapServer.log";
	private static final int MAX_TRAP_CACHE_SIZE = 10000;
	
	private String serverIP;
	private int serverPort;
	private String engineID;
	private int maxTrapCacheSize = MAX_TRAP_CACHE_SIZE;
	private int logFileSize;
	private String logDir;
	private int logPollingInterval;
	private TimeUnitEnum logPollingUnit;

	private String smtpServer;
	private String smtpAccountName;
	private String smtpPassword;
	
	private static ServerAdminInfo instance;

	/**
	 * The private constructor, to load the server info
	 */
	private ServerAdminInfo() {
		// Defaults are filled first, so a missing or unreadable file still leaves usable values.
		initData();
	}
	
	private void initData(){
		serverIP = "127.0.0.1";
		// 162 is the standard SNMP trap port.
		serverPort = 162;

		// take the engine ID of the local USM model
		byte[] engineIDBytes = TrapServerUsmModel.getInstance().getLocalEngineID().getValue();

		engineID = EngineIDUtil.engineID2Text(engineIDBytes);
		maxTrapCacheSize = MAX_TRAP_CACHE_SIZE;
		logFileSize =  1024;
		logDir = TRAP_LOG_DIR;
		smtpServer = null;
		smtpAccountName = null;
		smtpPassword = null;
		logPollingInterval = 3;
		logPollingUnit = TimeUnitEnum.second;
	}	


	/**
	 * Get the instance of server info
	 * 
	 * @return the instance of server info
	 */
	public static synchronized ServerAdminInfo getInstance() {
		if (instance == null) {
			instance = new ServerAdminInfo();
		}
		
		return instance;
	}

	/**
	 * Get the IP of server
	 * 
	 * @return the IP of server
	 */
	public synchronized String getServerIP() {
		return serverIP;
	}

	/**
	 * Set the IP of server
	 * 
	 * @param serverIP
	 *            the IP to set
	 */
	public synchronized void setServerIP(String serverIP) {
		this.serverIP = serverIP;
		// Every setter persists the whole object at once; a failed save is only printed and the
		// new value stays in memory.
		updateData();
	}

	/**
	 * Get the listening port of server
	 * 
	 * @return the listening port of server
	 */
	public synchronized int getServerPort() {
		return serverPort;
	}

	/**
	 * Set the listening port of server
	 * 
	 * @param serverPort
	 *            the port to set
	 */
	public synchronized void setServerPort(int serverPort) {
		this.serverPort = serverPort;
		updateData();
	}

	/**
	 * Get the max size of trap cache
	 * 
	 * @return the max size of trap cache
	 */
	public synchronized int getMaxTrapCacheSize() {
		return maxTrapCacheSize;
	}

	/**
	 * Set the max size of trap cache
	 * 
	 * @param maxTrapCacheSize
	 *            the size to set
	 */
	public synchronized void setMaxTrapCacheSize(int maxTrapCacheSize) {
		this.maxTrapCacheSize = maxTrapCacheSize;
		updateData();
	}

	/**
	 * Get the engine ID of the system
	 * 
	 * @return the engine ID of the system
	 */
	public synchronized String getEngineID() {
		return engineID;
	}

	/**
	 * Set the engine ID of the system
	 * 
	 * @param engineID
	 *            the engine ID to set
	 */
	public synchronized void setEngineID(String engineID) {
		this.engineID = engineID;
		updateData();

	}
	
	/**
	 * The log setters and getters are not synchronized, unlike the other accessors.
	 */
	public int getLogFileSize() {
		return logFileSize;
	}

	public void setLogFileSize(int logFileSize) {
		this.logFileSize = logFileSize;
		updateData();
	}
	
	public String getLogDir() {
		return logDir;
	}

	public void setLogDir(String logDir) {
		this.logDir = logDir;
		updateData();
	}	
	
	public String getLogFilePath() {
		// A relative log dir such as "../log" is resolved against the process working directory,
		// giving an absolute path ending in TN_TrapServer.log.
		return new File(this.logDir, TRAP_LOG_FILE_NAME).getAbsolutePath();
	}	
	
	public synchronized String getSmtpServer() {
		return smtpServer;
	}

	public synchronized void setSmtpServer(String smtpServer) {
		this.smtpServer = smtpServer;
		updateData();
	}

	public synchronized String getSmtpAccountName() {
		return smtpAccountName;
	}

	public synchronized void setSmtpAccountName(String smtpAccountName) {
		this.smtpAccountName = smtpAccountName;
		updateData();
	}

	public synchronized String getSmtpPassword() {
		return smtpPassword;
	}

	public synchronized void setSmtpPassword(String smtpPassword) {
		this.smtpPassword = smtpPassword;
		updateData();
	}	
	

	public synchronized int getLogPollingInterval() {
		return logPollingInterval;
	}

	public synchronized void setLogPollingInterval(int logPollingInterval) {
		this.logPollingInterval = logPollingInterval;
		updateData();
	}

	public synchronized TimeUnitEnum getLogPollingUnit() {
		return logPollingUnit;
	}

	public synchronized void setLogPollingUnit(TimeUnitEnum logPollingUnit) {
		this.logPollingUnit = logPollingUnit;
		updateData();
	}

	/**
	 * Load from the previous saving
	 * 
	 * @throws Exception
	 *             the exception when load from the previous saving
	 */
	public synchronized void loadFromFile() throws Exception {
		File saveFile = new File(SAVE_FILE_PATH);

		if ((saveFile.exists()) && (saveFile.isFile())) {
			FileInputStream fis = null;
			ObjectInputStream ois = null;

			try {
				fis = new FileInputStream(saveFile);
				ois = new ObjectInputStream(fis);

				ServerAdminInfo newInfo = (ServerAdminInfo) ois.readObject();
				
				// Defaults are reset before the copy, so a field absent from the stored object
				// keeps its default instead of its previous value.
				initData();
				copy(newInfo);
			} catch (Exception e) {
				e.printStackTrace();
				// Read or cast errors are printed and then rethrown, so startup stops here.
				throw e;
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (Exception e) {
						e.printStackTrace();

						// ignore
						// do nothing
					}
				}

				if (ois != null) {
					try {
						ois.close();
					} catch (Exception e) {
						e.printStackTrace();

						// ignore
						// do nothing
					}
				}
			}
		} else {
			// With no saved file, the current values are written out, so a config file exists
			// after the first start.
			updateData();
		}
	}

	private void copy(ServerAdminInfo newInfo) {
		serverIP = newInfo.serverIP;
		serverPort = newInfo.serverPort;
		engineID = newInfo.engineID;
		maxTrapCacheSize = newInfo.maxTrapCacheSize;
		logFileSize = newInfo.getLogFileSize();
		logDir = newInfo.getLogDir();
		smtpServer = newInfo.smtpServer;
		smtpAccountName = newInfo.smtpAccountName;
		smtpPassword = newInfo.smtpPassword;
		logPollingInterval = newInfo.logPollingInterval;
		logPollingUnit = newInfo.logPollingUnit;
	}

	private void updateData(){
		try{
			saveToFile();
		}catch(Exception e){
			e.printStackTrace();
		}
	}	

	/**
	 * Save to file
	 * 
	 * @throws Exception
	 *             the exception when saving
	 */
	public synchronized void saveToFile() throws Exception {
		// Canonical form makes the existence checks and the error message refer to the real
		// resolved path.
		File saveFile = new File(SAVE_FILE_PATH).getCanonicalFile();

		if ((saveFile.exists()) && (!saveFile.isFile())) {
			System.err.println("The file name to save the server config info is of a directory.");
			return;
		}else{
			// Up to three delete attempts, one second apart, before the file is recreated; if it
			// still exists after three tries, the old file is overwritten below.
			for(int i=0;i<3;i++){
				saveFile.delete();
				if (!saveFile.exists()){
					saveFile.createNewFile();
					break;
				}else{
					// next delete
					Thread.sleep(1000L);
				}
			}
		}

		// If the file could not be created, nothing is written and no exception reaches the
		// caller.
		if (!saveFile.exists()) {
			System.err.println("Can not create the file \""+ saveFile.getAbsolutePath() +"\" to save the server config.");
			return;
		}
		
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;

		try {
			fos = new FileOutputStream(saveFile);
			oos = new ObjectOutputStream(fos);
			// The whole object is serialized, including the SMTP password field.
			oos.writeObject(this);
			oos.flush();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
					e.printStackTrace();

					// ignore
					// do nothing
				}
			}

			if (oos != null) {
				try {
					oos.close();
				} catch (Exception e) {
					e.printStackTrace();

					// ignore
					// do nothing
				}
			}
		}
	}

}
