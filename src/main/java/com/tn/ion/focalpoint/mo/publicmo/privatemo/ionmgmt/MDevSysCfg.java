/*
 * Holds the system settings of an IonMCard as an entity linked one-to-one to the card, with @SNMP
 * oid suffixes 1 through 9 under the class-level table oid. Four fields carry setType=2, and the
 * four static methods at the end return exactly those field names as strings.
 * getConfigurationModeAsString is the only method that interprets a stored value; everything else
 * passes through unchanged.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.snmp.JTimeTicks;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.AttributeOverride;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid="1.3.6.1.4.1.868.2.5.3.1.1.1.1.1",
		oidType=1, 
		desc="ionDevSysCfgEntry")
public class MDevSysCfg extends MObject {

	private static final Log log = LogFactory.getLog(MDevSysCfg.class);
	
	@OneToOne
	@JoinColumn
	private IonMCard parent;

	@SNMP(oid="1", 
		desc="ionDevSysName")
	private String SysName;
	
	/**
	 * The attribute override maps JTimeTicks's timeTicks attribute to a column named UpTime, so
	 * the column name is fixed even if this field is renamed.
	 */
	@SNMP(oid="2", 
		desc="ionDevSysUptime")
	@AttributeOverride(name="timeTicks", column=@Column(name="UpTime")) 
	private JTimeTicks Uptime;
	
	/**
	 * One of the four setType=2 fields; getSysUptimeResetField returns its Java name as a string,
	 * so renaming it means changing that string too.
	 */
	@SNMP(oid="3", 
		desc="ionDevSysUptimeReset",
		setType=2)
	private Integer SysUptimeReset;
		
	@SNMP(oid="4", 
		desc="ionDevSysReset",
		setType=2)
	private Integer SysReset;
	
	@SNMP(oid="5", 
		desc="ionDevNumOfPorts")
	private Integer NumOfPorts;
	
	@SNMP(oid="6", 
		desc="ionDevClearCounters",
		setType=2)
	private Integer ClearCounters;
		
	@SNMP(oid="7", 
		desc="ionDevResetToFactoryConfig",
		setType=2)
	private Integer ResetToFactoryConfig;

	@SNMP(oid="8", 	
		desc="ionDevConfigurationMode")
	private Integer ConfigurationMode;
	
	@SNMP(oid="9", 
		desc="ionDevConsoleAccess")
	private Integer ConsoleAccess;
	
	public MDevSysCfg() {}

	public MDevSysCfg(IonMCard parent) {
		super();
		this.parent = parent;
	}

	@Override
	public IonMCard getParent() {
		return parent;
	}

	public void setParent(IonMCard parent) {
		this.parent = parent;
	}

	public String getSysName() {
		return SysName;
	}

	public void setSysName(String sysName) {
		SysName = sysName;
	}

	/**
	 * Under JavaBeans naming this getter and setter form the property upTime, which differs in
	 * case from the field Uptime.
	 */
	public JTimeTicks getUpTime() {
		return Uptime;
	}

	public void setUpTime(JTimeTicks upTime) {
		Uptime = upTime;
	}

	public Integer getSysUptimeReset() {
		return SysUptimeReset;
	}

	public void setSysUptimeReset(Integer sysUptimeReset) {
		SysUptimeReset = sysUptimeReset;
	}

	public Integer getSysReset() {
		return SysReset;
	}

	public void setSysReset(Integer sysReset) {
		SysReset = sysReset;
	}

	public Integer getNumOfPorts() {
		return NumOfPorts;
	}

	public void setNumOfPorts(Integer numOfPorts) {
		NumOfPorts = numOfPorts;
	}

	public Integer getClearCounters() {
		return ClearCounters;
	}

	public void setClearCounters(Integer clearCounters) {
		ClearCounters = clearCounters;
	}

	public Integer getResetToFactoryConfig() {
		return ResetToFactoryConfig;
	}

	public void setResetToFactoryConfig(Integer resetToFactoryConfig) {
		ResetToFactoryConfig = resetToFactoryConfig;
	}
	
	public Integer getConfigurationMode() {
		return ConfigurationMode;
	}

	public void setConfigurationMode(Integer configurationMode) {
		ConfigurationMode = configurationMode;
	}

	/**
	 * Maps the mode code to a label: 1 gives "Software", 2 gives "Hardware", any other code gives
	 * "Unknown". A null ConfigurationMode also gives "Unknown".
	 */
	public String getConfigurationModeAsString() {
		if ( Integer.valueOf(1).equals(ConfigurationMode)) {
			return "Software";
		} else if ( Integer.valueOf(2).equals(ConfigurationMode)) {
			return "Hardware";
		} else return "Unknown";
	}

	public Integer getConsoleAccess() {
		return ConsoleAccess;
	}

	public void setConsoleAccess(Integer consoleAccess) {
		ConsoleAccess = consoleAccess;
	}

	/**
	 * Returns a field name rather than a value; it must match the ResetToFactoryConfig declaration
	 * exactly, capital first letter included.
	 */
	public static String getEditResetToFactory() {
		return "ResetToFactoryConfig";
	}

	/**
	 * Same contract for SysUptimeReset: the string must track the field name.
	 */
	public static String getSysUptimeResetField() {
		return "SysUptimeReset";
	}

	/**
	 * Returns the ClearCounters field name; keep it in step with the declaration.
	 */
	public static String getClearCountersField() {
		return "ClearCounters";
	}

	public static String getSystemResetField() {
		return "SysReset";
	}
}
