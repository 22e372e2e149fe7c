/*
 * Persistent entity holding one TFTP management row for a card: the remote server address and its
 * type, the transfer kind, the remote and local file names, the command to run and the reported
 * status. Each field carries its own short @SNMP oid beside the full entry oid on the class, and
 * the card is linked one-to-one through a join column. The FBRM and 323x constructors store their
 * argument in the same IonMMCard-typed field, so those card classes are IonMMCard subtypes.
 * getEditFieldNames names exactly the six fields tagged setType = 2 and leaves OperationStatus
 * out. The int constants give the codes used in OperationType, Command and OperationStatus.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard323x;
import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.3.1.1.15.1.1", oidType = 1, desc = "tftpMgmtEntry")
public class MDevSysTftp extends MObject {
	private static final Log log = LogFactory.getLog(MDevSysTftp.class);

	/**
	 * One-to-one link to the owning card, stored in a join column; every constructor except the
	 * default sets it, and getParent returns it with the return type narrowed to IonMMCard.
	 */
	@OneToOne
	@JoinColumn
	private IonMMCard parent;

	@SNMP(oid = "1", desc = "tftpRemoteIPAddrType", setType = 2)
	private Integer RemoteIPAddrType;

	@SNMP(oid = "2", desc = "tftpRemoteIPAddr", setType = 2, valueType = 2)
	private String RemoteIPAddr;

	@SNMP(oid = "3", desc = "tftpOperationType", setType = 2)
	private Integer OperationType;

	@SNMP(oid = "4", desc = "tftpRemoteFilename", setType = 2)
	private String RemoteFilename;

	@SNMP(oid = "5", desc = "tftpLocalFilename", setType = 2)
	private String LocalFilename;

	/**
	 * Holds one of TFTP_NO_ACTION, TFTP_GET or TFTP_PUT, and is read together with OperationType.
	 */
	@SNMP(oid = "6", desc = "tftpCommand", setType = 2)
	private Integer Command;

	/**
	 * The only field here without setType = 2 and the only one missing from getEditFieldNames; its
	 * codes are the TFTP_OperationStatus constants, for example 4 for in progress.
	 */
	@SNMP(oid = "7", desc = "tftpOperationStatus")
	private Integer OperationStatus;

	/**
	 * No-argument constructor needed by JPA; parent stays null until setParent is called.
	 */
	public MDevSysTftp() {
	}

	public MDevSysTftp(IonMMCard parent) {
		this.parent = parent;
	}

	public MDevSysTftp(IonMCardFBRM parent) {
		this.parent = parent;
	}

	public MDevSysTftp(IonMCard323x parent) {
		this.parent = parent;
	}

	@Override
	public IonMMCard getParent() {
		return parent;
	}

	public void setParent(IonMMCard parent) {
		this.parent = parent;
	}

	public Integer getOperationType() {
		return OperationType;
	}

	public void setOperationType(Integer operationType) {
		OperationType = operationType;
	}

	public Integer getRemoteIPAddrType() {
		return RemoteIPAddrType;
	}

	public void setRemoteIPAddrType(Integer remoteIPAddrType) {
		RemoteIPAddrType = remoteIPAddrType;
	}

	public String getRemoteIPAddr() {
		return RemoteIPAddr;
	}

	public void setRemoteIPAddr(String remoteIPAddr) {
		RemoteIPAddr = remoteIPAddr;
	}

	public String getRemoteFilename() {
		return RemoteFilename;
	}

	public void setRemoteFilename(String remoteFilename) {
		RemoteFilename = remoteFilename;
	}

	public String getLocalFilename() {
		return LocalFilename;
	}

	public void setLocalFilename(String localFilename) {
		LocalFilename = localFilename;
	}

	public Integer getCommand() {
		return Command;
	}

	public void setCommand(Integer command) {
		Command = command;
	}

	public Integer getOperationStatus() {
		return OperationStatus;
	}

	public void setOperationStatus(Integer operationStatus) {
		OperationStatus = operationStatus;
	}

	/**
	 * Builds a new array on each call, so callers may change it; the names match the field names
	 * exactly, capital initials included, and start with OperationType rather than following the
	 * oid order.
	 */
	public static String[] getEditFieldNames() {
		return new String[] { "OperationType", "RemoteIPAddrType",
				"RemoteIPAddr", "LocalFilename", "RemoteFilename", "Command" };
	}

	/**
	 * Codes for OperationType: 1 image upgrade, 2 configuration, 3 file system.
	 */
	public static int TFTP_OperationType_ImageUpgrade = 1;
	public static int TFTP_OperationType_Configuration = 2;
	public static int TFTP_OperationType_FileSystem = 3;

	// command 1=none, 2=send from tftp to card 3= send from card to tftp
	public static int TFTP_NO_ACTION = 1;
	public static int TFTP_GET = 2;
	public static int TFTP_PUT = 3;

	// status .. read only
	public static int TFTP_OperationStatus_Unknow = 1;
	public static int TFTP_OperationStatus_Success = 2;
	public static int TFTP_OperationStatus_Failure = 3;
	public static int TFTP_OperationStatus_InProgress = 4;

}
