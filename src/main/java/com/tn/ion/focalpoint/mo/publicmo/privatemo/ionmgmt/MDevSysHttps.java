/*
 * Persists HTTPS management settings, state, port and certificate details, as an entity linked
 * one-to-one to an IonMMCard, with @SNMP oid suffixes 1 through 7 under the class-level table oid.
 * The five certificate fields carry setType=2, and getEditFieldNames returns exactly those five
 * names, in an order different from their declaration.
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
@SNMP(oid = "1.3.6.1.4.1.868.2.5.3.1.1.12.1.1", oidType = 1, desc = "httpsMgmtEntry")
public class MDevSysHttps extends MObject {	
	
	private static final Log log = LogFactory.getLog(MDevSysHttps.class);
	
	/**
	 * nullable=true lets the join column hold null, so a row can exist without a card.
	 */
	@OneToOne
	@JoinColumn(nullable=true)
	private IonMMCard parent;
	
	@SNMP(oid="1", 
			desc="httpsState")
	private Integer httpsState;
	
	
	@SNMP(oid="2", 
			desc="httpsPort")
	private Integer httpsPort;
	
	@SNMP(oid="3", 
			desc="getCertMethod",			
			setType=2)
	private Integer getCertMethod;
	
	@SNMP(oid="4", 
			desc="certType",
			setType=2)
	private Integer certType;
	
	@SNMP(oid="5", 
			desc="certFileName",
			setType=2)
	private String certFileName;
	
	@SNMP(oid="6", 
			desc="privKeyFileName",
			setType=2)
	private String privKeyFileName;
	
	@SNMP(oid="7", 
			desc="privKeyFilePass",
			setType=2)
	private String privKeyFilePass;


	public MDevSysHttps() {
		super();
	}

	public MDevSysHttps(IonMMCard parent) {
		this.parent = parent;
	}
	
	/**
	 * Assigning an IonMCardFBRM to the IonMMCard field compiles only because that type is
	 * assignable to IonMMCard; this overload is picked for arguments statically typed
	 * IonMCardFBRM, and getParent hands the card back typed as IonMMCard.
	 */
	public MDevSysHttps(IonMCardFBRM parent) {
		this.parent = parent;
	}
	
	/**
	 * Same as above for IonMCard323x, which must likewise be assignable to IonMMCard.
	 */
	public MDevSysHttps(IonMCard323x parent) {
		this.parent = parent;
	}

	@Override
	public IonMMCard getParent() {
		return parent;
	}

	public void setParent(IonMMCard parent) {
		this.parent = parent;
	}

	public Integer getHttpsState() {
		return httpsState;
	}

	public void setHttpsState(Integer httpsState) {
		this.httpsState = httpsState;
	}

	public Integer getHttpsPort() {
		return httpsPort;
	}

	public void setHttpsPort(Integer httpsPort) {
		this.httpsPort = httpsPort;
	}

	public Integer getGetCertMethod() {
		return getCertMethod;
	}

	public void setGetCertMethod(Integer getCertMethod) {
		this.getCertMethod = getCertMethod;
	}

	public Integer getCertType() {
		return certType;
	}

	public void setCertType(Integer certType) {
		this.certType = certType;
	}

	public String getCertFileName() {
		return certFileName;
	}

	public void setCertFileName(String certFileName) {
		this.certFileName = certFileName;
	}

	public String getPrivKeyFileName() {
		return privKeyFileName;
	}

	public void setPrivKeyFileName(String privKeyFileName) {
		this.privKeyFileName = privKeyFileName;
	}

	public String getPrivKeyFilePass() {
		return privKeyFilePass;
	}

	public void setPrivKeyFilePass(String privKeyFilePass) {
		this.privKeyFilePass = privKeyFilePass;
	}
	
	/**
	 * Each name matches a field declaration character for character, including getCertMethod,
	 * which is a field and not a method; renaming any of those fields requires changing this
	 * array.
	 */
	public static String[] getEditFieldNames()
	{
		return new String[] {"certType", "certFileName", "privKeyFileName","privKeyFilePass", "getCertMethod"};
	}
	
}
