package com.tn.ion.focalpoint.mo;

/**
 * Define the methods to get DetailMessage
 */
public interface IDetailMessage {

	/**
	 * get the detail Message for this object and its sub-ordinated objects
	 * 
	 * @return the Detail Message
	 */
	public String getDetailMessage();

}
