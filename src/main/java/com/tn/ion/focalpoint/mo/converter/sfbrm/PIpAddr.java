/*
 * Persistent row of the standard IP address table, marked with SNMPGETNEXT, with fields bound to
 * columns 1 to 5 and a many-to-one link to MSfbrm. MSfbrm.onStartDiscover creates one with its
 * parent and schedules discovery. Stored rows appear in MSfbrm's sfbrmIpAddrs through the parent
 * field.
 */
package com.tn.ion.focalpoint.mo.converter.sfbrm;

import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.snmp.annotation.SNMP;
import com.tn.ion.focalpoint.snmp.annotation.SNMPGETNEXT;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMPGETNEXT
@SNMP(
   oid = "1.3.6.1.2.1.4.20.1",
   oidType = 1,
   desc = "ipAddrTable")
public class PIpAddr extends MObject {

    private static final Log log = LogFactory.getLog(PIpAddr.class);

    /**
     * The field name must stay parent, because MSfbrm maps its sfbrmIpAddrs collection with
     * mappedBy = "parent".
     */
    @ManyToOne
    @JoinColumn
    private MSfbrm parent;

    @SNMP(
       oid = "1",
       desc = "ipAdEntAddr")
    private String ipAdEntAddr;

    @SNMP(
       oid = "2",
       desc = "ipAdEntIfIndex ")
    private Integer ipAdEntIfIndex;

    @SNMP(
       oid = "3",
       desc = "ipAdEntNetMask ")
    private String ipAdEntNetMask;

    /**
     * Column 4 is held as an Integer, unlike the two address columns before it, which are Strings.
     */
    @SNMP(
       oid = "4",
       desc = "ipAdEntBcastAddr")
    private Integer ipAdEntBcastAddr;

    @SNMP(
       oid = "5",
       desc = "ipAdEntReasmMaxSize ")
    private Integer ipAdEntReasmMaxSize;

    /**
     * Binds the row to its device. The no-argument constructor below leaves parent null and exists
     * for JPA.
     */
    public PIpAddr(MSfbrm devCmefg100) {
        this.parent = devCmefg100;
    }

    public PIpAddr(){}

    @Override
    public MSfbrm getParent() {
        return parent;
    }

    public void setParent(MSfbrm parent) {
        this.parent = parent;
    }

    public String getIpAdEntAddr() {
        return ipAdEntAddr;
    }

    public void setIpAdEntAddr(String ipAdEntAddr) {
        this.ipAdEntAddr = ipAdEntAddr;
    }

    public Integer getIpAdEntIfIndex() {
        return ipAdEntIfIndex;
    }

    public void setIpAdEntIfIndex(Integer ipAdEntIfIndex) {
        this.ipAdEntIfIndex = ipAdEntIfIndex;
    }

    public String getIpAdEntNetMask() {
        return ipAdEntNetMask;
    }

    public void setIpAdEntNetMask(String ipAdEntNetMask) {
        this.ipAdEntNetMask = ipAdEntNetMask;
    }

    public Integer getIpAdEntBcastAddr() {
        return ipAdEntBcastAddr;
    }

    public void setIpAdEntBcastAddr(Integer ipAdEntBcastAddr) {
        this.ipAdEntBcastAddr = ipAdEntBcastAddr;
    }

    public Integer getIpAdEntReasmMaxSize() {
        return ipAdEntReasmMaxSize;
    }

    public void setIpAdEntReasmMaxSize(Integer ipAdEntReasmMaxSize) {
        this.ipAdEntReasmMaxSize = ipAdEntReasmMaxSize;
    }

}
