/*
 * A JPA entity that links one PublicMO through a one-to-one join column and serves as the parent
 * type of Mdot1agCfmStackEntry; it carries no SNMP-annotated columns of its own.
 */
package com.tn.ion.focalpoint.mo.publicmo.dot1agCfm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class Mdot1agCfmObject extends MObject{
	private static final Log log = LogFactory.getLog(Mdot1agCfmObject.class);

	@OneToOne
    @JoinColumn
	private PublicMO parent;

	public Mdot1agCfmObject(){
	}
	
	@SuppressWarnings("static-access")
	public Mdot1agCfmObject(PublicMO parent){
		this.parent=parent;
	}
}
