/*
 * Persistent card entity for cards whose model is not recognized; it overrides the MCard accessors
 * to return zero or empty strings, ignores group updates and accepts listener calls without
 * storing anything.
 */
package com.soldarex.focalpoint.mo;

import com.soldarex.focalpoint.mo.event.IMOEventListener;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/***
 * Modular object for unknown cards
 */
@Entity
@Table
public class MUnknowCard extends MCard {
    private static final Log log = LogFactory.getLog(MUnknowCard.class);
    
    public MUnknowCard() {
        super();
    }
    
    /**
     * The following methods return fixed default values
     * as they are not applicable to this representation.
     */
    
    @Override
    public Integer getSerialNumber() { return 0; }
    @Override
    public Integer getCfgMatch() { return 0; }
    @Override
    public String getGroups() { return ""; }
    @Override
    public Integer getMRevision() { return 0; }
    @Override
    public void setGroups(String groups) { }
    /**
     * Returns true without calling the MObject version, so the listener is never stored and the
     * card is never added to the Nodes polling set.
     */
    @Override
    public boolean addMoEventListener(IMOEventListener el) { return true; }
    @Override
    public boolean removeMoEventListener(IMOEventListener el) { return true; }
    @Override
    public String getFullModel() { return ""; }
    @Override
    public String getLongModel() { return ""; }
}
