package com.tn.ion.focalpoint.collector;

import java.awt.Color;

// class to hold all the relevant data for a pie graph entry
public class PieData
{
	/**
	 * size of this slice
	 */
	float value;		// the Value of the entry
	String token;		// the String to identify the entry
	Color color;		// the color of the entry.
}
