/*
 * Holds one cgfeb105 port row as a JPA entity. The class-level @SNMP annotation names a table OID,
 * and each Integer status field carries its own short oid and description. A port belongs to one
 * MCgfeb105 through a foreign key that this entity owns. It also links to four one-to-one child
 * entities (counter, detail, DMI, VCT), and each child's own parent field holds that link's key.
 * With CascadeType.ALL on those links, persisting, merging or removing a port does the same to
 * whichever children are attached at that moment.
 */
package com.soldarex.focalpoint.mo.converter.cgfeb;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.AutoDiscover;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The same table OID and desc also appear on PCgfeb105PortCounter, so both entities are tagged
 * with one table while their fields use separate oid ranges: 22 to 38 here and 81 to 96 there.
 */
@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.33.1", oidType = 1
        , desc = "cgfeb105Table")
public class PCgfeb105Port extends MObject {

    private static final Log log = LogFactory.getLog(PCgfeb105Port.class);

    @ManyToOne
    @JoinColumn
    private MCgfeb105 parent;

    //one to one
    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private PCgfeb105PortCounter cgfeb105PortCounter;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private PCgfeb105PortDetail cgfeb105PortDetail;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private PCgfeb105PortDmi cgfeb105PortDmi;

    @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
    @AutoDiscover
    private PCgfeb105PortVCT cgfeb105PortVCT;

    /**
     * The status fields are boxed Integer, so a value never filled in stays null rather than 0.
     * The oid strings run 22 through 38 in field order, one per field.
     */
    @SNMP(oid = "22", desc = "cgfeb105LinkPTbl")
    private Integer LinkPTbl;
    @SNMP(oid = "23", desc = "cgfeb105ModePTbl")
    private Integer ModePTbl;
    @SNMP(oid = "24", desc = "cgfeb105ConnectorPTbl")
    private Integer ConnectorPTbl;
    @SNMP(oid = "25", desc = "cgfeb105AdminDownPTbl")
    private Integer AdminDownPTbl;
    @SNMP(oid = "26", desc = "cgfeb105PortModePTbl")
    private Integer PortModePTbl;
    @SNMP(oid = "27", desc = "cgfeb105AnegPTbl")
    private Integer AnegPTbl;
    @SNMP(oid = "28", desc = "cgfeb105Adv1000FDXPTbl")
    private Integer Adv1000FDXPTbl;
    @SNMP(oid = "29", desc = "cgfeb105Adv1000HDXPTbl")
    private Integer Adv1000HDXPTbl;
    @SNMP(oid = "30", desc = "cgfeb105Adv100FDXPTbl")
    private Integer Adv100FDXPTbl;
    @SNMP(oid = "31", desc = "cgfeb105Adv100HDXPTbl")
    private Integer Adv100HDXPTbl;
    @SNMP(oid = "32", desc = "cgfeb105Adv10FDXPTbl")
    private Integer Adv10FDXPTbl;
    @SNMP(oid = "33", desc = "cgfeb105Adv10HDXPTbl")
    private Integer Adv10HDXPTbl;
    @SNMP(oid = "34", desc = "cgfeb105PausePTbl")
    private Integer PausePTbl;
    @SNMP(oid = "35", desc = "cgfeb105CrossPTbl")
    private Integer CrossPTbl;
    @SNMP(oid = "36", desc = "cgfeb105SpeedPTbl")
    private Integer SpeedPTbl;
    @SNMP(oid = "37", desc = "cgfeb105DuplexPTbl")
    private Integer DuplexPTbl;
    @SNMP(oid = "38", desc = "cgfeb105FarEndFaultPTbl")
    private Integer FarEndFaultPTbl;

    /*
     Constructors
     */
    public PCgfeb105Port(MCgfeb105 parent) {
        // Sets only the device link; every child entity and status field starts as null until its
        // setter is called.
        this.parent = parent;
    }

    /**
     * The no-argument constructor is what JPA uses to instantiate the entity when loading rows.
     */
    public PCgfeb105Port() {
        super();
    }

    /*
     Getters & Setters
     */
    @Override
    public MCgfeb105 getParent() {
        // Overrides the MObject accessor so callers get the owning MCgfeb105 directly.
        return parent;
    }

    public void setParent(MCgfeb105 parent) {
        this.parent = parent;
    }

    public PCgfeb105PortCounter getCgfeb105PortCounter() {
        return cgfeb105PortCounter;
    }

    /**
     * Changes only the inverse side of a mappedBy link. The counter's own setParent(this) must
     * also be called, because the counter's join column decides what is stored.
     */
    public void setCgfeb105PortCounter(PCgfeb105PortCounter cgfeb105PortCounter) {
        this.cgfeb105PortCounter = cgfeb105PortCounter;
    }

    public PCgfeb105PortDetail getCgfeb105PortDetail() {
        return cgfeb105PortDetail;
    }

    public void setCgfeb105PortDetail(PCgfeb105PortDetail cgfeb105PortDetail) {
        this.cgfeb105PortDetail = cgfeb105PortDetail;
    }

    /**
     * Each status getter returns null for a value never set. Comparing the result to an int
     * without a null check unboxes it and throws a NullPointerException.
     */
    public Integer getLinkPTbl() {
        return LinkPTbl;
    }

    public void setLinkPTbl(Integer LinkPTbl) {
        this.LinkPTbl = LinkPTbl;
    }

    public Integer getModePTbl() {
        return ModePTbl;
    }

    public void setModePTbl(Integer ModePTbl) {
        this.ModePTbl = ModePTbl;
    }

    public Integer getConnectorPTbl() {
        return ConnectorPTbl;
    }

    public void setConnectorPTbl(Integer ConnectorPTbl) {
        this.ConnectorPTbl = ConnectorPTbl;
    }

    public Integer getAdminDownPTbl() {
        return AdminDownPTbl;
    }

    public void setAdminDownPTbl(Integer AdminDownPTbl) {
        this.AdminDownPTbl = AdminDownPTbl;
    }

    public Integer getPortModePTbl() {
        return PortModePTbl;
    }

    public void setPortModePTbl(Integer PortModePTbl) {
        this.PortModePTbl = PortModePTbl;
    }

    public Integer getAnegPTbl() {
        return AnegPTbl;
    }

    public void setAnegPTbl(Integer AnegPTbl) {
        this.AnegPTbl = AnegPTbl;
    }

    public Integer getAdv1000FDXPTbl() {
        return Adv1000FDXPTbl;
    }

    public void setAdv1000FDXPTbl(Integer Adv1000FDXPTbl) {
        this.Adv1000FDXPTbl = Adv1000FDXPTbl;
    }

    public Integer getAdv1000HDXPTbl() {
        return Adv1000HDXPTbl;
    }

    public void setAdv1000HDXPTbl(Integer Adv1000HDXPTbl) {
        this.Adv1000HDXPTbl = Adv1000HDXPTbl;
    }

    public Integer getAdv100FDXPTbl() {
        return Adv100FDXPTbl;
    }

    public void setAdv100FDXPTbl(Integer Adv100FDXPTbl) {
        this.Adv100FDXPTbl = Adv100FDXPTbl;
    }

    public Integer getAdv100HDXPTbl() {
        return Adv100HDXPTbl;
    }

    public void setAdv100HDXPTbl(Integer Adv100HDXPTbl) {
        this.Adv100HDXPTbl = Adv100HDXPTbl;
    }

    public Integer getAdv10FDXPTbl() {
        return Adv10FDXPTbl;
    }

    public void setAdv10FDXPTbl(Integer Adv10FDXPTbl) {
        this.Adv10FDXPTbl = Adv10FDXPTbl;
    }

    public Integer getAdv10HDXPTbl() {
        return Adv10HDXPTbl;
    }

    public void setAdv10HDXPTbl(Integer Adv10HDXPTbl) {
        this.Adv10HDXPTbl = Adv10HDXPTbl;
    }

    public Integer getPausePTbl() {
        return PausePTbl;
    }

    public void setPausePTbl(Integer PausePTbl) {
        this.PausePTbl = PausePTbl;
    }

    public Integer getCrossPTbl() {
        return CrossPTbl;
    }

    public void setCrossPTbl(Integer CrossPTbl) {
        this.CrossPTbl = CrossPTbl;
    }

    public Integer getSpeedPTbl() {
        return SpeedPTbl;
    }

    public void setSpeedPTbl(Integer SpeedPTbl) {
        this.SpeedPTbl = SpeedPTbl;
    }

    public Integer getDuplexPTbl() {
        return DuplexPTbl;
    }

    public void setDuplexPTbl(Integer DuplexPTbl) {
        this.DuplexPTbl = DuplexPTbl;
    }

    public Integer getFarEndFaultPTbl() {
        return FarEndFaultPTbl;
    }

    /**
     * Plain assignment with no validation: any Integer, including negative values or null, is kept
     * as given.
     */
    public void setFarEndFaultPTbl(Integer FarEndFaultPTbl) {
        this.FarEndFaultPTbl = FarEndFaultPTbl;
    }

    public PCgfeb105PortDmi getCgfeb105PortDmi() {
        return cgfeb105PortDmi;
    }

    /**
     * Replacing the DMI child leaves the previously assigned child and its parent link in place,
     * since the mapping sets no orphanRemoval. Cascade then acts only on the entity referenced
     * now.
     */
    public void setCgfeb105PortDmi(PCgfeb105PortDmi cgfeb105PortDmi) {
        this.cgfeb105PortDmi = cgfeb105PortDmi;
    }

    public PCgfeb105PortVCT getCgfeb105PortVCT() {
        return cgfeb105PortVCT;
    }

    /**
     * As with the other child setters, the VCT child's setParent must point back at this port for
     * the link to be saved.
     */
    public void setCgfeb105PortVCT(PCgfeb105PortVCT cgfeb105PortVCT) {
        this.cgfeb105PortVCT = cgfeb105PortVCT;
    }
}
