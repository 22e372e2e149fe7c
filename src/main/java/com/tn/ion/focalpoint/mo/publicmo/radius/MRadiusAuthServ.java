/*
 * Stores fourteen scalar values, each tagged by @SNMP with a full OID from
 * 1.3.6.1.2.1.67.1.1.1.1.1 to .14 and oidType=1, as a JPA entity linked one-to-one to a PublicMO
 * parent. It also owns, by cascade, a single MRadiusAuthClient whose own parent field points back
 * here. That client class keeps its table entry OID on the class and uses short relative OIDs on
 * its fields. Two values are JTimeTicks objects stored inline with renamed columns, and the rest
 * are String, Integer or Long values moved only through getters and setters.
 */
package com.tn.ion.focalpoint.mo.publicmo.radius;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.snmp.JTimeTicks;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.AttributeOverride;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Persisted as its own entity: the scalar values and the inline JTimeTicks data become columns of
 * its row, while the client is stored in a separate row whose foreign key refers back here.
 */
@Entity
public class MRadiusAuthServ  extends MObject{

	private static final Log log = LogFactory.getLog(MRadiusAuthServ.class);
	
	/**
	 * JPA needs this no-argument constructor to load rows; every field, including the client link,
	 * starts as null.
	 */
	public MRadiusAuthServ(){}
	
	/**
	 * Sets only the parent link; the client link stays null until an MRadiusAuthClient has its
	 * parent set to this object.
	 */
	public MRadiusAuthServ(PublicMO parent){
		this.parent = parent;
	}
	
	/**************** 参数定义区 ******************/
	
	@OneToOne
	@JoinColumn
	private PublicMO parent;
	
	@SNMP(oid="1.3.6.1.2.1.67.1.1.1.1.1",oidType=1,desc="radiusAuthServIdent")
    private String ServIdent;
	
	/**
	 * The override targets the timeTicks attribute of JTimeTicks. Both ServUpTime and
	 * ServResetTime use that type, so without distinct column names the two would map to the same
	 * column and clash.
	 */
	@AttributeOverride(name = "timeTicks", column = @Column(name = "ServUpTime"))
	@SNMP(oid="1.3.6.1.2.1.67.1.1.1.1.2",oidType=1,desc="radiusAuthServUpTime")
    private JTimeTicks ServUpTime;
	
	/**
	 * Same override as above, with a different column name so the two time values stay apart.
	 */
	@AttributeOverride(name = "timeTicks", column = @Column(name = "ServResetTime"))
	@SNMP(oid="1.3.6.1.2.1.67.1.1.1.1.3",oidType=1,desc="radiusAuthServResetTime")
    private JTimeTicks ServResetTime;
	
	/**
	 * This value is held as an Integer, unlike the Long counters that follow.
	 */
	@SNMP(oid="1.3.6.1.2.1.67.1.1.1.1.4",oidType=1,desc="radiusAuthServConfigReset")
	private Integer ServConfigReset;
	
	/**
	 * From here through .14, the last OID arc rises by one per field and each value is a boxed
	 * Long, so null marks a value never stored, not zero.
	 */
	@SNMP(oid="1.3.6.1.2.1.67.1.1.1.1.5",oidType=1,desc="radiusAuthServTotalAccessRequests")
	private Long ServTotalAccessRequests;
	
	@SNMP(oid="1.3.6.1.2.1.67.1.1.1.1.6",oidType=1,desc="radiusAuthServTotalInvalidRequests")
	private Long ServTotalInvalidRequests;
	
	@SNMP(oid="1.3.6.1.2.1.67.1.1.1.1.7",oidType=1,desc="radiusAuthServTotalDupAccessRequests")
	private Long ServTotalDupAccessRequests;
	
	@SNMP(oid="1.3.6.1.2.1.67.1.1.1.1.8",oidType=1,desc="radiusAuthServTotalAccessAccepts")
	private Long ServTotalAccessAccepts;
	
	@SNMP(oid="1.3.6.1.2.1.67.1.1.1.1.9",oidType=1,desc="radiusAuthServTotalAccessRejects")
	private Long ServTotalAccessRejects;
	
	@SNMP(oid="1.3.6.1.2.1.67.1.1.1.1.10",oidType=1,desc="radiusAuthServTotalAccessChallenges")
	private Long ServTotalAccessChallenges;
	
	@SNMP(oid="1.3.6.1.2.1.67.1.1.1.1.11",oidType=1,desc="radiusAuthServTotalMalformedAccessRequests")
	private Long ServTotalMalformedAccessRequests;
	
	@SNMP(oid="1.3.6.1.2.1.67.1.1.1.1.12",oidType=1,desc="radiusAuthServTotalBadAuthenticators")
	private Long ServTotalBadAuthenticators;

	@SNMP(oid="1.3.6.1.2.1.67.1.1.1.1.13",oidType=1,desc="radiusAuthServTotalPacketsDropped")
	private Long ServTotalPacketsDropped;
	
	@SNMP(oid="1.3.6.1.2.1.67.1.1.1.1.14",oidType=1,desc="radiusAuthServTotalUnknownTypes")
	private Long ServTotalUnknownTypes;
	
	/**
	 * Because of mappedBy="parent", MRadiusAuthClient.parent owns the link: assigning this field
	 * alone writes no foreign key, so the client's setParent must point to this object.
	 * CascadeType.ALL passes persist, merge, remove, refresh and detach on to the client, so
	 * deleting this row also deletes its client.
	 */
	@OneToOne(mappedBy = "parent",cascade = CascadeType.ALL)
    @AutoDiscover
    private MRadiusAuthClient radiusclient;
	
	
	/*************** 方法区 ********************/
	
	
	/**
	 * @return the servIdent
	 */
	public String getServIdent() {
		return ServIdent;
	}

	/**
	 * @param servIdent the servIdent to set
	 */
	public void setServIdent(String servIdent) {
		ServIdent = servIdent;
	}

	/**
	 * @return the servUpTime
	 */
	public JTimeTicks getServUpTime() {
		return ServUpTime;
	}

	/**
	 * @param servUpTime the servUpTime to set
	 */
	public void setServUpTime(JTimeTicks servUpTime) {
		ServUpTime = servUpTime;
	}

	/**
	 * @return the servResetTime
	 */
	public JTimeTicks getServResetTime() {
		return ServResetTime;
	}

	/**
	 * @param servResetTime the servResetTime to set
	 */
	public void setServResetTime(JTimeTicks servResetTime) {
		ServResetTime = servResetTime;
	}

	/**
	 * @return the servConfigReset
	 */
	public Integer getServConfigReset() {
		return ServConfigReset;
	}

	/**
	 * @param servConfigReset the servConfigReset to set
	 */
	public void setServConfigReset(Integer servConfigReset) {
		ServConfigReset = servConfigReset;
	}

	/**
	 * @return the servTotalAccessRequests
	 */
	public Long getServTotalAccessRequests() {
		return ServTotalAccessRequests;
	}

	/**
	 * @param servTotalAccessRequests the servTotalAccessRequests to set
	 */
	public void setServTotalAccessRequests(Long servTotalAccessRequests) {
		ServTotalAccessRequests = servTotalAccessRequests;
	}

	/**
	 * @return the servTotalInvalidRequests
	 */
	public Long getServTotalInvalidRequests() {
		return ServTotalInvalidRequests;
	}

	/**
	 * @param servTotalInvalidRequests the servTotalInvalidRequests to set
	 */
	public void setServTotalInvalidRequests(Long servTotalInvalidRequests) {
		ServTotalInvalidRequests = servTotalInvalidRequests;
	}

	/**
	 * @return the servTotalDupAccessRequests
	 */
	public Long getServTotalDupAccessRequests() {
		return ServTotalDupAccessRequests;
	}

	/**
	 * @param servTotalDupAccessRequests the servTotalDupAccessRequests to set
	 */
	public void setServTotalDupAccessRequests(Long servTotalDupAccessRequests) {
		ServTotalDupAccessRequests = servTotalDupAccessRequests;
	}

	/**
	 * @return the servTotalAccessAccepts
	 */
	public Long getServTotalAccessAccepts() {
		return ServTotalAccessAccepts;
	}

	/**
	 * @param servTotalAccessAccepts the servTotalAccessAccepts to set
	 */
	public void setServTotalAccessAccepts(Long servTotalAccessAccepts) {
		ServTotalAccessAccepts = servTotalAccessAccepts;
	}

	/**
	 * @return the servTotalAccessRejects
	 */
	public Long getServTotalAccessRejects() {
		return ServTotalAccessRejects;
	}

	/**
	 * @param servTotalAccessRejects the servTotalAccessRejects to set
	 */
	public void setServTotalAccessRejects(Long servTotalAccessRejects) {
		ServTotalAccessRejects = servTotalAccessRejects;
	}

	/**
	 * @return the servTotalAccessChallenges
	 */
	public Long getServTotalAccessChallenges() {
		return ServTotalAccessChallenges;
	}

	/**
	 * @param servTotalAccessChallenges the servTotalAccessChallenges to set
	 */
	public void setServTotalAccessChallenges(Long servTotalAccessChallenges) {
		ServTotalAccessChallenges = servTotalAccessChallenges;
	}

	/**
	 * @return the servTotalMalformedAccessRequests
	 */
	public Long getServTotalMalformedAccessRequests() {
		return ServTotalMalformedAccessRequests;
	}

	/**
	 * @param servTotalMalformedAccessRequests the servTotalMalformedAccessRequests to set
	 */
	public void setServTotalMalformedAccessRequests(
			Long servTotalMalformedAccessRequests) {
		ServTotalMalformedAccessRequests = servTotalMalformedAccessRequests;
	}

	/**
	 * @return the servTotalBadAuthenticators
	 */
	public Long getServTotalBadAuthenticators() {
		return ServTotalBadAuthenticators;
	}

	/**
	 * @param servTotalBadAuthenticators the servTotalBadAuthenticators to set
	 */
	public void setServTotalBadAuthenticators(Long servTotalBadAuthenticators) {
		ServTotalBadAuthenticators = servTotalBadAuthenticators;
	}

	/**
	 * @return the servTotalPacketsDropped
	 */
	public Long getServTotalPacketsDropped() {
		return ServTotalPacketsDropped;
	}

	/**
	 * @param servTotalPacketsDropped the servTotalPacketsDropped to set
	 */
	public void setServTotalPacketsDropped(Long servTotalPacketsDropped) {
		ServTotalPacketsDropped = servTotalPacketsDropped;
	}

	/**
	 * @return the servTotalUnknownTypes
	 */
	public Long getServTotalUnknownTypes() {
		return ServTotalUnknownTypes;
	}

	/**
	 * @param servTotalUnknownTypes the servTotalUnknownTypes to set
	 */
	public void setServTotalUnknownTypes(Long servTotalUnknownTypes) {
		ServTotalUnknownTypes = servTotalUnknownTypes;
	}

	/**
	 * @return the parent
	 */
	@Override
	public PublicMO getParent() {
		// Returns null for an instance made by the no-argument constructor until a parent is set
		// or loaded.
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(PublicMO parent) {
		// This side holds the join column to PublicMO, so the parent assigned here is stored as
		// the foreign key on flush; the client's link back to this object is left unchanged.
		this.parent = parent;
	}


			
	
	

   
}
