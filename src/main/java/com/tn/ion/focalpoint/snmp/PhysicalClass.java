/*
 * Integer codes 1 to 12 that name kinds of physical component.
 */
package com.tn.ion.focalpoint.snmp;

public interface PhysicalClass {
	int Other = 1;
	int Unknown = 2;
	int Chassis = 3;
	int Backplane = 4;
	int Container = 5;
	int PowerSupply = 6;
	int Fan = 7;
	int Sensor = 8;
	int Module = 9;
	int Port = 10;
	int Stack = 11;
	int Cpu = 12;
}
