/*
 * Base class for the detail screens of a single port on a card. The constructor reads the port
 * object once and fills the shared fields: device IP, parent card, card and port indexes, port
 * number and SNMP context. Subclasses read those fields, while startHelpViewer picks a help page
 * from the card type. doVirtualCableTest is the one SNMP workflow here: it checks the test status,
 * writes the start action, polls the status until a terminal value or 30000 ms have passed, then
 * calls fetchValues. The nested enums turn MIB integer codes into display labels through
 * fromInteger lookups, which return null or a fallback constant for codes they do not list.
 */
package com.tn.ion.focalpoint.ui.ion.port;

import com.tn.ion.focalpoint.ui.IonAbstractDetailUI;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mib.MibTableDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.mo.MOFeatureController;
import com.tn.refactoring.mo.MOPort;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;
import com.tn.refactoring.ui.annotation.LongTimeAction;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The base DetailUI for all the ports.
 */
public abstract class IonAbstractPortDetailUI extends IonAbstractDetailUI{
	private static final long serialVersionUID = 6194451139650807659L;
	/**
	 * Device IP taken from the port object; doVirtualCableTest uses it to look up the SNMP
	 * executer.
	 */
	protected String IP;
	/**
	 * The port's parent cast to MOCard; the constructor throws ClassCastException if the parent is
	 * some other type.
	 */
	protected MOCard cardMO;
	protected MOPort portMO;
	
	/**
	*  The corresponding card physical index
	*/	
	protected String cardIndex;
	
	/**
	*  This is the context which is used when sending SNMP
	*  Query. 
	*/
	private String cardContext;
	
	
    
	/**
	 *  The port entry index.
	 */
	 
	protected String portIndex;
	
	/**
	 *The port number for this port
	 */
	protected int portNumber;
	
	
	
	/**
	 * Every field is copied once here, so later changes to the port object's indexes or number are
	 * not seen by this screen. A null parent fails at cardMO.getPhysicalIndex() with a
	 * NullPointerException.
	 */
	protected IonAbstractPortDetailUI(MOPort portMO){
		IP = portMO.getIP();
		this.portMO = portMO;
		this.cardMO = (MOCard) portMO.getParent();
		cardIndex = cardMO.getPhysicalIndex();
		portIndex = portMO.getPhysicalIndex();
		portNumber = portMO.getPortNumber();
		// When the card supports the new context environment, the context is the card physical
		// index, the same string as cardIndex; otherwise it stays null.
		cardContext = MOFeatureController.isSupported_NewCardContextEnv(cardMO)?cardMO.getPhysicalIndex():null;
		
	}
	
	
	/**
	 * May return null when the card lacks the new context feature; callers pass it through as the
	 * SNMP context.
	 */
	protected String getSnmpContext(){
		return cardContext;
	}

	
	 /**
	  * Input components are disabled only when the card reports hardware mode; in any other mode,
	  * or with no card, they are left as they are.
	  */
	 @Override
	 public void checkConfigurationMode(){
		    if(cardMO != null && cardMO.isHardwareMode()){
		            disableInputComponents();
		    }
    }
	
	/**
	 * Chooses the help page from the card type; most types open "<type>.html#PORT". C4110 opens
	 * its page without an anchor, C4120 opens "x4120.html#PORT", C6120 opens the C6110 page, and
	 * AGENTCARD opens "IONMM.html". Any other type opens nothing, and a null type enum throws
	 * NullPointerException in the switch.
	 */
	@Override
	protected void startHelpViewer(){
		 switch( cardMO.getTypeEnum() ){
         case C2110 :
                 Utils.startHelpViewer( "C2110.html#PORT" );
                 break;
         case C3100 :
                 Utils.startHelpViewer( "C3100.html#PORT" );
                 break;
         case C3110 :
             Utils.startHelpViewer( "C3110.html#PORT" );
             break;
         case C2210 :
             Utils.startHelpViewer( "C2210.html#PORT" );
             break;
         case C3210 :
             Utils.startHelpViewer( "C3210.html#PORT" );
             break;
         case C2220 :
             Utils.startHelpViewer( "C2220.html#PORT" );
             break;
         case C3220 :
             Utils.startHelpViewer( "C3220.html#PORT" );
             break;
         case C3221 :
             Utils.startHelpViewer( "C3221.html#PORT" );
             break;
         case C3230 :
             Utils.startHelpViewer( "C3230.html#PORT" );
             break;
         case C3231 :
             Utils.startHelpViewer( "C3231.html#PORT" );
             break;
         case C4110 :
             Utils.startHelpViewer( "C4110.html" );
             break;
         case C4120 :
             Utils.startHelpViewer( "x4120.html#PORT" );
             break;
         case C6010 :
             Utils.startHelpViewer( "C6010.html#PORT" );
             break;             
         case C6120 :
             Utils.startHelpViewer( "C6110.html#PORT" );
             break;
         case C6210:
        	 Utils.startHelpViewer( "C6210.html#PORT" );
        	 break;
         // No break is needed here because this is the last case.
         case AGENTCARD:
        	 Utils.startHelpViewer( "IONMM.html" );
         }


	}
	/**
	 * The search starts at comp's parent, so comp itself is never returned even if it is a
	 * BorderedPanel; the result is the nearest enclosing one, or null at the top of the hierarchy.
	 */
	protected BorderedPanel getParentBorderPanel(JComponent comp){
			for(Container parent = comp.getParent();parent != null;parent = parent.getParent()){
					if(parent instanceof BorderedPanel) 
					return (BorderedPanel)parent;
			}
			return null;
	}	

	/**
	 * Finds comp's position among its direct parent's children by reference identity, or -1 if it
	 * is absent. The parent must be a JPanel or the cast throws, and a parentless comp throws
	 * NullPointerException at getComponentCount.
	 */
	protected int getComponentIndex(JComponent comp){
			JPanel parentPanel = (JPanel)comp.getParent();
			int len = parentPanel.getComponentCount();
			for(int i = 0; i < len; i++){
					Component each = parentPanel.getComponent(i);
					if(each == comp) return i;
			}
			return -1;
	}
	
	/**
	 * The annotation names a 30-second timeout and updateUIValues as the finish function; the
	 * 30000 ms poll limit below uses the same span.
	 */
	@LongTimeAction(timeoutSeconds=30, finishedFunctionName="updateUIValues")
	protected void doVirtualCableTest(){
		// With no executer for this IP the method returns at once, with no feedback and no
		// fetchValues call.
		SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
		if(snmpexe == null) return;
		String rowIndex = portMO.getPhysicalIndex();
		// Unlike getSnmpContext, this context is the card physical index whenever a card is
		// present, whatever the feature check in the constructor decided.
		String context = cardMO == null ? null : cardMO.getPhysicalIndex();
		JavaValue jvStatus = null;
		TDRTestStatusEnum testStatus = null;
		try {
			// Pre-check: a status of testAlreadyRunning (code 3) sets the feedback and stops
			// before anything is written. If this read throws, the exception is printed and the
			// test is still started.
			jvStatus = snmpexe.getTableCell(MibTableDef.ionIfTDRTestStatus,rowIndex, context);
			// A null cell gives a null status, and so does an unlisted code, because
			// TDRTestStatusEnum.fromInteger returns null then; neither blocks the start.
			testStatus = jvStatus == null ? null : TDRTestStatusEnum.fromInteger(jvStatus.toInt());
			if(TDRTestStatusEnum.testAlreadyRunning.equals(testStatus)){
				lastOperationFeedback = "Virtual Cable test is running already!";
				return;
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}	
		try{
			// Writing 1 to the action cell starts the test. If the write fails, the feedback is
			// set and the method returns without polling or fetchValues.
			snmpexe.setTableCell(MibTableDef.ionIfTDRTestAction, new JavaValue(1), rowIndex, context);
		}catch(Exception e){
			e.printStackTrace();
			lastOperationFeedback = "Virtual Cable test failed!";
			return;
		}
			// The clock starts after the start action is written, so the 30000 ms bound covers
			// only polling. For example, an iteration that begins 30001 ms after this point exits
			// the loop.
			long startTime = System.currentTimeMillis();
			long timeout = 30000;
		try{
			// Poll the test status until it finishes or the timeout elapses
			for(;;){
				// The elapsed-time check comes first in each pass. A failed read is printed and
				// the previous status is kept, so an exception alone never ends the loop early.
				try{
					if(System.currentTimeMillis()-startTime>timeout){
						break;
					}
					jvStatus = snmpexe.getTableCell(MibTableDef.ionIfTDRTestStatus,rowIndex, context);
					testStatus = jvStatus == null ? null : TDRTestStatusEnum.fromInteger(jvStatus.toInt());	
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Only testSuccess (1) and testFailed (2) end the loop before the timeout; success
				// leaves the feedback unchanged, while failure sets a message. Any other status,
				// including null, unknown (0), testAlreadyRunning (3) and testUnknownState (4),
				// keeps polling. A timeout also leaves the feedback unchanged.
				if(TDRTestStatusEnum.testSuccess.equals(testStatus)){
					break;
				}else if(TDRTestStatusEnum.testFailed.equals(testStatus)){
					lastOperationFeedback = "Virtual Cable test is failed!";
					break;
				}
			} 
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			// Runs on every path that reaches polling (success, failure or timeout) so the screen
			// reloads the port's values afterwards.
			fetchValues();
		}
	}
	
	
	/**
	 * Physical-mode codes 0 to 12. fromInteger searches linearly and returns null for unlisted
	 * codes; toString returns the label, so fromInteger(4) shows as "10/100/1000BaseT".
	 */
	public enum EthPhyModeEnum {
		UNKNOWN(0, "Unknown"), phy10_100BaseT(1, "10/100BaseT"), 
		phy100BaseFX(2, "100BaseFX"), phy1000BaseX(3, "1000BaseX"), 
		phy10_100_1000BaseT(4, "10/100/1000BaseT"), phySGMII(5, "SGMII"),
		phy10GBase_LRM(6,"10GBase LRM"),
		phy10GBase_SR(7,"10GBase SR"),
		phy10GBase_LR(8,"10GBase LR"),
		phy10GBase_ER(9,"10GBase ER"),
		phy10GBase_ZR(10,"10GBase ZR"),
		phy10GBase_T(11,"10GBase-T"),
		phy10GBase_auto(12,"10GBase-auto");

		private int value;

		private String name;

		EthPhyModeEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}

		public static EthPhyModeEnum fromInteger(int value) {
			for (EthPhyModeEnum v : values()) {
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
			return value;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * Covers codes 0 to 3 only, and its code 1 is labelled "100BaseT", whereas the same code in
	 * EthPhyModeEnum reads "10/100BaseT". Unlisted codes give null.
	 */
	public enum EthPhyMode_100M_OnlyEnum {
		UNKNOWN(0, "Unknown"), phy100BaseT(1, "100BaseT"),
		phy100BaseFX(2, "100BaseFX"), phy1000BaseX(3, "1000BaseX");

		private int value;

		private String name;

		EthPhyMode_100M_OnlyEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}

		public static EthPhyMode_100M_OnlyEnum fromInteger(int value) {
			for (EthPhyMode_100M_OnlyEnum v : values()) {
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
			return value;
		}

		public String getName() {
			return name;
		}
	}

	/**
	 * Crossover codes start at 1, so 0 or any code above 3 gives null from fromInteger.
	 */
	public enum AutoCrossModeEnum {
		MDI(1, "MDI"), MDIX(2, "MDIX"), AUTO(3, "Auto");

		private int value;

		private String name;

		AutoCrossModeEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}

		public static AutoCrossModeEnum fromInteger(int value) {
			for (AutoCrossModeEnum v : values()) {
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
			return value;
		}

		public String getName() {
			return name;
		}
	}

	
	/**
	 * fromInteger uses a switch, so it never returns null: 1 is Pass, 2 is Discard, and every
	 * other code, such as 0 or 7, becomes notApplicable.
	 */
	public enum IfL2cpEnums {
		Pass(1,"Pass"), Discard(2,"Discard"), notApplicable(3,"NotApplicable");
		public static IfL2cpEnums fromInteger(int value) {
			switch (value) {
				case 1:
					return Pass;
				case 2:
					return Discard;
				default:
					return notApplicable;
			}
		}
		@Override
		public String toString() {
			return name;
		}
		private int value;
		private String name;
		public int getValue() {return value;}
		public String getName() {return name;}
		IfL2cpEnums(int value, String name){
			this.value = value;
			this.name = name;
		}
	}
    
	/**
	 * Speed codes 1 to 4; code 3 is labelled "1000Mbps", not in Gbps. Unlisted codes give null.
	 */
	public enum TNEthernetSpeedEnum {
        mbps_10(1,"10Mbps"),mbps_100(2,"100Mbps"),gbps_1(3,"1000Mbps"),gbps_10(4,"10Gbps");

        private int value;
	    private String name;

	    public static TNEthernetSpeedEnum fromInteger(int value) {
	       for (TNEthernetSpeedEnum v : values()) {
	            if (v.value == value) {
	                 return v;
	            }
	        }
	        return null;
        }

        public String toString() {return name;}
        public int getValue() {return value;}
        public String getName() {return name;}
        TNEthernetSpeedEnum(int value, String name){
                this.value = value;
                this.name = name;
        }
    }

	/**
	 * Duplex codes 1 and 2 only; any other code gives null.
	 */
	public enum TNEthernetDuplexEnum {
        half_duplex(1,"Half Duplex"),full_duplex(2,"Full Duplex");

        private int value;
	    private String name;

	    public static TNEthernetDuplexEnum fromInteger(int value) {
	       for (TNEthernetDuplexEnum v : values()) {
	            if (v.value == value) {
	                 return v;
	            }
	        }
	        return null;
        }

        public String toString() {return name;}
        public int getValue() {return value;}
        public String getName() {return name;}
        TNEthernetDuplexEnum(int value, String name){
                this.value = value;
                this.name = name;
        }
    }

	/**
	 * Same codes and labels as PauseOperModeEnum, but the two are distinct types, so a value of
	 * one cannot be assigned to the other. Unlisted codes give null.
	 */
	public enum PauseAdminModeEnum {
         disabled(1,"Disabled"),enabledXmit(2,"Enabled Tx"),enabledRcv(3,"Enabled Rx"),enabledXmitAndRcv(4,"Enabled Tx And Rx");

         private int value;
		 private String name;

		 public static PauseAdminModeEnum fromInteger(int value) {
		       for (PauseAdminModeEnum v : values()) {
		            if (v.value == value) {
		                 return v;
		            }
		        }
		        return null;
        }

        public String toString() {return name;}
        public int getValue() {return value;}
        public String getName() {return name;}
        PauseAdminModeEnum(int value, String name){
                this.value = value;
                this.name = name;
        }
	}

	/**
	 * Mirrors PauseAdminModeEnum code for code; fromInteger returns null outside 1 to 4.
	 */
	public enum PauseOperModeEnum {
	         disabled(1,"Disabled"),enabledXmit(2,"Enabled Tx"),enabledRcv(3,"Enabled Rx"),enabledXmitAndRcv(4,"Enabled Tx And Rx");

	         private int value;
			 private String name;

			 public static PauseOperModeEnum fromInteger(int value) {
			       for (PauseOperModeEnum v : values()) {
			            if (v.value == value) {
			                 return v;
			            }
			        }
			        return null;
	        }

	        public String toString() {return name;}
	        public int getValue() {return value;}
	        public String getName() {return name;}
	        PauseOperModeEnum(int value, String name){
	                this.value = value;
	                this.name = name;
	        }
	}


	  /**
	   * Pair status codes 1 to 5; code 0 or any unlisted code gives null.
	   */
	  public enum TDRResultPairStatusEnum {
		   	unknown(1,"Unknown"),normal(2,"Normal"),impedanceMismatch(3,"Impedance Mismatch"),shorted(4,"Shorted"),open(5,"Open");

		   	private int value;
		   	private String name;

		   	public static TDRResultPairStatusEnum fromInteger(int value) {
			       for (TDRResultPairStatusEnum v : values()) {
			            if (v.value == value) {
			                 return v;
			            }
			        }
			        return null;
	        }

	        public String toString() {return name;}
	        public int getValue() {return value;}
	        public String getName() {return name;}
		    TDRResultPairStatusEnum(int value, String name){
		            this.value = value;
		            this.name = name;
		    }
	  }

	  /**
	   * Length unit codes 1 to 4; unlisted codes give null.
	   */
	  public enum TDRResultPairLengthUnitEnum {
		   	unknown(1,"Unknown"),meter(2,"Meter(s)"),centimeter(3,"Centimeter(s)"),kilometer(4,"Kilometer(s)");

		   	private int value;
		   	private String name;

		   	public static TDRResultPairLengthUnitEnum fromInteger(int value) {
			       for (TDRResultPairLengthUnitEnum v : values()) {
			            if (v.value == value) {
			                 return v;
			            }
			        }
			        return null;
	        }
	        public String toString() {return name;}
	        public int getValue() {return value;}
	        public String getName() {return name;}
		    TDRResultPairLengthUnitEnum(int value, String name){
		            this.value = value;
		            this.name = name;
		    }
	  }

	  /**
	   * Status codes read by doVirtualCableTest: 1 and 2 end polling, 3 prevents a new start, and
	   * 0 and 4 keep polling. The labels match the constant names.
	   */
	  public enum TDRTestStatusEnum {
		  unknown(0,"Unknown"),
		  testSuccess(1,"testSuccess"),
		  testFailed(2,"testFailed"),
		  testAlreadyRunning(3,"testAlreadyRunning"),
		  testUnknownState(4,"testUnknownState");
		  
		  TDRTestStatusEnum(int value, String name){
		      this.value = value;
		      this.name = name;
		  }	  
		  private int value;
		  private String name;
		
		  public static TDRTestStatusEnum fromInteger(int value) {
		     for (TDRTestStatusEnum v : values()) {
		          if (v.value == value) {
		               return v;
		          }
		      }
		      return null;
		  }

		  public String toString() {
		    return getName();
		  }
		  public int getValue() {
		    return value;
		  }
		  public String getName() {
		    return name;
		  }
	  }

	  public enum PortLoopbackTypeEnum {
	  			/*
	  			 * ionIfLoopbackNoLoopback                 INTEGER ::= 0
				 * ionIfLoopbackPhyLayerLoopback            INTEGER ::= 1
				 * ionIfLoopbackMacLayerLoopback            INTEGER ::= 2
				 * ionIfLoopbackAlternateLoopback          INTEGER ::= 3
				 * ionIfLoopbackRemotePeerLoopback         INTEGER ::= 4
	  			 */
		   	NoLoopback(0,"No Loopback"),
		   	PhyLayerLB(1,"PHY Layer"),
		   	MacLayerLB(2,"MAC Layer"),
		   	AlternateLB(3,"Alternate"),
		   	RemotePeerLB(4,"Remote Peer"),
		   	/**
		   	 * Fallback for unlisted codes; Integer.MIN_VALUE cannot collide with any of the listed
		   	 * codes 0 to 4.
		   	 */
		   	Unknown(Integer.MIN_VALUE,"Unknown");

		   	private int value;
		   	private String name;

		   	/**
		   	 * Never returns null; for example, code 9 maps to Unknown.
		   	 */
		   	public static PortLoopbackTypeEnum fromInteger(int value) {
			       for (PortLoopbackTypeEnum v : values()) {
			            if (v.value == value) {
			                 return v;
			            }
			        }
			        return Unknown;
	        }

	        public String toString() {return name;}
	        public int getValue() {return value;}
	        public String getName() {return name;}
		    PortLoopbackTypeEnum(int value, String name){
		            this.value = value;
		            this.name = name;
		    }
	  }

	  /**
	   * Code 0 and every unlisted code both map to Unknown, so fromInteger never returns null.
	   */
	  public enum PortLoopbackStatusEnum {
	   	/*
		 * ionIfLoopbackStatusUnknown             INTEGER ::= 0
		 * ionIfLoopbackStatusNoLoopback           INTEGER ::= 1
		 * ionIfLoopbackStatusIntiateLoopback      INTEGER ::= 2
		 * ionIfLoopbackStatusTerminateLoopback    INTEGER ::= 3
		 * ionIfLoopbackStatusInProcess            INTEGER ::= 4
		 * ionIfLoopbackStatusLocalInLoopback      INTEGER ::= 5
		 * ionIfLoopbackStatusRemoteInLoopback     INTEGER ::= 6
			 */
		   	Unknown(0,"Unknown"),
	   		noLoopback(1,"No Loopback"),
	   		intiateLoopback(2,"Intiate Loopback"),
	   		terminateLoopback(3,"Terminate Loopback"),
	   		inProcess(4,"In Process"),
	   		localInLoopback(5,"Local In Loopback"),
	   		remoteInLoopback(6,"Remote In Loopback");

		   	private int value;
		   	private String name;

		   	public static PortLoopbackStatusEnum fromInteger(int value) {
			       for (PortLoopbackStatusEnum v : values()) {
			            if (v.value == value) {
			                 return v;
			            }
			        }
			        return Unknown;
	        }

	        public String toString() {return name;}
	        public int getValue() {return value;}
	        public String getName() {return name;}
		    PortLoopbackStatusEnum(int value, String name){
		            this.value = value;
		            this.name = name;
		    }
	  }


	  
	  /**
	   * Line codes start at 0 (primary) and 1 (secondary); any other code gives null.
	   */
	  public enum ActiveLineEnum {
		   	primary(0,"Primary"),secondary(1,"Secondary");

		   	private int value;
		   	private String name;

		   	public static ActiveLineEnum fromInteger(int value) {
			       for (ActiveLineEnum v : values()) {
			            if (v.value == value) {
			                 return v;
			            }
			        }
			        return null;
	        }

	        public String toString() {return name;}
	        public int getValue() {return value;}
	        public String getName() {return name;}
		    ActiveLineEnum(int value, String name){
		            this.value = value;
		            this.name = name;
		    }
	  }
	  
	  public enum NetworkTaggingEnum {
		  	unmodified(1,"Unmodified"),removeTag(2,"Remove Tag"),addTag(3,"Add Tag");
		  	
		  	private int value;
		  	private String name;
		  	
		  	/**
		  	 * Matches by getValue; codes other than 1 to 3 give null.
		  	 */
		  	public static NetworkTaggingEnum fromInteger(int value) {
		  		for(NetworkTaggingEnum each: NetworkTaggingEnum.values()) {
		  			if(each.getValue()==value) return each;
		  		}
		  		return null;
		  	}
		  	
		  	/**
		  	 * Matches only the exact decimal text of a code: "2" gives removeTag, while "02", " 2"
		  	 * or null give null.
		  	 */
		  	public static NetworkTaggingEnum fromInteger(String value) {
		  		for(NetworkTaggingEnum each: NetworkTaggingEnum.values()) {
		  			if(String.valueOf(each.getValue()).equals(value))
		  				return each;
		  		}
		  		return null;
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

			NetworkTaggingEnum(int value, String name){
				this.value = value;
				this.name = name;
			}
	  }
	  
	  /**
	   * Codes 1 to 4, with the same two lookups as NetworkTaggingEnum: by int, or by exact decimal
	   * text, with null when nothing matches.
	   */
	  public enum AlarmIndicationSignalEnum {
		  	alarm(1,"Alarm"),normal(2,"Normal"),yellow(3,"Yellow"),red(4,"Red");
		  	
		  	private int value;
		  	private String name;
		  	
		  	public static AlarmIndicationSignalEnum fromInteger(int value) {
		  		AlarmIndicationSignalEnum[] values = AlarmIndicationSignalEnum.values();
		  		for(AlarmIndicationSignalEnum each: values) {
		  			if(each.getValue()==value) return each;
		  		}
		  		return null;
		  	}
		  	
		  	public static AlarmIndicationSignalEnum fromInteger(String value) {
		  		AlarmIndicationSignalEnum[] values = AlarmIndicationSignalEnum.values();
		  		for(AlarmIndicationSignalEnum each: values) {
		  			if(String.valueOf(each.getValue()).equals(value))
		  				return each;
		  		}
		  		return null;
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

			AlarmIndicationSignalEnum(int value, String name){
				this.value = value;
				this.name = name;
			}
	  }


	  /**
	   * Unlisted codes fall back to no, so 0 reads as "No" rather than null.
	   */
	  public enum IonTDMLongHaul {
		   	yes(1,"Yes"),no(2,"No");
		   	
		   	private int value;
		   	private String name;
		   	
		   	public static IonTDMLongHaul fromInteger(int value) {
			       for (IonTDMLongHaul v : values()) {
			            if (v.value == value) {
			                 return v;
			            }
			        }
			        return no;
	        }
		   	
	        public String toString() {return name;}
	        public int getValue() {return value;}
	        public String getName() {return name;}
		    IonTDMLongHaul(int value, String name){
		            this.value = value;
		            this.name = name;
		    }
	  }

	  /**
	   * Buildout codes 1 to 12; code 0 and any unlisted code return Unknown, so fromInteger never
	   * returns null.
	   */
	  public enum IonIfTDMT1E1LineBuildoutEnum {
		   	Unknown(0,""),
		   	/* For T1/E1 */
		   	E13_0V120ohm(1,"e13-0V120ohm"),
		   	E12_37V75ohm(2,"e12-37V75ohm"),
		   	T1SH_DSX_0_133ANSIT1403(3,"t1SH-DSX-0-133ANSIT1403"),
		   	T1SH_DSX_133_266 (4,"t1SH-DSX-133-266"),
		   	T1SH_DSX_266_399 (5,"t1SH-DSX-266-399"),
		   	T1SH_DSX_399_533 (6,"t1SH-DSX-399-533"),
		   	T1SH_DSX_533_655 (7,"t1SH-DSX-533-655"),
		   	T1SH_DSX_6V(8,"t1SH-DSX-6V"),
		   	T1LH_0dB(9,"t1LH-0dB"),
		   	T1LH_m7_5dB(10,"t1LH-m7-5dB"),
		   	T1LH_m15dB(11,"t1LH-m15dB"),
		   	T1LH_m22_5dB(12,"t1LH-m22-5dB");

		   	private int value;
		   	private String name;
		
		   	public static IonIfTDMT1E1LineBuildoutEnum fromInteger(int value) {
			       for (IonIfTDMT1E1LineBuildoutEnum v : values()) {
			            if (v.value == value) {
			                 return v;
			            }
			        }
			        return Unknown;
	        }
		
	        public String toString() {return name;}
	        public int getValue() {return value;}
	        public String getName() {return name;}
		    IonIfTDMT1E1LineBuildoutEnum(int value, String name){
		            this.value = value;
		            this.name = name;
		    }
	  }

	  /**
	   * Codes 1 (Boost) and 2 (Normal); code 0 and any unlisted code return Unknown.
	   */
	  public enum IonIfTDME3DS3LineBuildoutEnum {
		   	Unknown(0,""),
		   	/* For E3/DS3 */
		   	Boost(1,"Boost"),
		   	Normal(2,"Normal");

		   	private int value;
		   	private String name;
		
		   	public static IonIfTDME3DS3LineBuildoutEnum fromInteger(int value) {
			       for (IonIfTDME3DS3LineBuildoutEnum v : values()) {
			            if (v.value == value) {
			                 return v;
			            }
			        }
			        return Unknown;
	        }
		
	        public String toString() {return name;}
	        public int getValue() {return value;}
	        public String getName() {return name;}
		    IonIfTDME3DS3LineBuildoutEnum(int value, String name){
		            this.value = value;
		            this.name = name;
		    }
	  }
}
