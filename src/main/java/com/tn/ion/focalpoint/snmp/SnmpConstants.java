package com.tn.ion.focalpoint.snmp;

/**
 * Response codes: negative values are local outcomes (timeout, next mismatch), 0 is success, and 1
 * to 18 are error statuses.
 */
public class SnmpConstants {
	/** The Constant SNMP_RESP_NEXT_MISMATCH. */
	public static final int SNMP_RESP_NEXT_MISMATCH = -2;
	/** The Constant SNMP_RESP_TIMEOUT. */
	public static final int SNMP_RESP_TIMEOUT = -1;
	/** The Constant SNMP_RESP_OK. */
	public static final int SNMP_RESP_OK = 0;
	/** The Constant SNMP_RESP_PDU_Too_BIG. */
	public static final int SNMP_RESP_PDU_Too_BIG = 1;
	/** The Constant SNMP_RESP_No_SUCH_NAME. */
	public static final int SNMP_RESP_No_SUCH_NAME = 2;
	/** The Constant SNMP_RESP_BAD_VALUE. */
	public static final int SNMP_RESP_BAD_VALUE = 3;
	/** The Constant SNMP_RESP_READONLY. */
	public static final int SNMP_RESP_READONLY = 4;
	/** The Constant SNMP_RESP_BINDING_ERROR. */
	public static final int SNMP_RESP_BINDING_ERROR = 5;
	/** The Constant SNMP_RESP_NO_ACCESS. */
	public static final int SNMP_RESP_NO_ACCESS = 6;
	/** The Constant SNMP_RESP_WRONG_TYPE. */
	public static final int SNMP_RESP_WRONG_TYPE = 7;
	/** The Constant SNMP_RESP_LENGTH_INCORRECT. */
	public static final int SNMP_RESP_LENGTH_INCORRECT = 8;
	/** The Constant SNMP_RESP_WRONG_ENCODING. */
	public static final int SNMP_RESP_WRONG_ENCODING = 9;
	/** The Constant SNMP_RESP_WRONG_VALUE. */
	public static final int SNMP_RESP_WRONG_VALUE = 10;
	/** The Constant SNMP_RESP_NO_CREATE. */
	public static final int SNMP_RESP_NO_CREATE = 11;
	/** The Constant SNMP_RESP_INCONSISTENT. */
	public static final int SNMP_RESP_INCONSISTENT = 12;
	/** The Constant SNMP_RESP_UNAVAILABLE. */
	public static final int SNMP_RESP_UNAVAILABLE = 13;
	/** The Constant SNMP_RESP_COMMIT_FAIL. */
	public static final int SNMP_RESP_COMMIT_FAIL = 14;
	/** The Constant SNMP_RESP_UNDO_FAIL. */
	public static final int SNMP_RESP_UNDO_FAIL = 15;
	/** The Constant SNMP_RESP_AUTHORIZATION_ERROR. */
	public static final int SNMP_RESP_AUTHORIZATION_ERROR = 16;
	/** The Constant SNMP_RESP_NO_WRITE. */
	public static final int SNMP_RESP_NO_WRITE = 17;
	/** The Constant SNMP_RESP_WRONG_NAME. */
	public static final int SNMP_RESP_WRONG_NAME = 18;
	
	/** The Constant PDUGET. */
	public static final int PDUGET = -96;
	/** The Constant PDUGETNEXT. */
	public static final int PDUGETNEXT = -95;
	/** The Constant PDUSET. */
	public static final int PDUSET = -93;
	/** The Constant version1. */
	public static final int version1 = 0;
	/** The Constant version2c. */
	public static final int version2c = 1;
	/** The Constant version3. */
	public static final int version3 = 3;

	
	/**
	 * Returns the constant's name for logging, or null for any code not listed, so callers must
	 * handle null.
	 */
	public static String getSNMPRespDesc(int result) {
		switch (result) {
		case SnmpConstants.SNMP_RESP_NEXT_MISMATCH:
			return "SNMP_RESP_NEXT_MISMATCH";
		case SNMP_RESP_TIMEOUT:
			return "SNMP_RESP_TIMEOUT";
		case SNMP_RESP_OK:
			return "SNMP_RESP_OK";
		case SNMP_RESP_PDU_Too_BIG:
			return "SNMP_RESP_PDU_Too_BIG";
		case SNMP_RESP_No_SUCH_NAME:
			return "SNMP_RESP_No_SUCH_NAME";
		case SNMP_RESP_BAD_VALUE:
			return "SNMP_RESP_BAD_VALUE";
		case SNMP_RESP_READONLY:
			return "SNMP_RESP_READONLY";
		case SNMP_RESP_BINDING_ERROR:
			return "SNMP_RESP_BINDING_ERROR";
		case SNMP_RESP_NO_ACCESS:
			return "SNMP_RESP_NO_ACCESS";
		case SNMP_RESP_WRONG_TYPE:
			return "SNMP_RESP_WRONG_TYPE";
		case SNMP_RESP_LENGTH_INCORRECT:
			return "SNMP_RESP_LENGTH_INCORRECT";
		case SNMP_RESP_WRONG_ENCODING:
			return "SNMP_RESP_WRONG_ENCODING";
		case SNMP_RESP_WRONG_VALUE:
			return "SNMP_RESP_WRONG_VALUE";
		case SNMP_RESP_NO_CREATE:
			return "SNMP_RESP_NO_CREATE";
		case SNMP_RESP_INCONSISTENT:
			return "SNMP_RESP_INCONSISTENT";
		case SNMP_RESP_UNAVAILABLE:
			return "SNMP_RESP_UNAVAILABLE";
		case SNMP_RESP_COMMIT_FAIL:
			return "SNMP_RESP_COMMIT_FAIL";
		case SNMP_RESP_UNDO_FAIL:
			return "SNMP_RESP_UNDO_FAIL";
		case SNMP_RESP_AUTHORIZATION_ERROR:
			return "SNMP_RESP_AUTHORIZATION_ERROR";
		case SNMP_RESP_NO_WRITE:
			return "SNMP_RESP_NO_WRITE";
		case SNMP_RESP_WRONG_NAME:
			return "SNMP_RESP_WRONG_NAME";
		default:
			return null;
		}
	}
}
