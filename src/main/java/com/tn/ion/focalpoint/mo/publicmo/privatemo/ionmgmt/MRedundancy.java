/*
 * Persists a card's interface redundancy settings, one-to-one with the card. It holds whether
 * redundancy is on, whether it reverts, the primary and secondary ports, and the active port. The
 * SNMP row index is not copied from the parent. Instead, inheritSnmpIndexFromParent derives it,
 * turning one card index into a two-part port index.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard3231;
import com.tn.ion.focalpoint.mo.ion.IonMCard323x;
import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

@Entity
@SNMP(desc = "ionIfRedundancyEntry", oid = "1.3.6.1.4.1.868.2.5.3.1.2.4.1", oidType = 1)
public class MRedundancy extends MObject {

    /**
     * The IonMCard3231 and IonMCard323x constructors also store into this IonMCardFBRM field, so
     * both types must be assignable to it.
     */
    @OneToOne
    @JoinColumn
    private IonMCardFBRM parent;
    
    @SNMP(desc = "ionIfRedundancy", oid = "1")
    private Integer Redundancy;
    
    @SNMP(desc = "ionIfRedundRevert", oid = "2")
    private Integer RedundRevert;
    
    @SNMP(desc = "ionIfPrimaryPort", oid = "3")
    private Integer PrimaryPort;
    
    @SNMP(desc = "ionIfSecondaryPort", oid = "4")
    private Integer SecondaryPort;
    
    @SNMP(desc = "ionIfRedundActivePort", oid = "5")
    private Integer RedundActivePort;

    public MRedundancy() { /* Hibernate support. */
    }

    public MRedundancy(IonMCard3231 parent) {
    	this.parent = parent;
    }
    
    public MRedundancy(IonMCard323x parent) {
    	this.parent = parent;
    }
    
    public MRedundancy(IonMCardFBRM parent) {
    	this.parent = parent;
    }
    
	@Override
	public IonMCardFBRM getParent() {
		return parent;
	}

	public void setParent(IonMCardFBRM parent) {
		this.parent = parent;
	}

	public Integer getRedundancy() {
		return Redundancy;
	}

	public void setRedundancy(Integer redundancy) {
		Redundancy = redundancy;
	}

	public Integer getRedundRevert() {
		return RedundRevert;
	}

	public void setRedundRevert(Integer redundRevert) {
		RedundRevert = redundRevert;
	}

	public Integer getPrimaryPort() {
		return PrimaryPort;
	}

	public void setPrimaryPort(Integer primaryPort) {
		PrimaryPort = primaryPort;
	}

	public Integer getSecondaryPort() {
		return SecondaryPort;
	}

	public void setSecondaryPort(Integer secondaryPort) {
		SecondaryPort = secondaryPort;
	}

	public Integer getRedundActivePort() {
		return RedundActivePort;
	}

	public void setRedundActivePort(Integer redundActivePort) {
		RedundActivePort = redundActivePort;
	}	
 
	/**
	 * Builds the index from the parent's index offset to the primary and
	 * secondary port indexes.
	 */
	@Override
    public void inheritSnmpIndexFromParent() {
      // When the SNMP parent or its index is missing, nothing is set and the entity keeps whatever
      // index it already had.
      if (getSnmpParent()!=null && getSnmpParent().getSnmpIndex()!=null){
          // The parent index must be a plain decimal integer, or parseInt throws
          // NumberFormatException. For example, "3" gives 515 and 771, which are stored as
          // "515.771".
          int index =  Integer.parseInt(parent.getSnmpIndex());         
          String primaryPortIndex =  String.valueOf(index+512); 
          String secondPortIndex =  String.valueOf(index+768); 
          this.setSnmpIndex(primaryPortIndex + "." + secondPortIndex);
      }
    }
}
