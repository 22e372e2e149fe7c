/*
 * Stand-in for the API of the mibble MIB parser library (net.percederberg.mibble), which is not
 * served by a registry: only the members this project calls, implemented over the served
 * org.jsmiparser:jsmiparser-api parser.
 */
package net.percederberg.mibble;

/**
 * A value definition: an OID assignment, an object, a trap, or a named number of an enumeration.
 * Objects know whether they are a scalar, a table, a row or a column, and rows and columns know
 * the symbol they sit under (the table, the row).
 */
public class MibValueSymbol extends MibSymbol {

	static final int OTHER = 0;
	static final int SCALAR = 1;
	static final int TABLE = 2;
	static final int ROW = 3;
	static final int COLUMN = 4;

	private final MibType type;
	private final MibValue value;
	private final int kind;
	private final MibValueSymbol parent;

	MibValueSymbol(String name, MibType type, MibValue value, int kind, MibValueSymbol parent) {
		super(name);
		this.type = type;
		this.value = value;
		this.kind = kind;
		this.parent = parent;
	}

	/** The macro type (SnmpObjectType, SnmpNotificationType, SnmpTrapType), or null for a plain OID. */
	public MibType getType() {
		return type;
	}

	public MibValue getValue() {
		return value;
	}

	public boolean isScalar() {
		return kind == SCALAR;
	}

	public boolean isTable() {
		return kind == TABLE;
	}

	public boolean isTableRow() {
		return kind == ROW;
	}

	public boolean isTableColumn() {
		return kind == COLUMN;
	}

	/** For a row its table, for a column its row; null otherwise. */
	public MibValueSymbol getParent() {
		return parent;
	}
}
