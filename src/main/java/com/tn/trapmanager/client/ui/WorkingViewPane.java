/*
 * Holds the right-hand area as a single shared container that shows one card at a time. Panels are
 * added under their own key name. showWorkingPanel switches to the card with a given key and then
 * calls onShow on that panel, so the panel can refresh when it becomes visible.
 */
package com.tn.trapmanager.client.ui;

import com.tn.trapmanager.client.ui.panels.WorkingPanel;

import java.awt.CardLayout;
import java.awt.Component;

import javax.swing.JPanel;

public class WorkingViewPane extends JPanel
{
    private static WorkingViewPane instance;

    private CardLayout cardLayout;

    private WorkingViewPane()
    {
        init();
    }

    public static synchronized WorkingViewPane getInstance()
    {
        if(instance == null) instance = new WorkingViewPane();
        return instance;
    }

    private void init()
    {
        cardLayout = new CardLayout();
        setLayout(cardLayout);
    }

    public void addWorkingPanel(WorkingPanel workingPanel)
    {
        // CardLayout remembers the panel under this key. showWorkingPanel later looks it up by the
        // same text.
        add(workingPanel, workingPanel.getKeyName());
    }

    public void removeWorkingPanel(WorkingPanel workingPanel)
    {
        remove(workingPanel);
    }

    /**
     * Removes only the first panel whose key matches. Any later panels with the same key stay.
     */
    public void removeWorkingPanel(String key)
    {
        Component[] comps = getComponents();
        if(comps == null) return;
        for(Component each : comps)
        {
            if(each instanceof WorkingPanel)
            {
                WorkingPanel wp = (WorkingPanel) each;
                if(wp.getKeyName().equals(key))
                {
                    remove(wp);
                    break;
                }
            }
        }
    }

    public void showWorkingPanel(String keyName)
    {
        // CardLayout ignores an unknown key, and the loop below then finds no panel, so nothing
        // changes. Exceptions from onShow are printed rather than passed back to the caller, such
        // as the tree's selection listener.
        cardLayout.show(this, keyName);

        Component[] comps = getComponents();
        if(comps == null) return;
        for(Component each : comps)
        {
            if(each instanceof WorkingPanel)
            {
                WorkingPanel wp = (WorkingPanel) each;
                if(wp.getKeyName().equals(keyName))
                {
                    try
                    {
                        wp.onShow();
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }
}
