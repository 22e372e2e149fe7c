/*
 * Reads one whole SNMP table into a list of MIBObject instances for a given class. The class acts
 * as its own PDUFactory, so every request the TableUtils walker sends is a GETNEXT, scoped for
 * SNMPv3. retrieveAllObjects asks SnmpResponsePojoMapping for the column OIDs, starts the
 * asynchronous table walk and blocks on the result list until notified or until the target's
 * timeout ends.
 */
package com.tn.ion.focalpoint.snmp;

import java.util.ArrayList;
import java.util.List;

import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.smi.OID;
import org.snmp4j.util.PDUFactory;
import org.snmp4j.util.TableUtils;

/**
 * This is for retrieve one table info and update the data list
 *
 */

public class TableRetriever implements PDUFactory{
	private Target target;
	private TableUtils tableUtils;

	 /**
     * Constructs the table walker using the SNMP session and the default target.
     * @param snmp an SNMP session.
     * @param target the target
     */
    public TableRetriever(Snmp snmp, Target target) {
        this.target = target;
        // Passing this as the factory makes TableUtils call createPDU for each request it builds.
        this.tableUtils = new TableUtils(snmp, this);        
    }
    
    public Target getTarget(){
    	return target;
    }    
    public void setTarget(Target target){
    	this.target = target;
    }
         
    public List<MIBObject> retrieveAllObjects(Class<? extends MIBObject> clazz) {
    	List<MIBObject> results = new ArrayList<MIBObject>();
    	
    	
    	// Null bounds on both ends make getTable walk the entire table rather than a row range.
    	OID lowerBoundIndex = null;
	    OID upperBoundIndex = null; 
        
	    // The walk is started and waited on while holding the list's monitor, which wait()
	    // requires; results is also handed to getTable as its user object.
	    synchronized (results){
		    TableListener listener = new TableListener(clazz);
			OID[] columnOIDs = SnmpResponsePojoMapping.getRequestsOIDs(clazz);
			
			tableUtils.getTable(target, columnOIDs, listener, results, lowerBoundIndex, upperBoundIndex);
			
			try {
				// Returns after at most the target's timeout in milliseconds, even if the walk has
				// not finished.
				results.wait(target.getTimeout());
			} catch (InterruptedException ex) {
				// Re-sets the interrupt flag and returns whatever the list holds so far.
				Thread.currentThread().interrupt();
			}
    	}
        return results;
	}
   
    // *******************************************************
	// implement PDUFactory
       
    public PDU createPDU(Target target) {
	        PDU request;
	        // Version 3 targets need a ScopedPDU, which carries the SNMPv3 context; other versions
	        // use a plain PDU.
	        if (target.getVersion() == 3) {
	            request = new ScopedPDU();
	        }
	        else {
	            request = new PDU();
	        }
	        request.setType(PDU.GETNEXT);
	        return request;
    }    
}
