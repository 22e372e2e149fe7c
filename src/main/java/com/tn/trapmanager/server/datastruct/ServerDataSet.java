package com.tn.trapmanager.server.datastruct;

import com.tn.refactoring.enums.snmp.AuthProtocolEnum;
import com.tn.refactoring.enums.snmp.PrivProtocolEnum;
import com.tn.trapmanager.common.datastruct.EmailInfo;
import com.tn.trapmanager.common.datastruct.NotificationRule;
import com.tn.trapmanager.common.datastruct.SmtpInfo;
import com.tn.trapmanager.common.datastruct.UniversalTrap;
import com.tn.trapmanager.common.datastruct.UsmUserInfo;
import com.tn.trapmanager.common.utils.EngineIDUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.UsmUser;
import org.snmp4j.security.UsmUserEntry;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;

/**
 * The server data set
 * 

 * 
 */
public class ServerDataSet implements Serializable {
	private static final String SAVE_FILE_PATH = "server.data";

	/**
	 * Traps are kept per NE IP; each list holds traps in arrival order.
	 */
	private final HashMap<String, List<UniversalTrap>> neTrapsMap = new HashMap<String, List<UniversalTrap>>();
	private final HashMap<String, UsmUserInfo> userMap = new HashMap<String, UsmUserInfo>();
	private final HashMap<String, EmailInfo> emailMap = new HashMap<String, EmailInfo>();
	private final HashMap<String, NotificationRule> ruleMap = new HashMap<String, NotificationRule>();
	private SmtpInfo smtpInfo;

	private static ServerDataSet instance;

	/**
	 * The private constructor
	 */
	private ServerDataSet() {
		initData();
	}

	private synchronized void initData(){
		smtpInfo = null;

		neTrapsMap.clear();
		userMap.clear();
		emailMap.clear();
		ruleMap.clear();
	}

	/**
	 * Get the instance of the server data set
	 * 
	 * @return the instance of the server data set
	 */
	public static synchronized ServerDataSet getInstance() {
		if (instance == null) {
			instance = new ServerDataSet();
		}
		return instance;
	}

	/**
	 * Add a trap to management
	 * 
	 * @param currentTrap
	 *            the current trap to add
	 */
	public synchronized void addTrap(UniversalTrap currentTrap) {
		if (currentTrap == null) {
			return;
		}

		// A null NE IP is a valid HashMap key, so such traps are grouped under null.
		String neIP = currentTrap.getNEIP();

		List<UniversalTrap> trapList = neTrapsMap.get(neIP);

		if (trapList == null) {
			trapList = new ArrayList<UniversalTrap>();
			neTrapsMap.put(neIP, trapList);
		}

		trapList.add(currentTrap);

		// Every added trap rewrites the whole data file, so the cost of each add grows with the
		// total stored data.
		updateData();
	}

	/**
	 * List all the traps of an NE
	 * 
	 * @param IP
	 *            the IP of the NE
	 * @return the traps of the NE
	 */
	public synchronized List<UniversalTrap> listTraps(String IP) {
		// The stored list itself is returned, not a copy, so a caller that changes it changes the
		// stored traps; an unknown IP gets a new empty list that is not stored.
		List<UniversalTrap> trapList = neTrapsMap.get(IP);

		if (trapList == null) {
			trapList = new ArrayList<UniversalTrap>();
		}

		return trapList;
	}

	/**
	 * List all the unclear traps
	 * 
	 * @return the unclear traps
	 */
	public synchronized List<UniversalTrap> listTraps() {
		// The TreeSet sorts by UniversalTrap's own ordering and drops traps that compare equal,
		// even across different NEs.
		TreeSet<UniversalTrap> set = new TreeSet<UniversalTrap>();

		for (List<UniversalTrap> each : neTrapsMap.values()) {
			set.addAll(each);
		}
		return new ArrayList<UniversalTrap>(set);
	}

	/**
	 * Clear all the traps for the given NE
	 * 
	 * @param neIP
	 *            the IP of the asking NE
	 */
	public synchronized void clearTraps(String neIP) {
		List<UniversalTrap> trapList = neTrapsMap.get(neIP);

		if (trapList != null) {
			// The list is emptied but the map key stays, so the NE still appears in the map with
			// no traps.
			trapList.clear();
		}
		
		updateData();
	}

	/**
	 * Clear all the traps for the managed NEs
	 */
	public synchronized void clearTraps() {
		for (List<UniversalTrap> each : neTrapsMap.values()) {
			each.clear();
		}
		
		updateData();
	}

	/**
	 * List all the registered users in management
	 * 
	 * @return the registered users in management
	 */
	public List<UsmUserInfo> listUsers() {
		// Readers of the user, email and rule maps lock only their own map; the methods that
		// change those maps lock this object first and then the map.
		synchronized (userMap) {
			return new ArrayList<UsmUserInfo>(userMap.values());
		}
	}

	/**
	 * Get the size of the registered users in management
	 * 
	 * @return the size of the registered users in management
	 */
	public int getUserSize() {
		synchronized (userMap) {
			return userMap.size();
		}
	}

	/**
	 * Get a registered user according the given engine ID and user name
	 * 
	 * @param engineID
	 *            the engine ID of the asking user
	 * @param userName
	 *            the user name of the asking user
	 * @return the user corresponding to the given engine ID and user name
	 */
	public UsmUserInfo getUser(String engineID, String userName) {
		String userID = UsmUserInfo.generateUserID(engineID, userName);
		synchronized (userMap) {
			return userMap.get(userID);
		}
	}

	/**
	 * Add a registered user to management
	 * 
	 * @param userInfo
	 *            the asking user info to add
	 */
	public synchronized void addUser(UsmUserInfo userInfo) {
		UsmUser usmUser = transferUsmUser(userInfo);
		
		String engineID = userInfo.getEngineID();
		
		// A null engine ID is not converted; the null check below then registers the user without
		// an engine ID.
		byte[] engineIDBytes = (engineID == null) ? null : EngineIDUtil.engineID2Bytes(engineID);
		
		synchronized (userMap) {
			// The key comes from getID(); getUser and removeUser build the same key with
			// generateUserID(engineID, userName), so the two must agree.
			userMap.put(userInfo.getID(), userInfo);
			
			if ((engineIDBytes == null) || (engineIDBytes.length == 0)){
				//@ not contain engine ID
				TrapServerUsmModel.getInstance().addUser(usmUser.getSecurityName(), usmUser);
			}else{
				//@ contain engine ID
				TrapServerUsmModel.getInstance().addUser(usmUser.getSecurityName(), new OctetString(engineIDBytes), usmUser);
			}

			// This object is locked before userMap; lock order is this then userMap, as in
			// loadUsersToUSM.
			updateData();
		}
	}

	/**
	 * Remove a registered user from management
	 * 
	 * @param engineID
	 *            the engine ID of the asking user
	 * @param userName
	 *            the user name of the asking user
	 */
	public synchronized void removeUser(String engineID, String userName) {
		// Blank engine ID: the record is removed, then every USM entry with this name is dropped
		// unless its engine ID still belongs to another stored user of the same name.
		if ((engineID == null) || (engineID.trim().length() == 0)) {
			synchronized (userMap) {
				String userID = UsmUserInfo.generateUserID(engineID, userName);
				userMap.remove(userID);
				
				updateData();	
				
				// @ the engine ID is not given
				// @ so, remove the users whose engine IDs do not exist in the user map
				
				HashSet<String> reservedEngineIDSet = new HashSet<String>();
				for(UsmUserInfo eachUser : userMap.values()){
					// Assumes stored users have non-null names, or equals would throw.
					if (!eachUser.getUserName().equals(userName)){
						continue;
					}else{
						String eachEngineID = eachUser.getEngineID();
						
						if ((eachEngineID != null) && (eachEngineID.trim().length() > 0)){
							reservedEngineIDSet.add(eachEngineID);
						}
					}
				}
				
				OctetString ostrName = new OctetString(userName);
				List userList = TrapServerUsmModel.getInstance().getUserTable().getUserEntries(ostrName);
				List<UsmUserEntry> rmUserList = new ArrayList<UsmUserEntry>();
				
				for(Object each : userList){
					UsmUserEntry eachUserEntry = (UsmUserEntry)each;
					
					OctetString ostrEngineID = eachUserEntry.getEngineID();
					// Entries whose engine ID converts to null are never kept and are always
					// removed.
					String engineIDStr = EngineIDUtil.engineID2Text(ostrEngineID.getValue());
					if (engineIDStr != null){
						if (reservedEngineIDSet.contains(engineIDStr)){
							continue;
						}
					}
					rmUserList.add(eachUserEntry);
				}
				
				// Removal is done after the scan so the USM table is not changed while its entries
				// are being walked.
				while(rmUserList.size() > 0){
					UsmUserEntry rmUserEntry = rmUserList.remove(0);
					TrapServerUsmModel.getInstance().removeUser(rmUserEntry.getEngineID(), rmUserEntry.getUserName());
				}
			}
		} else {
			synchronized (userMap) {
				String userID = UsmUserInfo.generateUserID(engineID, userName);
				userMap.remove(userID);
				
				updateData();	


				OctetString ostrName = new OctetString(userName);
				// A non-blank engine ID removes only the one USM entry for that engine ID and
				// name.
				byte[] engineIDBytes = EngineIDUtil.engineID2Bytes(engineID);
				OctetString ostrEngineID = new OctetString(engineIDBytes);
				
				TrapServerUsmModel.getInstance().removeUser(ostrEngineID, ostrName);
			}
		}
	}


	/**
	 * load users to the instance of USM model
	 */
	public synchronized void loadUsersToUSM(){
		// The USM is emptied and then refilled from the loaded user map, so it holds exactly the
		// stored users.
		TrapServerUsmModel.getInstance().removeAllUsers();
		// The model is registered with the global security models each time this runs.
		SecurityModels.getInstance().addSecurityModel(TrapServerUsmModel.getInstance());
		
		List<UsmUserInfo> userList = listUsers();
		
		for (UsmUserInfo eachUser : userList){
			String userName = eachUser.getUserName();
			String engineID = eachUser.getEngineID();
			
			// Unlike addUser, the engine ID is passed to the converter even when null.
			byte[] engineIDBytes = EngineIDUtil.engineID2Bytes(engineID);
			
			// trans the object
			UsmUser usmUser = transferUsmUser(eachUser);

			if ((engineIDBytes == null) || (engineIDBytes.length == 0)){
				//@ not contain engine ID
				TrapServerUsmModel.getInstance().addUser(new OctetString(userName), usmUser);
			}else{
				//@ contain engine ID
				TrapServerUsmModel.getInstance().addUser(new OctetString(userName), new OctetString(engineIDBytes), usmUser);
			}
		}
	}	
	
	/**
	 * transfer user info to UsmUser
	 * @param userInfo
	 * @return the UsmUser object transferred
	 */
	private UsmUser transferUsmUser(UsmUserInfo userInfo){
		OctetString userName = new OctetString(userInfo.getUserName());
		
		// NO_AUTH or null gives no auth protocol and no auth password; the same rule applies to
		// privacy below.
		OID authProtocol = ((userInfo.getAuthProtocol() == null) || (AuthProtocolEnum.NO_AUTH.equals(userInfo.getAuthProtocol()))) ? null : new OID(userInfo.getAuthProtocol().getOid());
		OctetString authPass = (authProtocol == null) ? null : new OctetString(userInfo.getAuthPassword());
		// snmp4j 1.9.1f knows AES-128 under its own OID, not under the standard one of PrivProtocolEnum.AES.
		OID privProtocol = ((userInfo.getPrivProtocol() == null) || (PrivProtocolEnum.NO_PRIV.equals(userInfo.getPrivProtocol()))) ? null
				: PrivProtocolEnum.AES.equals(userInfo.getPrivProtocol()) ? PrivAES128.ID : new OID(userInfo.getPrivProtocol().getOid());
		OctetString privPass = (privProtocol == null) ? null : new OctetString(userInfo.getPrivPassword());
		return new UsmUser(userName, authProtocol, authPass, privProtocol, privPass);
	}

	/**
	 * Get the email info 
	 * @param emailAddress the asking email address
	 * @return the email info
	 */
	public EmailInfo getEmail(String emailAddress) {
		synchronized (emailMap) {
			return emailMap.get(emailAddress);
		}
	}

	/**
	 * List all the email in management
	 * @return the email in management
	 */
	public List<EmailInfo> listEmails() {
		synchronized (emailMap) {
			return new ArrayList<EmailInfo>(emailMap.values());
		}
	}

	/**
	 * Get the size of the emails in management
	 * 
	 * @return the size of the emails in management
	 */
	public int getEmailSize() {
		synchronized (emailMap) {
			return emailMap.size();
		}
	}

	/**
	 * Add a email to management
	 * 
	 * @param emailInfo
	 *            the asking email to add
	 */
	public synchronized void addEmail(EmailInfo emailInfo) {
		synchronized (emailMap) {
			// The address is the key, so adding the same address again replaces the old entry.
			emailMap.put(emailInfo.getEmailAddress(), emailInfo);
			
			updateData();
		}
	}

	/**
	 * remove a email info according the email address
	 * @param emailAddress the asking email address 
	 */
	public synchronized void removeEmail(String emailAddress) {
		synchronized (emailMap) {
			emailMap.remove(emailAddress);
			
			updateData();
		}
	}
	
	public SmtpInfo getSmtpInfo() {
		return smtpInfo;
	}

	/**
	 * smtpInfo is read and written without a lock.
	 */
	public void setSmtpInfo(SmtpInfo smtpInfo) {
		this.smtpInfo = smtpInfo;
		updateData();
	}	
	
	public NotificationRule getNotificationRule(String ruleName){
		synchronized (ruleMap) {
			return ruleMap.get(ruleName);
		}
	}

	public List<NotificationRule> listNotificationRules() {
		synchronized (ruleMap) {
			return new ArrayList<NotificationRule>(ruleMap.values());
		}
	}

	public int getNotificationRuleSize() {
		synchronized (ruleMap) {
			return ruleMap.size();
		}
	}
	
	public synchronized void addNotificationRule(NotificationRule rule){
		synchronized (ruleMap) {
			// The rule name is the key; add and update both replace any rule with the same name.
			ruleMap.put(rule.getRuleName(), rule);
			
			updateData();
		}
	}
	
	public synchronized void removeNotificationRule(String ruleName){
		synchronized (ruleMap) {
			ruleMap.remove(ruleName);
			
			updateData();
		}
	}
	
	public synchronized void updateNotificationRule(NotificationRule rule){
		synchronized (ruleMap) {
			ruleMap.put(rule.getRuleName(), rule);
			
			updateData();
		}
	}	

	public synchronized void setNotificationRuleEnabled(String ruleName, boolean enabled){
		synchronized (ruleMap){
			NotificationRule rule = ruleMap.get(ruleName);
			if (rule != null){
				rule.setEnabled(enabled);
			}
			
			// Saved even when no rule by that name exists.
			updateData();
		}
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

				ServerDataSet newInfo = (ServerDataSet) ois.readObject();
				
				// initData clears all four maps before copy runs.
				initData();
				copy(newInfo);
			} catch (Exception e) {
				e.printStackTrace();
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
			updateData();
		}
	}

	private synchronized void copy(ServerDataSet newInfo) {
		// ruleMap is not cleared here, unlike the other maps; loadFromFile relies on initData
		// having cleared it.
		neTrapsMap.clear();
		userMap.clear();
		emailMap.clear();

		// The maps receive the deserialized lists and objects directly, not copies of them.
		neTrapsMap.putAll(newInfo.neTrapsMap);
		userMap.putAll(newInfo.userMap);
		emailMap.putAll(newInfo.emailMap);
		ruleMap.putAll(newInfo.ruleMap);
		
		smtpInfo = newInfo.smtpInfo;
	}

	public synchronized void updateData(){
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
		File saveFile = new File(SAVE_FILE_PATH).getCanonicalFile();

		if ((saveFile.exists()) && (!saveFile.isFile())) {
			System.err.println("The file name to save the traps data info is of a directory.");
			return;
		}else{
			for(int i=0;i<3;i++){
				// Same rule as the config file: up to three delete tries, one second apart; if the
				// file still exists, it is overwritten in place.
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

		if (!saveFile.exists()) {
			System.err.println("Can not create the file \""+ saveFile.getAbsolutePath() +"\" to save the traps data.");
			return;
		}
		
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;

		try {
			fos = new FileOutputStream(saveFile);
			oos = new ObjectOutputStream(fos);
			// The whole data set, traps included, is serialized on every change.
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
