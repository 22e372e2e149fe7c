/*
 * Maps one card's row in an SNMP table onto a persisted JPA entity: each @SNMP field is bound to a
 * column suffix under the table OID given on the class. It has two one-to-one children, ports and
 * DMI, whose records point back through their "parent" field and are saved or removed together
 * with the card. The model-string methods combine a base model with connector types read from the
 * ports child and with MRevision. When the ports child or either connector is missing, they fall
 * back to the plain model.
 */
package com.soldarex.focalpoint.mo.converter.cgfeb;

import com.soldarex.focalpoint.AppUtils;
import com.soldarex.focalpoint.CpsConnector;
import com.soldarex.focalpoint.mo.MCard;
import com.soldarex.focalpoint.snmp.annotation.AutoDiscover;
import com.soldarex.focalpoint.snmp.annotation.SNMP;
import com.soldarex.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(desc = "cgfeb100Table", oid = "1.3.6.1.4.1.868.2.4.1.2.2.23.1", oidType = 1)
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.23", description = "cgfeb100Id")
public class MCgfeb100 extends MCard {
    private static final Log log = LogFactory.getLog(MCgfeb100.class);

    public MCgfeb100(String snmpIndex) {
        super(snmpIndex);
    }

    public MCgfeb100() {
        super();
    }

    /**
     * The ports entity holds the link through its "parent" field, and CascadeType.ALL carries
     * every persistence operation on this card over to that record, so the child need not be saved
     * separately.
     */
    @OneToOne(mappedBy = "parent", cascade = {CascadeType.ALL}) @AutoDiscover
    private PCgfeb100Ports cgfeb100Ports;

    @OneToOne(mappedBy = "parent", cascade = {CascadeType.ALL}) @AutoDiscover
    private PCgfeb100Dmi cgfeb100Dmi;

    @SNMP(desc = "cgfeb100BiaIndex", oid = "1") @Getter @Setter
    private Integer BiaIndex;

    @SNMP(desc = "cgfeb100SlotIndex", oid = "2") @Getter @Setter
    private Integer SlotIndex;

    @SNMP(desc = "cgfeb100Groups", oid = "3") @Getter @Setter
    private String Groups;

    @SNMP(desc = "cgfeb100MRevision", oid = "4") @Getter @Setter
    private Integer MRevision;

    @SNMP(desc = "cgfeb100CfgMatch", oid = "5") @Getter @Setter
    private Integer CfgMatch;

    @SNMP(desc = "cgfeb100SerialNumber", oid = "6") @Getter @Setter
    private Integer SerialNumber;

    @SNMP(desc = "cgfeb100ConfigMode", oid = "7") @Getter @Setter
    private Integer ConfigMode;

    @SNMP(desc = "cgfeb100FirmwareRevision", oid = "8") @Getter @Setter
    private Integer FirmwareRevision;

    @SNMP(desc = "cgfeb100SelfTestFailed", oid = "9") @Getter @Setter
    private Integer SelfTestFailed;

    @SNMP(desc = "cgfeb100MonitorType", oid = "10") @Getter @Setter
    private Integer MonitorType;

    @SNMP(desc = "cgfeb100LinkPassthrough", oid = "11") @Getter @Setter
    private Integer LinkPassthrough;

    @SNMP(desc = "cgfeb100QosEnabled", oid = "12") @Getter @Setter
    private Integer QosEnabled;

    @SNMP(desc = "cgfeb100QosHPThreshold", oid = "13") @Getter @Setter
    private Integer QosHPThreshold;

    @SNMP(desc = "cgfeb100QosLqWeight", oid = "14") @Getter @Setter
    private Integer QosLqWeight;

    @SNMP(desc = "cgfeb100QosHqWeight", oid = "15") @Getter @Setter
    private Integer QosHqWeight;

    /**
     * The column suffix jumps from 15 to 56 here, so MonitorTap is read from column 56 of the row,
     * not 16.
     */
    @SNMP(desc = "cgfeb100MonitorTap", oid = "56") @Getter @Setter
    private Integer MonitorTap;



    public PCgfeb100Dmi getPCgfeb100Dmi() {
        return cgfeb100Dmi;
    }

    public void setPCgfeb100Dmi(PCgfeb100Dmi cgfeb100Dmi) {
        this.cgfeb100Dmi = cgfeb100Dmi;
    }

    public PCgfeb100Ports getPCgfeb100Ports() {
        return cgfeb100Ports;
    }

    public void setPCgfeb100Ports(PCgfeb100Ports cgfeb100Ports) {
        this.cgfeb100Ports = cgfeb100Ports;
    }

    @Override
    public boolean isDoubleWide() {
        // Only a MonitorType of 3 reports a single-width card; every other value reports double
        // width. MonitorType must already hold a value, because unboxing null throws.
        if (MonitorType.intValue() == 3)
            return false;
        else
            return true;
    }

    @Override
    public String getFullModel() {
        // Connector B's type is passed before connector A's. Each connector is converted to text,
        // mapped by CpsConnector and turned back into a string. MRevision must be set, since
        // toString is called on it directly.
        if (getPCgfeb100Ports() != null && getPCgfeb100Ports().getConnA() != null && getPCgfeb100Ports().getConnB() != null)
            return AppUtils.getDeviceModel(getModel(),
                    String.valueOf(CpsConnector.getConnectorType(getPCgfeb100Ports().getConnB().toString())),
                    String.valueOf(CpsConnector.getConnectorType(getPCgfeb100Ports().getConnA().toString())),
                    getMRevision().toString());
        else
            return getModel();
    }

    @Override
    public String getLongModel() {
        // Same as getFullModel except that it starts from the short model. The fallback still
        // returns the full getModel(), not the short one.
        if (getPCgfeb100Ports() != null && getPCgfeb100Ports().getConnA() != null && getPCgfeb100Ports().getConnB() != null)
            return AppUtils.getDeviceModel(getShortModel(),
                    String.valueOf(CpsConnector.getConnectorType(getPCgfeb100Ports().getConnB().toString())),
                    String.valueOf(CpsConnector.getConnectorType(getPCgfeb100Ports().getConnA().toString())),
                    getMRevision().toString());
        else
            return getModel();
    }
}
