package com.soldarex.focalpoint.mo.converter.cgfeb;

import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Entity for one row of the cgfeb105Table; each annotated field maps to a column by appending its
 * relative oid to the table oid, so 107 here reads as 1.3.6.1.4.1.868.2.4.1.2.2.33.1.107.
 */
@Entity
@Table
@SNMP(oid ="1.3.6.1.4.1.868.2.4.1.2.2.33.1", oidType=1, desc="cgfeb105Table")
public class PCgfeb105RedundEntry extends MObject {
    private static final Log log = LogFactory
	    .getLog(PCgfeb105RedundEntry.class);

    @SNMP(oid = "107", desc = "cgfeb105BlockingPorts2and3")
    private Integer BlockingPorts2and3;

    @SNMP(oid = "108", desc = "cgfeb105FiberRedundancyRevert")
    private Integer FiberRedundancyRevert;

    @SNMP(oid = "109", desc = "cgfeb105RedundantActivePort")
    private Integer RedundantActivePort;

    /**
     * Many of these rows may point at one MCgfeb105; this side owns the join column, so the link
     * is persisted only through this field.
     */
    @ManyToOne
    @JoinColumn
    private MCgfeb105 parent;
    
    /**
     * Instantiates a new pcgfe b105 redund entry.
     */
    public PCgfeb105RedundEntry() {
    }

    /**
     * Instantiates a new pcgfe b105 redund entry.
     * 
     * @param cgfeb
     *            the cgfeb
     */
    public PCgfeb105RedundEntry(MCgfeb105 cgfeb) {
     	// The parent must be set before saving, since it is the only field that ties this row to
     	// its card.
     	this.parent = cgfeb;
     }
    
    
    /**
     * Gets the blocking ports2 and3.
     * 
     * @return the blocking ports2 and3
     */
    public Integer getBlockingPorts2and3() {
	return BlockingPorts2and3;
    }

    /**
     * Sets the blocking ports2 and3.
     * 
     * @param blockingPorts2and3
     *            the new blocking ports2 and3
     */
    public void setBlockingPorts2and3(Integer blockingPorts2and3) {
	BlockingPorts2and3 = blockingPorts2and3;
    }

    /**
     * Gets the fiber redundancy revert.
     * 
     * @return the fiber redundancy revert
     */
    public Integer getFiberRedundancyRevert() {
	return FiberRedundancyRevert;
    }

    /**
     * Sets the fiber redundancy revert.
     * 
     * @param fiberRedundancyRevert
     *            the new fiber redundancy revert
     */
    public void setFiberRedundancyRevert(Integer fiberRedundancyRevert) {
	FiberRedundancyRevert = fiberRedundancyRevert;
    }

    /**
     * Gets the redundant active port.
     * 
     * @return the redundant active port
     */
    public Integer getRedundantActivePort() {
	return RedundantActivePort;
    }

    /**
     * Sets the redundant active port.
     * 
     * @param redundantActivePort
     *            the new redundant active port
     */
    public void setRedundantActivePort(Integer redundantActivePort) {
	RedundantActivePort = redundantActivePort;
    }

    /**
     * The return type is narrowed to MCgfeb105, so callers need no cast to reach the card.
     */
    @Override
    public MCgfeb105 getParent() {
	return parent;
    }

    /**
     * Changing the parent moves this row to another card when it is saved; passing null leaves it
     * without a card.
     */
    public void setParent(MCgfeb105 cgfeb105) {
	parent = cgfeb105;
    }

}
