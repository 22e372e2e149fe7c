/*
 * Maps integer rate codes to named rate steps and groups those steps into fixed lists. fromInteger
 * decodes a code, falling back to Unlimited, and getValue encodes it back. Each static getter
 * returns one list of steps sorted by rate. The codes do not follow rate order, because 5M, 7M, 9M
 * and 90M have codes 33 to 36, after 900M's 32.
 */
package com.tn.ion.focalpoint.mo.tc;

public enum RateLimit{
    Unlimited  (1, "Unlimited"),
    Rate64K (2, "64K"),
    Rate128K  (3, "128K"),
    Rate192K (4, "192K"),
    Rate256K (5, "256K"),
    Rate320K (6, "320K"),
    Rate384K (7, "384K"),
    Rate512K (8, "512K"),
    Rate768K (9, "768K"),
    Rate1M (10, "1M"),
    Rate2M (11, "2M"),
    Rate3M (12, "3M"),
    Rate4M (13, "4M"),
    Rate6M (14, "6M"),
    Rate8M (15, "8M"),
    Rate10M (16, "10M"),
    Rate20M (17, "20M"),
    Rate30M (18, "30M"),
    Rate40M (19, "40M"),
    Rate50M (20, "50M"),
    Rate60M (21, "60M"),
    Rate70M (22, "70M"),
    Rate80M (23, "80M"),
    Rate100M (24, "100M"),
    Rate200M (25, "200M"),
    Rate300M (26, "300M"),
    Rate400M (27, "400M"),
    Rate500M (28, "500M"),
    Rate600M (29, "600M"),
    Rate700M (30, "700M"),
    Rate800M (31, "800M"),
    Rate900M (32, "900M"),
    Rate5M (33, "5M"),
    Rate7M (34, "7M"),
    Rate9M (35, "9M"),
    Rate90M (36, "90M");

    private int   value;
    private String  name;

    /**
     * Holds the eight sub-1M steps in rising rate order; unlike the other lists, it has no
     * Unlimited entry.
     */
    private static final RateLimit[] RateLimitsLessThan1M = { Rate64K, Rate128K, Rate192K, Rate256K, Rate320K, Rate384K, Rate512K, Rate768K};
    /**
     * Holds Unlimited followed by 1M through 9M in rate order. It is reached through
     * getRateLimits10M.
     */
    private static final RateLimit[] RateLimitsLessThan10M = { Unlimited, Rate1M, Rate2M, Rate3M, Rate4M, Rate5M, Rate6M, Rate7M, Rate8M, Rate9M};
    /**
     * Holds Unlimited plus 1M to 90M in rate order, placing 90M (code 36) between 80M and the end
     * even though its code is the highest.
     */
    private static final RateLimit[] RateLimits100M = { Unlimited, Rate1M, Rate2M, Rate3M, Rate4M, Rate5M, Rate6M, Rate7M, Rate8M, Rate9M, Rate10M, Rate20M, Rate30M, Rate40M, Rate50M, Rate60M, Rate70M, Rate80M, Rate90M};
    /**
     * Holds Unlimited plus every step from 1M to 900M in rate order; none of the sub-1M steps
     * appear in it.
     */
    private static final RateLimit[] RateLimits1000M = { Unlimited, Rate1M, Rate2M, Rate3M, Rate4M, Rate5M, Rate6M, Rate7M, Rate8M, Rate9M, Rate10M, Rate20M, Rate30M, Rate40M, Rate50M, Rate60M, Rate70M, Rate80M, Rate90M, Rate100M, Rate200M, Rate300M, Rate400M, Rate500M, Rate600M, Rate700M, Rate800M, Rate900M};

    /**
     * Scans every constant for a code match; codes outside 1 to 36, such as 0 or 37, return
     * Unlimited, which is also the result for code 1.
     */
    public static RateLimit fromInteger ( int _value ) {
        for (RateLimit i : RateLimit.values()) {
            if (i.value == _value)
                return i;
        }
        return Unlimited;
    }

    /**
     * Returns the shared static array itself rather than a copy, so a caller that writes into it
     * changes it for every other caller; the same holds for the other three getters.
     */
    public static RateLimit[] getRateLimitsLessThan1M() {
        return RateLimitsLessThan1M;
    }

    public static RateLimit[] getRateLimits100M() {
        return RateLimits100M;
    }

    /**
     * Returns RateLimitsLessThan10M, which is Unlimited followed by the eleven... nine steps from
     * 1M to 9M.
     */
    public static RateLimit[] getRateLimits10M() {
        return RateLimitsLessThan10M;
    }

    public static RateLimit[] getRateLimits1000M() {
        return RateLimits1000M;
    }

    @Override
    public String toString() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    RateLimit(int _value, String _name) {
        this.value = _value;
        this.name = _name;
    }
}
