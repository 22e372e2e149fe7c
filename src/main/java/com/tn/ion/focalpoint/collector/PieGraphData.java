package com.tn.ion.focalpoint.collector;

//class to hold all the relevant information about a pie graph
public class PieGraphData
{
   /**
    * one entry per slice of the pie
    */
   PieData[] pd;		// The pieData which comprises the graph
   String title;		// the Title of the Graph.
}
