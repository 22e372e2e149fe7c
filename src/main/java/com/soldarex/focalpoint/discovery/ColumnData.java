package com.soldarex.focalpoint.discovery;

/**
 * The discovery table's name for the root package's ColumnData.
 */
class ColumnData extends com.soldarex.focalpoint.ColumnData {
	/**
	 * Package-private, so only classes in the discovery package can build one.
	 */
	ColumnData(String title, int width, int alignment) {
		super(title, width, alignment);
	}
}
