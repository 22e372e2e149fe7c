/*
 * Provides a base port detail panel whose only own code is a constructor that hands the port to
 * its parent. It also holds five protected nested enums that turn integer codes into display
 * labels for LOAM operational status, mode, peer mode, event log location and event log type. Each
 * enum stores a code and a label, and its toString returns the label. Its fromInteger method finds
 * a constant by scanning values() and comparing the stored code.
 */
package com.tn.ion.focalpoint.ui.ion.port.loam;

import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;
import com.tn.refactoring.mo.MOPort;

public class IonPortLoamAbstractDetailUI extends IonAbstractPortDetailUI {

        //--------------------------
        //Enumeration definition here
        //--------------------------
        /**
         * Enumeration instance for the LOAM operational status
         */
        protected enum Dot3OamOperStatusEnum {
            /**
             * Codes run from 1 to 10 in declaration order, and each label is the constant name
             * with its first letter capitalised.
             */
            disabled(1, "Disabled"),
            linkFault(2, "LinkFault"),
            passiveWait(3, "PassiveWait"),
            activeSendLocal(4, "ActiveSendLocal"),
            sendLocalAndRemote(5, "SendLocalAndRemote"),
            sendLocalAndRemoteOk(6, "SendLocalAndRemoteOk"),
            oamPeeringLocallyRejected(7, "OamPeeringLocallyRejected"),
            oamPeeringRemotelyRejected(8, "OamPeeringRemotelyRejected"),
            operational(9, "Operational"), 
            nonOperHalfDuplex(10, "NonOperHalfDuplex");



            private int value;
            private String name;

            /**
             * Unlike the other enums' lookups, an unmatched code falls back to disabled rather
             * than null. For example, 0 and 11 both come back as disabled, so callers never
             * receive null here.
             */
            public static Dot3OamOperStatusEnum fromInteger(int value) {
                Dot3OamOperStatusEnum[] values = values();
                for (Dot3OamOperStatusEnum each : values) {
                    if (each.getValue() == value) {
                        return each;
                    }
                }
                return disabled;
            }

            /**
             * Returning the label means this enum shows its capitalised name wherever it is
             * converted to a string.
             */
            @Override
            public String toString() {
                return name;
            }

            public int getValue(){
                 return value;
             }
             public String getName(){
                 return name;
             }
            Dot3OamOperStatusEnum(int value,String name){
                this.value = value;
                this.name =name;
            }
        }
        
        /**
     * Enumeration instance for the LOAM Mode
     *
     */
    protected enum Dot3OamModeEnum {

        /**
         * Passive is 1 and Active is 2, and any other code gives null from fromInteger.
         */
        Passive(1, "Passive"),
        Active(2, "Active");
        private int value;
        private String name;

        Dot3OamModeEnum(int value, String name) {
            this.value = value;
            this.name = name;
        }

        /**
         * Returns null when no constant carries the code, so callers must check the result before
         * using it.
         */
        public static Dot3OamModeEnum fromInteger(int value) {
            for (Dot3OamModeEnum v : values()) {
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

    /**
     * Enumeration instance for the LOAM Peer Mode
     *
     */
    protected enum Dot3OamPeerModeEnum {

        /**
         * Adds Unknown with code 3 to the two mode values, and fromInteger still yields null for
         * codes outside 1 to 3.
         */
        Passive(1, "Passive"),
        Active(2, "Active"),
        Unknown(3, "Unknown");

        private int value;
        private String name;

        Dot3OamPeerModeEnum(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public static Dot3OamPeerModeEnum fromInteger(int value) {
            for (Dot3OamPeerModeEnum v : values()) {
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

    /**
     * Enumeration instance for the LOAM Event Log Location
     *
     */
    protected enum Dot3OamEventLogLocation {

        /**
         * Local is 1 and Remote is 2, and any other code gives null.
         */
        Local(1, "Local"),
        Remote(2, "Remote");

        private int value;
        private String name;

        Dot3OamEventLogLocation(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public static Dot3OamEventLogLocation fromInteger(int value) {
            for (Dot3OamEventLogLocation v : values()) {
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

    /**
     * Enumeration instance for the LOAM Event Log Type
     *
     */
    protected enum Dot3OamEventLogType {

        /**
         * Codes are not contiguous: the errored events use 1 to 4, and the rest use 256 to 258.
         * The labels also differ from the constant names, such as "Error Symbol" for
         * ErroredSymbolEvent.
         */
        ErroredSymbolEvent(1, "Error Symbol"),
        ErroredFramePeriodEvent(2, "Error Frame Period"),
        ErroredFrameEvent(3, "Error Frame"),
        ErroredFrameSecondsEvent(4, "Error Frame Seconds"),
        LinkFault(256, "Link Fault"),
        DyingGaspEvent(257, "Dying Gasp"),
        CriticalLinkEvent(258, "Critical Link");

        private int value;
        private String name;

        Dot3OamEventLogType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        /**
         * Matches on the stored code rather than the ordinal, so fromInteger(256) returns
         * LinkFault while fromInteger(5) returns null.
         */
        public static Dot3OamEventLogType fromInteger(int value) {
            for (Dot3OamEventLogType v : values()) {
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

	/**
	 * Passes the port straight to the parent constructor, and no further setup happens at this
	 * level.
	 */
	public IonPortLoamAbstractDetailUI(MOPort portMO) {
		super(portMO);
	}

	private static final long serialVersionUID = -4793141155616955990L;

}
