/*
 * The one constructor passes its eight arguments, in the same order, to the inherited meter and
 * adds no behavior.
 */
package com.soldarex.focalpoint.utils;

/**
 * This tree's name for com.tn.ion.focalpoint.utils.JMeter.
 */
public class JMeter extends com.tn.ion.focalpoint.utils.JMeter {

	private static final long serialVersionUID = 1L;

	public JMeter(int startAngle, int extent, int radius, int max, int step, int warn, int alarm,
			String label) {
		super(startAngle, extent, radius, max, step, warn, alarm, label);
	}
}
