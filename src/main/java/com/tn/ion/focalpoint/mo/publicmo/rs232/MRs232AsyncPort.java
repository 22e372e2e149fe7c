/*
 * Persists one row of RS-232 asynchronous port settings and error counters as a JPA entity that
 * belongs to an MRs232Object. Each field's @SNMP oid is a column number under the class-level
 * entry oid. Every field has a getter and a setter, and all values are nullable wrappers that stay
 * null until they are set.
 */
package com.tn.ion.focalpoint.mo.publicmo.rs232;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.6.1.2.1.10.33.3.1",oidType=1,desc="rs232AsyncPortEntry")
public class MRs232AsyncPort extends MObject{
	private static final Log log = LogFactory.getLog(MRs232AsyncPort.class);
    /**
     * Owning side of the one-to-one link. The foreign key sits in this table, and MRs232Object's
     * rs232asyncport field maps back to it through mappedBy.
     */
    @OneToOne
    @JoinColumn
    private MRs232Object parent;
    public MRs232AsyncPort(){}
    public MRs232AsyncPort(MRs232Object parent){this.parent = parent;}
	public MRs232Object getParent() {
		return parent;
	}
	public void setParent(MRs232Object parent) {
		this.parent = parent;
	}
   /**
    * Declared first although its oid is 8. Column numbers come from the oid attribute and not from
    * the order of the fields, so moving fields around leaves the mapping as it is.
    */
   @SNMP(oid = "8",desc="rs232AsyncPortOverrunErrs")
  	private Long OverrunErrs;
  	public Long getOverrunErrs() {
  		return OverrunErrs;
  	}
  	public void setOverrunErrs(Long overrunErrs) {
  		OverrunErrs = overrunErrs;
  	}
  	/**
  	 * The line settings (oids 2 to 5) are Integers. Nothing here validates them, so any value,
  	 * including null, is stored as given.
  	 */
  	@SNMP(oid = "2",desc="rs232AsyncPortBits")
  	private Integer Bits;
  	public Integer getBits() {
  		return Bits;
  	}
  	public void setBits(Integer bits) {
  		Bits = bits;
  	}
  	   @SNMP(oid = "3",desc="rs232AsyncPortStopBits")
	  	private Integer StopBits;
	  	public Integer getStopBits() {
	  		return StopBits;
	  	}
	  	public void setStopBits(Integer stopBits) {
	  		StopBits = stopBits;
	  	}
	   @SNMP(oid = "4",desc="rs232AsyncPortParity")
	  	private Integer Parity;
	  	public Integer getParity() {
	  		return Parity;
	  	}
	  	public void setParity(Integer parity) {
	  		Parity = parity;
	  	}
	   @SNMP(oid = "5",desc="rs232AsyncPortAutobaud")
	  	private Integer Autobaud;
	  	public Integer getAutobaud() {
	  		return Autobaud;
	  	}
	  	public void setAutobaud(Integer autobaud) {
	  		Autobaud = autobaud;
	  	}
	   /**
	    * The error counters (oids 6 to 8) are Longs, so a count above 2147483647 still fits.
	    */
	   @SNMP(oid = "6",desc="rs232AsyncPortParityErrs")
	  	private Long ParityErrs;
	  	public Long getParityErrs() {
	  		return ParityErrs;
	  	}
	  	public void setParityErrs(Long parityErrs) {
	  		ParityErrs = parityErrs;
	  	}
	  	   @SNMP(oid = "7",desc="rs232AsyncPortFramingErrs")
		  	private Long FramingErrs;
		  	public Long getFramingErrs() {
		  		return FramingErrs;
		  	}
		  	public void setFramingErrs(Long framingErrs) {
		  		FramingErrs = framingErrs;
		  	}
	  	   /**
	  	    * Index is oid 1, the row's key column, even though it is declared last.
	  	    */
	  	   @SNMP(oid = "1",desc="rs232AsyncPortIndex")
		  	private Integer Index;
		  	public Integer getIndex() {
		  		return Index;
		  	}
		  	public void setIndex(Integer index) {
		  		Index = index;
		  	}
}
