/*
 * A JPA entity subclass of MEntityPhysicalMO that adds no members and is tagged with a product id.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.MEntityPhysicalMO;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;

@Entity
@TNProductID(id = "1.3.6.1.4.1.8072.3.2.10", description = "ionAgentId")
public class IonMAgent extends MEntityPhysicalMO

{

}
