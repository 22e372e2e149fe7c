package com.soldarex.focalpoint.utils;

/**
 * This tree's name for com.tn.ion.focalpoint.utils.TNFileFilter.
 */
public class TNFileFilter extends com.tn.ion.focalpoint.utils.TNFileFilter {

	/**
	 * No state of its own; everything comes from the superclass.
	 */
	public TNFileFilter() {
		super();
	}
}
