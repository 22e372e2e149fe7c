/*
 * Supports card SSH panels with a help lookup keyed by the card's physical name, and with enums
 * that translate integer codes to and from SSH host key actions and statuses. The two switch
 * methods turn a selected PublicKeyTypeEnum into the matching generate or delete action. Every
 * enum keeps an integer value and a display name, returns the name from toString, and resolves
 * integers by a linear fromInteger scan. isvalidKey checks a colon-separated key string.
 */
package com.tn.ion.focalpoint.ui.ion.card.ssh;

import com.tn.ion.focalpoint.ui.ion.card.IonAbstractCardDetailUI;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.mo.MOCard;

public abstract class IonCardAbstractSshUI extends  IonAbstractCardDetailUI {

	private static final long serialVersionUID = 1L;

	public IonCardAbstractSshUI(MOCard cardMO) {
		super(cardMO);

	}

	/**
	 * Upper-cases the physical name so matching ignores case. IONMM or AGENT is checked before the
	 * card models, and S-series names open the page of the matching C-series model at the CARD-SSH
	 * anchor. A null card gives an empty name, which matches nothing.
	 */
	@Override
	protected void startHelpViewer(){
		
		String modelName = cardMO == null ? "" : cardMO.getPhysicalName().toUpperCase();
		
		if (modelName.contains("IONMM") || modelName.contains("AGENT")) {		
			Utils.startHelpViewer("IONMM.html#CARD-SSH");
		} 
		else if (modelName.contains("C3220")) {
			Utils.startHelpViewer("C3220.html#CARD-SSH");
		} else if (modelName.contains("C2220")) {
			Utils.startHelpViewer("C2220.html#CARD-SSH");
		} else if (modelName.contains("C3221")) {
			Utils.startHelpViewer("C3221.html#CARD-SSH");
		} else if (modelName.contains("C3231")) {
			Utils.startHelpViewer("C3231.html#CARD-SSH");
		} else if (modelName.contains("S3220")) {
			Utils.startHelpViewer("C3220.html#CARD-SSH");
		} else if (modelName.contains("S2220")) {
			Utils.startHelpViewer("C2220.html#CARD-SSH");
		} else if(modelName.contains("C3230")){
			Utils.startHelpViewer("C3230.html#CARD-SSH");
		} else if(modelName.contains("S3230")){
			Utils.startHelpViewer("C3230.html#CARD-SSH");
		} else if(modelName.contains("S3231")){
			Utils.startHelpViewer("C3231.html#CARD-SSH");
		} else if(modelName.contains("S3221")){
			Utils.startHelpViewer("C3221.html#CARD-SSH");
		}
	}
	
	/**
	 * Maps each key type to the generation action for the same key set; NOGEN and any other value
	 * give noGen.
	 */
	protected HostKeyGenActionEnum getHostKeyGenActionByKeyType(PublicKeyTypeEnum keyType)
	{
		switch(keyType) {
			case NOGEN:
				return HostKeyGenActionEnum.noGen;
			case RSA:
				return HostKeyGenActionEnum.genRsaKey;
			case DSA:
				return HostKeyGenActionEnum.genDsaKey;
			case BOTH:
				return HostKeyGenActionEnum.genBothKeys;
			default:
				return HostKeyGenActionEnum.noGen;				
		}
	}
	
	/**
	 * Same mapping for deletion: NOGEN gives noDel, and RSA, DSA and BOTH give the matching delete
	 * action.
	 */
	protected DeleteKeyActionEnum getDelActionByKeyType(PublicKeyTypeEnum keyType){
		switch(keyType) {
			case NOGEN:
				return DeleteKeyActionEnum.noDel;
			case RSA:
				return DeleteKeyActionEnum.delRsaKey;
			case DSA:
				return DeleteKeyActionEnum.delDsaKey;
			case BOTH:
				return DeleteKeyActionEnum.delBothKeys;
			default:
				return DeleteKeyActionEnum.noDel;				
		}
	}
	
	/**
	 * Returns true as soon as any colon-separated part is not all digits, or is a number other
	 * than zero. A key whose parts are all zeros or empty, e.g. "00:00:00", gives false, while
	 * "00:1A" gives true.
	 */
	protected boolean isvalidKey(String keyString){
		String[] key = keyString.split(":");
		boolean isValid = false;
		for(int i=0; i < key.length; i++){
			if(!isNumeric(key[i])) {
				isValid = true;
				break;
			}
			
			if(key[i].length() > 0 && Integer.parseInt(key[i]) != 0) {
				isValid = true;
				break;
			}
		} 
		return isValid;
	}

	/**
	 * Checks that every character is a digit, scanning from the end; an empty string passes
	 * because the loop never runs.
	 */
	private boolean isNumeric(String str) {
		int i = str.length(); 
		while (--i >= 0) {
			if (!Character.isDigit(str.charAt(i)))
				return false;
		}
		return true;
	}
	
	/**
	 * Key type choices with their integer codes; NOGEN and BOTH both carry 0.
	 */
	protected enum PublicKeyTypeEnum{
		NOGEN(0, "No Gen"),
		RSA(10000, "RSA"),
		DSA(20000, "DSA"),
		BOTH(0, "Both");
		
		private int value;
		private String name;
		
		/**
		 * Scans in declaration order, so 0 resolves to NOGEN before BOTH is reached. An unmatched
		 * value gives null, since this enum has no unknown constant.
		 */
		public static PublicKeyTypeEnum fromInteger(int value){
			PublicKeyTypeEnum[] values = PublicKeyTypeEnum.values(); 
			
			for(PublicKeyTypeEnum each : values){
				if(each.getValue() == value){
					return each;
				}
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

		PublicKeyTypeEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}
	
	/**
	 * Host key generation action codes run from 1 to 4, with 0 for unknown.
	 */
	protected enum HostKeyGenActionEnum {
		unknown(0, "Unknown"),
		noGen(1, "noGen"),
		genRsaKey(2, "genRsaKey"),
		genDsaKey(3, "genDsaKey"),
		genBothKeys(4, "genBothKeys");
		
		private int value;
		private String name;
		
		/**
		 * Any code outside the declared values, e.g. 7, resolves to unknown instead of null.
		 */
		public static HostKeyGenActionEnum fromInteger(int value){
			HostKeyGenActionEnum[] values = HostKeyGenActionEnum.values(); 
			
			for(HostKeyGenActionEnum each : values){
				if(each.getValue() == value){
					return each;
				}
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
		
		HostKeyGenActionEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}
	
	/**
	 * Generation status codes start at 1 for unknown, unlike the action enums, where unknown is 0.
	 */
	protected enum HostKeyGenStatusEnum{
		unknown(1,"Unknown"),
		success(2, "Success"),
		failure(3, "Failure"),
		inProgress(4, "In Progress");
		
		private int value;
		private String name;
		
		public static HostKeyGenStatusEnum fromInteger(int value){
			HostKeyGenStatusEnum[] values = HostKeyGenStatusEnum.values(); 
			
			for(HostKeyGenStatusEnum each : values){
				if(each.getValue() == value){
					return each;
				}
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

		HostKeyGenStatusEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}
	
	/**
	 * Save action codes are 1 for no save and 2 for save, with 0 for unknown; fromInteger falls
	 * back to unknown.
	 */
	protected enum HostKeySaveActionEnum{
		unknown(0, "Unknown"),
		noSave(1, "No Save"),
		save(2, "Save");
		
		private int value;
		private String name;
		
		public static HostKeySaveActionEnum fromInteger(int value){
			HostKeySaveActionEnum[] values = HostKeySaveActionEnum.values(); 
			
			for(HostKeySaveActionEnum each : values){
				if(each.getValue() == value){
					return each;
				}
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
		
		HostKeySaveActionEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}
	
	/**
	 * Save status uses the same 1 to 4 layout as the generation status.
	 */
	protected enum HostKeySaveStatusEnum{
		unknown(1, "Unknown"),
		success(2, "Success"),
		failure(3, "Failure"),
		inProgress(4, "In Progress");
		
		private int value;
		private String name;
		
		public static HostKeySaveStatusEnum fromInteger(int value){
			HostKeySaveStatusEnum[] values = HostKeySaveStatusEnum.values(); 
			
			for(HostKeySaveStatusEnum each : values){
				if(each.getValue() == value){
					return each;
				}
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

		HostKeySaveStatusEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}
	
	/**
	 * Delete action codes mirror the generation actions, 1 to 4 with 0 for unknown;
	 * getDelActionByKeyType produces noDel or one of the delete values.
	 */
	protected enum DeleteKeyActionEnum{
		unknown(0, "Unknown"),
		noDel(1, "noDel"),
		delRsaKey(2, "delRsaKey"),
		delDsaKey(3, "delDsaKey"),
		delBothKeys(4, "delBothKeys");
		
		private int value;
		private String name;
		
		public static DeleteKeyActionEnum fromInteger(int value){
			DeleteKeyActionEnum[] values = DeleteKeyActionEnum.values(); 
			
			for(DeleteKeyActionEnum each : values){
				if(each.getValue() == value){
					return each;
				}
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

		DeleteKeyActionEnum(int value, String name) {
			this.value = value;
			this.name = name;
		}
	}
}
