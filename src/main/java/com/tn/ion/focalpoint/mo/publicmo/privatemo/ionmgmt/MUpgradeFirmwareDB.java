/*
 * Maps a management card's single firmware-database operation entry to a persisted entity. Its
 * file name and operation command carry setType = 2, while its numeric result and text reason do
 * not. getEditFileldName lists the two setType fields by name, and
 * getUpgradeFirmwareDBOpResultAsString turns the result code into a display label. The parent card
 * is linked one-to-one and filled by the constructors or setParent.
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
@SNMP(oid = "1.3.6.1.4.1.868.2.5.3.1.1.30.1.6.1", oidType = 1, desc = "ionUpgradeFirmwareDBEntry")
public class MUpgradeFirmwareDB extends MObject {
	private static final Log log = LogFactory.getLog(MUpgradeFirmwareDB.class);

	/**
	 * One-to-one link to the owning card through a join column in this entity's table.
	 */
	@OneToOne
	@JoinColumn
	private IonMMCard parent;

	@SNMP(setType = 2, oid = "1", desc = "upgradeFirmwareDBFileName")
	private String upgradeFirmwareDBFileName;

	@SNMP(setType = 2, oid = "2", desc = "upgradeFirmwareDBOpCommand")
	private Integer upgradeFirmwareDBOpCommand;

	@SNMP(oid = "3", desc = "upgradeFirmwareDBOpResult")
	private Integer upgradeFirmwareDBOpResult;

	@SNMP(oid = "4", desc = "upgradeFirmwareDBResultReason")
	private String upgradeFirmwareDBResultReason;

	public MUpgradeFirmwareDB() {
		super();
	}

	public MUpgradeFirmwareDB(IonMMCard parent) {
		super();
		this.parent = parent;
	}

	public MUpgradeFirmwareDB(IonMCardFBRM parent) {
		super();
		this.parent = parent;
	}

	public MUpgradeFirmwareDB(IonMCard323x parent) {
		super();
		this.parent = parent;
	}

	@Override
	public IonMMCard getParent() {
		return parent;
	}

	public void setParent(IonMMCard parent) {
		this.parent = parent;
	}

	public Integer getUpgradeFirmwareDBOpCommand() {
		return upgradeFirmwareDBOpCommand;
	}

	public void setUpgradeFirmwareDBOpCommand(Integer upgradeFirmwareDBOpCommand) {
		this.upgradeFirmwareDBOpCommand = upgradeFirmwareDBOpCommand;
	}

	public Integer getUpgradeFirmwareDBOpResult() {
		return upgradeFirmwareDBOpResult;
	}

	public void setUpgradeFirmwareDBOpResult(Integer upgradeFirmwareDBOpResult) {
		this.upgradeFirmwareDBOpResult = upgradeFirmwareDBOpResult;
	}

	public String getUpgradeFirmwareDBFileName() {
		return upgradeFirmwareDBFileName;
	}

	public void setUpgradeFirmwareDBFileName(String upgradeFirmwareDBFileName) {
		this.upgradeFirmwareDBFileName = upgradeFirmwareDBFileName;
	}

	public String getUpgradeFirmwareDBResultReason() {
		return upgradeFirmwareDBResultReason;
	}

	public void setUpgradeFirmwareDBResultReason(
			String upgradeFirmwareDBResultReason) {
		this.upgradeFirmwareDBResultReason = upgradeFirmwareDBResultReason;
	}
	 /**
	  * The strings must match the field names exactly. The method itself is spelled
	  * getEditFileldName, unlike MSshUser.getEditFieldName, so callers must use this spelling.
	  */
	 public static String[] getEditFileldName(){
			final String name[] ={"upgradeFirmwareDBFileName","upgradeFirmwareDBOpCommand"};
			return name;  
	    }
	 
	 public String getUpgradeFirmwareDBOpResultAsString() {
			// Checked first because switching on a null Integer unboxes it and throws
			// NullPointerException.
			if (upgradeFirmwareDBOpResult == null) {
				return "Unknown";
			}
			// Codes 1 to 4 give None, In Progress, Failure and Success. Any other code, such as 0
			// or 5, falls through to Unknown, the same label as null.
			switch (upgradeFirmwareDBOpResult) {
			case 1:
				return "None";
			case 2:
				return "In Progress";
			case 3:
				return "Failure";
			case 4:
				return "Success";
			default:
				return "Unknown";
			}

		}
}
