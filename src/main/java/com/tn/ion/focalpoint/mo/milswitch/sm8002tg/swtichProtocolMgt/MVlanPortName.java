/*
 * Holds one SNMP row with a single port-name column and belongs to MVlanMgt through vlanPortNames.
 * Its entry oid sits under the 10.2 branch, not the 10.3 branch used by the other VLAN tables.
 * onStartDiscover seeds one of these for discovery.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.swtichProtocolMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMPGETNEXT
@SNMP(oid="1.3.6.1.4.1.835.2.10.2.1.1", oidType=1, desc="switchPortMgtEntry")
public class MVlanPortName extends MObject
{
	private static final Log log = LogFactory.getLog(MVlanPortName.class);
	
	@ManyToOne
	@JoinColumn
	private MVlanMgt parent;
	
	/**
	 * The field name starts with a capital letter, but its accessors are getPortName and
	 * setPortName.
	 */
	@SNMP(oid="2", desc="swPortMgtPortName")
	private String PortName;
	
	public MVlanPortName()
	{
	
	}
	
	public MVlanPortName(MVlanMgt parent)
	{
		this.parent = parent;
	}
	
	@Override
	public MVlanMgt getParent()
	{
		return parent;
	}
	
	public void setParent(MVlanMgt parent)
	{
		this.parent = parent;
	}
	public String getPortName() {
		return PortName;
	}
	public void setPortName(String portName) {
		PortName = portName;
	}
	
	
}
