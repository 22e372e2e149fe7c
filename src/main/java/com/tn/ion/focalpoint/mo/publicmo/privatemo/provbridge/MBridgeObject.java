/*
 * Persists a bare JPA entity whose only own state is a one-to-one join-column link to a PublicMO,
 * given through the one-argument constructor; the no-argument constructor leaves it null.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.provbridge;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.PublicMO;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MBridgeObject extends MObject {

	private static final Log log=LogFactory.getLog(MBridgeObject.class);
	@OneToOne
	@JoinColumn
	private PublicMO parent;
	
	public MBridgeObject()
	{
		
	}
	public MBridgeObject(PublicMO parent)
	{
		this.parent=parent;
	}
}
