/*
 * Polls one device over SNMP for its physical-entity table and rebuilds that device's equipment
 * tree as MO objects. doPolling reads seven columns per entity, and constructMOs turns each row
 * into a stack, chassis, slot, card, port, power supply, sensor or fan through the create helpers.
 * updateExtraMoInfo then adds labels, slot power and card mode, read through a PropertiesForm.
 * Rows are linked to their parents by the contained-in index, and each port is tied to the card it
 * leads to by matching slot, level and bits of the physical index. The new set replaces the
 * device's objects in TopologyManager, and a refresh event is fired on every path.
 */
package com.tn.refactoring.topology;

import com.tn.ion.focalpoint.mo.util.IonPhysicalIndexParser;
import com.tn.refactoring.enums.CardTypeEnum;
import com.tn.refactoring.enums.NETypeEnum;
import com.tn.refactoring.enums.PhysicalClassEnum;
import com.tn.refactoring.enums.PortTypeEnum;
import com.tn.refactoring.enums.SensorTypeEnum;
import com.tn.refactoring.form.PropertiesForm;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOChassis;
import com.tn.refactoring.mo.MOFan;
import com.tn.refactoring.mo.MOFeatureController;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.mo.MOPowerSupply;
import com.tn.refactoring.mo.MOSensor;
import com.tn.refactoring.mo.MOSlot;
import com.tn.refactoring.mo.MOStack;
import com.tn.refactoring.mo.NEGroup;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IonTopologyPollingAction extends TopologyPollingAction
{
	public IonTopologyPollingAction(String IP) {
		super(IP);
	}

	/**
	 * Nothing to prepare for this device type, so it returns true unconditionally.
	 */
	@Override
	protected boolean preparePolling()
	{
		return true;
	}
	
	@Override
	protected void doPolling() 
	{
		try {
			SnmpExecuter snmpExe = SnmpClientService.getInstance().getSnmpExecuter(IP);
			// With no executer the early return still runs the finally block, so listeners are
			// told of a refresh even though nothing was read.
			if(snmpExe==null) {
				return;
			}
			// The order of these columns fixes the row layout read in constructMOs: position 0 is
			// the parent index, 1 the class, then name, model and the three revisions.
			ArrayList<MibDef> colsList = new ArrayList<MibDef>();
			colsList.add(MibTableDef.entPhysicalContainedIn);
			colsList.add(MibTableDef.entPhysicalClass);
			colsList.add(MibTableDef.entPhysicalName);
			colsList.add(MibTableDef.entPhysicalModelName);
			colsList.add(MibTableDef.entPhysicalHardwareRev);
			colsList.add(MibTableDef.entPhysicalFirmwareRev);
			colsList.add(MibTableDef.entPhysicalSoftwareRev);
			Map<String,List<JavaValue>> rsmap = snmpExe.getTableRows(colsList,null);
			// An empty result keeps the previously stored MOs for this IP untouched, rather than
			// clearing them.
			if(rsmap.size()==0) {
				return;
			}
			Set<MO> newMOSet = constructMOs(rsmap);
			TopologyManager.getInstance().updateMOs(IP, new ArrayList<MO>(newMOSet));
		} catch (Exception e) {
			System.err.println("IonTopologyPollingAction has error on \"doPolling()\" for IP \""+IP+"\". Exception="+e);
		} finally {
			try {
				// Lives in finally so every poll ends with a refresh event, whether it returned
				// early, succeeded or threw; its own failure is only logged.
				TopologyObservable.getInstance().fireTopologyRefreshed(IP);
			} catch (Exception e) {
				System.err.println("IonTopologyPollingAction has error on \"fireTopologyRefreshed()\" for IP \""+IP+"\". Exception="+e);
			}
		}
	}
	
	/**
	 * Each row key is a physical index, and its value list holds the seven polled columns. Objects
	 * are created in one pass, and parent links are resolved in a second pass once every index has
	 * its MO. A row whose class is not handled, or a sensor of unknown type, gets no MO, so its
	 * children lose their parent link too. A non-numeric port index makes parseInt throw, which
	 * aborts the whole build and is logged by doPolling.
	 */
	private Set<MO> constructMOs(Map<String,List<JavaValue>> dataMap) throws Exception
	{
		NEGroup group = TopologyManager.getInstance().getNEGroup(IP);
		if(group==null) {
			// Objects of a device with no group of its own fall back to the root group.
			group = TopologyManager.getInstance().getRootGroup();
		}
		HashMap<String,MO>  index_mo_map    = new HashMap<String,MO>();
		HashMap<String,String>  index_parent_map   = new HashMap<String,String>();
		HashSet<MOSlot>      slotSet        = new HashSet<MOSlot>();
		HashSet<MOCard>      cardSet        = new HashSet<MOCard>();
		HashSet<MOPort>      portSet        = new HashSet<MOPort>();
		HashMap<String,IonPhysicalIndexParser> index_parser_map = new HashMap<String,IonPhysicalIndexParser>();
		// Only the last stack or chassis row seen is kept here, and it is what updateExtraMoInfo
		// labels.
		MOStack   moStack   = null;
		MOChassis moChassis = null;
		for(String eachIndex:dataMap.keySet()) 
		{
			List<JavaValue> eachRow = dataMap.get(eachIndex);
			String physicalIndex    = eachIndex;
			String parentIndex      = eachRow.get(0).toString();
			PhysicalClassEnum phyClassEnum = PhysicalClassEnum.getByValue(eachRow.get(1).toInt());
		    String  physicalName    = eachRow.get(2).toString();
			String  moduleName      = eachRow.get(3).toString();
			String  hardwareRevision = eachRow.get(4).toString();
		    String  firmwareRevision = eachRow.get(5).toString();
			String  softwareRevision = eachRow.get(6).toString();
			IonPhysicalIndexParser indexParser = new IonPhysicalIndexParser(physicalIndex);
			index_parser_map.put(physicalIndex, indexParser);
			MO mo = null;
			switch (phyClassEnum) {
			case STACK:
				mo = createStack(indexParser, group);
				moStack = (MOStack)mo; 
				break;
			case CHASSIS:
				mo = createChassis(indexParser, moduleName);
				moChassis = (MOChassis)mo;
				break;
			case CONTAINER:
				mo = createSlot(indexParser);
				slotSet.add((MOSlot) mo);
				break;
			case MODULE:
				mo = createCard(indexParser, moduleName);
				cardSet.add((MOCard) mo);
				break;
			case PORT:
				mo = createPort(indexParser);
				portSet.add((MOPort) mo);
				break;
			case POWERSUPPLY:
				mo = createPowerSupply(indexParser, moduleName);
				break;
			case SENSOR:
				mo = createSensor(indexParser, physicalName);
				break;
			case FAN:
				mo = createFan(indexParser, physicalName);
				break;
			default:
				break;
			}
			if(mo!=null) {
				mo.setHardwareRevision(hardwareRevision);
				mo.setFirmwareRevision(firmwareRevision);
				mo.setSoftwareRevision(softwareRevision);
				index_mo_map.put(physicalIndex, mo);
				index_parent_map.put(physicalIndex, parentIndex);
			}
		}
		
		// Runs before parent links exist, since it works only from the collected sets and the
		// stack and chassis.
		updateExtraMoInfo(moStack,moChassis,slotSet,cardSet,portSet);
		
		//Setup parent-child
		for(String eachIndex:index_mo_map.keySet()) 
		{
			MO eachMO = index_mo_map.get(eachIndex);
			String parentIndex = index_parent_map.get(eachIndex);
			MO parentMO = index_mo_map.get(parentIndex);
			if(eachMO!=null && parentMO!=null) {
				eachMO.setParent(parentMO);
				// Removing before adding keeps a repeated add from listing the same child twice.
				parentMO.removeChild(eachMO);
				parentMO.addChild(eachMO);
			}
		}
		
		//Construct linked card
		for(MOPort eachPort:portSet)
		{
			MO parentMO = eachPort.getParent();
			// Only ports sitting directly under a card get a port type and can lead to another
			// card.
			if(parentMO==null || !(parentMO instanceof MOCard)) {
				continue;
			}
			MOCard parentCard = (MOCard)parentMO;
			establishPortType(parentCard, eachPort);
			for(MOCard eachCard:cardSet)
			{
				IonPhysicalIndexParser cardParser = index_parser_map.get(eachCard.getPhysicalIndex());
				// The linked card is in the same slot, one physical level deeper than the port.
				if(eachCard.getSlotNumber()==eachPort.getSlotNumber()
				&& eachCard.getPhysicalLevel()==eachPort.getPhysicalLevel()+1) 
				{
					int attach = 0;
					// A level-2 card names its attach port with getAttachPort and a level-3 card
					// with getAttachPort2; at any other level attach stays 0, which matches ports
					// whose index has zero in those bits.
					if(eachCard.getPhysicalLevel()==2) {
						attach = cardParser.getAttachPort();
					}
					else if(eachCard.getPhysicalLevel()==3) {
						attach = cardParser.getAttachPort2();
					}
					// Bits 8 to 11 of the port's decimal index give its attach number; for
					// example, index 4353 is 0x1101, and (0x1101 & 0xf00) >>> 8 = 1.
					if(attach==(Integer.parseInt(eachPort.getPhysicalIndex())&0xf00)>>>8)
					{
						eachPort.setAttachedCard(eachCard);
						MO pmo = eachCard.getParent();
						// Removes the linked card from the child lists of its parent and every
						// ancestor, so in the tree it appears only through the port; the card
						// keeps its own parent reference.
						while(pmo != null ) 
						{
							pmo.removeChild(eachCard);
							pmo = pmo.getParent();
						}
						// Each port links to at most the first matching card.
						break;
					}
				}
			}
		}
		
		// The MOs outlive the cleared working maps because they are copied into this set first.
		HashSet<MO> resultSet = new HashSet<MO>(index_mo_map.values());
		index_mo_map.clear();
		index_parent_map.clear();
		slotSet.clear();
		cardSet.clear();
		portSet.clear();
		index_parser_map.clear();
		return resultSet;
	}
	
	/**
	 * Does nothing without a stack. Without a chassis, each level-1 card reads sysName through its
	 * own form, and the value labels both the stack and the card. With a chassis, all reads are
	 * bound on one form and sent in a single fetch, then taken from its cache. Any exception is
	 * only logged, so the topology is still returned with whatever was set.
	 */
	private void updateExtraMoInfo(MOStack stackMO,MOChassis chassisMO,Set<MOSlot> slot_set,Set<MOCard> card_set,Set<MOPort> port_set)
	{
		if(stackMO==null) {
			return;
		}
		try {
			if(chassisMO==null) 
			{
				for(MOCard eachCardMO:card_set)
				{
					if(eachCardMO.getPhysicalLevel()!=1) {
						continue;
					}
					if(MOFeatureController.isSupported_SysNameEditable(eachCardMO)) 
					{
						PropertiesForm propForm = new PropertiesForm(IP);
						String cardContext = null;
						if(MOFeatureController.isSupported_NewCardContextEnv(eachCardMO)){
							cardContext = eachCardMO.getPhysicalIndex();
						}
						propForm.bindProperty(MibScalarDef.sysName, null, cardContext, null);
						propForm.fetch(); 
						JavaValue jvSysName = propForm.getCachedValue(MibScalarDef.sysName, null, cardContext);
						if(jvSysName!=null) {
							String sysName = jvSysName.toString();
							// The label is the trimmed sysName, or an empty string when toString
							// gives null.
							String label   = sysName==null? "" : sysName.trim();
							stackMO.setLabel(label);
							eachCardMO.setLabel(label);
						}
					}
					else {
						// If sysName is not editable on this card, the label carried by the stack
						// already stored for this IP is reused.
						MOStack oldStack = (MOStack)TopologyManager.getInstance().getMO(IP, stackMO.getPhysicalIndex());
						if(oldStack!=null) {
							stackMO.setLabel(oldStack.getLabel());
							eachCardMO.setLabel(oldStack.getLabel());
						}
					}
				}
				return;
			}
			PropertiesForm propForm = new PropertiesForm(IP);
			String chassisPhysicalIndex = chassisMO.getPhysicalIndex();
			String chassisContext = null;
			if(MOFeatureController.isSupported_NewCardContextEnv(chassisMO)){
				chassisContext = chassisPhysicalIndex;
			}
			propForm.bindProperty(MibScalarDef.sysName, null, chassisContext, null);
			for(MOSlot eachSlotMO:slot_set) 
			{ 
				// Slots above 24 are skipped here and again when reading, so the two loops must
				// keep the same limit.
				if(eachSlotMO.getSlotNumber()>24) {
					continue;
				}
				propForm.bindProperty(MibTableDef.ionChassisSlotPowerStatus, chassisPhysicalIndex + "." + eachSlotMO.getSlotNumber(), chassisContext, null);
			}
			for(MOCard eachCardMO:card_set) 
			{
				// Devices that support the new context read through each card's own physical index
				// as the SNMP context; otherwise the default context (null) is used.
				String eachCardContext = null;
				if(MOFeatureController.isSupported_NewCardContextEnv(eachCardMO)){
					eachCardContext = eachCardMO.getPhysicalIndex();
				}
				propForm.bindProperty(MibTableDef.ionDevConfigurationMode, eachCardMO.getPhysicalIndex(), eachCardContext, null);
			}
			// All bound values are filled here; the reads below only look at the form's cache.
			propForm.fetch();
			// SysName of Stack+Chassis
			if(MOFeatureController.isSupported_SysNameEditable(chassisMO))
			{
				JavaValue jvChassisSysName = propForm.getCachedValue(MibScalarDef.sysName, null, chassisContext);
				if(jvChassisSysName!=null) 
				{
					String chassisSysName = jvChassisSysName.toString();
					String chassisLabel   = chassisSysName==null? "" : chassisSysName.trim();
					chassisMO.setLabel(chassisLabel);
					stackMO.setLabel(chassisLabel);
				}
			}
			else {
				MOStack oldStack = (MOStack)TopologyManager.getInstance().getMO(IP, stackMO.getPhysicalIndex());
				if(oldStack!=null) {
					stackMO.setLabel(oldStack.getLabel());
					chassisMO.setLabel(oldStack.getLabel());
				}
			}
			// Slot power status
			for(MOSlot eachSlotMO:slot_set) 
			{
				if(eachSlotMO.getSlotNumber()>24) {
					continue;
				}
				JavaValue jvPowerStatus = propForm.getCachedValue(MibTableDef.ionChassisSlotPowerStatus, chassisPhysicalIndex + "." + eachSlotMO.getSlotNumber(), chassisContext);
				if(jvPowerStatus==null) {
					continue;
				}
				// A power status of "1" means on; any other value means off.
				boolean powerOn = "1".equals(jvPowerStatus.toString());
				eachSlotMO.setPowerON(powerOn);
			}
			// Card configuration mode
			for(MOCard eachCardMO:card_set) 
			{
				String eachCardContext = null;
				if(MOFeatureController.isSupported_NewCardContextEnv(eachCardMO)){
					eachCardContext = eachCardMO.getPhysicalIndex();
				}
				JavaValue jvConfigMode = propForm.getCachedValue(MibTableDef.ionDevConfigurationMode, eachCardMO.getPhysicalIndex(), eachCardContext);
				if(jvConfigMode==null) {
					continue;
				}
				// A configuration mode of "2" marks hardware mode; any other value means software
				// mode.
				boolean isHardwareMode = "2".equals(jvConfigMode.toString());
				eachCardMO.setHardwareMode(isHardwareMode);
			}
		}
		catch(Exception ex)
		{
			System.err.println("Failed to update MO extra information for IP: "+IP+". Exception="+ex.toString());
		}
	}
	
	/**
	 * Only the C6110, C6111, C6120 and C6121 cards get port types; on other cards, or with no card
	 * type, the port keeps the null type set by createPort.
	 */
	private void establishPortType(MOCard parentCard,MOPort moPort)
	{
		CardTypeEnum cardType = parentCard.getTypeEnum();
		if(cardType==null) {
			return;
		}
		int portNumber = moPort.getPortNumber();
		switch (cardType) 
		{
		case C6110:
		case C6111:
		case C6120:
		case C6121:
			switch (portNumber) 
			{
			case 1:
				moPort.setTypeEnum(PortTypeEnum.FIBER);
				moPort.setPhysicalName("FBR");
				return;
			case 6:
				moPort.setTypeEnum(PortTypeEnum.ETHERNET);
				moPort.setPhysicalName("Ethernet Port");
				return;
			default:
				moPort.setTypeEnum(PortTypeEnum.TDM);
				// Port numbers other than 1 and 6 are T1/E1 ports, counted from one lower; for
				// example, port 3 becomes "T1/E1 Port 2".
				moPort.setPhysicalName("T1/E1 Port " + (portNumber - 1));
				return;
			}
		default:
			return;
		}
	}
	
	private MOStack createStack(IonPhysicalIndexParser indexParser,NEGroup group)
	{
		MOStack newStack = new MOStack(IP);
		newStack.setPhysicalIndex(indexParser.getPhysicalIndex());
		// The stack name carries the device IP, since a device has one stack.
		newStack.setPhysicalName("IonStack (" + IP + ")");
		newStack.setTypeEnum(NETypeEnum.ION);
		newStack.setGroup(group);
		newStack.setPhysicalLevel(indexParser.getLevel());
		return newStack;
	}
	
	private MOChassis createChassis(IonPhysicalIndexParser indexParser,String moduleName)
	{
		MOChassis chassis = new MOChassis(IP);
		chassis.setDescription(moduleName);
		chassis.setPhysicalIndex(indexParser.getPhysicalIndex());
		// For example, chassis id 1 with model X gives "Chassis-1 (X)".
		chassis.setPhysicalName("Chassis-" + indexParser.getChassisId() + " (" + moduleName + ")");
		chassis.setChassisID(indexParser.getChassisId());
		chassis.setPhysicalLevel(indexParser.getLevel());
		return chassis;
	}
	
	private MOSlot createSlot(IonPhysicalIndexParser indexParser)
	{
		MOSlot slot = new MOSlot(IP);
		slot.setPhysicalIndex(indexParser.getPhysicalIndex());
		slot.setPhysicalName("Slot-" + indexParser.getSlotId());
		slot.setSlotNumber(indexParser.getSlotId());
		slot.setPhysicalLevel(indexParser.getLevel());
		return slot;
	}
	
	private MOCard createCard(IonPhysicalIndexParser indexParser,String moduleName)
	{
		MOCard card = new MOCard(IP);
		CardTypeEnum cardType = CardTypeEnum.getByModuleName(moduleName);
		card.setPhysicalIndex(indexParser.getPhysicalIndex());
		card.setTypeEnum(cardType);
		// The agent card is always shown as "IONMM"; every other card takes its model name.
		card.setPhysicalName(CardTypeEnum.AGENTCARD.equals(cardType)? "IONMM" : moduleName);
		card.setPhysicalLevel(indexParser.getLevel());
		return card;
	}
	
	private MOPort createPort(IonPhysicalIndexParser indexParser)
	{
		MOPort port = new MOPort(IP);
		port.setPhysicalIndex(indexParser.getPhysicalIndex());
		port.setPortNumber(indexParser.getPortNumber());
		port.setPhysicalName("Port-" + indexParser.getPortNumber());
		port.setTypeEnum(null);
		port.setPhysicalLevel(indexParser.getLevel());
		return port;
	}
	
	private MOPowerSupply createPowerSupply(IonPhysicalIndexParser indexParser,String moduleName)
	{
		MOPowerSupply power = new MOPowerSupply(IP);
		power.setPhysicalIndex(indexParser.getPhysicalIndex());
		power.setPhysicalName(moduleName);
		power.setPhysicalLevel(indexParser.getLevel());
		return power;
	}
	
	private MOSensor createSensor(IonPhysicalIndexParser indexParser,String physicalName)
	{
		MOSensor sensor = new MOSensor(IP);
		sensor.setPhysicalIndex(indexParser.getPhysicalIndex());
		SensorTypeEnum typeEnum = SensorTypeEnum.getByName(physicalName);
		if(SensorTypeEnum.OTHER.equals(typeEnum)) {
			// Returning null makes constructMOs drop the row, so it gets no MO and no parent link.
			return null; // Skip sensors of unknown type.
		}
		sensor.setPhysicalName(typeEnum.getDisplay());
		sensor.setSensorType(typeEnum);
		sensor.setPhysicalLevel(indexParser.getLevel());
		return sensor;
	}
	
	private MOFan createFan(IonPhysicalIndexParser indexParser,String physicalName)
	{
		MOFan fan = new MOFan(IP);
		fan.setPhysicalIndex(indexParser.getPhysicalIndex());
		int fanNumber = 0;
		// "-1" is tested first, so a name containing both gives 1, as does "FAN-12"; a name
		// containing neither gives fan 0, named "FAN-0".
		if (physicalName.contains("-1")) {
			fanNumber = 1;
		} else if (physicalName.contains("-2")) {
			fanNumber = 2;
		}
		fan.setFanNumber(fanNumber);
		fan.setPhysicalName("FAN-" + fanNumber);
		fan.setPhysicalLevel(indexParser.getLevel());
		return fan;
	}

}
