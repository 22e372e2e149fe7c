/*
 * Models one port as a JPA entity whose SNMP-backed settings and status tables hang off it as
 * child objects, each linked back through the child's parent field and cascaded with the port.
 * Every single-valued child is tagged @AutoDiscover. The list of OAM event-log entries is not;
 * instead onStartDiscover creates one log entry keyed by this port's SNMP index and schedules it
 * for discovery. performTDRTest works through the already loaded TDR child, and
 * isAutoDiscoverFieldIgnored leaves per-field filtering entirely to IonMPort.
 */
package com.tn.ion.focalpoint.mo.ion;

import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3OamEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3OamEventConfigEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3OamEventLogEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3OamLoopbackEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3OamPeerEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3OamStatsEntry;
import com.tn.ion.focalpoint.mo.publicmo.dot3.MDot3PauseEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionLOAM.MionLOAMIfMgmtEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MEgressQueueMode;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfBWAlloc;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfLoopback;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfMACSecurity;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIfTDRTest;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIonIfL2CPEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionmgmt.MIonIfTNDPEntity;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MIfPriority;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MIfVLAN;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionvlanmgmt.MIfVLANTagMgmt;
import com.tn.ion.focalpoint.snmp.annotation.AutoDiscover;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

/**
 * JOINED inheritance keeps this subclass's columns in its own table, keyed to the inherited rows,
 * so loading one of these ports joins its table with those of its superclasses.
 */
@Entity
@Inheritance(strategy = InheritanceType.JOINED)
public class IonMPortFBRM extends IonMPort {

        /**
         * mappedBy makes the child's parent field own the link, so the foreign key is written from
         * the child side; assigning only this field through the setter does not store the
         * relation. CascadeType.ALL carries persist, merge, remove and refresh of the port through
         * to the child. The same pairing holds for each one-to-one field below.
         */
        @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
        @AutoDiscover
        private MIfLoopback ifLoopback;

        public MIfLoopback getIfLoopback() {
                return ifLoopback;
        }

        public void setIfLoopback(MIfLoopback ifLoopback) {
                this.ifLoopback = ifLoopback;
        }

        @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
        @AutoDiscover
        private MIfBWAlloc ifBWAlloc;

        public MIfBWAlloc getIfBWAlloc() {
                return ifBWAlloc;
        }

        public void setIfBWAlloc(MIfBWAlloc ifBWAlloc) {
                this.ifBWAlloc = ifBWAlloc;
        }

        /**
         * performTDRTest dereferences this field directly, so it must be set or discovered before
         * that method is called.
         */
        @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
        @AutoDiscover
        private MIfTDRTest ifTDRTest;

        public MIfTDRTest getIfTDRTest() {
                return ifTDRTest;
        }

        public void setIfTDRTest(MIfTDRTest ifTDRTest) {
                this.ifTDRTest = ifTDRTest;
        }

        @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
        @AutoDiscover
        private MIfMACSecurity ifMACSecurity;

        public MIfMACSecurity getIfMACSecurity() {
                return ifMACSecurity;
        }

        public void setIfMACSecurity(MIfMACSecurity ifMACSecurity) {
                this.ifMACSecurity = ifMACSecurity;
        }

        @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
        @AutoDiscover
        private MIfPriority ifPriority;

        public MIfPriority getIfPriority() {
                return ifPriority;
        }

        public void setIfPriority(MIfPriority ifPriority) {
                this.ifPriority = ifPriority;
        }

        @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
        @AutoDiscover
        private MIfVLAN ifVLAN;

        public MIfVLAN getIfVLAN() {
                return ifVLAN;
        }

        public void setIfVLAN(MIfVLAN ifVLAN) {
                this.ifVLAN = ifVLAN;
        }

        @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
        @AutoDiscover
        private MIfVLANTagMgmt ifVLANTagMgmt;

        public MIfVLANTagMgmt getIfVLANTagMgmt() {
                return ifVLANTagMgmt;
        }

        public void setIfVLANTagMgmt(MIfVLANTagMgmt ifVLANTagMgmt) {
                this.ifVLANTagMgmt = ifVLANTagMgmt;
        }

        @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
        @AutoDiscover
        private MDot3PauseEntry dot3PauseEntry;

        @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
        @AutoDiscover
        private MionLOAMIfMgmtEntry ionLoamIfMgmt;

        @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
        @AutoDiscover
        private MDot3OamStatsEntry dot3OamStatsEntry;

        @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
        @AutoDiscover
        private MDot3OamEntry dot3OamEntry;

        @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
        @AutoDiscover
        private MDot3OamPeerEntry dot3OamPeerEntry;

        public MDot3OamPeerEntry getDot3OamPeerEntry() {
                return dot3OamPeerEntry;
        }

        public void setDot3OamPeerEntry(MDot3OamPeerEntry dot3OamPeerEntry) {
                this.dot3OamPeerEntry = dot3OamPeerEntry;
        }

        public MDot3OamLoopbackEntry getDot3OamLoopbackEntry() {
                return dot3OamLoopbackEntry;
        }

        public void setDot3OamLoopbackEntry(
                        MDot3OamLoopbackEntry dot3OamLoopbackEntry) {
                this.dot3OamLoopbackEntry = dot3OamLoopbackEntry;
        }

        @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
        @AutoDiscover
        private MDot3OamLoopbackEntry dot3OamLoopbackEntry;

        @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
        @AutoDiscover
        private MDot3OamEventConfigEntry dot3OamEventConfigEntry;

        @OneToMany(mappedBy = "parent", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
        private Collection<MDot3OamEventLogEntry> dot3OamEventLogEntrys = new ArrayList<MDot3OamEventLogEntry>();

        @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
        @AutoDiscover
        private MIonIfTNDPEntity ionIfTNDPEntity;

        @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
        @AutoDiscover
        private MIonIfL2CPEntry ionIfL2CPEntry;

        @OneToOne(mappedBy = "parent", cascade = CascadeType.ALL)
        @AutoDiscover
        private MEgressQueueMode egressQueueMode;


        public MDot3OamEntry getDot3OamEntry() {
                return dot3OamEntry;
        }

        public void setDot3OamEntry(MDot3OamEntry dot3OamEntry) {
                this.dot3OamEntry = dot3OamEntry;
        }

        /**
         * No-argument constructor that JPA needs to instantiate the entity when loading it.
         */
        public IonMPortFBRM() {
        }

        /**
         * The card and name forms only forward to the IonMPort constructors. No single-valued
         * child is created here, so each stays null until it is set or discovered.
         */
        public IonMPortFBRM(IonMCard parent) {
                super(parent);
        }

        public IonMPortFBRM(String name) {
                super(name);
        }

        public MDot3OamStatsEntry getDot3OamStatsEntry() {
                return dot3OamStatsEntry;
        }

        public void setDot3OamStatsEntry(MDot3OamStatsEntry dot3OamStatsEntry) {
                this.dot3OamStatsEntry = dot3OamStatsEntry;
        }

        public Collection<MDot3OamEventLogEntry> getDot3OamEventLogEntrys() {
                return dot3OamEventLogEntrys;
        }

        /**
         * Accepts null, in which case the getter returns null rather than the empty list the field
         * starts with.
         */
        public void setDot3OamEventLogEntrys(Collection<MDot3OamEventLogEntry> dot3OamEventLogEntrys) {
                this.dot3OamEventLogEntrys = dot3OamEventLogEntrys;
        }

        public MDot3OamEventConfigEntry getDot3OamEventConfigEntry() {
                return dot3OamEventConfigEntry;
        }

        public void setDot3OamEventConfigEntry(MDot3OamEventConfigEntry dot3OamEventConfigEntry) {
                this.dot3OamEventConfigEntry = dot3OamEventConfigEntry;
        }

        public MionLOAMIfMgmtEntry getIonLoamIfMgmt() {
                return ionLoamIfMgmt;
        }

        public void setIonLoamIfMgmt(MionLOAMIfMgmtEntry ionLoamIfMgmt) {
                this.ionLoamIfMgmt = ionLoamIfMgmt;
        }

        public MDot3PauseEntry getDot3PauseEntry() {
                return dot3PauseEntry;
        }

        public void setDot3PauseEntry(MDot3PauseEntry dot3PauseEntry) {
                this.dot3PauseEntry = dot3PauseEntry;
        }

        public MIonIfTNDPEntity getIonIfTNDPEntity() {
                return ionIfTNDPEntity;
        }

        public void setIonIfTNDPEntity(MIonIfTNDPEntity ionIfTNDPEntity) {
                this.ionIfTNDPEntity = ionIfTNDPEntity;
        }

        public MIonIfL2CPEntry getIonIfL2CPEntry() {
                return ionIfL2CPEntry;
        }

        public void setIonIfL2CPEntry(MIonIfL2CPEntry ionIfL2CPEntry) {
                this.ionIfL2CPEntry = ionIfL2CPEntry;
        }

        public MEgressQueueMode getEgressQueueMode() {
                return egressQueueMode;
        }

        public void setEgressQueueMode(MEgressQueueMode mEgressQueueMode) {
                egressQueueMode = mEgressQueueMode;
        }

        /**
         * Writes action 1 into the TDR child, then pushes the field named by
         * MIfTDRTest.getEditField to the device with a manual SNMP set. Throws
         * NullPointerException if ifTDRTest is still null.
         */
        public void performTDRTest() {
                // The action is set first so the new value is in place when the following set is
                // sent.
                ifTDRTest.setAction(1);
                ifTDRTest.sendSnmpSetManually(MIfTDRTest.getEditField());
        }

        /**
         * Runs the inherited discovery start first, then adds one event-log discovery of its own.
         * It returns true whatever the inherited call returned.
         */
        @Override
        public boolean onStartDiscover() {
                super.onStartDiscover();
                // The entry is built with this port as its parent, but this method does not add it
                // to dot3OamEventLogEntrys.
                MDot3OamEventLogEntry dot3OamEventLogEntry = new MDot3OamEventLogEntry(this);
                // The pre-index is set before scheduleDiscovery so that the scheduled entry
                // already carries this port's SNMP index.
                dot3OamEventLogEntry.setGnPreSnmpIndex(this.getSnmpIndex());
                dot3OamEventLogEntry.scheduleDiscovery(Discovering);
                return true;
        }

        /**
         * result is always false here, so the answer for any field is exactly what
         * IonMPort.isAutoDiscoverFieldIgnored returns.
         */
        @Override
        protected boolean isAutoDiscoverFieldIgnored(Field field) {
                boolean result = false;
                return result || super.isAutoDiscoverFieldIgnored(field);
        }

}
