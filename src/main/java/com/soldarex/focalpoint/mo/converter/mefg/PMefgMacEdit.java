/*
 * Carries one MAC table edit request: a command plus the MAC, port and VID it applies to.
 * PMefgMacAddrDB fills all four fields through its GUI methods and then sends them together with a
 * single manual SNMP set.
 */
package com.soldarex.focalpoint.mo.converter.mefg;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.27.1", oidType = 1, desc = "cmefg100Table", setType = 2)
public class PMefgMacEdit extends MObject {
    private static final Log log = LogFactory.getLog(PMefgMacEdit.class);

    /**
     * Command codes for EditCmd; PMefgMacAddrDB sets CmdWrite to add or change a row and CmdDelete
     * to remove one.
     */
    public static final int CmdWrite = 1;
    public static final int CmdDelete = 2;
    public static final int CmdDoNothing = 3;

    /**
     * Owning side of the one-to-one that PMefgMacAddrDB's macCmd maps through its parent field.
     */
    @OneToOne
    @JoinColumn
    private PMefgMacAddrDB parent;

    public PMefgMacEdit(PMefgMacAddrDB macDB) {
        this.parent = macDB;
    }

    public PMefgMacEdit() {
        super();
    }

    /**
     * EditCmd is stored as an Integer, so assigning one of the int codes above boxes it.
     */
    @SNMP(oid = "57", desc = "cmefg100LadEditCmd")
    private Integer EditCmd;
    @SNMP(oid = "58", desc = "cmefg100LadEditMac")
    private String EditMac;
    @SNMP(oid = "59", desc = "cmefg100LadEditPort")
    private Integer EditPort;
    @SNMP(oid = "60", desc = "cmefg100LadEditVid")
    private Integer EditVid;

    public Integer getEditCmd() {
        return EditCmd;
    }

    public void setEditCmd(Integer editCmd) {
        EditCmd = editCmd;
    }

    public String getEditMac() {
        return EditMac;
    }

    public void setEditMac(String editMac) {
        EditMac = editMac;
    }

    public Integer getEditPort() {
        return EditPort;
    }

    public void setEditPort(Integer editPort) {
        EditPort = editPort;
    }

    public Integer getEditVid() {
        return EditVid;
    }

    public void setEditVid(Integer editVid) {
        EditVid = editVid;
    }
}
