/*
 * Fields-only holder for one line graph's axis labels, titles and line series.
 */
package com.tn.ion.focalpoint.collector;

public class LineGraphData
{
	String[] yAxis;
	String[] xAxis;
	LineData[] ld;
	String Title;
	String XTitle;
	String YTitle;
}
