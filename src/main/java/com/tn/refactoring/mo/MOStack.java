/*
 * Models a network stack (host) as a managed object keyed by its IP, placed in the root group by
 * default and carrying its NE type. Stacks sort by address. Equal trimmed text ties. IPv4
 * addresses come before others and compare byte by byte as unsigned values. IPv6 addresses follow
 * and compare the same way, and text that is neither sorts after both.
 */
package com.tn.refactoring.mo;

import com.tn.refactoring.enums.NETypeEnum;
import com.tn.refactoring.enums.PhysicalClassEnum;
import com.tn.trapmanager.common.utils.IPUtil;

public class MOStack extends MO implements Comparable<MO>
{
	private static final long serialVersionUID = 1L;
	
	protected NEGroup group;
	protected NETypeEnum typeEnum;
	
	public MOStack(String IP) {
		super(IP);
		
		// Every new stack starts in the single shared root group until setGroup moves it.
		setGroup(NEGroup.ROOT_GROUP);
	}
	
	public NEGroup getGroup() {
		return group;
	}

	public void setGroup(NEGroup group) {
		this.group = group;
	}
	
	public NETypeEnum getTypeEnum() {
		return typeEnum;
	}

	public void setTypeEnum(NETypeEnum typeEnum) {
		this.typeEnum = typeEnum;
	}
	
	public PhysicalClassEnum getPhysicalClass() {
		return PhysicalClassEnum.STACK;
	}
	
	public boolean isStandalone() {
		// Returns true as soon as any entry in the inherited children list is a card; no card
		// children yields false.
		for (MO each : children) {
			if (each instanceof MOCard) {
				return true;
			}
		}
		
		return false;
	}
	
	//IP should be unique to each stack (host)
	@Override
	public int compareTo(MO mo)
	{
		// A null, a non-stack or a stack with a null IP makes this object sort first by returning
		// -1.
		if (mo == null) {
			return -1;
		}
		if (!(mo instanceof MOStack)) {
			return -1;
		}
		
		MOStack that = (MOStack)mo;
		if (IP == null || that.IP == null) {
			//IP should not be null!
			return -1;
		}
		if (IP.trim().equals(that.IP.trim())) {
			return 0;
		}
		
		try {
			boolean thisIsIPv4 = IPUtil.isValidIPv4Text(IP);
			boolean thisIsIPv6 = (thisIsIPv4 ? false : IPUtil.isValidIPv6Text(IP));

			boolean thatIsIPv4 = IPUtil.isValidIPv4Text(that.IP);
			boolean thatIsIPv6 = (thatIsIPv4 ? false : IPUtil.isValidIPv6Text(that.IP));

			if (thisIsIPv4) {
				if (thatIsIPv4) {
					byte[] thisIPBytes = IPUtil.parseIPv4TextToBytes(this.IP);
					byte[] thatIPBytes = IPUtil.parseIPv4TextToBytes(that.IP);

					for (int i=0; i<thisIPBytes.length; i++) {
						if (thisIPBytes[i] != thatIPBytes[i]) {
							return ((thisIPBytes[i]&0xff) < (thatIPBytes[i]&0xff)) ? -1 : 1;
						}
					}
					
					//different text for the same address
					return 0;
				} else {
					if (thatIsIPv6) {
						//always let IPv4 comes before IPv6
						return -1;
					} else {
						return -1;
					}
				}
			} else {
				if (thisIsIPv6) {
					if (thatIsIPv4) {
						//always let IPv4 comes before IPv6
						return 1;
					} else if (thatIsIPv6) {
						byte[] thisIPBytes = IPUtil.parseIPv6TextToBytes(this.IP);
						byte[] thatIPBytes = IPUtil.parseIPv6TextToBytes(that.IP);

						for (int i=0; i<thisIPBytes.length; i++) {
							if (thisIPBytes[i] != thatIPBytes[i]) {
								return ((thisIPBytes[i]&0xff) < (thatIPBytes[i]&0xff)) ? -1 : 1;
							}
						}
						
						//different text for the same address
						return 0;
					} else {
						return -1;
					}
				} else {
					//this IP is neither valid IPv4 nor IPv6
					return 1;
				}
			}
		} catch (Exception e) {
			System.err.println("Failed to compare MOStack. Exception=" + e);
			// Any failure while parsing is logged and this stack is treated as sorting first.
			return -1;
		}
	}
}
