/*
 * Holds the numeric bounds and code values used for SOAM settings as public static constants. The
 * class has no state and no methods, so callers read the fields directly. Most settings come as a
 * MIN/MAX pair. A few single values act as selector or command codes.
 */
package com.tn.refactoring.constants;

public class SoamConstants {
	
	public static final int SOAM_MD_INDEX_MIN = 1;
	/**
	 * 4294967295 is 2^32 − 1, which is larger than Integer.MAX_VALUE (2147483647). This and the
	 * other maxima of that size are therefore typed long while their minima stay int, and an int
	 * compared against them widens to long.
	 */
	public static final long SOAM_MD_INDEX_MAX = 4294967295L;
	
	public static final int SOAM_MD_FORMAT_NONE = 1;
	
	public static final int SOAM_MA_INDEX_MIN = 1;
	public static final long SOAM_MA_INDEX_MAX = 4294967295L;
	
	public static final int SOAM_VLAN_ID_MIN = 1;
	public static final int SOAM_VLAN_ID_MAX = 4095;
	
	public static final int SOAM_AUTO_DISCOVERY_TIMEOUT_MIN = 0;
	public static final int SOAM_AUTO_DISCOVERY_TIMEOUT_MAX = 1200000;
	
	public static final int SOAM_MEG_INDEX_MIN = 1;
	public static final long SOAM_MEG_INDEX_MAX = 4294967295L;
	
	public static final int SOAM_MEP_ID_MIN = 1;
	public static final int SOAM_MEP_ID_MAX = 8191;
	
	public static final int SOAM_MEP_PRIMARY_VID_MIN = 0;
	public static final int SOAM_MEP_PRIMARY_VID_MAX = 4095;
	
	public static final int SOAM_FRAME_PRIORITY_MIN = 0;
	public static final int SOAM_FRAME_PRIORITY_MAX = 7;
	
	public static final int SOAM_FNG_ALARM_TIME_MIN = 250;
	public static final int SOAM_FNG_ALARM_TIME_MAX = 1000;
	
	public static final int SOAM_FNG_RESET_TIME_MIN = 250;
	public static final int SOAM_FNG_RESET_TIME_MAX = 1000;
	
	public static final int SOAM_MIP_ID_MIN = 1;
	public static final long SOAM_MIP_ID_MAX = 4294967295L;
	
	public static final int SOAM_MIP_PARENT_ID_MIN = 1;
	public static final long SOAM_MIP_PARENT_ID_MAX = 4294967295L;
	
	/**
	 * These destination codes use 1 for MEP ID and 2 for MAC address. The LBM destination codes
	 * further down use the reverse (MAC 1, MEP ID 2), so the two sets cannot be swapped for each
	 * other.
	 */
	public static final int SOAM_DEST_MEP_ID = 1;
	public static final int SOAM_DEST_MEP_MAC_ADDR = 2;
	
	public static final int SOAM_LTM_TTL_MIN = 0;
	public static final int SOAM_LTM_TTL_MAX = 255;
	
	public static final int SOAM_LBM_TO_SEND_MIN = 1;
	public static final int SOAM_LBM_TO_SEND_MAX = 1024;
	public static final int SOAM_LBM_TRANSMISSION_RATE_MIN = 1;
	public static final int SOAM_LBM_TRANSMISSION_RATE_MAX = 80;
	
	/**
	 * The action codes here and below differ per operation (LB 4, MCC 1, test 3, DM 5), so each
	 * must be paired with its own operation.
	 */
	public static final int SOAM_LB_ACTIVATE = 4;
	
	public static final int SOAM_MCC_PROCCED = 1;
	
	public static final int SOAM_TEST_PATTERN_SIZE_MIN = 0;
	public static final int SOAM_TEST_PATTERN_SIZE_MAX = 1467;
	public static final int SOAM_TEST_PACKETS_MIN = 1;
	public static final int SOAM_TEST_PACKETS_MAX = 32;
	public static final int SOAM_TEST_PROCEED = 3;
	
	public static final int SOAM_DM_PERIODS_NUM_MIN = 3;
	public static final int SOAM_DM_PERIODS_NUM_MAX = 32;
	
	public static final int SOAM_DM_PROCCED = 5;
	
	/**
	 * The LBM destination selector adds a third choice, 3 for multicast, beyond the two
	 * destination codes above.
	 */
	public static final int SOAM_LBM_DEST_MAC_ADDR = 1;
	public static final int SOAM_LBM_DEST_MEP_ID = 2;
	public static final int SOAM_LBM_DEST_MULTICAST = 3;
	
	public static final int SOAM_LB_STAT_TYPE_UNICAST = 1;
	public static final int SOAM_LB_STAT_TYPE_MULTICAST = 2;
	
}
