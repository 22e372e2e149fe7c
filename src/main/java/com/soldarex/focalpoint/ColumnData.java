package com.soldarex.focalpoint;

/**
 * This tree's name for com.tn.ion.focalpoint.ColumnData.
 */
public class ColumnData extends com.tn.ion.focalpoint.ColumnData {

	public ColumnData(String title, int width, int alignment) {
		// Arguments pass to the parent constructor unchanged; this class adds no state of its own.
		super(title, width, alignment);
	}
}
