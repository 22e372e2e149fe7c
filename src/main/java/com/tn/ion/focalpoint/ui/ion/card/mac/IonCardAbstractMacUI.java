/*
 * Abstract base for card MAC forwarding-database views. Its enums turn device integer codes for
 * connection port, priority, entry type, flush operation and flush status into display labels. It
 * also fixes the SNMP context to the card's physical index. Unlike the IP enums, each fromInteger
 * here falls back to a default constant instead of null, so callers always get a displayable
 * value.
 */
package com.tn.ion.focalpoint.ui.ion.card.mac;

import com.tn.ion.focalpoint.ui.ion.card.IonAbstractCardDetailUI;
import com.tn.refactoring.mo.MOCard;

public abstract class IonCardAbstractMacUI extends IonAbstractCardDetailUI {

	protected enum FdbConnPortEnum {

		unknown(0, "Unknown"),
		port1(1, "Port 1"),
		port2(2, "Port 2"),
		port3(3, "Port 3");

		private int value;
		private String name;

		/**
		 * An unmatched code, such as 7, maps to unknown and displays as "Unknown".
		 */
		public static FdbConnPortEnum fromInteger(int value) {
			for (FdbConnPortEnum each : FdbConnPortEnum.values()) {
				if (each.getValue() == value) {
					return each;
				}
			}
			return unknown;
		}

		public String toString() {
			return this.name;
		}

		public int getValue() {
			return value;
		}

		public String getName() {
			return name;
		}

		FdbConnPortEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}

	protected enum FdbPriorityEnum {

		pri0(0, "0"),
		pri1(1, "1"),
		pri2(2, "2"),
		pri3(3, "3"),
		pri4(4, "4"),
		pri5(5, "5"),
		pri6(6, "6"),
		pri7(7, "7");

		private int value;
		private String name;

		/**
		 * Priorities run from 0 to 7. An out-of-range code such as 9 or -1 is shown as priority 0,
		 * which cannot be told apart from a real 0.
		 */
		public static FdbPriorityEnum fromInteger(int value) {
			for (FdbPriorityEnum each : FdbPriorityEnum.values()) {
				if (each.getValue() == value) {
					return each;
				}
			}
			return pri0;
		}

		public String toString() {
			return this.name;
		}

		public int getValue() {
			return value;
		}

		public String getName() {
			return name;
		}

		FdbPriorityEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}

	/*
	 *  1: static(1),
	 *  2: staticNRL(2),
	 *  3: staticPrimaryAuth(3),
	 *  4: dynamic(4)
	 */
	protected enum FdbEntryTypeEnum {

		Static(1, "Static"),
		StaticNRL(2, "StaticNRL"),
		StaticPA(3, "StaticPA"),
		Dynamic(4, "Dynamic"),
		/**
		 * Catch-all for codes outside 1 to 4. fromInteger returns it for, for example, 0 or 7, and
		 * it displays as "Wrong State".
		 */
		unknown(0, "Wrong State");

		private int value;
		private String name;

		public static FdbEntryTypeEnum fromInteger(int value) {
			for (FdbEntryTypeEnum each : FdbEntryTypeEnum.values()) {
				if (each.getValue() == value) {
					return each;
				}
			}
			return unknown;
		}

		public String toString() {
			return this.name;
		}

		public int getValue() {
			return value;
		}

		public String getName() {
			return name;
		}

		FdbEntryTypeEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}

	/**
	 *  1: doNothing(1),
	 *  2: flushAll(2),
	 *  3: flushAllDynamic(3),
	 *  4: flushAllFID(4),
	 *  5: flushAllDynamicFID(5)
	 */
	protected enum FdbFlushOperationEnum {

		/**
		 * Code 0 and any other unmatched code map here. Its label is empty, so a blank is
		 * displayed.
		 */
		unknown(0, ""),
		doNothing(1, "Do Nothing"),
		flushAll(2, "Flush All"),
		flushAllDynamic(3, "Flush All Dynamic"),
		flushAllFID(4, "Flush All FID"),
		flushAllDynamicFID(5, "Flush All Dynamic FID");

        private int value;
        private String name;

        public static FdbFlushOperationEnum fromInteger(int value) {
            for (FdbFlushOperationEnum each : FdbFlushOperationEnum.values()) {
                if (each.getValue() == value) {
                    return each;
                }
            }
            return unknown;
        }

        @Override
		public String toString() {
            return this.name;
        }

		public int getValue() {
			return value;
		}

		public String getName() {
			return name;
		}

		FdbFlushOperationEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}

	protected enum FdbFlushOperationStatusEnum {

		/**
		 * Here unknown carries code 1, not 0. A device reporting 1 and an unmatched code such as 0
		 * therefore both show as an empty label.
		 */
		unknown(1, ""),
		success(2, "Success"),
		failure(3, "Failure"),
		inProgress(4, "In Progress");

        private int value;
        private String name;

        public static FdbFlushOperationStatusEnum fromInteger(int value) {
            for (FdbFlushOperationStatusEnum each : FdbFlushOperationStatusEnum.values()) {
                if (each.getValue() == value) {
                    return each;
                }
            }
            return unknown;
        }

        @Override
		public String toString() {
            return this.name;
        }

		public int getValue() {
			return value;
		}

		public String getName() {
			return name;
		}

		FdbFlushOperationStatusEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}

	public IonCardAbstractMacUI(MOCard cardMO) {
		super(cardMO);
	}

	/**
	 * This method is final, so every MAC subclass uses the card's own physical index as context. A
	 * null card gives a null context.
	 */
	@Override
	protected final String getSnmpContext() {
		return this.cardMO == null ? null : this.cardMO.getPhysicalIndex();
	}

}
