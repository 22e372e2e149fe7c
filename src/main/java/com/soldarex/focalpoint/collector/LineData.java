/*
 * Holder for one graph line: x and y values, a title and a color.
 */
package com.soldarex.focalpoint.collector;

import java.awt.Color;

public class LineData {
	long[] yData;
	long[] xData;
	String title;
	Color color;
}
