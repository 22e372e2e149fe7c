package com.tn.ion.focalpoint.mo.publicmo.radius;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.JTimeTicks;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.AttributeOverride;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One row of radiusAuthServerEntry, child of MRadiusAuthCli. Field OIDs are column numbers 1 to 15
 * within this entry, in the order of the SEQUENCE listed below.
 */
@Entity
@SNMP(oid="1.3.6.1.2.1.67.1.2.1.1.3.1",oidType=1,desc="radiusAuthServerEntry")
public class MRadiusAuthServer extends MObject{
	/**
	 * RadiusAuthServerEntry ::= SEQUENCE ( radiusAuthServerIndex      Integer32               radiusAuthServerAddress      IpAddress ,                 radiusAuthClientServerPortNumber              Integer, 
	 radiusAuthClientRoundTripTime        TimeTicks ,
	 radiusAuthClientAccessRequests       Counter32,
	 radiusAuthClientAccessRetransmissions  Counter32,
	 radiusAuthClientAccessAccepts        Counter32,
	 radiusAuthClientAccessRejects        Counter32,
	 radiusAuthClientAccessChallenges     Counter32,
	 radiusAuthClientMalformedAccessResponses Counter32,
	 radiusAuthClientBadAuthenticators    Counter32,
	 radiusAuthClientPendingRequests      Gauge32,
	 radiusAuthClientTimeouts             Counter32,
	 radiusAuthClientUnknownTypes         Counter32,
	 radiusAuthClientPacketsDropped       Counter32 )
	 * 
	 * 
	 */

	private static final Log log = LogFactory.getLog(MRadiusAuthServer.class);
	
	/**
	 * No-argument constructor, needed by JPA.
	 */
	public MRadiusAuthServer(){}
	
	/**
	 * Sets only the parent link. All column values start as null.
	 */
	public MRadiusAuthServer(MRadiusAuthCli parent){
		this.parent = parent;
	}
	
	/**************** 参数定义区 ******************/
	
	@ManyToOne
	@JoinColumn
	private MRadiusAuthCli parent;
	
	/**
	 * Integer32 in the entry definition, so Integer covers its whole range.
	 */
	@SNMP(oid="1",desc="radiusAuthServerIndex")
    private Integer ServerIndex;
	
	/**
	 * IpAddress in the entry definition, held as a String and marked with valueType=2 like the
	 * address in MRadiusAuthClient.
	 */
	@SNMP(oid="2",desc="radiusAuthServerAddress",valueType=2)
    private String ServerAddress;
	
	@SNMP(oid="3",desc="radiusAuthClientServerPortNumber")
    private Integer ServerPortNumber;
	
	/**
	 * Stored in column "UpTime", not a column named after the field, so schema and queries must
	 * use that name.
	 */
	@AttributeOverride(name = "timeTicks", column = @Column(name = "UpTime"))
	@SNMP(oid="4",oidType=1,desc="radiusAuthClientRoundTripTime")
    private JTimeTicks RoundTripTime;
	
	/**
	 * The Counter32 columns are Long because their range goes to 4294967295, above Integer's
	 * 2147483647. They wrap to 0 past that value.
	 */
	@SNMP(oid="5",desc="radiusAuthClientAccessRequests")
    private Long AccessRequests;
	
	@SNMP(oid="6",desc="radiusAuthClientAccessRetransmissions")
    private Long AccessRetransmissions;
	
	@SNMP(oid="7",desc="radiusAuthClientAccessAccepts")
    private Long AccessAccepts;
	
	@SNMP(oid="8",desc="radiusAuthClientAccessRejects")
    private Long AccessRejects;
	
	@SNMP(oid="9",desc="radiusAuthClientAccessChallenges")
    private Long Challenges;
	
	@SNMP(oid="10",desc="radiusAuthClientMalformedAccessResponses")
    private Long MalformedAccessResponses;
	
	@SNMP(oid="11",desc="radiusAuthClientBadAuthenticators")
    private Long BadAuthenticators;
	
	/**
	 * Gauge32, not a counter. It can rise and fall between readings, so the difference between two
	 * readings is not a count of new events.
	 */
	@SNMP(oid="12",desc="radiusAuthClientPendingRequests")
    private Long PendingRequests;
	
	@SNMP(oid="13",desc="radiusAuthClientTimeouts")
    private Long Timeouts;
	
	@SNMP(oid="14",desc="radiusAuthClientUnknownTypes")
    private Long UnknownTypes;
	
	@SNMP(oid="15",desc="radiusAuthClientPacketsDropped")
    private Long PacketsDropped;
	

	/*************** 方法区 ********************/
	
	
	/**
	 * @return the serverIndex
	 */
	public Integer getServerIndex() {
		return ServerIndex;
	}

	/**
	 * @param serverIndex the serverIndex to set
	 */
	public void setServerIndex(Integer serverIndex) {
		ServerIndex = serverIndex;
	}

	/**
	 * @return the serverAddress
	 */
	public String getServerAddress() {
		return ServerAddress;
	}

	/**
	 * @param serverAddress the serverAddress to set
	 */
	public void setServerAddress(String serverAddress) {
		ServerAddress = serverAddress;
	}

	/**
	 * @return the serverPortNumber
	 */
	public Integer getServerPortNumber() {
		return ServerPortNumber;
	}

	/**
	 * @param serverPortNumber the serverPortNumber to set
	 */
	public void setServerPortNumber(Integer serverPortNumber) {
		ServerPortNumber = serverPortNumber;
	}

	/**
	 * @return the roundTripTime
	 */
	public JTimeTicks getRoundTripTime() {
		// Returns the stored JTimeTicks itself, not a copy.
		return RoundTripTime;
	}

	/**
	 * @param roundTripTime the roundTripTime to set
	 */
	public void setRoundTripTime(JTimeTicks roundTripTime) {
		RoundTripTime = roundTripTime;
	}

	/**
	 * @return the accessRequests
	 */
	public Long getAccessRequests() {
		return AccessRequests;
	}

	/**
	 * @param accessRequests the accessRequests to set
	 */
	public void setAccessRequests(Long accessRequests) {
		AccessRequests = accessRequests;
	}

	/**
	 * @return the accessRetransmissions
	 */
	public Long getAccessRetransmissions() {
		return AccessRetransmissions;
	}

	/**
	 * @param accessRetransmissions the accessRetransmissions to set
	 */
	public void setAccessRetransmissions(Long accessRetransmissions) {
		AccessRetransmissions = accessRetransmissions;
	}

	/**
	 * @return the accessAccepts
	 */
	public Long getAccessAccepts() {
		return AccessAccepts;
	}

	/**
	 * @param accessAccepts the accessAccepts to set
	 */
	public void setAccessAccepts(Long accessAccepts) {
		AccessAccepts = accessAccepts;
	}

	/**
	 * @return the accessRejects
	 */
	public Long getAccessRejects() {
		return AccessRejects;
	}

	/**
	 * @param accessRejects the accessRejects to set
	 */
	public void setAccessRejects(Long accessRejects) {
		AccessRejects = accessRejects;
	}

	/**
	 * @return the challenges
	 */
	public Long getChallenges() {
		return Challenges;
	}

	/**
	 * @param challenges the challenges to set
	 */
	public void setChallenges(Long challenges) {
		Challenges = challenges;
	}

	/**
	 * @return the malformedAccessResponses
	 */
	public Long getMalformedAccessResponses() {
		return MalformedAccessResponses;
	}

	/**
	 * @param malformedAccessResponses the malformedAccessResponses to set
	 */
	public void setMalformedAccessResponses(Long malformedAccessResponses) {
		MalformedAccessResponses = malformedAccessResponses;
	}

	/**
	 * @return the badAuthenticators
	 */
	public Long getBadAuthenticators() {
		return BadAuthenticators;
	}

	/**
	 * @param badAuthenticators the badAuthenticators to set
	 */
	public void setBadAuthenticators(Long badAuthenticators) {
		BadAuthenticators = badAuthenticators;
	}

	/**
	 * @return the pendingRequests
	 */
	public Long getPendingRequests() {
		return PendingRequests;
	}

	/**
	 * @param pendingRequests the pendingRequests to set
	 */
	public void setPendingRequests(Long pendingRequests) {
		PendingRequests = pendingRequests;
	}

	/**
	 * @return the timeouts
	 */
	public Long getTimeouts() {
		return Timeouts;
	}

	/**
	 * @param timeouts the timeouts to set
	 */
	public void setTimeouts(Long timeouts) {
		Timeouts = timeouts;
	}

	/**
	 * @return the unknownTypes
	 */
	public Long getUnknownTypes() {
		return UnknownTypes;
	}

	/**
	 * @param unknownTypes the unknownTypes to set
	 */
	public void setUnknownTypes(Long unknownTypes) {
		UnknownTypes = unknownTypes;
	}

	/**
	 * @return the packetsDropped
	 */
	public Long getPacketsDropped() {
		return PacketsDropped;
	}

	/**
	 * @param packetsDropped the packetsDropped to set
	 */
	public void setPacketsDropped(Long packetsDropped) {
		PacketsDropped = packetsDropped;
	}

	/**
	 * @return the parent
	 */
	@Override
	public MRadiusAuthCli getParent() {
		// Overrides MObject's getParent with the narrower MRadiusAuthCli type.
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(MRadiusAuthCli parent) {
		// Setting this fills the join column. No field in MRadiusAuthCli refers back, so the link
		// exists only from this side.
		this.parent = parent;
	}


	

	
	

   
}
