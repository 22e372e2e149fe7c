/*
 * Holds one shared panel that places the trap viewer's pane in a scroll pane filling the panel;
 * the private constructor and the instance created with the class make getInstance always return
 * that same panel.
 */
package com.soldarex.focalpoint.ui;

import com.soldarex.trapviewer.tv;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class TrapPanel extends JPanel {
    private tv _tv = new tv(false);

    private static final TrapPanel trapPanel = new TrapPanel();

    private TrapPanel() {
        initComponents();
    }

    private void initComponents() {
        setLayout(new BorderLayout());

        add(new JScrollPane(_tv.getTVPane()), BorderLayout.CENTER);
    }

    public static TrapPanel getInstance() {
        return trapPanel;
    }
}
