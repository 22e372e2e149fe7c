/*
 * A JList backed by its own DefaultListModel, with item helpers that read and edit that model. A
 * single MouseMultiSelectionListener is registered for both button and motion events, so dragging
 * selects a row range. The listener is kept in a field so callers can detach and reattach it to
 * turn drag selection off and on, as the demo's check box does.
 */
package com.tn.trapmanager.common.ui.list;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class TnList extends JList {

	protected DefaultListModel model;
	protected final MouseMultiSelectionListener multipleSelectionListener;

	public TnList() {
		model = new DefaultListModel();
		setModel(model);

		// The same instance must be both mouse and motion listener: presses set the start row and
		// drags extend it, so either registration alone selects nothing.
		multipleSelectionListener = new MouseMultiSelectionListener(this);
		addMouseListener(multipleSelectionListener);
		addMouseMotionListener(multipleSelectionListener);
	}

	public int getItemCount() {
		return model.getSize();
	}

	public boolean containsItem(Object item) {
		return model.contains(item);
	}

	public Object getItemAt(int index) {
		// DefaultListModel.get throws ArrayIndexOutOfBoundsException for an index outside 0 to
		// size-1.
		return model.get(index);
	}

	public Object[] getAllItems() {
		int size = getItemCount();
		Object[] items = new Object[size];
		for (int i = 0; i < size; i++) {
			items[i] = model.get(i);
		}
		return items;
	}

	public void addItem(Object item) {
		model.addElement(item);
	}

	public void removeItem(Object item) {
		model.removeElement(item);
	}

	public void removeAllItems() {
		model.removeAllElements();
	}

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

		TnList list = new TnList();
		list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		list.setListData(items);

		JScrollPane scrollPane = new JScrollPane(list);
		panMain.add(scrollPane, BorderLayout.CENTER);

		JPanel panBtn = new JPanel();
		JCheckBox chkBox = new JCheckBox("Multiple Selection By Mouse Directly", true);
		panBtn.add(chkBox);
		panMain.add(panBtn, BorderLayout.SOUTH);

		ActionListener btnLsn = new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// Adds or removes the shared listener on both listener lists together, keeping
				// press and drag handling paired.
				if (chkBox.equals(ae.getSource())) {
					if (chkBox.isSelected()) {
						list.addMouseListener(list.multipleSelectionListener);
						list.addMouseMotionListener(list.multipleSelectionListener);
					} else {
						list.removeMouseListener(list.multipleSelectionListener);
						list.removeMouseMotionListener(list.multipleSelectionListener);
					}
				}
			}
		};
		chkBox.addActionListener(btnLsn);

		JFrame frame = new JFrame();
		int W = 400;
		int H = 200;
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the frame: on a 1920x1080 screen, x = (1920-400)/2 = 760 and y = (1080-200)/2 =
		// 440.
		int x = (dim.width - W) / 2;
		int y = (dim.height - H) / 2;
		frame.setSize(W, H);
		frame.setBounds(x, y, W, H);

		frame.getContentPane().add(panMain, BorderLayout.CENTER);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}
}
