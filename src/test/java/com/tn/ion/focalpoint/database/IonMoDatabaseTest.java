/*
 * Exercises the ION managed-object layer: saving and reading objects through MOManager,
 * HibernateUtil and DAOHelper, converting OIDs and SNMP values through OidMapping and SnmpUtils,
 * and linking parents with setSnmpParent. Database tests clear the Hibernate session before
 * reading back, so objects come from the database rather than from the session. The database is
 * reset only once for the class, so tests share the rows that others write. Private fields are set
 * and read by reflection, as setFromSnmp and savedChildIdReadBack do.
 */
package com.tn.ion.focalpoint.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.tn.ion.focalpoint.mo.MGroup;
import com.tn.ion.focalpoint.mo.MObject;
import com.tn.ion.focalpoint.mo.MOManager;
import com.tn.ion.focalpoint.mo.converter.cfbrm.MCfbrm105;
import com.tn.ion.focalpoint.mo.ion.IonMCard;
import com.tn.ion.focalpoint.mo.ion.IonMCard323x;
import com.tn.ion.focalpoint.mo.ion.IonMCardFBRM;
import com.tn.ion.focalpoint.mo.ion.IonMChassis;
import com.tn.ion.focalpoint.mo.ion.IonMStack;
import com.tn.ion.focalpoint.mo.publicmo.community.MCommunity;
import com.tn.ion.focalpoint.mo.publicmo.community.MCommunityTrap;
import com.tn.ion.focalpoint.mo.publicmo.dot1dBridge.Mdot1qVlan;
import com.tn.ion.focalpoint.mo.publicmo.dot1dBridge.MqBridgeMIBObjects;
import com.tn.ion.focalpoint.mo.publicmo.ds3.MDsx3FarEndConfig;
import com.tn.ion.focalpoint.mo.publicmo.entityobj.MEntityPhysical;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionSOAMExt.MionSoamExtMepLtrExtensionEntry;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionentitysensor.MEntSensorObject;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.ionentitysensor.MEntSensorThreshNotifGlobalEnable;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.provbridge.MBridgePort;
import com.tn.ion.focalpoint.mo.publicmo.privatemo.provbridge.MBridgeProv;
import com.tn.ion.focalpoint.mo.publicmo.radius.MRadiusAuthServ;
import com.tn.ion.focalpoint.mo.publicmo.target.MTarget;
import com.tn.ion.focalpoint.mo.publicmo.target.MTargetAddr;
import com.tn.ion.focalpoint.mo.publicmo.target.MTargetParams;
import com.tn.ion.focalpoint.mo.tc.IcmpCategory;
import com.tn.ion.focalpoint.mo.util.MoUtility;
import com.tn.ion.focalpoint.snmp.OidMapping;
import com.tn.ion.focalpoint.snmp.SnmpUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

/** The ION managed objects live in the HSQLDB database that hibernate.cfg.xml describes. */
public class IonMoDatabaseTest {

	@BeforeClass
	public static void resetDatabase() {
		// Runs once for the whole class, so later tests see rows saved by earlier ones.
		MOManager.getMainManager().resetDB();
	}

	@Test
	public void savesAndReadsBackAStackWithChassisAndCard() {
		MOManager manager = MOManager.getMainManager();
		// After resetDB the configuration's polling rate is 30000.
		assertEquals(Integer.valueOf(30000), manager.getConfig().getPollingrate());

		MGroup root = manager.getRoot();
		IonMStack stack = new IonMStack("192.0.2.7");
		// The stack is linked both ways, with its parent set and itself added to the root's
		// stacks, before saveAll.
		stack.setParent(root);
		root.getIonStacks().add(stack);
		IonMChassis chassis = new IonMChassis(stack);
		stack.getIonChassis().add(chassis);
		IonMCard323x card = new IonMCard323x(chassis);
		card.setSnmpIndex("1.2");
		chassis.getIonCards().add(card);
		manager.saveAll();

		// Clearing the session makes the reads below load from the database instead of returning
		// the objects just built.
		HibernateUtil.getSession().clear();
		IonMStack read = DAOHelper.getIonMStackByAddress("192.0.2.7");
		assertEquals("Root", read.getParent().getName());
		IonMChassis readChassis = read.getIonChassis().iterator().next();
		IonMCard readCard = readChassis.getIonCards().iterator().next();
		// The exact subclass is read back, not just IonMCard.
		assertSame(IonMCard323x.class, readCard.getClass());
		assertEquals("1.2", readCard.getSnmpIndex());
	}

	@Test
	public void mapsAProductOidToItsCardClass() {
		HibernateUtil.getSession();
		assertSame(MCfbrm105.class, OidMapping.getClassByProductID("1.3.6.1.4.1.868.1.4.1.2.30"));
	}

	@Test
	public void icmpUnreachableCodeNineIsNetworkProhibited() {
		// The category string's first two bytes are the ICMP type 3 and the code 9.
		assertSame(IcmpCategory.ICMP_NETWORK_PROHIBITED, IcmpCategory.getCategory("03:09:00:00"));
	}

	@Test
	public void newSnmpIndexSkipsDuplicateOldIndices() {
		// The duplicate 1 counts once, so after the old indices 1 and 2 the new index is 3.
		assertEquals(3, MoUtility.getNewSnmpIndexFromOld(Arrays.asList(1, 1, 2), 10));
	}

	@Test
	public void sendsTextWithOneColonAsText() {
		// The text goes out as an OctetString of the same characters.
		assertEquals(new OctetString("Rack:A"), SnmpUtils.convertToSnmpValue("Rack:A", null));
	}

	/** Sets a field as MOManager does with the value an SNMP reply brings for it. */
	private static void setFromSnmp(Object mo, String name, Variable value) throws Exception {
		// getDeclaredField sees only fields declared on the object's own class, not inherited
		// ones.
		Field field = mo.getClass().getDeclaredField(name);
		field.setAccessible(true);
		// The field's OID mapping decides how convertFromSnmpValue turns the variable into the
		// field's value.
		field.set(mo, SnmpUtils.convertFromSnmpValue(value, OidMapping.getOIDbyField(field)));
	}

	@Test
	public void qBridgeVlanIsDiscoveredUnderTheQBridgeRoot() {
		MqBridgeMIBObjects qBridge = new MqBridgeMIBObjects();
		Mdot1qVlan vlan = new Mdot1qVlan();
		vlan.setSnmpParent(qBridge);
		assertSame(qBridge, vlan.getParent());
	}

	@Test
	public void sensorGlobalEnableIsDiscoveredUnderItsSensorObject() {
		MEntSensorObject sensors = new MEntSensorObject();
		MEntSensorThreshNotifGlobalEnable enable = new MEntSensorThreshNotifGlobalEnable();
		enable.setSnmpParent(sensors);
		assertSame(sensors, enable.getParent());
	}

	@Test
	public void takesTheDs3FarEndCodesAsText() throws Exception {
		MDsx3FarEndConfig farEnd = new MDsx3FarEndConfig();
		setFromSnmp(farEnd, "FarEndEquipCode", new OctetString("EQ-7"));
		setFromSnmp(farEnd, "FarEndFacilityIDCode", new OctetString("FAC 12"));
		assertEquals("EQ-7", farEnd.getFarEndEquipCode());
		assertEquals("FAC 12", farEnd.getFarEndFacilityIDCode());
	}

	@Test
	public void takesTheLinkTraceSenderMacAsText() throws Exception {
		MionSoamExtMepLtrExtensionEntry reply = new MionSoamExtMepLtrExtensionEntry();
		setFromSnmp(reply, "SoamExtMepLtrExtensionSenderMacAddr",
				OctetString.fromHexString("00:c0:f2:00:07:02"));
		assertEquals("00:c0:f2:00:07:02", reply.getSoamExtMepLtrExtensionSenderMacAddr());
	}

	@Test
	public void takesTheRadiusServerIdentAsText() throws Exception {
		MRadiusAuthServ server = new MRadiusAuthServ();
		setFromSnmp(server, "ServIdent", new OctetString("RADIUS 2.1"));
		assertEquals("RADIUS 2.1", server.getServIdent());
	}

	@Test
	public void bothPortsOfATwoPortAddAreKept() throws Exception {
		// An instance initializer in the anonymous subclass gives the card an entity physical with
		// index 9 before it is used.
		IonMCardFBRM card = new IonMCardFBRM() {
			{
				setEntityPhysical(new MEntityPhysical());
				getEntityPhysical().setSnmpIndex("9");
			}
		};
		MBridgeProv prov = new MBridgeProv(card);
		prov.setSnmpIndex("1");
		// The range 3-4 must add two ports, 9.1.3 and 9.1.4, built from the entity index, the
		// provider index and each port number.
		card.addTwoBridgePort(prov, new MBridgePort(), "3-4");
		// The ports are read from the private field by reflection.
		Field field = IonMCardFBRM.class.getDeclaredField("birdgePorts");
		field.setAccessible(true);
		List<String> indices = new ArrayList<String>();
		for (MBridgePort each : (Collection<MBridgePort>) field.get(card)) {
			indices.add(each.getSnmpIndex());
		}
		assertEquals(Arrays.asList("9.1.3", "9.1.4"), indices);
	}

	/** Saves owner with child in its field, and gives the id of that field's child read back. */
	private static Long savedChildIdReadBack(MObject owner, String name, MObject child) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(owner, child);
		// Clearing after the save makes get load a fresh owner, so a null field read back means
		// the link was not stored.
		HibernateUtil.saveObject(owner);
		HibernateUtil.getSession().clear();
		Object read = field.get(HibernateUtil.getSession().get(owner.getClass(), owner.getId()));
		return read == null ? null : ((MObject) read).getId();
	}

	@Test
	public void readsATargetBackWithItsAddress() throws Exception {
		MTargetAddr addr = new MTargetAddr();
		Long readId = savedChildIdReadBack(new MTarget(), "targetaddr", addr);
		// Ids are compared rather than objects because, after the clear, the child read back is a
		// separate instance.
		assertEquals(addr.getId(), readId);
	}

	@Test
	public void readsATargetBackWithItsParams() throws Exception {
		MTargetParams params = new MTargetParams();
		Long readId = savedChildIdReadBack(new MTarget(), "targetparams", params);
		assertEquals(params.getId(), readId);
	}

	@Test
	public void readsATrapBackWithItsCommunity() throws Exception {
		MCommunity community = new MCommunity();
		Long readId = savedChildIdReadBack(new MCommunityTrap(), "community", community);
		assertEquals(community.getId(), readId);
	}
}
