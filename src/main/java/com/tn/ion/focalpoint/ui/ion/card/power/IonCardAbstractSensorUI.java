/*
 * Holds the shared state for sensor detail panels: the device IP, the sensor managed object and an
 * SNMP context. It also defines enums that turn the integer codes of sensor threshold relation,
 * threshold severity, status, data type and fan speed control mode into display labels. Each
 * enum's fromInteger scans its constants and returns that enum's unknown constant when no code
 * matches. The context comes from the sensor's parent object, not from the sensor itself.
 */
package com.tn.ion.focalpoint.ui.ion.card.power;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.refactoring.mo.MO;
import com.tn.refactoring.mo.MOFeatureController;

public abstract class IonCardAbstractSensorUI extends IonAbstractDetailUI {


	private static final long serialVersionUID = 1L;
	
	protected enum SensorThresholdRelationEnum
	{
		unknown(0, "Unknown"), 
		lessThan(1, "Less Than"), 
		lessOrEqual(2, "Less Or Equal"), 
		greaterThan(3, "Greater Than"), 
		greaterOrEqual(4, "Greater Or Equal"), 
		equalTo(5, "Equal To"), 
		notEqualTo(6, "Not Equal To");
		
		private int value;
		private String name;
		
		/**
		 * The codes run 0 to 6 with no gaps. Any other code, negative ones included, gives
		 * unknown.
		 */
		public static SensorThresholdRelationEnum fromInteger(int value) {
			SensorThresholdRelationEnum[] values = SensorThresholdRelationEnum.values();
			for(SensorThresholdRelationEnum each : values){
				if (each.getValue() == value) {
					return each;
				}
			}
			return unknown;
		}
		
		/**
		 * Gives the spaced label, for example "Less Or Equal", instead of the constant name.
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
		
		private SensorThresholdRelationEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}
	
	/**
	 * The codes are not contiguous: 0, 1, 10, 20 and 30. A code such as 5 or 15 matches nothing
	 * and fromInteger returns unknown.
	 */
	protected enum SensorThresholdSeverityEnum
	{
		unknown(0, "Unknown"), 
		other(1, "Other"), 
		minor(10, "Minor"), 
		major(20, "Major"), 
		critical(30, "Critical");
		
		private int value;
		private String name;
		
		public static SensorThresholdSeverityEnum fromInteger(int value) {
			SensorThresholdSeverityEnum[] values = SensorThresholdSeverityEnum.values();
			for(SensorThresholdSeverityEnum each : values){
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
		private SensorThresholdSeverityEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}
	
	protected enum SensorStatusEnum
	{
		unknown(0, "Unknown"), 
		ok(1, "OK"), 
		unavailable(2, "Unavailable"), 
		nonoperational(3, "Non Operational");
		
		private int value;
		private String name;
		
		public static SensorStatusEnum fromInteger(int value) {
			SensorStatusEnum[] values = SensorStatusEnum.values();
			for(SensorStatusEnum each : values){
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
		private SensorStatusEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}
	
	/**
	 * Unlike the other enums here, unknown has code 2 and there is no code 0. So fromInteger(0)
	 * returns unknown, whose getValue() is 2, and the code does not round-trip.
	 */
	protected enum SensorDataTypeEnum {
		other(1, "other"), 
		unknown(2, "unknown"), 
		voltsAC(3, "voltsAC"), 
		voltsDC(4, "voltsDC"), 
		amperes(5, "amperes"), 
		watts(6, "watts"), 
		hertz(7, "hertz"), 
		celsius(8, "celsius"), 
		percentRH(9, "percentRH"), 
		rpm(10,	"rpm"), 
		cmm(11, "cmm"), 
		truthvalue(12, "truthvalue");

		private int value;
		private String name;

		/**
		 * Returns the first constant whose code equals the argument. Because no code repeats, the
		 * result is unique. For example, 8 gives celsius and 13 gives unknown.
		 */
		public static SensorDataTypeEnum fromInteger(int value) {
			SensorDataTypeEnum[] values = SensorDataTypeEnum.values();
			for(SensorDataTypeEnum each : values){
				if (each.getValue() == value) {
					return each;
				}
			}
			return unknown;
		}

		/**
		 * For this enum the label matches the constant name, so toString and name() give the same
		 * text.
		 */
		public String toString() {
			return this.name;
		}

		public int getValue() {
			return value;
		}

		public String getName() {
			return name;
		}

		private SensorDataTypeEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}
	
	/**
	 * fromInteger maps 1 to Auto and 2 to Software. Every other code, 0 included, maps to unknown.
	 */
	protected enum PsAlFanSpeedCtrlModeEnum {
		unknown(0, "Unknown"), 
		auto(1, "Auto"), 
		software(2, "Software");

		private int value;
		private String name;

		public static PsAlFanSpeedCtrlModeEnum fromInteger(int value) {
			PsAlFanSpeedCtrlModeEnum[] values = PsAlFanSpeedCtrlModeEnum.values();
			for(PsAlFanSpeedCtrlModeEnum each : values){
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

		private PsAlFanSpeedCtrlModeEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}
	
	

	protected String IP;
	protected MO sensorMO;
	private String cardContext;
	
	
	/**
	 * sensorMO and the object returned by its getParent() must both be non-null, because the
	 * constructor reads the IP from one and the feature check and physical index from the other.
	 */
	protected IonCardAbstractSensorUI(MO sensorMO) {
		this.sensorMO = sensorMO;
		this.IP = sensorMO.getIP();
		// The feature check is made on the parent card, and the parent's physical index becomes
		// the context. When the feature is not supported the context stays null.
		this.cardContext = MOFeatureController.isSupported_NewCardContextEnv(sensorMO.getParent()) ? sensorMO.getParent().getPhysicalIndex()  : null;
	}

	
	protected String getSnmpContext(){
		return this.cardContext;
	}
}
