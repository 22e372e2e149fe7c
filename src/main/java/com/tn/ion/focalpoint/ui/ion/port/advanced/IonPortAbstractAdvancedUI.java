/*
 * Supplies the shared logic for the advanced port detail panels: opening the card-specific help
 * page, a set of nested enums that turn integer codes into display labels, and the list of
 * rate-limit choices a port offers. Each enum pairs a numeric code with a label, returns that
 * label from toString, and looks codes up with a linear fromInteger search that falls back to a
 * default constant instead of failing. getRateLimitOnPort reads the card's software revision and
 * the port speed to pick one of nine rate tables. Each table is built on first use and cached in a
 * per-instance field, so repeated calls return the same array.
 */
package com.tn.ion.focalpoint.ui.ion.port.advanced;

import com.tn.ion.focalpoint.commons.IonSwVersionPointEnum;
import com.tn.ion.focalpoint.ui.ion.port.IonAbstractPortDetailUI;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mo.MOPort;

/**
 * Abstract, so a subclass supplies the concrete panel; cardMO, read by both methods here, is
 * inherited from IonAbstractPortDetailUI because no such field is declared in this class.
 */
abstract public class IonPortAbstractAdvancedUI extends IonAbstractPortDetailUI {
	private static final long serialVersionUID = 1L;

	/**
	 * Only hands the port object to the superclass; the nine rate-limit cache fields stay null
	 * until getRateLimitOnPort first needs them.
	 */
	public IonPortAbstractAdvancedUI(MOPort portMO) {
		super(portMO);
	}
	
	@Override
	protected void startHelpViewer() {
        // Picks the help file by card type; a null type enum makes the switch throw
        // NullPointerException, and any type not listed opens nothing.
        switch ( cardMO.getTypeEnum()) {
        	// The C2xxx and C3xxx entries share one pattern: file named after the card type plus
        	// the PORT-ADVANCED anchor.
        	case C2110: Utils.startHelpViewer("C2110.html#PORT-ADVANCED"); break;
        	case C3100: Utils.startHelpViewer("C3100.html#PORT-ADVANCED"); break;
        	case C3110: Utils.startHelpViewer("C3110.html#PORT-ADVANCED"); break;
        	case C2210: Utils.startHelpViewer("C2210.html#PORT-ADVANCED"); break;
        	case C3210: Utils.startHelpViewer("C3210.html#PORT-ADVANCED"); break;
        	case C2220: Utils.startHelpViewer("C2220.html#PORT-ADVANCED"); break;
        	case C3220: Utils.startHelpViewer("C3220.html#PORT-ADVANCED"); break;
        	case C3221: Utils.startHelpViewer("C3221.html#PORT-ADVANCED"); break;
        	case C3230: Utils.startHelpViewer("C3230.html#PORT-ADVANCED"); break;
        	case C3231: Utils.startHelpViewer("C3231.html#PORT-ADVANCED"); break;
            // C4110 and C4120 open their page with no anchor, and C4120 uses the file name
            // "x4120.html" exactly as written.
            case C4110: Utils.startHelpViewer("C4110.html"); break;
            case C4120: Utils.startHelpViewer("x4120.html"); break;
            default: break;
        }
	}	
		
	/**
	 * User priority codes run from 0 to 7, with -1 kept for unknown, so fromInteger(9) or
	 * fromInteger(-5) both give unknown.
	 */
	protected static enum UserPriorityRemapEnum {
		unknown		(-1, 	"Unknown"),
		pri0		(0  , 	"0"),
		pri1		(1  , 	"1"),
		pri2		(2  , 	"2"),
		pri3		(3  , 	"3"),
		pri4		(4  , 	"4"),
		pri5		(5  , 	"5"),
		pri6		(6  , 	"6"),
		pri7		(7  , 	"7");
		
		/**
		 * Compares against each constant's code in declaration order and returns the first match;
		 * any code not listed maps to unknown rather than null or an exception.
		 */
		public static UserPriorityRemapEnum fromInteger(int value) {
			for( UserPriorityRemapEnum each : values()) {
				if( each.getValue() == value ) { return each; }
			}
			return unknown;
		}
		
		/**
		 * Returns the label field rather than Enum.name(), so pri3 displays as "3"; name() still
		 * returns the identifier "pri3" because the private field named name does not override it.
		 */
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

		/**
		 * Both fields are set only in the constructor and never changed afterwards.
		 */
		private int value;
		private String name;
		private UserPriorityRemapEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	};
	
	/**
	 * Codes 1 to 3 select which layer's bytes are counted; 0 and every unlisted code resolve to
	 * unknown.
	 */
	protected static enum RateLimitingModeEnum {
		unknown			(0, "Unknown"),
		countAllLayer1	(1, "Counts All Layer 1"),
		countAllLayer2	(2, "Counts All Layer 2"),
		countAllLayer3	(3, "Counts All Layer 3");
		
		public static RateLimitingModeEnum fromInteger(int value) {
			for( RateLimitingModeEnum each : values()) {
				if( each.getValue() == value ) { return each; }
			}
			return unknown;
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
		
		private int value;
		private String name;
		private RateLimitingModeEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	};
	
	/**
	 * Codes are 1, 2, 3 and 5 with no constant for 4, so fromInteger(4) returns unknown just as 0
	 * does.
	 */
	protected static enum SourceAddrLockActionEnum {
		unknown 	 	(0, "Unknown"),
		discard			(1, "Discard"),
		discardAndNotify(2, "Discard And Notify"),
		shutdown		(3, "Shutdown"),
		all				(5, "All");
		
		public static SourceAddrLockActionEnum fromInteger(int value) {
			for( SourceAddrLockActionEnum each : values()) {
				if( each.getValue() == value ) { return each; }
			}
			return unknown;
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

		private int value;
		private String name;
		private SourceAddrLockActionEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	};
	
	/**
	 * Chooses between IEEE and IP priority sources; fromInteger(3) and every other unlisted code
	 * give unknown.
	 */
	protected static enum IPOrIEEEPriorityEnum {
		unknown 	 (0, "Unknown"),
		useIEEE	 	 (1, "Use IEEE"),
		useIP		 (2, "Use IP");
		
		public static IPOrIEEEPriorityEnum fromInteger(int value) {
			for( IPOrIEEEPriorityEnum each : values()) {
				if( each.getValue() == value ) { return each; }
			}
			return unknown;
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

		private int value;
		private String name;
		private IPOrIEEEPriorityEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	};
	
	/**
	 * Tag mode codes 1 to 3; anything else resolves to unknown.
	 */
	protected static enum IFrameTagModeEnum {
		unknown	(0, "Unknown"),
		network	(1, "Network"),
		provider(2, "Provider"),
		customer(3, "Customer");

		public static IFrameTagModeEnum fromInteger(int value) {
			for( IFrameTagModeEnum each : values()) {
				if( each.getValue() == value ) { return each; }
			}
			return unknown;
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
		
		private int value;
		private String name;
		private IFrameTagModeEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	};
	
	/**
	 * The codes are positions 1 to 3, not the EtherType numbers shown in the labels, so
	 * fromInteger(0x8100) returns unknown and x8100 needs code 1.
	 */
	protected static enum ProviderEtherTypeEnum {
		unknown	(0, "Unknown"),
		x8100	(1, "X8100"),
		x9100	(2, "X9100"),
		x88a8	(3, "X88A8"); 
		
		public static ProviderEtherTypeEnum fromInteger(int value) {
			for( ProviderEtherTypeEnum each : values()) {
				if( each.getValue() == value ) { return each; }
			}
			return unknown;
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

		private int value;
		private String name;
		private ProviderEtherTypeEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	};
	
	/**
	 * Tagging actions for network mode, codes 1 to 3, with unknown as the fallback for any other
	 * code.
	 */
	protected static enum NetworkModeTaggingEnum {
		unknown	  (0, "Unknown"),
		unmodified(1, "Unmodified"),
		removeTag (2, "Remove Tag"),
		addTag	  (3, "Add Tag");
		
		public static NetworkModeTaggingEnum fromInteger(int value) {
			for( NetworkModeTaggingEnum each : values()) {
				if( each.getValue() == value ) { return each; }
			}
			return unknown;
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
		
		private int value;
		private String name;
		private NetworkModeTaggingEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	};

	/**
	 * Queue scheduling codes: 1 is weighted round robin, 2 is strict, and anything else is
	 * unknown.
	 */
	protected static enum EgressQueueModeEnum {
		unknown (0, "Unknown"),
		wrr (1, "Weighted Round Robin"),
		strict (2, "Strict");
		
		public static EgressQueueModeEnum fromInteger(int value) {
			for( EgressQueueModeEnum each : values()) {
				if( each.getValue() == value ) { return each; }
			}
			return unknown;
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

		private int value;
		private String name;
		private EgressQueueModeEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	};

	/**
	 * Public, unlike the other enums here, and it has no unknown constant. Codes 1 to 32 rise with
	 * the rate up to 900M. Codes 33 to 54 add in-between rates such as 5M and 15M, so declaration
	 * order is not rate order.
	 */
	public static enum RateLimitEnum {
		Unlimited			(1,  "Unlimited"),
		Rate64K				(2,  "64K"),
		Rate128K			(3,  "128K"),
		Rate192K			(4,  "192K"),
		Rate256K			(5,  "256K"),
		Rate320K			(6,  "320K"),
		Rate384K			(7,  "384K"),
		Rate512K			(8,  "512K"),
		Rate768K			(9,  "768K"),
		Rate1M				(10, "1M"),
		Rate2M				(11, "2M"),
		Rate3M				(12, "3M"),
		Rate4M				(13, "4M"),
		Rate6M				(14, "6M"),
		Rate8M				(15, "8M"),
		Rate10M				(16, "10M"),
		Rate20M				(17, "20M"),
		Rate30M				(18, "30M"),
		Rate40M				(19, "40M"),
		Rate50M				(20, "50M"),
		Rate60M				(21, "60M"),
		Rate70M				(22, "70M"),
		Rate80M				(23, "80M"),
		Rate100M			(24, "100M"),
		Rate200M			(25, "200M"),
		Rate300M			(26, "300M"),
		Rate400M			(27, "400M"),
		Rate500M			(28, "500M"),
		Rate600M			(29, "600M"),
		Rate700M			(30, "700M"),
		Rate800M			(31, "800M"),
		Rate900M			(32, "900M"),
		Rate5M				(33, "5M"),
		Rate7M				(34, "7M"),
		Rate9M				(35, "9M"),
		Rate90M				(36, "90M"),
		Rate15M				(37, "15M"),
		Rate25M				(38, "25M"),
		Rate35M				(39, "35M"),
		Rate45M				(40, "45M"),
		Rate55M				(41, "55M"),
		Rate65M				(42, "65M"),
		Rate75M				(43, "75M"),
		Rate85M				(44, "85M"),
		Rate95M				(45, "95M"),
		Rate150M			(46, "150M"),
		Rate250M			(47, "250M"),
		Rate350M			(48, "350M"),
		Rate450M			(49, "450M"),
		Rate550M			(50, "550M"),
		Rate650M			(51, "650M"),
		Rate750M			(52, "750M"),
		Rate850M			(53, "850M"),
		Rate950M			(54, "950M");
		
		/**
		 * An unmatched code maps to Unlimited, so fromInteger(0) or fromInteger(99) both show
		 * "Unlimited" instead of an error.
		 */
		public static RateLimitEnum fromInteger(int value) {
			for(RateLimitEnum v : values()) {
				if( v.value == value ) {
					return v;
				}
			}
			return Unlimited;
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
		
		private int value;
		private String name;
		
		private RateLimitEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	};
	
	/**
	 * Lazily filled caches, one per port speed and software stage; after the first request the
	 * same array instance is returned, so a caller that writes into it changes what later calls
	 * get.
	 */
	private RateLimitEnum[] rateLimits10mVer1_1_x;
	private RateLimitEnum[] rateLimits100mVer1_1_x;
	private RateLimitEnum[] rateLimits1000mVer1_1_x;
	
	private RateLimitEnum[] rateLimits10mVer1_2_x;
	private RateLimitEnum[] rateLimits100mVer1_2_x;
	private RateLimitEnum[] rateLimits1000mVer1_2_x;
	
	private RateLimitEnum[] rateLimits10mVer1_3_x;
	private RateLimitEnum[] rateLimits100mVer1_3_x;
	private RateLimitEnum[] rateLimits1000mVer1_3_x;

	/**
	 * Returns the rate choices for one port in ascending order, chosen by software stage first and
	 * speed second. For example, a card at 1.2.x with a 100 Mbps port gets 19 entries: Unlimited,
	 * 1M to 9M, then 10M to 90M in steps of 10M.
	 */
	protected RateLimitEnum[] getRateLimitOnPort(TNEthernetSpeedEnum speed) {
		// The stage comes from the card's revision string; the branches below compare only its
		// numeric feature point, never the enum identity.
		IonSwVersionPointEnum cardVersion = IonSwVersionPointEnum.parseSoftwareStage(cardMO.getSoftwareRevision());
		
		// Stages at or below 1.1.x use the oldest tables, the only ones offering sub-megabit rates
		// from 64K.
		if( cardVersion.getFeaturePoint() <= IonSwVersionPointEnum.sw_1_1_x.getFeaturePoint() ) {
			switch(speed) {
				case mbps_10: {
					// Built once per instance; 15 entries from Unlimited through 8M.
					if( this.rateLimits10mVer1_1_x == null) {
						this.rateLimits10mVer1_1_x = new RateLimitEnum[] {
								RateLimitEnum.Unlimited,
								RateLimitEnum.Rate64K,
								RateLimitEnum.Rate128K,
								RateLimitEnum.Rate192K,
								RateLimitEnum.Rate256K,
								RateLimitEnum.Rate320K,
								RateLimitEnum.Rate384K,
								RateLimitEnum.Rate512K,
								RateLimitEnum.Rate768K,
								RateLimitEnum.Rate1M,
								RateLimitEnum.Rate2M,
								RateLimitEnum.Rate3M,
								RateLimitEnum.Rate4M,
								RateLimitEnum.Rate6M,
								RateLimitEnum.Rate8M };
					}
					return this.rateLimits10mVer1_1_x;						
				}
				case mbps_100: {
					// 23 entries: the 10 Mbps list plus 10M to 80M in steps of 10M.
					if( this.rateLimits100mVer1_1_x == null ) {
						this.rateLimits100mVer1_1_x = new RateLimitEnum[] {
							RateLimitEnum.Unlimited	
							,RateLimitEnum.Rate64K		
							,RateLimitEnum.Rate128K	
							,RateLimitEnum.Rate192K	
							,RateLimitEnum.Rate256K	
							,RateLimitEnum.Rate320K	
							,RateLimitEnum.Rate384K	
							,RateLimitEnum.Rate512K	
							,RateLimitEnum.Rate768K	
							,RateLimitEnum.Rate1M		
							,RateLimitEnum.Rate2M		
							,RateLimitEnum.Rate3M		
							,RateLimitEnum.Rate4M		
							,RateLimitEnum.Rate6M		
							,RateLimitEnum.Rate8M		
							,RateLimitEnum.Rate10M		
							,RateLimitEnum.Rate20M		
							,RateLimitEnum.Rate30M		
							,RateLimitEnum.Rate40M		
							,RateLimitEnum.Rate50M		
							,RateLimitEnum.Rate60M		
							,RateLimitEnum.Rate70M		
							,RateLimitEnum.Rate80M	
						};
					}
					return this.rateLimits100mVer1_1_x;						
				}
				case gbps_1: {
					// 32 entries: the 100 Mbps list plus 100M to 900M in steps of 100M.
					if( this.rateLimits1000mVer1_1_x == null ) {
						this.rateLimits1000mVer1_1_x = new RateLimitEnum[] {
								 RateLimitEnum.Unlimited
								,RateLimitEnum.Rate64K		
								,RateLimitEnum.Rate128K		
								,RateLimitEnum.Rate192K		
								,RateLimitEnum.Rate256K		
								,RateLimitEnum.Rate320K		
								,RateLimitEnum.Rate384K		
								,RateLimitEnum.Rate512K		
								,RateLimitEnum.Rate768K		
								,RateLimitEnum.Rate1M		
								,RateLimitEnum.Rate2M		
								,RateLimitEnum.Rate3M		
								,RateLimitEnum.Rate4M		
								,RateLimitEnum.Rate6M		
								,RateLimitEnum.Rate8M		
								,RateLimitEnum.Rate10M		
								,RateLimitEnum.Rate20M		
								,RateLimitEnum.Rate30M		
								,RateLimitEnum.Rate40M		
								,RateLimitEnum.Rate50M		
								,RateLimitEnum.Rate60M		
								,RateLimitEnum.Rate70M		
								,RateLimitEnum.Rate80M				
								,RateLimitEnum.Rate100M		
								,RateLimitEnum.Rate200M		
								,RateLimitEnum.Rate300M		
								,RateLimitEnum.Rate400M		
								,RateLimitEnum.Rate500M		
								,RateLimitEnum.Rate600M		
								,RateLimitEnum.Rate700M		
								,RateLimitEnum.Rate800M		
								,RateLimitEnum.Rate900M	
						};
					}
					return this.rateLimits1000mVer1_1_x;						
				}
				// Speeds other than the three listed fall back to every constant in declaration
				// order, which is not sorted by rate; a null speed throws NullPointerException in
				// the switch.
				default : return RateLimitEnum.values();
			}
		} else if( cardVersion.getFeaturePoint() <= IonSwVersionPointEnum.sw_1_2_x.getFeaturePoint() ) {
			switch(speed) {
				case mbps_10: {
					// 10 entries: Unlimited and 1M to 9M in steps of 1M.
					if( this.rateLimits10mVer1_2_x == null) {
						this.rateLimits10mVer1_2_x = new RateLimitEnum[] {
								RateLimitEnum.Unlimited
								,RateLimitEnum.Rate1M
								,RateLimitEnum.Rate2M
								,RateLimitEnum.Rate3M
								,RateLimitEnum.Rate4M
								,RateLimitEnum.Rate5M
								,RateLimitEnum.Rate6M
								,RateLimitEnum.Rate7M
								,RateLimitEnum.Rate8M		
								,RateLimitEnum.Rate9M
							};
					}
					return this.rateLimits10mVer1_2_x;						
				}
				case mbps_100: {
					// 19 entries: the 10 Mbps list plus 10M to 90M in steps of 10M.
					if( this.rateLimits100mVer1_2_x == null ) {
						this.rateLimits100mVer1_2_x = new RateLimitEnum[] {
							RateLimitEnum.Unlimited	
							,RateLimitEnum.Rate1M		
							,RateLimitEnum.Rate2M		
							,RateLimitEnum.Rate3M		
							,RateLimitEnum.Rate4M		
							,RateLimitEnum.Rate5M		
							,RateLimitEnum.Rate6M		
							,RateLimitEnum.Rate7M		
							,RateLimitEnum.Rate8M		
							,RateLimitEnum.Rate9M		
							,RateLimitEnum.Rate10M		
							,RateLimitEnum.Rate20M		
							,RateLimitEnum.Rate30M		
							,RateLimitEnum.Rate40M		
							,RateLimitEnum.Rate50M		
							,RateLimitEnum.Rate60M		
							,RateLimitEnum.Rate70M		
							,RateLimitEnum.Rate80M	
							,RateLimitEnum.Rate90M
						};
					}
					return this.rateLimits100mVer1_2_x;						
				}
				case gbps_1: {
					// 28 entries: the 100 Mbps list plus 100M to 900M; 950M and the 5M steps above
					// 10M are not offered at this stage.
					if( this.rateLimits1000mVer1_2_x == null ) {
						this.rateLimits1000mVer1_2_x = new RateLimitEnum[] {
								 RateLimitEnum.Unlimited
								,RateLimitEnum.Rate1M
								,RateLimitEnum.Rate2M
								,RateLimitEnum.Rate3M
								,RateLimitEnum.Rate4M
								,RateLimitEnum.Rate5M
								,RateLimitEnum.Rate6M
								,RateLimitEnum.Rate7M
								,RateLimitEnum.Rate8M		
								,RateLimitEnum.Rate9M
								,RateLimitEnum.Rate10M		
								,RateLimitEnum.Rate20M		
								,RateLimitEnum.Rate30M		
								,RateLimitEnum.Rate40M		
								,RateLimitEnum.Rate50M		
								,RateLimitEnum.Rate60M		
								,RateLimitEnum.Rate70M		
								,RateLimitEnum.Rate80M				
								,RateLimitEnum.Rate90M
								,RateLimitEnum.Rate100M		
								,RateLimitEnum.Rate200M		
								,RateLimitEnum.Rate300M		
								,RateLimitEnum.Rate400M		
								,RateLimitEnum.Rate500M		
								,RateLimitEnum.Rate600M		
								,RateLimitEnum.Rate700M		
								,RateLimitEnum.Rate800M		
								,RateLimitEnum.Rate900M	
						};
					}
					return this.rateLimits1000mVer1_2_x;						
				}
				// Same fallback as the 1.1.x branch: the full, unsorted constant list.
				default : return RateLimitEnum.values();
			}			
		}
		// Any feature point above 1.2.x ends up here, so these tables also apply to every stage
		// later than 1.3.x.
		switch(speed) {
			case mbps_10: {
				if( this.rateLimits10mVer1_3_x == null) {
					// Same ten values as the 1.2.x table, but kept in its own cache field.
					this.rateLimits10mVer1_3_x = new RateLimitEnum[] {
							 RateLimitEnum.Unlimited
							,RateLimitEnum.Rate1M
							,RateLimitEnum.Rate2M
							,RateLimitEnum.Rate3M
							,RateLimitEnum.Rate4M
							,RateLimitEnum.Rate5M
							,RateLimitEnum.Rate6M
							,RateLimitEnum.Rate7M
							,RateLimitEnum.Rate8M		
							,RateLimitEnum.Rate9M
						};
				}
				return this.rateLimits10mVer1_3_x;						
			}
			case mbps_100: {
				if( this.rateLimits100mVer1_3_x == null ) {
					// 28 entries: Unlimited, 1M to 9M, then 10M to 95M in steps of 5M.
					this.rateLimits100mVer1_3_x = new RateLimitEnum[] {
						RateLimitEnum.Unlimited	
						,RateLimitEnum.Rate1M		
						,RateLimitEnum.Rate2M		
						,RateLimitEnum.Rate3M		
						,RateLimitEnum.Rate4M		
						,RateLimitEnum.Rate5M		
						,RateLimitEnum.Rate6M		
						,RateLimitEnum.Rate7M		
						,RateLimitEnum.Rate8M		
						,RateLimitEnum.Rate9M		
						,RateLimitEnum.Rate10M		
						,RateLimitEnum.Rate15M		
						,RateLimitEnum.Rate20M		
						,RateLimitEnum.Rate25M		
						,RateLimitEnum.Rate30M		
						,RateLimitEnum.Rate35M		
						,RateLimitEnum.Rate40M		
						,RateLimitEnum.Rate45M		
						,RateLimitEnum.Rate50M		
						,RateLimitEnum.Rate55M		
						,RateLimitEnum.Rate60M		
						,RateLimitEnum.Rate65M		
						,RateLimitEnum.Rate70M		
						,RateLimitEnum.Rate75M		
						,RateLimitEnum.Rate80M	
						,RateLimitEnum.Rate85M
						,RateLimitEnum.Rate90M
						,RateLimitEnum.Rate95M
					};
				}
				return this.rateLimits100mVer1_3_x;						
			}
			case gbps_1: {
				if( this.rateLimits1000mVer1_3_x == null ) {
					// 46 entries: the 100 Mbps list followed by 100M to 950M in steps of 50M,
					// covering every constant except the kilobit rates.
					this.rateLimits1000mVer1_3_x = new RateLimitEnum[] {
							 RateLimitEnum.Unlimited
							,RateLimitEnum.Rate1M
							,RateLimitEnum.Rate2M
							,RateLimitEnum.Rate3M
							,RateLimitEnum.Rate4M
							,RateLimitEnum.Rate5M
							,RateLimitEnum.Rate6M
							,RateLimitEnum.Rate7M
							,RateLimitEnum.Rate8M		
							,RateLimitEnum.Rate9M
							,RateLimitEnum.Rate10M		
							,RateLimitEnum.Rate15M		
							,RateLimitEnum.Rate20M		
							,RateLimitEnum.Rate25M		
							,RateLimitEnum.Rate30M		
							,RateLimitEnum.Rate35M		
							,RateLimitEnum.Rate40M		
							,RateLimitEnum.Rate45M		
							,RateLimitEnum.Rate50M		
							,RateLimitEnum.Rate55M		
							,RateLimitEnum.Rate60M		
							,RateLimitEnum.Rate65M		
							,RateLimitEnum.Rate70M		
							,RateLimitEnum.Rate75M		
							,RateLimitEnum.Rate80M				
							,RateLimitEnum.Rate85M
							,RateLimitEnum.Rate90M
							,RateLimitEnum.Rate95M
							,RateLimitEnum.Rate100M		
							,RateLimitEnum.Rate150M		
							,RateLimitEnum.Rate200M		
							,RateLimitEnum.Rate250M		
							,RateLimitEnum.Rate300M		
							,RateLimitEnum.Rate350M		
							,RateLimitEnum.Rate400M		
							,RateLimitEnum.Rate450M		
							,RateLimitEnum.Rate500M		
							,RateLimitEnum.Rate550M		
							,RateLimitEnum.Rate600M		
							,RateLimitEnum.Rate650M		
							,RateLimitEnum.Rate700M		
							,RateLimitEnum.Rate750M		
							,RateLimitEnum.Rate800M		
							,RateLimitEnum.Rate850M		
							,RateLimitEnum.Rate900M	
							,RateLimitEnum.Rate950M	
					};
				}
				return this.rateLimits1000mVer1_3_x;						
			}
			// Unlisted speeds again get all constants in declaration order.
			default : return RateLimitEnum.values();
		}			
	}

		/**
		 * Has no unknown constant: fromInteger falls back to Disabled, so fromInteger(0) shows the
		 * label "Disable", which differs from the constant's own name.
		 */
		protected static enum VlanStateEnum {
			Secure			(1,  "Secure"),
			Disabled		(2,  "Disable"),
			Fallback		(3,  "Fallback"),
			Check			(4,  "Check");
			
			public static VlanStateEnum fromInteger(int value) {
				for(VlanStateEnum each : values()) {
					if( each.value == value ) {
						return each;
					}
				}
				return Disabled;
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
			
			private int value;
			private String name;
			
			private VlanStateEnum(int value, String name) {
				this.value = value;
				this.name = name;
			}
		};
	
}
