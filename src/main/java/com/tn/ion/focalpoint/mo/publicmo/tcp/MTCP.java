/*
 * Stores the scalar objects of the TCP group as one JPA entity under a PublicMO, and reaches a
 * connection entry and a listener entry through cascading one-to-one links marked @AutoDiscover.
 * Each scalar field names its full OID in @SNMP. The child entities own their links, so each
 * child's parent must be set to this MTCP before saving, or its foreign key is not written. Saving
 * or removing an MTCP cascades to both children.
 */
package com.tn.ion.focalpoint.mo.publicmo.tcp;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import java.math.BigDecimal;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MTCP extends MObject{
	
	// 作为commons-logging的logger对象
	private static final Log log = LogFactory.getLog(MTCP.class);
	
	/**
	 * Owning side toward the PublicMO; the foreign key is kept in this entity's table.
	 */
	@OneToOne
	@JoinColumn
	private PublicMO parent;
	
	// Object
	@SNMP(oid="1.3.6.1.2.1.6.1",oidType=1, desc = "tcpRtoAlgorithm")
	private Integer RtoAlgorithm;
	/**
	 * Integer fits the RTO algorithm code, the timeout bounds and the connection limit, which the
	 * TCP group reports as signed 32-bit values.
	 */
	@SNMP(oid = "1.3.6.1.2.1.6.2",oidType=1, desc = "tcpRtoMin")
	private Integer RtoMin;
	@SNMP(oid = "1.3.6.1.2.1.6.3",oidType=1, desc = "tcpRtoMax")
	private Integer RtoMax;
	@SNMP(oid = "1.3.6.1.2.1.6.4",oidType=1, desc = "tcpMaxConn")
	private Integer MaxConn;
	/**
	 * Long is used for these counters and the current-connection gauge, because 32-bit unsigned
	 * values reach 4294967295, which overflows Integer's maximum of 2147483647.
	 */
	@SNMP(oid = "1.3.6.1.2.1.6.5",oidType=1, desc = "tcpActiveOpens")
	private Long ActiveOpens;
	@SNMP(oid = "1.3.6.1.2.1.6.6",oidType=1, desc = "tcpPassiveOpens")
	private Long PassiveOpens;
	@SNMP(oid = "1.3.6.1.2.1.6.7",oidType=1, desc = "tcpAttemptFails")
	private Long AttemptFails;
	@SNMP(oid = "1.3.6.1.2.1.6.8",oidType=1, desc = "tcpEstabResets")
	private Long EstabResets;
	@SNMP(oid = "1.3.6.1.2.1.6.9",oidType=1, desc = "tcpCurrEstab")
	private Long CurrEstab;
	@SNMP(oid = "1.3.6.1.2.1.6.10",oidType=1, desc = "tcpInSegs")
	private Long InSegs;
	@SNMP(oid = "1.3.6.1.2.1.6.11",oidType=1, desc = "tcpOutSegs")
	private Long OutSegs;
	@SNMP(oid = "1.3.6.1.2.1.6.12",oidType=1, desc = "tcpRetransSegs")
	private Long RetransSegs;
	@SNMP(oid = "1.3.6.1.2.1.6.14",oidType=1, desc = "tcpInErrs")
	private Long InErrs;
	@SNMP(oid = "1.3.6.1.2.1.6.15",oidType=1, desc = "tcpOutRsts")
	private Integer OutRsts;
	/**
	 * BigDecimal is used for the high-capacity segment counters. They are 64-bit unsigned,
	 * reaching 18446744073709551615, about twice Long's maximum of 9223372036854775807, so Long
	 * could not hold the upper half of their range.
	 */
	@SNMP(oid = "1.3.6.1.2.1.6.17",oidType=1, desc = "tcpHCInSegs")
	private BigDecimal HCInSegs;
	@SNMP(oid = "1.3.6.1.2.1.6.18",oidType=1, desc = "tcpHCOutSegs")
	private BigDecimal HCOutSegs;
	
	// element
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MTCPConnection tcpConnection;
	/**
	 * Inverse sides: both this field and tcpConnection use mappedBy to point at the parent field
	 * in MTCPListener and MTCPConnection, so MTCP's table holds no column for either link.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MTCPListener tcpListener;
	
	/**
	 * No-argument constructor, which JPA needs when loading rows; parent stays null.
	 */
	public MTCP() {
		super();
	}

	/**
	 * Sets only the PublicMO link; the scalar fields and children stay null until their setters
	 * fill them.
	 */
	public MTCP(PublicMO parent) {
		super();
		this.parent=parent;
	}

	@Override
	public PublicMO getParent() {
		return parent;
	}

	public void setParent(PublicMO parent) {
		this.parent = parent;
	}

	public Integer getRtoAlgorithm() {
		return RtoAlgorithm;
	}

	public void setRtoAlgorithm(Integer rtoAlgorithm) {
		RtoAlgorithm = rtoAlgorithm;
	}

	public Integer getRtoMin() {
		return RtoMin;
	}

	public void setRtoMin(Integer rtoMin) {
		RtoMin = rtoMin;
	}

	public Integer getRtoMax() {
		return RtoMax;
	}

	public void setRtoMax(Integer rtoMax) {
		RtoMax = rtoMax;
	}

	public Integer getMaxConn() {
		return MaxConn;
	}

	public void setMaxConn(Integer maxConn) {
		MaxConn = maxConn;
	}

	public Long getActiveOpens() {
		return ActiveOpens;
	}

	public void setActiveOpens(Long activeOpens) {
		ActiveOpens = activeOpens;
	}

	public Long getPassiveOpens() {
		return PassiveOpens;
	}

	public void setPassiveOpens(Long passiveOpens) {
		PassiveOpens = passiveOpens;
	}

	public Long getAttemptFails() {
		return AttemptFails;
	}

	public void setAttemptFails(Long attemptFails) {
		AttemptFails = attemptFails;
	}

	public Long getEstabResets() {
		return EstabResets;
	}

	public void setEstabResets(Long estabResets) {
		EstabResets = estabResets;
	}

	public Long getCurrEstab() {
		return CurrEstab;
	}

	public void setCurrEstab(Long currEstab) {
		CurrEstab = currEstab;
	}

	public Long getInSegs() {
		return InSegs;
	}

	public void setInSegs(Long inSegs) {
		InSegs = inSegs;
	}

	public Long getOutSegs() {
		return OutSegs;
	}

	public void setOutSegs(Long outSegs) {
		OutSegs = outSegs;
	}

	public Long getRetransSegs() {
		return RetransSegs;
	}

	public void setRetransSegs(Long retransSegs) {
		RetransSegs = retransSegs;
	}

	public Long getInErrs() {
		return InErrs;
	}

	public void setInErrs(Long inErrs) {
		InErrs = inErrs;
	}

	public Integer getOutRsts() {
		return OutRsts;
	}

	public void setOutRsts(Integer outRsts) {
		OutRsts = outRsts;
	}

	public BigDecimal getHCInSegs() {
		return HCInSegs;
	}

	public void setHCInSegs(BigDecimal inSegs) {
		HCInSegs = inSegs;
	}

	public BigDecimal getHCOutSegs() {
		return HCOutSegs;
	}

	public void setHCOutSegs(BigDecimal outSegs) {
		HCOutSegs = outSegs;
	}

	
}
