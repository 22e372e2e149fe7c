/*
 * Two constants that tell a plain trap apart from an inform.
 */
package com.tn.trapmanager.common.enums;

public enum TrapInformEnum {

	trap,
	inform;
}
