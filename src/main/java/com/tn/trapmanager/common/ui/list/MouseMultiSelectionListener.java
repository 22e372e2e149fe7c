/*
 * Lets a press-and-drag on a JList select the contiguous run of rows between the pressed row and
 * the row under the pointer. A press records the start row, each drag reselects the span, and a
 * release clears both indices, so a drag does nothing without a press seen by this listener.
 */
package com.tn.trapmanager.common.ui.list;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JList;
import javax.swing.ListSelectionModel;

public class MouseMultiSelectionListener extends MouseAdapter implements MouseMotionListener {
	private int strIndex = -1;
	private int endIndex = -1;

	protected JList list;

	public MouseMultiSelectionListener(JList list) {
		this.list = list;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		strIndex = list.locationToIndex(e.getPoint());
		endIndex = -1;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		strIndex = -1;
		endIndex = -1;
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		endIndex = list.locationToIndex(e.getPoint());

		if (strIndex == -1 || endIndex == -1) {
			return;
		}

		// select every row between the pressed row and the current drag row
		int begin = Math.min(strIndex, endIndex);
		// Pressing row 4 and dragging up to row 1 gives begin 1 and end 4, so drag direction does
		// not matter.
		int end = Math.max(strIndex, endIndex);

		if (list.getSelectionMode() == ListSelectionModel.MULTIPLE_INTERVAL_SELECTION) {
			list.setSelectionInterval(begin, end);
		}
	}

	@Override
	public void mouseMoved(MouseEvent e) {

	}
}
