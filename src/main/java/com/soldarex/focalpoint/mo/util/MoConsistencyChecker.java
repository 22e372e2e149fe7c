/*
 * Walks the managed-object graph from a start object, or from the main manager's root when given
 * null, and reports objects with unset SNMP values. A UMoTravel drives an emptyTraveler subclass
 * whose onBeginObject inspects each MObject it is handed. Offenders go into a list shared with the
 * enclosing method, which returns true only when that list stays empty.
 */
package com.soldarex.focalpoint.mo.util;

import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.mo.MObject;
import com.soldarex.focalpoint.snmp.SnmpTransportable;
import com.soldarex.focalpoint.snmp.annotation.SNMP;

import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.persistence.Transient;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MoConsistencyChecker {

    private static final Log log = LogFactory.getLog(MoConsistencyChecker.class);

    public static boolean checkAndFix(MObject start) {
        if (start == null) {
            start = MOManager.getMainManager().getRoot();
        }
        final ArrayList<MObject> errs = new ArrayList<MObject>();

        // dump all the managed object 
        UMoTravel tvler = new UMoTravel(start, new ITravel.emptyTraveler() {

            @Override
            public void onBeginObject(Object o, Class<?> clas, int level) {
                // UMoTravel also hands over non-MObject SnmpTransportable values and collection
                // items; these are not checked, but the traveler still walks their fields.
                if (!(o instanceof MObject)) {
                    return; // no loop to sub
                }
                log.debug("        " + UMoTravel.empty(level + 1) + o + "          ");
                MObject mo = (MObject) o;

                // first loop through all the non-MObject SNMP field to check their value is null
                for (Class<?> cl = o.getClass(); cl != SnmpTransportable.class; cl = cl.getSuperclass()) {
                    try {
                        for (Field m : cl.getDeclaredFields()) {
                            if (m.getAnnotation(SNMP.class) != null && m.getAnnotation(Transient.class) == null) {
                                m.setAccessible(true);
                                Object attr = m.get(o);
                                if (attr == null) {

                                    Class<?> attrClass = m.getType();
                                    // A null MObject reference is accepted; only null plain values
                                    // count. Example: a PCpsmp110ps with SupplyTbl unset logs "has
                                    // null value of SupplyTbl" and is listed once, however many of
                                    // its fields are null.
                                    if (!MObject.class.isAssignableFrom(attrClass)) {
                                        log.warn(mo + " has null value of " + m.getName());
                                        if (!errs.contains(mo)) {
                                            errs.add(mo);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        log.debug("        ++++++++++++  MoConsistencyChecker Begin of Dump All Managed Object  +++++++++++++++++++         ");
        tvler.travel();
        log.debug("        ++++++++++++   MoConsistencyChecker End of Dump All Managed Object   +++++++++++++++++++         ");

        if (errs.size() < 1) {
            return true;
        } else {
            try {
                for (MObject mo : errs) {
                }
            } catch (Exception e) {
                log.error(" Error when trying to check and fix error MObject for " + e);
            }
        }
        return false;
    }
}
