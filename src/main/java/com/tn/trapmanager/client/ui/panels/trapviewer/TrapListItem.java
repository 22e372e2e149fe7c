/*
 * Pairs a trap with the name of the set it was listed under, so it can be shown in a combo box and
 * the trap taken back out after selection.
 */
package com.tn.trapmanager.client.ui.panels.trapviewer;

import com.tn.trapmanager.common.datastruct.TrapItem;

public class TrapListItem {

    private String setName;
    private TrapItem trapItem;

    public TrapListItem(String setName, TrapItem trapItem) {
        this.setName = setName;
        this.trapItem = trapItem;
    }

    public String getSetName() {
        return setName;
    }

    public TrapItem getTrapItem() {
        return trapItem;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // A null or empty set name leaves out both the prefix and the hyphen, so set "" with name
        // "t" and oid "1.2" gives "t(1.2)".
        if (setName != null && setName.length() > 0)
            sb.append(setName.trim()).append("-");

        // trapItem must not be null; the name and oid parts are each added only when they are
        // non-null.
        if (trapItem.getName() != null)
            sb.append(trapItem.getName().trim());

        if (trapItem.getOid() != null)
            sb.append("(").append(trapItem.getOid().trim()).append(")");

        return sb.toString();
    }

}
