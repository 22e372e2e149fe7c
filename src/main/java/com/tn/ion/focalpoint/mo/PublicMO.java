/*
 * Persisted MObject base that adds no fields; with joined inheritance each subclass keeps its own
 * fields in a separate table joined by primary key.
 */
package com.tn.ion.focalpoint.mo;

import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class PublicMO extends MObject {

	private static final Log log = LogFactory.getLog(PublicMO.class);
	
}
