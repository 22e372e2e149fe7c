package com.soldarex.focalpoint;

/**
 * Callback pair: exactly one of these reports the outcome of a MibData fetch to the requesting
 * user.
 */
public interface MibDataUser
{
    
    /**
     * Data fetch completed, caller can proceed.
     */
    public void dataFetchCompleted(MibData mibData, boolean isNew);
    
    /**
     * Data fetch aborted due to error. Calling application should show any messages
     * involved.
     */
    public void dataFetchError(MibData mibData, int errno);
}
