package com.tn.trapmanager.common.utils;

import java.net.InetAddress;

public class NetUtil {
	private static final int TIMEOUT_MS = 3000;

	private NetUtil() {
	}

	/** ICMP echo (or TCP echo where ICMP is not allowed) to the host. */
	public static boolean isReachable(String host) throws Exception {
		// Name lookup may throw; the reachability test waits at most three seconds.
		return InetAddress.getByName(host).isReachable(TIMEOUT_MS);
	}
}
