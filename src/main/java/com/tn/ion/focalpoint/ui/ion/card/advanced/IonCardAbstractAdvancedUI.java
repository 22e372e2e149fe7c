/*
 * Abstract base for the advanced card panels. It supplies enums that translate numeric codes into
 * display labels for monitoring-port and priority-remap choices. Each enum's fromInteger scans its
 * constants and falls back to unknown, and toString returns the label so a constant can be shown
 * directly.
 */
package com.tn.ion.focalpoint.ui.ion.card.advanced;

import com.tn.ion.focalpoint.ui.ion.card.IonAbstractCardDetailUI;
import com.tn.refactoring.mo.MOCard;

public abstract class IonCardAbstractAdvancedUI extends IonAbstractCardDetailUI
{
	private static final long serialVersionUID = -5845886071922569228L;

	public IonCardAbstractAdvancedUI(final MOCard cardMO) 
	{
		super(cardMO);
	}
	
	protected enum MonitoringPortEnum
	{
		unknown(0, "Unknown"),
	    Port_1(1,"Port 1"),
	    Port_2(2,"Port 2"),
	    Port_3(3,"Port 3"),
	    Port_4(4,"Port 4"),
	    Port_5(5,"Port 5"),
	    Port_6(6,"Port 6");
	   
		private int value; 
		private String name;
	   
		/**
		 * Codes 1 to 6 map to Port 1 to Port 6. Code 0, and anything outside that range such as 7,
		 * gives unknown.
		 */
		public static MonitoringPortEnum fromInteger(int value) 
		{
			MonitoringPortEnum[] values = MonitoringPortEnum.values(); 
			for (MonitoringPortEnum each : values) 
			{
				if(each.getValue()==value)
					return each;
			}
			return unknown;
		}
	   
		@Override
		public String toString() 
		{
			return this.name;
		}
		public int getValue() {
			return value;
		}
		public String getName() {
			return name;
		}
	   
		private MonitoringPortEnum(int value, String desp) {
			this.value = value;
			this.name = desp;
		}	
	}
	
	/**
	 * Each code is one above the priority it displays: code 1 shows "0" and code 4 shows "3",
	 * while code 0 is unknown.
	 */
	protected enum IEEEPriorityRemap
	{
		unknown(0, "Unknown"),
		pri0(1, "0"),
		pri1(2, "1"),
		pri2(3, "2"),
		pri3(4, "3");
		
		private int value; 
		private String name;
	   
		public static IEEEPriorityRemap fromInteger(int value) 
		{
			IEEEPriorityRemap[] values = IEEEPriorityRemap.values(); 
			for (IEEEPriorityRemap each : values) 
			{
				if(each.getValue()==value)
					return each;
			}
			return unknown;
		}
	   
		@Override
		public String toString() 
		{
			return this.name;
		}
		public int getValue() {
			return value;
		}
		public String getName() {
			return name;
		}
	   
		private IEEEPriorityRemap(int value, String desp) {
			this.value = value;
			this.name = desp;
		}
	}
	
	/**
	 * Uses the same offset as IEEEPriorityRemap: fromInteger(2) gives pri1, shown as "1", and
	 * fromInteger(5) finds no match and returns unknown.
	 */
	protected enum IPPrioRemapEnum
	{
		unknown(0, "Unknown"),
		pri0(1, "0"),
		pri1(2, "1"),
		pri2(3, "2"),
		pri3(4, "3");
		
		private int value; 
		private String name;
	   
		public static IPPrioRemapEnum fromInteger(int value) 
		{
			IPPrioRemapEnum[] values = IPPrioRemapEnum.values(); 
			for (IPPrioRemapEnum each : values) 
			{
				if(each.getValue()==value)
					return each;
			}
			return unknown;
		}
	   
		@Override
		public String toString() 
		{
			return this.name;
		}
		public int getValue() {
			return value;
		}
		public String getName() {
			return name;
		}
	   
		private IPPrioRemapEnum(int value, String desp) {
			this.value = value;
			this.name = desp;
		}
	}
}
