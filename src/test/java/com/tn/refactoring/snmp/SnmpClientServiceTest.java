package com.tn.refactoring.snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tn.refactoring.enums.NETypeEnum;
import com.tn.refactoring.enums.snmp.AuthProtocolEnum;
import com.tn.refactoring.enums.snmp.PrivProtocolEnum;
import com.tn.refactoring.enums.snmp.SecurityLevelEnum;
import com.tn.refactoring.mib.MibDef;
import com.tn.refactoring.mib.MibScalarDef;
import com.tn.refactoring.mib.MibTableDef;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.DeviceStandIn;

/**
 * Discovery and reads through SnmpClientService against the SNMP device stand-in on 127.0.0.1.
 */
public class SnmpClientServiceTest {

	private static final String IP = "127.0.0.1";
	private static final String ION_AGENT = "1.3.6.1.4.1.8072.3.2.10";
	private static final String SYS_OBJECT_ID = "1.3.6.1.2.1.1.2.0";

	private static DeviceStandIn standIn;
	private static DeviceStandIn.Device device;

	@BeforeClass
	public static void startDevice() throws Exception {
		standIn = new DeviceStandIn();
		standIn.addV3User("tester", "SHA", "authpass1", "AES", "privpass1", true);
		// Port 0 is passed, and the tests read the port in use back through device.getPort().
		device = standIn.addDevice(IP, 0, null);
		device.set(SYS_OBJECT_ID, "OID", ION_AGENT);
		device.set("1.3.6.1.2.1.1.5.0", "STRING", "ION-1");
		// Two rows, indices 1 and 134217728, each get a class value in column 5 and a name in
		// column 7 of the entity physical table, the two columns the walks ask for.
		device.set("1.3.6.1.2.1.47.1.1.1.1.5.1", "INTEGER", "11");
		device.set("1.3.6.1.2.1.47.1.1.1.1.5.134217728", "INTEGER", "3");
		device.set("1.3.6.1.2.1.47.1.1.1.1.7.1", "STRING", "Stack");
		device.set("1.3.6.1.2.1.47.1.1.1.1.7.134217728", "STRING", "Chassis");
		standIn.start();
	}

	@AfterClass
	public static void stopDevice() {
		standIn.stop();
	}

	@After
	public void disconnect() throws Exception {
		// Without this the singleton would carry the connection and parameters of the previous
		// test over to the same address.
		SnmpClientService.getInstance().disconnect(IP);
		device.set(SYS_OBJECT_ID, "OID", ION_AGENT);
	}

	@Test
	public void readsScalarAndWalksTableInV2c() throws Exception {
		SnmpConnParamV2 param = new SnmpConnParamV2(IP);
		param.setSnmpPort(device.getPort());
		assertReadsScalarAndTable(param);
	}

	@Test
	public void readsScalarAndWalksTableInV3() throws Exception {
		// The user name, protocols and pass phrases match the v3 user that startDevice registers
		// on the agent.
		SnmpConnParamV3 param = SnmpConnParamFactory.getInstance().createSnmpConnParamV3(IP, device.getPort(), null,
				SecurityLevelEnum.AUTH_PRIV, "tester", AuthProtocolEnum.SHA, "authpass1", PrivProtocolEnum.AES,
				"privpass1", 3, 3000, "v3");
		assertReadsScalarAndTable(param);
	}

	@Test
	public void walkWithOneRowIndexGivesThatRowInV2c() throws Exception {
		SnmpConnParamV2 param = new SnmpConnParamV2(IP);
		param.setSnmpPort(device.getPort());
		// Discovery runs first, because getSnmpExecuter(IP) is only used for an address that has
		// been discovered.
		assertEquals(NETypeEnum.ION, SnmpClientService.getInstance().discoveryNEType(param));

		List<MibDef> cols = Arrays.asList(MibTableDef.entPhysicalClass, MibTableDef.entPhysicalName);
		// Row index "1" limits the walk to that row, so only key 1 comes back although the table
		// has two rows.
		Map<String, List<JavaValue>> rows = SnmpClientService.getInstance().getSnmpExecuter(IP).getTableRows(cols, "1");
		assertEquals(Arrays.asList("1"), Arrays.asList(rows.keySet().toArray()));
	}

	@Test
	public void walkWithOneRowIndexGivesThatRowInV1() throws Exception {
		SnmpConnParamV1 param = new SnmpConnParamV1(IP);
		param.setSnmpPort(device.getPort());
		assertEquals(NETypeEnum.ION, SnmpClientService.getInstance().discoveryNEType(param));

		List<MibDef> cols = Arrays.asList(MibTableDef.entPhysicalClass, MibTableDef.entPhysicalName);
		Map<String, List<JavaValue>> rows = SnmpClientService.getInstance().getSnmpExecuter(IP).getTableRows(cols, "1");
		assertEquals(Arrays.asList("1"), Arrays.asList(rows.keySet().toArray()));
	}

	@Test
	public void discoveryTellsIonFromPointSystemAndUnknown() {
		SnmpConnParamV1 param = new SnmpConnParamV1(IP);
		param.setSnmpPort(device.getPort());
		SnmpClientService service = SnmpClientService.getInstance();

		device.set(SYS_OBJECT_ID, "OID", ION_AGENT);
		assertEquals(NETypeEnum.ION, service.discoveryNEType(param));
		// The value is switched before each call, so the same parameters give ION, then
		// POINTSYSTEM, then null for an agent OID that matches neither type.
		device.set(SYS_OBJECT_ID, "OID", "1.3.6.1.4.1.868.1.4.1.2.1");
		assertEquals(NETypeEnum.POINTSYSTEM, service.discoveryNEType(param));
		device.set(SYS_OBJECT_ID, "OID", "1.3.6.1.4.1.8072.3.2.8");
		assertNull(service.discoveryNEType(param));
	}

	/** As discovery and then topology polling do: discover, read back by IP, get and walk. */
	private void assertReadsScalarAndTable(SnmpConnParam param) throws Exception {
		SnmpClientService service = SnmpClientService.getInstance();
		assertEquals(NETypeEnum.ION, service.discoveryNEType(param));
		// Discovery stores the parameters under the IP, and getConnectionParameter must return
		// them equal.
		assertEquals(param, service.getConnectionParameter(IP));

		SnmpExecuter exe = service.getSnmpExecuter(IP);
		assertEquals("ION-1", exe.getScalar(MibScalarDef.sysName).toString());

		List<MibDef> cols = Arrays.asList(MibTableDef.entPhysicalClass, MibTableDef.entPhysicalName);
		// A null row index walks every row. The keys come in table order, and each value list
		// follows the order of cols, so get(0) is the class and get(1) the name.
		Map<String, List<JavaValue>> rows = exe.getTableRows(cols, null);
		assertEquals(Arrays.asList("1", "134217728"), Arrays.asList(rows.keySet().toArray()));
		// 11 and "Chassis" are the values startDevice put into rows 1 and 134217728.
		assertEquals(11, rows.get("1").get(0).toInt());
		assertEquals("Chassis", rows.get("134217728").get(1).toString());
	}
}
