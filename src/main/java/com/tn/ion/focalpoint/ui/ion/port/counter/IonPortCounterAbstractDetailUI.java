/*
 * Each of the two enums pairs an integer code read from an agent with display text. fromInteger
 * turns a read code into its constant, and toString gives that text, so a constant prints ready to
 * show.
 */
package com.tn.ion.focalpoint.ui.ion.port.counter;

import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;
import com.tn.refactoring.mo.MOPort;

/**
 * Holds the EtherLike-MIB enums shared by the port counter panels; the constructor only hands the
 * port on to the parent.
 */
public class IonPortCounterAbstractDetailUI extends IonAbstractPortDetailUI {

    //--------------------------
    //Enumeration definition here
    //--------------------------
    /**
     * Enumeration instance for dot3StatsDuplexStatus
     *
     */
    protected enum Dot3StatsDuplexStatusEnum {

        /**
         * The codes follow the MIB order. For example, fromInteger(3) gives full_duplex, which
         * prints as "Full Duplex".
         */
        unknown(1, "Unknown"),
        half_duplex(2, "Half Duplex"),
        full_duplex(3, "Full Duplex");

        private int value;
        private String name;

        Dot3StatsDuplexStatusEnum(int value, String name) {
            this.value = value;
            this.name = name;
        }

        /**
         * This is a linear search over values(). A code with no constant, such as 0 or 4, gives
         * null, and calling getName on that result throws NullPointerException.
         */
        public static Dot3StatsDuplexStatusEnum fromInteger(int value) {
            for (Dot3StatsDuplexStatusEnum v : values()) {
                if (v.value == value) {
                    return v;
                }
            }
            return null;
        }

        /**
         * Returning the display name instead of the constant name means string concatenation shows
         * "Half Duplex" rather than "half_duplex".
         */
        @Override
        public String toString() {
            return getName();
        }

        /**
         * @return the value
         */
        public int getValue() {
            return value;
        }

        /**
         * @return the name
         */
        public String getName() {
            return name;
        }
    }

    /**
     * Enumeration instance for dot3StatsRateControlStatus
     *
     */
    protected enum Dot3StatsRateControlStatusEnum {

        /**
         * Here unknown is 3, not 1 as in the duplex enum, so a code cannot be read through the
         * wrong enum.
         */
        rateControlOff(1, "Rate Control Off"),
        rateControlOn(2, "Rate Control On"),
        unknown(3, "Unknown");

        private int value;
        private String name;

        Dot3StatsRateControlStatusEnum(int value, String name) {
            this.value = value;
            this.name = name;
        }

        /**
         * Like the duplex lookup, an unmatched code such as 0 gives null.
         */
        public static Dot3StatsRateControlStatusEnum fromInteger(int value) {
            for (Dot3StatsRateControlStatusEnum v : values()) {
                if (v.value == value) {
                    return v;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return getName();
        }

        /**
         * @return the value
         */
        public int getValue() {
            return value;
        }

        /**
         * @return the name
         */
        public String getName() {
            return name;
        }
    }

	public IonPortCounterAbstractDetailUI(MOPort portMO) {
		super(portMO);
	}

	private static final long serialVersionUID = 1L;

}
