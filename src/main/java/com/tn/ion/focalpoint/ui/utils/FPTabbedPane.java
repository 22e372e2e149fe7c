package com.tn.ion.focalpoint.ui.utils;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/** This class provides a featured JTabbedPane for this project. It
 *  primarily provides functionality for handling TabWillChange
 *  events and preventing a particular tab change from completing if
 *  required.
 */
public class FPTabbedPane extends JTabbedPane {

    /** Adds the specified listener to the set of TabWillChange
     *  listeners
     *  @param wcl The listener to add
     */
    public void addTabWillChangeListener(TabWillChangeListener wcl) {
	listenerList.add(TabWillChangeListener.class, wcl);
    }

    /** Returns a list of TabWillChangeListeners
     *  @return An array of registered TabWillChangeListeners
     */
    public TabWillChangeListener[] getTabWillChangeListeners() {
        return listenerList.getListeners(TabWillChangeListener.class);
    }

    /** Removes the specified listener from the set of TabWillChange
     *  listeners
     *  @param wcl The listener to remove
     */
    public void removeTabWillChangeListener(TabWillChangeListener wcl) {
	listenerList.remove(TabWillChangeListener.class, wcl);
    }

    /** Fires a {@link TabChangeEvent} to all registered listeners
     *  @param index The index to change to
     *  @throws TabChangeVetoException if the change is disallowed
     */
    public void fireTabWillChange(int index) throws TabChangeVetoException {
	// Guaranteed to return a non-null array
	Object[] listeners = listenerList.getListenerList();
	// Process the listeners last to first, notifying
	// those that are interested in this event
	TabChangeEvent e = null;

	// The listener list stores class/listener pairs, so the loop steps by 2 from the last pair and
	// notifies in reverse registration order.
	for (int i = listeners.length - 2; i >= 0; i -= 2) {

	    if (listeners[i] == TabWillChangeListener.class) {

		// The event is created lazily, only once a matching listener is found, and all listeners
		// share the same instance.
		if (e == null) {
		    e = new TabChangeEvent(this, index);
		}

		((TabWillChangeListener)listeners[i + 1]).tabWillChange(e);
	    }
	}
    }

    /** This method overrides its superclass so that a registered
     *  TabWillChange listener can refuse the tab selection.
     *  @param index The index of the tab that is to be made active
     */
    public void setSelectedIndex(int index) {
	// Any veto cancels the change silently and the current tab stays selected. JTabbedPane routes
	// user tab clicks through this method too.
	try {
	    fireTabWillChange(index);
	} catch (TabChangeVetoException eve) {
	    return;
	}

	super.setSelectedIndex(index);
    }

    /** Adds a tab whose component is wrapped in a scroll pane with
     *  a larger vertical scroll increment.
     *  @param title The title for the tab
     *  @param component The component to be placed in the pane
     */
    public void addTabWithScrollPane(String title, Component component) {
	JScrollPane scrollPane = new JScrollPane(component);
	// A 40-pixel unit increment makes each wheel or arrow step scroll further than the default.
	scrollPane.getVerticalScrollBar().setUnitIncrement(40);

	super.addTab(title, scrollPane);
    }
}
