/*
 * Writes a small MIB with one scalar, a three-column table and a notification into a temporary
 * folder, then parses the folder with MIBParser under the set name "external". The result is
 * dumped to XML and read back into a MibInfoSet to check names, OIDs, enums and index flags. The
 * second test points an import at a module that cannot be found and expects parseMibFiles to throw
 * MibLoaderException.
 */
package com.tn.refactoring.mibparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.percederberg.mibble.MibLoaderException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * MIB files to the mib_mapping XML that the trap manager loads.
 */
public class MIBParserTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The module hangs off enterprises (1.3.6.1.4.1) at 99999, so demo is 1.3.6.1.4.1.99999 and
	 * each object's OID follows from its { parent n } clause.
	 */
	private static final String MIB = "DEMO-MIB DEFINITIONS ::= BEGIN\n"
			+ "IMPORTS MODULE-IDENTITY, OBJECT-TYPE, NOTIFICATION-TYPE, Integer32, enterprises FROM SNMPv2-SMI\n"
			+ "        DisplayString, RowStatus FROM SNMPv2-TC;\n"
			+ "demo MODULE-IDENTITY LAST-UPDATED \"202001010000Z\" ORGANIZATION \"o\" CONTACT-INFO \"c\"\n"
			+ "     DESCRIPTION \"d\" ::= { enterprises 99999 }\n"
			+ "demoMode OBJECT-TYPE SYNTAX INTEGER { on(1), off(2) } MAX-ACCESS read-write STATUS current\n"
			+ "     DESCRIPTION \"m\" ::= { demo 1 }\n"
			+ "demoTable OBJECT-TYPE SYNTAX SEQUENCE OF DemoEntry MAX-ACCESS not-accessible STATUS current\n"
			+ "     DESCRIPTION \"t\" ::= { demo 2 }\n"
			+ "demoEntry OBJECT-TYPE SYNTAX DemoEntry MAX-ACCESS not-accessible STATUS current\n"
			+ "     DESCRIPTION \"r\" INDEX { demoIndex } ::= { demoTable 1 }\n"
			+ "DemoEntry ::= SEQUENCE { demoIndex Integer32, demoName DisplayString, demoStatus RowStatus }\n"
			+ "demoIndex OBJECT-TYPE SYNTAX Integer32 (1..9) MAX-ACCESS not-accessible STATUS current\n"
			+ "     DESCRIPTION \"i\" ::= { demoEntry 1 }\n"
			+ "demoName OBJECT-TYPE SYNTAX DisplayString MAX-ACCESS read-only STATUS current\n"
			+ "     DESCRIPTION \"n\" ::= { demoEntry 2 }\n"
			+ "demoStatus OBJECT-TYPE SYNTAX RowStatus MAX-ACCESS read-create STATUS current\n"
			+ "     DESCRIPTION \"s\" ::= { demoEntry 3 }\n"
			+ "demoAlarm NOTIFICATION-TYPE OBJECTS { demoName } STATUS current\n"
			+ "     DESCRIPTION \"a\" ::= { demo 3 }\n"
			+ "END\n";

	@Test
	public void parsedMibIsWrittenAndReadBackAsXml() throws Exception {
		File dir = tmp.newFolder("mibs");
		// ISO-8859-1 keeps each character of the ASCII module text as one byte.
		Files.write(new File(dir, "DEMO-MIB.txt").toPath(), MIB.getBytes(StandardCharsets.ISO_8859_1));
		File xml = tmp.newFile("mib_mapping_external.xml");

		MIBParser.parseMibFiles(dir, "external").dumpToXml(xml);
		MibInfoSet set = new MibInfoSet();
		set.loadFromXml(xml);

		assertEquals("external", set.getName());
		MibScalar mode = (MibScalar) set.getEntityByOid("1.3.6.1.4.1.99999.1");
		// demoMode's enum lists on(1) and off(2), so value 2 maps to off.
		assertEquals("off", mode.getEnumByValue("2").getName());
		MibTable table = (MibTable) set.getEntityByName("demoTable");
		assertEquals("1.3.6.1.4.1.99999.2", table.getOid());
		// demoIndex is a column of demoEntry itself, so the index is not foreign.
		assertFalse(table.getIndexByName("demoIndex").isForeign());
		// demoName is { demoEntry 2 }, demoEntry is { demoTable 1 } and demoTable is { demo 2 },
		// giving 99999.2, then .1, then .2.
		assertEquals("1.3.6.1.4.1.99999.2.1.2", table.getColumnByName("demoName").getOid());
		// The destroy label for value 6 comes from RowStatus as imported from SNMPv2-TC, not from
		// this module.
		assertEquals("destroy", table.getColumnByName("demoStatus").getEnumByValue("6").getName());
		assertTrue(set.getEntityByOid("1.3.6.1.4.1.99999.3") instanceof MibTrap);
	}

	@Test
	public void mibWithUnknownImportIsRejected() throws Exception {
		File dir = tmp.newFolder("bad");
		Files.write(new File(dir, "DEMO-MIB.txt").toPath(),
				MIB.replace("FROM SNMPv2-TC", "FROM NOWHERE-MIB").getBytes(StandardCharsets.ISO_8859_1));
		try {
			MIBParser.parseMibFiles(dir, "external");
			fail("a MIB whose import cannot be found must not be parsed");
		} catch (MibLoaderException expected) {
		}
	}
}
