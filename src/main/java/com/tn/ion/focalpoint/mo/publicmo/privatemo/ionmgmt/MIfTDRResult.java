/*
 * Persisted entity for one SNMP row of TDR results on an IonMPort. The many-to-one link lets
 * several rows hang from the same port. Fields hold the distance to a fault, its length unit and a
 * status. getIndex derives the row number from the inherited snmpIndex instead of storing it.
 */
package com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.ion.IonMPort;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@SNMPGETNEXT
@SNMP(desc = "ionIfTDRResultEntry", oid = "1.3.6.1.4.1.868.2.5.3.1.3.2.1", oidType = 1)
public class MIfTDRResult extends MObject {
    private static final Log log = LogFactory.getLog(MIfTDRResult.class);


    /**
     * Many-to-one, unlike the one-to-one parents of the sibling entities, so one port can own
     * several result rows.
     */
    @ManyToOne
    @JoinColumn()
    private IonMPort parent;

    /**
     * Column suffixes here start at 3; no field in this class maps suffix 1 or 2.
     */
    @SNMP(desc = "ionIfTDRResultPairDistToFault", oid = "3")
    private Integer DistToFault;

    @SNMP(desc = "ionIfTDRResultPairLengthUnit", oid = "4")
    private Integer LengthUnit;

    @SNMP(desc = "ionIfTDRResultPairStatus", oid = "5")
    private Integer Status;

    public MIfTDRResult() {
    }

    ;

    public MIfTDRResult(IonMPort parent) {
        this.parent = parent;
    }

    @Override
    public IonMPort getParent() {
        return parent;
    }

    public void setParent(IonMPort parent) {
        this.parent = parent;
    }

    @Transient
    public Integer getIndex() {
        if (snmpIndex == null || snmpIndex.substring(snmpIndex.indexOf(".") + 1, snmpIndex.length()).length() == 0) {
            return null;
        } else
            return Integer.parseInt(snmpIndex.substring(snmpIndex.indexOf(".") + 1, snmpIndex.length()));
    }

    public Integer getDistToFault() {
        return DistToFault;
    }

    public void setDistToFault(Integer distToFault) {
        DistToFault = distToFault;
    }

    public Integer getLengthUnit() {
        return LengthUnit;
    }

    public void setLengthUnit(Integer lengthUnit) {
        LengthUnit = lengthUnit;
    }

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }
}
