/*
 * A non-modal debug dialog shows SNMP task counts, polling status and discovery queue status as
 * text, refreshed by a 500 ms Swing timer. The timer starts in the constructor, stops when the
 * dialog is hidden and restarts when it is shown again. Poll Now calls notify on the SnmpPolling
 * instance, waking one thread waiting on it if there is one. The toggle button flips the polling
 * flag and its own label. Dump Detail walks the MO tree from the main manager's root and prints
 * each SnmpTransportable's discovery status to standard output.
 */
package com.soldarex.focalpoint.ui;

import com.soldarex.focalpoint.mo.MOManager;
import com.soldarex.focalpoint.mo.util.ITravel;
import com.soldarex.focalpoint.mo.util.UMoTravel;
import com.soldarex.focalpoint.snmp.Nodes;
import com.soldarex.focalpoint.snmp.SnmpMoQueue;
import com.soldarex.focalpoint.snmp.SnmpPolling;
import com.soldarex.focalpoint.snmp.SnmpTransportable;
import com.soldarex.focalpoint.ui.utils.BorderedPanel;
import com.soldarex.focalpoint.utils.GridLayout2;
import com.soldarex.focalpoint.utils.Utils;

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

public class SystemInfoDialog extends JDialog {

    private static final Font DEFAULT_FONT = new Font("Dialog", Font.BOLD, 12);

    private JTextArea snmpTasks = new JTextArea(4, 100);
    private JTextArea pollingTasks = new JTextArea(4, 100);
    private JTextArea pollingSentTasks = new JTextArea(4, 100);
    private JTextArea discoveryQueue = new JTextArea(4, 100);
    private JButton enablePolling = new JButton("Disable Polling");
    private JButton pollNow = new JButton("Poll Now");
    private JButton dumpDetail = new JButton("Dump Detail");

    /**
     * Swing timers fire on the event thread, so fillValues may set text directly; each tick reads
     * the singletons afresh.
     */
    private Timer refreshTimer = new Timer(500, new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            fillValues();
            repaint();
        }
    });

    public SystemInfoDialog(Frame parent) {
        // The false flag makes the dialog non-modal, so the main window stays usable while it is
        // open.
        super(parent, false);

        _initComponents();

        // Done after _initComponents has packed the dialog, so centering uses its final size.
        Utils.centerWindow(this, parent);

        refreshTimer.start();
    }

    /**
     * Each call replaces all four texts; the following caret resets keep each area scrolled to its
     * top after the replacement.
     */
    private void fillValues() {
        snmpTasks.setText(Nodes.getInstance().getTaskSize());

        pollingTasks.setText("Enabled:   " + Nodes.getInstance().getToSendStatus());
        pollingSentTasks.setText("Polling:   " + Nodes.getInstance().getSentStatus());

        discoveryQueue.setText(SnmpMoQueue.getInstance().getDiscoveryQueueStatus());

        snmpTasks.setCaretPosition(0);
        pollingTasks.setCaretPosition(0);
        pollingSentTasks.setCaretPosition(0);
        discoveryQueue.setCaretPosition(0);
    }

    private void _initComponents() {
        setTitle(Utils.getResourceString("GUI_SINFO_DLG_TITLE"));

        setResizable(true);

        // Stopping on hide keeps a hidden dialog from querying the singletons twice a second; the
        // isRunning checks avoid a restart when the timer is already running.
        addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent e) {
                if (!refreshTimer.isRunning()) {
                    refreshTimer.restart();
                }
            }

            public void componentHidden(ComponentEvent e) {
                if (refreshTimer.isRunning()) {
                    refreshTimer.stop();
                }
            }
        });

        BorderedPanel borderedPanel = null;

        JPanel pan = new JPanel(new GridLayout2(0, 1));

        // Filled once before layout so the first view has content before the timer's first tick.
        fillValues();

        snmpTasks.setFont(DEFAULT_FONT);
        pollingTasks.setFont(DEFAULT_FONT);
        pollingSentTasks.setFont(DEFAULT_FONT);
        discoveryQueue.setFont(DEFAULT_FONT);

        snmpTasks.setLineWrap(true);
        pollingTasks.setLineWrap(true);
        pollingSentTasks.setLineWrap(true);
        discoveryQueue.setLineWrap(true);

        snmpTasks.setWrapStyleWord(true);
        pollingTasks.setWrapStyleWord(true);
        pollingSentTasks.setWrapStyleWord(true);
        discoveryQueue.setWrapStyleWord(true);

        // Empty labels act as spacer rows between the sections.
        pan.add(new JLabel(""));

        pan.add(new JLabel("This page displays some system information for debug purpose", SwingConstants.CENTER));

        pan.add(new JLabel(""));

        pan.add(new JLabel("SNMP Packages", SwingConstants.CENTER));
        pan.add(new JLabel(""));
        pan.add(new JScrollPane(snmpTasks));

        pan.add(new JLabel(""));

        pan.add(new JLabel("Polling Status", SwingConstants.CENTER));
        pan.add(new JLabel(""));
        pan.add(new JScrollPane(pollingTasks));

        pan.add(new JLabel(""));

        pan.add(new JScrollPane(pollingSentTasks));

        pan.add(new JLabel(""));

        pan.add(new JLabel("Discovering Status", SwingConstants.CENTER));
        pan.add(new JLabel(""));
        pan.add(new JScrollPane(discoveryQueue));

        pan.add(new JLabel(""));

        // The label is set from the current flag because polling may already be off when the
        // dialog opens.
        if (SnmpPolling.getInstance().isEnablePolling()) {
            enablePolling.setText("Disable Polling");
        }
        else {
            enablePolling.setText("Enable Polling");
        }

        JPanel btnPanel = new JPanel();
        btnPanel.add(pollNow);
        btnPanel.add(enablePolling);
        btnPanel.add(dumpDetail);

        pan.add(btnPanel);

        getContentPane().add(pan, BorderLayout.CENTER);

        setSize(new Dimension(600, 300));
        pack();

        pollNow.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Object.notify throws IllegalMonitorStateException unless the caller holds the
                // monitor, hence the synchronized block.
                synchronized (SnmpPolling.getInstance()) {
                    SnmpPolling.getInstance().notify();
                }
            }
        });

        enablePolling.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Reads the flag on each click, so the label always ends up matching the value
                // just set.
                if (SnmpPolling.getInstance().isEnablePolling() == true) {
                    SnmpPolling.getInstance().setEnablePolling(false);
                    enablePolling.setText("Enable Polling");
                }
                else {
                    SnmpPolling.getInstance().setEnablePolling(true);
                    enablePolling.setText("Disable Polling");
                }
            }
        });

        dumpDetail.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                UMoTravel tvler = new UMoTravel(MOManager.getMainManager().getRoot(), new ITravel.emptyTraveler() {

                    public void onBeginObject(Object o, final Class<?> cl, final int level) {
                        // Anything that is not SnmpTransportable is skipped; the rest are printed
                        // prefixed with UMoTravel.empty(level).
                        if (!(o instanceof SnmpTransportable)) {
                            return;
                        }

                        SnmpTransportable ad = (SnmpTransportable) o;

                        System.out.println(com.soldarex.focalpoint.mo.util.UMoTravel.empty(level) + ad + ":  " + ad.getDiscoveringItemsStatus());
                    }
                });
                tvler.travel();
            }
        });
    }
}
