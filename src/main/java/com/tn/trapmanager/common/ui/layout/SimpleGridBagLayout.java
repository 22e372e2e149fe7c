/*
 * Arranges a container's children in a grid of up to columnCount columns, filled row by row in the
 * order they were added, and sizes them to fit the container. A column whose every occupied cell
 * is a JLabel is treated as a label column and kept as wide as its widest label, while the other
 * columns share the width that is left. Both preferredLayoutSize and layoutContainer first call
 * arrangeComponents, which applies the invisible-component policy, then classify columns and
 * measure rows the same way. The private demo code builds a frame whose lower panel lets the user
 * type new gaps, margins and a column count, then swaps a fresh layout onto the upper panel.
 */
package com.tn.trapmanager.common.ui.layout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class SimpleGridBagLayout implements LayoutManager, Serializable {

	/**
	 * Defaults used by the shorter constructors and restored by each setter when it is given a
	 * negative, zero-column or null value.
	 */
	private static final int DEFALUT_COLUMNS = 2;
	private static final int DEFALUT_ROW_GAP = 6;
	private static final int DEFALUT_LABEL_GAP = 12;
	private static final int DEFALUT_INPUT_GAP = 12;
	private static final Insets DEFALUT_MARGIN = new Insets(22, 18, 15, 18);

	/**
	 * Policies for invisible children: keep the empty cell, shift later children back into the
	 * gap, or close gaps within each column; setDisplayInvisibleComponentsPolicy accepts only
	 * these three values.
	 */
	public static final int POLICY_KEEP_ORIGINAL_POSITION = 10000;
	public static final int POLICY_MOVE_TO_PREVIOUS_ONE = 10001;
	public static final int POLICY_MOVE_UP_IN_COLUMN = 10002;
	/**
	 * Upper bound on the column count; arrangeComponents uses fewer columns when the container has
	 * fewer children than this.
	 */
	private int columnCount = DEFALUT_COLUMNS;
	private int rowGap = DEFALUT_ROW_GAP;
	private int labelGap = DEFALUT_LABEL_GAP;
	private int inputGap = DEFALUT_INPUT_GAP;
	private Insets margin = DEFALUT_MARGIN;
	private int displayInvisibleComponentsPolicy = POLICY_MOVE_UP_IN_COLUMN;

	public SimpleGridBagLayout() {
		this(DEFALUT_COLUMNS, POLICY_MOVE_UP_IN_COLUMN);
	}

	public SimpleGridBagLayout(int columns) {
		this(columns, POLICY_MOVE_UP_IN_COLUMN);
	}

	public SimpleGridBagLayout(int columns, int displayInvisibleComponentsPolicy) {
		this.setColumnCount(columns);
		this.setDisplayInvisibleComponentsPolicy(displayInvisibleComponentsPolicy);
	}

	/**
	 * The invisible-component policy and the gaps stay at their field defaults here, so the policy
	 * is POLICY_MOVE_UP_IN_COLUMN.
	 */
	public SimpleGridBagLayout(int columns, Insets marginInsets) {
		this.setColumnCount(columns);
		this.setMargin(marginInsets);
	}

	public SimpleGridBagLayout(int columns, int rowGap, int labelGap,
			int inputGap, Insets marginInsets) {
		this.setColumnCount(columns);
		this.setRowGap(rowGap);
		this.setLabelGap(labelGap);
		this.setInputGap(inputGap);
		this.setMargin(marginInsets);
	}

	public int getColumnCount() {
		return columnCount;
	}

	/**
	 * A value below 1 falls back to the default of 2, so the divisions by the column count in
	 * to2Dim never see zero.
	 */
	public void setColumnCount(int columnCount) {
		this.columnCount = (columnCount < 1) ? DEFALUT_COLUMNS : columnCount;
	}

	public int getRowGap() {
		return rowGap;
	}

	public void setRowGap(int rowGap) {
		// Zero is kept as a real gap; only negative values revert to the default.
		this.rowGap = (rowGap < 0) ? DEFALUT_ROW_GAP : rowGap;
	}

	public int getLabelGap() {
		return labelGap;
	}

	public void setLabelGap(int labelGap) {
		this.labelGap = (labelGap < 0) ? DEFALUT_LABEL_GAP : labelGap;
	}

	public int getInputGap() {
		return inputGap;
	}

	public void setInputGap(int inputGap) {
		this.inputGap = (inputGap < 0) ? DEFALUT_INPUT_GAP : inputGap;
	}

	public Insets getMargin() {
		return margin;
	}

	public void setMargin(Insets margin) {
		this.margin = (margin == null) ? DEFALUT_MARGIN : margin;
	}

	public int getDisplayInvisibleComponentsPolicy() {
		return displayInvisibleComponentsPolicy;
	}

	public void setDisplayInvisibleComponentsPolicy(
			int displayInvisibleComponentsPolicy) {
		// Any value other than the three policy constants silently becomes
		// POLICY_MOVE_UP_IN_COLUMN.
		switch (displayInvisibleComponentsPolicy) {
		case POLICY_KEEP_ORIGINAL_POSITION:
		case POLICY_MOVE_TO_PREVIOUS_ONE:
		case POLICY_MOVE_UP_IN_COLUMN:
			this.displayInvisibleComponentsPolicy = displayInvisibleComponentsPolicy;
			break;
		default:
			this.displayInvisibleComponentsPolicy = POLICY_MOVE_UP_IN_COLUMN;
			break;
		}
	}

	/**
	 * Nothing is recorded per component, because every layout pass reads target.getComponents()
	 * afresh; the name string is ignored.
	 */
	@Override
	public void addLayoutComponent(String name, Component comp) {

	}

	@Override
	public void removeLayoutComponent(Component comp) {

	}

	@Override
	public Dimension preferredLayoutSize(Container target) {
		// Holding the AWT tree lock keeps the child list and the visibility flags stable while
		// they are read.
		synchronized (target.getTreeLock()) {
			Component[][] compArray = this.arrangeComponents(target);

			// Null means the container has no children, or every child was dropped by
			// POLICY_MOVE_TO_PREVIOUS_ONE, so only the margins are reported.
			if (compArray == null) {
				return new Dimension(margin.left + margin.right, margin.top
						+ margin.bottom);
			}

			int rows = compArray.length;
			// POLICY_MOVE_UP_IN_COLUMN returns a 0 by 0 array when nothing is visible, which lands
			// here with rows equal to zero.
			int cols = (rows == 0 || compArray[0] == null) ? 0
					: compArray[0].length;
			if (cols == 0) {
				return new Dimension(margin.left + margin.right, margin.top
						+ margin.bottom);
			}

			// <k>: true, the column with index k is whole-column-label column.
			// <k>: false, the column with index k is not whole-column-label
			// column.
			boolean[] columnFlags = new boolean[cols];
			int[] columnsWidth = new int[cols];

			// Statistics of label width and flag with all labels in a single
			// column
			for (int c = 0; c < cols; c++) {
				// Empty cells are skipped, so a column holding only nulls still counts as a label
				// column with width 0; the first non-label cell resets the width to 0 and ends the
				// scan.
				boolean allAreLabels = true;
				int maxLabelWidth = 0;

				for (int r = 0; r < rows; r++) {
					if (compArray[r][c] == null) {
						continue;
					}

					if (!(compArray[r][c] instanceof JLabel)) {
						// Not a label column
						allAreLabels = false;
						maxLabelWidth = 0;
						break;
					}

					maxLabelWidth = Math.max(compArray[r][c].getPreferredSize().width,
							maxLabelWidth);
				}

				columnFlags[c] = allAreLabels;
				columnsWidth[c] = maxLabelWidth;
			}

			// Compute width
			int width = margin.left + margin.right;
			int colIndex;
			// Each column but the last adds a trailing gap, and label columns also add their label
			// width; input columns contribute no width of their own. Example: a label column 80
			// wide followed by an input column, with margins 18 and 18 and labelGap 12, gives 36 +
			// 80 + 12 = 128.
			for (colIndex = 0; colIndex < columnFlags.length - 1; colIndex++) {
				if (columnFlags[colIndex]) {
					width += columnsWidth[colIndex] + labelGap;
				} else {
					width += inputGap;
				}
			}
			// After the loop colIndex points at the last column, which has no trailing gap.
			if (columnFlags[colIndex]) {
				width += columnsWidth[colIndex];
			}

			// Compute height
			int height = margin.top + margin.bottom + rowGap;
			// Height starts with one extra rowGap, and the subtraction after the loop removes one
			// again. Example: margins 22 and 15, rowGap 6 and two rows 20 high give 37 + 6 + 26 +
			// 26 - 6 = 89, that is the margins plus both heights plus two gaps.
			for (int r = 0; r < rows; r++) {
				int maxHeightPerRow = 0;
				for (int c = 0; c < cols; c++) {
					if (compArray[r][c] == null) {
						continue;
					}

					int h = compArray[r][c].getPreferredSize().height;

					maxHeightPerRow = Math.max(h, maxHeightPerRow);
				}
				height += maxHeightPerRow + rowGap;
			}
			height -= rowGap;

			return new Dimension(width, height);
		}
	}

	@Override
	public Dimension minimumLayoutSize(Container target) {
		// The preferred size doubles as the minimum, so containers never shrink the grid below it.
		return preferredLayoutSize(target);
	}

	/**
	 * Splits a flat array into rows of cols cells, row-major, with the last row padded by nulls.
	 * Example: 5 components and 2 columns give 5 / 2 + 1 = 3 rows, and the last row is [comps[4],
	 * null]. Returns null for a null or empty array.
	 */
	protected Component[][] to2Dim(Component[] comps, int cols) {
		if (comps == null || comps.length == 0) {
			return null;
		}

		int compCount = comps.length;

		int rows = compCount / cols
				+ ((compCount % cols == 0) ? 0 : 1);
		Component[][] comps2Dim = new Component[rows][cols];

		for (int i = 0; i < comps.length; i++) {
			int rowIndex = i / cols;
			// For the non-negative i used here this equals i % cols.
			int colIndex = (i + cols) % cols;
			comps2Dim[rowIndex][colIndex] = comps[i];
		}

		return comps2Dim;
	}

	protected Component[][] arrangeComponents(Container target) {
		// This method does at least two jobs
		// 1. Invoking target.getComponents() to get all components
		// 2. Re-arranging components according to the setting related to
		// displayInvisibleComponentsPolicy
		Component[] comps = target.getComponents();

		if (comps == null || comps.length == 0) {
			return null;
		}

		// The effective column count. Example: 3 children with columnCount 4 gives 3 columns in a
		// single row.
		int compCount = Math.min(comps.length, columnCount);

		Component[][] array = null;

		// Invisible children become null cells, so every visible child keeps the row and column it
		// would have had.
		if (displayInvisibleComponentsPolicy == POLICY_KEEP_ORIGINAL_POSITION) {
			Component[] compsCopy = new Component[comps.length];
			for (int i = 0; i < comps.length; i++) {
				compsCopy[i] = (comps[i].isVisible()) ? comps[i] : null;
			}
			array = to2Dim(compsCopy, compCount);
		} else if (displayInvisibleComponentsPolicy == POLICY_MOVE_TO_PREVIOUS_ONE) {
			// Visible children are repacked row-major with no gaps. If none are visible the list
			// is empty and to2Dim returns null.
			ArrayList<Component> list = new ArrayList<Component>(
					compCount);

			for (int i = 0; i < comps.length; i++) {
				if (comps[i].isVisible()) {
					list.add(comps[i]);
				}
			}

			Component[] compsCopy = list
					.toArray(new Component[list.size()]);
			array = to2Dim(compsCopy, compCount);
		} else if (displayInvisibleComponentsPolicy == POLICY_MOVE_UP_IN_COLUMN) {
			// Components arranged as rows x columns
			Component[][] compsCopy = to2Dim(comps, compCount);

			// Max row count of rows per arrayed column
			int rows = compsCopy.length;
			// Max row count of rows per arrayed & visible column
			int maxRows = 0;
			// List of arrayed components(per arrayed visible column) per column            
			ArrayList visibleColumns = new ArrayList();
			// Each column of the full grid is compacted upward to its visible children, and
			// columns with none are removed, so later columns shift left. Example: 2 columns where
			// the child at row 0, column 1 is hidden gives column 1 the child from row 1 in row 0
			// and a null below it.
			for (int c = 0; c < compCount; c++) {
				ArrayList visibleComponentsPerColumn = new ArrayList(
						rows);

				for (int r = 0; r < rows; r++) {
					if (compsCopy[r][c] != null && compsCopy[r][c].isVisible()) {
						visibleComponentsPerColumn.add(compsCopy[r][c]);
					}
				}

				int visibleCountPerColumn = visibleComponentsPerColumn.size();

				// Columns without any visible component are dropped
				if (visibleCountPerColumn > 0) {
					visibleColumns.add(visibleComponentsPerColumn);
				}

				maxRows = Math.max(maxRows, visibleCountPerColumn);
			}

			int maxCols = visibleColumns.size();
			// When nothing is visible, maxRows and maxCols are both 0, and the callers treat the
			// empty array as having no columns.
			array = new Component[maxRows][maxCols];
			for (int c = 0; c < maxCols; c++) {
				ArrayList visibleComponentsPerColumnList = (ArrayList) visibleColumns
						.get(c);
				// Columns shorter than maxRows leave nulls at their bottom, which the callers
				// skip.
				for(int r = 0; r < visibleComponentsPerColumnList.size(); r++) {
					array[r][c] =  ((Component) visibleComponentsPerColumnList
							.get(r));
				}
			}
		}

		return array;
	}

	@Override
	public void layoutContainer(Container target) {
		synchronized (target.getTreeLock()) {
			Component[][] compArray = this.arrangeComponents(target);

			if (compArray == null) {
				return;
			}

			int rows = compArray.length;
			int cols = (rows == 0 || compArray[0] == null) ? 0
					: compArray[0].length;
			if (cols == 0) {
				return;
			}

			// Counts label columns, which decides below whether widths are split evenly or only
			// among input columns.
			int labelColumnCount = 0;

			// <k>: true, the column with index k is whole-column-label column.
			// <k>: false, the column with index k is not whole-column-label
			// column.
			boolean[] columnFlags = new boolean[cols];
			int[] columnsWidth = new int[cols];

			// Statistics of label width and flag of all labels in a single
			// column
			for (int c = 0; c < cols; c++) {
				boolean allAreLabels = true;
				int maxLabelWidth = 0;

				for (int r = 0; r < compArray.length; r++) {
					if (compArray[r][c] == null) {
						continue;
					}

					if (!(compArray[r][c] instanceof JLabel)) {
						// Not a label column
						allAreLabels = false;
						maxLabelWidth = 0;
						break;
					}

					maxLabelWidth = Math.max(compArray[r][c].getPreferredSize().width,
							maxLabelWidth);
				}

				columnFlags[c] = allAreLabels;
				columnsWidth[c] = maxLabelWidth;

				if (allAreLabels) {
					labelColumnCount++;
				}
			}

			// Compute width of columns which not all labels are contained
			int maxWidthOfNonLabelColumns = target.getSize().width
					- (margin.left + margin.right);
			int colIndex;
			// Whatever is left after the margins, the label widths and every trailing gap is the
			// space for the input columns. Example: a width of 400 with margins 18 and 18, one
			// label column 80 wide and labelGap 12 leaves 364 - 92 = 272.
			for (colIndex = 0; colIndex < columnFlags.length - 1; colIndex++) {
				if (columnFlags[colIndex]) {
					maxWidthOfNonLabelColumns -= columnsWidth[colIndex]
							+ labelGap;
				} else {
					maxWidthOfNonLabelColumns -= inputGap;
				}
			}
			if (columnFlags[colIndex]) {
				maxWidthOfNonLabelColumns -= columnsWidth[colIndex];
			}

			// With no label columns, only label columns, or too little room for the labels, every
			// column gets the same width instead.
			if (labelColumnCount == 0 || labelColumnCount == cols
					|| maxWidthOfNonLabelColumns < 0) {
				int averageWidthOfColumn = target.getSize().width
						- (margin.left + margin.right);

				// Gaps between columns are taken out before dividing. Example: a usable width of
				// 364 with 2 input columns and inputGap 12 gives (364 - 12) / 2 = 176 each.
				averageWidthOfColumn = (labelColumnCount == cols) ? (averageWidthOfColumn - labelGap
						* (cols - 1))
						/ cols
						: (averageWidthOfColumn - inputGap * (cols - 1)) / cols;

				// All-cols-are-label, all-cols-are-input or not enough room:
				// every column gets the same width
				for (colIndex = 0; colIndex < columnFlags.length; colIndex++) {
					columnsWidth[colIndex] = averageWidthOfColumn;
				}
			} else {
				// Label columns keep their label width, and the input columns split the remainder
				// evenly; integer division may leave a few pixels unused.
				int averageWidthOfColumnWithoutLabel = maxWidthOfNonLabelColumns
						/ (cols - labelColumnCount);

				for (colIndex = 0; colIndex < columnFlags.length; colIndex++) {
					if (!columnFlags[colIndex]) {
						columnsWidth[colIndex] = averageWidthOfColumnWithoutLabel;
					}
				}
			}

			// Get all x coordinates of top-left points of components in each
			// column
			int[] xVal = new int[cols];
			// Each column starts after the previous column's width plus the gap that belongs to
			// that column's type. Example: margin 18, label width 80 and labelGap 12 put the
			// second column at x = 110.
			int x = margin.left;
			for (colIndex = 0; colIndex < columnFlags.length - 1; colIndex++) {
				xVal[colIndex] = x;
				x += columnsWidth[colIndex];

				if (columnFlags[colIndex]) {
					x += labelGap;
				} else {
					x += inputGap;
				}
			}
			// The last column's start is stored after the loop, since it has no trailing gap to
			// add.
			xVal[colIndex] = x;

			// Layout each component
			int y = margin.top;
			// Rows stack from the top margin, each one rowGap below the tallest cell of the row
			// above.
			for (int r = 0; r < rows; r++) {
				int maxHeightPerRow = 0;
				for (int c = 0; c < cols; c++) {
					if (compArray[r][c] == null) {
						continue;
					}

					// The height passed to setBounds is the running maximum so far in the row,
					// read left to right, so each cell is at least its own preferred height but
					// may be shorter than a later cell in the same row.
					int h = compArray[r][c].getPreferredSize().height;

					maxHeightPerRow = Math.max(h, maxHeightPerRow);
					compArray[r][c].setBounds(xVal[c], y, columnsWidth[c],
							maxHeightPerRow);
				}
				// Only after the whole row has been measured does y move on, so the next row
				// clears its tallest cell.
				y += maxHeightPerRow + rowGap;
			}
		}
	}

	////////////////////// Test ///////////////////////////////////
	private void demo() {
		// Any failure while building the frame, including setting the look and feel, is printed
		// and the frame is not shown.
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			JFrame frame = new JFrame();
			int W = 600;
			int H = 600;
			Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
			// Places the 600 by 600 frame at the centre of the screen.
			int x = (dim.width - W) / 2;
			int y = (dim.height - H) / 2;
			frame.setSize(W, H);
			frame.setBounds(x, y, W, H);

			JPanel panMain = new JPanel();

			panMain.setLayout(new BorderLayout());
			JPanel panControl = new JPanel();
			initControlsPanel(panControl);

			panMain.add(panControl, BorderLayout.NORTH);

			JPanel panBtn = new JPanel();
			initDownPanel(panControl, panBtn);

			panMain.add(panBtn, BorderLayout.CENTER);

			frame.getContentPane().add(panMain, BorderLayout.CENTER);
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initControlsPanel(JPanel panControl) {
        // Two columns hold label and field pairs, so column 0 holds only JLabels and becomes a
        // label column sized to its widest caption.
        SimpleGridBagLayout sgb = new SimpleGridBagLayout(2);
        panControl.setLayout(sgb);
        panControl.setBorder(BorderFactory.createTitledBorder("Demo Panel"));
        
        JLabel lblNEIP = new JLabel("NE IP");
        JTextField tfNEIP = new JTextField(("192.168.22.210"));
        JLabel lblNEVer = new JLabel("NE Version");
        JTextField tfVer = new JTextField("7060 R4.0");
        JLabel lblNELabel = new JLabel("NE Label");
        JTextField tfNELabel = new JTextField("A Test NE");
        JLabel lblSlotNum = new JLabel("Slot Number");
        JTextField tfSlotNum = new JTextField("#LC>P01");
        JLabel lblCardType = new JLabel("Card Type");
        JTextField tfCardType = new JTextField("4xSTM1");
        JLabel lblCardFunc = new JLabel("Card Function");
        JTextField tfCardFunc = new JTextField("4xSTM1");
        JLabel lblBoardOption = new JLabel("Board Option");
        JComboBox cmbBoardOption = new JComboBox(new String[]{"4xSTM1", "4xSTM4"});
        JLabel lblCardState = new JLabel("Card State");
        JTextField tfCardState = new JTextField("Active");
        JLabel lblCardlabel = new JLabel("Card Label");
        JTextField tfCardLabel = new JTextField("Card belongs to NM department");

        // The order of adding decides the cell, because the grid fills row by row: each label must
        // come directly before its field.
        panControl.add(lblNEIP);
        panControl.add(tfNEIP);
        panControl.add(lblNEVer);
        panControl.add(tfVer);
        panControl.add(lblNELabel);
        panControl.add(tfNELabel);
        panControl.add(lblSlotNum);
        panControl.add(tfSlotNum);
        panControl.add(lblCardType);
        panControl.add(tfCardType);
        panControl.add(lblCardFunc);
        panControl.add(tfCardFunc);
        
        panControl.add(lblBoardOption);
        panControl.add(cmbBoardOption);
        
        panControl.add(lblCardState);
        panControl.add(tfCardState);
        panControl.add(lblCardlabel);
        panControl.add(tfCardLabel);
	}

	private void initDownPanel(final JPanel panControl, JPanel panDown) {
		// Eight columns hold the 16 parameter components as two rows of four label and field
		// pairs.
		SimpleGridBagLayout sgb = new SimpleGridBagLayout();
		sgb.setColumnCount(8);
		JPanel panParams = new JPanel(sgb);
		panDown.setBorder(BorderFactory.createEtchedBorder());

		// Labels and text fields
		JLabel lblCols = new JLabel("Columns (>1)");
		JTextField tfCols = new JTextField(String.valueOf(DEFALUT_COLUMNS));
		JLabel lblRowGap = new JLabel("Row Gap (>0)");
		JTextField tfRowGap = new JTextField(String.valueOf(DEFALUT_ROW_GAP));
		JLabel lblLabelGap = new JLabel("Label Gap (>0)");
		JTextField tfLabelGap = new JTextField(String.valueOf(DEFALUT_LABEL_GAP));
		JLabel lblInputGap = new JLabel("Input Gap (>0)");
		JTextField tfInputGap = new JTextField(String.valueOf(DEFALUT_INPUT_GAP));
		JLabel lblLeft = new JLabel("Left (>0)");
		JTextField tfLeft = new JTextField(String.valueOf(DEFALUT_MARGIN.left));
		JLabel lblRight = new JLabel("Right (>0)");
		JTextField tfRight = new JTextField(String.valueOf(DEFALUT_MARGIN.right));
		JLabel lblTop = new JLabel("Top (>0)");
		JTextField tfTop = new JTextField(String.valueOf(DEFALUT_MARGIN.top));
		JLabel lblBottom = new JLabel("Bottom (>0)");
		JTextField tfBottom = new JTextField(String.valueOf(DEFALUT_MARGIN.bottom));

		panParams.add(lblCols);
		panParams.add(tfCols);
		panParams.add(lblRowGap);
		panParams.add(tfRowGap);
		
		panParams.add(lblLabelGap);
		panParams.add(tfLabelGap);
		panParams.add(lblInputGap);
		panParams.add(tfInputGap);
		panParams.add(lblLeft);
		panParams.add(tfLeft);

		panParams.add(lblRight);
		panParams.add(tfRight);
		panParams.add(lblTop);
		panParams.add(tfTop);

		panParams.add(lblBottom);
		panParams.add(tfBottom);
		
		JPanel panBtn = new JPanel();
		JButton btnRefresh = new JButton("Apply to Refresh");
		panBtn.add(btnRefresh);
		
		panDown.setLayout(new BorderLayout());
		panDown.add(panParams, BorderLayout.CENTER);
		panDown.add(panBtn, BorderLayout.SOUTH);
		
		// The listener gets the upper panel plus every input field, so each click can read the
		// current values and rebuild that panel's layout.
		ChangeLayoutActionListener listener = new ChangeLayoutActionListener(panControl, tfCols, tfRowGap, tfLabelGap, tfInputGap, tfLeft, tfRight, tfTop, tfBottom);
		btnRefresh.addActionListener(listener);
		panBtn.add(btnRefresh);
	}
	
	private class ChangeLayoutActionListener implements ActionListener {
		
		/**
		 * The panel whose layout is replaced on each click.
		 */
		private JPanel panel;
		
		private JTextField tfCols;
		private JTextField tfRowGap;
		private JTextField tfLabelGap;
		private JTextField tfInputGap;
		private JTextField tfLeft;
		private JTextField tfRight;
		private JTextField tfTop;
		private JTextField tfBottom;
		
		public ChangeLayoutActionListener(JPanel panel, JTextField tfCols, JTextField tfRowGap, JTextField tfLabelGap, JTextField tfInputGap, 
				JTextField tfLeft, JTextField tfRight, 
				JTextField tfTop, JTextField tfBottom) {
			this.panel = panel;
			
			this.tfCols = tfCols;
			this.tfRowGap = tfRowGap;
			this.tfLabelGap = tfLabelGap;
			this.tfInputGap = tfInputGap;
			this.tfLeft = tfLeft;
			this.tfRight = tfRight;
			this.tfTop = tfTop;
			this.tfBottom = tfBottom;
		}
		@Override
		public void actionPerformed(ActionEvent ae) {
			// Read parameters and set new layout
			try {
				// Any text that is not an integer throws NumberFormatException and ends up in the
				// first catch block.
				int columns = Integer.parseInt(tfCols.getText());
				int rowGap = Integer.parseInt(tfRowGap.getText());
				int labelGap = Integer.parseInt(tfLabelGap.getText());
				int inputGap = Integer.parseInt(tfInputGap.getText());
				
				// Rejects the same ranges the setters would otherwise quietly replace with
				// defaults, so the user sees an error instead.
				if (columns < 1 ||
					rowGap < 0 ||
					labelGap < 0 ||
					inputGap < 0) {
					throw new Exception("Range of some parameter is not correct!");
				}
				
				int left = Integer.parseInt(tfLeft.getText());
				int right = Integer.parseInt(tfRight.getText());
				int top = Integer.parseInt(tfTop.getText());
				int bottom = Integer.parseInt(tfBottom.getText());
				// Insets takes its arguments in the order top, left, bottom, right, not the order
				// the fields were read.
				Insets margin = new Insets(top, left, bottom, right);

				// A new layout object is built rather than changing the current one, and its
				// invisible-component policy stays at the default.
				SimpleGridBagLayout newLayout = new SimpleGridBagLayout();
				newLayout.setColumnCount(columns);
				newLayout.setRowGap(rowGap);
				newLayout.setLabelGap(labelGap);
				newLayout.setInputGap(inputGap);
				newLayout.setMargin(margin);

				// setLayout makes the panel use the new manager on its next layout pass.
				panel.setLayout(newLayout);
				
				// updateUI reinstalls the panel's look-and-feel delegate, which in Swing also
				// revalidates and repaints it, so the new settings show at once.
				panel.updateUI();
				
			} catch (NumberFormatException e) {
				// This catch must come before the general Exception one, since Java rejects a
				// catch for a subclass that follows its superclass.
				JOptionPane.showMessageDialog(panel, "Parameters are not valid!", "Error", JOptionPane.ERROR_MESSAGE);				
			} catch (Exception e) {
				JOptionPane.showMessageDialog(panel, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);				
			}
		}
		
	}

	/**
	 * A throwaway instance exists only to reach the private demo method.
	 */
	public static void main(String[] args) {
		(new SimpleGridBagLayout()).demo();
	}
}
