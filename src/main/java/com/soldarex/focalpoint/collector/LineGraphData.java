/*
 * Holder for a whole line graph: axis labels, its lines and three titles.
 */
package com.soldarex.focalpoint.collector;

public class LineGraphData {
	String[] yAxis;
	String[] xAxis;
	LineData[] ld;
	String Title; 
	String XTitle;  
	String YTitle; 
}
