/*
 * Scalar MIB object carrying its named enumeration values in two insertion-ordered maps, one keyed
 * by enum name and one by value string, which addEnum fills together.
 */
package com.tn.refactoring.mibparser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MibScalar extends MibEntity {

	protected final Map<String,MibEnum> name_enum_map = new LinkedHashMap<String,MibEnum>();
	protected final Map<String,MibEnum> value_enum_map = new LinkedHashMap<String,MibEnum>();

	protected MibScalar() {
	}

	public MibScalar(String label , String oid) {
		super(label,oid);
	}
	
	public void addEnum(MibEnum mibEnum) {
		if( mibEnum == null ) return;
		name_enum_map.put(mibEnum.getName(), mibEnum);
		value_enum_map.put(mibEnum.getValue(), mibEnum);
	}
	
	/**
	 * Reads the value map, so an enum repeating an earlier value replaces it in place and the list
	 * can be shorter than the number of addEnum calls.
	 */
	public List<MibEnum> listEnum() {
		return new ArrayList<MibEnum>(value_enum_map.values());
	}
	
	public MibEnum getEnumByName(String name) {
		return name_enum_map.get(name);
	}
	
	public MibEnum getEnumByValue(String value) {
		return value_enum_map.get(value);
	}
}
