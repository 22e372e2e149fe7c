/*
 * Stand-in for the API of the mibble MIB parser library (net.percederberg.mibble), which is not
 * served by a registry: only the members this project calls, implemented over the served
 * org.jsmiparser:jsmiparser-api parser.
 */
package net.percederberg.mibble;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.percederberg.mibble.snmp.SnmpIndex;
import net.percederberg.mibble.snmp.SnmpNotificationType;
import net.percederberg.mibble.snmp.SnmpObjectType;
import net.percederberg.mibble.snmp.SnmpTrapType;
import net.percederberg.mibble.type.IntegerType;
import net.percederberg.mibble.value.ObjectIdentifierValue;

import org.jsmiparser.smi.SmiIndex;
import org.jsmiparser.smi.SmiModule;
import org.jsmiparser.smi.SmiNamedNumber;
import org.jsmiparser.smi.SmiNotificationType;
import org.jsmiparser.smi.SmiObjectType;
import org.jsmiparser.smi.SmiOidValue;
import org.jsmiparser.smi.SmiPrimitiveType;
import org.jsmiparser.smi.SmiRow;
import org.jsmiparser.smi.SmiSymbol;
import org.jsmiparser.smi.SmiTable;
import org.jsmiparser.smi.SmiTrapType;
import org.jsmiparser.smi.SmiType;
import org.jsmiparser.smi.SmiVariable;

/**
 * One loaded MIB module, read from one file; its symbols are those the parser found in it, in the
 * parser's order (macro definitions are left out).
 */
public class Mib {

	private final SmiModule module;
	private final File file;
	private final Map<SmiSymbol, MibValueSymbol> valueSymbols = new HashMap<SmiSymbol, MibValueSymbol>();
	private List<MibSymbol> symbols;

	Mib(SmiModule module, File file) {
		this.module = module;
		this.file = file;
	}

	public File getFile() {
		return file;
	}

	public synchronized Collection<MibSymbol> getAllSymbols() {
		if (symbols == null) {
			symbols = new ArrayList<MibSymbol>();
			for (SmiSymbol each : module.getSymbols()) {
				if (each instanceof SmiOidValue || each instanceof SmiTrapType) {
					symbols.add(toValueSymbol(each));
				} else if (each instanceof SmiType) {
					SmiType type = (SmiType) each;
					// A textual convention gets only its syntax as type here; mibble gives it an
					// SnmpTextualConvention.
					symbols.add(new MibTypeSymbol(type.getId(), toSyntax(type.getEnumValues(), type.getPrimitiveType())));
				}
			}
		}
		return new ArrayList<MibSymbol>(symbols);
	}

	private MibValueSymbol toValueSymbol(SmiSymbol symbol) {
		MibValueSymbol result = valueSymbols.get(symbol);
		if (result != null) {
			return result;
		}
		String name = symbol.getId();
		if (symbol instanceof SmiTrapType) {
			SmiTrapType trap = (SmiTrapType) symbol;
			result = new MibValueSymbol(name, new SnmpTrapType(toOidValue(trap.getEnterpriseOid())),
					new MibValue(null, String.valueOf(trap.getSpecificType())), MibValueSymbol.OTHER, null);
		} else {
			SmiOidValue oidValue = (SmiOidValue) symbol;
			ObjectIdentifierValue value = toOidValue(oidValue);
			ArrayList<SnmpIndex> noIndex = new ArrayList<SnmpIndex>();
			if (symbol instanceof SmiTable) {
				// Table and row syntax is a plain MibType in this stub, not mibble's
				// SequenceOfType or SequenceType.
				result = new MibValueSymbol(name, new SnmpObjectType(new MibType(), noIndex), value, MibValueSymbol.TABLE, null);
			} else if (symbol instanceof SmiRow) {
				SmiRow row = (SmiRow) symbol;
				ArrayList<SnmpIndex> index = new ArrayList<SnmpIndex>();
				for (SmiIndex each : row.getIndexes()) {
					index.add(new SnmpIndex(toOidValue(each.getColumn())));
				}
				result = new MibValueSymbol(name, new SnmpObjectType(new MibType(), index), value, MibValueSymbol.ROW,
						toValueSymbol(row.getTable()));
			} else if (symbol instanceof SmiVariable) {
				SmiVariable variable = (SmiVariable) symbol;
				SnmpObjectType type = new SnmpObjectType(toSyntax(variable.getEnumValues(), variable.getPrimitiveType()), noIndex);
				if (variable.isColumn()) {
					result = new MibValueSymbol(name, type, value, MibValueSymbol.COLUMN, toValueSymbol(variable.getRow()));
				} else {
					result = new MibValueSymbol(name, type, value, variable.isScalar() ? MibValueSymbol.SCALAR : MibValueSymbol.OTHER, null);
				}
			} else if (symbol instanceof SmiObjectType) {
				result = new MibValueSymbol(name, new SnmpObjectType(new MibType(), noIndex), value, MibValueSymbol.OTHER, null);
			} else if (symbol instanceof SmiNotificationType) {
				result = new MibValueSymbol(name, new SnmpNotificationType(), value, MibValueSymbol.OTHER, null);
			} else {
				result = new MibValueSymbol(name, null, value, MibValueSymbol.OTHER, null);
			}
		}
		valueSymbols.put(symbol, result);
		return result;
	}

	private static ObjectIdentifierValue toOidValue(SmiOidValue value) {
		return (value == null) ? null : new ObjectIdentifierValue(value.getId(), value.getOidStr());
	}

	/**
	 * Integer syntaxes (and any syntax with named numbers) become an IntegerType holding the named
	 * numbers; the others a plain MibType.
	 */
	private static MibType toSyntax(List<SmiNamedNumber> namedNumbers, SmiPrimitiveType primitiveType) {
		boolean isInteger = primitiveType == SmiPrimitiveType.INTEGER || primitiveType == SmiPrimitiveType.INTEGER_32
				|| primitiveType == SmiPrimitiveType.ENUM;
		if (namedNumbers == null || namedNumbers.isEmpty()) {
			// Strings and OIDs get a plain MibType in this stub, unlike mibble's StringType and
			// ObjectIdentifierType.
			return isInteger ? new IntegerType(new MibValueSymbol[0]) : new MibType();
		}
		MibValueSymbol[] enums = new MibValueSymbol[namedNumbers.size()];
		for (int i = 0; i < enums.length; i++) {
			SmiNamedNumber each = namedNumbers.get(i);
			enums[i] = new MibValueSymbol(each.getId(), null, new MibValue(each.getId(), each.getValue().toString()),
					MibValueSymbol.OTHER, null);
		}
		return new IntegerType(enums);
	}
}
