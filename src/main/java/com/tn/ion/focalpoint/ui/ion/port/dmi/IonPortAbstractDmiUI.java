/*
 * Abstract base for GUIs that show DMI port details, built on the port detail UI from an MOPort.
 * It defines two enums that map integer codes to display labels, and it picks a help page by the
 * card's type.
 */
package com.tn.ion.focalpoint.ui.ion.port.dmi;

import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mo.MOPort;

/**
 * Common parent class for GUIs related to DMI ports.
 *
 */
public abstract class IonPortAbstractDmiUI extends IonAbstractPortDetailUI {

	/**
	 * Maps each DMI identifier code to a readable label. Enum lookups go through fromInteger, and
	 * the label is used wherever the constant is shown as text.
	 */
	protected enum DmiIDEnum {
		unknown(0, "Unkown or unspecified"),
		gbic(1, "GBIC"),
		module_conn(2, "Module/connector soldered to motherboard"),
		sfp(3, "SFP") ;		
		
		/**
		 * Scans every constant in turn, so a code with no match, such as 5, returns unknown
		 * instead of null or an exception.
		 */
		static public DmiIDEnum fromInteger(int v) {
			for (DmiIDEnum each : values()) {
				if (each.getValue() == v) {
					return each ;
				}
			}
			return unknown ;
		}
		
		/**
		 * Returns the descriptive label rather than the constant name, so sfp displays as "SFP".
		 */
		@Override
		public String toString() {
			return name ;
		}
		
		public int getValue() {
			return value ;
		}
		
		public String getName() {
			return name ;
		}
		
		private int value ;
		private String name ;
		
		DmiIDEnum(int v, String s) {
			value = v ;
			name = s ;
		}
	}
	
	/**
	 * Codes are not contiguous: 5 has no constant, so fromInteger(5) gives unknown.
	 */
	protected enum PowerAlarmLevelEnum {
		unknown(0, "Unkown"),
		normal(1, "Normal"),
		notSupported(2, "Not Supported"),
		lowWarn(3, "Low Warn"),
		highWarn(4, "High Warn"),
		lowAlarm(6, "Low Alarm"),
		highAlarm(7, "High Alarm") ;		
		
		/**
		 * Any code not listed falls back to unknown, the same as in DmiIDEnum.
		 */
		static public PowerAlarmLevelEnum fromInteger(int v) {
			for (PowerAlarmLevelEnum each : values()) {
				if (each.getValue() == v) {
					return each ;
				}
			}
			return unknown ;
		}
		
		@Override
		public String toString() {
			return name ;
		}
		
		public int getValue() {
			return value ;
		}
		
		public String getName() {
			return name ;
		}
		
		private int value ;
		private String name ;
		
		PowerAlarmLevelEnum(int v, String s) {
			value = v ;
			name = s ;
		}
	}

	/**
	 * Constructs a new <code>IonPortAbstractDmiUI</code>.
	 * 
	 * @param mo the corresponding MO
	 */
	public IonPortAbstractDmiUI(MOPort mo) {
		super(mo) ;
	}

	@Override
	protected void startHelpViewer() {
		// Picks the help page from the card type of the inherited cardMO. Types not listed open
		// nothing, and the C4110 and C4120 pages are opened without the PORT-DMI anchor.
		switch (cardMO.getTypeEnum()) {
		case C2110: Utils.startHelpViewer("C2110.html#PORT-DMI"); break ;
		case C3100: Utils.startHelpViewer("C3100.html#PORT-DMI"); break ;
		case C3110: Utils.startHelpViewer("C3110.html#PORT-DMI"); break ;
		case C2210: Utils.startHelpViewer("C2210.html#PORT-DMI"); break ;
		case C3210: Utils.startHelpViewer("C3210.html#PORT-DMI"); break ;
		case C2220: Utils.startHelpViewer("C2220.html#PORT-DMI"); break ;
		case C3220: Utils.startHelpViewer("C3220.html#PORT-DMI"); break ;
		case C3221: Utils.startHelpViewer("C3221.html#PORT-DMI"); break ;
		case C3230: Utils.startHelpViewer("C3230.html#PORT-DMI"); break ;
		case C3231: Utils.startHelpViewer("C3231.html#PORT-DMI"); break ;
		case C4110: Utils.startHelpViewer("C4110.html"); break ;
		case C4120: Utils.startHelpViewer("x4120.html"); break ;
		default: break ;
		}
	}
	
}
