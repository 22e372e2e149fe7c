package com.tn.ion.focalpoint.mo;

/**
 * define all the methods on SWITCH related object
 */
public interface ISwitch {

	/**
	 * get the display name of current object
	 * 
	 * @return the display name
	 */
	public String getDisplayName();

}
