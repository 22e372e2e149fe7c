/*
 * Maps the single SSH user entry of a management card to a persisted entity. The entity holds up
 * to twelve RSA and twelve DSA key strings, plus key delete, retrieval-method, key-type and
 * file-name settings. Each field's @SNMP annotation gives its column number under the entry OID,
 * from 2 for the first RSA key to 29 for the file name; no field takes column 1. The row index is
 * not a column but is derived from the parent card by inheritSnmpIndexFromParent. Static helpers
 * return the Java field names of the editable settings, the two key groups and the delete action,
 * so callers can address fields by name.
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
@SNMP(setType = 2, oid = "1.3.6.1.4.1.868.2.5.3.1.1.13.2.1", oidType = 1, desc = "sshUserEntry")

public class MSshUser extends MObject {
	private static final Log log = LogFactory.getLog(MSshUser.class);

	/**
	 * One-to-one with the card, matching the fixed single row that inheritSnmpIndexFromParent
	 * builds.
	 */
	@OneToOne
	@JoinColumn
	private IonMMCard parent;

	// The single SSH user row is addressed as the parent's index followed by ".1"
	@Override
	public void inheritSnmpIndexFromParent() {

		// Both the SNMP parent and its index must be present; otherwise the current index is left
		// unchanged. With a parent index of "1.2" the result is "1.2.1".
		if (getSnmpParent() != null && getSnmpParent().getSnmpIndex() != null) {
			setSnmpIndex(getSnmpParent().getSnmpIndex() + "." + "1");
		}
	}

	/**
	 * Field names start with a capital letter and must stay so. getUserRsaKey and getUserDsaKey
	 * return them as literal strings, and the setters can assign without "this." because their
	 * parameters are lower-case.
	 */
	@SNMP(setType = 2, oid = "2", desc = "sshUserRsaKey1")
	private String RsaKey1;

	@SNMP(setType = 2, oid = "3", desc = "sshUserRsaKey2")
	private String RsaKey2;

	@SNMP(setType = 2, oid = "4", desc = "sshUserRsaKey3")
	private String RsaKey3;

	@SNMP(setType = 2, oid = "5", desc = "sshUserRsaKey4")
	private String RsaKey4;

	@SNMP(setType = 2, oid = "6", desc = "sshUserRsaKey5")
	private String RsaKey5;

	@SNMP(setType = 2, oid = "7", desc = "sshUserRsaKey6")
	private String RsaKey6;

	@SNMP(setType = 2, oid = "8", desc = "sshUserRsaKey7")
	private String RsaKey7;

	@SNMP(setType = 2, oid = "9", desc = "sshUserRsaKey8")
	private String RsaKey8;

	@SNMP(setType = 2, oid = "10", desc = "sshUserRsaKey9")
	private String RsaKey9;

	@SNMP(setType = 2, oid = "11", desc = "sshUserRsaKey10")
	private String RsaKey10;

	@SNMP(setType = 2, oid = "12", desc = "sshUserRsaKey11")
	private String RsaKey11;

	@SNMP(setType = 2, oid = "13", desc = "sshUserRsaKey12")
	private String RsaKey12;

	@SNMP(setType = 2, oid = "14", desc = "sshUserDsaKey1")
	private String DsaKey1;

	@SNMP(setType = 2, oid = "15", desc = "sshUserDsaKey2")
	private String DsaKey2;

	@SNMP(setType = 2, oid = "16", desc = "sshUserDsaKey3")
	private String DsaKey3;

	@SNMP(setType = 2, oid = "17", desc = "sshUserDsaKey4")
	private String DsaKey4;

	@SNMP(setType = 2, oid = "18", desc = "sshUserDsaKey5")
	private String DsaKey5;

	@SNMP(setType = 2, oid = "19", desc = "sshUserDsaKey6")
	private String DsaKey6;

	@SNMP(setType = 2, oid = "20", desc = "sshUserDsaKey7")
	private String DsaKey7;

	@SNMP(setType = 2, oid = "21", desc = "sshUserDsaKey8")
	private String DsaKey8;

	@SNMP(setType = 2, oid = "22", desc = "sshUserDsaKey9")
	private String DsaKey9;

	@SNMP(setType = 2, oid = "23", desc = "sshUserDsaKey10")
	private String DsaKey10;

	@SNMP(setType = 2, oid = "24", desc = "sshUserDsaKey11")
	private String DsaKey11;

	@SNMP(setType = 2, oid = "25", desc = "sshUserDsaKey12")
	private String DsaKey12;

	/**
	 * Named by the string getUserDelAction returns, so renaming this field means changing that
	 * string too.
	 */
	@SNMP(setType = 2, oid = "26", desc = "sshUserKeyDelAction")
	private Integer KeyDelAction;

	/**
	 * The getter is getGetKeyMethod because the field name already begins with "get".
	 */
	@SNMP(setType = 2, oid = "27", desc = "sshUsergetKeyMethod")
	private Integer getKeyMethod;

	@SNMP(setType = 2, oid = "28", desc = "sshUserkeyType")
	private Integer keyType;

	@SNMP(setType = 2, oid = "29", desc = "sshUserkeyFileName")
	private String keyFileName;

	/**
	 * JPA needs this no-argument constructor to create the entity when loading rows; parent stays
	 * null until the join column or setParent fills it.
	 */
	public MSshUser() {
		super();
	}

	/**
	 * Each overload stores the card as parent. IonMCardFBRM and IonMCard323x are assignable to
	 * IonMMCard, so these overloads only widen the accepted static type.
	 */
	public MSshUser(IonMMCard parent) {
		super();
		this.parent = parent;
	}

	public MSshUser(IonMCardFBRM parent) {
		super();
		this.parent = parent;
	}

	public MSshUser(IonMCard323x parent) {
		super();
		this.parent = parent;
	}

	/**
	 * Returns the card stored by a constructor or setParent, or null after the no-argument
	 * constructor if nothing has set it since.
	 */
	@Override
	public IonMMCard getParent() {
		return parent;
	}

	public void setParent(IonMMCard parent) {
		this.parent = parent;
	}

	public String getRsaKey1() {
		return RsaKey1;
	}

	public void setRsaKey1(String rsaKey1) {
		RsaKey1 = rsaKey1;
	}

	public String getRsaKey2() {
		return RsaKey2;
	}

	public void setRsaKey2(String rsaKey2) {
		RsaKey2 = rsaKey2;
	}

	public String getRsaKey3() {
		return RsaKey3;
	}

	public void setRsaKey3(String rsaKey3) {
		RsaKey3 = rsaKey3;
	}

	public String getRsaKey4() {
		return RsaKey4;
	}

	public void setRsaKey4(String rsaKey4) {
		RsaKey4 = rsaKey4;
	}

	public String getRsaKey5() {
		return RsaKey5;
	}

	public void setRsaKey5(String rsaKey5) {
		RsaKey5 = rsaKey5;
	}

	public String getRsaKey6() {
		return RsaKey6;
	}

	public void setRsaKey6(String rsaKey6) {
		RsaKey6 = rsaKey6;
	}

	public String getRsaKey7() {
		return RsaKey7;
	}

	public void setRsaKey7(String rsaKey7) {
		RsaKey7 = rsaKey7;
	}

	public String getRsaKey8() {
		return RsaKey8;
	}

	public void setRsaKey8(String rsaKey8) {
		RsaKey8 = rsaKey8;
	}

	public String getRsaKey9() {
		return RsaKey9;
	}

	public void setRsaKey9(String rsaKey9) {
		RsaKey9 = rsaKey9;
	}

	public String getRsaKey10() {
		return RsaKey10;
	}

	public void setRsaKey10(String rsaKey10) {
		RsaKey10 = rsaKey10;
	}

	public String getRsaKey11() {
		return RsaKey11;
	}

	public void setRsaKey11(String rsaKey11) {
		RsaKey11 = rsaKey11;
	}

	public String getRsaKey12() {
		return RsaKey12;
	}

	public void setRsaKey12(String rsaKey12) {
		RsaKey12 = rsaKey12;
	}

	public String getDsaKey1() {
		return DsaKey1;
	}

	public void setDsaKey1(String dsaKey1) {
		DsaKey1 = dsaKey1;
	}

	public String getDsaKey2() {
		return DsaKey2;
	}

	public void setDsaKey2(String dsaKey2) {
		DsaKey2 = dsaKey2;
	}

	public String getDsaKey3() {
		return DsaKey3;
	}

	public void setDsaKey3(String dsaKey3) {
		DsaKey3 = dsaKey3;
	}

	public String getDsaKey4() {
		return DsaKey4;
	}

	public void setDsaKey4(String dsaKey4) {
		DsaKey4 = dsaKey4;
	}

	public String getDsaKey5() {
		return DsaKey5;
	}

	public void setDsaKey5(String dsaKey5) {
		DsaKey5 = dsaKey5;
	}

	public String getDsaKey6() {
		return DsaKey6;
	}

	public void setDsaKey6(String dsaKey6) {
		DsaKey6 = dsaKey6;
	}

	public String getDsaKey7() {
		return DsaKey7;
	}

	public void setDsaKey7(String dsaKey7) {
		DsaKey7 = dsaKey7;
	}

	public String getDsaKey8() {
		return DsaKey8;
	}

	public void setDsaKey8(String dsaKey8) {
		DsaKey8 = dsaKey8;
	}

	public String getDsaKey9() {
		return DsaKey9;
	}

	public void setDsaKey9(String dsaKey9) {
		DsaKey9 = dsaKey9;
	}

	public String getDsaKey10() {
		return DsaKey10;
	}

	public void setDsaKey10(String dsaKey10) {
		DsaKey10 = dsaKey10;
	}

	public String getDsaKey11() {
		return DsaKey11;
	}

	public void setDsaKey11(String dsaKey11) {
		DsaKey11 = dsaKey11;
	}

	public String getDsaKey12() {
		return DsaKey12;
	}

	public void setDsaKey12(String dsaKey12) {
		DsaKey12 = dsaKey12;
	}

	public Integer getKeyDelAction() {
		return KeyDelAction;
	}

	public void setKeyDelAction(Integer keyDelAction) {
		KeyDelAction = keyDelAction;
	}

	public Integer getGetKeyMethod() {
		return getKeyMethod;
	}

	public void setGetKeyMethod(Integer getKeyMethod) {
		this.getKeyMethod = getKeyMethod;
	}

	public Integer getKeyType() {
		return keyType;
	}

	public void setKeyType(Integer keyType) {
		this.keyType = keyType;
	}

	public String getKeyFileName() {
		return keyFileName;
	}

	public void setKeyFileName(String keyFileName) {
		this.keyFileName = keyFileName;
	}

	/**
	 * Returns the names of the three key settings, spelled exactly as the fields. A new array is
	 * built on each call, so a caller can change it without affecting later calls.
	 */
	public static String[] getEditFieldName() {
		final String name[] = { "keyType", "keyFileName", "getKeyMethod" };
		return name;
	}
	
	/**
	 * Names of the twelve RSA key fields in column order 2 to 13, matching the capitalised field
	 * names.
	 */
	public static String[] getUserRsaKey() {
		final String name[] = {"RsaKey1", "RsaKey2", "RsaKey3", "RsaKey4",
				"RsaKey5", "RsaKey6", "RsaKey7", "RsaKey8", "RsaKey9",
				"RsaKey10", "RsaKey11", "RsaKey12"};
		return name;
	}
	
	/**
	 * Names of the twelve DSA key fields in column order 14 to 25.
	 */
	public static String[] getUserDsaKey() {
		final String name[] = {"DsaKey1", "DsaKey2", "DsaKey3", "DsaKey4",
				"DsaKey5", "DsaKey6", "DsaKey7", "DsaKey8", "DsaKey9",
				"DsaKey10", "DsaKey11", "DsaKey12"};
		return name;
		
	}
	
	/**
	 * Returns a single name rather than an array because there is only one delete-action field.
	 */
	public static String getUserDelAction() {
		return"KeyDelAction";
		
	}
}
