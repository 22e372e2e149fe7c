/*
 * SMI data types that MibObjectType annotations use to declare each column's type.
 */
package com.tn.ion.focalpoint.snmp;

public enum SmiType {
	INTEGER,
	INTEGER32,
	UNSIGNED32,
	COUNTER32,
	GAUGE32,
	TIMETICKS,
	COUNTER64,
	OCTET_STRING,
	OPAQUE,
	DISPLAY_STRING,
	OID,
	IPADDRESS
}
