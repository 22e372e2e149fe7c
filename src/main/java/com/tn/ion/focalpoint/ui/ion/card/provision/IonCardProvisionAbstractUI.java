/*
 * Lists the device entities that can be backed up or restored and shows their provisioning state.
 * fetchValues first resolves the stack object, then reads the entity table and filters it into
 * module names and physical indices, then reloads the provisioning table into provisionDataMap.
 * The lookup helpers search those rows by module physical index: column 0 is the index, 1 the
 * config file, 2 the result code and 3 the action. getModuleName and getDefaultProvisionFileName
 * use the stack object that fetchValues sets, so they should run after it. checkValues validates
 * the TFTP address and refuses to start while another TFTP operation is in progress.
 */
package com.tn.ion.focalpoint.ui.ion.card.provision;

import com.tn.ion.focalpoint.mo.tc.TftpOperationStatus;
import com.tn.ion.focalpoint.mo.util.IonPhysicalIndexParser;
import com.tn.ion.focalpoint.ui.ion.card.IonAbstractCardDetailUI;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.refactoring.enums.PhysicalClassEnum;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOChassis;
import com.tn.refactoring.mo.MOFeatureController;
import com.tn.refactoring.mo.MOStack;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.topology.TopologyManager;
import com.tn.trapmanager.common.utils.IPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class IonCardProvisionAbstractUI extends IonAbstractCardDetailUI {
	
	private static final long serialVersionUID = -3193725850636401053L;
	
	/**
	 * These three collections are final and are refilled in place by fetchValues. Code that holds
	 * a reference to them sees each refresh.
	 */
	protected final ArrayList<String> moduleNameList = new ArrayList<String>();
	protected final ArrayList<String> physicalIndices = new ArrayList<String>();
	protected final Map<String, List<JavaValue>> provisionDataMap = new HashMap<String, List<JavaValue>>();
	/**
	 * Stays null until the first call to fetchValues. The naming helpers check for null before
	 * using it.
	 */
	private MOStack stackMO;
	
	protected IonCardProvisionAbstractUI(MOCard cardMO) {
		super(cardMO);
	}
	
	/**
	 * Reads four provisioning columns, in the order that fixes the row column positions the lookup
	 * helpers depend on, using the card's SNMP context. Any exception is printed and an empty map
	 * is returned, because rsmap is replaced only when the query succeeds.
	 */
	private Map<String, List<JavaValue>> getMaximumIonDevSysProvEntries(){
		Map<String, List<JavaValue>> rsmap = new HashMap<String, List<JavaValue>>();
		try {
			String context = getSnmpContext();
			SnmpExecuter snmpExe = SnmpClientService.getInstance().getSnmpExecuter(IP);
			ArrayList<MibDef> colsList = new ArrayList<MibDef>();
			colsList.add(MibTableDef.ionProvCardPhyIndex);
			colsList.add(MibTableDef.ionProvConfigFile);
			colsList.add(MibTableDef.ionProvResult);
			colsList.add(MibTableDef.ionProvAction);
			rsmap = snmpExe.getTableRows(colsList,null,context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rsmap;
	}

	/**
	 * Returns the config file in column 1 of the first row whose column 0 text equals moduleIndex.
	 * It returns "" when no row matches or the map is empty.
	 */
	protected String getRealProvisionFileName(String moduleIndex, Map<String, List<JavaValue>> dataMap){
		for (String eachIndex : dataMap.keySet()){
			List<JavaValue> eachRow = dataMap.get(eachIndex);
			if(moduleIndex.equals(eachRow.get(0).toString())){
				return eachRow.get(1).toString();
			}
		}
		return "";
	}
	
	protected boolean isBackupOpertion(String moduleIndex, Map<String, List<JavaValue>> dataMap){
		for (String eachIndex : dataMap.keySet()){
			List<JavaValue> eachRow = dataMap.get(eachIndex);
			if(moduleIndex.equals(eachRow.get(0).toString())){
				// Reads the action code from column 3. Only 1 counts as backup, so a row with any
				// other code returns false here.
				int operation = eachRow.get(3).toInt();
				return operation == 1;//1:backup 2:restore
			}
		}
		return false;
	}
	
	protected boolean isRestoreOpertion(String moduleIndex, Map<String, List<JavaValue>> dataMap){
		for (String eachIndex : dataMap.keySet()){
			List<JavaValue> eachRow = dataMap.get(eachIndex);
			if(moduleIndex.equals(eachRow.get(0).toString())){
				int operation = eachRow.get(3).toInt();
				return operation == 2;//1:backup 2:restore
			}
		}
		return false;
	}
	
	protected String getRealProvisionStatus(String moduleIndex, Map<String, List<JavaValue>> dataMap){
		for (String eachIndex : dataMap.keySet()){
			List<JavaValue> eachRow = dataMap.get(eachIndex);
			if(moduleIndex.equals(eachRow.get(0).toString())){
				// Turns the column 2 result code into a label through getResult, so a matched row
				// with an unmapped code gives null, not "".
				return getResult(eachRow.get(2).toInt());
			}
		}
		return "";
	}
	
	/**
	 * Maps 0 to "Ongoing", 1 to "Success" and 2 to "Failure". A null result, or any other code
	 * such as 3, returns null.
	 */
	protected String getResult(Integer result) {
		if ( result != null ){
			switch ( result )
			{
				case 0:
					return "Ongoing";
				case 1:
					return "Success";
				case 2:
					return "Failure";
			}
		}
		return null;
	}
	
	
	/**
	 * Reads the entity columns contained-in, class, name and model name, in that order, so index 1
	 * is the class and index 3 is the model name. This query passes no SNMP context, unlike the
	 * provisioning query. Failures are printed and give an empty map.
	 */
	private Map<String, List<JavaValue>> getEntityMibMap()
	{
		Map<String, List<JavaValue>> rsmap = new HashMap<String, List<JavaValue>>();
		try
		{
			SnmpExecuter snmpExe = SnmpClientService.getInstance().getSnmpExecuter(IP);			
			ArrayList<MibDef> colsList = new ArrayList<MibDef>();
			colsList.add(MibTableDef.entPhysicalContainedIn);
			colsList.add(MibTableDef.entPhysicalClass);
			colsList.add(MibTableDef.entPhysicalName);
			colsList.add(MibTableDef.entPhysicalModelName);
			rsmap = snmpExe.getTableRows(colsList, null);
			
		}catch (Exception e){
			e.printStackTrace();
		}
		return rsmap;
	}
	
	private ArrayList<String> getModuleNames4BackupRestore(Map<String, List<JavaValue>> dataMap){
		ArrayList<String> modelNameList = new ArrayList<String>();
		for (String eachIndex : dataMap.keySet()){
			
			List<JavaValue> eachRow = dataMap.get(eachIndex);
			String physicalIndex = eachIndex;
			PhysicalClassEnum phyClassEnum = PhysicalClassEnum.getByValue(eachRow.get(1).toInt());
			String moduleName = eachRow.get(3).toString();
			// Power supplies and modules are always listed. A chassis is listed only when its
			// managed object exists and supports chassis provisioning. Every other class is
			// skipped.
			switch (phyClassEnum) {
			case POWERSUPPLY:
			case MODULE:
				modelNameList.add(moduleName);
				break;
			case CHASSIS:
				MOChassis chassisMO = (MOChassis)(TopologyManager.getInstance().getMO(IP, eachIndex));
				if(chassisMO == null || !MOFeatureController.isSupported_ChassisProvision(chassisMO))
				{
					continue;
				}
				modelNameList.add(moduleName);
				break;
			}
			
		}
		
		return modelNameList;
	}
	
	/**
	 * Applies the same class and chassis filter as getModuleNames4BackupRestore to the same
	 * unmodified map, so the two lists come out the same length and line up by position.
	 */
	private ArrayList<String> getPhysicalIndices4BackupRestore(Map<String, List<JavaValue>> dataMap){
		ArrayList<String> phyIndexList = new ArrayList<String>();
		for (String eachIndex : dataMap.keySet()){
			List<JavaValue> eachRow = dataMap.get(eachIndex);
			String physicalIndex = eachIndex;
			PhysicalClassEnum phyClassEnum = PhysicalClassEnum.getByValue(eachRow.get(1).toInt());
			switch (phyClassEnum) {
			case POWERSUPPLY:
			case MODULE:
				phyIndexList.add(physicalIndex);
				break;
			case CHASSIS:
				MOChassis chassisMO = (MOChassis)(TopologyManager.getInstance().getMO(IP, eachIndex));
				if(chassisMO == null || !MOFeatureController.isSupported_ChassisProvision(chassisMO))
				{
					continue;
				}
				phyIndexList.add(physicalIndex);
				break;
			}
			
		}
		
		return phyIndexList;
	}
	
	/**
	 * The address check comes first, so an invalid address returns false without any SNMP traffic.
	 * Focus then moves back to the field.
	 */
	public boolean checkValues(JTextField tfTftpServerAddr, PropertiesForm tftpForm){
		if(!IPUtil.isValidAddress(tfTftpServerAddr.getText().trim()))
		{
			UIUtils.showInvalidValueDialog(this, "TFTP Server Address");
			tfTftpServerAddr.requestFocusInWindow();
			return false;
		}
		// Fetches the status first so that the cached read on the next line sees the current TFTP
		// state instead of an older value.
		tftpForm.fetchProperty(MibTableDef.tftpOperationStatus, cardIndex,  getSnmpContext());
		JavaValue jvStatus = tftpForm.getCachedValue(MibTableDef.tftpOperationStatus, cardIndex,  getSnmpContext());
		TftpOperationStatus status = TftpOperationStatus
				.fromInteger(jvStatus.toInt());
		if (TftpOperationStatus.InProgress.equals(status)) {
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
					"Cannot proceed because some other TFTP operation is currently in progress!","Error",JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}

	@Override
	protected void fetchValues() {
		// The stack object has to be resolved first, because the naming helpers called later by
		// subclasses read it.
		stackMO = TopologyManager.getInstance().getMOStack(cardMO.getIP());
		Map<String, List<JavaValue>> dataMap = this.getEntityMibMap();
		// The lists are cleared before refilling, so calling fetchValues again replaces the
		// entries instead of adding duplicates.
		moduleNameList.clear();
		moduleNameList.addAll(this.getModuleNames4BackupRestore(dataMap));
		physicalIndices.clear();
		physicalIndices.addAll(this.getPhysicalIndices4BackupRestore(dataMap));

		provisionDataMap.clear();
		provisionDataMap.putAll(getMaximumIonDevSysProvEntries());
	}
	
	protected String getModuleName(String module) {
		if(module == null)
		{
			return "";
		}
		
		IonPhysicalIndexParser parser = new IonPhysicalIndexParser(module);
		int slot = parser.getSlotId();
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);		

		String strModelName = "";
		try {
			// The model name "AGENT" is shown as "IONMM". With slot 3 and model X the result is
			// "[3]X". Slot 0 gives the bare model name on a standalone stack and "Chassis(X)" in
			// all other cases, including when stackMO is null.
			JavaValue modelName = snmpexe.getTableCell(MibTableDef.entPhysicalModelName, module);
			strModelName = modelName.toString();
			if (strModelName.equalsIgnoreCase("AGENT")) {
				strModelName = "IONMM";
			}

			if(slot != 0)
			{
				return "[" + slot + "]" + strModelName;
			}
			else
			{
				if(stackMO != null && stackMO.isStandalone() )
				{
					return strModelName;
				}
				else
				{
					return "Chassis" + "(" + strModelName + ")";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * Builds label-chassis-slot-suffix.config, and the label prefix appears only when the stack
	 * label is non-blank. With label Lab, chassis 1, slot 3, level 2 and card C2 the result is
	 * "Lab-1-3-2-C2.config". Slot 0 gives "Lab-1-0-2-backplane.config". An AGENT card has no level
	 * and gives "Lab-1-3-IONMM.config".
	 */
	protected String getDefaultProvisionFileName(String module, String cardName){
		if(module == null)
		{
			return "";
		}
		StringBuffer sb = new StringBuffer();

		if(stackMO != null && stackMO.getLabel() != null && stackMO.getLabel().trim().length() > 0)
		{
			sb.append(stackMO.getLabel().trim()).append("-");
		}
		
		IonPhysicalIndexParser parser = new IonPhysicalIndexParser(module);
		int chassis = parser.getChassisId();
		int level = parser.getLevel();
		int slot = parser.getSlotId();

		sb.append(chassis).append("-").append(slot);
		
		// The card name is only read when the slot is non-zero, so slot 0 always ends in backplane
		// whatever card name is passed.
		if(slot == 0)
		{
			sb.append("-").append(level).append("-").append("backplane");
		}
		else if(!cardName.equalsIgnoreCase("AGENT"))
		{
			sb.append("-").append(level).append("-").append(cardName);
		}
		else
		{
			sb.append("-").append("IONMM");
		}
		sb.append(".config");
		
		return sb.toString();
	}
}
