package com.tn.ion.focalpoint.utils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

/**
 * A GridLayout whose rows and columns are not all the same size: each column is as wide as
 * its widest cell and each row as tall as its tallest cell. Cells are filled row by row.
 */
public class GridLayout2 extends GridLayout {

	private static final long serialVersionUID = 1L;

	public GridLayout2(int rows, int cols) {
		this(rows, cols, 0, 0);
	}

	public GridLayout2(int rows, int cols, int hgap, int vgap) {
		super(rows, cols, hgap, vgap);
	}

	/** Row and column counts for n components, as GridLayout computes them. */
	private int[] gridSize(int n) {
		int rows = getRows();
		int cols = getColumns();
		if (rows > 0) {
			// Rows win when both counts are set, as in GridLayout. For example, 7 components in 3
			// rows give (7 + 2) / 3 = 3 columns.
			cols = (n + rows - 1) / rows;
		} else {
			rows = (n + cols - 1) / cols;
		}
		// Each count is at least 1, so an empty container still gets one-cell arrays and the gap
		// terms never go negative.
		return new int[] { Math.max(rows, 1), Math.max(cols, 1) };
	}

	/** Fills widths[] and heights[] with the largest cell size of each column and row. */
	private void cellSizes(Container parent, int rows, int cols, int[] widths, int[] heights,
			boolean preferred) {
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component c = parent.getComponent(i);
			Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
			int r = i / cols;
			int col = i % cols;
			if (r >= rows) {
				break;
			}
			widths[col] = Math.max(widths[col], d.width);
			heights[r] = Math.max(heights[r], d.height);
		}
	}

	private Dimension layoutSize(Container parent, boolean preferred) {
		// Holding the AWT tree lock keeps the component list from changing while the sizes are
		// read.
		synchronized (parent.getTreeLock()) {
			int[] size = gridSize(parent.getComponentCount());
			int[] widths = new int[size[1]];
			int[] heights = new int[size[0]];
			cellSizes(parent, size[0], size[1], widths, heights, preferred);
			Insets insets = parent.getInsets();
			// Gaps come only between cells, so 3 columns with hgap 5 add 10.
			int w = insets.left + insets.right + (size[1] - 1) * getHgap();
			int h = insets.top + insets.bottom + (size[0] - 1) * getVgap();
			for (int x : widths) {
				w += x;
			}
			for (int y : heights) {
				h += y;
			}
			return new Dimension(w, h);
		}
	}

	@Override
	public Dimension preferredLayoutSize(Container parent) {
		return layoutSize(parent, true);
	}

	@Override
	public Dimension minimumLayoutSize(Container parent) {
		return layoutSize(parent, false);
	}

	@Override
	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			int n = parent.getComponentCount();
			// With no components there is nothing to place.
			if (n == 0) {
				return;
			}
			int[] size = gridSize(n);
			int rows = size[0];
			int cols = size[1];
			int[] widths = new int[cols];
			int[] heights = new int[rows];
			cellSizes(parent, rows, cols, widths, heights, true);

			// Extra or missing space is shared out in proportion to each preferred size.
			Insets insets = parent.getInsets();
			// This size minus insets and gaps is the sum of the preferred cell sizes, which is the
			// base for scaling.
			Dimension pref = preferredLayoutSize(parent);
			int prefW = pref.width - insets.left - insets.right - (cols - 1) * getHgap();
			int prefH = pref.height - insets.top - insets.bottom - (rows - 1) * getVgap();
			int availW = parent.getWidth() - insets.left - insets.right - (cols - 1) * getHgap();
			int availH = parent.getHeight() - insets.top - insets.bottom - (rows - 1) * getVgap();
			// prefW is 0 when every cell prefers zero width. The widths then stay 0 and there is
			// no division by zero.
			if (prefW > 0) {
				for (int i = 0; i < cols; i++) {
					// This is integer scaling. Widths 40 and 60 (prefW 100) in an availW of 150
					// become 60 and 90. Rounding down can leave a few pixels unused at the edge.
					widths[i] = widths[i] * availW / prefW;
				}
			}
			if (prefH > 0) {
				for (int i = 0; i < rows; i++) {
					heights[i] = heights[i] * availH / prefH;
				}
			}

			int y = insets.top;
			for (int r = 0; r < rows; r++) {
				int x = insets.left;
				for (int c = 0; c < cols; c++) {
					int i = r * cols + c;
					// The last row may be short. Empty cells still advance x, so the columns stay
					// aligned.
					if (i < n) {
						parent.getComponent(i).setBounds(x, y, widths[c], heights[r]);
					}
					x += widths[c] + getHgap();
				}
				y += heights[r] + getVgap();
			}
		}
	}
}
