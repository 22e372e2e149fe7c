/*
 * Holds the four OAM views of one port as tabs (main, counters, event configuration and event
 * log), each built for the same port. Refreshing is limited to the visible tab: switching tabs
 * refreshes the newly selected view, and refresh() refreshes whichever tab is selected, so this
 * class leaves hidden tabs alone until they are shown.
 */
package com.tn.ion.focalpoint.ui.ion.port.loam;

import com.tn.refactoring.mo.MOPort;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class IonPortLoamUI extends IonPortLoamAbstractDetailUI {

    private static final long serialVersionUID = 2555116915118360749L;
    private JTabbedPane tabbedPane;
    private IonPortLoamMainDetailUI mainUI;
    private IonPortLoamCounterDetailUI counterUI;
    private IonPortLoamEventCfgDetailUI eventConfigUI;
    private IonPortLoamEventLogDetailUI eventLogUI;

    public IonPortLoamUI(MOPort portMO) {
        super(portMO);

        initComponents();
    }

    private void initComponents() {
        this.setLayout(new BorderLayout());
        this.add(getMainPanel(), BorderLayout.CENTER);
    }

    private JPanel getMainPanel() {
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout());

        tabbedPane = new JTabbedPane();

        mainUI = new IonPortLoamMainDetailUI(portMO);
        counterUI = new IonPortLoamCounterDetailUI(portMO);
        eventConfigUI = new IonPortLoamEventCfgDetailUI(portMO);
        eventLogUI = new IonPortLoamEventLogDetailUI(portMO);
        tabbedPane.addTab("Main", mainUI);
        tabbedPane.addTab("Counters", counterUI);
        tabbedPane.addTab("Event Configuration", eventConfigUI);
        tabbedPane.addTab("Event Log", eventLogUI);

        // Registered only after all four tabs are added, so every view field is set before a
        // change event can reach it; views are matched by identity.
        tabbedPane.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                Container container = (Container) tabbedPane.getSelectedComponent();
                if (container == mainUI) {
                    mainUI.refresh();
                } else if (container == counterUI) {
                    counterUI.refresh();
                } else if (container == eventConfigUI) {
                    eventConfigUI.refresh();
                } else if (container == eventLogUI) {
                    eventLogUI.refresh();
                }
            }
        });
        mainPanel.add(tabbedPane, BorderLayout.CENTER);

        return mainPanel;
    }

    @Override
    public void refresh() {
        // Indices follow the addTab order above, so reordering or inserting tabs must be mirrored
        // here; -1, when no tab is selected, refreshes nothing.
        int selectIndex = tabbedPane.getSelectedIndex();

        if (selectIndex == 0) {
            mainUI.refresh();
        } else if (selectIndex == 1) {
            counterUI.refresh();
        } else if (selectIndex == 2) {
            eventConfigUI.refresh();
        } else if (selectIndex == 3) {
            eventLogUI.refresh();
        }
    }
}
