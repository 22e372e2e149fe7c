/*
 * Persists the DMI readings of one c4tef120 fiber port as an entity tied one-to-one to its
 * PC4tef120PortFiber. The readings run from connector type and bit rate to supported link lengths,
 * wavelength and identifier. Each field maps an SNMP column number under the c4tef120 table
 * identifier to an Integer that stays null until set, and the accessors only copy values in and
 * out.
 */
package com.soldarex.focalpoint.mo.converter.c4tef;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table
@SNMP(oid = "1.3.6.1.4.1.868.2.4.1.2.2.36.1", oidType = 1, desc = "c4tef120Table")
public class PC4tef120Dmi extends MObject {

    /**
     * The join column is on this side, so this entity's table stores the link to the fiber port.
     */
    @OneToOne
    @JoinColumn
    private PC4tef120PortFiber parent;

    /**
     * Column numbers 28 to 35 are contiguous. A new DMI column would need its own number here and
     * a matching accessor pair.
     */
    @SNMP(oid = "28", desc = "c4tef120DmiConnectorTypeTbl")
    private Integer ConnectorTypeTbl;

    @SNMP(oid = "29", desc = "c4tef120DmiBitRateTbl")
    private Integer BitRateTbl;

    @SNMP(oid = "30", desc = "c4tef120DmiLenSupp9125Tbl")
    private Integer LenSupp9125Tbl;

    @SNMP(oid = "31", desc = "c4tef120DmiLenSupp50125Tbl")
    private Integer LenSupp50125Tbl;

    @SNMP(oid = "32", desc = "c4tef120DmiLenSupp625125Tbl")
    private Integer LenSupp625125Tbl;

    @SNMP(oid = "33", desc = "c4tef120DmiLenSuppCopperTbl")
    private Integer LenSuppCopperTbl;

    @SNMP(oid = "34", desc = "c4tef120DmiWavelengthTbl")
    private Integer WavelengthTbl;

    @SNMP(oid = "35", desc = "c4tef120DmiIdentTbl")
    private Integer IdentTbl;

    /**
     * No-argument constructor that JPA requires when it loads the entity. The parent is left null.
     */
    public PC4tef120Dmi(){}

    /**
     * Sets the fiber port link at construction, so getParent returns it without a separate
     * setParent call.
     */
    public PC4tef120Dmi(PC4tef120PortFiber parent) {
        this.parent = parent;
    }

    /**
     * Overrides the inherited accessor with the narrower PC4tef120PortFiber return type.
     */
    @Override
    public PC4tef120PortFiber getParent() {
        return parent;
    }

    public void setParent(PC4tef120PortFiber parent) {
        this.parent = parent;
    }

    public Integer getConnectorTypeTbl() {
        return ConnectorTypeTbl;
    }

    public void setConnectorTypeTbl(Integer connectorTypeTbl) {
        ConnectorTypeTbl = connectorTypeTbl;
    }

    public Integer getBitRateTbl() {
        return BitRateTbl;
    }

    public void setBitRateTbl(Integer bitRateTbl) {
        BitRateTbl = bitRateTbl;
    }

    public Integer getLenSupp9125Tbl() {
        return LenSupp9125Tbl;
    }

    public void setLenSupp9125Tbl(Integer lenSupp9125Tbl) {
        LenSupp9125Tbl = lenSupp9125Tbl;
    }

    public Integer getLenSupp50125Tbl() {
        return LenSupp50125Tbl;
    }

    public void setLenSupp50125Tbl(Integer lenSupp50125Tbl) {
        LenSupp50125Tbl = lenSupp50125Tbl;
    }

    public Integer getLenSupp625125Tbl() {
        return LenSupp625125Tbl;
    }

    public void setLenSupp625125Tbl(Integer lenSupp625125Tbl) {
        LenSupp625125Tbl = lenSupp625125Tbl;
    }

    public Integer getLenSuppCopperTbl() {
        return LenSuppCopperTbl;
    }

    public void setLenSuppCopperTbl(Integer lenSuppCopperTbl) {
        LenSuppCopperTbl = lenSuppCopperTbl;
    }

    public Integer getWavelengthTbl() {
        return WavelengthTbl;
    }

    public void setWavelengthTbl(Integer wavelengthTbl) {
        WavelengthTbl = wavelengthTbl;
    }

    public Integer getIdentTbl() {
        return IdentTbl;
    }

    public void setIdentTbl(Integer identTbl) {
        IdentTbl = identTbl;
    }
}
