package com.tn.ion.focalpoint.mo.publicmo.radius;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One row of the radiusAuthClientEntry table. Field OIDs are only column numbers 1 to 12 under
 * this entry OID, so each number must keep matching that column's position in the entry.
 */
@Entity
@SNMP(oid="1.3.6.1.2.1.67.1.1.1.1.15.1",oidType=1,desc="radiusAuthClientEntry")
public class MRadiusAuthClient  extends MObject{
	
	private static final Log log = LogFactory.getLog(MRadiusAuthClient.class);
	
	/**
	 * No-argument constructor, needed by JPA to load rows.
	 */
	public MRadiusAuthClient() {
	}
	
	/**
	 * Sets only this side of the link. MRadiusAuthServ.radiusclient is mapped by this field and is
	 * not updated here.
	 */
	public MRadiusAuthClient(MRadiusAuthServ parent) {
		this.parent = parent;
	}
	
	/**************** 参数定义区 ******************/
	@OneToOne
	@JoinColumn
	private MRadiusAuthServ parent;
	
	/**
	 * Integer32 row index. It stays null until set.
	 */
	@SNMP(oid="1",desc="radiusAuthClientIndex")
	private Integer ClientIndex;
	
	/**
	 * valueType=2 appears only on the address fields, here and in MRadiusAuthServer, and both are
	 * held as String.
	 */
	@SNMP(oid="2",desc="radiusAuthClientAddress",valueType=2)
	private String ClientAddress;
	
	@SNMP(oid="3",desc="radiusAuthClientID")
	private String ClientID;
	
	/**
	 * This field and the counters after it are Long because a Counter32 reaches 4294967295, which
	 * is above Integer's maximum of 2147483647. Counters wrap to 0 after that maximum, so a
	 * smaller new reading is not on its own proof of a reset.
	 */
	@SNMP(oid="4",desc="radiusAuthServAccessRequests")
	private Long ServAccessRequests;
	
	@SNMP(oid="5",desc="radiusAuthServDupAccessRequests")
	private Long ServDupAccessRequests;
	
	@SNMP(oid="6",desc="radiusAuthServAccessAccepts")
	private Long ServAccessAccepts;
	
	@SNMP(oid="7",desc="radiusAuthServAccessRejects")
	private Long ServAccessRejects;
	
	@SNMP(oid="8",desc="radiusAuthServAccessChallenges")
	private Long ServAccessChallenges;
	
	@SNMP(oid="9",desc="radiusAuthServMalformedAccessRequests")
	private Long ServMalformedAccessRequests;
	
	@SNMP(oid="10",desc="radiusAuthServBadAuthenticators")
	private Long ServBadAuthenticators;
	
	@SNMP(oid="11",desc="radiusAuthServPacketsDropped")
	private Long ServPacketsDropped;
	
	@SNMP(oid="12",desc="radiusAuthServUnknownTypes")
	private Long ServUnknownTypes;

	
	
	/**************** 方法定义区 *****************/
	
	/**
	 * @return the clientIndex
	 */
	public Integer getClientIndex() {
		return ClientIndex;
	}

	/**
	 * @param clientIndex the clientIndex to set
	 */
	public void setClientIndex(Integer clientIndex) {
		ClientIndex = clientIndex;
	}

	/**
	 * @return the clientAddress
	 */
	public String getClientAddress() {
		return ClientAddress;
	}

	/**
	 * @param clientAddress the clientAddress to set
	 */
	public void setClientAddress(String clientAddress) {
		ClientAddress = clientAddress;
	}

	/**
	 * @return the clientID
	 */
	public String getClientID() {
		return ClientID;
	}

	/**
	 * @param clientID the clientID to set
	 */
	public void setClientID(String clientID) {
		ClientID = clientID;
	}

	/**
	 * @return the servAccessRequests
	 */
	public Long getServAccessRequests() {
		return ServAccessRequests;
	}

	/**
	 * @param servAccessRequests the servAccessRequests to set
	 */
	public void setServAccessRequests(Long servAccessRequests) {
		ServAccessRequests = servAccessRequests;
	}

	/**
	 * @return the servDupAccessRequests
	 */
	public Long getServDupAccessRequests() {
		return ServDupAccessRequests;
	}

	/**
	 * @param servDupAccessRequests the servDupAccessRequests to set
	 */
	public void setServDupAccessRequests(Long servDupAccessRequests) {
		ServDupAccessRequests = servDupAccessRequests;
	}

	/**
	 * @return the servAccessAccepts
	 */
	public Long getServAccessAccepts() {
		return ServAccessAccepts;
	}

	/**
	 * @param servAccessAccepts the servAccessAccepts to set
	 */
	public void setServAccessAccepts(Long servAccessAccepts) {
		ServAccessAccepts = servAccessAccepts;
	}

	/**
	 * @return the servAccessRejects
	 */
	public Long getServAccessRejects() {
		return ServAccessRejects;
	}

	/**
	 * @param servAccessRejects the servAccessRejects to set
	 */
	public void setServAccessRejects(Long servAccessRejects) {
		ServAccessRejects = servAccessRejects;
	}

	/**
	 * @return the servAccessChallenges
	 */
	public Long getServAccessChallenges() {
		return ServAccessChallenges;
	}

	/**
	 * @param servAccessChallenges the servAccessChallenges to set
	 */
	public void setServAccessChallenges(Long servAccessChallenges) {
		ServAccessChallenges = servAccessChallenges;
	}

	/**
	 * @return the servMalformedAccessRequests
	 */
	public Long getServMalformedAccessRequests() {
		return ServMalformedAccessRequests;
	}

	/**
	 * @param servMalformedAccessRequests the servMalformedAccessRequests to set
	 */
	public void setServMalformedAccessRequests(Long servMalformedAccessRequests) {
		ServMalformedAccessRequests = servMalformedAccessRequests;
	}

	/**
	 * @return the servBadAuthenticators
	 */
	public Long getServBadAuthenticators() {
		return ServBadAuthenticators;
	}

	/**
	 * @param servBadAuthenticators the servBadAuthenticators to set
	 */
	public void setServBadAuthenticators(Long servBadAuthenticators) {
		ServBadAuthenticators = servBadAuthenticators;
	}

	/**
	 * @return the servPacketsDropped
	 */
	public Long getServPacketsDropped() {
		return ServPacketsDropped;
	}

	/**
	 * @param servPacketsDropped the servPacketsDropped to set
	 */
	public void setServPacketsDropped(Long servPacketsDropped) {
		ServPacketsDropped = servPacketsDropped;
	}

	/**
	 * @return the servUnknownTypes
	 */
	public Long getServUnknownTypes() {
		return ServUnknownTypes;
	}

	/**
	 * @param servUnknownTypes the servUnknownTypes to set
	 */
	public void setServUnknownTypes(Long servUnknownTypes) {
		ServUnknownTypes = servUnknownTypes;
	}

	/**
	 * @return the parent
	 */
	@Override
	public MRadiusAuthServ getParent() {
		// Overrides MObject's getParent with the narrower MRadiusAuthServ type.
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(MRadiusAuthServ parent) {
		// This field is the owning side of the one-to-one, and the link is stored from here.
		// Renaming it breaks mappedBy = "parent" in MRadiusAuthServ.
		this.parent = parent;
	}

	
   
}
