/*
 * A non-modal diagnostic window that shows SNMP task, polling and discovery queue status as text
 * and refreshes it every 500 ms from a Swing Timer. The constructor starts the timer, and it is
 * restarted or stopped as the window is shown or hidden. Each tick rewrites all four text areas
 * from Nodes and SnmpMoQueue. The buttons wake the SnmpPolling monitor, toggle its enable flag,
 * and print the discovery status of each SnmpTransportable in the managed-object tree to standard
 * output.
 */
package com.tn.ion.focalpoint.ui;

import com.tn.ion.focalpoint.mo.MOManager;
import com.tn.ion.focalpoint.mo.util.ITravel;
import com.tn.ion.focalpoint.mo.util.UMoTravel;
import com.tn.ion.focalpoint.snmp.Nodes;
import com.tn.ion.focalpoint.snmp.SnmpMoQueue;
import com.tn.ion.focalpoint.snmp.SnmpPolling;
import com.tn.ion.focalpoint.snmp.SnmpTransportable;
import com.tn.ion.focalpoint.ui.utils.BorderedPanel;
import com.tn.ion.focalpoint.utils.GridLayout2;
import com.tn.ion.focalpoint.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.Timer;

public class SystemInfoDialog extends JDialog
{
    private final static Font DEFAULT_FONT = new Font ("Dialog", Font.BOLD, 12);

    private JTextArea snmpTasks = new JTextArea (4, 100);
    private JTextArea pollingTasks = new JTextArea (4, 100);
    private JTextArea pollingSentTasks = new JTextArea (4, 100);
    private JTextArea discoveryQueue = new JTextArea(4, 100);

    /**
     * Field initializers, including the timer t declared further down, run before this body, so t
     * already exists when start() is called.
     */
    public SystemInfoDialog (Frame parent)
    {
        // false makes the dialog non-modal, so the parent window stays usable while it is open.
        super(parent, false);
        _initComponents ();

        Utils.centerWindow(this, parent);

        t.start();
    }

    private JButton enablePolling = new JButton("Disable Polling");
    private JButton pollNow = new JButton("Poll Now");

    private JButton dumpDetail = new JButton("Dump Detail");

    /**
     * A Swing Timer repeats by default and fires on the event dispatch thread, so fillValues can
     * update the text areas directly.
     */
    private Timer t = new Timer(500, new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            fillValues();
            repaint();
        }
    });

    private void fillValues() {
        snmpTasks.setText (Nodes.getInstance().getTaskSize());
        pollingTasks.setText ("Enabled:   " + Nodes.getInstance().getToSendStatus ());
        pollingSentTasks.setText ("Polling:   " + Nodes.getInstance().getSentStatus ());
        discoveryQueue.setText(SnmpMoQueue.getInstance().getDiscoveryQueueStatus ());
        // Moving each caret back to 0 after setText keeps every area scrolled to the start of its
        // text.
        snmpTasks.setCaretPosition (0);
        pollingTasks.setCaretPosition (0);
        pollingSentTasks.setCaretPosition (0);
        discoveryQueue.setCaretPosition(0);
    }

    private void _initComponents ()
    {
        this.setTitle (Utils.getResourceString("GUI_SINFO_DLG_TITLE"));
        this.setResizable (true);

        this.addComponentListener(new ComponentAdapter () {
            public void componentShown(ComponentEvent e) {
                // The guards avoid restarting a running timer or stopping one that has already
                // stopped; together they halt refreshing while the window is hidden.
                if (!t.isRunning()) {
                    t.restart();
                }
            }

            public void componentHidden(ComponentEvent e) {
                if (t.isRunning()) {
                    t.stop();
                }
            }
        });

        JPanel pan = null;
        BorderedPanel borderedPanel = null;


        pan = new JPanel(new GridLayout2(0, 1));

        // Filled once before layout so the first view has data without waiting for the first tick.
        fillValues();

        snmpTasks.setFont (DEFAULT_FONT);
        pollingTasks.setFont (DEFAULT_FONT);
        pollingSentTasks.setFont (DEFAULT_FONT);
        discoveryQueue.setFont(DEFAULT_FONT);

        snmpTasks.setLineWrap (true);
        pollingTasks.setLineWrap (true);
        pollingSentTasks.setLineWrap (true);
        discoveryQueue.setLineWrap(true);

        snmpTasks.setWrapStyleWord (true);
        pollingTasks.setWrapStyleWord (true);
        pollingSentTasks.setWrapStyleWord (true);
        discoveryQueue.setWrapStyleWord(true);

        // The empty labels serve as spacer rows between the sections.
        pan.add(new JLabel(""));
        pan.add (new JLabel ("This page displays some system information for debug purpose", SwingConstants.CENTER));

        pan.add(new JLabel(""));
        pan.add (new JLabel ("SNMP Packages", SwingConstants.CENTER));
        pan.add(new JLabel(""));
        pan.add(new JScrollPane(snmpTasks));
        
        pan.add(new JLabel(""));
        pan.add (new JLabel ("Polling Status", SwingConstants.CENTER));
        pan.add(new JLabel(""));
        pan.add(new JScrollPane(pollingTasks));
        pan.add(new JLabel(""));
        pan.add(new JScrollPane(pollingSentTasks));
        pan.add(new JLabel(""));
        pan.add (new JLabel ("Discovering Status", SwingConstants.CENTER));
        pan.add(new JLabel(""));
        pan.add(new JScrollPane(discoveryQueue));

        pan.add(new JLabel(""));

        // The label names the action the button will take, so it is set from the current polling
        // state.
        if (SnmpPolling.getInstance().isEnablePolling()) {
            enablePolling.setText("Disable Polling");
        } else {
            enablePolling.setText("Enable Polling");
        }

        JPanel btnPanel = new JPanel();
        btnPanel.add(pollNow);
        btnPanel.add(enablePolling);

        btnPanel.add(dumpDetail);

        pan.add(btnPanel);

        this.getContentPane().add(pan, BorderLayout.CENTER);

        setSize(new Dimension(600, 300));
        pack();
        
        pollNow.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                // notify() requires holding the object's monitor, hence the synchronized block; it
                // wakes one thread, if any, that is waiting on the SnmpPolling instance.
                synchronized(SnmpPolling.getInstance()) {
                    SnmpPolling.getInstance().notify();
                }
            }
        });

        enablePolling.addActionListener(new ActionListener () {

            public void actionPerformed(ActionEvent e) {
                // Flips the polling flag and relabels the button to the opposite action.
                if (SnmpPolling.getInstance().isEnablePolling()) {
                    SnmpPolling.getInstance().setEnablePolling(false);
                    enablePolling.setText("Enable Polling");
                } else {
                    SnmpPolling.getInstance().setEnablePolling(true);
                    enablePolling.setText("Disable Polling");
                }
            }
        });

        dumpDetail.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                // Walks the tree from the main manager's root; onBeginObject prints only
                // SnmpTransportable objects, each prefixed by UMoTravel.empty(level) for its
                // depth, and skips everything else.
                UMoTravel tvler = new UMoTravel(MOManager.getMainManager().getRoot(),
                    new ITravel.emptyTraveler() {
                        @Override
                        public void onBeginObject (Object o, Class<?> cl, int level) {
                            if (!(o instanceof SnmpTransportable)) {
                                return;
                            }

                            SnmpTransportable ad = (SnmpTransportable) o;

                            System.out.println (
                                UMoTravel.empty(level) + ad + ":  " +
                                ad.getDiscoveringItemsStatus());
                        }
                    });
                tvler.travel();
            }
        });
    }
}
