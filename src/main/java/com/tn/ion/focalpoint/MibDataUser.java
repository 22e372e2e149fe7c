package com.tn.ion.focalpoint;

/**
 * Callback for MibData fetches: one method for a completed reply and one for an error code.
 */
public interface MibDataUser
{   
	/** Called by <code>MibData</code> when a reply is received */
	public void dataFetchCompleted(MibData mibData, boolean firstTime);
	
	/** Called by <code>MibData</code> when an error occurs while fetching a value */
	public void dataFetchError(MibData mibData, int errorId);
	

}
