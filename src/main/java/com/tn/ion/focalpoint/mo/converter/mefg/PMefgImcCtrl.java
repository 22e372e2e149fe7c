/*
 * Controls the IMC part of one cmefg100 row: it reads the local and remote enable flags, writes
 * the reset commands, and keeps the four PMefgImcInfo children. Discovery runs in two hooks.
 * Before the first SNMP get round it builds one child for each index prefix from 1 to 4. After a
 * get, while the object is still discovering, it schedules discovery for each stored child.
 * getImcInfo later picks a child by that leading digit, which the IMCINFO_TYPE constants name.
 */
package com.tn.ion.focalpoint.mo.converter.mefg;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.SnmpTask;
import com.tn.ion.focalpoint.snmp.SnmpTransportable;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table")
public class PMefgImcCtrl extends MObject {

	/**
	 * Each value equals the leading index digit given to a child in onPreSnmpGetFinished and
	 * matched in getImcInfo.
	 */
	public static final int IMCINFO_TYPE_LOCAL_COPPER = 1;
	public static final int IMCINFO_TYPE_LOCAL_FIBER = 2;
	public static final int IMCINFO_TYPE_REMOTE_COPPER = 3;
	public static final int IMCINFO_TYPE_REMOTE_FIBER = 4;

	private static final Log log = LogFactory.getLog(PMefgImcCtrl.class);

	/**
	 * Sets the card link, which fills the Card_ID join column when this entity is persisted.
	 */
	public PMefgImcCtrl(MCmefg100 parent) {
		this.parent = parent;
	}

	public PMefgImcCtrl() {
		super();
	}

	public boolean resetRmtImc() {
		// The field is set to 1 before the call names it, so the string "RmtReset" must keep
		// matching the field name. The method returns true without checking any result.
		RmtReset = 1;
		sendSnmpSetManually("RmtReset");
		return true;
	}

	public boolean resetLocImc() {
		// Follows the same pattern for the local reset, with "LocReset" naming the field.
		LocReset = 1;
		sendSnmpSetManually("LocReset");
		return true;
	}

	/** (one-to-one to card) parent card */
	@OneToOne
	@JoinColumn(name = "Card_ID")
	private MCmefg100 parent;

	@Override
	public MCmefg100 getParent() {
		return parent;
	}

	public void setParent(MCmefg100 parent) {
		this.parent = parent;
	}

	/** 7 LocEnable */
	@SNMP(oid = "7", desc = "cmefg100ImcLocEnable")
	private Integer LocEnable;

	/** 8 LocReset */
	@SNMP(oid = "8", desc = "cmefg100ImcLocReset", setType = 2)
	private Integer LocReset;

	/** 9 RmtEnable */
	@SNMP(oid = "9", desc = "cmefg100ImcRmtEnable")
	private Integer RmtEnable;

	/** 10 RmtReset */
	@SNMP(oid = "10", desc = "cmefg100ImcRmtReset", setType = 2)
	private Integer RmtReset;

	public Integer getLocEnable() {
		return LocEnable;
	}

	public void setLocEnable(Integer locEnable) {
		LocEnable = locEnable;
	}

	public Integer getRmtEnable() {
		return RmtEnable;
	}

	public void setRmtEnable(Integer rmtEnable) {
		RmtEnable = rmtEnable;
	}

	/***************************************************************************
	 * For online Discovery
	 **************************************************************************/
	@Override
	protected boolean onPreSnmpGetFinished(SnmpTask ti, int round) {
		// Children are built only in round 0, and every later round returns false.
		if (round != 0)
			return false;

		/**
		 * create the four PMefgImcInfo children
		 */
		ArrayList<SnmpTransportable> pis = newChildArray(PMefgImcInfo.class);

		// Drops everything up to and including the first dot, so "1.3.2" gives "3.2". An index
		// with no dot is kept whole, because indexOf returns -1 and the substring then starts at
		// 0.
		String idForEntry = snmpIndex.substring(snmpIndex.indexOf('.') + 1);

		// Creates four children with the indices "1.x" through "4.x", e.g. "1.3.2" to "4.3.2" for
		// the entry "3.2".
		for (int i = 1; i < 5; i++) {
			PMefgImcInfo imcInfo = new PMefgImcInfo(this);
			imcInfo.setSnmpIndex(Integer.toString(i) + "." + idForEntry);
			pis.add(imcInfo);
		}

		return true;
	}

	@Override
	protected boolean onPostSnmpGetFinished(SnmpTask ti, int round) {
		// Outside the Discovering status the children are left alone. The loop walks imcInfos, not
		// the array filled in round 0.
		if (getDiscoveryStatus() == Discovering) {
			for (PMefgImcInfo imcInfo : imcInfos) {
				imcInfo.scheduleDiscovery();
			}
		}

		return true;
	}

	/***************************************************************************
	 * Relationships
	 **************************************************************************/
	/**
	 * @param imcInfoType
	 *            the type of PMefgImcInfo, can be one of the following:<br>
	 *            IMCINFO_TYPE_LOCAL_COPPER<br>
	 *            IMCINFO_TYPE_LOCAL_FIBER<br>
	 *            IMCINFO_TYPE_REMOTE_COPPER<br>
	 *            IMCINFO_TYPE_REMOTE_FIBER<br>
	 * @return the imcInfo of the specified type, if not found, return null
	 */
	public PMefgImcInfo getImcInfo(int imcInfoType) {
		// Matching uses the first character of each child's index. An unknown type hits the
		// default branch and returns null at the first child. A null or empty collection also
		// gives null.
		if (imcInfos != null) {
			for (PMefgImcInfo imcInfo : imcInfos) {
				switch (imcInfoType) {
				case IMCINFO_TYPE_LOCAL_COPPER:
					if (imcInfo.getSnmpIndex().startsWith("1"))
						return imcInfo;
					break;
				case IMCINFO_TYPE_LOCAL_FIBER:
					if (imcInfo.getSnmpIndex().startsWith("2"))
						return imcInfo;
					break;
				case IMCINFO_TYPE_REMOTE_COPPER:
					if (imcInfo.getSnmpIndex().startsWith("3"))
						return imcInfo;
					break;
				case IMCINFO_TYPE_REMOTE_FIBER:
					if (imcInfo.getSnmpIndex().startsWith("4"))
						return imcInfo;
					break;
				default:
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * This is the lazily loaded inverse of PMefgImcInfo.parent, with cascade ALL. It starts as an
	 * empty list, so the loops above never meet null unless the setter is given one.
	 */
	@OneToMany(mappedBy = "parent", cascade = { CascadeType.ALL }, fetch = FetchType.LAZY)
	private Collection<PMefgImcInfo> imcInfos = new ArrayList<PMefgImcInfo>();

	public Collection<PMefgImcInfo> getImcInfos() {
		return imcInfos;
	}

	public void setImcInfos(Collection<PMefgImcInfo> imcInfos) {
		this.imcInfos = imcInfos;
	}
}
