/*
 * Holder for a pie graph: its array of slices and a title.
 */
package com.soldarex.focalpoint.collector;

public class PieGraphData {
   PieData[] pd;
   String title;  
}
