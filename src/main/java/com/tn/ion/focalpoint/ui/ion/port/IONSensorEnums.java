/*
 * Holds seven small enums that translate between display labels and integer codes for sensor
 * settings. Each constant stores a label and a code. Each enum has a static getNameByValue, which
 * turns a code into a label and returns "unknown" when nothing matches. Each also has a static
 * getValueByName, which turns a label into a code and returns 0 when nothing matches. The enums
 * share no state, and every lookup reads only its own constants.
 */
package com.tn.ion.focalpoint.ui.ion.port;

public class IONSensorEnums {

	static enum SeverityEnums {
		/**
		 * Severity codes are written in hex and are 1, 10, 20 and 30; for example
		 * getNameByValue(0x0014), which is 20, returns "Major".
		 */
		other("Other", 0x0001), minor("Minor", 0x000a), major("Major", 0x0014), critical("Critical", 0x001e);

		/**
		 * This field holds the display label, which differs from the identifier that Enum.name()
		 * returns: minor.name is "Minor" while minor.name() is "minor".
		 */
		String name;
		int value;

		private SeverityEnums(String name, int value) {
			this.name = name;
			this.value = value;
		}

		public static String getNameByValue(int val) {
			// The cases repeat the codes as literals instead of reading each constant's value, so
			// changing a code in the constant list also needs a matching change here.
			switch (val) {
			case 0x0001:
				return other.name;
			case 0x000a:
				return minor.name;
			case 0x0014:
				return major.name;
			case 0x001e:
				return critical.name;
			}
			// Any code not listed, including 0, falls through to "unknown", so a 0 from
			// getValueByName converts back to "unknown".
			return "unknown";
		}

		public static int getValueByName(String name) {
			// Labels are compared exactly and case-sensitively by calling equals on the argument,
			// so "minor" returns 0 and a null name throws NullPointerException.
			if (name.equals(other.name))
				return other.value;
			else if (name.equals(minor.name))
				return minor.value;
			else if (name.equals(major.name))
				return major.value;
			else if (name.equals(critical.name))
				return critical.value;
			return 0;
		}
	}

	static enum RelationEnums {
		/**
		 * Relation codes run from 1 to 6 in the order listed; for example 4 maps to "Greater Or
		 * Equal" and back.
		 */
		lessThan("Less Than", 1), lessOrEqual("Less Or Equal", 2), greaterThan("Greater Than", 3), greaterOrEqual(
				"Greater Or Equal", 4), equalTo("Equal To", 5), notEqualTo("Not Equal To", 6);

		String name;
		int value;

		private RelationEnums(String name, int value) {
			this.name = name;
			this.value = value;
		}

		public static String getNameByValue(int val) {
			switch (val) {
			case 1:
				return lessThan.name;
			case 2:
				return lessOrEqual.name;
			case 3:
				return greaterThan.name;
			case 4:
				return greaterOrEqual.name;
			case 5:
				return equalTo.name;
			case 6:
				return notEqualTo.name;

			}
			return "unknown";
		}

		public static int getValueByName(String name) {
			if (name.equals(lessThan.name))
				return lessThan.value;
			else if (name.equals(lessOrEqual.name))
				return lessOrEqual.value;
			else if (name.equals(greaterThan.name))
				return greaterThan.value;
			else if (name.equals(greaterOrEqual.name))
				return greaterOrEqual.value;
			else if (name.equals(equalTo.name))
				return equalTo.value;
			else if (name.equals(notEqualTo.name))
				return notEqualTo.value;
			return 0;
		}
	}

	static enum EnableDisable {
		/**
		 * The labels are "Enabled" and "Disabled", so getValueByName("Enable") returns 0.
		 */
		enable("Enabled", 1), disable("Disabled", 2);

		String name;
		int value;

		private EnableDisable(String name, int value) {
			this.name = name;
			this.value = value;
		}

		public static String getNameByValue(int val) {
			switch (val) {
			case 1:
				return enable.name;
			case 2:
				return disable.name;
			}
			return "unknown";
		}

		public static int getValueByName(String name) {
			if (name.equals(enable.name))
				return enable.value;
			else if (name.equals(disable.name))
				return disable.value;
			return 0;
		}
	}
	
	public static enum TrueFalse {
		/**
		 * The leading underscore is needed because true and false are reserved words in Java;
		 * lookups use the labels "True" and "False".
		 */
		_true("True", 1), _false("False", 2);

		String name;
		int value;

		private TrueFalse(String name, int value) {
			this.name = name;
			this.value = value;
		}

		public static String getNameByValue(int val) {
			switch (val) {
			case 1:
				return _true.name;
			case 2:
				return _false.name;
			}
			return "unknown";
		}

		public static int getValueByName(String name) {
			if (name.equals(_true.name))
				return _true.value;
			else if (name.equals(_false.name))
				return _false.value;
			return 0;
		}
	}

	static enum SensorStatusEnum {
		/**
		 * The label "Non Operational" contains a space, so "NonOperational" does not match and
		 * returns 0.
		 */
		ok("OK", 1), unavailable("Unavailable", 2), nonoperational("Non Operational", 3);
		String name;
		int value;

		/**
		 * Enum constructors are implicitly private, so leaving out the modifier here behaves the
		 * same as the private constructors of the other enums.
		 */
		SensorStatusEnum(String name, int value) {
			this.name = name;
			this.value = value;
		}

		public static String getNameByValue(int val) {
			switch (val) {
			case 1:
				return ok.name;
			case 2:
				return unavailable.name;
			case 3:
				return nonoperational.name;
			}
			return "unknown";
		}

		public static int getValueByName(String name) {
			if (name.equals(ok.name))
				return ok.value;
			else if (name.equals(unavailable.name))
				return unavailable.value;
			else if (name.equals(nonoperational.name))
				return nonoperational.value;
			return 0;
		}
	}

	public static enum ModuleType {
		/**
		 * Module codes are 1 for "AC Module" and 2 for "DC Module"; any other code reads as
		 * "unknown".
		 */
		acModule("AC Module", 1), dcModule("DC Module", 2);

		String name;
		int value;

		private ModuleType(String name, int value) {
			this.name = name;
			this.value = value;
		}

		public static String getNameByValue(int val) {
			switch (val) {
			case 1:
				return acModule.name;
			case 2:
				return dcModule.name;
			}
			return "unknown";
		}

		public static int getValueByName(String name) {
			if (name.equals(acModule.name))
				return acModule.value;
			else if (name.equals(dcModule.name))
				return dcModule.value;
			return 0;
		}
	}

	public static enum MasterSlave {
		/**
		 * Code 1 maps to "Master" and 2 to "Slave"; an unmatched label returns 0.
		 */
		master("Master", 1), slave("Slave", 2);

		String name;
		int value;

		private MasterSlave(String name, int value) {
			this.name = name;
			this.value = value;
		}

		public static String getNameByValue(int val) {
			switch (val) {
			case 1:
				return master.name;
			case 2:
				return slave.name;
			}
			return "unknown";
		}

		public static int getValueByName(String name) {
			if (name.equals(master.name))
				return master.value;
			else if (name.equals(slave.name))
				return slave.value;
			return 0;
		}
	}
}
