/*
 * Holds the TFTP download settings and status of the switch as a JPA entity under MSystemMgt. Each
 * of the four value fields is bound by an SNMP annotation to an OID in the enterprises subtree,
 * numbered .1 to .4 in field order.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg.systemMgt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.ISM8002TG;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.utils.Utils;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
public class MTftpDownloadMgt extends MObject implements ISM8002TG {

	private static final Log log = LogFactory
			.getLog(MTftpDownloadMgt.class);

	/**
	 * This is the owning side, so the join column lives in this table. MSystemMgt's
	 * tftpDownloadMgt field maps to it by the name "parent", so renaming this field breaks that
	 * mapping.
	 */
	@OneToOne
	@JoinColumn
	private MSystemMgt parent;
	/**
	 * Only this field sets valueType in its SNMP annotation; the other three omit it.
	 */
	@SNMP(oid = "1.3.6.1.4.1.835.2.10.5.1", oidType = 1, desc = "tftpDownloadServerIP", valueType = 2)
	private String tftpDownloadServerIP;
	@SNMP(oid = "1.3.6.1.4.1.835.2.10.5.2", oidType = 1, desc = "tftpDownloadAgentBoardFwFileName")
	private String tftpDownloadAgentBoardFwFileName;
	/**
	 * The desc text ends in DownloadFunction while the field, getter and setter use FwFunction.
	 * Code that looks values up by desc and code that uses the accessors see different names.
	 */
	@SNMP(oid = "1.3.6.1.4.1.835.2.10.5.3", oidType = 1, desc = "tftpDownloadAgentBoardFwDownloadFunction")
	private Integer tftpDownloadAgentBoardFwFunction;
	/**
	 * Boxed Integer, so the value is null until a read or a setter fills it, and callers must not
	 * unbox it blindly.
	 */
	@SNMP(oid = "1.3.6.1.4.1.835.2.10.5.4", oidType = 1, desc = "tftpDownloadStatus")
	private Integer tftpDownloadStatus;

	/**
	 * No-argument constructor for JPA loading; parent stays null until setParent.
	 */
	public MTftpDownloadMgt() {
		super();
	}

	public MTftpDownloadMgt(MSystemMgt parent) {
		super();
		this.parent = parent;
	}

	public MSystemMgt getParent() {
		return parent;
	}

	public void setParent(MSystemMgt parent) {
		this.parent = parent;
	}

	public String getTftpDownloadServerIP() {
		return tftpDownloadServerIP;
	}

	public void setTftpDownloadServerIP(String tftpDownloadServerIP) {
		this.tftpDownloadServerIP = tftpDownloadServerIP;
	}

	public String getTftpDownloadAgentBoardFwFileName() {
		return tftpDownloadAgentBoardFwFileName;
	}

	public void setTftpDownloadAgentBoardFwFileName(
			String tftpDownloadAgentBoardFwFileName) {
		this.tftpDownloadAgentBoardFwFileName = tftpDownloadAgentBoardFwFileName;
	}

	public Integer getTftpDownloadAgentBoardFwFunction() {
		return tftpDownloadAgentBoardFwFunction;
	}

	public void setTftpDownloadAgentBoardFwFunction(
			Integer tftpDownloadAgentBoardFwFunction) {
		this.tftpDownloadAgentBoardFwFunction = tftpDownloadAgentBoardFwFunction;
	}

	public Integer getTftpDownloadStatus() {
		return tftpDownloadStatus;
	}

	public void setTftpDownloadStatus(Integer tftpDownloadStatus) {
		this.tftpDownloadStatus = tftpDownloadStatus;
	}

	/**
	 * The label depends only on the resource key, not on any field value.
	 */
	public String getDisplayName() {
		return Utils.getResourceString("GUI_SM8002TG_TFTP");
	}
}
