/*
 * Stand-in for the API of the mibble MIB parser library (net.percederberg.mibble), which is not
 * served by a registry: only the members this project calls, implemented over the served
 * org.jsmiparser:jsmiparser-api parser.
 */
package net.percederberg.mibble;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsmiparser.exception.SmiException;
import org.jsmiparser.parser.SmiDefaultParser;
import org.jsmiparser.phase.xref.RFC1155_SMISymbolDefiner;
import org.jsmiparser.phase.xref.RFC_1212SymbolDefiner;
import org.jsmiparser.phase.xref.RFC_1215SymbolDefiner;
import org.jsmiparser.phase.xref.SNMPv2_CONFSymbolDefiner;
import org.jsmiparser.phase.xref.SNMPv2_SMISymbolDefiner;
import org.jsmiparser.phase.xref.SNMPv2_TCSymbolDefiner;
import org.jsmiparser.smi.SmiMib;
import org.jsmiparser.smi.SmiModule;
import org.jsmiparser.util.problem.AbstractProblemEventHandler;
import org.jsmiparser.util.problem.ProblemEvent;
import org.jsmiparser.util.problem.annotations.ProblemSeverity;

/**
 * Loads MIB files. A file is parsed together with the modules it imports, which are looked up by
 * module name in the files of the directories added with addAllDirs. The SMI base modules
 * (SNMPv2-SMI, SNMPv2-TC, SNMPv2-CONF, RFC1155-SMI, RFC-1212, RFC-1215) are built in and used
 * when the directories do not hold them. Any parse error makes load throw.
 */
public class MibLoader {

	private static final Pattern MODULE_HEADER = Pattern.compile("([A-Za-z][-\\w]*)\\s+DEFINITIONS\\b[^:]*?::=\\s*BEGIN");
	private static final Pattern IMPORTS = Pattern.compile("\\bIMPORTS\\b(.*?);", Pattern.DOTALL);
	private static final Pattern FROM = Pattern.compile("\\bFROM\\s+([A-Za-z][-\\w]*)");

	/** The OID skeletons the parser's SMI definers need, and the SNMPv2-TC conventions (RFC 2579). */
	private static final String[][] BASE_MODULES = {
		{ "SNMPv2-SMI", "SNMPv2-SMI DEFINITIONS ::= BEGIN\n"
			+ "org OBJECT IDENTIFIER ::= { iso 3 }\n"
			+ "dod OBJECT IDENTIFIER ::= { org 6 }\n"
			+ "internet OBJECT IDENTIFIER ::= { dod 1 }\n"
			+ "directory OBJECT IDENTIFIER ::= { internet 1 }\n"
			+ "mgmt OBJECT IDENTIFIER ::= { internet 2 }\n"
			+ "mib-2 OBJECT IDENTIFIER ::= { mgmt 1 }\n"
			+ "transmission OBJECT IDENTIFIER ::= { mib-2 10 }\n"
			+ "experimental OBJECT IDENTIFIER ::= { internet 3 }\n"
			+ "private OBJECT IDENTIFIER ::= { internet 4 }\n"
			+ "enterprises OBJECT IDENTIFIER ::= { private 1 }\n"
			+ "security OBJECT IDENTIFIER ::= { internet 5 }\n"
			+ "snmpV2 OBJECT IDENTIFIER ::= { internet 6 }\n"
			+ "snmpDomains OBJECT IDENTIFIER ::= { snmpV2 1 }\n"
			+ "snmpProxys OBJECT IDENTIFIER ::= { snmpV2 2 }\n"
			+ "snmpModules OBJECT IDENTIFIER ::= { snmpV2 3 }\n"
			+ "END\n" },
		{ "RFC1155-SMI", "RFC1155-SMI DEFINITIONS ::= BEGIN\n"
			+ "org OBJECT IDENTIFIER ::= { iso 3 }\n"
			+ "dod OBJECT IDENTIFIER ::= { org 6 }\n"
			+ "internet OBJECT IDENTIFIER ::= { dod 1 }\n"
			+ "directory OBJECT IDENTIFIER ::= { internet 1 }\n"
			+ "mgmt OBJECT IDENTIFIER ::= { internet 2 }\n"
			+ "experimental OBJECT IDENTIFIER ::= { internet 3 }\n"
			+ "private OBJECT IDENTIFIER ::= { internet 4 }\n"
			+ "enterprises OBJECT IDENTIFIER ::= { private 1 }\n"
			+ "END\n" },
		{ "SNMPv2-TC", "SNMPv2-TC DEFINITIONS ::= BEGIN\n"
			+ "IMPORTS TimeTicks FROM SNMPv2-SMI;\n"
			+ tc("DisplayString", "255a", "OCTET STRING (SIZE (0..255))")
			+ tc("PhysAddress", "1x:", "OCTET STRING")
			+ tc("MacAddress", "1x:", "OCTET STRING (SIZE (6))")
			+ tc("TruthValue", null, "INTEGER { true(1), false(2) }")
			+ tc("TestAndIncr", null, "INTEGER (0..2147483647)")
			+ tc("AutonomousType", null, "OBJECT IDENTIFIER")
			+ tc("InstancePointer", null, "OBJECT IDENTIFIER")
			+ tc("VariablePointer", null, "OBJECT IDENTIFIER")
			+ tc("RowPointer", null, "OBJECT IDENTIFIER")
			+ tc("RowStatus", null, "INTEGER { active(1), notInService(2), notReady(3), createAndGo(4), createAndWait(5), destroy(6) }")
			+ tc("TimeStamp", null, "TimeTicks")
			+ tc("TimeInterval", null, "INTEGER (0..2147483647)")
			+ tc("DateAndTime", "2d-1d-1d,1d:1d:1d.1d,1a1d:1d", "OCTET STRING (SIZE (8 | 11))")
			+ tc("StorageType", null, "INTEGER { other(1), volatile(2), nonVolatile(3), permanent(4), readOnly(5) }")
			+ tc("TDomain", null, "OBJECT IDENTIFIER")
			+ tc("TAddress", null, "OCTET STRING (SIZE (1..255))")
			+ "END\n" } };

	private static File baseModuleDir;

	private final List<File> dirs = new ArrayList<File>();
	private final Map<String, Mib> mibs = new LinkedHashMap<String, Mib>();
	/** Per file: the modules it defines, each with the modules it imports. */
	private final Map<File, Map<String, Set<String>>> scanned = new HashMap<File, Map<String, Set<String>>>();

	private static String tc(String name, String hint, String syntax) {
		return name + " ::= TEXTUAL-CONVENTION\n" + (hint == null ? "" : "DISPLAY-HINT \"" + hint + "\"\n")
				+ "STATUS current\nDESCRIPTION \"" + name + "\"\nSYNTAX " + syntax + "\n";
	}

	/**
	 * Adds the directory and all directories below it to the places where imported modules are
	 * looked for.
	 */
	public void addAllDirs(File dir) {
		if (dir == null || !dir.isDirectory() || dirs.contains(dir)) {
			return;
		}
		dirs.add(dir);
		File[] children = dir.listFiles();
		if (children != null) {
			for (File each : children) {
				addAllDirs(each);
			}
		}
	}

	/**
	 * Parses the file and the modules it imports. Every module parsed from a file of the
	 * directories is kept (getAllMibs); the result is the first module of the file.
	 */
	public Mib load(File file) throws IOException, MibLoaderException {
		if (!file.isFile()) {
			throw new IOException("MIB file not found: " + file);
		}
		Map<String, File> moduleFiles = new LinkedHashMap<String, File>();
		for (File dir : dirs) {
			File[] files = dir.listFiles();
			if (files == null) {
				continue;
			}
			for (File each : files) {
				if (each.isFile()) {
					for (String module : scan(each).keySet()) {
						if (!moduleFiles.containsKey(module)) {
							moduleFiles.put(module, each);
						}
					}
				}
			}
		}
		Set<String> fileModules = scan(file).keySet();
		for (String module : fileModules) {
			moduleFiles.put(module, file);
		}

		// the file, then whatever it imports, transitively
		Set<File> parseFiles = new LinkedHashSet<File>();
		List<String> pending = new ArrayList<String>(fileModules);
		Set<String> seen = new LinkedHashSet<String>(pending);
		parseFiles.add(file);
		while (!pending.isEmpty()) {
			String module = pending.remove(0);
			File source = moduleFiles.get(module);
			if (source == null) {
				// Only the six BASE_MODULES are built in here. Other standard modules must sit in
				// the added directories, whereas mibble resolves standard MIBs it ships.
				source = baseModuleFile(module);
				if (source == null) {
					continue;
				}
				moduleFiles.put(module, source);
			}
			parseFiles.add(source);
			Set<String> imports = scan(source).get(module);
			if (imports != null) {
				for (String each : imports) {
					if (seen.add(each)) {
						pending.add(each);
					}
				}
			}
		}

		SmiMib smiMib = parse(file, parseFiles);
		Mib result = null;
		for (SmiModule each : smiMib.getModules()) {
			File source = moduleFiles.get(each.getId());
			if (source == null || source.getParentFile().equals(baseModuleDir) || each.getIdToken() == null) {
				continue;
			}
			if (!mibs.containsKey(each.getId())) {
				mibs.put(each.getId(), new Mib(each, source));
			}
			if (result == null && source.equals(file)) {
				result = mibs.get(each.getId());
			}
		}
		// Null when no parsed module comes from the file, such as a file with no module header.
		// Mibble throws for a file it cannot read as a MIB.
		return result;
	}

	public Mib[] getAllMibs() {
		return mibs.values().toArray(new Mib[mibs.size()]);
	}

	private SmiMib parse(File file, Set<File> files) throws IOException, MibLoaderException {
		final MibLoaderLog log = new MibLoaderLog();
		SmiDefaultParser parser = new SmiDefaultParser(new AbstractProblemEventHandler() {
			@Override
			public void handle(ProblemEvent event) {
				super.handle(event);
				// Only errors are logged in this stub and warnings are dropped; mibble's log keeps
				// warnings too.
				if (event.getSeverity().compareTo(ProblemSeverity.ERROR) >= 0) {
					log.addError(event.getLocation() == null ? null : event.getLocation().toString(), event.getLocalizedMessage());
				}
			}
		});
		parser.getXRefPhase().addSymbolDefiners(new SNMPv2_SMISymbolDefiner(), new SNMPv2_TCSymbolDefiner(),
				new SNMPv2_CONFSymbolDefiner(), new RFC1155_SMISymbolDefiner(), new RFC_1212SymbolDefiner(),
				new RFC_1215SymbolDefiner());
		List<URL> urls = new ArrayList<URL>();
		for (File each : files) {
			urls.add(each.toURI().toURL());
		}
		parser.getFileParserPhase().setInputUrls(urls);
		SmiMib smiMib = null;
		try {
			smiMib = parser.parse();
		} catch (SmiException e) {
			log.addError(file.getPath(), String.valueOf(e.getMessage()));
		}
		if (log.errorCount() > 0) {
			throw new MibLoaderException(file, log);
		}
		return smiMib;
	}

	/**
	 * The module definitions of a file, found in its text with comments removed; files that hold
	 * none (not MIB files) give an empty map.
	 */
	private Map<String, Set<String>> scan(File file) throws IOException {
		Map<String, Set<String>> result = scanned.get(file);
		if (result != null) {
			return result;
		}
		result = new LinkedHashMap<String, Set<String>>();
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
		text = text.replaceAll("--[^\\n]*?(--|(?=\\n)|$)", " ");
		Matcher header = MODULE_HEADER.matcher(text);
		List<String> names = new ArrayList<String>();
		List<Integer> starts = new ArrayList<Integer>();
		while (header.find()) {
			names.add(header.group(1));
			starts.add(header.end());
		}
		for (int i = 0; i < names.size(); i++) {
			int end = (i + 1 < names.size()) ? starts.get(i + 1) : text.length();
			Set<String> imports = new LinkedHashSet<String>();
			Matcher importsMatcher = IMPORTS.matcher(text.substring(starts.get(i), end));
			if (importsMatcher.find()) {
				Matcher from = FROM.matcher(importsMatcher.group(1));
				while (from.find()) {
					imports.add(from.group(1));
				}
			}
			result.put(names.get(i), imports);
		}
		scanned.put(file, result);
		return result;
	}

	/** The built-in base module of that name, written once to a temporary folder; null if none. */
	private static synchronized File baseModuleFile(String module) throws IOException {
		for (String[] each : BASE_MODULES) {
			if (!each[0].equals(module)) {
				continue;
			}
			if (baseModuleDir == null) {
				baseModuleDir = Files.createTempDirectory("mibble-base").toFile();
				baseModuleDir.deleteOnExit();
			}
			File file = new File(baseModuleDir, module + ".txt");
			if (!file.isFile()) {
				Files.write(file.toPath(), each[1].getBytes(StandardCharsets.ISO_8859_1));
				file.deleteOnExit();
			}
			return file;
		}
		return null;
	}
}
