/*
 * Stores the scalar VLAN service settings as a JPA entity whose fields each carry a full OID,
 * hanging off an MLonVlanMgmtObject parent through a one-to-one join column. The entity also
 * refers to a card, but that link is owned by the card's own parent field. Cascade ALL carries
 * persist, merge, remove and refresh from this entity to that card.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;


@Entity
public class MVlanServiceMgmt extends MObject {
	
	private static final Log log=LogFactory.getLog(MVlanServiceMgmt.class);
	@OneToOne
	@JoinColumn
	private MLonVlanMgmtObject parent;
	/**
	 * Because of mappedBy, this side writes no column; setting ionCard alone does not change the
	 * stored link unless the card's parent field also points here.
	 */
	@OneToOne(mappedBy="parent",cascade=CascadeType.ALL)
	@AutoDiscover
	protected IonMCard ionCard;
	@SNMP(oid="1.3.6.1.4.1.868.2.5.4.1.5.1",oidType=1,desc="ionVlanServiceConnType")
	private Integer ConnType;
	@SNMP(oid="1.3.6.1.4.1.868.2.5.4.1.5.2",oidType=1,desc="ionVlanServiceVIDForTag")
	private Integer VIDForTag;
	@SNMP(oid="1.3.6.1.4.1.868.2.5.4.1.5.3",oidType=1,desc="ionVlanServiceEtherTypeForTag")
	private Integer EtherTypeForTag;
	@SNMP(oid="1.3.6.1.4.1.868.2.5.4.1.5.4",oidType=1,desc="ionVlanServiceTranslation")
	private Integer Translation;
	
	public MVlanServiceMgmt()
	{
		
	}
	/**
	 * Sets only the MLonVlanMgmtObject parent; ionCard is left unset.
	 */
	public MVlanServiceMgmt(MLonVlanMgmtObject p)
	{
		parent=p;
	}
	@Override
	public MLonVlanMgmtObject getParent() {
		return parent;
	}
	public void setParent(MLonVlanMgmtObject parent) {
		this.parent=parent;
		
	}
	public Integer getConnType() {
		return ConnType;
	}
	public void setConnType(Integer connType) {
		ConnType = connType;
	}
	public Integer getVIDForTag() {
		return VIDForTag;
	}
	public void setVIDForTag(Integer vIDForTag) {
		VIDForTag = vIDForTag;
	}
	public Integer getEtherTypeForTag() {
		return EtherTypeForTag;
	}
	public void setEtherTypeForTag(Integer etherTypeForTag) {
		EtherTypeForTag = etherTypeForTag;
	}
	public Integer getTranslation() {
		return Translation;
	}
	public void setTranslation(Integer translation) {
		Translation = translation;
	}

}
