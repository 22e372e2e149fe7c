package com.tn.refactoring.snmp;

/**
 * Marks an SNMP exception value that has no Java value of its own.
 */
public enum JavaValueEnum {
	/**
	 * JavaValue.toInt and toLong read this marker as 0.
	 */
	noSuchObject
}
