package com.soldarex.focalpoint.mo;

import com.soldarex.focalpoint.mo.event.IMOEventListener;
import com.soldarex.focalpoint.snmp.annotation.TNProductID;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@Entity
@Table
@TNProductID(id = "1.3.6.1.4.1.868.1.4.1.2.1001", description = "cpsEmptyId")
public class MEmptyCard extends MCard {
    private static final Log log = LogFactory.getLog(MEmptyCard.class);

    public Integer getSerialNumber() {
        return 0;
    }

    public Integer getCfgMatch() {
        return 0;
    }

    public String getGroups() {
        return "";
    }

    public Integer getMRevision() {
        return 0;
    }

    public void setGroups(String groups) {
    }

    /**
     * Returns true without storing the listener, so callers that check the result treat the call
     * as successful even though no event will ever reach the listener.
     */
    public boolean addMoEventListener(IMOEventListener el) {
        return true;
    }

    public boolean removeMoEventListener(IMOEventListener el) {
        return true;
    }

    public String getFullModel() {
        return "";
    }

    public String getLongModel() {
        return "";
    }

}
