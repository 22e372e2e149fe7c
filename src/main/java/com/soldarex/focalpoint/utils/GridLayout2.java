/*
 * Both constructors hand their grid size, and the gaps when given, straight to the inherited
 * layout and add nothing of their own.
 */
package com.soldarex.focalpoint.utils;

/**
 * This tree's name for com.tn.ion.focalpoint.utils.GridLayout2.
 */
public class GridLayout2 extends com.tn.ion.focalpoint.utils.GridLayout2 {

	private static final long serialVersionUID = 1L;

	public GridLayout2(int rows, int cols) {
		super(rows, cols);
	}

	public GridLayout2(int rows, int cols, int hgap, int vgap) {
		super(rows, cols, hgap, vgap);
	}
}
