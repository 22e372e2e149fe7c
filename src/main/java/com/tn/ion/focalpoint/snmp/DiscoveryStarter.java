package com.tn.ion.focalpoint.snmp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a discovery view over a flat list of physical entries, linked only by each entry's
 * containedIn index pointing at its parent's physicalIndex.
 */
public class DiscoveryStarter {

    private List<PhysicalEntry> physicalEntries;

    /**
     * Rejects null or empty input, so every lookup below can iterate without a null check; the
     * list is kept as given, not copied.
     */
    public DiscoveryStarter(List<PhysicalEntry> physicalEntries) {
        if (physicalEntries == null || physicalEntries.size() == 0) {
            throw new IllegalArgumentException("not accept null parameter or empty list");
        } else {
            this.physicalEntries = physicalEntries;
        }
    }

    // Implement discovery strategy and build object tree
    public void startDiscoverying() {
        // 1. Find physical entry which class is stack.
        PhysicalEntry stackEntry = getStackPhysicalEntry();

        // 2. Stack found
        if (stackEntry != null) {
            // TODO: send get chassis(s) SNMP PDU.
            // 2.1 Find chassis list.
            List<PhysicalEntry> chassis = getChildrenPhysicalEntries(stackEntry);

            for (PhysicalEntry ch : chassis) {
                // TODO: create MChassis instance.
                // 2.1.2 Get all Card(s) and Port(s) under one Chassis.
                List<PhysicalEntry> cards = getChildrenPhysicalEntries(ch);
                for (PhysicalEntry card : cards) {
                    // TODO: create MCard instance.

                    // 2.1.2.1 Get all port(s).
                    // TODO: send get all port for one card SNMP PDU.

                    // TODO: create MPort instance for every MCard instance
                    // 2.1.2.2 Get all sensor(s).
                    // TODO: send get all for sensor for one card SNMP PDU.

                    // TODO: create MSensor instance for every MCard
                }

                // 2.1.3 Get all Power Supply.
                // TODO: send get power supply for one chassis SNMP PDU.

                // TODO: create MPower instance for every MChassis instance.

                // 2.1.4 Get all fans.
                // TODO: send get all fan for one chassis SNMP PDU.

                // TODO: create MFan instance for every MChassis instance.

                // 2.1.5 Get all sensors.
                // TODO: send get all sensor for one chassis SNMP PDU.

                // TODO: create MSensor instance for every MChassis instance.
            }
        }
    }

    /**
     * Unlike startDiscoverying, a missing stack does not end the method; with no class-11 entry,
     * the chassis list is simply empty.
     */
    public void discoveryAllChassis() {
        PhysicalEntry stackEntry = getStackPhysicalEntry();
        // TODO: get stack name through SNMP.
        // Construct MStack instance.

        // Get chassis(s).
        List<PhysicalEntry> chassis = stackEntry != null ? getChildrenPhysicalEntries(stackEntry)
                : Collections.<PhysicalEntry>emptyList();

        // No chassis found.
        if (chassis.size() == 0) {
            // TODO: log something.
        }

        for (PhysicalEntry ch : chassis) {
            // TODO: create MChassis instance.
        }

        // TODO: Create virtual MStack instance, and put all MChassis(s) into
        // it.

        // TODO: MStack instance creation related, notify listeners with a MStack
        // instance.
    }

    /**
     * Matches by index value, so an entry whose containedIn is null throws here; equals is called
     * on the child's field, not on parentIndex.
     */
    protected List<PhysicalEntry> getChildrenPhysicalEntries(Integer parentIndex) {
        ArrayList<PhysicalEntry> result = new ArrayList<PhysicalEntry>();
        for (PhysicalEntry physicalEntry : physicalEntries) {
            if (physicalEntry.getContainedIn().equals(parentIndex)) {
                result.add(physicalEntry);
            }
        }

        return result;
    }

    /**
     * Compares from the parent side, so children with a null containedIn are skipped, but a parent
     * with a null physicalIndex throws.
     */
    protected List<PhysicalEntry> getChildrenPhysicalEntries(PhysicalEntry parentEntry) {
        ArrayList<PhysicalEntry> result = new ArrayList<PhysicalEntry>();
        for (PhysicalEntry physicalEntry : physicalEntries) {
            if (parentEntry.getPhysicalIndex().equals(physicalEntry.getContainedIn())) {
                result.add(physicalEntry);
            }
        }

        return result;
    }

    /**
     * Two passes: first the child is found by index, then the entry whose index equals its
     * containedIn. Returns null when either is absent; only the first match counts.
     */
    protected PhysicalEntry getParentPhysicalEntry(Integer childIndex) {
        PhysicalEntry theOne = null;
        for (PhysicalEntry physicalEntry : physicalEntries) {
            if (physicalEntry.getPhysicalIndex().equals(childIndex)) {
                theOne = physicalEntry;
                break;
            }
        }

        for (PhysicalEntry physicalEntry : physicalEntries) {
            if (theOne != null && theOne.getContainedIn().equals(physicalEntry.getPhysicalIndex())) {
                return physicalEntry;
            }
        }
        return null;
    }

    /**
     * Same as the index overload but starts from the entry itself, saving the first pass; a child
     * with null containedIn throws.
     */
    protected PhysicalEntry getParentPhysicalEntry(PhysicalEntry childEntry) {
        for (PhysicalEntry physicalEntry : physicalEntries) {
            if (childEntry.getContainedIn().equals(physicalEntry.getPhysicalIndex())) {
                return physicalEntry;
            }
        }
        return null;
    }

    /**
     * Returns the first class-11 entry only; with several stacks the rest are ignored. Null when
     * none exists.
     */
    protected PhysicalEntry getStackPhysicalEntry() {
        for (PhysicalEntry physicalEntry : physicalEntries) {
            // 11: stack class
            if (physicalEntry.getClazz().intValue() == 11) {
                return physicalEntry;
            }
        }

        return null;
    }

    /**
     * Chassis found by containment under the stack, so entries of any class directly under it
     * count; without a stack an immutable empty list comes back.
     */
    protected List<PhysicalEntry> getChassisPhysicalEntries() {
        PhysicalEntry stack = getStackPhysicalEntry();
        if (stack != null) {
            ArrayList<PhysicalEntry> result = new ArrayList<PhysicalEntry>();
            Integer stackIndex = stack.getPhysicalIndex();
            for (PhysicalEntry physicalEntry : physicalEntries) {
                if (stackIndex.equals(physicalEntry.getContainedIn())) {
                    result.add(physicalEntry);
                }
            }

            return result;
        }

        // Empty list.
        return Collections.emptyList();
    }

    /**
     * Chassis found by class 3 instead of by containment, so it also returns chassis not under any
     * stack.
     */
    protected List<PhysicalEntry> getChassisPhysicalEntriesX() {
        ArrayList<PhysicalEntry> result = new ArrayList<PhysicalEntry>();
        for (PhysicalEntry physicalEntry : physicalEntries) {
            if (physicalEntry.getClazz().intValue() == 3) {
                result.add(physicalEntry);
            }
        }

        return result;
    }

    /**
     * Each class filter below walks the whole list and keeps input order; a null class value
     * throws on intValue.
     */
    protected List<PhysicalEntry> getCardPhysicalEntries() {
        ArrayList<PhysicalEntry> result = new ArrayList<PhysicalEntry>();
        for (PhysicalEntry physicalEntry : physicalEntries) {
            if (physicalEntry.getClazz().intValue() == 9) {
                result.add(physicalEntry);
            }
        }

        return result;
    }

    protected List<PhysicalEntry> getPortPhysicalEntries() {
        ArrayList<PhysicalEntry> result = new ArrayList<PhysicalEntry>();
        for (PhysicalEntry physicalEntry : physicalEntries) {
            if (physicalEntry.getClazz().intValue() == 10) {
                result.add(physicalEntry);
            }
        }

        return result;
    }

    protected List<PhysicalEntry> getPowerSupplyPhysicalEntries() {
        ArrayList<PhysicalEntry> result = new ArrayList<PhysicalEntry>();
        for (PhysicalEntry physicalEntry : physicalEntries) {
            if (physicalEntry.getClazz().intValue() == 6) {
                result.add(physicalEntry);
            }
        }

        return result;
    }

    protected List<PhysicalEntry> getFanPhysicalEntries() {
        ArrayList<PhysicalEntry> result = new ArrayList<PhysicalEntry>();
        for (PhysicalEntry physicalEntry : physicalEntries) {
            if (physicalEntry.getClazz().intValue() == 7) {
                result.add(physicalEntry);
            }
        }

        return result;
    }

    protected List<PhysicalEntry> getSensorPhysicalEntries() {
        ArrayList<PhysicalEntry> result = new ArrayList<PhysicalEntry>();
        for (PhysicalEntry physicalEntry : physicalEntries) {
            if (physicalEntry.getClazz().intValue() == 8) {
                result.add(physicalEntry);
            }
        }

        return result;
    }
}
