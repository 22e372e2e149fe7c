package com.tn.ion.focalpoint.collector;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Table model that shows the rows of another model in a sorted order. The wrapped model is
 * not changed; a click on a header of the table given to addMouseListenerToHeaderInTable sorts
 * by that column, a second click on the same column reverses the order.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener {

	private static final long serialVersionUID = 1L;

	private final TableModel model;

	/** View row i shows model row indexes[i]. */
	private Integer[] indexes = new Integer[0];

	/**
	 * -1 means no sort column: the view shows rows in model order.
	 */
	private int sortColumn = -1;

	private boolean ascending = true;

	public TableSorter(TableModel model) {
		this.model = model;
		model.addTableModelListener(this);
		// Starts in model order. Nothing is sorted until a column is chosen.
		reallocateIndexes();
	}

	private void reallocateIndexes() {
		indexes = new Integer[model.getRowCount()];
		for (int i = 0; i < indexes.length; i++) {
			indexes[i] = i;
		}
	}

	/**
	 * Compares two rows of the wrapped model in one column: -1, 0 or 1. Nulls come first;
	 * numbers, dates and booleans compare by value, anything else by its text.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public int compareRowsByColumn(int row1, int row2, int column) {
		Object o1 = model.getValueAt(row1, column);
		Object o2 = model.getValueAt(row2, column);
		int result;
		if (o1 == null || o2 == null) {
			// Null sorts before any value, and two nulls are equal; null against 5 gives 0 - 1 =
			// -1.
			result = (o1 == null ? 0 : 1) - (o2 == null ? 0 : 1);
		} else if (o1 instanceof Number && o2 instanceof Number) {
			// Mixed number types compare by double value, so Integer 2 sorts before Double 2.5.
			result = Double.compare(((Number) o1).doubleValue(), ((Number) o2).doubleValue());
		} else if (o1 instanceof Date && o2 instanceof Date) {
			result = ((Date) o1).compareTo((Date) o2);
		} else if (o1 instanceof Boolean && o2 instanceof Boolean) {
			result = ((Boolean) o1).compareTo((Boolean) o2);
		} else if (o1 instanceof Comparable && o1.getClass() == o2.getClass()) {
			result = ((Comparable) o1).compareTo(o2);
		} else {
			result = o1.toString().compareTo(o2.toString());
		}
		// Kept to -1, 0 or 1, so the sign multiplication in sortByColumn cannot overflow, as
		// -Integer.MIN_VALUE would.
		return Integer.signum(result);
	}

	/** Sorts the view by the given column of the wrapped model. */
	public void sortByColumn(int column, boolean ascending) {
		this.sortColumn = column;
		this.ascending = ascending;
		// A changed row count first resets the view to model order, so every index is in range.
		if (indexes.length != model.getRowCount()) {
			reallocateIndexes();
		}
		final int col = column;
		final int sign = ascending ? 1 : -1;
		// Arrays.sort on objects is stable, so rows that compare equal keep their previous view
		// order.
		Arrays.sort(indexes, new Comparator<Integer>() {
			public int compare(Integer a, Integer b) {
				return sign * compareRowsByColumn(a, b, col);
			}
		});
		fireTableDataChanged();
	}

	public void addMouseListenerToHeaderInTable(JTable table) {
		final JTable tableView = table;
		tableView.setColumnSelectionAllowed(false);
		tableView.getTableHeader().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				int viewColumn = tableView.getColumnModel().getColumnIndexAtX(e.getX());
				int column = tableView.convertColumnIndexToModel(viewColumn);
				// A click outside every column gives -1 and is ignored.
				if (e.getClickCount() == 1 && column != -1) {
					// The same column flips the direction; a new column starts ascending.
					sortByColumn(column, column == sortColumn ? !ascending : true);
				}
			}
		});
	}

	public void tableChanged(TableModelEvent e) {
		// Every change resets the view to model order first, so no stale row index survives a
		// sort.
		reallocateIndexes();
		if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
			// A header event may mean different columns, so the sort column is dropped.
			sortColumn = -1;
			fireTableStructureChanged();
		} else if (sortColumn >= 0) {
			sortByColumn(sortColumn, ascending);
		} else {
			fireTableDataChanged();
		}
	}

	public int getRowCount() {
		return model.getRowCount();
	}

	public int getColumnCount() {
		return model.getColumnCount();
	}

	@Override
	public String getColumnName(int column) {
		return model.getColumnName(column);
	}

	@Override
	public Class<?> getColumnClass(int column) {
		return model.getColumnClass(column);
	}

	private int modelRow(int row) {
		// Guards against a row-count change that reached no listener: indexes[row] stays within
		// bounds for any row below getRowCount.
		if (indexes.length != model.getRowCount()) {
			reallocateIndexes();
		}
		return indexes[row];
	}

	public Object getValueAt(int row, int column) {
		return model.getValueAt(modelRow(row), column);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return model.isCellEditable(modelRow(row), column);
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		model.setValueAt(value, modelRow(row), column);
	}
}
