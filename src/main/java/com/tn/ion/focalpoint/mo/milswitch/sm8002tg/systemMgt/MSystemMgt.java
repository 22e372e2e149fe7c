/*
 * Persists the system-management node of the device model. It sits under an MSM8002TG and owns six
 * one-to-one child entities: switch info, IP config, DHCP, TFTP download, syslog and security.
 * Each child holds the foreign key through its own parent field. Cascade ALL carries persist,
 * merge and remove from this node down to them. getChildren collects them through MoUtility, and
 * display texts come from resource keys.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.systemMgt;

import com.tn.ion.focalpoint.mo.IDetailMessage;
import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.MSM8002TG;
import com.tn.ion.focalpoint.mo.util.MoUtility;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.utils.Utils;

import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MSystemMgt extends MObject implements ISM8002TG,
		IDetailMessage {

	private static final Log log = LogFactory.getLog(MSystemMgt.class);

	/**
	 * This is the owning side of the link up to the device, so the foreign key column sits in this
	 * entity's table. Each child field below uses mappedBy "parent", which names a field of that
	 * name in the child class, not this one.
	 */
	@OneToOne
	@JoinColumn
	private MSM8002TG parent;
	/**
	 * Because the mapping is by the child's parent field, setting only this field does not link
	 * the rows when saved. The MSwitchInfo's parent must also point at this object.
	 */
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MSwitchInfo switchInfo;
	
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MSwitchIPCfg switchIPCfg;

	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MDHCPMgt dhcpMgt;
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MTftpDownloadMgt tftpDownloadMgt;
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MSyslogMgt syslogMgt;
	@OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
	@AutoDiscover
	private MSecurityManager securityMgt;

	/**
	 * JPA builds the entity through this no-argument constructor when loading it, and parent stays
	 * null until setParent is called.
	 */
	public MSystemMgt() {
		super();
	}

	/**
	 * Used when the device object already exists, so the back link is set before any child is
	 * attached.
	 */
	public MSystemMgt(MSM8002TG parent) {
		super();
		this.parent = parent;
	}

	public MSM8002TG getParent() {
		return parent;
	}

	public void setParent(MSM8002TG parent) {
		this.parent = parent;
	}

	/**
	 * Hands this object and the field name "parent" to MoUtility, which builds the collection.
	 * Parent is the one one-to-one field here that points up the tree rather than down to a child.
	 */
	public Collection<MObject> getChildren() {
		return MoUtility.getDirectOneToOneChildren(this, new String[] { "parent" });
	}

	public MSwitchInfo getSwInfo() {
		return switchInfo;
	}

	public void setSwInfo(MSwitchInfo switchInfo) {
		this.switchInfo = switchInfo;
	}
	
	public MSwitchIPCfg getswitchIPCfg() {
		return switchIPCfg;
	}

	public void setswitchIPCfg(MSwitchIPCfg switchIPCfg) {
		this.switchIPCfg = switchIPCfg;
	}

	public MDHCPMgt getDHCPMgt() {
		return dhcpMgt;
	}

	public void setDHCPMgt(MDHCPMgt dhcpMgt) {
		this.dhcpMgt = dhcpMgt;
	}
	
	public MSyslogMgt getSyslogMgt() {
		return syslogMgt;
	}
	
	public void setSyslogMgt(MSyslogMgt syslogMgt) {
		this.syslogMgt = syslogMgt;
	}

	public MSecurityManager getSecurityMgt() {
		return securityMgt;
	}

	public void setSecurityMgt(MSecurityManager securityMgt) {
		this.securityMgt = securityMgt;
	}

	public MTftpDownloadMgt getTftpDownloadMgt() {
		return tftpDownloadMgt;
	}

	public void setTftpDownloadMgt(MTftpDownloadMgt tftpDownloadMgt) {
		this.tftpDownloadMgt = tftpDownloadMgt;
	}

	/**
	 * The label comes only from the resource lookup by key, so it changes with the loaded
	 * resources and never with this object's fields.
	 */
	public String getDisplayName() {
		return Utils
				.getResourceString("GUI_SM8002TG_SystemManagement");
	}

	/**
	 * Fulfils IDetailMessage with a second resource key, separate from the short display name.
	 */
	public String getDetailMessage() {
		return Utils
				.getResourceString("GUI_SM8002TG_DETAIL_SystemManagement");
	}

}
