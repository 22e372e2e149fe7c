/*
 * Persistent entity for one row of a priority-map table, holding eight Integer values that the
 * SNMP annotations bind to columns 206.1 through 206.8, linked one-to-one to a PMefgVlan parent.
 * Besides the per-field getters and setters, getPriMapTbl(int) and setPriMapTbl(int, Integer) map
 * a number from 1 to 8 onto the matching field, so callers can loop over the map.
 * inheritSnmpIndexFromParent derives this row's SNMP index from the parent's by dropping the
 * parent's first dotted component.
 */
package com.tn.ion.focalpoint.mo.converter.mefg;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(
   oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1",
   oidType = 1,
   desc = "cmefg100Table")
public class PMefgVlanPriority extends MObject {

    private static final Log log = LogFactory.getLog(PMefgVlanPriority.class);

    /**
     * Set by the one-argument constructor or by setParent; while it is null,
     * inheritSnmpIndexFromParent leaves the index untouched.
     */
    @OneToOne
    @JoinColumn
    private PMefgVlan parent;

    /**
     * The eight fields share one description and differ only in the last OID component. The digit
     * in each field name equals that component and the number accepted by getPriMapTbl(int) and
     * setPriMapTbl(int, Integer).
     */
    @SNMP(
       oid = "206.1",
       desc = "cmefg100VlanPriMapTbl")
    private Integer PriMapTbl1;

    @SNMP(
       oid = "206.2",
       desc = "cmefg100VlanPriMapTbl")
    private Integer PriMapTbl2;

    @SNMP(
       oid = "206.3",
       desc = "cmefg100VlanPriMapTbl")
    private Integer PriMapTbl3;

    @SNMP(
       oid = "206.4",
       desc = "cmefg100VlanPriMapTbl")
    private Integer PriMapTbl4;

    @SNMP(
       oid = "206.5",
       desc = "cmefg100VlanPriMapTbl")
    private Integer PriMapTbl5;

    @SNMP(
       oid = "206.6",
       desc = "cmefg100VlanPriMapTbl")
    private Integer PriMapTbl6;

    @SNMP(
       oid = "206.7",
       desc = "cmefg100VlanPriMapTbl")
    private Integer PriMapTbl7;

    @SNMP(
       oid = "206.8",
       desc = "cmefg100VlanPriMapTbl")
    private Integer PriMapTbl8;

    public PMefgVlanPriority(PMefgVlan pBase) {
        this.parent = pBase;
    }

    /**
     * No-argument constructor for JPA, which needs one to build entities; it leaves parent null.
     */
    public PMefgVlanPriority(){}

    @Override
    public PMefgVlan getParent() {
        return parent;
    }

    public void setParent(PMefgVlan parent) {
        this.parent = parent;
    }

    public Integer getPriMapTbl1() {
        return PriMapTbl1;
    }

    public void setPriMapTbl1(Integer priMapTbl) {
        PriMapTbl1 = priMapTbl;
    }

    public Integer getPriMapTbl2() {
        return PriMapTbl2;
    }

    public void setPriMapTbl2(Integer priMapTbl) {
        PriMapTbl2 = priMapTbl;
    }

    public Integer getPriMapTbl3() {
        return PriMapTbl3;
    }

    public void setPriMapTbl3(Integer priMapTbl) {
        PriMapTbl3 = priMapTbl;
    }

    public Integer getPriMapTbl4() {
        return PriMapTbl4;
    }

    public void setPriMapTbl4(Integer priMapTbl) {
        PriMapTbl4 = priMapTbl;
    }

    public Integer getPriMapTbl5() {
        return PriMapTbl5;
    }

    public void setPriMapTbl5(Integer priMapTbl) {
        PriMapTbl5 = priMapTbl;
    }

    public Integer getPriMapTbl6() {
        return PriMapTbl6;
    }

    public void setPriMapTbl6(Integer priMapTbl) {
        PriMapTbl6 = priMapTbl;
    }

    public Integer getPriMapTbl7() {
        return PriMapTbl7;
    }

    public void setPriMapTbl7(Integer priMapTbl) {
        PriMapTbl7 = priMapTbl;
    }

    public Integer getPriMapTbl8() {
        return PriMapTbl8;
    }

    public void setPriMapTbl8(Integer priMapTbl) {
        PriMapTbl8 = priMapTbl;
    }

    /**
     * Numbers 1 to 8 select a field; any other value, such as 0 or 9, returns null. A null result
     * can therefore mean either an out-of-range number or an unset value.
     */
    public Integer getPriMapTbl(int i) {
        switch (i) {
        case 1:
            return getPriMapTbl1();
        case 2:
            return getPriMapTbl2();
        case 3:
            return getPriMapTbl3();
        case 4:
            return getPriMapTbl4();
        case 5:
            return getPriMapTbl5();
        case 6:
            return getPriMapTbl6();
        case 7:
            return getPriMapTbl7();
        case 8:
            return getPriMapTbl8();
        default:
            return null;
        }
    }

    /**
     * A number outside 1 to 8 falls to the default branch and is ignored: nothing is stored and no
     * exception is thrown.
     */
    public void setPriMapTbl(int i, Integer priMapTbl) {
        switch (i) {
        case 1:
            setPriMapTbl1(priMapTbl);
            break;
        case 2:
            setPriMapTbl2(priMapTbl);
            break;
        case 3:
            setPriMapTbl3(priMapTbl);
            break;
        case 4:
            setPriMapTbl4(priMapTbl);
            break;
        case 5:
            setPriMapTbl5(priMapTbl);
            break;
        case 6:
            setPriMapTbl6(priMapTbl);
            break;
        case 7:
            setPriMapTbl7(priMapTbl);
            break;
        case 8:
            setPriMapTbl8(priMapTbl);
            break;
        default:
            break;
        }
    }

    /**
     * Takes everything after the first dot of the parent's index, so a parent index of "5.3.2"
     * gives indexOf 1 and this row the index "3.2". If the parent's index has no dot, indexOf
     * returns -1 and substring(0) gives the whole index unchanged.
     */
    @Override
    public void inheritSnmpIndexFromParent() {
        if (parent != null && parent.getSnmpIndex() != null) {
            setSnmpIndex(parent.getSnmpIndex().substring(
                            parent.getSnmpIndex().indexOf('.') + 1));
        }
    }

}
