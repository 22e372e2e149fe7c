package com.tn.ion.focalpoint.snmp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
* <pre>
* Normally if there is only an oid define, an oid is assumed to be within
* its "MObject" for instance, if this is within MRackTrap, then the oid:
* 
* trapReplacePorts: 1.3.6.1.4.1.2394.1.1.1.3.2
* 
* will be assumed to be: 1.3.6.1.4.1.2394.1.1.1.3.2.PRI.SUB.SUB2.SUB3.INS
* since this is defined by a trapReplacePorts type table mib record
* 
* type = 2 is an oid that should be full contained in the mib MObject in which
* it is defined in
* 
* type = 1 is an Enum of key mibs and their prefix numbers, in the comment of
* key mibs
* </pre>
*/

@Target({ElementType.FIELD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface SNMP{
	// oidType values: how the oid attribute is combined with the table or instance part of the
	// owning MO.
	int fullOID = 1;	
	
	int tablePreOID = 2;
	int tableSubOid = 3;
	
	int fullTableOid = 4;
	int tableOidWithInstanceIdPart = 5;
	
	// setType
	int normalSet = 1;
	// setType values: normalSet is the default; these others control whether and when a field is
	// written.
	int manualSet = 2;
	int alwaysSet = 3;
	
	// value type; it's added to support those special OCtetString like: "02 26 2C 56 00 E4"
	int TypeDefault = 1;
	// valueType values used by SnmpUtils.convertToSnmpValue: TypeIpAddress and TypeHexString
	// change how String fields are encoded, and TypeGauge turns Integer fields into Gauge32.
	int TypeIpAddress = 2;
	int TypeHexString = 3;
	int TypeCounter = 4;
	int TypeGauge = 5;
	
	// this is the example
	// @SNMP(oid = "1.234" + ".1.4", oidType=SNMP.fullOID)
	String oid();
	
	// this marks the instance part of the table oid note, that for an oid <table oid>.x.a.b.c
	// the snmp oid is <table oid>.x.i.a.b.c and the instanceIdPart is i.
	// x is the table view entry followed by the instance id
	// default use "" means use the last part of its OID, only add it while it's not the last part
	String instanceIdPart() default "";
	
	// for site controller usage, for those non-leaf nodes.
	// this type is for table's indexes of the field. for leaf nodes, always ignore it
	// since leaf nodes has its own OID field 
	int oidType() default tableSubOid;
	
	// indicates whether this field should be set or not
	int setType() default normalSet;
	
	// value type of the field, see the Type* constants
	int valueType() default TypeDefault;
	
	// 	indicates whether this field should be refresh or not; might create new types if more cases
	int refreshType() default TypeDefault;
	
	// used to short description for some MO
	String desc() default "no description";
}
