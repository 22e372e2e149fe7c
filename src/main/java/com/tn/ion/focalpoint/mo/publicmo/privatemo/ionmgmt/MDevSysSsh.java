/*
 * Maps a card's SSH server entry as a JPA entity linked one-to-one to the card. It holds server
 * status and version, timeout and retry limit, and twelve RSA and twelve DSA host key string
 * slots. It also holds action and status fields for generating, saving and deleting host keys. The
 * fields carry SNMP column numbers 1 to 34 in declaration order. Static helpers return declared
 * field names as strings, grouping the key slots and picking out the editable, generation status
 * and delete action fields.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard323x;
import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.6.1.4.1.868.2.5.3.1.1.13.1.1",oidType=1,desc="sshMgmtEntry")
public class MDevSysSsh extends MObject {
	
	private static final Log log=LogFactory.getLog(MDevSysSsh.class);

	/**
	 * The join column in this entity's table holds the key of the owning card.
	 */
	@OneToOne
    @JoinColumn
	private IonMMCard parent;

	/**
	 * The first four fields carry no setType; every field from AuthRetries on carries setType=2.
	 */
	@SNMP(oid="1",desc="sshServerStatus")
	private Integer ServerStatus;
	@SNMP(oid="2",desc="sshServerMajorVersion")
	private Integer ServerMajorVersion;
	
	@SNMP(oid="3",desc="sshServerMinorVersion")
	private Integer ServerMinorVersion;
	
	@SNMP(oid="4",desc="sshTimeout")
	private Integer Timeout;
	@SNMP(oid="5",desc="sshAuthRetries",setType=2)
	private Integer AuthRetries;
	/**
	 * Each RSA slot takes its own column, 6 to 17, and each DSA slot its own, 18 to 29, rather
	 * than one list, so every slot has its own accessor pair.
	 */
	@SNMP(oid="6",desc="sshRsaHostKey1",setType=2)
	private String RsaHostKey1;
	@SNMP(oid="7",desc="sshRsaHostKey2",setType=2)
	private String RsaHostKey2;
	@SNMP(oid="8",desc="sshRsaHostKey3",setType=2)
	private String RsaHostKey3;
	@SNMP(oid="9",desc="sshRsaHostKey4",setType=2)
	private String RsaHostKey4;
	@SNMP(oid="10",desc="sshRsaHostKey5",setType=2)
	private String RsaHostKey5;
	@SNMP(oid="11",desc="sshRsaHostKey6",setType=2)
	private String RsaHostKey6;
	@SNMP(oid="12",desc="sshRsaHostKey7",setType=2)
	private String RsaHostKey7;
	@SNMP(oid="13",desc="sshRsaHostKey8",setType=2)
	private String RsaHostKey8;
	@SNMP(oid="14",desc="sshRsaHostKey9",setType=2)
	private String RsaHostKey9;
	@SNMP(oid="15",desc="sshRsaHostKey10",setType=2)
	private String RsaHostKey10;
	@SNMP(oid="16",desc="sshRsaHostKey11",setType=2)
	private String RsaHostKey11;
	@SNMP(oid="17",desc="sshRsaHostKey12",setType=2)
	private String RsaHostKey12;
	
	@SNMP(oid="18",desc="sshDsaHostKey1",setType=2)
	private String DsaHostKey1;
	@SNMP(oid="19",desc="sshDsaHostKey2",setType=2)
	private String DsaHostKey2;
	@SNMP(oid="20",desc="sshDsaHostKey3",setType=2)
	private String DsaHostKey3;
	@SNMP(oid="21",desc="sshDsaHostKey4",setType=2)
	private String DsaHostKey4;
	@SNMP(oid="22",desc="sshDsaHostKey5",setType=2)
	private String DsaHostKey5;
	@SNMP(oid="23",desc="sshDsaHostKey6",setType=2)
	private String DsaHostKey6;
	@SNMP(oid="24",desc="sshDsaHostKey7",setType=2)
	private String DsaHostKey7;
	@SNMP(oid="25",desc="sshDsaHostKey8",setType=2)
	private String DsaHostKey8;
	@SNMP(oid="26",desc="sshDsaHostKey9",setType=2)
	private String DsaHostKey9;
	@SNMP(oid="27",desc="sshRsaHostKey10",setType=2)
	private String DsaHostKey10;
	@SNMP(oid="28",desc="sshRsaHostKey11",setType=2)
	private String DsaHostKey11;
	@SNMP(oid="29",desc="sshRsaHostKey12",setType=2)
	private String DsaHostKey12;
	
	/**
	 * Host-key generate and save come as action and status pairs in columns 30 to 33, while delete
	 * has only an action field in column 34.
	 */
	@SNMP(oid="30",desc="sshHostKeyGenAction",setType=2)
	private Integer GenAction;
	@SNMP(oid="31",desc="sshHostKeyGenStatus",setType=2)
	private Integer GenStatus;
	@SNMP(oid="32",desc="sshHostKeySaveAction",setType=2)
	private Integer SaveAction;
	@SNMP(oid="33",desc="sshHostKeySaveStatus",setType=2)
	private Integer SaveStatus;
	@SNMP(oid="34",desc="sshHostKeyDelAction",setType=2)
	private Integer DelAction;
	
     /**
      * No-argument constructor for JPA; parent stays null until setParent is called.
      */
     public MDevSysSsh(){}
	
	 public MDevSysSsh(IonMMCard parent){
        this.parent=parent;
	 }
    
     /**
      * The FBRM and 323x overloads store the card in the IonMMCard field, so both types are
      * assignable to IonMMCard; they do the same as the IonMMCard constructor.
      */
     public MDevSysSsh(IonMCardFBRM parent){
		this.parent=parent;
	}
     
     public MDevSysSsh(IonMCard323x parent){
    	 this.parent=parent;
     }
   
     
     @Override
     public IonMMCard getParent() {
		return parent;
	}

   public void setParent(IonMMCard parent) {
		this.parent = parent;
	}
   
	/**
	 * The accessors from here on copy values in and out with no checks, so null or unexpected
	 * codes pass through unchanged.
	 */
	public Integer getServerStatus() {
		return ServerStatus;
	}

	public void setServerStatus(Integer serverStatus) {
		ServerStatus = serverStatus;
	}

	public Integer getServerMajorVersion() {
		return ServerMajorVersion;
	}

	public void setServerMajorVersion(Integer serverMajorVersion) {
		ServerMajorVersion = serverMajorVersion;
	}

	public Integer getServerMinorVersion() {
		return ServerMinorVersion;
	}

	public void setServerMinorVersion(Integer serverMinorVersion) {
		ServerMinorVersion = serverMinorVersion;
	}

	public Integer getTimeout() {
		return Timeout;
	}

	public void setTimeout(Integer timeout) {
		Timeout = timeout;
	}

	public Integer getAuthRetries() {
		return AuthRetries;
	}

	public void setAuthRetries(Integer authRetries) {
		AuthRetries = authRetries;
	}

	/**
	 * The RSA key accessors mirror the numbered fields one for one; getRsaHostKeys lists the same
	 * twelve field names in this order.
	 */
	public String getRsaHostKey1() {
		return RsaHostKey1;
	}

	public void setRsaHostKey1(String rsaHostKey1) {
		RsaHostKey1 = rsaHostKey1;
	}

	public String getRsaHostKey2() {
		return RsaHostKey2;
	}

	public void setRsaHostKey2(String rsaHostKey2) {
		RsaHostKey2 = rsaHostKey2;
	}

	public String getRsaHostKey3() {
		return RsaHostKey3;
	}

	public void setRsaHostKey3(String rsaHostKey3) {
		RsaHostKey3 = rsaHostKey3;
	}

	public String getRsaHostKey4() {
		return RsaHostKey4;
	}

	public void setRsaHostKey4(String rsaHostKey4) {
		RsaHostKey4 = rsaHostKey4;
	}

	public String getRsaHostKey5() {
		return RsaHostKey5;
	}

	public void setRsaHostKey5(String rsaHostKey5) {
		RsaHostKey5 = rsaHostKey5;
	}

	public String getRsaHostKey6() {
		return RsaHostKey6;
	}

	public void setRsaHostKey6(String rsaHostKey6) {
		RsaHostKey6 = rsaHostKey6;
	}

	public String getRsaHostKey7() {
		return RsaHostKey7;
	}

	public void setRsaHostKey7(String rsaHostKey7) {
		RsaHostKey7 = rsaHostKey7;
	}

	public String getRsaHostKey8() {
		return RsaHostKey8;
	}

	public void setRsaHostKey8(String rsaHostKey8) {
		RsaHostKey8 = rsaHostKey8;
	}

	public String getRsaHostKey9() {
		return RsaHostKey9;
	}

	public void setRsaHostKey9(String rsaHostKey9) {
		RsaHostKey9 = rsaHostKey9;
	}

	public String getRsaHostKey10() {
		return RsaHostKey10;
	}

	public void setRsaHostKey10(String rsaHostKey10) {
		RsaHostKey10 = rsaHostKey10;
	}

	public String getRsaHostKey11() {
		return RsaHostKey11;
	}

	public void setRsaHostKey11(String rsaHostKey11) {
		RsaHostKey11 = rsaHostKey11;
	}

	public String getRsaHostKey12() {
		return RsaHostKey12;
	}

	public void setRsaHostKey12(String rsaHostKey12) {
		RsaHostKey12 = rsaHostKey12;
	}

	/**
	 * The DSA key accessors mirror DsaHostKey1 to DsaHostKey12; getdsaHostKeys lists those names
	 * in the same order.
	 */
	public String getDsaHostKey1() {
		return DsaHostKey1;
	}

	public void setDsaHostKey1(String dsaHostKey1) {
		DsaHostKey1 = dsaHostKey1;
	}

	public String getDsaHostKey2() {
		return DsaHostKey2;
	}

	public void setDsaHostKey2(String dsaHostKey2) {
		DsaHostKey2 = dsaHostKey2;
	}

	public String getDsaHostKey3() {
		return DsaHostKey3;
	}

	public void setDsaHostKey3(String dsaHostKey3) {
		DsaHostKey3 = dsaHostKey3;
	}

	public String getDsaHostKey4() {
		return DsaHostKey4;
	}

	public void setDsaHostKey4(String dsaHostKey4) {
		DsaHostKey4 = dsaHostKey4;
	}

	public String getDsaHostKey5() {
		return DsaHostKey5;
	}

	public void setDsaHostKey5(String dsaHostKey5) {
		DsaHostKey5 = dsaHostKey5;
	}

	public String getDsaHostKey6() {
		return DsaHostKey6;
	}

	public void setDsaHostKey6(String dsaHostKey6) {
		DsaHostKey6 = dsaHostKey6;
	}

	public String getDsaHostKey7() {
		return DsaHostKey7;
	}

	public void setDsaHostKey7(String dsaHostKey7) {
		DsaHostKey7 = dsaHostKey7;
	}

	public String getDsaHostKey8() {
		return DsaHostKey8;
	}

	public void setDsaHostKey8(String dsaHostKey8) {
		DsaHostKey8 = dsaHostKey8;
	}

	public String getDsaHostKey9() {
		return DsaHostKey9;
	}

	public void setDsaHostKey9(String dsaHostKey9) {
		DsaHostKey9 = dsaHostKey9;
	}

	public String getDsaHostKey10() {
		return DsaHostKey10;
	}

	public void setDsaHostKey10(String dsaHostKey10) {
		DsaHostKey10 = dsaHostKey10;
	}

	public String getDsaHostKey11() {
		return DsaHostKey11;
	}

	public void setDsaHostKey11(String dsaHostKey11) {
		DsaHostKey11 = dsaHostKey11;
	}

	public String getDsaHostKey12() {
		return DsaHostKey12;
	}

	public void setDsaHostKey12(String dsaHostKey12) {
		DsaHostKey12 = dsaHostKey12;
	}

	public Integer getGenAction() {
		return GenAction;
	}

	public void setGenAction(Integer genAction) {
		GenAction = genAction;
	}

	public Integer getGenStatus() {
		return GenStatus;
	}

	public void setGenStatus(Integer genStatus) {
		GenStatus = genStatus;
	}

	public Integer getSaveAction() {
		return SaveAction;
	}

	public void setSaveAction(Integer saveAction) {
		SaveAction = saveAction;
	}

	public Integer getSaveStatus() {
		return SaveStatus;
	}

	public void setSaveStatus(Integer saveStatus) {
		SaveStatus = saveStatus;
	}

	public Integer getDelAction() {
		return DelAction;
	}

	public void setDelAction(Integer delAction) {
		DelAction = delAction;
	}
	
	   /**
	    * Builds a new four-element array on each call: AuthRetries plus GenAction, GenStatus and
	    * SaveAction. SaveStatus, DelAction and the key slots are not in it; the name DelAction
	    * comes from getDelActionName instead.
	    */
	   public static String[] getEditFieldName() {
		   return new String[]{"AuthRetries","GenAction","GenStatus","SaveAction"};
	}
	   
	   /**
	    * Returns the declared field name GenStatus, with its capital first letter, not the field's
	    * value.
	    */
	   public static String getGeneStatusName() {
		   return "GenStatus";
	}
	   
	   /**
	    * Returns the declared field name DelAction as a string, not the field's value.
	    */
	   public static String getDelActionName() {
		   return "DelAction";
	}
	   
	   /**
	    * Builds a new twelve-element array on each call, with index i holding the declared name of
	    * RSA slot i+1: index 0 is RsaHostKey1 and index 11 is RsaHostKey12.
	    */
	   public static String[] getRsaHostKeys() {
		   return new String[]{"RsaHostKey1","RsaHostKey2","RsaHostKey3","RsaHostKey4","RsaHostKey5",
				   "RsaHostKey6","RsaHostKey7","RsaHostKey8","RsaHostKey9",
				   "RsaHostKey10","RsaHostKey11","RsaHostKey12"};
	   }
	   
	   /**
	    * The DSA slots use the same layout: index 0 is DsaHostKey1 and index 11 is DsaHostKey12,
	    * and a new array is built on each call.
	    */
	   public static String[] getdsaHostKeys() {
		   return new String[]{"DsaHostKey1","DsaHostKey2","DsaHostKey3","DsaHostKey4","DsaHostKey5",
				   "DsaHostKey6","DsaHostKey7","DsaHostKey8","DsaHostKey9",
				   "DsaHostKey10","DsaHostKey11","DsaHostKey12"};
	   } 
	
}
