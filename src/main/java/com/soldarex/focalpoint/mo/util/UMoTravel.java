/*
 * Walks every object reachable from a start object by reading fields through reflection and
 * reports each step to an ITravel. visit handles one object at one class of its hierarchy,
 * recursing into SnmpTransportable field values, then the items of Collection fields, then the
 * superclass. The visited set is shared across the whole walk and stops an object being entered
 * twice, so links back to a parent do not loop.
 */
package com.soldarex.focalpoint.mo.util;

import com.soldarex.focalpoint.snmp.SnmpTransportable;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashSet;

/**
 * Reflection-based traversal of an object graph, reporting objects,
 * classes, attributes and collections to an ITravel.
 */
public class UMoTravel {

    private SnmpTransportable start;
    private ITravel traveler;
    HashSet<Object> visited = new HashSet<Object>(); // to prevent visiting an object twice

    public UMoTravel(SnmpTransportable start, ITravel traveler) {
        this.start = start;
        this.traveler = traveler;
    }

    public void setStart(SnmpTransportable start) {
        this.start = start;
    }

    public void setTraveler(ITravel traveler) {
        this.traveler = traveler;
    }

    public void travel() {
        visited.clear();
        // start must not be null; clearing visited lets the same instance walk the graph again.
        visit(start, start.getClass(), 0);
    }

    public static String empty(int num) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < num; i++) {
            result.append("    ");
        }
        return result.toString();
    }

    /**
     * Object-level begin and end fire only when cl is the runtime class, so superclass passes add
     * class-level callbacks only. Superclass fields are reported one level deeper than the
     * object's own.
     */
    private void visit(Object o, Class<?> cl, int level) {
        if (o == null) {
            return;
        }
        if (o.getClass() == cl) {
            if (visited.contains(o)) {
                return;
            }
            visited.add(o);
            traveler.onBeginObject(o, cl, level);
        }

        traveler.onBeginObjectClass(o, cl, level);

        // loop the fields
        for (Field field : cl.getDeclaredFields()) {
            Object v;
            try {
                field.setAccessible(true);
                v = field.get(o);
                // Only fields declared exactly as Collection count here; a List- or Set-typed
                // field is reported as a plain attribute unless its value is SnmpTransportable.
                // Static fields are read too, since getDeclaredFields returns them.
                if (field.getType() == Collection.class) {
                    Collection<?> clt = (Collection<?>) v;
                    traveler.onBeginCollection(o, cl, level, clt);
                    if (clt != null) {
                        for (Object child : clt) {
                            visit(child, child.getClass(), level + 1);
                        }
                        traveler.onEndCollection(o, cl, level, clt);
                    }
                } else if (v instanceof SnmpTransportable) {
                    visit(v, v.getClass(), level + 1);
                } else {
                    traveler.onAttribute(o, cl, level, field.get(o));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        traveler.onEndObjectClass(o, cl, level);

        // loop Parent
        for (Class<?> spClass = cl.getSuperclass(); spClass != null && spClass != Object.class;) {
            visit(o, spClass, level + 1);
            break; // the recursive call handles further superclasses
        }

        if (o.getClass() == cl) {
            traveler.onEndObject(o, cl, level);
        }
    }
}
