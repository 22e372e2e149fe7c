package com.soldarex.focalpoint.utils;

import java.awt.Point;
import java.util.Hashtable;

import javax.swing.JComponent;

/**
 Abstract definition for rendering the divisions of a radial dial.

 Any class can implement this interface class to provide a customized
 rendering of the divisions.
 */
public interface RadialDivisionRenderer
{

	/**
	 * The parameter meanings are defined by the implementing class; none are interpreted here.
	 */
	public JComponent getRadialDivisionRendererComponent(
		int r,
		int thickness,
		int s,
		int e,
		Point pt,
		int min,
		int max,
		Hashtable hash,
		boolean active,
		int begin,
		int len);

}
