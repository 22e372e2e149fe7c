/*
 * Removes a cabinet from a shared list when its window closes, locking the list so that other code
 * synchronizing on it sees a consistent list.
 */
package com.tn.ion.focalpoint;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.LinkedList;

class CabinetListener extends WindowAdapter {

    private BaseCabinet _bc;
    private LinkedList _cl;
    
    public CabinetListener(BaseCabinet bc,LinkedList cl)
    {
	_bc = bc;
	_cl = cl;
    }


    public void windowClosed(WindowEvent e) 
    {
	synchronized(_cl)
	{
	    _cl.remove(_bc);
	}
    }
}
