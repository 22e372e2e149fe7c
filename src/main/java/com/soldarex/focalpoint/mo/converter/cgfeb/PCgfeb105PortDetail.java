/*
 * Holds per-port settings as a JPA entity tied one-to-one to a PCgfeb105Port, with each field
 * mapped to one column of an SNMP table by its @SNMP oid, here columns 39 to 63. The class-level
 * annotation names the same table OID as PCgfeb105PortDmi and PCgfeb105PortVCT, which use other
 * column ranges of that table. Beyond plain accessors, getTagRemapPTbl and setTagRemapPTbl reach
 * the eight tag-remap columns by index. counterReset writes the one column marked setType 2
 * through the inherited sendSnmpSetManually.
 */
package com.soldarex.focalpoint.mo.converter.cgfeb;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Shares its table OID with the other two port classes, so a new column added here must use a
 * number none of them already takes.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.33.1", oidType = 1, desc="cgfeb105Table")
public class PCgfeb105PortDetail extends MObject {
	private static final Log LOG = LogFactory.getLog(PCgfeb105PortDetail.class);
	@OneToOne
	@JoinColumn
	private PCgfeb105Port parent;
	/**
	 * Every field is Integer, not int, so a column that was never read or set stays null rather
	 * than 0.
	 */
	@SNMP(oid = "39", desc="cgfeb105EgressRatePTbl")
	private Integer EgressRatePTbl;				//  Egress rate
	@SNMP(oid = "40", desc="cgfeb105Pri0InRatePTbl")
	private Integer Pri0InRatePTbl;				//  Ingress rate Pri 0;   
	@SNMP(oid = "41", desc="cgfeb105Pri1InRatePTbl")
	private Integer Pri1InRatePTbl;				//  Ingress rate Pri 1;
	@SNMP(oid = "42", desc="cgfeb105Pri2InRatePTbl")
	private Integer Pri2InRatePTbl;				//  Ingress rate Pri 2;
	@SNMP(oid = "43", desc="cgfeb105Pri3InRatePTbl")
	private Integer Pri3InRatePTbl;				//  Ingress rate Pri 3;
	@SNMP(oid = "44", desc="cgfeb105RateModePTbl")
	private Integer RateModePTbl;				//  Rate mode 
	@SNMP(oid = "45", desc="cgfeb105DefFwrdPTbl")
	private Integer DefFwrdPTbl;				//  Default Forwarding
	@SNMP(oid = "46", desc="cgfeb105VLANTaggingPTbl")
	private Integer VLANTaggingPTbl;				//  VLAN Tagging 
	@SNMP(oid = "47", desc="cgfeb105FwrdUPTbl")
	private Integer FwrdUPTbl;					//  Forwarding Unknown Frames 
	@SNMP(oid = "48", desc="cgfeb105DisTagdPTbl")
	private Integer DisTagdPTbl;				//  Discard Tagged frames 
	@SNMP(oid = "49", desc="cgfeb105DisUtagdPTbl")
	private Integer DisUtagdPTbl;				//  Discard Un-tagged frames 
	@SNMP(oid = "50", desc="cgfeb105UseIPPTbl")
	private Integer UseIPPTbl;					//  Ingress use port Priority 
	@SNMP(oid = "51", desc="cgfeb105UseTagPTbl")
	private Integer UseTagPTbl;					//  Ingress use Tag Priority 
	@SNMP(oid = "52", desc="cgfeb105TagIfBPTbl")
	private Integer TagIfBPTbl;				//  Tag if Blocked
	@SNMP(oid = "53", desc="cgfeb105DefaultPriPTbl")
	private Integer DefaultPriPTbl;				//  Default Priority 
	@SNMP(oid = "54", desc="cgfeb105DefaultVIDPTbl")
	private Integer DefaultVIDPTbl;				//  Default port VID 
	/**
	 * Columns 55 to 62 hold the eight remap values in order, Tag N at column 55 plus N; the index
	 * methods below rely on this fixed mapping.
	 */
	@SNMP(oid = "55", desc="cgfeb105Tag0RemapPTbl")
	private Integer Tag0RemapPTbl;					//   Re-map Tag 0 
	@SNMP(oid = "56", desc="cgfeb105Tag1RemapPTbl")
	private Integer Tag1RemapPTbl;					//   Re-map Tag 1
	@SNMP(oid = "57", desc="cgfeb105Tag2RemapPTbl")
	private Integer Tag2RemapPTbl;					//   Re-map Tag 2
	@SNMP(oid = "58", desc="cgfeb105Tag3RemapPTbl")
	private Integer Tag3RemapPTbl;					//   Re-map Tag 3
	@SNMP(oid = "59", desc="cgfeb105Tag4RemapPTbl")
	private Integer Tag4RemapPTbl;					//   Re-map Tag 4
	@SNMP(oid = "60", desc="cgfeb105Tag5RemapPTbl")
	private Integer Tag5RemapPTbl;					//   Re-map Tag 5
	@SNMP(oid = "61", desc="cgfeb105Tag6RemapPTbl")
	private Integer Tag6RemapPTbl;					//   Re-map Tag 6
	@SNMP(oid = "62", desc="cgfeb105Tag7RemapPTbl")
	private Integer Tag7RemapPTbl;					//   Re-map Tag 7
	/**
	 * In this class only this column carries setType=2, and counterReset is the method that writes
	 * it.
	 */
	@SNMP(oid = "63", desc="cgfeb105CounterResetPTbl", setType=2)
	private Integer CounterResetPTbl;				//   Reset Counters
	
	/**
	 * Links the new row to its port at construction; the argument is stored as given, null
	 * included.
	 */
	public PCgfeb105PortDetail(PCgfeb105Port parent) {
		this.parent = parent;
	}
	/**
	 * No-argument constructor that JPA needs to build loaded entities; parent stays null until
	 * setParent is called.
	 */
	public PCgfeb105PortDetail() {
	}
	/**
	 * Narrows MObject's getParent to the PCgfeb105Port type, so callers get the port without a
	 * cast.
	 */
	@Override
	public PCgfeb105Port getParent() {
		return parent;
	}
	public void setParent(PCgfeb105Port parent) {
		this.parent = parent;
	}
	/**
	 * These getters and setters only read or assign the field; unlike counterReset, none of them
	 * calls sendSnmpSetManually.
	 */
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
	 * Sets CounterResetPTbl to 1, then passes the field's Java name to the inherited
	 * sendSnmpSetManually; renaming the field means changing this string as well.
	 */
	public void counterReset(){
		CounterResetPTbl = 1;
		sendSnmpSetManually("CounterResetPTbl");
	}
	
	/**
	 * Maps index 0 to 7 onto Tag0RemapPTbl through Tag7RemapPTbl; for example, index 3 returns
	 * Tag3RemapPTbl, the column 58 value. Any other index, such as 8 or -1, returns null, which
	 * looks the same as a remap value that was never set.
	 */
	public Integer getTagRemapPTbl(int index){
		switch (index) {
			case(0): {
				return this.getTag0RemapPTbl();
			}
			case(1): {
				return this.getTag1RemapPTbl();
			}
			case(2): {
				return this.getTag2RemapPTbl();
			}
			case(3): {
				return this.getTag3RemapPTbl();
			}
			case(4): {
				return this.getTag4RemapPTbl();
			}
			case(5): {
				return this.getTag5RemapPTbl();
			}
			case(6): {
				return this.getTag6RemapPTbl();
			}
			case(7): {
				return this.getTag7RemapPTbl();
			}
			default: {
				return null;
			}
		}
	} 
	
	/**
	 * Index counterpart of getTagRemapPTbl: index 5 stores tagRemap in Tag5RemapPTbl. An index
	 * outside 0 to 7 falls to the default branch, changes no field and throws nothing.
	 */
	public void setTagRemapPTbl(int index, Integer tagRemap){
		switch (index) {
			case(0): {
				this.setTag0RemapPTbl(tagRemap);
				break;
			}
			case(1): {
				this.setTag1RemapPTbl(tagRemap);
				break;
			}
			case(2): {
				this.setTag2RemapPTbl(tagRemap);
				break;
			}
			case(3): {
				this.setTag3RemapPTbl(tagRemap);
				break;
			}
			case(4): {
				this.setTag4RemapPTbl(tagRemap);
				break;
			}
			case(5): {
				this.setTag5RemapPTbl(tagRemap);
				break;
			}
			case(6): {
				this.setTag6RemapPTbl(tagRemap);
				break;
			}
			case(7): {
				this.setTag7RemapPTbl(tagRemap);
				break;
			}
			default: {
				break;
			}
		}
	} 
	
}
