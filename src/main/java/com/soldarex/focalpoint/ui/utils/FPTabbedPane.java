package com.soldarex.focalpoint.ui.utils;

import javax.swing.JTabbedPane;

/**
 * @brief
 * This class represents a tabbed pane that lets listeners veto
 * a change of the selected tab.
 * 
 * To listen to the tab changes, add the tab listener:
 * 
 * addTabWillChangeListener(new TabWillChangeListener() {
 *     public void tabWillChange(TabChangeEvent tEvent)
 *         throws TabChangeVetoException
 *     {
 *         throw new TabChangeVetoException(tEvent);
 *     }
 * });
 * 
 */
public class FPTabbedPane extends JTabbedPane {
	
    public void addTabWillChangeListener(TabWillChangeListener wcl) {
        listenerList.add(TabWillChangeListener.class, wcl);
    }


    public TabWillChangeListener[] getTabWillChangeListeners() {
        return listenerList.getListeners(TabWillChangeListener.class);
    }


    public void removeTabWillChangeListener(TabWillChangeListener wcl) {
        listenerList.remove(TabWillChangeListener.class, wcl);
    }

    public void fireTabWillChange(int index) throws TabChangeVetoException
    {
        Object[] listeners = listenerList.getListenerList();

        TabChangeEvent e = null;
        // listenerList stores class/listener pairs, so the loop steps by two from the end and asks
        // the most recently added listener first.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == TabWillChangeListener.class) {
                if (e == null) {
                    // The event is built lazily, only when at least one listener is registered.
                    e = new TabChangeEvent(this, index);
                }

                ((TabWillChangeListener)listeners[i + 1]).tabWillChange(e);
            }
        }
    }

    /**
     * After a veto the selection is left unchanged and no change event is fired.
     */
    public void setSelectedIndex(int index) {
        
    	try {
        	fireTabWillChange(index);
        } catch (TabChangeVetoException veto) {
            return;
        }

        // call to super now that we have allowed
        // the listeners their veto power
        super.setSelectedIndex(index);
    }
}
