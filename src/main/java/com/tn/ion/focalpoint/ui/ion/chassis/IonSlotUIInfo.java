/*
 * Holds the display state for one chassis slot. The device address, chassis index and slot number
 * are fixed when the object is built. The slot and card managed objects are assigned later through
 * protected setters. Six maps keyed by port number cache port and fiber status. Each map has a
 * synchronized get, set and clear method, so a refreshing thread and readers lock the same object.
 * Set ignores null values, and get returns null for any port not yet stored, so callers must treat
 * null as unknown.
 */
package com.tn.ion.focalpoint.ui.ion.chassis;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOSlot;

import java.util.Hashtable;
import java.util.Map;

public class IonSlotUIInfo {
	private String IP;
	private String chassisPhysicalIndex;
	private int slotNumber;
	/**
	 * Both managed objects stay null until the protected setters or a subclass assign them, so the
	 * public getters can return null.
	 */
	protected MOSlot slotMO;
	protected MOCard cardMO;
	
	//Port number -- port operator status             
	private final Map<Integer,IonAbstractDetailUI.UpDownEnum> portnum_operstatus_map=new Hashtable<Integer,IonAbstractDetailUI.UpDownEnum>();
	
	//Port number -- port ethernet duplex
	private final Map<Integer,IonAbstractPortDetailUI.TNEthernetDuplexEnum> portnum_ethduplex_map=new Hashtable<Integer,IonAbstractPortDetailUI.TNEthernetDuplexEnum>();
	
	//Port number -- port ethernet speed
	private final Map<Integer,IonAbstractPortDetailUI.TNEthernetSpeedEnum> portnum_ethspeed_map=new Hashtable<Integer,IonAbstractPortDetailUI.TNEthernetSpeedEnum>();
	
	//Port number -- primary fiber link status
	private final Map<Integer,IonAbstractDetailUI.UpDownEnum> portnum_fiberPrimaryLinkStatus_map=new Hashtable<Integer,IonAbstractDetailUI.UpDownEnum>();

	//Port number -- second fiber link status
	private final Map<Integer,IonAbstractDetailUI.UpDownEnum> portnum_fiberSecondLinkStatus_map=new Hashtable<Integer,IonAbstractDetailUI.UpDownEnum>();

	//Port number -- active fiber link
	private final Map<Integer, Integer> portnum_fiberActiveLine_map = new Hashtable<Integer, Integer>();

	
	/**
	 * Protected, so instances come from subclasses or this package. Every status map starts empty.
	 */
	protected IonSlotUIInfo(String IP,String chassisPhysicalIndex,int slotNumber){
		this.IP=IP;
		this.chassisPhysicalIndex=chassisPhysicalIndex;
		this.slotNumber=slotNumber;
	}

	public String getIP() {
		return IP;
	}

	public int getSlotNumber() {
		return slotNumber;
	}

	public String getChassisPhysicalIndex() {
		return chassisPhysicalIndex;
	}

	public MOCard getCardMO() {
		return cardMO;
	}

	protected void setCardMO(MOCard cardMO) {
		this.cardMO = cardMO;
	}

	public MOSlot getSlotMO() {
		return slotMO;
	}

	protected void setSlotMO(MOSlot slotMO) {
		this.slotMO = slotMO;
	}

	/**
	 * A missing slot object counts as powered off instead of throwing, so this can be called
	 * before setSlotMO has run.
	 */
	protected boolean isPowerOn(){
		return this.slotMO==null?false:this.slotMO.isPowerON();
	}
	
	/**
	 * Synchronized with the matching setter and clear method, so a read cannot interleave with an
	 * update. The int port number is autoboxed as the key.
	 */
	public synchronized IonAbstractDetailUI.UpDownEnum getPortOperStatus(int portNumber){
		return portnum_operstatus_map.get(portNumber);
	}
		
	/**
	 * A null status is skipped because Hashtable rejects null values with NullPointerException. An
	 * older entry for the port therefore stays until clearPortOperStatus runs.
	 */
	public synchronized void setPortOperStatus(int portNumber,IonAbstractDetailUI.UpDownEnum operStatus){
		if(operStatus!=null)
			portnum_operstatus_map.put(portNumber, operStatus);
	}

	/**
	 * Empties the whole map. After this, getPortOperStatus returns null for every port until new
	 * values are set.
	 */
	public synchronized void clearPortOperStatus(){
		portnum_operstatus_map.clear();
	}
	
	public synchronized IonAbstractPortDetailUI.TNEthernetDuplexEnum getPortEthDuplex(int portNumber){
		return portnum_ethduplex_map.get(portNumber);
	}
	
	/**
	 * Same null rule as the oper-status setter: passing null never removes an earlier duplex
	 * value.
	 */
	public synchronized void setPortEthDuplex(int portNumber,IonAbstractPortDetailUI.TNEthernetDuplexEnum ethDuplex){
		if(ethDuplex!=null)
			portnum_ethduplex_map.put(portNumber, ethDuplex);
	}

	public synchronized void clearPortEthDuplex(){
		portnum_ethduplex_map.clear();
	}

	public synchronized IonAbstractPortDetailUI.TNEthernetSpeedEnum getPortEthSpeed(int portNumber) {
		return portnum_ethspeed_map.get(portNumber);
	}
	
	public synchronized void setPortEthSpeed(int portNumber,IonAbstractPortDetailUI.TNEthernetSpeedEnum ethSpeed){
		if(ethSpeed!=null)
			portnum_ethspeed_map.put(portNumber, ethSpeed);
	}
	
	public synchronized void clearPortEthSpeed(){
		portnum_ethspeed_map.clear();
	}
	
	public synchronized IonAbstractDetailUI.UpDownEnum getFiberPrimaryLinkStatus(int portNumber) {
		return portnum_fiberPrimaryLinkStatus_map.get(portNumber);
	}

	/**
	 * A null link status leaves the previous primary value in place; only
	 * clearFiberPrimaryLinkStatus removes entries.
	 */
	public synchronized void setFiberPrimaryLinkStatus(int portNumber, IonAbstractDetailUI.UpDownEnum linkStatus) {
		if (linkStatus != null)
			this.portnum_fiberPrimaryLinkStatus_map.put(portNumber, linkStatus);
	}

	public synchronized void clearFiberPrimaryLinkStatus() {
		this.portnum_fiberPrimaryLinkStatus_map.clear();
	}

	public synchronized IonAbstractDetailUI.UpDownEnum getFiberSecondLinkStatus(int portNumber) {
		return portnum_fiberSecondLinkStatus_map.get(portNumber);
	}

	public synchronized void setFiberSecondLinkStatus(int portNumber, IonAbstractDetailUI.UpDownEnum linkStatus) {
		if (linkStatus != null)
			this.portnum_fiberSecondLinkStatus_map.put(portNumber, linkStatus);
	}
	
	public synchronized void clearFiberSecondLinkStatus() {
		this.portnum_fiberSecondLinkStatus_map.clear();
	}
	
	/**
	 * Returns the boxed line number, or null for a port with no stored value. Unboxing the result
	 * straight into an int would throw for such ports.
	 */
	public synchronized Integer getFiberActiveLine(int portNumber) {
		return this.portnum_fiberActiveLine_map.get(portNumber);
	}

	/**
	 * A null line is ignored like the other setters, so it cannot be used to forget one port's
	 * value.
	 */
	public synchronized void setFiberActiveLine(int portNumber, Integer activeLine) {
		if (activeLine != null)
			this.portnum_fiberActiveLine_map.put(portNumber, activeLine);
	}
	
	public synchronized void clearFiberActiveLine() {
		this.portnum_fiberActiveLine_map.clear();
	}
}
