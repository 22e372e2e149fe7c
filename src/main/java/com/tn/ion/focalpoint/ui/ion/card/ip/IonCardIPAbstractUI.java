/*
 * Abstract base for the card IP detail views. It defines code-to-label enums for IPv4 address
 * mode, IPv6 address mode and IPv6 gateway mode, a helper that splits a dotted index string, and
 * plain holder classes for IPv4, IPv6, DNS and dynamic-route rows. Integer codes map to enums
 * through each fromInteger, which returns null for any code not listed. A caller must check the
 * result for null before using its name or value.
 */
package com.tn.ion.focalpoint.ui.ion.card.ip;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.ion.card.IonAbstractCardDetailUI;
import com.tn.refactoring.mo.MOCard;

import java.util.ArrayList;
import java.util.StringTokenizer;

public abstract class IonCardIPAbstractUI extends IonAbstractCardDetailUI {

	private static final long serialVersionUID = 6521134043826659650L;

	protected enum IPv4AddressModeEnum {

		notApplicable(0, "Not Applicable"),
		DHCP(1, "DHCP"),
		STATIC(2, "Static"),
		BOOTP(3, "BootP");

		private int value;
		private String name;

		IPv4AddressModeEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}

		/**
		 * Linear search over the constants: code 2 gives STATIC, while 5 matches nothing and
		 * yields null rather than notApplicable.
		 */
		protected static IPv4AddressModeEnum fromInteger(int value) {
			for (IPv4AddressModeEnum v : values()) {
				if (v.value == value) {
					return v;
				}
			}

			return null;
		}

		/**
		 * Returns the display label, so a combo box or table cell shows "BootP" rather than the
		 * constant name BOOTP.
		 */
		public String toString() {
			return this.getName();
		}

		public int getValue() {
			return this.value;
		}

		public String getName() {
			return this.name;
		}
	}

	protected enum IPv6AddressModeEnum {

		STATIC(1, "Static"),
		DHCPv6(2, "DHCPv6"),
		STATELESS(3, "Stateless");

		private int value;
		private String name;

		IPv6AddressModeEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}

		/**
		 * Same lookup as the IPv4 one, but there is no constant for 0, so 0 also returns null
		 * here.
		 */
		protected static IPv6AddressModeEnum fromInteger(int value) {
			for (IPv6AddressModeEnum v : values()) {
				if (v.value == value) {
					return v;
				}
			}

			return null;
		}

		public String toString() {
			return this.getName();
		}

		public int getValue() {
			return this.value;
		}

		public String getName() {
			return this.name;
		}
	}

	protected enum IPv6GatewayModeEnum {

		STATIC(1, "Static"),
		ROUTEDISCOVERY(2, "Route Discovery");

		private int value;
		private String name;

		IPv6GatewayModeEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}

		/**
		 * Only codes 1 and 2 match; anything else returns null.
		 */
		protected static IPv6GatewayModeEnum fromInteger(int value) {
			for (IPv6GatewayModeEnum v : values()) {
				if (v.value == value) {
					return v;
				}
			}

			return null;
		}

		public String toString() {
			return this.getName();
		}

		public int getValue() {
			return this.value;
		}

		public String getName() {
			return this.name;
		}
	}

	public IonCardIPAbstractUI(MOCard cardMO) {
		super(cardMO);
	}

	/**
	 * Splits on every dot and drops empty tokens: "1.2.3" gives {"1","2","3"}, "1..2" gives
	 * {"1","2"}, and an empty string gives an empty array. A null index throws
	 * NullPointerException from the StringTokenizer constructor.
	 */
	protected String[] divideIndex(String index) {
		StringTokenizer st = new StringTokenizer(index, ".");
		ArrayList<String> list = new ArrayList<>();
		while (st.hasMoreTokens()) {
			list.add(st.nextToken());
		}
		return list.toArray(new String[0]);
	}

	/**
	 * These holders are inner, non-static classes, so each instance needs an enclosing view
	 * instance. Addresses are kept as raw byte arrays.
	 */
	protected class IPv4AddrInfo {

		protected String physicalIndex;
		protected IPv4AddressModeEnum ipv4AddrMode;
		protected byte[] ipv4Addr;
		protected IonAbstractDetailUI.IPAddrTypeEnum ipv4AddrType;
		protected byte[] ipv4SubnetMask;
		protected byte[] ipv4DefaultGateway;
	}

	protected class IPv6AddrInfo {

		protected String physicalIndex;
		protected IPv6AddressModeEnum ipv6AddrMode;
		protected IonAbstractDetailUI.EnableDisableEnum ipv6Status;
		protected byte[] ipv6AddrLocal;
		protected byte[] ipv6AddrGlobal;
		protected String ipv6Prefix;
		protected IonAbstractDetailUI.TrueFalseEnum ipv6DupAddrDetected;
		protected IPv6GatewayModeEnum ipv6GwMode;
		protected byte[] ipv6DdefaultDefaultGateway;
	}

	protected class DnsAddrInfo {

		protected String physicalIndex;
		protected int serverIndex;
		protected IonAbstractDetailUI.IPAddrTypeEnum ipAddrType;
		protected byte[] ipAddr;

		/**
		 * True for both IPv4 and IPv4z. It is false when ipAddrType is null, because equals(null)
		 * is false.
		 */
		protected boolean isIPv4Addr() {
			return IonAbstractDetailUI.IPAddrTypeEnum.IPv4.equals(this.ipAddrType)
					|| IonAbstractDetailUI.IPAddrTypeEnum.IPv4z.equals(this.ipAddrType);
		}

		protected boolean isIPv6Addr() {
			return IonAbstractDetailUI.IPAddrTypeEnum.IPv6.equals(this.ipAddrType)
					|| IonAbstractDetailUI.IPAddrTypeEnum.IPv6z.equals(this.ipAddrType);
		}
	}

	protected class DynRouteInfo {

		protected int ipv6DynRouteIndex;
		protected byte[] ipv6DynRouteDest;
		protected int ipv6DynRoutePfxLen;
		protected byte[] ipv6DynRouteNextHop;
		protected int ipv6DynRouteAge;
	}

}
