package com.soldarex.focalpoint.utils;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;

/** 
 * Class to keep track of the quadrants spanned by the radial division. 
 * Quadrants are referenced by their compass direction: ne, se, sw, nw.
 *
 */
public class QuadrantManager
{

	/**
	 * Each flag is true when the arc from start through start+extent touches that quadrant.
	 */
	protected boolean ne, se, sw, nw;

	/**
	 * Angles are in degrees. start is expected in [0, 360); a start outside that range leaves
	 * first at 0.
	 */
	public QuadrantManager(double start, double extent)
	{
		// An end that lands exactly on 360 is counted as 360, not 0, so a full turn ends in
		// quadrant 4.
		double end = (start + extent) % 360.0;
		if (end == 0.0) end = 360.0;

		int first = 0;
		if (start >= 0.0 && start < 90.0) first = 1;
		if (start >= 90.0 && start < 180.0) first = 2;
		if (start >= 180.0 && start < 270.0) first = 3;
		if (start >= 270.0 && start < 360.0) first = 4;

		int last = 0;
		if (end > 0.0 && end <= 90.0) last = 1;
		if (end > 90.0 && end <= 180.0) last = 2;
		if (end > 180.0 && end <= 270.0) last = 3;
		if (end > 270.0 && end <= 360.0) last = 4;
		// Arcs that wrap past 0 degrees are unrolled. With start=300 and extent=120, end is 60, so
		// first=4 and last=1+4=5, which sets ne and se.
		if (first > last || (first == last && (end < start || extent >= 360.0))) last = last + 4;

		ne = (first <= 1 && last >= 1) || (last > 4 && last >= 5);
		nw = (first <= 2 && last >= 2) || (last > 4 && last >= 6);
		sw = (first <= 3 && last >= 3) || (last > 4 && last >= 7);
		se = (first <= 4 && last >= 4) || (last > 4 && last >= 8);
	}

	/** r is the outer radius */
	public Dimension getPreferredSize(int r)
	{

		// These are the defaults for three or four quadrants: the full circle, 2r by 2r.
		int w = r * 2;
		int h = r * 2;

		int quadrantCount =
			(ne ? 1 : 0)
				+ (se ? 1 : 0)
				+ (sw ? 1 : 0)
				+ (nw ? 1 : 0);

		if (quadrantCount == 1)
		{
			w = r;
			h = r;
		}
		if (quadrantCount == 2)
		{
			// Two quadrants side by side give a 2r by r half disc. Two diagonal quadrants fall
			// through to r by r.
			w = r * ((nw && ne) || (sw && se) ? 2 : 1);
			h = r * ((ne && se) || (nw && sw) ? 2 : 1);
		}

		return new Dimension(w, h);
	}

	/** size is the component size, and insets are the component's insets */
	public Point getCenter(Dimension size, Insets insets)
	{

		// With three or four quadrants the center is the middle of the area inside the insets.
		int x = (size.width - insets.left - insets.right) / 2;
		int y = (size.height - insets.top - insets.bottom) / 2;

		int quadrantCount =
			(ne ? 1 : 0)
				+ (se ? 1 : 0)
				+ (sw ? 1 : 0)
				+ (nw ? 1 : 0);

		if (quadrantCount == 1)
		{
			if ((ne) || (se))
			{
				// With a single quadrant the center moves to the corner opposite the arc. The
				// insets are not used for these corner values.
				x = 0;
			}
			if ((sw) || (se))
			{
				y = 0;
			}
			if ((nw) || (sw))
			{
				x = size.width;
			}
			if ((nw) || (ne))
			{
				y = size.height;
			}
		}
		if (quadrantCount == 2)
		{
			// With a pair of quadrants the center moves to the middle of the straight edge.
			// Diagonal pairs keep the default center.
			if (ne && se)
			{
				x = 0;
			}
			if (se && sw)
			{
				y = 0;
			}
			if (nw && sw)
			{
				x = size.width;
			}
			if (nw && ne)
			{
				y = size.height;
			}
		}

		return new Point(x, y);
	}

	public String toString()
	{
		return "ne=" + ne + ", se=" + se + ", sw=" + sw + ", nw=" + nw;
	}

}
