/*
 * A JList that keeps its check marks in its own set of item objects, apart from the list's
 * selection model. A click toggles the item under the pointer in that set and repaints, and the
 * private renderer draws each row as a check box ticked when its value is in the set. Because
 * ticks are keyed by item equality rather than row position, the add and remove methods also drop
 * the item from the set. Row highlighting from the selection model stays independent of the ticks.
 */
package com.tn.trapmanager.common.ui.list;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;

public class TnCheckBoxList extends JList {
	protected DefaultListModel model;
	/**
	 * Ticks are keyed by equals/hashCode, so two equal items in the model share one tick.
	 */
	private final HashSet<Object> selectedSet;

	public TnCheckBoxList() {
		model = new DefaultListModel();
		selectedSet = new HashSet();
		setModel(model);
		setCellRenderer(new CheckListCellRenderer());
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				_mouseClicked(e);
			}
		});
	}

	private void _mouseClicked(MouseEvent e) {
		int index = locationToIndex(e.getPoint());
		int count = getItemCount();

		// locationToIndex gives -1 on an empty list and maps a click below the last row to the
		// last index, so that click toggles the last item.
		if (index < 0 || index >= count) {
			return;
		}
		Object item = getItemAt(index);
		if (selectedSet.contains(item)) {
			selectedSet.remove(item);
		} else {
			selectedSet.add(item);
		}
		// Repaint is needed because changing the set fires no model event, and the check boxes
		// would otherwise stay stale.
		repaint();
	}

	public int getItemCount() {
		return model.getSize();
	}

	public boolean containsItem(Object item) {
		return model.contains(item);
	}

	public Object getItemAt(int index) {
		return model.get(index);
	}

	public DefaultListModel getDefaultListModel() {
		return model;
	}

	public Object[] getAllItems() {
		int size = getItemCount();
		Object[] items = new Object[size];
		for (int i = 0; i < size; i++) {
			items[i] = model.get(i);
		}
		return items;
	}

	/**
	 * Order follows HashSet iteration, not the order of rows in the list.
	 */
	public Object[] getSelectedItems() {
		return selectedSet.toArray(new Object[]{});
	}

	public List<Object> getSelectedItemsList() {
		return new ArrayList<>(selectedSet);
	}

	/**
	 * Replaces all ticks with this one item only when an equal item is in the model; a null or
	 * absent item leaves the ticks unchanged.
	 */
	public void setSelectedItem(Object item) {
		if (item == null) {
			return;
		}
		Object each;
		int size = model.getSize();
		for (int i = 0; i < size; i++) {
			each = model.get(i);
			if (item.equals(each)) {
				selectedSet.clear();
				selectedSet.add(item);
				repaint();
				return;
			}
		}
	}

	public void setSelectedItems(List items) {
		if (items == null || items.size() == 0) {
			return;
		}
		setSelectedItems(items.toArray(new Object[]{}));
	}

	/**
	 * Ticks exactly the model entries that appear in items and drops values not in the model; null
	 * or empty input returns without clearing the existing ticks.
	 */
	public void setSelectedItems(Object[] items) {
		if (items == null || items.length == 0) {
			return;
		}
		HashSet<Object> itemSet = new HashSet<>();
		for (Object item : items) {
			itemSet.add(item);
		}
		selectedSet.clear();
		Object each;
		int size = model.getSize();
		for (int i = 0; i < size; i++) {
			each = model.get(i);
			if (itemSet.contains(each)) {
				itemSet.remove(each);
				selectedSet.add(each);
			}
		}
		repaint();
	}

	/**
	 * Ticks every model item and leaves the selection model untouched.
	 */
	public void selectAll() {
		Object[] items = getAllItems();
		if (items == null) {
			return;
		}
		selectedSet.clear();
		for (Object each : items) {
			selectedSet.add(each);
		}
		repaint();
	}

	public void unselectAll() {
		selectedSet.clear();
		repaint();
	}

	/**
	 * A newly added item starts unticked, even when an equal item was already ticked, because both
	 * share one entry in the set.
	 */
	public void addItem(Object item) {
		model.addElement(item);
		selectedSet.remove(item);
	}

	public void removeItem(Object item) {
		model.removeElement(item);
		selectedSet.remove(item);
	}

	public void removeAllItems() {
		model.removeAllElements();
		selectedSet.clear();
	}

	/**
	 * Appends to the existing model instead of installing a new one, so the model field read by
	 * the check logic stays the list's model, and earlier items and ticks remain.
	 */
	@Override
	public void setListData(Vector listData) {
		for (Object each : listData) {
			model.addElement(each);
		}
	}

	@Override
	public void setListData(Object[] listData) {
		for (Object each : listData) {
			model.addElement(each);
		}
	}

	/**
	 * One check box is reconfigured and returned for every row, so each call must set every
	 * property it relies on.
	 */
	private class CheckListCellRenderer extends JCheckBox implements ListCellRenderer {

		@Override
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
		                                              boolean cellHasFocus) {
			setText(value.toString());

			if (isSelected) {
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			} else {
				// Unselected rows alternate: pale yellow on even indices, white on odd ones.
				if (index % 2 == 0) {
					setBackground(new Color(255, 255, 235));
					setForeground(list.getForeground());
				} else {
					setBackground(Color.white);
					setForeground(list.getForeground());
				}
			}

			setBorder(BorderFactory.createCompoundBorder());
			// The tick comes from the check set, not from isSelected, so highlighting and check
			// state change independently.
			setSelected(selectedSet.contains(value));
			setBorder(UIManager.getBorder("List.focusCellHighlightBorder"));
			return this;
		}

		private CheckListCellRenderer() {
			setOpaque(true);
		}
	}

	/**
	 * Demo: shows six items in a scrollable list inside a 400x200 frame centred on the screen.
	 */
	public static void main(String[] args) throws Exception {
		JPanel panMain = new JPanel();
		panMain.setLayout(new BorderLayout());

		Object[] items = {
				new String("32WAN"),
				new String("63xE1"),
				new String("4xSTM1"),
				new String("2xGE/T"),
				new String("POWER"),
				new String("6xFE")
		};

		TnCheckBoxList list = new TnCheckBoxList();
		list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		list.setListData(items);

		JScrollPane scrollPane = new JScrollPane(list);
		panMain.add(scrollPane, BorderLayout.CENTER);

		JPanel panBtn = new JPanel();
		JCheckBox chkBox = new JCheckBox("Multiple Selection By Mouse Directly", true);
		panBtn.add(chkBox);
		panMain.add(panBtn, BorderLayout.SOUTH);

		JFrame frame = new JFrame();
		int W = 400;
		int H = 200;
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		int x = (dim.width - W) / 2;
		int y = (dim.height - H) / 2;
		frame.setSize(W, H);
		frame.setBounds(x, y, W, H);

		frame.getContentPane().add(panMain, BorderLayout.CENTER);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}
}
