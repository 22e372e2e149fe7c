package com.tn.trapmanager.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtil {
	private DateTimeUtil() {
	}

	/** yyyy-MM-dd HH:mm:ss, the form the trap viewers parse back. */
	public static String getDateTimeStringWithoutMillisecond(long time) {
		// A new SimpleDateFormat per call, since that class is not thread-safe; the default time
		// zone is used.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
	}
}
