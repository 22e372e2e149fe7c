/*
 * Acts as the RS-232 root entity under a PublicMO, holding the port count and one child entity for
 * each RS-232 entry type. Each child owns its own foreign key back to this object through its
 * parent field. Cascade ALL persists, merges and removes the children together with this object,
 * and @AutoDiscover marks the fields to fill.
 */
package com.tn.ion.focalpoint.mo.publicmo.rs232;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MRs232Object extends MObject{
    private static final Log log = LogFactory.getLog(MRs232Object.class);
    /**
     * This side holds the foreign key to the PublicMO, so this object can be saved without that
     * PublicMO referring to it.
     */
    @OneToOne
    @JoinColumn
    private PublicMO parent;
    public MRs232Object(){}
    public MRs232Object(PublicMO parent){this.parent = parent;}
	public PublicMO getParent() {
		return parent;
	}
	public void setParent(PublicMO parent) {
		this.parent = parent;
	}
	/**
	 * Unlike the column fields in the child classes, rs232Number carries a full oid with
	 * oidType=1, matching the form of the class-level oids.
	 */
	@SNMP(oid="1.3.6.1.2.1.10.33.1",oidType=1,desc="rs232Number")
	private Integer Number;
	public Integer getNumber() {
		return Number;
	}
	public void setNumber(Integer number) {
		Number = number;
	}
    /**
     * Each child field uses mappedBy="parent", so the child's parent field must point back here or
     * no key is written. For example, after setRs232port(p), p.setParent(this) is also needed.
     */
    @OneToOne(mappedBy="parent",cascade=CascadeType.ALL)
    @AutoDiscover
 	private MRs232Port rs232port;
	public MRs232Port getRs232port() {
		return rs232port;
	}
	public void setRs232port(MRs232Port rs232port) {
		this.rs232port = rs232port;
	}
    @OneToOne(mappedBy="parent",cascade=CascadeType.ALL)
    @AutoDiscover
  	private MRs232AsyncPort rs232asyncport;
  	public MRs232AsyncPort getRs232asyncport() {
  		return rs232asyncport;
  	}
  	public void setRs232asyncport(MRs232AsyncPort rs232asyncport) {
  		this.rs232asyncport = rs232asyncport;
  	}
   /**
    * The field is named s232asyncport but holds the synchronous-port entity, MRs232SyncPort. Its
    * accessors carry the same name.
    */
   @OneToOne(mappedBy="parent",cascade=CascadeType.ALL)
   @AutoDiscover
   	private MRs232SyncPort s232asyncport;
   	public MRs232SyncPort getS232asyncport() {
   		return s232asyncport;
   	}
   	public void setS232asyncport(MRs232SyncPort s232asyncport) {
   		this.s232asyncport = s232asyncport;
   	}
   @OneToOne(mappedBy="parent",cascade=CascadeType.ALL)
   @AutoDiscover
   	private MRs232InSig rs232insig ;
   	public MRs232InSig getRs232insig() {
   		return rs232insig;
   	}
   	public void setRs232insig(MRs232InSig rs232insig) {
   		this.rs232insig = rs232insig;
   	}
   /**
    * Same cascade and back-link rule as the fields above: MRs232OutSig.setParent(this) is what
    * actually stores the association.
    */
   @OneToOne(mappedBy="parent",cascade=CascadeType.ALL)
   @AutoDiscover
   	private MRs232OutSig rs232outsig ;
   public MRs232OutSig getRs232outsig() {
   		return rs232outsig;
   	}
   	public void setRs232outsig(MRs232OutSig rs232outsig) {
   		this.rs232outsig = rs232outsig;
   	}
   	
}
