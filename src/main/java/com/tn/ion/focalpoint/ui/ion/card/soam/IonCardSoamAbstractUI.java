/*
 * Provides shared support for card SOAM panels: the SNMP context taken from the card's physical
 * index, help pages chosen by card model, validation of text fields, reading the last SOAM error
 * from the device, and value types for MEG, MA, MEP and port entries. When a check fails, the
 * validation helpers show an error, select the field's text and focus it so the user can retype.
 * The item classes build dotted SNMP index strings, which divideSnmpIndexIntoIDs splits back into
 * integers, and SoamItem equality rests on those strings. All item classes are inner classes, so
 * each instance belongs to its enclosing panel.
 */
package com.tn.ion.focalpoint.ui.ion.card.soam;

import com.tn.ion.focalpoint.ui.ion.card.IonAbstractCardDetailUI;
import com.tn.ion.focalpoint.ui.utils.UIUtils;
import com.tn.ion.focalpoint.utils.Utils;
import com.tn.refactoring.enums.CardTypeEnum;
import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mo.MOCard;
import com.tn.refactoring.snmp.JavaValue;
import com.tn.refactoring.snmp.SnmpClientService;
import com.tn.refactoring.snmp.SnmpExecuter;

import java.awt.Component;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * SOAM Tab
 *
 */
public abstract class IonCardSoamAbstractUI extends IonAbstractCardDetailUI {

	/** serialVersionUID */
	private static final long serialVersionUID = 1774740149342577669L;

	protected static final String DEFAULT_MAC_ADDRESS = "00:00:00:00:00:00";

	public IonCardSoamAbstractUI(MOCard cardMO) {
		super(cardMO);
	}

	/**
	 * Final, so every SOAM subclass queries the same context; with no card the context is null.
	 */
	@Override
	protected final String getSnmpContext() { 
		return cardMO == null ? null : cardMO.getPhysicalIndex(); 
	}
	
	/**
	 * Tests substrings of the card type's display name in order. S-series models open the page of
	 * the matching C-series model, and a name that matches none of the checks opens no help.
	 */
	@Override
	protected final void startHelpViewer(){
		
		CardTypeEnum cardType = cardMO.getTypeEnum();
		
		if(cardType == null){return;}
		
		String name = cardType.getDisplay();
		
		if (name.contains("C3220")) {
			Utils.startHelpViewer("C3220.html");
		} else if (name.contains("C2220")) {
			Utils.startHelpViewer("C2220.html");
		} else if (name.contains("C3221")) {
			Utils.startHelpViewer("C3221.html");
		} else if (name.contains("C3231")) {
			Utils.startHelpViewer("C3231.html");
		} else if (name.contains("S3220")) {
			Utils.startHelpViewer("C3220.html");
		} else if (name.contains("S2220")) {
			Utils.startHelpViewer("C2220.html");
		} else if(name.contains("C3230")){
			Utils.startHelpViewer("C3230.html");
		} else if(name.contains("S3230")){
			Utils.startHelpViewer("C3230.html");
		}

	}

	/**
	 * UIUtils.checkInteger does the check and shows the message. On failure the whole text is
	 * selected and focus is requested so the entry can be corrected, and false is returned.
	 */
	protected boolean checkIntegerTextField(JTextField textField, String promptString) {
		if (!UIUtils.checkInteger(this, textField.getText(), promptString)) {
			textField.setSelectionStart(0);
			textField.setSelectionEnd(textField.getText().length());
			textField.requestFocusInWindow();

			return false;
		} else {
			return true;
		}
	}

	/**
	 * Same select-and-focus handling as checkIntegerTextField, but with the MEG ID range check.
	 */
	protected boolean checkMegIDRange(JTextField textField){
		if (!doCheckingWork(this, textField.getText())){
				textField.setSelectionStart(0); 
				textField.setSelectionEnd(textField.getText().length());
				textField.requestFocusInWindow();
				
				return false;
			}else{
				return true;
			}
		
	}

	/**
	 * The numeric check runs first, so Long.parseLong is reached only for digit strings. The upper
	 * bound 4294967295 is the largest unsigned 32-bit value. On failure the dialog is parented to
	 * the owner's window.
	 */
	private boolean doCheckingWork(Component owner, String megID){
			if (UIUtils.isNumeric(megID) && UIUtils.isInRange(Long.parseLong(megID), 1, 4294967295L))
				return true;
	
			JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(owner), "MEG ID is out of  range 1 to 4294967295.", Utils.getResourceString("GUI_COMMON_LABEL_ERROR"), JOptionPane.ERROR_MESSAGE);
	
			return false; 		
	}

	/**
	 * Reads the system-level last error description scalar for this card's context from the device
	 * at IP. A null value, or any exception while querying, gives null; the exception's stack
	 * trace is printed.
	 */
	protected String getErrorDescription(){
		try{	
			SnmpExecuter snmpexe = SnmpClientService.getInstance().getSnmpExecuter(IP);
			String context = getSnmpContext();
	
			JavaValue errDesc = snmpexe.getScalar(MibScalarDef.ionSoamExtSystemLevelLastErrorDescription, context);
			return (errDesc == null) ? null : errDesc.toString();	
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Splits a dotted index into ints, e.g. "1.2.3" gives {1, 2, 3}. StringTokenizer skips empty
	 * tokens, so an empty string gives an empty array.
	 */
	protected int[] divideSnmpIndexIntoIDs(String snmpIndex){
		StringTokenizer st = new StringTokenizer(snmpIndex, ".");
		
		ArrayList<Integer> list = new ArrayList<Integer>();
		
		while(st.hasMoreTokens()){
			String each = st.nextToken();
			list.add(Integer.parseInt(each));
		}
		
		int[] ids = new int[list.size()];
		
		for(int i = 0; i < list.size(); i++){
			ids[i] = list.get(i).intValue();
		}
		
		return ids;
	}
	
	/**
	 * Base class of the SOAM entries; subclasses only supply the SNMP index, which drives
	 * equality.
	 */
	protected abstract class SoamItem {
		public abstract String getSnmpIndex();
		
		/**
		 * Two items are equal only when they have the same concrete class and a non-null, equal
		 * SNMP index. Two MepItems whose index is null are therefore never equal.
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			
			SoamItem other = (SoamItem) obj;
			
			return (getSnmpIndex() != null && getSnmpIndex().equals(other.getSnmpIndex()));
		}

		
	}
	
	protected class MegItem extends SoamItem {
		private int megID;

		/**
		 * The text may hold values up to 4294967295, which do not fit an int. The cast keeps the
		 * low 32 bits, e.g. "4294967295" is stored as -1.
		 */
		protected MegItem(String megID) {
			this.megID = (int) Long.parseLong(megID);
		}
		
		protected MegItem(int megID){
			this.megID = megID;
		}
		
		public int getMegID() {
			return megID;
		}

		/**
		 * Masking with 0xFFFFFFFFL reads the stored int as unsigned, so the stored -1 becomes
		 * "4294967295" again.
		 */
		@Override
		public String getSnmpIndex() {
			return String.valueOf(megID & 0xFFFFFFFFL);
		}

		@Override
		public String toString() {
			return "MEG ID:" + (megID & 0xFFFFFFFFL);
		}

		private IonCardSoamAbstractUI getOuterType() {
			return IonCardSoamAbstractUI.this;
		}

	}
	
	/**
	 * Entry keyed by MD and MA IDs; its index is "mdID.maID", e.g. "1.2".
	 */
	protected class MAItem extends SoamItem{
		private int mdID;
		private int maID;
		
		protected MAItem(String mdID, String maID) {
			this.mdID = Integer.parseInt(mdID);
			this.maID = Integer.parseInt(maID);
		}
		
		protected MAItem(int mdID, int maID){
			this.mdID = mdID;
			this.maID = maID;
		}
		
		public int getMdID() {
			return mdID;
		}

		public int getMaID() {
			return maID;
		}

		@Override
		public String getSnmpIndex() {
			return mdID + "." + maID;
		}

		@Override
		public String toString() {
			return "MD ID:" + mdID + ", MA ID:" + maID + "";
		}
		
		
	}
	
	/**
	 * Endpoint under either an MA or a MEG. The MD/MA constructors leave megID at 0, and the MEG
	 * constructors leave mdID and maID at 0; the parent tests below rely on this.
	 */
	protected class MepItem extends SoamItem implements Comparable<MepItem>{
		private int mdID;
		private int maID;
		private int megID;
		private int mepID;

		protected MepItem(String mdID, String maID, String mepID) {
			this.mdID = Integer.parseInt(mdID);
			this.maID = Integer.parseInt(maID);
			this.mepID = Integer.parseInt(mepID);
		}
		
		protected MepItem(int mdID, int maID, int mepID){
			this.mdID = mdID;
			this.maID = maID;
			this.mepID = mepID;
		}
		
		protected MepItem(String megID, String mepID){
			this.megID = Integer.parseInt(megID);
			this.mepID = Integer.parseInt(mepID);
		}
		
		protected MepItem(int megID, int mepID){
			this.megID = megID;
			this.mepID = mepID;
		}

		public int getMdID() {
			return mdID;
		}

		public int getMaID() {
			return maID;
		}

		public int getMegID() {
			return megID;
		}

		public int getMepID() {
			return mepID;
		}
		
		/**
		 * The parent kind is read from maID alone: positive means MA and zero means MEG. A
		 * negative maID matches neither, so toString, getParentSnmpIndex and getSnmpIndex fall
		 * through to their last branch.
		 */
		public boolean isParentMA(){
			return maID > 0 ? true : false;
		}

		public boolean isParentMEG(){
			return maID == 0 ? true : false;
		}

		@Override
		public String toString() {
			return isParentMA() ? "MEP ID: " + mepID + " (MD ID:" + mdID +", MA ID:" + maID +")" : 
				(isParentMEG() ? "MEP ID: " + mepID + " (MEG ID:" + (megID & 0xFFFFFFFFL) + ")" : ")"); 
		}
		
		public String getParentSnmpIndex(){
			return isParentMA() ? mdID + "." + maID : (isParentMEG() ? String.valueOf(megID & 0xFFFFFFFFL) : null); 
		}
		
		@Override
		public String getSnmpIndex() {
			// MA-parented MEPs give "md.ma.mep", e.g. "1.2.3". MEG-parented ones put 0 in front,
			// e.g. megID 7 and mepID 3 give "0.7.3".
			return isParentMA() ? mdID + "." + maID + "." + mepID : (isParentMEG() ? "0." + (megID & 0xFFFFFFFFL) + "." + mepID : null); 
		}

		/**
		 * MA-parented MEPs come first, ordered by MD, then MA, then MEP ID ascending. MEG-parented
		 * MEPs follow, ordered by MEG, then MEP ID. A null argument sorts after this item.
		 */
		@Override
		public int compareTo(MepItem that) {
			if(that == null) return -1;
			
			//---if equal please return 0
			if(this == that) return 0;
			
			//---MA/MEP should be listed firstly, and then numerical ascending order
			//---MEG/MEP should be listed afterwards
			if(this.isParentMA() && that.isParentMA()){
				if(mdID == that.mdID){
					if(maID == that.maID){
						return mepID == that.mepID ? 0 : (mepID < that.mepID ? -1 : 1);
					}else{
						return maID < that.maID ? -1 : 1;
					}
				}else{
					return mdID < that.mdID ? -1 : 1;
				}
			}else if(this.isParentMEG() && that.isParentMEG()){
				if(megID == that.megID){
					return mepID == that.mepID ? 0 : (mepID < that.mepID ? -1 : 1);
				}else{
					return megID < that.megID ? -1 : 1;
				}
			}else{
				// Mixed parents: whichever item is MA-parented sorts first.
				return this.isParentMA() ? -1 : 1;
			}
		}
		
	}
	
	/**
	 * Port entry shown as "Port n". Equality and the hash combine the port number with the
	 * enclosing panel, so the same number from different panels is not equal.
	 */
	protected class PortItem{
		private int portNum;
		
		protected PortItem(int portNum){
			this.portNum = portNum;
		}

		@Override
		public String toString() {
			return "Port " + portNum;
		}

		public int getPortNum() {
			return portNum = portNum;
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + getOuterType().hashCode();
			result = prime * result + portNum;
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			PortItem other = (PortItem) obj;
			if (!getOuterType().equals(other.getOuterType()))
				return false;
			if (portNum != other.portNum)
				return false;
			return true;
		}

		private IonCardSoamAbstractUI getOuterType() {
			return IonCardSoamAbstractUI.this;
		}
		
		
	}

}
