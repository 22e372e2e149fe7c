/*
 * Holds one port's settings from the cgfeb105Table row, and persists them as a JPA entity tied
 * one-to-one to a PCgfeb105Port. Each Integer field is bound through @SNMP to a column suffix from
 * 39 to 63 under the class-level table OID. Values move in and out through plain getters and
 * setters, and getTagRemapPTbl and setTagRemapPTbl route an index 0–7 to the eight tag-remap
 * fields. counterReset is the one action: it stores 1 in CounterResetPTbl and then passes that
 * field's name to the inherited sendSnmpSetManually. The Dmi and VCT classes map other column
 * ranges of the same table OID.
 */
package com.tn.ion.focalpoint.mo.converter.cgfeb;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The table OID and oidType here are the same as in PCgfeb105PortDmi and PCgfeb105PortVCT, and
 * each field OID below is only a column suffix under it.
 */
@Entity
@Table
@SNMP(oid="1.3.6.1.4.1.868.2.4.1.2.2.33.1", oidType=1, desc="cgfeb105Table")
public class PCgfeb105PortDetail extends MObject {
	
	private static final Log log = LogFactory.getLog(PCgfeb105PortDetail.class);
    
    @OneToOne
    @JoinColumn
    private PCgfeb105Port parent;
    /**
     * Every field is a boxed Integer, so null means no value has been assigned, which is distinct
     * from a value of 0.
     */
    @SNMP(oid="39",desc="cgfeb105EgressRatePTbl")
    private Integer EgressRatePTbl;
    @SNMP(oid="40",desc="cgfeb105Pri0InRatePTbl")
    private Integer Pri0InRatePTbl;
    @SNMP(oid="41",desc="cgfeb105Pri1InRatePTbl")
    private Integer Pri1InRatePTbl;
    @SNMP(oid="42",desc="cgfeb105Pri2InRatePTbl")
    private Integer Pri2InRatePTbl;
    @SNMP(oid="43",desc="cgfeb105Pri3InRatePTbl")
    private Integer Pri3InRatePTbl;
    @SNMP(oid="44",desc="cgfeb105RateModePTbl")
    private Integer RateModePTbl;
    @SNMP(oid="45",desc="cgfeb105DefFwrdPTbl")
    private Integer DefFwrdPTbl;
    @SNMP(oid="46",desc="cgfeb105VLANTaggingPTbl")
    private Integer VLANTaggingPTbl;
    @SNMP(oid="47",desc="cgfeb105FwrdUPTbl")
    private Integer FwrdUPTbl;
    @SNMP(oid="48",desc="cgfeb105DisTagdPTbl")
    private Integer DisTagdPTbl;
    @SNMP(oid="49",desc="cgfeb105DisUtagdPTbl")
    private Integer DisUtagdPTbl;
    @SNMP(oid="50",desc="cgfeb105UseIPPTbl")
    private Integer UseIPPTbl;
    @SNMP(oid="51",desc="cgfeb105UseTagPTbl")
    private Integer UseTagPTbl;
    @SNMP(oid="52",desc="cgfeb105TagIfBPTbl")
    private Integer TagIfBPTbl;
    @SNMP(oid="53",desc="cgfeb105DefaultPriPTbl")
    private Integer DefaultPriPTbl;
    @SNMP(oid="54",desc="cgfeb105DefaultVIDPTbl")
    private Integer DefaultVIDPTbl;
    /**
     * The Tag0 to Tag7 remap fields take suffixes 55 to 62 in index order, and getTagRemapPTbl and
     * setTagRemapPTbl pick among them by that same number.
     */
    @SNMP(oid="55",desc="cgfeb105Tag0RemapPTbl")
    private Integer Tag0RemapPTbl;
    @SNMP(oid="56",desc="cgfeb105Tag1RemapPTbl")    
    private Integer Tag1RemapPTbl;
    @SNMP(oid="57",desc="cgfeb105Tag2RemapPTbl")
    private Integer Tag2RemapPTbl;
    @SNMP(oid="58",desc="cgfeb105Tag3RemapPTbl")    
    private Integer Tag3RemapPTbl;
    @SNMP(oid="59",desc="cgfeb105Tag4RemapPTbl")    
    private Integer Tag4RemapPTbl;
    @SNMP(oid="60",desc="cgfeb105Tag5RemapPTbl")    
    private Integer Tag5RemapPTbl;
    @SNMP(oid="61",desc="cgfeb105Tag6RemapPTbl")    
    private Integer Tag6RemapPTbl;
    @SNMP(oid="62",desc="cgfeb105Tag7RemapPTbl")
    private Integer Tag7RemapPTbl;
	/**
	 * This is the only field in this class with setType=2, and it is the field counterReset writes
	 * before its send.
	 */
	@SNMP(oid="63",desc="cgfeb105CounterResetPTbl",setType=2)
	private Integer CounterResetPTbl;
    
    /**
     * Binds the new detail record to its port; apart from this constructor, only setParent sets
     * the link.
     */
    public PCgfeb105PortDetail(PCgfeb105Port parent) {
        super();
        this.parent = parent;
    }

    /**
     * JPA needs a no-argument constructor to create the entity on load, and parent stays null here
     * until it is assigned.
     */
    public PCgfeb105PortDetail() {
    	super();
    }
    
    @Override
    public PCgfeb105Port getParent() {
        return parent;
    }

    public void setParent(PCgfeb105Port parent) {
        this.parent = parent;
    }

	public Integer getEgressRatePTbl() {
		return EgressRatePTbl;
	}

	public void setEgressRatePTbl(Integer egressRatePTbl) {
		EgressRatePTbl = egressRatePTbl;
	}

	public Integer getPri0InRatePTbl() {
		return Pri0InRatePTbl;
	}

	public void setPri0InRatePTbl(Integer pri0InRatePTbl) {
		Pri0InRatePTbl = pri0InRatePTbl;
	}

	public Integer getPri1InRatePTbl() {
		return Pri1InRatePTbl;
	}

	public void setPri1InRatePTbl(Integer pri1InRatePTbl) {
		Pri1InRatePTbl = pri1InRatePTbl;
	}

	public Integer getPri2InRatePTbl() {
		return Pri2InRatePTbl;
	}

	public void setPri2InRatePTbl(Integer pri2InRatePTbl) {
		Pri2InRatePTbl = pri2InRatePTbl;
	}

	public Integer getPri3InRatePTbl() {
		return Pri3InRatePTbl;
	}

	public void setPri3InRatePTbl(Integer pri3InRatePTbl) {
		Pri3InRatePTbl = pri3InRatePTbl;
	}

	public Integer getRateModePTbl() {
		return RateModePTbl;
	}

	public void setRateModePTbl(Integer rateModePTbl) {
		RateModePTbl = rateModePTbl;
	}

	public Integer getDefFwrdPTbl() {
		return DefFwrdPTbl;
	}

	public void setDefFwrdPTbl(Integer defFwrdPTbl) {
		DefFwrdPTbl = defFwrdPTbl;
	}

	public Integer getVLANTaggingPTbl() {
		return VLANTaggingPTbl;
	}

	public void setVLANTaggingPTbl(Integer taggingPTbl) {
		VLANTaggingPTbl = taggingPTbl;
	}

	public Integer getFwrdUPTbl() {
		return FwrdUPTbl;
	}

	public void setFwrdUPTbl(Integer fwrdUPTbl) {
		FwrdUPTbl = fwrdUPTbl;
	}

	public Integer getDisTagdPTbl() {
		return DisTagdPTbl;
	}

	public void setDisTagdPTbl(Integer disTagdPTbl) {
		DisTagdPTbl = disTagdPTbl;
	}

	public Integer getDisUtagdPTbl() {
		return DisUtagdPTbl;
	}

	public void setDisUtagdPTbl(Integer disUtagdPTbl) {
		DisUtagdPTbl = disUtagdPTbl;
	}

	public Integer getUseIPPTbl() {
		return UseIPPTbl;
	}

	public void setUseIPPTbl(Integer useIPPTbl) {
		UseIPPTbl = useIPPTbl;
	}

	public Integer getUseTagPTbl() {
		return UseTagPTbl;
	}

	public void setUseTagPTbl(Integer useTagPTbl) {
		UseTagPTbl = useTagPTbl;
	}

	public Integer getTagIfBPTbl() {
		return TagIfBPTbl;
	}

	public void setTagIfBPTbl(Integer tagIfBPTbl) {
		TagIfBPTbl = tagIfBPTbl;
	}

	public Integer getDefaultPriPTbl() {
		return DefaultPriPTbl;
	}

	public void setDefaultPriPTbl(Integer defaultPriPTbl) {
		DefaultPriPTbl = defaultPriPTbl;
	}

	public Integer getDefaultVIDPTbl() {
		return DefaultVIDPTbl;
	}

	public void setDefaultVIDPTbl(Integer defaultVIDPTbl) {
		DefaultVIDPTbl = defaultVIDPTbl;
	}

	public Integer getTag0RemapPTbl() {
		return Tag0RemapPTbl;
	}

	public void setTag0RemapPTbl(Integer tag0RemapPTbl) {
		Tag0RemapPTbl = tag0RemapPTbl;
	}

	public Integer getTag1RemapPTbl() {
		return Tag1RemapPTbl;
	}

	public void setTag1RemapPTbl(Integer tag1RemapPTbl) {
		Tag1RemapPTbl = tag1RemapPTbl;
	}

	public Integer getTag2RemapPTbl() {
		return Tag2RemapPTbl;
	}

	public void setTag2RemapPTbl(Integer tag2RemapPTbl) {
		Tag2RemapPTbl = tag2RemapPTbl;
	}

	public Integer getTag3RemapPTbl() {
		return Tag3RemapPTbl;
	}

	public void setTag3RemapPTbl(Integer tag3RemapPTbl) {
		Tag3RemapPTbl = tag3RemapPTbl;
	}

	public Integer getTag4RemapPTbl() {
		return Tag4RemapPTbl;
	}

	public void setTag4RemapPTbl(Integer tag4RemapPTbl) {
		Tag4RemapPTbl = tag4RemapPTbl;
	}

	public Integer getTag5RemapPTbl() {
		return Tag5RemapPTbl;
	}

	public void setTag5RemapPTbl(Integer tag5RemapPTbl) {
		Tag5RemapPTbl = tag5RemapPTbl;
	}

	public Integer getTag6RemapPTbl() {
		return Tag6RemapPTbl;
	}

	public void setTag6RemapPTbl(Integer tag6RemapPTbl) {
		Tag6RemapPTbl = tag6RemapPTbl;
	}

	public Integer getTag7RemapPTbl() {
		return Tag7RemapPTbl;
	}

	public void setTag7RemapPTbl(Integer tag7RemapPTbl) {
		Tag7RemapPTbl = tag7RemapPTbl;
	}

	public Integer getCounterResetPTbl() {
		return CounterResetPTbl;
	}

	public void setCounterResetPTbl(Integer counterResetPTbl) {
		CounterResetPTbl = counterResetPTbl;
	}
	
	/**
	 * Stores 1 in CounterResetPTbl before passing the field's name to sendSnmpSetManually, so the
	 * field already holds 1 when the send runs. The argument is the field's own name as a string,
	 * so it has to change with the field if the field is renamed.
	 */
	public void counterReset() {
		CounterResetPTbl = 1;
		sendSnmpSetManually("CounterResetPTbl");
	}
	
	/**
	 * Maps an index of 0 to 7 onto Tag0RemapPTbl through Tag7RemapPTbl; for example, index 3
	 * returns getTag3RemapPTbl(), the column at suffix 58. Any other index, such as 8 or -1, falls
	 * out of the switch and returns null, which the caller cannot tell apart from an unset field.
	 */
	public Integer getTagRemapPTbl(int index) {
		switch (index) {
		case 0: return this.getTag0RemapPTbl();
		case 1: return this.getTag1RemapPTbl();
		case 2: return this.getTag2RemapPTbl();
		case 3: return this.getTag3RemapPTbl();
		case 4: return this.getTag4RemapPTbl();
		case 5: return this.getTag5RemapPTbl();
		case 6: return this.getTag6RemapPTbl();
		case 7: return this.getTag7RemapPTbl();
		}
		return null;
	}
	
	/**
	 * Uses the same 0–7 mapping as getTagRemapPTbl, and each case breaks so that exactly one field
	 * changes. An index outside 0–7 matches no case, so the call does nothing and raises no error.
	 * A null tagRemap clears the chosen field.
	 */
	public void setTagRemapPTbl(int index, Integer tagRemap) {
		switch (index) {
		case 0: this.setTag0RemapPTbl(tagRemap); break;
		case 1: this.setTag1RemapPTbl(tagRemap); break;
		case 2: this.setTag2RemapPTbl(tagRemap); break;
		case 3: this.setTag3RemapPTbl(tagRemap); break;
		case 4: this.setTag4RemapPTbl(tagRemap); break;
		case 5: this.setTag5RemapPTbl(tagRemap); break;
		case 6: this.setTag6RemapPTbl(tagRemap); break;
		case 7: this.setTag7RemapPTbl(tagRemap); break;
		}
	}
	
}
