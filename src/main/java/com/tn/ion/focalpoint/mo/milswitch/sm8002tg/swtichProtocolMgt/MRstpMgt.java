/*
 * Holds the switch's RSTP scalars, a zero-or-one root bridge record and two per-port tables, one
 * for configuration and one for information. Round 0 of the get hook checks the status; when it
 * reads 1, it asks for the root bridge record and for one row per port in each table. The post-get
 * hook schedules discovery of those rows while Discovering. Lookup helpers find a port's row from
 * a zero-based index, and the nested NullRstpMgt gives the RSTP display name with a detail message
 * instead of SNMP data.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.swtichProtocolMgt;

import com.tn.ion.focalpoint.mo.IDetailMessage;
import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SuppressWarnings({ "serial" })
public class MRstpMgt extends MObject implements ISM8002TG{
	private static final Log log = LogFactory.getLog(MRstpMgt.class);

	@OneToOne @JoinColumn() private MSwtichProtocolMgt parent;
	
	@SNMP (oid="1.3.6.1.4.1.835.2.10.3.2.1", oidType=1, desc="rstpStatus") private Integer rstpStatus;
	@SNMP (oid="1.3.6.1.4.1.835.2.10.3.2.2", oidType=1, desc="rstpPriority") private Integer rstpPriority;
	@SNMP (oid="1.3.6.1.4.1.835.2.10.3.2.3", oidType=1, desc="rstpMaxAge") private Integer rstpMaxAge;
	@SNMP (oid="1.3.6.1.4.1.835.2.10.3.2.4", oidType=1, desc="rstpHelloTime") private Integer rstpHelloTime;
	@SNMP (oid="1.3.6.1.4.1.835.2.10.3.2.5", oidType=1, desc="rstpForwardDelayTime") private Integer rstpForwardDelayTime;

	// Uses JPA's default eager fetch for one-to-one, unlike the lazily fetched collections below;
	// cascade ALL persists and removes the record along with this manager.
	@OneToOne(mappedBy="parent", cascade=CascadeType.ALL) private MRstpRootBridgeInformation rstpRootBridgeInformation; // One to Zero or one mapping
	// Both per-port collections are inverse sides of their row class's parent field; the get hook
	// requests a new set whenever either size differs from the port count.
	@OneToMany(mappedBy="parent", fetch=FetchType.LAZY, cascade=CascadeType.ALL) private Collection<MRstpPerPortCfg> rstpPerPortCfgs = new ArrayList<MRstpPerPortCfg>();
	@OneToMany(mappedBy="parent", fetch=FetchType.LAZY, cascade=CascadeType.ALL) private Collection<MRstpPerPortInfo> rstpPerPortInfos = new ArrayList<MRstpPerPortInfo>();
	
	/* value of fetch element can be
	 * FetchType.LAZY
	 *  Defines that data must be lazily loaded from the
	 *  database when the field or property is accessed.
	 *  This is the default for collections of elements.
	 * FetchType.EAGER
	 *  Defines that data must be eagerly fetched
	 * */
	
	public MRstpMgt() {
		super();
	}

	public MRstpMgt(MSwtichProtocolMgt parent) {
		this.parent = parent;
	}

	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		if (round!=0) {
			return false;
		}

		// The null check keeps the unboxing of rstpStatus from throwing before a value has been
		// read; any status other than 1 skips all child discovery but still returns true.
		if (rstpStatus != null && rstpStatus == 1) // 1: enabled
		{
			// The literal is the name of the rstpRootBridgeInformation field declared above.
			autoDiscoverField("rstpRootBridgeInformation");
			// The port count comes from MSwtichProtocolMgt's parent. Each table is checked on its
			// own, so a device with 8 ports, 8 config rows and 0 info rows requests only the 8
			// info rows.
			int portCount = parent.getParent().getPortCount();
			if (rstpPerPortCfgs.size() != portCount) {
				disOneToManyChildren(MRstpPerPortCfg.class, portCount, false);
			}
			if (rstpPerPortInfos.size() != portCount) {
				disOneToManyChildren(MRstpPerPortInfo.class, portCount, false);
			}
		}

		return true;
	}
	
	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
		// Covers only the two per-port tables, and only while this object is Discovering; the root
		// bridge record is not in these loops.
		if (getDiscoveryStatus() == Discovering) {
			for(MRstpPerPortCfg child: rstpPerPortCfgs) {
				child.scheduleDiscovery();
			}
			for(MRstpPerPortInfo child: rstpPerPortInfos) {
				child.scheduleDiscovery();
			}
		}
		return true;
	}
	
	@Override
	public MSwtichProtocolMgt getParent() {
		return parent;
	}

	public void setParent(MSwtichProtocolMgt parent) {
		this.parent = parent;
	}

	public Integer getRstpStatus() {
		return rstpStatus;
	}

	public void setRstpStatus(Integer rstpStatus) {
		this.rstpStatus = rstpStatus;
	}

	public Integer getRstpPriority() {
		return rstpPriority;
	}

	public void setRstpPriority(Integer rstpPriority) {
		this.rstpPriority = rstpPriority;
	}

	public Integer getRstpMaxAge() {
		return rstpMaxAge;
	}

	public void setRstpMaxAge(Integer rstpMaxAge) {
		this.rstpMaxAge = rstpMaxAge;
	}

	public Integer getRstpHelloTime() {
		return rstpHelloTime;
	}

	public void setRstpHelloTime(Integer rstpHelloTime) {
		this.rstpHelloTime = rstpHelloTime;
	}

	public Integer getRstpForwardDelayTime() {
		return rstpForwardDelayTime;
	}

	public void setRstpForwardDelayTime(Integer rstpForwardDelayTime) {
		this.rstpForwardDelayTime = rstpForwardDelayTime;
	}

	public MRstpRootBridgeInformation getRstpRootBridgeInformation() {
		return rstpRootBridgeInformation;
	}

	public void setRstpRootBridgeInformation(MRstpRootBridgeInformation rstpRootBridgeInformation) {
		this.rstpRootBridgeInformation = rstpRootBridgeInformation;
	}

	public Collection<MRstpPerPortCfg> getRstpPerPortCfgs() {
		return rstpPerPortCfgs;
	}

	public void setRstpPerPortCfgs(Collection<MRstpPerPortCfg> rstpPerPortCfgs) {
		this.rstpPerPortCfgs = rstpPerPortCfgs;
	}

	public Collection<MRstpPerPortInfo> getRstpPerPortInfos() {
		return rstpPerPortInfos;
	}

	public void setRstpPerPortInfos(Collection<MRstpPerPortInfo> rstpPerPortInfos) {
		this.rstpPerPortInfos = rstpPerPortInfos;
	}

	// The index is zero-based while port numbers on the rows are one-based: index 0 returns the
	// row whose port number is 1. Null comes back when the collection is null or no row matches.
	public MRstpPerPortCfg getRstpPerPortCfg(int index)
	{
		if (rstpPerPortCfgs != null) {
			for (MRstpPerPortCfg portCfg : rstpPerPortCfgs) {
				if (portCfg.getRstpPerPortCfgPortNum() == index + 1)
					return portCfg;
			}
		}
		return null;
	}
	
	// Uses the same match as getRstpPerPortCfg: index 2 finds the row for port 3.
	public MRstpPerPortInfo getRstpPerPortInfo(int index) {
		if (rstpPerPortInfos != null) {
			for(MRstpPerPortInfo portInfo: rstpPerPortInfos) {
				if (portInfo.getRstpPerPortInfoPortNum() == index + 1)
					return portInfo;
			}
		}
		return null;
	}

	@Override
	public String getDisplayName() {
		return Utils.getResourceString("GUI_SM8002TG_RSTP");
	}

	// Carries no SNMP fields and no persistence; it shares MRstpMgt's display-name key and adds a
	// detail message read from the RSTP-disable resource key.
	static public class NullRstpMgt implements ISM8002TG, IDetailMessage {
		public NullRstpMgt() {
		}

		@Override
		public String getDisplayName() {
			return Utils.getResourceString("GUI_SM8002TG_RSTP");
		}
		
		@Override
		public String getDetailMessage() {
			return Utils.getResourceString("GUI_SM8002TG_RSTP_DISABLE");
		}
	}
}
