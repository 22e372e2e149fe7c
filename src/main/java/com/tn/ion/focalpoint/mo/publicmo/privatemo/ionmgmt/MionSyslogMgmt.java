/*
 * Persists a card's syslog settings: the server address type, address and port, the logging level,
 * the mode and a local file name. Each field is tagged with its SNMP column id under the entry OID
 * on the class. There is one row per card through a one-to-one join column, and unlike the upgrade
 * entities only a constructor taking an IonMMCard parent is offered.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMMCard;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMP(oid = "1.3.6.1.4.1.868.2.5.3.1.1.18.1.1", oidType = 1, desc = "ionSyslogMgmtEntry")
public class MionSyslogMgmt extends MObject {
    private static final Log log = LogFactory.getLog(MionSyslogMgmt.class);

    @OneToOne
    @JoinColumn
    private IonMMCard parent;

    /**
     * Field names start with a capital letter, and the setters assign them without this because
     * their parameters are lower-case. Renaming a parameter to match its field would make the
     * setter assign the parameter to itself and leave the field unchanged.
     */
    @SNMP(oid = "1", desc = "syslogServerAddrType", valueType = 2)
    private Integer ServerAddrType;
    @SNMP(oid = "2", desc = "syslogServerAddr")
    private String ServerAddr;
    @SNMP(oid = "3", desc = "syslogServerPort")
    private Integer ServerPort;
    @SNMP(oid = "4", desc = "syslogLevel")
    private Integer Level;
    @SNMP(oid = "5", desc = "syslogMode")
    private Integer Mode;
    @SNMP(oid = "6", desc = "syslogLocalFilename")
    private String LocalFilename;

    public MionSyslogMgmt() {
        super();
    }

    public MionSyslogMgmt(IonMMCard parent) {
        super();
        this.parent = parent;

    }

    /**
     * Overrides the base accessor with the card type, which the constructor or setParent fills in;
     * it stays null after the no-argument constructor.
     */
    @Override
    public IonMMCard getParent() {
        return parent;
    }

    public void setParent(IonMMCard parent) {
        this.parent = parent;
    }

    public Integer getServerAddrType() {
        return ServerAddrType;
    }

    public void setServerAddrType(Integer serverAddrType) {
        ServerAddrType = serverAddrType;
    }

    public String getServerAddr() {
        return ServerAddr;
    }

    public void setServerAddr(String serverAddr) {
        ServerAddr = serverAddr;
    }

    public Integer getServerPort() {
        return ServerPort;
    }

    public void setServerPort(Integer serverPort) {
        ServerPort = serverPort;
    }

    public Integer getLevel() {
        return Level;
    }

    public void setLevel(Integer level) {
        Level = level;
    }

    public Integer getMode() {
        return Mode;
    }

    public void setMode(Integer mode) {
        Mode = mode;
    }

    public String getLocalFilename() {
        return LocalFilename;
    }

    public void setLocalFilename(String localFilename) {
        LocalFilename = localFilename;
    }

}
