/*
 * Holds the shared state for power-supply detail panels: the device IP, the power-supply managed
 * object, its physical index and the SNMP context used when querying it. It also defines two
 * code-to-label enums for sensor module type and operational mode. The constructor fills every
 * field from the given object, and subclasses read the context through getSnmpContext.
 */
package com.tn.ion.focalpoint.ui.ion.card.power;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.refactoring.mo.MOFeatureController;
import com.tn.refactoring.mo.MOPowerSupply;

public abstract class IonCardAbstractPowerSupplyUI extends IonAbstractDetailUI{

	private static final long serialVersionUID = 1L;

	protected enum SensorModuleTypeEnum {
		unknown(0, "Unknown"), 
		acModule(1, "AC Module"), 
		dcModule(2, "DC Module");

		private int value;
		private String name;

		/**
		 * Does a linear scan of the constants and falls back to unknown for any code without a
		 * match, so 7 gives unknown and no exception is thrown.
		 */
		public static SensorModuleTypeEnum fromInteger(int value) {
			SensorModuleTypeEnum[] values = SensorModuleTypeEnum.values();
			for (SensorModuleTypeEnum each : values) {
				if (each.getValue() == value) {
					return each;
				}
			}
			return unknown;
		}

		/**
		 * Returns the display label rather than the constant name, so a widget that shows these
		 * values prints "AC Module" instead of acModule.
		 */
		public String toString(){
			return this.name;
		}
		public int getValue() {
			return value;
		}
		public String getName() {
			return name;
		}

		private SensorModuleTypeEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}
	
	protected enum SensorOperationalModeEnum {
		unknown(0, "Unknown"), 
		master(1, "Master"), 
		slave(2, "Slave");

		private int value;
		private String name;

		public static SensorOperationalModeEnum fromInteger(int value) {
			SensorOperationalModeEnum[] values = SensorOperationalModeEnum
					.values();
			for (SensorOperationalModeEnum each : values) {
				if (each.getValue() == value) {
					return each;
				}
			}
			return unknown;
		}

		public String toString(){
			return this.name;
		}
		public int getValue() {
			return value;
		}
		public String getName() {
			return name;
		}

		private SensorOperationalModeEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}

	
	protected String IP;
	protected MOPowerSupply powerMO;
	protected String cardIndex;
	/**
	 * Stays null unless the device supports the per-card context feature. It is private, so
	 * subclasses read it through getSnmpContext.
	 */
	private String cardContext;
	/**
	 * The object must be non-null, because every field is read from it. cardIndex and the context
	 * both come from getPhysicalIndex.
	 */
	public IonCardAbstractPowerSupplyUI(MOPowerSupply cardMO) {
		this.IP = cardMO.getIP();
		this.powerMO = cardMO;
		cardIndex = powerMO.getPhysicalIndex();
		// The context is only set when MOFeatureController reports that the card supports the new
		// context environment. Otherwise it stays null and getSnmpContext returns null.
		this.cardContext = MOFeatureController.isSupported_NewCardContextEnv(cardMO) ? cardMO.getPhysicalIndex() : null;
	}
	
	protected String getSnmpContext(){
		return this.cardContext;
	}

}
