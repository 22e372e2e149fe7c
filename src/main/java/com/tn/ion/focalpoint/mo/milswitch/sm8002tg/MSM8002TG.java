/*
 * Persistent managed-object model of one switch product, bound to its product ID by the
 * TNProductID annotation. Each SNMP-annotated field maps to a full OID: the standard system group
 * values, plus device action scalars for saving the configuration, restarting, keeping or
 * resetting IP and user settings, and loading defaults. Four one-to-one managers for system, port,
 * protocol and security are marked for auto discovery and reached through getChildren. The action
 * methods first assign 1 or 2 to an action field and then pass that field's name to
 * sendSnmpSetManually. getPortCount gives the port count that child managers use when sizing
 * per-port tables.
 */
package com.tn.ion.focalpoint.mo.milswitch.sm8002tg;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.MSwitch;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.switchPortMgt.MSwitchPortMgt;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.switchSecurityMgt.MSwitchSecurityMgt;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.swtichProtocolMgt.MSwtichProtocolMgt;
import com.tn.ion.focalpoint.mo.milswitch.sm8002tg.systemMgt.MSystemMgt;
import com.tn.ion.focalpoint.mo.util.MoUtility;
import com.tn.ion.focalpoint.snmp.JTimeTicks;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.TNProductID;

import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("unused")
@Entity
@TNProductID(id = "1.3.6.1.4.1.835.2.10", description = "sm8002tg")
public class MSM8002TG extends MSwitch implements ISM8002TG {
    private static final Log log = LogFactory.getLog(MSM8002TG.class);

    // SYSTEM
    @SNMP(oid = "1.3.6.1.2.1.1.1", oidType = 1)
    private String sysDescr;

    @SNMP(oid = "1.3.6.1.2.1.1.2", oidType = 1)
    private String sysObjectID;

    /**
     * Starts at zero ticks, so getSysUpTime, which calls toString on it without a null check, has
     * a value before any poll fills it.
     */
    @SNMP(oid = "1.3.6.1.2.1.1.3", oidType = 1, setType = 2)
    private JTimeTicks sysUpTime = new JTimeTicks(0L);

    @SNMP(oid = "1.3.6.1.2.1.1.4", oidType = 1)
    private String sysContact;

    @SNMP(oid = "1.3.6.1.2.1.1.5", oidType = 1)
    private String sysName;

    @SNMP(oid = "1.3.6.1.2.1.1.6", oidType = 1)
    private String sysLocation;

    // SAVE CFG ACTION
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.7.1", oidType = 1, desc = "saveCfgMgtAction", setType = 2)
    private Integer saveCfgMgtAction;

    // RESTART ACTION
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.8.1", oidType = 1, desc = "restartAction", setType = 2)
    private Integer restartAction;

    // SET / RESET CURRENT IP SETTINGS
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.6.1", oidType = 1, desc = "keepCurrentIPSetting", setType = 2)
    private Integer keepCurrentIPSetting;

    // SET / RESET CURRENT USER SETTINGS
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.6.2", oidType = 1, desc = "keepCurrentUsernamePassword", setType = 2)
    private Integer keepCurrentUsernamePassword;

    // SET TO FACTORY DEFAULT
    @SNMP(oid = "1.3.6.1.4.1.835.2.10.6.3", oidType = 1, desc = "loadFactoryDefaultAction", setType = 2)
    private Integer loadFactoryDefaultAction;

    /**
     * Passes the back-reference name "parent", the same name each child association below uses in
     * mappedBy, so all four managers are found as direct children.
     */
    @Override
    public Collection<MObject> getChildren() {
        return MoUtility.getDirectOneToOneChildren(this, new String[] { "parent" });
    }

    /**
     * The child side owns the foreign key through its own parent field. CascadeType.ALL carries
     * persist, merge and remove from the switch down to the manager.
     */
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private MSystemMgt systemMgt;
    
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private MSwitchPortMgt switchPortMgt;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private MSwtichProtocolMgt swtichProtocolMgt;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private MSwitchSecurityMgt switchSecurityMgt;

    public MSM8002TG() {
        super();
    }

    public MSystemMgt getSystemMgt() {
        return systemMgt;
    }

    public void setSystemMgt(MSystemMgt systemMgt) {
        this.systemMgt = systemMgt;
    }

    public MSwitchPortMgt getSwitchPortMgt() {
        return switchPortMgt;
    }

    public void setSwitchPortMgt(MSwitchPortMgt switchPortMgt) {
        this.switchPortMgt = switchPortMgt;
    }

    public MSwtichProtocolMgt getSwtichProtocolMgt() {
        return swtichProtocolMgt;
    }

    public void setSwtichProtocolMgt(MSwtichProtocolMgt swtichProtocolMgt) {
        this.swtichProtocolMgt = swtichProtocolMgt;
    }

    public MSwitchSecurityMgt getSwitchSecurityMgt() {
        return switchSecurityMgt;
    }

    public void setSwitchSecurityMgt(MSwitchSecurityMgt switchSecurityMgt) {
        this.switchSecurityMgt = switchSecurityMgt;
    }

    /**
     * The action field setters below only store the value. Unlike saveCfgMgt and the other action
     * methods, they send nothing to the device.
     */
    public Integer getSaveCfgMgtAction() {
        return saveCfgMgtAction;
    }

    public void setSaveCfgMgtAction(Integer saveCfgMgtAction) {
        this.saveCfgMgtAction = saveCfgMgtAction;
    }

    public Integer getRestartAction() {
        return restartAction;
    }

    public void setRestartAction(Integer restartAction) {
        this.restartAction = restartAction;
    }

    public Integer getKeepCurrentIPSetting() {
        return keepCurrentIPSetting;
    }

    public void setKeepCurrentIPSetting(Integer keepCurrentIPSetting) {
        this.keepCurrentIPSetting = keepCurrentIPSetting;
    }

    public Integer getKeepCurrentUsernamePassword() {
        return keepCurrentUsernamePassword;
    }

    public void setKeepCurrentUsernamePassword(Integer keepCurrentUsernamePassword) {
        this.keepCurrentUsernamePassword = keepCurrentUsernamePassword;
    }

    public Integer getLoadFactoryDefaultAction() {
        return loadFactoryDefaultAction;
    }

    public void setLoadFactoryDefaultAction(Integer loadFactoryDefaultAction) {
        this.loadFactoryDefaultAction = loadFactoryDefaultAction;
    }

    public String getSysDescr() {
        return sysDescr;
    }

    public void setSysDescr(String sysDescr) {
        this.sysDescr = sysDescr;
    }

    public String getSysObjectID() {
        return sysObjectID;
    }

    public void setSysObjectID(String sysObjectID) {
        this.sysObjectID = sysObjectID;
    }

    /**
     * Returns the string form of the ticks value. The class has no matching setter, so only direct
     * writes to the field change it.
     */
    public String getSysUpTime() {
        return sysUpTime.toString();
    }

    public String getSysContact() {
        return sysContact;
    }

    public void setSysContact(String sysContact) {
        this.sysContact = sysContact;
    }

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public String getSysLocation() {
        return sysLocation;
    }

    public void setSysLocation(String sysLocation) {
        this.sysLocation = sysLocation;
    }

    /**
     * Prefixes the inherited model name. For example, an inherited "X" yields "MIL-X", and a null
     * yields "MIL-null" by Java string concatenation.
     */
    @Override
    public String getModel() {
        return "MIL-" + super.getModel();
    }

    /**
     * Each link of the chain is checked in order, so a partly discovered tree returns 9 instead of
     * throwing. Once the chain is complete, the device's swPortNumber is returned as is, even if
     * it is null.
     */
    @Override
    public Integer getPortCount() {        
        // Falls back to 9 ports while the system info is not yet discovered
        if (systemMgt == null || systemMgt.getSwInfo() == null || systemMgt.getSwInfo().getSystemInfo() == null)
            return 9;
        return systemMgt.getSwInfo().getSystemInfo().getswPortNumber();
    }

    /**
     * The field must hold 1 before the send, because only the field name is passed and the value
     * written is whatever the field holds at that moment.
     */
    public void saveCfgMgt() {
        this.saveCfgMgtAction = 1;
        sendSnmpSetManually("saveCfgMgtAction");
    }

    public void restart() {
        this.restartAction = 1;
        sendSnmpSetManually("restartAction");
    }

    public void setFactoryDefault() {
        this.loadFactoryDefaultAction = 1;
        sendSnmpSetManually("loadFactoryDefaultAction");
    }

    /**
     * Writes 1 to keepCurrentIPSetting. resetCurrentIPSetting writes 2 to the same OID, so the two
     * methods differ only in the value sent.
     */
    public void keepCurrentIPSetting() {
        this.keepCurrentIPSetting = 1;
        sendSnmpSetManually("keepCurrentIPSetting");
    }

    public void resetCurrentIPSetting() {
        this.keepCurrentIPSetting = 2;
        sendSnmpSetManually("keepCurrentIPSetting");
    }

    /**
     * Writes 1 to keepCurrentUsernamePassword. The reset variant below writes 2 to the same field
     * and OID.
     */
    public void keepCurrentUsernamePassword() {
        this.keepCurrentUsernamePassword = 1;
        sendSnmpSetManually("keepCurrentUsernamePassword");
    }

    public void resetCurrentUsernamePassword() {
        this.keepCurrentUsernamePassword = 2;
        sendSnmpSetManually("keepCurrentUsernamePassword");
    }
}
