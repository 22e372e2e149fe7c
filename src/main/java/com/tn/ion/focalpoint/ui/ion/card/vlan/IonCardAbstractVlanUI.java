/*
 * Gives VLAN card screens the card's SNMP context and four enums that turn integer codes into
 * display labels. Each enum's fromInteger scans its constants in order and returns the first whose
 * value matches. Codes with no match fall back to the enum's unknown constant. For example,
 * VlanDbMemTagEnum.fromInteger(2) returns NoTag, which displays as "UnTag", and fromInteger(9)
 * returns unknown.
 */
package com.tn.ion.focalpoint.ui.ion.card.vlan;

import com.tn.ion.focalpoint.ui.ion.card.IonAbstractCardDetailUI;
import com.tn.refactoring.mo.MOCard;

public abstract class IonCardAbstractVlanUI extends IonAbstractCardDetailUI {

	private static final long serialVersionUID = 2651568087024765278L;

	public IonCardAbstractVlanUI(MOCard cardMO) {
		super(cardMO);
	}

	/**
	 * Returns the card's physical index, or null when the screen was built without a card, so
	 * callers must accept a null context.
	 */
	protected final String getSnmpContext() {
		return cardMO == null? null : cardMO.getPhysicalIndex();
	}

	/**
	 * Covers codes 0 to 7, with -1 as unknown; fromInteger(8) gives unknown.
	 */
	protected enum VlanDbVIDPriorityEnum {

		unknown(-1,"Unknown"),
		pri0(0,"0"),
		pri1(1,"1"),
		pri2(2,"2"),
		pri3(3,"3"),
		pri4(4,"4"),
		pri5(5,"5"),
		pri6(6,"6"),
		pri7(7,"7");


		public static VlanDbVIDPriorityEnum fromInteger(int value) {
			VlanDbVIDPriorityEnum[] values = VlanDbVIDPriorityEnum.values();
			for (VlanDbVIDPriorityEnum each : values)
				if (each.getValue() == value)
					return each;
			return unknown;
		}

		private int value;
		private String name;

		public String toString() {
			return name;
		}

		public int getValue() {
			return value;
		}
		public String getName() {
			return name;
		}

		private VlanDbVIDPriorityEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}

	/**
	 * unknown has code 0 here, not -1, so fromInteger(0) and any code above 5 both give unknown.
	 */
	protected enum VlanDbMemTagEnum {

		unknown(0,"Unknown"),
		NoMod(1,"NoMod"),
		NoTag(2,"UnTag"),
		Tag(3,"Tag"),
		notMember(4,"notMember"),
		notApplicable(5,"notApplicable");


		public static VlanDbMemTagEnum fromInteger(int value) {
			VlanDbMemTagEnum[] values = VlanDbMemTagEnum.values();
			for (VlanDbMemTagEnum each : values)
				if (each.getValue() == value)
					return each;
			return unknown;
		}

		private int value;
		private String name;

		public String toString() {
			return name;
		}

		public int getValue() {
			return value;
		}
		public String getName() {
			return name;
		}

		private VlanDbMemTagEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}

	/**
	 * fromInteger(3) or any other code outside 1 and 2 yields unknown.
	 */
	protected enum VlanDbFlushOperationEnum {

		unknown(0,""),
		doNothing(1,"Do Nothing"),
		flushAll(2,"Flush All");

		public static VlanDbFlushOperationEnum fromInteger(int value) {
			VlanDbFlushOperationEnum[] values = VlanDbFlushOperationEnum.values();
			for (VlanDbFlushOperationEnum each : values)
				if (each.getValue() == value)
					return each;
			return unknown;
		}

		private int value;
		private String name;

		public String toString() {
			return name;
		}

		public int getValue() {
			return value;
		}
		public String getName() {
			return name;
		}

		private VlanDbFlushOperationEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}

	/**
	 * unknown has code 1 here, so it is chosen both for code 1 and for any code outside 1 to 4;
	 * fromInteger(3) gives failure.
	 */
	protected enum VlanDbFlushOperationStatusEnum {

		unknown(1,""),
		success(2,"Success"),
		failure(3,"Failure"),
		inProgress(4,"In Progress");

		public static VlanDbFlushOperationStatusEnum fromInteger(int value) {
			VlanDbFlushOperationStatusEnum[] values = VlanDbFlushOperationStatusEnum.values();
			for (VlanDbFlushOperationStatusEnum each : values)
				if (each.getValue() == value)
					return each;
			return unknown;
		}

		private int value;
		private String name;

		public String toString() {
			return name;
		}

		public int getValue() {
			return value;
		}
		public String getName() {
			return name;
		}

		private VlanDbFlushOperationStatusEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}

}
