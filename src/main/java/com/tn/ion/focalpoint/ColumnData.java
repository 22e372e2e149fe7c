package com.tn.ion.focalpoint;

/**
 * Title, width and horizontal alignment of one table column.
 */
public class ColumnData {

	public String m_title;

	public int m_width;

	public int m_alignment;

	public ColumnData(String title, int width, int alignment) {
		m_title = title;
		// Width and alignment are stored as given, with no range check.
		m_width = width;
		m_alignment = alignment;
	}
}
