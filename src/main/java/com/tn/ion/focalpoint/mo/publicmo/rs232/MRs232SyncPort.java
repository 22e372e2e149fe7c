/*
 * Persists one RS-232 synchronous-port row as a JPA entity under an MRs232Object. It combines an
 * index, a clock source, five error counters and several line-control settings. Each field has its
 * column oid from 1 to 14 in declaration order. The parent's field that maps back to this entity
 * is named s232asyncport, and this class's parent field is the owning side of that link.
 */
package com.tn.ion.focalpoint.mo.publicmo.rs232;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.6.1.2.1.10.33.4.1",oidType=1,desc="rs232SyncPortEntry")
public class MRs232SyncPort extends MObject{
    private static final Log log = LogFactory.getLog(MRs232SyncPort.class);
    /**
     * The foreign key lives in this table, so calling setParent is what stores the link to the
     * parent.
     */
    @OneToOne
    @JoinColumn
    private MRs232Object parent;
    public MRs232SyncPort(){}
    public MRs232SyncPort(MRs232Object parent){this.parent = parent;}
	public MRs232Object getParent() {
		return parent;
	}
	public void setParent(MRs232Object parent) {
		this.parent = parent;
	}
    /**
     * Key column (oid 1), matched by value against the other RS-232 rows for the same port.
     */
    @SNMP(oid="1",desc="rs232SyncPortIndex")
	private Integer Index;
	public Integer getIndex() {
		return Index;
	}
	public void setIndex(Integer index) {
		Index = index;
	}
    /**
     * ClockSource is an Integer code with no validation, so null or any number is kept as given.
     */
    @SNMP(oid="2",desc="rs232SyncPortClockSource")
	private Integer ClockSource;
	public Integer getClockSource() {
		return ClockSource;
	}
	public void setClockSource(Integer clockSource) {
		ClockSource = clockSource;
	}
    /**
     * Oids 3 to 7 are the error counters, held as Longs so that a count such as 3000000000 fits.
     */
    @SNMP(oid="3",desc="rs232SyncPortFrameCheckErrs")
	private Long FrameCheckErrs;
	public Long getFrameCheckErrs() {
		return FrameCheckErrs;
	}
	public void setFrameCheckErrs(Long frameCheckErrs) {
		FrameCheckErrs = frameCheckErrs;
	}
    @SNMP(oid="4",desc="rs232SyncPortTransmitUnderrunErrs")
	private Long TransmitUnderrunErrs;

	public Long getTransmitUnderrunErrs() {
		return TransmitUnderrunErrs;
	}
	public void setTransmitUnderrunErrs(Long transmitUnderrunErrs) {
		TransmitUnderrunErrs = transmitUnderrunErrs;
	}
	 @SNMP(oid="5",desc="rs232SyncPortReceiveOverrunErrs")
		private Long ReceiveOverrunErrs;
	public Long getReceiveOverrunErrs() {
			return ReceiveOverrunErrs;
		}
	public void setReceiveOverrunErrs(Long receiveOverrunErrs) {
		ReceiveOverrunErrs = receiveOverrunErrs;
	}
	 @SNMP(oid="6",desc="rs232SyncPortInterruptedFrames")
		private Long InterruptedFrames;
	public Long getInterruptedFrames() {
			return InterruptedFrames;
		}
	public void setInterruptedFrames(Long interruptedFrames) {
		InterruptedFrames = interruptedFrames;
	}
	 @SNMP(oid="7",desc="rs232SyncPortAbortedFrames")
		private Long AbortedFrames;
	public Long getAbortedFrames() {
			return AbortedFrames;
		}
	public void setAbortedFrames(Long abortedFrames) {
		AbortedFrames = abortedFrames;
	}
	 /**
	  * Oids 8 to 14 switch back to Integer settings; each setter stores its argument unchanged.
	  */
	 @SNMP(oid="8",desc="rs232SyncPortRole")
		private Integer Role;
	public Integer getRole() {
			return Role;
		}
	public void setRole(Integer role) {
		Role = role;
	}
	 @SNMP(oid="9",desc="rs232SyncPortEncoding")
		private Integer Encoding;
	public Integer getEncoding() {
			return Encoding;
		}
	public void setEncoding(Integer encoding) {
		Encoding = encoding;
	}
	 @SNMP(oid="10",desc="rs232SyncPortRTSControl")
		private Integer RTSControl;
	public Integer getRTSControl() {
			return RTSControl;
		}
	/**
	 * The parameter is named control, not RTSControl, so the bare field name on the left needs no
	 * this qualifier.
	 */
	public void setRTSControl(Integer control) {
		RTSControl = control;
	}
	 @SNMP(oid="11",desc="rs232SyncPortRTSCTSDelay")
		private Integer RTSCTSDelay;
	public Integer getRTSCTSDelay() {
			return RTSCTSDelay;
		}
	/**
	 * The parameter is named delay, so the assignment writes the RTSCTSDelay field directly.
	 */
	public void setRTSCTSDelay(Integer delay) {
		RTSCTSDelay = delay;
	}
	 @SNMP(oid="12",desc="rs232SyncPortMode")
		private Integer Mode;
	public Integer getMode() {
			return Mode;
		}
	public void setMode(Integer mode) {
		Mode = mode;
	}
	 @SNMP(oid="13",desc="rs232SyncPortIdlePattern")
		private Integer IdlePattern;
	public Integer getIdlePattern() {
			return IdlePattern;
		}
	public void setIdlePattern(Integer idlePattern) {
		IdlePattern = idlePattern;
	}
	 /**
	  * MinFlags is the last column, oid 14, and it is nullable like every other column in this
	  * entity.
	  */
	 @SNMP(oid="14",desc="rs232SyncPortMinFlags")
		private Integer MinFlags;
	public Integer getMinFlags() {
			return MinFlags;
		}
	public void setMinFlags(Integer minFlags) {
		MinFlags = minFlags;
	}
}
