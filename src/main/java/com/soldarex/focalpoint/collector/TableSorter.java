/*
 * Adds no behaviour: the constructor passes the model straight to the parent sorter, and the class
 * fixes its serialization version.
 */
package com.soldarex.focalpoint.collector;

import javax.swing.table.TableModel;

/**
 * This tree's name for com.tn.ion.focalpoint.collector.TableSorter.
 */
public class TableSorter extends com.tn.ion.focalpoint.collector.TableSorter {

	private static final long serialVersionUID = 1L;

	public TableSorter(TableModel model) {
		super(model);
	}
}
