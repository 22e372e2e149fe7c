/*
 * Maps one row of a card's provisioning table as a JPA entity whose fields carry SNMP column
 * numbers 1 to 6. The parent link is many-to-one, so one card can own several rows, each told
 * apart by ionProvEntryIndex. Static helpers give the editable field names and the status field
 * name. Static ints give the codes held in ProvAction and ProvEntryStatus.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMAgentCard;
import com.tn.ion.focalpoint.mo.ion.IonMCard3221;
import com.tn.ion.focalpoint.mo.ion.IonMCard3231;
import com.tn.ion.focalpoint.mo.ion.IonMCard323x;
import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Entity
@SNMP(oid="1.3.6.1.4.1.868.2.5.3.1.1.40.1.1",oidType=1,desc="ionDevSysProvEntry")
public class MDevSysProvision extends MObject {
	
	/**
	 * Unlike the one-to-one links in the sibling entries, this one is many-to-one, so rows for the
	 * same card share a parent value.
	 */
	@ManyToOne
    @JoinColumn
	private IonMMCard parent;

	/**
	 * Neither this index nor ProvResult carries setType=2, and neither is in
	 * getEditableFieldNames; the other four fields are in both.
	 */
	@SNMP(oid="1",desc="ionProvEntryIndex")
	private Integer ionProvEntryIndex;
	@SNMP(oid="2",desc="ionProvCardPhyIndex",setType=2)
	private Integer ProvCardPhyIndex;
	@SNMP(oid="3",desc="ionProvAction",setType=2)
	private Integer ProvAction;
	@SNMP(oid="4",desc="ionProvConfigFile",setType=2)
	private String ProvConfigFile;
	@SNMP(oid="5",desc="ionProvResult")
	private Integer ProvResult;
	@SNMP(oid="6",desc="ionProvEntryStatus",setType=2)
	private Integer ProvEntryStatus;
	
     /**
      * JPA needs a no-argument constructor to load rows; parent stays null until setParent is
      * called.
      */
     public MDevSysProvision(){}
	
	 public MDevSysProvision(IonMMCard parent){
        this.parent=parent;
	 }
     
     /**
      * Each card-specific overload stores its argument in the IonMMCard-typed parent, so each card
      * type must be assignable to IonMMCard; all behave like the IonMMCard constructor.
      */
     public MDevSysProvision(IonMAgentCard parent){
    	 this.parent=parent;
     }
    
     public MDevSysProvision(IonMCardFBRM parent){
 		this.parent=parent;
 	}
     
     public MDevSysProvision(IonMCard323x parent){
    	 this.parent=parent;
     }
     
     public MDevSysProvision(IonMCard3221 parent){
    	 this.parent=parent;
     }
     
     public MDevSysProvision(IonMCard3231 parent){
    	 this.parent=parent;
     }
   
     
     @Override
     public IonMMCard getParent() {
 		return parent;
 	}

 	public void setParent(IonMMCard parent) {
 		this.parent = parent;
 	}
	
	
	
    public Integer getProvCardPhyIndex() {
		return ProvCardPhyIndex;
	}

	public void setProvCardPhyIndex(Integer provCardPhyIndex) {
		ProvCardPhyIndex = provCardPhyIndex;
	}

	public Integer getProvAction() {
		return ProvAction;
	}

	public void setProvAction(Integer provAction) {
		ProvAction = provAction;
	}

	public String getProvConfigFile() {
		return ProvConfigFile;
	}

	public void setProvConfigFile(String provConfigFile) {
		ProvConfigFile = provConfigFile;
	}

	public Integer getProvResult() {
		return ProvResult;
	}

	public void setProvResult(Integer provResult) {
		ProvResult = provResult;
	}

	public Integer getProvEntryStatus() {
		return ProvEntryStatus;
	}

	public void setProvEntryStatus(Integer provEntryStatus) {
		ProvEntryStatus = provEntryStatus;
	}

	public Integer getIonProvEntryIndex() {
		return ionProvEntryIndex;
	}

	public void setIonProvEntryIndex(Integer ionProvEntryIndex) {
		this.ionProvEntryIndex = ionProvEntryIndex;
	}

	/**
	 * Builds a new array on each call; the strings are the declared field names, capital first
	 * letter included.
	 */
	public static String[] getEditableFieldNames(){
		String[] fields = {"ProvCardPhyIndex","ProvAction","ProvConfigFile","ProvEntryStatus"};
		return fields;
	}
	
	public static String getProvStatus(){
		return "ProvEntryStatus";
	}
	
	/**
	 * ProvAction codes are 1 backup, 2 restore and 3 bulk config; ProvEntryStatus codes are 1
	 * enabled and 2 disabled.
	 */
	public static int  ProvisionActionBackup=1;
	public static int  ProvisionActionRestore=2;
	public static int  ProvisionActionBulkConfig=3;
	public static int  ProvisionEntryStatusEnabled=1;
	public static int  ProvisionEntryStatusDisabled=2;
}
