package com.tn.ion.focalpoint.collector;

import java.awt.Color;

// class to hold all the relevant information about a graph
public class LineData
{
   /**
    * One value per point, paired by index with xData
    */
   long[] yData;	// the values of the yAxis
   long[] xData;	// the values of the xAxis
   String title;	// The Title of the Graph
   Color color;		// the color of the line
}
